/*
 * Lists goods records with name, retail price, stock quantity and, for IMEI rows, the IMEI number
 * and icon. Price and quantity arrive as strings and are parsed to numbers, then shown with at
 * most two decimals. Two abstract hooks let subclasses adjust the title and IMEI text after the
 * default binding, and refreshData swaps in a new list and redraws.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.mdy.R;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class StockGoodsAdapter extends android.widget.BaseAdapter {

    private List<MerchandiseInventoryDataZxing> mResults = new ArrayList<>();

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public StockGoodsAdapter(Context context) {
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
        // All rows report the same id, 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        DecimalFormat df = new DecimalFormat("#.##");

        // Read before the view is bound, so an index past the end of mResults throws here.
        MerchandiseInventoryDataZxing results = mResults.get(position);

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.stock_goods_item, null);
            viewHolder.mGoodsName = (TextView) convertView.findViewById(R.id.goods_name);
            viewHolder.mGoodsPrice = (TextView) convertView.findViewById(R.id.goods_price);
            viewHolder.mGoodsImei = (TextView) convertView.findViewById(R.id.goods_imei);
            viewHolder.mGoodsQty = (TextView) convertView.findViewById(R.id.goods_qty);
            viewHolder.mTiaoIcon = (ImageView) convertView.findViewById(R.id.tiao_icon);
            viewHolder.mImeiIcon = (ImageView) convertView.findViewById(R.id.imei_icon);
            viewHolder.mIvArrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            viewHolder.mLlImeiLay = (LinearLayout)convertView.findViewById(R.id.ll_imei_lay);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mGoodsName.setText(results.getName2SpecColor());

        // The retail price is parsed from a string: "12.50" shows "零售价：12.5". A non-empty value
        // that is not a number makes Double.parseDouble throw NumberFormatException, while null or
        // empty clears the text.
        if(!TextUtils.isEmpty(results.getSalesPrice1())){
            viewHolder.mGoodsPrice.setText("零售价："+df.format(Double.parseDouble(results.getSalesPrice1())));
        } else {
            viewHolder.mGoodsPrice.setText("");
        }
        // Only query type "1" shows the IMEI icon and text. "1".equals also accepts a null type.
        if("1".equals(results.getQueryType())){
            viewHolder.mImeiIcon.setVisibility(View.VISIBLE);
            viewHolder.mGoodsImei.setText("" + results.getImei());
        } else {
            viewHolder.mImeiIcon.setVisibility(View.GONE);
            viewHolder.mGoodsImei.setText("");
        }
        // Stock quantity follows the same rule: "3.0" shows "库存：3", and a null or empty value
        // clears the text so a recycled row shows nothing stale.
        if(!TextUtils.isEmpty(results.getReceiptQty())) {
            viewHolder.mGoodsQty.setText("库存："+df.format(Double.parseDouble(results.getReceiptQty())));

        } else {
            viewHolder.mGoodsQty.setText("");
        }
        // The hooks run after the default binding, so whatever a subclass sets on the title or
        // IMEI text is what the row finally shows.
        setTitleView( viewHolder.mGoodsName,results);
        setImeiView(viewHolder.mGoodsImei,results);
        return convertView;
    }

    protected abstract void setImeiView(TextView goodsImei, MerchandiseInventoryDataZxing results);

    protected abstract void setTitleView(TextView goodsName, MerchandiseInventoryDataZxing results);


    static class ViewHolder {
        TextView mGoodsName;
        TextView mGoodsPrice;
        TextView mGoodsImei;
        TextView mGoodsQty;
        ImageView mTiaoIcon;
        ImageView mImeiIcon;
        ImageView mIvArrow;
        LinearLayout mLlImeiLay;
    }

    /**
     * Copies the given items into the adapter's own list after clearing it, then makes the list
     * redraw.
     */
    public void refreshData(List<MerchandiseInventoryDataZxing> results) {
        if (mResults.size() > 0) {
            mResults.clear();
        }
        mResults.addAll(results);
        notifyDataSetChanged();
    }
}
