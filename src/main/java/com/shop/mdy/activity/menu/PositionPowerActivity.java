/*
 * Lists the entries one POST request returns for this screen by label, and lets the add view open
 * AddPositionPowerActivity. onCreate binds the views, wires the back and add clicks, builds the
 * spinner and starts the request. A reply with a success status reaches getSuccessOk, which
 * appends the entries to datas and builds the list adapter. The spinner here only logs the chosen
 * label and does not filter the list. A loading dialog is shown before the request and dismissed
 * on failure, on a parse error, on status 0 and on success.
 */
package com.shop.mdy.activity.menu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.shop.mdy.activity.AddPositionPowerActivity;
import com.shop.mdy.activity.BaseActionBarActivity;
import com.shop.mdy.adapter.MyAdapter;
import com.shop.mdy.adapter.TestArrayAdapter;
import com.shop.mdy.model.ColorData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PositionPowerActivity extends BaseActionBarActivity implements View.OnClickListener {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.spinner)
    Spinner mSpinner;
    @InjectView(R.id.code_list)
    ListView mCodeList;
    @InjectView(R.id.auto_list)
    ListView mAutoList;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.ll_cache_units_lay)
    LinearLayout mRl;
    @InjectView(R.id.add)
    LinearLayout mAdd;

    private List<GoodsUnit> mGoodsUnits;
    /**
     * Null until the first successful reply, and rebuilt on each call to getSuccessOk.
     */
    private MyAdapter<ColorData> mAdapter;
    private TestArrayAdapter mTestArrayAdapter;
    private LoadingDialog mDialog;
    /**
     * Set true after a successful load and false after a request failure, a parse error or a
     * status 0 reply.
     */
    private boolean flag = false;
    /**
     * Backing list for the adapter. getSuccessOk appends to it without clearing, and
     * initLoadingData runs once from onCreate, so it holds one load's entries.
     */
    private List<ColorData> datas = new ArrayList<ColorData>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_power);
        ButterKnife.inject(this);
        mBack.setOnClickListener(this);
        mBack.setText("职务权限");
        mAdd.setOnClickListener(this);

        // Created before initLoadingData so that its show call has a dialog to show; initSpinner
        // needs only the injected mSpinner.
        mDialog = new LoadingDialog(PositionPowerActivity.this);
        initSpinner();
        initLoadingData();
    }

    
    private void getSuccessOk(final List<ColorData> list) {
        // Example: a reply with four entries leaves datas at four items, all shown whatever their
        // delFlag; entries with delFlag "1" are only greyed by setTitleView.
        datas.addAll(list);

        mAdapter = new MyAdapter<ColorData>(PositionPowerActivity.this, datas) {

            @Override
            public String getContent(ColorData entity) {
                return entity.getLabel();
            }

            @Override
            public void mIvEditOnClickListenner(int position) {
            }

            @Override
            protected void setTitleView(TextView titleView, ColorData data) {
                if ("1".equals(data.getDelFlag())) {
                    titleView.setTextColor(Color.parseColor("#999999"));
                }
            }

        };
        // The adapter is passed datas itself, the same list given to its constructor.
        mAdapter.refreshData(datas);

        mCodeList.setAdapter(mAdapter);
        mCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows the tapped entry's label as a toast.
                ColorData colorData = (ColorData) mAdapter.getItem(position);
                ToastUtil.showToast(colorData.getLabel());
            }
        });
    }

    /**
     * Sends the stored token, sysToken and userId, each "default" if missing, with typeclass
     * queryColorList_v2, and parses the reply into ColorData entries.
     */
    private void initLoadingData() {
        SharedPreferences share = MdyContext.getInstance().getSharedPreferences();
        String token = share.getString("DEMO_TOKEN", "default");
        String userId = share.getString("DEMO_USERID", "default");
        String sysToken = share.getString("SYSTOKEN", "default");

        // Skipped if the dialog is already visible or the activity is finishing.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }

        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryColorList_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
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
                        RetMessageList<DatamodelListBeans<ColorData>> mData = null;
                        // On a malformed body the catch dismisses the dialog and leaves mData
                        // null, so no status branch runs.
                        try {
                            mData = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<ColorData>>>() {
                                    }.getType()
                            );
                        } catch (Exception e) {
                            ToastUtil.showToast("服务请求失败");
                            flag = false;
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        if (mData != null) {
                            // Status 0 shows the server's info text. Status 2 calls ShowMsg with a
                            // re-login message, and 40015 passes the info to backSApp; both are
                            // base-class methods. Any other status counts as success.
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
     * Same three labels as in OtherRevenueActivity: all, enabled and deactivated. There is no
     * setSelection call, so position 0 is selected at start.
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
        mSpinner.setOnItemSelectedListener(new ItemSelectedListenerImpl());
    }

    /**
     * Back closes the screen; add starts AddPositionPowerActivity without asking for a result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                Intent intent = new Intent(PositionPowerActivity.this, AddPositionPowerActivity.class);
                startActivity(intent);
                break;
        }
    }

    private class ItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Prints the chosen label to standard output; the list content stays the same for
            // every position.
            System.out.println("选中了:" + mGoodsUnits.get(position).getName());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


    /**
     * Every back key down event, including repeats, calls tc_back(1). The method returns false for
     * every key and does not call the superclass, so it never consumes the event itself.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            tc_back(1);
        }

        return false;
    }

}
