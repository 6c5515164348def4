/*
 * Lets the user search for a customer by the typed text and hands the chosen one back to the
 * calling screen. Pressing the search key resets paging to page 1 and calls
 * queryRealPhysinventory, and pulling up on the list fetches the next page. The request callback
 * parses the JSON reply into RetKxList and passes it to getSuccessOk, which replaces or appends
 * rows in mResultList, the list the adapter also draws from. Tapping a row returns its name, uid,
 * mobile and items through setResult. When a reply has no payload, kfFlag is set and btnAdd can
 * return the typed text instead. The "mb" extra chooses the labels, the input type and which
 * fields backAdd returns.
 */
package com.shop.mdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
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
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 按名称或手机号搜索用户，并将选中结果返回给调用方
 */
public class SearchKXActivity extends BaseApiActivity {
    private EditText mEtSearch;//搜索控件
    private ListView  mListSearch;//搜索后的结构ListView
    private PullToRefreshListView mPullToRefreshListView;//可以上拉刷新的ListView
    /**
     * The same list instance is given to the adapter, so it is changed in place and
     * notifyDataSetChanged is enough; assigning a new list here would cut the adapter off from
     * later results.
     */
    private List<CustomerData> mResultList;//搜索后的结果集
    private SearchKXItemAdapter adapter;
    private LoadingDialog mDialog;//loading动画条
    private ImageView DeleteSearchIv;//删除按钮
    /**
     * Holds the current page index and size for requests; index 1 marks a fresh search, which
     * makes getSuccessOk drop the old rows.
     */
    private DataPage dataPage = new DataPage();//分页类
    /**
     * Taken from the "type" extra and sent unchanged as userType.
     */
    private String type;//用户类型
    private TextView back;//返回
    private TextView no_kc;
    /**
     * getSuccessOk sets this to true when a reply has no payload and to false when one arrives;
     * backAdd only sets a result while it is true.
     */
    private boolean kfFlag = false;//客服标识
    private Button btnAdd;//无匹配客服添加按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);

        type = getIntent().getStringExtra("type");
        mEtSearch = (EditText)findViewById(R.id.et_search_keywords);
        no_kc=(TextView)findViewById(R.id.no_kc);
        // An "mb" value of "0" picks the salesperson wording; any other value, or no value, picks
        // the text about using the search as a customer name.
        if("0".equals(getIntent().getExtras().get("mb"))){
            no_kc.setText("无此销售员");
        }else{
            no_kc.setText("无此客服，返回，则搜索内容作为客户名称");
        }
        btnAdd=(Button)findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Names with special characters, as judged by TextTools.isHasSpecialContent,
                    // are rejected. Otherwise backAdd runs before finish so its result is
                    // delivered; if kfFlag is false it sets nothing and the screen closes with
                    // whatever result was set before, or RESULT_CANCELED.
                    if(TextTools.isHasSpecialContent(mEtSearch.getText().toString())){
                        ToastUtil.showToast("姓名不能包含特殊字符");
                    }else{
                        backAdd();
                        SearchKXActivity.this.finish();
                    }

            }
        });
        //实例化上拉刷新控件
        mPullToRefreshListView = (PullToRefreshListView)findViewById(R.id.de_search_list);
        mListSearch = mPullToRefreshListView.getRefreshableView();

        mListSearch.addFooterView(new View(this));//给listview添加一个空footview

        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //分页业务
                if (dataPage.addOnePageIndex()) {
                    // The box is read again here, so a term edited since the last search is used
                    // for this page.
                    queryRealPhysinventory(mEtSearch.getText().toString());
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
        mResultList = new ArrayList<CustomerData>();//默认有0条

        mDialog = new LoadingDialog(this);

        DeleteSearchIv = (ImageView)findViewById(R.id.delete);
        DeleteSearchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtSearch.setText("");
                mEtSearch.setFocusable(true);
                mEtSearch.setFocusableInTouchMode(true);
                mEtSearch.requestFocus();
                mEtSearch.requestFocusFromTouch();
                InputMethodManager inputManager = (InputMethodManager)mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput switches the keyboard state, so a keyboard that is already open
                // is hidden by this.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        // Puts the cursor after any text the box already holds when the screen opens.
        Editable etext = mEtSearch.getText();
        if(etext instanceof Spannable){
            Selection.setSelection((Spannable)etext,etext.length());
        }

        mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                //软键盘搜索键或回车键触发查询
                if ((keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) &&
                        (i == EditorInfo.IME_ACTION_SEARCH || keyEvent == null ||
                                keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //查询用户操作
                    searchInfo();
                    return true;
                }

                return false;
            }
        });

        mEtSearch.addTextChangedListener(findTextChange);
        // A "2" caller expects a phone number, which matches backAdd sending the text back as
        // umobile for that value.
        if("2".equals(getIntent().getExtras().get("mb"))){
            mEtSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        adapter = new SearchKXItemAdapter(mResultList, this);
        mListSearch.setAdapter(adapter);
        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list puts one header view before the rows, so positions are
                // shifted by one. For example, the first customer arrives as position 1 and maps
                // to index 0. The empty footer added above does not shift these indices.
                CustomerData item =mResultList.get(position-1);//headview 占据一个位置判断拿到对象
                Intent intent = new Intent();

                intent.putExtra("uname",item.getName().toString());
                intent.putExtra("uid",item.getUid().toString());
                intent.putExtra("umobile",item.getMobile().toString());
                // The customer's items travel as one Serializable extra under "item", the same key
                // backAdd fills with an empty list.
                intent.putExtra("item", (Serializable) item.getItems());
                SearchKXActivity.this.setResult(RESULT_OK,intent);
                SearchKXActivity.this.finish();
            }
        });

        back=(TextView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchKXActivity.this.finish();
            }
        });


        //延时加载让输入法软件键盘显示出来
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)mEtSearch.getContext().getSystemService(SearchKXActivity.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtSearch, 0);
                // The timer cancels itself after its single run, so its background thread ends.
                timer.cancel();
            }
        }, 500);


    }
    /**
     * Returns the typed text as the result when the last reply had no payload. With "mb" "1" the
     * text is sent as uname, and with "2" as umobile; both add mb "1". Any other value sends a
     * blank name and mobile and no mb. uid is blank and item is an empty list, so the caller gets
     * the same keys as after a row tap. Before any search, kfFlag is false and nothing is set.
     */
    private void backAdd()  {
        ArrayList wait4savelist = new ArrayList<>();
        Intent intent=new Intent();
        if(kfFlag){//无匹配客服，返回，则搜索内容作为客户名称
            if("1".equals(getIntent().getExtras().get("mb"))){
                intent.putExtra("uname",mEtSearch.getText().toString());
                intent.putExtra("mb","1");
            }else   if("2".equals(getIntent().getExtras().get("mb"))){
                intent.putExtra("umobile",mEtSearch.getText().toString());
                intent.putExtra("mb","1");
            }else{
                intent.putExtra("uname","");
                intent.putExtra("umobile","");
            }
            intent.putExtra("uid","");
            intent.putExtra("item", (Serializable) wait4savelist);
            this.setResult(RESULT_OK, intent);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen. Returning false leaves every key, Back included, to the
        // default handling as well.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            this.finish();
        }
        return false;
    }


    //根据输入内容显示或隐藏删除按钮
    private TextWatcher findTextChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The delete icon is shown only while the box holds text.
            if (!"".equals(s.toString())) {
                DeleteSearchIv.setVisibility(View.VISIBLE);
            } else {
                DeleteSearchIv.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 页面数据初始化
     */
    private void getSuccessOk(RetKxList retRealInventory)  {
        // Rows are cleared only on page 1, so a new search replaces them while later pages append.
        // For example, page 1 shows 10 rows, and a pull up to page 2 adds the next 10 for 20 in
        // all. The clear happens before the null check, so a page-1 reply with no payload leaves
        // the list empty.
        if (mResultList.size() != 0 && dataPage.getPageIndex() == 1) {
            mResultList.clear();
        }
        if (retRealInventory != null) {
            // The total count from the reply is stored on dataPage through setPagecount.
            int totalelements = retRealInventory.getTotal();
            dataPage.setPagecount(totalelements);

            if (retRealInventory != null && retRealInventory.getData() != null) {
                mResultList.addAll(retRealInventory.getData());
            }
            // With "mb" "0", no_kc is the view hidden here; for any other value btnAdd is hidden,
            // and the other view keeps its current state.
            if("0".equals(getIntent().getExtras().get("mb"))){
                no_kc.setVisibility(View.GONE);
            }else{
                btnAdd.setVisibility(View.GONE);
            }
            kfFlag=false;
        } else {
            if("0".equals(getIntent().getExtras().get("mb"))){
                no_kc.setVisibility(View.VISIBLE);
            }else{
                btnAdd.setVisibility(View.VISIBLE);
            }
            kfFlag=true;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }



    /**
     * 按名称分页查询用户信息
     */
    private void  queryRealPhysinventory(String storeName)  {
        // Credentials come from shared preferences, and "default" is sent for any key that is
        // missing.
        String token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN","default");
        String userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID","default");
        String companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE","default");
        String sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN","default");
        // The dialog is shown only if it is not already up, so quick repeated pulls do not open it
        // again.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();


        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryUserInfo");//调用的函数
        params.addBodyParameter("sysToken", sysToken);//超级密钥
        params.addBodyParameter("token", token); // 用户身份认证标识
        params.addBodyParameter("userId", userId);//当前登陆用户的id
        params.addBodyParameter("companyCode", companyCode);//企业编号
        params.addBodyParameter("userType",type);
        params.addBodyParameter("userName", storeName);//搜索的用户名称
        // Page number and page size are sent as decimal strings taken from dataPage.
        params.addBodyParameter("page", dataPage.getPageIndex() + "");
        params.addBodyParameter("lines", dataPage.getPagesize() + "");


        String uri = "https://mobile.shop.example/admin/mdy/ws/index/index";

        httpUtils.send(HttpRequest.HttpMethod.POST, uri, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onCancelled() {
                super.onCancelled();
                // A cancelled request still has to stop the pull spinner.
                mPullToRefreshListView.onRefreshComplete();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String respJson = responseInfo.result;//返回的数据，目前也就是string
                Gson gson = new Gson();
                RetMessageList retMessageList = null;
                // If parsing fails, the dialog is closed, a toast is shown and the spinner stops;
                // retMessageList stays null, so the status handling below is skipped.
                try {
                    retMessageList = gson.fromJson(respJson, new TypeToken<RetMessageList<RetKxList>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();

                    }
                    e.printStackTrace();
                    ToastUtil.showToast("服务请求失败");
                    mPullToRefreshListView.onRefreshComplete();
                }

                if (retMessageList != null) {
                    // Status 0 shows the server's info text. Status 2 calls ShowMsg with a message
                    // asking the user to log in again. Status 40015 passes the info text to
                    // backSApp. Any other status is taken as success and its payload is used as
                    // the page.
                    if (retMessageList.getStatus() == 0) {//逻辑错误
                        ToastUtil.showToast(retMessageList.getInfo());
                       mPullToRefreshListView.onRefreshComplete();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }

                    } else if(retMessageList.getStatus() == 2){
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if(retMessageList.getStatus()== 40015){
                        String msg = retMessageList.getInfo();
                        backSApp(msg);

                    }else {

                        // The TypeToken above declares RetKxList as the message type, which is
                        // what this cast relies on.
                        RetKxList retRealInventory = (RetKxList)retMessageList.getMessage();

                        getSuccessOk(retRealInventory);
                        mPullToRefreshListView.onRefreshComplete();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }

                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // The page index was advanced before a pull-up request, so on failure it is moved
                // back and the next pull retries the same page; for example, a failed pull from 2
                // to 3 restores 2. Page 1 is left unchanged.
                if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                error.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                mPullToRefreshListView.onRefreshComplete();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }


    /**
     * 查询当前搜索框中的内容
     *
     * @return 搜索框内容是否非空
     */
    private boolean searchInfo()  {
        // Paging is always reset to page 1, so getSuccessOk clears the old rows. The query runs
        // even when the box is empty, and the returned flag only says whether it held text.
        boolean nullFlag = !"".equals(mEtSearch.getText().toString());
        dataPage.setPageIndex(1);
        queryRealPhysinventory(mEtSearch.getText().toString());
        return nullFlag;

    }

    /**
     * 查询结果列表的适配器
     */
    class SearchKXItemAdapter extends BaseAdapter {
        private LayoutInflater mLayoutInflater;
        private List<CustomerData> mResults;//实体定义
        private Context mContext;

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
        public Object getItem(int i) {
            return mResults.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every id is 0; row clicks use the position and never the id.
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            KXViewHolder kxViewHolder = null;
            // A recycled view is reused only if it carries a holder tag; otherwise a new row is
            // inflated and tagged.
            if (convertView == null || convertView.getTag() == null) {
                convertView = mLayoutInflater.inflate(R.layout.mdy_sp_item, viewGroup, false);
                kxViewHolder = new KXViewHolder();
                kxViewHolder.mSearchName = (TextView) convertView.findViewById(R.id.search_item_name);
                kxViewHolder.search_item_xh = (TextView) convertView.findViewById(R.id.search_item_xh);
                convertView.setTag(kxViewHolder);
            } else {
                kxViewHolder = (KXViewHolder) convertView.getTag();
            }
            if (kxViewHolder != null) {
                kxViewHolder.mSearchName.setText(mResults.get(i).getName());
                // The mobile number is shown in square brackets after the name, for example
                // "[12345]".
                kxViewHolder.search_item_xh.setText("["+mResults.get(i).getMobile()+"]");
            }
            return convertView;
        }

        class KXViewHolder {
            TextView mSearchName,search_item_xh;
        }
    }


    /**
     * Left empty: requests on this screen go through the callbacks in queryRealPhysinventory
     * instead.
     */
    @Override
    public void onCallApiSuccess(AbstractHttpRequest request, Object result) {

    }

    @Override
    public void onCallApiFailure(AbstractHttpRequest request, BaseException e) {

    }
}
