/*
 * Binds the views of EmployeeWagesBeforeActivity. inject looks up four required views by id in the
 * given source and casts them into the activity's fields. It gives the back and date-picker views
 * click listeners that forward to onViewClicked. reset sets the same four fields back to null.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class EmployeeWagesBeforeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EmployeeWagesBeforeActivity target, Object source) {
    View view;
    // findRequiredView reports the quoted description when the id is missing from the layout, so
    // each of these four ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.date_picker, "field 'mDatePicker' and method 'onViewClicked'");
    target.mDatePicker = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_result, "field 'mLvResult'");
    target.mLvResult = (ListView) view;
    view = finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mNoKc = (TextView) view;
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay on the views.
   */
  public static void reset(EmployeeWagesBeforeActivity target) {
    target.mBack = null;
    target.mDatePicker = null;
    target.mLvResult = null;
    target.mNoKc = null;
  }
}
