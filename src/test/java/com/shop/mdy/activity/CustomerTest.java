package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Spinner;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Customers (area 8): from the desk's CRM rows against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {

    static Activity desk(String row) throws Exception {
        AppHost.signIn();
        return AppHost.tap(AppHost.tab(R.id.maintab3), row);
    }

    /** Answers the latest AlertDialog with its positive button. */
    static Activity confirm() throws Exception {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return AppHost.settle();
    }

    static Activity addCustomer(Activity list, String name, String phone) throws Exception {
        Activity add = AppHost.tap(list, "新增客户");
        ((TextView) add.findViewById(R.id.et_customer_name)).setText(name);
        ((TextView) add.findViewById(R.id.et_customer_phone)).setText(phone);
        add.findViewById(R.id.tv_save).performClick();
        return confirm();
    }

    static Activity search(Activity list, String key) throws Exception {
        ((TextView) list.findViewById(R.id.et_search_keywords)).setText(key);
        return AppHost.tap(list, "搜索");
    }

    @Test
    public void addFindFilterAndSeeHistory() throws Exception {
        Activity list = desk("我的客户");
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).contains("张三"));
        assertEquals(list, addCustomer(list, "王五", "13911110001"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        search(list, "王五");
        List<String> found = AppHost.texts(list);
        assertTrue(found.toString(), found.contains("王五") && !found.contains("张三") && found.contains("我的客户(1)"));
        // stage filter: the seed customer has bought (已购机), the new one is a consultation (咨询)
        ((TextView) list.findViewById(R.id.et_search_keywords)).setText("");
        ((Spinner) list.findViewById(R.id.spinner)).setSelection(3);
        AppHost.settle();
        found = AppHost.texts(list);
        assertTrue(found.toString(), found.contains("张三") && !found.contains("王五"));
        // purchase history of the seed customer: the opening retail bills
        Activity history = AppHost.tap(list, "累计消费：￥ 6059");
        assertTrue(AppHost.texts(history).toString(), AppHost.texts(history).contains("张三的消费记录"));
    }

    @Test
    public void customerWithoutPhoneIsRefused() throws Exception {
        Activity list = desk("我的客户");
        Activity add = AppHost.tap(list, "新增客户");
        ((TextView) add.findViewById(R.id.et_customer_name)).setText("赵六");
        add.findViewById(R.id.tv_save).performClick();
        confirm();
        assertEquals(AddCustomerActivity.class, AppHost.top().getClass());
        TextView msg = ShadowAlertDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("请输入客户手机号", msg.getText().toString());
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
        confirm();
        ((android.widget.RadioButton) add.findViewById(R.id.single)).setChecked(true);
        add.findViewById(R.id.ll_save).performClick();
        assertEquals(record, AppHost.settle());
        assertTrue(AppHost.texts(record).toString(), AppHost.texts(record).contains("回访甲试机"));
        Activity todo = back("回访计划", record, list);
        assertTrue(AppHost.texts(todo).toString(), AppHost.texts(todo).contains("回访甲") && AppHost.texts(todo).contains("回访甲试机"));
    }

    /** Closes the screens above the main tabs and opens another desk row. */
    static Activity back(String row, Activity... open) throws Exception {
        for (Activity a : open) {
            a.finish();
        }
        AppHost.settle();
        return AppHost.tap(AppHost.tab(R.id.maintab3), row);
    }

    /** Today's new customers of the seed store, as the 顾客统计 screen counts them. */
    static int countedToday(Activity stats) {
        List<String> t = AppHost.texts(stats);
        return Integer.parseInt(t.get(t.indexOf("总店") - 1));
    }

    @Test
    public void statisticsCountTheNewCustomer() throws Exception {
        Activity stats = desk("顾客统计");
        int before = countedToday(stats);
        String phone = "138" + String.valueOf(System.currentTimeMillis()).substring(5);
        Activity list = back("我的客户", stats);
        addCustomer(list, "统计" + phone, phone);
        Activity all = back("客户统计", list);
        search(all, phone);
        assertTrue(AppHost.texts(all).toString(), AppHost.texts(all).contains("统计" + phone));
        assertEquals(before + 1, countedToday(back("顾客统计", all)));
    }
}
