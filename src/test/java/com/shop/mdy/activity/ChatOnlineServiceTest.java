/*
 * Opens a support chat from the me tab's online-service list and sends one text. The test then
 * checks that the text shows in the chat and under the service's name in the conversations tab.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;
import com.shop.mdy.jmessage.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The online-service list (me tab) opens a chat; a sent text shows in the chat and in the conversations tab, under the service's name. */
@RunWith(RobolectricTestRunner.class)
public class ChatOnlineServiceTest {

    @Test
    public void onlineServiceOpensAChat() throws Exception {
        AppHost.signIn();
        Activity service = AppHost.tap(AppHost.tab(R.id.maintab5), "在线客服");
        assertEquals(OnlineServiceActivity.class, service.getClass());
        // The service is picked by its row text, and the chat it opens is the messaging module's
        // ChatActivity.
        Activity chat = AppHost.tap(service, "售后客服");
        assertEquals(ChatActivity.class, chat.getClass());
        ((TextView) chat.findViewById(R.id.et_chat_input)).setText("屏幕保修怎么登记？");
        AppHost.tap(chat, "发送");
        assertTrue(AppHost.texts(chat).toString(), AppHost.texts(chat).contains("屏幕保修怎么登记？"));
        chat.findViewById(R.id.tv_chat_back).performClick();
        // Backing out of the chat and then the service list leaves the me tab, so the
        // conversations tab can be opened.
        AppHost.settle().findViewById(R.id.back).performClick();
        AppHost.settle();
        Activity conversations = AppHost.tab(R.id.maintab1);
        assertTrue(AppHost.texts(conversations).toString(), AppHost.texts(conversations).containsAll(java.util.Arrays.asList("售后客服", "屏幕保修怎么登记？")));
    }
}
