/*
 * Renders merchandise records in one row layout that is filled two ways, depending on whether a
 * record's status is "InWarehouse". In-warehouse rows show a selection tick, cost price, warehouse
 * name and either the IMEI or the stock quantity. Other rows restore the layout's default labels
 * and show the sales price. Both kinds share recycled views, so the holder keeps the original
 * texts and status colours captured at inflation, and the second branch puts them back. Subclasses
 * finish the name view through setTitleView.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.mdy.R;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;

import java.text.DecimalFormat;
import java.util.List;

public abstract class SearchSpItemAdapter extends android.widget.BaseAdapter {
    private List<MerchandiseInventoryDataZxing> mResults;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    /**
     * The caller's list is kept by reference, so checked flags changed on its elements show up at
     * the next bind.
     */
    public SearchSpItemAdapter(List<MerchandiseInventoryDataZxing> searchMembersResults, Context context) {
        this.mResults = searchMembersResults;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;


        if (convertView == null || convertView.getTag() == null) {
            convertView = mLayoutInflater.inflate(R.layout.merchandise_inventory_item, parent, false);
            holder = new ViewHolder();
            holder.mSearchName = (TextView) convertView.findViewById(R.id.search_item_name);
            holder.search_item_xh = (TextView) convertView.findViewById(R.id.search_item_xh);
            holder.tv_color_count = (TextView) convertView.findViewById(R.id.tv_color_count);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_price_title = (TextView) convertView.findViewById(R.id.tv_price_title);
            holder.tv_officeName = (TextView) convertView.findViewById(R.id.tv_officeName);
            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
            // Captured right after inflation, before any bind changes them. These are the layout
            // defaults used to reset a recycled row that last showed an in-warehouse record.
            holder.priceTitleText = holder.tv_price_title.getText();
            holder.officeNameText = holder.tv_officeName.getText();
            holder.statusText = holder.tv_status.getText();
            holder.statusColors = holder.tv_status.getTextColors();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        if (holder != null) {
            final MerchandiseInventoryDataZxing datas = mResults.get(position);
            setTitleView(holder.mSearchName, datas);


            //选择类型  价格，颜色，仓库，隶属于，状态
            if ("InWarehouse".equals(datas.getStatus())) {
                // This branch runs only for the exact status "InWarehouse"; any other value,
                // including null, takes the else branch.
                holder.iv_check.setVisibility(View.VISIBLE);
                // The tick image follows the record's checked flag, switching between the selected
                // and unselected drawables.
                if (datas.ischeked()) {
                    holder.iv_check.setImageResource(R.drawable.xuanze);
                } else {
                    holder.iv_check.setImageResource(R.drawable.n_xuanze);
                }

                if (datas.getCostPrice() != null) {
                    // The cost price is a numeric string; "12.50" is shown as 12.5.
                    holder.tv_price.setText("" + decimalFormat.format(Double.parseDouble(datas.getCostPrice())));

                } else {
                    holder.tv_price.setText("");
                }

                if (datas.getColorLabel() != null) {
                    holder.tv_color_count.setText("" +datas.getColorLabel());
                }
                holder.tv_price_title.setText("当前成本均价：");
                if (datas.getWarehouseName() != null) {
                    holder.tv_officeName.setText("" + datas.getWarehouseName());
                }

                holder.tv_status.setText("状态：在库");

                //非串码判断库存数量
                if ("1".equals(datas.getImeiFlag()) || (datas.getImei() != null && !"".equals(datas.getImei())) ) {
                    // The IMEI is shown instead of a stock count when the IMEI flag is "1" or a
                    // non-empty IMEI is present. Otherwise the receipt quantity is parsed as a
                    // number and shown after a label.
                    holder.search_item_xh.setText( ""+datas.getImei());
                } else {
                    holder.search_item_xh.setText("库存数量："+decimalFormat.format(Double.parseDouble(datas.getReceiptQty())));
                }

                //判断助记码
                if (!TextUtils.isEmpty(datas.getGoodsCode())) {
                    // A non-empty goods code replaces the in-stock status text with the code
                    // behind a bracketed prefix, drawn in grey.
                    holder.tv_status.setText("[助]" + datas.getGoodsCode());
                    holder.tv_status.setTextColor(Color.parseColor("#999999"));
                }
            } else {
                // The tick is hidden and the cached defaults are restored here because this row
                // may have been recycled from an in-warehouse record.
                holder.iv_check.setVisibility(View.GONE);
                holder.tv_price_title.setText(holder.priceTitleText);
                holder.tv_officeName.setText(holder.officeNameText);
                holder.tv_status.setText(holder.statusText);
                holder.tv_status.setTextColor(holder.statusColors);

                if (datas.getSalesPrice1() != null) {
                    holder.tv_price.setText(decimalFormat.format(Double.parseDouble(datas.getSalesPrice1())));
                }

                // With IMEI flag "1", the IMEI and colour label go on separate views. Otherwise
                // the IMEI line is cleared and the colour label is joined with the stock quantity;
                // a null colour label appears as "null" in that text.
                if ("1".equals(datas.getImeiFlag())) {
                    holder.search_item_xh.setText("" + datas.getImei());
                    holder.tv_color_count.setText("" + datas.getColorLabel());
                } else {
                    holder.search_item_xh.setText("");
                    holder.tv_color_count.setText(datas.getColorLabel() + "     库存数量："+decimalFormat.format(Double.parseDouble(datas.getReceiptQty())));
                }

            }


        }
        return convertView;

    }

    /**
     * Hook for the subclass to set or style the name view; it runs before the branch-specific
     * fields are filled.
     */
    protected abstract void setTitleView(TextView tvCategoryFullName, MerchandiseInventoryDataZxing datas);


    static class ViewHolder {
        private TextView mSearchName;
        private TextView search_item_xh;
        private TextView tv_color_count;
        private TextView tv_price;
        private TextView tv_price_title;
        private TextView tv_officeName;
        private TextView tv_status;
        private ImageView iv_check;
        private CharSequence priceTitleText;
        private CharSequence officeNameText;
        private CharSequence statusText;
        private ColorStateList statusColors;
    }
}
