/*
 * Declares an empty class with no fields, methods or supertype of its own.
 */
package com.veltavo.tianbing.mvp.ui.adapter.layoutmanager;

public class FullyLinearLayoutManager {
}
