/*
 * An AudioEntity extra in the start intent reaches onStartCommand and then changeMusic, which
 * makes it the active audio of the shared AudioPlayerManager.I and prepares it. onPrepared resumes
 * from play history and starts playback plus a one-second position ticker; completion runs
 * playNext and errors stop the ticker. Sleep-timer and notification actions arrive as event-bus
 * events, and every callback and runnable runs on the main looper.
 */
package com.veltavo.tianbing.media.service;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.jess.arms.integration.EventBusManager;
import com.veltavo.tianbing.media.cache.AudioLocalCache;
import com.veltavo.tianbing.media.events.AudioPlayEvent;
import com.veltavo.tianbing.media.events.DingshiEvent;
import com.veltavo.tianbing.media.events.PlayPositionEvent;
import com.veltavo.tianbing.media.events.ServiceEvent;
import com.veltavo.tianbing.media.mvp.model.entity.AudioEntity;
import com.veltavo.tianbing.media.mvp.model.entity.PlayHistoryEntity;
import com.veltavo.tianbing.utils.NetUtil;

import org.simple.eventbus.Subscriber;

/**
 * 后台播放服务：用 AudioPlayerManager 的 MediaPlayer 播放当前音频，把播放状态与进度作为事件发出，
 * 在前台通知栏显示播放控制（NotifyPlayerControl），并执行定时停止。
 */
public class AudioPlayerService extends PlayerService {

    /** 进度事件间隔（毫秒） */
    private static final long POSITION_INTERVAL = 1000;

    /**
     * A main-looper handler, so the ticker and sleep timer touch fields on the same thread as
     * lifecycle and player callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IBinder binder = new LocalBinder(this);
    private NotifyPlayerControl notifyPlayerControl;
    /**
     * Set by a bound screen; while null, playNext skips the mobile-network prompt and advances
     * directly.
     */
    private ChangeSongCallback changeSongCallback;
    /**
     * Sleep-timer deadline in epoch milliseconds; 0 means no timer.
     */
    private long stopTime;

    public static class LocalBinder extends Binder {
        private final PlayerService service;

        LocalBinder(PlayerService service) {
            this.service = service;
        }

        public PlayerService getService() {
            return service;
        }
    }

    /**
     * 启动服务并播放 entity；返回的 Intent 供调用方 bindService。
     */
    public static Intent startService(Context context, AudioEntity entity) {
        return start(context, entity, AudioPlayerService.class);
    }

    public static void stopService(Context context) {
        context.stopService(new Intent(context, AudioPlayerService.class));
    }

    /**
     * Package-private helper that lets callers pass their own service class; the entity travels as
     * a Serializable extra.
     */
    static Intent start(Context context, AudioEntity entity, Class<?> serviceClass) {
        Intent intent = new Intent(context, serviceClass);
        intent.putExtra(AUDIO_ENTITY, entity);
        context.startService(intent);
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first so DingshiEvent and ServiceEvent reach this service for its whole life;
        // onDestroy unregisters.
        EventBusManager.getInstance().register(this);
        notifyPlayerControl = new NotifyPlayerControl(this);
        notifyPlayerControl.registerReceiver();
        // Listeners are set before init so the first preparation already reports here; a finished
        // seek posts the position at once.
        AudioPlayerManager.BUILDER
                .setOnPreparedListener(this::onPrepared)
                .setOnCompletionListener(mp -> onCompletion())
                .setOnErrorListener((mp, what, extra) -> onError(what))
                .setOnSeekCompleteListener(mp -> postPosition())
                .init(this);
        AudioPlayerManager.I.initMedia();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AudioEntity entity = intent == null ? null : (AudioEntity) intent.getSerializableExtra(AUDIO_ENTITY);
        if (entity != null) {
            changeMusic(entity, false);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * 切换到 entity 播放；正在播放同一音频时不打断。
     */
    @Override
    public void changeMusic(AudioEntity entity, boolean isAutoChange) {
        if (entity == null) return;
        AudioEntity active = AudioPlayerManager.I.getActiveAudio();
        // The same feed while playing is a no-op; the same feed while paused is reloaded and
        // prepared again.
        if (active != null && AudioPlayerManager.I.isPlaying() && entity.getFeedId() != null
                && entity.getFeedId().equals(active.getFeedId())) {
            return;
        }
        if (AudioPlayerManager.I.mediaPlayerIsNull()) AudioPlayerManager.I.initMedia();
        // Set before preparing, because onPrepared looks up play history by the active audio's
        // feed id.
        AudioPlayerManager.I.setActiveAudio(entity);
        AudioPlayerManager.I.changeMusic(entity);
        AudioPlayerManager.I.prepareMedia();
        notifyPlayerControl.initNotification(false, false);
    }

    /**
     * 按当前播放模式播放下一首；移动网络下用户尚未同意使用流量时，先交给播放界面询问
     */
    @Override
    public void playNext() {
        // Only a bound screen, a mobile network, getMobileArrow false and isAllow true divert to
        // the screen's hint instead of skipping.
        if (changeSongCallback != null && NetUtil.isMobile(this) && !AudioLocalCache.I.getMobileArrow()
                && changeSongCallback.isAllow()) {
            changeSongCallback.showNetHint();
            return;
        }
        // The play mode is reread from the cache on every skip, so a changed setting applies to
        // the next track.
        AudioPlayerManager.I.setPlayModel(AudioLocalCache.I.getPlayModel());
        AudioPlayerManager.I.skipToNext(true);
    }

    @Override
    public void setChangeSongCallback(ChangeSongCallback changeSongCallback) {
        this.changeSongCallback = changeSongCallback;
    }

    @Override
    public boolean isDingshiRun() {
        return stopTime > System.currentTimeMillis();
    }

    @Override
    public long getStopTime() {
        return stopTime;
    }

    private void onPrepared(MediaPlayer mp) {
        AudioEntity active = AudioPlayerManager.I.getActiveAudio();
        int duration = AudioPlayerManager.I.getDuration();
        // 从上次退出时记下的位置继续
        if (active != null) {
            PlayHistoryEntity history = PlayHistoryManager.getInstance().find(active.getFeedId());
            // Only positions strictly inside the track are restored; with duration 180000, a saved
            // 180000 starts from the beginning.
            if (history != null && history.getPosition() > 0 && history.getPosition() < duration) {
                AudioPlayerManager.I.setResumePosition((int) history.getPosition());
                AudioPlayerManager.I.seekToMediaPosition((int) history.getPosition());
            }
        }
        AudioPlayerManager.I.playMedia();
        EventBusManager.getInstance().post(new AudioPlayEvent(AudioPlayEvent.Status.PREPARED, duration));
        notifyPlayerControl.initNotification(false, false);
        // Removing first keeps a repeated prepare from running two tickers and doubling position
        // events.
        handler.removeCallbacks(positionTicker);
        handler.post(positionTicker);
    }

    private void onCompletion() {
        handler.removeCallbacks(positionTicker);
        EventBusManager.getInstance().post(new AudioPlayEvent(AudioPlayEvent.Status.COMPLETION));
        // Auto-advance goes through playNext, so it too can stop at the mobile-network prompt.
        playNext();
    }

    private boolean onError(int what) {
        handler.removeCallbacks(positionTicker);
        EventBusManager.getInstance().post(new AudioPlayEvent(AudioPlayEvent.Status.ERROR).setError(what));
        // Returning true marks the error handled, so MediaPlayer does not also call the completion
        // listener and skip ahead.
        return true;
    }

    private void postPosition() {
        int duration = AudioPlayerManager.I.getDuration();
        if (duration > 0) {
            EventBusManager.getInstance().post(new PlayPositionEvent(AudioPlayerManager.I.getCurrentPosition(), duration));
        }
    }

    private final Runnable positionTicker = new Runnable() {
        @Override
        public void run() {
            if (AudioPlayerManager.I.isPlaying()) postPosition();
            // Reschedules even when paused; only removeCallbacks in onPrepared, onCompletion,
            // onError or onDestroy stops the loop.
            handler.postDelayed(this, POSITION_INTERVAL);
        }
    };

    private final Runnable dingshiTask = new Runnable() {
        @Override
        public void run() {
            stopTime = 0;
            AudioPlayerManager.I.pauseMedia();
            EventBusManager.getInstance().post(new AudioPlayEvent(AudioPlayEvent.Status.DINGSHI_PAUSE));
            notifyPlayerControl.initNotification(false, false);
        }
    };

    /**
     * 定时停止：到点暂停播放
     */
    @Subscriber
    public void onDingshiEvent(DingshiEvent event) {
        // Any event cancels the pending timer first, so a new timer replaces the old one rather
        // than adding to it.
        handler.removeCallbacks(dingshiTask);
        if (event.getType() == DingshiEvent.EventType.CREATE_TASK) {
            stopTime = event.getStopTime();
            // A deadline already past is clamped to 0 and fires at once; one ten minutes ahead
            // runs after 600000 ms.
            handler.postDelayed(dingshiTask, Math.max(0, stopTime - System.currentTimeMillis()));
            EventBusManager.getInstance().post(new AudioPlayEvent(AudioPlayEvent.Status.DINGSHI_DOING).setStopTime(stopTime));
        } else {
            // Cancelling reports DINGSHI_PAUSE like a fired timer but leaves playback running.
            stopTime = 0;
            EventBusManager.getInstance().post(new AudioPlayEvent(AudioPlayEvent.Status.DINGSHI_PAUSE));
        }
    }

    /**
     * 没有播放界面时来自通知栏的上一首（0）/下一首（1）
     */
    @Subscriber
    public void onServiceEvent(ServiceEvent event) {
        // Next goes through playNext and its network check, previous skips directly, and other
        // codes only refresh the notification.
        if (event.getAction() == 1) {
            playNext();
        } else if (event.getAction() == 0) {
            AudioPlayerManager.I.skipToPrevious();
        }
        notifyPlayerControl.initNotification(false, false);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        EventBusManager.getInstance().unregister(this);
        notifyPlayerControl.unregisterReceiver();
        notifyPlayerControl.cancelNotification();
        stopForeground(true);
        AudioPlayerManager.I.destroy();
        changeSongCallback = null;
        super.onDestroy();
    }
}
