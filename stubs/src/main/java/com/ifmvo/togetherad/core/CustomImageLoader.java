// Stand-in for TogetherAd (com.ifmvo.togetherad): how the app loads an ad's image.
package com.ifmvo.togetherad.core;

import android.widget.ImageView;

public interface CustomImageLoader {
    void loadImage(Object context, ImageView imageView, String imgUrl);
}
