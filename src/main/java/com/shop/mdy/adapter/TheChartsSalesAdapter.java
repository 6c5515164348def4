/*
 * Backs a ranking list of sales figures where a subclass decides what happens when a row's figures
 * are tapped. Callers set the ranking kind with setTag and the sorted metric with setSortField,
 * then hand rows to refreshData. On every bind, getView reads both settings: the tag picks which
 * field names the row, and the sort field picks which metric is shown highlighted. Each item's own
 * isShow flag switches the row between a collapsed form (rank, sorted metric and share) and an
 * expanded form (total quantity and the full money breakdown). Taps on the quantity or metric text
 * call goToSalesDetails, and taps on the gift cost call goToSeeGiveAway.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.SalesVolumeData;
import com.shop.mdy.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 销量统计排行榜适配器
 */
public abstract class TheChartsSalesAdapter extends android.widget.BaseAdapter {

    /**
     * Each tag is compared with mTag in getView to choose the row's name field: the goods spec
     * name, the first saler, or the office name. A tag matching none of them leaves the name text
     * untouched, so a recycled row keeps the previous row's name.
     */
    private final String TAG1 = "商品销售排行榜";
    private final String TAG2 = "职员销售排行榜";
    private final String TAG3 = "门店销售排行榜";
    private String mTag;
    /**
     * Matched against "qty", "totalPrice", "grossProfit", "salesProportion" and
     * "profitProportion"; any other value, including null, leaves the collapsed metric text as it
     * was.
     */
    private String sortField;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Owned by the adapter and refilled in place by refreshData, so the list object the view reads
     * never changes identity.
     */
    private List<SalesVolumeData> mResults = new ArrayList<>();
    private boolean isShow;

    public TheChartsSalesAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mResults.size();
    }

    @Override
    public SalesVolumeData getItem(int position) {
        return mResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public String getSortField() {
        return sortField;
    }

    public String getTag() {
        return mTag;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // Inflates a new row when there is nothing to recycle, or when the recycled view carries
        // no holder; otherwise the cached holder saves the fourteen findViewById lookups below.
        if (convertView == null || convertView.getTag() == null) {
            convertView = mLayoutInflater.inflate(R.layout.the_charts_item, parent, false);

            holder = new ViewHolder();
            holder.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.mItemName = (TextView) convertView.findViewById(R.id.item_name);
            holder.mTvCount = (TextView) convertView.findViewById(R.id.tv_count);
            holder.mTvProportion = (TextView) convertView.findViewById(R.id.tv_proportion);
            holder.mTvTotalCount = (TextView) convertView.findViewById(R.id.tv_total_count);
            holder.mLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_container);
            holder.tvTotalPrice = (TextView) convertView.findViewById(R.id.tv_totalPrice);
            holder.tvSalesProportion = (TextView) convertView.findViewById(R.id.tv_salesProportion);
            holder.tvGrossProfit = (TextView) convertView.findViewById(R.id.tv_grossProfit);
            holder.average_grossProfit = (TextView) convertView.findViewById(R.id.average_grossProfit);
            holder.tvProfitProportion = (TextView) convertView.findViewById(R.id.tv_profitProportion);
            holder.giveAwayPrice = (TextView) convertView.findViewById(R.id.giveAwayPrice);
            holder.tvGiveAwayProportion = (TextView) convertView.findViewById(R.id.tv_giveAwayProportion);
            holder.mIvArrow = (ImageView) convertView.findViewById(R.id.iv_arrow);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (holder != null) {
            // Keeps at most two decimals and drops trailing zeros, for example 3.456 gives "3.46",
            // 12.50 gives "12.5" and 7.0 gives "7".
            DecimalFormat df = new DecimalFormat("#.##");

            final SalesVolumeData item = mResults.get(position);
            if (TAG1.equals(getTag())) {
                // The rank is the list position plus one, so the first row reads "1. " followed by
                // the name.
                holder.mTvName.setText((position + 1) + ". " + item.getNameSpec());
            } else if (TAG2.equals(getTag())) {
                holder.mTvName.setText((position + 1) + ". " + item.getSaler1());
            } else if (TAG3.equals(getTag())) {
                holder.mTvName.setText((position + 1) + ". " + item.getOfficeName());
            }

            // The chosen metric is wrapped in a coloured, underlined font tag, and Html.fromHtml
            // turns it into styled text so the value stands out from its label.
            String fromHtml = null;
            if ("qty".equals(getSortField())) {
                fromHtml = "数量：" + "<font color='#39BFFE'> "
                        + "<u>" + df.format(item.getTotalQty()) + "</u>" + "</font>";
            } else if ("totalPrice".equals(getSortField())) {
                fromHtml = "金额：" + "<font color='#39BFFE'> "
                        + "<u>" + df.format(item.getTotalPrice()) + "</u>" + "</font>";
            } else if ("grossProfit".equals(getSortField())) {
                fromHtml = "利润：" + "<font color='#39BFFE'> "
                        + "<u>" + df.format(item.getGrossProfit()) + "</u>" + "</font>";
            } else if ("salesProportion".equals(getSortField())) {
                fromHtml = "金额比：" + "<font color='#39BFFE'> "
                        + "<u>" + df.format(item.getSalesProportion()) + "</u>" + "</font>";
            } else if ("profitProportion".equals(getSortField())) {
                fromHtml = "利润比：" + "<font color='#39BFFE'> "
                        + "<u>" + df.format(item.getProfitProportion()) + "</u>" + "</font>";
            }
            if (fromHtml != null) {
                holder.mTvCount.setText(Html.fromHtml(fromHtml));
            }


            // Total quantity is built whatever the sort field is, because the expanded form shows
            // it in place of the sorted metric.
            String totalCount = "数量：" + "<font color='#39BFFE'> "
                    + "<u>" + df.format(item.getTotalQty()) + "</u>" + "</font>";

            holder.mTvTotalCount.setText(Html.fromHtml(totalCount));
            holder.mItemName.setText("商品：" + item.getNameSpec());
            // The sort proportion is printed as is with only a % appended, so 12.345 shows as
            // "12.35%".
            holder.mTvProportion.setText(df.format(item.getSortProportion()) + "%");

            // Listeners are set again on every bind so that the captured item matches the row's
            // current position after the view is recycled.
            holder.mTvCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToSalesDetails(item);
                }
            });

            holder.mTvTotalCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToSalesDetails(item);
                }
            });
            if (String.valueOf(item.getTotalPrice()) != null) {
                holder.tvTotalPrice.setText("金额：" + df.format(item.getTotalPrice()));
            }
            if (String.valueOf(item.getSalesProportion()) != null) {
                holder.tvSalesProportion.setText("金额占比：" + df.format(item.getSalesProportion()) + "%");
            }
            if (String.valueOf(item.getGrossProfit()) != null) {
                holder.tvGrossProfit.setText("毛利润：" + df.format(item.getGrossProfit()));
            }
            if (String.valueOf(item.getGrossProfit()) != null) {
                // Average gross profit per unit is profit divided by quantity, for example 100
                // over 8 gives "12.5". A zero quantity shows "0" instead of dividing.
                String format = item.getTotalQty() != 0
                        ? df.format(item.getGrossProfit() / item.getTotalQty()) : df.format(0);
                holder.average_grossProfit.setText("平均毛利：" + format);
            }
            if (String.valueOf(item.getProfitProportion()) != null) {
                holder.tvProfitProportion.setText("利润占比：" + df.format(item.getProfitProportion()) + "%");
            }
            if (String.valueOf(item.getGiveAwayPrice()) != null) {
                String giveAway = "赠品成本：" + "<font color='#39BFFE'> "
                        + "<u>" + df.format(item.getGiveAwayPrice()) + "</u>" + "</font>";
                holder.giveAwayPrice.setText(Html.fromHtml(giveAway));

                holder.giveAwayPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the gift view only for a positive gift cost; zero or negative
                        // shows a toast instead. It passes the position, not the item, so the
                        // subclass has to look the row up through getItem.
                        if (item.getGiveAwayPrice() > 0) {
                            goToSeeGiveAway(position);
                        } else {
                            ToastUtil.showToast("当前商品没有赠送成本");
                        }
                    }
                });

            }
            if (String.valueOf(item.getGiveAwayProportion()) != null) {
                holder.tvGiveAwayProportion.setText("赠品占毛利比：" + df.format(item.getGiveAwayProportion()) + "%");
            }

            // In the expanded form the details container, item name and total quantity are
            // visible, and the sorted metric and its share are hidden, with the arrow pointing up.
            // The collapsed branch reverses every visibility and points the arrow down.
            if (item.isShow()) {
                holder.mLinearLayout.setVisibility(View.VISIBLE);
                holder.mItemName.setVisibility(View.VISIBLE);
                holder.mTvCount.setVisibility(View.GONE);
                holder.mTvProportion.setVisibility(View.GONE);
                holder.mTvTotalCount.setVisibility(View.VISIBLE);

                holder.mIvArrow.setImageResource(R.drawable.or_arrow_top);
            } else {
                holder.mLinearLayout.setVisibility(View.GONE);
                holder.mItemName.setVisibility(View.GONE);
                holder.mTvCount.setVisibility(View.VISIBLE);
                holder.mTvProportion.setVisibility(View.VISIBLE);
                holder.mTvTotalCount.setVisibility(View.GONE);

                holder.mIvArrow.setImageResource(R.drawable.or_arrow_bot);
            }
        }
        return convertView;
    }

    /**
     * Called with the bound item when either the metric text or the total quantity text is tapped.
     */
    protected abstract void goToSalesDetails(SalesVolumeData item);

    /**
     * Receives the adapter position of the tapped row, and only when that row's gift cost is above
     * zero.
     */
    protected abstract void goToSeeGiveAway(int position);

    /**
     * Replaces every row with the given list and redraws. results must not be null, since addAll
     * throws a NullPointerException on null.
     */
    public void refreshData(List<SalesVolumeData> results) {
        if (mResults.size() > 0) {
            mResults.clear();
        }
        mResults.addAll(results);
        notifyDataSetChanged();
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    static class ViewHolder {
        private TextView mTvName;
        private TextView mItemName;
        private TextView mTvCount;
        private TextView mTvProportion;
        private TextView mTvTotalCount;
        private LinearLayout mLinearLayout;
        private TextView tvTotalPrice;
        private TextView tvSalesProportion;
        private TextView tvGrossProfit;
        private TextView average_grossProfit;
        private TextView tvProfitProportion;
        private TextView giveAwayPrice;
        private TextView tvGiveAwayProportion;
        private ImageView mIvArrow;
    }
}
