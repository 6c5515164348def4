/*
 * Binds the five widget fields of the store-level commission list screen to their views by id, and
 * clears them again.
 */
package com.shop.mdy.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class ByStoreBatchPercentageSetActivity$$ViewInjector {
    /**
     * Each lookup goes through the ButterKnife Finder's required-view call, which fails when the
     * id is absent from source; the result is cast to the field's declared widget type.
     */
    public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ByStoreBatchPercentageSetActivity target, Object source) {
        target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mEtGoodsName = (EditText) finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtGoodsName'");
        target.mDelete = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
        target.mCodeList = (ListView) finder.findRequiredView(source, R.id.code_list, "field 'mCodeList'");
        target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    }

    /**
     * Nulls the same five fields so the activity no longer holds its views.
     */
    public static void reset(com.shop.mdy.activity.ByStoreBatchPercentageSetActivity target) {
        target.mBack = null;
        target.mEtGoodsName = null;
        target.mDelete = null;
        target.mCodeList = null;
        target.mTvSave = null;
    }
}
