/*
 * Lists per-store commission settings, one row per PercentStoreData with the store name, a
 * commission-mode line and an extra amount. The mode string picks the row layout. Modes "1" and
 * "2" show a percentage and hide the fixed-amount block, while "3" shows three fixed amounts in
 * that block. Rows are filled from an internal list that refreshData replaces.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.PercentStoreData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PercentByStoreAdapter extends android.widget.BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater = null;
	private List<PercentStoreData> mTitleArray = new ArrayList<PercentStoreData>();
	
	public PercentByStoreAdapter(Context context) {
		mContext = context;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mTitleArray.size();
	}

	@Override
	public PercentStoreData getItem(int position) {
		return mTitleArray.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// New rows inflate the layout and cache all their views in a holder; recycled rows take
		// the holder from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.store_percentage_set_item, null);
			holder.mTvOfficeName = (TextView) convertView.findViewById(R.id.tv_officeName);
			holder.mTvTcfs = (TextView) convertView.findViewById(R.id.tv_tcfs);
			holder.mTvYjtc = (TextView) convertView.findViewById(R.id.tv_yjtc);
			holder.mTvJwztc = (TextView) convertView.findViewById(R.id.tv_jwztc);
			holder.mTvJztc = (TextView) convertView.findViewById(R.id.tv_jztc);
			holder.mTvCommissionExtra = (TextView) convertView.findViewById(R.id.tv_commissionExtra);
			holder.mLlGudingticheng = (LinearLayout) convertView.findViewById(R.id.ll_gudingticheng);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PercentStoreData percentStoreData = getItem(position);
		// At most two decimals with trailing zeros dropped, e.g. 12.50 shows as "12.5" and 8.0 as
		// "8".
		DecimalFormat format = new DecimalFormat("####.##");
		holder.mTvOfficeName.setText(percentStoreData.getOfficeName());	
		// The three checks are separate ifs, but they compare the same value against different
		// constants, so at most one branch runs.
		if ("1".equals(percentStoreData.getCommissionMode())) {
			holder.mTvTcfs.setText("提成方式：按毛利润的" + format.format(percentStoreData.getCommissionPercent())+"%");
			holder.mLlGudingticheng.setVisibility(View.GONE);			
		} 
		if ("2".equals(percentStoreData.getCommissionMode())) {
			holder.mLlGudingticheng.setVisibility(View.GONE);
			holder.mTvTcfs.setText("提成方式：按零售价的" + format.format(percentStoreData.getCommissionPercent())+"%");
		} 
		if ("3".equals(percentStoreData.getCommissionMode())) {
			holder.mTvTcfs.setText("提成方式：固定金额提成");
			holder.mLlGudingticheng.setVisibility(View.VISIBLE);
			// The fixed amounts are appended as-is by string concatenation, without the decimal
			// format used for the percentages.
			holder.mTvYjtc.setText("原价提成："+percentStoreData.getCommissionAmount());
			holder.mTvJwztc.setText("九五折提成："+percentStoreData.getCommissionAmount2());
			holder.mTvJztc.setText("九折提成："+percentStoreData.getCommissionAmount3());
		} 
		// Shown for every mode, formatted the same way as the percentages.
		holder.mTvCommissionExtra.setText("叠加奖励：￥"+format.format(percentStoreData.getCommissionExtra()));
		return convertView;
	}
	
	/**
	 * Copies the given entries into the internal list and redraws; a null argument throws from
	 * addAll.
	 */
	public void refreshData(List<PercentStoreData> images){
		if (mTitleArray.size()>0) {
			mTitleArray.clear();
		}
		mTitleArray.addAll(images);
		notifyDataSetChanged();
	}
	static class ViewHolder {
		TextView mTvOfficeName;
		TextView mTvTcfs;
		TextView mTvYjtc;
		TextView mTvJwztc;
		TextView  mTvJztc;
		TextView mTvCommissionExtra;	
		ImageView mIvCheck;
		LinearLayout mLlGudingticheng;
	}
}
