/*
 * Binds the date-range screen's widgets into SelectDoubleDateActivity's package-visible fields by
 * resource id, and unbinds them later. inject asks the ButterKnife finder for each required view
 * on the given source object and casts it to the type of its field. reset sets the same seven
 * fields back to null so the activity no longer holds the views.
 */
package com.shop.mdy.activity;

import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class SelectDoubleDateActivity$$ViewInjector
{
    public SelectDoubleDateActivity$$ViewInjector()
    {
    }

    /**
     * The third argument to findRequiredView names the field, so a lookup failure can identify
     * which binding is missing. Each cast must match the widget type in the layout.
     */
    public static void inject(ButterKnife.Finder finder, SelectDoubleDateActivity selectdoubledateactivity, Object obj)
    {
        selectdoubledateactivity.mBack = (TextView)finder.findRequiredView(obj, R.id.back, "field 'mBack'");
        selectdoubledateactivity.mTvSave = (TextView)finder.findRequiredView(obj, R.id.tv_save, "field 'mTvSave'");
        selectdoubledateactivity.mTvTclBeginTime = (TextView)finder.findRequiredView(obj, R.id.tv_tclBeginTime, "field 'mTvTclBeginTime'");
        selectdoubledateactivity.mTvTclEndTime = (TextView)finder.findRequiredView(obj, R.id.tv_tclEndTime, "field 'mTvTclEndTime'");
        selectdoubledateactivity.mLlTclTimeToTime = (LinearLayout)finder.findRequiredView(obj, R.id.ll_tclTimeToTime, "field 'mLlTclTimeToTime'");
        selectdoubledateactivity.mTvTishi = (TextView)finder.findRequiredView(obj, R.id.tv_tishi, "field 'mTvTishi'");
        selectdoubledateactivity.mDatePicker = (DatePicker)finder.findRequiredView(obj, R.id.date_picker, "field 'mDatePicker'");
    }

    /**
     * Clears exactly the fields that inject assigns. Any view touched after this call is null.
     */
    public static void reset(SelectDoubleDateActivity selectdoubledateactivity)
    {
        selectdoubledateactivity.mBack = null;
        selectdoubledateactivity.mTvSave = null;
        selectdoubledateactivity.mTvTclBeginTime = null;
        selectdoubledateactivity.mTvTclEndTime = null;
        selectdoubledateactivity.mLlTclTimeToTime = null;
        selectdoubledateactivity.mTvTishi = null;
        selectdoubledateactivity.mDatePicker = null;
    }
}
