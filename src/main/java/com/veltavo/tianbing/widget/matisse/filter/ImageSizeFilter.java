/*
 * Image-only size rule: non-images pass untouched, and an image larger than MAX_SIZE_MB is refused
 * with a message naming the limit.
 */
package com.veltavo.tianbing.widget.matisse.filter;

import android.content.Context;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.matisse.MimeType;
import com.veltavo.tianbing.widget.matisse.internal.entity.IncapableCause;
import com.veltavo.tianbing.widget.matisse.internal.entity.Item;

import java.util.Set;

/**
 * Refuses images over 10 MB.
 */
public class ImageSizeFilter extends Filter {

    private static final int MAX_SIZE_MB = 10;

    @Override
    protected Set<MimeType> constraintTypes() {
        return MimeType.ofImage();
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(item)) {
            return null;
        }
        // The limit in bytes is 10 × 1024 × 1024 = 10,485,760, worked out as a long to match
        // Item.size; a file of exactly that size still passes.
        if (item.size > MAX_SIZE_MB * 1024L * 1024L) {
            return new IncapableCause(context.getString(R.string.error_iamge_too_large, String.valueOf(MAX_SIZE_MB)));
        }
        return null;
    }
}
