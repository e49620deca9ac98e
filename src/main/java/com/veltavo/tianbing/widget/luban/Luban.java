/*
 * get walks the loaded paths in order and maps each one through compress to a new file under the
 * cache's luban folder. Any failure on one path throws and ends the whole call. compress reads the
 * bounds and the EXIF rotation, decodes with a power-of-two sample, then applies one matrix that
 * scales and rotates before writing.
 */
package com.veltavo.tianbing.widget.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Image compression before upload: {@code Luban.with(ctx).load(paths).get()} returns one JPEG per
 * path, scaled so the longer side is at most {@value #MAX_SIDE} px, turned upright by its EXIF
 * orientation and written at quality {@value #QUALITY} into the cache directory. Files already
 * under {@value #SKIP_BYTES} bytes are returned as they are. Runs on the calling thread.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 75;
    private static final long SKIP_BYTES = 100 * 1024;

    private final Context mContext;
    private final List<String> mPaths = new ArrayList<>();

    private Luban(Context context) {
        // Keeps the application context when there is one, so the builder does not hold an
        // activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<String> paths) {
        // Paths add up across calls, so loading twice compresses both lists.
        mPaths.addAll(paths);
        return this;
    }

    /** Compresses every loaded path, in order. */
    public List<File> get() throws IOException {
        File dir = new File(mContext.getCacheDir(), "luban");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        List<File> out = new ArrayList<>();
        for (int i = 0; i < mPaths.size(); i++) {
            // Each output name joins the current time with the index, so the files of one call do
            // not share a name.
            out.add(compress(new File(mPaths.get(i)), new File(dir, System.currentTimeMillis() + "_" + i + ".jpg")));
        }
        return out;
    }

    private static File compress(File source, File target) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        int degrees = rotation(source);
        // A small upright file is returned as it is, so the result list can hold the source file
        // itself rather than a copy in the cache.
        if (source.length() <= SKIP_BYTES && degrees == 0) {
            return source;
        }
        int sample = 1;
        // Picks the largest power-of-two sample that keeps the longer side at or above MAX_SIDE;
        // for 4000 px, a sample of 2 gives 2000 and 4 would give 1000, so the sample is 2.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        // The remaining exact scale: after a 2000 px decode it is 0.64, which brings the side to
        // 1280. Smaller images keep a scale of 1.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f || degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // Rotation comes after scaling, so the sides swap for 90 and 270 and the output is
            // upright.
            matrix.postRotate(degrees);
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the same bitmap when nothing changes, so only a different
            // one lets the source be recycled.
            if (transformed != bitmap) bitmap.recycle();
            bitmap = transformed;
        }
        try (OutputStream os = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            // The bitmap is recycled even when writing fails.
            bitmap.recycle();
        }
        return target;
    }

    /**
     * Maps the EXIF orientation to clockwise degrees; mirrored or missing tags and unreadable EXIF
     * all give 0.
     */
    private static int rotation(File file) {
        try {
            int orientation = new ExifInterface(file.getPath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
