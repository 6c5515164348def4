/*
 * Binds the splash layout's views to the matching fields of SplashActivity and clears them again.
 * inject looks up each of twelve view ids in source through the finder, casts the result to that
 * field's widget type and assigns it; reset sets the same twelve fields back to null.
 */
package com.shop.mdy.activity;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class SplashActivity$$ViewInjector {
  /**
   * Runs with the activity as target; source is where the views are looked up. findRequiredView
   * fails with an error naming the quoted field if an id is absent, so every id here must exist in
   * the inflated layout. Each cast must match that view's real class, or a ClassCastException
   * follows.
   */
  public static void inject(ButterKnife.Finder finder, final SplashActivity target, Object source) {
    target.mOneshotImage = (ImageView) finder.findRequiredView(source, R.id.oneshot_image, "field 'mOneshotImage'");
    target.mAppLogo = (ImageView) finder.findRequiredView(source, R.id.app_logo, "field 'mAppLogo'");
    target.splashHolder = (ImageView) finder.findRequiredView(source, R.id.splash_holder, "field 'splashHolder'");
    target.container = (FrameLayout) finder.findRequiredView(source, R.id.splash_container, "field 'container'");
    target.skipView = (TextView) finder.findRequiredView(source, R.id.skip_view, "field 'skipView'");
    target.mPreloadView = (TextView) finder.findRequiredView(source, R.id.preload_view, "field 'mPreloadView'");
    target.mSplashMain = (RelativeLayout) finder.findRequiredView(source, R.id.splash_main, "field 'mSplashMain'");
    target.mSplashLoadAdClose = (Button) finder.findRequiredView(source, R.id.splash_load_ad_close, "field 'mSplashLoadAdClose'");
    target.mSplashLoadAdRefresh = (Button) finder.findRequiredView(source, R.id.splash_load_ad_refresh, "field 'mSplashLoadAdRefresh'");
    target.mSplashLoadAdDisplay = (Button) finder.findRequiredView(source, R.id.splash_load_ad_display, "field 'mSplashLoadAdDisplay'");
    target.mSplashLoadAdStatus = (TextView) finder.findRequiredView(source, R.id.splash_load_ad_status, "field 'mSplashLoadAdStatus'");
    target.mSplashLoadAdOnly = (LinearLayout) finder.findRequiredView(source, R.id.splash_load_ad_only, "field 'mSplashLoadAdOnly'");
  }

  /**
   * Nulls every field that inject set, so the activity no longer holds its views; this list must
   * stay in step with the one in inject.
   */
  public static void reset(SplashActivity target) {
    target.mOneshotImage = null;
    target.mAppLogo = null;
    target.splashHolder = null;
    target.container = null;
    target.skipView = null;
    target.mPreloadView = null;
    target.mSplashMain = null;
    target.mSplashLoadAdClose = null;
    target.mSplashLoadAdRefresh = null;
    target.mSplashLoadAdDisplay = null;
    target.mSplashLoadAdStatus = null;
    target.mSplashLoadAdOnly = null;
  }
}
