/*
 * Lists the IMEI codes of one real-time stock-count bill and lets the user rescan, delete and
 * upload them. Rows in mResultList come from one of two places: the scanner activity, whose
 * comma-joined reply onActivityResult splits into mTempResultList and rows, or the server, page by
 * page, through queryRealtimeBillImei and getBillImei when the launching intent carries an
 * "mResult" extra. The three request methods share the credentials and billId read in onCreate,
 * the LoadingDialog and one status-code pattern. Deleting a row calls the server, trims both lists
 * and rejoins mResult, while saving uploads mResult and returns it to the caller.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.TakeStockDetailsModel;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 查看实录串码
 */
public class SeeImeiActivity extends BaseActionBarActivity implements View.OnClickListener {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.de_search_list)
    PullToRefreshListView mDeSearchList;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.iv_saomiao)
    ImageView mIvSaomiao;
    @InjectView(R.id.et_search_keywords)
    EditText mEtGoodsName;
    @InjectView(R.id.delete)
    ImageView mDelete;
    /**
     * Created at the end of onCreate, after the first query may already have been sent, which is
     * why getBillImei checks it for null before notifying.
     */
    private ListAdapter myAdapter;
    private ListView mListSearch;
    private String token;
    private String sysToken;
    private String userId;
    private String billId;//单号id
    private LoadingDialog mDialog;
    /**
     * Paging state: its page index and page size go out with each query, pull-up advances the
     * index, and getBillImei stores the server total in it as the page count.
     */
    private DataPage dataPage = new DataPage();
    /**
     * Backing list of the adapter; onCreate creates it before either data source is started, so a
     * scan result or a query reply has a list to fill.
     */
    private List<TakeStockDetailsModel> mResultList;
    /**
     * Holds the comma-joined code string returned by the scanner. It is rejoined after each row
     * deletion, and on save it is uploaded and returned to the caller. It stays null until a scan
     * result arrives.
     */
    private String mResult;//盘点明细的状态
    /**
     * Only its nullness is used: a null "mResult" extra makes onCreate open the scanner instead of
     * querying the server.
     */
    private String hasData;
    /**
     * Individual codes from the last scan result, kept in step with row deletions and joined back
     * into one string by getAllImeiList.
     */
    private List<String> mTempResultList = new ArrayList<>();
    /**
     * Joined code list handed to the scanner as "alldataList" when a previous scan result exists.
     */
    private String alldataList;

    /**
     * 作用描述：删除实时盘点单中的串码
     */
    private void delRealtimeBill(String imei) {
        // Posts a delete request for one code on billId; the adapter's click handler removes the
        // row locally without waiting for this reply.
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "delRealtimeBill_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", billId);
        params.addBodyParameter("imeiCode", imei);
        // Shows the dialog only when it is not already showing and the activity is not finishing,
        // so it is never shown twice or over a closing screen.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        http.send(HttpRequest.HttpMethod.POST,
                "https://mobile.shop.example/admin/api/ws/index/index", params, new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // A failed delete closes the whole screen, but only when the dialog exists
                        // to be dismissed.
                        e.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                            finish();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList listRetMessageBeans = null;
                        // A parse error leaves listRetMessageBeans null, so the empty branch below
                        // does nothing more and the response is dropped.
                        try {
                            listRetMessageBeans = gson.fromJson(result,
                                    new TypeToken<RetMessageList>() {
                                    }.getType());
                        } catch (Exception e) {
                            if (mDialog != null)
                                mDialog.dismiss();
                            e.printStackTrace();
                        }
                        if (listRetMessageBeans == null) {
                        } else {
                            // Status handling shared by the three requests: 0 passes the server
                            // info to ShowMsg, 2 passes a fixed log-in-again message to ShowMsg,
                            // 40015 hands the info to backSApp without dismissing the dialog here,
                            // and any other status counts as success.
                            if (listRetMessageBeans.getStatus() == 0) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg(listRetMessageBeans.getInfo());
                            } else if (listRetMessageBeans.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (listRetMessageBeans.getStatus() == 40015) {
                                backSApp(listRetMessageBeans.getInfo());
                            } else {
                                // A successful delete only shows the server info as a toast.
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                    ToastUtil.showToast(listRetMessageBeans.getInfo());
                                }
                            }
                        }
                    }

                });
    }

    /**
     * 所有串码集合
     */
    private String getAllImeiList() {
        // Joins mTempResultList with commas, writing the separator before every item but the
        // first: [A, B, C] gives "A,B,C", and an empty list gives an empty string.
        StringBuilder sb = new StringBuilder();
        boolean flag = false;
        for (String str : mTempResultList) {
            if (flag) {
                sb.append(",");
            } else {
                flag = true;
            }
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * Merges one page of query results into mResultList: page 1 replaces the list, later pages
     * append, and the server total is stored as the page count. A null page, or a page with null
     * data, leaves the list untouched but still refreshes the adapter. Example: with 20 rows shown
     * and the page index at 2, a page of 20 more gives 40 rows.
     */
    private void getBillImei(DatamodelListBeans<TakeStockDetailsModel> listBean) {
        if (mResultList.size() != 0 && dataPage.getPageIndex() == 1) {
            mResultList.clear();
        }
        if (listBean != null) {
            if (listBean.getData() != null) {
                int total = listBean.getTotal();
                dataPage.setPagecount(total);
                if (listBean.getData() != null) {
                    mResultList.addAll(listBean.getData());
                }
            }
        }
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 作用描述：调实时盘点单报文
     */
    private void queryRealtimeBillImei() {
        // Requests one page of codes for billId using dataPage's current index and size. onCreate
        // calls it for the first page, and pull-up calls it after advancing the index.
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryRealtimeBillImei_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", billId);
        params.addBodyParameter("page", dataPage.getPageIndex() + "");
        params.addBodyParameter("lines", dataPage.getPagesize() + "");
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        http.send(HttpRequest.HttpMethod.POST,
                "https://mobile.shop.example/admin/api/ws/index/index", params, new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Rolls the page index back after a failed pull-up so the next pull asks
                        // for the same page again; page 1 is never decremented.
                        if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                        mDeSearchList.onRefreshComplete();
                        if (mDialog != null)
                            mDialog.dismiss();
                        e.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Gson gson = new Gson();
                        // Ends the pull-up spinner before parsing, so it stops even when the
                        // response cannot be read.
                        mDeSearchList.onRefreshComplete();
                        RetMessageList<DatamodelListBeans<TakeStockDetailsModel>> listRetMessageBeans = null;
                        try {
                            listRetMessageBeans = gson.fromJson(result,
                                    new TypeToken<RetMessageList<DatamodelListBeans<TakeStockDetailsModel>>>() {
                                    }.getType());
                        } catch (Exception e) {
                            if (mDialog != null)
                                mDialog.dismiss();
                            e.printStackTrace();
                        }
                        if (listRetMessageBeans == null) {
                        } else {
                            if (listRetMessageBeans.getStatus() == 0) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ToastUtil.showToast(listRetMessageBeans.getInfo());
                            } else if (listRetMessageBeans.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (listRetMessageBeans.getStatus() == 40015) {
                                backSApp(listRetMessageBeans.getInfo());
                            } else {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                // Unlike the other two requests, status 0 here only toasts the
                                // info, and any status other than 0, 2 and 40015 is treated as a
                                // page of data.
                                getBillImei(listRetMessageBeans.getMessage());
                            }
                        }
                    }

                });
    }

    /**
     * 上传扫描到的IMEI
     */
    private void saveRealtimeBillImei(String imei) {
        // Uploads the given code string, which onClick passes as mResult, against billId.
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "saveRealtimeBillImei_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", billId);
        params.addBodyParameter("imeiCode", imei);
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        http.send(HttpRequest.HttpMethod.POST,
                "https://mobile.shop.example/admin/api/ws/index/index", params, new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // A failed upload also closes the screen when the dialog exists, without
                        // setting a result.
                        e.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                            finish();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList listRetMessageBeans = null;
                        try {
                            listRetMessageBeans = gson.fromJson(result,
                                    new TypeToken<RetMessageList>() {
                                    }.getType());
                        } catch (Exception e) {
                            if (mDialog != null)
                                mDialog.dismiss();
                            e.printStackTrace();
                        }
                        if (listRetMessageBeans == null) {
                        } else {
                            if (listRetMessageBeans.getStatus() == 0) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg(listRetMessageBeans.getInfo());
                            } else if (listRetMessageBeans.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (listRetMessageBeans.getStatus() == 40015) {
                                backSApp(listRetMessageBeans.getInfo());
                            } else {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                    ToastUtil.showToast(listRetMessageBeans
                                            .getInfo());
                                    // On success, hands mResult back as the "result" extra with
                                    // RESULT_OK and closes the screen; this sits inside the dialog
                                    // check, so it runs only when the dialog exists.
                                    Intent intent = new Intent();
                                    intent.putExtra("result", mResult);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }
                        }
                    }

                });
    }

    /**
     * Handles the scanner started with request code 1, whose "dataList" extra replaces both lists.
     * Example: "A,B" fills mTempResultList with A and B and rebuilds mResultList as two rows
     * holding those codes. A missing extra clears only mTempResultList and leaves the shown rows
     * as they are. Other request codes, a non-OK result or null data change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            mResult = data.getStringExtra("dataList");
            //mTempResultList需要清空
            mTempResultList.clear();
            if (mResult != null) {
                String date[] = mResult.split(",");
                // Arrays.asList returns a fixed-size view, so its items are added into the
                // growable mTempResultList, which later row deletions shrink.
                List<String> list = Arrays.asList(date);
                mTempResultList.addAll(list);
                mResultList.clear();
                for (int i = 0; i < mTempResultList.size(); i++) {
                    TakeStockDetailsModel model = new TakeStockDetailsModel();
                    model.setImei(mTempResultList.get(i));
                    mResultList.add(model);
                }
                myAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Routes clicks from the title, the save button, the search field and the scan icon, all
     * registered with this listener in onCreate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_save:
                // Uploads mResult as the scanner last returned it, less any rows deleted since.
                saveRealtimeBillImei(mResult);
                break;
            // Tapping the search field falls through to the scan case and opens the scanner.
            case R.id.et_search_keywords://输入搜索关键字
            case R.id.iv_saomiao://扫描串码
                //扫描输入
                alldataList = getAllImeiList();
                Intent intent = new Intent(this, CaptureActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tag", "库存盘点");
                // The scanner gets an empty "dataList" and the joined list as "alldataList" only
                // when a previous scan result exists; otherwise it gets just the tag.
                if (mResult != null) {
                    bundle.putString("dataList", "");
                    bundle.putString("alldataList", alldataList);
                }
                intent.putExtras(bundle);
                // Request code 1 routes the scanner's reply to onActivityResult.
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Binds views, wires the four click targets, reads the credentials from shared preferences
     * (using "default" when a key is absent) and reads the bill id from the intent. It then
     * chooses the data source: with no "mResult" extra it opens the scanner at once, otherwise it
     * fetches the first page from the server.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_imei_list);
        ButterKnife.inject(this);
        mBack.setText("实录串码列表");
        mTvSave.setText("确定");
        mBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mEtGoodsName.setOnClickListener(this);
        mIvSaomiao.setOnClickListener(this);
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        mDialog = new LoadingDialog(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            hasData = extras.getString("mResult");
            billId = extras.getString("id");
        }
        mResultList = new ArrayList<>();
        // 获得ListView
        mListSearch = mDeSearchList.getRefreshableView();
        mListSearch.addFooterView(new View(this));
        if (hasData == null) {
            Intent intent = new Intent(this, CaptureActivity.class);
            intent.putExtra("tag", "库存盘点");//标签  "库存盘点"
            startActivityForResult(intent, 1);
        } else {
            queryRealtimeBillImei();
        }
        // Pull-down does nothing. Pull-up loads the next page when addOnePageIndex returns true;
        // otherwise it ends the refresh after 500 ms so the spinner does not stay up.
        mDeSearchList.setOnRefreshListener(new com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                if (dataPage.addOnePageIndex()) {
                    queryRealtimeBillImei();
                } else {
                    mDeSearchList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDeSearchList.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });
        myAdapter = new ListAdapter();
        mListSearch.setAdapter(myAdapter);
    }

    /**
     * Dismisses any loading dialog still showing once the screen is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Renders mResultList directly; each row shows a 1-based number and the code, and its delete
     * icon removes that code.
     */
    class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mResultList.size();
        }

        @Override
        public TakeStockDetailsModel getItem(int position) {
            return mResultList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled rows take their ViewHolder from the view tag, but the delete listener is
            // replaced on every bind, so it acts on the row's current position and model.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(SeeImeiActivity.this)
                        .inflate(R.layout.see_imei_item, null);
                holder.textView = (TextView) convertView
                        .findViewById(R.id.tv_code);
                holder.mDel = (ImageView) convertView
                        .findViewById(R.id.iv_del);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final TakeStockDetailsModel model = mResultList.get(position);
            // Position 0 with code X reads "1、X".
            holder.textView.setText((position + 1) + "、" + model.getImei());
            holder.mDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting sends the server delete, removes the row at the position captured
                    // at bind time, and removes the first matching code from mTempResultList. When
                    // a scan result exists, it also rejoins mResult, so a later save uploads only
                    // the remaining codes. Example: mResult "A,B,C" with B deleted becomes "A,C".
                    if (mResultList != null && mResultList.size() > 0) {
                        delRealtimeBill(model.getImei());//删除指定串码
                        mResultList.remove(position);
                        mTempResultList.remove(model.getImei());
                        if (mResult != null) {
                            mResult = getAllImeiList();
                        }
                    }
                    ListAdapter.this.notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }

    /**
     * Caches the two row views so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView textView;
        ImageView mDel;//删除
    }
}
