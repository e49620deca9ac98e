/*
 * Binds each row of a ranked earnings list. Rows at positions 0 to 2 get their own frame and crown
 * images. Every row shows a VIP badge, the total sent, the name, the sign and the avatar. Only the
 * first entry of the item's reward list supplies the message text and the reply list under it.
 * Avatar and name taps go through the base adapter's child-click mechanism, and reply interactions
 * go to the CommentListener given to the constructor.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.MessageSplitTool;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.mvp.entity.FeedEarnListEntity;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.utils.VipLevelUtils;
import com.veltavo.tianbing.widget.CommentFeedEarnListTextView;
import com.veltavo.tianbing.widget.LinkMovementMethodOverride;
import com.veltavo.tianbing.widget.xhsEmotico.emoji.EmojiDisplay;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmojiParseUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FeedEarnListAdapter extends BaseQuickAdapter<FeedEarnListEntity.ListsBean, BaseViewHolder> {
    /**
     * Handed to each row's reply list view together with that row's position and item. It is never
     * reassigned after construction.
     */
    private CommentFeedEarnListTextView.CommentListener listener;

    public FeedEarnListAdapter(List<FeedEarnListEntity.ListsBean> data, CommentFeedEarnListTextView.CommentListener listener) {
        super(R.layout.item_feed_earn, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedEarnListEntity.ListsBean item) {
        // The adapter position picks the rank decoration. Positions 0, 1 and 2 each set their own
        // frame and crown drawables and show both views. Any other position hides both views, so a
        // recycled top-three row does not keep its decoration.
        if (helper.getAdapterPosition() == 0) {
            helper.setImageResource(R.id.iv_bg, R.drawable.tip_pic_headframe_top1);
            helper.setGone(R.id.iv_bg, true);
            helper.setImageResource(R.id.iv_top, R.drawable.tip_pic_head_top1);
            helper.setGone(R.id.iv_top, true);
        } else if (helper.getAdapterPosition() == 1) {
            helper.setGone(R.id.iv_bg, true);
            helper.setImageResource(R.id.iv_bg, R.drawable.tip_pic_headframe_top2);
            helper.setImageResource(R.id.iv_top, R.drawable.tip_pic_head_top2);
            helper.setGone(R.id.iv_top, true);
        } else if (helper.getAdapterPosition() == 2) {
            helper.setGone(R.id.iv_bg, true);
            helper.setImageResource(R.id.iv_bg, R.drawable.tip_pic_headframe_top3);
            helper.setImageResource(R.id.iv_top, R.drawable.tip_pic_head_top3);
            helper.setGone(R.id.iv_top, true);
        } else {
            helper.setGone(R.id.iv_top, false);
            helper.setGone(R.id.iv_bg, false);
        }
        // Registers avatar and name taps so they reach any item-child click listener set on this
        // adapter.
        helper.addOnClickListener(R.id.avatar);
        helper.addOnClickListener(R.id.replay_author);
        VipUtils.setVip(item.getApprove_v(), helper.getView(R.id.vip_iv));
        // The total is turned into a String before setText, so it is shown as text.
        helper.setText(R.id.tv_count, ("" + item.getSend_total()));
        // Empty name, sign or null avatar clears the recycled view's previous value.
        if (!TextUtils.isEmpty(item.getName())) {
            VipLevelUtils.setNickNameUI(helper.getView(R.id.replay_author), item.getName(), item.getVip());
        } else {
            helper.setText(R.id.replay_author, "");
        }
        if (!TextUtils.isEmpty(item.getSign())) {
            helper.setText(R.id.replay_time, item.getSign());
        } else {
            helper.setText(R.id.replay_time, "");
        }
        if (item.getAvatar() != null) {
            FrescoImageLoader.avatarImage(helper.getView(R.id.avatar), item.getAvatar());
        } else {
            SimpleDraweeView avatarView = helper.getView(R.id.avatar);
            avatarView.setImageURI((String) null);
        }
        // Only the first reward entry is read. With no reward entries, both the message and the
        // reply list are hidden.
        if (!Lists.isEmpty(item.getReward_lists())) {
            if (!TextUtils.isEmpty(item.getReward_lists().get(0).getContent())) {
                TextView messageText = helper.getView(R.id.content_text);
                helper.setGone(R.id.content_text, true);
                // The raw content is split into styled text, with this adapter and the current row
                // position passed alongside it.
                CharSequence messageSb = MessageSplitTool.splitData(
                        item.getReward_lists().get(0).getContent(), mContext, "", "",
                        this, helper.getAdapterPosition(), true, false, null, true,
                        true);
                helper.setGone(R.id.content_text, !TextUtils.isEmpty(messageSb) && !TextUtils.isEmpty(messageSb.toString().trim()) && !TextUtils.equals(messageSb.toString().trim(), "\u200B"));
                // Emoji codes are replaced with images sized from the view's font height and text
                // size.
                messageText.setText(EmojiParseUtils.getInstance().replace(mContext, messageSb, EmojiDisplay.getFontHeight(messageText),(int) messageText.getTextSize()));
                // Touches on the message are handled by LinkMovementMethodOverride, which acts on
                // the spans in the styled text.
                messageText.setOnTouchListener(new LinkMovementMethodOverride());
            } else {
                helper.setGone(R.id.content_text, false);
            }
            CommentFeedEarnListTextView commentlistview =
                    helper.getView(R.id.commentlist);
            // The reply list appears only when the first reward has replies, and its line count
            // equals the number of replies. Three replies give setLineCount(3) before the listener
            // and the data are attached.
            if (!Lists.isEmpty(item.getReward_lists().get(0).getReply_lists())) {
                commentlistview.setVisibility(View.VISIBLE);
                commentlistview.setLineCount(item.getReward_lists().get(0).getReply_lists().size());
                commentlistview.setOnCommentListener(listener, helper.getAdapterPosition(), item);
                commentlistview.setData(item.getReward_lists().get(0).getReply_lists(), this, helper.getAdapterPosition());
            } else {
                commentlistview.setVisibility(View.GONE);
            }
        } else {
            helper.setGone(R.id.content_text, false);
            helper.setGone(R.id.commentlist, false);
        }
    }
}
