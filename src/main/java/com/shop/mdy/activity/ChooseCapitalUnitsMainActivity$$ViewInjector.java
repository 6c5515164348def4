/*
 * Binds the views of a ChooseCapitalUnitsMainActivity to its fields and routes clicks to it.
 * inject looks up each view by id in the source through the ButterKnife finder, casts it to the
 * field's widget type and stores it on the target. For the back, save and two unit-chooser views
 * it also attaches a listener that forwards the clicked view to the target's onViewClicked. reset
 * undoes the binding by nulling the same eight fields.
 */
package com.shop.mdy.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class ChooseCapitalUnitsMainActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.shop.mdy.activity.ChooseCapitalUnitsMainActivity target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so a
    // renamed or removed view id stops injection here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // The input field, hint text, result list and cache layout are bound without listeners, so
    // clicks on them never reach onViewClicked.
    view = finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    target.mEtInput = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.choose_units1, "field 'mSearchUnits' and method 'onViewClicked'");
    target.mSearchUnits = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.choose_units2, "field 'mChooseUnitsLay' and method 'onViewClicked'");
    target.mChooseUnitsLay = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_maybe, "field 'mTvMaybe'");
    target.mTvMaybe = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.result_list_view, "field 'mResultListView'");
    target.mResultListView = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mRl'");
    target.mRl = (android.widget.LinearLayout) view;
  }
  /**
   * Clears every field that inject set, so the target stops holding these views once it is reset.
   */
  public static void reset(com.shop.mdy.activity.ChooseCapitalUnitsMainActivity target) {
    target.mBack = null;
    target.mTvSave = null;
    target.mEtInput = null;
    target.mSearchUnits = null;
    target.mChooseUnitsLay = null;
    target.mTvMaybe = null;
    target.mResultListView = null;
    target.mRl = null;
  }
}
