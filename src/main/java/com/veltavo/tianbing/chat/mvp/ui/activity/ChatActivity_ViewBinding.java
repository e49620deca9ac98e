/*
 * Looks up the chat, keyboard, unread-count, silence, focus and shadow views by id under a root
 * view and assigns them to ChatActivity's fields, and unbind later nulls those fields.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.chat.widget.ChatKeyBoardView;
import com.veltavo.tianbing.widget.xhsEmotico.widget.XhsEmoticonsKeyBoard;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // With no explicit source, the window's decor view is the search root, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong class, and the quoted field
    // name goes into the error message.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.chat_view, "field 'mRootView'", ChatKeyBoardView.class);
    target.mKeyBoardView = Utils.findRequiredViewAsType(source, R.id.chat_board_view, "field 'mKeyBoardView'", XhsEmoticonsKeyBoard.class);
    target.mUnReadMsgCntTv = Utils.findRequiredViewAsType(source, R.id.un_read_msg_cnt, "field 'mUnReadMsgCntTv'", TextView.class);
    target.mSilenceIv = Utils.findRequiredViewAsType(source, R.id.silence_iv, "field 'mSilenceIv'", ImageView.class);
    target.mFocusTv = Utils.findRequiredViewAsType(source, R.id.focus_tv, "field 'mFocusTv'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.view_shadow, "field 'mView'");
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mKeyBoardView = null;
    target.mUnReadMsgCntTv = null;
    target.mSilenceIv = null;
    target.mFocusTv = null;
    target.mView = null;
  }
}
