// Stand-in for the MVPArms 2.x fork (com.jess.arms): the app-wide image loader; the app only injects it (it loads images itself through Glide and Fresco).
package com.jess.arms.http.imageloader;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Only injected by the app's presenters, never called. */
@Singleton
public final class ImageLoader {

    @Inject
    public ImageLoader() {
    }
}
