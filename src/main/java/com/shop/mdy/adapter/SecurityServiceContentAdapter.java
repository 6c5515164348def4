/*
 * Shows guarantee-service content items in a list, one row each with a title, summary, repair
 * count, validity text and compensation line. getView builds small HTML strings so numbers appear
 * in a highlight color. It also joins the item's paid grades into one compensation text.
 * refreshData replaces the items and triggers a redraw.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.SecurityServiceContentData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 保障服务的adapter
 */
public class SecurityServiceContentAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater = null;
    private List<SecurityServiceContentData.ItemsBean> mResults = new ArrayList<SecurityServiceContentData.ItemsBean>();

    public SecurityServiceContentAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mResults != null ? mResults.size() : 0;
    }

    @Override
    public SecurityServiceContentData.ItemsBean getItem(int position) {
        return mResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows cannot be told apart by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New views get a holder with cached child lookups; recycled views reuse the holder from
        // their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.security_service_content_item_two, null);
            holder.mServiceContentTitle = (TextView) convertView.findViewById(R.id.service_content_title);
            holder.mServiceContent = (TextView) convertView.findViewById(R.id.service_content);
            holder.mRepairCount = (TextView) convertView.findViewById(R.id.repair_count);
            holder.mRepairTermOfValidity = (TextView) convertView.findViewById(R.id.repair_term_of_validity);
            holder.mAmountOfCompensation = (TextView) convertView.findViewById(R.id.amount_of_compensation);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SecurityServiceContentData.ItemsBean item = mResults.get(position);
        DecimalFormat df = new DecimalFormat("#.##");
        holder.mServiceContentTitle.setText(item.getContentName());
        holder.mServiceContent.setText(item.getSummary());

        // The warranty count is inserted as-is inside a font tag, so Html.fromHtml colors only the
        // number.
        holder.mRepairCount.setText(Html.fromHtml("可维修次数" +
                "<font color= #014a97>" + item.getWarrantyNum() + "</font>"));
        //有效期

        String validity = "有效期<font color= #014a97>" + item.getWarrantyDate() + "</font>天         " ;
        // A positive effect delay appends the delayed-effect clause with its day count in color.
        // Zero or a negative value appends the immediate-effect clause instead.
        if(item.getWarrantyEffectNum()>0){
            validity+= "购买<font color= #014a97>" + item.getWarrantyEffectNum() + "</font>天后生效";
        }else{
            validity+="购买后立即生效";
        }
        holder.mRepairTermOfValidity.setText(Html.fromHtml(validity));
        //赔付金额
        List<SecurityServiceContentData.ItemsBean.LstPaidBean> lstPaid = item.getLstPaid();
        // Joins the grades as name, formatted price and unit, with "/" before every grade after
        // the first. For example, grades A at 100.0 and B at 50.5 give the label followed by
        // "A100元/B50.5元".
        if (lstPaid != null && lstPaid.size() > 0) {
            String LstPaid = "赔付金额：";
            for (int i = 0; i < lstPaid.size(); i++) {
                SecurityServiceContentData.ItemsBean.LstPaidBean lstPaidBean = lstPaid.get(i);
                if (i > 0) {
                    LstPaid = LstPaid + "/" + lstPaidBean.getGradeName() + df.format(lstPaidBean.getGradePrice()) + "元";
                } else {
                    LstPaid = LstPaid + lstPaidBean.getGradeName() + df.format(lstPaidBean.getGradePrice()) + "元";
                }
            }
            holder.mAmountOfCompensation.setText(LstPaid);
        } else {
            // Cleared explicitly so a recycled row does not keep the previous item's compensation
            // text.
            holder.mAmountOfCompensation.setText("");
        }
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
     * Copies the elements of list into the adapter's own list; list must be non-null.
     */
    public void refreshData(List<SecurityServiceContentData.ItemsBean> list) {
        if (mResults.size() > 0)
            mResults.clear();
        mResults.addAll(list);
        notifyDataSetChanged();
    }
}
