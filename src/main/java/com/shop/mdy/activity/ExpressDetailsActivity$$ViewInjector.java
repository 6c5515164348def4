/*
 * Binds the express-details screen's views to ExpressDetailsActivity fields and releases them
 * again. inject looks up each view by id in the source, casts it to the field's type and stores
 * it. It also wires the back and tracking-number views to the activity's single onViewClicked
 * handler. reset nulls the same six fields so the activity no longer holds the views.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class ExpressDetailsActivity$$ViewInjector {
    /**
     * findRequiredView throws, carrying the quoted description, when an id is absent from the
     * source, so every id listed here must exist in the layout passed in; each cast likewise
     * requires the view to be of the field's declared type.
     */
    public static void inject(final ButterKnife.Finder finder, final ExpressDetailsActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = (TextView) view;
        // Both listeners forward to the same onViewClicked, which tells the two views apart by
        // their ids.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.express_name, "field 'mExpressName'");
        target.mExpressName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
        target.mTvStatus = (TextView) view;
        view = finder.findRequiredView(source, R.id.express_id, "field 'mExpressId' and method 'onViewClicked'");
        target.mExpressId = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
        target.mAddress = (TextView) view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        target.mListView = (ListView) view;
    }

    /**
     * Must null exactly the fields inject sets; a field added to inject but left out here stays
     * referenced after reset.
     */
    public static void reset(ExpressDetailsActivity target) {
        target.mBack = null;
        target.mExpressName = null;
        target.mTvStatus = null;
        target.mExpressId = null;
        target.mAddress = null;
        target.mListView = null;
    }
}
