/*
 * Lists refund entries. Each row shows the customer's avatar loaded by Picasso, the nickname, the
 * refunded quantity and the refunded amount. Rows reuse their views through a holder kept in the
 * view tag, and refreshData replaces the adapter's own list and triggers a redraw.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.RefundItemDataBean;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RefundItemAdapter extends android.widget.BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater = null;
	private List<RefundItemDataBean> mTitleArray = new ArrayList<RefundItemDataBean>();
	
	public RefundItemAdapter(Context context) {
		mContext = context;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mTitleArray.size();
	}

	@Override
	public RefundItemDataBean getItem(int position) {
		return mTitleArray.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Views are inflated and looked up only for new rows; recycled rows reuse the cached
		// holder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.refund_item, null);
			holder.mPhoneIcon = (ImageView) convertView.findViewById(R.id.phone_icon);
			holder.mCustomerName = (TextView) convertView.findViewById(R.id.customer_name);
			holder.mBackQty = (TextView) convertView.findViewById(R.id.back_qty);
			holder.mBackPrice = (TextView) convertView.findViewById(R.id.back_price);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		RefundItemDataBean refundItemDataBean = getItem(position);
		DecimalFormat format = new DecimalFormat("#.##");
		// Picasso loads asynchronously into this holder's ImageView, and a new into() on the same
		// view replaces its earlier pending request, so a recycled row ends up with this entry's
		// image.
		Picasso.with(mContext).load(refundItemDataBean.getHeadimgUrl()).into(holder.mPhoneIcon);
		holder.mCustomerName.setText(refundItemDataBean.getNickName());
		// The quantity is prefixed with x after the label, e.g. 2 shows as "x2".
		holder.mBackQty.setText("退款商品数量: x"+refundItemDataBean.getRefundQty());
		// The amount shows as negative only through the literal "-" prefix and keeps at most two
		// decimals, e.g. 25.5 shows as "￥-25.5".
		holder.mBackPrice.setText("￥-"+format.format(refundItemDataBean.getRefundPrice()));
		return convertView;
	}
	
	/**
	 * Clears then appends, so the list matches the argument; a null argument throws from addAll.
	 */
	public void refreshData(List<RefundItemDataBean> images){
		if (mTitleArray.size()>0) {
			mTitleArray.clear();
		}
		mTitleArray.addAll(images);
		notifyDataSetChanged();
	}
	static class ViewHolder {
		ImageView mPhoneIcon;
		TextView mCustomerName;
		TextView mBackQty;	
		TextView  mBackPrice;	
	}
}
