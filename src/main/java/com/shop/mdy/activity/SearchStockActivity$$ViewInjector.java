/*
 * Copies views from a layout into SearchStockActivity's fields and clears them again. inject looks
 * up each id in source through the ButterKnife finder, casts the view to the field's declared type
 * and stores it on the target. reset sets the same fields back to null. The ids and types must
 * match the activity's @InjectView fields and the inflated layout.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;
import com.shop.mdy.ui.widget.MyRadioButtonC;

public class SearchStockActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when the id is absent from source. A
   * view of another class than the one cast to throws ClassCastException, so each id must point to
   * that exact widget type.
   */
  public static void inject(ButterKnife.Finder finder, final SearchStockActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (TextView) view;
    view = finder.findRequiredView(source, R.id.by_store, "field 'mByStore'");
    target.mByStore = (MyRadioButtonC) view;
    view = finder.findRequiredView(source, R.id.by_color, "field 'mByColor'");
    target.mByColor = (MyRadioButtonC) view;
    view = finder.findRequiredView(source, R.id.by_spec, "field 'mBySpec'");
    target.mBySpec = (MyRadioButtonC) view;
    view = finder.findRequiredView(source, R.id.groupType, "field 'mGroupType'");
    target.mGroupType = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtSearchKeywords'");
    target.mEtSearchKeywords = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_saomiao, "field 'mIvSaomiao'");
    target.mIvSaomiao = (ImageView) view;
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mTvSearch = (TextView) view;
    view = finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mNoKc = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_stock_list, "field 'mLvStockList'");
    target.mLvStockList = (ListView) view;
    view = finder.findRequiredView(source, R.id.goods_name_list, "field 'mGoodsNameList'");
    target.mGoodsNameList = (PullToRefreshListView) view;
  }

  /**
   * Nulls every field that inject filled, so the target stops holding the views after it is torn
   * down; a field added to inject needs a matching line here.
   */
  public static void reset(SearchStockActivity target) {
    target.mBack = null;
    target.mByStore = null;
    target.mByColor = null;
    target.mBySpec = null;
    target.mGroupType = null;
    target.mEtSearchKeywords = null;
    target.mIvSaomiao = null;
    target.mDelete = null;
    target.mTvSearch = null;
    target.mNoKc = null;
    target.mLvStockList = null;
    target.mGoodsNameList = null;
  }
}
