/*
 * Supplies a list view with ColorData rows that show each item's label and, while the show flag is
 * on, an edit icon and a different text color for items whose getCanEdit() is "T". refreshData
 * replaces the whole list and setShow switches the flag, and both call notifyDataSetChanged so the
 * visible rows are bound again. getView reuses recycled rows through a ViewHolder kept in the
 * row's tag.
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
import com.shop.mdy.model.ColorData;

import java.util.ArrayList;
import java.util.List;

/**
 * <服务类型>
 */
public class ChooerServiceTypeAdapter extends android.widget.BaseAdapter {
	private android.content.Context mContext;
	private LayoutInflater inflater = null;
	private boolean isShow;
	private boolean flag;
	/**
	 * refreshData adds the caller's entries into this list, so later changes to the caller's own
	 * list are not seen here.
	 */
	private List<ColorData> mTitleArray = new ArrayList<ColorData>();

	static class ViewHolder {
		TextView mTypeName;
		ImageView mIvEdit;
	}

	public ChooerServiceTypeAdapter(android.content.Context context) {
		this.mContext = context;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mTitleArray.size();
	}

	@Override
	public ColorData getItem(int position) {
		return mTitleArray.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null convertView means there is no recycled row, so one is inflated and its child
		// views are cached in a ViewHolder set as the tag; reused rows then skip findViewById.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.choose_type_item, null, false);
			viewHolder.mTypeName = (TextView) convertView.findViewById(R.id.type_name);
			viewHolder.mIvEdit = (ImageView) convertView.findViewById(R.id.iv_edit);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ColorData item = getItem(position);
		viewHolder.mTypeName.setText(item.getLabel());

		// Both branches set the icon visibility and the text color on every bind, because a
		// recycled row still carries the state of the item it showed before.
		if (isShow()) {
			if ("T".equals(item.getCanEdit())) {
				viewHolder.mIvEdit.setVisibility(View.VISIBLE);
				viewHolder.mTypeName.setTextColor(Color.parseColor("#787878"));
			} else {
				viewHolder.mTypeName.setTextColor(Color.BLACK);
				viewHolder.mIvEdit.setVisibility(View.GONE);
			}
		} else {
			viewHolder.mTypeName.setTextColor(Color.BLACK);
			viewHolder.mIvEdit.setVisibility(View.GONE);
		}

		return convertView;
	}

	public boolean isShow() {
		return isShow;
	}

	public void refreshData(List<ColorData> list) {
		if (mTitleArray.size() > 0) {
			mTitleArray.clear();
		}
		// An empty list leaves the adapter with no rows; a null list throws from addAll.
		mTitleArray.addAll(list);
		notifyDataSetChanged();
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
		notifyDataSetChanged();
	}


}
