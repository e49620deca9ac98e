/*
 * Counts words and cleans up editor text before it is sent. Both methods walk the text once and
 * treat the same zero-width characters as absent.
 */
package com.veltavo.tianbing.widget.editor.parser;

/** Word counting and clean-up of the text the editors produce. */
public class SupStringTools {

    private SupStringTools() {
    }

    /**
     * Counts "words" the way the word limits mean them: a run of Latin letters and digits is one
     * word, every other visible character (a Chinese character, a punctuation mark, an emoji) is
     * one word; white space is not counted.
     */
    public static int countWordNum(String text) {
        if (text == null) return 0;
        int count = 0;
        boolean inLatinWord = false;
        // Steps by code point, so an emoji made of a surrogate pair counts once. "Hi 你好!" counts
        // Hi, 你, 好 and ! for a total of 4.
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            if (Character.isWhitespace(cp) || Character.isSpaceChar(cp) || isInvisible(cp)) {
                inLatinWord = false;
            } else if (cp < 128 && Character.isLetterOrDigit(cp)) {
                if (!inLatinWord) count++;
                inLatinWord = true;
            } else {
                count++;
                inLatinWord = false;
            }
        }
        return count;
    }

    /**
     * Text ready to send: null becomes "", line breaks become "\n", and invisible zero-width
     * characters are removed.
     */
    public static String replacer(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length());
        // CRLF must be replaced before a lone CR; the other order would turn each CRLF into two
        // breaks.
        String normalized = text.replace("\r\n", "\n").replace('\r', '\n');
        for (int i = 0; i < normalized.length(); i++) {
            char c = normalized.charAt(i);
            if (!isInvisible(c)) sb.append(c);
        }
        return sb.toString();
    }

    /**
     * These are zero-width space, non-joiner, joiner, word joiner and byte-order mark. Each is a
     * single UTF-16 unit, so replacer can test them one char at a time.
     */
    private static boolean isInvisible(int cp) {
        return cp == 0x200B || cp == 0x200C || cp == 0x200D || cp == 0x2060 || cp == 0xFEFF;
    }
}
