/*
 * Lets the user find an already-sold IMEI code and hand it back to the calling screen as an
 * activity result. onCreate reads the session values and bill extras, and initData then wires the
 * list, search box and buttons. A search from the keyboard action, the search button or a scan
 * resets paging to page 1 and calls queryOutImeis, whose reply getImeiSuccessOk merges into
 * mSoldImeiInfos; pulling up fetches further pages. Picking a row or pressing add-new runs one of
 * the two checkImei overloads, and on status 1 the activity sets RESULT_OK with "type" set to "1"
 * for a listed item or "2" for a typed code, then finishes.
 */
package com.shop.mdy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cs.framework.core.AppManager;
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
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.SoldImeiInfo;
import com.shop.mdy.ui.widget.FlowLayout;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchSoldImeiActivity extends BaseActionBarActivity {

    @InjectView(R.id.iv_back)
    ImageView mIvBack;
    @InjectView(R.id.et_input)
    EditText mEtInput;
    @InjectView(R.id.iv_saomiao)
    ImageView mIvSaomiao;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.ll_input_line)
    LinearLayout mLlInputLine;
    @InjectView(R.id.tv_search)
    TextView mTvSearch;
    @InjectView(R.id.iv_icon)
    ImageView mIvIcon;
    @InjectView(R.id.ll_showTag)
    LinearLayout mLlShowTag;
    @InjectView(R.id.fl_keyword)
    FlowLayout mFlKeyword;
    @InjectView(R.id.ll_container)
    LinearLayout mLlContainer;
    @InjectView(R.id.tv_all)
    TextView mTvAll;
    @InjectView(R.id.ll_all_lines)
    LinearLayout mLlAllLines;
    @InjectView(R.id.add_new)
    Button mAddNew;
    @InjectView(R.id.mPullToRefreshListView)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    /**
     * Holds the same list object as mSoldImeiInfos, so changes to that list appear after
     * notifyDataSetChanged.
     */
    private SearchAdapter mSearchAdapter;

    /**
     * Session values read from shared preferences in onCreate and sent with every request, or
     * "default" when a key is absent.
     */
    private String token;
    private String userId;
    private String sysToken;

    /**
     * Filled from the launching Intent. billCode is passed to checkImei as the bill id, billId is
     * sent to the query as id, type is the typeclass for the item check, and inCode is a code that
     * add-new returns without a server check.
     */
    private String billCode, billId, type, inCode;

    /**
     * Paging state: its index is sent as page and its size as lines, and every new search resets
     * it to 1.
     */
    private DataPage dataPage = new DataPage();

    private LoadingDialog mDialog;

    /**
     * Backing list for the adapter: a page-1 reply replaces its contents and later pages append to
     * it.
     */
    private List<SoldImeiInfo> mSoldImeiInfos = new ArrayList<>();

    /**
     * The inner ListView of mPullToRefreshListView, set in initData.
     */
    private ListView mListSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sold_imei);
        ButterKnife.inject(this);
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        mDialog = new LoadingDialog(this);
        // getExtras() must be non-null, so the launching Intent has to carry extras or this line
        // throws. inCode defaults to an empty string, which lets backAdd call equals on it without
        // a null check.
        billCode = getIntent().getExtras().getString("billCode");
        billId = getIntent().getExtras().getString("billId");
        type = getIntent().getExtras().getString("type");
        inCode = getIntent().getExtras().getString("inCode", "");

        // Opens the keyboard on the search box once, 200 ms after start. The task cancels its own
        // Timer after that single run, so the timer thread does not linger.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) mEtInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtInput, 0);
                timer.cancel();
            }
        }, 200);

        // Must run after ButterKnife.inject, because initData uses the injected views.
        initData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A request may still be running when the activity stops, so an open loading dialog is
        // closed here.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    private void initData() {
        mListSearch = mPullToRefreshListView.getRefreshableView();
        mListSearch.addFooterView(new View(this));
        mListSearch.setDivider(new ColorDrawable(Color.parseColor("#eaeaea")));
        mListSearch.setDividerHeight(1);

        // Pull-down does nothing; only pull-up loads more rows.
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // When addOnePageIndex returns true, the current input is queried and
                // queryOutImeis sends whatever index dataPage then holds; if that request fails,
                // its callback steps the index back. When it returns false, the spinner is closed
                // after 500 ms so the pull gesture still ends.
                if (dataPage.addOnePageIndex()) {
                    if (!TextUtils.isEmpty(mEtInput.getText())) {
                        queryOutImeis(mEtInput.getText().toString());
                    }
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
        mSearchAdapter = new SearchAdapter(mSoldImeiInfos, this);
        mListSearch.setAdapter(mSearchAdapter);

        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions here run one ahead of adapter indices, so tapping position 1
                // reads item 0.
                SoldImeiInfo soldImeiInfo = mSearchAdapter.getItem(position  - 1);
                // Checks the chosen item with the server; on success its details go back to the
                // caller.
                checkImei(soldImeiInfo, billCode);
            }
        });

        // Makes the keyboard show a search action, which the listener below matches as
        // IME_ACTION_SEARCH.
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts on a soft-keyboard action (null event) or only on the key-down of a
                // hardware key, so one physical Enter runs one search and not two.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || null == event || KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                        // searchInfo returns true for any non-empty input, including input too
                        // short to search, so the keyboard is hidden in both cases. Returning true
                        // consumes the action.
                        if (searchInfo()) {
                            InputMethodManager imm = (InputMethodManager) getApplication()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text swaps the scan icon for the clear icon, and more than three
                // characters also show add-new. Empty text brings the scan icon back but leaves
                // add-new as it was.
                if (!TextUtils.isEmpty(s)) {
                    mDelete.setVisibility(View.VISIBLE);
                    mIvSaomiao.setVisibility(View.GONE);
                    if (s.toString().length() > 3) {
                        mAddNew.setVisibility(View.VISIBLE);
                    }
                } else {
                    mDelete.setVisibility(View.GONE);
                    mIvSaomiao.setVisibility(View.VISIBLE);
                }
            }
        });
        // Clears the input and returns focus and the keyboard to it. Setting empty text also fires
        // the TextWatcher, which brings the scan icon back.
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtInput.setText("");
                mEtInput.setFocusable(true);
                mEtInput.setFocusableInTouchMode(true);
                mEtInput.requestFocus();
                mEtInput.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) mEtInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEtInput, 0);
            }
        });
    }

    /**
     * Merges one page of query results into the list. Page 1 replaces earlier rows while later
     * pages append; for example, 20 rows plus a page-2 reply of 20 gives 40. A positive total is
     * stored with setPagecount. A null message or null data shows the empty-state text, while a
     * non-null data list hides it, even when that list is empty. add-new is made visible after
     * each reply that reaches here.
     */
    private void getImeiSuccessOk(DatamodelListBeans<SoldImeiInfo> message) {
        mAddNew.setVisibility(View.VISIBLE);
        if (mSoldImeiInfos.size() != 0 && dataPage.getPageIndex() == 1) {
            mSoldImeiInfos.clear();
        }
        if (message != null) {
            if (message.getTotal() > 0) {
                dataPage.setPagecount(message.getTotal());
            }
            if (message.getData() != null) {
                mSoldImeiInfos.addAll(message.getData());
                mNoKc.setVisibility(View.GONE);
            } else {
                mNoKc.setVisibility(View.VISIBLE);
            }
        } else {
            mNoKc.setVisibility(View.VISIBLE);
        }
        if (mSearchAdapter != null) {
            mSearchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts a new search from the input and returns false only when the input is empty. Four or
     * more characters reset paging to page 1 and run the query; one to three characters only show
     * a toast, yet still return true.
     */
    private boolean searchInfo() {
        if (!TextUtils.isEmpty(mEtInput.getText())) {
            if (mEtInput.getText().toString().length() < 4) {
                ToastUtil.showToast("串码至少输入4位");
               return true;
            } else {
                dataPage.setPageIndex(1);
                queryOutImeis(mEtInput.getText().toString());
                return true;
            }
        }
        return false;
    }

    /**
     * 按串码分页查询已售串码
     *
     * @param imeiCode
     */
    private void queryOutImeis(String imeiCode) {
        if (mDialog != null && !mDialog.isShowing()) {
            if (!isFinishing()) {
                mDialog.show();
            }
        }
        // The empty-state text stays hidden while loading; getImeiSuccessOk decides whether to
        // show it again.
        mNoKc.setVisibility(View.GONE);
        HttpUtils httpUtils = new MyHttpUtils();
        // A form POST: typeclass selects the server operation, the session values identify the
        // user, and page and lines come from dataPage.
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryOutImeis_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // id is sent only when the launching Intent carried billId.
        if (billId != null) {
            params.addBodyParameter("id", billId);
        }
        params.addBodyParameter("imeiCode", imeiCode);
        params.addBodyParameter("page", dataPage.getPageIndex() + "");
        params.addBodyParameter("lines", dataPage.getPagesize() + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://server.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String str = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<SoldImeiInfo>> mRetMessageList = null;
                try {
                    // A parse error is only logged; mRetMessageList then stays null and no branch
                    // below runs.
                    mRetMessageList = gson.fromJson(str, new TypeToken<RetMessageList<DatamodelListBeans<SoldImeiInfo>>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mRetMessageList != null) {
                    // Status 0 shows the server's info text, 2 shows a re-login message, and 40015
                    // passes the info to backSApp. Any other status is treated as data and merged
                    // into the list.
                    if (mRetMessageList.getStatus() == 0) {
                        ToastUtil.showToast(mRetMessageList.getInfo());
                        mPullToRefreshListView.onRefreshComplete();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (mRetMessageList.getStatus() == 2) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (mRetMessageList.getStatus() == 40015) {
                        backSApp(mRetMessageList.getInfo());
                    } else {
                        getImeiSuccessOk(mRetMessageList.getMessage());
                        mPullToRefreshListView.onRefreshComplete();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Undoes the page advance from a pull-up, so the next pull requests the same page
                // again: a failed page 3 leaves the index at 2. Page 1 is never lowered.
                if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                mPullToRefreshListView.onRefreshComplete();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
                // A cancelled request only closes the pull spinner.
                mPullToRefreshListView.onRefreshComplete();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the scan started from iv_saomiao, and the scanner puts the code in the
        // "result" extra. Setting the text also fires the TextWatcher. The search starts at page 1
        // without the four-character check.
        if (data != null && requestCode == 1 && resultCode == RESULT_OK) {
            String scanResult = data.getStringExtra("result");
            mEtInput.setText(scanResult);
            dataPage.setPageIndex(1);
            queryOutImeis(scanResult);
        }
    }


    /**
     * Handles the four views wired in the injector. tv_search applies the same length rule as
     * searchInfo, and add-new acts only on non-empty input. iv_saomiao opens the scanner with
     * request code 1, and iv_back finishes without setting a result.
     */
    @OnClick({R.id.tv_search, R.id.iv_saomiao, R.id.iv_back, R.id.add_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                if (!TextUtils.isEmpty(mEtInput.getText())) {
                    if (mEtInput.getText().toString().length() < 4) {
                        ToastUtil.showToast("串码至少输入4位");
                    } else {
                        dataPage.setPageIndex(1);
                        queryOutImeis(mEtInput.getText().toString());
                    }
                }
                break;
            case R.id.add_new:
                 if (!TextUtils.isEmpty(mEtInput.getText())) {
                    backAdd();
                }
                break;
            case R.id.iv_saomiao:
                Intent mIntent = new Intent(this, CaptureActivity.class);
                mIntent.putExtra("tag", "单次");
                mIntent.putExtra("type", "type");
                startActivityForResult(mIntent, 1);
                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void backAdd() {
        // A code equal to inCode goes back at once as type 2 with no server check. Any other code
        // is first checked by checkImei, with billCode as the bill id.
        if (inCode.equals(mEtInput.getText().toString())) {
            Intent result = new Intent();
            result.putExtra("imei", mEtInput.getText().toString());
            result.putExtra("type", "2");
            setResult(RESULT_OK, result);
            finish();
        }else {
            checkImei( mEtInput.getText().toString(), billCode);
        }
    }

    // 校验串码，通过后返回结果
    private void checkImei(String imei, String billId) {
        // Sends checkImeiCode_v2 for the typed code, with billId sent as "-1" when null. Status 1
        // returns the code as type 2 and finishes, status 0 reports that the code already exists,
        // and status 2 asks for a new login. Any other status, or a reply that cannot be parsed,
        // changes nothing.
        if (mDialog != null && !mDialog.isShowing()){
            if (!isFinishing()) mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "checkImeiCode_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("imeiCode", imei);
        if (billId != null) {
            params.addBodyParameter("billId", billId);
        } else {
            params.addBodyParameter("billId", "-1");
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://server.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String mStr = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList mRetMessageList = null;
                try {
                    mRetMessageList = gson.fromJson(mStr, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mRetMessageList != null) {
                    if (mRetMessageList.getStatus() == 0) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("该串码已存在，请换一个操作");
                    } else if (mRetMessageList.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (mRetMessageList.getStatus() == 1) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        Intent result = new Intent();
                        result.putExtra("imei", imei);
                        result.putExtra("type", "2");
                        setResult(RESULT_OK, result);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("请求服务器失败，请检查网络");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }


    // 校验选中的串码，通过后返回该商品信息
    private void checkImei(SoldImeiInfo soldImeiInfo, String billId) {
        // Follows the same flow as the string overload, except that the operation name comes from
        // the Intent's type extra and the code comes from the chosen item.
        if (mDialog != null && !mDialog.isShowing()){
           if (!isFinishing()) mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", type);
        params.addBodyParameter("token", token);
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("imeiCode", soldImeiInfo.getImei());
        if (billId != null) {
            params.addBodyParameter("billId", billId);
        } else {
            params.addBodyParameter("billId", "-1");
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://server.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String mStr = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList mRetMessageList = null;
                try {
                    mRetMessageList = gson.fromJson(mStr, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mRetMessageList != null) {
                    if (mRetMessageList.getStatus() == 0) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("该串码已存在，请换一个操作");
                    } else if (mRetMessageList.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (mRetMessageList.getStatus() == 1) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        // The result carries the item's name, goods id, imei, colour and spec
                        // values with their labels, and its assist fields. Its type is 1, where
                        // the typed-code path sends 2.
                        Intent result = new Intent();
                        result.putExtra("name", soldImeiInfo.getNameSpec());
                        result.putExtra("id", soldImeiInfo.getGoodsId());
                        result.putExtra("imei", soldImeiInfo.getImei());
                        result.putExtra("color", soldImeiInfo.getColor());
                        result.putExtra("colorLabel", soldImeiInfo.getColorLabel());
                        result.putExtra("spec", soldImeiInfo.getSpec());
                        result.putExtra("specLabel", soldImeiInfo.getSpecLabel());
                        result.putExtra("isImeiAssist", soldImeiInfo.getIsImeiAssist());
                        result.putExtra("assistNum", soldImeiInfo.getAssistNum());
                        result.putExtra("type", "1");
                        setResult(RESULT_OK, result);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("请求服务器失败，请检查网络");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }


    /**
     * Shows each SoldImeiInfo as its name and spec followed by the IMEI in brackets. It reads the
     * activity's list directly, so getCount follows that list's current size.
     */
    public class SearchAdapter extends BaseAdapter {
        private List<SoldImeiInfo> mResults;
        private Context mContext;
        private LayoutInflater mLayoutInflater;

        public SearchAdapter(List<SoldImeiInfo> results, Context context) {
            mResults = results;
            mContext = context;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mResults.size();
        }

        @Override
        public SoldImeiInfo getItem(int position) {
            return mResults.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the item click handler uses only position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled view without a holder tag is inflated afresh. Otherwise its tagged holder
            // is reused, so findViewById runs only once per row view.
            if (convertView == null || convertView.getTag() == null) {
                convertView = mLayoutInflater.inflate(R.layout.mdy_sp_item_search, parent, false);
                holder = new ViewHolder();
                holder.mSearchName = (TextView) convertView.findViewById(R.id.search_item_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (holder != null) {
                holder.mSearchName.setText(mResults.get(position).getNameSpec() +" [" + mResults.get(position).getImei() +"]" );
            }
            return convertView;
        }


        class ViewHolder {
            TextView mSearchName;
        }
    }
}
