package com.shop.mdy.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.SectionIndexer;

import com.shop.mdy.adapter.CompositeAdapter;

import java.util.List;

/**
 * Adapter for {@link PinnedHeaderListView}: every group of items is one partition with a header
 * row, and one section of the index. It tells the list how to draw the pinned header.
 */
public abstract class PinnedHeaderAdapter<T> extends CompositeAdapter<T> implements SectionIndexer {

    /** No pinned header. */
    public static final int PINNED_HEADER_GONE = 0;
    /** Pinned header fully shown at the top. */
    public static final int PINNED_HEADER_VISIBLE = 1;
    /** Pinned header pushed up by the next section. */
    public static final int PINNED_HEADER_PUSHED_UP = 2;

    private SectionIndexer mIndexer;

    public PinnedHeaderAdapter(Context context) {
        super(context);
    }

    /** Builds the section index of the given partitions. */
    protected abstract SectionIndexer updateIndexer(Partition<T>[] partitions);

    /** Fills the pinned header for the row at the top of the list. */
    public abstract void configurePinnedHeader(View view, int position, int alpha);

    /** Replaces the data: one partition, with a header row, per group. */
    public void updateCollection(List<List<T>> collection) {
        clearPartitions();
        if (collection != null) {
            for (List<T> group : collection) {
                addPartition(false, true);
                changeCursor(getPartitionCount() - 1, group);
            }
        }
        mIndexer = updateIndexer(getPartitions());
        notifyDataSetChanged();
    }

    public SectionIndexer getSectionIndexer() {
        return mIndexer;
    }

    @Override
    public Object[] getSections() {
        return mIndexer == null ? new Object[0] : mIndexer.getSections();
    }

    /** First row (the header row) of the section; -1 when there is no such section. */
    @Override
    public int getPositionForSection(int section) {
        if (section < 0 || section >= getPartitionCount()) {
            return -1;
        }
        return getPositionForPartition(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        return getPartitionForPosition(position);
    }

    /** State of the pinned header when the given row is the first one visible. */
    public int getPinnedHeaderState(int position) {
        if (position < 0 || getCount() == 0 || mIndexer == null) {
            return PINNED_HEADER_GONE;
        }
        int section = getSectionForPosition(position);
        if (section < 0) {
            return PINNED_HEADER_GONE;
        }
        int next = getPositionForSection(section + 1);
        if (next != -1 && position == next - 1) {
            return PINNED_HEADER_PUSHED_UP;
        }
        return PINNED_HEADER_VISIBLE;
    }
}
