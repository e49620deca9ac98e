/*
 * Static helpers that configure Fresco drawee views. Each load method sets the image address on
 * the view, then adjusts the view's hierarchy with an optional placeholder, failure image, scale
 * type or corner rounding. The monitoring variants also build a controller whose listener forwards
 * the load outcome to an ImageLoaderListener. Separately, getBitmapWithProcessor fetches a decoded
 * bitmap through the image pipeline and hands a copy to a BitmapListener on the UI thread. Every
 * method taking a SimpleDraweeView does nothing when that view is null. A missing address leaves
 * the view unchanged, except in the avatar and conversation helpers, which show a default avatar
 * drawable.
 */
package com.veltavo.tianbing.app.utils.fresco;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.largeimage.UpdateImageView;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

public class FrescoImageLoader {

    //最大图片下载的大小为20MB
    private static final int MAX_LARGEIMAGE_SIZE =  20 * 1024 * 1024;

    /**
     * Shorthand for the small-avatar variant.
     */
    public static void avatarImage(SimpleDraweeView simpleDraweeView, String uri){
        avatarImage(simpleDraweeView, uri, false);
    }

    /**
     * isBig picks between the large and small default avatar. The same drawable is shown directly
     * for an empty address, and is used as both placeholder and failure image otherwise.
     */
    public static void avatarImage(SimpleDraweeView simpleDraweeView, String uri, boolean isBig){
        if (simpleDraweeView == null) {
            return;
        }

        // An empty or null address shows the default drawable directly and starts no request.
        if (TextUtils.isEmpty(uri)) {
            simpleDraweeView.setActualImageResource(isBig? R.drawable.avatar_default: R.drawable.avatar_default_small);
            return;
        }

        // The hierarchy is adjusted after the address is set. The placeholder shows until the
        // request completes, and the failure image shows if it fails.
        simpleDraweeView.setImageURI(uri);

        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        hierarchy.setPlaceholderImage(isBig? R.drawable.avatar_default: R.drawable.avatar_default_small, ScalingUtils.ScaleType.CENTER_CROP);
        hierarchy.setFailureImage(isBig? R.drawable.avatar_default: R.drawable.avatar_default_small, ScalingUtils.ScaleType.CENTER_CROP);
    }

    // 与上次加载的地址相同时不重复加载
    public static void loadConvImage(SimpleDraweeView simpleDraweeView, String uri) {
        if (simpleDraweeView == null) {
            return;
        }
        if (TextUtils.isEmpty(uri)) {
            simpleDraweeView.setActualImageResource(R.drawable.avatar_default_small);
            simpleDraweeView.setTag(null);
            return;
        }
        // The last loaded uri is kept in the view tag, so a view that was recycled with the same
        // address skips the reload. The empty-uri branch clears the tag, so a later load of the
        // previous address is not skipped.
        String mUri = (String) simpleDraweeView.getTag();
        // TextUtils.equals treats null and text as different, so a view with no tag always loads.
        // For example, tag "a" and uri "a" return here without touching the view.
        if (TextUtils.equals(mUri, uri)) return;

        // The tag is written before the load starts, so a repeat call with the same address is
        // skipped even while the first load is still running.
        simpleDraweeView.setTag(uri);
        loadImage(R.drawable.avatar_default_small, R.drawable.avatar_default_small, simpleDraweeView, uri);
    }

    /**
     * 加载网络图片
     */
    public static void loadImage(int placeholderImageResID, int failureImageResID, SimpleDraweeView simpleDraweeView, String uri) {
        // Defaults the actual image's scale type to CENTER_CROP.
        loadImage(placeholderImageResID, failureImageResID, simpleDraweeView, uri, ScalingUtils.ScaleType.CENTER_CROP);
    }

    public static void loadImage(int placeholderImageResID, int failureImageResID, SimpleDraweeView simpleDraweeView, Uri uri) {
        // Passes true, so the actual image is forced to CENTER_CROP.
        loadImage(placeholderImageResID, failureImageResID, simpleDraweeView, uri, true);
    }

    /**
     * A resource id of 0 or below keeps the current placeholder or failure image, and a null
     * scaleType keeps the current actual-image scale type. Placeholder and failure images are
     * center-cropped whatever scaleType says.
     */
    public static void loadImage(int placeholderImageResID, int failureImageResID, SimpleDraweeView simpleDraweeView, String uri, ScalingUtils.ScaleType scaleType) {
        if (simpleDraweeView != null && !TextUtils.isEmpty(uri)) {
            simpleDraweeView.setImageURI(uri);
            GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
            if (placeholderImageResID > 0) {
                hierarchy.setPlaceholderImage(placeholderImageResID, ScalingUtils.ScaleType.CENTER_CROP);
            }

            if (failureImageResID > 0) {
                hierarchy.setFailureImage(failureImageResID, ScalingUtils.ScaleType.CENTER_CROP);
            }

            if (scaleType != null){
                hierarchy.setActualImageScaleType(scaleType);
            }
        }

    }

    /**
     * Same as the String version, but it takes a parsed Uri and skips only a null one. It can only
     * force CENTER_CROP; false leaves the scale type unchanged.
     */
    public static void loadImage(int resID, int failureImageResID, SimpleDraweeView simpleDraweeView, Uri uri, boolean isScaleType) {
        if (simpleDraweeView != null && uri != null) {
            simpleDraweeView.setImageURI(uri);
            GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
            if (resID > 0) {
                hierarchy.setPlaceholderImage(resID, ScalingUtils.ScaleType.CENTER_CROP);
            }

            if (failureImageResID > 0) {
                hierarchy.setFailureImage(failureImageResID, ScalingUtils.ScaleType.CENTER_CROP);
            }

            if (isScaleType){
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);

            }
        }

    }

    /**
     * round is the radius for all four corners, so 0 gives square corners. Rounding is set on
     * every call, so it also replaces rounding left from an earlier load on a reused view.
     */
    public static void loadImage(int resID, int failureImageResID, SimpleDraweeView simpleDraweeView, String uri, boolean isScaleType, int round) {
        if (simpleDraweeView != null && !TextUtils.isEmpty(uri)) {
            simpleDraweeView.setImageURI(uri);
            GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
            if (resID > 0) {
                hierarchy.setPlaceholderImage(resID, ScalingUtils.ScaleType.CENTER_CROP);
            }

            if (failureImageResID > 0) {
                hierarchy.setFailureImage(failureImageResID, ScalingUtils.ScaleType.CENTER_CROP);
            }

            if (isScaleType){
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            }

            hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(round));
        }

    }

    /**
     * Like loadImage, but it also builds a controller for the same address whose listener reports
     * to monitor. That controller replaces the one setImageURI created, so the listener is
     * attached to the request actually shown.
     */
    public static void loadImageAndMonitor(int resID, int failureImageResID, SimpleDraweeView simpleDraweeView, String uri, ImageLoaderListener monitor) {

        if (simpleDraweeView != null && !TextUtils.isEmpty(uri)) {
            simpleDraweeView.setImageURI(uri);
            GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
            if (resID > 0) {
                hierarchy.setPlaceholderImage(resID, ScalingUtils.ScaleType.CENTER_CROP);
            }
            if (failureImageResID > 0) {
                hierarchy.setFailureImage(failureImageResID, ScalingUtils.ScaleType.CENTER_CROP);
            }

            // Unlike the plain loaders, the scale type here is always CENTER_CROP.
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);

            DraweeController loadingController = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(new BaseControllerListener<ImageInfo>(){
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                            monitor.loadSuccess();
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            monitor.loadFailure();
                        }

                        // An intermediate failure also reports loadFailure. One load can therefore
                        // report loadFailure and later loadSuccess if the final image still
                        // arrives.
                        @Override
                        public void onIntermediateImageFailed(String id, Throwable throwable) {
                            monitor.loadFailure();
                        }
                    }).setUri(uri).build();

            simpleDraweeView.setController(loadingController);
        }
    }

    /**
     * Drawable overload that uses CENTER_CROP as the actual image scale type.
     */
    public static void loadImageAndMonitor(Drawable resID, Drawable failureImageResID, SimpleDraweeView simpleDraweeView, String uri, ImageLoaderListener monitor) {
        loadImageAndMonitor(resID, failureImageResID, simpleDraweeView, uri, monitor, ScalingUtils.ScaleType.CENTER_CROP);
    }

    /**
     * Same flow as the resource-id version. Null drawables keep the current placeholder or failure
     * image, and a null scaleType keeps the current scale type.
     */
    public static void loadImageAndMonitor(Drawable resID, Drawable failureImageResID, SimpleDraweeView simpleDraweeView, String uri, ImageLoaderListener monitor, ScalingUtils.ScaleType scaleType) {
        if (simpleDraweeView != null && !TextUtils.isEmpty(uri)) {
            simpleDraweeView.setImageURI(uri);
            GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
            if (resID != null) {
                hierarchy.setPlaceholderImage(resID, ScalingUtils.ScaleType.CENTER_CROP);
            }
            if (failureImageResID != null) {
                hierarchy.setFailureImage(failureImageResID, ScalingUtils.ScaleType.CENTER_CROP);
            }

            if (scaleType != null){
                hierarchy.setActualImageScaleType(scaleType);
            }

            DraweeController loadingController = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(new BaseControllerListener<ImageInfo>(){
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                            monitor.loadSuccess();
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            monitor.loadFailure();
                        }

                        @Override
                        public void onIntermediateImageFailed(String id, Throwable throwable) {
                            monitor.loadFailure();
                        }
                    }).setUri(uri).build();

            simpleDraweeView.setController(loadingController);
        }
    }

    /**
     * 获取图片的Bitmap，并对其进行处理
     */
    public static void getBitmapWithProcessor(String imageUrl, UpdateImageView view, int targetWidth, int targetHeight, BitmapListener listener){
        // Resizing applies only when both targets are non-zero. With 0×600, for example, the image
        // is decoded at full size.
        ResizeOptions resizeOptions = null;
        if (targetWidth != 0 && targetHeight != 0){
            resizeOptions = new ResizeOptions(targetWidth,targetHeight ,MAX_LARGEIMAGE_SIZE);
        }

        // Progressive rendering is off, so the subscriber gets no partial scans, only the final
        // decode.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                .setProgressiveRenderingEnabled(false)
                .setResizeOptions(resizeOptions)
                .build();
        // The view's context goes to the pipeline as caller context. It must be an Activity,
        // because the success result is posted through it below.
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, view.getContext());

        // CallerThreadExecutor runs these callbacks on whichever thread delivers the result, which
        // need not be the UI thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // Only a finished source with a result is handled. The bitmap is copied as an
                // immutable bitmap because the pipeline may release the original once this method
                // returns; the copy outlives it and is posted to the UI thread.
                if (dataSource.isFinished() && dataSource.getResult() != null) {
                    final Bitmap copy = bitmap.copy(bitmap.getConfig(), false);
                    ((Activity) view.getContext()).runOnUiThread(() -> listener.onSuccess(copy));
                }

            }
            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // Failure is reported on the delivering thread, not posted to the UI thread as
                // success is.
                listener.onFail();
            }
        }, CallerThreadExecutor.getInstance());

    }

    /**
     * 先从磁盘缓存中找，如果找不到则返回请求的源文件
     */
    private static File getCacheFile(final ImageRequest request) {
        // Looks up the encoded, undecoded image in the main disk cache under the pipeline's
        // default key, passing false as the key factory's caller context.
        final FileCache mFileCache = ImagePipelineFactory.getInstance().getMainFileCache();
        final CacheKey mCacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, Boolean.valueOf(false));

        // Fallback result: the file built from the request's own address, used when the disk cache
        // has no usable entry.
        final File file = request.getSourceFile(); // 请求的源文件

        // Both the key and a non-null resource are checked. The resource is cast to
        // FileBinaryResource, which assumes the cache stores entries as files.
        if (mFileCache.hasKey(mCacheKey) && mFileCache.getResource(mCacheKey) != null){
            return ((FileBinaryResource)mFileCache.getResource(mCacheKey)).getFile();       // 在硬盘中找
        }

        return file;
    }

    public static String switchFile(String path){
        return "file://" + path;
    }
}
