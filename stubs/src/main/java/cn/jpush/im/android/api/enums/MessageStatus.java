// Stand-in for JMessage IM (cn.jpush.im): where a message is in its life.
package cn.jpush.im.android.api.enums;

public enum MessageStatus {
    created, send_going, send_success, send_fail, receive_going, receive_success, receive_fail
}
