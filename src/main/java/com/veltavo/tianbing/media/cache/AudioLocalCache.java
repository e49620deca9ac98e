/*
 * Stores audio player settings per user in SharedPref: play mode, two mobile-data permissions that
 * expire after a day, cached playlists, and the chosen playback format. Each key begins with the
 * current user's id from UserManager, so users on one device keep separate values. The id is read
 * again on every call, so switching users switches which values are seen. One shared instance, I,
 * is used because the constructor is private.
 */
package com.veltavo.tianbing.media.cache;

import android.text.TextUtils;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.media.mvp.model.bean.FeedBean;
import com.veltavo.tianbing.media.mvp.model.entity.MobileArrow;
import com.veltavo.tianbing.media.mvp.model.entity.PlayFormat;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.media.utils.GsonUtil;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.google.gson.Gson;

import java.util.List;

public class AudioLocalCache {
    public static AudioLocalCache I = new AudioLocalCache();
    SharedPref sharedPref = SharedPref.getInstance(GlobalContext.getAppContext());
    private Gson gson;

    private AudioLocalCache() {
        gson = new Gson();
    }

    public int getPlayModel() {
        // Returns 2 when this user has never saved a mode.
        return sharedPref.getInt(getSweetid() + "_play_model", 2);
    }
    public void savePlayModel(int model) {
        sharedPref.putInt(getSweetid() + "_play_model",model);
    }


    // the permission stays valid for one day after it was set
    public boolean getMobileArrow() {
        String arrowStr = sharedPref.getString(getSweetid() + "_mobile_arrow", "");
        if (!TextUtils.isEmpty(arrowStr)) {
            MobileArrow mobileArrow = GsonUtil.GsonToBean(arrowStr, MobileArrow.class);
            // The flag holds for 86,400,000 ms after saving: saved at time T, a read at T+23h
            // gives true and a read at T+25h gives false. A saved false always reads as false.
            if (mobileArrow != null && mobileArrow.isArrow()
                    && (System.currentTimeMillis() - mobileArrow.getSettingTime()) < 24 * 60 * 60 * 1000l)
                return true;
        }
        return false;
    }
    public void saveMobileArrow(boolean b) {
        MobileArrow mobileArrow = new MobileArrow();
        mobileArrow.setArrow(b);
        mobileArrow.setSettingTime(System.currentTimeMillis());
        sharedPref.putString(getSweetid() + "_mobile_arrow", GsonUtil.GsonToString(mobileArrow));
    }

    /**
     * Called on every read and write, so keys always follow whichever user is current.
     */
    public String getSweetid() {
        return UserManager.getInstance().provideSweetId();
    }

    // 下载是否允许非wifi网络
    public boolean getDownloadArrow() {
        String arrowStr = sharedPref.getString(getSweetid() + "_download_arrow", "");
        if (!TextUtils.isEmpty(arrowStr)) {
            MobileArrow mobileArrow = GsonUtil.GsonToBean(arrowStr, MobileArrow.class);
            if (mobileArrow != null && mobileArrow.isArrow()
                    && (System.currentTimeMillis() - mobileArrow.getSettingTime()) < 24 * 60 * 60 * 1000l)
                return true;
        }
        return false;
    }
    public void saveDownloadArrow(boolean b) {
        MobileArrow mobileArrow = new MobileArrow();
        mobileArrow.setArrow(b);
        mobileArrow.setSettingTime(System.currentTimeMillis());
        sharedPref.putString(getSweetid() + "_download_arrow", GsonUtil.GsonToString(mobileArrow));
    }


    public List<FeedBean> getPlaylist(PlaylistParam param) {
        try {
            // When canCahce rejects the current user, null is returned without reading; any
            // exception also yields null.
            if (!param.canCahce(getSweetid()))
                return null;
            // The key is the user id, an underscore and the source type, giving one cached list
            // per source type for each user.
            String string = sharedPref.getString(getSweetid() + "_" + param.sourceType);
            return GsonUtil.GsonToList(string, FeedBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    public void savePlaylist(PlaylistParam param, List<FeedBean> beanList) {
        try {
            if (!param.canCahce(getSweetid()))
                return;
            // Overwrites the whole cached list for this source type; it does not merge with the
            // old list.
            sharedPref.putString(getSweetid() + "_" + param.sourceType, gson.toJson(beanList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void savePlayFormat(String format, int index) {
        PlayFormat playFormat = new PlayFormat();
        playFormat.setFormat(format);
        playFormat.setIndex(index);
        savePlayFormat(playFormat);
    }
    /**
     * A null format is ignored, leaving the stored value unchanged; otherwise the previous format
     * is overwritten.
     */
    public void savePlayFormat(PlayFormat format) {
        if (format == null)
            return;

        try {
            sharedPref.putString(getSweetid() + "_" + "play_format", gson.toJson(format));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    
    public PlayFormat getPlayFormat() {
        try {
            // Returns null if reading or parsing throws.
            String string = sharedPref.getString(getSweetid() + "_" + "play_format");
            return GsonUtil.GsonToBean(string, PlayFormat.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        
    }
}
