/*
 * ButterKnife view binding for SeeDraftListActivity: inject looks up three required views by id
 * and assigns them to the activity's fields, and reset clears those fields again.
 */
package com.shop.mdy.activity;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class SeeDraftListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.SeeDraftListActivity target, Object source) {
    target.mBack = (android.widget.TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mNoKc = (android.widget.TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mDeSearchList = (android.widget.ListView) finder.findRequiredView(source, R.id.de_search_list, "field 'mDeSearchList'");
  }

  /**
   * Nulls every injected field so the activity stops holding references to its views.
   */
  public static void reset(com.shop.mdy.activity.SeeDraftListActivity target) {
    target.mBack = null;
    target.mNoKc = null;
    target.mDeSearchList = null;
  }
}
