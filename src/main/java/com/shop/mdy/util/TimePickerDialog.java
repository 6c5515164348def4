/*
 * Builds an AlertDialog around a DatePicker, a TimePicker or both, each starting at the current
 * time. On OK it copies the picked values into string fields and then notifies the listener. The
 * listener is the context, or the fragment when the dialog is built from one, and it is only
 * called if it implements TimePickerDialogInterface. Each showing builds fresh pickers. Fields for
 * a part that was not shown keep their earlier values.
 */
package com.shop.mdy.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date / date-and-time / time picking dialog. On OK it keeps the choice (getYear() ... getMinute(),
 * month, day, hour and minute as two digits) and calls positiveListener() of the context, which
 * implements TimePickerDialogInterface; cancel calls negativeListener(). getYear() is null until
 * a choice was made.
 */
public class TimePickerDialog {

	public interface TimePickerDialogInterface {
		void positiveListener();

		void negativeListener();
	}

	private final Context mContext;
	public AlertDialog mAlertDialog;
	private DatePicker mDatePicker;
	private TimePicker mTimePicker;
	private boolean notShowDay;
	/**
	 * Typed as Object so that either a context or a fragment can be stored; each button checks it
	 * with instanceof.
	 */
	private Object mListener;
	private String mYear, mMonth, mDay, mHour, mMinute;

	public TimePickerDialog(Context context) {
		mContext = context;
		mListener = context;
	}

	/** A fragment host: the dialog runs in its activity and answers the fragment. */
	public TimePickerDialog(android.support.v4.app.Fragment fragment) {
		// The pickers are built with the fragment's context, while the callbacks go to the
		// fragment itself.
		this(fragment.getContext());
		mListener = fragment;
	}

	/** Month picking: the day column is hidden. */
	public void setNotShowDay(boolean notShowDay) {
		this.notShowDay = notShowDay;
	}

	public void showDatePickerDialog() {
		show(true, false);
	}

	public void showTimePickerDialog() {
		show(false, true);
	}

	public void showDateAndTimePickerDialog() {
		show(true, true);
	}

	private void show(boolean withDate, boolean withTime) {
		Calendar c = Calendar.getInstance();
		LinearLayout layout = new LinearLayout(mContext);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Cleared so that the OK handler reads only the pickers of this showing.
		mDatePicker = null;
		mTimePicker = null;
		if (withDate) {
			mDatePicker = new DatePicker(mContext);
			// Calendar.MONTH is zero-based, as DatePicker expects.
			mDatePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
			if (notShowDay) {
				// The day column is looked up by the framework id "day". If the id or the view is
				// absent, the day column simply stays visible.
				int dayId = mContext.getResources().getIdentifier("day", "id", "android");
				View day = dayId == 0 ? null : mDatePicker.findViewById(dayId);
				if (day != null) {
					day.setVisibility(View.GONE);
				}
			}
			layout.addView(mDatePicker);
		}
		if (withTime) {
			mTimePicker = new TimePicker(mContext);
			// The 24-hour view matches HOUR_OF_DAY, so getHour gives 0 to 23.
			mTimePicker.setIs24HourView(true);
			mTimePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
			mTimePicker.setMinute(c.get(Calendar.MINUTE));
			layout.addView(mTimePicker);
		}
		mAlertDialog = new AlertDialog.Builder(mContext).setView(layout)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (mDatePicker != null) {
							mYear = String.valueOf(mDatePicker.getYear());
							// DatePicker months are zero-based, so March (2) becomes "03".
							mMonth = two(mDatePicker.getMonth() + 1);
							mDay = two(mDatePicker.getDayOfMonth());
						}
						if (mTimePicker != null) {
							mHour = two(mTimePicker.getHour());
							mMinute = two(mTimePicker.getMinute());
						}
						// The dismiss and the field updates happen before the listener runs, so
						// the getters already return the new choice.
						dialog.dismiss();
						if (mListener instanceof TimePickerDialogInterface) {
							((TimePickerDialogInterface) mListener).positiveListener();
						}
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (mListener instanceof TimePickerDialogInterface) {
							((TimePickerDialogInterface) mListener).negativeListener();
						}
					}
				}).create();
		mAlertDialog.show();
	}

	private static String two(int value) {
		// Zero-pads to two digits, so 7 gives "07". The fixed locale keeps the digits ASCII.
		return String.format(Locale.CHINA, "%02d", value);
	}

	public String getYear() {
		return mYear;
	}

	public String getMonth() {
		return mMonth;
	}

	public String getDay() {
		return mDay;
	}

	public String getHour() {
		return mHour;
	}

	public String getMinute() {
		return mMinute;
	}
}
