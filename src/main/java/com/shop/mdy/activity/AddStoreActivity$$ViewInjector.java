/*
 * Binds the store form's views to AddStoreActivity's fields by resource id, and clears them again.
 * inject looks up each id in source through the ButterKnife finder and casts the view to the
 * field's widget type. reset sets the same fields back to null. Both methods cover the same
 * fields, so a field added to one must be added to the other. inject can only run once the
 * activity's layout is set, because every lookup searches that layout.
 */
package com.shop.mdy.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class AddStoreActivity$$ViewInjector {
  /**
   * source is where views are looked up; here it is the activity whose content view holds these
   * ids. findRequiredView fails with an exception naming the quoted field when an id is absent. A
   * layout that lacks any of these ids therefore stops injection outright instead of leaving a
   * null field behind.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.AddStoreActivity target, Object source) {
    // Holds the one lookup that two fields share further down; every other field gets its own
    // lookup.
    View view;
    target.mBack = (android.widget.TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mTvSave = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mEtFatherType = (android.widget.TextView) finder.findRequiredView(source, R.id.et_father_type, "field 'mEtFatherType'");
    target.mSpinnerType = (android.widget.Spinner) finder.findRequiredView(source, R.id.spinner_type, "field 'mSpinnerType'");
    target.mEtCompanyName = (android.widget.EditText) finder.findRequiredView(source, R.id.et_company_name, "field 'mEtCompanyName'");
    target.mEtContacts = (android.widget.EditText) finder.findRequiredView(source, R.id.et_contacts, "field 'mEtContacts'");
    target.mEtAddressPrint = (android.widget.EditText) finder.findRequiredView(source, R.id.et_address_print, "field 'mEtAddressPrint'");
    target.mEtFaxPhone = (android.widget.EditText) finder.findRequiredView(source, R.id.et_fax_phone, "field 'mEtFaxPhone'");
    target.mUsing = (android.widget.RadioButton) finder.findRequiredView(source, R.id.using, "field 'mUsing'");
    target.mDel = (android.widget.RadioButton) finder.findRequiredView(source, R.id.del, "field 'mDel'");
    // A single lookup of R.id.status feeds both mStatus and status, so the two fields refer to the
    // same RadioGroup. The description names both fields so a failed lookup points at each.
    target.mStatus = (android.widget.RadioGroup) (view = finder.findRequiredView(source, R.id.status, "field 'mStatus' and field 'status'"));
    target.status = (android.widget.RadioGroup) view;
    target.mRemark = (android.widget.EditText) finder.findRequiredView(source, R.id.remark, "field 'mRemark'");
    target.mLlStatus = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_status, "field 'mLlStatus'");
    target.llAddressLocation = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_address_location, "field 'llAddressLocation'");
    target.mEtAddressLocation = (android.widget.TextView) finder.findRequiredView(source, R.id.et_address_location, "field 'mEtAddressLocation'");
    target.mEtTelPhone = (android.widget.EditText) finder.findRequiredView(source, R.id.et_tel_phone, "field 'mEtTelPhone'");
    target.mLastSaleTime = (android.widget.TextView) finder.findRequiredView(source, R.id.last_sale_time, "field 'mLastSaleTime'");
    target.mTvCreator = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
    target.mTvCreateTime = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvReviser = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_reviser, "field 'mTvReviser'");
    target.mIvReviseTime = (android.widget.TextView) finder.findRequiredView(source, R.id.iv_revise_time, "field 'mIvReviseTime'");
    target.mLlBottomDesc = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_bottom_desc, "field 'mLlBottomDesc'");
    target.mEtWarehouseName = (android.widget.EditText) finder.findRequiredView(source, R.id.et_warehouseName, "field 'mEtWarehouseName'");
    target.mLlFatherType = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_father_type, "field 'mLlFatherType'");
    target.mIvAddressLocation = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_address_location, "field 'mIvAddressLocation'");
    target.mLlSetClass = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_setClass, "field 'mLlSetClass'");
    target.mTvTishi1 = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_tishi1, "field 'mTvTishi1'");
    target.mTvTishi2 = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_tishi2, "field 'mTvTishi2'");
    target.mTvTishi3 = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_tishi3, "field 'mTvTishi3'");
  }

  /**
   * Nulls every field that inject set, including both names for the status group. After this call,
   * code in the activity that touches these fields sees null until inject runs again.
   */
  public static void reset(com.shop.mdy.activity.AddStoreActivity target) {
    target.mBack = null;
    target.mTvSave = null;
    target.mEtFatherType = null;
    target.mSpinnerType = null;
    target.mEtCompanyName = null;
    target.mEtContacts = null;
    target.mEtAddressPrint = null;
    target.mEtFaxPhone = null;
    target.mUsing = null;
    target.mDel = null;
    // mStatus and status shared one view in inject, so both are cleared here.
    target.mStatus = null;
    target.status = null;
    target.mRemark = null;
    target.mLlStatus = null;
    target.llAddressLocation = null;
    target.mEtAddressLocation = null;
    target.mEtTelPhone = null;
    target.mLastSaleTime = null;
    target.mTvCreator = null;
    target.mTvCreateTime = null;
    target.mTvReviser = null;
    target.mIvReviseTime = null;
    target.mLlBottomDesc = null;
    target.mEtWarehouseName = null;
    target.mLlFatherType = null;
    target.mIvAddressLocation = null;
    target.mLlSetClass = null;
    target.mTvTishi1 = null;
    target.mTvTishi2 = null;
    target.mTvTishi3 = null;
  }
}
