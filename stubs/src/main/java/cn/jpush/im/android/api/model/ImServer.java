// Stand-in for JMessage IM (cn.jpush.im): the IM server and this device's session in one, in memory (accounts, groups, every user's conversations).
package cn.jpush.im.android.api.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.EventNotificationContent.EventNotificationType;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.api.BasicCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * What JMessage's servers and local store hold. {@code JMessageClient} is the device API over it; the
 * group calls ({@link #createGroup} and the rest) are what the app's backend does on the IM server.
 * Answers and events reach the app on the main thread. A message reaches its receivers' conversations
 * when the server accepts it; the logged-in user is told at once, others at their next login.
 */
public final class ImServer {
    public static final int OK = 0;
    public static final int USER_EXISTS = 898001;
    public static final int USER_NOT_EXIST = 801003;
    public static final int WRONG_PASSWORD = 801004;
    public static final int NOT_LOGGED_IN = 871300;
    public static final int NOT_IN_GROUP = 803005;
    public static final int GROUP_NOT_EXIST = 898006;
    public static final int RETRACT_TOO_LATE = 855001;
    public static final int RETRACT_NOT_ALLOWED = 855003;
    private static final long RETRACT_WINDOW_MS = 3 * 60 * 1000;

    static final Object LOCK = new Object();
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<Long, GroupInfo> groups = new HashMap<>();
    private static final Map<String, List<Conversation>> inboxes = new HashMap<>();
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    private static final long ROUND_TRIP_MS = 30;
    private static final ScheduledExecutorService NETWORK = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "jmessage-network");
        t.setDaemon(true);
        return t;
    });
    private static Handler main;
    private static String appKey = "";
    private static String me;
    private static Conversation entered;
    private static int nextId = 1;
    private static long nextServerId = 1;

    private ImServer() {
    }

    /** Reads the app key from the manifest's {@code JPUSH_APPKEY} meta-data, as the SDK does. */
    public static void init(Context context) {
        try {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.get("JPUSH_APPKEY") != null) {
                appKey = String.valueOf(meta.get("JPUSH_APPKEY"));
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
            // no meta-data: users carry an empty app key
        }
    }

    static String appKey() {
        return appKey;
    }

    /** Runs {@code r} on the main thread, after the current call returns. */
    public static void post(Runnable r) {
        synchronized (LOCK) {
            if (main == null) {
                main = new Handler(Looper.getMainLooper());
            }
        }
        main.post(r);
    }

    public static int register(String userName, String password) {
        // Only an empty name or password is refused here; the JMessage service also has rules on
        // the length and characters of both.
        if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
            return USER_NOT_EXIST;
        }
        synchronized (LOCK) {
            if (passwords.containsKey(userName)) {
                return USER_EXISTS;
            }
            passwords.put(userName, password);
            user(userName);
            return OK;
        }
    }

    /** Logs in; on success the conversations' messages that came while logged out follow as OfflineMessageEvents. */
    public static int login(String userName, String password) {
        List<OfflineMessageEvent> pending = new ArrayList<>();
        synchronized (LOCK) {
            String known = userName == null ? null : passwords.get(userName);
            if (known == null) {
                return USER_NOT_EXIST;
            }
            if (!known.equals(password)) {
                return WRONG_PASSWORD;
            }
            me = userName;
            entered = null;
            for (Conversation c : inbox(me)) {
                if (!c.offline.isEmpty()) {
                    pending.add(new OfflineMessageEvent(c, new ArrayList<>(c.offline)));
                    c.offline.clear();
                }
            }
        }
        // after the login callback, which the caller posts right away
        post(() -> {
            for (OfflineMessageEvent e : pending) {
                fire(e);
            }
        });
        return OK;
    }

    public static void logout() {
        synchronized (LOCK) {
            me = null;
            entered = null;
        }
    }

    public static UserInfo myInfo() {
        synchronized (LOCK) {
            return me == null ? null : user(me);
        }
    }

    /** A registered user's info, or null for a name the server does not know. */
    public static UserInfo registeredUser(String userName) {
        synchronized (LOCK) {
            return passwords.containsKey(userName) ? user(userName) : null;
        }
    }

    /** Every user named so far, registered or only talked to. */
    static UserInfo user(String userName) {
        synchronized (LOCK) {
            UserInfo u = users.get(userName);
            if (u == null) {
                u = new UserInfo(userName);
                users.put(userName, u);
            }
            return u;
        }
    }

    /** The live group, or null when it was never created or is dissolved. */
    public static GroupInfo existingGroup(long groupId) {
        synchronized (LOCK) {
            GroupInfo g = groups.get(groupId);
            return g == null || g.dissolved ? null : g;
        }
    }

    /** The group as a conversation sees it: a memberless one when the server has none of that id. */
    static GroupInfo group(long groupId) {
        synchronized (LOCK) {
            GroupInfo g = groups.get(groupId);
            return g != null ? g : new GroupInfo(groupId);
        }
    }

    public static void addReceiver(Object receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void removeReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    private static List<Conversation> inbox(String userName) {
        List<Conversation> list = inboxes.get(userName);
        if (list == null) {
            list = new ArrayList<>();
            inboxes.put(userName, list);
        }
        return list;
    }

    /** The logged-in user's conversations, latest message first. */
    public static List<Conversation> conversations() {
        List<Conversation> list;
        synchronized (LOCK) {
            list = me == null ? new ArrayList<>() : new ArrayList<>(inbox(me));
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMsgDate(), a.getLastMsgDate()));
        return list;
    }

    /** The logged-in user's conversation with that target, made when {@code create}; null when nobody is logged in. */
    public static Conversation conversation(ConversationType type, String targetId, boolean create) {
        synchronized (LOCK) {
            return me == null || targetId == null ? null : conversationOf(me, type, targetId, create);
        }
    }

    private static Conversation conversationOf(String owner, ConversationType type, String targetId, boolean create) {
        for (Conversation c : inbox(owner)) {
            if (c.getType() == type && c.getTargetId().equals(targetId)) {
                return c;
            }
        }
        if (!create) {
            return null;
        }
        Conversation c = new Conversation(owner, type, targetId);
        inbox(owner).add(c);
        return c;
    }

    public static boolean deleteConversation(ConversationType type, String targetId) {
        synchronized (LOCK) {
            Conversation c = conversation(type, targetId, false);
            return c != null && inbox(me).remove(c);
        }
    }

    public static int unreadTotal() {
        int n = 0;
        for (Conversation c : conversations()) {
            n += c.getUnReadMsgCnt();
        }
        return n;
    }

    /** Marks the conversation on screen (null: none); messages arriving there are not counted unread. */
    public static void enter(Conversation c) {
        synchronized (LOCK) {
            entered = c;
        }
    }

    static Message createSendMessage(Conversation c, MessageContent content) {
        synchronized (LOCK) {
            Message m = new Message(nextId++, c, user(c.owner), MessageDirect.send, content, MessageStatus.created,
                    System.currentTimeMillis());
            c.messages.add(m);
            return m;
        }
    }

    /**
     * Sends: after a network round trip ({@link #ROUND_TRIP_MS}; the app sets the completion callback
     * after the call) the server answers through that callback, then the receivers have it.
     */
    public static void send(final Message msg) {
        if (msg == null) {
            return;
        }
        synchronized (LOCK) {
            if (msg.status != MessageStatus.send_success) {
                msg.status = MessageStatus.send_going;
            }
        }
        NETWORK.schedule(() -> post(() -> complete(msg)), ROUND_TRIP_MS, TimeUnit.MILLISECONDS);
    }

    private static void complete(Message msg) {
        int code = OK;
        String desc = "Success";
        List<Object> events = new ArrayList<>();
        synchronized (LOCK) {
            Conversation c = msg.conversation;
            if (msg.status == MessageStatus.send_success) {
                // sent before: the server answers again, nothing is delivered twice
            } else if (msg.getDirect() != MessageDirect.send || !c.owner.equals(me)) {
                code = NOT_LOGGED_IN;
                desc = "user not logged in";
            } else {
                List<String> to = new ArrayList<>();
                if (c.getType() == ConversationType.single) {
                    to.add(c.getTargetId());
                } else {
                    GroupInfo g = existingGroup(Long.parseLong(c.getTargetId()));
                    if (g == null || !g.members.contains(me)) {
                        code = NOT_IN_GROUP;
                        desc = "user not in group";
                    } else {
                        to.addAll(g.members);
                    }
                }
                if (code == OK) {
                    msg.serverMessageId = nextServerId++;
                    msg.status = MessageStatus.send_success;
                    to.remove(me);
                    for (String r : to) {
                        deliver(r, c.getType(), c.getType() == ConversationType.single ? me : c.getTargetId(), msg, events);
                    }
                } else {
                    msg.status = MessageStatus.send_fail;
                }
            }
        }
        if (code == OK && msg.uploadProgressCallback() != null) {
            msg.uploadProgressCallback().onProgressUpdate(1.0);
        }
        BasicCallback cb = msg.sendCompleteCallback();
        if (cb != null) {
            cb.gotResult(code, desc);
        }
        for (Object e : events) {
            fire(e);
        }
    }

    /** Puts the receiver's copy of {@code msg} into its conversation; an event for the logged-in user goes to {@code events}. */
    private static void deliver(String receiver, ConversationType type, String targetId, Message msg, List<Object> events) {
        Conversation c = conversationOf(receiver, type, targetId, true);
        Message copy = new Message(nextId++, c, msg.getFromUser(), MessageDirect.receive, msg.getContent().copy(),
                MessageStatus.receive_success, msg.getCreateTime());
        copy.serverMessageId = msg.serverMessageId;
        c.messages.add(copy);
        if (receiver.equals(me)) {
            if (c != entered) {
                c.unread++;
            }
            events.add(new MessageEvent(copy));
        } else {
            c.unread++;
            c.offline.add(copy);
        }
    }

    /** What another user's device sends: {@code content} from {@code from} to user {@code to}, delivered as the app's own messages are. */
    public static void sendFrom(String from, String to, MessageContent content) {
        List<Object> events = new ArrayList<>();
        synchronized (LOCK) {
            Conversation c = conversationOf(from, ConversationType.single, to, true);
            Message m = new Message(nextId++, c, user(from), MessageDirect.send, content, MessageStatus.send_success,
                    System.currentTimeMillis());
            m.serverMessageId = nextServerId++;
            c.messages.add(m);
            deliver(to, ConversationType.single, from, m, events);
        }
        for (Object e : events) {
            fire(e);
        }
    }

    static void retract(final Message msg, final BasicCallback callback) {
        int code = OK;
        List<Object> events = new ArrayList<>();
        synchronized (LOCK) {
            if (msg.getDirect() != MessageDirect.send || msg.status != MessageStatus.send_success
                    || !msg.conversation.owner.equals(me)) {
                code = RETRACT_NOT_ALLOWED;
            } else if (System.currentTimeMillis() - msg.getCreateTime() > RETRACT_WINDOW_MS) {
                code = RETRACT_TOO_LATE;
            } else {
                for (List<Conversation> box : inboxes.values()) {
                    for (Conversation c : box) {
                        for (Message m : c.messages) {
                            if (m.serverMessageId == msg.serverMessageId) {
                                m.content = new PromptContent(PromptContent.PromptType.message_retract);
                                if (m != msg && c.owner.equals(me)) {
                                    events.add(new MessageRetractEvent(m));
                                }
                            }
                        }
                    }
                }
            }
        }
        final int result = code;
        post(() -> {
            if (callback != null) {
                callback.gotResult(result, result == OK ? "Success" : "retract failed");
            }
            for (Object e : events) {
                fire(e);
            }
        });
    }

    /** Backend side: makes group {@code groupId}; the first member is its owner. Members get a group_member_added event. */
    public static void createGroup(long groupId, String name, List<String> members) {
        synchronized (LOCK) {
            GroupInfo g = new GroupInfo(groupId);
            g.name = name;
            groups.put(groupId, g);
        }
        addGroupMembers(groupId, members);
    }

    public static void addGroupMembers(long groupId, List<String> userNames) {
        changeGroup(groupId, userNames, EventNotificationType.group_member_added);
    }

    public static void removeGroupMembers(long groupId, List<String> userNames) {
        changeGroup(groupId, userNames, EventNotificationType.group_member_removed);
    }

    /** A member leaving on their own. */
    public static void quitGroup(long groupId, String userName) {
        changeGroup(groupId, Collections.singletonList(userName), EventNotificationType.group_member_exit);
    }

    public static void dismissGroup(long groupId) {
        changeGroup(groupId, Collections.<String>emptyList(), EventNotificationType.group_dissolved);
    }

    /** Backend side: a message from {@code from} (e.g. a join request) put into the group conversation of each of {@code to}. */
    public static void notifyGroup(long groupId, String from, List<String> to, MessageContent content) {
        List<Object> events = new ArrayList<>();
        synchronized (LOCK) {
            if (existingGroup(groupId) == null) {
                return;
            }
            String target = String.valueOf(groupId);
            Message note = new Message(0, new Conversation(from, ConversationType.group, target), user(from),
                    MessageDirect.send, content, MessageStatus.send_success, System.currentTimeMillis());
            note.serverMessageId = nextServerId++;
            for (String u : to) {
                deliver(u, ConversationType.group, target, note, events);
            }
        }
        for (Object e : events) {
            fire(e);
        }
    }

    private static void changeGroup(long groupId, List<String> userNames, EventNotificationType type) {
        List<Object> events = new ArrayList<>();
        synchronized (LOCK) {
            GroupInfo g = existingGroup(groupId);
            if (g == null) {
                return;
            }
            if (type == EventNotificationType.group_member_added) {
                for (String u : userNames) {
                    if (!g.members.contains(u)) {
                        g.members.add(u);
                    }
                }
            }
            // everyone concerned hears of it, those leaving included
            List<String> told = new ArrayList<>(g.members);
            if (type == EventNotificationType.group_member_added) {
                // new members were added above
            } else if (type == EventNotificationType.group_dissolved) {
                g.dissolved = true;
            } else {
                g.members.removeAll(userNames);
            }
            if (told.isEmpty()) {
                return;
            }
            String target = String.valueOf(groupId);
            Conversation from = new Conversation(told.get(0), ConversationType.group, target);
            Message note = new Message(0, from, user(told.get(0)), MessageDirect.send,
                    new EventNotificationContent(type), MessageStatus.send_success, System.currentTimeMillis());
            note.serverMessageId = nextServerId++;
            for (String u : told) {
                deliver(u, ConversationType.group, target, note, events);
            }
        }
        for (Object e : events) {
            fire(e);
        }
    }

    /** Hands {@code event} to every receiver's public onEvent / onEventMainThread method whose parameter takes it. */
    static void fire(final Object event) {
        // Both method names run on the main thread here; in the SDK, onEvent runs on a background
        // thread and only onEventMainThread runs on the main one.
        for (final Object r : receivers) {
            for (final Method m : r.getClass().getMethods()) {
                String n = m.getName();
                if ((n.equals("onEvent") || n.equals("onEventMainThread")) && m.getParameterTypes().length == 1
                        && m.getParameterTypes()[0].isInstance(event)) {
                    post(() -> {
                        if (!receivers.contains(r)) {
                            return;
                        }
                        try {
                            m.invoke(r, event);
                        } catch (ReflectiveOperationException e) {
                            Log.e("JMessage", "event receiver failed: " + m, e.getCause() != null ? e.getCause() : e);
                        }
                    });
                }
            }
        }
    }
}
