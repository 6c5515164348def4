/*
 * Base list adapter whose subclasses report which positions are section rows.
 */
package com.shop.mdy.adapter;

public abstract class SectionPinAdapter extends android.widget.BaseAdapter {
    public abstract boolean isSection(int position);
}
