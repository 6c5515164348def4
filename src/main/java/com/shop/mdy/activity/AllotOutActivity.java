/*
 * Screen for creating, viewing, editing and receiving stock transfer bills; the tag extra picks
 * one of three modes held in TAG1, TAG2 and TAG3. In TAG1 mode a new bill code is generated and
 * the user builds rows from pickers and scanners. In the other two modes initOrderData fetches the
 * bill and getOrderSuccessOk renders it. Rows live in the items list and in parallel view arrays
 * indexed by each item's flagnum, which addGoods and getOrderSuccessOk take from the pgInt
 * counter. Picker results come back through onActivityResult by request code; saveData, upData and
 * receiveOrder post to the service, then post a RefreshEvent, may open printing, and finish.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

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
import com.shop.mdy.model.MdyPermission;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.OrderPostDataBean;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.ImageTextButton;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.MyFrameLayout;
import com.shop.mdy.util.BarCodeCheckInventoryTools;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.utils.ImeiAssistItems;
import com.xys.libzxing.zxing.utils.ItemsBean;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllotOutActivity extends BaseActionBarActivity {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.et_goods)
    TextView mEtGoods;
    @InjectView(R.id.iv_scanner)
    ImageView mIvScanner;
    @InjectView(R.id.ll_add_goods)
    LinearLayout mLlAddGoodsContainer;
    @InjectView(R.id.iv_revise_time)
    TextView mIvReviseTime;
    @InjectView(R.id.submit_sprint)
    DrawableLeftCenterTextView mSubmitSprint;
    @InjectView(R.id.submit)
    DrawableLeftCenterTextView mSubmit;
    @InjectView(R.id.menu_num)
    TextView mMenuNum;
    @InjectView(R.id.et_remark)
    EditText mEtRemark;
    @InjectView(R.id.tv_warehouseName)
    TextView mTvWarehouseName;
    @InjectView(R.id.iv_warehouseName)
    ImageView mIvWarehouseName;
    @InjectView(R.id.tv_saler)
    TextView mTvSaler;
    @InjectView(R.id.iv_saler)
    ImageView mIvSaler;
    @InjectView(R.id.iv_handler)
    ImageView mIvHandler;
    @InjectView(R.id.tv_handler)
    TextView mTvHandler;
    @InjectView(R.id.ll_goods_container)
    LinearLayout mLlGoodsContainer;
    @InjectView(R.id.draft)
    DrawableLeftCenterTextView mDraft;
    @InjectView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @InjectView(R.id.tb_new_message)
    ToggleButton mTbNewMessage;
    @InjectView(R.id.ll_bottom_desc)
    LinearLayout mLlBottomDesc;
    @InjectView(R.id.ll_remark)
    LinearLayout mLlRemark;
    @InjectView(R.id.ll_button_group)
    LinearLayout mLlButtonGroup;
    @InjectView(R.id.ll_button_container)
    LinearLayout mLlButtonContainer;
    @InjectView(R.id.last_sale_time)
    TextView mLastSaleTime;
    @InjectView(R.id.tv_reviser)
    TextView mTvReviser;
    @InjectView(R.id.tv_creator)
    TextView mTvCreator;
    @InjectView(R.id.tv_create_time)
    TextView mTvCreateTime;

    /**
     * Last store picked under request code 1; after the pick only its name (shown in
     * mTvWarehouseName) and its id (copied into warehouseId) are used.
     */
    private StoreData mStore;
    /**
     * Last person picked under request code 2; its id is copied into salerId2 and its name into
     * mTvHandler.
     */
    private StoreData mSaler2;
    /**
     * Office id from preferences; it is handed to the store chooser and is the fallback for
     * permissionOfficeIds when that preference is absent.
     */
    private String extId;
    private String token;
    private String sysToken;
    /**
     * One loading dialog shared by initOrderData, receiveOrder and upData; each shows it only when
     * it is not already showing, and onStop dismisses it.
     */
    private LoadingDialog mDialog;
    /**
     * JSON text of the bill that saveData built last; it is also handed straight to upData as the
     * postDate body field.
     */
    private String postDate;
    private String userId;
    private String warehouseId;
    /**
     * Id of the first salesperson; TAG1 mode defaults it to the logged-in user, request code 5 and
     * a loaded bill overwrite it.
     */
    private String salerId1;
    /**
     * Id of the handler; set from the request code 2 pick or from a loaded bill, and sent as
     * salerId2 by saveData.
     */
    private String salerId2;
    /**
     * Id of the loaded bill; set only in getOrderSuccessOk, so in TAG1 mode it stays null and
     * saveData sends "-1" instead.
     */
    private String orderId;
    /**
     * Mode keys compared against the tag extra: TAG1 creates a new bill, TAG2 shows an outgoing
     * bill (editable only in the cases isCanEditeBoolean allows), TAG3 shows a bill for receiving
     * or returning. A tag matching none of them takes the same branches as TAG3 in onCreate.
     */
    private final String TAG1 = "调拨出库";
    private final String TAG2 = "查看调拨出库";
    private final String TAG3 = "查看接收入库";
    /**
     * Tag extra from the launching intent; every mode check in this class compares against it with
     * equals, so a null tag simply matches no mode.
     */
    private String mTag;
    /**
     * Logged-in user id, set only outside TAG1 mode; isCanEditeBoolean reads it only for TAG2, so
     * TAG1 never dereferences it.
     */
    private String mUserId;
    private StoreData mSaler;
    /**
     * Permission object restored through SPUtils; it may be null, and the cost price check in
     * getOrderSuccessOk tests for that before reading getDbck or getJsrk.
     */
    private MdyPermission permission;
    /**
     * Office ids the user may see cost prices for; getOrderSuccessOk tests it with String.contains
     * against the bill's office id.
     */
    private String permissionOfficeIds;
    /**
     * Bill summary passed in by the caller; it must be present outside TAG1 mode, and
     * getOrderSuccessOk overwrites its createId, status and backFlag with the fetched values
     * before anything reads them.
     */
    private OrderListData orderListData;
    /**
     * Whether the current save or receive should open PrintActivity; saveData and receiveOrder set
     * it before sending their request.
     */
    private boolean goToPrint;
    /**
     * Hide flag extra; the value "hide" removes the list button, and upData uses it when it
     * reopens this screen for a fresh bill.
     */
    private String hide;
    /**
     * Carried in every RefreshEvent this screen posts; it becomes true as soon as a save or
     * receive request is sent.
     */
    private boolean needRefresh;
    /**
     * Guard against launching the same child screen twice from quick taps; set before each
     * startActivity and cleared in onActivityResult and onResume.
     */
    private boolean hasOpen;
    /**
     * Office of the loaded bill, set only in TAG2 mode and forwarded to the goods search so it can
     * query that office.
     */
    private String queryOfficeId;
    /**
     * Formats quantities and prices with at most two decimals and no trailing zeros, for example
     * 3.0 becomes "3" and 1.239 becomes "1.24".
     */
    private DecimalFormat df;
    private OrderPostDataBean orderPostDataBean;
    /**
     * Bill rows in display order; each row's flagnum is the index of its slot in the view arrays
     * below, which need not equal its position in this list after deletions.
     */
    private List<ItemsBean> items = new ArrayList<>();
    /**
     * Next free slot in the view arrays; it only grows, so a deleted row's slot is never reused
     * and flagnum values stay unique within this screen.
     */
    private int pgInt = 0;
    /**
     * Capacity of every per-row array; addGoods refuses new rows once pgInt reaches numLay - 1.
     */
    private int numLay = 1000;
    /**
     * Per-row views indexed by flagnum; a slot stays filled after its row is deleted, which is why
     * loops over these arrays only skip null entries.
     */
    private TextView[] mTvGoodsType = new TextView[numLay];
    private EditText[] mEtReceiptQty = new EditText[numLay];
    private EditText[] mEtUnitPrice = new EditText[numLay];
    private ImageTextButton[] mSpImei = new ImageTextButton[numLay];
    private OrderPostDataBean seeDataBean;
    private LinearLayout[] ll_unitPrice = new LinearLayout[numLay];
    private TextView[] mTvAllotTitle = new TextView[numLay];
    private EditText[] mRemark = new EditText[numLay];
    private TextView[] mTvGoodsColorImei = new TextView[numLay];
    private TextView[] tv_costPrice = new TextView[numLay];
    /**
     * Codes already on the bill, rebuilt by getImeis just before each goods search is opened.
     */
    List<String> imeis = new ArrayList<>();
    private LayoutInflater inflater;
    private LayoutInflater inflaterl;
    /**
     * Message count from the messageNum extra, shown by setMenuNum.
     */
    private int mNumTag = 0;
    /**
     * Shared scratch list of scanner models; getModeDataList and resultForModelDataList both clear
     * and refill it, so its contents are only valid right after one of them runs.
     */
    private List<MerchandiseInventoryDataZxing> mModeDataList = new ArrayList<>();
    private MerchandiseInventoryDataZxing MerchandiseInventoryDataZxing;
    private AlertDialog alertDialog;
    private boolean hasImei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allotout);
        ButterKnife.inject(this);
        // Every preference read here falls back to the literal "default" when the key is absent.
        SharedPreferences mPreferences = MdyContext.getInstance().getSharedPreferences();

        token = mPreferences.getString("DEMO_TOKEN", "default");
        userId = mPreferences.getString("DEMO_USERID", "default");
        sysToken = mPreferences.getString("SYSTOKEN", "default");
        extId = mPreferences.getString("APP_OFFICE_ID", "default");
        // Defaults to the user's own office id when no permission office list has been stored.
        permissionOfficeIds = MdyContext.getInstance().getSharedPreferences().getString("APP_PERMISSION_OFFICE_ID", extId);
        mDialog = new LoadingDialog(this);
        inflater = getLayoutInflater();
        inflaterl = LayoutInflater.from(MyApp.getApp());
        df = new DecimalFormat("#.##");
        permission = (MdyPermission) SPUtils.getObject(this, "permission");

        Bundle bundle = getIntent().getExtras();

        // Extras are optional; bundle.get returns an Object, so the messageNum cast unboxes an
        // Integer and only runs when that key is present.
        if (bundle != null) {
            orderListData = (OrderListData) bundle.getSerializable("orderListData");
            mTag = bundle.getString("tag");
            hide = bundle.getString("hide");
            if (bundle.get("messageNum") != null) {
                mNumTag = (int) bundle.get("messageNum");
            }
            needRefresh = bundle.getBoolean("needRefresh");
        }
        // Only the exact value "hide" hides the list button; any other value leaves it visible.
        if (hide != null) {
            if ("hide".equals(hide)) {
                mTvSave.setVisibility(View.GONE);
            }
        }
        // Must run after mNumTag has been read from the extras, since it decides the badge from
        // that value.
        setMenuNum();

        // New bill: the code comes from DateUtils with the "DBD" prefix, the button group stays
        // hidden until a first row is added in onActivityResult, and the logged-in user becomes
        // the first salesperson.
        if (TAG1.equals(mTag)) {
            mTvId.setText(DateUtils.getNewBillCode("DBD"));
            mLlButtonGroup.setVisibility(View.GONE);
            mSubmit.setBackgroundColor(Color.parseColor("#cccccc"));
            mSubmitSprint.setBackgroundColor(Color.parseColor("#014a97"));
            mBack.setText("调拨出库");
            mTvSave.setText("调拨出库单列表");
            String userName = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USER_NAME", "default");
            // This local userId shadows the field of the same name; both are read from the same
            // preference key.
            String userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
            mTvSaler.setText(userName);
            salerId1 = userId;
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            if (TAG2.equals(mTag)) {
                mBack.setText("调拨出库单");
                mTvSave.setText("调拨出库单列表");
                mTvSave.setVisibility(View.GONE);
            } else {
                mTvSave.setVisibility(View.GONE);
                mBack.setText("接收入库单");
                mTvSave.setText("接收入库单列表");
                mSubmit.setBackgroundResource(R.drawable.allot_button);
                mSubmit.setText("确认接收");
                mDraft.setText("退回单据");
            }
            mUserId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
            mTvId.setText(orderListData.getReceiptCode());
            // The fetch is asynchronous; the form fields, orderId and the rows are filled later by
            // getOrderSuccessOk.
            initOrderData(orderListData.getId());
        }
        // Checking the same-price toggle hides the price title and price layout of every row built
        // so far; addGoods and getOrderSuccessOk read the toggle for new rows, and saveData clears
        // unit prices while it is checked.
        mTbNewMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (int i = 0; i < numLay; i++) {
                        if (mTvAllotTitle[i] != null)
                            mTvAllotTitle[i].setVisibility(View.INVISIBLE);
                        if (ll_unitPrice[i] != null)
                            ll_unitPrice[i].setVisibility(View.INVISIBLE);
                    }
                } else {
                    for (int i = 0; i < numLay; i++) {
                        if (mTvAllotTitle[i] != null)
                            mTvAllotTitle[i].setVisibility(View.VISIBLE);
                        if (ll_unitPrice[i] != null)
                            ll_unitPrice[i].setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    /**
     * Single click handler for the toolbar, picker, scanner and action buttons; each picker case
     * starts an activity whose result comes back through onActivityResult under the request code
     * shown.
     */
    @OnClick({R.id.back, R.id.et_goods, R.id.submit, R.id.submit_sprint, R.id.iv_scanner,
            R.id.tv_save, R.id.tv_warehouseName, R.id.iv_warehouseName,
            R.id.tv_handler, R.id.iv_handler, R.id.tv_saler, R.id.iv_saler, R.id.draft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Listeners learn through needRefresh whether a save or receive was sent before
                // this screen closes.
                EventBus.getDefault().post(new RefreshEvent(needRefresh));
                finish();
                break;
            case R.id.tv_save:
                // hasOpen blocks a second launch until onActivityResult or onResume clears it.
                if (!hasOpen) {
                    hasOpen = true;
                    Intent intent = new Intent(AllotOutActivity.this, OrderActivity.class);
                    // TAG1 and TAG2 open the outgoing list; every other tag opens the receiving
                    // list.
                    if (TAG2.equals(mTag) || TAG1.equals(mTag)) {
                        intent.putExtra("tag", "调拨出库");
                    } else {
                        intent.putExtra("tag", "接收入库");
                    }
                    startActivity(intent);
                }
                break;

            case R.id.et_goods:
                if (!hasOpen) {
                    hasOpen = true;
                    // Refreshes imeis from the current rows so the search screen receives the
                    // codes already on the bill.
                    getImeis();
                    Intent intentGoods = new Intent(AllotOutActivity.this, NewSearchGoodsActivity.class);
                    Bundle bundleGood = new Bundle();
                    bundleGood.putSerializable("imeis", (Serializable) imeis);
                    bundleGood.putString("tag", "商品");
                    // queryOfficeId is only set for a loaded TAG2 bill, so new bills search
                    // without it.
                    if (queryOfficeId != null) {
                        bundleGood.putString("queryOfficeId", queryOfficeId);
                    }
                    intentGoods.putExtras(bundleGood);
                    startActivityForResult(intentGoods, 6);
                }
                break;
            case R.id.iv_scanner:
                if (!hasOpen) {
                    hasOpen = true;
                    // Single-scan mode; the scanned value comes back under request code 4, which
                    // then opens the goods search with it.
                    Intent intent = new Intent(AllotOutActivity.this, CaptureActivity.class);
                    intent.putExtra("tag", "单次");
                    intent.putExtra("type", "串码");
                    startActivityForResult(intent, 4);
                }
                break;
            case R.id.tv_warehouseName:
            case R.id.iv_warehouseName:
                if (!hasOpen) {
                    hasOpen = true;
                    // Store picker; the result lands in mStore and warehouseId under request code
                    // 1.
                    Intent intentWarehouseName = new Intent(AllotOutActivity.this, ChooserStoreActivity.class);
                    intentWarehouseName.putExtra("extId", extId);
                    intentWarehouseName.putExtra("tag", "选择门店");
                    startActivityForResult(intentWarehouseName, 1);
                }
                break;
            case R.id.tv_handler:
            case R.id.iv_handler:
                if (!hasOpen) {
                    hasOpen = true;
                    // Both person pickers send the same tag; only the request code, 2 here and 5
                    // below, decides whether the pick fills the handler or the first salesperson.
                    Intent intentSaler2 = new Intent(AllotOutActivity.this, ChooserStoreActivity.class);
                    intentSaler2.putExtra("tag", "选择经手人");
                    startActivityForResult(intentSaler2, 2);
                }
                break;
            case R.id.tv_saler:
            case R.id.iv_saler:
                if (!hasOpen) {
                    hasOpen = true;
                    Intent intentSaler1 = new Intent(AllotOutActivity.this, ChooserStoreActivity.class);
                    intentSaler1.putExtra("tag", "选择经手人");
                    startActivityForResult(intentSaler1, 5);
                }
                break;
            case R.id.draft:
                // In TAG3 mode this button returns the bill to the sender; in every other mode it
                // saves the bill with status "new".
                String message;
                if (TAG3.equals(mTag)) {
                    message = "确定退回该调拨单？";
                } else {
                    message = "确定存为草稿？";
                }
                CustomerDialog customerDialog = new CustomerDialog(this, message) {
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String tag) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String tag) {
                        if (TAG3.equals(mTag)) {
                            receiveOrder(orderId, "confirmBackAllot_v2", false);
                        } else {
                            saveData("new", false);
                        }
                        dialog.dismiss();

                    }
                };

                break;
            case R.id.submit:
                // In TAG3 mode this button accepts the transfer; otherwise it saves the bill with
                // status "auditing".
                String submitMsg;
                if (TAG3.equals(mTag)) {
                    submitMsg = "确定接收该调拨单？";
                } else {
                    submitMsg = "确定提交此单据？";
                }
                CustomerDialog submitDialog = new CustomerDialog(this, submitMsg) {
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String tag) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String tag) {
                        if (TAG3.equals(mTag)) {
                            receiveOrder(orderId, "confirmPassAllot_v2", false);
                        } else {
                            saveData("auditing", false);
                        }
                        dialog.dismiss();
                    }
                };

                break;
            case R.id.submit_sprint:
                // The prompt follows the action the confirm callback will take: submit and print
                // when the bill is editable, accept and print for an unaudited received bill,
                // otherwise print only.
                String msg;
                if (TAG2.equals(mTag)) {
                    if (isCanEditeBoolean()) {
                        msg = "确定提交并打印？";
                    } else {
                        msg = "确定打印？";
                    }
                } else {
                    if (TAG1.equals(mTag)) {
                        msg = "确定提交并打印？";
                    } else {
                        if ("audited".equals(orderListData.getStatus())) {
                            msg = "确定打印？";
                        } else {
                            msg = "确认接收并打印？";
                        }
                    }
                }
                new CustomerDialog(this, msg) {
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String tag) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String tag) {
                        // && binds tighter than ||, so this reads as TAG1 or (TAG2 and editable);
                        // a TAG3 bill not yet audited is accepted and printed; anything else
                        // prints the loaded seeDataBean, which is only null in TAG1 mode, a case
                        // the first branch already takes.
                        if (TAG1.equals(mTag) || TAG2.equals(mTag) && isCanEditeBoolean()) {
                            saveData("auditing", true);
                        } else if (TAG3.equals(mTag) && !"audited".equals(orderListData.getStatus())) {
                            receiveOrder(orderId, "confirmPassAllot_v2", true);
                        } else {
                            sendPrint(seeDataBean, orderId);
                        }
                        dialog.dismiss();
                    }
                };

                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clears the double-launch guard for every returning child, whatever its result.
        hasOpen = false;
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Request code 1 reads data without a null check, so the store chooser is expected to
            // always return an intent with storeData on RESULT_OK.
            mStore = (StoreData) data.getSerializableExtra("storeData");
            mTvWarehouseName.setText(mStore.getName());
            warehouseId = mStore.getId();
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                mSaler2 = (StoreData) data.getSerializableExtra("storeData");
                mTvHandler.setText(mSaler2.getName());
                salerId2 = mSaler2.getId();
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // Request code 3 comes from a serial-code row: the scanner got every serial row (that
            // row's codes plus the others from getModeDataList), so all serial rows are removed
            // here and rebuilt from the returned list.
            if (data != null) {
                mLlGoodsContainer.setVisibility(View.VISIBLE);
                mLlButtonGroup.setVisibility(View.VISIBLE);
                mSubmitSprint.setVisibility(View.VISIBLE);
                mLlButtonContainer.setVisibility(View.VISIBLE);
                List<MerchandiseInventoryDataZxing> modeDataList = new ArrayList<>();
                modeDataList.addAll((List<MerchandiseInventoryDataZxing>) data.getSerializableExtra("MerchandiseInventoryDataZxingList"));
                // Walking backwards keeps removals from shifting rows not yet visited.
                for (int i = items.size() - 1; i >= 0; i--) {
                    if ("1".equals(items.get(i).getImeiFlag())) {
                        View view = mLlGoodsContainer.findViewWithTag(Integer.parseInt(items.get(i).getFlagnum()));
                        mLlGoodsContainer.removeView(view);
                        items.remove(i);
                    }
                }
                // Duplicates of one goods and colour are merged first, so each pair yields a
                // single rebuilt row.
                resultForModelDataList(modeDataList);
                for (int i = 0; i < mModeDataList.size(); i++) {
                    if (mTbNewMessage.isChecked()) {
                        mModeDataList.get(i).setUnitPriceTemp("");
                    } else {
                        if (mModeDataList.get(i).getUnitPriceTemp() != null) {
                            mModeDataList.get(i).setUnitPriceTemp(mModeDataList.get(i).getUnitPriceTemp());
                        }
                    }
                    addGoods(mModeDataList.get(i));
                }
            }
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Request code 4 forwards the scanned text as "value" to the goods search, whose
                // pick returns under request code 6.
                String value = data.getStringExtra("result");
                if (data != null) {
                    getImeis();
                    Intent intentGoods = new Intent(AllotOutActivity.this, NewSearchGoodsActivity.class);
                    Bundle bundleGood = new Bundle();
                    bundleGood.putString("value", value);
                    bundleGood.putString("tag", "商品");
                    bundleGood.putSerializable("imeis", (Serializable) imeis);
                    if (queryOfficeId != null) {
                        intentGoods.putExtra("queryOfficeId", queryOfficeId);
                    }
                    intentGoods.putExtras(bundleGood);
                    startActivityForResult(intentGoods, 6);
                }
            }
        } else if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                mSaler = (StoreData) data.getSerializableExtra("storeData");
                mTvSaler.setText(mSaler.getName());
                salerId1 = mSaler.getId();
            }
        } else if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            // Request code 6 adds a goods pick; any existing row with the same goods id and colour
            // is removed and folded into the new one.
            mLlGoodsContainer.setVisibility(View.VISIBLE);
            mLlButtonGroup.setVisibility(View.VISIBLE);
            mSubmitSprint.setVisibility(View.VISIBLE);
            mLlButtonContainer.setVisibility(View.VISIBLE);
            MerchandiseInventoryDataZxing inventoryDatas = (MerchandiseInventoryDataZxing) data.getSerializableExtra("merchandiseInventoryData");
            for (int i = items.size() - 1; i >= 0; i--) {
                ItemsBean allotDate = items.get(i);
                // Rows match on goods id and colour; equals is called on the existing row's
                // values, so those must be non-null.
                if (allotDate.getGoodsId().equals(inventoryDatas.getId()) &&
                        allotDate.getColor().equals(inventoryDatas.getColor())) {
                    if ("1".equals(allotDate.getImeiFlag())) {
                        // New codes come first, then the old ones: picking "c" onto a row holding
                        // "a,b" gives "c,a,b" and a quantity of 3 from the split count.
                        String allImei = inventoryDatas.getImei() + "," + allotDate.getImeiCodes();
                        inventoryDatas.setImei(allImei);
                        String reCount = allImei.split(",").length + "";
                        inventoryDatas.setReceiptQty(reCount);
                        inventoryDatas.getImeiAssistItems().addAll(allotDate.getImeiAssistItems());
                    }
                    // The old row's typed price carries over, so merging does not lose a price the
                    // user already entered.
                    inventoryDatas.setUnitPriceTemp(allotDate.getUnitPriceTemp());
                    View view = mLlGoodsContainer.findViewWithTag(Integer.parseInt(allotDate.getFlagnum()));
                    mLlGoodsContainer.removeView(view);
                    items.remove(i);
                }
            }
            addGoods(inventoryDatas);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts the same refresh event as the back button and closes the screen; the method
        // returns false for every key.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            EventBus.getDefault().post(new RefreshEvent(needRefresh));
            finish();
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the guard on every return to the foreground, including returns that bring no
        // result.
        hasOpen = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the loading dialog when the activity stops, including cases where a request
        // callback left it showing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 获取调拨单详情
     */
    private void initOrderData(String orderId) {
        // Fetches one bill with typeclass queryAllotDetails_v2; a status of 0 shows the server
        // message, 2 reports an expired login, and any other status renders the bill through
        // getOrderSuccessOk.
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryAllotDetails_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", orderId);
        // The dialog is only shown while the activity is alive and not already showing it.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
            mDialog.setTitle("请稍候...");
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/ws/index/index", params, new RequestCallBack<String>() {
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
                String result = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelBeans<OrderPostDataBean>> retMessageList = null;
                try {
                    // A parse failure leaves retMessageList null, so nothing after the catch runs
                    // and the screen stays empty.
                    retMessageList = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelBeans<OrderPostDataBean>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (retMessageList != null) {
                    if (retMessageList.getStatus() == 0) {
                        WinToast.toast(AllotOutActivity.this, retMessageList.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (retMessageList.getStatus() == 2) {
                        // This branch does not dismiss the loading dialog itself; onStop does when
                        // the activity stops.
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        getOrderSuccessOk(retMessageList.getMessage().getData());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }
            }

        });
    }

    /**
     * 展示调拨单详情
     */
    private void getOrderSuccessOk(OrderPostDataBean seeDataBean) {
        // Renders a fetched bill: header fields, audit info, then one row per item, with editing
        // switched on or off by isCanEditeBoolean and the mode.
        this.seeDataBean = seeDataBean;

        // These three values must be copied before isCanEditeBoolean or setViewVisibile run below,
        // since both read them from orderListData.
        orderListData.setCreateId(seeDataBean.getCreateId());
        orderListData.setStatus(seeDataBean.getStatus());
        orderListData.setBackFlag(seeDataBean.getBackFlag());


        mLlGoodsContainer.setVisibility(View.VISIBLE);
        mLastSaleTime.setVisibility(View.GONE);
        mLlBottomDesc.setVisibility(View.VISIBLE);
        mLlButtonContainer.setVisibility(View.VISIBLE);

        // An editable TAG2 bill keeps its pickers; a read-only one and every TAG3 bill lose the
        // picker arrows and the add-goods bar.
        if (TAG2.equals(mTag)) {
            if (isCanEditeBoolean()) {
                setViewVisibile(true);
            } else {
                setViewVisibile(false);
                mIvWarehouseName.setVisibility(View.GONE);
                mIvHandler.setVisibility(View.GONE);
                mIvSaler.setVisibility(View.GONE);
                mLlAddGoodsContainer.setVisibility(View.GONE);
            }
            // Stored only for TAG2 so later goods searches query the bill's office.
            queryOfficeId = seeDataBean.getOfficeId();
        } else {
            if (TAG3.equals(mTag)) {
                setViewVisibile(false);
                mIvWarehouseName.setVisibility(View.GONE);
                mIvHandler.setVisibility(View.GONE);
                mIvSaler.setVisibility(View.GONE);
                mLlAddGoodsContainer.setVisibility(View.GONE);
            }
        }
        orderId = seeDataBean.getId();
        mTvId.setText(seeDataBean.getReceiptCode());
        if (seeDataBean.getWarehouseName() != null) {
            mTvWarehouseName.setText(seeDataBean.getWarehouseName());
        }
        warehouseId = seeDataBean.getWarehouseId();

        mTvSaler.setText(seeDataBean.getSaler1());
        salerId1 = seeDataBean.getSalerId1();

        mTvHandler.setText(seeDataBean.getSaler2());
        salerId2 = seeDataBean.getSalerId2();

        if (seeDataBean.getRemarks() != null) {
            mEtRemark.setText("" + seeDataBean.getRemarks());
        }
        // Only "T" checks the same-price toggle; any other value, null included, unchecks it.
        if ("T".equals(seeDataBean.getIsSamePrice())) {
            mTbNewMessage.setChecked(true);
        } else {
            mTbNewMessage.setChecked(false);
        }
        // 创建人 审核人 创建时间 审核时间
        mTvCreator.setText("制单人：" + seeDataBean.getCreateName());
        // Dates arrive as text holding a long; an empty or null value prints the label alone.
        if (!"".equals(seeDataBean.getCreateDate()) && seeDataBean.getCreateDate() != null) {
            mTvCreateTime.setText("创建时间：" + DateUtils.getTimeFormatStr(Long.parseLong(seeDataBean.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
        } else {
            mTvCreateTime.setText("创建时间：");
        }
        if (!"".equals(seeDataBean.getConfirmer()) && seeDataBean.getConfirmer() != null) {
            mTvReviser.setText("审核人：" + seeDataBean.getConfirmer());
        } else {
            mTvReviser.setText("审核人：");
        }

        if (!"".equals(seeDataBean.getConfirmDate()) && seeDataBean.getConfirmDate() != null)
            mIvReviseTime.setText("审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(seeDataBean.getConfirmDate()), "yyyy-MM-dd HH:mm:ss"));
        else {
            mIvReviseTime.setText("审核时间：                                     ");
        }


        // Clears and refills in place, keeping the same list object that the row lookups use.
        items.clear();
        items.addAll(seeDataBean.getItems());
        // New rows added later start after the loaded ones, so their slots never collide with
        // these.
        pgInt = items.size();
        for (int i = 0; i < items.size(); i++) {
            // Captured as a final copy because the click listener runs later, after the loop
            // variable has moved on.
            final int tagNum = i;
            final MyFrameLayout goodsChildView
                    = (MyFrameLayout) inflater.inflate(R.layout.allot_goods_list_item, null);
            mLlGoodsContainer.addView(goodsChildView);
            // The view tag equals the flagnum set below, which is how delGoods and the removals in
            // onActivityResult find this row.
            goodsChildView.setTag(i);
            // Long-press delete is attached only to editable bills outside TAG3.
            if (isCanEditeBoolean() && !TAG3.equals(mTag)) {
                delGoods(goodsChildView);
            }
            // Loaded rows get flagnum 0, 1, 2 and so on, matching their slots in the view arrays.
            items.get(i).setFlagnum(i + "");
            mTvGoodsType[i] = (TextView) goodsChildView.findViewById(R.id.tv_goodsType);
            mTvGoodsType[i].setTag(i);
            mTvGoodsType[i].setText(items.get(i).getNameSpec());

            mTvGoodsColorImei[i] = (TextView) goodsChildView.findViewById(R.id.et_goods_color_imei);
            mTvGoodsColorImei[i].setTag(i);

            mEtReceiptQty[i] = (EditText) goodsChildView.findViewById(R.id.et_receiptQty);
            mEtReceiptQty[i].setTag(i);
            // Shows the quantity without decimals when whole, for example "2.00" becomes "2"; the
            // watcher is attached later, so this text does not write back into the item.
            mEtReceiptQty[i].setText("" + df.format(Double.parseDouble(items.get(i).getReceiptQty())));

            ll_unitPrice[i] = (LinearLayout) goodsChildView.findViewById(R.id.ll_unitPrice);
            ll_unitPrice[i].setTag(i);
            mEtUnitPrice[i] = (EditText) goodsChildView.findViewById(R.id.et_unitPrice);
            mEtUnitPrice[i].setTag(i);
            tv_costPrice[i] = (TextView) goodsChildView.findViewById(R.id.tv_costPrice);
            tv_costPrice[i].setTag(i);

            mSpImei[i] = (ImageTextButton) goodsChildView.findViewById(R.id.sp_imei);
            mSpImei[i].setTag(i);
            mSpImei[i].setText("" + items.get(i).getImeiCodes());

            // On an editable bill the serial button opens the multi-scan screen with this row's
            // codes one per entry plus every other serial row; on a read-only bill it lists the
            // codes through toSeeImei.
            mSpImei[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ItemsBean itemsBean = getItemsBean(tagNum);
                    if (isCanEditeBoolean()) {
                        String list = getImeisString();
                        List<MerchandiseInventoryDataZxing> modeList = getChooserDataZxings(itemsBean);
                        Intent intent = new Intent(AllotOutActivity.this, CaptureActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("tag", "批发单");
                        intent.putExtra("type", "串码");
                        bundle.putString("alldataList", list);
                        if (modeList.size() > 0) {
                            bundle.putSerializable("inventoryDataZxings", (Serializable) modeList);
                        }
                        // Fills mModeDataList with every serial row except this one, so the
                        // scanner returns the whole serial set that request code 3 rebuilds.
                        getModeDataList("" + tagNum);
                        if (mModeDataList != null && mModeDataList.size() > 0) {
                            bundle.putSerializable("MerchandiseInventoryDataZxingList", (Serializable) mModeDataList);
                        }
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 3);
                        new BarCodeCheckInventoryTools().checkInvetory();
                    } else {
                        toSeeImei(v);
                    }
                }
            });


            mTvAllotTitle[i] = (TextView) goodsChildView.findViewById(R.id.tv_allot_title);
            mRemark[i] = (EditText) goodsChildView.findViewById(R.id.remark);
            mRemark[i].setText(items.get(i).getRemarks());
            mRemark[i].setTag(i);

            // Same-price bills hide the per-row price, title and cost price for every loaded row.
            if ("T".equals(seeDataBean.getIsSamePrice())) {
                ll_unitPrice[i].setVisibility(View.INVISIBLE);
                mTvAllotTitle[i].setVisibility(View.INVISIBLE);
                tv_costPrice[i].setVisibility(View.INVISIBLE);
            } else {
                ll_unitPrice[i].setVisibility(View.VISIBLE);
                mTvAllotTitle[i].setVisibility(View.VISIBLE);
                tv_costPrice[i].setVisibility(View.VISIBLE);
            }

            // 单价、成本均价 查看权限（调拨出库、接收入库权限）只有制单人或配置了该权限才能看到 默认不显示
            if (mUserId.equals(orderListData.getCreateId()) || permission
                    != null && ((permission.getDbck() != null && permission.getDbck().contains("costprice")) ||
                    (permission.getJsrk() != null && permission.getJsrk().contains("costprice")))) {

                // Reached only by the bill's creator or a user whose transfer-out or receive
                // permission contains "costprice"; others get a masked price below.
                if (!TextUtils.isEmpty(items.get(i).getUnitPrice())) {
                    mEtUnitPrice[i].setText(df.format(Double.parseDouble(items.get(i).getUnitPrice())));
                }
                // 成本均价：只有门店在权限的门店id中才显示成本均价，否则显示***
                if (permissionOfficeIds.contains(seeDataBean.getOfficeId())) {
                    if (!TextUtils.isEmpty(items.get(i).getCostPrice())) {
                        tv_costPrice[i].setText("成本均价：" + df.format(Double.parseDouble(items.get(i).getCostPrice())));
                    }
                } else {
                    // The office check uses substring matching on permissionOfficeIds; a bill
                    // whose office is not found there shows a masked cost price.
                    tv_costPrice[i].setText("成本均价：***");
                }
            } else {
                // Without permission the price field is emptied and hinted with asterisks, so
                // saveData, which reads this field, would see it empty when the toggle is off.
                mEtUnitPrice[i].setText("");
                mEtUnitPrice[i].setHint("***");
            }

            // Serial rows take their quantity from the code count, so the quantity field cannot
            // take focus; only the price field gets the editable frame.
            if ("1".equals(items.get(i).getImeiFlag())) {
                mSpImei[i].setVisibility(View.VISIBLE);
                hasImei = true;
                mEtReceiptQty[i].setFocusable(false);
                mEtReceiptQty[i].setFocusableInTouchMode(false);
                mTvGoodsColorImei[i].setText(items.get(i).getColorLabel());
                if (isCanEditeBoolean()) {
                    mEtUnitPrice[i].requestFocus();
                    mEtUnitPrice[i].setBackgroundResource(R.drawable.rectangle);
                }
            } else {
                mSpImei[i].setVisibility(View.INVISIBLE);
                mSpImei[i].setEnabled(false);
                hasImei = false;
                mTvGoodsColorImei[i].setText("" + items.get(i).getColorLabel());
                if (isCanEditeBoolean()) {
                    mEtReceiptQty[i].setBackgroundResource(R.drawable.rectangle);
                    mEtUnitPrice[i].setBackgroundResource(R.drawable.rectangle);
                }
            }

            // Read-only bills lock the quantity, price and remark fields on every row.
            if (!isCanEditeBoolean()) {
                mEtReceiptQty[i].setEnabled(false);
                mEtUnitPrice[i].setEnabled(false);
                mEtUnitPrice[i].setFocusable(false);
                mRemark[i].setEnabled(false);
                mRemark[i].setHint("");
            }

            //获取商品Et里的值
            final int j = i;
            // Keeps the item's quantity in step with the field; clearing the field stores "0"
            // rather than an empty string. Loaded rows get no price watcher, so saveData reads
            // prices from the fields.
            mEtReceiptQty[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    ItemsBean itemsBean = getItemsBean(j);
                    if (itemsBean != null) {
                        if ("".equals(editable.toString())) {
                            itemsBean.setReceiptQty("0");
                        } else {
                            itemsBean.setReceiptQty(mEtReceiptQty[j].getText().toString());
                        }
                    }
                }
            });

            // Receiving never changes quantities or prices, whatever isCanEditeBoolean said above.
            if (TAG3.equals(mTag)) {
                mEtReceiptQty[i].setEnabled(false);
                mEtUnitPrice[i].setEnabled(false);
            }
        }


    }

    /**
     * Editability rule: TAG1 is always editable; TAG2 only when the current user created the bill
     * and it was sent back ("T" back flag) or is still "new"; TAG3 and any other tag never are.
     */
    private boolean isCanEditeBoolean() {
        boolean isCanEdit = false;
        if (TAG1.equals(mTag)) {
            isCanEdit = true;
        } else {
            if (TAG2.equals(mTag)) {
                if (mUserId.equals(orderListData.getCreateId()) && ("T".equals(orderListData.getBackFlag()) || "new".equals(orderListData.getStatus()))) {
                    isCanEdit = true;
                } else {
                    isCanEdit = false;
                }
            }
        }
        return isCanEdit;
    }

    /**
     * 保存订单
     */
    private void saveData(String status, boolean goToPrint) {
        // Validates the form in order (warehouse, handler, at least one row, then each row), shows
        // a toast at the first failure, and otherwise serialises the bill and hands it to upData.
        this.goToPrint = goToPrint;
        orderPostDataBean = new OrderPostDataBean();
        // getText().toString() never yields null for a TextView, so in practice these checks test
        // for empty labels.
        if (!(mTvWarehouseName.getText().toString() == null || "".equals(mTvWarehouseName.getText().toString()))) {
            if (!(mTvHandler.getText().toString() == null || "".equals(mTvHandler.getText().toString()))) {
                if (!(items == null || items.size() == 0)) {
                    for (int i = 0; i < items.size(); i++) {
                        // Every row needs a quantity; the watchers store "0" for an empty field,
                        // so only a row whose quantity was never set fails here.
                        if (items.get(i).getReceiptQty() == null) {
                            ToastUtil.showToast(items.get(i).getGoodsName() + "商品数量不能为空");
                            return;
                        }
                        // With the toggle checked, prices are blanked for every row instead of
                        // being validated.
                        if (mTbNewMessage.isChecked()) {
                            items.get(i).setUnitPrice("");
                        } else {
                            // The row's price field is found through its flagnum slot, which also
                            // works for loaded rows that have no price watcher.
                            if (TextUtils.isEmpty(mEtUnitPrice[Integer.parseInt(items.get(i).getFlagnum())].getText())) {
                                ToastUtil.showToast(items.get(i).getGoodsName() + "单价金额不能为空");
                                return;
                            }
                            if (Double.parseDouble(mEtUnitPrice[Integer.parseInt(items.get(i).getFlagnum())].getText().toString()) < 0) {
                                ToastUtil.showToast(items.get(i).getGoodsName() + "单价金额不能小于0");
                                return;
                            }
                            items.get(i).setUnitPrice(mEtUnitPrice[Integer.parseInt(items.get(i).getFlagnum())].getText().toString());
                        }

                        // A serial row must hold at least one code; a null code string stops the
                        // save.
                        if ("1".equals(items.get(i).getImeiFlag())) {
                            if (items.get(i).getImeiCodes() == null) {
                                ShowMsg("该商品没有串码");
                                return;
                            }
                        }
                        // Row remarks are taken from the fields only at save time; no watcher
                        // updates them while typing.
                        int pos = Integer.parseInt(items.get(i).getFlagnum());
                        items.get(i).setRemarks("" + mRemark[pos].getText().toString());
                    }

                    // An existing bill keeps its id; a new TAG1 bill sends "-1".
                    if (TAG2.equals(mTag) || TAG3.equals(mTag)) {
                        orderPostDataBean.setId(orderId);
                    } else {
                        if (TAG1.equals(mTag)) {
                            orderPostDataBean.setId("-1");
                        }
                    }
                    orderPostDataBean.setReceiptCode(mTvId.getText().toString());
                    orderPostDataBean.setRemarks("" + mEtRemark.getText().toString());
                    orderPostDataBean.setWarehouseName("" + mTvWarehouseName.getText());
                    orderPostDataBean.setWarehouseId("" + warehouseId);
                    orderPostDataBean.setSaler2(mTvHandler.getText().toString());
                    orderPostDataBean.setSalerId2(salerId2);
                    // The first salesperson is optional and is only sent when its label has text.
                    if (!"".equals(mTvSaler.getText().toString())) {
                        orderPostDataBean.setSaler1(mTvSaler.getText().toString());
                        orderPostDataBean.setSalerId1(salerId1);
                    }
                    if (items != null) {
                        orderPostDataBean.setItems(items);
                    }
                    // "new" saves a draft and "auditing" submits; these are the two values the
                    // callers pass.
                    orderPostDataBean.setStatus(status);
                    Gson gson = new Gson();
                    postDate = gson.toJson(orderPostDataBean);
                    upData(postDate);
                } else {
                    ToastUtil.showToast("请添加商品");
                }
            } else {
                ToastUtil.showToast("经手人不能为空");
            }
        } else {
            ToastUtil.showToast("入库仓库不能为空");
        }
    }

    /**
     * 接收订单
     */
    private void receiveOrder(final String id, final String resto, final boolean goToPrint) {
        // Posts a receive action for one bill; resto becomes the typeclass, which callers set to
        // either the accept or the return service.
        needRefresh = true;
        this.goToPrint = goToPrint;
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // needRefresh is set before the request is sent, so even a failed receive makes the next
        // RefreshEvent ask for a refresh.
        params.addBodyParameter("typeclass", resto);
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", id);
        httpUtils.send(
                HttpRequest.HttpMethod.POST,
                "https://api.example/admin/ws/index/index",
                params,
                new RequestCallBack<String>() {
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
                        String result = responseInfo.result;
                        Gson gs = new Gson();
                        RetMessageList mRetMessageList = null;
                        try {
                            mRetMessageList = gs.fromJson(result, new TypeToken<RetMessageList>() {
                            }.getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }

                        if (mRetMessageList != null) {
                            // Status 0 shows the server's message and keeps the screen; status 2
                            // reports an expired login; any other status counts as success.
                            if (mRetMessageList.getStatus() == 0) {
                                WinToast.toast(AllotOutActivity.this, mRetMessageList.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }

                            } else if (mRetMessageList.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                // Success always posts a refresh, then either opens printing by
                                // bill id (sendPrint finishes this screen) or shows the message
                                // and finishes.
                                EventBus.getDefault().post(new RefreshEvent(true));
                                if (goToPrint) {
                                    sendPrint(null, id);
                                } else {
                                    ToastUtil.showToast(mRetMessageList.getInfo());
                                    finish();
                                }
                            }
                        }
                    }

                });
    }

    /**
     * 保存或提交单据
     */
    private void upData(String postData) {
        // Posts the serialised bill with typeclass saveAllot_v2; on success it opens a blank TAG1
        // screen, may start printing the returned id, and closes this one.
        needRefresh = true;
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "saveAllot_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("postDate", postData);
        httpUtils.send(
                HttpRequest.HttpMethod.POST,
                "https://api.example/admin/ws/index/index",
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        e.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                            EventBus.getDefault().post(new RefreshEvent(needRefresh));
                            finish();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Gson gs = new Gson();
                        RetMessageList mRetMessageList = null;
                        try {
                            mRetMessageList = gs.fromJson(result, new TypeToken<RetMessageList>() {
                            }.getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }

                        if (mRetMessageList != null) {
                            // Status 0 shows the server's message in a dialog and leaves the form
                            // open so the user can correct it.
                            if (mRetMessageList.getStatus() == 0) {
                                ShowMsg(mRetMessageList.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }

                            } else if (mRetMessageList.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }


                                ToastUtil.showToast(mRetMessageList.getInfo());
                                // A fresh TAG1 screen replaces this one, with the list button
                                // hidden and the refresh flag passed on.
                                Intent intent = new Intent(AllotOutActivity.this, AllotOutActivity.class);
                                intent.putExtra("tag", "调拨出库");
                                intent.putExtra("hide", "hide");
                                intent.putExtra("needRefresh", needRefresh);
                                startActivity(intent);

                                // The print screen gets only the id the server returned;
                                // PrintActivity fetches the bill itself with queryAllotDetails_v2.
                                if (goToPrint) {
                                    sendPrint(null, mRetMessageList.getId());
                                }
                                EventBus.getDefault().post(new RefreshEvent(needRefresh));
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Appends one scanner model built from a row to the shared mModeDataList.
     */
    private void addModelDataList(ItemsBean item) {
        MerchandiseInventoryDataZxing modelZxing = getMerchandiseInventoryDataZxingZxing(item);
        mModeDataList.add(modelZxing);
    }

    /**
     * 长按删除商品
     */
    private void delGoods(final MyFrameLayout goodsChildView) {
        // A long press asks for confirmation, then removes the row's view and its item; its view
        // array slot is left filled and is not reused.
        goodsChildView.setLongClickListener(new MyFrameLayout.LongClickListener() {
            @Override
            public void OnLongClick() {
                new CustomerDialog(AllotOutActivity.this, "是否删除该商品？") {
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String tag) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String tag) {
                        // The row is found by its tag, which equals the item's flagnum, so view
                        // and item are removed as a pair.
                        View view = mLlGoodsContainer.findViewWithTag(goodsChildView.getTag());
                        mLlGoodsContainer.removeView(view);
                        sxSpItemLay(goodsChildView.getTag().toString());
                        dialog.dismiss();
                    }
                };
            }
        });
    }

    /**
     * Sums quantity times unit price over all rows, treating a null value as 0; for example 2 ×
     * 15.5 plus 3 × 10 gives 61.0.
     */
    private double computedPrice() {
        double prices = 0;
        for (int i = 0; i < items.size(); i++) {
            ItemsBean lbI = items.get(i);
            double price = lbI.getReceiptQty() != null ? Double.parseDouble(lbI.getReceiptQty()) : 0;
            double lastPrice = lbI.getUnitPrice() != null ? Double.parseDouble(lbI.getUnitPrice()) : 0;
            prices = prices + (price * lastPrice);
        }
        return prices;
    }

    /**
     * Adds up the integer quantities of all rows, skipping null ones; for example "2" and "3" give
     * 5.
     */
    private int computerdAcount() {
        int sum = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getReceiptQty() != null) {
                sum = sum + Integer.parseInt(items.get(i).getReceiptQty());
            }

        }
        return sum;
    }

    /**
     * 过滤 将删除的商品不在展示
     */
    private void sxSpItemLay(String allTag) {
        // Removes the row whose flagnum matches; flagnum values are unique, so the break stops
        // after one removal.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (allTag.equals(items.get(i).getFlagnum())) {
                items.remove(i);
                break;
            }
        }
    }

    private void printPurchaseOrder() {
    }

    /**
     * 去打印
     */
    private void sendPrint(OrderPostDataBean orderPostDataBean, String id) {
        // Opens PrintActivity for a transfer bill by id, with the already loaded bill when there
        // is one, and always finishes this screen.
        Intent intent = new Intent(AllotOutActivity.this, PrintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("billTypeName", "调拨单");
        bundle.putString("typeclass", "queryAllotDetails_v2");
        bundle.putString("billId", id);
        if (orderPostDataBean != null) {
            bundle.putSerializable("orderPostDataBean", orderPostDataBean);
        }
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * 查看调拨出库单/查看接收入库单
     */
    private void setViewVisibile(boolean is) {
        // Turns the header pickers, the toggle, goods entry and bill remark on or off together,
        // then arranges the buttons for the mode and the bill's status.
        mTvWarehouseName.setClickable(is);
        mIvWarehouseName.setClickable(is);
        mTvSaler.setClickable(is);
        mIvSaler.setClickable(is);
        mTvHandler.setClickable(is);
        mIvHandler.setClickable(is);
        mTbNewMessage.setEnabled(is);
        mEtGoods.setClickable(is);
        mIvScanner.setClickable(is);
        mEtRemark.setFocusable(is);
        mEtRemark.setEnabled(is);

        mSubmitSprint.setVisibility(View.VISIBLE);

        // Outgoing bills show submit, draft and submit-and-print when editable, and only print
        // otherwise.
        if (!TAG3.equals(mTag)) {
            if (is) {
                mLlButtonGroup.setVisibility(View.VISIBLE);
                mSubmit.setVisibility(View.VISIBLE);
                mDraft.setVisibility(View.VISIBLE);
                mSubmit.setBackgroundColor(Color.parseColor("#cccccc"));
                mSubmitSprint.setBackgroundColor(Color.parseColor("#014a97")); // 深蓝
                mSubmitSprint.setText("提交并打印");
            } else {
                mLlButtonGroup.setVisibility(View.VISIBLE);
                mSubmit.setVisibility(View.GONE);
                mDraft.setVisibility(View.GONE);
                mSubmitSprint.setText("打印");
                mSubmitSprint.setBackgroundColor(Color.parseColor("#014a97"));
                mEtRemark.setHint("");
            }
        } else {
            mLlButtonGroup.setVisibility(View.VISIBLE);
            // A received bill that is already "audited" can only be printed; otherwise accept,
            // return and accept-and-print are offered.
            if ("audited".equals(orderListData.getStatus())) {  // 已审核
                mSubmit.setVisibility(View.GONE);
                mDraft.setVisibility(View.GONE);
                mSubmitSprint.setText("打印");
                mSubmitSprint.setBackgroundColor(Color.parseColor("#014a97"));
            } else {
                mSubmit.setVisibility(View.VISIBLE);
                mDraft.setVisibility(View.VISIBLE);
                mSubmitSprint.setText("接收并打印");
                mDraft.setBackgroundColor(Color.parseColor("#014a97"));
                mSubmit.setBackgroundColor(Color.parseColor("#36c335"));
                mSubmitSprint.setBackgroundColor(Color.parseColor("#36c335"));
            }
        }
    }


    /**
     * Finds a row by flagnum with a linear scan and returns null when the row has been deleted.
     */
    private ItemsBean getItemsBean(int flagNum) {
        ItemsBean allotDate = null;
        for (int i = 0; i < items.size(); i++) {
            if (("" + flagNum).equals(items.get(i).getFlagnum())) {
                allotDate = items.get(i);
                break;
            }
        }
        return allotDate;

    }

    /**
     * Splits the joined code string into the imeis list; with no rows the string is empty and the
     * list holds one empty entry.
     */
    private void getImeis() {
        imeis.clear();
        String[] imeisM = getImeisString().split(",");
        imeis.addAll(Arrays.asList(imeisM));
    }

    /**
     * 获取之前录入的串码（包含辅助条码）
     */
    private String getImeisString() {
        // Joins the codes of all rows with commas; rows flagged "T" with assist items list each
        // code followed by its assist codes, for example a row with codes "a,b" and an assist row
        // with "x" and assist "y" give "a,b,x,y".
        StringBuilder allImeis = new StringBuilder();
        boolean flag = false;
        for (ItemsBean itemsBean : items) {
            if (flag) {
                allImeis.append(",");
            } else {
                flag = true;
            }
            // Each assist code is added only when present, and the second assist code only when
            // the first one exists.
            if (itemsBean.getImeiAssistItems() != null && "T".equals(itemsBean.getIsImeiAssist())) {
                List<ImeiAssistItems> assistItems = itemsBean.getImeiAssistItems();
                for (int j = 0; j < assistItems.size(); j++) {
                    allImeis.append(assistItems.get(j).getImei());
                    if (!TextUtils.isEmpty(assistItems.get(j).getImeiAssist())) {
                        allImeis.append(",");
                        allImeis.append(assistItems.get(j).getImeiAssist());
                        if (!TextUtils.isEmpty(assistItems.get(j).getImeiAssist2())) {
                            allImeis.append(",");
                            allImeis.append(assistItems.get(j).getImeiAssist2());
                        }
                    }
                    // Commas go between assist entries but not after the last one; the outer loop
                    // adds the comma before the next row.
                    if (j != itemsBean.getImeiAssistItems().size() - 1) {
                        allImeis.append(",");
                    }
                }
            } else {
                allImeis.append(itemsBean.getImeiCodes());
            }

        }
        return allImeis.toString();
    }


    @NonNull
    private List<MerchandiseInventoryDataZxing> getChooserDataZxings(ItemsBean itemsBean) {
        // Turns one serial row into one scanner model per code: "a,b" yields two models with codes
        // a and b. The row's code string must not be null, since it is split directly.
        String list = itemsBean.getImeiCodes();
        List<MerchandiseInventoryDataZxing> modeList = new ArrayList<>();
        String[] modeArray = list.split(",");
        for (int i = 0; i < modeArray.length; i++) {
            MerchandiseInventoryDataZxing mode = new MerchandiseInventoryDataZxing();
            mode.setName(itemsBean.getNameSpec());
            // When a sales price is set it wins over the last price; otherwise both fall back to
            // the row's unit price.
            if (!TextUtils.isEmpty(itemsBean.getLastPrice())) {
                mode.setLastPrice(itemsBean.getLastPrice());
            }
            if (!TextUtils.isEmpty(itemsBean.getSalesPrice1())) {
                mode.setSalesPrice1(itemsBean.getSalesPrice1());
                mode.setLastPrice(itemsBean.getSalesPrice1());
            } else {
                mode.setSalesPrice1(itemsBean.getUnitPrice());
                mode.setLastPrice(itemsBean.getUnitPrice());
            }
            mode.setUnitName(itemsBean.getUnitName());
            mode.setUnitId(itemsBean.getUnitId());
            mode.setType(itemsBean.getGoodsTypeType());
            mode.setImeiFlag(itemsBean.getImeiFlag());
            mode.setColorLabel(itemsBean.getColorLabel());
            mode.setColor(itemsBean.getColor());
            mode.setSpec(itemsBean.getSpec());
            mode.setSpecLabel(itemsBean.getSpecLabel());
            mode.setReceiptQty(itemsBean.getReceiptQty());
            mode.setId(itemsBean.getGoodsId());
            mode.setIsImeiAssist(itemsBean.getIsImeiAssist());
            mode.setAssistNum(itemsBean.getAssistNum());
            if (!TextUtils.isEmpty(itemsBean.getUnitPriceTemp())) {
                mode.setUnitPriceTemp(itemsBean.getUnitPriceTemp());
            }
            if (itemsBean.getGiveawayItems() != null && itemsBean.getGiveawayItems().size() > 0) {
                mode.setGiveawayItems(itemsBean.getGiveawayItems());
            }
            mode.setImei(modeArray[i]);
            List<ImeiAssistItems> imeiAssistItemsMode = new ArrayList<>();
            // The assist item at the same index as the code is attached, so codes and assist items
            // are expected in the same order.
            if (itemsBean.getImeiAssistItems() != null && itemsBean.getImeiAssistItems().size() > i && itemsBean.getImeiAssistItems().get(i) != null) {
                imeiAssistItemsMode.add(itemsBean.getImeiAssistItems().get(i));
                mode.setImeiAssistItems(imeiAssistItemsMode);
            }
            modeList.add(mode);
        }
        return modeList;
    }

    /**
     * Refills mModeDataList with serial rows: "-1" takes every serial row, any other value takes
     * all but the row with that flagnum.
     */
    private void getModeDataList(String aTag) {
        mModeDataList.clear();
        for (int i = 0; i < items.size(); i++) {
            ItemsBean item = items.get(i);
            if (!"-1".equals(aTag)) {
                if ("1".equals(item.getImeiFlag())
                        && !item.getFlagnum().equals(aTag)) {
                    addModelDataList(item);
                }
            } else {
                if ("1".equals(item.getImeiFlag())) {
                    addModelDataList(item);
                }
            }
        }
    }


    /**
     * Builds a scanner model from a row, keeping the whole comma-joined code string and the full
     * assist list; the same-price toggle blanks the carried price.
     */
    @NonNull
    private MerchandiseInventoryDataZxing getMerchandiseInventoryDataZxingZxing(ItemsBean item) {
        MerchandiseInventoryDataZxing modelZxing = new MerchandiseInventoryDataZxing();
        modelZxing.setName(item.getGoodsName());
        modelZxing.setUnitName(item.getUnitName());
        modelZxing.setUnitId(item.getUnitId());
        modelZxing.setType(item.getGoodsTypeType());
        modelZxing.setSpec(item.getSpec());
        modelZxing.setSpecLabel(item.getSpecLabel());
        modelZxing.setImeiFlag(item.getImeiFlag());
        modelZxing.setImei(item.getImeiCodes());
        modelZxing.setColorLabel(item.getColorLabel());
        modelZxing.setColor(item.getColor());
        modelZxing.setReceiptQty(item.getReceiptQty());
        modelZxing.setId(item.getGoodsId());
        modelZxing.setIsImeiAssist(item.getIsImeiAssist());
        modelZxing.setAssistNum(item.getAssistNum());
        modelZxing.setImeiAssistItems(item.getImeiAssistItems());

        if (mTbNewMessage.isChecked()) {
            modelZxing.setUnitPriceTemp("");
        } else {
            if (item.getUnitPriceTemp() != null) {
                modelZxing.setUnitPriceTemp(item.getUnitPriceTemp());
            }
        }
        return modelZxing;
    }

    /**
     * 重复商品加合处理
     */
    private void resultForModelDataList(List<MerchandiseInventoryDataZxing> mModeDataList) {
        // Collapses scanner entries that share a goods id and colour into one model in
        // mModeDataList. The parameter shadows that field, and the field is cleared first, so the
        // caller must pass a different list, as request code 3 does.
        this.mModeDataList.clear();
        for (int j = 0; j < mModeDataList.size(); j++) {
            MerchandiseInventoryDataZxing modelZxing = mModeDataList.get(j);
            boolean isAdd = false;
            for (int i = 0; i < this.mModeDataList.size(); i++) {
                MerchandiseInventoryDataZxing modelMagerNow = this.mModeDataList.get(i);
                // Entries match on goods id and colour, the same key onActivityResult uses for
                // goods picks.
                if (modelZxing.getId().equals(modelMagerNow.getId())
                        && modelZxing.getColor().equals(modelMagerNow.getColor())) {
                    MerchandiseInventoryDataZxing newModel = new MerchandiseInventoryDataZxing();
                    // The count is the incoming entry's quantity plus one, after formatting drops
                    // decimals: an incoming "1.0" becomes 1, giving 2.
                    int modelMagerReceiptQty = Integer.parseInt(df.format(Double.parseDouble(modelZxing.getReceiptQty())));
                    int countQty = modelMagerReceiptQty + 1;
                    // Codes of the kept model come first, then the incoming one: "a" then "b"
                    // gives "a,b".
                    String allImei = modelMagerNow.getImei() + "," + modelZxing.getImei();
                    newModel.setImei(allImei);
                    newModel.setReceiptQty(countQty + "");
                    newModel.setName(modelZxing.getName());
                    newModel.setLastPrice(modelZxing.getLastPrice());
                    if (!TextUtils.isEmpty(modelZxing.getSalesPrice1())) {
                        newModel.setSalesPrice1(modelZxing.getSalesPrice1());
                    }
                    if (mTbNewMessage.isChecked()) {
                        newModel.setUnitPriceTemp("");
                    } else {
                        if (modelZxing.getUnitPriceTemp() != null) {
                            newModel.setUnitPriceTemp(modelZxing.getUnitPriceTemp());
                        }
                    }
                    newModel.setUnitName(modelZxing.getUnitName());
                    newModel.setUnitId(modelZxing.getUnitId());
                    newModel.setType(modelZxing.getType());
                    newModel.setImeiFlag(modelZxing.getImeiFlag());
                    newModel.setColorLabel(modelZxing.getColorLabel());
                    newModel.setColor(modelZxing.getColor());
                    newModel.setSpec(modelZxing.getSpec());
                    newModel.setSpecLabel(modelZxing.getSpecLabel());
                    newModel.setId(modelZxing.getId());
                    // Both assist lists are copied into a new list, so neither source list is
                    // changed.
                    List<ImeiAssistItems> imeiAssistItems = new ArrayList<>();
                    imeiAssistItems.addAll(modelMagerNow.getImeiAssistItems());
                    imeiAssistItems.addAll(modelZxing.getImeiAssistItems());
                    newModel.setImeiAssistItems(imeiAssistItems);
                    this.mModeDataList.set(i, newModel);
                    isAdd = true;
                    break;
                } else {
                    isAdd = false;
                }
            }
            // An entry with no match is appended unchanged, apart from the price being blanked
            // when the toggle is on.
            if (!isAdd) {
                if (mTbNewMessage.isChecked()) {
                    modelZxing.setUnitPriceTemp("");
                } else {
                    modelZxing.setUnitPriceTemp(modelZxing.getUnitPriceTemp());
                }
                this.mModeDataList.add(modelZxing);
            }
        }
    }

    /**
     * Adds one row from a picked or scanned model into the next free slot, building its views,
     * listeners and price and quantity handling, and then advances pgInt.
     */
    private void addGoods(MerchandiseInventoryDataZxing items) {
        // With numLay at 1000, slots 0 to 998 can be filled; once pgInt reaches 999 the toast
        // reports the 999-row limit and nothing is added.
        if (pgInt + 1 > numLay - 1) {
            WinToast.toast(AllotOutActivity.this, "最多能添加" + (numLay - 1) + "组商品");
        } else {
            ItemsBean item = new ItemsBean();
            // The item goes into the list before its views exist, so getItemsBean can already find
            // it by flagnum when the watchers fire.
            item.setFlagnum(pgInt + "");
            this.items.add(item);
            // tagNum, j and L freeze the slot number for the listeners, since pgInt changes after
            // this call.
            final int tagNum = pgInt;
            item.setGoodsName(items.getName());
            item.setGoodsType(items.getName());
            item.setGoodsId(items.getId());
            item.setGoodsTypeType(items.getType());
            item.setUnitName(items.getUnitName());
            item.setImeiFlag(items.getImeiFlag());
            if ("1".equals(items.getImeiFlag())) {
                item.setImeiCodes(items.getImei());
            }
            // With the toggle off the typed price is carried in both fields; when none was typed
            // the unit price stays unset and saveData reads the field instead.
            if (mTbNewMessage.isChecked()) {
                item.setUnitPrice("");
            } else if (!TextUtils.isEmpty(items.getUnitPriceTemp())) {
                item.setUnitPrice(items.getUnitPriceTemp());
                item.setUnitPriceTemp(items.getUnitPriceTemp());
            }
            item.setColor(items.getColor());
            item.setColorLabel(items.getColorLabel());
            item.setSpec(items.getSpec());
            item.setSpecLabel(items.getSpecLabel());
            item.setIsImeiAssist(items.getIsImeiAssist());
            item.setAssistNum(items.getAssistNum());
            item.setImeiAssistItems(items.getImeiAssistItems());

            final MyFrameLayout goodsChildView
                    = (MyFrameLayout) inflater.inflate(R.layout.allot_goods_list_item, null);
            mLlGoodsContainer.addView(goodsChildView);
            goodsChildView.setTag(pgInt);
            // Only editable bills get long-press delete: always in TAG1, and in TAG2 when
            // isCanEditeBoolean allows it.
            if (TAG2.equals(mTag) && isCanEditeBoolean()) {
                delGoods(goodsChildView);
            }
            if (TAG1.equals(mTag)) {
                delGoods(goodsChildView);
            }
            mTvGoodsType[pgInt] = (TextView) goodsChildView.findViewById(R.id.tv_goodsType);
            mTvGoodsType[pgInt].setTag(pgInt);
            mTvGoodsType[pgInt].setText(items.getName2Spec());
            mTvGoodsColorImei[pgInt] = (TextView) goodsChildView.findViewById(R.id.et_goods_color_imei);
            mTvGoodsColorImei[pgInt].setTag(pgInt);

            mEtReceiptQty[pgInt] = (EditText) goodsChildView.findViewById(R.id.et_receiptQty);
            mEtReceiptQty[pgInt].setTag(pgInt);

            mSpImei[pgInt] = (ImageTextButton) goodsChildView.findViewById(R.id.sp_imei);
            mSpImei[pgInt].setTag(pgInt);

            // Same serial button behaviour as for loaded rows: multi-scan when editable, otherwise
            // list the codes.
            mSpImei[pgInt].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ItemsBean itemsBean = getItemsBean(tagNum);
                    if (isCanEditeBoolean()) {
                        String list = getImeisString();
                        List<MerchandiseInventoryDataZxing> modeList = getChooserDataZxings(itemsBean);
                        Intent intent = new Intent(AllotOutActivity.this, CaptureActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("tag", "批发单");
                        intent.putExtra("type", "串码");
                        bundle.putString("alldataList", list);
                        if (modeList.size() > 0) {
                            bundle.putSerializable("inventoryDataZxings", (Serializable) modeList);
                        }
                        getModeDataList("" + tagNum);
                        if (mModeDataList != null && mModeDataList.size() > 0) {
                            bundle.putSerializable("MerchandiseInventoryDataZxingList", (Serializable) mModeDataList);
                        }
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 3);
                        new BarCodeCheckInventoryTools().checkInvetory();
                    } else {
                        toSeeImei(v);
                    }
                }
            });

            ll_unitPrice[pgInt] = (LinearLayout) goodsChildView.findViewById(R.id.ll_unitPrice);
            ll_unitPrice[pgInt].setTag(pgInt);
            mEtUnitPrice[pgInt] = (EditText) goodsChildView.findViewById(R.id.et_unitPrice);
            mEtUnitPrice[pgInt].setTag(pgInt);
            mEtUnitPrice[pgInt].setBackgroundResource(R.drawable.rectangle);

            mTvAllotTitle[pgInt] = (TextView) goodsChildView.findViewById(R.id.tv_allot_title);
            mRemark[pgInt] = (EditText) goodsChildView.findViewById(R.id.remark);
            mRemark[pgInt].setTag(pgInt);

            // With the toggle off, the price field shows any carried price formatted to two
            // decimals.
            if (mTbNewMessage.isChecked()) {
                mTvAllotTitle[pgInt].setVisibility(View.INVISIBLE);
                ll_unitPrice[pgInt].setVisibility(View.INVISIBLE);
            } else {
                mTvAllotTitle[pgInt].setVisibility(View.VISIBLE);
                ll_unitPrice[pgInt].setVisibility(View.VISIBLE);
                if (item.getUnitPriceTemp() != null) {
                    mEtUnitPrice[pgInt].setText(df.format(Double.parseDouble(item.getUnitPriceTemp())));
                }
            }

            // Serial rows take their quantity from the code count, for example "a,b,c" gives 3,
            // and keep focus on the price field.
            if ("1".equals(items.getImeiFlag())) {
                mSpImei[pgInt].setText("" + item.getImeiCodes());
                hasImei = true;
                mEtReceiptQty[pgInt].setFocusable(false);
                mEtReceiptQty[pgInt].setFocusableInTouchMode(false);
                String[] lengthIme = item.getImeiCodes().split(",");
                mEtReceiptQty[pgInt].setText("" + lengthIme.length);
                item.setReceiptQty("" + lengthIme.length);
                mTvGoodsColorImei[pgInt].setText(items.getColorLabel());
                item.setImeiCodes(items.getImei());
                mEtUnitPrice[pgInt].requestFocus();
            } else {
                // Other rows hide the serial button and take focus on an editable quantity field.
                mSpImei[pgInt].setVisibility(View.INVISIBLE);
                mSpImei[pgInt].setEnabled(false);
                hasImei = false;
                mEtReceiptQty[pgInt].setFocusableInTouchMode(true);
                mEtReceiptQty[pgInt].requestFocus();
                mEtReceiptQty[pgInt].setHint("输入数量");
                mEtReceiptQty[pgInt].setBackgroundResource(R.drawable.rectangle);
                mTvGoodsColorImei[pgInt].setText("" + item.getColorLabel());
            }

            //获取商品Et里的值
            final int j = pgInt;
            // Empty quantity text is stored as "0", so saveData's null check only catches rows
            // never given a quantity.
            mEtReceiptQty[pgInt].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    ItemsBean itemsBean = getItemsBean(j);
                    if (itemsBean != null) {
                        if ("".equals(editable.toString())) {
                            itemsBean.setReceiptQty("0");
                        } else {
                            itemsBean.setReceiptQty(mEtReceiptQty[j].getText().toString());
                        }
                    }
                }
            });

            final int L = pgInt;
            //获取商品Et里的值
            mEtUnitPrice[pgInt].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    ItemsBean itemsBean = getItemsBean(L);
                    //第一个字符不能为点
                    if (editable.toString().startsWith(".")) {
                        // A leading dot becomes "0." with the cursor moved to the end; that
                        // setText runs this watcher again, but "0." does not start with a dot, so
                        // it stops there.
                        mEtUnitPrice[L].setText("0" + ".");
                        CharSequence text = mEtUnitPrice[L].getText();
                        if (text instanceof Spannable) {
                            Spannable spanText = (Spannable) text;
                            Selection.setSelection(spanText, text.length());
                        }
                    }

                    // The price is kept in both fields so a later merge in onActivityResult can
                    // carry it through getUnitPriceTemp; empty text stores "0".
                    if (itemsBean != null) {
                        if ("".equals(editable.toString())) {
                            itemsBean.setUnitPrice("0");
                            itemsBean.setUnitPriceTemp("0");
                        } else {
                            itemsBean.setUnitPrice(mEtUnitPrice[L].getText().toString());
                            itemsBean.setUnitPriceTemp(mEtUnitPrice[L].getText().toString());
                        }
                    }
                }
            });
            // Incremented only after a row is fully built, so a refused add leaves pgInt
            // unchanged.
            pgInt++;
        }
    }

    /**
     * 设置消息提示的个数
     */
    private void setMenuNum() {
        // 0 hides the badge, 1 to 99 shows the number (42 shows "42"), and 100 or more, or a
        // negative count, shows "...".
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

    private void toSeeImei(View view) {
        // The button's tag holds the Integer slot number, which getItemsBean matches against
        // flagnum.
        ItemsBean itemsBean = getItemsBean((Integer) view.getTag());
        List<String> ss = new ArrayList<>();
        if (itemsBean.getImeiCodes() != null) {
            String[] imeiCodes;
            // With assist items each entry shows its code followed by labelled assist codes; the
            // list then follows the assist items rather than the code string.
            if (itemsBean.getImeiAssistItems() != null && itemsBean.getImeiAssistItems().size() > 0) {
                imeiCodes = new String[itemsBean.getImeiAssistItems().size()];
                for (int i = 0; i < itemsBean.getImeiAssistItems().size(); i++) {
                    ImeiAssistItems imeiAssistItems = itemsBean.getImeiAssistItems().get(i);
                    String imei2 = imeiAssistItems.getImeiAssist();
                    String imei3 = imeiAssistItems.getImeiAssist2();
                    if (!TextUtils.isEmpty(imei2) && !TextUtils.isEmpty(imei3)) {
                        imeiCodes[i] = imeiAssistItems.getImei() + "  [辅1]" + imeiAssistItems.getImeiAssist() + "  [辅2]" + imeiAssistItems.getImeiAssist2();
                    } else if (!TextUtils.isEmpty(imei2)) {
                        imeiCodes[i] = imeiAssistItems.getImei() + "  [辅]" + imeiAssistItems.getImeiAssist();
                    } else {
                        imeiCodes[i] = imeiAssistItems.getImei();
                    }
                }
            } else {
                // Without assist items the comma-joined code string is split into one entry per
                // code.
                imeiCodes = itemsBean.getImeiCodes().split(",");
            }
            ss.addAll(Arrays.asList(imeiCodes));
            Intent intent = new Intent(AllotOutActivity.this, SeeImeiListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) ss);
            bundle.putString("goodsName", itemsBean.getGoodsName());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


}
