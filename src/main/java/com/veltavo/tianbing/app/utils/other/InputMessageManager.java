/*
 * Keeps per-user draft input records between sessions. saveInputRecord turns each entry of an
 * LruCache into JSON with Gson, writes the resulting String map into an Android Parcel, and
 * marshals it to bytes. Those bytes are Base64-encoded and stored in SharedPref under a key made
 * of the logged-in user's sweetid plus a name chosen by the type number. loadInputHistory reverses
 * that path, fills the caller's cache with every stored entry and returns the entry for one key.
 * Both methods do nothing without a user and sweetid, and they share the same type mapping, so a
 * draft is found only when saved and loaded with the same type.
 */
package com.veltavo.tianbing.app.utils.other;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.util.LruCache;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.mvp.entity.InputMessageEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class InputMessageManager {
    //输入框记录的存储键
    private static final String INPUT_MESSAGE_SHRED_TRANS = "input_message_shred_trans";
    private static final String INPUT_MESSAGE_REPLAY = "input_message_replay";
    private static final String INPUT_MESSAGE_FEED = "input_message_feed";
    private static final String INPUT_MESSAGE_NOTICE = "input_message_notice";
    private static final String INPUT_MESSAGE_COMMENT = "input_message_comment";
    public static final int MAX_SIZE = 20;
    /**
     * Joins sweetid and storage name, e.g. sweetid "42" with type 3 gives the key
     * "42_input_message_replay".
     */
    private static final String SWEETID_SEPARATOR = "_";

    /**
     * Fills inputList as a side effect and returns the entry for keyId, or null when nothing is
     * stored, no user is logged in, or any Throwable occurs; entries already put before a failure
     * stay in the cache.
     */
    public static InputMessageEntity loadInputHistory(Context context, LruCache<String, InputMessageEntity> inputList,
                                                      String keyId, int type) {
        Parcel p = null;
        //登录的情况下读取
        if (UserManager.getInstance().getUserInfo() == null ||
                TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getSweetid())) {
            return null;
        }
        String key = "";
        // Types 1 to 5 each pick a storage name; every other value falls back to the same name as
        // type 2, so their drafts share one record.
        switch (type) {
            case 1:
                key = INPUT_MESSAGE_NOTICE;
                break;
            case 2:
                key = INPUT_MESSAGE_COMMENT;
                break;
            case 3:
                key = INPUT_MESSAGE_REPLAY;
                break;
            case 4:
                key = INPUT_MESSAGE_FEED;
                break;
            case 5:
                key = INPUT_MESSAGE_SHRED_TRANS;
                break;
            default:
                key = INPUT_MESSAGE_COMMENT;
                break;
        }
        key = UserManager.getInstance().getUserInfo().getSweetid() + SWEETID_SEPARATOR + key;
        try {
            // Null here means nothing was ever saved for this user and type.
            String encodeMessageEntity = SharedPref.getInstance(context).getString(key, null);
            if (encodeMessageEntity == null) {
                return null;
            }
            // Reverses the Base64 step done in saveInputRecord, giving the marshalled Parcel
            // bytes.
            byte[] base64 = Base64.decode(encodeMessageEntity, Base64.DEFAULT);
            p = unmarshall(base64);
            Map map = new HashMap();
            // Values are expected to be the JSON strings written by saveInputRecord, and keys the
            // cache keys.
            p.readMap(map, context.getClassLoader());
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Uri.class, new UriDeserializer())
                    .create();
            for (Object entry : map.entrySet()) {
                Map.Entry entryInfo = (Map.Entry) entry;
                InputMessageEntity inputMessageEntity;
                try {
                    // A null parse result is replaced by an empty entity, so the key still gets an
                    // entry in the cache.
                    inputMessageEntity = gson.fromJson((String) entryInfo.getValue(), InputMessageEntity.class);
                    if (inputMessageEntity == null) {
                        inputMessageEntity = new InputMessageEntity();
                    }
                    inputList.put((String) entryInfo.getKey(), inputMessageEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    // When the stored value cannot be parsed as JSON, the raw string goes to
                    // InputMessageEntity's String constructor instead of being dropped.
                    inputMessageEntity = new InputMessageEntity((String) entryInfo.getValue());
                    inputList.put((String) entryInfo.getKey(), inputMessageEntity);
                }
            }
            // LruCache.get also marks keyId as most recently used.
            InputMessageEntity latestConversation = inputList.get(keyId);
            if (p != null) {
                p.recycle();
            }
            return latestConversation;
        } catch (Throwable throwable) {
            if (p != null) {
                p.recycle();
            }
            return null;
        }
    }

    /**
     * Overwrites the whole stored record for this user and type with the current cache contents.
     */
    public static void saveInputRecord(LruCache<String, InputMessageEntity> inputList, Context context, int type) {
        //登录的情况下保存
        if (UserManager.getInstance().getUserInfo() == null ||
                TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getSweetid())) {
            return;
        }
        String key = "";
        switch (type) {
            case 1:
                key = INPUT_MESSAGE_NOTICE;
                break;
            case 2:
                key = INPUT_MESSAGE_COMMENT;
                break;
            case 3:
                key = INPUT_MESSAGE_REPLAY;
                break;
            case 4:
                key = INPUT_MESSAGE_FEED;
                break;
            case 5:
                key = INPUT_MESSAGE_SHRED_TRANS;
                break;
            default:
                key = INPUT_MESSAGE_COMMENT;
        }
        key = UserManager.getInstance().getUserInfo().getSweetid() + SWEETID_SEPARATOR + key;
        Parcel p = null;
        try {
            // snapshot gives a copy ordered from least to most recently used; the LinkedHashMap
            // below keeps that order in the Parcel.
            Map<String, InputMessageEntity> snapshot = inputList.snapshot();
            Map<String, String> map = new LinkedHashMap<>();
            // UriSerializer here must pair with the UriDeserializer used on load, so Uri fields
            // round-trip.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Uri.class, new UriSerializer())
                    .create();
            for (Map.Entry<String, InputMessageEntity> entry : snapshot.entrySet()) {
                map.put(entry.getKey(), gson.toJson(entry.getValue()));
            }
            p = Parcel.obtain();
            p.writeMap(map);
            byte[] bytes = p.marshall();
            // Base64 turns the binary Parcel bytes into a string that SharedPref can hold.
            String encodeMessageEntity = new String(Base64.encode(bytes, Base64.DEFAULT));
            SharedPref.getInstance(context).putString(key, encodeMessageEntity);
        } catch (Throwable throwable) {
            if (p != null) {
                p.recycle();
            }
        }
    }

    /**
     * Builds a Parcel from stored bytes for loadInputHistory; a null array gives an empty Parcel,
     * and a failed unmarshal still returns the Parcel, so any later read error falls to the
     * caller's Throwable handler.
     */
    private static Parcel unmarshall(byte[] data) {
        Parcel p = Parcel.obtain();
        if (data == null) return p;
        try {
            p.unmarshall(data, 0, data.length);
            // Unmarshal leaves the read position at the end of the data, so it is rewound; without
            // this readMap would start past the data.
            p.setDataPosition(0);
        } catch (Exception e) {
            //ignore readFailed
        }
        return p;
    }
}
