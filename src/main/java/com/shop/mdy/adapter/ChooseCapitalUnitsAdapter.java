/*
 * BaseAdapter for picking UnitsData entries, where each row shows the name, a receivable or
 * payable amount and a next-level marker for entries that have children. A subclass implements
 * setTitleView to adjust the name view after the adapter has set its text. refreshData replaces
 * the list and notifies the view, and getView reuses recycled rows through a tag-stored
 * ViewHolder.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.UnitsData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * <往来单位选择>
 */
public abstract class ChooseCapitalUnitsAdapter extends android.widget.BaseAdapter {
	private android.content.Context mContext;
	private LayoutInflater inflater = null;
	private List<UnitsData> mTitleArray = new ArrayList<UnitsData>();

	static class ViewHolder {
		TextView mTvName;
		TextView mTvNextLevel;
		TextView mTvYsyf;
	}

	public ChooseCapitalUnitsAdapter(android.content.Context context) {
		this.mContext = context;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mTitleArray.size();
	}

	@Override
	public UnitsData getItem(int position) {
		return mTitleArray.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.chooser_capital_units_item, null);
			viewHolder.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.mTvYsyf = (TextView) convertView.findViewById(R.id.tv_receivables_or_accountsPayable);
			viewHolder.mTvNextLevel = (TextView) convertView.findViewById(R.id.tv_next_level);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The pattern "####.##" keeps at most two decimals and drops trailing zeros, e.g. 12.50
		// shows as "12.5" and 3.456 as "3.46".
		DecimalFormat myformat=new DecimalFormat("####.##");
		final UnitsData unitsData = getItem(position);
		// Only a DelFlag of exactly "0" takes this branch; null or any other value is styled as
		// frozen and shows no amount.
		if ("0".equals(unitsData.getDelFlag())) {	//未冻结
			 viewHolder.mTvName.setTextColor(Color.parseColor("#666666"));
			// Receivables win: when both amounts are positive only the receivable line is shown,
			// while receivables 0 and payable 20 give "应付：￥20"; when both are zero or below, the
			// amount line is hidden.
			if (unitsData.getReceivables() > 0) {
				viewHolder.mTvYsyf.setVisibility(View.VISIBLE);
				viewHolder.mTvYsyf.setTextColor(Color.BLUE);
				viewHolder.mTvYsyf.setText("应收：￥" + myformat.format(unitsData.getReceivables()));
				viewHolder.mTvYsyf.setTextColor(Color.parseColor("#e79b85"));
			} else {
				if (unitsData.getAccountsPayable() > 0) {
					viewHolder.mTvYsyf.setVisibility(View.VISIBLE);
					viewHolder.mTvYsyf.setTextColor(Color.parseColor("#787878"));
					viewHolder.mTvYsyf.setText("应付：￥" + myformat.format(unitsData.getAccountsPayable()));
					} else {
					// The text is cleared as well as hidden, so a recycled row keeps no amount
					// from its earlier item.
					viewHolder.mTvYsyf.setVisibility(View.GONE);
					viewHolder.mTvYsyf.setText("");
					}
				}
		} else {	//已冻结
			viewHolder.mTvName.setTextColor(Color.parseColor("#999999"));
			viewHolder.mTvYsyf.setTextColor(Color.parseColor("#999999"));
			viewHolder.mTvYsyf.setVisibility(View.GONE);
			viewHolder.mTvYsyf.setText("");
		}
		// INVISIBLE keeps the marker's space so names stay aligned; only an IsLeaf of "F" shows
		// the marker, and null or any other value hides it just as "T" does.
		if ("T".equals(unitsData.getIsLeaf())) {
			viewHolder.mTvNextLevel.setVisibility(View.INVISIBLE);
		} else if ("F".equals(unitsData.getIsLeaf())) {
			viewHolder.mTvNextLevel.setVisibility(View.VISIBLE);
		} else {
			viewHolder.mTvNextLevel.setVisibility(View.INVISIBLE);
		}
		viewHolder.mTvName.setText(unitsData.getName());
		// Called after setText, so a subclass can replace the text or styling set above.
		setTitleView(viewHolder.mTvName, unitsData);

		return convertView;
	}

	protected abstract void setTitleView(TextView titleView, UnitsData unitsData);

	public void refreshData(List<UnitsData> list) {
		if (mTitleArray.size() > 0) {
			mTitleArray.clear();
		}
		mTitleArray.addAll(list);
		notifyDataSetChanged();
	}
}
