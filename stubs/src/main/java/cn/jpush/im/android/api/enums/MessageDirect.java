// Stand-in for JMessage IM (cn.jpush.im): whether a message was sent or received by this user.
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
