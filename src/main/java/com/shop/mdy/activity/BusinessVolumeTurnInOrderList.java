/*
 * Shows a paged list of order records for one store and a date range, fetched by POST from a web
 * service. onCreate reads the session values and the current store from shared preferences, sets
 * the default range to run from the first of the current month through today, and wires up the
 * list and adapter. onResume and the search button both reset to page 1 and call searchOrder.
 * searchOrder's callback hands the decoded page to getOrderSuccessOk, which clears the shared item
 * list on page 1, appends each page's rows, and refreshes the adapter. The store chooser and the
 * date dialog only change officeId and the date fields, and these take effect on the next search.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.shop.mdy.adapter.BusinessVoleumeOrderItemAdapter;
import com.shop.mdy.model.BusinessVoluemItem;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 营业额上缴单列表
 */
public class BusinessVolumeTurnInOrderList extends BaseActionBarActivity implements View.OnClickListener
        , DatePickerDialog.OnDateSetListener {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.menu_num)
    TextView mMenuNum;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.tv_handler_title)
    TextView mTvHandlerTitle;
    @InjectView(R.id.tv_handler)
    TextView mTvHandler;
    @InjectView(R.id.iv_handler)
    ImageView mIvHandler;
    @InjectView(R.id.ll_handler)
    LinearLayout mLlHandler;
    @InjectView(R.id.tv_choose_date)
    TextView mTvChooseDate;
    @InjectView(R.id.tv_search)
    TextView mTvSearch;
    @InjectView(R.id.no_kc)

                TextView mNoKc;
    @InjectView(R.id.de_search_list)
    PullToRefreshListView mPullToRefreshListView;
    /**
     * The session values below are read from shared preferences in onCreate and sent with every
     * search request. Each one falls back to the literal string default when its key is missing.
     */
    private String token;
    private String userId;
    private String sysToken;
    /**
     * Starts as the stored store id and is replaced by the id returned from the store chooser;
     * searchOrder sends it on every request.
     */
    private String officeId;//当前门店id
    private String officeName;//当前门店名称
    /**
     * Both dates are yyyy-MM-dd strings. searchOrder leaves out either one that is empty, and the
     * date dialog parses them back into year, month and day.
     */
    private String createDate1;//选择日期开始
    private String createDate2;//选择日期结束
    private LoadingDialog mDialog;
    /**
     * Holds the page index and page size sent with each request. The index is reset to 1 before a
     * fresh search and advanced by pull-up.
     */
    private DataPage dataPage = new DataPage();
    private ListView mListSearch;
    private BusinessVoleumeOrderItemAdapter mBusinessVoleumeOrderItemAdapter;
    /**
     * The one list handed to the adapter through refreshData. getOrderSuccessOk clears it and
     * appends to it, so rows accumulate across pages.
     */
    private List<BusinessVoluemItem> mBusinessVoluemItems = new ArrayList<>();
    private DatePickerDialog mDatePickerDialog;

    /**
     * 列表加载
     */
    private void getOrderSuccessOk(DatamodelListBeans<BusinessVoluemItem> decimations) {
        // Only a page-1 response replaces earlier rows; later pages append. The clear happens
        // before the response is checked, so an empty page-1 result also empties the list.
        if (mBusinessVoluemItems.size() > 0 && dataPage.getPageIndex() == 1) {
            mBusinessVoluemItems.clear();
        }
        int count = 0;
        if (null != decimations) {
            // A total of zero is handled like a missing body: the no-result message is shown and
            // nothing is appended, while rows from earlier pages stay.
            if (decimations.getTotal() > 0) {
                count = decimations.getTotal();
                // The server's total is stored in dataPage, and addOnePageIndex's result in
                // onPullUpToRefresh decides whether another page is requested.
                dataPage.setPagecount(count);
                mBusinessVoluemItems.addAll(decimations.getData());
                mNoKc.setVisibility(View.GONE);
            } else {
                mNoKc.setText("未找到相关信息");
                mNoKc.setVisibility(View.VISIBLE);
            }
        } else {
            mNoKc.setText("未找到相关信息");
            mNoKc.setVisibility(View.VISIBLE);
        }

        // The shared list is pushed to the adapter even when nothing was added, so a page-1 clear
        // also reaches the screen.
        if (null != mBusinessVoleumeOrderItemAdapter) {
            mBusinessVoleumeOrderItemAdapter.refreshData(mBusinessVoluemItems);
        }

    }

    /**
     * 查询订单数据
     */
    private void searchOrder() {
        HttpUtils http = new MyHttpUtils();
        // Shows the loading dialog only if it is not already up and the activity is not finishing,
        // so back-to-back calls from onResume and the search button do not show it twice.
        if (null != mDialog && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        // typeclass selects the server operation; token, sysToken and userId carry the session
        // values read in onCreate.
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryAmountpaidList_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("officeId", officeId); //门店ID
        // An empty date is left out of the body, so the request then carries no bound on that
        // side.
        if (!TextUtils.isEmpty(createDate1)) {
            params.addBodyParameter("createDate1", createDate1);// 开始日期 可选
        }
        if (!TextUtils.isEmpty(createDate2)) {
            params.addBodyParameter("createDate2", createDate2);// 结束日期 可选
        }
        // Page index and page size are sent as decimal strings; page 1 is the first page, as set
        // by the search button and onResume.
        params.addBodyParameter("page", dataPage.getPageIndex() + "");
        params.addBodyParameter("lines", dataPage.getPagesize() + "");

        http.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                arg0.printStackTrace();
                mPullToRefreshListView.onRefreshComplete();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                ToastUtil.showToast("服务请求失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                String json = arg0.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<BusinessVoluemItem>> retMessageList = null;
                // A parse failure is only printed. retMessageList then stays null and falls into
                // the else branch below, which shows the failure toast.
                try {
                    retMessageList = gson.fromJson(json, new TypeToken<RetMessageList<DatamodelListBeans<BusinessVoluemItem>>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null != retMessageList) {
                    if (null != mDialog && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    mPullToRefreshListView.onRefreshComplete();
                    // Status 0 shows the server's info text, and status 2 tells the user the
                    // account was signed in elsewhere or the password expired. Any other status is
                    // treated as success, and its message body is loaded into the list.
                    if (retMessageList.getStatus() == 0) {
                        ToastUtil.showToast(retMessageList.getInfo());
                    } else if (retMessageList.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        DatamodelListBeans<BusinessVoluemItem> datamodelListBeans = retMessageList.getMessage();
                        getOrderSuccessOk(datamodelListBeans);
                    }
                } else {
                    if (null != mDialog && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    mPullToRefreshListView.onRefreshComplete();
                    ToastUtil.showToast("服务请求失败");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when onClick opens ChooserStoreActivity from the store
        // row.
        if (1 == requestCode) {
            if (RESULT_OK == resultCode) {
                if (null != data) {
                    StoreData storeData = (StoreData) data.getSerializableExtra("storeData");
                    mTvHandler.setText(storeData.getName());
                    // Only the store id and label change here. onResume runs after this result
                    // arrives, so the list is then reloaded from page 1 for the new store.
                    officeId = storeData.getId();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_save:
                Intent intent = new Intent(this, OrderActivity.class);
                intent.putExtra("tag", "上缴单");
                startActivity(intent);
                break;
            case R.id.tv_search:
                // Resetting to page 1 makes getOrderSuccessOk replace the old rows instead of
                // appending to them.
                dataPage.setPageIndex(1);
                searchOrder();// 点击查询按钮
                break;
            case R.id.ll_handler:
                Intent storeIntent = new Intent(this, ChooserStoreActivity.class);
                storeIntent.putExtra("tag", "选择权限门店");
                startActivityForResult(storeIntent, 1);
                break;
            case R.id.tv_choose_date:
                // calendar holds today; it seeds the dialog when no dates are set and is also the
                // latest date allowed. Months parsed from the stored strings are lowered by one
                // because Calendar months count from 0, so a stored 03 becomes 2. An unset start
                // date opens on day 1 of the current month.
                Calendar calendar = Calendar.getInstance();
                // 已选日期格式为 yyyy-MM-dd，未选时取当前日期
                mDatePickerDialog = DatePickerDialog.newInstance(
                        this,
                        this,
                        TextUtils.isEmpty(createDate1) ? calendar.get(Calendar.YEAR)
                                : Integer.parseInt(createDate1.split("-")[0]),
                        TextUtils.isEmpty(createDate1) ? calendar.get(Calendar.MONTH)
                                : Integer.parseInt(createDate1.split("-")[1]) - 1,
                        TextUtils.isEmpty(createDate1) ? 1 : Integer.parseInt(createDate1.split("-")[2]),
                        TextUtils.isEmpty(createDate2) ? calendar.get(Calendar.YEAR)
                                : Integer.parseInt(createDate2.split("-")[0]),
                        TextUtils.isEmpty(createDate2) ? calendar.get(Calendar.MONTH)
                                : Integer.parseInt(createDate2.split("-")[1]) - 1,
                        TextUtils.isEmpty(createDate2) ? calendar.get(Calendar.DAY_OF_MONTH)
                                : Integer.parseInt(createDate2.split("-")[2]));

                mDatePickerDialog.setAutoHighlight(false);
                mDatePickerDialog.setMaxDate(calendar);// 设置最大日期限制
                // Years offered run from 2016 up to the current year.
                mDatePickerDialog.setYearRange(2016, calendar.get(Calendar.YEAR));
                mDatePickerDialog.setAccentColor(Color.parseColor("#014a97"));
                mDatePickerDialog.show(getFragmentManager(), "Datepickerdialog");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turn_in);
        ButterKnife.inject(this);
        // The value read for each key is sent as is, including the fallback.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        officeId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID", "default");
        officeName = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_NAME", "default");

        mDialog = new LoadingDialog(this);

        createDate2 = DateUtil.getDateStr("yyyy-MM-dd");// 获取当前时间
        // createDate2 is today as yyyy-MM-dd. Replacing its last two characters, the day, with 01
        // gives the first of the same month, so yyyy-MM-17 becomes yyyy-MM-01.
        createDate1 = createDate2.substring(0, createDate2.length() - 2) + "01";// 获取当前月1号

        mTvChooseDate.setText(createDate1 + " 至 " + createDate2);// 默认日期
        mBack.setText("营业额上缴");
        mTvSave.setText("上缴单列表");
        mTvHandlerTitle.setText("选择门店：");
        // The current store name is set only as a hint; the text set by the chooser in
        // onActivityResult covers it.
        mTvHandler.setHint(officeName);
        // The no-result view starts visible with a prompt and is hidden by getOrderSuccessOk once
        // a page with rows arrives.
        mNoKc.setText("请先选择门店再搜索");
        mNoKc.setVisibility(View.VISIBLE);
        mBack.setOnClickListener(this);
        mLlHandler.setOnClickListener(this);
        mTvChooseDate.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mListSearch = mPullToRefreshListView.getRefreshableView();
        // The empty footer is added before setAdapter, the order that ListView on older Android
        // versions requires for footers.
        mListSearch.addFooterView(new View(this));
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override//末页后自动取消刷新
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // When addOnePageIndex returns true, the next page is requested and appended. When
                // it returns false, the indicator is stopped after 500 ms.
                if (dataPage.addOnePageIndex()) {
                    searchOrder();
                } else {
                    mPullToRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });
        // The adapter subclass sends a print-button tap on row po to PaymentOrReceiptOrder, with
        // the same item and tag that a click on a pending row uses.
        mBusinessVoleumeOrderItemAdapter = new BusinessVoleumeOrderItemAdapter(BusinessVolumeTurnInOrderList.this) {
            @Override
            public void mButtonPrintOnClickListenner(int po) {//重写监听方法事件
                BusinessVoluemItem mBusinessVoluemItem1 = mBusinessVoleumeOrderItemAdapter.getItem(po);
                Intent intent = new Intent(BusinessVolumeTurnInOrderList.this, PaymentOrReceiptOrder.class);
                intent.putExtra("item", mBusinessVoluemItem1);
                intent.putExtra("tag", "上缴单");
                startActivity(intent);
            }
        };
        mBusinessVoleumeOrderItemAdapter.refreshData(mBusinessVoluemItems);
        mListSearch.setAdapter(mBusinessVoleumeOrderItemAdapter);
        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
                // position counts the pull-to-refresh header row, so it is lowered by one to index
                // the adapter; the button callback passes po to getItem unchanged. Rows whose
                // status equals the pending text open PaymentOrReceiptOrder, and all other rows
                // open ImeiListActivity with a detail tag.
                BusinessVoluemItem item = mBusinessVoleumeOrderItemAdapter.getItem(position - 1);
                if ("我要上缴".equals(item.getStatus())) {
                    Intent intent = new Intent(BusinessVolumeTurnInOrderList.this, PaymentOrReceiptOrder.class);//显示明细 待上缴
                    intent.putExtra("item", item);
                    intent.putExtra("tag", "上缴单");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(BusinessVolumeTurnInOrderList.this, ImeiListActivity.class);
                    intent.putExtra("item", item);
                    intent.putExtra("tag", "查看营业日报表明细");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {

    }

    @Override//日期选择控件监听
    public void onDateSet(DatePickerDialog dialog, String year1, String year2) {
        // The chosen strings are stored and shown as given. They are sent on the next search and
        // parsed by the date dialog the next time it opens, so they must keep the yyyy-MM-dd form.
        createDate1 = year1;
        createDate2 = year2;
        mTvChooseDate.setText(createDate1 + " 至 " + createDate2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and after returning from any screen opened here, including the store
        // chooser, so each return reloads page 1 with the current store and dates.
        dataPage.setPageIndex(1);//重新刷新
        searchOrder();// 每次返回都执行刷新操作
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses a loading dialog still open when the activity stops, for example while a
        // request is in flight.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

    }

}
