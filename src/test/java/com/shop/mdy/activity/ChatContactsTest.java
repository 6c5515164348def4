package com.shop.mdy.activity;

import static com.shop.mdy.activity.AccountRegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A customer added from the customer statistics is found by the contacts tab's search (the tab lists the staff groups too). */
@RunWith(RobolectricTestRunner.class)
public class ChatContactsTest {

    /** The latest toast's text (the app's own toasts show it in their own view). */
    static String toast() {
        android.view.View v = ShadowToast.getLatestToast().getView();
        TextView t = v == null ? null : (TextView) v.findViewById(android.R.id.message);
        return t == null ? ShadowToast.getTextOfLatestToast() : t.getText().toString();
    }

    static void choose(Activity a, int spinner, int item) {
        a.findViewById(spinner).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void addedCustomerIsListedWithTheColleagues() throws Exception {
        AppHost.signIn();
        Activity stats = AppHost.tap(AppHost.tab(R.id.maintab3), "顾客统计");
        stats.findViewById(R.id.tv_add_customer).performClick();
        Activity add = AppHost.settle();
        assertEquals(AddFriendActivity.class, add.getClass());
        add.findViewById(R.id.save_lay).performClick();
        assertEquals("姓名不能为空", toast());
        String name = "顾客" + System.nanoTime() % 100000;
        type(add, R.id.name, name);
        type(add, R.id.dh_value, "137" + System.nanoTime() % 100000000);
        add.findViewById(R.id.save_lay).performClick();
        assertEquals("请选择性别", toast());
        choose(add, R.id.xb_value, 1);
        choose(add, R.id.hffs_value, 1);
        add.findViewById(R.id.save_lay).performClick();
        AppHost.settle();
        assertEquals("添加成功", toast());
        add.findViewById(R.id.back).performClick();
        AppHost.settle().findViewById(R.id.back).performClick();
        AppHost.settle();

        Activity contacts = AppHost.tab(R.id.maintab2);
        assertEquals(ContactsActivity.class, contacts.getClass());
        assertTrue(AppHost.texts(contacts).toString(), AppHost.texts(contacts).contains("示例小店全员群"));
        type(contacts, R.id.et1, name);
        ((TextView) contacts.findViewById(R.id.et1)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Activity search = AppHost.settle();
        assertEquals(SearchFriendActivity.class, search.getClass());
        assertTrue(AppHost.texts(search).toString(), AppHost.texts(search).contains(name));
    }
}
