/*
 * Checks comment text against a fixed list of blocked words.
 */
package com.veltavo.tianbing.app.utils;

import android.text.TextUtils;

public class SensitiveWordsUtils {

    public static String[] strings = new String[]{"微信", "薇信", "QQ", "最右", "转载", "邀请",
            "邀约", "约稿", "红包", "V信", "空间", "出处", "打字员", "招聘", "兼职", "出版", "推广"};


    /**
     * Returns the matched words joined by commas in list order, or "" when none match. Matching is
     * a case-sensitive substring search, e.g. "加QQ和微信" gives "微信,QQ".
     */
    public static String checkSensitiveWords(String comments) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < strings.length; i++) {
            if (comments.contains(strings[i])) {
                if (!TextUtils.isEmpty(result.toString())) {
                    result.append(",").append(strings[i]);
                } else {
                    result.append(strings[i]);
                }
            }
        }
        return result.toString();
    }
}
