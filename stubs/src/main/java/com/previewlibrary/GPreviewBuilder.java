// Stand-in for the app's fork of ZoomPreviewPicture (com.previewlibrary): the members this app calls.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;

/** Starts a {@link GPreviewActivity} (or subclass) with the pictures to page through. */
public final class GPreviewBuilder {
    /** How the current position is shown: dots, or "n/total" text. */
    public enum IndicatorType {
        Dot, Number
    }

    static final String KEY_THUMBS = "gpreview_thumbs";
    static final String KEY_URLS = "gpreview_urls";
    static final String KEY_BOUNDS = "gpreview_bounds";
    static final String KEY_POSITION = "gpreview_position";
    static final String KEY_FULLSCREEN = "gpreview_fullscreen";
    static final String KEY_SINGLE_FLING = "gpreview_single_fling";

    private final Activity mActivity;
    private final Intent mIntent = new Intent();

    private GPreviewBuilder(Activity activity) {
        mActivity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder to(Class<? extends GPreviewActivity> className) {
        mIntent.setClass(mActivity, className);
        return this;
    }

    /** Lists matched by index: thumbnail, original path, on-screen rect (the size list is not needed here). */
    public GPreviewBuilder setData(ArrayList<String> thumbs, ArrayList<String> urls, ArrayList<Rect> bounds, ArrayList<Point> sizes) {
        mIntent.putStringArrayListExtra(KEY_THUMBS, thumbs);
        mIntent.putStringArrayListExtra(KEY_URLS, urls);
        mIntent.putParcelableArrayListExtra(KEY_BOUNDS, bounds);
        return this;
    }

    /** An extra the preview activity reads with {@code getIntent().getBooleanExtra(key, ...)}. */
    public GPreviewBuilder setDataExtra(String key, boolean value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        mIntent.putExtra(KEY_POSITION, index);
        return this;
    }

    /** The rects are read as window coordinates, the status bar included, so this changes nothing here. */
    public GPreviewBuilder ignoreStatusBar(boolean ignore) {
        return this;
    }

    public GPreviewBuilder setFullscreen(boolean fullscreen) {
        mIntent.putExtra(KEY_FULLSCREEN, fullscreen);
        return this;
    }

    /** The preview shows the position as "n/total" text, so only {@link IndicatorType#Number} is honoured. */
    public GPreviewBuilder setType(IndicatorType type) {
        return this;
    }

    /** A single tap on a picture closes the preview. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        mIntent.putExtra(KEY_SINGLE_FLING, singleFling);
        return this;
    }

    /** Drag-to-close is not offered by this preview, so only {@code false} is honoured. */
    public GPreviewBuilder setDrag(boolean drag) {
        return this;
    }

    public void start() {
        if (mIntent.getComponent() == null) mIntent.setClass(mActivity, GPreviewActivity.class);
        mActivity.startActivity(mIntent);
        mActivity.overridePendingTransition(0, 0);
    }
}
