/*
 * Gives the API 19 and lower service its own start and stop entry points, each passing this class
 * so the Intent names this subclass rather than the parent service.
 */
package com.veltavo.tianbing.media.service;

import android.content.Context;
import android.content.Intent;

import com.veltavo.tianbing.media.mvp.model.entity.AudioEntity;

/**
 * API 19 及以下使用的播放服务：与 AudioPlayerService 相同，单独声明以便按系统版本启动、绑定与停止。
 */
public class AudioPlayerServiceFor19 extends AudioPlayerService {

    public static Intent startService(Context context, AudioEntity entity) {
        return start(context, entity, AudioPlayerServiceFor19.class);
    }

    public static void stopService(Context context) {
        // The Intent names only this class, so this stops an instance started through this
        // subclass and not one started as the parent service.
        context.stopService(new Intent(context, AudioPlayerServiceFor19.class));
    }
}
