/*
 * Connects the activity's layout to its fields. inject looks up each view id through the Finder in
 * the given source, casts the view to the field's widget type and stores it on the target. Seven
 * views (back, the return-address row, the sender-address row, the photo frame, the video icon,
 * the protocol row and the enter button) also get a click listener that passes the clicked view to
 * target.onViewClicked, which tells them apart by view id. reset sets each of the thirty fields
 * that inject fills back to null, so the target stops holding on to those views.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class UpDataScreenBreakingRiskRepair$$ViewInjector {
  /**
   * Bindings run in layout order. Each lookup passes a description naming the field, and the
   * method when a listener is attached, which ButterKnife puts in its error message when a
   * required id is missing from source.
   */
  public static void inject(final ButterKnife.Finder finder, final com.shop.mdy.activity.UpDataScreenBreakingRiskRepair target, Object source) {
    // Reused for each view that needs both a field and a listener, so the same instance is stored
    // on the target and then given its listener.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    // The cast must match the widget type the layout declares for this id, otherwise a
    // ClassCastException ends the injection at this point.
    target.mBack = (TextView) view;
    // The anonymous listener captures target, which is why the parameter is final. Every listener
    // here forwards to the one shared handler rather than to a per-view method.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvId = (TextView) finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mGoodsName = (TextView) finder.findRequiredView(source, R.id.goods_name, "field 'mGoodsName'");
    target.mGoodsImei = (TextView) finder.findRequiredView(source, R.id.goods_imei, "field 'mGoodsImei'");
    target.mInsuranceName = (TextView) finder.findRequiredView(source, R.id.insurance_name, "field 'mInsuranceName'");
    target.mRadio1 = (RadioButton) finder.findRequiredView(source, R.id.radio1, "field 'mRadio1'");
    target.mRadio2 = (RadioButton) finder.findRequiredView(source, R.id.radio2, "field 'mRadio2'");
    // The group gets no listener in this binding; the activity's init method attaches its own
    // checked-change listener afterwards.
    target.mRadioGroup = (RadioGroup) finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRepairReturnPerson = (TextView) finder.findRequiredView(source, R.id.repair_return_person, "field 'mRepairReturnPerson'");
    target.mRepairReturnAddress = (TextView) finder.findRequiredView(source, R.id.repair_return_address, "field 'mRepairReturnAddress'");
    view = finder.findRequiredView(source, R.id.ll_choose_repair_return_address, "field 'mLlChooseRepairReturnAddress' and method 'onViewClicked'");
    target.mLlChooseRepairReturnAddress = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mIvPhoneFront = (ImageView) finder.findRequiredView(source, R.id.iv_phone_front, "field 'mIvPhoneFront'");
    target.mPbIdCard1 = (ProgressBar) finder.findRequiredView(source, R.id.pb_idCard1, "field 'mPbIdCard1'");
    view = finder.findRequiredView(source, R.id.ll_phone_front, "field 'mLlPhoneFront' and method 'onViewClicked'");
    // ll_phone_front and ll_video are bound as FrameLayout, so the layout must declare both as
    // FrameLayout or a subclass of it.
    target.mLlPhoneFront = (FrameLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvDesc1 = (TextView) finder.findRequiredView(source, R.id.tv_desc1, "field 'mTvDesc1'");
    view = finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo' and method 'onViewClicked'");
    target.mIvVideo = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mPbIdCard5 = (ProgressBar) finder.findRequiredView(source, R.id.pb_idCard5, "field 'mPbIdCard5'");
    target.mLlVideo = (FrameLayout) finder.findRequiredView(source, R.id.ll_video, "field 'mLlVideo'");
    target.mTvDesc2 = (TextView) finder.findRequiredView(source, R.id.tv_desc2, "field 'mTvDesc2'");
    target.mRemarks5 = (EditText) finder.findRequiredView(source, R.id.remarks5, "field 'mRemarks5'");
    target.mFromAddressPerson = (TextView) finder.findRequiredView(source, R.id.from_address_person, "field 'mFromAddressPerson'");
    target.mFromAddress = (TextView) finder.findRequiredView(source, R.id.from_address, "field 'mFromAddress'");
    view = finder.findRequiredView(source, R.id.ll_choose_from_address, "field 'mLlChooseFromAddress' and method 'onViewClicked'");
    target.mLlChooseFromAddress = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mToAddressPerson = (TextView) finder.findRequiredView(source, R.id.to_address_person, "field 'mToAddressPerson'");
    target.mToAddress = (TextView) finder.findRequiredView(source, R.id.to_address, "field 'mToAddress'");
    // This row is bound as a field only. No listener is attached, so a tap on it never reaches
    // onViewClicked through this binding, unlike the other two address rows.
    target.mLlChooseToAddress = (LinearLayout) finder.findRequiredView(source, R.id.ll_choose_to_address, "field 'mLlChooseToAddress'");
    target.mCheck = (CheckBox) finder.findRequiredView(source, R.id.check, "field 'mCheck'");
    target.mTvProtocol = (TextView) finder.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol'");
    view = finder.findRequiredView(source, R.id.ll_protocol, "field 'mLlProtocol' and method 'onViewClicked'");
    target.mLlProtocol = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The submit button is the last binding; onViewClicked answers it with a confirmation dialog
    // before any upload starts.
    view = finder.findRequiredView(source, R.id.enter, "field 'mEnter' and method 'onViewClicked'");
    target.mEnter = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
  }
  /**
   * Clears only the field references. Listeners attached by inject stay on the views, and calling
   * inject again rebinds every field and listener.
   */
  public static void reset(com.shop.mdy.activity.UpDataScreenBreakingRiskRepair target) {
    target.mBack = null;
    target.mTvId = null;
    target.mGoodsName = null;
    target.mGoodsImei = null;
    target.mInsuranceName = null;
    target.mRadio1 = null;
    target.mRadio2 = null;
    target.mRadioGroup = null;
    target.mRepairReturnPerson = null;
    target.mRepairReturnAddress = null;
    target.mLlChooseRepairReturnAddress = null;
    target.mIvPhoneFront = null;
    target.mPbIdCard1 = null;
    target.mLlPhoneFront = null;
    target.mTvDesc1 = null;
    target.mIvVideo = null;
    target.mPbIdCard5 = null;
    target.mLlVideo = null;
    target.mTvDesc2 = null;
    target.mRemarks5 = null;
    target.mFromAddressPerson = null;
    target.mFromAddress = null;
    target.mLlChooseFromAddress = null;
    target.mToAddressPerson = null;
    target.mToAddress = null;
    target.mLlChooseToAddress = null;
    target.mCheck = null;
    target.mTvProtocol = null;
    target.mLlProtocol = null;
    target.mEnter = null;
  }
}
