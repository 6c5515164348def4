/*
 * Shows one sale line item, such as stock goods, a gift, a coupon card, edited goods or screen
 * insurance, so the user can change its quantity, unit price and remark, then hands the item back
 * to the caller. onCreate reads a MerchandiseInventoryDataZxing and/or CouponDatas and a mode tag
 * from the intent extras. It fills the views, enables or disables the quantity stepper and caps it
 * with setMaxValue, and installs text watchers that clamp the count and toggle the price hints.
 * The stepper handlers and the watchers share the value field and write it back to the item as its
 * receipt quantity. On confirm, onViewClicked copies coupon fields, the remark, the price (with
 * any attached coupon discount from getDiscountsPrice) and the count into the inventory object,
 * returns it as the RESULT_OK result, and finishes.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.shop.mdy.R;
import com.shop.mdy.model.CouponDatas;
import com.shop.mdy.util.CashierInputFilter;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;
import com.xys.libzxing.zxing.utils.UseCouponData;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能描述：选择库存商品 详情
 */

public class ChooseStockGoodsDescActivity extends BaseActionBarActivity implements View.OnClickListener {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.phone_icon)
    ImageView mPhoneIcon;
    @InjectView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @InjectView(R.id.tv_goods_color)
    TextView mTvGoodsColor;
    @InjectView(R.id.tv_goods_imei)
    TextView mTvGoodsImei;
    @InjectView(R.id.tvCount)
    EditText tvCount;
    @InjectView(R.id.jian)
    ImageView mJian;
    @InjectView(R.id.jia)
    ImageView mJia;
    @InjectView(R.id.add_remarks)
    TextView mAddRemarks;
    @InjectView(R.id.goods_hint)
    LinearLayout mGoodsHint;
    @InjectView(R.id.tv_return)
    TextView mTvReturn;
    @InjectView(R.id.tv_enter)
    TextView mTvEnter;
    @InjectView(R.id.goods_price)
    EditText mGoodsPrice;
    @InjectView(R.id.zhidao_price)
    TextView mZhidaoPrice;
    @InjectView(R.id.min_price)
    TextView mMinPrice;
    @InjectView(R.id.price_delete)
    ImageView mPriceDelete;
    @InjectView(R.id.check)
    CheckBox mCheck;
    @InjectView(R.id.tv_protocol)
    TextView mTvProtocol;
    @InjectView(R.id.tishi_minPrice)
    TextView mTishiMinPrice;
    @InjectView(R.id.ll_protocol)
    LinearLayout mLlProtocol;
    /**
     * The item being edited; it is also the object put in the result on confirm, and confirm
     * creates it if none was passed in.
     */
    private MerchandiseInventoryDataZxing mInventoryDataZxing;
    /**
     * Coupon card passed in by the caller; when present it drives the name, validity text, prices
     * and stock cap, and its fields are copied into mInventoryDataZxing on confirm.
     */
    private CouponDatas couponDatas;
    /**
     * Mode names that can arrive in the "tag" extra; most branches compare mTag against the same
     * literal strings rather than these constants.
     */
    private final String TAG1 = "商品";
    private final String TAG2 = "赠品";
    private final String TAG3 = "卡券";
    private final String TAG4 = "编辑商品";
    private final String TAG5 = "碎屏险";
    /**
     * Read from the "tag" extra; it stays null when there are no extras, and then none of the mode
     * branches in onCreate or isCanEnter match.
     */
    private String mTag;
    /**
     * Not used by this screen except to be passed back unchanged in the result bundle, together
     * with num.
     */
    private boolean edit;
    private String num;
    /**
     * Only when this is true does onCreate copy the item's existing receipt quantity into the
     * counter.
     */
    private boolean isEdit;
    /**
     * Decides whether the remark row is visible, but only in gift mode.
     */
    private boolean showRemark;
    private boolean isCanEdit;
    /**
     * Returned by isCanEnter only for tags it does not list.
     */
    private boolean isCanEnter;
    /**
     * The last formatted recent retail price, from the item or the coupon; tapping mZhidaoPrice
     * copies it into the price field.
     */
    private String mPrice;
    /**
     * Upper limit on a voucher deduction on confirm; 0 (the default when the extra is missing) or
     * below makes confirming with a voucher fail.
     */
    private double maxPrice;
    /**
     * Price used to prefill the price field in goods modes when it is not empty.
     */
    private String goodsPrice;
    private InputFilter[] mInputFilter;

    /**
     * Only the minus and plus icons are registered with this listener, and only when onCreate
     * enables the stepper.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jian:
                reduce();
                break;
            case R.id.jia:
                add();
                break;
        }
    }

    /**
     * Decrements only while the value is above minValue (1 unless setMinValue changes it), then
     * rewrites the counter and stores the count as a string on the item. In coupon or gift mode
     * either object may be missing, so each one is checked. Other modes write straight to
     * mInventoryDataZxing.
     */
    private void reduce() {
        if (value > minValue) {
            value--;
        }
        // setValue changes the counter text, so the count watcher runs as well and can clamp the
        // value again.
        setValue(value);
        if ("卡券".equals(mTag) || "赠品".equals(mTag)) {
            if (couponDatas != null) {
                couponDatas.setReceiptQty("" + value);
            }
            if (mInventoryDataZxing != null) {
                mInventoryDataZxing.setReceiptQty("" + value);
            }
        } else {
            mInventoryDataZxing.setReceiptQty("" + value);
        }
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    /**
     * Never reports less than 1, so a stock cap of 0 still allows a count of 1; for example,
     * maxValue 0 gives 1. The text watchers clamp against this value.
     */
    public int getMaxValue() {
        return maxValue >= 1 ? maxValue : 1;
    }

    public int getMinValue() {
        return minValue;
    }

    /**
     * Parses the trimmed counter text; Integer.valueOf throws NumberFormatException if that text
     * is empty or not a whole number.
     */
    public int getValue() {

        String val = tvCount.getText().toString().trim();

        if (val != null) {
            value = Integer.valueOf(val);
        }
        return value;
    }

    /**
     * Keeps the field and the displayed counter in step; the stepper methods rely on this after
     * each change.
     */
    public void setValue(int value) {
        this.value = value;
        tvCount.setText(value + "");
    }

    /**
     * Compares against the raw maxValue rather than getMaxValue, so with maxValue 0 the plus
     * button leaves the count unchanged.
     */
    private void add() {
        if (value < maxValue) {
            value++;
        }
        setValue(value);
        if ("卡券".equals(mTag) || "赠品".equals(mTag)) {
            if (couponDatas != null) {
                couponDatas.setReceiptQty("" + value);
            }
            if (mInventoryDataZxing != null) {
                mInventoryDataZxing.setReceiptQty("" + value);
            }

        } else {
            mInventoryDataZxing.setReceiptQty("" + value);
        }
    }

    public boolean isCanEdit() {
        return isCanEdit;
    }

    public void setCanEdit(boolean canEdit) {
        isCanEdit = canEdit;
    }

    /**
     * In goods, edited-goods and screen-insurance modes, an empty price blocks confirmation: it
     * shows a toast and moves focus and the keyboard to the price field. Gift and coupon modes
     * always pass. Any other tag falls back to the flag set by setCanEnter.
     */
    public boolean isCanEnter() {
        if ("商品".equals(mTag) || "编辑商品".equals(mTag) || "碎屏险".equals(mTag)) {
            if (TextUtils.isEmpty(mGoodsPrice.getText())) {
                ToastUtil.showToast("请输入单价");
                mGoodsPrice.setFocusable(true);
                mGoodsPrice.setFocusableInTouchMode(true);
                mGoodsPrice.requestFocus();
                mGoodsPrice.requestFocusFromTouch();
                // Focus alone does not raise the keyboard, so it is requested from the input
                // method service for the price field.
                InputMethodManager imm = (InputMethodManager) mGoodsPrice.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mGoodsPrice, 0);
                return false;
            }
            return true;
        } else if ("赠品".equals(mTag) || "卡券".equals(mTag)) {
            return true;
        }
        return isCanEnter;
    }

    public void setCanEnter(boolean canEnter) {
        isCanEnter = canEnter;
    }

    /**
     * Counter state shared by reduce, add, getValue and the text watchers; each starts at 1.
     */
    private int value = 1;
    private int maxValue = 1;
    private int minValue = 1;
    /**
     * Formats with at most two decimals and drops trailing zeros, for example 12.50 becomes "12.5"
     * and 0.00 becomes "0", so the "0" checks below hide zero prices however they were stored.
     */
    private DecimalFormat df = new DecimalFormat("#.##");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retail_add_goods);
        // Injection has to follow setContentView so the ids can be found in the inflated layout.
        ButterKnife.inject(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        mBack.setText("选择商品");
        // Without extras every field keeps its default value and only the generic title is set.
        if (bundle != null) {
            mInventoryDataZxing = (MerchandiseInventoryDataZxing) bundle.getSerializable("merchandiseInventoryData");
            couponDatas = (CouponDatas) bundle.getSerializable("couponDatas");
            mTag = bundle.getString("tag");
            edit = bundle.getBoolean("edit", false);
            isEdit = bundle.getBoolean("isEdit", false);
            num = bundle.getString("num");
            showRemark = bundle.getBoolean("showRemark");
            maxPrice = bundle.getDouble("maxPrice", 0);
            goodsPrice = bundle.getString("goodsPrice", "");
        }
        // Goods modes show the price hint row and put focus and the keyboard on the price field.
        if ("商品".equals(mTag) || "编辑商品".equals(mTag)) {
            mBack.setText("编辑商品");
            mGoodsHint.setVisibility(View.VISIBLE);
            showInputMethod();
            if (!TextUtils.isEmpty(goodsPrice)) {
                mGoodsPrice.setText(goodsPrice);
            }
        } else if (TAG2.equals(mTag)) {
            mBack.setText("编辑赠品");
            mGoodsHint.setVisibility(View.GONE);
            if (showRemark) {
                mAddRemarks.setVisibility(View.VISIBLE);
            } else {
                mAddRemarks.setVisibility(View.GONE);
            }
        } else if (TAG3.equals(mTag)) {
            mBack.setText("编辑卡券");
            mPhoneIcon.setImageResource(R.drawable.coupon_desc_icon);
            showInputMethod();
        } else if ("碎屏险".equals(mTag)) {
            mBack.setText("碎屏险");
            mGoodsHint.setVisibility(View.VISIBLE);
            mPhoneIcon.setImageResource(R.drawable.zhihuanzhanggui_bigger);
            showInputMethod();
        }

        // Display of the item depends on its sales type: coupon-out items show coupon
        // descriptions, screen insurance shows the agreement row, and anything else shows color
        // and serial number.
        if (mInventoryDataZxing != null) {
            mTvGoodsName.setText(mInventoryDataZxing.getName2Spec());
            if ("CouponOut".equals(mInventoryDataZxing.getSalesType())) {
                mTvGoodsColor.setText(mInventoryDataZxing.getCouponDesc());
                mTvGoodsImei.setText(mInventoryDataZxing.getShowCouponDesc());
            } else if ("screensaver".equals(mInventoryDataZxing.getSalesType())) {
                mLlProtocol.setVisibility(View.VISIBLE);
                // The insurance type chooses the icon and the agreement text; an unrecognised type
                // keeps the icon already set and the layout's agreement text.
                if ("PICC".equals(mInventoryDataZxing.getInsuranceType())) {
                    mPhoneIcon.setImageResource(R.drawable.picc_bigger);
                    mTvProtocol.setText(Html.fromHtml("本人已阅读并接受《 <font color='#014a97'>中国人民财产保险股份有限公司手机碎屏维修服务保险条款内容和投保协议</font>》"));
                } else if ("ZOOKOU".equals(mInventoryDataZxing.getInsuranceType())) {
                    mTvProtocol.setText(Html.fromHtml("本人已阅读并接受《 <font color='#014a97'>示例数码服务股份公司手机碎屏保维修服务保险条款内容和投保协议</font>》"));
                    mPhoneIcon.setImageResource(R.drawable.zhihuanzhanggui_bigger);
                }
                // While the agreement box is unchecked the confirm button is greyed and not
                // clickable. The listener fires only on a change, so the button's starting state
                // comes from the layout.
                mCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            mTvEnter.setBackgroundColor(getResources().getColor(R.color.actionbar_bgcolor));
                            mTvEnter.setClickable(true);
                        } else {
                            mTvEnter.setBackgroundColor(getResources().getColor(R.color.color_grey_cccccc));
                            mTvEnter.setClickable(false);
                        }
                    }
                });
                // The agreement screen receives a tag derived from the same insurance type used
                // for the agreement text.
                mTvProtocol.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ChooseStockGoodsDescActivity.this, AgreementActivity.class);
                        if ("PICC".equals(mInventoryDataZxing.getInsuranceType())) {
                            intent.putExtra("tag", "picc");
                        } else {
                            intent.putExtra("tag", "zhihuan");
                        }
                        startActivity(intent);
                    }
                });
            } else {
                // Empty color or serial values hide their rows rather than showing blank lines.
                if (!TextUtils.isEmpty(mInventoryDataZxing.getColorLabel())) {
                    mTvGoodsColor.setText(mInventoryDataZxing.getColorLabel());
                } else {
                    mTvGoodsColor.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mInventoryDataZxing.getImei())) {
                    mTvGoodsImei.setText(mInventoryDataZxing.getImei());
                } else {
                    mTvGoodsImei.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(mInventoryDataZxing.getRemarks())) {
                mAddRemarks.setText(mInventoryDataZxing.getRemarks());
            }
            // The recent retail price is shown only when it formats to something other than "0";
            // "0.00" stays hidden.
            if (!TextUtils.isEmpty(mInventoryDataZxing.getSalesPrice1())) {
                mPrice = df.format(Double.parseDouble(mInventoryDataZxing.getSalesPrice1()));
                if (!"0".equals(mPrice)) {
                    mZhidaoPrice.setVisibility(View.VISIBLE);
                    mZhidaoPrice.setText("最近零售价：" + mPrice);
                }
            }
            // A nonzero minimum price fills both its label and the below-minimum warning text; the
            // price watcher decides when the warning is visible.
            if (!TextUtils.isEmpty(mInventoryDataZxing.getSalesPrice2())) {
                String mPrice2 = df.format(Double.parseDouble(mInventoryDataZxing.getSalesPrice2()));
                if (!"0".equals(mPrice2)) {
                    mMinPrice.setVisibility(View.VISIBLE);
                    mMinPrice.setText("最低限卖价：" + mPrice2);
                    mTishiMinPrice.setText("已低于最低限卖价￥" + mPrice2 + "，是否继续");
                }
            }
            // A stored show price is preferred for the prefill, and the unit price is used only
            // when no show price exists. A prefilled price puts the cursor at the end and hides
            // both hint labels.
            if (!TextUtils.isEmpty(mInventoryDataZxing.getShowPrice())) {
                String mPrice3 = df.format(Double.parseDouble(mInventoryDataZxing.getShowPrice()));
                if (!"0".equals(mPrice3)) {
                    mGoodsPrice.setText(mPrice3);
                    mPriceDelete.setVisibility(View.VISIBLE);
                    CharSequence text = mGoodsPrice.getText();
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        Selection.setSelection(spanText, text.length());
                    }
                    mZhidaoPrice.setVisibility(View.GONE);
                    mMinPrice.setVisibility(View.GONE);
                }
            } else {
                if (!TextUtils.isEmpty(mInventoryDataZxing.getUnitPrice())) {
                    String mPrice4 = df.format(Double.parseDouble(mInventoryDataZxing.getUnitPrice()));
                    if (!"0".equals(mPrice4)) {
                        mGoodsPrice.setText(mPrice4);
                        mPriceDelete.setVisibility(View.VISIBLE);
                        CharSequence text = mGoodsPrice.getText();
                        if (text instanceof Spannable) {
                            Spannable spanText = (Spannable) text;
                            Selection.setSelection(spanText, text.length());
                        }
                        mZhidaoPrice.setVisibility(View.GONE);
                        mMinPrice.setVisibility(View.GONE);
                    }
                }
            }
            // The stepper is enabled only for items whose serial flag is not "1", that have no
            // attached coupon and that are not screen insurance; other items keep their quantity.
            if (!"1".equals(mInventoryDataZxing.getImeiFlag()) && !mInventoryDataZxing.isHasCoupon() && !"screensaver".equals(mInventoryDataZxing.getSalesType())) {
                // When no maximum quantity is stored, edited goods are effectively uncapped at
                // Integer.MAX_VALUE; otherwise the current receipt quantity becomes the cap.
                if (TextUtils.isEmpty(mInventoryDataZxing.getMaxQty())) {
                    if ("编辑商品".equals(mTag)) {
                        mInventoryDataZxing.setMaxQty(String.valueOf(Integer.MAX_VALUE));
                    } else {
                        mInventoryDataZxing.setMaxQty(mInventoryDataZxing.getReceiptQty());
                    }
                }
                if ("CouponOut".equals(mInventoryDataZxing.getSalesType())) {
                    mInventoryDataZxing.setStockNum(Double.parseDouble(mInventoryDataZxing.getMaxQty()));
                }
                // Parsing through double accepts strings such as "5.0" that Integer parsing would
                // reject; the cast truncates, so "4.8" gives a cap of 4.
                setMaxValue((int) Double.parseDouble(mInventoryDataZxing.getMaxQty()));
                if (!TextUtils.isEmpty(mInventoryDataZxing.getReceiptQty()) && isEdit) {
                    // Formatting first strips a trailing ".0", so "2.0" becomes "2" and parseInt
                    // on the counter text succeeds.
                    tvCount.setText(df.format(Double.parseDouble(mInventoryDataZxing.getReceiptQty())));
                    value = Integer.parseInt(tvCount.getText().toString());
                }
                mJian.setClickable(true);
                mJia.setClickable(true);
                mJian.setImageResource(R.drawable.jian_selector);
                mJia.setImageResource(R.drawable.jia_selector);
                mJia.setOnClickListener(this);
                mJian.setOnClickListener(this);
                tvCount.setEnabled(true);
                // Typed values above getMaxValue are reset to it, and values below 1 are reset to
                // 1. The corrected setText runs this watcher again, but the value is then in
                // range, so it stops. minValue is not used here.
                tvCount.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(s)) {
                            value = Integer.valueOf(s.toString());
                            if (value > getMaxValue()) {
                                value = getMaxValue();
                                tvCount.setText(value + "");
                                mInventoryDataZxing.setReceiptQty(value + "");
                            } else if (value < 1) {
                                value = 1;
                                tvCount.setText(value + "");
                                mInventoryDataZxing.setReceiptQty(value + "");
                            }
                        }
                    }
                });
            } else {
                // Items without a stepper get the default icons and a disabled counter, so their
                // count cannot change.
                mJian.setClickable(false);
                mJia.setClickable(false);
                mJian.setImageResource(R.drawable.jian_moren);
                mJia.setImageResource(R.drawable.jia_moren);
                tvCount.setEnabled(false);
            }
        }

        // Coupon details fill the same views as an item and always enable the stepper.
        if (couponDatas != null) {
            mTvGoodsName.setText(couponDatas.getCouponName());
            mTvGoodsColor.setText(couponDatas.getCouponDesc());
            // Overdue type "2" shows validity as a number of days after claiming; any other type
            // shows begin and end dates as yyyy-MM-dd.
            if ("2".equals(couponDatas.getOverdueType())) {
                mTvGoodsImei.setText("有效期：领券后" + couponDatas.getDateDay() + "天有效");
            } else {
                mTvGoodsImei.setText("有效期：" + DateUtils.getTimeFormatStr(couponDatas.getBeginDate(), "yyyy-MM-dd") + "至" + DateUtils.getTimeFormatStr(couponDatas.getEndDate(), "yyyy-MM-dd"));
            }
            if (!TextUtils.isEmpty(couponDatas.getRemarks())) {
                mAddRemarks.setText(couponDatas.getRemarks());
            }
            if (!TextUtils.isEmpty(couponDatas.getSalesPrice())) {
                mPrice = df.format(Double.parseDouble(couponDatas.getSalesPrice()));
                if (!"0".equals(mPrice)) {
                    mZhidaoPrice.setVisibility(View.VISIBLE);
                    mZhidaoPrice.setText("最近零售价：" + mPrice);
                }
            }
            if (!TextUtils.isEmpty(couponDatas.getSalesPrice2())) {
                String mPrice2 = df.format(Double.parseDouble(couponDatas.getSalesPrice2()));
                if (!"0".equals(mPrice2)) {
                    mMinPrice.setVisibility(View.VISIBLE);
                    mMinPrice.setText("最低限卖价：" + mPrice2);
                    mTishiMinPrice.setText("已低于最低限卖价￥" + mPrice2 + "，是否继续");
                }
            }
            // Caps the counter at the coupon's stock number cast to int, so 3.0 gives 3 and 2.9
            // gives 2.
            if (!TextUtils.isEmpty(String.valueOf(couponDatas.getStockNum()))) {
                couponDatas.setStockNum(couponDatas.getStockNum());
                setMaxValue((int) (couponDatas.getStockNum()));
            } else {
                setMaxValue(Integer.MAX_VALUE);
            }
            mJian.setClickable(true);
            mJia.setClickable(true);
            mJian.setImageResource(R.drawable.jian_selector);
            mJia.setImageResource(R.drawable.jia_selector);
            mJia.setOnClickListener(this);
            mJian.setOnClickListener(this);
            tvCount.setEnabled(true);
            // This watcher writes the clamped count to both objects, each checked for null because
            // either may be absent.
            tvCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s)) {
                        value = Integer.valueOf(s.toString());
                        if (value > getMaxValue()) {
                            value = getMaxValue();
                            tvCount.setText(value + "");
                            if (couponDatas != null) {
                                couponDatas.setReceiptQty(value + "");
                            }
                            if (mInventoryDataZxing != null) {
                                mInventoryDataZxing.setReceiptQty(value + "");
                            }
                        } else if (value < 1) {
                            value = 1;
                            tvCount.setText(value + "");
                            if (couponDatas != null) {
                                couponDatas.setReceiptQty(value + "");
                            }
                            if (mInventoryDataZxing != null) {
                                mInventoryDataZxing.setReceiptQty(value + "");
                            }
                        }
                    }
                }
            });
        }
        // 限制单价的输入格式
        mInputFilter = new InputFilter[]{new CashierInputFilter()};
        mGoodsPrice.setFilters(mInputFilter);
        // Typing a price shows the clear icon and hides the hint labels. For an item with a
        // minimum price, a lower price shows the warning; for example, 80 against a minimum of 100
        // shows it. An empty field brings the hints back and hides the warning.
        mGoodsPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    mPriceDelete.setVisibility(View.VISIBLE);
                    mZhidaoPrice.setVisibility(View.GONE);
                    mMinPrice.setVisibility(View.GONE);
                    if (mInventoryDataZxing != null && (!TextUtils.isEmpty(mInventoryDataZxing.getSalesPrice2()))) {
                        if (Double.parseDouble(s.toString()) < Double.parseDouble(mInventoryDataZxing.getSalesPrice2())) {
                            mTishiMinPrice.setVisibility(View.VISIBLE);
                        } else {
                            mTishiMinPrice.setVisibility(View.GONE);
                        }
                    }
                } else {
                    mPriceDelete.setVisibility(View.GONE);
                    mZhidaoPrice.setVisibility(View.VISIBLE);
                    mMinPrice.setVisibility(View.VISIBLE);
                    mTishiMinPrice.setVisibility(View.GONE);
                }
            }
        });
        // Tapping the recent retail price copies mPrice into the price field and moves the cursor
        // to the end; the price watcher then reacts to the new text.
        mZhidaoPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mZhidaoPrice.setVisibility(View.GONE);
                mMinPrice.setVisibility(View.GONE);
                mGoodsPrice.setText(mPrice);
                mPriceDelete.setVisibility(View.VISIBLE);
                CharSequence text = mGoodsPrice.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK updates the remark, and an empty returned remark
        // leaves the current text as it was.
        if (data != null && requestCode == 2 && resultCode == Activity.RESULT_OK) {
            String mRemarks = data.getStringExtra("remarks");
            if (TextUtils.isEmpty(mRemarks)) {
                return;
            } else {
                mAddRemarks.setText(mRemarks);
            }
        }
    }

    /**
     * Back and return close the screen without setting a result; confirm first goes through
     * isCanEnter.
     */
    @OnClick({R.id.back, R.id.tv_return, R.id.tv_enter, R.id.price_delete, R.id.add_remarks})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_return:
                finish();
                break;
            case R.id.tv_enter:
                if (isCanEnter()) {
                    if (mInventoryDataZxing == null) {
                        mInventoryDataZxing = new MerchandiseInventoryDataZxing();
                    }
                    // Copying the coupon into the inventory object lets the caller receive a
                    // single item type. Its serial flag "0" means a later onCreate with this item
                    // takes the stepper-enabled branch unless it has a coupon.
                    if (couponDatas != null) {
                        mInventoryDataZxing.setId(couponDatas.getId());
                        mInventoryDataZxing.setName(couponDatas.getCouponName());
                        mInventoryDataZxing.setCouponDesc(couponDatas.getCouponDesc());
                        mInventoryDataZxing.setSalesPrice1(couponDatas.getSalesPrice());
                        mInventoryDataZxing.setSalesType(couponDatas.getSalesType());
                        mInventoryDataZxing.setBeginDate(couponDatas.getBeginDate());
                        mInventoryDataZxing.setEndDate(couponDatas.getEndDate());
                        // The maximum quantity is stored as the text of a double, such as "5.0",
                        // which the double-based parsing in onCreate accepts.
                        mInventoryDataZxing.setMaxQty(String.valueOf(couponDatas.getStockNum()));
                        mInventoryDataZxing.setStockNum(couponDatas.getStockNum());
                        mInventoryDataZxing.setCouponTypeName(couponDatas.getCouponTypeName());
                        mInventoryDataZxing.setCouponType(couponDatas.getCouponType());
                        mInventoryDataZxing.setDateDay(couponDatas.getDateDay());
                        mInventoryDataZxing.setOverdueType(couponDatas.getOverdueType());
                        mInventoryDataZxing.setShowCouponDesc(mTvGoodsImei.getText().toString());
                        mInventoryDataZxing.setImeiFlag("0");
                    }
                    // An empty remark field keeps whatever remark the item already had.
                    if (!TextUtils.isEmpty(mAddRemarks.getText())) {
                        mInventoryDataZxing.setRemarks(mAddRemarks.getText().toString());
                    }

                    if (!TextUtils.isEmpty(mGoodsPrice.getText())) {
                        // Only the first attached coupon in getWsvcItems is priced here.
                        if (mInventoryDataZxing.isHasCoupon()) {
                            mInventoryDataZxing.setShowPrice(mGoodsPrice.getText().toString());
                            UseCouponData couponData1 = mInventoryDataZxing.getWsvcItems().get(0);
                            double price = Double.parseDouble(mInventoryDataZxing.getShowPrice());
                            // For a voucher, the deduction is computed first. A price below the
                            // voucher's minimum use amount aborts, and the deduction is capped at
                            // maxPrice. For example, price 200, deduction 50 and maxPrice 30 give
                            // a deduction of 30 and a unit price of "170".
                            if ("couponTypeVouchers".equals(couponData1.getCouponType())) {
                                double useCcouponPrice = getDiscountsPrice(price, couponData1.getRules());
                                if (price < couponData1.getRules().getTermsPriceMin()) {
                                    ShowMsg("商品单价不得低于代金券的最低使用金额:" + df.format(couponData1.getRules().getTermsPriceMin()) + "元");
                                    return;
                                }
                                if (maxPrice > 0) {
                                    if (useCcouponPrice > maxPrice) {
                                        useCcouponPrice = maxPrice;
                                    }
                                } else {
                                    ShowMsg("代金券余额不足，请修改商品单价或更换代金券");
                                    return;
                                }
                                couponData1.setDiscountsPrice(useCcouponPrice);
                                mInventoryDataZxing.setUnitPrice(df.format(price - useCcouponPrice));//商品吊牌价 减去使用优惠券金额
                                couponData1.setSummary(couponData1.getCouponTypeName() + " 优惠：" + df.format(couponData1.getDiscountsPrice()));//优惠券摘要
                            } else {
                                // For other coupon types, the unit price becomes the coupon's
                                // total price and the discount is the difference; for example,
                                // price 100 and total 80 give a discount of 20 and a unit price of
                                // "80". Point coupons also list the points used.
                                couponData1.setDiscountsPrice(price - couponData1.getTotalPrice());
                                mInventoryDataZxing.setUnitPrice(df.format(couponData1.getTotalPrice()));
                                if ("couponTypeIntegral".equals(couponData1.getCouponType())) {
                                    couponData1.setSummary(couponData1.getCouponTypeName() + " 优惠：￥" + df.format(couponData1.getDiscountsPrice()) + " 抵扣积分：" + df.format(couponData1.getIntegral()));//优惠券摘要
                                } else {
                                    couponData1.setSummary(couponData1.getCouponTypeName() + " 优惠：￥" + df.format(couponData1.getDiscountsPrice()));//优惠券摘要
                                }
                            }
                        } else {
                            // Without a coupon, the typed text becomes the unit price; the show
                            // price is overwritten only when the item already had one.
                            mInventoryDataZxing.setUnitPrice(mGoodsPrice.getText().toString());
                            if (mInventoryDataZxing.getShowPrice() != null) {
                                mInventoryDataZxing.setShowPrice(mGoodsPrice.getText().toString());
                            }
                        }
                    } else {
                        // A coupon card confirmed with an empty price is recorded at 0.
                        if ("卡券".equals(mTag)) {
                            mGoodsPrice.setText("0");
                            mInventoryDataZxing.setUnitPrice("0");
                        }
                    }
                    // The count is taken from the counter text instead of value, so a manually
                    // typed amount is returned as shown.
                    if (!TextUtils.isEmpty(tvCount.getText())) {
                        mInventoryDataZxing.setReceiptQty(tvCount.getText().toString());
                    }
                    // The caller reads "merchandiseInventoryData", "edit" and "num" from the
                    // result; the last two are passed through unchanged from the launching extras.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("merchandiseInventoryData", mInventoryDataZxing);
                    bundle.putBoolean("edit", edit);
                    bundle.putString("num", num);
                    intent.putExtras(bundle);

                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.price_delete://清除单价
                // Clearing the text already makes the price watcher show the hints; the calls
                // below then focus the field and open the keyboard for a new price.
                mGoodsPrice.setText("");
                mGoodsPrice.setFocusable(true);
                mGoodsPrice.setFocusableInTouchMode(true);
                mGoodsPrice.requestFocus();
                mGoodsPrice.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) mGoodsPrice.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mGoodsPrice, 0);
                mZhidaoPrice.setVisibility(View.VISIBLE);
                mMinPrice.setVisibility(View.VISIBLE);
                break;
            case R.id.add_remarks://编辑备注
                // The anonymous subclass supplies both button handlers; confirm dismisses the
                // dialog only when text was entered and otherwise shows a toast.
                new CustomerDialog(ChooseStockGoodsDescActivity.this, "添加备注", true, "请输入备注") {
                    @Override
                    protected void btnCancelEvent(AlertDialog alertDialog, String val) {
                        alertDialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog alertDialog, String val) {
                        if (!TextUtils.isEmpty(val)) {
                            mAddRemarks.setText(val.toString());
                            alertDialog.dismiss();
                        } else {
                            ToastUtil.showToast("请输入内容");
                        }
                    }
                };
                break;
        }
    }

    /**
     * 弹出软键盘
     */
    private void showInputMethod() {
        // Focus is requested at once, while the keyboard request runs once on the Timer's thread
        // 500 ms later, after onCreate has returned, and then cancels the timer.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mGoodsPrice.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mGoodsPrice, 0);
                timer.cancel();
            }
        }, 500);

        mGoodsPrice.setFocusable(true);
        mGoodsPrice.setFocusableInTouchMode(true);
        mGoodsPrice.requestFocus();
    }

    /**
     * 计算优惠券抵扣金额
     */
    private double getDiscountsPrice(double price, UseCouponData.RulesBean rules) {
        // Picks a deduction rule from which limits are nonzero: a fixed maximum, a percentage of
        // the price, or both, each capped by the remaining balance. When neither limit is set, it
        // deducts the smaller of the price and the balance. For example, price 200, 10 percent,
        // deduct max 15 and balance 100 give 20, capped to 15.
        double useCcouponPrice = 0;//优惠券抵扣金额
        if ((0 == rules.getTermsPriceMax()) && (0 != rules.getTermsDeductMax())) {
            if (rules.getTermsDeductMax() > rules.getSurplusAmount()) {
                useCcouponPrice = rules.getSurplusAmount();
            } else {
                useCcouponPrice = rules.getTermsDeductMax();
            }
        } else if ((0 != rules.getTermsPriceMax()) && (0 == rules.getTermsDeductMax())) {
            // The percentage applies to the whole price, so 200 at 10 percent is 20, and that
            // amount is then capped by the balance.
            useCcouponPrice = price * rules.getTermsPriceMax() / 100;
            if (useCcouponPrice > rules.getSurplusAmount()) {
                useCcouponPrice = rules.getSurplusAmount();
            }
        } else if ((0 != rules.getTermsPriceMax()) && (0 != rules.getTermsDeductMax())) {
            useCcouponPrice = price * rules.getTermsPriceMax() / 100;
            if (useCcouponPrice > rules.getTermsDeductMax()) {
                useCcouponPrice = rules.getTermsDeductMax();
            }
            if (useCcouponPrice > rules.getSurplusAmount()) {
                useCcouponPrice = rules.getSurplusAmount();
            }
        } else {
            // With no limits set, the price itself is the ceiling; price 50 with a balance of 80
            // deducts 50.
            if (rules.getSurplusAmount() > price) {
                useCcouponPrice = price;
            } else {
                useCcouponPrice = rules.getSurplusAmount();
            }
        }
        return useCcouponPrice;
    }
}
