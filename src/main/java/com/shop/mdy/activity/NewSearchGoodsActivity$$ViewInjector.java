/*
 * Binds the fourteen view fields of NewSearchGoodsActivity to views of its layout, and clears them
 * again. inject looks each view up by resource id through the ButterKnife finder and casts it to
 * the field's type. reset sets the same fields back to null. The two methods have to keep listing
 * the same fields, or a field stays bound after reset.
 */
package com.shop.mdy.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class NewSearchGoodsActivity$$ViewInjector {
    /**
     * findRequiredView searches source for the id and fails, naming the quoted field, when the
     * view is missing. Each cast must match the view's real class or a ClassCastException follows,
     * so layout ids and field types have to agree.
     */
    public static void inject(ButterKnife.Finder finder, final NewSearchGoodsActivity target, Object source) {
        target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mSpinner = (Spinner) finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
        target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
        target.mEtSearchKeywords = (EditText) finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtSearchKeywords'");
        target.mIvSaomiao = (ImageView) finder.findRequiredView(source, R.id.iv_saomiao, "field 'mIvSaomiao'");
        target.mDelete = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
        target.mTvSearch = (TextView) finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
        target.mTvTishi = (TextView) finder.findRequiredView(source, R.id.tv_tishi, "field 'mTvTishi'");
        target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
        target.mResultListView = (ListView) finder.findRequiredView(source, R.id.result_list_view, "field 'mResultListView'");
        target.mPullToRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.de_search_list, "field 'mPullToRefreshListView'");
        target.mLlPercentageSet = (LinearLayout) finder.findRequiredView(source, R.id.ll_percentage_set, "field 'mLlPercentageSet'");
        target.mLlAddGoodsName = (LinearLayout) finder.findRequiredView(source, R.id.ll_add_goods_name, "field 'mLlAddGoodsName'");
        target.mLlAdd = (LinearLayout) finder.findRequiredView(source, R.id.ll_add, "field 'mLlAdd'");
    }

    /**
     * Reached through ButterKnife.reset; after it, any use of these fields before another inject
     * meets null instead of the old views.
     */
    public static void reset(NewSearchGoodsActivity target) {
        target.mBack = null;
        target.mSpinner = null;
        target.mTvSave = null;
        target.mEtSearchKeywords = null;
        target.mIvSaomiao = null;
        target.mDelete = null;
        target.mTvSearch = null;
        target.mTvTishi = null;
        target.mNoKc = null;
        target.mResultListView = null;
        target.mPullToRefreshListView = null;
        target.mLlPercentageSet = null;
        target.mLlAddGoodsName = null;
        target.mLlAdd = null;
    }
}
