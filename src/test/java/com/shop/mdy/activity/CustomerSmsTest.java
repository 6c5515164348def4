package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/** Group texts (server: Customers): a batch to the chosen customers is recorded and listed. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSmsTest {

    @Test
    public void batchToChosenCustomersIsListed() throws Exception {
        batch();
    }

    /** Submits a batch to every customer and sees it listed; gives its code and the text the bill showed. */
    static String[] batch() throws Exception {
        Activity bill = CustomerTest.desk("短信群发");
        ((TextView) bill.findViewById(R.id.et_exchangeQty)).setText("100");
        ((TextView) bill.findViewById(R.id.et_exchangeGoods)).setText("钢化膜");
        ((TextView) bill.findViewById(R.id.et_companyPhone)).setText("13900000009");
        ((TextView) bill.findViewById(R.id.et_companyName)).setText("总店");
        bill.findViewById(R.id.ll_choose_customer).performClick();
        AppHost.settle().findViewById(R.id.tv_enter).performClick();
        Activity choose = AppHost.settle();
        assertTrue(AppHost.texts(choose).toString(), AppHost.texts(choose).contains("1. 张三 (13900000001)")); // the filter left as it is
        choose.findViewById(R.id.ll_add).performClick();
        assertEquals(bill, AppHost.settle());
        String sent = ((TextView) bill.findViewById(R.id.tv_sendQty)).getText().toString();
        assertTrue(sent, sent.matches("[1-9]\\d*条")); // every customer with a mobile
        String code = ((TextView) bill.findViewById(R.id.tv_id)).getText().toString();
        String shown = ((TextView) bill.findViewById(R.id.tv_sendTemplate)).getText().toString().trim();
        bill.findViewById(R.id.submit).performClick();
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        Activity next = AppHost.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // the fresh bill after sending hides the list link: open the list from the desk row again
        Activity list = AppHost.tap(CustomerTest.back("短信群发", next), "短信群发单列表");
        List<String> rows = AppHost.texts(list);
        assertEquals(Arrays.asList("群发数量：" + sent, "制单人：店长"), rows.subList(rows.indexOf(code) + 1, rows.indexOf(code) + 3));
        list.finish();
        AppHost.settle().finish();
        AppHost.settle();
        return new String[]{code, shown};
    }

    /** Passed in 高级审核, a batch sends each customer the text its bill showed; the company's texts left drop by as many. */
    @Test
    public void passedBatchSendsTheShownTextAndLowersTheTextsLeft() throws Exception {
        String[] batch = batch();
        Activity qf = AppHost.tap(ReportTest.more("高级审核"), batch[0]);
        int left = Integer.parseInt(((TextView) qf.findViewById(R.id.tv_restSmsQty)).getText().toString());
        int sent = Integer.parseInt(((TextView) qf.findViewById(R.id.tv_sendQty)).getText().toString());
        assertEquals(batch[1], ((TextView) qf.findViewById(R.id.tv_sendTemplate)).getText().toString());
        AppHost.tap(qf, "通过");
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        AppHost.settle();
        String[] part = batch[1].split("\\*\\*");
        try (InputStream in = new URL("http://sms.example/sms/13900000001").openStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text, text.matches(Pattern.quote(part[0]) + "张三" + Pattern.quote(part[1]) + "\\d+" + Pattern.quote(part[2])));
        }
        AppHost.top().finish();
        Activity next = CustomerTest.back("短信群发");
        assertEquals(String.valueOf(left - sent), ((TextView) next.findViewById(R.id.tv_restSmsQty)).getText().toString());
    }
}
