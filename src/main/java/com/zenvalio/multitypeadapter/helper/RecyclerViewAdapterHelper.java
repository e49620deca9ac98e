/*
 * Keeps one list split into three sections (header items, data items, footer items) and rebuilds
 * it for each refresh request. handleRefresh builds a fresh list from the request and records the
 * new header and footer sizes. handleResult then overwrites the kept list in place, and
 * startRefresh implementations call the two in that order. The recorded sizes are what let a later
 * append find the old data section inside the kept list.
 */
package com.zenvalio.multitypeadapter.helper;

import com.zenvalio.multitypeadapter.entity.HandleBase;
import com.zenvalio.multitypeadapter.entity.MultiTypeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the item list of a multi-type adapter. A refresh request ({@link HandleBase}) gives new
 * data with its header and footer items; subclasses decide on which thread it is worked out
 * ({@link #startRefresh}) and hand the result to {@link #handleResult}.
 */
public abstract class RecyclerViewAdapterHelper<T extends MultiTypeEntity> {

    /** Refresh kind that puts the new data after the present data instead of replacing it. */
    protected static final int REFRESH_TYPE_APPEND = 1;

    /**
     * This is the caller's own list, not a copy, and handleResult clears and refills it in place.
     * Anyone else holding the list sees every refresh.
     */
    protected final List<T> mData;
    /** The level of data this helper shows; requests of other levels are ignored. */
    protected final int mLevel;
    /** Header and footer item counts held at the start and end of the kept list. */
    private int mHeaderCount;
    private int mFooterCount;

    public RecyclerViewAdapterHelper(List<T> data) {
        this(data, 0);
    }

    public RecyclerViewAdapterHelper(List<T> data, int level) {
        mData = data;
        mLevel = level;
    }

    /** Works out the request (with {@link #handleRefresh}) and applies it ({@link #handleResult}). */
    protected abstract void startRefresh(HandleBase<T> base);

    /**
     * The list after the request: header, then the new data (after the present data for
     * {@link #REFRESH_TYPE_APPEND}), then footer; the present list for another level.
     */
    protected List<T> handleRefresh(List<T> newData, List<T> newHeader, List<T> newFooter, int level, int refreshType) {
        List<T> result = new ArrayList<>();
        // For a request of another level, the result is a plain copy of the kept list and the
        // header and footer counts stay as they were.
        if (level != mLevel) {
            result.addAll(mData);
            return result;
        }
        if (newHeader != null) {
            result.addAll(newHeader);
        }
        if (refreshType == REFRESH_TYPE_APPEND) {
            // For example, with kept [H1, a, b, F1], header count 1 and footer count 1, subList(1,
            // 3) gives [a, b]. An append of header [H2], data [c] and footer [F2] then yields [H2,
            // a, b, c, F2].
            result.addAll(mData.subList(mHeaderCount, mData.size() - mFooterCount));
        }
        if (newData != null) {
            result.addAll(newData);
        }
        if (newFooter != null) {
            result.addAll(newFooter);
        }
        // The counts are updated as soon as the result is built, so they describe the returned
        // list. The next append relies on mData holding that list by then, which handleResult
        // provides.
        mHeaderCount = newHeader != null ? newHeader.size() : 0;
        mFooterCount = newFooter != null ? newFooter.size() : 0;
        return result;
    }

    /** Replaces the kept list with the result. */
    protected void handleResult(List<T> result) {
        mData.clear();
        mData.addAll(result);
    }
}
