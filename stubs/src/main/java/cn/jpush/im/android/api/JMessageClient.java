// Stand-in for JMessage IM (cn.jpush.im): the device API, working on the in-memory IM server on this device (model.ImServer).
package cn.jpush.im.android.api;

import android.content.Context;

import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.ImServer;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import java.util.List;

/** Static entry point of the IM SDK. Callbacks and events come on the main thread. */
public class JMessageClient {
    private JMessageClient() {
    }

    public static void init(Context context) {
        ImServer.init(context);
    }

    /** Makes an account; the same name and password then log in. */
    public static void register(String userName, String password, final BasicCallback callback) {
        final int code = ImServer.register(userName, password);
        answer(callback, code);
    }

    /** Logs in with credentials registered before; a wrong password or an unknown name is refused. */
    public static void login(String userName, String password, final BasicCallback callback) {
        final int code = ImServer.login(userName, password);
        answer(callback, code);
    }

    public static void logout() {
        ImServer.logout();
    }

    /** The logged-in user, or null. */
    public static UserInfo getMyInfo() {
        return ImServer.myInfo();
    }

    /** Events go to the receiver's public {@code onEvent(X)} / {@code onEventMainThread(X)} methods by parameter type. */
    public static void registerEventReceiver(Object receiver) {
        ImServer.addReceiver(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        ImServer.removeReceiver(receiver);
    }

    /** The logged-in user's conversations, latest first; empty when nobody is logged in. */
    public static List<Conversation> getConversationList() {
        return ImServer.conversations();
    }

    public static Conversation getSingleConversation(String userName) {
        return ImServer.conversation(ConversationType.single, userName, false);
    }

    /**
     * The appKey is ignored here, so the same user name always maps to one conversation; in
     * JMessage the appKey picks the app the user belongs to.
     */
    public static Conversation getSingleConversation(String userName, String appKey) {
        return getSingleConversation(userName);
    }

    public static Conversation getGroupConversation(long groupId) {
        return ImServer.conversation(ConversationType.group, String.valueOf(groupId), false);
    }

    public static boolean deleteSingleConversation(String userName) {
        return ImServer.deleteConversation(ConversationType.single, userName);
    }

    /**
     * The appKey is ignored here, as in getSingleConversation.
     */
    public static boolean deleteSingleConversation(String userName, String appKey) {
        return deleteSingleConversation(userName);
    }

    public static boolean deleteGroupConversation(long groupId) {
        return ImServer.deleteConversation(ConversationType.group, String.valueOf(groupId));
    }

    /** Unread messages over all the logged-in user's conversations. */
    public static int getAllUnReadMsgCount() {
        return ImServer.unreadTotal();
    }

    /** The conversation now on screen: messages arriving in it are not counted unread. */
    public static void enterSingleConversation(String userName, String appKey) {
        ImServer.enter(getSingleConversation(userName));
    }

    public static void enterGroupConversation(long groupId) {
        ImServer.enter(getGroupConversation(groupId));
    }

    public static void exitConversation() {
        ImServer.enter(null);
    }

    /** Answers 0 with a registered user's info, 898002 for a name the server does not know. */
    public static void getUserInfo(String userName, final GetUserInfoCallback callback) {
        final UserInfo info = ImServer.registeredUser(userName);
        ImServer.post(() -> callback.gotResult(info != null ? 0 : 898002, info != null ? "Success" : "user not exist", info));
    }

    /**
     * The appKey is ignored here; JMessage looks the name up in the app that key names.
     */
    public static void getUserInfo(String userName, String appKey, GetUserInfoCallback callback) {
        getUserInfo(userName, callback);
    }

    /** Answers 0 with the live group, or 898006 when there is no such group (never made or dissolved). */
    public static void getGroupInfo(long groupId, final GetGroupInfoCallback callback) {
        final GroupInfo info = ImServer.existingGroup(groupId);
        ImServer.post(() -> callback.gotResult(info != null ? 0 : ImServer.GROUP_NOT_EXIST,
                info != null ? "Success" : "group not exist", info));
    }

    public static void sendMessage(Message msg) {
        ImServer.send(msg);
    }

    /**
     * The options are ignored here; in JMessage they set things such as offline retention, read
     * receipts and the notification text.
     */
    public static void sendMessage(Message msg, MessageSendingOptions options) {
        ImServer.send(msg);
    }

    /** Sends a copy of {@code msg}'s content into {@code conv}; the callback gets the new message. */
    public static void forwardMessage(Message msg, Conversation conv, MessageSendingOptions options,
                                      final RequestCallback<Message> callback) {
        if (msg == null || conv == null) {
            ImServer.post(() -> callback.gotResult(871102, "invalid message or conversation", null));
            return;
        }
        // The options are not used here either, so the copy goes out as sendMessage would send it.
        final Message copy = conv.createSendMessage(msg.getContent().copy());
        copy.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int code, String desc) {
                callback.gotResult(code, desc, copy);
            }
        });
        ImServer.send(copy);
    }

    private static void answer(final BasicCallback callback, final int code) {
        if (callback != null) {
            ImServer.post(() -> callback.gotResult(code, code == 0 ? "Success" : "error " + code));
        }
    }
}
