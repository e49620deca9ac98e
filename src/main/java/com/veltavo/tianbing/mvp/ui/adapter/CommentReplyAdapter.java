/*
 * Binds top-level comments to item_comment rows showing owner, time, plain text and a like count
 * whose drawable reflects the marked state. When a comment has replies, the nested
 * CommentListTextView receives the reply list, the total reply count, and the listener passed to
 * the constructor along with the row position and item. Otherwise that nested view is hidden.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;
import com.veltavo.tianbing.widget.CommentListTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 评论适配器
 */

public class CommentReplyAdapter extends BaseQuickAdapter<CommentReplyEntity.ListsBean, BaseViewHolder> {

    /**
     * Listener handed to every nested CommentListTextView for reply interactions.
     */
    private CommentListTextView.onCommentListener postActivity;

    public CommentReplyAdapter(List<CommentReplyEntity.ListsBean> postEntities, CommentListTextView.onCommentListener postActivity) {
        super(R.layout.item_comment, postEntities);
        this.postActivity = postActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentReplyEntity.ListsBean item) {
        List<CommentReplyEntity.ListsBean.ReplyListsBean> lt = item.getReply_lists();
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar), item.getOwner().getAvatar());
        // The divider is hidden only when the adapter position equals getItemCount() - 1.
        helper.setText(R.id.replay_author, item.getOwner().getName())
                .setGone(R.id.v_divider, !(getItemCount() - 1 == helper.getAdapterPosition()));
        helper.setText(R.id.replay_time, GlobalUtils.formatTimeNotFeed(item.getCreate_time() * 1000L));

        //内容
        TextView post_author01_content_text = helper.getView(R.id.content_text);
        post_author01_content_text.setText(item.getContent());
        // Praise, avatar and content taps are routed to the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_praise_comment).addOnClickListener(R.id.avatar).addOnClickListener(R.id.content_text);
        int like_count = item.getInteract().getLike_count();
        TextView praise_tv = helper.getView(R.id.tv_praise_comment);
        // A count of 0 or less shows an empty string; positive counts are formatted by
        // numTransformer.
        praise_tv.setText(String.valueOf(((like_count > 0) ? GlobalUtils.numTransformer(like_count) : "")));
        // marked == 1 selects the pink praise drawable; any other value selects the normal one.
        GlobalUtils.setTextViewDrawable(praise_tv, item.getInteract().getMarked() == 1 ? R.drawable.ic_praise_pink : R.drawable.ic_praise_normal, 8388611);
        CommentListTextView commentListTextView = helper.getView(R.id.commentlist);
        // The nested view is shown only when the reply list passes the non-empty check; it is
        // explicitly set GONE otherwise, since recycled rows may have had it visible.
        if (!Kits.Empty.check(lt)) {
            // The "共N条回复" label and the line count both come from reply_count, not from the size
            // of the reply list.
            commentListTextView.setMoreStr("共" + item.getInteract().getReply_count() + "条回复");
            commentListTextView.setLineCount(item.getInteract().getReply_count());
            commentListTextView.setVisibility(View.VISIBLE);
            commentListTextView.setOnCommentListener(postActivity, helper.getAdapterPosition(), item);
            //数据适配
            commentListTextView.setData(lt, this, helper.getAdapterPosition());
        } else {
            commentListTextView.setVisibility(View.GONE);
        }
    }
}
