/*
 * ListView adapter for inventory search results; it starts empty and is filled only through
 * refreshData. Each row uses the new_goodsearch_item layout. Subclasses render the title in
 * setTitleView, while the adapter decides whether the arrow shows. A queryType of "1" hides the
 * arrow, and any other value, null included, shows it.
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
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class NewSearchSpItemAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<MerchandiseInventoryDataZxing> mResults = new ArrayList<>();

    public NewSearchSpItemAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mResults.size();
    }

    @Override
    public MerchandiseInventoryDataZxing getItem(int position) {
        return mResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DecimalFormat format = new DecimalFormat("#.##");
        MerchandiseInventoryDataZxing data = mResults.get(position);
        ViewHolder holder = null;
        // Inflates only when no recycled row is offered and keeps the views in a holder in the
        // tag. Inflating with a null parent skips the root's XML layout params.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.new_goodsearch_item, null);
            holder.titleTv = (TextView) convertView.findViewById(R.id.title_tv);
            holder.iv_arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set in both branches, so a recycled row never keeps the arrow state of its
        // earlier item.
        if ("1".equals(data.getQueryType())) {//queryType为1时隐藏箭头
            holder.iv_arrow.setVisibility(View.GONE);
        } else {
            holder.iv_arrow.setVisibility(View.VISIBLE);
        }
        if (holder != null) {
            setTitleView(holder.titleTv, data);
        }
        return convertView;
    }

    /**
     * 显示title
     */
    protected abstract void setTitleView(TextView titleTv, MerchandiseInventoryDataZxing data);

    /**
     * 刷新列表
     */
    public void refreshData(List<MerchandiseInventoryDataZxing> list) {
        // Copies the given items into the adapter's own list in place of the old ones, then
        // redraws. A null list throws in addAll.
        if (mResults.size() > 0) {
            mResults.clear();
        }
        mResults.addAll(list);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView titleTv;
        ImageView iv_arrow;
    }


}
