/*
 * Shows sales figures per goods entry, one row each with name, total quantity, total price and
 * gross profit. refreshData copies the given list into the adapter's own list and triggers a
 * redraw. getView then formats the entry at each position into a recycled or newly inflated row.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.SalesVolumeData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SalesDetailsAdapter extends android.widget.BaseAdapter {
    private List<SalesVolumeData> mTitleArray;

    private Context mContext;
    private LayoutInflater inflater = null;

    public SalesDetailsAdapter(Context context) {
        this.mTitleArray = new ArrayList<>();
        this.mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mTitleArray.size();
    }

    @Override
    public SalesVolumeData getItem(int position) {
        return mTitleArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are created once, with their text views cached in a ViewHolder kept as the view's
        // tag; recycled rows reuse that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.sales_volume_item, null, false);
            holder.mViewContentName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.mTvCount = (TextView) convertView.findViewById(R.id.tv_count);
            holder.mTvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.mTvProfit = (TextView) convertView.findViewById(R.id.tv_profit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SalesVolumeData salesVolumeData = getItem(position);
        // The pattern keeps at most two fraction digits and drops trailing zeros: 7.0 is shown as
        // "7" and 1.256 as "1.26".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        // The null check is on goodsName, but the text shown is nameSpec. When goodsName is null,
        // the name text is cleared.
        if (salesVolumeData.getGoodsName() != null) {
            holder.mViewContentName.setText(salesVolumeData.getNameSpec());
        } else {
            holder.mViewContentName.setText("");
        }
        if (String.valueOf(salesVolumeData.getTotalQty()) != null) {
            holder.mTvCount.setText(decimalFormat.format(salesVolumeData.getTotalQty()));
            // The count colour is set on every bind, so recycled rows always show the quantity in
            // the same colour.
            holder.mTvCount.setTextColor(Color.parseColor("#39BFFE"));
        }
        if (String.valueOf(salesVolumeData.getTotalPrice()) != null) {
            holder.mTvPrice.setText(decimalFormat.format(salesVolumeData.getTotalPrice()));
        }
        if (String.valueOf(salesVolumeData.getGrossProfit()) != null) {
            holder.mTvProfit.setText(decimalFormat.format(salesVolumeData.getGrossProfit()));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView mViewContentName;
        TextView mTvCount;
        TextView mTvPrice;
        TextView mTvProfit;
    }

    /**
     * Clears and refills the adapter's own list, so later changes to the caller's list are not
     * shown until the next call. It then notifies observers so the rows rebind.
     */
    public void refreshData(List<SalesVolumeData> alarmListBeen) {
        if (mTitleArray.size() > 0) {
            mTitleArray.clear();
        }
        mTitleArray.addAll(alarmListBeen);
        notifyDataSetChanged();
    }
}
