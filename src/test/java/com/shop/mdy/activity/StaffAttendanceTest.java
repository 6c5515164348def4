/*
 * Tests attendance set-up and clocking in under Robolectric. The first test adds two classes to a
 * store through the class dialog and its time pickers. It then moves one class's end and expects
 * its start to stay the same. The second test saves the store's location and adds a class from
 * 23:58 to 23:59. It tries to clock in with the mdy.location.lat property set, which is refused,
 * then clears it and clocks in. Finally it checks 我的考勤. The @After method clears that property, so
 * a failed test does not carry the setting into later tests.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Attendance: a store is located and given a class, then the manager clocks in by distance. */
@RunWith(RobolectricTestRunner.class)
public class StaffAttendanceTest {

    @After
    public void home() {
        System.clearProperty("mdy.location.lat");
    }

    /**
     * Depth-first search that returns the first TimePicker under v, or null when there is none.
     */
    static TimePicker picker(View v) {
        if (v instanceof TimePicker) return (TimePicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TimePicker t = picker(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    static String dialogText() {
        // Reads the message of the latest dialog, which must hold a tv_content view.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    /** Sets the time of the open class dialog's start or end picker and confirms it. */
    static void pickTime(Dialog add, int id, int hour) {
        // Opening the start or end field shows a time dialog, set here to the whole hour and
        // confirmed.
        add.findViewById(id).performClick();
        AlertDialog time = (AlertDialog) ShadowDialog.getLatestDialog();
        picker(time.getWindow().getDecorView()).setHour(hour);
        picker(time.getWindow().getDecorView()).setMinute(0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void changingAClassesEndKeepsItsStart() throws Exception {
        // The suffix from the clock keeps the class names distinct from classes saved in earlier
        // runs.
        String early = "早班" + System.currentTimeMillis() % 100000, late = "夜班" + System.currentTimeMillis() % 100000;
        Activity list = StaffStoreTest.drawerRow(5001);
        StaffStoreTest.row(list, "示例小店");
        StaffStoreTest.row(list, "总店").findViewById(R.id.ll_setClass).performClick();
        Activity classes = AppHost.settle();
        // Adds an early class from 8 to 12 and a late class from 20 to 22.
        for (String[] c : new String[][]{{early, "8", "12"}, {late, "20", "22"}}) {
            classes.findViewById(R.id.ll_set_class).performClick();
            Dialog add = ShadowDialog.getLatestDialog();
            ((EditText) add.findViewById(R.id.et_class_name)).setText(c[0]);
            pickTime(add, R.id.ll_choose_start_time, Integer.parseInt(c[1]));
            pickTime(add, R.id.ll_choose_end_time, Integer.parseInt(c[2]));
            ((AlertDialog) add).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppHost.settle();
        }
        // the early class gets a later end only: its start stays 08:00
        android.widget.ListView rows = classes.findViewById(R.id.code_list);
        int at = -1;
        // The last row carrying the early name is taken, and at stays -1 if none does.
        for (int i = 0; i < rows.getCount(); i++) {
            if (early.equals(((com.shop.mdy.model.RetPaperCardClassesDate) rows.getItemAtPosition(i)).getName())) at = i;
        }
        rows.performItemClick(null, at, at);
        Dialog edit = ShadowDialog.getLatestDialog();
        // Only the end is changed, to 13:00, so a start reset would show in the check below.
        pickTime(edit, R.id.ll_choose_end_time, 13);
        ((AlertDialog) edit).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        com.shop.mdy.model.RetPaperCardClassesDate c = (com.shop.mdy.model.RetPaperCardClassesDate) rows.getItemAtPosition(at);
        // Expects the start 08:00:00 to be kept and the end to be 13:00:00.
        assertEquals(early + " 08:00:00-13:00:00", c.getName() + " " + c.getStartTimeStr() + "-" + c.getEndTimeStr());
    }

    @Test
    public void clocksInOnlyWithinTheStoresDistance() throws Exception {
        String shift = "晚班" + System.currentTimeMillis() % 100000;
        Activity list = StaffStoreTest.drawerRow(5001);
        StaffStoreTest.row(list, "示例小店");
        Activity store = StaffStoreTest.row(list, "总店");
        store.findViewById(R.id.ll_address_location).performClick();
        // The location screen's save is confirmed, then the store is saved, so the store has a
        // location to measure the distance from.
        AppHost.settle().findViewById(R.id.sava).performClick();
        AppHost.settle();
        store.findViewById(R.id.tv_save).performClick();
        StaffStoreTest.confirm();
        StaffStoreTest.row(list, "示例小店");
        store = StaffStoreTest.row(list, "总店");
        // 考勤设置: a class ending late today, so clocking in now is on time
        store.findViewById(R.id.ll_setClass).performClick();
        Activity classes = AppHost.settle();
        assertEquals(SetClassInfo.class, classes.getClass());
        classes.findViewById(R.id.ll_set_class).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_class_name)).setText(shift);
        for (int id : new int[]{R.id.ll_choose_start_time, R.id.ll_choose_end_time}) {
            add.findViewById(id).performClick();
            AlertDialog time = (AlertDialog) ShadowDialog.getLatestDialog();
            picker(time.getWindow().getDecorView()).setHour(23);
            // The class runs from 23:58 to 23:59.
            picker(time.getWindow().getDecorView()).setMinute(id == R.id.ll_choose_start_time ? 58 : 59);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        ((AlertDialog) add).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        android.widget.ListAdapter rows = ((android.widget.ListView) classes.findViewById(R.id.code_list)).getAdapter();
        // The new class is expected as the last row of the class list.
        assertEquals(shift, ((com.shop.mdy.model.RetPaperCardClassesDate) rows.getItem(rows.getCount() - 1)).getName());
        // Three back presses leave the class list, the store and the store list to return to the
        // desk.
        classes.findViewById(R.id.back).performClick();
        store = AppHost.settle();
        store.findViewById(R.id.back).performClick();
        AppHost.settle().findViewById(R.id.back).performClick();
        AppHost.settle();

        // 1 km north of the store: refused on the device
        System.setProperty("mdy.location.lat", "28.2372");
        MainMenuDeskActivity desk = (MainMenuDeskActivity) AppHost.tab(R.id.maintab3);
        desk.findViewById(R.id.check_dk).performClick();
        Activity clock = AppHost.settle();
        assertEquals(PaperCardTimingActivity.class, clock.getClass());
        clock.findViewById(R.id.paper_card).performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // Selects the list item that starts with the new class's name.
        for (int i = 0; i < choose.getListView().getCount(); i++) {
            if (String.valueOf(choose.getListView().getItemAtPosition(i)).startsWith(shift)) choose.getListView().performItemClick(null, i, i);
        }
        clock.findViewById(R.id.clock_in).performClick();
        clock.findViewById(R.id.button_clock_in).performClick();
        // The refusal message appears while the location is set away from the store.
        assertEquals("当前位置不在门店范围内\n或定位失败，请检查位置权限", dialogText());
        // back at the store: the location is refreshed and the clock-in is saved
        System.clearProperty("mdy.location.lat");
        clock.findViewById(R.id.tv_save).performClick();
        AppHost.settle();
        clock.findViewById(R.id.button_clock_in).performClick();
        // The clock-in is confirmed before the toast is checked.
        StaffStoreTest.confirm();
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        clock.findViewById(R.id.back).performClick();
        AppHost.settle();

        // 我的考勤 lists today's class with its clock-in time and status
        desk.findViewById(R.id.tv_tjsh_more).performClick(); // unfolds 高级功能
        AppHost.settle();
        Activity mine = AppHost.tap(desk, "我的考勤");
        assertEquals(MdyWdkqActivity.class, mine.getClass());
        assertTrue(AppHost.texts(mine).toString(), AppHost.texts(mine).contains(shift));
        // The status is looked for in the texts joined together, since it may sit inside a longer
        // text.
        assertTrue(AppHost.texts(mine).toString(), AppHost.texts(mine).toString().contains("上班:正常"));
    }
}
