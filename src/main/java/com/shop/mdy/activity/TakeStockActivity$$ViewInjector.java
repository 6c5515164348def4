/*
 * Binds each view a TakeStockActivity uses to its matching field and sends taps on ten of those
 * views to the activity's single click handler. inject looks up every id in the source through the
 * ButterKnife finder, casts the view to the field's declared type and stores it on the target. For
 * clickable views it then attaches a listener that forwards to target.onViewClicked, which tells
 * the views apart by id. reset clears the same seventeen fields again.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class TakeStockActivity$$ViewInjector {
    /**
     * source is the object the ids are searched in; with ButterKnife.inject(this) that is the
     * activity itself. findRequiredView fails when an id is absent, and the description string
     * names the field and any click method so that failure points at the exact binding. Every id
     * listed here must therefore exist in the inflated layout.
     */
    public static void inject(final ButterKnife.Finder finder, final TakeStockActivity target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener call attaches to the
        // view found just before it.
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = (TextView) view;
        // Each listener passes the tapped view on unchanged; onViewClicked switches on getId,
        // which is why all ten clickable views can share one method.
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.menu_num, "field 'mMenuNum'");
        target.mMenuNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
        target.mTvId = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_entering_real_num, "field 'mTvEnteringRealNum' and method 'onViewClicked'");
        target.mTvEnteringRealNum = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_save_next, "field 'mTvSaveNext' and method 'onViewClicked'");
        target.mTvSaveNext = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_choose_store, "field 'mTvChooseStore' and method 'onViewClicked'");
        target.mTvChooseStore = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_choose_store, "field 'mLlChooseStore' and method 'onViewClicked'");
        target.mLlChooseStore = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_choose_goods, "field 'mTvChooseGoods' and method 'onViewClicked'");
        target.mTvChooseGoods = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_choose_goods, "field 'mLlChooseGoods' and method 'onViewClicked'");
        target.mLlChooseGoods = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onViewClicked'");
        target.mTvAll = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_contains, "field 'mLlContains'");
        target.mLlContains = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.code_list, "field 'mCodeList'");
        target.mCodeList = (ListView) view;
        view = finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
        target.mNoKc = (TextView) view;
        // The ll_cache_units_lay container is stored under the field name mRl; the activity shows
        // it once a bill exists.
        view = finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mRl'");
        target.mRl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_save_take, "field 'mTvSaveTake' and method 'onViewClicked'");
        target.mTvSaveTake = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last binding is the detail list that the activity swaps in place of the code list
        // when drilling into the goods tree.
        view = finder.findRequiredView(source, R.id.result_list_view, "field 'mResultList'");
        target.mResultList = (ListView) view;
    }

    /**
     * Sets every field assigned in inject back to null, in the same set of seventeen; the
     * listeners stay attached to the views themselves.
     */
    public static void reset(TakeStockActivity target) {
        target.mBack = null;
        target.mTvSave = null;
        target.mMenuNum = null;
        target.mTvId = null;
        target.mTvEnteringRealNum = null;
        target.mTvSaveNext = null;
        target.mTvChooseStore = null;
        target.mLlChooseStore = null;
        target.mTvChooseGoods = null;
        target.mLlChooseGoods = null;
        target.mTvAll = null;
        target.mLlContains = null;
        target.mCodeList = null;
        target.mNoKc = null;
        target.mRl = null;
        target.mTvSaveTake = null;
        target.mResultList = null;
    }
}
