// Stand-in for the app's fork of ZoomPreviewPicture (com.previewlibrary): the members this app calls.
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

/** Holds the app's loader that preview pages load their images with. */
public final class ZoomMediaLoader {
    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    private volatile IZoomMediaLoader mLoader;

    private ZoomMediaLoader() {
    }

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        mLoader = loader;
    }

    public IZoomMediaLoader getLoader() {
        // With no loader set, this stub throws IllegalStateException, where the library throws
        // NullPointerException.
        if (mLoader == null) throw new IllegalStateException("ZoomMediaLoader.init(...) was not called");
        return mLoader;
    }
}
