/*
 * Binds the views of ChooseServiceTypeActivity's layout to its fields and sends clicks on four of
 * them to one handler. inject looks up each view by id in source through the finder and casts it
 * to the field's type. For back, draft, submit and submit_sprint it also sets a listener that
 * passes the clicked view to onViewClicked, which tells them apart by id. reset nulls the same six
 * fields so the activity no longer holds the views.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;

public class ChooseServiceTypeActivity$$ViewInjector {
  /**
   * target is final because the anonymous listeners below capture it and call target.onViewClicked
   * with the clicked view on every tap.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ChooseServiceTypeActivity target, Object source) {
    View view;
    // findRequiredView fails, using this description in its message, when the layout has no such
    // id, so a missing view shows up at inject time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The list and the button group get no listener here; the activity sets the list's item-click
    // listener itself in onCreate.
    target.mLvResult = (ListView) finder.findRequiredView(source, R.id.lv_result, "field 'mLvResult'");
    view = finder.findRequiredView(source, R.id.draft, "field 'mDraft' and method 'onViewClicked'");
    target.mDraft = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.submit_sprint, "field 'mSubmitSprint' and method 'onViewClicked'");
    target.mSubmitSprint = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mLlButtonGroup = (LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
  }

  /**
   * Must clear exactly the fields that inject sets; a field added to inject but left out here
   * keeps its view referenced after reset.
   */
  public static void reset(com.shop.mdy.activity.ChooseServiceTypeActivity target) {
    target.mBack = null;
    target.mLvResult = null;
    target.mDraft = null;
    target.mSubmit = null;
    target.mSubmitSprint = null;
    target.mLlButtonGroup = null;
  }
}
