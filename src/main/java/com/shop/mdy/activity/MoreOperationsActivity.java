/*
 * Shows follow-up actions for a paid bill: going back, printing, handing out coupons by QR code
 * and listing broken-screen insurance items. Coupon handout is a chain of callbacks:
 * queryReceiveCouponInfo stores the coupon details, setParameter_v2 gets a scene string, and
 * getMiniprogressPic fetches a mini program code, or draws a local QR code when that fails.
 * downLoadFiles may then fetch a share image from OSS, and getErweima opens a websocket and shows
 * the code dialog. A socket message reaches the main thread through handler, which ends the
 * session and reports the result. Child screens started with request code 101 reload the insurance
 * list on RESULT_OK.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.Range;
import com.cs.framework.utils.FileUtil;
import com.google.gson.Gson;
import com.shop.mdy.R;
import com.shop.mdy.adapter.BrokenRiskListAdapter;
import com.shop.mdy.jmessage.utils.BitmapUtil;
import com.shop.mdy.model.BrokenScreenRiskListItemData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.EweimaData;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.PayResultData;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.WebSocketMessage;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.OssUtils;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;

/*
* 更多操作页面
* */
public class MoreOperationsActivity extends BaseActionBarActivity {

    /**
     * These views are assigned by the injector when onCreate calls ButterKnife.inject, and reset
     * clears them.
     */
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.ll_saoma)
    LinearLayout mLlSaoma;
    @InjectView(R.id.ll_print)
    LinearLayout mLlPrint;
    /**
     * Loading dialog shown while the code image is prepared; it is dismissed once the code dialog
     * is built.
     */
    private LoadingDialog mDialog;
    /**
     * The code dialog is replaced with a new instance on each getErweima run and dismissed either
     * by its close icon or by handler.
     */
    private AlertDialog alertDialog;
    private OssUtils mOssUtils;
    /**
     * Socket of the current code dialog; each openWebsocket call replaces it, and it is closed by
     * the close icon, by handler and in onDestroy.
     */
    private WebSocketWorker mSocketWorker;
    /**
     * Formats the coupon count with at most two decimals, so "3.00" is shown as 3 and "2.50" as
     * 2.5.
     */
    private DecimalFormat df;
    private PayResultData payResultData;
    private boolean hasBrokenRisk;
    /**
     * Bill id from the "billId" extra, empty when that extra is missing; sent with the requests
     * here and used in the socket path when couponSoldCode is empty.
     */
    private String id;
    @InjectView(R.id.lv_result)
    ListView mLvResult;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    private BrokenRiskListAdapter mBrokenRiskListAdapter;
    /**
     * Backing list for the adapter; its contents are replaced only when a load returns at least
     * one item.
     */
    private List<BrokenScreenRiskListItemData> mBrokenScreenRiskListItemDatas = new ArrayList<>();
    /**
     * couponUrl comes from preferences in onCreate; couponCount and the coupon fields after it are
     * filled by queryReceiveCouponInfo.
     */
    private String couponUrl;
    private String couponCount;
    private String couponSoldCode;
    private String miniprogramobjid;
    private String officeId;
    private String officeName;
    private String couponName;
    private String couponType;
    /**
     * Mini program code decoded from the server response; when set, getErweima shows and shares it
     * in place of its bitmap argument.
     */
    private Bitmap mBitmapErweiMa;
    /**
     * Coupon page URL that is encoded into the local QR code when the mini program code request
     * fails.
     */
    private String mBarUrl;
    /**
     * OSS key of the share image; any "?time=" suffix is cut off before download.
     */
    private String shareImgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_operation_activity);
        // Views must be injected before mBack and the other bound fields are used below.
        ButterKnife.inject(this);
        mDialog = new LoadingDialog(MoreOperationsActivity.this);

        Bundle extras = getIntent().getExtras();
        mBack.setText("操作");
        // couponUrl is the base of both the socket address and mBarUrl; miniprogramobjid is only
        // passed on to sendWx.
        couponUrl = SPUtils.getString(MoreOperationsActivity.this, "couponUrl");
        miniprogramobjid = SPUtils.getString(MoreOperationsActivity.this, "miniprogramobjid");

        mLvResult.setVisibility(View.GONE);
        if (extras != null) {
            payResultData = (PayResultData) extras.getSerializable("payResultData");
            hasBrokenRisk = extras.getBoolean("hasBrokenRisk", false);
            // Falls back to an empty string when the extra is absent.
            id = extras.getString("billId", "");
        }
        df = new DecimalFormat("#.##");
        // The scan entry appears only for a positive coupon count: "0.5" passes, while "0" or an
        // empty string does not. The OSS client that downLoadFiles needs is then built on a
        // background thread.
        if (payResultData.getData() != null && !TextUtils.isEmpty(payResultData.getData().getCouponCount()) && Double.parseDouble(payResultData.getData().getCouponCount()) > 0) {
            mLlSaoma.setVisibility(View.VISIBLE);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mOssUtils = new OssUtils(MoreOperationsActivity.this);
                }
            }).start();
        }
        // The insurance list is shown and loaded only when the caller says the bill has
        // broken-screen cover; otherwise mLvResult stays hidden.
        if (hasBrokenRisk) {
            mLvResult.setVisibility(View.VISIBLE);
            // Both buttons open their screens with request code 101, so onActivityResult can
            // reload the list when they return.
            mBrokenRiskListAdapter = new BrokenRiskListAdapter(MoreOperationsActivity.this) {

                @Override
                public void mButtonRepairOnClick(BrokenScreenRiskListItemData mDateBrokenScreenRiskListItemData) {
                    Intent intent = new Intent(MoreOperationsActivity.this, UpDataScreenBreakingRiskRepair.class);
                    intent.putExtra("billId", mDateBrokenScreenRiskListItemData.getId());
                    intent.putExtra("billItemId", mDateBrokenScreenRiskListItemData.getBillItemId());
                    startActivityForResult(intent, 101);
                }

                @Override
                public void mButtonSeeClaimsInfoOnClick(BrokenScreenRiskListItemData mDateBrokenScreenRiskListItemData) {
                    Intent intent = new Intent(MoreOperationsActivity.this, RepairDetailsActivity.class);
                    intent.putExtra("id", mDateBrokenScreenRiskListItemData.getInsureItemClaims().getId());
                    intent.putExtra("billType", mDateBrokenScreenRiskListItemData.getBillType());
                    startActivityForResult(intent, 101);
                }
            };
            mLvResult.setAdapter(mBrokenRiskListAdapter);
            mLvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    BrokenScreenRiskListItemData mBrokenScreenRiskListItemData = mBrokenRiskListAdapter.getItem(position);
                    // Items with status "new" open the edit screen for a result; any other status
                    // opens a read-only detail screen without one.
                    if ("new".equals(mBrokenScreenRiskListItemData.getStatus())) {//修改
                        Intent intent = new Intent(MoreOperationsActivity.this, EditBrokenScreenRiskInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("billId", mBrokenScreenRiskListItemData.getId());
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 101);
                    } else {
                        Intent intent = new Intent(MoreOperationsActivity.this, BrokenScreenRiskInfoDescActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("billId", mBrokenScreenRiskListItemData.getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
            queryInuserItem_v2();
        }

    }

    /**
     * Bound to the three clickable views by the injector; back finishes the activity.
     */
    @OnClick({R.id.back, R.id.ll_saoma, R.id.ll_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_saoma:
                // Checks the count from the payment result again before starting the coupon
                // request chain with the bill id.
                if (Double.parseDouble(payResultData.getData().getCouponCount()) > 0) {
                    //获取支付序列号
                    queryReceiveCouponInfo(id);
                }
                break;
            case R.id.ll_print:
                goToPrint();
                break;
        }
    }

    /**
     * Created on the main thread, so handleMessage runs there for messages sent from the socket
     * thread in WebSocketWorker.onMessage. The first message ends the session: it closes the code
     * dialog and the socket and posts RefreshEvent, then picks the text. A positive receiveError
     * count reports that many failures. Any other result, including a message with no data,
     * reports success.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            alertDialog.dismiss();
            mSocketWorker.close();
            //该事件用于刷新账单列表和收款页面
            EventBus.getDefault().post( new RefreshEvent(true));
            String info;
            WebSocketMessage webSocketMessage = (WebSocketMessage) msg.getData().getSerializable("info");
            if (webSocketMessage != null) {
                int mErrorCount = webSocketMessage.getReceiveError();
                if (mErrorCount > 0) {
                    info = "客户领券失败" + mErrorCount + "张";
                } else {
                    int SuccessCount = webSocketMessage.getReceiveOk();
                    if (SuccessCount > 0) {
                        info = "客户领券成功！";
                    } else {
                        info = "客户领券成功！";
                    }
                }
            } else {
                info = "客户领券成功！";
            }
            // Both dialog buttons only dismiss the dialog.
            CustomerDialog mCustomerDialog = new CustomerDialog(MoreOperationsActivity.this, true, info) {
                @Override
                protected void btnCancelEvent(AlertDialog dialog, String text) {
                    dialog.dismiss();
                }

                @Override
                protected void btnComfirmEvent(AlertDialog dialog, String text) {
                    dialog.dismiss();
                }
            };
        }
    };

    /**
     * A null result changes nothing. An empty list shows mNoKc but keeps the earlier items, so the
     * adapter is refreshed with the last non-empty load.
     */
    private void getDataSuccessOk(DatamodelListBeans<BrokenScreenRiskListItemData> mResulListtData) {
        if (mResulListtData != null) {
            if (mResulListtData.getData() != null && mResulListtData.getData().size() > 0) {
                mBrokenScreenRiskListItemDatas.clear();
                mBrokenScreenRiskListItemDatas.addAll(mResulListtData.getData());
                mNoKc.setVisibility(View.GONE);
            } else {
                mNoKc.setVisibility(View.VISIBLE);
            }
            if (mBrokenRiskListAdapter != null) {
                mBrokenRiskListAdapter.refreshData(mBrokenScreenRiskListItemDatas);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK reloads the insurance list; other codes and
        // cancellations are ignored.
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    queryInuserItem_v2();
                }
                break;
        }
    }

    /**
     * The socket is connected before the dialog is posted, and connectBlocking holds the worker
     * thread until the handshake ends. Callers include the OSS callback thread and the HTTP
     * listener, so all view work is pushed through runOnUiThread.
     */
    private void getErweima(final Bitmap bitmap) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                openWebsocket();
                MoreOperationsActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                MoreOperationsActivity.this, R.style.dialog);
                        // A new dialog is built for each show, with its own content view.
                        alertDialog = builder.create();
                        View view = getLayoutInflater().inflate(R.layout.coupon_erweima,
                                null, false);
                        alertDialog.setView(view);
                        ImageView erweima = (ImageView) view.findViewById(R.id.erweima);
                        ImageView del = (ImageView) view.findViewById(R.id.del);

                        TextView title = (TextView) view.findViewById(R.id.title);
                        TextView share_wx = (TextView) view.findViewById(R.id.share_wx);
                        // couponCount was set by queryReceiveCouponInfo at the start of this
                        // chain, which continued only for a positive count, so it parses here.
                        title.setText("顾客扫一扫，可领" + df.format(Double.parseDouble(couponCount)) + "张卡券");

                        // Prefers the mini program code; the argument is shown only when no code
                        // was fetched, as on the local QR fallback path.
                        if (mBitmapErweiMa != null) {
                            erweima.setImageBitmap(mBitmapErweiMa);
                        } else {
                            erweima.setImageBitmap(bitmap);
                        }
                        // Back presses and outside touches cannot close the dialog; only the close
                        // icon or a socket message handled by handler does.
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                        Window window = alertDialog.getWindow();
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        window.setGravity(Gravity.CENTER);
                        // Size and gravity are set after show(), once the dialog window exists.
                        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(attributes);
                        del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing by hand shuts the socket and posts the same RefreshEvent
                                // that handler posts on a server message.
                                mSocketWorker.close();
                                alertDialog.dismiss();
                                //该事件用于刷新账单列表和收款页面
                                EventBus.getDefault().post( new RefreshEvent(true));

                            }
                        });
                        share_wx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Share text is the coupon name above the office name; it is used
                                // only on the sendWx path.
                                String content = couponName +"\n"+officeName;

                                // With a mini program code, that code is shared to WeChat drawn on
                                // a white background; otherwise the office, text, codes and bitmap
                                // go to sendWx.
                                if (mBitmapErweiMa != null) {
                                    UMImage image = new UMImage(MoreOperationsActivity.this, BitmapUtil.drawBg4Bitmap(Color.WHITE, mBitmapErweiMa));
                                    new ShareAction(MoreOperationsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).setCallback(umShareListener).share();
                                } else {
                                    sendWx(officeId,content,couponSoldCode,id,bitmap,miniprogramobjid);
                                }
                            }
                        });
                        // Ends the loading state that getMiniprogressPic's success path started.
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Opens PrintActivity for this bill; billTypeName is set on the intent directly, and putExtras
     * merges in the bundle's typeclass and billId.
     */
    private void goToPrint() {
        Intent mIntent = new Intent(this, PrintActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("typeclass", "queryCouponSalesDetailsNew_v2");
        mIntent.putExtra("billTypeName", "零售单");
        mBundle.putString("billId", id);
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
    }

    private void openWebsocket() {
        URI uri = null;
        try {
            uri = new URI("wss://"+couponUrl.replace("https://", "")+"/alipay/webSocket//DZQLQ"+(TextUtils.isEmpty(couponSoldCode)?id:couponSoldCode));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        mSocketWorker = new WebSocketWorker(uri, new Draft_17());
        try {
            mSocketWorker.connectBlocking();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Only onMessage acts; open, close and error events are ignored.
     */
    private class WebSocketWorker extends WebSocketClient {

        public WebSocketWorker(URI serverUri, Draft draft) {
            super(serverUri, draft);
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {

        }

        @Override
        public void onMessage(String message) {
            // An empty message still sends a Message with an empty bundle, so handler reports
            // success for it.
            Bundle mBundle = new Bundle();
            if (!TextUtils.isEmpty(message)) {
                Gson mGson = new Gson();
                // The JSON is parsed with Gson and stored in the bundle under "info", the key
                // handler reads.
                WebSocketMessage mWebSocketMessage = mGson.fromJson(message, WebSocketMessage.class);
                mBundle.putSerializable("info", mWebSocketMessage);
            }

            Message msg = new Message();
            msg.setData(mBundle);
            handler.sendMessage(msg);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {

        }

        @Override
        public void onError(Exception ex) {

        }
    }

    /**
     * 碎屏险列表
     */
    private void queryInuserItem_v2() {


        HttpNetWorkUtils<String> mHttpNetWorkUtils = new HttpNetWorkUtils<String>(this,true);
        mHttpNetWorkUtils.initParams();
        mHttpNetWorkUtils.setParams("typeclass", "queryInuserItem_v2");
        mHttpNetWorkUtils.setParams("billId", id);
        mHttpNetWorkUtils.post(mHttpNetWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onFailure(String message) {
                // A failed list load shows the message and closes the screen.
                ToastUtil.showToast(message);
                finish();
            }

            @Override
            public void onSuccess(String response) {
                // Parses the response as a list of insurance items and hands it to
                // getDataSuccessOk.
                DatamodelListBeans mDatamodelBeans = new GsonResponsePasare<DatamodelListBeans<BrokenScreenRiskListItemData>>() {
                }.deal(response);
                getDataSuccessOk(mDatamodelBeans);
            }
        });

    }

    /**
     * 获取支付序列号
     *
     * @param mId
     */

    private void queryReceiveCouponInfo(final String mId) {

        // First step of the coupon chain: asks the server how many coupons the bill can hand out.
        HttpNetWorkUtils<String> mHttpNetWorkUtils = new HttpNetWorkUtils<String>(this,true);
        mHttpNetWorkUtils.initParams();
        mHttpNetWorkUtils.setParams("typeclass", "queryReceiveCouponInfo_v2");
        mHttpNetWorkUtils.setParams("id", mId);
        mHttpNetWorkUtils.post(mHttpNetWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onFailure(String message) {
                ShowMsg(message);
            }

            @Override
            public void onSuccess(String response) {
                RetMessageList mRetMessageList = new GsonResponsePasare<RetMessageList>() {
                }.deal(response);
                // A positive count stores the coupon details and moves on; zero shows a notice and
                // ends the chain.
                couponCount = mRetMessageList.getCouponCount();
                if (Double.parseDouble(couponCount) > 0) {
                    // The server timestamp serves as couponSoldCode, which is used in the socket
                    // path, in mBarUrl and by setParameter_v2.
                    couponSoldCode = mRetMessageList.getTimeStamp();
                    officeId = mRetMessageList.getOfficeId();
                    officeName = mRetMessageList.getOfficeName();
                    couponName = mRetMessageList.getCouponName();
                    couponType = mRetMessageList.getCouponType();
                    shareImgUrl = mRetMessageList.getShareImgUrl();
                    mBarUrl = couponUrl + "/static/minipg/coupon/get?officeId=" + officeId + "&couponSoldCode=" + couponSoldCode + "&couponSoldId=" + id;
                    setParameter_v2(couponSoldCode, id);
                } else {
                    ShowMsg("没有可领取的卡券");
                }

            }
        });
    }

    /**
     * Registers the sold code with the bill on the server and receives a scene string for the next
     * step. A null response or null data ends the chain without a message.
     */
    private void setParameter_v2(String timeStamp, String mId) {

        HttpNetWorkUtils<String> mHttpNetWorkUtils = new HttpNetWorkUtils<String>(this,true);
        mHttpNetWorkUtils.initParams();
        mHttpNetWorkUtils.setParams("typeclass", "setParameter_v2");
        mHttpNetWorkUtils.setParams("couponSoldCode", timeStamp);
        mHttpNetWorkUtils.setParams("couponSoldId", mId);
        mHttpNetWorkUtils.post(mHttpNetWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onFailure(String message) {
                ShowMsg(message);
            }

            @Override
            public void onSuccess(String response) {
                EweimaData data = new GsonResponsePasare<EweimaData>() {
                }.deal(response);
                if (data != null && data.getData() != null) {
                    String scene = data.getData();
                    getMiniprogressPic(scene);
                }
            }
        });
    }

    /**
     * 获取小程序二维码
     *
     * @param scene
     */
    private void getMiniprogressPic(String scene) {

        // Requests the mini program code for this scene and page.
        HttpNetWorkUtils<String> mHttpNetWorkUtils = new HttpNetWorkUtils<String>(this,true);
        mHttpNetWorkUtils.initParams();
        mHttpNetWorkUtils.setParams("typeclass", "createWxaCodeUnlimitBytes_v2");
        mHttpNetWorkUtils.setParams("maScene", scene);
        mHttpNetWorkUtils.setParams("maPage", "pages/office/detail/index");
        mHttpNetWorkUtils.post(mHttpNetWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onFailure(String message) {
                // On failure a QR code of mBarUrl is drawn locally instead; the timestamp in the
                // name gives each attempt its own file.
                final String filepath = FileUtil.getFileDir(MoreOperationsActivity.this, "qr_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Encoding runs on a new thread at 800 by 800 pixels with the
                        // coupon_erweima drawable passed in. The dialog opens only if the file was
                        // written; otherwise nothing is shown.
                        boolean success = EncodingUtils.createQRImage(mBarUrl, 800, 800, BitmapFactory.decodeResource(getResources(), R.drawable.coupon_erweima), filepath);
                        if (success) {
                            MoreOperationsActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getErweima(BitmapFactory.decodeFile(filepath));
                                }
                            });
                        }
                    }
                }).start();
            }

            @Override
            public void onSuccess(String response) {
                EweimaData mEweimaData = new GsonResponsePasare<EweimaData>() {
                }.deal(response);
                if (mEweimaData != null && mEweimaData.getData() != null) {
                    // The returned data string becomes the code bitmap. The loading dialog is then
                    // shown unless it is already showing or the activity is finishing.
                    mBitmapErweiMa = BitmapUtil.stringtoBitmap(mEweimaData.getData());
                    MoreOperationsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mDialog != null && !mDialog.isShowing() && !MoreOperationsActivity.this.isFinishing()) {
                                mDialog.show();
                            }
                        }
                    });
                } else {
                    // Without data the chain stops here and no dialog opens.
                    return;
                }
                // With a share image the dialog waits for its download; otherwise it opens at once
                // with no extra bitmap.
                if (!TextUtils.isEmpty(shareImgUrl)) {
                    if (shareImgUrl.contains("?time=")) {
                        // Example: "img/a.png?time=123" becomes "img/a.png".
                        shareImgUrl = shareImgUrl.substring(0, shareImgUrl.indexOf("?time="));
                    }
                    downLoadFiles(shareImgUrl);
                } else {
                    getErweima(null);
                }
            }
        });
    }


    /**
     * Needs mOssUtils, which onCreate builds on a background thread only for a positive coupon
     * count. Requests the object from byte 0 to the end (-1) and writes it in 2048-byte chunks to
     * the save file for its key. It then decodes that file and opens the code dialog.
     */
    public void downLoadFiles(String mKeys) {
        GetObjectRequest request = new GetObjectRequest(mOssUtils.getBucketName(), mKeys);
        request.setRange(new Range(0, -1));
        mOssUtils.getOSS().asyncGetObject(request, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest resquest, GetObjectResult result) {
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                int byteCount;
                byte[] indtemp = new byte[2048];
                File saveFile = null;
                try {
                    inputStream = result.getObjectContent();
                    //这里保存到本地
                    saveFile = FileUtil.getSaveFile(resquest.getObjectKey());
                    if (!saveFile.exists()) {
                        saveFile.createNewFile();
                    }
                    fileOutputStream = new FileOutputStream(saveFile);
                    while ((byteCount = inputStream.read(indtemp)) != -1) {
                        fileOutputStream.write(indtemp, 0, byteCount);
                    }
                    fileOutputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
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
                    // Runs in finally, so the dialog still opens after an IOException while
                    // copying. A failed decode yields null, and getErweima then shows
                    // mBitmapErweiMa.
                    Bitmap decodeFile = BitmapFactory.decodeFile(saveFile.getAbsolutePath());
                    getErweima(decodeFile);
                }
            }

            // No dialog opens on failure: client errors are only logged, and service errors show a
            // notice.
            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    ShowMsg("服务异常");
                }
            }
        });
    }

    /**
     * Tears down what this screen started: the loading dialog and the socket. It also drops queued
     * handler messages, so handleMessage does not run after destruction, and clears the OSS client
     * reference.
     */
    @Override
    public void onDestroy() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (mSocketWorker != null) {
            mSocketWorker.close();
        }
        handler.removeCallbacksAndMessages(null);
        if (mOssUtils != null) {
            mOssUtils.setOSS(null);
        }
        super.onDestroy();
    }
}
