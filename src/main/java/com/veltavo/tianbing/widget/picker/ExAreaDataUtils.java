/*
 * A constant table of provinces and their cities, each with a code, searched linearly in both
 * directions. The picker view reads the name lists through provinces and cities, and the public
 * getters turn codes into names and names into codes. The instance holds no state, so every call
 * reads the same table.
 */
package com.veltavo.tianbing.widget.picker;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Provinces and their cities with their administrative codes (GB/T 2260), for the city picker and
 * for turning a stored location code ("province-city") into names and back.
 */
public class ExAreaDataUtils {
    /** Each row: province code, province name, then pairs of city code and city name. */
    private static final String[][] AREAS = {
            {"110000", "北京", "110100", "北京市"},
            {"120000", "天津", "120100", "天津市"},
            {"130000", "河北", "130100", "石家庄", "130200", "唐山", "130600", "保定"},
            {"140000", "山西", "140100", "太原", "140200", "大同"},
            {"150000", "内蒙古", "150100", "呼和浩特", "150200", "包头"},
            {"210000", "辽宁", "210100", "沈阳", "210200", "大连"},
            {"220000", "吉林", "220100", "长春", "220200", "吉林市"},
            {"230000", "黑龙江", "230100", "哈尔滨", "230200", "齐齐哈尔"},
            {"310000", "上海", "310100", "上海市"},
            {"320000", "江苏", "320100", "南京", "320200", "无锡", "320500", "苏州"},
            {"330000", "浙江", "330100", "杭州", "330200", "宁波", "330300", "温州"},
            {"340000", "安徽", "340100", "合肥", "340200", "芜湖"},
            {"350000", "福建", "350100", "福州", "350200", "厦门"},
            {"360000", "江西", "360100", "南昌", "360400", "九江"},
            {"370000", "山东", "370100", "济南", "370200", "青岛"},
            {"410000", "河南", "410100", "郑州", "410300", "洛阳"},
            {"420000", "湖北", "420100", "武汉", "420500", "宜昌"},
            {"430000", "湖南", "430100", "长沙", "430200", "株洲"},
            {"440000", "广东", "440100", "广州", "440300", "深圳", "440600", "佛山"},
            {"450000", "广西", "450100", "南宁", "450300", "桂林"},
            {"460000", "海南", "460100", "海口", "460200", "三亚"},
            {"500000", "重庆", "500100", "重庆市"},
            {"510000", "四川", "510100", "成都", "510700", "绵阳"},
            {"520000", "贵州", "520100", "贵阳", "520300", "遵义"},
            {"530000", "云南", "530100", "昆明", "530700", "丽江"},
            {"540000", "西藏", "540100", "拉萨"},
            {"610000", "陕西", "610100", "西安", "610300", "宝鸡"},
            {"620000", "甘肃", "620100", "兰州"},
            {"630000", "青海", "630100", "西宁"},
            {"640000", "宁夏", "640100", "银川"},
            {"650000", "新疆", "650100", "乌鲁木齐"},
            {"710000", "台湾", "710100", "台北"},
            {"810000", "香港", "810100", "香港"},
            {"820000", "澳门", "820100", "澳门"},
    };
    /**
     * Created on first use, inside the synchronized getInstance.
     */
    private static ExAreaDataUtils sInstance;

    private ExAreaDataUtils() {
    }

    public static synchronized ExAreaDataUtils getInstance(Context context) {
        if (sInstance == null) sInstance = new ExAreaDataUtils();
        return sInstance;
    }

    /** Province name for its code, "" if unknown. */
    public String getProvince(String code) {
        // The first match wins, and an unknown or null code gives ""; for example, "130000" gives
        // "河北".
        for (String[] p : AREAS) if (p[0].equals(code)) return p[1];
        return "";
    }

    /** Province code for its name, "" if unknown. */
    public String getProvinceCode(String name) {
        // Names must match exactly: "北京市" finds no province here, because the province row holds
        // "北京", while getCityCode does find it.
        for (String[] p : AREAS) if (p[1].equals(name)) return p[0];
        return "";
    }

    /** City name for its code, "" if unknown. */
    public String getCity(String code) {
        // Checks the code slots 2, 4, 6 and on of every row, so province codes in slot 0 never
        // match; "130200" gives "唐山".
        for (String[] p : AREAS) for (int i = 2; i < p.length; i += 2) if (p[i].equals(code)) return p[i + 1];
        return "";
    }

    /** City code for its name, "" if unknown. */
    public String getCityCode(String name) {
        // Checks the name slots 3, 5, 7 and on; a name used for both a province and a city, such
        // as "香港", gives "810100" here and "810000" from getProvinceCode.
        for (String[] p : AREAS) for (int i = 2; i < p.length; i += 2) if (p[i + 1].equals(name)) return p[i];
        return "";
    }

    List<String> provinces() {
        List<String> out = new ArrayList<>();
        // Kept in table order, which is the order on the province wheel.
        for (String[] p : AREAS) out.add(p[1]);
        return out;
    }

    /**
     * Starts at slot 3 to collect city names only; an unknown province gives an empty list.
     */
    List<String> cities(String province) {
        List<String> out = new ArrayList<>();
        for (String[] p : AREAS) {
            if (p[1].equals(province)) for (int i = 3; i < p.length; i += 2) out.add(p[i]);
        }
        return out;
    }
}
