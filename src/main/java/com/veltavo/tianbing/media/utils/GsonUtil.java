/*
 * Wraps Gson to convert objects to JSON text and JSON text or JsonElement trees back to beans,
 * lists and string-keyed maps. All methods except jsonToList share one Gson instance created when
 * the class loads; each helper returns whatever Gson returns, and parse errors are not caught.
 */
package com.veltavo.tianbing.media.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 功能描述： JSON数据处理工具类
 */
public class GsonUtil {

    /**
     * Assigned once in the static block and never reassigned, so the null checks below pass after
     * class loading.
     */
    private static Gson gson;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private GsonUtil() {
    }

    /**
     * 将对象转成json格式
     */
    public static String GsonToString(Object ts) {
        String gsonString = null;
        if (gson != null) {
            gsonString = gson.toJson(ts);
        }
        return gsonString;
    }

    /**
     * 将json格式转成对象
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        T t =null;
        if (gson != null) {
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }

    /**
     * Type overloads take a full generic Type, such as one from a TypeToken, when a Class cannot
     * describe the target, e.g. List<User>.
     */
    public static <T> T GsonToBean(String gsonString, Type type) {
        T t =null;
        if (gson != null) {
            t = gson.fromJson(gsonString, type);
        }
        return t;
    }
    public static <T> T GsonToBean(JsonElement gsonString, Class<T> cls) {
        T t =null;
        if (gson != null) {
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }

    public static <T> T GsonToBean(JsonElement gsonString, Type type) {
        T t =null;
        if (gson != null) {
            t = gson.fromJson(gsonString, type);
        }
        return t;
    }
    /**
     * 将json格式转成list格式
     */
    public static <T>  List<T>  GsonToList(String gsonString, Class<T> cls) {
        List<T> list = null;
        if (gson != null) {
            // getParameterized builds ArrayList<cls> at runtime, which a Class parameter alone
            // cannot express because of erasure; cls = User.class yields ArrayList<User>.
            list = gson.fromJson(gsonString, TypeToken.getParameterized(ArrayList.class, cls).getType());
        }
        return list;
    }


    //将Json数组解析成相应的映射对象列表
    public static<T> List<T> jsonToList(String jsonData, Class<T> cls) {
        // This local Gson shadows the shared field, and each element is converted on its own after
        // the whole text is parsed.
        Gson gson = new Gson();
        List<T> mList = new ArrayList<>();
        // getAsJsonArray throws IllegalStateException when the top-level JSON is not an array.
        JsonArray array = new JsonParser().parse(jsonData).getAsJsonArray();
        for(final JsonElement elem : array){
            mList.add(gson.fromJson(elem, cls));
        }
        return mList;
    }

    //将Json数组解析成相应的映射对象列表
    public static<T> List<T> jsonStringConvertToList(String jsonData, Class<T[]> cls) {
        List<T> list = null;
        if (gson != null) {
            T[] array  = gson.fromJson(jsonData, cls);
            // Arrays.asList gives a fixed-size list backed by the parsed array, so add and remove
            // throw UnsupportedOperationException.
            return Arrays.asList(array);
        }
        return list;
    }
    /**
     * 将json格式转成list格式
     */
    public static <T> List<T> GsonToList(JsonElement  gsonString, Class<T> cls) {
        List<T> list = null;
        if (gson != null) {
            list = gson.fromJson(gsonString, TypeToken.getParameterized(ArrayList.class, cls).getType());
        }
        return list;
    }

    /**
     * 将json格式转成list<map>格式
     */
    public static <T> List<Map<String, T>> GsonToListMaps(String gsonString) {
        List<Map<String, T>> list = null;
        if (gson != null) {
            // T is erased here, so the token holds an unresolved type variable and Gson builds
            // values with its default mapping, such as Double for numbers, whatever T the caller
            // names.
            list = gson.fromJson(gsonString,
                    new TypeToken<ArrayList<Map<String, T>>>() {
                    }.getType());
        }
        return list;
    }

    /**
     * 将json格式转成list<map>格式
     */
    public static <T> List<Map<String, T>> GsonToListMaps(JsonElement  gsonString) {
        List<Map<String, T>> list = null;
        if (gson != null) {
            list = gson.fromJson(gsonString,
                    new TypeToken<ArrayList<Map<String, T>>>() {
                    }.getType());
        }
        return list;
    }

    /**
     * 将json格式转成map的格式
     */
    public static <T> Map<String, T> GsonToMaps(String gsonString) {
        Map<String, T> map = null;
        if (gson != null) {
            map = gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
            }.getType());
        }
        return map;
    }

    /**
     * 将json格式转成map的格式
     */
    public static <T> Map<String, T> GsonToMaps(JsonElement  gsonString) {
        Map<String, T> map = null;
        if (gson != null) {
            map = gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
            }.getType());
        }
        return map;
    }

}
