/*
 * Persists two per-user audio danmaku settings in SharedPref: an on/off flag for history danmaku,
 * and an id-to-text map of unsent danmaku. Every key is built from the logged-in user's sweetid,
 * so with no user or an empty sweetid, loads fall back to defaults and saves do nothing. The
 * unsent map is written into a Parcel, marshalled to bytes and stored as Base64 text; loading
 * reverses those steps and merges the result into the caller's LruCache.
 */
package com.veltavo.tianbing.media.utils;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.util.LruCache;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.mvp.entity.UserManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

public class AudioDanmakuRecordUtils {

    private static final String AUDIO_HISTORY_DANMAKU = "audio_history_danmaku";
    private static final String AUDIO_UNSENT_DANMAKU = "audio_unsent_danmaku";
    /**
     * Keys take the form sweetid + separator + suffix, so sweetid abc gives
     * abc_audio_history_danmaku and abc_audio_unsent_danmaku.
     */
    private static final String SWEETID_SEPARATOR = "_";

    /**
     * 获取设置的状态 判断自己是否有这个设置，读取对应的有无设置
     * 没有就默认开启
     */
    public static boolean loadHistoryRecord(Context mContext) {
        if (UserManager.getInstance().getUserInfo() != null
                && !TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getSweetid())) {
            String sweetId = UserManager.getInstance().getUserInfo().getSweetid();
            String key = sweetId + SWEETID_SEPARATOR + AUDIO_HISTORY_DANMAKU;
            // Defaults to true when this user has never saved the switch.
            return SharedPref.getInstance(mContext).getBoolean(key, true);
        }
        return true;
    }

    /**
     * 保存历史消息弹幕开关            个人都保存一份
     */
    public static void saveHistoryRecord(Context mContext, boolean isOpen) {
        if (UserManager.getInstance().getUserInfo() != null
                && !TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getSweetid())) {
            String sweetId = UserManager.getInstance().getUserInfo().getSweetid();
            String key = sweetId + SWEETID_SEPARATOR + AUDIO_HISTORY_DANMAKU;
            SharedPref.getInstance(mContext).putBoolean(key, isOpen);
        }
    }

    /**
     * 读取已存储的未发送弹幕，写入danmakuMap并返回id对应的内容
     */
    public static String loadUnsentRecord(Context mContext, LruCache<String, String> danmakuMap, String id) {
        if (UserManager.getInstance().getUserInfo() != null
                && !TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getSweetid())) {
            String sweetId = UserManager.getInstance().getUserInfo().getSweetid();
            String key = sweetId + SWEETID_SEPARATOR + AUDIO_UNSENT_DANMAKU;

            Parcel p = null;
            try {
                String data = SharedPref.getInstance(mContext).getString(key, null);
                if (data == null) {
                    return "";
                }
                //解析
                byte[] byteData = android.util.Base64.decode(data, android.util.Base64.DEFAULT);
                p = unmarshall(byteData);
                Map dataMap = new HashMap();

                p.readMap(dataMap, mContext.getClassLoader());

                Iterator iterator = dataMap.entrySet().iterator();
                Map.Entry entry;
                while (iterator.hasNext()) {
                    //赋值到lruCache中
                    entry = (Map.Entry) iterator.next();
                    Timber.e((String) entry.getKey() + ":" + (String) entry.getValue());
                    // Stored entries overwrite same-key entries already in the cache, and each put
                    // may evict older entries once the cache is at its size limit.
                    danmakuMap.put((String) entry.getKey(), (String) entry.getValue());
                }
                // The cache's own lookup decides the result, so an id with no entry can yield null
                // rather than an empty string.
                return danmakuMap.get(id);
            } catch (Throwable e) {
            } finally {
                if (p != null) {
                    // Recycling returns the Parcel to the pool on both the success and the failure
                    // path.
                    p.recycle();
                }
            }
        }
        return "";
    }

    private static Parcel unmarshall(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        if (bytes == null) {
            return parcel;
        }
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the read position at the end of the data, so it is reset to 0
            // before readMap; on null bytes or a failed unmarshall an empty Parcel is returned.
            parcel.setDataPosition(0);
        } catch (Exception e) {

        }
        return parcel;
    }

    /**
     * 保存未发送弹幕
     */
    public static void saveUnsentRecord(LruCache<String, String> danmakuMap, Context mContext) {
        if (UserManager.getInstance().getUserInfo() != null
                && !TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getSweetid())) {
            String sweetId = UserManager.getInstance().getUserInfo().getSweetid();
            String key = sweetId + SWEETID_SEPARATOR + AUDIO_UNSENT_DANMAKU;

            Parcel p = null;

            try {
                // snapshot copies the cache contents, so the Parcel is written from a fixed map
                // even if the cache changes meanwhile.
                Map<String, String> dataMap = danmakuMap.snapshot();

                p = Parcel.obtain();
                p.writeMap(dataMap);
                byte[] bytes = p.marshall();
                //转换--需要转换成String保存在SharedPreferences内
                String data = new String(Base64.encode(bytes, Base64.DEFAULT));
                SharedPref.getInstance(mContext).putString(key, data);
            } catch (Throwable e) {
            } finally {
                if (p != null) {
                    p.recycle();
                }
            }
        }
    }

}
