/*
 * Screen for adding a new employee or editing an existing one, chosen by the "tag" extra, with
 * three fragment pages shown in a tabbed ViewPager. In edit mode, onCreate fetches the employee's
 * details by id and posts them on the default EventBus as an EmployeeEvent. Saving goes through a
 * confirmation dialog; saveDate then calls setValue on the pages, validates the shared
 * emloyeeDatas object, serializes it with Gson and sends it through upDate. Both requests carry
 * the stored token, sysToken and user id, and both route status 2 to ShowMsg and status 40015 to
 * backSApp, which clears the session and kills the process.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStripExtends;
import com.cs.framework.core.AppManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hncs.ruihang.HttpUtilsHelp;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.activity.fragment.EmployeeBaseSettingFragment;
import com.shop.mdy.activity.fragment.EmployeeDimissionSettingFragment;
import com.shop.mdy.activity.fragment.EmployeeSalaryCompensationFragment;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.EmloyeeData;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CacheUtils;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加员工页面
 */
public class AddEmployeeActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * These four fields are filled by ButterKnife.inject in onCreate and are null before that
     * call.
     */
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.vp_container)
    ViewPager mVpContainer;
    @InjectView(R.id.tabs)
    PagerSlidingTabStripExtends mTabs;
    /**
     * Holds references to the three page fragments that saveDate reads directly.
     */
    private MyPagerAdapter adapter;//分页适配器
    private LoadingDialog mDialog;
    /**
     * token, userIds and sysToken are read from shared preferences in onCreate and fall back to
     * "default" when a key is absent; backSApp writes that same fallback back for both token keys.
     */
    private String token;

    /**
     * mTag is compared against these two values: TAG1 means add mode and TAG2 means edit mode. Any
     * other value, including null, leaves the title unchanged and loads nothing.
     */
    private final String TAG1 = "添加";
    private final String TAG2 = "修改";
    private String mTag;//Activity标识
    private EmloyeeData emloyeeData;
    /**
     * userIds is the signed-in user and is sent as the userId parameter. userId is the employee
     * being edited; it is taken from the passed EmloyeeData and sent as id.
     */
    private String userIds;
    private String userId;
    private String sysToken;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_employee);
        ButterKnife.inject(this);
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userIds = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        mBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mDialog = new LoadingDialog(AddEmployeeActivity.this);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        // With three pages and an offscreen limit of three, the pager keeps every page alive once
        // it is built, so all three adapter fragment fields are set when the user saves from any
        // tab.
        mVpContainer.setAdapter(adapter);
        //设置预加载的页面数量
        mVpContainer.setOffscreenPageLimit(3);
        mTabs.setViewPager(mVpContainer);
        //设置标题均分屏幕
        mTabs.setShouldExpand(true);
        //设置标题文字颜色
        mTabs.setTextColor(R.drawable.common_tab_text);
        mTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Extras are optional. Without them mTag stays null and neither branch below runs, so the
        // screen opens with its layout title and empty pages.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            emloyeeData = new EmloyeeData();
            // The serialized employee replaces the instance created just above. It is null if the
            // key is missing, which the edit check below guards against.
            emloyeeData = (EmloyeeData) extras.getSerializable("emloyeeData");
            mTag = extras.getString("tag");
        }
        if (TAG1.equals(mTag)) {
            mBack.setText("添加职员");
        }
        // Edit mode also needs the employee object: the title becomes its name, and its userId
        // drives the detail request.
        if (TAG2.equals(mTag) && emloyeeData != null) {
            mBack.setText(emloyeeData.getName());
            userId = emloyeeData.getUserId();
            initEmployeeLoadingData(userId);
        }
    }

    /**
     * 根据传递的id获取用户信息
     *
     * @param userId
     */
    private void initEmployeeLoadingData(String userId) {
        // The loading dialog is shown only if it is not already visible and the activity is not
        // finishing, so a second request never shows it twice.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils utils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryUserInfoDetails_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userIds);
        params.addBodyParameter("id", userId);
        utils.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                // msgList stays null when parsing throws, so the status handling below is skipped
                // after the catch has already shown a toast.
                RetMessageList<DatamodelBeans<EmloyeeData>> msgList = null;
                try {
                    msgList = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelBeans<EmloyeeData>>>() {
                    }.getType());
                } catch (Exception e) {
                    flag = false;
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                    ToastUtil.showToast("服务请求失败");
                }
                if (null != msgList) {
                    // Status 0 shows the server's info text, 2 opens the re-login dialog, and
                    // 40015 calls backSApp. Any other value is treated as success, and its data
                    // payload is forwarded.
                    if (msgList.getStatus() == 0) {
                        ToastUtil.showToast(msgList.getInfo());
                        flag = false;
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (msgList.getStatus() == 2) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        // This text must equal the string ShowMsg compares against; otherwise the
                        // dialog falls back to a single confirm button.
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (msgList.getStatus() == 40015) {
                        backSApp(msgList.getInfo());
                    } else {
                        // The EmloyeeData inside the payload is handed on as an event instead of
                        // being stored in this activity.
                        getSuccessOk(msgList.getMessage().getData());
                        flag = true;
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                error.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                flag = false;
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * Posts the loaded employee on the default EventBus, where any subscriber registered for
     * EmployeeEvent receives it.
     */
    private void getSuccessOk(EmloyeeData o) {
        EventBus.getDefault().post(new EmployeeEvent(o));
    }

    /**
     * 保存
     */
    private void saveDate() {
        // Only the first page's setValue runs before the checks, and the checks read only
        // emloyeeDatas, so the other two pages are read only after the checks pass. Each adapter
        // field is non-null only once that page has been built.
        adapter.employeeBaseSettingFragment.setValue();
        // Checks run in a fixed order and stop at the first missing value, showing a single toast.
        // Only null counts as missing here, so an empty string passes every check except the
        // special-character test on the name.
        if (emloyeeDatas.getName() == null) {
            ToastUtil.showToast("姓名不能为空");
            return;
        } else if (TextTools.isHasSpecialContent(emloyeeDatas.getName())) {
            ToastUtil.showToast("姓名不能包含特殊字符");
            return;
        } else if (emloyeeDatas.getMobile() == null) {
            ToastUtil.showToast("手机号码不能为空");
            return;
        } else if (emloyeeDatas.getOfficeId() == null) {
            ToastUtil.showToast("请设置归属门店");
            return;
        } else if (emloyeeDatas.getOfficeIds() == null) {
            ToastUtil.showToast("请设置权限门店");
            return;
        } else if (emloyeeDatas.getRoleIds() == null) {
            ToastUtil.showToast("请设置职务");
            return;
        } else if (emloyeeDatas.getEntryDate() == null) {
            ToastUtil.showToast("请选择入职时间");
            return;
        }
        adapter.employeeSalaryCompensationFragment.setValue();
        adapter.employeeDimissionSettingFragment.setValue();
        // Add mode sends id "-1" for a new record. Edit mode, or any tag other than the add tag,
        // sends the employee's userId, which is null unless the edit branch of onCreate ran.
        if (TAG1.equals(mTag)) {
            //添加
            emloyeeDatas.setId("-1");
        } else {
            emloyeeDatas.setId(userId);
        }
        // The whole object is sent as one JSON string in the userInfoStr parameter; the field
        // keeps the last value sent.
        userInfoStr = new Gson().toJson(emloyeeDatas);
        upDate(userInfoStr);

    }

    /**
     * 保存上传
     *
     * @param userInfoStr
     */
    private void upDate(String userInfoStr) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing())
            mDialog.show();
        HttpUtils utils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // Uses the same endpoint and session fields as the detail request, but with the save
        // operation and the serialized employee instead of an id.
        params.addBodyParameter("typeclass", "saveUserInfo_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userIds);
        params.addBodyParameter("userInfoStr", userInfoStr);
        utils.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                // The reply is parsed as a raw RetMessageList because only its status and info are
                // read. A parse error dismisses the dialog without a toast.
                RetMessageList msgList = null;
                try {
                    msgList = gson.fromJson(result, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (null != msgList) {
                    if (msgList.getStatus() == 0) {
                        ToastUtil.showToast(msgList.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (msgList.getStatus() == 2) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (msgList.getStatus() == 40015) {
                        backSApp(msgList.getInfo());
                    } else {
                        // Success shows the server's info text and does not close the screen.
                        ToastUtil.showToast(msgList.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }

                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                error.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * The single employee object that saveDate validates and serializes. getEmloyeeDatas returns
     * this same instance, so changes made through it are what gets saved.
     */
    private EmloyeeData emloyeeDatas = new EmloyeeData();
    private String userInfoStr;

    public EmloyeeData getEmloyeeDatas() {
        return emloyeeDatas;
    }

    /**
     * Set true when a detail load succeeds, and false on a parse error, a network failure or
     * status 0. Statuses 2 and 40015 leave it unchanged.
     */
    private boolean flag = false;

    /**
     * Builds an alert with a custom title view and the body centred in a padded text view. When
     * the body equals the re-login text exactly, it offers a password-change screen or a full
     * logout through backSApp(null). Any other text gets a single button that only closes the
     * dialog.
     */
    public void ShowMsg(String body) {
        AlertDialog m_Dialog = null;
        if (m_Dialog == null) {
            synchronized (AlertDialog.class) {
                if (m_Dialog == null) {
                    View view = LayoutInflater.from(this).inflate(R.layout.title_dialog,
                            null);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    title.setText("提示");
                    LinearLayout ll = new LinearLayout(this);
                    TextView textView = new TextView(this);
                    textView.setText(body);
                    textView.setPadding(5, 5, 5, 0);
                    ll.addView(textView, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    ll.setGravity(Gravity.CENTER);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCustomTitle(view);
                    builder.setView(ll);
                    // Because the dialog is not cancelable, the back key cannot dismiss it, and
                    // the user must choose a button.
                    builder.setCancelable(false);
                    String norer = "您的帐号在别的设备上登录，或者账户密码过期。请重新登录!";
                    if (norer.equals(body)) {
                        builder.setNegativeButton("修改密码",
                                (new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(AddEmployeeActivity.this, MdyPwdActivity.class);
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                }));
                        builder.setPositiveButton("重新登录",
                                (new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        backSApp(null);
                                    }
                                }));
                    } else {
                        builder.setPositiveButton("确定",
                                (new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }));

                    }
                    builder.show();
                }
            }
        }
    }

    /**
     * 退出应用
     */
    public void backSApp(String str) {
        // Empties one cache entry, then overwrites both tokens with "default", the same value
        // onCreate reads when a key is absent.
        CacheUtils.setCache("https://mobile.shop.example/admin/zookou/ws/index/indexmenuList_v2", "", MyApp.getApp());
        SharedPreferences.Editor editor = MdyContext.getInstance().getSharedPreferences().edit();
        editor.putString("DEMO_TOKEN", "default");
        editor.putString("SYSTOKEN", "default");
        editor.apply();
        //重启界面:
        Intent intent = new Intent(this, LoginActivity.class);
        AddEmployeeActivity.this.startActivity(intent);
        // LoginActivity is started first. After a 500 ms wait, analytics is told the process is
        // ending and the process is killed; if the sleep is interrupted, neither of those last two
        // steps runs.
        try {
            Thread.sleep(500);
            MobclickAgent.onKillProcess(MyApp.getApp());
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // back finishes the screen without saving. tv_save asks for confirmation, and saveDate
        // runs only on the positive button.
        switch (v.getId()) {
            case R.id.back:
                AddEmployeeActivity.this.finish();
                break;
            case R.id.tv_save://保存
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("确定保存该职员信息？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        saveDate();
                        dialog.dismiss();
                    }

                });
                // A null listener means cancel just closes the dialog and saves nothing.
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
            default:
                break;
        }
    }

    /**
     * ViewPager分页适配器
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Each page fragment is remembered here so saveDate can call its setValue. getItem sets
         * these when a page is first built, and instantiateItem rebinds them.
         */
        EmployeeBaseSettingFragment employeeBaseSettingFragment;
        EmployeeSalaryCompensationFragment employeeSalaryCompensationFragment;
        EmployeeDimissionSettingFragment employeeDimissionSettingFragment;

        /**
         * The title array sets both the page count and the tab labels, so a new page needs an
         * entry here and a case in both switch statements.
         */
        String[] title = new String[]{"基础信息设置", "薪水补贴设置", "离职设置"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets mTag in its arguments under "tag". A position outside 0 to 2 would
            // return null.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    employeeBaseSettingFragment = new EmployeeBaseSettingFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", mTag);
                    employeeBaseSettingFragment.setArguments(bundle);
                    fragment = employeeBaseSettingFragment;
                    break;
                case 1:
                    employeeSalaryCompensationFragment = new EmployeeSalaryCompensationFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("tag", mTag);
                    employeeSalaryCompensationFragment.setArguments(bundle1);
                    fragment = employeeSalaryCompensationFragment;
                    break;
                case 2:
                    employeeDimissionSettingFragment = new EmployeeDimissionSettingFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("tag", mTag);
                    employeeDimissionSettingFragment.setArguments(bundle2);
                    fragment = employeeDimissionSettingFragment;
                    break;

            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When the FragmentManager already holds a fragment for a position, for example after
            // the activity is recreated, the base class returns it without calling getItem. The
            // fields are reassigned here so they point at the fragment actually shown.
            Object obj = super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    employeeBaseSettingFragment = (EmployeeBaseSettingFragment) obj;
                    break;
                case 1:
                    employeeSalaryCompensationFragment = (EmployeeSalaryCompensationFragment) obj;
                    break;
                case 2:
                    employeeDimissionSettingFragment = (EmployeeDimissionSettingFragment) obj;
                    break;
            }
            return obj;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume to report this screen's visible time to the analytics agent.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides a loading dialog that is still showing when the screen stops; a request callback
        // arriving later only dismisses it again.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
