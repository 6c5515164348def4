/*
 * Binds the views of the wage-detail screen to the fields of EmployeeWagesDescActivity, wires its
 * two clickable views, and can clear those fields again. inject looks up each view id in source
 * through the ButterKnife Finder, casts the view to its field's type and stores it. reset sets the
 * same fields back to null. inject has to run after the activity's layout is set, because every
 * lookup here is required.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.MyListView;

public class EmployeeWagesDescActivity$$ViewInjector {

    /**
     * Runs the lookups in the order they are declared and reuses one local for each view found.
     * findRequiredView throws when an id is missing, and its quoted text names the field and
     * method that needed the view. Binding therefore stops at the first absent view, and the
     * fields after it stay unset.
     */
    public static void inject(ButterKnife.Finder finder, final EmployeeWagesDescActivity target, Object source) {
        View view;
        // Each click listener passes on the clicked view itself, so onViewClicked can tell back
        // from date_picker by the view's id.
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = (TextView) view;
        // target is final so the anonymous listener can capture it. The listener holds the
        // activity for as long as the view keeps it.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        // This is the same forwarding as for back. Both views share the one handler method, so a
        // click on either ends up in onViewClicked.
        view = finder.findRequiredView(source, R.id.date_picker, "field 'mDatePicker' and method 'onViewClicked'");
        target.mDatePicker = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        // From here on, views are only assigned and get no listeners. Each cast must match the
        // widget type that the layout declares at that id, or a ClassCastException is raised
        // during binding.
        view = finder.findRequiredView(source, R.id.employee_name, "field 'mEmployeeName'");
        target.mEmployeeName = (TextView) view;
        view = finder.findRequiredView(source, R.id.employee_wages, "field 'mEmployeeWages'");
        target.mEmployeeWages = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_list_view, "field 'mRlListView'");
        target.mRlListView = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.dixin, "field 'mDixin'");
        target.mDixin = (TextView) view;
        view = finder.findRequiredView(source, R.id.dixin_name, "field 'mDixinName'");
        target.mDixinName = (TextView) view;
        view = finder.findRequiredView(source, R.id.gangweigongzi, "field 'mGangweigongzi'");
        target.mGangweigongzi = (TextView) view;
        view = finder.findRequiredView(source, R.id.gangweigongzi_name, "field 'mGangweigongziName'");
        target.mGangweigongziName = (TextView) view;
        view = finder.findRequiredView(source, R.id.age_wages, "field 'mAgeWages'");
        target.mAgeWages = (TextView) view;
        view = finder.findRequiredView(source, R.id.age_wages_name, "field 'mAgeWagesName'");
        target.mAgeWagesName = (TextView) view;
        view = finder.findRequiredView(source, R.id.canbu, "field 'mCanbu'");
        target.mCanbu = (TextView) view;
        view = finder.findRequiredView(source, R.id.canbu_name, "field 'mCanbuName'");
        target.mCanbuName = (TextView) view;
        view = finder.findRequiredView(source, R.id.txbz, "field 'mTxbz'");
        target.mTxbz = (TextView) view;
        view = finder.findRequiredView(source, R.id.txbz_name, "field 'mTxbzName'");
        target.mTxbzName = (TextView) view;
        view = finder.findRequiredView(source, R.id.jtbz, "field 'mJtbz'");
        target.mJtbz = (TextView) view;
        view = finder.findRequiredView(source, R.id.jtbz_name, "field 'mJtbzName'");
        target.mJtbzName = (TextView) view;
        view = finder.findRequiredView(source, R.id.qtbz, "field 'mQtbz'");
        target.mQtbz = (TextView) view;
        view = finder.findRequiredView(source, R.id.qtbz_name, "field 'mQtbzName'");
        target.mQtbzName = (TextView) view;
        // The cast is to the app's own MyListView, so the layout has to declare that class at this
        // id.
        view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = (MyListView) view;
        view = finder.findRequiredView(source, R.id.jiangli, "field 'mJiangli'");
        target.mJiangli = (TextView) view;
        view = finder.findRequiredView(source, R.id.jiangli_name, "field 'mJiangliName'");
        target.mJiangliName = (TextView) view;
        view = finder.findRequiredView(source, R.id.other_jiangli, "field 'mOtherJiangli'");
        target.mOtherJiangli = (TextView) view;
        view = finder.findRequiredView(source, R.id.other_jiangli_name, "field 'mOtherJiangliName'");
        target.mOtherJiangliName = (TextView) view;
        view = finder.findRequiredView(source, R.id.fakuan, "field 'mFakuan'");
        target.mFakuan = (TextView) view;
        view = finder.findRequiredView(source, R.id.fakuan_name, "field 'mFakuanName'");
        target.mFakuanName = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_jiangli, "field 'mLlJiangli'");
        target.mLlJiangli = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_shougongzhidan, "field 'mLlShougongzhidan'");
        target.mLlShougongzhidan = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_fakan, "field 'mLlFakan'");
        target.mLlFakan = (LinearLayout) view;
        // The scroll view is bound last. The activity scrolls it back to the top after it
        // refreshes the list inside it.
        view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
        target.mScrollView = (ScrollView) view;
    }

    /**
     * Clears all thirty fields that inject set. Code that reads them after this gets null.
     * Listeners already attached to the views are not removed here.
     */
    public static void reset(EmployeeWagesDescActivity target) {
        target.mBack = null;
        target.mDatePicker = null;
        target.mEmployeeName = null;
        target.mEmployeeWages = null;
        target.mRlListView = null;
        target.mDixin = null;
        target.mDixinName = null;
        target.mGangweigongzi = null;
        target.mGangweigongziName = null;
        target.mAgeWages = null;
        target.mAgeWagesName = null;
        target.mCanbu = null;
        target.mCanbuName = null;
        target.mTxbz = null;
        target.mTxbzName = null;
        target.mJtbz = null;
        target.mJtbzName = null;
        target.mQtbz = null;
        target.mQtbzName = null;
        target.mListView = null;
        target.mJiangli = null;
        target.mJiangliName = null;
        target.mOtherJiangli = null;
        target.mOtherJiangliName = null;
        target.mFakuan = null;
        target.mFakuanName = null;
        target.mLlJiangli = null;
        target.mLlShougongzhidan = null;
        target.mLlFakan = null;
        target.mScrollView = null;
    }
}
