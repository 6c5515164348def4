/*
 * Builds a date-range dialog in code: two spinner DatePickers stacked in a scrolling column, each
 * under an accent-coloured title, inside an AlertDialog. The six-int mDates array (start year,
 * month, day, then end year, month, day) is the shared state: newInstance fills it, onCreateDialog
 * seeds the pickers from it, readPickers refreshes it, and onSaveInstanceState and onCreate carry
 * it across recreation. The year range, max date and accent colour are read only when the dialog
 * is built or shown, so their setters must run before that.
 */
package com.borax12.materialdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.borax12.materialdaterangepicker.time.CustomAlertDialogV2;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date-range picker: a start and an end date, each on its own spinner picker. On confirm the
 * listener gets both dates as numbers (months from 0) and as "yyyy-MM-dd" strings. A start after
 * the end, or (with setOnlyThreeMonth) a range over three months, is refused with a message.
 */
public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,
                       int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);

        void onDateSet(DatePickerDialog view, String startDate, String endDate);
    }

    private static final String KEY_DATES = "dates";

    private OnDateSetListener mCallBack;
    private Context mContext;
    /**
     * All zeros until newInstance or a restored state fills it; slots 1 and 4 are months counted
     * from 0, as DatePicker uses.
     */
    private int[] mDates = new int[6];
    private int mMinYear = 1900;
    private int mMaxYear = 2100;
    /**
     * Null means only the year range bounds the pickers.
     */
    private Calendar mMaxDate;
    private int mAccentColor = Color.parseColor("#014a97");
    private boolean mAutoHighlight = false;
    private boolean mOnlyThreeMonth = false;

    private DatePicker mStartPicker;
    private DatePicker mEndPicker;

    public DatePickerDialog() {
    }

    public static DatePickerDialog newInstance(OnDateSetListener callBack, Context context,
                                               int year, int monthOfYear, int dayOfMonth,
                                               int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        DatePickerDialog dialog = new DatePickerDialog();
        // The listener and context are plain fields that are never put in the saved state, so only
        // mDates is carried over when the fragment is recreated.
        dialog.mCallBack = callBack;
        dialog.mContext = context;
        dialog.mDates = new int[]{year, monthOfYear, dayOfMonth, yearEnd, monthOfYearEnd, dayOfMonthEnd};
        return dialog;
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        mCallBack = listener;
    }

    /** Years offered, both included. */
    public void setYearRange(int startYear, int endYear) {
        if (endYear < startYear) {
            throw new IllegalArgumentException("Year end must be larger than or equal to year start");
        }
        mMinYear = startYear;
        mMaxYear = endYear;
    }

    /** Latest date either picker allows. */
    public void setMaxDate(Calendar calendar) {
        // The clone keeps later changes to the caller's Calendar from reaching this dialog.
        mMaxDate = (Calendar) calendar.clone();
    }

    /** Colour of the titles and buttons. */
    public void setAccentColor(int color) {
        mAccentColor = color;
    }

    /** With auto highlight, the end date follows the start date as it is changed. */
    public void setAutoHighlight(boolean autoHighlight) {
        // Read on every start-picker change, so it may be switched while the dialog is open.
        mAutoHighlight = autoHighlight;
    }

    /** Limits the range to three months. */
    public void setOnlyThreeMonth(boolean onlyThreeMonth) {
        mOnlyThreeMonth = onlyThreeMonth;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getIntArray(KEY_DATES) != null) {
            // The saved array holds the pickers' last values, so choices not yet confirmed come
            // back after recreation.
            mDates = savedInstanceState.getIntArray(KEY_DATES);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Before onCreateDialog the pickers do not exist, so the stored mDates is saved unchanged.
        if (mStartPicker != null) {
            readPickers();
        }
        outState.putIntArray(KEY_DATES, mDates);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Falls back to the context given to newInstance when the fragment has no activity.
        Context context = getActivity() != null ? getActivity() : mContext;
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(dp(context, 16), dp(context, 8), dp(context, 16), 0);
        body.addView(title(context, "开始日期"));
        mStartPicker = picker(context, mDates[0], mDates[1], mDates[2]);
        body.addView(mStartPicker);
        body.addView(title(context, "结束日期"));
        mEndPicker = picker(context, mDates[3], mDates[4], mDates[5]);
        body.addView(mEndPicker);
        // init sets the same date again but also attaches the change listener; the end picker has
        // none, so only start changes drive auto highlight.
        mStartPicker.init(mDates[0], mDates[1], mDates[2], new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (mAutoHighlight) {
                    mEndPicker.updateDate(year, monthOfYear, dayOfMonth);
                }
            }
        });
        ScrollView scroll = new ScrollView(context);
        scroll.addView(body);

        // The positive button gets a null listener here and its real handler in onShow. getButton
        // returns the button only once the dialog is shown, and replacing the button's View click
        // listener removes the builder's close-on-click.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(scroll)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mAccentColor);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mAccentColor);
                // The dialog stays open while the range is refused.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (confirm()) {
                            // DialogFragment.dismiss closes the dialog and removes the fragment
                            // together.
                            dismiss();
                        }
                    }
                });
            }
        });
        return dialog;
    }

    private void readPickers() {
        mDates = new int[]{mStartPicker.getYear(), mStartPicker.getMonth(), mStartPicker.getDayOfMonth(),
                mEndPicker.getYear(), mEndPicker.getMonth(), mEndPicker.getDayOfMonth()};
    }

    /** Checks the range and reports it; false when it is refused. */
    private boolean confirm() {
        // Clearing focus commits a value still being typed into a spinner field, so the read below
        // sees it.
        mStartPicker.clearFocus();
        mEndPicker.clearFocus();
        readPickers();
        // day() zeroes the time, so the comparison is on dates alone; equal start and end pass
        // because after() is strict.
        Calendar start = day(mDates[0], mDates[1], mDates[2]);
        Calendar end = day(mDates[3], mDates[4], mDates[5]);
        if (start.after(end)) {
            alert("开始日期不能大于结束日期");
            return false;
        }
        if (mOnlyThreeMonth) {
            // The clone leaves start intact. Calendar.add clamps the day: a start on day 31 of
            // month 0 gives a limit on day 30 of month 3, and an end on that limit passes.
            Calendar limit = (Calendar) start.clone();
            limit.add(Calendar.MONTH, 3);
            if (end.after(limit)) {
                alert("最多只能选择三个月的时间段");
                return false;
            }
        }
        if (mCallBack != null) {
            // The numeric form goes first, then the same range as strings; a listener receives
            // both calls. Without a listener the dialog still closes.
            mCallBack.onDateSet(this, mDates[0], mDates[1], mDates[2], mDates[3], mDates[4], mDates[5]);
            mCallBack.onDateSet(this, format(mDates[0], mDates[1], mDates[2]),
                    format(mDates[3], mDates[4], mDates[5]));
        }
        return true;
    }

    private void alert(String message) {
        // Both buttons of the message only dismiss it; confirm returns false right after, so the
        // range dialog is left as it was.
        new CustomAlertDialogV2(getActivity(), true, message) {
            @Override
            protected void btnCancelEvent(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            protected void btnComfirmEvent(AlertDialog dialog) {
                dialog.dismiss();
            }
        };
    }

    private DatePicker picker(Context context, int year, int month, int day) {
        // The plain widget style gives the spinner mode, so both pickers fit one dialog.
        DatePicker picker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        picker.setCalendarViewShown(false);
        picker.setSpinnersShown(true);
        // The limits cover whole years, from the first day of mMinYear to the last day of
        // mMaxYear, cut back to mMaxDate's day when that is earlier.
        Calendar min = day(mMinYear, Calendar.JANUARY, 1);
        Calendar max = day(mMaxYear, Calendar.DECEMBER, 31);
        if (mMaxDate != null && mMaxDate.before(max)) {
            max = day(mMaxDate.get(Calendar.YEAR), mMaxDate.get(Calendar.MONTH), mMaxDate.get(Calendar.DAY_OF_MONTH));
        }
        // When mMaxDate falls before the minimum, both limits are skipped and the picker stays
        // unbounded.
        if (!max.before(min)) {
            picker.setMinDate(min.getTimeInMillis());
            // max is midnight at the start of its day; adding 86,400,000 ms minus 1 moves the
            // bound to the day's last millisecond, so that day stays selectable.
            picker.setMaxDate(max.getTimeInMillis() + 24L * 60 * 60 * 1000 - 1);
        }
        picker.updateDate(year, month, day);
        return picker;
    }

    private TextView title(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(mAccentColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(0, dp(context, 8), 0, 0);
        return view;
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // clear() drops the time of day and milliseconds that getInstance carries, leaving
        // midnight of the date in the default time zone.
        c.clear();
        c.set(year, month, dayOfMonth);
        return c;
    }

    private static String format(int year, int month, int dayOfMonth) {
        // Adds 1 to the 0-based month and zero-pads: year 7, month 0, day 5 gives 0007-01-05.
        // Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
    }

    private static int dp(Context context, int value) {
        // Density-scaled pixels, truncated: 16 dp at density 1.5 gives 24.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
