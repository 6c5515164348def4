/*
 * Binds the views of the income-or-outlay screen to fields of an IncomeOrOutLayActivity and wires
 * its clickable rows and buttons, using ButterKnife's Finder to look each view up by resource id
 * in the given source. inject must run after the layout is in place, since every lookup is
 * required. Every listener it sets forwards the clicked view to the single target.onViewClicked,
 * which must tell the controls apart by id. reset undoes the field assignments by setting each
 * bound field back to null, so the two methods form a bind/unbind pair over the same set of
 * fields.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;

/**
 * Holds no state of its own; both methods are static and act only on the target passed in.
 */
public class IncomeOrOutLayActivity$$ViewInjector {
  /**
   * target is final because the anonymous listeners below capture it, and source is whatever the
   * finder searches, such as the activity or a root view. Lookups run in declaration order, so a
   * missing or mistyped view stops the run part way with some fields already set.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.IncomeOrOutLayActivity target, Object source) {
    // Reused for each view that needs both a field and a listener, so the listener is attached to
    // the very instance that was stored in the field.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string is what identifies the field and method in that failure.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    // Clicks on the back view go to onViewClicked rather than to a dedicated handler; the activity
    // must branch on the view's id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // p0 is the view that was clicked, passed unchanged so onViewClicked can compare its id
          // with R.id.back and the other ids wired here.
          target.onViewClicked(p0);
        }
      });
    // Views bound without a listener are found and cast in one step; if the layout holds a
    // different widget type, the cast throws ClassCastException.
    target.mMenuNum = (TextView) finder.findRequiredView(source, R.id.menu_num, "field 'mMenuNum'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mTvId = (TextView) finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mTvDealingsUnits = (TextView) finder.findRequiredView(source, R.id.tv_dealingsUnits, "field 'mTvDealingsUnits'");
    target.mTvReceivables = (TextView) finder.findRequiredView(source, R.id.tv_receivables, "field 'mTvReceivables'");
    target.mLlChooseUnits = (LinearLayout) finder.findRequiredView(source, R.id.ll_choose_units, "field 'mLlChooseUnits'");
    target.mIvChooseUnit = (ImageView) finder.findRequiredView(source, R.id.iv_choose_unit, "field 'mIvChooseUnit'");
    // The units container row is clickable as a whole, while the choose-units row and its arrow
    // image above are only stored as fields.
    view = finder.findRequiredView(source, R.id.ll_units_container, "field 'mLlUnitsContainer' and method 'onViewClicked'");
    target.mLlUnitsContainer = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mTvOfficeNameTitle = (TextView) finder.findRequiredView(source, R.id.tv_officeName_title, "field 'mTvOfficeNameTitle'");
    target.mTvOfficeName = (TextView) finder.findRequiredView(source, R.id.tv_officeName, "field 'mTvOfficeName'");
    target.mIvOfficeName = (ImageView) finder.findRequiredView(source, R.id.iv_officeName, "field 'mIvOfficeName'");
    // The office-name row gets the listener; its title, text and image children are bound
    // separately and take no clicks.
    view = finder.findRequiredView(source, R.id.ll_officeName, "field 'mLlOfficeName' and method 'onViewClicked'");
    target.mLlOfficeName = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mLlHeadContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_head_container, "field 'mLlHeadContainer'");
    target.mTvReceivablesOrAccountsPayable = (TextView) finder.findRequiredView(source, R.id.tv_receivables_or_accountsPayable, "field 'mTvReceivablesOrAccountsPayable'");
    target.mTvAccounts = (TextView) finder.findRequiredView(source, R.id.tv_accounts, "field 'mTvAccounts'");
    target.mLlAccounts = (LinearLayout) finder.findRequiredView(source, R.id.ll_accounts, "field 'mLlAccounts'");
    // The field name and the id differ here: mTvAddTitle is filled from R.id.tv_add_goods.
    target.mTvAddTitle = (TextView) finder.findRequiredView(source, R.id.tv_add_goods, "field 'mTvAddTitle'");
    target.mTvAddName = (TextView) finder.findRequiredView(source, R.id.tv_add_name, "field 'mTvAddName'");
    // Likewise mLlAddEmployee is the view with id R.id.ll_add_more, and clicking it reaches
    // onViewClicked with that id.
    view = finder.findRequiredView(source, R.id.ll_add_more, "field 'mLlAddEmployee' and method 'onViewClicked'");
    target.mLlAddEmployee = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mTvTotalPriceTitle = (TextView) finder.findRequiredView(source, R.id.tv_totalPrice_title, "field 'mTvTotalPriceTitle'");
    target.mTvTotalPrice = (TextView) finder.findRequiredView(source, R.id.tv_totalPrice, "field 'mTvTotalPrice'");
    target.mLlTotalPrice = (LinearLayout) finder.findRequiredView(source, R.id.ll_totalPrice, "field 'mLlTotalPrice'");
    target.mLlContainerPayment = (LinearLayout) finder.findRequiredView(source, R.id.ll_container_payment, "field 'mLlContainerPayment'");
    target.mTvAddPaymentTitle = (TextView) finder.findRequiredView(source, R.id.tv_add_payment_title, "field 'mTvAddPaymentTitle'");
    // The add-payment row follows the same pattern: stored field plus a click forwarded with id
    // R.id.ll_add_payment.
    view = finder.findRequiredView(source, R.id.ll_add_payment, "field 'mLlAddPayment' and method 'onViewClicked'");
    target.mLlAddPayment = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mTvHandlerName = (TextView) finder.findRequiredView(source, R.id.tv_handler_name, "field 'mTvHandlerName'");
    target.mIvHandlerName = (ImageView) finder.findRequiredView(source, R.id.iv_handler_name, "field 'mIvHandlerName'");
    // The handler-name and handler-time rows each take clicks at the LinearLayout level, not on
    // their TextView or ImageView children.
    view = finder.findRequiredView(source, R.id.ll_handler_name, "field 'mLlHandlerName' and method 'onViewClicked'");
    target.mLlHandlerName = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mTvHandlerTime = (TextView) finder.findRequiredView(source, R.id.tv_handler_time, "field 'mTvHandlerTime'");
    target.mIvHandlerTime = (ImageView) finder.findRequiredView(source, R.id.iv_handler_time, "field 'mIvHandlerTime'");
    view = finder.findRequiredView(source, R.id.ll_handler_time, "field 'mLlHandlerTime' and method 'onViewClicked'");
    target.mLlHandlerTime = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The remark is the only EditText bound here; reading its text is left to the activity.
    target.mEtRemark = (EditText) finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mLlRemark = (LinearLayout) finder.findRequiredView(source, R.id.ll_remark, "field 'mLlRemark'");
    target.mLastSaleTime = (TextView) finder.findRequiredView(source, R.id.last_sale_time, "field 'mLastSaleTime'");
    target.mTvCreator = (TextView) finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
    target.mTvCreateTime = (TextView) finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvReviser = (TextView) finder.findRequiredView(source, R.id.tv_reviser, "field 'mTvReviser'");
    // Although named like an image, mIvReviseTime is cast to TextView, so the layout element for
    // R.id.iv_revise_time must be a TextView or a subclass.
    target.mIvReviseTime = (TextView) finder.findRequiredView(source, R.id.iv_revise_time, "field 'mIvReviseTime'");
    target.mLlBottomDesc = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom_desc, "field 'mLlBottomDesc'");
    // Draft and submit are DrawableLeftCenterTextView instances and both report clicks through the
    // same onViewClicked entry.
    view = finder.findRequiredView(source, R.id.draft, "field 'mDraft' and method 'onViewClicked'");
    target.mDraft = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mLlButtonGroup = (LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
    target.mTvConfirmer = (TextView) finder.findRequiredView(source, R.id.tv_confirmer, "field 'mTvConfirmer'");
    target.mTvConfirmerTime = (TextView) finder.findRequiredView(source, R.id.tv_confirmer_time, "field 'mTvConfirmerTime'");
    target.mLlConfirm = (LinearLayout) finder.findRequiredView(source, R.id.ll_confirm, "field 'mLlConfirm'");
    target.mTvRestoreName = (TextView) finder.findRequiredView(source, R.id.tv_restore_name, "field 'mTvRestoreName'");
    target.mTvRestoreData = (TextView) finder.findRequiredView(source, R.id.tv_restore_data, "field 'mTvRestoreData'");
    target.mLlRestoreConfirm = (LinearLayout) finder.findRequiredView(source, R.id.ll_restore_confirm, "field 'mLlRestoreConfirm'");
    // The ScrollView for R.id.order_mian is only stored; no scrolling behaviour is set up here.
    target.mOrderMian = (ScrollView) finder.findRequiredView(source, R.id.order_mian, "field 'mOrderMian'");
    // mSubmitSprint is bound with no listener, so any click handling for it has to be attached by
    // the activity itself.
    target.mSubmitSprint = (DrawableLeftCenterTextView) finder.findRequiredView(source, R.id.submit_sprint, "field 'mSubmitSprint'");
    target.mLlPayOrderLay = (LinearLayout) finder.findRequiredView(source, R.id.ll_pay_order_lay, "field 'mLlPayOrderLay'");
    // choose_units1 and choose_units2 both forward to onViewClicked, so the activity can only tell
    // them apart by their distinct ids.
    view = finder.findRequiredView(source, R.id.choose_units1, "field 'mChooseUnits1' and method 'onViewClicked'");
    target.mChooseUnits1 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.choose_units2, "field 'mChooseUnits2' and method 'onViewClicked'");
    target.mChooseUnits2 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mZuijinTitle = (TextView) finder.findRequiredView(source, R.id.zuijin_title, "field 'mZuijinTitle'");
    // The ListView is stored without an adapter or item listener; those must be set elsewhere
    // before it shows or reacts to anything.
    target.mResultListView = (ListView) finder.findRequiredView(source, R.id.result_list_view, "field 'mResultListView'");
    target.mLlCacheUnitsLay = (LinearLayout) finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mLlCacheUnitsLay'");
    // After this last lookup every bound field is non-null, which holds only when inject returned
    // without an exception.
    target.mLlUnitsParts = (LinearLayout) finder.findRequiredView(source, R.id.ll_units_parts, "field 'mLlUnitsParts'");
  }

  /**
   * Clears exactly the fields inject assigns, in the same order; it does not remove the click
   * listeners, which still hold target through the captured final parameter.
   */
  public static void reset(com.shop.mdy.activity.IncomeOrOutLayActivity target) {
    // After reset, any code that touches these fields before another inject call will get a
    // NullPointerException.
    target.mBack = null;
    target.mMenuNum = null;
    target.mTvSave = null;
    target.mTvId = null;
    target.mTvDealingsUnits = null;
    target.mTvReceivables = null;
    target.mLlChooseUnits = null;
    target.mIvChooseUnit = null;
    target.mLlUnitsContainer = null;
    target.mTvOfficeNameTitle = null;
    target.mTvOfficeName = null;
    target.mIvOfficeName = null;
    target.mLlOfficeName = null;
    target.mLlHeadContainer = null;
    target.mTvReceivablesOrAccountsPayable = null;
    target.mTvAccounts = null;
    target.mLlAccounts = null;
    target.mTvAddTitle = null;
    target.mTvAddName = null;
    target.mLlAddEmployee = null;
    target.mTvTotalPriceTitle = null;
    target.mTvTotalPrice = null;
    target.mLlTotalPrice = null;
    target.mLlContainerPayment = null;
    target.mTvAddPaymentTitle = null;
    target.mLlAddPayment = null;
    target.mTvHandlerName = null;
    target.mIvHandlerName = null;
    target.mLlHandlerName = null;
    target.mTvHandlerTime = null;
    target.mIvHandlerTime = null;
    target.mLlHandlerTime = null;
    target.mEtRemark = null;
    target.mLlRemark = null;
    target.mLastSaleTime = null;
    target.mTvCreator = null;
    target.mTvCreateTime = null;
    target.mTvReviser = null;
    target.mIvReviseTime = null;
    target.mLlBottomDesc = null;
    target.mDraft = null;
    target.mSubmit = null;
    target.mLlButtonGroup = null;
    target.mTvConfirmer = null;
    target.mTvConfirmerTime = null;
    target.mLlConfirm = null;
    target.mTvRestoreName = null;
    target.mTvRestoreData = null;
    target.mLlRestoreConfirm = null;
    target.mOrderMian = null;
    target.mSubmitSprint = null;
    target.mLlPayOrderLay = null;
    target.mChooseUnits1 = null;
    target.mChooseUnits2 = null;
    target.mZuijinTitle = null;
    target.mResultListView = null;
    target.mLlCacheUnitsLay = null;
    // Last field cleared; reset itself does no lookups, so it works even if the layout has already
    // been torn down.
    target.mLlUnitsParts = null;
  }
}
