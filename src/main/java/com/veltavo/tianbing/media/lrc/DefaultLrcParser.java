/*
 * Each line is scanned for time tags at its very start; every tag yields its own row holding the
 * text after the last tag, and all rows are sorted by time.
 */
package com.veltavo.tianbing.media.lrc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * LRC 歌词解析：每行可带一个或多个时间标签 [mm:ss]、[mm:ss.xx] 或 [mm:ss.xxx]，
 * 结果按时间排序；没有时间标签的行（如 [ti:...] 等信息行）跳过。
 */
public class DefaultLrcParser {

    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");
    private static final DefaultLrcParser INSTANCE = new DefaultLrcParser();

    private DefaultLrcParser() {
    }

    public static DefaultLrcParser getIstance() {
        return INSTANCE;
    }

    public List<LrcRow> getLrcRows(String lrc) {
        List<LrcRow> rows = new ArrayList<>();
        if (lrc == null) return rows;
        for (String line : lrc.split("\\r?\\n")) {
            Matcher m = TIME_TAG.matcher(line);
            List<Long> times = new ArrayList<>();
            int end = 0;
            // Each match must begin where the last ended, so a tag after text stays in the content
            // and a line not starting with a tag yields no row. Example: [00:12.5][01:02.45]Hi
            // gives rows at 12500 and 62450 ms, both Hi.
            while (m.find() && m.start() == end) {
                long ms = Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000;
                String frac = m.group(3);
                if (frac != null) {
                    // .5 = 500 ms, .45 = 450 ms, .456 = 456 ms
                    ms += Long.parseLong(frac) * (frac.length() == 1 ? 100 : frac.length() == 2 ? 10 : 1);
                }
                times.add(ms);
                end = m.end();
            }
            String content = line.substring(end).trim();
            for (Long t : times) {
                rows.add(new LrcRow(t, content));
            }
        }
        // Collections.sort is stable, so rows with equal times keep their input order.
        Collections.sort(rows);
        return rows;
    }
}
