/*
 * String sort-order keys for lists: recommended, newest, or most favorited.
 */
package com.veltavo.tianbing.mvp.model.annotation;

public @interface OrderType {
    //推荐
    String TYPE_RECOMMEND = "";
    //最新的
    String TYPE_TIME = "time";
    // 最多收藏
    String TYPE_FAVORITE = "favorite";
}
