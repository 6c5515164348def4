/*
 * Binds OnlineServiceActivity's three view fields by ID from the given source and routes clicks on
 * the back view to onViewClicked. reset clears the same three fields.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class OnlineServiceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OnlineServiceActivity target, Object source) {
    View view;
    // The description string names the field and method, for the error findRequiredView raises
    // when the view is absent.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.tishi, "field 'mTishi'");
    target.mTishi = (TextView) view;
  }

  public static void reset(OnlineServiceActivity target) {
    // Dropping these references lets the views be released once the screen's layout is gone.
    target.mBack = null;
    target.mListView = null;
    target.mTishi = null;
  }
}
