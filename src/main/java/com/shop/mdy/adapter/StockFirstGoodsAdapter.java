/*
 * Lists goods inventory records, showing each item's name and, when present, its goods code next
 * to the mTiaoIcon icon. Rows with query type "1" show the IMEI section and icon and hide the
 * arrow, while other rows do the reverse. Subclasses get the final say on the title and IMEI text
 * through two hooks called at the end of getView. refreshData replaces the contents and triggers a
 * redraw.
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

public abstract class StockFirstGoodsAdapter extends android.widget.BaseAdapter {

    private List<MerchandiseInventoryDataZxing> mResults = new ArrayList<>();

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public StockFirstGoodsAdapter(Context context) {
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

        // A non-empty goods code shows the icon and puts the code in the qty TextView; otherwise
        // both are cleared, so recycled rows carry no old value.
        if (!TextUtils.isEmpty(results.getGoodsCode())) {
            viewHolder.mTiaoIcon.setVisibility(View.VISIBLE);
            viewHolder.mGoodsQty.setText(results.getGoodsCode());
        }else {
            viewHolder.mTiaoIcon.setVisibility(View.GONE);
            viewHolder.mGoodsQty.setText("");
        }
        // Only query type "1" shows the IMEI layout and icon and hides the arrow; any other type,
        // including null, takes the other branch and clears the IMEI text.
        if("1".equals(results.getQueryType())){
            viewHolder.mLlImeiLay.setVisibility(View.VISIBLE);
            viewHolder.mImeiIcon.setVisibility(View.VISIBLE);
            viewHolder.mIvArrow.setVisibility(View.GONE);
            viewHolder.mGoodsImei.setText("" + results.getImei());

        }else {
            viewHolder.mImeiIcon.setVisibility(View.GONE);
            viewHolder.mLlImeiLay.setVisibility(View.GONE);
            viewHolder.mIvArrow.setVisibility(View.VISIBLE);
            viewHolder.mGoodsImei.setText("" );
        }

        // The hooks run after the default binding, so text or styling a subclass sets here wins
        // over what was set above.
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
