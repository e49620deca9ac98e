// Stand-in for JMessage IM (cn.jpush.im): one message in one user's conversation (sender and each receiver hold their own copy).
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private final int id;
    final Conversation conversation;
    private final UserInfo fromUser;
    private final MessageDirect direct;
    private final long createTime;
    volatile MessageContent content;
    volatile MessageStatus status;
    /** Given by the server when the message was accepted; 0 before that. Receivers' copies share it. */
    volatile long serverMessageId;
    private volatile BasicCallback sendCompleteCallback;
    private volatile ProgressUpdateCallback uploadProgressCallback;
    private volatile ProgressUpdateCallback downloadProgressCallback;

    Message(int id, Conversation conversation, UserInfo fromUser, MessageDirect direct, MessageContent content,
            MessageStatus status, long createTime) {
        this.id = id;
        this.conversation = conversation;
        this.fromUser = fromUser;
        this.direct = direct;
        this.content = content;
        this.status = status;
        this.createTime = createTime;
    }

    /** Local id, unique on this device. */
    public int getId() {
        return id;
    }

    public Long getServerMessageId() {
        return serverMessageId;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageContent getContent() {
        return content;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public ConversationType getTargetType() {
        return conversation.getType();
    }

    /** The other user of a single conversation ({@link UserInfo}) or the group ({@link GroupInfo}). */
    public Object getTargetInfo() {
        return conversation.getTargetInfo();
    }

    public String getTargetID() {
        return conversation.getTargetId();
    }

    /** Called on the main thread once the server accepted (0) or refused the message. */
    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendCompleteCallback = callback;
    }

    public void setOnContentUploadProgressCallback(ProgressUpdateCallback callback) {
        uploadProgressCallback = callback;
    }

    /**
     * The callback is stored, but no accessor here returns it, so this stub never reports download
     * progress; JMessage reports the download progress of a message's media content through it.
     */
    public void setOnContentDownloadProgressCallback(ProgressUpdateCallback callback) {
        downloadProgressCallback = callback;
    }

    public boolean isSendCompleteCallbackExists() {
        return sendCompleteCallback != null;
    }

    public boolean isContentUploadProgressCallbackExists() {
        return uploadProgressCallback != null;
    }

    public boolean isContentDownloadProgressCallbackExists() {
        return downloadProgressCallback != null;
    }

    BasicCallback sendCompleteCallback() {
        return sendCompleteCallback;
    }

    ProgressUpdateCallback uploadProgressCallback() {
        return uploadProgressCallback;
    }
}
