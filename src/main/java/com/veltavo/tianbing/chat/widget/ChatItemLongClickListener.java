/*
 * Handles long presses on chat message views. It builds a menu whose entries depend on the
 * message's content type, its direction and which child view was pressed, then shows the menu as a
 * TipView next to the pressed view. The pressed view must carry its adapter position under the
 * chat_tag tag, and setChatAdapter must be called first, or nothing is shown. TipListener receives
 * menu choices by label text and acts on the conversation, the adapter, the clipboard,
 * ForwardActivity or the optional LongClickEvent callbacks.
 */
package com.veltavo.tianbing.chat.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.veltavo.core.utils.DensityUtil;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.mvp.model.entity.MyMessage;
import com.veltavo.tianbing.chat.mvp.ui.activity.ForwardActivity;
import com.veltavo.tianbing.chat.mvp.ui.adapter.ChattingListAdapter;
import com.veltavo.tianbing.widget.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatItemLongClickListener implements View.OnLongClickListener {

    private Conversation mConv;
    private Context mContext;
    private ViewGroup mRootView;
    private ChattingListAdapter mChatAdapter;
    private LongClickEvent mLongClickEvent;

    public ChatItemLongClickListener(Context context, ViewGroup rootView, Conversation conv) {
        mContext = context;
        mRootView = rootView;
        mConv = conv;
    }

    public void setChatAdapter(ChattingListAdapter chatAdapter) {
        mChatAdapter = chatAdapter;
    }

    public void setLongClickEvent(LongClickEvent longClickEvent) {
        mLongClickEvent = longClickEvent;
    }

    @Override
    public boolean onLongClick(View v) {
        // The tag is unboxed to int, so a view without an Integer chat_tag throws. Returning true
        // consumes the long press.
        onContentLongClick((int) v.getTag(R.id.chat_tag), v);
        return true;
    }

    private void onContentLongClick(final int position, View v) {
        // Silently does nothing until an adapter is set, or when the conversation, the message
        // wrapper or the message is missing.
        if (mChatAdapter == null || mConv == null) {
            return;
        }
        MyMessage myMessage = mChatAdapter.getMessage(position);
        if (myMessage == null) {
            return;
        }
        final Message msg = myMessage.getMessage();
        if (msg == null) {
            return;
        }
        int id = v.getId();
        boolean showMenu = false;
        List<TipItem> mTipItems = new ArrayList<>();
        // Text messages that carry a businessCard extra fail this test and every later branch, so
        // they get no menu.
        if (msg.getContentType() == ContentType.text &&
                msg.getContent().getStringExtra("businessCard") == null) {
            if (id == R.id.jmui_msg_content) {
                if (msg.getDirect() == MessageDirect.receive) {
                    mTipItems.add(new TipItem("复制"));
                    mTipItems.add(new TipItem("转发"));
                } else {
                    mTipItems.add(new TipItem("复制"));
                    mTipItems.add(new TipItem("转发"));
                }
                showMenu = true;
            }
        } else if ((msg.getContentType() == ContentType.image || msg.getContentType() == ContentType.custom)
                && id == R.id.jmui_picture_iv) {
            // A custom message pressed on its picture view is caught here, so the later custom
            // branch only sees presses on other views.
            if (msg.getDirect() == MessageDirect.receive) {
                mTipItems.add(new TipItem("添加到表情"));
                mTipItems.add(new TipItem("转发"));
            } else {
                mTipItems.add(new TipItem("添加到表情"));
                mTipItems.add(new TipItem("转发"));
            }
            showMenu = true;
        } else if (msg.getContentType() == ContentType.voice) {
            if (id == R.id.jmui_voice_fl) {
                mTipItems.add(new TipItem("转发"));
                showMenu = true;
            }
        } else if(msg.getContentType() == ContentType.custom) {
            // A custom message pressed on its content view gets only the shared entries added
            // below.
            if (id == R.id.jmui_custom_content) {
                showMenu = true;
            }
        }

        // Shared tail: received messages get report, sent ones get retract, and delete always
        // comes last. For example, a received text pressed on its content gives copy, forward,
        // report, delete.
        if (showMenu) {
            if (msg.getDirect() == MessageDirect.receive) {
                mTipItems.add(new TipItem("举报"));
            } else {
                mTipItems.add(new TipItem("撤回"));
            }
            mTipItems.add(new TipItem("删除"));
            // 计算弹窗 x y 坐标
            int[] l = new int[2];
            // The popup is anchored at the view's horizontal center and 30dp below its top edge,
            // in screen coordinates. A view at x=100 with width 200 gives x=200.
            v.getLocationOnScreen(l);
            float popupY = l[1];
            int popupX = l[0];

            TipView.Builder builder = new TipView.Builder(
                    mContext,
                    mRootView,
                    popupX + v.getWidth() / 2, (int) popupY + DensityUtil.dip2px(mContext, 30));
            builder.addItems(mTipItems)
                    .setOnItemClickListener(new TipListener(msg, myMessage))
                    .create();
        }
    }

    /**
     * Dispatches by the clicked label, so each case must match the label text added in
     * onContentLongClick exactly. It holds the message the menu was built for.
     */
    private class TipListener implements TipView.OnItemClickListener {

        private Message msg;
        private MyMessage myMsg;

        public TipListener(Message msg, MyMessage myMsg) {
            this.msg = msg;
            this.myMsg = myMsg;
        }

        @Override
        public void onItemClick(String clickText, int pos, View anchor) {
            switch (clickText) {
                case "删除":
                    String tip = "删除后永久无法恢复";
                    // Deletion waits for confirmation. On confirm it removes the message from the
                    // conversation and then from the adapter; cancel does nothing.
                    DialogUtils.showAlertDialog(anchor.getContext(), "确认删除此条消息？", tip,
                            "删除", (dialogInterface, i) -> {
                                mConv.deleteMessage(msg.getId());
                                mChatAdapter.removeMessage(msg);
                            }, "取消", null)
                            .show();
                    break;
                case "复制":
                    // The type check is repeated so that only text content is cast to TextContent.
                    if (msg.getContentType() == ContentType.text) {
                        String mText = ((TextContent) msg.getContent()).getText();
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Simple text", mText);
                        clipboard.setPrimaryClip(clip);
                        ToastUtils.show("已复制");
                    } else {
                        ToastUtils.show("只支持复制文字");
                    }
                    break;
                case "举报":
                    // Report and add-to-emoji are delegated to the host and skipped silently when
                    // no LongClickEvent was set.
                    if (mLongClickEvent != null) {
                        mLongClickEvent.reportMessage(msg.getServerMessageId());
                    }
                    break;
                case "撤回":
                    // Retraction is asynchronous. The adapter is updated only in the callback, and
                    // only for result code 0; codes other than the two checked are ignored.
                    mConv.retractMessage(msg, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            if (i == 855001) {
                                //表示超出限制时间
                                ToastUtils.show("发送时间过长，不能撤回");
                            } else if (i == 0) {
                                //撤回成功
                                mChatAdapter.delMsgRetract(msg);
                            }
                        }
                    });
                    break;
                case "转发":
                    ForwardActivity.start(mContext, msg, mConv);
                    break;
                case "添加到表情":
                    if (mLongClickEvent != null) {
                        mLongClickEvent.emojiAdd(myMsg);
                    }
                    break;
            }
        }

        /**
         * Nothing needs cleaning up when the menu closes.
         */
        @Override
        public void dismiss() {

        }
    }

    /**
     * The host implements this to handle report and add-to-emoji. reportMessage receives the
     * server-side message id.
     */
    public interface LongClickEvent {

        void reportMessage(long msgId);

        void emojiAdd(MyMessage msg);
    }
}
