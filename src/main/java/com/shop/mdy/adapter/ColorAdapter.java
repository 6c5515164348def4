/*
 * Shows colour entries, each row with a label, a name view shown only for non-leaf entries, and an
 * optional checkbox. refreshData replaces the entries and redraws. setShowCheck switches checkbox
 * display, but the change only appears when rows are next bound. After the shared binding, getView
 * hands the label view and its entry to the subclass's setTitleView for extra styling.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.ColorData;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：颜色
 */
public abstract class ColorAdapter extends android.widget.BaseAdapter {
    private List<ColorData> mTitleArray = new ArrayList<>();
    private Context mContext = null;
    private LayoutInflater inflater = null;
    private boolean isShowCheck = false;

    public ColorAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.mTitleArray.size();
    }

    @Override
    public ColorData getItem(int position) {
        return this.mTitleArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder holder = null;

        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.color_item, null, false);
            holder.mTvItem = (TextView) view.findViewById(R.id.tv_item);
            holder.mGoodsName = (TextView) view.findViewById(R.id.goods_name);
            holder.mCheckBox = (CheckBox) view.findViewById(R.id.check_box);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ColorData colorData = getItem(position);
        holder.mTvItem.setText(colorData.getLabel());
        // Only the exact value "T" hides the goods name view; null or any other value shows it.
        if ("T".equals(colorData.getIsLeaf())) {
            holder.mGoodsName.setVisibility(View.GONE);
        } else {
            holder.mGoodsName.setVisibility(View.VISIBLE);
        }
        if (isShowCheck()) {
            holder.mCheckBox.setVisibility(View.VISIBLE);
            holder.mCheckBox.setChecked(colorData.isChecked());
            // An unchecked parent that has checked children gets the sign_checked background as a
            // partial mark. Checked entries, and entries with no checked children, use the normal
            // selector.
            if (colorData.isHasChildrenChecked() && !colorData.isChecked()) { // 有子节点被选中的父节点
                holder.mCheckBox.setBackgroundResource(R.drawable.sign_checked);
            } else {
                holder.mCheckBox.setBackgroundResource(R.drawable.check_box_selector);
            }
        } else {
            holder.mCheckBox.setVisibility(View.GONE);
        }
        // Runs last, so styling set by the subclass overrides what getView has just put on the
        // label.
        setTitleView(holder.mTvItem, colorData);
        return view;
    }

    static class ViewHolder {
        TextView mTvItem;
        TextView mGoodsName;
        CheckBox mCheckBox;
    }

    public boolean isShowCheck() {
        return isShowCheck;
    }

    public void refreshData(List<ColorData> data) {
        if (mTitleArray.size() > 0) {
            mTitleArray.clear();
        }
        mTitleArray.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * This does not call notifyDataSetChanged, so rows already drawn keep their old checkbox
     * visibility until they are rebound.
     */
    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
    }

    protected abstract void setTitleView(TextView mTvTitle, ColorData colorData);
}
