/*
 * Abstract list adapter that shows one label per PaymentData in the color_item layout and hides
 * that layout's name and checkbox. Subclasses style the label through setTitleView. getView calls
 * it after the text is set, so whatever it sets overrides the default. Data arrives only through
 * refreshData, which copies the entries into an internal list.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.PaymentData;

import java.util.ArrayList;
import java.util.List;

public abstract class PayModeAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater = null;
    /**
     * Never null; refreshData copies entries into it rather than keeping the caller's list.
     */
    private List<PaymentData> mTitleArray = new ArrayList<>();

    public PayModeAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mTitleArray.size();
    }

    @Override
    public PaymentData getItem(int position) {
        return mTitleArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are inflated only for a new row; recycled rows reuse the holder stored in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.color_item, null, false);
            holder.mTvItem = (TextView) convertView.findViewById(R.id.tv_item);
            holder.mGoodsName = (TextView) convertView.findViewById(R.id.goods_name);
            holder.mCheckBox = (CheckBox) convertView.findViewById(R.id.check_box);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PaymentData paymentData = getItem(position);
        holder.mTvItem.setText(paymentData.getLabel());
        // Hidden on every bind, so rows in this list show only the label.
        holder.mGoodsName.setVisibility(View.GONE);
        holder.mCheckBox.setVisibility(View.GONE);
        setTitleView(holder.mTvItem, paymentData);
        return convertView;
    }

    /**
     * Clears then appends, so the list ends up equal to the argument; a null argument throws from
     * addAll.
     */
    public void refreshData(List<PaymentData> images) {
        if (mTitleArray.size() > 0) {
            mTitleArray.clear();
        }
        mTitleArray.addAll(images);
        notifyDataSetChanged();
    }

    protected abstract void setTitleView(TextView colorText, PaymentData cinemaBean);

    static class ViewHolder {
        TextView mTvItem;
        TextView mGoodsName;
        CheckBox mCheckBox;
    }
}
