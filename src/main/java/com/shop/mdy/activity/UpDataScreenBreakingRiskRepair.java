/*
 * Collects and submits a screen-damage claim for one bill. onCreate reads the company code, user
 * name and phone from shared preferences and billId and billItemId from the intent extras, then
 * starts location; the first usable fix sends initiate_claims_v2, and its response fills the form,
 * builds the claim address list and prepares two media slots. The user picks a fault type, shoots
 * a photo (request 1) and a video (request 2), and may change the return and sender addresses
 * (requests 3 and 4). Submitting checks those inputs, uploads the photo and then the video to OSS
 * one after the other, and finally posts the whole data object as JSON to submit_claims_v2. Object
 * keys are built from companyCode, mTimeFile and billId, which must not change between capture and
 * upload because the upload callback recognises each file by comparing its key.
 */
package com.shop.mdy.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.cs.framework.utils.DateUtil;
import com.cs.framework.utils.FileUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.jmessage.utils.takevideo.utils.LogUtils;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.HttpNetWorkUtilsSave;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.LstInsureInformationBean;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.ScreenBreakingRiskRepairData;
import com.shop.mdy.model.lstInsuranceClaimsBean;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DialogUtil;
import com.shop.mdy.util.OssUtils;
import com.shop.mdy.util.PictureUtil;
import com.shop.mdy.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UpDataScreenBreakingRiskRepair extends BaseActionBarActivity {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.goods_name)
    TextView mGoodsName;
    @InjectView(R.id.goods_imei)
    TextView mGoodsImei;
    @InjectView(R.id.insurance_name)
    TextView mInsuranceName;
    @InjectView(R.id.radio1)
    RadioButton mRadio1;
    @InjectView(R.id.radio2)
    RadioButton mRadio2;
    @InjectView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @InjectView(R.id.repair_return_person)
    TextView mRepairReturnPerson;
    @InjectView(R.id.repair_return_address)
    TextView mRepairReturnAddress;
    @InjectView(R.id.ll_choose_repair_return_address)
    LinearLayout mLlChooseRepairReturnAddress;
    @InjectView(R.id.iv_phone_front)
    ImageView mIvPhoneFront;
    @InjectView(R.id.pb_idCard1)
    ProgressBar mPbIdCard1;
    @InjectView(R.id.ll_phone_front)
    FrameLayout mLlPhoneFront;
    @InjectView(R.id.tv_desc1)
    TextView mTvDesc1;
    @InjectView(R.id.iv_video)
    ImageView mIvVideo;
    @InjectView(R.id.pb_idCard5)
    ProgressBar mPbIdCard5;
    @InjectView(R.id.ll_video)
    FrameLayout mLlVideo;
    @InjectView(R.id.tv_desc2)
    TextView mTvDesc2;
    @InjectView(R.id.remarks5)
    EditText mRemarks5;
    @InjectView(R.id.from_address_person)
    TextView mFromAddressPerson;
    @InjectView(R.id.from_address)
    TextView mFromAddress;
    @InjectView(R.id.ll_choose_from_address)
    LinearLayout mLlChooseFromAddress;
    @InjectView(R.id.to_address_person)
    TextView mToAddressPerson;
    @InjectView(R.id.to_address)
    TextView mToAddress;
    @InjectView(R.id.ll_choose_to_address)
    LinearLayout mLlChooseToAddress;
    @InjectView(R.id.check)
    CheckBox mCheck;
    @InjectView(R.id.tv_protocol)
    TextView mTvProtocol;
    @InjectView(R.id.ll_protocol)
    LinearLayout mLlProtocol;
    @InjectView(R.id.enter)
    TextView mEnter;

    /**
     * Full-size decode of the saved photo, made only when the user asks to view it.
     */
    private Bitmap mBmp1;
    private Bitmap mBmp2;
    /**
     * Set on every tap of the photo or video area before the choice dialog opens, so the dialog
     * callbacks read the path for the item that was tapped.
     */
    private File saveFile;
    private String userName;
    private String userPhone;
    private LoadingDialog mDialog;
    private String mFilePath1;
    private String mFilePath2;
    private OssUtils mOssUtils;
    /**
     * Set only by a successful camera result; submit_claims_v2 refuses to upload while it is
     * false.
     */
    private boolean hasFile1;
    /**
     * Used both inside the photo's object key and as the substring sendCount looks for to pick the
     * photo progress bar.
     */
    private String type1 = "phoneImei";
    /**
     * Set only by a successful recording result; it also makes the video icon offer view-or-retake
     * instead of recording straight away.
     */
    private boolean hasVideo;
    private String type2 = "video";
    private String companyCode;
    /**
     * Date folder for object keys, fixed once in onCreate so every key built later in this
     * screen's life stays the same.
     */
    private String mTimeFile;

    /**
     * Slot 0 describes the photo and slot 1 the video; getDataSuccessOk fills it to at least two
     * entries so onActivityResult can write to both indexes.
     */
    private List<LstInsureInformationBean> mLstInsureInformation = new ArrayList<>();
    private String billId;
    private String billItemId;
    /**
     * "in" or "out" from the radio group; it stays null until a radio is checked, and submit
     * rejects an empty value.
     */
    private String bugType;
    private ScreenBreakingRiskRepairData mScreenBreakingRiskRepairData;
    private String addrStr;
    /**
     * Index 0 of the claims list, taken unchanged from the server response.
     */
    private lstInsuranceClaimsBean mLstInsuranceClaimsBean;
    /**
     * The "back" address bean, index 1 of the claims list; request 3 edits it in place.
     */
    private lstInsuranceClaimsBean mLstInsuranceClaimsBean1;
    /**
     * The "mailing" address bean, index 2 of the claims list; request 4 edits it in place.
     */
    private lstInsuranceClaimsBean mLstInsuranceClaimsBean2;
    private List<lstInsuranceClaimsBean> lstInsuranceClaims = new ArrayList<>();
    /**
     * JSON of the full data object, sent as the postDate parameter.
     */
    private String postDate;
    private String studentAddr;
    private String addStreet;
    private GeoCoder mGeoCoder;
    //初始化位置服务  start
    public LocationClient mLocationClient = null;
    /**
     * Registered with the location client in initLocation and unregistered in onDestroy.
     */
    public BDLocationListener myListener = new MyLocationListener();
    /**
     * Area code from a fix with type 161; it is sent as billCode and stored as the mailing bean's
     * area code.
     */
    private String mAdcode;
    private String mProvince;
    private int locType;
    private LatLng mLatLng;
    //end
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Percentage from sendCount; for example 512 of 2048 bytes arrives here as 25.
            int count = msg.getData().getInt("count");

            // what 1 drives the photo bar and 2 the video bar; any other value is ignored.
            switch (msg.what) {
                case 1:
                    mPbIdCard1.setProgress(count);
                    break;
                case 2:
                    mPbIdCard5.setProgress(count);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Builds the claim address list in a fixed order: index 0 is the repair point from the server,
     * index 1 the "back" return address and index 2 the "mailing" sender address. Results 3 and 4
     * later edit beans 1 and 2 in place, so the list picks up those edits without being rebuilt.
     * Beans 1 and 2 are created only when the server sends a non-empty claims list.
     */
    private void getDataSuccessOk(DatamodelBeans<ScreenBreakingRiskRepairData> mDatamodelBeans) {
        mScreenBreakingRiskRepairData = mDatamodelBeans.getData();
        mTvId.setText(mScreenBreakingRiskRepairData.getPolicyCode());
        mGoodsName.setText("商品：" + mScreenBreakingRiskRepairData.getNameSpec());
        mGoodsImei.setText("串码：" + mScreenBreakingRiskRepairData.getImei());
        mInsuranceName.setText("投保名称：" + mScreenBreakingRiskRepairData.getInsuranceName());
        if (mScreenBreakingRiskRepairData.getLstInsuranceClaims() != null && !mScreenBreakingRiskRepairData.getLstInsuranceClaims().isEmpty()) {
            mLstInsuranceClaimsBean = mScreenBreakingRiskRepairData.getLstInsuranceClaims().get(0);
            mToAddressPerson.setText(Html.fromHtml("维修点地址：" + mLstInsuranceClaimsBean.getName() + "   <font color = '#808080'><small>" + mLstInsuranceClaimsBean.getPhone() + "</small></font>"));
            mToAddress.setText("地址：" + mLstInsuranceClaimsBean.getAddress());
            mLstInsuranceClaimsBean1 = new lstInsuranceClaimsBean();
            mLstInsuranceClaimsBean1.setAddrType("back");

            // The default return and sender addresses use the preference name and phone and the
            // located address string. If no fix of type 161 arrived, addrStr is still null and the
            // concatenated text ends in "null".
            mRepairReturnPerson.setText(Html.fromHtml("维修返回地址：" + userName + "   <font color = '#808080'><small>" + userPhone + "</small></font>"));
            mRepairReturnAddress.setText("地址：" + addrStr);
            mLstInsuranceClaimsBean1.setAddress(addrStr);
            mLstInsuranceClaimsBean1.setName(userName);
            mLstInsuranceClaimsBean1.setPhone(userPhone);
            //----------------------------------------------------------------
            mLstInsuranceClaimsBean2 = new lstInsuranceClaimsBean();
            mLstInsuranceClaimsBean2.setAddrType("mailing");
            // Only the mailing bean gets an area code here; the back bean has none until request 3
            // supplies one inside its address.
            mLstInsuranceClaimsBean2.setAreaCode(mAdcode);
            mLstInsuranceClaimsBean2.setAddress(addrStr);
            mLstInsuranceClaimsBean2.setName(userName);
            mLstInsuranceClaimsBean2.setPhone(userPhone);
            mFromAddressPerson.setText(Html.fromHtml("发件地址：" + userName + "   <font color = '#808080'><small>" + userPhone + "</small></font>"));
            mFromAddress.setText("地址：" + addrStr);
            // Clearing first means a repeated response still leaves exactly three entries in the
            // fixed order.
            lstInsuranceClaims.clear();
            lstInsuranceClaims.add(mLstInsuranceClaimsBean);
            lstInsuranceClaims.add(mLstInsuranceClaimsBean1);
            lstInsuranceClaims.add(mLstInsuranceClaimsBean2);
        }

        // Example: a server list of one entry gets one blank added by the loop, giving two; a null
        // list gets two blanks; a list of three is kept as it is.
        mLstInsureInformation.clear();
        if (mScreenBreakingRiskRepairData.getLstInsureInformation() != null) {
            mLstInsureInformation.addAll(mScreenBreakingRiskRepairData.getLstInsureInformation());
        } else {
            mLstInsureInformation.add(new LstInsureInformationBean());
            mLstInsureInformation.add(new LstInsureInformationBean());
        }
        while (mLstInsureInformation.size() < 2) {
            mLstInsureInformation.add(new LstInsureInformationBean());
        }

    }

    /**
     * Builds the object key, which also serves as the local file name and the picPath sent to the
     * server. With company code C1 and bill B9 it gives
     * ZOOKOU_PICC_CLAIMS/C1/yyyy/MM/dd/phoneImei_B9.jpg, the date parts taken from mTimeFile.
     */
    private String getPicPath(String type) {

        return "ZOOKOU_PICC_CLAIMS" + "/" + companyCode + "/" + mTimeFile
                + "/" + type + "_" + billId + ".jpg";
    }

    /**
     * Same layout as getPicPath with an .mp4 suffix; with type "video" and bill B9 the last
     * segment is video_B9.mp4.
     */
    private String getVideoPath(String type) {

        return "ZOOKOU_PICC_CLAIMS" + "/" + companyCode + "/" + mTimeFile
                + "/" + type + "_" + billId + ".mp4";
    }

    /**
     * Uses request code 2, so onActivityResult treats the reply as the video and reads the file at
     * the same key-derived path.
     */
    private void gotoVideoTape(File saveFile) {
        Intent intent = new Intent(UpDataScreenBreakingRiskRepair.this, VideoActivity.class);
        intent.putExtra("path", saveFile.getAbsolutePath());
        startActivityForResult(intent, 2);
    }

    /**
     * OssUtils is built on a background thread; mOssUtils stays null until that thread finishes,
     * and updataFiles reads it from there on.
     */
    private void init() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mOssUtils = new OssUtils(UpDataScreenBreakingRiskRepair.this);
            }
        }).start();
        // Maps the two radios to the bugType values the server receives; a check on any other id
        // leaves bugType unchanged.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.radio1:
                        bugType = "in";
                        break;
                    case R.id.radio2:
                        bugType = "out";
                        break;
                }
            }
        });
    }

    /**
     * Shows the loading dialog and starts the client at once. The permission request does not hold
     * back the start, so a fix that fails for lack of permission comes back through
     * onReceiveLocation like any other result.
     */
    private void initLocation() {

        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
        //声明LocationClient类
        mLocationClient = new LocationClient(getApplicationContext());
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);

        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式
        // The client would repeat every 1000 ms, but the listener stops it after the first
        // non-null location, so normally only one fix is used.
        option.setScanSpan(1000);//可选，设置发起定位请求的间隔，int类型，单位ms
        option.setNeedDeviceDirect(true);//可选，设置是否需要设备方向结果
        option.setOpenGps(true);//可选，设置是否使用gps
        option.setAddrType("all");//可选，设置返回的地址信息类型
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息

        mLocationClient.setLocOption(option);

        mLocationClient.start();

    }

    /**
     * Loads the policy and claim data for billId and billItemId; the area code from the fix
     * travels as billCode. On failure the activity shows the message and closes, since the form
     * cannot be filled without this data.
     */
    private void initiate_claims_v2() {
        if (mDialog != null) {
            mDialog.dismiss();
        }

        HttpNetWorkUtils mHttpNetWorkUtils = new HttpNetWorkUtils(UpDataScreenBreakingRiskRepair.this, true);
        mHttpNetWorkUtils.initParams();
        mHttpNetWorkUtils.setParams("typeclass", "initiate_claims_v2");
        mHttpNetWorkUtils.setParams("billId", billId);
        mHttpNetWorkUtils.setParams("billCode", mAdcode);
        mHttpNetWorkUtils.setParams("billItemId", billItemId);
        mHttpNetWorkUtils.post(mHttpNetWorkUtils.getParams(), new RequestListener() {

            @Override
            public void onFailure(String errorMessage) {
                ToastUtil.showToast(errorMessage);
                finish();
            }

            @Override
            public void onSuccess(String result) {
                // The empty braces make an anonymous subclass, which keeps the nested generic type
                // available at runtime for parsing.
                DatamodelBeans<ScreenBreakingRiskRepairData> mDatamodelBeans = new GsonResponsePasare<DatamodelBeans<ScreenBreakingRiskRepairData>>() {
                }.deal(result);
                getDataSuccessOk(mDatamodelBeans);
            }
        });

    }

    /**
     * Order matters: views are bound before anything touches them, and the preference values,
     * mTimeFile and billId are all read before initLocation, whose fix can start the request that
     * uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updatascreenbreakingriskrepair);
        ButterKnife.inject(this);
        companyCode = MdyContext.getInstance().getSharedPreferences()
                .getString("DEMO_COMPANY_CODE", "default");
        userName = MdyContext.getInstance().getSharedPreferences()
                .getString("DEMO_USER_NAME", "default");
        // The phone number is read from the "intent_email" preference key and defaults to an empty
        // string.
        userPhone = MdyContext.getInstance().getSharedPreferences()
                .getString("intent_email", "");

        mDialog = new LoadingDialog(UpDataScreenBreakingRiskRepair.this);
        // Turns a yyyy-MM-dd date into yyyy/MM/dd, giving three folder levels in every object key.
        mTimeFile = DateUtil.getDateStr("yyyy-MM-dd").replace("-", "/");
        mBack.setText("填写碎屏保修资料");
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            billId = mBundle.getString("billId");
            billItemId = mBundle.getString("billItemId");
        }
        initLocation();
        init();
    }


    //定位
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                locType = location.getLocType();
                // Codes 62, 63, 67 and 162 to 167 open the settings dialog and send no request.
                // Example: 165 shows the dialog, 161 refreshes the address fields and then
                // requests, and 61 requests without refreshing them, so those fields stay null.
                if (62 == locType || 63 == locType || 67 == locType || (161 < locType && locType < 168)) {
                    showSetLocationDialog();
                } else {
                    if (locType == 161) {
                        addrStr = location.getAddrStr();
                        addStreet = location.getStreet();
                        mProvince = location.getProvince() + location.getCity() + location.getDistrict();
                        mAdcode = location.getAdCode();
                    }
                    // mLatLng is stored here but is not read anywhere else in this screen.
                    mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    initiate_claims_v2();
                }
                // Stops after any non-null result, including the failure codes, so a failed fix is
                // not retried; the user has to leave and reopen the screen.
                mLocationClient.stop();
            }
        }

    }

    /**
     * 定位失败引导用户设置
     */
    private void showSetLocationDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        new CustomerDialog(UpDataScreenBreakingRiskRepair.this, "定位失败，请查看定位服务或权限是否开启", false, "查看定位服务", "查看定位权限") {
            @Override
            protected void btnCancelEvent(AlertDialog dialog, String message) {
                //去系统中定位服务
                Intent mIntent = new Intent();
                mIntent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                startActivity(mIntent);
                dialog.dismiss();
            }

            @Override
            protected void btnComfirmEvent(AlertDialog dialog, String message) {
                //去系统中查看权限
                PaperCardTimingActivity.getAppDetailSettingIntent(UpDataScreenBreakingRiskRepair.this);
                dialog.dismiss();
            }
        };
    }

    /**
     * Shows the loading dialog first and hides it again on each failed check. The checks run in
     * the order fault type, photo, video, so only the first missing item is reported; once all
     * pass, the photo upload starts the chain.
     */
    private void submit_claims_v2() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.setText("正在上传图片和小视频...");
            mDialog.show();
        }
        if (TextUtils.isEmpty(bugType)) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            ShowMsg("请选择故障原因");
        } else if (!hasFile1) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            ShowMsg("请上传手机正面亮屏照片");
        } else if (!hasVideo) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            ShowMsg("请上传手机亮屏与反面不间断视频");
        } else {
            updataFiles(getPicPath(type1), mFilePath1);
        }
    }


    /**
     * Uploads one file under objectKey. Success is told apart by key: the photo key starts the
     * video upload, and the video key moves to the UI thread to update the dialog and call update,
     * so the save request runs only after both files are stored.
     */
    private void updataFiles(String objectKey, String uploadFilePath) {

        PutObjectRequest put = new PutObjectRequest(mOssUtils.getBucketName(), objectKey, uploadFilePath);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Example: 1 MB of 4 MB gives 0.25, sent as 25. A zero totalSize gives NaN or
                // Infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
                double v = currentSize * 1.0 / totalSize;
                sendCount(request.getObjectKey(), (int) (v * 100));
            }
        });
        mOssUtils.getOSS().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Compares against freshly built keys, so it relies on companyCode, mTimeFile and
                // billId being unchanged since the upload began.
                if (request.getObjectKey().equals(getPicPath(type1))) {
                    updataFiles(getVideoPath(type2), mFilePath2);
                } else if (request.getObjectKey().equals(getVideoPath(type2))) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mDialog != null) {
                                mDialog.setText("上传成功,资料保存中");
                            }
                            update();

                        }
                    });
                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    LogUtils.e("UploadFailure", "UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。\n" +
                            "  *例如，当网络不可用时，这个异常将被抛出");
                    clientException.printStackTrace();
                    ShowMsg("网络异常");
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.e("ErrorCode", serviceException.getErrorCode());
                    LogUtils.e("RequestId", serviceException.getRequestId());
                    LogUtils.e("HostId", serviceException.getHostId());
                    LogUtils.e("RawMessage", serviceException.getRawMessage());
                    ShowMsg("服务异常");
                }
            }
        });
    }

    /**
     * 提交理赔资料
     */
    private void update() {

        // Completes the server's own data object with the user's input and sends all of it back;
        // remarks are written only when the box has text, so otherwise the server's value is kept.
        mScreenBreakingRiskRepairData.setId("-1");
        mScreenBreakingRiskRepairData.setBugType(bugType);
        if (!TextUtils.isEmpty(mRemarks5.getText())) {
            mScreenBreakingRiskRepairData.setRemarks(mRemarks5.getText().toString());
        }
        mScreenBreakingRiskRepairData.setLstInsureInformation(mLstInsureInformation);
        // The list holds the same bean objects that requests 3 and 4 edited, so address changes
        // reach the JSON without being copied.
        mScreenBreakingRiskRepairData.setLstInsuranceClaims(lstInsuranceClaims);
        postDate = new Gson().toJson(mScreenBreakingRiskRepairData);

        HttpNetWorkUtilsSave mSubmitTakenHttpNetWorkUtils = new HttpNetWorkUtilsSave(this, true);
        mSubmitTakenHttpNetWorkUtils.initParams();
        mSubmitTakenHttpNetWorkUtils.setParams("typeclass", "submit_claims_v2");
        mSubmitTakenHttpNetWorkUtils.setParams("postDate", postDate);
        mSubmitTakenHttpNetWorkUtils.post(mSubmitTakenHttpNetWorkUtils.getParams(), new RequestListener() {

            @Override
            public void onFailure(String errorMessage) {
                ShowMsg(errorMessage);
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // res stays null when parsing throws or the body is empty, and that case is
                // reported as a failed save.
                RetMessageList res = null;
                try {
                    res = gson.fromJson(result,
                            new TypeToken<RetMessageList>() {
                            }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (res == null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ShowMsg("资料保存失败");
                    return;
                }
                // Shows the server's info text. Confirm returns RESULT_OK with extra "ok" and
                // closes the screen; cancel closes only the dialogs, leaving the form open.
                new CustomerDialog(UpDataScreenBreakingRiskRepair.this, true, res.getInfo()) {
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String message) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String message) {
                        dialog.dismiss();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        Intent date = new Intent();
                        date.putExtra("ok", "ok");
                        setResult(RESULT_OK, date);
                        finish();
                    }
                };
            }
        });
    }


    /**
     * Chooses the progress bar by substring of the object key, checking type1 before type2; a key
     * that contains neither sends no message.
     */
    private void sendCount(String request, int count) {
        Message message = new Message();
        Bundle bundle = new Bundle();

        if (request.contains(type1)) {
            message.what = 1;
            bundle.putInt("count", count);
            message.setData(bundle);
            mHandler.sendMessage(message);
        } else if (request.contains(type2)) {
            message.what = 2;
            bundle.putInt("count", count);
            message.setData(bundle);
            mHandler.sendMessage(message);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies without an intent are ignored even when the result is OK; request codes 1 to 4
        // each come from a button on this screen.
        if (data != null) {

            if (requestCode == 1 && resultCode == RESULT_OK) {
                hasFile1 = true;
                // The camera was given this same key-derived path as its output file, so the photo
                // is read back from there.
                File savePicFile = FileUtil.getSaveFile(getPicPath(type1));
                mFilePath1 = savePicFile.getAbsolutePath();
                Bitmap bitmap = PictureUtil.getimage(mFilePath1, 200.0);

                // Writes the reduced bitmap over the original file, so the upload sends the
                // reduced version.
                PictureUtil.saveBitmapFile(bitmap, mFilePath1);
                Drawable drawable = new BitmapDrawable(bitmap);
                mLlPhoneFront.setBackground(drawable);
                mIvPhoneFront.setVisibility(View.GONE);
                // Fills slot 0 with the photo's object key, bill id, type and id "-1".
                mLstInsureInformation.get(0).setPicPath(getPicPath(type1));
                mLstInsureInformation.get(0).setId("-1");
                mLstInsureInformation.get(0).setInsureItemId(billId);
                mLstInsureInformation.get(0).setType(type1);
            } else if (requestCode == 2 && resultCode == RESULT_OK) {
                hasVideo = true;
                mFilePath2 = FileUtil.getSaveFile(getVideoPath(type2)).getAbsolutePath();
                // The frame from getFrameAtTime with no argument becomes the preview behind the
                // play icon.
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                //根据文件路径获取缩略图
                mmr.setDataSource(mFilePath2);
                //获得第一帧图片
                Bitmap bitmap = mmr.getFrameAtTime();
                try {
                    mmr.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Drawable drawable = new BitmapDrawable(bitmap);
                mLlVideo.setBackground(drawable);
                mIvVideo.setImageResource(R.drawable.play_icon);
                // Fills slot 1 with the video's object key, bill id, type and id "-1".
                mLstInsureInformation.get(1).setPicPath(getVideoPath(type2));
                mLstInsureInformation.get(1).setId("-1");
                mLstInsureInformation.get(1).setInsureItemId(billId);
                mLstInsureInformation.get(1).setType(type2);
            } else if (requestCode == 3 && resultCode == RESULT_OK) {
                // The picker returns a serializable bean under "item". Area code and address are
                // joined with no separator, so area code "A1" and address "B2" are stored as
                // "A1B2".
                lstInsuranceClaimsBean serializableExtra = (lstInsuranceClaimsBean) data.getExtras().getSerializable("item");//维修返回地址
                mRepairReturnPerson.setText(Html.fromHtml("维修返回地址：" + serializableExtra.getName() + "   <font color = '#808080'><small>" + serializableExtra.getPhone() + "</small></font>"));
                mRepairReturnAddress.setText("地址：" + serializableExtra.getAreaCode() + serializableExtra.getAddress());
                // The back bean exists only when the server sent a non-empty claims list; without
                // it only the visible text changes.
                if (mLstInsuranceClaimsBean1 != null) {
                    mLstInsuranceClaimsBean1.setAddress(serializableExtra.getAreaCode() + serializableExtra.getAddress());
                    mLstInsuranceClaimsBean1.setName(serializableExtra.getName());
                    mLstInsuranceClaimsBean1.setPhone(serializableExtra.getPhone());
                }
            } else if (requestCode == 4 && resultCode == RESULT_OK) {
                lstInsuranceClaimsBean serializableExtra = (lstInsuranceClaimsBean) data.getExtras().getSerializable("item");//发件地址
                mFromAddressPerson.setText(Html.fromHtml("发件地址：" + serializableExtra.getName() + "   <font color = '#808080'><small>" + serializableExtra.getPhone() + "</small></font>"));
                mFromAddress.setText("地址：" + serializableExtra.getAreaCode() + serializableExtra.getAddress());
                // Likewise, the mailing bean may be absent, in which case only the displayed
                // sender address is updated.
                if (mLstInsuranceClaimsBean2 != null) {
                    mLstInsuranceClaimsBean2.setAddress(serializableExtra.getAreaCode() + serializableExtra.getAddress());
                    mLstInsuranceClaimsBean2.setName(serializableExtra.getName());
                    mLstInsuranceClaimsBean2.setPhone(serializableExtra.getPhone());
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        // Drops the OSS client, unregisters and stops the location client, and dismisses the
        // loading dialog so it does not outlive the window.
        if (mOssUtils != null) {
            mOssUtils.setOSS(null);
        }
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }

        if (mDialog != null) {
            mDialog.dismiss();
        }


        super.onDestroy();
    }

    /**
     * ll_protocol is listed here but has no case below, so tapping it does nothing.
     */
    @OnClick({R.id.back, R.id.ll_phone_front, R.id.iv_video, R.id.ll_choose_repair_return_address, R.id.ll_choose_from_address, R.id.ll_protocol, R.id.enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Both address rows send the same location extras to the picker; only the request
            // code, 3 or 4, decides which bean and which row the reply updates.
            case R.id.ll_choose_repair_return_address:
                Intent mIntent = new Intent(UpDataScreenBreakingRiskRepair.this, ChooseAddressActivity.class);
                mIntent.putExtra("address", addrStr);
                mIntent.putExtra("addStreet", addStreet);
                mIntent.putExtra("province", mProvince);
                mIntent.putExtra("mAdcode", mAdcode);
                startActivityForResult(mIntent, 3);
                break;
            case R.id.ll_choose_from_address:
                Intent mIntent2 = new Intent(UpDataScreenBreakingRiskRepair.this, ChooseAddressActivity.class);
                mIntent2.putExtra("address", addrStr);
                mIntent2.putExtra("addStreet", addStreet);
                mIntent2.putExtra("province", mProvince);
                mIntent2.putExtra("mAdcode", mAdcode);
                startActivityForResult(mIntent2, 4);
                break;
            case R.id.iv_video:
                // Once a video exists, the dialog's cancel button plays the file in an outside
                // player and confirm records again over the same path.
                saveFile = FileUtil.getSaveFile(getVideoPath(type2));
                if (hasVideo) {
                    new CustomerDialog(UpDataScreenBreakingRiskRepair.this, "请选择您要的操作", false, "查看视频", "重新拍摄") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String message) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri data = Uri.fromFile(saveFile);
                            intent.setDataAndType(data, "video/*");
                            // startActivity throws when no app can handle the intent; the toast
                            // reports that instead of closing the screen.
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                                ToastUtil.showToast("没有默认的播放器");
                                e.printStackTrace();
                            }

                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String message) {
                            gotoVideoTape(saveFile);
                            dialog.dismiss();
                        }
                    };
                } else {
                    gotoVideoTape(saveFile);
                }

                break;
            case R.id.ll_phone_front:
                // Once a photo exists, the dialog's cancel button shows it full screen and confirm
                // starts the camera again with the same output path and request code 1.
                saveFile = FileUtil.getSaveFile(getPicPath(type1));
                if (hasFile1) {
                    new CustomerDialog(UpDataScreenBreakingRiskRepair.this, "请选择您要的操作", false, "查看照片", "重新拍摄") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String message) {
                            mBmp1 = BitmapFactory.decodeFile(saveFile.getAbsolutePath());
                            DialogUtil.showFullScreenDialog(UpDataScreenBreakingRiskRepair.this, mBmp1);
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String message) {

                            Intent intent1 = new Intent(UpDataScreenBreakingRiskRepair.this, CameraActivity.class);
                            intent1.putExtra("outputFilePath", saveFile.getAbsolutePath());
                            intent1.putExtra("contentType", "general");
                            startActivityForResult(intent1, 1);
                            dialog.dismiss();
                        }
                    };
                } else {
                    Intent intent1 = new Intent(UpDataScreenBreakingRiskRepair.this, CameraActivity.class);
                    intent1.putExtra("outputFilePath", saveFile.getAbsolutePath());
                    intent1.putExtra("contentType", "general");
                    startActivityForResult(intent1, 1);
                }

                break;
            // Nothing is checked or uploaded unless the user confirms this dialog.
            case R.id.enter://提交碎屏申请
                new CustomerDialog(UpDataScreenBreakingRiskRepair.this, "确定提交理赔？") {

                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String message) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String message) {
                        submit_claims_v2();
                        dialog.dismiss();
                    }
                };
                break;
        }
    }
}
