/*
 * Shows guarantee-service descriptions, one row per item with a title, summary, repair count with
 * the number already used, validity and compensation amount. Validity appears as a date range when
 * a begin date is present, and otherwise as a number of days. refreshData replaces the items and
 * redraws.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.SecurityServiceDescData;
import com.shop.mdy.util.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 保障描述的adapter
 */
public class SecurityServiceDescAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater = null;
    private List<SecurityServiceDescData.ItemsBean> mResults = new ArrayList<SecurityServiceDescData.ItemsBean>();

    public SecurityServiceDescAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mResults != null ? mResults.size() : 0;
    }

    @Override
    public SecurityServiceDescData.ItemsBean getItem(int position) {
        return mResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.security_service_content_item, null);
            holder.mServiceContentTitle = (TextView) convertView.findViewById(R.id.service_content_title);
            holder.mServiceContent = (TextView) convertView.findViewById(R.id.service_content);
            holder.mRepairCount = (TextView) convertView.findViewById(R.id.repair_count);
            holder.mRepairTermOfValidity = (TextView) convertView.findViewById(R.id.repair_term_of_validity);
            holder.mAmountOfCompensation = (TextView) convertView.findViewById(R.id.amount_of_compensation);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SecurityServiceDescData.ItemsBean item = mResults.get(position);
        DecimalFormat df=new DecimalFormat("#.##");
        holder.mServiceContentTitle.setText(item.getContentName());
        holder.mServiceContent.setText(item.getSummary());

        // Both counts are numeric and formatted with "#.##". The used count is placed in a gray
        // font tag, so Html.fromHtml renders it apart from the total.
        holder.mRepairCount.setText(Html.fromHtml("可维修次数"+df.format(item.getWarrantyNum())+
                "<font color='#787878' small>（已维修"+df.format(item.getMaintenanceNum())+"次）"));
        // When beginDate is non-empty, both it and endDate must parse as long numeric time values,
        // or Long.parseLong throws. The begin date is formatted with an explicit year-month-day
        // pattern, while the end date goes through the one-argument getTimeStr.
        if(!TextUtils.isEmpty(item.getBeginDate())){
            holder.mRepairTermOfValidity.setText("有效期"+DateUtils.getTimeStr(Long.parseLong(item.getBeginDate()),"yyyy-MM-dd")
                    +"至"+DateUtils.getTimeStr(Long.parseLong(item.getEndDate())));
        }else{
            // Without a begin date, falls back to the warranty length in days, so 365.0 shows as
            // "365".
            holder.mRepairTermOfValidity.setText("有效期"+df.format(item.getWarrantyDate())+"天");
        }

        // gradePrice is numeric and its trailing zeros are dropped, so 99.50 prints as 99.5.
        holder.mAmountOfCompensation.setText("赔付金额"+df.format(item.getGradePrice())+"元");
        return convertView;
    }

    static class ViewHolder {
        TextView mServiceContentTitle;//标题
        TextView mServiceContent;//描述
        TextView mRepairCount;//可维修次数
        TextView mRepairTermOfValidity;//维修有效期
        TextView mAmountOfCompensation;//赔付金额
    }

    /**
     * list must be non-null, because addAll throws on null.
     */
    public void refreshData(List<SecurityServiceDescData.ItemsBean> list) {
        if (mResults.size() > 0)
            mResults.clear();
        mResults.addAll(list);
        notifyDataSetChanged();
    }
}
