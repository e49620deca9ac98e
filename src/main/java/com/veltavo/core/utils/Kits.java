/*
 * Groups static helpers in nested holder classes that cannot be instantiated. They cover date
 * formatting and parsing, dp to pixel conversion, a generic emptiness test, app folders and file
 * operations, and the app's version name. The helpers share no state. The file helpers create
 * missing folders as they go and report failures through return values, a callback or silence
 * rather than exceptions.
 */
package com.veltavo.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.TypedValue;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

/** Small helpers grouped by topic: dates, dimensions, emptiness checks, files, package info. */
public final class Kits {

    private Kits() {
    }

    /** Date formatting and parsing. */
    public static final class Date {

        private Date() {
        }

        /** Formats a time in milliseconds as {@code yyyy-MM-dd}. */
        public static String getYmd(long timeInMillis) {
            // A fresh formatter per call means no SimpleDateFormat instance is shared between
            // threads; the default locale and time zone apply.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date(timeInMillis));
        }

        /** Parses a date text with the given pattern; returns milliseconds, or 0 if it does not parse. */
        public static long date2TimeStamp(String date, String pattern) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
            } catch (ParseException | NullPointerException e) {
                return 0L;
            }
        }
    }

    /** Unit conversions. */
    public static final class Dimens {

        private Dimens() {
        }

        public static float dpToPx(Context context, float dp) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }

        public static int dpToPxInt(Context context, float dp) {
            // Rounds to the nearest pixel: 1.5 px becomes 2, and 1.4 px becomes 1.
            return (int) (dpToPx(context, dp) + 0.5f);
        }
    }

    /** Emptiness checks. */
    public static final class Empty {

        private Empty() {
        }

        /**
         * True for null, an empty text, collection, map or array; false for anything else.
         */
        public static boolean check(Object value) {
            if (value == null) {
                return true;
            }
            if (value instanceof CharSequence) {
                return ((CharSequence) value).length() == 0;
            }
            if (value instanceof Collection) {
                return ((Collection<?>) value).isEmpty();
            }
            if (value instanceof Map) {
                return ((Map<?, ?>) value).isEmpty();
            }
            // Arrays of any component type, primitives included, are measured through reflection.
            if (value.getClass().isArray()) {
                return java.lang.reflect.Array.getLength(value) == 0;
            }
            // A text of spaces is not empty, and neither is any other kind of object.
            return false;
        }
    }

    /** App folders and file operations. */
    public static final class File {

        /** The folder name of the app's public files (saved images, downloads). */
        private static final String APP_FOLDER = "小甜饼";

        private File() {
        }

        /** Result of {@link #saveCachePhoto}. */
        public interface SaveResultCallback {
            void onSavedSuccess(String path);

            void onSavedFailed();
        }

        /** The app's public folder on external storage, created if needed. */
        public static java.io.File getSDVeltavoPath() {
            // Under the external storage root, not under the app's private folders.
            java.io.File dir = new java.io.File(Environment.getExternalStorageDirectory(), APP_FOLDER);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir;
        }

        /** A named folder in the app's cache (external when mounted), created if needed. */
        public static java.io.File getFilePath(Context context, String name) {
            // getExternalCacheDir returns null when external storage is unavailable, and the
            // internal cache is used then.
            java.io.File base = context.getExternalCacheDir();
            if (base == null) {
                base = context.getCacheDir();
            }
            java.io.File dir = new java.io.File(base, name);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir;
        }

        /** Where compressed images are written. */
        public static java.io.File getDefaultFileCompressDirectory(Context context) {
            return getFilePath(context, "compress");
        }

        /**
         * Writes the bitmap as a JPEG into the cache folder and reports the path (or the failure)
         * to the callback before returning.
         */
        public static void saveCachePhoto(Context context, Bitmap bitmap, SaveResultCallback callback) {
            if (bitmap == null) {
                callback.onSavedFailed();
                return;
            }
            // The name is the current time in milliseconds followed by .jpg.
            java.io.File file = new java.io.File(getFilePath(context, "photo"), System.currentTimeMillis() + ".jpg");
            boolean saved;
            try (OutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 100. A false result from compress is handled the same way as an
                // IOException.
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                saved = false;
            }
            if (saved) {
                callback.onSavedSuccess(file.getAbsolutePath());
            } else {
                // A failed write leaves no partial file behind.
                file.delete();
                callback.onSavedFailed();
            }
        }

        /** Deletes the file, or the folder with everything in it. */
        public static void deleteFile(String path) {
            if (path != null) {
                delete(new java.io.File(path));
            }
        }

        private static void delete(java.io.File file) {
            // listFiles returns null for a plain file or an unreadable folder, which ends the
            // recursion there. Children are deleted first because a folder must be empty before it
            // can be deleted.
            java.io.File[] children = file.listFiles();
            if (children != null) {
                for (java.io.File child : children) {
                    delete(child);
                }
            }
            file.delete();
        }

        /** Moves a file, copying and deleting it when a rename is not possible. */
        public static void moveFile(String from, String to) {
            java.io.File src = new java.io.File(from);
            java.io.File dst = new java.io.File(to);
            if (!src.isFile()) {
                return;
            }
            java.io.File parent = dst.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // A rename can fail, for instance across file systems, and the copy below then takes
            // over.
            if (src.renameTo(dst)) {
                return;
            }
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // After a failed copy the partial target is removed and the source is kept.
                dst.delete();
                return;
            }
            // The source is deleted only after the whole copy has been written.
            src.delete();
        }
    }

    /** Information about the installed app. */
    public static final class Package {

        private Package() {
        }

        /** The app's version name, or "" if it cannot be read. */
        public static String getVersionName(Context context) {
            try {
                String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                // versionName is null when the manifest sets none; both that case and a missing
                // package give an empty text.
                return name == null ? "" : name;
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
        }
    }
}
