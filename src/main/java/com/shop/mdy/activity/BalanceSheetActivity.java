/*
 * Shows a balance sheet as a drill-down list for one company. onCreate reads session values from
 * shared preferences, wires the views and calls initLoadingData, which fetches the office tree.
 * getStoreSuccessOk collects the company nodes, takes the parent of the user's own office as the
 * default company, and calls queryBalanceSheetList. The rows from that query reach getSuccessOk,
 * which keeps every row and displays only the top-level ones. Tapping a row shows its children and
 * pushes it on a stack that the Back key pops. Choosing another company in ChooserStoreActivity
 * returns through onActivityResult and reloads the rows.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.shop.mdy.R;
import com.shop.mdy.adapter.BusinessCircumstanceAdapter;
import com.shop.mdy.model.BusinessCircumstanceData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BalanceSheetActivity extends BaseActionBarActivity {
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
    @InjectView(R.id.de_search_list)
    ListView mDeSearchList;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    /**
     * Shown before each request and dismissed on every response path and in onStop.
     */
    private LoadingDialog mDialog;
    private BusinessCircumstanceAdapter mBusinessCircumstanceAdapter;
    /**
     * Session values are read once in onCreate; each falls back to "default" when the preference
     * is absent.
     */
    private String token;
    private String userId;
    private String sysToken;
    private String officeId;
    /**
     * Parent of the user's own office. It is set only while still null, so the first match is
     * kept.
     */
    private String parentId;
    private String mTag;
    /**
     * Every row of the last balance-sheet response. showData filters this list by parent id.
     */
    private List<BusinessCircumstanceData> mBusinessCircumstanceDatas = new ArrayList<BusinessCircumstanceData>();
    /**
     * The rows currently on screen. The adapter is refreshed with this list after each filter.
     */
    private List<BusinessCircumstanceData> mTempDatas = new ArrayList<BusinessCircumstanceData>();
    /**
     * Stack of opened rows. Index 0 is a stand-alone entry with id "-1", so returning to it shows
     * the top-level rows again.
     */
    private List<BusinessCircumstanceData> mFatherDatas = new ArrayList<BusinessCircumstanceData>();
    private List<StoreData> mAllStoreDatas = new ArrayList<StoreData>();
    /**
     * Company nodes taken from the tree. The whole list is passed to the company chooser.
     */
    private List<StoreData> mTheSameStoreDatas = new ArrayList<StoreData>();
    private List<String> officeIdsList = new ArrayList<String>();//门店ids
    private List<String> officeNamesList = new ArrayList<String>();
    /**
     * Office id sent with the balance-sheet query. It is set to the resolved parent after the tree
     * loads, and to the chosen id after picking.
     */
    private String officeIds;
    private String officeNames;
    private List<String> mParentIds;

    /**
     * Runs on the office tree from initLoadingData. When data is null, nothing is changed and no
     * query is sent.
     */
    private void getStoreSuccessOk(List<StoreData> data) {

        if (null != data) {
            mAllStoreDatas.clear();
            mAllStoreDatas.addAll(data);
            StoreData bean;
            for (int i = 0; i < mAllStoreDatas.size(); i++) {
                bean = mAllStoreDatas.get(i);
                if ("company".equals(bean.getDataType())) {//取出公司的数据
                    if (!"-1".equals(mAllStoreDatas.get(i).getParentId())) {//非顶级公司标记为叶子节点
                        mAllStoreDatas.get(i).setIsLeaf("T");
                    }
                    mTheSameStoreDatas.add(mAllStoreDatas.get(i));
                }
                // Finds the user's own office in the tree; its parent becomes the default company.
                if (bean.getId().equals(officeId)) {
                    if (parentId == null) {
                        parentId = bean.getParentId();
                    }
                }
            }
            // Looks up the name of that parent among the companies; the last match wins. Example:
            // office "A" has parent "C1", and company "C1" has name N, so officeIds becomes "C1"
            // and the header shows N.
            for (int i = 0; i < mTheSameStoreDatas.size(); i++) {
                if (null != parentId && parentId.equals(mTheSameStoreDatas.get(i).getId())) {
                    officeNames = mTheSameStoreDatas.get(i).getName();
                }
            }
            officeIds = parentId;
            mTvHandler.setText(officeNames);
            queryBalanceSheetList();
        }
    }

    /**
     * Both lists are cleared first, so rows from an earlier company disappear even when the
     * response carries no data.
     */
    private void getSuccessOk(DatamodelListBeans<BusinessCircumstanceData> data) {

        mBusinessCircumstanceDatas.clear();
        mTempDatas.clear();
        if (null != data && null != data.getData()) {
            // Resets the drill-down stack to just the root entry, which drops the levels opened
            // for the previous company.
            BusinessCircumstanceData father = new BusinessCircumstanceData();
            mFatherDatas.clear();
            father.setId("-1");
            mFatherDatas.add(father);
            mNoKc.setVisibility(View.GONE);
            mBusinessCircumstanceDatas.addAll(data.getData());
            BusinessCircumstanceData bean;
            for (int i = 0; i < mBusinessCircumstanceDatas.size(); i++) {
                bean = mBusinessCircumstanceDatas.get(i);
                // Rows whose parent is "-1" are top level. Example: with P(parent "-1") and
                // C(parent "P"), only P is shown at first.
                if ("-1".equals(bean.getParent())) {
                    mTempDatas.add(bean);
                }
            }
            if (null != mDialog) {
                mDialog.dismiss();
            }
        } else {
            if (null != mDialog) {
                mDialog.dismiss();
            }
            mNoKc.setVisibility(View.VISIBLE);
        }
        // After a null response the empty mTempDatas is shown, with the empty notice visible.
        if (null != mBusinessCircumstanceAdapter) {
            mBusinessCircumstanceAdapter.refreshData(mTempDatas);
        }
    }

    /**
     * Posts the queryOfficeTree_v2 request. The dialog is not shown again if it is already up or
     * the activity is finishing.
     */
    private void initLoadingData() {

        if (null != mDialog && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryOfficeTree_v2");
        params.addBodyParameter("delFlag", "0");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("actionType", "onlineMall");

        http.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/api/ws/index/index",
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        error.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(final ResponseInfo<String> responseInfo) {

                        final String result = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList message = null;
                        // A parse failure leaves message null, so only the dialog is dismissed.
                        try {
                            message = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<StoreData>>>() {
                            }.getType());
                        } catch (Exception e) {
                            if (null != mDialog) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        if (null != message) {
                            // Status 0 shows the server's info text, status 2 asks the user to log
                            // in again, and any other status is treated as data.
                            if (message.getStatus() == 0) {
                                ToastUtil.showToast(message.getInfo());
                                if (null != mDialog) {
                                    mDialog.dismiss();
                                }
                            } else if (message.getStatus() == 2) {
                                if (null != mDialog) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else {
                                // RetMessageList is used raw here, so the cast is unchecked. The
                                // TypeToken had Gson build the nested generic type.
                                DatamodelListBeans<StoreData> data = (DatamodelListBeans<StoreData>)
                                        message.getMessage();
                                if (null != mDialog) {
                                    mDialog.dismiss();
                                }
                                getStoreSuccessOk(data.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Fetches balance-sheet rows for officeIds. It is called after the tree loads and after a
     * company is picked.
     */
    private void queryBalanceSheetList() {

        if (null != mDialog && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryBalanceSheetList_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("officeId", officeIds);
        http.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/api/ws/index/index",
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
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(final ResponseInfo<String> responseInfo) {

                        final String result = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList message = null;
                        try {
                            message = gson.fromJson(result, new TypeToken<RetMessageList<
                                    DatamodelListBeans<BusinessCircumstanceData>>>() {
                            }.getType());
                        } catch (Exception e) {
                            if (null != mDialog) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        // Same status handling as the tree request, except that the status-0 text
                        // goes through WinToast.
                        if (null != message) {
                            if (message.getStatus() == 0) {
                                WinToast.toast(BalanceSheetActivity.this, message.getInfo());
                                if (null != mDialog) {
                                    mDialog.dismiss();
                                }
                            } else if (message.getStatus() == 2) {
                                if (null != mDialog) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else {
                                DatamodelListBeans<BusinessCircumstanceData> data = (DatamodelListBeans<BusinessCircumstanceData>)
                                        message.getMessage();
                                // The dialog is dismissed inside getSuccessOk on this path.
                                getSuccessOk(data);
                            }
                        }
                    }
                });
    }

    /**
     * Replaces the on-screen rows with the direct children of data, taken from the full list
     * without a network call. For the root entry with id "-1", this yields the top-level rows.
     */
    private void showData(BusinessCircumstanceData data) {
        mTempDatas.clear();
        BusinessCircumstanceData bean;
        for (int i = 0; i < mBusinessCircumstanceDatas.size(); i++) {
            bean = mBusinessCircumstanceDatas.get(i);
            if (data.getId().equals(bean.getParent())) {
                mTempDatas.add(bean);
            }
        }
        if (null != mBusinessCircumstanceAdapter) {
            mBusinessCircumstanceAdapter.refreshData(mTempDatas);
        }
    }

    /**
     * Request code 1 matches the chooser started from the handler row in onCreate.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (null != data && resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    String officeName = data.getStringExtra("officeName");
                    // The label changes only when a name comes back, but officeIds is assigned
                    // even if the extra is missing.
                    if (null != officeName) {
                        mTvHandler.setText(officeName);
                    }
                    officeIds = data.getStringExtra("officeId");
                    queryBalanceSheetList();
                    break;
            }
        }
    }

    /**
     * ButterKnife.inject must run before any view field is used. The adapter is attached before
     * initLoadingData, so responses can refresh it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_sheet);
        ButterKnife.inject(this);
        SharedPreferences sharedPreferences = MdyContext.getInstance().getSharedPreferences();
        token = sharedPreferences.getString("DEMO_TOKEN", "default");
        userId = sharedPreferences.getString("DEMO_USERID", "default");
        sysToken = sharedPreferences.getString("SYSTOKEN", "default");
        officeId = sharedPreferences.getString("APP_OFFICE_ID", "default");
        mBack.setText("资产负债表（平衡表）");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        mDialog = new LoadingDialog(this);
        mTvHandlerTitle.setText("选择门店");
        mTvHandler.setHint("请选择门店");
        mLlHandler.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(BalanceSheetActivity.this, ChooserStoreActivity.class);
                Bundle bunble = new Bundle();
                bunble.putString("tag", "选择公司");
                bunble.putString("actionType", "onlineMall");
                // The cast holds because the list is an ArrayList, which implements Serializable.
                bunble.putSerializable("list", (Serializable) mTheSameStoreDatas);
                intent.putExtras(bunble);
                startActivityForResult(intent, 1);

            }
        });
        mBusinessCircumstanceAdapter = new BusinessCircumstanceAdapter(this);
        mBusinessCircumstanceAdapter.setTag("资产负债表（平衡表）");
        mBusinessCircumstanceAdapter.refreshData(mBusinessCircumstanceDatas);
        mDeSearchList.setAdapter(mBusinessCircumstanceAdapter);
        mDeSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Children are shown before the row is pushed, so Back can return to this level.
                // Example: tapping P then C gives a stack of [root, P, C]. Back shows the children
                // of P and leaves [root, P]; Back again shows the top level and leaves [root]; a
                // third Back finishes.
                BusinessCircumstanceData data = mBusinessCircumstanceAdapter.getItem(position);
                showData(data);
                mFatherDatas.add(data);
            }
        });
        initLoadingData();
    }


    /**
     * Back is handled here without calling super, and flag stays false for it. Other keys go to
     * the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean flag = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // More than one entry means a level is open. Showing the children of the
                // second-last entry shows the level the current one was opened from.
                if (null != mFatherDatas && mFatherDatas.size() > 1) {
                    showData(mFatherDatas.get(mFatherDatas.size() - 2));
                    mFatherDatas.remove(mFatherDatas.size() - 1);
                } else {
                    finish();
                }
                break;

            default:
                flag = super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }

    /**
     * Dismisses the dialog when the activity stops so it is not left on screen.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
