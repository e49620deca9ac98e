/*
 * Converts both ways between editor spans and HTML with the platform Html class, and gives a
 * plain-text view of essay content. fromHtml trims the line breaks that Html adds after the last
 * block. The sized overload lays one size span over that result. igoreFormat reuses fromHtml only
 * when the input contains something shaped like a tag.
 */
package com.veltavo.tianbing.widget.editor.parser;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import java.util.regex.Pattern;

/**
 * Converts between the rich text of the essay editor (bold, quotes, alignment, line breaks as
 * spans) and the HTML kept on the server as {@code richtext_content}.
 */
public class SupSpanParser {
    /**
     * Matches anything shaped like an opening or closing tag that starts with a letter, such as
     * <p> or </b>. A lone "<" followed by a space or digit does not match.
     */
    private static final Pattern HTML_TAG = Pattern.compile("</?[a-zA-Z][^>]*>");

    private SupSpanParser() {
    }

    /** Spans from {@code html}; a null or empty string gives empty text. */
    public static SpannableStringBuilder fromHtml(String html) {
        if (html == null || html.isEmpty()) return new SpannableStringBuilder();
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= 24) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(html);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        // Html ends block elements with line breaks; the editor text has none after the last one.
        while (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
            builder.delete(builder.length() - 1, builder.length());
        }
        return builder;
    }

    /** As {@link #fromHtml(String)}, with the whole text set in {@code textSizeSp}. */
    public static SpannableStringBuilder fromHtml(String html, float textSizeSp) {
        SpannableStringBuilder builder = fromHtml(html);
        // Empty text or a size of zero or below leaves the text unsized. The rounded size is given
        // to the span with its dip flag set, so 16.5 becomes 17. The inclusive ends let text typed
        // at either end take the size too.
        if (builder.length() > 0 && textSizeSp > 0) {
            builder.setSpan(new AbsoluteSizeSpan(Math.round(textSizeSp), true), 0, builder.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return builder;
    }

    /** HTML for the editor's text. */
    public static String toHtml(Spanned text) {
        if (text == null || text.length() == 0) return "";
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 each line becomes its own paragraph element; older platforms use the
            // legacy conversion.
            return Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
        }
        return Html.toHtml(text);
    }

    /**
     * The essay text without its layout: HTML is reduced to its text, blank lines and the spaces
     * around line breaks are dropped, leaving one line per paragraph.
     */
    public static String igoreFormat(String text) {
        if (text == null) return "";
        // Text without tags is taken as already plain, so entities such as &amp; in it are left as
        // they are.
        String plain = HTML_TAG.matcher(text).find() ? fromHtml(text).toString() : text;
        // Carriage returns are removed first. Then spaces, tabs and ideographic spaces before a
        // break, and all white space after it (further breaks included), collapse into a single
        // \n, so "a \n\n  b" becomes "a\nb".
        return plain.replace("\r", "").replaceAll("[ \\t\u3000]*\n[\\s\u3000]*", "\n").trim();
    }
}
