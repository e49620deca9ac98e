/*
 * Uses String.compareTo, which orders by UTF-16 code units, so uppercase sorts before lowercase:
 * "Zeta" comes before "alpha".
 */
package com.veltavo.tianbing.app.utils;

import java.util.Comparator;

/**
 * Orders request parameter names by their character codes (dictionary order), as the sign needs.
 */
public class MapKeyComparator implements Comparator<String> {

    @Override
    public int compare(String first, String second) {
        return first.compareTo(second);
    }
}
