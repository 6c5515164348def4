/*
 * Renders bill and report records in one of five layouts: capital balance, sales statistics, cash
 * report, account report, or a default stock/bill view. Mode strings are set through setisCapital,
 * setIsSalesChart and setIsGiveAway, and refreshData supplies the rows. For each record, getView
 * takes the first matching branch and fills one shared row layout, hiding the views that mode does
 * not use. Permissions read once in the constructor decide whether cost and gross-profit figures,
 * and cost-adjustment summaries, are shown. Red-reversal detection in getView writes mSubstring
 * and a flag on the record, and showRedRecoil reads both.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.BarCodeResultListData;
import com.shop.mdy.model.MdyPermission;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.SPUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BarCodeOrderListAdapter extends BaseAdapter {

	/**
	 * Compared with "T" in the sales-statistics branch, where "T" swaps the amount after the
	 * quantity from total price to gift cost.
	 */
	private String isGiveAway;
	/**
	 * getView enters the sales-statistics branch only when this equals "isSalesChart" and the
	 * capital mode is not set.
	 */
	private String isSalesChart;
	private Context mContext;
	private LayoutInflater inflater = null;
	private List<BarCodeResultListData> mResults;
	/**
	 * Holds the first six characters of the last non-empty summary, or null when that summary has
	 * six or fewer characters. showRedRecoil
	 * prints it as the coloured prefix, so getView sets it before calling that method.
	 */
	private String mSubstring;
	/**
	 * Read once from stored preferences and may be null. A null value hides the cost and profit
	 * rows and masks cost-adjustment summaries.
	 */
	private MdyPermission permission;

	public BarCodeOrderListAdapter(Context mContext) {
		super();
		this.mResults = new ArrayList<BarCodeResultListData>();
		this.mContext = mContext;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		permission = (MdyPermission) SPUtils.getObject(mContext, "permission");
	}

	static class ViewHolder {
		TextView mTvCreateDate;
		TextView mTvGoodsNameColor;// 商品名字
		TextView mTvBalancePrice;
		TextView mTvEvertQty;
		TextView mTvReceiptCode;// 单号
		TextView mTvStatus;// 单据类型 业务类型
		TextView mTvSaler;
		TextView mTvSummary;// 摘要
		TextView mTvWarehouseName;// 仓库名字
		TextView costTotalPrice;
		TextView giveCostTotalPrice;
		TextView grossprofit;
		TextView grossProfitBalanceAmount;
		LinearLayout cost_lay;
		LinearLayout gross_lay;
	}

	@Override
	public int getCount() {
		return mResults != null ? mResults.size() : 0;
	}

	public String getIsCapital() {
		return isCapital;
	}

	public String getIsGiveAway() {
		return isGiveAway;
	}

	public String getIsSalesChart() {
		return isSalesChart;
	}

	@Override
	public BarCodeResultListData getItem(int position) {
		return mResults.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids do not tell rows apart.
		return 0;
	}

	/**
	 * Matched against the literal "isCapital" and tested before every other mode, so it wins when
	 * several modes are set.
	 */
	private String isCapital;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView gets a fresh row with its holder stored as the tag. Otherwise the
		// holder is read back from the tag, and its views keep whatever the previously bound row
		// wrote until this row overwrites them.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.order_history, null);
			holder.mTvCreateDate = (TextView) convertView.findViewById(R.id.tv_createDate);
			holder.mTvGoodsNameColor = (TextView) convertView.findViewById(R.id.tv_goods_name_color);// 商品名字
			holder.mTvBalancePrice = (TextView) convertView.findViewById(R.id.tv_balancePrice);
			holder.mTvEvertQty = (TextView) convertView.findViewById(R.id.tv_everyQty);
			holder.mTvReceiptCode = (TextView) convertView.findViewById(R.id.tv_receiptCode);// 单号
			holder.mTvStatus = (TextView) convertView.findViewById(R.id.tv_status);// 单据类型
			holder.mTvSummary = (TextView) convertView.findViewById(R.id.tv_summary);// 摘要
			holder.mTvSaler = (TextView) convertView.findViewById(R.id.tv_saler);
			holder.mTvWarehouseName = (TextView) convertView.findViewById(R.id.tv_warehouseName);// 仓库名字
			holder.costTotalPrice = (TextView) convertView.findViewById(R.id.costTotalPrice);
			holder.giveCostTotalPrice = (TextView) convertView.findViewById(R.id.giveCostTotalPrice);
			holder.grossprofit = (TextView) convertView.findViewById(R.id.grossprofit);
			holder.grossProfitBalanceAmount = (TextView) convertView.findViewById(R.id.grossProfitBalanceAmount);
			holder.cost_lay = (LinearLayout) convertView.findViewById(R.id.cost_lay);
			holder.gross_lay = (LinearLayout) convertView.findViewById(R.id.gross_lay);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		BarCodeResultListData barCodeResulteData = mResults.get(position);
		// "#.##" prints at most two decimals and drops trailing zeros, e.g. 12.0 gives "12" and
		// 3.456 gives "3.46".
		DecimalFormat df = new DecimalFormat("#.##");

		holder.mTvCreateDate.setText(DateUtils.getTimeFormatStr(barCodeResulteData.getCreateDate(), "yyyy-MM-dd HH:mm"));
		// The red-reversal flag is recomputed only for a non-empty summary. It is set when the
		// first six characters equal the marker, or when the recoil flag is "T" and a red-recoil
		// id is present. For an empty summary, both the flag and mSubstring keep their earlier
		// values.
		if (!TextUtils.isEmpty(barCodeResulteData.getSummary())) {
			// Only summaries longer than six characters get a prefix. A summary that is exactly
			// the six-character marker leaves mSubstring null, so the marker test fails and only
			// the recoil flag can set the reversal.
			if (barCodeResulteData.getSummary().length() > 6) {
				mSubstring = barCodeResulteData.getSummary().substring(0, 6);
			} else {
				mSubstring = null;
			}
			if ("【红字反冲】".equals(mSubstring) || ("T".equals(barCodeResulteData.getRecoilFlag()) && !TextUtils.isEmpty(barCodeResulteData.getRedRecoilId()))) {
				barCodeResulteData.setRedRecoil(true);
			} else {
				barCodeResulteData.setRedRecoil(false);
			}
		}
		// Branches are tried in order: capital mode, sales-statistics mode, a non-null business
		// type name (cash report), a non-null payment mode (account report), and finally the
		// default bill view.
		if ("isCapital".equals(getIsCapital())) {

			holder.mTvGoodsNameColor.setVisibility(View.VISIBLE);
			// With no reduction, the increase is shown with "+", e.g. reduce 0 and increase 50.5
			// gives "+ 50.5". Otherwise, with no increase, the reduction is shown with "-". When
			// both are zero, the first test wins and shows "+ 0". Math.abs leaves the prefix as
			// the only sign.
			if (0.0 == barCodeResulteData.getReducePrice()) {
				holder.mTvBalancePrice.setText("+ " + df.format(Math.abs(barCodeResulteData.getIncreasePrice())));
			} else if (0.0 == barCodeResulteData.getIncreasePrice()) {
				holder.mTvBalancePrice.setText("- " + df.format(Math.abs(barCodeResulteData.getReducePrice())));
			}
			holder.mTvBalancePrice.setTextColor(Color.parseColor("#333333"));
			holder.mTvBalancePrice.setTextSize(15);
			holder.mTvBalancePrice.setVisibility(View.VISIBLE);
			holder.mTvGoodsNameColor.setText("余额：￥" + df.format(barCodeResulteData.getBalancePrice()));
			holder.mTvGoodsNameColor.setTextColor(Color.parseColor("#888888"));
			holder.mTvGoodsNameColor.setTextSize(13);
			holder.mTvReceiptCode.setText("" + barCodeResulteData.getBillCode());
			holder.mTvStatus.setText(barCodeResulteData.getBillTypeName() + "");
			showRedRecoil(holder, barCodeResulteData);
			if (barCodeResulteData.getPaymentModeName() != null) {
				holder.mTvWarehouseName.setText(barCodeResulteData.getPaymentModeName() + "");
			} else {
				holder.mTvWarehouseName.setText("");
			}
			holder.mTvSaler.setText(barCodeResulteData.getOfficeName() + "");
			holder.mTvEvertQty.setVisibility(View.GONE);

		} else if ("isSalesChart".equals(getIsSalesChart())) {// 销售统计分仓
																// 过账时间
			holder.mTvCreateDate.setText(DateUtils.getTimeFormatStr(barCodeResulteData.getConfirmDate(), "yyyy-MM-dd HH:mm"));
			// The create date written above has just been replaced by the confirm date in this
			// mode.
			holder.mTvGoodsNameColor.setVisibility(View.VISIBLE);
			holder.mTvBalancePrice.setVisibility(View.VISIBLE);
			holder.mTvStatus.setText(barCodeResulteData.getBillTypeName() + "");
			holder.mTvReceiptCode.setText(barCodeResulteData.getBillCode() + "");
			holder.mTvGoodsNameColor.setText(barCodeResulteData.getNameSpecColor2());
			// For example, qty 2 with a gift cost of 30 gives "x 2     赠品成本：30". Without "T", the
			// total price follows "金额：" instead.
			if ("T".equals(getIsGiveAway())) {
				holder.mTvBalancePrice.setText("x " + df.format(barCodeResulteData.getQty()) + "     " + "赠品成本：" + df.format(barCodeResulteData.getCostTotalPrice()));
			} else {
				holder.mTvBalancePrice.setText("x " + df.format(barCodeResulteData.getQty()) + "     " + "金额：" + df.format(barCodeResulteData.getTotalPrice()));
			}
			if (barCodeResulteData.getImei() != null) {
				holder.mTvSummary.setText("[串]" + "" + barCodeResulteData.getImei());
			} else {
				holder.mTvSummary.setText("");
			}

			if (barCodeResulteData.getOfficeName() != null) {
				holder.mTvWarehouseName.setText(barCodeResulteData.getOfficeName());
			} else {
				holder.mTvWarehouseName.setText("");
			}
			// The salesperson and customer lines are written only when the value is non-null.
			if (barCodeResulteData.getSaler1() != null) {
				holder.mTvEvertQty.setText("销售员" + barCodeResulteData.getSaler1());
			}
			if (barCodeResulteData.getCustomerName() != null) {
				holder.mTvSaler.setText("顾客：" + barCodeResulteData.getCustomerName());
			}

			// The cost and profit rows appear when the lsd or pfd value of the permission contains
			// "costprice". A null permission or null values count as no access.
			if (null != permission && ((null != permission.getLsd() && permission.getLsd().contains("costprice")) || (null != permission.getPfd() && permission.getPfd().contains("costprice")))) {
				holder.cost_lay.setVisibility(View.VISIBLE);
				holder.gross_lay.setVisibility(View.VISIBLE);
				holder.costTotalPrice.setText("成本金额:" + df.format(barCodeResulteData.getCostTotalPrice()));
				holder.giveCostTotalPrice.setText("赠品成本金额:" + df.format(barCodeResulteData.getGiveCostTotalPrice()));
				holder.grossprofit.setText("价差毛利:" + df.format(barCodeResulteData.getGrossprofit()));
				holder.grossProfitBalanceAmount.setText("减赠品后毛利:" + df.format(barCodeResulteData.getGrossProfitBalanceAmount()));
			} else {
				holder.cost_lay.setVisibility(View.GONE);
				holder.gross_lay.setVisibility(View.GONE);
			}

		} else if (barCodeResulteData.getBusinessTypeName() != null) { // 现金报表
			// Cash-report rows: this branch is entered because the business type name is non-null,
			// even when it is empty.
			holder.mTvGoodsNameColor.setVisibility(View.VISIBLE);
			if (0.0 == barCodeResulteData.getReducePrice()) {
				holder.mTvBalancePrice.setText("+ " + df.format(Math.abs(barCodeResulteData.getIncreasePrice())));
			} else if (0.0 == barCodeResulteData.getIncreasePrice()) {
				holder.mTvBalancePrice.setText("- " + df.format(Math.abs(barCodeResulteData.getReducePrice())));
			}
			holder.mTvBalancePrice.setTextColor(Color.parseColor("#333333"));
			holder.mTvBalancePrice.setTextSize(15);
			holder.mTvBalancePrice.setVisibility(View.VISIBLE);
			holder.mTvGoodsNameColor.setText("余额：￥" + df.format(barCodeResulteData.getBalancePrice()));
			holder.mTvGoodsNameColor.setTextColor(Color.parseColor("#888888"));
			holder.mTvGoodsNameColor.setTextSize(13);
			// The receipt code prefers the cash code and falls back to the bill code, showing
			// empty text when both are empty.
			if (TextUtils.isEmpty(barCodeResulteData.getCashCode())) {
				holder.mTvReceiptCode.setText(TextUtils.isEmpty(barCodeResulteData.getBillCode()) ? "" : barCodeResulteData.getBillCode());
			} else {
				holder.mTvReceiptCode.setText(TextUtils.isEmpty(barCodeResulteData.getCashCode()) ? "" : barCodeResulteData.getCashCode());
			}
			// An empty business type name falls back to the bill type name, then to empty text.
			if (TextUtils.isEmpty(barCodeResulteData.getBusinessTypeName())) { // 业务类型
																				// 名字
				holder.mTvStatus.setText(TextUtils.isEmpty(barCodeResulteData.getBillTypeName()) ? "" : barCodeResulteData.getBillTypeName());
			} else {
				holder.mTvStatus.setText(TextUtils.isEmpty(barCodeResulteData.getBusinessTypeName()) ? "" : barCodeResulteData.getBusinessTypeName());
			}
			showRedRecoil(holder, barCodeResulteData);
			holder.mTvWarehouseName.setText("单位/客户：" + barCodeResulteData.getDealingsUnitsName());
			holder.mTvSaler.setText(barCodeResulteData.getOfficeName() + "");
			holder.mTvEvertQty.setVisibility(View.GONE);
		} else if (barCodeResulteData.getPaymentMode() != null) { // 账户报表
			// Account-report rows: the summary is shown directly, falling back to the remarks and
			// then to empty text, without going through showRedRecoil.
			holder.mTvGoodsNameColor.setVisibility(View.VISIBLE);
			if (0.0 == barCodeResulteData.getReducePrice()) {
				holder.mTvBalancePrice.setText("+ " + df.format(Math.abs(barCodeResulteData.getIncreasePrice())));
			} else if (0.0 == barCodeResulteData.getIncreasePrice()) {
				holder.mTvBalancePrice.setText("- " + df.format(Math.abs(barCodeResulteData.getReducePrice())));
			}
			holder.mTvBalancePrice.setTextColor(Color.parseColor("#333333"));
			holder.mTvBalancePrice.setTextSize(15);
			holder.mTvBalancePrice.setVisibility(View.VISIBLE);
			holder.mTvGoodsNameColor.setText("余额：￥" + df.format(barCodeResulteData.getBalancePrice()));
			holder.mTvGoodsNameColor.setTextColor(Color.parseColor("#888888"));
			holder.mTvGoodsNameColor.setTextSize(13);
			holder.mTvReceiptCode.setText(barCodeResulteData.getBillCode() + "");
			holder.mTvStatus.setText(barCodeResulteData.getBillTypeName() + "");
			if (!TextUtils.isEmpty(barCodeResulteData.getSummary())) {
				holder.mTvSummary.setText(barCodeResulteData.getSummary());
			} else if (!TextUtils.isEmpty(barCodeResulteData.getRemarks())) {
				holder.mTvSummary.setText(barCodeResulteData.getRemarks());
			} else {
				holder.mTvSummary.setText("");
			}
			holder.mTvWarehouseName.setText("账户类型：" + barCodeResulteData.getPaymentModeName() + "");
			holder.mTvSaler.setText(barCodeResulteData.getOfficeName() + "");
			holder.mTvEvertQty.setVisibility(View.GONE);
		} else {
			// With a goods name, the row shows the product line, the creator and the remaining
			// stock. Without one, the goods line is hidden and the status text takes the quantity
			// slot.
			if (barCodeResulteData.getGoodsName() != null) {
				holder.mTvGoodsNameColor.setVisibility(View.VISIBLE);
				holder.mTvEvertQty.setVisibility(View.VISIBLE);
				holder.mTvGoodsNameColor.setText(barCodeResulteData.getNameSpecColor());
				holder.mTvEvertQty.setText("制单人：" + barCodeResulteData.getCreateName());
				holder.mTvSaler.setText("库存余数：" + barCodeResulteData.getEveryQty());
			} else {
				holder.mTvGoodsNameColor.setVisibility(View.GONE);
				holder.mTvEvertQty.setVisibility(View.VISIBLE);
				holder.mTvEvertQty.setText(barCodeResulteData.getStatus() + "");
				holder.mTvSaler.setText("制单人：" + barCodeResulteData.getCreateName());
			}
			holder.mTvReceiptCode.setText("" + barCodeResulteData.getBillCode());
			holder.mTvStatus.setText(barCodeResulteData.getBillTypeName() + "");
			showRedRecoil(holder, barCodeResulteData);
			holder.mTvWarehouseName.setText(barCodeResulteData.getOfficeName() + "");
		}
		return convertView;
	}

	/**
	 * Replaces all rows with the given list and redraws. The list must not be null, since addAll
	 * would throw on it.
	 */
	public void refreshData(List<BarCodeResultListData> object) {
		if (mResults.size() > 0) {
			mResults.clear();
		}
		mResults.addAll(object);
		notifyDataSetChanged();
	}

	/**
	 * Clears the text for an empty summary. Red reversals show the stored prefix, when present,
	 * in blue and the rest of the summary in grey.
	 */
	private void showRedRecoil(ViewHolder holder, BarCodeResultListData data) {
		if (!TextUtils.isEmpty(data.getSummary())) {
			if (data.isRedRecoil()) {
				// With the stored marker prefix, the summary is split, e.g. "【红字反冲】退货" shows the
				// marker in blue and "退货" in grey. A reversal found only through the recoil flag
				// shows the whole summary in grey after an empty blue part.
				boolean prefixed = "【红字反冲】".equals(mSubstring);
				String substring = prefixed ? data.getSummary().substring(6) : data.getSummary();
				String rearRecoil = "<font color='#014a97'> " + (prefixed ? mSubstring : "") + "</font> <font color='#999999'> " + substring + "</font>";
				holder.mTvSummary.setText(Html.fromHtml(rearRecoil));
			} else {
				// Cost-price adjustment-in summaries are masked as "【调 价】***" unless the cmgz
				// value of the permission contains "costprice".
				if ("CostPriceAdjustmentIn".equals(data.getBillType())) {
					if (null != permission && (null != permission.getCmgz() && permission.getCmgz().contains("costprice"))) {
						holder.mTvSummary.setText(data.getSummary());
					} else {
						holder.mTvSummary.setText("【调 价】***");
					}
				} else {
					holder.mTvSummary.setText(data.getSummary());
				}
				// Only non-reversal summaries get an explicit text colour; reversal rows rely on
				// the colours in their HTML.
				holder.mTvSummary.setTextColor(Color.parseColor("#333333"));
			}
		} else {
			holder.mTvSummary.setText("");
		}
	}

	/**
	 * The setters do not notify the list, so rows already on screen change only when they are next
	 * bound.
	 */
	public void setIsGiveAway(String isGiveAway) {
		this.isGiveAway = isGiveAway;
	}

	public void setIsSalesChart(String isSalesChart) {
		this.isSalesChart = isSalesChart;
	}

	public void setisCapital(String isCapital) {
		this.isCapital = isCapital;
	}
}
