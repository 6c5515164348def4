/*
 * Binds the store recharge layout's views to StoreRechargeActivity's fields and clears them again.
 * inject finds each of eleven view ids in source through the finder, casts it to the field's type
 * and assigns it; reset puts the same eleven fields back to null.
 */
package com.shop.mdy.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class StoreRechargeActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the quoted field when an id is missing, so all
   * eleven ids must be present in the layout inflated before this runs.
   */
  public static void inject(ButterKnife.Finder finder, final StoreRechargeActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvOddNumbers = (TextView) finder.findRequiredView(source, R.id.tv_odd_numbers, "field 'mTvOddNumbers'");
    target.mCodeList = (ListView) finder.findRequiredView(source, R.id.code_list, "field 'mCodeList'");
    target.mAdd = (LinearLayout) finder.findRequiredView(source, R.id.add, "field 'mAdd'");
    target.mTvHowLong = (TextView) finder.findRequiredView(source, R.id.tv_how_long, "field 'mTvHowLong'");
    target.mButton1 = (Button) finder.findRequiredView(source, R.id.button_1, "field 'mButton1'");
    target.mButton2 = (Button) finder.findRequiredView(source, R.id.button_2, "field 'mButton2'");
    target.mButton3 = (Button) finder.findRequiredView(source, R.id.button_3, "field 'mButton3'");
    target.mButton4 = (Button) finder.findRequiredView(source, R.id.button_4, "field 'mButton4'");
    target.mButton5 = (Button) finder.findRequiredView(source, R.id.button_5, "field 'mButton5'");
  }

  /**
   * Mirrors inject field for field; a field added to one method belongs in the other as well.
   */
  public static void reset(StoreRechargeActivity target) {
    target.mBack = null;
    target.mTvSave = null;
    target.mTvOddNumbers = null;
    target.mCodeList = null;
    target.mAdd = null;
    target.mTvHowLong = null;
    target.mButton1 = null;
    target.mButton2 = null;
    target.mButton3 = null;
    target.mButton4 = null;
    target.mButton5 = null;
  }
}
