/*
 * Shows past deal records, one order_history row per DraftCoderData. refreshData replaces the
 * backing list and redraws. getView reuses rows through a ViewHolder tag and fills in the update
 * time, sales type name, bill code, color label with quantity, and office name.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.DraftCoderData;
import com.shop.mdy.util.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 历史成交
 * 
 */
public class DraftCoderAdapter extends android.widget.BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater = null;
	/**
	 * Filled only through refreshData, which copies entries in, so the adapter never holds the
	 * caller's list.
	 */
	private List<DraftCoderData> mResults = new ArrayList<DraftCoderData>();

	public DraftCoderAdapter(Context context) {
		this.mContext = context;
		inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {

		return (mResults != null ? mResults.size() : 0);
	}

	@Override
	public DraftCoderData getItem(int position) {

		return mResults.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// The first time a row is built, every child view is looked up once and kept in the tag
		// for reuse.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.order_history, null);

			viewHolder.mTvCreateDate = (TextView) convertView.findViewById(R.id.tv_createDate);
			viewHolder.mTvGoodsNameColor = (TextView) convertView.findViewById(R.id.tv_goods_name_color);
			viewHolder.mTvBalancePrice = (TextView) convertView.findViewById(R.id.tv_balancePrice);
			viewHolder.mTvEvertQty = (TextView) convertView.findViewById(R.id.tv_everyQty);
			viewHolder.mTvReceiptCode = (TextView) convertView.findViewById(R.id.tv_receiptCode);

			viewHolder.mTvStatus = (TextView) convertView.findViewById(R.id.tv_status);
			viewHolder.mTvSummary = (TextView) convertView.findViewById(R.id.tv_summary);
			viewHolder.mTvOfficeName = (TextView) convertView.findViewById(R.id.tv_saler);
			viewHolder.mTvPaymentPrice = (TextView) convertView.findViewById(R.id.tv_warehouseName);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		DraftCoderData mData = mResults.get(position);
		DecimalFormat df = new DecimalFormat("#.##");
		// updateDate is a numeric string. It is parsed as a long and formatted by DateUtils as
		// "yyyy-MM-dd HH:mm". A null or non-numeric value throws NumberFormatException here.
		viewHolder.mTvCreateDate.setText(DateUtils.getTimeFormatStr(Long.parseLong(mData.getUpdateDate()), "yyyy-MM-dd HH:mm"));
		viewHolder.mTvStatus.setText(mData.getSalesTypeName());
		viewHolder.mTvReceiptCode.setText(mData.getBillCode());
		// The view with id tv_warehouseName shows the color label followed by the quantity. For
		// example, label "Red" with quantity 2.0 gives "Red   数量：2".
		viewHolder.mTvPaymentPrice.setText(mData.getColorLabel() + "   数量："+ df.format(mData.getDraftQty()));

		viewHolder.mTvOfficeName.setText(mData.getOfficeName());
		return convertView;
	}

	/**
	 * Clears and refills the list, then notifies. A null argument makes addAll throw
	 * NullPointerException.
	 */
	public void refreshData(List<DraftCoderData> mEmlpyeeCountBeen) {
		if (mResults.size() > 0) {
			mResults.clear();
		}
		mResults.addAll(mEmlpyeeCountBeen);
		this.notifyDataSetChanged();
	}

	static class ViewHolder {
		TextView mTvReceiptCode;
		TextView mTvCreateDate;
		TextView mTvStatus;
		TextView mTvGoodsNameColor;
		TextView mTvEvertQty;
		TextView mTvBalancePrice;
		TextView mTvSummary;
		TextView mTvPaymentPrice;
		TextView mTvOfficeName;
	}
}
