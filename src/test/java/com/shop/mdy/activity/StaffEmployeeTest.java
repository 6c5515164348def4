package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import com.shop.mdy.AppHost;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Employees: added through the three tabs of AddEmployeeActivity, listed, and able to sign in. */
@RunWith(RobolectricTestRunner.class)
public class StaffEmployeeTest {

    /** The row of a list showing this text in its view with this id. */
    static View row(Activity a, int listId, int textId, String text) {
        ListView rows = a.findViewById(listId);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(textId);
            if (t != null && text.equals(t.getText().toString())) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + AppHost.texts(a));
    }

    /** Signs in from the launcher with this account; returns the screen it lands on. */
    static Activity signInAs(String mobile, String password) throws Exception {
        MdyContext.getInstance().getSharedPreferences().edit().putString("DEMO_TOKEN", "default").putString("SYSTOKEN", "default").commit();
        Activity login = AppHost.start();
        ((TextView) login.findViewById(R.id.userName)).setText(mobile);
        ((TextView) login.findViewById(R.id.userPwd)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.check_privacy_protocol)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        return AppHost.settle();
    }

    @Test
    public void addsAnEmployeeWhoCanSignIn() throws Exception {
        String mobile = "139" + String.format("%08d", System.currentTimeMillis() % 100000000);
        String name = "赵六" + mobile.substring(7);
        Activity list = StaffStoreTest.drawerRow(5002);
        assertEquals(com.shop.mdy.activity.menu.EmployeeInformationActivity.class, list.getClass());
        list.findViewById(R.id.add).performClick();
        Activity add = AppHost.settle();
        assertEquals(AddEmployeeActivity.class, add.getClass());
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_loginName)).setText(mobile);
        add.findViewById(R.id.tv_save).performClick();
        StaffStoreTest.confirm();
        assertEquals("请设置归属门店", ShadowToast.getTextOfLatestToast());
        // 归属门店: the company row opens its stores, a store is chosen
        add.findViewById(R.id.et_officeName).performClick();
        AppHost.tap(AppHost.settle(), "示例小店");
        assertEquals(add, AppHost.tap(AppHost.top(), "总店"));
        // 权限门店: only a store may be chosen; the company's next level shows them
        add.findViewById(R.id.et_officeNames).performClick();
        Activity stores = AppHost.settle();
        AppHost.tap(stores, "示例小店");
        assertEquals("请选择具体门店", ShadowToast.getTextOfLatestToast());
        row(stores, R.id.code_list, R.id.tv_name, "示例小店").findViewById(R.id.tv_next_level).performClick();
        assertEquals(add, AppHost.tap(AppHost.settle(), "总店"));
        // 职务
        add.findViewById(R.id.et_roleNames).performClick();
        Activity roles = AppHost.settle();
        ((ListView) roles.findViewById(R.id.code_list)).getChildAt(0).findViewById(R.id.iv_edit).performClick();
        roles.findViewById(R.id.add).performClick();
        assertEquals(add, StaffStoreTest.confirm());
        add.findViewById(R.id.et_entryDate).performClick();
        StaffStoreTest.confirm();
        // 薪水补贴设置
        AppHost.tap(add, "薪水补贴设置");
        ((EditText) add.findViewById(R.id.et_basicSalary)).setText("3000");
        ((android.widget.Spinner) add.findViewById(R.id.disregard_brand)).setSelection(2); // 计部分提成
        AppHost.settle();
        add.findViewById(R.id.tv_save).performClick();
        StaffStoreTest.confirm();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.back).performClick();
        AppHost.settle();
        list.findViewById(R.id.back).performClick();
        AppHost.settle();
        MainMenuDeskActivity desk = (MainMenuDeskActivity) AppHost.tab(R.id.maintab3);
        desk.mNavView.getMenu().performIdentifierAction(5002, 0);
        list = AppHost.settle();
        ListView rows = ((com.handmark.pulltorefresh.library.PullToRefreshListView) list.findViewById(R.id.de_search_list)).getRefreshableView();
        int at = -1;
        for (int i = 0; i < rows.getCount(); i++) {
            Object o = rows.getItemAtPosition(i);
            if (o instanceof com.shop.mdy.model.EmloyeeData && name.equals(((com.shop.mdy.model.EmloyeeData) o).getName())) at = i;
        }
        assertTrue("not listed", at > 0);
        rows.performItemClick(null, at, at);
        Activity edit = AppHost.settle();
        List<String> texts = AppHost.texts(edit);
        assertTrue(texts.toString(), texts.contains(name) && texts.contains("总店") && texts.contains("管理员"));
        AppHost.tap(edit, "薪水补贴设置");
        assertEquals("3000", ((EditText) edit.findViewById(R.id.et_basicSalary)).getText().toString());
        assertEquals(2, ((android.widget.Spinner) edit.findViewById(R.id.disregard_brand)).getSelectedItemPosition());
        assertEquals(MainTabActivity.class, signInAs(mobile, "123456").getClass());
    }

    /** 职务's 确定 tapped before the role list is in asks to add no role, as with none chosen. */
    @Test
    public void rolesConfirmedBeforeTheListIsIn() throws Exception {
        StaffStoreTest.drawerRow(5002).findViewById(R.id.add).performClick();
        AppHost.settle().findViewById(R.id.et_roleNames).performClick();
        // the chooser opens as the host opens it, and 确定 is tapped before the looper hands it the list
        Activity roles = Robolectric.buildActivity(ChooserRolesActivity.class, shadowOf(AppHost.app()).getNextStartedActivity()).setup().get();
        roles.findViewById(R.id.add).performClick();
        assertEquals("确定添加这些权限？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** 权限门店's search typed and cleared on the company's next level lists that level again, as its path still shows. */
    @Test
    public void storeSearchClearedKeepsTheLevel() throws Exception {
        StaffStoreTest.drawerRow(5002).findViewById(R.id.add).performClick();
        Activity add = AppHost.settle();
        add.findViewById(R.id.et_officeNames).performClick();
        Activity stores = AppHost.settle();
        row(stores, R.id.code_list, R.id.tv_name, "示例小店").findViewById(R.id.tv_next_level).performClick();
        AppHost.settle();
        ((EditText) stores.findViewById(R.id.et_search_keywords)).setText("总");
        ((EditText) stores.findViewById(R.id.et_search_keywords)).setText("");
        AppHost.settle();
        assertEquals(add, AppHost.tap(stores, "总店"));
    }

    /** 职位权限 lists what queryColorList_v2 answers (a row tap shows its name); 新增职务 is a form without a save. */
    @Test
    public void positionScreensOpen() throws Exception {
        Activity positions = StaffStoreTest.drawerRow(5003);
        assertEquals(com.shop.mdy.activity.menu.PositionPowerActivity.class, positions.getClass());
        assertTrue(AppHost.texts(positions).contains("职务权限"));
        assertEquals(AddPositionPowerActivity.class, AppHost.tap(positions, "新增职务").getClass());
        assertTrue(AppHost.texts(AppHost.top()).contains("启用"));
    }
}
