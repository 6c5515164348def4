/*
 * Screen for creating a dealings unit or editing an existing one, chosen by the "tag" extra. In
 * edit mode it posts a detail query, fills the form from the reply and keeps that record in
 * unitsDatal. Save asks for confirmation, then saveData validates the form and copies it into
 * string fields, and upLodoingData posts them. The parent unit is picked in
 * AllUnitsTreeFormActivity, which returns the choice through onActivityResult into mParentId. Both
 * requests share one LoadingDialog, which is shown before sending and dismissed on every reply
 * path.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.UnitsData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加合作单位
 */
public class AddCooperationUnitsActivity extends BaseActionBarActivity implements
        View.OnClickListener {
    /**
     * Filled by ButterKnife.inject in onCreate; every field is null until that call.
     */
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.et_cooperation_style)
    EditText mEtCooperationStyle;
    @InjectView(R.id.et_units_name)
    EditText mEtUnitsName;
    @InjectView(R.id.et_phone)
    EditText mEtPhone;
    @InjectView(R.id.textView2)
    TextView mTextView2;
    @InjectView(R.id.et_tel_phone)
    EditText mEtTelPhone;
    @InjectView(R.id.et_address)
    EditText mEtAddress;
    @InjectView(R.id.et_contacts)
    EditText mEtContacts;
    @InjectView(R.id.using)
    RadioButton mUsing;
    @InjectView(R.id.del)
    RadioButton mDel;
    @InjectView(R.id.status)
    RadioGroup mStatus;
    @InjectView(R.id.remark)
    EditText mRemark;
    @InjectView(R.id.ll_status)
    LinearLayout mLlStatus;

    @InjectView(R.id.last_sale_time)
    TextView mLastSaleTime;
    @InjectView(R.id.tv_creator)
    TextView mTvCreator;//创建人
    @InjectView(R.id.tv_create_time)
    TextView mTvCreateTime;  //创建时间
    @InjectView(R.id.tv_reviser)
    TextView mTvReviser;     //修改人
    @InjectView(R.id.iv_revise_time)
    TextView mIvReviseTime;   //修改时间

    @InjectView(R.id.ll_bottom_desc)
    LinearLayout mLlBottomDesc;

    /**
     * Detail record from the server, set only in getUnitsSuccessOk. In edit mode saveData reads
     * the id and fallback parentId from it, so a save needs a successful detail load first.
     */
    private UnitsData unitsDatal;//保存的Uites
    /**
     * Record passed in the intent; edit mode uses its name, id and isLeaf before the full detail
     * arrives.
     */
    private UnitsData unitsData;//传递过来的数据

    private LoadingDialog mDialog = null;
    private String token;
    private String userId;
    private String sysToken;
    private LayoutInflater inflater;
    /**
     * Request values copied from the form by saveData just before upLodoingData sends them.
     * mParentId is set only by a picker result.
     */
    private String mParentId,id,name,mobile,
            telephone,address,remarks,contact,level,parentIds,
            isLeaf,parentId,delFlag,parentName,accountsPayable,receivables;
    /**
     * True when the passed record's isLeaf equals "T". The parent field is then neither clickable
     * nor enabled, and it is drawn grey.
     */
    private boolean hasChilds;
    /**
     * Compared with the "tag" extra to choose add or edit mode. mTag is null when there are no
     * extras, and then neither branch in onCreate runs.
     */
    private final String TAG1 = "添加", TAG2 = "修改";
    private String mTag;

    /**
     * Set true only after a detail load succeeds; every failure path of that request sets it
     * false.
     */
    private boolean flag = false;//是否获取网络数据成功

    private List<UnitsData> mAllUnitsDatas = new ArrayList<UnitsData>();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key returns false without calling super; only the back key also calls tc_back with
        // 1.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            tc_back(1);
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cooperationunits);
        ButterKnife.inject(this);
        // Credentials fall back to "default" when absent and are sent with both requests.
        SharedPreferences sp = MdyContext.getInstance().getSharedPreferences();
        token = sp.getString("DEMO_TOKEN", "default");
        userId = sp.getString("DEMO_USERID", "default");
        sysToken = sp.getString("SYSTOKEN", "default");
        mDialog = new LoadingDialog(AddCooperationUnitsActivity.this);
        inflater = LayoutInflater.from(MyApp.getApp());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            unitsData = new UnitsData();
            unitsData = (UnitsData) bundle.getSerializable("unitsData");
            mAllUnitsDatas = (List<UnitsData>) bundle
                    .getSerializable("unitsDatas");
            mTag = bundle.getString("tag");
        }
        // Add mode hides the status and audit rows and makes the parent field open the picker.
        if (TAG1.equals(mTag)) {
            mLlStatus.setVisibility(View.GONE);
            mBack.setText("添加往来单位");
            mLlBottomDesc.setVisibility(View.GONE);
            mLlStatus.setVisibility(View.GONE);
            mEtCooperationStyle.setOnClickListener(this);
        }
        // Edit mode shows the unit's name as the title and starts the asynchronous detail load.
        // The form stays empty until the reply reaches getUnitsSuccessOk.
        if (TAG2.equals(mTag)) {
            mLlBottomDesc.setVisibility(View.GONE);
            mLastSaleTime.setVisibility(View.GONE);
            mLlStatus.setVisibility(View.VISIBLE);
            mBack.setText(unitsData.getName());
            id = unitsData.getId();
            hasChilds = "T".equals(unitsData.getIsLeaf());
            // For a record with isLeaf "T", the parent field gets no click listener, so its parent
            // cannot be changed here.
            if (!hasChilds) {
                mEtCooperationStyle.setOnClickListener(this);
            }
            initLoderUniteDate(unitsData.getId());//加载数据
        }
        mBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
    }

    /**
     * 加载数据成功
     */
    private void getUnitsSuccessOk(UnitsData unitsDatal) {
        // Both branches set the same parent text; only the colour and the enabled state follow
        // hasChilds.
        this.unitsDatal = unitsDatal;
        if (!hasChilds) {
            mEtCooperationStyle.setText("" + this.unitsDatal.getParentName());
            mEtCooperationStyle.setTextColor(Color.parseColor("#333333"));
            mEtCooperationStyle.setEnabled(true);
        } else {
            mEtCooperationStyle.setText("" + this.unitsDatal.getParentName());
            mEtCooperationStyle.setTextColor(Color.parseColor("#999999"));
            mEtCooperationStyle.setEnabled(false);
        }
        mEtUnitsName.setText("" + this.unitsDatal.getName());
        mEtPhone.setText("" + this.unitsDatal.getMobile());
        mEtTelPhone.setText("" + this.unitsDatal.getTelephone());
        mEtAddress.setText("" + this.unitsDatal.getAddress());
        mEtContacts.setText("" + this.unitsDatal.getContact());
        mRemark.setText("" + this.unitsDatal.getRemarks());
        // Only "0" checks the in-use button; any other value, including null, checks the deleted
        // button.
        if ("0".equals(this.unitsDatal.getDelFlag())) {//0正常，1删除
            mUsing.setChecked(true);
            mDel.setChecked(false);
        } else {
            mUsing.setChecked(false);
            mDel.setChecked(true);
        }
    }

    private void initLoderUniteDate(String uniteId) {
        // Shows the dialog only when it is not already showing and the activity is not finishing,
        // so an activity that is closing does not display it.
        if (null != mDialog && !mDialog.isShowing()) {
            if (null != AddCooperationUnitsActivity.this && !AddCooperationUnitsActivity.this.isFinishing()) {
                mDialog.show();
            }
        }
        HttpUtils http = new MyHttpUtils();
        // The same endpoint serves both requests; typeclass selects the operation, and the token,
        // sysToken and userId values come from onCreate.
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryDealingsUnitsDetails_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", uniteId);
        http.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/api/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String JsonStr = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelBeans<UnitsData>> remsg = null;
                try {
                    // The TypeToken keeps the nested generic types, so Gson builds RetMessageList
                    // holding DatamodelBeans of UnitsData instead of generic maps.
                    java.lang.reflect.Type type = new TypeToken<RetMessageList<DatamodelBeans<UnitsData>>>() {
                    }.getType();
                    remsg = gson.fromJson(JsonStr, type);

                } catch (Exception e) {
                    flag = false;
                    if (null != mDialog) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (null != remsg) {
                    // Status 0 shows the server's info text, 2 asks the user to log in again, and
                    // any other value is taken as success.
                    if (remsg.getStatus() == 0) {
                        ToastUtil.showToast(remsg.getInfo());
                        flag = false;
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    } else if (remsg.getStatus() == 2) {
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        // Successful replies fill the form and record the loaded detail for
                        // saveData.
                        UnitsData units = remsg.getMessage().getData();
                        getUnitsSuccessOk(units);
                        flag = true;
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // On network failure a toast is shown and the form keeps whatever it already
                // holds.
                error.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                flag = false;
                if (null != mDialog) {
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * 保存数据
     */
    private void saveData() {
        // Validation returns before any request. Text is trimmed first, so a parent or name of
        // only spaces counts as empty.
        parentName = mEtCooperationStyle.getText().toString().trim();
        if ("".equals(parentName) || "".equals(parentId)) {
            ToastUtil.showToast("上级目录不能为空");
            return;
        } else {
            name = "" + mEtUnitsName.getText().toString().trim();
            if ("".equals(name)) {
                ToastUtil.showToast("门店名称不能为空");
                return;
            }
        }
        if (TAG1.equals(mTag)) {
            // An id of -1 marks a new record. The parent comes only from the picker, and a new
            // unit starts in the normal state.
            id = "-1";
            delFlag = "0";//0:正常 1：删除
            parentId = mParentId;
        }
        if (TAG2.equals(mTag)) {
            id = unitsDatal.getId();
            // If neither radio button is checked, delFlag keeps its earlier value.
            if (mUsing.isChecked()) {
                delFlag = "0";
            }
            if (mDel.isChecked()) {
                delFlag = "1";
            }
            // Example: choose a new parent in the picker and mParentId holds its id; with no pick,
            // the loaded record's parentId is sent unchanged.
            if (null != mParentId) {
                parentId = mParentId;
            } else {
                parentId = unitsDatal.getParentId();
            }
        }
        // Optional fields are sent as trimmed text and may be empty strings.
        mobile = "" + mEtPhone.getText().toString().trim();
        telephone = "" + mEtTelPhone.getText().toString().trim();
        address = "" + mEtAddress.getText().toString().trim();
        contact = "" + mEtContacts.getText().toString().trim();
        remarks = "" + mRemark.getText().toString().trim();
        upLodoingData();
    }


    /**
     * 保存上传请求
     */
    private void upLodoingData() {
        if (null != mDialog && !mDialog.isShowing()) {
            if (null != AddCooperationUnitsActivity.this && !AddCooperationUnitsActivity.this.isFinishing()) {
                mDialog.show();
            }
        }
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // All form values go in a single SaveUnitsName_v2 post, and the id field decides between a
        // new record and an existing one.
        params.addBodyParameter("typeclass", "SaveUnitsName_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", id);
        params.addBodyParameter("name", name);
        params.addBodyParameter("parentId", parentId);
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("telephone", telephone);
        params.addBodyParameter("contact", contact);
        params.addBodyParameter("address", address);
        params.addBodyParameter("delFlag", delFlag);
        params.addBodyParameter("remarks", remarks);

        http.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/api/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String JsonStr = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList remsg = null;
                try {
                    // Parsed as a raw RetMessageList, since only the status and info text are
                    // read.
                    java.lang.reflect.Type type = new TypeToken<RetMessageList>() {
                    }.getType();
                    remsg = gson.fromJson(JsonStr, type);
                } catch (Exception e) {
                    if (null != mDialog) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (null != remsg) {
                    if (remsg.getStatus() == 0) {
                        ToastUtil.showToast(remsg.getInfo());
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    } else if (remsg.getStatus() == 2) {
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        // On success the server's info text is shown, and the activity stays open
                        // with the form as entered.
                        ToastUtil.showToast(remsg.getInfo());
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                error.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (null != mDialog) {
                    mDialog.dismiss();
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the picker launch in onClick; a cancelled pick changes nothing.
        if (1 == requestCode && Activity.RESULT_OK == resultCode) {
            if (null != data) {
                UnitsData data1 = (UnitsData) data.getSerializableExtra("unitsData");
                // The picked unit's name is shown in the parent field, and its id becomes
                // mParentId for the next save.
                mEtCooperationStyle.setText(data1.getName());
                mParentId = data1.getId();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_save://保存
                // The confirmation dialog uses a custom inflated title; saveData runs only from
                // the positive button.
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                View titleDiv = inflater.inflate(R.layout.title_dialog, null);
                TextView title = (TextView) titleDiv.findViewById(R.id.title);
                alert.setCustomTitle(titleDiv);
                title.setText("提示");
                alert.setMessage("确定保存该单位？");
                alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveData();
                        dialog.dismiss();
                    }
                });

                // A null listener lets the negative button just close the dialog, without saving.
                alert.setNegativeButton("取消", null);
                alert.show();
                break;
            case R.id.et_cooperation_style:
                // The picker is opened with the "选择" tag for a result. This case is reached only
                // when onCreate registered the parent field as clickable.
                Intent intent = new Intent(this, AllUnitsTreeFormActivity.class);
                intent.putExtra("tag", "选择");
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        // Closes a loading dialog that is still showing when the activity stops, so it does not
        // stay on screen while a request is pending.
        super.onStop();
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
