// Stand-in for EasyPhotos (com.huantansheng.easyphotos): the members this app calls.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.widget.ImageView;

/** The app's image loader, handed to the album. */
public interface ImageEngine {
    void loadPhoto(Context context, String photoPath, ImageView imageView);
}
