// Stand-in for RxCache 2 (io.rx_cache2): types only, for the app's unused cache provider interface.
package io.rx_cache2;

/** A provider's answer: the data and whether it came from the cache. */
public final class Reply<T> {
    private final T data;
    private final boolean fromCache;

    public Reply(T data, boolean fromCache) {
        this.data = data;
        this.fromCache = fromCache;
    }

    public T getData() {
        return data;
    }

    /**
     * RxCache's Reply tells where data came from through getSource() (memory, persistence or
     * cloud); this stub keeps only a from-cache flag.
     */
    public boolean isFromCache() {
        return fromCache;
    }
}
