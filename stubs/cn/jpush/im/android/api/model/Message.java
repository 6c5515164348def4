// Stand-in for the JMessage SDK's Message: one text message of a local conversation.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;

public class Message {
    private final String targetId;
    private final ConversationType targetType;
    /**
     * Only text is held here, unlike the SDK's Message, whose content may be any MessageContent.
     */
    private final TextContent content;
    private final long createTime = System.currentTimeMillis();

    Message(String targetId, ConversationType targetType, TextContent content) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.content = content;
    }

    public String getTargetId() {
        return targetId;
    }

    public ConversationType getTargetType() {
        return targetType;
    }

    public TextContent getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
