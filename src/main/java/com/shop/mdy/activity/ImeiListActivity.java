/*
 * Shows one of eight detail lists chosen by the "tag" extra: serial codes of a goods item, stock
 * in/out details, stocktake matching details, daily business report details, capital-type flow
 * records and sales ranking details, some with a read-only "view" variant. onCreate reads the
 * extras, shapes the header row (date range, store picker, income amount) for the mode, calls
 * initData to wire both lists, then fires the mode's first query. The queries post form parameters
 * to one endpoint, most of them with the shared page index, parse a RetMessageList with Gson and
 * hand the page to getSuccessOk (serial-code rows in mDeSearchList) or getFollowingSuccessOk (bill
 * rows in mCodeList). Paging state lives in dataPage, isCanLoader and the two row lists, and a new
 * date range or store resets the page index to 1 so the next result replaces the rows. Tapping a
 * bill row opens the matching bill screen, and in stocktake matching a row can post a counted
 * quantity.
 */
package com.shop.mdy.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.cs.framework.core.AppManager;
import com.cs.framework.utils.DateUtil;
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
import com.shop.mdy.adapter.BarCodeOrderListAdapter;
import com.shop.mdy.adapter.ImeiListAdapter;
import com.shop.mdy.model.BarCodeResultListData;
import com.shop.mdy.model.BusinessVoluemItem;
import com.shop.mdy.model.CodeListData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.SalesVolumeData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Also receives the picked date range as a DatePickerDialog.OnDateSetListener; only the two-string
 * onDateSet overload acts on it, reloading the current mode from page 1.
 */
public class ImeiListActivity extends BaseActionBarActivity implements
        DatePickerDialog.OnDateSetListener {
    /**
     * Mode key copied from the "tag" extra and compared against the MG constants throughout: it
     * picks the header layout in onCreate, the first query, which query a scroll or pull-up
     * repeats, and how a tapped row maps to a bill. A null or unknown tag matches no branch in
     * onCreate, so no first query is sent.
     */
    private String mTag;
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.code_list)
    PullToRefreshListView mCodeList;
    @InjectView(R.id.de_search_list)
    PullToRefreshListView mDeSearchList;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.confirmDate_title)
    TextView mConfirmDateTitle;
    private String goodsId; // 商品ID
    private String goodsName; //商品名称
    private String officeId; // 门店
    private String token;
    private String sysToken;
    private String userId;
    private String color;//颜色
    private String billId; // 单据ID
    private String isStatus; //单据状态
    /**
     * Inner ListView of mCodeList, which holds the bill-style rows bound to adapter.
     */
    private ListView mResultListView;
    /**
     * Serial-code rows shown in mDeSearchList through myAdapter; a page-1 result replaces its
     * contents and later pages append to it.
     */
    private List<CodeListData> mResultList;
    private ListView mListSearch;

    /**
     * Adapter for the serial-code list used by the serial-code and stocktake matching modes; its
     * edit hook opens the quantity dialog only when counting is allowed.
     */
    private ImeiListAdapter myAdapter;
    /**
     * Adapter for bill-style rows in mCodeList, used by the stock, daily report, capital flow and
     * sales modes; flags set in initData change how it renders capital or sales rows.
     */
    private BarCodeOrderListAdapter adapter;
    private String type;//单据类型

    /**
     * End-of-list marker shared by both lists; getFollowingSuccessOk shows it once a short or
     * empty page signals there is nothing more to load.
     */
    private View mFootViewLayout;
    /**
     * Gate for the idle-at-bottom scroll loaders. It is set true only when a bill page came back
     * with 15 or more rows and false on a short or empty page. getSuccessOk never changes it, so
     * for serial-code lists the scroll loader stays off and paging relies on pull-up.
     */
    private boolean isCanLoader;
    private LoadingDialog mDialog;
    /**
     * False until the first post-load scroll task has run, so the initial load never triggers the
     * small auto-scroll.
     */
    private boolean isNotFirst;

    @InjectView(R.id.ll_date)
    LinearLayout mLlDate;
    @InjectView(R.id.tv_choose_date)
    TextView mTvChooseDate;
    @InjectView(R.id.ll_incomePrice)
    LinearLayout mLlIncomePrice;
    @InjectView(R.id.tv_incomePrice)
    TextView mTvIncomePrice;
    @InjectView(R.id.ll_handler)
    LinearLayout mLlHandler;
    @InjectView(R.id.tv_handler)
    TextView mTvHandler;
    @InjectView(R.id.iv_handler)
    ImageView mIvHandler;
    @InjectView(R.id.tv_handler_title)
    TextView mTvHandlerTitle;

    private LayoutInflater inflater;
    /**
     * Shared paging cursor. Paged requests send its index and size, the pull-up and scroll loaders
     * advance it only when addOnePageIndex returns true, and a new store or date choice sets it
     * back to 1 so the result handlers clear the old rows first.
     */
    private DataPage dataPage = new DataPage(); // 分页
    private String createDate1; // 起始时间
    private String createDate2; // 结束时间
    private String businessPriceDate; // 资金分布日期
    private String officeName; // 门店名称
    private String incomePrice; // 收入分布
    private String notDate; // 标记
    /**
     * Timestamp of the last row of the most recent full bill page; queryBankrollItemFlow sends it
     * when non-empty, next to the page index. Only full pages update it, so after a short page the
     * previous value stays.
     */
    private String timeStamp;//资金类型明细做判断时间点
    private String paymentMode; // 资金明细 做判断

    private DatePickerDialog mDatePickerDialog;

    private BusinessVoluemItem mItem; // 营业日报表选择门店item
    /**
     * Formats amounts with at most two decimals and no trailing zeros, e.g. 12.5 gives "12.5",
     * 3.456 gives "3.46" and 7.0 gives "7".
     */
    private DecimalFormat df;
    private String titleName; // 标题
    private String permissionTag; //权限
    /**
     * Read from the extras only in the two capital flow modes; when it equals "isCapital", bill
     * rows render in capital style and a tapped row passes bill code, bill id, creator and status
     * straight through.
     */
    private String isCapital; //判重用 是否 是资金流水
    private String salesType;
    private String createId;
    private String giveawayFlag;
    private String giveawayItem;
    private SalesVolumeData mSalesVolumeData;
    /**
     * Mode tags matched against mTag; only an exact text match of the "tag" extra selects a mode,
     * so these strings must stay identical to what callers send.
     */
    private final String MG1 = "查看串码";
    private final String MG2 = "库存明细";
    private final String MG3 = "匹配明细";
    private final String MG4 = "营业日报表明细";
    private final String MG6 = "查看营业日报表明细";
    private final String MG5 = "资金类型流水记录";
    private final String MG7 = "查看资金类型流水记录";
    private final String MG8 = "查看销售排行榜明细";


    /**
     * Bill type display names matched against a row's billTypeName when routing a tapped row; in
     * the click handler each is paired with billType and businessType codes that route to the same
     * screen.
     */
    private final String TAG1 = "进货单";
    private final String TAG2 = "进货退货";
    private final String TAG3 = "获赠单";
    private final String TAG4 = "零售单";
    private final String TAG6 = "零售退回";
    private final String TAG7 = "零售换货";
    private final String TAG8 = "批发单";
    private final String TAG9 = "批发退回";
    private final String TAG10 = "赠送单";
    private final String TAG11 = "接收入库";
    private final String TAG12 = "调拨出库";
    private final String TAG13 = "报溢单";
    private final String TAG14 = "报损单";
    private final String TAG15 = "设定成本均价";

    /**
     * Reads login values and extras, configures the header for the mode, wires the lists via
     * initData, then starts the mode's first load. initData must run before any query because the
     * result handlers write into mBarCodeResultList, mResultList and the adapters it creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imei_list);
        ButterKnife.inject(this);
        df = new DecimalFormat("#.##");
        // Token, user id and system token are read once here and added to each HttpUtils request;
        // a missing key yields the literal "default" rather than null.
        token = MdyContext.getInstance().getSharedPreferences()
                .getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences()
                .getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences()
                .getString("SYSTOKEN", "default");
        inflater = LayoutInflater.from(this);

        // 加载中
        mDialog = new LoadingDialog(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras every field stays null and no mode branch matches, so only the list
        // wiring runs.
        if (bundle != null) {
            mTag = bundle.getString("tag");
            goodsId = bundle.getString("goodsId");
            goodsName = bundle.getString("goodsName");
            officeId = bundle.getString("officeId");
            color = bundle.getString("color");
            billId = bundle.getString("id");
            isStatus = bundle.getString("isStatus");
            notDate = bundle.getString("notDate");
            type = bundle.getString("type");
            titleName = bundle.getString("titleName");
            permissionTag = bundle.getString("permissionTag");
            createDate1 = bundle.getString("createDate1");
            createDate2 = bundle.getString("createDate2");
            // Capital flow modes also take the store, payment mode and capital flag from the
            // extras, and reword the empty-state text to say the period has no data.
            if (MG5.equals(mTag) || MG7.equals(mTag)) {
                isCapital = bundle.getString("isCapital");
                officeName = bundle.getString("officeName");
                paymentMode = bundle.getString("paymentMode");

                mNoKc.setText("该时间段无数据");
            }
            // Sales ranking details need the tapped summary item, which decides between
            // security-cost and normal items, plus the filters later passed to
            // querySalesChartItems.
            if (MG8.equals(mTag)) {
                mSalesVolumeData = (SalesVolumeData) bundle.getSerializable("item");
                createId = bundle.getString("createId");
                giveawayFlag = bundle.getString("giveawayFlag");
                salesType = bundle.getString("salesType");
                giveawayItem = bundle.getString("giveawayItem");
            }
        }

        // Serial-code view: the header row is hidden and the search list is shown in place of the
        // bill list; rows load through queryBarCode.
        if (MG1.equals(mTag)) {
            // 查看串码
            mLlDate.setVisibility(View.GONE);
            mLlIncomePrice.setVisibility(View.GONE);
            mLlHandler.setVisibility(View.GONE);
            mBack.setText(goodsName + " 的串码列表");
            mCodeList.setVisibility(View.GONE);
            mDeSearchList.setVisibility(View.VISIBLE);

        } else if (MG2.equals(mTag)) {
            // 库存明细显示

            mLlDate.setVisibility(View.VISIBLE);
            mLlIncomePrice.setVisibility(View.GONE);
            mLlHandler.setVisibility(View.VISIBLE);
            mBack.setText(goodsName + " 的出入库明细");
            mTvHandlerTitle.setText("选择门店");
            // officeName is filled from extras only in the capital flow modes, so on this path it
            // is null, leaving the text empty and the all-stores hint visible until a store is
            // picked.
            if (officeName != null) {
                mTvHandler.setText(officeName);
            } else {
                mTvHandler.setText("");
            }
            mTvHandler.setHint("全部门店");

            // 加载PullToRefreshListView
            mCodeList.setVisibility(View.VISIBLE);
            mDeSearchList.setVisibility(View.GONE);
            // Default range runs from the first day of the current year to today; the first four
            // characters of the yyyy-MM-dd string are the year.
            String DateStr = DateUtil.getDateStr("yyyy-MM-dd");
            String datePre = DateStr.substring(0, 4);
            createDate2 = DateStr;
            createDate1 = datePre + "-01-01";
            mTvChooseDate.setText(createDate1 + " 至 " + createDate2);
            // Opens the multi-store chooser with the current selection; the result returns to
            // onActivityResult under request code 1, which updates officeId and reloads from page
            // 1.
            mLlHandler.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ImeiListActivity.this, ChooserStoreActivity.class);
                    intent.putExtra("tag", "多选权限门店");
                    intent.putExtra("chooseIds", officeId);
                    startActivityForResult(intent, 1);
                }
            });
            //匹配明细
        } else if (MG3.equals(mTag)) {
            mLlDate.setVisibility(View.GONE);
            mLlIncomePrice.setVisibility(View.GONE);
            mLlHandler.setVisibility(View.GONE);
            mBack.setText(goodsName + " 的库存盘点明细");
            mCodeList.setVisibility(View.GONE);
            mDeSearchList.setVisibility(View.VISIBLE);
        } else if (MG4.equals(mTag)) {
            // Editable daily report details start with today as both ends of the range. No first
            // query is sent for this mode, so rows load only after a store is chosen, and the date
            // picker refuses to reload while the store field is empty.
            mItem = (BusinessVoluemItem) intent.getSerializableExtra("item");
            mBack.setText("营业日报表明细");
            mCodeList.setVisibility(View.VISIBLE);
            mDeSearchList.setVisibility(View.GONE);
            mLlDate.setVisibility(View.VISIBLE);
            mLlIncomePrice.setVisibility(View.VISIBLE);
            mLlHandler.setVisibility(View.VISIBLE);
            mLlHandler.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ImeiListActivity.this, ChooserStoreActivity.class);
                    intent.putExtra("tag", "多选权限门店");
                    intent.putExtra("actionType", "onlineMall");
                    intent.putExtra("chooseIds", officeId);
                    startActivityForResult(intent, 1);
                }
            });
            mTvHandlerTitle.setText("选择门店");
            mTvHandler.setHint("请选择门店");
            String DateStr = DateUtil.getDateStr("yyyy-MM-dd");
            createDate2 = DateStr;
            createDate1 = DateStr;
            mTvChooseDate.setText(createDate1 + " 至 " + createDate2);
            // Opens the capital distribution screen with the "notDate" marker; officeId,
            // officeName and the dates are read at click time, so the latest picks are sent.
            mTvIncomePrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ImeiListActivity.this, CapitalDistributionActivity.class);
                    intent.putExtra("tag", "资金分布");
                    intent.putExtra("titleName", "营业款资金分布");
                    intent.putExtra("notDate", "notDate");
                    intent.putExtra("officeId", officeId);
                    intent.putExtra("officeName", officeName);
                    intent.putExtra("createDate1", createDate1);
                    intent.putExtra("createDate2", createDate2);
                    startActivity(intent);
                }
            });
        } else if (MG6.equals(mTag)) {
            // 查看营业日报表明细
            mItem = (BusinessVoluemItem) intent.getSerializableExtra("item");

            mBack.setText("营业日报表明细");
            mCodeList.setVisibility(View.VISIBLE);
            mDeSearchList.setVisibility(View.GONE);
            mLlDate.setVisibility(View.VISIBLE);
            mLlIncomePrice.setVisibility(View.VISIBLE);
            mLlHandler.setVisibility(View.VISIBLE);
            mIvHandler.setVisibility(View.GONE);
            mTvHandlerTitle.setText("选择门店");
            mTvHandler.setHint("请选择门店");
            if (mItem != null) {
                officeName = mItem.getOfficeName();
                mTvHandler.setText(mItem.getOfficeName());
                officeId = mItem.getOfficeId();
                long businessPriceDateTime = mItem.getBusinessPriceDate();
                // The item's long business date is turned into a string by DateUtils.getTimeStr
                // and used as both range ends and as createDate in queryAmountpaidItem.
                businessPriceDate = DateUtils.getTimeStr(businessPriceDateTime);
                incomePrice = df.format(mItem.getBalancePrice());
                // The amount is underlined through Html.fromHtml, e.g. a balance of 1234.5 shows
                // as ￥ 1234.5 followed by the "(资金分布)" label; tapping the text opens the
                // distribution screen.
                String incomes = "<u>￥ " + incomePrice + "</u> (资金分布)";
                mTvIncomePrice.setText(Html.fromHtml(incomes));
            }

            // Without an item businessPriceDate is still null, so both range ends stay null and
            // queryAmountpaidItem leaves the date parameters out.
            createDate1 = businessPriceDate;
            createDate2 = businessPriceDate;
            mTvChooseDate.setText(createDate1 + " 至 " + createDate2);
            mTvIncomePrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ImeiListActivity.this, CapitalDistributionActivity.class);
                    intent.putExtra("tag", "查看资金分布");
                    intent.putExtra("titleName", "营业款资金分布");
                    intent.putExtra("officeId", officeId);
                    intent.putExtra("officeName", officeName);
                    intent.putExtra("createDate1", createDate1);
                    intent.putExtra("createDate2", createDate2);
                    startActivity(intent);
                }
            });
            setCanEdit(false);

        } else if (MG5.equals(mTag)) {
            // 资金类型流水记录
            mBack.setText("资金类型流水记录");
            // Any non-empty titleName switches to the business-payment wording; the value itself
            // is not displayed.
            if (!TextUtils.isEmpty(titleName)) {
                mBack.setText("营业款资金类型流水记录");
            }

            mCodeList.setVisibility(View.VISIBLE);
            mDeSearchList.setVisibility(View.GONE);
            mLlDate.setVisibility(View.VISIBLE);
            mLlIncomePrice.setVisibility(View.GONE);
            mLlHandler.setVisibility(View.VISIBLE);

            // Capital flow records pick a store through the chooser with the "选择上级" tag, and no
            // preselected ids are sent.
            mLlHandler.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ImeiListActivity.this, ChooserStoreActivity.class);
                    intent.putExtra("actionType", "onlineMall");
                    intent.putExtra("tag", "选择上级");
                    startActivityForResult(intent, 1);
                }
            });
            mTvHandlerTitle.setText("选择门店");
            if (officeName != null) {
                mTvHandler.setText(officeName);
            } else {
                mTvHandler.setText("");
            }
            mTvHandler.setHint("请选择门店");
            // Only when the caller gave no start date does the range begin on the first day of the
            // current year; createDate2 is kept as passed and may be null.
            if (TextUtils.isEmpty(createDate1)) {
                String DateStr = DateUtil.getDateStr("yyyy-MM-dd");
                String datePre = DateStr.split("-")[0];
                createDate1 = datePre + "-01-01";
            }
            mTvChooseDate.setText(createDate1 + " 至 " + createDate2);
        } else if (MG7.equals(mTag)) {
            // 查看资金类型流水记录
            mBack.setText("资金类型流水记录");
            if (!TextUtils.isEmpty(titleName)) {
                mBack.setText("营业款资金类型流水记录");
            }
            mCodeList.setVisibility(View.VISIBLE);
            mDeSearchList.setVisibility(View.GONE);
            mLlDate.setVisibility(View.VISIBLE);
            mLlIncomePrice.setVisibility(View.GONE);
            mLlHandler.setVisibility(View.VISIBLE);
            mIvHandler.setVisibility(View.GONE);
            mTvHandlerTitle.setText("选择门店");
            if (officeName != null) {
                mTvHandler.setText(officeName);
            } else {
                mTvHandler.setText("");
            }
            mTvHandler.setHint("请选择门店");

            // View mode collapses the range to the single end date passed in, then locks both
            // pickers.
            createDate1 = createDate2;
            mTvChooseDate.setText(createDate1 + " 至 " + createDate2);
            setCanEdit(false);

        } else if (MG8.equals(mTag)) {
            // 查看销售排行榜明细
            mLlDate.setVisibility(View.GONE);
            mLlIncomePrice.setVisibility(View.GONE);
            mLlHandler.setVisibility(View.GONE);
            mCodeList.setVisibility(View.VISIBLE);
            mDeSearchList.setVisibility(View.GONE);
            // A giveaway item (flag "T") titles the screen as giveaway cost details; initData also
            // tells the adapter to render giveaway rows.
            if ("T".equals(giveawayItem)) {
                mBack.setText("赠送成本明细");
            } else {
                mBack.setText(goodsName + " 的销售明细");
            }
        }
        initData();

        //  查看串码
        if (MG1.equals(mTag)) {
            queryBarCode(goodsId);
        }
        //  库存明细显示
        else if (MG2.equals(mTag)) {
            queryInventoryDetail(goodsId);
        }
        // 匹配明细
        else if (MG3.equals(mTag)) {
            queryRealtimePhysinventoryImei();


        }
        // 查看营业日报表明细
        else if (MG6.equals(mTag)) {
            queryAmountpaidItem();
        }
        // 资金类型流水记录
        else if (MG5.equals(mTag)) {
            queryBankrollItemFlow();
        }
        // 查看资金类型流水记录
        else if (MG7.equals(mTag)) {
            queryBankrollItemFlow();
        }
        // 查看销售排行榜明细
        else if (MG8.equals(mTag)) {
            // Security-cost summaries load once through querySecurityCostTypeItems, which sends no
            // page; other sales items page through querySalesChartItems.
            if (mSalesVolumeData.isSecurityCostType()) {
                querySecurityCostTypeItems();
            } else {
                querySalesChartItems();
            }
        }
    }

    /**
     * Loads one page of serial codes for the goods item into the search list. Status handling: 0
     * shows the server's info, 2 asks the user to log in again, 40015 hands the info to backSApp,
     * and any other value treats the message as data for getSuccessOk.
     */
    private void queryBarCode(final String goodsId) {
        // The loading dialog is shown only if it is not already up and the activity is not
        // finishing, so repeated page loads reuse one visible dialog.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }

        String url = "https://mobile.backend.example/admin/zookou/ws/index/index";
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryGoodsImeiPage_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("actionType", "1");
        // Optional filters are sent only when present; goodsId must also be non-empty.
        if (color != null) {
            params.addBodyParameter("color", color);
        }
        if (!"".equals(goodsId) && goodsId != null) {
            params.addBodyParameter("goodsId", goodsId);
        }
        // Without a store id the request sends officeName=1 in place of officeId.
        if (officeId != null) {
            params.addBodyParameter("officeId", officeId);
        } else {
            params.addBodyParameter("officeName", "1");
        }
        // Page index and size come from dataPage, so callers must advance or reset it before
        // calling.
        params.addBodyParameter("page", dataPage.getPageIndex() + "");
        params.addBodyParameter("lines", dataPage.getPagesize() + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String details) {
                e.printStackTrace();
                WinToast.toast(ImeiListActivity.this, "服务请求失败");
                mDeSearchList.onRefreshComplete();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
                mDeSearchList.onRefreshComplete();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                // A parse failure leaves data null; the dialog is dismissed in the catch and the
                // null check then ends the callback.
                RetMessageList<DatamodelListBeans<CodeListData>> data = null;
                try {
                    data = gson.fromJson(
                            result,
                            new TypeToken<RetMessageList<DatamodelListBeans<CodeListData>>>() {
                            }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (data == null) {
                    return;
                }
                if (data.getStatus() == 0) {
                    WinToast.toast(ImeiListActivity.this, data.getInfo());
                    mDeSearchList.onRefreshComplete();
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                } else if (data.getStatus() == 2) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                } else if (data.getStatus() == 40015) {
                    backSApp(data.getInfo());
                } else {
                    DatamodelListBeans<CodeListData> Bean = data.getMessage();
                    getSuccessOk(Bean);
                    mDeSearchList.onRefreshComplete();
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }

            }
        });

    }

    /**
     * Wires both lists once: footer, dividers, pull-up and idle-scroll paging, adapters, the row
     * click router and the date picker. The listeners read mTag when an event fires, so one set
     * serves every mode.
     */
    private void initData() {
        mBack.setTextSize(16);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回键
                finish();
            }
        });


        // Both row lists are created here and handed to their adapters, so the result handlers
        // must not run before this.
        mResultList = new ArrayList<CodeListData>();
        mBarCodeResultList = new ArrayList<BarCodeResultListData>();
        mListSearch = mDeSearchList.getRefreshableView();
        //加载lisView底部的view
        mFootViewLayout = LayoutInflater.from(this).inflate(
                R.layout.foot_view_layout, null);
        LinearLayout layout = new LinearLayout(this);
        layout.addView(mFootViewLayout);
        layout.setGravity(Gravity.CENTER);
        // The same footer container is attached to both ListViews; mFootViewLayout inside it is
        // the view the result handlers show or hide.
        mListSearch.addFooterView(layout, null, false); // 添加底部View,必须在 setAdapter之前
        mListSearch.setDivider(new ColorDrawable(Color.parseColor("#eaeaea")));
        mListSearch.setDividerHeight(1);
        mFootViewLayout.setVisibility(View.GONE);

        // Pull-down does nothing; pull-up asks dataPage for the next page and repeats the
        // stocktake query in matching mode or the serial-code query otherwise.
        mDeSearchList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }


            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉加载
                if (dataPage.addOnePageIndex()) {
                    if (MG3.equals(mTag)) {
                        queryRealtimePhysinventoryImei();
                    } else {
                        queryBarCode(goodsId);
                    }

                } else {
                    // When there is no further page the spinner still has to close, so
                    // onRefreshComplete is posted after 500 ms instead of being called inside the
                    // pull callback.
                    mDeSearchList.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            mDeSearchList.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });

        // Loads the next page when scrolling stops with the last row, footers included, in view,
        // provided isCanLoader is set and dataPage grants another page.
        mListSearch.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 滚动到最底部
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && isCanLoader
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (dataPage.addOnePageIndex()) {
                        if (MG3.equals(mTag)) {
                            queryRealtimePhysinventoryImei();
                        } else {
                            queryBarCode(goodsId);
                        }

                    }
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });
        // 匹配明细 adapter
        myAdapter = new ImeiListAdapter(ImeiListActivity.this) {

            @Override
            public void SetEidtTextonClickListener(View view, final CodeListData listData, final TextView mTvStatus) {
                final TextView editText = (TextView) view;
                //匹配明细
                if (MG3.equals(mTag) && "new".equals(isStatus)) {
                    inputTitleDialog(editText, listData, mTvStatus);
                }
            }


        };
        // getSuccessOk later calls refreshData with this same list object after adding rows.
        myAdapter.refreshData(mResultList);
        mListSearch.setAdapter(myAdapter);

        mResultListView = mCodeList.getRefreshableView();
        View ptrPaddingTop = new View(this);

        // A blank view added as a footer ahead of the end-of-list container, in the bill list
        // only.
        mResultListView.addFooterView(ptrPaddingTop);

        mResultListView.addFooterView(layout, null, false); // 添加底部View
        mResultListView.setDivider(new ColorDrawable(Color.parseColor("#eaeaea")));
        mResultListView.setDividerHeight(1);
        mFootViewLayout.setVisibility(View.GONE);
        adapter = new BarCodeOrderListAdapter(this);
        // The capital flag is checked first; in sales mode the adapter is told it renders ranking
        // rows, and giveaway rows only when giveawayItem is "T".
        if ("isCapital".equals(isCapital)) {
            adapter.setisCapital(isCapital);
        } else if (MG8.equals(mTag)) {
            adapter.setIsSalesChart("isSalesChart");
            if ("T".equals(giveawayItem)) {
                adapter.setIsGiveAway(giveawayItem);
            }
        }

        // Idle-at-bottom paging for bill rows: daily report modes repeat queryAmountpaidItem,
        // capital modes queryBankrollItemFlow, sales mode querySalesChartItems unless the item is
        // security-cost (loaded in one request), and any other tag falls back to
        // queryInventoryDetail.
        mResultListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && isCanLoader
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (dataPage.addOnePageIndex()) {
                        //营业日报表
                        if (MG4.equals(mTag) || MG6.equals(mTag)) {
                            queryAmountpaidItem();
                        }
                        //资金类型流水记录
                        else if (MG5.equals(mTag) || MG7.equals(mTag)) {
                            queryBankrollItemFlow();
                        }
                        //销售排行
                        else if (MG8.equals(mTag)) {
                            if (!mSalesVolumeData.isSecurityCostType()) {
                                querySalesChartItems();
                            }
                        } else {
                            queryInventoryDetail(goodsId);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });
        mResultListView.setAdapter(adapter);
        // Turns a tapped bill row into an OrderListData and opens the screen for its bill type;
        // rows matching no known type are ignored.
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // adapter.getItem is called with position - 1, so this mapping relies on exactly
                // one view preceding the adapter rows in this ListView.
                BarCodeResultListData data = adapter.getItem(position - 1);
                OrderListData orderListData = new OrderListData();
                // Capital and sales rows carry their code in billCode. Sales rows use the row's
                // own id and salerId1 as creator and are always opened as "audited", while capital
                // rows pass bill id, creator and status as given.
                if ("isCapital".equals(isCapital) || MG8.equals(mTag)) {
                    orderListData.setReceiptCode(data.getBillCode());
                    if (MG8.equals(mTag)) {
                        orderListData.setId(data.getId());
                        orderListData.setCreateId(data.getSalerId1());
                        orderListData.setStatus("audited");
                    } else {
                        orderListData.setId(data.getBillId());
                        orderListData.setCreateId(data.getCreateId());
                        orderListData.setStatus(data.getStatus());
                    }

                }
                else {
                    // For other rows the fields present decide the source: a business type name
                    // means a cash-code row (used as both receipt and bill code), a payment mode
                    // means a bill-code row without back flag, and otherwise the bill code is used
                    // with status1 in place of status.
                    if (data.getBusinessTypeName() != null) {
                        orderListData.setReceiptCode(data.getCashCode());
                        orderListData.setBillCode(data.getCashCode());
                        orderListData.setId(data.getBillId());
                        orderListData.setCreateId(data.getCreateId());
                        orderListData.setBackFlag(data.getBackFlag());
                        orderListData.setStatus(data.getStatus());
                    } else if (data.getPaymentMode() != null) {
                        orderListData.setReceiptCode(data.getBillCode());
                        orderListData.setId(data.getBillId());
                        orderListData.setCreateId(data.getCreateId());
                        orderListData.setStatus(data.getStatus());
                    } else {
                        orderListData.setReceiptCode(data.getBillCode());
                        orderListData.setId(data.getBillId());
                        orderListData.setCreateId(data.getCreateId());
                        orderListData.setBackFlag(data.getBackFlag());
                        orderListData.setStatus(data.getStatus1());
                    }
                }

                Intent intent = null;
                Bundle bundleF = null;
                // For each type the display name, then the billType code, then the businessType
                // code are checked, and the first matching branch wins, so a new type must go
                // before the final else. Each branch picks the target activity and the view "tag"
                // passed to it.
                if (TAG1.equals(data.getBillTypeName()) || "PurchaseIn".equals(data.getBillType()) || "PurchaseIn".equals(data.getBusinessType())) {
                    //　进货单  PurchaseOrderActivity
                    intent = new Intent(ImeiListActivity.this, PurchaseOrderActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看进货单");
                } else if (TAG2.equals(data.getBillTypeName()) || "ReturnIn".equals(data.getBillType()) || "ReturnIn".equals(data.getBusinessType())) {
                    //　进货退货单 PurchaseOrderActivity
                    intent = new Intent(ImeiListActivity.this, PurchaseOrderActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看进货退货单");
                } else if (TAG3.equals(data.getBillTypeName()) || "LargessIn".equals(data.getBillType()) || "LargessIn".equals(data.getBusinessType())) {
                    //　获赠单  PurchaseOrderActivity
                    intent = new Intent(ImeiListActivity.this, PurchaseOrderActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看获赠单");
                } else if (TAG4.equals(data.getBillTypeName()) || "SalesOut".equals(data.getBillType()) || "SalesOut".equals(data.getBusinessType())) {
                    // 零售单   RetailBillNewActivity
                    intent = new Intent(ImeiListActivity.this, RetailBillNewActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看零售单");
                }  else if (TAG6.equals(data.getBillTypeName()) || "ReturnOut".equals(data.getBillType()) || "ReturnOut".equals(data.getBusinessType())) {
                    //　 零售退回单 RetailOrderActivity
                    intent = new Intent(ImeiListActivity.this, RetailOrderActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看零售退回");
                } else if (TAG7.equals(data.getBillTypeName()) || "serviceReplaceOut".equals(data.getBillType())||"ReplaceOut".equals(data.getBillType())||"serviceReplaceOut".equals(data.getBusinessType())||"ReplaceOut".equals(data.getBusinessType())) {
                    //　 零售换货单 RetailOrderActivity
                    intent = new Intent(ImeiListActivity.this, RetailOrderActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看零售换货");
                } else if (TAG8.equals(data.getBillTypeName()) || "BatchSalesOut".equals(data.getBillType()) || "BatchSalesOut".equals(data.getBusinessType())) {
                    //　 批发单 RetailOrderActivity
                    intent = new Intent(ImeiListActivity.this, RetailOrderActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看批发单");
                } else if (TAG9.equals(data.getBillTypeName()) || "BatchReturnOut".equals(data.getBillType()) || "BatchReturnOut".equals(data.getBusinessType())) {
                    //　 批发退回单 RetailOrderActivity
                    intent = new Intent(ImeiListActivity.this, RetailOrderActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看批发退回");
                } else if (TAG10.equals(data.getBillTypeName()) || "LargessOut".equals(data.getBillType()) || "LargessOut".equals(data.getBusinessType())) {
                    //　 赠送单 RetailOrderActivity
                    intent = new Intent(ImeiListActivity.this, RetailOrderActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看赠送单");
                } else if (TAG11.equals(data.getBillTypeName()) || "AllocateIn".equals(data.getBillType()) || "AllocateIn".equals(data.getBusinessType())) {
                    //　 接收入库 AllotOutActivity
                    intent = new Intent(ImeiListActivity.this, AllotOutActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看接收入库");
                } else if (TAG12.equals(data.getBillTypeName()) || "AllocateOut".equals(data.getBillType()) || "AllocateOut".equals(data.getBusinessType())) {
                    //　 调拨出库 AllotOutActivity
                    intent = new Intent(ImeiListActivity.this, AllotOutActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看调拨出库");
                } else if (TAG13.equals(data.getBillTypeName()) || "InventoryOverage".equals(data.getBillType()) || "InventoryOverage".equals(data.getBusinessType())) {
                    //报溢单 PurchaseOrderActivity
                    intent = new Intent(ImeiListActivity.this, PurchaseOrderActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看报溢单");
                } else if (TAG14.equals(data.getBillTypeName()) || "InventoryShortage".equals(data.getBillType()) || "InventoryShortage".equals(data.getBusinessType())) {
                    // 　报损单  RetailOrderActivity
                    intent = new Intent(ImeiListActivity.this, RetailOrderActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看报损单");
                } else if (TAG15.equals(data.getBillTypeName()) || "CostPriceAdjustmentIn".equals(data.getBillType()) || "CostPriceAdjustmentOut".equals(data.getBillType()) || "CostPriceAdjustmentIn".equals(data.getBusinessType()) || "CostPriceAdjustmentOut".equals(data.getBusinessType())) {
                    // 设置成本均价  RetailOrderActivity
                    intent = new Intent(ImeiListActivity.this, RetailOrderActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看成本单价");
                } else if ("receive".equals(data.getBillType()) || "receive".equals(data.getBusinessType())) {
                    //收款单: PaymentOrReceiptOrder
                    intent = new Intent(ImeiListActivity.this, PaymentOrReceiptOrder.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看收款单");
                } else if ("payment".equals(data.getBillType()) || "payment".equals(data.getBusinessType())) {
                    //付款单: PaymentOrder
                    intent = new Intent(ImeiListActivity.this, PaymentOrder.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看付款单");
                } else if ("bankroll".equals(data.getBillType()) || "bankroll".equals(data.getBusinessType())) {
                    //资金分布调整单: ReadjustCapitalDistributionOrder
                    intent = new Intent(ImeiListActivity.this, ReadjustCapitalDistributionOrder.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看资金分布调整单");
                } else if ("amountpaid".equals(data.getBillType()) || "amountpaid".equals(data.getBusinessType())) {
                    //上缴单: PaymentOrReceiptOrder
                    intent = new Intent(ImeiListActivity.this, PaymentOrReceiptOrder.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看上缴单");
                } else if ("otherIncome".equals(data.getBillType()) || "otherIncome".equals(data.getBusinessType())) {
                    //其他收入单: IncomeOrOutLayActivity
                    intent = new Intent(ImeiListActivity.this, IncomeOrOutLayActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看其他收入单");
                } else if ("punishIncome".equals(data.getBillType()) || "punishIncome".equals(data.getBusinessType())) {
                    //职员扣款单: EmployeePunishActivity
                    intent = new Intent(ImeiListActivity.this, EmployeePunishActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看职员扣款单");
                } else if ("otherOutlay".equals(data.getBillType()) || "otherOutlay".equals(data.getBusinessType())) {
                    //一般费用单: IncomeOrOutLayActivity
                    intent = new Intent(ImeiListActivity.this, IncomeOrOutLayActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看一般费用单");
                } else if ("rewardOutlay".equals(data.getBillType()) || "rewardOutlay".equals(data.getBusinessType())) {
                    //员工奖励支出： EmployeePunishActivity
                    intent = new Intent(ImeiListActivity.this, EmployeePunishActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看员工奖励支出");
                } else if ("wagesPay".equals(data.getBillType()) || "wagesPay".equals(data.getBusinessType())) {
                    //工资支付单： PayWagesActivity
                    intent = new Intent(ImeiListActivity.this, PayWagesActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看工资支付单");
                } else if ("wagesPay".equals(data.getBillType()) || "wagesPay".equals(data.getBusinessType())) {
                    //工资支付单：PayWagesActivity
                    intent = new Intent(ImeiListActivity.this, PayWagesActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看工资支付单");
                } else if ("CouponOut".equals(data.getBillType()) || "CouponOut".equals(data.getBusinessType())) {
                    //抵用券出库单：RetailBillActivity
                    intent = new Intent(ImeiListActivity.this, RetailBillActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看卡券");
                } else if ("verificatOut".equals(data.getBillType()) || "verificatOut".equals(data.getBusinessType())) {
                    //核销：CancelAfterVerificationActivity
                    intent = new Intent(ImeiListActivity.this, CancelAfterVerificationActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "查看核销卡券");
                } else if ("ColorInventoryIn".equals(data.getBillType()) || "ColorInventoryOut".equals(data.getBillType())) {
                    //颜色调整单 AdjustmentColorOrUnitsActivity
                    intent = new Intent(ImeiListActivity.this, AdjustmentColorOrUnitsActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "颜色调整单");
                    // Colour and warehouse adjustments also pass the raw bill type as messageCode
                    // plus the bill id, since the In and Out codes of each open the same screen.
                    bundleF.putString("messageCode", data.getBillType());
                    bundleF.putString("billId", orderListData.getId());
                } else if ("WarehouseInventoryIn".equals(data.getBillType()) || "WarehouseInventoryOut".equals(data.getBillType())) {
                    //仓库调整单 AdjustmentColorOrUnitsActivity
                    intent = new Intent(ImeiListActivity.this, AdjustmentColorOrUnitsActivity.class);
                    bundleF = new Bundle();
                    bundleF.putString("tag", "供应商调整单");
                    bundleF.putString("messageCode", data.getBillType());
                    bundleF.putString("billId", orderListData.getId());
                } else {
                    // Unknown bill types leave here, before intent and bundleF are used.
                    return;
                }
                // The permission marker is forwarded only when the caller passed exactly
                // "permissionTag".
                if (permissionTag != null && "permissionTag".equals(permissionTag)) {
                    bundleF.putString("permissionTag", "permissionTag");
                }
                bundleF.putSerializable("orderListData", orderListData);
                intent.putExtras(bundleF);
                startActivity(intent);

            }
        });

        mCodeList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (dataPage.addOnePageIndex()) {
                    //营业日报表
                    if (MG4.equals(mTag) || MG6.equals(mTag)) {
                        queryAmountpaidItem();
                    }
                    //资金类型流水记录
                    else if (MG5.equals(mTag) || MG7.equals(mTag)) {
                        queryBankrollItemFlow();
                    } else if (MG8.equals(mTag)) {
                        if (mSalesVolumeData.isSecurityCostType()) {
                            mCodeList.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    mCodeList.onRefreshComplete();
                                }
                            }, 500);
                        } else {
                            querySalesChartItems();
                        }
                    } else {
                        queryInventoryDetail(goodsId);
                    }
                } else {
                    mCodeList.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            mCodeList.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });

        // 选择时间按钮
        mTvChooseDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // Seeds the range picker from the current range: each yyyy-MM-dd string is split
                // on '-' and the month is reduced by one because Calendar months start at 0, e.g.
                // a month part of "03" becomes 2. An empty start or end falls back to today's
                // fields.
                mDatePickerDialog = DatePickerDialog.newInstance(ImeiListActivity.this, ImeiListActivity.this, TextUtils.isEmpty(createDate1) ? calendar.get(Calendar.YEAR) : Integer.parseInt(createDate1.split("-")[0]), TextUtils.isEmpty(createDate1) ? calendar.get(Calendar.MONTH) : Integer.parseInt(createDate1.split("-")[1]) - 1, TextUtils.isEmpty(createDate1) ? calendar.get(Calendar.DAY_OF_MONTH) : Integer.parseInt(
                        createDate1.split("-")[2]), TextUtils.isEmpty(createDate2) ? calendar.get(Calendar.YEAR) : Integer.parseInt(createDate2.split("-")[0]), TextUtils.isEmpty(createDate2) ? calendar.get(Calendar.MONTH) : Integer.parseInt(createDate2.split("-")[1]) - 1, TextUtils.isEmpty(createDate2) ? calendar.get(Calendar.DAY_OF_MONTH) : Integer.parseInt(
                        createDate2.split("-")[2]));
                mDatePickerDialog.setAutoHighlight(false);
                // Days after today cannot be picked, and the year list ends at the current year.
                mDatePickerDialog.setMaxDate(calendar);
                mDatePickerDialog.setYearRange(2016, calendar.get(Calendar.YEAR));
                mDatePickerDialog.setAccentColor(Color.parseColor("#014a97"));
                mDatePickerDialog.show(getFragmentManager(), "Datepickerdialog");
            }

        });
    }


    /**
     * Views of the row whose quantity was last confirmed in the count dialog; saveItemphysQty's
     * callback writes into them, so they refer to the most recent confirmation.
     */
    private List<BarCodeResultListData> mBarCodeResultList;
    private TextView mQtyView;
    private TextView mQtyStatusView;


    /**
     * Asks for a counted quantity in a digits-only field; on confirm it remembers the row's
     * quantity and status views and posts the value with the row id through saveItemphysQty.
     */
    private void inputTitleDialog(final TextView editText, final CodeListData listData, final TextView mTvStatus) {
        final EditText inputServer = new EditText(this);
        inputServer.setFocusable(true);
        inputServer.setInputType(InputType.TYPE_CLASS_NUMBER);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialog_title = inflater.inflate(
                R.layout.title_dialog, null);
        TextView tvTitle = (TextView) dialog_title
                .findViewById(R.id.title);

        builder.setCustomTitle(dialog_title);
        tvTitle.setText("温馨提示");
        builder.setMessage("请输入实库中 " + listData.getNameSpec() + " 的数量");

        builder.setView(inputServer).setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty entry just closes the dialog without a request.
                if (!"".equals(inputServer.getText().toString())
                        && inputServer.getText().toString() != null) {
                    String qty = inputServer.getText().toString();
                    mQtyView = editText;
                    mQtyStatusView = mTvStatus;

                    String itemId = listData.getId();
                    saveItemphysQty(qty, itemId);
                }
                dialog.dismiss();

            }
        });
        builder.show();
    }

    /**
     * Loads one page of stock in/out rows for the goods item over the picked stores and range,
     * with the same status handling as queryBarCode, and applies them through
     * getFollowingSuccessOk.
     */
    private void queryInventoryDetail(final String goodsId) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        String url = "https://mobile.backend.example/admin/zookou/ws/index/index";
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();

        params.addBodyParameter("typeclass", "queryPhysinventorItems_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);

        if (!"".equals(goodsId) && goodsId != null) {
            params.addBodyParameter("goodsId", goodsId);
        }
        // officeId is omitted until a store is picked, matching the all-stores hint in the header.
        if (officeId != null) {
            params.addBodyParameter("officeId", officeId);
        }
        params.addBodyParameter("createDate1", createDate1);
        params.addBodyParameter("createDate2", createDate2);
        params.addBodyParameter("page", dataPage.getPageIndex() + "");
        params.addBodyParameter("lines", dataPage.getPagesize() + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String details) {
                e.printStackTrace();
                WinToast.toast(ImeiListActivity.this, "服务请求失败");
                mCodeList.onRefreshComplete();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
                mCodeList.onRefreshComplete();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<BarCodeResultListData>> data = null;
                try {
                    data = gson.fromJson(
                            result,
                            new TypeToken<RetMessageList<DatamodelListBeans<BarCodeResultListData>>>() {
                            }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                    mCodeList.onRefreshComplete();
                    WinToast.toast(ImeiListActivity.this, "服务请求失败");
                }
                if (data == null) {
                    return;
                }
                if (data.getStatus() == 0) {
                    WinToast.toast(ImeiListActivity.this, data.getInfo());
                    mCodeList.onRefreshComplete();
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                } else if (data.getStatus() == 2) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                } else if (data.getStatus() == 40015) {
                    backSApp(data.getInfo());
                } else {
                    DatamodelListBeans<BarCodeResultListData> listBeans = data.getMessage();
                    getFollowingSuccessOk(listBeans);
                    mCodeList.onRefreshComplete();
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
            }
        });

    }

    // 查看营业日报表明细
    private void queryAmountpaidItem() {
        // Loads one page of daily report rows for the store and range; null dates are left out,
        // and the result goes to getFollowingSuccessOk, whose MG4 branch also refreshes the header
        // income.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        String url = "https://mobile.backend.example/admin/zookou/ws/index/index";
        // Built directly with a 30000 connection timeout in place of MyHttpUtils.
        HttpUtils httpUtils = new HttpUtils(30000);
        RequestParams params = HttpUtilsHelp.initRequestParams();

        params.addBodyParameter("typeclass", "queryAmountpaidItem_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // The business date is sent unless it is the empty string; it is filled only in the
        // read-only daily report mode.
        if (!"".equals(businessPriceDate)) {
            params.addBodyParameter("createDate", businessPriceDate);
        }
        params.addBodyParameter("officeId", officeId);
        if (createDate1 != null) {
            params.addBodyParameter("createDate1", createDate1);
        }
        if (createDate2 != null) {
            params.addBodyParameter("createDate2", createDate2);
        }
        params.addBodyParameter("page", dataPage.getPageIndex() + "");
        params.addBodyParameter("lines", dataPage.getPagesize() + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String details) {
                e.printStackTrace();
                WinToast.toast(ImeiListActivity.this, "服务请求失败");
                mCodeList.onRefreshComplete();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
                mCodeList.onRefreshComplete();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<BarCodeResultListData>> data = null;
                try {
                    data = gson.fromJson(
                            result,
                            new TypeToken<RetMessageList<DatamodelListBeans<BarCodeResultListData>>>() {
                            }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (data == null) {
                    return;
                }
                if (data.getStatus() == 0) {
                    WinToast.toast(ImeiListActivity.this, data.getInfo());
                    mCodeList.onRefreshComplete();
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                } else if (data.getStatus() == 2) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                } else if (data.getStatus() == 40015) {
                    backSApp(data.getInfo());
                } else {
                    // The spinner and dialog are closed before the rows are applied.
                    mCodeList.onRefreshComplete();
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    DatamodelListBeans<BarCodeResultListData> Bean = data.getMessage();
                    getFollowingSuccessOk(Bean);
                }
            }
        });

    }

    // 营业日报表明细  查看  资金类型流水记录
    private void queryBankrollItemFlow() {
        // Loads one page of capital flow records; notDate is sent as actionType when non-empty,
        // and the last-row timeStamp from the previous full page goes with the page index.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        String url = "https://mobile.backend.example/admin/zookou/ws/index/index";
        HttpUtils httpUtils = new HttpUtils(30000);
        RequestParams params = HttpUtilsHelp.initRequestParams();

        params.addBodyParameter("typeclass", "queryBankrollItemFlowingDetails_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        if (!TextUtils.isEmpty(notDate)) {
            params.addBodyParameter("actionType", notDate);
        }
        // paymentMode is skipped only when it is exactly the empty string.
        if (!"".equals(paymentMode)) {
            params.addBodyParameter("paymentMode", paymentMode);
        }
        params.addBodyParameter("officeId", officeId);
        if (!TextUtils.isEmpty(createDate1)) {
            params.addBodyParameter("createDate1", createDate1);
        }
        if (!TextUtils.isEmpty(createDate2)) {
            params.addBodyParameter("createDate2", createDate2);
        }
        if (!TextUtils.isEmpty(timeStamp)) {
            params.addBodyParameter("timeStamp", timeStamp);
        }
        params.addBodyParameter("page", dataPage.getPageIndex() + "");
        params.addBodyParameter("lines", dataPage.getPagesize() + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String details) {
                e.printStackTrace();
                WinToast.toast(ImeiListActivity.this, "服务请求失败");
                mCodeList.onRefreshComplete();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
                mCodeList.onRefreshComplete();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<BarCodeResultListData>> data = null;
                try {
                    data = gson.fromJson(
                            result,
                            new TypeToken<RetMessageList<DatamodelListBeans<BarCodeResultListData>>>() {
                            }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (data == null) {
                    return;
                }
                if (data.getStatus() == 0) {
                    WinToast.toast(ImeiListActivity.this, data.getInfo());
                    mCodeList.onRefreshComplete();
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                } else if (data.getStatus() == 2) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                } else if (data.getStatus() == 40015) {
                    backSApp(data.getInfo());
                } else {
                    mCodeList.onRefreshComplete();
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    DatamodelListBeans<BarCodeResultListData> Bean = data.getMessage();
                    getFollowingSuccessOk(Bean);
                }
            }
        });

    }

    // 匹配明细
    private void queryRealtimePhysinventoryImei() {
        // Loads the stocktake matching rows for one bill, bill type and goods item; unlike the
        // other list queries it sends no page or size parameters.
        String url = "https://mobile.backend.example/admin/zookou/ws/index/index";
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryRealtimePhysinventoryImei_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", billId);
        params.addBodyParameter("type", type);
        params.addBodyParameter("goodsId", goodsId);
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {


            @Override
            public void onFailure(HttpException e, String details) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                e.printStackTrace();
                mDeSearchList.onRefreshComplete();
                WinToast.toast(ImeiListActivity.this, "服务请求失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<CodeListData>> data = null;
                try {
                    data = gson.fromJson(
                            result,
                            new TypeToken<RetMessageList<DatamodelListBeans<CodeListData>>>() {
                            }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                    mDeSearchList.onRefreshComplete();
                }
                if (data == null) {
                    return;
                }
                if (data.getStatus() == 0) {
                    mDeSearchList.onRefreshComplete();
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    WinToast.toast(ImeiListActivity.this, data.getInfo());
                } else if (data.getStatus() == 2) {
                    mDeSearchList.onRefreshComplete();
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                } else if (data.getStatus() == 40015) {
                    backSApp(data.getInfo());
                } else {
                    mDeSearchList.onRefreshComplete();
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    DatamodelListBeans<CodeListData> codeListBean = data
                            .getMessage();
                    getSuccessOk(codeListBean);
                }
            }
        });
    }

    /**
     * 明细列表刷新
     */
    private void getFollowingSuccessOk(
            DatamodelListBeans<BarCodeResultListData> datamodelListBeans) {
        // Applies a bill page to mBarCodeResultList, clearing old rows first on page 1. A page of
        // fewer than 15 rows ends paging: the page count becomes the number of rows held, the
        // scroll loader turns off and the footer shows. A fuller page sets the count from total,
        // or Integer.MAX_VALUE if total is 0 or less, and enables further loads. Example: 15 rows
        // with total 40 gives count 40 and loading on; after two full pages, a third page of 10
        // gives count 40 (rows held) and loading off.
        if (mBarCodeResultList.size() != 0
                && dataPage.getPageIndex() == 1) {
            mBarCodeResultList.clear(); // 首页清空
        }
        if (datamodelListBeans != null) {
            List<BarCodeResultListData> barCodeResultList = datamodelListBeans.getData();
            if (barCodeResultList != null) {
                mBarCodeResultList.addAll(barCodeResultList);
                mNoKc.setVisibility(View.GONE);
                if (barCodeResultList.size() < 15) {
                    dataPage.setPagecount(mBarCodeResultList.size());
                    this.isCanLoader = false;
                    mFootViewLayout.setVisibility(View.VISIBLE);
                } else {
                    int total = datamodelListBeans.getTotal();
                    if (total > 0) {
                        dataPage.setPagecount(total);
                    } else {
                        dataPage.setPagecount(Integer.MAX_VALUE);
                    }
                    mFootViewLayout.setVisibility(View.GONE);
                    this.isCanLoader = true;
                    // Remembers the last row's timestamp for the next capital flow page.
                    if (barCodeResultList.get(barCodeResultList.size() - 1) != null) {
                        timeStamp = barCodeResultList.get(barCodeResultList.size() - 1).getTimeStamp();
                    }

                }
            } else {
                // A null data list ends paging if rows are already shown, otherwise it shows the
                // empty-state text.
                if (mBarCodeResultList.size() > 0) {
                    dataPage.setPagecount(mBarCodeResultList.size());
                    this.isCanLoader = false;
                    mFootViewLayout.setVisibility(View.VISIBLE);
                } else {
                    mNoKc.setVisibility(View.VISIBLE);
                }

            }

            // 营业日报表处理
            if (MG4.equals(mTag)) {
               // Only in editable daily report mode is the header income taken from the response's
               // vo, its businessPrice formatted by df; a missing vo clears the amount.
               if (datamodelListBeans.getVo() != null) {
                    CodeListData item = datamodelListBeans.getVo();
                    incomePrice = df.format(item.getBusinessPrice());
                    String incomes = "<u>￥ " + incomePrice + "</u> (资金分布)";
                    mTvIncomePrice.setText(Html.fromHtml(incomes));
                } else {
                    mTvIncomePrice.setText("");
                }
            }
        }
        // The adapter is refreshed even when the response was null, so a page-1 clear still
        // reaches the screen.
        adapter.refreshData(mBarCodeResultList);
        if (mBarCodeResultList.size() > 0) {
            // After 150 ms, on pages beyond the first, nudges the list 70 px over 600 ms so
            // appended rows come into view; the first run only sets isNotFirst.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isNotFirst && dataPage.getPageIndex() != 1) {
                        mResultListView.smoothScrollBy(70, 600);
                    }
                    isNotFirst = true;
                }
            }, 150);
        }
    }

    /**
     * Applies a serial-code page to mResultList: page 1 clears old rows, the page count is set
     * from total, rows are appended, and the empty-state text shows when the data list is null.
     * The bill type is passed to the adapter before refreshing when known. A null response leaves
     * list and adapter untouched.
     */
    private void getSuccessOk(DatamodelListBeans<CodeListData> codeListBean) {
        if (mResultList.size() != 0
                && dataPage.getPageIndex() == 1) {
            mResultList.clear(); // 首页清空
        }
        if (codeListBean != null) {
            int total = codeListBean.getTotal();
            dataPage.setPagecount(total);
            if (codeListBean.getData() != null) {
                mResultList.addAll(codeListBean.getData());
                mNoKc.setVisibility(View.GONE);
            } else {
                mNoKc.setVisibility(View.VISIBLE);
            }
            if (myAdapter != null) {
                if (type != null) {
                    myAdapter.setType(type);
                }
                myAdapter.refreshData(mResultList);
            }

        }
    }

    /**
     * Posts the counted quantity for one stocktake row. Only on a success status does it write the
     * quantity into the remembered view, make it non-focusable and mark the status as entered
     * ("已录入"); status 0 only shows the server info.
     */
    private void saveItemphysQty(final String qty, String itemId) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        String url = "https://mobile.backend.example/admin/zookou/ws/index/index";
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "saveItemphysQty_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", itemId);
        params.addBodyParameter("qty", qty);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                WinToast.toast(ImeiListActivity.this, "服务请求失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                // Parsed with the raw RetMessageList type because only status and info are read.
                RetMessageList data = null;
                try {
                    data = gson.fromJson(result, new TypeToken<RetMessageList>() {
                            }.getType()
                    );
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (data == null) {
                    return;
                }
                if (data.getStatus() == 0) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    WinToast.toast(ImeiListActivity.this, data.getInfo());
                } else if (data.getStatus() == 2) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                } else if (data.getStatus() == 40015) {
                    backSApp(data.getInfo());
                } else {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    if (mQtyView != null) {
                        mQtyView.setText(qty);
                        mQtyView.setFocusable(false);
                    }
                    if (mQtyStatusView != null) {
                        mQtyStatusView.setText("已录入");
                    }
                    WinToast.toast(ImeiListActivity.this, data.getInfo());
                }
            }
        });
    }

    /**
     * Loads one page of sales ranking rows with whichever filters were passed in; the store id
     * goes under officeIds, and giveawayItem is sent only when it is "T".
     */
    private void querySalesChartItems() {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        String url = "https://mobile.backend.example/admin/zookou/ws/index/index";
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "querySalesChartItems_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);

        if (salesType != null) {
            params.addBodyParameter("salesType", salesType);
        }
        if (goodsId != null) {
            params.addBodyParameter("goodsId", goodsId);
        }
        if (giveawayFlag != null) {
            params.addBodyParameter("giveawayFlag", giveawayFlag);
        }
        if ("T".equals(giveawayItem)) {
            params.addBodyParameter("giveawayItem", giveawayItem);
        }
        if (createId != null) {
            params.addBodyParameter("createId", createId);
        }
        if (officeId != null) {
            params.addBodyParameter("officeIds", officeId);
        }
        if (createDate2 != null) {
            params.addBodyParameter("createDate2", createDate2);
        }
        if (createDate1 != null) {
            params.addBodyParameter("createDate1", createDate1);
        }
        params.addBodyParameter("page", dataPage.getPageIndex() + "");
        params.addBodyParameter("lines", dataPage.getPagesize() + "");

        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String details) {
                e.printStackTrace();
                WinToast.toast(ImeiListActivity.this, "服务请求失败");
                mCodeList.onRefreshComplete();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
                mCodeList.onRefreshComplete();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<BarCodeResultListData>> data = null;
                try {
                    data = gson.fromJson(
                            result,
                            new TypeToken<RetMessageList<DatamodelListBeans<BarCodeResultListData>>>() {
                            }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (data == null) {
                    return;
                }
                if (data.getStatus() == 0) {
                    WinToast.toast(ImeiListActivity.this, data.getInfo());
                    mCodeList.onRefreshComplete();
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                } else if (data.getStatus() == 2) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                } else if (data.getStatus() == 40015) {
                    backSApp(data.getInfo());
                } else {
                    DatamodelListBeans<BarCodeResultListData> Bean = data.getMessage();
                    getFollowingSuccessOk(Bean);
                    mCodeList.onRefreshComplete();
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }

            }
        });

    }

    /**
     * Loads the security-cost breakdown for the summary item's goods id in one request through
     * HttpNetWorkUtils; the paging handlers skip this mode, and a failure message is shown through
     * ShowMsg.
     */
    private void querySecurityCostTypeItems() {
        HttpNetWorkUtils<DatamodelListBeans<BarCodeResultListData>> httpNetWorkUtils = new HttpNetWorkUtils<>(this, true);
        httpNetWorkUtils.initParams();
        httpNetWorkUtils.setParams("typeclass", "querySecurityCostTypeItems_v2");
        httpNetWorkUtils.setParams("goodsId", mSalesVolumeData.getGoodsId());
        if (giveawayFlag != null) {
            httpNetWorkUtils.setParams("giveawayFlag", giveawayFlag);
        }
        if (createDate1 != null) {
            httpNetWorkUtils.setParams("createDate1", createDate1);
        }
        if (createDate2 != null) {
            httpNetWorkUtils.setParams("createDate2", createDate2);
        }
        if (officeId != null) {
            httpNetWorkUtils.setParams("officeIds", officeId);
        }
        httpNetWorkUtils.post(httpNetWorkUtils.getParams(), new RequestListener() {


            @Override
            public void onFailure(String message) {
                ShowMsg(message);
            }

            @Override
            public void onSuccess(String result) {
                // The body is parsed through an anonymous GsonResponsePasare subclass and applied
                // through getFollowingSuccessOk; a null body changes nothing.
                if (result != null) {
                    DatamodelListBeans<BarCodeResultListData> listBeans = new GsonResponsePasare<DatamodelListBeans<BarCodeResultListData>>() {
                    }.deal(result);
                    getFollowingSuccessOk(listBeans);
                }
            }
        });

    }

    /**
     * Enables or disables the store and date pickers; disabling also greys their text, and
     * enabling leaves the colour as it is.
     */
    private void setCanEdit(boolean canSearch) {
        mLlHandler.setEnabled(canSearch);
        mTvHandler.setEnabled(canSearch);
        mTvChooseDate.setEnabled(canSearch);
        if (!canSearch) {
            mTvHandler.setTextColor(Color.parseColor("#888888"));
            mTvChooseDate.setTextColor(Color.parseColor("#888888"));
        }
    }

    /**
     * This overload does nothing; the string overload below applies the range.
     */
    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
    }

    /**
     * Stores the picked range and reloads from page 1: stock details reload at once, while daily
     * report and capital flow modes first require a store in the header field. Other modes only
     * update the displayed range.
     */
    @Override
    public void onDateSet(DatePickerDialog dialog, String str1, String str2) {

        createDate1 = str1;
        createDate2 = str2;
        mTvChooseDate.setText(createDate1 + " 至 " + createDate2);
        dataPage.setPageIndex(1);
        if (MG2.equals(mTag)) {
            queryInventoryDetail(goodsId);
        } else {
            if (TextUtils.isEmpty(mTvHandler.getText())) {
                ToastUtil.showToast("请选择门店");
                return;
            }
            if (MG4.equals(mTag)) {
                queryAmountpaidItem();
            } else if (MG5.equals(mTag)) {
                queryBankrollItemFlow();
            }
        }

    }

    /**
     * Handles the store chooser (request code 1): on RESULT_OK the chosen name and id replace the
     * current store and the mode's list reloads from page 1; editable daily report details also
     * need a start date.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (1 != requestCode)
            return;
        if (resultCode == RESULT_OK) {
            // A missing name keeps the previous text, while officeId is replaced even when the
            // result carries none.
            officeName = data.getStringExtra("officeName");

            if (officeName != null) {
                mTvHandler.setText(officeName);
            }
            officeId = data.getStringExtra("officeId");
            dataPage.setPageIndex(1);
            //营业日报表明细
            if (MG4.equals(mTag)) {
                if (!TextUtils.isEmpty(createDate1)) {
                    queryAmountpaidItem();
                }else{
                    ToastUtil.showToast("请选择起止日期");
                }
            } else if (MG5.equals(mTag)) {
                queryBankrollItemFlow();
            } else if (MG2.equals(mTag)) {
                queryInventoryDetail(goodsId);
            }
        }
    }

    /**
     * Closes a still-showing loading dialog when the screen stops, so it is not left up while the
     * screen is hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
