/*
 * Looks up the three views that OrderHasSelectedActivity uses by resource id, casts each to its
 * widget type and stores it in the activity's field; reset clears the same three fields.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class OrderHasSelectedActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderHasSelectedActivity target, Object source) {
    View view;
    // findRequiredView fails with an error that includes this description if the layout has no
    // view with this id.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (TextView) view;
    view = finder.findRequiredView(source, R.id.result_list_view, "field 'mResultListView'");
    target.mResultListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.change_order, "field 'mChangeOrder'");
    target.mChangeOrder = (TextView) view;
  }

  /**
   * Only nulls the fields and does not touch the views themselves.
   */
  public static void reset(OrderHasSelectedActivity target) {
    target.mBack = null;
    target.mResultListView = null;
    target.mChangeOrder = null;
  }
}
