/*
 * Generic two-text list adapter: each row has a title and a count, and subclasses fill both from
 * the row's item through setTitleView and setCountView. The backing list starts empty and is
 * filled by refreshData, which replaces its contents and redraws.
 */
package com.shop.mdy.adapter;

import android.app.Service;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.R;

import java.util.ArrayList;
import java.util.List;

public abstract class TackStorckItemAdapter<T> extends android.widget.BaseAdapter {

    private LayoutInflater inflater = null;
    private Context mContext;

    /**
     * Static, so these flags are shared by every instance of the adapter in the process and are
     * set through the static setters rather than per adapter.
     */
    private static boolean isHope, isStock;


    private List<T> mTitleArray = new ArrayList<>();

    public TackStorckItemAdapter(Context context, List<T> mGoodsUnitsdicts) {
        this.mContext = context;
        this.inflater = (LayoutInflater) mContext.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
    }

    public static void setHope(boolean isHope) {
        TackStorckItemAdapter.isHope = isHope;
    }

    public static void setStock(boolean isStock) {
        TackStorckItemAdapter.isStock = isStock;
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

        final ViewHolder viewHolder;

        if (null == convertView) {
            viewHolder = new ViewHolder();

            convertView = inflater.inflate(R.layout.take_stock_item, null);

            viewHolder.titleTv = (TextView) convertView.findViewById(R.id.title_tv);
            viewHolder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        T data = this.getItem(position);
        // Both hooks run on every bind, so they must set their text each time; otherwise a
        // recycled row keeps the previous item's values.
        setTitleView( viewHolder.titleTv,data);
        setCountView( viewHolder.tv_count,data);

        return convertView;
    }

    protected abstract void setCountView(TextView countView, T data);

    protected abstract void setTitleView(TextView textView, T data);

    static class ViewHolder {
        TextView titleTv;
        TextView tv_count;

    }

    /**
     * Clears the adapter's own list, refills it from the given items, then notifies the list view
     * to redraw.
     */
    public void refreshData(List<T> list) {

        if (mTitleArray.size() > 0) {
            mTitleArray.clear();
        }
        mTitleArray.addAll(list);

        notifyDataSetChanged();
    }

}
