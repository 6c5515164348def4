/*
 * Binds the view fields of AfterServiceBackActivity to views in its layout, wires the clickable
 * ones to the activity's single click handler, and later releases those references. inject looks
 * up each id through the ButterKnife Finder on the given source, casts the view to the field's
 * declared type and stores it on the target. For each clickable id it also installs a listener
 * that forwards the click to target.onViewClicked. reset clears the same fields. inject only works
 * once the layout holding these ids is in place, which is why the activity calls it right after
 * setContentView.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;

/**
 * Holds only static helpers and no state, so one copy serves every instance of the activity.
 */
public class AfterServiceBackActivity$$ViewInjector {
  /**
   * findRequiredView throws when an id is absent, and its message quotes the description string,
   * such as field 'mBack'. A layout missing any id therefore stops injection at that lookup, and
   * every field after it stays unset.
   */
  public static void inject(ButterKnife.Finder finder, final AfterServiceBackActivity target, Object source) {
    // Reused for each clickable view so one lookup can both fill the field and receive the
    // listener, instead of searching for the id twice.
    View view;
    // R.id.back fills mBack and routes clicks to onViewClicked, whose back case closes the screen.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    // Every listener in this method forwards to the same onViewClicked. That handler tells the
    // sources apart by v.getId(), so a new clickable id must also get a case there.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // Display-only fields get a lookup and a cast but no listener. The casts must match the
    // layout's view classes or a ClassCastException is thrown during injection.
    target.mTvBillCode = (TextView) finder.findRequiredView(source, R.id.tv_billCode, "field 'mTvBillCode'");
    target.mDate = (TextView) finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mYear = (TextView) finder.findRequiredView(source, R.id.year, "field 'mYear'");
    target.mTvCustomerInfo = (TextView) finder.findRequiredView(source, R.id.tv_customer_info, "field 'mTvCustomerInfo'");
    target.mTvGoodsImei = (TextView) finder.findRequiredView(source, R.id.tv_goods_imei, "field 'mTvGoodsImei'");
    target.mTvGoodsInfo = (TextView) finder.findRequiredView(source, R.id.tv_goods_info, "field 'mTvGoodsInfo'");
    target.mTvGoodsReason = (TextView) finder.findRequiredView(source, R.id.tv_goods_reason, "field 'mTvGoodsReason'");
    target.mTvStatus = (TextView) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    // The goods name, color and serial rows open pickers when tapped, so each gets both a field
    // and a listener.
    view = finder.findRequiredView(source, R.id.goods_name, "field 'mGoodsName' and method 'onViewClicked'");
    target.mGoodsName = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.goods_color, "field 'mGoodsColor' and method 'onViewClicked'");
    target.mGoodsColor = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.goods_imei, "field 'mGoodsImei' and method 'onViewClicked'");
    target.mGoodsImei = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.redRecoilRemarks, "field 'mRedRecoilRemarks' and method 'onViewClicked'");
    target.mRedRecoilRemarks = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'mTvRemarks' and method 'onViewClicked'");
    target.mTvRemarks = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // ll_choose_end_time is stored as a TextView because the field is declared that way. The
    // layout's view with this id must therefore be a TextView subclass.
    view = finder.findRequiredView(source, R.id.ll_choose_end_time, "field 'mLlChooseEndTime' and method 'onViewClicked'");
    target.mLlChooseEndTime = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mLastSaleTime = (TextView) finder.findRequiredView(source, R.id.last_sale_time, "field 'mLastSaleTime'");
    target.mTvCreator = (TextView) finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
    target.mTvCreateTime = (TextView) finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvConfirmer = (TextView) finder.findRequiredView(source, R.id.tv_confirmer, "field 'mTvConfirmer'");
    target.mTvConfirmerTime = (TextView) finder.findRequiredView(source, R.id.tv_confirmer_time, "field 'mTvConfirmerTime'");
    // Containers are cast to LinearLayout. The activity toggles some of them, such as
    // mLlButtonGroup and the serial rows, to show or hide whole groups.
    target.mLlConfirm = (LinearLayout) finder.findRequiredView(source, R.id.ll_confirm, "field 'mLlConfirm'");
    target.mTvReviser = (TextView) finder.findRequiredView(source, R.id.tv_reviser, "field 'mTvReviser'");
    target.mIvReviseTime = (TextView) finder.findRequiredView(source, R.id.iv_revise_time, "field 'mIvReviseTime'");
    target.mTvRestoreName = (TextView) finder.findRequiredView(source, R.id.tv_restore_name, "field 'mTvRestoreName'");
    target.mTvRestoreData = (TextView) finder.findRequiredView(source, R.id.tv_restore_data, "field 'mTvRestoreData'");
    target.mLlRestoreConfirm = (LinearLayout) finder.findRequiredView(source, R.id.ll_restore_confirm, "field 'mLlRestoreConfirm'");
    target.mLlBottomDesc = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom_desc, "field 'mLlBottomDesc'");
    // The three action buttons are DrawableLeftCenterTextView. The activity rewrites their text
    // and colors to switch them between save, submit, print, reject and approve roles.
    view = finder.findRequiredView(source, R.id.draft, "field 'mDraft' and method 'onViewClicked'");
    target.mDraft = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.submit_sprint, "field 'mSubmitSprint' and method 'onViewClicked'");
    target.mSubmitSprint = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mLlButtonGroup = (LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
    target.mOfficeName = (TextView) finder.findRequiredView(source, R.id.officeName, "field 'mOfficeName'");
    target.mTvRedRecoil = (TextView) finder.findRequiredView(source, R.id.tv_RedRecoil, "field 'mTvRedRecoil'");
    target.mTvIsCanAllot = (TextView) finder.findRequiredView(source, R.id.tv_isCanAllot, "field 'mTvIsCanAllot'");
    // The main serial row and the two assist rows are separate containers. This lets the activity
    // hide the assist rows on their own when the chosen goods do not need them.
    target.mLlImeiLay = (LinearLayout) finder.findRequiredView(source, R.id.ll_imei_lay, "field 'mLlImeiLay'");
    target.mLlImeiAssistLay = (LinearLayout) finder.findRequiredView(source, R.id.ll_imeiAssist_lay, "field 'mLlImeiAssistLay'");
    // The assist serial views are clickable, but onViewClicked only acts on them when the goods
    // allow assist entries.
    view = finder.findRequiredView(source, R.id.goods_imeiAssist, "field 'mGoodsImeiAssist' and method 'onViewClicked'");
    target.mGoodsImeiAssist = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mLlImeiAssistLay2 = (LinearLayout) finder.findRequiredView(source, R.id.ll_imeiAssist_lay2, "field 'mLlImeiAssistLay2'");
    view = finder.findRequiredView(source, R.id.goods_imeiAssist2, "field 'mGoodsImeiAssist2' and method 'onViewClicked'");
    target.mGoodsImeiAssist2 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The save link is wired like the other actions, and its click runs the draft-save flow.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }
  /**
   * Clears every field that inject set, in the same order, so the target no longer references the
   * views. Listeners already installed on the views are left in place. Any handler that touches
   * these fields after reset gets a NullPointerException.
   */
  public static void reset(AfterServiceBackActivity target) {
    target.mBack = null;
    target.mTvBillCode = null;
    target.mDate = null;
    target.mYear = null;
    target.mTvCustomerInfo = null;
    target.mTvGoodsImei = null;
    target.mTvGoodsInfo = null;
    target.mTvGoodsReason = null;
    target.mTvStatus = null;
    target.mGoodsName = null;
    target.mGoodsColor = null;
    target.mGoodsImei = null;
    target.mRedRecoilRemarks = null;
    target.mTvRemarks = null;
    target.mLlChooseEndTime = null;
    target.mLastSaleTime = null;
    target.mTvCreator = null;
    target.mTvCreateTime = null;
    target.mTvConfirmer = null;
    target.mTvConfirmerTime = null;
    target.mLlConfirm = null;
    target.mTvReviser = null;
    target.mIvReviseTime = null;
    target.mTvRestoreName = null;
    target.mTvRestoreData = null;
    target.mLlRestoreConfirm = null;
    target.mLlBottomDesc = null;
    target.mDraft = null;
    target.mSubmit = null;
    target.mSubmitSprint = null;
    target.mLlButtonGroup = null;
    target.mOfficeName = null;
    target.mTvRedRecoil = null;
    target.mTvIsCanAllot = null;
    target.mLlImeiLay = null;
    target.mLlImeiAssistLay = null;
    target.mGoodsImeiAssist = null;
    target.mLlImeiAssistLay2 = null;
    target.mGoodsImeiAssist2 = null;
    target.mTvSave = null;
  }
}
