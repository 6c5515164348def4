/*
 * Sells a screen-protection service on a retail bill together with a screen protector, pays 129 in
 * cash and finishes the pay page through its JavaScript interface. It then checks the
 * further-steps screen, the 碎屏保待完善 badge in the list and the line in the detail. It reads the 碎屏险
 * balance before and after and expects it to drop by 40. The second test only checks that 保障服务
 * shows the two retail-price bands. The window qualifiers give the screens a fixed size.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.List;

/** A screen-protection service sold on a retail bill: listed with its policy badge, and drawn from the company's protection balance. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
public class RetailServiceTest {

    @Test
    public void protectionIsSoldWithASale() throws Exception {
        AppHost.signIn();
        Activity desk = AppHost.tab(R.id.maintab3);
        desk.findViewById(R.id.tv_tjsh_more).performClick(); // unfolds 高级功能
        AppHost.settle();
        Activity before = AppHost.tap(desk, "碎屏险");
        String balance = ((TextView) before.findViewById(R.id.can_use_price)).getText().toString();
        before.finish();
        AppHost.settle();
        Activity list = AppHost.tap(desk, "零售单");
        Activity bill = AppHost.tap(list, "开单");
        bill.findViewById(R.id.ll_add_goods).performClick();
        AppHost.settle();
        // The search result is tapped, then the row of the screen that opens, before the protector
        // is entered.
        RetailSaleTest.tapRow(RetailSaleTest.tapRow(RetailPayTest.search("钢化膜"), "钢化膜"), "钢化膜").findViewById(R.id.tv_enter).performClick();
        AppHost.settle();
        bill.findViewById(R.id.ll_add_goods).performClick();
        AppHost.settle();
        Activity desc = RetailSaleTest.tapRow(RetailPayTest.search("碎屏保"), "碎屏保障一年");
        ((CheckBox) desc.findViewById(R.id.check)).setChecked(true);
        desc.findViewById(R.id.tv_enter).performClick();
        AppHost.settle();
        String code = ((TextView) bill.findViewById(R.id.tv_id)).getText().toString();
        // The two items are the protector at 30 and the service at 99, which makes 129.
        assertTrue(AppHost.texts(bill).toString(), AppHost.texts(bill).containsAll(Arrays.asList("合计数量：2", "￥129.00")));
        bill.findViewById(R.id.submit).performClick();
        // paid: the pay page's finish opens the bill's further steps with its policy to fill in
        ShadowWebView web = shadowOf((WebView) AppHost.settle().findViewById(R.id.webview));
        String ok = RetailPayTest.receipt(Uri.parse(web.getLastLoadedUrl()), "[{\"paymentMode\":\"cashpay\",\"paymentPrice\":\"129\"}]");
        // Cuts the receipt's "data" object from its first "{" to the first "}" after "data", so it
        // assumes that object holds no nested braces.
        String data = ok.substring(ok.indexOf("{", ok.indexOf("\"data\"")), ok.indexOf("}", ok.indexOf("\"data\"")) + 1);
        ((PayActivity.JsCallJava) web.getJavascriptInterface("saoma")).commitFinish("{\"data\":" + data + "}");
        Activity more = AppHost.settle();
        assertEquals(MoreOperationsActivity.class, more.getClass());
        assertTrue(AppHost.texts(more).toString(), AppHost.texts(more).contains("碎屏保障一年"));
        more.finish();
        AppHost.settle();
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).containsAll(Arrays.asList(code, "碎屏保待完善")));
        Activity detail = RetailSaleTest.tapRow(list, code);
        assertTrue(AppHost.texts(detail).toString(), AppHost.texts(detail).contains("碎屏保障一年\n1 × ￥99 = ￥99.00"));
        detail.finish();
        list.finish();
        AppHost.settle();
        // the insurer's cost of the policy (40) is taken from the protection balance
        List<String> after = AppHost.texts(AppHost.tap(desk, "碎屏险"));
        assertTrue(after.toString(), after.containsAll(Arrays.asList("碎屏保障一年", "PICC碎屏险一年")));
        // After "元" is stripped from both texts, the new balance must be 40 less than the old one.
        assertEquals(Double.parseDouble(balance.replace("元", "")) - 40, Double.parseDouble(((TextView) AppHost.top().findViewById(R.id.can_use_price)).getText().toString().replace("元", "")), 0.001);
    }

    @Test
    public void warrantyServiceShowsItsPriceBands() throws Exception {
        AppHost.signIn();
        List<String> shown = AppHost.texts(ReportTest.more("保障服务"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("手机零售价 0~3000元", "手机零售价 3000~99999元")));
    }
}
