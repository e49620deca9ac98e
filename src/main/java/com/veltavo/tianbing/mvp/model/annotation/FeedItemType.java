/*
 * Int row-type codes for feed lists: 1 to 14 cover content, repost and recommend rows, 15 to 20
 * cover ad layouts, and 999 a general ad.
 */
package com.veltavo.tianbing.mvp.model.annotation;

/**
 * @desc：Feed Type
 */
public @interface FeedItemType {

    int FEED_ESSAY = 1;
    int FEED_SHRED = 2;
    int FEED_COMICS = 3;
    int FEED_VIDEO = 4;
    int FEED_AUDIO = 5;
    int FEED_REPOST_SHRED = 6;
    int FEED_REPOST_VIDEO = 7;
    int FEED_REPOST_AUDIO = 8;
    int FEED_RECOMMEND = 9;
    int FEED_RECOMMEND_HEAD_NO_FEED = 10;
    int FEED_RECOMMEND_HEAD_NO_RECOMMEND = 11;
    int FEED_RECOMMEND_HEAD_NORMAL = 12;
    int FEED_GROUP = 13;
    int FEED_REPOST_GROUP = 14;
    //广告类型
    int FEED_AD_GROUP_PIC = 15;//组图
    int FEED_AD_SMALL_PIC = 16;//小图
    int FEED_AD_LARGE_PIC = 17;//大图
    int FEED_AD_VIDEO = 18;//普通视频
    int FEED_AD_VERTICAL_PIC = 19;//竖图
    int FEED_AD_VIDEO_VERTICAL = 20;//竖屏视频
    /**
     * Kept outside the 1 to 20 run, since every code here must stay distinct.
     */
    int FEED_AD = 999;
}
