// Stand-in for JMessage IM (cn.jpush.im): what a retracted message becomes.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class PromptContent extends MessageContent {
    private final PromptType type;

    public PromptContent(PromptType type) {
        this.type = type;
    }

    public PromptType getPromptType() {
        return type;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.prompt;
    }

    public enum PromptType {
        message_retract
    }
}
