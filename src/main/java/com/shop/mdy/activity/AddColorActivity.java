/*
 * Screen for adding a new color or editing an existing one. onCreate reads a "tag" extra that
 * picks add or edit mode, plus a serialized ColorData in edit mode, and fills the form. Save first
 * asks for confirmation. saveData then derives id and delFlag from the mode, checks the name and
 * posts a saveColor_v2 request. The response callback dismisses the loading dialog and branches on
 * the returned status. The mTag and corlorData values set in onCreate are what saveData relies on.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.shop.mdy.model.ColorData;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

public class AddColorActivity extends BaseActionBarActivity implements View.OnClickListener  {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.et_goods_type)
    EditText mEtGoodsType;
    @InjectView(R.id.using)
    RadioButton mUsing;
    @InjectView(R.id.del)
    RadioButton mDel;
    @InjectView(R.id.status)
    RadioGroup mStatus;
    @InjectView(R.id.remark)
    EditText mRemark;
    /**
     * Created in onCreate and shown while a save request runs. It is dismissed on a response, on
     * failure or in onStop.
     */
    private LoadingDialog mDialog;

    private LayoutInflater inflater;
    private boolean flag=false;
    /**
     * id, name and delFlag are recomputed on each saveData call and sent as request body
     * parameters.
     */
    private String id;
    private String name;
    private String delFlag;
    /**
     * Compared with the "tag" extra: TAG1 selects add mode and TAG2 selects edit mode.
     */
    private final String TAG1="添加";
    private final String TAG2="修改";
    /**
     * Stays null when the intent has no extras, and then neither mode branch runs in onCreate or
     * saveData.
     */
    private String mTag;
    private ColorData corlorData;
    @InjectView(R.id.ll_status)
    LinearLayout mLlStatus;


    /**
     * Called only for response statuses other than 0, 2 and 40015, leaving an empty name field.
     */
    private void refresh() {
        mEtGoodsType.setText("");

    }

    private void saveData() {
        // In edit mode the existing color's id is kept. Using gives delFlag "0" and del gives "1";
        // if neither button is checked, delFlag keeps its previous value.
        if(TAG2.equals(mTag)){
            id = corlorData.getId();

            if(mUsing.isChecked()){
                delFlag = "0";
            }
            if(mDel.isChecked()){
                delFlag = "1";
            }
        }
        // In add mode the radio buttons are ignored, and id is sent as "-1" with delFlag "0".
        if(TAG1.equals(mTag)){
            id = "-1";
            delFlag = "0";
        }
        name = mEtGoodsType.getText().toString().trim();
        // trim() turns a whitespace-only entry such as "  " into "", so it gets the empty-name
        // toast and no request is sent.
        if(name==null||"".equals(name)){
            ToastUtil.showToast("颜色名称不能为空");
        }else{
            // Session values come from shared preferences, with "default" when a key is unset.
            String token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
            String userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID","default");
            String sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
            // Shows the dialog only if it is not already showing and the activity is not
            // finishing; showing a dialog on a finishing activity can fail.
            if (mDialog != null && (!mDialog.isShowing()) && (!isFinishing())) {
                mDialog.show();
            }
            HttpUtils httpUtils=new MyHttpUtils();
            RequestParams params= HttpUtilsHelp.initRequestParams();
            params.addBodyParameter("typeclass","saveColor_v2");
            params.addBodyParameter("token",token);
            params.addBodyParameter("sysToken",sysToken);
            params.addBodyParameter("userId",userId);
            params.addBodyParameter("name",name);
            params.addBodyParameter("delFlag",delFlag);
            params.addBodyParameter("id",id);
            // send returns at once; the outcome arrives through the callbacks below.
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/zookou/ws/index/index",params, new RequestCallBack<String>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {

                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    String resultStr = responseInfo.result;
                    Gson gson = new Gson();

                    RetMessageList retMessageList = null;
                    // If parsing throws, the dialog is dismissed and an error toast is shown.
                    // retMessageList stays null, so the status checks below are skipped.
                    try {
                        retMessageList = gson.fromJson(resultStr, new TypeToken<RetMessageList>() {

                        }.getType());
                    } catch (Exception e) {
                        if(mDialog != null){
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast("服务请求失败");
                        e.printStackTrace();
                    }

                    if (retMessageList != null) {
                        // Status 0 shows the server's message and keeps the form contents.
                        if (retMessageList.getStatus() == 0) {
                            WinToast.toast(AddColorActivity.this, retMessageList.getInfo());
                            if(mDialog != null){
                                mDialog.dismiss();
                            }
                        } else if (retMessageList.getStatus() == 2) {
                            if(mDialog != null){
                                mDialog.dismiss();
                            }
                            // 当前账号已经在其他设备上登录
                            ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                        }else if (retMessageList.getStatus() == 40015){
                            // Status 40015 hands the server message to the inherited backSApp;
                            // this branch does not dismiss the dialog itself.
                            backSApp(retMessageList.getInfo());
                        } else {
                            // Any other status shows the server message and clears the name field.
                            WinToast.toast(AddColorActivity.this,retMessageList.getInfo());
                            refresh();
                            if(mDialog != null){
                                mDialog.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    // On a transport or HTTP failure, the error is shown and the dialog is
                    // dismissed.
                    e.printStackTrace();
                    ToastUtil.showToast("服务请求失败");
                    if(mDialog != null){
                        mDialog.dismiss();
                    }
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with an OK result and data copies the "goodsType" extra into the
        // name field.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK && data != null){


            Bundle extras = data.getExtras();
            String goodsType = extras.getString("goodsType");

            mEtGoodsType.setText(goodsType);
        }
    }

    @Override
    public void onClick(View v) {

        // Only back and save are registered with this listener, in onCreate.
        switch(v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tv_save:
                AlertDialog.Builder builder = new AlertDialog.Builder(AddColorActivity.this);
                // Uses the inflater set in onCreate to build a custom dialog title.
                View titleView = inflater.inflate(R.layout.title_dialog, null);
                TextView tvTitle = (TextView) titleView.findViewById(R.id.title);
                builder.setCustomTitle(titleView);
                tvTitle.setText("提示");
                builder.setMessage("确定保存该颜色？");
                // saveData runs only on the positive button; the negative button just closes the
                // dialog.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveData();
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_color);
        ButterKnife.inject(this);
        mBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);

        // Built from the application context and used for the confirmation dialog's title view.
        inflater = LayoutInflater.from(MyApp.getApp());
        mDialog = new LoadingDialog(AddColorActivity.this);

        Bundle extras = getIntent().getExtras();
        if(extras != null){
            // The new ColorData is replaced at once by the extra. Edit mode needs that extra,
            // because its label and delFlag are read below.
            corlorData =new ColorData();
            corlorData = (ColorData) extras.getSerializable("corlorData");
            mTag = extras.getString("tag");
        }

        if(TAG1.equals(mTag)){
            mBack.setText("新增颜色");
        }

        if(TAG2.equals(mTag)){
            // The status radio group is made visible only in edit mode.
            mLlStatus.setVisibility(View.VISIBLE);
            mBack.setText(corlorData.getLabel());
            mEtGoodsType.setText(corlorData.getLabel());
            // delFlag "0" checks using; any other value, including null, checks del.
            if("0".equals(corlorData.getDelFlag())){
                mUsing.setChecked(true);
                mDel.setChecked(false);
            }else{
                mUsing.setChecked(false);
                mDel.setChecked(true);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses a still-showing loading dialog when the screen stops.
        if(mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }
}
