/*
 * Binds the seven view fields of BalanceSheetActivity to views in its layout, and later clears
 * them. inject looks up each id through the finder and casts the view to the field's type. reset
 * sets the same fields back to null so the activity stops holding the views.
 */
package com.shop.mdy.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class BalanceSheetActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final BalanceSheetActivity activity, Object source)
  {
    // The quoted text names the field, so a missing required view reports which binding failed.
    activity.mBack = ((TextView)finder.findRequiredView(source, R.id.back, "field 'mBack'"));
    activity.mTvHandlerTitle = ((TextView)finder.findRequiredView(source, R.id.tv_handler_title, "field 'mTvHandlerTitle'"));
    activity.mTvHandler = ((TextView)finder.findRequiredView(source, R.id.tv_handler, "field 'mTvHandler'"));
    activity.mIvHandler = ((ImageView)finder.findRequiredView(source, R.id.iv_handler, "field 'mIvHandler'"));
    activity.mLlHandler = ((LinearLayout)finder.findRequiredView(source, R.id.ll_handler, "field 'mLlHandler'"));
    activity.mDeSearchList = ((ListView)finder.findRequiredView(source, R.id.de_search_list, "field 'mDeSearchList'"));
    activity.mNoKc = ((TextView)finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'"));
  }

  /**
   * Must clear exactly the fields that inject sets.
   */
  public static void reset(BalanceSheetActivity activity)
  {
    activity.mBack = null;
    activity.mTvHandlerTitle = null;
    activity.mTvHandler = null;
    activity.mIvHandler = null;
    activity.mLlHandler = null;
    activity.mDeSearchList = null;
    activity.mNoKc = null;
  }
}
