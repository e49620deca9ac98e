/*
 * Dagger module for the photo-preview screen: it keeps the View passed at construction and also
 * uses that View, cast to Context, to build two layout managers bound to different types. The top
 * one is a ScrollSpeedLinearLayoutManger bound as LinearLayoutManager, the bottom one a horizontal
 * LinearLayoutManager bound as RecyclerView.LayoutManager, so the distinct types keep the two
 * bindings apart.
 */
package com.veltavo.tianbing.di.module;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.mvp.contract.PhotoPreviewContract;
import com.veltavo.tianbing.mvp.model.PhotoPreviewModel;
import com.veltavo.tianbing.mvp.ui.adapter.layoutmanager.ScrollSpeedLinearLayoutManger;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

import java.lang.annotation.Documented;

import javax.inject.Qualifier;

@dagger.Module
public class PhotoPreviewModule {
    private PhotoPreviewContract.View view;

    public PhotoPreviewModule(PhotoPreviewContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PhotoPreviewContract.View providePhotoPreviewView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LinearLayoutManager provideTopLinearLayoutManager() {
        // The View must also be a Context, otherwise this cast throws ClassCastException.
        return new ScrollSpeedLinearLayoutManger((Context) view);
    }

    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideBottomLinearLayoutManager() {
        return new LinearLayoutManager((Context) view, LinearLayoutManager.HORIZONTAL, false);
    }

    @ActivityScope
    @Provides
    PhotoPreviewContract.Model providePhotoPreviewModel(PhotoPreviewModel model) {
        return model;
    }

    @Qualifier
    @Documented
    public @interface LayoutManagerQualifier {
        String value() default "";
    }
}
