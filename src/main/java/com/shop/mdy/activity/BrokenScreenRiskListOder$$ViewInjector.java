/*
 * Wires the four view fields of BrokenScreenRiskListOder by resource id. inject looks up each view
 * through the ButterKnife finder and casts it to its field type. reset sets the same four fields
 * back to null.
 */
package com.shop.mdy.activity;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class BrokenScreenRiskListOder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BrokenScreenRiskListOder target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mTvId = (TextView) finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mLvResult = (ListView) finder.findRequiredView(source, R.id.lv_result, "field 'mLvResult'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
  }

  /**
   * Call after inject. Afterwards the target holds no references to its views.
   */
  public static void reset(BrokenScreenRiskListOder target) {
    target.mBack = null;
    target.mTvId = null;
    target.mLvResult = null;
    target.mNoKc = null;
  }
}
