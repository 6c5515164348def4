/*
 * Binds ChooserPayModeActivity's views by resource id into its package-visible fields. It wires
 * five of them (back arrow, clear icon, tag header, search label and all label) to the activity's
 * single onViewClicked handler. inject must run after the content view is set, because it looks
 * every view up in source. reset nulls each field it set. The activity's own switch on view id
 * then decides what each click does.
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

public class ChooserPayModeActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids fails right here with
   * the quoted field description instead of leaving a null field to break later. Each cast assumes
   * the id maps to the widget type named.
   */
  public static void inject(final ButterKnife.Finder finder, final ChooserPayModeActivity target, Object source) {
    View   view;
    target.mIvBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    view           = (View) target.mIvBack;
    // The listener captures the final target, so every click is routed back to onViewClicked with
    // the clicked view, and the handler tells the sources apart by view id.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
          android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // mEtInput is bound for reading only and gets no listener here; its text watcher is added by
    // the activity itself.
    target.mEtInput = (EditText) finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    target.mDelete  = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
    view            = (View) target.mDelete;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
          android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlInputLine = (LinearLayout) finder.findRequiredView(source, R.id.ll_input_line, "field 'mLlInputLine'");
    target.mIvIcon      = (ImageView) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mLlShowTag   = (LinearLayout) finder.findRequiredView(source, R.id.ll_showTag, "field 'mLlShowTag' and method 'onViewClicked'");
    view                = (View) target.mLlShowTag;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
          android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    target.mFlKeyword = (FlowLayout) finder.findRequiredView(source, R.id.fl_keyword, "field 'mFlKeyword'");
    target.mTvAll     = (TextView) finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onViewClicked'");
    view              = (View) target.mTvAll;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
          android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlAllLines = (LinearLayout) finder.findRequiredView(source, R.id.ll_all_lines, "field 'mLlAllLines'");
    target.mLvResult   = (ListView) finder.findRequiredView(source, R.id.lv_result, "field 'mLvResult'");
    target.mNoKc       = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mLlContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mTvSearch = (TextView) finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    view             = (View) target.mTvSearch;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
          android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlFatherContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_father_container, "field 'mLlFatherContainer'");
  }

  /**
   * Clears the same fourteen fields that inject filled; the click listeners stay attached to the
   * views themselves.
   */
  public static void reset(ChooserPayModeActivity target) {
    target.mIvBack            = null;
    target.mEtInput           = null;
    target.mDelete            = null;
    target.mLlInputLine       = null;
    target.mIvIcon            = null;
    target.mLlShowTag         = null;
    target.mFlKeyword         = null;
    target.mTvAll             = null;
    target.mLlAllLines        = null;
    target.mLvResult          = null;
    target.mNoKc              = null;
    target.mLlContainer       = null;
    target.mTvSearch          = null;
    target.mLlFatherContainer = null;
  }
}
