/*
 * Looks up users on the server by the typed text and lists the matches page by page. When a
 * response carries no result payload, it reveals an add button that hands the typed text back to
 * the caller. An IME search action resets paging in searchInfo and calls queryRealPhysinventory.
 * Its POST callback parses the JSON and passes the payload to getSuccessOk, which fills
 * mResultList, the same list instance the adapter renders. Pull-up loads further pages through
 * dataPage. The "type" extra sets the request's userType, switches to phone-style input when it is
 * "2", and picks the result key in backAdd.
 */
package com.shop.mdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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
import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.CustomerData;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetKxList;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchDHActivity extends BaseApiActivity {


    private LoadingDialog mDialog;
    private EditText mEtSearch;
    private ListView mListSearch;
    private PullToRefreshListView mPullToRefreshListView;
    private SearchKXItemAdapter adapter;
    private List<CustomerData> mResultList;
    private ImageView DeleteSearchIv;
    private Button btnAdd;
    private ImageButton back;
    /**
     * Paging state used by several parts: the pull-up listener, searchInfo (which resets it to 1),
     * the request parameters, the failure rollback and getSuccessOk (which stores the server
     * total).
     */
    private DataPage dataPage = new DataPage();
    /**
     * Value of the "type" intent extra. When the caller gives none it is null, and the code falls
     * back to the "name" result key and the default input type.
     */
    private String type;
    private TextView no_kc;

    /**
     * Builds the result for the caller from the current search text, with RESULT_OK. The key is
     * "dh" when type is "2" and "name" otherwise. It only sets the result; the add button calls
     * finish right after.
     */
    private void backAdd() {
        Intent intent = new Intent();
        if("2".equals(type)){
            intent.putExtra("dh", mEtSearch.getText().toString());
        }else{
            intent.putExtra("name", mEtSearch.getText().toString());
        }
        setResult(RESULT_OK, intent);
    }

    /**
     * Shows the clear icon only while the field holds text, so clearing the field also hides the
     * icon.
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
            if (!(TextUtils.isEmpty(s))) {
                DeleteSearchIv.setVisibility(View.VISIBLE);
            } else {
                DeleteSearchIv.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdy_goods_search);
        // Read first because it decides the input type and the result key set further down, and it
        // is sent with every query.
        type = getIntent().getStringExtra("type");
        mEtSearch = (EditText) findViewById(R.id.et_search_keywords);
        no_kc = (TextView) findViewById(R.id.no_kc);
        btnAdd = (Button) findViewById(R.id.btnAdd);
        btnAdd.setText("新  增");
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backAdd();
                finish();
            }
        });
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.de_search_list);
        mListSearch = mPullToRefreshListView.getRefreshableView();
        // The empty footer is added before setAdapter, since older ListView versions accept
        // footers only when they are added before the adapter is set.
        View footView = new View(this);
        mListSearch.addFooterView(footView);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // addOnePageIndex decides whether another page can be requested. When it returns
                // true, the next page is fetched with whatever text the field holds at that
                // moment.
                if (dataPage.addOnePageIndex()) {
                    queryRealPhysinventory(mEtSearch.getText().toString());
                } else {
                    // With no further page, the pull-up indicator is closed after 500 ms so the
                    // list does not stay in its refreshing state.
                    mPullToRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });

        // This list instance is handed to the adapter below and filled in place by getSuccessOk,
        // so it must not be reassigned.
        mResultList = new ArrayList<CustomerData>();
        mDialog = new LoadingDialog(this);
        DeleteSearchIv = (ImageView) findViewById(R.id.delete);
        DeleteSearchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also hides this icon through the watcher. Focus is then forced
                // back onto the field and the soft keyboard toggled so the user can type again.
                mEtSearch.setText("");
                mEtSearch.setFocusable(true);
                mEtSearch.setFocusableInTouchMode(true);
                mEtSearch.requestFocus();
                mEtSearch.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        // Places the cursor at the end of the field's current text.
        CharSequence charSequence = mEtSearch.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
        mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean result = false;
                // Key events other than ACTION_DOWN are ignored, so one Enter press starts one
                // search rather than two.
                if ((event != null && event.getAction() != KeyEvent.ACTION_DOWN)) {
                    return result;
                } else {
                    // Goes on when the action is search, when the event is null, or when the key
                    // is Enter. For example, actionId IME_ACTION_DONE with a null event still
                    // searches. Both branches below return true, so the event is consumed whether
                    // or not the text was empty.
                    if (actionId != EditorInfo.IME_ACTION_SEARCH
                            && (event != null && event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                        return result;
                    } else {
                        if (searchInfo()) {
                            result = true;
                        } else {
                            result = true;
                        }
                    }
                }
                return result;
            }
        });
        mEtSearch.addTextChangedListener(findTextChange);
        // Phone-number input only for type "2", which matches the "dh" key used by backAdd.
        if("2".equals(type)){
            mEtSearch.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        adapter = new SearchKXItemAdapter(mResultList, this);
        mListSearch.setAdapter(adapter);
        // Tapping an existing match returns nothing to the caller; it only shows a message.
        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WinToast.toast(SearchDHActivity.this,"该号码已经存在，请重新搜索");
            }
        });

        // Back leaves without calling setResult, so the caller receives RESULT_CANCELED.
        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the soft keyboard 500 ms after creation. The task cancels its own timer, so the
        // timer thread ends after this single run.
        final Timer timer = new Timer();
        final TimerTask task = new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtSearch, 0);
                timer.cancel();
            }
        };
        timer.schedule(task, 500);

    }

    /**
     * Sends one page of the user search as a form POST and routes the outcome to the shared list.
     * Credentials come from shared preferences, with "default" as the fallback. The page and lines
     * parameters are read from dataPage, so callers set the page index before calling. The loading
     * dialog is shown only if it is not already visible.
     */
    private void queryRealPhysinventory(String condition) {

        String token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        String userid = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        String companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
        String systoken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        if (null != mDialog && !mDialog.isShowing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", "queryUserInfo");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("sysToken", systoken);
        requestParams.addBodyParameter("userId", userid);
        requestParams.addBodyParameter("companyCode", companyCode);
        requestParams.addBodyParameter("userType",type);
        requestParams.addBodyParameter("userName", condition);
        requestParams.addBodyParameter("page", dataPage.getPageIndex() + "");
        requestParams.addBodyParameter("lines", dataPage.getPagesize() + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/mdy/ws/index/index", requestParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onCancelled() {
                        // Ends the pull-up indicator when the request is cancelled.
                        super.onCancelled();
                        mPullToRefreshListView.onRefreshComplete();
                    }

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
                        RetMessageList<RetKxList> retMessageList = null;
                        try {
                            // This local type shadows the field of the same name only inside this
                            // block; it gives Gson the generic payload type.
                            Type type = new TypeToken<RetMessageList<RetKxList>>() {
                            }.getType();
                            retMessageList = gson.fromJson(result, type);
                        } catch (Exception ex) {
                            if (null != mDialog) {
                                mDialog.dismiss();
                            }
                            ex.printStackTrace();
                        }
                        if (retMessageList != null) {
                            // Status 0 shows the server's info text. Status 2 means the session
                            // was replaced or has expired and goes to the inherited ShowMsg. Any
                            // other status carries a result payload for getSuccessOk.
                            if (retMessageList.getStatus() == 0) {
                                ToastUtil.showToast(retMessageList.getInfo());
                                mPullToRefreshListView.onRefreshComplete();
                                if (null != mDialog) {
                                    mDialog.dismiss();
                                }
                            } else if (retMessageList.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else {
                                getSuccessOk(retMessageList.getMessage());
                                mPullToRefreshListView.onRefreshComplete();
                                if (null != mDialog) {
                                    mDialog.dismiss();
                                }
                            }
                        } else {
                            ToastUtil.showToast("服务请求失败");
                            mPullToRefreshListView.onRefreshComplete();
                            if (null != mDialog) {
                                mDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Steps the page index back by one, but never below 1. For example, index
                        // 3 becomes 2, while index 1 stays 1.
                        if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                        e.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        mPullToRefreshListView.onRefreshComplete();
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    }
                });

    }

    /**
     * Merges one page of results into mResultList and refreshes the adapter. On page 1 the old
     * rows are cleared first, so a new search replaces them; later pages append. For example, 10
     * rows on screen plus a page-2 reply of 10 gives 20. A null payload means no match and reveals
     * the add button; a non-null one hides it even when its data list is null.
     */
    private void getSuccessOk(RetKxList retKxList) {
        if (mResultList.size() != 0 &&  dataPage.getPageIndex() == 1) {
            mResultList.clear();
        }
        if (null != retKxList) {
            int total = retKxList.getTotal();
            // The server's total is kept in dataPage for later paging.
            dataPage.setPagecount(total);
            if (null != retKxList.getData()) {
                mResultList.addAll(retKxList.getData());
            }
            btnAdd.setVisibility(View.GONE);
        } else {
            btnAdd.setVisibility(View.VISIBLE);

        }
        if (null != adapter) {

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts a fresh search from page 1 with the field's text, even when that text is empty. The
     * return value only reports whether the text was non-empty.
     */
    private boolean searchInfo() {
        boolean isSubmit = true;
        if ("".equals(mEtSearch.getText().toString())) {
            isSubmit = false;
        }
        dataPage.setPageIndex(1);
        queryRealPhysinventory(mEtSearch.getText().toString());
        return isSubmit;

    }

    @Override
    public void onCallApiFailure(AbstractHttpRequest request, BaseException error) {

    }

    @Override
    public void onCallApiSuccess(AbstractHttpRequest request, Object obj) {

    }

    /**
     * The back key finishes without a result, the same as the back button; false is returned for
     * every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            finish();
            return false;
        }
        return false;
    }

    /**
     * Renders each CustomerData as its name plus its mobile in square brackets, reading directly
     * from the list it was given.
     */
    class SearchKXItemAdapter extends BaseAdapter {

        /**
         * This is the same list object as the activity's mResultList, so changes made there appear
         * after notifyDataSetChanged.
         */
        private List<CustomerData> mResults;
        private Context mContext;
        private LayoutInflater mLayoutInflater;

        public SearchKXItemAdapter(List<CustomerData> results, Context context) {
            mResults = results;
            mContext = context;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mResults.size();
        }

        @Override
        public Object getItem(int position) {
            return mResults.get(position);
        }

        /**
         * Every row reports id 0; the click listener works from position instead.
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            KXViewHolder viewHolder;
            // A recycled view is reused only if it carries a holder tag; otherwise a fresh row is
            // inflated and tagged.
            if (convertView == null || convertView.getTag() == null) {
                convertView = mLayoutInflater.inflate(R.layout.mdy_sp_item, parent, false);
                viewHolder = new KXViewHolder();
                viewHolder.mSearchName = (TextView) convertView.findViewById(R.id.search_item_name);
                viewHolder.search_item_xh = (TextView) convertView.findViewById(R.id.search_item_xh);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (KXViewHolder) convertView.getTag();
            }

            if (null != viewHolder) {
                viewHolder.mSearchName.setText(mResults.get(position).getName());
                // For example, a mobile of "123" is shown as "[123]".
                viewHolder.search_item_xh.setText("["+mResults.get(position).getMobile()+"]");
            }
            return convertView;
        }

        /**
         * Caches the row's two TextViews so findViewById runs once per inflated row.
         */
        class KXViewHolder {
            TextView mSearchName;
            TextView search_item_xh;
        }

    }
}
