/*
 * Builds, once in the constructor, a table of section names and first-row positions from a
 * partition array. It then answers both SectionIndexer lookups from that table. The fields are
 * final and never rewritten, so changed partitions need a new indexer.
 */
package com.shop.mdy.model;

import android.widget.SectionIndexer;

import com.shop.mdy.adapter.CompositeAdapter;

/**
 * Section index of a friend list grouped by search key: one section per partition, named by the
 * key of its friends; positions are rows of the adapter, header rows included.
 */
public class FriendSectionIndexer implements SectionIndexer {
    private final String[] mSections;
    private final int[] mPositions;
    private final int mCount;

    public FriendSectionIndexer(CompositeAdapter.Partition<Friend>[] partitions) {
        mSections = new String[partitions.length];
        mPositions = new int[partitions.length];
        int position = 0;
        for (int i = 0; i < partitions.length; i++) {
            CompositeAdapter.Partition<Friend> p = partitions[i];
            // A partition with no cursor, or an empty one, gets an empty name. Otherwise the
            // search key of its first friend names the section.
            mSections[i] = p.getCursor() == null || p.getCursor().isEmpty() ? ""
                    : String.valueOf(p.getCursor().get(0).getSearchKey());
            // Each section starts where the previous rows end. Example: partition counts 3, 5 and
            // 2 give starts 0, 3 and 8, and mCount 10.
            mPositions[i] = position;
            position += p.getCount();
        }
        mCount = position;
    }

    @Override
    public Object[] getSections() {
        return mSections;
    }

    @Override
    public int getPositionForSection(int section) {
        if (section < 0 || section >= mSections.length) {
            return -1;
        }
        return mPositions[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= mCount) {
            return -1;
        }
        int section = 0;
        // Steps forward while the next section starts at or before the row. In the example above,
        // row 8 lands in section 2 and row 7 in section 1.
        while (section + 1 < mPositions.length && mPositions[section + 1] <= position) {
            section++;
        }
        return section;
    }
}
