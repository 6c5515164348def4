/*
 * Binds the three views that SecurityContentDescActivity uses, looking each one up by its resource
 * id through the ButterKnife finder, and clears them again in reset. findRequiredView fails when
 * an id is missing from the inflated layout, and the quoted field name labels that failure.
 */
package com.shop.mdy.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.MyGridView;
import com.shop.mdy.ui.widget.MyListView;

public class SecurityContentDescActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.SecurityContentDescActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mSecurityContentListView = (MyListView) finder.findRequiredView(source, R.id.security_content_list_view, "field 'mSecurityContentListView'");
    target.mLevelListView = (MyGridView) finder.findRequiredView(source, R.id.level_list_view, "field 'mLevelListView'");
  }

  /**
   * Nulls each field that inject set, so the activity stops holding its views; the fields here
   * must stay in step with inject.
   */
  public static void reset(com.shop.mdy.activity.SecurityContentDescActivity target) {
    target.mBack = null;
    target.mSecurityContentListView = null;
    target.mLevelListView = null;
  }
}
