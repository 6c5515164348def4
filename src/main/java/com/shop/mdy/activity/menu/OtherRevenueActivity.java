/*
 * Shows the income types the server returns as a list, with a spinner that filters it into all,
 * in-use or deactivated entries. onCreate binds the views, builds the spinner with the in-use
 * filter preselected, and starts one POST request. On a successful reply getSuccessOk splits the
 * entries into three lists and builds the list adapter; from then on the spinner listener only
 * swaps which of those lists the adapter shows. A loading dialog is shown before the request and
 * dismissed on failure, on a parse error, on status 0 and on success.
 */
package com.shop.mdy.activity.menu;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.shop.mdy.activity.BaseActionBarActivity;
import com.shop.mdy.adapter.MyAdapter;
import com.shop.mdy.adapter.TestArrayAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RevenueData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OtherRevenueActivity extends BaseActionBarActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.spinner)
    Spinner mSpinner;
    @InjectView(R.id.code_list)
    ListView mCodeList;
    @InjectView(R.id.add)
    LinearLayout mAdd;

    /**
     * Spinner choices in display order; positions 0, 1 and 2 map to all, in-use and deactivated in
     * both getSuccessOk and ItemSelectedListenerImpl.
     */
    private List<GoodsUnit> mGoodsUnits;
    /**
     * Stays null until the first successful load, which is why the spinner listener checks it
     * before refreshing.
     */
    private MyAdapter mAdapter;
    private TestArrayAdapter mTestArrayAdapter;
    private LoadingDialog mDialog;
    /**
     * Set true after a successful load and false after a request failure, a parse error or a
     * status 0 reply.
     */
    private boolean flag = false;

    /**
     * Every entry of the last successful load; the other two lists split it by delFlag, and all
     * three are cleared and refilled in place so the same list objects stay in use.
     */
    private List<RevenueData>  mAllRevenueData = new ArrayList<>();
    private List<RevenueData>  mUsingRevenueData = new ArrayList<>();
    private List<RevenueData>  mDeactivatedRevenueData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_revenue);
        // Must follow setContentView so the injector can find the views, and must precede
        // initSpinner, which uses mSpinner.
        ButterKnife.inject(this);
        initSpinner();
        mBack.setOnClickListener(this);
        mBack.setText("其他收入类型");

        // Created before initLoadingData, whose show call is skipped while mDialog is still null.
        mDialog = new LoadingDialog(OtherRevenueActivity.this);
        initLoadingData();
    }

    

    /**
     * Example: three entries with delFlag "0", "1" and "0" leave the all list with 3, in-use with
     * 2 and deactivated with 1. The adapter is rebuilt on each call, so the click listener always
     * reads from the newest adapter.
     */
    private void getSuccessOk(final List<RevenueData> datas) {
        // Clearing first keeps a repeated load from adding duplicates to any of the three lists.
        mAllRevenueData.clear();
        mUsingRevenueData.clear();
        mDeactivatedRevenueData.clear();
        mAllRevenueData.addAll(datas);

        // delFlag "0" marks an entry in use, anything else a deactivated one
        for(int i = 0 ; i < mAllRevenueData.size() ; i ++){
            if("0".equals(mAllRevenueData.get(i).getDelFlag())){
                mUsingRevenueData.add(mAllRevenueData.get(i));
            }else{
                mDeactivatedRevenueData.add(mAllRevenueData.get(i));
            }
        }

        // The adapter starts on the in-use list, but the refreshData call below picks the list
        // matching the spinner, so a filter changed before the reply arrived still applies.
        mAdapter = new MyAdapter<RevenueData>(OtherRevenueActivity.this, mUsingRevenueData) {
            @Override
            public String getContent(RevenueData entity) {
                return entity.getTreeName();
            }

            @Override
            public void mIvEditOnClickListenner(int position) {
                PopupWindow popupWindow = new PopupWindow();
            }

            @Override
            protected void setTitleView(TextView titleView, RevenueData data) {
                // Entries with delFlag "1" are drawn in grey; other values keep the default text
                // colour.
                if ("1".equals(data.getDelFlag())) {
                    titleView.setTextColor(Color.parseColor("#999999"));
                }

            }
        };
        // Example: position 0 gives all entries, 2 gives the deactivated ones, and 1 or any other
        // value gives the in-use ones.
        int position = mSpinner.getSelectedItemPosition();
        mAdapter.refreshData(position == 0 ? mAllRevenueData : position == 2 ? mDeactivatedRevenueData : mUsingRevenueData);
        mCodeList.setAdapter(mAdapter);
        mCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows the tapped entry's tree name as a toast; the item comes from whichever of
                // the three lists the adapter holds.
                RevenueData data = (RevenueData) mAdapter.getItem(position);
                ToastUtil.showToast(data.getTreeName());
            }
        });
    }

    /**
     * Reads the login values from shared preferences, falling back to "default" for any missing
     * key, and posts them with the fixed typeclass and type fields.
     */
    private void initLoadingData() {
        SharedPreferences share = MdyContext.getInstance().getSharedPreferences();
        String token = share.getString("DEMO_TOKEN", "default");
        String userId = share.getString("DEMO_USERID", "default");
        String sysToken = share.getString("SYSTOKEN", "default");

        // The dialog is not shown again if it is already visible or if the activity is finishing.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }

        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryAccountCourseList_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("type", "income");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/ws/index/index", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        e.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        flag = false;
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String result = arg0.result;
                        Gson gson = new Gson();
                        RetMessageList<DatamodelListBeans<RevenueData>> mData = null;
                        // A malformed body throws here; the catch dismisses the dialog and leaves
                        // mData null, so the status checks below are skipped.
                        try {
                            mData = gson
                                    .fromJson(
                                            result,
                                            new TypeToken<RetMessageList<DatamodelListBeans<RevenueData>>>() {
                                            }.getType()
                                    );
                        } catch (Exception e) {
                            flag = false;
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                            ToastUtil.showToast("服务请求失败");
                        }
                        if (mData != null) {
                            // Status 0 is an error reply whose info text is shown as a toast.
                            // Status 2 calls the base-class ShowMsg with a re-login message, and
                            // 40015 passes the server text to backSApp. Any other status is
                            // treated as success.
                            if (mData.getStatus() == 0) {
                                ToastUtil.showToast(mData.getInfo());
                                flag = false;
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (mData.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            }else if (mData.getStatus() == 40015) {

                                backSApp(mData.getInfo());

                            }else {
                                // getMessage().getData() supplies the entry list; the dialog is
                                // dismissed only after getSuccessOk has built the adapter.
                                getSuccessOk(mData.getMessage().getData());
                                flag = true;
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }

                });
    }


    /**
     * Labels are all, enabled and deactivated; the GoodsUnit ids 1 to 3 play no part in filtering,
     * only the positions do.
     */
    private void initSpinner() {
        mGoodsUnits = new ArrayList<GoodsUnit>();
        mGoodsUnits.add(new GoodsUnit("1", "全部"));
        mGoodsUnits.add(new GoodsUnit("2", "启用"));
        mGoodsUnits.add(new GoodsUnit("3", "已停用"));
        mTestArrayAdapter = new TestArrayAdapter(MyApp.getApp(),
                mGoodsUnits);
        mSpinner.setAdapter(mTestArrayAdapter);
        mSpinner.setPopupBackgroundResource(R.drawable.rectangle_spinner);
        // Preselects position 1, so the in-use entries show first.
        mSpinner.setSelection(1);
        mSpinner.setOnItemSelectedListener(new ItemSelectedListenerImpl());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private class ItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Each case swaps the list only when the adapter exists; a selection made before the
            // first load is picked up later through getSelectedItemPosition in getSuccessOk.
            switch (position) {

                case 0:

                    if(mAdapter != null && mAllRevenueData != null){
                        mAdapter.refreshData(mAllRevenueData);
                    }
                    break;
                case 1:

                    if(mAdapter != null && mUsingRevenueData != null){
                        mAdapter.refreshData(mUsingRevenueData);
                    }

                    break;
                case 2:
                    if(mAdapter != null && mDeactivatedRevenueData != null){
                        mAdapter.refreshData(mDeactivatedRevenueData);
                    }
                    break;

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

}
