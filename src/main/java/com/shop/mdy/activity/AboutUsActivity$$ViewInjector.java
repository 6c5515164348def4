/*
 * Binds the about-us layout's views into an AboutUsActivity and releases them again. inject looks
 * up each required view by id in the given source, casts it to TextView and stores it in the
 * matching field, and routes clicks on the back view to the activity's onViewClicked. reset nulls
 * the same five fields.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class AboutUsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AboutUsActivity target, Object source) {
    View view;
    // With ButterKnife, findRequiredView fails with an error quoting this description when the id
    // is absent from the source.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v) {
          target.onViewClicked();
        }
      });
    target.mAuContent = (TextView) finder.findRequiredView(source, R.id.au_content, "field 'mAuContent'");
    target.mAuPhone = (TextView) finder.findRequiredView(source, R.id.au_phone, "field 'mAuPhone'");
    target.mAuConnetiontitle = (TextView) finder.findRequiredView(source, R.id.au_connetiontitle, "field 'mAuConnetiontitle'");
    target.mUsCode = (TextView) finder.findRequiredView(source, R.id.us_code, "field 'mUsCode'");
  }

  /**
   * Clears every field that inject sets, so the activity stops referencing its views.
   */
  public static void reset(AboutUsActivity target) {
    target.mBack = null;
    target.mAuContent = null;
    target.mAuPhone = null;
    target.mAuConnetiontitle = null;
    target.mUsCode = null;
  }
}
