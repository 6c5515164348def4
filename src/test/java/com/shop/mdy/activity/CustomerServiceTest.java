package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Customer after-sales (客户售后, a CRM row of the desk): a customer's case listed by its step, opened and moved on. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    static Activity click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        return AppHost.settle();
    }

    /** Taps the list's tab of a step (0 all, 1 处理中 .. 4 已完成). */
    static void step(Activity list, int tab) throws Exception {
        ((RadioGroup) list.findViewById(R.id.groupType)).getChildAt(tab).performClick();
        AppHost.settle();
    }

    /** Adds the text typed in a serial or goods search screen as it is (the screen's add button). */
    static void typed(Activity search, String text) throws Exception {
        ((TextView) search.findViewById(R.id.et1)).setText(text);
        click(search, R.id.btnAdd);
    }

    @Test
    public void caseIsSavedListedOpenedAndUpdated() throws Exception {
        AppHost.signIn();
        Activity desk = AppHost.tab(R.id.maintab3);
        click(desk, R.id.tv_crm_more);
        Activity list = AppHost.tap(desk, "客户售后");
        Activity form = click(list, R.id.ss_lay);
        assertEquals(MdyShfwQxActivity.class, form.getClass());
        // a phone taken in for 张三: the customer picked by name, the serial and goods typed in their search screens
        String goods = "P40-" + System.currentTimeMillis();
        String imei = "86" + String.format("%013d", System.currentTimeMillis());
        Activity customers = click(form, R.id.gkxm);
        ((TextView) customers.findViewById(R.id.et_search_keywords)).setText("张三");
        click(customers, R.id.tv_search);
        assertEquals(form, RetailSaleTest.tapRow(customers, "13900000001"));
        typed(click(form, R.id.sjcm), imei);
        typed(click(form, R.id.sjxx), goods);
        ChatContactsTest.choose(form, R.id.sjyc, 1); // 黑色
        ChatContactsTest.choose(form, R.id.clfs, 1); // 维修
        ((TextView) form.findViewById(R.id.gzxx)).setText("屏幕不亮");
        assertEquals(list, click(form, R.id.save_1));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        step(list, 1);
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).containsAll(Arrays.asList("张三", goods, "处理中")));
        Activity open = AppHost.tap(list, goods);
        assertTrue(AppHost.texts(open).toString(), AppHost.texts(open).containsAll(Arrays.asList(imei, "屏幕不亮", "13900000001")));
        // sent to the factory: the case moves to 已返厂 and keeps the factory's name
        ((TextView) open.findViewById(R.id.handle_dw)).setText("厂家甲");
        assertEquals(list, click(open, R.id.save_2));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        step(list, 2);
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).containsAll(Arrays.asList(goods, "已返厂")));
        assertTrue(AppHost.texts(AppHost.tap(list, goods)).contains("厂家甲"));
    }

    @Test
    public void soldPhoneOfBillWithoutCustomerIsPicked() throws Exception {
        AppHost.signIn();
        Activity desk = AppHost.tab(R.id.maintab3);
        // a phone sold on a retail bill with no customer picked
        Activity bill = AppHost.tap(AppHost.tap(desk, "零售单"), "开单");
        String row = "华为Mate60 12+256G 黑色";
        click(RetailSaleTest.tapRow(RetailSaleTest.stockRows(bill, "华为Mate60", row), row), R.id.tv_enter);
        String phone = AppHost.texts(bill).get(3);
        String imei = phone.substring(phone.indexOf("串码：") + 3, phone.indexOf("\n", phone.indexOf("串码：")));
        click(bill, R.id.submit).finish();
        AppHost.settle().finish(); // the retail list
        AppHost.settle();
        desk = AppHost.tab(R.id.maintab3);
        // picked by its serial in the after-sales form's search: serial and goods filled, no customer
        click(desk, R.id.tv_crm_more);
        Activity form = click(AppHost.tap(desk, "客户售后"), R.id.ss_lay);
        Activity search = click(form, R.id.sjcm);
        ((TextView) search.findViewById(R.id.et1)).setText(imei);
        click(search, R.id.tv_search);
        row = AppHost.texts(search).stream().filter(t -> t.endsWith("[" + imei + "]")).findFirst().orElse(imei);
        assertEquals(form, RetailSaleTest.tapRow(search, row));
        assertEquals(imei, ((TextView) form.findViewById(R.id.sjcm)).getText().toString());
        assertTrue(((TextView) form.findViewById(R.id.sjxx)).getText().toString().contains("华为Mate60"));
        assertEquals("", ((TextView) form.findViewById(R.id.gkxm)).getText().toString());
    }
}
