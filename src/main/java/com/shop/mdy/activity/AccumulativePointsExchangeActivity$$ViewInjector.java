/*
 * Binds each view field of AccumulativePointsExchangeActivity to the widget with the matching
 * layout id and clears those fields again. inject runs one lookup per field through the
 * ButterKnife Finder, which resolves ids against whatever source it is given, and casts the result
 * to the field's declared widget type. The activity reaches it through ButterKnife.inject(this)
 * right after setContentView, so every id must already exist in the inflated layout. reset sets
 * the same fields back to null, releasing the widget references held by the activity.
 */
package com.shop.mdy.activity;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class AccumulativePointsExchangeActivity$$ViewInjector {
    /**
     * Each findRequiredView call looks up one id in source; if the view is absent, ButterKnife
     * fails with an error whose message includes the quoted field description. A lookup result is
     * cast straight to the field's type, so changing a widget's class in the layout without
     * changing the field type surfaces here as a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.AccumulativePointsExchangeActivity target, Object source) {
        // The assignments run in layout order, but they are independent of each other, so a new
        // field can be added anywhere in the list as long as reset gets the matching null
        // assignment.
        target.mBack = (android.widget.TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mMenuNum = (android.widget.TextView) finder.findRequiredView(source, R.id.menu_num, "field 'mMenuNum'");
        target.mTvSave = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
        target.mTvId = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
        target.mTvCustomerName = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName'");
        target.mIvCustomerName = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_customer_name, "field 'mIvCustomerName'");
        target.mLlChooseCustomer = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_choose_customer, "field 'mLlChooseCustomer'");
        target.mTvCustomerPhone = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone'");
        target.mTvCustomerPoint = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_customer_point, "field 'mTvCustomerPoint'");
        target.mLlCustomerPhone = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_customer_phone, "field 'mLlCustomerPhone'");
        target.mLlHeadContainer = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_head_container, "field 'mLlHeadContainer'");
        target.mStarLevel = (android.widget.Spinner) finder.findRequiredView(source, R.id.star_level, "field 'mStarLevel'");
        target.mTvPoint = (android.widget.EditText) finder.findRequiredView(source, R.id.tv_point, "field 'mTvPoint'");
        target.mLlChangePoint = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_change_point, "field 'mLlChangePoint'");
        target.mTvGoodsTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'");
        target.mLlGoodsContainer = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_goods_container, "field 'mLlGoodsContainer'");
        // The field mLlAddGoodsContainer is bound to the tv_add_goods text view, not to a layout,
        // so its declared type must stay TextView for this cast to hold.
        target.mLlAddGoodsContainer = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_add_goods, "field 'mLlAddGoodsContainer'");
        // et_goods is cast to TextView even though its name suggests an input; any TextView
        // subclass, EditText included, satisfies this cast.
        target.mEtGoods = (android.widget.TextView) finder.findRequiredView(source, R.id.et_goods, "field 'mEtGoods'");
        target.mIvScanner = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_scanner, "field 'mIvScanner'");
        target.mLlAddGoods = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_add_goods, "field 'mLlAddGoods'");
        target.mEtRemark = (android.widget.EditText) finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
        target.mLlRemark = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_remark, "field 'mLlRemark'");
        target.mLastSaleTime = (android.widget.TextView) finder.findRequiredView(source, R.id.last_sale_time, "field 'mLastSaleTime'");
        target.mTvCreator = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
        target.mTvCreateTime = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
        target.mTvConfirmer = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_confirmer, "field 'mTvConfirmer'");
        target.mTvConfirmerTime = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_confirmer_time, "field 'mTvConfirmerTime'");
        target.mLlConfirm = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_confirm, "field 'mLlConfirm'");
        target.mTvReviser = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_reviser, "field 'mTvReviser'");
        target.mIvReviseTime = (android.widget.TextView) finder.findRequiredView(source, R.id.iv_revise_time, "field 'mIvReviseTime'");
        target.mTvRestoreName = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_restore_name, "field 'mTvRestoreName'");
        target.mTvRestoreData = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_restore_data, "field 'mTvRestoreData'");
        target.mLlRestoreConfirm = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_restore_confirm, "field 'mLlRestoreConfirm'");
        target.mLlBottomDesc = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_bottom_desc, "field 'mLlBottomDesc'");
        // The three bottom buttons use the app's own DrawableLeftCenterTextView widget, so their
        // layout entries must declare that class for these casts to succeed.
        target.mDraft = (com.shop.mdy.ui.widget.DrawableLeftCenterTextView) finder.findRequiredView(source, R.id.draft, "field 'mDraft'");
        target.mSubmit = (com.shop.mdy.ui.widget.DrawableLeftCenterTextView) finder.findRequiredView(source, R.id.submit, "field 'mSubmit'");
        target.mSubmitSprint = (com.shop.mdy.ui.widget.DrawableLeftCenterTextView) finder.findRequiredView(source, R.id.submit_sprint, "field 'mSubmitSprint'");
        target.mLlButtonGroup = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
    }

    /**
     * Clears every field that inject filled, in the same order; a field added to inject without a
     * line here keeps its widget reference after reset.
     */
    public static void reset(com.shop.mdy.activity.AccumulativePointsExchangeActivity target) {
        target.mBack = null;
        target.mMenuNum = null;
        target.mTvSave = null;
        target.mTvId = null;
        target.mTvCustomerName = null;
        target.mIvCustomerName = null;
        target.mLlChooseCustomer = null;
        target.mTvCustomerPhone = null;
        target.mTvCustomerPoint = null;
        target.mLlCustomerPhone = null;
        target.mLlHeadContainer = null;
        target.mStarLevel = null;
        target.mTvPoint = null;
        target.mLlChangePoint = null;
        target.mTvGoodsTitle = null;
        target.mLlGoodsContainer = null;
        target.mLlAddGoodsContainer = null;
        target.mEtGoods = null;
        target.mIvScanner = null;
        target.mLlAddGoods = null;
        target.mEtRemark = null;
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
    }
}
