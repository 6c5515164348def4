package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.shop.mdy.AppHost;
import com.shop.mdy.R;
import com.xys.libzxing.zxing.activity.PayCaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

/** Receipt of a new retail bill on the pay page: pay ways chosen and scanned through the page's bridge, then the bill is paid. */
@RunWith(RobolectricTestRunner.class)
public class RetailPayTest {
    private Activity list;

    /** Closes the bill list, so that it no longer hears the refresh events of later tests. */
    @After
    public void closeList() throws Exception {
        if (list != null) {
            list.finish();
            AppHost.settle();
        }
    }

    @Test
    public void billIsPaidInCashAndScannedWechat() throws Exception {
        AppHost.signIn();
        list = AppHost.tap(AppHost.tab(R.id.maintab3), "零售单");
        Activity bill = AppHost.tap(list, "开单");
        bill.findViewById(R.id.ll_add_goods).performClick();
        AppHost.settle();
        Activity desc = RetailSaleTest.tapRow(RetailSaleTest.tapRow(search("钢化膜"), "钢化膜"), "钢化膜");
        desc.findViewById(R.id.tv_enter).performClick();
        AppHost.settle();
        String code = ((TextView) bill.findViewById(R.id.tv_id)).getText().toString();
        bill.findViewById(R.id.submit).performClick();
        PayActivity pay = (PayActivity) AppHost.settle();
        ShadowWebView web = shadowOf((WebView) pay.findViewById(R.id.webview));
        Uri page = Uri.parse(web.getLastLoadedUrl());
        assertEquals("/android_asset/appreceipt/views/appreceipt/receiptPage.html", page.getPath());
        PayActivity.JsCallJava saoma = (PayActivity.JsCallJava) web.getJavascriptInterface("saoma");
        // the page's first pay line: a fund account chosen from the list comes back to selectpay
        saoma.queryMoneyTypeList("{\"index\":\"0\"}");
        AppHost.tap(AppHost.settle(), "现金");
        assertEquals("javascript:selectpay(\"0\",\"cashpay\")", web.getLastLoadedUrl());
        // the second: WeChat, the customer's pay code scanned comes back to receiveScanData
        saoma.onCallback("{\"index\":\"1\",\"type\":\"wechat\"}");
        Activity scan = AppHost.settle();
        assertEquals(PayCaptureActivity.class, scan.getClass());
        ReflectionHelpers.callInstanceMethod(scan, "onCodeScanned", ReflectionHelpers.ClassParameter.from(String.class, "134512345678901234"));
        AppHost.settle();
        assertEquals("javascript:receiveScanData({\"index\":\"1\",\"type\":\"wechat\",\"authCode\":\"134512345678901234\"})", web.getLastLoadedUrl());
        // what the page posts on 确认收款: a WeChat line without its code and a wrong sum are refused
        // the page shows the bill it loads with its typeclass, then posts on 确认收款
        JsonObject shown = new Gson().fromJson(post(page, "typeclass=" + page.getQueryParameter("typeclass")), JsonObject.class);
        double due = shown.getAsJsonObject("data").get("receivablePrice").getAsDouble();
        assertTrue(receipt(page, "[{\"paymentMode\":\"wxpay\",\"paymentPrice\":\"" + due + "\"}]").contains("请扫描微信付款码"));
        assertTrue(receipt(page, "[{\"paymentMode\":\"cashpay\",\"paymentPrice\":\"" + (due - 1) + "\"}]").contains("收款金额与应收金额不符"));
        String ok = receipt(page, "[{\"paymentMode\":\"cashpay\",\"paymentPrice\":\"10\"},{\"paymentMode\":\"wxpay\",\"paymentPrice\":\"" + (due - 10) + "\",\"authCode\":\"134512345678901234\"}]");
        assertTrue(ok, ok.contains("收款成功"));
        assertTrue(receipt(page, "[{\"paymentMode\":\"cashpay\",\"paymentPrice\":\"" + due + "\"}]").contains("单据已收款"));
        saoma.commitFinish("{\"data\":" + ok.substring(ok.indexOf("{", ok.indexOf("\"data\"")), ok.indexOf("}", ok.indexOf("\"data\"")) + 1) + ",\"goToPrint\":\"F\"}");
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        AppHost.settle();
        List<String> rows = AppHost.texts(list);
        assertTrue(rows.toString(), rows.subList(rows.indexOf(code), rows.indexOf(code) + 8).containsAll(Arrays.asList("已过账", "实收：￥ 30")));
        // the bill's detail: who posted it and both pay lines
        Activity detail = RetailSaleTest.tapRow(list, code);
        assertTrue(AppHost.texts(detail).containsAll(Arrays.asList("审核人：店长", "现金", "￥10", "微信", "￥20")));
        detail.finish();
    }

    /** Posts the receipt as the page's submitReceipt does; returns the server's answer. */
    static String receipt(Uri page, String payItems) throws Exception {
        return post(page, "typeclass=saveSalesReceipt_v2&billTypeclass=" + page.getQueryParameter("typeclass") + "&payItems=" + URLEncoder.encode(payItems, "UTF-8"));
    }

    /** Posts as the page's post() does: the fields given plus the page's token, user and bill. */
    static String post(Uri page, String fields) throws Exception {
        StringBuilder body = new StringBuilder(fields);
        for (String k : new String[]{"token", "sysToken", "userId", "id", "officeId"}) {
            body.append('&').append(k).append('=').append(URLEncoder.encode(page.getQueryParameter(k), "UTF-8"));
        }
        return AppHost.post(page.getQueryParameter("ctx") + "admin/zookou/ws/index/index", body.toString());
    }

    static Activity search(String text) throws Exception {
        Activity choose = AppHost.top();
        ((EditText) choose.findViewById(R.id.et_input)).setText(text);
        choose.findViewById(R.id.tv_search).performClick();
        return AppHost.settle();
    }
}
