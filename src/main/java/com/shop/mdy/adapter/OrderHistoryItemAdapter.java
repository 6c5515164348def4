/*
 * ListView adapter for order history rows, each showing creation time, receipt code, sales type,
 * summary, maker and warehouse. It starts empty, and refreshData copies a new list into it before
 * redrawing. Views are found once per inflated row and kept in a holder stored in the view's tag,
 * so scrolling rebinds recycled rows without new lookups.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryItemAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater = null;
    private List<OrderListData> mTitleArray = new ArrayList<>();

    public OrderHistoryItemAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mTitleArray == null ? 0 : mTitleArray.size();
    }

    @Override
    public OrderListData getItem(int i) {
        return mTitleArray.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new layout is inflated only when the ListView has no row to recycle; a null parent
        // means the root's XML layout params are not applied.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.order_history, null);
            holder.mTvCreateDate = (TextView) convertView.findViewById(R.id.tv_createDate);
            holder.mTvReceiptCode = (TextView) convertView.findViewById(R.id.tv_receiptCode);
            holder.mTvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            holder.mTvSummary = (TextView) convertView.findViewById(R.id.tv_summary);
            // This field holds the tv_saler view and shows the maker; the next field holds
            // tv_warehouseName and shows the warehouse.
            holder.mTvTotalPrice = (TextView) convertView.findViewById(R.id.tv_saler);
            holder.mTvPaymentPrice = (TextView) convertView.findViewById(R.id.tv_warehouseName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderListData data = getItem(i);
        // DateUtils formats the creation date as year-month-day followed by a 24-hour time with
        // seconds.
        holder.mTvCreateDate.setText(DateUtils.getTimeFormatStr(data.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
        // Concatenating with an empty string turns a null value into the text "null" and a number
        // into its decimal form; the same holds for the summary and warehouse below.
        holder.mTvReceiptCode.setText(data.getReceiptCode() + "");
        // A null sales type name falls back to the label "零售单"; an empty name is shown as empty.
        if (data.getSalesTypeName() != null) {
            holder.mTvStatus.setText(data.getSalesTypeName());
        } else {
            holder.mTvStatus.setText("零售单");
        }
        holder.mTvSummary.setText("" + data.getSummary());
        holder.mTvTotalPrice.setText("制单人：" + data.getSaler1());
        holder.mTvPaymentPrice.setText("" + data.getWarehouseName());
        return convertView;
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<OrderListData> list) {
        // The given list must not be null, since addAll throws on null; its items are copied, so
        // later changes to the caller's list are not shown.
        if (mTitleArray.size() > 0) {
            mTitleArray.clear();
        }
        mTitleArray.addAll(list);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView mTvCreateDate, mTvReceiptCode, mTvStatus, mTvSummary, mTvTotalPrice, mTvPaymentPrice;
    }
}
