/*
 * Checks two shared screens opened from the third tab after AppHost.signIn(): EditRemarks for a
 * payment order's remark and SelectDoubleDateActivity for a date range on the staff statistics
 * screen. Each test acts in the picker and then asserts on a TextView of the screen that opened
 * it, which stays referenced across the round trip.
 */
package com.shop.mdy.activity;

import static com.shop.mdy.activity.AccountRegisterTest.dialogText;
import static com.shop.mdy.activity.AccountRegisterTest.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.DatePicker;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shared remark editor and date-range picker hand what they were given back to the screen that opened them. */
@RunWith(RobolectricTestRunner.class)
public class AccountPickersTest {

    /**
     * Reads a view's text by id; the view must be a TextView, or the cast fails.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void remarkIsEditedAndShownWhenReopened() throws Exception {
        AppHost.signIn();
        Activity order = AppHost.tap(AppHost.tab(R.id.maintab3), "付款单");
        order.findViewById(R.id.ll_remark).performClick();
        Activity edit = AppHost.settle();
        assertEquals(EditRemarks.class, edit.getClass());
        assertEquals("填写备注", text(edit, R.id.back));
        // Confirming an empty remark is refused with a dialog rather than a toast.
        AppHost.tap(edit, "确定");
        assertEquals("请输入内容", dialogText());
        type(edit, R.id.tv_remarks, "月底结清");
        AppHost.tap(edit, "确定");
        assertEquals("月底结清", text(order, R.id.remark));

        // Reopening must preload the saved remark, and cancel must leave the order's remark
        // unchanged.
        order.findViewById(R.id.ll_remark).performClick();
        edit = AppHost.settle();
        assertEquals("月底结清", text(edit, R.id.tv_remarks));
        type(edit, R.id.tv_remarks, "改了");
        AppHost.tap(edit, "取消");
        assertEquals("月底结清", text(order, R.id.remark));
    }

    @Test
    public void dateRangeIsCheckedAndHandedBack() throws Exception {
        AppHost.signIn();
        Activity stats = AccountSettingsTest.back(AppHost.tap(AppHost.tab(R.id.maintab3), "职员跟单统计")); // no store chosen
        stats.findViewById(R.id.ll_choose_confirmDate).performClick();
        Activity pick = AppHost.settle();
        assertEquals(SelectDoubleDateActivity.class, pick.getClass());
        DatePicker picker = pick.findViewById(R.id.date_picker);
        // The first four characters of the default range are its year, used below to build an end
        // date in that year.
        String year = text(stats, R.id.choose_confirmDate).substring(0, 4);

        // The picker writes into whichever field was clicked last; an end earlier than the default
        // start is refused.
        pick.findViewById(R.id.tv_tclEndTime).performClick();
        picker.updateDate(2016, 0, 5);
        AppHost.tap(pick, "确定");
        assertEquals("开始时间不能大于结束时间", dialogText());
        pick.findViewById(R.id.tv_tclBeginTime).performClick();
        picker.updateDate(2016, 0, 1);
        pick.findViewById(R.id.tv_tclEndTime).performClick();
        // The start stays in 2016 while the end moves to the screen's default year, so the years
        // differ and the cross-year check fires.
        picker.updateDate(Integer.parseInt(year), 0, 2);
        AppHost.tap(pick, "确定");
        assertEquals("不支持跨年查询", dialogText());

        // The end field is still the selected one, so this changes only the end; the range comes
        // back as both dates joined by 至.
        picker.updateDate(2016, 0, 5);
        AppHost.tap(pick, "确定");
        assertEquals("2016-01-01 至 2016-01-05", text(stats, R.id.choose_confirmDate));
    }
}
