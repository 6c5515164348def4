/*
 * Shows what is receivable and payable for the business units under a chosen store, as a list you
 * can drill into level by level. onCreate binds the views and calls init, which reads the session
 * values; initStoreData then fetches the store tree, and getStoreSuccessOk selects the parent of
 * the user's own office and starts queryReceivablePayableListAllByOfficeId, whose reply
 * getSuccessOk loads into mShowDatas, the adapter and the totals. Tapping a non-leaf row pushes it
 * onto mChooseDatas and appends a breadcrumb to mLlAllLines; the code treats the two as
 * index-aligned, with entry 0 being the "-1" top level. The toggle, the store chooser, breadcrumb
 * taps, tv_all and the back key each change parentId, officeIds or type and then query again.
 */
package com.shop.mdy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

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
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.model.Units;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 应收应付
 */

public class ReceivablesAndPayablesActivity extends BaseActionBarActivity {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_see_self)
    TextView mTvSeeSelf;
    @InjectView(R.id.tb_new_message)
    ToggleButton mTbNewMessage;
    @InjectView(R.id.tv_store_name)
    TextView mTvStoreName;
    @InjectView(R.id.tv_search)
    TextView mTvSearch;
    @InjectView(R.id.ll_choose_store)
    LinearLayout mLlChooseStore;
    @InjectView(R.id.tv_all)
    TextView mTvAll;
    @InjectView(R.id.ll_all_lines)
    LinearLayout mLlAllLines;
    @InjectView(R.id.lv_result)
    ListView mLvResult;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.tv_receivables)
    TextView mTvReceivables;
    @InjectView(R.id.tv_payables)
    TextView mTvPayables;

    /**
     * Session values that init reads from shared preferences, falling back to "default" when a key
     * is absent; every request sends token, sysToken and userId.
     */
    private String token;
    private String userId;
    private String sysToken;

    /**
     * The user's own office id, which getStoreSuccessOk compares with each store id to find
     * mMyStoreData.
     */
    private String officeId;
    private LoadingDialog mDialog;//加载框
    private ItemAdapter mItemAdapter;
    private String mTag;
    /**
     * Store id sent as officeId with each list query; it starts at "-1" and is replaced by the
     * parent of the user's office or by the store chooser's result.
     */
    private String officeIds = "-1";
    private String value;
    /**
     * "1" while the toggle is on and "0" otherwise; it is sent with each query and also read by
     * the adapter to decide whether zero amounts are shown.
     */
    private String type = "0";
    private List<Units> mShowDatas = new ArrayList<>();//展示数据
    //层级列表
    private List<Units> mChooseDatas = new ArrayList<>();
    //门店列表
    private List<StoreData> mAllStoreDatas = new ArrayList<>();
    //门店ID
    private List<String> officeIdsList = new ArrayList<>();
    //门店名称
    private List<String> officeNamesList = new ArrayList<>();
    /**
     * The store entry whose id equals officeId, kept so its parent can be looked up.
     */
    private StoreData mMyStoreData;
    /**
     * The pattern "#.##" keeps at most two decimals and drops trailing zeros: 12.5 gives "12.5",
     * 3.0 gives "3" and 0.004 gives "0".
     */
    private DecimalFormat df;
    private double totalReceivables;
    private double totalPayables;
    /**
     * Id of the level whose children are listed; "-1" is the top level and is the value tv_all
     * restores.
     */
    private String parentId = "-1";
    /**
     * Name of the selected store; it is shown in mTvStoreName and passed on to the bill and search
     * screens.
     */
    private String officeNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.inject, and inject must run before init,
        // because init registers listeners on the injected views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.receivables_and_payables);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        officeId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID", "default");

        mDialog = new LoadingDialog(ReceivablesAndPayablesActivity.this);

        df = new DecimalFormat("#.##");

        // mTag stays null when the activity is started without extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mTag = extras.getString("tag");
        }

        // Each toggle change sets type and queries the current level again at once, so the rows
        // are redrawn under the new display rule.
        mTbNewMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //开
                    type = "1";
                } else {
                    //关
                    type = "0";
                }
                queryReceivablePayableListAllByOfficeId();
            }
        });

        mItemAdapter = new ItemAdapter(this);
        mLvResult.setAdapter(mItemAdapter);
        mLvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row whose getIsLeaf is "T" is a business unit and opens its bill screen with
                // the current store; any other row is a group that the list drills into.
                Units item = mItemAdapter.getItem(position);
                if ("T".equals(item.getIsLeaf())) {
                    //业务单位的情况
                    //执行跳转
                    Intent intent = new Intent(ReceivablesAndPayablesActivity.this, UnitsBillActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId());
                    bundle.putString("name", item.getName());

                    bundle.putString("officeNames", officeNames);
                    bundle.putString("officeIds", officeIds);
                    bundle.putString("actionType", item.getDealingsUnitsType());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // The breadcrumb and stack entry are added before parentId changes, so back
                    // and breadcrumb taps can already find the new level.
                    addTextViewTag(item);

                    parentId = item.getId();
                    queryReceivablePayableListAllByOfficeId();
                }
            }
        });

        // Seeds the stack with the top-level "-1" entry; getBack, tv_all and breadcrumb taps never
        // remove index 0, because their loops stop above it.
        mChooseDatas.add(new Units("-1"));

        // Stores are loaded first so that officeIds is set before the first list query, which
        // getStoreSuccessOk starts.
        initStoreData();
    }

    //请求门店信息
    private void initStoreData() {
        // The dialog is shown only if it isn't already up and the activity is still alive; this
        // request dismisses it on failure, on a parse error or on status 0, and otherwise the list
        // query that follows dismisses it.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        com.lidroid.xutils.HttpUtils httpUtils = new MyHttpUtils();
        //入参
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // typeclass selects the server operation; here it asks for the store tree.
        params.addBodyParameter("typeclass", "queryOfficeTree_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                WinToast.toast(ReceivablesAndPayablesActivity.this, "服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                String json = stringResponseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<StoreData>> result = null;
                try {
                    // A parse exception leaves result null, so the branch below shows the
                    // parse-failure toast.
                    result = gson.fromJson(json, new TypeToken<RetMessageList<DatamodelListBeans<StoreData>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (null == result) {
                    //解析有问题
                    WinToast.toast(ReceivablesAndPayablesActivity.this, "数据解析失败");
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                } else if (0 == result.getStatus()) {
                    ToastUtil.showToast(result.getInfo());
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                } else if (result.getStatus() == 2) {
                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                } else {
                    List<StoreData> data = result.getMessage().getData();
                    getStoreSuccessOk(data);
                }
            }
        });
    }

    //加载门店信息成功
    private void getStoreSuccessOk(List<StoreData> data) {
        // With null data the method returns without selecting a store or starting the list query.
        if (data != null) {
            this.mAllStoreDatas.clear();
            mAllStoreDatas.addAll(data);

            //先获取自己的门店信息
            for (int i = 0; i < mAllStoreDatas.size(); i++) {
                StoreData storeData = mAllStoreDatas.get(i);
                if (officeId.equals(storeData.getId())) {
                    mMyStoreData = storeData;

                    //找父级节点
                    for (int j = 0; j < mAllStoreDatas.size(); j++) {
                        if (mMyStoreData.getParentId().equals(mAllStoreDatas.get(j).getId())) {
                            officeNames = mAllStoreDatas.get(j).getName();
                            officeIds = mAllStoreDatas.get(j).getId();

                            mTvStoreName.setText(officeNames);
                        }
                    }
                    // Only the first store matching officeId is used.
                    break;
                }
            }
        } else {
            return;
        }
        //开始拉取应收应付单的数据
        queryReceivablePayableListAllByOfficeId();
    }

    //拉取对点列表
    private void queryReceivablePayableListAllByOfficeId() {
        // Builds the request from the current state: officeIds, parentId (left out when empty),
        // the name filter in value, and type. Every caller changes one of these first and then
        // calls this method.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        com.lidroid.xutils.HttpUtils httpUtils = new MyHttpUtils();
        //入参
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryReceivablePayableListAllByOfficeId_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("officeId", officeIds);
        if (!TextUtils.isEmpty(parentId)) {
            params.addBodyParameter("parentId", parentId);
        }
        params.addBodyParameter("name", value);
        params.addBodyParameter("type", type);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {

            @Override
            public void onCancelled() {
                super.onCancelled();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                // Dismissal checks isFinishing because the reply can arrive after the user has
                // left the screen.
                if (mDialog != null && !isFinishing()) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                String json = stringResponseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<Units>> result = null;
                try {
                    result = gson.fromJson(json, new TypeToken<RetMessageList<DatamodelListBeans<Units>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (null == result) {
                    //解析有问题
                    ToastUtil.showToast("数据解析失败");
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                } else if (0 == result.getStatus()) {
                    ToastUtil.showToast(result.getInfo());
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                } else if (result.getStatus() == 2) {
                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                } else {
                    // The whole payload is passed on; getSuccessOk handles a null message or a
                    // null data list.
                    DatamodelListBeans<Units> data = result.getMessage();
                    getSuccessOk(data);
                }
            }
        });
    }

    private void getSuccessOk(DatamodelListBeans<Units> data) {
        // A null payload or data list leaves the previous rows and totals on screen, and only the
        // dialog is dismissed.
        if (data != null && data.getData() != null) {
            List<Units> list = data.getData();
            if (list == null) {
                mNoKc.setText("暂无数据，请重试");
                mNoKc.setVisibility(View.VISIBLE);
            } else {
                // Any non-null list, even an empty one, hides the no-data text, replaces the rows
                // and recomputes the totals.
                mNoKc.setVisibility(View.GONE);
                mShowDatas.clear();
                mShowDatas.addAll(list);

                getTotalPrice();
            }
            if (mItemAdapter != null) {
                mItemAdapter.refreshData(mShowDatas);
            }
        }
        if (mDialog != null && !isFinishing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Restarts both sums at zero on every call, so repeated calls don't add up. Example: rows with
     * payables 10.5 and 2.25 give 12.75, shown after the payables label as "12.75".
     */
    private void getTotalPrice() {
        totalPayables = 0.0d;
        totalReceivables = 0.0d;
        for (int i = 0; i < mShowDatas.size(); i++) {
            Units ret = mShowDatas.get(i);
            if (!TextUtils.isEmpty(String.valueOf(ret.getAccountsPayable()))) {
                totalPayables += ret.getAccountsPayable();
            }
            if (!TextUtils.isEmpty(String.valueOf(ret.getReceivables()))) {
                totalReceivables += ret.getReceivables();
            }
        }
        mTvReceivables.setText("应收：" + df.format(totalReceivables));
        mTvPayables.setText("应付：" + df.format(totalPayables));
    }

    /**
     * 适配器
     */
    class ItemAdapter extends BaseAdapter {
        private Context mContext;
        /**
         * The adapter keeps its own list, which refreshData refills and getItem reads, so a row
         * click's position indexes this list.
         */
        private List<Units> mResults = new ArrayList<Units>();
        private LayoutInflater mLayoutInflater;

        public ItemAdapter(Context context) {
            mContext = context;
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mResults.size();
        }

        @Override
        public Units getItem(int position) {

            return mResults.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            KXViewHolder viewHolder;
            // A row view is inflated only when no recycled view is given, and its four child views
            // are cached in a holder stored as the view's tag.
            if (convertView == null) {
                viewHolder = new KXViewHolder();
                convertView = mLayoutInflater.inflate(R.layout.receivables_and_payables_item, null, false);
                viewHolder.mUnitsName = (TextView) convertView.findViewById(R.id.units_name);
                viewHolder.mReceivables = (TextView) convertView.findViewById(R.id.receivables);
                viewHolder.mPayables = (TextView) convertView.findViewById(R.id.payables);
                viewHolder.mJiantouRight = (ImageView) convertView.findViewById(R.id.jiantou_right);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (KXViewHolder) convertView.getTag();
            }

            Units bean = getItem(position);
            //填充数据
            viewHolder.mUnitsName.setText(bean.getName());

            // Leaf rows hide the arrow because tapping them opens a bill instead of a deeper
            // level.
            if ("T".equals(bean.getIsLeaf())) {
                viewHolder.mJiantouRight.setVisibility(View.GONE);
            } else {
                viewHolder.mJiantouRight.setVisibility(View.VISIBLE);
            }

            // With type "1" both amounts are shown even when zero. Otherwise an amount is shown
            // only if it is positive and isn't "0" after two-decimal formatting, so 0.004 is
            // hidden and 0.01 is shown. A hidden payable uses GONE, while a hidden receivable uses
            // INVISIBLE, which keeps its space.
            if (type.equals("1")) {
                //全部显示
                if (!TextUtils.isEmpty(String.valueOf(bean.getAccountsPayable()))) {
                    viewHolder.mPayables.setText("应付：" + df.format(bean.getAccountsPayable()));
                    viewHolder.mPayables.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(String.valueOf(bean.getReceivables()))) {
                    viewHolder.mReceivables.setText("应收：" + df.format(bean.getReceivables()));
                    viewHolder.mReceivables.setVisibility(View.VISIBLE);
                }
            } else {
                // Both texts are cleared first because a recycled view may still hold the previous
                // row's amounts.
                viewHolder.mPayables.setText("");
                viewHolder.mReceivables.setText("");
                //数据为0的时候不显示
                if (!TextUtils.isEmpty(String.valueOf(bean.getAccountsPayable()))) {
                    if (bean.getAccountsPayable() > 0 && !"0".equals(df.format(bean.getAccountsPayable()))) {
                        //有钱才显示
                        viewHolder.mPayables.setText("应付：" + df.format(bean.getAccountsPayable()));
                        viewHolder.mPayables.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.mPayables.setVisibility(View.GONE);
                    }
                }
                if (!TextUtils.isEmpty(String.valueOf(bean.getReceivables()))) {
                    if (bean.getReceivables() > 0 && !"0".equals(df.format(bean.getReceivables()))) {
                        //有钱才显示
                        viewHolder.mReceivables.setText("应收：" + df.format(bean.getReceivables()));
                        viewHolder.mReceivables.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.mReceivables.setVisibility(View.INVISIBLE);
                    }
                }
            }

            return convertView;
        }

        public void refreshData(List<Units> data) {

            // Clears and then copies the given list, so passing mShowDatas gives the adapter its
            // own snapshot instead of sharing the activity's list.
            if (mResults.size() > 0) {
                mResults.clear();
            }
            mResults.addAll(data);
            notifyDataSetChanged();
        }

        class KXViewHolder {
            TextView mUnitsName;
            TextView mReceivables;
            TextView mPayables;
            ImageView mJiantouRight;
        }
    }

    @OnClick({R.id.back, R.id.tv_store_name, R.id.tv_search, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_store_name:
                //跳转到选择门店那里去
                Intent intent = new Intent(ReceivablesAndPayablesActivity.this, ChooserStoreActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                bundle.putString("tag", "选择上级");
                // putExtras copies the bundle's contents, so only this second call, made after the
                // tag is set, carries the tag.
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_search:
                //跳转到搜索界面去
                Intent intent1 = new Intent(ReceivablesAndPayablesActivity.this, ReceivablesAndPayablesBySearchActivity.class);
                Bundle bundle1 = new Bundle();
                intent1.putExtras(bundle1);
                // The search screen receives the current store's name and id.
                bundle1.putString("name", officeNames);
                bundle1.putString("id", officeIds);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            case R.id.tv_all:
                //全局的处理
                for (int i = mLlAllLines.getChildCount() - 1; i > 0; i--) {
                    final TextView tempTv = (TextView) mLlAllLines.getChildAt(i);
                    mLlAllLines.removeView(tempTv);
                    mChooseDatas.remove(i);
                }
                parentId = "-1";
                //拉取搜索数据重新展示
                queryReceivablePayableListAllByOfficeId();

                // These redraw the rows and totals already held; the new query's reply refreshes
                // them again when it arrives.
                if (mItemAdapter != null) {
                    mItemAdapter.refreshData(mShowDatas);
                }
                getTotalPrice();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to request 1 with RESULT_OK changes the store, and the current drill-down
        // level in parentId is kept.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    if (resultCode == RESULT_OK) {
                        officeIds = data.getStringExtra("officeId");
                        officeNames = data.getStringExtra("officeName");
                        mTvStoreName.setText(officeNames);

                        queryReceivablePayableListAllByOfficeId();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //添加tv
    private void addTextViewTag(final Units bean) {
        // Appends a grey " > name" breadcrumb and pushes the row onto mChooseDatas in the same
        // call, which keeps both at the same index.
        final TextView tempTv = new TextView(ReceivablesAndPayablesActivity.this);
        tempTv.setText(" > " + bean.getName());
        tempTv.setTextColor(Color.parseColor("#999999"));
        tempTv.setTextSize(12.775f);
        mLlAllLines.addView(tempTv);
        mChooseDatas.add(bean);

        tempTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tapped breadcrumb's index is found by comparing its text with each child, so
                // the first one with the same text wins; if none matches, index 0 is used.
                int finshIndex = 0;
                //查找
                for (int f = 0; f < mLlAllLines.getChildCount(); f++) {
                    final TextView defaultTv = (TextView) mLlAllLines.getChildAt(f);
                    String textStr = defaultTv.getText().toString();
                    if (tempTv.getText().toString().equals(textStr)) {
                        //找到
                        finshIndex = f;
                        break;
                    }
                }
                // Removes the breadcrumbs and stack entries above the tapped one from the top
                // down, then lists the children of that level. Example: with the stack [root, A,
                // B, C], tapping B (index 2) removes C and queries with B's id.
                for (int i = mLlAllLines.getChildCount() - 1; i > finshIndex; i--) {
                    final TextView tempTv = (TextView) mLlAllLines.getChildAt(i);
                    tempTv.setVisibility(View.GONE);
                    mLlAllLines.removeView(tempTv);
                    mChooseDatas.remove(i);
                }
                Units keyWorldData = mChooseDatas.get(finshIndex);
                parentId = keyWorldData.getId();
                queryReceivablePayableListAllByOfficeId();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here: it climbs one level while the stack holds more than the
        // root, and finishes the activity only at the top level.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //按下返回键
            getBack();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    private void getBack() {
        //回退的处理
        if (mChooseDatas != null && mChooseDatas.size() > 1) {
            // Example: the stack [root, A, B] gives index 1, so A's id becomes parentId and B's
            // breadcrumb and entry are removed; the query is asynchronous, so running it before
            // the removal doesn't change what it sends.
            int index = mChooseDatas.size() - 2;
            if (index >= 0) {
                parentId = mChooseDatas.get(index).getId();
                queryReceivablePayableListAllByOfficeId();
                //删除控件
                for (int i = mLlAllLines.getChildCount() - 1; i > index; i--) {
                    final TextView tempTv = (TextView) mLlAllLines.getChildAt(i);
                    mLlAllLines.removeView(tempTv);
                    mChooseDatas.remove(i);
                }
            }
        } else {
            //退出
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the dialog when the screen stops, so a request still in flight doesn't leave
        // it showing.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
