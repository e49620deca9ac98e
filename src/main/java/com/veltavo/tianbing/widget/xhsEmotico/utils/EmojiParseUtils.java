/*
 * Finds emoticon texts in a string and covers each one with an image span. A single shared
 * instance copies DefEmoticons.sEmojiArray into a list and a text-to-drawable map, then compiles
 * one alternation regex from the same texts. replace scans the text with that regex and looks up
 * each match in the map, so the map and the pattern must come from the same set.
 */
package com.veltavo.tianbing.widget.xhsEmotico.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.veltavo.tianbing.widget.xhsEmotico.mode.DefEmoticons;
import com.veltavo.tianbing.widget.xhsEmotico.mode.EmojiBean;
import com.veltavo.tianbing.widget.xhsEmotico.widget.NewImageSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***
 * emoji解析器；用于找出文本中的emoji，并将其替换为图片span；
 */
public class EmojiParseUtils {
    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialization runs that only once.
     */
    private static class InstanceHolder {
        private static final EmojiParseUtils emojiParseUtils = new EmojiParseUtils();
    }

    public static EmojiParseUtils getInstance() {
        return InstanceHolder.emojiParseUtils;
    }


    private final ArrayList<EmojiBean> emojiArray;
    private final HashMap<String, Integer> emojiHash;
    private final Pattern mPattern;

    /**
     * Fills the map and the list before buildPattern runs, because the pattern is built from
     * emojiArray.
     */
    private EmojiParseUtils() {
        emojiArray = new ArrayList<>();
        emojiHash = new HashMap<>();

        for (EmojiBean emoji : DefEmoticons.sEmojiArray) {
            emojiHash.put(emoji.emoji, emoji.icon);
            emojiArray.add(emoji);
        }

        mPattern = buildPattern();
    }

    public ArrayList<EmojiBean> getEmojiArray() {
        return emojiArray;
    }

    /**
     * Quotes every text so that marks like "?" match literally, joins the texts with '|', then
     * swaps the trailing '|' for ')'. For two texts a and b this gives (\Qa\E|\Qb\E). It needs at
     * least one emoji; otherwise the string collapses to ")". The size*3 value only sets the
     * builder's starting capacity.
     */
    private Pattern buildPattern() {
        StringBuilder patternString = new StringBuilder(emojiArray.size() * 3);
        patternString.append('(');
        for (EmojiBean emoji : emojiArray) {
            patternString.append(Pattern.quote(emoji.emoji));
            patternString.append('|');
        }
        patternString.replace(patternString.length() - 1, patternString.length(), ")");

        return Pattern.compile(patternString.toString());
    }

    /**
     * @param text       要解析的文本
     * @param fontHeight 字体高度
     * @param textSize   字号
     * @return 带有表情图片span的文本
     */
    public CharSequence replace(Context context, CharSequence text, int fontHeight, int textSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = mPattern.matcher(text);
        while (matcher.find()) {
            // Every match equals one of the map's keys, so get always finds an icon here. find
            // resumes after the end of each match, so spans never overlap.
            int res = emojiHash.get(matcher.group());
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the emoticon outside
            // its image span.
            builder.setSpan(new NewImageSpan(context, res, fontHeight, 2, textSize),
                    matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
