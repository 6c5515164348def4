/*
 * Shows an income statement (profit and loss) list for a set of stores, with drill-down into rows
 * that are not leaves. onCreate reads credentials from shared preferences, wires the views and
 * calls initLoadingData to fetch the store tree. The tree callback picks the user's own store and
 * all stores sharing its parent as the default selection, joins their ids and names, and only then
 * starts queryIncomeStatementList. That report query sends actionType, officeIds and parentId, and
 * its response replaces the rows shown by the adapter. The radio group, the date picker callbacks,
 * the store chooser result, row clicks and the back key all change that shared request state and
 * then run the query again.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cs.framework.core.AppManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hncs.ruihang.HttpUtilsHelp;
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
import com.shop.mdy.ui.widget.MyRadioButtonC;
import com.shop.mdy.util.TimePickerDialog;
import com.shop.mdy.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusinessCircumstanceListActivity extends BaseActionBarActivity implements View.OnClickListener, TimePickerDialog.TimePickerDialogInterface{
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.radio1)
    MyRadioButtonC mRadio1;
    @InjectView(R.id.radio2)
    MyRadioButtonC mRadio2;
    @InjectView(R.id.radio4)
    MyRadioButtonC mRadio4;
    @InjectView(R.id.groupType)
    RadioGroup mGroupType;
    @InjectView(R.id.tv_lay)
    LinearLayout mTvLay;
    @InjectView(R.id.tv_handler_title)
    TextView mTvHandlerTitle;
    @InjectView(R.id.tv_handler)
    TextView mTvHandler;
    @InjectView(R.id.iv_handler)
    ImageView mIvHandler;
    @InjectView(R.id.ll_handler)
    LinearLayout mLlHandler;
    @InjectView(R.id.job)
    TextView mJob;
    @InjectView(R.id.de_search_list)
    ListView mDeSearchList;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    /**
     * The adapter receives the same mBusinessCircumstanceDatas instance on every refresh.
     */
    private BusinessCircumstanceAdapter mBusinessCircumstanceAdapter;
    /**
     * Read once in onCreate, falling back to "default", and sent with both requests. officeId
     * identifies the user's own store within the tree.
     */
    private String token, sysToken, userId, officeId;
    private String createDate;
    /**
     * Records the position of the selected radio button: 0, 1 or 2.
     */
    private int index = 0;
    private LoadingDialog mDialog;
    /**
     * Report type sent to the server: "0", "2" or "-1". The value "-1" also adds createDate to the
     * request.
     */
    private String actionType = "";
    /**
     * Comma-joined store ids and names of the current selection, for example "5,6". officeIds
     * stays null until the tree arrives or the chooser returns.
     */
    private String officeIds;
    private String officeNames;
    private String mTag;
    /**
     * Level currently being queried. The value "-1" is the root that sits at the bottom of
     * mParentIds.
     */
    private String parentId;
    /**
     * Drill-down stack of parent ids. Row clicks push onto it and the back key pops it, for
     * example ["-1","12"] after opening row 12.
     */
    private List<String> mParentIds;
    private String time = "";
    private List<BusinessCircumstanceData> mBusinessCircumstanceDatas = new ArrayList<BusinessCircumstanceData>();
    /**
     * Full store tree from initLoadingData. Its checked flags mark the default selection, and it
     * is handed to the chooser.
     */
    private List<StoreData> mAllStoreDatas = new ArrayList<StoreData>();
    private List<StoreData> mTheSameStoreDatas = new ArrayList<StoreData>();
    private StoreData mMyStoreData;
    /**
     * These lists only gain entries in the tree callback and are never cleared here.
     */
    private List<String> officeIdsList = new ArrayList<String>();
    private List<String> officeNamesList = new ArrayList<String>();
    /**
     * Stays true until the chooser first returns a result. While it is true, the cached tree is
     * passed to the chooser.
     */
    private boolean isfrist = true;
    /**
     * Calls back into positiveListener or negativeListener when a month is confirmed or the dialog
     * is cancelled.
     */
    private TimePickerDialog mTimePickerDialog;


    /**
     * Clears the rows first, so an earlier level or period never lingers. A null response or null
     * data shows the empty message. A non-null but empty list hides it and shows no rows.
     */
    private void getSuccessOk(DatamodelListBeans<BusinessCircumstanceData> mBusinessCircumstanceData) {
        mBusinessCircumstanceDatas.clear();
        if (mBusinessCircumstanceData != null && null != mBusinessCircumstanceData.getData()) {
            mBusinessCircumstanceDatas.addAll(mBusinessCircumstanceData.getData());
            mNoKc.setVisibility(View.GONE);
        } else {
            mNoKc.setVisibility(View.VISIBLE);
            mNoKc.setText("未查到相关数据");
        }
        if (mBusinessCircumstanceAdapter != null) {
            mBusinessCircumstanceAdapter.refreshData(mBusinessCircumstanceDatas);
        }

    }

    /**
     * Does nothing on a null list, and then no report query is sent. The first store whose id
     * equals officeId becomes mMyStoreData, and the break stops the search there. Every store with
     * the same parentId, including the user's own, is checked and recorded. For example, with A(id
     * 5, parent 1), B(id 6, parent 1), C(id 7, parent 2) and officeId "6", A and B are selected.
     * The matched store's parentId must not be null.
     */
    private void getSuccessOk(List<StoreData> list) {
        if (list != null) {
            this.mAllStoreDatas.clear();
            this.mAllStoreDatas.addAll(list);
            for (int j = 0; j < this.mAllStoreDatas.size(); j++) {
                StoreData storeData = mAllStoreDatas.get(j);
                if (officeId.equals(storeData.getId())) {
                    mMyStoreData = storeData;
                    for (int k = 0; k < mAllStoreDatas.size(); k++) {
                        String parentId = storeData.getParentId();
                        String parentId1 = mAllStoreDatas.get(k).getParentId();
                        if (parentId.equals(parentId1)) {
                            mAllStoreDatas.get(k).setChecked(true);
                            mTheSameStoreDatas.add(mAllStoreDatas.get(k));
                            officeIdsList.add(mAllStoreDatas.get(k).getId());
                            officeNamesList.add(mAllStoreDatas.get(k).getName());
                        }

                    }
                    break;
                }
            }
            // Flags each ancestor listed in the user's store's comma-separated parentIds as having
            // a checked descendant. For parentIds "0,1", the stores with ids 0 and 1 are flagged.
            // When no store matched, the array is empty and nothing is flagged.
            String[] ids = mMyStoreData != null ? mMyStoreData.getParentIds().split(",") : new String[0];
            for (int j = 0; j < ids.length; j++) {
                for (int k = 0; k < mAllStoreDatas.size(); k++) {
                    if (ids[j].equals(this.mAllStoreDatas.get(k).getId())) {
                        this.mAllStoreDatas.get(k).setHasChildrenChecked(true);
                    }
                }
            }

            // The flag puts a comma before every id except the first, so ["5","6"] becomes "5,6".
            // An empty list gives "", which is still sent because it is not null.
            StringBuilder sb = new StringBuilder();
            boolean first = false;
            for (String id : officeIdsList) {
                if (first) {
                    sb.append(",");
                } else {
                    first = true;
                }
                sb.append(id);
            }
            officeIds = sb.toString();
            StringBuilder sb1 = new StringBuilder();
            first = false;
            for (String names : officeNamesList) {
                if (first) {
                    sb1.append(",");
                } else {
                    first = true;
                }
                sb1.append(names);
            }
            officeNames = sb1.toString();
            mTvHandler.setText(officeNames);
            // The first report query is started only here, so it always uses the default store
            // selection built above.
            queryIncomeStatementList();
        }
    }

    /**
     * The dialog is shown only if it is not already up and the activity is not finishing. Showing
     * a dialog on a finishing activity can fail.
     */
    private void initLoadingData() {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        MyHttpUtils myHttpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryOfficeTree_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // The tree request always uses "onlineMall", whatever the actionType field holds.
        params.addBodyParameter("actionType", "onlineMall");
        myHttpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/app/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<StoreData>> retMessageList = null;
                // A parse error leaves retMessageList null. After the toast and dismiss, the rest
                // of the callback then does nothing.
                try {
                    retMessageList = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<StoreData>>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("服务请求失败");
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
                if (retMessageList != null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    // Status 0 shows the server's info text. Status 2 shows the re-login message.
                    // Status 40015 hands the info text to backSApp. Any other status is taken as
                    // success, and the store list is unwrapped with getData.
                    if (retMessageList.getStatus() == 0) {
                        ToastUtil.showToast(retMessageList.getInfo());
                    } else if (retMessageList.getStatus() == 2) {//退出登录
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (retMessageList.getStatus() == 40015) {
                        backSApp(retMessageList.getInfo());
                    } else {
                        getSuccessOk(retMessageList.getMessage().getData());
                    }

                }
            }
        });
    }

    /**
     * Builds the request from the current fields at call time, so callers set parentId, actionType
     * and officeIds before calling. officeIds is left out while null. createDate is sent only for
     * actionType "-1" and may still be null if no month was confirmed.
     */
    private void queryIncomeStatementList() {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        MyHttpUtils myHttpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryIncomeStatementList_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("actionType", actionType);
        if (officeIds != null) {
            params.addBodyParameter("officeIds", officeIds);
        }
        if ("-1".equals(actionType)) {
            params.addBodyParameter("createDate", createDate);
        }
        params.addBodyParameter("parentId", parentId);
        myHttpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/app/ws/index/index", params, new RequestCallBack<String>() {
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
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<BusinessCircumstanceData>> retMessageList = null;
                try {
                    retMessageList = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<BusinessCircumstanceData>>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("服务请求失败");
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
                if (retMessageList != null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    // Same status handling as the tree request, but on success the whole message
                    // object is passed to the list overload of getSuccessOk.
                    if (retMessageList.getStatus() == 0) {
                        ToastUtil.showToast(retMessageList.getInfo());
                    } else if (retMessageList.getStatus() == 2) {//退出登录
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (retMessageList.getStatus() == 40015) {
                        backSApp(retMessageList.getInfo());
                    } else {
                        getSuccessOk(retMessageList.getMessage());
                    }

                }
            }
        });
    }

    /**
     * The month picker was cancelled. The rows are emptied and a prompt to pick a date is shown,
     * and no query is sent.
     */
    @Override
    public void negativeListener() {
        BusinessCircumstanceListActivity.this.mBusinessCircumstanceDatas.clear();
        if (BusinessCircumstanceListActivity.this.mBusinessCircumstanceAdapter != null) {
            BusinessCircumstanceListActivity.this.mBusinessCircumstanceAdapter.refreshData(BusinessCircumstanceListActivity.this.mBusinessCircumstanceDatas);
        }
        mNoKc.setVisibility(View.VISIBLE);
        mNoKc.setText("无相关信息，请重选日期");
    }

    /**
     * Request code 1 comes only from the chooser launched in onClick. A result other than
     * RESULT_OK, or no data, leaves the selection unchanged. The returned "officeId" replaces
     * officeIds. If it is null or empty, the list is cleared and a prompt is shown instead of
     * querying. All cached stores are unchecked afterwards, and isfrist becomes false, so the
     * chooser no longer receives this tree.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                String officeName = data.getStringExtra("officeName");
                if (officeName != null) {
                    this.mTvHandler.setText(officeName);
                }
                this.officeIds = data.getStringExtra("officeId");
                this.isfrist = false;
                if (!TextUtils.isEmpty(officeIds)) {
                    queryIncomeStatementList();
                } else {
                    BusinessCircumstanceListActivity.this.mBusinessCircumstanceDatas.clear();
                    if (BusinessCircumstanceListActivity.this.mBusinessCircumstanceAdapter != null) {
                        BusinessCircumstanceListActivity.this.mBusinessCircumstanceAdapter.refreshData(BusinessCircumstanceListActivity.this.mBusinessCircumstanceDatas);
                    }
                    mNoKc.setVisibility(View.VISIBLE);
                    mNoKc.setText("没有相应的数据，请选择查询门店");
                }
                for (int j = 0; j < this.mAllStoreDatas.size(); j++) {
                    this.mAllStoreDatas.get(j).setChecked(false);
                }
            }
        }
    }


    /**
     * The back view finishes at once, without stepping up the drill-down stack as the back key
     * does.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_handler:
                Intent intent = new Intent(BusinessCircumstanceListActivity.this,
                        ChooserStoreActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tag", "多选权限门店");
                bundle.putString("delFlag", "");
                // The current officeIds goes to the chooser as chooseIds, which may be null before
                // the tree has loaded.
                bundle.putString("chooseIds", officeIds);
                if (isfrist) {
                    bundle.putSerializable("list", (Serializable) mAllStoreDatas);
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * ButterKnife.inject must run before any view field is used. mParentIds starts with the root
     * "-1".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_circumstance);
        ButterKnife.inject(BusinessCircumstanceListActivity.this);
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        officeId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID", "default");
        mDialog = new LoadingDialog(BusinessCircumstanceListActivity.this);

        mTimePickerDialog = new TimePickerDialog(this);
        mTimePickerDialog.setNotShowDay(true);

        mParentIds = new ArrayList<>();
        parentId = "-1";
        mParentIds.add(parentId);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mTag = extras.getString("tag");
        }
        mBack.setText("经营情况表（损益表）");
        mTvHandlerTitle.setText("选择门店");
        mTvHandler.setHint("请选择门店");
        mBack.setOnClickListener(this);
        mLlHandler.setOnClickListener(this);
        // Reassigns the same view that injection already bound.
        mGroupType = (RadioGroup) findViewById(R.id.groupType);
        mGroupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                time = "";
                for (int j = 0; j < radioGroup.getChildCount(); j++) {
                    if (radioGroup.getChildAt(j).getId() == i) {

                        if (j == 1) {
                            actionType = "2";
                            parentId = "-1";
                            mParentIds.clear();
                            mParentIds.add(parentId);
                            queryIncomeStatementList();
                            index = 1;
                        }else if (j == 2) {
                            // the date query waits until a month is picked
                            actionType = "-1";
                            index = 2;
                            parentId = "-1";
                            mParentIds.clear();
                            mParentIds.add(parentId);
                        } else {
                            actionType = "0";
                            parentId = "-1";
                            mParentIds.clear();
                            mParentIds.add(parentId);
                            queryIncomeStatementList();
                            index = 0;
                        }
                        break;

                    }

                }

            }
        });


        // A RadioButton toggles before running its click listener. So a first tap on this button
        // both checks it, setting actionType to "-1", and opens the month picker. Later taps on
        // the already checked button fire no change event, but still reopen the picker.
        mGroupType.getChildAt(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTimePickerDialog.showDatePickerDialog();
            }
        });

        mBusinessCircumstanceAdapter = new BusinessCircumstanceAdapter(BusinessCircumstanceListActivity.this);
        mBusinessCircumstanceAdapter.setTag("经营情况表（损益表）");
        mBusinessCircumstanceAdapter.refreshData(mBusinessCircumstanceDatas);
        mDeSearchList.setAdapter(mBusinessCircumstanceAdapter);
        // Leaf rows do nothing. Any other row pushes its id and reloads that level beneath it.
        mDeSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                BusinessCircumstanceData businessCircumstanceData = mBusinessCircumstanceAdapter.getItem(i);
                if (!businessCircumstanceData.isIsLeaf()) {
                    parentId = businessCircumstanceData.getId();
                    mParentIds.add(parentId);
                    queryIncomeStatementList();
                }
            }
        });
        // Set before the tree loads, so the first report query asks for type "0".
        actionType = "0";
        initLoadingData();
    }

    /**
     * The back key consumes the event and returns false. With more than the root on the stack,
     * parentId becomes the second-to-last entry before the query is built, and the last entry is
     * removed afterwards. For example, ["-1","12","34"] queries 12 and leaves ["-1","12"]. With
     * only the root left, the screen closes. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // back steps up one level of the drill-down before leaving the screen
            if (mParentIds != null && mParentIds.size() > 1) {
                int j = mParentIds.size() - 2;
                if (j >= 0) {
                    parentId = mParentIds.get(j);
                    queryIncomeStatementList();
                    int index = mParentIds.size() - 1;
                    this.mParentIds.remove(index);
                }
            } else {
                finish();
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Hides the loading dialog when the screen stops, even if a request is still pending. The
     * later callback's dismiss then has nothing to hide.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Builds createDate as year, a dash, then month, and shows it as the third radio button's
     * label. If the picker holds no year, createDate keeps its previous value, null before any
     * pick, and the query still runs.
     */
    @Override
    public void positiveListener() {
        if (mTimePickerDialog.mAlertDialog != null && mTimePickerDialog.getYear() != null) {
            createDate = mTimePickerDialog.getYear() + "-" + mTimePickerDialog.getMonth();
            ((RadioButton) mGroupType.getChildAt(2)).setText(createDate);
        }
        queryIncomeStatementList();
    }
}
