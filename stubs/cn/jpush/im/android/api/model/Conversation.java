// Stand-in for the JMessage SDK's Conversation: a chat with one user or a group, kept in memory;
// each message created for sending is stored in it and delivered: to the target's conversation
// with the owner, or to each other member's conversation of the group.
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

    public synchronized Message createSendMessage(final TextContent content) {
        Message message = new Message(targetId, content);
        messages.add(message);
        if (type == ConversationType.group) {
            // the members are asked of the IM service, off the caller's thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (String member : JMessageClient.groupMembers(targetId)) {
                        if (!member.equals(owner)) {
                            JMessageClient.conversation(member, targetId, ConversationType.group).receive(new Message(targetId, content));
                        }
                    }
                }
            }).start();
        } else if (!targetId.equals(owner)) {
            JMessageClient.conversation(targetId, owner, ConversationType.single).receive(new Message(targetId, content));
        }
        return message;
    }

    synchronized void receive(Message message) {
        messages.add(message);
    }

    /** When the last message was made (0 for none). */
    public synchronized long getLastMsgDate() {
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).getCreateTime();
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<Message>(messages);
    }
}
