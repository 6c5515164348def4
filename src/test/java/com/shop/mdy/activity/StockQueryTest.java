/*
 * Drives the stock screens of the shop app through Robolectric as a user would, tapping labels
 * through AppHost and reading back the shown texts with helpers shared from the other stock tests.
 * Each test starts from StockTakeTest.desk(), which signs in and opens the stock desk, then walks
 * a look-up or bill flow and checks that the expected texts appear. Two helpers cover the network
 * and list cases. offline swaps the JVM-wide default ProxySelector for one that sends every
 * request to a closed local port and counts the requests, so its caller must restore the returned
 * selector in a finally block or later tests stay offline. pullUp feeds a synthetic drag to a
 * pull-to-refresh list.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.model.TakeStockDetailsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The stock look-ups of the desk and the goods catalogue show the stock and goods on record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class StockQueryTest {

    @Test
    public void stockLookUpsShowTheStoresStock() throws Exception {
        // Three look-ups are opened in turn from the same desk, and each one's screens are
        // finished and settled before the next is opened.
        Activity desk = StockTakeTest.desk();
        // 库存查询: the goods types matching the typed name, then the goods' stock
        Activity search = AppHost.tap(desk, "库存查询");
        ((TextView) search.findViewById(R.id.et_input)).setText("耳机");
        AppHost.tap(search, "搜索");
        // The tap that opens the matching goods type returns the stock screen, which must list the
        // earphone goods by exact text.
        Activity stock = AppHost.tap(search, "耳机");
        StockReportTest.has(stock, "蓝牙耳机");
        stock.finish();
        search.finish();
        AppHost.settle();
        // 商品库存: a goods found by name, then its stock by store
        Activity kc = AppHost.tap(desk, "商品库存");
        ((TextView) kc.findViewById(R.id.et1)).setText("蓝牙");
        AppHost.tap(kc, "搜索");
        AppHost.tap(kc, "蓝牙耳机");
        // Picking the goods row does not hand back a new screen here: the store row is checked on
        // kc itself, the screen the name was typed into.
        StockReportTest.has(kc, "总店");
        kc.finish();
        AppHost.settle();
        // 库存信息: the stock by store
        Activity info = AppHost.tap(desk, "库存信息");
        // This screen needs no input, and it must show both stores and the tablet goods type.
        StockReportTest.has(info, "总店", "平板", "分店");
    }

    /**
     * The taller screen qualifier overrides the class default for this test only, so more of the
     * long bill and its rows are laid out at once.
     */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void costAdjustmentPicksStockAndColourBillOpens() throws Exception {
        Activity desk = StockTakeTest.desk();
        // 手动成本调价: add goods searches the stock; the goods opens its stock rows; the one checked joins the bill
        Activity bill = AppHost.tap(desk, "手动成本调价");
        Activity search = StockTakeTest.click(bill, R.id.et_goods);
        ((TextView) search.findViewById(R.id.et_search_keywords)).setText("蓝牙");
        AppHost.tap(search, "搜索");
        GoodsPurchaseTest.row(search, "蓝牙耳机");
        // qty is the shown text that starts with the five-character stock label, so substring(5)
        // strips that label. For example, a text ending in 3 after the label gives "3" to compare
        // with the bill's row.
        String qty = GoodsPurchaseTest.text(search, "库存数量：");
        // Tapping the stock row by its own text checks it, and ll_enter carries the checked row
        // into the bill.
        AppHost.tap(search, qty);
        StockTakeTest.click(search, R.id.ll_enter);
        StockReportTest.has(bill, "蓝牙耳机", qty.substring(5), "总店");
        // posted with the adjusted cost: a wholesale bill made afterwards counts it
        GoodsPurchaseTest.type(bill, R.id.et_unitPrice, "52");
        StockTakeTest.click(bill, R.id.submit);
        GoodsPurchaseTest.confirm().finish(); // the new bill the posted one gives way to
        AppHost.settle();
        Activity sale = AppHost.tap(desk, "批发单");
        // choose_units2 opens the unit picker, and the customer unit is chosen from it.
        AppHost.tap(GoodsPurchaseTest.click(sale, R.id.choose_units2), "客户单位");
        Activity picker = GoodsPurchaseTest.click(sale, R.id.et_goods);
        GoodsPurchaseTest.type(picker, R.id.et_search_keywords, "蓝牙耳机");
        GoodsPurchaseTest.row(GoodsPurchaseTest.click(picker, R.id.tv_search), "蓝牙耳机");
        // After the search picks the goods, the row showing its stock quantity is picked as the
        // stock line to sell from.
        GoodsPurchaseTest.row(picker, GoodsPurchaseTest.text(picker, "库存数量："));
        GoodsPurchaseTest.type(sale, R.id.et_receiptQty, "1");
        GoodsPurchaseTest.type(sale, R.id.et_unitPrice, "80");
        // The bill code is read before submitting so that the same bill can be found by its code
        // in the wholesale list afterwards.
        String code = ((TextView) sale.findViewById(R.id.tv_id)).getText().toString();
        Activity pay = StockTakeTest.click(sale, R.id.submit);
        // The pay screen is a WebView. Its last loaded URL is handed to RetailPayTest.receipt
        // together with one cash payment of 80, and the page it yields must report success.
        Uri page = Uri.parse(Shadows.shadowOf((WebView) pay.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(RetailPayTest.receipt(page, "[{\"paymentMode\":\"cashpay\",\"paymentPrice\":\"80\"}]").contains("收款成功"));
        pay.finish();
        AppHost.settle();
        Activity again = AppHost.tap(desk, "批发单");
        Activity list = AppHost.tap(again, "批发单列表");
        // The bill detail must show the cost of 52 from the adjustment and the margin 80 − 52 =
        // 28.
        StockReportTest.has(RetailSaleTest.tapRow(list, code), "成本总额:52", "价差毛利:28");
        // AppHost.top() is the detail screen that tapRow opened. It, the list and the second bill
        // screen are all closed before the audit list is opened.
        AppHost.top().finish();
        list.finish();
        again.finish();
        AppHost.settle();
        // 销售审核 lists the opening colour adjustment; it opens with its serial and both colours
        Activity colour = AppHost.tap(ReportTest.more("销售审核"), "颜色调整单");
        StockReportTest.has(colour, "华为手表  46mm", "861000000000062", "银色", "金色");
    }

    @Test
    public void catalogueShowsTypesGoodsAndPrices() throws Exception {
        Activity desk = StockTakeTest.desk();
        Activity more = AppHost.tap(desk, "更多设置");
        Activity shop = AppHost.tap(more, "商品名称");
        StockReportTest.has(shop, "手机", "平板", "耳机");
        AppHost.tap(shop, "平板");
        AppHost.tap(shop, "华为MatePad 8+128G");
        // The catalogue shows the price without decimals ("￥2499"), while the search screen below
        // shows it with ".0". Each string matches its own screen.
        StockReportTest.has(shop, "华为MatePad 8+128G", "￥2499");
        Activity find = StockTakeTest.click(shop, R.id.ss_lay);
        ((TextView) find.findViewById(R.id.et1)).setText("手表");
        AppHost.tap(find, "搜索");
        AppHost.tap(find, "华为手表 46mm");
        StockReportTest.has(find, "￥1588.0");
        // The catalogue's search box opens WdspSearchActivity, and the class check pins that
        // screen.
        assertEquals(WdspSearchActivity.class, find.getClass());
    }

    @Test
    public void customerLookUpFindsTheCustomerByPhone() throws Exception {
        // The customer-stats screen's add button leads to a form whose dh_value field opens the
        // search by phone.
        Activity add = StockTakeTest.click(AppHost.tap(StockTakeTest.desk(), "顾客统计"), R.id.tv_add_customer);
        Activity byPhone = StockTakeTest.click(add, R.id.dh_value);
        TextView box = byPhone.findViewById(R.id.et_search_keywords);
        box.setText("1390000");
        // The search is started through the keyboard's search action on the box rather than a
        // button, and settle lets the results arrive. The partial number must find the customer
        // whose full number is shown in brackets.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle();
        StockReportTest.has(byPhone, "张三", "[13900000001]");
    }

    @Test
    public void realTimeInventoryStopsAskingForStoresWhenOffline() throws Exception {
        Activity desk = StockTakeTest.desk();
        // Counts the requests the app makes once offline.
        final AtomicInteger requests = new AtomicInteger();
        ProxySelector online = offline(requests);
        try {
            AppHost.tap(desk, "实时库存盘点");
            assertEquals("服务请求失败", ShadowToast.getTextOfLatestToast());
            // Snapshot taken once the failure toast is shown. A request made while settle runs
            // would raise the count and fail the next assertion.
            int asked = requests.get();
            AppHost.settle();
            assertEquals("requests while the screen sat untouched", asked, requests.get());
        } finally {
            // Restores the real selector even if an assertion fails, since the default is shared
            // by every later test.
            ProxySelector.setDefault(online);
        }
    }

    @Test
    public void takeSerialsListLoadsItsSecondPageOnPullUp() throws Exception {
        Activity take = AppHost.tap(AppHost.tap(StockTakeTest.desk(), "实时库存盘点"), "盘点单");
        AppHost.tap(AppHost.tap(AppHost.tap(take, "盘点门店"), "示例小店"), "总店");
        Activity types = AppHost.tap(take, "盘点商品");
        AppHost.tap(types, "平板");
        StockTakeTest.click(types, R.id.ll_enter);
        take = AppHost.tap(take, "下一步");
        // sixteen serials typed in and saved: one more than a page of the serial list
        Activity scan = AppHost.tap(take, "录入实盘串码");
        // i from 10 to 25 gives 16 serials, 863000000000010 through 863000000000025. That is the
        // thirteen fixed characters plus two digits, and one more serial than the list's first
        // page.
        for (int i = 10; i < 26; i++) {
            ((EditText) scan.findViewById(R.id.et_code)).setText("8630000000000" + i);
            AppHost.tap(scan, "添加");
        }
        take = AppHost.tap(AppHost.tap(scan, "完成"), "确定");
        Activity codes = AppHost.tap(take, "录入实盘串码");
        // a first pull-up while offline fails; the next one still brings the second page
        ProxySelector online = offline(new AtomicInteger());
        try {
            pullUp((PullToRefreshListView) codes.findViewById(R.id.de_search_list));
        } finally {
            ProxySelector.setDefault(online);
        }
        pullUp((PullToRefreshListView) codes.findViewById(R.id.de_search_list));
        ListView rows = ((PullToRefreshListView) codes.findViewById(R.id.de_search_list)).getRefreshableView();
        // Subtracting the header and footer rows from the adapter count leaves the data rows, so
        // 16 means both pages are loaded.
        assertEquals(16, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        // getItemAtPosition counts header rows too, so with a single header, position 16 is the
        // sixteenth serial, the last one typed.
        assertEquals("863000000000025", ((TakeStockDetailsModel) rows.getItemAtPosition(16)).getImei());
    }

    /** The network goes away: every request to the server goes to a closed port and is counted; returns the selector to restore. */
    static ProxySelector offline(final AtomicInteger requests) throws IOException {
        // Port 0 makes the OS pick a free port. Closing the socket at once leaves nothing
        // listening there, so connections through this proxy are refused.
        ServerSocket closed = new ServerSocket(0);
        final Proxy nowhere = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", closed.getLocalPort()));
        closed.close();
        // The current default selector is kept so the caller can put it back.
        ProxySelector online = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Counted each time the HTTP stack asks for a route, i.e. for each attempted
                // connection.
                requests.incrementAndGet();
                return Collections.singletonList(nowhere);
            }

            // Failures are ignored here, so a failed request only shows up in the app's own error
            // handling.
            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
        return online;
    }

    /** The user drags the list up from its last row, as a pull-up to load more does. */
    static void pullUp(PullToRefreshListView list) throws Exception {
        // The list is first scrolled to its last row, because a pull-up to load more starts from
        // the end of the list.
        ListView rows = list.getRefreshableView();
        rows.setSelection(rows.getCount() - 1);
        AppHost.settle();
        long t = SystemClock.uptimeMillis();
        // The drag starts 20 px above the list's bottom edge, at its horizontal middle.
        float x = list.getWidth() / 2f, y = list.getHeight() - 20f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The finger goes down, moves up 100 px and then 300 px, and lifts at 300 px. The event
        // times are t, t+20, t+40 and t+60 ms.
        float[] ys = {y, y - 100, y - 300, y - 300};
        for (int i = 0; i < actions.length; i++) {
            // Every event carries t as its down time, so the four events form one gesture. Each
            // event is recycled after dispatch.
            MotionEvent e = MotionEvent.obtain(t, t + 20 * i, actions[i], x, ys[i], 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        // Lets the load that the release started finish, including its network reply.
        AppHost.settle();
    }
}
