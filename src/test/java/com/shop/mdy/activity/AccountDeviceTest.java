package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.shop.mdy.AppHost;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Clock-in binds the first phone; on another phone it asks for a device change, which counts once the manager passes it. */
@RunWith(RobolectricTestRunner.class)
public class AccountDeviceTest {

    @Test
    public void anotherPhoneAsksForADeviceChange() throws Exception {
        // as on Android 10 and later: the device ID is refused, the stored UUID stands in
        org.robolectric.Shadows.shadowOf((android.telephony.TelephonyManager) AppHost.app().getSystemService(Context.TELEPHONY_SERVICE))
                .setReadPhoneStatePermission(false);
        String phone = AccountRegisterTest.newAccount("first1");
        MdyContext.getInstance().getSharedPreferences().edit().putBoolean("isFirstUse", false).commit();
        AppHost.start();
        AccountRegisterTest.login(phone, "first1");
        // the store was located on the map before (store settings)
        AccountRegisterTest.post("typeclass=updateOffice_v2&id=0&latitude=28.19&longitude=112.97&sysToken="
                + MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", ""));
        Activity desk = AppHost.tab(R.id.maintab3);
        desk.findViewById(R.id.check_dk).performClick();
        Activity clock = AppHost.settle();
        assertEquals(PaperCardTimingActivity.class, clock.getClass());
        clock.findViewById(R.id.back).performClick();
        AppHost.settle();

        AppHost.app().getSharedPreferences("uuid", Context.MODE_PRIVATE).edit().putString("uuid", "0a1b2c3d4e5f").commit();
        desk.findViewById(R.id.check_dk).performClick();
        AppHost.settle();
        assertTrue(AccountRegisterTest.dialogText().startsWith("检测到您当前设备和上次打卡设备不一致"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        Activity bill = AppHost.settle();
        assertEquals(ChangeDeviceActivity.class, bill.getClass());
        assertTrue(AppHost.texts(bill).toString(), AppHost.texts(bill).contains("审核中……"));
        assertTrue(AppHost.texts(bill).toString(), AppHost.texts(bill).contains("0a1b2c3d4e5f"));
        assertTrue(AppHost.texts(bill).toString(), !AppHost.texts(bill).contains("通过")); // the applicant only reads it
        bill.findViewById(R.id.back).performClick();
        AppHost.settle();

        // the manager passes it in the audit list; the new phone then clocks in
        AppHost.tab(R.id.maintab3).findViewById(R.id.tv_tjsh_more).performClick(); // unfolds the group
        AppHost.settle();
        Activity audit = AppHost.tap(desk, "高级审核");
        bill = AppHost.tap(audit, "设备更换单");
        assertEquals(ChangeDeviceActivity.class, bill.getClass());
        AppHost.tap(bill, "通过");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        assertEquals(audit, AppHost.settle());
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        audit.findViewById(R.id.back).performClick();
        AppHost.settle();
        desk.findViewById(R.id.check_dk).performClick();
        assertEquals(PaperCardTimingActivity.class, AppHost.settle().getClass());
    }
}
