/*
 * Binds the views of SettingMoreActivity's layout into that activity's fields and routes their
 * clicks to it. inject looks up each id in the given source, casts the view it finds to the
 * field's declared type and stores it on target. For the back button and the fourteen row layouts
 * it also installs a listener that calls target.onViewClicked with the clicked view. Fifteen text
 * views, save_lay among them, are only stored. reset nulls all thirty fields that inject filled.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class SettingMoreActivity$$ViewInjector {
  /**
   * Runs when ButterKnife.inject is called on the activity, and searches for views in source.
   * target is final so the anonymous listeners below can capture it. Every lookup is required, so
   * the first id missing from the layout stops injection with an exception and leaves the later
   * fields unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.SettingMoreActivity target, Object source) {
    // One scratch variable, reused for each view that needs both a field and a listener.
    View view;
    // The description text only appears in the error raised when the id is not found; it names the
    // field and handler this view feeds.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    // The cast throws ClassCastException if the layout declares R.id.back as anything other than
    // an ImageButton; the same holds for every cast below.
    target.mBack = (ImageButton) view;
    // Each listener is a separate anonymous object, but all of them hand the clicked view to one
    // shared handler, which tells the rows apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          // Passing v rather than a fixed action lets the handler's switch decide what happens;
          // for this view it finishes the activity.
          target.onViewClicked(v);
        }
      });
    // Stored without a listener, so taps on it reach no handler from this class.
    target.mSaveLay = (TextView) finder.findRequiredView(source, R.id.save_lay, "field 'mSaveLay'");
    // Each row below has a label text view, which is only bound, and a surrounding RelativeLayout,
    // which is bound and made clickable.
    target.mTvSpmc = (TextView) finder.findRequiredView(source, R.id.tv_spmc, "field 'mTvSpmc'");
    // Example: a tap on spmc_lay calls onViewClicked with this view, whose id matches the spmc_lay
    // case and starts MdyWdspActivity.
    view = finder.findRequiredView(source, R.id.spmc_lay, "field 'mSpmcLay' and method 'onViewClicked'");
    target.mSpmcLay = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvPpfl = (TextView) finder.findRequiredView(source, R.id.tv_ppfl, "field 'mTvPpfl'");
    view = finder.findRequiredView(source, R.id.ppfl_lay, "field 'mPpflLay' and method 'onViewClicked'");
    target.mPpflLay = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvYs = (TextView) finder.findRequiredView(source, R.id.tv_ys, "field 'mTvYs'");
    // Adding a row means adding both lookups here, the two fields on the activity, the id in its
    // @OnClick list and a case in its switch. Without the case, a tap on the row does nothing.
    view = finder.findRequiredView(source, R.id.ys_lay, "field 'mYsLay' and method 'onViewClicked'");
    target.mYsLay = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvZyxx = (TextView) finder.findRequiredView(source, R.id.tv_zyxx, "field 'mTvZyxx'");
    view = finder.findRequiredView(source, R.id.zyxx_lay, "field 'mZyxxLay' and method 'onViewClicked'");
    target.mZyxxLay = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvWldw = (TextView) finder.findRequiredView(source, R.id.tv_wldw, "field 'mTvWldw'");
    view = finder.findRequiredView(source, R.id.wldw_lay, "field 'mWldwLay' and method 'onViewClicked'");
    target.mWldwLay = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvQtsrlx = (TextView) finder.findRequiredView(source, R.id.tv_qtsrlx, "field 'mTvQtsrlx'");
    view = finder.findRequiredView(source, R.id.qtsrlx_lay, "field 'mQtsrlxLay' and method 'onViewClicked'");
    target.mQtsrlxLay = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvYbfylx = (TextView) finder.findRequiredView(source, R.id.tv_ybfylx, "field 'mTvYbfylx'");
    view = finder.findRequiredView(source, R.id.ybfylx_lay, "field 'mYbfylxLay' and method 'onViewClicked'");
    target.mYbfylxLay = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvGdzcmc = (TextView) finder.findRequiredView(source, R.id.tv_gdzcmc, "field 'mTvGdzcmc'");
    view = finder.findRequiredView(source, R.id.gdzcmc_lay, "field 'mGdzcmcLay' and method 'onViewClicked'");
    target.mGdzcmcLay = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvMdsz = (TextView) finder.findRequiredView(source, R.id.tv_mdsz, "field 'mTvMdsz'");
    view = finder.findRequiredView(source, R.id.mdsz_lay, "field 'mMdszLay' and method 'onViewClicked'");
    target.mMdszLay = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvZwqx = (TextView) finder.findRequiredView(source, R.id.tv_zwqx, "field 'mTvZwqx'");
    view = finder.findRequiredView(source, R.id.zwqx_lay, "field 'mZwqxLay' and method 'onViewClicked'");
    target.mZwqxLay = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvDxpz = (TextView) finder.findRequiredView(source, R.id.tv_dxpz, "field 'mTvDxpz'");
    view = finder.findRequiredView(source, R.id.dxpz_lay, "field 'mDxpzLay' and method 'onViewClicked'");
    target.mDxpzLay = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvDypz = (TextView) finder.findRequiredView(source, R.id.tv_dypz, "field 'mTvDypz'");
    view = finder.findRequiredView(source, R.id.dypz_lay, "field 'mDypzLay' and method 'onViewClicked'");
    target.mDypzLay = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvKhjfpz = (TextView) finder.findRequiredView(source, R.id.tv_khjfpz, "field 'mTvKhjfpz'");
    view = finder.findRequiredView(source, R.id.khjfpz_lay, "field 'mKhjfpzLay' and method 'onViewClicked'");
    target.mKhjfpzLay = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // This is the last pair; once it is done all thirty fields are set and fifteen listeners are
    // attached.
    target.mTvGszd = (TextView) finder.findRequiredView(source, R.id.tv_gszd, "field 'mTvGszd'");
    view = finder.findRequiredView(source, R.id.gszd_lay, "field 'mGszdLay' and method 'onViewClicked'");
    target.mGszdLay = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Drops the view references so the activity no longer holds them. The click listeners set by
   * inject stay on the views. It makes no lookups, so the layout's contents do not matter here.
   */
  public static void reset(com.shop.mdy.activity.SettingMoreActivity target) {
    target.mBack = null;
    target.mSaveLay = null;
    target.mTvSpmc = null;
    target.mSpmcLay = null;
    target.mTvPpfl = null;
    target.mPpflLay = null;
    target.mTvYs = null;
    target.mYsLay = null;
    target.mTvZyxx = null;
    target.mZyxxLay = null;
    target.mTvWldw = null;
    target.mWldwLay = null;
    target.mTvQtsrlx = null;
    target.mQtsrlxLay = null;
    target.mTvYbfylx = null;
    target.mYbfylxLay = null;
    target.mTvGdzcmc = null;
    target.mGdzcmcLay = null;
    target.mTvMdsz = null;
    target.mMdszLay = null;
    target.mTvZwqx = null;
    target.mZwqxLay = null;
    target.mTvDxpz = null;
    target.mDxpzLay = null;
    target.mTvDypz = null;
    target.mDypzLay = null;
    target.mTvKhjfpz = null;
    target.mKhjfpzLay = null;
    target.mTvGszd = null;
    // Field order matches inject, so each injected field can be checked off against this list.
    target.mGszdLay = null;
  }
}
