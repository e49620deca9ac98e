/*
 * Single helper that wraps an emoji name in square brackets; a null name yields "[null]" through
 * string concatenation.
 */
package com.veltavo.tianbing.widget.xhsEmotico.emoji;

/**
 * Builds the text an emoji is written as.
 */
public class EmojiParse {

    /**
     * The text of the emoji with this name, as it is sent and stored: the name in square
     * brackets, e.g. "可爱" gives "[可爱]". Brackets without '|' fields are left alone by the
     * message link parser.
     */
    public static String fromCodeString(String name) {
        return "[" + name + "]";
    }
}
