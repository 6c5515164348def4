/*
 * Shows a list of payment entries in a RecyclerView, one row per BiItemsBean with the mode name,
 * price, optional remarks and a paid marker. The list is kept by reference as passed to the
 * constructor or upData. Each bean's showAll flag is that row's expand state. Tapping the name, or
 * the remarks when there are any, flips the flag and calls notifyDataSetChanged so every row
 * rebinds. Remark text is written only while setShowRemark(true) is in effect at bind time.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.BiItemsBean;

import java.text.DecimalFormat;
import java.util.List;

public class PayAdapter extends RecyclerView.Adapter<PayAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied; a null list is treated as empty by getItemCount.
     */
    private List<BiItemsBean> mBiItemsBeen;
    private Context mContext;
    /**
     * Defaults to false, so remark text is not written until setShowRemark(true) is called.
     */
    private boolean isShowRemark;

    public PayAdapter(Context context, List<BiItemsBean> biItemsBeen) {
        this.mContext = context;
        this.mBiItemsBeen = biItemsBeen;
    }

    @Override
    public int getItemCount() {
        return mBiItemsBeen == null ? 0 : mBiItemsBeen.size();
    }

    public boolean isShowRemark() {
        return isShowRemark;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolderL, final int i) {
        // Pattern "#.##" keeps at most two decimals and drops trailing zeros, e.g. 12.50 becomes
        // "12.5" and 3.0 becomes "3".
        DecimalFormat format = new DecimalFormat("#.##");
        final BiItemsBean biItemsBean = mBiItemsBeen.get(i);
        viewHolderL.mPayModel.setText(biItemsBean.getPaymentModeName());
        // Both text views follow the bean's showAll flag, single-line when collapsed and wrapping
        // when expanded; this is set on every bind because holders are recycled.
        if (biItemsBean.isShowAll()) {
            viewHolderL.mTvRemarks.setSingleLine(false);
            viewHolderL.mPayModel.setSingleLine(false);
        } else {
            viewHolderL.mTvRemarks.setSingleLine(true);
            viewHolderL.mPayModel.setSingleLine(true);
        }
        if (!TextUtils.isEmpty(biItemsBean.getRemarks())) {
            // Text is written only when remark display is enabled; the toggle listener below is
            // attached either way.
            if (isShowRemark()) {
                viewHolderL.mTvRemarks.setText(biItemsBean.getRemarks());
            }
            viewHolderL.mTvRemarks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (biItemsBean.isShowAll()) {
                        biItemsBean.setShowAll(false);
                    } else {
                        biItemsBean.setShowAll(true);
                    }
                    notifyDataSetChanged();
                }
            });
        } else {
            // Clearing both text and listener matters for recycled holders, which would otherwise
            // keep the previous row's remarks and toggle.
            viewHolderL.mTvRemarks.setText("");
            viewHolderL.mTvRemarks.setOnClickListener(null);
        }
        // getBankrollPrice is a string parsed with Double.parseDouble, so a null or non-numeric
        // value throws here; e.g. "99.999" shows as ￥100.
        viewHolderL.mTvPrice.setText("￥" + format.format(Double.parseDouble(biItemsBean.getBankrollPrice())));
        // Tapping the mode name toggles the same flag as the remarks; notifyDataSetChanged rebinds
        // every row, not only this one.
        viewHolderL.mPayModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (biItemsBean.isShowAll()) {
                    biItemsBean.setShowAll(false);
                } else {
                    biItemsBean.setShowAll(true);
                }
                notifyDataSetChanged();
            }
        });
        // The paid marker needs both a non-empty trade id and a status exactly equal to "SUCCESS";
        // any other case hides it with GONE, which also frees its space.
        if (!TextUtils.isEmpty(biItemsBean.getOrderTradeId())&&"SUCCESS".equals(biItemsBean.getTradeStatus())) {
            viewHolderL.mIspaid.setVisibility(View.VISIBLE);
        } else {
            viewHolderL.mIspaid.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pay_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public void setShowRemark(boolean showRemark) {
        isShowRemark = showRemark;
    }

    /**
     * Replaces the list reference and redraws all rows; passing null leaves an empty list.
     */
    public void upData(List<BiItemsBean> biItemsBeen) {
        this.mBiItemsBeen = biItemsBeen;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mPayModel;

        TextView mTvPrice;

        TextView mTvRemarks;

        ImageView mIspaid;

        public ViewHolder(View view) {
            super(view);
            mPayModel = (TextView) view.findViewById(R.id.tv_pay_model);
            mTvPrice = (TextView) view.findViewById(R.id.tv_price);
            mTvRemarks = (TextView) view.findViewById(R.id.tv_remarks);
            mIspaid = (ImageView)view.findViewById(R.id.iv_ispaid);
        }
    }
}
