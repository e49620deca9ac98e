// Stand-in for JMessage IM (cn.jpush.im): a single or group conversation of the logged-in user, kept in memory on the device.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    final String owner;
    private final ConversationType type;
    private final String targetId;
    private final long createTime = System.currentTimeMillis();
    /** Oldest first. */
    final List<Message> messages = new ArrayList<>();
    /** Received while the owner was logged out; handed over in an OfflineMessageEvent at the next login. */
    final List<Message> offline = new ArrayList<>();
    int unread;
    private String extra = "";

    Conversation(String owner, ConversationType type, String targetId) {
        this.owner = owner;
        this.type = type;
        this.targetId = targetId;
    }

    /** Gets or makes the logged-in user's conversation with {@code userName}; null when nobody is logged in. */
    public static Conversation createSingleConversation(String userName, String appKey) {
        // The app key is ignored here, so a name means one user whatever key is given; the SDK
        // keeps users of another app key apart from this app's.
        return ImServer.conversation(ConversationType.single, userName, true);
    }

    public static Conversation createGroupConversation(long groupId) {
        return ImServer.conversation(ConversationType.group, String.valueOf(groupId), true);
    }

    public ConversationType getType() {
        return type;
    }

    /** The other user's name, or the group id as a string. */
    public String getTargetId() {
        return targetId;
    }

    /** A {@link UserInfo} for a single conversation, a {@link GroupInfo} for a group one. */
    public Object getTargetInfo() {
        return type == ConversationType.single ? ImServer.user(targetId) : ImServer.group(Long.parseLong(targetId));
    }

    public String getTitle() {
        if (type == ConversationType.group) {
            return ImServer.group(Long.parseLong(targetId)).title();
        }
        return targetId;
    }

    public Message getLatestMessage() {
        synchronized (ImServer.LOCK) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /** Time of the latest message, or of the conversation's creation when it has none. */
    public long getLastMsgDate() {
        Message m = getLatestMessage();
        return m == null ? createTime : m.getCreateTime();
    }

    public String getExtra() {
        return extra;
    }

    public boolean updateConversationExtra(String extra) {
        this.extra = extra == null ? "" : extra;
        return true;
    }

    public int getUnReadMsgCnt() {
        synchronized (ImServer.LOCK) {
            return unread;
        }
    }

    public boolean setUnReadMessageCnt(int count) {
        synchronized (ImServer.LOCK) {
            unread = Math.max(0, count);
        }
        return true;
    }

    public boolean resetUnreadCount() {
        return setUnReadMessageCnt(0);
    }

    /** Makes a message from the logged-in user, stored here at once with status created; JMessageClient.sendMessage sends it. */
    public Message createSendMessage(MessageContent content) {
        return ImServer.createSendMessage(this, content);
    }

    /** As {@link #createSendMessage(MessageContent)}; the mentions are not kept. */
    public Message createSendMessage(MessageContent content, List<UserInfo> atList, String customFromName) {
        return ImServer.createSendMessage(this, content);
    }

    public Message createSendMessageAtAllMember(MessageContent content, String customFromName) {
        return ImServer.createSendMessage(this, content);
    }

    public Message getMessage(int msgId) {
        synchronized (ImServer.LOCK) {
            for (Message m : messages) {
                if (m.getId() == msgId) {
                    return m;
                }
            }
            return null;
        }
    }

    /** Up to {@code limit} messages, newest first, skipping the {@code offset} newest. */
    public List<Message> getMessagesFromNewest(int offset, int limit) {
        List<Message> list = new ArrayList<>();
        synchronized (ImServer.LOCK) {
            for (int i = messages.size() - 1 - Math.max(0, offset); i >= 0 && list.size() < limit; i--) {
                list.add(messages.get(i));
            }
        }
        return list;
    }

    public boolean deleteMessage(int msgId) {
        synchronized (ImServer.LOCK) {
            Message m = getMessage(msgId);
            offline.remove(m);
            return m != null && messages.remove(m);
        }
    }

    /** Takes back a sent message (within 3 minutes, else 855001): it becomes a retract prompt here and at its receivers. */
    public void retractMessage(Message msg, BasicCallback callback) {
        ImServer.retract(msg, callback);
    }

    public void updateMessageExtra(Message msg, String key, String value) {
        msg.getContent().setStringExtra(key, value);
    }

    public void updateMessageExtra(Message msg, String key, Boolean value) {
        msg.getContent().setBooleanExtra(key, value);
    }
}
