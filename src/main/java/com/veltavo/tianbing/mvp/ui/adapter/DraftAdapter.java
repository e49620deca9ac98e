/*
 * Renders draft feed items with the widget_feed_item_essay layout: the owner's avatar and
 * VIP-styled name, sign, title, update time with word count, summary, a parsed brief and optional
 * tag labels. The comment, browse and love counters are always hidden for drafts. The brief goes
 * through MessageSplitTool and then the emoji parser before display, and tag label clicks are
 * forwarded to the listener set through setOnLabelsListener.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.MessageSplitTool;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.utils.VipLevelUtils;
import com.veltavo.tianbing.widget.LinkMovementMethodOverride;
import com.veltavo.tianbing.widget.taglayout.LabelsView;
import com.veltavo.tianbing.widget.taglayout.OnLabelsListener;
import com.veltavo.tianbing.widget.xhsEmotico.emoji.EmojiDisplay;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmojiParseUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class DraftAdapter extends BaseQuickAdapter<FeedEntity.ListsBean, BaseViewHolder> {
    /**
     * May be null; label clicks do nothing until it is set.
     */
    private OnLabelsListener mOnLabelsListener;

    public void setOnLabelsListener(OnLabelsListener onLabelsListener) {
        mOnLabelsListener = onLabelsListener;
    }

    public DraftAdapter(ArrayList<FeedEntity.ListsBean> data) {
        super(R.layout.widget_feed_item_essay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedEntity.ListsBean item) {
        renderEntityFeed(helper, item);
    }

    private void renderEntityFeed(BaseViewHolder helper, FeedEntity.ListsBean item) {
        // Every item needs an owner, because getOwner() is dereferenced here and below without a
        // check.
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar), item.getOwner().getAvatar());
        TextView txtMask = helper.getView(R.id.name);
        VipLevelUtils.setNickNameUI(txtMask, item.getOwner().getName(), item.getOwner().getVip());
        // A null or empty title shows a fixed placeholder. update_time is in seconds, and the long
        // literal 1000L makes the product long, so a value such as 1,700,000,000 does not overflow
        // int.
        helper.setText(R.id.sign, item.getOwner().getSign())
                .setText(R.id.title, TextUtils.isEmpty(item.getTitle()) ? "一个没有标题的甜饼" : item.getTitle())
                .setText(R.id.words_num, GlobalUtils.formatTimeFeed(item.getUpdate_time() * 1000L) +" · "+ item.getWords_count() + "字")
                .setGone(R.id.article_comment, false)
                .setGone(R.id.article_browser, false)
                .setGone(R.id.article_love, false)
                .setText(R.id.summary, item.getContent_snap());

        TextView brief = helper.getView(R.id.content_brief);
        // The brief is first split into a spannable, with this adapter and the row position passed
        // along. Emoji are then sized to the TextView's font height and text size.
        SpannableStringBuilder spannableStringBuilder = MessageSplitTool.splitData(item.getBrief(), mContext
                , "", "", this, helper.getAdapterPosition());
        // The brief view is gone when the brief is empty, and its click is still registered for
        // the screen.
        helper.setGone(R.id.content_brief, !TextUtils.isEmpty(item.getBrief()))
                .setText(R.id.content_brief,
                        EmojiParseUtils.getInstance().replace(mContext, spannableStringBuilder,
                                EmojiDisplay.getFontHeight(brief), (int) brief.getTextSize()))
                .addOnClickListener(R.id.content_brief);
        brief.setOnTouchListener(new LinkMovementMethodOverride());

        FeedEntity.ListsBean.TagBean tag = item.getTag();
        LabelsView mLabelsView = helper.getView(R.id.lables_view);
        // Rows are recycled, so the else branch must hide the labels explicitly, or a previous
        // item's tags would stay visible. Each label shows its tag's name.
        if (null != tag) {
            helper.addOnClickListener(R.id.lables_view);
            mLabelsView.setVisibility(View.VISIBLE);
            mLabelsView.setLabels(tag.getLists(), (label, position, data) -> data.getName(), true);
            mLabelsView.setOnLabelClickListener((label, data, position) -> {
                if (null != mOnLabelsListener) {
                    mOnLabelsListener.onItemClick(data);
                }
            });
        } else {
            mLabelsView.setVisibility(View.GONE);
        }

    }
}
