/*
 * Shows one trading unit's bill list for the chosen stores and date range, loaded page by page
 * from a backend. init reads the login values and intent extras, sets a default date range and
 * wires the pull-to-refresh list, its footer, scroll loading and item clicks, then sends the first
 * request. queryReceivPayAccount_v2 posts the filters with the page cursor in dataPage, and its
 * callback hands rows to getSuccessOk, which replaces or appends mOrderListDatas and decides
 * whether more pages may load. Changing the stores or dates resets the cursor to page 1 and
 * queries again, while isLoading stops scroll and pull-up from overlapping requests.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.cs.framework.core.AppManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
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
import com.shop.mdy.adapter.UnitsBillAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

// 单位账单
public class UnitsBillActivity extends BaseActionBarActivity implements DatePickerDialog.OnDateSetListener{

    /**
     * These annotated fields are filled by ButterKnife.inject in onCreate and stay null until that
     * call.
     */
    @InjectView(R.id.pullToRefreshListView)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.tv_store_name)
    TextView mTvStoreName;
    @InjectView(R.id.tv_choose_date)
    TextView mTvChooseDate;
    @InjectView(R.id.ll_choose_store)
    LinearLayout mLlChooseStore;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    /**
     * Rebuilt on every date-field click; the activity itself receives the chosen range through
     * onDateSet.
     */
    private DatePickerDialog mDatePickerDialog;

    private UnitsBillAdapter mUnitsBillAdapter;
    private LoadingDialog mDialog;
    private String token;
    private String sysToken;
    private String userId;
    private View mFootViewLayout;
    /**
     * True only after a page of 15 or more rows arrives; it gates loading from the idle-scroll
     * listener but not from pull-up.
     */
    private boolean isCanLoader;             //是否可以加载更多
    /**
     * Raised when a request starts and cleared in every callback path, so scroll and pull-up don't
     * start a second request meanwhile.
     */
    private boolean isLoading;               //是否正在请求数据
    /**
     * Page cursor shared by the request, the scroll and pull-up handlers, the filter resets and
     * the failure path that steps it back.
     */
    private DataPage dataPage = new DataPage();
    /**
     * Rows accumulated across pages; cleared when page 1 is loaded again and handed whole to the
     * adapter after each load.
     */
    private List<OrderListData> mOrderListDatas = new ArrayList<OrderListData>();
    /**
     * Filters taken from the intent extras and sent with each request; officeIds and officeNames
     * are later replaced by the store picker's result.
     */
    private String unitsId;
    private String unitsName;
    private String officeNames;
    private String officeIds;
    /**
     * Range bounds as yyyy-MM-dd strings, set by init and onDateSet; onViewClicked splits them on
     * '-' to seed the picker.
     */
    private String createDate1;
    private String createDate2;
    private String actionType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.units_bill);
        // Must run right after setContentView so the annotated views exist before init touches
        // them.
        ButterKnife.inject(this);

        init();
    }

    /**
     * The inner ListView of the pull-to-refresh widget; the footer, divider, scroll and item
     * listeners are attached to it directly.
     */
    private ListView mListSearch;

    private void init() {
        mDialog = new LoadingDialog(this);

        // Session values come from shared preferences, with the string default when a key is
        // missing, and are sent with every request.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");

        mTvChooseDate.setText(createDate1+" 至 "+createDate2);
        //默认查询最近三个月
        Date currentDate = new Date();
        Date betweenDate = new Date();
        // Steps the calendar back three whole months from now to get the default start of the
        // range.
        Calendar betweenCalendar = Calendar.getInstance();
        betweenCalendar.setTime(currentDate);
        betweenCalendar.add(Calendar.MONTH, -3);
        betweenDate = betweenCalendar.getTime();
        // Both bounds use the same pattern, so the year can be read below as the first '-' part of
        // each string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        createDate1 = sdf.format(betweenDate);
        createDate2 = sdf.format(currentDate);

        //如果开始日期跨到去年，则从今年年初开始
        int years = Integer.parseInt(createDate2.split("-")[0]);
        int date1Years = Integer.parseInt(createDate1.split("-")[0]);
        if (date1Years < years){
            createDate1 = createDate2.split("-")[0]+"-01-01";
        }
        mTvChooseDate.setText(createDate1+" 至 "+createDate2);

        // Extras may be absent, which leaves the unit, store, office and actionType filters unset.
        Bundle bundle1=getIntent().getExtras();

        if (bundle1 != null) {
            unitsId = bundle1.getString("id");
            unitsName = bundle1.getString("name");
            officeNames = bundle1.getString("officeNames");
            officeIds = bundle1.getString("officeIds");
            actionType = bundle1.getString("actionType");
        }
        mBack.setText(unitsName+"账单");
        mTvSave.setText("查看未付清的进货单");
        mTvStoreName.setText(officeNames);

        mListSearch = mPullToRefreshListView.getRefreshableView();

        //加载页脚
        mFootViewLayout = LayoutInflater.from(this).inflate(R.layout.foot_view_layout,null);
        // The footer is wrapped in a centering LinearLayout and added as a non-selectable footer;
        // later code only toggles the inner view's visibility.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.addView(mFootViewLayout);
        linearLayout.setGravity(Gravity.CENTER);
        mListSearch.addFooterView(linearLayout,null,false);
        mListSearch.setDivider(new ColorDrawable(Color.parseColor("#eaeaea")));
        mListSearch.setDividerHeight(1);
        mFootViewLayout.setVisibility(View.GONE);
        //设置监听
        mListSearch.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 滚动到底部的时候
                if (scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
                    if (isCanLoader && !isLoading) {
                        int lastViewPosition = view.getLastVisiblePosition();
                        int count = view.getCount();
                        if (lastViewPosition == (count - 1)) {
                            //后台刷新数据
                            if (dataPage.addOnePageIndex()){
                                queryReceivPayAccount_v2();
                            }
                        }
                    }
                }
            }
            @Override
            public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {
            }
        });
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉加载
                if (isLoading){
                    return;
                }
                if (dataPage.addOnePageIndex()){
                    queryReceivPayAccount_v2();
                }else{
                    // With no further page, the refresh indicator is closed and the footer shown
                    // after a 500 ms delay rather than at once.
                    mPullToRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullToRefreshListView.onRefreshComplete();
                            mFootViewLayout.setVisibility(View.VISIBLE);
                        }
                    }, 500);

                }
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> arg0) {
                //下拉刷新
            }

        });
        mUnitsBillAdapter = new UnitsBillAdapter(this);
        mListSearch.setAdapter(mUnitsBillAdapter);

        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position is shifted down by one before asking the adapter, so list
                // position 1 maps to the adapter's first row.
                OrderListData orderListEntity = mUnitsBillAdapter.getItem(position-1);

                String receiptType = orderListEntity.getBillType();
                // The row itself gets billId copied into id and billType into receiptType, so the
                // detail screen that receives it as orderListData sees those fields filled.
                orderListEntity.setId(orderListEntity.getBillId());
                orderListEntity.setReceiptType(orderListEntity.getBillType());
                Intent intent = null;
                Bundle bundle = new Bundle();
                // Chooses the detail screen and its tag text by bill type. Several types share one
                // screen and differ only by tag, and the redRecoil after-service types reuse the
                // same screens as the plain ones.
                if ("PurchaseIn".equals(receiptType)) {// 进货单
                    intent = new Intent(UnitsBillActivity.this, PurchaseOrderActivity.class);
                    bundle.putString("tag", "查看进货单");
                } else if ("ReturnIn".equals(receiptType)) {// 进货退货
                    intent = new Intent(UnitsBillActivity.this, PurchaseOrderActivity.class);
                    bundle.putString("tag", "查看进货退货单");
                } else if ("LargessIn".equals(receiptType)) {// 获赠
                    intent = new Intent(UnitsBillActivity.this, PurchaseOrderActivity.class);
                    bundle.putString("tag", "查看获赠单");
                } else if ("SalesOut".equals(receiptType)) {// 零售
                    intent = new Intent(UnitsBillActivity.this, RetailBillNewActivity.class);
                    bundle.putString("tag", "查看零售单");
                } else if ("ReturnOut".equals(receiptType)) {// 零售退回
                    intent = new Intent(UnitsBillActivity.this, RetailOrderActivity.class);
                    bundle.putString("tag", "查看零售退回");
                } else if ("ReplaceOut".equals(receiptType)) {// 零售换货
                    intent = new Intent(UnitsBillActivity.this, RetailOrderActivity.class);
                    bundle.putString("tag", "查看零售换货");
                } else if ("BatchSalesOut".equals(receiptType)) {// 批发单
                    intent = new Intent(UnitsBillActivity.this, RetailOrderActivity.class);
                    bundle.putString("tag", "查看批发单");
                } else if ("BatchReturnOut".equals(receiptType)) {// 批发退回
                    intent = new Intent(UnitsBillActivity.this, RetailOrderActivity.class);
                    bundle.putString("tag", "查看批发退回");
                } else if ("LargessOut".equals(receiptType)) {// 赠送
                    intent = new Intent(UnitsBillActivity.this, RetailOrderActivity.class);
                    // For gift-out bills, the extra stock flag is added only when isSalesNotStock
                    // equals stock.
                    if ("stock".equals(orderListEntity.getIsSalesNotStock())) {// 库存不足
                        bundle.putString("stock", "stock");
                    }
                    bundle.putString("tag", "查看赠送单");
                } else if ("InventoryOverage".equals(receiptType)) {// 报溢单
                    intent = new Intent(UnitsBillActivity.this, PurchaseOrderActivity.class);
                    bundle.putString("tag", "查看报溢单");
                } else if ("InventoryShortage".equals(receiptType)) { // 报损单
                    intent = new Intent(UnitsBillActivity.this, RetailOrderActivity.class);
                    bundle.putString("tag", "查看报损单");
                } else if ("CostPriceAdjustmentIn".equals(receiptType)) { // 成本单价
                    intent = new Intent(UnitsBillActivity.this, RetailOrderActivity.class);
                    bundle.putString("tag", "查看成本单价");
                } else if ("Groupsend".equals(receiptType)) { // 短信群发
                    intent = new Intent(UnitsBillActivity.this, SendMessageQFActivity.class);
                    bundle.putString("billId", orderListEntity.getId());
                    bundle.putString("messageCode", receiptType);
                    bundle.putString("tag", "短信群发单");
                } else if ("userAtte".equals(receiptType)) { // 考勤
                    intent = new Intent(UnitsBillActivity.this, ChangeDeviceActivity.class);
                    bundle.putString("billId", orderListEntity.getId());
                    bundle.putString("messageCode", receiptType);
                    bundle.putString("tag", "考勤单");
                } else if ("deviceReplace".equals(receiptType)) { // 设备更换单
                    intent = new Intent(UnitsBillActivity.this, ChangeDeviceActivity.class);
                    bundle.putString("billId", orderListEntity.getId());
                    bundle.putString("messageCode", receiptType);
                    bundle.putString("tag", "设备更换单");
                } else if ("receive".equals(receiptType)) {
                    intent = new Intent(UnitsBillActivity.this, PaymentOrReceiptOrder.class);
                    bundle.putString("tag", "查看收款单");
                } else if ("payment".equals(receiptType)) {
                    intent = new Intent(UnitsBillActivity.this, PaymentOrder.class);
                    bundle.putString("tag", "查看付款单");
                } else if ("bankroll".equals(receiptType)) {
                    intent = new Intent(UnitsBillActivity.this, ReadjustCapitalDistributionOrder.class);
                    bundle.putString("tag", "查看资金分布调整单");
                } else if ("amountpaid".equals(receiptType)) {
                    intent = new Intent(UnitsBillActivity.this, PaymentOrReceiptOrder.class);
                    bundle.putString("tag", "查看上缴单");
                } else if ("punishIncome".equals(receiptType)) {
                    intent = new Intent(UnitsBillActivity.this, EmployeePunishActivity.class);
                    bundle.putString("tag", "查看职员扣款单");
                } else if ("rewardOutlay".equals(receiptType)) {
                    intent = new Intent(UnitsBillActivity.this, EmployeePunishActivity.class);
                    bundle.putString("tag", "查看职员奖励单");
                } else if ("otherIncome".equals(receiptType)) {
                    intent = new Intent(UnitsBillActivity.this, IncomeOrOutLayActivity.class);
                    bundle.putString("tag", "查看其他收入单");
                } else if ("otherOutlay".equals(receiptType)) {
                    intent = new Intent(UnitsBillActivity.this, IncomeOrOutLayActivity.class);
                    bundle.putString("tag", "查看一般费用单");
                } else if ("wagesPay".equals(receiptType)) {
                    intent = new Intent(UnitsBillActivity.this, PayWagesActivity.class);
                    bundle.putString("tag", "查看工资（付款单）");
                } else if ("redRecoil_PurchaseIn".equals(receiptType)) {
                    intent = new Intent(UnitsBillActivity.this, RestorePurchaseOrderActivity.class);
                    bundle.putString("tag", "进货单");
                } else if ("redRecoil_receive".equals(receiptType)) {
                    intent = new Intent(UnitsBillActivity.this, RestorePurchaseOrderActivity.class);
                    bundle.putString("tag", "收款单");
                } else if ("redRecoil_payment".equals(receiptType)) {
                    intent = new Intent(UnitsBillActivity.this, RestorePurchaseOrderActivity.class);
                    bundle.putString("tag", "付款单");
                } else if ("redRecoil_income".equals(receiptType)) {
                    intent = new Intent(UnitsBillActivity.this, RestorePurchaseOrderActivity.class);
                    bundle.putString("tag", "其他收入单");
                } else if ("redRecoil_outlay".equals(receiptType)) {
                    intent = new Intent(UnitsBillActivity.this, RestorePurchaseOrderActivity.class);
                    bundle.putString("tag", "一般费用单");
                } else if ("redRecoil_amountpaid".equals(receiptType)) {
                    intent = new Intent(UnitsBillActivity.this, RestoreBusinessOrderActivity.class);
                    bundle.putString("tag", "营业额上缴单");
                } else if ("customerServiceIn".equals(receiptType)) { // 售后接机
                    intent = new Intent(UnitsBillActivity.this, AfterServiceAddActivity.class);
                    bundle.putString("tag", "查看售后接机");
                    bundle.putString("messageCode", receiptType);
                } else if ("customerServiceReturnfac".equals(receiptType)) { // 售后返厂
                    intent = new Intent(UnitsBillActivity.this, AfterServiceReturnFactoryActivity.class);
                    bundle.putString("tag", "查看售后返厂");
                    bundle.putString("messageCode", receiptType);
                } else if ("customerServiceBack".equals(receiptType)) { // 返厂返回
                    intent = new Intent(UnitsBillActivity.this, AfterServiceBackActivity.class);
                    bundle.putString("tag", "查看返厂返回");
                    bundle.putString("messageCode", receiptType);
                } else if ("customerServiceTake".equals(receiptType)) { // 售后取机
                    intent = new Intent(UnitsBillActivity.this, AfterServiceQujiActivity.class);
                    bundle.putString("tag", "查看取机");
                    bundle.putString("messageCode", receiptType);
                } else if ("redRecoilCSIn".equals(receiptType)) {// 红冲售后接机
                    intent = new Intent(UnitsBillActivity.this, AfterServiceAddActivity.class);
                    bundle.putString("tag", "查看售后接机");
                    bundle.putString("messageCode", receiptType);
                } else if ("redRecoilCSReturnfac".equals(receiptType)) {// 红冲售后返厂
                    intent = new Intent(UnitsBillActivity.this, AfterServiceReturnFactoryActivity.class);
                    bundle.putString("tag", "查看售后返厂");
                    bundle.putString("messageCode", receiptType);
                } else if ("redRecoilCSBack".equals(receiptType)) {// 红冲返厂返回
                    intent = new Intent(UnitsBillActivity.this, AfterServiceBackActivity.class);
                    bundle.putString("tag", "查看返厂返回");
                    bundle.putString("messageCode", receiptType);
                } else if ("redRecoilCSTake".equals(receiptType)) {// 红冲售后取机
                    intent = new Intent(UnitsBillActivity.this, AfterServiceQujiActivity.class);
                    bundle.putString("tag", "查看取机");
                    bundle.putString("messageCode", receiptType);
                } else if("CSInAllot".equals(receiptType) || "CSTakeAllot".equals(receiptType) || "CSBackAllot".equals(receiptType)){
                    //售后调拨
                    intent = new Intent(UnitsBillActivity.this, AfterServiceAllotActivity.class);
                    bundle.putString("tag", "查看售后调拨");
                    // stageStatus is passed only for the three after-service allot types.
                    bundle.putString("stageStatus",orderListEntity.getStageStatus());
                    bundle.putString("billId",orderListEntity.getId());
                } else if ("AllocateOut".equals(receiptType)) { // 调拨出库
                    intent = new Intent(UnitsBillActivity.this, AllotOutActivity.class);
                    bundle.putString("tag", "查看调拨出库");
                } else if ("AllocateIn".equals(receiptType)) { // 接收入库
                    intent = new Intent(UnitsBillActivity.this, AllotOutActivity.class);
                    bundle.putString("tag", "查看接收入库");
                } else {
                    // Unknown bill types show a toast and return before any screen starts, so
                    // intent is never null below.
                    ToastUtil.showToast("暂时无法查看该单据");
                    return;
                }

                // Every screen gets the row plus messageCode (the bill type) and billId; these
                // puts come last, so they override the same keys set in the branches.
                bundle.putSerializable("orderListData",orderListEntity);

                bundle.putString("messageCode", receiptType);
                bundle.putString("billId", orderListEntity.getBillId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // The first load uses the default date range and the page index of a fresh DataPage.
        queryReceivPayAccount_v2();
    }

    private void queryReceivPayAccount_v2() {
        // The flag is raised before the dialog and the request, so repeated scroll events see a
        // request as running.
        isLoading = true;
        // The loading dialog is shown only if it isn't already up and the activity isn't
        // finishing.
        if (mDialog != null && !mDialog.isShowing() && !this.isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // The POST carries typeclass naming the server action, the session values, the unit,
        // actionType, the selected store ids, the date range, and the page number and size from
        // dataPage.
        params.addBodyParameter("typeclass", "queryReceivPayAccountFront_v2");
        params.addBodyParameter("token",token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken",sysToken);
        params.addBodyParameter("userId",userId);
        params.addBodyParameter("id",unitsId);
        params.addBodyParameter("actionType",actionType);
        params.addBodyParameter("officeId",officeIds);
        params.addBodyParameter("createDate1",createDate1);
        params.addBodyParameter("createDate2",createDate2);
        params.addBodyParameter("page",dataPage.getPageIndex()+"");
        params.addBodyParameter("lines",dataPage.getPagesize()+"");
        String url = "https://mobile.backend.example/admin/api/ws/index/index";
        httpUtils.send(HttpRequest.HttpMethod.POST,
                url,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                        isLoading = false;
                    }

                    @Override
                    public void onFailure(HttpException exception, String msg) {
                        // On failure the page index steps back by one, never below 1, so the next
                        // scroll or pull-up asks for the same page again.
                        if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                        exception.printStackTrace();
                        isLoading = false;
                        ToastUtil.showToast("服务请求失败");
                        mPullToRefreshListView.onRefreshComplete();
                        if (mDialog !=null){
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        // isLoading is cleared before parsing, so a parse failure doesn't block
                        // later loads.
                        isLoading = false;
                        RetMessageList mRetMessage = null;
                        Gson gson = new Gson();
                        try {
                            // Parses into a typed wrapper; on a parse error mRetMessage stays null
                            // and all status handling below is skipped.
                            mRetMessage = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<OrderListData>>>() {
                            }.getType());
                        } catch (Exception e) {
                            if (mDialog !=null){
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                            mPullToRefreshListView.onRefreshComplete();
                            ToastUtil.showToast("服务请求失败");
                        }
                        if (mRetMessage != null) {
                            mPullToRefreshListView.onRefreshComplete();
                            // Status 0 shows the server's info text, 2 asks the user to log in
                            // again, and 40015 is handed to backSApp with the info text. Any other
                            // status counts as success, and its message is cast to a page of
                            // OrderListData.
                            if (mRetMessage.getStatus() == 0) {
                                ToastUtil.showToast(mRetMessage.getInfo());
                                if (mDialog !=null){
                                    mDialog.dismiss();
                                }
                            } else if (mRetMessage.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                                return;
                            } else if (mRetMessage.getStatus() == 40015) {
                                backSApp(mRetMessage.getInfo());
                            } else {
                                getSuccessOk((DatamodelListBeans<OrderListData>) mRetMessage.getMessage());
                                if (mDialog !=null){
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }
                }
        );

    }

    private boolean isNotFirst;               //首先不是第一次加载
    /**
     * Merges one page into mOrderListDatas and decides whether more pages may load; page 1
     * replaces the list, while later pages append to it.
     */
    private void getSuccessOk(DatamodelListBeans<OrderListData> entity) {
        if (dataPage.getPageIndex() == 1){
            if (mOrderListDatas.size() > 0){
                mOrderListDatas.clear();
            }
        }
        // A null data list means no rows arrived. The empty notice appears only if nothing is
        // held, and loading stops with the footer shown.
        if (entity.getData() == null) {
            if (mOrderListDatas.size() == 0) {
                mNoKc.setVisibility(View.VISIBLE);
            }
            isCanLoader = false;
            mFootViewLayout.setVisibility(View.VISIBLE);
        } else if (entity.getData() !=null && entity.getData().size() >= 0) {
            List<OrderListData> orderListEntity = entity.getData();
            mOrderListDatas.addAll(orderListEntity);

            // Fewer than 15 rows is taken as the last page. Example: a page of 9 rows after 30
            // held gives 39 rows, so loading stops, the footer shows and the page count is set to
            // 39.
            if (entity.getData().size()<15){
                isCanLoader = false;
                mFootViewLayout.setVisibility(View.VISIBLE);
                dataPage.setPagecount(mOrderListDatas.size());
            }else{
                isCanLoader = true;
                // A full page keeps loading open. The page count becomes the server total when it
                // is positive, otherwise Integer.MAX_VALUE, since no total was given.
                int pageTatol = entity.getTotal();
                if (pageTatol > 0){
                    dataPage.setPagecount(pageTatol);
                }else{
                    dataPage.setPagecount(Integer.MAX_VALUE);
                }
                mFootViewLayout.setVisibility(View.GONE);
            }
            mNoKc.setVisibility(View.GONE);
        }

        if (mUnitsBillAdapter != null) {
            // The adapter always receives the whole accumulated list, not just the new page.
            mUnitsBillAdapter.refreshData(mOrderListDatas);
        }

        // After 150 ms, any load past page 1 nudges the list 70 pixels over 600 ms, skipping the
        // very first load, so newly added rows come into view. isNotFirst records that the first
        // load has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isNotFirst && dataPage.getPageIndex() != 1){
                    mListSearch.smoothScrollBy(70,600);

                }
                isNotFirst = true;
            }
        },150);
    }

    @OnClick({R.id.back, R.id.tv_save, R.id.tv_store_name, R.id.tv_choose_date})
    public void onViewClicked(View view) {
        // Dispatch for the four clickable views wired by the injector.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_save:
                // Opens an order list with the 进货单 tag and the audited status, matching this
                // button's label.
                Intent orderIntent = new Intent(UnitsBillActivity.this, OrderActivity.class);
                Bundle orderBundle = new Bundle();
                orderIntent.putExtra("tag", "进货单");
                orderBundle.putString("status", "audited");
                orderIntent.putExtras(orderBundle);
                startActivity(orderIntent);
                break;
            case R.id.tv_store_name:
                // Opens the store picker with request code 1; its result arrives in
                // onActivityResult.
                Intent intent = new Intent(UnitsBillActivity.this, ChooseSellerActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                bundle.putString("tag", "多选权限门店");
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_choose_date:
                Calendar calendar = Calendar.getInstance();
                // Seeds the picker with the current range. Each bound's year, month and day come
                // from splitting its yyyy-MM-dd string, with one subtracted from the month because
                // the picker takes Calendar's zero-based months. An empty bound falls back to
                // today, or to day 1 for the start.
                mDatePickerDialog = DatePickerDialog.newInstance(UnitsBillActivity.this,
                        UnitsBillActivity.this,
                        TextUtils.isEmpty(createDate1)?  calendar.get(Calendar.YEAR):Integer.parseInt(createDate1.split("-")[0]),
                        TextUtils.isEmpty(createDate1)?  calendar.get(Calendar.MONTH):Integer.parseInt(createDate1.split("-")[1]) - 1,
                        TextUtils.isEmpty(createDate1)?  1:Integer.parseInt(createDate1.split("-")[2]),
                        TextUtils.isEmpty(createDate2)?  calendar.get(Calendar.YEAR):Integer.parseInt(createDate2.split("-")[0]),
                        TextUtils.isEmpty(createDate2)?  calendar.get(Calendar.MONTH):Integer.parseInt(createDate2.split("-")[1]) - 1,
                        TextUtils.isEmpty(createDate2)?  calendar.get(Calendar.DAY_OF_MONTH):Integer.parseInt(createDate2.split("-")[2]));

                mDatePickerDialog.setAutoHighlight(false);
                // Dates after today and years before 2016 can't be picked.
                mDatePickerDialog.setMaxDate(calendar);
                mDatePickerDialog.setYearRange(2016, calendar.get(Calendar.YEAR));
                mDatePickerDialog.setAccentColor(Color.parseColor("#014a97"));
                mDatePickerDialog.show(getFragmentManager(), "Datepickerdialog");
                break;
        }
    }
    //返回店铺Id
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick applies only when it returns data with request code 1 and RESULT_OK. The chosen
        // ids and names then replace the store filter and the list reloads.
        if (data != null && requestCode == 1 && resultCode == RESULT_OK) {
            String sellerId = data.getStringExtra("id");
            officeNames = data.getStringExtra("name");

            mTvStoreName.setText(officeNames);
            officeIds = sellerId;
            // Resetting to page 1 makes getSuccessOk clear the old rows before adding the new
            // ones.
            dataPage.setPageIndex(1);
            queryReceivPayAccount_v2();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes a showing loading dialog when the screen leaves view, so it isn't left up behind
        // another activity.
        if (mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int i, int i1, int i2, int i3, int i4, int i5) {

    }

    @Override
    public void onDateSet(DatePickerDialog view, String createDate1, String createDate2) {
        this.createDate1 = createDate1;
        this.createDate2 = createDate2;
        mTvChooseDate.setText(createDate1+" 至 "+createDate2);
        dataPage.setPageIndex(1);
        queryReceivPayAccount_v2();
    }
}
