/*
 * Holds string event keys for statistics: two search entry points, saving an essay picture, and
 * five share targets. Each value is a plain lowercase identifier, and the class only declares
 * them; nothing here sends them.
 */
package com.veltavo.tianbing.app.utils.statistics;

public class StatisticesEvent {

    /**
     * 热门搜索
     */
    public static final String SEARCH_EVENT_TAG_PERSON = "search_person";
    /**
     * 首页右上角搜索栏
     */
    public static final String SEARCH_EVENT_TAG_HOMEPAGE = "search_homepage";

    /**
     * 保存图片
     */
    public static final String SAVE_ESSAY_PICTURE = "save_essay_picture";

    /**
     * 微博
     */
    public static final String SHARE_SINA = "share_sina";
    /**
     * QZone
     */
    public static final String SHARE_QZONE = "share_qzone";
    /**
     * QQ
     */
    public static final String SHARE_QQ = "share_qq";
    /**
     * 微信好友
     */
    public static final String SHARE_WECHAT = "share_wechat";
    /**
     * 微信朋友圈
     */
    public static final String SHARE_WECHAT_TIME_LINE = "share_wechat_time_line";

}
