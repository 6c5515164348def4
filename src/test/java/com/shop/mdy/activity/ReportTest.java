package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;
import android.view.ViewGroup;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.shop.mdy.AppHost;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** Reports: figures the server sums from sales made through the retail screens by two staff. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class ReportTest {

    static Activity desk(String row) throws Exception {
        AppHost.signIn();
        return more(row);
    }

    /** Opens a desk row of the folded 进销存 / 统计 groups. */
    static Activity more(String row) throws Exception {
        Activity desk = AppHost.tab(R.id.maintab3);
        if (!AppHost.texts(desk).contains(row)) {
            desk.findViewById(R.id.tv_jxc_more).performClick();
            desk.findViewById(R.id.tv_tjsh_more).performClick();
            AppHost.settle();
        }
        return AppHost.tap(desk, row);
    }

    /**
     * Sells through 零售单 → 开单: the goods (its row shows its name), `more` more than one, to the
     * customer of that mobile if given, and pays it in cash as the pay page does.
     */
    static void sell(String goods, int more, String mobile) throws Exception {
        Activity list = AppHost.tap(AppHost.tab(R.id.maintab3), "零售单");
        assertFalse(AppHost.texts(list).toString(), AppHost.texts(list).contains("finish")); // the opening bills' state too shows in words
        Activity bill = AppHost.tap(list, "开单");
        bill.findViewById(R.id.ll_add_goods).performClick();
        AppHost.settle();
        Activity desc = RetailSaleTest.tapRow(RetailSaleTest.tapRow(RetailPayTest.search(goods), goods), goods);
        for (int i = 0; i < more; i++) {
            desc.findViewById(R.id.jia).performClick();
        }
        desc.findViewById(R.id.tv_enter).performClick();
        AppHost.settle();
        if (mobile != null) {
            bill.findViewById(R.id.ll_choose_customer_name).performClick();
            AppHost.settle();
            RetailSaleTest.tapRow(RetailPayTest.search(mobile), mobile);
        }
        bill.findViewById(R.id.submit).performClick();
        Activity pay = AppHost.settle();
        Uri page = Uri.parse(shadowOf((WebView) pay.findViewById(R.id.webview)).getLastLoadedUrl());
        JsonObject shown = new Gson().fromJson(RetailPayTest.post(page, "typeclass=" + page.getQueryParameter("typeclass")), JsonObject.class);
        String due = shown.getAsJsonObject("data").get("receivablePrice").getAsString();
        String paid = RetailPayTest.receipt(page, "[{\"paymentMode\":\"cashpay\",\"paymentPrice\":\"" + due + "\"}]");
        assertTrue(paid, paid.contains("收款成功"));
        pay.finish();
        list.finish();
        AppHost.settle();
    }

    /** The first visible text after the chart row "N. name" that starts with the label, as a number (0 without that row). */
    static double figure(Activity chart, String name, String label) {
        TextView t = after(chart.getWindow().getDecorView(), name, label, new boolean[1]);
        return t == null ? 0 : Double.parseDouble(t.getText().toString().substring(label.length()).trim());
    }

    private static TextView after(View v, String name, String label, boolean[] seen) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (seen[0] && t.startsWith(label)) {
                return (TextView) v;
            }
            seen[0] |= t.matches("\\d+\\. .*") && t.endsWith(". " + name);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = after(((ViewGroup) v).getChildAt(i), name, label, seen);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * What the reports show of the seed store, its films and two staff: the store's quantity and
     * amount in the store chart, the films' in the store's goods chart, the manager's amount and the
     * clerk's quantity and amount in the staff chart, the films' quantity and amount in today's sales
     * and in the sold lines that their row opens.
     */
    static double[] figures(String clerk) throws Exception {
        Activity charts = more("销售图表");
        double[] f = new double[11];
        f[0] = figure(charts, "总店", "数量：");
        f[1] = figure(charts, "总店", "金额：");
        after(charts.getWindow().getDecorView(), "总店", "数量：", new boolean[1]).performClick();
        Activity goods = AppHost.settle();
        f[2] = figure(goods, "钢化膜", "数量：");
        f[3] = figure(goods, "钢化膜", "金额：");
        goods.finish();
        charts.finish();
        AppHost.settle();
        Activity staff = more("职员销售排行");
        f[4] = figure(staff, "店长", "金额：");
        f[5] = figure(staff, clerk, "数量：");
        f[6] = figure(staff, clerk, "金额：");
        staff.finish();
        AppHost.settle();
        // today's sales: under the store, each goods with its quantity, amount and profit
        List<String> t = AppHost.texts(more("今日销量"));
        int at = t.indexOf("钢化膜");
        assertTrue(t.toString(), at > t.indexOf("总店") && t.indexOf("总店") >= 0);
        f[7] = Double.parseDouble(t.get(at + 1));
        f[8] = Double.parseDouble(t.get(at + 2));
        // the row opens the films' sold lines (by model): quantity and amount
        Activity detail = AppHost.tap(AppHost.top(), "钢化膜");
        List<String> d = AppHost.texts(detail);
        f[9] = Double.parseDouble(d.get(d.lastIndexOf("钢化膜") + 1));
        f[10] = Double.parseDouble(d.get(d.lastIndexOf("钢化膜") + 2));
        // which opens the lines sold, the newest (the clerk's two films) first
        List<String> lines = AppHost.texts(AppHost.tap(detail, "钢化膜"));
        if (!"-".equals(clerk)) {
            assertEquals(lines.toString(), "x 2     金额：60", lines.get(3));
        }
        AppHost.top().finish();
        detail.finish();
        AppHost.settle();
        AppHost.top().finish();
        AppHost.settle();
        return f;
    }

    @Test
    public void twoStaffSalesShowByStorePersonAndGoods() throws Exception {
        AppHost.signIn();
        double[] before = figures("-");
        sell("钢化膜", 0, null);
        // a second staff member, added by the manager (signed in again), then signed in
        MdyContext.getInstance().getSharedPreferences().edit().putString("DEMO_TOKEN", "default").putString("SYSTOKEN", "default").commit();
        new StaffEmployeeTest().addsAnEmployeeWhoCanSignIn();
        String clerk = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USER_NAME", "");
        sell("钢化膜", 1, null);
        StaffEmployeeTest.signInAs("13800000000", "123456");
        double[] after = figures(clerk);
        double[] sold = {3, 90, 3, 90, 30, 2, 60, 3, 90, 3, 90};
        for (int i = 0; i < sold.length; i++) {
            assertEquals(Arrays.toString(before) + " " + Arrays.toString(after), sold[i], after[i] - before[i], 0.001);
        }
    }

    @Test
    public void todaySalesTakesAUnitFoundBySearch() throws Exception {
        Activity today = desk("今日销量");
        today.findViewById(R.id.tv_choose_units).performClick();
        Activity picker = AppHost.settle();
        ((TextView) picker.findViewById(R.id.et_search_keywords)).setText("供应");
        AppHost.settle();
        AppHost.tap(picker, "供应商");
        assertEquals("供应商", ((TextView) today.findViewById(R.id.tv_choose_units)).getText().toString());
    }
}
