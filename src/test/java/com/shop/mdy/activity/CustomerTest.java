/*
 * Drives the customer screens opened from rows of the maintab3 tab in a signed-in session: adding
 * a customer, searching and filtering the list, editing a phone, planning and recording return
 * visits, and checking the counts on the statistics screens. The shared helpers chain the steps
 * for every test: desk signs in and opens a row, addCustomer and search fill forms on it, confirm
 * answers the latest AlertDialog, and back closes screens and opens another row. Names and phones
 * are built from the millisecond clock, so each run adds customers that differ from earlier ones.
 * A sale made through ReportTest.sell gives a customer a purchase.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Customers: from the desk's CRM rows against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {

    /**
     * Every test enters through here, so it signs in again before opening the row.
     */
    static Activity desk(String row) throws Exception {
        AppHost.signIn();
        return AppHost.tap(AppHost.tab(R.id.maintab3), row);
    }

    /** Answers the latest AlertDialog with its positive button. */
    static Activity confirm() throws Exception {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling after the click lets the dialog's handler and any screen change finish, so the
        // caller can compare the returned activity with the one it expects on top.
        return AppHost.settle();
    }

    /**
     * Returns what confirm returns. addFindFilterAndSeeHistory expects that to be the list again.
     * Without a phone the form stays open instead, as customerWithoutPhoneIsRefused shows.
     */
    static Activity addCustomer(Activity list, String name, String phone) throws Exception {
        Activity add = AppHost.tap(list, "新增客户");
        ((TextView) add.findViewById(R.id.et_customer_name)).setText(name);
        ((TextView) add.findViewById(R.id.et_customer_phone)).setText(phone);
        add.findViewById(R.id.tv_save).performClick();
        return confirm();
    }

    /**
     * The key is typed first because tapping 搜索 reads the box. Callers read the list itself
     * afterwards, not the returned activity.
     */
    static Activity search(Activity list, String key) throws Exception {
        ((TextView) list.findViewById(R.id.et_search_keywords)).setText(key);
        return AppHost.tap(list, "搜索");
    }

    @Test
    public void addFindFilterAndSeeHistory() throws Exception {
        // The phone is "137" plus the clock's last eight digits, zero-padded. For example,
        // 1700000012345 % 100000000 = 12345 gives "13700012345", which is always 11 characters.
        String phone = "137" + String.format("%08d", System.currentTimeMillis() % 100000000);
        // substring(7) keeps the last four digits, so the example above gives 王五2345.
        String name = "王五" + phone.substring(7);
        Activity list = desk("我的客户");
        assertEquals(list, addCustomer(list, name, phone));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        search(list, name);
        List<String> found = AppHost.texts(list);
        // The label 我的客户(1) proves the search matched this customer alone.
        assertTrue(found.toString(), found.contains(name) && !found.contains("张三") && found.contains("我的客户(1)"));
        // stage filter 已购机: the new customer (a consultation) is left out until a sale to it is paid
        ((Spinner) list.findViewById(R.id.spinner)).setSelection(3);
        // Settling lets the spinner's selection reload the list before the count is read.
        AppHost.settle();
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).contains("我的客户(0)"));
        // The list is closed before the sale and opened again afterwards, so it reloads with the
        // paid bill.
        list.finish();
        AppHost.settle();
        ReportTest.sell("钢化膜", 1, phone);
        list = AppHost.tap(AppHost.tab(R.id.maintab3), "我的客户");
        search(list, name);
        ((Spinner) list.findViewById(R.id.spinner)).setSelection(3);
        AppHost.settle();
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).contains("我的客户(1)"));
        // its purchase history: the bill just paid
        Activity history = AppHost.tap(list, "累计消费：￥ 60");
        List<String> bills = AppHost.texts(history);
        assertTrue(bills.toString(), bills.containsAll(java.util.Arrays.asList(name + "的消费记录", "钢化膜 x2", "制单人：店长", "总店")));
    }

    @Test
    public void filterListsOnlyTheCustomersThatMatch() throws Exception {
        // With a 13-digit clock value such as 1700000012345, substring(5) gives "00012345", so the
        // phones "136"+n and "135"+n have 11 digits.
        String n = String.valueOf(System.currentTimeMillis()).substring(5);
        Activity list = desk("我的客户");
        addCustomer(list, "甲" + n, "136" + n);
        addCustomer(list, "乙" + n, "135" + n);
        list.finish();
        AppHost.settle();
        // Only the 甲 customer, reached by its phone, gets a sale. 乙 keeps a spend of zero.
        ReportTest.sell("钢化膜", 0, "136" + n);
        Activity all = AppHost.tap(AppHost.tab(R.id.maintab3), "客户统计");
        search(all, "乙" + n);
        // Before the filter, searching 乙 lists its phone. That makes its later absence a result of
        // the filter.
        assertTrue(AppHost.texts(all).toString(), AppHost.texts(all).contains("135" + n));
        // spent from 1 to 100000: the one who spent nothing leaves, the customer who bought stays
        Activity filter = AppHost.tap(all, "筛选");
        ((TextView) filter.findViewById(R.id.et_startSumPrice)).setText("1");
        ((TextView) filter.findViewById(R.id.et_endSumPrice)).setText("100000");
        filter.findViewById(R.id.tv_enter).performClick();
        // Tapping tv_enter closes the filter screen and returns to the 客户统计 list.
        assertEquals(all, AppHost.settle());
        assertFalse(AppHost.texts(all).toString(), AppHost.texts(all).contains("135" + n));
        // A fresh search for 甲 still lists the buyer's phone under the spend range.
        search(all, "甲" + n);
        assertTrue(AppHost.texts(all).toString(), AppHost.texts(all).contains("136" + n));
    }

    @Test
    public void customerWithoutPhoneIsRefused() throws Exception {
        Activity list = desk("我的客户");
        Activity add = AppHost.tap(list, "新增客户");
        ((TextView) add.findViewById(R.id.et_customer_name)).setText("赵六");
        add.findViewById(R.id.tv_save).performClick();
        // The confirm dialog is answered, yet saving is refused, so the add form stays on top.
        confirm();
        assertEquals(AddCustomerActivity.class, AppHost.top().getClass());
        // By now the latest dialog is the refusal message, which shows its text in tv_content.
        TextView msg = ShadowAlertDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("请输入客户手机号", msg.getText().toString());
    }

    @Test
    public void editedPhoneStaysOnTheSameCustomer() throws Exception {
        String n = String.valueOf(System.currentTimeMillis()).substring(5);
        Activity list = desk("我的客户");
        addCustomer(list, "改号" + n, "134" + n);
        search(list, "改号" + n);
        // its row opens the customer in edit mode; the phone is changed and saved
        Activity edit = AppHost.tap(list, "134" + n);
        ((TextView) edit.findViewById(R.id.et_customer_phone)).setText("133" + n);
        edit.findViewById(R.id.tv_save).performClick();
        // The edit returns to the list. The count 我的客户(1) below shows that no second customer was
        // made and that the old phone is gone.
        assertEquals(list, confirm());
        search(list, "改号" + n);
        List<String> found = AppHost.texts(list);
        assertTrue(found.toString(), found.contains("133" + n) && !found.contains("134" + n) && found.contains("我的客户(1)"));
    }

    @Test
    public void returnVisitPlanShowsInTodaysToDos() throws Exception {
        Activity list = desk("我的客户");
        addCustomer(list, "回访甲", "13911110021");
        search(list, "回访甲");
        Activity record = AppHost.tap(list, "回访");
        Activity add = AppHost.tap(record, "新增回访计划");
        ((TextView) add.findViewById(R.id.plan_description)).setText("回访甲试机");
        add.findViewById(R.id.et_choose_return_date).performClick();
        // Tapping the date field opens a dialog; confirming it keeps the date the picker opened
        // with.
        confirm();
        ((android.widget.RadioButton) add.findViewById(R.id.single)).setChecked(true);
        add.findViewById(R.id.ll_save).performClick();
        // Saving the plan closes the form back to the record screen, where the new plan
        // description is listed.
        assertEquals(record, AppHost.settle());
        assertTrue(AppHost.texts(record).toString(), AppHost.texts(record).contains("回访甲试机"));
        // back finishes the record and list screens, then opens 回访计划 from the tab.
        Activity todo = back("回访计划", record, list);
        assertTrue(AppHost.texts(todo).toString(), AppHost.texts(todo).contains("回访甲") && AppHost.texts(todo).contains("回访甲试机"));
        // the visit made from the to-do is recorded under the plan, which leaves today's to-dos
        record = AppHost.tap(todo, "回访");
        AppHost.tap(record, "添加回访结果");
        // The result form opens in a popup window, not an activity, so its views are reached
        // through lastWindow.
        View popup = lastWindow();
        popup.findViewById(R.id.by_tel).performClick();
        ((TextView) popup.findViewById(R.id.visitResult)).setText("已到店试机");
        popup.findViewById(R.id.ll_add).performClick();
        AppHost.settle();
        assertTrue(AppHost.texts(record).toString(), AppHost.texts(record).containsAll(java.util.Arrays.asList("已到店试机", "回访方式：电话")));
        record.finish();
        // Finishing the record screen and settling brings the to-do list back. The recorded visit
        // removes the plan from it.
        assertFalse(AppHost.texts(AppHost.settle()).toString(), AppHost.texts(todo).contains("回访甲试机"));
    }

    @Test
    public void refusedPastVisitDateIsNotSaved() throws Exception {
        Activity list = desk("我的客户");
        addCustomer(list, "回访乙", "13911110022");
        search(list, "回访乙");
        Activity add = AppHost.tap(AppHost.tap(list, "回访"), "新增回访计划");
        ((TextView) add.findViewById(R.id.plan_description)).setText("回访乙试机");
        add.findViewById(R.id.et_choose_return_date).performClick();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, -1);
        // Reads the activity's mTimePickerDialog field and that dialog's mDatePicker by
        // reflection, so the date can be set before confirming.
        android.widget.DatePicker picker = ReflectionHelpers.getField(ReflectionHelpers.getField(add, "mTimePickerDialog"), "mDatePicker");
        // Calendar.MONTH is zero-based, as DatePicker.updateDate expects, so the month is passed
        // unchanged.
        picker.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        confirm(); // yesterday is refused and the picker shows again; it is cancelled
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ((android.widget.RadioButton) add.findViewById(R.id.single)).setChecked(true);
        add.findViewById(R.id.ll_save).performClick();
        // After the cancel no date is set, so the save leaves the form on top.
        assertEquals(add, AppHost.settle()); // no date chosen: not saved
    }

    /** The root view of the window opened last (a popup window). */
    static View lastWindow() throws Exception {
        // WindowManagerGlobal is a hidden framework class, so it is reached by reflection. Its
        // mViews list holds the root view of each window in the order the windows were added. An
        // empty list makes get(-1) throw.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        return views.get(views.size() - 1);
    }

    /** Closes the screens above the main tabs and opens another desk row. */
    static Activity back(String row, Activity... open) throws Exception {
        // Each given activity is finished in the order passed. Settling lets them close before the
        // tab is tapped.
        for (Activity a : open) {
            a.finish();
        }
        AppHost.settle();
        return AppHost.tap(AppHost.tab(R.id.maintab3), row);
    }

    /** Today's new customers of the seed store, as the 顾客统计 screen counts them. */
    static int countedToday(Activity stats) {
        List<String> t = AppHost.texts(stats);
        // The count is the text just before the 总店 label, for example [..., "3", "总店", ...] gives
        // 3. Without 总店, indexOf returns -1 and get(-2) throws.
        return Integer.parseInt(t.get(t.indexOf("总店") - 1));
    }

    @Test
    public void statisticsCountTheNewCustomer() throws Exception {
        Activity stats = desk("顾客统计");
        // The count is read first so that the assertion below needs no fixed number.
        int before = countedToday(stats);
        // The phone is "138" plus the clock digits from index 5, which gives 11 digits for a
        // 13-digit clock value.
        String phone = "138" + String.valueOf(System.currentTimeMillis()).substring(5);
        Activity list = back("我的客户", stats);
        addCustomer(list, "统计" + phone, phone);
        Activity all = back("客户统计", list);
        search(all, phone);
        // In 客户统计, searching by phone lists the new customer's name.
        assertTrue(AppHost.texts(all).toString(), AppHost.texts(all).contains("统计" + phone));
        assertEquals(before + 1, countedToday(back("顾客统计", all)));
    }
}
