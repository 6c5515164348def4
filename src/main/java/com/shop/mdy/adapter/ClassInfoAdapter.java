/*
 * Shows a list of class records (name, start time and end time) in recycled rows. A row is greyed
 * and shows the off-button image when its delete flag is "1". The caller fills the list through
 * refreshData, which replaces the contents and redraws, and getView then reads each record by
 * position. Taps on a row's stop image go to the subclass's mStopOnClickListenner with the row
 * position, so the subclass decides what enabling or disabling means.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.RetPaperCardClassesDate;

import java.util.ArrayList;
import java.util.List;

public abstract class ClassInfoAdapter extends android.widget.BaseAdapter {
    /**
     * Rows shown by the adapter. refreshData swaps the contents but keeps this same list object,
     * so getCount and getItem always read one instance.
     */
    private List<RetPaperCardClassesDate> mTitleArray = new ArrayList<>();
    private Context mContext = null;
    private LayoutInflater inflater = null;

    public ClassInfoAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.mTitleArray.size();
    }

    @Override
    public RetPaperCardClassesDate getItem(int position) {
        return this.mTitleArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids do not stay with a record across refreshData calls.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // The first use of a row inflates the layout and caches its child views in a ViewHolder
        // stored as the tag. Recycled rows read that tag back, so findViewById runs once per row
        // view.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.class_info_item, null, false);
            viewHolder.tv_class_name = (TextView) view.findViewById(R.id.tv_class_name);
            viewHolder.tv_start_tiem = (TextView) view.findViewById(R.id.tv_start_tiem);
            viewHolder.tv_end_tiem = (TextView) view.findViewById(R.id.tv_end_tiem);
            viewHolder.iv_stop = (ImageView) view.findViewById(R.id.iv_stop);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        RetPaperCardClassesDate classesDate = getItem(position);
        // Each branch sets both the colours and the image, because a recycled view may still carry
        // the other state's styling. Only the exact string "1" counts as disabled, so a null or
        // any other flag shows the row as enabled.
        if ("1".equals(classesDate.getDelFlag())) {
            viewHolder.tv_class_name.setTextColor(Color.parseColor("#999999"));
            viewHolder.tv_start_tiem.setTextColor(Color.parseColor("#999999"));
            viewHolder.tv_end_tiem.setTextColor(Color.parseColor("#999999"));
            viewHolder.iv_stop.setImageResource(R.drawable.off_button_b);
        } else {
            viewHolder.tv_class_name.setTextColor(Color.parseColor("#333333"));
            viewHolder.tv_start_tiem.setTextColor(Color.parseColor("#333333"));
            viewHolder.tv_end_tiem.setTextColor(Color.parseColor("#333333"));
            viewHolder.iv_stop.setImageResource(R.drawable.on_button_b);
        }

        // When a field is null its TextView is cleared, so it does not keep whatever text the
        // recycled view last held.
        if (classesDate.getName() != null) {
            viewHolder.tv_class_name.setText(classesDate.getName());
        } else {
            viewHolder.tv_class_name.setText("");
        }
        if (classesDate.getStartTimeStr() != null) {
            viewHolder.tv_start_tiem.setText(classesDate.getStartTimeStr());
        } else {
            viewHolder.tv_start_tiem.setText("");
        }
        if (classesDate.getEndTimeStr() != null) {
            viewHolder.tv_end_tiem.setText(classesDate.getEndTimeStr());
        } else {
            viewHolder.tv_end_tiem.setText("");
        }
        // A new listener is set on every bind so that the captured position matches the row now
        // shown, not the row this recycled view was first built for.
        viewHolder.iv_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStopOnClickListenner(position);
            }
        });
        return view;
    }

    static class ViewHolder {
        TextView tv_class_name;
        TextView tv_start_tiem;
        TextView tv_end_tiem;
        ImageView iv_stop;
    }

    //功能：启用和停用！
    public abstract void mStopOnClickListenner(int position);

    /**
     * addAll copies element references into the internal list, so later edits to the caller's list
     * are not seen until the next refreshData. notifyDataSetChanged makes the attached list view
     * rebind its rows.
     */
    public void refreshData(List<RetPaperCardClassesDate> data) {
        if (mTitleArray.size() > 0) {
            mTitleArray.clear();
        }
        mTitleArray.addAll(data);
        notifyDataSetChanged();
    }

}
