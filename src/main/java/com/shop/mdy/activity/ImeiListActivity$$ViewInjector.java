/*
 * Binds thirteen views of ImeiListActivity's layout to its fields: header and title texts, handler
 * and date rows, an income-price row, two PullToRefreshListView lists and a date-choice label.
 * inject finds each id in the source and casts it to the field's type. reset nulls the same
 * thirteen fields. Unlike the other injectors here, it attaches no click listeners, so this
 * binding sets up no click handling.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class ImeiListActivity$$ViewInjector {
    /**
     * Each findRequiredView throws with its quoted description when the id is missing, so the
     * layout has to contain all thirteen ids. The de_search_list and code_list views must be
     * PullToRefreshListView instances for their casts to succeed.
     */
    public static void inject(final ButterKnife.Finder finder, final ImeiListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mBack = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_handler_title, "field 'mTvHandlerTitle'");
        target.mTvHandlerTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_handler, "field 'mTvHandler'");
        target.mTvHandler = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_handler, "field 'mIvHandler'");
        target.mIvHandler = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_handler, "field 'mLlHandler'");
        target.mLlHandler = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.confirmDate_title, "field 'mConfirmDateTitle'");
        target.mConfirmDateTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_date, "field 'mLlDate'");
        target.mLlDate = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_incomePrice, "field 'mTvIncomePrice'");
        target.mTvIncomePrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_incomePrice, "field 'mLlIncomePrice'");
        target.mLlIncomePrice = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
        target.mNoKc = (TextView) view;
        view = finder.findRequiredView(source, R.id.de_search_list, "field 'mDeSearchList'");
        target.mDeSearchList = (PullToRefreshListView) view;
        view = finder.findRequiredView(source, R.id.code_list, "field 'mCodeList'");
        target.mCodeList = (PullToRefreshListView) view;
        view = finder.findRequiredView(source, R.id.tv_choose_date, "field 'mTvChooseDate'");
        target.mTvChooseDate = (TextView) view;
    }

    /**
     * Keep in step with inject: a field bound there but missing here stays referenced after reset.
     */
    public static void reset(ImeiListActivity target) {
        target.mBack = null;
        target.mTvHandlerTitle = null;
        target.mTvHandler = null;
        target.mIvHandler = null;
        target.mLlHandler = null;
        target.mConfirmDateTitle = null;
        target.mLlDate = null;
        target.mTvIncomePrice = null;
        target.mLlIncomePrice = null;
        target.mNoKc = null;
        target.mDeSearchList = null;
        target.mCodeList = null;
        target.mTvChooseDate = null;
    }
}
