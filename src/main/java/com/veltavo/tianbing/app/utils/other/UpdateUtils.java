/*
 * Starts app-update checks through UpdateAppManager and offers two static comparisons of version
 * strings. Both check methods build the same setup: a POST to the API domain's
 * common/version/upgrade with the given Activity, theme colour and the external storage root as
 * download target. They differ only in the source parameter, auto or manual. The class is a lazily
 * created singleton held by a nested holder, and the comparison helpers are static and need no
 * instance.
 */
package com.veltavo.tianbing.app.utils.other;

import android.app.Activity;
import android.os.Environment;
import android.support.annotation.StringDef;
import android.support.v4.content.ContextCompat;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateUtils {
    private UpdateUtils() {
    }

    public static UpdateUtils getInstance() {
        return UpdateUtilsHolder.instance;
    }

    /**
     * The JVM initialises this holder only on first access, so the instance is created on the
     * first getInstance() call, and class initialisation makes that happen once even across
     * threads.
     */
    private static class UpdateUtilsHolder {
        static UpdateUtils instance = new UpdateUtils();
    }

    /**
     * 自动检查更新
     */
    public void checkUpdate(Activity mActivity, boolean hiddenHasIgnored, UpdateCallback updateCallback) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();

        Map<String, String> params = new HashMap<>();
        // Tells the server the check started automatically; checkUpdateManual sends manual
        // instead.
        params.put("source", UpdateSource.AUTO);

        // The dialog listener calls updateCallback.ignoreApp(), and the same callback receives the
        // result of checkNewApp.
        UpdateAppManager.Builder builder = new UpdateAppManager.Builder()
                //当前Activity
                .setActivity(mActivity)
                .setHttpManager(new UpdateVersionUtils())
                //更新地址
                .setUpdateUrl(RequestTool.apiDomain() + "common/version/upgrade")
                .setThemeColor(ContextCompat.getColor(GlobalContext.getAppContext(), R.color.colorAccent))
                .setPost(true)
                .setParams(params)
                .setUpdateDialogFragmentListener(dialog -> updateCallback.ignoreApp())
                .setTargetPath(path);
        if (hiddenHasIgnored) {
            builder.showIgnoreVersion();
        }
        UpdateAppManager updateAppManager = builder
                .build();
        //检测是否有新版本
        updateAppManager.checkNewApp(updateCallback);
    }

    /**
     * 手动检查更新
     */
    public void checkUpdateManual(Activity mActivity, boolean hiddenHasIgnored, UpdateCallback updateCallback) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        Map<String, String> params = new HashMap<>();
        params.put("source", UpdateSource.MANUAL);
        UpdateAppManager.Builder builder = new UpdateAppManager.Builder()
                //当前Activity
                .setActivity(mActivity)
                .setHttpManager(new UpdateVersionUtils())
                //更新地址
                .setUpdateUrl(RequestTool.apiDomain() + "common/version/upgrade")
                .setThemeColor(ContextCompat.getColor(GlobalContext.getAppContext(), R.color.colorAccent))
                .setPost(true)
                .setParams(params)
                .setUpdateDialogFragmentListener(dialog -> updateCallback.ignoreApp())
                .setTargetPath(path);
        if (hiddenHasIgnored) {
            builder.showIgnoreVersion();
        }
        UpdateAppManager updateAppManager = builder
                .build();
        //检测是否有新版本
        updateAppManager.checkNewApp(updateCallback);
    }

    /**
     * 对比2个版本号进行规则校验
     *
     * @param version1 版本号1
     * @param version2 版本号2
     * @return 满足规则返回true,不满足返回false
     */
    public static boolean constraintVersion(String version1, String version2) {
        // Iterates over the parts both versions have. Non-numeric parts throw
        // NumberFormatException.
        List<String> strList = Arrays.asList(version1.split("\\."));
        List<String> strList2 = Arrays.asList(version2.split("\\."));
        for (int i = 0; i < Math.min(strList.size(), strList2.size()); i++) {
            // a comes from version2 and b from version1, so true means version2 is larger at the
            // first differing part; for example, version1 "1.2" and version2 "1.3" give true.
            int a = Integer.parseInt(strList2.get(i));
            int b = Integer.parseInt(strList.get(i));
            // The first differing part decides the result. For example, "2.0" vs "1.5" gives false.
            if (a > b) {
                return true;
            }
            if (a < b) {
                return false;
            }
        }
        // Reached when every shared part is equal, even if one version has extra parts, so "1.2"
        // and "1.2.1" give false.
        return false;
    }

    /**
     * 比较2个版本号的大小
     *
     * @param version1 版本号1
     * @param version2 版本号2
     * @return 0表示 version1==version2， 正数表示version1>version2，负数表示 version1 < version2
     * @throws IllegalArgumentException 当版本号参数为空时抛出非法参数异常
     */
    public static int compareVersion(String version1, String version2) {
        if (version1 == null || version2 == null) {
            throw new IllegalArgumentException("compareVersion error:illegal params.");
        }
        String[] versionIndex1 = version1.split("\\."); //注意此处为正则匹配，不能用"."；
        String[] versionIndex2 = version2.split("\\.");
        int minLen = Math.min(versionIndex1.length, versionIndex2.length);//取最小长度值
        int diff = 0;

        for (int i = 0; i < minLen; i++) {//先比较长度
            // Comparing lengths first orders plain digit parts by numeric value without parsing.
            // For example, "1.10" against "1.9" gives 2 - 1 = 1, so version1 is larger. Parts with
            // letters or leading zeros are still ordered by length, then by characters.
            diff = versionIndex1[i].length() - versionIndex2[i].length();
            if (diff != 0) {
                break;//如果出现不等，则直接退出
            }
            // For equal lengths String.compareTo decides, so the value can be a character
            // difference, such as "3" vs "5" giving -2; only its sign matters.
            diff = versionIndex1[i].compareTo(versionIndex2[i]);
            if (diff != 0) {
                break;//如果出现不等，则直接退出
            }
        }
        // For example, "1.2" vs "1.2.0" gives 2 - 3 = -1, so a trailing ".0" still makes a version
        // count as larger.
        diff = (diff != 0) ? diff : versionIndex1.length - versionIndex2.length;//如果位数不一致，比较多余位数
        return diff;
    }


    /**
     * Lint limits strings annotated with this to AUTO or MANUAL; SOURCE retention keeps the
     * annotation out of compiled classes.
     */
    @StringDef({UpdateSource.AUTO, UpdateSource.MANUAL})
    @Retention(RetentionPolicy.SOURCE)
    private @interface UpdateSource {
        /**
         * 自动更新
         */
        String AUTO = "auto";
        /**
         * 检查更新
         */
        String MANUAL = "manual";
    }
}
