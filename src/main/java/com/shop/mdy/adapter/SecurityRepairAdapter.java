/*
 * Binds security content items to a RecyclerView, showing each item's content text and its unit
 * price with a currency sign and at most two decimals. The adapter keeps the list reference it is
 * given, from the constructor or from upData, and reads it on every bind.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.SecurityServicesRepairData;

import java.text.DecimalFormat;
import java.util.List;

public class SecurityRepairAdapter extends RecyclerView.Adapter<SecurityRepairAdapter.ViewHolder> {

    private Context mContext;
    private List<SecurityServicesRepairData.SecurityContentItems> mSecurityContentItemses;

    public SecurityRepairAdapter(Context mContext, List<SecurityServicesRepairData.SecurityContentItems> mSecurityContentItemses) {
        this.mContext = mContext;
        this.mSecurityContentItemses = mSecurityContentItemses;
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing instead of failing.
        return mSecurityContentItemses == null ? 0 : mSecurityContentItemses.size();
    }

    @Override
    public void onBindViewHolder(SecurityRepairAdapter.ViewHolder holder, int position) {
        DecimalFormat df=new DecimalFormat("#.##");
        SecurityServicesRepairData.SecurityContentItems mSecurityContentItems = mSecurityContentItemses.get(position);
        holder.mPayModel.setText(mSecurityContentItems.securityContent);
        // unitPrice is numeric, and "#.##" prints 30.0 as "30" and 12.5 as "12.5".
        holder.mTvPrice.setText("￥" + df.format(mSecurityContentItems.unitPrice));
    }

    @Override
    public SecurityRepairAdapter.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the layout's own params
        // without adding the view; the RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.security_repair_item, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mPayModel;
        TextView mTvPrice;

        public ViewHolder(View view) {
            super(view);
            mPayModel = (TextView) view.findViewById(R.id.tv_pay_model);
            mTvPrice =  (TextView) view.findViewById(R.id.tv_price);
        }
    }

    public void upData(List<SecurityServicesRepairData.SecurityContentItems>mSecurityContentItemses) {
        // Stores the given list itself, so later changes the caller makes to it appear on the next
        // bind; a null list empties the view.
        this.mSecurityContentItemses = mSecurityContentItemses;
        notifyDataSetChanged();
    }
}
