/*
 * Saves and restores playback positions for each logged-in user, as a map from video id to an
 * Integer position held in a caller-supplied LruCache. The map is written as a marshalled Parcel
 * in Base64 under the key sweetid + "_video_history_progress". Loading refills the cache from that
 * string before reading one video's value. With no user or no sweetid, loading yields 0 and saving
 * does nothing.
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
 * 记录视频播放进度
 */
public class VideoProgressRecordUtils {

    private static final String VIDEO_HISTORY_PROGRESS = "video_history_progress";

    private static final String SWEETID_SEPARATOR = "_";

    /**
     * Every saved entry goes into mDanmakuRecordHistory, then the value for videoId is returned.
     * The result is 0 with no user, no saved data, or any decoding failure. It is also 0 when
     * videoId is missing: unboxing the null from get throws, and the catch turns that into 0.
     */
    public static int loadHistoryRecord(Context context, LruCache<String, Integer> mDanmakuRecordHistory, String videoId) {
        if (UserManager.getInstance().getUserInfo() == null || TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getSweetid())) {
            return 0;
        }
        String id = UserManager.getInstance().getUserInfo().getSweetid();
        Parcel parcel = null;
        try {
            String parcelStr = SharedPref.getInstance(context).getString(id + SWEETID_SEPARATOR + VIDEO_HISTORY_PROGRESS, null);
            if (parcelStr == null) {
                return 0;
            }
            byte[] parcelStrByte = Base64.decode(parcelStr, Base64.DEFAULT);
            parcel = unmarshall(parcelStrByte);
            Map<String, Integer> hashMap = new HashMap<>();
            parcel.readMap(hashMap, context.getClassLoader());

            for (Map.Entry<String, Integer> entry : hashMap.entrySet()) {
                mDanmakuRecordHistory.put(entry.getKey(), entry.getValue());
                Timber.e("history  :%s", entry.getValue());
            }
            return mDanmakuRecordHistory.get(videoId);
        } catch (Throwable e) {
            return 0;
        } finally {
            if (parcel != null) {
                parcel.recycle();
            }
        }
    }

    /**
     * Returns an obtained Parcel rewound to position 0. For null data it is empty. Unmarshall
     * errors are swallowed, so a bad parcel surfaces later as a readMap failure in the caller.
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
     * Writes a snapshot of the whole cache, so entries the LruCache has already evicted because of
     * its size limit are not saved.
     */
    public static void saveHistoryRecord(LruCache<String, Integer> hashMap, Context context) {
        if (UserManager.getInstance().getUserInfo() == null || TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getSweetid())) {
            return;
        }
        String id = UserManager.getInstance().getUserInfo().getSweetid();
        Parcel parcel = null;
        try {
            Map<String, Integer> data = hashMap.snapshot();
            parcel = Parcel.obtain();
            parcel.writeMap(data);
            byte[] parcelByte = parcel.marshall();
            String parcelStr = new String(Base64.encode(parcelByte, Base64.DEFAULT));
            SharedPref.getInstance(context).putString(id + SWEETID_SEPARATOR + VIDEO_HISTORY_PROGRESS, parcelStr);
        } catch (Throwable e) {
            if (parcel != null) {
                parcel.recycle();
            }
        }

    }

}
