/*
 * Passes the file Glide downloaded to the view given at construction, which does its own decoding.
 * No bitmap is made here.
 */
package com.veltavo.tianbing.widget.largeimage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Glide target for {@code downloadOnly}: once the picture file is in Glide's cache it is handed to
 * an {@link UpdateImageView}, which decodes it at a size it can hold.
 */
public class LargeImageViewTarget extends SimpleTarget<File> {
    private final UpdateImageView mView;

    public LargeImageViewTarget(UpdateImageView view) {
        mView = view;
    }

    @Override
    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
        // Runs once the download completes; only the cached file is handed on.
        mView.setImage(resource);
    }

    public UpdateImageView getView() {
        return mView;
    }
}
