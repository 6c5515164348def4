/*
 * Binds the views of ChooseCustomerActivity's layout to its annotated fields and clears them
 * again. inject looks each view up by resource id through the Finder and casts it to the field's
 * type. reset nulls the same fourteen fields so the activity stops holding those views.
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

public class ChooseCustomerActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, whose description string names the field being bound. The
   * cast that follows assumes the layout declares that id with a matching widget type; a different
   * type would fail at the cast. ButterKnife.inject(this) in the activity's onCreate runs this
   * after setContentView.
   */
  public static void inject(ButterKnife.Finder finder, final ChooseCustomerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    target.mEtInput = (EditText) view;
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_input_line, "field 'mLlInputLine'");
    target.mLlInputLine = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_showTag, "field 'mLlShowTag'");
    target.mLlShowTag = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.fl_keyword, "field 'mFlKeyword'");
    target.mFlKeyword = (FlowLayout) view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll'");
    target.mTvAll = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_all_lines, "field 'mLlAllLines'");
    target.mLlAllLines = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.add_new, "field 'mAddNew'");
    target.mAddNew = (Button) view;
    view = finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mNoKc = (TextView) view;
    view = finder.findRequiredView(source, R.id.de_search_list, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mTvSearch = (TextView) view;
  }

  /**
   * Nulls exactly the fields inject assigned, in the same order, so no bound view stays reachable
   * from the activity.
   */
  public static void reset(ChooseCustomerActivity target) {
    target.mIvBack = null;
    target.mEtInput = null;
    target.mDelete = null;
    target.mLlInputLine = null;
    target.mIvIcon = null;
    target.mLlShowTag = null;
    target.mFlKeyword = null;
    target.mLlContainer = null;
    target.mTvAll = null;
    target.mLlAllLines = null;
    target.mAddNew = null;
    target.mNoKc = null;
    target.mPullToRefreshListView = null;
    target.mTvSearch = null;
  }
}
