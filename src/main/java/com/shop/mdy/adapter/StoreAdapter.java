/*
 * Lists stores and companies with name, type, enabled status and end date, plus an edit icon on
 * each row. Enabled rows (delFlag "0") get a different name color and edit icon than disabled
 * ones, and the end date arrives as a numeric timestamp string that is formatted as a date.
 * Subclasses supply the edit-click action and can restyle the name through setTitleView;
 * refreshData replaces the data and redraws.
 */
package com.shop.mdy.adapter;

import android.app.Service;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：门店管理
 *
 */

public abstract class StoreAdapter extends android.widget.BaseAdapter {

    private LayoutInflater inflater = null;
    private Context mContext;

    private List<StoreData> mTitleArray = new ArrayList<>();
    private StoreAdapter.OnIconClickListener mOnClickListener;

    public StoreAdapter(Context context) {
        this.mContext = context;
        this.inflater = (LayoutInflater) mContext.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mTitleArray.size();
    }

    @Override
    public StoreData getItem(int position) {
        return mTitleArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final StoreAdapter.ViewHolder viewHolder;

        if (null == convertView) {
            viewHolder = new StoreAdapter.ViewHolder();

            convertView = inflater.inflate(R.layout.store_item, null);

            viewHolder.mTvCompanyName = (TextView) convertView.findViewById(R.id.tv_company_name);
            viewHolder.mTvCompanyType = (TextView) convertView.findViewById(R.id.tv_company_type);
            viewHolder.mTvCompanyStatus = (TextView) convertView.findViewById(R.id.tv_company_status);
            viewHolder.mTvTermOfValidity = (TextView) convertView.findViewById(R.id.tv_term_of_validity);
            viewHolder.mEdit = (ImageView) convertView.findViewById(R.id.edit);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (StoreAdapter.ViewHolder) convertView.getTag();

        }

        StoreData data = this.getItem(position);

        viewHolder.mTvCompanyName.setText(data.getName());
        // setTitleView runs before the status branch below, so any text color it sets on the name
        // is overwritten by that branch.
        setTitleView(viewHolder.mTvCompanyName,data);
        // Type "1" shows company; any other value, including null, shows store.
        if("1".equals(data.getType())){
            viewHolder.mTvCompanyType.setText("类型：公司");
        }else {
            viewHolder.mTvCompanyType.setText("类型：门店");

        }
        // Only delFlag "0" counts as enabled. Both branches set every color and the edit icon, so
        // recycled rows never keep the previous row's style; they differ only in the name color
        // and the icon.
        if("0".equals(data.getDelFlag())){
            viewHolder.mTvCompanyStatus.setText("状态：启用");
            viewHolder.mTvCompanyName.setTextColor(Color.parseColor("#333333"));
            viewHolder.mTvCompanyStatus.setTextColor(Color.parseColor("#999999"));
            viewHolder.mTvCompanyType.setTextColor(Color.parseColor("#999999"));
            viewHolder.mTvTermOfValidity.setTextColor(Color.parseColor("#999999"));
            viewHolder.mEdit.setImageResource(R.drawable.edit_img_b);
        }else {
            viewHolder.mTvCompanyStatus.setText("状态：已停用");
            viewHolder.mTvCompanyName.setTextColor(Color.parseColor("#999999"));
            viewHolder.mTvCompanyStatus.setTextColor(Color.parseColor("#999999"));
            viewHolder.mTvCompanyType.setTextColor(Color.parseColor("#999999"));
            viewHolder.mTvTermOfValidity.setTextColor(Color.parseColor("#999999"));
            viewHolder.mEdit.setImageResource(R.drawable.edit_img);
        }
        // A non-null end date must be a whole-number string, because Long.parseLong throws
        // NumberFormatException on anything else; a null date clears the text.
        if(data.getEndDate() != null){
            viewHolder.mTvTermOfValidity.setText(DateUtils.getTimeFormatStr(Long.parseLong(data.getEndDate()),"yyyy-MM-dd") + "(有效期)");

        }else {
            viewHolder.mTvTermOfValidity.setText("");
        }

        // A new listener is set on each bind and replaces the one left from the recycled row, so a
        // tap always reports this row's position.
        viewHolder.mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvEditOnClickListenner(position);
            }
        });


        return convertView;
    }
    /**
     * Called with the row position when that row's edit icon is tapped; implementers can map the
     * position to its StoreData with getItem.
     */
    public abstract void mIvEditOnClickListenner(int position);
    protected abstract void setTitleView(TextView companyName, StoreData data);

    static class ViewHolder {
        TextView mTvCompanyName;
        TextView mTvCompanyType;
        TextView mTvTermOfValidity;
        TextView mTvCompanyStatus;
        TextView mTvRecharge;
        ImageView mEdit;

    }

    public void refreshData(List<StoreData> list) {

        if (mTitleArray.size() > 0) {
            mTitleArray.clear();
        }
        mTitleArray.addAll(list);

        notifyDataSetChanged();
    }


    public void setOnIconClickListener(StoreAdapter.OnIconClickListener listener) {
        mOnClickListener = listener;
    }

    public interface OnIconClickListener{
        void onClick(StoreData data, int position);
    }
}
