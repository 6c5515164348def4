// Stand-in for the JMessage SDK's JMessageClient: a local in-memory IM client. Login always
// succeeds (answered on the main thread); each user's conversations live in memory for this
// process, and a text sent to a user also lands in that user's conversation with the sender.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    private static final String APP_KEY = "local";
    private static final Set<Object> receivers = new LinkedHashSet<Object>();
    private static final Map<String, Map<String, Conversation>> store = new LinkedHashMap<String, Map<String, Conversation>>();
    private static volatile UserInfo myInfo;

    public static void login(final String userName, String password, final BasicCallback callback) {
        myInfo = new UserInfo(userName, APP_KEY);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.gotResult(0, "ok");
            }
        });
    }

    public static void logout() {
        myInfo = null;
    }

    public static UserInfo getMyInfo() {
        return myInfo;
    }

    public static void registerEventReceiver(Object receiver) {
        synchronized (receivers) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        synchronized (receivers) {
            receivers.remove(receiver);
        }
    }

    /** The conversations of this session, the latest message first. */
    public static List<Conversation> getConversationList() {
        List<Conversation> list;
        synchronized (store) {
            Map<String, Conversation> mine = myInfo == null ? null : store.get(myInfo.getUserName());
            list = mine == null ? new ArrayList<Conversation>() : new ArrayList<Conversation>(mine.values());
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getLastMsgDate(), a.getLastMsgDate());
            }
        });
        return list;
    }

    public static Conversation getSingleConversation(String userName) {
        return conversation(myInfo == null ? "" : myInfo.getUserName(), userName);
    }

    /** The conversation of owner with target, made on first use. */
    public static Conversation conversation(String owner, String target) {
        synchronized (store) {
            Map<String, Conversation> mine = store.get(owner);
            if (mine == null) {
                mine = new LinkedHashMap<String, Conversation>();
                store.put(owner, mine);
            }
            Conversation c = mine.get(target);
            if (c == null) {
                c = new Conversation(owner, target);
                mine.put(target, c);
            }
            return c;
        }
    }
}
