// Stand-in for the app's fork of ZoomPreviewPicture (com.previewlibrary): the members this app calls.
package com.previewlibrary.loader;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import cn.jpush.im.android.api.model.Message;

/**
 * The app's image loader for preview pages. {@code msg} is the chat image message shown on the page,
 * or null for a plain image given by path/URL.
 */
public interface IZoomMediaLoader {
    void displayImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget, String thumbUrl, Message msg);

    void displayGifImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget, String thumbUrl, Message msg);

    void displayThumb(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget, Message msg);

    void onStop(Fragment context);

    void clearMemory(Context c);
}
