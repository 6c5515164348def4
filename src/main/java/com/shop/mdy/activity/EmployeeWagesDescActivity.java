/*
 * Shows one employee's wage breakdown for a month. It reads the employee id, name and month from
 * the starting intent, posts a request, and fills fixed salary rows, a goods-commission list and
 * three reward rows from the parsed reply. onCreate sets the month label in initPicker, sets up
 * the list in init, then fetches through salerWagesDetailNew; getSuccessOk fills the screen and
 * dismisses the loading dialog. salerId, saler and year are shared state: the month label opens a
 * chooser, and onActivityResult replaces these values and fetches again. List items and reward
 * rows open the commission detail screen with a type code.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cs.framework.core.AppManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hncs.ruihang.DataPage;
import com.hncs.ruihang.HttpUtilsHelp;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.adapter.lstGoodsSalaryAdapter;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.EmployeeWagesDescData;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.MyListView;
import com.shop.mdy.util.CustomDatePicker;
import com.shop.mdy.util.ToastUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EmployeeWagesDescActivity extends BaseActionBarActivity {


    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.date_picker)
    TextView mDatePicker;
    @InjectView(R.id.employee_name)
    TextView mEmployeeName;
    @InjectView(R.id.employee_wages)
    TextView mEmployeeWages;
    @InjectView(R.id.rl_list_view)
    RelativeLayout mRlListView;
    @InjectView(R.id.dixin)
    TextView mDixin;
    @InjectView(R.id.dixin_name)
    TextView mDixinName;
    @InjectView(R.id.gangweigongzi)
    TextView mGangweigongzi;
    @InjectView(R.id.gangweigongzi_name)
    TextView mGangweigongziName;
    @InjectView(R.id.age_wages)
    TextView mAgeWages;
    @InjectView(R.id.age_wages_name)
    TextView mAgeWagesName;
    @InjectView(R.id.canbu)
    TextView mCanbu;
    @InjectView(R.id.canbu_name)
    TextView mCanbuName;
    @InjectView(R.id.txbz)
    TextView mTxbz;
    @InjectView(R.id.txbz_name)
    TextView mTxbzName;
    @InjectView(R.id.jtbz)
    TextView mJtbz;
    @InjectView(R.id.jtbz_name)
    TextView mJtbzName;
    @InjectView(R.id.qtbz)
    TextView mQtbz;
    @InjectView(R.id.qtbz_name)
    TextView mQtbzName;
    @InjectView(R.id.listView)
    MyListView mListView;
    @InjectView(R.id.jiangli)
    TextView mJiangli;
    @InjectView(R.id.jiangli_name)
    TextView mJiangliName;
    @InjectView(R.id.other_jiangli)
    TextView mOtherJiangli;
    @InjectView(R.id.other_jiangli_name)
    TextView mOtherJiangliName;
    @InjectView(R.id.fakuan)
    TextView mFakuan;
    @InjectView(R.id.fakuan_name)
    TextView mFakuanName;
    @InjectView(R.id.ll_jiangli)
    LinearLayout mLlJiangli;
    @InjectView(R.id.ll_shougongzhidan)
    LinearLayout mLlShougongzhidan;
    @InjectView(R.id.ll_fakan)
    LinearLayout mLlFakan;
    @InjectView(R.id.scrollView)
    ScrollView mScrollView;
    /**
     * The loading dialog is shown while a request is in flight. It is dismissed on the reply paths
     * and again in onStop.
     */
    private LoadingDialog mDialog;
    private String mTag;
    private DataPage dataPage = new DataPage();

    private String token;
    private String sysToken;
    private String userId;

    /**
     * This value goes into the request and also into every detail screen opened from here, where
     * it identifies the employee.
     */
    private String salerId; //核算主体objectid
    private String saler;    //核算主体
    /**
     * time holds the current moment formatted when the picker is set up, and date is its day part.
     * Both are used only to derive a default year.
     */
    private String date;
    private String time;
    /**
     * year holds a year and month joined by a dash and is sent as createDate. The chooser screen
     * receives only its first four characters.
     */
    private String year;
    private String mOfficeId;

    private lstGoodsSalaryAdapter mLstGoodsSalaryAdapter;

    private CustomDatePicker datePicker;

    /**
     * This buffer is reused. It is cleared and refilled on every reply that carries a goods list,
     * then handed to the adapter.
     */
    private List<EmployeeWagesDescData.LstGoodsSalaryBean> mLstGoodsSalaryBeen = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_wages_desc_activity);
        ButterKnife.inject(this);
        // Each credential falls back to the text "default" when the preference is absent, and that
        // text is sent with the request as it is.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        mDialog = new LoadingDialog(this);
        // Without extras, salerId, saler and year all stay null. A null year is replaced by the
        // current month in initPicker, while a null salerId is sent as it is.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mTag = extras.getString("tag");
            salerId = extras.getString("salerId");
            saler = extras.getString("saler");
            year = extras.getString("year");
        }

        if (saler != null) {
            mEmployeeName.setText(saler + "的工资明细");
        } else {
            mEmployeeName.setText("工资明细");
        }
        // The order matters. initPicker must fill year before the request reads it, and init must
        // set the adapter before a reply can reach getSuccessOk.
        initPicker();
        init();
        salerWagesDetailNew();
    }

    private void init() {
        mLstGoodsSalaryAdapter = new lstGoodsSalaryAdapter(this);
        mListView.setAdapter(mLstGoodsSalaryAdapter);
        // A goods row sends type "1", with the row's salerId as actionType and its saler as
        // typeName. The screen's own salerId still identifies the employee.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EmployeeWagesDescData.LstGoodsSalaryBean item = mLstGoodsSalaryAdapter.getItem(position);
                Intent intent = new Intent(EmployeeWagesDescActivity.this,
                        EmployeeWagesCommissionDescActivity.class);
                intent.putExtra("salerId", salerId);
                intent.putExtra("actionType", item.getSalerId());
                intent.putExtra("typeName", item.getSaler());
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
    }

    private void initPicker() {
        // The format gives "yyyy-MM-dd HH:mm". Splitting on the space keeps "yyyy-MM-dd", and its
        // first seven characters give "yyyy-MM".
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        date = time.split(" ")[0];
        // A passed year is read as a year and a month separated by a dash. The label shows both
        // parts, each followed by its unit character.
        if (year != null) {
            mDatePicker.setText(year.split("-")[0] + "年" + year.split("-")[1] + "月");
        } else {
            year = date.substring(0, 7);
            mDatePicker.setText(date.split("-")[0] + "年" + date.split("-")[1] + "月");
        }

    }

    private void salerWagesDetailNew() {
        // The dialog is shown only if it isn't already visible and the activity isn't closing.
        if (mDialog != null && !mDialog.isShowing()) {
            if(!isFinishing()){
                mDialog.show();
            }
        }
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // typeclass selects the server operation. Every value travels as a form body field of a
        // single POST.
        params.addBodyParameter("typeclass", "salerWagesDetailNew_v2");//接口名
        params.addBodyParameter("token", token);//令牌
        params.addBodyParameter("Version", AppManager.getAppVerStr());//版本号
        params.addBodyParameter("sysToken", sysToken);//签名秘钥
        params.addBodyParameter("userId", userId);//用户身份
        params.addBodyParameter("salerId", salerId);//核算主体objectid
        params.addBodyParameter("createDate", year);//月份
        http.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/api/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onCancelled() {
                super.onCancelled();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                // If parsing throws, mn stays null. The catch has already dismissed the dialog, so
                // none of the status branches below run.
                RetMessageList<DatamodelBeans<EmployeeWagesDescData>> mn = null;
                try {
                    Gson gson = new Gson();
                    mn = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelBeans<EmployeeWagesDescData>>>() {
                    }.getType());
                } catch (Exception e) {
                    ToastUtil.showToast("数据解析异常或网络不稳定");
                    e.printStackTrace();
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                }
                if (mn != null) {
                    // Status 0 shows the server's message and dismisses the dialog. Status 2 hands
                    // off to ShowMsg with a re-login message. Any other status with data goes to
                    // getSuccessOk, which dismisses the dialog itself. The remaining case only
                    // dismisses it.
                    if (mn.getStatus() == 0) {
                        ToastUtil.showToast(mn.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (mn.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (mn.getMessage() != null && mn.getMessage().getData() != null) {
                        EmployeeWagesDescData data = mn.getMessage().getData();
                        getSuccessOk(data);
                    } else {
                        if (mDialog != null) {
                            if(!isFinishing()){
                                mDialog.dismiss();
                            }

                        }
                    }
                }
            }
        });

    }


    /**
     * Fills every section from one reply. "#.##" keeps at most two decimals and drops trailing
     * zeros, so 1234.5 gives "1234.5", 3.456 gives "3.46" and 8.0 gives "8".
     */
    private void getSuccessOk(EmployeeWagesDescData data) {
        DecimalFormat df = new DecimalFormat("#.##");
        mEmployeeWages.setText(df.format(data.getTotalPrice()));

        // Each entry's salerId picks the row it fills, and unknown ids are ignored. If an id
        // repeats, the later entry overwrites the earlier one. Rows with no entry in this reply
        // keep the text they already had.
        if (data.getLstBasicSalary() != null) {
            for (int i = 0; i < data.getLstBasicSalary().size(); i++) {
                final EmployeeWagesDescData.LstBasicSalaryBean bean = data.getLstBasicSalary().get(i);
                if ("basicSalary".equals(bean.getSalerId())) {
                    mDixin.setText(df.format(bean.getTotalPrice()));
                    mDixinName.setText(bean.getSaler());
                } else if ("postAllowance".equals(bean.getSalerId())) {
                    mGangweigongzi.setText(df.format(bean.getTotalPrice()));
                    mGangweigongziName.setText(bean.getSaler());
                } else if ("mealAllowance".equals(bean.getSalerId())) {
                    mCanbu.setText(df.format(bean.getTotalPrice()));
                    mCanbuName.setText(bean.getSaler());
                } else if ("seniorityAllowance".equals(bean.getSalerId())) {
                    mAgeWages.setText(df.format(bean.getTotalPrice()));
                    mAgeWagesName.setText(bean.getSaler());
                } else if ("trafficeAllowance".equals(bean.getSalerId())) {
                    mJtbz.setText(df.format(bean.getTotalPrice()));
                    mJtbzName.setText(bean.getSaler());
                } else if ("telAllowance".equals(bean.getSalerId())) {
                    mTxbz.setText(df.format(bean.getTotalPrice()));
                    mTxbzName.setText(bean.getSaler());
                } else if ("otherAllowance".equals(bean.getSalerId())) {
                    mQtbz.setText(df.format(bean.getTotalPrice()));
                    mQtbzName.setText(bean.getSaler());
                }
            }
        }


        // The reply list is copied into the shared buffer before the adapter is refreshed.
        // Scrolling to (0, 0) returns the scroll view to the top after the list inside it changes
        // height, and this happens only when an adapter exists.
        if (data.getLstGoodsSalary() != null) {
            mLstGoodsSalaryBeen.clear();
            mLstGoodsSalaryBeen.addAll(data.getLstGoodsSalary());
            if (mLstGoodsSalaryAdapter != null) {
                mLstGoodsSalaryAdapter.refreshData(mLstGoodsSalaryBeen);
                mScrollView.smoothScrollTo(0, 0);
            }

        }

        // The row codes are "2" for rewardsPrice, "3" for punishPrice and "4" for costPrice. Each
        // listener captures the final bean from its own pass through the loop. A row gets a
        // listener only when its key appears in the reply.
        if (data.getLstRewardSalary() != null) {

            for (int i = 0; i < data.getLstRewardSalary().size(); i++) {

                final EmployeeWagesDescData.LstRewardSalaryBean lstRewardSalaryBean = data.getLstRewardSalary().get(i);
                if ("rewardsPrice".equals(lstRewardSalaryBean.getSalerId())) {
                    mJiangli.setText(df.format(lstRewardSalaryBean.getTotalPrice()));
                    mJiangliName.setText(lstRewardSalaryBean.getSaler());
                    mLlJiangli.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gotoSeeCommissionDesc(lstRewardSalaryBean, "2");
                        }
                    });
                } else if ("punishPrice".equals(lstRewardSalaryBean.getSalerId())) {
                    mFakuan.setText(df.format(lstRewardSalaryBean.getTotalPrice()));
                    mFakuanName.setText(lstRewardSalaryBean.getSaler());
                    mLlFakan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gotoSeeCommissionDesc(lstRewardSalaryBean, "3");
                        }
                    });
                } else if ("costPrice".equals(lstRewardSalaryBean.getSalerId())) {
                    mOtherJiangli.setText(df.format(lstRewardSalaryBean.getTotalPrice()));
                    mOtherJiangliName.setText(lstRewardSalaryBean.getSaler());
                    mLlShougongzhidan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gotoSeeCommissionDesc(lstRewardSalaryBean, "4");
                        }
                    });
                }

            }
        }


        // The dialog is dismissed only after every section has been filled, and not when the
        // activity is already finishing.
        if (mDialog != null) {
            if(!isFinishing()){
                mDialog.dismiss();
            }
        }
    }

    /**
     * The three reward rows share this method and differ only in bean and type. The screen's
     * salerId names the employee, and the bean's salerId goes as actionType.
     */
    private void gotoSeeCommissionDesc(EmployeeWagesDescData.LstRewardSalaryBean bean, String type) {
        Intent intent = new Intent(EmployeeWagesDescActivity.this,
                EmployeeWagesCommissionDescActivity.class);
        intent.putExtra("salerId", salerId);
        intent.putExtra("actionType", bean.getSalerId());
        intent.putExtra("typeName", bean.getSaler());
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Only request code 1 with RESULT_OK, sent from the month label, is handled. The returned
     * salerId, saler and year replace the current ones, and year must again be a dash-separated
     * year and month before the new fetch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1 && resultCode == RESULT_OK) {
                salerId = data.getStringExtra("salerId");
                saler = data.getStringExtra("saler");
                mEmployeeName.setText(saler != null ? saler + "的工资明细" : "工资明细");
                year = data.getStringExtra("year");
                mDatePicker.setText(year.split("-")[0] + "年" + year.split("-")[1] + "月");
                salerWagesDetailNew();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK, which closes the screen. The method returns false
        // for every key.
        if (4 == event.getKeyCode()) {
            finish();
        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The dialog is closed when the screen stops, so it doesn't stay up while the screen is no
        // longer shown.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * This is reached through the listeners that ButterKnife attaches. The date label passes only
     * the first four characters of year, so "yyyy-MM" becomes "yyyy". It then waits for request
     * code 1, the code that onActivityResult checks.
     */
    @OnClick({R.id.back, R.id.date_picker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.date_picker:
                Intent intent = new Intent(EmployeeWagesDescActivity.this,
                        EmployeeWagesBeforeActivity.class);
                intent.putExtra("salerId", salerId);
                intent.putExtra("saler", saler);
                intent.putExtra("year", year.substring(0,4));
                startActivityForResult(intent, 1);
                break;
        }
    }
}
