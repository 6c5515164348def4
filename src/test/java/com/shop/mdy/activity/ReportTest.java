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
        // totals of the month: count, amount and profit of both staff's bills
        assertTrue(t.toString(), t.contains("3") && t.contains("6059") && t.contains("1049"));
    }

    @Test
    public void todaysSalesListTheGoodsUnderTheStore() throws Exception {
        List<String> t = AppHost.texts(desk("今日销量"));
        int store = t.indexOf("总店");
        // the best-selling goods row under its store: quantity, amount, profit
        assertTrue(t.toString(), store >= 0 && t.subList(store + 1, store + 5).equals(java.util.Arrays.asList("华为Mate60  12+256G", "1", "5999", "999")));
    }
}
