/*
 * Applies conversation-list updates on the Looper it is built with, choosing the action by the
 * message's what code and reading its payload from msg.obj, which is a Conversation or a refresh
 * callback. The mFrom value fixed at construction decides which single chats get pinned: with 101
 * it pins groups and mutual "both" relations and hands other relations to NewChatMsgNumManager,
 * and with 100 it pins only single chats whose relation is not "both".
 */
package com.veltavo.tianbing.chat.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;

import com.veltavo.tianbing.chat.mvp.model.entity.MyConversation;
import com.veltavo.tianbing.chat.mvp.model.entity.SingleChatDetailDbEntity;
import com.veltavo.tianbing.chat.widget.ConversationListController;

/**
 * 处理会话列表的后台操作, 如会话列表刷新
 */

public class BackgroundHandler extends Handler {

    public static final int DISMISS_REFRESH_HEADER = 0x3001;
    public static final int ROAM_COMPLETED = 0x3002;
    public static final int REFRESH_CONV_MSG_NUM = 0x3003;
    public static final int REFRESH_ALL_CONV_LIST = 0x3004;

    private ConversationListController mController;
    /**
     * List mode. Only 100 and 101 change what REFRESH_CONV_MSG_NUM does; any other value pins
     * nothing.
     */
    private int mFrom;

    public BackgroundHandler(Looper looper, ConversationListController controller, int from) {
        super(looper);
        mController = controller;
        mFrom = from;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        SingleChatDetailDbEntity entity;
        Conversation conv;
        switch (msg.what) {
            case ROAM_COMPLETED:
                // msg.obj must be a Conversation here; any other type throws ClassCastException.
                conv = (Conversation) msg.obj;
                mController.getAdapter().addAndSort((new MyConversation(conv)));
                break;
            case REFRESH_CONV_MSG_NUM:
                conv = (Conversation) msg.obj;
                // Group conversations are pinned only in mode 101; in mode 100 they stay where
                // they are.
                if (conv.getType() == ConversationType.group) {
                    if (mFrom == 101) {
                        mController.getAdapter().setToTop(new MyConversation(conv), mFrom);
                    }
                } else if (conv.getType() == ConversationType.single) {
                    // The stored relation is looked up by target id, so a single chat with no
                    // stored entity is not moved in either mode.
                    entity = SingleChatInfoDbManager.getInstance().search(conv.getTargetId());
                    if (entity != null) {
                        if (mFrom == 101) {
                            // 互相关注的会话置顶, 其余交给非好友消息管理器
                            if (TextUtils.equals(entity.getRelation(), "both"))
                                mController.getAdapter().setToTop(new MyConversation(conv), mFrom);
                            else {
                                //将非好友会话添加到消息管理器中
                                NewChatMsgNumManager.getInstance().addNorFriendConv(new MyConversation(conv));
                                //同步非好友消息
                                NewChatMsgNumManager.getInstance().sync();
                            }
                        } else if (mFrom == 100) {
                            // 只置顶非互相关注的会话
                            if (!TextUtils.equals(entity.getRelation(), "both"))
                                mController.getAdapter().setToTop(new MyConversation(conv), mFrom);
                        }
                    }
                }
                break;
            case REFRESH_ALL_CONV_LIST:
                // For this code msg.obj must be a RefreshSuccess, which is passed straight to the
                // controller.
                mController.refresh((ConversationListController.RefreshSuccess) msg.obj);
                break;
            default:
                break;
        }
    }
}
