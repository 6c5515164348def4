/*
 * Shows a unit's bill entries, one row per order. Each row has the creation date split into year
 * and the rest, the summary, the office and handler names, the receivable balance, and a signed
 * amount. refreshData replaces the rows, and getView binds each one, using the receivable and
 * payable values to choose the amount's sign, text and colour.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.util.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class UnitsBillAdapter extends android.widget.BaseAdapter {

    /**
     * Read once when the adapter is created, from the app's shared preferences, with "default"
     * when the key is absent.
     */
    String userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
    private Context mContext = null;
    private LayoutInflater inflater = null;
    private List<OrderListData> mTitleArray = new ArrayList<>();
    private boolean mItsGone;
    private boolean isRedRecoil;


    public UnitsBillAdapter(Context context) {
        mContext = context;

        inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UnitsBillAdapter.ViewHolder holder = null;

        //行重用，用 convertView 指向 布局 getView 每一次为每行创建view(inflate)布局
        if (convertView == null) {
            holder = new UnitsBillAdapter.ViewHolder();

            convertView = inflater.inflate(R.layout.units_bill_item, null);
            holder.mDate = (TextView) convertView.findViewById(R.id.date);
            holder.mYear = (TextView) convertView.findViewById(R.id.year);
            holder.mSummary = (TextView) convertView.findViewById(R.id.summary);
            holder.mOfficeNameAndHandleName = (TextView) convertView.findViewById(R.id.officeNameAndHandleName);
            holder.mPayables_receivables = (TextView) convertView.findViewById(R.id.payables_receivables);
            holder.mPrice = (TextView) convertView.findViewById(R.id.price);

            convertView.setTag(holder);
        } else {
            holder = (UnitsBillAdapter.ViewHolder) convertView.getTag();
        }

        // The date string from DateUtils is split with a year expected in the first four
        // characters and one separator at index 4. A string of 9 characters or fewer sets neither
        // field, so a recycled row keeps its old date.
        final OrderListData item = getItem(position);

        String createDate = "";
        if (String.valueOf(item.getCreateDate()) != null) {
            createDate = DateUtils.getTimeStr(item.getCreateDate());
        }
            if (createDate.length() > 9) {
                holder.mYear.setText(createDate.substring(0, 4));
                holder.mDate.setText(createDate.substring(5));
            }


        DecimalFormat df = new DecimalFormat("#.##");
        // Null or empty fields become empty strings so that a recycled row is cleared rather than
        // showing stale text.
        String summary = TextUtils.isEmpty(item.getSummary()) ? "" : item.getSummary();
        holder.mSummary.setText(summary);
        String officeName = TextUtils.isEmpty(item.getOfficeName()) ? "" : item.getOfficeName();
        String handleName = TextUtils.isEmpty(item.getHandleName()) ? "" : item.getHandleName();

        // Office and handler names are joined with two spaces; if both are missing the text is
        // just those spaces.
        holder.mOfficeNameAndHandleName.setText(officeName + "  " + handleName);

        if (String.valueOf(item.getBalancePrice()) != null) {
            holder.mPayables_receivables.setText("应收余额：" +
                    df.format(item.getBalancePrice()));
        }
        // A positive receivable wins and shows with a minus sign in black. Otherwise a positive
        // payable shows with a plus sign in dark blue, and when both are exactly zero the row
        // shows "0". Any other mix, such as a negative amount, leaves the price text empty.
        if (String.valueOf(item.getReceivablePrice()) != null && item.getReceivablePrice() > 0) {

            holder.mPrice.setText("-" + df.format(item.getReceivablePrice()));

            holder.mPrice.setTextColor(Color.BLACK);
        } else if (String.valueOf(item.getPayablePrice()) != null && item.getPayablePrice() > 0){
            holder.mPrice.setText("+" + df.format(item.getPayablePrice()));

            holder.mPrice.setTextColor(Color.parseColor("#014a97"));
        }else if (item.getPayablePrice() == 0.0 && item.getReceivablePrice() == 0.0){
            holder.mPrice.setText("0");

            holder.mPrice.setTextColor(Color.parseColor("#014a97"));
        } else {
            holder.mPrice.setText("");
        }
        return convertView;
    }


    public boolean isItsGone() {
        return mItsGone;
    }

    /**
     * Replaces every row with the given list and redraws; data must not be null, since addAll
     * throws on null.
     */
    public void refreshData(List<OrderListData> data) {
        if (mTitleArray.size() > 0) {
            mTitleArray.clear();
        }
        mTitleArray.addAll(data);
        notifyDataSetChanged();
    }

    public void setItsGone(boolean itsGone) {
        mItsGone = itsGone;
    }


    static class ViewHolder {
        TextView mDate;
        TextView mYear;
        TextView mSummary;
        TextView mOfficeNameAndHandleName;
        TextView mPayables_receivables;
        TextView mPrice;
    }
}
