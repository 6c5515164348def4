/*
 * Screen that loads the list of general cost types from the server and shows them in a list.
 * onCreate binds the views and starts initLoadingData, which posts the session credentials and
 * shows a loading dialog. The callback parses the JSON reply and branches on its status code. On
 * success, getSuccessOk appends the rows to mDatas, builds the list adapter and attaches an
 * item-click toast. Every outcome that dismisses the dialog also sets or leaves flag to record
 * whether the load succeeded.
 */
package com.shop.mdy.activity.menu;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.shop.mdy.R;
import com.shop.mdy.activity.BaseActionBarActivity;
import com.shop.mdy.adapter.MyAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RevenueData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CostTypesActivity extends BaseActionBarActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.spinner)
    Spinner mSpinner;
    @InjectView(R.id.code_list)
    ListView mCodeList;
    @InjectView(R.id.add)
    LinearLayout mAdd;

    /**
     * Backing list shared by the adapter; getSuccessOk appends to it and never clears it.
     */
    private List<RevenueData> mDatas = new ArrayList<RevenueData>();
    private MyAdapter mAdapter;
    private LoadingDialog mDialog;
    /**
     * Set true only after a successful load; set false after a parse error, status 0 or a
     * transport failure; statuses 2 and 40015 leave it unchanged.
     */
    private boolean flag=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_type);
        ButterKnife.inject(this);

        mBack.setOnClickListener(this);
        mAdd.setOnClickListener(this);

        mBack.setText("一般费用类型");
        mDialog = new LoadingDialog(this);
        initLoadingData();
    }

    private void initLoadingData() {
        // The three session values come from shared preferences, with "default" as the fallback
        // when a key was never stored, and go out as body parameters below.
        String token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        final String userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        String sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");

        // The dialog is shown only if it is not already visible and the activity is not finishing,
        // since showing a dialog on a finishing activity's window can throw.
        if (mDialog!=null&&!mDialog.isShowing()&&!isFinishing()){
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        // Common parameters come from HttpUtilsHelp; the typeclass and type fields are added on
        // top of them together with the credentials.
        RequestParams rp = HttpUtilsHelp.initRequestParams();//公共参数
        rp.addBodyParameter("typeclass", "queryAccountCourseList_v2");
        rp.addBodyParameter("token", token);
        rp.addBodyParameter("sysToken",sysToken);
        rp.addBodyParameter("userId",userId);
        rp.addBodyParameter("type", "outlay");

        http.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/ws/index/index", rp, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String jsonString = responseInfo.result;
                Gson gson = new Gson();
                // Stays null if parsing throws, so the status checks below are skipped and the
                // error toast is the only feedback.
                RetMessageList<DatamodelListBeans<RevenueData>> retMessage =null;
                try {
                    // The TypeToken keeps the nested generic type
                    // RetMessageList<DatamodelListBeans<RevenueData>> so Gson can build the inner
                    // RevenueData objects.
                    Type tt = new TypeToken<RetMessageList<DatamodelListBeans<RevenueData>>>() {
                    }.getType();
                    retMessage = gson.fromJson(jsonString, tt);
                }catch (Exception e){
                    flag=false;
                    if (mDialog!=null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                    ToastUtil.showToast("服务请求失败");
                }


                if(retMessage!=null)
                if (retMessage.getStatus() == 0) {//失败
                    ToastUtil.showToast(retMessage.getInfo());
                    flag=false;
                    if (mDialog!=null) {
                        mDialog.dismiss();
                    }
                } else if (retMessage.getStatus() == 2) {//账号在别的设备上登录，或者账户密码过期。请重新登录!
                    if (mDialog!=null) {
                        mDialog.dismiss();
                    }
                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                } else if (retMessage.getStatus() == 40015) {
                    if (mDialog!=null) {
                        mDialog.dismiss();
                    }
                    backSApp(retMessage.getInfo());
                } else {//成功

                    // The rows sit two levels deep, in message, then data.
                    getSuccessOk(retMessage.getMessage().getData());

                    flag=true;
                    if (mDialog!=null) {
                        mDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");

                flag=false;
                if (mDialog!=null) {
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds a fresh adapter over mDatas on each call and replaces the list's adapter and click
     * listener.
     */
    private void getSuccessOk(List<RevenueData> data) {

        mDatas.addAll(data);
        mAdapter = new MyAdapter<RevenueData>(CostTypesActivity.this,mDatas) {
            @Override
            public String getContent(RevenueData item) {
                return item.getTreeName();
            }

            @Override
            public void mIvEditOnClickListenner(int mPs) {

            }

            @Override
            protected void setTitleView(TextView mTheTitle, RevenueData item) {

                // Rows whose delFlag is the string "1" get a grey title. The title colour is left
                // untouched for other rows.
                if("1".equals(item.getDelFlag())){
                    mTheTitle.setTextColor(Color.parseColor("#999999"));
                }
            }
        };

        // Passes the same mDatas list that was just given to the constructor, before the adapter
        // is attached.
        mAdapter.refreshData(mDatas);
        mCodeList.setAdapter(mAdapter);

        mCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read back through the adapter, so the position maps to the same
                // mDatas entry that was drawn.
                RevenueData item = (RevenueData) mAdapter.getItem(position);
                ToastUtil.showToast(item.getTreeName());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back view is handled here, and it closes the screen.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

        }
    }
}
