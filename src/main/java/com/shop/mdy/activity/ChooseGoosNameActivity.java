/*
 * Lets the user type a goods name, look up matching names from the server in two stages, and
 * return the chosen name to the caller. Typing is debounced through a Handler into a system goods
 * query that fills the first list. Picking an item from that list, or pressing the search button,
 * runs a second query that fills a list of similar existing names. The Done button returns the
 * typed text as the activity result unless any similar-name result has a correlate of 1.0. Both
 * result lists are shared fields that are cleared and refilled in place, and both requests share
 * one loading dialog.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.adapter.AllGoodsAdapter;
import com.shop.mdy.adapter.SemblanceAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsNameDataBean;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.SemblanceData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.WinToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The two API callbacks inherited from BaseApiActivity are left empty. Every request here goes
 * through xUtils callbacks instead.
 */
public class ChooseGoosNameActivity extends BaseApiActivity {

    /**
     * ButterKnife.inject in onCreate fills these fields through the generated injector. They stay
     * null before that call, and they cannot be private, because the injector assigns them
     * directly.
     */
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.et_goodsname)
    EditText mEtSearch;
    @InjectView(R.id.delete)
    ImageView DeleteSearchIv;
    @InjectView(R.id.code_list)
    ListView mCodeList;
    @InjectView(R.id.semblance_list)
    ListView mSemblanceList;
    @InjectView(R.id.tv_search)
    TextView mTvSearch;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.tv_system_title)
    TextView mTvSystemTitle;
    @InjectView(R.id.tv_semblance_title)
    TextView mTvSemblanceTitle;
    @InjectView(R.id.fl_title)
    FrameLayout mFlTitle;

    /**
     * Both adapters are created in onCreate after some listeners that use them are registered.
     * Those listeners only run later, once the adapters exist.
     */
    private SemblanceAdapter mSemblanceAdapter;
    private AllGoodsAdapter allGoodsAdapter;

    private LoadingDialog mDialog;
    /**
     * These three values are read once in onCreate, with "default" used when a key is missing.
     * Both queries send them as body parameters.
     */
    private String sysToken;
    private String token;
    private String userId;
    /**
     * Only the search button sets this field, with the trimmed text.
     */
    private String goodsName;

    /**
     * Holds the similar-name results shown in mSemblanceList; the Done button also checks them.
     * The list object is never replaced, only cleared and refilled, so the adapter always receives
     * the same reference.
     */
    private List<SemblanceData> mSemblanceData = new ArrayList<SemblanceData>();
    /**
     * Holds the system goods results shown in mCodeList, and follows the same clear-and-refill
     * rule as mSemblanceData.
     */
    private List<SemblanceData> systemGoodsData = new ArrayList<SemblanceData>();
    private List<GoodsNameDataBean> mAllDatas = new ArrayList<GoodsNameDataBean>();
    private List<GoodsNameDataBean> mUsingDatas = new ArrayList<GoodsNameDataBean>();
    private List<GoodsNameDataBean> mDeactivatedDatas = new ArrayList<GoodsNameDataBean>();
    /**
     * The what-code of the delayed message that starts the system goods query. The text watcher
     * keeps at most one of these pending.
     */
    private static final int MSG_SEARCH = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_goodsname);
        ButterKnife.inject(this);
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN",
                "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID",
                "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN",
                "default");
        mDialog = new LoadingDialog(this);
        mTvSave.setText("完成");
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // correlate is appended to an empty string, so any value that prints as "1.0"
                // counts, whether it is a number or a string. 0.85 gives "0.85" and does not
                // match. A single match marks the name as already taken.
                boolean isGoodsName = false;
                for (int i = 0; i < mSemblanceData.size(); i++) {
                    if ("1.0".equals("" + mSemblanceData.get(i).getCorrelate())) {
                        isGoodsName = true;
                        break;
                    }
                }
                // The dialog's button has no listener, so it only closes the dialog, and the
                // activity stays open for another try.
                if (isGoodsName) {
                    AlertDialog.Builder builder=new AlertDialog.Builder(ChooseGoosNameActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("该商品名称已经存在，请重新输入");
                    builder.setPositiveButton("确定",null);
                    builder.show();
                } else {
                    // The untrimmed field text is returned under the goodsName extra. The check
                    // above uses whatever similar-name results were last loaded.
                    Intent intent=new Intent();
                    intent.putExtra("goodsName",mEtSearch.getText().toString());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        mBack.setText("匹配商品名称");
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Puts the cursor after any text already in the field.
        Editable etext = mEtSearch.getText();
        if (etext instanceof Spannable) {
            Selection.setSelection((Spannable) etext, etext.length());
        }
        mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Enter arrives as a down event and then an up event. Only the down event, or a
                // null event from an IME action, gets past here, so one press searches once.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return handled;
                }
                // searchInfo always sends the system query, even for empty text. Its false return
                // only decides that the keyboard stays open.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (!searchInfo()) {
                        handled = true;
                    } else {
                        InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        handled = true;
                    }
                }
                return handled;
            }
        });
        mEtSearch.addTextChangedListener(findTextChange);
        // This one-shot timer asks for the keyboard on the field after 500 ms, then cancels itself
        // so its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                ((InputMethodManager) mEtSearch.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE)).showSoftInput(mEtSearch, 0);
                timer.cancel();

            }
        }, 500);
        DeleteSearchIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting empty text also fires the text watcher, which cancels any pending search
                // and clears both lists. The lines below then show the system list, and after the
                // two visibility changes the system title is showing.
                mEtSearch.setText("");
                mCodeList.setVisibility(View.VISIBLE);
                mSemblanceList.setVisibility(View.GONE);
                mTvSystemTitle.setVisibility(View.GONE);
                mTvSemblanceTitle.setVisibility(View.GONE);
                mTvSystemTitle.setVisibility(View.VISIBLE);
                systemGoodsData.clear();
                allGoodsAdapter.refreshData(systemGoodsData);
                mSemblanceData.clear();
                mSemblanceAdapter.refreshData(mSemblanceData);
            }
        });
        // The adapter starts out empty; getSystemSuccessOk fills it through refreshData.
        allGoodsAdapter = new AllGoodsAdapter(this);
        mCodeList.setAdapter(allGoodsAdapter);
        mCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item's goods path goes into the field. That also fires the text watcher, so
                // a system query follows 400 ms later, and the same path is sent at once as the
                // similar-name query.
                final SemblanceData mCodeData = allGoodsAdapter.getItem(position);
                mEtSearch.setText(mCodeData.getGoodsPath());
                LoadingSemblanceData(mCodeData.getGoodsPath());
                // Switches from the system list and its title to the similar-name list and its
                // title.
                mCodeList.setVisibility(View.GONE);
                mSemblanceList.setVisibility(View.VISIBLE);
                mTvSemblanceTitle.setVisibility(View.VISIBLE);
                mTvSystemTitle.setVisibility(View.GONE);
            }
        });
        mSemblanceAdapter = new SemblanceAdapter(this);
        mSemblanceList.setAdapter(mSemblanceAdapter);
        mTvSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The text is trimmed here, unlike the text the Done button returns, so "  tea "
                // is searched as "tea".
                goodsName = mEtSearch.getText().toString().trim();
                LoadingSemblanceData(goodsName);
                mCodeList.setVisibility(View.GONE);
                mSemblanceList.setVisibility(View.VISIBLE);
                mTvSemblanceTitle.setVisibility(View.VISIBLE);
                mTvSystemTitle.setVisibility(View.GONE);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 匹配商品名
     */
    private void LoadingSemblanceData(String goodsName) {
        // The dialog is shown only if it is not already up and the activity is not finishing. Both
        // queries share it, so any response that ends one query closes the dialog for both.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        // initRequestParams supplies the base parameters. typeclass picks the server operation,
        // here queryGoodsAll_v2 with isLeaf set to T.
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryGoodsAll_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("goodsName", goodsName);
        params.addBodyParameter("isLeaf", "T");
        http.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/api/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                // A network or HTTP failure shows a toast and closes the dialog, and the lists are
                // left as they were.
                arg0.printStackTrace();
                WinToast.toast(ChooseGoosNameActivity.this, "服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                String result = arg0.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<SemblanceData>> goodsNameBean = null;
                try {
                    // Parses the body into a status wrapper whose message holds the item list. If
                    // parsing throws, goodsNameBean stays null, and after the dialog closes
                    // nothing further happens.
                    goodsNameBean = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<SemblanceData>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (goodsNameBean != null) {
                    // Status 0 shows the server's info text, status 2 passes a re-login message to
                    // ShowMsg, and any other status is treated as success.
                    if (goodsNameBean.getStatus() == 0) {
                        WinToast.toast(ChooseGoosNameActivity.this, goodsNameBean.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if ((goodsNameBean.getStatus() == 0x002)) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        // The dialog closes after the list is refreshed, and the Done check then
                        // sees these new results.
                        getSemblanceSuccessOk(goodsNameBean.getMessage().getData());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }

            }
        });
    }

    /**
     * 成功时对界面的处理
     */
    private void getSemblanceSuccessOk(List<SemblanceData> data) {
        // Refills the shared list in place instead of assigning data to it. A null data leaves the
        // list empty, and the adapter is refreshed either way.
        if (mSemblanceData != null) {
            mSemblanceData.clear();
        }
        if (data != null) {
            mSemblanceData.addAll(data);
        }
        mSemblanceAdapter.refreshData(mSemblanceData);

    }

    /**
     * 匹配所有商品
     */
    private void LoadingSystemData(String goodsName) {
        // Works like LoadingSemblanceData but sends querySysGoods_v2 without isLeaf. The debounce
        // handler and the keyboard search action call it.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "querySysGoods_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("goodsName", goodsName);
        // The response handling matches the similar-name query, except that success goes to
        // getSystemSuccessOk.
        http.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/api/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                arg0.printStackTrace();
                WinToast.toast(ChooseGoosNameActivity.this, "服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                String result = arg0.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<SemblanceData>> goodsNameBean = null;
                try {
                    goodsNameBean = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<SemblanceData>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (goodsNameBean != null) {
                    if (goodsNameBean.getStatus() == 0) {
                        WinToast.toast(ChooseGoosNameActivity.this, goodsNameBean.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if ((goodsNameBean.getStatus() == 0x002)) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        // Fills the system list, then closes the dialog.
                        getSystemSuccessOk(goodsNameBean.getMessage().getData());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }

            }
        });
    }

    /**
     * 成功时对界面的处理
     */
    private void getSystemSuccessOk(List<SemblanceData> data) {
        // Same in-place refill as getSemblanceSuccessOk, here for the system list behind
        // allGoodsAdapter.
        if (systemGoodsData != null) {
            systemGoodsData.clear();
        }
        if (data != null) {
            systemGoodsData.addAll(data);
        }
        allGoodsAdapter.refreshData(systemGoodsData);

        // Puts focus back on the field and reopens the keyboard after each system result, so
        // typing can go on while results arrive.
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        mEtSearch.requestFocus();
        mEtSearch.requestFocusFromTouch();
        InputMethodManager imm = ((InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.showSoftInput(mEtSearch, 0);
    }

    /**
     * 搜索
     */
    private boolean searchInfo() {
        // Only an empty string counts as no input, so "  " returns true and is sent as it is.
        boolean isSearch = !"".equals(mEtSearch.getText().toString());
        LoadingSystemData(mEtSearch.getText().toString());
        return isSearch;
    }

    /**
     * 监听编辑框
     */
    private TextWatcher findTextChange = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear icon is shown only while the field has text.
            if (!"".equals(s.toString())) {
                DeleteSearchIv.setVisibility(View.VISIBLE);
            } else {
                DeleteSearchIv.setVisibility(View.GONE);
            }
            // Removing the pending message and posting a new one debounces typing: a query is sent
            // only after 400 ms pass without an edit. With keys at 0, 150 and 300 ms, one query
            // goes out at about 700 ms.
            if (mHandler.hasMessages(MSG_SEARCH)) {
                mHandler.removeMessages(MSG_SEARCH);
            }
            // Empty text clears both lists and sends no query, because the pending message was
            // removed above.
            if (TextUtils.isEmpty(s)) {
                systemGoodsData.clear();
                allGoodsAdapter.refreshData(systemGoodsData);
                mSemblanceData.clear();
                mSemblanceAdapter.refreshData(mSemblanceData);
            } else {
                mHandler.sendEmptyMessageDelayed(MSG_SEARCH, 400);
            }
        }
    };

    /**
     * The Handler is built while the activity is constructed, so it uses the main thread's looper.
     * It reads the field's text when the message fires, not the text that scheduled it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every MSG_SEARCH message ends up here, so this is the only place the debounced query
            // is sent.
            LoadingSystemData(mEtSearch.getText().toString());
        }
    };

    /**
     * Back finishes the activity here. The method returns false for every key, Back included.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes a dialog still showing when the activity stops, for example when it leaves during
        // a pending request.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Required by BaseApiActivity; no request in this class goes through this path.
     */
    @Override
    public void onCallApiSuccess(AbstractHttpRequest paramAbstractHttpRequest, Object paramObject) {
    }

    @Override
    public void onCallApiFailure(AbstractHttpRequest paramAbstractHttpRequest, BaseException paramBaseException) {
    }
}
