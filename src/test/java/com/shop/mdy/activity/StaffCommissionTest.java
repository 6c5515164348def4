/*
 * Drives the commission screens under Robolectric and checks where the rules that were set show
 * up. Each test signs in through StaffStoreTest.drawerRow or AppHost.signIn and moves between
 * screens by clicking views. It calls AppHost.settle after each step and treats the activity it
 * returns as the screen now showing. It then asserts on toasts, activity classes and the texts
 * AppHost.texts collects. The two followUps helpers work as a pair: one opens the follow-up
 * statistics for the company's stores, and the other reads one labelled text from 店长's row there.
 * The tests depend on seeded data: the store 示例小店, the goods type 平板 and a sale by 店长 at 总店.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Commissions: rules set in 批量设置提成 (for all stores or per store) are listed and paid on the sales made. */
@RunWith(RobolectricTestRunner.class)
public class StaffCommissionTest {

    @Test
    public void batchPercentageIsListedForTheTypesGoods() throws Exception {
        // Opens the drawer entry with id 5005, whose screen holds the link to batch commission
        // setting.
        Activity names = StaffStoreTest.drawerRow(5005);
        names.findViewById(R.id.ll_percentage_set).performClick();
        Activity batch = AppHost.settle();
        assertEquals(BatchPercentageSetActivity.class, batch.getClass());
        batch.findViewById(R.id.et_goods_type).performClick();
        // Picking 平板 closes the type chooser, so the screen that is back on top must be the batch
        // screen itself.
        assertEquals(batch, AppHost.tap(AppHost.settle(), "平板"));
        ((EditText) batch.findViewById(R.id.et_commissionPercent)).setText("5");
        batch.findViewById(R.id.tv_save).performClick();
        // Saving asks for confirmation first; the success toast only appears once the positive
        // button is pressed.
        StaffStoreTest.confirm();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Both screens are finished so that the desk tab can be reached again with a clean stack.
        batch.finish();
        names.finish();
        AppHost.settle();
        MainMenuDeskActivity desk = (MainMenuDeskActivity) AppHost.tab(R.id.maintab3);
        // Fires the drawer item 5013 directly through the menu instead of clicking a drawer row.
        desk.mNavView.getMenu().performIdentifierAction(5013, 0);
        Activity company = AppHost.settle();
        company.findViewById(R.id.tcgz_lay).performClick();
        Activity rules = AppHost.settle();
        assertEquals(MdyTcgzActivity.class, rules.getClass());
        rules.getWindow().getDecorView().findViewWithTag("30051").performClick(); // the goods row of 平板
        AppHost.settle();
        assertTrue(AppHost.texts(rules).contains("提出比例:5%"));
        // the same rule found by the goods' name in 提成规则查询
        rules.findViewById(R.id.ss_lay).performClick();
        Activity search = AppHost.settle();
        EditText name = search.findViewById(R.id.et1);
        name.setText("华为MatePad");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.tap(AppHost.settle(), "华为MatePad 8+128G");
        // The search screen is expected to print the name with two spaces and the rate as 5.0%,
        // while the rules list shows 5%, for the same rule.
        assertTrue(AppHost.texts(search).toString(), AppHost.texts(search).containsAll(java.util.Arrays.asList("华为MatePad  8+128G", "提出比例:5.0%")));
    }

    /** The text of 店长's row of 职员跟单统计 that starts with the label. */
    static String followUps(Activity stats, String label) {
        List<String> t = AppHost.texts(stats);
        // The scan starts at the first text equal to 店长, so the same labels in rows listed above
        // it are skipped. The first later text that begins with the label wins.
        for (int i = t.indexOf("店长"); i < t.size(); i++) {
            if (t.get(i).startsWith(label)) {
                return t.get(i);
            }
        }
        // The failure message carries every text on the screen, which shows what was there
        // instead.
        throw new AssertionError(t.toString());
    }

    /** Opens 职员跟单统计 for every store of the company. */
    static Activity followUps() throws Exception {
        // The store chooser is reached from the desk tab by its text. 示例小店 is chosen and ll_enter
        // confirms it, so the statistics cover the whole company.
        Activity stores = AppHost.tap(AppHost.tab(R.id.maintab3), "职员跟单统计");
        AppHost.tap(stores, "示例小店");
        stores.findViewById(R.id.ll_enter).performClick();
        return AppHost.settle();
    }

    @Test
    public void followUpsCountEachEmployeesCustomersAndOpenTheirVisits() throws Exception {
        AppHost.signIn();
        Activity stats = followUps();
        // Strips every non-digit, so "顾客总数： 12" becomes 12.
        int before = Integer.parseInt(followUps(stats, "顾客总数：").replaceAll("\\D", ""));
        // With a 13-digit millisecond clock, substring(5) leaves eight digits, so the phone is an
        // 11-digit number that changes between runs.
        String phone = "134" + String.valueOf(System.currentTimeMillis()).substring(5);
        Activity list = CustomerTest.back("我的客户", stats);
        CustomerTest.addCustomer(list, "跟单" + phone, phone);
        list.finish();
        AppHost.settle();
        // The statistics are opened again because the earlier screen does not refresh after a
        // customer is added.
        stats = followUps();
        // Expects the exact label format, one space after the colon, with the count one higher.
        assertEquals("顾客总数： " + (before + 1), followUps(stats, "顾客总数："));
        // Taps the text of 店长's new-visits entry itself; the visit records screen must open.
        Activity visits = AppHost.tap(stats, followUps(stats, "新增回访数："));
        assertEquals(EmployeeVisitRecord.class, visits.getClass());
        assertTrue(AppHost.texts(visits).toString(), AppHost.texts(visits).contains("店长的回访计划"));
    }

    @Test
    public void perStoreRuleGivesCommissionOnTheSalesMade() throws Exception {
        AppHost.signIn();
        Activity desk = AppHost.tab(R.id.maintab3);
        // Unfolds the section so that 分门店提成 becomes tappable on the desk.
        desk.findViewById(R.id.tv_tjsh_more).performClick(); // unfolds 高级功能
        AppHost.settle();
        Activity stores = AppHost.tap(desk, "分门店提成");
        assertEquals(ChooseStorePercentageSetActivity.class, stores.getClass());
        stores.finish();
        AppHost.settle();
        ((MainMenuDeskActivity) desk).mNavView.getMenu().performIdentifierAction(5005, 0);
        Activity names = AppHost.settle();
        names.findViewById(R.id.ll_percentage_set).performClick();
        Activity batch = AppHost.settle();
        batch.findViewById(R.id.et_goods_type).performClick();
        android.widget.ListView types = AppHost.settle().findViewById(R.id.code_list);
        // Walks the adapter's items rather than the child views, so rows that were never laid out
        // are also checked by their Node name.
        for (int i = 0; i < types.getCount(); i++) { // the row may lie below the list's end
            if ("手机".equals(((com.shop.mdy.treeview.Node) types.getItemAtPosition(i)).getName())) {
                types.performItemClick(null, i, i);
            }
        }
        // Choosing the type closes the tree chooser and returns to the batch screen.
        assertEquals(batch, AppHost.settle());
        ((Spinner) batch.findViewById(R.id.spinner)).setSelection(3); // 分门店设置
        // Robolectric's spinner reports this choice twice: the screen it starts is opened once, as on a device
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps only the first started intent and drains the duplicate, so that no second copy of
        // the per-store screen is opened later.
        Intent started = shadowOf(AppHost.app()).getNextStartedActivity();
        while (shadowOf(AppHost.app()).getNextStartedActivity() != null) {
            continue;
        }
        Activity byStore = AppHost.open(started);
        assertEquals(ByStoreBatchPercentageSetActivity.class, byStore.getClass());
        Activity one = AppHost.tap(byStore, "总店");
        assertEquals(ByStoreBatchPercentageSetBActivity.class, one.getClass());
        ((Spinner) one.findViewById(R.id.spinner)).setSelection(1); // 按零售价的%
        AppHost.settle();
        one.findViewById(R.id.tv_save).performClick();
        AppHost.settle();
        // Saving with the percent left empty is refused with this toast, and the screen stays
        // open.
        assertEquals("提成百分比(%)不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) one.findViewById(R.id.et_commissionPercent)).setText("2");
        one.findViewById(R.id.tv_save).performClick();
        // A valid save closes the single-store screen back to the store list.
        assertEquals(byStore, AppHost.settle());
        byStore.findViewById(R.id.tv_save).performClick();
        assertEquals(batch, AppHost.settle());
        batch.findViewById(R.id.tv_save).performClick();
        StaffStoreTest.confirm();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        batch.finish();
        names.finish();
        AppHost.settle();
        // Goes from the desk tab through 职员工资 to 店长's wage details.
        Activity desc = AppHost.tap(AppHost.tap(AppHost.tab(R.id.maintab3), "职员工资"), "店长");
        Activity lines = AppHost.tap(desc, "销售提成");
        assertEquals(EmployeeWagesCommissionDescActivity.class, lines.getClass());
        // the seed's sale of 店长 at 总店 today: a 华为Mate60 (手机) at 5999, 2% of it
        assertTrue(AppHost.texts(lines).toString(), AppHost.texts(lines).contains("￥119.98"));
    }
}
