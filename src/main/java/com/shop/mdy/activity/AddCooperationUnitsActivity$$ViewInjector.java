/*
 * Binds the cooperation-unit form's layout views to the activity's fields, and unbinds them again.
 * inject looks up each id in the source through the ButterKnife finder, casts the view to the
 * field's widget type and stores it on the target. reset sets the same twenty fields back to null.
 * inject must run after the layout has been set on the source, because every lookup is a required
 * one.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class AddCooperationUnitsActivity$$ViewInjector {
  /**
   * The text passed with each id names the field that needs it, so a missing view can be reported
   * by field. findRequiredView fails when the id is absent from the layout, so no field is left
   * null silently.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.AddCooperationUnitsActivity target, Object source) {
    View view;
    // One local view variable is reused for every lookup. Each cast must match the widget type in
    // the layout, or a ClassCastException is thrown right at the assignment.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvSave = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_cooperation_style, "field 'mEtCooperationStyle'");
    target.mEtCooperationStyle = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_units_name, "field 'mEtUnitsName'");
    target.mEtUnitsName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
    target.mTextView2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_tel_phone, "field 'mEtTelPhone'");
    target.mEtTelPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
    target.mEtAddress = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_contacts, "field 'mEtContacts'");
    target.mEtContacts = (EditText) view;
    view = finder.findRequiredView(source, R.id.using, "field 'mUsing'");
    target.mUsing = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.del, "field 'mDel'");
    target.mDel = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mStatus = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.remark, "field 'mRemark'");
    target.mRemark = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_status, "field 'mLlStatus'");
    target.mLlStatus = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.last_sale_time, "field 'mLastSaleTime'");
    target.mLastSaleTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
    target.mTvCreator = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_reviser, "field 'mTvReviser'");
    target.mTvReviser = (TextView) view;
    // mIvReviseTime is cast to TextView like the other info rows, so the view at iv_revise_time
    // must be a TextView or a subclass of it.
    view = finder.findRequiredView(source, R.id.iv_revise_time, "field 'mIvReviseTime'");
    target.mIvReviseTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_bottom_desc, "field 'mLlBottomDesc'");
    target.mLlBottomDesc = (LinearLayout) view;
  }

  /**
   * Drops every reference that inject set, so the target no longer holds its views. After this
   * call, any use of these fields reads null.
   */
  public static void reset(com.shop.mdy.activity.AddCooperationUnitsActivity target) {
    target.mBack = null;
    target.mTvSave = null;
    target.mEtCooperationStyle = null;
    target.mEtUnitsName = null;
    target.mEtPhone = null;
    target.mTextView2 = null;
    target.mEtTelPhone = null;
    target.mEtAddress = null;
    target.mEtContacts = null;
    target.mUsing = null;
    target.mDel = null;
    target.mStatus = null;
    target.mRemark = null;
    target.mLlStatus = null;
    target.mLastSaleTime = null;
    target.mTvCreator = null;
    target.mTvCreateTime = null;
    target.mTvReviser = null;
    target.mIvReviseTime = null;
    target.mLlBottomDesc = null;
  }
}
