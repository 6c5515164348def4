/*
 * Shows one row per month with the total wages for that month, taken from a flat list of
 * EmployeeWagesBeforeData. refreshData replaces the whole list and triggers a redraw, and getView
 * formats the month label and the amount for each row.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.EmployeeWagesBeforeData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class EmployeeWagesBeforeAdapter extends android.widget.BaseAdapter {

	private LayoutInflater inflater = null;
	private List<EmployeeWagesBeforeData> mTitleArray = new ArrayList<EmployeeWagesBeforeData>();
	private Context mContext;

	public EmployeeWagesBeforeAdapter(Context mContext) {
		this.mContext = mContext;
		// The inflater is fetched once here and reused for every new row in getView.
		inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mTitleArray.size();
	}

	@Override
	public EmployeeWagesBeforeData getItem(int position) {
		return mTitleArray.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null parent means the layout params from the row's root element are
			// not applied by a parent.
			convertView = inflater.inflate(R.layout.wages_before_item, null, false);
			holder.mTvItem = (TextView) convertView.findViewById(R.id.tv_item);
			holder.totalWages = (TextView) convertView.findViewById(R.id.totalWages);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final EmployeeWagesBeforeData mBeforeData = getItem(position);

		// "#.##" keeps up to two decimals, so a total of 1500.0 shows as "￥1500".
		DecimalFormat mFormat = new DecimalFormat("#.##");

		// Keeps the characters from index 5 on, so a seven-character value keeps its last two; any
		// value shorter than five characters makes substring throw.
		String month = mBeforeData.getStatisticsMonth().substring(5) + "月";

		holder.mTvItem.setText(month); // 显示统计月份
		holder.totalWages.setText("￥" + mFormat.format(mBeforeData.getTotalWages()));

		return convertView;
	}

	/**
	 * Replaces the rows with the given list; data must not be null, because addAll would throw
	 * before the list is redrawn.
	 */
	public void refreshData(List<EmployeeWagesBeforeData> data) {
		if (mTitleArray.size() > 0) {
			mTitleArray.clear();
		}
		mTitleArray.addAll(data);

		notifyDataSetChanged();
	}

	static class ViewHolder {
		TextView mTvItem;
		TextView totalWages;
	}
}
