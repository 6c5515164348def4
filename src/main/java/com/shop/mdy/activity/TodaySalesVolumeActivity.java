/*
 * Shows a sales summary for a date range and a set of filters, loaded from a web service and drawn
 * in a list with a pinned section title. onCreate reads the session credentials and sets the
 * default range from the tag extra. It then builds the list headers and the two filter spinners
 * and loads data once. Each later filter change stores its value in a field and calls
 * initLoadingData again. This applies to a spinner choice, the date picker, or a result from the
 * store, brand or units chooser. initLoadingData posts all current filter fields and passes the
 * parsed rows to getSuccessOk. The same fields are copied into the detail screen opened when a row
 * is tapped.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.cs.framework.core.AppManager;
import com.cs.framework.utils.DateUtil;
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
import com.shop.mdy.adapter.SpinnerAdapter;
import com.shop.mdy.adapter.TestArrayAdapter;
import com.shop.mdy.adapter.TodaySalesAdapter;
import com.shop.mdy.model.BrandData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.SalesVolumeData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.SectionPinListView;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TodaySalesVolumeActivity extends BaseActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {


    @InjectView(R.id.back)
    TextView mBack;

    @InjectView(R.id.spinner)
    Spinner mSpinner;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.list_section_pin)
    SectionPinListView mListSectionPin;
    @InjectView(R.id.ll_type_title)
    LinearLayout mLlTypeTitle;
    @InjectView(R.id.no_kc1)
    TextView mNoKc1;
    @InjectView(R.id.rl_list_view)
    FrameLayout mRlListView;

    /**
     * Request filters that initLoadingData adds to the body only when they are not null.
     * initSpinner sets salesType to -1 and giveawayFlag to F.
     */
    private String salesType;
    private String createId;
    private String giveawayFlag;
    private String SecurityServiceType;
    private String goodsId;
    /**
     * Start and end of the range, as yyyy-MM-dd strings. They are sent as createDate1 and
     * createDate2, and the date picker splits them on hyphens, so they must keep that form.
     */
    private String mCreateDate1;
    private String mCreateDate2;

    /**
     * Becomes true after the giveaway spinner's first selection callback, so that callback does
     * not start a second load.
     */
    private boolean isNotFirst2;

    private DatePickerDialog mDatePickerDialog;
    private LoadingDialog mDialog;
    private TestArrayAdapter mAdapter;

    private String mTag;


    /**
     * Tag value that selects the single-day view in onCreate. Any other tag gets a month-to-date
     * range.
     */
    private final String TAG1 = "今日销量";

    private List<GoodsUnit> mGoodsUnits;
    private List<GoodsUnit> mGoodsUnits4;
    private String sysToken;
    private String token;
    private String userId;
    private SpinnerAdapter mAdapter4;
    private Spinner mSpinnerGiveawayFlag;

    private List<SalesVolumeData> mSalesVolumeDatas = new ArrayList<>();
    private TodaySalesAdapter mTodaySalesAdapter;
    private LinearLayout mLlTop;
    /**
     * Sent as parentId whenever no goodsId has been chosen.
     */
    private String parentId = "-1";
    private LinearLayout mLlChooseStore;
    private TextView mTvChooseDate;
    private TextView mTvChooseStore;
    private TextView mTvChooseGoods;
    private String mCompanyName;

    /**
     * Store ids sent with every request. The default is -1, and the store chooser result replaces
     * it.
     */
    private String officeIds = "-1";
    private String seeType;
    private TextView mTvChooseUnits;
    /**
     * Dealing unit ids, sent as dealingsUnitsId. The default is -1, and the units chooser result
     * replaces it.
     */
    private String unitsDataId = "-1";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_today_sales_volume);

        // Must follow setContentView, because the injected fields are looked up in that layout.
        ButterKnife.inject(this);

        SharedPreferences sharedPreferences = MdyContext.getInstance()
                .getSharedPreferences();
        // Session values stored under these keys; "default" is used when a key is absent. token,
        // userId and sysToken go into every request, and the company name labels the store filter.
        token = sharedPreferences.getString("DEMO_TOKEN", "default");
        userId = sharedPreferences.getString("DEMO_USERID", "default");
        sysToken = sharedPreferences.getString("SYSTOKEN", "default");
        mCompanyName = sharedPreferences.getString("DEMO_COMPANY_NAME", "default");

        mDialog = new LoadingDialog(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mTag = extras.getString("tag");
        }

        // The end of the range is today in both modes; only the start depends on the tag.
        mCreateDate2 = DateUtil.getDateStr("yyyy-MM-dd");

        if (TAG1.equals(mTag)) {
            mTvSave.setText("零售");
            mBack.setText(TAG1);
            mCreateDate1 = DateUtil.getDateStr("yyyy-MM-dd");
            seeType = "1";
        } else {
            mTvSave.setText("全部");
            if (mTag != null) {
                mBack.setText(mTag);
            }
            // Drops the two-digit day from today's date and appends 01, so a date ending in -17
            // becomes the same year and month ending in -01. The range therefore runs from the
            // first of the month to today.
            mCreateDate1 = mCreateDate2.substring(0, mCreateDate2.length() - 2) + "01";
        }


        mGoodsUnits = new ArrayList<>();

        // Order matters here. setListView writes the date range text, so both dates must be set
        // first. It also finds mSpinnerGiveawayFlag in the inflated header, which initSpinner then
        // configures.
        setListView();


        mBack.setOnClickListener(this);


        initSpinner();

        // Initial load with the default filters. The spinner listeners skip their first callback
        // so this load is not repeated.
        initLoadingData();
    }

    /**
     * Replaces the shown rows with the response list. A null message or null data leaves the list
     * empty and shows the empty-state view mNoKc1 instead.
     */
    private void getSuccessOk(DatamodelListBeans<SalesVolumeData> message) {

        mSalesVolumeDatas.clear();

        if (message != null && message.getData() != null) {
            mSalesVolumeDatas.addAll(message.getData());
            mNoKc1.setVisibility(View.GONE);
        } else {
            mNoKc1.setVisibility(View.VISIBLE);
        }


        if (mTodaySalesAdapter != null) {
            // Hands the refreshed list to the adapter, which setListView created before any load
            // could finish.
            mTodaySalesAdapter.setData(mSalesVolumeDatas);
        }

    }

    /**
     * Builds one summary query from the current filter fields and shows the loading dialog until
     * the reply is handled. Each call starts a new request, and successful replies update the list
     * through getSuccessOk.
     */
    private void initLoadingData() {
        // Shows the dialog only when it is not already up and the activity is not finishing, so no
        // window is opened for a closing screen.
        if (mDialog != null && !mDialog.isShowing() && !TodaySalesVolumeActivity.this.isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", "querySalesSummary_v2");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);

        if (giveawayFlag != null) {
            requestParams.addBodyParameter("giveawayFlag", giveawayFlag);
        }
        if (salesType != null) {
            requestParams.addBodyParameter("salesType", salesType);
        }

        requestParams.addBodyParameter("officeIds", officeIds);

        // goodsId and parentId are exclusive: after a brand is chosen its id is sent, and before
        // that the parentId default is sent.
        if (goodsId != null) {
            requestParams.addBodyParameter("goodsId", goodsId);
        } else {
            requestParams.addBodyParameter("parentId", parentId);
        }

        if (SecurityServiceType != null) {
            requestParams.addBodyParameter("SecurityServiceType", SecurityServiceType);
        }
        requestParams.addBodyParameter("securityCostType", "securityCostType");

        if (mCreateDate1 != null) {
            requestParams.addBodyParameter("createDate1", mCreateDate1);
        }

        if (mCreateDate2 != null) {
            requestParams.addBodyParameter("createDate2", mCreateDate2);
        }

        if (unitsDataId != null) {
            requestParams.addBodyParameter("dealingsUnitsId", unitsDataId);
        }


        // The callbacks run after the POST completes. Failures show a toast and close the dialog.
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/shop/ws/index/index", requestParams, new RequestCallBack<String>() {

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
            public void onSuccess(ResponseInfo<String> objectResponseInfo) {
                RetMessageList retMessageList = null;
                String result = objectResponseInfo.result;
                Gson gson = new Gson();
                try {
                    // Parses the reply as a status wrapper around a list of SalesVolumeData rows.
                    // A parse error leaves retMessageList null, so after the error toast nothing
                    // below runs.
                    retMessageList = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<SalesVolumeData>>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("服务请求失败");
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
                if (retMessageList != null) {
                    // Status 0 is a server-side error; its info text is shown as a toast.
                    if (retMessageList.getStatus() == 0) {
                        ToastUtil.showToast(retMessageList.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (retMessageList.getStatus() == 2) {
                        // Status 2 means the login is no longer valid. The dialog is closed before
                        // the re-login message is shown.
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        TodaySalesVolumeActivity.this.ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (retMessageList.getStatus() == 40015) {
                        // Status 40015 passes the server's info text to backSApp and also shows it
                        // as a toast.
                        TodaySalesVolumeActivity.this.backSApp(retMessageList.getInfo());
                        ToastUtil.showToast(retMessageList.getInfo());
                    } else {
                        // Any other status counts as success. The message is cast to the list
                        // wrapper declared by the TypeToken above.
                        getSuccessOk((DatamodelListBeans<SalesVolumeData>) retMessageList.getMessage());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }
            }
        });

    }

    /**
     * 加载Spinner
     */


    private void initSpinner() {
        // Fills both filter spinners and sets their defaults before installing listeners.
        // Sales-type codes -1, 1 and 2 are in list order, which the position switch in
        // ItemSelectedListenerImpl relies on.
        mGoodsUnits = new ArrayList<>();
        mGoodsUnits.add(new GoodsUnit("-1", "全部"));
        mGoodsUnits.add(new GoodsUnit("1", "零售"));
        mGoodsUnits.add(new GoodsUnit("2", "批发"));

        mGoodsUnits4 = new ArrayList<>();
        // Giveaway codes are empty for all, F to exclude giveaways and T for giveaways only.
        // Positions 0 to 2 in the listener below map to them in this order.
        mGoodsUnits4.add(new GoodsUnit("", "全部"));
        mGoodsUnits4.add(new GoodsUnit("F", "不包括赠送"));
        mGoodsUnits4.add(new GoodsUnit("T", "只查看赠送"));

        mAdapter = new TestArrayAdapter(MyApp.getApp(), mGoodsUnits);

        mSpinner.setAdapter(mAdapter);
        mSpinner.setPopupBackgroundResource(R.drawable.rectangle_spinner);
        // Matches selection 0, so the first request agrees with what the spinner shows.
        salesType = "-1";
        mSpinner.setSelection(0);
        mSpinner.setOnItemSelectedListener(new ItemSelectedListenerImpl());

        mAdapter4 = new SpinnerAdapter(TodaySalesVolumeActivity.this, mGoodsUnits4) {
            @Override
            protected void setAfterTextType(TextView textView) {
                textView.setTextColor(Color.parseColor("#333333"));
            }
        };
        mSpinnerGiveawayFlag.setAdapter(mAdapter4);
        mSpinnerGiveawayFlag.setPopupBackgroundResource(R.drawable.rectangle_spinner);
        // Matches selection 1, the entry shown by default.
        giveawayFlag = "F";
        mSpinnerGiveawayFlag.setSelection(1);
        mSpinnerGiveawayFlag.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first callback comes from the initial selection. It only sets the flag,
                // since onCreate already loads data with these defaults.
                if (isNotFirst2) {
                    switch (position) {
                        case 0:

                            giveawayFlag = "";
                            initLoadingData();
                            break;
                        case 1:

                            giveawayFlag = "F";
                            initLoadingData();
                            break;
                        case 2:

                            giveawayFlag = "T";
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


    }


    /**
     * Sets up the list adapter, then adds a filter header and a column-title header, then the
     * scroll and click listeners. The two headers come before the data rows, and the item click
     * handler allows for them.
     */
    private void setListView() {
        mTodaySalesAdapter = new TodaySalesAdapter(this);
        mTodaySalesAdapter.setData(mSalesVolumeDatas);
        mListSectionPin.setAdapter(mTodaySalesAdapter);

        // Filter header holding the date, store, goods, units and giveaway controls. Inflating it
        // here is what gives initSpinner a spinner to configure.
        mLlTop = (LinearLayout) View.inflate(this, R.layout.today_sales_top, null);
        mTvChooseDate = (TextView) mLlTop.findViewById(R.id.tv_choose_date);
        mLlChooseStore = (LinearLayout) mLlTop.findViewById(R.id.ll_choose_store);
        mTvChooseStore = (TextView) mLlTop.findViewById(R.id.tv_choose_store);

        mTvChooseGoods = (TextView) mLlTop.findViewById(R.id.tv_choose_goods);

        mTvChooseUnits = (TextView) mLlTop.findViewById(R.id.tv_choose_units);

        mSpinnerGiveawayFlag = (Spinner) mLlTop.findViewById(R.id.spinner_giveawayFlag);

        mListSectionPin.addHeaderView(mLlTop);

        mTvChooseStore.setText(mCompanyName);

        // Shows the range as start, separator, end. The same format is rebuilt whenever the range
        // changes.
        mTvChooseDate.setText(mCreateDate1 + " 至 " + mCreateDate2);
        mTvChooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // Seeds the picker with each part of the current range, split from the yyyy-MM-dd
                // string. The month is reduced by one because Calendar months count from zero, so
                // 05 becomes 4. An empty date falls back to today's field.
                mDatePickerDialog = DatePickerDialog.newInstance(TodaySalesVolumeActivity.this,
                        TodaySalesVolumeActivity.this,
                        TextUtils.isEmpty(mCreateDate1) ? calendar.get(Calendar.YEAR) : Integer.parseInt(mCreateDate1.split("-")[0]),
                        TextUtils.isEmpty(mCreateDate1) ? calendar.get(Calendar.MONTH) : Integer.parseInt(mCreateDate1.split("-")[1]) - 1,
                        TextUtils.isEmpty(mCreateDate1) ? calendar.get(Calendar.DAY_OF_MONTH) : Integer.parseInt(mCreateDate1.split("-")[2]),

                        TextUtils.isEmpty(mCreateDate2) ? calendar.get(Calendar.YEAR) : Integer.parseInt(mCreateDate2.split("-")[0]),
                        TextUtils.isEmpty(mCreateDate2) ? calendar.get(Calendar.MONTH) : Integer.parseInt(mCreateDate2.split("-")[1]) - 1,
                        TextUtils.isEmpty(mCreateDate2) ? calendar.get(Calendar.DAY_OF_MONTH) : Integer.parseInt(mCreateDate2.split("-")[2])

                );
                // Limits picking to today at the latest, and to years from 2016 to the current
                // one. The chosen range comes back through the string onDateSet.
                mDatePickerDialog.setOnlyThreeMonth(true);
                mDatePickerDialog.setAutoHighlight(false);
                mDatePickerDialog.setMaxDate(calendar);
                mDatePickerDialog.setYearRange(2016, calendar.get(Calendar.YEAR));
                mDatePickerDialog.setAccentColor(Color.parseColor("#014a97"));
                mDatePickerDialog.show(getFragmentManager(), "Datepickerdialog");
            }
        });

        mTvChooseUnits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TodaySalesVolumeActivity.this, ChooseMultipleUnitsActivity.class);
                intent.putExtra("chooseIds", unitsDataId);
                // Request code 4 identifies the units chooser in onActivityResult. The current ids
                // are passed so the chooser can preselect them.
                startActivityForResult(intent, 4);
            }
        });


        mLlChooseStore.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(TodaySalesVolumeActivity.this, ChooserStoreActivity.class);
                intent.putExtra("tag", "多选权限门店");
                intent.putExtra("actionType", "onlineMall");
                intent.putExtra("chooseIds", officeIds);
                // Request code 1 identifies the store chooser, seeded with the current officeIds.
                startActivityForResult(intent, 1);
            }
        });

        mTvChooseGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TodaySalesVolumeActivity.this, ChooserBrandActivity.class);
                intent.putExtra("tag", "选择品牌型号");
                intent.putExtra("isShowCoupon", "T");
                intent.putExtra("isShowSecurity", "T");
                // Request code 2 identifies the brand chooser, whose result sets goodsId and
                // SecurityServiceType.
                startActivityForResult(intent, 2);
            }
        });

        LinearLayout mLlTitle = (LinearLayout) View.inflate(this, R.layout.today_sales_title, null);
        // Second header, the column titles, which makes the first data row list position 2.
        mListSectionPin.addHeaderView(mLlTitle);


        mListSectionPin.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // firstVisibleItem counts headers too, so a value of 1 or more means the filter
                // header has scrolled off. The pinned title mLlTypeTitle is shown then and hidden
                // otherwise.
                if (firstVisibleItem >= 1) {
                    mLlTypeTitle.setVisibility(View.VISIBLE);
                } else {
                    mLlTypeTitle.setVisibility(View.GONE);
                }

            }
        });

        mListSectionPin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the first two list rows are header views
                if (position > 1) {
                    // Subtracts the two headers, so list position 2 maps to adapter index 0.
                    SalesVolumeData salesVolumeData = mTodaySalesAdapter.getItem(position - 2);
                    // Rows of type 0 open no details.
                    if (salesVolumeData.getType() != 0) {
                        Intent intent = new Intent(TodaySalesVolumeActivity.this, SalesDetails.class);

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("item", salesVolumeData);
                        // A row carrying -1 as goods id takes the selected goodsId, when one is
                        // set, so the detail screen filters by the chosen goods.
                        if ("-1".equals(salesVolumeData.getGoodsId()) && goodsId != null) {
                            salesVolumeData.setGoodsId(goodsId);
                        }
                        bundle.putString("tag", mTag);
                        bundle.putString("giveawayFlag", giveawayFlag);
                        bundle.putString("salesType", salesType);
                        bundle.putString("mCreateDate1", mCreateDate1);
                        bundle.putString("mCreateDate2", mCreateDate2);
                        bundle.putString("createId", createId);
                        // Sends the row's own office id, not the filter's officeIds.
                        bundle.putString("officeIds", salesVolumeData.getOfficeId());
                        bundle.putString("unitsDataId", unitsDataId);

                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data and RESULT_OK change a filter. Each branch stores the
        // chooser's output and reloads; codes 1, 2 and 4 come from the choosers started in
        // setListView.
        if (data != null) {
            if (resultCode == Activity.RESULT_OK && requestCode == 1) {
                String officeName = data.getStringExtra("officeName");
                if (officeName != null) {
                    mTvChooseStore.setText(officeName);
                }
                officeIds = data.getStringExtra("officeId");
                initLoadingData();
            } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
                BrandData brandData = (BrandData) data.getSerializableExtra("brandData");
                mTvChooseGoods.setText(brandData.getGoodsType());
                goodsId = brandData.getId();
                // A brand whose parent id is SecurityService sets SecurityServiceType to T, and
                // any other brand sets F. The value is sent with every later request.
                if ("SecurityService".equals(brandData.getParentId())) {
                    SecurityServiceType = "T";
                } else {
                    SecurityServiceType = "F";
                }
                initLoadingData();
            } else if (resultCode == Activity.RESULT_OK && requestCode == 3) {
                // Code 3 reads the range from intent extras in the same yyyy-MM-dd form that the
                // picker fields use.
                mCreateDate1 = data.getStringExtra("createDate1");
                mCreateDate2 = data.getStringExtra("createDate2");
                mTvChooseDate.setText(mCreateDate1 + " 至 " + mCreateDate2);
                initLoadingData();
            } else if (resultCode == Activity.RESULT_OK && requestCode == 4) {
                String officeName = data.getStringExtra("officeName");
                if (officeName != null) {
                    mTvChooseUnits.setText(officeName);
                }
                unitsDataId = data.getStringExtra("officeId");
                initLoadingData();
            }
        }
    }

    /**
     * First-callback guard for the sales-type spinner, working like isNotFirst2.
     */
    private boolean isNotFirst1;

    /**
     * Maps sales-type positions 0, 1 and 2 to codes -1, 1 and 2 and reloads. Its first callback
     * only sets isNotFirst1.
     */
    private class ItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (isNotFirst1) {
                switch (position) {
                    case 0:

                        salesType = "-1";
                        initLoadingData();
                        break;
                    case 1:

                        salesType = "1";
                        initLoadingData();
                        break;
                    case 2:

                        salesType = "2";
                        initLoadingData();
                        break;
                }

            }
            isNotFirst1 = true;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {

    }

    /**
     * Receives the chosen range already as strings, stores both ends, updates the header text and
     * reloads.
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, String mCreateDate1, String mCreateDate2) {

        this.mCreateDate1 = mCreateDate1;
        this.mCreateDate2 = mCreateDate2;
        mTvChooseDate.setText(this.mCreateDate1 + " 至 " + this.mCreateDate2);
        initLoadingData();
    }

    /**
     * Closes the loading dialog once the activity is no longer visible, so an unfinished request
     * does not leave it on screen.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
