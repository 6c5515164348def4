package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.shop.mdy.AppHost;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

/** Coupons from the desk: a coupon is sold to a customer, paid, listed, claimed by the customer and written off by its code. */
@RunWith(RobolectricTestRunner.class)
public class RetailCouponTest {

    @Test
    public void couponIsSoldPaidListedThenUsedByItsCode() throws Exception {
        AppHost.signIn();
        Activity menu = AppHost.tap(AppHost.tab(R.id.maintab3), "卡券销售");
        Activity bill = AppHost.tap(menu, "销售卡券");
        int stock = stock(bill);
        cardAndCustomer(bill);
        String code = text(bill, R.id.tv_id);
        assertTrue(AppHost.texts(bill).toString(), AppHost.texts(bill).containsAll(Arrays.asList("张三", "手机清洗保养5次", "有效期：领券后365天有效")));
        bill.findViewById(R.id.submit).performClick();
        PayActivity pay = (PayActivity) AppHost.settle();
        // the receipt page loads the coupon bill and posts its cash receipt
        Uri page = Uri.parse(org.robolectric.Shadows.shadowOf((android.webkit.WebView) pay.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("queryWxCouponSoldReceivable_v2", page.getQueryParameter("typeclass"));
        String due = json(post("typeclass=queryWxCouponSoldReceivable_v2&id=" + page.getQueryParameter("id"))).getAsJsonObject("data").get("receivablePrice").getAsString();
        assertEquals("50.00", due);
        assertTrue(post("typeclass=saveSalesReceipt_v2&billTypeclass=queryWxCouponSoldReceivable_v2&id=" + page.getQueryParameter("id")
                + "&payItems=" + URLEncoder.encode("[{\"paymentMode\":\"cashpay\",\"paymentPrice\":\"" + due + "\"}]", "UTF-8")).contains("收款成功"));
        pay.finish();
        AppHost.settle();
        // the sale lists as paid, its detail shows the coupon, the store has one coupon fewer
        Activity next = AppHost.tap(menu, "销售卡券");
        assertEquals(stock - 1, stock(next));
        AppHost.top().finish();
        Activity list = AppHost.tap(next, "卡券销售列表");
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).containsAll(Arrays.asList(code, "张三", "待领取", "实收：￥ 50", "扫码领取")));
        Activity detail = AppHost.tap(list, code);
        assertTrue(AppHost.texts(detail).toString(), AppHost.texts(detail).containsAll(Arrays.asList("手机清洗保养卡", "张三", "顾客扫码领取")));
        // the customer scans the claim QR code the detail shows and gets the coupon's use code
        String coupon = claim(Uri.parse((String) ReflectionHelpers.getField(detail, "mBarUrl")));
        for (Activity a : new Activity[]{detail, list, next}) {
            a.finish();
            AppHost.settle();
        }
        // written off once by its code: the write-off lists and shows the uses left
        Activity use = AppHost.tap(menu, "核销卡券");
        String useCode = text(use, R.id.tv_id);
        ((EditText) use.findViewById(R.id.et_number)).setText(coupon);
        AppHost.tap(use, "确定核销");
        confirm("确定核销该卡券一次？");
        Activity uses = confirm("核销成功，剩余可用4次");
        assertTrue(AppHost.texts(uses).toString(), AppHost.texts(uses).containsAll(Arrays.asList(useCode, "手机清洗保养卡 核销1次")));
        Activity shown = AppHost.tap(uses, useCode);
        assertTrue(AppHost.texts(shown).toString(), AppHost.texts(shown).containsAll(Arrays.asList("手机清洗保养卡（次卡）", "剩余可用次数：4（5）", "张三")));
        // its red reversal gives the use back: the next write-off leaves 4 again
        AppHost.tap(shown, "红字反冲");
        confirm("确认并提交红字反冲该单据？");
        confirm("红冲成功");
        assertTrue(verify(coupon.substring(3) + "|").contains("剩余可用4次"));
    }

    @Test
    public void spentVoidOrUnknownCodesAreRefused() throws Exception {
        AppHost.signIn();
        String spent = soldAndClaimed(), voided = soldAndClaimed();
        Activity use = AppHost.tap(AppHost.tap(AppHost.tab(R.id.maintab3), "卡券销售"), "核销卡券");
        AppHost.tap(use, "确定核销");
        assertEquals("请输入卡券使用码", message());
        assertEquals("核券失败！卡券二维码不存在，请重试！", typed(use, "12345"));
        // five uses spend the coupon; after one, its sale can no longer be reversed
        for (int i = 0; i < 5; i++) {
            assertTrue(verify(spent).contains("核销成功"));
        }
        assertTrue(post("typeclass=createRedRecoilCouponSold_v2&billId=" + spent.split("\\|")[1]).contains("卡券已核销，不能红冲"));
        typed(use, "DZQ" + spent.split("\\|")[0]);
        confirm("确定核销该卡券一次？");
        assertEquals("核券失败！卡券已用完", message());
        // an unused coupon's sale reversed: the coupon is void
        assertTrue(post("typeclass=createRedRecoilCouponSold_v2&billId=" + voided.split("\\|")[1]).contains("红冲成功"));
        assertTrue(verify(voided).contains("核券失败！卡券已作废"));
    }

    @Test
    public void couponSaleAsksToSignInAgainWhenTheSessionHasEnded() throws Exception {
        AppHost.signIn();
        Activity bill = AppHost.tap(AppHost.tap(AppHost.tab(R.id.maintab3), "卡券销售"), "销售卡券");
        stock(bill);
        cardAndCustomer(bill);
        // the session ends; then the sale is submitted
        AppHost.signInElsewhere();
        bill.findViewById(R.id.submit).performClick();
        assertEquals(LoginActivity.class, AppHost.settle().getClass());
    }

    /** On the sale screen: the card 手机清洗保养卡 at its recent price, and the customer 张三. */
    private static void cardAndCustomer(Activity bill) throws Exception {
        Activity desc = AppHost.tap(AppHost.top(), "手机清洗保养卡");
        AppHost.tap(desc, "最近零售价：50");
        desc.findViewById(R.id.tv_enter).performClick();
        AppHost.settle();
        bill.findViewById(R.id.ll_choose_customer_name).performClick();
        Activity customers = AppHost.settle();
        ((EditText) customers.findViewById(R.id.et_input)).setText("张三");
        customers.findViewById(R.id.tv_search).performClick();
        AppHost.tap(AppHost.settle(), "13900000001");
    }

    /** A coupon sold and paid as the sale screen and the receipt page post them, then claimed: "code|saleId". */
    private static String soldAndClaimed() throws Exception {
        String sale = json(post("typeclass=soldWxCoupon_v2&couponId=50001&postDate=" + URLEncoder.encode(
                "{\"customerId\":\"40001\",\"customerName\":\"张三\",\"customerMobile\":\"13900000001\",\"couponSum\":\"1\",\"unitPrice\":\"50\",\"status\":\"new\"}", "UTF-8"))).get("id").getAsString();
        post("typeclass=saveSalesReceipt_v2&billTypeclass=queryWxCouponSoldReceivable_v2&id=" + sale + "&payItems="
                + URLEncoder.encode("[{\"paymentMode\":\"cashpay\",\"paymentPrice\":\"50\"}]", "UTF-8"));
        String stamp = json(post("typeclass=queryReceiveCouponInfo_v2&id=" + sale)).get("timeStamp").getAsString();
        return claim(Uri.parse("https://pay.shop.example:8443/static/minipg/coupon/get?couponSoldCode=" + stamp + "&couponSoldId=" + sale)).substring(3) + "|" + sale;
    }

    /** The customer's claim of the coupons behind a claim QR code (the mini program's part); returns the first QR code it holds. */
    private static String claim(Uri qr) throws Exception {
        String id = qr.getQueryParameter("couponSoldId");
        return json(post("typeclass=receiveWxCouponSold_v2&couponSoldCode=" + qr.getQueryParameter("couponSoldCode")
                + (id == null ? "" : "&couponSoldId=" + id))).getAsJsonArray("data").get(0).getAsString();
    }

    private static String verify(String codeAndSale) throws Exception {
        return post("typeclass=verificatCoupon_v2&couponCode=" + codeAndSale.split("\\|")[0] + "&postDate=" + URLEncoder.encode("{\"id\":\"-1\",\"status\":\"audited\"}", "UTF-8"));
    }

    private static String typed(Activity use, String code) throws Exception {
        ((EditText) use.findViewById(R.id.et_number)).setText(code);
        AppHost.tap(use, "确定核销");
        return message();
    }

    private static int stock(Activity bill) throws Exception {
        bill.findViewById(R.id.ll_add_goods).performClick();
        List<String> texts = AppHost.texts(AppHost.settle());
        for (String t : texts) {
            if (t.startsWith("（库存")) {
                return Integer.parseInt(t.substring(3, t.length() - 1));
            }
        }
        throw new AssertionError(texts);
    }

    /** Checks the latest dialog's text and taps its confirm button. */
    private static Activity confirm(String text) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(text, message());
        d.findViewById(R.id.btn_comfirm).performClick();
        return AppHost.settle();
    }

    private static String message() {
        return text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content));
    }

    private static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    private static String text(android.view.View v) {
        return ((TextView) v).getText().toString();
    }

    private static JsonObject json(String answer) {
        return new Gson().fromJson(answer, JsonObject.class);
    }

    /** Posts to the server as the app does, signed in as the app is. */
    private static String post(String fields) throws Exception {
        StringBuilder body = new StringBuilder(fields);
        for (String[] k : new String[][]{{"sysToken", "SYSTOKEN"}, {"token", "DEMO_TOKEN"}, {"userId", "DEMO_USERID"}}) {
            body.append('&').append(k[0]).append('=').append(MdyContext.getInstance().getSharedPreferences().getString(k[1], ""));
        }
        return AppHost.post("http://mobile.shophost.example/admin/zookou/ws/index/index", body.toString());
    }
}
