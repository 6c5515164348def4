/*
 * Connects every view field of MainMenuDeskActivity to its layout view and forwards clicks on five
 * of those views to target.onViewClicked. inject must run after the layout exists, because each
 * lookup uses ButterKnife's findRequiredView; that call fails with the quoted field description
 * when an id is absent. reset sets to null the same 27 fields that inject assigns, dropping the
 * activity's references to its views.
 */
package com.shop.mdy.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.AdLoopView;
import com.shop.mdy.ui.widget.MyGridView;

public class MainMenuDeskActivity$$ViewInjector {
    /**
     * Nulls each field that inject assigns. The click listeners stay attached to the views
     * themselves.
     */
    public static void reset(MainMenuDeskActivity target) {
        target.mTit = null;
        target.mCheckFx = null;
        target.mLlZj = null;
        target.mLlCRM = null;
        target.mLlTj = null;
        target.mTvJxcMore = null;
        target.mTvZjMore = null;
        target.mTvCrmMore = null;
        target.mTvTjshMore = null;
        target.mGvJxc = null;
        target.mGvZj = null;
        target.mGvCRM = null;
        target.mGvTj = null;
        target.mSetMore = null;
        target.mZjMoreIcon = null;
        target.mCrmMoreIcon = null;
        target.mTjshMoreIcon = null;
        target.mAdloopview = null;
        target.mLlCjx = null;
        target.mNavView = null;
        target.mDrawer = null;
        target.mTvJxc = null;
        target.mTvCrm = null;
        target.mTvZj = null;
        target.mTvTjsh = null;
        target.mCheckDk = null;
        target.mIvMoreIcon = null;
    }

    /**
     * source is the object that finder searches for ids, so the same binding works for whatever
     * root the finder supports. Each cast throws ClassCastException if the layout uses a different
     * view type for that id.
     */
    public static void inject(ButterKnife.Finder finder, final MainMenuDeskActivity target, Object source) {
        target.mTit = (TextView) finder.findRequiredView(source, R.id.tit, "field 'mTit'");
        target.mCheckFx = (ImageView) finder.findRequiredView(source, R.id.check_fx, "field 'mCheckFx'");
        target.mLlZj = (LinearLayout) finder.findRequiredView(source, R.id.ll_zj, "field 'mLlZj'");
        target.mLlCRM = (LinearLayout) finder.findRequiredView(source, R.id.ll_CRM, "field 'mLlCRM'");
        target.mLlTj = (LinearLayout) finder.findRequiredView(source, R.id.ll_tj, "field 'mLlTj'");
        // Reused for each clickable view, because the listener must be set on the looked-up view
        // as well as stored in the field.
        View view;
        view = finder.findRequiredView(source, R.id.tv_jxc_more, "field 'mTvJxcMore' and method 'onViewClicked'");
        target.mTvJxcMore = (RelativeLayout) view;
        // The listener passes the clicked view on, so a single onViewClicked can branch on its id.
        // The same pattern repeats for tv_zj_more, tv_crm_more, tv_tjsh_more and set_more.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        // target is final, which lets the anonymous listener capture it.
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_zj_more, "field 'mTvZjMore' and method 'onViewClicked'");
        target.mTvZjMore = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_crm_more, "field 'mTvCrmMore' and method 'onViewClicked'");
        target.mTvCrmMore = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_tjsh_more, "field 'mTvTjshMore' and method 'onViewClicked'");
        target.mTvTjshMore = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // The four grids are looked up in the order jxc, zj, CRM, tj and bound as MyGridView; a
        // plain GridView in the layout would fail the cast.
        target.mGvJxc = (MyGridView) finder.findRequiredView(source, R.id.gv_jxc, "field 'mGvJxc'");
        target.mGvZj = (MyGridView) finder.findRequiredView(source, R.id.gv_zj, "field 'mGvZj'");
        target.mGvCRM = (MyGridView) finder.findRequiredView(source, R.id.gv_CRM, "field 'mGvCRM'");
        target.mGvTj = (MyGridView) finder.findRequiredView(source, R.id.gv_tj, "field 'mGvTj'");
        // The only ImageView here that gets a click listener; the other icons are bound without
        // one.
        view = finder.findRequiredView(source, R.id.set_more, "field 'mSetMore' and method 'onViewClicked'");
        target.mSetMore = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        target.onViewClicked(p0);
                    }
                });
        target.mZjMoreIcon = (ImageView) finder.findRequiredView(source, R.id.zj_more_icon, "field 'mZjMoreIcon'");
        target.mCrmMoreIcon = (ImageView) finder.findRequiredView(source, R.id.crm_more_icon, "field 'mCrmMoreIcon'");
        target.mTjshMoreIcon = (ImageView) finder.findRequiredView(source, R.id.tjsh_more_icon, "field 'mTjshMoreIcon'");
        // The drawer, navigation view and ad loop view are bound here; whatever configures them
        // lives in the activity.
        target.mAdloopview = (AdLoopView) finder.findRequiredView(source, R.id.adloopview, "field 'mAdloopview'");
        target.mLlCjx = (LinearLayout) finder.findRequiredView(source, R.id.ll_cjx, "field 'mLlCjx'");
        target.mNavView = (NavigationView) finder.findRequiredView(source, R.id.nav_view, "field 'mNavView'");
        target.mDrawer = (DrawerLayout) finder.findRequiredView(source, R.id.drawer, "field 'mDrawer'");
        target.mTvJxc = (TextView) finder.findRequiredView(source, R.id.tv_jxc, "field 'mTvJxc'");
        target.mTvCrm = (TextView) finder.findRequiredView(source, R.id.tv_crm, "field 'mTvCrm'");
        target.mTvZj = (TextView) finder.findRequiredView(source, R.id.tv_zj, "field 'mTvZj'");
        target.mTvTjsh = (TextView) finder.findRequiredView(source, R.id.tv_tjsh, "field 'mTvTjsh'");
        // check_dk is bound here too, matching the id that MainActivity also looks up.
        target.mCheckDk = (ImageView) finder.findRequiredView(source, R.id.check_dk, "field 'mCheckDk'");
        target.mIvMoreIcon = (ImageView) finder.findRequiredView(source, R.id.iv_more_icon, "field 'mIvMoreIcon'");
    }
}
