/*
 * Lists colors fetched from the server and lets the user narrow them by status and by name.
 * onCreate builds the status spinner, starts the POST request and installs a search watcher.
 * getSuccessOk splits a successful response by delete flag into three shared lists and creates the
 * list adapter. The spinner and the search box then each swap which of those lists the adapter
 * shows. Row edit actions and the add button both open AddColorActivity.
 */
package com.shop.mdy.activity.menu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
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
import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.activity.AddColorActivity;
import com.shop.mdy.activity.BaseActionBarActivity;
import com.shop.mdy.adapter.MyAdapter;
import com.shop.mdy.adapter.TestArrayAdapter;
import com.shop.mdy.model.ColorData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CorlorSettingActivity extends BaseActionBarActivity implements View.OnClickListener {


    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.spinner)
    Spinner mSpinner;
    @InjectView(R.id.et_search_keywords)
    EditText mEtGoodsName;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.code_list)
    ListView mCodeList;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.ll_cache_units_lay)
    LinearLayout mRl;
    @InjectView(R.id.add)
    LinearLayout mAdd;
    /**
     * Spinner entries. Their order fixes positions 0, 1 and 2, which the spinner listener and the
     * search watcher map to all, enabled and deactivated colors.
     */
    private List<GoodsUnit> mGoodsUnits;
    private TestArrayAdapter mTestArrayAdapter;
    /**
     * Null until the first successful load, which is why every caller checks it; each later
     * success replaces it with a new adapter.
     */
    private MyAdapter mAdapter;
    private LoadingDialog mDialog;
    /**
     * Set true after a successful load and false after a request failure, a parse error or status
     * 0; statuses 2 and 40015 leave it as it was.
     */
    private boolean flag=false;
    /**
     * Every color from the last successful response. The two lists below are rebuilt from it and
     * together hold the same items.
     */
    private List<ColorData> mAllCorlorData=new ArrayList<ColorData>();
    private List<ColorData> mUsingCorlorData=new ArrayList<ColorData>();//启用
    private List<ColorData> mDeactivatedCorlorData=new ArrayList<ColorData>();//停用
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_setting);
        ButterKnife.inject(this);
        mBack.setOnClickListener(this);
        mBack.setText("颜色");
        mAdd.setOnClickListener(this);

        // The dialog must exist before initLoadingData runs, because that method shows it while
        // the request is pending.
        mDialog = new LoadingDialog(this);
        initSpinner();
        initLoadingData();
        // Holds the current search hits. The watcher's calls all share this one list and clear it
        // first.
        final List<ColorData> corlorDatas=new ArrayList<ColorData>();
        mEtGoodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                corlorDatas.clear();
                for (int i = 0; i <mAllCorlorData.size() ; i++) {
                    // Matches on substring, either exactly or ignoring case, across all colors
                    // whatever the spinner shows. Typing "re" matches both "Red" and "red". Empty
                    // text matches nothing here.
                    if((!TextUtils.isEmpty(s))&&(mAllCorlorData.get(i).getLabel().contains(s.toString())||mAllCorlorData.get(i).getLabel().toLowerCase().contains(s.toString().toLowerCase()))){
                        ColorData corlorData=new ColorData();
                        corlorData= mAllCorlorData.get(i);
                        // Removes an earlier hit with the same label, so each label appears once
                        // and the last color wins. For two colors labelled Red with Blue between
                        // them and text "Re", the hits go from [first Red] to [second Red].
                        for (int j = 0; j < corlorDatas.size(); j++) {
                            if(corlorDatas.get(j).getLabel().equals(mAllCorlorData.get(i).getLabel())){
                                corlorDatas.remove(j);
                            }
                        }
                        corlorDatas.add(corlorData);
                    }
                }
                if(mAdapter!=null&&!TextUtils.isEmpty(s)){
                    mAdapter.refreshData(corlorDatas);
                }
                // Clearing the box restores the spinner's category: position 0 shows all colors, 2
                // shows the deactivated ones, and any other position shows the enabled ones.
                if ("".equals(s.toString())) {
                    corlorDatas.clear();
                    // the adapter only exists once the list has loaded
                    if (mAdapter != null) {
                        int position = mSpinner.getSelectedItemPosition();
                        mAdapter.refreshData(position == 0 ? mAllCorlorData : (position == 2 ? mDeactivatedCorlorData : mUsingCorlorData));
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int flag=1;
        if ( KeyEvent.KEYCODE_BACK== event.getKeyCode()) {
            //退出程序前的处理
            tc_back(flag);
        }
        return false;
    }
    /**
     * Refills the three lists in place. Delete flag "0" goes to the enabled list, and any other
     * value, null included, goes to the deactivated list. It then builds a new adapter that starts
     * on the enabled list, matching the spinner's default selection.
     */
    private void getSuccessOk(List<ColorData> corlors) {
        mAllCorlorData.clear();
        mUsingCorlorData.clear();
        mDeactivatedCorlorData.clear();
        mAllCorlorData.addAll(corlors);
        for (int i = 0; i <mAllCorlorData.size() ; i++) {
            if("0".equals(mAllCorlorData.get(i).getDelFlag())){
                mUsingCorlorData.add(mAllCorlorData.get(i));
            }else{
                mDeactivatedCorlorData.add(mAllCorlorData.get(i));
            }
        }
        MyAdapter.setHope(true);
        mAdapter=new MyAdapter<ColorData>(this, mUsingCorlorData) {
            @Override
            public String getContent(ColorData data) {
                return data.getLabel();
            }

            @Override
            public void mIvEditOnClickListenner(int position) {
                // Opens the editor with the tapped row's color as a serializable extra and the tag
                // "修改"; the add button passes "添加" instead.
                Intent mIntent_update = new Intent(CorlorSettingActivity.this, AddColorActivity.class);
                ColorData corlorData = (ColorData) CorlorSettingActivity.this.mAdapter.getItem(position);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("corlorData", corlorData);
                mBundle.putString("tag", "修改");
                mIntent_update.putExtras(mBundle);
                CorlorSettingActivity.this.startActivity(mIntent_update);
            }

            @Override
            protected void setTitleView(TextView mItemTitleView, ColorData object) {
                // Delete flag "1" greys the title; any other flag leaves the text color as it is.
                if("1".equals(object.getDelFlag())){
                    mItemTitleView.setTextColor(Color.parseColor("#999999"));
                }
                // When the label contains the current search text, exactly or ignoring case, the
                // title goes through TextTools.matcherSearchTitle. An empty box counts as
                // contained, so every non-null label takes this branch then. A null label falls to
                // the else branch.
                if(object.getLabel()!=null&&(object.getLabel().contains(mEtGoodsName.getText().toString())||object.getLabel().toLowerCase().contains(mEtGoodsName.getText().toString().toLowerCase()))){
                    mItemTitleView.setText(TextTools.matcherSearchTitle(object.getLabel(),mEtGoodsName.getText().toString()));
                }else{
                    mItemTitleView.setText(object.getLabel());
                }
            }
        };
        mAdapter.refreshData(mUsingCorlorData);
        mCodeList.setAdapter(mAdapter);
        mCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A plain tap only shows the row's label in a toast; editing goes through
                // mIvEditOnClickListenner.
                ColorData colorData= (ColorData) mAdapter.getItem(position);
                ToastUtil.showToast(colorData.getLabel());
            }
        });
    }
    private void initLoadingData() {
        // Each credential falls back to "default" when it is missing from shared preferences, and
        // all three are sent as body parameters.
        String token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        String user_id = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        String systoken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        // Shows the dialog only when it is not already showing and the activity is not finishing,
        // so no window is opened for a closing activity.
        if ((mDialog != null) && (!this.mDialog.isShowing()) && (!isFinishing())) {
            this.mDialog.show();
        }
        HttpUtils mHttpUtils = new MyHttpUtils();
        RequestParams mRequestParams = HttpUtilsHelp.initRequestParams();
        mRequestParams.addBodyParameter("typeclass", "queryColorList_v2");
        mRequestParams.addBodyParameter("token", token);
        mRequestParams.addBodyParameter("sysToken", systoken);
        mRequestParams.addBodyParameter("userId", user_id);
        mHttpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/zookou/ws/index/index", mRequestParams, new RequestCallBack<String>() {
            public void onFailure(HttpException exception, String msg) {
                exception.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                flag=false;
                if(mDialog!=null){
                    mDialog.dismiss();
                }
            }
            public void onLoading(long total, long current, boolean isUploading) {
            }
            public void onStart() {
            }
            public void onSuccess(ResponseInfo<String> responseInfo) {
                RetMessageList<DatamodelListBeans<ColorData>> mbq = null;
                String jsonString = responseInfo.result;
                Gson mgson = new Gson();
                try {
                    // The TypeToken keeps the nested generic types, so Gson builds ColorData items
                    // rather than untyped maps. If parsing throws, mbq stays null and the status
                    // handling below is skipped.
                    mbq = (RetMessageList<DatamodelListBeans<ColorData>>) mgson.fromJson(jsonString, new TypeToken<RetMessageList<DatamodelListBeans<ColorData>>>() {}.getType());
                }catch (Exception e){
                    flag=false;
                    if(mDialog!=null){
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                    ToastUtil.showToast("服务请求失败");
                }
                if(mDialog!=null){
                    mDialog.dismiss();
                }
                if (mbq != null) {
                    // Status 0 shows the server's message, 2 asks the user to log in again, and
                    // 40015 passes the message to backSApp. Any other status counts as success,
                    // and its data list goes to getSuccessOk.
                    if (mbq.getStatus()==0)  {
                        ToastUtil.showToast(mbq.getInfo());
                        flag=false;
                        if(mDialog!=null){
                            mDialog.dismiss();
                        }
                    }else if(mbq.getStatus()==2){
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    }else if(mbq.getStatus()==40015){
                        backSApp(mbq.getInfo());
                    }
                    else {
                        getSuccessOk(mbq.getMessage().getData());
                        flag=true;
                        if(mDialog!=null){
                            mDialog.dismiss();
                        }
                    }
                }
            }
        });
    }
    private void initSpinner() {
        mGoodsUnits = new ArrayList<GoodsUnit>();
        mGoodsUnits.add(new GoodsUnit("1","全部"));
        mGoodsUnits.add(new GoodsUnit("2","启用"));
        mGoodsUnits.add(new GoodsUnit("3","已停用"));
        mTestArrayAdapter=new TestArrayAdapter(MyApp.getApp(),mGoodsUnits);
        mSpinner.setAdapter(mTestArrayAdapter);
        mSpinner.setPopupBackgroundResource(R.drawable.rectangle_spinner);
        // Defaults to the enabled category. The listener is attached after this line, and its
        // adapter null check covers any selection reported before the first load.
        mSpinner.setSelection(1);
        mSpinner.setOnItemSelectedListener(new ItemSelectedListenerImpl());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.add:
                Intent mAdd_Intent = new Intent(CorlorSettingActivity.this, AddColorActivity.class);
                mAdd_Intent.putExtra("tag", "添加");
                startActivity(mAdd_Intent);
                break;
            default:break;
        }
    }
    /**
     * Shows the whole chosen category even while text stays in the search box, replacing the
     * search hits. Before the first load nothing changes because mAdapter is null.
     */
    private class ItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            switch (position){
                case 0:
                    if(mAdapter!=null&&mAllCorlorData!=null){
                        mAdapter.refreshData(mAllCorlorData);
                    }
                    break;
                case 1:
                    if(mAdapter!=null&&mUsingCorlorData!=null){
                        mAdapter.refreshData(mUsingCorlorData);
                    }
                    break;
                case 2:
                    if(mAdapter!=null&&mDeactivatedCorlorData!=null){
                        mAdapter.refreshData(mDeactivatedCorlorData);
                    }
                    break;
                default:break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
