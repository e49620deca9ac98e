/*
 * Builds the picker's item list in one synchronous pass: load decides which MediaStore tables to
 * query, query appends matching rows to a shared items list and records each row's date and index
 * in order, and load then rebuilds the list newest first. A missing storage permission gives an
 * empty or partial list rather than an exception.
 */
package com.veltavo.tianbing.widget.matisse.internal.model;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;

import com.veltavo.tianbing.widget.matisse.MimeType;
import com.veltavo.tianbing.widget.matisse.internal.entity.Item;
import com.veltavo.tianbing.widget.matisse.internal.utils.PhotoMetadataUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Reads the device's images and videos of the wanted types from MediaStore, newest first.
 */
public final class MediaLoader {

    private MediaLoader() {
    }

    public static List<Item> load(Context context, Set<MimeType> types) {
        List<long[]> order = new ArrayList<>();
        List<Item> items = new ArrayList<>();
        // Videos are read only when MP4 is in the set; the image table is skipped only when MP4 is
        // the sole type.
        boolean video = types.contains(MimeType.MP4);
        if (!video || types.size() > 1) {
            query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, types, items, order);
        }
        if (video) {
            query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, types, items, order);
        }
        // Newest first across both tables: order holds {date added, index into items}.
        Collections.sort(order, (a, b) -> Long.compare(b[0], a[0]));
        List<Item> sorted = new ArrayList<>(items.size());
        for (long[] o : order) {
            sorted.add(items.get((int) o[1]));
        }
        return sorted;
    }

    @SuppressWarnings("deprecation")
    private static void query(Context context, Uri table, boolean video, Set<MimeType> types, List<Item> items, List<long[]> order) {
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT,
                MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT,
                MediaStore.MediaColumns.DATE_ADDED};
        Cursor cursor;
        try {
            // Only rows with a positive size are asked for; type filtering happens per row below,
            // against the MimeType set.
            cursor = context.getContentResolver().query(table, projection, MediaStore.MediaColumns.SIZE + ">0", null, null);
        } catch (SecurityException e) {
            // No storage permission: nothing to list.
            return;
        }
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                // Column numbers follow the projection order: 0 id, 1 path, 2 MIME, 3 size, 4
                // width, 5 height, 6 date added, 7 duration for videos only.
                String mime = cursor.getString(2);
                if (!MimeType.contains(types, mime)) {
                    continue;
                }
                long id = cursor.getLong(0);
                String path = cursor.getString(1);
                Point point = new Point(cursor.getInt(4), cursor.getInt(5));
                // Images without stored dimensions get them from the file itself; videos keep
                // whatever the row held.
                if ((point.x <= 0 || point.y <= 0) && !video) {
                    point = PhotoMetadataUtils.getBitmapBound(path);
                }
                long duration = video ? cursor.getLong(7) : 0;
                items.add(new Item(ContentUris.withAppendedId(table, id), path, mime, cursor.getLong(3), duration, point));
                // items.size() - 1 is the index of the item just added, so order entries point
                // into items across both queries.
                order.add(new long[]{cursor.getLong(6), items.size() - 1});
            }
        } finally {
            cursor.close();
        }
    }
}
