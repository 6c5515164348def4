/*
 * Binds a list of order records to list rows in one of two layouts, chosen by the mall flag. Mall
 * orders show the courier, an express-tracking button and amounts parsed from strings. Other
 * documents show the customer, the office, TextTools-formatted prices and delete, receive-coupon
 * and mSuiPinXian controls that depend on status and flags. Rows are recycled through a ViewHolder
 * kept as the view's tag, so each bind must reset every view state it can change. Click handling
 * is left to subclasses through four abstract callbacks that receive the row position. getView
 * reads the mall, coupon and show-money flags on every bind, so set them before rows are shown or
 * call notifyDataSetChanged afterwards.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.activity.AgreementActivity;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.TextTools;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract so that each screen decides what the print, delete, receive-coupon and mSuiPinXian
 * clicks do.
 */
public abstract class OrderNewAdapter extends android.widget.BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater = null;
    /**
     * Read once, when the adapter is created, with "default" if the key is unset. It is compared
     * with each item's creator id to decide whether delete is shown, so a later change of the
     * stored id is not seen by an existing adapter.
     */
    String userId =  MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
    /**
     * The adapter's own list, never reassigned here. refreshData replaces its contents in place.
     */
    private List<OrderListData> mTitleArray = new ArrayList<OrderListData>();
   private boolean mItsGone;
    /**
     * Defaults to true, so both price lines stay visible unless setShowMoney(false) is called. It
     * is read only in the non-mall branch.
     */
    private boolean showMoney = true;
    private boolean isCoupon;
    private boolean isMall;

    public OrderNewAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mTitleArray == null ? 0 : mTitleArray.size();
    }

    @Override
    public OrderListData getItem(int position) {
        // Positions come from the list view and stay below getCount; any other index makes
        // ArrayList.get throw.
        return mTitleArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item across refreshData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row inflates the layout and looks up all sixteen views once. A recycled row takes
        // the holder back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null parent, the layout params of the XML root are not applied; the list view
            // supplies its own.
            convertView = inflater.inflate(R.layout.order_new_item, null);
            holder.mPhoneIcon = (ImageView) convertView.findViewById(R.id.phone_icon);
            holder.mCustomerName = (TextView) convertView.findViewById(R.id.customer_name);
             holder.billCode = (TextView) convertView.findViewById(R.id.billCode);
            holder.mStatus = (TextView) convertView.findViewById(R.id.status);
            holder.mGoodsName = (TextView) convertView.findViewById(R.id.goods_name);
            holder.mCreateName = (TextView) convertView.findViewById(R.id.create_name);
            holder.mCreateDate = (TextView) convertView.findViewById(R.id.create_date);
            holder.mGoodsQty = (TextView) convertView.findViewById(R.id.goods_qty);
            holder.mTotalPrices = (TextView) convertView.findViewById(R.id.total_prices);
            holder.mRealPrices = (TextView) convertView.findViewById(R.id.real_prices);
            holder.mTvOfficeName = (TextView) convertView.findViewById(R.id.tv_officeName);
            holder.mButtonPrint = (TextView) convertView.findViewById(R.id.button_print);
            holder.mButtonDel = (TextView) convertView.findViewById(R.id.button_del);
            holder.mReceiveCoupon = (TextView) convertView.findViewById(R.id.receive_coupon);
            holder.mSuiPinXian = (TextView) convertView.findViewById(R.id.sui_pin_xian);
            holder.mToSeeExpress = (TextView) convertView.findViewById(R.id.to_see_express);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderListData item = getItem(position);
        // "#.##" keeps at most two decimals and drops trailing zeros, so 12.0 prints as 12 and
        // 3.456 prints as 3.46.
        DecimalFormat numberFormat=new DecimalFormat("#.##");
        // Mall branch. Delete is always hidden here, and status, amounts and quantity come from
        // the mall fields of the item.
        if(isMall()){
            holder.mButtonDel.setVisibility(View.GONE);
            // The express button appears only when a tracking number exists. Its click starts
            // AgreementActivity with the tag, the courier code and the number as extras.
            if(!TextUtils.isEmpty( item.getNu())){
                holder.mToSeeExpress.setVisibility(View.VISIBLE);
                holder.mToSeeExpress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, AgreementActivity.class);
                        intent.putExtra("tag","to_see_express");
                        intent.putExtra("com",item.getCom());
                        intent.putExtra("nu",item.getNu());
                        mContext.startActivity(intent);
                    }
                });
            }else{
                // Hidden explicitly because a recycled row may have shown it for another item.
                holder.mToSeeExpress.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(item.getComName())){
                holder.mTvOfficeName.setText("快递："+item.getComName()+"");
            }else{
                holder.mTvOfficeName.setText("");
            }

            // Print is made visible again first, so a row hidden earlier for a "stay" order does
            // not stay hidden. Only "stay" hides it again below.
            holder.mButtonPrint.setVisibility(View.VISIBLE);
            // Maps the four mall status codes to labels. Any other code clears the label.
            if("stay".equals(item.getStatus())){
                holder.mStatus.setText("待处理");
                holder.mButtonPrint.setVisibility(View.GONE);
            }else if("auditing".equals(item.getStatus())){
                holder.mStatus.setText("发货审核中");
            }else if("audited".equals(item.getStatus())){
                holder.mStatus.setText("已经发货");
            }else if("new".equals(item.getStatus())){
                holder.mStatus.setText("草稿");
            }else{
                holder.mStatus.setText("");
            }

            // Each text below is written only when its value is non-empty. An empty courier name,
            // order number or goods name clears its view; the others keep the reused text.
            if(!TextUtils.isEmpty(item.getCourierName())){
                holder.mCustomerName.setText(item.getCourierName());
            }else{
                holder.mCustomerName.setText("");
            }
            if(!TextUtils.isEmpty(item.getOrderNum())){
                holder.billCode.setText(item.getOrderNum());
            }else{
                holder.billCode.setText("");
            }
            if(!TextUtils.isEmpty(item.getOrderName())){
                holder.mGoodsName.setText(item.getOrderName());
            }else{
                holder.mGoodsName.setText("");
            }
            if(!TextUtils.isEmpty(item.getCreateName())){
                holder.mCreateName.setText("制单人："+item.getCreateName());
            }
            if(!TextUtils.isEmpty(String.valueOf(item.getCreateDate()))){
                holder.mCreateDate.setText(DateUtils.getTimeFormatStr(item.getCreateDate(),"yyyy-MM-dd HH:mm:ss"));
            }

            // Double.parseDouble throws NumberFormatException on non-numeric text, and getView
            // does not catch it. With a positive discount, the total line shows the amount plus
            // the discount, followed by the discount: amount "80" and discount "20" give a total
            // of 100 with a 20 deduction.
            if(!TextUtils.isEmpty(item.getOrderAmount())){
                double orderAmount =  Double.parseDouble( item.getOrderAmount());
                holder.mTotalPrices.setText("合计："+numberFormat.format(orderAmount));
                if(!TextUtils.isEmpty( item.getDiscountsAmount())){
                    double  discountsAmount =Double.parseDouble( item.getDiscountsAmount());
                    double total = orderAmount+discountsAmount;
                    if(discountsAmount>0){
                        holder.mTotalPrices.setText("合计："+numberFormat.format(total)+" 抵扣："+numberFormat.format(discountsAmount));
                    }
                }
            }
            // The amount received is the order amount alone, without the discount added back.
            if(!TextUtils.isEmpty(item.getOrderAmount())){
                holder.mRealPrices.setText("实收："+numberFormat.format(Double.parseDouble( item.getOrderAmount())));
            }
            if(!TextUtils.isEmpty( String.valueOf(item.getGoodsNum()))){
                holder.mGoodsQty.setText("x"+numberFormat.format(item.getGoodsNum()));
            }
        }else{
            // Non-mall branch. Prices go through TextTools.getPriceString and Html.fromHtml, and
            // the status, colours and buttons follow the back flag, the sales type and the status.
            if(!TextUtils.isEmpty(item.getCustomerName())){
                holder.mCustomerName.setText(item.getCustomerName());
            }else{
                holder.mCustomerName.setText("");
            }
            if(!TextUtils.isEmpty(item.getGoodsName())){
                // The emptiness check is on getGoodsName, but the text shown comes from
                // getNameSpecColor.
                holder.mGoodsName.setText(item.getNameSpecColor());
            }else{
                holder.mGoodsName.setText("");
            }
            if(!TextUtils.isEmpty(item.getCreateName())){
                holder.mCreateName.setText("制单人："+item.getCreateName());
            }
            if(!TextUtils.isEmpty( String.valueOf(item.getCreateDate()))){
                holder.mCreateDate.setText(DateUtils.getTimeFormatStr(item.getCreateDate(),"yyyy-MM-dd HH:mm:ss"));
            }
            if(!TextUtils.isEmpty(item.getOfficeName())){
                holder.mTvOfficeName.setText(item.getOfficeName());
            }else{
                holder.mTvOfficeName.setText("");
            }
            if(!TextUtils.isEmpty( String.valueOf(item.getQty()))){
                holder.mGoodsQty.setText("x"+numberFormat.format(item.getQty()));
            }
            if(!TextUtils.isEmpty( String.valueOf(item.getTotalPrice()))){
                String totalPrice =TextTools.getPriceString(item.getTotalPrice());
                holder.mTotalPrices.setText("合计："+Html.fromHtml(totalPrice));
                // Only a positive discount rewrites the total line to add the discount part.
                // Otherwise the plain total set just above stays.
                if(!TextUtils.isEmpty( String.valueOf(item.getDiscountsPrice())) && (item.getDiscountsPrice()>0.0)){
                    String discountsPrice =TextTools.getPriceString(item.getDiscountsPrice());
                    holder.mTotalPrices.setText("合计："+Html.fromHtml(totalPrice)+" 优惠："+Html.fromHtml(discountsPrice));
                }
            }
            if(!TextUtils.isEmpty( String.valueOf(item.getPaymentPrice()))){
                String paymentPrice =TextTools.getPriceString(item.getPaymentPrice());
                holder.mRealPrices.setText("实收："+Html.fromHtml(paymentPrice));
            }
            // In coupon mode the receivable price overwrites the payment price set just above, so
            // coupon lists show the receivable price as the amount received.
            if(!TextUtils.isEmpty( String.valueOf(item.getReceivablePrice())) && isCoupon()){
                String receivablePrice =TextTools.getPriceString(item.getReceivablePrice());
                holder.mRealPrices.setText("实收："+Html.fromHtml(receivablePrice));
            }
            // Only this branch toggles the two price lines. Mall rows keep whatever visibility the
            // recycled row had.
            if(isShowMoney()) {
                holder.mTotalPrices.setVisibility(View.VISIBLE);
                holder.mRealPrices.setVisibility(View.VISIBLE);
            }else{
                holder.mTotalPrices.setVisibility(View.GONE);
                holder.mRealPrices.setVisibility(View.GONE);
            }
            // The receipt code takes precedence over the bill code when it is present. Because the
            // values are joined with "", a null bill code prints as "null".
            if(item.getReceiptCode() !=null){
                holder.billCode.setText(""+item.getReceiptCode());
            }else{
                holder.billCode.setText(""+item.getBillCode());
            }
            // The raw status code is set first and then overwritten by the label chains below. A
            // code that matches none of them stays on screen as it is.
            holder.mStatus.setText(item.getStatus());

            // A rejected document (back flag "T") gets a blue status and code, and delete only for
            // its creator. The other branch resets both colours, because a row may be recycled
            // from a rejected one.
            if("T".equals(item.getBackFlag())){
                holder.mStatus.setText("被驳回");
                holder.mStatus.setTextColor( Color.parseColor("#014a97"));
                holder.billCode.setTextColor( Color.parseColor("#014a97"));
                if(userId.equals(item.getCreateId())){
                        holder.mButtonDel.setVisibility(View.VISIBLE);
                }else{
                    holder.mButtonDel.setVisibility(View.GONE);
                }
            }else{
                holder.mStatus.setTextColor( Color.parseColor("#000000"));
                holder.billCode.setTextColor( Color.parseColor("#787878"));
                // AllocateOut documents hide delete unless the item is a draft. The checks below
                // also depend on the current text of the delete and print buttons, not only on the
                // item.
                if("AllocateOut".equals(item.getSalesType())){
                    holder.mButtonDel.setVisibility(View.GONE);
                    if("退回单据".equals(holder.mButtonDel.getText())){
                        holder.mButtonDel.setVisibility(View.VISIBLE);
                    }
                    // The print button's look follows its current text.
                    // mButtonPrintOnClickListenner receives this same view and may change that
                    // text.
                    if("确认接收".equals( holder.mButtonPrint.getText())){
                        holder.mButtonPrint.setBackgroundResource(R.drawable.allot_button_small);
                        holder.mButtonPrint.setTextColor(Color.WHITE);
                    }else{
                        holder.mButtonPrint.setTextColor( Color.parseColor("#014a97"));
                        holder.mButtonPrint.setBackgroundResource(R.drawable.rectangle_backgroud);
                    }
                    if("auditing".equals(item.getStatus())){
                        holder.mStatus.setText("接收中...");
                    }else if("new".equals(item.getStatus())){
                        holder.mStatus.setText("草稿");
                        holder.mButtonDel.setVisibility(View.VISIBLE);
                    }else  if("audited".equals(item.getStatus())) {
                        holder.mStatus.setText("接收完成");
                    }
                }else if(!TextUtils.isEmpty( item.getStageStatus())){
                    holder.mButtonDel.setVisibility(View.GONE);
                    if("auditing".equals(item.getStatus())){
                        holder.mStatus.setText("接收中...");
                    }else if("new".equals(item.getStatus())){
                        holder.mStatus.setText("草稿");
                        holder.mButtonDel.setVisibility(View.VISIBLE);
                    }else if("audited".equals(item.getStatus())){
                        holder.mStatus.setText("接收完成");
                    }
                }else{
                    // Ordinary documents: only the creator may delete a draft, and delete is
                    // hidden while auditing and after posting. Any other status hides the button.
                    if("auditing".equals(item.getStatus())){
                        holder.mStatus.setText("审核中...");
                        holder.mButtonDel.setVisibility(View.GONE);
                    }else  if("new".equals(item.getStatus())){
                        holder.mStatus.setText("草稿");
                        if(userId.equals(item.getCreateId())){
                            holder.mButtonDel.setVisibility(View.VISIBLE);
                        }else{
                            holder.mButtonDel.setVisibility(View.GONE);
                        }
                    }else if("audited".equals(item.getStatus())){
                        holder.mStatus.setText("已过账");
                        holder.mButtonDel.setVisibility(View.GONE);
                    }else{
                        holder.mButtonDel.setVisibility(View.GONE);
                    }
                }
            }

            // Receive-coupon shows only for non-draft SalesOut or CouponOut items whose recoil
            // flag is null or not "T", and where either receive status is "F" or "T". An "F" on
            // either means unclaimed, which gives the scan label; otherwise the claimed label is
            // shown. For example, receive "T" with security receive "F" shows the scan label.
            if(!"new".equals(item.getStatus())  &&   ( (item.getRecoilFlag())==null || (!"T".equals(item.getRecoilFlag())))
                    &&  ("F".equals(item.getReceiveStutas())|| "F".equals(item.getSecurityReceiveStutas()) ||
                     "T".equals(item.getReceiveStutas())|| "T".equals(item.getSecurityReceiveStutas()) )
                    && ("SalesOut".equals(item.getSalesType()) || "CouponOut".equals(item.getSalesType())) ){
                holder.mReceiveCoupon.setVisibility(View.VISIBLE);
                if(("F".equals(item.getReceiveStutas()) || "F".equals(item.getSecurityReceiveStutas())) ){
                    holder.mReceiveCoupon.setText("扫码领取");
                }else{
                    holder.mReceiveCoupon.setText("券已领取");
                }
                holder.mReceiveCoupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mReceiveCouponOnClickListenner(position);
                    }
                });
            }else{
                holder.mReceiveCoupon.setVisibility(View.GONE);
            }
            // The mSuiPinXian chip appears when getInsureItemStep is non-empty. Steps "0" and "10"
            // are grey, "1" is blue and "2" or "3" green. Any other step keeps the colours left on
            // the recycled row.
            if(!TextUtils.isEmpty( item.getInsureItemStep())){
                holder.mSuiPinXian.setVisibility(View.VISIBLE);
                holder.mSuiPinXian.setText(item.getInsureItemStepName());
                if(("0".equals(item.getInsureItemStep())) || ("10".equals(item.getInsureItemStep()))){
                    holder.mSuiPinXian.setTextColor(Color.parseColor("#787878"));
                    holder.mSuiPinXian.setBackgroundResource(R.drawable.rectangle_backgroud7878);
                }else if(("1".equals(item.getInsureItemStep()))){
                    holder.mSuiPinXian.setTextColor(Color.parseColor("#014a97"));
                    holder.mSuiPinXian.setBackgroundResource(R.drawable.rectangle_backgroud);
                }else if(("2".equals(item.getInsureItemStep())) || ("3".equals(item.getInsureItemStep()))){
                    holder.mSuiPinXian.setTextColor(Color.parseColor("#36c335"));
                    holder.mSuiPinXian.setBackgroundResource(R.drawable.rectangle_backgroud_6);
                }
                holder.mSuiPinXian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSuiPinXianOnClickListenner(position);
                    }
                });
            }else{
                holder.mSuiPinXian.setVisibility(View.GONE);
            }

            // Coupon mode swaps the icon and, for audited CouponOut items, labels the status by
            // the receive flag. A recoil flag of "T" overrides that with blue reversal labels.
            // Otherwise the status turns black, unless the item is rejected, which keeps its blue.
            if(isCoupon()) {
                holder.mPhoneIcon.setImageResource(R.drawable.coupon_list);

                if("audited".equals(item.getStatus()) && "CouponOut".equals(item.getSalesType())) {
                    if ("F".equals(item.getReceiveStutas())) {
                        holder.mStatus.setText("待领取");
                    }else if ("T".equals(item.getReceiveStutas())) {
                        holder.mStatus.setText("已领取");
                    }
                }
                if ("T".equals(item.getRecoilFlag())) {
                    if("audited".equals(item.getStatus())) {
                        holder.mStatus.setText("已冲红");
                    }else{
                        holder.mStatus.setText("红字反冲审核中");
                    }
                    holder.mStatus.setTextColor( Color.parseColor("#014a97"));
                } else if (!"T".equals(item.getBackFlag())){
                    holder.mStatus.setTextColor( Color.parseColor("#000000"));
                }
            }
        }

        // Print and delete listeners are set again on every bind, in both branches, so a recycled
        // row always reports its current position.
        holder.mButtonPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 mButtonPrintOnClickListenner(position,holder.mButtonPrint);
            }
        });

        holder.mButtonDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonDelOnClickListenner(position);
            }
        });
        return convertView;
    }

    public boolean isShowMoney() {
        return showMoney;
    }

    public void setShowMoney(boolean showMoney) {
        this.showMoney = showMoney;
    }

    public boolean isCoupon() {
        return isCoupon;
    }

    public void setCoupon(boolean coupon) {
        isCoupon = coupon;
    }

    /**
     * Each callback gets the bound row position, which the subclass can pass to getItem.
     */
    public abstract void mSuiPinXianOnClickListenner(int position);

    public abstract void mReceiveCouponOnClickListenner(int position);
    public abstract void mButtonDelOnClickListenner(int position);
    /**
     * Also receives the print view itself, so the subclass can change its text, which getView then
     * reads on later binds.
     */
    public abstract  void mButtonPrintOnClickListenner(int position, TextView myReturn);

    /**
     * Copies mdata into the adapter's own list and redraws. A null mdata makes addAll throw after
     * the old contents have already been cleared.
     */
    public void refreshData(List<OrderListData> mdata) {
        if (mTitleArray.size() > 0) {
            mTitleArray.clear();
        }
        mTitleArray.addAll(mdata);
        notifyDataSetChanged();
    }

    /**
     * Holds a row's views, stored as that row's tag, so recycled rows skip findViewById.
     */
    static class ViewHolder {

        ImageView mPhoneIcon;
        TextView mCustomerName;
         TextView billCode;
        TextView mStatus;
        TextView mGoodsName;
        TextView mCreateName;
        TextView mCreateDate;
        TextView mGoodsQty;
        TextView mTotalPrices;
        TextView mRealPrices;
        TextView mTvOfficeName;
        TextView mButtonPrint;
        TextView mButtonDel;
        TextView mReceiveCoupon;
        TextView mSuiPinXian;
        TextView mToSeeExpress;
    }

    public boolean isItsGone() {
        return mItsGone;
    }

    public void setItsGone(boolean itsGone) {
        this.mItsGone = itsGone;
    }

    public boolean isMall() {
        return isMall;
    }

    /**
     * Selects the mall branch of getView for every row.
     */
    public void setMall(boolean mall) {
        isMall = mall;
    }
}
