/*
 * Abstract BaseAdapter for choosing several UnitsData entries from a tree: each row shows a
 * checkbox, only leaf entries can be ticked by tapping it, and non-leaf rows show a next-level
 * button that hands the item to an OnNextLevelClickListener. A separate background marks an
 * unticked parent that has ticked children. refreshData replaces the list and notifies the view,
 * and a subclass sets the name through setTitleView.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.UnitsData;

import java.util.ArrayList;
import java.util.List;

/**
 * <多选单位查询>
 */
public abstract class ChooserMultipleUnitsAdapter extends android.widget.BaseAdapter {
	private android.content.Context mContext;
	private LayoutInflater inflater = null;
	private boolean isShowCheck = false;
	private boolean isEmloyee = false;
	/**
	 * Must be set before the user taps a next-level button on a non-leaf row, since the click
	 * handler calls it directly.
	 */
	private OnNextLevelClickListener mOnNextLevelClickListener;
	private List<UnitsData> mTitleArray = new ArrayList<UnitsData>();

	static class ViewHolder {
		ImageView mTvIcon;
		TextView mTvName;
		TextView mTvNextLevel;
		CheckBox mCheckBox;
	}

	public ChooserMultipleUnitsAdapter(android.content.Context context) {
		this.mContext = context;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.chooser_store_item, null);
			viewHolder.mTvIcon = (ImageView) convertView.findViewById(R.id.tv_icon);
			viewHolder.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.mTvNextLevel = (TextView) convertView.findViewById(R.id.tv_next_level);
			viewHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.check_box);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final UnitsData unitsData = getItem(position);
		setTitleView(viewHolder.mTvName, unitsData);
		// The checkbox is visible and the icon hidden on every row of this adapter, whatever the
		// flags hold.
		viewHolder.mCheckBox.setVisibility(View.VISIBLE);
		viewHolder.mTvIcon.setVisibility(View.GONE);
		viewHolder.mCheckBox.setChecked(unitsData.isChecked());
		// Example: a parent with isChecked false and one ticked child gets sign_checked; once the
		// parent itself is ticked it goes back to check_box_selector and shows its own checked
		// state.
		if (unitsData.isHasChildrenChecked() && !unitsData.isChecked()) { //判断是否有选中的子节点
			viewHolder.mCheckBox.setBackgroundResource(R.drawable.sign_checked);
		} else {		//没有子节点被选中就显示默认多选框
			viewHolder.mCheckBox.setBackgroundResource(R.drawable.check_box_selector);
		}
		// Any IsLeaf other than "T", null included, is treated as a non-leaf row.
		if ("T".equals(unitsData.getIsLeaf())) { //末级
			viewHolder.mTvNextLevel.setVisibility(View.GONE);
			viewHolder.mCheckBox.setClickable(true);
		} else {
			// Clickable is set in both branches, because a recycled row keeps the setting from the
			// item it showed before.
			viewHolder.mCheckBox.setClickable(false); //非末级不能够选择
			viewHolder.mTvNextLevel.setVisibility(View.VISIBLE);
			// The listener is replaced on each bind so the button forwards the item now in this
			// row.
			viewHolder.mTvNextLevel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnNextLevelClickListener.onClick(unitsData);
				}
			});
		}
		return convertView;
	}

	public boolean isEmloyee() {
		return isEmloyee;
	}

	public boolean isShowCheck() {
		return isShowCheck;
	}

	protected abstract void setTitleView(TextView titleView, UnitsData unitsData);

	/**
	 * An empty list clears the rows; a null list throws from addAll.
	 */
	public void refreshData(List<UnitsData> list) {
		if (mTitleArray.size() > 0) {
			mTitleArray.clear();
		}
		mTitleArray.addAll(list);
		notifyDataSetChanged();
	}

	public void setEmloyee(boolean isEmloyee) {
		this.isEmloyee = isEmloyee;
	}

	public void setOnNextLevelClickListener(OnNextLevelClickListener onNextLevelClickListener) {
		this.mOnNextLevelClickListener = onNextLevelClickListener;
	}

	public void setShowCheck(boolean isShowCheck) {
		this.isShowCheck = isShowCheck;
	}


	public interface OnNextLevelClickListener {
		public void onClick(UnitsData unitsData);
	}

}
