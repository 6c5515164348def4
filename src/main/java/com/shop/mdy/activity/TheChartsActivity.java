/*
 * Shows a paged sales ranking with filter controls and summary totals, and opens a detail chart
 * screen for a chosen row. onCreate reads the session values and launch extras, builds the list
 * with its filter header and footers in setListView, wires the spinners in initSpinner, and then
 * calls initLoadingData for the first page. Filter changes, picker results and a new date range
 * set the page index back to 1 and call initLoadingData again; scrolling to the end or pulling up
 * moves dataPage forward and asks for the next page. initLoadingData posts the filter fields as
 * form parameters, and on a success status getSuccessOk merges the rows into mSalesVolumeDatas and
 * updates the totals. The isLoading and isCanLoader flags are shared between the request callbacks
 * and the scroll listener, which checks them before it asks for another page.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.shop.mdy.adapter.SpinnerAdapter;
import com.shop.mdy.adapter.TestArrayAdapter;
import com.shop.mdy.adapter.TheChartsSalesAdapter;
import com.shop.mdy.model.BrandData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.SalesVolumeData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * mTag arrives through the "tag" extra and is compared with TAG1 to TAG3. TAG2 switches the
 * request and the detail intent to the per-staff form. TAG3 adds securityCostType to the detail
 * intent. Any other value uses the default request.
 */
public class TheChartsActivity extends BaseActionBarActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, DatePickerDialog.OnDateSetListener {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.spinner)
    Spinner mSpinner;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.pull_to_refresh_list_view)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.no_kc1)
    TextView mNoKc1;
    @InjectView(R.id.rl_list_view)
    RelativeLayout mRlListView;
    @InjectView(R.id.ll_container)
    LinearLayout mLlContainer;
    @InjectView(R.id.job)
    TextView mJob;//第一列0
    @InjectView(R.id.ll_type_title)
    LinearLayout mLlTypeTitle;//标题布局
    @InjectView(R.id.tv_total_count)
    TextView mTvTotalCount;//总数0
    @InjectView(R.id.tv_totalPrice)
    TextView mTvTotalPrice;//总额0
    @InjectView(R.id.tv_total_profit)
    TextView mTvTotalProfit;//利润0
    @InjectView(R.id.ll_button_total)
    LinearLayout mLlButtonTotal;//尾部布局

    @InjectView(R.id.ll_father_container)
    LinearLayout mLlFatherContainer;//第一层总布局
    private TheChartsSalesAdapter mTheChartsSalesAdapter;
    private String createId;
    /**
     * Used both as the title text of mBack and as the mode selector. It is null when the launch
     * intent has no extras.
     */
    private String mTag;
    private ListView mListSearch;
    /**
     * Stays false until the first delayed runnable in getSuccessOk has run, so the very first
     * response never scrolls the list.
     */
    private boolean isNotFirst;
    private LoadingDialog mDialog;
    private final String TAG1="商品销售排行榜";
    private final String TAG2="职员销售排行榜";
    private final String TAG3="门店销售排行榜";
    private String officeId;
    /**
     * True only when the last response held at least 15 rows. The scroll listener asks for a
     * further page only while it is true.
     */
    private boolean isCanLoader;
    /**
     * Holds the rows of every loaded page. It is cleared when page 1 is being loaded and is handed
     * to the adapter after each response.
     */
    private List<SalesVolumeData> mSalesVolumeDatas = new ArrayList<>();
    /**
     * Supplies the page and lines parameters. Filter changes reset the index to 1 before
     * reloading, and paging advances it through addOnePageIndex.
     */
    private DataPage dataPage = new DataPage();
    private View mFootViewLayout;
    /**
     * True from the start of initLoadingData until onFailure, the parse catch, or a parsed reply
     * clears it. While it is true the scroll listener does not start another page.
     */
    private boolean isLoading;
    /**
     * Sent as goodsId. It starts at -1 and is replaced when a brand or model comes back from the
     * picker with request code 2.
     */
    private String goodsId="-1";
    /**
     * Sent as officeIds. It starts at -1 and is replaced by the store picker result, which may be
     * null or empty.
     */
    private String officeIds="-1";
    private boolean oneAdd=true;
    private String token;
    private TextView mTvChooseStore;
    private TextView mTvChooseGoods;
    private LinearLayout mLlChooseStore;
    private String mCompanyName;
    private Spinner mSpinnerSortField;
    private String SecurityServiceType;
    private Spinner mSpinnerGiveawayFlag;
    private String giveawayFlag;
    private DatePickerDialog mDatePickerDialog;
    private String createDate1;
    private String createDate2;
    private TextView mTvChooseDate;
    private Spinner mSpinnerActionType;
    private String actionType;
    /**
     * isNotFirst1 to isNotFirst4 each let the first onItemSelected call of their spinner pass
     * without loading. That first call comes from the initial selection set in initSpinner, so
     * setup triggers no load beyond the one in onCreate.
     */
    private boolean isNotFirst1;
    private boolean isNotFirst2;
    private boolean isNotFirst3;
    private String sortField;
    private boolean isNotFirst4;
    private  LinearLayout mLlTop;

    /**
     * Sent as dealingsUnitsId when not null. It starts at -1 and is replaced by the units picker
     * result (request code 4).
     */
    private String unitsDataId="-1";
    private TextView mTvChooseUnits;
    private String sysToken;
    private String userId;
    private String salesType;
    /**
     * mGoodsUnits feeds the sales type spinner, mGoodsUnits2 the sort spinner, mGoodsUnits3 the
     * hidden action type spinner and mGoodsUnits4 the giveaway spinner.
     */
    private TestArrayAdapter mAdapter;
    private List<GoodsUnit> mGoodsUnits;
    private SpinnerAdapter mAdapter2;
    private List<GoodsUnit> mGoodsUnits2;
    private SpinnerAdapter mAdapter3;
    private List<GoodsUnit> mGoodsUnits3;
    private SpinnerAdapter mAdapter4;
    private List<GoodsUnit> mGoodsUnits4;

    @Override
    public void onClick(View v) {
        // Only mBack registers this activity as its click listener (in onCreate), so every other
        // id falls through without action.
        switch (v.getId()) {
            case R.id.back://返回
                finish();
                break;
        }
    }

    /**
     * 如果销售排行榜的数据获取成功
     *
     * @param datamodelListBeans
     */
    private void getSuccessOk(DatamodelListBeans<SalesVolumeData> datamodelListBeans) {
        // The pattern #.## drops trailing zeros and keeps at most two decimals. For example, 3.0
        // shows as 3, 12.5 as 12.5 and 7.126 as 7.13.
        DecimalFormat df = new DecimalFormat("#.##");
        // Page 1 means a fresh query, so earlier rows are dropped. Later pages append to the rows
        // already shown.
        if (mSalesVolumeDatas != null && dataPage.getPageIndex() == 1) {
            mSalesVolumeDatas.clear();
        }
        // A missing summary blanks all three totals, but any rows in data are still handled below.
        if (datamodelListBeans == null || datamodelListBeans.getVo() == null) {
            mTvTotalCount.setText("");
            mTvTotalPrice.setText("");
            mTvTotalProfit.setText("");
        } else {
            // Quantity and price arrive as strings and are parsed to doubles. A null value leaves
            // the previous text in place.
            if (datamodelListBeans.getVo().getTotalQty() != null) {
                mTvTotalCount.setText(df.format(
                        Double.parseDouble(datamodelListBeans.getVo().getTotalQty())));
            }
            if (datamodelListBeans.getVo().getTotalPrice() != null) {
                mTvTotalPrice.setText(df.format(
                        Double.parseDouble(datamodelListBeans.getVo().getTotalPrice())));
            }
            if (String.valueOf(datamodelListBeans.getVo().getGrossProfit()) != null) {
                mTvTotalProfit.setText(df.format(datamodelListBeans.getVo().getGrossProfit()));
            }
        }
        // The response total is passed to dataPage.setPagecount, and the rows are appended to the
        // accumulated list.
        if (datamodelListBeans != null && datamodelListBeans.getData() != null) {
            int total = datamodelListBeans.getTotal();
            dataPage.setPagecount(total);
            mSalesVolumeDatas.addAll(datamodelListBeans.getData());
            // A response shorter than 15 rows is taken as the end of the data: the end footer
            // shows and scroll paging stops. For example, 15 rows keeps paging on, while 9 rows
            // turns it off and shows the footer.
            if (datamodelListBeans.getData().size() < 15) {
                isCanLoader = false;
                mFootViewLayout.setVisibility(View.VISIBLE);
            } else {
                mFootViewLayout.setVisibility(View.GONE);
                isCanLoader = true;
            }
            mNoKc1.setVisibility(View.GONE);
        } else {
            // With no data list, the empty-state text is shown. Rows already in mSalesVolumeDatas
            // are not removed here.
            mNoKc1.setVisibility(View.VISIBLE);
        }
        if (mTheChartsSalesAdapter != null) {
            mTheChartsSalesAdapter.refreshData(mSalesVolumeDatas);
        }
        // Runs 150 ms after the adapter refresh. For pages after the first, and never on the first
        // response of the screen, it scrolls the list by 70 px over 600 ms so part of the appended
        // rows moves into view.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isNotFirst && dataPage.getPageIndex() != 1) {
                    mListSearch.smoothScrollBy(70, 600);
                }
                isNotFirst = true;
            }
        }, 150);

    }

    /**
     * 加载销售排行榜数据
     */
    private void initLoadingData() {
        // Set before the request goes out so the scroll listener cannot start a second page while
        // this one is running.
        isLoading = true;
        // The dialog is shown only if it is not already showing and the activity is not finishing.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "querySalesChartByOfficeOrUser_v2");
        // The staff chart (TAG2) sends actionType 2. Every other mode sends 1 together with
        // securityCostType. The actionType field set by the hidden spinner is not sent here.
        if (TAG2.equals(mTag)) {
            params.addBodyParameter("actionType", "2");
        } else {
            params.addBodyParameter("actionType", "1");
            params.addBodyParameter("securityCostType", "securityCostType");
        }
        // token, sysToken and userId come from preferences in onCreate and are "default" when
        // nothing was stored.
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("sortField", sortField);
        // Optional filters are added only when non-null. Empty strings, such as salesType "" or
        // giveawayFlag "", are still sent.
        if (createId != null) {
            // 销售人
            params.addBodyParameter("createId", createId);
        }
        if (salesType != null) {
            params.addBodyParameter("salesType", salesType);
        }
        params.addBodyParameter("officeIds", officeIds);
        if (goodsId != null) {
            // 商品id
            params.addBodyParameter("goodsId", goodsId);
        }
        if (SecurityServiceType != null) {
            params.addBodyParameter("SecurityServiceType", SecurityServiceType);
        }
        if (giveawayFlag != null) {
            // F：不包括赠送，T：只查看赠送
            params.addBodyParameter("giveawayFlag", giveawayFlag);
        }
        if (createDate1 != null) {
            // 格式：yyyy-MM-dd
            params.addBodyParameter("createDate1", createDate1);
        }
        if (createDate2 != null) {
            // 格式：yyyy-MM-dd
            params.addBodyParameter("createDate2", createDate2);
        }
        if (unitsDataId != null) {
            params.addBodyParameter("dealingsUnitsId", unitsDataId);
        }
        // page and lines come from dataPage. Callers reset the index to 1 for a new query, or
        // advance it before asking for the next page.
        params.addBodyParameter("page", dataPage.getPageIndex() + "");
        params.addBodyParameter("lines", dataPage.getPagesize() + "");
        // Posts the form. The callbacks below update the rows, the refresh indicator and the
        // loading dialog.
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "https://mobile.example/admin/app/ws/index/index", params, new RequestCallBack<String>() {
                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Undoes the page step made before a next-page request, so the same page
                        // is asked for again next time. Page 1 is never decremented.
                        if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                        error.printStackTrace();
                        isLoading = false;
                        mPullToRefreshListView.onRefreshComplete();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList<DatamodelListBeans<SalesVolumeData>> retMessageList = null;
                        try {
                            // If parsing throws, retMessageList stays null. The branch below is
                            // then skipped, so the list and totals keep their previous contents.
                            retMessageList = gson.fromJson(result,
                                    new TypeToken<RetMessageList<DatamodelListBeans<SalesVolumeData>>>() {
                                    }.getType());
                        } catch (Exception e) {
                            // When parsing fails, this recovers the same way onFailure does: it
                            // clears isLoading, rolls the page back and ends the refresh.
                            isLoading = false;
                            if (dataPage.getPageIndex() > 1) {
                                dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                            }
                            mPullToRefreshListView.onRefreshComplete();
                            ToastUtil.showToast("服务请求失败");
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        if (retMessageList != null) {
                            isLoading = false;
                            mPullToRefreshListView.onRefreshComplete();
                            // Status 0 carries a message to show in a toast. Status 2 shows a
                            // message asking the user to log in again. Status 40015 hands the
                            // server info to backSApp. Any other status is treated as success. The
                            // dialog is dismissed in the 0 and success branches.
                            if (retMessageList.getStatus() == 0) {
                                ToastUtil.showToast(retMessageList.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (retMessageList.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (retMessageList.getStatus() == 40015) {
                                backSApp(retMessageList.getInfo());
                            } else {
                                getSuccessOk(retMessageList.getMessage());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_charts);
        ButterKnife.inject(this);
        // The session values and company name come from shared preferences, with "default" when a
        // key is missing.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        mCompanyName = MdyContext.getInstance().getSharedPreferences()
                .getString("DEMO_COMPANY_NAME", "default");
        officeId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID", "default");
        mDialog = new LoadingDialog(this);
        // Launch extras preset the mode, filters and dates. sortField falls back to qty only when
        // the key is absent. Without extras all of these stay null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mTag = extras.getString("tag");
            salesType = extras.getString("salesType");
            createDate1 = extras.getString("createDate1");
            createDate2 = extras.getString("createDate2");
            giveawayFlag = extras.getString("giveawayFlag");
            createId = extras.getString("createId");
            sortField = extras.getString("sortField", "qty");
        }
        mTvSave.setText("全部");
        // With no end date, the range becomes the current month so far: today in yyyy-MM-dd form,
        // and the same string with its last two characters replaced by 01. For example, yyyy-MM-17
        // gives a start of yyyy-MM-01. A createDate1 from the extras is overwritten in this case.
        if (createDate2 == null) {
            createDate2 = DateUtil.getDateStr("yyyy-MM-dd");
            createDate1 = createDate2.substring(0, createDate2.length() - 2) + "01";
        }
        mBack.setText(mTag);
        mBack.setOnClickListener(this);
        // setListView must run before the following lines because it inflates the header that
        // holds mTvChooseStore, mTvChooseDate, mTvChooseUnits and the three header spinners. Those
        // fields are null until it returns.
        setListView();
        mTvChooseStore.setText(mCompanyName);

        mTvChooseDate.setText(createDate1 + " 至 " + createDate2);
        // The action type spinner and the units chooser are built but kept hidden on this screen.
        mSpinnerActionType.setVisibility(View.GONE);
        mTvChooseUnits.setVisibility(View.GONE);

        // The spinners are wired before the first load. Their initial selections do not reload
        // because of the isNotFirst flags.
        initSpinner();
        initLoadingData();
    }

    /**
     * 初始化Spinner
     */
    private void initSpinner() {
        // Each GoodsUnit pairs an id with a label. The listeners below map the spinner position,
        // not the id, to the value that is sent.
        mGoodsUnits = new ArrayList<>();
        mGoodsUnits.add(new GoodsUnit("", "全部"));
        mGoodsUnits.add(new GoodsUnit("1", "零售"));
        mGoodsUnits.add(new GoodsUnit("2", "批发"));
        mGoodsUnits2 = new ArrayList<>();
        mGoodsUnits2.add(new GoodsUnit("1", "数量"));
        mGoodsUnits2.add(new GoodsUnit("2", "金额"));
        mGoodsUnits2.add(new GoodsUnit("4", "利润"));
        mGoodsUnits3 = new ArrayList<>();
        mGoodsUnits3.add(new GoodsUnit("1", "按品牌"));
        mGoodsUnits3.add(new GoodsUnit("2", "按型号"));
        mGoodsUnits4 = new ArrayList<>();
        mGoodsUnits4.add(new GoodsUnit("", "全部"));
        mGoodsUnits4.add(new GoodsUnit("F", "不包括赠送"));
        mGoodsUnits4.add(new GoodsUnit("T", "只查看赠送"));
        mAdapter = new TestArrayAdapter(this, mGoodsUnits);
        mSpinner.setAdapter(mAdapter);
        mSpinner.setPopupBackgroundResource(R.drawable.rectangle_spinner);
        // Resets salesType to the "all" choice to match selection 0, replacing any salesType taken
        // from the launch extras.
        salesType = "";
        mSpinner.setSelection(0);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0, 1 and 2 map to salesType "", "1" and "2", and each one reloads from
                // page 1.
                if (isNotFirst1) {
                    switch (position) {
                        case 0:
                            salesType = "";
                            dataPage.setPageIndex(1);
                            initLoadingData();
                            break;
                        case 1:
                            salesType = "1";
                            dataPage.setPageIndex(1);
                            initLoadingData();
                            break;
                        case 2:
                            salesType = "2";
                            dataPage.setPageIndex(1);
                            initLoadingData();
                            break;
                    }
                }
                isNotFirst1 = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mAdapter2 = new SpinnerAdapter(this, mGoodsUnits2) {
            @Override
            protected void setAfterTextType(TextView textView) {
                textView.setTextColor(Color.parseColor("#333333"));
            }
        };
        mSpinnerSortField.setAdapter(mAdapter2);
        // Selects the row matching sortField: qty is 0, totalPrice is 1 and grossProfit is 2. Any
        // other string leaves the spinner on its default row while that string is still sent.
        if (sortField == null) {
            sortField = "qty";
            mSpinnerSortField.setSelection(0);//qty totalPrice grossProfit
        } else if ("qty".equals(sortField)) {
            mSpinnerSortField.setSelection(0);//qty totalPrice grossProfit
        } else if ("totalPrice".equals(sortField)) {
            mSpinnerSortField.setSelection(1);//qty totalPrice grossProfit
        } else if ("grossProfit".equals(sortField)) {
            mSpinnerSortField.setSelection(2);//qty totalPrice grossProfit
        }
        mSpinnerSortField.setPopupBackgroundResource(R.drawable.rectangle_spinner);
        mSpinnerSortField.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0, 1 and 2 map to qty, totalPrice and grossProfit.
                // mTheChartsSalesAdapter already exists here because onCreate calls setListView
                // before initSpinner.
                if (isNotFirst4) {
                    switch (position) {
                        case 0:
                            sortField = "qty";
                            mTheChartsSalesAdapter.setSortField(sortField);
                            dataPage.setPageIndex(1);
                            initLoadingData();
                            break;
                        case 1:
                            sortField = "totalPrice";
                            mTheChartsSalesAdapter.setSortField(sortField);
                            dataPage.setPageIndex(1);
                            initLoadingData();
                            break;
                        case 2:
                            sortField = "grossProfit";
                            mTheChartsSalesAdapter.setSortField(sortField);
                            dataPage.setPageIndex(1);
                            initLoadingData();
                            break;
                    }
                }
                isNotFirst4 = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mAdapter3 = new SpinnerAdapter(this, mGoodsUnits3) {
            @Override
            protected void setAfterTextType(TextView textView) {
                textView.setTextColor(Color.parseColor("#333333"));
            }
        };
        mSpinnerActionType.setAdapter(mAdapter3);
        mSpinnerActionType.setPopupBackgroundResource(R.drawable.rectangle_spinner);
        // actionType starts at 1. It is only forwarded to the detail screen, and its spinner stays
        // hidden.
        actionType = "1";
        mSpinnerActionType.setSelection(0, true);
        mSpinnerActionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isNotFirst2) {
                    switch (position) {
                        case 0:
                            actionType = "1";
                            dataPage.setPageIndex(1);
                            initLoadingData();
                            break;
                        case 1:
                            actionType = "2";
                            dataPage.setPageIndex(1);
                            initLoadingData();
                            break;
                    }
                }
                isNotFirst2 = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mAdapter4 = new SpinnerAdapter(this, mGoodsUnits4) {
            @Override
            protected void setAfterTextType(TextView textView) {
                textView.setTextColor(Color.parseColor("#333333"));
            }
        };
        mSpinnerGiveawayFlag.setAdapter(mAdapter4);
        mSpinnerGiveawayFlag.setPopupBackgroundResource(R.drawable.rectangle_spinner);
        // The giveaway filter starts at F, replacing any value from the extras. Selection 1 is the
        // matching row.
        giveawayFlag = "F";
        mSpinnerGiveawayFlag.setSelection(1);
        mSpinnerGiveawayFlag.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0, 1 and 2 map to giveawayFlag "", "F" and "T", and each one reloads
                // from page 1.
                if (isNotFirst3) {
                    switch (position) {
                        case 0:
                            giveawayFlag = "";
                            dataPage.setPageIndex(1);
                            initLoadingData();
                            break;
                        case 1:
                            giveawayFlag = "F";
                            dataPage.setPageIndex(1);
                            initLoadingData();
                            break;
                        case 2:
                            giveawayFlag = "T";
                            dataPage.setPageIndex(1);
                            initLoadingData();
                            break;
                    }
                }
                isNotFirst3 = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only when data is present and resultCode is RESULT_OK. Codes 1, 2
        // and 4 are the store, brand and units pickers started in setListView, and code 3 reads
        // createDate1 and createDate2 from the result.
        if (data != null) {
            if (resultCode == RESULT_OK && requestCode == 1) {
                String returnName = data.getStringExtra("officeName");
                if (returnName != null) {
                    mTvChooseStore.setText(returnName);
                }
                officeIds = data.getStringExtra("officeId");

                // A non-empty store selection reloads from page 1. A null or empty one clears the
                // rows and totals and shows a prompt to choose a store, without sending a request.
                if (officeIds != null && !"".equals(officeIds)) {
                    dataPage.setPageIndex(1);
                    initLoadingData();
                } else {
                    mSalesVolumeDatas.clear();
                    if (mTheChartsSalesAdapter != null) {
                        mTheChartsSalesAdapter.refreshData(mSalesVolumeDatas);
                    }
                    mTvTotalCount.setText("");
                    mTvTotalPrice.setText("");
                    mTvTotalProfit.setText("");
                    mNoKc1.setVisibility(View.VISIBLE);
                    mNoKc1.setText("没有相应的数据，请选择查询门店");
                }
            } else if (resultCode == RESULT_OK && requestCode == 2) {
                // The chosen brand or model sets goodsId. A parent id of SecurityService sets
                // SecurityServiceType to T; any other parent sets it to F.
                BrandData mBrandData = (BrandData) data.getSerializableExtra("brandData");
                mTvChooseGoods.setText(mBrandData.getGoodsType());
                goodsId = mBrandData.getId();
                if ("SecurityService".equals(mBrandData.getParentId())) {
                    SecurityServiceType = "T";
                } else {
                    SecurityServiceType = "F";
                }
                dataPage.setPageIndex(1);
                initLoadingData();
            } else if (resultCode == RESULT_OK && requestCode == 3) {
                createDate1 = data.getStringExtra("createDate1");
                createDate2 = data.getStringExtra("createDate2");
                mTvChooseDate.setText(createDate1 + " 至 " + createDate2);
                dataPage.setPageIndex(1);
                initLoadingData();
            } else if (resultCode == RESULT_OK && requestCode == 4) {
                String returnName = data.getStringExtra("officeName");
                if (returnName != null) {
                    mTvChooseUnits.setText(returnName);
                }
                // The officeId extra from the units picker becomes dealingsUnitsId. If it is null,
                // initLoadingData leaves that parameter out.
                unitsDataId = data.getStringExtra("officeId");
                dataPage.setPageIndex(1);
                //初始化加载数据
                initLoadingData();
            }
        }
    }


    /**
     * 设置列表适配器和头部视图
     */
    private void setListView() {
        // The adapter calls goToSalesDetails and goToSeeGiveAway to open TheGoodsChartsActivity.
        // Each call passes the current filters and date range together with the row's office.
        mTheChartsSalesAdapter = new TheChartsSalesAdapter(this) {
            @Override
            protected void goToSalesDetails(SalesVolumeData mSalesVolumeData) {
                Intent intent = new Intent(TheChartsActivity.this, TheGoodsChartsActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("tag", TAG1);
                mBundle.putString("actionType", actionType);
                // Staff mode passes the row's saler id as createId with an empty securityCostType.
                // Store mode (TAG3) passes securityCostType instead.
                if (TAG2.equals(mTag)) {
                    mBundle.putString("createId", mSalesVolumeData.getSalerId1());
                    mBundle.putString("securityCostType", "");
                } else if (TAG3.equals(mTag)) {
                    mBundle.putString("securityCostType", "securityCostType");
                }
                mBundle.putString("officeId", mSalesVolumeData.getOfficeId());
                mBundle.putString("officeName", mSalesVolumeData.getOfficeName());
                mBundle.putString("goodsId", goodsId);
                mBundle.putString("goodsName", mTvChooseGoods.getText().toString());
                mBundle.putString("sortField", sortField);
                mBundle.putString("giveawayFlag", giveawayFlag);
                // When the goods filter is a security service, this replaces the actionType put
                // earlier with 2, since a Bundle keeps only the last value for each key.
                if ("SecurityService".equals(goodsId) || "T".equals(SecurityServiceType)) {
                    mBundle.putString("actionType", "2");
                }
                mBundle.putString("salesType", salesType);

                mBundle.putString("SecurityServiceType", SecurityServiceType);
                mBundle.putString("mCreateDate1", createDate1);
                mBundle.putString("mCreateDate2", createDate2);
                intent.putExtras(mBundle);
                startActivity(intent);
            }

            @Override
            protected void goToSeeGiveAway(int pos) {
                // pos indexes mSalesVolumeDatas directly. Unlike goToSalesDetails, this path
                // forwards neither goodsId nor goodsName.
                SalesVolumeData salesVolumeData = null;
                if (mSalesVolumeDatas.size() > 0) {
                    salesVolumeData = mSalesVolumeDatas.get(pos);
                }
                Intent intent = new Intent(TheChartsActivity.this, TheGoodsChartsActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("tag", TAG1);
                mBundle.putString("actionType", actionType);
                if (TAG2.equals(mTag)) {
                    mBundle.putString("createId", salesVolumeData.getSalerId1());
                }
                mBundle.putString("officeId", salesVolumeData.getOfficeId());
                mBundle.putString("officeName", salesVolumeData.getOfficeName());
                mBundle.putString("sortField", sortField);
                mBundle.putString("giveawayFlag", giveawayFlag);

                mBundle.putString("salesType", salesType);

                mBundle.putString("SecurityServiceType", SecurityServiceType);
                mBundle.putString("mCreateDate1", createDate1);
                mBundle.putString("mCreateDate2", createDate2);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        };
        mTheChartsSalesAdapter.setTag(mTag);
        mTheChartsSalesAdapter.setSortField(sortField);
        mTheChartsSalesAdapter.refreshData(mSalesVolumeDatas);
        mListSearch = mPullToRefreshListView.getRefreshableView();
        // The end footer is wrapped in a centred LinearLayout and added as a non-selectable
        // footer. It stays hidden until getSuccessOk or a failed pull-up shows it.
        LinearLayout linearLayout = new LinearLayout(this);
        mFootViewLayout = LayoutInflater.from(this).inflate(R.layout.foot_view_layout, null);
        linearLayout.addView(mFootViewLayout);
        linearLayout.setGravity(Gravity.CENTER);
        mListSearch.addFooterView(linearLayout, null, false);
        mListSearch.setDivider(new ColorDrawable(Color.parseColor("#eaeaea")));
        mListSearch.setDividerHeight(1);
        mFootViewLayout.setVisibility(View.GONE);
        // An empty View is added as a second footer. It is the last list position, which the
        // scroll listener compares with getLastVisiblePosition.
        mListSearch.addFooterView(new View(this));
        // The filter controls sit in a header inflated from the_charts_top, so they scroll with
        // the list. The fields assigned below are only set from this point on.
        mLlTop = (LinearLayout) View.inflate(this, R.layout.the_charts_top, null);
        mTvChooseDate = (TextView) mLlTop.findViewById(R.id.tv_choose_date);
        mLlChooseStore = (LinearLayout) mLlTop.findViewById(R.id.ll_choose_store);
        mTvChooseStore = (TextView) mLlTop.findViewById(R.id.tv_choose_store);
        mTvChooseGoods = (TextView) mLlTop.findViewById(R.id.tv_choose_goods);
        mTvChooseUnits = (TextView) mLlTop.findViewById(R.id.tv_choose_units);
        mSpinnerGiveawayFlag = (Spinner) mLlTop.findViewById(R.id.spinner_giveawayFlag);
        mSpinnerActionType = (Spinner) mLlTop.findViewById(R.id.spinner_actionType);
        mSpinnerSortField = (Spinner) mLlTop.findViewById(R.id.spinner_sortField);
        mTvChooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                // Seeds the range picker by splitting the current dates on '-' and converting
                // months to Calendar's zero-based form. For example, a start of yyyy-05-01 opens
                // at month index 4, day 1. With no dates, the range runs from the 1st of this
                // month to today.
                mDatePickerDialog = DatePickerDialog.newInstance(TheChartsActivity.this,
                        TheChartsActivity.this,
                        TextUtils.isEmpty(createDate1) ? now.get(Calendar.YEAR) : Integer.parseInt(createDate1.split("-")[0]),
                        TextUtils.isEmpty(createDate1) ? now.get(Calendar.MONTH) : (Integer.parseInt(createDate1.split("-")[1]) - 1),
                        TextUtils.isEmpty(createDate1) ? 1 : Integer.parseInt(createDate1.split("-")[2]),
                        TextUtils.isEmpty(createDate2) ? now.get(Calendar.YEAR) : Integer.parseInt(createDate2.split("-")[0]),
                        TextUtils.isEmpty(createDate2) ? now.get(Calendar.MONTH) : (Integer.parseInt(createDate2.split("-")[1]) - 1),
                        TextUtils.isEmpty(createDate2) ? now.get(Calendar.DAY_OF_MONTH) : Integer.parseInt(createDate2.split("-")[2]));
                mDatePickerDialog.setAutoHighlight(false);
                mDatePickerDialog.setOnlyThreeMonth(true);
                // Days after today cannot be picked, and the year range runs from 2016 to the
                // current year.
                mDatePickerDialog.setMaxDate(now);
                mDatePickerDialog.setYearRange(2016, now.get(Calendar.YEAR));
                mDatePickerDialog.setAccentColor(Color.parseColor("#014a97"));
                mDatePickerDialog.show(getFragmentManager(), "Datepickerdialog");
            }
        });
        mTvChooseUnits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(TheChartsActivity.this, ChooseMultipleUnitsActivity.class);
                // The current ids are passed as chooseIds. The result comes back to
                // onActivityResult with request code 4; the store and brand pickers below use
                // codes 1 and 2.
                mIntent.putExtra("chooseIds", unitsDataId);
                TheChartsActivity.this.startActivityForResult(mIntent, 4);
            }
        });
        mLlChooseStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(TheChartsActivity.this, ChooserStoreActivity.class);
                //多选权限门店
                mIntent.putExtra("tag", "多选权限门店");
                mIntent.putExtra("delFlag", "");
                mIntent.putExtra("chooseIds", officeIds);
                mIntent.putExtra("actionType", "onlineMall");
                TheChartsActivity.this.startActivityForResult(mIntent, 1);
            }
        });
        mTvChooseGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(TheChartsActivity.this, ChooserBrandActivity.class);
                mIntent.putExtra("tag", "选择品牌型号");
                mIntent.putExtra("isShowCoupon", "T");
                mIntent.putExtra("isShowSecurity", "T");
                TheChartsActivity.this.startActivityForResult(mIntent, 2);
            }
        });
        mListSearch.addHeaderView(mLlTop);
        mListSearch.setAdapter(mTheChartsSalesAdapter);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // When dataPage cannot advance, no request is made. The refresh indicator is
                // stopped after 500 ms and the end footer is shown.
                if (dataPage.addOnePageIndex()) {
                    initLoadingData();
                } else {
                    mPullToRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                    }, 500);
                    mFootViewLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The first two positions are treated as non-data rows, so data item n is at
                // position n + 2. For example, position 2 toggles item 0.
                if (position - 2 < 0) {
                    return;
                }
                SalesVolumeData item = mTheChartsSalesAdapter.getItem(position - 2);
                // Flips the row's isShow flag and redraws the list.
                if (item.isShow()) {
                    item.setShow(false);
                } else {
                    item.setShow(true);
                }
                mTheChartsSalesAdapter.notifyDataSetChanged();
            }
        });
        mListSearch.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Pages only when scrolling stops, no request is running, the last response was a
                // full page, the last list position is visible, and addOnePageIndex reports that
                // it advanced.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (!isLoading) {
                        if (isCanLoader) {
                            if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                                if (dataPage.addOnePageIndex()) {
                                    initLoadingData();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }


    /**
     * The integer overload does nothing. The chosen range arrives through the string overload
     * below.
     */
    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the loading dialog when leaving the screen. A running request is not cancelled.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Required by the implemented interface, but this activity is never registered as a list
     * listener. Row clicks go to the anonymous listener in setListView.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, String begDateStr, String endDateStr) {
        createDate1 = begDateStr;
        createDate2 = endDateStr;
        mTvChooseDate.setText(createDate1 + " 至 " + createDate2);
        dataPage.setPageIndex(1);
        initLoadingData();
    }

}
