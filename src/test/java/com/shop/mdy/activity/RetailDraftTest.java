/*
 * Makes a retail bill with one screen protector, saves it as a draft and then finds that draft
 * again through the stock look-up. The bill is started from the desk tab's bill list, and the film
 * is added through the shared goods-search helpers of the sale and pay tests. After the save, the
 * draft shows in the list with its code. The film's stock row then opens the list of bills holding
 * that stock, and tapping the draft's code there reopens the draft with its goods line.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** A retail bill kept as a draft holds its goods: the stock look-up lists it among the bills holding them, and reopens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class RetailDraftTest {

    @Test
    public void draftIsListedWhereItsGoodsAreHeldAndReopened() throws Exception {
        AppHost.signIn();
        Activity desk = AppHost.tab(R.id.maintab3);
        Activity list = AppHost.tap(desk, "零售单");
        Activity bill = AppHost.tap(list, "开单");
        bill.findViewById(R.id.ll_add_goods).performClick();
        AppHost.settle();
        // Each tapRow hands back the screen its tap leads to, so the chain walks from the search
        // results to the screen whose enter button puts the film on the bill.
        RetailSaleTest.tapRow(RetailSaleTest.tapRow(RetailPayTest.search("钢化膜"), "钢化膜"), "钢化膜").findViewById(R.id.tv_enter).performClick();
        AppHost.settle();
        // The code is read now because the draft list and the held-bills list are later matched
        // against it.
        String code = ((TextView) bill.findViewById(R.id.tv_id)).getText().toString();
        bill.findViewById(R.id.draft).performClick();
        // Saving as a draft returns to this same list instance, not a fresh one.
        assertEquals(list, AppHost.settle());
        assertTrue(AppHost.texts(list).containsAll(Arrays.asList(code, "草稿")));
        list.finish();
        AppHost.settle();
        // 库存查询 → the screen protector's stock → the bills holding it
        desk.findViewById(R.id.tv_jxc_more).performClick();
        AppHost.settle();
        Activity search = AppHost.tap(desk, "库存查询");
        ((TextView) search.findViewById(R.id.et_input)).setText("钢化膜");
        AppHost.tap(search, "搜索");
        Activity stock = RetailSaleTest.tapRow(search, "钢化膜");
        stock.findViewById(R.id.rl_head_line).performClick(); // unfolds the store's row
        AppHost.settle();
        // The occupied-quantity line carries a count that isn't known beforehand, so it is found
        // by its prefix; if it is missing, the error lists every text on the screen.
        Activity drafts = AppHost.tap(stock, AppHost.texts(stock).stream().filter(t -> t.startsWith("被占用数量：")).findFirst().orElseThrow(() -> new AssertionError(AppHost.texts(stock).toString())));
        assertEquals(SeeDraftListActivity.class, drafts.getClass());
        assertTrue(AppHost.texts(drafts).toString(), AppHost.texts(drafts).containsAll(Arrays.asList(code, "零售单", "数量：1")));
        Activity reopened = AppHost.tap(drafts, code);
        assertEquals(RetailBillNewActivity.class, reopened.getClass());
        assertTrue(AppHost.texts(reopened).toString(), AppHost.texts(reopened).containsAll(Arrays.asList(code, "钢化膜\n1 × ￥30 = ￥30.00", "去收款")));
    }
}
