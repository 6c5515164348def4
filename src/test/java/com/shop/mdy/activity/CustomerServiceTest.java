package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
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

    @Test
    public void caseIsSavedListedOpenedAndUpdated() throws Exception {
        AppHost.signIn();
        Activity desk = AppHost.tab(R.id.maintab3);
        click(desk, R.id.tv_crm_more);
        Activity list = AppHost.tap(desk, "客户售后");
        Activity form = click(list, R.id.ss_lay);
        assertEquals(MdyShfwQxActivity.class, form.getClass());
        form.finish();
        AppHost.settle();
        // a phone taken in for 张三, posted as the form posts it: on the screen the blank form's 提前兑机 choice reads 是
        // (SpinnerChooseView.initSpinner selects the first entry whatever value it is given), which locks the form
        String goods = "P40-" + System.currentTimeMillis();
        String fields = "typeclass=saveCustomerService&actionType=insert&statusCode=1&billId=-1&status=1&imei=861234567890123&color=1&serviceType=1&isReplace=F"
                + "&customerId=40001&customerPhone=13900000001&customerName=" + URLEncoder.encode("张三", "UTF-8") + "&goodsName=" + goods
                + "&bug=" + URLEncoder.encode("屏幕不亮", "UTF-8") + "&items=" + URLEncoder.encode("[{\"totalPrice\":0.0}]", "UTF-8")
                + "&sysToken=" + MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "");
        assertTrue(AppHost.post("http://mobile.example/admin/mdy/ws/index/index", fields).contains("保存成功"));
        step(list, 1);
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).containsAll(Arrays.asList("张三", goods, "处理中")));
        Activity open = AppHost.tap(list, goods);
        assertTrue(AppHost.texts(open).toString(), AppHost.texts(open).containsAll(Arrays.asList("861234567890123", "屏幕不亮", "13900000001")));
        // sent to the factory: the case moves to 已返厂 and keeps the factory's name
        ((TextView) open.findViewById(R.id.handle_dw)).setText("厂家甲");
        assertEquals(list, click(open, R.id.save_2));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        step(list, 2);
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).containsAll(Arrays.asList(goods, "已返厂")));
        assertTrue(AppHost.texts(AppHost.tap(list, goods)).contains("厂家甲"));
    }
}
