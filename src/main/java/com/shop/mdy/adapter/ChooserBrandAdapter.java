/*
 * Abstract BaseAdapter that lists BrandData entries in the chooser_store_item row layout, with an
 * optional checkbox and a next-level button that hands the row's item to an
 * OnNextLevelClickListener. Two flags steer getView: isShowCheck chooses between checkbox and
 * plain rows, and isEmloyee chooses whether getType() or getIsLeaf() decides if the next-level
 * button appears. A subclass fills the name through setTitleView. The flag setters send no change
 * notice, so rows are redrawn only on the next refreshData or notifyDataSetChanged.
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
import com.shop.mdy.model.BrandData;

import java.util.ArrayList;
import java.util.List;

/**
 * <品牌选择>
 */
public abstract class ChooserBrandAdapter extends android.widget.BaseAdapter {
	private android.content.Context mContext;
	private LayoutInflater inflater = null;
	/**
	 * Both flags start false: plain rows, with getIsLeaf() deciding the next-level button.
	 */
	private boolean isShowCheck = false;
	private boolean isEmloyee = false;
	/**
	 * Must be set before the user taps any visible next-level button, since the click handler
	 * calls it directly.
	 */
	private OnNextLevelClickListener mOnNextLevelClickListener;
	private List<BrandData> mTitleArray = new ArrayList<BrandData>();

	static class ViewHolder {
		ImageView mTvIcon;
		TextView mTvName;
		TextView mTvNextLevel;
		CheckBox check_box;
	}

	public ChooserBrandAdapter(android.content.Context context) {
		this.mContext = context;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mTitleArray.size();
	}

	@Override
	public BrandData getItem(int position) {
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
			viewHolder.check_box = (CheckBox) convertView.findViewById(R.id.check_box);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final BrandData storeData = getItem(position);
		setTitleView(viewHolder.mTvName, storeData);
		// In check mode the box mirrors the item's isChecked(); the icon view is hidden in both
		// modes.
		if (isShowCheck()) {
			viewHolder.check_box.setVisibility(View.VISIBLE);
			viewHolder.mTvIcon.setVisibility(View.GONE);
			viewHolder.check_box.setChecked(storeData.isChecked());
		} else {
			viewHolder.check_box.setVisibility(View.GONE);
			viewHolder.mTvIcon.setVisibility(View.GONE);
			if ("-1".equals(storeData.getParentId()) && "company".equals(storeData.getType())) {
				viewHolder.mTvIcon.setVisibility(View.GONE);
			}
		}
		// In employee mode a type of "1" hides the next-level button, otherwise an IsLeaf of "T"
		// does; any other value, null included, shows it.
		if (isEmloyee()) {
			if ("1".equals(storeData.getType())) {
				viewHolder.mTvNextLevel.setVisibility(View.GONE);
			} else {
				viewHolder.mTvNextLevel.setVisibility(View.VISIBLE);
				// A new listener is set on each bind so a recycled row forwards the item it now
				// shows, captured as the final storeData.
				viewHolder.mTvNextLevel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mOnNextLevelClickListener.onClick(storeData);
					}
				});
			}
		} else {
			if ("T".equals(storeData.getIsLeaf())) {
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

	protected abstract void setTitleView(TextView titleView, BrandData storeData);

	/**
	 * An empty list clears the adapter; a null list throws from addAll.
	 */
	public void refreshData(List<BrandData> list) {
		if (mTitleArray.size() > 0) {
			mTitleArray.clear();
		}
		mTitleArray.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Read only when rows are bound, so call refreshData or notifyDataSetChanged after changing
	 * it.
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
		public void onClick(BrandData storeData);
	}
}
