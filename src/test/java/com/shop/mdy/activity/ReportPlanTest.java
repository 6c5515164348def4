/*
 * Fills in a purchase request for one goods item with a colour and a quantity, then saves it. It
 * then checks that the request appears in the plan list under the head store's heading. The
 * request is built on the 进货申请 screen by searching, choosing a colour from a list dialog and
 * typing a quantity. The plan is then read as texts from the desk tab's 进货计划 row.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** Purchase plans (server: Reports): a store's submitted plan shows in the boss's plan by store. */
@RunWith(RobolectricTestRunner.class)
public class ReportPlanTest {

    @Test
    public void submittedPlanShowsByStore() throws Exception {
        Activity apply = ReportTest.desk("进货申请");
        apply.findViewById(R.id.add_sp).performClick();
        Activity pick = AppHost.settle();
        EditText box = pick.findViewById(R.id.et1);
        box.setText("华为");
        // Fires the search as the keyboard's search key would; setting the text alone does not run
        // it.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle();
        // Tapping a result returns to the request screen, which must be in front again.
        assertEquals(apply, AppHost.tap(pick, "华为Mate60"));
        ListView colours = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        colours.performItemClick(colours.getChildAt(0), 0, 0); // 黑色
        AppHost.settle();
        ((TextView) apply.findViewById(R.id.sp_num)).setText("3");
        apply.findViewById(R.id.btnSave).performClick();
        AppHost.settle();
        apply.finish();
        AppHost.settle();
        List<String> t = AppHost.texts(AppHost.tap(AppHost.tab(R.id.maintab3), "进货计划"));
        // The heading is the first text on screen followed by the store suffix. Requiring store >
        // 0 means it was found after that first text.
        int store = t.indexOf(t.get(0) + "(总店)缺货列表:");
        // The two texts after the heading must be the goods line and the quantity typed above.
        assertTrue(t.toString(), store > 0 && t.subList(store + 1, store + 3).equals(List.of("华为Mate60  12+256G  黑色", "3")));
    }
}
