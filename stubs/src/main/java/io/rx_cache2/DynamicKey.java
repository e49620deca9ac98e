// Stand-in for RxCache 2 (io.rx_cache2): types only, for the app's unused cache provider interface.
package io.rx_cache2;

/** Key that splits one provider's cache into entries (e.g. one per page). */
public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
