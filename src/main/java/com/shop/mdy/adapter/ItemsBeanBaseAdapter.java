/*
 * Binds the line items of a document into RecyclerView rows that show name and spec, color,
 * quantity, unit price and remarks. Rows whose IMEI flag is "1" also show the raw IMEI string and
 * a link. Tapping the link runs toSeeImei, which builds one display string per IMEI and starts
 * SeeImeiListActivity with them. The item list is held by reference and replaced as a whole
 * through upData, which redraws every row.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.activity.SeeImeiListActivity;
import com.xys.libzxing.zxing.utils.ImeiAssistItems;
import com.xys.libzxing.zxing.utils.ItemsBean;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItemsBeanBaseAdapter extends RecyclerView.Adapter<ItemsBeanBaseAdapter.ViewHolder> {
    private Context mContext;
    private List<ItemsBean> mItemsBeen;
    private String tag;
    private final String TAG1 = "进货单";
    private final String TAG2 = "收款单";
    private final String TAG3 = "付款单";
    private final String TAG4 = "一般费用单";
    private final String TAG5 = "其他收入单";
    private final String TAG6 = "营业额上缴单";

    public ItemsBeanBaseAdapter(Context mContext, List<ItemsBean> itemsBeen, String tag) {
        this.mContext = mContext;
        this.mItemsBeen = itemsBeen;
        this.tag = tag;
    }

    /**
     * Does nothing when the item's imeiCodes is null, even if assist items exist. Otherwise each
     * assist item gives one entry. For imei 861 with both assists set, the entry is "861  [辅1]X
     * [辅2]Y". With only the first assist it is "861  [辅]X". When the first assist is empty, the
     * entry is the bare IMEI even if the second assist is set.
     */
    private void toSeeImei(ItemsBean itemsBean) {
        List<String> imeis = new ArrayList<>();
        String imeiCode = itemsBean.getImeiCodes();
        if (imeiCode != null) {
            String imeicodes[];
            if (itemsBean.getImeiAssistItems()!=null&&itemsBean.getImeiAssistItems().size()>0){
                imeicodes = new String[itemsBean.getImeiAssistItems().size()];
                for (int i = 0; i < itemsBean.getImeiAssistItems().size(); i++) {
                    ImeiAssistItems imeiAssistItems = itemsBean.getImeiAssistItems().get(i);
                    String assit1 = imeiAssistItems.getImeiAssist();
                    String assit2 = imeiAssistItems.getImeiAssist2();
                    if (!TextUtils.isEmpty(assit1) && !TextUtils.isEmpty(assit2)) {
                        imeicodes[i] = imeiAssistItems.getImei() + "  [辅1]" + assit1 + "  [辅2]" + assit2;
                    } else if (!TextUtils.isEmpty(assit1)) {
                        imeicodes[i] = imeiAssistItems.getImei() + "  [辅]" + assit1;
                    } else {
                        imeicodes[i] = imeiAssistItems.getImei();
                    }
                }
            }else {
                // With no assist items, the codes are split on commas, so "A,B" gives two entries.
                // split keeps inner empty strings and drops trailing ones, so "A,,B," gives three
                // entries with an empty middle one.
                imeicodes = imeiCode.split(",");
            }
            imeis.addAll(Arrays.asList(imeicodes));
            Intent intent = new Intent(mContext, SeeImeiListActivity.class);
            Bundle bundle = new Bundle();
            // The cast succeeds because imeis is an ArrayList, which is Serializable; the list
            // goes under the key "list", with the goods name beside it.
            bundle.putSerializable("list", (Serializable) imeis);
            bundle.putString("goodsName", itemsBean.getGoodsName());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return mItemsBeen == null ? 0 : mItemsBeen.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The pattern prints at most two decimals and drops trailing zeros, so 12.50 shows as
        // "￥12.5" and 8 shows as "￥8".
        DecimalFormat format = new DecimalFormat("#.##");
        final ItemsBean itemsBean = mItemsBeen.get(i);
        viewHolder.mGoodsName.setText(itemsBean.getNameSpec());
        // Both branches set visibility because rows are recycled; without the else, a reused row
        // would keep an earlier item's IMEI link. The listener captures this item, so a tap opens
        // the IMEIs of the item bound last.
        if ("1".equals(itemsBean.getImeiFlag())) {
            viewHolder.mToSeeImei.setVisibility(View.VISIBLE);
            viewHolder.mGoodsImei.setVisibility(View.VISIBLE);
            viewHolder.mGoodsImei.setText(itemsBean.getImeiCodes());
            viewHolder.mToSeeImei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toSeeImei(itemsBean);
                }
            });
        } else {
            viewHolder.mToSeeImei.setVisibility(View.GONE);
            viewHolder.mGoodsImei.setVisibility(View.GONE);
        }
        viewHolder.mGoodsColor.setText(itemsBean.getColorLabel());
        viewHolder.mGoodsReceiptQty.setText("x " + itemsBean.getReceiptQty());
        // The unit price must be a numeric string: parseDouble throws NumberFormatException on
        // other text and NullPointerException on null.
        double unPrice = Double.parseDouble(itemsBean.getUnitPrice());
        viewHolder.mGoodsPrice.setText("￥" + format.format(unPrice));
        // The remark is cleared explicitly when empty, so a recycled row does not keep another
        // item's remark.
        if (!TextUtils.isEmpty(itemsBean.getRemarks())) {
            viewHolder.mTvRemarks.setText("备注：" + itemsBean.getRemarks());
        } else {
            viewHolder.mTvRemarks.setText("");
        }


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row take layout params from the
        // RecyclerView while leaving attachment to it.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.red_restore_item2, viewGroup, false);
        return new ViewHolder(view);
    }

    //更新数据
    public void upData(List<ItemsBean> itemsBeen) {
        // Keeps the new list by reference and redraws all rows; a null list makes getItemCount
        // report zero.
        mItemsBeen = itemsBeen;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding needs no findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mGoodsName, mGoodsColor, mGoodsImei, mGoodsReceiptQty, mGoodsPrice, mToSeeImei;
        TextView mTvRemarks;

        public ViewHolder(View view) {
            super(view);
            mGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            mGoodsColor = (TextView) view.findViewById(R.id.tv_goods_color);
            mGoodsImei = (TextView) view.findViewById(R.id.tv_goods_imei);
            mGoodsReceiptQty = (TextView) view.findViewById(R.id.tv_receiptQty);
            mGoodsPrice = (TextView) view.findViewById(R.id.tv_goods_price);
            mToSeeImei = (TextView) view.findViewById(R.id.to_see_imei);
            mTvRemarks = (TextView) view.findViewById(R.id.tv_remarks);
        }
    }
}
