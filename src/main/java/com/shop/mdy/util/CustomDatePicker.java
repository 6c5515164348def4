/*
 * Parses the range bounds once in the constructor. show then builds a new Dialog in code, with a
 * cancel, title and ok bar and five NumberPicker wheels for year, month, day, hour and minute. The
 * starting value is parsed with start as its base and clamped into the range, and the year wheel
 * spans the start and end years. Changing the year or month resets the day wheel's maximum, and ok
 * formats the five wheel values for the handler. The show and loop flags are read only while the
 * wheels are built, so they must be set before show.
 */
package com.shop.mdy.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Wheel picker for a date and time between a start and an end ("yyyy-MM-dd HH:mm"). The choice
 * is handed to the ResultHandler as "yyyy-MM-dd HH:mm". onlyShowYear / onlyShowYearAndMonth hide
 * the smaller columns; the loop setters let a column wrap around.
 */
public class CustomDatePicker {

	public interface ResultHandler {
		void handle(String time);
	}

	private final Context context;
	private final String title;
	private final ResultHandler handler;
	private final Calendar start;
	private final Calendar end;
	/**
	 * The hour and minute wheels follow showDay, so hiding days hides the time too.
	 */
	private boolean showMonth = true, showDay = true;
	private boolean isLoop = true, monIsLoop = true, dayIsLoop = true;
	private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;

	public CustomDatePicker(Context context, String title, ResultHandler handler, String startDate, String endDate) {
		this.context = context;
		this.title = title;
		this.handler = handler;
		this.start = parse(startDate, null);
		this.end = parse(endDate, null);
	}

	/** Reads "yyyy[-MM[-dd[ HH:mm]]]"; missing parts are taken from base (or January 1, 00:00). */
	private static Calendar parse(String time, Calendar base) {
		Calendar c = Calendar.getInstance();
		// clear drops the current time, so any field not set below is zero instead of now.
		c.clear();
		if (base != null) {
			c.setTimeInMillis(base.getTimeInMillis());
		} else {
			// Without a base, parsing starts from January 1, 00:00 of the current year.
			c.set(Calendar.getInstance().get(Calendar.YEAR), 0, 1, 0, 0);
		}
		// Splits on every run of non-digits, so the numbers in "yyyy-MM-dd HH:mm" fill year,
		// month, day, hour and minute in order. Extra numbers are ignored.
		String[] p = time == null ? new String[0] : time.trim().split("[^0-9]+");
		int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
		for (int i = 0; i < p.length && i < fields.length; i++) {
			if (p[i].length() > 0) {
				int v = Integer.parseInt(p[i]);
				// Calendar months count from 0, so the month in the text is lowered by one.
				c.set(fields[i], fields[i] == Calendar.MONTH ? v - 1 : v);
			}
		}
		return c;
	}

	public void onlyShowYear(boolean only) {
		showMonth = !only;
		showDay = !only;
	}

	public void onlyShowYearAndMonth(boolean only) {
		// Always shows the month column again, which undoes onlyShowYear.
		showMonth = true;
		showDay = !only;
	}

	/** Whether the year column wraps around. */
	public void setIsLoop(boolean isLoop) {
		this.isLoop = isLoop;
	}

	public void setMonIsLoop(boolean monIsLoop) {
		this.monIsLoop = monIsLoop;
	}

	public void setDayIsLoop(boolean dayIsLoop) {
		this.dayIsLoop = dayIsLoop;
	}

	/** Opens the picker at the given time (clamped to the range). */
	public void show(String time) {
		// Parts missing from the time come from start, so a time with only a year keeps start's
		// month, day and clock time.
		Calendar sel = parse(time, start);
		if (sel.before(start)) {
			sel = (Calendar) start.clone();
		} else if (sel.after(end)) {
			sel = (Calendar) end.clone();
		}
		final Dialog dialog = new Dialog(context);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		LinearLayout bar = new LinearLayout(context);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		TextView cancel = button("取消");
		TextView titleView = new TextView(context);
		titleView.setText(title);
		titleView.setGravity(Gravity.CENTER);
		TextView ok = button("确定");
		bar.addView(cancel);
		bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		bar.addView(ok);
		root.addView(bar);
		LinearLayout wheels = new LinearLayout(context);
		wheels.setGravity(Gravity.CENTER);
		root.addView(wheels);

		yearPicker = wheel(wheels, start.get(Calendar.YEAR), end.get(Calendar.YEAR), sel.get(Calendar.YEAR), isLoop, true);
		monthPicker = wheel(wheels, 1, 12, sel.get(Calendar.MONTH) + 1, monIsLoop, showMonth);
		// The day wheel starts with the selected month's length, for example 28 or 29 for
		// February.
		dayPicker = wheel(wheels, 1, sel.getActualMaximum(Calendar.DAY_OF_MONTH), sel.get(Calendar.DAY_OF_MONTH), dayIsLoop, showDay);
		hourPicker = wheel(wheels, 0, 23, sel.get(Calendar.HOUR_OF_DAY), true, showDay);
		minutePicker = wheel(wheels, 0, 59, sel.get(Calendar.MINUTE), true, showDay);
		// Uses the 1st of the chosen month, so getActualMaximum gives that month's length.
		// NumberPicker lowers the current day if it is above the new maximum.
		NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				Calendar c = Calendar.getInstance();
				c.clear();
				c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
				dayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
			}
		};
		yearPicker.setOnValueChangedListener(fitDays);
		monthPicker.setOnValueChangedListener(fitDays);

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The result is always the full "yyyy-MM-dd HH:mm" form. Hidden wheels still
				// report the values they were given at build time.
				handler.handle(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", yearPicker.getValue(), monthPicker.getValue(),
						dayPicker.getValue(), hourPicker.getValue(), minutePicker.getValue()));
				dialog.dismiss();
			}
		});
		dialog.setContentView(root);
		dialog.show();
	}

	private TextView button(String text) {
		TextView tv = new TextView(context);
		tv.setText(text);
		tv.setPadding(30, 20, 30, 20);
		return tv;
	}

	private NumberPicker wheel(LinearLayout parent, int min, int max, int value, boolean loop, boolean visible) {
		NumberPicker picker = new NumberPicker(context);
		picker.setMinValue(min);
		picker.setMaxValue(max);
		picker.setValue(value);
		picker.setWrapSelectorWheel(loop);
		picker.setVisibility(visible ? View.VISIBLE : View.GONE);
		parent.addView(picker);
		return picker;
	}
}
