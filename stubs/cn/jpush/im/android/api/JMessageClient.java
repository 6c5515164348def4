// Stand-in for the JMessage SDK's JMessageClient: a local in-memory IM client. Login always
// succeeds (answered on the main thread); each user's conversations live in memory for this
// process; a text sent (sendMessage) to a user also lands in that user's conversation with the sender; a
// text sent to a group lands in each member's conversation of the group. The IM service's part,
// a group's members, is asked of the stand-in server (http://im.example/groups/<group id>). Group
// ids are strings here: the stand-in server's groups are named, not numbered.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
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
        return conversation(myInfo == null ? "" : myInfo.getUserName(), userName, ConversationType.single);
    }

    public static Conversation getGroupConversation(String groupId) {
        return conversation(myInfo == null ? "" : myInfo.getUserName(), groupId, ConversationType.group);
    }

    /** The conversation of owner with a user or a group, made on first use. */
    public static Conversation conversation(String owner, String target, ConversationType type) {
        synchronized (store) {
            Map<String, Conversation> mine = store.get(owner);
            if (mine == null) {
                mine = new LinkedHashMap<String, Conversation>();
                store.put(owner, mine);
            }
            String key = type + "/" + target;
            Conversation c = mine.get(key);
            if (c == null) {
                c = new Conversation(owner, target, type);
                mine.put(key, c);
            }
            return c;
        }
    }

    /**
     * Delivers a message that the signed-in user's conversation made: to the target's
     * conversation with the sender, or to each other member's conversation of the group.
     */
    public static void sendMessage(Message message) {
        final String owner = myInfo == null ? "" : myInfo.getUserName();
        final String target = message.getTargetId();
        final TextContent content = message.getContent();
        if (message.getTargetType() == ConversationType.group) {
            // the members are asked of the IM service, off the caller's thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (String member : groupMembers(target)) {
                        if (!member.equals(owner)) {
                            conversation(member, target, ConversationType.group).createSendMessage(content);
                        }
                    }
                }
            }).start();
        } else if (!target.equals(owner)) {
            conversation(target, owner, ConversationType.single).createSendMessage(content);
        }
    }

    /** The user names of a group's members, as the IM service answers (none when it cannot be asked). */
    public static List<String> groupMembers(String groupId) {
        List<String> members = new ArrayList<String>();
        try (InputStream in = new URL("http://im.example/groups/" + groupId).openStream()) {
            JSONArray a = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("members");
            for (int i = 0; i < a.length(); i++) {
                members.add(a.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return members;
    }
}
