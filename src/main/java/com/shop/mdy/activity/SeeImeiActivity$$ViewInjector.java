/*
 * Binds seven view fields of SeeImeiActivity to their layout views and clears them again. inject
 * looks each view up by resource id and casts it to the field's type, and reset sets each of the
 * seven fields back to null.
 */
package com.shop.mdy.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class SeeImeiActivity$$ViewInjector {
    /**
     * Each lookup is required, so a layout lacking any of these ids fails here instead of leaving
     * a null field; the quoted text names the field in that failure.
     */
    public static void inject(ButterKnife.Finder finder, final SeeImeiActivity target, Object source) {
        target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
        target.mDeSearchList = (PullToRefreshListView) finder.findRequiredView(source, R.id.de_search_list, "field 'mDeSearchList'");
        target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
        target.mEtGoodsName = (EditText) finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtGoodsName'");
        target.mIvSaomiao = (ImageView) finder.findRequiredView(source, R.id.iv_saomiao, "field 'mIvSaomiao'");
        target.mDelete = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    }

    public static void reset(SeeImeiActivity target) {
        target.mBack = null;
        target.mTvSave = null;
        target.mDeSearchList = null;
        target.mNoKc = null;
        target.mEtGoodsName = null;
        target.mIvSaomiao = null;
        target.mDelete = null;
    }
}
