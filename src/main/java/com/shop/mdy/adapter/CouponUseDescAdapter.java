/*
 * Lists the usage records of coupons, one row per CouponDescData, with the customer, goods,
 * amounts, coupon code, creation time and sale code. setData copies a new list into the adapter
 * and notifies the list view. The list view then calls getView, which fills or recycles each row
 * through its ViewHolder.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.CouponDescData;
import com.shop.mdy.util.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CouponUseDescAdapter extends android.widget.BaseAdapter {
    /**
     * Created in the constructor and afterwards only cleared and refilled by setData.
     */
    private List<CouponDescData> mData = null;
    private Context mContext = null;

    public CouponUseDescAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public CouponDescData getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so after setData an id follows the position, not the record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponDescData descData = getItem(position);
        ViewHolder holder = null;
        DecimalFormat df = new DecimalFormat("#.##");

        // A view that carries no tag is also inflated afresh, so only views that already hold a
        // ViewHolder are cast.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.coupon_desc_use_item, null);
            holder.customerName = (TextView) convertView.findViewById(R.id.customer_name);
            holder.mGoodsName = (TextView) convertView.findViewById(R.id.goods_name);
            holder.mDiscountsPrice = (TextView) convertView.findViewById(R.id.discountsPrice);
            holder.mTempBalance = (TextView) convertView.findViewById(R.id.tempBalance);
            holder.mCouponCode = (TextView) convertView.findViewById(R.id.couponCode);
            holder.mCreateDate = (TextView) convertView.findViewById(R.id.create_date);
            holder.mBillId = (TextView) convertView.findViewById(R.id.bill_id);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Customer name and mobile number share one view, joined by two spaces.
        holder.customerName.setText(descData.getCustomerName() + "  " + descData.getCustomerMobile());
        if (descData.getGoodsType() != null)
            holder.mGoodsName.setText(descData.getGoodsType());
        else
            holder.mGoodsName.setText("");
        // Html.fromHtml renders the amount in the inline font color. df keeps at most two decimals
        // and drops trailing zeros, so 5.0 shows as 5.
        holder.mDiscountsPrice.setText(Html.fromHtml("抵扣金额:<font color='#014a97'>" + df.format(descData.getDiscountsPrice()) + "</font>元"));
        // The remaining balance is shown only for coupon type "couponTypeVouchers". Other types
        // clear the view, so a recycled row shows no stale balance.
        if ("couponTypeVouchers".equals(descData.getCouponType())) {
            holder.mTempBalance.setText(Html.fromHtml("剩余金额:<font color='#014a97'>" + df.format(descData.getTempBalance()) + "</font>元"));
        } else {
            holder.mTempBalance.setText("");
        }
        if (descData.getCouponCode() != null)
            holder.mCouponCode.setText(descData.getCouponCode());
        else
            holder.mCouponCode.setText("");
        // The creation time is formatted down to seconds through DateUtils.
        holder.mCreateDate.setText("制单时间:" + DateUtils.getTimeFormatStr(descData.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
        holder.mBillId.setText(descData.getSoldCode());

        return convertView;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the items are copied into mData,
     * so later changes to the caller's list do not reach the adapter until the next call. It
     * notifies the list view at once, so call it on the main thread.
     */
    public void setData(List<CouponDescData> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    class ViewHolder {
        private TextView customerName;
        private TextView mGoodsName;
        private TextView mDiscountsPrice;
        private TextView mTempBalance;
        private TextView mCouponCode;
        private TextView mCreateDate;
        private TextView mBillId;
    }

}
