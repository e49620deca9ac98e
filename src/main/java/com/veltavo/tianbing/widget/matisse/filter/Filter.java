/*
 * Base of the pick-time rules: a subclass names the MIME types it cares about in constraintTypes
 * and returns an IncapableCause from filter to refuse an item, calling needFiltering first to let
 * items of other types through.
 */
package com.veltavo.tianbing.widget.matisse.filter;

import android.content.Context;

import com.veltavo.tianbing.widget.matisse.MimeType;
import com.veltavo.tianbing.widget.matisse.internal.entity.IncapableCause;
import com.veltavo.tianbing.widget.matisse.internal.entity.Item;

import java.util.Set;

/**
 * Rule that can refuse an item when the user picks it; the picker shows the cause's message.
 */
public abstract class Filter {

    /** Types this filter looks at; null for all. */
    protected abstract Set<MimeType> constraintTypes();

    /** The reason the item cannot be picked, or null when it can. */
    public abstract IncapableCause filter(Context context, Item item);

    /** True when the filter looks at this item's type. */
    public boolean needFiltering(Item item) {
        Set<MimeType> types = constraintTypes();
        // item.mimeType is passed as the raw string, so matching is left entirely to
        // MimeType.contains.
        return types == null || MimeType.contains(types, item.mimeType);
    }
}
