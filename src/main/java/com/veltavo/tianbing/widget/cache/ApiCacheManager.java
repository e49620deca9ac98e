/*
 * One lazily built instance owns a Gson and reads or writes whole entries under its own monitor,
 * so a read never sees a write in progress. saveEntity serialises to a side file and renames it
 * onto the entry. fromCache defers the read to subscription and emits at most one value.
 */
package com.veltavo.tianbing.widget.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.veltavo.tianbing.component.app.GlobalContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;

/**
 * Keeps the last successful answer of some API calls (friend list, group list, custom emoji) as
 * JSON files in the app's cache directory, so a screen can fall back to it when the network fails.
 * An entry is named by a scope (e.g. a user id, "" for shared) and a key.
 */
public class ApiCacheManager {
    private static final String DIR = "api_cache";
    private final Gson mGson = new Gson();

    private ApiCacheManager() {
    }

    private static final class Holder {
        /**
         * Built on the first getInstance call, when Holder is loaded; class loading makes that
         * happen once, even across threads.
         */
        private static final ApiCacheManager INSTANCE = new ApiCacheManager();
    }

    public static ApiCacheManager getInstance() {
        return Holder.INSTANCE;
    }

    private static File file(String scope, String key) {
        Context context = GlobalContext.getAppContext();
        File dir = new File(context.getCacheDir(), DIR);
        if (!dir.exists()) dir.mkdirs();
        // Scope and key are joined by an underscore, and other characters are replaced: scope 42
        // with key "friend list" gives 42_friend_list.json, and a null scope gives
        // _friend_list.json.
        String name = (scope == null ? "" : scope) + "_" + key;
        return new File(dir, name.replaceAll("[^A-Za-z0-9_.-]", "_") + ".json");
    }

    /** Stores {@code entity} as the entry (scope, key); failures are ignored, the cache is optional. */
    public synchronized <T> void saveEntity(String scope, String key, Class<?> type, T entity) {
        if (entity == null) return;
        File target = file(scope, key);
        // Writing to a side file first means a failed write leaves the earlier entry untouched.
        File tmp = new File(target.getPath() + ".tmp");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            mGson.toJson(entity, type, out);
        } catch (IOException | RuntimeException e) {
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(target)) {
            tmp.delete();
        }
    }

    /**
     * Emits the stored entry (scope, key) read as {@code type}. With nothing stored it completes
     * without an item: callers read the data of what they get without a check and go on in
     * onComplete.
     */
    public <T> Observable<T> fromCache(String scope, String key, Class<T> type) {
        // Nothing is read until subscription, on whatever scheduler subscribes.
        return Observable.<T>create(emitter -> {
            T cached = null;
            synchronized (ApiCacheManager.this) {
                File source = file(scope, key);
                if (source.exists()) {
                    try (Reader in = new InputStreamReader(new FileInputStream(source), StandardCharsets.UTF_8)) {
                        cached = mGson.fromJson(in, type);
                    } catch (RuntimeException e) {
                        // Unparseable JSON is deleted, so later reads complete empty instead of
                        // failing again.
                        source.delete();
                    }
                }
            }
            // RxJava does not allow a null item, and an empty file parses to null, so this check
            // is needed.
            if (cached != null) emitter.onNext(cached);
            emitter.onComplete();
        });
    }
}
