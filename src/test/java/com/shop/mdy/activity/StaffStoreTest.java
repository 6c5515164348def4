/*
 * Covers store setup from the drawer, and also supplies helpers that the other staff tests call.
 * drawerRow signs in and opens a drawer screen by menu id. confirm presses the positive button of
 * the newest alert dialog, and row taps a store by name in the store list. The tests add a store,
 * edit it, and reopen it to check that its contact, address and type were kept. Another test
 * checks that an ended session sends a store tap to the login screen. Names get a time-based
 * suffix so that repeated runs never meet a store left from an earlier run.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Stores: the drawer's 门店设置 lists them; a store is added, then located on the map screen. */
@RunWith(RobolectricTestRunner.class)
public class StaffStoreTest {

    /**
     * Signs in every time, then fires the menu item with this id in the desk tab's navigation
     * view. It returns whatever screen the item opened.
     */
    static Activity drawerRow(int id) throws Exception {
        AppHost.signIn();
        MainMenuDeskActivity desk = (MainMenuDeskActivity) AppHost.tab(R.id.maintab3);
        desk.mNavView.getMenu().performIdentifierAction(id, 0);
        return AppHost.settle();
    }

    /**
     * Handles both the framework and the support-library AlertDialog; any other newest dialog
     * fails the cast to the support class.
     */
    static Activity confirm() throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Returns the screen showing once the dialog's action has run, which tests compare with
        // the list or the edit screen.
        return AppHost.settle();
    }

    /** Taps the list row of the store with this name (rows below the screen's end too). */
    static Activity row(Activity list, String name) throws Exception {
        // Uses the adapter's items, not the visible children, so rows scrolled past the end still
        // match. Every item is cast to StoreData.
        android.widget.ListView rows = list.findViewById(R.id.code_list);
        for (int i = 0; i < rows.getCount(); i++) {
            if (name.equals(((com.shop.mdy.model.StoreData) rows.getItemAtPosition(i)).getName())) {
                // Only the first row with the name is tapped; the screen it leads to is returned.
                rows.performItemClick(null, i, i);
                return AppHost.settle();
            }
        }
        // Reached when no item has the name, for example when the company row has not been opened
        // yet.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void addsAStoreAndLocatesIt() throws Exception {
        // The suffix is the last five digits of the clock; a clock ending in …123456789 gives
        // 河西店56789.
        String name = "河西店" + System.currentTimeMillis() % 100000;
        Activity list = drawerRow(5001);
        assertEquals(com.shop.mdy.activity.menu.StoreSettingActivity.class, list.getClass());
        list.findViewById(R.id.ll_add).performClick();
        Activity add = AppHost.settle();
        ((Spinner) add.findViewById(R.id.spinner_type)).setSelection(2);
        // Saving with the name still empty goes through the confirm dialog and then fails the name
        // check.
        add.findViewById(R.id.tv_save).performClick();
        confirm();
        assertEquals("门店名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_company_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_contacts)).setText("王五");
        add.findViewById(R.id.tv_save).performClick();
        // With name and contact filled, the confirmed save returns to the store list.
        assertEquals(list, confirm());
        row(list, "示例小店"); // the company row opens its stores
        // Opening the new store leads to AddStoreActivity, now used for editing and filled with
        // the saved contact.
        Activity edit = row(list, name);
        assertEquals(AddStoreActivity.class, edit.getClass());
        assertEquals("王五", ((EditText) edit.findViewById(R.id.et_contacts)).getText().toString());
        edit.findViewById(R.id.ll_address_location).performClick();
        Activity map = AppHost.settle();
        assertEquals(LocationActivity.class, map.getClass());
        // a found place picked as the second row, then a search that finds nothing: one row is left
        ((EditText) map.findViewById(R.id.key_word)).setText("麓山");
        // Settling lets the search results fill lv_location_nearby before a row is picked.
        AppHost.settle();
        ((android.widget.ListView) map.findViewById(R.id.lv_location_nearby)).performItemClick(null, 1, 1);
        ((EditText) map.findViewById(R.id.key_word)).setText("无此处");
        AppHost.settle();
        // Saving on the map screen returns to the edit screen with the picked address filled in.
        map.findViewById(R.id.sava).performClick();
        assertEquals(edit, AppHost.settle());
        assertTrue(AppHost.texts(edit).toString(), AppHost.texts(edit).contains("湖南省长沙市岳麓区麓山南路932号"));
        edit.findViewById(R.id.tv_save).performClick();
        // The confirmed save returns to the list, and reopening the store proves the address was
        // stored.
        assertEquals(list, confirm());
        row(list, "示例小店");
        edit = row(list, name);
        assertTrue(AppHost.texts(edit).contains("湖南省长沙市岳麓区麓山南路932号"));
    }

    @Test
    public void storeAsksToSignInAgainWhenTheSessionHasEnded() throws Exception {
        Activity list = drawerRow(5001);
        row(list, "示例小店"); // the company row opens its stores
        // the session ends; then a store is opened
        AppHost.signInElsewhere();
        // Tapping a store after the session has ended lands on LoginActivity instead of the
        // store's edit screen.
        assertEquals(LoginActivity.class, row(list, "总店").getClass());
    }

    /** A store's type changed on its edit screen (no staff yet, so it may change) is saved. */
    @Test
    public void editedTypeIsSaved() throws Exception {
        // Uses the same five-digit clock suffix, so each run adds a store of its own.
        String name = "城南店" + System.currentTimeMillis() % 100000;
        Activity list = drawerRow(5001);
        list.findViewById(R.id.ll_add).performClick();
        Activity add = AppHost.settle();
        ((Spinner) add.findViewById(R.id.spinner_type)).setSelection(2);
        ((EditText) add.findViewById(R.id.et_company_name)).setText(name);
        add.findViewById(R.id.tv_save).performClick();
        // Creates the store with the type at position 2 and returns to the list.
        assertEquals(list, confirm());
        row(list, "示例小店");
        Activity edit = row(list, name);
        ((Spinner) edit.findViewById(R.id.spinner_type)).setSelection(1); // 区域
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals(list, confirm());
        row(list, "示例小店");
        edit = row(list, name);
        // After saving and reopening, the spinner must show position 1, the type chosen on the
        // edit screen.
        assertEquals(1, ((Spinner) edit.findViewById(R.id.spinner_type)).getSelectedItemPosition());
    }
}
