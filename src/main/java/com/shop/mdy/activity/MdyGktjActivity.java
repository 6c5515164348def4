/*
 * Shows customer statistics in two lists: the first tab's list has no name column and the second
 * tab's list shows a saler name per row. A RadioGroup and a swipeable Workspace are kept in step,
 * and the checked tab sets the request's actionType: index 1 sends "2" and any other index sends
 * "1". A row of four time filters, built in code, chooses the time range, and the fourth opens a
 * date picker. statisticsCustomer posts the stored credentials with these choices, parses the
 * reply with Gson and hands the data to getSuccessOk or getSuccessOk1, which refill the list each
 * adapter already holds.
 */
package com.shop.mdy.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.shop.mdy.model.RetGktjData;
import com.shop.mdy.model.RetGktjList;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.Workspace;
import com.shop.mdy.util.ToastUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 顾客统计
 */
@SuppressLint("SimpleDateFormat")
public class MdyGktjActivity extends BaseApiActivity{
    private ListView mListSearch;
    private ListView mListSearch1;
    private TextView no_kc;
    private TextView no_kc1;
    /**
     * Backs adapter (first tab); the same instance is cleared and refilled on each reply, never
     * replaced, so the adapter keeps seeing it.
     */
    private List<RetGktjData> mResultList;
    /**
     * Backs adapter1 (second tab), handled the same way as mResultList.
     */
    private List<RetGktjData> mResultList1;
    private KcxxItemAdapter adapter;
    private KcxxItemAdapter adapter1;
    private LoadingDialog mDialog;
    private ImageButton back;

    private LinearLayout tv_lay;
    private TextView tv_add_customer;

    private RadioGroup groupType;
    private Workspace work;
    /**
     * Tab checked at startup.
     */
    private int index = 0;
    /**
     * Parallel to typeName: each filter view is tagged with typeId[i] and labelled typeName[i],
     * and the tag is sent as timeVeidoo; "-1" is the date-picker entry.
     */
    private String[] typeId = new String[]{"0", "1", "2", "-1"};
    private String[] typeName = new String[]{"今日", "本周", "本月", "往月"};
    /**
     * actionType for the next request; the tab listener sets it to "1" or "2" and the time filters
     * reuse it.
     */
    private String type = "1";
    /**
     * Date sent as attentionDate for the "-1" filter, formatted yyyy-MM-dd by fmtDate.
     */
    private String time="";

    final DateFormat fmtDate = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Written by dateSetListener with the picked date before it is formatted.
     */
    final Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
    /**
     * Only read, to seed the date picker, so the picker opens on the date the activity was
     * created.
     */
    final Calendar dateAndTime1 = Calendar.getInstance(Locale.CHINA);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdy_gktj);

        tv_lay = (LinearLayout) findViewById(R.id.tv_lay);
        tv_add_customer = (TextView) findViewById(R.id.tv_add_customer);//添加顾客
        // Must run before any selectBg call, because selectBg finds the filter views by tag inside
        // tv_lay.
        selectLay();

        tv_add_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MdyGktjActivity.this, AddFriendActivity.class);
                startActivity(intent);
            }
        });

        work = (Workspace) findViewById(R.id.work);
        // Swiping to a screen checks the matching radio button, which fires the checked-change
        // listener below and reloads data for that tab.
        work.setOnScroll(new Workspace.OnScroll() {
            @Override
            public void scroll(int screen) {
                ((RadioButton) groupType.getChildAt(screen)).setChecked(true);
            }
        });
        groupType = (RadioGroup) findViewById(R.id.groupType);
        groupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Finds the position of the checked button; that position is both the Workspace
                // screen and the choice of actionType.
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i).getId() == checkedId) {
                        work.snapToScreen(i);
                        if(i==1){
                            type = "2";
                            statisticsCustomer(type, "0", "");
                            // Switching tabs always resets the time filter to "0" and highlights
                            // it.
                            selectBg("0");
                        }else{
                            type = "1";
                            statisticsCustomer(type, "0", "");
                            selectBg("0");
                        }
                        return;
                    }
                }
            }
        });
        ((RadioButton) groupType.getChildAt(index)).setChecked(true);

        no_kc = (TextView) findViewById(R.id.no_kc);
        no_kc1 = (TextView) findViewById(R.id.no_kc1);
        mListSearch = (ListView) findViewById(R.id.de_search_list);
        mListSearch1 = (ListView) findViewById(R.id.de_search_list1);
        mResultList = new ArrayList<>();
        mResultList1 = new ArrayList<>();
        mDialog = new LoadingDialog(this);
        // The last argument tells each adapter which layout variant to use: "1" hides the name
        // column, "2" shows it.
        adapter = new KcxxItemAdapter(mResultList, this, "1");
        mListSearch.setAdapter(adapter);
        adapter1 = new KcxxItemAdapter(mResultList1, this, "2");
        mListSearch1.setAdapter(adapter1);

        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Initial state: first filter highlighted and a request for the current type with timeType
        // "0" and no date.
        selectBg("0");
        statisticsCustomer(type, "0", "");
    }

    /**
     * Renders a reply for actionType "1": hides the name header, replaces the first list's
     * contents and shows no_kc when the reply is null or empty.
     */
    private void getSuccessOk(RetGktjList list) {
        TextView name_tit = (TextView) findViewById(R.id.name_tit);
        name_tit.setVisibility(View.GONE);
        if (mResultList.size() > 0) {
            mResultList.clear();
        }
        if (list != null && list.getData() != null && list.getData().size() > 0) {
            if (list.getData() != null)
                mResultList.addAll(list.getData());
            no_kc.setVisibility(View.GONE);
        }else{
            no_kc.setVisibility(View.VISIBLE);
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
    /**
     * Renders a reply for actionType "2": shows the name header, otherwise the same as
     * getSuccessOk but on the second list.
     */
    private void getSuccessOk1(RetGktjList list) {
        TextView name_tit = (TextView) findViewById(R.id.name_tit);
        name_tit.setVisibility(View.VISIBLE);
        if (mResultList1.size() > 0) {
            mResultList1.clear();
        }

        if (list != null && list.getData() != null && list.getData().size() > 0) {
            if (list.getData() != null)
                mResultList1.addAll(list.getData());
            no_kc1.setVisibility(View.GONE);
        }else{
            no_kc1.setVisibility(View.VISIBLE);
        }
        if (adapter1 != null)
            adapter1.notifyDataSetChanged();
    }
    /**
     * Colours the filter whose tag equals id and blackens the other three; for example
     * selectBg("-1") highlights the fourth entry. A tag with no view in tv_lay would fail here.
     */
    private void selectBg(String id){
        for (int i = 0; i < typeId.length; i++) {
            View view = tv_lay.findViewWithTag(typeId[i]);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            if (id.equals(typeId[i])) {
                tv.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));
            } else {
                tv.setTextColor(getResources().getColor(R.color.black));
            }
        }

    }
    /**
     * Inflates one filter view per typeId entry into tv_lay; each gets the same weight, so the
     * four share the row.
     */
    private void selectLay() {
        for (int i = 0; i < typeId.length; i++) {
            View view = View.inflate(this, R.layout.mdy_xstj_select, null);
            view.setTag(typeId[i]);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 49;
            tv_lay.addView(view, params);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            tv.setText(typeName[i]);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the stored date on every filter tap; only the date picker sets it
                    // again.
                    time = "";
                    // The "-1" filter does not request at once; the request and highlight happen
                    // in dateSetListener once a date is chosen.
                    if ("-1".equals(v.getTag())){
                        new DatePickerDialog(MdyGktjActivity.this, dateSetListener, dateAndTime1.get(Calendar.YEAR), dateAndTime1.get(Calendar.MONTH),
                            dateAndTime1.get(Calendar.DAY_OF_MONTH)).show();
                    }else{
                        // Other filters send their tag as timeType with an empty date and keep the
                        // current actionType.
                        statisticsCustomer(type, v.getTag().toString(), "");
                        selectBg(v.getTag().toString());
                    }
                }
            });
        }
    }
    /**
     * Handles the picked date. monthOfYear is zero-based like Calendar.MONTH, so picking 5 March
     * gives 2 here and fmtDate yields "...-03-05".
     */
    final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            time = fmtDate.format(dateAndTime.getTime());
            statisticsCustomer(type, "-1", time);
            selectBg("-1");
        }
    };
    /**
     * 顾客统计
     */
    private void statisticsCustomer(final String actionType,String timeType,String time) {
        // Credentials are read from shared preferences on every call; a missing key is sent as
        // "default".
        String DEMO_TOKEN = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        String DEMO_USERID = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        String DEMO_COMPANY_CODE = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
        String SYSTOKEN = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        // Shows the loading dialog unless it is already up; each reply path below dismisses it.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
        HttpUtils mHttpUtils = new MyHttpUtils();
        RequestParams mRequestParams = HttpUtilsHelp.initRequestParams();
        mRequestParams.addBodyParameter("typeclass", "statisticsCustomer");
        mRequestParams.addBodyParameter("token", DEMO_TOKEN);
        mRequestParams.addBodyParameter("sysToken", SYSTOKEN);
        mRequestParams.addBodyParameter("userId", DEMO_USERID);
        mRequestParams.addBodyParameter("companyCode", DEMO_COMPANY_CODE);
        // Both branches send actionType unchanged, so the server receives "1" or "2" as set by the
        // tab.
        if("1".equals(actionType)){
            mRequestParams.addBodyParameter("actionType", actionType);
        }else{
            mRequestParams.addBodyParameter("actionType", actionType);
        }
        // timeType is a typeId tag; attentionDate is empty except for the "-1" filter.
        mRequestParams.addBodyParameter("timeVeidoo", timeType);
        mRequestParams.addBodyParameter("attentionDate", time);

        mHttpUtils.send(HttpRequest.HttpMethod.POST,
                "https://service.example/admin/mdy/ws/index/index",
                mRequestParams, new RequestCallBack<String>() {
                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        e.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String results = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList<RetGktjList> list = null;
                        try {
                            list = gson.fromJson(results, new TypeToken<RetMessageList<RetGktjList>>() {
                            }.getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                            ToastUtil.showToast("服务请求失败");
                            if("1".equals(actionType)){
                                getSuccessOk(null);
                            }else{
                                getSuccessOk1(null);
                            }
                        }
                        // A null list skips every branch below, whether parsing failed or the body
                        // parsed to null.
                        if (list != null) {
                            // Status 0: only the server's info message is shown; the current list
                            // is left as it was.
                            if (list.getStatus() == 0) {
                                ToastUtil.showToast(list.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (list.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else{
                                // Any other status counts as success; actionType, captured when
                                // the request was sent, picks the list to fill.
                                if("1".equals(actionType)){
                                    getSuccessOk(list.getMessage());
                                }else{
                                    getSuccessOk1(list.getMessage());
                                }
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity; false is returned for every key, so none is reported as
        // handled.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            finish();
        }
        return false;
    }

    @Override
    public void onCallApiFailure(AbstractHttpRequest request, BaseException exception) {

    }

    @Override
    public void onCallApiSuccess(AbstractHttpRequest request, Object obj) {

    }

    /**
     * Adapter over a list it does not copy: callers change the list and then call
     * notifyDataSetChanged.
     */
    public class KcxxItemAdapter extends BaseAdapter {
        private List<RetGktjData> mResults;
        private Context mContext;
        private LayoutInflater mLayoutInflater;
        /**
         * "1" hides the name column and any other value shows the saler name.
         */
        private String type;

        public KcxxItemAdapter(List<RetGktjData> results, Context context, String type) {
            this.mResults = results;
            this.mContext = context;
            this.type = type;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Reuses a recycled row only when it carries a ViewHolder tag, otherwise inflates a
            // new row and tags it.
            if (null != convertView && convertView.getTag() != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mLayoutInflater.inflate(R.layout.mdy_kftj_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.name = (TextView) convertView.findViewById(R.id.name);
                viewHolder.sl = (TextView) convertView.findViewById(R.id.sl);
                viewHolder.md = (TextView) convertView.findViewById(R.id.md);
                convertView.setTag(viewHolder);
            }

            if (null != viewHolder) {
                if("1".equals(type)){
                    viewHolder.name.setVisibility(View.GONE);
                }else{
                    viewHolder.name.setVisibility(View.VISIBLE);
                    viewHolder.name.setText(mResults.get(position).getSaler());
                }
                // Appending "" turns the quantity into text before setText.
                viewHolder.sl.setText(mResults.get(position).getStatisticsQty() + "");
                viewHolder.md.setText(mResults.get(position).getOfficeName()+ "");
            }

            return convertView;
        }

        class ViewHolder {
            TextView name;
            TextView sl;
            TextView md;
        }
    }

}
