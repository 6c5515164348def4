/*
 * Lists each employee's visit statistics in employee_statistics_item rows: name, office, new
 * visits, total customers and finished visits. Tapping the customer total starts
 * MyCustomerActivity with the employee's name and id under "name" and "objUserId". Tapping the new
 * or finished counts calls the abstract gotoEmployeeVisitRecord with status "0" or "1", so the
 * subclass decides where that goes. refreshData replaces the backing list and redraws.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.activity.MyCustomerActivity;
import com.shop.mdy.model.EmployeeStatisticsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工统计列表
 * 
 */
public abstract class EmployeeStatisticsAdapter extends android.widget.BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater = null;
	private List<EmployeeStatisticsBean> mTitleArray = new ArrayList<EmployeeStatisticsBean>();

	public EmployeeStatisticsAdapter(Context context) {
		this.mContext = context;
		inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mTitleArray.size();
	}

	@Override
	public EmployeeStatisticsBean getItem(int position) {
		return mTitleArray.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Child views are looked up only when the row is first inflated, then kept in the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.employee_statistics_item, null);
			viewHolder.name = (TextView) convertView.findViewById(R.id.tv_customer_name);
			viewHolder.totalCount = (TextView) convertView.findViewById(R.id.totalCount);
			viewHolder.officeName = (TextView) convertView.findViewById(R.id.officeName);
			viewHolder.friendCount = (TextView) convertView.findViewById(R.id.friendCount);
			viewHolder.finishCount = (TextView) convertView.findViewById(R.id.finishCount);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Declared final so the three listeners capture this row's employee. They are replaced on
		// every bind, so recycled rows act on the right employee.
		final EmployeeStatisticsBean mEmployee = getItem(position);
		viewHolder.name.setText(mEmployee.getName());
		// Each count is drawn only when non-null; a null count clears the text the reused row
		// last showed. Counts appear underlined and colored through Html.fromHtml.
		if(mEmployee.getTotalCount() != null){
			String data2 = "新增回访数："+"<font color='#39BFFE'> <u>"+mEmployee.getTotalCount()+"</u><font>";
			viewHolder.totalCount.setText(Html.fromHtml(data2));
		} else {
			viewHolder.totalCount.setText("");
		}
		if(mEmployee.getOfficeName() != null){
			viewHolder.officeName.setText(mEmployee.getOfficeName());
		} else {
			viewHolder.officeName.setText("");
		}
		if(mEmployee.getFriendCount() != null){
			String data = "顾客总数："+"<font color='#39BFFE'> <u>"+mEmployee.getFriendCount()+"</u><font>";
			viewHolder.friendCount.setText(Html.fromHtml(data));
		} else {
			viewHolder.friendCount.setText("");
		}
		if(mEmployee.getFinishCount() != null){
			String data1 = "已回访数："+"<font color='#39BFFE'><u>"+mEmployee.getFinishCount()+"</u><font>";
			viewHolder.finishCount.setText(Html.fromHtml(data1));
		} else {
			viewHolder.finishCount.setText("");
		}

		viewHolder.friendCount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Launches with the context given to the constructor. Name and id are read when
				// the tap happens, not at bind time.
				Intent intent = new Intent(mContext, MyCustomerActivity.class);
				intent.putExtra("name", mEmployee.getName());
				intent.putExtra("objUserId", mEmployee.getId());
				mContext.startActivity(intent);
			}
		});
		// 新增回访(0)
		viewHolder.totalCount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoEmployeeVisitRecord(mEmployee, "0");
			}
		});
		// 已回访(1)
		viewHolder.finishCount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoEmployeeVisitRecord(mEmployee, "1");
			}
		});
		return convertView;
	}

	/**
	 * Clears and refills the list, then notifies. A null argument makes addAll throw
	 * NullPointerException.
	 */
	public void refreshData(List<EmployeeStatisticsBean> mEmlpyeeCountBeen) {
		if (mTitleArray.size() > 0) {
			mTitleArray.clear();
		}
		mTitleArray.addAll(mEmlpyeeCountBeen);
		this.notifyDataSetChanged();
	}

	/**
	 * Holds the row's five text views so reuse skips findViewById.
	 */
	static class ViewHolder {
		public TextView name;
		public TextView officeName;
		public TextView totalCount;
		public TextView friendCount;
		public TextView finishCount;
	}

	// 新增回访(0) 已回访(1)
	protected abstract void gotoEmployeeVisitRecord(EmployeeStatisticsBean emplyee, String status);
}
