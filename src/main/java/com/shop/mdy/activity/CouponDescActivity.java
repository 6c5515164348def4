/*
 * Shows the detail of one sold coupon. onCreate reads billId and couponTypeName from the intent
 * extras, binds the views, attaches the usage-list adapter and then posts two requests, both keyed
 * by billId. One reply fills the coupon summary and the list of bills the coupon was used on. The
 * other fills the order card and stores mCouponOrderInfo, orderId and salesCanal for the click
 * handler. The two reply handlers write to different views, so nothing here depends on which reply
 * arrives first. Tapping a list row or the order button opens RetailBillNewActivity with a bill
 * id.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.shop.mdy.R;
import com.shop.mdy.adapter.CouponUseDescAdapter;
import com.shop.mdy.model.CodeListData;
import com.shop.mdy.model.CouponDescData;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.ui.widget.MyListView;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.SPUtils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 *券销售详情的页面
 */
public class CouponDescActivity extends BaseActionBarActivity {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.title_info)
    TextView mTitleInfo;
    @InjectView(R.id.coupon_name)
    TextView mCouponName;
    @InjectView(R.id.goodsName)
    TextView mGoodsName;
    @InjectView(R.id.total_sum)
    TextView mTotalSum;
    @InjectView(R.id.total_sum_lay)
    LinearLayout mTotalSumLay;
    @InjectView(R.id.create_date)
    TextView mCreateDate;
    @InjectView(R.id.discountsPrice)
    TextView mDiscountsPrice;
    @InjectView(R.id.balance)
    TextView mBalance;
    @InjectView(R.id.coupon_number)
    TextView mCouponNumber;
    @InjectView(R.id.use_info)
    TextView mUseInfo;
    @InjectView(R.id.listView1)
    MyListView mListView1;
    @InjectView(R.id.coupon_info)
    TextView mCouponInfo;
    @InjectView(R.id.order_number)
    TextView mOrderNumber;
    @InjectView(R.id.customer_name)
    TextView mCustomerName;
    @InjectView(R.id.customer_name_lay)
    LinearLayout mCustomerNameLay;
    @InjectView(R.id.customer_phone)
    TextView mCustomerPhone;
    @InjectView(R.id.customer_phone_lay)
    LinearLayout mCustomerPhoneLay;
    @InjectView(R.id.coupon_icon)
    ImageView mCouponIcon;

    @InjectView(R.id.coupon_name2)
    TextView mCouponName2;
    @InjectView(R.id.use_goods_name)
    TextView mUseGoodsName;
    @InjectView(R.id.use_goods_color)
    TextView mUseGoodsColor;
    @InjectView(R.id.person_qty)
    TextView mPersonQty;
    @InjectView(R.id.total_count)
    TextView mTotalCount;
    @InjectView(R.id.completion_time)
    TextView mCompletionTime;
    @InjectView(R.id.money)
    TextView mMoney;
    @InjectView(R.id.goods_qty)
    TextView mGoodsQty;
    @InjectView(R.id.goods_total_qty)
    TextView mGoodsTotalQty;
    @InjectView(R.id.goods_total_price)
    TextView mGoodsTotalPrice;
    @InjectView(R.id.price_lay)
    LinearLayout mPriceLay;
    @InjectView(R.id.coupon_info_lay)
    LinearLayout mCouponInfoLay;
    @InjectView(R.id.goodsName_lay)
    LinearLayout mGoodsNameLay;
    @InjectView(R.id.balance_lay)
    LinearLayout mBalanceLay;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Created in onCreate before either request is sent, because the list reply calls setData on
     * it and row clicks read items back through it.
     */
    private CouponUseDescAdapter mCouponUseDescAdapter;

    /**
     * Formats with at most two decimals and no trailing zeros, so 3.0 becomes "3" and 12.456
     * becomes "12.46".
     */
    private DecimalFormat df = new DecimalFormat("#.##");

    /**
     * Taken from the extras and sent as "id" in both requests; it stays null when the intent
     * carries no extras.
     */
    private String billId;
    private String couponTypeName;
    /**
     * Set only by the order-info reply. Until then it is null, which onViewClicked takes to mean
     * there is no order card to show.
     */
    private CodeListData mCouponOrderInfo;
    /**
     * The bill id of the sales order, used by the to_see_coupon_order click to open that bill.
     */
    private String orderId;
    /**
     * Only the value "1" lets the to_see_coupon_order click open the bill.
     */
    private String salesCanal;

    /**
     * The one list instance that backs the adapter. It is cleared and refilled in place, and the
     * same reference is passed to setData each time.
     */
    private List<CouponDescData> mCouponDescDatas = new ArrayList<CouponDescData>();

    /**
     * A null vo hides the whole order card. Otherwise each label is filled from that one record,
     * and orderId and salesCanal are kept for the click handler.
     */
    private void getCouponSalesInfoSuccessOk(DatamodelBeans datamodelBeans) {
        if (datamodelBeans.getVo() != null) {
            mCouponInfoLay.setVisibility(View.VISIBLE);
            mCouponOrderInfo = datamodelBeans.getVo();
            orderId = mCouponOrderInfo.getBillId();
            salesCanal = mCouponOrderInfo.getSalesCanal();
            // Where a value is null, the view keeps whatever text it already had instead of being
            // cleared.
            if (mCouponOrderInfo.getPageTitle() != null) {
                mCouponInfo.setText(mCouponOrderInfo.getPageTitle());
            }

            if (mCouponOrderInfo.getOrderNum() != null) {
                mOrderNumber.setVisibility(View.VISIBLE);
                mOrderNumber.setText(mCouponOrderInfo.getOrderNum());
            } else {
                mOrderNumber.setVisibility(View.GONE);
            }

            if (mCouponOrderInfo.getNickName() != null) {
                mCustomerName.setText(mCouponOrderInfo.getNickName());
            }
            if (mCouponOrderInfo.getPhone() != null) {
                mCustomerPhone.setText(mCouponOrderInfo.getPhone());
            }
            // The image address is the stored "oss_host" preference joined directly to the
            // relative path, with no separator added between them.
            if (mCouponOrderInfo.getImg() != null) {
                String imgUrl = SPUtils.getString(this, "oss_host");
                Picasso.with(this).load(imgUrl + mCouponOrderInfo.getImg()).into(mCouponIcon);
            }
            // For mall and integral coupons the title uses the name-spec text and the "可用商品" line
            // is hidden. For every other type the title uses the coupon name.
            if ("couponTypeMall".equals(mCouponOrderInfo.getCouponType()) || "couponTypeIntegral".equals(mCouponOrderInfo
                    .getCouponType())) {
                if (mCouponOrderInfo.getGoodsName() != null) {
                    mCouponName2.setText(mCouponOrderInfo.getNameSpec());
                }
                mUseGoodsName.setVisibility(View.GONE);
            } else {
                if (mCouponOrderInfo.getCouponName() != null) {
                    mCouponName2.setText(mCouponOrderInfo.getCouponName());
                }

                // Bargain and group coupons take their usable-goods line from the name spec. Other
                // types take it from the goods-type names, and the line is hidden when the source
                // is null.
                if ("couponTypeBargain".equals(mCouponOrderInfo.getCouponType()) || "couponTypeGroup".equals
                        (mCouponOrderInfo.getCouponType())) {
                    if (mCouponOrderInfo.getGoodsName() != null) {
                        mUseGoodsName.setVisibility(View.VISIBLE);
                        mUseGoodsName.setText("可用商品：" + mCouponOrderInfo.getNameSpec());
                    } else {
                        mUseGoodsName.setVisibility(View.GONE);
                    }
                } else {
                    if (mCouponOrderInfo.getCouponGoodsTypeNames() != null) {
                        mUseGoodsName.setVisibility(View.VISIBLE);
                        mUseGoodsName.setText("可用商品：" + mCouponOrderInfo
                                .getCouponGoodsTypeNames());
                    } else {
                        mUseGoodsName.setVisibility(View.GONE);
                    }
                }

            }

            // The color line appears only for group, mall and integral coupons that have a color,
            // and it shows the color label rather than the raw color.
            if (mCouponOrderInfo.getColor() != null && ("couponTypeGroup".equals(mCouponOrderInfo.getCouponType
                    ()) || "couponTypeMall".equals(mCouponOrderInfo
                    .getCouponType()) || "couponTypeIntegral".equals(mCouponOrderInfo
                    .getCouponType()))) {
                mUseGoodsColor.setVisibility(View.VISIBLE);
                mUseGoodsColor.setText("商品颜色：" + mCouponOrderInfo.getColorLable());
            } else {
                mUseGoodsColor.setVisibility(View.GONE);
            }
            if (mCouponOrderInfo.getPerson_num() != null) {
                mPersonQty.setVisibility(View.VISIBLE);
                mPersonQty.setText("拼团人数：" + mCouponOrderInfo.getPerson_num());
            } else {
                mPersonQty.setVisibility(View.GONE);
            }
            // Only voucher coupons show a total amount; for every other type that line is hidden.
            if ("couponTypeVouchers".equals(mCouponOrderInfo.getCouponType())) {
                mTotalCount.setVisibility(View.VISIBLE);
                mTotalCount.setText("代金券总额：" + df.format(mCouponOrderInfo.getAmount()));
            } else {
                mTotalCount.setVisibility(View.GONE);
            }
            // The order's create date is what is shown as the completion time.
            mCompletionTime.setText("完成时间：" + DateUtils.getTimeFormatStr(mCouponOrderInfo.getCreateDate(),
                    "yyyy-MM-dd HH:mm:ss"));
            mMoney.setText("￥" + df.format(mCouponOrderInfo.getPayUnitPrice()));
            mGoodsQty.setText("x" + df.format(mCouponOrderInfo.getQty()));
            mGoodsTotalQty.setText(df.format(mCouponOrderInfo.getQty()) + "件商品  金额:");
            // The total is unit price × quantity. For example, 19.9 × 3 gives 59.699999…, which df
            // shows as "￥59.7".
            double totalPrice = mCouponOrderInfo.getPayUnitPrice() * mCouponOrderInfo.getQty();
            mGoodsTotalPrice.setText("￥" + df.format(totalPrice));
            // The point value is parsed as a double, so it must hold a numeric string. When it is
            // above zero, both price labels are rewritten to add points. For example, a price of
            // 10, points "5" and a quantity of 2 give "￥10 + 积分5" and "￥20 + 积分10".
            if (mCouponOrderInfo.getPayUnitPonint() != null) {
                if (Double.parseDouble(mCouponOrderInfo.getPayUnitPonint()) > 0) {
                    double totalPoints = Double.parseDouble(mCouponOrderInfo.getPayUnitPonint()) * mCouponOrderInfo.getQty();
                    mMoney.setText("￥" + df.format(mCouponOrderInfo.getPayUnitPrice()) + " + 积分"
                            + df.format(Double.parseDouble(mCouponOrderInfo.getPayUnitPonint())));
                    mGoodsTotalPrice.setText("￥" + df.format(totalPrice) + " + 积分" + df.format(totalPoints));
                }
            }

        } else {
            mCouponInfoLay.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the coupon summary from vo, if vo is present, and always replaces the usage list with
     * the reply's data.
     */
    private void getSuccessOk(DatamodelListBeans<CouponDescData> response) {
        CodeListData vo = response.getVo();

        if (vo != null) {
            // The coupon name is wrapped in an underline tag through Html.fromHtml, marking it as
            // the clickable view that jumps to the order card.
            mCouponName.setText(Html.fromHtml("<u>" + vo.getCouponName() + "</u>"));
            // Only group and bargain coupons show the goods-name row, filled from the type spec.
            if ("couponTypeGroup".equals(vo.getCouponType()) || "couponTypeBargain".equals(vo.getCouponType())) {
                mGoodsNameLay.setVisibility(View.VISIBLE);
                mGoodsName.setText(vo.getTypeSpec());
            } else {
                mGoodsNameLay.setVisibility(View.GONE);
            }
            // Voucher coupons show both the total and the remaining balance, in yuan; every other
            // type hides both rows.
            if ("couponTypeVouchers".equals(vo.getCouponType())) {
                mTotalSumLay.setVisibility(View.VISIBLE);
                mBalanceLay.setVisibility(View.VISIBLE);
                mTotalSum.setText(df.format(vo.getTotalSum()) + "元");
                mBalance.setText(df.format(vo.getBalance()) + "元");
            } else {
                mTotalSumLay.setVisibility(View.GONE);
                mBalanceLay.setVisibility(View.GONE);
            }
            mCreateDate.setText(DateUtils.getTimeFormatStr(vo.getSalesCreateDate(),"yyyy-MM-dd HH:mm:ss"));
            mDiscountsPrice.setText(df.format(vo.getDiscountsPrice()) + "元");
            mCouponNumber.setText(vo.getCouponCode());
        }
        List<CouponDescData> listData = response.getData();
        // Clearing first means a repeat reply replaces the rows instead of adding to them, and an
        // empty list leaves the adapter with no rows.
        mCouponDescDatas.clear();
        if (listData.size() > 0) {
            mCouponDescDatas.addAll(listData);
        }
        mCouponUseDescAdapter.setData(mCouponDescDatas);
        // Filling the list can change the page height, so the view is scrolled back to the top
        // afterwards.
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Posts typeclass "queryCouponSalesInfo_v2" with the bill id. A failure is shown as a message,
     * and a reply that parses to null is ignored.
     */
    private void queryCouponSalesInfo_v2() {
        HttpNetWorkUtils<DatamodelBeans> netWorkUtils = new HttpNetWorkUtils<>(this, true);
        netWorkUtils.initParams();
        netWorkUtils.setParams("typeclass", "queryCouponSalesInfo_v2");
        netWorkUtils.setParams("id", billId);
        netWorkUtils.post(netWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onFailure(String errorMsg) {
                ShowMsg(errorMsg);
            }

            @Override
            public void onSuccess(String response) {
                GsonResponsePasare<DatamodelBeans> gResponsePaser = new
                        GsonResponsePasare<DatamodelBeans>() {
                        };
                DatamodelBeans entity = gResponsePaser.deal(response);
                if (entity != null) {
                    getCouponSalesInfoSuccessOk(entity);
                }
            }
        });

    }

    /**
     * Posts typeclass "queryCouponSalesWsvcDetails_v2" with the same id and hands a non-null
     * parsed reply to getSuccessOk. Failures are shown the same way as in the other request.
     */
    private void queryCouponSalesWsvcDetails_v2() {
        HttpNetWorkUtils<DatamodelListBeans<CouponDescData>> netWorkUtils = new HttpNetWorkUtils<>
                (this, true);
        netWorkUtils.initParams();
        netWorkUtils.setParams("typeclass", "queryCouponSalesWsvcDetails_v2");
        netWorkUtils.setParams("id", billId);
        netWorkUtils.post(netWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onFailure(String errorMsg) {
                ShowMsg(errorMsg);
            }

            @Override
            public void onSuccess(String response) {
                GsonResponsePasare<DatamodelListBeans<CouponDescData>> gResponsePaser = new
                        GsonResponsePasare<DatamodelListBeans<CouponDescData>>() {
                        };
                DatamodelListBeans<CouponDescData> entity = gResponsePaser.deal(response);
                if (entity != null) {
                    getSuccessOk(entity);
                }
            }
        });

    }

    /**
     * The order matters here. The layout must be set before inject, inject before mBack is used,
     * and the adapter attached before the requests whose replies call setData on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_desc);
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            billId = bundle.getString("billId");
            couponTypeName = bundle.getString("couponTypeName");
        }
        // Without a type name passed in, the title falls back to the generic "卡券抵扣详情".
        if (couponTypeName != null) {
            mBack.setText(couponTypeName + "抵扣详情");
        } else {
            mBack.setText("卡券抵扣详情");
        }
        mCouponUseDescAdapter = new CouponUseDescAdapter(this);
        mListView1.setAdapter(mCouponUseDescAdapter);
        // Gives the adapter the list that is empty at this point, so later fills through the same
        // reference reach it.
        mCouponUseDescAdapter.setData(mCouponDescDatas);
        // A row click builds a fresh OrderListData whose billId and id are both the row's soldId.
        // It then opens RetailBillNewActivity with the "查看零售单" tag.
        mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CouponDescData item = mCouponUseDescAdapter.getItem(i);
                Intent intent = new Intent(CouponDescActivity.this, RetailBillNewActivity.class);
                Bundle bundle = new Bundle();
                OrderListData data = new OrderListData();
                data.setBillId(item.getSoldId());
                data.setId(item.getSoldId());
                bundle.putString("tag", "查看零售单");
                bundle.putSerializable("orderListData", data);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Both requests go out with the same billId, one right after the other.
        queryCouponSalesWsvcDetails_v2();
        queryCouponSalesInfo_v2();
    }

    /**
     * Handles all three clickable views that inject wires to this method, telling them apart by
     * view id.
     */
    @OnClick({R.id.back, R.id.coupon_name, R.id.to_see_coupon_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // If the order info has loaded, the card is shown and the page scrolls to the bottom
            // where it sits. Otherwise the card is made INVISIBLE, which still keeps its space in
            // the layout.
            case R.id.coupon_name:
                if (mCouponOrderInfo != null) {
                    mCouponInfoLay.setVisibility(View.VISIBLE);
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                } else {
                    mCouponInfoLay.setVisibility(View.INVISIBLE);
                }
                break;
            // Opens the bill only when salesCanal is "1" and orderId is set. In every other case
            // the click does nothing.
            case R.id.to_see_coupon_order:
                if ("1".equals(salesCanal)) {
                    if (orderId != null) {
                        Intent intent = new Intent(this, RetailBillNewActivity.class);
                        Bundle bundle = new Bundle();
                        OrderListData data = new OrderListData();
                        data.setBillId(orderId);
                        data.setId(orderId);
                        bundle.putString("tag", "查看零售单");
                        bundle.putSerializable("orderListData", data);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                }
                break;
        }
    }
}
