/*
 * Stores, for each logged-in user, the on/off state of the video danmaku history switch and a map
 * of unsent danmaku text keyed by video id. Every key is the user's sweetid, an underscore and a
 * fixed suffix; for example, sweetid "abc" gives "abc_video_unsent_danmaku". The unsent map passes
 * through an LruCache supplied by the caller. saveUnsentRecord snapshots the cache into a Parcel,
 * marshals it and stores it in SharedPref as Base64. loadUnsentRecord reverses these steps and
 * refills the cache before looking up one video. With no user or no sweetid, loads return defaults
 * and saves do nothing.
 */
package com.veltavo.tianbing.app.utils.video;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.util.LruCache;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.mvp.entity.UserManager;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * 记录视频弹幕开关及未发送的弹幕
 */
public class VideoDanmakuRecordUtils {
    private static final String VIDEO_HISTORY_DANMAKU = "video_history_danmaku";
    private static final String VIDEO_UNSENT_DANMAKU = "video_unsent_danmaku";
    private static final String SWEETID_SEPARATOR = "_";

    /**
     * Returns true both when no user is logged in and when the user has never saved a value.
     */
    public static boolean loadHistoryRecord(Context context) {
        if (UserManager.getInstance().getUserInfo() == null || TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getSweetid())) {
            return true;
        }
        String id = UserManager.getInstance().getUserInfo().getSweetid();
        return SharedPref.getInstance(context).getBoolean(id + SWEETID_SEPARATOR + VIDEO_HISTORY_DANMAKU, true);
    }

    public static void saveHistoryRecord(Context context, boolean open) {
        if (UserManager.getInstance().getUserInfo() == null || TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getSweetid())) {
            return;
        }
        String id = UserManager.getInstance().getUserInfo().getSweetid();
        SharedPref.getInstance(context).putBoolean(id + SWEETID_SEPARATOR + VIDEO_HISTORY_DANMAKU, open);
    }

    /**
     * Every stored entry is put back into history, so the caller's cache is refilled as a side
     * effect before the lookup. Returns "" when there is no user, nothing is saved, or decoding
     * fails. Returns null when decoding works but videoId has no entry.
     */
    public static String loadUnsentRecord(Context context, LruCache<String, String> history, String videoId) {
        if (UserManager.getInstance().getUserInfo() == null || TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getSweetid())) {
            return "";
        }
        String id = UserManager.getInstance().getUserInfo().getSweetid();
        Parcel parcel = null;
        try {
            String parcelStr = SharedPref.getInstance(context).getString(id + SWEETID_SEPARATOR + VIDEO_UNSENT_DANMAKU, null);
            if (parcelStr == null) {
                return "";
            }
            byte[] parcelStrByte = Base64.decode(parcelStr, Base64.DEFAULT);
            parcel = unmarshall(parcelStrByte);
            Map<String, String> hashMap = new HashMap<>();
            // Map values are read back with the context's class loader.
            parcel.readMap(hashMap, context.getClassLoader());

            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                Timber.e(entry.getKey() + ":" + entry.getValue());
                history.put(entry.getKey(), entry.getValue());
            }
            return history.get(videoId);
        } catch (Throwable e) {
            return "";
        } finally {
            if (parcel != null) {
                parcel.recycle();
            }
        }
    }


    /**
     * Always returns an obtained Parcel rewound to position 0. For null data it is empty. If
     * unmarshall throws, the exception is swallowed, and the caller's readMap then fails into its
     * own catch.
     */
    private static Parcel unmarshall(byte[] data) {
        Parcel parcel = Parcel.obtain();
        if (data == null) {
            return parcel;
        }
        try {
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);
        } catch (Exception e) {
        }
        return parcel;
    }


    /**
     * Stores the full current contents of the cache. snapshot gives a copy, so the cache can keep
     * changing while the copy is written. The marshalled bytes are Base64-encoded because
     * SharedPref stores them as a string.
     */
    public static void saveUnsentRecord(LruCache<String, String> hashMap, Context context) {
        if (UserManager.getInstance().getUserInfo() == null || TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getSweetid())) {
            return;
        }
        String id = UserManager.getInstance().getUserInfo().getSweetid();
        Parcel parcel = null;
        try {
            Map<String, String> data = hashMap.snapshot();
            parcel = Parcel.obtain();
            parcel.writeMap(data);
            byte[] parcelByte = parcel.marshall();
            String parcelStr = new String(Base64.encode(parcelByte, Base64.DEFAULT));
            SharedPref.getInstance(context).putString(id + SWEETID_SEPARATOR + VIDEO_UNSENT_DANMAKU, parcelStr);
        } catch (Throwable e) {
            if (parcel != null) {
                parcel.recycle();
            }
        }

    }

}
