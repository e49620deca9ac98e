/*
 * Shows one chat conversation as a list of message rows, newest first: index 0 of mData is the
 * most recent message. Pages of history are read from the Conversation, and event-notification,
 * "cmd" and untargeted "type11" messages are filtered out, both from the list and from the
 * conversation itself. Each row is bound in convert, which sets up the time, avatar and name, then
 * hands content rendering to a ChatItemController that shares the same mData list. Unsent images
 * wait in mMsgQueue and are sent one at a time. Send-complete callbacks check mDestroyed before
 * touching views, so onDestroy should be called when the screen goes away.
 */
package com.veltavo.tianbing.chat.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.SensitiveWordsUtils;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.MyMessage;
import com.veltavo.tianbing.chat.mvp.model.entity.SingleChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomNoteEntity;
import com.veltavo.tianbing.chat.mvp.presenter.ChatPresenter;
import com.veltavo.tianbing.chat.utils.ChatUtils;
import com.veltavo.tianbing.chat.utils.HandleResponseCode;
import com.veltavo.tianbing.chat.utils.SendMsgCompleteListener;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.chat.widget.ChatItemController;
import com.veltavo.tianbing.chat.widget.ChatItemLongClickListener;
import com.veltavo.tianbing.chat.widget.CornersGifView;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.utils.VipLevelUtils;
import com.veltavo.tianbing.widget.DialogUtils;
import com.veltavo.tianbing.widget.recyclerview.CustomBaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

/**
 * Multi-type adapter over MyMessage rows. The item type id of each row picks one of the layouts
 * registered in addItemType, and convert looks up views by the same ids.
 */
public class ChattingListAdapter extends CustomBaseMultiItemQuickAdapter<MyMessage, ChattingListAdapter.ViewHolder> {
    //每页加载的消息条数
    public static final int PAGE_MESSAGE_COUNT = 18;
    /**
     * Size of the last history page. It starts at one full page, and dropDownToRefresh sets it to
     * the number of messages fetched, or 0 when none came back. refreshStartPosition adds it to
     * mStart.
     */
    private int mOffset = PAGE_MESSAGE_COUNT;
    private OnSelectListener mSelectListener;
    private Context mContext;
    private Activity mActivity;
    private Conversation mConv; //会话
    private ChatItemController mController;
    /**
     * Running count of loaded messages. It is set by the constructors, grows by one for each
     * message inserted at the top or confirmed as sent, grows by mOffset through
     * refreshStartPosition, and is reset to 0 by clearMsgList.
     */
    private int mStart;
    /**
     * 正在发送的图片Message
     */
    private Queue<Message> mMsgQueue = new LinkedList<>();
    /**
     * 标志位，判断是否还有历史记录
     */
    private boolean mHasLastPage = false;
    /**
     * 是否正在销毁
     */
    private boolean mDestroyed = false;
    //101 单聊，102 群聊
    private int mConvType;
    /**
     * Used only in single chats for the peer's avatar, VIP badge and profile ids; the single-chat
     * constructor makes sure it is never null.
     */
    private SingleChatDetailDbEntity mSingleDetail;
    /**
     * Group info from the group constructor; its from-id is opened when the user taps their own
     * avatar in a group chat.
     */
    private GroupChatDetailDbEntity mGroupDetail;

    //群成员
    private Map<String, SingleChatDetailDbEntity> mGroupMembersS = new ConcurrentHashMap<>();
    /**
     * Group members keyed by JMessage user name. convert looks up each sender here, while
     * getGroupMembers returns the other map, mGroupMembersS.
     */
    private Map<String, SingleChatDetailDbEntity> mGroupMembersT = new ConcurrentHashMap<>();
    /**
     * Rows matched in removeMessage, collected here before they are removed from mData.
     */
    List<MyMessage> del = new ArrayList<>();
    /**
     * Scratch list for delMsgRetract: the rows that share the recalled message's server id.
     */
    List<MyMessage> forDel;
    /**
     * Passed to ChatUtils.createMsgEntity each time a send callback is built, so a callback keeps
     * the values that were current when it was created.
     */
    private String mMsgTargetId;
    private String mTitle;
    /**
     * Insert position computed by delMsgRetract for the replacement row.
     */
    int delIndex;

    /**
     * Group-chat constructor. It casts the context to Activity, so any other Context fails here.
     */
    public ChattingListAdapter(Context context, Conversation conv, ChatItemLongClickListener longClickListener, GroupChatDetailDbEntity groupChatDetailDbEntity, Map<String, SingleChatDetailDbEntity> groupMembersS, Map<String, SingleChatDetailDbEntity> groupMembersT) {
        super(new ArrayList<>());

        addItemType();

        mContext = context;
        mActivity = ((Activity) context);
        this.mConv = conv;

        if (conv != null) {
            // When more messages are unread than fit on one page, all unread ones are loaded so
            // none are hidden. For example, 30 unread gives 30 rows and mStart 30, while 5 unread
            // loads one page of 18 and sets mStart to 18.
            if (mConv.getUnReadMsgCnt() > mOffset) {
                addMessages(mConv.getMessagesFromNewest(0, mConv.getUnReadMsgCnt()));
                mStart = mConv.getUnReadMsgCnt();
            } else {
                addMessages(mConv.getMessagesFromNewest(0, mOffset));
                mStart = mOffset;
            }
        }

        // Filtering runs before the controller is built, so the controller receives the
        // already-cleaned shared list.
        removeNotification(mData);

        mController = new ChatItemController(this, mActivity, conv, mData, longClickListener);
        mConvType = 102;
        this.mGroupDetail = groupChatDetailDbEntity;
        this.mGroupMembersS = groupMembersS;
        this.mGroupMembersT = groupMembersT;

        // Runs last so it can find image messages in the loaded rows that are still in created
        // status and start sending them.
        checkSendingImgMsg();
    }

    /**
     * Single-chat constructor. It always loads one page and sets mStart to the page size, even if
     * the conversation holds fewer messages.
     */
    public ChattingListAdapter(Activity activity, Conversation conv, ChatItemLongClickListener longClickListener, SingleChatDetailDbEntity singleChatDetailDbEntity) {
        super(new ArrayList<>());

        addItemType();

        this.mContext = activity;
        mActivity = activity;
        this.mConv = conv;

        if (conv != null) {
            addMessages(mConv.getMessagesFromNewest(0, mOffset));
        }

        removeNotification(mData);

        mController = new ChatItemController(this, mActivity, conv, mData, longClickListener);
        mStart = mOffset;
        mConvType = 101;
        this.mSingleDetail = singleChatDetailDbEntity;

        // A blank entity stands in for missing details, so convert can call its getters without
        // null checks.
        if (mSingleDetail == null) {
            mSingleDetail = new SingleChatDetailDbEntity();
        }

        checkSendingImgMsg();
    }

    public void stopVoice() {
        mController.stopMediaPlayer();
    }


    /**
     * Registers each view type id with its layout. Ids 12 and 13 share the group-change layout,
     * and 14 reuses the received-text layout; convert reads the same ids when it picks which views
     * to look up.
     */
    private void addItemType() {
        addItemType(0, R.layout.jmui_chat_item_send_text);
        addItemType(1, R.layout.jmui_chat_item_receive_text);
        addItemType(2, R.layout.jmui_chat_item_send_image);
        addItemType(3, R.layout.jmui_chat_item_receive_image);
        addItemType(13, R.layout.jmui_chat_item_group_change);
        addItemType(12, R.layout.jmui_chat_item_group_change);
        addItemType(6, R.layout.jmui_chat_item_send_voice);
        addItemType(7, R.layout.jmui_chat_item_receive_voice);
        addItemType(14, R.layout.jmui_chat_item_receive_text);
        addItemType(15, R.layout.jmui_chat_item_send_feed_essay);
        addItemType(16, R.layout.jmui_chat_item_receive_feed_essay);
        addItemType(17, R.layout.jmui_chat_item_send_feed_comics);
        addItemType(18, R.layout.jmui_chat_item_receive_feed_comics);
        addItemType(19, R.layout.jmui_chat_item_send_feed_audio);
        addItemType(20, R.layout.jmui_chat_item_receive_feed_audio);
        addItemType(21, R.layout.jmui_chat_item_send_feed_video);
        addItemType(22, R.layout.jmui_chat_item_receive_feed_video);
        addItemType(23, R.layout.jmui_chat_item_send_feed_shred);
        addItemType(24, R.layout.jmui_chat_item_receive_feed_shred);
        addItemType(25, R.layout.jmui_chat_item_send_feed_group);
        addItemType(26, R.layout.jmui_chat_item_receive_feed_group);
        addItemType(27, R.layout.jmui_chat_item_send_feed_vip);
        addItemType(28, R.layout.jmui_chat_item_receive_feed_vip);


    }

    /**
     * 添加消息
     *
     * @param msgs 消息集合
     */
    private void addMessages(List<Message> msgs) {
        // A null page from the conversation adds nothing.
        if (msgs == null) {
            return;
        }

        // Rows are appended in the order given, which keeps the newest-first order returned by
        // getMessagesFromNewest.
        for (Message msg : msgs) {
            MyMessage myMessage = new MyMessage(msg);

            mData.add(myMessage);
        }
    }

    /**
     * Stores the note target and title and also forwards them to the controller. Callbacks created
     * from now on capture the new values; ones created earlier keep the old ones.
     */
    public void setMsgNoteInfo(String mMsgTargetId, String mTitle) {
        this.mMsgTargetId = mMsgTargetId;
        this.mTitle = mTitle;
        if (mController != null) {
            mController.setMsgNoteInfo(mMsgTargetId, mTitle);
        }

    }

    /**
     * 删除通知类型消息
     *
     * @param messages 消息集合
     */
    private void removeNotification(List<MyMessage> messages) {
        // Deletion goes through mConv.deleteMessage, so without a conversation nothing is
        // filtered. Filtered messages are deleted permanently from the conversation, not just
        // hidden.
        if (mConv == null) {
            return;
        }

        if (messages != null && messages.size() != 0) {
            List<MyMessage> forDeleteMessages = new ArrayList<>();
            for (MyMessage msg : messages) {
                //移除通知消息
                if (msg.getMessage().getContentType() == ContentType.eventNotification) {
                    EventNotificationContent messageContent = ((EventNotificationContent) msg.getMessage().getContent());
                    switch (messageContent.getEventNotificationType()) {
                        case group_dissolved:
                            break;
                        default:
                            mConv.deleteMessage(msg.getMessage().getId());
                            forDeleteMessages.add(msg);
                            break;
                    }
                } else if (msg.getMessage().getContentType() == ContentType.custom) {//移除自定义类型消息
                    String msgType = msg.getCustomMsgType();
                    switch (msgType) {
                        case "type11":
                            // A "type11" note is removed only when its to_user list is non-empty
                            // and lacks the current user's id; a note with an empty list is kept
                            // for everyone.
                            if (msg.getCustomExtra() instanceof CustomNoteEntity) {
                                CustomNoteEntity customNoteEntity = (CustomNoteEntity) msg.getCustomExtra();
                                if (!Lists.isEmpty(customNoteEntity.getTo_user())) {
                                    if (!customNoteEntity.getTo_user().contains(UserManager.getInstance().provideSweetId())) {
                                        mConv.deleteMessage(msg.getMessage().getId());
                                        forDeleteMessages.add(msg);
                                    }
                                }

                            }
                            break;
                        // "cmd" custom messages are never shown and are always removed.
                        case "cmd":
                            mConv.deleteMessage(msg.getMessage().getId());
                            forDeleteMessages.add(msg);
                            break;
                        default:
                            break;
                    }
                }
            }
            // Removal happens after the loop because the constructors pass mData itself, and
            // removing during the for-each would throw ConcurrentModificationException.
            mData.removeAll(forDeleteMessages);
        }
    }

    /**
     * 下拉加载更早的历史消息
     */
    public void dropDownToRefresh() {
        // Loads the next older page, using the current row count as the offset from the newest
        // message. For example, with 18 rows shown it asks for messages 18 to 35 counted from the
        // newest, and appends them at the end of the list, which is the oldest side.
        if (mConv != null) {
            List<Message> messageList = mConv.getMessagesFromNewest(mData.size(), PAGE_MESSAGE_COUNT);
            if (messageList != null) {

                List<MyMessage> newMsgList = new ArrayList<MyMessage>();
                for (Message msg : messageList) {
                    MyMessage myMessage = new MyMessage(msg);
                    newMsgList.add(myMessage);
                }
                // 更新数据源
                mData.addAll(newMsgList);
                removeNotification(newMsgList);
                // mOffset counts the fetched messages, including ones just filtered out.
                // mHasLastPage stays true while pages keep coming and turns false on the first
                // empty fetch.
                if (messageList.size() > 0) {
                    checkSendingImgMsg();
                    mOffset = messageList.size();
                    mHasLastPage = true;
                } else {
                    mOffset = 0;
                    mHasLastPage = false;
                }
                notifyDataSetChanged();
            }
        }
    }

    public boolean isHasLastPage() {
        return mHasLastPage;
    }

    public int getOffset() {
        return mOffset;
    }

    /**
     * Meant to follow a page load: with mStart 18 and a fetched page of 18, mStart becomes 36.
     */
    public void refreshStartPosition() {
        mStart = mStart + mOffset;
    }

    private void incrementStartPosition() {
        mStart = mStart + 1;
    }

    /**
     * Queues every image row still in created status, meaning not yet sent, and starts sending the
     * head of the queue. The head stays in place until its completion callback polls it, so images
     * go out one at a time.
     */
    private void checkSendingImgMsg() {
        if (mConv == null) {
            return;
        }

        for (MyMessage msg : mData) {
            if (msg.getMessage().getStatus() == MessageStatus.created) {
                if (msg.getMessage().getContentType() == ContentType.image) {
                    mMsgQueue.offer(msg.getMessage());
                }
            }
        }

        if (mMsgQueue.size() > 0) {
            Message msg = mMsgQueue.element();
            if (mConv.getType() == ConversationType.single) {
                sendNextImgMsg(msg);
            } else {
                sendNextImgMsg(msg);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Inserts an outgoing image at the top, counts it in mStart and queues it. Passing null skips
     * the insert and only re-sends the current queue head.
     */
    public void setSendMsgs(Message message) {
        if (mConv == null) {
            return;
        }

        if (message != null) {
            mData.add(0, new MyMessage(message));
            incrementStartPosition();
            mMsgQueue.offer(message);
        }

        if (mMsgQueue.size() > 0) {
            sendNextImgMsg(mMsgQueue.element());
            notifyDataSetChanged();
        }
    }

    /**
     * Sends the message, then attaches a callback that drops the finished head and sends the next
     * queued image, whatever the status. The chain continues after onDestroy, and only the list
     * refresh is skipped.
     */
    private void sendNextImgMsg(Message msg) {

        JMessageClient.sendMessage(msg, ChatUtils.createSendOption());
        msg.setOnSendCompleteCallback(new SendMsgCompleteListener(ChatUtils.createMsgEntity(new MyMessage(msg), mConv, mMsgTargetId, mTitle), new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                try {
                    Timber.tag("haha").e("发送图片结束");
                    mMsgQueue.poll();//取出并移除队列中的第一个元素
                    if (!mMsgQueue.isEmpty()) {
                        sendNextImgMsg(mMsgQueue.element());//获取但不移除此队列的头；
                    }
                    if (mDestroyed) {
                        return;
                    }
                    notifyDataSetChanged();

                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }));

    }

    /**
     * Adds one incoming message at the top; filtering may drop it again. Auto-play is turned off
     * on the controller after each insert.
     */
    public void addMsgToList(Message msg) {
        List<MyMessage> newMsgList = new ArrayList<MyMessage>();
        newMsgList.add(new MyMessage(msg));
        mData.addAll(0, newMsgList);
        removeNotification(newMsgList);
        incrementStartPosition();
        mController.setAutoPlay(false);
        notifyDataSetChanged();
    }

    /**
     * Like addMsgToList but without filtering or the auto-play change, so forwarded messages are
     * always shown.
     */
    public void addMsgToForward(Message msg) {
        List<MyMessage> newMsgList = new ArrayList<MyMessage>();
        newMsgList.add(new MyMessage(msg));
        mData.addAll(0, newMsgList);
        incrementStartPosition();
        notifyDataSetChanged();
    }

    /**
     * Prepends a batch with element 0 of the argument as the newest row. It filters the batch but
     * leaves mStart unchanged.
     */
    public void addMsgListToList(List<Message> singleOfflineMsgList) {
        List<MyMessage> newMsgList = new ArrayList<MyMessage>();
        for (Message msg : singleOfflineMsgList) {
            MyMessage myMessage = new MyMessage(msg);
            newMsgList.add(myMessage);
        }

        mData.addAll(0, newMsgList);
        removeNotification(newMsgList);
        notifyDataSetChanged();
    }

    /**
     * Shows an outgoing message right away and attaches its completion handling; it does not send
     * the message itself. Setting the custom type to "type100" makes convert render the row with
     * handleCustomImage.
     */
    public void addMsgFromReceiptToList(Message msg, ChatPresenter mChatPresenter, boolean isCustomImage) {
        MyMessage displayedMsg = new MyMessage(msg);
        if (isCustomImage) {
            displayedMsg.setCustomMsgType("type100");
        }
        mData.add(0, displayedMsg);
        notifyDataSetChanged();

        msg.setOnSendCompleteCallback(new SendMsgCompleteListener(ChatUtils.createMsgEntity(new MyMessage(msg), mConv, mMsgTargetId, mTitle), new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                if (mDestroyed) {
                    return;
                }

                // mStart counts the message only once the send succeeds. The listener then
                // receives the current top row, which can be a later message if more were added in
                // the meantime.
                if (status == 0) {
                    incrementStartPosition();
                    notifyDataSetChanged();
                    if (mSelectListener != null) {
                        mSelectListener.onSend(getLastMsg());
                    }
                    // The sensitive-word check runs only after a successful send, because the
                    // result is stored under the server message id, which is assigned by the send.
                    try {
                        if (msg.getContentType() == ContentType.text) {
                            String sensitiveWords = SensitiveWordsUtils.checkSensitiveWords(((TextContent) msg.getContent()).getText());
                            if (!TextUtils.isEmpty(sensitiveWords) && mChatPresenter != null)
                                mChatPresenter.putSensitiveWords(msg.getServerMessageId(), sensitiveWords);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    HandleResponseCode.onHandle(mContext, status, false);
                    notifyDataSetChanged();
                }
            }
        }));
    }

    /**
     * Voice counterpart of addMsgFromReceiptToList: it shows the row at once and counts it in
     * mStart only on success, without the listener or the word check.
     */
    public void addMsgVoiceToList(Message msg) {
        mData.add(0, new MyMessage(msg));
        notifyDataSetChanged();
        msg.setOnSendCompleteCallback(new SendMsgCompleteListener(ChatUtils.createMsgEntity(new MyMessage(msg), mConv, mMsgTargetId, mTitle), new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                if (mDestroyed) {
                    return;
                }
                if (status == 0) {
                    incrementStartPosition();
                    notifyDataSetChanged();
                } else {
                    HandleResponseCode.onHandle(mContext, status, false);
                    notifyDataSetChanged();
                }
            }
        }));

    }

    /**
     * Replaces every row with the recalled message's server id by one new row built from msg. Each
     * match subtracts the rows already collected, so with matches at 2 and 5 delIndex ends as 5 -
     * 1 = 4, the last match's position after the first is removed. With no match, the new row goes
     * to index 0.
     */
    public void delMsgRetract(Message msg) {
        forDel = new ArrayList<>();
        delIndex = 0;
        for (MyMessage myMessage : mData) {
            if (msg.getServerMessageId().equals(myMessage.getMessage().getServerMessageId())) {
                delIndex = mData.indexOf(myMessage) - forDel.size();
                forDel.add(myMessage);
            }
        }
        mData.removeAll(forDel);
        mData.add(delIndex, new MyMessage(msg));
        notifyDataSetChanged();
    }

    /**
     * Index 0 holds the newest message, so "last" means most recent; it returns null on an empty
     * list.
     */
    public Message getLastMsg() {
        if (mData.size() > 0) {
            return mData.get(0).getMessage();
        } else {
            return null;
        }
    }

    /**
     * Returns null instead of throwing when the position is out of range.
     */
    public MyMessage getMessage(int position) {

        MyMessage msg = null;
        try {
            msg = mData.get(position);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        return msg;
    }

    /**
     * Matches rows by server message id, so every row copy of the same message is removed.
     */
    public void removeMessage(Message message) {
        for (MyMessage msgItem : mData) {
            if (msgItem.getMessage().getServerMessageId().equals(message.getServerMessageId())) {
                del.add(msgItem);
            }
        }
        mData.removeAll(del);
        notifyDataSetChanged();
    }

    @Override
    protected void payload(ViewHolder helper, MyMessage item, List<Object> payloads) {

    }


    /**
     * Binds one row: it finds the views for the row's layout, decides whether to show the time,
     * fills the avatar and name, then dispatches content rendering to the controller by content
     * type.
     */
    @Override
    protected void convert(ChattingListAdapter.ViewHolder helper, MyMessage item) {
        try {
            final ChattingListAdapter.ViewHolder holder = helper;
            final int position = holder.getAdapterPosition();
            final Message message = item.getMessage();
            // Sender details exist only in group chats and only for users present in
            // mGroupMembersT; otherwise this is null and default avatar and name handling applies.
            final SingleChatDetailDbEntity detail = (mConvType == 102 && message.getFromUser() != null
                    ? mGroupMembersT.get(message.getFromUser().getUserName()) : null);


            // Views missing from the row's layout come back as null from getView, which is why
            // later code checks headIcon and vipIv first.
            holder.msgTime = holder.getView(R.id.jmui_send_time_txt);
            holder.headIcon = holder.getView(R.id.jmui_avatar_iv);
            holder.vipIv = holder.getView(R.id.vip_iv);
            holder.displayName = holder.getView(R.id.jmui_display_name_tv);
            holder.txtContent = holder.getView(R.id.jmui_msg_content);
            holder.sendingIv = holder.getView(R.id.jmui_sending_iv);
            holder.resend = holder.getView(R.id.jmui_fail_resend_ib);
            holder.ivDocument = holder.getView(R.id.iv_document);

            switch (item.getItemType()) {
                case 0:
                case 1:
                case 14:
                    holder.ll_businessCard = holder.getView(R.id.ll_businessCard);
                    holder.business_head = holder.getView(R.id.business_head);
                    holder.tv_nickUser = holder.getView(R.id.tv_nickUser);
                    holder.tv_userName = holder.getView(R.id.tv_userName);

                    break;
                case 3:
                case 2:
                    holder.picture = holder.getView(R.id.jmui_picture_iv);
                    break;
                case 6:
                case 7:
                    holder.voice = holder.getView(R.id.jmui_voice_iv);
                    holder.voiceLength = holder.getView(R.id.jmui_voice_length_tv);
                    holder.flVoice = holder.getView(R.id.jmui_voice_fl);
                    holder.readStatus = holder.getView(R.id.iv_read);
                    break;
                case 13:
                case 12:
                    holder.groupChange = (TextView) holder.getView(R.id.jmui_group_content);
                    break;
            }
//        处理消息时间
            long msgTime = message.getCreateTime();
            try {
                // Because the list is newest first, position + 1 is the next older row. The oldest
                // loaded row always shows its time, as does every 18th position apart from 0.
                // Otherwise the time shows when the gap exceeds 300000 ms (5 minutes): a message
                // at 10:00:00 after one at 09:54:00 differs by 360000, so the time is shown.
                if (position == mData.size() - 1 || (position % PAGE_MESSAGE_COUNT == 0 && position != 0)) {
                    holder.msgTime.setText(GlobalUtils.formatTimeChat(msgTime));
                    holder.msgTime.setVisibility(View.VISIBLE);
                } else  {
                    MyMessage nextMessage = mData.get(position + 1);
                    long nextMessageTime = nextMessage.getMessage().getCreateTime();
                    if (nextMessage != null && msgTime - nextMessageTime > 300000) {
                        holder.msgTime.setText(GlobalUtils.formatTimeChat(msgTime));
                        holder.msgTime.setVisibility(View.VISIBLE);
                    } else {
                        holder.msgTime.setVisibility(View.GONE);
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                holder.msgTime.setVisibility(View.GONE);
            }


            if (holder.headIcon != null) {
                //处理头像
                if (mConvType == 101) {
                    if (message.getDirect() == MessageDirect.send) {
                        FrescoImageLoader.avatarImage(holder.headIcon, UserManager.getInstance().provideAvatar());
                        VipUtils.setVip(UserManager.getInstance().provideVip(), holder.vipIv);
                    } else {
                        if (holder.vipIv != null) {
                            FrescoImageLoader.avatarImage(holder.headIcon, mSingleDetail.getAvater());
                            VipUtils.setVip(mSingleDetail.getApprove_v(), holder.vipIv);
                            holder.vipIv.setVisibility(View.VISIBLE);
                        }
                    }

                    // Tapping opens the from-id for own messages and the to-id for the peer's.
                    holder.headIcon.setOnClickListener(view -> {
                        if (message.getDirect() == MessageDirect.send) {
                            UserPageContentActivity.start(mContext, mSingleDetail.getFromSweetId());
                        } else {
                            UserPageContentActivity.start(mContext, mSingleDetail.getToSweetId());
                        }
                    });
                    holder.headIcon.setTag(position);
                } else if (mConvType == 102) {
                    // In group chats, a received message without a known member shows the default
                    // avatar, hides the VIP badge and falls back to the JMessage nickname.
                    if (message.getDirect() == MessageDirect.send) {
                        FrescoImageLoader.avatarImage(holder.headIcon, UserManager.getInstance().provideAvatar());
                        VipUtils.setVip(UserManager.getInstance().provideVip(), holder.vipIv);
                    } else {
                        if (holder.vipIv != null) {
                            if (detail != null) {
                                FrescoImageLoader.avatarImage(holder.headIcon, detail.getAvater());
                                VipUtils.setVip(detail.getApprove_v(), holder.vipIv);
                                holder.vipIv.setVisibility(View.VISIBLE);
                            } else {
                                holder.headIcon.setActualImageResource(R.drawable.avatar_default_small);
                                holder.vipIv.setVisibility(View.GONE);
                            }
                        }

                        holder.displayName.setVisibility(View.VISIBLE);
                        if (detail != null) {
                            VipLevelUtils.setNickNameUI(holder.displayName, detail.getName(), detail.getVipEntity());
                        } else {
                            holder.displayName.setText(message.getFromUser().getNickname());
                        }
                    }
                    // Tapping a received avatar does nothing when the sender is not in the member
                    // map.
                    holder.headIcon.setOnClickListener(view -> {
                        if (message.getDirect() == MessageDirect.send) {
                            UserPageContentActivity.start(mContext, mGroupDetail.getFromSweetId());
                        } else {
                            if (detail != null) {
                                UserPageContentActivity.start(mContext, detail.getToSweetId());
                            }
                        }
                    });
                    holder.headIcon.setTag(position);
                }
            }

            // Rendering depends on content type, and custom messages further on their type string.
            // Any custom type not listed here, and any other content type, goes to
            // handleUnSupportMsg.
            switch (message.getContentType()) {
                case text:
                    mController.handleTextMsg(message, holder, position);
                    break;
                case image:
                    mController.handleImgMsg(message, holder, position);
                    break;
                case eventNotification:
                    mController.handleGroupChangeMsg(message, holder);
                    break;
                case prompt:
                    mController.handlePromptMsg(message, holder);
                    break;
                case voice:
                    mController.handleVoiceMsg(message, holder, position);
                    break;
                case unknown:
                    holder.groupChange.setText(mContext.getString(R.string.un_known_msg));
                    break;
                case custom:
                    switch (item.getCustomMsgType()) {
                        case "type11":
                            mController.handleCustomNoteMsg(item, holder);
                            break;
                        case "type4":
                            mController.handleCustomGroup(item, holder, position);
                            break;
                        case "type5":
                            mController.handleCustomEssay(item, holder, position);
                            break;
                        case "type7":
                            mController.handleCustomComics(item, holder, position);
                            break;
                        case "type10":
                            mController.handleCustomAudio(item, holder, position);
                            break;
                        case "type9":
                            mController.handleCustomVideo(item, holder, position);
                            break;
                        case "type8":
                            mController.handleCustomShred(item, holder, position);
                            break;
                        case "type100":
                            mController.handleCustomImage(message, holder, position, item);
                            break;
                        case "type14":
                            mController.handleCustomVip(item, holder, position);
                            break;
                        default:
                            mController.handleUnSupportMsg(message, holder, position, detail);
                            break;
                    }

                    break;
                default:
                    mController.handleUnSupportMsg(message, holder, position, detail);
                    break;
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * 重发消息对话框
     *
     * @param msg    消息
     * @param holder VH
     */
    public void showResendDialog(final ViewHolder holder, final Message msg) {
        // After confirmation, text, custom and voice messages resend through one path and images
        // through another; any other content type does nothing.
        DialogUtils.showAlertDialog(mContext, "重发此消息吗？", "", "重发",
                (dialogInterface, i) -> {
                    switch (msg.getContentType()) {
                        case text:
                        case custom:
                        case voice:
                            resendTextOrVoice(holder, msg);
                            break;
                        case image:
                            resendImage(holder, msg);
                            break;
                    }
                }, "取消", (dialogInterface, i) -> {
        }, true).show();
    }

    /**
     * Shows the sending animation. A callback is attached only when the message has none yet; an
     * existing one is kept instead, so the view updates below run only for messages that had no
     * callback.
     */
    private void resendTextOrVoice(final ViewHolder holder, Message msg) {
        holder.resend.setVisibility(View.GONE);
        holder.sendingIv.setVisibility(View.VISIBLE);
        holder.sendingIv.startAnimation(mController.mSendingAnim);
        if (!msg.isSendCompleteCallbackExists()) {
            msg.setOnSendCompleteCallback(new SendMsgCompleteListener(ChatUtils.createMsgEntity(new MyMessage(msg), mConv, mMsgTargetId, mTitle), new BasicCallback() {
                @Override
                public void gotResult(int status, String desc) {
                    if (mDestroyed) {
                        return;
                    }

                    holder.sendingIv.clearAnimation();
                    holder.sendingIv.setVisibility(View.GONE);
                    // On failure the error is reported and the resend button comes back, so the
                    // user can retry.
                    if (status != 0) {
                        HandleResponseCode.onHandle(mContext, status, false);
                        holder.resend.setVisibility(View.VISIBLE);
                    }
                }
            }));
        }
        JMessageClient.sendMessage(msg, ChatUtils.createSendOption());
    }

    /**
     * Dims the picture to 0.75 alpha while the image resends; the completion callback restores
     * full opacity.
     */
    private void resendImage(final ViewHolder holder, Message msg) {
        holder.sendingIv.setVisibility(View.VISIBLE);
        holder.sendingIv.startAnimation(mController.mSendingAnim);
        holder.picture.setAlpha(0.75f);
        holder.resend.setVisibility(View.GONE);

        try {
            msg.setOnContentUploadProgressCallback(new ProgressUpdateCallback() {
                @Override
                public void onProgressUpdate(final double progress) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            });

            if (!msg.isSendCompleteCallbackExists()) {
                msg.setOnSendCompleteCallback(new SendMsgCompleteListener(ChatUtils.createMsgEntity(new MyMessage(msg), mConv, mMsgTargetId, mTitle), new BasicCallback() {
                    @Override
                    public void gotResult(final int status, String desc) {
                        if (mDestroyed) {
                            return;
                        }

                        holder.sendingIv.clearAnimation();
                        holder.sendingIv.setVisibility(View.GONE);
                        holder.picture.setAlpha(1.0f);
                        if (status != 0) {
                            HandleResponseCode.onHandle(mContext, status, false);
                            holder.resend.setVisibility(View.VISIBLE);
                        }
                    }
                }));
            }

            JMessageClient.sendMessage(msg, ChatUtils.createSendOption());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resendFile(final ViewHolder holder, final Message msg) {
        if (holder.contentLl != null) {
            holder.contentLl.setBackgroundColor(Color.parseColor("#86222222"));
        }
        holder.resend.setVisibility(View.GONE);
        try {
            msg.setOnContentUploadProgressCallback(new ProgressUpdateCallback() {

                @Override
                public void onProgressUpdate(final double progress) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            });

            if (!msg.isSendCompleteCallbackExists()) {
                msg.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(final int status, String desc) {
                        holder.contentLl.setBackgroundColor(mContext.getResources().getColor(R.color.gray_4a));
                        if (status != 0) {
                            HandleResponseCode.onHandle(mContext, status, false);
                            holder.resend.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            JMessageClient.sendMessage(msg, ChatUtils.createSendOption());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ids are plain positions, so a row's id shifts whenever a message is inserted at the top.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * 清空消息列表
     */
    public void clearMsgList() {
        // Empties only the shared display list and resets mStart; the conversation's stored
        // messages are untouched.
        mData.clear();
        mStart = 0;
        notifyDataSetChanged();
    }

    public int getConvType() {
        return mConvType;
    }

    public SingleChatDetailDbEntity getSingleDetail() {
        return mSingleDetail;
    }

    /**
     * Returns mGroupMembersS, not the mGroupMembersT map that convert reads.
     */
    public Map<String, SingleChatDetailDbEntity> getGroupMembers() {
        return mGroupMembersS;
    }

    /**
     * Returns the live list shared with the controller, so callers who change it must notify the
     * adapter.
     */
    public List<MyMessage> getmMsgList() {
        return mData;
    }

    public void removeCustom(int id) {
        mController.getCustomMsgs().remove(id);
        notifyDataSetChanged();
    }

    /**
     * Told about the newest row after a send started through addMsgFromReceiptToList succeeds.
     */
    public interface OnSelectListener {
        void onSend(Message message);
    }

    public void setSelectListener(OnSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    /**
     * The flag makes the pending send callbacks return before they touch views; the controller's
     * own cleanup runs too.
     */
    public void onDestroy() {
        mDestroyed = true;
        if (mController != null) {
            mController.onDestroy();
        }
    }

    /**
     * Row view cache. convert fills it on each bind, and a field stays null when the row's layout
     * lacks that view.
     */
    public static class ViewHolder extends BaseViewHolder {
        public SimpleDraweeView headIcon;
        public ImageView vipIv;
        public TextView displayName;
        public TextView msgTime;
        public TextView txtContent;
        public TextView alreadySend;
        //图片消息的图片
        public CornersGifView picture;
        public LinearLayout contentLl;
        public View locationView;
        public ImageView sendingIv;
        public ImageButton resend;
        public TextView fileLoad;
        public TextView groupChange;
        public ImageView voice;
        public TextView voiceLength;
        public FrameLayout flVoice;
        public ImageView readStatus;
        public LinearLayout ll_businessCard;
        public ImageView business_head;
        public TextView tv_nickUser;
        public TextView tv_userName;
        public TextView location;
        public ImageView ivDocument;
        public TextView sizeTv;
        public LinearLayout videoPlay;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
