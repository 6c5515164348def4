/*
 * Shows one saler's past wages grouped by month for a chosen year. onCreate reads stored
 * credentials and intent extras, sets up the year picker (which may adjust the requested year),
 * binds the list adapter, then posts the wages request. A successful response replaces the backing
 * list, refreshes the adapter and toggles the empty-state view. Picking another year sets year and
 * repeats the same request. Tapping a row opens MdyYgglXqActivity for that saler and month. Every
 * request shows the shared loading dialog first, and the callbacks dismiss it on failure, on
 * status 0 and on data; onStop dismisses it if it is still showing.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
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
import com.shop.mdy.adapter.EmployeeWagesBeforeAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.EmployeeWagesBeforeData;
import com.shop.mdy.model.EmployeeWagesDescData;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RetYgkqData;
import com.shop.mdy.model.RetYgkqList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomDatePicker;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Description:导购员往期工资
 */
public class EmployeeWagesBeforeActivity extends BaseActionBarActivity {

    /**
     * The four view fields are assigned by EmployeeWagesBeforeActivity$$ViewInjector.inject and
     * set back to null by its reset.
     */
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.date_picker)
    TextView mDatePicker;
    @InjectView(R.id.lv_result)
    ListView mLvResult;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    /**
     * Shared by all requests; each request shows it only when it is not already showing and the
     * activity is not finishing, so overlapping requests reuse one dialog.
     */
    private LoadingDialog mDialog;
    private String token;//用户标识
    private String userId;//用户userId
    private String sysToken;
    private String mTag;
    private String mOfficeId;
    private CustomDatePicker datePicker;//底部时间选择控件
    /**
     * date is the "yyyy-MM-dd" part of time, which holds the current moment as "yyyy-MM-dd HH:mm";
     * both are set in initPicker.
     */
    private String date;
    /**
     * Sent as the "year" parameter of the wages request and used to open the picker at that year's
     * first day.
     */
    private String year;//当前年
    /**
     * Supplies the page index and page size sent by the attendance statistics request.
     */
    private DataPage dataPage = new DataPage();
    /**
     * Cleared and refilled on each successful wages response, then handed to the adapter's
     * refreshData.
     */
    private List<EmployeeWagesBeforeData> mEmployeeWagesBeforeDatas = new ArrayList<>();
    private EmployeeWagesBeforeAdapter mEmployeeWagesBeforeAdapter;
    private String time;
    private String salerId;//员工id

    /**
     * Order matters: views must be injected before initPicker writes the picker label, the extras
     * must be read before initPicker adjusts year, and the request runs last so its parameters are
     * set. Missing preference entries fall back to "default".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_wages_before_activity);
        ButterKnife.inject(this);
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        mDialog = new LoadingDialog(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTag = bundle.getString("tag");
            salerId = bundle.getString("salerId");
            // saler is kept only to be passed as the "name" extra when a row is opened.
            saler = bundle.getString("saler");
            year = bundle.getString("year");
        }
        initPicker();
        init();
        pastSalerWagesStatisticsNew();
    }

    /**
     * Creates the adapter before the first response can arrive.
     */
    private void init() {
        mEmployeeWagesBeforeAdapter = new EmployeeWagesBeforeAdapter(this);
        mLvResult.setAdapter(mEmployeeWagesBeforeAdapter);
        mLvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item at the tapped position supplies the saler id and statistics month; the
                // name comes from the saler extra of this activity.
                EmployeeWagesBeforeData mEmployeeWagesBeforeData = mEmployeeWagesBeforeAdapter.getItem(position);
                Intent intent = new Intent(EmployeeWagesBeforeActivity.this, MdyYgglXqActivity.class);
                intent.putExtra("saleId", mEmployeeWagesBeforeData.getSalerId());
                intent.putExtra("name", saler);
                intent.putExtra("time", mEmployeeWagesBeforeData.getStatisticsMonth());
                startActivity(intent);
            }
        });
    }

    /**
     * 导购员考勤统计
     */
    private void salerAttendanceStatistics() {
        // Same request pattern as the wages call, but it targets the "mdy" path and sends paging
        // values from dataPage.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        final HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "salerAttendanceStatistics");
        params.addBodyParameter("token", token);                                        //验证标识  身份验证
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        if (!TextUtils.isEmpty(mDatePicker.getText())) ;
        params.addBodyParameter("page", dataPage.getPageIndex() + "");
        params.addBodyParameter("lines", dataPage.getPagesize() + "");

        http.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onCancelled() {
                super.onCancelled();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                error.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                // If parsing throws, the dialog is dismissed and mRetMessage stays null, so none
                // of the status branches below run.
                RetMessageList<DatamodelListBeans<RetYgkqData>> mRetMessage = null;
                try {
                    mRetMessage = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<RetYgkqData>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (mRetMessage != null) {
                    // Status 0 shows the server's info text, status 2 shows the re-login message,
                    // status 40015 passes the info to backSApp, and any other status is treated as
                    // data. The status 2 and 40015 branches leave the dialog to other code or to
                    // onStop.
                    if (mRetMessage.getStatus() == 0) {
                        ToastUtil.showToast(mRetMessage.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (mRetMessage.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (mRetMessage.getStatus() == 40015) {
                        backSApp(mRetMessage.getInfo());
                    } else {
                        DatamodelListBeans<RetYgkqData> retLists = mRetMessage.getMessage();
                        getSuccessOkKq(retLists);
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }

            }
        });
    }

    /**
     * 获取考勤
     *
     * @param retLists
     */
    private void getSuccessOkKq(DatamodelListBeans<RetYgkqData> retLists) {

    }

    /**
     * Loads the wages rows for salerId and year; called once from onCreate and again after each
     * year is picked.
     */
    private void pastSalerWagesStatisticsNew() {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        final HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "pastSalerWagesStatisticsNew_v2");
        params.addBodyParameter("token", token);                                        //验证标识  身份验证
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("salerId", salerId);
        params.addBodyParameter("year", year);
        // This request uses the "zookou" path, unlike the two attendance requests, which use the
        // "mdy" path.
        http.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onCancelled() {
                super.onCancelled();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                error.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<EmployeeWagesBeforeData>> mRetMessage = null;
                try {
                    mRetMessage = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<EmployeeWagesBeforeData>>>() {
                    }.getType());
                } catch (Exception e) {
                    // Unlike the attendance calls, a parse failure here also shows a toast to the
                    // user.
                    ToastUtil.showToast("数据解析异常或网络不稳定");
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                // A null parsed result, whether from a parse error or an empty body, makes no
                // change to the list.
                if (mRetMessage != null) {
                    if (mRetMessage.getStatus() == 0) {
                        ToastUtil.showToast(mRetMessage.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (mRetMessage.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (mRetMessage.getStatus() == 40015) {
                        backSApp(mRetMessage.getInfo());
                    } else {
                        // Any status other than 0, 2 or 40015 counts as success, and its message
                        // payload goes to getSuccessOk.
                        DatamodelListBeans<EmployeeWagesBeforeData> retLists = mRetMessage.getMessage();
                        getSuccessOk(retLists);
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }

            }
        });
    }

    /**
     * 获取导购员数据
     *
     * @param retLists
     */
    private void getSuccessOk(DatamodelListBeans<EmployeeWagesBeforeData> retLists) {
        // A null payload leaves the list and the empty view untouched. Otherwise the list is
        // always cleared, so a response with no rows empties the list and shows mNoKc. For
        // example, three rows fill the list with three items and hide mNoKc.
        if (retLists != null) {
            mEmployeeWagesBeforeDatas.clear();
            DecimalFormat df = new DecimalFormat("#.##");
            if (retLists.getData() != null && retLists.getData().size() > 0) {
                mEmployeeWagesBeforeDatas.addAll(retLists.getData());
                mNoKc.setVisibility(View.GONE);
            } else {
                mNoKc.setVisibility(View.VISIBLE);
            }
            // The adapter receives the activity's own list instance, which is cleared and refilled
            // on the next response.
            if (mEmployeeWagesBeforeAdapter != null) {
                mEmployeeWagesBeforeAdapter.refreshData(mEmployeeWagesBeforeDatas);
            }
        }
    }

    /**
     * 导购人员考勤
     *
     * @param id
     */
    private void userPastAttendanceDetail(String id) {
        // Requests the past attendance detail for the saler whose id is passed in, rather than the
        // salerId field.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        final HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "userPastAttendanceDetail");
        params.addBodyParameter("token", token);                                        //验证标识  身份验证
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("salerId", id);
        http.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                error.printStackTrace();
                // Failures here use WinToast with this activity as context, while the other two
                // requests use ToastUtil.
                WinToast.toast(EmployeeWagesBeforeActivity.this, "服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<RetYgkqList> mRetMessage = null;
                try {
                    mRetMessage = gson.fromJson(result, new TypeToken<RetMessageList<RetYgkqList>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (mRetMessage != null) {
                    if (mRetMessage.getStatus() == 0) {
                        WinToast.toast(EmployeeWagesBeforeActivity.this, mRetMessage.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (mRetMessage.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (mRetMessage.getStatus() == 40015) {
                        backSApp(mRetMessage.getInfo());
                    } else {
                        // The payload is a single RetYgkqList rather than a paged
                        // DatamodelListBeans.
                        RetYgkqList retLists = mRetMessage.getMessage();
                        getSuccessOkKqxq(retLists);
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }

            }
        });
    }

    /**
     * 导购员考勤明细
     *
     * @param retLists
     */
    private void getSuccessOkKqxq(RetYgkqList retLists) {

    }


    /**
     * Must run after the extras are read, because it may rewrite year, and before any request,
     * because it sets the label and picker range.
     */
    private void initPicker() {
        //获取当前的系统时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        time = sdf.format(new Date());
        // Splitting on the space keeps only the "yyyy-MM-dd" part of time.
        date = time.split(" ")[0];
        if (year != null) {
            // When the current month is January, a passed year N becomes N - 1 before anything is
            // shown or sent. parseInt on the trimmed text throws NumberFormatException if the
            // extra is not numeric.
            if ("01".equals(date.split("-")[1])) {
                year = "" + (Integer.parseInt(year.trim()) - 1);
            }
            // Only the text before the first dash is shown, so a passed "yyyy-MM" value displays
            // just its year, but the full string is still sent as year.
            mDatePicker.setText(year.split("-")[0] + "年");
        } else {
            // With no year extra, the first four characters of the current date give the current
            // year.
            year = date.substring(0, 4);
            mDatePicker.setText(date.split("-")[0] + "年");
        }
        //初始化时间选择器
        datePicker = new CustomDatePicker(this, "请选择月份", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                year = time.substring(0, 4);
                mDatePicker.setText(time.split("-")[0] + "年");
                pastSalerWagesStatisticsNew();
            }
        }, "2016-01-01 00:00", time);
        // Shows only the year column and turns off wrap-around scrolling, so the user scrolls
        // within the fixed range.
        datePicker.onlyShowYear(true);
        datePicker.setIsLoop(false);//不允许循环滚动
    }

    private String saler;//导购员名

    private void getXsLay() {

    }

    /**
     * 查看提成明细
     */
    private void gotoSeeCommissionDesc(EmployeeWagesDescData.LstRewardSalaryBean bean) {
        Intent intent = new Intent(EmployeeWagesBeforeActivity.this, EmployeeWagesCommissionDescActivity.class);
        intent.putExtra("salerId", salerId);
        intent.putExtra("actionType", bean.getSalerId());
        intent.putExtra("typeName", bean.getSaler());//导购员名
        startActivity(intent);
    }

    /**
     * 返回键处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                break;
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @OnClick({R.id.back, R.id.date_picker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.date_picker:
                datePicker.show(year + "-01-01");
                break;
        }
    }
}
