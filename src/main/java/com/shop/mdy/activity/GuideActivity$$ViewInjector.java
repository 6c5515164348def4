/*
 * Binds the guide screen's ViewPager and root RelativeLayout to GuideActivity fields by id,
 * throwing with the quoted description if either is absent. reset nulls both fields again.
 */
package com.shop.mdy.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class GuideActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final GuideActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vp_guide, "field 'mViewPager'");
        target.mViewPager = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.activity_guide, "field 'mActivityGuide'");
        target.mActivityGuide = (RelativeLayout) view;
    }

    public static void reset(GuideActivity target) {
        target.mViewPager = null;
        target.mActivityGuide = null;
    }
}
