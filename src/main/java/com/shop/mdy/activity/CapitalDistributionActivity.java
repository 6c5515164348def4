/*
 * Shows fund amounts grouped by store and payment type, loaded from one POST endpoint and filtered
 * by store and date range. onCreate reads the session tokens from shared preferences and the
 * filters from the launching intent. It decides from the tag whether store and dates can be
 * changed, starts the first query and wires up the list adapter. Both query methods post a
 * typeclass-keyed request, and a successful reply goes through getBankrollItemGroupData into the
 * one list shared with the adapter. Choosing a store or a date range opens a picker for a result,
 * and onActivityResult stores the new filter and queries again. A row action either opens
 * ImeiListActivity with the row's store, payment mode and dates, or, for a company, queries again
 * by payment mode in place.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cs.framework.core.AppManager;
import com.cs.framework.utils.DateUtil;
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
import com.shop.mdy.adapter.PaymentOfficeItemAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.PaymentOfficeItem;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the back header, the store row and the date text.
 */
public class CapitalDistributionActivity extends BaseActionBarActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_handler_title)
    TextView mTvHandlerTitle;
    @InjectView(R.id.tv_handler)
    TextView mTvHandler;
    @InjectView(R.id.iv_handler)
    ImageView mIvHandler;
    @InjectView(R.id.ll_handler)
    LinearLayout mLlHandler;
    @InjectView(R.id.confirmDate_title)
    TextView mConfirmDateTitle;
    @InjectView(R.id.choose_confirmDate)
    TextView mChooseConfirmDate;
    @InjectView(R.id.ll_date)
    LinearLayout mLlDate;
    @InjectView(R.id.listView)
    ListView mListView;

    private LayoutInflater inflater;
    /**
     * Page index holder, set back to 1 whenever a filter changes.
     */
    private DataPage dataPage = new DataPage();

    private PaymentOfficeItemAdapter mPaymentOfficeItemAdapter;
    /**
     * A single list instance shared with the adapter; it is refilled in place rather than
     * replaced, so the adapter always sees the current rows.
     */
    private List<PaymentOfficeItem> mPaymentOfficeItems = new ArrayList<PaymentOfficeItem>();

    private LoadingDialog mDialog;
    /**
     * Selected store id, taken from the intent or from the store chooser result.
     */
    private String officeId;
    private String officeName;
    private String createDate1;// 开始日期
    private String createDate2;// 结束日期

    private String token;
    private String userId;
    private String sysToken;

    /**
     * Launch tag compared with TAG1 and TAG2; it decides whether the filters are editable and
     * which tag the flow record screen receives.
     */
    private String mTag;
    private final String TAG1 = "资金分布";// 从资金分布跳转到流水记录界面
    private final String TAG2 = "查看资金分布";// 从其他地方跳转过来
    private String isCapital;// 是否是从资金分布跳转过来
    /**
     * Passed on to the flow record screen when non-empty; this screen does not use it otherwise.
     */
    private String notDate;
    private String isCompany;// 是否为公司
    /**
     * Replaces the header text when non-empty, and is passed on to the flow record screen.
     */
    private String titleName;

    /**
     * Last toggle state of a row's hidden section, set by the item click handler.
     */
    private boolean isShow = true;

    /**
     * Replaces the shared list's contents with the reply rows. A null reply list leaves the shared
     * list empty and skips the adapter refresh. The adapter check covers a reply that arrives
     * before the adapter is built.
     */
    private void getBankrollItemGroupData(List<PaymentOfficeItem> paymentOfficeItems) {
        mPaymentOfficeItems.clear();
        if (paymentOfficeItems != null) {
            mPaymentOfficeItems.addAll(paymentOfficeItems);
            if (mPaymentOfficeItemAdapter != null) {
                mPaymentOfficeItemAdapter.refreshData(mPaymentOfficeItems);
            }
        }
    }

    /**
     * 资金分布查询（v2）
     */
    private void queryBankrollItemGroup() {
        // Shows the loading dialog only when it is not already up and the activity is not closing,
        // because showing a window for a finishing activity can fail.
        if (mDialog != null && !mDialog.isShowing() && !this.isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        if ("isCapital".equals(isCapital)) { // 若为资金分布，走此接口
            params.addBodyParameter("typeclass", "queryBankrollItemGroupCash_v2");
        } else {
            params.addBodyParameter("typeclass", "queryBankrollItemGroup_v2");
        }
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // An empty id means the officeId parameter is not sent at all.
        if (!"".equals(officeId)) {
            params.addBodyParameter("officeId", officeId);
        }
        // After onCreate both dates are non-null. In capital mode createDate1 is the empty string,
        // so it is still sent, with an empty value.
        if (createDate1 != null) {
            params.addBodyParameter("createDate1", createDate1);
        }
        if (createDate2 != null) {
            params.addBodyParameter("createDate2", createDate2);
        }
        http.send(
                HttpRequest.HttpMethod.POST,
                "https://mobile.example/admin/shop/ws/index/index",
                params,
                new RequestCallBack<String>() {

                    // Transport failure: close the dialog and show a generic failure toast; the
                    // list keeps its previous rows.
                    @Override
                    public void onFailure(HttpException e, String msg) {
                        e.printStackTrace();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast("服务请求失败");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList<DatamodelListBeans<PaymentOfficeItem>> retMessageList = null;
                        // A parse error leaves retMessageList null, so after the toast none of the
                        // status branches below run.
                        try {
                            retMessageList = gson
                                    .fromJson(
                                            result,
                                            new TypeToken<RetMessageList<DatamodelListBeans<PaymentOfficeItem>>>() {
                                            }.getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                            ToastUtil.showToast("数据解析失败");
                        }
                        if (null != retMessageList) {
                            // Status 0 shows the server's info text, status 2 shows the re-login
                            // message, and any other status counts as success and loads the rows.
                            // Each branch closes the dialog first.
                            if (retMessageList.getStatus() == 0) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ToastUtil.showToast(retMessageList.getInfo());
                            } else if (retMessageList.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                DatamodelListBeans<PaymentOfficeItem> goodsInfoModel = retMessageList.getMessage();
                                List<PaymentOfficeItem> list = goodsInfoModel.getData();
                                // The rows go through getBankrollItemGroupData, which refills the
                                // shared list and refreshes the adapter.
                                getBankrollItemGroupData(list);
                            }
                        }
                    }
                });
    }

    /**
     * 根据paymentMode查询资金分布
     */
    private void queryBankrollItemPayMentMode(String paymentMode) {
        // Same flow as queryBankrollItemGroup, but with a fixed typeclass, the chosen paymentMode
        // added, and no date range.
        if (mDialog != null && !mDialog.isShowing() && !this.isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryBankrollItemPayMentMode_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("paymentMode", paymentMode);
        if (!"".equals(officeId)) {
            params.addBodyParameter("officeId", officeId);
        }
        http.send(
                HttpRequest.HttpMethod.POST,
                "https://mobile.example/admin/shop/ws/index/index",
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        e.printStackTrace();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast("服务请求失败");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList<DatamodelListBeans<PaymentOfficeItem>> retMessageList = null;
                        try {
                            retMessageList = gson
                                    .fromJson(
                                            result,
                                            new TypeToken<RetMessageList<DatamodelListBeans<PaymentOfficeItem>>>() {
                                            }.getType());
                        } catch (Exception e) {
                            // Unlike the group query, a parse failure here shows no toast; the
                            // null result simply skips the branches.
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        if (null != retMessageList) {
                            if (retMessageList.getStatus() == 0) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ToastUtil.showToast(retMessageList.getInfo());
                            } else if (retMessageList.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (retMessageList.getStatus() == 40015) {
                                // Status 40015 passes the server's info text to backSApp from the
                                // base class.
                                backSApp(retMessageList.getInfo());
                            } else {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                DatamodelListBeans<PaymentOfficeItem> goodsInfoModel = retMessageList.getMessage();
                                List<PaymentOfficeItem> list = goodsInfoModel.getData();
                                getBankrollItemGroupData(list);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks the fields up in it; the
        // default header and store texts follow.
        setContentView(R.layout.capital_distribution);

        ButterKnife.inject(this);
        mBack.setText("资金分布");
        mTvHandlerTitle.setText("门店");
        mTvHandler.setHint("请选择门店");
        mTvHandler.setText("");
        // Session values fall back to "default" when absent, and every request sends them.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        mTag = getIntent().getStringExtra("tag");
        officeId = getIntent().getStringExtra("officeId");
        officeName = getIntent().getStringExtra("officeName");
        // Dates arrive as strings; missing or empty ones are set to today below.
        createDate1 = getIntent().getStringExtra("createDate1");
        createDate2 = getIntent().getStringExtra("createDate2");
        isCapital = getIntent().getStringExtra("isCapital");
        notDate = getIntent().getStringExtra("notDate");
        isCompany = getIntent().getStringExtra("isCompany");
        titleName = getIntent().getStringExtra("titleName");
        inflater = LayoutInflater.from(this);
        mDialog = new LoadingDialog(this);

        mBack.setOnClickListener(this);
        if (!TextUtils.isEmpty(titleName)) {
            mBack.setText(titleName);
        }
        if (officeName != null) {
            mTvHandler.setText(officeName);
        }
        //初始化查询日期
        if (TextUtils.isEmpty(createDate1)) {
            // For example, a launch with no dates shows "today 至 today" and queries that single
            // day.
            createDate1 = DateUtil.getDateStr("yyyy-MM-dd");
        }
        if (TextUtils.isEmpty(createDate2)) {
            createDate2 = DateUtil.getDateStr("yyyy-MM-dd");
        }
        mChooseConfirmDate.setText(createDate1 + " 至 " + createDate2);
        // TAG1 enables store and date selection. Any other tag disables them and hides the store
        // arrow.
        if (TAG1.equals(mTag)) {
            setCanEdit(true);
            mLlHandler.setOnClickListener(this);
            mChooseConfirmDate.setOnClickListener(this);
            if ("isCapital".equals(isCapital)) {// 资金分布时隐藏门店和日期
                // Cleared after the date label is drawn, so the label still shows today while the
                // request sends an empty start date.
                createDate1 = "";// 清空开始日期
                mLlHandler.setVisibility(View.GONE);// 门店不显示
                mLlDate.setVisibility(View.GONE);// 日期不显示
            }
        } else {
            setCanEdit(false);
            mIvHandler.setVisibility(View.GONE);
        }
        // The first query starts before the adapter exists. The refreshData call after the adapter
        // is built covers the case where the reply has not refreshed it.
        queryBankrollItemGroup();

        // The adapter's two hooks decide where a row action leads, based on the launch tag and
        // flags.
        mPaymentOfficeItemAdapter = new PaymentOfficeItemAdapter(CapitalDistributionActivity.this) {
            @Override
            protected void getCapitalStream(PaymentOfficeItem paymentItem) {// 查看资金的流水明细
                Intent intent = new Intent(CapitalDistributionActivity.this, ImeiListActivity.class);
                // In the TAG1 case this hook always sends the literal isCapital flag, while the
                // other hook forwards the field's value. Tags other than TAG1 and TAG2 send no tag
                // at all.
                if (TAG1.equals(mTag)) {
                    intent.putExtra("tag", "资金类型流水记录");
                    intent.putExtra("isCapital", "isCapital");// 从资金分布跳转过来
                } else if (TAG2.equals(mTag)) {
                    intent.putExtra("tag", "查看资金类型流水记录");
                }
                if (!TextUtils.isEmpty(titleName)) {
                    intent.putExtra("titleName", titleName);
                }
                if (!TextUtils.isEmpty(notDate)) {
                    intent.putExtra("notDate", notDate);
                }
                // Store, payment mode and the current date range select the records to list; in
                // capital mode createDate1 is empty here.
                intent.putExtra("officeId", paymentItem.getOfficeId());
                intent.putExtra("officeName", paymentItem.getOfficeName());
                intent.putExtra("paymentMode", paymentItem.getPaymentMode());
                intent.putExtra("createDate1", createDate1);
                intent.putExtra("createDate2", createDate2);
                startActivity(intent);
            }

            @Override
            protected void getItemBankrollItemFlow(PaymentOfficeItem paymentItem) {
                if ("isCompany".equals(isCompany)) {// 若为公司，再调用一次接口，查询
                    // For a company the screen drills down in place: the list reloads by payment
                    // mode, and the header names the store and payment mode in a smaller text
                    // size.
                    queryBankrollItemPayMentMode(paymentItem.getPaymentMode());
                    mBack.setText(paymentItem.getOfficeName() + "的 " + paymentItem.getPaymentModeName() + " 分布");
                    mBack.setTextSize(15);
                } else {
                    Intent intent = new Intent(CapitalDistributionActivity.this, ImeiListActivity.class);
                    if (TAG1.equals(mTag)) {
                        intent.putExtra("tag", "资金类型流水记录");
                        intent.putExtra("isCapital", isCapital);// 是否从资金分布跳转过来
                    } else if (TAG2.equals(mTag)) {
                        intent.putExtra("tag", "查看资金类型流水记录");
                    }
                    if (!TextUtils.isEmpty(notDate)) {
                        intent.putExtra("notDate", notDate);
                    }
                    if (!TextUtils.isEmpty(titleName)) {
                        intent.putExtra("titleName", titleName);
                    }
                    intent.putExtra("officeId", paymentItem.getOfficeId());
                    intent.putExtra("officeName", paymentItem.getOfficeName());
                    intent.putExtra("paymentMode", paymentItem.getPaymentMode());
                    intent.putExtra("createDate1", createDate1);
                    intent.putExtra("createDate2", createDate2);
                    startActivity(intent);
                }
            }
        };

        // Hands the shared list to the adapter before the adapter is attached to the list.
        mPaymentOfficeItemAdapter.refreshData(mPaymentOfficeItems);
        mListView.setAdapter(mPaymentOfficeItemAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row's expandable section is found by a view tag equal to its position, so
                // the adapter must set that tag. A tap toggles the section and records the new
                // state in isShow.
                LinearLayout ll_hide = (LinearLayout) view.findViewWithTag(position);
                if (ll_hide.getVisibility() == View.VISIBLE) {
                    ll_hide.setVisibility(View.GONE);
                    isShow = false;
                } else {
                    ll_hide.setVisibility(View.VISIBLE);
                    isShow = true;
                }
                mPaymentOfficeItemAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置门店和日期是否可编辑
     */
    private void setCanEdit(boolean canEdit) {
        // Enabling does not restore the text colors; only disabling turns both texts grey.
        mLlHandler.setEnabled(canEdit);
        mTvHandler.setEnabled(canEdit);
        mChooseConfirmDate.setEnabled(canEdit);
        if (!canEdit) {
            mTvHandler.setTextColor(Color.parseColor("#888888"));
            mChooseConfirmDate.setTextColor(Color.parseColor("#888888"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The header text also serves as the back button.
            case R.id.back:
                finish();
                break;
            case R.id.choose_confirmDate: // 选择确认时间
                // Opens the range picker with the current range and "range" set to "year". Request
                // code 8 matches the date branch in onActivityResult.
                Intent intent1 = new Intent(this, SelectDoubleDateActivity.class);
                intent1.putExtra("mStartTime", createDate1);
                intent1.putExtra("mEndTime", createDate2);
                intent1.putExtra("range", "year");
                startActivityForResult(intent1, 8);
                break;
            case R.id.ll_handler: // 选择门店
                // Store chooser with the current officeId preselected. Request code 1 matches the
                // store branch.
                Intent officeIntent = new Intent(this, ChooserStoreActivity.class);
                officeIntent.putExtra("tag", "多选权限门店");
                officeIntent.putExtra("actionType", "onlineMall");
                officeIntent.putExtra("chooseIds", officeId);
                startActivityForResult(officeIntent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null name keeps the old label, but officeId is overwritten with whatever the result
        // carries.
        if (1 == requestCode && resultCode == RESULT_OK) {
            String name = data.getStringExtra("officeName");
            if (name != null) {
                mTvHandler.setText(name);
            }
            // 选择门店后的门店Id
            officeId = data.getStringExtra("officeId");
            // The page index goes back to 1 before the reload with the new store.
            dataPage.setPageIndex(1);
            // 初始化加载数据
            queryBankrollItemGroup();
        } else if (requestCode == 8 && resultCode == RESULT_OK) {
            // A null result leaves the range and the list unchanged.
            if (data != null) {
                createDate1 = data.getStringExtra("createDate1");
                createDate2 = data.getStringExtra("createDate2");
                mChooseConfirmDate.setText(createDate1 + " 至 " + createDate2);
                dataPage.setPageIndex(1);
                queryBankrollItemGroup();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the loading dialog when the activity stops, so it is not left showing while the
        // screen is hidden.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
