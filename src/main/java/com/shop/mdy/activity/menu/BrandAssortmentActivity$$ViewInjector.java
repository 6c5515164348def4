/*
 * Copies the ten widgets of the brand-category screen into the activity's fields by resource id
 * and clears them again. inject fetches each id through the ButterKnife finder as a required view
 * and casts it to the field's declared type. reset nulls the same ten fields, so the activity no
 * longer refers to those views.
 */
package com.shop.mdy.activity.menu;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class BrandAssortmentActivity$$ViewInjector
{
 
    public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.menu.BrandAssortmentActivity target, Object source)
    {
        target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mSpinner = (Spinner) finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
        // Fields are bound by id, not by name: the search-keywords id fills mEtGoodsName, and
        // further down ll_cache_units_lay fills mRl.
        target.mEtGoodsName = (EditText) finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtGoodsName'");
        target.mDelete = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
        target.mTvAll = (TextView) finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll'");
        target.mLlContains = (LinearLayout) finder.findRequiredView(source, R.id.ll_contains, "field 'mLlContains'");
        target.mCodeList = (ListView) finder.findRequiredView(source, R.id.code_list, "field 'mCodeList'");
        target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
        target.mRl = (LinearLayout) finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mRl'");
        target.mAdd = (LinearLayout) finder.findRequiredView(source, R.id.add, "field 'mAdd'");
    }

 
    /**
     * Clears exactly the fields that inject sets, in the same order.
     */
    public static void reset(com.shop.mdy.activity.menu.BrandAssortmentActivity target)
    {
        target.mBack = null;
        target.mSpinner = null;
        target.mEtGoodsName = null;
        target.mDelete = null;
        target.mTvAll = null;
        target.mLlContains = null;
        target.mCodeList = null;
        target.mNoKc = null;
        target.mRl = null;
        target.mAdd = null;
    }
}
