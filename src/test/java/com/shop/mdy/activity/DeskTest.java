/*
 * Checks the desk tab after sign-in: maintab3 hosts MainMenuDeskActivity and lists rows including
 * 进货单, 零售单 and 我的客户. Tapping 零售单 opens OrderNewActivity, and the drawer row 往来单位 opens
 * CooperationUnitsActivity. Each test signs in again and reads the tab's visible texts through
 * AppHost.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The desk tab lists the menu rows the server gives the user's role; a row opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class DeskTest {

    @Test
    public void listsTheRolesRowsAndOpensTheOneTapped() throws Exception {
        AppHost.signIn();
        Activity desk = AppHost.tab(R.id.maintab3);
        assertEquals(MainMenuDeskActivity.class, desk.getClass());
        // containsAll only requires these three rows; other rows may also be listed.
        assertTrue(AppHost.texts(desk).containsAll(java.util.Arrays.asList("进货单", "零售单", "我的客户")));
        assertEquals(OrderNewActivity.class, AppHost.tap(desk, "零售单").getClass());
    }

    @Test
    public void drawerRowsOpenTheSettingScreens() throws Exception {
        AppHost.signIn();
        Activity desk = AppHost.tab(R.id.maintab3);
        assertEquals(com.shop.mdy.activity.menu.CooperationUnitsActivity.class, AppHost.tap(desk, "往来单位").getClass());
    }
}
