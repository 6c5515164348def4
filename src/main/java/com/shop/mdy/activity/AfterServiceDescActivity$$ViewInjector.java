/*
 * Binds the after-service detail screen's views to the activity's fields and routes their clicks
 * back to it. inject looks up each view by id in the given source, casts it to the field's
 * declared type and stores it on the target. For sixteen of the views it also installs a listener
 * that forwards every click to target.onViewClicked, which tells them apart by view id. reset
 * nulls the same fields again. The activity's onCreate reaches inject through
 * ButterKnife.inject(this) right after setContentView, so the layout must already hold every id
 * looked up here.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class AfterServiceDescActivity$$ViewInjector {
    /**
     * target is declared final so the anonymous click listeners below can capture it. source is
     * the object the finder searches for views, here the activity itself. Views are fetched in
     * layout groups: the customer header, then four step rows of eight views each, then the status
     * pairs, then the history links.
     */
    public static void inject(ButterKnife.Finder finder, final AfterServiceDescActivity target, Object source) {
        // findRequiredView fails the whole injection if the id is missing, and the quoted
        // description names the field and method so that failure points at the binding. Binding a
        // view and wiring its listener both read the same local, so each view is looked up once.
        View mBackView = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = (TextView) mBackView;
        // Each clickable view gets its own listener, but every one calls the same
        // target.onViewClicked(view). Adding a new clickable id therefore needs a matching case in
        // the activity's switch, or the click will do nothing.
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Field-only bindings: no listener, and the cast must match the view class declared in the
        // layout, or it throws a ClassCastException.
        target.mTvCustomerName = (TextView) finder.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName'");
        target.mRatingBar = (RatingBar) finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
        target.mTvCustomerPoint = (TextView) finder.findRequiredView(source, R.id.tv_customer_point, "field 'mTvCustomerPoint'");
        // Both customer rows, by name and by phone, forward to onViewClicked, which opens the same
        // customer picker with a different search key.
        View mLlChooseCustomerView = finder.findRequiredView(source, R.id.ll_choose_customer, "field 'mLlChooseCustomer' and method 'onViewClicked'");
        target.mLlChooseCustomer = (LinearLayout) mLlChooseCustomerView;
        mLlChooseCustomerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mTvCustomerPhone = (TextView) finder.findRequiredView(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone'");
        View mTvCustomerHistoryView = finder.findRequiredView(source, R.id.tv_customer_history, "field 'mTvCustomerHistory' and method 'onViewClicked'");
        target.mTvCustomerHistory = (TextView) mTvCustomerHistoryView;
        mTvCustomerHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });

        View mLlChooseCustomerPhoneView = finder.findRequiredView(source, R.id.ll_choose_customer_phone, "field 'mLlChooseCustomerPhone' and method 'onViewClicked'");
        target.mLlChooseCustomerPhone = (LinearLayout) mLlChooseCustomerPhoneView;
        mLlChooseCustomerPhoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Views of step row 1: icon, type label, date and year texts, time container, goods info,
        // imei and guzhang. The same eight-view pattern repeats for rows 2, 3 and 4 with the digit
        // as suffix.
        target.mTvIcon1 = (TextView) finder.findRequiredView(source, R.id.tv_icon1, "field 'mTvIcon1'");
        target.mTvServiceType1 = (TextView) finder.findRequiredView(source, R.id.tv_serviceType1, "field 'mTvServiceType1'");
        target.mDate1 = (TextView) finder.findRequiredView(source, R.id.date1, "field 'mDate1'");
        target.mYear1 = (TextView) finder.findRequiredView(source, R.id.year1, "field 'mYear1'");
        target.mLlTime1 = (LinearLayout) finder.findRequiredView(source, R.id.ll_time1, "field 'mLlTime1'");
        target.mTvGoodsInfo1 = (TextView) finder.findRequiredView(source, R.id.tv_goods_info1, "field 'mTvGoodsInfo1'");
        target.mTvGoodsImei1 = (TextView) finder.findRequiredView(source, R.id.tv_goods_imei1, "field 'mTvGoodsImei1'");
        target.mTvGoodsGuzhang1 = (TextView) finder.findRequiredView(source, R.id.tv_goods_guzhang1, "field 'mTvGoodsGuzhang1'");
        // The row container, not its child texts, carries the click listener, so a tap anywhere in
        // the row reaches onViewClicked.
        View mLlJiejiView = finder.findRequiredView(source, R.id.ll_jieji, "field 'mLlJieji' and method 'onViewClicked'");
        target.mLlJieji = (LinearLayout) mLlJiejiView;
        mLlJiejiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Step row 2 views, laid out in the same order as row 1.
        target.mTvIcon2 = (TextView) finder.findRequiredView(source, R.id.tv_icon2, "field 'mTvIcon2'");
        target.mTvServiceType2 = (TextView) finder.findRequiredView(source, R.id.tv_serviceType2, "field 'mTvServiceType2'");
        target.mDate2 = (TextView) finder.findRequiredView(source, R.id.date2, "field 'mDate2'");
        target.mYear2 = (TextView) finder.findRequiredView(source, R.id.year2, "field 'mYear2'");
        target.mLlTime2 = (LinearLayout) finder.findRequiredView(source, R.id.ll_time2, "field 'mLlTime2'");
        target.mTvGoodsInfo2 = (TextView) finder.findRequiredView(source, R.id.tv_goods_info2, "field 'mTvGoodsInfo2'");
        target.mTvGoodsImei2 = (TextView) finder.findRequiredView(source, R.id.tv_goods_imei2, "field 'mTvGoodsImei2'");
        target.mTvGoodsGuzhang2 = (TextView) finder.findRequiredView(source, R.id.tv_goods_guzhang2, "field 'mTvGoodsGuzhang2'");
        // The row 2 container is clickable; the activity's switch later decides which screen it
        // opens, based on isReplace.
        View mLlFanchangView = finder.findRequiredView(source, R.id.ll_fanchang, "field 'mLlFanchang' and method 'onViewClicked'");
        target.mLlFanchang = (LinearLayout) mLlFanchangView;
        mLlFanchangView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Step row 3 views, in the same order as rows 1 and 2.
        target.mTvIcon3 = (TextView) finder.findRequiredView(source, R.id.tv_icon3, "field 'mTvIcon3'");
        target.mTvServiceType3 = (TextView) finder.findRequiredView(source, R.id.tv_serviceType3, "field 'mTvServiceType3'");
        target.mDate3 = (TextView) finder.findRequiredView(source, R.id.date3, "field 'mDate3'");
        target.mYear3 = (TextView) finder.findRequiredView(source, R.id.year3, "field 'mYear3'");
        target.mLlTime3 = (LinearLayout) finder.findRequiredView(source, R.id.ll_time3, "field 'mLlTime3'");
        target.mTvGoodsInfo3 = (TextView) finder.findRequiredView(source, R.id.tv_goods_info3, "field 'mTvGoodsInfo3'");
        target.mTvGoodsImei3 = (TextView) finder.findRequiredView(source, R.id.tv_goods_imei3, "field 'mTvGoodsImei3'");
        target.mTvGoodsGuzhang3 = (TextView) finder.findRequiredView(source, R.id.tv_goods_guzhang3, "field 'mTvGoodsGuzhang3'");
        View mLlFanhuiView = finder.findRequiredView(source, R.id.ll_fanhui, "field 'mLlFanhui' and method 'onViewClicked'");
        target.mLlFanhui = (LinearLayout) mLlFanhuiView;
        mLlFanhuiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Step row 4 views, in the same order as rows 1 to 3.
        target.mTvIcon4 = (TextView) finder.findRequiredView(source, R.id.tv_icon4, "field 'mTvIcon4'");
        target.mTvServiceType4 = (TextView) finder.findRequiredView(source, R.id.tv_serviceType4, "field 'mTvServiceType4'");
        target.mDate4 = (TextView) finder.findRequiredView(source, R.id.date4, "field 'mDate4'");
        target.mYear4 = (TextView) finder.findRequiredView(source, R.id.year4, "field 'mYear4'");
        target.mLlTime4 = (LinearLayout) finder.findRequiredView(source, R.id.ll_time4, "field 'mLlTime4'");
        target.mTvGoodsInfo4 = (TextView) finder.findRequiredView(source, R.id.tv_goods_info4, "field 'mTvGoodsInfo4'");
        target.mTvGoodsImei4 = (TextView) finder.findRequiredView(source, R.id.tv_goods_imei4, "field 'mTvGoodsImei4'");
        target.mTvGoodsGuzhang4 = (TextView) finder.findRequiredView(source, R.id.tv_goods_guzhang4, "field 'mTvGoodsGuzhang4'");
        View mLlQujiView = finder.findRequiredView(source, R.id.ll_quji, "field 'mLlQuji' and method 'onViewClicked'");
        target.mLlQuji = (LinearLayout) mLlQujiView;
        mLlQujiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Two status texts per row, numbered 1 to 4 to match the step rows; none of them has a
        // listener.
        target.mTvServiceStatus1 = (TextView) finder.findRequiredView(source, R.id.tv_service_status1, "field 'mTvServiceStatus1'");
        target.mTvStatus1 = (TextView) finder.findRequiredView(source, R.id.tv_status1, "field 'mTvStatus1'");
        target.mTvServiceStatus2 = (TextView) finder.findRequiredView(source, R.id.tv_service_status2, "field 'mTvServiceStatus2'");
        target.mTvStatus2 = (TextView) finder.findRequiredView(source, R.id.tv_status2, "field 'mTvStatus2'");
        target.mTvServiceStatus3 = (TextView) finder.findRequiredView(source, R.id.tv_service_status3, "field 'mTvServiceStatus3'");
        target.mTvStatus3 = (TextView) finder.findRequiredView(source, R.id.tv_status3, "field 'mTvStatus3'");
        target.mTvServiceStatus4 = (TextView) finder.findRequiredView(source, R.id.tv_service_status4, "field 'mTvServiceStatus4'");
        target.mTvStatus4 = (TextView) finder.findRequiredView(source, R.id.tv_status4, "field 'mTvStatus4'");
        // History links come in a red-recoil and allot pair for each row. The row 1 pair has no
        // digit suffix, while rows 2 to 4 end in 2, 3 and 4.
        View mTvRedRecoilHistoryView = finder.findRequiredView(source, R.id.tv_redRecoil_history, "field 'mTvRedRecoilHistory' and method 'onViewClicked'");
        target.mTvRedRecoilHistory = (TextView) mTvRedRecoilHistoryView;
        mTvRedRecoilHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });

        View mTvAllotHistoryView = finder.findRequiredView(source, R.id.tv_allot_history, "field 'mTvAllotHistory' and method 'onViewClicked'");
        target.mTvAllotHistory = (TextView) mTvAllotHistoryView;
        mTvAllotHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });

        View mTvRedRecoilHistory2View = finder.findRequiredView(source, R.id.tv_redRecoil_history2, "field 'mTvRedRecoilHistory2' and method 'onViewClicked'");
        target.mTvRedRecoilHistory2 = (TextView) mTvRedRecoilHistory2View;
        mTvRedRecoilHistory2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });

        View mTvAllotHistory2View = finder.findRequiredView(source, R.id.tv_allot_history2, "field 'mTvAllotHistory2' and method 'onViewClicked'");
        target.mTvAllotHistory2 = (TextView) mTvAllotHistory2View;
        mTvAllotHistory2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });

        View mTvRedRecoilHistory3View = finder.findRequiredView(source, R.id.tv_redRecoil_history3, "field 'mTvRedRecoilHistory3' and method 'onViewClicked'");
        target.mTvRedRecoilHistory3 = (TextView) mTvRedRecoilHistory3View;
        mTvRedRecoilHistory3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });

        View mTvAllotHistory3View = finder.findRequiredView(source, R.id.tv_allot_history3, "field 'mTvAllotHistory3' and method 'onViewClicked'");
        target.mTvAllotHistory3 = (TextView) mTvAllotHistory3View;
        mTvAllotHistory3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });

        View mTvRedRecoilHistory4View = finder.findRequiredView(source, R.id.tv_redRecoil_history4, "field 'mTvRedRecoilHistory4' and method 'onViewClicked'");
        target.mTvRedRecoilHistory4 = (TextView) mTvRedRecoilHistory4View;
        mTvRedRecoilHistory4View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });

        View mTvAllotHistory4View = finder.findRequiredView(source, R.id.tv_allot_history4, "field 'mTvAllotHistory4' and method 'onViewClicked'");
        target.mTvAllotHistory4 = (TextView) mTvAllotHistory4View;
        mTvAllotHistory4View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });

    }

    /**
     * Sets every field that inject assigned back to null, in the same order. It does not remove
     * the click listeners, which stay attached to the views themselves.
     */
    public static void reset(AfterServiceDescActivity target) {
        target.mBack = null;
        target.mTvCustomerName = null;
        target.mRatingBar = null;
        target.mTvCustomerPoint = null;
        target.mLlChooseCustomer = null;
        target.mTvCustomerPhone = null;
        target.mTvCustomerHistory = null;
        target.mLlChooseCustomerPhone = null;
        target.mTvIcon1 = null;
        target.mTvServiceType1 = null;
        target.mDate1 = null;
        target.mYear1 = null;
        target.mLlTime1 = null;
        target.mTvGoodsInfo1 = null;
        target.mTvGoodsImei1 = null;
        target.mTvGoodsGuzhang1 = null;
        target.mLlJieji = null;
        target.mTvIcon2 = null;
        target.mTvServiceType2 = null;
        target.mDate2 = null;
        target.mYear2 = null;
        target.mLlTime2 = null;
        target.mTvGoodsInfo2 = null;
        target.mTvGoodsImei2 = null;
        target.mTvGoodsGuzhang2 = null;
        target.mLlFanchang = null;
        target.mTvIcon3 = null;
        target.mTvServiceType3 = null;
        target.mDate3 = null;
        target.mYear3 = null;
        target.mLlTime3 = null;
        target.mTvGoodsInfo3 = null;
        target.mTvGoodsImei3 = null;
        target.mTvGoodsGuzhang3 = null;
        target.mLlFanhui = null;
        target.mTvIcon4 = null;
        target.mTvServiceType4 = null;
        target.mDate4 = null;
        target.mYear4 = null;
        target.mLlTime4 = null;
        target.mTvGoodsInfo4 = null;
        target.mTvGoodsImei4 = null;
        target.mTvGoodsGuzhang4 = null;
        target.mLlQuji = null;
        target.mTvServiceStatus1 = null;
        target.mTvStatus1 = null;
        target.mTvServiceStatus2 = null;
        target.mTvStatus2 = null;
        target.mTvServiceStatus3 = null;
        target.mTvStatus3 = null;
        target.mTvServiceStatus4 = null;
        target.mTvStatus4 = null;
        target.mTvRedRecoilHistory = null;
        target.mTvAllotHistory = null;
        target.mTvRedRecoilHistory2 = null;
        target.mTvAllotHistory2 = null;
        target.mTvRedRecoilHistory3 = null;
        target.mTvAllotHistory3 = null;
        target.mTvRedRecoilHistory4 = null;
        target.mTvAllotHistory4 = null;
    }
}
