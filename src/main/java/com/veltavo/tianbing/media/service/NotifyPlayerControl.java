/*
 * Drives the foreground media notification for a playback service. initNotification builds fresh
 * collapsed and expanded RemoteViews whose buttons send broadcast PendingIntents, then updateValue
 * fills in the title, owner name, play-model and pause icons and calls startForeground. Button
 * taps come back as broadcasts to ActionReceiver, which works only after registerReceiver has run;
 * it rebuilds the notification, posts EventBus events, or opens or closes the player screen. Cover
 * art loads asynchronously through Glide and is cached as a URL and bitmap pair, and each finished
 * load calls initNotification again so the rebuilt views pick up the cached bitmap.
 */
package com.veltavo.tianbing.media.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.TianbingApplicaiton;
import com.veltavo.tianbing.app.utils.BitmapUtils;
import com.veltavo.tianbing.app.utils.QiNiuOssUtils;
import com.veltavo.tianbing.media.cache.AudioLocalCache;
import com.veltavo.tianbing.media.events.AudioPlayEvent;
import com.veltavo.tianbing.media.events.PlayModelEvent;
import com.veltavo.tianbing.media.events.ServiceEvent;
import com.veltavo.tianbing.media.events.TouchUIEvent;
import com.veltavo.tianbing.media.mvp.model.entity.PlayModel;
import com.veltavo.tianbing.media.mvp.ui.activity.AudioPlayActivity;
import com.veltavo.tianbing.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.integration.EventBusManager;

import java.util.List;

import timber.log.Timber;

public class NotifyPlayerControl {

    /**
     * The same ID is used by startForeground and cancelNotification, so both act on one
     * notification.
     */
    private static final int NOTIFICATION_ID = 7001;
    private static final String CHANNEL_NAME = "小甜饼";
    /**
     * Given to the builder on API 26 and later, and used when the channel is created.
     */
    public static final String CHANNEL_ID = "com.veltavo.tianbing.audio";
    /**
     * Replaced with new instances on every initNotification, so anything set on them earlier,
     * including the cover bitmap, must be set again on each rebuild.
     */
    private RemoteViews normalView, expandView;

    private Service service;
    /**
     * Built in initNotification before updateValue fills the views; updateValue passes it to
     * startForeground.
     */
    private Notification notification;
    /**
     * Created lazily by getManager.
     */
    private NotificationManager mManager;

    /**
     * The last Glide targets, kept so the next load of the same size can clear the one still
     * pending.
     */
    private Target<Bitmap> targetSmall;
    private Target<Bitmap> targetLarge;

    /**
     * Player state read at each update; on a pause/play tap it is flipped to the state the tap
     * switches to.
     */
    private boolean isPlaying; // 是否正在播放
    private String imageUrl = "";

    /**
     * Never reassigned, so unregisterReceiver removes the same receiver that registerReceiver
     * added.
     */
    private ActionReceiver receiver = new ActionReceiver();

    public NotifyPlayerControl(Service service) {
        this.service = service;
    }

    /**
     * Registers for all seven notification actions on the service's context; button taps have no
     * effect until this runs, and a null service skips registration.
     */
    public void registerReceiver() {
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("com.veltavo.notification.update");
        localIntentFilter.addAction("com.veltavo.notification.click");
        localIntentFilter.addAction("com.veltavo.notification.play_model");
        localIntentFilter.addAction("com.veltavo.notification.back");
        localIntentFilter.addAction("com.veltavo.notification.pause");
        localIntentFilter.addAction("com.veltavo.notification.next");
        localIntentFilter.addAction("com.veltavo.notification.close");
        if (service != null) {
            service.registerReceiver(receiver, localIntentFilter);
        }
    }

    /**
     * Must follow registerReceiver, since Android throws IllegalArgumentException when
     * unregistering a receiver that is not registered.
     */
    public void unregisterReceiver() {
        if (receiver != null && service != null) {
            service.unregisterReceiver(receiver);
        }
    }

    /**
     * Dispatches notification broadcasts by action string; intents without an action are ignored,
     * and unknown actions fall through the switch.
     */
    class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context paramContext, Intent paramIntent) {
            if (paramIntent != null && paramIntent.getAction() != null) {
                String action = paramIntent.getAction();
                switch (action) {
                    case "com.veltavo.notification.update":
                        // A plain refresh, as sent by sendBroadcastNotifyUpdate: rebuild without
                        // cycling the play model or toggling playback.
                        initNotification(false, false);
                        break;
                    case "com.veltavo.notification.click":
                        // Opens the player screen only when a process named exactly as the app
                        // package is running and there is an active audio; otherwise the tap does
                        // nothing.
                        if (isAppAlive(paramContext, "com.veltavo.tianbing")) {
                            if (AudioPlayerManager.I.getActiveAudio() != null) {
                                AudioPlayActivity.startForNotify(service, AudioPlayerManager.I.getActiveAudio());
                            }
                        }
                        break;
                    case "com.veltavo.notification.play_model":
                        // Rebuild and advance the play model one step.
                        initNotification(true, false);
                        break;
                    case "com.veltavo.notification.pause":
                        // Rebuild and toggle between pause and resume.
                        initNotification(false, true);
                        break;
                    case "com.veltavo.notification.back":
                        // When the player screen exists, the request goes to it as a TouchUIEvent,
                        // otherwise to the service as a ServiceEvent; back sends code 0 and next
                        // sends code 1.
                        if (AudioPlayActivity.getInstance() != null) {
                            EventBusManager.getInstance().post(new TouchUIEvent(0));
                        } else {
                            EventBusManager.getInstance().post(new ServiceEvent(0));
                        }
                        break;
                    case "com.veltavo.notification.next":
                        if (AudioPlayActivity.getInstance() != null) {
                            EventBusManager.getInstance().post(new TouchUIEvent(1));
                        } else {
                            EventBusManager.getInstance().post(new ServiceEvent(1));
                        }
                        break;
                    case "com.veltavo.notification.close":
                        // With the player screen open, close pauses playback, drops foreground
                        // state and the notification, tells listeners playback paused and finishes
                        // the screen; without it, the whole service is stopped instead.
                        if (AudioPlayActivity.getInstance() != null) {
                            AudioPlayerManager.I.pauseMedia();
                            service.stopForeground(true);
                            cancelNotification();
                            EventBusManager.getInstance().post(new AudioPlayEvent(AudioPlayEvent.Status.PLAY_PAUSE));
                            AudioPlayActivity.getInstance().finish();
                        } else {
                            service.stopSelf();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Fetched on the first call and cached, so service must be non-null by then.
     */
    public NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    private Notification.Builder getNotificationCompat() {
        return null;
    }

    private Notification.Builder getChannelNotification() {
        return null;
    }

    /**
     * updateValue calls this before each startForeground on API 26 and later; Android keeps an
     * existing channel's sound, light and vibration settings when the same ID is created again, so
     * only the first call's choices take effect.
     */
    private void createNotificationChannel() {
        NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
        mChannel.canBypassDnd(); //可否绕过，打断勿扰模式
        mChannel.enableLights(true);
        mChannel.setSound(null, null);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        mChannel.setLightColor(Color.RED);
        mChannel.canShowBadge();
        mChannel.enableVibration(true);
        mChannel.getAudioAttributes(); //获取系统通知响铃声音配置
        mChannel.getGroup(); //获取通知渠道组
        mChannel.setBypassDnd(true);
        mChannel.setVibrationPattern(new long[]{100, 100, 200});
        mChannel.shouldShowLights();
        getManager().createNotificationChannel(mChannel);
    }

    /**
     * Static so callers holding any Context can ask the registered receiver to refresh; it arrives
     * as the update action, which runs initNotification(false, false).
     */
    public static void sendBroadcastNotifyUpdate(Context context) {
        Intent intent = new Intent("com.veltavo.notification.update");
        context.sendBroadcast(intent);
    }

    /**
     * clickModelAction advances the play model and clickBtnAction toggles pause/resume; with both
     * false this only refreshes. Without an active audio nothing is built, and an exception while
     * building is printed and nothing is posted.
     */
    public void initNotification(boolean clickModelAction, boolean clickBtnAction) {
        if (AudioPlayerManager.I.getActiveAudio() == null) {
            return;
        }
        try {
            // 通知被点击 跳转界面
            Intent intentClick = new Intent("com.veltavo.notification.click");
            // Request codes come from the current time cast to int; the PendingIntents stay
            // distinct because each intent has its own action, and FLAG_UPDATE_CURRENT reuses a
            // matching one rather than adding another.
            PendingIntent pendingIntentClick = PendingIntent.getBroadcast(service, (int) System.currentTimeMillis(), intentClick, PendingIntent.FLAG_UPDATE_CURRENT);
            Intent intentClickModel = new Intent("com.veltavo.notification.play_model");
            PendingIntent pendingIntentClickModel = PendingIntent.getBroadcast(service, (int) System.currentTimeMillis(), intentClickModel, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent intentBack = new Intent("com.veltavo.notification.back");
            PendingIntent pendingIntentBack = PendingIntent.getBroadcast(service, (int) System.currentTimeMillis(), intentBack, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent intentStop = new Intent("com.veltavo.notification.pause");
            PendingIntent pendingIntentStop = PendingIntent.getBroadcast(service, (int) System.currentTimeMillis(), intentStop, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent intentNext = new Intent("com.veltavo.notification.next");
            PendingIntent pendingIntentNext = PendingIntent.getBroadcast(service, (int) System.currentTimeMillis(), intentNext, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent intentClose = new Intent("com.veltavo.notification.close");
            PendingIntent pendingIntentClose = PendingIntent.getBroadcast(service, (int) System.currentTimeMillis(), intentClose, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder mBuilder = null;
            // The API 26+ builder needs the channel ID; the channel itself is created later in
            // updateValue, before startForeground.
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                mBuilder = new NotificationCompat.Builder(service.getApplicationContext(), CHANNEL_ID);
            } else {
                mBuilder = new NotificationCompat.Builder(service.getApplicationContext());
            }
            mBuilder.setSmallIcon(R.drawable.loading_point)
                    .setTicker(service.getString(R.string.app_name))
                    .setWhen(System.currentTimeMillis())
                    .setSound(null)
                    .setContentIntent(pendingIntentClick);
            // Above API 22 the collapsed layout is player_notification2 and the notification is
            // public on the lock screen; older releases get player_notification.
            if (Build.VERSION.SDK_INT > 22) {
                mBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
                normalView = new RemoteViews(service.getPackageName(), R.layout.player_notification2);
            } else {
                normalView = new RemoteViews(service.getPackageName(), R.layout.player_notification);
            }
            mBuilder.setCustomContentView(normalView);
            // Both layouts use the same view IDs, so the same five PendingIntents are bound to the
            // collapsed and the expanded view.
            normalView.setOnClickPendingIntent(R.id.iv_play_model, pendingIntentClickModel);
            normalView.setOnClickPendingIntent(R.id.iv_pause, pendingIntentStop);
            normalView.setOnClickPendingIntent(R.id.iv_back, pendingIntentBack);
            normalView.setOnClickPendingIntent(R.id.iv_next, pendingIntentNext);
            normalView.setOnClickPendingIntent(R.id.iv_close, pendingIntentClose);
            // The expanded view and max priority apply from API 16; on API 26 and later the
            // channel importance replaces the priority.
            if (Build.VERSION.SDK_INT >= 16) {
                expandView = new RemoteViews(service.getPackageName(), R.layout.player_notification_big);
                mBuilder.setCustomBigContentView(expandView);
                mBuilder.setPriority(Notification.PRIORITY_MAX);

                expandView.setOnClickPendingIntent(R.id.iv_play_model, pendingIntentClickModel);
                expandView.setOnClickPendingIntent(R.id.iv_pause, pendingIntentStop);
                expandView.setOnClickPendingIntent(R.id.iv_back, pendingIntentBack);
                expandView.setOnClickPendingIntent(R.id.iv_next, pendingIntentNext);
                expandView.setOnClickPendingIntent(R.id.iv_close, pendingIntentClose);
            }
            notification = mBuilder.build();
            updateValue(clickModelAction, clickBtnAction);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private LoadImage mSmallB = null, mLargeB = null;

    /**
     * Reads the active audio fresh on every step, so a null active audio throws and is only
     * printed; initNotification checks for that beforehand.
     */
    public void updateValue(boolean clickModelAction, boolean clickBtnAction) {
        try {
            imageUrl = AudioPlayerManager.I.getActiveAudio().getArtistUrl();

            if (normalView != null) {
                normalView.setTextViewText(R.id.tv_title, AudioPlayerManager.I.getActiveAudio().getTitle());
                if (AudioPlayerManager.I.getActiveAudio().getOwnerEntity() != null) {
                    normalView.setTextViewText(R.id.tv_text, AudioPlayerManager.I.getActiveAudio().getOwnerEntity().getName());
                } else {
                    normalView.setTextViewText(R.id.tv_text, "");
                }
                if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = "";
                } else {
                    // Loads only when the cached URL differs. Example: the first update with URL A
                    // finds mSmallB null and starts a load; its callback stores (A, bitmap) and
                    // rebuilds, and this time the URLs match, so the bitmap is set and no new load
                    // starts, which ends the rebuild loop.
                    if (mSmallB != null) {
                        if (!TextUtils.equals(imageUrl, mSmallB.url))
                            loadBitmap(imageUrl);
                        else {
                            normalView.setImageViewBitmap(R.id.iv_logo, mSmallB.imageB);
                        }
                    } else {
                        loadBitmap(imageUrl);
                    }
                }
            }

            if (Build.VERSION.SDK_INT >= 16) {
                if (expandView != null) {
                    expandView.setTextViewText(R.id.tv_title, AudioPlayerManager.I.getActiveAudio().getTitle());
                    if (AudioPlayerManager.I.getActiveAudio().getOwnerEntity() != null) {
                        expandView.setTextViewText(R.id.tv_text, AudioPlayerManager.I.getActiveAudio().getOwnerEntity().getName());
                    } else {
                        expandView.setTextViewText(R.id.tv_text, "");
                    }
                    if (TextUtils.isEmpty(imageUrl)) {
                        imageUrl = "";
                    } else {
                        // Same check for the circle image: a missing or stale mLargeB starts
                        // loadCircleBitmap, and a matching one is set directly.
                        if (mLargeB != null) {
                            if (!TextUtils.equals(imageUrl, mLargeB.url))
                                loadCircleBitmap(imageUrl);
                            else {
                                expandView.setImageViewBitmap(R.id.iv_logo, mLargeB.imageB);
                            }
                        } else {
                            loadCircleBitmap(imageUrl);
                        }
                    }
                }
            }

            if (clickModelAction) {
                // cycle the play model: 0 -> 1 -> 2 -> 0
                int playModel = AudioLocalCache.I.getPlayModel();
                // Values other than 0, 1 and 2 fall through unchanged and are saved as they are.
                if (playModel == 0) {
                    playModel = 1;
                } else if (playModel == 1) {
                    playModel = 2;
                } else if (playModel == 2) {
                    playModel = 0;
                }
                AudioLocalCache.I.savePlayModel(playModel);
                int imgResId = PlayModel.getModelIcon2(service, playModel);
                if (normalView != null) {
                    normalView.setImageViewResource(R.id.iv_play_model, imgResId);
                }
                if (Build.VERSION.SDK_INT >= 16) {
                    if (expandView != null) {
                        expandView.setImageViewResource(R.id.iv_play_model, imgResId);
                    }
                }
                // Tells other components that the stored play model changed.
                EventBusManager.getInstance().post(new PlayModelEvent());
            } else {
                // On a refresh, the stored model is shown without being changed.
                int playModel = AudioLocalCache.I.getPlayModel();
                int imgResId = PlayModel.getModelIcon2(service, playModel);
                if (normalView != null) {
                    normalView.setImageViewResource(R.id.iv_play_model, imgResId);
                }
                if (Build.VERSION.SDK_INT >= 16) {
                    if (expandView != null) {
                        expandView.setImageViewResource(R.id.iv_play_model, imgResId);
                    }
                }
            }

            isPlaying = AudioPlayerManager.I.isPlaying();
            // Icons are chosen from the state before the toggle, so they match the state after it.
            // Example: while playing, both views get icon_notify_play (the icon a refresh shows
            // when paused), then isPlaying becomes false and the media pauses.
            if (clickBtnAction) {
                if (normalView != null) {
                    normalView.setImageViewResource(R.id.iv_pause, isPlaying ? R.drawable.icon_notify_play : R.drawable.icon_notify_stop);
                }
                if (Build.VERSION.SDK_INT >= 16) {
                    if (expandView != null) {
                        expandView.setImageViewResource(R.id.iv_pause, isPlaying ? R.drawable.icon_notify_play : R.drawable.icon_notify_stop);
                    }
                }
                // The flipped state decides the action: a paused player resumes and PLAY_RESUME is
                // posted, a playing one pauses and PLAY_PAUSE is posted, so the UI follows.
                isPlaying = !isPlaying;
                if (isPlaying) {
                    AudioPlayerManager.I.resumeMedia();
                    EventBusManager.getInstance().post(new AudioPlayEvent(AudioPlayEvent.Status.PLAY_RESUME));
                } else {
                    AudioPlayerManager.I.pauseMedia();
                    EventBusManager.getInstance().post(new AudioPlayEvent(AudioPlayEvent.Status.PLAY_PAUSE));
                }
            } else {
                // Refresh: playing shows icon_notify_stop, and paused shows icon_notify_play.
                if (normalView != null) {
                    normalView.setImageViewResource(R.id.iv_pause, isPlaying ? R.drawable.icon_notify_stop : R.drawable.icon_notify_play);
                }
                if (Build.VERSION.SDK_INT >= 16) {
                    if (expandView != null) {
                        expandView.setImageViewResource(R.id.iv_pause, isPlaying ? R.drawable.icon_notify_stop : R.drawable.icon_notify_play);
                    }
                }
            }

            // The channel must exist before startForeground posts on API 26 and later; each
            // startForeground call keeps the service in the foreground and replaces the
            // notification shown under NOTIFICATION_ID.
            if (service != null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    createNotificationChannel();
                }
                service.startForeground(NOTIFICATION_ID, notification);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Asynchronous: by the time onResourceReady runs, this update has already posted the
     * notification without the new bitmap.
     */
    private void loadBitmap(String url) {
        Timber.tag("haha").e("-------loadBitmap------");
        // Cancels the previous small request so that an older URL cannot finish and overwrite
        // mSmallB after a newer load has started.
        stopSmallLoad();

        targetSmall = Glide.with(TianbingApplicaiton.getInstance())
                .asBitmap()
                .load(QiNiuOssUtils.getAudioNotificationImageUrl(url, ScreenUtils.dip2px(64f), ScreenUtils.dip2px(64f)))
                .apply(RequestOptions
                        .placeholderOf(R.drawable.audio_default_covers)
                        .error(R.drawable.audio_default_covers))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Timber.tag("haha").e("-------onResourceReady1------resource:");
                        // Caching before rebuilding is what lets updateValue match the URL and set
                        // the bitmap instead of loading it again.
                        mSmallB = new LoadImage(url, resource);
                        initNotification(false, false);
                    }
                });
    }

    private void loadCircleBitmap(String url) {
        Timber.tag("haha").e("-------loadCircleBitmap------");
        stopLargeLoad();

        targetLarge = Glide.with(TianbingApplicaiton.getInstance())
                .asBitmap()
                .load(QiNiuOssUtils.getAudioNotificationImageUrl(url, ScreenUtils.dip2px(94f), ScreenUtils.dip2px(94f)))
                .apply(RequestOptions
                        .placeholderOf(R.drawable.audio_default_covers_circle)
                        .error(R.drawable.audio_default_covers_circle))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Timber.tag("haha").e("-------onResourceReady2------resource:");
                        // Cropped once here, so the cache already holds the circle image used on
                        // every rebuild.
                        mLargeB = new LoadImage(url, BitmapUtils.circleBitmap(resource));
                        initNotification(false, false);
                    }
                });
    }

    /**
     * Glide's clear cancels a pending request for the target; errors are only printed, so a
     * failing clear does not block the new load.
     */
    private void stopSmallLoad() {
        if (targetSmall != null) {
            try {
                Glide.with(TianbingApplicaiton.getInstance()).clear(targetSmall);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private void stopLargeLoad() {
        if (targetLarge != null) {
            try {
                Glide.with(TianbingApplicaiton.getInstance()).clear(targetLarge);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pairs a bitmap with the URL it was loaded from, so updateValue can tell whether the cache
     * belongs to the current audio.
     */
    private class LoadImage {
        String url;
        Bitmap imageB;

        public LoadImage(String url, Bitmap imageB) {
            this.url = url;
            this.imageB = imageB;
        }
    }

    /**
     * Removes only the player notification; foreground state is separate and is dropped with
     * stopForeground.
     */
    public void cancelNotification() {
        getManager().cancel(NOTIFICATION_ID);
    }

    /**
     * Removes every notification this app has posted, not only the player's.
     */
    public void cancelAllNotification() {
        getManager().cancelAll();
    }

    /**
     * Scans running processes for one whose name equals packageName exactly, and the first match
     * ends the loop; both outcomes are logged. A process whose name adds a suffix to the package
     * does not match.
     */
    public static boolean isAppAlive(Context context, String packageName) {
        boolean isAppRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
        for (int i = 0; i < runningProcesses.size(); i++) {
            if (runningProcesses.get(i).processName.equals(packageName)) {
                isAppRunning = true;
                Log.i("Application Launch", String.format("the %s is running, return %b", packageName, isAppRunning));
                break;
            }
        }
        if (!isAppRunning) {
            Log.i("Application Launch", String.format("the %s is not running, return %b", packageName, isAppRunning));
        }
        return isAppRunning;
    }
}
