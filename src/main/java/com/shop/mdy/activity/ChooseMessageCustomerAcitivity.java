/*
 * Screen for choosing the customers to receive an SMS. The customer list comes either from an
 * intent extra or from a server query built from criteria returned by
 * ChooserCustomerFilterAcitivity. The selection is shown in one list and keyword matches in a
 * second; tapping a match moves that customer to the top of the selection. A tag extra equal to
 * TAG2 makes the screen read-only, and confirming posts the selection on the EventBus and closes
 * the screen.
 */
package com.shop.mdy.activity;

import android.app.Activity;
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
import com.shop.mdy.model.CustomerBean;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderPostData;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ChooseMessageCustomerAcitivity extends BaseActionBarActivity {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.et_search_keywords)

    EditText mEtSearchKeywords;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.tv_search)
    TextView mTvSearch;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.btnAdd)
    Button mBtnAdd;
    @InjectView(R.id.lv_search)
    ListView mLvSearch;
    @InjectView(R.id.lv_result)
    ListView mLvResult;
    @InjectView(R.id.tv_add_goods)
    TextView mTvAddTitle;
    @InjectView(R.id.ll_add)
    LinearLayout mLlAdd;

    /**
     * Mode taken from the intent's "tag" extra. Only the value TAG2 changes behaviour: it disables
     * the search button and row removal, and hides the confirm bar.
     */
    private String mTag;

    private TextWatcher findTextChange = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
            // While no customers are loaded, any edit to the keyword box opens the filter screen
            // with request code 1 instead of searching; onActivityResult receives its answer.
            if (mItemsBeen.size() == 0) {
                Intent intent = new Intent(ChooseMessageCustomerAcitivity.this, ChooserCustomerFilterAcitivity.class);
                Bundle bundle = new Bundle();
                if (orderPostData != null) {
                    bundle.putSerializable("orderPostData", orderPostData);
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        }

        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                mDelete.setVisibility(View.VISIBLE);
            } else {
                mDelete.setVisibility(View.GONE);
            }

            // Filtering runs only over an already loaded selection, and mTempDataBean is rebuilt
            // from scratch on each change so no stale matches remain.
            if (mItemsBeen.size() > 0) {
                mTempDataBean.clear();
                if (!TextUtils.isEmpty(s)) {
                    for (int i = 0; i < mItemsBeen.size(); i++) {

                        // A customer matches if the keyword occurs in the mobile or the name,
                        // either as typed or with both sides lowercased, so typing "ab" matches
                        // the name "ABC". Both fields must be non-null.
                        if (mItemsBeen.get(i).getCustomerMobile().contains(s.toString()) ||
                                mItemsBeen.get(i).getCustomerMobile().toLowerCase().contains(s.toString().toLowerCase()) ||
                                mItemsBeen.get(i).getCustomerName().contains(s.toString()) ||
                                mItemsBeen.get(i).getCustomerName().toLowerCase().contains(s.toString().toLowerCase())) {
                            CustomerBean mItemBean = mItemsBeen.get(i);
                            mTempDataBean.add(mItemBean);
                        }

                    }
                    // A non-empty keyword replaces the selection with the match list. An empty
                    // keyword, for example after the clear icon is tapped, switches back and
                    // redraws the full selection.
                    mLvSearch.setVisibility(View.VISIBLE);
                    mLvResult.setVisibility(View.GONE);
                    if (searchAdapter != null) {
                        searchAdapter.refreshData(mTempDataBean);
                    }

                } else {
                    mLvSearch.setVisibility(View.GONE);
                    mLvResult.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.refreshData(mItemsBeen);
                    }
                }
            }
        }
    };

    /**
     * adapter draws the full selection in mLvResult; searchAdapter draws keyword matches in
     * mLvSearch with the delete icon hidden.
     */
    private SearchKXItemAdapter adapter;
    private SearchKXItemAdapter searchAdapter;


    /**
     * Current selection. Every change to it is followed by adapter.refreshData, so a row position
     * in mLvResult equals its index here.
     */
    private List<CustomerBean> mItemsBeen = new ArrayList<CustomerBean>();
    /**
     * Customers passed in through the "customer" extra and copied into mItemsBeen at startup.
     */
    private List<CustomerBean> mCustomerDatas;
    private List<CustomerBean> mTempDataBean = new ArrayList<CustomerBean>();
    /**
     * Holds the customer being moved to the front while a match tap is handled.
     */
    private CustomerBean mTempData;
    private LoadingDialog mDialog;
    /**
     * Filter criteria last returned by the filter screen; postDate holds their Gson JSON, which is
     * sent as the postDate parameter.
     */
    private OrderPostData orderPostData;
    private String postDate;
    private final String TAG1 = "短信群发单";
    private final String TAG2 = "查看";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_customer_by_group);
        ButterKnife.inject(this);
        // Both extras are optional. Without them mCustomerDatas and mTag stay null, so the filter
        // screen opens at once and editing stays enabled.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCustomerDatas = (List<CustomerBean>) bundle.getSerializable("customer");
            mTag = bundle.getString("tag");
        }
        mBack.setText("选择客户");
        mDialog = new LoadingDialog(this);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // In read-only mode the search button does nothing; otherwise it reopens the filter screen
        // and passes the previous criteria for editing.
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TAG2.equals(mTag)) {
                    return;
                }else{
                    Intent intent = new Intent(ChooseMessageCustomerAcitivity.this, ChooserCustomerFilterAcitivity.class);
                    Bundle bundle = new Bundle();
                    if (orderPostData != null) {
                        bundle.putSerializable("orderPostData", orderPostData);
                    }
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);

                }
            }
        });
        // Clearing the text fires the watcher, which switches back to the full selection. The
        // focus calls and the keyboard toggle then leave the box ready for typing.
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBtnAdd.setVisibility(View.GONE);
                mNoKc.setVisibility(View.GONE);

                mEtSearchKeywords.setText("");
                mEtSearchKeywords.setFocusable(true);
                mEtSearchKeywords.setFocusableInTouchMode(true);
                mEtSearchKeywords.requestFocus();
                mEtSearchKeywords.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) mEtSearchKeywords.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);


            }
        });

        // Places the cursor after any text already in the box.
        Editable etext = mEtSearchKeywords.getText();
        if (etext instanceof Spannable) {
            Spannable spanText = (Spannable) etext;
            Selection.setSelection(spanText, etext.length());
        }
        mEtSearchKeywords.addTextChangedListener(findTextChange);

        // When a row's text contains the typed keyword, also checked case-insensitively, the row
        // is drawn highlighted through TextTools.matcherSearchTitle; otherwise the plain text is
        // shown.
        adapter = new SearchKXItemAdapter(this) {
            @Override
            protected void setTitleView(TextView tv, String itemV) {
                if (itemV != null && (itemV.contains(mEtSearchKeywords.getText().toString()) || itemV.toLowerCase().contains(mEtSearchKeywords.getText().toString().toLowerCase()))) {

                    tv.setText(TextTools.matcherSearchTitle(itemV, mEtSearchKeywords.getText().toString()));
                } else {
                    tv.setText(itemV);
                }


            }
        };
        adapter.refreshData(mItemsBeen);

        mLvResult.setAdapter(adapter);

        // Tapping a selected customer removes it, except in read-only mode.
        mLvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (TAG2.equals(mTag)) {
                    return;
                }else{
                    mItemsBeen.remove(position);
                    adapter.refreshData(mItemsBeen);


                }

            }
        });
        searchAdapter = new SearchKXItemAdapter(this) {

            @Override
            protected void setTitleView(TextView tv, String itemV) {

                if (itemV != null && (itemV.contains(mEtSearchKeywords.getText().toString()) || itemV.toLowerCase().contains(mEtSearchKeywords.getText().toString().toLowerCase()))) {
                    tv.setText(TextTools.matcherSearchTitle(itemV, mEtSearchKeywords.getText().toString()));
                } else {
                    tv.setText(itemV);
                }

            }
        };
        searchAdapter.sethide(true);
        searchAdapter.refreshData(mTempDataBean);

        mLvSearch.setAdapter(searchAdapter);

        mLvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (mTempDataBean.size() > 0) {
                    CustomerBean bean = mTempDataBean.get(position);
                    mTempData = null;
                    // The scan runs from the end so that removals do not shift entries still to be
                    // checked. Every entry with the picked customer id is removed, and the one at
                    // the lowest index is kept for reinsertion. For ids [A, B, C] and a tap on C,
                    // the result is [C, A, B].
                    for (int i = mItemsBeen.size() - 1; i >= 0; i--) {
                        if (bean.getCustomerId().equals(mItemsBeen.get(i).getCustomerId())) {
                            mTempData = mItemsBeen.get(i);
                            mItemsBeen.remove(i);
                        }
                    }
                    mLvSearch.setVisibility(View.GONE);
                    mLvResult.setVisibility(View.VISIBLE);
                    if (mTempData != null) mItemsBeen.add(0, mTempData);
                    if (adapter != null) {
                        adapter.refreshData(mItemsBeen);
                    }
                    // Scrolls to the top so the moved customer is in view.
                    mLvResult.setSelection(0);
                }


            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Read-only mode hides the confirm bar. Otherwise confirming posts a MessigePersonEvent
        // carrying mItemsBeen and closes the screen.
        if(TAG2.equals(mTag)){
            mLlAdd.setVisibility(View.GONE);
        }else{
            mLlAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new MessigePersonEvent(mItemsBeen));
                    finish();
                }
            });
        }


        // Preloaded customers are shown directly; if there are none, the filter screen opens at
        // once. orderPostData is still null at this point, so that request carries an empty
        // bundle.
        if (mCustomerDatas != null && mCustomerDatas.size() > 0) {
            mBtnAdd.setVisibility(View.GONE);
            mItemsBeen.clear();
            mItemsBeen.addAll(mCustomerDatas);
            if (adapter != null) {
                adapter.refreshData(mItemsBeen);
            }
        }else {
            Intent intent = new Intent(this, ChooserCustomerFilterAcitivity.class);
            Bundle bundle2 = new Bundle();
            if (orderPostData != null) {
                bundle2.putSerializable("orderPostData", orderPostData);
            }
            intent.putExtras(bundle2);
            startActivityForResult(intent, 1);
        }
    }


    /**
     * List adapter over its own copy of a customer list; subclasses decide how each row title is
     * drawn.
     */
    abstract class SearchKXItemAdapter extends BaseAdapter {

        private Context mContext;
        private List<CustomerBean> mResults = new ArrayList<CustomerBean>();
        private LayoutInflater mLayoutInflater;
        /**
         * When true, every row's delete icon is hidden. Nothing here makes the icon visible again,
         * so the flag is set once, before data arrives.
         */
        private boolean hide;


        public SearchKXItemAdapter(Context context) {
            mContext = context;
            mLayoutInflater = LayoutInflater.from(context);
        }

        public void sethide(boolean hide) {
            this.hide = hide;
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
            // Row ids are not used; every row reports 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            KXViewHolder viewHolder = null;
            // Reuses a recycled row when it carries a KXViewHolder tag; otherwise inflates
            // chooser_customer_item and tags the new row.
            if (convertView == null || convertView.getTag() == null) {
                convertView = mLayoutInflater.inflate(R.layout.chooser_customer_item, parent, false);
                viewHolder = new KXViewHolder();
                viewHolder.mSearchName = (TextView) convertView.findViewById(R.id.item);
                viewHolder.mIvDel = (ImageView) convertView.findViewById(R.id.iv_del);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (KXViewHolder) convertView.getTag();
            }
            if (viewHolder != null) {
                // Row text is the 1-based position, the name and the mobile in brackets; position
                // 2, for example, gives "3. name    (mobile)". setTitleView may then replace it
                // with a highlighted version.
                String item = (position + 1) + ". " + mResults.get(position).getCustomerName() + "    (" + mResults.get(position).getCustomerMobile() + ")";
                viewHolder.mSearchName.setText(item);
                setTitleView(viewHolder.mSearchName, item);
                if (hide) {
                    viewHolder.mIvDel.setVisibility(View.GONE);
                }
            }
            return convertView;
        }

        protected abstract void setTitleView(TextView tv, String mEtSearchKeywords);

        /**
         * Replaces the contents with the elements of the given list and redraws. The adapter does
         * not follow later changes to the caller's list until this is called again.
         */
        public void refreshData(List<CustomerBean> KXBeanTextList) {
            if (mResults.size() > 0) {
                mResults.clear();
            }
            mResults.addAll(KXBeanTextList);
            notifyDataSetChanged();
        }

        class KXViewHolder {
            ImageView mIvDel;
            TextView mSearchName;
        }
    }

    /**
     * 验证手机号码
     */
    public static boolean isMobile(String mobiles) {
        // Because matches() is used, the whole string must fit one branch: 11 digits starting with
        // 0 or 1, 12 digits starting with 0, or exactly 7 or 8 digits. For example, 1234567 passes
        // and 123456 fails.
        Pattern p = Pattern.compile("^[01][0-9]{10}$|0[0-9]{11}$|[0-9]{7}$|[0-9]{8}$");//正则表达式
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }


    /**
     * Starts the server query only when the keyword box is not empty, and returns whether it did.
     */
    private boolean searchInfo() {
        if (!TextUtils.isEmpty(mEtSearchKeywords.getText())) {
            queryRealPhysinventory();
            return true;
        } else {
            return false;
        }
    }




    /**
     * Posts the stored filter criteria to the customer list service and loads the answer into the
     * selection.
     */
    private void queryRealPhysinventory() {
        // Credentials come from shared preferences and fall back to the literal "default" when a
        // key is missing.
        final String token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        final String userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        final String sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");

        // The loading dialog is shown only if it is not already visible and the activity is not
        // finishing.
        if ((mDialog != null && !mDialog.isShowing())) {
            if (!isFinishing()) {
                mDialog.show();
                mDialog.setTitle("请稍候...");
            }
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "querySmsCustomerList_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("postDate", postDate);
        params.addBodyParameter("page", "-1");
        params.addBodyParameter("lines", "");
        String url = "https://mobile.shop.example/admin/zookou/ws/index/index";
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                RetMessageList listRet = null;
                Gson gson = new Gson();
                try {
                    // Parses the body into a RetMessageList whose message is a DatamodelListBeans
                    // of customers. A parse failure leaves listRet null, so only the error toast
                    // follows.
                    listRet = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<CustomerBean>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) mDialog.dismiss();
                    e.printStackTrace();
                    ToastUtil.showToast("服务请求失败");
                }
                if (listRet != null) {
                    // Status 0 shows the server's info text and 2 asks the user to log in again.
                    // Status 40015 passes the info to backSApp without dismissing the dialog here,
                    // and any other status is treated as success.
                    if (listRet.getStatus() == 0) {
                        if (mDialog != null) mDialog.dismiss();
                        ToastUtil.showToast(listRet.getInfo());
                    } else if (listRet.getStatus() == 2) {
                        if (mDialog != null) mDialog.dismiss();
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (listRet.getStatus() == 40015) {
                        backSApp(listRet.getInfo());
                    } else {
                        if (mDialog != null) mDialog.dismiss();
                        getSuccessOk((DatamodelListBeans<CustomerBean>) listRet.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                if (mDialog != null) mDialog.dismiss();
                ToastUtil.showToast("服务请求失败");
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
            }
        });

    }

    private void getSuccessOk(DatamodelListBeans<CustomerBean> list) {
        // A total of 0 shows the no-customer message and hides the add button. The message is
        // hidden again below if data is also returned.
        if (list.getTotal() == 0) {
            mNoKc.setVisibility(View.VISIBLE);
            mBtnAdd.setVisibility(View.GONE);
            mNoKc.setText("无客户信息，请重新筛选");
        }
        // The old selection is always discarded, so an answer with no data leaves an empty list.
        if (mItemsBeen.size() != 0) {
            mItemsBeen.clear();
        }

        if (list != null && list.getData() != null && list.getData().size() > 0) {
            mNoKc.setVisibility(View.GONE);
            mBtnAdd.setVisibility(View.GONE);
            mItemsBeen.addAll(list.getData());
        }
        if (adapter != null) {
            adapter.refreshData(mItemsBeen);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //接收回传的资料
        if (data != null) {
            if (requestCode == 1) {
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        orderPostData = (OrderPostData) data.getSerializableExtra("orderPostData");
                        Gson gson = new Gson();
                        postDate = gson.toJson(orderPostData);
                        if (postDate != null) {
                            queryRealPhysinventory();
                        }


                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity here instead of going through the inherited handler.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            finish();
        }
        return false;

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses a loading dialog that is still showing when the screen stops, since the 40015
        // branch of the query callback leaves it open.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
