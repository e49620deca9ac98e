package com.veltavo.tianbing.mvp.model.annotation;

/**
 * No Retention is declared. The hundreds digit gives the family: 1xx rich, 2xx brief, 3xx comics.
 * For example, 203 video is brief. FEED_SWEET 0 is outside every family.
 */
public @interface FeedGenre {

    /**
    *    100 rich
    *    200 brief
    *    300 comics
    */
    // 默认整数，用于被 类型枚举
    int FEED_SWEET = 0;
    // 图文作品
    int FEED_ESSAY = 101;
    // 声音作品的类型值
    int FEED_AUDIO = 202;
    // 视频作品的类型值
    int FEED_VIDEO = 203;
    // 图集作品的类型值
    int FEED_GROUP = 204;
    // 优字作品的类型值
    int FEED_SHRED = 201;
    // 漫画作品
    int FEED_COMICS = 301;
}
