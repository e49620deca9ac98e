/*
 * String sort-order keys for essay lists: recommended, updated within thirty days, or newest.
 */
package com.veltavo.tianbing.mvp.model.annotation;

public @interface OrderEssayType {
    //推荐
    String TYPE_RECOMMEND = "";
    //最近三十天更新最新的
    String TYPE_CREATE_30 = "create30";
    //最新的
    String TYPE_CREATE_TIME = "create_time";
    //推荐内容
    String RECOMMEND = "recommend";
}
