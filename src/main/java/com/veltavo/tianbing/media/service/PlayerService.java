/*
 * Abstract base for the audio playback service: static helpers pick a concrete service by Android
 * version to start or stop playback, and broadcast play or pause commands on the system
 * music-service actions. Subclasses supply song switching, skipping ahead, a song-change callback,
 * and the isDingshiRun and getStopTime queries. The start helper returns the Intent produced by
 * the chosen service class.
 */
package com.veltavo.tianbing.media.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.veltavo.tianbing.media.mvp.model.entity.AudioEntity;

/**
 * 控制播放抽象类
 */
public abstract class PlayerService extends Service {
    /**
     * Shared prefix of the ACTION_PLAY to ACTION_STOP strings below, each of which is this value
     * plus a suffix.
     */
    public static final String BASE_ACTION = "com.veltavo.tianbing.media";

    /**
     * 播放事件
     */
    public static final String ACTION_PLAY = "com.veltavo.tianbing.media.ACTION_PLAY";

    /**
     * 暂停事件
     */
    public static final String ACTION_PAUSE = "com.veltavo.tianbing.media.ACTION_PAUSE";

    /**
     * 下一首事件
     */
    public static final String ACTION_NEXT = "com.veltavo.tianbing.media.ACTION_NEXT";

    /**
     * 上一首事件
     */
    public static final String ACTION_PREVIOUS = "com.veltavo.tianbing.media.ACTION_PREVIOUS";

    /**
     * 停止事件
     */
    public static final String ACTION_STOP = "com.veltavo.tianbing.media.ACTION_STOP";
    /**
     * 暂停事件(系统音乐服务命令广播)
     */
    public static final String MUSICSERVICECOMMAND_ACTION_PAUSE = "com.android.music.musicservicecommand.pause";
    /**
     * 播放事件(系统音乐服务命令广播)
     */
    public static final String MUSICSERVICECOMMAND_ACTION_PLAY = "com.android.music.musicservicecommand.play";

    /**
     * 音频实体类字段
     */
    public static final String AUDIO_ENTITY = "AUDIO_ENTITY";

    /**
     * 启动播放功能
     *
     * @param context 上下文
     * @param entity  音频实体类
     */
    public static Intent startPlayerService(Context context, AudioEntity entity) {

        // KITKAT_WATCH is API 20, so devices on API 20 and above use AudioPlayerService while API
        // 19 and lower use AudioPlayerServiceFor19; both get the same context and entity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return AudioPlayerService.startService(context, entity);
        } else {
            return AudioPlayerServiceFor19.startService(context, entity);
        }
    }

    /**
     * 停止播放功能
     *
     * @param context 上下文
     */
    public static void stopPlayerService(Context context) {

        // Uses the same version test as startPlayerService so the stop reaches the service class
        // that was started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            AudioPlayerService.stopService(context);
        } else {
            AudioPlayerServiceFor19.stopService(context);
        }
    }

    /**
     * 切歌
     *
     * @param entity    音频实体类
     * @param isAutoChange 是否为自动切歌
     */
    public abstract void changeMusic(AudioEntity entity, boolean isAutoChange);

    /**
     * 播放下一首
     */
    public abstract void playNext();

    /**
     * 广播通知音乐播放器恢复播放
     */
    public static void playMusic(Context context) {
        // No component or package is set, so the broadcast goes to any receiver registered for the
        // play action, with a command extra of play.
        Intent i = new Intent();
        i.setAction(MUSICSERVICECOMMAND_ACTION_PLAY);
        i.putExtra("command", "play");
        context.sendBroadcast(i);
    }

    /**
     * 广播通知音乐播放器暂停播放
     */
    public static void pauseMusic(Context context) {
        // Mirrors playMusic with the pause action and a command extra of pause.
        Intent i = new Intent();
        i.setAction(MUSICSERVICECOMMAND_ACTION_PAUSE);
        i.putExtra("command", "pause");
        context.sendBroadcast(i);
    }

    public abstract void setChangeSongCallback(ChangeSongCallback changeSongCallback);

    public abstract boolean isDingshiRun();

    public abstract long getStopTime();
}
