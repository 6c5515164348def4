/*
 * Turns a list of groups, each with its own goods, into one flat list for a SectionPinAdapter in
 * which every group row is followed by its goods rows. setData copies the input and calls
 * initSection, which builds the flat list and stamps each entry with a title or content type.
 * getItemViewType reads that stamp, isSection reports title rows, and getView uses it to pick
 * between a header layout showing the office name and a goods layout showing quantity, price and
 * profit.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.SalesVolumeData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 今日销量统计 适配器
 */
public class TodaySalesAdapter extends SectionPinAdapter {
    /**
     * mData keeps the groups as they were passed in, and items keeps the flattened rows. getCount
     * and getItem read only items, which stays null until the first setData, so the list is empty
     * until then.
     */
    private List<SalesVolumeData> mData = null;//全部的数据
    private List<SalesVolumeData> items = null;//项目数据
    private Context mContext = null;

    public TodaySalesAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<SalesVolumeData>();
    }

    //处理分组数据
    private void initSection() {
        // Rebuilds items from scratch on every call. For example, groups A with 3 goods and B with
        // 1 give 6 rows: A, its 3 goods, B, its 1 good. The type is written into the passed
        // objects themselves, and each group's getItems() must be non-null.
        items = new ArrayList<SalesVolumeData>();
        for(int i = 0 ; i < mData.size() ; i++) {
            SalesVolumeData section = mData.get(i);
            mData.get(i).setType(TodaySalesAdapter.VIEW_TYPE_ITEM_TITLE);//01 设置父节点和子节点的类型
            items.add(section);//02 添加父类
            for(int j = 0 ; j < section.getItems().size() ; j++) {
                SalesVolumeData entity = (SalesVolumeData) section.getItems().get(j);
                entity.setType(TodaySalesAdapter.VIEW_TYPE_ITEM_CONTENT);//01 设置父节点和子节点的类型
                items.add(entity);//添加子类
            }
        }
    }

    /**
     * These values serve as view type ids, so they must stay between 0 and getViewTypeCount()
     * minus one, as the Android list requires.
     */
    private static final int VIEW_TYPE_ITEM_TITLE = 0;//类型父节点
    private static final int VIEW_TYPE_ITEM_CONTENT = 1;//类型子节点

    @Override
    public int getViewTypeCount() {
        return 2;//设置item类型数
    }

    private void setEnable() { }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public SalesVolumeData getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Relies on the type stamped in initSection; calling it before setData throws, because
        // getItem returns null then.
        return getItem(position).getType();//返回item类型  它的结果和getViewTypeCount是响应的
    }

    @Override
    public boolean isSection(int position) {
        return getItemViewType(position) == TodaySalesAdapter.VIEW_TYPE_ITEM_TITLE;//获取父节点类型
    }

    @Override
    public View getView(int paosition, View convertView, ViewGroup parent) {
        SalesVolumeData entity = getItem(paosition);
        DecimalFormat df = new DecimalFormat("#.##");

        // Because each type has its own view type id, a recycled convertView here comes from the
        // same layout, so casting its tag to the matching holder works.
        if (getItemViewType(paosition) == TodaySalesAdapter.VIEW_TYPE_ITEM_TITLE) {//设置父节点
            ViewSectionHolder holder = null;

            //父节点，重用view
            if (convertView == null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_title, parent, false);
                holder = new ViewSectionHolder(convertView);

                convertView.setTag(holder);
            }else {
                holder = (ViewSectionHolder) convertView.getTag();
            }

            // A null office name leaves the text as it was, so a recycled header can keep an older
            // name.
            if (entity.getOfficeName() != null){
                holder.mViewSectionName.setText(entity.getOfficeName());
            }

        } else if (getItemViewType(paosition) == TodaySalesAdapter.VIEW_TYPE_ITEM_CONTENT){//设置子节点
            ViewContentHolder holderContent = null;
            //子节点，重用view
            if (convertView == null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.sales_volume_item, parent, false);
                holderContent = new ViewContentHolder(convertView);

                convertView.setTag(holderContent);
            }else {
                holderContent = (ViewContentHolder) convertView.getTag();
            }


            // The goods name only decides whether the row gets text; the text shown is the spec
            // name. Otherwise the text is cleared so a recycled row does not keep the old name.
            if (entity.getGoodsName() != null){
                holderContent.mViewContentName.setText(entity.getNameSpec());
            } else {
                holderContent.mViewContentName.setText("");
            }
            if (String.valueOf(entity.getTotalQty()) != null){
                holderContent.mTvCount.setText(df.format(entity.getTotalQty()));
            }
            // The quantity colour is set on every bind rather than once at inflation.
            holderContent.mTvCount.setTextColor(Color.parseColor("#39BFFE"));

            if (String.valueOf(entity.getTotalPrice()) != null){
                holderContent.mTvPrice.setText(df.format(entity.getTotalPrice()));
            }
            if (String.valueOf(entity.getGrossProfit()) != null){
                holderContent.mTvProfit.setText(df.format(entity.getGrossProfit()));
            }
        }else {
            convertView = null;
        }

        return convertView;
    }

    //自定义item holder 绑定资源ID
    private class ViewSectionHolder{

        private TextView mViewSectionName;

        ViewSectionHolder(View v){
            mViewSectionName = (TextView) v.findViewById(R.id.text_adapter_title_name);
        }
    }
    //自定义item holder 绑定资源ID
    private class ViewContentHolder{
        private LinearLayout mLlContainer;
        private TextView mViewContentName;
        private TextView mTvCount;
        private TextView mTvPrice;
        private TextView mTvProfit;

        ViewContentHolder(View v){
            mLlContainer = (LinearLayout) v.findViewById(R.id.ll_container);
            mViewContentName = (TextView) v.findViewById(R.id.tv_name);
            mTvCount = (TextView) v.findViewById(R.id.tv_count);
            mTvPrice = (TextView) v.findViewById(R.id.tv_price);
            mTvProfit = (TextView) v.findViewById(R.id.tv_profit);
        }
    }

    /**
     * A null list is ignored and keeps the current rows. Otherwise the groups are replaced,
     * flattened again and the list is redrawn.
     */
    public void setData(List<SalesVolumeData> results) {
        if (results != null){
            mData.clear();
            mData.addAll(results);

            initSection();
            notifyDataSetChanged();
        }
    }
}
