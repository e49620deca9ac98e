// Stand-in for RxCache 2 (io.rx_cache2): types only, for the app's unused cache provider interface.
package io.rx_cache2;

/** Tells a provider whether to drop its cached entry before loading. */
public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
