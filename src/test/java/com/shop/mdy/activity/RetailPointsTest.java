/*
 * Checks that a paid sale earns points and that the points exchange bill takes them away, with
 * each check made against a baseline read first. The points helper picks 张三 on an exchange bill
 * and parses the balance that bill shows. A 30 yuan cash sale to that customer is paid by posting
 * the receipt straight from the pay page's parameters. The balance then rises by 30. An exchange
 * of more points than the customer has is refused, an exchange of 20 points alone is accepted, and
 * a film exchanged for 5 points is listed with its kind. If the baseline is B, the expected
 * balances are B+30, then B+10, then B+5.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Points a customer earns by paying a sale, exchanged on the points exchange bill and lowered. */
@RunWith(RobolectricTestRunner.class)
public class RetailPointsTest {

    @Test
    public void paidSaleGivesPointsThatAreExchanged() throws Exception {
        AppHost.signIn();
        Activity desk = AppHost.tab(R.id.maintab3);
        // The customer's starting balance is unknown, so every later check is relative to this
        // baseline.
        int before = points(AppHost.tap(desk, "积分兑换"));
        // Closes the exchange screen opened for the baseline, so that the desk comes back on top.
        AppHost.top().finish();
        AppHost.settle();
        // a 30 yuan sale to the customer, paid in cash
        Activity list = AppHost.tap(desk, "零售单");
        Activity bill = AppHost.tap(list, "开单");
        bill.findViewById(R.id.ll_choose_customer_name).performClick();
        AppHost.settle();
        // The customer is chosen by the phone-number row, so that the sale's points go to 张三.
        RetailSaleTest.tapRow(RetailPayTest.search("张三"), "13900000001");
        bill.findViewById(R.id.ll_add_goods).performClick();
        AppHost.settle();
        RetailSaleTest.tapRow(RetailSaleTest.tapRow(RetailPayTest.search("钢化膜"), "钢化膜"), "钢化膜").findViewById(R.id.tv_enter).performClick();
        AppHost.settle();
        bill.findViewById(R.id.submit).performClick();
        Activity pay = AppHost.settle();
        Uri page = Uri.parse(shadowOf((WebView) pay.findViewById(R.id.webview)).getLastLoadedUrl());
        // 30 is the film's price, so this one cash line settles the whole bill.
        assertTrue(RetailPayTest.receipt(page, "[{\"paymentMode\":\"cashpay\",\"paymentPrice\":\"30\"}]").contains("收款成功"));
        pay.finish();
        list.finish();
        AppHost.settle();
        Activity exchange = AppHost.tap(desk, "积分兑换");
        // The check expects one point for each yuan of this 30 yuan sale.
        assertEquals(before + 30, points(exchange));
        // exchanged for points alone (no goods): the type chosen as a tap on the spinner does
        Spinner type = exchange.findViewById(R.id.star_level);
        type.setSelection(1);
        // setSelection alone waits for a layout pass before telling the listener, so the listener
        // is called by hand with the same position, 1, before settling.
        type.getOnItemSelectedListener().onItemSelected(type, type.getSelectedView(), 1, 1);
        AppHost.settle();
        // more points than the customer has are refused by the bill
        ((EditText) exchange.findViewById(R.id.tv_point)).setText(String.valueOf(before + 31));
        exchange.findViewById(R.id.submit).performClick();
        AppHost.settle();
        assertEquals("客户积分不足以抵扣！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        ((EditText) exchange.findViewById(R.id.tv_point)).setText("20");
        exchange.findViewById(R.id.submit).performClick();
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        AppHost.settle();
        // 20 points are taken, B+30−20 = B+10; after the submit a new exchange bill is on top, and
        // points chooses the customer on it again.
        assertEquals(before + 10, points(AppHost.top()));
        // goods exchanged for points on the next bill: a film (the goods, then its stock row) for 5 points
        Activity next = AppHost.top();
        next.findViewById(R.id.ll_add_goods).performClick();
        Activity goods = AppHost.settle();
        ((EditText) goods.findViewById(R.id.et_search_keywords)).setText("钢化膜");
        goods.findViewById(R.id.tv_search).performClick();
        // Two taps: the goods row, then its stock row.
        RetailSaleTest.tapRow(RetailSaleTest.tapRow(AppHost.settle(), "钢化膜"), "钢化膜");
        ((EditText) next.findViewById(R.id.et_receiptQty)).setText("1");
        ((EditText) next.findViewById(R.id.et_point)).setText("5");
        // The code is read before the submit so that the bill list can be matched against it.
        String code = ((TextView) next.findViewById(R.id.tv_id)).getText().toString();
        next.findViewById(R.id.submit).performClick();
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        AppHost.settle();
        // The 5 points for the film: B+10−5 = B+5.
        assertEquals(before + 5, points(AppHost.top()));
        // The new bill is closed, so that the desk can open the exchange screen and its list
        // again.
        AppHost.top().finish();
        AppHost.settle();
        // listed with its kind, and opened with its goods
        Activity bills = AppHost.tap(AppHost.tap(desk, "积分兑换"), "积分兑换单列表");
        assertTrue(AppHost.texts(bills).toString(), AppHost.texts(bills).containsAll(Arrays.asList(code, "兑换类型：库存商品")));
        assertTrue(AppHost.texts(AppHost.tap(bills, code)).contains("钢化膜"));
    }

    /** Chooses the customer on the exchange bill and reads the points it shows. */
    private static int points(Activity exchange) throws Exception {
        exchange.findViewById(R.id.ll_choose_customer).performClick();
        AppHost.settle();
        Activity choose = AppHost.top();
        ((EditText) choose.findViewById(R.id.et_search_keywords)).setText("张三");
        choose.findViewById(R.id.tv_search).performClick();
        RetailSaleTest.tapRow(AppHost.settle(), "13900000001");
        String t = ((TextView) exchange.findViewById(R.id.tv_customer_point)).getText().toString();
        // Takes the text after the full-width colon, so a text ending in "：35" gives 35; if no
        // colon is found, indexOf gives −1 and the whole text is parsed.
        return Integer.parseInt(t.substring(t.indexOf("：") + 1));
    }
}
