/*
 * Shows the name-and-spec text of similar goods, one text per row, capped at five rows however
 * many entries refreshData stores.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.SemblanceData;

import java.util.ArrayList;
import java.util.List;

public class AllGoodsAdapter extends android.widget.BaseAdapter {
	private LayoutInflater inflater = null;

	private Context mContext;

	private List<SemblanceData> mTitleArray = new ArrayList<SemblanceData>();

	public AllGoodsAdapter(Context context) {
		mContext = context;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		 // Counts above five are cut to five. With eight stored entries, only positions 0 to 4 are
		 // requested, and the rest stay in the list unseen.
		 return mTitleArray.size()<=5?mTitleArray.size():5;
	}

	@Override
	public SemblanceData getItem(int position) {
		return mTitleArray.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The row and its text view are inflated and cached only for a fresh row; recycled rows
		// reuse the tagged holder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.all_goods_item, null);
			holder.mTvGoodsname = (TextView) convertView.findViewById(R.id.tv_goodsname);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final SemblanceData itemdata = getItem(position);
		holder.mTvGoodsname.setText(itemdata.getNameSpec());
		return convertView;
	}
	static class ViewHolder {
		TextView mTvGoodsname;
	}

	/**
	 * 刷新view
	 * 
	 * @param mData
	 */
	public void refreshData(List<SemblanceData> mData) {
		// The list is emptied and refilled from mData, which must be non-null, then
		// notifyDataSetChanged redraws the rows.
		if (mTitleArray.size() > 0) {
			mTitleArray.clear();
		}
		mTitleArray.addAll(mData);
		notifyDataSetChanged();
	}
}
