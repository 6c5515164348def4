// Stand-in for the JMessage SDK's Conversation: a chat with one user or a group, kept in memory;
// each message created for sending is stored in it (JMessageClient.sendMessage delivers it).
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;

public class Conversation {
    private final String owner;
    private final String targetId;
    private final ConversationType type;
    private final List<Message> messages = new ArrayList<Message>();

    public Conversation(String owner, String targetId, ConversationType type) {
        this.owner = owner;
        this.targetId = targetId;
        this.type = type;
    }

    /** The user name of a single chat, the group id of a group chat. */
    public String getTargetId() {
        return targetId;
    }

    public ConversationType getType() {
        return type;
    }

    /** The signed-in user's conversation with a user, made when it doesn't exist. */
    public static Conversation createSingleConversation(String userName) {
        return JMessageClient.getSingleConversation(userName);
    }

    /** The signed-in user's conversation with a group, made when it doesn't exist. */
    public static Conversation createGroupConversation(String groupId) {
        return JMessageClient.getGroupConversation(groupId);
    }

    /** A message stored in this conversation; JMessageClient.sendMessage delivers it. */
    public synchronized Message createSendMessage(TextContent content) {
        Message message = new Message(targetId, type, content);
        messages.add(message);
        return message;
    }

    /** When the last message was made (0 for none). */
    public synchronized long getLastMsgDate() {
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).getCreateTime();
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<Message>(messages);
    }
}
