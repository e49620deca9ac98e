/*
 * Collects two sets of string constants for the same ad placements: numeric codes for each
 * placement, followed by lowercase keys naming them.
 */
package com.veltavo.tianbing.widget.ad;

/**
 * Interface fields are implicitly public static final, so callers read them as
 * AdConstants.SPLASH_CODE or by implementing the interface.
 */
public interface AdConstants {
    /**
     * App ID
     */
    String APP_CODE = "YOUR_APP_ID";
    /**
     * 激励视频广告
     */
    String STIMULATE_CODE = "949396153";
    /**
     * Feed 糖果广告
     */
    String FEED_SWEET_COOKIE_CODE = "949396717";
    /**
     * 碎屑糖果广告
     */
    String FEED_CHIP_COOKIES_CODE = "949396686";
    /**
     * 闪屏广告
     */
    String SPLASH_CODE = "887863863";
    /**
     * 详情页面的碎屑糖果广告, 居中
     */
    String DETAIL_CHIP_COOKIES_CENTER_CODE = "950051987";
    /**
     * 详情页面的糖果广告, 底部
     */
    String DETAIL_SWEET_COOKIES_BOTTOM_CODE = "950051985";
    /**
     * 详情页面的糖果广告, 居中
     */
    String DETAIL_SWEET_COOKIES_CENTER_CODE = "950051986";

    /**
     * Feed 糖果广告
     */
    String AD_FEED_SWEET_COOKIE = "ad_feed_sweet_cookie";
    /**
     * Feed 碎屑糖果广告
     */
    String AD_FEED_CHIP_COOKIE = "ad_feed_chip_cookie";
    /**
     * 闪屏广告
     */
    String AD_SPLASH = "ad_splash";
    /**
     * 激励视频广告
     */
    String AD_STIMULATE = "ad_stimulate";
    /**
     * 详情页面的碎屑糖果广告
     */
    String AD_DETAIL_CHIP_COOKIES_CENTER = "ad_detail_chip_cookies_center";
    /**
     * 详情页面的底部糖果广告
     */
    String AD_DETAIL_SWEET_COOKIES_BOTTOM = "ad_detail_sweet_cookies_bottom";
    /**
     * 详情页面的居中糖果广告
     */
    String AD_DETAIL_SWEET_COOKIES_CENTER = "ad_detail_sweet_cookies_center";
}
