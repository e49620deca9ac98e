/*
 * Stores and reads a per-user timestamp in seconds for a caller-chosen key in SharedPref, prefixed
 * with the sweetid and "_"; both methods skip storage when no user or sweetid is present.
 */
package com.veltavo.tianbing.app.utils.other;

import android.text.TextUtils;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.mvp.entity.UserManager;

public class MessageCountTool {
    public static void saveLastTime(String key) {
        //登录的情况下保存
        if (UserManager.getInstance().getUserInfo() == null || (UserManager.getInstance().getUserInfo() != null
                && TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getSweetid()))) {
            return;
        }
        key = UserManager.getInstance().getUserInfo().getSweetid() + "_" + key;
        // Seconds since epoch; dividing by 1000 truncates the milliseconds.
        SharedPref.getInstance(GlobalContext.getAppContext()).putLong(key, System.currentTimeMillis()/1000);
    }

    public static long loadLastTime(String key) {
        if (UserManager.getInstance().getUserInfo() == null || (UserManager.getInstance().getUserInfo() != null
                && TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getSweetid()))) {
            // Without a user the current time is returned and nothing is stored.
            return System.currentTimeMillis()/1000;
        }
        String saveKey = UserManager.getInstance().getUserInfo().getSweetid() + "_" + key;
        long lastTime = SharedPref.getInstance(GlobalContext.getAppContext()).getLong(saveKey);
        // A value of 0 is taken as unset, so the first read stores and returns the current time.
        if (lastTime == 0) {
            saveLastTime(key);
            lastTime = System.currentTimeMillis()/1000;
        }
        return lastTime;
    }
}
