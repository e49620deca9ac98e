/*
 * Renders a comment thread as a multi-type list: view type 301 shows the main comment and 302
 * shows a reply, each mapped in the constructor to its own layout. Both branches draw the avatar,
 * VIP badge, nickname, time, emoji-parsed linkable text and a like count. They also register the
 * child click and long-click targets that the hosting screen handles. A main comment may carry one
 * inline image, taken from the images that MessageSplitTool extracts while splitting its text. A
 * reply may carry a prefix linking to the user it answers, and the reply matching additionReplyId
 * is highlighted only the first time it is bound.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.ImageUtils;
import com.veltavo.tianbing.app.utils.other.MessageSplitTool;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.ReplyDetailsBean;
import com.veltavo.tianbing.mvp.entity.ReplyListEntity;
import com.veltavo.tianbing.utils.VipLevelUtils;
import com.veltavo.tianbing.widget.xhsEmotico.emoji.EmojiDisplay;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmojiParseUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailsAdapter extends BaseMultiItemQuickAdapter<ReplyDetailsBean, BaseViewHolder> {

    /**
     * Returns the id of the newly added reply that convert highlights once.
     */
    public String getAdditionReplyId() {
        return additionReplyId;
    }

    /**
     * Takes effect for replies bound afterwards; a reply that was already bound is not highlighted
     * again because its sign flag is already set.
     */
    public void setAdditionReplyId(String additionReplyId) {
        this.additionReplyId = additionReplyId;
    }

    /**
     * Public as well as exposed through accessors; compared with each reply's replyid in the 302
     * branch.
     */
    public String additionReplyId; //新增楼

    public CommentDetailsAdapter(ArrayList<ReplyDetailsBean> postEntities) {
        super(postEntities);
        // The keys 301 and 302 must match the item types reported by ReplyDetailsBean, or
        // BaseMultiItemQuickAdapter has no layout for the row.
        addItemType(301, R.layout.item_comment_details);
        addItemType(302, R.layout.item_comment_reply);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyDetailsBean item) {
        switch (helper.getItemViewType()) {
            case 301:
                // A 301 row reads only getCommentBean; a 302 row reads only getReplyBean.
                ReplyListEntity.CommentProfileBean comunetBean = item.getCommentBean();
                FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar), comunetBean.getOwner().getAvatar());
                VipUtils.setVip(comunetBean.getOwner().getApprove_v(), (ImageView) helper.getView(R.id.vip_iv));
                VipLevelUtils.setNickNameUI((TextView) helper.getView(R.id.replay_author), comunetBean.getOwner().getName(), comunetBean.getOwner().getVip());
                helper.addOnClickListener(R.id.replay_author)
                        .addOnClickListener(R.id.content_text)
                        .addOnLongClickListener(R.id.content_text);
                // create_time is in seconds, and multiplying by 1000L forces long arithmetic, so a
                // value such as 1,700,000,000 becomes milliseconds without int overflow.
                helper.setText(R.id.replay_time, GlobalUtils.formatTimeNotFeed(comunetBean.getCreate_time() * 1000L));
                TextView post_author01_content_text = helper.getView(R.id.content_text);
                // Starts empty; splitData fills it with the image entries found in the comment
                // content, and only the first one is shown below.
                List<FeedEntity.ListsBean.ImageBean.ListsBeanX> ltBeanList = new ArrayList<>();//取出拆分后的图片url
                CharSequence splitContent = MessageSplitTool.splitData(
                        comunetBean.getContent(),
                        mContext, "", "",
                        this,
                        helper.getAdapterPosition(),
                        true, false, ltBeanList, true);
                //隐藏内容
                helper.setGone(R.id.content_text, !(TextUtils.isEmpty(splitContent) || (TextUtils.isEmpty(splitContent.toString().trim())
                        || TextUtils.equals(splitContent.toString().trim(), "\u200B"))));
                //使用Emoji替换表情标签
                post_author01_content_text.setText(EmojiParseUtils.getInstance()
                        .replace(mContext, splitContent,
                                EmojiDisplay.getFontHeight(post_author01_content_text),
                                (int) post_author01_content_text.getTextSize()));
                // LinkMovementMethod is needed for clickable spans in the split text to respond to
                // taps.
                post_author01_content_text.setMovementMethod(LinkMovementMethod.getInstance());
                SimpleDraweeView draweeView = helper.getView(R.id.comment_image);
                // With at least one extracted image, only index 0 is shown; the whole image block
                // is hidden otherwise.
                if (ltBeanList.size() > 0) { //有图片
                    helper.setGone(R.id.comment_image_layout, true);
                    // The GIF label depends on ".gif" appearing anywhere in the URL, not only at
                    // the end.
                    if (!TextUtils.isEmpty(ltBeanList.get(0).getUrl()) && ltBeanList.get(0).getUrl().contains(".gif")) {
                        helper.setGone(R.id.tv_gif, true);
                    } else {
                        helper.setGone(R.id.tv_gif, false);
                    }
                    helper.addOnClickListener(R.id.comment_image).addOnLongClickListener(R.id.comment_image);
                    // The tag stores the image entry on the view, so click handlers can read which
                    // image was tapped from the view alone.
                    draweeView.setTag(R.id.comment_image_tag, ltBeanList.get(0));
                    ImageUtils.setCommentImageWH(ltBeanList.get(0), draweeView);
                    // The thumbnail URL is loaded, with the shield drawable used for both of the
                    // loader's placeholder arguments, after setCommentImageWH has sized the view
                    // from the entry.
                    FrescoImageLoader.loadImage(R.drawable.bg_placeholder_img_shield, R.drawable.bg_placeholder_img_shield, draweeView, ltBeanList.get(0).getThumb_url());
                } else {
                    helper.setGone(R.id.comment_image_layout, false);
                }
                helper.addOnClickListener(R.id.praise_cl);
                int like_count = comunetBean.getInteract().getLike_count();
                TextView praise_tv = helper.getView(R.id.tv_praise_comment);
                ImageView praise_iv = helper.getView(R.id.praise_iv);
                // marked == 1 selects the pink praise icon; any other value selects the normal
                // one.
                praise_iv.setImageDrawable(ContextCompat.getDrawable(mContext, item.getCommentBean().getInteract().getMarked() == 1 ? R.drawable.ic_praise_pink : R.drawable.ic_praise_normal));
                // A count of 0 or less shows empty text; positive counts go through
                // numTransformer.
                praise_tv.setText((like_count > 0) ? GlobalUtils.numTransformer(like_count) : "");
                helper.addOnClickListener(R.id.avatar);
                break;
            case 302:
                ReplyListEntity.ListsBean replyBean = item.getReplyBean();
                FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar), replyBean.getOwner().getAvatar());
                VipUtils.setVip(replyBean.getOwner().getApprove_v(), (ImageView) helper.getView(R.id.vip_iv));
                VipLevelUtils.setNickNameUI((TextView) helper.getView(R.id.replay_author), replyBean.getOwner().getName(), replyBean.getOwner().getVip());
                helper.setText(R.id.replay_time, GlobalUtils.formatTimeNotFeed(replyBean.getCreate_time() * 1000L))
                        .addOnClickListener(R.id.replay_author)
                        .addOnClickListener(R.id.content_text);
                TextView tvContent = helper.getView(R.id.content_text);
                helper.addOnLongClickListener(R.id.content_text);
                SpannableStringBuilder splitDatas;
                // A reply to a named user is prefixed with bracketed markup holding the target's
                // name, goto_user_profile and remoteid=sweetid. simpleSplitData parses that
                // markup, and its boolean argument is true only in this branch.
                if (replyBean.getReplyto() != null && replyBean.getReplyto().getSweetid() != null) {
                    splitDatas = MessageSplitTool.simpleSplitData(
                            "回复[" + replyBean.getReplyto().getName() + "：|goto_user_profile|remoteid=" + replyBean.getReplyto().getSweetid() + "|]" + replyBean.getContent()
                            , mContext, this, helper.getAdapterPosition(), true, tvContent);
                    tvContent.setText(EmojiParseUtils.getInstance().replace(mContext, splitDatas, EmojiDisplay.getFontHeight(tvContent), (int) tvContent.getTextSize()));
                } else {
                    // Without a reply target, or when it has no sweetid, the raw content is split
                    // with the flag false.
                    splitDatas = MessageSplitTool.simpleSplitData(replyBean.getContent(), mContext, this, helper.getAdapterPosition(), false, tvContent);
                    tvContent.setText(EmojiParseUtils.getInstance().replace(mContext, splitDatas, EmojiDisplay.getFontHeight(tvContent), (int) tvContent.getTextSize()));
                }
                // Required for the profile span built above to be clickable.
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                helper.addOnClickListener(R.id.praise_cl);
                int likeCoun = replyBean.getInteract().getLike_count();
                TextView praiseTv = helper.getView(R.id.tv_praise_comment);
                ImageView praiseImg = helper.getView(R.id.praise_iv);
                praiseImg.setImageDrawable(ContextCompat.getDrawable(mContext, item.getReplyBean().getInteract().getMarked() == 1 ? R.drawable.ic_praise_pink : R.drawable.ic_praise_normal));
                praiseTv.setText((likeCoun > 0) ? GlobalUtils.numTransformer(likeCoun) : "");
                helper.addOnClickListener(R.id.avatar);
                // A reply gets color_new_message only if its replyid equals additionReplyId and
                // its sign flag is still false; every other reply gets the page background.
                helper.setBackgroundColor(R.id.main_window, ContextCompat.getColor(mContext,
                        ((TextUtils.equals(replyBean.getReplyid(), additionReplyId)&&!replyBean.isSign()) ?
                                R.color.color_new_message : R.color.color_page_background)));
                // Every bound reply is marked here, so the highlight appears only once. Example:
                // with additionReplyId "r9", reply r9 is tinted on its first bind and shows the
                // page background after scrolling away and back.
                replyBean.setSign(true);
                break;

        }
    }

}
