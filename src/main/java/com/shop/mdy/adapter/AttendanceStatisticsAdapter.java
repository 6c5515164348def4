/*
 * Binds a list of per-employee attendance records to rows showing name, office, late, early-leave
 * and missed-punch counts, and attendance days. setData replaces the whole list and asks the list
 * to redraw. getView then reads each record through getItem, reusing a row's ViewHolder from its
 * tag when one is there.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.RetYgkqData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AttendanceStatisticsAdapter extends BaseAdapter {

	/**
	 * Created empty in the constructor and only refilled by setData, which never assigns null, so
	 * it stays non-null after construction.
	 */
	private List<RetYgkqData> mData = null;
	private Context mContext = null;

	public AttendanceStatisticsAdapter(Context context) {
		this.mContext = context;
		this.mData = new ArrayList<RetYgkqData>();
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public RetYgkqData getItem(int position) {
		return mData == null ? null : mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DecimalFormat df = new DecimalFormat("#.##");
		ViewHolder holder = null;
		// A recycled view without a tag is inflated afresh, because the else branch casts the tag
		// to a ViewHolder.
		if (convertView == null || convertView.getTag() == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.attendance_statistics_item, null);

			holder.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.mOfficeName = (TextView) convertView.findViewById(R.id.office_name);
			holder.lateCount = (TextView) convertView.findViewById(R.id.lateCount);
			holder.earlyLeaveCount = (TextView) convertView.findViewById(R.id.earlyLeaveCount);
			holder.leakCount = (TextView) convertView.findViewById(R.id.leakCount);
			holder.totalDate = (TextView) convertView.findViewById(R.id.total_date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		RetYgkqData retYgkqData = getItem(position);
		holder.mTvName.setText(retYgkqData.getSaler());
		holder.mOfficeName.setText(retYgkqData.getOfficeName());

		// A count above zero is wrapped in a font tag so the number shows in blue, e.g. 3 gives
		// "迟到 3次" with the 3 coloured. Zero or a negative count falls to the plain "0次" text.
		if (retYgkqData.getLateCount() > 0) {
			holder.lateCount.setText(Html.fromHtml("迟到<font color='#014a97'> " + retYgkqData.getLateCount() + "</font>次"));
		} else {
			holder.lateCount.setText("迟到 0次");
		}

		if (retYgkqData.getEarlyLeaveCount() > 0) {
			holder.earlyLeaveCount.setText(Html.fromHtml("早退<font color='#014a97'> " + retYgkqData.getEarlyLeaveCount() + "</font>次"));
		} else {
			holder.earlyLeaveCount.setText("早退 0次");
		}

		if (retYgkqData.getLeakCount() > 0) {
			holder.leakCount.setText(Html.fromHtml("漏打<font color='#014a97'> " + retYgkqData.getLeakCount() + "</font>次"));
		} else {
			holder.leakCount.setText("漏打 0次");
		}

		// The attendance-day count is always coloured green, with no separate zero case.
		holder.totalDate.setText(Html.fromHtml("考勤：<font color='#36c335'>" + retYgkqData.getAttendanceCount() + "</font>天"));

		return convertView;
	}

	public void setData(List<RetYgkqData> data) {
		// A null list is ignored and the current rows stay on screen. Otherwise the elements are
		// copied into the adapter's own list, so later changes to the caller's list object do not
		// reach the adapter.
		if (data != null) {
			mData.clear();
			mData.addAll(data);
			notifyDataSetChanged();
		}
	}

	class ViewHolder {
		private TextView mTvName;
		private TextView mOfficeName;
		private TextView lateCount;
		private TextView earlyLeaveCount;
		private TextView leakCount;
		private TextView totalDate;
	}
}
