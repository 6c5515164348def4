/*
 * Shows one insurance bill in detail: policy, goods and customer data, plus four photos and a
 * video fetched from OSS storage. onCreate reads credentials from shared preferences and the bill
 * ids from the intent, starts a thread that builds the OSS helper, and then requests the bill
 * detail. The detail callback fills the text fields and downloads each listed file; downloads
 * report progress and finished paths through mHandler, which updates the five media slots on the
 * thread that owns the handler. When the tag extra equals TAG1, the screen turns into a review
 * view whose two buttons reject or pass the bill through submitAudit. In that view the per-slot
 * remarks editors feed the submitted data.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import com.alibaba.sdk.android.oss.model.Range;
import com.cs.framework.core.AppManager;
import com.cs.framework.utils.DateUtil;
import com.cs.framework.utils.FileUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hncs.ruihang.HttpUtilsHelp;
import com.lidroid.xutils.http.RequestParams;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.BrokenScreenRiskDataBean;
import com.shop.mdy.model.BrokenScreenRiskDetail;
import com.shop.mdy.model.CreditgradeBean;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.HttpNetWorkUtilsSave;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.LstInsureInformationBean;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.DialogUtil;
import com.shop.mdy.util.OssUtils;
import com.shop.mdy.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 投保信息详细页面
 */
public class BrokenScreenRiskInfoDescActivity extends BaseActionBarActivity {
    /**
     * Filled by ButterKnife.inject in onCreate and cleared by the injector's reset; they must not
     * be used before inject runs.
     */
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.billId_lay)
    LinearLayout mBillIdLay;
    @InjectView(R.id.company_name)
    TextView mCompanyName;
    @InjectView(R.id.ratingBar)
    RatingBar mRatingBar;
    @InjectView(R.id.use_name)
    TextView mUseName;
    @InjectView(R.id.ratingBar2)
    RatingBar mRatingBar2;
    @InjectView(R.id.ll_head_lay)
    LinearLayout mLlHeadLay;
    @InjectView(R.id.fl_head_lay)
    FrameLayout mFlHeadLay;
    @InjectView(R.id.bill_id)
    TextView mBillId;
    @InjectView(R.id.insuranceName)
    TextView mInsuranceName;
    @InjectView(R.id.price)
    TextView mPrice;
    @InjectView(R.id.insured_amount)
    TextView mInsuredAmount;
    @InjectView(R.id.term_of_validity)
    TextView mTermOfValidity;
    @InjectView(R.id.risk_lay)
    LinearLayout mRiskLay;
    @InjectView(R.id.goods_name)
    TextView mGoodsName;
    @InjectView(R.id.goods_imei)
    TextView mGoodsImei;
    @InjectView(R.id.goods_lay)
    LinearLayout mGoodsLay;
    @InjectView(R.id.customer_name)
    TextView mCustomerName;
    @InjectView(R.id.customer_id_number)
    TextView mCustomerIdNumber;
    @InjectView(R.id.address)
    TextView mAddress;
    @InjectView(R.id.customer_lay)
    LinearLayout mCustomerLay;
    /**
     * Each of the five slots uses a frame whose background shows the file, a progress bar shown
     * while loading, a remarks label for returned notes, and an editor for reviewer remarks.
     */
    @InjectView(R.id.iv_idCard1)
    ImageView mIvIdCard1;
    @InjectView(R.id.pb_idCard1)
    ProgressBar mPbIdCard1;
    @InjectView(R.id.tv_remarks1)
    TextView mTvRemarks1;
    @InjectView(R.id.ll_idCard1)
    FrameLayout mLlIdCard1;
    @InjectView(R.id.tv_desc1)
    TextView mTvDesc1;
    @InjectView(R.id.remarks1)
    EditText mRemarks1;
    @InjectView(R.id.iv_idCard2)
    ImageView mIvIdCard2;
    @InjectView(R.id.pb_idCard2)
    ProgressBar mPbIdCard2;
    @InjectView(R.id.tv_remarks2)
    TextView mTvRemarks2;
    @InjectView(R.id.ll_idCard2)
    FrameLayout mLlIdCard2;
    @InjectView(R.id.tv_desc2)
    TextView mTvDesc2;
    @InjectView(R.id.remarks2)
    EditText mRemarks2;
    @InjectView(R.id.iv_idCard3)
    ImageView mIvIdCard3;
    @InjectView(R.id.pb_idCard3)
    ProgressBar mPbIdCard3;
    @InjectView(R.id.tv_remarks3)
    TextView mTvRemarks3;
    @InjectView(R.id.ll_idCard3)
    FrameLayout mLlIdCard3;
    @InjectView(R.id.tv_desc3)
    TextView mTvDesc3;
    @InjectView(R.id.remarks3)
    EditText mRemarks3;
    @InjectView(R.id.iv_idCard4)
    ImageView mIvIdCard4;
    @InjectView(R.id.pb_idCard4)
    ProgressBar mPbIdCard4;
    @InjectView(R.id.tv_remarks4)
    TextView mTvRemarks4;
    @InjectView(R.id.ll_idCard4)
    FrameLayout mLlIdCard4;
    @InjectView(R.id.tv_desc4)
    TextView mTvDesc4;
    @InjectView(R.id.remarks4)
    EditText mRemarks4;
    @InjectView(R.id.iv_video)
    ImageView mIvVideo;
    @InjectView(R.id.pb_idCard5)
    ProgressBar mPbIdCard5;
    @InjectView(R.id.tv_remarks_video)
    TextView mTvRemarksVideo;
    @InjectView(R.id.ll_video)
    FrameLayout mLlVideo;
    @InjectView(R.id.tv_video)
    TextView mTvVideo;
    @InjectView(R.id.remarks5)
    EditText mRemarks5;
    @InjectView(R.id.draft)
    DrawableLeftCenterTextView mDraft;
    @InjectView(R.id.submit)
    DrawableLeftCenterTextView mSubmit;
    @InjectView(R.id.ll_button_group)
    LinearLayout mLlButtonGroup;
    @InjectView(R.id.term_of_validity_lay)
    LinearLayout mTermOfValidityLay;
    @InjectView(R.id.price_lay)
    LinearLayout mPriceLay;
    @InjectView(R.id.insured_amount_lay)
    LinearLayout mInsuredAmountLay;

    /**
     * Read from shared preferences in onCreate; each falls back to the literal "default" when the
     * key is missing, and all are sent with every audit request.
     */
    private String token;
    private String sysToken;
    private String userId;
    private String companyCode;
    private String billId;
    /**
     * Formats prices with at most two decimals and no trailing zeros, for example 12.0 becomes
     * "12" and 99.999 becomes "100".
     */
    private DecimalFormat df;
    /**
     * Assigned on mOssInitThread, so other code must join that thread before reading it.
     */
    private OssUtils mOssUtils;
    private Thread mOssInitThread;
    private LoadingDialog mDialog;
    /**
     * These strings are matched against each item's type and also searched for inside object keys
     * and saved paths, which is how a download is routed to its slot.
     */
    private String type1 = "idCard1";
    private String type2 = "idCard2";
    private String type3 = "phoneBack";
    private String type4 = "phoneImei";
    private String type5 = "video";
    /**
     * Set only after a slot's file has loaded, and checked on click so a slot that is still empty
     * does not open a viewer.
     */
    private boolean hasType1, hasType2, hasType3, hasType4, hasVideo;
    private String stsServer;
    /**
     * Taken from the intent extras; all stay null when the intent carries no extras.
     */
    private String insureItemStep, brokenId, actionType, messageCode;
    /**
     * Kept after decoding so that a click can show the same bitmap full screen without decoding
     * the file again.
     */
    private Bitmap mBmp1, mBmp2, mBmp3, mBmp4;
    private String orderId;
    private String mFilePath5;
    private static final int VIDEO_WITH_CAMERA = 4;
    /**
     * When the tag extra equals this value, the screen works in review mode: the detail is
     * requested by brokenId and the buttons reject or pass the bill.
     */
    public static final String TAG1 = "承保" ;
    /**
     * Holds the rejection text typed in the reject dialog; submitAudit sends it both as the bean's
     * remarks and as the reason parameter.
     */
    private String reason;
    private String tag;

    private List<BrokenScreenRiskDataBean> mBrokenScreenRiskListData = new ArrayList<>();
    /**
     * Collects the file items from the detail response. The download loop and submitAudit both
     * iterate it to match types to slots.
     */
    private List<LstInsureInformationBean> mLstInsureInformation = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.broken_screen_risk_info);
        // Must follow setContentView, because the injector looks the ids up in the layout that is
        // already set.
        ButterKnife.inject(this);
        token = MdyContext.getInstance().getSharedPreferences()
                .getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences()
                .getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences()
                .getString("SYSTOKEN", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences().
                getString("DEMO_COMPANY_CODE", "default");
        stsServer = "https://api.example/admin/insure/ws/index/index";
        mBack.setText("碎屏保障资料");
        // Cleared here and made visible only once the detail response arrives.
        mTvSave.setText("");
        df = new DecimalFormat("#.##");
        // Turns the date string into a yyyy/MM/dd folder segment by swapping dashes for slashes.
        mTimeFile = DateUtil.getDateStr("yyyy-MM-dd").replace("-", "/");
        mDialog = new LoadingDialog(this);
        Bundle extras = getIntent().getExtras();
        // Without extras, tag stays null, so the screen takes the normal branch and requests the
        // detail with a null billId.
        if (extras != null) {
            billId = extras.getString("billId");
            insureItemStep = extras.getString("insureItemStep");
            brokenId = extras.getString("brokenId");
            actionType = extras.getString("actionType");
            messageCode = extras.getString("messageCode");
            tag = extras.getString("tag", "");
        }
        //子线程初始化OSS; downLoadFiles waits for this thread before using mOssUtils
        mOssInitThread = new Thread(new Runnable() {
            @Override
            public void run() {
                mOssUtils = new OssUtils(BrokenScreenRiskInfoDescActivity.this);
            }
        });
        // Started before the detail request so that OSS setup overlaps the network call;
        // downLoadFiles joins it before use.
        mOssInitThread.start();
        // Review mode identifies the bill by brokenId, while the normal view uses billId.
        if (TAG1.equals(tag)) {
            readInsureItemDetail_v2(brokenId);
        } else {
            readInsureItemDetail_v2(billId);
        }
    }

    @Override
    public void onDestroy() {
        // Drops the helper's OSS client reference when the screen closes; the null check covers
        // the case where the init thread never assigned mOssUtils.
        if (mOssUtils != null) mOssUtils.setOSS(null);
        super.onDestroy();
    }

    /**
     * 读取投保信息详细
     *
     * @param billId
     */
    private void readInsureItemDetail_v2(String billId) {
        // Posts typeclass readInsureItemDetail_v2 with the given id. On success it parses the
        // reply and hands it to getOrderDetailSuccessOk; on failure it toasts the message and
        // closes the screen.
        HttpNetWorkUtils<BrokenScreenRiskDataBean> utils =
                new HttpNetWorkUtils(BrokenScreenRiskInfoDescActivity.this, true);

        utils.initParams();
        utils.setParams("typeclass", "readInsureItemDetail_v2");
        utils.setParams("billId", billId);
        utils.post(utils.getParams(), new RequestListener() {

            @Override
            public void onSuccess(String paramObject) {
                // The empty braces create an anonymous subclass, which keeps
                // BrokenScreenRiskDetail as its generic superclass argument at runtime.
                GsonResponsePasare<BrokenScreenRiskDetail> gson = new GsonResponsePasare<BrokenScreenRiskDetail>() {
                };
                BrokenScreenRiskDetail resultList = gson.deal(paramObject);
                getOrderDetailSuccessOk(resultList);
            }

            @Override
            public void onFailure(String paramString) {
                ToastUtil.showToast(paramString);
                finish();
            }
        });

    }

    /**
     * 请求接口成功
     *
     * @param resultList
     */
    private void getOrderDetailSuccessOk(BrokenScreenRiskDetail resultList) {
        // A null parse result leaves every view in its layout state, with no slots reset and no
        // downloads started.
        if (resultList == null) {
            return;
        }
        BrokenScreenRiskDataBean mBrokenScreenRiskInfo = resultList.getData();

        // Review mode shows the header with the merchant's and creator's names and credit ratings,
        // the bill code, the five remarks editors, and relabels and recolors both buttons as
        // reject and confirm.
        if (TAG1.equals(tag)) {
            mSubmit.setVisibility(View.VISIBLE);
            mDraft.setText("驳回");
            mSubmit.setText("确认过账");
            mDraft.setBackgroundColor(Color.parseColor("#014a97"));
            mSubmit.setBackgroundColor(Color.parseColor("#36c335"));
            mFlHeadLay.setVisibility(View.VISIBLE);
            mBillIdLay.setVisibility(View.VISIBLE);
            mRemarks1.setVisibility(View.VISIBLE);
            mRemarks2.setVisibility(View.VISIBLE);
            mRemarks3.setVisibility(View.VISIBLE);
            mRemarks4.setVisibility(View.VISIBLE);
            mRemarks5.setVisibility(View.VISIBLE);

            CreditgradeBean companyCreditgrade = resultList.getCompanyCreditgrade();
            CreditgradeBean userCreditgrade = resultList.getUserCreditgrade();
            mCompanyName.setText("商户：" + companyCreditgrade.getName2());
            mUseName.setText("制单人：" + userCreditgrade.getName2());
            mRatingBar.setRating(companyCreditgrade.getLevel());
            mRatingBar2.setRating(userCreditgrade.getLevel());
            mBillId.setVisibility(View.GONE);
            mTvId.setText(mBrokenScreenRiskInfo.getBillCode());
        } else {
            // Outside review mode the policy number line appears only when the bill has a policy
            // code.
            if (TextUtils.isEmpty(mBrokenScreenRiskInfo.getPolicyCode())) {
                mBillId.setVisibility(View.GONE);
            } else {
                mBillId.setVisibility(View.VISIBLE);
                mBillId.setText("保单号：" + mBrokenScreenRiskInfo.getPolicyCode());
            }
        }

        // Before any download starts, every slot goes back to the default background with its
        // overlay icon hidden, so a slot without a file keeps the placeholder.
        mTvSave.setVisibility(View.VISIBLE);
        mLlIdCard1.setBackgroundResource(R.drawable.default_icon);
        mLlIdCard2.setBackgroundResource(R.drawable.default_icon);
        mLlIdCard3.setBackgroundResource(R.drawable.default_icon);
        mLlIdCard4.setBackgroundResource(R.drawable.default_icon);
        mLlVideo.setBackgroundResource(R.drawable.default_icon);

        mIvIdCard1.setVisibility(View.GONE);
        mIvIdCard2.setVisibility(View.GONE);
        mIvIdCard3.setVisibility(View.GONE);
        mIvIdCard4.setVisibility(View.GONE);
        mIvVideo.setVisibility(View.GONE);

        orderId = mBrokenScreenRiskInfo.getId();
        if (!TextUtils.isEmpty(mBrokenScreenRiskInfo.getInsuranceName())) {
            mInsuranceName.setText(mBrokenScreenRiskInfo.getInsuranceName());
        }
        if (!TextUtils.isEmpty("" + mBrokenScreenRiskInfo.getTotalPrice())) {
            // The price and insured amount go through df and get the yuan suffix, for example a
            // total price of 1299.5 shows as "1299.5元".
            mPrice.setText(df.format(mBrokenScreenRiskInfo.getTotalPrice()) + "元");
        }
        if (!TextUtils.isEmpty("" + mBrokenScreenRiskInfo.getInsuredPrice())) {
            mInsuredAmount.setText(df.format(mBrokenScreenRiskInfo.getInsuredPrice()) + "元");
        }
        // The validity range is shown only for a positive start date; the end date is formatted
        // the same way, whatever its value.
        if (mBrokenScreenRiskInfo.getStartDate() > 0) {
            mTermOfValidity.setText(DateUtils.getTimeStr(mBrokenScreenRiskInfo.getStartDate()) + "至" + DateUtils.getTimeStr(mBrokenScreenRiskInfo.getEndDate()));
        }
        if (!TextUtils.isEmpty(mBrokenScreenRiskInfo.getGoodsName())) {
            mGoodsName.setText(mBrokenScreenRiskInfo.getNameSpecColor());
        }
        if (!TextUtils.isEmpty(mBrokenScreenRiskInfo.getImei())) {
            mGoodsImei.setText(mBrokenScreenRiskInfo.getImei());
        }
        if (!TextUtils.isEmpty(mBrokenScreenRiskInfo.getCustomer())) {
            // The customer line is the name, two spaces, then the phone number, or just the name
            // and two spaces when there is no phone.
            mCustomerName.setText(mBrokenScreenRiskInfo.getCustomer() + "  " + (TextUtils.isEmpty(mBrokenScreenRiskInfo.getCustomerPhone()) ? "" : mBrokenScreenRiskInfo.getCustomerPhone()));
        }
        if (!TextUtils.isEmpty(mBrokenScreenRiskInfo.getIdCard())) {
            mCustomerIdNumber.setText(mBrokenScreenRiskInfo.getIdCard());
        }
        if (!TextUtils.isEmpty(mBrokenScreenRiskInfo.getAddress())) {
            mAddress.setText(mBrokenScreenRiskInfo.getAddress());
        }
        // Items are appended to the field list, which starts empty per activity instance; a null
        // list from the server adds nothing.
        List<LstInsureInformationBean> tmpLstInsure = new ArrayList<>();
        if (mBrokenScreenRiskInfo.getLstInsureInformation() != null) {
            tmpLstInsure = mBrokenScreenRiskInfo.getLstInsureInformation();
        }
        if (tmpLstInsure != null && tmpLstInsure.size() > 0) {
            mLstInsureInformation.addAll(tmpLstInsure);
        }
        if (mLstInsureInformation != null) {
            for (int i = 0; i < mLstInsureInformation.size(); i++) {
                LstInsureInformationBean lstInsureInformation = mLstInsureInformation.get(i);
                // Returned remarks appear on a slot only when the bill's back flag is "T" and the
                // item has remark text.
                if (!TextUtils.isEmpty(lstInsureInformation.getRemarks()) && "T".equals(mBrokenScreenRiskInfo.getBackFlag())) {
                    if (type1.equals(lstInsureInformation.getType())) {
                        setRemarksView(lstInsureInformation, mTvRemarks1);
                    } else if (type2.equals(lstInsureInformation.getType())) {
                        setRemarksView(lstInsureInformation, mTvRemarks2);
                    } else if (type3.equals(lstInsureInformation.getType())) {
                        setRemarksView(lstInsureInformation, mTvRemarks3);
                    } else if (type4.equals(lstInsureInformation.getType())) {
                        setRemarksView(lstInsureInformation, mTvRemarks4);
                    } else if (type5.equals(lstInsureInformation.getType())) {
                        setRemarksView(lstInsureInformation, mTvRemarksVideo);
                    }
                }
                String filePath = lstInsureInformation.getPicPath();
                // Candidate local copy: the item's picPath resolved under the external storage
                // root.
                File saveFile = new File(
                        Environment.getExternalStorageDirectory(),
                        filePath);
                // The slot's progress bar stays visible until the handler's finished-path message
                // hides it, so a failed download leaves it showing.
                if (type1.equals(lstInsureInformation.getType())) {
                    mPbIdCard1.setVisibility(View.VISIBLE);
                } else if (type2.equals(lstInsureInformation.getType())) {
                    mPbIdCard2.setVisibility(View.VISIBLE);
                } else if (type3.equals(lstInsureInformation.getType())) {
                    mPbIdCard3.setVisibility(View.VISIBLE);
                } else if (type4.equals(lstInsureInformation.getType())) {
                    mPbIdCard4.setVisibility(View.VISIBLE);
                } else if (type5.equals(lstInsureInformation.getType())) {
                    mPbIdCard5.setVisibility(View.VISIBLE);
                }
                // Review mode always downloads fresh; the normal view reuses the local file when
                // one exists at that path and posts it straight to the handler.
                if (TAG1.equals(tag)) {
                    downLoadFiles(filePath);
                } else {
                    if (!saveFile.exists()) {
                        downLoadFiles(filePath);
                    } else {
                        sendFilePathHandler(saveFile.getAbsolutePath());
                    }
                }
            }
        }
    }

    /**
     * Shows the item's remarks in the given label on a white background.
     */
    private void setRemarksView(LstInsureInformationBean lstInsureInformation, TextView mTvRemarks) {
        mTvRemarks.setVisibility(View.VISIBLE);
        mTvRemarks.setText(lstInsureInformation.getRemarks());
        mTvRemarks.setBackgroundColor(getResources().getColor(R.color.ba_white));
    }

    /**
     * 获取上传到服务器的文件path
     *
     * @param fileName
     * @return
     */
    private String getPicPath(String fileName) {
        return "ZOOKOU_PICC_INSURED/" + companyCode + "/" + mTimeFile + "/" + fileName + "_" + orderId + ".jpg";
    }

    /**
     * 获取上传到服务器的文件path
     *
     * @param fileName
     * @return
     */
    private String getVideoPath(String fileName) {
        return "ZOOKOU_PICC_INSURED/" + companyCode + "/" + mTimeFile + "/" + fileName + "_" + orderId + ".mp4";
    }

    /**
     * 下载文件
     *
     * @param filePath
     */
    public void downLoadFiles( String filePath) {
        try {
            // Blocks the calling thread until mOssUtils is assigned. If the wait is interrupted,
            // the flag is restored and the method carries on.
            mOssInitThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Requests the object named by filePath from the helper's bucket, from byte 0 to the end.
        final GetObjectRequest get = new GetObjectRequest(mOssUtils.getBucketName(), filePath);
        get.setRange(new Range(0, -1));
        // 设置下载进度回调
        get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
            @Override
            public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                // Percentage of bytes received, for example 512 of 2048 bytes gives 25; it is
                // routed by the object key so it reaches the right bar.
                int count = (int) (currentSize * 1.0 / totalSize * 100);
                sendCount(request.getObjectKey(), count);
            }
        });
        // The callbacks run off the main thread, which is why both progress and results go through
        // mHandler instead of touching views directly.
        mOssUtils.getOSS().asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                File saveFile = null;
                try {
                    int length = 0;
                    //获取文件输入流
                    inputStream = result.getObjectContent();
                    byte[] buf = new byte[2048];
                    // FileUtil picks the local file from the object key. Any missing file is
                    // created, and an existing one is overwritten by the stream below.
                    saveFile = FileUtil.getSaveFile(request.getObjectKey());
                    if (!saveFile.exists()) {
                        saveFile.createNewFile();
                    }
                    outputStream = new FileOutputStream(saveFile);
                    // Copies the object in 2048-byte chunks until read returns -1.
                    while ((length = inputStream.read(buf)) != -1) {
                        outputStream.write(buf, 0, length);
                    }
                    outputStream.flush();
                    // The slot is chosen from this absolute path, so it updates a slot only if the
                    // path still contains one of the type strings.
                    sendFilePathHandler(saveFile.getAbsolutePath());
                } catch (IOException e) {
                    // On an IO error no path is posted, so the slot keeps its placeholder and its
                    // progress bar stays visible.
                    e.printStackTrace();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    ShowMsg("服务异常");
                }
            }
        });
    }

    private String mTimeFile;

    /**
     * Posts a progress message to mHandler, with codes 5 to 9 for idCard1, idCard2, phoneBack,
     * phoneImei and video. Types are tested in that order, so the first type string found in the
     * key wins, and a key with none of them sends nothing.
     */
    private void sendCount(String filePath, int count) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        if (filePath.contains(type1)) {
            msg.what = 5;
            bundle.putInt("count", count);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        } else if (filePath.contains(type2)) {
            msg.what = 6;
            bundle.putInt("count", count);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        } else if (filePath.contains(type3)) {
            msg.what = 7;
            bundle.putInt("count", count);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        } else if (filePath.contains(type4)) {
            msg.what = 8;
            bundle.putInt("count", count);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        } else if (filePath.contains(type5)) {
            msg.what = 9;
            bundle.putInt("count", count);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }

    }

    /**
     * Posts a finished-path message with codes 0 to 4, in the same type order as sendCount; a path
     * with none of the type strings is ignored.
     */
    private void sendFilePathHandler(String absolutePath) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        if (absolutePath.contains(type1)) {
            bundle.putString("filePath", absolutePath);
            msg.what = 0;
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        } else if (absolutePath.contains(type2)) {
            bundle.putString("filePath", absolutePath);
            msg.what = 1;
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        } else if (absolutePath.contains(type3)) {
            bundle.putString("filePath", absolutePath);
            msg.what = 2;
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        } else if (absolutePath.contains(type4)) {
            bundle.putString("filePath", absolutePath);
            msg.what = 3;
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        } else if (absolutePath.contains(type5)) {
            bundle.putString("filePath", absolutePath);
            msg.what = 4;
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Created while the activity is constructed, so it is tied to that thread's looper, and all
     * view updates from the OSS callbacks run there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message carries only one of the two keys, so the other reads as null or 0 and
            // the switch on what picks the one that applies.
            String path = msg.getData().getString("filePath");
            int count = msg.getData().getInt("count");
            BitmapDrawable drawable = null;
            switch (msg.what) {
                case 0:
                    if (path != null) {
                        // Decodes the full file on the handler thread; the bitmap is kept in mBmp1
                        // for the full-screen view.
                        mBmp1 = BitmapFactory.decodeFile(path);
                        drawable = new BitmapDrawable(mBmp1);
                        if (drawable != null) {
                            mLlIdCard1.setBackground(drawable);
                            hasType1 = true;
                            mPbIdCard1.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 1:
                    if (path != null) {
                        mBmp2 = BitmapFactory.decodeFile(path);
                        drawable = new BitmapDrawable(mBmp2);
                        if (drawable != null) {
                            mLlIdCard2.setBackground(drawable);
                            hasType2 = true;
                            mPbIdCard2.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 2:
                    if (path != null) {
                        mBmp3 = BitmapFactory.decodeFile(path);
                        drawable = new BitmapDrawable(mBmp3);
                        if (drawable != null) {
                            mLlIdCard3.setBackground(drawable);
                            hasType3 = true;
                            mPbIdCard3.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 3:
                    if (path != null) {
                        mBmp4 = BitmapFactory.decodeFile(path);
                        drawable = new BitmapDrawable(mBmp4);
                        if (drawable != null) {
                            mLlIdCard4.setBackground(drawable);
                            hasType4 = true;
                            mPbIdCard4.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 4:
                    if (path != null) {
                        mFilePath5 = path;
                        // The video slot shows a thumbnail taken from the video file and keeps the
                        // path for playback.
                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                        drawable = new BitmapDrawable(bitmap);
                        if (drawable != null) {
                            mLlVideo.setBackground(drawable);
                        }
                        mIvVideo.setImageResource(R.drawable.play_icon);
                        mIvVideo.setVisibility(View.VISIBLE);
                        hasVideo = true;
                        mPbIdCard5.setVisibility(View.GONE);
                    }
                    break;
                case 5:
                    // Codes 5 to 9 only move the progress bars; hiding them is left to the
                    // finished-path codes 0 to 4.
                    mPbIdCard1.setProgress(count);
                    break;
                case 6:
                    mPbIdCard2.setProgress(count);
                    break;
                case 7:
                    mPbIdCard3.setProgress(count);
                    break;
                case 8:
                    mPbIdCard4.setProgress(count);
                    break;
                case 9:
                    mPbIdCard5.setProgress(count);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * One entry point for every bound click, branching on the view id.
     */
    @OnClick({R.id.back, R.id.draft, R.id.submit, R.id.ll_idCard1, R.id.ll_idCard2, R.id.ll_idCard3, R.id.ll_idCard4,R.id.ll_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.draft:
                // In review mode this button is the reject button and opens a dialog with a text
                // field for the reason; in the normal view it just closes the screen.
                if (TAG1.equals(tag)) {
                    new CustomerDialog(BrokenScreenRiskInfoDescActivity.this, "确定驳回该单据？", true, "输入驳回原因") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String text) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String text) {
                            // An empty reason is accepted only if at least one slot's remarks
                            // editor has text. Otherwise the dialog stays open and asks for a
                            // reason, and in that case this.reason keeps its earlier value.
                            if (!TextUtils.isEmpty(text)) {
                                reason = text.toString();
                            } else {
                                if (TextUtils.isEmpty(mRemarks1.getText()) && TextUtils.isEmpty(mRemarks2.getText())
                                        && TextUtils.isEmpty(mRemarks3.getText()) && TextUtils.isEmpty(mRemarks4.getText()) && TextUtils.isEmpty(mRemarks5.getText())) {
                                    ShowMsg("请输入驳回原因");
                                    return;
                                }
                            }
                            // "1" tells submitAudit that this is a rejection.
                            submitAudit("1", brokenId, messageCode);
                            dialog.dismiss();
                        }
                    };
                } else {
                    finish();
                }
                break;
            case R.id.submit:
                // Pass is available only in review mode; in the normal view this click does
                // nothing.
                if (TAG1.equals(tag)) {
                    new CustomerDialog(BrokenScreenRiskInfoDescActivity.this, "确定通过该单据？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String text) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String text) {
                            dialog.dismiss();
                            submitAudit("2", brokenId, messageCode);
                        }
                    };
                }
                break;
            case R.id.ll_idCard1:
                // Ignored until the slot's image has loaded and set its flag.
                if (hasType1) {
                    DialogUtil.showFullScreenDialog(this, mBmp1);
                }
                break;
            case R.id.ll_idCard2:
                if (hasType2) {
                    DialogUtil.showFullScreenDialog(this, mBmp2);
                }
                break;
            case R.id.ll_idCard3:
                if (hasType3) {
                    DialogUtil.showFullScreenDialog(this, mBmp3);
                }
                break;
            case R.id.ll_idCard4:
                if (hasType4) {
                    DialogUtil.showFullScreenDialog(this, mBmp4);
                }
                break;
            case R.id.ll_video:
                if (hasVideo) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse("file://" + mFilePath5), "video/*");
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtil.showToast("没有默认的播放器");
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Sends the audit decision. The reason parameter is the action code ("1" reject, anything else
     * pass), while this.reason is the typed rejection text. It builds a bean with brokenId, the
     * rejection text and one entry per file item whose remarks editor is non-empty, serializes it
     * with Gson, and posts it as postDate.
     */
    private void submitAudit(String reason, String brokenId, String messageCode) {
        BrokenScreenRiskDataBean insureInformationsInsuredItemStepData = new BrokenScreenRiskDataBean();
        insureInformationsInsuredItemStepData.setId(brokenId);
        insureInformationsInsuredItemStepData.setRemarks(this.reason);
        List<LstInsureInformationBean> insureInformations = new ArrayList<>();
        // Items whose slot editor is empty are left out, so a pass with no remarks sends an empty
        // list.
        for (int i = 0; i < mLstInsureInformation.size(); i++) {
            if (type1.equals(mLstInsureInformation.get(i).getType())) {
                if (!TextUtils.isEmpty(mRemarks1.getText())) {
                    insureInformations.add(new LstInsureInformationBean(mLstInsureInformation.get(i).getId(), type1, mRemarks1.getText().toString()));
                }
            } else if (type2.equals(mLstInsureInformation.get(i).getType())) {
                if (!TextUtils.isEmpty(mRemarks2.getText())) {
                    insureInformations.add(new LstInsureInformationBean(mLstInsureInformation.get(i).getId(), type2, mRemarks2.getText().toString()));
                }
            } else if (type3.equals(mLstInsureInformation.get(i).getType())) {
                if (!TextUtils.isEmpty(mRemarks3.getText())) {
                    insureInformations.add(new LstInsureInformationBean(mLstInsureInformation.get(i).getId(), type3, mRemarks3.getText().toString()));
                }
            } else if (type4.equals(mLstInsureInformation.get(i).getType())) {
                if (!TextUtils.isEmpty(mRemarks4.getText())) {
                    insureInformations.add(new LstInsureInformationBean(mLstInsureInformation.get(i).getId(), type4, mRemarks4.getText().toString()));
                }
            } else if (type5.equals(mLstInsureInformation.get(i).getType())) {
                if (!TextUtils.isEmpty(mRemarks5.getText())) {
                    insureInformations.add(new LstInsureInformationBean(mLstInsureInformation.get(i).getId(), type5, mRemarks5.getText().toString()));
                }
            }
        }
        insureInformationsInsuredItemStepData.setLstInsureInformation(insureInformations);

        Gson gson = new Gson();
        String postData = gson.toJson(insureInformationsInsuredItemStepData);
        RequestParams utils = HttpUtilsHelp.initRequestParams();
        // Chooses the typeclass from actionType and the code. For example, actionType "shop" with
        // "1" gives backShopAuditBill, and any other actionType with "2" gives
        // finishAdvancedAuditBill. The reason parameter is added only on rejection and only when
        // the text is non-empty.
        if ("shop".equals(actionType)) {
            if ("1".equals(reason)) {
                utils.addBodyParameter("typeclass", "backShopAuditBill");
                if (!TextUtils.isEmpty(this.reason)) {
                    utils.addBodyParameter("reason", this.reason);
                }
            } else {
                utils.addBodyParameter("typeclass", "finishShopAuditBill");
            }

        } else {
            if ("1".equals(reason)) {
                utils.addBodyParameter("typeclass", "backAdvancedAuditBill");
                if (!TextUtils.isEmpty(this.reason)) {
                    utils.addBodyParameter("reason", this.reason);
                }
            } else {
                utils.addBodyParameter("typeclass", "finishAdvancedAuditBill");
            }

        }
        // Credentials, app version, bill id and message code are sent with every audit request,
        // whatever the decision.
        utils.addBodyParameter("token", token);
        utils.addBodyParameter("Version", AppManager.getAppVerStr());
        utils.addBodyParameter("sysToken", sysToken);
        utils.addBodyParameter("userId", userId);
        utils.addBodyParameter("companyCode", companyCode);
        utils.addBodyParameter("billId", brokenId);
        utils.addBodyParameter("messageCode", messageCode);
        utils.addBodyParameter("postDate", postData);

        HttpNetWorkUtilsSave mHttpNetWorkUtilsSave = new HttpNetWorkUtilsSave(BrokenScreenRiskInfoDescActivity.this, true);

        mHttpNetWorkUtilsSave.setUrl("https://api.example/admin/mdy/ws/index/index");

        mHttpNetWorkUtilsSave.post(utils, new RequestListener() {
            @Override
            public void onSuccess(String paramObject) {
                Gson gson = new Gson();
                RetMessageList messageList = null;
                try {
                    // Parses the reply as RetMessageList; a parse error is printed and leaves
                    // messageList null.
                    messageList = gson.fromJson(paramObject, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Shows the server's info text, and confirming that dialog closes the screen.
                new CustomerDialog(BrokenScreenRiskInfoDescActivity.this, true, messageList.getInfo()) {
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String text) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String text) {
                        dialog.dismiss();
                        finish();
                    }
                };

            }

            @Override
            public void onFailure(String paramString) {
                // A failed request only shows the message and leaves the screen open, so the user
                // can try again.
                ShowMsg(paramString);
            }
        });
    }

    /**
     * 运行视频拍摄
     *
     * @param imgFile
     */
    private void gotoVideoTape(File imgFile) {
        Intent intent = new Intent(this, VideoActivity.class);
        intent.putExtra("path", imgFile.getAbsolutePath());
        startActivityForResult(intent, VIDEO_WITH_CAMERA);
    }
}
