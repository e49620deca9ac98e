/*
 * Single hook for refreshing a UI on demand.
 */
package com.veltavo.tianbing.app.i;

public interface IndexRefresh {
    void doUIRefresh();
}
