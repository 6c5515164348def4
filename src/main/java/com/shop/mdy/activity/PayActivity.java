/*
 * Hosts a local asset receipt page in a WebView and carries out the payment and bill-submission
 * steps that page asks for. onCreate reads the login tokens from shared preferences and the bill
 * details from the launching Intent, builds the page URL and registers a bridge named saoma
 * through which the page calls into Java. Scan and pay-mode requests go to other activities and
 * come back through onActivityResult, which pushes the results into the page with javascript:
 * URLs. On commit, the coupon path chains setParameter_v2, getMiniprogressPic, an optional OSS
 * download and getErweima, then waits on a WebSocket whose message reaches the UI through handler.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.Range;
import com.cs.framework.core.AppManager;
import com.cs.framework.utils.FileUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hncs.ruihang.HttpUtilsHelp;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.jmessage.utils.BitmapUtil;
import com.shop.mdy.model.EweimaData;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.PayModel;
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
import com.xys.libzxing.zxing.activity.PayCaptureActivity;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.handshake.ServerHandshake;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_17;

public class PayActivity extends BaseActionBarActivity {
    /**
     * Filled by the view injector during ButterKnife.inject in onCreate; set back to null in
     * onDestroy.
     */
    @InjectView(R.id.webview)
    WebView webView;
    /**
     * Read once in onCreate with the text "default" as fallback; these credentials go into the
     * page URL and into the form body of sendCouponVerif.
     */
    private String token;
    private String userId;
    private String sysToken;
    /**
     * Holds mPayModel as JSON after a scan; javaCallJs pastes it as is into a javascript: URL, so
     * it must stay a valid JSON text.
     */
    private String code;
    private String officeId;
    private String officeName;
    private String id;

    /**
     * Set from the commit result's timestamp; openWebsocket uses it as the channel suffix and
     * falls back to id while it is empty.
     */
    private String couponSoldCode;
    /**
     * Bill kind passed in by the caller; it selects the page query, the screen to return to, the
     * print label and the commit branch throughout.
     */
    private String typeclass;
    private String billCode;
    /**
     * Mode text from the caller; "查看零售单" and "查看卡券" also make onCreate build the OSS client.
     */
    private String mg;
    /**
     * Only the exact string "T" counts: it adds audited=true to the page URL and skips reopening
     * list screens on back and on commit.
     */
    private String isAudting;
    private String status;
    private String backFlag;
    private String couponName;
    private String couponCount;
    private String couponType;
    /**
     * Pattern #.## prints at most two decimals and drops trailing zeros, e.g. 12.456 prints as
     * 12.46 and 3.0 as 3.
     */
    private DecimalFormat df;
    private String couponUrl;
    private String shareImgUrl;
    /**
     * Created on the first getErweima run and reused afterwards; handler and the dialog's delete
     * button dismiss it.
     */
    private AlertDialog alertDialog;
    /**
     * Set by openWebsocket; closed by handler when a message arrives or by the delete button.
     */
    private WebSocketWorker mSocketWorker;
    /**
     * Mini-program code decoded from the server reply; when set, getErweima shows and shares it
     * instead of the bitmap it is given.
     */
    private Bitmap mBitmapErweiMa;
    /**
     * Link drawn into a local QR code when fetching the mini-program code fails.
     */
    private String mBarUrl;
    private boolean needRefresh;
    private String miniprogramobjid;
    /**
     * Built on a worker thread in onCreate, and only in the two view modes; downLoadFiles
     * dereferences it, so that path expects it to exist by then.
     */
    private OssUtils mOssUtils;
    /**
     * 是否跳转打印
     */
    private boolean gotoPrint;
    /**
     * Set when the commit result reports an upload count above zero; forces the
     * MoreOperationsActivity route and is forwarded to it.
     */
    private boolean hasBrokenRisk;
    /**
     * Last request parsed from the page by onCallback or queryMoneyTypeList; onActivityResult
     * writes the scanned code into it.
     */
    private PayModel mPayModel;
    /**
     * Row index the page sent with queryMoneyTypeList, echoed back by sendPayModeInfo so the page
     * knows which row the choice belongs to.
     */
    private int mNum;


    public interface JsCallJava {

        @JavascriptInterface
        void goBack();

        @JavascriptInterface
        void commitFinish(String data);

        @JavascriptInterface
        void loginAgain(String data);

        @JavascriptInterface
        void onCallback(String data);

        @JavascriptInterface
        void queryMoneyTypeList(String data);
    }

    /**
     * Loading spinner shown while a page loads and during the coupon-code fetch; closed when a
     * page finishes, in onStop and onDestroy, and on some failures.
     */
    private LoadingDialog mDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(null != data) {
            if (requestCode == 1 && resultCode == RESULT_OK) {
                // Request 1 is the scanner started by onCallback; the scanned value is merged into
                // mPayModel so the page gets its whole original request back plus the auth code.
                String paycode = data.getStringExtra("code");
                // 回调给H5
                mPayModel.setAuthCode(paycode);
                // Serialized as a whole so javaCallJs can hand the page a ready object literal.
                code = new Gson().toJson(mPayModel);
                javaCallJs();
            } else if (requestCode == 101 && resultCode == RESULT_OK) {
                // Request 101 is the pay-mode chooser started by queryMoneyTypeList; mNum pairs
                // the chosen value with the row that asked for it.
                String result = data.getStringExtra("value");
                sendPayModeInfo(mNum + "", result);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_pay);
        // Must run before any use of webView below, since it is what fills that field.
        ButterKnife.inject(this);

        // Each key falls back to the literal "default", which is then sent in the page URL as is
        // when no session is stored.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        officeName = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_NAME", "default");
        couponUrl = SPUtils.getString(this, "couponUrl");
        miniprogramobjid = SPUtils.getString(this, "miniprogramobjid");
        mDialog = new LoadingDialog(this);

        // Every bill field stays null when the Intent has no extras; the URL built below then
        // carries the text null for each of them.
        Bundle bundle = getIntent().getExtras();
        df = new DecimalFormat("#.##");
        if (bundle != null) {
            typeclass = bundle.getString("typeclass");
            id = bundle.getString("id");
            billCode = bundle.getString("billCode");
            mg = bundle.getString("mg");
            isAudting = bundle.getString("isAudting");
            status = bundle.getString("status");
            backFlag = bundle.getString("backFlag");
            officeId = bundle.getString("officeId");
            couponName = bundle.getString("couponName", "");
            needRefresh = bundle.getBoolean("needRefresh", false);
        }
        // The OSS client is prepared only in these two view modes, and on its own thread so its
        // setup does not hold up the main thread.
        if ("查看零售单".equals(mg) || "查看卡券".equals(mg)) {
            // 初始化OSS
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mOssUtils = new OssUtils(PayActivity.this);
                }
            }).start();
        }

        webView.setWebChromeClient(new WebChromeClient() {
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the spinner that onPageStarted showed, once any page finishes loading.
                if (null != mDialog) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Skips showing when the spinner is already up or the activity is finishing.
                if (null != mDialog && !mDialog.isShowing() && !isFinishing()) {
                    mDialog.show();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && isAppPageUrl(url)) {
                    view.loadUrl(url);
                } else if (url != null) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error shows only its description as a toast; the page stays as the
                // WebView drew it.
                ToastUtil.showToast(description);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                url = url.toLowerCase();
                if (url.contains("shophost") || url.contains("https://mobile.shophost.example/admin/zookou/ws/index/index") ||
                        url.contains("https://mobile.shophost.example/")) {
                    return super.shouldInterceptRequest(view, url);
                } else {
                    return new WebResourceResponse(null, null, null);
                }
            }
        });
        WebSettings webSettings = webView.getSettings();
        // JavaScript is needed for the saoma bridge and for the javascript: calls made by
        // javaCallJs and sendPayModeInfo.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // in Android 4.1+ set getSettings().setAllowUniversalAccessFromFileURLs to true.
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        } else {
            // in Android 2.x, 3.x, and 4.0.x use reflection
            try {
                // Any lookup or call failure here is only logged, leaving the platform default in
                // place.
                Method m = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{boolean.class});
                if (m != null) {
                    m.invoke(webSettings, new Object[]{true});
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        String url = null;
        // The four URL variants differ in two ways only: queryCouponSalesDetailsNew_v2 is sent to
        // the page as querySalesDetails_v2, and audited bills add audited=true.
        if ("T".equals(isAudting)) {
            if ("queryCouponSalesDetailsNew_v2".equals(typeclass)) {
                url = "file:///android_asset/appreceipt/views/appreceipt/receiptPage.html?userId=" + userId
                        + "&typeclass=querySalesDetails_v2&token=" + token + "&sysToken=" + sysToken
                        + "&id=" + id + "&officeId=" + officeId + "&ctx=https://mobile.shophost.example/&audited=true";
            } else {
                url = "file:///android_asset/appreceipt/views/appreceipt/receiptPage.html?userId=" + userId
                        + "&typeclass=" + typeclass + "&token=" + token + "&sysToken=" + sysToken
                        + "&id=" + id + "&officeId=" + officeId + "&ctx=https://mobile.shophost.example/&audited=true";
            }
        } else {
            if ("queryCouponSalesDetailsNew_v2".equals(typeclass)) {
                url = "file:///android_asset/appreceipt/views/appreceipt/receiptPage.html?userId=" + userId
                        + "&typeclass=querySalesDetails_v2&token=" + token + "&sysToken=" + sysToken
                        + "&id=" + id + "&officeId=" + officeId + "&ctx=https://mobile.shophost.example/";
            } else {
                url = "file:///android_asset/appreceipt/views/appreceipt/receiptPage.html?userId=" + userId
                        + "&typeclass=" + typeclass + "&token=" + token + "&sysToken=" + sysToken
                        + "&id=" + id + "&officeId=" + officeId + "&ctx=https://mobile.shophost.example/";
            }
        }

        webView.loadUrl(url);

        // Exposed to the page as the JavaScript object saoma.
        webView.addJavascriptInterface(new JsCallJava() {

            @Override
            @JavascriptInterface
            public void goBack() {
                Intent intent = null;
                Bundle bundle = new Bundle();
                OrderListData orderListData = new OrderListData();
                orderListData.setId(id);
                orderListData.setCreateId(userId);

                if (status != null) {
                    orderListData.setStatus(status);
                }
                if (backFlag != null) {
                    orderListData.setBackFlag(backFlag);
                }
                if (!"T".equals(isAudting)) {
                    // Retail and exchange bills pass billCode as the receipt code, payment bills
                    // as the bill code and coupon sales as the sold code, so each target screen
                    // finds the bill by the field it reads.
                    if ("querySalesDetails_v2".equals(typeclass) && !"查看零售单".equals(mg)) {
                        orderListData.setReceiptCode(billCode);
                        intent = new Intent(PayActivity.this, RetailOrderActivity.class);
                    } else if ("queryCouponSalesDetailsNew_v2".equals(typeclass) && "查看零售单".equals(mg)) {
                        orderListData.setReceiptCode(billCode);
                        intent = new Intent(PayActivity.this, RetailBillNewActivity.class);
                    } else if ("querySalesReplaceDetails_v2".equals(typeclass)) {
                        orderListData.setReceiptCode(billCode);
                        intent = new Intent(PayActivity.this, RetailOrderActivity.class);
                    } else if ("queryPaymentDetails_v2".equals(typeclass)) {
                        orderListData.setBillCode(billCode);
                        intent = new Intent(PayActivity.this, PaymentOrReceiptOrder.class);
                    } else if ("queryWxCouponSoldReceivable_v2".equals(typeclass)) {
                        orderListData.setSoldCode(billCode);
                        intent = new Intent(PayActivity.this, RetailBillActivity.class);
                    }
                    // needRefresh is always true on this path, while the back-key path in
                    // onKeyDown leaves it out.
                    bundle.putString("tag", mg);
                    bundle.putBoolean("delOrNot", true);
                    bundle.putSerializable("orderListData", orderListData);
                    bundle.putBoolean("needRefresh", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                finish();
            }

            @Override
            @JavascriptInterface
            public void commitFinish(String data) {
                // The refresh event is posted before any branching, so listeners reload even when
                // a dialog or another screen follows.
                EventBus.getDefault().post(new RefreshEvent(true));
                // data must be JSON shaped like PayResultData.
                PayResultData payResultData = new Gson().fromJson(data, PayResultData.class);
                // Audited bills only get a success dialog whose two buttons both close this
                // screen.
                if ("T".equals(isAudting)) {
                    new CustomerDialog(PayActivity.this, true, "单据提交成功") {
                        @Override
                        protected void btnCancelEvent(AlertDialog customerAlertDialog, String text) {
                            customerAlertDialog.dismiss();
                            finish();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog mAlertDialog, String text) {
                            mAlertDialog.dismiss();
                            finish();
                        }
                    };
                } else {
                    // Print and upload-risk flags are recorded first, since both the retail branch
                    // and the final fallback read them.
                    if ("T".equals(payResultData.getGoToPrint())) {
                        gotoPrint = true;
                    }
                    if (null != payResultData.getData() && payResultData.getData().getUpLoadCount() > 0) {
                        hasBrokenRisk = true;
                    }
                    // Retail view: each voucher-type coupon that has rules is reported to the
                    // coupon service with its remaining amount formatted by df, e.g. 12.456 left
                    // is sent as 12.46.
                    if ("queryCouponSalesDetailsNew_v2".equals(typeclass) && "查看零售单".equals(mg)) {
                        List<PayResultData.DataBean.VoBean> vos = null == payResultData.getData() ? null : payResultData.getData().getVo();
                        if (null != vos) {
                            for (int i = 0; i < vos.size(); i++) {
                                PayResultData.DataBean.VoBean vo = vos.get(i);
                                if ("couponTypeVouchers".equals(vo.getCouponType())) {
                                    String couponCode = vo.getCouponCode();
                                    if (null != vo.getRules()) {
                                        String surplusAmount = df.format(vo.getRules().getSurplusAmount());
                                        sendCouponVerif(couponCode, surplusAmount);
                                    }
                                }
                            }
                        }
                        // The plain success dialog appears only when no coupons were issued (no
                        // data, an empty count, or a count of zero or less) and neither printing
                        // nor upload risk is pending; otherwise MoreOperationsActivity takes over
                        // with the whole result. A count text that is not a number makes
                        // parseDouble throw here.
                        if ((null == payResultData.getData() || TextUtils.isEmpty(payResultData.getData().getCouponCount())
                                || !(Double.parseDouble(payResultData.getData().getCouponCount()) > 0))
                                && !gotoPrint && !hasBrokenRisk) {
                            new CustomerDialog(PayActivity.this, true, "单据提交成功") {
                                @Override
                                protected void btnCancelEvent(AlertDialog customerAlertDialog, String text) {
                                    customerAlertDialog.dismiss();
                                    finish();
                                }

                                @Override
                                protected void btnComfirmEvent(AlertDialog mAlertDialog, String text) {
                                    mAlertDialog.dismiss();
                                    finish();
                                }
                            };
                        } else {
                            Intent intent = new Intent(PayActivity.this, MoreOperationsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("payResultData", payResultData);
                            bundle.putString("billId", id);
                            bundle.putBoolean("hasBrokenRisk", hasBrokenRisk);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    } else if ("queryWxCouponSoldReceivable_v2".equals(typeclass)) {
                        // Coupon sale with a result id: keep the sold code, coupon type and share
                        // image, build the fallback link mBarUrl, then start the code chain with
                        // setParameter_v2; without an id only the success dialog shows.
                        if (null != payResultData.getData()
                                && !TextUtils.isEmpty(payResultData.getData().getId())) {
                            couponSoldCode = payResultData.getData().getTimeStamp();
                            couponType = payResultData.getData().getCouponType();
                            shareImgUrl = payResultData.getData().getShareImgUrl();
                            // Link is couponUrl plus the coupon path, carrying officeId, the sold
                            // code and this bill's id as query parameters.
                            mBarUrl = couponUrl + "/static/minipg/coupon/get"
                                    + "?officeId=" + officeId + "&couponSoldCode="
                                    + couponSoldCode + "&couponSoldId=" + id;
                            setParameter_v2(couponSoldCode, id);
                        } else {
                            new CustomerDialog(PayActivity.this, true, "单据提交成功") {
                                @Override
                                protected void btnCancelEvent(AlertDialog customerAlertDialog, String text) {
                                    customerAlertDialog.dismiss();
                                    finish();
                                }

                                @Override
                                protected void btnComfirmEvent(AlertDialog mAlertDialog, String text) {
                                    mAlertDialog.dismiss();
                                    finish();
                                }
                            };
                        }
                    } else if (gotoPrint) {
                        goToPrint();
                    } else {
                        new CustomerDialog(PayActivity.this, true, "单据提交成功") {
                            @Override
                            protected void btnCancelEvent(AlertDialog customerAlertDialog, String text) {
                                customerAlertDialog.dismiss();
                                finish();
                            }

                            @Override
                            protected void btnComfirmEvent(AlertDialog mAlertDialog, String text) {
                                // Confirm reopens the list screen that matches typeclass, with
                                // hide and needRefresh extras, before closing; cancel only closes.
                                if (!"T".equals(isAudting)) {
                                    Intent intent = null;
                                    if ("querySalesDetails_v2".equals(typeclass) && !"查看零售单".equals(mg)) {
                                        intent = new Intent(PayActivity.this, RetailOrderActivity.class);
                                        intent.putExtra("tag", "批发单");
                                    } else if ("querySalesReplaceDetails_v2".equals(typeclass)) {
                                        intent = new Intent(PayActivity.this, RetailOrderActivity.class);
                                        intent.putExtra("tag", "零售换货");
                                    } else if ("queryPaymentDetails_v2".equals(typeclass)) {
                                        intent = new Intent(PayActivity.this, PaymentOrReceiptOrder.class);
                                        intent.putExtra("tag", "收款单");
                                    } else if ("queryWxCouponSoldPK_v2".equals(typeclass)) {
                                        intent = new Intent(PayActivity.this, RetailBillNewActivity.class);
                                        intent.putExtra("tag", "销售卡券");
                                    }
                                    intent.putExtra("hide", "hide");
                                    intent.putExtra("needRefresh", true);
                                    startActivity(intent);
                                }
                                mAlertDialog.dismiss();
                                finish();
                            }
                        };
                    }
                }
            }

            @Override
            @JavascriptInterface
            public void loginAgain(String info) {
                SharedPreferences.Editor edit = MdyContext.getInstance().getSharedPreferences().edit();
                edit.putString("DEMO_TOKEN", "default");
                edit.putString("SYSTOKEN", "default");
                edit.putString("APP_PERMISSION_OFFICE_ID", "default");
                edit.apply();
                Intent intent = new Intent(PayActivity.this, LoginActivity.class);
                intent.putExtra("info", info);
                startActivity(intent);
                finish();
            }

            // 扫码支付
            @Override
            @JavascriptInterface
            public void onCallback(String data) {
                Gson gson = new Gson();
                mPayModel = gson.fromJson(data, PayModel.class);
                Intent intent = new Intent(PayActivity.this, PayCaptureActivity.class);
                if ("wechat".equals(mPayModel.getType())) {
                    intent.putExtra("tag", "微信");
                } else if ("alipay".equals(mPayModel.getType())) {
                    intent.putExtra("tag", "支付宝");
                }
                startActivityForResult(intent, 1);
            }

            @Override
            @JavascriptInterface
            public void queryMoneyTypeList(String data) {
                Gson gson = new Gson();
                mPayModel = gson.fromJson(data, PayModel.class);
                Intent intent = new Intent(PayActivity.this, ChooserPayModeActivity.class);       // 支付方式选择页面
                // index must be an integer string; Integer.parseInt throws otherwise. The same
                // value goes to the chooser as text and is kept in mNum for the reply.
                mNum = Integer.parseInt(mPayModel.getIndex());
                intent.putExtra("num", mPayModel.getIndex());
                startActivityForResult(intent, 101);
            }

        }, "saoma");
    }

    /**
     * 处理客户领券结果消息
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            alertDialog.dismiss();
            mSocketWorker.close();
            EventBus.getDefault().post(new RefreshEvent(true));
            // info is absent when the socket sent an empty message; the default success text then
            // shows.
            WebSocketMessage webSocketMessage = (WebSocketMessage) msg.getData().getSerializable("info");
            String msgStr = "客户领券成功！";
            if (null != webSocketMessage) {
                // Failures take priority over successes: a message with 2 failures and 3 successes
                // reports 2 failed coupons.
                if (webSocketMessage.getReceiveError() > 0) {
                    msgStr = "客户领券失败" + webSocketMessage.getReceiveError() + "张";
                } else if (webSocketMessage.getReceiveOk() > 0) {
                    msgStr = "客户领券成功！";
                }
            }
            new CustomerDialog(PayActivity.this, true, msgStr) {
                @Override
                protected void btnCancelEvent(AlertDialog customerAlertDialog, String text) {
                    customerAlertDialog.dismiss();
                    finish();
                }

                @Override
                protected void btnComfirmEvent(AlertDialog mAlertDialog, String text) {
                    mAlertDialog.dismiss();
                    // Confirm continues to printing when the commit asked for it; cancel always
                    // just closes.
                    if (gotoPrint) {
                        goToPrint();
                    } else {
                        finish();
                    }
                }
            };
        }
    };

    /**
     * 二维码分享微信
     *
     * @param bitmap
     */
    private void getErweima(final Bitmap bitmap) {
        // Opens the socket before the dialog appears, so a claim message can arrive while the code
        // is on screen; the dialog work is posted to the main thread, which lets callers reach
        // this from background callbacks.
        openWebsocket();
        new Thread(new Runnable() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(PayActivity.this, R.style.dialog);
                        // The dialog is created once and reused; each call swaps in a newly
                        // inflated view.
                        if (null == alertDialog) {
                            alertDialog = builder.create();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View view = inflater.inflate(R.layout.coupon_erweima, null, false);
                        alertDialog.setView(view);
                        final ImageView iv = (ImageView) view.findViewById(R.id.erweima);
                        final ImageView del = (ImageView) view.findViewById(R.id.del);
                        final TextView title = (TextView) view.findViewById(R.id.title);
                        final TextView share_wx = (TextView) view.findViewById(R.id.share_wx);

                        if ("queryCouponSalesDetailsNew_v2".equals(typeclass)) {
                            title.setText("顾客扫一扫，可领" + df.format(Double.parseDouble(couponCount)) + "张卡券");
                        }
                        // The server-made code takes priority over the passed bitmap, which is
                        // null when there was no share image to download.
                        if (null != mBitmapErweiMa) {
                            iv.setImageBitmap(mBitmapErweiMa);
                        } else {
                            iv.setImageBitmap(bitmap);
                        }
                        // Not cancelable, so the only way out is the delete button, which also
                        // closes the socket and the activity.
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                        Window window = alertDialog.getWindow();
                        WindowManager.LayoutParams lp = window.getAttributes();
                        window.setGravity(Gravity.CENTER);
                        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(lp);
                        del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                mSocketWorker.close();
                                finish();
                            }
                        });
                        share_wx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // With a server-made code, that code is shared to WeChat as an
                                // image drawn on a white background; otherwise sendWx gets the
                                // office, this title, the sold code, the bill id, the passed
                                // bitmap and the mini-program id.
                                String title = couponName + "\n" + officeName;
                                if (null != mBitmapErweiMa) {
                                    UMImage image = new UMImage(PayActivity.this, BitmapUtil.drawBg4Bitmap(Color.WHITE, mBitmapErweiMa));
                                    new ShareAction(PayActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                            .withMedia(image).setCallback(umShareListener).share();
                                } else {
                                    sendWx(officeId, title, couponSoldCode, id, bitmap, miniprogramobjid);
                                }
                            }
                        });
                        // Closes the spinner that the code fetch showed, once the dialog is up.
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Asks the server for a mini-program code that opens the office detail page with maScene. On
     * success the returned data string becomes mBitmapErweiMa, and the share image is downloaded
     * first when there is one; on failure a local QR code of mBarUrl is drawn instead. When
     * neither a reply body nor its data is present, nothing is shown.
     */
    private void getMiniprogressPic(String maScene) {
        HttpNetWorkUtils<EweimaData> httpNetWorkUtils = new HttpNetWorkUtils<>(PayActivity.this, true);
        httpNetWorkUtils.initParams();
        httpNetWorkUtils.setParams("typeclass", "createWxaCodeUnlimitBytes_v2");
        httpNetWorkUtils.setParams("maScene", maScene);
        httpNetWorkUtils.setParams("maPage", "pages/office/detail/index");
        httpNetWorkUtils.post(httpNetWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onFailure(String errorMessage) {
                // Each fallback code goes into its own file, named with the current time in
                // milliseconds.
                String filePath = FileUtil.getFileDir(PayActivity.this, "qr_" + System.currentTimeMillis()
                        + ".jpg").getAbsolutePath();
                new Thread(new Runnable() {
                    public void run() {
                        // 生成二维码
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.coupon_erweima);

                        // Draws an 800 by 800 code with the coupon_erweima drawable passed in; if
                        // generation fails, no dialog is shown at all.
                        boolean isGenQrSucc = EncodingUtils.createQRImage(mBarUrl, 800, 800, bitmap, filePath);
                        if (isGenQrSucc) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Bitmap bitmapErweiMa = BitmapFactory.decodeFile(filePath);
                                    getErweima(bitmapErweiMa);
                                }
                            });
                        }
                    }
                }).start();
            }

            @Override
            public void onSuccess(String message) {
                // deal may return null for a reply it cannot use; both null checks below then end
                // the chain quietly.
                EweimaData eweimaData = new GsonResponsePasare<EweimaData>() {
                }.deal(message);
                if (null != eweimaData) {
                    if (null != eweimaData.getData()) {
                        mBitmapErweiMa = BitmapUtil.stringtoBitmap(eweimaData.getData());
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (null != mDialog && !mDialog.isShowing() && !isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        });
                        // A ?time= suffix is cut so the key matches the stored object, e.g.
                        // a/b.jpg?time=5 becomes a/b.jpg.
                        if (!TextUtils.isEmpty(shareImgUrl)) {
                            if (shareImgUrl.contains("?time=")) {
                                shareImgUrl = shareImgUrl.substring(0, shareImgUrl.indexOf("?time="));
                            }
                            downLoadFiles(shareImgUrl);
                        } else {
                            getErweima(null);
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens PrintActivity with the bill id and, for each known typeclass, its print typeclass and
     * label, then closes this screen. queryWxCouponSoldReceivable_v2 returns without opening
     * anything or closing; an unlisted typeclass still opens PrintActivity, only without typeclass
     * and label.
     */
    private void goToPrint() {
        Intent intent = new Intent(PayActivity.this, PrintActivity.class);
        Bundle bundle = new Bundle();
        if ("querySalesDetails_v2".equals(typeclass)) {
            bundle.putString("typeclass", "querySalesDetails_v2");
            intent.putExtra("billTypeName", "批发单");
        } else if ("queryCouponSalesDetailsNew_v2".equals(typeclass)) {
            bundle.putString("typeclass", "queryCouponSalesDetailsNew_v2");
            intent.putExtra("billTypeName", "零售单");
        } else if ("querySalesReplaceDetails_v2".equals(typeclass)) {
            intent.putExtra("billTypeName", "零售换货单");
            bundle.putString("typeclass", "querySalesReplaceDetails_v2");
        } else if ("queryWxCouponSoldReceivable_v2".equals(typeclass)) {
            return;
        } else if ("queryPaymentDetails_v2".equals(typeclass)) {
            intent.putExtra("billTypeName", "收款单");
            bundle.putString("typeclass", "queryPaymentDetails_v2");
        }
        bundle.putString("billId", id);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * 开启websocket
     */
    private void openWebsocket() {
        URI uri = null;
        try {
            uri = new URI("wss://" + couponUrl.replace("https://", "") + "/alipay/webSocket/"
                    + "/DZQLQ" + (TextUtils.isEmpty(couponSoldCode) ? id : couponSoldCode));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // Draft_17 selects the standard RFC 6455 handshake; connect opens the socket on the
        // client's own thread.
        mSocketWorker = new WebSocketWorker(uri, new Draft_17());
        mSocketWorker.connect();
    }

    /**
     * Only onMessage does anything; open, close and error events are ignored.
     */
    private class WebSocketWorker extends org.java_websocket.client.WebSocketClient {

        public WebSocketWorker(URI serverUri, Draft draft) {
            super(serverUri, draft);
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {

        }

        @Override
        public void onMessage(String message) {
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(message)) {
                WebSocketMessage webSocketMessage = new Gson().fromJson(message, WebSocketMessage.class);
                bundle.putSerializable("info", webSocketMessage);
            }
            Message msg = new Message();
            msg.setData(bundle);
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
     * 领取功能确认消息
     *
     * @param couponCode 卡券编码
     * @param amount     卡券剩余金额
     */
    private void sendCouponVerif(String couponCode, String amount) {
        String URL = couponUrl + "/f/miniPg/wxCoupon/V1/sentCouponVerif";
        MyHttpUtils myHttpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", "verificatCoupon_v2");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        requestParams.addBodyParameter("couponCode", couponCode);
        requestParams.addBodyParameter("surpAmount", amount);
        myHttpUtils.send(HttpRequest.HttpMethod.POST, URL, requestParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        e.printStackTrace();
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                        String result = stringResponseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList retMessageList = null;
                        try {
                            retMessageList = gson.fromJson(result,
                                    new TypeToken<RetMessageList>() {
                                    }.getType());
                        } catch (Exception e) {
                            if (null != mDialog) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取小程序码参数
     */
    private void setParameter_v2(final String soldCode, final String soldId) {
        final HttpNetWorkUtils<EweimaData> httpNetWorkUtils = new HttpNetWorkUtils<>(PayActivity.this, true);
        httpNetWorkUtils.initParams();
        httpNetWorkUtils.setParams("typeclass", "setParameter_v2");
        httpNetWorkUtils.setParams("couponSoldCode", soldCode);
        httpNetWorkUtils.setParams("couponSoldId", soldId);
        httpNetWorkUtils.post(httpNetWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onFailure(String errorMessage) {
                ShowMsg(errorMessage);
            }

            @Override
            public void onSuccess(String message) {
                EweimaData data = new GsonResponsePasare<EweimaData>() {
                }.deal(message);
                if (null != data) {
                    if (null != data.getData()) {
                        String maScene = data.getData();
                        getMiniprogressPic(maScene);
                    }
                }
            }
        });
    }

    /*********************
     * OSS download
     *******************/
    public void downLoadFiles(final String filePath) {
        GetObjectRequest getObject = new GetObjectRequest(mOssUtils.getBucketName(), filePath);
        getObject.setRange(new Range(0, -1));
        mOssUtils.getOSS().asyncGetObject(getObject, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                File file = null;
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                int len = 0;
                byte[] buf = new byte[2048];
                try {
                    // The decode and display in finally run even when the copy failed part way, so
                    // a partial or empty file can reach getErweima.
                    inputStream = result.getObjectContent();
                    file = FileUtil.getSaveFile(request.getObjectKey());
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    fileOutputStream = new FileOutputStream(file);
                    while ((len = inputStream.read(buf)) != -1) {
                        fileOutputStream.write(buf, 0, len);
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
                    final Bitmap bitmapErweiMa = BitmapFactory.decodeFile(file.getAbsolutePath());
                    getErweima(bitmapErweiMa);
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException) {
                // Client errors are only logged; service errors show 服务异常 through ShowMsg, and no
                // dialog is shown in either case.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    ShowMsg("服务异常");
                }
            }
        });
    }

    /**
     * Takes a View so it can serve as a click handler; steps the page history back and does
     * nothing when there is none.
     */
    public void goBack(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    private boolean isAppPageUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("file".equalsIgnoreCase(scheme)) {
            String path = uri.getPath();
            return path != null && path.startsWith("/android_asset/") && !path.contains("..");
        }
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && "mobile.shophost.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * Takes a View so it can serve as a click handler; steps forward only when the page history
     * allows it.
     */
    public void goForward(View view) {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    /**
     * java call js
     */
    public void javaCallJs() {

        String newUrl = "javascript:receiveScanData(" + code + ")"; // 调用js中的receiveScanData方法
        webView.loadUrl(newUrl);
    }

    @Override
    public void onDestroy() {
        // removeAllCookie 清除所有Cookie
        CookieSyncManager.createInstance(MyApp.getApp());
        // CookieSyncManager has to exist before its getInstance works; sync then flushes the
        // removal to storage on older platform versions.
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        if (null != mDialog) {
            mDialog.dismiss();
        }
        if (null != mOssUtils) {
            mOssUtils.setOSS(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack(); //退回到上一个页面
                return true;
            } else {
                if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                    if (!"T".equals(isAudting)) {
                        Intent intent = null;
                        OrderListData orderListData = new OrderListData();
                        Bundle bundle = new Bundle();
                        orderListData.setId(id);
                        orderListData.setCreateId(userId);
                        if (status != null) {
                            orderListData.setStatus(status);
                        }
                        if (backFlag != null) {
                            orderListData.setBackFlag(backFlag);
                        }
                        if ("querySalesDetails_v2".equals(typeclass) && !"查看零售单".equals(mg)) {
                            orderListData.setReceiptCode(billCode);
                            intent = new Intent(PayActivity.this, RetailOrderActivity.class);
                        } else if ("queryCouponSalesDetailsNew_v2".equals(typeclass) && "查看零售单".equals(mg)) {
                            orderListData.setReceiptCode(billCode);
                            intent = new Intent(PayActivity.this, RetailBillNewActivity.class);
                        } else if ("querySalesReplaceDetails_v2".equals(typeclass)) {
                            orderListData.setReceiptCode(billCode);
                            intent = new Intent(PayActivity.this, RetailOrderActivity.class);
                        } else if ("queryPaymentDetails_v2".equals(typeclass)) {
                            orderListData.setBillCode(billCode);
                            intent = new Intent(PayActivity.this, PaymentOrReceiptOrder.class);
                        } else if ("queryWxCouponSoldReceivable_v2".equals(typeclass)) {
                            intent = new Intent(PayActivity.this, RetailBillActivity.class);
                        }
                        bundle.putString("tag", mg);
                        bundle.putBoolean("delOrNot", true);
                        bundle.putSerializable("orderListData", orderListData);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    finish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 返回支付方式给H5页面
     *
     * @param index 选择的支付方式索引
     * @param type  选择的支付方式
     */
    public void sendPayModeInfo(String index, String type) {
        // Both values are placed in double quotes, e.g. index 2 and type cash give
        // selectpay("2","cash").
        String url = "javascript:selectpay(\"" + index + "\",\"" + type + "\")"; // 调用js中的selectpay方法
        webView.loadUrl(url);
    }

}
