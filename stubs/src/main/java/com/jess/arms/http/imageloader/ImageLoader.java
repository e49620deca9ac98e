// Stand-in for the MVPArms 2.x fork (com.jess.arms): the app-wide image loader; the app only injects it (it loads images itself through Glide and Fresco).
package com.jess.arms.http.imageloader;

/** Only injected by the app's presenters, never called. */
public final class ImageLoader {

    public ImageLoader() {
    }
}
