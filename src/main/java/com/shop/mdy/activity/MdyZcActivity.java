/*
 * Shows a list of account totals for a chosen time range and office, fetched from a remote web
 * service and drawn as an indented three-level list. onCreate reads the session values from shared
 * preferences, wires the radio group, date picker and office spinner, then starts two POST
 * requests: one for the office list and one for the default totals. Each totals response is parsed
 * with Gson into a tree of RetZcData and RetZcItem nodes. getData flattens that tree into maplist,
 * the same list object KcxxItemAdapter reads, so every change to it must be followed by
 * notifyDataSetChanged. The current filter lives in the shared fields timeType, time and officeID,
 * and every later query reads them.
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

import com.cs.framework.core.AppManager;
import com.cs.framework.utils.StrUtil;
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
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RetOfficeList;
import com.shop.mdy.model.RetZcData;
import com.shop.mdy.model.RetZcItem;
import com.shop.mdy.model.RetZcList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.SpinnerView;
import com.shop.mdy.util.ToastUtil;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public class MdyZcActivity extends BaseApiActivity {
    private ImageButton back;//返回
    private ListView mListSearch;//搜索列表
    private TextView no_kc;//无记录
    private RadioGroup groupType;
    /**
     * Position of the checked radio button, written by the radio listener; its first value 0 makes
     * the first button checked when the screen opens.
     */
    private int index=0;
    /**
     * Time-range code sent as timeVeidoo: "0", "1" or "2" for the first three buttons, "-1" when a
     * specific date is picked.
     */
    private String timeType = "";

    /**
     * Top-level nodes of the last successful response; getData flattens them into maplist.
     */
    private List<RetZcData> mResultList;
    private KcxxItemAdapter adapter;
    private LoadingDialog mDialog;
    /**
     * Flattened rows, one map per node; this exact list instance is handed to the adapter, so it
     * is cleared and refilled in place rather than replaced.
     */
    List<HashMap<String, Object>> maplist = null;

    private String token;
    private String userId;
    private String sysToken;
    private String companyCode;
    private SpinnerView officeSelect;
    /**
     * "-1" matches entry 0 ("全部") that getSuccessOkOffice puts first, so requests cover every
     * office until one is selected.
     */
    private String officeID = "-1";
    /**
     * Parallel arrays filled by getSuccessOkOffice; a spinner position indexes both.
     */
    private String[] officeId, officeName;
    /**
     * Selected date as yyyy-MM-dd, or empty when a range button, not a date, is the filter; sent
     * as confirmDate.
     */
    private String time="";

    final DateFormat fmtDate = new SimpleDateFormat("yyyy-MM-dd");
    final Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
    final Calendar dateAndTime1 = Calendar.getInstance(Locale.CHINA);
    /**
     * Runs when the user confirms a date: the chosen day goes into dateAndTime (monthOfYear is
     * zero-based, like Calendar.MONTH), is formatted into time, and a query is sent with range
     * code "-1", the same code the radio listener gives the date button.
     */
    final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DATE, dayOfMonth);
            time = fmtDate.format(dateAndTime.getTime());
            assetsStatistics("-1",time);


        }
    };

    /**
     * The picker opens at the date held by dateAndTime1; onDateSet writes dateAndTime instead, so
     * the dialog's start date stays the one taken when the activity was created.
     */
    private void initDateDialog() {
        new DatePickerDialog(MdyZcActivity.this, dateSetListener,dateAndTime1.get(Calendar.YEAR), dateAndTime1.get(Calendar.MONTH), dateAndTime1.get(Calendar.DAY_OF_MONTH)).show();
    }
    /**
     *初始化科室
     */
    private void initOffice() {
        // Shown only if not already visible, so overlapping requests reuse one dialog.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
        HttpUtils httputils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // typeclass picks the server operation; the other fields carry the session values read in
        // onCreate.
        params.addBodyParameter("typeclass", "initOffice");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("companyCode", companyCode);
        params.addBodyParameter("type", "1");
        httputils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/mdy/ws/index/index", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                    }

                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String json = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList<RetOfficeList> retMessage;
                        try {
                            // A malformed body leaves retMessage null, so after the catch nothing
                            // more happens besides the dialog being dismissed.
                            retMessage = gson.fromJson(json, new TypeToken<RetMessageList<RetOfficeList>>() {
                            }.getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                            retMessage = null;
                        }
                        if (retMessage != null) {
                            // Status 0 means the server refused the request and its info text is
                            // shown; status 2 means the session is no longer valid; any other
                            // status carries the office list.
                            if (retMessage.getStatus() == 0) {
                                ToastUtil.showToast(retMessage.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (retMessage.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else {
                                getSuccessOkOffice(retMessage.getMessage());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        error.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                });
    }
    /**
     * 请求成功（科室）
     */
    private void getSuccessOkOffice(RetOfficeList getOfficeList) {
        // Builds arrays one longer than the office list, with an "all" entry in slot 0. For
        // example, two offices give length 3: slot 0 holds "-1"/"全部", and slots 1 and 2 hold
        // offices 0 and 1. A spinner position can then be used directly as an index into officeId.
        if (getOfficeList != null) {
            officeId = new String[getOfficeList.getData().size() + 1];
            officeName = new String[getOfficeList.getData().size() + 1];
            officeId[0] = "-1";
            officeName[0] = "全部";
            for (int m2 = 1; m2 < getOfficeList.getData().size() + 1; m2++) {
                officeId[m2] = getOfficeList.getData().get(m2 - 1).getOfficeId();
                officeName[m2] = getOfficeList.getData().get(m2 - 1).getOfficeName();
            }
            officeSelect.initSpinner(officeName, officeId, null, null);
        }
    }
    /**
     * Replaces the shown rows with a new response: non-empty data is copied into mResultList and
     * flattened, and the no-record view is hidden; empty or missing data clears maplist and shows
     * it. The adapter is told to redraw in both cases.
     */
    private void getSuccessOk(RetZcList retZcList) {
        if (mResultList.size() > 0) {
            mResultList.clear();
        }
        if (retZcList != null && retZcList.getData() != null && retZcList.getData().size() > 0) {
            if (retZcList.getData() != null) {
                mResultList.addAll(retZcList.getData());
                getData();
            }
            no_kc.setVisibility(View.GONE);
        } else {
            maplist.clear();
            no_kc.setVisibility(View.VISIBLE);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Flattens the three-level tree depth-first, each parent directly followed by its children.
     * For example, one top node with children A and B, each having one child, yields the rows top,
     * A, A's child, B, B's child. size() is called on each getItems() result, so those lists must
     * be non-null.
     */
    private void getData() {
        maplist.clear();
        for (int k = 0; k < mResultList.size(); k++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("id", mResultList.get(k).getAccountCourseId());
            map.put("name", mResultList.get(k).getAccountCourseName());
            map.put("curPrice", mResultList.get(k).getCurPrice());
            map.put("totalPrice", mResultList.get(k).getTotalPrice());
            // Level is stored as a String, because the adapter compares it with "1", "2" and "3"
            // by equals.
            map.put("level", mResultList.get(k).getLevel() + "");
            maplist.add(map);
            List<RetZcItem> horizontalItem1 = mResultList.get(k).getItems();
            for (int i1 = 0; i1 < horizontalItem1.size(); i1++) {
                HashMap<String, Object> map1 = new HashMap<String, Object>();
                map1.put("id", horizontalItem1.get(i1).getAccountCourseId());
                map1.put("name", horizontalItem1.get(i1).getAccountCourseName());
                map1.put("curPrice", horizontalItem1.get(i1).getCurPrice());
                map1.put("totalPrice", horizontalItem1.get(i1).getTotalPrice());
                map1.put("level", horizontalItem1.get(i1).getLevel() + "");
                maplist.add(map1);
                List<RetZcItem> horizontalItem2 = horizontalItem1.get(i1).getItems();
                for (int i2 = 0; i2 < horizontalItem2.size(); i2++) {
                    HashMap<String, Object> map2 = new HashMap<String, Object>();
                    map2.put("id", horizontalItem2.get(i2).getAccountCourseId());
                    map2.put("name", horizontalItem2.get(i2).getAccountCourseName());
                    map2.put("curPrice", horizontalItem2.get(i2).getCurPrice());
                    map2.put("totalPrice", horizontalItem2.get(i2).getTotalPrice());
                    map2.put("level", horizontalItem2.get(i2).getLevel() + "");
                    maplist.add(map2);
                }
            }
        }
    }
    /**
     * 查询固定资产
     */
    private void assetsStatistics(String typeTime,String timeDetail) {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
        HttpUtils httputils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "assetsStatistics");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("companyCode", companyCode);
        // typeTime is the range code, officeID the current office filter and timeDetail the picked
        // date, empty unless the date button is in use.
        params.addBodyParameter("timeVeidoo", typeTime);
        params.addBodyParameter("officeId", officeID);
        params.addBodyParameter("confirmDate", timeDetail);
        httputils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/mdy/ws/index/index", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                    }

                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String json = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList<RetZcList> retMessage;
                        try {
                            retMessage = gson.fromJson(json, new TypeToken<RetMessageList<RetZcList>>() {
                            }.getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                            retMessage = null;
                        }
                        if (retMessage != null) {
                            // Refusal empties the list and shows the no-record view, so rows from
                            // an earlier filter do not stay on screen with a failure toast.
                            if (retMessage.getStatus() == 0) {
                                ToastUtil.showToast(retMessage.getInfo());
                                no_kc.setVisibility(View.VISIBLE);
                                maplist.clear();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (retMessage.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else {
                                // Any other status carries the totals, which replace the current
                                // rows.
                                getSuccessOk(retMessage.getMessage());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        error.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdy_zc);
        // Each session value falls back to "default" when it is missing from preferences; all are
        // sent with every request.
        token = MdyContext
                .getInstance()
                .getSharedPreferences()
                .getString("DEMO_TOKEN",
                        "default");
        userId = MdyContext
                .getInstance()
                .getSharedPreferences()
                .getString("DEMO_USERID",
                        "default");
        sysToken = MdyContext
                .getInstance()
                .getSharedPreferences()
                .getString("SYSTOKEN",
                        "default");
        companyCode = MdyContext
                .getInstance()
                .getSharedPreferences()
                .getString("DEMO_COMPANY_CODE",
                        "default");
        groupType = (RadioGroup) findViewById(R.id.groupType);
        // Resets the picked date, then finds the position of the checked button. Positions 1 and 2
        // query at once with their code. Position 3 only sets "-1" and waits for the date picker.
        // Any other position queries with "0". The loop returns after the first match.
        groupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                time="";
                for (int i = 0;i<group.getChildCount();i++){
                    if (group.getChildAt(i).getId() == checkedId){
                        if (i==1){
                            timeType="1";
                            assetsStatistics(timeType,"");
                            index=1;
                        }else if (i==2){
                            timeType="2";
                            assetsStatistics(timeType,"");
                            index=2;
                        }else if (i==3){
                            timeType="-1";
                            index=3;
                        }else{
                            timeType="0";
                            assetsStatistics(timeType,"");
                            index=0;
                        }
                        return;
                    }
                }
            }
        });
        ((RadioButton) groupType.getChildAt(index)).setChecked(true);
        // A click listener is needed on the date button because onCheckedChanged does not fire
        // when an already checked button is tapped again, and the user must still be able to pick
        // another date.
        groupType.getChildAt(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDateDialog();
            }
        });
        no_kc = (TextView) findViewById(R.id.no_kc);
        mListSearch = (ListView) findViewById(R.id.de_search_list);
        mResultList = new ArrayList<RetZcData>();
        mDialog = new LoadingDialog(this);
        maplist = new ArrayList<>();
        adapter = new KcxxItemAdapter(maplist, this);
        mListSearch.setAdapter(adapter);
        //科室选择
        officeSelect = (SpinnerView) findViewById(R.id.xb_value);
        // The spinner position maps to officeId; the query keeps the current range code and picked
        // date, so only the office filter changes.
        officeSelect.setOnSelectListens(new SpinnerView.OnSelectListens() {

            @Override
            public void onSelect(int index) {
                officeID = officeId[index];
                assetsStatistics(timeType,time);
            }
        });
        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both requests are asynchronous; the office list and the default totals with code "0" may
        // arrive in either order, since they fill separate views.
        initOffice();
        assetsStatistics("0","");//默认查询固定资产情况
    }

    /**
     * Draws each flattened row, using its level to indent the name and to choose the background.
     */
    public class KcxxItemAdapter extends BaseAdapter {

        private List<HashMap<String, Object>> mResults;
        private Context mContext;
        private LayoutInflater mLayoutInflater;

        public KcxxItemAdapter(List<HashMap<String, Object>> results, Context context) {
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

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HashMap<String, Object> hashMap = mResults.get(position);
            ViewHolder holder = null;
            // A row view is inflated and its ViewHolder created only when no recycled view with a
            // holder is available; otherwise the cached views are reused.
            if (convertView == null || convertView.getTag() == null) {
                convertView = mLayoutInflater.inflate(R.layout.mdy_jyqk_item, parent, false);
                holder = new ViewHolder();
                holder.z_lay = (LinearLayout) convertView.findViewById(R.id.z_lay);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.sl = (TextView) convertView.findViewById(R.id.sl);
                holder.md = (TextView) convertView.findViewById(R.id.md);
                holder.md.setVisibility(View.VISIBLE);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (holder != null) {
                // Level 1 rows get no indent and the fs_bg background; levels 2 and 3 get one or
                // two leading spaces on a white background.
                if ("1".equals(hashMap.get("level"))) {
                    holder.name.setText("" + hashMap.get("name").toString());
                    holder.z_lay.setBackgroundColor(getResources().getColor(R.color.fs_bg));
                } else if ("2".equals(hashMap.get("level"))) {
                    holder.name.setText(" " + hashMap.get("name").toString());
                    holder.z_lay.setBackgroundColor(getResources().getColor(R.color.white));
                } else if ("3".equals(hashMap.get("level"))) {
                    holder.name.setText("  " + hashMap.get("name").toString());
                    holder.z_lay.setBackgroundColor(getResources().getColor(R.color.white));
                }
                // "#.##" keeps at most two decimals and drops trailing zeros: 3.456 becomes
                // "3.46", 10.0 becomes "10". sl shows totalPrice and md shows curPrice, each
                // turned into a double through StrUtil.nullToDouble.
                DecimalFormat df = new DecimalFormat("#.##");
                holder.sl.setText(df.format(StrUtil.nullToDouble(hashMap.get("totalPrice"))));
                holder.md.setText(df.format(StrUtil.nullToDouble(hashMap.get("curPrice"))));
            }

            return convertView;
        }

        class ViewHolder {
            LinearLayout z_lay;
            TextView name;
            TextView sl;
            TextView md;
        }
    }



    /**
     * Left empty, since this screen makes its requests through HttpUtils callbacks rather than
     * this API.
     */
    @Override
    public void onCallApiSuccess(AbstractHttpRequest httpRequest,
                                 Object returnObj) {

    }

    @Override
    public void onCallApiFailure(AbstractHttpRequest httpRequest,
                                 BaseException ex) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The back key closes the screen; false is returned for every key, so the event is not
     * reported as handled.
     */
    @Override
    public boolean onKeyDown(int arg0, KeyEvent arg1) {
        if (KeyEvent.KEYCODE_BACK == arg1.getKeyCode()) {
            finish();
        }
        return false;
    }

}
