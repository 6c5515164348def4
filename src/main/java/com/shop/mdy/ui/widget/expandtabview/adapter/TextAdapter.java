/*
 * Adapts a string array to list rows, each a TextView built in code, and reuses convertView when
 * one is given. selectedPos is the single highlighted row: getView gives it the selected
 * background resource and every other row the normal one. Each row's click listener selects that
 * row through setSelectedPosition, which redraws the list, and then passes the row index to the
 * listener.
 */
package com.shop.mdy.ui.widget.expandtabview.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Single-choice list of texts for a drop-down tab. The selected row gets the selected background,
 * the others the normal one; a tap selects the row and tells the listener.
 */
public class TextAdapter extends BaseAdapter {

    private final Context mContext;
    private final String[] mItems;
    private final int selectedDrawable;
    private final int normalDrawable;
    private float textSize = 15;
    /**
     * -1 means no row is selected. Any value outside 0 to count - 1 likewise highlights nothing.
     */
    private int selectedPos = -1;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public TextAdapter(Context context, String[] items, int selectedDrawable, int normalDrawable) {
        mContext = context;
        mItems = items;
        this.selectedDrawable = selectedDrawable;
        this.normalDrawable = normalDrawable;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    /** Text size in sp. */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setSelectedPosition(int pos) {
        selectedPos = pos;
        notifyDataSetChanged();
    }

    /** Marks a row as selected without redrawing. */
    public void setSelectedPositionNoNotify(int pos) {
        // The new row shows as selected at the next redraw of the list.
        selectedPos = pos;
    }

    public int getSelectedPosition() {
        return selectedPos;
    }

    @Override
    public int getCount() {
        // A null array gives an empty list.
        return mItems == null ? 0 : mItems.length;
    }

    @Override
    public String getItem(int position) {
        return mItems[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are TextViews made here, so the cast holds. Padding and layout params are
        // set only when a view is new.
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(mContext);
            view.setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    mContext.getResources().getDisplayMetrics());
            view.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
        }
        // Size, text and background are set again on every call, because a recycled row may carry
        // another item's values.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setText(mItems[position]);
        view.setBackgroundResource(position == selectedPos ? selectedDrawable : normalDrawable);
        // A new listener is bound on every call, so the captured position matches the row's
        // current item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(position);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        return view;
    }
}
