/*
 * Lists address entries as rows, each showing the contact name with the phone, the address
 * prefixed by its area code, and a one-character avatar taken from the name. A subclass supplies
 * setEditOnClick, which each row's edit text calls with that row's entry. refreshData replaces the
 * backing list and redraws.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.lstInsuranceClaimsBean;

import java.util.ArrayList;
import java.util.List;

public abstract class AddressListAdapter extends android.widget.BaseAdapter {
	
	private LayoutInflater inflater = null;

	private Context mContext;

	private List<lstInsuranceClaimsBean> mTitleArray = new ArrayList<lstInsuranceClaimsBean>();

	public AddressListAdapter(Context context) {
		mContext = context;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mTitleArray.size();
	}

	@Override
	public lstInsuranceClaimsBean getItem(int position) {
		return mTitleArray.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A new view is inflated and its text views cached in a ViewHolder tag only when convertView
	 * is null. Otherwise the cached holder is reused, and every field is rewritten below.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.choose_address_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.address = (TextView) convertView.findViewById(R.id.address);
			holder.edit = (TextView) convertView.findViewById(R.id.edit);
			holder.mAddressCustomerName = (TextView) convertView.findViewById(R.id.address_customer_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final lstInsuranceClaimsBean addressData = getItem(position);
		
		holder.name.setText(Html.fromHtml("联系人："+addressData.getName()+"  <font color='#808080'><small>"+addressData.getPhone()+"</small></font>"));
		// Only a default flag of exactly "T" adds a highlighted 默认 label before the address. Any
		// other value, including null, shows the plain address.
		if("T".equals(addressData.getDefaultFlag())){
			holder.address.setText(Html.fromHtml("<font BackgroundColorSpan ='#fff0eb' color='#014a97'> 默认 </font> " + "地址：" + addressData.getAreaCode()+addressData.getAddress()));
		}else{
			holder.address.setText("地址：" + addressData.getAreaCode()+addressData.getAddress());
		}
		// The avatar is the first character of the name, so the name must be non-null and
		// non-empty here.
		holder.mAddressCustomerName.setText(addressData.getName().substring(0, 1));
		// The listener is replaced on every bind so that a recycled row reports its current entry,
		// not the one it first showed.
		holder.edit.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				setEditOnClick(addressData);
				
			}
		});
		return convertView;
	}
	static class ViewHolder {
		TextView name;
		TextView address;
		TextView edit;
		TextView mAddressCustomerName;
	}
	protected abstract void setEditOnClick(lstInsuranceClaimsBean insuranceClaimsBean);

	/**
	 * 刷新view
	 * 
	 * @param mData
	 */
	public void refreshData(List<lstInsuranceClaimsBean> mData) {
		// The list is emptied and refilled in place from mData, which must be non-null for addAll.
		if (mTitleArray.size() > 0) {
			mTitleArray.clear();
		}
		mTitleArray.addAll(mData);
		notifyDataSetChanged();
	}
}
