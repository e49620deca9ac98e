/*
 * Orders conversations newest first by their last message date.
 */
package com.veltavo.tianbing.chat.utils;

import com.veltavo.tianbing.chat.mvp.model.entity.MyConversation;

import java.util.Comparator;

/**
 * 单聊Conversation列表排序逻辑
 */
public class SortConvList implements Comparator<MyConversation> {

    /**
     * Returns -1 when o's date is later, giving descending order; equal dates compare as 0.
     */
    @Override
    public int compare(MyConversation o, MyConversation o2) {
        // 规则 - 时间最近的排在最上面

        if (o.getConv().getLastMsgDate() > o2.getConv().getLastMsgDate()) return -1;

        if (o.getConv().getLastMsgDate() < o2.getConv().getLastMsgDate()) return 1;

        return 0;
    }

}
