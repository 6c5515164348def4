package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** A paid sale returned from the desk's 零售退货单: the goods come back to stock and the return is listed. */
@RunWith(RobolectricTestRunner.class)
public class RetailReturnTest {

    @Test
    public void returnRestocksAndIsListed() throws Exception {
        AppHost.signIn();
        Activity desk = AppHost.tab(R.id.maintab3);
        // a screen protector sold to the customer and paid in cash
        Activity list = AppHost.tap(desk, "零售单");
        Activity bill = AppHost.tap(list, "开单");
        bill.findViewById(R.id.ll_choose_customer_name).performClick();
        AppHost.settle();
        RetailSaleTest.tapRow(RetailPayTest.search("张三"), "13900000001");
        int films = RetailRefundTest.films(bill);
        String sold = sell(bill, 1);
        // the return: the customer, the line of that sale, paid back in cash
        Activity ret = AppHost.tap(desk, "零售退货单");
        String code = ((TextView) ret.findViewById(R.id.tv_id)).getText().toString();
        pick(ret, R.id.et_goods, sold);
        ((EditText) ret.findViewById(R.id.et_unitPrice)).setText("30");
        AppHost.settle();
        ret.findViewById(R.id.submit).performClick();
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        // listed among the retail returns as posted, with the money paid back
        Activity listed = AppHost.tap(AppHost.settle(), "零售退回单列表");
        List<String> returns = AppHost.texts(listed);
        int row = returns.indexOf(code);
        assertTrue(returns.toString(), row > 0 && returns.subList(row - 2, row + 3).containsAll(Arrays.asList("已过账", "实收：-30")));
        // its details: the film's cost (5) comes back, the margin is given back
        List<String> detail = AppHost.texts(RetailSaleTest.tapRow(listed, code));
        assertTrue(detail.toString(), detail.containsAll(Arrays.asList("成本总额:-5", "价差毛利:-25", "减赠品后毛利:-25")));
        assertEquals(films, RetailRefundTest.films(AppHost.tap(list, "开单")));
        // a new return offers that line as returned already
        Activity again = AppHost.tap(desk, "零售退货单");
        again.findViewById(R.id.tv_customer_name).performClick();
        AppHost.settle();
        RetailSaleTest.tapRow(RetailPayTest.search("张三"), "13900000001");
        again.findViewById(R.id.et_goods).performClick();
        List<String> lines = AppHost.texts(AppHost.settle());
        row = lines.indexOf(sold);
        assertTrue(lines.toString(), row > 0 && lines.subList(row, row + 5).contains("已退货"));
    }

    @Test
    public void partReturnedLineOffersItsRest() throws Exception {
        AppHost.signIn();
        Activity desk = AppHost.tab(R.id.maintab3);
        // three screen protectors sold to the customer and paid in cash
        Activity list = AppHost.tap(desk, "零售单");
        Activity bill = AppHost.tap(list, "开单");
        bill.findViewById(R.id.ll_choose_customer_name).performClick();
        AppHost.settle();
        RetailSaleTest.tapRow(RetailPayTest.search("张三"), "13900000001");
        RetailRefundTest.films(bill);
        String sold = sell(bill, 3);
        // one of them comes back
        Activity ret = AppHost.tap(desk, "零售退货单");
        pick(ret, R.id.et_goods, sold);
        ((EditText) ret.findViewById(R.id.et_receiptQty)).setText("1");
        ((EditText) ret.findViewById(R.id.et_unitPrice)).setText("30");
        AppHost.settle();
        ret.findViewById(R.id.submit).performClick();
        AppHost.settle();
        GoodsPurchaseTest.confirm();
        // an exchange offers the other two; left as offered at 30, against one given out at 30, it takes both back
        Activity ex = AppHost.tap(desk, "零售换货单");
        String code = ((TextView) ex.findViewById(R.id.tv_id)).getText().toString();
        pick(ex, R.id.et_return_goods, sold);
        View back = ex.findViewById(R.id.ll_return_goods_container), out = ex.findViewById(R.id.ll_goods_container);
        assertEquals("2", ((EditText) back.findViewById(R.id.et_receiptQty)).getText().toString());
        ((EditText) back.findViewById(R.id.et_unitPrice)).setText("30");
        // submitted before anything is given out, it asks for that first
        AppHost.settle();
        ex.findViewById(R.id.submit).performClick();
        AppHost.settle();
        GoodsPurchaseTest.confirm();
        assertEquals("请添加换货商品", ShadowToast.getTextOfLatestToast());
        int films = GoodsPurchaseTest.pickStock(ex, "钢化膜");
        ((EditText) out.findViewById(R.id.et_receiptQty)).setText("1");
        ((EditText) out.findViewById(R.id.et_unitPrice)).setText("30");
        AppHost.settle();
        ex.findViewById(R.id.submit).performClick();
        AppHost.settle();
        Activity listed = AppHost.tap(GoodsPurchaseTest.confirm(), "零售换货单列表");
        List<String> rows = AppHost.texts(listed);
        int row = rows.indexOf(code);
        assertTrue(rows.toString(), row > 0 && rows.subList(row, row + 3).contains("实收：-30"));
        assertEquals(films + 1, RetailRefundTest.films(AppHost.tap(list, "开单")));
        // reopened, it shows the two it took back
        back = RetailSaleTest.tapRow(listed, code).findViewById(R.id.ll_return_goods_container);
        assertEquals("2", ((EditText) back.findViewById(R.id.et_receiptQty)).getText().toString());
    }

    @Test
    public void quantityTypedAfterPricePaysBackTheTotal() throws Exception {
        AppHost.signIn();
        Activity desk = AppHost.tab(R.id.maintab3);
        // two screen protectors sold to the customer and paid in cash
        Activity bill = AppHost.tap(AppHost.tap(desk, "零售单"), "开单");
        bill.findViewById(R.id.ll_choose_customer_name).performClick();
        AppHost.settle();
        RetailSaleTest.tapRow(RetailPayTest.search("张三"), "13900000001");
        RetailRefundTest.films(bill);
        String sold = sell(bill, 2);
        double cash = cash(desk);
        // one comes back, its price typed before its quantity: the cash refund is the return's total
        Activity ret = AppHost.tap(desk, "零售退货单");
        String code = ((TextView) ret.findViewById(R.id.tv_id)).getText().toString();
        pick(ret, R.id.et_goods, sold);
        ((EditText) ret.findViewById(R.id.et_unitPrice)).setText("30");
        ((EditText) ret.findViewById(R.id.et_receiptQty)).setText("1");
        AppHost.settle();
        ret.findViewById(R.id.submit).performClick();
        AppHost.settle();
        List<String> returns = AppHost.texts(AppHost.tap(GoodsPurchaseTest.confirm(), "零售退回单列表"));
        int row = returns.indexOf(code);
        assertTrue(returns.toString(), row > 0 && returns.subList(row, row + 3).contains("实收：-30"));
        assertEquals(cash - 30, cash(desk), 0.001);
    }

    /** The cash account's money as 资金余额 → 资金分布 shows it. */
    private static double cash(Activity desk) throws Exception {
        Activity balance = AppHost.tap(desk, "资金余额");
        Activity spread = AppHost.tap(balance, "资金分布");
        List<String> t = AppHost.texts(spread);
        spread.finish();
        balance.finish();
        AppHost.settle();
        return Double.parseDouble(t.get(t.indexOf("现金") + 1).replace("￥", "").trim());
    }

    /** Sells this many screen protectors @30 from the bill's open goods picker, paid in cash; answers the sale's code. */
    private static String sell(Activity bill, int qty) throws Exception {
        Activity desc = RetailSaleTest.tapRow(AppHost.top(), "钢化膜");
        for (int i = 1; i < qty; i++) desc.findViewById(R.id.jia).performClick();
        desc.findViewById(R.id.tv_enter).performClick();
        AppHost.settle();
        String sold = ((TextView) bill.findViewById(R.id.tv_id)).getText().toString();
        bill.findViewById(R.id.submit).performClick();
        Activity pay = AppHost.settle();
        Uri page = Uri.parse(shadowOf((WebView) pay.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(RetailPayTest.receipt(page, "[{\"paymentMode\":\"cashpay\",\"paymentPrice\":\"" + 30 * qty + "\"}]").contains("收款成功"));
        pay.finish();
        AppHost.settle();
        return sold;
    }

    /** Picks the customer on the bill, then the line of that sale among the customer's records. */
    private static void pick(Activity bill, int lines, String sold) throws Exception {
        bill.findViewById(R.id.tv_customer_name).performClick();
        AppHost.settle();
        RetailSaleTest.tapRow(RetailPayTest.search("张三"), "13900000001");
        bill.findViewById(lines).performClick();
        RetailSaleTest.tapRow(AppHost.settle(), sold).findViewById(R.id.add).performClick();
        AppHost.settle();
    }
}
