package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.Friend;
import com.shop.mdy.model.FriendSectionIndexer;
import com.shop.mdy.ui.widget.PinnedHeaderAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Friend list with pinned headers: friends are grouped by search key (in the order the keys first
 * appear) under a header row showing the key. Subclasses make and fill the friend rows.
 */
public abstract class FriendListAdapter extends PinnedHeaderAdapter<Friend> {

    /** Told by the contact screens when a filtering of the list is done. */
    public interface OnFilterFinished {
        void onFilterFinished();
    }

    public FriendListAdapter(Context context) {
        super(context);
    }

    /** Replaces the friends shown, grouped by search key. */
    public void setAdapterData(List<Friend> list) {
        Map<Character, List<Friend>> groups = new LinkedHashMap<Character, List<Friend>>();
        if (list != null) {
            for (Friend friend : list) {
                Character key = friend.getSearchKey();
                List<Friend> group = groups.get(key);
                if (group == null) {
                    group = new ArrayList<Friend>();
                    groups.put(key, group);
                }
                group.add(friend);
            }
        }
        updateCollection(new ArrayList<List<Friend>>(groups.values()));
    }

    @Override
    protected SectionIndexer updateIndexer(Partition<Friend>[] partitions) {
        return new FriendSectionIndexer(partitions);
    }

    @Override
    protected View newHeaderView(Context context, int partition, List<Friend> cursor, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.de_item_friend_index, parent, false);
        view.setTag(indexView(view));
        return view;
    }

    @Override
    protected void bindHeaderView(View view, int partition, List<Friend> cursor) {
        Object tag = view.getTag();
        if (tag instanceof TextView && cursor != null && !cursor.isEmpty()) {
            ((TextView) tag).setText(String.valueOf(cursor.get(0).getSearchKey()));
        }
    }

    @Override
    public void configurePinnedHeader(View view, int position, int alpha) {
        TextView title = indexView(view);
        int section = getSectionForPosition(position);
        if (title != null && section >= 0 && getSectionIndexer() != null) {
            title.setText((String) getSectionIndexer().getSections()[section]);
        }
    }

    /** The index text of a header: the view with id index, or the header itself when it is a TextView. */
    private static TextView indexView(View header) {
        View view = header.findViewById(R.id.index);
        if (view == null && header instanceof TextView) {
            view = header;
        }
        return (TextView) view;
    }
}
