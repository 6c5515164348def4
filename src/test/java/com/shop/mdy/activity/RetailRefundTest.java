/*
 * Drives the retail screens under Robolectric to check that a paid bill and an online refund both
 * put the screen protector's stock back. The first test sells one protector and pays 30 in cash
 * through the pay page's receipt. It then reverses the bill from its detail with a reason and
 * expects a "-HC" row and the stock it had before the sale. The second test passes the waiting
 * refund order in 销售审核 and expects the stock to rise by its 3 items. films reads that stock from a
 * new bill's goods search and is shared with other tests.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Red reversal of a paid retail bill from its detail: the goods go back to stock, the reversal is listed. */
@RunWith(RobolectricTestRunner.class)
public class RetailRefundTest {

    @Test
    public void paidBillIsReversedAndStockComesBack() throws Exception {
        AppHost.signIn();
        Activity list = AppHost.tap(AppHost.tab(R.id.maintab3), "零售单");
        Activity bill = AppHost.tap(list, "开单");
        // films leaves the goods search open on top, so the next line adds one protector from it
        // instead of opening the search again.
        int films = films(bill);
        RetailSaleTest.tapRow(AppHost.top(), "钢化膜").findViewById(R.id.tv_enter).performClick();
        AppHost.settle();
        // The bill code is read before submitting because it is the key for finding the bill in
        // the list and its "-HC" reversal later.
        String code = ((TextView) bill.findViewById(R.id.tv_id)).getText().toString();
        bill.findViewById(R.id.submit).performClick();
        Activity pay = AppHost.settle();
        Uri page = Uri.parse(shadowOf((WebView) pay.findViewById(R.id.webview)).getLastLoadedUrl());
        // 30 in cash is the price of the one protector on the bill, as the other retail tests also
        // sell it.
        assertTrue(RetailPayTest.receipt(page, "[{\"paymentMode\":\"cashpay\",\"paymentPrice\":\"30\"}]").contains("收款成功"));
        pay.finish();
        Activity detail = RetailSaleTest.tapRow(AppHost.settle(), code);
        // Only a paid bill's detail labels its save button 红字反冲, so this checks that the payment
        // took effect.
        assertEquals("红字反冲", ((TextView) detail.findViewById(R.id.tv_save)).getText().toString());
        detail.findViewById(R.id.tv_save).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.et_input)).setText("顾客退货");
        ask.findViewById(R.id.btn_comfirm).performClick();
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        AppHost.settle();
        // The reversal is listed under the sold bill's code with "-HC" appended.
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).contains(code + "-HC"));
        assertEquals(films, films(AppHost.tap(list, "开单")));
    }

    /** The online shop's refund request waits in 销售审核; passed on its screen, the refunded goods come back to stock. */
    @Test
    public void onlineRefundPassedInTheSalesAuditPutsItsGoodsBack() throws Exception {
        Activity main = AppHost.signIn();
        Activity desk = AppHost.tab(R.id.maintab3);
        // Every activity above main is finished after the stock is read, so the desk is in front
        // again for the taps that follow.
        int films = films(AppHost.tap(AppHost.tap(desk, "零售单"), "开单"));
        while (AppHost.top() != main) {
            AppHost.top().finish();
            AppHost.settle();
        }
        // Unfolds the further desk entries, where 销售审核 appears.
        desk.findViewById(R.id.tv_tjsh_more).performClick();
        AppHost.settle();
        Activity audit = AppHost.tap(desk, "销售审核");
        Activity refund = AppHost.tap(audit, "退款单");
        assertEquals(RefundOrderActivity.class, refund.getClass());
        assertTrue(AppHost.texts(refund).toString(), AppHost.texts(refund).containsAll(java.util.Arrays.asList("钢化膜", "共 3 件商品", "（2）")));
        refund.findViewById(R.id.more_person).performClick();
        Activity persons = AppHost.settle();
        assertEquals(RefundOrderDescActivity.class, persons.getClass());
        assertTrue(AppHost.texts(persons).toString(), AppHost.texts(persons).containsAll(java.util.Arrays.asList("李四", "退款商品数量: x2")));
        persons.finish();
        AppHost.settle();
        refund.findViewById(R.id.submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        // Confirming the audit returns to the audit screen, where the passed refund is no longer
        // listed.
        assertEquals(audit, AppHost.settle());
        assertEquals("审核成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!AppHost.texts(audit).contains("退款单"));
        audit.finish();
        AppHost.settle();
        assertEquals(films + 3, films(AppHost.tap(AppHost.tap(desk, "零售单"), "开单")));
    }

    /** Stock of the screen protector, as the goods search of a new bill shows it. */
    static int films(Activity bill) throws Exception {
        bill.findViewById(R.id.ll_add_goods).performClick();
        AppHost.settle();
        for (String t : AppHost.texts(RetailSaleTest.tapRow(RetailPayTest.search("钢化膜"), "钢化膜"))) {
            if (t.startsWith("库存：")) {
                // substring(3) drops the three-character 库存： prefix, so "库存：12" gives 12.
                return Integer.parseInt(t.substring(3));
            }
        }
        // Fails with the top activity's texts when no stock line is shown.
        throw new AssertionError(AppHost.texts(AppHost.top()));
    }
}
