/*
 * Shows one store's form, in either add or modify mode, chosen by comparing the "tag" extra with
 * TAG1 and TAG2. In modify mode, onCreate posts a queryOfficeDetails_v2 request. getStoreSuccessOk
 * then fills the form from the reply and keeps that reply in storeData1, which saving and the
 * location picker read later. Pickers for the parent store, the location and the attendance shifts
 * report back through onActivityResult under request codes 1, 2 and 3. They leave mParentId,
 * mLongitude/mLatitude and mPostDate for the save. The save button asks for confirmation, saveData
 * checks the form and copies it into fields, and upLodoingData posts SaveOffice_v2 and finishes
 * with a needReflash result on success.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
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
import com.shop.mdy.R;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.model.StorePostData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.util.List;

/**
 * 功能:新增、修改门店界面
 */
public class AddStoreActivity extends BaseActionBarActivity implements View.OnClickListener {

    //修改或者添加门店的标签

    private final String TAG1 = "添加";
    /**
     * mTag is checked against these two strings to pick the mode; a tag matching neither runs
     * neither setup block in onCreate and neither branch in saveData.
     */
    private final String TAG2 = "修改";
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.et_father_type)
    TextView mEtFatherType;
    @InjectView(R.id.spinner_type)
    Spinner mSpinnerType;
    @InjectView(R.id.et_company_name)
    EditText mEtCompanyName;
    @InjectView(R.id.et_contacts)
    EditText mEtContacts;
    @InjectView(R.id.et_address_print)
    EditText mEtAddressPrint;
    @InjectView(R.id.et_fax_phone)
    EditText mEtFaxPhone;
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
    @InjectView(R.id.ll_address_location)
    LinearLayout llAddressLocation;
    @InjectView(R.id.et_address_location)
    TextView mEtAddressLocation;
    @InjectView(R.id.et_tel_phone)
    EditText mEtTelPhone;
    @InjectView(R.id.last_sale_time)
    TextView mLastSaleTime;
    @InjectView(R.id.tv_creator)
    TextView mTvCreator;
    @InjectView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @InjectView(R.id.tv_reviser)
    TextView mTvReviser;
    @InjectView(R.id.iv_revise_time)
    TextView mIvReviseTime;
    @InjectView(R.id.ll_bottom_desc)
    LinearLayout mLlBottomDesc;
    @InjectView(R.id.et_warehouseName)
    EditText mEtWarehouseName;
    @InjectView(R.id.ll_father_type)
    LinearLayout mLlFatherType;
    @InjectView(R.id.iv_address_location)
    ImageView mIvAddressLocation;
    @InjectView(R.id.ll_setClass)
    LinearLayout mLlSetClass;
    @InjectView(R.id.tv_tishi1)
    TextView mTvTishi1;
    @InjectView(R.id.tv_tishi2)
    TextView mTvTishi2;
    @InjectView(R.id.tv_tishi3)
    TextView mTvTishi3;

    /**
     * Bound to the same RadioGroup as mStatus, so either name reads the same checked state.
     */
    @InjectView(R.id.status)
    RadioGroup status;

    /**
     * token, userId and sysToken come from shared preferences, falling back to "default", and are
     * sent with both requests.
     */
    private String token;
    private String userId;
    private String sysToken;
    private LoadingDialog mDialog;

    /**
     * "-1" marks a new store; otherwise it is the id of the store being edited. upLodoingData
     * sends postDate only for "-1".
     */
    private String id;
    /**
     * These request fields are filled by saveData just before upLodoingData reads them.
     */
    private String parentId;
    private String name;
    private String master;
    private String address;
    private String zipCode;
    private String areaName;
    private String mAreaName;
    private String longitude;
    private String latitude;
    private String type;
    private String phone;
    private String fax;
    private String remarks;
    private String delFlag;
    /**
     * Copy of the "tag" extra; stays null when the intent has no extras.
     */
    private String mTag;
    /**
     * Store passed in by the caller; it decides attendance and location visibility in onCreate.
     */
    private StoreData storeData;
    /**
     * Store details from the server reply; it stays null until getStoreSuccessOk runs, and
     * saveData refuses to save in modify mode without it.
     */
    private StoreData storeData1;
    /**
     * Set only when the user picks a parent through request code 1; null means the loaded parent
     * is kept.
     */
    private String mParentId;
    /**
     * Coordinates start from the details reply and are replaced by the location picker's result.
     */
    private String mLongitude;
    private String mLatitude;
    /**
     * "-1" in add mode, the store's id in modify mode. It keys the details request and is handed
     * to the attendance and location pickers.
     */
    private String officeId;
    private String parentName;

    //是否有下级
    private boolean hasChilds;
    /**
     * JSON of the attendance shifts chosen under request code 3. It is cleared when type 1 is
     * selected and sent only for new stores.
     */
    private String mPostDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_store);
        ButterKnife.inject(this);
        // Read once here; later changes to these preferences are not seen by this screen.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        mBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mDialog = new LoadingDialog(this);
        //取出信息
        Bundle data = getIntent().getExtras();
        // Without extras, storeData and mTag stay null. Neither mode block runs, id stays null,
        // and the attendance and location rows end up hidden by the checks below.
        if (data != null) {
            storeData = new StoreData();
            storeData = (StoreData) data.getSerializable("storeData");
            mTag = data.getString("tag");
        }
        //添加
        if (TAG1.equals(mTag)) {
            // Add mode: the status and audit rows are hidden, id and officeId become "-1", and the
            // parent picker and the spinner listener are wired. The spinner listener is wired only
            // in this mode.
            mLlStatus.setVisibility(View.GONE);
            mLlBottomDesc.setVisibility(View.GONE);
            mBack.setText("新增门店");
            id = "-1";//新增门店的的id 为-1
            //新增选择上级门店
            mEtFatherType.setOnClickListener(this);

            //选择门店类型
            mSpinnerType.setOnItemSelectedListener(new ItemSelectedListenerImpl());

            officeId = "-1";
        }

        //修改
        if (TAG2.equals(mTag)) {
            // Modify mode expects storeData from the extras, since its name, id and leaf flag are
            // read straight away.
            mLlBottomDesc.setVisibility(View.VISIBLE);
            mLastSaleTime.setVisibility(View.GONE);
            mLlStatus.setVisibility(View.VISIBLE);
            mBack.setText(storeData.getName());
            //获取当前门店的id

            id = storeData.getId();

            // An isLeaf of "F" counts as having children. Such a store gets a greyed parent field
            // with no click listener, so its parent cannot be changed here.
            hasChilds = "F".equals(storeData.getIsLeaf());

            if (!hasChilds) {
                mEtFatherType.setEnabled(true);
                mEtFatherType.setOnClickListener(this);
                mLlFatherType.setOnClickListener(this);
            } else {
                mEtFatherType.setEnabled(false);
                mEtFatherType.setTextColor(Color.parseColor("#999999"));
            }
            // The location picker is wired only in modify mode, where storeData1 will exist once
            // the details arrive.
            mEtAddressLocation.setOnClickListener(this);
            llAddressLocation.setOnClickListener(this);
            // Same id as above; it also keys the details request that fills the form
            // asynchronously.
            officeId = storeData.getId();
            //请求数据显示初始化界面

            initLoderStoreDate(officeId);
        }


        //上级门店ID为-1或为末级门店时，可以设置考勤
        if (storeData != null && ("-1".equals(storeData.getParentId()) || "T".equals(storeData.getIsLeaf()))) {
            // The attendance row shows when the parent id is "-1" or the store is a leaf. For
            // example, parentId "-1" with isLeaf "F" shows the row, but its click sends no
            // officeId.
            mLlSetClass.setVisibility(View.VISIBLE);
            mTvTishi1.setVisibility(View.GONE);
            mTvTishi2.setVisibility(View.GONE);
            mLlSetClass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddStoreActivity.this, SetClassInfo.class);
                    // Only leaf stores pass their officeId to the shift screen.
                    if ("T".equals(storeData.getIsLeaf())) {
                        intent.putExtra("officeId", officeId);
                    }
                    // A new store waits for the shifts under request code 3 so they can travel
                    // with the save. An existing store opens the screen without expecting a
                    // result.
                    if ("-1".equals(id)) {  //新增门店考勤
                        startActivityForResult(intent, 3);
                    } else {
                        startActivity(intent); //修改门店考勤
                    }
                }
            });

            if ("T".equals(storeData.getIsLeaf())) {
                mTvTishi3.setText("此处为当前门店考勤班次配置，如未设置，则用公司的考勤班次");
                mTvTishi3.setTextSize(12);
            }
        } else if ("-1".equals(id)) {
            // No qualifying storeData in add mode: the click always passes officeId "-1" and waits
            // for shifts. Visibility is left as the layout sets it, until the spinner listener
            // shows the row for position 2 or hides it for position 1.
            mLlSetClass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddStoreActivity.this, SetClassInfo.class);
                    intent.putExtra("officeId", officeId);
                    startActivityForResult(intent, 3);
                }
            });
            mTvTishi3.setText("此处为当前门店考勤班次配置，如未设置，则用公司的考勤班次");
            mTvTishi3.setTextSize(12);
        } else {
            // Any other case, such as a non-leaf store with a real parent, hides attendance setup.
            mLlSetClass.setVisibility(View.GONE);
        }


        // The location row shows only when the passed-in store has type "2"; otherwise the row and
        // the first two hints are hidden.
        if (storeData != null && "2".equals(storeData.getType())) {
            llAddressLocation.setVisibility(View.VISIBLE);
        } else {
            llAddressLocation.setVisibility(View.GONE);
            mTvTishi1.setVisibility(View.GONE);
            mTvTishi2.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the form from the details reply and keeps the reply in storeData1. A null field leaves
     * its widget as the layout set it.
     */
    private void getStoreSuccessOk(StoreData message) {
        storeData1 = message;
        //有下级时不可修改上级
        if (!hasChilds) {
            mEtFatherType.setTextColor(Color.parseColor("#333333"));
            mEtFatherType.setEnabled(true);
        } else {
            mEtFatherType.setTextColor(Color.parseColor("#999999"));
            mEtFatherType.setEnabled(false);
        }
        //上级名称

        if (storeData1.getParentName() != null) {
            mEtFatherType.setText(storeData1.getParentName());
        }
        //门店类型
        if ("1".equals(storeData1.getType())) {
            // Types "1" and "2" map to spinner positions 1 and 2, and position 0 is the
            // placeholder. Any other type leaves the selection unchanged. No listener is attached
            // in modify mode, so saveData reads the position directly.
            mSpinnerType.setSelection(1);
        }
        if ("2".equals(storeData1.getType())) {
            mSpinnerType.setSelection(2);
        }

        // canReviseType "T" unlocks the spinner and "F" locks it; any other value leaves it as it
        // was.
        if ("T".equals(storeData1.getCanReviseType())) {
            mSpinnerType.setEnabled(true);
        } else if ("F".equals(storeData1.getCanReviseType())) {
            mSpinnerType.setEnabled(false);
        }
        //门店名称
        if (storeData1.getName() != null) {
            mEtCompanyName.setText(storeData1.getName());
        }
        //仓库名称
        if (storeData1.getWarehouseName() != null) {
            mEtWarehouseName.setText(storeData1.getWarehouseName());
        }
        //联系人
        if (storeData1.getMaster() != null) {
            mEtContacts.setText(storeData1.getMaster());
        }

        //地址
        if (storeData1.getAddress() != null) {
            mEtAddressPrint.setText(storeData1.getAddress());
        }

        //区域
        if (storeData1.getAreaName() != null) {
            mEtAddressLocation.setText(storeData1.getAreaName());
            mEtAddressLocation.setTextColor(Color.parseColor("#999999"));
        }

        //经度和纬度
        mLatitude = storeData1.getLatitude();
        // Copied even when null; the location picker may replace them before saving.
        mLongitude = storeData1.getLongitude();
        //电话号码
        if (storeData1.getPhone() != null) {
            mEtTelPhone.setText(storeData1.getPhone());
        }
        //传真电话
        if (storeData1.getFax() != null) {
            mEtFaxPhone.setText(storeData1.getFax());
        }
        //删除标记，0为正常 1 为删除

        if ("0".equals(storeData1.getDelFlag())) {
            // delFlag "0" checks "using"; any other value, including null, checks "deleted".
            mUsing.setChecked(true);
            mDel.setChecked(false);
        } else {
            mUsing.setChecked(false);
            mDel.setChecked(true);
        }
        //备注
        if (storeData1.getRemarks() != null) {
            mRemark.setText("" + storeData1.getRemarks());
        }
        //创建人

        if (storeData1.getCreateName() != null) {
            mTvCreator.setText("创建人：" + storeData1.getCreateName());
        }
        //创建时间
        if ("".equals(message.getCreateDate()) || message.getCreateDate() == null) {
            // An empty or null create date shows the bare label. Otherwise the value must be a
            // decimal long, because Long.parseLong throws on anything else.
            mTvCreateTime.setText("创建时间：");
        } else {
            mTvCreateTime.setText("创建时间：" + DateUtils.getTimeFormatStr(Long.parseLong(storeData1.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));

        }


        //修改人
        if ("".equals(storeData1.getUpdateName()) || storeData1.getUpdateName() == null) {
            mTvReviser.setText("修改人：");
        } else {
            mTvReviser.setText("修改人：" + storeData1.getUpdateName());
        }

        //修改时间
        if ("".equals(storeData1.getUpdateDate()) || storeData1.getUpdateDate() == null) {
            mIvReviseTime.setText("修改时间：                                     ");
        } else {
            // Same rule as the create time: a non-empty update date must parse as a long.
            mIvReviseTime.setText("修改时间：" + DateUtils.getTimeFormatStr(Long.parseLong(storeData1.getUpdateDate()), "yyyy-MM-dd HH:mm:ss"));
        }

    }

    //初始化界面数据
    private void initLoderStoreDate(String officeId) {
        // The dialog is shown only if it is not already up and the activity is not finishing.
        // Every outcome below dismisses it except statuses 2 and 40015, which hand off to ShowMsg
        // and backSApp; onStop also dismisses it.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        // typeclass picks the server operation, and id is the officeId to look up.
        requestParams.addBodyParameter("typeclass", "queryOfficeDetails_v2");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        requestParams.addBodyParameter("id", officeId);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.store.example/admin/zookou/ws/index/index", requestParams, new RequestCallBack<String>() {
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
                String json = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList retMessageList = null;
                // A parse failure leaves retMessageList null, so after the error toast the status
                // branch below is skipped.
                try {
                    retMessageList = gson.fromJson(json, new TypeToken<RetMessageList<DatamodelBeans<StoreData>>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("服务请求失败");
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
                if (retMessageList != null) {
                    // Status 0 carries an error message in info, 2 means the session is gone, and
                    // 40015 is passed to backSApp. Any other status, such as 1, is treated as
                    // success.
                    if (retMessageList.getStatus() == 0) {
                        WinToast.toast(AddStoreActivity.this, retMessageList.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (retMessageList.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (retMessageList.getStatus() == 40015) {
                        backSApp(retMessageList.getInfo());
                    } else {
                        // The reply's message wraps a DatamodelBeans whose data is cast to
                        // StoreData and applied to the form.
                        DatamodelBeans message = (DatamodelBeans) retMessageList.getMessage();
                        getStoreSuccessOk((StoreData) message.getData());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }

            }

        });

    }

    //保存或者更新数据
    private void saveData() {
        // In add mode, type is the spinner position as text, for example position 2 gives "2".
        // Position 0 is the placeholder and stops the save.
        if (TAG1.equals(mTag)) {
            parentId = mParentId;
            id = "-1";
            type = "" + mSpinnerType.getSelectedItemPosition();
            if ("0".equals(type)) {
                ToastUtil.showToast("请选择类型");
                return;
            }
            // New stores always start active.
            delFlag = "0";
        } else if (TAG2.equals(mTag)) {

            // Modify mode needs the loaded details, because the id and the fallback parent come
            // from them.
            if (storeData1 == null) {
                ToastUtil.showToast("门店信息未加载");
                return;
            }
            //改过上级分类
            if (mParentId != null) {
                // A freshly picked parent wins over the parent loaded from the server.
                parentId = mParentId;
            } else {
                parentId = storeData1.getParentId();
            }
            id = storeData1.getId();
            // Modify mode takes the spinner position without the placeholder check.
            type = "" + mSpinnerType.getSelectedItemPosition();
            // If neither radio button is checked, delFlag keeps whatever value it held before.
            if (mUsing.isChecked()) {
                delFlag = "0";
            }
            if (mDel.isChecked()) {
                delFlag = "1";
            }

        }

        // Coordinates come from the reply or the picker and may be null.
        longitude = mLongitude;
        latitude = mLatitude;
        parentName = mEtFatherType.getText().toString().trim();
        //上级分类

        if ("".equals(parentId)) {
            // The check catches only the empty string; a null parentId, as in add mode before a
            // parent is picked, goes on to the request.
            ToastUtil.showToast("上级分类不能为空");
        } else {
            //商铺名称
            name = "" + mEtCompanyName.getText().toString().trim();
            // The name is the only text field required after trimming; the others may be empty.
            if ("".equals(name)) {
                ToastUtil.showToast("门店名称不能为空");
            } else {
                //联系人
                master = "" + mEtContacts.getText().toString().trim();
                //地址
                address = "" + mEtAddressPrint.getText().toString().trim();
                //区域
                areaName = "" + mEtAddressLocation.getText().toString().trim();
                //电话
                phone = "" + mEtTelPhone.getText().toString().trim();
                //传真
                fax = "" + mEtFaxPhone.getText().toString().trim();
                //备注
                remarks = "" + mRemark.getText().toString().trim();
                //上传数据
                upLodoingData();
            }
        }
    }

    /**
     * Posts SaveOffice_v2 using only the fields that saveData just set, so it must run after
     * saveData.
     */
    private void upLodoingData() {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", "SaveOffice_v2");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        requestParams.addBodyParameter("id", id);
        // Shifts go only with a new store and may be null if none were picked.
        if ("-1".equals(id)) {
            requestParams.addBodyParameter("postDate", mPostDate);
        }
        requestParams.addBodyParameter("parentId", parentId);
        requestParams.addBodyParameter("name", name);
        requestParams.addBodyParameter("type", type);
        requestParams.addBodyParameter("remarks", remarks);
        requestParams.addBodyParameter("fax", fax);
        requestParams.addBodyParameter("phone", phone);
        requestParams.addBodyParameter("address", address);
        requestParams.addBodyParameter("master", master);
        requestParams.addBodyParameter("areaName", areaName);
        requestParams.addBodyParameter("longitude", longitude);
        requestParams.addBodyParameter("latitude", latitude);
        requestParams.addBodyParameter("delFlag", delFlag);

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.store.example/admin/zookou/ws/index/index", requestParams, new RequestCallBack<String>() {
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
                String json = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList retMessageList = null;
                try {
                    // Parsed as a plain RetMessageList, because only status and info are read.
                    retMessageList = gson.fromJson(json, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("服务请求失败");
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
                if (retMessageList != null) {
                    // Same status codes as the details request; status 0 shows the server's
                    // message and keeps the form open for correction.
                    if (retMessageList.getStatus() == 0) {
                        ToastUtil.showToast(retMessageList.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (retMessageList.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (retMessageList.getStatus() == 40015) {
                        backSApp(retMessageList.getInfo());
                    } else {
                        // On success the caller gets RESULT_OK with needReflash true, and the
                        // screen closes.
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast(retMessageList.getInfo());

                        Intent data = new Intent();
                        data.putExtra("needReflash", true);
                        AddStoreActivity.this.setResult(RESULT_OK, data);
                        finish();
                    }
                }
            }
        });

    }

    /**
     * Registered only in add mode. It keeps type in step with the spinner and shows the attendance
     * row only for type 2. Picking type 1 also drops mPostDate, so going from 2 to 1 and back to 2
     * means choosing the shifts again.
     */
    private class ItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {
                case 0:
                    // The placeholder position leaves the row's visibility unchanged.
                    type = "0";
                    break;
                case 1:
                    type = "1";
                    mLlSetClass.setVisibility(View.GONE);
                    mPostDate = null;
                    break;
                case 2:
                    type = "2";
                    mLlSetClass.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // Request 1, the parent chooser: its name is shown and its id is kept in mParentId for
            // saveData.
            StoreData mChooserData = (StoreData) data.getSerializableExtra("storeData");
            mEtFatherType.setText(mChooserData.getName());
            mParentId = mChooserData.getId();
        }

        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            // Request 2, the location picker: the area name, coordinates and zipCode replace the
            // current values.
            String address1 = data.getExtras().getString("name");
            mEtAddressLocation.setText(address1);
            mLongitude = data.getExtras().getString("longitude");
            mLatitude = data.getExtras().getString("latitude");
            zipCode = data.getExtras().getString("zipCode");
        }

        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            // Request 3, the shift screen: the list is wrapped in StorePostData and turned into
            // JSON with Gson, ready to send as postDate.
            List mNewClassInfo = (List) data.getSerializableExtra("mNewClassInfo");
            StorePostData storePostData = new StorePostData();
            storePostData.setLstAttendance(mNewClassInfo);
            mPostDate = new Gson().toJson(storePostData);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_save:
                // Saving always goes through a confirmation dialog; saveData runs only from its
                // positive button.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("确定保存该门店设置？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveData();
                        dialog.dismiss();
                    }
                });
                // A null listener means the cancel button just closes the dialog.
                builder.setNegativeButton("取消", null);
                builder.show();


                break;

            case R.id.ll_father_type:
            case R.id.et_father_type:
                // Both the row and the text open the chooser under request code 1.
                Intent intent = new Intent(this, ChooserStoreActivity.class);
                intent.putExtra("tag", "选择上级");
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_address_location:
            case R.id.et_address_location:
                // Listeners for these ids are attached only in modify mode. There storeData1
                // supplies the area name, and it is read here, so this relies on the details reply
                // having arrived. Coordinates are passed only when known.
                Intent mIntentLocation = new Intent(this, LocationActivity.class);
                mIntentLocation.putExtra("tag", "tag");
                mIntentLocation.putExtra("officeId", officeId);
                mIntentLocation.putExtra("officeName", mEtCompanyName.getText().toString());
                mIntentLocation.putExtra("address", storeData1.getAreaName());
                mIntentLocation.putExtra("name", storeData1.getAreaName());
                if (mTag.equals(TAG1)) {
                    mIntentLocation.putExtra("isNew", "isNew");
                } else {
                    if (mLatitude != null) {
                        mIntentLocation.putExtra("latitude", mLatitude);
                    }
                    if (mLongitude != null) {
                        mIntentLocation.putExtra("longitude", mLongitude);
                    }
                }
                startActivityForResult(mIntentLocation, 2);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to tc_back(1); super is not called, and false is returned for every
        // key.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            tc_back(1);
        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A request still pending when the screen stops does not leave the loading dialog showing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

    }
}
