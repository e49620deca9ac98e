/*
 * Settings for the picker's camera button, kept in SelectionSpec.captureStrategy.
 */
package com.veltavo.tianbing.widget.matisse.internal.entity;

/**
 * Where a photo taken from the picker is saved and the FileProvider authority that shares it with
 * the camera app.
 */
public class CaptureStrategy {

    /** True: the shared Pictures folder; false: the app's own Pictures folder. */
    public final boolean isPublic;
    public final String authority;
    /** Sub-folder of the Pictures folder, may be null. */
    public final String directory;

    /**
     * Shorthand that leaves directory null; all three fields are final, so a strategy never
     * changes after construction.
     */
    public CaptureStrategy(boolean isPublic, String authority) {
        this(isPublic, authority, null);
    }

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
