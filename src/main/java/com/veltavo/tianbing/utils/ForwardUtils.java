/*
 * Holds one message and its conversation in static fields, so one part of the app can set them and
 * another read them later. The values stay until they are overwritten or clear() nulls both.
 */
package com.veltavo.tianbing.utils;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

public class ForwardUtils {

    private static Message mMessage;

    private static Conversation mConversation;

    public static Message getMessage() {
        return mMessage;
    }

    public static void setMessage(Message message) {
        ForwardUtils.mMessage = message;
    }

    public static Conversation getConversation() {
        return mConversation;
    }

    public static void setConversation(Conversation conversation) {
        ForwardUtils.mConversation = conversation;
    }

    public static void clear() {
        mMessage = null;
        mConversation = null;
    }
}
