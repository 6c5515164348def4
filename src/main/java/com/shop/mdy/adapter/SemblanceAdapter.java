/*
 * Shows at most five goods with their similarity score as a list. refreshData replaces the
 * adapter's own list and asks the list view to redraw, getCount caps how many rows are shown, and
 * getView binds each row's name and a percentage built from the correlate value. Rows reuse
 * recycled views through a ViewHolder kept in the view tag.
 */
package com.shop.mdy.adapter;

import android.app.Service;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.SemblanceData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SemblanceAdapter extends android.widget.BaseAdapter {

    private LayoutInflater inflater = null;
    private Context mContext;

    private List<SemblanceData> mTitleArray = new ArrayList<>();

    public SemblanceAdapter(Context context) {
        this.mContext = context;
        this.inflater = (LayoutInflater) mContext.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Caps the row count at five, so items past index 4 stay in mTitleArray but are never
        // shown: a list of 8 gives 5 rows, a list of 3 gives 3.
        if (mTitleArray.size() <= 5) {
            return mTitleArray.size();
        } else {
            return 5;
        }
    }

    @Override
    public SemblanceData getItem(int position) {
        return mTitleArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final SemblanceAdapter.ViewHolder viewHolder;

        // A new row inflates the layout and keeps its looked-up TextViews in the tag; a recycled
        // row reads them back, so the tag on any view passed in must be this ViewHolder.
        if (null == convertView) {
            viewHolder = new SemblanceAdapter.ViewHolder();

            convertView = inflater.inflate(R.layout.semblance_item, null);

            viewHolder.mTvGoodsname = (TextView) convertView.findViewById(R.id.tv_goodsname);
            viewHolder.mTvSemblance = (TextView) convertView.findViewById(R.id.tv_semblance);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (SemblanceAdapter.ViewHolder) convertView.getTag();

        }

        SemblanceData data = this.getItem(position);

        viewHolder.mTvGoodsname.setText(data.getNameSpec());

        // Correlate is treated as a fraction and shown with at most two decimals and no trailing
        // zeros: 0.8567 becomes 85.67 and shows "85.67%", while 0.5 shows "50%".
        DecimalFormat decimalFormat=new DecimalFormat("####.##");

        double data1 = data.getCorrelate() * 100;

        viewHolder.mTvSemblance.setText(decimalFormat.format(data1) + "%");

        return convertView;
    }

    static class ViewHolder {
        TextView mTvGoodsname;
        TextView mTvSemblance;

    }

    /**
     * Copies the given items into the adapter's own list after clearing it, so later changes to
     * the caller's list are not seen until the next refresh.
     */
    public void refreshData(List<SemblanceData> list) {

        if (mTitleArray.size() > 0) {
            mTitleArray.clear();
        }
        mTitleArray.addAll(list);

        notifyDataSetChanged();
    }
}
