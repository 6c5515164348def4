/*
 * Binds SeeImeiListActivity's title text view and list view by resource id in inject, failing if
 * either id is absent, and nulls both fields in reset.
 */
package com.shop.mdy.activity;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class SeeImeiListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SeeImeiListActivity target, Object source) {
        target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mListView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    }

    public static void reset(SeeImeiListActivity target) {
        target.mBack = null;
        target.mListView = null;
    }
}
