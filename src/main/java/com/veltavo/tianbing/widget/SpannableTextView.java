/*
 * applySpan is the one place that chooses between two modes. If a tappable part is found, the text
 * becomes a span-bearing string with link movement; otherwise it is plain text with a click
 * listener on the whole view. Both setters feed it, and setListener re-runs it on the current text
 * so that the view-wide listener is installed or cleared to match. Once set, mClickPart takes
 * priority over the bracket search in every later call.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

/**
 * Text view with one tappable part: the part given to {@link #setGradientText}, or else the
 * 《…》 title in its text (an agreement name). The part is drawn with a pink gradient and a tap on
 * it goes to the listener; with no such part the whole view is the link.
 */
public class SpannableTextView extends AppCompatTextView {
    private static final int GRADIENT_START = 0xFFFF8FB1;
    private static final int GRADIENT_END = 0xFFFF4F7E;

    private OnSpanClickListener mListener;
    private CharSequence mClickPart;

    public SpannableTextView(Context context) {
        super(context);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(OnSpanClickListener listener) {
        mListener = listener;
        // The current text is flattened to a plain string first, so any spans applied earlier are
        // rebuilt rather than kept.
        applySpan(getText() == null ? "" : getText().toString());
    }

    /**
     * Shows {@code text} with its {@code gradientPart} (its last occurrence) drawn in the gradient
     * and tappable.
     */
    public void setGradientText(String gradientPart, String text) {
        mClickPart = gradientPart;
        applySpan(text);
    }

    private void applySpan(String text) {
        int start = -1;
        int end = -1;
        if (!TextUtils.isEmpty(mClickPart)) {
            // lastIndexOf picks the final match: for the part "ab" in "ab-ab" the span covers 3 to
            // 5. If the part is absent, start stays -1 and the text is shown plain.
            start = text.lastIndexOf(mClickPart.toString());
            end = start < 0 ? -1 : start + mClickPart.length();
        } else {
            // Without a set part, the first 《 and the first 》 after it bound the span, brackets
            // included: in "阅读《用户协议》" open is 2 and close is 7, so the span runs from 2 to 8. A
            // missing bracket leaves both at -1, and -1 > -1 is false.
            int open = text.indexOf('《');
            int close = open < 0 ? -1 : text.indexOf('》', open);
            if (close > open) {
                start = open;
                end = close + 1;
            }
        }
        if (start < 0) {
            setText(text);
            setOnClickListener(mListener == null ? null : v -> mListener.onClick(v));
            return;
        }
        // The view-wide listener is removed so a tap outside the span does nothing.
        // LinkMovementMethod routes taps on the span to GradientClickSpan, and the zero highlight
        // colour hides the pressed background.
        setOnClickListener(null);
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new GradientClickSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(0);
    }

    private class GradientClickSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (mListener != null) mListener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The gradient's length is the measured width of the part, or of the two brackets
            // alone, floored at 1 so its start and end points never coincide. MIRROR repeats it
            // back and forth beyond that width.
            float width = ds.measureText(mClickPart == null ? "《》" : mClickPart.toString());
            ds.setShader(new LinearGradient(0, 0, Math.max(1f, width), 0, GRADIENT_START, GRADIENT_END,
                    Shader.TileMode.MIRROR));
            ds.setColor(GRADIENT_END);
            ds.setUnderlineText(false);
        }
    }

    public interface OnSpanClickListener {
        void onClick(View v);
    }
}
