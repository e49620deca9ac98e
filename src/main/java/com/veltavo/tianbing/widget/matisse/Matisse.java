/*
 * Holds the starting activity only weakly, so a builder kept beyond the activity's life does not
 * keep the activity in memory. choose hands off to a SelectionCreator that sets up the picker.
 * forResult does nothing if the activity is gone by then.
 */
package com.veltavo.tianbing.widget.matisse;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Set;

/**
 * Entry to the image/video picker: {@code Matisse.from(activity).choose(types, exclusive)...
 * .forResult(code)}. The picked items come back to the activity's onActivityResult in the extras
 * "extra_result_selection" (Uris), "extra_result_selection_path" (String[]) and
 * "extra_result_selection_point" (image sizes).
 */
public final class Matisse {

    private final WeakReference<Activity> mActivity;

    private Matisse(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * @param mimeTypes          types offered
     * @param mediaTypeExclusive true: images and videos cannot be picked together
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes, mediaTypeExclusive);
    }

    Activity getActivity() {
        return mActivity.get();
    }
}
