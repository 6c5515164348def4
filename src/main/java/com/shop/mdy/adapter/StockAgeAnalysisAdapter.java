/*
 * Lists stock-age rows, each showing the goods name, days in stock, warehouse, receipt time,
 * quantity, color and IMEI, plus an average cost that is masked unless the saved permission allows
 * it. The permission object is read once from stored preferences in the constructor and reused for
 * every row, so a later change to the stored value is not picked up by an existing adapter.
 * refreshData swaps the row data and makes the list redraw.
 */
package com.shop.mdy.adapter;

import android.app.Service;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.MdyPermission;
import com.shop.mdy.model.StockAgeData;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.SPUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：库龄分析
 *
 */

public class StockAgeAnalysisAdapter extends android.widget.BaseAdapter {

    private LayoutInflater inflater = null;
    private Context mContext;
    /**
     * Loaded in the constructor from SPUtils under the key "permission"; getView checks its
     * getKlfx value for every row.
     */
    private MdyPermission permission;

    private List<StockAgeData> mTitleArray = new ArrayList<>();

    public StockAgeAnalysisAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = (LayoutInflater) mContext.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        permission = (MdyPermission) SPUtils.getObject(mContext, "permission");
    }

    @Override
    public int getCount() {
        return mTitleArray.size();
    }

    @Override
    public StockAgeData getItem(int position) {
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

            convertView = inflater.inflate(R.layout.stock_age_analysis_item, null);

            viewHolder.goodsName = (TextView) convertView.findViewById(R.id.goodsName);
            viewHolder.inventoryAgeDay = (TextView) convertView.findViewById(R.id.inventoryAgeDay);
            viewHolder.officeName = (TextView) convertView.findViewById(R.id.officeName);
            viewHolder.unitPrice = (TextView) convertView.findViewById(R.id.unitPrice);
            viewHolder.qty = (TextView) convertView.findViewById(R.id.qty);
            viewHolder.item_color_imei = (TextView) convertView.findViewById(R.id.item_color_imei);
            viewHolder.receiptDate = (TextView) convertView.findViewById(R.id.receiptDate);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        StockAgeData data = getItem(position);

        DecimalFormat decimalFormat = new DecimalFormat("#.##");

        // The null check looks at the goods name but the text shown is getNameSpec, so only rows
        // with a goods name show the name-spec string.
        if (data.getGoodsName() != null) {
            viewHolder.goodsName.setText(data.getNameSpec());
        } else {
            viewHolder.goodsName.setText("");
        }
        if (String.valueOf(data.getInventoryAgeDay()) != null) {
            viewHolder.inventoryAgeDay.setText("库龄：" + data.getInventoryAgeDay() + "天");
        }
        viewHolder.officeName.setText("" + data.getOfficeName());
        // The receipt date is formatted through DateUtils with the pattern year-month-day
        // hours:minutes:seconds.
        viewHolder.receiptDate.setText("入库时间：" + DateUtils.getTimeStr(data.getReceiptDate(), "yyyy-MM-dd HH:mm:ss"));
        // Cost shows only when the klfx permission string contains "costprice"; a null klfx or a
        // string without it masks the price with asterisks. Shown prices keep at most two
        // decimals, so 12.5 shows "均价：12.5".
        if (permission.getKlfx() != null && permission.getKlfx().contains("costprice")) {
            viewHolder.unitPrice.setText("均价：" + decimalFormat.format(data.getUnitPrice()));
        } else {
            viewHolder.unitPrice.setText("均价：***");
        }
        viewHolder.qty.setText("x " + data.getQty());
        // Color and IMEI share one line, separated by three spaces when both exist. Either one
        // alone is shown by itself, and when both are null the text is cleared, so a recycled row
        // never keeps an old value.
        if (data.getColorName() != null) {
            if (data.getImei() != null) {
                viewHolder.item_color_imei.setText(data.getColorName() + "   " + data.getImei());
            } else {
                viewHolder.item_color_imei.setText(data.getColorName());
            }
        } else if (data.getImei() != null) {
            viewHolder.item_color_imei.setText(data.getImei());
        } else {
            viewHolder.item_color_imei.setText("");

        }

        return convertView;
    }

    static class ViewHolder {
        TextView goodsName;//商品名
        TextView inventoryAgeDay;//库龄
        TextView officeName;//仓库名
        TextView unitPrice;//成本价
        TextView qty;//入库数量
        TextView item_color_imei;//颜色和imei
        TextView receiptDate;

    }

    /**
     * Clears the adapter's own list, refills it from the given items, then notifies the list view
     * so every row is bound again.
     */
    public void refreshData(List<StockAgeData> list) {

        if (mTitleArray.size() > 0) {
            mTitleArray.clear();
        }
        mTitleArray.addAll(list);
        notifyDataSetChanged();
    }
}
