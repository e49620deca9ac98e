/*
 * Builds an InputFilter that returns null, keeping the edit as typed, when the inserted range
 * holds no CR or LF. Otherwise it returns the range with every CR and LF removed.
 */
package com.veltavo.core.utils;

import android.text.InputFilter;

/** Input filters for text fields. */
public final class CharFilter {

    private CharFilter() {
    }

    /** A filter that drops line breaks from typed or pasted text. */
    public static InputFilter newlineCharFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // The first line break found triggers one full pass over the range; inserting a,
                // newline, b yields ab.
                if (c == '\n' || c == '\r') {
                    StringBuilder kept = new StringBuilder(end - start);
                    for (int j = start; j < end; j++) {
                        char k = source.charAt(j);
                        if (k != '\n' && k != '\r') {
                            kept.append(k);
                        }
                    }
                    return kept;
                }
            }
            return null;
        };
    }
}
