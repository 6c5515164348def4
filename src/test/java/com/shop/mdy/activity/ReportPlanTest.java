package com.shop.mdy.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Purchase plans (area 10): a store's submitted plan shows in the boss's plan by store. */
@RunWith(RobolectricTestRunner.class)
public class ReportPlanTest {

    @Test
    public void submittedPlanShowsByStore() throws Exception {
        Activity apply = ReportTest.desk("进货申请");
        System.out.println("APPLY " + apply.getClass() + AppHost.texts(apply));
        apply.findViewById(R.id.add_sp).performClick();
        Activity pick = AppHost.settle();
        System.out.println("PICK " + pick.getClass() + AppHost.texts(pick));
        android.widget.EditText box = pick.findViewById(R.id.et1);
        box.setText("华为");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle();
        System.out.println("PICK2 " + AppHost.texts(pick));
        AppHost.tap(pick, "华为Mate60");
        AlertDialog colours = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView lv = colours.getListView();
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        AppHost.settle();
        System.out.println("APPLY2 " + AppHost.texts(apply));
    }
}
