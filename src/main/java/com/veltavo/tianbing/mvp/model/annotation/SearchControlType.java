/*
 * Source-retained int commands, 0 to 2, for a search list: hide the control, show load-more, or
 * clear cached data.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SearchControlType {
    // 隐藏控制器同时在请求成功后更换 Search 状态
    int SEARCH_CONTROL_NO_SHOW = 0;
    // 显示加载更多
    int SEARCH_CONTROL_LOAD_MORE = 1;
    // 清理缓存数据
    int SEARCH_CONTROL_CLEAR_DATA = 2;
}
