// Stand-in for JPush (cn.jpush.android): the service an app extends to host the push connection; here it takes pushes as start intents.
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * No push server reaches this device, so a push is delivered by starting this service with
 * {@link #EXTRA_KIND_PUSH} ("notification" or "message") and the push's fields: a notification is
 * shown and tapping it tells the app's {@link JPushMessageReceiver}; a custom message goes to the
 * receiver at once.
 */
public class JCommonService extends Service {
    public static final String EXTRA_KIND_PUSH = "jpush_kind";
    public static final String EXTRA_ID = "jpush_id";
    public static final String EXTRA_TITLE = "jpush_title";
    public static final String EXTRA_CONTENT = "jpush_content";
    public static final String EXTRA_EXTRAS = "jpush_extras";
    private static final String CHANNEL = "jpush";
    private static int nextId = 1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String kind = intent == null ? null : intent.getStringExtra(EXTRA_KIND_PUSH);
        if ("message".equals(kind)) {
            sendBroadcast(toReceiver(intent, JPushMessageReceiver.KIND_MESSAGE));
        } else if ("notification".equals(kind)) {
            notify(intent);
            sendBroadcast(toReceiver(intent, JPushMessageReceiver.KIND_ARRIVED));
        }
        return START_NOT_STICKY;
    }

    private void notify(Intent push) {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (nm == null) return;
        int id = nextId++;
        PendingIntent open = PendingIntent.getBroadcast(this, id, toReceiver(push, JPushMessageReceiver.KIND_OPENED),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_DEFAULT));
            b = new Notification.Builder(this, CHANNEL);
        } else {
            b = new Notification.Builder(this);
        }
        b.setSmallIcon(getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(push.getStringExtra(EXTRA_TITLE))
                .setContentText(push.getStringExtra(EXTRA_CONTENT))
                .setContentIntent(open)
                .setAutoCancel(true);
        nm.notify(id, b.build());
    }

    private Intent toReceiver(Intent push, String kind) {
        return new Intent(JPushMessageReceiver.ACTION)
                .setPackage(getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_KIND, kind)
                .putExtra(EXTRA_ID, push.getStringExtra(EXTRA_ID))
                .putExtra(EXTRA_TITLE, push.getStringExtra(EXTRA_TITLE))
                .putExtra(EXTRA_CONTENT, push.getStringExtra(EXTRA_CONTENT))
                .putExtra(EXTRA_EXTRAS, push.getStringExtra(EXTRA_EXTRAS));
    }
}
