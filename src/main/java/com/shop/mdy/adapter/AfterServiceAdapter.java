/*
 * Binds after-service records to list rows showing the received date split into year and day, then
 * customer, goods, IMEI, fault, stage and status, with print and delete buttons. Status text and
 * colours come from several flags checked in a fixed order, and later checks override earlier
 * ones. Button clicks are passed as row positions to abstract methods that a subclass implements.
 * Delete appears only for drafts created by the current user, whose id is read once in the
 * constructor.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.AfterServiceListData;
import com.shop.mdy.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AfterServiceAdapter extends android.widget.BaseAdapter {
	private LayoutInflater inflater = null;
	private Context mContext;
	// 删除售后单权限
	private boolean mIsCanDel;

	/**
	 * The user id is stored under "DEMO_USERID", or is "default" when absent. It is compared with
	 * each record's creator id to decide whether delete is offered.
	 */
	private final String mUserId;
	private List<AfterServiceListData> mTitleArray = new ArrayList<AfterServiceListData>();

	public AfterServiceAdapter(Context context) {
		mContext = context;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mUserId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
		
	}

	@Override
	public int getCount() {
		return mTitleArray == null ? 0 : mTitleArray.size();
	}

	@Override
	public AfterServiceListData getItem(int position) {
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
			convertView = inflater.inflate(R.layout.after_service_item, null);
			holder.mDate = (TextView) convertView.findViewById(R.id.date);
			holder.mYear = (TextView) convertView.findViewById(R.id.year);
			holder.mTvCustomerInfo = (TextView) convertView.findViewById(R.id.tv_customer_info);
			holder.mTvGoodsImei = (TextView) convertView.findViewById(R.id.tv_goods_imei);
			holder.mTvGoodsInfo = (TextView) convertView.findViewById(R.id.tv_goods_info);
			holder.mTvGoodsReason = (TextView) convertView.findViewById(R.id.tv_goods_reason);
			holder.mTvServiceStatus = (TextView) convertView.findViewById(R.id.tv_service_status);
			holder.mTvStatus = (TextView) convertView.findViewById(R.id.tv_status);
			holder.mTvOfficeName = (TextView) convertView.findViewById(R.id.tv_officeName);
			holder.mButtonPrint = (Button) convertView.findViewById(R.id.button_print);
			holder.mButtonDel = (Button) convertView.findViewById(R.id.button_del);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final AfterServiceListData afterServiceListData = getItem(position);
		String receiveDate="";
		if(String.valueOf(afterServiceListData.getReceiveDate())!=null){
			receiveDate=DateUtils.getTimeStr(afterServiceListData.getReceiveDate());
		}
		//分割时间
		if (receiveDate.length()>9) {
			holder.mYear.setText(receiveDate.substring(0, 4));
			holder.mDate.setText(receiveDate.substring(5));
		} else {
			holder.mYear.setText("");
			holder.mDate.setText("");
		}
		//顾客
		holder.mTvCustomerInfo.setText("顾客" + "  "+(TextUtils.isEmpty(afterServiceListData.getCustomerName())?"":afterServiceListData.getCustomerName())+"  "
				+(TextUtils.isEmpty(afterServiceListData.getCustomerPhone())?"":afterServiceListData.getCustomerPhone()));
		//商品
		holder.mTvGoodsInfo.setText("商品"+ "  "+afterServiceListData.getNameSpecColor());
		//串码
		holder.mTvGoodsImei.setText("串码" + "  "+(TextUtils.isEmpty(afterServiceListData.getImei())?"":afterServiceListData.getImei()));
		//故障说明
		holder.mTvGoodsReason.setText("故障" +"  "+(TextUtils.isEmpty(afterServiceListData.getServiceTypeName())?"":afterServiceListData.getServiceTypeName()+"  ")
				+(TextUtils.isEmpty(afterServiceListData.getBug())?"":afterServiceListData.getBug()));
		// 类型  客服成功
		holder.mTvServiceStatus.setText(afterServiceListData.getStageStatusName());
		// Status "auditing" shows 审核中 and "new" shows 草稿. "audited" shows 已审核 unless the stage
		// status is customerServiceSuccess, and any other status shows nothing. The flag checks
		// below may then replace this text.
		if ("auditing".equals(afterServiceListData.getStatus())) {// 审核中
			holder.mTvStatus.setText("审核中");
		} else if ("audited".equals(afterServiceListData.getStatus())) {//已审核
			if("customerServiceSuccess".equals(afterServiceListData.getStageStatus())){
				holder.mTvStatus.setText("");
			}else{
				holder.mTvStatus.setText("已审核");
			}
			
		} else if ("new".equals(afterServiceListData.getStatus())) {//草稿
			holder.mTvStatus.setText("草稿");
		} else {
			holder.mTvStatus.setText("");
		}

		// Print is hidden only when the status is null or empty.
		if(TextUtils.isEmpty(afterServiceListData.getStatus())){
			holder.mButtonPrint.setVisibility(View.GONE);
		}else{
			holder.mButtonPrint.setVisibility(View.VISIBLE);
		}
		// A back flag of "T" replaces the status text with 驳回 and colours both labels; otherwise
		// the status label turns grey. The service-status colour set here is always overwritten by
		// the recoil-flag check that follows.
		if ("T".equals(afterServiceListData.getBackFlag())) {
			holder.mTvServiceStatus.setTextColor(Color.parseColor("#014a97"));
			holder.mTvStatus.setTextColor(Color.parseColor("#014a97"));
			holder.mTvStatus.setText("驳回");
		} else {
			holder.mTvStatus.setTextColor(Color.parseColor("#787878"));
			holder.mTvServiceStatus.setTextColor(Color.parseColor("#36c335"));
		}
		if ("T".equals(afterServiceListData.getRecoilFlag())) {
			holder.mTvServiceStatus.setTextColor(Color.parseColor("#014a97"));
		} else {
			holder.mTvServiceStatus.setTextColor(Color.parseColor("#36c335"));
		}
		// The allot flag is checked last, so its 调拨中 text and colour win over both the status text
		// and 驳回. When the flag is not "T", the colour from the back-flag check stays.
		if("T".equals(afterServiceListData.getIsAllot())){
			holder.mTvStatus.setTextColor(Color.parseColor("#014a97"));
			holder.mTvStatus.setText("调拨中");
		}
		
		// Delete is offered only for a draft ("new") whose creator id equals the stored user id.
		// Otherwise the button is made INVISIBLE, which, unlike GONE, keeps its space in the row.
		if("new".equals(afterServiceListData.getStatus())&&mUserId.equals(afterServiceListData.getCreateId())){
			holder.mButtonDel.setVisibility(View.VISIBLE);
			holder.mButtonDel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mButtonDelOnClickListenner(position);
					
				}
			});
		}else{
			holder.mButtonDel.setVisibility(View.INVISIBLE);
			
		}
		holder.mTvOfficeName.setText(afterServiceListData.getOfficeName());
		
		// The print listener is rebound on every bind with this call's final position, so a
		// recycled row reports its current position.
		holder.mButtonPrint.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mButtonPrintOnClickListenner(position);
			}
		});
		
		
		return convertView;
	}
	static class ViewHolder {
		TextView mYear;
		TextView mDate;
		TextView mTvCustomerInfo;
		TextView mTvGoodsInfo;
		TextView mTvGoodsImei;
		TextView mTvGoodsReason;
		TextView mTvServiceStatus;
		TextView mTvStatus;
		TextView mTvOfficeName;
		Button mButtonPrint;
		Button mButtonDel;
	}

	public abstract void mButtonPrintOnClickListenner(int position) ;

	public abstract void mButtonDelOnClickListenner(int position) ;

	/**
	 * 刷新view
	 * 
	 * @param mData
	 */
	public void refreshData(List<AfterServiceListData> mData) {
		// The same ArrayList instance is emptied and refilled from mData, which must be non-null
		// for addAll.
		if (mTitleArray.size() > 0) {
			mTitleArray.clear();
		}
		mTitleArray.addAll(mData);
		notifyDataSetChanged();
	}
}
