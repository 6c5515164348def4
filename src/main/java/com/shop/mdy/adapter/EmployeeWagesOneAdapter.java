/*
 * Shows a flat list of EmployeeWagesData in which each entry is drawn either as a company summary
 * row or as an employee wage row. Both kinds share one inflated layout, and getView toggles the
 * visibility of its top and bottom sections based on isSaler. setData copies the entries and
 * redraws, and every other method reads mData by position.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.EmployeeWagesData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * One layout serves both row kinds, so recycled views can be reused across kinds without a second
 * view type.
 */
public class EmployeeWagesOneAdapter extends android.widget.BaseAdapter {

	private List<EmployeeWagesData> mData = null;
	private Context mContext = null;

	public EmployeeWagesOneAdapter(Context mContext) {
		this.mContext = mContext;
		mData = new ArrayList<EmployeeWagesData>();
	}

	

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public EmployeeWagesData getItem(int position) {
		return mData == null ? null : mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		EmployeeWagesData mEmployeeData = getItem(position);
		// "#.##" prints up to two decimals with trailing zeros dropped, for example 12.50 becomes
		// "12.5".
		DecimalFormat mFormat = new DecimalFormat("#.##");
		ViewHolder mViewHolder;

		// A recycled view is reused only if it carries a holder tag; any other view is replaced
		// with a fresh inflation.
		if (convertView != null && convertView.getTag() != null) {
			mViewHolder = (ViewHolder) convertView.getTag();
		} else {
			mViewHolder = new ViewHolder();
			// Inflated without a parent, so the root's layout params are not applied by the list.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.employee_wages_office_item, null);

			mViewHolder.mLlTopLines = (LinearLayout) convertView.findViewById(R.id.ll_top_lines);// 上部titile
			mViewHolder.mCompanyName = (TextView) convertView.findViewById(R.id.company_name);//公司名称
			mViewHolder.mTotalprice = (TextView) convertView.findViewById(R.id.totalPrice);//合计
			mViewHolder.nextIcon = (ImageView) convertView.findViewById(R.id.nextIcon);//查看更多

			mViewHolder.mLlBottomLines = (RelativeLayout) convertView.findViewById(R.id.ll_bottom_lines);//内容
			mViewHolder.mTvName = (TextView) convertView.findViewById(R.id.tv_name);//姓名
			mViewHolder.mOfficeName = (TextView) convertView.findViewById(R.id.office_name);//部门
			mViewHolder.mBasicWages=(TextView) convertView.findViewById(R.id.basicWages);//基本工资
			mViewHolder.mHandBill = (TextView) convertView.findViewById(R.id.hand_bill);//手工单
			mViewHolder.mCommission = (TextView) convertView.findViewById(R.id.commission);//提成
			mViewHolder.mTotalCostprice = (TextView) convertView.findViewById(R.id.total_costPrice);//合计
			
			convertView.setTag(mViewHolder);
		}

		// For employee rows the bottom section is shown and the top hidden; the else branch does
		// the reverse. This keeps a recycled view from showing both sections at once.
		if (mEmployeeData.isSaler()) {
			mViewHolder.mLlBottomLines.setVisibility(View.VISIBLE);
			mViewHolder.mLlTopLines.setVisibility(View.GONE);
			mViewHolder.mTvName.setText(mEmployeeData.getSaler());// 姓名
			
			// Every wage field is set on each bind, so values from a previously bound entry are
			// always overwritten.
			mViewHolder.mBasicWages.setText("基本工资:" + mFormat.format(mEmployeeData.getBasicWages()));// 基本工资
			
			mViewHolder.mHandBill.setText("手工制单:" + mFormat.format(mEmployeeData.getCostPrice()));// 手工单
			mViewHolder.mCommission.setText("提成:" + mFormat.format(mEmployeeData.getCommission()));// 提成
			mViewHolder.mTotalCostprice.setText("￥" + mFormat.format(mEmployeeData.getTotalPrice()));
			// The office name is filled in and shown only when isShow is true; otherwise the view
			// is hidden, and any stale text stays invisible.
			if (mEmployeeData.isShow()) {
				
				mViewHolder.mOfficeName.setText(mEmployeeData.getOfficeName()); //部门
				mViewHolder.mOfficeName.setVisibility(View.VISIBLE);
			} else {
				mViewHolder.mOfficeName.setVisibility(View.GONE);
			}
		} else {
			mViewHolder.mLlBottomLines.setVisibility(View.GONE);
			mViewHolder.mLlTopLines.setVisibility(View.VISIBLE);
			// Company rows show getName and getPrice instead of the employee fields.
			mViewHolder.mCompanyName.setText(mEmployeeData.getName());
			mViewHolder.mTotalprice.setText(mFormat.format(mEmployeeData.getPrice()));
		}
		return convertView;
	}

	/**
	 * Null input is ignored; otherwise the current entries are replaced and the list redraws.
	 */
	public void setData(List<EmployeeWagesData> data) {
		if (data != null) {
			mData.clear();
			mData.addAll(data);
			this.notifyDataSetChanged();
		}
	}

	/**
	 * Holds views for both the company section and the employee section, because every row
	 * inflates the same layout containing both.
	 */
	class ViewHolder {
		private LinearLayout mLlTopLines;
		private TextView mCompanyName;
		private TextView mTotalprice;
		private ImageView nextIcon;

		private RelativeLayout mLlBottomLines;
		private TextView mTvName;//姓名
		private TextView mOfficeName;//部门
		private TextView  mBasicWages;//基本工资
		private TextView mHandBill;//手工制单
		private TextView mCommission;//提成
		private TextView mTotalCostprice;//合计
		
	}
}
