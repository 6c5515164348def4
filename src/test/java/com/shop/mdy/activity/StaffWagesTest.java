/*
 * Checks how wage entries change what 店长 is shown as earning and as owed. Tests reach the entry
 * forms through ReportTest.more and pick employees with pick, which opens tree levels as needed.
 * They confirm with yes, the app's own dialog, and read refusals through message. wages reads 店长's
 * monthly total from the desk and closes its screens again, so it can be called before and after a
 * deduction and the two results compared. due scans the pay form's list for the amount still
 * payable. A long-press test uses touch to send raw touch events and the main looper's virtual
 * clock to time the press.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.xys.libzxing.zxing.utils.ItemsBean;

import java.time.Duration;

/** Wages: basic pay, deductions and payments of an employee's month's wages. */
@RunWith(RobolectricTestRunner.class)
public class StaffWagesTest {

    @Test
    public void basicPayShowsInTheMonthsWages() throws Exception {
        // Opens the drawer's employee list with id 5002 and edits 店长's record.
        Activity list = StaffStoreTest.drawerRow(5002);
        Activity edit = AppHost.tap(list, "店长");
        AppHost.tap(edit, "薪水补贴设置");
        ((EditText) edit.findViewById(R.id.et_basicSalary)).setText("2800");
        edit.findViewById(R.id.tv_save).performClick();
        StaffStoreTest.confirm();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Both screens are closed with their back views so the desk tab shows again.
        edit.findViewById(R.id.back).performClick();
        AppHost.settle();
        list.findViewById(R.id.back).performClick();
        AppHost.settle();
        Activity desk = AppHost.tab(R.id.maintab3);
        desk.findViewById(R.id.tv_tjsh_more).performClick(); // unfolds 高级功能
        AppHost.settle();
        Activity wages = AppHost.tap(desk, "职员工资");
        assertEquals(EmployeeWagesOneActivity.class, wages.getClass());
        Activity desc = AppHost.tap(wages, "店长");
        assertEquals(EmployeeWagesDescActivity.class, desc.getClass());
        // The details screen must contain the basic pay that was just saved.
        assertTrue(AppHost.texts(desc).contains("2800"));
    }

    @Test
    public void partialCommissionTakesThePickedCategory() throws Exception {
        StaffStoreTest.drawerRow(5002).findViewById(R.id.add).performClick();
        Activity add = AppHost.settle();
        AppHost.tap(add, "薪水补贴设置");
        ((android.widget.Spinner) add.findViewById(R.id.disregard_brand)).setSelection(2); // 计部分提成
        AppHost.settle();
        add.findViewById(R.id.tv_goodsTypeIds).performClick();
        // Picking 平板 closes the chooser, returns to the add screen and writes the name into the
        // field.
        assertEquals(add, AppHost.tap(AppHost.settle(), "平板"));
        assertEquals("平板", ((TextView) add.findViewById(R.id.tv_goodsTypeIds)).getText().toString());
    }

    /**
     * Each call builds a fresh event at (1, 1) whose down time is the current uptime. A DOWN sent
     * later therefore starts a new press and does not continue an earlier one.
     */
    static void touch(View v, int action) {
        long now = SystemClock.uptimeMillis();
        // A MotionEvent obtained here is not recycled.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    /** A quick tap on a row, then a press 0.8 s later: only a press held 1.2 s offers to delete the row. */
    @Test
    public void pressAfterATapIsLongOnlyAfterItsOwnTime() throws Exception {
        AppHost.signIn();
        Activity punish = ReportTest.more("职员惩罚单");
        punish.findViewById(R.id.ll_add_more).performClick();
        assertEquals(punish, pick(AppHost.settle(), "店长"));
        View row = punish.findViewById(R.id.move_layout);
        Dialog before = ShadowDialog.getLatestDialog();
        touch(row, MotionEvent.ACTION_DOWN);
        touch(row, MotionEvent.ACTION_UP);
        // The virtual clock moves 800 ms between the quick tap and the next press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        touch(row, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // 600 ms into the second press, the newest dialog is still the one from before, so no
        // delete prompt has opened.
        assertSame(before, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // At 1300 ms into the press the delete prompt is showing.
        assertEquals("是否删除此条资金账号？", message());
        // Releases the press so the row is not left held.
        touch(row, MotionEvent.ACTION_UP);
    }

    /** 店长's wages of the month as 职员工资 shows them (the desk screens are closed again). */
    static double wages() throws Exception {
        Activity desk = AppHost.tab(R.id.maintab3);
        // The section is unfolded only when 职员工资 is not visible yet, since clicking the toggle
        // again could fold it.
        if (!AppHost.texts(desk).contains("职员工资")) {
            desk.findViewById(R.id.tv_tjsh_more).performClick(); // unfolds 高级功能
            AppHost.settle();
        }
        Activity list = AppHost.tap(desk, "职员工资");
        Activity desc = AppHost.tap(list, "店长");
        // Parses the text of employee_wages as a double; a value with a currency sign or other
        // non-numeric text would throw NumberFormatException.
        double v = Double.parseDouble(((TextView) desc.findViewById(R.id.employee_wages)).getText().toString());
        desc.finish();
        list.finish();
        // Finishing the details and list screens lets the next call start from the desk again.
        AppHost.settle();
        return v;
    }

    /** Taps 确定 on the app's own confirm dialog (CustomerDialog). */
    static Activity yes() throws Exception {
        // Uses the dialog's own btn_comfirm view rather than a standard dialog button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        return AppHost.settle();
    }

    /** Picks the employee in 选择职员, opening the company's and the first store's levels. */
    static Activity pick(Activity chooser, String name) throws Exception {
        // Opens at most three levels with 下级 >, stopping as soon as the name is visible.
        for (int i = 0; i < 3 && !AppHost.texts(chooser).contains(name); i++) {
            AppHost.tap(chooser, "下级 >");
        }
        return AppHost.tap(chooser, name);
    }

    static String message() {
        // Reads the text of the newest dialog, used to check the refusals the forms show.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    /** What 工资（付款单） still shows as payable to 店长 (null: not listed). */
    static String due(Activity pay) {
        // Scans the adapter items as ItemsBean and returns the total price of the first row whose
        // saler is 店长.
        ListView rows = pay.findViewById(R.id.lv_wages_list);
        for (int i = 0; i < rows.getCount(); i++) {
            ItemsBean b = (ItemsBean) rows.getItemAtPosition(i);
            if ("店长".equals(b.getSaler())) {
                return b.getTotalPrice();
            }
        }
        // null means 店长 has no row, which the final check reads as nothing left to pay.
        return null;
    }

    @Test
    public void deductionLowersTheWagesThatArePaid() throws Exception {
        AppHost.signIn();
        // a 职员奖励单 of two employees, their amounts typed once both are added, the second first
        Activity reward = ReportTest.more("职员奖励单");
        reward.findViewById(R.id.ll_add_more).performClick();
        pick(AppHost.settle(), "店长");
        reward.findViewById(R.id.ll_add_more).performClick();
        pick(AppHost.settle(), "店员");
        // The second amount field, the one for 店员, is filled first, to check that typing out of
        // order still updates the total.
        GoodsPurchaseTest.views(reward.getWindow().getDecorView(), R.id.et_punish_money, new java.util.ArrayList<>()).get(1).setText("66");
        GoodsPurchaseTest.views(reward.getWindow().getDecorView(), R.id.et_punish_money, new java.util.ArrayList<>()).get(0).setText("120");
        // 120 + 66 = 186, shown as ￥186.
        assertEquals("￥186", ((TextView) reward.findViewById(R.id.tv_totalPrice)).getText().toString());
        reward.findViewById(R.id.submit).performClick();
        yes();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        AppHost.top().finish();
        AppHost.settle();
        // Reads the wages after the reward, so the later checks measure only the deduction.
        double before = wages();
        Activity punish = ReportTest.more("职员惩罚单");
        assertEquals(EmployeePunishActivity.class, punish.getClass());
        punish.findViewById(R.id.submit).performClick();
        yes();
        // Submitting with no employee added is refused with this message.
        assertEquals("请添加职员", message());
        punish.findViewById(R.id.ll_add_more).performClick();
        assertEquals(punish, pick(AppHost.settle(), "店长"));
        ((EditText) punish.findViewById(R.id.et_punish_money)).setText("0.0");
        punish.findViewById(R.id.submit).performClick();
        yes();
        // An amount of 0.0 is refused as well.
        assertEquals("金额不能为空或者为0", message());
        ((EditText) punish.findViewById(R.id.et_punish_money)).setText("50");
        punish.findViewById(R.id.submit).performClick();
        yes();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        AppHost.top().finish();
        AppHost.settle();
        // The 50 deduction lowers the monthly wages by exactly 50, within 0.001.
        assertEquals(before - 50, wages(), 0.001);

        Activity pay = ReportTest.more("工资支付单");
        assertEquals(PayWagesActivity.class, pay.getClass());
        // The pay form lists the same reduced amount as still payable.
        assertEquals(before - 50, Double.parseDouble(due(pay)), 0.001);
        pay.findViewById(R.id.submit).performClick();
        yes();
        // Submitting without a payment mode is refused.
        assertEquals("请选择支付方式", message());
        pay.findViewById(R.id.ll_paymentMode).performClick();
        assertEquals(pay, AppHost.tap(AppHost.settle(), "现金"));
        pay.findViewById(R.id.submit).performClick();
        Activity next = yes();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // After the payment is saved, a fresh pay form opens, and 店长 no longer has a row in it.
        assertEquals(PayWagesActivity.class, next.getClass());
        assertEquals(null, due(next)); // paid in full
    }
}
