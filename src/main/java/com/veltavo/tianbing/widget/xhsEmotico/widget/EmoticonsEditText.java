/*
 * Adds two hooks to the mention edit text. Every text change is passed, after the superclass has
 * handled it, to each added emoji filter in the order the filters were added. Every size change is
 * forwarded to a single optional listener. Filters receive the edit text itself as well as the
 * changed range, so they can act on the view during the change.
 */
package com.veltavo.tianbing.widget.xhsEmotico.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.veltavo.tianbing.widget.MentionEditText;
import com.veltavo.tianbing.widget.xhsEmotico.mode.EmojiFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Input box of the emoticon keyboard: a mention edit text whose typed emoji text is turned into
 * images by the added filters, and which reports its size changes.
 */
public class EmoticonsEditText extends MentionEditText {

    /**
     * Created on the first addEmoticonFilter call. Adding the same filter twice makes it run twice
     * per change.
     */
    private List<EmojiFilter> mFilterList;
    private OnSizeChangedListener mOnSizeChangedListener;

    public EmoticonsEditText(Context context) {
        super(context);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addEmoticonFilter(EmojiFilter filter) {
        if (mFilterList == null) {
            mFilterList = new ArrayList<>();
        }
        mFilterList.add(filter);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The list is still null while the superclass constructor sets the first text.
        if (mFilterList != null) {
            for (EmojiFilter filter : mFilterList) {
                // The range arguments tell a filter what changed. For example, typing one
                // character at index 5 gives start 5, lengthBefore 0 and lengthAfter 1, so a
                // filter can limit its work to that span.
                filter.filter(this, text, start, lengthBefore, lengthAfter);
            }
        }
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        mOnSizeChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mOnSizeChangedListener != null) {
            // The listener is called after the superclass, so it sees the view already at its new
            // size.
            mOnSizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }
}
