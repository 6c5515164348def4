/*
 * Shows a list of coupons, one row per CouponDatas, and leaves the final look of each coupon name
 * to a subclass. refreshData swaps the backing list and notifies the list view, which then calls
 * getView for each visible row. getView fills or recycles the row's ViewHolder and writes the
 * stock, description, validity and type. Its last step is to call setTitleView, the only abstract
 * hook, which subclasses must implement.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.CouponDatas;
import com.shop.mdy.util.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class CouponAdapter extends android.widget.BaseAdapter {

    /**
     * Backing rows. The list is created once and then only cleared and refilled by refreshData, so
     * getCount and getItem read it without a null check.
     */
    private List<CouponDatas> mResults = new ArrayList<CouponDatas>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public CouponAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mResults.size();
    }

    @Override
    public CouponDatas getItem(int position) {
        return mResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Shows at most two decimals and no trailing zeros, so 12.0 prints as 12 and 3.456 as
        // 3.46.
        DecimalFormat df = new DecimalFormat("#.##");
        CouponDatas bean = mResults.get(position);

        // A new row is inflated and its child views are looked up once, then kept in the row's
        // tag. Recycled rows reuse that holder, so findViewById runs only when a row is created.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.coupon_item, null);
            viewHolder.mCouponName = (TextView) convertView.findViewById(R.id.couponName);
            viewHolder.stockNum = (TextView) convertView.findViewById(R.id.stockNum);
            viewHolder.couponDesc = (TextView) convertView.findViewById(R.id.couponDesc);
            viewHolder.endDate = (TextView) convertView.findViewById(R.id.endDate);
            viewHolder.couponType = (TextView) convertView.findViewById(R.id.couponType);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mCouponName.setText(bean.getCouponName());
        if (!TextUtils.isEmpty(String.valueOf(bean.getStockNum()))) {
            viewHolder.stockNum.setText("（" + "库存" + df.format(bean.getStockNum()) + "）");
        }

        // Null or empty descriptions are written as an empty string, so a recycled row does not
        // keep the previous coupon's text.
        if (!TextUtils.isEmpty(bean.getCouponDesc())) {
            viewHolder.couponDesc.setText(bean.getCouponDesc());
        } else {
            viewHolder.couponDesc.setText("");
        }

        // Overdue type "2" shows a day count taken from getDateDay. Any other value, null
        // included, shows the begin and end dates, each formatted as yyyy-MM-dd through DateUtils.
        if ("2".equals(bean.getOverdueType())) {
            viewHolder.endDate.setText("有效期：领券后" + bean.getDateDay() + "天有效");
        } else {
            viewHolder.endDate.setText("有效期：" + DateUtils.getTimeFormatStr(bean.getBeginDate(), "yyyy-MM-dd") + "至"
                    + DateUtils.getTimeFormatStr(bean.getEndDate(), "yyyy-MM-dd"));
        }
        if (!TextUtils.isEmpty(bean.getCouponTypeName())) {
            viewHolder.couponType.setText(bean.getCouponTypeName());
        } else {
            viewHolder.couponType.setText("");
        }
        // Only type "1" gets the first background color. Every other type, null included, gets the
        // second.
        if ("1".equals(bean.getCouponType())) {
            viewHolder.couponType.setBackgroundColor(Color.parseColor("#abc325"));
        } else {

            viewHolder.couponType.setBackgroundColor(Color.parseColor("#ff9900"));
        }

        // This runs after all fields are set, so anything the subclass writes to the name view
        // replaces the plain name set above.
        setTitleView(viewHolder.mCouponName, bean);
        return convertView;
    }

    static class ViewHolder {
        TextView mCouponName;
        TextView stockNum;
        TextView couponDesc;
        TextView couponType;
        TextView endDate;
    }

    /**
     * Replaces the rows with the given list; a null list throws from addAll. getCount sees the new
     * rows at once, and the list view is notified at once, so call this on the main thread.
     */
    public void refreshData(List<CouponDatas> results) {
        if (mResults.size() > 0) {
            mResults.clear();
        }
        this.mResults.addAll(results);
        notifyDataSetChanged();
    }

    /**
     * Subclass hook that gets the row's name view and its data. It runs at the end of every
     * getView, recycled rows included, so it must set the view fully each time.
     */
    protected abstract void setTitleView(final TextView textView, final CouponDatas data);
}
