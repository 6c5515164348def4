/*
 * Shows two paged lists of visit plans fetched from a web service: a today tab (request type "1",
 * backed by listItem and dataPage) and an all-plans tab (type "0", backed by listItem1 and
 * dataPage1). A RadioGroup and a Workspace stay in sync: a swipe checks a radio button, and a
 * check snaps the workspace and reloads that tab from page 1. getTodayAgency sends the POST and
 * routes the parsed reply to getSuccessOk or getSuccessOk1, which mutate the lists the adapters
 * hold. Row taps and buttons open a return-visit record screen, an after-sales screen or an
 * ignore-reminder request. The shared field mType remembers the last requested type and decides
 * both row rendering and which list is refreshed after ignoring, on resume.
 */
package com.shop.mdy.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetDBData;
import com.shop.mdy.model.RetDBList;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.Workspace;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class TodayNextToDoActivity extends BaseActionBarActivity implements
        View.OnClickListener {

    /********************** 定义变量*********************/
    // 界面UI控件
    private TextView no_kc, no_kc1, back;
    /**
     * Inner ListView of mTodayPtr; it shows listItem, which is filled only by type "1" requests.
     */
    private ListView mTodayListView;
    /**
     * Inner ListView of mAllPtr; it shows listItem1, which is filled only by type "0" requests.
     */
    private ListView mAllPlansListView;
    private LoadingDialog mDialog;
    /**
     * False until the first onResume has run, so the first resume skips a reload that onCreate has
     * already started; every later resume reloads the current tab.
     */
    private boolean ontFirst;
    private PullToRefreshListView mTodayPtr, mAllPtr;
    /**
     * Both lists are created once in onCreate and only cleared or appended to afterwards, because
     * each MyAdapter keeps the same reference; assigning a new list would leave the adapter
     * drawing the old one.
     */
    private List<RetDBData> listItem, listItem1;
    private MyAdapter mAdapter, mAdapter1;
    /**
     * Paging state for type "1" requests; its page index is reset to 1 before every full reload
     * and advanced by pull-up.
     */
    private DataPage dataPage = new DataPage();
    /**
     * Paging state for type "0" requests, handled the same way as dataPage.
     */
    private DataPage dataPage1 = new DataPage();
    private LayoutInflater inflater;
    private Workspace work;
    /**
     * Visible tab, 0 for today and 1 for all plans; getHf turns it into request code 10 or 11 so
     * onActivityResult knows which list to reload.
     */
    private int index = 0;
    private RadioGroup groupType;
    private String mCustomerStatus = "11";//默认“咨询”
    /**
     * Parallel to typeValue: the status id at index i is shown as the label at index i, e.g.
     * status "13" finds i = 2 and shows typeValue[2]; used only while mType is "1".
     */
    private String[] typeId={"11","12","13","14"};
    private String[] typeValue={"咨询","预订","已购机","售后"};

    /********************** 定义变量*********************/

    /********************* 网络请求变量*******************/
    private String token, userId, sysToken, mType;

    /********************* 网络请求变量*******************/

    /*****************响应 控件点击事件********************/

    @Override
    public void onClick(View v) {
        // Only the back view is wired to this listener, so any other id falls through the switch
        // and does nothing.
        int id = v.getId();
        switch (id) {
            case R.id.back:
                finish();
                break;
        }
    }

    /** listView的每行被选择事件监听 */
    private AdapterView.OnItemClickListener listItemCheck = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> paramAdapterView, View mView,
                                int position, long paramLong) {
            // The position is reduced by one before indexing listItem, so the first data row is
            // reported as position 1; the same offset is used for listItem1 in listItemCheck1.
            final String customerid = listItem.get(position - 1).getCustomerid();
            final String customername = listItem.get(position - 1)
                    .getCustomername();
            final String customerphone = listItem.get(position - 1)
                    .getCustomerphone();
            final String status = listItem.get(position - 1)
                    .getStatus();
            getHf(customerid, customername, customerphone,
                    status);
        }
    };

    /**
     * Holds a row's looked-up child views so findViewById runs only when a row is first inflated;
     * it is kept as the row view's tag.
     */
    public final class ViewHolder {
        public TextView type; // 计划类型
        public TextView name; // 客户姓名
        public TextView num; // 客户电话
        public TextView bz; // 备注
        public TextView date; // 本日、明日等
        public TextView time; // 时间MM-dd
        public ImageView ivHf; // 图片回访
        public Button button_left, button_middle, button_right;
    }

    private class MyAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater mInflater;
        /**
         * Shadows the outer listItem field, so inside this adapter, including the button listeners
         * built in getView, listItem means the list passed to this instance (listItem or
         * listItem1).
         */
        private List<RetDBData> listItem;

        public MyAdapter(Context context, List<RetDBData> dataVos) {
            this.mInflater = LayoutInflater.from(context);
            this.listItem = dataVos;
            this.context = context;
        }

        public int getCount() {
            return this.listItem.size();
        }

        /**
         * Rows are never fetched through getItem or getItemId; every click reads the backing lists
         * directly, so these placeholders are not used.
         */
        public Object getItem(int item) {
            return null;
        }

        public long getItemId(int id) {
            return 0;
        }

        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            Log.v("MyListViewBase", "getView " + position + " " + convertView);

            // Position here is the plain adapter index, with no header offset, so it indexes the
            // adapter's own list directly.
            final RetDBData retDBData = this.listItem.get(position);
            ViewHolder holder;
            // A new row is inflated and its holder attached only when no recycled view is offered;
            // otherwise the holder is read back from the tag. Because rows are reused, every
            // visibility or text set below is set in both branches of its condition.
            if (convertView == null) {
                convertView = this.mInflater.inflate(R.layout.today_next_todo_item,
                        null);
                holder = new ViewHolder();
                holder.date = (TextView) convertView.findViewById(R.id.date);
                holder.time = (TextView) convertView.findViewById(R.id.time);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.num = (TextView) convertView.findViewById(R.id.num);
                holder.type = (TextView) convertView.findViewById(R.id.type);
                holder.bz = (TextView) convertView.findViewById(R.id.bz);
                holder.button_right = (Button) convertView
                        .findViewById(R.id.button_right);
                holder.button_left = (Button) convertView
                        .findViewById(R.id.button_left);
                holder.button_middle = (Button) convertView
                        .findViewById(R.id.button_middle);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.name.setText(retDBData.getCustomername());
            holder.num.setText(retDBData.getCustomerphone());
            if (retDBData.getPlanDate()!=null) {
                // getPlanDate must hold a decimal long, since Long.parseLong throws
                // NumberFormatException otherwise; the shown time keeps the formatted string from
                // index 5 on, which drops its first five characters.
                String mDateTime = DateUtils.getTimeStr(Long.parseLong(retDBData.getPlanDate()));
                holder.time.setText(mDateTime.substring(5));
                // An empty state string hides the date label; any other value is shown beside the
                // time.
                String state=DateUtils.getTimeStateNew(retDBData.getPlanDate());
                if (!"".equals(state)) {
                    holder.date.setText(state);
                    holder.date.setVisibility(View.VISIBLE);
                }else {
                    holder.date.setVisibility(View.GONE);
                }
            } else {
                holder.time.setText("");
                holder.date.setVisibility(View.GONE);
            }
            // mType is shared by both adapters and holds the type of the most recent request, so
            // after a type "0" request, rows in either list show the plan status name instead of
            // the mapped status label.
            if("1".equals(mType)){
                holder.type.setTextColor(Color.parseColor("#014a97"));
                // Scans every id and keeps the last match; if the status matches no id, setText is
                // not called and the label keeps whatever text the view already had.
                for (int i = 0; i < typeId.length; i++) {
                    if (typeId[i].equals(retDBData.getStatus())) {
                        holder.type.setText(typeValue[i]);
                    }
                }
            }else {
                holder.type.setText(retDBData.getPlanStatusName());
                holder.type.setTextColor(Color.parseColor("#999999"));
            }
            if (retDBData.getDescription()!=null) {
                holder.bz.setText(retDBData.getDescription());
            }else {
                holder.bz.setText("");
            }
            // Opens a two-button dialog. Its confirm handler ignores this plan by passing the plan
            // id, and its cancel handler passes a null plan id, which setIgnorethisOrForever sends
            // as a customer-wide ignore.
            holder.button_right.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    new CustomerDialog(TodayNextToDoActivity.this,
                            "是否忽略该客户的回访提醒", false, "该客户不再提醒", "忽略本次提醒") {

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog,
                                                       String content) {
                            setIgnorethisOrForever(retDBData.getPlanid(),
                                    retDBData.getCustomerid());
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnCancelEvent(AlertDialog dialog,
                                                      String content) {
                            setIgnorethisOrForever(null,
                                    retDBData.getCustomerid());
                            dialog.dismiss();
                        }
                    };
                }
            });
            holder.button_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured when the row was bound is used at click time, so it
                    // reads the row from the list as it stood after the last notifyDataSetChanged.
                    String customerid = listItem.get(position)
                            .getCustomerid();
                    String customername = listItem.get(position)
                            .getCustomername();
                    String customerphone = listItem.get(position)
                            .getCustomerphone();
                    String status = listItem.get(position)
                            .getStatus();
                    getHf(customerid, customername, customerphone, status);
                }
            });
            // Opens after-sales service for the row's customer; the other getter results on the
            // following lines are discarded.
            holder.button_middle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String customerid = listItem.get(position)
                            .getCustomerid();
                    listItem.get(position)
                            .getCustomername();
                    listItem.get(position)
                            .getCustomerphone();
                    listItem.get(position)
                            .getStatus();
                    // Only the customer id is forwarded to the after-sales screen.
                    getShfw(customerid);
                }
            });
            return convertView;

        }
    }

    /** 跳转到回访记录页面 */
    private void getHf(String customerId, String name, String phone, String status) {
        // Passes the row's customer fields as extras and starts the record screen for a result, so
        // the list it came from can be reloaded on return.
        Intent intent = new Intent(TodayNextToDoActivity.this,
                ReturnVisitPlansRecord.class);
        intent.putExtra("customerid", customerId);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("status", status);
        // Request code 10 marks the today tab and 11 marks the all-plans tab; onActivityResult
        // checks these same numbers.
        if (index == 0)
            startActivityForResult(intent, 10);
        else
            startActivityForResult(intent, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only when the record screen returns RESULT_OK with a non-null intent;
        // any other return leaves both lists as they are.
        if (data != null) {
            if (requestCode == 10 && resultCode == RESULT_OK) {
                dataPage.setPageIndex(1);
                getTodayAgency("1","");//刷新 类型1：例如：今日待办；类型0：例如：全部计划
            } else if (requestCode == 11 && resultCode == RESULT_OK) {
                dataPage1.setPageIndex(1);
                getTodayAgency("0","");//刷新 类型1：例如：今日待办；类型0：例如：全部计划
            }
        }
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three session values read below are stored in fields for setIgnorethisOrForever;
        // getTodayAgency reads them again from preferences on each call.
        setContentView(R.layout.activity_today_next_to);

        // 网络请求参数的初始化
        token = MdyContext.getInstance().getSharedPreferences()
                .getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences()
                .getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences()
                .getString("SYSTOKEN", "default");
        // One loading dialog is shared by every request and is shown and dismissed around each
        // call.
        mDialog = new LoadingDialog(this);
        inflater = LayoutInflater.from(this);
        work = (Workspace) findViewById(R.id.work);
        // A swipe on the workspace checks the radio button at the same child index; the check
        // listener then snaps, reloads and updates index. The listener reads groupType only when a
        // swipe happens, after the assignment below.
        work.setOnScroll(new Workspace.OnScroll() {
            @Override
            public void scroll(int wc) {
                ((RadioButton) groupType.getChildAt(wc)).setChecked(true);
            }
        });
        groupType = (RadioGroup) findViewById(R.id.groupType);
        groupType
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Finds the child index of the checked button; index 1 is the all-plans
                        // tab, and any other index is treated as the today tab.
                        for (int i = 0; i < group.getChildCount(); i++) {
                            if (group.getChildAt(i).getId() == checkedId) {
                                work.snapToScreen(i);
                                // Each tab switch resets that tab's page index to 1 and requests
                                // the first page, so pages loaded earlier are cleared by the
                                // success handler.
                                if (i == 1) {
                                    dataPage1.setPageIndex(1);
                                    getTodayAgency("0","");//刷新 类型1：例如：今日待办；类型0：例如：全部计划
                                    index = 1;
                                } else {
                                    dataPage.setPageIndex(1);
                                    getTodayAgency("1","");//刷新 类型1：例如：今日待办；类型0：例如：全部计划
                                    index = 0;
                                }
                                break;
                            }
                        }
                    }
                });
        ((RadioButton) groupType.getChildAt(index)).setChecked(true);
        no_kc = (TextView) findViewById(R.id.no_kc);
        no_kc1 = (TextView) findViewById(R.id.no_kc1);
        back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(this);
        mTodayPtr = (PullToRefreshListView) findViewById(R.id.list);
        mAllPtr = (PullToRefreshListView) findViewById(R.id.list1);
        mTodayListView = mTodayPtr.getRefreshableView();
        // Each inner list gets an empty footer view, so the inner list keeps one more row than its
        // backing list.
        mTodayListView.addFooterView(new View(this));
        mAllPlansListView = mAllPtr.getRefreshableView();
        mAllPlansListView.addFooterView(new View(this));
        // Both tabs start from page 1 before any pull-up can advance them.
        dataPage.setPageIndex(1);
        dataPage1.setPageIndex(1);
        mTodayPtr
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Pull-down does nothing; pull-up asks dataPage to advance and, if
                        // addOnePageIndex returns true, requests that page, which getSuccessOk
                        // appends.
                        if (dataPage.addOnePageIndex()) {
                            // Do work to refresh the list here.
                            getTodayAgency("1","");//刷新 类型1：例如：今日待办；类型0：例如：全部计划
                        } else {
                            // When no further page is fetched, the refresh indicator is still
                            // closed, after 500 ms, since no request callback will close it.
                            mTodayPtr.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mTodayPtr.onRefreshComplete();
                                }
                            }, 500);
                        }
                    }
                });

        mAllPtr
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        if (dataPage1.addOnePageIndex()) {
                            // Do work to refresh the list here.
                            getTodayAgency("0","");//刷新 类型1：例如：今日待办；类型0：例如：全部计划
                        } else {
                            mAllPtr.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mAllPtr.onRefreshComplete();
                                }
                            }, 500);
                        }
                    }
                });
        // Adapters are created over the just-made lists and attached before the first request
        // below, so a reply always finds mAdapter and mAdapter1 ready.
        mTodayListView.setOnItemClickListener(listItemCheck);
        mAllPlansListView.setOnItemClickListener(listItemCheck1);
        listItem = new ArrayList<RetDBData>();
        listItem1 = new ArrayList<RetDBData>();
        mAdapter = new MyAdapter(this, listItem);
        mTodayListView.setAdapter(mAdapter);
        mAdapter1 = new MyAdapter(this, listItem1);
        mAllPlansListView.setAdapter(mAdapter1);
        // Loads the first page of the today tab.
        getTodayAgency("1","");//刷新 类型1：例如：今日待办；类型0：例如：全部计划
    }

    /** 跳转到售后服务页面 */
    private void getShfw(String customerId) {
        // Started without a result, so returning from after-sales does not reload either list
        // through onActivityResult.
        Intent intent = new Intent(this, AfterServiceActivity.class);
        intent.putExtra("customerid", customerId);
        startActivity(intent);
    }

    /** listItem1中listView的每行被选择事件监听 */
    private AdapterView.OnItemClickListener listItemCheck1 = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> paramAdapterView, View mView,
                                int position, long paramLong) {
            // Same position offset of one as in listItemCheck, applied to listItem1.
            final String customerid = listItem1.get(position - 1).getCustomerid();
            final String customername = listItem1.get(position - 1)
                    .getCustomername();
            final String customerphone = listItem1.get(position - 1)
                    .getCustomerphone();
            final String status = listItem1.get(position - 1)
                    .getStatus();
            getHf(customerid, customername, customerphone,
                    status);
        }
    };

    /** 请求成功后更新今日待办列表 */
    private void getSuccessOk(RetDBList jieguo) {
        // 当有下一页的时候，返回的list会加上之前的数据
        if (listItem.size() != 0 && dataPage.getPageIndex() == 1)
            listItem.clear();
        // The list is cleared only when page 1 was requested and rows exist, so later pages are
        // appended. Rows are added only when the reply holds data; any reply without rows shows
        // the empty label no_kc, even on a later page.
        if (jieguo.getData() != null && jieguo.getData().size() > 0) {
            // 设置下一页的最大值
            int intValue = StrUtil.nullToInt(jieguo.getTotal());
            // The server total is passed to dataPage through nullToInt, and that page count is
            // what addOnePageIndex uses on the next pull-up.
            dataPage.setPagecount(intValue);
            listItem.addAll(jieguo.getData());
            no_kc.setVisibility(View.GONE);
        } else {
            no_kc.setVisibility(View.VISIBLE);
        }

        // Redraws the today rows from the mutated list.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();

    }

    /** 请求成功后更新全部计划列表 */
    private void getSuccessOk1(RetDBList jieguo) {
        // Clears when page 1 was requested; the second condition only adds clearing an already
        // empty list, so in effect later pages append just as in getSuccessOk.
        if (listItem1.size() != 0 && dataPage1.getPageIndex() == 1
                || listItem1.size() == 0) {
            listItem1.clear();
        }
        if (jieguo.getData() != null && jieguo.getData().size() > 0) {
            int intValue = StrUtil.nullToInt(jieguo.getTotal());
            // 设置下一页的最大值
            dataPage1.setPagecount(intValue);
            listItem1.addAll(jieguo.getData());
            jieguo.getVo();
            no_kc1.setVisibility(View.GONE);
        } else {
            // No rows in the reply shows the all-plans empty label no_kc1.
            no_kc1.setVisibility(View.VISIBLE);
        }
        if (mAdapter1 != null)
            mAdapter1.notifyDataSetChanged();
    }

    private void getlt(String runingSumMonth, String runingSumYear) {
    }

    // 忽略本次回访提醒，或永久忽略该客户的提醒
    private void setIgnorethisOrForever(String PlanId, String customerId) {
        // The dialog is shown only if it is not already up and the activity is not finishing,
        // since showing a dialog for a finishing activity can fail on Android.
        if (mDialog != null && !mDialog.isShowing() && !this.isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());//（版本号）
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // A plan id selects saveVisitPlan_v2 for that one plan; a null plan id selects
        // saveCustomerIgnoreRemind_v2 for the whole customer.
        if (PlanId != null) {
            params.addBodyParameter("typeclass", "saveVisitPlan_v2");
            params.addBodyParameter("planid", PlanId);
        } else {
            params.addBodyParameter("typeclass", "saveCustomerIgnoreRemind_v2");
        }
        // The customer id is sent only when it is non-null; both dialog handlers pass the row's
        // id.
        if (customerId != null) {
            params.addBodyParameter("customerId", customerId);
        }
        // ignoreRemind is always "1"; the typeclass chosen above is what separates the two ignore
        // actions.
        params.addBodyParameter("ignoreRemind","1");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/service/ws/index/index", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        // On network failure, a toast is shown, the dialog is closed and no list
                        // is reloaded.
                        arg0.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null)
                            mDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList stringRetMessageList = null;
                        try {
                            // A parse error closes the dialog and leaves stringRetMessageList
                            // null, so none of the status branches below run.
                            stringRetMessageList = gson.fromJson(result,
                                    new TypeToken<RetMessageList>() {
                                    }.getType());
                        } catch (Exception e) {
                            if (mDialog != null)
                                mDialog.dismiss();
                            e.printStackTrace();
                        }
                        if (stringRetMessageList != null) {
                            // Status 0 shows the server's info text, status 2 asks the user to log
                            // in again, and any other status counts as success.
                            if (stringRetMessageList.getStatus() == 0) {//不通过
                                ToastUtil.showToast(stringRetMessageList
                                        .getInfo());
                                if (mDialog != null)
                                    mDialog.dismiss();
                            } else if (stringRetMessageList.getStatus() == 2) {//退出
                                if (mDialog != null)
                                    mDialog.dismiss();
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else {
                                if (mDialog != null)
                                    mDialog.dismiss();
                                WinToast.toast(TodayNextToDoActivity.this, "已经忽略该提醒");
                                // After a successful ignore, the list of the type last requested
                                // (mType) is reloaded from page 1 so the ignored reminder
                                // disappears.
                                if ("1".equals(mType)) {
                                    dataPage.setPageIndex(1);
                                    getTodayAgency("1","");//刷新 类型1：例如：今日待办；类型0：例如：全部计划
                                } else {
                                    dataPage1.setPageIndex(1);
                                    getTodayAgency("0","");//刷新 类型1：例如：今日待办；类型0：例如：全部计划
                                }
                            }
                        }
                    }
                });
    }

    /*************************************
     * 获取回访计划
     *************************************
     */
    private void getTodayAgency(String type,String status) {
        // Records the requested type before sending; the adapters, onResume and
        // setIgnorethisOrForever all read this value later.
        mType=type;
        // Session values are read from preferences again on each call into locals that shadow the
        // fields, so a token saved after onCreate is still used.
        String token = MdyContext.getInstance().getSharedPreferences()
                .getString("DEMO_TOKEN", "default");
        String userId = MdyContext.getInstance().getSharedPreferences()
                .getString("DEMO_USERID", "default");
        MdyContext
                .getInstance()
                .getSharedPreferences()
                .getString("DEMO_COMPANY_CODE", "default");
        String sysToken = MdyContext.getInstance().getSharedPreferences()
                .getString("SYSTOKEN", "default");
        // Same show guard as in setIgnorethisOrForever; the dialog is shared, so a second request
        // while one is pending does not show it twice.
        if (mDialog != null && !mDialog.isShowing() && !this.isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryUserVisitPlan_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("scan_type", type);
        params.addBodyParameter("status", status);
        // Page and line count come from the paging state of the requested type, e.g. a pull-up on
        // the today tab from page 1 sends page "2" from dataPage.
        if ("1".equals(type)) {
            params.addBodyParameter("page", dataPage.getPageIndex()+"");
            params.addBodyParameter("lines", dataPage.getPagesize()+"");
        }else {
            params.addBodyParameter("page", dataPage1.getPageIndex()+"");
            params.addBodyParameter("lines", dataPage1.getPagesize()+"");
        }

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/service/ws/index/index", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                        // A cancelled request still closes the refresh indicator of the list that
                        // asked.
                        if ("1".equals(type)) {
                            mTodayPtr.onRefreshComplete();
                        } else {
                            mAllPtr.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        // If a request fails after dataPage went past page 1, dataPage is stepped
                        // back one page so the next pull-up asks for that page again.
                        if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                        arg0.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        // The indicator is closed and the dialog dismissed on failure, just as on
                        // success, so the user can pull again.
                        if ("1".equals(type)) {
                            mTodayPtr.onRefreshComplete();
                        } else {
                            mAllPtr.onRefreshComplete();
                        }
                        if (mDialog != null)
                            mDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList<RetDBList> stringRetMessageList = null;
                        // The reply is parsed as a message whose payload is a RetDBList; a parse
                        // error closes the indicator and dialog and leaves the result null, which
                        // skips the branches below.
                        try {
                            stringRetMessageList = gson.fromJson(result,
                                    new TypeToken<RetMessageList<RetDBList>>() {
                                    }.getType());
                        } catch (Exception e) {
                            if ("1".equals(type)) {
                                mTodayPtr.onRefreshComplete();
                            } else {
                                mAllPtr.onRefreshComplete();
                            }
                            if (mDialog != null)
                                mDialog.dismiss();
                            e.printStackTrace();
                        }
                        if (stringRetMessageList != null) {
                            // Status 0 means the request was refused: the server's info is shown
                            // and nothing is changed in either list.
                            if (stringRetMessageList.getStatus() == 0) {//不通过
                                ToastUtil.showToast(stringRetMessageList
                                        .getInfo());
                                if ("1".equals(type)) {
                                    mTodayPtr.onRefreshComplete();
                                } else {
                                    mAllPtr.onRefreshComplete();
                                }
                                if (mDialog != null)
                                    mDialog.dismiss();
                            } else if (stringRetMessageList.getStatus() == 2) {//退出
                                if (mDialog != null)
                                    mDialog.dismiss();
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else {
                                // Any other status is success: the payload goes to the handler for
                                // its type, then that list's indicator and the dialog are closed.
                                if ("1".equals(type)) {
                                    getSuccessOk(stringRetMessageList.getMessage());
                                }else {
                                    getSuccessOk1(stringRetMessageList.getMessage());
                                }
                                if ("1".equals(type)) {
                                    mTodayPtr.onRefreshComplete();
                                } else {
                                    mAllPtr.onRefreshComplete();
                                }
                                if (mDialog != null)
                                    mDialog.dismiss();
                            }
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly; false is returned for every key, so no key event is
        // marked as handled here.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            finish();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume because onCreate already requested data; later resumes, such
        // as returning from after-sales, reload page 1 of the type last requested.
        if (ontFirst) {
            if ("1".equals(mType)) {
                dataPage.setPageIndex(1);
                getTodayAgency("1","");//刷新 类型1：例如：今日待办；类型0：例如：全部计划
            }else {
                dataPage1.setPageIndex(1);
                getTodayAgency("0","");//刷新 类型1：例如：今日待办；类型0：例如：全部计划
            }
        }
        ontFirst = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the loading dialog when the activity stops, so it is not left showing while
        // hidden; a request still pending keeps running.
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

//------------------------------友盟分享API-----------------------------

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        // Only failures and cancels are reported, through a toast naming the platform; a result or
        // start does nothing.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(TodayNextToDoActivity.this, platform + " 发送失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(TodayNextToDoActivity.this, platform + "发送取消了", Toast.LENGTH_SHORT).show();
        }
    };
//---------------------------------------------------------------

    private void getViewList(final String name, final String phone) {

        // Builds a chat-choice dialog with a custom title view and a body inflated from
        // next_to_do_item; no listener is set on go_to_weixin.
        View mTitle = inflater.inflate(R.layout.title_dialog,null);
        ((TextView)mTitle.findViewById(R.id.title)).setText("选择聊天方式");

        View mView = inflater.inflate(R.layout.next_to_do_item,null);
        LinearLayout go_to_weixin = (LinearLayout)mView.findViewById(R.id.go_to_weixin);
        LinearLayout go_to_qq = (LinearLayout)mView.findViewById(R.id.go_to_qq);
        LinearLayout go_to_tel = (LinearLayout)mView.findViewById(R.id.go_to_tel);
        LinearLayout go_to_mes = (LinearLayout)mView.findViewById(R.id.go_to_mes);

        go_to_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares a greeting that includes the customer name, plus a drawable image, to QQ;
                // the outcome goes to umShareListener.
                UMImage image = new UMImage(TodayNextToDoActivity.this, R.drawable.weixin);
                new ShareAction(TodayNextToDoActivity.this).setPlatform(SHARE_MEDIA.QQ)
                        .withText("你好"+","+name+"。").withMedia(image)
                        .setCallback(umShareListener).share();
            }
        });
        go_to_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and places no call until
                // the user confirms; the new-task flag starts it in its own task.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                        .parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        go_to_mes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the same greeting as text through SMS sharing, with no image.
                new ShareAction(TodayNextToDoActivity.this).setPlatform(SHARE_MEDIA.SMS)
                        .withText("你好"+","+name+"。")
                        .setCallback(umShareListener).share();
            }
        });

        // The negative button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(this)
                .setCustomTitle(mTitle)
                .setView(mView)
                .setNegativeButton("取消", null)
                .show();

    }
}
