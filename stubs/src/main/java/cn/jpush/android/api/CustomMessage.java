// Stand-in for JPush (cn.jpush.android): a custom (in-app, not shown) message as the receiver is told of it.
package cn.jpush.android.api;

/** A pushed custom message: its id, its text and the sender's extras (a JSON object). */
public class CustomMessage {
    public String messageId;
    public String message;
    public String extra;
}
