/*
 * Shows goods search results as rows of name-spec followed by the pinyin in parentheses. The list
 * given to the constructor is read directly by reference, and rows are recycled through a tagged
 * ViewHolder.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.RetGoodData;

import java.util.List;

public class SearchSpAdapter extends android.widget.BaseAdapter {
    private List<RetGoodData> mResults;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public SearchSpAdapter(List<RetGoodData> searchMembersResults, Context context) {
        this.mResults = searchMembersResults;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mResults.size();
    }

    @Override
    public Object getItem(int position) {
        return mResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // An untagged recycled view is replaced by a fresh inflation, so the holder below is
        // always populated.
        if (convertView == null || convertView.getTag() == null) {
            convertView = mLayoutInflater.inflate(R.layout.mdy_sp_item_search, parent, false);
            holder = new ViewHolder();
            holder.mSearchName = (TextView) convertView.findViewById(R.id.search_item_name);
            holder.search_item_xh = (TextView) convertView.findViewById(R.id.search_item_xh);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (holder != null) {
            holder.mSearchName.setText(mResults.get(position).getNameSpec());
            // The pinyin is wrapped by string concatenation: "abc" becomes "(abc)", and a null
            // value becomes "(null)".
            holder.search_item_xh.setText("(" + mResults.get(position).getPinyin() + ")");
        }
        return convertView;
    }

    static class ViewHolder {
        private TextView mSearchName;
        private TextView search_item_xh;
    }
}
