// Stand-in for JPush (cn.jpush.android): a notification as the receiver is told of it.
package cn.jpush.android.api;

/** A pushed notification: its id, title, text and the sender's extras (a JSON object). */
public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
