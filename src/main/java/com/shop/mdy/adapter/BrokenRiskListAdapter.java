/*
 * Lists the insured devices of a bill, one row each with name, colour and serial, insurance name
 * and policy number, and a readable status. refreshData copies the given list into the adapter's
 * own list and redraws. getView binds each row and wires its two buttons to the abstract callbacks
 * with that row's item. Which button shows depends on whether the item has a claim and on its
 * status.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.BrokenScreenRiskListItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * Protected devices (screen-breakage cover) of a bill. A row whose claim exists offers its claim
 * details; a confirmed row without a claim offers to apply for one. The screen decides what the
 * two buttons open.
 */
public abstract class BrokenRiskListAdapter extends BaseAdapter {
    /**
     * The adapter's own copy, so later adds or removes on the list passed to refreshData don't
     * reach it; null counts as empty.
     */
    private final List<BrokenScreenRiskListItemData> mDatas = new ArrayList<BrokenScreenRiskListItemData>();
    private final LayoutInflater mInflater;

    public BrokenRiskListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /** Apply for a claim (repair) of the row's device. */
    public abstract void mButtonRepairOnClick(BrokenScreenRiskListItemData data);

    /** Show the claim of the row's device. */
    public abstract void mButtonSeeClaimsInfoOnClick(BrokenScreenRiskListItemData data);

    public void refreshData(List<BrokenScreenRiskListItemData> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public BrokenScreenRiskListItemData getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when refreshData reorders the rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated once and its views kept in a ViewHolder tag; a reused row gets every
        // text, visibility and listener set again below, so nothing from its previous item
        // remains.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_broken_risk_list, parent, false);
            holder = new ViewHolder();
            holder.goodsName = (TextView) convertView.findViewById(R.id.bri_goods_name);
            holder.imei = (TextView) convertView.findViewById(R.id.bri_imei);
            holder.insurance = (TextView) convertView.findViewById(R.id.bri_insurance);
            holder.status = (TextView) convertView.findViewById(R.id.bri_status);
            holder.repair = (Button) convertView.findViewById(R.id.bri_repair);
            holder.seeClaims = (Button) convertView.findViewById(R.id.bri_see_claims);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BrokenScreenRiskListItemData data = getItem(position);
        holder.goodsName.setText(data.getNameSpec());
        // The line is colour, two spaces, then "串号：" and the serial; e.g. colour "黑" and serial
        // "86" give "黑  串号：86", while an empty serial with a colour leaves the colour and two
        // spaces.
        String imei = TextUtils.isEmpty(data.getImei()) ? "" : "串号：" + data.getImei();
        if (!TextUtils.isEmpty(data.getColorLabel())) {
            imei = data.getColorLabel() + "  " + imei;
        }
        holder.imei.setText(imei);
        String insurance = data.getInsuranceName() == null ? "" : data.getInsuranceName();
        if (!TextUtils.isEmpty(data.getPolicyCode())) {
            insurance += "  保单号：" + data.getPolicyCode();
        }
        holder.insurance.setText(insurance);
        holder.status.setText(statusName(data.getStatus()));
        // At most one button shows: see-claims when a claim object exists, repair when there is
        // none and the status is not "new"; a "new" row with no claim shows neither.
        boolean hasClaim = data.getInsureItemClaims() != null;
        holder.seeClaims.setVisibility(hasClaim ? View.VISIBLE : View.GONE);
        holder.repair.setVisibility(!hasClaim && !"new".equals(data.getStatus()) ? View.VISIBLE : View.GONE);
        // Both listeners capture this position's item, so a recycled row calls back with its
        // current item.
        holder.repair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonRepairOnClick(data);
            }
        });
        holder.seeClaims.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonSeeClaimsInfoOnClick(data);
            }
        });
        return convertView;
    }

    /**
     * Maps the two known status codes to display text; any other code is shown as is, and null as
     * an empty string.
     */
    private static String statusName(String status) {
        if ("new".equals(status)) {
            return "待完善";
        } else if ("audited".equals(status)) {
            return "已生效";
        }
        return status == null ? "" : status;
    }

    static class ViewHolder {
        TextView goodsName;
        TextView imei;
        TextView insurance;
        TextView status;
        Button repair;
        Button seeClaims;
    }
}
