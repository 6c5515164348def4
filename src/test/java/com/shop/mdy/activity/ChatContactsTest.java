/*
 * Drives the app's contact and chat screens through AppHost, signing in, opening tabs and tapping
 * rows by their text, then reads the shown texts back to check them. The two static helpers, toast
 * and choose, are also called from other test classes, such as CustomerServiceTest. Names, phones
 * and texts carry a time-based suffix, so each run adds rows that can be told apart from those
 * left by earlier runs. The last test signs in a second account and checks from its side what the
 * first one sent.
 */
package com.shop.mdy.activity;

import static com.shop.mdy.activity.AccountRegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Contacts: a customer added from the customer statistics is found by the contacts tab's search
 * (opening a chat) and listed with the bought customers; the staff and groups are listed and a
 * text to a colleague reaches both conversation lists.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatContactsTest {

    /** The latest toast's text (the app's own toasts show it in their own view). */
    static String toast() {
        // A toast built from plain text may have no custom view; then, or when its view has no
        // standard message TextView, the text Robolectric recorded for the toast is used instead.
        android.view.View v = ShadowToast.getLatestToast().getView();
        TextView t = v == null ? null : (TextView) v.findViewById(android.R.id.message);
        return t == null ? ShadowToast.getTextOfLatestToast() : t.getText().toString();
    }

    /**
     * Clicking the view must open an AlertDialog, because the item is clicked in whichever alert
     * dialog was shown last; item is the zero-based row of that dialog.
     */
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
        // Saving with every field empty must report the missing name first, so the name is the
        // first field the form checks.
        add.findViewById(R.id.save_lay).performClick();
        assertEquals("姓名不能为空", toast());
        // The remainder has at most five digits: a nanoTime ending in 1234567 gives 顾客34567.
        String name = "顾客" + System.nanoTime() % 100000;
        type(add, R.id.name, name);
        type(add, R.id.dh_value, "137" + System.nanoTime() % 100000000);
        add.findViewById(R.id.save_lay).performClick();
        // With name and phone filled in, the next field checked is the gender.
        assertEquals("请选择性别", toast());
        choose(add, R.id.xb_value, 1);
        choose(add, R.id.hffs_value, 1);
        choose(add, R.id.bcsw_value, 2); // 已购机: a bought customer
        add.findViewById(R.id.save_lay).performClick();
        AppHost.settle();
        assertEquals("添加成功", toast());
        // Backing out of the add screen and then the statistics screen leaves the desk tab, so the
        // contacts tab can be opened fresh.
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
        ((ListView) search.findViewById(R.id.de_search_list)).performItemClick(null, 0, 0);
        Activity chat = AppHost.settle();
        assertEquals(name, ((TextView) chat.findViewById(R.id.tv_chat_title)).getText().toString());
        chat.findViewById(R.id.tv_chat_back).performClick();
        AppHost.settle().findViewById(R.id.back).performClick();
        AppHost.settle();
        // listed with the bought customers, counted in its category; the full list shows its rows
        ListView bought = contacts.findViewById(R.id.de_ui_friend_list3);
        // getItemAtPosition can yield null, so those rows are skipped; the |= keeps listed true
        // once any row matches.
        boolean listed = false;
        for (int i = 0; i < bought.getCount(); i++) {
            Object f = bought.getItemAtPosition(i);
            listed |= f != null && name.equals(((com.shop.mdy.model.Friend) f).getNickname());
        }
        assertTrue(listed);
        assertEquals(View.VISIBLE, contacts.findViewById(R.id.ygjgk_num).getVisibility());
        ListView all = contacts.findViewById(R.id.ph_list_view);
        // At least four rows, or every row when fewer exist, must be laid out: with ten items four
        // views are enough, with two items both are needed.
        assertTrue(all.getChildCount() >= Math.min(all.getCount(), 4));
    }

    /** A phone number no customer has is offered for adding (新增) and comes back into 添加顾客. */
    @Test
    public void unknownPhoneIsOfferedForAdding() throws Exception {
        AppHost.signIn();
        AppHost.tap(AppHost.tab(R.id.maintab3), "顾客统计").findViewById(R.id.tv_add_customer).performClick();
        Activity add = AppHost.settle();
        add.findViewById(R.id.dh_value).performClick();
        Activity search = AppHost.settle();
        assertEquals(SearchDHActivity.class, search.getClass());
        // This phone number is new on each run, so no customer can already have it.
        String phone = "139" + System.nanoTime() % 100000000;
        type(search, R.id.et_search_keywords, phone);
        ((TextView) search.findViewById(R.id.et_search_keywords)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.btnAdd).getVisibility());
        search.findViewById(R.id.btnAdd).performClick();
        // The add button returns to the same add screen instance and fills in the searched phone.
        assertEquals(add, AppHost.settle());
        assertEquals(phone, ((TextView) add.findViewById(R.id.dh_value)).getText().toString());
    }

    /**
     * The staff and groups are listed whole; a text to a colleague shows in both colleagues'
     * conversation lists, and a text to a group in the other member's conversation of the group.
     */
    @Test
    public void textsToAColleagueAndAGroupReachTheOtherMember() throws Exception {
        AppHost.signIn();
        Activity contacts = AppHost.tab(R.id.maintab2);
        ListView groups = contacts.findViewById(R.id.de_ui_friend_list4);
        // Every group row is laid out as a view, so none is cut off from the list.
        assertEquals(groups.getAdapter().getCount(), groups.getChildCount());
        assertTrue(AppHost.texts(contacts).toString(), AppHost.texts(contacts).containsAll(java.util.Arrays.asList("示例小店全员群", "总店群", "店员")));
        String text = "今天几点到店？" + System.nanoTime() % 1000, groupText = "今晚盘点" + System.nanoTime() % 1000;
        // The direct text is sent first, then the group text; each chat is closed before the next
        // row is tapped.
        for (String[] to : new String[][]{{"店员", text}, {"总店群", groupText}}) {
            Activity chat = AppHost.tap(contacts, to[0]);
            ((TextView) chat.findViewById(R.id.et_chat_input)).setText(to[1]);
            AppHost.tap(chat, "发送");
            chat.findViewById(R.id.tv_chat_back).performClick();
            AppHost.settle();
        }
        // The conversations tab shows each chat's peer together with its latest text.
        assertTrue(AppHost.texts(AppHost.tab(R.id.maintab1)).containsAll(java.util.Arrays.asList("店员", text, "总店群", groupText)));

        StaffEmployeeTest.signInAs("13800000001", "123456");
        AppHost.tab(R.id.maintab2);
        Activity mine = AppHost.tab(R.id.maintab1);
        // On the colleague's side the direct chat is listed under 店长, the role of the first
        // account.
        assertTrue(AppHost.texts(mine).toString(), AppHost.texts(mine).containsAll(java.util.Arrays.asList("店长", text, "总店群", groupText)));
        Activity chat = AppHost.tap(mine, "店长");
        assertTrue(AppHost.texts(chat).toString(), AppHost.texts(chat).contains(text));
        chat.findViewById(R.id.tv_chat_back).performClick();
        // After backing out of a chat, settle returns the conversation list that the next row is
        // tapped in.
        chat = AppHost.tap(AppHost.settle(), "总店群");
        assertTrue(AppHost.texts(chat).toString(), AppHost.texts(chat).containsAll(java.util.Arrays.asList("总店群", groupText)));
    }
}
