/*
 * Editing helpers for the essay editor: a one-time warm-up of the HTML converter, and an in-place
 * find-and-replace on the editor's Editable that leaves the spans around each match where they
 * are.
 */
package com.veltavo.tianbing.widget.editor;

import android.text.Editable;
import android.text.TextUtils;

import com.veltavo.tianbing.widget.editor.parser.SupSpanParser;

import java.util.ArrayList;
import java.util.List;

/** Text tools of the essay editor. */
public class SupSpanTools {
    /**
     * Guarded by the class lock that init() holds, so callers racing at start-up run the warm-up
     * only once.
     */
    private static boolean sInitialized;

    private SupSpanTools() {
    }

    /**
     * Loads the HTML parser once at start-up, so opening the first essay does not pay for it.
     */
    public static synchronized void init() {
        if (sInitialized) return;
        // Runs one round trip through both directions and throws away the result.
        SupSpanParser.toHtml(SupSpanParser.fromHtml("<p><b>init</b></p>"));
        sInitialized = true;
    }

    /**
     * Replaces every {@code search} in the editor's text with {@code replace}, keeping the format
     * of the text around it (one undo step per replacement).
     *
     * @return a message for the user: how many places were replaced, or that none was found
     */
    public static String replaceString(String search, String replace, SupEditor editor) {
        if (TextUtils.isEmpty(search)) return "请输入要查找的内容";
        Editable text = editor.getText();
        if (text == null) return "未找到“" + search + "”";
        String replacement = replace == null ? "" : replace;
        List<Integer> found = new ArrayList<>();
        String plain = text.toString();
        // Matches are collected on a plain copy and never overlap, because each search resumes
        // after the previous match: "aa" in "aaaa" is found at 0 and 2, not at 1.
        for (int i = plain.indexOf(search); i >= 0; i = plain.indexOf(search, i + search.length())) {
            found.add(i);
        }
        // Replacing from the last match backwards keeps the earlier offsets valid when the
        // replacement has a different length. Text inserted by a replacement is never searched
        // again.
        for (int k = found.size() - 1; k >= 0; k--) {
            int start = found.get(k);
            text.replace(start, start + search.length(), replacement);
        }
        int count = found.size();
        return count == 0 ? "未找到“" + search + "”" : "已替换" + count + "处";
    }
}
