// Stand-in for the JMessage SDK's Conversation: a single chat kept in memory; each message
// created for sending is stored in it.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.content.TextContent;

public class Conversation {
    private final String targetId;
    private final List<Message> messages = new ArrayList<Message>();

    public Conversation(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }

    public synchronized Message createSendMessage(TextContent content) {
        Message message = new Message(targetId, content);
        messages.add(message);
        return message;
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<Message>(messages);
    }
}
