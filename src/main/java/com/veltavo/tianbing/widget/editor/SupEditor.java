/*
 * Undo history is a pair of snapshot stacks. A TextWatcher records every text change just before
 * it happens. The formatting commands change only spans, which fire no watcher, so they record a
 * snapshot themselves. Restoring replaces the whole text with mRestoring set, so neither the
 * watcher nor the setText override touches the history. Paragraph commands work on whole lines
 * from paragraph().
 */
package com.veltavo.tianbing.widget.editor;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AlignmentSpan;
import android.text.style.QuoteSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The essay editor: plain typing plus bold text, quoted paragraphs, a reset of paragraph format,
 * inserting names at the cursor, and undo/redo of typing and formatting.
 */
public class SupEditor extends AppCompatEditText {
    private static final int MAX_HISTORY = 50;

    private final Deque<Snapshot> mUndo = new ArrayDeque<>();
    private final Deque<Snapshot> mRedo = new ArrayDeque<>();
    private boolean mRestoring;

    public SupEditor(Context context) {
        super(context);
        init();
    }

    public SupEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SupEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Each keystroke is its own step: typing "abc" pushes three snapshots, and undo
                // takes back one letter at a time.
                if (!mRestoring && (count > 0 || after > 0)) remember();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // A whole new text (a loaded draft) starts a fresh history.
        if (mUndo != null && !mRestoring) {
            mUndo.clear();
            mRedo.clear();
        }
    }

    private void remember() {
        Editable text = getText();
        if (text == null) return;
        mUndo.push(new Snapshot(new SpannableStringBuilder(text), getSelectionStart(), getSelectionEnd()));
        while (mUndo.size() > MAX_HISTORY) mUndo.removeLast();
        // A new change starts a new branch, so anything undone can no longer be redone.
        mRedo.clear();
    }

    /** Takes back the last change of text or format. */
    public void undo() {
        if (mUndo.isEmpty()) return;
        // The current state goes on the other stack first, so this step can be reversed again.
        mRedo.push(current());
        restore(mUndo.pop());
    }

    /** Re-applies the last change taken back by {@link #undo()}. */
    public void redo() {
        if (mRedo.isEmpty()) return;
        mUndo.push(current());
        restore(mRedo.pop());
    }

    private Snapshot current() {
        return new Snapshot(new SpannableStringBuilder(getText()), getSelectionStart(), getSelectionEnd());
    }

    private void restore(Snapshot snapshot) {
        mRestoring = true;
        setText(snapshot.text);
        int length = length();
        setSelection(Math.min(snapshot.selStart, length), Math.min(snapshot.selEnd, length));
        mRestoring = false;
    }

    /** Puts {@code text} at the cursor, replacing any selection. */
    public void insert(CharSequence text) {
        Editable editable = getText();
        if (editable == null || text == null) return;
        // min/max because the selection can run backwards; floored at 0 for a -1 offset.
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        // replace fires the watcher, so the insertion becomes an undo step of its own.
        editable.replace(start, end, text);
        setSelection(Math.min(start + text.length(), length()));
    }

    /** Toggles bold on the selection, or on the cursor's paragraph when nothing is selected. */
    public void bold() {
        Editable text = getText();
        if (text == null) return;
        int[] range = hasSelection() ? selection() : paragraph();
        if (range[0] >= range[1]) return;
        remember();
        boolean allBold = true;
        for (int i = range[0]; i < range[1] && allBold; i++) {
            allBold = isBoldAt(text, i);
        }
        // Removes every bold span in range and puts back the parts outside it, so bold beyond the
        // range survives.
        for (StyleSpan span : text.getSpans(range[0], range[1], StyleSpan.class)) {
            if (span.getStyle() != Typeface.BOLD) continue;
            int s = text.getSpanStart(span);
            int e = text.getSpanEnd(span);
            text.removeSpan(span);
            // EXCLUSIVE_INCLUSIVE: text typed at the end of a bold run is bold too, text typed at
            // its start is not.
            if (s < range[0]) text.setSpan(new StyleSpan(Typeface.BOLD), s, range[0], Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            if (e > range[1]) text.setSpan(new StyleSpan(Typeface.BOLD), range[1], e, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (!allBold) {
            // "Hello world" with "world" (6..11) bold, selecting 3..8: the range is not all bold,
            // so the old span shrinks to 8..11 and 3..8 is bolded. Running it again on 3..8 finds
            // it all bold and leaves only 8..11.
            text.setSpan(new StyleSpan(Typeface.BOLD), range[0], range[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    private static boolean isBoldAt(Spanned text, int index) {
        for (StyleSpan span : text.getSpans(index, index + 1, StyleSpan.class)) {
            if (span.getStyle() == Typeface.BOLD) return true;
        }
        return false;
    }

    /** Toggles the quote mark on the paragraphs touched by the selection. */
    public void quote() {
        Editable text = getText();
        if (text == null) return;
        int[] range = paragraph();
        remember();
        QuoteSpan[] quotes = text.getSpans(range[0], range[1], QuoteSpan.class);
        // Any quote in range counts as quoted, and all of them are removed together.
        if (quotes.length > 0) {
            for (QuoteSpan span : quotes) text.removeSpan(span);
        } else {
            // SPAN_PARAGRAPH needs bounds at line starts or at the text end, which paragraph()
            // supplies; setSpan throws otherwise.
            text.setSpan(new QuoteSpan(0xFFFF6A8E), range[0], range[1], Spanned.SPAN_PARAGRAPH);
        }
    }

    /** Returns the paragraphs touched by the selection to plain, left-aligned text (no quote). */
    public void left() {
        Editable text = getText();
        if (text == null) return;
        int[] range = paragraph();
        remember();
        for (QuoteSpan span : text.getSpans(range[0], range[1], QuoteSpan.class)) text.removeSpan(span);
        for (AlignmentSpan span : text.getSpans(range[0], range[1], AlignmentSpan.class)) text.removeSpan(span);
        text.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), range[0], range[1],
                Spanned.SPAN_PARAGRAPH);
    }

    private int[] selection() {
        int a = Math.max(0, getSelectionStart());
        int b = Math.max(0, getSelectionEnd());
        return new int[]{Math.min(a, b), Math.max(a, b)};
    }

    /** Start and end of the paragraphs the selection touches; the end includes the line break. */
    private int[] paragraph() {
        CharSequence text = getText();
        int[] sel = selection();
        int start = sel[0];
        while (start > 0 && text.charAt(start - 1) != '\n') start--;
        int end = sel[1];
        while (end < text.length() && text.charAt(end) != '\n') end++;
        // For "ab\ncd\nef" with the cursor at 4, this gives 3..6, which is "cd\n"; the last line
        // has no break and ends at the text's length.
        if (end < text.length()) end++;
        return new int[]{start, end};
    }

    private static final class Snapshot {
        /**
         * A SpannableStringBuilder copy, so later edits don't reach the stored text or spans.
         */
        final CharSequence text;
        final int selStart;
        final int selEnd;

        Snapshot(CharSequence text, int selStart, int selEnd) {
            this.text = text;
            this.selStart = selStart;
            this.selEnd = selEnd;
        }
    }
}
