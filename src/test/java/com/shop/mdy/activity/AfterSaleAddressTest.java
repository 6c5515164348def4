/*
 * Robolectric tests for two pickers opened as a form would open them: the return-address chooser,
 * where an address is added through its form and then chosen, and the courier chooser, whose
 * recent tags must not repeat. Field editors are bypassed by calling onActivityResult reflectively
 * with a remarks extra. Dialogs are driven through ShadowDialog: dialogText reads tv_content of
 * the latest one, and confirm clicks its btn_comfirm. find searches a view tree depth-first for a
 * TextView with exact text, which is how the area picker's 确定 button is reached.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;
import com.shop.mdy.model.lstInsuranceClaimsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Return addresses as the claim form picks them (ChooseAddressActivity): added, listed, chosen. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleAddressTest {

    /**
     * onActivityResult is protected on Activity, so it is looked up there and made accessible;
     * invoke still dispatches to the subclass override. The request code selects the field: 2, 3
     * and 4 fill the name, the phone and the street.
     */
    private static void edited(Activity a, int request, String text) throws Exception {
        java.lang.reflect.Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(a, request, Activity.RESULT_OK, new Intent().putExtra("remarks", text));
        AppHost.settle();
    }

    /**
     * Search is depth-first and the first match in child order wins; on no match it returns null,
     * so a caller's performClick would throw NullPointerException.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * Settles after the click so that any screen or dialog the click opens is in place before the
     * next step.
     */
    private static void confirm() throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        AppHost.settle();
    }

    @Test
    public void addAndChooseReturnAddress() throws Exception {
        Activity main = AppHost.signIn();
        // as the claim form (UpDataScreenBreakingRiskRepair) opens it for the repair's return address
        Activity choose = AppHost.open(new Intent(main, ChooseAddressActivity.class).putExtra("address", "长沙市人民路1号")
                .putExtra("addStreet", "人民路1号").putExtra("province", "湖南省长沙市").putExtra("mAdcode", "430100"));
        Activity add = AppHost.tap(choose, "新增地址");
        AppHost.tap(add, "保存");
        // The save is confirmed first; the name check then reports in a new dialog, which is read
        // and dismissed so that the next dialog read is a fresh one.
        confirm();
        assertEquals("请输入联系人姓名", dialogText());
        ShadowDialog.getLatestDialog().dismiss();

        edited(add, 2, "李四");
        edited(add, 3, "13900001111");
        edited(add, 4, "人民路8号");
        AppHost.tap(add, "所在地区：");
        Dialog picker = ShadowDialog.getLatestDialog();
        // 确定 accepts whatever region the area dialog shows by default, so only a non-empty
        // province text is asserted; that text is later compared with the chosen item's area code.
        find(picker.getWindow().getDecorView(), "确定").performClick();
        String area = ((TextView) add.findViewById(R.id.province)).getText().toString();
        assertTrue(area.length() > 0);
        // saved as the default address, it is listed first
        ((android.widget.CompoundButton) add.findViewById(R.id.tb_new_message)).setChecked(true);
        AppHost.tap(add, "保存");
        confirm();
        assertEquals("保存成功", dialogText());
        // Clicking the success dialog's button leaves the form, so the chooser should be on top
        // again.
        confirm();

        // back in the picker, the new address is listed; tapping it hands it to the claim form
        assertEquals(choose, AppHost.top());
        android.widget.ListView list = choose.findViewById(R.id.auto_list);
        View row = list.getChildAt(0);
        assertEquals("联系人：李四 13900001111", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.address)).getText().toString().contains("默认"));
        // Clicking position 0 should finish the chooser and return row 0's bean as the
        // serializable extra "item".
        list.performItemClick(row, 0, 0);
        assertTrue(choose.isFinishing());
        lstInsuranceClaimsBean item = (lstInsuranceClaimsBean) shadowOf(choose).getResultIntent().getSerializableExtra("item");
        assertEquals("李四", item.getName());
        assertEquals(area, item.getAreaCode());
        assertEquals("人民路8号", item.getAddress());
    }

    /** A courier picked from the list a second time stays one recent tag. */
    @Test
    public void courierPickedAgainIsOneRecentTag() throws Exception {
        Activity main = AppHost.signIn();
        // Two rounds pick the same courier, each opening the chooser for a result with request
        // code 1.
        for (int n = 0; n < 2; n++) {
            // as a form would open it for its courier
            main.startActivityForResult(new Intent(main, ChooserExpressCompanyActivity.class), 1);
            Activity couriers = AppHost.settle();
            android.widget.ListView list = couriers.findViewById(R.id.lv_result);
            for (int i = 0; i < list.getCount(); i++)
                if ("顺丰速运".equals(((com.shop.mdy.model.ColorData) list.getItemAtPosition(i)).getLabel())) list.performItemClick(null, i, i);
            AppHost.settle();
        }
        // A fresh chooser lists the recent tags in fl_keyword; a single child there shows the
        // repeated pick was stored once.
        ViewGroup tags = AppHost.open(new Intent(main, ChooserExpressCompanyActivity.class)).findViewById(R.id.fl_keyword);
        assertEquals(1, tags.getChildCount());
        assertEquals("顺丰速运", ((TextView) tags.getChildAt(0)).getText().toString());
    }
}
