/*
 * Shows the shop's roles in a list, lets the user tick some, and returns the ticked roles' ids and
 * names to the caller as comma-joined strings. onCreate wires the views and builds the status
 * filter, then starts a POST whose callback parses the reply and passes the role list to
 * getSuccessOk. getSuccessOk splits that list by delete flag into three lists and installs a new
 * adapter. The filter listener and the adapter's tick handler work on those shared lists and on
 * selectData, and the add button turns that set into the result. A loading dialog covers the
 * request and is also dismissed in onStop.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.shop.mdy.adapter.RolesAdapter;
import com.shop.mdy.adapter.TestArrayAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RolesData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 此类描述的是: 选择职务权限
 */
public class ChooserRolesActivity extends BaseActionBarActivity implements View.OnClickListener{

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.spinner)
    Spinner mSpinner;
    @InjectView(R.id.et_search_keywords)
    EditText mEtGoodsName;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.code_list)
    ListView mCodeList;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.ll_cache_units_lay)
    LinearLayout mRl;
    @InjectView(R.id.add)
    LinearLayout mAdd;
    /**
     * mAllStoreDatas holds every role from the last load; the other two are subsets of it split in
     * getSuccessOk, and the spinner picks which one the adapter shows.
     */
    private List<RolesData> mAllStoreDatas = new ArrayList<>();
    private List<RolesData> mUsingStoreDatas = new ArrayList<>();
    private List<RolesData> mDeactivatedStoreDatas = new ArrayList<>();
    private RolesAdapter<RolesData> mAdapter;
    private TestArrayAdapter mTestArrayAdapter;
    private ArrayList<GoodsUnit> mGoodsUnits;
    private LayoutInflater mInflater;
    private String mTag;
    private final String TAG1 = "查看职务";//查看
    private final String TAG2 = "选择职务";//选择
    private LoadingDialog mDialog;
    /**
     * Roles currently ticked, which the add button joins into the result; as a HashSet it keeps no
     * order and holds an element once however often it is added.
     */
    private Set<RolesData> selectData = new HashSet<RolesData>();
    /**
     * Joined ids and names of the ticked roles, kept in fields so the confirm dialog's button can
     * read them after onClick has returned.
     */
    private String roleIds;
    private String roleNames;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooser_type);
        ButterKnife.inject(this);
        mDialog = new LoadingDialog(this);
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mAdd.setVisibility(View.VISIBLE);
        mBack.setOnClickListener(this);
        mAdd.setOnClickListener(this);
        mBack.setText("选择职务权限");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mTag = extras.getString("tag");
        }
        // When opened with tag 选择职务 the status filter is hidden, and getSuccessOk then ignores the
        // spinner and lists all roles.
        if (TAG2.equals(mTag)) {
            mSpinner.setVisibility(View.GONE);
        }
        // The spinner needs its adapter and default selection before the request starts, because
        // the response handler reads its selected position.
        initSpinner();
        initLoadingData();
        // Shows the soft keyboard on the search box once, 500 ms after creation, then cancels the
        // timer so its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((InputMethodManager) mEtGoodsName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mEtGoodsName, 0);
                timer.cancel();
            }
        }, 500);
    }

    /**
     * 使文本框中光标移动到最后方法
     */
    private void cursorRearwards() {
        CharSequence mContent = mEtGoodsName.getText();
        if (mContent instanceof Spannable) {
            Spannable mSpan = (Spannable) mContent;
            Selection.setSelection(mSpan, mContent.length());
        }
    }

    private void initLoadingData() {
        // Session values come from shared preferences, each falling back to the string default
        // when absent, and are all sent in the request body.
        String token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        String userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        String mSysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        // Skips showing when the dialog is already up or the activity is finishing.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryRoleList_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("sysToken", mSysToken);
        params.addBodyParameter("userId", userId);
        HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
        final String REQUEST_URL = "https://api.server.example/admin/zookou/ws/index/index";
        // Only the result callbacks do work; onStart and onLoading are empty.
        httpUtils.send(method, REQUEST_URL, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<RolesData>> ret = null;
                // A reply that does not parse into this shape leaves ret null, so after the dialog
                // is dismissed nothing else runs.
                try {
                    ret = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<RolesData>>>(){}.getType());
                } catch (Exception e) {
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (ret != null) {
                    // Status 0 means the server refused and its info text is toasted. Status 2
                    // means the session was taken over elsewhere or the password expired, and the
                    // user is told to log in again. Status 40015 means the session has ended and goes
                    // back to sign-in. Any other status carries the role list.
                    if (ret.getStatus() == 0) {
                        ToastUtil.showToast(ret.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (ret.getStatus() == 2){
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (ret.getStatus() == 40015){
                        backSApp(ret.getInfo());
                    } else {
                        // A null data list still reaches getSuccessOk, which then shows three
                        // empty lists.
                        getSuccessOk(ret.getMessage().getData());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // On a network or server failure the user gets a toast and the dialog closes; the
                // lists keep whatever they held before, empty on the first load.
                error.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }

    private void getSuccessOk(List<RolesData> list) {
        // Clearing before filling keeps a reload from duplicating roles.
        if (mAllStoreDatas != null) {
            mAllStoreDatas.clear();
            mUsingStoreDatas.clear();
            mDeactivatedStoreDatas.clear();
        }
        if (list != null) {
            mAllStoreDatas.addAll(list);
            for (int i = 0; i < mAllStoreDatas.size(); i++) {
                // Only delFlag "0" counts as enabled; any other value, null included, goes to the
                // disabled list. Example: flags "0", "1" and null give 1 enabled, 2 disabled and 3
                // in all.
                if ("0".equals(mAllStoreDatas.get(i).getDelFlag())) {
                    mUsingStoreDatas.add(mAllStoreDatas.get(i));
                } else {
                    mDeactivatedStoreDatas.add(mAllStoreDatas.get(i));
                }
            }
        }
        // Replaced on each successful load. Checked state is stored on each RolesData itself,
        // so it survives switching between the three filtered lists, which share the same objects.
        selectData = new HashSet<RolesData>();
        // Built anew on each load; its callbacks read mEtGoodsName and selectData from the
        // activity's fields at the moment they run.
        mAdapter = new RolesAdapter<RolesData>(ChooserRolesActivity.this) {
            @Override
            protected void setTitleView(TextView mTvTitle, RolesData mList) {
                // Roles with delFlag "1" are drawn grey, every other role dark.
                if ("1".equals(mList.getDelFlag())) {
                    mTvTitle.setTextColor(Color.parseColor("#999999"));
                } else {
                    mTvTitle.setTextColor(Color.parseColor("#333333"));
                }
                // Highlights the keyword when the name contains it exactly or ignoring case; for
                // example, name Admin with keyword adm fails the first test but passes the
                // lowercase one.
                if (mList.getName2Spec() != null && (mList.getName2Spec().contains(mEtGoodsName.getText().toString()) || mList.getName2Spec().toLowerCase().contains(mEtGoodsName.getText().toString().toLowerCase()))) {
                    mTvTitle.setText(TextTools.matcherSearchTitle(mList.getName2Spec(), mEtGoodsName.getText().toString()));
                } else {
                    mTvTitle.setText(mList.getName2Spec());
                }
            }
            @Override
            public String getContent(RolesData mList) {
                return mList.getName();
            }

            @Override
            public void mIvEditOnClickListenner(ImageView view, int position) {
                // Toggles the role's flag, its icon and its set membership together, so the row
                // updates at once without a list refresh.
                RolesData rolesData = (RolesData) mAdapter.getItem(position);
                if (rolesData.isChoose()) {//原先是勾选
                    rolesData.setChoose(false);
                    view.setImageResource(R.drawable.or_n_gouxuan);//变成不勾选
                    selectData.remove(rolesData);
                } else {//原先不勾选
                    rolesData.setChoose(true);
                    view.setImageResource(R.drawable.gouxuan);
                    selectData.add(rolesData);
                }
            }
        };
        // Lists what the status filter names (it starts on "启用"); while choosing roles the filter
        // is hidden and every role is listed.
        int status = TAG2.equals(mTag) ? 0 : mSpinner.getSelectedItemPosition();
        // Spinner positions map 0 to all, 1 to enabled and 2 to disabled, the same mapping the
        // selection listener uses.
        mAdapter.refreshData(status == 1 ? mUsingStoreDatas : status == 2 ? mDeactivatedStoreDatas : mAllStoreDatas);
        mCodeList.setAdapter(mAdapter);
    }

    private void initSpinner() {
        // Options are matched by position, not by these ids: position 0 is all, 1 enabled, 2
        // disabled.
        mGoodsUnits = new ArrayList<>();
        mGoodsUnits.add(new GoodsUnit("1", "全部"));
        mGoodsUnits.add(new GoodsUnit("2", "启用"));
        mGoodsUnits.add(new GoodsUnit("3", "已停用"));
        mTestArrayAdapter = new TestArrayAdapter(MyApp.getApp(), mGoodsUnits);
        mSpinner.setAdapter(mTestArrayAdapter);
        mSpinner.setPopupBackgroundResource(R.drawable.rectangle_spinner);//修改背景颜色...
        // Set before the listener is attached; any selection event that arrives before the first
        // load does nothing because mAdapter is still null.
        mSpinner.setSelection(1);
        mSpinner.setOnItemSelectedListener(new ItemSelectedListenerImpl());
    }

    private class ItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Each case swaps the adapter's data for one of the three lists without a new request;
            // positions outside 0 to 2 do nothing.
            switch (position) {
                case 0:
                    if (mAdapter != null && mAllStoreDatas != null) {
                        mAdapter.refreshData(mAllStoreDatas);
                    }
                    break;
                case 1:
                    if (mAdapter != null && mUsingStoreDatas != null) {
                        mAdapter.refreshData(mUsingStoreDatas);
                    }
                    break;
                case 2:
                    if (mAdapter != null && mDeactivatedStoreDatas != null) {
                        mAdapter.refreshData(mDeactivatedStoreDatas);
                    }
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * True when the search box holds any text, even only spaces, since the text is not trimmed.
     */
    private boolean searchInfo() {
        String keywords = mEtGoodsName.getText().toString();
        if (!"".equals(keywords)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 点击软键盘上search搜索
     */
    private void showKeyboardSearch() {
        mEtGoodsName.setImeOptions(EditorInfo.IME_ACTION_SEARCH);// 设置键盘显示“搜索”
        mEtGoodsName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 点击软键盘上search搜索
                boolean isSearched = false;
                // A null event comes from an IME action; for a hardware key only the down press is
                // handled, so one press is not acted on twice.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {// 点击按键动作
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) { // 点击搜索按键动作
                        // Both branches return true and consume the action; with text present the
                        // keyboard is also forced to stay shown.
                        if (!searchInfo()) {
                            isSearched = true;
                        } else {
                            InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);// 显示软键盘
                            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                            isSearched = true;
                        }
                    }
                }
                return isSearched;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.add:
                // Joins the ticked roles into two parallel strings with a comma before every entry
                // but the first. Example: roles A (id 3) and B (id 7) give ids 3,7 and names A,B,
                // in the set's unspecified iteration order, which is the same for both strings.
                StringBuilder ids = new StringBuilder();
                StringBuilder names = new StringBuilder();
                boolean isFiest = false;
                for(RolesData goods : selectData) {
                    if (isFiest) {//第二次进入
                        names.append(",");
                        ids.append(",");
                    } else {//第一次进
                        isFiest = true;
                    }
                    names.append("" + goods.getName());
                    ids.append("" + goods.getId());
                }
                roleIds = ids.toString();
                roleNames = names.toString();
                // With nothing ticked both strings are empty, yet the dialog still appears, and
                // confirming returns empty values.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("确定添加这些权限？");
                //设置button...
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The caller receives RESULT_OK with roleIds and roleNames as extras; the
                        // cancel button closes only the dialog and returns nothing.
                        bundle.putSerializable("roleIds", ChooserRolesActivity.this.roleIds);
                        bundle.putSerializable("roleNames", ChooserRolesActivity.this.roleNames);
                        intent.putExtras(bundle);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", null);
                //显示对话框
                builder.show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key hands off to tc_back(1); false is returned for every key, back included,
        // reporting the event as unhandled.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            tc_back(1);
        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses a dialog that is still showing so it does not stay attached once the activity
        // leaves the screen.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
