/*
 * Shows customers in sections keyed by each Friend's search-key character, with a pinned header
 * that names the current section. setAdapterData groups the incoming list into one sub-list per
 * key and passes the groups to updateCollection. The overrides then supply the base
 * PinnedHeaderAdapter with row views, header views and a FriendSectionIndexer built over those
 * partitions. Every row view that newView creates is also kept in mViewList until destroy clears
 * it.
 */
package com.shop.mdy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RatingBar;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.Friend;
import com.shop.mdy.model.FriendSectionIndexer;
import com.shop.mdy.ui.widget.PinnedHeaderAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class CustomerAdapter extends PinnedHeaderAdapter<Friend> implements Filterable {

    private static String TAG = CustomerAdapter.class.getSimpleName();
    private LayoutInflater mInflater;
    /**
     * Row views made by newView, each added only once. destroy sets this to null, and after that
     * new views are no longer tracked.
     */
    private ArrayList<View> mViewList;

    public CustomerAdapter(Context context, List<Friend> friends) {
        super(context);
        // setAdapterData runs before mViewList and mInflater are assigned. Keep that order in mind
        // when changing either of them.
        setAdapterData(friends);
        mViewList = new ArrayList<>();
        // With a null context, mInflater stays null, and newView and newHeaderView, which inflate
        // through it, would throw NullPointerException.
        if (context != null) {
            mInflater = LayoutInflater.from(context);
        }
    }

    @Override
    protected View newView(Context context, int partition, List<Friend> cursor, int position, ViewGroup parent) {

        // attachToRoot is false: the parent only supplies layout params, and the list attaches the
        // row itself.
        View view = mInflater.inflate(R.layout.customer_list, parent, false);
        CustomerAdapter.ViewHolder holder = new CustomerAdapter.ViewHolder();
        // The holder is filled before it is stored as the tag, so bindView always finds its views
        // ready.
        newSetTag(view, holder, position, cursor);
        view.setTag(holder);
        return view;
    }

    @Override
    protected void bindView(View v, int partition, Friend cursor) {

    }

    protected void newSetTag(View view, CustomerAdapter.ViewHolder holder, int position, List<Friend> cursor) {
        // The contains check keeps each view once. The null check lets newView keep working after
        // destroy.
        if (mViewList != null && !mViewList.contains(view)) {
            mViewList.add(view);
        }

        holder.name = (TextView) view.findViewById(R.id.tv_customer_name);
        holder.mobile = (TextView) view.findViewById(R.id.tv_customer_phone);
        holder.headTile = (TextView) view.findViewById(R.id.headIcon);
        holder.status = (TextView) view.findViewById(R.id.tv_status);
        holder.totalPrice = (TextView) view.findViewById(R.id.totalPrice);
        holder.unreadnum = (TextView) view.findViewById(R.id.de_unread_num);
        holder.mRatingBar = (RatingBar) view.findViewById(R.id.ratingBar);
    }


    @Override
    protected void bindView(View v, int partition, List<Friend> cursor, int position) {
        // The holder comes from the tag that newView set. Rows are fully rewritten here, because
        // views are recycled across positions.
        CustomerAdapter.ViewHolder holder = (CustomerAdapter.ViewHolder) v.getTag();

        TextView name = holder.name;
        TextView mobile = holder.mobile;
        TextView status = holder.status;
        TextView totalPrice = holder.totalPrice;
        TextView headTile = holder.headTile;
        RatingBar mRatingBar = holder.mRatingBar;
        TextView unread = holder.unreadnum;

        Friend friend = cursor.get(position);
        name.setText(friend.getName());
        mobile.setText(friend.getMobile());

        // Status codes "11" to "14" each set a label, a one-character icon text and a circle
        // background. Any other code clears them.
        if ("11".equals(friend.getStatus())) {
            status.setText("咨询");
            headTile.setText("咨");
            headTile.setBackgroundResource(R.drawable.circle_zixun);
        } else if ("12".equals(friend.getStatus())) {
            status.setText("预订");
            headTile.setText("预");
            headTile.setBackgroundResource(R.drawable.circle_yuding);
        } else if ("13".equals(friend.getStatus())) {
            status.setText("已购机");
            headTile.setText("购");
            headTile.setBackgroundResource(R.drawable.circle_gouji);
        } else if ("14".equals(friend.getStatus())) {
            status.setText("售后");
            headTile.setText("售");
            headTile.setBackgroundResource(R.drawable.circle_shouhou);
        } else {
            status.setText("");
            headTile.setText("");
            headTile.setBackgroundResource(0);
        }
        totalPrice.setText("累计消费：￥" + new DecimalFormat("#.##").format(friend.getTotalPrice()));
        // The level string is parsed as a double, so "3" and "3.5" both work. A null level throws
        // NullPointerException, and a non-numeric one throws NumberFormatException.
        mRatingBar.setRating((float) (Double.parseDouble(friend.getCustomerLevel())));
        // Tags the icon with the row position and keeps the bound Friend in the holder. Both are
        // replaced each time a recycled view is bound again.
        headTile.setTag(position);

        holder.friend = friend;
    }

    @Override
    public void configurePinnedHeader(View view, int position, int alpha) {
        // On the first call, the header view's title view, text colors and background are cached
        // in its tag, so later calls skip findViewById.
        PinnedHeaderCache cache = (PinnedHeaderCache) view.getTag();
        if (cache == null) {
            cache = new PinnedHeaderCache();
            cache.titleView = (TextView) view.findViewById(R.id.index);
            cache.textColor = cache.titleView.getTextColors();
            cache.background = view.getBackground();
            view.setTag(cache);
        }

        // Only a non-negative section updates the title. For -1 the header keeps its last text.
        // The title is that section's object from the indexer, cast to String.
        int section = getSectionForPosition(position);
        if ((section != -1) && (section >= 0)) {
            String title = (String) getSectionIndexer().getSections()[section];
            cache.titleView.setText(title);
        }
    }

    @Override
    protected View newView(Context context, int partition, ViewGroup parent) {
        return null;
    }

    @Override
    protected View newHeaderView(Context context, int partition, List<Friend> cursor, ViewGroup parent) {
        final View view = mInflater.inflate(R.layout.de_item_friend_index, parent, false);
        // The header's tag is its index TextView itself, not a ViewHolder. bindHeaderView depends
        // on that.
        view.setTag(view.findViewById(R.id.index));
        return view;
    }

    @Override
    protected void bindHeaderView(View view, int partition, List<Friend> cursor) {
        Object tag = view.getTag();
        if (tag != null) {
            TextView tView = (TextView) tag;
            // setAdapterData puts friends with one search key into each partition and creates no
            // empty partition, so the first friend names the whole section.
            tView.setText(String.valueOf(cursor.get(0).getSearchKey()));
        }
    }

    @Override
    protected SectionIndexer updateIndexer(CompositeAdapter.Partition<Friend>[] partitions) {
        // A new indexer is built over the current partitions on every call.
        return new FriendSectionIndexer(partitions);
    }

    public static class ViewHolder {
        public TextView headTile;
        public TextView name;
        public TextView unreadnum;
        public TextView mobile;
        public TextView status;
        public TextView totalPrice;
        public RatingBar mRatingBar;
        public Friend friend;
    }

    class PinnedHeaderCache {
        TextView titleView;
        ColorStateList textColor;
        Drawable background;
    }

    public void onItemClick(String entry) {

    }

    public void setAdapterData(List<Friend> list) {
        // Maps a search-key character code to its partition index in friends. Partitions appear in
        // the order each key first occurs, and each keeps the input order. For example, keys A, B,
        // A give [[first, third], [second]]. A null list throws NullPointerException in the loop.
        Map<Integer, Integer> maps = new HashMap<>();
        List<List<Friend>> friends = new ArrayList<>();

        for (Friend friend : list) {
            char headerChar = friend.getSearchKey();
            if (maps.containsKey((int) headerChar)) {
                int index = maps.get((int) headerChar);
                if (index <= friends.size() - 1) {
                    friends.get(index).add(friend);
                }
            } else {
                friends.add(new ArrayList<Friend>());
                int lastIndex = friends.size() - 1;
                friends.get(lastIndex).add(friend);
                maps.put((int) headerChar, lastIndex);
            }
        }
        // Hands the grouped partitions to the base class. Headers, rows and the indexer are all
        // built from them.
        updateCollection(friends);
    }


    /**
     * Drops the tracked row views. Later newView calls still work, because newSetTag checks for
     * null.
     */
    public void destroy() {
        if (mViewList != null) {
            mViewList.clear();
            mViewList = null;
        }
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}
