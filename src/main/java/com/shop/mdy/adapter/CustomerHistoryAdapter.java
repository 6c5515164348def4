/*
 * Shows a customer's purchase history, one CustomerHistoryData per row, and reports taps on a
 * row's after-service button to the subclass. refreshData replaces the rows and notifies the list
 * view. getView fills or recycles each row through its ViewHolder and splits the creation date
 * into a year part and a remainder. It also decides from the sale and return state whether the
 * button is shown.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.CustomerHistoryData;
import com.shop.mdy.util.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class CustomerHistoryAdapter extends android.widget.BaseAdapter {

    private LayoutInflater inflater = null;
    private Context mContext;
    private List<CustomerHistoryData> mTitleArray = new ArrayList<CustomerHistoryData>();

    public CustomerHistoryAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        // The inflater comes from the context's system service, so mContext must not be null here.
        inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mTitleArray == null ? 0 : mTitleArray.size();
    }

    @Override
    public CustomerHistoryData getItem(int position) {
        // There is no bounds check here. Positions come from the list view and lie within
        // getCount.
        return mTitleArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated and its views are looked up only when no view is recycled. Otherwise
        // the holder stored in the tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.customer_history_item, null);
            holder.mDate = (TextView) convertView.findViewById(R.id.date);
            holder.mYear = (TextView) convertView.findViewById(R.id.year);
            holder.mTvGoodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.mTvGoodsColor = (TextView) convertView.findViewById(R.id.tv_goods_color);
            holder.mTvGoodsImei = (TextView) convertView.findViewById(R.id.tv_goods_imei);
            holder.mTvGoodsPrice = (TextView) convertView.findViewById(R.id.tv_goods_price);
            holder.mTvQty = (TextView) convertView.findViewById(R.id.tv_qty);
            holder.mTvOfficeName = (TextView) convertView.findViewById(R.id.tv_officeName);
            holder.mGoToAfterService = (Button) convertView.findViewById(R.id.go_to_after_service);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CustomerHistoryData bean = getItem(position);
        // Shows at most two decimals and no trailing zeros, so 2.0 prints as 2.
        DecimalFormat df = new DecimalFormat("#.##");
        String mDate = "";

        if (String.valueOf(bean.getCreateDate()) != null) {
            // The getTimeStr output is split only when it is longer than nine characters. The
            // first four characters go to the year view, and everything from index 5 on, after one
            // separator character, goes to the date view. A shorter string leaves both views
            // unchanged.
            mDate = DateUtils.getTimeStr(bean.getCreateDate());
        }
        if (mDate.length() > 9) {
            holder.mYear.setText(mDate.substring(0, 4));
            holder.mDate.setText(mDate.substring(5));
        }
        holder.mTvGoodsName.setText(bean.getNameSpec());
        // Null or empty color labels and IMEI codes are shown as empty text.
        holder.mTvGoodsColor.setText(TextUtils.isEmpty(bean.getColorLabel()) ? "" : bean.getColorLabel());
        holder.mTvGoodsImei.setText(TextUtils.isEmpty(bean.getImeiCodes()) ? "" : bean.getImeiCodes());
        // Price and quantity go through df, so a unit price of 1999.5 reads ￥1999.5 and a quantity
        // of 2.0 reads x 2.
        holder.mTvGoodsPrice.setText(TextUtils.isEmpty(String.valueOf(bean.getUnitPrice())) ? "" : "￥" + df.format(bean.getUnitPrice()));
        holder.mTvQty.setText(TextUtils.isEmpty(String.valueOf(bean.getReceiptQty())) ? "" : "x " + df.format(bean.getReceiptQty()));
        holder.mTvOfficeName.setText(bean.getOfficeName());
        // The button is hidden in three cases: sold status -1; sold status 0 when the IMEI flag is
        // "1" and the IMEI status is not "HaveSales"; or fewer than one unit left after returns.
        // For example, 2 received and 2 returned leaves 0 and hides it, while 2 received and 1
        // returned leaves 1 and shows it.
        if (bean.getSoldStatus() == -1 || (bean.getSoldStatus() == 0 && !"HaveSales".equals(bean.getImeiStatus()) && "1".equals(bean.getImeiFlag()))
                || (!TextUtils.isEmpty(String.valueOf(bean.getReturnedQty())) && bean.getReceiptQty() - bean.getReturnedQty() < 1)) {
            holder.mGoToAfterService.setVisibility(View.GONE);
        } else {
            holder.mGoToAfterService.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind, so a recycled button reports this row's position,
        // captured through the final parameter.
        holder.mGoToAfterService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonPrintOnClickListenner(position);

            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView mTvStatus;
        TextView mDate;
        TextView mYear;
        TextView mTvGoodsName;
        TextView mTvGoodsColor;
        TextView mTvGoodsImei;
        TextView mTvGoodsPrice;
        TextView mTvQty;
        TextView mTvOfficeName;
        Button mGoToAfterService;
    }

    /**
     * Clears and refills the rows and notifies the list view at once, so call it on the main
     * thread. A null list throws from addAll.
     */
    public void refreshData(List<CustomerHistoryData> mData) {
        if (mTitleArray.size() > 0) {
            mTitleArray.clear();
        }
        mTitleArray.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * Receives the position of the row whose after-service button was tapped. Use getItem to reach
     * its data.
     */
    public abstract void mButtonPrintOnClickListenner(int position);
}
