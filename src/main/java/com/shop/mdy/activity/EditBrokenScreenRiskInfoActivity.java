/*
 * Edits one screen-protection insurance record that is loaded by billId: it fills the form from
 * the server, lets the user change customer, phone and ID fields, and captures four photos plus
 * one short video. On load, each attachment's picPath is either found in local storage or
 * downloaded through the OSS client; the file path and any download progress are posted to
 * mHandler, which updates the tiles on the UI thread. Saving validates the fields, then uploads
 * the five files one after another, each upload's success callback starting the next. After the
 * video upload, needUpData is serialised with Gson and posted together with the chosen action
 * type. The slots in mLstInsureInformation, the hasFile flags and the mFilePath fields are shared
 * by the loading, capture and upload paths and must stay in step.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.Range;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.cs.framework.core.AppManager;
import com.cs.framework.utils.DateUtil;
import com.cs.framework.utils.FileUtil;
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
import com.shop.mdy.jmessage.utils.takevideo.utils.LogUtils;
import com.shop.mdy.model.BrokenScreenRiskDataBean;
import com.shop.mdy.model.BrokenScreenRiskDetail;
import com.shop.mdy.model.CustomerData;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.LstInsureInformationBean;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DialogUtil;
import com.shop.mdy.util.OssUtils;
import com.shop.mdy.util.PictureUtil;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑碎屏保险
 */
public class EditBrokenScreenRiskInfoActivity extends BaseActionBarActivity {
    /**
     * Each attachment tile pairs an ImageView placeholder icon with a ProgressBar; the bar is
     * shown while a stored file downloads and is hidden once the handler sets the tile background.
     */
    @InjectView(R.id.iv_idCard1)
    ImageView mIvIdCard1;
    @InjectView(R.id.pb_idCard1)
    ProgressBar mPbIdCard1;
    @InjectView(R.id.iv_idCard2)
    ImageView mIvIdCard2;
    @InjectView(R.id.pb_idCard2)
    ProgressBar mPbIdCard2;
    @InjectView(R.id.iv_idCard3)
    ImageView mIvIdCard3;
    @InjectView(R.id.pb_idCard3)
    ProgressBar mPbIdCard3;
    @InjectView(R.id.iv_idCard4)
    ImageView mIvIdCard4;
    @InjectView(R.id.pb_idCard4)
    ProgressBar mPbIdCard4;
    @InjectView(R.id.iv_video)
    ImageView mIvVideo;
    @InjectView(R.id.pb_idCard5)
    ProgressBar mPbIdCard5;
    /**
     * Session values read from shared preferences in onCreate, each defaulting to "default";
     * userId also decides canNotEdit, and companyCode becomes part of every OSS object key.
     */
    private String token;
    private String userId;
    private String sysToken;
    private String companyCode;
    /**
     * Compared against android.R.attr.tag in every edit guard of onViewClicked, together with
     * canNotEdit.
     */
    public static final String TAG1 = "承保";
    String goodId;
    /**
     * Full-size bitmaps of the four photos, kept so the full-screen viewer can show them without
     * decoding again when the record is read-only.
     */
    private Bitmap mBmp1;
    private Bitmap mBmp2;
    private Bitmap mBmp3;
    private Bitmap mBmp4;
    /**
     * Request codes for the phone-back photo, the IMEI photo and the video recorder; the two ID
     * card photos share REQUEST_CODE_CAMERA and are told apart by the returned contentType extra.
     */
    private final static int PHONE_BACK = 2;
    private final static int PHONE_IMEI = 3;
    private final static int VIDEO_WITH_CAMERA = 4;

    private final static int REQUEST_CODE_CAMERA = 102;

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @InjectView(R.id.ll_choose_customer_name)
    LinearLayout mLlChooseCustomerName;
    @InjectView(R.id.tv_customer_phone)
    TextView mTvCustomerPhone;
    @InjectView(R.id.ll_choose_customer_phone)
    LinearLayout mLlChooseCustomerPhone;
    @InjectView(R.id.billId_lay)
    LinearLayout mBillIdLay;
    @InjectView(R.id.ll_head_lay)
    LinearLayout mLlHeadLay;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.fl_head_lay)
    FrameLayout mFlHeadLay;
    @InjectView(R.id.iv_customer_name)
    ImageView mIvCustomerName;
    @InjectView(R.id.iv_customer_phone)
    ImageView mIvCustomerPhone;
    @InjectView(R.id.ll_phone_name)
    LinearLayout mLlPhoneName;
    @InjectView(R.id.ll_phone_color)
    LinearLayout mLlPhoneColor;
    @InjectView(R.id.ll_phone_imei)
    LinearLayout mLlPhoneImei;
    @InjectView(R.id.ll_customer_id_number)
    LinearLayout mLlCustomerIdNumber;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.ll_customer_address)
    LinearLayout mLlCustomerAddress;
    @InjectView(R.id.iv_phone_name)
    ImageView mIvPhoneName;
    @InjectView(R.id.phone_name)
    TextView mPhoneName;
    @InjectView(R.id.iv_phone_color)
    ImageView mIvPhoneColor;
    @InjectView(R.id.phone_color)
    TextView mPhoneColor;
    @InjectView(R.id.iv_saomiao)
    ImageView mIvSaomiao;
    @InjectView(R.id.phone_imei)
    TextView mPhoneImei;
    @InjectView(R.id.customer_id_number)
    TextView mCustomerIdNumber;
    @InjectView(R.id.customer_address)
    TextView mCustomerAddress;
    @InjectView(R.id.draft)
    DrawableLeftCenterTextView mDraft;
    @InjectView(R.id.submit)
    DrawableLeftCenterTextView mSubmit;
    @InjectView(R.id.ll_button_group)
    LinearLayout mLlButtonGroup;
    @InjectView(R.id.ll_idCard1)
    FrameLayout mLlIdCard1;
    @InjectView(R.id.ll_idCard2)
    FrameLayout mLlIdCard2;
    @InjectView(R.id.ll_idCard3)
    FrameLayout mLlIdCard3;
    @InjectView(R.id.tv_remarks1)
    TextView mTvRemarks1;
    @InjectView(R.id.tv_remarks2)
    TextView mTvRemarks2;
    @InjectView(R.id.tv_remarks3)
    TextView mTvRemarks3;
    /**
     * These strings do two jobs: they are the type values stored in each LstInsureInformationBean,
     * and they are the file-name prefixes that sendFilePathHandler, sendCount and onDownloadFailed
     * search for with contains() to route a path or key to its tile.
     */
    private String type1 = "idCard1";
    private String type2 = "idCard2";
    private String type3 = "phoneBack";
    private String type4 = "phoneImei";
    private String type5 = "video";
    private String orderId;

    /**
     * Five slots addressed by position in onActivityResult: 0 front ID, 1 back ID, 2 phone back, 3
     * IMEI photo, 4 video.
     */
    private List<LstInsureInformationBean> mLstInsureInformation = new ArrayList<>();
    /**
     * Server flag; when it equals "T", the record-level remark and the per-attachment remarks are
     * shown to the user.
     */
    private String mBackFlag;
    /**
     * Record id taken from the launching intent; without it nothing is loaded and needUpData stays
     * null.
     */
    private String billId;
    private LoadingDialog mDialog;
    private OssUtils mOssUtils;
    /**
     * Joined by waitForOssUtils before mOssUtils is read, so the OSS client is built off the UI
     * thread but is never read before it exists.
     */
    private Thread mOssInitThread;
    /**
     * Absolute local paths of the five attachments; they are set either by the handler after a
     * download or by onActivityResult after a capture, and updataFiles uploads from them.
     */
    private String mFilePath1;
    private String mFilePath2;
    private String mFilePath3;
    private String mFilePath4;
    private String mFilePath5;
    /**
     * Today's date formatted as yyyy-MM-dd with dashes turned into slashes, so it forms three
     * nested directory levels (year/month/day) inside every object key built by getPicPath and
     * getVideoPath.
     */
    private String mTimeFile;
    /**
     * A flag becomes true when its attachment is shown from a download or from a fresh capture;
     * saveInsureItem_v2 refuses to upload unless all five are true.
     */
    private boolean hasFile1 = false;
    private boolean hasFile2 = false;
    private boolean hasFile3 = false;
    private boolean hasFile4 = false;
    private boolean hasVideo = false;
    /**
     * Remembers "save" or "addConfirm" across the asynchronous upload chain so the final success
     * callback can pass it to updata.
     */
    private String saveActionType;
    @InjectView(R.id.ll_idCard4)
    FrameLayout mLlIdCard4;
    @InjectView(R.id.ll_video)
    FrameLayout mLlVideo;
    @InjectView(R.id.tv_remarks4)
    TextView mTvRemarks4;
    @InjectView(R.id.tv_remarks_video)
    TextView mTvRemarksVideo;
    @InjectView(R.id.data_remarks)
    TextView mDataRemarks;
    @InjectView(R.id.ratingBar2)
    RatingBar mRatingBar2;
    @InjectView(R.id.use_name)
    TextView mUseName;
    @InjectView(R.id.remarks1)
    EditText mRemarks1;
    @InjectView(R.id.remarks2)
    EditText mRemarks2;
    @InjectView(R.id.remarks3)
    EditText mRemarks3;
    @InjectView(R.id.remarks4)
    EditText mRemarks4;
    @InjectView(R.id.remarks5)
    EditText mRemarks5;
    @InjectView(R.id.ratingBar)
    RatingBar mRatingBar;
    @InjectView(R.id.tv_desc1)
    TextView mTvDesc1;
    @InjectView(R.id.tv_desc2)
    TextView mTvDesc2;
    @InjectView(R.id.tv_desc3)
    TextView mTvDesc3;
    @InjectView(R.id.tv_desc4)
    TextView mTvDesc4;
    @InjectView(R.id.tv_video)
    TextView mTvVideo;
    @InjectView(R.id.insuranceName)
    TextView mInsuranceName;
    @InjectView(R.id.company_name)
    TextView mCompanyName;
    /**
     * Set only in getOrderSuccessOk when the logged-in user id differs from the record's creator
     * id; it is never cleared afterwards.
     */
    private boolean canNotEdit;//非创建人--不能操作
    /**
     * Created with no explicit Looper, so it belongs to the thread that builds the activity, the
     * UI thread; OSS callbacks and the loader post here so that view changes happen on that
     * thread. Messages 0 to 4 carry a "filePath" for one attachment, and messages 5 to 9 carry a
     * "count" percentage for the matching progress bar.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Both keys are read for every message; the key a message does not carry comes back as
            // null or 0 and is ignored by its case.
            String filePath = msg.getData().getString("filePath");
            int progress1 = msg.getData().getInt("count");
            switch (msg.what) {
                case 0://身份证正面
                    // For the four photo cases the path is stored for a later upload, the decoded
                    // bitmap is kept for the full-screen viewer, the tile background is replaced,
                    // and both the progress bar and the placeholder icon are hidden.
                    if (filePath != null) {
                        mFilePath1 = filePath;
                        mBmp1 = BitmapFactory.decodeFile(filePath);
                        Drawable drawable1 = new BitmapDrawable(mBmp1);
                        if (drawable1 != null) {
                            mLlIdCard1.setBackground(drawable1);
                            hasFile1 = true;
                            mPbIdCard1.setVisibility(View.GONE);
                            mIvIdCard1.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 1://身份证反面
                    if (filePath != null) {
                        mFilePath2 = filePath;
                        mBmp2 = BitmapFactory.decodeFile(filePath);
                        Drawable drawable2 = new BitmapDrawable(mBmp2);
                        if (drawable2 != null) {
                            mLlIdCard2.setBackground(drawable2);
                            hasFile2 = true;
                            mPbIdCard2.setVisibility(View.GONE);
                            mIvIdCard2.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 2://手机背面
                    if (filePath != null) {
                        mFilePath3 = filePath;
                        mBmp3 = BitmapFactory.decodeFile(filePath);
                        Drawable drawable3 = new BitmapDrawable(mBmp3);
                        if (drawable3 != null) {
                            mLlIdCard3.setBackground(drawable3);
                            hasFile3 = true;
                            mPbIdCard3.setVisibility(View.GONE);
                            mIvIdCard3.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 3://手机串码
                    if (filePath != null) {
                        mFilePath4 = filePath;
                        mBmp4 = BitmapFactory.decodeFile(filePath);
                        Drawable drawable4 = new BitmapDrawable(mBmp4);
                        if (drawable4 != null) {
                            mLlIdCard4.setBackground(drawable4);
                            hasFile4 = true;
                            mPbIdCard4.setVisibility(View.GONE);
                            mIvIdCard4.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 4://客户小视频
                    if (filePath != null) {
                        mFilePath5 = filePath;
                        // Video tiles show a MINI_KIND thumbnail taken from the file, and the icon
                        // is switched to a play symbol and made visible instead of being hidden.
                        Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MINI_KIND);
                        Drawable drawable5 = new BitmapDrawable(videoThumbnail);
                        if (drawable5 != null) {
                            mLlVideo.setBackground(drawable5);
                        }
                        mIvVideo.setImageResource(R.drawable.play_icon);
                        mIvVideo.setVisibility(View.VISIBLE);
                        hasVideo = true;
                        mPbIdCard5.setVisibility(View.GONE);
                    }
                    break;
                // Progress cases 5 to 9 line up with tiles 1 to 5 in the same order as sendCount
                // picks them.
                case 5://进度条
                    mPbIdCard1.setProgress(progress1);
                    break;
                case 6://进度条
                    mPbIdCard2.setProgress(progress1);
                    break;
                case 7://进度条
                    mPbIdCard3.setProgress(progress1);
                    break;
                case 8://进度条
                    mPbIdCard4.setProgress(progress1);
                    break;
                case 9://进度条
                    mPbIdCard5.setProgress(progress1);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * The record loaded from the server; form edits are written back into it and it is the object
     * serialised for saving, so it must be non-null before any save or picker result.
     */
    private BrokenScreenRiskDataBean needUpData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_broken_screen_risk_info);
        ButterKnife.inject(this);
        // Missing preferences fall back to the literal "default" rather than null, so the later
        // equals and string concatenations do not see null.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");

        mBack.setText("填写碎屏保障资料");
        mTvSave.setText("");
        // Computed once per screen, so keys built later in the session all use the same date
        // directories even if the session runs past midnight.
        mTimeFile = DateUtil.getDateStr("yyyy-MM-dd").replace("-", "/");
        mDialog = new LoadingDialog(this);
        init();
        Bundle bundle = getIntent().getExtras();
        // The id comes only from the intent extras; if the extras or the billId are missing, no
        // detail request is made.
        if (bundle != null) {
            billId = bundle.getString("billId");
        }
        if (billId != null) {
            readInsureItemList_v2();
        }

    }


    /**
     * Starts the OCR token request, which recIDCard needs, and builds the OSS helper on a worker
     * thread.
     */
    private void init() {
        // 初始化OCR访问令牌
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
            }
        }, MyApp.getApp());
        // mOssUtils is assigned on a worker thread. downLoadFiles and updataFiles use it and
        // wait for that thread to finish before using it.
        mOssInitThread = new Thread(new Runnable() {
            @Override
            public void run() {
                mOssUtils = new OssUtils(EditBrokenScreenRiskInfoActivity.this);
            }
        });
        mOssInitThread.start();

    }

    /**
     * Asks the server for the record detail, and passes the parsed result to getOrderSuccessOk; a
     * failure only shows the error text.
     */
    private void readInsureItemList_v2() {
        HttpNetWorkUtils httpNetWorkUtils = new HttpNetWorkUtils(this, true);
        httpNetWorkUtils.initParams();
        httpNetWorkUtils.setParams("typeclass", "readInsureItemDetail_v2");
        httpNetWorkUtils.setParams("billId", billId);
        httpNetWorkUtils.post(httpNetWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onSuccess(String content) {
                // The empty anonymous subclass keeps the generic type argument at runtime so
                // GsonResponsePasare can parse into BrokenScreenRiskDetail.
                GsonResponsePasare<BrokenScreenRiskDetail> dealResponseOrDetail = new GsonResponsePasare<BrokenScreenRiskDetail>() {
                };
                BrokenScreenRiskDetail detail = dealResponseOrDetail.deal(content);
                getOrderSuccessOk(detail);
            }

            @Override
            public void onFailure(String errorMsg) {
                ShowMsg(errorMsg);
            }
        });
    }

    /**
     * Copies the loaded record into needUpData, decides whether the user may edit it, fills the
     * text fields, and restores every attachment either from local storage or by starting a
     * download. A null detail or null data leaves the screen empty and needUpData null.
     */
    private void getOrderSuccessOk(BrokenScreenRiskDetail detail) {
        if (detail != null) {
            if (detail.getData() != null) {
                needUpData = detail.getData();
                if (mLstInsureInformation == null) {
                    mLstInsureInformation = new ArrayList<>();
                }
                mLstInsureInformation.clear();
                // Any user other than the creator gets a read-only screen; since canNotEdit is
                // never reset, one mismatch locks the screen until it is closed.
                if (!userId.equals(detail.getData().getCreateId())) {
                    canNotEdit = true;
                }
                if (needUpData != null) {
                    orderId = needUpData.getId();
                    mBackFlag = needUpData.getBackFlag();
                    // Remarks are shown only for records flagged "T" and only when the remark is
                    // non-empty.
                    if ("T".equals(mBackFlag) && !TextUtils.isEmpty(needUpData.getRemarks())) {
                        mDataRemarks.setVisibility(View.VISIBLE);
                        mDataRemarks.setText(needUpData.getRemarks());
                    }
                    setTextViewContext();
                    mLstInsureInformation.clear();
                    // With no attachments on the server, five empty beans are created and the same
                    // list is handed to needUpData, so later index-based edits go straight into
                    // the data that gets saved. The order of the five adds fixes the slot
                    // positions used in onActivityResult.
                    if (needUpData.getLstInsureInformation() == null) {
                        needUpData.setLstInsureInformation(mLstInsureInformation);
                        mLstInsureInformation.add(new LstInsureInformationBean());
                        mLstInsureInformation.add(new LstInsureInformationBean());
                        mLstInsureInformation.add(new LstInsureInformationBean());
                        mLstInsureInformation.add(new LstInsureInformationBean());
                        mLstInsureInformation.add(new LstInsureInformationBean());
                    } else {
                        // addAll copies references, so the beans edited later by index are the
                        // beans taken from needUpData; the index-based writes in onActivityResult
                        // assume the server list holds the five kinds in slot order.
                        mLstInsureInformation.addAll(needUpData.getLstInsureInformation());
                        for (int i = 0; i < mLstInsureInformation.size(); i++) {
                            LstInsureInformationBean instureInfo = mLstInsureInformation.get(i);
                            // Per-attachment remarks appear above the matching tile only for "T"
                            // records; an unknown type value is skipped.
                            if (!TextUtils.isEmpty(instureInfo.getRemarks()) && "T".equals(mBackFlag)) {
                                if (type1.equals(instureInfo.getType())) {
                                    setRemarksView(instureInfo, mTvRemarks1);
                                } else if (type2.equals(instureInfo.getType())) {
                                    setRemarksView(instureInfo, mTvRemarks2);
                                } else if (type3.equals(instureInfo.getType())) {
                                    setRemarksView(instureInfo, mTvRemarks3);
                                } else if (type4.equals(instureInfo.getType())) {
                                    setRemarksView(instureInfo, mTvRemarks4);
                                } else if (type5.equals(instureInfo.getType())) {
                                    setRemarksView(instureInfo, mTvRemarksVideo);
                                }
                            }
                            // Attachments without a picPath keep their placeholder, and their
                            // hasFile flag stays false until the user captures one.
                            String picPath = instureInfo.getPicPath();
                            if (!TextUtils.isEmpty(picPath)) {
                                // picPath is treated as a path relative to external storage; a
                                // file already there is shown at once, otherwise the OSS object
                                // with the same key is downloaded.
                                File file = new File(Environment.getExternalStorageDirectory(), picPath);
                                if (type1.equals(instureInfo.getType())) {
                                    mPbIdCard1.setVisibility(View.VISIBLE);
                                } else if (type2.equals(instureInfo.getType())) {
                                    mPbIdCard2.setVisibility(View.VISIBLE);
                                } else if (type3.equals(instureInfo.getType())) {
                                    mPbIdCard3.setVisibility(View.VISIBLE);
                                } else if (type4.equals(instureInfo.getType())) {
                                    mPbIdCard4.setVisibility(View.VISIBLE);
                                } else if (type5.equals(instureInfo.getType())) {
                                    mPbIdCard5.setVisibility(View.VISIBLE);
                                }
                                // The progress bar for the matching tile was made visible just
                                // above, so it can show download progress or be hidden by the
                                // handler or by onDownloadFailed.
                                if (!file.exists()) {
                                    downLoadFiles(picPath);//下载
                                } else {
                                    sendFilePathHandler(file.getAbsolutePath());
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Shows the server's remark for one attachment on a white background.
     */
    private void setRemarksView(LstInsureInformationBean instureInfo, TextView tvRemarks) {
        tvRemarks.setVisibility(View.VISIBLE);
        tvRemarks.setText(instureInfo.getRemarks());
        tvRemarks.setBackgroundColor(getResources().getColor(R.color.ba_white));

    }

    /**
     * Empty or null server values become "" so the views show blank text; the phone model is set
     * as returned, without that check.
     */
    private void setTextViewContext() {
        mInsuranceName.setText(TextUtils.isEmpty(needUpData.getInsuranceName())?"":needUpData.getInsuranceName());
        mTvCustomerName.setText(TextUtils.isEmpty(needUpData.getCustomer()) ? "" : needUpData.getCustomer());
        mTvCustomerName.setText(TextUtils.isEmpty(needUpData.getCustomer()) ? "" : needUpData.getCustomer());
        mTvCustomerPhone.setText(TextUtils.isEmpty(needUpData.getCustomerPhone()) ? "" : needUpData.getCustomerPhone());
        mPhoneName.setText(needUpData.getNameSpec());
        mPhoneColor.setText(TextUtils.isEmpty(needUpData.getColorLabel()) ? "" : needUpData.getColorLabel());
        mPhoneImei.setText(TextUtils.isEmpty(needUpData.getImei()) ? "" : needUpData.getImei());
        mCustomerIdNumber.setText(TextUtils.isEmpty(needUpData.getIdCard()) ? "" : needUpData.getIdCard());
        mCustomerAddress.setText(TextUtils.isEmpty(needUpData.getAddress()) ? "" : needUpData.getAddress());
    }

    /**
     * Downloads one object into the local file that FileUtil maps to the key, sending progress on
     * the way and the final path to mHandler. It blocks until the OSS helper thread has finished,
     * then starts an asynchronous request.
     */
    public void downLoadFiles(String objectKey) {
        waitForOssUtils();
        GetObjectRequest getObject = new GetObjectRequest(mOssUtils.getBucketName(), objectKey);
        // A range of 0 to -1 asks for the whole object.
        getObject.setRange(new Range(0, -1)); //设置下载对象的范围
        getObject.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
            @Override
            public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                // Progress as a whole percentage: 1536 of 2048 bytes gives 1536 * 1.0 / 2048 =
                // 0.75, times 100 = 75.
                int progress1 = (int) (currentSize * 1.0 / totalSize * 100);
                sendCount(request.getObjectKey(), progress1);
            }
        });
        // The completion callbacks run asynchronously, so view changes are routed through mHandler
        // or runOnUiThread instead of being made here.
        mOssUtils.getOSS().asyncGetObject(getObject, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {

            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                InputStream objecContent = null;
                FileOutputStream fileOutputStream = null;
                File saveFile = null;
                try {
                    objecContent = result.getObjectContent();
                    byte[] bytes = new byte[2048];
                    int len;
                    // The key is also the local name, which keeps the type prefix in the absolute
                    // path so that sendFilePathHandler can route it.
                    saveFile = FileUtil.getSaveFile(request.getObjectKey());
                    if (!saveFile.exists()) {
                        saveFile.createNewFile();
                    }
                    fileOutputStream = new FileOutputStream(saveFile);
                    while ((len = objecContent.read(bytes)) != -1) {
                        fileOutputStream.write(bytes, 0, len);
                    }
                    fileOutputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    if (saveFile != null) {
                        saveFile.delete();
                        saveFile = null;
                    }
                    onDownloadFailed(request.getObjectKey());
                } finally {
                    if (objecContent != null) {
                        try {
                            objecContent.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs after both streams are closed, so the handler decodes a complete file;
                    // it is skipped on failure because saveFile was set to null.
                    if (saveFile != null) {
                        sendFilePathHandler(saveFile.getAbsolutePath());
                    }
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    onDownloadFailed(request.getObjectKey());
                }
                if (serviceException != null) {
                    // 服务异常
                    ShowMsg("服务异常");
                }

            }
        });

    }

    /**
     * Routes a local file path to handler messages 0 to 4 by the first type string it contains,
     * checked in the order idCard1, idCard2, phoneBack, phoneImei, video; a path containing none
     * of them sends nothing.
     */
    private void sendFilePathHandler(String filePath) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        if (filePath.contains(type1)) {
            bundle.putString("filePath", filePath);
            message.what = 0;


            message.setData(bundle);
            mHandler.sendMessage(message);
        } else if (filePath.contains(type2)) {
            bundle.putString("filePath", filePath);
            message.what = 1;

            message.setData(bundle);
            mHandler.sendMessage(message);
        } else if (filePath.contains(type3)) {
            bundle.putString("filePath", filePath);
            message.what = 2;

            message.setData(bundle);
            mHandler.sendMessage(message);
        } else if (filePath.contains(type4)) {
            bundle.putString("filePath", filePath);
            message.what = 3;

            message.setData(bundle);
            mHandler.sendMessage(message);
        } else if (filePath.contains(type5)) {
            bundle.putString("filePath", filePath);
            message.what = 4;

            message.setData(bundle);
            mHandler.sendMessage(message);
        }
    }

    /**
     * One click handler for every tappable view. Field pickers start activities whose results
     * arrive in onActivityResult under the request codes used here (12 scan, 9 customer, 10 model,
     * 11 colour, 7 ID number, 8 address), and attachment tiles open the camera or video recorder.
     */
    @OnClick({R.id.back, R.id.ll_choose_customer_phone, R.id.iv_saomiao, R.id.ll_phone_imei, R.id.draft, R.id.submit,
            R.id.ll_choose_customer_name, R.id.ll_phone_name, R.id.ll_phone_color,
            R.id.ll_customer_id_number, R.id.ll_customer_address, R.id.ll_idCard1,
            R.id.ll_idCard2, R.id.ll_idCard3, R.id.ll_idCard4, R.id.ll_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_phone_imei:
            case R.id.iv_saomiao://扫描串码
                // When the guard holds, for instance because canNotEdit is true, the scanner is
                // not opened at all.
                if (TAG1.equals(android.R.attr.tag) || canNotEdit) {
                    return;

                }
                Intent intent15 = new Intent(this, CaptureActivity.class);
                intent15.putExtra("tag", "单次");
                intent15.putExtra("type", "串码");
                startActivityForResult(intent15, 12);
                break;
            case R.id.ll_choose_customer_name://选择客户名称
                if (TAG1.equals(android.R.attr.tag) || canNotEdit) {
                    return;

                }
                Intent intent9 = new Intent(this, ChooseCustomerActivity.class);
                intent9.putExtra("tag", "出库单");
                intent9.putExtra("needQuery", false);
                intent9.putExtra("key", "name");
                intent9.putExtra("type", "2");
                startActivityForResult(intent9, 9);
                break;
            case R.id.ll_choose_customer_phone://选择客户电话
                if (TAG1.equals(android.R.attr.tag) || canNotEdit) {
                    return;
                }
                Intent intent14 = new Intent(this, ChooseCustomerActivity.class);
                intent14.putExtra("tag", "出库单");
                intent14.putExtra("needQuery", false);
                intent14.putExtra("key", "phone");
                intent14.putExtra("type", "2");
                startActivityForResult(intent14, 9);
                break;
            case R.id.ll_phone_name://选择手机型号
                if (TAG1.equals(android.R.attr.tag) || canNotEdit) {
                    return;

                }
                Intent intent10 = new Intent(this, ChooseGoodsTypeActivity.class);
                startActivityForResult(intent10, 10);
                break;
            case R.id.ll_phone_color://选择手机颜色
                if (TAG1.equals(android.R.attr.tag) || canNotEdit) {
                    return;

                }
                // Colour choices depend on the product, so goodId must first be set by a model
                // pick (request 10); a record that was loaded but not re-picked still has goodId
                // null here.
                if (TextUtils.isEmpty(goodId)) {
                    ShowMsg("请先选择商品");
                } else {
                    Intent intent11 = new Intent(this, ChooserColorActivity.class);
                    intent11.putExtra("goodsId", goodId);
                    startActivityForResult(intent11, 11);
                }
                break;
            // The ID number and address editors always open; in read-only mode they receive
            // noEdit=true, so the user can read the value but not change it.
            case R.id.ll_customer_id_number://填写客户身份证号
                Intent intent6 = new Intent(this, EditRemarks.class);
                intent6.putExtra("tag", "填写身份证号");
                if (!TextUtils.isEmpty(mCustomerIdNumber.getText())) {
                    intent6.putExtra("content", mCustomerIdNumber.getText().toString());
                }
                if (TAG1.equals(android.R.attr.tag) || canNotEdit) {
                    intent6.putExtra("noEdit", true);//不可编辑
                }
                startActivityForResult(intent6, 7);
                break;
            case R.id.ll_customer_address://填写客户住址
                Intent intent7 = new Intent(this, EditRemarks.class);
                intent7.putExtra("tag", "填写客户住址");
                if (!TextUtils.isEmpty(mCustomerAddress.getText())) {
                    intent7.putExtra("content", mCustomerAddress.getText().toString());
                }
                if (TAG1.equals(android.R.attr.tag) || canNotEdit) {
                    intent7.putExtra("noEdit", true);//不可编辑
                }
                startActivityForResult(intent7, 8);
                break;
            // Read-only mode only shows the stored bitmap, and only if one is loaded; otherwise
            // tapping does nothing.
            case R.id.ll_idCard1://身份证正面
                if (TAG1.equals(android.R.attr.tag) || canNotEdit) {
                    if (hasFile1) {
                        DialogUtil.showFullScreenDialog(this, mBmp1);
                    }
                    return;
                }
                // The camera writes straight to the local file named after this tile's object key,
                // so the upload later reads from the same path the capture produced.
                File localSaveFile = FileUtil.getSaveFile(getPicPath(type1));
                // With a photo already present, the dialog's confirm handler retakes it and its
                // cancel handler decodes the saved file again and shows it full screen.
                if (hasFile1) {
                    new CustomerDialog(this, "请选择您要的操作", false, "查看照片", "重新拍摄") {
                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String title) {
                            Intent intent1 = new Intent(EditBrokenScreenRiskInfoActivity.this, CameraActivity.class);
                            intent1.putExtra("outputFilePath", localSaveFile.getAbsolutePath());
                            intent1.putExtra("contentType", "IDCardFront");
                            startActivityForResult(intent1, REQUEST_CODE_CAMERA);
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String title) {
                            mBmp1 = BitmapFactory.decodeFile(localSaveFile.getAbsolutePath());
                            DialogUtil.showFullScreenDialog(EditBrokenScreenRiskInfoActivity.this, mBmp1);
                            dialog.dismiss();
                        }
                    };
                } else {
                    // The contentType extra is returned by the camera and tells onActivityResult
                    // which ID side was taken, because both sides share REQUEST_CODE_CAMERA.
                    Intent intent = new Intent(this, CameraActivity.class);
                    intent.putExtra("outputFilePath", localSaveFile.getAbsolutePath());
                    intent.putExtra("contentType", "IDCardFront");
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
                break;
            // Same flow as the front side, with contentType IDCardBack so that onActivityResult
            // fills slot 1.
            case R.id.ll_idCard2://身份证反面
                if (TAG1.equals(android.R.attr.tag) || canNotEdit) {
                    if (hasFile2) {
                        DialogUtil.showFullScreenDialog(this, mBmp2);
                    }
                    return;
                }
                File localSaveFile2 = FileUtil.getSaveFile(getPicPath(type2));
                if (hasFile2) {
                    new CustomerDialog(this, "请选择您要的操作", false, "查看照片", "重新拍摄") {
                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String title) {
                            Intent intent1 = new Intent(EditBrokenScreenRiskInfoActivity.this, CameraActivity.class);
                            intent1.putExtra("outputFilePath", localSaveFile2.getAbsolutePath());
                            intent1.putExtra("contentType", "IDCardBack");
                            startActivityForResult(intent1, REQUEST_CODE_CAMERA);
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String title) {
                            mBmp2 = BitmapFactory.decodeFile(localSaveFile2.getAbsolutePath());
                            DialogUtil.showFullScreenDialog(EditBrokenScreenRiskInfoActivity.this, mBmp2);
                            dialog.dismiss();
                        }
                    };
                } else {
                    Intent intent2 = new Intent(this, CameraActivity.class);
                    intent2.putExtra("outputFilePath", localSaveFile2.getAbsolutePath());
                    intent2.putExtra("contentType", "IDCardBack");
                    startActivityForResult(intent2, REQUEST_CODE_CAMERA);
                }
                break;
            // Phone photos use the general camera mode and their own request codes, so
            // onActivityResult needs no contentType check for them.
            case R.id.ll_idCard3://拍摄手机背面
                if (TAG1.equals(android.R.attr.tag) || canNotEdit) {
                    if (hasFile3) {
                        DialogUtil.showFullScreenDialog(this, mBmp3);
                    }
                    return;
                }
                File localSaveFile3 = FileUtil.getSaveFile(getPicPath(type3));
                if (hasFile3) {
                    new CustomerDialog(this, "请选择您要的操作", false, "查看照片", "重新拍摄") {
                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String title) {
                            Intent intent1 = new Intent(EditBrokenScreenRiskInfoActivity.this, CameraActivity.class);
                            intent1.putExtra("outputFilePath", localSaveFile3.getAbsolutePath());
                            intent1.putExtra("contentType", "general");
                            startActivityForResult(intent1, PHONE_BACK);
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String title) {
                            mBmp3 = BitmapFactory.decodeFile(localSaveFile3.getAbsolutePath());
                            DialogUtil.showFullScreenDialog(EditBrokenScreenRiskInfoActivity.this, mBmp3);
                            dialog.dismiss();
                        }
                    };
                } else {
                    Intent intent2 = new Intent(this, CameraActivity.class);
                    intent2.putExtra("outputFilePath", localSaveFile3.getAbsolutePath());
                    intent2.putExtra("contentType", "general");
                    startActivityForResult(intent2, PHONE_BACK);
                }
                break;
            // Same flow as the phone-back tile, returning under PHONE_IMEI into slot 3.
            case R.id.ll_idCard4://拍摄手机串码
                if (TAG1.equals(android.R.attr.tag) || canNotEdit) {
                    if (hasFile4) {
                        DialogUtil.showFullScreenDialog(this, mBmp4);
                    }
                    return;
                }
                File localSaveFile4 = FileUtil.getSaveFile(getPicPath(type4));
                if (hasFile4) {
                    new CustomerDialog(this, "请选择您要的操作", false, "查看照片", "重新拍摄") {
                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String title) {
                            Intent intent1 = new Intent(EditBrokenScreenRiskInfoActivity.this, CameraActivity.class);
                            intent1.putExtra("outputFilePath", localSaveFile4.getAbsolutePath());
                            intent1.putExtra("contentType", "general");
                            startActivityForResult(intent1, PHONE_IMEI);
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String title) {
                            mBmp4 = BitmapFactory.decodeFile(localSaveFile4.getAbsolutePath());
                            DialogUtil.showFullScreenDialog(EditBrokenScreenRiskInfoActivity.this, mBmp4);
                            dialog.dismiss();
                        }
                    };
                } else {
                    Intent intent2 = new Intent(this, CameraActivity.class);
                    intent2.putExtra("outputFilePath", localSaveFile4.getAbsolutePath());
                    intent2.putExtra("contentType", "general");
                    startActivityForResult(intent2, PHONE_IMEI);
                }
                break;
            case R.id.ll_video://客户小视频
                if (TAG1.equals(android.R.attr.tag) || canNotEdit) {
                    if (hasVideo) {
                        // In read-only mode the player gets the path set by the handler or by
                        // onActivityResult.
                        Intent intentVideo = new Intent(Intent.ACTION_VIEW);
                        intentVideo.setDataAndType(Uri.parse("file://" + mFilePath5), "video/*");// 播放视频
                        try {
                            EditBrokenScreenRiskInfoActivity.this.startActivity(intentVideo);
                        } catch (Exception e) {
                            ToastUtil.showToast("没有默认的播放器");
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                // The recorder is given the .mp4 path derived from the object key, matching the
                // key that updataFiles uses for the final upload.
                File localSaveFile5 = FileUtil.getSaveFile(getVideoPath(type5));
                if (hasVideo) {
                    new CustomerDialog(this, "请选择您要的操作", false, "查看视频", "重新拍摄") {
                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String title) {
                            gotoVideoTape(localSaveFile5);
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String title) {
                            Intent intentVideo = new Intent(Intent.ACTION_VIEW);
                            intentVideo.setDataAndType(Uri.fromFile(localSaveFile5), "video/*");// 播放视频
                            try {
                                EditBrokenScreenRiskInfoActivity.this.startActivity(intentVideo);
                            } catch (Exception e) {
                                ToastUtil.showToast("没有默认的播放器");
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                        }
                    };
                } else {
                    gotoVideoTape(localSaveFile5);
                }
                break;
            // Draft and submit both go through the same validation and upload; only the actionType
            // sent to the server differs ("save" or "addConfirm").
            case R.id.draft:

                new CustomerDialog(this, "确定存为草稿？") {
                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String title) {
                        dialog.dismiss();
                        saveInsureItem_v2("save");
                    }

                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String title) {
                        dialog.dismiss();
                    }
                };
                break;
            case R.id.submit:
                new CustomerDialog(this, "确定提交该单据？") {
                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String title) {
                        dialog.dismiss();
                        saveInsureItem_v2("addConfirm");
                    }

                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String title) {
                        dialog.dismiss();
                    }
                };
                break;
        }
    }

    /**
     * Opens the recorder with the output path; its result comes back under VIDEO_WITH_CAMERA.
     */
    private void gotoVideoTape(File localSaveFile5) {
        Intent intent5 = new Intent(this, VideoActivity.class);
        intent5.putExtra("path", localSaveFile5.getAbsolutePath());
        startActivityForResult(intent5, VIDEO_WITH_CAMERA);
    }

    /**
     * Validates the form, copies the fields into needUpData, and starts the chained upload of all
     * five files; the record is posted only after the last upload succeeds. The loading dialog is
     * shown first, so every early return below must dismiss it.
     */
    private void saveInsureItem_v2(String action) {
        saveActionType = action;
        if (mDialog != null) {
            if (!mDialog.isShowing()) {
                mDialog.setText("正在上传图片和小视频...");
                mDialog.show();
            }
        }

        // Required fields are checked in order: name, phone, model, colour, IMEI, ID number. The
        // first empty one stops the save with its own message, and later fields are not copied.
        if (!TextUtils.isEmpty(mTvCustomerName.getText())) {
            needUpData.setCustomer(mTvCustomerName.getText().toString());
        } else {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            ShowMsg("请输入客户姓名");
            return;
        }
        if (!TextUtils.isEmpty(mTvCustomerPhone.getText())) {
            needUpData.setCustomerPhone(mTvCustomerPhone.getText().toString());
        } else {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            ShowMsg("请输入客户电话");
            return;
        }
        if (!TextUtils.isEmpty(mPhoneName.getText())) {
            needUpData.setGoodsName(mPhoneName.getText().toString());
        } else {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            ShowMsg("请输入手机型号");
            return;
        }
        if (!TextUtils.isEmpty(mPhoneColor.getText())) {
            needUpData.setColorLabel(mPhoneColor.getText().toString());
        } else {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            ShowMsg("请输入手机颜色");
            return;
        }
        if (!TextUtils.isEmpty(mPhoneImei.getText())) {
            needUpData.setImei(mPhoneImei.getText().toString());
        } else {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            ShowMsg("请输入手机串码");
            return;
        }
        if (!TextUtils.isEmpty(mCustomerIdNumber.getText())) {
            needUpData.setIdCard(mCustomerIdNumber.getText().toString());
        } else {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            ShowMsg("请输入身份证号码");
            return;
        }
        // The address is optional: when empty, needUpData keeps whatever address it already had.
        if (!TextUtils.isEmpty(mCustomerAddress.getText())) {
            needUpData.setAddress(mCustomerAddress.getText().toString());
        }
        // The upload always starts with the front ID photo; each later file is started from the
        // previous one's success callback.
        if (hasFile1 && hasFile2 && hasFile3 && hasFile4 && hasVideo) {
            updataFiles(getPicPath(type1), mFilePath1);
        } else {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            // Only the first missing attachment is named, in tile order, so the user fixes them
            // one at a time.
            if (!hasFile1) {
                ShowMsg("未上传身份证正面");
            } else if (!hasFile2) {
                ShowMsg("未上传身份证反面");
            } else if (!hasFile3) {
                ShowMsg("未上传手机背面");
            } else if (!hasFile4) {
                ShowMsg("未上传手机串码照片");
            } else if (!hasVideo) {
                ShowMsg("未上传手机串码视频");
            }


        }


    }

    /**
     * Posts the serialised record as a form body with session credentials and the app version,
     * then interprets the returned status. Status 0 shows the info text and keeps the screen open;
     * 2 asks the user to log in again; 40015 is passed to backSApp; any other status shows a
     * dialog that closes the screen, returning RESULT_OK with "ok" only from its confirm button.
     */
    private void updata(String action, String dataJson) {//上传
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "saveInsureItem_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // "save" or "addConfirm" as chosen in onViewClicked and remembered in saveActionType.
        params.addBodyParameter("actionType", action);
        params.addBodyParameter("postDate", dataJson);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/app/ws/index/index", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        arg0.printStackTrace();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("网络异常，资料未保存");
                    }

                    // If Gson fails, the dialog is dismissed and retMessageList stays null, so
                    // none of the status branches run and the screen stays as it is.
                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        RetMessageList retMessageList = null;
                        String result = arg0.result;
                        Gson gson = new Gson();
                        try {
                            retMessageList = gson.fromJson(result, new TypeToken<RetMessageList>() {
                            }.getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }

                        if (retMessageList != null) {//也可能登录过期。
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            if (retMessageList.getStatus() == 0) {
                                ToastUtil.showToast(retMessageList.getInfo());
                            } else if (retMessageList.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (retMessageList.getStatus() == 40015) {
                                backSApp(retMessageList.getInfo());
                            } else {
                                new CustomerDialog(EditBrokenScreenRiskInfoActivity.this, true, retMessageList.getInfo()) {
                                    @Override
                                    protected void btnComfirmEvent(AlertDialog dialog, String title) {
                                        dialog.dismiss();
                                        Intent intent1 = new Intent();
                                        intent1.putExtra("ok", "ok");
                                        setResult(RESULT_OK, intent1);
                                        finish();
                                    }

                                    @Override
                                    protected void btnCancelEvent(AlertDialog dialog, String title) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                };
                            }
                        }
                    }

                });
    }

    /**
     * Builds the object key for a photo as root/companyCode/year/month/day/type_orderId.jpg; for
     * example, with companyCode "C1" and orderId "42", the front ID key ends in
     * C1/<year>/<month>/<day>/idCard1_42.jpg. Upload success callbacks compare keys against these
     * strings, so they must return the same value for the whole session.
     */
    private String getPicPath(String fileType) {
        return "ZOOKOU_PICC_INSURED/" + companyCode + "/" + mTimeFile + "/" + fileType + "_" + orderId + ".jpg";
    }

    /**
     * Same layout as getPicPath but with an .mp4 extension, used only for the video slot.
     */
    private String getVideoPath(String fileType) {
        return "ZOOKOU_PICC_INSURED/" + companyCode + "/" + mTimeFile + "/" + fileType + "_" + orderId + ".mp4";
    }


    /**
     * Handles every picker and capture result. A null Intent is ignored completely, including
     * camera results that carry no data. Capture branches replace the tile, set the hasFile flag,
     * hide any old remark and record the new key in the matching list slot.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Both ID sides arrive under this code; the contentType extra chooses the branch, and
            // an empty or unknown value is ignored.
            if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
                String stringExtra = data.getStringExtra("contentType");
                if (!TextUtils.isEmpty(stringExtra)) {
                    if ("IDCardFront".equals(stringExtra)) {//身份证正面
                        mTvRemarks1.setVisibility(View.GONE);
                        hasFile1 = true;
                        File saveFile = FileUtil.getSaveFile(getPicPath(type1));
                        mFilePath1 = saveFile.getAbsolutePath();
                        // The captured photo is shrunk by PictureUtil.getimage with a limit of 200
                        // and then written back over the same file, so the smaller image is the
                        // one shown and uploaded.
                        Bitmap bitmap = PictureUtil.getimage(mFilePath1, 200);
                        PictureUtil.saveBitmapFile(bitmap, mFilePath1);
                        Drawable drawable1 = new BitmapDrawable(bitmap);
                        mLlIdCard1.setBackground(drawable1);
                        mIvIdCard1.setVisibility(View.GONE);
                        // Only the front side is sent to OCR, which may fill in name, ID number
                        // and address.
                        recIDCard("front", mFilePath1);
                        // The id -1 and the key built for today's date are written into slot 0,
                        // which becomes part of the JSON posted by updata.
                        mLstInsureInformation.get(0).setPicPath(getPicPath(type1));
                        mLstInsureInformation.get(0).setId("-1");
                        mLstInsureInformation.get(0).setInsureItemId(orderId);
                        mLstInsureInformation.get(0).setType(type1);
                    } else if ("IDCardBack".equals(stringExtra)) {//身份证反面
                        mTvRemarks2.setVisibility(View.GONE);
                        hasFile2 = true;
                        File saveFile = FileUtil.getSaveFile(getPicPath(type2));
                        mFilePath2 = saveFile.getAbsolutePath();
                        Bitmap bitmap = PictureUtil.getimage(mFilePath2, 200);
                        PictureUtil.saveBitmapFile(bitmap, mFilePath2);
                        Drawable drawable2 = new BitmapDrawable(bitmap);
                        mLlIdCard2.setBackground(drawable2);
                        mIvIdCard2.setVisibility(View.GONE);
                        mLstInsureInformation.get(1).setPicPath(getPicPath(type2));
                        mLstInsureInformation.get(1).setId("-1");
                        mLstInsureInformation.get(1).setInsureItemId(orderId);
                        mLstInsureInformation.get(1).setType(type2);
                    }
                }
            } else if (requestCode == PHONE_BACK && resultCode == Activity.RESULT_OK) {//手机背面
                // Same sequence as the ID branches for slot 2, without OCR.
                mTvRemarks3.setVisibility(View.GONE);
                hasFile3 = true;
                File saveFile = FileUtil.getSaveFile(getPicPath(type3));
                mFilePath3 = saveFile.getAbsolutePath();
                Bitmap bitmap = PictureUtil.getimage(mFilePath3, 200);
                PictureUtil.saveBitmapFile(bitmap, mFilePath3);
                Drawable drawable3 = new BitmapDrawable(bitmap);
                mLlIdCard3.setBackground(drawable3);
                mIvIdCard3.setVisibility(View.GONE);
                mLstInsureInformation.get(2).setPicPath(getPicPath(type3));
                mLstInsureInformation.get(2).setId("-1");
                mLstInsureInformation.get(2).setInsureItemId(orderId);
                mLstInsureInformation.get(2).setType(type3);
            } else if (requestCode == PHONE_IMEI && resultCode == Activity.RESULT_OK) {//手机串码照片
                mTvRemarks4.setVisibility(View.GONE);
                hasFile4 = true;
                File saveFile = FileUtil.getSaveFile(getPicPath(type4));
                mFilePath4 = saveFile.getAbsolutePath();
                Bitmap bitmap = PictureUtil.getimage(mFilePath4, 200);
                PictureUtil.saveBitmapFile(bitmap, mFilePath4);
                Drawable drawable4 = new BitmapDrawable(bitmap);
                mLlIdCard4.setBackground(drawable4);
                mIvIdCard4.setVisibility(View.GONE);
                mLstInsureInformation.get(3).setPicPath(getPicPath(type4));
                mLstInsureInformation.get(3).setId("-1");
                mLstInsureInformation.get(3).setInsureItemId(orderId);
                mLstInsureInformation.get(3).setType(type4);

            } else if (requestCode == VIDEO_WITH_CAMERA && resultCode == Activity.RESULT_OK) {//客户小视频
                // The tile background is the first frame returned by MediaMetadataRetriever;
                // release is wrapped because the call can throw, and a failure there must not
                // abort the update.
                mTvRemarksVideo.setVisibility(View.GONE);
                hasVideo = true;
                File saveFile = FileUtil.getSaveFile(getVideoPath(type5));
                mFilePath5 = saveFile.getAbsolutePath();
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(mFilePath5);// 本地视频的路径
                Bitmap bitmap = media.getFrameAtTime();// 获得视频帧的Bitmap对象
                try {
                    media.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Drawable drawableVideo = new BitmapDrawable(bitmap);
                mLlVideo.setBackground(drawableVideo);
                mIvVideo.setImageResource(R.drawable.play_icon);
                mLstInsureInformation.get(4).setPicPath(getVideoPath(type5));//type5---video
                mLstInsureInformation.get(4).setId("-1");
                mLstInsureInformation.get(4).setInsureItemId(orderId);
                mLstInsureInformation.get(4).setType(type5);
            } else if (requestCode == 6 && resultCode == Activity.RESULT_OK) {//串码
                String result = data.getStringExtra("remarks");
                if (!TextUtils.isEmpty(result)) {
                    mPhoneImei.setText(result);
                    needUpData.setImei(mPhoneImei.getText().toString());
                }
            } else if (requestCode == 7 && resultCode == Activity.RESULT_OK) {//填写身份证号
                String result = data.getStringExtra("remarks");
                if (!TextUtils.isEmpty(result)) {
                    mCustomerIdNumber.setText(result);
                    needUpData.setIdCard(mCustomerIdNumber.getText().toString());
                }
            } else if (requestCode == 8 && resultCode == Activity.RESULT_OK) {//填写客户住址
                String result = data.getStringExtra("remarks");
                if (!TextUtils.isEmpty(result)) {
                    mCustomerAddress.setText(result);
                    needUpData.setAddress(mCustomerAddress.getText().toString());
                }
            } else if (requestCode == 9 && resultCode == Activity.RESULT_OK) {//选择客户
                // The customer picker's result replaces the name and phone only when they are
                // non-null, and then saves whatever the views show, so a missing field keeps the
                // old value.
                CustomerData customerData = (CustomerData) data.getSerializableExtra("customerData");
                if (customerData.getName() != null) {
                    mTvCustomerName.setText(customerData.getName());
                }
                String usr_name = mTvCustomerName.getText().toString();
                if (customerData.getMobile() != null) {
                    mTvCustomerPhone.setText(customerData.getMobile());
                }
                String mobile = mTvCustomerPhone.getText().toString();
                // A customer without a uid is stored with customerId "-1".
                String userId = customerData.getUid() != null ? customerData.getUid() : "-1";
                needUpData.setCustomer(usr_name);
                needUpData.setCustomerId(userId);
                needUpData.setCustomerPhone(mobile);
            } else if (requestCode == 10 && resultCode == Activity.RESULT_OK) {//选择手机型号
                // The model display joins name and spec label with two spaces, but needUpData gets
                // the bare name; nothing changes if the name is empty.
                String goodId = data.getExtras().getString("id");
                String name = data.getExtras().getString("name");
                String spec = data.getExtras().getString("spec");
                String specLabel = data.getExtras().getString("specLabel");
                if (!TextUtils.isEmpty(name)) {
                    mPhoneName.setText(name + (TextUtils.isEmpty(specLabel) ? "" : ("  " + specLabel)));
                    needUpData.setGoodsName(name);
                    needUpData.setSpec(spec);
                    needUpData.setGoodsId(goodId);
                    this.goodId = goodId;
                }
            } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {//选择颜色
                // The colour code is stored even when the display name is empty, in which case the
                // shown label stays as it was.
                String result = data.getStringExtra("name");
                String color = data.getStringExtra("color");
                if (!TextUtils.isEmpty(result)) {
                    mPhoneColor.setText(result);
                    needUpData.setColorLabel(result);
                }
                needUpData.setColor(color);
            } else if (requestCode == 12 && resultCode == Activity.RESULT_OK) {//扫描串码
                // The scanned text is used as is, with no empty check, unlike the other text
                // results.
                String result = data.getStringExtra("result");
                mPhoneImei.setText(result);
                needUpData.setImei(mPhoneImei.getText().toString());
            }
        }
    }

    /**
     * 识别身份证
     */
    private void recIDCard(final String idCardSide, String filePath) {
        // Runs OCR on the saved photo file. Only the front side copies fields into the form, and
        // only the fields the result actually contains. The quality value of 20 sets how strongly
        // the image is compressed before it is sent.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);

        // On a result, the views are filled but needUpData is not; saveInsureItem_v2 copies from
        // the views, so OCR values reach the server only through a later save.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    if (idCardSide.equals("front")) {
                        if (result.getName() != null) {
                            mTvCustomerName.setText(result.getName().toString());
                        }
                        if (result.getIdNumber() != null) {
                            mCustomerIdNumber.setText(result.getIdNumber().toString());
                        }
                        if (result.getAddress() != null) {
                            mCustomerAddress.setText(result.getAddress().toString());
                        }
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                ShowMsg(error.getMessage());
            }
        });
    }

    /**
     * 依次上传图片和小视频
     */
    private void updataFiles(final String objectKey, String filePath) {
        // Uploads one local file under the given key and, on success, starts the next file in the
        // fixed order front ID, back ID, phone back, IMEI photo, video. The step after the video
        // posts the record. Any failure dismisses the dialog and ends the chain, so a later save
        // starts again from the first file.
        waitForOssUtils();
        PutObjectRequest put = new PutObjectRequest(mOssUtils.getBucketName(), objectKey, filePath);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Upload progress uses the same percentage formula as downloads and lights the
                // matching progress bar through sendCount.
                int progress1 = (int) (currentSize * 1.0 / totalSize * 100);
                sendCount(request.getObjectKey(), progress1);//上传

            }
        });
        mOssUtils.getOSS().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The next step is chosen by comparing the finished key with the keys rebuilt from
                // the type strings, which requires companyCode, mTimeFile and orderId to be
                // unchanged since the upload began.
                if (request.getObjectKey().equals(getPicPath(type1))) {
                    updataFiles(getPicPath(type2), mFilePath2);//mFilePath1已上传
                } else if (request.getObjectKey().equals(getPicPath(type2))) {
                    updataFiles(getPicPath(type3), mFilePath3);//mFilePath2已上传
                } else if (request.getObjectKey().equals(getPicPath(type3))) {
                    updataFiles(getPicPath(type4), mFilePath4);//mFilePath3已上传
                } else if (request.getObjectKey().equals(getPicPath(type4))) {
                    updataFiles(getVideoPath(type5), mFilePath5);//mFilePath4已上传
                } else if (request.getObjectKey().equals(getVideoPath(type5))) {
                    // The final step switches to the UI thread before touching the dialog and
                    // starting the HTTP post.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mDialog != null) {
                                mDialog.setText("上传成功,资料保存中");
                            }
                            String json = new Gson().toJson(needUpData);
                            updata(saveActionType, json);//图片和小视频上传成功。赶紧提交数据

                        }
                    });

                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    LogUtils.e("UploadFailure", "UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。\n" +
                            "  *例如，当网络不可用时，这个异常将被抛出");
                    clientExcepion.printStackTrace();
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
     * Blocks the calling thread until the OSS init thread has ended; once that thread has
     * finished, join returns at once. If the wait is interrupted, the interrupt flag is restored
     * and the method returns without waiting further.
     */
    private void waitForOssUtils() {
        try {
            mOssInitThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Hides the progress bar of the tile whose type string appears in the key, using the same
     * order as sendFilePathHandler, and tells the user the download failed.
     */
    private void onDownloadFailed(final String key) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShowMsg("下载失败");
                if (key.contains(type1)) {
                    mPbIdCard1.setVisibility(View.GONE);
                } else if (key.contains(type2)) {
                    mPbIdCard2.setVisibility(View.GONE);
                } else if (key.contains(type3)) {
                    mPbIdCard3.setVisibility(View.GONE);
                } else if (key.contains(type4)) {
                    mPbIdCard4.setVisibility(View.GONE);
                } else if (key.contains(type5)) {
                    mPbIdCard5.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Drops the OSS client reference held by the helper when the screen is destroyed, if the
     * helper was created.
     */
    @Override
    public void onDestroy() {
        if (mOssUtils != null) {
            mOssUtils.setOSS(null);
        }
        super.onDestroy();
    }

    /**
     * Routes an OSS progress value to handler messages 5 to 9, choosing the tile by the first type
     * string found in the key; a key with none of them is dropped.
     */
    private void sendCount(String key, int count) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        if (key.contains(type1)) {
            message.what = 5;
            bundle.putInt("count", count);
            message.setData(bundle);
            mHandler.sendMessage(message);
        } else if (key.contains(type2)) {
            message.what = 6;
            bundle.putInt("count", count);
            message.setData(bundle);
            mHandler.sendMessage(message);
        } else if (key.contains(type3)) {
            message.what = 7;
            bundle.putInt("count", count);
            message.setData(bundle);
            mHandler.sendMessage(message);
        } else if (key.contains(type4)) {
            message.what = 8;
            bundle.putInt("count", count);
            message.setData(bundle);
            mHandler.sendMessage(message);
        } else if (key.contains(type5)) {
            message.what = 9;
            bundle.putInt("count", count);
            message.setData(bundle);
            mHandler.sendMessage(message);
        }
    }
}
