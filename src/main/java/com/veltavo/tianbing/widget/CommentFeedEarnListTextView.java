/*
 * Renders up to mMaxlines replies of a reward item as one clickable text. getCommentString writes
 * each reply as bracket markup plus its content, MessageSplitTool.simpleSplitData turns that
 * markup into spans, and EmojiParseUtils swaps in emoji images. setLineCount, setMaxlines and
 * setActivity must be called before the list form of setData, because the text is built once
 * inside it. LinkMovementMethod lets the spans receive taps, and a click elsewhere on the view
 * goes to onOtherClick with the position and item stored by setOnCommentListener.
 */
package com.veltavo.tianbing.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.veltavo.tianbing.app.utils.other.MessageSplitTool;
import com.veltavo.tianbing.mvp.entity.FeedEarnListEntity;
import com.veltavo.tianbing.widget.xhsEmotico.emoji.EmojiDisplay;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmojiParseUtils;

import java.util.List;

public class CommentFeedEarnListTextView extends AppCompatTextView {

    private Activity mActivity;
    private List<FeedEarnListEntity.ListsBean.RewardListsBean.ReplyListsBean> mInfos;
    private CommentListener mListener;
    private FeedEarnListEntity.ListsBean mCommentReply;
    /**
     * While true, the next plain click only clears it and notifies nothing.
     */
    private boolean isNickNameClick = false;
    private int clickPosition;
    /**
     * Maximum number of replies written; see the loop in getCommentString for zero or negative
     * values.
     */
    private int mMaxlines = 2;
    private String mMoreStr = "查看全部评论";
    private String mTalkStr = "回复 ";
    private String mMaohao = "：";

    /**
     * Count supplied by the caller through setLineCount; when it exceeds mMaxlines, the more label
     * is appended.
     */
    private int mLineCount;

    public CommentFeedEarnListTextView(final Context context) {
        super(context);
    }

    public CommentFeedEarnListTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxlines() {
        return mMaxlines;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public CommentFeedEarnListTextView setMaxlines(final int maxlines) {
        mMaxlines = maxlines;
        return this;
    }

    public CommentFeedEarnListTextView setMoreStr(final String moreStr) {
        mMoreStr = moreStr;
        return this;
    }

    public void setLineCount(int lineCount) {
        this.mLineCount = lineCount;
    }

    public CommentFeedEarnListTextView setTalkStr(final String talkStr) {
        mTalkStr = talkStr;
        return this;
    }

    public CommentFeedEarnListTextView setOnCommentListener(final CommentListener onCommentListener) {
        // Stores the listener with position -1 and a null item.
        return setOnCommentListener(onCommentListener, -1, null);
    }

    public CommentFeedEarnListTextView setOnCommentListener(final CommentListener onCommentListener, int position, FeedEarnListEntity.ListsBean listsBean) {
        mListener = onCommentListener;
        clickPosition = position;
        mCommentReply = listsBean;
        return this;
    }

    public void setData(List<FeedEarnListEntity.ListsBean.RewardListsBean.ReplyListsBean> data, RecyclerView.Adapter adapter, int position) {
        mInfos = data;
        // LinkMovementMethod routes taps to the clickable spans, and a highlight color of 0 is
        // transparent, so tapped links show no background.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(0);
        setText(getCommentString(adapter, position));
        setOnClickListener(v -> {
            if (isNickNameClick) {
                isNickNameClick = false;
                return;
            }
            if (mListener != null) {
                mListener.onOtherClick(CommentFeedEarnListTextView.this, clickPosition, mCommentReply);
            }
        });
    }

    public void setData(SpannableStringBuilder spannableStringBuilder, CommentListener onCommentListener, int position) {
        // This overload uses the listener passed here, not mListener, and still reports
        // mCommentReply from the last setOnCommentListener call; the text is shown as given,
        // without the reply markup or emoji pass.
        clickPosition = position;
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(0);
        setText(spannableStringBuilder);
        setOnClickListener(v -> {
            if (onCommentListener != null) {
                onCommentListener.onOtherClick(CommentFeedEarnListTextView.this, clickPosition, mCommentReply);
            }
        });
    }


    //获取内嵌评论

    private CharSequence getCommentString(final RecyclerView.Adapter adapter, final int position) {

        StringBuilder stringBuilder = new StringBuilder();

        // The loop stops after index mMaxlines - 1, so with mMaxlines 2 and five replies only
        // replies 0 and 1 are written; with mMaxlines 0 or below the break never matches and every
        // reply is written.
        for (int i = 0; i < mInfos.size(); i++) {

            StringBuilder stringBuilderItem = new StringBuilder();

            FeedEarnListEntity.ListsBean.RewardListsBean.ReplyListsBean bean = mInfos.get(i);
            // A reply whose owner or owner name is missing adds only an empty line, yet it still
            // counts toward mMaxlines.
            if (bean.getOwner() != null && !TextUtils.isEmpty(bean.getOwner().getName())) {
                // Example: owner name A, sweetid 7 and content hi give
                // [A：|goto_user_profile|remoteid=7|]hi followed by \r\n.
                stringBuilderItem.append("[")
                        .append(bean.getOwner().getName())
                        .append(mMaohao + "|")
                        .append("goto_user_profile")
                        .append("|remoteid=")
                        .append(bean.getOwner().getSweetid())
                        .append("|]");
                stringBuilderItem.append(bean.getContent());
            }

            stringBuilder.append(stringBuilderItem).append("\r\n");

            if (i == mMaxlines - 1) {
                break;
            }
        }

        // The activity from setActivity is the context for the spans when set; otherwise the
        // view's own context is used.
        SpannableStringBuilder builder = MessageSplitTool.simpleSplitData(stringBuilder.toString(), mActivity == null ? getContext() : mActivity, adapter,
                position, true, this);


        // With more replies than shown, the trailing newline is kept so the colored label starts
        // its own line; a count of 5 with mMaxlines 2 gives two replies and then the label.
        if (mLineCount > mMaxlines) {
            SpannableString span = new SpannableString(mMoreStr);
            span.setSpan(new ForegroundColorSpan(0xFFF89CB3), 0, mMoreStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(span);
        } else if (builder.length() >= 2) {//去掉换行符
            // Drops the trailing "\r\n" (two chars). If mInfos was empty the builder may be empty
            // and nothing is deleted.
            builder.delete(builder.length() - 2, builder.length());
        }

        // Emoji are sized from this view's font height and text size, so text appearance should be
        // set before setData.
        return EmojiParseUtils.getInstance().replace(getContext(), builder, EmojiDisplay.getFontHeight(this), (int) getTextSize());
    }

    /**
     * Only onOtherClick is invoked from this class; the other callbacks take a parent position, a
     * child position and the reply, and this view itself is handed to simpleSplitData along with
     * the adapter.
     */
    public interface CommentListener {
        /**
         * 第一个TextView 点击事件
         *
         * @param view
         * @param position
         */
        void onOtherClick(CommentFeedEarnListTextView view, int position, FeedEarnListEntity.ListsBean listsBean);

        void onNickNameClick(int parentPosition, int childPosition, FeedEarnListEntity.ListsBean.RewardListsBean.ReplyListsBean reply);

        void onToNickNameClick(int parentPosition, int childPosition, FeedEarnListEntity.ListsBean.RewardListsBean.ReplyListsBean reply);

        void onCommentItemClick(int parentPosition, int childPosition, FeedEarnListEntity.ListsBean.RewardListsBean.ReplyListsBean reply);
    }


}
