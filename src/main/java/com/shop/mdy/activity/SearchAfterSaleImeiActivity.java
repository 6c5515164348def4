/*
 * Searches IMEI records on the server and returns the one chosen to the calling screen. Four
 * inputs start a search: typed text sent with the keyboard search key, the search button, or a
 * barcode scan result. Each one resets paging and calls queryAfterSaleImei, which posts the term
 * with stored credentials and page numbers. The Gson-parsed reply goes to getImeiSuccessOk, which
 * fills the list shared with SearchAdapter, and a pull-up appends the next page to that same list.
 * Tapping a row, or a reply holding exactly one correlated record, ends the activity with
 * RESULT_OK and an "imei" extra.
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

/**
 * The view fields below are filled by ButterKnife.inject in onCreate and must not be read before
 * that call.
 */
public class SearchAfterSaleImeiActivity extends BaseActionBarActivity {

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
    /**
     * Loading dialog shown while a query is in flight; the query callbacks and onStop dismiss it.
     */
    private LoadingDialog mDialog;
    /**
     * The three credentials are read once in onCreate, falling back to "default" when a key is
     * absent, and are sent with every query.
     */
    private String token;
    private String userId;
    private String sysToken;
    @InjectView(R.id.mPullToRefreshListView)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    private ListView mListSearch;
    private SearchAdapter mSearchAdapter;
    /**
     * Paging state for the current search. It is replaced by a new DataPage at each new search,
     * advanced by pull-up, and stepped back when a request fails.
     */
    private DataPage dataPage = new DataPage();
    /**
     * The single list shared with SearchAdapter. getImeiSuccessOk changes it in place, so it must
     * not be reassigned, or the adapter would keep showing the old list.
     */
    private List<SoldImeiInfo> mSoldImeiInfos = new ArrayList<>();


    /**
     * Merges one page of results. On page 1 the old rows are dropped so a new search replaces
     * them, while later pages append. For example, a first search returning 10 rows leaves 10 in
     * the list, and page 2 adds its rows after them. A null reply or null data shows the
     * no-results hint instead.
     */
    private void getImeiSuccessOk(final DatamodelListBeans<SoldImeiInfo> listBeans) {

        //如果有值，并且当前是第一页，则清除集合，（用于上拉加载）
        if (mSoldImeiInfos.size() != 0 && dataPage.getPageIndex() == 1) {
            mSoldImeiInfos.clear();
        }

        if (listBeans != null) {

            //记录数据总数
            if (listBeans.getTotal() > 0) {
                // Only a positive total is stored, so a zero total keeps the previous page count.
                dataPage.setPagecount(listBeans.getTotal());
            }

            //数据都不为空的时候
            if (listBeans.getData() != null) {

                //填充集合
                mSoldImeiInfos.addAll(listBeans.getData());

                //集合有数据不显示提示
                mNoKc.setVisibility(View.GONE);

            } else {

                //显示提示
                mNoKc.setVisibility(View.VISIBLE);

            }

            //如果返回结果只有一条关联数据，则直接返回该IMEI
            if (listBeans.getTotal() == 1 && "1".equals(listBeans.getData().get(0).getCorrelate())) {

                //通过实现setResult()方法，形成一个Intent类型的对象传递给StartForResult
                Intent intent = new Intent();
                //键值对传输值
                intent.putExtra("imei", listBeans.getData().get(0).getImei());
                // This return happens straight from the reply, without a tap. setResult must come
                // before finish so the caller receives the IMEI.
                setResult(RESULT_OK, intent);
                //结束页面
                finish();
            }

        } else {

            //显示提示
            mNoKc.setVisibility(View.VISIBLE);
        }

        // Refreshes the rows after every change above, including the page-1 clear when the new
        // reply brings no data.
        if (mSearchAdapter != null) {
            //通知刷新适配器
            mSearchAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Wires paging, row taps, keyboard search and the clear button. It reads injected views, so it
     * must run after ButterKnife.inject, as onCreate does.
     */
    private void initData() {


        // 初始化ListView
        mListSearch = mPullToRefreshListView.getRefreshableView();
        mListSearch.addFooterView(new View(SearchAfterSaleImeiActivity.this));
        // 设置divider
        mListSearch.setDivider(new ColorDrawable(Color.parseColor("#eaeaea")));
        // 设置divider大小
        mListSearch.setDividerHeight(1);

        //设置刷新监听
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Pulling down does nothing, so page 1 is never reloaded from the list gesture.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            //上拉加载更多时使用
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Loading the next page needs a non-empty field and a true result from
                // addOnePageIndex, and the query reuses the field's current text. When either
                // check fails, onRefreshComplete is posted after 500 ms so the pull-up indicator
                // closes instead of spinning.
                if (!TextUtils.isEmpty(mEtInput.getText()) && dataPage.addOnePageIndex()) {

                    //判断输入框是否为空，查询相关数据
                    if (!TextUtils.isEmpty(mEtInput.getText())) {
                        queryAfterSaleImei(mEtInput.getText().toString());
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

        // The adapter wraps mSoldImeiInfos itself, so additions and clears made later appear after
        // notifyDataSetChanged.
        mSearchAdapter = new SearchAdapter(mSoldImeiInfos, SearchAfterSaleImeiActivity.this);
        mListSearch.setAdapter(mSearchAdapter);
        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The list position is shifted down by one before indexing the adapter, so position 1
            // gives the first result. That IMEI is returned to the caller the same way as in the
            // single-match case.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //抓到当前数据
                SoldImeiInfo soldImeiInfo = mSearchAdapter.getItem(position - 1);
                //通过实现setResult()方法，形成一个Intent类型的对象传递给StartForResult
                Intent intent = new Intent();
                //键值对传输值
                intent.putExtra("imei", soldImeiInfo.getImei());
                setResult(RESULT_OK, intent);
                //结束页面
                finish();
            }
        });

        //可以通过键盘输入法中的搜索键或回车直接搜索
        //设置搜索键内容
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //设置输入法动作监听
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action (null event) and an Enter key-down are handled and
                // consumed with true. Any other event, such as an Enter key-up, returns false.
                boolean returnString = false;
                //只处理按下事件或没有按键事件的情况
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    //搜索键、回车键或没有按键事件时进行搜索
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        returnString = true;
                        //执行搜索
                        boolean value = searchInfo();
                        //输入框有内容时隐藏键盘
                        if (value) {
                            // searchInfo reports true whenever the field has text, even under four
                            // characters when no query is sent, so the keyboard is hidden in both
                            // cases.
                            InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                            // 隐藏输入法
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        }
                    }
                }
                return returnString;

            }
        });

        //输入框内容变化监听
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入框不为空的时候，隐藏二维码，显示删除按钮
                if (!TextUtils.isEmpty(s)) {
                    // The clear and scan icons swap so only one shows: text shows the clear
                    // button, and empty text brings back the scan icon.
                    mDelete.setVisibility(View.VISIBLE);
                    mIvSaomiao.setVisibility(View.GONE);
                } else {
                    mDelete.setVisibility(View.GONE);
                    mIvSaomiao.setVisibility(View.VISIBLE);
                }
            }
        });

        //输入框内的删除按钮点击
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged above, which hides this button and
                // shows the scan icon again. Focus and the keyboard are then restored for new
                // input.
                mEtInput.setText("");
                mEtInput.setFocusable(true);
                mEtInput.setFocusableInTouchMode(true);
                mEtInput.requestFocus();
                mEtInput.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) mEtInput.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEtInput, 0);
            }
        });
    }

    /**
     * Shows one IMEI per row from the list passed to the constructor, keeping that list by
     * reference rather than copying it.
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
            // Every row reports id 0; row taps rely on position, not id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A recycled view is reused only when it carries a ViewHolder tag. Otherwise a new row
            // is inflated and tagged, so findViewById runs once per inflated row.
            if (convertView != null && convertView.getTag() != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                //没有可复用的视图时加载布局
                convertView = mLayoutInflater.inflate(R.layout.mdy_sp_item_search, parent, false);
                //创建本类对象
                viewHolder = new ViewHolder();
                //完成布局初始化
                viewHolder.mSearchName = (TextView) convertView.findViewById(R.id.search_item_name);
                //完成初始化
                convertView.setTag(viewHolder);
            }
            if (viewHolder != null) {
                //实现数据填充
                viewHolder.mSearchName.setText(mResults.get(position).getImei());

            }
            return convertView;
        }

        class ViewHolder {
            TextView mSearchName;
        }
    }

    /**
     * Request code 1 matches the scanner launch in onViewClicked. The scanned text arrives in the
     * "result" extra, goes into the field and is queried from a fresh page, without the
     * four-character check that typed searches get.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //data是intent的类型，判断data是否为空，判断请求代码会否为1，resultCode是否为成功RESULT_OK
        if (null != data && requestCode == 1 && resultCode == RESULT_OK) {
            String str = data.getStringExtra("result");
            //将内容填入搜索输入框
            mEtInput.setText(str);
            //直接查询
            dataPage = new DataPage();
            queryAfterSaleImei(str);
        }
    }


    /**
     * Order matters here: the layout is set and the views are injected before any field is read,
     * and only then does initData attach listeners to those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sold_imei);
        ButterKnife.inject(this);
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        mDialog = new LoadingDialog(this);
        mAddNew.setVisibility(View.GONE);
        //延迟200毫秒显示键盘
        mEtInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mEtInput.getContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEtInput, 0);
            }
        }, 200);

        initData();

    }


    /**
     * A dialog still showing when the activity stops is dismissed here, so it does not stay up
     * over a screen the user has left.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //取消弹窗操作
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    /**
     * Sends one page request for searchParams. Callers set dataPage first: a new DataPage for a
     * fresh search, or an advanced one for pull-up. The dialog is shown unless it is already
     * showing or the activity is finishing, and the no-results hint is hidden until the reply
     * decides.
     */
    private void queryAfterSaleImei(String searchParams) {
        //显示弹窗
        if (mDialog != null && !(mDialog.isShowing()) && !isFinishing()) {
            mDialog.show();
        }

        mNoKc.setVisibility(View.GONE);

        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // typeclass selects the server action. page and lines come from dataPage, so the page
        // index sent matches the one getImeiSuccessOk checks when deciding whether to clear.
        params.addBodyParameter("typeclass", "queryAfterSaleImei_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("name", searchParams);
        params.addBodyParameter("page", dataPage.getPageIndex() + "");
        params.addBodyParameter("lines", dataPage.getPagesize() + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/shop/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onCancelled() {
                // A cancelled request only closes the pull indicator; the dialog and the page
                // index are left as they are.
                super.onCancelled();
                mPullToRefreshListView.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException error, String message) {
                // A failed request steps the page index back by one when it is above 1, e.g. from
                // 3 to 2, so the failed page is not counted as loaded. Page 1 stays 1.
                if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                error.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                mPullToRefreshListView.onRefreshComplete();
                //隐藏弹窗操作
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseBody) {
                String result = responseBody.result;
                Gson gson = new Gson();
                RetMessageList retMessage = null;
                // A body that cannot be parsed into this type is caught: the dialog and indicator
                // close, and retMessage stays null, so nothing below runs.
                try {
                    //解析实体类
                    retMessage = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<SoldImeiInfo>>>() {
                    }.getType());

                } catch (Exception e) {
                    //隐藏弹窗操作
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                    ToastUtil.showToast("服务请求失败");
                    mPullToRefreshListView.onRefreshComplete();
                }

                if (retMessage != null) {
                    // Status 0 shows the server's info text as a toast. Status 2 marks an expired
                    // or displaced login, and ShowMsg is given a message asking the user to log in
                    // again. Any other status is treated as data.
                    if (retMessage.getStatus() == 0) {
                        ToastUtil.showToast(retMessage.getInfo());
                        mPullToRefreshListView.onRefreshComplete();
                        //隐藏弹窗操作
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (retMessage.getStatus() == 2) {
                        //隐藏弹窗操作
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");

                    } else {
                        // The untyped message is cast to the paged result type named in the
                        // TypeToken above before it is merged.
                        getImeiSuccessOk((DatamodelListBeans<SoldImeiInfo>) retMessage.getMessage());
                        mPullToRefreshListView.onRefreshComplete();
                        //隐藏弹窗操作
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }

            }
        });

    }

    //搜索查询
    private boolean searchInfo() {
        // Returns true when the field holds any text. A term shorter than 4 characters, e.g.
        // "123", only shows a toast, while 4 or more characters reset paging and run the query.
        boolean value = false;
        if (!TextUtils.isEmpty(mEtInput.getText())) {
            value = true;
            if (mEtInput.getText().toString().length() < 4) {
                ToastUtil.showToast("串码至少输入4位");
            } else {
                dataPage = new DataPage();
                queryAfterSaleImei(mEtInput.getText().toString());

            }
        }
        return value;
    }

    /**
     * Routes the bound clicks by view id. Back finishes the activity, search applies the same
     * length rule as searchInfo but leaves the keyboard open, and the scan icon starts
     * CaptureActivity with request code 1, which onActivityResult checks.
     */
    @OnClick({R.id.tv_search, R.id.iv_saomiao, R.id.iv_back, R.id.add_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                if (!TextUtils.isEmpty(mEtInput.getText())) {
                    if (mEtInput.getText().toString().length() < 4) {
                        ToastUtil.showToast("串码至少输入4位");
                    } else {
                        dataPage = new DataPage();
                        queryAfterSaleImei(mEtInput.getText().toString());

                    }
                }
                break;
            case R.id.iv_saomiao:
                Intent intent = new Intent(this, CaptureActivity.class);
                intent.putExtra("tag", "单次");
                startActivityForResult(intent, 1);
                break;
        }
    }
}
