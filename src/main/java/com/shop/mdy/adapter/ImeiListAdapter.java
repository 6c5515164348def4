/*
 * Fills order_imei rows from CodeListData records held in a list the adapter owns, which
 * refreshData replaces. getView reads type on each call, so a change to it shows only once rows
 * are redrawn, for example after refreshData. In stocktake mode, a row without an IMEI turns its
 * warehouse view into a clickable count field. A click there goes to the subclass's
 * SetEidtTextonClickListener, together with the record and the status view.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.CodeListData;
import com.shop.mdy.util.DateUtils;
import com.xys.libzxing.zxing.utils.ImeiAssistItems;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with two row modes chosen by type. A non-null type shows stocktake rows, marked as
 * matched or unmatched, with a count entry. A null type shows stock rows keyed by IMEI, using the
 * first ImeiAssistItems entry when there is one.
 */
public abstract class ImeiListAdapter extends android.widget.BaseAdapter {
    private LayoutInflater inflater = null;
    private Context mContext;
    /**
     * Starts empty and belongs to the adapter; refreshData copies the given elements into it, so
     * later changes to the caller's list do not show here.
     */
    private List<CodeListData> mResults = new ArrayList<CodeListData>();
    /**
     * "T" labels rows as matched and "F" as unmatched; any other non-null value gives stocktake
     * rows whose status text stays as it was recycled.
     */
    private String type;


    public ImeiListAdapter(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return null != mResults ? mResults.size() : 0;
    }

    @Override
    public CodeListData getItem(int position) {
        return mResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // Recycled views are expected to carry the ViewHolder set here.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.order_imei, null);
            holder.mItemColorImei = (TextView) convertView.findViewById(R.id.item_color_imei);
            holder.mTvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            holder.mTvCreateDate = (TextView) convertView.findViewById(R.id.tv_createDate);
            holder.mTvWarehouseName = (TextView) convertView.findViewById(R.id.tv_warehouseName);
            holder.imeiAssist = (TextView) convertView.findViewById(R.id.imeiAssist);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CodeListData data = mResults.get(position);
        DecimalFormat decimalFormat = new DecimalFormat("#.##");


        if (type != null) {

            holder.mItemColorImei.setText("" + data.getNameSpec());
            if ("T".equals(type)) {
                holder.mTvStatus.setText("已匹配");
            } else if ("F".equals(type)) {
                holder.mTvStatus.setText("未匹配");
            }

            // With an IMEI the row is one unit, so the count is fixed at 1 and the count field
            // gets no listener. Assist codes go on a new line, as [辅1]/[辅2] when the second is
            // non-empty and otherwise as [辅]. For example, colour "黑", IMEI "123", assist "A" and
            // assist2 "" give "黑   123\r\n[辅]A".
            if (null != data.getImei()) {//有imei时
                if (data.getColorLabel() != null) {
                    if (data.getImeiAssist() != null) {
                        if (!TextUtils.isEmpty(data.getImeiAssist2())) {
                            holder.mTvCreateDate.setText(data.getColorLabel() + "   " + data.getImei() + "\r\n[辅1]" + data.getImeiAssist() + "[辅2]" + data.getImeiAssist2());
                        } else {
                            holder.mTvCreateDate.setText(data.getColorLabel() + "   " + data.getImei() + "\r\n[辅]" + data.getImeiAssist() );
                        }

                    } else {
                        holder.mTvCreateDate.setText(data.getColorLabel() + "   " + data.getImei());
                    }
                } else {
                    if (data.getImeiAssist() != null) {
                        if (!TextUtils.isEmpty(data.getImeiAssist2())) {
                            holder.mTvCreateDate.setText(data.getImei() + "\r\n[辅1]" + data.getImeiAssist() + "[辅2]" + data.getImeiAssist2());
                        } else {
                            holder.mTvCreateDate.setText(data.getImei() + "\r\n[辅]" + data.getImeiAssist() );
                        }
                    } else {
                        holder.mTvCreateDate.setText("" + data.getImei());
                    }
                }
                holder.mTvWarehouseName.setText("数量：1");
                holder.mTvWarehouseName.setOnClickListener(null);
            } else {
                if (data.getColorLabel() != null) {
                    holder.mTvCreateDate.setText(data.getColorLabel() + "    数量： " + decimalFormat.format(data.getGoodsQty()));
                } else {
                    holder.mTvCreateDate.setText("数量： " + decimalFormat.format(data.getGoodsQty()));
                }
                holder.mTvWarehouseName.setHint("请录入实库数");
                holder.mTvWarehouseName.setTextColor(Color.parseColor("#333333"));
                holder.mTvWarehouseName.setBackgroundResource(R.drawable.rectangle);

                // The listener is set again on every bind and captures this row's holder and
                // record, so a recycled view reports the record now at its position.
                holder.mTvWarehouseName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SetEidtTextonClickListener(holder.mTvWarehouseName, data, holder.mTvStatus);
                    }
                });
                // String.valueOf returns a string, so the first test always holds. The field is
                // left empty, showing its hint, when physQty formats as "0", as with 0 or 0.004.
                if (!String.valueOf(data.getPhysQty()).equals(null) && !"0".equals(String.valueOf(decimalFormat.format(data.getPhysQty())))) {
                    holder.mTvWarehouseName.setText("" + decimalFormat.format(data.getPhysQty()));
                } else {
                    holder.mTvWarehouseName.setText("");
                }
            }
        } else {// 辅助码取自 ImeiAssistItems 的第一项

            // Only the first ImeiAssistItems entry is read, and an entry without an assist code
            // hides the assist view; a null or empty list leaves that view's visibility as
            // recycled.
            if (data.getImeiAssistItems() != null && !data.getImeiAssistItems().isEmpty()) {
                holder.imeiAssist.setVisibility(View.VISIBLE);
                if (((ImeiAssistItems) data.getImeiAssistItems().get(0)).getImeiAssist() != null) {
                    if (!TextUtils.isEmpty(((ImeiAssistItems) data.getImeiAssistItems().get(0)).getImeiAssist2())) {
                        holder.imeiAssist.setText("[辅1]" + ((ImeiAssistItems) data.getImeiAssistItems().get(0)).getImeiAssist() + "[辅2]" + ((ImeiAssistItems) data.getImeiAssistItems().get(0)).getImeiAssist2());
                    } else {
                        holder.imeiAssist.setText("[辅]" + ((ImeiAssistItems) data.getImeiAssistItems().get(0)).getImeiAssist() );
                    }
                } else {
                    holder.imeiAssist.setVisibility(View.GONE);
                    holder.imeiAssist.setText("");
                }
            }
            // This runs whether or not the check above passed; a row without assist items shows
            // its own IMEI.
            holder.mItemColorImei.setText(data.getColorLabel() + " (" + (data.getImeiAssistItems() != null && !data.getImeiAssistItems().isEmpty() ? ((ImeiAssistItems) data.getImeiAssistItems().get(0)).getImei() : data.getImei()) + ")");
            holder.mTvStatus.setText("" + data.getStatus());
            // A createDate of 0 prints the label alone; any other value is formatted as yyyy-MM-dd
            // HH:mm:ss by DateUtils.
            if (!String.valueOf(data.getCreateDate()).equals(null) && 0 != data.getCreateDate()) {
                holder.mTvCreateDate.setText("入库时间：" + DateUtils.getTimeStr(data.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
            }  else {
                holder.mTvCreateDate.setText("入库时间：");
            }
            // In the stock view the warehouse name is display-only.
            holder.mTvWarehouseName.setEnabled(false);
            holder.mTvWarehouseName.setText(data.getWarehouseName());
        }
        return convertView;
    }

    static class ViewHolder {
        TextView mItemColorImei;
        TextView mTvStatus;
        TextView mTvCreateDate;
        TextView mTvWarehouseName;
        TextView imeiAssist;//辅助码
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<CodeListData> list) {
        // Copies the elements of list into the adapter's own list, then asks the view to redraw.
        if (mResults.size() > 0)
            mResults.clear();
        mResults.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Called when the count field of a stocktake row without an IMEI is tapped, with the tapped
     * view, that row's record and its status view.
     */
    public abstract void SetEidtTextonClickListener(View tvWarehouseName, CodeListData datas, TextView tvStatus);

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
