/*
 * Static holder for app-wide state: the application context, the background and debug flags, fixed
 * version and build values, the channel, and a request-parameter map. setRequestParms persists the
 * map to SharedPref as JSON and caches it in memory, and getRequestParms prefers the cache. When
 * the cache is empty, getRequestParms re-parses the stored JSON.
 */
package com.veltavo.tianbing.component.app;

import android.content.Context;
import android.text.TextUtils;

import com.veltavo.core.cache.SharedPref;
import com.meituan.android.walle.WalleChannelReader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GlobalContext {
    private static Context sContext;
    //是否处于后台
    private static boolean isBackground;
    /**
     * Public and set outside this class. GlobalAppProxy reads it to decide on debug-only
     * behaviour.
     */
    public static boolean isDebug;
    private static final String REQUEST_PARAMS = "request_params";
    private static String QUA;

    /**
     * In-memory copy, null until setRequestParms runs in this process.
     */
    private static Map<String, String> requestParms;

    public static Map<String, String> getRequestParms() {
        // The reloaded map is not stored back, so each call while the cache is null re-parses and
        // returns a new map.
        if (requestParms == null) {
            return getHashMapData(REQUEST_PARAMS);
        }
        return requestParms;
    }

    public static void setRequestParms(Map<String, String> requestParms) {
        putHashMapData(REQUEST_PARAMS, requestParms);
        GlobalContext.requestParms = requestParms;
    }



    protected static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return sContext;
    }

    protected static void setBackground(boolean inBackground) {
        isBackground = inBackground;
    }

    /**
     * 是否在后台/不可见
     *
     * @return
     */
    public static boolean isBackground() {
        return isBackground;
    }

    public static String getVersionName() {
        return "2.0.9";
    }

    public static int getVersionCode() {
        return 20090;
    }

    public static String getChannel() {
        // Walle returns the supplied fallback "debug" when the APK carries no channel.
        return WalleChannelReader.getChannel(getAppContext(), "debug");
    }

    public static String getBuildInfo() {
        return "202303200929";
    }

    public static String getQUA() {
        // Computed lazily from the channel, and recomputed whenever it is still empty.
        if (TextUtils.isEmpty(QUA)) {
            QUA = getChannel();
        }
        return QUA;
    }

    /**
     * 以JSON字符串的形式保存Map集合
     *
     * @param key   JSON文件名
     * @param datas Map类型的数据
     */
    private static void putHashMapData(String key, Map<String, String> datas) {

        // Stored shape is an array holding one object, e.g. {a=1, b=2} is saved as
        // [{"a":"1","b":"2"}].
        JSONArray array = new JSONArray();


        //遍历map中的所有键值
        Iterator iterator = datas.entrySet().iterator();
        JSONObject object = new JSONObject();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
            try {
                // Entries that put rejects are skipped silently and the rest are still saved.
                object.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
            }
        }
        array.put(object);

        SharedPref.getInstance(getAppContext()).putString(key, array.toString());
    }

    /**
     * 以HashMap的形式获取JSON文件中的内容
     *
     * @param key JSON文件的名字
     * @return HashMap形式的数据
     */
    private static Map<String, String> getHashMapData(String key) {
        Map<String, String> datas = new HashMap<>();
        JSONArray array;
        String info = SharedPref.getInstance(getAppContext()).getString(key, "");
        // A missing or empty stored string yields an empty map rather than null.
        if (TextUtils.isEmpty(info)) {
            return datas;
        }
        try {
            // Keys from every object in the array are merged, with later duplicates overwriting
            // earlier ones. A parse error returns whatever was collected before it.
            array = new JSONArray(info);
            //遍历json数组
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                //  遍历该json对象
                JSONArray jsonArray = object.names();
                // names() is null for an empty object.
                if (jsonArray == null) {
                    continue;
                }
                for (int j = 0; j < jsonArray.length(); j++) {
                    String name = jsonArray.getString(j);
                    datas.put(name, object.getString(name));
                }
            }
        } catch (JSONException e) {
        }
        return datas;
    }

    public static void clearRequestParams() {

        // Only the stored string is cleared. The in-memory requestParms field is untouched, and
        // getRequestParms keeps returning it while it is non-null.
        SharedPref.getInstance(getAppContext()).putString(REQUEST_PARAMS, "");
    }

}
