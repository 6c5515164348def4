/*
 * Drives a coupon sales bill screen in two modes picked by the tag extra: TAG17 starts a blank
 * sale, while TAG18 loads a saved bill through initOrderData and draws it in getOrderSuccessOk.
 * Picker screens report back through onActivityResult. Their results add, replace or discount rows
 * in itemsTemp2, attach giveaways, and set the customer, salespeople and remarks. Each row's
 * flagnum equals its view tag and its slot in the per-row view arrays. saveCoupon, shDj,
 * createRedRecoilCouponSold and delOrder post form requests and, on success, post a RefreshEvent
 * and finish. For an audited, unclaimed bill, setParameter_v2 and getMiniprogressPic prepare a
 * claim QR bitmap; getErweima shows it and opens a WebSocketWorker whose messages reach handler
 * and end in a result dialog.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.cs.framework.core.AppManager;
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
import com.shop.mdy.R;
import com.shop.mdy.adapter.PayAdapter;
import com.shop.mdy.jmessage.utils.BitmapUtil;
import com.shop.mdy.model.BiItemsBean;
import com.shop.mdy.model.CustomerData;
import com.shop.mdy.model.CustomerInfoItems;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.EweimaData;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.MdyPermission;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.OrderPostDataBean;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.model.WebSocketMessage;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CashierInputFilter;
import com.shop.mdy.util.CheckImeiTools;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.OssUtils;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.activity.UseCouponActivity;
import com.xys.libzxing.zxing.encoding.EncodingUtils;
import com.xys.libzxing.zxing.utils.GiveawayItemsBean;
import com.xys.libzxing.zxing.utils.ItemsBean;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;
import com.xys.libzxing.zxing.utils.UseCouponData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;

import static java.lang.Double.parseDouble;

/**
 * 零售单据
 */

public class RetailBillActivity extends BaseActionBarActivity {
    /**
     * Tag value for a new coupon sale; when mTag equals it, init shows an empty bill with a fresh
     * code built from the KQD prefix, and isCanEditeBoolean returns true without looking at
     * orderListData.
     */
    private final String TAG17 = "销售卡券";
    /**
     * Tag value for viewing a saved coupon bill; it triggers the OSS client setup and bill query
     * in init, the read-only and reversal rules in getOrderSuccessOk, and the claim QR flow behind
     * the submit button.
     */
    private final String TAG18 = "查看卡券";
    /**
     * Mode taken from the tag extra and compared with TAG17 and TAG18 throughout; coupon-specific
     * labels, pickers and saves run only for those two values.
     */
    private String mTag;
    @InjectView(R.id.all_container)
    LinearLayout mAllContainer;
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.tv_add_goods)
    TextView mTvAddGoods;
    @InjectView(R.id.tv_creator)
    TextView mTvCreator;
    @InjectView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @InjectView(R.id.ll_RedRemark)
    LinearLayout mLlRedRemark;
    @InjectView(R.id.tv_return_goods_title)
    TextView mTvReturnGoodsTitle;
    @InjectView(R.id.gd_lay)
    LinearLayout mGdLay;
    @InjectView(R.id.iv_customer_name)
    ImageView mIvCustomerName;
    @InjectView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @InjectView(R.id.ll_choose_customer_name)
    LinearLayout mLlChooseCustomerName;
    @InjectView(R.id.iv_customer_phone)
    ImageView mIvCustomerPhone;
    @InjectView(R.id.tv_customer_phone)
    TextView mTvCustomerPhone;
    @InjectView(R.id.ll_choose_customer_phone)
    LinearLayout mLlChooseCustomerPhone;
    @InjectView(R.id.iv_scanner)
    ImageView mIvScanner;
    @InjectView(R.id.ll_add_goods)
    LinearLayout mLlAddGoods;
    @InjectView(R.id.iv_return_scanner)
    ImageView mIvReturnScanner;
    @InjectView(R.id.et_return_goods)
    TextView mEtReturnGoods;
    @InjectView(R.id.ll_add_return_goods_container)
    LinearLayout mLlAddReturnGoodsContainer;
    @InjectView(R.id.ll_return_goods_container)
    LinearLayout mLlReturnGoodsContainer;
    @InjectView(R.id.total_prices)
    TextView mTotalPrices;
    @InjectView(R.id.ll_price)
    LinearLayout mLlPrice;
    @InjectView(R.id.iv_choose_employee)
    ImageView mIvChooseEmployee;
    @InjectView(R.id.et_choose_employee)
    TextView mEtChooseEmployee;
    @InjectView(R.id.ll_choose_employee)
    LinearLayout mLlChooseEmployee;
    @InjectView(R.id.tv_choose_employee_title)
    TextView mTvChooseEmployeeTitle;
    @InjectView(R.id.iv_choose_employee_b)
    ImageView mIvChooseEmployeeB;
    @InjectView(R.id.et_choose_employee_b)
    TextView mEtChooseEmployeeB;
    @InjectView(R.id.ll_choose_employee_b)
    LinearLayout mLlChooseEmployeeB;

    /**
     * Tapping the remarks text opens the remarks editor under request 6; read-only bills open it
     * with noEdit.
     */
    @InjectView(R.id.tv_remarks)
    TextView mRemarks;
    @InjectView(R.id.ll_remark)
    LinearLayout mLlRemark;
    @InjectView(R.id.ll_editor_container)
    LinearLayout mLlEditorContainer;
    @InjectView(R.id.draft)
    DrawableLeftCenterTextView mDraft;
    @InjectView(R.id.submit)
    DrawableLeftCenterTextView mSubmit;
    @InjectView(R.id.submit_sprint)
    DrawableLeftCenterTextView mSubmitSprint;
    @InjectView(R.id.ll_button_group)
    LinearLayout mLlButtonGroup;
    /**
     * Read-only salesperson labels, filled from the loaded bill and shown in place of the two
     * pickers when the bill cannot be edited.
     */
    @InjectView(R.id.employee_a)
    TextView mEmployeeA;
    @InjectView(R.id.employee_b)
    TextView mEmployeeB;
    @InjectView(R.id.show_employee)
    LinearLayout mShowEmployee;
    @InjectView(R.id.tv_confirmer)
    TextView mTvConfirmer;
    @InjectView(R.id.tv_reviser)
    TextView mTvReviser;
    @InjectView(R.id.tv_RedRemarks)
    TextView mTvRedRemarks;
    /**
     * Reversal review block, made visible only when a reversal bill has a reviewer name or a
     * review date.
     */
    @InjectView(R.id.ll_restore_confirm)
    LinearLayout mLlRestoreConfirm;
    @InjectView(R.id.tv_restore_name)
    TextView mTvRestoreName;
    @InjectView(R.id.tv_restore_data)
    TextView mTvRestoreData;
    @InjectView(R.id.last_sale_time)
    TextView mLastSaleTime;
    @InjectView(R.id.iv_revise_time)
    TextView mIvReviseTime;
    @InjectView(R.id.tv_confirmer_time)
    TextView mTvConfirmerTime;
    @InjectView(R.id.ll_bottom_desc)
    LinearLayout mLlBottomDesc;
    @InjectView(R.id.tv_sales_history)
    TextView mTvSalesHistory;
    @InjectView(R.id.ratingBar)
    RatingBar mRatingBar;
    @InjectView(R.id.tv_customer_point)
    TextView mTvCustomerPoint;
    @InjectView(R.id.tv_customer_history)
    TextView mTvCustomerHistory;
    @InjectView(R.id.ll_head_container)
    LinearLayout mLlHeadContainer;
    @InjectView(R.id.ll_goods_container)
    LinearLayout mLlGoodsContainer;
    /**
     * Last giveaway picked in the request-5 result, handed straight to addGiveawayData for the row
     * named in num.
     */
    private MerchandiseInventoryDataZxing giveawayData;
    /**
     * Set once the QR bitmap request has finished, successfully or not; getOrderSuccessOk closes
     * the loading dialog at its end only if this is already true.
     */
    private boolean hasLoadMiniPic;
    /**
     * Set on the UI thread when getOrderSuccessOk has finished drawing the bill; the QR callbacks
     * dismiss the loading dialog only if this is already true, so whichever of the two finishes
     * second closes it.
     */
    private boolean runover;
    /**
     * Next row index for the goods container and the per-row arrays; addGoods uses it and then
     * increments it, and getOrderSuccessOk sets it to the loaded row count. Deleting a row does
     * not lower it, so deleted rows leave gaps and an edited row returns with a new, higher index.
     */
    private int pgInt = 0;
    /**
     * Status of the loaded bill; the submit button works as the customer claim button only while
     * this is audited in TAG18 mode.
     */
    private String mStatus;
    /**
     * Loaded bill kept so submit_sprint can print an existing bill without saving it again.
     */
    private OrderPostDataBean seeDataBean;
    private String mMaScene;
    /**
     * Built on a worker thread in TAG18 mode, so it can still be null when the bill response
     * arrives; downloads are skipped while it is null, and onDestroy clears its client.
     */
    private OssUtils mOssUtils;
    /**
     * Value of the hide extra; the text hide keeps the more button (mTvSave) hidden, which
     * saveCoupon and the reversal shortcut use when they reopen this screen.
     */
    private String hide;
    /**
     * Set by saveCoupon; after a successful save of a new bill it sends the user to PayActivity
     * instead of reopening this screen.
     */
    private boolean goToPay;
    /**
     * Set by submitAndPrint so that the save callback also opens PrintActivity for the saved bill
     * id.
     */
    private boolean goToPrint;
    /**
     * Claim link encoded into the local QR fallback in getMiniprogressPic; getOrderSuccessOk
     * builds it from couponUrl, officeId and couponSoldCode.
     */
    private String mBarUrl;
    /**
     * Claim QR bitmap from the server response or the local fallback; the submit button will not
     * open the claim dialog while it is null and asks the user to try again.
     */
    private Bitmap mBitmapErweiMa;

    /**
     * Fetches the object at mRemoteKey from the OSS bucket asynchronously, writes it to a local
     * file named from the key, then decodes that file into shareImg for the WEIXIN share fallback
     * in getErweima. Failures are only logged, except service errors, which show a message;
     * shareImg then stays null, so getErweima can try the download again later.
     */
    public void downLoadFiles(String mRemoteKey) {
        // 构造下载文件请求
        GetObjectRequest get = new GetObjectRequest(mOssUtils.getBucketName(), mRemoteKey);
        // The range starts at byte 0 and uses -1 as an open end, so the whole object is requested.
        get.setRange(new Range(0, -1));
        mOssUtils.getOSS().asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                InputStream inputStream = null;
                File saveFile = null;
                FileOutputStream outputStream = null;
                try {
                    inputStream = result.getObjectContent();
                    byte[] buffer = new byte[2048];
                    int len = 0;
                    // An existing file is reused; FileOutputStream without append truncates it
                    // before the new bytes are written.
                    saveFile = FileUtil.getSaveFile(request.getObjectKey());
                    if (!saveFile.exists()) {
                        saveFile.createNewFile();
                    }
                    outputStream = new FileOutputStream(saveFile);
                    // Copies in 2048-byte chunks until read returns -1 at the end of the stream.
                    while ((len = inputStream.read(buffer)) != -1) {
                        // 处理下载的数据
                        outputStream.write(buffer, 0, len);
                    }
                    outputStream.flush();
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
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Decoding sits in finally, so it runs even after an IOException;
                    // BitmapFactory.decodeFile returns null for a file it cannot decode, which
                    // leaves shareImg null.
                    shareImg = BitmapFactory.decodeFile(saveFile.getAbsolutePath());
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                // Client-side errors such as network problems are only logged; a service error is
                // the only case shown to the user.
                if (serviceException != null) {
                    // 服务异常
                    ShowMsg("服务异常");
                }
            }
        });
    }

    @InjectView(R.id.ll_confirm)
    LinearLayout mLlConfirm;
    @InjectView(R.id.gdxfjl)
    LinearLayout mGdxfjl;
    @InjectView(R.id.select_xfjl)
    TextView mSelectXfjl;
    private int mNumTag;

    /**
     * Returns true when any one of the three permission strings from getCmgz, getSskcpd or getKccx
     * contains costprice; a null string counts as not granting it, and all three null gives false.
     */
    private static boolean hasPermission(MdyPermission permission) {
        if ((permission.getCmgz() != null && permission.getCmgz().contains("costprice")) ||
                (permission.getSskcpd() != null && permission.getSskcpd().contains("costprice")) ||
                (permission.getKccx() != null && permission.getKccx().contains("costprice"))) {
            return true;
        }
        return false;
    }

    @InjectView(R.id.menu_num)
    TextView mMenuNum;
    @InjectView(R.id.tv_sum)
    TextView mTvSum;
    @InjectView(R.id.rc_pay_item_bean)
    RecyclerView mRcPayItemBean;
    @InjectView(R.id.tv_totalPrice)
    TextView mTvTotalPrice;
    @InjectView(R.id.tv_totalPrice_title)
    TextView mTvTotalPriceTitle;
    @InjectView(R.id.ll_choose_coupon)
    LinearLayout mLlChooseCoupon;
    @InjectView(R.id.ll_container_payment)
    LinearLayout mLlContainerPayment;
    @InjectView(R.id.ll_settle_accounts)
    LinearLayout mLlSettleAccounts;
    @InjectView(R.id.pay_prices)
    TextView mPayPrices;

    /**
     * Requests a code image for the given scene and the page pages/office/detail/index. On success
     * the returned data string is turned into mBitmapErweiMa by BitmapUtil. On failure a worker
     * thread draws an 800 by 800 QR of mBarUrl with the coupon_erweima logo, writes it to a file
     * and decodes it on the UI thread. Both paths set hasLoadMiniPic and dismiss the loading
     * dialog only if runover says the bill is already drawn.
     */
    private void getMiniprogressPic(String scene) {
        HttpNetWorkUtils mHttpNetWorkUtils = new HttpNetWorkUtils(RetailBillActivity.this, true);
        mHttpNetWorkUtils.initParams();
        mHttpNetWorkUtils.setParams("typeclass", "createWxaCodeUnlimitBytes_v2");
        mHttpNetWorkUtils.setParams("maScene", scene);
        mHttpNetWorkUtils.setParams("maPage", "pages/office/detail/index");
        mHttpNetWorkUtils.post(mHttpNetWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onFailure(final String error) {
                // Each failure writes a new file named after the current time in milliseconds, so
                // an earlier fallback image is not overwritten.
                final String filepath = FileUtil.getFileDir(RetailBillActivity.this, "qr_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 本地生成带logo的二维码图片
                        boolean boo = EncodingUtils.createQRImage(mBarUrl, 800, 800, BitmapFactory.decodeResource(getResources(), R.drawable.coupon_erweima), filepath);
                        if (boo) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBitmapErweiMa = BitmapFactory.decodeFile(filepath);
                                }
                            });
                        }
                    }
                }).start();
                // Set before the worker thread finishes, so the loading dialog can close while
                // mBitmapErweiMa is still null; a claim tap in that window gets the try-again
                // message.
                hasLoadMiniPic = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mDialog != null && mDialog.isShowing() && runover) {
                            mDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onSuccess(String response) {
                GsonResponsePasare<EweimaData> mGsonResponsePasare = new GsonResponsePasare<EweimaData>() {
                };
                EweimaData deal = mGsonResponsePasare.deal(response);
                if (deal != null && deal.getData() != null) {
                    mBitmapErweiMa = BitmapUtil.stringtoBitmap(deal.getData());
                }
                hasLoadMiniPic = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mDialog != null && mDialog.isShowing() && runover) {
                            mDialog.dismiss();
                        }
                    }
                });
            }
        });
    }


    /**
     * Switches the form between editable and read-only. With true the customer, goods, scanner and
     * salesperson controls are enabled again, their arrows and the button group are shown, and
     * print is labelled submit-and-print. With false those controls are disabled, the price and
     * add rows hidden and print becomes plain print. In audit mode (isAudting T) read-only keeps
     * draft and submit but relabels and recolors them as reject and confirm-posting; otherwise
     * only the print button remains.
     */
    private void setViewVisibile(boolean visibile) {
        mTvCustomerName.setFocusable(visibile);
        mTvCustomerName.setEnabled(visibile);
        mTvCustomerPhone.setFocusable(visibile);
        mTvCustomerPhone.setEnabled(visibile);
        mLlChooseCustomerName.setClickable(visibile);
        mLlChooseCustomerPhone.setClickable(visibile);
        mLlAddGoods.setClickable(visibile);
        mIvScanner.setClickable(visibile);
        mLlChooseEmployee.setClickable(visibile);
        mLlChooseEmployeeB.setClickable(visibile);
        if (visibile) {
            mIvCustomerName.setVisibility(View.VISIBLE);
            mIvCustomerPhone.setVisibility(View.VISIBLE);
            mIvChooseEmployee.setVisibility(View.VISIBLE);
            mIvChooseEmployeeB.setVisibility(View.VISIBLE);
            mLlButtonGroup.setVisibility(View.VISIBLE);
            mSubmitSprint.setText("提交并打印");
            mLlAddGoods.setVisibility(View.VISIBLE);
        } else {
            // Keeps the soft keyboard from opening when the form is read-only.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            mIvCustomerName.setVisibility(View.GONE);
            mIvCustomerPhone.setVisibility(View.GONE);
            mIvChooseEmployee.setVisibility(View.GONE);
            mIvChooseEmployeeB.setVisibility(View.GONE);
            mLlPrice.setVisibility(View.GONE);
            mLlAddGoods.setVisibility(View.GONE);
            mSubmitSprint.setText("打印");
            if (!"T".equals(isAudting)) {
                mSubmit.setVisibility(View.GONE);
                mDraft.setVisibility(View.GONE);
                mSubmitSprint.setVisibility(View.VISIBLE);
                mSubmitSprint.setBackgroundColor(Color.parseColor("#014a97"));
            } else if ("T".equals(isAudting)) {//审核单据设置
                mSubmit.setText("确认过账");
                mDraft.setText("驳回");
                mSubmit.setBackgroundColor(Color.parseColor("#36c335"));
                mDraft.setBackgroundColor(Color.parseColor("#014a97"));
            }
            mLlAddReturnGoodsContainer.setVisibility(View.GONE);//隐藏退货添加
            mRemarks.setHint("");
            if ("".equals(mEtChooseEmployeeB.getText())) {
                mEtChooseEmployeeB.setHint("");
            }
        }
    }

    /**
     * Two-decimal formatter with US symbols, so its output uses a dot and no grouping and can be
     * fed back into parseDouble, as computedPrice does; for example 3.456 formats as 3.46.
     */
    private java.text.DecimalFormat df;
    private int zjInt = 0;
    /**
     * Next giveaway flagno; the request-5 branch recomputes it from the row's existing giveaways
     * before each add, and addGiveawayData increments it after use.
     */
    private int zpInt = 0;
    /**
     * Capacity of every per-row array below; addGoods refuses a row once pgInt + 1 exceeds numLay
     * - 1, so row indexes 0 to 998 can be filled.
     */
    private int numLay = 1000;//设置能添加的最大数量
    /**
     * Giveaway lists created lazily per row index in the request-5 branch; the same list object is
     * set on that row's ItemsBean, so adding to one shows in the other.
     */
    private List<GiveawayItemsBean>[] giveawayItems = new List[numLay];
    private double price = 0.0;
    private int sum;
    private String remarks;
    /**
     * Rows of the bill being edited or shown; each bean's flagnum is its row index as a string,
     * which getItemsBean matches against a view tag to find the bean behind a tapped row.
     */
    private List<ItemsBean> itemsTemp2 = new ArrayList<ItemsBean>();
    /**
     * Separate row list that is cleared when a save fails or is rejected; the no-argument
     * computerdAcount and computedPrice sum this list instead of itemsTemp2.
     */
    private List<ItemsBean> items = new ArrayList<ItemsBean>();
    /**
     * Payment records of a loaded bill shown by mPayAdapter; getOrderSuccessOk clears and refills
     * it and sums it into the paid totals.
     */
    private List<BiItemsBean> mBiItemsBeen = new ArrayList<>();
    private String token;
    private String userId;
    private String userName;
    private String sysToken;
    private String officeName;
    /**
     * Audit mode flag from the extras; T makes the bill read-only and turns draft and submit into
     * reject and approve through shDj.
     */
    private String isAudting;
    /**
     * Chooses the shop or the advanced audit typeclasses in shDj; only the text shop selects the
     * shop ones.
     */
    private String actionType;
    private String companyCode;
    /**
     * List entry the screen was opened with; TAG18 mode reads it in init, and getOrderSuccessOk
     * overwrites its creator, status and back flag with the loaded values so later checks see the
     * server's state.
     */
    private OrderListData orderListData;
    private String orderId;
    private String billId;
    /**
     * messageCode extra sent to shDj; for non-TAG18 screens opened without it, getOrderSuccessOk
     * takes the bill's own receipt type.
     */
    private String receiptType;
    private String mOfficeId;
    private CustomerData mCustomerData;
    /**
     * Customer uid from the picker, or -1 when the chosen customer has none; -1 stops both history
     * shortcuts from opening the consumption records.
     */
    private String customerId;
    private String customerName;
    private String sex;
    private String mobile;
    private String saler1;
    private String salerId1;
    private String saler2;
    private String salerId2;
    private String postDate;
    /**
     * Bill last built by saveCoupon; its callback reads this bean's status and id after the
     * request returns.
     */
    private OrderPostDataBean orderPostDataBean;
    /**
     * Loading dialog shared by every request method; it is shown before a request, dismissed by
     * its callbacks, and onStop also closes it.
     */
    private LoadingDialog mDialog;
    private InputFilter[] mInputFilter;
    private MdyPermission permission;
    /**
     * Serials of giveaways on this bill; addGiveaway and addGiveawayData add to it, sxZpItemLay
     * removes from it, and it is passed to the goods choosers as the imeis extra.
     */
    List<String> imeis = new ArrayList<>();
    /**
     * Serials of all rows plus imeis, rebuilt by getAllGoodsImei right before a goods or giveaway
     * chooser is opened.
     */
    List<String> allImeis = new ArrayList<>();

    private EditText[] mEtUnitPrice = new EditText[numLay];
    /**
     * Per-row view references indexed by the row's flagnum; addGoods and getOrderSuccessOk fill
     * them and the request-8 branch reads them to update a row after a discount coupon is applied.
     */
    private ImageView[] mPhoneIcon = new ImageView[numLay];
    private TextView[] mTvCouponDesc = new TextView[numLay];
    private TextView[] mTvGoodsName = new TextView[numLay];
    private TextView[] mTvGoodsColor = new TextView[numLay];
    private TextView[] mTvGoodsImei = new TextView[numLay];
    private TextView[] mTvRemarks = new TextView[numLay];
    private TextView[] mGoodsPrice = new TextView[numLay];
    private TextView[] mGoodsQty = new TextView[numLay];
    private TextView[] mGoodsTotalQty = new TextView[numLay];
    private TextView[] mGoodsTotalPrice = new TextView[numLay];

    private TextView[] mAddGiveaway = new TextView[numLay];
    private LinearLayout[] mLlGiveawayContainer = new LinearLayout[numLay];
    private LinearLayout[] mLlCouponLay = new LinearLayout[numLay];
    private LinearLayout[] mLlGiveawayLay = new LinearLayout[numLay];

    /**
     * Giveaway label views; addGiveaway stores them by row index and addGiveawayData by zpInt, and
     * in both cases a slot keeps only the last view written to it.
     */
    private TextView[] mGiveawayInfo = new TextView[numLay];
    private TextView[] mGiveawayQty = new TextView[numLay];
    private TextView[] mGiveawayImei = new TextView[numLay];

    /**
     * True until the first coupon or goods row arrives through request 2 or 7; that first result
     * reveals the button group and settlement area once and then clears it.
     */
    private boolean isFirst = true;
    private String permissionTag;
    private String stock;
    /**
     * Carried in RefreshEvent on the back key and passed to the next screen; the save, audit and
     * delete requests set it before posting.
     */
    private boolean needRefresh;
    /**
     * When true the customer name and phone pickers do not open.
     */
    private boolean hasAddReturnGoods;
    /**
     * Blocks a second picker from opening on quick repeated taps; set when a picker launches and
     * cleared in onResume and onActivityResult.
     */
    private boolean hasOpen;
    /**
     * Set when the loaded bill has been reversed, so the more button opens the reversal bill even
     * if orderListData still carries another recoil flag.
     */
    private boolean isRecoil;
    /**
     * T when this screen shows a reversal bill; the reviewer labels then become reversal creator
     * and reversal reviewer fields.
     */
    private String isRed;
    /**
     * Id of the reversal bill created from this one; the more button repoints orderListData to it
     * before reopening the screen.
     */
    private String redRecoilId;
    /**
     * Whether the consumption history list is expanded; gdxfjl toggles it and xfjlLay sets it when
     * a new list is shown.
     */
    private boolean isOpen;
    /**
     * Set by any returning picker result; the back button then offers to save a draft when the
     * bill is also editable.
     */
    private boolean hasEdit;

    /**
     * Claim state of an audited bill: F lets submit show the claim QR, T reports the coupon was
     * already claimed, and any other value reports it cannot be found.
     */
    private String receiveStutas;//卡券状态
    private String shareImgUrl;
    private String couponUrl;
    /**
     * Office of the loaded bill; when set it is used instead of the user's office in saves,
     * payment and chooser extras.
     */
    private String queryOfficeId;

    /**
     * Bill timestamp used as the sold code in the parameter request, the claim link and the socket
     * path.
     */
    private String couponSoldCode;
    /**
     * Socket waiting for the customer's claim; getErweima opens it, and handler, the dialog's
     * close icon and onDestroy close it.
     */
    private WebSocketWorker mSocketWorker;
    private String miniprogramobjid;
    /**
     * Name of the current coupon, set from the chosen or loaded row; it goes to PayActivity and
     * into the share text.
     */
    private String couponName;
    /**
     * Claim QR dialog, created once on the first getErweima call and given a fresh content view on
     * every later call.
     */
    private AlertDialog alertDialog;
    /**
     * Coupon codes already applied to rows; the request-8 branch adds a code only if absent,
     * deleting a row with a coupon removes it, and the list goes to the coupon picker.
     */
    private List<String> useCouponCodes = new ArrayList<>();
    private String couponType;
    private String officeId;
    /**
     * Text typed in the reject or reversal dialog; an empty entry keeps the previous value.
     */
    private String reason;
    /**
     * T for history views, which hide the button group and the more button.
     */
    private String history;
    /**
     * Amount already paid online: successful, undeleted payment records of a loaded bill plus
     * group coupons applied here, minus those of deleted rows. The label shows it only while it is
     * above zero.
     */
    private double hasPayPrice = 0;
    /**
     * Share image decoded from the OSS download; used for the WEIXIN share when no QR bitmap
     * exists.
     */
    private Bitmap shareImg;
    private PayAdapter mPayAdapter;
    /**
     * When true the back button offers to delete this bill as a draft instead of leaving directly.
     */
    private boolean delOrNot;


    private void openWebsocket() {
        URI uri = null;
        try {
            uri = new URI("wss://" + couponUrl.replace("https://", "") + "/alipay/webSocket//DZQLQ" + couponSoldCode);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        mSocketWorker = new WebSocketWorker(uri, new Draft_17());
        mSocketWorker.connect();
    }


    /**
     * Built together with the activity, so it runs messages on the main thread; each socket
     * message from WebSocketWorker arrives here. A message whose receiveError is above zero
     * reports how many coupons failed, for example 2 gives the failure text with 2; every other
     * case, including an empty message, reports success. It then closes the QR dialog and socket,
     * and confirming the result posts a RefreshEvent and finishes.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String msgtext = null;
            WebSocketMessage info = (WebSocketMessage) msg.getData().getSerializable("info");
            if (info != null) {
                if (info.getReceiveError() > 0) {
                    msgtext = "客户领券失败" + info.getReceiveError() + "张";
                } else if (info.getReceiveOk() > 0) {
                    msgtext = "客户领券成功！";
                } else {
                    msgtext = "客户领券成功！";
                }
            } else {
                msgtext = "客户领券成功！";
            }
            alertDialog.dismiss();
            mSocketWorker.close();
            new CustomerDialog(RetailBillActivity.this, true, msgtext) {
                @Override
                protected void btnCancelEvent(AlertDialog alertDialog, String content) {
                    alertDialog.dismiss();
                }

                @Override
                protected void btnComfirmEvent(AlertDialog alertDialog, String contentStr) {
                    alertDialog.dismiss();
                    EventBus.getDefault().post(new RefreshEvent(true));
                    RetailBillActivity.this.finish();
                }
            };
        }
    };


    /**
     * Socket client whose only work is onMessage; open, close and error events are ignored, so a
     * dropped connection shows nothing to the user.
     */
    private class WebSocketWorker extends WebSocketClient {

        public WebSocketWorker(URI serverUri, Draft draft) {
            super(serverUri, draft);
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
        }

        /**
         * Runs on the socket's thread, parses non-empty text as JSON into WebSocketMessage and
         * hands it to handler in a Bundle under info; an empty message sends an empty Bundle,
         * which handler reads as success.
         */
        @Override
        public void onMessage(String message) {
            Bundle data = new Bundle();
            if (!TextUtils.isEmpty(message)) {
                Gson gson = new Gson();
                WebSocketMessage info = null;
                info = gson.fromJson(message, WebSocketMessage.class);
                data.putSerializable("info", info);
            }
            Message msg_result = new Message();
            msg_result.setData(data);
            handler.sendMessage(msg_result);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and the views bound before init, which writes to the injected
        // views.
        setContentView(R.layout.activity_retail_bill);
        ButterKnife.inject(this);
        init();
    }

    /**
     * Reads the session values from shared preferences and the intent extras, then prepares the
     * mode. TAG17 shows a blank sale with a new bill code and hides the scanner, points and second
     * salesperson. TAG18 starts the OSS client on a worker thread, picks the more button label
     * from history, status, recoil flag and creator, queries the bill, and sets up the payment
     * list; isRed T turns the screen into the reversal view.
     */
    private void init() {
        mDialog = new LoadingDialog(this);
        df = new java.text.DecimalFormat("#.##", new java.text.DecimalFormatSymbols(java.util.Locale.US));
        mInputFilter = new InputFilter[]{new CashierInputFilter()};
        SharedPreferences sp = MdyContext.getInstance().getSharedPreferences();
        token = sp.getString("DEMO_TOKEN", "default");
        userId = sp.getString("DEMO_USERID", "default");
        sysToken = sp.getString("SYSTOKEN", "default");
        companyCode = sp.getString("DEMO_COMPANY_CODE", "default");
        userName = sp.getString("DEMO_USER_NAME", "default");
        mOfficeId = sp.getString("APP_OFFICE_ID", "default");
        officeName = sp.getString("APP_OFFICE_NAME", "default");
        permission = (MdyPermission) SPUtils.getObject(this, "permission");
        couponUrl = SPUtils.getString(this, "couponUrl");
        miniprogramobjid = SPUtils.getString(this, "miniprogramobjid");

        // The current user is the default first salesperson until a loaded bill or the salesperson
        // picker replaces it.
        mEtChooseEmployee.setText(userName);
        saler1 = userName;
        salerId1 = userId;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderListData = (OrderListData) bundle.getSerializable("orderListData");
            mTag = bundle.getString("tag");
            hide = bundle.getString("hide");
            stock = bundle.getString("stock");
            isAudting = bundle.getString("isAudting", "");
            actionType = bundle.getString("actionType");
            receiptType = bundle.getString("messageCode");
            isRed = bundle.getString("isRed", "");
            history = bundle.getString("history", "");
            delOrNot = bundle.getBoolean("delOrNot", false);
            needRefresh = bundle.getBoolean("needRefresh");
            // messageNum is optional; when present it is unboxed as an int for the message badge.
            if (bundle.get("messageNum") != null) {
                mNumTag = (int) bundle.get("messageNum");//消息中心查询过来的码数
            }
            permissionTag = bundle.getString("permissionTag");
        }
        if (TAG17.equals(mTag)) {
            mBack.setText("销售卡券");
            mTvSave.setText("卡券销售列表");
            mTvAddGoods.setText("选择卡券");
            mIvScanner.setVisibility(View.GONE);
            mTvCustomerPoint.setVisibility(View.GONE);
            mTvId.setText(DateUtils.getNewBillCode("KQD"));
            mLlChooseEmployeeB.setVisibility(View.GONE);
        } else if (TAG18.equals(mTag)) {
            // The OSS client is built off the UI thread, so mOssUtils may still be null when the
            // bill response arrives.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mOssUtils = new OssUtils(RetailBillActivity.this);
                }
            }).start();//初始化oss连接
            // History views get no actions. Otherwise a non-new bill offers reversal only to its
            // creator while the recoil flag is F, offers reversal details when it is T, and hides
            // the button for any other flag; a new bill hides it too.
            if ("T".equals(history)) {
                mLlButtonGroup.setVisibility(View.GONE);
                mTvSave.setText("");
                mTvSave.setVisibility(View.GONE);
            } else if (!"new".equals(orderListData.getStatus())) {
                if ("F".equals(orderListData.getRecoilFlag()) && userId.equals(orderListData.getCreateId())) {
                    mTvSave.setVisibility(View.VISIBLE);
                    mTvSave.setText("红字反冲");
                } else if ("T".equals(orderListData.getRecoilFlag())) {
                    mTvSave.setText("红字反冲详情");
                    mTvSave.setVisibility(View.VISIBLE);
                    mSubmit.setVisibility(View.GONE);//已反冲 无领取按钮
                } else {
                    mTvSave.setVisibility(View.GONE);
                }
            } else {//new 没有更多按钮
                mTvSave.setVisibility(View.GONE);
                mTvSave.setText("领券");
            }
            if (hide != null && "hide".equals(hide)) {
                mTvSave.setVisibility(View.GONE);
            }
            mBack.setText("销售卡券");
            mTvAddGoods.setText("选择卡券");
            mIvScanner.setVisibility(View.GONE);
            mLlChooseEmployeeB.setVisibility(View.GONE);
            // Queries by the list entry's id when it has one and falls back to its billId.
            if (!TextUtils.isEmpty(orderListData.getId())) {
                initOrderData(orderListData.getId(), "queryWxCouponSoldPK_v2");
            } else {
                initOrderData(orderListData.getBillId(), "queryWxCouponSoldPK_v2");
            }
            //支付列表
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mLinearLayoutManager.setAutoMeasureEnabled(true);
            mRcPayItemBean.setLayoutManager(mLinearLayoutManager);

            // The adapter gets mBiItemsBeen here; getOrderSuccessOk refills that list and hands it
            // over again through upData.
            mPayAdapter = new PayAdapter(this, mBiItemsBeen);
            mPayAdapter.setShowRemark(false);
            mRcPayItemBean.setAdapter(mPayAdapter);

            if ("T".equals(isRed)) {//是否红字单据
                mTvSave.setVisibility(View.GONE);
                mBack.setText("销售卡券红字反冲");
                mLlRedRemark.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Layout for an editable bill: draft shown, plain print hidden, payment list hidden, and
     * submit labelled submit-and-collect unless the screen is in audit mode.
     */
    private void SubmitAndPaySet() {
        mDraft.setVisibility(View.VISIBLE);
        mSubmitSprint.setVisibility(View.GONE);
        if (!"T".equals(isAudting)) {
            mSubmit.setText("提交去收款");
        }
        mLlContainerPayment.setVisibility(View.GONE);
    }

    /**
     * Builds an ItemsBean from a chooser result, gives it flagnum pgInt and appends it to
     * itemsTemp2, then inflates a row whose tag and array slot are that same pgInt. Editable bills
     * get long-press delete and tap-to-edit on the row. Labels show name, coupon description and
     * validity text, and the price prefers showPrice over the formatted unitPrice. The row total
     * is receiptQty times unitPrice, e.g. 2 × 12.5 gives 25; bill totals are then refreshed and
     * pgInt advanced.
     */
    private void addGoods(MerchandiseInventoryDataZxing merchandiseInventoryData) {
        ItemsBean mItemsBean = new ItemsBean();
        mItemsBean.setFlagnum("" + pgInt);
        if (merchandiseInventoryData.getName() != null) {
            mItemsBean.setGoodsName(merchandiseInventoryData.getName());
            mItemsBean.setGoodsId(merchandiseInventoryData.getId());
        }
        // Coupon fields are copied only in coupon modes, and couponName follows the last coupon
        // added.
        if (TAG17.equals(mTag) || TAG18.equals(mTag)) {
            couponName = merchandiseInventoryData.getName();
            mItemsBean.setCouponDesc(merchandiseInventoryData.getCouponDesc());
            mItemsBean.setCouponType(merchandiseInventoryData.getCouponType());
            mItemsBean.setCouponTypeName(merchandiseInventoryData.getCouponTypeName());
            mItemsBean.setBeginDate(merchandiseInventoryData.getBeginDate());
            mItemsBean.setEndDate(merchandiseInventoryData.getEndDate());
            if (!TextUtils.isEmpty(merchandiseInventoryData.getShowCouponDesc())) {
                mItemsBean.setShowCouponDesc(merchandiseInventoryData.getShowCouponDesc());
            }
        }
        mItemsBean.setReceiptQty("" + merchandiseInventoryData.getReceiptQty());
        mItemsBean.setMaxQty("" + merchandiseInventoryData.getMaxQty());
        mItemsBean.setGoodsTypeType(merchandiseInventoryData.getType());
        mItemsBean.setUnitName("" + merchandiseInventoryData.getUnitName());
        mItemsBean.setUnitId("" + merchandiseInventoryData.getUnitId());
        mItemsBean.setImeiFlag(merchandiseInventoryData.getImeiFlag());
        mItemsBean.setImeiAssistItems(merchandiseInventoryData.getImeiAssistItems());
        mItemsBean.setIsImeiAssist(merchandiseInventoryData.getIsImeiAssist());
        mItemsBean.setAssistNum(merchandiseInventoryData.getAssistNum());
        mItemsBean.setImeiCodes(TextUtils.isEmpty(merchandiseInventoryData.getImei()) ? "" : merchandiseInventoryData.getImei());
        mItemsBean.setColor(merchandiseInventoryData.getColor());
        mItemsBean.setColorLabel(merchandiseInventoryData.getColorLabel());
        mItemsBean.setSpec(merchandiseInventoryData.getSpec());
        mItemsBean.setSpecLabel(merchandiseInventoryData.getSpecLabel());
        mItemsBean.setRemarks(merchandiseInventoryData.getRemarks());
        mItemsBean.setUnitPrice(merchandiseInventoryData.getUnitPrice());
        mItemsBean.setSalesPrice1(merchandiseInventoryData.getSalesPrice1());
        mItemsBean.setLastPrice(merchandiseInventoryData.getLastPrice());
        mItemsBean.setShowPrice(merchandiseInventoryData.getShowPrice());
        mItemsBean.setHasCoupon(merchandiseInventoryData.isHasCoupon());
        mItemsBean.setWsvcItems(merchandiseInventoryData.getWsvcItems());
        itemsTemp2.add(mItemsBean);
        if (pgInt + 1 > numLay - 1) {
            ToastUtil.showToast("最多能添加" + numLay + "组商品");
        } else {
            View goodsChildView = View.inflate(this, R.layout.retail_add_goods_item, null);
            mLlGoodsContainer.addView(goodsChildView);
            // The Integer tag lets delGoods and the request-2 edit path find this view with
            // findViewWithTag, and lets goToChooseStockGoods look up the bean by flagnum.
            goodsChildView.setTag(pgInt);
            if (isCanEditeBoolean()) {
                delGoods("itemsTemp2", goodsChildView);
                goodsChildView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        goToChooseStockGoods(v);
                    }
                });
            }
            mPhoneIcon[pgInt] = (ImageView) goodsChildView.findViewById(R.id.phone_icon);
            mPhoneIcon[pgInt].setImageResource(R.drawable.coupon_desc_icon);
            mTvGoodsName[pgInt] = (TextView) goodsChildView.findViewById(R.id.tv_goods_name);
            mTvGoodsName[pgInt].setTag(pgInt);
            mTvGoodsName[pgInt].setText(mItemsBean.getNameSpec());
            mTvGoodsColor[pgInt] = (TextView) goodsChildView.findViewById(R.id.tv_goods_color);
            mTvGoodsColor[pgInt].setTag(pgInt);
            mTvGoodsColor[pgInt].setText(mItemsBean.getCouponDesc());
            mTvGoodsImei[pgInt] = (TextView) goodsChildView.findViewById(R.id.tv_goods_imei);
            mTvGoodsImei[pgInt].setTag(pgInt);
            mTvGoodsImei[pgInt].setText(mItemsBean.getShowCouponDesc());
            mTvRemarks[pgInt] = (TextView) goodsChildView.findViewById(R.id.tv_remarks);
            mTvRemarks[pgInt].setTag(pgInt);

            if (!TextUtils.isEmpty(mItemsBean.getRemarks())) {
                mTvRemarks[pgInt].setText(mItemsBean.getRemarks());
            }
            mGoodsPrice[pgInt] = (TextView) goodsChildView.findViewById(R.id.goods_price);
            mGoodsPrice[pgInt].setTag(pgInt);

            if (!TextUtils.isEmpty(mItemsBean.getShowPrice())) {
                mGoodsPrice[pgInt].setText("￥" + mItemsBean.getShowPrice());
            } else {
                // Without showPrice the unit price is shown through df, so 12.5 shows as 12.5 and
                // 3.456 as 3.46.
                mGoodsPrice[pgInt].setText("￥" + df.format(parseDouble(mItemsBean.getUnitPrice())));
            }
            mGoodsQty[pgInt] = (TextView) goodsChildView.findViewById(R.id.goods_qty);
            mGoodsQty[pgInt].setTag(pgInt);
            mGoodsQty[pgInt].setText("x" + df.format(parseDouble(mItemsBean.getReceiptQty())));
            mGoodsTotalQty[pgInt] = (TextView) goodsChildView.findViewById(R.id.goods_total_qty);
            mGoodsTotalQty[pgInt].setTag(pgInt);
            mGoodsTotalQty[pgInt].setText(df.format(parseDouble(mItemsBean.getReceiptQty())) + "件商品  金额:");
            mGoodsTotalPrice[pgInt] = (TextView) goodsChildView.findViewById(R.id.goods_total_price);
            mGoodsTotalPrice[pgInt].setTag(pgInt);
            double qty = parseDouble(mItemsBean.getReceiptQty());
            double unitPrice = parseDouble(mItemsBean.getUnitPrice());
            String spSum = TextTools.getPriceString(qty * unitPrice);
            mGoodsTotalPrice[pgInt].setText(Html.fromHtml(spSum));

            mLlGiveawayContainer[pgInt] = (LinearLayout) goodsChildView.findViewById(R.id.ll_giveaway_container);
            mLlGiveawayContainer[pgInt].setTag(pgInt);

            mLlGiveawayLay[pgInt] = (LinearLayout) goodsChildView.findViewById(R.id.ll_giveaway_lay);
            mLlGiveawayLay[pgInt].setTag(pgInt);
            if (TAG17.equals(mTag) || TAG18.equals(mTag)) {
                mLlGiveawayLay[pgInt].setVisibility(View.GONE);
            }
            mAddGiveaway[pgInt] = (TextView) goodsChildView.findViewById(R.id.add_giveaway);
            mAddGiveaway[pgInt].setTag(pgInt);
            // Refreshes allImeis first so the giveaway chooser receives every serial already on
            // the bill; the row index goes out as num and comes back with the request-5 result.
            mAddGiveaway[pgInt].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    getAllGoodsImei();
                    Intent intent = new Intent(RetailBillActivity.this, ChooseStockGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", "赠品");
                    bundle.putString("num", v.getTag().toString());
                    bundle.putSerializable("imeis", (Serializable) allImeis);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 5);

                }
            });
            computerTotalPrices();
            pgInt++;
        }
    }

    /**
     * Linear search for the bean whose flagnum text equals num, e.g. num 3 matches flagnum 3; it
     * returns null when no row matches, such as after that row was deleted.
     */
    private ItemsBean getItemsBean(List<ItemsBean> list, int num) {
        ItemsBean bean = null;
        for (int j = 0; j < list.size(); j++) {
            if (("" + num).equals(list.get(j).getFlagnum())) {
                bean = list.get(j);
                break;
            }
        }
        return bean;
    }

    /**
     * Copies the tapped row's bean back into a MerchandiseInventoryDataZxing, turning null or
     * empty name, id, quantity, type and unit fields into empty strings, and opens the detail
     * screen in edit mode with the row index as num. Its request-2 result removes this row and
     * appends the edited one at the end.
     */
    private void goToChooseStockGoods(View v) {
        final String num = v.getTag().toString();
        ItemsBean itemsBean = getItemsBean(itemsTemp2, Integer.parseInt(num));//根据传回的tag位置信息获取相应的item对象
        MerchandiseInventoryDataZxing merchandiseInventoryDataa = new MerchandiseInventoryDataZxing();
        merchandiseInventoryDataa.setName(TextUtils.isEmpty(itemsBean.getGoodsName()) ? "" : itemsBean.getGoodsName());
        merchandiseInventoryDataa.setId(TextUtils.isEmpty(itemsBean.getGoodsId()) ? "" : itemsBean.getGoodsId());
        merchandiseInventoryDataa.setReceiptQty(TextUtils.isEmpty(itemsBean.getReceiptQty()) ? "" : itemsBean.getReceiptQty());
        merchandiseInventoryDataa.setMaxQty(TextUtils.isEmpty(itemsBean.getMaxQty()) ? "" : itemsBean.getMaxQty());
        merchandiseInventoryDataa.setType(TextUtils.isEmpty(itemsBean.getGoodsTypeType()) ? "" : itemsBean.getGoodsTypeType());
        merchandiseInventoryDataa.setUnitName(TextUtils.isEmpty(itemsBean.getUnitName()) ? "" : itemsBean.getUnitName());
        merchandiseInventoryDataa.setUnitId(TextUtils.isEmpty(itemsBean.getUnitId()) ? "" : itemsBean.getUnitId());
        merchandiseInventoryDataa.setImeiFlag(itemsBean.getImeiFlag());
        merchandiseInventoryDataa.setImeiAssistItems(itemsBean.getImeiAssistItems());
        merchandiseInventoryDataa.setAssistNum(itemsBean.getAssistNum());
        merchandiseInventoryDataa.setIsImeiAssist(itemsBean.getIsImeiAssist());
        merchandiseInventoryDataa.setImei(itemsBean.getImeiCodes());
        merchandiseInventoryDataa.setColor(itemsBean.getColor());
        merchandiseInventoryDataa.setColorLabel(itemsBean.getColorLabel());
        merchandiseInventoryDataa.setSpec(itemsBean.getSpec());
        merchandiseInventoryDataa.setSpecLabel(itemsBean.getSpecLabel());
        merchandiseInventoryDataa.setRemarks(itemsBean.getRemarks());
        merchandiseInventoryDataa.setSalesPrice1(itemsBean.getSalesPrice1());
        merchandiseInventoryDataa.setUnitPrice(itemsBean.getUnitPrice());
        merchandiseInventoryDataa.setLastPrice(itemsBean.getLastPrice());
        merchandiseInventoryDataa.setShowPrice(itemsBean.getShowPrice());
        merchandiseInventoryDataa.setHasCoupon(itemsBean.isHasCoupon());
        merchandiseInventoryDataa.setWsvcItems(itemsBean.getWsvcItems());
        merchandiseInventoryDataa.setBeginDate(itemsBean.getBeginDate());
        merchandiseInventoryDataa.setEndDate(itemsBean.getEndDate());
        merchandiseInventoryDataa.setCouponTypeName(itemsBean.getCouponTypeName());
        merchandiseInventoryDataa.setCouponType(itemsBean.getCouponType());
        merchandiseInventoryDataa.setCouponDesc(itemsBean.getCouponDesc());
        merchandiseInventoryDataa.setShowCouponDesc(itemsBean.getShowCouponDesc());
        Intent intent = new Intent(RetailBillActivity.this, ChooseStockGoodsDescActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tag", "卡券");
        bundle.putBoolean("edit", true);
        bundle.putBoolean("isEdit", true);
        bundle.putString("num", num);
        bundle.putSerializable("merchandiseInventoryData", merchandiseInventoryDataa);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2);
    }

    /**
     * Inflates one giveaway line into row flagnum's container while a saved bill is drawn, tagged
     * flagnum,zp such as 2,0. In editable bills a tap asks to delete it, which removes the view
     * and then, through sxZpItemLay, the bean and its serials. A serialized giveaway adds to imeis
     * either all assist serials of its first assist item, when there are any, or its single
     * imeiCodes value.
     */
    private void addGiveaway(GiveawayItemsBean giveawayItemsBean, final int zp, final int flagnum) {
        View giveaway_item = View.inflate(this, R.layout.giveaway_item, null);
        mLlGiveawayContainer[flagnum].addView(giveaway_item);
        giveaway_item.setTag(flagnum + "," + zp);

        if (isCanEditeBoolean()) {
            giveaway_item.setClickable(true);
            giveaway_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    new CustomerDialog(RetailBillActivity.this, "是否删除该赠品？") {

                        @Override
                        protected void btnCancelEvent(AlertDialog alertDialog, String content) {
                            alertDialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog alertDialog, String contentStr) {
                            // Splits the tag at the comma, so 2,0 gives row 2 and giveaway 0.
                            String tag = v.getTag().toString();
                            int pos = tag.indexOf(",");
                            int posO = Integer.parseInt(tag.substring(0, pos));
                            int pos1 = Integer.parseInt(tag.substring(pos + 1));
                            View viewWithTag = mLlGiveawayContainer[flagnum].findViewWithTag(v.getTag());
                            mLlGiveawayContainer[flagnum].removeView(viewWithTag);
                            sxZpItemLay(posO, pos1);
                            alertDialog.dismiss();
                        }
                    };
                }
            });
        }
        mGiveawayInfo[flagnum] = (TextView) giveaway_item.findViewById(R.id.giveAway_info);
        mGiveawayQty[flagnum] = (TextView) giveaway_item.findViewById(R.id.giveAway_qty);
        mGiveawayImei[flagnum] = (TextView) giveaway_item.findViewById(R.id.giveAway_imei);
        // A giveaway counts as serialized when imeiCodes is set or imeiFlag is 1.
        if (giveawayItemsBean.getImeiCodes() != null || "1".equals(giveawayItemsBean.getImeiFlag())) {//串码
            mGiveawayInfo[flagnum].setText(giveawayItemsBean.getNameSpecColor());
            mGiveawayQty[flagnum].setText("x" + df.format(parseDouble(giveawayItemsBean.getReceiptQty())));
            mGiveawayImei[flagnum].setText("串：" + giveawayItemsBean.getImeiCodes());
            mGiveawayImei[flagnum].setVisibility(View.VISIBLE);
            if (giveawayItemsBean.getImeiAssistItems() != null && giveawayItemsBean.getImeiAssistItems().get(0) != null) {
                if (giveawayItemsBean.getImeiAssistItems().get(0).getAllImeiAssist().size() > 0) {
                    imeis.addAll(giveawayItemsBean.getImeiAssistItems().get(0).getAllImeiAssist());
                }
            } else {
                imeis.add(giveawayItemsBean.getImeiCodes());
            }
        } else {
            mGiveawayInfo[flagnum].setText(giveawayItemsBean.getNameSpecColor());
            mGiveawayQty[flagnum].setText("x" + df.format(parseDouble(giveawayItemsBean.getReceiptQty())));
            mGiveawayImei[flagnum].setVisibility(View.GONE);
        }
    }

    /**
     * Adds a newly chosen giveaway to row pos: creates a GiveawayItemsBean with flagno zpInt,
     * appends it to the row's giveaway list before its fields are filled, and inflates a deletable
     * view tagged pos,zpInt. The quantity label shows the raw receiptQty text. A pick with
     * imeiFlag 1 and a serial adds its serials to imeis as addGiveaway does. The request-5 branch
     * must have given the row a list first, and zpInt is incremented last so the next giveaway
     * gets a new flagno.
     */
    private void addGiveawayData(MerchandiseInventoryDataZxing giveawayData, final int pos) {
        GiveawayItemsBean mGiveawayItemsBean = new GiveawayItemsBean();
        mGiveawayItemsBean.setFlagno("" + zpInt);
        mGiveawayItemsBean.setFlagnum("" + pos);
        ItemsBean itemsBean = getItemsBean(itemsTemp2, pos);
        itemsBean.getGiveawayItems().add(mGiveawayItemsBean);
        View giveaway_item = View.inflate(this, R.layout.giveaway_item, null);
        mLlGiveawayContainer[pos].addView(giveaway_item);
        giveaway_item.setTag(pos + "," + zpInt);
        giveaway_item.setClickable(true);
        giveaway_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                new CustomerDialog(RetailBillActivity.this, "是否删除该赠品？") {
                    @Override
                    protected void btnCancelEvent(AlertDialog alertDialog, String content) {
                        alertDialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog alertDialog, String contentStr) {
                        String tag = v.getTag().toString();
                        int pos = tag.indexOf(",");
                        int posO = Integer.parseInt(tag.substring(0, pos));
                        int pos1 = Integer.parseInt(tag.substring(pos + 1));
                        View viewWithTag = mLlGiveawayContainer[posO].findViewWithTag(v.getTag());
                        mLlGiveawayContainer[posO].removeView(viewWithTag);
                        sxZpItemLay(posO, pos1);
                        alertDialog.dismiss();
                    }
                };
            }
        });
        mGiveawayItemsBean.setGoodsName("" + giveawayData.getName());
        mGiveawayItemsBean.setGoodsId("" + giveawayData.getId());
        mGiveawayItemsBean.setGoodsTypeType("" + giveawayData.getType());
        mGiveawayItemsBean.setUnitName("" + giveawayData.getUnitName());
        mGiveawayItemsBean.setUnitId("" + giveawayData.getUnitName());
        mGiveawayItemsBean.setImeiFlag("" + giveawayData.getImeiFlag());
        mGiveawayItemsBean.setColorLabel("" + giveawayData.getColorLabel());
        mGiveawayItemsBean.setColor("" + giveawayData.getColor());
        mGiveawayItemsBean.setSpec("" + giveawayData.getSpec());
        mGiveawayItemsBean.setSpecLabel("" + giveawayData.getSpecLabel());
        mGiveawayItemsBean.setReceiptQty("" + giveawayData.getReceiptQty());
        mGiveawayItemsBean.setGiveawayFlag("T");
        mGiveawayItemsBean.setImeiAssistItems(giveawayData.getImeiAssistItems());
        mGiveawayItemsBean.setImeiCodes(giveawayData.getImei());

        mGiveawayInfo[zpInt] = (TextView) giveaway_item.findViewById(R.id.giveAway_info);
        mGiveawayInfo[zpInt].setTag(pos + "," + zpInt);
        mGiveawayQty[zpInt] = (TextView) giveaway_item.findViewById(R.id.giveAway_qty);
        mGiveawayQty[zpInt].setTag(pos + "," + zpInt);
        mGiveawayImei[zpInt] = (TextView) giveaway_item.findViewById(R.id.giveAway_imei);
        mGiveawayImei[zpInt].setTag(pos + "," + zpInt);
        mGiveawayInfo[zpInt].setText(giveawayData.getName2SpecColor());
        mGiveawayQty[zpInt].setText("x" + mGiveawayItemsBean.getReceiptQty());

        if ("1".equals(giveawayData.getImeiFlag()) && giveawayData.getImei() != null) {//串码
            mGiveawayItemsBean.setImeiCodes(giveawayData.getImei());
            mGiveawayImei[zpInt].setText(giveawayData.getImei());
            if (giveawayData.getImeiAssistItems() != null && giveawayData.getImeiAssistItems().get(0) != null) {
                if (giveawayData.getImeiAssistItems().get(0).getAllImeiAssist().size() > 0) {
                    imeis.addAll(giveawayData.getImeiAssistItems().get(0).getAllImeiAssist());
                }
            } else {
                imeis.add(giveawayData.getImei());
            }
        } else {
            mGiveawayImei[zpInt].setVisibility(View.GONE);
        }
        zpInt++;
    }

    /**
     * Removes giveaway pos1 from row posO after its view is gone: finds the row's list by flagnum,
     * then the bean by flagno, takes its serials out of imeis (every assist serial of every assist
     * item, or the single imeiCodes value) and removes the bean. If several rows match, the
     * reverse loop leaves the first in list order; if several giveaways match, the forward loop
     * leaves the last.
     */
    private void sxZpItemLay(final int posO, final int pos1) {
        List<GiveawayItemsBean> giveawayItemsBeen = null;
        for (int i = itemsTemp2.size() - 1; i >= 0; i--) {
            giveawayItemsBeen = ("" + posO).equals(itemsTemp2.get(i).getFlagnum()) ? itemsTemp2.get(i).getGiveawayItems() : giveawayItemsBeen;
        }
        GiveawayItemsBean g = null;
        if (giveawayItemsBeen != null && giveawayItemsBeen.size() > 0) {
            for (int i = 0; i < giveawayItemsBeen.size(); i++) {
                g = ("" + pos1).equals(giveawayItemsBeen.get(i).getFlagno()) ? giveawayItemsBeen.get(i) : g;
            }
        }
        if (g.getImeiCodes() != null) {//串码
            if (g.getImeiCodes() != null) {//串码
                if (g.getImeiAssistItems() != null) {
                    for (int j = 0; j < g.getImeiAssistItems().size(); j++) {
                        if (g.getImeiAssistItems().get(j).getAllImeiAssist().size() > 0) {
                            imeis.removeAll(g.getImeiAssistItems().get(j).getAllImeiAssist());
                        }
                    }
                } else {
                    imeis.remove(g.getImeiCodes());
                }
            }
        }
        giveawayItemsBeen.remove(g);
    }

    /**
     * Sums receiptQty over the list as whole numbers: the ### pattern rounds each value half-even
     * before parsing, so 1.6 counts as 2 and 2.5 as 2; empty quantities count as 0.
     */
    private int computerdAcount(List<ItemsBean> items) {
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            DecimalFormat df = new DecimalFormat("###");
            if (!TextUtils.isEmpty(items.get(i).getReceiptQty())) {
                String receiptQty = df.format(parseDouble(items.get(i).getReceiptQty()));
                count += Integer.parseInt(receiptQty);
            }
        }
        return count;
    }

    /**
     * Same whole-number sum as the list version, taken over the items field.
     */
    private int computerdAcount() {
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            DecimalFormat df = new DecimalFormat("###");
            if (!TextUtils.isEmpty(items.get(i).getReceiptQty())) {
                String receiptQty = df.format(parseDouble(items.get(i).getReceiptQty()));
                count += Integer.parseInt(receiptQty);
            }
        }
        return count;
    }

    /**
     * Sums absolute quantity times unit price with empty fields as 0, rounds to two decimals
     * through df and returns the absolute value; rows (-1, 10) and (2, 10) give 30.
     */
    private double computedPrice(List<ItemsBean> items) {
        double total = 0;
        for (int i = 0; i < items.size(); i++) {
            ItemsBean itemsBean = items.get(i);
            String receiptQty = itemsBean.getReceiptQty();
            String unitPrice = itemsBean.getUnitPrice();
            total += (TextUtils.isEmpty(receiptQty) ? 0 : Math.abs(parseDouble(receiptQty))) * (TextUtils.isEmpty(unitPrice) ? 0 : parseDouble(unitPrice));
        }
        return Math.abs(parseDouble(df.format(total)));
    }

    /**
     * Like the list version but over items and without taking each quantity's absolute value, so
     * rows (-1, 10) and (2, 10) give 10; only the final sum is made positive.
     */
    private double computedPrice() {
        double total = 0;
        for (int i = 0; i < items.size(); i++) {
            ItemsBean itemsBean = items.get(i);
            String receiptQty = itemsBean.getReceiptQty();
            String unitPrice = itemsBean.getUnitPrice();
            total += (TextUtils.isEmpty(receiptQty) ? 0 : parseDouble(receiptQty)) * (TextUtils.isEmpty(unitPrice) ? 0 : parseDouble(unitPrice));
        }
        return Math.abs(parseDouble(df.format(total)));
    }

    /**
     * Refreshes the bill-wide count and amount from itemsTemp2; the price text from
     * TextTools.getPriceString is rendered through Html.fromHtml.
     */
    private void computerTotalPrices() {
        int acount = computerdAcount(itemsTemp2);
        double prices = computedPrice(itemsTemp2);
        mTvSum.setText(acount + "件商品  金额: ");
        String spSum = TextTools.getPriceString(prices);
        mTotalPrices.setText(Html.fromHtml(spSum));
    }

    //商品列表长按删除监听
    private void delGoods(final String flag, final View goodsChildView) {
        // Confirming removes the view found by this row's tag and, for the itemsTemp2 flag, its
        // bean and the totals; coupon modes show the add button again so another coupon can be
        // chosen.
        goodsChildView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                new CustomerDialog(RetailBillActivity.this, "是否删除该商品？") {

                    @Override
                    protected void btnCancelEvent(AlertDialog alertDialog, String content) {
                        alertDialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog alertDialog, String contentStr) {
                        View viewWithTag = mLlGoodsContainer.findViewWithTag(goodsChildView.getTag());
                        mLlGoodsContainer.removeView(viewWithTag);
                        if ("itemsTemp2".equals(flag)) {
                            sxSpItemtemp2Lay(goodsChildView.getTag().toString());
                        }
                        if (TAG17.equals(mTag) || TAG18.equals(mTag)) {
                            mLlAddGoods.setVisibility(View.VISIBLE);
                        }
                        alertDialog.dismiss();
                    }
                };
                return true;
            }
        });
    }

    /**
     * Removes the bean whose flagnum equals the given index and recomputes the totals. A row
     * carrying a coupon gives its code back to useCouponCodes, and a group coupon subtracts its
     * total from hasPayPrice: 100 paid minus an 80 coupon shows 20, while 0 or less hides the
     * label. It relies on the request-8 branch, which sets hasCoupon together with a one-item
     * wsvcItems list.
     */
    private void sxSpItemtemp2Lay(final String flagnum) {
        for (int i = itemsTemp2.size() - 1; i >= 0; i--) {
            String tag = flagnum;
            if (tag.equals(itemsTemp2.get(i).getFlagnum())) {
                //卡券打折减掉添加商品金额
                boolean hasCoupon = itemsTemp2.get(i).isHasCoupon();
                if (hasCoupon) {
                    String couponType = itemsTemp2.get(i).getWsvcItems().get(0).getCouponType();
                    if ("couponTypeGroup".equals(couponType)) {
                        hasPayPrice -= itemsTemp2.get(i).getWsvcItems().get(0).getTotalPrice();
                        if (hasPayPrice > 0) {
                            mPayPrices.setText("已在线支付：" + df.format(hasPayPrice));
                            mPayPrices.setVisibility(View.VISIBLE);
                        } else {
                            mPayPrices.setText("");
                            mPayPrices.setVisibility(View.GONE);
                        }
                    }
                    useCouponCodes.remove(itemsTemp2.get(i).getWsvcItems().get(0).getCouponCode());
                }
                itemsTemp2.remove(i);
                break;
            }
        }
        double prices = computedPrice(itemsTemp2);
        int acount = computerdAcount(itemsTemp2);
        mTvSum.setText(acount + "件商品  金额: ");
        String spSum = TextTools.getPriceString(prices);
        mTotalPrices.setText(Html.fromHtml(spSum));

    }

    //get是否能编辑单据
    private boolean isCanEditeBoolean() {
        // New sales (TAG17) are editable. Otherwise audit mode blocks editing, and only the
        // creator may edit a bill whose status is new, so orderListData must be set in every other
        // mode.
        boolean flag = true;
        if (!TAG17.equals(mTag)) {
            if ("T".equals(isAudting)) {//审核不能编辑
                flag = false;
            } else {//仅制单人可编辑新建单据
                if (!(userId.equals(orderListData.getCreateId()) && "new".equals(orderListData.getStatus()))) {
                    flag = false;
                }
            }
        }
        return flag;
    }

    //查询单据详情
    private void initOrderData(String id, String typeclass) {
        MyHttpUtils mHttpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", typeclass);
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", id);
        HttpNetWorkUtils httpNetWorkUtils = new HttpNetWorkUtils(RetailBillActivity.this, true);
        httpNetWorkUtils.post(params, new RequestListener() {
            @Override
            public void onFailure(String error) {
                ShowMsg(error);
            }

            @Override
            public void onSuccess(String response) {
                GsonResponsePasare<DatamodelBeans<OrderPostDataBean>> gsonResponsePasare = new GsonResponsePasare<DatamodelBeans<OrderPostDataBean>>() {
                };
                DatamodelBeans<OrderPostDataBean> deal = gsonResponsePasare.deal(response);
                if (deal != null) {
                    getOrderSuccessOk(deal.getData());
                }
            }
        });

    }

    /**
     * Picks the already-paid prompt text in place of the plain draft and submit prompts.
     */
    private boolean isPaid;

    //显示单据详情
    private void getOrderSuccessOk(OrderPostDataBean orderPostDataBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
                    mDialog.show();
                }
            }
        });
        if (orderPostDataBean != null) {
            billId = orderPostDataBean.getId();
            seeDataBean = orderPostDataBean;
            // orderListData is overwritten so isCanEditeBoolean, the more button and goToPay see
            // the server's creator, status and back flag.
            orderListData.setCreateId(orderPostDataBean.getCreateId());
            orderListData.setStatus(orderPostDataBean.getStatus());
            orderListData.setBackFlag(orderPostDataBean.getBackFlag());
            mStatus = orderPostDataBean.getStatus();
            mLlButtonGroup.setVisibility(View.VISIBLE);
            mLastSaleTime.setVisibility(View.VISIBLE);//来源仓库
            mLlBottomDesc.setVisibility(View.VISIBLE);
            mLlSettleAccounts.setVisibility(View.VISIBLE);
            if (isCanEditeBoolean()) {
                setViewVisibile(true);
                SubmitAndPaySet();
            } else {
                setViewVisibile(false);
                mTvCustomerName.setGravity(Gravity.LEFT);
                mTvCustomerPhone.setGravity(Gravity.LEFT);
                mTvCustomerPoint.setVisibility(View.VISIBLE);//积分
                mTvCustomerHistory.setVisibility(View.VISIBLE);
                mShowEmployee.setVisibility(View.VISIBLE);//显示
                mLlChooseEmployee.setVisibility(View.GONE);
                mLlChooseEmployeeB.setVisibility(View.GONE);
                mTvCustomerHistory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!"-1".equals(customerId)) {
                            Intent intent = new Intent(RetailBillActivity.this, OrderActivity.class);
                            intent.putExtra("tag", "客户消费记录");
                            intent.putExtra("customerId", customerId);
                            intent.putExtra("customerName", customerName);
                            startActivity(intent);
                        }
                    }
                });
            }
            if (TAG18.equals(mTag)) {
                mTvCustomerPoint.setVisibility(View.GONE);
                // An audited, unreversed bill outside audit mode turns draft into a back button
                // and submit into the customer claim button; receiveStutas is kept for that
                // button.
                if (!"T".equals(isAudting) && "audited".equals(mStatus)) {
                    if (!"T".equals(orderPostDataBean.getRecoilFlag())) {
                        mDraft.setVisibility(View.VISIBLE);
                        mDraft.setText("返回");
                        mSubmit.setVisibility(View.VISIBLE);
                        mSubmit.setText("顾客扫码领取");
                    }
                    mSubmitSprint.setVisibility(View.GONE);
                    receiveStutas = orderPostDataBean.getReceiveStutas();
                }
                if (!"T".equals(isAudting) && orderPostDataBean.getRecoilFlag() != null && "T".equals(orderPostDataBean.getRecoilFlag())) {
                    mLlButtonGroup.setVisibility(View.GONE);
                }
                if (orderPostDataBean.getRecoilFlag() != null && "T".equals(orderPostDataBean.getRecoilFlag())) {
                    mTvSave.setText("红字反冲详情");
                    if (hide != null && "hide".equals(hide)) {
                        mTvSave.setVisibility(View.GONE);
                    } else {
                        mTvSave.setVisibility(View.VISIBLE);
                    }
                    isRecoil = true;
                } //红字反冲单详情
                if (orderPostDataBean.getRedRecoilId() != null) {
                    redRecoilId = orderPostDataBean.getRedRecoilId();
                }
                if (!TextUtils.isEmpty(orderPostDataBean.getRedRecoilRemarks())) {
                    mTvRedRemarks.setText(orderPostDataBean.getRedRecoilRemarks());
                }
                // For coupon bills the sold code becomes the receipt code shown as the bill number
                // below.
                orderPostDataBean.setReceiptCode(orderPostDataBean.getSoldCode());
                officeId = orderPostDataBean.getOfficeId();
                couponSoldCode = orderPostDataBean.getTimeStamp();
                couponType = orderPostDataBean.getCouponType();
                shareImgUrl = orderPostDataBean.getShareImgUrl();
                mBarUrl = couponUrl + "/static/minipg/coupon/get?officeId=" + officeId + "&couponSoldCode=" + couponSoldCode;
                // A reversed bill skips the QR chain, so the dialog is closed here instead of
                // waiting for hasLoadMiniPic.
                if (orderPostDataBean.getRecoilFlag() != null && "T".equals(orderPostDataBean.getRecoilFlag())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            runover = true;
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                        }
                    });
                } else {
                    // Starts the QR chain: setParameter_v2 returns a scene, and getMiniprogressPic
                    // turns that scene into mBitmapErweiMa.
                    setParameter_v2(couponSoldCode);
                    if (!TextUtils.isEmpty(shareImgUrl)) {//下载图片
                        // Drops the ?time= part so the rest is the OSS object key; for example
                        // key?time=5 becomes key.
                        if (shareImgUrl.contains("?time=")) {
                            shareImgUrl = shareImgUrl.substring(0, shareImgUrl.indexOf("?time="));
                        }
                        // Skipped while the OSS client is still being built; getErweima downloads
                        // again if shareImg is still null by then.
                        if (mOssUtils != null) {
                            downLoadFiles(shareImgUrl);
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(orderPostDataBean.getReceiptCode())) {
                mTvId.setText(orderPostDataBean.getReceiptCode());
            }
            orderId = orderPostDataBean.getId();
            if (!TAG18.equals(mTag) && receiptType == null) {
                receiptType = orderPostDataBean.getReceiptType();
            }

            queryOfficeId = orderPostDataBean.getOfficeId();
            customerId = orderPostDataBean.getCustomerId();
            customerName = "" + orderPostDataBean.getCustomerName();
            mobile = "" + orderPostDataBean.getCustomerMobile();
            sex = orderPostDataBean.getSex();

            mTvCustomerName.setText(customerName);
            mTvCustomerPhone.setText(mobile);
            if (!TextUtils.isEmpty(String.valueOf(orderPostDataBean.getPoints()))) {//积分
                mTvCustomerPoint.setText(orderPostDataBean.getPoints() + "积分");
            }
            saler1 = orderPostDataBean.getSaler1();
            saler2 = orderPostDataBean.getSaler2();
            salerId1 = orderPostDataBean.getSalerId1();
            salerId2 = orderPostDataBean.getSalerId2();
            if (!TextUtils.isEmpty(orderPostDataBean.getSaler1())) {
                mEmployeeA.setText("销售员1：" + orderPostDataBean.getSaler1());
                mEtChooseEmployee.setText(orderPostDataBean.getSaler1());
            }
            if (!TextUtils.isEmpty(orderPostDataBean.getSaler2())) {
                mEmployeeB.setText("销售员2：" + orderPostDataBean.getSaler2());
                mEtChooseEmployeeB.setText(orderPostDataBean.getSaler2());
            }
            //注入备注
            if (orderPostDataBean.getRemarks() != null) {
                mRemarks.setText(orderPostDataBean.getRemarks());
            }

            mTvCreator.setText("制单人：" + orderPostDataBean.getCreateName());
            mLastSaleTime.setText("出库仓库：" + orderPostDataBean.getOfficeName());
            if (TextUtils.isEmpty(orderPostDataBean.getCreateDate())) {
                mTvCreateTime.setText("制单时间：");
            } else {
                // Dates arrive as numeric strings and are parsed with Long.parseLong before
                // formatting.
                mTvCreateTime.setText("制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
            }
            if (TextUtils.isEmpty(orderPostDataBean.getConfirmer())) {
                mTvReviser.setText("审核人：");
            } else {
                mTvReviser.setText("审核人：" + orderPostDataBean.getConfirmer());
            }
            if (TextUtils.isEmpty(orderPostDataBean.getConfirmDate())) {
                mIvReviseTime.setText("审核时间：                                   ");
            } else {
                mIvReviseTime.setText("审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getConfirmDate()), "yyyy-MM-dd HH:mm:ss"));
            }
            if ("T".equals(isRed)) {
                //反冲制单
                if (TextUtils.isEmpty(orderPostDataBean.getRedRecoilcreateName())) {
                    mTvReviser.setText("反冲制单人：");
                } else {
                    mTvReviser.setText("反冲制单人：" + orderPostDataBean.getRedRecoilcreateName());
                }
                if (TextUtils.isEmpty(orderPostDataBean.getRedRecoilcreateDate())) {
                    mIvReviseTime.setText("反冲制单时间：                                      ");
                } else {
                    mIvReviseTime.setText("反冲制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getRedRecoilcreateDate()), "yyyy-MM-dd HH:mm:ss"));
                }
                //反冲审核
                if (TextUtils.isEmpty(orderPostDataBean.getRedRecoilconfirmer())) {
                    mTvRestoreName.setText("反冲审核人：");
                } else {
                    mLlRestoreConfirm.setVisibility(View.VISIBLE);//反冲审核人显示
                    mTvRestoreName.setText("反冲审核人：" + orderPostDataBean.getRedRecoilconfirmer());
                }
                if (TextUtils.isEmpty(orderPostDataBean.getRedRecoilconfirmDate())) {
                    mTvRestoreData.setText("反冲审核时间：                                      ");
                } else {
                    mLlRestoreConfirm.setVisibility(View.VISIBLE);//反冲审核显示
                    mTvRestoreData.setText("反冲审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getRedRecoilconfirmDate()), "yyyy-MM-dd HH:mm:ss"));
                }
            }
            // Rows are rebuilt from the bill: each bean's flagnum is reset to its list index, and
            // that index becomes the view tag and the array slot.
            itemsTemp2.clear();
            itemsTemp2.addAll(orderPostDataBean.getItems());
            for (int i = 0; i < itemsTemp2.size(); i++) {
                pgInt = i;
                ItemsBean item = itemsTemp2.get(i);
                item.setFlagnum("" + i);
                if (item.getCreateDate() != null) {
                    item.setCreateDate("");
                }
                if (item.getModifyDate() != null) {
                    item.setModifyDate("");
                }
                if (TAG18.equals(mTag)) {
                    //查看卡券隐藏添加按钮
                    mLlAddGoods.setVisibility(View.GONE);
                    item.setGoodsId(item.getCouponId());
                    couponName = item.getCouponName();
                    item.setGoodsName(item.getCouponName());
                    item.setColorLabel(item.getCouponDesc());
                    String show = "";
                    // Validity text: overdue type 2 shows a day count after claiming, e.g. 30
                    // gives the 30-day text; otherwise both begin and end must be non-zero to show
                    // a date range, or the text stays empty.
                    if ("2".equals(item.getOverdueType())) {
                        show = "有效期：领券后" + item.getDateDay() + "天有效";
                    } else if (item.getBeginDate() != 0 && item.getEndDate() != 0) {
                        show = "有效期：" + DateUtils.getTimeFormatStr(item.getBeginDate(), "yyyy-MM-dd") + "至" + DateUtils.getTimeFormatStr(item.getEndDate(), "yyyy-MM-dd");
                    }
                    item.setShowCouponDesc(show);
                    // The coupon count becomes the row quantity, so row and bill totals use
                    // couponSum.
                    item.setReceiptQty(item.getCouponSum());
                }
                item.setUnitName(item.getUnitId());
                View goodsChildView = View.inflate(this, R.layout.retail_add_goods_item, null);
                mLlGoodsContainer.addView(goodsChildView);
                goodsChildView.setTag(i);
                item.setFlagnum("" + i);
                if (isCanEditeBoolean()) {
                    delGoods("itemsTemp2", goodsChildView);
                    goodsChildView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToChooseStockGoods(v);
                        }
                    });
                }
                mTvCouponDesc[i] = (TextView) goodsChildView.findViewById(R.id.tv_coupon_desc);
                mTvCouponDesc[i].setTag(i);
                mTvGoodsName[i] = (TextView) goodsChildView.findViewById(R.id.tv_goods_name);
                mTvGoodsName[i].setTag(i);
                mTvGoodsColor[i] = (TextView) goodsChildView.findViewById(R.id.tv_goods_color);
                mTvGoodsColor[i].setTag(i);
                mTvGoodsImei[i] = (TextView) goodsChildView.findViewById(R.id.tv_goods_imei);
                mTvGoodsImei[i].setTag(i);
                mTvRemarks[i] = (TextView) goodsChildView.findViewById(R.id.tv_remarks);
                mTvRemarks[i].setTag(i);
                mGoodsPrice[i] = (TextView) goodsChildView.findViewById(R.id.goods_price);
                mGoodsPrice[i].setTag(i);
                mGoodsQty[i] = (TextView) goodsChildView.findViewById(R.id.goods_qty);
                mGoodsQty[i].setTag(i);
                mGoodsTotalQty[i] = (TextView) goodsChildView.findViewById(R.id.goods_total_qty);
                mGoodsTotalQty[i].setTag(i);
                mGoodsTotalPrice[i] = (TextView) goodsChildView.findViewById(R.id.goods_total_price);
                mGoodsTotalPrice[i].setTag(i);
                if (TAG17.equals(mTag) || TAG18.equals(mTag)) {
                    mPhoneIcon[i] = (ImageView) goodsChildView.findViewById(R.id.phone_icon);
                    mPhoneIcon[i].setImageResource(R.drawable.coupon_desc_icon);
                }
                mTvGoodsName[i].setText(item.getNameSpec());
                mTvGoodsColor[i].setText(item.getCouponDesc());
                mTvGoodsImei[i].setText(item.getShowCouponDesc());
                if (!TextUtils.isEmpty(item.getRemarks())) {//注入备注
                    mTvRemarks[i].setText(item.getRemarks());
                }
                if (!TextUtils.isEmpty(item.getShowPrice())) {
                    mGoodsPrice[i].setText("￥" + item.getShowPrice());
                } else {
                    // A missing price counts as 0 and a missing quantity as 1 here, so a row with
                    // neither shows x1 and a zero total.
                    mGoodsPrice[i].setText("￥" + df.format(parseDouble(TextUtils.isEmpty(item.getUnitPrice()) ? "0" : item.getUnitPrice())));
                }
                mGoodsQty[i].setText("x" + df.format(parseDouble(TextUtils.isEmpty(item.getReceiptQty()) ? "1" : item.getReceiptQty())));
                mGoodsTotalQty[i].setText(df.format(parseDouble(TextUtils.isEmpty(item.getReceiptQty()) ? "1" : item.getReceiptQty())) + "件商品  金额:");

                String priceTotal = TextTools.getPriceString(parseDouble(TextUtils.isEmpty(item.getReceiptQty()) ? "1" : item.getReceiptQty()) * parseDouble(TextUtils.isEmpty(item.getUnitPrice()) ? "0" : item.getUnitPrice()));
                mGoodsTotalPrice[i].setText(Html.fromHtml(priceTotal));
                //注入赠品
                mLlGiveawayContainer[i] = (LinearLayout) goodsChildView.findViewById(R.id.ll_giveaway_container);
                mLlGiveawayContainer[i].setTag(i);
                mAddGiveaway[i] = (TextView) goodsChildView.findViewById(R.id.add_giveaway);
                mAddGiveaway[i].setTag(i);
                //赠品区域
                mLlGiveawayLay[i] = (LinearLayout) goodsChildView.findViewById(R.id.ll_giveaway_lay);
                mLlGiveawayLay[i].setTag(i);
                if (TAG18.equals(mTag)) {
                    mLlGiveawayLay[i].setVisibility(View.GONE);
                }
                // Giveaways get flagno equal to their list index, so their views are tagged i,0,
                // i,1 and so on; a read-only row with none hides its giveaway area.
                if (item.getGiveawayItems() != null && item.getGiveawayItems().size() > 0) {
                    List<GiveawayItemsBean> giveawayItems = item.getGiveawayItems();
                    for (int j = 0; j < giveawayItems.size(); j++) {
                        giveawayItems.get(j).setFlagno("" + j);
                        if (giveawayItems.get(j).getUnitId() != null) {
                            giveawayItems.get(j).setUnitName("" + giveawayItems.get(j).getUnitId());
                        }
                        addGiveaway(giveawayItems.get(j), j, i);
                    }
                } else {
                    if (!isCanEditeBoolean()) {
                        mLlGiveawayLay[i].setVisibility(View.GONE);//隐藏赠品页面
                    }
                }
                // Editable rows get the add-giveaway handler and refresh the bill totals;
                // read-only bills hide the bill total fields instead.
                if (isCanEditeBoolean()) {//添加赠品按钮
                    mAddGiveaway[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            getAllGoodsImei();
                            Intent intent = new Intent(RetailBillActivity.this, ChooseStockGoodsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("tag", "赠品");
                            bundle.putString("num", v.getTag().toString());
                            bundle.putSerializable("imeis", (Serializable) allImeis);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 5);
                        }
                    });
                    computerTotalPrices();//合计
                } else {
                    mTvSum.setVisibility(View.GONE);
                    mTotalPrices.setVisibility(View.GONE);
                }
                // Rows with imeiFlag 1 show their serial codes where the validity text would be.
                if ("1".equals(item.getImeiFlag())) {
                    mTvGoodsImei[i].setText(item.getImeiCodes());
                }
            }
            // Rows added later continue after the loaded ones.
            pgInt = itemsTemp2.size();

            if (TAG18.equals(mTag)) {
                //支付列表
                mBiItemsBeen.clear();
                if (orderPostDataBean.getBiItems() != null && orderPostDataBean.getBiItems().size() > 0) {
                    mBiItemsBeen.addAll(orderPostDataBean.getBiItems());
                }
                //设置支付金额显示
                mLlContainerPayment.setVisibility(View.VISIBLE);

                if (mPayAdapter != null) {
                    mPayAdapter.upData(mBiItemsBeen);
                }
                // The total shown sums every bankrollPrice, with empty as 0; only records not
                // marked deleted (isDel not V) that have a trade id and SUCCESS status also add to
                // hasPayPrice. Records 50 (SUCCESS) and 30 (no trade id) give a total of 80 and 50
                // paid online.
                double totalPrice = 0;
                for (int i = 0; i < mBiItemsBeen.size(); i++) {
                    totalPrice += parseDouble(TextUtils.isEmpty(mBiItemsBeen.get(i).getBankrollPrice()) ? "0" : mBiItemsBeen.get(i).getBankrollPrice());
                    if (!"V".equals(mBiItemsBeen.get(i).getIsDel()) &&
                            (!TextUtils.isEmpty(mBiItemsBeen.get(i).getOrderTradeId())) &&
                            "SUCCESS".equals(mBiItemsBeen.get(i).getTradeStatus())) {
                        hasPayPrice += Double.parseDouble(mBiItemsBeen.get(i).getBankrollPrice());
                    }
                }
                String priceSum = TextTools.getPriceString(totalPrice);
                mTvTotalPrice.setText(Html.fromHtml(priceSum));
                if (hasPayPrice > 0) {
                    mPayPrices.setText("已在线支付：" + df.format(hasPayPrice));
                    mPayPrices.setVisibility(View.VISIBLE);
                } else {
                    mPayPrices.setText("");
                    mPayPrices.setVisibility(View.GONE);
                }
            }
            // Marks drawing done; the dialog closes here only if the QR request has already
            // finished, and otherwise that request closes it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    runover = true;
                    if (mDialog != null && hasLoadMiniPic) {
                        mDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Handles picker results by request code: 1 customer, 2 goods or an edited coupon, 3
     * salesperson, 4 scanned code, 5 giveaway, 6 remarks, 7 chosen coupon, 8 applied discount
     * coupon. Any result, even a cancelled one, marks the bill as edited and allows pickers to
     * open again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        hasEdit = true;
        hasOpen = false;
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // Old consumption history rows are cleared before the new customer's records are
                // shown.
                mGdLay.removeAllViews();
                mCustomerData = (CustomerData) (data.getSerializableExtra("customerData"));
                if (mCustomerData.getName() != null) {
                    mTvCustomerName.setText(mCustomerData.getName());
                    customerName = mTvCustomerName.getText().toString();
                }
                if (mCustomerData.getMobile() != null) {
                    mTvCustomerPhone.setText(mCustomerData.getMobile());
                    mobile = mTvCustomerPhone.getText().toString();
                }
                // A customer without a uid is kept with id -1, which disables the history
                // shortcuts.
                if (mCustomerData.getUid() != null) {
                    customerId = mCustomerData.getUid();
                    sex = "" + mCustomerData.getSex();
                } else {
                    customerId = "-1";
                }
                if (data.getSerializableExtra("CustomerInfoItems") != null) {//查询客户
                    mGdxfjl.setVisibility(View.VISIBLE);
                    xfjlLay((List<CustomerInfoItems>) data.getSerializableExtra("CustomerInfoItems"));
                } else {
                    mGdxfjl.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {//新增
            if (data != null) {
                // The first added row reveals the button group and settlement area once.
                if (isFirst) {
                    isFirst = false;
                    mLlButtonGroup.setVisibility(View.VISIBLE);
                    mLlSettleAccounts.setVisibility(View.VISIBLE);
                    SubmitAndPaySet();
                    mSubmit.setVisibility(View.VISIBLE);
                }
                if (data.getStringExtra("num") != null) {
                    String tag = data.getStringExtra("num");
                    int position = Integer.parseInt(tag);
                    // An edit result removes the old row view and bean first; the edited data is
                    // then appended as a new row with the next pgInt, so it moves to the end.
                    if (data.getBooleanExtra("edit", false)) {
                        View viewWithTag = mLlGoodsContainer.findViewWithTag(position);
                        mLlGoodsContainer.removeView(viewWithTag);
                        sxSpItemtemp2Lay("" + position);
                    }
                }
                MerchandiseInventoryDataZxing merchandiseInventoryData = (MerchandiseInventoryDataZxing) data.getSerializableExtra("merchandiseInventoryData");
                if (merchandiseInventoryData != null) {
                    addGoods(merchandiseInventoryData);
                }
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null) {
                String staff = data.getStringExtra("tag");
                String salerId = data.getStringExtra("id");
                String salerName = data.getStringExtra("name");
                StoreData storeData = (StoreData) data.getSerializableExtra("storeData");
                if ("选择销售员".equals(staff)) {
                    mEtChooseEmployee.setText(salerName);
                    saler1 = salerName;
                    salerId1 = salerId;
                } else if ("选择销售员2".equals(staff)) {
                    mEtChooseEmployeeB.setText(salerName);
                    saler2 = salerName;
                    salerId2 = salerId;
                }
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            if (data != null) {
                // A scanned code opens the goods chooser with it as value; that chooser answers
                // under request 2 like a manual pick.
                String result = data.getStringExtra("result");
                Intent intent = new Intent(RetailBillActivity.this, ChooseStockGoodsActivity.class);
                intent.putExtra("value", result);
                intent.putExtra("tag", "商品");
                intent.putExtra("imeis", (Serializable) imeis);
                startActivityForResult(intent, 2);
            }
        } else if (requestCode == 5 && resultCode == RESULT_OK) {//赠品add
            if (data != null) {
                giveawayData = (MerchandiseInventoryDataZxing) data.getSerializableExtra("merchandiseInventoryData");
                int pos = Integer.parseInt(data.getStringExtra("num"));
                ItemsBean itemsBean = getItemsBean(itemsTemp2, pos);

                List<GiveawayItemsBean> giveawayItemsBeen = null;
                // flagno values can have gaps after deletions, so zpInt becomes the largest plus
                // one, e.g. 0 and 2 give 3, keeping the new view tag distinct from the others in
                // the row.
                if (itemsBean.getGiveawayItems() != null && itemsBean.getGiveawayItems().size() > 0) {
                    giveawayItemsBeen = itemsBean.getGiveawayItems();
                    zpInt = 0;
                    for (GiveawayItemsBean g : giveawayItemsBeen) {
                        zpInt = Math.max(zpInt, Integer.parseInt(g.getFlagno()) + 1);
                    }
                } else {
                    // A row without giveaways gets a new list stored both in giveawayItems[pos]
                    // and on its bean, so addGiveawayData can append to it.
                    if (giveawayItems[pos] == null) {
                        synchronized (RetailBillActivity.class) {
                            if (giveawayItems[pos] == null) {
                                giveawayItems[pos] = new ArrayList<>();
                                itemsBean.setGiveawayItems(giveawayItems[pos]);
                            }
                        }
                    }
                }
                addGiveawayData(giveawayData, pos);
            }
        } else if (requestCode == 6 && resultCode == RESULT_OK) {
            String remarks = data.getStringExtra("remarks");
            // Empty remarks leave the current text in place.
            if (!TextUtils.isEmpty(remarks)) {
                mRemarks.setText(remarks);
            }
        } else if (requestCode == 7 && resultCode == RESULT_OK) {//选择券
            if (data != null) {
                // A chosen coupon hides the add and remark rows, so the bill holds this coupon
                // until its row is long-pressed away.
                mLlAddGoods.setVisibility(View.GONE);
                mLlRemark.setVisibility(View.GONE);
                if (isFirst) {
                    isFirst = false;
                    mLlButtonGroup.setVisibility(View.VISIBLE);
                    mLlSettleAccounts.setVisibility(View.VISIBLE);
                    SubmitAndPaySet();
                }
                MerchandiseInventoryDataZxing merchandiseInventoryDataZxing = (MerchandiseInventoryDataZxing) data.getSerializableExtra("merchandiseInventoryData");
                if (merchandiseInventoryDataZxing != null) {
                    addGoods(merchandiseInventoryDataZxing);
                }
            }
        } else if (requestCode == 8 && resultCode == RESULT_OK) {
            if (data != null) {
                int pos = Integer.parseInt(data.getStringExtra("num"));
                UseCouponData useCouponData = (UseCouponData) data.getSerializableExtra("useCouponData");
                // Each coupon code is recorded once so the coupon picker can be told which are
                // already in use.
                if (!useCouponCodes.contains(useCouponData.getCouponCode())) {
                    useCouponCodes.add(useCouponData.getCouponCode());
                }
                ItemsBean itemsBean = getItemsBean(itemsTemp2, pos);
                itemsBean.setHasCoupon(true);
                // A group coupon counts its total as already paid online.
                if ("couponTypeGroup".equals(useCouponData.getCouponType())) {
                    itemsBean.setGroup(true);
                    hasPayPrice += useCouponData.getTotalPrice();
                    mPayPrices.setVisibility(View.VISIBLE);
                    mPayPrices.setText("已在线支付：" + df.format(hasPayPrice));
                }
                // Price math for a coupon, e.g. showPrice 100 and coupon total 80: discountsPrice
                // is 20, unitPrice becomes 80 and showPrice stays 100 (80 + 20). Without showPrice
                // the unit price is taken as the list price first, and the row total then uses the
                // new unitPrice.
                if (TextUtils.isEmpty(itemsBean.getShowPrice())) {
                    itemsBean.setShowPrice(itemsBean.getUnitPrice());
                }
                double discountsPrice = Double.parseDouble(itemsBean.getShowPrice()) - useCouponData.getTotalPrice();
                useCouponData.setDiscountsPrice(discountsPrice);
                itemsBean.setUnitPrice(df.format(useCouponData.getTotalPrice()));
                itemsBean.setShowPrice(df.format(useCouponData.getTotalPrice() + discountsPrice));
                // The default summary is the coupon type name followed by the formatted discount,
                // such as 20.
                if (TextUtils.isEmpty(useCouponData.getSummary())) {
                    useCouponData.setSummary(useCouponData.getCouponTypeName() + " 优惠：" + df.format(useCouponData.getDiscountsPrice()));
                }
                // Needs the row's views at index pos, filled earlier by addGoods or
                // getOrderSuccessOk.
                mTvCouponDesc[pos].setText(useCouponData.getSummary());
                if (!TextUtils.isEmpty(itemsBean.getShowPrice())) {
                    mGoodsPrice[pos].setText(itemsBean.getShowPrice());
                    String spSum = TextTools.getPriceString(parseDouble(itemsBean.getReceiptQty()) * parseDouble((itemsBean.getUnitPrice())));
                    mGoodsTotalPrice[pos].setText(Html.fromHtml(spSum));
                }
                // wsvcItems holds only this coupon, replacing any earlier one on the row.
                List<UseCouponData> useCouponDatas = new ArrayList<>();
                useCouponDatas.add(useCouponData);
                itemsBean.setWsvcItems(useCouponDatas);
                computerTotalPrices();//合计
            }
        }
    }

    /**
     * Saves the coupon bill with status s as a JSON postDate. Coupon id, count, unit price and
     * remarks come from the first row, while the total covers all rows; the office is the loaded
     * bill's or else the user's. Status 0 shows the info, 2 asks to log in again, 40015 goes to
     * backSApp, and any other status is success. Success opens payment (and printing) for a new
     * bill when goToPay is set, or else a fresh TAG17 screen; both then post RefreshEvent and
     * finish.
     */
    private void saveCoupon(String s, boolean goToPay) {
        needRefresh = true;
        this.goToPay = goToPay;
        // get(0) relies on isCanSave, which every caller checks first and which requires at least
        // one row.
        ItemsBean orderVo = itemsTemp2.get(0);//获取第一个
        double computedPrice = computedPrice(itemsTemp2);
        orderPostDataBean = new OrderPostDataBean();
        if (TAG18.equals(mTag)) {
            orderPostDataBean.setId(orderId);
        }
        orderPostDataBean.setSoldCode(mTvId.getText().toString());//编码不变
        orderPostDataBean.setStatus(s);//单据状态，是否是草稿
        orderPostDataBean.setCustomerName(customerName);
        orderPostDataBean.setCustomerMobile(mobile);
        orderPostDataBean.setCustomerId(customerId);
        orderPostDataBean.setCouponSum(orderVo.getReceiptQty());
        orderPostDataBean.setSoldChannel("1");
        orderPostDataBean.setUnitPrice(orderVo.getUnitPrice());
        if (queryOfficeId != null) {
            orderPostDataBean.setOfficeId(queryOfficeId);
        } else {
            orderPostDataBean.setOfficeId(mOfficeId);
        }
        orderPostDataBean.setRemarks(orderVo.getRemarks());
        // The total is the rounded absolute sum from computedPrice turned into text, so 25 is sent
        // as 25.0.
        orderPostDataBean.setTotalPrice(computedPrice + "");
        orderPostDataBean.setSaler1(mEtChooseEmployee.getText().toString());//销售员1
        orderPostDataBean.setSalerId1(salerId1);

        if (!TextUtils.isEmpty(mEtChooseEmployeeB.getText())) {
            orderPostDataBean.setSaler2(mEtChooseEmployeeB.getText().toString());//销售员2
            orderPostDataBean.setSalerId2(salerId2);
        }
        if (!TextUtils.isEmpty(sex)) {
            orderPostDataBean.setSex(sex);
        }
        postDate = new Gson().toJson(orderPostDataBean);

        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }

        HttpUtils mHttpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "soldWxCoupon_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("couponId", orderVo.getGoodsId());//销售卡券的编码
        params.addBodyParameter("postDate", postDate);
        mHttpUtils.send(HttpRequest.HttpMethod.POST, "https://service.example/admin/zookou/ws/index/index", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        arg0.printStackTrace();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        items.clear();
                        ToastUtil.showToast("服务请求失败");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String result = arg0.result;
                        Gson gson = new Gson();
                        Type type = new TypeToken<RetMessageList>() {
                        }.getType();
                        RetMessageList ret = null;
                        // A parse exception only closes the dialog; ret stays null and nothing
                        // else happens.
                        try {
                            ret = gson.fromJson(result, type);
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }

                        if (ret != null) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            if (ret.getStatus() == 0) {
                                items.clear();
                                ToastUtil.showToast(ret.getInfo());
                            } else if (ret.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (ret.getStatus() == 40015) {
                                backSApp(ret.getInfo());
                            } else {
                                // With goToPay and a new bill, payment opens for the id the server
                                // returned, or the bill's own id when none came back; printing
                                // uses the same choice.
                                if (RetailBillActivity.this.goToPay && "new".equals(orderPostDataBean.getStatus())) {
                                    if (ret.getId() != null) {
                                        goToPay(ret.getId(), mTvId.getText().toString());
                                    } else {
                                        goToPay(orderPostDataBean.getId(), mTvId.getText().toString());
                                    }
                                    if (goToPrint) {
                                        sendPrint(null, "卡券", ret.getId() != null ? ret.getId() : orderPostDataBean.getId());
                                    }
                                } else {
                                    ToastUtil.showToast(ret.getInfo());
                                    // Other successes reopen this screen; coming from TAG18 it
                                    // becomes a TAG17 screen with the more button hidden.
                                    Intent intent = new Intent(RetailBillActivity.this, RetailBillActivity.class);
                                    if (TAG18.equals(mTag)) {
                                        intent.putExtra("hide", "hide");
                                        intent.putExtra("tag", TAG17);
                                    } else {
                                        intent.putExtra("tag", mTag);
                                    }

                                    intent.putExtra("needRefresh", needRefresh);
                                    startActivity(intent);
                                    if (goToPrint) {
                                        sendPrint(null, "卡券", ret.getId());
                                    }
                                }
                                EventBus.getDefault().post(new RefreshEvent(true));
                                finish();
                            }
                        }
                    }

                });
    }

    /**
     * Opens PayActivity with the receivable query typeclass, coupon name, office, customer phone,
     * bill id and bill code. status comes from orderListData when known and is new otherwise;
     * backFlag is sent only when set.
     */
    private void goToPay(String id, String receiptCode) {
        Intent intent = new Intent(this, PayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("typeclass", "queryWxCouponSoldReceivable_v2");
        bundle.putString("mg", TAG18);
        bundle.putString("couponName", couponName);
        if (queryOfficeId != null) {
            bundle.putString("officeId", queryOfficeId);
        } else {
            bundle.putString("officeId", mOfficeId);
        }
        bundle.putString("customerPhone", mTvCustomerPhone.getText().toString());
        bundle.putString("id", id);
        bundle.putString("billCode", receiptCode);
        if (queryOfficeId != null) {
            bundle.putString("officeId", queryOfficeId);
        } else {
            bundle.putString("officeId", mOfficeId);
        }
        if (orderListData != null) {
            if (orderListData.getBackFlag() != null) {
                bundle.putString("backFlag", orderListData.getBackFlag());
            }
            if (orderListData.getStatus() != null) {
                bundle.putString("status", orderListData.getStatus());
            } else {
                bundle.putString("status", "new");
            }
        } else {
            bundle.putString("status", "new");
        }
        bundle.putSerializable("needRefresh", needRefresh);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opens PrintActivity for billId with the coupon bill query typeclass; a given bill bean is
     * passed along, while null sends only the id.
     */
    private void sendPrint(OrderPostDataBean orderPostDataBean, String stock, String billId) {
        Intent intent = new Intent(RetailBillActivity.this, PrintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("billTypeName", stock);
        bundle.putString("typeclass", "queryWxCouponSoldPK_v2");
        bundle.putString("billId", billId);
        if (orderPostDataBean != null) {
            bundle.putSerializable("orderPostDataBean", orderPostDataBean);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Drops the OSS client and closes the claim socket so neither outlives the screen.
        if (mOssUtils != null) {
            mOssUtils.setOSS(null);
        }
        if (mSocketWorker != null) {
            mSocketWorker.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts RefreshEvent carrying needRefresh and finishes. The method returns
        // false for every key, so the event is reported as not handled.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            EventBus.getDefault().post(new RefreshEvent(needRefresh));
            finish();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Allows pickers to open again when the screen returns to the foreground.
        hasOpen = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Routes bound clicks by view id. Each picker opens only while hasOpen is false and then sets
     * it, so a second quick tap does nothing until a result or onResume. The back, draft, submit,
     * print and more actions branch on mTag, isAudting, the bill status and the recoil flags.
     */
    @OnClick({R.id.back, R.id.ll_choose_customer_name, R.id.ll_choose_customer_phone, R.id.tv_remarks, R.id.iv_scanner, R.id.select_xfjl,
            R.id.ll_add_goods, R.id.ll_choose_employee, R.id.ll_choose_employee_b, R.id.tv_save,
            R.id.submit, R.id.submit_sprint, R.id.draft, R.id.gdxfjl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // A draft bill offers deletion first; cancelling leaves without deleting.
                if (delOrNot) {
                    new CustomerDialog(RetailBillActivity.this, "该单据已存为草稿，是否删除？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog alertDialog, String content) {
                            alertDialog.dismiss();
                            RetailBillActivity.this.finish();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog alertDialog, String contentStr) {
                            delOrder(orderId);
                            alertDialog.dismiss();
                        }
                    };
                    break;
                }
                // An edited, editable bill offers to save a draft; the save runs only if isCanSave
                // passes, and otherwise the dialog just closes.
                if (isCanEditeBoolean() && hasEdit) {
                    new CustomerDialog(RetailBillActivity.this, "退出时是否存为草稿？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog alertDialog, String content) {
                            alertDialog.dismiss();
                            RetailBillActivity.this.finish();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog alertDialog, String contentStr) {
                            if (isCanSave() && (TAG18.equals(mTag) || TAG17.equals(mTag))) {
                                saveCoupon("new", false);
                            }
                            alertDialog.dismiss();
                        }
                    };
                    break;
                }
                EventBus.getDefault().post(new RefreshEvent(true));
                finish();
                break;
            case R.id.ll_choose_customer_name://选择客户
                if (!hasOpen) {
                    hasOpen = true;
                    if (!hasAddReturnGoods) {
                        Intent intent = new Intent(RetailBillActivity.this, ChooseCustomerActivity.class);
                        intent.putExtra("tag", "出库单");
                        intent.putExtra("needQuery", true);
                        intent.putExtra("key", "name");
                        intent.putExtra("type", "2");
                        startActivityForResult(intent, 1);
                    }
                }
                break;
            case R.id.ll_choose_customer_phone://选择电话
                if (!hasOpen) {
                    hasOpen = true;
                    if (!hasAddReturnGoods) {
                        Intent intent = new Intent(RetailBillActivity.this, ChooseCustomerActivity.class);
                        intent.putExtra("tag", "出库单");
                        intent.putExtra("needQuery", true);
                        intent.putExtra("key", "phone");
                        intent.putExtra("type", "2");
                        startActivityForResult(intent, 1);
                    }
                }
                break;
            case R.id.iv_scanner:
                if (!hasOpen) {
                    hasOpen = true;
                    // The scanner's result returns under request 4.
                    Intent intent = new Intent(RetailBillActivity.this, CaptureActivity.class);
                    intent.putExtra("tag", "单次");
                    intent.putExtra("type", "串码");
                    startActivityForResult(intent, 4);
                }
                break;
            case R.id.ll_add_goods:
                if (!hasOpen) {
                    hasOpen = true;
                    // Coupon modes open the coupon picker under request 7; other modes open the
                    // goods chooser with every serial already on the bill, under request 2.
                    if (TAG17.equals(mTag) || TAG18.equals(mTag)) {
                        Intent intent = new Intent(RetailBillActivity.this, ChooseCouponActivity.class);
                        Bundle bundle = new Bundle();
                        if (queryOfficeId != null) {
                            bundle.putString("queryOfficeId", queryOfficeId);
                        }
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 7);
                    } else {
                        getAllGoodsImei();
                        Intent intent = new Intent(RetailBillActivity.this, ChooseStockGoodsActivity.class);
                        Bundle bundle = new Bundle();
                        if (queryOfficeId != null) {
                            bundle.putString("queryOfficeId", queryOfficeId);
                        }
                        bundle.putString("tag", "商品");
                        bundle.putSerializable("imeis", (Serializable) allImeis);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 2);
                    }
                }
                break;
            case R.id.ll_choose_employee:
                if (!hasOpen) {
                    hasOpen = true;
                    Intent intent = new Intent(RetailBillActivity.this, ChooseSellerActivity.class);
                    intent.putExtra("tag", "选择销售员");
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.ll_choose_employee_b:
                if (!hasOpen) {
                    hasOpen = true;
                    Intent intent = new Intent(RetailBillActivity.this, ChooseSellerActivity.class);
                    intent.putExtra("tag", "选择销售员2");
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.tv_remarks:
                if (!hasOpen) {
                    hasOpen = true;
                    Intent intent = new Intent(RetailBillActivity.this, EditRemarks.class);
                    intent.putExtra("tag", "填写备注");
                    if (!TextUtils.isEmpty(mRemarks.getText())) {
                        intent.putExtra("content", mRemarks.getText().toString());
                    }
                    if (!isCanEditeBoolean()) {
                        intent.putExtra("noEdit", true);
                    }
                    startActivityForResult(intent, 6);
                }
                break;
            case R.id.tv_save: {
                // In TAG18 mode the more button does one of three things: a new bill opens the
                // new-bill list; an unreversed bill of its creator asks for a reason and creates a
                // reversal; a reversed bill reopens this screen on the reversal bill with red
                // labels and no more button. In other cases it does nothing.
                if (TAG18.equals(mTag)) {
                    if ("new".equals(orderListData.getStatus())) {
                        Intent intent = new Intent(RetailBillActivity.this, OrderNewActivity.class);
                        if (TAG17.equals(mTag)) {
                            intent.putExtra("tag", TAG17);
                        }
                        startActivity(intent);
                    } else {
                        if ("F".equals(orderListData.getRecoilFlag()) && userId.equals(orderListData.getCreateId())) {
                            String titleStr = "确认并提交红字反冲该单据？";
                            String op1 = "提交";
                            String op2 = "取消";
                            new CustomerDialog(RetailBillActivity.this, titleStr, true, "输入红字反冲原因", op1, op2) {
                                @Override
                                protected void btnCancelEvent(AlertDialog alertDialog, String content) {
                                    alertDialog.dismiss();
                                }

                                @Override
                                protected void btnComfirmEvent(AlertDialog alertDialog, String contentStr) {
                                    if (!TextUtils.isEmpty(contentStr)) {
                                        reason = contentStr;
                                    }
                                    createRedRecoilCouponSold();
                                    alertDialog.dismiss();
                                }
                            };
                        } else if ("T".equals(orderListData.getRecoilFlag()) || isRecoil) {
                            // orderListData is pointed at the reversal id so the new screen
                            // queries that bill.
                            orderListData.setId(redRecoilId);
                            //查看该单据产生的反冲单
                            Intent intent = new Intent(RetailBillActivity.this, RetailBillActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("tag", TAG18);
                            bundle.putString("isRed", "T");
                            bundle.putString("hide", "hide");
                            bundle.putSerializable("orderListData", orderListData);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    }
                    return;
                }

                Intent intent = new Intent(RetailBillActivity.this, OrderNewActivity.class);
                if (TAG17.equals(mTag)) {
                    intent.putExtra("tag", TAG17);
                }
                startActivity(intent);
                break;
            }
            case R.id.draft:
                // In audit mode draft means reject: confirming sends type 1 to shDj with the typed
                // reason.
                if ("T".equals(isAudting)) {
                    new CustomerDialog(RetailBillActivity.this, "确定驳回此单据？", true, null, null) {
                        @Override
                        protected void btnCancelEvent(AlertDialog alertDialog, String content) {
                            alertDialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog alertDialog, String contentStr) {
                            if (!TextUtils.isEmpty(contentStr)) {
                                reason = contentStr;
                            }
                            shDj("1", orderId, receiptType);
                            alertDialog.dismiss();
                        }
                    };
                    return;
                }
                if (isCanSave()) {
                    String placeMessage;
                    if (isPaid) {
                        placeMessage = "已线上收款，是否继续付款操作？";
                    } else {
                        placeMessage = "确定存为草稿？";
                    }
                    new CustomerDialog(RetailBillActivity.this, placeMessage) {

                        @Override
                        protected void btnCancelEvent(AlertDialog alertDialog, String content) {
                            alertDialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog alertDialog, String contentStr) {
                            if (TAG17.equals(mTag) || TAG18.equals(mTag)) {
                                saveCoupon("new", false);
                            }
                            alertDialog.dismiss();
                        }
                    };
                }
                break;
            case R.id.submit:
                //查看卡券提交到领取界面领取
                if (TAG18.equals(mTag) && "audited".equals(mStatus)) {
                    if ("F".equals(receiveStutas)) {
                        if (mBitmapErweiMa != null) {
                            getErweima(mBitmapErweiMa);
                        } else {
                            ShowMsg("请稍后再试");
                        }

                    } else if ("T".equals(receiveStutas)) {
                        ShowMsg("顾客已领取该卡券");
                    } else {
                        ShowMsg("找不到卡券");
                    }
                } else {
                    if (!isCanSave()) {
                        return;
                    }
                    String title;
                    if ("T".equals(isAudting)) {
                        title = "确定通过此单据？";
                    } else if (isPaid) {
                        title = "已线上收款，是否继续付款操作？";
                    } else {
                        title = "确定提交此单据？";
                    }
                    // Coupon saves outside audit mode skip the confirm dialog and go straight to
                    // saveCoupon with goToPay; audit mode confirms first and then approves through
                    // shDj with type 2.
                    if (!"T".equals(isAudting) && (TAG17.equals(mTag) || TAG18.equals(mTag))) {
                        if (TAG17.equals(mTag) || TAG18.equals(mTag)) {
                            saveCoupon("new", true);
                        }
                    } else {
                        new CustomerDialog(RetailBillActivity.this, title) {
                            @Override
                            protected void btnCancelEvent(AlertDialog alertDialog, String content) {
                                alertDialog.dismiss();
                            }

                            @Override
                            protected void btnComfirmEvent(AlertDialog alertDialog, String contentStr) {

                                if ("T".equals(isAudting)) {
                                    shDj("2", orderId, receiptType);
                                }
                                alertDialog.dismiss();
                            }
                        };
                    }
                }
                break;
            case R.id.submit_sprint:
                if (!isCanSave()) {
                    return;
                }
                // Audit mode prints the loaded bill without saving it.
                if ("T".equals(isAudting)) {
                    sendPrint(seeDataBean, "卡券", seeDataBean.getId());
                    return;
                }
                // TAG18 saves and prints only when editable; read-only bills just print.
                if (TAG18.equals(mTag)) {
                    if (isCanEditeBoolean()) {
                        submitAndPrint();
                    } else {
                        sendPrint(seeDataBean, "卡券", seeDataBean.getId());
                    }
                    return;
                }
                submitAndPrint();
                break;
            case R.id.gdxfjl:
                if (isOpen) {
                    isOpen = false;
                    mGdLay.setVisibility(View.GONE);
                } else {
                    isOpen = true;
                    mGdLay.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.select_xfjl:
                // History needs a chosen customer; a customer with id -1 is ignored without a
                // message.
                if (customerId == null || "".equals(customerId)) {
                    WinToast.toast(RetailBillActivity.this, "请选择顾客！");
                    return;
                }
                if (!"-1".equals(customerId)) {
                    Intent intent = new Intent(RetailBillActivity.this, OrderActivity.class);
                    intent.putExtra("tag", "客户消费记录");
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("customerName", customerName);
                    startActivity(intent);
                }
                break;
        }
    }

    //校验客户和商品是否已填写
    private boolean isCanSave() {
        // Returns true only with a non-empty name, a non-empty phone and at least one row; the
        // first missing item is reported in a toast.
        boolean flag = false;
        if (mTvCustomerName.getText().toString() != null && !"".equals(mTvCustomerName.getText().toString())) {
            if (mTvCustomerPhone.getText().toString() != null && !"".equals(mTvCustomerPhone.getText().toString())) {
                if (itemsTemp2.size() == 0) {
                    ToastUtil.showToast("请添加商品");
                } else {
                    flag = true;
                }
            } else {
                ToastUtil.showToast("客户电话不能为空");
            }
        } else {
            ToastUtil.showToast("客户名称不能为空");
        }
        return flag;
    }

    //提交并打印
    private void submitAndPrint() {
        new CustomerDialog(RetailBillActivity.this, "确定提交并打印？") {
            @Override
            protected void btnCancelEvent(AlertDialog alertDialog, String content) {
                alertDialog.dismiss();
            }

            @Override
            protected void btnComfirmEvent(AlertDialog alertDialog, String contentStr) {
                // Set before saving so the save callback also opens printing.
                goToPrint = true;
                if (TAG17.equals(mTag) || TAG18.equals(mTag)) {
                    saveCoupon("new", true);
                }
                alertDialog.dismiss();
            }
        };
    }


    //显示领券二维码
    private void getErweima(Bitmap bitmap) {
        // Shows the loading dialog, retries the share image download if needed and opens the claim
        // socket, then builds the dialog on the UI thread; the worker thread only posts that work.
        // The dialog cannot be cancelled by back. Its close icon dismisses it, closes the socket
        // and finishes; its share link sends mBitmapErweiMa on a white background to WEIXIN, or
        // falls back to sendWx with the shared image.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
                    mDialog.show();
                }
            }
        });
        if (shareImg == null && mOssUtils != null) {
            downLoadFiles(shareImgUrl);
        }
        openWebsocket();
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(RetailBillActivity.this, R.style.dialog);
                        // The dialog is created once; later calls give it a fresh content view.
                        if (alertDialog == null) {
                            alertDialog = builder.create();
                        }
                        View mView = getLayoutInflater().inflate(R.layout.coupon_erweima, null, false);
                        alertDialog.setView(mView);
                        ImageView erweima = (ImageView) mView.findViewById(R.id.erweima);
                        ImageView del = (ImageView) mView.findViewById(R.id.del);
                        TextView title = (TextView) mView.findViewById(R.id.title);
                        TextView share_wx = (TextView) mView.findViewById(R.id.share_wx);
                        erweima.setImageBitmap(bitmap);
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                        Window alertWindow = alertDialog.getWindow();
                        WindowManager.LayoutParams lp = alertWindow.getAttributes();
                        alertWindow.setGravity(Gravity.CENTER);
                        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        alertWindow.setAttributes(lp);

                        del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mSocketWorker.close();
                                finish();
                            }
                        });

                        share_wx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String couponMarket = couponName + "\n" + officeName;
                                if (mBitmapErweiMa != null) {
                                    UMImage umImage = new UMImage(RetailBillActivity.this, BitmapUtil.drawBg4Bitmap(Color.WHITE, mBitmapErweiMa));
                                    new ShareAction(RetailBillActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                            .withMedia(umImage)
                                            .setCallback(umShareListener).share();
                                } else {
                                    sendWx(officeId, couponMarket, couponSoldCode, billId, shareImg, miniprogramobjid);
                                }
                            }
                        });
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                });
            }
        });
        t.start();
    }


    //审核单据处理
    private void shDj(final String type, final String billId, final String messageCode) {
        needRefresh = true;
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils mHttpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        if ("shop".equals(actionType)) {
            if ("1".equals(type)) {
                params.addBodyParameter("typeclass", "backShopAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    params.addBodyParameter("reason", reason);
                }
            } else {
                params.addBodyParameter("typeclass", "finishShopAuditBill");
            }
        } else {
            if ("1".equals(type)) {
                params.addBodyParameter("typeclass", "backAdvancedAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    params.addBodyParameter("reason", reason);
                }
            } else {
                params.addBodyParameter("typeclass", "finishAdvancedAuditBill");
            }
        }
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("companyCode", companyCode);
        params.addBodyParameter("billId", billId);
        params.addBodyParameter("messageCode", messageCode);

        mHttpUtils.send(HttpRequest.HttpMethod.POST, "https://service.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                error.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                Type type = new TypeToken<RetMessageList>() {
                }.getType();
                RetMessageList ret = null;
                try {
                    ret = gson.fromJson(result, type);
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }

                if (ret != null) {
                    if (ret.getStatus() == 0) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast(ret.getInfo());
                    } else if (ret.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (ret.getStatus() == 40015) {
                        backSApp(ret.getInfo());
                    } else {
                        ToastUtil.showToast(ret.getInfo());
                        EventBus.getDefault().post(new RefreshEvent(true));
                        finish();
                    }
                }
            }
        });
    }

    //创建红字反冲
    private void createRedRecoilCouponSold() {
        // Posts the reversal for orderId with reason as its remarks. Any parsed response, success
        // or not, shows its info in a dialog whose confirm refreshes lists and finishes while
        // cancel does nothing; a failed request only shows a toast.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils mHttpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "createRedRecoilCouponSold_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("billId", orderId);
        params.addBodyParameter("remarks", reason);


        mHttpUtils.send(HttpRequest.HttpMethod.POST, "https://service.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                error.printStackTrace();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                ToastUtil.showToast("服务请求失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                Type type = new TypeToken<RetMessageList>() {
                }.getType();
                RetMessageList ret = null;
                try {
                    ret = gson.fromJson(result, type);
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (ret != null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    new CustomerDialog(RetailBillActivity.this, true, ret.getInfo()) {
                        @Override
                        protected void btnCancelEvent(AlertDialog alertDialog, String content) {

                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog alertDialog, String contentStr) {
                            EventBus.getDefault().post(new RefreshEvent(true));
                            RetailBillActivity.this.finish();
                        }
                    };
                }
            }

        });
    }

    //删除草稿单据
    private void delOrder(String id) {
        // Deletes the draft by id, using the coupon or the sold typeclass by mode; statuses are
        // handled as in shDj, so only a success finishes the screen.
        needRefresh = true;
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils mHttpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        if (!TAG17.equals(mTag) && !TAG18.equals(mTag)) {
            params.addBodyParameter("typeclass", "delSold_v2");
        } else {
            params.addBodyParameter("typeclass", "delWxCouponSold_v2");
        }
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", id);

        mHttpUtils.send(HttpRequest.HttpMethod.POST, "https://service.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                error.printStackTrace();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                ToastUtil.showToast("服务请求失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                Type type = new TypeToken<RetMessageList>() {
                }.getType();
                RetMessageList ret = null;
                try {
                    ret = gson.fromJson(result, type);
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (ret != null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    if (ret.getStatus() == 0) {
                        ToastUtil.showToast(ret.getInfo());
                    } else if (ret.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (ret.getStatus() == 40015) {
                        backSApp(ret.getInfo());
                    } else {
                        ToastUtil.showToast(ret.getInfo());
                        EventBus.getDefault().post(new RefreshEvent(true));
                        finish();
                    }
                }
            }
        });
    }

    //校验商品是否可参与活动，可参与则去选择优惠券
    private void checkActivityGoodsTypeValid(final String goodsId, final String tag) {
        // Asks whether goodsId may take part in an activity. Status 1 opens the coupon chooser for
        // row tag under request 8, passing billId and the codes already applied; 0 and 2 show
        // messages, and other statuses only close the dialog.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils mHttpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "checkActivityGoodsTypeValid_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("goodsId", goodsId);

        mHttpUtils.send(HttpRequest.HttpMethod.POST, "https://service.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                error.printStackTrace();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                ShowMsg("服务请求失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                Type type = new TypeToken<RetMessageList>() {
                }.getType();
                RetMessageList ret = null;
                try {
                    ret = gson.fromJson(result, type);
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (ret != null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    if (ret.getStatus() == 0) {
                        ShowMsg(ret.getInfo());
                    } else if (ret.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (ret.getStatus() == 1) {
                        Intent intent = new Intent(RetailBillActivity.this, UseCouponActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("num", tag);
                        bundle.putString("goodsId", goodsId);
                        bundle.putString("billId", billId);
                        if (useCouponCodes != null) {
                            bundle.putSerializable("useCouponCodes", (Serializable) useCouponCodes);
                        }
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 8);
                        new CheckImeiTools().checkActivityValid();
                    }
                }
            }
        });
    }

    private void setMenuNum() {
        // Badge for mNumTag: 0 hides it, 1 to 99 show the number, and any other value, such as 150
        // or a negative count, shows three dots.
        if (mNumTag == 0) {
            mMenuNum.setVisibility(View.GONE);
        } else if (mNumTag > 0 && mNumTag < 100) {
            mMenuNum.setVisibility(View.VISIBLE);
            mMenuNum.setText(mNumTag + "");
        } else {
            mMenuNum.setVisibility(View.VISIBLE);
            mMenuNum.setText("...");
        }
    }

    //查看消费流向
    private void xfjlLay(List<CustomerInfoItems> customerInfoItems) {
        // Fills the history area with one line per record: its number from 1 with the formatted
        // creation date, the item description and the unit price; an empty list hides the area.
        if (customerInfoItems.size() == 0 || customerInfoItems == null) {//查询到多个客户没有数据
            mGdxfjl.setVisibility(View.GONE);
        } else {
            mGdLay.removeAllViews();
            mGdxfjl.setVisibility(View.VISIBLE);
            isOpen = true;
            for (int i = 0; i < customerInfoItems.size(); i++) {
                LinearLayout item = (LinearLayout) View.inflate(this, R.layout.mdy_add_gd_item, null);
                mGdLay.addView(item);
                CustomerInfoItems infoItems = customerInfoItems.get(i);
                TextView creatDate = (TextView) item.findViewById(R.id.create_date);
                creatDate.setText((i + 1) + "." + DateUtils.getTimeFormatStr(infoItems.getCreateDate(), "yyyy-MM-dd "));
                TextView goodsInfo = (TextView) item.findViewById(R.id.goods_info);
                goodsInfo.setText(infoItems.getNameSpecColor());
                TextView goodsPrice = (TextView) item.findViewById(R.id.goods_price);
                goodsPrice.setText("￥" + infoItems.getUnitPrice());
            }
        }
    }

    /**
     * First step of the QR chain: sends couponSoldCode and passes the returned scene string to
     * getMiniprogressPic; a response without data ends the chain there, leaving hasLoadMiniPic
     * false.
     */
    private void setParameter_v2(String couponSoldCode) {
        HttpNetWorkUtils mHttpNetWorkUtils = new HttpNetWorkUtils(RetailBillActivity.this, true);
        mHttpNetWorkUtils.initParams();
        mHttpNetWorkUtils.setParams("typeclass", "setParameter_v2");
        mHttpNetWorkUtils.setParams("couponSoldCode", couponSoldCode);
        mHttpNetWorkUtils.post(mHttpNetWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onFailure(String error) {
                ShowMsg(error);
            }

            @Override
            public void onSuccess(String response) {
                GsonResponsePasare<EweimaData> mGsonResponsePasare = new GsonResponsePasare<EweimaData>() {
                };
                EweimaData deal = mGsonResponsePasare.deal(response);
                if (deal != null && deal.getData() != null) {
                    String scene = deal.getData();
                    getMiniprogressPic(scene);
                }
            }
        });
    }

    /**
     * Rebuilds allImeis from getAllImeiList split on commas, plus imeis. Arrays.asList is
     * fixed-size, but addAll copies its elements, so allImeis stays growable. An empty bill yields
     * one empty string, because splitting an empty string gives a single empty element.
     */
    private void getAllGoodsImei() {
        String allImeiList = getAllImeiList();
        String[] split = allImeiList.split(",");
        allImeis.clear();
        List<String> strings = Arrays.asList(split);
        allImeis.addAll(strings);
        if (imeis.size() > 0) {
            allImeis.addAll(imeis);
        }
    }

    /**
     * Joins every row's serials with commas. Rows with assist items and isImeiAssist T add, per
     * assist item, its imei (empty if null) followed by assist and assist2 when non-empty; other
     * rows add imeiCodes. A row with imeiCodes A and a row with one assist item B with assist C
     * give A,B,C.
     */
    private String getAllImeiList() {
        StringBuilder rgb = new StringBuilder();
        // This local isFirst hides the field of the same name and only marks the first row, so
        // commas go between rows and never before the first.
        boolean isFirst = false;
        for (ItemsBean item : itemsTemp2) {
            if (!isFirst) {
                isFirst = true;
            } else {
                rgb.append(",");
            }
            if (item.getImeiAssistItems() != null && "T".equals(item.getIsImeiAssist())) {//关联串码
                for (int i = 0; i < item.getImeiAssistItems().size(); i++) {
                    String imei = item.getImeiAssistItems().get(i).getImei();
                    rgb.append(imei == null ? "" : imei);
                    if (!TextUtils.isEmpty(item.getImeiAssistItems().get(i).getImeiAssist())) {
                        rgb.append(",");
                        rgb.append(item.getImeiAssistItems().get(i).getImeiAssist());
                    }
                    if (!TextUtils.isEmpty(item.getImeiAssistItems().get(i).getImeiAssist2())) {
                        rgb.append(",");
                        rgb.append(item.getImeiAssistItems().get(i).getImeiAssist2());
                    }
                    if (i != item.getImeiAssistItems().size() - 1)
                        rgb.append(",");
                }
            } else {
                rgb.append(item.getImeiCodes());
            }
        }
        return rgb.toString();
    }

}
