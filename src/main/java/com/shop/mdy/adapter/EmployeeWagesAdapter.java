/*
 * Turns a list of wage groups into a sectioned Android list, with one title row per group followed
 * by a row for each employee in it. setData copies the groups into mData, and initSection flattens
 * them into items, stamping each entry with a title or content view type. getCount, getItem,
 * getItemViewType and getView all read only items, so items has to be rebuilt before
 * notifyDataSetChanged. isSection reports title rows to the SectionPinAdapter base.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.EmployeeWagesData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose rows alternate between group headers and employee wage lines, built from a
 * two-level list of EmployeeWagesData.
 */
public class EmployeeWagesAdapter extends SectionPinAdapter {

	/**
	 * The view types are 0 and 1 because ListView needs getItemViewType to return values from 0 up
	 * to getViewTypeCount() - 1.
	 */
	private final static int VIEW_TYPE_ITEM_TITLE = 0;
	private final static int VIEW_TYPE_ITEM_CONTENT = 1;

	/**
	 * Holds the group-level entries as given to setData, each owning its child entries through
	 * getItems().
	 */
	private List<EmployeeWagesData> mData = null;
	/**
	 * The flattened row list that every position-based method reads; it stays null until setData
	 * has run once with non-null data.
	 */
	private List<EmployeeWagesData> items = null;
	private Context mContext = null;

	public EmployeeWagesAdapter(Context mContext) {
		this.mContext = mContext;
		mData = new ArrayList<EmployeeWagesData>();
	}

	private void setEnable() {
	}

	/**
	 * 初始化子项
	 */
	private void initSection() {
		// A new list is built on each call, so rows from an earlier data set never linger; for
		// groups with 3 and 1 children the result is title, 3 content, title, 1 content, which is
		// 6 rows.
		items = new ArrayList<EmployeeWagesData>();
		for (int i = 0; i < mData.size(); i++) {
			EmployeeWagesData yearSection = mData.get(i);
			EmployeeWagesData yearSectionTitle = mData.get(i);
			// The type is written onto the group object itself, so the instance held in mData now
			// also carries the title type.
			yearSectionTitle.setType(VIEW_TYPE_ITEM_TITLE);
			items.add(yearSectionTitle);
			for (int j = 0; j < yearSection.getItems().size(); j++) {
				EmployeeWagesData childSection = yearSection.getItems().get(j);
				childSection.setType(VIEW_TYPE_ITEM_CONTENT);
				items.add(childSection);
			}

		}
	}

	@Override
	public int getCount() {
		// Before any data arrives items is null, and the list then reports zero rows instead of
		// failing.
		return items == null ? 0 : items.size();
	}

	@Override
	public EmployeeWagesData getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Reads back the type that initSection stored on the entry, so the row kind comes from the
		// data and not from the position.
		return (getItem(position)).getType();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final EmployeeWagesData mEmployeeData = getItem(position);

		// "#.##" prints at most two decimals and drops trailing zeros, so 3.0 shows as "3" and
		// 2.456 as "2.46".
		final DecimalFormat mFormat = new DecimalFormat("#.##");
		// ListView recycles views per view type, so a convertView arriving in this branch carries
		// a ViewSectionHolder tag and the cast holds.
		if (getItemViewType(position) == VIEW_TYPE_ITEM_TITLE) { // 显示组头
			ViewSectionHolder mViewSectionHolder = null;
			if (convertView == null) {
				LayoutInflater layoutInflater = LayoutInflater.from(mContext);
				convertView = layoutInflater.inflate(R.layout.item_adapter_title, parent, false);
				mViewSectionHolder = new ViewSectionHolder(convertView);
				convertView.setTag(mViewSectionHolder);
			} else {
				mViewSectionHolder = (ViewSectionHolder) convertView.getTag();
			}
			// A null office name is replaced with an empty string so a reused header does not keep
			// the previous group's name.
			if (mEmployeeData.getOfficeName() != null) {
				mViewSectionHolder.mViewSectionName.setText(mEmployeeData.getOfficeName());
			} else {
				mViewSectionHolder.mViewSectionName.setText("");
			}

		} else if (getItemViewType(position) == VIEW_TYPE_ITEM_CONTENT) { // 显示内容
			ViewContentHolder mContentHolder = null;
			if (convertView == null) {
				LayoutInflater layoutInflater = LayoutInflater.from(mContext);
				convertView = layoutInflater.inflate(R.layout.employee_wages_item, parent, false);
				mContentHolder = new ViewContentHolder(convertView);
				convertView.setTag(mContentHolder);
			} else {
				mContentHolder = (ViewContentHolder) convertView.getTag();
			}

			if (mEmployeeData.getSaler() != null) {
				mContentHolder.mTvName.setText(mEmployeeData.getSaler());// 姓名
			}

			if (!TextUtils.isEmpty(String.valueOf(mEmployeeData.getBasicWages()))) {
				mContentHolder.mBasicWages.setText("基本工资：" + mFormat.format(mEmployeeData.getBasicWages()));// 基本工资
			}
			if (!TextUtils.isEmpty(String.valueOf(mEmployeeData.getCommission()))) {
				mContentHolder.mCommission.setText("提成：" + mFormat.format(mEmployeeData.getCommission()));// 提成
			}
			if (!TextUtils.isEmpty(String.valueOf(mEmployeeData.getTotalPrice()))) {
				mContentHolder.mCostprice.setText("￥ " + mFormat.format(mEmployeeData.getTotalPrice()));// 合计
			}
			// The hand-made bill figure is taken from getCostPrice.
			mContentHolder.mHandBill.setText("手工制单：" + mFormat.format(mEmployeeData.getCostPrice()));// 手工单

		} else {
			convertView = null;
		}
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// Must match the two type constants above, or ListView's per-type view recycling goes out
		// of range.
		return 2;
	}

	@Override
	public boolean isSection(int position) {
		// Title rows are the ones reported as sections to the base adapter.
		return getItemViewType(position) == VIEW_TYPE_ITEM_TITLE;
	}

	/**
	 * A null list is ignored and the current rows stay; otherwise the entries are copied in,
	 * flattened again, and only then is the list told to redraw.
	 */
	public void setData(List<EmployeeWagesData> data) {
		if (data != null) {
			mData.clear();
			mData.addAll(data);
			initSection();
			this.notifyDataSetChanged();
		}
	}

	/**
	 * Caches the child views of one employee row so findViewById runs only when a row is first
	 * inflated.
	 */
	private class ViewContentHolder {
		private LinearLayout mLlContainer;
		private TextView mTvName;
		private TextView mBasicWages; // 基本工资
		private TextView mHandBill; // 手工单
		private TextView mCommission;
		private TextView mCostprice;

		ViewContentHolder(View view) {
			mLlContainer = (LinearLayout) view.findViewById(R.id.ll_container);
			mTvName = (TextView) view.findViewById(R.id.tv_name);
			mBasicWages =(TextView) view.findViewById(R.id.basicWages);
			mHandBill = (TextView) view.findViewById(R.id.hand_bill);
			mCommission = (TextView) view.findViewById(R.id.commission);
			mCostprice = (TextView) view.findViewById(R.id.costPrice);
		}
	}

	/**
	 * Caches the single title text of a group header row.
	 */
	private class ViewSectionHolder {
		private TextView mViewSectionName;

		ViewSectionHolder(View view) {
			mViewSectionName = (TextView) view.findViewById(R.id.text_adapter_title_name);
		}
	}
}
