/*
 * Orders pinned conversations by the integer held in each conversation's extra string, smallest
 * first.
 */
package com.veltavo.tianbing.chat.utils;

import android.text.TextUtils;

import com.veltavo.tianbing.chat.mvp.model.entity.MyConversation;

import java.util.Comparator;

/**
 * 置顶聊天会话列表排序逻辑
 */
public class SortTopConvList implements Comparator<MyConversation> {

    @Override
    public int compare(MyConversation o, MyConversation o2) {
        // 规则 - 按置顶ID从小到大排列

        if (!TextUtils.isEmpty(o.getConv().getExtra()) && !TextUtils.isEmpty(o2.getConv().getExtra())) {

            // Only pairs whose extras are both non-empty are compared; otherwise the pair counts
            // as equal. A non-numeric extra makes parseInt throw NumberFormatException.
            if (Integer.parseInt(o.getConv().getExtra()) > Integer.parseInt(o2.getConv().getExtra())) return 1;

            if (Integer.parseInt(o.getConv().getExtra()) < Integer.parseInt(o2.getConv().getExtra())) return -1;
        }
        return 0;
    }

}
