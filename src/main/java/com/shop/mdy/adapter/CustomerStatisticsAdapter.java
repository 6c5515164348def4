/*
 * Shows customer statistics in a list, one customer_list2 row per CustomerDataBean, and passes row
 * taps to a subclass. refreshData replaces the backing list and redraws. getView reuses rows
 * through a ViewHolder kept as the view tag, then binds the name, the phone, a fixed "客户" status
 * and avatar letter, the formatted total spend and a star rating. The right button calls
 * mButtonRightListenner, and taps on the rating bar or the total price call gotoSeeHistory, each
 * with that row's bean.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.CustomerDataBean;
import com.shop.mdy.model.Friend;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 顾客数据统计
 * 
 */

public abstract class CustomerStatisticsAdapter extends android.widget.BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater = null;
	/**
	 * refreshData adds the caller's entries into this list rather than keeping the caller's list,
	 * so later edits to the caller's list only show after another refreshData.
	 */
	private List<CustomerDataBean> mTitleArray = new ArrayList<CustomerDataBean>();

	public CustomerStatisticsAdapter(Context context) {
		this.mContext = context;
		inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return mTitleArray.size();
	}

	@Override
	public CustomerDataBean getItem(int position) {
		return mTitleArray.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift whenever refreshData changes the order or
		// size.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// With no recycled row, the layout is inflated once and each child view is looked up and
		// stored in a ViewHolder tag, so later reuse skips findViewById.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.customer_list2, null);
			viewHolder.name = (TextView) convertView.findViewById(R.id.tv_customer_name);
			viewHolder.mobile = (TextView) convertView.findViewById(R.id.tv_customer_phone);
			viewHolder.headTile = (TextView) convertView.findViewById(R.id.headIcon);
			viewHolder.status = (TextView) convertView.findViewById(R.id.tv_status);

			viewHolder.totalPrice = (TextView) convertView.findViewById(R.id.totalPrice);
			viewHolder.unreadnum = (TextView) convertView.findViewById(R.id.de_unread_num);
			viewHolder.mRatingBar = (RatingBar)convertView.findViewById(R.id.ratingBar);
			viewHolder.button_right = (Button)convertView.findViewById(R.id.button_right);
			viewHolder.button_left  = (Button)convertView.findViewById(R.id.button_left);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Declared final so the listeners below capture this row's bean. They are set again on
		// every bind, so a recycled row never acts on a previous customer.
		final CustomerDataBean mCustomerDataBean = getItem(position);

		viewHolder.name.setText(mCustomerDataBean.getCustomerName());
		viewHolder.mobile.setText(mCustomerDataBean.getMobile());
		viewHolder.status.setText("客户");
		viewHolder.headTile.setText("客");
		viewHolder.headTile.setBackgroundResource(R.drawable.circle_zixun);
		// "#.##" keeps at most two decimals and drops trailing zeros: 1234.567 shows as 1234.57,
		// 1234.5 as 1234.5 and 100.0 as 100.
		DecimalFormat df = new DecimalFormat("#.##");
		if(String.valueOf(mCustomerDataBean.getTotalPrice()) != null){
			// Html.fromHtml draws only the amount in the font color; the label keeps the default
			// color.
			String data = "累计消费：￥ <font color='#014a97'>"+df.format(mCustomerDataBean.getTotalPrice())+"<font>";
			viewHolder.totalPrice.setText(Html.fromHtml(data));
		}
		if(mCustomerDataBean.getCustomerLevel() != null && !"".equals(mCustomerDataBean.getCustomerLevel())){
			// A non-numeric level throws NumberFormatException out of getView. A null or empty
			// level resets the bar to zero stars.
			int level = Integer.parseInt(mCustomerDataBean.getCustomerLevel());
			viewHolder.mRatingBar.setRating(level);
		} else {
			viewHolder.mRatingBar.setRating(0);
		}
		// Only the right button is used, so the left one is hidden again on every bind, including
		// recycled rows.
		viewHolder.button_left.setVisibility(View.GONE);
		viewHolder.button_right.setText("回访跟单");
		viewHolder.button_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//回访跟单
				mButtonRightListenner(mCustomerDataBean);
			}
		});

		viewHolder.mRatingBar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//交易记录
				gotoSeeHistory(mCustomerDataBean);
			}
		});
		viewHolder.totalPrice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//交易记录
				gotoSeeHistory(mCustomerDataBean);
			}
		});

		return convertView;
	}

	/**
	 * Replaces the contents. An empty list empties the adapter, and a null argument makes addAll
	 * throw NullPointerException.
	 */
	public void refreshData(List<CustomerDataBean> mEmlpyeeCountBeen) {
		if (mTitleArray.size() > 0) {
			mTitleArray.clear();
		}
		mTitleArray.addAll(mEmlpyeeCountBeen);
		this.notifyDataSetChanged();
	}

	/**
	 * Holds a row's child views so a recycled row is rebound without searching its layout again.
	 */
	static class ViewHolder {
		public TextView name;
		public TextView mobile;
		public TextView unreadnum;
		public TextView totalPrice;
		public TextView headTile;
		public TextView status;
		public Friend friend;
		public RatingBar mRatingBar;
		public Button button_left;
		public Button button_right;
	}
	/*
	 * 交易记录
	 */
	protected abstract void gotoSeeHistory(CustomerDataBean data);
	// 回访跟单
	protected abstract void mButtonRightListenner(CustomerDataBean data);

}
