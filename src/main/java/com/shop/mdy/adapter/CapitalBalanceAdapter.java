/*
 * Lists the companies or stores of one level with their capital; a name gets " >" when it has
 * children. getView hands the row's item to one of three abstract callbacks. The name area opens
 * the next level only for rows with children, while the flow and distribution buttons work on
 * every row. refreshData replaces the adapter's own copy of the list and redraws.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.CapitalItemData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Capital balance of the companies and stores one level below the current one. Tapping a row that
 * has children opens its level; the buttons open its flow records and its distribution.
 */
public abstract class CapitalBalanceAdapter extends BaseAdapter {
    /**
     * The adapter's own copy of the rows; refreshData with null leaves it empty.
     */
    private final List<CapitalItemData> mDatas = new ArrayList<CapitalItemData>();
    private final LayoutInflater mInflater;
    private final DecimalFormat df = new DecimalFormat("#.##");

    public CapitalBalanceAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /** Show the level below the given row. */
    public abstract void mNextLevelClickListenner(CapitalItemData capitalBalanceData);

    /** Show the flow records of the given row. */
    protected abstract void setImeiListListener(CapitalItemData capitalBalanceData);

    /** Show how the given row's capital is spread over the accounts. */
    protected abstract void setSeeCapitalBalanceListener(CapitalItemData capitalBalanceData);

    public void refreshData(List<CapitalItemData> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public CapitalItemData getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A row is inflated once and its views kept in the ViewHolder tag; each bind below
            // sets the texts and all three listeners again, so a recycled row never acts on its
            // previous item.
            convertView = mInflater.inflate(R.layout.item_capital_balance, parent, false);
            holder = new ViewHolder();
            holder.nextLevel = convertView.findViewById(R.id.cbi_next_level);
            holder.name = (TextView) convertView.findViewById(R.id.cbi_name);
            holder.price = (TextView) convertView.findViewById(R.id.cbi_price);
            holder.flow = (Button) convertView.findViewById(R.id.cbi_flow);
            holder.distribution = (Button) convertView.findViewById(R.id.cbi_distribution);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CapitalItemData data = getItem(position);
        // Only the exact value "T" marks a leaf; null or any other value counts as having
        // children, e.g. "F" gives "Name >" and a clickable row.
        boolean hasChildren = !"T".equals(data.getIsLeaf());
        holder.name.setText(hasChildren ? data.getName() + " >" : data.getName());
        holder.price.setText("￥" + df.format(data.getPrice()));
        holder.nextLevel.setOnClickListener(hasChildren ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNextLevelClickListenner(data);
            }
        } : null);
        // Must come after setOnClickListener, which in Android makes the view clickable even when
        // passed null; without this a leaf row would still take touches.
        holder.nextLevel.setClickable(hasChildren);
        holder.flow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setImeiListListener(data);
            }
        });
        holder.distribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSeeCapitalBalanceListener(data);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        View nextLevel;
        TextView name;
        TextView price;
        Button flow;
        Button distribution;
    }
}
