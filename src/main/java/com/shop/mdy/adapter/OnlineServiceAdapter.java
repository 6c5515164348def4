/*
 * Feeds a list view with online customer-service accounts, one row per account showing its name.
 * refreshData replaces the whole list and redraws; getView reuses recycled rows.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.ServicersInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Online customer-service accounts, by name.
 */
public class OnlineServiceAdapter extends BaseAdapter {
    /**
     * The adapter's own list: refreshData copies the caller's items into it, so later changes to
     * the caller's list do not show here.
     */
    private final List<ServicersInfo> mDatas = new ArrayList<ServicersInfo>();
    private final LayoutInflater mInflater;

    public OnlineServiceAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void refreshData(List<ServicersInfo> datas) {
        mDatas.clear();
        // A null list leaves the adapter empty instead of failing.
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
    public ServicersInfo getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_online_service, parent, false);
            // The name TextView is kept as the row's tag, so a recycled row skips findViewById;
            // the cast below relies on this tag.
            convertView.setTag(convertView.findViewById(R.id.osi_name));
        }
        ((TextView) convertView.getTag()).setText(getItem(position).getName());
        return convertView;
    }
}
