package com.veltavo.tianbing.chat.utils;

import android.text.TextUtils;

import com.veltavo.tianbing.chat.mvp.model.entity.GroupChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.MyConversation;
import com.veltavo.tianbing.chat.mvp.model.entity.SingleChatDetailDbEntity;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;

/**
 * Unread chat counts and the list of stranger conversations. A single chat is a stranger's when
 * its cached detail says the two users do not follow each other ("both"); a chat is silent when
 * its pushes are muted. The new-message count covers the chats that are neither.
 */
public class NewChatMsgNumManager {

    /** Event-bus tag posted by {@link #sync()}. */
    private static final String TAG_CHAT_NEW_MSG = "chat_new_msg";

    private static final int NORMAL = 0;
    private static final int STRANGER = 1;
    private static final int SILENT = 2;

    private static final NewChatMsgNumManager INSTANCE = new NewChatMsgNumManager();

    private final List<MyConversation> mNorFriendConvs = new ArrayList<>();

    private NewChatMsgNumManager() {
    }

    public static NewChatMsgNumManager getInstance() {
        return INSTANCE;
    }

    /** Puts the stranger conversations of {@code all} into {@code strangers}. */
    public static void getAllUnReadMsgCount(List<MyConversation> all, List<MyConversation> strangers) {
        for (MyConversation conv : all) {
            if (kind(conv.getConv()) == STRANGER) {
                strangers.add(conv);
            }
        }
    }

    /** Unread messages of the chats that are neither strangers' nor muted. */
    public int getNewMsgNum() {
        return count(NORMAL);
    }

    /** Unread messages of strangers' chats. */
    public int getNewStrangerMsgNum() {
        return count(STRANGER);
    }

    /** Unread messages of muted chats. */
    public int getNewSilentMsgNum() {
        return count(SILENT);
    }

    /** The stranger conversations, latest first. */
    public synchronized List<MyConversation> getNorFriendConvs() {
        return new ArrayList<>(mNorFriendConvs);
    }

    /** Puts the conversation first in the stranger list (replacing its older entry). */
    public synchronized void addNorFriendConv(MyConversation conv) {
        removeNorFriendConv(conv.getConv().getTargetId());
        mNorFriendConvs.add(0, conv);
    }

    public synchronized void replaceNorFriendConv(List<MyConversation> convs) {
        mNorFriendConvs.clear();
        mNorFriendConvs.addAll(convs);
    }

    public synchronized void resetStrangerConv() {
        mNorFriendConvs.clear();
    }

    /** Tells the screens that the counts may have changed. */
    public void sync() {
        EventBus.getDefault().post("sync", TAG_CHAT_NEW_MSG);
    }

    /** Forgets the signed-out user's conversations. */
    public synchronized void logOut() {
        mNorFriendConvs.clear();
    }

    private void removeNorFriendConv(String targetId) {
        for (int i = mNorFriendConvs.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(mNorFriendConvs.get(i).getConv().getTargetId(), targetId)) {
                mNorFriendConvs.remove(i);
            }
        }
    }

    private static int count(int kind) {
        List<Conversation> convs = JMessageClient.getConversationList();
        int total = 0;
        if (convs != null) {
            for (Conversation conv : convs) {
                int unread = conv.getUnReadMsgCnt();
                // The feedback conversations are not shown in the lists, so they are not counted.
                boolean hidden = "feedback_Android".equals(conv.getTargetId()) || "10000".equals(conv.getTargetId());
                if (unread > 0 && !hidden && kind(conv) == kind) {
                    total += unread;
                }
            }
        }
        return total;
    }

    private static int kind(Conversation conv) {
        if (conv.getType() == ConversationType.group) {
            GroupChatDetailDbEntity group = GroupChatInfoDbManager.getInstance().search(conv.getTargetId());
            return group != null && group.getPushSlient() != 0 ? SILENT : NORMAL;
        }
        SingleChatDetailDbEntity single = SingleChatInfoDbManager.getInstance().search(conv.getTargetId());
        if (single == null) {
            return NORMAL;
        }
        if (!TextUtils.equals(single.getRelation(), "both")) {
            return STRANGER;
        }
        return single.getPushSlient() != 0 ? SILENT : NORMAL;
    }
}
