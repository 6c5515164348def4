/*
 * Binds the views of ChooserColorActivity's layout to that activity's fields and sends their
 * clicks to its onViewClicked method. inject looks up each required view by id through the finder,
 * casts it into the matching field, and puts a click listener on five of them (back, delete,
 * show-tag, all, search). reset sets all fourteen fields back to null. The activity calls inject
 * through ButterKnife.inject right after setContentView, so every id must exist in that layout.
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

public class ChooserColorActivity$$ViewInjector {
  /**
   * Each lookup passes a text naming the field, and the method where one is bound, so the finder
   * can say which binding failed when a required view is absent from source.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ChooserColorActivity target, Object source) {
    // The local is reused for every view that gets both a field and a click listener, so the cast
    // field and the listener refer to the same view object.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = (ImageView) view;
    // The listener passes the clicked view itself, so the single onViewClicked can branch on its
    // id rather than needing one handler per view.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mEtInput = (EditText) finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mLlInputLine = (LinearLayout) finder.findRequiredView(source, R.id.ll_input_line, "field 'mLlInputLine'");
    target.mIvIcon = (ImageView) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.ll_showTag, "field 'mLlShowTag' and method 'onViewClicked'");
    target.mLlShowTag = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The cast targets the app's own FlowLayout widget, so the layout must declare fl_keyword with
    // that class or the cast fails during inject.
    target.mFlKeyword = (FlowLayout) finder.findRequiredView(source, R.id.fl_keyword, "field 'mFlKeyword'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onViewClicked'");
    target.mTvAll = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mLlAllLines = (LinearLayout) finder.findRequiredView(source, R.id.ll_all_lines, "field 'mLlAllLines'");
    target.mLvResult = (ListView) finder.findRequiredView(source, R.id.lv_result, "field 'mLvResult'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mLlContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mLlFatherContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_father_container, "field 'mLlFatherContainer'");
  }

  /**
   * Only the fields are cleared; the click listeners set in inject stay attached to their views.
   */
  public static void reset(com.shop.mdy.activity.ChooserColorActivity target) {
    target.mIvBack = null;
    target.mEtInput = null;
    target.mDelete = null;
    target.mLlInputLine = null;
    target.mIvIcon = null;
    target.mLlShowTag = null;
    target.mFlKeyword = null;
    target.mTvAll = null;
    target.mLlAllLines = null;
    target.mLvResult = null;
    target.mNoKc = null;
    target.mLlContainer = null;
    target.mTvSearch = null;
    target.mLlFatherContainer = null;
  }
}
