/*
 * Lists goods entries (ItemsBean) with the goods_list_item layout, whose rows hold a type label,
 * two ImageTextButtons and fields for quantity, unit price and remark. getView looks up all of
 * these views and caches them in a holder, but it writes only the getTypeSpec text into the row.
 * Entries come from refreshData, which copies them into the adapter's own list.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.ImageTextButton;
import com.xys.libzxing.zxing.utils.ItemsBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PurchaseGoodsAdapter extends android.widget.BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater = null;
	/**
	 * Never null; it starts empty and holds only what refreshData copied in.
	 */
	private List<ItemsBean> mTitleArray = new ArrayList<ItemsBean>();
	
	public PurchaseGoodsAdapter(Context context) {
		mContext = context;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mTitleArray.size();
	}

	@Override
	public ItemsBean getItem(int position) {
		return mTitleArray.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// All views are looked up once per inflated row and reused through the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.goods_list_item, null);
			holder.mTvGoodsType = (TextView) convertView.findViewById(R.id.tv_goodsType);
			holder.mSpImei = (ImageTextButton) convertView.findViewById(R.id.sp_imei);
			holder.mTvAddImei = (TextView) convertView.findViewById(R.id.tv_add_imei);
			holder.mSpColor = (ImageTextButton) convertView.findViewById(R.id.sp_color);
			holder.mEtReceiptQty = (EditText) convertView.findViewById(R.id.et_receiptQty);
			holder.mEtUnitPrice = (EditText) convertView.findViewById(R.id.et_unitPrice);
			holder.mRemark = (EditText) convertView.findViewById(R.id.remark);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ItemsBean rechargePackageData = getItem(position);
		DecimalFormat format = new DecimalFormat("####.##");
		holder.mTvGoodsType.setText(rechargePackageData.getTypeSpec());

		return convertView;
	}
	
	/**
	 * Clears before appending, so repeated calls replace the contents rather than accumulating
	 * them.
	 */
	public void refreshData(List<ItemsBean> images){
		if (mTitleArray.size()>0) {
			mTitleArray.clear();
		}
		mTitleArray.addAll(images);
		notifyDataSetChanged();
	}
	
	static class ViewHolder {
		TextView mTvGoodsType;
		ImageTextButton mSpImei;
		TextView mTvAddImei;
		ImageTextButton mSpColor;
		EditText mEtReceiptQty;
		EditText mEtUnitPrice;
		EditText mRemark;
	
	}
}
