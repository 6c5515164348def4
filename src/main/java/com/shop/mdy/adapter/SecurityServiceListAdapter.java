/*
 * Lists guarantee services, each row with a name, summary, details link and one child view per
 * price grade. Each bind clears the grade container, copies the service's price-adjust flag onto
 * each grade bean and inflates fresh child views. Taps go to the abstract hooks. The details link
 * passes the whole service to getCapitalStream, and a grade row passes that grade to
 * chooseSecurityItem, so subclasses decide how to open details or start a purchase.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.SecurityServiceData;
import com.xys.libzxing.zxing.utils.GradeItemsBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 安全服务列表
 */
public abstract class SecurityServiceListAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater = null;
    private List<SecurityServiceData> mResults = new ArrayList<SecurityServiceData>();

    public SecurityServiceListAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mResults != null ? mResults.size() : 0;
    }

    @Override
    public SecurityServiceData getItem(int position) {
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
            convertView = inflater.inflate(R.layout.security_service_list_item, null);
            holder.security_name = (TextView) convertView.findViewById(R.id.security_name);
            holder.security_content = (TextView) convertView.findViewById(R.id.security_content);
            holder.tv_to_see_desc = (TextView) convertView.findViewById(R.id.tv_to_see_desc);
            holder.item_lay = (LinearLayout) convertView.findViewById(R.id.item_lay);
            // The tag holds the position the view was first created for; it is not updated when
            // the view is recycled.
            holder.item_lay.setTag(position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SecurityServiceData item = mResults.get(position);
        DecimalFormat df = new DecimalFormat("#.##");
        holder.security_name.setText(item.getSecurityName());
        holder.security_content.setText(item.getSummary());
        // The listener is set again on every bind, so a recycled row reports the item now bound,
        // not the one it first showed.
        holder.tv_to_see_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择保险查看详情
                getCapitalStream(item);
            }
        });
        List<GradeItemsBean> gradeItems = item.getGradeItems();
        if (gradeItems != null && gradeItems.size() > 0) {
            // Cleared before adding, because a recycled view still holds the previous service's
            // grade children.
            holder.item_lay.removeAllViews();
            for (int i = 0; i < gradeItems.size(); i++) {
                final GradeItemsBean gradeItemsBean = gradeItems.get(i);
                //设置是否调价
                gradeItemsBean.setIsUpdatePrice(item.getIsUpdatePrice());
                View view = inflater.inflate(R.layout.security_service_leaf_item, null, false);
                holder.item_lay.addView(view);
                LinearLayout mLayout = (LinearLayout) view.findViewById(R.id.level_item_lay);
                TextView tv_level_name = (TextView) view.findViewById(R.id.level_name);
                TextView tv_level_content = (TextView) view.findViewById(R.id.level_content);
                TextView price = (TextView) view.findViewById(R.id.price);
                tv_level_name.setText(gradeItemsBean.getGradeName());
                price.setText("￥ " + df.format(gradeItemsBean.getUnitPrice()));
                // The range reads lower~upper with the unit, so 1000.0 and 2000.0 give
                // "1000~2000元". An upper bound of 0 is treated as open-ended and prints as
                // "1000~元".
                String content = "手机零售价 " + df.format(gradeItemsBean.getSalesPriceLt()) + "~" + df.format(gradeItemsBean.getSalesPriceGt()) + "元";
                if (gradeItemsBean.getSalesPriceGt() == 0)
                    content = "手机零售价 " + df.format(gradeItemsBean.getSalesPriceLt()) + "~元";
                tv_level_content.setText(content);
                mLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //选择这一档购买
                        chooseSecurityItem( gradeItemsBean);
                    }
                });
            }
        } else {
            // With no grades, the container is still emptied so a recycled row shows no leftover
            // grades.
            holder.item_lay.removeAllViews();
        }

        return convertView;
    }


    static class ViewHolder {
        TextView security_name;//服务名称
        TextView security_content;//描述
        TextView tv_to_see_desc;//查看详情
        LinearLayout item_lay;//保险条目的布局
    }

    /**
     * Copies the elements of list and redraws; list must be non-null.
     */
    public void refreshData(List<SecurityServiceData> list) {
        if (mResults.size() > 0)
            mResults.clear();
        mResults.addAll(list);
        notifyDataSetChanged();
    }

    protected abstract void getCapitalStream(SecurityServiceData item);

    protected abstract void chooseSecurityItem(GradeItemsBean gradeItemsBean);
}
