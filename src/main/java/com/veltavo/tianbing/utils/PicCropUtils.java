/*
 * Handles a one-image gallery pick for an avatar. doOpenImageSelector starts the pick under
 * REQUEST_PICK, and the activity must pass its result on to onActivityResult. That method decodes
 * the image, cuts a centred square, scales it down if needed and writes it as a JPEG in the cache
 * folder. The file Uri then goes to the CropHandler. Every failure after a confirmed pick goes to
 * handleCropError instead.
 */
package com.veltavo.tianbing.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Picks a picture from the gallery and crops it to a centred square (at most 640 px) for an avatar.
 */
public class PicCropUtils {
    /** Request code of the gallery pick started by {@link #doOpenImageSelector}. */
    public static final int REQUEST_PICK = 0x5C01;
    /**
     * Largest side of the saved square; smaller squares keep their own size.
     */
    private static final int MAX_SIDE = 640;

    /** Receives the cropped file, or the failed result. */
    public static class CropHandler {
        /** @param originScene the request that led here (always the avatar pick) */
        public void handleCropResult(Uri resultUri, int originScene) {
        }

        public void handleCropError(Intent data) {
        }
    }

    /** Opens the system gallery for one image. */
    public static void doOpenImageSelector(Activity activity) {
        // ACTION_GET_CONTENT with the image type lets any app that offers images answer; the
        // chooser shows its title above them.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "选择头像"), REQUEST_PICK);
    }

    /**
     * Handles the gallery's result: crops the picked image into the cache folder and reports its file
     * Uri. Results of other requests are ignored; a cancelled pick reports nothing.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                        CropHandler handler) {
        // Other request codes, and a cancelled pick, return here without a callback.
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK) return;
        // A confirmed pick with no Uri is reported as an error with the same intent.
        if (data == null || data.getData() == null) {
            handler.handleCropError(data);
            return;
        }
        // The stream is closed however the block ends; a null stream is allowed and simply not
        // closed.
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
            // The whole image is decoded at full size before cropping.
            Bitmap src = in == null ? null : BitmapFactory.decodeStream(in);
            if (src == null) {
                handler.handleCropError(data);
                return;
            }
            int side = Math.min(src.getWidth(), src.getHeight());
            // Offsets centre the square. Example: 1200x800 gives side 800 and offsets (200, 0),
            // which keeps columns 200 to 999.
            Bitmap square = Bitmap.createBitmap(src, (src.getWidth() - side) / 2, (src.getHeight() - side) / 2, side, side);
            // Only larger squares are scaled down. Example: the 800-pixel square becomes 640x640,
            // while a 500-pixel square stays as it is.
            if (side > MAX_SIDE) square = Bitmap.createScaledBitmap(square, MAX_SIDE, MAX_SIDE, true);
            // The time in the name gives each crop a new file rather than overwriting the last
            // one.
            File out = new File(activity.getCacheDir(), "avatar_crop_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream os = new FileOutputStream(out)) {
                // The JPEG is written at quality 90, and the stream is closed before the Uri is
                // reported.
                square.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            handler.handleCropResult(Uri.fromFile(out), REQUEST_PICK);
        } catch (Exception e) {
            // Any exception while reading, cropping or writing ends in handleCropError, so
            // handleCropResult only ever sees a fully written file.
            handler.handleCropError(data);
        }
    }
}
