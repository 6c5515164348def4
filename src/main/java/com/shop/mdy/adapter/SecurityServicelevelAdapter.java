/*
 * Shows the price grades of a guarantee service, one row per grade with its name, the retail price
 * range it covers and its service fee. The rows only display data, with no click handling attached
 * here. refreshData swaps in a new grade list and redraws.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.R;
import com.xys.libzxing.zxing.utils.GradeItemsBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 保障服务的档位adapter
 */
public class SecurityServicelevelAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater = null;
    private List<GradeItemsBean> mResults = new ArrayList<GradeItemsBean>();

    public SecurityServicelevelAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mResults != null ? mResults.size() : 0;
    }

    @Override
    public GradeItemsBean getItem(int position) {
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
            convertView = inflater.inflate(R.layout.security_service_level_item, null);
            holder.level_name = (TextView) convertView.findViewById(R.id.level_name);
            holder.range = (TextView) convertView.findViewById(R.id.range);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GradeItemsBean item = mResults.get(position);
        DecimalFormat df=new DecimalFormat("#.##");
        holder.level_name.setText(item.getGradeName());
        // The range reads lower~upper with the unit. An upper bound of 0 is left out and reads as
        // open-ended, so 800.0 and 0 give "800~元".
        String range="手机零售价 "+df.format(item.getSalesPriceLt())+"~"+df.format(item.getSalesPriceGt()) + "元";
        if(item.getSalesPriceGt()==0){
            range="手机零售价 "+df.format(item.getSalesPriceLt())+"~"+ "元";
        }
        holder.range.setText(range);
        // Only the fee and its unit sit inside the font tag, so Html.fromHtml colors them and
        // leaves the trailing text plain; a fee of 49.0 shows as "49元".
        String price ="<font color= #014a97>" + df.format(item.getUnitPrice()) + "元</font>服务费/零售价";
        holder.price.setText(Html.fromHtml(price));
        return convertView;
    }

    static class ViewHolder {
        TextView level_name;//档名
        TextView range;//范围
        TextView price;//价格
    }

    /**
     * Copies the elements of list into the adapter's own list and redraws; list must be non-null.
     */
    public void refreshData(List<GradeItemsBean> list) {
        if (mResults.size() > 0)
            mResults.clear();
        mResults.addAll(list);
        notifyDataSetChanged();
    }
}
