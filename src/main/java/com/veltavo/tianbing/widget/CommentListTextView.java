/*
 * Renders up to mMaxlines replies of a comment as one clickable text. getCommentString writes each
 * reply as bracket markup naming the owner, plus the reply-to user when there is one.
 * MessageSplitTool.simpleSplitData turns that markup into spans, and EmojiParseUtils swaps in
 * emoji images. setLineCount, setMaxlines, setTalkStr and setActivity must be called before the
 * list form of setData, because the text is built once there. Taps on spans go through
 * LinkMovementMethod, and other clicks reach onOtherClick with the position and comment stored by
 * setOnCommentListener.
 */
package com.veltavo.tianbing.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.app.utils.other.MessageSplitTool;
import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;
import com.veltavo.tianbing.widget.xhsEmotico.emoji.EmojiDisplay;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmojiParseUtils;

import java.util.List;

public class CommentListTextView extends AppCompatTextView {

    private Activity mActivity;
    private List<CommentReplyEntity.ListsBean.ReplyListsBean> mInfos;
    private onCommentListener mListener;
    private CommentReplyEntity.ListsBean mCommentReply;
    /**
     * While true, the next plain click only clears it and notifies nothing.
     */
    private boolean isNickNameClick = false;
    private int clickPosition;
    /**
     * Maximum number of replies written; a value of zero or below lets every reply through.
     */
    private int mMaxlines = 2;
    private String mMoreStr = "查看全部评论";
    private String mTalkStr = "回复 ";
    private String mMaohao = "：";

    /**
     * Count supplied through setLineCount; above mMaxlines it adds the more label instead of
     * trimming the last newline.
     */
    private int mLineCount;

    public CommentListTextView(final Context context) {
        super(context);
    }

    public CommentListTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxlines() {
        return mMaxlines;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public CommentListTextView setMaxlines(final int maxlines) {
        mMaxlines = maxlines;
        return this;
    }

    public CommentListTextView setMoreStr(final String moreStr) {
        mMoreStr = moreStr;
        return this;
    }

    public void setLineCount(int lineCount) {
        this.mLineCount = lineCount;
    }

    public CommentListTextView setTalkStr(final String talkStr) {
        mTalkStr = talkStr;
        return this;
    }

    public CommentListTextView setOnCommentListener(final onCommentListener onCommentListener) {
        // Stores the listener with position -1 and a null comment.
        return setOnCommentListener(onCommentListener, -1, null);
    }

    public CommentListTextView setOnCommentListener(final onCommentListener onCommentListener, int position, CommentReplyEntity.ListsBean listsBean) {
        mListener = onCommentListener;
        clickPosition = position;
        mCommentReply = listsBean;
        return this;
    }

    public void setData(List<CommentReplyEntity.ListsBean.ReplyListsBean> data, RecyclerView.Adapter adapter, int position) {
        mInfos = data;
        // LinkMovementMethod is needed for the spans to receive taps, and highlight color 0 is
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
                mListener.onOtherClick(CommentListTextView.this, clickPosition, mCommentReply);
            }
        });
    }

    public void setData(SpannableStringBuilder spannableStringBuilder, onCommentListener onCommentListener, int position) {
        // The listener passed here is captured by the click handler instead of mListener, while
        // the reported comment is still mCommentReply from the last setOnCommentListener call; the
        // given text skips the markup and emoji pass.
        clickPosition = position;
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(0);
        setText(spannableStringBuilder);
        setOnClickListener(v -> {
            if (onCommentListener != null) {
                onCommentListener.onOtherClick(CommentListTextView.this, clickPosition, mCommentReply);
            }
        });
    }


    //获取内嵌评论

    private CharSequence getCommentString(final RecyclerView.Adapter adapter, final int position) {

        StringBuilder stringBuilder = new StringBuilder();

        // Breaking at index mMaxlines - 1 caps the output, so mMaxlines 2 with four replies writes
        // replies 0 and 1 only.
        for (int i = 0; i < mInfos.size(); i++) {

            StringBuilder stringBuilderItem = new StringBuilder();

            CommentReplyEntity.ListsBean.ReplyListsBean bean = mInfos.get(i);
            // When Kits.Empty.check accepts the reply-to name, only the owner link is written,
            // with the colon after the owner's name.
            if (Kits.Empty.check(bean.getReplyto().getName())) {
                // Example: owner A with sweetid 1 and content hi give
                // [A：|goto_user_profile|remoteid=1|]hi.
                stringBuilderItem.append("[")
                        .append(bean.getOwner().getName())
                        .append(mMaohao + "|")
                        .append("goto_user_profile")
                        .append("|remoteid=")
                        .append(bean.getOwner().getSweetid())
                        .append("|]")
                        .append(bean.getContent());
            } else {
                // Here the colon moves to the reply-to name: owner A (1) replying to B (2) with hi
                // gives [A|goto_user_profile|remoteid=1|]回复 [B：|goto_user_profile|remoteid=2|]hi,
                // with mTalkStr between the two links.
                stringBuilderItem.append("[")
                        .append(bean.getOwner().getName())
                        .append("|")
                        .append("goto_user_profile")
                        .append("|remoteid=")
                        .append(bean.getOwner().getSweetid())
                        .append("|]")
                        .append(mTalkStr)
                        .append("[")
                        .append(bean.getReplyto().getName())
                        .append(mMaohao + "|")
                        .append("goto_user_profile")
                        .append("|remoteid=")
                        .append(bean.getReplyto().getSweetid())
                        .append("|]")
                        .append(bean.getContent());
            }
            stringBuilder.append(stringBuilderItem).append("\r\n");

            if (i == mMaxlines - 1) {
                break;
            }
        }

        // The spans use the activity from setActivity when set, otherwise the view's context.
        SpannableStringBuilder builder = MessageSplitTool.simpleSplitData(stringBuilder.toString(), mActivity == null ? getContext() : mActivity, adapter,
                position, true, this);


        // Keeping the last \r\n puts the colored label on its own line; a count of 3 with
        // mMaxlines 2 shows two replies and the label.
        if (mLineCount > mMaxlines) {
            SpannableString span = new SpannableString(mMoreStr);
            span.setSpan(new ForegroundColorSpan(0xFFF89CB3), 0, mMoreStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(span);
        } else if (builder.length() >= 2) {//去掉换行符
            // Two chars are removed, the trailing "\r\n"; with an empty list there is nothing to
            // remove.
            builder.delete(builder.length() - 2, builder.length());
        }

        // Emoji take this view's font height and text size at build time, so text appearance
        // changes after setData do not resize them.
        return EmojiParseUtils.getInstance().replace(getContext(), builder, EmojiDisplay.getFontHeight(this), (int) getTextSize());
    }

    /**
     * Only onOtherClick is called from this class; the nickname and item callbacks carry a parent
     * position, a child position and the reply, and this view is passed to simpleSplitData with
     * the adapter.
     */
    public interface onCommentListener {
        /**
         * 第一个TextView 点击事件
         *
         * @param view
         * @param position
         */
        void onOtherClick(CommentListTextView view, int position, CommentReplyEntity.ListsBean listsBean);

        void onNickNameClick(int parentPosition, int childPosition, CommentReplyEntity.ListsBean.ReplyListsBean replyListsBean);

        void onToNickNameClick(int parentPosition, int childPosition, CommentReplyEntity.ListsBean.ReplyListsBean replyListsBean);

        void onCommentItemClick(int parentPosition, int childPosition, CommentReplyEntity.ListsBean.ReplyListsBean replyListsBean);
    }


}
