/*
 * Keeps a floating window in step with audio playback from inside a service. On creation it
 * subscribes to the app event bus, registers with the float action controller, listens for the
 * close-system-dialogs broadcast and builds the window. Playback events then drive it: prepared,
 * resumed, previous and next start it with the active audio's artist URL, while completion, error,
 * pause and DINGSHI_PAUSE stop it, and position events set its progress. onDestroy removes the
 * window and drops the receiver and the bus subscription.
 */
package com.veltavo.tianbing.media.service;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.veltavo.tianbing.media.events.AudioPlayEvent;
import com.veltavo.tianbing.media.events.PlayNextEvent;
import com.veltavo.tianbing.media.events.PlayPositionEvent;
import com.veltavo.tianbing.media.events.PlayPreviousEvent;
import com.veltavo.tianbing.media.floatview.FloatActionController;
import com.veltavo.tianbing.media.floatview.FloatWindowManager;
import com.veltavo.tianbing.media.floatview.receiver.HomeWatcherReceiver;
import com.veltavo.tianbing.media.floatview.service.FloatMonkService;
import com.jess.arms.integration.EventBusManager;

import org.simple.eventbus.Subscriber;

public class MyFloatMonkService extends FloatMonkService {
    @Override
    public void onCreate() {
        super.onCreate();
        EventBusManager.getInstance().register(this);
        FloatActionController.getInstance().registerCallLittleMonk(this);
        mHomeKeyReceiver = new HomeWatcherReceiver<>(getClass());
        // Android sends this broadcast when system dialogs close, which includes a press of the
        // Home key; the receiver is kept in a field so onDestroy can unregister it.
        IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        this.registerReceiver(this.mHomeKeyReceiver, filter);
        initWindowData();
    }

    @Override
    public void initWindowData() {
        FloatWindowManager.createFloatWindow(this);
        // Covers audio that was already playing when the service started, since its PREPARED event
        // has already passed; the null check guards the artist URL lookup.
        if(AudioPlayerManager.I.isPlaying() && AudioPlayerManager.I.getActiveAudio() != null) {
            FloatWindowManager.start(AudioPlayerManager.I.getActiveAudio().getArtistUrl());
        }
    }

    /**
     * The four handlers share one name; the event bus tells them apart by parameter type.
     */
    @Subscriber
    public void onAudioPlayEvent(AudioPlayEvent event) {
        if (event.getStatus() == AudioPlayEvent.Status.PREPARED) {//准备就绪事件
            if (AudioPlayerManager.I.getActiveAudio() != null) {
                FloatWindowManager.start(AudioPlayerManager.I.getActiveAudio().getArtistUrl());
            }
        } else if (event.getStatus() == AudioPlayEvent.Status.COMPLETION) {//播放完成事件
            FloatWindowManager.stop();
        } else if (event.getStatus() == AudioPlayEvent.Status.ERROR) {//播放错误事件
            FloatWindowManager.stop();
        } else if (event.getStatus() == AudioPlayEvent.Status.PLAY_PAUSE) {//暂停播放事件
            FloatWindowManager.stop();
        } else if (event.getStatus() == AudioPlayEvent.Status.PLAY_RESUME) {//继续播放事件
            if (AudioPlayerManager.I.getActiveAudio() != null) {
                FloatWindowManager.start(AudioPlayerManager.I.getActiveAudio().getArtistUrl());
            }
        } else if (event.getStatus() == AudioPlayEvent.Status.DINGSHI_PAUSE) {
            FloatWindowManager.stop();
        } else if (event.getStatus() == AudioPlayEvent.Status.DINGSHI_DOING) {

        }
    }

    @Subscriber
    public void onAudioPlayEvent(PlayPositionEvent playPositionEvent) {
        // Rounds to the nearest whole percent: position 1234 of duration 5000 gives 24.68, plus
        // 0.5 is 25.18, which truncates to 25. The float factor keeps the division fractional for
        // integer inputs.
        FloatWindowManager.setProgress((int)(0.5 + 100.0f * playPositionEvent.getPosition() / playPositionEvent.getDuration()));
    }

    @Subscriber
    public void onAudioPlayEvent(PlayPreviousEvent playPositionEvent) {
        if (AudioPlayerManager.I.getActiveAudio() != null) {
            FloatWindowManager.start(AudioPlayerManager.I.getActiveAudio().getArtistUrl());
        }
    }

    @Subscriber
    public void onAudioPlayEvent(PlayNextEvent playPositionEvent) {
        if (AudioPlayerManager.I.getActiveAudio() != null) {
            FloatWindowManager.start(AudioPlayerManager.I.getActiveAudio().getArtistUrl());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, not only the first, so a repeated start shows the window
        // again.
        FloatWindowManager.show();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only through start
        // requests.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FloatWindowManager.removeFloatWindowManager();
        // Skips unregistering if onCreate never got as far as creating the receiver.
        if (mHomeKeyReceiver != null) {
            this.unregisterReceiver(this.mHomeKeyReceiver);
        }
        // Unsubscribing stops the bus from calling these handlers once the window has been
        // removed.
        EventBusManager.getInstance().unregister(this);
    }
}
