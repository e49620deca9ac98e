/*
 * Keeps one shared instance that hands files to the SDK's upload manager. upload appends the
 * file's suffix to the key, and uploadOption does the put and turns the SDK's completion into a
 * success or failure call. The SDK manager is created on first use and rebuilt whenever the API
 * domain's scheme or authority changes. Creating the singleton sets the SDK's static record flags,
 * which apply to the whole process.
 */
package com.veltavo.tianbing.component.network;

import android.net.Uri;
import android.text.TextUtils;

import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.veltavo.tianbing.app.utils.other.RequestTool;

import java.util.Locale;

/**
 * Uploads local files to Qiniu with the key and token the server handed out. The upload host is
 * the host of the API ({@link RequestTool#apiDomain()}); the SDK's upload statistics are off.
 */
public class TbUploadManager {

    /** Result of one upload; called on the main thread. */
    public interface UploadListener {
        /** @param key the key the file was stored under */
        void onUploadSucceed(String key);

        void onUploadFailed(ResponseInfo info);
    }

    /**
     * Created by the first getInstance call under the class lock.
     */
    private static TbUploadManager sInstance;

    private UploadManager mUploadManager;
    /**
     * Scheme plus authority that the current manager was built for. Each upload compares it to the
     * API domain to detect a change.
     */
    private String mUploadHost;

    private TbUploadManager() {
        // The SDK would otherwise record uploads and send the records to Qiniu's log host.
        Config.isRecord = false;
        Config.isUpload = false;
    }

    public static synchronized TbUploadManager getInstance() {
        if (sInstance == null) {
            sInstance = new TbUploadManager();
        }
        return sInstance;
    }

    /** Uploads the file under the key (with the file's suffix added) using the token. */
    public void upload(String path, UploadListener listener, String key, String token) {
        // The key gets the suffix only when it lacks it. A path without a usable suffix leaves the
        // key unchanged.
        uploadOption(path, dealSuffix(path, key), token, null, listener);
    }

    /** Uploads the file under exactly this key, with the given options (progress, cancel). */
    public void uploadOption(String path, String key, String token, UploadOptions options, UploadListener listener) {
        manager().put(path, key, token, (uploadedKey, info, response) -> {
            if (listener == null) {
                return;
            }
            // A null info counts as a failure, so onUploadFailed can receive null.
            if (info != null && info.isOK()) {
                listener.onUploadSucceed(uploadedKey);
            } else {
                listener.onUploadFailed(info);
            }
        }, options);
    }

    /** The lower-case suffix of the file name ("jpg", "mp4"), or null when it has none. */
    public String getSuffix(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // Only the last path segment is searched, so a dot in a folder name is ignored.
        // "/x.d/file" gives null, as does "a.", which has nothing after its dot.
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? null : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    /** The key with the file's suffix appended ("feed/1/ab" and "a.JPG" give "feed/1/ab.jpg"). */
    public String dealSuffix(String path, String key) {
        String suffix = getSuffix(path);
        // This check prevents a doubled suffix: key "ab.jpg" with "a.JPG" stays "ab.jpg". A null
        // key stays null.
        if (suffix == null || key == null || key.endsWith("." + suffix)) {
            return key;
        }
        return key + "." + suffix;
    }

    /** An SDK manager whose only upload host is the API's host, rebuilt when that changes. */
    private synchronized UploadManager manager() {
        Uri api = Uri.parse(RequestTool.apiDomain());
        String host = api.getEncodedAuthority();
        boolean https = "https".equalsIgnoreCase(api.getScheme());
        String id = (https ? "https://" : "http://") + host;
        if (mUploadManager == null || !id.equals(mUploadHost)) {
            Configuration config = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{host}))
                    .useHttps(https)
                    .build();
            mUploadManager = new UploadManager(config);
            mUploadHost = id;
        }
        return mUploadManager;
    }
}
