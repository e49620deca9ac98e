package com.veltavo.tianbing.chat.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.mvp.model.entity.AddEmojiEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.EmojiListsEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ForwardEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.MyMessage;
import com.veltavo.tianbing.chat.mvp.model.entity.SendMessageEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.SingleChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomImageEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomNoteEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.model.api.service.ChatService;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Helpers of the chat screens: custom message bodies, send options and push info, GIF checks,
 * conversation deletion, list searches, custom emoji adding and group notes.
 */
public class ChatUtils {

    /** Conversation kinds as the server's push call and the chat adapters count them. */
    private static final int CONV_SINGLE = 101;
    private static final int CONV_GROUP = 102;

    /**
     * A note's button links ({@code [text|action|target|button]}, four or more parts); names and
     * other links have three parts and stay.
     */
    public static final Pattern pattern = Pattern.compile("\\[[^\\[\\]|]*(\\|[^\\[\\]|]*){3,}\\]");

    /** Message extra set once a join request in a note was approved. */
    private static final String EXTRA_APPLY = "apply";

    private ChatUtils() {
    }

    /** The JSON body of a custom message (its "custom" value), or null for other messages. */
    public static String getCustomBody(Message message) {
        if (message == null || !(message.getContent() instanceof CustomContent)) {
            return null;
        }
        return ((CustomContent) message.getContent()).getStringValue("custom");
    }

    /** Options of every chat send: read receipts asked for. */
    public static MessageSendingOptions createSendOption() {
        MessageSendingOptions options = new MessageSendingOptions();
        options.setNeedReadReceipt(true);
        return options;
    }

    /**
     * The push info sent to the server for a message: conversation kind, target, message id, the
     * users mentioned, and the title and text of the notification.
     *
     * @param title the conversation's title (group name or the other user's name)
     */
    public static SendMessageEntity createMsgEntity(MyMessage myMessage, Conversation conv, String targetId, String title) {
        Message message = myMessage.getMessage();
        boolean group = conv != null && conv.getType() == ConversationType.group;
        SendMessageEntity entity = new SendMessageEntity();
        entity.setConvType(group ? CONV_GROUP : CONV_SINGLE);
        entity.setTargetId(targetId);
        Long serverId = message.getServerMessageId();
        entity.setMsgId(String.valueOf(serverId != null && serverId != 0 ? serverId : message.getId()));
        MessageContent content = message.getContent();
        if (content != null) {
            String all = content.getStringExtra("textMsgArteAll");
            entity.setMentionUser(!TextUtils.isEmpty(all) ? all : content.getStringExtra("textMsgArteUser"));
        }
        String myName = UserManager.getInstance().provideName();
        String summary = summary(myMessage);
        if (group) {
            entity.setPushTitle(title);
            entity.setPushText(TextUtils.isEmpty(myName) ? summary : myName + ": " + summary);
        } else {
            entity.setPushTitle(TextUtils.isEmpty(myName) ? title : myName);
            entity.setPushText(summary);
        }
        return entity;
    }

    /** One line standing for the message in a notification. */
    private static String summary(MyMessage myMessage) {
        Message message = myMessage.getMessage();
        switch (message.getContentType()) {
            case text:
                return ((TextContent) message.getContent()).getText();
            case image:
                return "[图片]";
            case voice:
                return "[语音]";
            case file:
                return "[视频]";
            case location:
                return "[位置]";
            case custom:
                return "type100".equals(myMessage.getCustomMsgType()) ? "[表情]" : "[消息]";
            default:
                return "[消息]";
        }
    }

    /** True when the picture is a GIF (by the extension it was sent with, else by its file name). */
    public static boolean imageIsGif(ImageContent content) {
        if (content == null) {
            return false;
        }
        String extension = content.getStringExtra("imgExtension");
        if (!TextUtils.isEmpty(extension)) {
            return extension.toLowerCase(Locale.US).endsWith("gif");
        }
        String path = content.getLocalPath();
        return path != null && path.toLowerCase(Locale.US).endsWith(".gif");
    }

    public static boolean imageIsGif(Message message) {
        return message != null && message.getContent() instanceof ImageContent
                && imageIsGif((ImageContent) message.getContent());
    }

    /** Deletes the conversation with its messages; true when it was deleted. */
    public static boolean deleteConv(Conversation conv) {
        if (conv == null) {
            return false;
        }
        if (conv.getType() == ConversationType.group) {
            try {
                return JMessageClient.deleteGroupConversation(Long.parseLong(conv.getTargetId()));
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return JMessageClient.deleteSingleConversation(conv.getTargetId());
    }

    /** Shows an unread count, "99+" above 99. */
    public static void setMsgCount(TextView view, int count) {
        view.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /** The users whose name or id contains the keyword (case ignored). */
    public static List<UserIndexEntity> searchFriends(List<UserIndexEntity> users, String keyword) {
        List<UserIndexEntity> out = new ArrayList<>();
        for (UserIndexEntity user : users) {
            if (matches(user.getName(), keyword) || matches(user.getSweetid(), keyword)) {
                out.add(user);
            }
        }
        return out;
    }

    /** The group members whose name or id contains the keyword (case ignored). */
    public static List<GroupInfoEntity.ListsBean> searchArte(List<GroupInfoEntity.ListsBean> members, String keyword) {
        List<GroupInfoEntity.ListsBean> out = new ArrayList<>();
        for (GroupInfoEntity.ListsBean member : members) {
            if (matches(member.getName(), keyword) || matches(member.getSweetid(), keyword)) {
                out.add(member);
            }
        }
        return out;
    }

    /** The forward targets (groups, friends, conversations) whose name contains the keyword. */
    public static List<ForwardEntity> searchConversation(List<ForwardEntity> entities, String keyword) {
        List<ForwardEntity> out = new ArrayList<>();
        for (ForwardEntity entity : entities) {
            String name;
            if (entity.getListsBean() != null) {
                name = entity.getListsBean().getName();
            } else if (entity.getUserIndexListEntities() != null) {
                name = entity.getUserIndexListEntities().getName();
            } else {
                name = entity.getConversations() == null ? null : entity.getConversations().getTitle();
            }
            if (matches(name, keyword)) {
                out.add(entity);
            }
        }
        return out;
    }

    private static boolean matches(String text, String keyword) {
        return text != null && keyword != null
                && text.toLowerCase(Locale.getDefault()).contains(keyword.toLowerCase(Locale.getDefault()));
    }

    /**
     * Fills the request of "add to my emojis" for an image or custom-emoji message. Returns true
     * when nothing is to be sent (the message has no picture to add; the user was told).
     */
    public static boolean dealEmojiAdd(MyMessage myMessage, HashMap<String, Object> map) {
        Message message = myMessage == null ? null : myMessage.getMessage();
        if (message != null && myMessage.getCustomExtra() instanceof CustomImageEntity) {
            EmojiListsEntity.ListsBean emoji = ((CustomImageEntity) myMessage.getCustomExtra()).getBody();
            if (emoji != null && !TextUtils.isEmpty(emoji.getSource_url())) {
                map.put("source_url", emoji.getSource_url());
                map.put("is_animate", emoji.is_animate() ? 1 : 0);
                return false;
            }
        } else if (message != null && message.getContent() instanceof ImageContent) {
            ImageContent image = (ImageContent) message.getContent();
            String url = image.getStringExtra("jiguang");
            if (TextUtils.isEmpty(url)) {
                url = image.getLocalPath();
            }
            if (!TextUtils.isEmpty(url)) {
                map.put("source_url", url);
                map.put("is_animate", imageIsGif(image) ? 1 : 0);
                map.put("w", image.getWidth());
                map.put("h", image.getHeight());
                return false;
            }
        }
        ToastUtils.show("该图片暂时无法添加");
        return true;
    }

    /**
     * Adds the message's picture to my emojis from a screen without a presenter; on success the
     * new emoji list is posted on the "emoji_add" tag.
     */
    public static void addEmoji(MyMessage myMessage, Activity activity) {
        HashMap<String, Object> map = new HashMap<>();
        if (dealEmojiAdd(myMessage, map)) {
            return;
        }
        ChatService service = ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager()
                .obtainRetrofitService(ChatService.class);
        service.emojiAdd(GlobalUtils.generateJson(map))
                .compose(RxUtils.<AddEmojiEntity>applyIOSchedulers())
                .subscribe(new SimpleObserver<AddEmojiEntity>() {
                    @Override
                    public void onNext(AddEmojiEntity result) {
                        if (result != null && result.isSuccess()) {
                            ToastUtils.show(result.getEm());
                            refreshEmojis(service);
                        } else if (result != null && result.getEc() == -5001) {
                            ToastUtils.show("收藏表情已达上限");
                        } else {
                            ToastUtils.show("添加失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("添加失败");
                    }
                });
    }

    private static void refreshEmojis(ChatService service) {
        Map<String, Object> map = new HashMap<>();
        map.put("index", 0);
        map.put("count", 300);
        service.emojiLists(GlobalUtils.generateJson(map))
                .compose(RxUtils.<EmojiListsEntity>applyIOSchedulers())
                .subscribe(new SimpleObserver<EmojiListsEntity>() {
                    @Override
                    public void onNext(EmojiListsEntity result) {
                        if (result != null && result.getData() != null && result.getData().getLists() != null) {
                            EventBus.getDefault().post(result.getData(), "emoji_add");
                        }
                    }
                });
    }

    /**
     * The text of a group note (custom "type11" message), cached per message id. A note meant for
     * other users only is empty; an approved join request loses its buttons and reads "已同意".
     */
    public static String dealCustomNoteMsg(MyMessage msg, Context context, SparseArray<String> cache,
                                           Map<String, SingleChatDetailDbEntity> groupMembers) {
        int id = msg.getMessage().getId();
        String cached = cache.get(id);
        if (cached != null) {
            return cached;
        }
        String text = "";
        if (msg.getCustomExtra() instanceof CustomNoteEntity) {
            CustomNoteEntity note = (CustomNoteEntity) msg.getCustomExtra();
            List<String> toUsers = note.getTo_user();
            boolean forMe = toUsers == null || toUsers.isEmpty()
                    || toUsers.contains(UserManager.getInstance().provideSweetId());
            if (forMe && note.getBody() != null && note.getBody().getText() != null) {
                text = note.getBody().getText();
                String apply = msg.getMessage().getContent().getStringExtra(EXTRA_APPLY);
                if (!TextUtils.isEmpty(apply) && !text.endsWith(apply)) {
                    text = pattern.matcher(text).replaceAll("") + apply;
                }
            }
        }
        cache.put(id, text);
        return text;
    }

    /** Observer that ignores completion and errors unless overridden. */
    private abstract static class SimpleObserver<T> implements Observer<T> {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }
}
