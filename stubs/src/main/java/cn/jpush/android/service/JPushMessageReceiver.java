// Stand-in for JPush (cn.jpush.android): the receiver an app extends to hear of pushes; the stand-in's service broadcasts them to it.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Hears {@link #ACTION} broadcasts from {@link JCommonService} and hands them to the callback
 * their {@link #EXTRA_KIND} names.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "kind";
    static final String KIND_ARRIVED = "arrived";
    static final String KIND_OPENED = "opened";
    static final String KIND_MESSAGE = "message";

    /**
     * Only these three callbacks are ever fed here; JPush's receiver also reports registration,
     * connection, alias and tag results, which never arrive from this stub.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION.equals(intent.getAction())) return;
        String kind = intent.getStringExtra(EXTRA_KIND);
        if (KIND_MESSAGE.equals(kind)) {
            CustomMessage m = new CustomMessage();
            m.messageId = intent.getStringExtra(JCommonService.EXTRA_ID);
            m.message = intent.getStringExtra(JCommonService.EXTRA_CONTENT);
            m.extra = intent.getStringExtra(JCommonService.EXTRA_EXTRAS);
            onMessage(context, m);
            return;
        }
        NotificationMessage n = new NotificationMessage();
        n.msgId = intent.getStringExtra(JCommonService.EXTRA_ID);
        n.notificationTitle = intent.getStringExtra(JCommonService.EXTRA_TITLE);
        n.notificationContent = intent.getStringExtra(JCommonService.EXTRA_CONTENT);
        n.notificationExtras = intent.getStringExtra(JCommonService.EXTRA_EXTRAS);
        if (KIND_OPENED.equals(kind)) {
            onNotifyMessageOpened(context, n);
        } else if (KIND_ARRIVED.equals(kind)) {
            onNotifyMessageArrived(context, n);
        }
    }

    /** A custom message arrived (nothing is shown for it). */
    public void onMessage(Context context, CustomMessage message) {
    }

    /** A notification was shown. */
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    /** The user tapped a notification. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
