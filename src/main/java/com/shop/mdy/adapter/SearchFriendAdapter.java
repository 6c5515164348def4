/*
 * Displays friends found by a search as rows with a nickname and a portrait image. The list passed
 * to the constructor is stored by reference, so getCount and getView read the caller's list
 * directly. This adapter has no refresh method, so changes to that list need an external
 * notifyDataSetChanged call.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sea_monster.resource.Resource;
import com.shop.mdy.R;
import com.shop.mdy.model.Friend;

import java.util.List;

public class SearchFriendAdapter extends android.widget.BaseAdapter {
    private List<Friend> mResults;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public SearchFriendAdapter(List<Friend> searchMembersResults, Context context) {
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

        Resource resource = new Resource(mResults.get(position).getPortrait());

        // A recycled view without a tag is treated like a missing one and a new row is inflated,
        // so the holder read below always comes from this adapter's layout.
        if (convertView == null || convertView.getTag() == null) {
            convertView = mLayoutInflater.inflate(R.layout.de_item_search, parent, false);
            holder = new ViewHolder();
            holder.mSearchName = (TextView) convertView.findViewById(R.id.search_item_name);

            holder.mImageView = (ImageView) convertView.findViewById(R.id.search_adapter_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (holder != null) {
            holder.mSearchName.setText(mResults.get(position).getNickname());
            // Every row gets the same default portrait drawable; the friend's own portrait value
            // is not applied to the image.
            holder.mImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.de_default_portrait));
        }
        return convertView;
    }

    static class ViewHolder {
        private TextView mSearchName;
        private ImageView mImageView;
    }
}
