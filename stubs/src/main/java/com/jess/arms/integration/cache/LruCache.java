// Stand-in for the MVPArms 2.x fork (com.jess.arms): a small least-recently-used cache.
package com.jess.arms.integration.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/** Holds at most {@code maxSize} entries; the least recently used one is dropped first. */
public class LruCache<K, V> {

    private final LinkedHashMap<K, V> mMap;

    public LruCache(final int maxSize) {
        mMap = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized V get(K key) {
        return mMap.get(key);
    }

    public synchronized V put(K key, V value) {
        return mMap.put(key, value);
    }

    public synchronized V remove(K key) {
        return mMap.remove(key);
    }
}
