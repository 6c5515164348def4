/*
 * Binds the activity's view fields to the views found by id in source, then nulls them again in
 * reset. Four of those views, back, tv_store_name, tv_search and tv_all, also get click listeners
 * that forward to the activity's onViewClicked. inject needs the layout to be set first so each
 * required lookup finds its view, and reset clears all twelve fields that inject sets.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class ReceivablesAndPayablesActivity$$ViewInjector
{
  /**
   * Each lookup passes a description naming the field, and the click-bound ones also name the
   * method, so a view that can't be found is reported by what needed it.
   */
  public static void inject(ButterKnife.Finder finder, final ReceivablesAndPayablesActivity target, Object source)
  {
    // One looked-up view both fills mBack and gets the listener, and the clicked view is passed on
    // so onViewClicked can switch on its id.
    View view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handling are only cast to their widget type and stored.
    target.mTvSeeSelf = ((TextView)finder.findRequiredView(source, R.id.tv_see_self, "field 'mTvSeeSelf'"));
    target.mTbNewMessage = ((ToggleButton)finder.findRequiredView(source, R.id.tb_new_message, "field 'mTbNewMessage'"));
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName' and method 'onViewClicked'");
    target.mTvStoreName = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlChooseStore = ((LinearLayout)finder.findRequiredView(source, R.id.ll_choose_store, "field 'mLlChooseStore'"));
    view = finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onViewClicked'");
    target.mTvAll = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlAllLines = ((LinearLayout)finder.findRequiredView(source, R.id.ll_all_lines, "field 'mLlAllLines'"));
    target.mLvResult = ((ListView)finder.findRequiredView(source, R.id.lv_result, "field 'mLvResult'"));
    target.mNoKc = ((TextView)finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'"));
    target.mTvReceivables = ((TextView)finder.findRequiredView(source, R.id.tv_receivables, "field 'mTvReceivables'"));
    target.mTvPayables = ((TextView)finder.findRequiredView(source, R.id.tv_payables, "field 'mTvPayables'"));
  }
  
  /**
   * Sets every field that inject assigned back to null, so the activity no longer holds references
   * to those views.
   */
  public static void reset(ReceivablesAndPayablesActivity activity)
  {
    activity.mBack = null;
    activity.mTvSeeSelf = null;
    activity.mTbNewMessage = null;
    activity.mTvStoreName = null;
    activity.mTvSearch = null;
    activity.mLlChooseStore = null;
    activity.mTvAll = null;
    activity.mLlAllLines = null;
    activity.mLvResult = null;
    activity.mNoKc = null;
    activity.mTvReceivables = null;
    activity.mTvPayables = null;
  }
}
