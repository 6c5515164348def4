/*
 * Shows one color or supplier adjustment bill loaded from the server and, when the screen is
 * opened for auditing, lets the user reject or approve it. onCreate reads the bill id, message
 * code, action type and audit flag from the intent extras, then requests the bill details. The
 * success callback hands the parsed bill to getOrderSuccessOk, which fills one inflated row per
 * item, fills the header and footer fields and wires the two audit buttons. Those buttons confirm
 * through a dialog and call shDj, which posts the audit and, on any reply, broadcasts a refresh
 * event and closes the screen. Tapping an item's IMEI button opens SeeImeiListActivity with that
 * item's IMEI list.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.OrderPostDataBean;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.ImageTextButton;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.MyFrameLayout;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.utils.ImeiAssistItems;
import com.xys.libzxing.zxing.utils.ItemsBean;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 颜色或供应商调整单，查看
 */
public class AdjustmentColorOrUnitsActivity extends BaseActionBarActivity {
    /**
     * The widgets below are bound by ButterKnife.inject in onCreate and are null before that call.
     */
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.menu_num)
    TextView mMenuNum;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.ll_goods_container)
    LinearLayout mLlGoodsContainer;
    @InjectView(R.id.tv_remarks)
    TextView mTvRemarks;
    @InjectView(R.id.ll_remark)
    LinearLayout mLlRemark;
    @InjectView(R.id.costTotalPrice)
    TextView mCostTotalPrice;
    @InjectView(R.id.giveCostTotalPrice)
    TextView mGiveCostTotalPrice;
    @InjectView(R.id.grossprofit)
    TextView mGrossprofit;
    @InjectView(R.id.grossProfitBalanceAmount)
    TextView mGrossProfitBalanceAmount;
    @InjectView(R.id.cost_gross_lay)
    LinearLayout mCostGrossLay;
    @InjectView(R.id.last_sale_time)
    TextView mLastSaleTime;
    @InjectView(R.id.tv_creator)
    TextView mTvCreator;
    @InjectView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @InjectView(R.id.tv_confirmer)
    TextView mTvConfirmer;
    @InjectView(R.id.tv_confirmer_time)
    TextView mTvConfirmerTime;
    @InjectView(R.id.ll_confirm)
    LinearLayout mLlConfirm;
    @InjectView(R.id.tv_reviser)
    TextView mTvReviser;
    @InjectView(R.id.iv_revise_time)
    TextView mIvReviseTime;
    @InjectView(R.id.tv_restore_name)
    TextView mTvRestoreName;
    @InjectView(R.id.tv_restore_data)
    TextView mTvRestoreData;
    @InjectView(R.id.ll_restore_confirm)
    LinearLayout mLlRestoreConfirm;
    @InjectView(R.id.ll_bottom_desc)
    LinearLayout mLlBottomDesc;
    @InjectView(R.id.order_mian)
    ScrollView mOrderMian;
    @InjectView(R.id.draft)
    DrawableLeftCenterTextView mDraft;
    @InjectView(R.id.submit)
    DrawableLeftCenterTextView mSubmit;
    @InjectView(R.id.submit_sprint)
    DrawableLeftCenterTextView mSubmitSprint;
    /**
     * Holds the audit buttons; it is shown only when the bill is opened with isAudting set to "T".
     */
    @InjectView(R.id.ll_button_group)
    LinearLayout mLlButtonGroup;

    /**
     * Screen title taken from the tag extra, with a default when that key is absent. It stays null
     * if the intent has no extras at all, and then the layout's own back text is kept.
     */
    private String mTag;
    private LoadingDialog mDialog;
    private LayoutInflater inflater;
    /**
     * Capacity of the per-row view arrays below. Slot k in each array holds the view for item k of
     * the loaded bill, so item indexes must stay below this count.
     */
    private int numLay = 1000;
    private TextView[] mTvGoodsType = new TextView[numLay];
    private ImageTextButton[] mSpImei = new ImageTextButton[numLay];
    private EditText[] mEtReceiptQty = new EditText[numLay];
    private TextView[] mTvAllotTitle = new TextView[numLay];
    private TextView[] mNewColor = new TextView[numLay];
    private TextView[] mTvOfficeName = new TextView[numLay];
    private TextView[] mTishiMinPrice = new TextView[numLay];
    private EditText[] mRemark = new EditText[numLay];
    private TextView[] mTvGoodsColorImei = new TextView[numLay];
    /**
     * billId and billType (read from the messageCode extra) select the bill to load and are sent
     * again with the audit request.
     */
    private String billId;
    private String billType;
    private String companyCode;
    /**
     * Formats quantities with at most two decimals and no trailing zeros; for example 3.0 becomes
     * "3" and 1.5 stays "1.5".
     */
    private DecimalFormat df;
    /**
     * The value "shop" selects the shop audit operations in shDj. Any other value, including the
     * empty default, selects the advanced ones.
     */
    private String actionType;
    private String isAudting;
    /**
     * Reject reason typed into the confirm dialog. Only non-empty input overwrites it, so an
     * earlier reason survives a later empty entry for as long as the activity lives.
     */
    private String reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjustment_color_units);
        ButterKnife.inject(this);
        // The company code comes from shared preferences, falls back to "default", and is sent
        // with each audit request.
        companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
        Bundle extras = getIntent().getExtras();
        // Without extras, every bill field stays null and the button group keeps its visibility
        // from the layout.
        if (extras != null) {
            mTag = extras.getString("tag", "颜色调整单");
            billId = extras.getString("billId");
            billType = extras.getString("messageCode");
            actionType = extras.getString("actionType", "");
            isAudting = extras.getString("isAudting", "");
            // Only the exact string "T" reveals the audit buttons; any other value, including the
            // empty default, hides them.
            if ("T".equals(isAudting)) {
                mLlButtonGroup.setVisibility(View.VISIBLE);
            } else {
                mLlButtonGroup.setVisibility(View.GONE);
            }
        }
        if (mTag != null) {
            mBack.setText(mTag);
        }
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDialog = new LoadingDialog(this);
        // The inflater and formatter must exist before the details request, because its success
        // callback uses them to build the rows.
        inflater = getLayoutInflater();
        df = new DecimalFormat("#.##");

        // Must run last: it reads billId, and its response builds rows with the inflater and
        // formatter set just above.
        queryColorWarehouseDetails();
    }

    /**
     * Renders a loaded bill. A null bill leaves the screen untouched and the buttons without
     * handlers.
     */
    private void getOrderSuccessOk(final OrderPostDataBean data) {
        if (data != null) {
            // The draft button becomes the reject action and submit becomes approve. Each one acts
            // only after the user confirms in a dialog.
            mSubmit.setText("确认过账");
            mDraft.setText("驳回");
            mDraft.setBackgroundColor(Color.parseColor("#014a97"));
            mSubmit.setBackgroundColor(Color.parseColor("#36c335"));
            mDraft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CustomerDialog(AdjustmentColorOrUnitsActivity.this, "确定驳回此单据？", true, null, null) {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String input) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String editvalue) {
                            // Non-empty text from the dialog becomes the reject reason before shDj
                            // is called with type "1".
                            if (!TextUtils.isEmpty(editvalue)) {
                                reason = editvalue;
                            }
                            shDj("1", billId, billType);
                            dialog.dismiss();
                        }
                    };
                }
            });
            mSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CustomerDialog(AdjustmentColorOrUnitsActivity.this, "确定通过此单据？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String input) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String editvalue) {
                            // Approval sends type "2", and shDj attaches no reason for it.
                            shDj("2", billId, billType);
                            dialog.dismiss();
                        }
                    };
                }
            });
            // Builds one row per item in list order. Row k and its child views are tagged with k,
            // matching slot k of the view arrays.
            for (int k = 0; k < data.getItems().size(); k++) {
                final ItemsBean clientPostListBean = data.getItems().get(k);
                // The row is inflated without a parent and then appended to the container, so the
                // rows stack in item order.
                MyFrameLayout myFrameLayout = (MyFrameLayout) inflater.inflate(R.layout.color_units_adjustment_item, null);
                mLlGoodsContainer.addView(myFrameLayout);
                myFrameLayout.setTag(k);
                mTvGoodsType[k] = (TextView) myFrameLayout.findViewById(R.id.tv_goodsType);
                mTvGoodsType[k].setTag(k);
                mTvGoodsType[k].setText(clientPostListBean.getNameSpec());
                mTvGoodsColorImei[k] = (TextView) myFrameLayout.findViewById(R.id.et_goods_color_imei);
                mTvGoodsColorImei[k].setTag(k);
                // Color bills show only the old color. Other bill types append the old supplier
                // after a separator; for example, color Black with no supplier name gives "Black |
                // ".
                if (billType.equals("ColorInventoryIn") || billType.equals("ColorInventoryOut")) {
                    mTvGoodsColorImei[k].setText(clientPostListBean.getColorLabel());
                } else {
                    mTvGoodsColorImei[k].setText(clientPostListBean.getColorLabel() + " | " + (TextUtils.isEmpty(clientPostListBean.getDealingsUnitsName()) ? "" : clientPostListBean.getDealingsUnitsName()));
                }
                mSpImei[k] = (ImageTextButton) myFrameLayout.findViewById(R.id.sp_imei);
                mSpImei[k].setTag(k);
                // Appending "" turns a null IMEI string into the text "null" instead of failing.
                mSpImei[k].setText(clientPostListBean.getImeiCodes() + "");
                // Each listener captures its own item, so tapping row k always opens the IMEIs of
                // item k.
                mSpImei[k].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toSeeImei(clientPostListBean);
                    }
                });
                mEtReceiptQty[k] = (EditText) myFrameLayout.findViewById(R.id.et_receiptQty);
                mEtReceiptQty[k].setTag(k);
                // The receipt quantity arrives as text and is parsed to a double before
                // formatting, so it must be numeric; for example "2.00" shows as "2".
                mEtReceiptQty[k].setText(String.valueOf(df.format(Double.parseDouble(clientPostListBean.getReceiptQty()))));
                mTvAllotTitle[k] = (TextView) myFrameLayout.findViewById(R.id.tv_allot_title);
                mNewColor[k] = (TextView) myFrameLayout.findViewById(R.id.new_color);
                mTvAllotTitle[k].setTag(k);
                mTvAllotTitle[k].setVisibility(View.VISIBLE);
                // The row caption and the new-value field switch on the same color-or-supplier
                // test as above. An empty new value leaves the layout's default text in place.
                if (billType.equals("ColorInventoryIn") || billType.equals("ColorInventoryOut")) {
                    mTvAllotTitle[k].setText("调整后颜色：");
                    if (!TextUtils.isEmpty(clientPostListBean.getNewColorLabel()))
                        mNewColor[k].setText(clientPostListBean.getNewColorLabel());
                } else {
                    mTvAllotTitle[k].setText("调整后供应商：");
                    if (!TextUtils.isEmpty(clientPostListBean.getNewDealingsUnitsName()))
                        mNewColor[k].setText(clientPostListBean.getNewDealingsUnitsName());
                }
                mTvOfficeName[k] = (TextView) myFrameLayout.findViewById(R.id.tv_officeName);
                mTvOfficeName[k].setVisibility(View.VISIBLE);
                mTvOfficeName[k].setTag(k);
                mTvOfficeName[k].setText("归属门店：" + clientPostListBean.getOfficeName());
                mRemark[k] = (EditText) myFrameLayout.findViewById(R.id.remark);
                mRemark[k].setTag(k);
                mRemark[k].setText(TextUtils.isEmpty(clientPostListBean.getRemarks()) ? "" : clientPostListBean.getRemarks());
            }
            // Header and footer fields follow. Null or empty values fall back to the bare labels
            // with blank text.
            if (data.getSoldCode() != null) {
                mTvId.setText(data.getSoldCode());
            }
            if (data.getRemarks() != null)
                mTvRemarks.setText(data.getRemarks());
            mTvCreator.setText("制单人：" + (TextUtils.isEmpty(data.getCreateName()) ? "" : data.getCreateName()));
            mLastSaleTime.setText("出库仓库：" + (TextUtils.isEmpty(data.getOfficeName()) ? "" : data.getOfficeName()));
            if (TextUtils.isEmpty(data.getCreateDate())) {
                mTvCreateTime.setText("制单时间：                                   ");
            } else {
                // Create and confirm dates arrive as numeric strings, parsed with Long.parseLong
                // and formatted down to seconds.
                mTvCreateTime.setText("制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong(data.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
            }
            if (TextUtils.isEmpty(data.getConfirmer())) {
                mTvReviser.setText("审核人：");
            } else {
                mTvReviser.setText("审核人：" + data.getConfirmer());
            }
            if (TextUtils.isEmpty(data.getConfirmDate())) {
                mIvReviseTime.setText("审核时间：                                   ");
            } else {
                mIvReviseTime.setText("审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(data.getConfirmDate()), "yyyy-MM-dd HH:mm:ss"));
            }
        }
    }

    /**
     * 单据详情
     */
    private void queryColorWarehouseDetails() {
        HttpNetWorkUtils<DatamodelBeans<OrderPostDataBean>> httpNetWorkUtils = new HttpNetWorkUtils<DatamodelBeans<OrderPostDataBean>>(this, true);
        httpNetWorkUtils.initParams();
        // typeclass names the server operation, and id carries the bill id from the extras.
        httpNetWorkUtils.setParams("typeclass", "queryColorWarehouseDetails_v2");
        httpNetWorkUtils.setParams("id", billId);
        httpNetWorkUtils.post(httpNetWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onFailure(String error) {
                // A failure only shows the error text; the screen stays open with no rows.
                ShowMsg(error);
            }

            @Override
            public void onSuccess(String result) {
                GsonResponsePasare<DatamodelBeans<OrderPostDataBean>> mGson = new GsonResponsePasare<DatamodelBeans<OrderPostDataBean>>() {
                };
                // The response is parsed into the wrapped bill. A null result is ignored, so an
                // unparseable reply leaves the screen empty.
                DatamodelBeans<OrderPostDataBean> orderBean = mGson.deal(result);
                if (orderBean != null) {
                    getOrderSuccessOk(orderBean.getData());
                }
            }
        });
    }

    /**
     * 审核单据
     * type 1:驳回  2:通过
     */
    private void shDj(String type, String mBillId, String mMessageType) {
        HttpNetWorkUtils<String> httpNetWorkUtils = new HttpNetWorkUtils<String>(this, true);
        httpNetWorkUtils.initParams();
        // Audit requests go to a fixed URL set here.
        httpNetWorkUtils.setUrl("https://shop.example/admin/mdy/ws/index/index");
        // Chooses one of four operations: a shop or an advanced audit, each as a reject (type "1")
        // or a finish (any other type). A reason is attached only on reject, and only when it is
        // non-empty.
        if ("shop".equals(actionType)) {
            if ("1".equals(type)) {
                httpNetWorkUtils.setParams("typeclass", "backShopAuditBill");
                if (!TextUtils.isEmpty(reason))
                    httpNetWorkUtils.setParams("reason", reason);
            } else {
                httpNetWorkUtils.setParams("typeclass", "finishShopAuditBill");
            }
        } else {
            if ("1".equals(type)) {
                httpNetWorkUtils.setParams("typeclass", "backAdvancedAuditBill");
                if (!TextUtils.isEmpty(reason))
                    httpNetWorkUtils.setParams("reason", reason);
            } else {
                httpNetWorkUtils.setParams("typeclass", "finishAdvancedAuditBill");
            }
        }
        // The same bill identifiers and company code go with every audit variant.
        httpNetWorkUtils.setParams("billId", mBillId);
        httpNetWorkUtils.setParams("companyCode", companyCode);
        httpNetWorkUtils.setParams("messageCode", mMessageType);

        httpNetWorkUtils.post(httpNetWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onFailure(String errorString) {
                ShowMsg(errorString);
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                RetMessageList resultBean = null;
                // Any parse failure is caught and treated as a missing result.
                try {
                    resultBean = gson.fromJson(response,
                            new TypeToken<RetMessageList>() {
                            }.getType());
                } catch (Exception e) {
                    resultBean = null;
                    e.printStackTrace();
                }
                // The toast shows the reply's info text, or an empty string when the reply could
                // not be read or has no info. The screen closes after any successful reply,
                // whatever it contains.
                ToastUtil.showToast(resultBean == null || TextUtils.isEmpty(resultBean.getInfo()) ? "" : resultBean.getInfo());
                // Posts a refresh event on the default EventBus for any subscribers, then closes
                // this screen.
                EventBus.getDefault().post(new RefreshEvent(true));
                finish();
            }
        });
    }

    /**
     * Builds the display list of IMEIs for one item and opens SeeImeiListActivity with that list
     * and the goods name. An item whose IMEI string is null opens nothing.
     */
    private void toSeeImei(ItemsBean goodsSellBean) {
        List<String> list = new ArrayList<>();
        if (goodsSellBean.getImeiCodes() != null) {
            String imeis[] = null;
            // Assist entries take priority: each entry gives one line, with its first and second
            // assist codes appended when present. For example, IMEI X with assist Y and no second
            // assist gives "X  [辅]Y"; a second assist without a first is not shown.
            if (goodsSellBean.getImeiAssistItems() != null && goodsSellBean.getImeiAssistItems().size() > 0) {
                imeis = new String[goodsSellBean.getImeiAssistItems().size()];
                for (int i = 0; i < goodsSellBean.getImeiAssistItems().size(); i++) {
                    ImeiAssistItems assists = goodsSellBean.getImeiAssistItems().get(i);
                    String imeiA = assists.getImeiAssist();
                    String imeiA2 = assists.getImeiAssist2();
                    if (!TextUtils.isEmpty(imeiA) && !TextUtils.isEmpty(imeiA2)) {
                        imeis[i] = assists.getImei() + "  [辅1]" + imeiA + "  [辅2]" + imeiA2;
                    } else if (!TextUtils.isEmpty(imeiA)) {
                        imeis[i] = assists.getImei() + "  [辅]" + imeiA;
                    } else {
                        imeis[i] = assists.getImei();
                    }
                }
            } else {
                // Without assist entries, the comma-separated IMEI string is split; for example
                // "A,B" becomes the two lines A and B.
                imeis = goodsSellBean.getImeiCodes().split(",");
            }
            list.addAll(Arrays.asList(imeis));
            final Intent intent = new Intent(AdjustmentColorOrUnitsActivity.this, SeeImeiListActivity.class);
            Bundle bundle = new Bundle();
            // The list is an ArrayList, which is Serializable, so it can travel in the bundle
            // under the key "list".
            bundle.putSerializable("list", (Serializable) list);
            bundle.putString("goodsName", goodsSellBean.getGoodsName());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
