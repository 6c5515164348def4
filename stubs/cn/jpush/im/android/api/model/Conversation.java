// Stand-in for the JMessage SDK's Conversation: a single chat kept in memory; each message
// created for sending is stored in it and delivered to the target's conversation with the owner.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;

public class Conversation {
    private final String owner;
    private final String targetId;
    private final List<Message> messages = new ArrayList<Message>();

    public Conversation(String owner, String targetId) {
        this.owner = owner;
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }

    public synchronized Message createSendMessage(TextContent content) {
        Message message = new Message(targetId, content);
        messages.add(message);
        if (!targetId.equals(owner)) {
            JMessageClient.conversation(targetId, owner).receive(new Message(targetId, content));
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
