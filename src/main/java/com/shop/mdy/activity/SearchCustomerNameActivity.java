/*
 * Lets the user search customers by keyword and returns the chosen customer to the calling screen
 * as an activity result. onCreate reads the saved login values and the intent's tag, key, type and
 * needQuery extras, which set the hint, input type, request type and whether the add button shows.
 * A search can start from the search text, the keyboard's search action or a pull-up, and each
 * goes through queryRealPhysinventory, whose success feeds getSuccessOk. getSuccessOk fills
 * mResultList, the same list the adapter draws, while the shared dataPage tracks paging. Picking a
 * row either returns the customer at once or, when needQuery is set, first fetches that customer's
 * sold items.
 */
package com.shop.mdy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.CustomerData;
import com.shop.mdy.model.CustomerInfoItems;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchCustomerNameActivity extends BaseApiActivity {

    /**
     * Backing list of the shown customers. The adapter holds this same list, so it is changed in
     * place and each change is followed by notifyDataSetChanged rather than replacing the list.
     */
    private List<CustomerData> mResultList;
    private SearchKXItemAdapter adapter;
    @InjectView(R.id.de_search_list)
    PullToRefreshListView mPullToRefreshListView;
    private ListView mListSearch;
    private LoadingDialog mDialog;
    /**
     * Paging state shared by the search, pull-up and response handlers. The page index is reset to
     * 1 for each new keyword and stepped up on pull-up.
     */
    private DataPage dataPage = new DataPage();
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.et_search_keywords)
    EditText mEtSearchKeywords;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.tv_search)
    TextView mTvSearch;
    @InjectView(R.id.btnAdd)
    Button mBtnAdd;
    /**
     * End-of-list footer. It is hidden whenever a page of data arrives and shown only when a
     * pull-up finds no next page.
     */
    private View mFootViewLayout;
    /**
     * Compared against mKey. KEY1 means the caller wants a name; KEY2 means a phone number, which
     * also switches the field to numeric input and requires isMobile to pass before adding.
     */
    private final String KEY1 = "name";
    private final String KEY2 = "phone";
    /**
     * Sent as userType in the customer query. The value "1" also selects the salesperson wording
     * of the empty-result text.
     */
    private String mType;
    private String mKey;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    private String token;
    private String userId;
    private String sysToken;
    private String type;
    /**
     * When true, picking a customer triggers a second request for that customer's sold items
     * before the screen closes.
     */
    private boolean needQuery;
    /**
     * Compared against mTag. TAG2 switches the query to the company customer list and keeps the
     * add button hidden.
     */
    private final String TAG1 = "出库单";
    private final String TAG2 = "积分兑换单";
    private String mTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdy_goods_search_name);
        ButterKnife.inject(this);
        // Saved session values sent with every request. "default" is used when a value was never
        // stored.
        SharedPreferences sp = MdyContext.getInstance().getSharedPreferences();
        token = sp.getString("DEMO_TOKEN", "default");
        userId = sp.getString("DEMO_USERID", "default");
        sysToken = sp.getString("SYSTOKEN", "default");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTag = bundle.getString("tag");
            mKey = bundle.getString("key");
            mType = bundle.getString("type");
            needQuery=bundle.getBoolean("needQuery",false);
            mBack.setText("搜索客户");
        }
        // Hint choice: name-or-phone for TAG1 with KEY1 and for any TAG2 call, phone only for TAG1
        // with KEY2. Every other combination keeps the layout's own hint.
        if ((TAG1.equals(mTag) && this.KEY1.equals(mKey)) || (TAG2.equals(mTag))) {
            mEtSearchKeywords.setHint("输入客户姓名或电话进行查找");
        } else if (TAG1.equals(mTag) && this.KEY2.equals(mKey)) {
            mEtSearchKeywords.setHint("输入客户电话进行查找");
        }
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mEtSearchKeywords.getText())) {
                    // The page index goes back to 1 so getSuccessOk clears the old results instead
                    // of appending to them.
                    dataPage.setPageIndex(1);
                    queryRealPhysinventory(mEtSearchKeywords.getText().toString());
                }
            }
        });

        // Under TAG2 no listener is attached, so backAdd can never run in that mode.
        if (TAG2.equals(mTag)) {
            mBtnAdd.setVisibility(View.GONE);
        } else {
            mBtnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backAdd();
                }
            });
        }
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.de_search_list);
        mListSearch = mPullToRefreshListView.getRefreshableView();
        mFootViewLayout = LayoutInflater.from(this).inflate(R.layout.foot_view_layout, null);
        LinearLayout linearLayout = new LinearLayout(this);//用此LinearLayout，是为了让footView布局居中
        linearLayout.addView(mFootViewLayout);
        linearLayout.setGravity(Gravity.CENTER);
        // Added as a non-selectable footer, so tapping it fires no item click.
        mListSearch.addFooterView(linearLayout, null, false);
        mFootViewLayout.setVisibility(View.GONE);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // When addOnePageIndex returns true, the next page is requested with the current
                // keyword. Otherwise, after 500 ms the refresh indicator is stopped and the
                // end-of-list footer is shown.
                if (dataPage.addOnePageIndex()) {
                    queryRealPhysinventory(mEtSearchKeywords.getText().toString());
                } else {
                    mPullToRefreshListView.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            mPullToRefreshListView.onRefreshComplete();
                            mFootViewLayout.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                }
            }
        });
        // Created here and passed to the adapter below, so the activity and the adapter share one
        // list.
        mResultList = new ArrayList<>();
        mDialog = new LoadingDialog(this);
        //删除文本框内输入的信息
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires findTextChange, which empties the result list. The
                // add button and the empty-result text are hidden here by hand.
                mBtnAdd.setVisibility(View.GONE);
                mNoKc.setVisibility(View.GONE);
                mEtSearchKeywords.setText("");
                mEtSearchKeywords.setFocusable(true);
                mEtSearchKeywords.setFocusableInTouchMode(true);
                mEtSearchKeywords.requestFocus();
                mEtSearchKeywords.requestFocusFromTouch();
                InputMethodManager inputMethodManager = (InputMethodManager) mEtSearchKeywords.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's current state, so it opens the keyboard
                // when it is hidden.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        //使光标在文本框的尾部
        CharSequence text = mEtSearchKeywords.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
        //设置虚拟键盘的搜索选项
        mEtSearchKeywords.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //添加搜索选项的点击事件
        mEtSearchKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A key event counts only on ACTION_DOWN, so each key press triggers once. A null
                // event, as sent for IME actions, is always accepted.
                if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // With a null event this test passes for any actionId, so any editor action
                    // that carries no key event starts a search.
                    if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                        // Both branches return true, so the action is consumed even when the field
                        // is empty and no search runs. After a search starts, the keyboard is
                        // forced back up.
                        if (!searchInfo()) {
                            return true;
                        } else {
                            InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                            return true;
                        }
                    }

                }
                return false;
            }

        });
        mEtSearchKeywords.addTextChangedListener(findTextChange);
        // Phone mode accepts digits only, matching what isMobile later checks in backAdd.
        if (this.KEY2.equals(mKey)) {
            mEtSearchKeywords.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        adapter = new SearchKXItemAdapter(mResultList, this) {
            @Override
            protected void setTitleView(TextView search_item_name, CustomerData mResult) {
                // Highlights only when the name contains the keyword, tested first as typed and
                // then with both sides lowercased. For example, name "Anna" with keyword "an"
                // matches only through the lowercase test.
                if (mResult.getName() != null && (mResult.getName().contains(mEtSearchKeywords.getText().toString()) || (mResult.getName().toLowerCase().contains(mEtSearchKeywords.getText().toString().toLowerCase())))) {
                    CharSequence result = TextTools.matcherSearchTitle(mResult.getName(), mEtSearchKeywords.getText().toString());
                    search_item_name.setText(result);

                } else {
                    search_item_name.setText(mResult.getName());
                }
            }

            @Override
            protected void setPhoneView(TextView search_item_xh, CustomerData mResult) {
                // Wraps the first occurrence of the keyword in a red font tag and renders it with
                // Html.fromHtml. For example, mobile "13800001234" with keyword "0000" gives i=3
                // and j=4, producing "138<font color=#FF0000>0000</font>1234".
                if (mResult.getMobile() != null && mResult.getMobile().contains(mEtSearchKeywords.getText().toString())) {
                    int i = mResult.getMobile().indexOf(mEtSearchKeywords.getText().toString());
                    int j = mEtSearchKeywords.getText().toString().length();
                    String mPhone = mResult.getMobile().substring(0, i) + "<font color=" + "#FF0000" + ">" + mResult.getMobile().substring(i, i + j) + "</font>" + mResult.getMobile().substring(i + j, mResult.getMobile().length());
                    search_item_xh.setText(Html.fromHtml(mPhone));
                } else {
                    search_item_xh.setText(mResult.getMobile());
                }
            }
        };
        mListSearch.setAdapter(adapter);
        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position is one past the list index, so position 1 maps to mResultList
                // index 0.
                CustomerData customer = mResultList.get(i - 1);
                if(needQuery){//需要查询客户名下面配置，需要查询完数据，才关闭页面
                    querySoldItemListByCustome(customer);

                }else
                {
                    // Without needQuery the customer is returned at once under the "customerData"
                    // key, the same key used by backAdd and the sold-items path.
                    Intent mIntent = new Intent();
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("customerData", customer);
                    mIntent.putExtras(mBundle);
                    setResult(RESULT_OK, mIntent);
                    finish();
                }

            }
        });

        // Replaces the back listener set earlier with one that does the same finish().
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // After 500 ms the keyboard is shown for the search field. The timer cancels itself after
        // its single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mEtSearchKeywords.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtSearchKeywords, 0);
                timer.cancel();
            }
        }, 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 新增用户 返回姓名或者电话到上级页面
     */
    private void backAdd() {
        // Returns a new customer built from the keyword. KEY1 fills the name; KEY2 fills the
        // mobile only if isMobile accepts it; any other key returns a customer with neither field
        // set.
        if (!TextUtils.isEmpty(mEtSearchKeywords.getText())) {
            CustomerData customer = new CustomerData();
            if (KEY1.equals(mKey)) {
                customer.setName(mEtSearchKeywords.getText().toString());
            } else if (KEY2.equals(mKey)) {
                // An invalid number shows a toast and keeps the screen open without setting a
                // result.
                if (!isMobile(mEtSearchKeywords.getText().toString())) {
                    ToastUtil.showToast("请输入正确格式的手机号");
                    return;
                } else {
                    customer.setMobile(mEtSearchKeywords.getText().toString());
                }
            }
            Intent mIntent = new Intent();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("customerData", customer);
            mIntent.putExtras(mBundle);
            setResult(RESULT_OK, mIntent);
            finish();
        } else {
            WinToast.toast(SearchCustomerNameActivity.this, "新增顾客不能为空");
        }
    }

    /**
     * 文本输入变化监听事件
     */
    private TextWatcher findTextChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The delete icon shows only while the field has text.
            if (!"".equals(s.toString())) {
                mDelete.setVisibility(View.VISIBLE);
            } else {
                mDelete.setVisibility(View.GONE);
            }
            // Emptying the field drops all results so no stale matches remain under an empty
            // keyword. adapter is checked for null because this watcher is registered before the
            // adapter is created.
            if (TextUtils.isEmpty(s)) {
                if (mResultList.size() != 0) {
                    mResultList.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    //检查手机号码的正确性
    public static boolean isMobile(String number) {
        // matches() requires the whole string to fit one alternative: 11 digits starting with 0 or
        // 1, 12 digits starting with 0, or exactly 7 or 8 digits. For example, "13800001234"
        // passes and "12345" fails.
        Pattern pattern = Pattern.compile("^[01][0-9]{10}$|0[0-9]{11}$|[0-9]{7}$|[0-9]{8}$");
        Matcher m = pattern.matcher(number);
        return m.matches();
    }

    /**
     * 输入框有内容时从第一页开始搜索，返回是否发起了搜索
     */
    private boolean searchInfo() {
        // An empty field returns false and sends no request; otherwise the search restarts at page
        // 1.
        if (TextUtils.isEmpty(mEtSearchKeywords.getText())) {
            return false;
        }
        dataPage.setPageIndex(1);
        queryRealPhysinventory(mEtSearchKeywords.getText().toString());
        return true;
    }

    /**
     * 按关键字分页查询客户列表
     */
    private void queryRealPhysinventory(String key) {
        // The loading dialog opens only if it is not already showing and the activity is not
        // finishing, so back-to-back calls share one dialog.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // TAG2 queries the company customer list by name. Every other tag queries the customer
        // list filtered by mType, with the keyword sent as userName.
        if (TAG2.equals(mTag)) {//特殊处理
            params.addBodyParameter("typeclass", "queryCompanyCustomerList_v2");
            params.addBodyParameter("name", key);
        } else {
            params.addBodyParameter("typeclass", "queryCustomerList_v2");
            params.addBodyParameter("userType", mType);
            params.addBodyParameter("userName", key);
        }
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("sysToken", sysToken);
        // The current page and page size from dataPage, sent as strings.
        params.addBodyParameter("page", "" + dataPage.getPageIndex());
        params.addBodyParameter("lines", "" + dataPage.getPagesize());


        http.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/api/ws/index/index", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                        // A cancelled request only stops the pull-to-refresh indicator.
                        mPullToRefreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onFailure(HttpException exception, String msg) {
                        // Steps the page index back after a failed load so it does not run ahead
                        // of what was actually loaded. Page 1 is never lowered.
                        if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                        exception.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        mPullToRefreshListView.onRefreshComplete();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        String info = response.result;
                        Gson gson = new Gson();
                        RetMessageList<DatamodelListBeans<CustomerData>> retList = null;
                        // Parse errors are caught; retList then stays null and none of the status
                        // branches run.
                        try {
                            Type type = new TypeToken<RetMessageList<DatamodelListBeans<CustomerData>>>() {
                            }.getType();
                            retList = gson.fromJson(info, type);
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }

                        if (retList != null) {
                            // Status 0 shows the server's info text; 2 means the session is no
                            // longer valid; 40015 goes to backSApp with the info text. Any other
                            // status counts as success, and its message is rendered through
                            // getSuccessOk.
                            if (retList.getStatus() == 0) {
                                ToastUtil.showToast(retList.getInfo());
                                mPullToRefreshListView.onRefreshComplete();
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (retList.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (retList.getStatus() == 40015) {
                                backSApp(retList.getInfo());
                            } else {
                                getSuccessOk(retList.getMessage());
                                mPullToRefreshListView.onRefreshComplete();
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }
                });

    }

    /**
     * 查询客户已购商品，查询完成后连同客户一起返回上级页面
     */
    private void querySoldItemListByCustome(final CustomerData customer) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "querySoldItemListByCustomer_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("sysToken", sysToken);
        // The customer's uid is the only value identifying the query.
        params.addBodyParameter("customerId", customer.getUid());

        http.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/api/ws/index/index", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                    }

                    @Override
                    public void onFailure(HttpException exception, String msg) {
                        exception.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        String info = response.result;
                        Gson gson = new Gson();
                        RetMessageList<DatamodelListBeans<CustomerInfoItems>> retList = null;
                        try {
                            Type type = new TypeToken<RetMessageList<DatamodelListBeans<CustomerInfoItems>>>() {
                            }.getType();
                            retList = gson.fromJson(info, type);
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }

                        // Same status handling as the customer search, but only the success branch
                        // closes the screen.
                        if (retList != null) {
                            if (retList.getStatus() == 0) {
                                ToastUtil.showToast(retList.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (retList.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (retList.getStatus() == 40015) {
                                backSApp(retList.getInfo());
                            } else {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                List<CustomerInfoItems> items = new ArrayList<>();
                                // Sold items are copied into an ArrayList, which is Serializable,
                                // and added to the result only when there is at least one.
                                // Otherwise the caller gets "customerData" alone.
                                if (retList.getMessage().getData() != null
                                        && retList.getMessage().getData().size() > 0) {
                                    items.addAll(retList.getMessage().getData());
                                }
                                Intent mIntent = new Intent();
                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable("customerData", customer);
                                if (items.size() > 0) {
                                    mBundle.putSerializable("CustomerInfoItems", (Serializable) items);
                                }
                                mIntent.putExtras(mBundle);
                                setResult(RESULT_OK, mIntent);
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Results are cleared only for page 1, so later pages append. For example, page 2 with 20 rows
     * adds them after the 20 already shown.
     */
    private void getSuccessOk(DatamodelListBeans<CustomerData> message) {
        if (mResultList.size() != 0) {
            if (dataPage.getPageIndex() == 1) {
                mResultList.clear();
            }
        }
        // A zero total shows the empty-result text and the add button (except under TAG2) and
        // hides the list. An mType of "1" picks the salesperson wording.
        if (message != null && message.getTotal() == 0) {//没有查询到结果
            mNoKc.setVisibility(View.VISIBLE);
            if (!TAG2.equals(mTag)) {
                mBtnAdd.setVisibility(View.VISIBLE);
            }
            mPullToRefreshListView.setVisibility(View.GONE);
            if ("1".equals(mType)) {
                mNoKc.setText("无此销售员");
            } else {
                mNoKc.setText("无此客户，请新增客户");

            }
        }
        // Runs whenever data is non-null, even after the zero-total branch. In that case a
        // non-null empty data list shows the list again and hides the empty-result text. The total
        // record count is then stored in dataPage.
        if (message != null && message.getData() != null) {
            mFootViewLayout.setVisibility(View.GONE);
            if (KEY1.equals(mKey) && TAG1.equals(mTag)) {
                mBtnAdd.setVisibility(View.VISIBLE);
            }
            mPullToRefreshListView.setVisibility(View.VISIBLE);
            mNoKc.setVisibility(View.GONE);
            if (KEY2.equals(mKey) && TAG1.equals(mTag)) {
                mBtnAdd.setVisibility(View.GONE);
            }
            int total = message.getTotal();
            dataPage.setPagecount(total);
            mResultList.addAll(message.getData());
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Both API hooks are empty because this screen's requests go through xUtils callbacks.
     */
    @Override
    public void onCallApiFailure(AbstractHttpRequest request, BaseException error) {
    }

    @Override
    public void onCallApiSuccess(AbstractHttpRequest request, Object result) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, back included, so default key handling still runs after
        // finish().
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                //关闭Activity
                finish();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 预览 搜索 查询结果列表的适配器
     */
    abstract class SearchKXItemAdapter extends BaseAdapter {
        private List<CustomerData> mResults;
        private Context mContext;
        private LayoutInflater mLayoutInflater;

        /**
         * Keeps the caller's list itself, so changes to mResultList appear after
         * notifyDataSetChanged.
         */
        public SearchKXItemAdapter(List<CustomerData> results, Context context) {
            mResults = results;
            mContext = context;
            mLayoutInflater = LayoutInflater.from(context);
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
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            KXViewHolder kxViewHolder = null;
            // A new row, or a recycled row without a holder tag, is inflated fresh; otherwise the
            // row's holder is reused.
            if ((view == null) || (view.getTag() == null)) {
                view = mLayoutInflater.inflate(R.layout.mdy_sp_item, parent, false);
                kxViewHolder = new KXViewHolder();
                kxViewHolder.mSearchName = (TextView) view.findViewById(R.id.search_item_name);
                kxViewHolder.search_item_xh = (TextView) view.findViewById(R.id.search_item_xh);
                kxViewHolder.tv_sex = (TextView) view.findViewById(R.id.tv_sex);
                view.setTag(kxViewHolder);
            } else {
                kxViewHolder = (KXViewHolder) view.getTag();
            }

            if (kxViewHolder != null) {
                // 给Item赋值
                kxViewHolder.mSearchName.setText(mResults.get(position).getName());
                // These plain texts are defaults that setTitleView and setPhoneView then
                // overwrite.
                kxViewHolder.search_item_xh.setText("  " + mResults.get(position).getMobile());
                // 对字符串中某部分的颜色进行设置
                setTitleView(kxViewHolder.mSearchName, mResults.get(position));
                setPhoneView(kxViewHolder.search_item_xh, mResults.get(position));
                // A sex value of "1" shows the male label; any other value, null included, shows
                // the female one.
                if ("1".equals(mResults.get(position).getSex())) {
                    kxViewHolder.tv_sex.setText("(男)");
                } else {
                    kxViewHolder.tv_sex.setText("(女)");
                }

            }

            return view;
        }

        /**
         * Subclasses decide how the name and mobile are highlighted. The activity's anonymous
         * subclass does both against the current keyword.
         */
        abstract protected void setTitleView(TextView search_item_name, CustomerData mResult);

        abstract protected void setPhoneView(TextView search_item_xh, CustomerData mResult);

        class KXViewHolder {
            TextView mSearchName;
            TextView search_item_xh;
            TextView tv_sex;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the loading dialog when the screen leaves the foreground so it is not left
        // showing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
