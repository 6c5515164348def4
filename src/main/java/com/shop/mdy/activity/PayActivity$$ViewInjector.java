/*
 * Copies the view with id webview from the finder's source into PayActivity.webView; reset clears
 * that field again.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

// Generated class to bind 'target' fields to 'source' view IDs
public class PayActivity$$ViewInjector  {
  public static void inject(ButterKnife.Finder finder, final PayActivity target, Object source) {
    View view;
    // findRequiredView fails if the layout has no such view, naming field webView in its error.
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = (WebView)view;
  }

  public static void reset(PayActivity target) {
    target.webView = null;
  }
}
