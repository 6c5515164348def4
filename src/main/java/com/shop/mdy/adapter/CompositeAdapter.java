/*
 * Joins several item lists into one list view. Each Partition holds its list and two flags;
 * ensureCacheValid works out each partition's row count and the total, and every position lookup
 * walks the partitions in order using those counts. Adding partitions or changing a list sets the
 * total to -1, so the next lookup recounts, and then notifies the view. getView picks header or
 * item by the offset; subclasses supply item views, and header views are optional.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter made of partitions, each a list of items shown after an optional header row. Rows are
 * numbered across all partitions, header rows included.
 */
public abstract class CompositeAdapter<T> extends BaseAdapter {

    /** One partition: its items and whether a header row precedes them. */
    public static class Partition<T> {
        /**
         * Keeps the header row even when the list is empty or null; has no effect without
         * hasHeader.
         */
        boolean showIfEmpty;
        boolean hasHeader;
        List<T> cursor;
        /**
         * Row count from the last recount; stale after a change until ensureCacheValid runs.
         */
        int count;

        public Partition(boolean showIfEmpty, boolean hasHeader) {
            this.showIfEmpty = showIfEmpty;
            this.hasHeader = hasHeader;
        }

        public boolean getShowIfEmpty() {
            return showIfEmpty;
        }

        public boolean getHasHeader() {
            return hasHeader;
        }

        public List<T> getCursor() {
            return cursor;
        }

        /** Rows this partition takes in the list, its header included. */
        public int getCount() {
            return count;
        }
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    protected final Context mContext;
    private final List<Partition<T>> mPartitions = new ArrayList<Partition<T>>();
    /**
     * Total rows; -1 means stale and forces a recount on the next lookup.
     */
    private int mCount;

    public CompositeAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void addPartition(boolean showIfEmpty, boolean hasHeader) {
        mPartitions.add(new Partition<T>(showIfEmpty, hasHeader));
        // Marks the counts stale instead of recounting now, so several changes cost one recount.
        mCount = -1;
        notifyDataSetChanged();
    }

    public void clearPartitions() {
        mPartitions.clear();
        // Zero is already correct with no partitions left, so no recount is needed.
        mCount = 0;
        notifyDataSetChanged();
    }

    public int getPartitionCount() {
        return mPartitions.size();
    }

    public Partition<T> getPartition(int partition) {
        return mPartitions.get(partition);
    }

    @SuppressWarnings("unchecked")
    public Partition<T>[] getPartitions() {
        // Row counts are brought up to date first, so getCount of each partition is right.
        ensureCacheValid();
        return mPartitions.toArray(new Partition[mPartitions.size()]);
    }

    public boolean hasHeader(int partition) {
        return mPartitions.get(partition).hasHeader;
    }

    public List<T> getCursor(int partition) {
        return mPartitions.get(partition).cursor;
    }

    /** Sets the items of a partition; row counts are worked out again. */
    public void changeCursor(int partition, List<T> cursor) {
        mPartitions.get(partition).cursor = cursor;
        mCount = -1;
        notifyDataSetChanged();
    }

    private void ensureCacheValid() {
        if (mCount >= 0) {
            return;
        }
        mCount = 0;
        for (Partition<T> p : mPartitions) {
            int size = p.cursor == null ? 0 : p.cursor.size();
            // A header adds one row when the partition has items or showIfEmpty is set; e.g. a
            // header and 3 items take 4 rows, a header and no items take 1 with showIfEmpty and 0
            // without, and 2 items with no header take 2.
            p.count = (p.hasHeader && (size != 0 || p.showIfEmpty)) ? size + 1 : size;
            mCount += p.count;
        }
    }

    @Override
    public int getCount() {
        ensureCacheValid();
        return mCount;
    }

    /** Partition holding the row, or -1. */
    public int getPartitionForPosition(int position) {
        ensureCacheValid();
        int start = 0;
        // Walks half-open ranges; e.g. partitions of 4 and 2 rows cover 0-3 and 4-5, so position 4
        // is partition 1, while 6 or more, or a negative position, gives -1.
        for (int i = 0; i < mPartitions.size(); i++) {
            int end = start + mPartitions.get(i).count;
            if (position >= start && position < end) {
                return i;
            }
            start = end;
        }
        return -1;
    }

    /** First row (the header row where there is one) of the partition. */
    public int getPositionForPartition(int partition) {
        ensureCacheValid();
        int position = 0;
        // A partition index past the end gives the total row count.
        for (int i = 0; i < partition && i < mPartitions.size(); i++) {
            position += mPartitions.get(i).count;
        }
        return position;
    }

    /** Index of the row inside its partition's items; -1 for a header row. */
    public int getOffsetInPartition(int position) {
        ensureCacheValid();
        int start = 0;
        for (Partition<T> p : mPartitions) {
            int end = start + p.count;
            if (position >= start && position < end) {
                int offset = position - start;
                // With a header the first row of the partition is the header, at offset -1; e.g.
                // in a 4-row header partition position 2 gives item 1.
                return p.hasHeader && p.count > 0 ? offset - 1 : offset;
            }
            start = end;
        }
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers get type 0 and items type 1, so the list only offers a recycled view of the same
        // kind.
        return getOffsetInPartition(position) == -1 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows can't be selected or clicked.
        return getOffsetInPartition(position) != -1;
    }

    @Override
    public T getItem(int position) {
        int partition = getPartitionForPosition(position);
        int offset = getOffsetInPartition(position);
        // Header rows and positions outside all partitions have no item, so null comes back.
        if (partition < 0 || offset < 0) {
            return null;
        }
        return mPartitions.get(partition).cursor.get(offset);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int partition = getPartitionForPosition(position);
        int offset = getOffsetInPartition(position);
        List<T> cursor = mPartitions.get(partition).cursor;
        View view = convertView;
        // A recycled view is bound again without being recreated; the two view types keep header
        // and item views apart.
        if (offset == -1) {
            if (view == null) {
                view = newHeaderView(mContext, partition, cursor, parent);
            }
            bindHeaderView(view, partition, cursor);
        } else {
            if (view == null) {
                view = newView(mContext, partition, cursor, offset, parent);
            }
            bindView(view, partition, cursor, offset);
        }
        return view;
    }

    /**
     * Returns null by default, so a partition with a header needs a subclass that overrides this.
     */
    protected View newHeaderView(Context context, int partition, List<T> cursor, ViewGroup parent) {
        return null;
    }

    protected void bindHeaderView(View view, int partition, List<T> cursor) {
    }

    /** Row view for an item; by default the partition-wide form below. */
    protected View newView(Context context, int partition, List<T> cursor, int position, ViewGroup parent) {
        return newView(context, partition, parent);
    }

    protected abstract View newView(Context context, int partition, ViewGroup parent);

    /** Fills a row; by default hands the single item to the form below. */
    protected void bindView(View v, int partition, List<T> cursor, int position) {
        bindView(v, partition, cursor.get(position));
    }

    protected abstract void bindView(View v, int partition, T item);
}
