/*
 * Generic base for ListView adapters that show one title per item, taken from a private copy of
 * the given list. Subclasses turn an item into text with getContent, may restyle the TextView in
 * setTitleView, and receive edit-icon taps by position. A static flag shared by every instance
 * decides whether the edit icon shows. Because getView reads that flag, a change appears only
 * after rows are redrawn.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.mdy.R;

import java.util.ArrayList;
import java.util.List;

public abstract class MyAdapter<T> extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater = null;
    private List<T> mTitleArray = new ArrayList<>();
    /**
     * Static, so setHope changes the edit icon for every MyAdapter at once, not just one adapter.
     */
    private static boolean isHope = false;

    public static void setHope(boolean hope) {
        isHope = hope;
    }

    private static boolean isStock = false;

    public static void setStock(boolean stock) {
        isStock = stock;
    }

    /**
     * Copies the list, so later changes to the caller's list appear only after refreshData; a null
     * list gives an empty adapter.
     */
    public MyAdapter(Context context, List<T> list) {
        mContext = context;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (list != null) {
            mTitleArray.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return mTitleArray.size();
    }

    @Override
    public T getItem(int position) {
        return mTitleArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates only when the ListView offers no recycled row, and keeps the looked-up views in
        // the tag. Inflating with a null parent means the root's layout params from the XML are
        // not applied.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item_layout, null);
            holder.titleTv = (TextView) convertView.findViewById(R.id.title_tv);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            holder.iv_edit = (ImageView) convertView.findViewById(R.id.iv_edit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        T data = getItem(position);
        // getContent fills the text first, so setTitleView can override or restyle it.
        holder.titleTv.setText(getContent(data));
        setTitleView(holder.titleTv, data);
        if (isHope) {
            holder.iv_edit.setVisibility(View.VISIBLE);
        } else {
            holder.iv_edit.setVisibility(View.GONE);
        }
        // The listener is set on every bind so that a recycled row reports its current position,
        // not the one it was first built for.
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvEditOnClickListenner(position);
            }
        });
        return convertView;
    }

    /**
     * 显示title
     */
    protected abstract void setTitleView(TextView titleTv, T data);

    static class ViewHolder {
        TextView titleTv;
        ImageView iv_edit;
        TextView tv_count;
    }

    public abstract void mIvEditOnClickListenner(int position);

    /**
     * 显示 具体的 title内容
     */
    public abstract String getContent(T bean);

    /**
     * 刷新列表
     */
    public void refreshData(List<T> list) {
        // Replaces all items with the new list and redraws. The list must not be null, because
        // addAll throws on null.
        if (mTitleArray.size() > 0) {
            mTitleArray.clear();
        }
        mTitleArray.addAll(list);
        notifyDataSetChanged();
    }

}
