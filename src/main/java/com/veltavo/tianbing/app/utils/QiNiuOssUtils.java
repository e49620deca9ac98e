/*
 * Builds a Qiniu imageView2 resize URL, e.g. "a.jpg", 100, 80 gives
 * "a.jpg?imageView2/1/w/100/h/80".
 */
package com.veltavo.tianbing.app.utils;

public class QiNiuOssUtils {

    public static String getAudioNotificationImageUrl(String imageUrl,int width,int height) {
        return imageUrl+"?imageView2/1/w/"+width+"/h/"+height;
    }
}
