/*
 * Sets up the conversation ListView's header, which holds a hidden search row and an entry for
 * non-friend conversations, and fills that entry with a preview of a text message. initModule must
 * run first, because the other methods use the views it looks up. setNorFriendMsg reads the dot
 * count and the conversations from NewChatMsgNumManager. It builds the preview on
 * CompressExecutor's thread and posts the text back to the content view. latestStrangeMsg and
 * latestStrangeTime are written on that background thread and read in the posted block.
 */
package com.veltavo.tianbing.chat.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.chat.mvp.model.entity.MyConversation;
import com.veltavo.tianbing.chat.mvp.model.entity.SingleChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.ui.activity.StrangeConvListActivity;
import com.veltavo.tianbing.chat.utils.NewChatMsgNumManager;
import com.veltavo.tianbing.chat.utils.SingleChatInfoDbManager;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.widget.xhsEmotico.emoji.EmojiDisplay;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmojiParseUtils;
import com.zxy.tiny.core.CompressExecutor;

import java.util.List;

/**
 * 会话管理
 */
public class ConversationListView {

    private ListView mConvListView = null;
    private Context mContext;
    /**
     * Written by the background preview task and read by the UI update it posts.
     */
    private String latestStrangeMsg;
    private long latestStrangeTime;
    private View mRootView;

    private LinearLayout mListHead;
    private LinearLayout mSearchLayout;
    private LinearLayout mNorFriendLayout;
    private TextView mTimeTv;
    private TextView mContentTv;
    private ImageView mDotIv;
    private final static String NO_MSG = "暂无消息内容";

    public ConversationListView(View rootView, Context context) {
        mRootView = rootView;
        mContext = context;
    }

    public void initModule() {
        mConvListView = (ListView) mRootView.findViewById(R.id.conv_list_view);
        mListHead = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.conversation_head_view, mConvListView,
                false);
        mSearchLayout = (LinearLayout) mListHead.findViewById(R.id.conversation_search);
        mNorFriendLayout = (LinearLayout) mListHead.findViewById(R.id.msg_item_ll);
        mTimeTv = (TextView) mListHead.findViewById(R.id.conv_item_time);
        mContentTv = (TextView) mListHead.findViewById(R.id.conv_item_content);
        mDotIv = (ImageView) mListHead.findViewById(R.id.conv_item_dot);
        // The search row is hidden, yet setListener still attaches a click handler to it.
        mSearchLayout.setVisibility(View.GONE);
        // Adding the header shifts every list position by one, which the controller's item
        // handlers subtract.
        mConvListView.addHeaderView(mListHead);
        mConvListView.setDivider(null);

        mNorFriendLayout.setOnClickListener(v -> StrangeConvListActivity.start(mContext));
    }

    public void setListener(View.OnClickListener listener) {
        mSearchLayout.setOnClickListener(listener);
    }

    public void setItemListeners(AdapterView.OnItemClickListener listener) {
        mConvListView.setOnItemClickListener(listener);
    }

    public void setLongClickListener(AdapterView.OnItemLongClickListener listener) {
        mConvListView.setOnItemLongClickListener(listener);
    }

    public void setNorFriendMsg() {
        // The dot shows whenever the new stranger message count is non-zero.
        mDotIv.setVisibility(0 == NewChatMsgNumManager.getInstance().getNewStrangerMsgNum() ? View.GONE : View.VISIBLE);
        if (0 != NewChatMsgNumManager.getInstance().getNorFriendConvs().size()) {
            // Only the first conversation in the manager's list feeds the preview.
            MyConversation myConv = NewChatMsgNumManager.getInstance().getNorFriendConvs().get(0);
            CompressExecutor.getExecutor().execute(() -> {
                // Reads a window of up to 100 messages off the main thread; if none of them is
                // text, the preview stays NO_MSG.
                latestStrangeMsg = getLatestMsgStr(myConv.getConv(), 0, 100);
                mContentTv.post(() -> {
                    mContentTv.setText(EmojiParseUtils.getInstance().replace(mContext, latestStrangeMsg, EmojiDisplay.getFontHeight(mContentTv), (int) mContentTv.getTextSize()));
                    // The time is blanked for NO_MSG, because latestStrangeTime is set only when a
                    // text message is found.
                    mTimeTv.setText(TextUtils.equals(latestStrangeMsg, NO_MSG) ? "" :
                            GlobalUtils.formatTimeConversation(latestStrangeTime));
                });
            });
        } else {
            // With no non-friend conversations, the placeholder is shown at once on the calling
            // thread.
            mTimeTv.setText("");
            mContentTv.setText(NO_MSG);
        }
    }

    /**
     * Returns the first text message in the list for the window, with a sender prefix. If the list
     * holds an image, then a received text "hi", then a sent "ok", the image is skipped and "hi"
     * is returned with the sender's stored name. Sent messages get "我：" instead, and a sender
     * missing from SingleChatInfoDbManager gets no prefix. On any Throwable the error is logged
     * and NO_MSG is returned.
     */
    private String getLatestMsgStr(Conversation conv, int offset, int limit) {
        String content = NO_MSG;
        try {
            List<Message> mList = conv.getMessagesFromNewest(offset, limit);
            if (Lists.isEmpty(mList)) {
                return content;
            }
            for (Message msg : mList) {
                if (msg.getContentType() != ContentType.text) {
                    continue;
                }
                if (msg.getDirect() == MessageDirect.send) {
                    content = "我：" + ((TextContent) msg.getContent()).getText();
                } else {
                    SingleChatDetailDbEntity detail = SingleChatInfoDbManager.getInstance()
                            .search(msg.getFromUser().getUserName());
                    String name = detail == null ? "" : detail.getName() + "：";
                    content = name + ((TextContent) msg.getContent()).getText();
                }
                latestStrangeTime = msg.getCreateTime();
                return content;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return content;
    }

    public ListView getConvListView() {
        return mConvListView;
    }

}
