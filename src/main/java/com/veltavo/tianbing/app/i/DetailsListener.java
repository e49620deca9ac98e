/*
 * Lets a details screen query its current like and comment counts.
 */
package com.veltavo.tianbing.app.i;

public interface DetailsListener {
    int provideLikeCount();

    int provideCommentCount();
}
