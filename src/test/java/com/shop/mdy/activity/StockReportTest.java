package com.shop.mdy.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.shop.mdy.AppHost;
import com.shop.mdy.MdyContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/** The stock reports and the serial trail follow the stock rows a sale leaves. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class StockReportTest {

    /** A retail sale as the retail screens post it, so the stock moves out. */
    static void sell(String goodsId, int qty, String imeis) throws Exception {
        String items = "{\"items\":[{\"goodsId\":\"" + goodsId + "\",\"receiptQty\":" + qty + ",\"unitPrice\":30,\"imeiCodes\":\"" + imeis + "\"}]}";
        String form = "typeclass=saveSalesOutCoupon_v2&sysToken=" + MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "")
                + "&postDate=" + URLEncoder.encode(items, "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL("http://mobile.shop.example/admin/ws/index/index").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        String answer = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(answer, answer.contains("\"status\":1"));
    }

    static void has(Activity a, String... texts) {
        List<String> shown = AppHost.texts(a);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(texts)));
    }

    /** the text shown right after the first view showing this one */
    static String after(Activity a, String text) {
        List<String> shown = AppHost.texts(a);
        return shown.get(shown.indexOf(text) + 1);
    }

    /** The user picks a row in a drop-down of the screen's tab bar (held in the named field). */
    static void pick(Activity a, String field, String text) throws Exception {
        android.view.View v = org.robolectric.util.ReflectionHelpers.getField(a, field);
        android.view.View row = find(v, text);
        assertTrue(field + " has no " + text, row != null);
        while (!(row.getParent() instanceof android.widget.AdapterView)) {
            row = (android.view.View) row.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
        int at = list.getPositionForView(row);
        list.performItemClick(row, at, list.getItemIdAtPosition(at));
        AppHost.settle();
    }

    static android.view.View find(android.view.View v, String text) {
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

    /** The user scrolls a list to its end. */
    static void scroll(Activity a, int listId) throws Exception {
        android.view.View v = a.findViewById(listId);
        android.widget.ListView list = v instanceof android.widget.ListView ? (android.widget.ListView) v
                : ((com.handmark.pulltorefresh.library.PullToRefreshListView) v).getRefreshableView();
        list.setSelection(list.getCount() - 1);
        AppHost.settle();
    }

    @Test
    public void realTimeStockAndStockAgeShowWhatTheSaleLeft() throws Exception {
        Activity desk = StockTakeTest.desk();
        Activity report = AppHost.tap(desk, "实时库存盘点");
        scroll(report, com.shop.mdy.R.id.code_list);
        double watches = Double.parseDouble(after(report, "手表").replace("数量：", ""));
        sell("30053", 1, "861000000000061");
        AppHost.tap(report, "全部");
        scroll(report, com.shop.mdy.R.id.code_list);
        has(report, "手表", "数量：" + (int) (watches - 1), "平板", "耳机");
        AppHost.tap(report, "手表");
        has(report, "华为手表  46mm", "数量：" + (int) (watches - 1));
        Activity byStore = AppHost.tap(report, "华为手表  46mm");
        has(byStore, "总店", "x " + (int) (watches - 1));
        byStore.finish();
        report.finish();
        AppHost.settle();
        Activity age = AppHost.tap(desk, "库龄分析");
        pick(age, "viewLeft", "总店");
        pick(age, "viewMiddle", "平板");
        has(age, "华为MatePad  8+128G", "库龄：40天", "灰色   861000000000051", "库龄：0天");
    }

    @Test
    public void serialIsFollowedFromArrivalToSale() throws Exception {
        Activity desk = StockTakeTest.desk();
        sell("30053", 1, "861000000000062");
        Activity track = AppHost.tap(desk, "串码跟踪");
        ((android.widget.EditText) track.findViewById(com.shop.mdy.R.id.et_search_keywords)).setText("86100000000006");
        AppHost.tap(track, "搜索");
        has(track, "861000000000061 银色", "861000000000063 银色");
        AppHost.tap(track, "861000000000062 银色");
        has(track, "华为手表 46mm", "已出库", "零售单", "库存余数：0");
        scroll(track, com.shop.mdy.R.id.code_list);
        has(track, "初始进货", "库存余数：1");
    }
}
