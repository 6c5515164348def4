/*
 * Binds the views of ChooseSellerActivity's layout to its fields, and clears them again. inject
 * looks up each view by resource id through the ButterKnife Finder, casts it to the field's type
 * and stores it on the target. reset sets the same eighteen fields back to null. inject needs the
 * layout to be in place first, because every lookup is a required one.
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
import com.shop.mdy.ui.widget.FlowLayout;

public class ChooseSellerActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so an id missing from source makes inject fail
   * instead of leaving a null field. The quoted text names the field for that failure message.
   * source is the activity or view that the Finder searches.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ChooseSellerActivity target, Object source) {
    target.mIvIcon = (ImageView) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mLlShowTag = (LinearLayout) finder.findRequiredView(source, R.id.ll_showTag, "field 'mLlShowTag'");
    target.mFlKeyword = (FlowLayout) finder.findRequiredView(source, R.id.fl_keyword, "field 'mFlKeyword'");
    target.mLlContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mTvAll = (TextView) finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll'");
    target.mLlAllLines = (LinearLayout) finder.findRequiredView(source, R.id.ll_all_lines, "field 'mLlAllLines'");
    target.mAddNew = (Button) finder.findRequiredView(source, R.id.add_new, "field 'mAddNew'");
    target.mLvResult = (ListView) finder.findRequiredView(source, R.id.lv_result, "field 'mLvResult'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mLlFatherContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_father_container, "field 'mLlFatherContainer'");
    target.mIvBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mEtInput = (EditText) finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    target.mDelete = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mLlInputLine = (LinearLayout) finder.findRequiredView(source, R.id.ll_input_line, "field 'mLlInputLine'");
    target.mTvSearch = (TextView) finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mTvTotalNum = (TextView) finder.findRequiredView(source, R.id.tv_total_num, "field 'mTvTotalNum'");
    target.mLlTotalNum = (LinearLayout) finder.findRequiredView(source, R.id.ll_total_num, "field 'mLlTotalNum'");
    target.mLlEnter = (LinearLayout) finder.findRequiredView(source, R.id.ll_enter, "field 'mLlEnter'");
  }

  /**
   * Drops every view reference that inject set, in the same order, so the target no longer holds
   * the views.
   */
  public static void reset(com.shop.mdy.activity.ChooseSellerActivity target) {
    target.mIvIcon = null;
    target.mLlShowTag = null;
    target.mFlKeyword = null;
    target.mLlContainer = null;
    target.mTvAll = null;
    target.mLlAllLines = null;
    target.mAddNew = null;
    target.mLvResult = null;
    target.mNoKc = null;
    target.mLlFatherContainer = null;
    target.mIvBack = null;
    target.mEtInput = null;
    target.mDelete = null;
    target.mLlInputLine = null;
    target.mTvSearch = null;
    target.mTvTotalNum = null;
    target.mLlTotalNum = null;
    target.mLlEnter = null;
  }
}
