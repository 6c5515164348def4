/*
 * Shows a list of unit records with name, phone, outstanding receivable or payable, and an arrow
 * marking records that have a next level. refreshData replaces the rows. getView binds each
 * record, greying out records whose delFlag is not "0" and hiding their balance. After the name is
 * set, the subclass's setTitleView gets the name view and record for any final styling.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.UnitsData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class UnitsAdapter extends android.widget.BaseAdapter {

    private Context mContext=null;
    private LayoutInflater inflater = null;
    private List<UnitsData> mTitleArray = new ArrayList<>();


    public UnitsAdapter(Context context){
        mContext = context;

        inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mTitleArray.size();
    }

    @Override
    public UnitsData getItem(int position) {
        return mTitleArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        //行重用，用 convertView 指向 布局 getView 每一次为每行创建view(inflate)布局
        if (convertView == null){
            holder = new UnitsAdapter.ViewHolder();

            // Inflates without a parent, so the layout params of the row's root element are not
            // applied.
            convertView = inflater.inflate(R.layout.chooser_list_item, null);
            holder.mTvIcon = (ImageView) convertView.findViewById(R.id.tv_icon);
            holder.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.mTvYsyf = (TextView) convertView.findViewById(R.id.tv_receivables_or_accountsPayable);
            holder.mTvNextLevel = (TextView) convertView.findViewById(R.id.tv_next_level);
            holder.mTvPhone = (TextView) convertView.findViewById(R.id.tv_phone);

            convertView.setTag(holder);
        }else {
            holder = (UnitsAdapter.ViewHolder) convertView.getTag();
        }

        // No grouping separators and at most two decimals, so 1234.5 shows as "1234.5".
        DecimalFormat df = new DecimalFormat("####.##");

        final UnitsData item = getItem(position);
        // delFlag字段是否为"0"，是的话为正常，设置对应颜色，否则为删除状态，设置灰色
        if ("0".equals(item.getDelFlag())){

            holder.mTvName.setTextColor(Color.parseColor("#666666"));

            // A positive receivable takes precedence: with receivables 120.5 and payable 30 the
            // row shows the receivable. A payable is shown only when the receivable is zero or
            // less, and with neither positive the balance text is hidden and cleared.
            if (item.getReceivables() >0){
                holder.mTvYsyf.setVisibility(View.VISIBLE);
                holder.mTvYsyf.setTextColor(Color.BLUE);
                holder.mTvYsyf.setText("应收：￥" +
                        df.format(item.getReceivables()));
                holder.mTvYsyf.setTextColor(Color.parseColor("#e79b85"));
            }else {
                if (item.getAccountsPayable() > 0){
                    holder.mTvYsyf.setVisibility(View.VISIBLE);
                    holder.mTvYsyf.setTextColor(Color.parseColor("#787878"));
                    holder.mTvYsyf.setText("应付：￥" +
                            df.format(item.getAccountsPayable()));
                }else {
                    holder.mTvYsyf.setVisibility(View.GONE);
                    holder.mTvYsyf.setText("");
                }
            }
        }else{
            holder.mTvName.setTextColor(Color.parseColor("#999999"));
            holder.mTvYsyf.setTextColor(Color.parseColor("#999999"));
            holder.mTvYsyf.setVisibility(View.GONE);
            holder.mTvYsyf.setText("");
        }

        if ("T".equals(item.getIsLeaf())){
            //是末级,隐藏进入箭头
            holder.mTvNextLevel.setVisibility(View.INVISIBLE);
        }else if ("F".equals(item.getIsLeaf())){
            //就显示进入箭头
            holder.mTvNextLevel.setVisibility(View.VISIBLE);
        }else {
            //其他情况，隐藏进入箭头
            holder.mTvNextLevel.setVisibility(View.INVISIBLE);
        }

        // The phone view is hidden only for null; an empty string leaves the view visible with no
        // text.
        if (item.getMobile() != null) {
            holder.mTvPhone.setVisibility(View.VISIBLE);
            holder.mTvPhone.setText(item.getMobile());
        }else {
            holder.mTvPhone.setVisibility(View.GONE);
        }

        holder.mTvName.setText(item.getName());
        // Runs after the name and colour are set, so the subclass can override either.
        setTitleView(holder.mTvName, item);

        return convertView;
    }

    protected abstract void setTitleView(TextView tvName,UnitsData data);

    /**
     * Replaces every row with the given list and redraws; data must not be null, since addAll
     * throws on null.
     */
    public void refreshData(List<UnitsData> data) {
        if (mTitleArray.size() > 0) {
            mTitleArray.clear();
        }
        mTitleArray.addAll(data);
        notifyDataSetChanged();
    }


    static class ViewHolder {
        ImageView mTvIcon;
        TextView mTvName;
        TextView mTvYsyf;
        TextView mTvNextLevel;
        TextView mTvPhone;
    }
}
