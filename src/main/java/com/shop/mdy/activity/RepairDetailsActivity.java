/*
 * Shows one screen-breakage claim: it fetches the claim by id and bill type, fills the text views,
 * then loads each attached image or video either from local storage or by downloading it from an
 * OSS bucket. An OssUtils instance is built on a worker thread started in onCreate; downLoadFiles
 * joins that thread before touching mOssUtils, and onDestroy clears its client if it exists.
 * Download progress and finished file paths reach mHandler as Messages, and the handler updates
 * the progress bars and backgrounds on the main thread, where the activity creates it. Clicks
 * route through onViewClicked, where the creator of a claim in step 100 or 101 can delete it
 * through del_claims_v2.
 */
package com.shop.mdy.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.cs.framework.utils.FileUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.HttpNetWorkUtilsSave;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.LstInsureInformationBean;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.ScreenBreakingRiskRepairData;
import com.shop.mdy.model.lstInsuranceClaimsBean;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.DialogUtil;
import com.shop.mdy.util.OssUtils;
import com.shop.mdy.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Descriptions: 理赔 保险单详情
 */

public class RepairDetailsActivity extends BaseActionBarActivity {


    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.logistics_progress)
    TextView mLogisticsProgress;
    @InjectView(R.id.current_state)
    TextView mCurrentState;
    @InjectView(R.id.current_time)
    TextView mCurrentTime;
    @InjectView(R.id.recipient_information)
    TextView mRecipientInformation;
    @InjectView(R.id.address_info)
    TextView mAddressInfo;
    @InjectView(R.id.goods_name)
    TextView mGoodsName;
    @InjectView(R.id.goods_imei)
    TextView mGoodsImei;
    @InjectView(R.id.fault_description)
    TextView mFaultDescription;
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
    @InjectView(R.id.broken_id)
    TextView mBrokenId;
    @InjectView(R.id.express_name)
    TextView mExpressName;
    @InjectView(R.id.express_mode)
    TextView mExpressMode;
    @InjectView(R.id.fault_reason)
    TextView mFaultReason;
    @InjectView(R.id.create_date)
    TextView mCreateDate;
    @InjectView(R.id.deliver_date)
    TextView mDeliverDate;
    @InjectView(R.id.to_see_express)
    TextView mToSeeExpress;
    @InjectView(R.id.cancel)
    TextView mCancel;
    @InjectView(R.id.express_desc_lay)
    LinearLayout express_desc_lay;
    /**
     * mOssUtils is written by the worker thread started in onCreate, so reads must come after
     * mOssInitThread has finished, as downLoadFiles ensures with join.
     */
    private OssUtils mOssUtils;
    private Thread mOssInitThread;
    private String mBillId;
    /**
     * Filled from the server response in getDataSuccessOk; each entry's picPath serves both as an
     * OSS object key and as a path under external storage.
     */
    private List<LstInsureInformationBean> mLstInsureInformation = new ArrayList<>();
    private String billType;
    private String creatId;
    private String step;
    private String userId;


    /**
     * type1 and type2 are matched as substrings of a path or object key to route it to the phone
     * image slot or the video slot; sendCount and sendFilePathHandler ignore a path that contains
     * neither.
     */
    private String type1 = "phoneImei"; //手机图片
    private String type2 = "video"; //视频
    //判断是否有该类型的数据
    private boolean hasType1, hasVideo;
    private String mFilePath2;//视频文件路径
    /**
     * mBmp1 is kept so the full-screen dialog can reuse the decoded phone image.
     */
    private Bitmap mBmp1, mBmp2;

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String path = msg.getData().getString("filePath");
            int currSize = msg.getData().getInt("count");
            BitmapDrawable bmpDraw;
            switch (msg.what) {
                case 0: //手机正面
                    if (path != null) {
                        // The decoded image becomes the frame's background, and the phone progress
                        // bar is hidden once the image is in place.
                        mBmp1 = BitmapFactory.decodeFile(path);
                        bmpDraw = new BitmapDrawable(mBmp1);
                        if (bmpDraw != null) {
                            mLlPhoneFront.setBackground(bmpDraw);
                            hasType1 = true;
                            mPbIdCard1.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 1: //视频
                    if (path != null) {
                        // The path is stored for playback, and the frame shows a thumbnail built
                        // from the video file with a play icon over it.
                        mFilePath2 = path;
                        Bitmap mVideo = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                        bmpDraw = new BitmapDrawable(mVideo);
                        if (bmpDraw != null) {
                            mLlVideo.setBackground(bmpDraw);
                        }
                        mIvVideo.setImageResource(R.drawable.play_icon);
                        mIvVideo.setVisibility(View.VISIBLE);
                        hasVideo = true;
                        mPbIdCard5.setVisibility(View.GONE);
                    }
                    break;
                case 2: //手机正面进度
                    mPbIdCard1.setProgress(currSize);
                    break;
                case 3: //视频进度
                    mPbIdCard5.setProgress(currSize);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The id and billType extras both feed read_claims_v2 and stay null when there are no
        // extras. The detail request starts at once without waiting for OssUtils, because only
        // downloads need it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repair_details_activity);
        ButterKnife.inject(this);
        mBack.setText("理赔详情");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mBillId = extras.getString("id");
            billType = extras.getString("billType");
        }
        // OssUtils is built on a worker thread, so mOssUtils stays null until that thread
        // finishes. downLoadFiles waits for it; onDestroy checks for it.
        mOssInitThread = new Thread(new Runnable() {
            @Override
            public void run() {
                mOssUtils = new OssUtils(RepairDetailsActivity.this);
            }
        });
        mOssInitThread.start();
        // userId falls back to the literal "default" when none is stored; the cancel click
        // compares this value with the claim's creator id.
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID","default");
        read_claims_v2();
    }

    @Override
    public void onDestroy() {
        // mOssUtils is still null if the worker thread has not finished, hence the check.
        if(mOssUtils!=null){
            mOssUtils.setOSS(null);
        }
        super.onDestroy();
    }

    /**
     * 删除保单
     */
    private void del_claims_v2() {
        // Posts a delete for mBillId. A failure shows the response text and closes the screen. A
        // success shows the server's info in a dialog: its confirm button returns RESULT_OK with
        // the extra ok=ok to the caller and finishes, while its cancel button only dismisses the
        // dialog.
        HttpNetWorkUtilsSave request = new HttpNetWorkUtilsSave(this, true);
        request.initParams();
        request.setParams("typeclass", "del_claims_v2");
        request.setParams("id", mBillId);
        request.post(request.getParams(), new RequestListener() {

            @Override
            public void onFailure(String responseString) {
                ToastUtil.showToast(responseString);
                finish();
            }

            @Override
            public void onSuccess(String responseString) {
                Gson gson = new Gson();
                RetMessageList resultMessage = null;
                try {
                    resultMessage = gson.fromJson(responseString,
                            new TypeToken<RetMessageList>() {
                            }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                new CustomerDialog(RepairDetailsActivity.this, true, resultMessage.getInfo()) {
                    @Override
                    protected void btnCancelEvent(AlertDialog mdialog, String mtext) {
                        mdialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog mDialog, String mText) {
                        mDialog.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("ok","ok");
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                };
            }
        });
    }

    /**
     * 读取单个理赔保单详情
     */
    private void read_claims_v2() {
        // Requests the claim detail with typeclass read_claims_v2, id and billType. A failure
        // shows the response text and closes the activity; a success is parsed into DatamodelBeans
        // and handed to getDataSuccessOk.
        HttpNetWorkUtils<DatamodelBeans<ScreenBreakingRiskRepairData>> request = new HttpNetWorkUtils<>(
                RepairDetailsActivity.this, true);
        request.initParams();
        request.setParams("typeclass", "read_claims_v2");
        request.setParams("id", mBillId);
        request.setParams("billType", billType);
        request.post(request.getParams(), new RequestListener() {
            @Override
            public void onFailure(String responseString) {
                ToastUtil.showToast(responseString);
                finish();
            }

            @Override
            public void onSuccess(String responseString) {
                DatamodelBeans<ScreenBreakingRiskRepairData> datamodelBeans = new GsonResponsePasare<DatamodelBeans<ScreenBreakingRiskRepairData>>() {
                }.deal(responseString);
                getDataSuccessOk(datamodelBeans);
            }
        });

    }

    /**
     * 请求数据成功后数据加载
     *
     */
    private void getDataSuccessOk(DatamodelBeans<ScreenBreakingRiskRepairData> result) {
        // Step and creator id are saved for the cancel click, and the cancel button stays visible
        // only for step 100 or 101, the same steps the click handler accepts.
        ScreenBreakingRiskRepairData data = result.getData();
        creatId = data.getCreateId();
        step = data.getStep();
        if(!("101".equals(step)||"100".equals(step))){
            mCancel.setVisibility(View.GONE);
        }
        //保单状态
        mLogisticsProgress.setText(TextUtils.isEmpty(data.getStepName()) ? "" : data.getStepName());
        // Empty or null texts become an empty string through the TextUtils.isEmpty checks, and the
        // nested data object supplies the current status name and date.
        mCurrentState.setText(TextUtils.isEmpty(data.getData().getCurName()) ? "" : data.getData().getCurName());
        mCurrentTime.setText(TextUtils.isEmpty(data.getData().getCurDate()) ? "" : data.getData().getCurDate());
        //收件人信息
        lstInsuranceClaimsBean lstInsuranceClaimsBean = data.getLstInsuranceClaims().get(0);
        mRecipientInformation.setText(Html.fromHtml(lstInsuranceClaimsBean.getName()
                + "<font color ='#808080'><small>"
                + lstInsuranceClaimsBean.getPhone() + "</small></font>"));
        mAddressInfo.setText(TextUtils.isEmpty(lstInsuranceClaimsBean.getAddress()) ? "" : lstInsuranceClaimsBean.getAddress());
        //购买手机信息
        mGoodsName.setText(data.getNameSpec());
        mGoodsImei.setText(TextUtils.isEmpty(data.getImei()) ? "" : data.getImei());
        mFaultDescription.setText(TextUtils.isEmpty(data.getRemarks()) ? "" : data.getRemarks());
        mBrokenId.setText(TextUtils.isEmpty(data.getPolicyCode()) ? "" : data.getPolicyCode());
        mExpressName.setText(TextUtils.isEmpty(data.getExpress()) ? "" : data.getExpress());
        mExpressMode.setText(TextUtils.isEmpty(data.getExpressMode()) ? "" : data.getExpressMode());

        // A bugType of in maps to an inner screen fault and out to an outer screen fault; any
        // other value leaves the view's existing text.
        if ("in".equals(data.getBugType())) {
            mFaultReason.setText("内屏故障");
        } else if ("out".equals(data.getBugType())) {
            mFaultReason.setText("外屏故障");
        }

        // Both timestamps are formatted through DateUtils with the pattern yyyy-MM-dd HH:mm:ss.
        mCreateDate.setText(DateUtils.getTimeFormatStr(data.getCreateDate(),"yyyy-MM-dd HH:mm:ss"));
        mDeliverDate.setText(DateUtils.getTimeFormatStr(data.getStartDate(),"yyyy-MM-dd HH:mm:ss"));
        if (result.getData().getLstInsureInformation() != null&&result.getData().getLstInsureInformation().size()>0) {
            mLstInsureInformation.addAll(result.getData().getLstInsureInformation());
        }

        // For each attachment, a file that already exists under external storage at picPath is
        // shown directly, and any other is downloaded. Both progress bars are made visible on
        // every pass, and mHandler hides each one only when its own file is displayed.
        if (mLstInsureInformation != null) {
            for (int i = 0; i < mLstInsureInformation.size(); i++) {
                String mObjectKey = mLstInsureInformation.get(i).getPicPath();
                File file = new File(Environment.getExternalStorageDirectory(), mObjectKey);
                mPbIdCard1.setVisibility(View.VISIBLE);
                mPbIdCard5.setVisibility(View.VISIBLE);
                if (!file.exists()) {
                    downLoadFiles(mObjectKey);
                } else {
                    sendFilePathHandler(file.getAbsolutePath());
                }
            }
        }
    }

    @OnClick({R.id.back, R.id.ll_phone_front, R.id.ll_video, R.id.to_see_express,R.id.cancel, R.id.express_desc_lay})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancel:
                // Deleting requires that the stored user id equals the claim's creator id and that
                // the step is 100 or 101; the confirm dialog then calls del_claims_v2.
                if (userId.equals(creatId)&&("101".equals(step)||"100".equals(step))) {
                    new CustomerDialog(this, "确定取消报修吗？", false) {
                        @Override
                        protected void btnCancelEvent(AlertDialog mdialog, String mtext) {
                            mdialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog mDialog, String mText) {
                            mDialog.dismiss();
                            del_claims_v2();
                        }
                    };
                }else {
                    ShowMsg("制单人才能取消保修");
                }
                break;
            case R.id.ll_phone_front://手机正面
                // mBmp1 is set only once mHandler has shown the phone image, and hasType1 guards
                // that.
                if (hasType1) {
                    DialogUtil.showFullScreenDialog(this, mBmp1);
                }
                break;
            case R.id.ll_video://播放视频
                if (hasVideo) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse("file://" + mFilePath2);
                    i.setDataAndType(uri, "video/*");
                    try {
                        startActivity(i);
                    } catch (Exception e) {
                        ToastUtil.showToast("没有默认的播放器");
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.express_desc_lay://快递描述
            // The express description row and the see-express button both open
            // ExpressDetailsActivity with the same bill id.
            case R.id.to_see_express://查看快递
                intent = new Intent(this, ExpressDetailsActivity.class);
                intent.putExtra("id", mBillId);
                startActivity(intent);
                break;
        }
    }


    /**
     * Posts progress to the slot chosen by substring: a key containing phoneImei gives what 2 and
     * one containing video gives what 3. phoneImei is checked first, so a key containing both goes
     * to the phone slot.
     */
    private void sendCount(String path, int currSize) {
        Message msg = new Message();
        Bundle data = new Bundle();
        if (path.contains(type1)) {
            msg.what = 2;
            data.putInt("count", currSize);
            msg.setData(data);
            mHandler.sendMessage(msg);
        } else if (path.contains(type2)) {
            msg.what = 3;
            data.putInt("count", currSize);
            msg.setData(data);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Uses the same routing as sendCount but sends what 0 or 1 with the absolute file path;
     * nothing is sent for a path with neither substring, so that slot's progress bar is not
     * hidden.
     */
    private void sendFilePathHandler(String path) {
        Message msg = new Message();
        Bundle data = new Bundle();
        if (path.contains(type1)) {
            data.putString("filePath", path);
            msg.what = 0;
            msg.setData(data);
            mHandler.sendMessage(msg);
        } else if (path.contains(type2)) {
            data.putString("filePath", path);
            msg.what = 1;
            msg.setData(data);
            mHandler.sendMessage(msg);
        }
    }


    /**
     * Downloads one object from the OssUtils bucket, reporting progress and then the saved path
     * through mHandler. Waits for the worker thread that assigns mOssUtils.
     */
    public void downLoadFiles(String objectKey) {
        try {
            // Blocks until the OssUtils worker thread ends; if this thread is interrupted, its
            // interrupt flag is restored and the method goes on.
            mOssInitThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // 构造下载文件请求
        GetObjectRequest get = new GetObjectRequest(mOssUtils.getBucketName(), objectKey);
        get.setRange(new Range(0, -1));//下载对象的指定部分
        get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
            @Override
            public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                // Percentage of bytes received, for example 512 of 2048 gives 0.25 × 100 = 25. The
                // request's own key picks the progress bar.
                int pos = (int) (currentSize * 1.0 / totalSize * 100);
                sendCount(request.getObjectKey(), pos);
            }
        });

        mOssUtils.getOSS().asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                File file = null;
                try {
                    inputStream = result.getObjectContent();
                    byte[] buffer = new byte[2048];
                    int len;
                    // The target file comes from FileUtil.getSaveFile for the key and is created
                    // if absent; the FileOutputStream then overwrites any existing content.
                    file = FileUtil.getSaveFile(request.getObjectKey());
                    if (!file.exists()) {
                        file.createNewFile();
                    }

                    fileOutputStream = new FileOutputStream(file);
                    // Copies the stream in chunks of 2048 bytes until read returns -1, then
                    // flushes before posting the path, so the handler decodes a complete file.
                    while ((len = inputStream.read(buffer)) != -1) {
                        // 处理下载的数据
                        fileOutputStream.write(buffer, 0, len);
                    }
                    fileOutputStream.flush();
                    sendFilePathHandler(file.getAbsolutePath());
                } catch (IOException e) {
                    // On an IOException no path is posted, so the slot keeps showing its progress
                    // bar.
                    e.printStackTrace();
                } finally {
                    // Each stream is closed in its own try, so a failure closing one does not skip
                    // closing the other.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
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
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {

                // Local errors such as network failures are only printed, while a service error
                // also shows a message.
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
}
