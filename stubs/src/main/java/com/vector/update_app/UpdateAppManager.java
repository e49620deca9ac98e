// Stand-in for UpdateAppManager (com.vector.update_app): asks the app's HttpManager for the update facts, shows the update dialog, downloads and opens the APK.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private static final String PREFS = "update_app";
    private static final String KEY_IGNORED = "ignored_version";

    private final Builder b;
    private UpdateAppBean bean;

    private UpdateAppManager(Builder builder) {
        this.b = builder;
    }

    /** Asks the update URL; a newer version not ignored goes to {@code hasNewApp}, anything else to {@code noNewApp}. */
    public void checkNewApp(final UpdateCallback callback) {
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                UpdateAppBean parsed;
                try {
                    parsed = callback.parseJson(result);
                } catch (RuntimeException e) {
                    callback.noNewApp("解析出错: " + e.getMessage());
                    return;
                }
                if (parsed == null || !parsed.isUpdate()) {
                    callback.noNewApp("没有新版本");
                } else if (b.showIgnoreVersion && parsed.getNewVersion() != null
                        && parsed.getNewVersion().equals(prefs().getString(KEY_IGNORED, null))) {
                    callback.noNewApp("已忽略此版本");
                } else {
                    bean = parsed;
                    callback.hasNewApp(parsed, UpdateAppManager.this);
                }
            }

            @Override
            public void onError(String error) {
                callback.noNewApp(error);
            }
        };
        if (b.post) {
            b.httpManager.asyncPost(b.updateUrl, b.params, answer);
        } else {
            b.httpManager.asyncGet(b.updateUrl, b.params, answer);
        }
    }

    /** The dialog: new version and its log; update, ignore (when shown) or close (unless the update is forced). */
    public void showDialogFragment() {
        if (bean == null || b.activity == null || b.activity.isFinishing()) {
            return;
        }
        final UpdateAppBean offered = bean;
        // This shows a plain AlertDialog; the library shows its own update dialog fragment.
        AlertDialog.Builder dialog = new AlertDialog.Builder(b.activity)
                .setTitle("是否升级到" + offered.getNewVersion() + "版本？")
                .setMessage(offered.getUpdateLog())
                .setCancelable(!offered.isConstraint())
                .setPositiveButton("立即升级", (d, w) -> download());
        if (!offered.isConstraint()) {
            dialog.setNegativeButton("以后再说", (d, w) -> cancelled(offered));
            dialog.setOnCancelListener(d -> cancelled(offered));
            if (b.showIgnoreVersion) {
                dialog.setNeutralButton("忽略此版本", (d, w) -> {
                    prefs().edit().putString(KEY_IGNORED, offered.getNewVersion()).apply();
                    cancelled(offered);
                });
            }
        }
        dialog.show();
    }

    /** Downloads the APK into the target path through the app's HttpManager, then opens it for installing. */
    public void download() {
        if (bean == null || bean.getApkFileUrl() == null) {
            return;
        }
        // No existing file or newMd5 check is made, so the APK is always downloaded again; the
        // library installs an APK already downloaded when its MD5 matches.
        String name = bean.getApkFileUrl().substring(bean.getApkFileUrl().lastIndexOf('/') + 1);
        if (!name.endsWith(".apk")) {
            name = "update_" + bean.getNewVersion() + ".apk";
        }
        b.httpManager.download(bean.getApkFileUrl(), b.targetPath, name, new HttpManager.FileCallback() {
            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onBefore() {
                toast("开始下载");
            }

            @Override
            public void onResponse(File file) {
                install(file);
            }

            @Override
            public void onError(String error) {
                toast("下载失败: " + error);
            }
        });
    }

    private void install(File apk) {
        Context c = context();
        if (c == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            c.startActivity(intent);
        } catch (RuntimeException e) {
            toast("无法安装: " + apk.getName());
        }
    }

    private void cancelled(UpdateAppBean offered) {
        if (b.dialogListener != null) {
            b.dialogListener.onUpdateNotifyDialogCancel(offered);
        }
    }

    private Context context() {
        return b.activity == null ? null : b.activity.getApplicationContext();
    }

    private SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void toast(String text) {
        Context c = context();
        if (c != null) {
            Toast.makeText(c, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private int themeColor;
        private boolean post;
        private Map<String, String> params = new HashMap<>();
        private IUpdateDialogFragmentListener dialogListener;
        private String targetPath;
        private boolean showIgnoreVersion;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /**
         * The colour is stored but never read in this stub; the library tints its update dialog
         * with it.
         */
        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.dialogListener = listener;
            return this;
        }

        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        /** Offers "ignore this version" in the dialog, and skips a version ignored before. */
        public Builder showIgnoreVersion() {
            this.showIgnoreVersion = true;
            return this;
        }

        public UpdateAppManager build() {
            if (activity == null || httpManager == null || updateUrl == null) {
                throw new IllegalStateException("activity, httpManager and updateUrl are required");
            }
            return new UpdateAppManager(this);
        }
    }
}
