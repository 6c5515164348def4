/*
 * Binds a list of order and bill records to list rows for an Android adapter, filling each row's
 * date, code, status, summary, two detail lines and two action buttons. Subclasses supply each
 * row's button captions and handle button clicks; getView passes them the row position.
 * refreshData replaces the backing list and redraws. Each row takes the first matching branch in
 * this order: a bill code starting with "PD", a receipt type name, a back flag, then sales type
 * and stage status. A second chain, keyed on sales type name and bill type, then rewrites the
 * detail lines. getView also writes back into the record through setRedRecoil and setSaler1.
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
import android.widget.TextView;

import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.util.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must implement the four abstract hooks: two return button captions per position and
 * two react to taps on those buttons.
 */
public abstract class OrderItemAdapter extends BaseAdapter {

	/**
	 * Read once, when the adapter is created, with "default" when the key is absent. Each record's
	 * creator id is compared with it to decide whether its owner may see the delete button.
	 */
	String userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
    private Context mContext;
    private LayoutInflater inflater = null;
    /**
     * When true, the non-PD rows never show the delete button, and purchase rows show paid and
     * payable amounts instead of paid and total.
     */
    private boolean mItsGone;
    private List<OrderListData> mTitleArray = new ArrayList<OrderListData>();
    /**
     * Set during each non-PD getView call, before it is read at the end of the same call. It
     * carries the red-recoil decision down to the summary rendering.
     */
    private boolean isRedRecoil;

    /**
     * The incoming list's elements are copied into the adapter's own list, so the list passed in
     * must not be null. Any earlier rows are dropped first.
     */
    public void refreshData(List<OrderListData> list) {
        if (mTitleArray.size() > 0) {
            mTitleArray.clear();
        }
        mTitleArray.addAll(list);
        // Makes the attached list view ask getCount and getView again, so the new data is shown.
        this.notifyDataSetChanged();
    }

    public boolean isItsGone() {
        return mItsGone;
    }

    public void setItsGone(boolean itsGone) {
        this.mItsGone = itsGone;
    }

    /**
     * Called with the tapped row's position when that row's print button is clicked.
     */
    public abstract void mButtonPrintOnClickListenner(int position);

    /**
     * Called with the tapped row's position when that row's delete button is clicked.
     */
    public abstract void mButtonDelOnClickListenner(int position);

    /**
     * Caption for the row's print button. In the AllocateOut branch the caption is read back, and
     * "确认接收" gives the button the filled style.
     */
    protected abstract String setPrintText(int position);

    /**
     * Caption for the row's delete button. For AllocateOut rows the caption "退回单据" makes the
     * button visible.
     */
    protected abstract String setDelText(int position);

    public OrderItemAdapter(Context context) {
        mContext = context;
        // The inflater is looked up once and reused for every new row view.
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mTitleArray == null ? 0 : mTitleArray.size();
    }

    @Override
    public OrderListData getItem(int position) {
        return mTitleArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever refreshData reorders or replaces
        // rows.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled views keep their old text, colors and visibility, so each branch sets the state
        // it relies on again. New rows cache their child views in a ViewHolder stored as the
        // view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.order_item, null);
            holder.mTvCreateDate = (TextView) convertView.findViewById(R.id.tv_createDate);
            holder.mTvReceiptCode = (TextView) convertView.findViewById(R.id.tv_receiptCode);
            holder.mTvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            holder.mTvSummary = (TextView) convertView.findViewById(R.id.tv_summary);
            holder.mTvTotalPrice = (TextView) convertView.findViewById(R.id.tv_totalPrice);
            holder.mTvPaymentPrice = (TextView) convertView.findViewById(R.id.tv_paymentPrice);
            holder.mTvOfficeName = (TextView) convertView.findViewById(R.id.tv_officeName);
            holder.mButtonPrint = (TextView) convertView.findViewById(R.id.button_print);
            holder.mButtonDel = (TextView) convertView.findViewById(R.id.button_del);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderListData data = getItem(position);
        // Formats at most two decimals and drops trailing zeros. For example, 12.5 gives "12.5",
        // 3.0 gives "3" and 1.456 gives "1.46".
        DecimalFormat df = new DecimalFormat("#.##");
        String summary = "";
        holder.mTvCreateDate.setText(DateUtils.getTimeFormatStr(data.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
        // The captions are set before any branching because later branches read them back from the
        // buttons.
        holder.mButtonPrint.setText(setPrintText(position));
        holder.mButtonDel.setText(setDelText(position));
        // 盘点单据
        if (data.getBillCode() != null && data.getBillCode().startsWith("PD")) {
            holder.mTvReceiptCode.setText(""+data.getBillCode());
            if("new".equals(data.getStatus())){
                holder.mTvStatus.setText("盘点中");
                holder.mTvStatus.setTextColor(Color.parseColor("#014a97"));
                holder.mButtonDel.setVisibility(mItsGone ? View.GONE : View.VISIBLE);
            }else if("audited".equals(data.getStatus())){
                holder.mTvStatus.setText("已完成");
                holder.mTvStatus.setTextColor(Color.parseColor("#0099cc"));
                holder.mButtonDel.setVisibility(View.GONE);
            }
            holder.mTvSummary.setText("盘点商品类型：" + data.getNameSpec());
            holder.mTvTotalPrice.setText("盘点门店：" + data.getWarehouseName());
            holder.mTvTotalPrice.setTextColor(Color.parseColor("#999999"));
            holder.mTvPaymentPrice.setText("制单人：" + data.getCreateName());
            holder.mTvPaymentPrice.setTextColor(Color.parseColor("#999999"));
        } else {
        	// The prefix is taken only when the summary is longer than six characters; otherwise
        	// summary stays "". For example, "【红字反冲】退货" has eight characters, so the prefix is
        	// "【红字反冲】".
        	if (!TextUtils.isEmpty(data.getSummary()) && (data.getSummary().length() > 6)) {
                summary = data.getSummary().substring(0, 6);
            }

            // A row counts as red-recoil when its summary prefix matches, or when its recoil flag
            // is "T" and it has a red-recoil id. The result is also stored on the record.
            if ("【红字反冲】".equals(summary) || ("T".equals(data.getRecoilFlag()) && !TextUtils.isEmpty(data.getRedRecoilId()))) {
                isRedRecoil = true;
                data.setRedRecoil(true);
            } else {
                isRedRecoil = false;
                data.setRedRecoil(false);
            }
            // Falls back to the bill code when there is no receipt code.
            if(data.getReceiptCode()!=null){
                holder.mTvReceiptCode.setText(""+data.getReceiptCode());
            }else{
                holder.mTvReceiptCode.setText(""+data.getBillCode());
            }
            // A non-empty receipt type name replaces the status text, hides the delete button and
            // shows the warehouse name in the office-name view.
            if(!"".equals(data.getReceiptTypeName()) && data.getReceiptTypeName() != null){
                holder.mTvStatus.setTextColor(Color.parseColor("#014a97"));
                holder.mTvStatus.setText(""+data.getReceiptTypeName());
                holder.mButtonDel.setVisibility(View.GONE);

                holder.mTvReceiptCode.setTextColor(Color.parseColor("#999999"));
                holder.mTvTotalPrice.setTextColor(Color.parseColor("#666666"));
                if (data.getCreateName() != null) {
                    holder.mTvTotalPrice.setText("制单人：" + data.getCreateName());
                } else {
                    holder.mTvTotalPrice.setText("制单人：");
                }
                holder.mTvPaymentPrice.setText("金额：" + df.format(data.getPaymentPrice()));
                holder.mTvOfficeName.setVisibility(View.VISIBLE);
                holder.mTvOfficeName.setText(""+data.getWarehouseName());
                holder.mButtonPrint.setBackgroundResource(R.drawable.allot_button_small);
                holder.mButtonPrint.setTextColor(Color.WHITE);
            }else{
                holder.mTvOfficeName.setVisibility(View.GONE);
                holder.mButtonPrint.setTextColor(Color.parseColor("#014a97"));
                holder.mButtonPrint.setBackgroundResource(R.drawable.rectangle_backgroud);

                // A back flag of "T" marks the row as rejected. Only the record's creator then
                // sees the delete button.
                boolean isOtherWise = "T".equals(data.getBackFlag());

                if (isOtherWise) {
                    holder.mTvStatus.setText("被驳回");
                    holder.mTvStatus.setTextColor(Color.parseColor("#014a97"));
                    holder.mTvReceiptCode.setTextColor(Color.parseColor("#014a97"));
                    if(userId.equals(data.getCreateId())){
                        holder.mButtonDel.setVisibility(View.VISIBLE);
                    } else{
                        holder.mButtonDel.setVisibility(View.GONE);
                    }
                } else {
                    holder.mTvStatus.setTextColor(Color.parseColor("#666666"));
                    holder.mTvReceiptCode.setTextColor(Color.parseColor("#999999"));
                    // The delete button starts hidden. It is shown only when the subclass caption
                    // is "退回单据" or when the status is "new".
                    if ("AllocateOut".equals(data.getSalesType())) {
                        holder.mButtonDel.setVisibility(View.GONE);
                        if("退回单据".equals(holder.mButtonDel.getText())){
                            holder.mButtonDel.setVisibility(View.VISIBLE);
                        }

                        if ("确认接收".equals(holder.mButtonPrint.getText())) {
                            holder.mButtonPrint.setBackgroundResource(R.drawable.allot_button_small);
                            holder.mButtonPrint.setTextColor(Color.WHITE);
                        } else {
                            holder.mButtonPrint.setTextColor(Color.parseColor("#014a97"));
                            holder.mButtonPrint.setBackgroundResource(R.drawable.rectangle_backgroud);
                        }

                        if ("auditing".equals(data.getStatus())) {
                            holder.mTvStatus.setText("接收中...");
                        } else if ("new".equals(data.getStatus())) {
                            holder.mTvStatus.setText("草稿");
                            holder.mButtonDel.setVisibility(View.VISIBLE);
                        } else if ("audited".equals(data.getStatus())) {
                            holder.mTvStatus.setText("接收完成");
                        }
                        holder.mTvTotalPrice.setText("入库仓库：" + data.getWarehouseName());
                        holder.mTvPaymentPrice.setText("经手人：" + data.getSaler1());
                    } else if (!TextUtils.isEmpty(data.getStageStatus())) {
                        holder.mButtonDel.setVisibility(View.GONE);
                        if ("auditing".equals(data.getStatus())) {
                            holder.mTvStatus.setText("接收中...");
                        } else if ("new".equals(data.getStatus())) {
                            holder.mTvStatus.setText("草稿");
                            holder.mButtonDel.setVisibility(View.VISIBLE);
                        } else if ("audited".equals(data.getStatus())) {
                            holder.mTvStatus.setText("接收完成");
                        }
                        if(!TextUtils.isEmpty(data.getWarehouseName())){
                        	  holder.mTvTotalPrice.setText("入库仓库：" + data.getOfficeName());
                        }
                        if(!TextUtils.isEmpty(data.getSaler2())){
                            holder.mTvPaymentPrice.setText("经手人：" + data.getSaler2());
                        }
                    } else {
                        // Drafts can be deleted only by their creator. Auditing and audited rows
                        // never show the delete button.
                        if ("auditing".equals(data.getStatus())) {
                            holder.mTvStatus.setText("审核中...");
                            holder.mButtonDel.setVisibility(View.GONE);
                        } else if ("new".equals(data.getStatus())) {
                            holder.mTvStatus.setText("草稿");
                            if(userId.equals(data.getCreateId())){
                                holder.mButtonDel.setVisibility(View.VISIBLE);
                            } else {
                                holder.mButtonDel.setVisibility(View.GONE);
                            }
                        } else if ("audited".equals(data.getStatus())) {
                            holder.mTvStatus.setText("已过账");
                            holder.mButtonDel.setVisibility(View.GONE);
                        }
                    }
                }


                if ("进货单".equals(data.getSalesTypeName())) {
                    // In the mItsGone mode a purchase row shows the amount paid and the amount
                    // payable, instead of the payment and the total.
                    if (isItsGone()) {
                        holder.mTvPaymentPrice.setText("实付：" + df.format(data.getHavePaid()));
                        holder.mTvTotalPrice.setText("应付：" + df.format(data.getTotalPrice()));
                    } else {
                        holder.mTvPaymentPrice.setText("实付：" + df.format(data.getPaymentPrice()));
                        holder.mTvTotalPrice.setText("合计：" + df.format(data.getTotalPrice()));
                    }
                } else if ("赠送单".equals(data.getSalesTypeName()) || "调拨单".equals(data.getSalesTypeName())) {
                    holder.mTvTotalPrice.setText("入库仓库：" + data.getWarehouseName());
                    holder.mTvPaymentPrice.setText("制单人：" + data.getSaler1());
                } else if (data.getBillTypeName() != null && "积分兑换单".equals(data.getBillTypeName())) {
                    holder.mTvTotalPrice.setText("兑换类型：" + data.getChangeTypeName());
                    holder.mTvPaymentPrice.setText("制单人：" + data.getCreateName());
                } else if (data.getBillTypeName() != null && "短信群发单".equals(data.getBillTypeName())) {
                    holder.mTvTotalPrice.setText("群发数量：" + (data.getSendQty()) + "条");
                    holder.mTvPaymentPrice.setText("制单人：" + data.getCreateName());
                }  else if ("盘盈".equals(data.getSalesTypeName()) || "盘亏".equals(data.getSalesTypeName())) {
                    holder.mTvTotalPrice.setText("门店：" + data.getWarehouseName());
                    // A missing saler1 is filled from the creator name and saved into the record,
                    // so later binds of this row see it directly.
                    if(data.getSaler1() == null){
                        data.setSaler1(data.getCreateName());
                    }
                    holder.mTvPaymentPrice.setText("制单人：" + data.getSaler1());
                } else if ((data.getBillType() != null) && ("receive".equals(data.getBillType()) || "payment".equals(data.getBillType()) || "bankroll".equals(data.getBillType()))) {
                    holder.mTvTotalPrice.setText("制单门店："+data.getOfficeName());
                    holder.mTvPaymentPrice.setText("制单人："+data.getCreateName());
                } else if((data.getBillType() != null) && "amountpaid".equals(data.getBillType())){
					// The cost price is held as a string, and Double.parseDouble throws on null or
					// non-numeric text. It must therefore hold a parseable number before df
					// formats it.
					holder.mTvTotalPrice.setText("上缴金额："+df.format(Double.parseDouble(data.getCostPrice())));
					holder.mTvPaymentPrice.setText("制单人："+data.getCreateName());
				}else if((data.getBillType() != null) && ("otherOutlay".equals(data.getBillType()) || "otherIncome".equals(data.getBillType()) || "punishIncome".equals(data.getBillType()) || "rewardOutlay".equals(data.getBillType()) || "wagesPay".equals(data.getBillType()))){
					holder.mTvTotalPrice.setText(""+data.getOfficeName());
					holder.mTvPaymentPrice.setText("制单人："+data.getCreateName());
				} else if(TextUtils.isEmpty(data.getStageStatus())) {
                    holder.mTvTotalPrice.setText("合计：" + df.format(data.getTotalPrice()));
                    holder.mTvPaymentPrice.setText("实收：" + df.format(data.getPaymentPrice()));
                }
            }

            // This runs after every branch above, so for non-PD rows the mItsGone mode overrides
            // any earlier decision to show the delete button.
            if(mItsGone){
                holder.mButtonDel.setVisibility(View.GONE);
            }
            // Splits the summary into two HTML font spans: the six-character prefix and the rest.
            // For example, "【红字反冲】退货" renders "【红字反冲】" and "退货" in different colors. When a
            // recoil-flagged summary has six or fewer characters, the prefix is empty and the
            // whole text falls into the second span.
            if (isRedRecoil) {
                String text = "<font color='#014a97'> " + summary + "</font> <font color='#999999'> " +
                        (data.getSummary() == null ? "" : data.getSummary().substring(summary.length()))   + "</font>";
                holder.mTvSummary.setText(Html.fromHtml(text));
                holder.mTvTotalPrice.setTextColor(Color.parseColor("#999999"));
                holder.mTvPaymentPrice.setTextColor(Color.parseColor("#999999"));
            } else {
                holder.mTvSummary.setText(data.getSummary());
                holder.mTvSummary.setTextColor(Color.parseColor("#333333"));

                holder.mTvTotalPrice.setTextColor(Color.parseColor("#5994C1"));
                holder.mTvPaymentPrice.setTextColor(Color.parseColor("#014a97"));
            }
        }
        // Listeners are attached on every bind, so a recycled view reports the position it
        // currently shows rather than the one it was created for.
        holder.mButtonPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonPrintOnClickListenner(position);
            }
        });

        holder.mButtonDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonDelOnClickListenner(position);
            }
        });

        return convertView;
    }

    /**
     * Holds the nine child views found when a row view is first inflated, so rebinding a recycled
     * view needs no findViewById lookups.
     */
    static class ViewHolder {
        TextView mTvCreateDate;
        TextView mTvReceiptCode;
        TextView mTvStatus;
        TextView mTvOfficeName;
        TextView mTvSummary;
        TextView mTvTotalPrice;
        TextView mTvPaymentPrice;
        TextView mButtonPrint;
        TextView mButtonDel;

    }
}
