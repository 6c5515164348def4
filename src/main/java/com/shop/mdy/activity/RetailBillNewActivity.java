/*
 * Creates, shows and pays retail sales bills, with the mode chosen by the "tag" extra. Coupon tags
 * are forwarded to RetailBillActivity. The new-bill tag, or missing orderListData, opens an
 * editable bill: goods come from the stock picker or a scan, customer and sellers come from their
 * pickers, and saveData posts everything and can jump to PayActivity. Any other case loads an
 * existing bill by id and shows it read-only, offering payment for the user's own unpaid bills or
 * red recoil for their own paid ones. items holds the bill lines shared by addItem, showTotal and
 * saveData. hasOpen blocks opening a second picker until onActivityResult resets it.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.adapter.PayAdapter;
import com.shop.mdy.model.BiItemsBean;
import com.shop.mdy.model.CustomerData;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.MdyPermission;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.OrderPostDataBean;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.utils.ItemsBean;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 零售单：新开零售单（tag 零售单）、查看零售单、商城订单。销售卡券的单据由 RetailBillActivity 处理。
 */
public class RetailBillNewActivity extends BaseActionBarActivity {
    /**
     * View references used across the screen to show bill data and toggle sections per mode.
     */
    TextView mBack, mMenuNum, mTvSave, mTvId, mTvCustomerName, mTvCustomerPhone, mTvSalesHistory, mSelectXfjl;
    ImageView mIvCustomerName, mIvCustomerPhone, mIvReturnScanner, mIvScanner, mIvChooseEmployee, mIvChooseEmployeeB;
    LinearLayout mLlChooseCustomerName, mLlChooseCustomerPhone, mGdLay, mGdxfjl, mLlHeadContainer, mLlReturnGoodsContainer;
    TextView mTvReturnGoodsTitle, mEtReturnGoods, mTvAddGoods, mTvSum, mTotalPrices, mTvTotalPriceTitle, mTvTotalPrice;
    LinearLayout mLlAddReturnGoodsContainer, mLlGoodsContainer, mLlAddGoods, mLlContainerPayment, mLlChooseEmployee, mLlChooseEmployeeB;
    RecyclerView mRcPayItemBean;
    TextView mTvChooseEmployeeTitle, mEtChooseEmployee, mEtChooseEmployeeB, mRemarks, mLastSaleTime, mTvCreator, mTvCreateTime;
    LinearLayout mLlRemark, mLlEditorContainer, mLlConfirm, mLlRestoreConfirm, mLlBottomDesc, mLlSettleAccounts;
    TextView mTvConfirmer, mTvConfirmerTime, mTvReviser, mIvReviseTime, mTvRestoreName, mTvRestoreData, mPayPrices;
    DrawableLeftCenterTextView mDraft, mSubmit, mSubmitSprint;
    LinearLayout mLlButtonGroup, mAllContainer, mShowEmployee, mLlRedRemark, mLlChooseCoupon, mLlPrice, mOrderCostGrossLay;
    RatingBar mRatingBar;
    TextView mTvCustomerPoint, mTvCustomerHistory, mEmployeeA, mEmployeeB, mTvRedRemarks, mTvChooseCouponTitle, mTvChooseCoupon;
    ImageView mIvChooseCoupon, mIvChooseExpressCompany, mIvEditExpressCode;
    TextView mCostTotalPrice, mGiveCostTotalPrice, mGrossprofit, mGrossProfitBalanceAmount, mExpressTime, mRecipientInformation;
    TextView mAddressInfo, mTvChooseExpressCompany, mTvExpressRemarks, courierFirstName;
    EditText mTvEditExpressCode;
    LinearLayout mLlChooseExpressCompany, mLlEditExpressCode, mLlExpressRemark, mExpressInfoLay;

    /**
     * Compared against the "tag" extra to decide between new, viewing and mall-order mode.
     */
    private static final String TAG_NEW = "零售单";
    private static final String TAG_SEE = "查看零售单";
    private static final String TAG_MALL = "商城订单";
    /**
     * Detail query name, used both to load a bill here and by PayActivity to load the same bill.
     */
    private static final String TYPECLASS_DETAILS = "queryCouponSalesDetailsNew_v2";
    private String mTag, hide, userId, userName, mOfficeId, billId, mStatus;
    /**
     * A customerId of "-1" means no registered customer; onActivityResult resets it to "-1" when
     * the chosen customer has no uid.
     */
    private String customerId = "-1", customerName, mobile, sex, salerId1, salerId2;
    /**
     * needRefresh is only passed on in RefreshEvent and to PayActivity. hasOpen is true while a
     * picker launched from onViewClicked is open.
     */
    private boolean needRefresh, hasOpen;
    private OrderListData orderListData;
    /**
     * Bill lines in the same order as the rows in mLlGoodsContainer.
     */
    private final List<ItemsBean> items = new ArrayList<>();
    private final List<BiItemsBean> mBiItems = new ArrayList<>();
    private PayAdapter mPayAdapter;
    /**
     * Two-decimal money format, e.g. 3 × 19.9 gives "59.70".
     */
    private final DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras, mTag and orderListData stay null and the screen falls through to a new
        // bill.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTag = bundle.getString("tag");
            hide = bundle.getString("hide");
            needRefresh = bundle.getBoolean("needRefresh");
            orderListData = (OrderListData) bundle.getSerializable("orderListData");
        }
        if ("销售卡券".equals(mTag) || "查看卡券".equals(mTag)) {
            // coupon sales have their own screen
            Intent intent = new Intent(this, RetailBillActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
            return;
        }
        setContentView(R.layout.activity_retail_bill_new);
        ButterKnife.inject(this);
        SharedPreferences sp = MdyContext.getInstance().getSharedPreferences();
        // Missing login values read as "default".
        userId = sp.getString("DEMO_USERID", "default");
        userName = sp.getString("DEMO_USER_NAME", "default");
        mOfficeId = sp.getString("APP_OFFICE_ID", "default");
        mEtChooseEmployee.setText(userName);
        // The logged-in user is the first seller until the seller picker returns someone else.
        salerId1 = userId;
        mRcPayItemBean.setLayoutManager(new LinearLayoutManager(this));
        mPayAdapter = new PayAdapter(this, mBiItems);
        mPayAdapter.setShowRemark(false);
        mRcPayItemBean.setAdapter(mPayAdapter);
        mTvSave.setVisibility(View.GONE);
        mLlChooseCoupon.setVisibility(View.GONE);
        mLlReturnGoodsContainer.setVisibility(View.GONE);
        mLlRedRemark.setVisibility(View.GONE);
        mExpressInfoLay.setVisibility(TAG_MALL.equals(mTag) ? View.VISIBLE : View.GONE);
        mOrderCostGrossLay.setVisibility(View.GONE);
        mSubmitSprint.setVisibility(View.GONE);
        // Any tag other than the mall one, with no order data, also becomes a new bill, e.g.
        // "查看零售单" with null orderListData.
        if (TAG_NEW.equals(mTag) || orderListData == null) {
            mTag = TAG_NEW;
            mBack.setText(TAG_NEW);
            mTvId.setText(DateUtils.getNewBillCode("XSD"));
            mLlBottomDesc.setVisibility(View.GONE);
            mSubmit.setText("提交去收款");
        } else {
            mBack.setText(TAG_MALL.equals(mTag) ? TAG_MALL : TAG_NEW);
            mLlAddGoods.setVisibility(View.GONE);
            mIvScanner.setVisibility(View.GONE);
            mLlButtonGroup.setVisibility(View.GONE);
            // Mall orders are looked up by soldId and other bills by id; an empty id falls back to
            // billId.
            String id = TAG_MALL.equals(mTag) ? orderListData.getSoldId() : orderListData.getId();
            initOrderData(TextUtils.isEmpty(id) ? orderListData.getBillId() : id);
        }
    }

    private boolean isNew() {
        return TAG_NEW.equals(mTag);
    }

    //查询单据详情
    private void initOrderData(String id) {
        HttpNetWorkUtils hu = new HttpNetWorkUtils(this, true);
        hu.initParams();
        hu.setParams("typeclass", TYPECLASS_DETAILS);
        hu.setParams("id", id);
        hu.post(hu.getParams(), new RequestListener() {
            @Override
            public void onFailure(String error) {
                ShowMsg(error);
            }

            @Override
            public void onSuccess(String response) {
                // A response with no data leaves the screen empty, with no message.
                DatamodelBeans<OrderPostDataBean> deal = new GsonResponsePasare<DatamodelBeans<OrderPostDataBean>>() {
                }.deal(response);
                if (deal != null && deal.getData() != null) {
                    showOrder(deal.getData());
                }
            }
        });
    }

    //显示单据详情
    private void showOrder(OrderPostDataBean bean) {
        // billId and mStatus are kept for the pay and red-recoil actions started from
        // onViewClicked.
        billId = bean.getId();
        mStatus = bean.getStatus();
        mTvId.setText(bean.getReceiptCode());
        customerId = bean.getCustomerId();
        mTvCustomerName.setText(bean.getCustomerName());
        mTvCustomerPhone.setText(bean.getCustomerMobile());
        mEtChooseEmployee.setText(bean.getSaler1());
        mEtChooseEmployeeB.setText(bean.getSaler2());
        mRemarks.setText(bean.getRemarks());
        // Cleared first so that reloading a bill does not duplicate lines.
        items.clear();
        mLlGoodsContainer.removeAllViews();
        if (bean.getItems() != null) {
            for (ItemsBean item : bean.getItems()) {
                // addItem recomputes each line total as quantity × unit price instead of keeping
                // the total the server sent.
                addItem(item);
            }
        }
        showTotal();
        mBiItems.clear();
        if (bean.getBiItems() != null) {
            mBiItems.addAll(bean.getBiItems());
        }
        mPayAdapter.upData(mBiItems);
        mLlBottomDesc.setVisibility(View.VISIBLE);
        mLastSaleTime.setText("出库仓库：" + nullToEmpty(bean.getOfficeName()));
        mTvCreator.setText("制单人：" + nullToEmpty(bean.getCreateName()));
        mTvCreateTime.setText("制单时间：" + DateUtils.getTimeFormatStr(bean.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
        mTvReviser.setText("审核人：" + nullToEmpty(bean.getConfirmer()));
        mIvReviseTime.setText("审核时间：" + DateUtils.getTimeFormatStr(bean.getConfirmDate(), "yyyy-MM-dd HH:mm:ss"));
        // Cost and gross-profit figures stay hidden unless canSeeCost finds the permission.
        if (canSeeCost()) {
            mOrderCostGrossLay.setVisibility(View.VISIBLE);
            mCostTotalPrice.setText(df.format(bean.getCostTotalPrice()));
            mGiveCostTotalPrice.setText(df.format(bean.getGiveCostTotalPrice()));
            mGrossprofit.setText(df.format(bean.getGrossprofit()));
            mGrossProfitBalanceAmount.setText(df.format(bean.getGrossProfitBalanceAmount()));
        }
        // Express and recipient details come from the list entry passed in, not from the detail
        // response.
        if (TAG_MALL.equals(mTag) && orderListData != null) {
            mTvChooseExpressCompany.setText(orderListData.getComName());
            mTvEditExpressCode.setText(orderListData.getNu());
            mTvEditExpressCode.setEnabled(false);
            courierFirstName.setText(orderListData.getCourierName());
            mRecipientInformation.setText(nullToEmpty(orderListData.getCustomerName()) + " " + nullToEmpty(orderListData.getUserPhone()));
            mAddressInfo.setText(orderListData.getReceiptInfo());
        }
        // 自己制的未收款单据可以去收款
        if ("new".equals(mStatus) && userId.equals(bean.getCreateId()) && !"hide".equals(hide)) {
            // The button group is re-shown for the pay-only case, with drafts hidden and the
            // submit button sending the user to PayActivity.
            mLlButtonGroup.setVisibility(View.VISIBLE);
            mDraft.setVisibility(View.GONE);
            mSubmit.setText("去收款");
        }
        // 自己制的已收款单据可以红字反冲（T：已被反冲，R：反冲单本身）
        String flag = bean.getRecoilFlag();
        if (!"new".equals(mStatus) && !"T".equals(flag) && !"R".equals(flag) && userId.equals(bean.getCreateId()) && !"hide".equals(hide)) {
            // Tapping this reaches the tv_save case in onViewClicked, which asks for a reason and
            // then calls createRedRecoil.
            mTvSave.setVisibility(View.VISIBLE);
            mTvSave.setText("红字反冲");
        }
    }

    //创建红字反冲
    private void createRedRecoil(String reason) {
        HttpNetWorkUtils hu = new HttpNetWorkUtils(this, true);
        hu.initParams();
        hu.setParams("typeclass", "createRedRecoilCouponSold_v2");
        hu.setParams("billId", billId);
        hu.setParams("remarks", reason);
        hu.post(hu.getParams(), new RequestListener() {
            @Override
            public void onFailure(String error) {
                ShowMsg(error);
            }

            @Override
            public void onSuccess(String result) {
                // Cancelling the dialog does nothing; confirming refreshes the list screens and
                // closes this one.
                RetMessageList ret = new Gson().fromJson(result, RetMessageList.class);
                new CustomerDialog(RetailBillNewActivity.this, true, ret.getInfo()) {
                    @Override
                    protected void btnCancelEvent(AlertDialog alertDialog, String content) {
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog alertDialog, String contentStr) {
                        EventBus.getDefault().post(new RefreshEvent(true));
                        finish();
                    }
                };
            }
        });
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    //成本、毛利只对有成本价权限的人显示
    private boolean canSeeCost() {
        // A missing or foreign stored object means no cost access.
        Object o = SPUtils.getObject(this, "permission");
        if (!(o instanceof MdyPermission)) {
            return false;
        }
        MdyPermission p = (MdyPermission) o;
        // Access is granted when any of the three permission lists contains "costprice".
        return (p.getCmgz() != null && p.getCmgz().contains("costprice"))
                || (p.getSskcpd() != null && p.getSskcpd().contains("costprice"))
                || (p.getKccx() != null && p.getKccx().contains("costprice"));
    }

    private void addGoods(MerchandiseInventoryDataZxing data) {
        ItemsBean item = new ItemsBean();
        item.setGoodsId(data.getId());
        item.setGoodsName(data.getName());
        // Quantity is stored as text; the IMEI becomes "" when empty so the IMEI check in saveData
        // sees it as missing.
        item.setReceiptQty("" + data.getReceiptQty());
        item.setUnitPrice(data.getUnitPrice());
        item.setImeiFlag(data.getImeiFlag());
        item.setImeiCodes(TextUtils.isEmpty(data.getImei()) ? "" : data.getImei());
        item.setColor(data.getColor());
        item.setColorLabel(data.getColorLabel());
        item.setSpec(data.getSpec());
        item.setSpecLabel(data.getSpecLabel());
        item.setRemarks(data.getRemarks());
        item.setGiveawayFlag("F");
        // Defaults to "SalesOut" when the picked goods carry no sales type; new lines are never
        // giveaways ("F").
        item.setSalesType(TextUtils.isEmpty(data.getSalesType()) ? "SalesOut" : data.getSalesType());
        addItem(item);
        showTotal();
    }

    private double parse(String s) {
        try {
            // Empty or malformed numbers count as 0, so a bad quantity gives a zero line total
            // instead of a crash.
            return TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    //一行商品：名称、串码、数量 × 单价
    private void addItem(final ItemsBean item) {
        double qty = parse(item.getReceiptQty());
        // For example, qty "2" and price "15.5" give "31.00".
        item.setTotalPrice(df.format(qty * parse(item.getUnitPrice())));
        // The index at insertion time; it is not renumbered when a line is removed.
        item.setFlagnum("" + items.size());
        items.add(item);
        final TextView row = new TextView(this);
        row.setPadding(24, 16, 24, 16);
        String imei = TextUtils.isEmpty(item.getImeiCodes()) ? "" : "\n串码：" + item.getImeiCodes();
        row.setText(nullToEmpty(item.getGoodsName()) + imei + "\n" + item.getReceiptQty() + " × ￥"
                + nullToEmpty(item.getUnitPrice()) + " = ￥" + item.getTotalPrice());
        // Lines can be removed by long press only on new bills; removal drops both the bean and
        // its row, then re-totals.
        if (isNew()) {
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    items.remove(item);
                    mLlGoodsContainer.removeView(row);
                    showTotal();
                    return true;
                }
            });
        }
        mLlGoodsContainer.addView(row);
    }

    /**
     * Refreshes all displayed totals and returns the money total for saveData. The quantity uses
     * "#.##", so 2.5 shows "2.5" and 3 shows "3".
     */
    private double showTotal() {
        double sum = 0, total = 0;
        for (ItemsBean item : items) {
            sum += parse(item.getReceiptQty());
            total += parse(item.getTotalPrice());
        }
        mTvSum.setText("合计数量：" + new DecimalFormat("#.##").format(sum));
        mTotalPrices.setText("￥" + df.format(total));
        mTvTotalPrice.setText("￥" + df.format(total));
        mPayPrices.setText("￥" + df.format(total));
        return total;
    }

    //保存零售单：status new；goToPay 时保存后去收款
    private void saveData(final boolean goToPay) {
        // Nothing is sent when the bill has no lines.
        if (items.isEmpty()) {
            ToastUtil.showToast("请添加商品");
            return;
        }
        for (ItemsBean item : items) {
            // Goods flagged "1" need an IMEI; the first such line without one stops the save.
            if ("1".equals(item.getImeiFlag()) && TextUtils.isEmpty(item.getImeiCodes())) {
                ShowMsg("请检查" + item.getGoodsName() + "尚未录入串码");
                return;
            }
        }
        final OrderPostDataBean bean = new OrderPostDataBean();
        // "-1" marks a bill not yet stored on the server.
        bean.setId("-1");
        bean.setSalesType("SalesOut");
        bean.setReceiptCode(mTvId.getText().toString());
        bean.setCustomerId(customerId);
        bean.setCustomerName(customerName);
        bean.setCustomerMobile(mobile);
        // Sex is sent only when known; customers without a uid leave it null.
        if (!TextUtils.isEmpty(sex)) {
            bean.setSex(sex);
        }
        bean.setItems(items);
        // The total is recomputed here, so the posted total always matches the current lines.
        String total = df.format(showTotal());
        bean.setTotalPrice(total);
        bean.setReceivablePrice(total);
        bean.setSaler1(mEtChooseEmployee.getText().toString());
        bean.setSalerId1(salerId1);
        // The second seller is sent only when a name was chosen.
        if (!TextUtils.isEmpty(mEtChooseEmployeeB.getText())) {
            bean.setSaler2(mEtChooseEmployeeB.getText().toString());
            bean.setSalerId2(salerId2);
        }
        bean.setRemarks(mRemarks.getText().toString());
        bean.setStatus("new");
        HttpNetWorkUtils hu = new HttpNetWorkUtils(this, true);
        hu.initParams();
        hu.setParams("typeclass", "saveSalesOutCoupon_v2");
        hu.setParams("postDate", new Gson().toJson(bean));
        hu.post(hu.getParams(), new RequestListener() {
            @Override
            public void onFailure(String error) {
                ShowMsg(error);
            }

            @Override
            public void onSuccess(String result) {
                RetMessageList ret = new Gson().fromJson(result, RetMessageList.class);
                // List screens are refreshed, then the screen closes whether it goes to payment or
                // just shows the server's message.
                EventBus.getDefault().post(new RefreshEvent(true));
                if (goToPay) {
                    goToPay(ret.getId(), bean.getReceiptCode());
                } else {
                    ToastUtil.showToast(ret.getInfo());
                }
                finish();
            }
        });
    }

    //单据进入支付页面
    private void goToPay(String id, String receiptCode) {
        Intent intent = new Intent(this, PayActivity.class);
        Bundle bundle = new Bundle();
        // PayActivity gets the detail query and the viewing tag so it can load this bill, with
        // status "new" because it is unpaid.
        bundle.putString("typeclass", TYPECLASS_DETAILS);
        bundle.putString("mg", TAG_SEE);
        bundle.putString("id", id);
        bundle.putString("billCode", receiptCode);
        bundle.putString("officeId", mOfficeId);
        bundle.putString("customerPhone", mTvCustomerPhone.getText().toString());
        bundle.putString("status", "new");
        bundle.putBoolean("needRefresh", needRefresh);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reset on every result, including cancel, so onViewClicked can open pickers again.
        hasOpen = false;
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Request codes: 1 customer, 2 goods, 3 seller, 4 scan, 6 remarks.
        if (requestCode == 1) {
            CustomerData customer = (CustomerData) data.getSerializableExtra("customerData");
            if (customer != null) {
                customerName = customer.getName();
                mobile = customer.getMobile();
                mTvCustomerName.setText(customerName);
                mTvCustomerPhone.setText(mobile);
                // A customer without a uid is treated as a walk-in: id "-1" and no sex.
                customerId = customer.getUid() != null ? customer.getUid() : "-1";
                sex = customer.getUid() != null ? "" + customer.getSex() : null;
            }
        } else if (requestCode == 2) {
            MerchandiseInventoryDataZxing goods = (MerchandiseInventoryDataZxing) data.getSerializableExtra("merchandiseInventoryData");
            if (goods != null) {
                addGoods(goods);
            }
        } else if (requestCode == 3) {
            // The returned tag tells which of the two seller slots was picked.
            if ("选择销售员".equals(data.getStringExtra("tag"))) {
                mEtChooseEmployee.setText(data.getStringExtra("name"));
                salerId1 = data.getStringExtra("id");
            } else if ("选择销售员2".equals(data.getStringExtra("tag"))) {
                mEtChooseEmployeeB.setText(data.getStringExtra("name"));
                salerId2 = data.getStringExtra("id");
            }
        } else if (requestCode == 4) {
            // A scanned code is passed to the goods picker as its search value, and the picked
            // goods return here under request 2.
            Intent intent = new Intent(this, ChooseStockGoodsActivity.class);
            intent.putExtra("value", data.getStringExtra("result"));
            intent.putExtra("tag", "商品");
            startActivityForResult(intent, 2);
        } else if (requestCode == 6) {
            mRemarks.setText(data.getStringExtra("remarks"));
        }
    }

    public void onViewClicked(View view) {
        // Ignores taps while a picker started below is still open.
        if (hasOpen) {
            return;
        }
        Intent intent = null;
        int request = 0;
        switch (view.getId()) {
            case R.id.back:
                EventBus.getDefault().post(new RefreshEvent(needRefresh));
                finish();
                return;
            case R.id.ll_choose_customer_name:
            case R.id.ll_choose_customer_phone:
                // Customer and seller pickers open only on new bills; on an existing bill the tap
                // does nothing.
                if (isNew()) {
                    intent = new Intent(this, ChooseCustomerActivity.class);
                    intent.putExtra("tag", "出库单");
                    intent.putExtra("needQuery", true);
                    intent.putExtra("key", view.getId() == R.id.ll_choose_customer_name ? "name" : "phone");
                    intent.putExtra("type", "2");
                    request = 1;
                }
                break;
            case R.id.iv_scanner:
                intent = new Intent(this, CaptureActivity.class);
                intent.putExtra("tag", "单次");
                intent.putExtra("type", "串码");
                request = 4;
                break;
            case R.id.ll_add_goods:
                intent = new Intent(this, ChooseStockGoodsActivity.class);
                intent.putExtra("tag", "商品");
                request = 2;
                break;
            case R.id.ll_choose_employee:
            case R.id.ll_choose_employee_b:
                if (isNew()) {
                    intent = new Intent(this, ChooseSellerActivity.class);
                    intent.putExtra("tag", view.getId() == R.id.ll_choose_employee ? "选择销售员" : "选择销售员2");
                    request = 3;
                }
                break;
            case R.id.tv_remarks:
                intent = new Intent(this, EditRemarks.class);
                intent.putExtra("tag", "填写备注");
                intent.putExtra("content", mRemarks.getText().toString());
                // Existing bills open the remarks screen read-only.
                if (!isNew()) {
                    intent.putExtra("noEdit", true);
                }
                request = 6;
                break;
            case R.id.tv_save:
                new CustomerDialog(this, "确认并提交红字反冲该单据？", true, "输入红字反冲原因", "提交", "取消") {
                    @Override
                    protected void btnCancelEvent(AlertDialog alertDialog, String content) {
                        alertDialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog alertDialog, String contentStr) {
                        alertDialog.dismiss();
                        createRedRecoil(contentStr);
                    }
                };
                break;
            case R.id.draft:
                saveData(false);
                break;
            case R.id.submit:
                // A new bill is saved and then paid; an existing one goes straight to payment with
                // its loaded billId.
                if (isNew()) {
                    saveData(true);
                } else {
                    goToPay(billId, mTvId.getText().toString());
                    finish();
                }
                break;
        }
        // Only taps that built an intent set hasOpen, so the actions above never lock the screen.
        if (intent != null) {
            hasOpen = true;
            startActivityForResult(intent, request);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key sends the same refresh event as the on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new RefreshEvent(needRefresh));
        }
        return super.onKeyDown(keyCode, event);
    }
}
