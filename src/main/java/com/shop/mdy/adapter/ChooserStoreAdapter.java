/*
 * Abstract BaseAdapter for choosing StoreData entries from a tree of company, office and employee
 * nodes, in check mode or plain mode. In check mode each row has a checkbox that shows the item's
 * checked state, plus a separate background for unticked parents with ticked children; in plain
 * mode an icon follows getDataType(). A next-level button forwards the row's item to an
 * OnNextLevelClickListener and is shown based on getType() in employee mode or on getIsLeaf()
 * otherwise. setShowCheck and setEmloyee send no change notice, while refreshData replaces the
 * list and notifies.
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
import com.shop.mdy.model.StoreData;

import java.util.ArrayList;
import java.util.List;

/**
 * <门店选择>
 */
public abstract class ChooserStoreAdapter extends android.widget.BaseAdapter {
	private android.content.Context mContext;
	private LayoutInflater inflater = null;
	private boolean isShowCheck = false;
	private boolean isEmloyee = false;
	/**
	 * Must be set before the user taps any visible next-level button, since the click handler
	 * calls it directly.
	 */
	private OnNextLevelClickListener mOnNextLevelClickListener;
	private List<StoreData> mTitleArray = new ArrayList<StoreData>();

	static class ViewHolder {
		ImageView mTvIcon;
		TextView mTvName;
		TextView mTvNextLevel;
		CheckBox mCheckBox;
	}

	public ChooserStoreAdapter(android.content.Context context) {
		this.mContext = context;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		final StoreData storeData = getItem(position);
		setTitleView(viewHolder.mTvName, storeData);
		// The checkbox and the icon share the row, so each mode shows one of them and hides the
		// other.
		if (isShowCheck()) {
			viewHolder.mCheckBox.setVisibility(View.VISIBLE);
			viewHolder.mTvIcon.setVisibility(View.GONE);
			viewHolder.mCheckBox.setChecked(storeData.isChecked());
			// Example: a parent with isChecked false and a ticked child gets sign_checked; once
			// the parent is ticked it shows check_box_selector with its checked state.
			if (storeData.isHasChildrenChecked() && !storeData.isChecked()) { //判断是否有选中的子节点
				viewHolder.mCheckBox.setBackgroundResource(R.drawable.sign_checked);
			} else {		//没有子节点被选中就显示默认多选框
				viewHolder.mCheckBox.setBackgroundResource(R.drawable.check_box_selector);
			}
		} else {
			viewHolder.mCheckBox.setVisibility(View.GONE);
			// Office rows get the store icon and employee rows the employee icon, while company
			// rows show no icon.
			if ("office".equals(storeData.getDataType())) { //标识是营业部还是门店
				viewHolder.mTvIcon.setVisibility(View.VISIBLE);
				viewHolder.mTvIcon.setImageResource(R.drawable.store_icon);
			} else if ("employee".equals(storeData.getDataType())) { //标识是员工
				viewHolder.mTvIcon.setVisibility(View.VISIBLE);
				viewHolder.mTvIcon.setImageResource(R.drawable.employee_icon);
			} else if ("company".equals(storeData.getDataType())) { //标识是公司
				viewHolder.mTvIcon.setVisibility(View.GONE);
			}
			// A company at the top of the tree, with parent id "-1", also ends with the icon
			// hidden.
			if ("-1".equals(storeData.getParentId()) && "company".equals(storeData.getDataType())) {
				viewHolder.mTvIcon.setVisibility(View.GONE);
			}
		}
		// In employee mode the type decides: "1" hides the next-level button and any other value,
		// null included, shows it.
		if (isEmloyee()) {
			if ("1".equals(storeData.getType())) { //末级
				viewHolder.mTvNextLevel.setVisibility(View.GONE);
			} else {
				viewHolder.mTvNextLevel.setVisibility(View.VISIBLE);
				// The listener is replaced on each bind so a recycled row forwards the item it now
				// shows.
				viewHolder.mTvNextLevel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mOnNextLevelClickListener.onClick(storeData);
					}
				});
			}
		} else {
			// Outside employee mode only an IsLeaf of "T" hides the button; null or any other
			// value shows it.
			if ("T".equals(storeData.getIsLeaf())) { //末级
				viewHolder.mTvNextLevel.setVisibility(View.GONE);
			} else {
				viewHolder.mTvNextLevel.setVisibility(View.VISIBLE);
				viewHolder.mTvNextLevel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mOnNextLevelClickListener.onClick(storeData);
					}
				});
			}
		}
		return convertView;
	}

	public boolean isEmloyee() {
		return isEmloyee;
	}

	public boolean isShowCheck() {
		return isShowCheck;
	}

	protected abstract void setTitleView(TextView titleView, StoreData storeData);

	/**
	 * An empty list clears the rows; a null list throws from addAll.
	 */
	public void refreshData(List<StoreData> list) {
		if (mTitleArray.size() > 0) {
			mTitleArray.clear();
		}
		mTitleArray.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Read only while rows are bound, so call refreshData or notifyDataSetChanged after changing
	 * this or the check flag.
	 */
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
		public void onClick(StoreData storeData);
	}

}
