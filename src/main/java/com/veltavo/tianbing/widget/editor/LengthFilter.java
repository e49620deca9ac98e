/*
 * filter counts the whole text that the edit would produce. If that goes over the limit, it grows
 * the accepted part of the source one code point at a time until the next code point would exceed
 * it.
 */
package com.veltavo.tianbing.widget.editor;

import android.text.InputFilter;
import android.text.Spanned;

import com.veltavo.tianbing.widget.editor.parser.SupStringTools;

/**
 * Input limit counted in words as {@link SupStringTools#countWordNum} counts them (a Latin word or
 * one other character each), optionally counting white space too. Input that would go over the
 * limit is cut; surrogate pairs are never split.
 */
public class LengthFilter implements InputFilter {
    private final int mMax;
    private final boolean mCountBlank;

    /**
     * @param max        most words the field may hold
     * @param countBlank whether spaces and line breaks count as words
     */
    public LengthFilter(int max, boolean countBlank) {
        mMax = max;
        mCountBlank = countBlank;
    }

    private int count(CharSequence text) {
        int words = SupStringTools.countWordNum(text.toString());
        if (mCountBlank) {
            for (int i = 0; i < text.length(); i++) {
                // Each whitespace character adds one on top of the word count.
                if (Character.isWhitespace(text.charAt(i))) words++;
            }
        }
        return words;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence head = dest.subSequence(0, dstart);
        CharSequence tail = dest.subSequence(dend, dest.length());
        if (count(new StringBuilder(head).append(source, start, end).append(tail)) <= mMax) {
            // null tells the framework to accept the source unchanged.
            return null;
        }
        int keep = start;
        int i = start;
        while (i < end) {
            int next = i + Character.charCount(Character.codePointAt(source, i));
            if (count(new StringBuilder(head).append(source, start, Math.min(next, end)).append(tail)) > mMax) {
                break;
            }
            keep = Math.min(next, end);
            i = next;
        }
        // With max 3, countBlank off and a field holding "hello" (1 word), pasting three CJK
        // characters keeps the first two, since the third would make 4. "" rejects the whole
        // insertion, though the replaced part of dest is still removed.
        return keep == start ? "" : source.subSequence(start, keep);
    }
}
