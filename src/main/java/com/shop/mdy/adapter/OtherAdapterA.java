/*
 * Feeds a grid of ChannelItem tiles, each showing a name and an image resource, sized from a
 * quarter of the screen width. The message count on each tile is left to subclasses through
 * setMessageNumListener. Every getView call inflates a fresh tile, and the three view fields keep
 * only the views of the most recently bound tile. isVisible set to false blanks the last tile's
 * name, and remove_position blanks the name of the tile at that index.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.topdragview.ChannelItem;

import java.util.ArrayList;
import java.util.List;

public abstract class OtherAdapterA extends android.widget.BaseAdapter {
    /** 是否可见 */
    boolean isVisible = true;
    /** 要删除的position */
    public int remove_position = -1;
    public List<ChannelItem> channelList;
    private Context context;
    private TextView item_text;
    private TextView message_num;

    private ImageView item_image;

    /**
     * Starts with an empty list of its own. Items arrive through addItem, refreshData or
     * setListDate.
     */
    public OtherAdapterA(Context context,List<ChannelItem> channelList) {
        this.context = context;
        this.channelList = new ArrayList<ChannelItem>();

    }

    public void addItem(ChannelItem channel) {
        channelList.add(channel);
        notifyDataSetChanged();
    }

    public List<ChannelItem> getChannnelLst() {
        return channelList;
    }

    @Override
    public int getCount() {
        return channelList == null ? 0 : channelList.size();
    }

    @Override
    public ChannelItem getItem(int position) {
        // Returns null for a null or empty list. An index outside a non-empty list still makes get
        // throw.
        if (channelList == null || channelList.size() == 0) {
            return null;
        }
        return channelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ChannelItem channel = getItem(position);
        convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_a, null);

        int width = MyApp.getApp().getResources().getDisplayMetrics().widthPixels;
        // Uses integer division: on a 1080-pixel-wide screen a tile is (1080 - 2) / 4 - 2 = 267
        // wide and 1080 / 4 = 270 tall.
        convertView.setLayoutParams(new AbsListView.LayoutParams((width - 0 - 2) / 4 - 2, (width - 0) / 4));
        item_text = (TextView) convertView.findViewById(R.id.ItemText_a);
        item_image = (ImageView) convertView.findViewById(R.id.ItemImage_a);
        message_num = (TextView)convertView.findViewById(R.id.message_num);
          item_text.setText(channel.getName());
        item_image.setBackgroundResource(channel.getImage());

        // Only the name is blanked; the image stays visible.
        if (!isVisible && (position == -1 + channelList.size())) {
            item_text.setText("");
        }
        if (remove_position == position) {
            item_text.setText("");
        }


        setMessageNumListener(message_num,channel);
        return convertView;
    }
    public abstract void setMessageNumListener(TextView message_num,ChannelItem channel);

    public boolean isVisible() {
        return isVisible;
    }

    public void refreshData(List<ChannelItem> mdata) {
        if (channelList.size() > 0) {
            channelList.clear();
        }
        // A null mdata makes addAll throw after the list has already been cleared.
        channelList.addAll(mdata);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself rather than a copy, and does not call notifyDataSetChanged.
     * Later addItem and refreshData calls therefore change the caller's list.
     */
    public void setListDate(List<ChannelItem> channelItemList) {
        this.channelList=channelItemList;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }


}
