/*
 * Binds MoreOperationsActivity's views for ButterKnife. inject looks up each required view by id
 * in source through the finder, casts it to the field's type and stores it on the target. It wires
 * the three clickable views to onViewClicked. reset clears the same five fields.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class MoreOperationsActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final MoreOperationsActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method for that error.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_saoma, "field 'mLlSaoma' and method 'onViewClicked'");
    target.mLlSaoma = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_print, "field 'mLlPrint' and method 'onViewClicked'");
    target.mLlPrint = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // The result list and the empty-state text are bound without listeners.
    view = finder.findRequiredView(source, R.id.lv_result, "field 'mLvResult'");
    target.mLvResult = (ListView) view;
    view = finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mNoKc = (TextView) view;
  }

  /**
   * Nulls every bound field, so the activity no longer holds its views.
   */
  public static void reset(MoreOperationsActivity target) {
    target.mBack = null;
    target.mLlSaoma = null;
    target.mLlPrint = null;
    target.mLvResult = null;
    target.mNoKc = null;
  }
}
