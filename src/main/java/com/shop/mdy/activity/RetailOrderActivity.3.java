package com.shop.mdy.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import butterknife.InjectView;
import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.ImageTextButton;
import com.shop.mdy.ui.widget.MyFrameLayout;
import com.shop.mdy.util.BarCodeCheckInventoryTools;
import com.shop.mdy.util.WinToast;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.utils.GiveawayItemsBean;
import com.xys.libzxing.zxing.utils.ItemsBean;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * This screen builds one row per added goods for the order mode named by mTag. Each row's views
 * sit in the parallel arrays at index pgInt and carry that index as their tag, and listeners use
 * the tag to find the matching ItemsBean.
 */
public class RetailOrderActivity extends BaseActionBarActivity {

    private MerchandiseInventoryDataZxing MerchandiseInventoryDataZxing;
    private DecimalFormat df;
    /**
     * mTag selects the order mode and is compared against fixed labels throughout.
     */
    private String mTag;
    private String isAudting;
    private boolean hasImei;
    private TextView popWindow;
    private PopupWindow popupWindow;
    private String queryOfficeId;

    /**
     * This is the index of the next row: the slot in each view array and the tag value given to
     * the row's views.
     */
    private int pgInt = 0;

    @InjectView(R.id.ll_goods_container)
    LinearLayout mLlGoodsContainer;
    @InjectView(R.id.ll_container_payment)
    LinearLayout mLlContainerPayment;
    @InjectView(R.id.draft)
    DrawableLeftCenterTextView mDraft;
    @InjectView(R.id.submit)
    DrawableLeftCenterTextView mSubmit;
    @InjectView(R.id.ll_add_payment)
    LinearLayout mLlAddPayment;
    @InjectView(R.id.tv_sum)
    TextView mTvSum;
    @InjectView(R.id.tv_receivables_or_accountsPayable)
    TextView mTvReceivablesOrAccountsPayable;
    @InjectView(R.id.submit_sprint)
    DrawableLeftCenterTextView mSubmitSprint;
    @InjectView(R.id.ll_sum)
    LinearLayout mLlSum;

    /**
     * This caps the number of rows and sizes every per-row view array below.
     */
    private int numLay=1000;

    /***零售数量**/
    private EditText[] mEtReceiptQty = new EditText[numLay];
    /***实收单价**/
    private EditText[] mEtUnitPrice = new EditText[numLay];
    /***商品信息**/
    private TextView[] mTvGoodsType = new TextView[numLay];
    /***合计金额**/
    private TextView[] mETotalPrice = new TextView[numLay];
    /***备注**/
    private EditText[] mRemark = new EditText[numLay];
    /***备注 or IMEI**/
    private TextView[] mTvGoodsColorImei = new TextView[numLay];
    /***调拨标题**/
    private TextView[] mTvAllotTitle = new TextView[numLay];
    /***调出调入**/
    private TextView[] mTvOfficeName = new TextView[numLay];

    private LinearLayout[] ll_unitPrice = new LinearLayout[numLay];

    /***添加赠品**/
    private TextView[] mAddGiveaway = new TextView[numLay];
    /***容纳赠品的线性布局**/
    private LinearLayout[] mLlGiveawayContainer = new LinearLayout[numLay];
    private EditText[] mEtPrices = new EditText[numLay];
    /***IMEI**/
    private ImageTextButton[] mSpImei = new ImageTextButton[numLay];

    /**
     * The total of itemsTemp1 is the pp side of the exchange balance.
     */
    private List<ItemsBean> itemsTemp1=new ArrayList<>();
    /**
     * itemsTemp2 holds one bean per call to addGoods, in order of addition.
     */
    private List<ItemsBean> itemsTemp2=new ArrayList<>();

    /**
     * This is the latest exchange balance, pp minus p.
     */
    private double price;
    List<String> imeis;
    List<String> allImeis;

    private List<MerchandiseInventoryDataZxing> mModeDataList;

    /**
     * 赠品数据的集合
     */
    private List<GiveawayItemsBean>[] giveawayItems;
    /**
     * This inflater builds the batch and cost-price rows, so it must be set before addGoods runs
     * in those modes.
     */
    private LayoutInflater inflater;

    /**
     * Adds one goods record: it builds its bean, then, when under the row limit, inflates the row
     * layout for the current mode and wires the quantity and price listeners that keep the bean
     * and the summary in step.
     */
    private void addGoods(MerchandiseInventoryDataZxing mdc) {

        ItemsBean iB=new ItemsBean();
        // The row index is stored as a string and is also set as the tag on the row's views.
        iB.setFlagnum(pgInt+"");
        // Records carry either name/id or goodsName/goodsId; the first pair is used when name is
        // present.
        if(mdc.getName()!=null){
            iB.setGoodsName(mdc.getName());
            iB.setGoodsType(mdc.getName());
            iB.setGoodsId(mdc.getId());
        }else{
            iB.setGoodsName(mdc.getGoodsName());
            iB.setGoodsType(mdc.getGoodsName());
            iB.setGoodsId(mdc.getGoodsId());
        }
        // Empty prices are not copied onto the bean.
        if(!TextUtils.isEmpty(mdc.getSalesPrice1())){
            iB.setSalesPrice1(mdc.getSalesPrice1());
        }if(!TextUtils.isEmpty(mdc.getSalesPrice2())){
            iB.setSalesPrice2(mdc.getSalesPrice2());
        }if(!TextUtils.isEmpty(mdc.getSalesPrice3())){
            iB.setSalesPrice3(mdc.getSalesPrice3());
        }
        // receiptQtyTemp holds the stock count that the quantity watchers use as the upper bound.
        iB.setReceiptQtyTemp(mdc.getReceiptQty() + "");//库存值

        iB.setGoodsTypeType(mdc.getType());//商品属性
        iB.setUnitName(mdc.getUnitName()+"");//单位
        iB.setUnitId(mdc.getUnitName()+"");//单位
        /** 是否添加imei **/
        iB.setImeiFlag(mdc.getImeiFlag());
        iB.setImeiAssistItems(mdc.getImeiAssistItems());/**辅助存储使用**/
        iB.setIsImeiAssist(mdc.getIsImeiAssist());/**是否有辅助**/
        iB.setAssistNum(mdc.getAssistNum());
        // A null or empty code is stored as "", so later code in this class never reads a null
        // imeiCodes.
        iB.setImeiCodes(TextUtils.isEmpty(mdc.getImei())?"":mdc.getImei());
        iB.setColor(mdc.getColor());
        iB.setColorLabel(mdc.getColorLabel());
        iB.setSpec(mdc.getSpec());
        iB.setSpecLabel(mdc.getSpecLabel());

        // Cost price is kept only in the cost-price modes, and a missing value becomes "0".
        if ("设定成本单价".equals(mTag) || "查看成本单价".equals(mTag)) {
        if(mdc.getCostPrice() != null){
        iB.setCostPrice(mdc.getCostPrice());
        }else{
        iB.setCostPrice("0");
        }
        }
        if("批发单".equals(mTag) || "查看批发单".equals(mTag)){
        if(mdc.getUnitPriceTemp() != null){
        iB.setUnitPriceTemp(mdc.getUnitPriceTemp()+"");
        }
        }
        // The bean joins itemsTemp2 before the row-limit check below, so it is in the list even
        // when the limit stops its row from being built.
        itemsTemp2.add(iB);
        // Exchange modes mark this bean as outgoing. It is the same object already in itemsTemp2,
        // so the list sees the change.
        if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
            iB.setSalesType("ReplaceOut");
        }

        // With numLay at 1000, a row is built only while pgInt is at most 998. For example, pgInt
        // 998 gives 999 > 999, which is false, so the row is added; pgInt 999 gives 1000 > 999, so
        // the toast is shown and nothing is built.
        if (pgInt + 1 > numLay - 1) {
            WinToast.toast(this, "最多能添加" + numLay + "组商品");
            return;
        } else {
            /***添加零售换货商品**/
            if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                MyFrameLayout goodsChildView = (MyFrameLayout)
                        View.inflate(this, R.layout.retail_goods_item, null);
                mLlGoodsContainer.addView(goodsChildView);
                /**把商品的Num赋值在MyFrameLayout的Tag上，可以通过子View来寻找其父View获取其Num，然后通过Num来找到ItemsBean**/
                goodsChildView.setTag(pgInt);
                // In exchange mode every row can be removed; in the view-exchange mode only while
                // the order is editable.
                if ("零售换货".equals(mTag)) {
                    delReturnGoods(goodsChildView,"2");
                }else if ("查看零售换货".equals(mTag)) {
                    if (isCanEditeBoolean()) {
                        delReturnGoods(goodsChildView, "2");
                    }
                } else if ("赠送单".equals(mTag) || "零售退回".equals(mTag) ||
                        "批发退回".equals(mTag) || "设定成本单价".equals(mTag)
                        || "报损单".equals(mTag)) {
                    delGoods("itemsTemp2", goodsChildView);
                } else {
                    if (isCanEditeBoolean()){
                        delGoods("itemsTemp2", goodsChildView);
                    }
                }
                mTvGoodsType[pgInt] = (TextView) goodsChildView.findViewById(R.id.tv_goodsType);
                mTvGoodsType[pgInt].setTag(pgInt);
                mTvGoodsType[pgInt].setText(mdc.getName2Spec());
                mTvGoodsColorImei[pgInt] = (TextView) goodsChildView.findViewById(R.id.et_goods_color_imei);
                mTvGoodsColorImei[pgInt].setTag(pgInt);

                mEtReceiptQty[pgInt] = (EditText) goodsChildView.findViewById(R.id.et_receiptQty);
                mEtReceiptQty[pgInt].setTag(pgInt);
                mEtUnitPrice[pgInt] = (EditText) goodsChildView.findViewById(R.id.et_unitPrice);
                mEtUnitPrice[pgInt].setTag(pgInt);
                mEtUnitPrice[pgInt].setBackgroundResource(R.drawable.rectangle);
                mEtUnitPrice[pgInt].measure(0, 0);
                mEtUnitPrice[pgInt].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // The row index is read back from the view's tag to find the bean.
                        ItemsBean iB = getItemsBean(itemsTemp2, (Integer) v.getTag());
                        getPopWindow(v, hasFocus, iB);
                    }
                });
                mETotalPrice[pgInt] = (TextView) goodsChildView.findViewById(R.id.et_totalPrice);
                mETotalPrice[pgInt].setTag(pgInt);

                /**添加赠品**/
                mLlGiveawayContainer[pgInt] = (LinearLayout) goodsChildView.findViewById(R.id.ll_giveaway_container);
                mLlGiveawayContainer[pgInt].setTag(pgInt);
                mAddGiveaway[pgInt] = (TextView) goodsChildView.findViewById(R.id.add_giveaway);
                mAddGiveaway[pgInt].setTag(pgInt);
                mAddGiveaway[pgInt].setText(Html.fromHtml("<u>添加赠品</u>"));
                mAddGiveaway[pgInt].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // allImeis is rebuilt from every row before the giveaway search opens, and
                        // it is passed as "imeis". The result returns under request code 5.
                        getAllGoodsImei();
                        Intent intent = new Intent(RetailOrderActivity.this, NewSearchGoodsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("tag", "赠品");//添加赠品的TAG
                        bundle.putString("num", v.getTag().toString());
                        bundle.putSerializable("imeis", (Serializable) allImeis);
                        // The office filter is forwarded only when one has been set.
                        if (queryOfficeId != null) {
                            bundle.putString("queryOfficeId", queryOfficeId);
                        }
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 5);
                    }
                });

                mRemark[pgInt] = (EditText) goodsChildView.findViewById(R.id.remark);
                mRemark[pgInt].setTag(pgInt);
                // The listeners below run after pgInt has moved on to later rows, so they capture
                // this row's index in pg. Reading pgInt inside a listener would point at whatever
                // row was added last.
                final int pg=pgInt;
                /**启用imei**/
                if ("1".equals(mdc.getImeiFlag())) {
                    hasImei=true;
                    mEtReceiptQty[pgInt].setFocusable(false);
                    mEtReceiptQty[pgInt].setFocusableInTouchMode(false);
                    mEtReceiptQty[pgInt].setText("1");
                    iB.setReceiptQty("1");
                    mTvGoodsColorImei[pgInt].setText(mdc.getColorLabel() + "  " + mdc.getImei());
                    mTvGoodsColorImei[pgInt].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toSeeImei(itemsTemp2,v);

                        }
                    });
                } else {
                    hasImei=false;
                    mEtReceiptQty[pgInt].setFocusableInTouchMode(true);
                    mEtReceiptQty[pgInt].requestFocus();
                    mEtReceiptQty[pgInt].setHint("输入数量");// 输入的内容为空的时候显示的是提示内容
                    mEtReceiptQty[pgInt].setBackgroundResource(R.drawable.rectangle);
                    mTvGoodsColorImei[pgInt].setText(mdc.getColorLabel()+"");

                    mEtReceiptQty[pgInt].addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                            ItemsBean iB = getItemsBean(itemsTemp2,pg);
                            if (!TextUtils.isEmpty(s)) {
                                int sc = 0;
                                if (!TextUtils.isEmpty(iB.getReceiptQtyTemp())) {
                                    // sc is the stock count without its sign. Integer.parseInt
                                    // only succeeds if df formats this value with no fraction
                                    // part.
                                    sc = Math.abs(Integer.parseInt(df.format(Double.parseDouble(iB.getReceiptQtyTemp()))));
                                }
                                // When sc is 0 (stock empty or unknown), any quantity is accepted.
                                // Otherwise an entry above stock is replaced by the stock count.
                                // For example, stock 5 and input 7 show the message and set the
                                // field to "5". That setText runs this watcher again with "5",
                                // which passes the check.
                                if (sc == 0 || Integer.parseInt(s.toString())<=sc) {
                                    if (iB != null) {
                                        iB.setReceiptQty(mEtReceiptQty[pg].getText().toString());
                                        getTatalPrice(iB, mETotalPrice[pg]);
                                    }

                                    double p = computedPrice(itemsTemp2);

                                    int i = computerdAcount(itemsTemp2);
                                    double pp;
                                    // pp is the total of itemsTemp1, or 0 when that list is empty;
                                    // the count computed for it is not used.
                                    if(itemsTemp1 != null && itemsTemp1.size() > 0){
                                        pp = computedPrice(itemsTemp1);
                                        computerdAcount(itemsTemp1);
                                    }else{
                                        pp = 0;
                                    }
                                    if (!"零售换货".equals(mTag) && !"查看零售换货".equals(mTag)) {
                                        /**商品数量**/
                                        mTvSum.setText("共" + i + "件商品   ￥" + df.format(p));
                                        if (("零售退回".equals(mTag) || "查看零售退回".equals(mTag) ||
                                                "零售换货".equals(mTag) || "查看零售换货".equals(mTag))
                                                && mEtPrices[0] != null) {
                                            mEtPrices[0].setText(df.format(Math.abs(p)));
                                        }
                                    } else {
                                        mTvSum.setTextColor(Color.parseColor("#00faf6"));
                                        if(pp>0){
                                            // The exchange balance is the other list's total minus
                                            // this list's total, and a non-positive pp counts as
                                            // 0. For example, pp 500 and p 300 give 200, shown as
                                            // "￥ -200" under 实付. pp 300 and p 500 give -200, shown
                                            // as "￥ 200" under 实收, and the submit-and-pay path
                                            // runs. Equal totals show "￥ 0" under 实收.
                                            price = pp - p;
                                        }else{
                                            price = 0 - p;
                                        }

                                        mTvSum.setTextColor(Color.parseColor("#00faf6"));
                                        if (price >= 0) {
                                            mTvSum.setText("￥ -" + df.format(Math.abs(price)));
                                            mTvReceivablesOrAccountsPayable.setText("实付");
                                            if(price == 0){
                                                mTvSum.setText("￥ " + df.format(price));
                                                mTvReceivablesOrAccountsPayable.setText("实收");
                                            }
                                            if (isCanEditeBoolean()) {
                                                mDraft.setVisibility(View.VISIBLE);
                                                mLlContainerPayment.setVisibility(View.VISIBLE);
                                                mLlAddPayment.setVisibility(View.VISIBLE);
                                            }
                                            // The submit text and the sprint button change only
                                            // when isAudting is not "T".
                                            if(!"T".equals(isAudting)) {
                                                mSubmit.setText("提交");
                                                mSubmitSprint.setVisibility(View.VISIBLE);
                                            }
                                        } else {/**price为负数时按实收金额走SubmitAndPaySet()**/
                                            mTvSum.setText("￥ " + df.format(Math.abs(price)));
                                            mTvReceivablesOrAccountsPayable.setText("实收");
                                            SubmitAndPaySet();
                                        }
                                        if (("零售退回".equals(mTag) || "查看零售退回".equals(mTag) ||
                                                "零售换货".equals(mTag) || "查看零售换货".equals(mTag))
                                                && mEtPrices[0] != null) {
                                            // The first payment field receives the balance without
                                            // its sign.
                                            mEtPrices[0].setText(df.format(Math.abs(price)));
                                        }
                                    }
                                }else {
                                    ShowMsg("库存仅有:" + sc + "个单位");
                                    mEtReceiptQty[pg].setText(sc + "");
                                }
                            } else {
                                // Clearing the field records quantity 0. The summary is recomputed
                                // only on the non-empty path.
                                iB.setReceiptQty("0");
                            }

                        }
                    });
                }

                /***单价****/
                if(hasImei){
                    mEtUnitPrice[pgInt].requestFocus();
                }else{
                    mEtReceiptQty[pgInt].requestFocus();
                }
                mEtUnitPrice[pgInt].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                       final  ItemsBean iB = getItemsBean(itemsTemp2, pg);
                        // A price typed starting with "." is replaced by "0." and the cursor is
                        // moved to the end. This setText runs the watcher again with text that no
                        // longer starts with ".".
                        if (s.toString().startsWith(".")) {
                            mEtUnitPrice[pg].setText("0.");
                            CharSequence text = mEtUnitPrice[pg].getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                        if (!TextUtils.isEmpty(s) || iB == null) {
                            // Only the exact text "0" triggers the zero-price warning; "0.0" or
                            // "00" fall through to the normal hint.
                            if ("0".equals(s.toString())) {
                                popWindow.setText("当前出库单价为0？");
                            } else {
                                setPopWindowText(iB);
                            }
                            if (iB != null) {
                                iB.setUnitPrice(mEtUnitPrice[pg].getText().toString());
                            }
                        } else {
                            iB.setUnitPrice("");
                        }
                        getTatalPrice(iB, mETotalPrice[pg]);

                        double p = computedPrice(itemsTemp2);
                        int i = computerdAcount(itemsTemp2);
                        double pp;
                        if(itemsTemp1 != null && itemsTemp1.size() > 0){
                            pp = computedPrice(itemsTemp1);
                            computerdAcount(itemsTemp1);
                        }else{
                            pp = 0;
                        }
                        if(!"零售换货".equals(mTag) && !"查看零售换货".equals(mTag)) {
                            mTvSum.setText("共" + i + "件商品   ￥" + df.format(p));
                            if (("零售退回".equals(mTag) || "查看零售退回".equals(mTag) ||
                                    "零售换货".equals(mTag) || "查看零售换货".equals(mTag))
                                    && mEtPrices[0] != null) {
                                mEtPrices[0].setText(df.format(Math.abs(p)));
                            }
                        }else{
                            mTvSum.setTextColor(Color.parseColor("#00faf6"));
                            if(pp>0){
                                price = pp - p;
                            }else{
                                price = 0 - p;
                            }

                            mTvSum.setTextColor(Color.parseColor("#00faf6"));
                            if (price >= 0) {
                                mTvSum.setText("￥ -" + df.format(Math.abs(price)));
                                mTvReceivablesOrAccountsPayable.setText("实付");
                                if(price == 0){
                                    mTvSum.setText("￥ " + df.format(price));
                                    mTvReceivablesOrAccountsPayable.setText("实收");
                                }
                                if (isCanEditeBoolean()) {
                                    mDraft.setVisibility(View.VISIBLE);
                                    mLlContainerPayment.setVisibility(View.VISIBLE);
                                    mLlAddPayment.setVisibility(View.VISIBLE);
                                }
                                if(!"T".equals(isAudting)) {
                                    mSubmit.setText("提交");
                                    mSubmitSprint.setVisibility(View.VISIBLE);
                                }
                            } else {/**price为负数时按实收金额走SubmitAndPaySet()**/
                                mTvSum.setText("￥ " + df.format(Math.abs(price)));
                                mTvReceivablesOrAccountsPayable.setText("实收");
                                SubmitAndPaySet();
                            }
                            if (("零售退回".equals(mTag) || "查看零售退回".equals(mTag) ||
                                    "零售换货".equals(mTag) || "查看零售换货".equals(mTag))
                                    && mEtPrices[0] != null) {
                                mEtPrices[0].setText(df.format(Math.abs(price)));
                            }
                        }
                    }
                });
            } else if ("批发单".equals(mTag)|| "查看批发单".equals(mTag)) {
                mTvReceivablesOrAccountsPayable.setText("实收");
                // Giveaways from the record are copied only when the list exists and is non-empty.
                if(mdc.getGiveawayItems() != null && mdc.getGiveawayItems().size() > 0){
                    iB.setGiveawayItems(mdc.getGiveawayItems());
                }
                /**获取根对象**/
                MyFrameLayout batchGoodsChildView = (MyFrameLayout) inflater.inflate(R.layout.batch_goods_list_item, null);
                /**把Item布局插入的Container中**/
                mLlGoodsContainer.addView(batchGoodsChildView);
                /**把商品的Num赋值在MyFrameLayout的Tag上，可以通过子View来寻找其父View获取其Num，然后通过Num来找到ItemsBean**/
                batchGoodsChildView.setTag(pgInt);
                delGoods("itemsTemp2", batchGoodsChildView);
                mTvGoodsType[pgInt] = (TextView) batchGoodsChildView.findViewById(R.id.tv_goodsType);
                mTvGoodsType[pgInt].setTag(pgInt);

                mSpImei[pgInt] = (ImageTextButton) batchGoodsChildView.findViewById(R.id.sp_imei);
                mSpImei[pgInt].setTag(pgInt);
                mSpImei[pgInt].setHintText("点击查看/修改串码");

                /**添加赠品**/
                mLlGiveawayContainer[pgInt] = (LinearLayout) batchGoodsChildView.findViewById(R.id.ll_giveaway_container);
                mLlGiveawayContainer[pgInt].setTag(pgInt);
                mAddGiveaway[pgInt] = (TextView) batchGoodsChildView.findViewById(R.id.add_giveaway);
                mAddGiveaway[pgInt].setTag(pgInt);
                mAddGiveaway[pgInt].setText(Html.fromHtml("<u>添加赠品</u>"));
                mAddGiveaway[pgInt].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAllGoodsImei();
                        Intent intent = new Intent(RetailOrderActivity.this, NewSearchGoodsActivity.class);
                        Bundle bundlePFDXD = new Bundle();
                        bundlePFDXD.putString("tag", "赠品");//添加赠品的TAG
                        bundlePFDXD.putString("num", v.getTag().toString());
                        bundlePFDXD.putSerializable("imeis", (Serializable) allImeis);
                        intent.putExtras(bundlePFDXD);
                        startActivityForResult(intent, 5);
                    }
                });

                // Each preset giveaway is numbered by its position in the list and takes its unit
                // name from its unit id before being drawn under this row.
                if(iB.getGiveawayItems() != null && iB.getGiveawayItems().size() > 0){
                    final List<GiveawayItemsBean> list = iB.getGiveawayItems();
                    for (int i=0; i<list.size(); i++){
                        list.get(i).setFlagno(i+"");
                        if(list.get(i).getUnitId() != null){
                            list.get(i).setUnitName(list.get(i).getUnitId()+"");///把赠品单位ID的值赋值给赠品单位
                        }
                        addGiveaway(list.get(i),i,pgInt);
                    }
                }

                mEtReceiptQty[pgInt] = (EditText) batchGoodsChildView.findViewById(R.id.et_receiptQty);
                mEtReceiptQty[pgInt].setTag(pgInt);
                mEtUnitPrice[pgInt] = (EditText) batchGoodsChildView.findViewById(R.id.et_unitPrice);
                mEtUnitPrice[pgInt].setBackgroundResource(R.drawable.rectangle);
                mEtUnitPrice[pgInt].setTag(pgInt);
                // A preset batch price is passed through df, and the formatted text is written
                // back to the bean so the field and the bean hold the same string.
                if (!TextUtils.isEmpty(iB.getUnitPriceTemp())) {
                    mEtUnitPrice[pgInt].setText(df.format(Double.parseDouble(iB.getUnitPriceTemp())));
                    iB.setUnitPrice(mEtUnitPrice[pgInt].getText().toString());
                }
                mEtUnitPrice[pgInt].measure(0, 0);
                final int numb = pgInt;
                mEtUnitPrice[pgInt].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        final ItemsBean iB = getItemsBean(itemsTemp2, numb);

                        // On focus, the popup lists salesPrice3 as the minimum price and
                        // salesPrice1 as the guide retail price. Either one is left blank when
                        // empty.
                        if (hasFocus) {
                            String content = "最低限卖价:";
                            if(!TextUtils.isEmpty(iB.getSalesPrice3())) {
                                content = "最低限卖价:" + df.format(Double.parseDouble(iB.getSalesPrice3()));
                            }
                            if(!TextUtils.isEmpty(iB.getSalesPrice1())) {
                                content += "\n指导零售价:" + df.format(Double.parseDouble(iB.getSalesPrice1()));
                            }else{
                                content+="\n指导零售价:";
                            }
                            popWindow.setText(content);

                            // The popup is anchored to the price field and shifted up by twice the
                            // field's height.
                            popupWindow.showAsDropDown(mEtUnitPrice[numb], 0, -mEtUnitPrice[numb].getHeight() * 2);
                        } else {
                            popupWindow.dismiss();
                        }
                    }
                });

                mRemark[pgInt] = (EditText) batchGoodsChildView.findViewById(R.id.remark);
                mRemark[pgInt].setTag(pgInt);
                /**启用imei**/
                if ("1".equals(mdc.getImeiFlag())) {
                    mTvGoodsType[pgInt].setText(iB.getNameSpecColor());
                    hasImei=true;
                    mEtReceiptQty[pgInt].setFocusable(false);
                    mEtReceiptQty[pgInt].setFocusableInTouchMode(false);
                    mSpImei[pgInt].setText(iB.getImeiCodes());
                    // For serial-tracked batch goods, the quantity is the number of
                    // comma-separated codes. For example, "A,B,C" gives 3. String.split returns
                    // one element for an empty string, so an empty code list still yields 1.
                    final String[] s = iB.getImeiCodes().split(",");
                    mEtReceiptQty[pgInt].setText("" + s.length);
                    iB.setReceiptQty(""+s.length);
                    mSpImei[pgInt].setVisibility(View.VISIBLE);
                    final int finalPgInt = pgInt;
                    ///启用imeiFlag时的扫码录入
                    mSpImei[pgInt].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ItemsBean iB = getItemsBean(itemsTemp2, finalPgInt);

                            // Codes already used in other rows, plus any held in imeis, are sent
                            // as alldataList to the scanner screen.
                            String ImeiListString = getAllImeiList();

                            if(imeis.size()>0){
                                ImeiListString+=","+getImeisString();
                            }
                            List<MerchandiseInventoryDataZxing> ChooserDataList = getChooserDataZxings(iB);

                            Intent chooserIntent = new Intent(RetailOrderActivity.this, CaptureActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("tag", "批发单");//批发单的TAG
                            chooserIntent.putExtra("type", "串码");
                            bundle.putString("alldataList", ImeiListString);
                            /** 列表为空时不传值**/
                            if(ChooserDataList.size()>0){
                                bundle.putSerializable("inventoryDataZxings", (Serializable) ChooserDataList);
                            }

                            // This fills mModeDataList for this row, and the list is forwarded
                            // only when non-empty.
                            getModeDataList(finalPgInt+"");
                            if(mModeDataList!=null &&mModeDataList.size()>0){
                                bundle.putSerializable("MerchandiseInventoryDataZxingList", (Serializable) mModeDataList);///传入原来的MerchandiseInventoryDataZxingList
                            }
                            chooserIntent.putExtras(bundle);
                            startActivityForResult(chooserIntent, 10);
                            BarCodeCheckInventoryTools tools = new BarCodeCheckInventoryTools();
                            tools.checkInvetory();
                        }
                    });
                } else {
                    mTvGoodsType[pgInt].setText(iB.getNameSpec());
                    // Non-serial batch goods show their color in the code button, which is made
                    // inert.
                    mSpImei[pgInt].setImageDrawable();
                    mSpImei[pgInt].setText(iB.getColorLabel());
                    mSpImei[pgInt].setClickable(false);
                    hasImei=false;
                    mEtReceiptQty[pgInt].setFocusableInTouchMode(true);
                    mEtReceiptQty[pgInt].requestFocus();
                    mEtReceiptQty[pgInt].setHint("输入数量");// 输入的内容为空的时候显示的是提示内容
                    mEtReceiptQty[pgInt].setBackgroundResource(R.drawable.rectangle);
                    final int pg=pgInt;
                    mEtReceiptQty[pgInt].addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            ItemsBean iB = getItemsBean(itemsTemp2, pg);
                            if (!TextUtils.isEmpty(s)) {
                                int sc = 0;
                                if (!TextUtils.isEmpty(iB.getReceiptQtyTemp())) {
                                    sc = Math.abs(Integer.parseInt(df.format(Double.parseDouble(iB.getReceiptQtyTemp()))));
                                }
                                if (sc == 0 || Integer.parseInt(s.toString()) <= sc) {
                                    if (iB != null) {
                                        iB.setReceiptQty(mEtReceiptQty[pg].getText().toString());
                                    }
                                    double p = computedPrice(itemsTemp2);
                                    int i = computerdAcount(itemsTemp2);
                                    mTvSum.setText("共" + i + "件商品   ￥" + df.format(p));
                                } else {
                                    ShowMsg("库存仅有:" + sc + "个单位");
                                    mEtReceiptQty[pg].setText(sc + "");
                                }

                            } else {
                                // Clearing the field records quantity 0. The summary is recomputed
                                // only on the non-empty path.
                                iB.setReceiptQty("0");
                            }
                        }
                    });
                }
                if(hasImei){
                    mEtUnitPrice[pgInt].requestFocus();
                }else{
                    mEtReceiptQty[pgInt].requestFocus();
                }

                mEtUnitPrice[pgInt].addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ItemsBean iB = getItemsBean(itemsTemp2, numb);
                        // A price typed starting with "." is replaced by "0." and the cursor is
                        // moved to the end. This setText runs the watcher again.
                        if (s.toString().startsWith(".")) {
                            mEtUnitPrice[numb].setText("0.");
                            CharSequence text = mEtUnitPrice[numb].getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                        if (!TextUtils.isEmpty(s) || iB == null) {
                            //单价为0 提示
                            if ("0".equals(s.toString())) {
                                popWindow.setText("当前批发单价为0？");
                            } else {
                                String content = "最低限卖价:";
                                if(!TextUtils.isEmpty(iB.getSalesPrice3())) {
                                    content = "最低限卖价:" + df.format(Double.parseDouble(iB.getSalesPrice3()));
                                }
                                if(!TextUtils.isEmpty(iB.getSalesPrice1())) {
                                    content += "\n指导零售价:" + df.format(Double.parseDouble(iB.getSalesPrice1()));
                                }else{
                                    content+="\n指导零售价:";
                                }
                                popWindow.setText(content);
                            }
                            if (iB != null) {
                                iB.setUnitPrice(mEtUnitPrice[numb].getText().toString());
                                // Batch rows also mirror the price into unitPriceTemp, the value a
                                // batch row is filled from when it is built.
                                iB.setUnitPriceTemp(mEtUnitPrice[numb].getText().toString());
                            }

                        } else {
                            iB.setUnitPrice("");
                        }
                        double p = computedPrice(itemsTemp2);
                        int i = computerdAcount(itemsTemp2);
                        mTvSum.setText("共" + i + "件商品   ￥" + df.format(p));


                    }
                });
                // Totals are refreshed once the batch row is built, so a preset price and a preset
                // code count appear before any edit.
                double p = computedPrice(itemsTemp2);
                int i = computerdAcount(itemsTemp2);
                mTvSum.setText("共" + i + "件商品   ￥" + df.format(p));

            } else if ("赠送单".equals(mTag) || "查看赠送单".equals(mTag)
                    || "报损单".equals(mTag) || "查看报损单".equals(mTag)) {
                final MyFrameLayout goodsChildView = (MyFrameLayout) View.inflate(RetailOrderActivity.this, R.layout.largess_goods_item, null);
                mLlGoodsContainer.addView(goodsChildView);
                /**把商品的Num赋值在MyFrameLayout的Tag上，可以通过子View来寻找其父View获取其Num，然后通过Num来找到ItemsBean**/
                goodsChildView.setTag(pgInt);
                // Gift and loss orders take no payment, so the payment blocks are hidden.
                mLlContainerPayment.setVisibility(View.GONE);
                mLlAddPayment.setVisibility(View.GONE);
                if ("赠送单".equals(mTag) || "零售退回".equals(mTag) ||
                        "批发单".equals(mTag) || "批发退回".equals(mTag) ||
                        "设定成本单价".equals(mTag) || "报损单".equals(mTag)) {
                    delGoods("itemsTemp2", goodsChildView);
                } else {
                    if (isCanEditeBoolean()) {
                        delGoods("itemsTemp2", goodsChildView);
                    }
                }
                mTvGoodsType[pgInt] = (TextView) goodsChildView.findViewById(R.id.tv_goodsType);
                mTvGoodsType[pgInt].setTag(pgInt);
                mTvGoodsType[pgInt].setText(mdc.getName2Spec());

                mTvGoodsColorImei[pgInt] = (TextView) goodsChildView.findViewById(R.id.et_goods_color_imei);
                mTvGoodsColorImei[pgInt].setTag(pgInt);

                mEtReceiptQty[pgInt] = (EditText) goodsChildView.findViewById(R.id.et_receiptQty);
                mEtReceiptQty[pgInt].setTag(pgInt);

                mRemark[pgInt] = (EditText) goodsChildView.findViewById(R.id.remark);
                mRemark[pgInt].setTag(pgInt);
                /**启用imei**/
                if ("1".equals(mdc.getImeiFlag())) {
                    hasImei=true;
                    mEtReceiptQty[pgInt].setFocusable(false);
                    mEtReceiptQty[pgInt].setFocusableInTouchMode(false);
                    mEtReceiptQty[pgInt].setText("1");
                    iB.setReceiptQty("1");
                    mTvGoodsColorImei[pgInt].setText(mdc.getColorLabel() + "  " + mdc.getImei());
                    mTvGoodsColorImei[pgInt].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toSeeImei(itemsTemp2,v);
                        }
                    });

                    // Gift and loss rows show only an item count, never a money total.
                    final int i = computerdAcount(itemsTemp2);
                    mTvSum.setText("共" + i + "件商品");
                } else {
                    hasImei=false;
                    mEtReceiptQty[pgInt].setFocusable(true);
                    mEtReceiptQty[pgInt].setFocusableInTouchMode(true);
                    mEtReceiptQty[pgInt].requestFocus();
                    mEtReceiptQty[pgInt].setHint("输入数量");// 输入的内容为空的时候显示的是提示内容
                    mTvGoodsColorImei[pgInt].setText(mdc.getColorLabel()+"");
                    mEtReceiptQty[pgInt].setBackgroundResource(R.drawable.rectangle);
                }
                final int finalPg = pgInt;
                mEtReceiptQty[pgInt].addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ItemsBean iB = getItemsBean(itemsTemp2, finalPg);
                        if (!TextUtils.isEmpty(s)) {
                            // Unlike the retail and batch rows, there is no exemption for zero
                            // stock here, so a stock of 0 rejects any positive entry. An
                            // over-stock entry clears the field instead of capping it. For
                            // example, stock 3 and input 4 show "最多输入:3", and the emptied field
                            // re-runs this watcher, which records quantity "0".
                            int sc = Math.abs(Integer.parseInt(df.format(Double.parseDouble(iB.getReceiptQtyTemp()))));
                            if (Integer.parseInt(s.toString()) > sc) {
                                ShowMsg("最多输入:" + sc + "个单位");
                                mEtReceiptQty[finalPg].setText("");
                            } else {
                                if (iB != null) {
                                    iB.setReceiptQty(mEtReceiptQty[finalPg].getText().toString());
                                }
                                int i = computerdAcount(itemsTemp2);
                                mTvSum.setText("共" + i + "件商品");
                            }

                        } else {
                            if (iB != null) {
                                iB.setReceiptQty("0");
                            }
                        }

                    }
                });
            } else if ("设定成本单价".equals(mTag) || "查看成本单价".equals(mTag)) {
                // The sum bar is hidden in cost-price mode; only per-row totals are kept.
                mLlSum.setVisibility(View.GONE);
                /**获取根对象**/
                MyFrameLayout cbGoodsChildView = (MyFrameLayout) inflater.inflate(R.layout.setunitprice_item, null);
                /**把Item布局插入的Container中**/
                mLlGoodsContainer.addView(cbGoodsChildView);
                cbGoodsChildView.setTag(pgInt);

                /**设置成本单价**/
                if ("设定成本单价".equals(mTag) || "查看成本单价".equals(mTag) && isCanEditeBoolean()) {
                    delGoods("itemsTemp2", cbGoodsChildView);
                }

                mTvGoodsType[pgInt] = (TextView) cbGoodsChildView.findViewById(R.id.tv_goodsType);
                mTvGoodsType[pgInt].setTag(pgInt);
                mTvGoodsType[pgInt].setText(mdc.getNameSpec());

            // In cost-price mode, the id, name and spec are taken from the goods fields whatever
            // the name check above chose, and the office is set to the warehouse.
            iB.setGoodsId(mdc.getGoodsId());
            iB.setGoodsName(mdc.getGoodsName());
            iB.setSpec(mdc.getSpec());
            iB.setSpecLabel(mdc.getSpecLabel());
            iB.setWarehouseId(mdc.getWarehouseId());
            iB.setWarehouseName(mdc.getWarehouseName());

            iB.setOfficeId(mdc.getWarehouseId());
            iB.setOfficeName(mdc.getWarehouseName());
                /**备注/串码**/
                mTvGoodsColorImei[pgInt] = (TextView) cbGoodsChildView.findViewById(R.id.et_goods_color_imei);
                mTvGoodsColorImei[pgInt].setTag(pgInt);
                mTvGoodsColorImei[pgInt].setText(mdc.getColorLabel() + "");
                /***Imei**/
                mSpImei[pgInt] = (ImageTextButton) cbGoodsChildView.findViewById(R.id.sp_imei);
                mSpImei[pgInt].setTag(pgInt);
                mSpImei[pgInt].setText(mdc.getImei() + "");
                mSpImei[pgInt].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toSeeImei(itemsTemp2, v);

                    }
                });
                /**零售数量**/
                mEtReceiptQty[pgInt] = (EditText) cbGoodsChildView.findViewById(R.id.et_receiptQty);
                mEtReceiptQty[pgInt].setTag(pgInt);

                ll_unitPrice[pgInt] = (LinearLayout) cbGoodsChildView.findViewById(R.id.ll_unitPrice);
                ll_unitPrice[pgInt].setTag(pgInt);
                ll_unitPrice[pgInt].setVisibility(View.VISIBLE);

                mEtUnitPrice[pgInt] = (EditText) cbGoodsChildView.findViewById(R.id.et_unitPrice);
                mEtUnitPrice[pgInt].setTag(pgInt);
                mEtUnitPrice[pgInt].setBackgroundResource(R.drawable.rectangle);
                mEtUnitPrice[pgInt].measure(0, 0);
                mEtUnitPrice[pgInt].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            ItemsBean iB = getItemsBean(itemsTemp2, (Integer) v.getTag());
                            if (!TextUtils.isEmpty(iB.getCostPrice())) {
                                popWindow.setText("原成本单价:" + df.format(Double.parseDouble(iB.getCostPrice())));
                            } else {
                                popWindow.setText("原成本单价:");
                            }
                            popupWindow.showAsDropDown(mEtUnitPrice[(Integer) v.getTag()], 0,
                                    -mEtUnitPrice[(Integer) v.getTag()].getHeight() * 2);
                        } else {
                            popupWindow.dismiss();
                        }
                    }
                });

                /**调拨标题**/
                mTvAllotTitle[pgInt] = (TextView) cbGoodsChildView.findViewById(R.id.tv_allot_title);
                mTvAllotTitle[pgInt].setTag(pgInt);
                mTvAllotTitle[pgInt].setVisibility(View.VISIBLE);
                mTvAllotTitle[pgInt].setText("调整后单价：");
                mTvOfficeName[pgInt] = (TextView) cbGoodsChildView.findViewById(R.id.tv_officeName);
                mTvOfficeName[pgInt].setVisibility(View.VISIBLE);
                mTvOfficeName[pgInt].setTag(pgInt);
                mTvOfficeName[pgInt].setText(mdc.getWarehouseName());

                mRemark[pgInt] = (EditText) cbGoodsChildView.findViewById(R.id.remark);
                mRemark[pgInt].setTag(pgInt);

            // The stored quantity is written before the quantity watcher is attached, so this
            // setText does not trigger the stock check or the total update.
            mEtReceiptQty[pgInt].setText(mdc.getReceiptQty());
            iB.setReceiptQty(mdc.getReceiptQty());

                final int pg=pgInt;
                // The quantity stays editable only when the goods are not serial-tracked and carry
                // no code. Otherwise the quantity is locked and focus moves to the unit price.
                if (!"1".equals(mdc.getImeiFlag())&&
                    (mdc.getImei()==null ||"".equals(mdc.getImei()) )) {
                mSpImei[pgInt].setVisibility(View.INVISIBLE);
                hasImei=false;
                mEtReceiptQty[pgInt].setFocusableInTouchMode(true);
                mEtReceiptQty[pgInt].requestFocus();
                mEtReceiptQty[pgInt].setHint("输入数量");// 输入的内容为空的时候显示的是提示内容
                mEtReceiptQty[pgInt].setBackgroundResource(R.drawable.rectangle);

                mEtReceiptQty[pgInt].addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ItemsBean iB = getItemsBean(itemsTemp2, pg);
                        if (!TextUtils.isEmpty(s)) {
                            // An over-stock entry is capped to the stock count here. For example,
                            // stock 3 and input 4 set the field to "3", and the watcher runs again
                            // with "3".
                            int sc = Math.abs(Integer.parseInt(df.format(Double.parseDouble(iB.getReceiptQtyTemp()))));

                            if (Integer.parseInt(s.toString()) > sc) {
                                ShowMsg("最多输入:" + sc + "个单位");
                                mEtReceiptQty[pg].setText(sc + "");
                            } else {
                                iB.setReceiptQty(mEtReceiptQty[pg].getText().toString());
                            }

                        } else {
                            iB.setReceiptQty("0");
                        }
                        // The row total is recomputed on each quantity change as unit price ×
                        // quantity, formatted by df. For example, 12.5 × 4 gives 50.
                        if (!TextUtils.isEmpty(iB.getUnitPrice()) && !TextUtils.isEmpty(iB.getReceiptQty())) {
                            double total = Double.parseDouble(iB.getUnitPrice()) * Double.parseDouble(iB.getReceiptQty());
                            iB.setTotalPrice(df.format(total));
                        }
                    }
                });
                }else{
                    hasImei=true;
                    mEtReceiptQty[pgInt].setFocusable(false);
                    mEtReceiptQty[pgInt].setFocusableInTouchMode(false);
                    mEtUnitPrice[pgInt].requestFocus();
                }

            // The unit price listener uses pg, the index captured inside this cost-price branch.
            mEtUnitPrice[pgInt].addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    ItemsBean iB = getItemsBean(itemsTemp2, pg);


                    // A price typed starting with "." is replaced by "0." and the cursor is moved
                    // to the end. This setText runs the watcher again.
                    if (s.toString().startsWith(".")) {
                        mEtUnitPrice[pg].setText("0.");
                        CharSequence text = mEtUnitPrice[pg].getText();
                        if (text instanceof Spannable) {
                            Spannable spanText = (Spannable) text;
                            Selection.setSelection(spanText, text.length());
                        }
                    }
                    if (!TextUtils.isEmpty(s) || iB == null) {
                        //单价为0 提示
                        if ("0".equals(s.toString())) {
                            popWindow.setText("当前调价单价为0?");
                        } else if (!TextUtils.isEmpty(iB.getCostPrice())) {
                            popWindow.setText("原成本单价:" + df.format(Double.parseDouble(iB.getCostPrice())));
                        } else {
                            popWindow.setText("原成本单价:");
                        }
                        if (iB != null) {
                            iB.setUnitPrice(mEtUnitPrice[pg].getText().toString());
                        }
                    } else {
                        iB.setUnitPrice("");
                    }
                    if (!TextUtils.isEmpty(iB.getUnitPrice()) && !TextUtils.isEmpty(iB.getReceiptQty())) {
                        double total = Double.parseDouble(iB.getUnitPrice()) * Double.parseDouble(iB.getReceiptQty());
                        iB.setTotalPrice(df.format(total));
                    }
                }
                });
            }
            // pgInt is not advanced on the early return at the row limit. It is advanced when a
            // row is built, and also when mTag matches none of the branches and no row is built.
            pgInt++;
    }
}
}
