/*
 * Shows a read-only list of LstGoodsSalaryBean rows, each with the saler name and a ￥-prefixed
 * total price. refreshData replaces the adapter's own copy of the list and triggers a redraw, and
 * getView then reuses rows through a ViewHolder stored in each view's tag.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.EmployeeWagesDescData.LstGoodsSalaryBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class lstGoodsSalaryAdapter extends android.widget.BaseAdapter {
    private List<LstGoodsSalaryBean> mTitleArray = new ArrayList<LstGoodsSalaryBean>();
    private Context mContext = null;
    private LayoutInflater inflater = null;
    public lstGoodsSalaryAdapter(Context mContext){
        this.mContext = mContext;
        inflater = (LayoutInflater) this.mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mTitleArray.size();
    }

    @Override
    public LstGoodsSalaryBean getItem(int position) {
        return mTitleArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        if (convertView == null){
            viewHolder = new ViewHolder();
            // Inflated without a parent, so the inflater does not apply the layout parameters of
            // the XML root.
            convertView = inflater.inflate(R.layout.color_item,null,false);
            viewHolder.mTvItem = (TextView)convertView.findViewById(R.id.tv_item);
            viewHolder.mGoodsName = (TextView)convertView.findViewById(R.id.goods_name);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        LstGoodsSalaryBean bean = getItem(position);
        // Uses at most two decimals with trailing zeros dropped, so a total of 25.50 is shown as
        // ￥25.5.
        DecimalFormat df = new DecimalFormat("#.##");
        viewHolder.mTvItem.setText(bean.getSaler());
        // The price color is set on every bind, which gives all rows the same fixed color.
        viewHolder.mGoodsName.setTextColor(Color.parseColor("#014a97"));
        viewHolder.mGoodsName.setText("￥"+ df.format(bean.getTotalPrice()));

        return convertView;
    }

    /**
     * Clears and refills the adapter's list from the argument, so later changes to the caller's
     * list are not seen until the next call.
     */
    public void refreshData(List<LstGoodsSalaryBean> lstGoodsSalary) {
        if (mTitleArray.size() > 0) {
            mTitleArray.clear();
        }
        mTitleArray.addAll(lstGoodsSalary);
        notifyDataSetChanged();
    }

    static class ViewHolder{
        TextView mTvItem;
        TextView mGoodsName;
    }
}
