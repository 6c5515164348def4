/*
 * Binds ChooserEmloyeeToSeeWagesActivity's views by id and assigns six fields. The back, delete,
 * search and tag-toggle views all forward clicks to the single onViewClicked, which tells them
 * apart by view id. reset nulls only the six fields and leaves the listeners on the views.
 */
package com.shop.mdy.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class ChooserEmloyeeToSeeWagesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChooserEmloyeeToSeeWagesActivity target, Object source) {
    View view;
    // Each findRequiredView call throws with its description string when the id is missing, so
    // every view listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    target.mEtInput = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = (android.widget.ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_keyword, "field 'mFlKeyword'");
    target.mFlKeyword = (com.shop.mdy.ui.widget.FlowLayout) view;
    view = finder.findRequiredView(source, R.id.ll_top_lay, "field 'mLlTopLay'");
    target.mLlTopLay = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_result, "field 'mLvResult'");
    target.mLvResult = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mNoKc = (android.widget.TextView) view;
    // The back, search and tag-toggle views are only wired for clicks and are not kept in fields,
    // so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_showTag, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  public static void reset(ChooserEmloyeeToSeeWagesActivity target) {
    target.mEtInput = null;
    target.mDelete = null;
    target.mFlKeyword = null;
    target.mLlTopLay = null;
    target.mLvResult = null;
    target.mNoKc = null;
  }
}
