/*
 * Drives a ViewPager whose adapter repeats the image list LOOP times, so auto-play keeps moving
 * forward. A main-thread Handler reposts mTurn every DELAY_MS while auto-play is on. mAutoPlay
 * keeps that wish across detach and re-attach: the pending post is dropped on detach and posted
 * again on attach. The adapter reads the images, loader and listener only as pages are built, so
 * set them before start().
 */
package com.veltavo.tianbing.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltavo.tianbing.widget.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: one page per image, drawn by an {@link ImageLoader}; it turns to the next page
 * every few seconds while auto-play runs. {@link #getCurrentItem()} counts pages from the start and
 * may pass the number of images (callers take it modulo the count).
 */
public class Banner extends FrameLayout {
    /** Called with the index of the image that was tapped. */
    public interface OnBannerListener {
        void OnBannerClick(int position);
    }

    private static final long DELAY_MS = 3000;
    /**
     * With 5 images the adapter reports 5 × 1000 = 5000 pages, and page 7 shows image 7 % 5 = 2.
     */
    private static final int LOOP = 1000;
    private final ViewPager mPager;
    private final List<String> mImages = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private boolean mAutoPlay;
    /**
     * Reposts itself after every run, even with one image where it doesn't turn, so the tick goes
     * on until the callback is removed.
     */
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (mImages.size() > 1) mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            mHandler.postDelayed(this, DELAY_MS);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<String> images) {
        mImages.clear();
        if (images != null) mImages.addAll(images);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /** Shows the images given so far and starts auto-play. */
    public Banner start() {
        mPager.setAdapter(new Pages());
        startAutoPlay();
        return this;
    }

    /** Replaces the images and shows them from the first. */
    public void update(List<String> images) {
        setImages(images);
        start();
    }

    public int getCurrentItem() {
        return mPager.getCurrentItem();
    }

    public void startAutoPlay() {
        // Drops a pending turn first so repeated calls never queue two turns, which would page
        // twice as fast.
        mHandler.removeCallbacks(mTurn);
        mAutoPlay = true;
        mHandler.postDelayed(mTurn, DELAY_MS);
    }

    public void stopAutoPlay() {
        mAutoPlay = false;
        mHandler.removeCallbacks(mTurn);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the pending turn while detached. mAutoPlay stays set, so onAttachedToWindow starts
        // it again.
        mHandler.removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoPlay) startAutoPlay();
    }

    private final class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            // A single image, or none, is not repeated, so there is nothing to swipe past.
            return mImages.size() > 1 ? mImages.size() * LOOP : mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps the looped page back to an image. The count is 0 for an empty list, so this
            // modulo never divides by zero.
            final int index = position % mImages.size();
            // Without a loader a bare view is made and nothing is displayed in it.
            SimpleDraweeView view = mImageLoader != null ? mImageLoader.createImageView(getContext())
                    : new SimpleDraweeView(getContext());
            if (mImageLoader != null) mImageLoader.displayImage(getContext(), mImages.get(index), view);
            view.setOnClickListener(v -> {
                // Reports the image index, not the looped page position.
                if (mListener != null) mListener.OnBannerClick(index);
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
