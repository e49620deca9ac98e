/*
 * Parses only the inserted text through EmojiParseUtils, then copies the resulting image spans
 * into the editable at the matching offsets.
 */
package com.veltavo.tianbing.widget.xhsEmotico.mode;

import android.text.Editable;
import android.text.Spannable;
import android.widget.EditText;

import com.veltavo.tianbing.widget.xhsEmotico.emoji.EmojiDisplay;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmojiParseUtils;
import com.veltavo.tianbing.widget.xhsEmotico.widget.NewImageSpan;

/**
 * Turns emoji text typed or pasted into an edit text into emoji images. Runs on each text change
 * of an EmoticonsEditText and only looks at the changed range.
 */
public class EmojiFilter {

    public void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Deletions and non-editable text are ignored; only inserted characters are parsed.
        if (lengthAfter <= 0 || !(text instanceof Editable)) {
            return;
        }
        Editable editable = (Editable) text;
        // Clamped to the text length in case the reported range runs past the end.
        int end = Math.min(editable.length(), start + lengthAfter);
        if (start < 0 || start >= end) {
            return;
        }
        // Parses a plain copy of the range, so span offsets in the result start at 0.
        CharSequence parsed = EmojiParseUtils.getInstance().replace(editText.getContext(),
                editable.subSequence(start, end).toString(),
                EmojiDisplay.getFontHeight(editText), (int) editText.getTextSize());
        if (!(parsed instanceof Spannable)) {
            return;
        }
        Spannable spannable = (Spannable) parsed;
        for (NewImageSpan span : spannable.getSpans(0, spannable.length(), NewImageSpan.class)) {
            // Shifts offsets back by start: a span at 0 to 4 in text inserted at 10 goes on 10 to
            // 14.
            int s = start + spannable.getSpanStart(span);
            int e = start + spannable.getSpanEnd(span);
            // Text that already shows an emoji image keeps it.
            if (editable.getSpans(s, e, NewImageSpan.class).length == 0) {
                editable.setSpan(span, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
