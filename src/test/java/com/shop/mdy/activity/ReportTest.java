package com.shop.mdy.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Reports (area 10): figures summed from the stored sales (the server's two opening bills of today by two staff). */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    static Activity desk(String row) throws Exception {
        AppHost.signIn();
        Activity desk = AppHost.tab(R.id.maintab3);
        desk.findViewById(R.id.tv_jxc_more).performClick();
        desk.findViewById(R.id.tv_tjsh_more).performClick();
        AppHost.settle();
        return AppHost.tap(desk, row);
    }

    @Test
    public void chartsSumTheBills() throws Exception {
        Activity charts = desk("销售图表");
        List<String> t = AppHost.texts(charts);
        // totals of the month: count, amount and profit of both staff's bills, and of any sale the
        // other tests of this run made
        int at = t.indexOf("数量");
        assertTrue(t.toString(), at >= 0 && Integer.parseInt(t.get(at + 1)) >= 3
                && Double.parseDouble(t.get(at + 2)) >= 6059 && Double.parseDouble(t.get(at + 3)) >= 1049);
    }

    @Test
    public void todaysSalesListTheGoodsUnderTheStore() throws Exception {
        List<String> t = AppHost.texts(desk("今日销量"));
        int store = t.indexOf("总店");
        // a goods row under its store: quantity, and amount and profit for that many
        int goods = t.indexOf("华为Mate60  12+256G");
        assertTrue(t.toString(), store >= 0 && goods > store);
        List<String> row = t.subList(goods, goods + 4);
        int qty = Integer.parseInt(row.get(1));
        assertTrue(t.toString(), qty >= 1
                && Double.parseDouble(row.get(2)) == 5999.0 * qty && Double.parseDouble(row.get(3)) == 999.0 * qty);
    }
}
