/*
 * Binds the views of a SearchSoldImeiActivity to its fields by resource id and wires their clicks,
 * for ButterKnife.inject and ButterKnife.reset. inject looks up each view through the Finder,
 * casts it to the field's type and stores it. The back, scan, search and add-new views also get a
 * listener that forwards to target.onViewClicked, which switches on the view id. reset clears
 * every field that inject set, so both methods must stay in step with the activity's @InjectView
 * fields.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;
import com.shop.mdy.ui.widget.FlowLayout;

public class SearchSoldImeiActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is not in the layout,
   * so every lookup here is mandatory. Each cast assumes the layout declares that id with the
   * matching widget type; otherwise a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.SearchSoldImeiActivity target, Object source) {
    View view;
    // The local view is reused so that one lookup both fills the field and receives the click
    // listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mEtInput = (EditText) finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    view = finder.findRequiredView(source, R.id.iv_saomiao, "field 'mIvSaomiao' and method 'onViewClicked'");
    target.mIvSaomiao = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mDelete = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mLlInputLine = (LinearLayout) finder.findRequiredView(source, R.id.ll_input_line, "field 'mLlInputLine'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mIvIcon = (ImageView) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mLlShowTag = (LinearLayout) finder.findRequiredView(source, R.id.ll_showTag, "field 'mLlShowTag'");
    target.mFlKeyword = (FlowLayout) finder.findRequiredView(source, R.id.fl_keyword, "field 'mFlKeyword'");
    target.mLlContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mTvAll = (TextView) finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll'");
    target.mLlAllLines = (LinearLayout) finder.findRequiredView(source, R.id.ll_all_lines, "field 'mLlAllLines'");
    view = finder.findRequiredView(source, R.id.add_new, "field 'mAddNew' and method 'onViewClicked'");
    target.mAddNew = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mPullToRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.mPullToRefreshListView, "field 'mPullToRefreshListView'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
  }

  /**
   * Nulls the same fields that inject assigned, so the activity drops its view references.
   * Listeners already set on the views are not touched.
   */
  public static void reset(com.shop.mdy.activity.SearchSoldImeiActivity target) {
    target.mIvBack = null;
    target.mEtInput = null;
    target.mIvSaomiao = null;
    target.mDelete = null;
    target.mLlInputLine = null;
    target.mTvSearch = null;
    target.mIvIcon = null;
    target.mLlShowTag = null;
    target.mFlKeyword = null;
    target.mLlContainer = null;
    target.mTvAll = null;
    target.mLlAllLines = null;
    target.mAddNew = null;
    target.mPullToRefreshListView = null;
    target.mNoKc = null;
  }
}
