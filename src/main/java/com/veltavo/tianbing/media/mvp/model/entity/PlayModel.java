/*
 * Maps the three play-mode codes to an icon drawable, an icon resource id and a display title.
 * Each method treats any code other than 0, 1 or 2 like SUI_JI; for example, 7 gives the
 * audio_icon_suiji icon and the title 随机播放.
 */
package com.veltavo.tianbing.media.mvp.model.entity;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.veltavo.tianbing.R;

/**
 * 播放模式
 */
public class PlayModel {
    /**
     * 随机播放
     */
    public static final int SUI_JI = 0;
    /**
     * 单曲循环
     */
    public static final int XUN_HUAN = 1;
    /**
     * 顺序播放
     */
    public static final int SHUN_XU = 2;

    /**
     * 获取播放 模式 图标
     */
    public static Drawable getModelIcon(Context context, int playModel) {
        // Loads the drawable through the Context's resources; the final else repeats the SUI_JI
        // branch for unknown codes.
        if (playModel == SUI_JI)
            return context.getResources().getDrawable(R.drawable.audio_icon_suiji);
        else if (playModel == XUN_HUAN)
            return context.getResources().getDrawable(R.drawable.audio_icon_xunhuan);
        else if (playModel == SHUN_XU)
            return context.getResources().getDrawable(R.drawable.audio_icon_shunxu);
        else
            return context.getResources().getDrawable(R.drawable.audio_icon_suiji);
    }

    /**
     * 获取播放 模式 图标资源id
     */
    public static int getModelIcon2(Context context,int playModel){
        // Starts from the SUI_JI icon, so any code other than 1 or 2 ends with it.
        int id = R.drawable.audio_icon_suiji;
        if (playModel == SUI_JI)
            id = R.drawable.audio_icon_suiji;
        else if (playModel == XUN_HUAN)
            id = R.drawable.audio_icon_xunhuan;
        else if (playModel == SHUN_XU)
            id = R.drawable.audio_icon_shunxu;

        return id;
    }

    /**
     * 获取播放 模式 标题
     */
    public static String getModelTitle(Context context, int playModel) {
        // Titles are fixed literals rather than string resources, so they appear in the same
        // language whatever the device locale.
        String title = "随机播放";
        if (playModel == SUI_JI)
            title = "随机播放";
        else if (playModel == XUN_HUAN)
            title = "单曲循环";
        else if (playModel == SHUN_XU)
            title = "顺序播放";

        return title;
    }
}
