/*
 * Lists one level of statement accounts; the screen sets the statement title with setTag and the
 * rows with refreshData. getView chooses the row layout from the title: for the balance sheet only
 * the balance, otherwise the period amount and the year-to-date total. A row that is not a leaf
 * shows its more marker.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.BusinessCircumstanceData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Accounts of a statement, one level of the account tree at a time. The tag names the statement:
 * the income statement shows the period's amount and the year's total, the balance sheet the
 * balance. A row with children shows an arrow.
 */
public class BusinessCircumstanceAdapter extends BaseAdapter {
    /**
     * Compared with the title given to setTag; any other title, null included, gets the
     * income-statement layout.
     */
    private static final String TAG_BALANCE_SHEET = "资产负债表（平衡表）";

    private final List<BusinessCircumstanceData> mDatas = new ArrayList<BusinessCircumstanceData>();
    private final LayoutInflater mInflater;
    private final DecimalFormat df = new DecimalFormat("#.##");
    private String mTag;

    public BusinessCircumstanceAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Affects only rows bound afterwards, so set it before refreshData, whose notifyDataSetChanged
     * redraws the rows with the new layout.
     */
    public void setTag(String tag) {
        mTag = tag;
    }

    public void refreshData(List<BusinessCircumstanceData> datas) {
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
    public BusinessCircumstanceData getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_business_circumstance, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.bci_name);
            holder.curPrice = (TextView) convertView.findViewById(R.id.bci_cur_price);
            holder.totalPrice = (TextView) convertView.findViewById(R.id.bci_total_price);
            holder.more = (TextView) convertView.findViewById(R.id.bci_more);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BusinessCircumstanceData data = getItem(position);
        holder.name.setText(data.getAccountCourseName());
        // Both branches set curPrice's visibility because rows are recycled, and a row last bound
        // for the balance sheet would otherwise stay hidden. E.g. period 120 and total 1500.5 show
        // "本期：￥120" and "本年累计：￥1500.5".
        if (TAG_BALANCE_SHEET.equals(mTag)) {
            holder.curPrice.setVisibility(View.GONE);
            holder.totalPrice.setText("余额：￥" + df.format(data.getTotalPrice()));
        } else {
            holder.curPrice.setVisibility(View.VISIBLE);
            holder.curPrice.setText("本期：￥" + df.format(data.getCurPrice()));
            holder.totalPrice.setText("本年累计：￥" + df.format(data.getTotalPrice()));
        }
        // INVISIBLE rather than GONE keeps the marker's space, so leaf and non-leaf rows line up.
        holder.more.setVisibility(data.isIsLeaf() ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView curPrice;
        TextView totalPrice;
        TextView more;
    }
}
