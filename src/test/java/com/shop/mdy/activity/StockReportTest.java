/*
 * Checks that the stock reports and the serial trail follow a purchase and a sale made through the
 * screens. The file also holds the view helpers the other stock tests share: has, after, find and
 * rows read the shown texts, while pick and scroll act on lists. buy and sell drive complete bills
 * from the desk. The main test records the watch count first, buys and then sells one watch under
 * a fresh serial, and expects the count to be unchanged, a stock-age row for that serial, and a
 * trail that shows the sale first and the purchase after scrolling.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import org.robolectric.shadows.ShadowToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The stock reports and the serial trail follow a purchase and a sale made in the screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class StockReportTest {

    /** Buys one watch with this serial from a supplier, its code scanned, and passes the bill in the audit list. */
    static void buy(Activity desk, String serial) throws Exception {
        Activity po = AppHost.tap(desk, "进货单");
        AppHost.tap(GoodsPurchaseTest.click(po, R.id.choose_units2), "供应商");
        Activity names = GoodsPurchaseTest.click(po, R.id.et_goods);
        GoodsPurchaseTest.type(names, R.id.et_search_keywords, "华为手表");
        GoodsPurchaseTest.click(names, R.id.tv_search);
        // a serial goods: the scanner opens once the colour is chosen
        CaptureActivity scan = (CaptureActivity) AppHost.tap(GoodsPurchaseTest.row(names, "华为手表 46mm"), "黑色");
        scan.handleDecode(StockTakeTest.photographed(serial), new android.os.Bundle());
        AppHost.settle();
        AppHost.tap(scan, "完成");
        // views collects every et_unitPrice field under the decor view, and only the first one
        // receives the price.
        GoodsPurchaseTest.views(po.getWindow().getDecorView(), R.id.et_unitPrice, new java.util.ArrayList<>()).get(0).setText("1000");
        GoodsPurchaseTest.type(po, R.id.et_price, "1000");
        GoodsPurchaseTest.click(po, R.id.submit);
        GoodsPurchaseTest.confirm();
        // On failure, the message shows every text on the bill.
        assertEquals(AppHost.texts(po).toString(), "提交成功", ShadowToast.getTextOfLatestToast());
        // The bill code is what the audit list is searched by below.
        String code = ((android.widget.TextView) po.findViewById(R.id.tv_id)).getText().toString();
        po.finish();
        Activity audit = AppHost.tap(desk, "销售审核");
        // The bill is opened from the audit list by its code and passed. The toast must then say
        // it was approved.
        GoodsPurchaseTest.click(AppHost.tap(audit, code), R.id.submit);
        GoodsPurchaseTest.confirm();
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        audit.finish();
        AppHost.settle();
    }

    /** Sells the goods with this serial on a retail bill made in the retail screens. */
    static void sell(Activity desk, String serial) throws Exception {
        Activity list = AppHost.tap(desk, "零售单");
        Activity bill = AppHost.tap(list, "开单");
        // The add-goods button is clicked directly, and settle returns the screen that it opens.
        bill.findViewById(R.id.ll_add_goods).performClick();
        Activity choose = AppHost.settle();
        ((android.widget.EditText) choose.findViewById(R.id.et_input)).setText(serial);
        choose.findViewById(R.id.tv_search).performClick();
        AppHost.settle();
        // The row text is matched exactly, with two spaces between its parts. tv_enter confirms
        // the choice onto the bill.
        RetailSaleTest.tapRow(choose, "华为手表  46mm  黑色").findViewById(R.id.tv_enter).performClick();
        AppHost.settle();
        bill.findViewById(R.id.submit).performClick();
        // Submitting must reach the pay screen. That screen is then closed without paying, and the
        // retail list behind it is closed too.
        assertEquals(PayActivity.class, AppHost.settle().getClass());
        AppHost.top().finish();
        list.finish();
        AppHost.settle();
    }

    static void has(Activity a, String... texts) {
        // Order and count are ignored: each wanted text only needs to appear somewhere, matched
        // exactly. On failure, the message lists all shown texts.
        List<String> shown = AppHost.texts(a);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(texts)));
    }

    /** the text shown right after the first view showing this one */
    static String after(Activity a, String text) {
        List<String> shown = AppHost.texts(a);
        // When text is not shown, indexOf gives -1 and this returns the first shown text. When
        // text is the last one shown, get throws IndexOutOfBoundsException.
        return shown.get(shown.indexOf(text) + 1);
    }

    /** The user picks a row in a drop-down of the screen's tab bar (held in the named field). */
    static void pick(Activity a, String field, String text) throws Exception {
        // The drop-down is read by reflection from the activity field named by the caller.
        android.view.View v = org.robolectric.util.ReflectionHelpers.getField(a, field);
        android.view.View row = find(v, text);
        assertTrue(field + " has no " + text, row != null);
        // Climbs from the matching text view to the row that is a direct child of the AdapterView,
        // because only that view has a position in the list.
        while (!(row.getParent() instanceof android.widget.AdapterView)) {
            row = (android.view.View) row.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
        int at = list.getPositionForView(row);
        // performItemClick fires the list's item listener with the row, its position and its id,
        // as a tap would.
        list.performItemClick(row, at, list.getItemIdAtPosition(at));
        AppHost.settle();
    }

    static android.view.View find(android.view.View v, String text) {
        // Text is compared after trimming. The tree is searched depth-first, so the first match in
        // child order wins, and null means there was none.
        if (v instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of every row of a list, as scrolling through it shows them. */
    static List<String> rows(android.widget.ListView list) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView is called with no recycled view, so rows off screen are built as well. Each
            // row's text views are gathered through GoodsPurchaseTest.views and trimmed.
            for (android.widget.TextView t : GoodsPurchaseTest.views(list.getAdapter().getView(i, null, list), 0, new java.util.ArrayList<>())) {
                out.add(String.valueOf(t.getText()).trim());
            }
        }
        return out;
    }

    /** The user scrolls a list to its end. */
    static void scroll(Activity a, int listId) throws Exception {
        android.view.View v = a.findViewById(listId);
        // Accepts either a plain ListView or a pull-to-refresh wrapper, taking the inner list from
        // the wrapper.
        android.widget.ListView list = v instanceof android.widget.ListView ? (android.widget.ListView) v
                : ((com.handmark.pulltorefresh.library.PullToRefreshListView) v).getRefreshableView();
        list.setSelection(list.getCount() - 1);
        AppHost.settle();
    }

    @Test
    public void reportsAndSerialTrailFollowAPurchaseAndASale() throws Exception {
        Activity desk = StockTakeTest.desk();
        // The current time mod 10^11 gives each run a new serial, so serials bought by earlier
        // runs do not collide. For example, millis ending in 12345678901 give 861912345678901.
        String serial = "8619" + System.currentTimeMillis() % 100000000000L;
        Activity report = AppHost.tap(desk, "实时库存盘点");
        scroll(report, R.id.code_list);
        // The text after the watch type reads like "数量：7", and stripping the label leaves 7 as the
        // count before the purchase.
        int watches = Integer.parseInt(after(report, "手表").replace("数量：", ""));
        report.finish();
        AppHost.settle();
        buy(desk, serial);
        // the stock-age report shows the watch that came in today
        Activity age = AppHost.tap(desk, "库龄分析");
        // viewLeft and viewMiddle are the report's store and type drop-downs. Both are chosen
        // before the rows are read.
        pick(age, "viewLeft", "总店");
        pick(age, "viewMiddle", "手表");
        List<String> rows = rows(((com.handmark.pulltorefresh.library.PullToRefreshListView) age.findViewById(R.id.de_search_list)).getRefreshableView());
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("黑色   " + serial, "均价：1000")));
        age.finish();
        AppHost.settle();
        sell(desk, serial);
        // real-time stock: one bought, one sold
        report = AppHost.tap(desk, "实时库存盘点");
        scroll(report, R.id.code_list);
        // One bought and one sold leave the count equal to the one recorded before the purchase.
        has(report, "手表", "数量：" + watches);
        AppHost.tap(report, "手表");
        Activity byStore = AppHost.tap(report, "华为手表  46mm");
        has(byStore, "总店", "x " + watches);
        byStore.finish();
        report.finish();
        AppHost.settle();
        // the serial's trail: bought, then sold
        Activity track = AppHost.tap(desk, "串码跟踪");
        ((android.widget.EditText) track.findViewById(R.id.et_search_keywords)).setText(serial);
        AppHost.tap(track, "搜索");
        AppHost.tap(track, serial + " 黑色");
        // The trail's newest entry, the sale, is shown first with 0 left in stock. The purchase
        // with 1 left only appears once the list is scrolled.
        has(track, "华为手表 46mm", "已出库", "零售单", "库存余数：0");
        scroll(track, R.id.code_list);
        has(track, "进货单", "库存余数：1");
    }

    @Test
    public void stockAgeAllLabelTappedBeforeChoosingAsksForAStore() throws Exception {
        Activity age = AppHost.tap(StockTakeTest.desk(), "库龄分析");
        // "全部" is tapped with no store chosen yet, so a dialog must ask for a store.
        AppHost.tap(age, "全部");
        assertEquals("请选择门店", ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void stockAgeAsksToSignInAgainWhenTheSessionHasEnded() throws Exception {
        Activity desk = StockTakeTest.desk();
        // the session ends; then the stock-age report is opened
        AppHost.signInElsewhere();
        assertEquals(LoginActivity.class, AppHost.tap(desk, "库龄分析").getClass());
    }
}
