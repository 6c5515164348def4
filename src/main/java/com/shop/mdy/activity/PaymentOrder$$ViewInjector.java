/*
 * Binds every view the payment-order screen uses. For each resource id it looks the view up in
 * source through the ButterKnife finder, casts it to the widget type the matching PaymentOrder
 * field declares, and stores it in that field. Twelve of the views also get a click listener, and
 * each of those listeners forwards to the one method target.onViewClicked, so all button handling
 * sits in a single switch keyed on view id. reset sets the same fields back to null. inject needs
 * the content view to be set already, and must run before any field is read.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;

public class PaymentOrder$$ViewInjector {
  /**
   * source is the object the finder searches; for an activity target it is the activity itself.
   * findRequiredView fails with an error carrying the description text as soon as an id is
   * missing. A layout without one of these ids therefore stops injection at that lookup, and no
   * field is left silently null.
   */
  public static void inject(ButterKnife.Finder finder, final PaymentOrder target, Object source) {
    // One local is reused for each lookup that also needs a listener, so the cast field and the
    // listener are attached to the same view object.
    View view;
    // The description names both the field and the handler method, because this one id feeds both,
    // and a failure message then points at both uses.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    // The anonymous listener captures target, which is why the parameter is final. It passes the
    // clicked view on unchanged, and onViewClicked then tells the buttons apart by getId().
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // A plain binding: the view is only stored, and no listener is attached.
    target.mMenuNum = (TextView) finder.findRequiredView(source, R.id.menu_num, "field 'mMenuNum'");
    // tv_save is the header link to the payment-bill list; PaymentOrder hides it in some modes,
    // but the field must still be bound.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.mTvId = (TextView) finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mChooseUnitsTitle = (TextView) finder.findRequiredView(source, R.id.choose_units_title, "field 'mChooseUnitsTitle'");
    target.mUnitsName = (TextView) finder.findRequiredView(source, R.id.units_name, "field 'mUnitsName'");
    target.mPayablesReceivables = (TextView) finder.findRequiredView(source, R.id.payables_receivables, "field 'mPayablesReceivables'");
    target.mIvChooseUnits = (ImageView) finder.findRequiredView(source, R.id.iv_choose_units, "field 'mIvChooseUnits'");
    // The whole unit row is clickable, not just its arrow image, so a tap anywhere on
    // ll_choose_units reaches the handler.
    view = finder.findRequiredView(source, R.id.ll_choose_units, "field 'mLlChooseUnits' and method 'onViewClicked'");
    target.mLlChooseUnits = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.mLlContainerPayment = (LinearLayout) finder.findRequiredView(source, R.id.ll_container_payment, "field 'mLlContainerPayment'");
    target.mOfficeTitle = (TextView) finder.findRequiredView(source, R.id.office_title, "field 'mOfficeTitle'");
    target.mOffice = (TextView) finder.findRequiredView(source, R.id.office, "field 'mOffice'");
    target.mLlOffice = (LinearLayout) finder.findRequiredView(source, R.id.ll_office, "field 'mLlOffice'");
    target.mChooseHandler = (TextView) finder.findRequiredView(source, R.id.choose_handler, "field 'mChooseHandler'");
    target.mIvChooseEmployee = (ImageView) finder.findRequiredView(source, R.id.iv_choose_employee, "field 'mIvChooseEmployee'");
    view = finder.findRequiredView(source, R.id.ll_choose_handler, "field 'mLlChooseHandler' and method 'onViewClicked'");
    target.mLlChooseHandler = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.mChooseHandleTime = (TextView) finder.findRequiredView(source, R.id.choose_handle_time, "field 'mChooseHandleTime'");
    target.mIvChooseHandleTime = (ImageView) finder.findRequiredView(source, R.id.iv_choose_handle_time, "field 'mIvChooseHandleTime'");
    view = finder.findRequiredView(source, R.id.ll_choose_handle_time, "field 'mLlChooseHandleTime' and method 'onViewClicked'");
    target.mLlChooseHandleTime = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.mRemark = (TextView) finder.findRequiredView(source, R.id.remark, "field 'mRemark'");
    target.mIvRemark = (ImageView) finder.findRequiredView(source, R.id.iv_remark, "field 'mIvRemark'");
    view = finder.findRequiredView(source, R.id.ll_remark, "field 'mLlRemark' and method 'onViewClicked'");
    target.mLlRemark = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.mLastSaleTime = (TextView) finder.findRequiredView(source, R.id.last_sale_time, "field 'mLastSaleTime'");
    target.mTvCreator = (TextView) finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
    target.mTvCreateTime = (TextView) finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvConfirmer = (TextView) finder.findRequiredView(source, R.id.tv_confirmer, "field 'mTvConfirmer'");
    target.mTvConfirmerTime = (TextView) finder.findRequiredView(source, R.id.tv_confirmer_time, "field 'mTvConfirmerTime'");
    target.mLlConfirm = (LinearLayout) finder.findRequiredView(source, R.id.ll_confirm, "field 'mLlConfirm'");
    target.mTvReviser = (TextView) finder.findRequiredView(source, R.id.tv_reviser, "field 'mTvReviser'");
    // The cast must match the field's declared type, which is TextView here despite the field's
    // prefix. A different widget class in the layout would raise a ClassCastException at this
    // line.
    target.mIvReviseTime = (TextView) finder.findRequiredView(source, R.id.iv_revise_time, "field 'mIvReviseTime'");
    target.mTvRestoreName = (TextView) finder.findRequiredView(source, R.id.tv_restore_name, "field 'mTvRestoreName'");
    target.mTvRestoreData = (TextView) finder.findRequiredView(source, R.id.tv_restore_data, "field 'mTvRestoreData'");
    target.mLlRestoreConfirm = (LinearLayout) finder.findRequiredView(source, R.id.ll_restore_confirm, "field 'mLlRestoreConfirm'");
    target.mLlBottomDesc = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom_desc, "field 'mLlBottomDesc'");
    // The draft, submit and submit_sprint buttons must be DrawableLeftCenterTextView elements in
    // the layout for these casts to succeed. The activity later relabels and recolours them
    // according to the audit mode.
    view = finder.findRequiredView(source, R.id.draft, "field 'mDraft' and method 'onViewClicked'");
    target.mDraft = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.submit_sprint, "field 'mSubmitSprint' and method 'onViewClicked'");
    target.mSubmitSprint = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.mLlButtonGroup = (LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
    target.mLlPayOrderLay = (LinearLayout) finder.findRequiredView(source, R.id.ll_pay_order_lay, "field 'mLlPayOrderLay'");
    // choose_units1 and choose_units2 both route to onViewClicked, which opens the same unit
    // search; the two differ only in the showAllUnit flag they pass.
    view = finder.findRequiredView(source, R.id.choose_units1, "field 'mChooseUnits1' and method 'onViewClicked'");
    target.mChooseUnits1 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.choose_units2, "field 'mChooseUnits2' and method 'onViewClicked'");
    target.mChooseUnits2 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // Only the list itself is bound here; its adapter and item-click listener are set in
    // PaymentOrder.onCreate, and only for a new bill.
    target.mResultListView = (ListView) finder.findRequiredView(source, R.id.result_list_view, "field 'mResultListView'");
    target.mLlCacheUnitsLay = (LinearLayout) finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mLlCacheUnitsLay'");
    target.mLlUnitsParts = (LinearLayout) finder.findRequiredView(source, R.id.ll_units_parts, "field 'mLlUnitsParts'");
    target.mGoodsTotalQty = (TextView) finder.findRequiredView(source, R.id.goods_total_qty, "field 'mGoodsTotalQty'");
    target.mGoodsTotalPrice = (TextView) finder.findRequiredView(source, R.id.goods_total_price, "field 'mGoodsTotalPrice'");
    target.mPriceLay = (LinearLayout) finder.findRequiredView(source, R.id.price_lay, "field 'mPriceLay'");
    target.mTvAddGoods = (TextView) finder.findRequiredView(source, R.id.tv_add_goods, "field 'mTvAddGoods'");
    target.mZuijinTitle = (TextView) finder.findRequiredView(source, R.id.zuijin_title, "field 'mZuijinTitle'");
    view = finder.findRequiredView(source, R.id.ll_add_goods, "field 'mLlAddGoods' and method 'onViewClicked'");
    target.mLlAddGoods = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.mLlAboveParts = (LinearLayout) finder.findRequiredView(source, R.id.ll_above_parts, "field 'mLlAboveParts'");
    // The last binding is the scroll view holding the order form, which the activity toggles
    // against the unit-picker section.
    target.mOrderMian = (ScrollView) finder.findRequiredView(source, R.id.order_mian, "field 'mOrderMian'");
  }

  /**
   * Clears exactly the fields that inject assigned, in the same order. The click listeners stay
   * attached to the views; only the activity's references to those views are dropped.
   */
  public static void reset(PaymentOrder target) {
    target.mBack = null;
    target.mMenuNum = null;
    target.mTvSave = null;
    target.mTvId = null;
    target.mChooseUnitsTitle = null;
    target.mUnitsName = null;
    target.mPayablesReceivables = null;
    target.mIvChooseUnits = null;
    target.mLlChooseUnits = null;
    target.mLlContainerPayment = null;
    target.mOfficeTitle = null;
    target.mOffice = null;
    target.mLlOffice = null;
    target.mChooseHandler = null;
    target.mIvChooseEmployee = null;
    target.mLlChooseHandler = null;
    target.mChooseHandleTime = null;
    target.mIvChooseHandleTime = null;
    target.mLlChooseHandleTime = null;
    target.mRemark = null;
    target.mIvRemark = null;
    target.mLlRemark = null;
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
    target.mLlPayOrderLay = null;
    target.mChooseUnits1 = null;
    target.mChooseUnits2 = null;
    target.mResultListView = null;
    target.mLlCacheUnitsLay = null;
    target.mLlUnitsParts = null;
    target.mGoodsTotalQty = null;
    target.mGoodsTotalPrice = null;
    target.mPriceLay = null;
    target.mTvAddGoods = null;
    target.mZuijinTitle = null;
    target.mLlAddGoods = null;
    target.mLlAboveParts = null;
    target.mOrderMian = null;
  }
}
