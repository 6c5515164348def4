/*
 * Handles the quit settings of the employee form. A toggle decides whether the quit-date row is
 * visible, and tapping the date opens a DatePickerDialog that starts on the last chosen date. In
 * TAG2 mode an EmployeeEvent sets the toggle and date from existing data. setValue then writes the
 * flag, and the quit date when toggled on, into the EmloyeeData held by AddEmployeeActivity.
 * EventBus is registered in onCreate and onCreateView and dropped in onDestroyView.
 */
package com.shop.mdy.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.shop.mdy.R;
import com.shop.mdy.activity.AddEmployeeActivity;
import com.shop.mdy.activity.EmployeeEvent;
import com.shop.mdy.model.EmloyeeData;
import com.shop.mdy.util.DateUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmployeeDimissionSettingFragment extends Fragment {

    @InjectView(R.id.tb_new_message)
    ToggleButton mTbNewMessage;
    @InjectView(R.id.tv_quitDate)
    TextView mTvQuitDate;
    @InjectView(R.id.ll_quitDate)
    LinearLayout mLlQuitDate;
    /**
     * Last chosen date, with a zero-based month as in Calendar. These start at today and seed each
     * new picker, so it reopens on the previous choice.
     */
    int mYear;
    int mMonth;
    int mDay;
    private static final String DATEPICKER_TAG = "EmployeeDimissionSettingFragment";
    private DatePickerDialog mDatePickerDialog;

    private String mTag;
    private final String TAG1 = "添加";
    private final String TAG2 = "修改";
    private EmloyeeData emloyeeData;
    /**
     * Set by setValue to "1" when the toggle is on and to "0" otherwise.
     */
    private String delFlag;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.employee_dimission_set, container, false);
        ButterKnife.inject(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTag = bundle.getString("tag");
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The date row's visibility follows the toggle, so it is hidden whenever the employee is
        // not marked as quit.
        mTbNewMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mLlQuitDate.setVisibility(View.VISIBLE);
                } else {
                    mLlQuitDate.setVisibility(View.GONE);
                }
            }
        });
        //创建时间选择器弹窗时使用今天的日期
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        mTvQuitDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, seeded with the stored year, month and day.
                mDatePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        // monthOfYear is zero-based, so one is added for display. For example,
                        // monthOfYear 0 and day 9 give year-1-9 00:00:00. The time part is always
                        // midnight.
                        mTvQuitDate.setText(mYear + "-" + (monthOfYear + 1) + "-" + mDay + " 00:00:00");
                    }
                }, mYear, mMonth, mDay, false);
                //可以通过参数控制是否震动
                mDatePickerDialog.setVibrate(true);
                //设置显示的年份范围
                mDatePickerDialog.setYearRange(1985, 2028);
                //设置点选日期后是否关闭DatePickerDialog
                mDatePickerDialog.setCloseOnSingleTapDay(true);
                mDatePickerDialog.show(getFragmentManager(), EmployeeDimissionSettingFragment.DATEPICKER_TAG);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EmployeeEvent event) {
        emloyeeData = event.getMsg();
        // Loads values only in TAG2 mode with data present. delFlag "1" turns the toggle on and
        // shows the row; anything else, including null, hides the row.
        if (TAG2.equals(mTag) && emloyeeData != null) {
            if ("1".equals(emloyeeData.getDelFlag())) {
                mTbNewMessage.setChecked(true);
                mLlQuitDate.setVisibility(View.VISIBLE);
            } else {
                mTbNewMessage.setChecked(false);
                mLlQuitDate.setVisibility(View.GONE);
            }
            // The quit date is replaced even when the row is hidden; its format is left to
            // DateUtils.getTime.
            mTvQuitDate.setText(DateUtils.getTime(emloyeeData.getQuitDate()));
        }
    }

    /**
     * Writes into the activity's shared EmloyeeData, so it needs an AddEmployeeActivity host and
     * an injected view. The quit date is copied only when the toggle is on. Turning the toggle off
     * changes only the flag and leaves any earlier quit date on the object.
     */
    public void setValue() {
        EmloyeeData emloyeeData = ((AddEmployeeActivity) getActivity()).getEmloyeeDatas();
        if (mTbNewMessage.isChecked()) {
            delFlag = "1";
            emloyeeData.setQuitDate("" + mTvQuitDate.getText().toString());
        } else {
            delFlag = "0";
        }
        emloyeeData.setDelFlag(delFlag);
    }
}
