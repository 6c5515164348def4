/*
 * Binds AgreementActivity's back TextView and WebView from the inflated layout and routes back
 * taps to onViewClicked; reset nulls both fields so the activity no longer holds the views.
 */
package com.shop.mdy.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class AgreementActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AgreementActivity target, Object source) {
    View view;
    // findRequiredView fails with this description when the layout lacks the id, so a renamed view
    // id shows up at inject time.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (android.widget.TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = (android.webkit.WebView) view;
  }

  public static void reset(AgreementActivity target) {
    target.mBack = null;
    target.mWebView = null;
  }
}
