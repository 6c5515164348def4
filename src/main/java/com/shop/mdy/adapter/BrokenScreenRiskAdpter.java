/*
 * Shows sellable screen-protection products, each row with its name and its unit price after "￥".
 * refreshData replaces the adapter's own copy of the list, treating null as empty, and redraws.
 * getView recycles rows through a ViewHolder tag.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.BrokenScreenRisk;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen-protection products that can be sold, each with its price.
 */
public class BrokenScreenRiskAdpter extends BaseAdapter {
    private final List<BrokenScreenRisk.DataBean> mDatas = new ArrayList<BrokenScreenRisk.DataBean>();
    private final LayoutInflater mInflater;
    /**
     * "#.##" prints at most two decimals and drops trailing zeros, so 12.50 shows as "12.5" and
     * 30.0 as "30".
     */
    private final DecimalFormat df = new DecimalFormat("#.##");

    public BrokenScreenRiskAdpter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void refreshData(List<BrokenScreenRisk.DataBean> datas) {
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
    public BrokenScreenRisk.DataBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids follow the current order rather than the product.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when none is offered for reuse, and its two text views are kept
        // in the tag so reused rows skip the lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_broken_screen_risk, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.bsr_name);
            holder.price = (TextView) convertView.findViewById(R.id.bsr_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BrokenScreenRisk.DataBean bean = getItem(position);
        holder.name.setText(bean.getName());
        holder.price.setText("￥" + df.format(bean.getUnitPrice()));
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView price;
    }
}
