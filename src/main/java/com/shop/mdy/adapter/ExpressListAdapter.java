/*
 * Shows the tracking steps of a shipment, one row per ExpressInfoList entry. getView formats the
 * accept time into a date and a time, maps the opcode to a status icon and default label, and lets
 * a non-empty opcode name from the data replace that label. refreshData replaces the entries and
 * redraws.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.ExpressInfoList;
import com.shop.mdy.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpressListAdapter extends android.widget.BaseAdapter {

	private LayoutInflater inflater = null;
	/**
	 * The rows in display order; position i in the list is entry i.
	 */
	private List<ExpressInfoList> mTitleArray = new ArrayList<ExpressInfoList>();
	private Context mContext;

	public ExpressListAdapter(Context mContext) {
		this.mContext = mContext;
		// The inflater is looked up once from the context and reused for every new row.
		inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mTitleArray.size();
	}

	@Override
	public ExpressInfoList getItem(int position) {
		return mTitleArray.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();

			// Inflated without a parent, so the root layout params are not applied by the list.
			convertView = inflater.inflate(R.layout.express_item, null);

			holder.date = (TextView) convertView.findViewById(R.id.date);// 月日
			holder.time = (TextView) convertView.findViewById(R.id.time);// 时间
			holder.mIvStatus = (ImageView) convertView.findViewById(R.id.iv_status);// 状态图
			holder.mOpcodeName = (TextView) convertView.findViewById(R.id.opcode_name);// 状态
			holder.remarks = (TextView) convertView.findViewById(R.id.remarks);// 备注

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ExpressInfoList mInfoList = getItem(position);

		// The same accept time is formatted twice, into a "MM-dd" label and an "HH:mm" label.
		String mMonthAndDay = DateUtils.getTimeFormatStr(mInfoList.getAcceptTime(), "MM-dd");
		String mTime = DateUtils.getTimeFormatStr(mInfoList.getAcceptTime(), "HH:mm");
		holder.date.setText(mMonthAndDay);
		holder.time.setText(mTime);

		// Opcodes are compared as strings in fixed groups, and the first matching group wins; any
		// code not listed falls to the final else. In each group, isCurrent picks the "_1"
		// drawable variant over the plain one.
		if ("647".equals(mInfoList.getOpcode())) {
			if (mInfoList.isCurrent()) {
				holder.mIvStatus.setImageResource(R.drawable.express_ddsmqj_1);
			} else {
				holder.mIvStatus.setImageResource(R.drawable.express_ddsmqj);
			}
			holder.mOpcodeName.setText("等待上门取件");// 状态
		} else if ("41".equals(mInfoList.getOpcode()) || "46".equals(mInfoList.getOpcode()) || "50".equals(mInfoList.getOpcode())
				|| "607".equals(mInfoList.getOpcode())) {
			if (mInfoList.isCurrent()) {
				holder.mIvStatus.setImageResource(R.drawable.express_yilanjian_1);
			} else {
				holder.mIvStatus.setImageResource(R.drawable.express_yilanjian);
			}
			holder.mOpcodeName.setText("已揽件");// 状态
		} else if ("99".equals(mInfoList.getOpcode()) || "631".equals(mInfoList.getOpcode())) {
			if (mInfoList.isCurrent()) {
				holder.mIvStatus.setImageResource(R.drawable.express_yituihui_1);
			} else {
				holder.mIvStatus.setImageResource(R.drawable.express_yituihui);
			}
			holder.mOpcodeName.setText("已退回");// 状态
		} else if ("630".equals(mInfoList.getOpcode()) || "70A".equals(mInfoList.getOpcode()) || "33".equals(mInfoList.getOpcode())
				|| "642".equals(mInfoList.getOpcode())) {
			if (mInfoList.isCurrent()) {
				holder.mIvStatus.setImageResource(R.drawable.express_paidanzhong_1);
			} else {
				holder.mIvStatus.setImageResource(R.drawable.express_paidanzhong);
			}
			holder.mOpcodeName.setText("派件中");// 状态
		} else if ("80".equals(mInfoList.getOpcode())) {
			// Code "80" uses a single icon whether or not the entry is current.
			holder.mIvStatus.setImageResource(R.drawable.express_check);
			holder.mOpcodeName.setText("已签收");// 状态
		} else {
			if (mInfoList.isCurrent()) {
				holder.mIvStatus.setImageResource(R.drawable.express_yunshuzhong_1);
			} else {
				holder.mIvStatus.setImageResource(R.drawable.express_yunshuzhong);
			}
			holder.mOpcodeName.setText("运输中");// 状态
		}
		

		// A non-empty opcode name from the data replaces the label chosen from the opcode, while
		// the icon stays as selected above.
		if (!TextUtils.isEmpty(mInfoList.getOpcodeName())) {
			holder.mOpcodeName.setText(mInfoList.getOpcodeName());
		}
		// Remarks are cleared when empty so a recycled row does not show another entry's note.
		if (!TextUtils.isEmpty(mInfoList.getRemarks())) {
			holder.remarks.setText(mInfoList.getRemarks());
		} else {
			holder.remarks.setText("");
		}
		return convertView;
	}

	/**
	 * Replaces all entries with the given list, which must not be null because addAll would throw,
	 * then redraws.
	 */
	public void refreshData(List<ExpressInfoList> data) {
		if (mTitleArray.size() > 0) {
			mTitleArray.clear();
		}
		mTitleArray.addAll(data);

		notifyDataSetChanged();
	}

	/**
	 * Caches the five child views of an express row so each bind skips findViewById.
	 */
	static class ViewHolder {
		TextView date; // 月日
		TextView time; // 时间
		ImageView mIvStatus;// 状态图
		TextView mOpcodeName; // 状态
		TextView remarks; // 备注
	}
}
