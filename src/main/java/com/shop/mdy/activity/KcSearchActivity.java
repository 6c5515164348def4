/*
 * Lets the user look up stock for a goods spec, first by searching spec names and then by picking
 * one result. A search starts from typed text, the keyboard search action, the search button or a
 * scanned code returned from CaptureActivity. searchInfo resets paging and calls getSearchSp,
 * which posts the text with page and line counts; getSuccessOk then fills mResultList for
 * SearchAdapter, and pull-up paging appends further pages. Tapping a result calls
 * queryRealPhysByGoodsId, whose reply goes to getCxSuccessOk; that hides the search list and shows
 * the stock list backed by mKcList and KcAdapter. Credentials read from shared preferences in
 * onCreate are sent with every request.
 */
package com.shop.mdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cs.framework.core.AppManager;
import com.cs.framework.utils.StrUtil;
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
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetKcData;
import com.shop.mdy.model.RetKcList;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RetRearchData;
import com.shop.mdy.model.RetRearchList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The search screen has two modes that share one layout: a pull-to-refresh list of matching specs,
 * and kc_lay holding the stock rows for the chosen spec.
 */
@SuppressWarnings("unchecked")
public class KcSearchActivity extends BaseApiActivity {
    private ListView mListSearch;
    private SearchAdapter adapter;
    private ImageButton back;
    //刷新
    private PullToRefreshListView mPullToRefreshListView;
    private TextView mTvSearch;
    private EditText mEtSearch;
    private ImageView mIvSaomiao;
    /**
     * Paging state for the spec search. searchInfo sets the index back to 1, pull-up advances it
     * through addOnePageIndex, and a failed request steps it back by one.
     */
    private DataPage dataPage = new DataPage();
    /**
     * When the box has text, the clear button shows and the scan icon hides; when it is empty, the
     * reverse. The watcher uses DeleteSearchIv, so it is only registered after that view is found
     * in onCreate.
     */
    private TextWatcher findTextChange = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                DeleteSearchIv.setVisibility(View.VISIBLE);
                mIvSaomiao.setVisibility(View.GONE);

            } else {
                DeleteSearchIv.setVisibility(View.GONE);
                mIvSaomiao.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count) {
        }
    };

    /**
     * SearchAdapter holds this same list object, so it is only changed in place (clear/addAll) and
     * then notifyDataSetChanged is called; assigning a new list would leave the adapter showing
     * the old one.
     */
    private List<RetRearchData> mResultList;
    private LoadingDialog mDialog;
    /**
     * userId, sysToken and token are read once in onCreate, fall back to "default" when missing,
     * and go with every request.
     */
    private String userId;
    private String sysToken;
    private String token;
    private ImageView DeleteSearchIv;
    /**
     * Always "0" here; sent as the delete flag on each spec search.
     */
    private String delFlag = "0";
    private String companyCode;
    /**
     * Shared with KcAdapter in the same way as mResultList, so getCxSuccessOk refills it in place.
     */
    private List<RetKcData> mKcList;
    private LinearLayout kc_lay;
    private TextView no_kc;
    private String goodid;
    private ListView kcList;
    private KcAdapter apt;

    /**
     * Request code 1 is the one-shot scan started from mIvSaomiao. A non-null "result" extra
     * replaces the search text, which also fires the text watcher, and then runs a fresh search
     * from page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int RetCode, Intent data) {
        super.onActivityResult(requestCode, RetCode, data);
        switch (requestCode) {
        case 1:// 单次扫描
            if (RetCode == RESULT_OK && data != null
                    && data.getStringExtra("result") != null) {
                String results = data.getStringExtra("result");
                mEtSearch.setText(results);
                searchInfo();
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdy_kc);
        // All four preference reads use "default" as the fallback, so a missing key still sends a
        // non-empty value to the server.
        token = MdyContext
                .getInstance()
                .getSharedPreferences()
                .getString("DEMO_TOKEN",
                        "default");
        sysToken = MdyContext
                .getInstance()
                .getSharedPreferences()
                .getString("SYSTOKEN",
                        "default");
        userId = MdyContext
                .getInstance()
                .getSharedPreferences()
                .getString("DEMO_USERID",
                        "default");
        companyCode = MdyContext
                .getInstance()
                .getSharedPreferences()
                .getString("DEMO_COMPANY_CODE",
                        "default");

        no_kc = (TextView) findViewById(R.id.no_kc);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        kc_lay = (LinearLayout) findViewById(R.id.kc_lay);
        // The stock panel stays hidden until a stock query succeeds; getCxSuccessOk shows it and
        // hides the search list.
        kc_lay.setVisibility(View.GONE);

        // 关键字搜索
        mEtSearch = (EditText) findViewById(R.id.et1);
        kcList = (ListView) findViewById(R.id.kc_list);
        // 搜索结果列表
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.de_search_list);

        mListSearch = mPullToRefreshListView.getRefreshableView();
        mListSearch.addFooterView(new View(this));
        // Pull-down does nothing. Pull-up requests the next page with the current text when
        // addOnePageIndex returns true; otherwise it only ends the refresh animation after 500 ms.
        mPullToRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        if (dataPage.addOnePageIndex()) {
                            getSearchSp(mEtSearch.getText().toString());
                        } else {
                            // 停止加载刷新
                            mPullToRefreshListView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mPullToRefreshListView.onRefreshComplete();
                                }
                            }, 500);
                        }

                    }

                });
        mResultList = new ArrayList<RetRearchData>();
        mKcList = new ArrayList<RetKcData>();
        mDialog = new LoadingDialog(this);

        mIvSaomiao = (ImageView) findViewById(R.id.iv_saomiao);
        mIvSaomiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The "tag" extra and request code 1 must match what onActivityResult checks, or
                // the scanned text is ignored.
                Intent MainIntent = new Intent(
                        (KcSearchActivity) KcSearchActivity.this,
                        CaptureActivity.class).putExtra("tag", "单次");
                startActivityForResult(MainIntent, 1);

            }
        });
        // 编辑框内容删除
        DeleteSearchIv = (ImageView) findViewById(R.id.delete);
        DeleteSearchIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Clearing the text also hides the clear button through the watcher. The box then
                // takes focus, and toggleSoftInput switches the keyboard's state, so a hidden
                // keyboard opens again for new input.
                mEtSearch.setText("");
                mEtSearch.setFocusable(true);
                mEtSearch.setFocusableInTouchMode(true);
                mEtSearch.requestFocus();
                mEtSearch.requestFocusFromTouch();
                InputMethodManager mInputMethodManager = (InputMethodManager) mEtSearch
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);

            }
        });
        // Puts the cursor after any existing text.
        Editable etg = mEtSearch.getText();
        if (etg instanceof Spannable) {
            Selection.setSelection((Spannable) etg, etg.length());
        }
        mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                    KeyEvent event) {
                // Hardware keys send both down and up events; only the down event is handled, so a
                // single Enter press does not search twice. A null event comes from the IME action
                // itself and is treated as a search.
                if (event != null && (event.getAction() != KeyEvent.ACTION_DOWN)) {
                    return false;
                } else if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || event == null
                        || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // searchInfo sends a request even for empty text. Its false result only keeps
                    // the keyboard open; true hides it. Both paths consume the event.
                    boolean bSearch = searchInfo();
                    if (!bSearch) {
                        return true;
                    }
                    InputMethodManager imm = (InputMethodManager) getApplication()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // 隐藏软键盘
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;

            }

        });
        mEtSearch.addTextChangedListener(findTextChange);
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchInfo();
            }
        });
        // Both adapters are built around the shared lists created above, so the lists must exist
        // before this point.
        adapter = new SearchAdapter(mResultList, KcSearchActivity.this);
        mListSearch.setAdapter(adapter);
        // Example: the first result row arrives as position 1 and maps to mResultList index 0. The
        // chosen spec name replaces the search text, which only updates the icons and does not run
        // a new spec search.
        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1,
                    int position, long arg3) {
                // 列表带有下拉刷新头部，位置需减一
                RetRearchData rr = mResultList.get(position - 1);
                String goodsId = rr.getId();
                goodid = goodsId;
                queryRealPhysByGoodsId(goodsId);
                mEtSearch.setText(rr.getNameSpec());
            }
        });
        // 库存列表
        apt = new KcAdapter(this.mKcList, KcSearchActivity.this);
        kcList.setAdapter(apt);
        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KcSearchActivity.this.finish();
            }
        });
        // Opens the keyboard on the search box 500 ms after creation. The one-shot Timer cancels
        // itself after its single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mEtSearch
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtSearch, 0);
                timer.cancel();
            }
        }, 500);

    }

    /**
     * Back finishes the activity directly. Returning false for every key leaves other keys to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            finish();
        }
        return false;
    }

    /**
     * Always resets to page 1 and posts the current text, even when it is empty. The returned flag
     * only reports whether the text was non-empty.
     */
    private boolean searchInfo() {
        boolean b = false;
        if (!"".equals(mEtSearch.getText().toString())) {
            b = true;
        }

        dataPage.setPageIndex(1);
        getSearchSp(mEtSearch.getText().toString());
        return b;
    }

    /**
     * 获取规格
     * 
     * @param goodsName
     */
    private void getSearchSp(String goodsName) {
        if (mDialog != null && !mDialog.isShowing())
            mDialog.show();
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryGoods_v2");
        params.addBodyParameter("token", token);
        // 操作类型
        params.addBodyParameter("actionType", "goodsSpec");
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // 商品名称
        params.addBodyParameter("goodsName", goodsName);
        // 删除标记
        params.addBodyParameter("delFlag", delFlag);
        // 页码
        params.addBodyParameter("page", dataPage.getPageIndex() + "");
        // 行数
        params.addBodyParameter("lines", dataPage.getPagesize() + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/zookou/ws/index/index", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                        mPullToRefreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Stepping back keeps the index on the last page that loaded. Example:
                        // page 3 fails, the index returns to 2, and the next pull-up asks for page
                        // 3 again. Page 1 is never lowered.
                        if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                        error.printStackTrace();
                        WinToast.toast(KcSearchActivity.this, "服务请求失败");
                        mPullToRefreshListView.onRefreshComplete();
                        if (mDialog != null)
                            mDialog.dismiss();

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Gson gson = new Gson();
                        // A reply Gson cannot parse leaves rd null. After the dialog is dismissed
                        // the callback returns without changing the list.
                        RetMessageList<RetRearchList> rd = null;
                        try {
                            rd = gson
                                    .fromJson(
                                            result,
                                            new TypeToken<RetMessageList<RetRearchList>>() {
                                            }.getType());
                        } catch (Exception e) {
                            if (mDialog != null)
                                mDialog.dismiss();
                            e.printStackTrace();
                        }
                        if (rd == null)
                            return;
                        // Status 0 is an error with a message, 2 asks the user to log in again,
                        // 40015 passes its info to backSApp, and any other status is taken as
                        // success with the payload in getMessage.
                        if (rd.getStatus() == 0) {
                            ToastUtil.showToast(rd.getInfo());
                            mPullToRefreshListView.onRefreshComplete();
                            if (mDialog != null)
                                mDialog.dismiss();
                        } else if (rd.getStatus() == 2) {
                            ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                        } else if (rd.getStatus() == 40015) {
                            backSApp(rd.getInfo());
                        } else {
                            getSuccessOk(rd.getMessage());
                            mPullToRefreshListView.onRefreshComplete();
                            if (mDialog != null)
                                mDialog.dismiss();
                        }
                    }

                });

    }

    /**
     * Fetches the stock rows for one goods id, with the company code, from a different service
     * path than the spec search. Its status codes are handled the same way, but success goes to
     * getCxSuccessOk and there is no paging.
     */
    private void queryRealPhysByGoodsId(String goodsId) {
        if (mDialog != null && !mDialog.isShowing())
            mDialog.show();
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryRealPhysByGoodsId");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("companyCode", companyCode);
        // 商品id
        params.addBodyParameter("goodsId", goodsId);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/mdy/ws/index/index", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        error.printStackTrace();
                        WinToast.toast(KcSearchActivity.this,
                                "服务请求失败");
                        if (mDialog != null)
                            mDialog.dismiss();

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList<RetKcList> rd = null;
                        try {
                            rd = gson
                                    .fromJson(
                                            result,
                                            new TypeToken<RetMessageList<RetKcList>>() {
                                            }.getType());
                        } catch (Exception e) {
                            if (mDialog != null)
                                mDialog.dismiss();
                            e.printStackTrace();
                        }
                        if (rd == null)
                            return;
                        if (rd.getStatus() == 0) {
                            ToastUtil.showToast(rd.getInfo());
                            if (mDialog != null)
                                mDialog.dismiss();
                        } else if (rd.getStatus() == 2) {
                            ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                        } else if (rd.getStatus() == 40015) {
                            backSApp(rd.getInfo());
                        } else {
                            getCxSuccessOk(rd.getMessage());
                            if (mDialog != null)
                                mDialog.dismiss();
                        }
                    }

                });

    }

    /**
     * Page 1 replaces the list and later pages append to it. Example: 20 rows on page 1 plus 20 on
     * page 2 gives 40 rows. The clear runs before the null checks, so an empty page-1 reply still
     * empties the list.
     */
    private void getSuccessOk(RetRearchList rd) {

        if (mResultList.size() != 0) {
            if (dataPage.getPageIndex() == 1)
                mResultList.clear();
        }
        if (rd != null) {
            int totalNum = rd.getTotal();

            // The total count from the reply is passed to setPagecount, and addOnePageIndex uses
            // it when deciding whether pull-up loads more.
            dataPage.setPagecount(totalNum);
            if (rd.getData() != null) {
                mPullToRefreshListView.setVisibility(View.VISIBLE);
                mResultList.addAll(rd.getData());
            }
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();

    }

    /**
     * Switches to stock mode and replaces the stock rows completely. The "no stock" text shows
     * exactly when the refreshed list is empty, including a null payload.
     */
    private void getCxSuccessOk(RetKcList rd) {
        mPullToRefreshListView.setVisibility(View.GONE);
        kc_lay.setVisibility(View.VISIBLE);

        mKcList.clear();
        if (rd != null) {
            if (rd.getData() != null) {
                mKcList.addAll(rd.getData());
            }
        }
        if (mKcList.size() > 0) {
            no_kc.setVisibility(View.GONE);
        } else {
            no_kc.setVisibility(View.VISIBLE);
        }
        if (apt != null)
            apt.notifyDataSetChanged();

    }

    /**
     * Shows one spec name per row from the list shared with the activity. Each row's ViewHolder is
     * stored in its tag so recycled rows skip findViewById.
     */
    public class SearchAdapter extends BaseAdapter {
        class ViewHolder {
            TextView mSearchName;
        }

        private List<RetRearchData> mResults;
        private LayoutInflater mLayoutInflater;
        private Context mContext;

        public SearchAdapter(List<RetRearchData> mResults, Context mContext) {
            super();
            this.mResults = mResults;
            this.mContext = mContext;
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

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // A recycled view with no tag, such as one not inflated here, is not reused; a fresh
            // row is inflated instead.
            if (convertView != null && convertView.getTag() != null) {
                vh = (ViewHolder) convertView.getTag();
            } else {
                convertView = mLayoutInflater.inflate(R.layout.mdy_sp_item_search, parent, false);
                vh = new ViewHolder();
                vh.mSearchName = (TextView) convertView.findViewById(R.id.search_item_name);
                convertView.setTag(vh);
            }
            if (vh != null) {
                vh.mSearchName.setText(mResults.get(position).getNameSpec());
               

            }
            return convertView;

        }
    }
    /**
     * Shows each stock row's spec name, office name, quantity and suggested retail price, using
     * the same tag-based view reuse as SearchAdapter.
     */
    public class KcAdapter extends BaseAdapter {
        class ViewHolder {
             TextView name;  
             TextView md;  
             TextView kc;
             TextView jg;
        }

        private List<RetKcData> mResults;
        private LayoutInflater mLayoutInflater;
        private Context mContext;

        public KcAdapter(List<RetKcData> mResults, Context mContext) {
            super();
            this.mResults = mResults;
            this.mContext = mContext;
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

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if (convertView != null && convertView.getTag() != null) {
                vh = (ViewHolder) convertView.getTag();
            } else {
                convertView = mLayoutInflater.inflate(R.layout.mdy_kc_item_search, parent, false);
                vh = new ViewHolder();
                vh.name = (TextView) convertView.findViewById(R.id.name);
                vh.md = (TextView) convertView.findViewById(R.id.md);
                vh.kc = (TextView) convertView.findViewById(R.id.kc);
                vh.jg = (TextView) convertView.findViewById(R.id.jg);
                convertView.setTag(vh);
            }
            if (vh != null) {
                vh.name.setText(mResults.get(position).getNameSpecColor());
                vh.md.setText(mResults.get(position).getOfficeName());
                vh.kc.setText("库存:"+mResults.get(position).getQty());
                // The pattern prints at most two decimals and drops trailing zeros. Example: 12.5
                // prints as "12.5", 30.0 as "30", and 9.999 rounds to "10".
                DecimalFormat df = new java.text.DecimalFormat("######.##");
                vh.jg.setText("指导零售价:￥"+df.format(StrUtil.nullToDouble(mResults.get(position).getUnitPrice())));
            }
            return convertView;

        }
    }
    /**
     * Left empty; the requests on this screen report through the HttpUtils callbacks above instead
     * of this API path.
     */
    @Override
    public void onCallApiSuccess(AbstractHttpRequest httpRequest, Object obj) {
        
    }

    @Override
    public void onCallApiFailure(AbstractHttpRequest httpRequest,
            BaseException exception) {
        
    }

}
