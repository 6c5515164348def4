package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLEncoder;

/** A screen-protection policy sold on a retail bill: its form opened from the bill's badge, filled in with its shots and submitted, then a claim on it with photo and video. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
public class AfterSaleScreenPolicyTest {

    /** A retail bill with a phone and a screensaver line, posted as the retail screens post it. */
    private static void sell() throws Exception {
        String answer = "";
        for (String imei : new String[]{"860000000000012", "860000000000011", "860000000000013", "860000000000014"}) {
            answer = sell(imei);
            if (answer.contains("\"status\":1")) return;
        }
        throw new AssertionError(answer);
    }

    private static String sell(String imei) throws Exception {
        String bill = "{\"customerName\":\"张三\",\"customerMobile\":\"13900000001\",\"items\":["
                + "{\"goodsId\":\"30001\",\"goodsName\":\"华为Mate60\",\"receiptQty\":1,\"unitPrice\":5999,\"imeiCodes\":\"" + imei + "\",\"colorLabel\":\"黑色\"},"
                + "{\"salesType\":\"screensaver\",\"goodsId\":\"s1\",\"goodsName\":\"碎屏保一年\",\"receiptQty\":1,\"unitPrice\":99}]}";
        String form = "typeclass=saveSalesOutCoupon_v2&sysToken=" + MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "")
                + "&postDate=" + URLEncoder.encode(bill, "UTF-8");
        return AppHost.post("http://mobile.shop.example/admin/ws/index/index", form);
    }

    private static void result(Activity a, int request, Intent data) throws Exception {
        java.lang.reflect.Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(a, request, Activity.RESULT_OK, data);
        AppHost.settle();
    }

    private static String submit(Activity form) throws Exception {
        form.findViewById(R.id.submit).performClick();
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        AppHost.settle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    /** The camera (or VideoActivity) as it hands back: the shot written where the screen keys it, then the result. */
    private static File shot(Activity a, int request, String keyOf, String type, Intent data) throws Exception {
        java.lang.reflect.Method m = a.getClass().getDeclaredMethod(keyOf, String.class);
        m.setAccessible(true);
        File f = com.cs.framework.utils.FileUtil.getSaveFile((String) m.invoke(a, type));
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        result(a, request, data);
        return f;
    }

    private static void confirm() throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        AppHost.settle();
    }

    /** A claim waiting in 销售审核 opens from its row on the repair bill, which passes it and closes with 审核成功. */
    @Test
    public void claimPassedFromItsAuditRow() throws Exception {
        AppHost.signIn();
        sell();
        Activity policies = AppHost.tap(AppHost.tap(AppHost.tab(R.id.maintab3), "零售单"), "碎屏保待完善");
        String id = ((com.shop.mdy.model.BrokenScreenRiskListItemData) ((ListView) policies.findViewById(R.id.lv_result)).getItemAtPosition(0)).getId();
        // the policy and its claim submitted as their forms post them
        String url = "http://mobile.shop.example/admin/ws/index/index", token = "&sysToken=" + MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "");
        AppHost.post(url, "typeclass=saveInsureItem_v2&actionType=submit" + token + "&postDate=" + URLEncoder.encode("{\"id\":\"" + id + "\"}", "UTF-8"));
        String claim = AppHost.post(url, "typeclass=submit_claims_v2" + token + "&postDate=" + URLEncoder.encode("{\"billId\":\"" + id + "\",\"bugType\":\"1\"}", "UTF-8"));
        String code = claim.replaceAll(".*\"billCode\":\"(LP\\d+)\".*", "$1");
        policies.finish();
        AppHost.settle().finish();
        AppHost.settle();
        Activity desk = AppHost.tab(R.id.maintab3);
        desk.findViewById(R.id.tv_tjsh_more).performClick();
        AppHost.settle();
        Activity repair = AppHost.tap(AppHost.tap(desk, "销售审核"), code);
        assertEquals(SecurityServicesRepairActivity.class, repair.getClass());
        repair.findViewById(R.id.submit).performClick();
        AppHost.settle();
        confirm();
        assertEquals("审核成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(repair.isFinishing());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h2400dp") // every picker row on the screen
    public void policyFromRetailBadgeThenClaimWithPhotos() throws Exception {
        AppHost.signIn();
        sell();
        // a brand with one model under 手机, for the form's phone picker
        String n = String.valueOf(System.currentTimeMillis() % 100000), brand = "小米" + n, model = "小米Civi" + n;
        AfterSaleCaseTest.phoneModel(brand, model);
        Activity list = AppHost.tap(AppHost.tab(R.id.maintab3), "零售单");
        Activity policies = AppHost.tap(list, "碎屏保待完善");
        assertEquals(BrokenScreenRiskListOder.class, policies.getClass());
        ListView lv = policies.findViewById(R.id.lv_result);
        assertTrue(AppHost.texts(policies).contains("待完善"));
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Activity form = AppHost.settle();
        assertEquals(EditBrokenScreenRiskInfoActivity.class, form.getClass());
        assertTrue(AppHost.texts(form).toString(), AppHost.texts(form).containsAll(java.util.Arrays.asList("张三", "13900000001", "黑色")));

        // the app's own checks: ID number first, then the photos
        assertEquals("请输入身份证号码", submit(form));
        ShadowDialog.getLatestDialog().dismiss();
        result(form, 7, new Intent().putExtra("remarks", "430100199001011234"));
        result(form, 8, new Intent().putExtra("remarks", "长沙市人民路1号"));
        assertEquals("未上传身份证正面", submit(form));
        assertTrue(AppHost.texts(form).containsAll(java.util.Arrays.asList("430100199001011234", "长沙市人民路1号")));
        ShadowDialog.getLatestDialog().dismiss();
        // the phone picked in the form: model level by level, then its colour and the scanned serial
        form.findViewById(R.id.ll_phone_name).performClick();
        GoodsPurchaseTest.row(GoodsPurchaseTest.row(GoodsPurchaseTest.row(AppHost.settle(), "手机"), brand), model);
        form.findViewById(R.id.ll_phone_color).performClick();
        GoodsPurchaseTest.row(AppHost.settle(), "白色");
        result(form, 12, new Intent().putExtra("result", "869999999990001"));

        // with its five shots it is submitted: the shots go to the OSS bucket and the policy takes effect
        File idFront = shot(form, 102, "getPicPath", "idCard1", new Intent().putExtra("contentType", "IDCardFront"));
        shot(form, 102, "getPicPath", "idCard2", new Intent().putExtra("contentType", "IDCardBack"));
        shot(form, 2, "getPicPath", "phoneBack", new Intent());
        shot(form, 3, "getPicPath", "phoneImei", new Intent());
        shot(form, 4, "getVideoPath", "video", new Intent());
        assertEquals("提交成功", submit(form));
        confirm();
        assertTrue(AppHost.texts(policies).toString(), AppHost.texts(policies).contains("已生效"));
        // the submitted policy's detail shows the phone picked in its form
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Activity info = AppHost.settle();
        assertEquals(BrokenScreenRiskInfoDescActivity.class, info.getClass());
        assertTrue(AppHost.texts(info).toString(), AppHost.texts(info).containsAll(java.util.Arrays.asList(model + "  白色", "869999999990001")));
        info.finish();
        AppHost.settle();

        // a claim on it: fault type, then its photo and video, submitted
        lv.getChildAt(0).findViewById(R.id.bri_repair).performClick();
        Activity claim = AppHost.settle();
        assertEquals(UpDataScreenBreakingRiskRepair.class, claim.getClass());
        claim.findViewById(R.id.enter).performClick();
        AppHost.settle();
        confirm();
        assertEquals("请选择故障原因", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        ((android.widget.RadioButton) claim.findViewById(R.id.radio1)).setChecked(true);
        File front = shot(claim, 1, "getPicPath", "phoneImei", new Intent());
        shot(claim, 2, "getVideoPath", "video", new Intent());
        claim.findViewById(R.id.enter).performClick();
        AppHost.settle();
        confirm();
        assertEquals("理赔申请已提交", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        confirm();
        // the policy now shows its claim; the photos come back from the bucket
        lv.getChildAt(0).findViewById(R.id.bri_see_claims).performClick();
        Activity detail = AppHost.settle();
        assertEquals(RepairDetailsActivity.class, detail.getClass());
        assertTrue(AppHost.texts(detail).contains("理赔申请已提交"));
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.pb_idCard1).getVisibility());
        String host = com.shop.mdy.util.SPUtils.getString(AppHost.app(), "oss_host");
        for (File f : new File[]{idFront, front}) {
            String key = f.getAbsolutePath().substring(f.getAbsolutePath().indexOf("ZOOKOU_"));
            try (java.io.InputStream in = new URL(host + key).openStream()) {
                assertTrue(key, java.util.Arrays.equals(java.nio.file.Files.readAllBytes(f.toPath()), in.readAllBytes()));
            }
        }
    }
}
