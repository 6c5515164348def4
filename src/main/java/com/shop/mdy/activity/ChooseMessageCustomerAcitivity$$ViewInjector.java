/*
 * Looks up each of the activity's annotated views by resource id and stores it in the matching
 * field; reset clears those fields again. The activity calls this through ButterKnife.inject right
 * after setContentView, so every id must exist in that layout.
 */
package com.shop.mdy.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class ChooseMessageCustomerAcitivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted field name when the id is
   * missing from source. A layout that drops one of these ids therefore breaks injection at
   * startup.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ChooseMessageCustomerAcitivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mEtSearchKeywords = (EditText) finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtSearchKeywords'");
    target.mDelete = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mTvSearch = (TextView) finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mBtnAdd = (Button) finder.findRequiredView(source, R.id.btnAdd, "field 'mBtnAdd'");
    target.mLvSearch = (ListView) finder.findRequiredView(source, R.id.lv_search, "field 'mLvSearch'");
    target.mLvResult = (ListView) finder.findRequiredView(source, R.id.lv_result, "field 'mLvResult'");
    target.mTvAddTitle = (TextView) finder.findRequiredView(source, R.id.tv_add_goods, "field 'mTvAddTitle'");
    target.mLlAdd = (LinearLayout) finder.findRequiredView(source, R.id.ll_add, "field 'mLlAdd'");
  }

  /**
   * Sets every injected field to null so the views can be released; the activity must not touch
   * them again until inject runs.
   */
  public static void reset(com.shop.mdy.activity.ChooseMessageCustomerAcitivity target) {
    target.mBack = null;
    target.mEtSearchKeywords = null;
    target.mDelete = null;
    target.mTvSearch = null;
    target.mNoKc = null;
    target.mBtnAdd = null;
    target.mLvSearch = null;
    target.mLvResult = null;
    target.mTvAddTitle = null;
    target.mLlAdd = null;
  }
}
