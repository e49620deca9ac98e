/*
 * Keeps an ordered list of non-null listeners without duplicates, guarded by the object's own
 * lock. set empties the list before adding. snapshot copies the list so that callers can iterate
 * it outside the lock.
 */
package com.veltavo.core.downloader.request;

import java.util.ArrayList;
import java.util.List;

/** The listeners of one kind attached to a request. */
public class ListenerList<T> {

    private final List<T> mListeners = new ArrayList<>();

    synchronized void add(T listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    synchronized void set(T listener) {
        mListeners.clear();
        add(listener);
    }

    /** Detaches every listener of this kind. */
    public synchronized void removeAll() {
        mListeners.clear();
    }

    synchronized void addAll(ListenerList<T> other) {
        for (T listener : other.snapshot()) {
            add(listener);
        }
    }

    /** A copy, so listeners may be changed while it is iterated. */
    synchronized List<T> snapshot() {
        return new ArrayList<>(mListeners);
    }
}
