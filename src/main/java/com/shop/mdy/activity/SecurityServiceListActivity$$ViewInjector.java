/*
 * Binds the seven views of SecurityServiceListActivity through the ButterKnife finder: the back
 * label, the two credit bars, the two credit grids, the credit layout and the service list. reset
 * nulls them again.
 */
package com.shop.mdy.activity;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.MyGridView;

public class SecurityServiceListActivity$$ViewInjector {
  /**
   * Every lookup is required, so the layout must define all seven ids, and each cast fixes the
   * widget type expected for its id, such as MyGridView for both credit grids.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.SecurityServiceListActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mCompanyCreditPb = (ProgressBar) finder.findRequiredView(source, R.id.company_credit_pb, "field 'mCompanyCreditPb'");
    target.mCompanyGv = (MyGridView) finder.findRequiredView(source, R.id.company_gv, "field 'mCompanyGv'");
    target.mMyCreditPb = (ProgressBar) finder.findRequiredView(source, R.id.my_credit_pb, "field 'mMyCreditPb'");
    target.mMyGv = (MyGridView) finder.findRequiredView(source, R.id.my_gv, "field 'mMyGv'");
    target.mLlCreditLay = (LinearLayout) finder.findRequiredView(source, R.id.ll_credit_lay, "field 'mLlCreditLay'");
    target.mListView = (ListView) finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
  }

  /**
   * Clears the same seven fields that inject sets, so the activity no longer refers to its views.
   */
  public static void reset(com.shop.mdy.activity.SecurityServiceListActivity target) {
    target.mBack = null;
    target.mCompanyCreditPb = null;
    target.mCompanyGv = null;
    target.mMyCreditPb = null;
    target.mMyGv = null;
    target.mLlCreditLay = null;
    target.mListView = null;
  }
}
