/*
 * Loads chat and web images into an ImageView with Glide for the image preview library. The source
 * depends on whether a chat Message is passed. With one, it uses the message's local thumbnail or
 * original file, and downloads it through ImageContent when no local path exists. Without one, it
 * loads the given URL. Before a load, a placeholder or error drawable is taken from a 15-entry
 * LruCache keyed by URL or local thumbnail path. The cache is filled by getStoreDrawable, with the
 * two static defaults as the fallback. displayImage and displayGifImage pass results on through
 * MySimpleTarget's onResourceReady and onLoadFailed.
 */
package com.veltavo.tianbing.mvp.ui.activity.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.model.Message;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.TianbingApplicaiton;
import com.veltavo.tianbing.app.utils.BitmapUtils;
import com.veltavo.tianbing.app.utils.other.NetworkState;
import com.veltavo.tianbing.chat.utils.ChatUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import java.io.File;

import org.simple.eventbus.EventBus;

public class TestImageLoader implements IZoomMediaLoader {

    /**
     * Android's LruCache counts each entry as size 1 unless sizeOf is overridden, so the 15 passed
     * in the constructor caps it at 15 drawables; only non-null drawables are put, so a miss is
     * looked up again on the next call.
     */
    private LruCache<String, Drawable> mImagesCache;
    /**
     * Static, so every constructor call overwrites both defaults for all instances; they stay null
     * until the first instance is built.
     */
    private static Drawable DEFAULT_DRAWABLE;
    private static Drawable DEFAULT_DRAWABLE2;

    public TestImageLoader(Context context) {
        mImagesCache = new LruCache<>(15);
        DEFAULT_DRAWABLE = context.getResources().getDrawable(R.drawable.bg_placeholder_img_shield);
        DEFAULT_DRAWABLE2 = context.getResources().getDrawable(R.drawable.float_pic_null);
    }

    /**
     * Returns a drawable for url or null. It first tries a copy of whatever bitmap the ImageView
     * shows now, which does not depend on url at all. Then, only when isMessage is false, it
     * decodes Fresco's main disk cache entry for url through BitmapUtils. Any exception or
     * OutOfMemoryError during lookup, copy or decoding gives null.
     */
    private Drawable getStoreDrawable(String url, ImageView imageView, boolean isMessage) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                // Bitmap.copy makes a separate mutable bitmap in RGB_565 (2 bytes per pixel, no
                // alpha), so the cached drawable does not share the bitmap the view is showing.
                Bitmap bitmap = bitmapDrawable.getBitmap().copy(Bitmap.Config.RGB_565, true);
                return new BitmapDrawable(imageView.getResources(), bitmap);
            }

            // Chat images are read from local files, so no Fresco lookup is made for them.
            if (isMessage) {
                return null;
            }

            // The cache key is the raw URL string, and the entry is read as a file on disk.
            FileBinaryResource fileBinaryResource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache()
                    .getResource(new SimpleCacheKey(url));
            Bitmap bitmap = BitmapUtils.getSmallBitmap(fileBinaryResource.getFile().getPath());
            if (fileBinaryResource == null || fileBinaryResource.getFile() == null || null == bitmap) {
                return null;
            }
            return new BitmapDrawable(imageView.getResources(), bitmap);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Never returns null: an empty url or a null view gives DEFAULT_DRAWABLE without touching the
     * cache, and so does a url for which getStoreDrawable finds nothing.
     */
    private Drawable getCacheDrawable(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url) || imageView == null)
            return DEFAULT_DRAWABLE;

        Drawable drawable = mImagesCache.get(url);
        if (drawable == null) {
            drawable = getStoreDrawable(url, imageView, false);
            if (drawable != null)
                mImagesCache.put(url, drawable);
        }
        return drawable == null ? DEFAULT_DRAWABLE : drawable;
    }

    /**
     * Same lookup as getCacheDrawable, but keyed by the message's local thumbnail path and with
     * DEFAULT_DRAWABLE2 as the fallback; because isMessage is true, only the bitmap the view shows
     * now can be found.
     */
    private Drawable getChatCacheDrawable(ImageContent imgContent, ImageView imageView) {

        if (imgContent == null) {
            return DEFAULT_DRAWABLE2;
        }
        //由localThumbnailPath这个标识，是发送消息时，图片显示的标识
        String url = imgContent.getLocalThumbnailPath();
        if (TextUtils.isEmpty(url)) {
            return DEFAULT_DRAWABLE2;
        }

        Drawable drawable = mImagesCache.get(url);
        if (drawable == null) {
            drawable = getStoreDrawable(url, imageView, true);
            if (drawable != null)
                mImagesCache.put(url, drawable);
        }
        return drawable == null ? DEFAULT_DRAWABLE2 : drawable;
    }

    /**
     * simpleTarget is not used here. When a Message is given, its content must be an ImageContent,
     * since the cast is outside any try.
     */
    @Override
    public void displayThumb(Fragment fragment, String url, final ImageView imageView,
                             final com.previewlibrary.loader.MySimpleTarget simpleTarget, final Message msg) {

        if (imageView == null) {
            return;
        }

        if (msg != null) {//显示聊天界面图片的缩略图
            final ImageContent imageContent = (ImageContent) msg.getContent();
            String localThumbnailPath = imageContent.getLocalThumbnailPath();
            if (TextUtils.isEmpty(localThumbnailPath)) {
                // No local thumbnail yet, so it is downloaded first and drawn only when the
                // callback reports responseCode 0; any other code leaves the view as it is.
                imageContent.downloadThumbnailImage(msg, new DownloadCompletionCallback() {

                    @Override
                    public void onComplete(int responseCode, String responseMessage, File file) {
                        if (responseCode == 0) {
                            String path = imageContent.getLocalThumbnailPath();
                            // The downloaded file is what gets loaded. This check on
                            // getLocalThumbnailPath() means nothing is drawn unless the thumbnail
                            // is present locally after the download.
                            if (TextUtils.isEmpty(path)) {
                                return;
                            }
                            Glide.with(fragment)
                                    .asBitmap()
                                    .load(file)
                                    .apply(RequestOptions.noAnimation().error(R.drawable.bg_placeholder_img_shield))
                                    .into(imageView);
                        }
                    }
                });
            } else {
                Glide.with(fragment)
                        .asBitmap()
                        .load(localThumbnailPath)
                        .apply(RequestOptions.noAnimation().error(R.drawable.bg_placeholder_img_shield))
                        .into(imageView);
            }
        } else {//显示网络图片
            try {
                // getCacheDrawable runs before Glide starts, so the image the view shows now is
                // copied while it is still there; that copy becomes the error drawable if url
                // fails.
                Drawable drawable = getCacheDrawable(url, imageView);
                Glide.with(fragment)
                        .asBitmap()
                        .load(url)
                        .apply(RequestOptions.noAnimation()
                                .error(drawable))
                        .into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
                // A failure while building the request falls back to the fixed placeholder
                // resource.
                imageView.setImageResource(R.drawable.bg_placeholder_img_shield);
            }
        }

    }

    @Override
    public void displayImage(Fragment fragment, String url, final ImageView imageView,
                             final com.previewlibrary.loader.MySimpleTarget simpleTarget, final String thumbUrl, final Message msg) {

        // Without a view or a network connection, simpleTarget gets onLoadFailed(null) at once and
        // nothing is loaded.
        if (imageView == null) {
            simpleTarget.onLoadFailed(null);
            return;
        }

        if (!NetworkState.checkWebStatue(TianbingApplicaiton.getInstance())) {
            simpleTarget.onLoadFailed(null);
            return;
        }

        if (msg != null) {//显示聊天界面图片的原图
            final ImageContent imageContent = (ImageContent) msg.getContent();
            // Computed before any load starts, so it can still copy the thumbnail that
            // displayThumb put in the view; it serves as both placeholder and error drawable
            // below.
            final Drawable errorDrawable = getChatCacheDrawable(imageContent, imageView);
            String localPath = imageContent.getLocalPath();
            if (TextUtils.isEmpty(localPath)) {
                //同一个消息体，可能会调用两次这个方法，所以需要判断是不是已经被下载，未被下载才执行，
                //第一次调用的时候setOnContentDownloadProgressCallback，在被下载的过程中，第二次已经不会再继续走这里的逻辑了
                if (!msg.isContentDownloadProgressCallbackExists()) {
                    // The callback ignores progress; registering it is what makes
                    // isContentDownloadProgressCallbackExists true, so a later call for the same
                    // message skips this branch without notifying simpleTarget.
                    msg.setOnContentDownloadProgressCallback(new ProgressUpdateCallback() {
                        @Override
                        public void onProgressUpdate(double progress) {
                            // do nothing
                        }
                    });

                    imageContent.downloadOriginImage(msg, new DownloadCompletionCallback() {
                        @Override
                        public void onComplete(int responseCode, String responseMessage, final File file) {
                            if (responseCode == 0) {
                                // Ready is signalled as soon as the file is on disk, before Glide
                                // has decoded it.
                                simpleTarget.onResourceReady();
                                String path = file.getPath();
                                // GIFs go through asGif; DiskCacheStrategy.DATA keeps the
                                // unmodified source data in Glide's disk cache.
                                if (ChatUtils.imageIsGif(imageContent)) {
                                    Glide.with(fragment)
                                            .asGif()
                                            .load(path)
                                            .apply(RequestOptions.placeholderOf(errorDrawable)
                                                    .error(errorDrawable)
                                                    .diskCacheStrategy(DiskCacheStrategy.DATA))
                                            .into(imageView);
                                } else {
                                    Glide.with(fragment)
                                            .asBitmap()
                                            .load(path)
                                            .apply(RequestOptions.noAnimation()
                                                    .placeholder(errorDrawable)
                                                    .error(errorDrawable))
                                            .into(imageView);
                                }

                                // The empty-string payload matters only for its tag: subscribers
                                // to "chat_notify_listView" are told a download finished.
                                EventBus.getDefault().post("", "chat_notify_listView");
                            } else {
                                // Any non-zero responseCode counts as a failure, and nothing is
                                // loaded into the view.
                                simpleTarget.onLoadFailed(null);
                            }
                        }
                    });
                }
            } else {
                // The original file is already local, so ready is signalled before Glide loads it.
                simpleTarget.onResourceReady();
                if (ChatUtils.imageIsGif(imageContent)) {
                    Glide.with(fragment)
                            .asGif()
                            .load(localPath)
                            .apply(RequestOptions.placeholderOf(errorDrawable)
                                    .error(errorDrawable))
                            .into(imageView);
                } else {
                    Glide.with(fragment)
                            .asBitmap()
                            .load(localPath)
                            .apply(RequestOptions.noAnimation()
                                    .placeholder(errorDrawable)
                                    .error(errorDrawable))
                            .into(imageView);
                }
            }
        } else {//显示网络图片
            try {
                // The placeholder and error drawable come from thumbUrl, not url, so the thumbnail
                // stays visible while the full image loads and if that load fails.
                Drawable drawable = getCacheDrawable(thumbUrl, imageView);
                Glide.with(fragment)
                        .asBitmap()
                        .load(url)
                        .apply(RequestOptions.noAnimation()
                                .placeholder(drawable)
                                .error(drawable)
                                .diskCacheStrategy(DiskCacheStrategy.DATA))
                        .listener(new RequestListener<Bitmap>() {
                            // Both listener methods return false, so Glide still sets the resource
                            // or the error drawable on the view itself; the listener only passes
                            // the outcome on to simpleTarget.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                simpleTarget.onLoadFailed(null);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                simpleTarget.onResourceReady();
                                return false;
                            }
                        }).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
                // An error while building the request is reported the same way as a failed load.
                simpleTarget.onLoadFailed(null);
            }
        }
    }

    /**
     * With a Message the placeholder comes from the message's thumbnail cache, but url is loaded
     * in both cases, not the message's local path.
     */
    @Override
    public void displayGifImage(Fragment fragment, String url, ImageView imageView,
                                final com.previewlibrary.loader.MySimpleTarget simpleTarget, final String thumbUrl, Message msg) {

        if (imageView == null) {
            simpleTarget.onLoadFailed(null);
            return;
        }

        try {
            Drawable drawable = null;
            if (msg == null) {
                drawable = getCacheDrawable(thumbUrl, imageView);
            } else {
                ImageContent imageContent = (ImageContent) msg.getContent();
                drawable = getChatCacheDrawable(imageContent, imageView);
            }

            Glide.with(fragment)
                    .asGif()
                    .load(url)
                    .apply(RequestOptions.placeholderOf(drawable)
                            .error(drawable))
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            simpleTarget.onLoadFailed(null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            simpleTarget.onResourceReady();
                            return false;
                        }
                    })
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
            simpleTarget.onLoadFailed(null);
        }
    }

    @Override
    public void onStop(Fragment fragment) {
        // Pauses the Glide requests tied to this fragment.
        Glide.with(fragment)
                .onStop();
    }

    @Override
    public void clearMemory(Context c) {
        // Clears only Glide's memory cache; mImagesCache keeps its drawables.
        Glide.get(c).clearMemory();
    }
}
