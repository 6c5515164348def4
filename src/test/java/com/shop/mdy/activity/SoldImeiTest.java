/*
 * Tests the search for sold serials that an after-sales take-in opens from 售后服务. The first test
 * ends the session by signing in elsewhere and expects a search to bring up the login screen. The
 * second test brings 16 tablets into stock with an audited overage bill and sells them on one
 * retail bill, all by direct requests. It then checks that a search, a pull-up and a second search
 * show 16 rows and then only the new search's one row.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.AppHost;
import com.shop.mdy.R;
import com.shop.mdy.model.SoldImeiInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

/** The sold-serial search of an after-sales take-in: serials that left the stock, found by the typed code. */
@RunWith(RobolectricTestRunner.class)
public class SoldImeiTest {

    /** Signs in and opens the sold-serial search of a new take-in from 售后服务. */
    private static Activity search() throws Exception {
        // Unfolds the desk's further entries before 售后服务 is tapped, then opens the take-in form's
        // serial search.
        AppHost.signIn();
        Activity desk = AppHost.tab(R.id.maintab3);
        desk.findViewById(R.id.tv_tjsh_more).performClick();
        AppHost.settle();
        return StockTakeTest.click(AfterSaleCaseTest.takeInForm(AppHost.tap(desk, "售后服务")), R.id.tv_goods_imei);
    }

    @Test
    public void searchAsksToSignInAgainWhenTheSessionHasEnded() throws Exception {
        Activity search = search();
        // Signing in elsewhere ends this session before the search is sent.
        AppHost.signInElsewhere();
        ((TextView) search.findViewById(R.id.et_input)).setText("8640");
        search.findViewById(R.id.tv_search).performClick();
        assertEquals(LoginActivity.class, AppHost.settle().getClass());
    }

    @Test
    public void newSearchAfterPullUpShowsItsOwnFirstPage() throws Exception {
        Activity search = search();
        // sixteen tablets come in (an overage bill, audited) and are sold on one retail bill
        StringBuilder codes = new StringBuilder();
        // Builds 16 comma-separated serials from 864000000000100 to 864000000000115.
        for (int i = 100; i < 116; i++) codes.append(codes.length() > 0 ? "," : "").append("864000000000").append(i);
        String in = GoodsPurchaseTest.answer("typeclass=saveReceipt_v2&postDate=" + URLEncoder.encode("{\"receiptType\":\"InventoryOverage\",\"items\":[{\"goodsTypeId\":\"30051\",\"goodsName\":\"华为MatePad\",\"receiptQty\":16,\"unitPrice\":2000,\"imeiCodes\":\"" + codes + "\"}]}", "UTF-8"));
        // The saved bill's id is read from "data" so that the bill can be audited next.
        String id = new Gson().fromJson(in, JsonObject.class).get("data").getAsString();
        GoodsPurchaseTest.post("typeclass=finishShopAuditBill&billId=" + id);
        // The sale moves all 16 serials out of stock, so they count as sold for the search.
        GoodsPurchaseTest.post("typeclass=saveSalesOutCoupon_v2&postDate=" + URLEncoder.encode("{\"items\":[{\"goodsId\":\"30051\",\"goodsName\":\"华为MatePad\",\"receiptQty\":16,\"unitPrice\":2499,\"imeiCodes\":\"" + codes + "\"}]}", "UTF-8"));
        // the take-in's serial: a search for all sixteen, a pull-up for the sixteenth, then a search for one
        ((TextView) search.findViewById(R.id.et_input)).setText("8640000000001");
        search.findViewById(R.id.tv_search).performClick();
        AppHost.settle();
        PullToRefreshListView rows = search.findViewById(R.id.mPullToRefreshListView);
        StockQueryTest.pullUp(rows);
        ListView found = rows.getRefreshableView();
        // Header and footer views are subtracted, so only result rows are counted.
        assertEquals(16, found.getAdapter().getCount() - found.getHeaderViewsCount() - found.getFooterViewsCount());
        ((TextView) search.findViewById(R.id.et_input)).setText("864000000000107");
        search.findViewById(R.id.tv_search).performClick();
        AppHost.settle();
        assertEquals(1, found.getAdapter().getCount() - found.getHeaderViewsCount() - found.getFooterViewsCount());
        // Position 1 is read as the first result row after the list's header.
        assertEquals("864000000000107", ((SoldImeiInfo) found.getItemAtPosition(1)).getImei());
    }
}
