/*
 * Checks three things about the word check: matched words come back comma-joined in the order of
 * the word list, not their order in the text; matching is case sensitive; and a text with no match
 * gives an empty string.
 */
package com.veltavo.tianbing.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat screen flags a text message by the words that this check returns. */
@RunWith(RobolectricTestRunner.class)
public class SensitiveWordsUtilsTest {

    @Test
    public void returnsMatchedWordsInListOrderCaseSensitively() {
        assertEquals("微信,QQ", SensitiveWordsUtils.checkSensitiveWords("加QQ或微信"));
        assertEquals("", SensitiveWordsUtils.checkSensitiveWords("加qq聊"));
    }
}
