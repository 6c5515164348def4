// Stand-in for the JMessage SDK's Message: one text message of a local conversation.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.TextContent;

public class Message {
    private final String targetId;
    private final TextContent content;
    private final long createTime = System.currentTimeMillis();

    Message(String targetId, TextContent content) {
        this.targetId = targetId;
        this.content = content;
    }

    public String getTargetId() {
        return targetId;
    }

    public TextContent getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
