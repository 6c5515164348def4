/*
 * Fills the eight view fields of ChooseAddressActivity by looking up each id in source and casting
 * it to its widget type. Clicks on four of those views (back, tv_save, edit and
 * ll_choose_repair_return_address) go to the activity's single onViewClicked, which tells them
 * apart by id. inject must run after the layout is set, since every lookup is required, and reset
 * clears the same eight fields.
 */
package com.shop.mdy.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class ChooseAddressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ChooseAddressActivity target, Object source) {
    View view;
    // findRequiredView throws an error naming the quoted field and method if the id is missing
    // from source, so a layout without any of these ids stops injection instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    // The cast throws ClassCastException if the layout puts a different widget type under this id.
    target.mBack = (android.widget.TextView) view;
    // The listener passes the clicked view on unchanged, so onViewClicked can switch on
    // view.getId().
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // No listener for these two text views: they only display the contact and the address.
    view = finder.findRequiredView(source, R.id.repair_return_person, "field 'mRepairReturnPerson'");
    target.mRepairReturnPerson = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.repair_return_address, "field 'mRepairReturnAddress'");
    target.mRepairReturnAddress = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.edit, "field 'mEdit' and method 'onViewClicked'");
    target.mEdit = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_choose_repair_return_address, "field 'mLlChooseRepairReturnAddress' and method 'onViewClicked'");
    target.mLlChooseRepairReturnAddress = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mNoKc = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.auto_list, "field 'mAutoList'");
    target.mAutoList = (android.widget.ListView) view;
  }

  /**
   * Only the eight fields are nulled here; the click listeners set by inject stay attached to
   * their views.
   */
  public static void reset(com.shop.mdy.activity.ChooseAddressActivity target) {
    target.mBack = null;
    target.mTvSave = null;
    target.mRepairReturnPerson = null;
    target.mRepairReturnAddress = null;
    target.mEdit = null;
    target.mLlChooseRepairReturnAddress = null;
    target.mNoKc = null;
    target.mAutoList = null;
  }
}
