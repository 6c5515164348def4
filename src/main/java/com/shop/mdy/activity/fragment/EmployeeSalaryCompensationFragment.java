/*
 * Collects an employee's commission, star level, pay and allowance amounts, bank details,
 * attendance flag and annual-leave settings in a form, and writes them into the employee object
 * held by the host activity. onCreateView binds the views and reads the "tag" argument; when that
 * tag is "修改", an EmployeeEvent delivered on the main thread through EventBus fills the form from
 * existing employee data. Spinner listeners turn positions into code strings kept in fields, and a
 * category chooser activity returns the commission category through onActivityResult. setValue
 * copies those codes and the text fields into the activity's EmloyeeData, so it must run while the
 * views are bound.
 */
package com.shop.mdy.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.shop.mdy.R;
import com.shop.mdy.activity.AddEmployeeActivity;
import com.shop.mdy.activity.ChooserGoodsTypeActivity;
import com.shop.mdy.activity.EmployeeEvent;
import com.shop.mdy.model.BrandData;
import com.shop.mdy.model.EmloyeeData;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 员工薪酬与补贴fragment
 */

public class EmployeeSalaryCompensationFragment extends Fragment {

    //是否计提成
    @InjectView(R.id.disregard_brand)
    Spinner mDisregardBrand;
    //计提品类的布局
    @InjectView(R.id.ll_goodsTypeIds)
    LinearLayout mLlGoodsTypeIds;
    //计提品类显示
    @InjectView(R.id.tv_goodsTypeIds)
    TextView mTvGoodsTypeIds;
    //员工等级
    @InjectView(R.id.star_level)
    Spinner mStarLevel;
    //基本工资
    @InjectView(R.id.et_basicSalary)
    EditText mEtBasicSalary;
    //每日餐补
    @InjectView(R.id.et_mealAllowance)
    EditText mEtMealAllowance;
    //岗位补助
    @InjectView(R.id.et_postAllowance)
    EditText mEtPostAllowance;
    //工龄津贴
    @InjectView(R.id.et_seniorityAllowance)
    EditText mEtSeniorityAllowance;
    //交通补贴
    @InjectView(R.id.et_trafficeAllowance)
    EditText mEtTrafficeAllowance;
    //话费补贴
    @InjectView(R.id.et_telAllowance)
    EditText mEtTelAllowance;
    //其他
    @InjectView(R.id.et_otherAllowance)
    EditText mEtOtherAllowance;
    //月总补贴
    @InjectView(R.id.tv_totalAllowance)
    TextView mTvTotalAllowance;
    //银行名称
    @InjectView(R.id.et_bankName)
    EditText mEtBankName;
    //银行卡号
    @InjectView(R.id.et_bankAccount)
    EditText mEtBankAccount;
    //银行户名
    @InjectView(R.id.et_bankAccountName)
    EditText mEtBankAccountName;
    //是否考勤
    @InjectView(R.id.tb_isAttendance)
    ToggleButton mTbIsAttendance;
    //年假类型
    @InjectView(R.id.Spinner_vacationType)
    Spinner mSpinnerVacationType;
    //休假天数
    @InjectView(R.id.et_vacationDays)
    EditText mEtVacationDays;
    //休假天数布局
    @InjectView(R.id.ll_vacationDays)
    LinearLayout mLlVacationDays;
    /**
     * These codes are set only by the spinner listeners, onActivityResult and setValue, and stay
     * null until one of them runs.
     */
    private String isCommission;    //计算提成类别(T/F/O)
    private String goodsTypeIds;        //计提品类(类别ID,如提成计算类别为O)
    private String starId;            //星级类别
    private String isAttendance;        //是否考勤(T/F)
    private String vacationType;    //年假类别(1/2)


    private final String TAG1 = "添加";
    /**
     * mTag is compared with this value to decide whether incoming employee data fills the form.
     */
    private final String TAG2 = "修改";

    /**
     * Read from the "tag" argument in onCreateView; it stays null when the fragment has no
     * arguments.
     */
    private String mTag;
    private EmloyeeData emloyeeData;

    /**
     * Shows at most two decimals and drops trailing zeros, so 3500.0 appears as "3500" and 12.5 as
     * "12.5".
     */
    private DecimalFormat df = new DecimalFormat("#.##");


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard is needed because onCreateView registers too; EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }


    @Nullable
    @Override


    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.employee_salary_compensation, container, false);
        ButterKnife.inject(this, view);
        // onDestroyView unregisters, and a fragment returning from the back stack gets a new view
        // without a new onCreate, so registration is repeated here.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // The tag is read only when arguments exist; otherwise mTag keeps its previous value.
        switch (bundle != null ? 1 : 0) {
            case 1:
                mTag = bundle.getString("tag");
                break;
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering right after the views are cleared keeps later events from reaching a
        // handler whose views are null.
        ButterKnife.reset(this);
        //取消EventBus注册
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EmployeeEvent event) {
        // The data is stored even when the fragment is not in edit mode; only the form filling
        // below depends on mTag.
        emloyeeData = event.getMsg();
        switch (emloyeeData != null ? 1 : 0) {
            case 1:
                // Only the "修改" tag fills the form; any other tag, null included, leaves the views
                // untouched.
                if (TAG2.equals(mTag)) {
                    // "T" selects position 0 and "F" position 1; any other value, null included,
                    // selects position 2 and shows the category text. The spinner listener then
                    // sets isCommission and the category layout's visibility from that position.
                    if ("T".equals(emloyeeData.getIsCommission())) {
                        mDisregardBrand.setSelection(0);
                        mTvGoodsTypeIds.setVisibility(View.GONE);
                    } else if ("F".equals(emloyeeData.getIsCommission())) {
                        mDisregardBrand.setSelection(1);
                        mTvGoodsTypeIds.setVisibility(View.GONE);
                    } else {
                        mDisregardBrand.setSelection(2);
                        mTvGoodsTypeIds.setVisibility(View.VISIBLE);
                        mTvGoodsTypeIds.setText(emloyeeData.getGoodsTypeIds());
                    }

                    // Star ids "1" to "5" map to positions 0 to 4, for example "3" to position 2;
                    // any other value leaves the spinner's current selection.
                    if ("1".equals(emloyeeData.getStarId())) {
                        mStarLevel.setSelection(0);
                    } else if ("2".equals(emloyeeData.getStarId())) {
                        mStarLevel.setSelection(1);
                    } else if ("3".equals(emloyeeData.getStarId())) {
                        mStarLevel.setSelection(2);
                    } else if ("4".equals(emloyeeData.getStarId())) {
                        mStarLevel.setSelection(3);
                    } else if ("5".equals(emloyeeData.getStarId())) {
                        mStarLevel.setSelection(4);
                    }

                    // Each amount is parsed as a double before formatting, so a non-null string
                    // that is not a number throws NumberFormatException here.
                    if (emloyeeData.getBasicSalary() != null) {
                        mEtBasicSalary.setText(df.format(Double.parseDouble(emloyeeData.getBasicSalary())));
                    }
                    if (emloyeeData.getMealAllowance() != null) {
                        mEtMealAllowance.setText(df.format(Double.parseDouble(emloyeeData.getMealAllowance())));
                    }
                    if (emloyeeData.getPostAllowance() != null) {
                        mEtPostAllowance.setText(df.format(Double.parseDouble(emloyeeData.getPostAllowance())));
                    }
                    if (emloyeeData.getSeniorityAllowance() != null) {
                        mEtSeniorityAllowance.setText(df.format(Double.parseDouble(emloyeeData.getSeniorityAllowance())));
                    }
                    if (emloyeeData.getTrafficeAllowance() != null) {
                        mEtTrafficeAllowance.setText(df.format(Double.parseDouble(emloyeeData.getTrafficeAllowance())));
                    }
                    if (emloyeeData.getTelAllowance() != null) {
                        mEtTelAllowance.setText(df.format(Double.parseDouble(emloyeeData.getTelAllowance())));
                    }
                    if (emloyeeData.getOtherAllowance() != null) {
                        mEtOtherAllowance.setText(df.format(Double.parseDouble(emloyeeData.getOtherAllowance())));
                    }
                    if (emloyeeData.getTotalAllowance() != null) {
                        mTvTotalAllowance.setText(df.format(Double.parseDouble(emloyeeData.getTotalAllowance())));
                    }
                    if (emloyeeData.getBankName() != null) {
                        mEtBankName.setText(emloyeeData.getBankName());
                    }
                    if (emloyeeData.getBankAccount() != null) {
                        mEtBankAccount.setText(emloyeeData.getBankAccount());
                    }
                    if (emloyeeData.getBankAccountName() != null) {
                        mEtBankAccountName.setText(emloyeeData.getBankAccountName());
                    }

                    // Only the exact string "T" checks the toggle; null or any other value
                    // unchecks it.
                    if ("T".equals(emloyeeData.getIsAttendance())) {
                        mTbIsAttendance.setChecked(true);

                    } else {
                        mTbIsAttendance.setChecked(false);
                    }

                    // The exact text "固定天数" selects position 0 and shows the days row; any other
                    // value, null included, selects position 1 and hides it.
                    if ("固定天数".equals(emloyeeData.getVacationType())) {
                        mSpinnerVacationType.setSelection(0);
                        mLlVacationDays.setVisibility(View.VISIBLE);
                        if (emloyeeData.getVacationDays() != null) {
                            mEtVacationDays.setText(emloyeeData.getVacationDays());
                        }
                    } else {
                        mSpinnerVacationType.setSelection(1);
                        mLlVacationDays.setVisibility(View.GONE);
                    }

                }
                break;
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Listeners are attached here because the views were bound in onCreateView, which runs
        // just before this method.
        super.onViewCreated(view, savedInstanceState);
        //是否计提成选择
        mDisregardBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position maps to code: 0 to "T", 1 to "F", 2 to "O". Only "O" shows the category
                // layout, and only with "O" does setValue write goodsTypeIds.
                switch (position) {
                    case 0:
                        //计提成
                        isCommission = "T";
                        mLlGoodsTypeIds.setVisibility(View.GONE);
                        break;
                    case 1:
                        //不计提成
                        isCommission = "F";
                        mLlGoodsTypeIds.setVisibility(View.GONE);
                        break;
                    case 2:
                        //计部分提成
                        isCommission = "O";
                        mLlGoodsTypeIds.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //员工星级选择
        mStarLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position n gives star id n + 1, so position 2 stores "3"; this is the inverse of
                // the mapping in the event handler.
                switch (position) {
                    case 0:
                        //一星级
                        starId = "1";
                        break;
                    case 1:
                        //二星级
                        starId = "2";
                        break;
                    case 2:
                        //三星级
                        starId = "3";
                        break;
                    case 3:
                        //四星级
                        starId = "4";
                        break;
                    case 4:
                        //五星级
                        starId = "5";
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mTvGoodsTypeIds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the category chooser with tag "提成" and request code 1. The choice
                // comes back through onActivityResult under that code.
                Intent intent = new Intent(getContext(), ChooserGoodsTypeActivity.class);
                intent.putExtra("tag", "提成");
                startActivityForResult(intent, 1);
            }
        });


        //年假类型选择
        mSpinnerVacationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 stores "1" and shows the days row, position 1 stores "2" and hides
                // it; setValue writes the day count only for "1".
                switch (position) {
                    case 0:
                        vacationType = "1";
                        mLlVacationDays.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        vacationType = "2";
                        mLlVacationDays.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when opening the category chooser; a cancelled result or
        // one without data is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && (null != data)) {
            // The visible text gets the category name, while the id is kept in goodsTypeIds for
            // setValue.
            BrandData brandData = (BrandData) data.getSerializableExtra("brandData");
            mTvGoodsTypeIds.setText(brandData.getGoodsType());
            goodsTypeIds = brandData.getId();
        }
    }

    /**
     * 将填写的薪酬与补贴信息设置到员工数据中
     */
    public void setValue() {
        // The host must be an AddEmployeeActivity, otherwise this cast throws; values are written
        // into the object it returns, and nothing is returned here.
        EmloyeeData emloyeeDatas = ((AddEmployeeActivity) getActivity()).getEmloyeeDatas();
        emloyeeDatas.setIsCommission(isCommission);
        // The category is written only for partial commission, so with "T" or "F" any category
        // already on the object stays as it was.
        if ("O".equals(isCommission)) {
            emloyeeDatas.setGoodsTypeIds(goodsTypeIds);
        }
        emloyeeDatas.setStarId(starId);
        // Each text field is stored as typed, so an empty field stores "" and the event handler's
        // parsing of that value would fail.
        emloyeeDatas.setBasicSalary("" + mEtBasicSalary.getText().toString());
        emloyeeDatas.setMealAllowance("" + mEtMealAllowance.getText().toString());
        emloyeeDatas.setPostAllowance("" + mEtPostAllowance.getText().toString());
        emloyeeDatas.setSeniorityAllowance("" + mEtSeniorityAllowance.getText().toString());
        emloyeeDatas.setTrafficeAllowance("" + mEtTrafficeAllowance.getText().toString());
        emloyeeDatas.setTelAllowance("" + mEtTelAllowance.getText().toString());
        emloyeeDatas.setOtherAllowance("" + mEtOtherAllowance.getText().toString());
        emloyeeDatas.setTotalAllowance("" + mTvTotalAllowance.getText().toString());
        emloyeeDatas.setBankName("" + mEtBankName.getText().toString());
        emloyeeDatas.setBankAccount("" + mEtBankAccount.getText().toString());
        emloyeeDatas.setBankAccountName("" + mEtBankAccountName.getText().toString());
        // The toggle's state is turned into "T" or "F" here rather than by a listener, so the
        // value reflects the toggle at the moment of the call.
        if (mTbIsAttendance.isChecked()) {
            isAttendance = "T";
        } else {
            isAttendance = "F";
        }
        emloyeeDatas.setIsAttendance(isAttendance);
        emloyeeDatas.setVacationType(vacationType);
        // The day count is written only for vacation type "1"; for "2", or when no selection has
        // set vacationType, the object keeps its earlier day count.
        if ("1".equals(vacationType)) {
            emloyeeDatas.setVacationDays("" + mEtVacationDays.getText().toString());
        }
    }

}
