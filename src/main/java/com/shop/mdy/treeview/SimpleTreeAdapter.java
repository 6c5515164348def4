/*
 * Builds each visible tree row in code the first time and reuses it later through a holder stored
 * as the row's tag. Each bind sets the expand mark from the node's leaf and expand state and ties
 * the check box to the parent adapter's check mode. It then resets the title and calls the
 * subclass last. The parent adapter's getView calls this method and adds the level indentation
 * afterwards.
 */
package com.shop.mdy.treeview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.shop.mdy.R;

import java.util.List;

/**
 * Tree rows made of an expand mark, a check box (shown in check mode, id R.id.check_box) and a
 * title, which the subclass fills in {@link #setTitleView}.
 */
public abstract class SimpleTreeAdapter<T> extends TreeListViewAdapter<T> {

    public SimpleTreeAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalAccessException {
        super(mTree, context, datas, defaultExpandLevel);
    }

    /** Fills the title of the row at the given position. */
    public abstract void setTitleView(TextView textView, int position);

    @Override
    public View getConvertView(Node node, int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int minHeight = dp(48);
            row.setMinimumHeight(minHeight);
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
            holder = new ViewHolder();
            holder.icon = new TextView(mContext);
            holder.icon.setGravity(Gravity.CENTER);
            holder.icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.icon.setTextColor(0xff999999);
            // The mark column is a fixed 32dp wide and as tall as the row's minimum height, so
            // titles at the same depth start at the same x.
            row.addView(holder.icon, new LinearLayout.LayoutParams(dp(32), minHeight));
            holder.checkBox = new CheckBox(mContext);
            holder.checkBox.setId(R.id.check_box);
            // The row click decides the checked state, so the box itself takes no touches.
            holder.checkBox.setClickable(false);
            holder.checkBox.setFocusable(false);
            row.addView(holder.checkBox, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            holder.title = new TextView(mContext);
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Zero width with weight 1 lets the title take all the space left after the mark and
            // the box.
            row.addView(holder.title, new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A leaf shows no mark; a parent shows a down triangle when expanded and a right-pointing
        // one when closed.
        holder.icon.setText(node.isLeaf() ? "" : (node.isExpand() ? "\u25BC" : "\u25B6"));
        holder.checkBox.setVisibility(isShowCheck() ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(node.isChecked());
        // Colour and text are reset on each bind because a recycled row may still carry what
        // setTitleView set for another node; setTitleView runs after them, so its changes win.
        holder.title.setTextColor(0xff333333);
        holder.title.setText(node.getName());
        setTitleView(holder.title, position);
        return convertView;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    private static class ViewHolder {
        TextView icon;
        CheckBox checkBox;
        TextView title;
    }
}
