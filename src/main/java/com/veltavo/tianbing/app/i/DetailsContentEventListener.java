/*
 * Callback contract for content clicks and tab selection on details screens.
 */
package com.veltavo.tianbing.app.i;

public interface DetailsContentEventListener {
    void onContentClick();

    void onTabSelect(int position, String title, String id);
}
