/*
 * Connects the activity's layout views to its fields and to its click handling. inject looks up
 * each view id through the finder in source, casts the view to the field's type and assigns it.
 * The four clickable views (back, delete, search and show-tag) all forward to the single
 * onViewClicked, which tells them apart by view id. reset sets all eleven fields back to null.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.FlowLayout;

// Generated code from Butter Knife. Do not modify!
public class ChooserEmloyeeToSeeAttendanceActivity$$ViewInjector {
  /**
   * Called from ButterKnife.inject after the content view is set. Every lookup is required, so a
   * layout without one of these ids fails here instead of leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ChooserEmloyeeToSeeAttendanceActivity target, Object source) {
    View view;
    // The description string names the field and the method, so a missing-view error says which
    // binding broke.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          // Passes the clicked view through so onViewClicked can switch on its id.
          target.onViewClicked(v);
        }
      });
    target.mEtInput = (EditText) finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mLlInputLine = (LinearLayout) finder.findRequiredView(source, R.id.ll_input_line, "field 'mLlInputLine'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mIvIcon = (ImageView) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.ll_showTag, "field 'mLlShowTag' and method 'onViewClicked'");
    target.mLlShowTag = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mFlKeyword = (FlowLayout) finder.findRequiredView(source, R.id.fl_keyword, "field 'mFlKeyword'");
    target.mLlTopLay = (LinearLayout) finder.findRequiredView(source, R.id.ll_top_lay, "field 'mLlTopLay'");
    target.mLvResult = (ListView) finder.findRequiredView(source, R.id.lv_result, "field 'mLvResult'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
  }

  /**
   * Clears the same eleven fields that inject assigned.
   */
  public static void reset(com.shop.mdy.activity.ChooserEmloyeeToSeeAttendanceActivity target) {
    target.mIvBack = null;
    target.mEtInput = null;
    target.mDelete = null;
    target.mLlInputLine = null;
    target.mTvSearch = null;
    target.mIvIcon = null;
    target.mLlShowTag = null;
    target.mFlKeyword = null;
    target.mLlTopLay = null;
    target.mLvResult = null;
    target.mNoKc = null;
  }
}
