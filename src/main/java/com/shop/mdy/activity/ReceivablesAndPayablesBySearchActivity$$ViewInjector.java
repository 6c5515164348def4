/*
 * Connects the activity's view fields to views found in a layout source, and routes clicks from
 * five of those views to the activity's single onViewClicked handler. inject looks up each id
 * through the ButterKnife Finder, casts the view to the field's widget type and stores it on the
 * target. reset later sets every one of the eighteen fields back to null. inject can only succeed
 * once the layout holding these ids is in place, and the fields are usable only between inject and
 * reset.
 */
package com.shop.mdy.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class ReceivablesAndPayablesBySearchActivity$$ViewInjector {
    /**
     * Every lookup is required: findRequiredView fails when an id is absent from source, and the
     * quoted text names the field and method, so the failure shows which binding broke. Each cast
     * assumes the id's view has the declared widget class; a layout with a different widget throws
     * ClassCastException here.
     */
    public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ReceivablesAndPayablesBySearchActivity target, Object source) {
        View view;
        // For an id that also has click handling, the found view is held in view so that the same
        // object gets both the field assignment and the listener.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = (android.widget.ImageView) view;
        // The listener passes the clicked view through unchanged, so onViewClicked must tell the
        // five click sources apart by view id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    android.view.View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        // This is a plain field binding with no click listener, as are the other single-line
        // assignments below.
        target.mEtInput = (android.widget.EditText) finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
        view = finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
        target.mDelete = (android.widget.ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    android.view.View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        target.mLlInputLine = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_input_line, "field 'mLlInputLine'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
        target.mTvSearch = (android.widget.TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    android.view.View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName' and method 'onViewClicked'");
        target.mTvStoreName = (android.widget.TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    android.view.View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        target.mLlChooseStore = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_choose_store, "field 'mLlChooseStore'");
        target.mIvIcon = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mLlShowTag = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_showTag, "field 'mLlShowTag'");
        target.mFlKeyword = (com.shop.mdy.ui.widget.FlowLayout) finder.findRequiredView(source, R.id.fl_keyword, "field 'mFlKeyword'");
        target.mLlContainer = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
        target.mAddNew = (android.widget.Button) finder.findRequiredView(source, R.id.add_new, "field 'mAddNew'");
        target.mLvResult = (android.widget.ListView) finder.findRequiredView(source, R.id.lv_result, "field 'mLvResult'");
        target.mNoKc = (android.widget.TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
        target.mLlFatherContainer = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_father_container, "field 'mLlFatherContainer'");
        target.mTvTotalNum = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_total_num, "field 'mTvTotalNum'");
        target.mLlTotalNum = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_total_num, "field 'mLlTotalNum'");
        view = finder.findRequiredView(source, R.id.ll_enter, "field 'mLlEnter' and method 'onViewClicked'");
        target.mLlEnter = (android.widget.LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    android.view.View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Clears every reference that inject set, including the five clickable views, so the target no
     * longer holds these views. The click listeners stay attached to the views themselves.
     */
    public static void reset(com.shop.mdy.activity.ReceivablesAndPayablesBySearchActivity target) {
        target.mIvBack = null;
        target.mEtInput = null;
        target.mDelete = null;
        target.mLlInputLine = null;
        target.mTvSearch = null;
        target.mTvStoreName = null;
        target.mLlChooseStore = null;
        target.mIvIcon = null;
        target.mLlShowTag = null;
        target.mFlKeyword = null;
        target.mLlContainer = null;
        target.mAddNew = null;
        target.mLvResult = null;
        target.mNoKc = null;
        target.mLlFatherContainer = null;
        target.mTvTotalNum = null;
        target.mLlTotalNum = null;
        target.mLlEnter = null;
    }
}
