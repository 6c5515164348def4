/*
 * Shows pickers in a plain AlertDialog and writes the choice back into a TextView as text. The
 * view's current text seeds the pickers. The same view is rewritten on confirm, so repeated calls
 * round-trip through that text.
 */
package com.cs.framework.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 通用对话框
 */
public class CommDialog {
	private final Context context;

	public CommDialog(Context context) {
		this.context = context;
	}

	/**
	 * Lets the user pick a date and, for type 0, also a time. The result goes into the text
	 * view as "yyyy-MM-dd HH:mm" (type 0) or "yyyy-MM-dd"; the picker starts at the view's
	 * current value, else now.
	 */
	public void dateTimePickDialog(final TextView textView, final int type) {
		Calendar c = Calendar.getInstance();
		String old = textView.getText().toString().trim();
		// Splitting on runs of non-digits turns "yyyy-MM-dd HH:mm" into five numbers. A first
		// piece that is not four digits, such as the empty piece from text starting with a
		// non-digit, leaves the calendar at now.
		String[] p = old.split("[^0-9]+");
		if (p.length >= 3 && p[0].length() == 4) {
			// Text months count from 1 and Calendar months from 0, hence the minus one.
			c.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
			if (p.length >= 5) {
				c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(p[3]));
				c.set(Calendar.MINUTE, Integer.parseInt(p[4]));
			}
		}
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		final DatePicker datePicker = new DatePicker(context);
		datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
		layout.addView(datePicker);
		// The time picker is always built and seeded, but for any type other than 0 it is neither
		// shown nor read.
		final TimePicker timePicker = new TimePicker(context);
		timePicker.setIs24HourView(true);
		timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
		timePicker.setMinute(c.get(Calendar.MINUTE));
		if (type == 0) {
			layout.addView(timePicker);
		}
		new AlertDialog.Builder(context).setView(layout)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Adds 1 back to the 0-based picker month; the Locale.CHINA formatting
						// yields ASCII digits and zero-padding, matching the layout parsed above.
						String date = String.format(Locale.CHINA, "%04d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
						if (type == 0) {
							date += String.format(Locale.CHINA, " %02d:%02d", timePicker.getHour(), timePicker.getMinute());
						}
						textView.setText(date);
					}
				})
				.setNegativeButton("取消", null).show();
	}
}
