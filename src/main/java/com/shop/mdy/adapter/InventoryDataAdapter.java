/*
 * Shows inventory summary rows from the inventory_item layout, one for each InventoryData in the
 * caller's list. Cost fields appear only when the permission object read from SPUtils under
 * "permission" at construction has an sskcpd value containing "costprice"; otherwise they are
 * masked as ***. Leaf rows show a button bar whose detail and IMEI buttons pass the row's record
 * to the subclass's abstract handlers. The IMEI button shows only when imeiFlag is "1".
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.InventoryData;
import com.shop.mdy.model.MdyPermission;
import com.shop.mdy.util.SPUtils;

import java.text.DecimalFormat;
import java.util.List;

public abstract class InventoryDataAdapter extends android.widget.BaseAdapter {
    private LayoutInflater mLayoutInflater;
    /**
     * The caller's list itself; getCount reads its size directly, so it must be non-null.
     */
    private List<InventoryData> mResults;
    private Context mContext;
    private MdyPermission permission;

    public InventoryDataAdapter(List<InventoryData> mResults, Context mContext) {
        this.mResults = mResults;
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Read once here, so later permission changes are not seen by this adapter; getView calls
        // methods on it, so it must be present when rows are drawn.
        permission = (MdyPermission) SPUtils.getObject(mContext, "permission");
    }

    @Override
    public int getCount() {
        return mResults.size();
    }

    @Override
    public InventoryData getItem(int position) {
        return mResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null || convertView.getTag() == null) {
            // Passing parent with false gives the row the list's layout params without attaching
            // it.
            convertView = mLayoutInflater.inflate(R.layout.inventory_item, parent, false);
            holder = new ViewHolder();
            holder.mSearchName = (TextView) convertView.findViewById(R.id.item_name);
            holder.mTvAvgPrice = (TextView) convertView.findViewById(R.id.tv_avgPrice);
            holder.mTvQty = (TextView) convertView.findViewById(R.id.tv_qty);
            holder.mTvTotalPrice = (TextView) convertView.findViewById(R.id.tv_totalPrice);
            holder.rl_button_container = (RelativeLayout) convertView.findViewById(R.id.rl_button_container);
            holder.button_detail = (Button) convertView.findViewById(R.id.button_detail);
            holder.button_imei = (Button) convertView.findViewById(R.id.button_imei);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        if (null != holder) {

            final InventoryData data = mResults.get(position);
            holder.mSearchName.setText("" + data.getTypeSpec());
            // qty arrives as a string and is parsed here; "3.0" shows as "数量：3", and a non-numeric
            // value makes parseDouble throw.
            holder.mTvQty.setText("数量：" + decimalFormat.format(Double.parseDouble(data.getQty())));

            // For example, an sskcpd that contains "costprice" shows both prices to two decimals,
            // while a null one or one without that word shows ***.
            if ((permission.getSskcpd() != null && permission.getSskcpd().contains("costprice"))) {
                holder.mTvAvgPrice.setText("成本均价：" + decimalFormat.format(data.getAvgPrice()));
                holder.mTvTotalPrice.setText("商品总价：" + decimalFormat.format(data.getTotalPrice()));
            } else {
                holder.mTvAvgPrice.setText("成本均价：***");
                holder.mTvTotalPrice.setText("商品总价：***");
            }
            // Only leaf rows get the button bar, so non-leaf rows offer no detail or IMEI action.
            if (data.isLeaf()) {
                holder.rl_button_container.setVisibility(View.VISIBLE);
            } else {
                holder.rl_button_container.setVisibility(View.GONE);
            }

            if ("1".equals(data.getImeiFlag())) {
                holder.button_imei.setVisibility(View.VISIBLE);
            } else {
                holder.button_imei.setVisibility(View.GONE);
            }

            // Both listeners are bound again on each call, so a recycled row acts on the record
            // now at its position.
            holder.button_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDetailOnClickListenner(data);
                }
            });
            holder.button_imei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mImeiOnClickListenner(data);
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        TextView mSearchName;
        TextView mTvAvgPrice;
        TextView mTvQty;
        TextView mTvTotalPrice;
        RelativeLayout rl_button_container;
        Button button_detail;
        Button button_imei;
    }

    /**
     * Receives the record of the row whose detail button was tapped.
     */
    protected abstract void mDetailOnClickListenner(InventoryData data);

    /**
     * Receives the record of the row whose IMEI button was tapped; that button is visible only
     * when imeiFlag is "1".
     */
    protected abstract void mImeiOnClickListenner(InventoryData data);
}
