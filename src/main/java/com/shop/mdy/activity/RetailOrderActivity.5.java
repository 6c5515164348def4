package com.shop.mdy.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import butterknife.InjectView;
import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.MyFrameLayout;
import com.xys.libzxing.zxing.utils.ItemsBean;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for retail and wholesale return and exchange slips. The mTag string chooses the mode:
 * exchange ("零售换货"/"查看零售换货"), retail return ("零售退回"/"查看零售退回") or wholesale return
 * ("批发退回"/"查看批发退回"). The "查看" variants are gated further by isCanEditeBoolean().
 */
public class RetailOrderActivity extends BaseActionBarActivity {
    // 应收 实收 合计
    @InjectView(R.id.tv_sum)
    TextView mTvSum;
    // 草稿 提交
    @InjectView(R.id.draft)
    DrawableLeftCenterTextView mDraft;
    @InjectView(R.id.submit)
    DrawableLeftCenterTextView mSubmit;
    @InjectView(R.id.submit_sprint)
    DrawableLeftCenterTextView mSubmitSprint;

    @InjectView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @InjectView(R.id.tv_customer_phone)
    TextView mTvCustomerPhone;
    @InjectView(R.id.iv_customer_name)
    ImageView mIvCustomerName;
    @InjectView(R.id.iv_customer_phone)
    ImageView mIvCustomerPhone;

    @InjectView(R.id.tv_receivables_or_accountsPayable)
    TextView mTvReceivablesOrAccountsPayable;
    // 零售或批发货区域
    @InjectView(R.id.ll_goods_container)
    LinearLayout mLlGoodsContainer;
    @InjectView(R.id.ll_return_goods_container)
    LinearLayout mLlReturnGoodsContainer;

    // 批发退回单位名称
    @InjectView(R.id.tv_units_name)
    TextView mEtGoodsType;

    private List<ItemsBean> items;
    // 商品
    private List<ItemsBean> itemsTemp1 = new ArrayList<>();
    /**
     * Outgoing lines of an exchange. Their total is subtracted from the return total to get price.
     */
    private List<ItemsBean> itemsTemp2 = new ArrayList<>();
    private String mobile, customerId, customerName, sex;// 会员手机号码
    private String unitsDataId;//批发退回请求参数。
    private String unitsDataName;//批发退回单位名称。
    private String isAudting;
    private DecimalFormat df;
    /**
     * True until the first addReturnGoods call ends. The customer fields are then locked, and the
     * first-load-only branch for viewing an exchange stops running.
     */
    private boolean isOne;
    private boolean hasAddReturnGoods; //是否已经请求到数据
    private boolean hasImei;
    private String mTag;

    // 金额输入框
    private EditText[] mEtPrices = new EditText[numLay];
    // 退货商品控件
    private TextView[] mTvReturnGoodsType = new TextView[numLay];
    /**
     * Every per-row array here is indexed directly by the row position, so a list longer than
     * numLay throws ArrayIndexOutOfBoundsException.
     */
    private TextView[] mTvReturnGoodsColorImei = new TextView[numLay];
    private EditText[] mEtReturnReceiptQty = new EditText[numLay];
    private EditText[] mEtReturnUnitPrice = new EditText[numLay];
    private TextView[] mEReturnTotalPrice = new TextView[numLay];
    private LinearLayout[] mLlReturnGiveawayContainer = new LinearLayout[numLay];
    private TextView[] mAddReturnGiveaway = new TextView[numLay];
    private EditText[] mReturnRemark = new EditText[numLay];
    // 降价显示
    private TextView popWindow;
    private PopupWindow popupWindow;
    private LinearLayout[] mCostGrossLay = new LinearLayout[numLay];
    private TextView[] costTotalPrice = new TextView[numLay];
    private TextView[] giveCostTotalPrice = new TextView[numLay];
    private TextView[] grossprofit = new TextView[numLay];
    private TextView[] grossProfitBalanceAmount = new TextView[numLay];

    /**
     * Signed balance written by the row text watchers: return total minus outgoing total. It is
     * left unchanged when the watcher does not recompute it.
     */
    private double price;

    //添加零售或批发退货单据
    private void addReturnGoods(List<ItemsBean> list) {

        //重置单据数据
        if (itemsTemp1.size() > 0) {
            // Rows are rebuilt from scratch on every load. The container cleared must be the same
            // one rows are added to further down, or old rows stay on screen.
            itemsTemp1.clear();
            if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                mLlReturnGoodsContainer.removeAllViews();
            } else {
                mLlGoodsContainer.removeAllViews();
            }
        }
        // 只获取一次
        if ("批发退回".equals(mTag) || "查看批发退回".equals(mTag)) {
            // The wholesale unit is taken from row 0 only while none is stored, so later loads
            // keep the first unit. The first call must therefore get at least one row.
            if (unitsDataId == null) {
                unitsDataId = list.get(0).getCustomerId();
                unitsDataName = list.get(0).getCustomerName();
                mEtGoodsType.setText(unitsDataName);
            }
        } else {
            // Same first-load-only rule for the customer. Later lists never replace the customer
            // shown.
            if (customerId == null) {
                mTvCustomerName.setText(list.get(0).getCustomerName());
                mTvCustomerPhone.setText(list.get(0).getCustomerMobile());
                customerId = list.get(0).getCustomerId();
                customerName = list.get(0).getCustomerName();
                mobile = list.get(0).getCustomerMobile();
                sex = list.get(0).getSex();
            }
        }
        //遍历
        if (list != null) {
            // itemsTemp1 is empty at this point, so itemsTemp1.get(i) and list.get(i) are the same
            // object. Copying a field from list.get(i) onto bean writes it back to itself, except
            // that "" + null becomes the text "null".
            itemsTemp1.addAll(list);
            for (int i = 0; i < itemsTemp1.size(); i++) {
                ItemsBean bean = itemsTemp1.get(i);

                //下标 标志位
                bean.setFlagnum("" + i);
                //原数量
                bean.setReceiptQtyTemp("" + list.get(i).getReceiptQty());
                //原销售价
                if (TextUtils.isEmpty(bean.getUnitPriceTemp())) {
                    // The original sale price is kept from the first time it was set. Later price
                    // edits change unitPrice, not this field.
                    bean.setUnitPriceTemp("" + list.get(i).getUnitPrice());
                }
                //上次降价
                if (list.get(i).getUnitPricePrevious() != null) {
                    bean.setUnitPricePrevious(list.get(i).getUnitPricePrevious());
                }

                if ("零售换货".equals(mTag)) {
                    // Exchange rows start at a zero return price. A stored previous markdown
                    // further down still overrides it.
                    bean.setUnitPrice("0");
                }
                //商品单位
                bean.setUnitName("" + list.get(i).getUnitName());
                //商品单位ID
                bean.setUnitId("" + list.get(i).getUnitName());

                if (list.get(i).getRemarks() != null) {
                    bean.setRemarks("" + list.get(i).getRemarks());
                }

                // 赠送标志
                if ("T".equals(list.get(i).getGiveawayFlag())) {
                    // Anything other than exactly "T", including null, is normalised to "F".
                    bean.setGiveawayFlag("T");
                } else {
                    bean.setGiveawayFlag("F");
                }
                if (bean.getCreateDate() != null) {
                    // Only non-null dates are blanked; null dates stay null.
                    bean.setCreateDate("");
                }
                if (bean.getModifyDate() != null) {
                    bean.setModifyDate("");
                }

                // 退货类型
                if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag) || "零售退回".equals(mTag)
                        || "查看零售退回".equals(mTag)) {
                    // 以券换货类型
                    if ("CouponOut".equals(bean.getBillType())) {
                        // Coupon and after-sales bill types keep their own sales type. Every other
                        // row in retail modes becomes a plain return.
                        bean.setSalesType("ReturnCouponOut");
                    } else if ("SecurityService".equals(bean.getBillType())) {
                        bean.setSalesType("SecurityService");
                    } else {
                        bean.setSalesType("ReturnOut");
                    }
                }

                //listview item 布局
                MyFrameLayout layout = (MyFrameLayout) View.inflate(this, R.layout.record_goods_item,
                        null);
                //添加
                if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                    // Exchange modes use the return container, all others the goods container.
                    // This must match the clearing above and the empty-list branch.
                    mLlReturnGoodsContainer.addView(layout);
                } else {
                    mLlGoodsContainer.addView(layout);
                }
                //标志位 [0 ...]
                layout.setTag(i);

                // 删除逻辑
                if ("零售换货".equals(mTag)) {
                    delReturnGoods(layout, "1");
                } else if ("查看零售换货".equals(mTag)) {
                    if (isCanEditeBoolean()) {
                        delReturnGoods(layout, "1");
                    }
                } else if ("零售退回".equals(mTag) || "批发退回".equals(mTag)) {
                    delGoods("itemsTemp1", layout);
                } else if ("查看零售退回".equals(mTag) || "查看批发退回".equals(mTag)) {
                    if (isCanEditeBoolean()) {
                        delGoods("itemsTemp1", layout);
                    }
                }

                //商品名称
                mTvReturnGoodsType[i] = (TextView) layout.findViewById(R.id.tv_goodsType);
                // Each child view carries its row index as tag. The focus and click listeners read
                // the row back from v.getTag(), so the tag must stay an Integer.
                mTvReturnGoodsType[i].setTag(i);
                //颜色 串码
                mTvReturnGoodsColorImei[i] = (TextView) layout.findViewById(R.id.et_goods_color_imei);
                mTvReturnGoodsColorImei[i].setTag(i);
                //退货数量
                mEtReturnReceiptQty[i] = (EditText) layout.findViewById(R.id.et_receiptQty);
                mEtReturnReceiptQty[i].setTag(i);
                //退货单价
                mEtReturnUnitPrice[i] = (EditText) layout.findViewById(R.id.et_unitPrice);
                mEtReturnUnitPrice[i].setTag(i);
                //退货小计金额
                mEReturnTotalPrice[i] = (TextView) layout.findViewById(R.id.et_totalPrice);
                mEReturnTotalPrice[i].setTag(i);
                //赠品
                mLlReturnGiveawayContainer[i] = (LinearLayout) layout.findViewById(R.id.ll_giveaway_container);
                mLlReturnGiveawayContainer[i].setTag(i);
                //原销售价
                mAddReturnGiveaway[i] = (TextView) layout.findViewById(R.id.add_giveaway);
                mAddReturnGiveaway[i].setTag(i);
                // UnitPriceTemp must be numeric text here. Double.parseDouble throws on "" or
                // "null".
                mAddReturnGiveaway[i].setText("原销售价：￥" + df.format(Double.parseDouble(bean.getUnitPriceTemp())));
                //备注
                mReturnRemark[i] = (EditText) layout.findViewById(R.id.remark);
                mReturnRemark[i].setTag(i);

                /** 成本和毛利 **/
                //成本和毛利ll
                mCostGrossLay[i] = (LinearLayout) layout.findViewById(R.id.cost_gross_lay);
                mCostGrossLay[i].setTag(i);

                // The cost and profit views are looked up only when shown. Otherwise their array
                // slots stay null.
                if (showCostGrossLay()) {
                    mCostGrossLay[i].setVisibility(View.VISIBLE);
                    //成本金额
                    costTotalPrice[i] = (TextView) layout.findViewById(R.id.costTotalPrice);
                    costTotalPrice[i].setTag(i);
                    //价差毛利
                    giveCostTotalPrice[i] = (TextView) layout.findViewById(R.id.giveCostTotalPrice);
                    giveCostTotalPrice[i].setTag(i);
                    //毛利
                    grossprofit[i] = (TextView) layout.findViewById(R.id.grossprofit);
                    grossprofit[i].setTag(i);
                    grossProfitBalanceAmount[i] = (TextView) layout.findViewById(R.id.grossProfitBalanceAmount);
                    grossProfitBalanceAmount[i].setTag(i);

                    //成本总额
                    costTotalPrice[i].setText("成本金额:" + df.format(bean.getCostTotalPrice()));
                    //价差毛利
                    giveCostTotalPrice[i].setText("价差毛利:" + df.format(bean.getGrossprofit()));
                    //默认隐藏
                    grossprofit[i].setVisibility(View.GONE);
                    grossProfitBalanceAmount[i].setVisibility(View.GONE);
                } else {
                    mCostGrossLay[i].setVisibility(View.GONE);
                }

                //赠品
                if ("T".equals(bean.getGiveawayFlag())) {
                    // Giveaway rows are fixed at price 0 with quantity and price locked. They also
                    // get no focus popup or price styling.
                    mEtReturnUnitPrice[i].setText("0");
                    mEtReturnUnitPrice[i].setEnabled(false);
                    mEtReturnReceiptQty[i].setEnabled(false);
                } else {// 非赠品

                    //查看零售换货 并且第一次加载
                    if ("查看零售换货".equals(mTag) && isOne) {
                        // Runs only on the first load of a viewed exchange, showing the stored
                        // return price and its subtotal.
                        mEtReturnUnitPrice[i].setText("" + df.format(Double.parseDouble(bean.getUnitPrice())));
                        //计算 退货小计金额
                        getTatalPrice(bean, mEReturnTotalPrice[i]);
                        //不可编辑状态
                        if (!isCanEditeBoolean()) {
                            mEtReturnUnitPrice[i].setFocusable(false);
                            mEtReturnUnitPrice[i].setEnabled(false);
                        }
                    }

                    //上次降价是否存在
                    if (!TextUtils.isEmpty(bean.getUnitPricePrevious())) {

                        // A previous markdown replaces the displayed price. The bean stores the
                        // formatted text so it matches the field exactly. The text watchers are
                        // attached only at the end of the loop, so this setText does not trigger
                        // them.
                        mEtReturnUnitPrice[i].setText(df.format(Double.parseDouble(bean.getUnitPricePrevious())));

                        bean.setUnitPrice(mEtReturnUnitPrice[i].getText().toString());
                        //计算 退货小计金额
                        getTatalPrice(bean, mEReturnTotalPrice[i]);
                    } else {
                        mEReturnTotalPrice[i].setFocusable(true);
                        mEReturnTotalPrice[i].requestFocus();
                    }

                    //测量退货单价输入框
                    mEtReturnUnitPrice[i].measure(0, 0);

                    // The focus popup shows the original sale price for the row read from the
                    // view's tag.
                    mEtReturnUnitPrice[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        //获取焦点时显示原销售价
                        @TargetApi(19)
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            ItemsBean itemBeanTemp = getItemsBean(itemsTemp1, (Integer) v.getTag());
                            if (hasFocus) {
                                if (!TextUtils.isEmpty(itemBeanTemp.getUnitPriceTemp())) {
                                    popWindow.setText("原销售价:" + df.format(Double.parseDouble(itemBeanTemp.getUnitPriceTemp())));
                                } else {
                                    popWindow.setText("原销售价:");
                                }
                                // showAsDropDown places the popup below the field. An offset of
                                // minus twice the field height lifts it above the field: with a
                                // 40px field it moves up 80px and ends 40px above the field's top.
                                popupWindow.showAsDropDown(mEtReturnUnitPrice[(Integer) v.getTag()], 0, -mEtReturnUnitPrice[(Integer) v.getTag()].getHeight() * 2);
                            } else {
                                popupWindow.dismiss();
                            }
                        }
                    });
                    //可编辑
                    if ("查看零售换货".equals(mTag)) {
                        if (isCanEditeBoolean()) {
                            mEtReturnUnitPrice[i].setBackgroundResource(R.drawable.rectangle);
                        }
                    } else {
                        mEtReturnUnitPrice[i].setBackgroundResource(R.drawable.rectangle);
                    }
                }
                //设置备注
                if (bean.getRemarks() != null) {
                    mReturnRemark[i].setText(bean.getRemarks());
                }

                // 非以券换货
                if (!"CouponOut".equals(bean.getSalesType()) && !"CouponOut".equals(bean.getBillType())) {
                    //商品
                    mTvReturnGoodsType[i].setText(bean.getNameSpec());
                    //是否为赠品
                    if ("T".equals(bean.getGiveawayFlag())) {
                        mTvReturnGoodsType[i].setTextColor(Color.parseColor("#3498DB"));
                        mTvReturnGoodsType[i].setText(bean.getNameSpec() + "（赠）");
                        mTvReturnGoodsType[i].setTextSize(14f);
                    }
                    // 串码
                    if ("1".equals(bean.getImeiFlag())) {

                        // hasImei is overwritten on every row, so after the loop it reflects only
                        // the last row.
                        hasImei = true;
                        mTvReturnGoodsColorImei[i].setText(bean.getColorLabel() + "  " + bean.getImeiCodes());
                        mTvReturnGoodsColorImei[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toSeeImei(itemsTemp1, v);
                            }
                        });
                        //数量
                        mEtReturnReceiptQty[i].setText("" + df.format(Math.abs(Double.parseDouble(bean
                                .getReceiptQty()))));
                        // Serial-coded rows show the absolute quantity and cannot be edited.
                        mEtReturnReceiptQty[i].setEnabled(false);
                        mEtReturnReceiptQty[i].setFocusable(false);
                        mEtReturnReceiptQty[i].setFocusableInTouchMode(false);
                        if (!"T".equals(bean.getGiveawayFlag())) {
                            mEtReturnUnitPrice[i].requestFocus();
                        }

                    } else {
                        // 已退货数
                        if (!TextUtils.isEmpty(bean.getReturnedQty())) {
                            // Returnable quantity is original minus already returned. For example,
                            // original 5 and returned 2 gives 3. Integer.parseInt needs df to
                            // format these values with no decimals or grouping.
                            int numTemp = 0;
                            if (!TextUtils.isEmpty(bean.getReceiptQtyTemp())) {
                                numTemp = Math.abs(Integer.parseInt("" + df.format(Double.parseDouble(bean
                                        .getReceiptQtyTemp()))));
                            }
                            numTemp = numTemp - Math.abs(Integer.parseInt("" + df.format(Double.parseDouble(bean
                                    .getReturnedQty()))));
                            mEtReturnReceiptQty[i].setText("" + numTemp);
                        } else if (!TextUtils.isEmpty(bean.getReceiptQty())) {
                            mEtReturnReceiptQty[i].setText("" + df.format(Math.abs(Double.parseDouble(bean
                                    .getReceiptQty()))));
                        }
                        hasImei = false;
                        mTvReturnGoodsColorImei[i].setText(TextUtils.isEmpty(bean.getColorLabel()) ? "" : bean.getColorLabel());
                        if (!"T".equals(bean.getGiveawayFlag()) && isCanEditeBoolean()) {
                            mEtReturnReceiptQty[i].setEnabled(true);
                            mEtReturnReceiptQty[i].setFocusable(true);
                            mEtReturnReceiptQty[i].setFocusableInTouchMode(true);
                            mEtReturnReceiptQty[i].requestFocus();
                            mEtReturnReceiptQty[i].setHint("输入数量");
                        } else {
                            mEtReturnReceiptQty[i].setEnabled(false);
                            mEtReturnReceiptQty[i].setFocusable(false);
                            mEtReturnReceiptQty[i].setFocusableInTouchMode(false);
                        }
                    }
                } else {
                    if ("T".equals(bean.getGiveawayFlag())) {
                        mTvReturnGoodsType[i].setTextColor(Color.parseColor("#3498DB"));
                        mTvReturnGoodsType[i].setText(bean.getNameSpec() + "[" + bean.getCouponTypeName() + "]（赠）");
                        mTvReturnGoodsType[i].setTextSize(14f);
                    } else {
                        mTvReturnGoodsType[i].setText(bean.getNameSpec() + "[" + bean.getCouponTypeName() + "]");
                    }
                    mEtReturnReceiptQty[i].setEnabled(false);
                    mTvReturnGoodsColorImei[i].setText(TextUtils.isEmpty(bean.getCouponDesc()) ? "" : bean
                            .getCouponDesc());
                    mEtReturnReceiptQty[i].setText("" + df.format(Math
                            .abs(Double.parseDouble(bean.getReceiptQty()))));
                    mEtReturnReceiptQty[i].setEnabled(false);
                    mEtReturnReceiptQty[i].setFocusable(false);
                }


                //==============售后单据===============
                if ("SecurityService".equals(bean.getSalesType()) || "SecurityService".equals(bean
                        .getBillType())) {
                    // After-sales rows are coloured and clickable. A click opens
                    // SecurityServiceDescActivity for that row's goods and sales item id.
                    mTvReturnGoodsType[i].setTextColor(Color.parseColor("#014a97"));
                    mTvReturnGoodsType[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The row index comes from the view tag set above, not from the loop
                            // variable.
                            int position = Integer.parseInt(v.getTag().toString());
                            ItemsBean itemsBean = getItemsBean(itemsTemp1, position);
                            Intent intent = new Intent(RetailOrderActivity.this, SecurityServiceDescActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("titleName", itemsBean.getGoodsName());
                            bundle.putString("goodsId", itemsBean.getGoodsId());
                            bundle.putString("billItemId", itemsBean.getSalesItemId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                } else {
                    mTvReturnGoodsType[i].setTextColor(Color.parseColor("#333333"));
                }

                // 是否可以编辑状态
                //零售退回、零售换货、批发退回时始终显示输入框
                if ("零售退回".equals(mTag) || "零售换货".equals(mTag) || "批发退回".equals(mTag)) {
                    mEtReturnReceiptQty[i].setBackgroundResource(R.drawable.rectangle);
                } else if (isCanEditeBoolean()) {
                    mEtReturnReceiptQty[i].setBackgroundResource(R.drawable.rectangle);
                }

                mReturnRemark[i].setFocusable(true);
                mReturnRemark[i].setEnabled(true);
                //赠品
                if (!"T".equals(bean.getGiveawayFlag())) {
                    mEtReturnUnitPrice[i].setFocusable(true);
                    mEtReturnUnitPrice[i].setEnabled(true);
                }

                //合计金额与数量（结果不使用）
                Math.abs(computedPrice(itemsTemp1));
                Math.abs(computerdAcount(itemsTemp1));
                // The loop variable changes, so the watchers capture this fixed copy of the row
                // index.
                final int position = i;
                mEtReturnReceiptQty[i].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        ItemsBean itemBeanTemp = getItemsBean(itemsTemp1, position);
                        if (!TextUtils.isEmpty(s)) {
                            // The typed value is capped at original minus returned. With original
                            // 5 and returned 2, typing 7 shows "3个" and resets the field to 3.
                            // That setText runs this watcher again with 3, which is accepted and
                            // stored. The field must hold whole digits, since Integer.parseInt
                            // throws on "1.5".
                            int receiptQtyTemp = Math.abs(Integer.parseInt("" + df.format(Double.parseDouble(itemBeanTemp.getReceiptQtyTemp()))));
                            int returnedQty = (itemBeanTemp.getReturnedQty() != null) ? Math.abs(Integer.parseInt("" + df.format(Double.parseDouble(itemBeanTemp.getReturnedQty())))) : 0;
                            //可退数量
                            int quantity = receiptQtyTemp - returnedQty;

                            //如果要输入的 > 可退货的
                            if (Integer.parseInt(s.toString()) > quantity) {
                                ShowMsg("可退货的数量:" + quantity + "个");
                                mEtReturnReceiptQty[position].setText("" + quantity);

                            } else {
                                //不超过最大退货数量
                                itemBeanTemp.setReceiptQty(mEtReturnReceiptQty[position].getText().toString());
                                //计算 退货小计金额
                                getTatalPrice(itemBeanTemp, mEReturnTotalPrice[position]);

                                double price1 = Math.abs(computedPrice(itemsTemp1));
                                int num1 = Math.abs(computerdAcount(itemsTemp1));

                                double price2 = 0;
                                //对比 itemsTemp2 中的金额
                                if (itemsTemp2 != null && itemsTemp2.size() > 0) {
                                    price2 = Math.abs(computedPrice(itemsTemp2));
                                    Math.abs(computerdAcount(itemsTemp2));
                                    // price is recomputed here only when itemsTemp2 has rows.
                                    price = price1 - price2;
                                }

                                if (!"零售退回".equals(mTag) && !"查看零售退回".equals(mTag) && !"批发退回".equals(mTag) && !"查看批发退回".equals(mTag)) {
                                    if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {


                                        //文本颜色
                                        mTvSum.setTextColor(Color.parseColor("#00faf6"));
                                        //计算差额
                                        if (price2 > 0) {
                                            // Exchange balance. A return of 300 against new goods
                                            // of 200 gives price 100, shown as "￥ -100" and
                                            // labelled 实付. A return of 200 against goods of 300
                                            // gives -100, labelled 实收, and SubmitAndPaySet() runs.
                                            // Exactly 0 shows "￥ 0" labelled 实收.
                                            price = price1 - price2;
                                        } else {
                                            price = price1;
                                        }
                                        //文本颜色
                                        mTvSum.setTextColor(Color.parseColor("#00faf6"));

                                        if (price >= 0) {
                                            mTvSum.setText("￥ -" + df.format(price));
                                            mTvReceivablesOrAccountsPayable.setText("实付");
                                            // 合计为0时
                                            if (price == 0) {
                                                mTvSum.setText("￥ " + df.format(price));
                                                mTvReceivablesOrAccountsPayable.setText("实收");
                                            }
                                            if (isCanEditeBoolean()) {
                                                mDraft.setVisibility(View.VISIBLE);
                                            }
                                            if (!"T".equals(isAudting)) {
                                                mSubmit.setText("提交");
                                                mSubmitSprint.setVisibility(View.VISIBLE);
                                            }

                                        } else {
                                            mTvSum.setText("￥ " + df.format(price));
                                            mTvReceivablesOrAccountsPayable.setText("实收");
                                            SubmitAndPaySet();
                                        }
                                    }
                                } else {
                                    //合计件数与金额
                                    mTvSum.setText("共" + num1 + "件商品   ￥ -" + df.format(price1));
                                    // Return modes show the item count and the return total with a
                                    // leading minus, always labelled 实付.
                                    mTvSum.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));
                                    mTvReceivablesOrAccountsPayable.setText("实付");
                                }

                                if (("零售退回".equals(mTag) || "查看零售退回".equals(mTag) || "零售换货".equals(mTag) || "查看零售换货"
                                        .equals(mTag)) && mEtPrices[0] != null) {
                                    mEtPrices[0].setText(df.format(Math.abs(price)));
                                }
                            }
                        } else {
                            // An emptied quantity is stored as "0" without recomputing subtotals
                            // or the sum, so those keep their previous values until the next edit.
                            itemBeanTemp.setReceiptQty("0");
                        }

                    }
                });


                mEtReturnUnitPrice[i].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ItemsBean itemBeanTemp = getItemsBean(itemsTemp1, position);
                        //以小数点开头的
                        if (s.toString().startsWith(".")) {
                            // A price typed as "." becomes "0.". The cursor is moved to the end so
                            // typing continues after the point. This setText re-enters the watcher
                            // with "0.".
                            mEtReturnUnitPrice[position].setText("0.");
                            CharSequence text = mEtReturnUnitPrice[position].getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }

                        if (TextUtils.isEmpty(s)) {
                            itemBeanTemp.setUnitPrice("");
                        } else {
                            // Only the exact text "0" triggers the warning that a zero inbound
                            // price skews the average cost; "0.00" does not.
                            if ("0".equals(s.toString())) {
                                popWindow.setText("入库单价为0！会造成成本均价不准确！");
                            } else {
                                if (!TextUtils.isEmpty(itemBeanTemp.getUnitPriceTemp())) {
                                    popWindow.setText("原销售价:" + df.format(Double.parseDouble(itemBeanTemp.getUnitPriceTemp())));
                                } else {
                                    popWindow.setText("原销售价:");
                                }
                            }
                            itemBeanTemp.setUnitPrice(mEtReturnUnitPrice[position].getText().toString());
                        }

                        //退货小计金额
                        getTatalPrice(itemBeanTemp, mEReturnTotalPrice[position]);
                        //合计金额 退货单
                        double price1 = Math.abs(computedPrice(itemsTemp1));
                        //合计件数 退货单
                        int countReturn = Math.abs(computerdAcount(itemsTemp1));
                        // The price-field watcher repeats the quantity watcher's total logic.
                        // Return modes also copy the absolute return total into the first amount
                        // field.
                        double price2 = 0;
                        //出库单合计金额
                        if (itemsTemp2 != null && itemsTemp2.size() > 0) {
                            price2 = Math.abs(computedPrice(itemsTemp2));
                            Math.abs(computerdAcount(itemsTemp2));
                            //计算得出最终值
                            price = price1 - price2;
                        }

                        if (!"零售退回".equals(mTag) && !"查看零售退回".equals(mTag) && !"批发退回".equals(mTag) && !"查看批发退回".equals(mTag)) {
                            if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {

                                //文本颜色
                                mTvSum.setTextColor(Color.parseColor("#00faf6"));
                                //计算差额
                                if (price2 > 0) {
                                    price = price1 - price2;
                                } else {
                                    price = price1;
                                }

                                mTvSum.setTextColor(Color.parseColor("#00faf6"));

                                if (price >= 0) {
                                    mTvSum.setText("￥ -" + df.format(price));
                                    mTvReceivablesOrAccountsPayable.setText("实付");
                                    // 合计为0时
                                    if (price == 0) {
                                        mTvSum.setText("￥ " + df.format(price));
                                        mTvReceivablesOrAccountsPayable.setText("实收");
                                    }

                                    //挂单 草稿
                                    if (isCanEditeBoolean()) {
                                        mDraft.setVisibility(View.VISIBLE);
                                    }
                                    if (!"T".equals(isAudting)) {
                                        mSubmit.setText("提交");
                                        mSubmitSprint.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    mTvSum.setText("￥ " + df.format(price));
                                    mTvReceivablesOrAccountsPayable.setText("实收");
                                    SubmitAndPaySet();
                                }

                                if (("零售退回".equals(mTag) || "查看零售退回".equals(mTag) || "零售换货".equals(mTag) || "查看零售换货".equals(mTag))
                                        && mEtPrices[0] != null) {
                                    mEtPrices[0].setText(df.format(Math.abs(price)));
                                }
                            }
                        } else {
                            //合计件数与金额
                            mTvSum.setText("共" + countReturn + "件商品   ￥ -" + df.format(price1));
                            mTvSum.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));
                            if (("零售退回".equals(mTag) || "查看零售退回".equals(mTag) || "零售换货".equals(mTag) || "查看零售换货".equals(mTag))
                                    && mEtPrices[0] != null) {
                                mEtPrices[0].setText(df.format(Math.abs(price1)));
                            }
                        }
                    }
                });
            }
        } else {//查询为空
            // Reached only for a null list. The row-0 reads above run only while no unit or
            // customer is stored yet, so this branch can occur on later loads.
            items.clear();
            if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                mLlReturnGoodsContainer.removeAllViews();
            } else {
                mLlGoodsContainer.removeAllViews();
            }
        }
        // After the first load, the customer picker icons are hidden and the customer fields
        // disabled, so the customer cannot change once rows exist.
        if (isOne) {
            hasAddReturnGoods = true;
            mIvCustomerPhone.setVisibility(View.GONE);
            mIvCustomerName.setVisibility(View.GONE);
            mTvCustomerPhone.setEnabled(false);
            mTvCustomerName.setEnabled(false);
            isOne = false;
        }
    }
}
