/*
 * Checks retail and wholesale sales from the desk under Robolectric. Each test signs in and opens
 * a bill, picks goods through search screens and submits. It then confirms the result through
 * texts that later screens show. The bills include a phone with a serial number plus screen
 * protectors, two wholesale lines that are paid and partly returned, a wholesale gift, and an
 * empty bill. Rows are picked by walking the view tree for a visible TextView inside an
 * AdapterView and performing that item's click. Other tests reuse tapRow and stockRows.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Retail sale from the desk: goods with and without a serial number to a customer, saved, listed, stock lowered. */
@RunWith(RobolectricTestRunner.class)
public class RetailSaleTest {

    @Test
    public void saleOfTwoGoodsIsSavedListedAndLowersStock() throws Exception {
        AppHost.signIn();
        Activity list = AppHost.tap(AppHost.tab(R.id.maintab3), "零售单");
        Activity bill = AppHost.tap(list, "开单");
        tapRow(stockRows(bill, "华为Mate60", "华为Mate60 12+256G 黑色"), "华为Mate60 12+256G 黑色").findViewById(R.id.tv_enter).performClick();
        AppHost.settle();
        // The phone's line is taken as the bill's fourth text, so this depends on the bill's
        // layout order.
        String phone = AppHost.texts(bill).get(3);
        // The serial runs from just after 串码： (three characters) to the next newline, so
        // "…串码：123\n…" gives "123".
        String imei = phone.substring(phone.indexOf("串码：") + 3, phone.indexOf("\n", phone.indexOf("串码：")));
        bill.findViewById(R.id.ll_choose_customer_name).performClick();
        AppHost.settle();
        tapRow(search("张三"), "13900000001");
        Activity choose = stockRows(bill, "钢化膜", "钢化膜");
        int films = stock(choose);
        Activity desc = tapRow(choose, "钢化膜");
        desc.findViewById(R.id.jia).performClick();
        desc.findViewById(R.id.tv_enter).performClick();
        AppHost.settle();
        String code = ((TextView) bill.findViewById(R.id.tv_id)).getText().toString();
        // Three items are the phone plus two protectors, and ￥6059.00 minus 2 × 30 leaves ￥5999
        // for the phone's line.
        assertTrue(AppHost.texts(bill).containsAll(java.util.Arrays.asList("张三", "合计数量：3", "￥6059.00")));
        bill.findViewById(R.id.submit).performClick();
        assertEquals(PayActivity.class, AppHost.settle().getClass());
        // The pay page is closed without paying, so the bill stays a draft (草稿) and its detail
        // still offers 去收款.
        AppHost.top().finish();
        AppHost.settle();
        assertTrue(AppHost.texts(list).containsAll(java.util.Arrays.asList(code, "张三", "草稿", "x3")));
        Activity detail = tapRow(list, code);
        assertTrue(AppHost.texts(detail).containsAll(java.util.Arrays.asList(phone, "钢化膜\n2 × ￥30 = ￥60.00", "去收款")));
        detail.finish();
        AppHost.settle();
        // the serial number sold is out of stock, two screen protectors fewer
        Activity next = AppHost.tap(list, "开单");
        next.findViewById(R.id.ll_add_goods).performClick();
        AppHost.settle();
        // A search by the sold serial must no longer list the phone.
        assertFalse(AppHost.texts(search(imei)).contains("华为Mate60  12+256G  黑色"));
        assertEquals(films - 2, stock(tapRow(search("钢化膜"), "钢化膜")));
    }

    @Test
    public void wholesaleOfTwoGoodsIsPaidAndLowersStock() throws Exception {
        AppHost.signIn();
        Activity desk = AppHost.tab(R.id.maintab3);
        Activity bill = AppHost.tap(desk, "批发单");
        AppHost.tap(GoodsPurchaseTest.click(bill, R.id.choose_units2), "客户单位");
        // The two lines come to 3 × 25 + 2 × 80 = 75 + 160 = 235, the total asserted next and the
        // cash paid.
        int films = wholesaleLine(bill, "钢化膜", "3", "25");
        int phones = wholesaleLine(bill, "蓝牙耳机", "2", "80");
        assertTrue(AppHost.texts(bill).containsAll(java.util.Arrays.asList("共5件商品   ￥235", "提交去收款")));
        String code = ((TextView) bill.findViewById(R.id.tv_id)).getText().toString();
        bill.findViewById(R.id.submit).performClick();
        Activity pay = AppHost.settle();
        assertEquals(PayActivity.class, pay.getClass());
        android.net.Uri page = android.net.Uri.parse(org.robolectric.Shadows.shadowOf((android.webkit.WebView) pay.findViewById(R.id.webview)).getLastLoadedUrl());
        String paid = RetailPayTest.receipt(page, "[{\"paymentMode\":\"cashpay\",\"paymentPrice\":\"235\"}]");
        assertTrue(paid, paid.contains("收款成功"));
        pay.finish();
        AppHost.settle();
        Activity next = AppHost.tap(desk, "批发单");
        // A new wholesale bill's picker shows the stock after the sale: 3 protectors and 2
        // earphones fewer.
        assertEquals(films - 3, wholesaleLine(next, "钢化膜", "1", "25"));
        assertEquals(phones - 2, wholesaleLine(next, "蓝牙耳机", "1", "80"));
        // a line of it comes back on a wholesale return with no refund typed: listed and opened with 实收 0
        Activity ret = AppHost.tap(desk, "批发退货单");
        String back = ((TextView) ret.findViewById(R.id.tv_id)).getText().toString();
        AppHost.tap(GoodsPurchaseTest.click(ret, R.id.choose_units2), "客户单位");
        // On the return, the sold wholesale bill's row is found by its code and its line is added.
        tapRow(GoodsPurchaseTest.click(ret, R.id.et_goods), code).findViewById(R.id.add).performClick();
        AppHost.settle();
        ((TextView) ret.findViewById(R.id.et_unitPrice)).setText("25");
        ret.findViewById(R.id.submit).performClick();
        AppHost.settle();
        Activity returns = AppHost.tap(GoodsPurchaseTest.confirm(), "批发退回单列表");
        java.util.List<String> listed = AppHost.texts(returns);
        int row = listed.indexOf(back);
        // The money is looked for in the three texts starting at the return's code in the list.
        assertTrue(listed.toString(), row > 0 && listed.subList(row, row + 3).contains("实收：0"));
        assertTrue(AppHost.texts(tapRow(returns, back)).containsAll(java.util.Arrays.asList(back, "实付", "￥0")));
    }

    @Test
    public void protectionIsGivenAwayOnAWholesale() throws Exception {
        AppHost.signIn();
        Activity bill = AppHost.tap(AppHost.tab(R.id.maintab3), "批发单");
        wholesaleLine(bill, "钢化膜", "1", "25");
        Activity gifts = AppHost.tap(bill, "添加赠品");
        GoodsPurchaseTest.type(gifts, R.id.et_search_keywords, "碎屏保障一年");
        GoodsPurchaseTest.row(GoodsPurchaseTest.click(gifts, R.id.tv_search), "碎屏保障一年");
        // a goods with no serial number asks its quantity, not "该串码已添加"
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<String> asked = new java.util.ArrayList<>();
        // Collects the texts of the quantity dialog's window, so the prompt can be matched whole.
        for (TextView t : GoodsPurchaseTest.views(ask.getWindow().getDecorView(), 0, new java.util.ArrayList<>())) asked.add(t.getText().toString());
        // A goods item without a serial number asks for a quantity, and the prompt shows the stock
        // of 1.
        assertTrue(asked.toString(), asked.contains("请输入(碎屏保障一年)赠送的数量，当前库存（1）"));
        // confirmed, the bill shows the gift's row
        ((android.support.v7.app.AlertDialog) ask).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertTrue(AppHost.texts(bill).toString(), AppHost.texts(bill).contains("赠品 碎屏保障一年 x1"));
    }

    /** Adds the goods to a wholesale bill from its stock picker with quantity and price; returns the stock the picker showed. */
    private static int wholesaleLine(Activity bill, String goods, String qty, String price) throws Exception {
        // Opens the bill's stock picker, searches the goods and picks its row; the 库存数量： line then
        // stands for the stock row that is tapped to add it.
        Activity picker = GoodsPurchaseTest.click(bill, R.id.et_goods);
        GoodsPurchaseTest.type(picker, R.id.et_search_keywords, goods);
        GoodsPurchaseTest.row(GoodsPurchaseTest.click(picker, R.id.tv_search), goods);
        String stock = GoodsPurchaseTest.text(picker, "库存数量：");
        GoodsPurchaseTest.row(picker, stock);
        // Only the last quantity and price fields are set, so they must belong to the newly added
        // line and lines typed earlier stay as they were.
        java.util.List<TextView> qtys = GoodsPurchaseTest.views(bill.getWindow().getDecorView(), R.id.et_receiptQty, new java.util.ArrayList<>());
        java.util.List<TextView> prices = GoodsPurchaseTest.views(bill.getWindow().getDecorView(), R.id.et_unitPrice, new java.util.ArrayList<>());
        qtys.get(qtys.size() - 1).setText(qty);
        prices.get(prices.size() - 1).setText(price);
        AppHost.settle();
        // substring(5) assumes the text starts with the five-character 库存数量： prefix, so "库存数量：8"
        // gives 8.
        return Integer.parseInt(stock.substring(5));
    }

    private static int stock(Activity choose) {
        for (String t : AppHost.texts(choose)) {
            // The first text starting with 库存： is used, and its three-character prefix is dropped.
            if (t.startsWith("库存：")) {
                return Integer.parseInt(t.substring(3));
            }
        }
        throw new AssertionError(AppHost.texts(choose));
    }

    /** Opens the goods search of the bill and shows the stock rows of the goods named. */
    static Activity stockRows(Activity bill, String name, String row) throws Exception {
        bill.findViewById(R.id.ll_add_goods).performClick();
        AppHost.settle();
        // Searches the goods by name on the top screen and taps the row showing the given text.
        return tapRow(search(name), row);
    }

    @Test
    public void emptyBillIsRefused() throws Exception {
        AppHost.signIn();
        Activity bill = AppHost.tap(AppHost.tap(AppHost.tab(R.id.maintab3), "零售单"), "开单");
        bill.findViewById(R.id.submit).performClick();
        AppHost.settle();
        // Submitting a bill with no goods is refused with this toast.
        assertEquals("请添加商品", ShadowToast.getTextOfLatestToast());
    }

    private static Activity search(String text) throws Exception {
        // Works on whatever activity is on top, which must show et_input and tv_search.
        Activity choose = AppHost.top();
        ((EditText) choose.findViewById(R.id.et_input)).setText(text);
        choose.findViewById(R.id.tv_search).performClick();
        return AppHost.settle();
    }

    /** Taps the first row of a visible list showing this text. */
    static Activity tapRow(Activity activity, String text) throws Exception {
        // A null from row means that no visible list row shows the text; the error lists the
        // activity's texts to help find the cause.
        if (row(activity.getWindow().getDecorView(), text, null) == null) {
            throw new AssertionError("no row shows " + text + ": " + AppHost.texts(activity));
        }
        // Returns whatever settle answers after the click, which callers use as the next screen.
        return AppHost.settle();
    }

    private static AdapterView<?> row(View v, String text, AdapterView<?> in) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so hidden rows never
        // match.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // in tracks the nearest AdapterView above the current view, and a nested list replaces an
        // outer one.
        if (v.getParent() instanceof AdapterView) {
            in = (AdapterView<?>) v.getParent();
        }
        // Only a TextView inside some AdapterView can match, and it must equal the text exactly
        // after trimming.
        if (in != null && v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            View c = v;
            // Climbs from the matched text to the AdapterView's direct child, which is the only
            // view getPositionForView accepts.
            while (c.getParent() != in) {
                c = (View) c.getParent();
            }
            int pos = in.getPositionForView(c);
            // The click passes the adapter's item id, so listeners see the same arguments as for a
            // real tap.
            in.performItemClick(c, pos, in.getItemIdAtPosition(pos));
            return in;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Children are searched in order and depth first, so the first match in layout
                // order is clicked.
                AdapterView<?> r = row(((ViewGroup) v).getChildAt(i), text, in);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
