// Stand-in for JMessage IM (cn.jpush.im): single or group conversation.
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single, group
}
