/*
 * Loads a sales breakdown from a server endpoint and lists it, with a spinner that groups rows by
 * model (actionType "2") or by brand ("1"). onCreate reads login values from shared preferences
 * and filter values from the intent extras, sets the title, wires the list and then the spinner,
 * whose selection listener is the only place a load starts. initLoadingData posts the filters with
 * actionType and goodsId, and its callback routes the reply by status to a toast, a re-login
 * message, backSApp or getSuccessOk, which replaces the rows. Tapping a brand row narrows to its
 * goodsId and returns to model mode, and tapping a model row opens ImeiListActivity.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.shop.mdy.adapter.SalesDetailsAdapter;
import com.shop.mdy.adapter.TestArrayAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.SalesVolumeData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售详情
 */
public class SalesDetails extends BaseActionBarActivity {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.spinner)
    Spinner mSpinner;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.ll_type_title)
    LinearLayout mLlTypeTitle;
    @InjectView(R.id.lv_result)
    ListView mLvResult;
    @InjectView(R.id.no_kc1)
    TextView mNoKc1;

    private SalesDetailsAdapter mSalesDetailsAdapter;
    /**
     * Product filter sent with each request, taken from the passed item and overwritten when a
     * brand row is tapped, so later loads stay narrowed to it.
     */
    private String goodsId;
    private ArrayList<GoodsUnit> mGoodsUnits;
    private TestArrayAdapter mTestArrayAdapter;
    /**
     * Grouping code sent to the server, "2" for by model and "1" for by brand, kept in step with
     * the spinner position.
     */
    private String actionType;
    private SalesVolumeData mSalesVolumeData;
    private String salesType;
    /**
     * Compared with TAG1 to choose which query type the request names.
     */
    private String mTag;
    private String token;
    private String sysToken;
    private String userId;
    private String createId;
    /**
     * Rows given to the adapter; getSuccessOk clears and refills this same list instead of
     * replacing it.
     */
    private List<SalesVolumeData> mSalesVolumeDatas = new ArrayList<>();
    private String officeIds;
    private String giveawayFlag;
    private String mCreateDate1;
    private String mCreateDate2;
    private LoadingDialog mDialog;
    private String unitsDataId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_detailse);
        ButterKnife.inject(this);

        // Any value missing from preferences comes back as the literal "default" and is sent as
        // is.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        mDialog = new LoadingDialog(this);

        // Without extras every filter field stays null, the title falls back to the plain label
        // and the optional request parameters are left out.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mSalesVolumeData = (SalesVolumeData) extras.getSerializable("item");
            mTag = extras.getString("tag");//标识
            salesType = extras.getString("salesType");
            mCreateDate1 = extras.getString("mCreateDate1");//日期1
            mCreateDate2 = extras.getString("mCreateDate2");//日期2
            giveawayFlag = extras.getString("giveawayFlag");
            createId = extras.getString("createId");//营业员id
            officeIds = extras.getString("officeIds");//营业网点id
            unitsDataId = extras.getString("unitsDataId");
        }
        // Order matters: initData needs the item from the extras, and initSpinner comes last
        // because its listener starts the request, which reads the fields set above.
        initData();
        initListView();
        initSpinner();
    }

    private void initData() {
        if (mSalesVolumeData != null) {
            mBack.setText(mSalesVolumeData.getNameSpec() + "的销售详情");
            goodsId = mSalesVolumeData.getGoodsId();
        } else {
            mBack.setText("销售详情");
        }

        // The save label is blanked, and nothing here gives it a click action.
        mTvSave.setText("");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initListView() {
        // The adapter starts with the empty mSalesVolumeDatas, and rows arrive later through
        // getSuccessOk.
        mSalesDetailsAdapter = new SalesDetailsAdapter(this);
        mSalesDetailsAdapter.refreshData(mSalesVolumeDatas);
        mLvResult.setAdapter(mSalesDetailsAdapter);
        mLvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                SalesVolumeData item = mSalesDetailsAdapter.getItem(position);
                // In brand mode a tap drills down. The tapped goodsId becomes the filter, and
                // moving to position 0 switches to model mode, whose selection callback reloads
                // the list. goodsId reaches the request whenever it is set.
                if ("1".equals(actionType)) {
                    goodsId = item.getGoodsId();
                    mSpinner.setSelection(0, true);
                } else {


                    // Model mode opens the IMEI list for the tapped row with the current filters,
                    // but under other keys than this screen reads: officeIds goes out as
                    // "officeId" and the dates as "createDate1" and "createDate2".
                    Intent intent = new Intent(SalesDetails.this, ImeiListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", "查看销售排行榜明细");
                    bundle.putSerializable("item", item);
                    bundle.putString("goodsName", item.getGoodsName());
                    bundle.putString("spec", item.getSpec());
                    bundle.putString("specLabel", item.getSpecLabel());
                    bundle.putString("goodsId", item.getGoodsId());
                    bundle.putString("officeId", officeIds);//营业网点ids
                    bundle.putString("giveawayFlag", giveawayFlag);
                    bundle.putString("salesType", salesType);
                    bundle.putString("createDate1", mCreateDate1);//日期1
                    bundle.putString("createDate2", mCreateDate2);//日期2

                    intent.putExtras(bundle);
                    SalesDetails.this.startActivity(intent);
                }
            }
        });
    }

    private void initLoadingData() {

        // The dialog is shown only if it is not already up and the activity is not finishing, so
        // overlapping loads share one dialog.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();

        // A tag equal to TAG1 selects the summary details query; any other tag, including null,
        // selects the goods chart query, which also sends createId.
        if (TAG1.equals(mTag)) {
            params.addBodyParameter("typeclass", "querySalesSummaryDetails_v2");
        } else {
            params.addBodyParameter("typeclass", "querySalesGoodsChart_v2");
            params.addBodyParameter("createId", createId);//营业员id
        }
        params.addBodyParameter("actionType", actionType); //查询条件 1=按品牌  2=按型号
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);

        // salesType is sent only when an item was passed in, even though it is read from the
        // extras either way.
        if (mSalesVolumeData != null) {
            params.addBodyParameter("salesType", salesType);
        }
        params.addBodyParameter("officeIds", officeIds);//查询条件 营业网点

        // goodsId goes out when an item was passed or a drill-down set it; e.g. with no item,
        // tapping a brand row with goodsId "g7" makes the next load send goodsId "g7".
        if (mSalesVolumeData != null || goodsId != null) {
            params.addBodyParameter("goodsId", goodsId);
        }
        if (mSalesVolumeData != null) {
            // parentId is forwarded only for the value "SecurityService", and any other parent is
            // not sent.
            if (mSalesVolumeData.getParentId() != null && "SecurityService".equals(mSalesVolumeData.getParentId())) {
                params.addBodyParameter("parentId", mSalesVolumeData.getParentId());
            }
        }
        // These filters are omitted when null rather than sent empty, and unitsDataId travels
        // under the name dealingsUnitsId.
        if (giveawayFlag != null) {
            params.addBodyParameter("giveawayFlag", giveawayFlag);
        }
        if (mCreateDate1 != null) {
            params.addBodyParameter("createDate1", mCreateDate1);
        }
        if (mCreateDate2 != null) {
            params.addBodyParameter("createDate2", mCreateDate2);
        }

        if (unitsDataId != null) {
            params.addBodyParameter("dealingsUnitsId", unitsDataId);
        }

        // Each call sends its own POST and nothing cancels an earlier one, so the last reply to
        // arrive decides the rows.
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "https://mobile.server.example/admin/zookou/ws/index/index",
                params,
                new RequestCallBack<String>() {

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

                    // Status routing: 0 shows the server's info text, 2 means the session ended
                    // and asks for a new login, and 40015 hands the info to backSApp without
                    // closing the dialog here. Any other status is treated as success, and its
                    // message payload becomes the rows.
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList<DatamodelListBeans<SalesVolumeData>> retMessage = null;
                        try {
                            // If parsing throws, retMessage stays null and a failure message is shown.
                            retMessage = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<SalesVolumeData>>>() {
                            }.getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                            ToastUtil.showToast("服务请求失败");
                        }
                        // After a parse failure retMessage is null and none of the branches run.
                        if (retMessage != null) {
                            if (retMessage.getStatus() == 0) {
                                ToastUtil.showToast(retMessage.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (retMessage.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();//会话过期
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (retMessage.getStatus() == 40015) {
                                backSApp(retMessage.getInfo());
                            } else {
                                getSuccessOk(retMessage.getMessage());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Tag label that selects the summary details query in initLoadingData.
     */
    private final String TAG1 = "今日销量";

    /**
     * The list is replaced rather than appended to. Null data keeps the previous rows and shows
     * mNoKc1. An empty but non-null list also shows it.
     */
    private void getSuccessOk(DatamodelListBeans<SalesVolumeData> datamodelListBeans) {

        // Example: a reply with three rows clears the list, adds those three and hides mNoKc1, and
        // a later reply with an empty data list clears it and shows mNoKc1.
        if (datamodelListBeans != null && datamodelListBeans.getData() != null) {
            mSalesVolumeDatas.clear();
            mSalesVolumeDatas.addAll(datamodelListBeans.getData());
            if (mSalesDetailsAdapter != null) {
                mSalesDetailsAdapter.refreshData(mSalesVolumeDatas);
            }
            mNoKc1.setVisibility(mSalesVolumeDatas.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            mNoKc1.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Spinner position 0 is model ("2") and position 1 is brand ("1"); the listener maps positions
     * to codes by index, so reordering mGoodsUnits means changing the switch too.
     */
    private void initSpinner() {
        mGoodsUnits = new ArrayList<>();
        mGoodsUnits.add(new GoodsUnit("2", "按型号"));
        mGoodsUnits.add(new GoodsUnit("1", "按品牌"));

        mTestArrayAdapter = new TestArrayAdapter(MyApp.getApp(), mGoodsUnits);
        mSpinner.setAdapter(mTestArrayAdapter);
        mSpinner.setPopupBackgroundResource(R.drawable.rectangle_spinner);

        // actionType starts as "2" to match position 0, the preselected model grouping.
        actionType = "2";
        mSpinner.setSelection(0);
        mSpinner.setOnItemSelectedListener(new ItemSelectedListenerImpl());
    }

    private class ItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener {

        /**
         * Each selection reloads with the new grouping, and positions other than 0 and 1 are
         * ignored. A drill-down tap moves from 1 to 0 and so reloads by model with the tapped
         * goodsId.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {
                case 0:
                    actionType = "2";
                    initLoadingData();
                    break;
                case 1:
                    actionType = "1";
                    initLoadingData();
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * The dialog is dismissed when the screen stops so it does not stay up over other activities,
     * and mDialog is always created in onCreate.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
