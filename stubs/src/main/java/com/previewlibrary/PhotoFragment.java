// Stand-in for the app's fork of ZoomPreviewPicture (com.previewlibrary): one page of the preview.
package com.previewlibrary;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.previewlibrary.enitity.ThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import cn.jpush.im.android.api.model.Message;

/**
 * One picture, loaded through the app's {@link IZoomMediaLoader}. A spinner shows until the loader
 * reports; double tap zooms in/out; single tap closes the preview when asked to; long press goes to
 * the activity's listener. The first page grows out of its thumbnail's on-screen rect.
 */
public class PhotoFragment extends Fragment {
    private static final String KEY_POSITION = "position";
    private static final String KEY_ANIMATE = "animate";

    private ImageView mImageView;
    private ProgressBar mLoading;

    static PhotoFragment newInstance(int position, boolean animateIn) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putBoolean(KEY_ANIMATE, animateIn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mImageView = new ImageView(inflater.getContext());
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(mImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLoading = new ProgressBar(inflater.getContext());
        root.addView(mLoading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final GPreviewActivity activity = (GPreviewActivity) getActivity();
        int position = getArguments().getInt(KEY_POSITION);
        if (activity == null || position >= activity.imgUrls.size()) return;
        ThumbViewInfo info = activity.imgUrls.get(position);
        setUpGestures(activity);
        if (getArguments().getBoolean(KEY_ANIMATE)) {
            getArguments().putBoolean(KEY_ANIMATE, false);
            animateIn(view, info.getBounds());
        }
        load(info, activity.messageAt(position));
    }

    private void load(ThumbViewInfo info, Message msg) {
        MySimpleTarget target = new MySimpleTarget() {
            @Override
            public void onResourceReady() {
                mLoading.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                mLoading.setVisibility(View.GONE);
                if (errorDrawable != null) mImageView.setImageDrawable(errorDrawable);
            }
        };
        IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
        String url = info.getUrl();
        if (msg == null && TextUtils.isEmpty(url)) {
            loader.displayThumb(this, info.getThumbUrl(), mImageView, target, null);
            mLoading.setVisibility(View.GONE);
        } else if (url != null && url.toLowerCase().endsWith(".gif")) {
            loader.displayGifImage(this, url, mImageView, target, info.getThumbUrl(), msg);
        } else {
            loader.displayImage(this, url, mImageView, target, info.getThumbUrl(), msg);
        }
    }

    private void setUpGestures(final GPreviewActivity activity) {
        final GestureDetector detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (activity.isSingleFling()) activity.finish();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Zoom here only scales the whole view to 1x or 2x around the tap point, with no
                // pinch zoom or panning. The library's page zooms its picture with PhotoView
                // instead.
                float scale = mImageView.getScaleX() > 1f ? 1f : 2f;
                mImageView.setPivotX(e.getX());
                mImageView.setPivotY(e.getY());
                mImageView.animate().scaleX(scale).scaleY(scale).setDuration(200).start();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View.OnLongClickListener listener = activity.getLongClickListener();
                if (listener != null) listener.onLongClick(mImageView);
            }
        });
        mImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }

    /** Scales the page from the thumbnail's rect (window coordinates) up to full size. */
    private void animateIn(final View page, final Rect from) {
        if (from == null || from.isEmpty()) return;
        page.post(new Runnable() {
            @Override
            public void run() {
                if (page.getWidth() == 0 || page.getHeight() == 0) return;
                int[] loc = new int[2];
                page.getLocationInWindow(loc);
                page.setPivotX(0);
                page.setPivotY(0);
                page.setScaleX(from.width() / (float) page.getWidth());
                page.setScaleY(from.height() / (float) page.getHeight());
                page.setTranslationX(from.left - loc[0]);
                page.setTranslationY(from.top - loc[1]);
                page.animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(250).start();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        ZoomMediaLoader.getInstance().getLoader().onStop(this);
    }
}
