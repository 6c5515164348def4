/*
 * Abstract adapter that lists offices with their balance and, under each office, one sub-row per
 * payment mode from the item's child list. Taps are passed to subclasses. The balance text calls
 * getCapitalStream with the office item, and a payment sub-row calls getItemBankrollItemFlow with
 * that child item. Sub-rows are rebuilt from scratch on every getView, so the nested container
 * always matches the current child list. Data arrives through refreshData, which copies it into
 * the internal list.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.PaymentOfficeItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class PaymentOfficeItemAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater = null;
    /**
     * Starts empty; refreshData copies entries into it.
     */
    private List<PaymentOfficeItem> mResults = new ArrayList<>();

    public PaymentOfficeItemAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Called when the office balance text is tapped, with the whole office item.
     */
    protected abstract void getCapitalStream(PaymentOfficeItem paymentOfficeItem);

    @Override
    public int getCount() {
        return mResults != null ? mResults.size() : 0;
    }

    @Override
    public PaymentOfficeItem getItem(int position) {
        return mResults.get(position);
    }

    /**
     * Called when one payment sub-row is tapped, with that child item rather than its office.
     */
    protected abstract void getItemBankrollItemFlow(PaymentOfficeItem paymentOfficeItem);

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.capital_item, null);
            holder.mTvOfficeName = (TextView) convertView.findViewById(R.id.tv_officeName);
            holder.mTvTotalPrice = (TextView) convertView.findViewById(R.id.tv_totalPrice);
            holder.mLlFatherContainer = (LinearLayout) convertView.findViewById(R.id.ll_father_container);
            holder.mLlFatherContainer.setTag(position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PaymentOfficeItem paymentOfficeItem = mResults.get(position);
        DecimalFormat format = new DecimalFormat("#.##");
        holder.mTvOfficeName.setText(paymentOfficeItem.getOfficeName());
        // The balance is formatted with at most two decimals after the label prefix, e.g. 1200.456
        // shows as "1200.46" and 50.0 as "50".
        holder.mTvTotalPrice.setText("余额￥ " + format.format(paymentOfficeItem.getBankrollPrice()));
        holder.mTvTotalPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCapitalStream(paymentOfficeItem);
            }
        });
        final List<PaymentOfficeItem> list = paymentOfficeItem.getList();
        // Old sub-rows are removed first in both branches; without this a recycled row would keep
        // the previous office's sub-rows and add more to them.
        if (list != null && list.size() > 0) {
            holder.mLlFatherContainer.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                final PaymentOfficeItem childPaymentItem = list.get(i);
                // Each child gets its own inflated view; inflating with a null parent means the
                // root layout params from the XML are not applied.
                View view = inflater.inflate(R.layout.office_payment_item, null, false);
                holder.mLlFatherContainer.addView(view);
                LinearLayout paymentLayout = (LinearLayout) view.findViewById(R.id.ll_payment_item);
                TextView paymentModeName = (TextView) view.findViewById(R.id.tv_paymentModeName);
                TextView bankrollPrice = (TextView) view.findViewById(R.id.tv_bankrollPrice);

                paymentModeName.setText(childPaymentItem.getPaymentModeName());
                bankrollPrice.setText("￥ " + format.format(childPaymentItem.getBankrollPrice()));

                // childPaymentItem is a new final local on each iteration, so each listener
                // reports its own child.
                paymentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getItemBankrollItemFlow(childPaymentItem);
                    }
                });

            }
        } else {
            holder.mLlFatherContainer.removeAllViews();
        }
        return convertView;
    }

    /**
     * Clears then appends, so the list equals the argument afterwards and the view redraws.
     */
    public void refreshData(List<PaymentOfficeItem> images) {
        if (mResults.size() > 0) {
            mResults.clear();
        }
        mResults.addAll(images);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView mTvOfficeName;
        TextView mTvTotalPrice;
        LinearLayout mLlFatherContainer;
    }
}
