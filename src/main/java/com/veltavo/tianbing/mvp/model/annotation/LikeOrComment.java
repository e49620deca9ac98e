/*
 * Source-retained int codes, 3001 and 3002, telling a like action apart from a comment.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LikeOrComment {
    // 喜欢
    int LIKE = 3001;
    // 评论
    int COMMENT = 3002;
}
