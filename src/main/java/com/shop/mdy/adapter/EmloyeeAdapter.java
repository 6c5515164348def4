/*
 * Lists employees in employee_item rows: name, sex and phone, first role, commission rule, base
 * salary, allowance and their sum, entry date, employment status and a star rating. refreshData
 * replaces the backing list and redraws. getView reuses rows through a ViewHolder tag and rebinds
 * every field on each call. Salary, date and star values arrive as strings and are parsed during
 * binding, so bad values throw from getView.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.EmloyeeData;
import com.shop.mdy.util.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 员工管理列表
 * 
 */
public class EmloyeeAdapter extends android.widget.BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater = null;
	private List<EmloyeeData> mTitleArray = new ArrayList<EmloyeeData>();

	public EmloyeeAdapter(Context context) {
		this.mContext = context;
		inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mTitleArray.size();
	}

	@Override
	public EmloyeeData getItem(int position) {
		return mTitleArray.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.employee_item, null);
			viewHolder.mEmployeeName = (TextView) convertView.findViewById(R.id.employee_name);
			viewHolder.mEmployeeSexPhone = (TextView) convertView.findViewById(R.id.employee_sex_phone);
			viewHolder.mTvZhiwei = (TextView) convertView.findViewById(R.id.tv_zhiwei);
			viewHolder.mTvBjtcpp = (TextView) convertView.findViewById(R.id.tv_bjtcpp);
			viewHolder.mTvDx = (TextView) convertView.findViewById(R.id.tv_dx);
			viewHolder.mTvZzqk = (TextView) convertView.findViewById(R.id.tv_zzqk);
			viewHolder.mTvBt = (TextView) convertView.findViewById(R.id.tv_bt);
			viewHolder.mTvRzrq = (TextView) convertView.findViewById(R.id.tv_rzrq);
			viewHolder.mTvHjgz = (TextView) convertView.findViewById(R.id.tv_hjgz);
			viewHolder.mRatingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		EmloyeeData mEmloyeeData = getItem(position);
		viewHolder.mEmployeeName.setText(mEmloyeeData.getName());
		// A null sex shows only the phone; "1" shows 男, and any other value shows 女.
		if (mEmloyeeData.getSex() == null) {
			viewHolder.mEmployeeSexPhone.setText("  " + mEmloyeeData.getMobile());
		} else if ("1".equals(mEmloyeeData.getSex())) {
			viewHolder.mEmployeeSexPhone.setText("男      " + mEmloyeeData.getMobile());
		} else {
			viewHolder.mEmployeeSexPhone.setText("女      " + mEmloyeeData.getMobile());
		}

		String zhiwei = mEmloyeeData.getRoleNames();
		// Only the first role is shown, so "店长,导购" becomes "店长...". The role string must be
		// non-null.
		if(zhiwei.contains(",")){
			zhiwei = zhiwei.substring(0, zhiwei.indexOf(",")) + "...";
		}
		viewHolder.mTvZhiwei.setText(zhiwei);

		// Only "T", "F" and "0" name the brands. Any other value shows the label alone.
		if("T".equals(mEmloyeeData.getIsCommission())){
			viewHolder.mTvBjtcpp.setText("不计提成品牌：全部计提成");
		}else if("F".equals(mEmloyeeData.getIsCommission())){
			viewHolder.mTvBjtcpp.setText("不计提成品牌：全部不计提成");
		}else if("0".equals(mEmloyeeData.getIsCommission())){
			viewHolder.mTvBjtcpp.setText("不计提成品牌：" + mEmloyeeData.getGoodsTypeNames());
		}else{
			viewHolder.mTvBjtcpp.setText("不计提成品牌："+"");
		}

		// Same effect as "#.##": no grouping and at most two decimals, so 3000.0 shows as 3000.
		DecimalFormat df = new DecimalFormat("####.##");
		// basicSalary must be numeric: null throws NullPointerException and other text throws
		// NumberFormatException.
		viewHolder.mTvDx.setText("底薪：￥" + df.format(Double.parseDouble(mEmloyeeData.getBasicSalary())));
		// A delFlag of "0" means the employee is still employed. Any other value, null included,
		// marks them as departed and greys every text to #999999. Both branches set every color,
		// so a recycled row never keeps the other state's colors.
		if("0".equals(mEmloyeeData.getDelFlag())){
			viewHolder.mTvZzqk.setText("在职情况：在职");
			viewHolder.mEmployeeName.setTextColor(Color.parseColor("#333333"));
			viewHolder.mEmployeeSexPhone.setTextColor(Color.parseColor("#666666"));
			viewHolder.mTvZhiwei.setTextColor(Color.parseColor("#ffffff"));
			viewHolder.mTvBjtcpp.setTextColor(Color.parseColor("#666666"));
			viewHolder.mTvDx.setTextColor(Color.parseColor("#666666"));
			viewHolder.mTvZzqk.setTextColor(Color.parseColor("#666666"));
			viewHolder.mTvBt.setTextColor(Color.parseColor("#666666"));
			viewHolder.mTvRzrq.setTextColor(Color.parseColor("#666666"));
			viewHolder.mTvHjgz.setTextColor(Color.parseColor("#666666"));
		}else {
			viewHolder.mTvZzqk.setText("在职情况：离职");
			viewHolder.mEmployeeName.setTextColor(Color.parseColor("#999999"));
			viewHolder.mEmployeeSexPhone.setTextColor(Color.parseColor("#999999"));
			viewHolder.mTvZhiwei.setTextColor(Color.parseColor("#999999"));
			viewHolder.mTvBjtcpp.setTextColor(Color.parseColor("#999999"));
			viewHolder.mTvDx.setTextColor(Color.parseColor("#999999"));
			viewHolder.mTvZzqk.setTextColor(Color.parseColor("#999999"));
			viewHolder.mTvBt.setTextColor(Color.parseColor("#999999"));
			viewHolder.mTvRzrq.setTextColor(Color.parseColor("#999999"));
			viewHolder.mTvHjgz.setTextColor(Color.parseColor("#999999"));
		}
		viewHolder.mTvBt.setText("补贴：￥" + df.format(Double.parseDouble(mEmloyeeData.getOtherAllowance())));
		// entryDate is parsed as a long and formatted by DateUtils as yyyy-MM-dd; null shows an
		// empty date.
		if(mEmloyeeData.getEntryDate() != null){
			viewHolder.mTvRzrq.setText("入职日期："+ DateUtils.getTimeFormatStr(Long.parseLong(mEmloyeeData.getEntryDate()), "yyyy-MM-dd"));
		}else{
			viewHolder.mTvRzrq.setText("入职日期："+"");
		}
		// Both strings are parsed again for the total. For example, base 3000 and allowance 500.5
		// give "合计工资：3500.5".
		double mHjgz = Double.parseDouble(mEmloyeeData.getBasicSalary()) + Double.parseDouble(mEmloyeeData.getOtherAllowance());
		viewHolder.mTvHjgz.setText("合计工资："+ df.format(mHjgz));

		// starId is parsed as a float, and a non-numeric value throws. Null falls back to 1.5
		// stars.
		if(mEmloyeeData.getStarId() != null){
			float star = Float.parseFloat( mEmloyeeData.getStarId());
			viewHolder.mRatingBar.setRating(star);
		}else{
			viewHolder.mRatingBar.setRating(1.5f);
		}
		return convertView;
	}

	/**
	 * Clears and refills the list, then notifies. A null argument makes addAll throw
	 * NullPointerException.
	 */
	public void refreshData(List<EmloyeeData> mEmloyeeCountBeen) {
		if (mTitleArray.size() > 0) {
			mTitleArray.clear();
		}
		mTitleArray.addAll(mEmloyeeCountBeen);
		this.notifyDataSetChanged();
	}

	static class ViewHolder {
		TextView mEmployeeName;
		TextView mEmployeeSexPhone;
		TextView mTvZhiwei;
		TextView mTvBjtcpp;
		TextView mTvDx;
		TextView mTvZzqk;
		TextView mTvBt;
		TextView mTvRzrq;
		TextView mTvHjgz;
		RatingBar mRatingBar;
	}
}
