/*
 * Shows each store's takings for a day: store name, date as year-month-day, takings, deductions
 * and balance, and a button labelled with the item's status. Only a row whose status equals the
 * to-turn-in label has an enabled button, and its click reports the row's position to the
 * subclass. refreshData replaces the adapter's copy of the list and redraws.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.BusinessVoluemItem;
import com.shop.mdy.util.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Daily takings of the stores: takings, deductions and the balance to turn in. The status button
 * of a day still to be turned in ("我要上缴") calls {@link #mButtonPrintOnClickListenner(int)}.
 */
public abstract class BusinessVoleumeOrderItemAdapter extends BaseAdapter {
    /**
     * Matched against the status text exactly; any other text, null included, disables the button.
     */
    private static final String STATUS_TO_TURN_IN = "我要上缴";

    private final List<BusinessVoluemItem> mDatas = new ArrayList<BusinessVoluemItem>();
    private final LayoutInflater mInflater;
    private final DecimalFormat df = new DecimalFormat("#.##");

    public BusinessVoleumeOrderItemAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /** The day at the given position is to be turned in. */
    public abstract void mButtonPrintOnClickListenner(int position);

    public void refreshData(List<BusinessVoluemItem> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public BusinessVoluemItem getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_business_volume_order, parent, false);
            holder = new ViewHolder();
            holder.officeName = (TextView) convertView.findViewById(R.id.bvi_office_name);
            holder.date = (TextView) convertView.findViewById(R.id.bvi_date);
            holder.prices = (TextView) convertView.findViewById(R.id.bvi_prices);
            holder.status = (Button) convertView.findViewById(R.id.bvi_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BusinessVoluemItem item = getItem(position);
        holder.officeName.setText(item.getOfficeName());
        holder.date.setText(DateUtils.getTimeFormatStr(item.getBusinessPriceDate(), "yyyy-MM-dd"));
        // E.g. takings 500, deduction 20.5 and balance 479.5 show "营业额：￥500  扣减：￥20.5  余额：￥479.5".
        holder.prices.setText("营业额：￥" + df.format(item.getTodayPrice()) + "  扣减：￥" + df.format(item.getReducePrice())
                + "  余额：￥" + df.format(item.getBalancePrice()));
        holder.status.setText(item.getStatus());
        boolean toTurnIn = STATUS_TO_TURN_IN.equals(item.getStatus());
        // Disabling the button and clearing its listener for other statuses matters on recycled
        // rows, which would otherwise keep the enabled state and listener of the previous day.
        holder.status.setEnabled(toTurnIn);
        holder.status.setOnClickListener(toTurnIn ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonPrintOnClickListenner(position);
            }
        } : null);
        return convertView;
    }

    static class ViewHolder {
        TextView officeName;
        TextView date;
        TextView prices;
        Button status;
    }
}
