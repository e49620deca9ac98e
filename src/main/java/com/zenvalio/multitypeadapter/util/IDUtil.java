/*
 * Hands out increasing long ids from a static counter that starts at Long.MIN_VALUE.
 */
package com.zenvalio.multitypeadapter.util;

/**
 * 全局唯一id工具
 */
public class IDUtil {
    private static long sCurrentId;
    private static final long MAX_ID = Long.MAX_VALUE;
    private static final long MIN_ID = Long.MIN_VALUE;

    static {
        sCurrentId = MIN_ID;
    }

    private IDUtil() {
    }

    public static long getId() {
        // Throws once the counter reaches Long.MAX_VALUE, so the largest id returned is one below
        // it; getId is not synchronized.
        if (MAX_ID <= sCurrentId) {
            throw new RuntimeException("it's the biggest");
        }
        return sCurrentId++;
    }
}
