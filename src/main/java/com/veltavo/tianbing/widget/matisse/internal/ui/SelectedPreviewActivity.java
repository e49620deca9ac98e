/*
 * Full-screen pager over the PhotoPreviewEntity list handed in by start. Every page starts ticked
 * in the parallel mChecked array, the check view flips the current page's flag, and showState
 * redraws the page counter and mark after each page change or toggle. Back and done both go
 * through onBackPressed, which turns the still-ticked entries into three parallel result lists of
 * Uris, paths and sizes, in their original order.
 */
package com.veltavo.tianbing.widget.matisse.internal.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.widget.matisse.engine.impl.Glide4Engine;
import com.veltavo.tianbing.widget.matisse.internal.ui.widget.CheckView;
import com.veltavo.tianbing.widget.matisse.internal.utils.PhotoMetadataUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Large view of the picked images, one per page; each can be unticked. Leaving returns the images
 * still ticked, in the picker's result extras.
 */
public class SelectedPreviewActivity extends AppCompatActivity {

    private static final String EXTRA_ITEMS = "extra_preview_items";
    private static final String EXTRA_POSITION = "extra_preview_position";

    private ArrayList<PhotoPreviewEntity> mItems;
    /**
     * One flag per entry of mItems at the same index; built once in onCreate, so its length always
     * equals mItems.size().
     */
    private boolean[] mChecked;
    private ViewPager mPager;
    private TextView mIndexView;
    private CheckView mCheckView;

    /** Opens the preview at position; the result comes to the activity with requestCode. */
    public static void start(List<PhotoPreviewEntity> selected, Activity activity, int requestCode, int position) {
        Intent intent = new Intent(activity, SelectedPreviewActivity.class);
        // Copied into an ArrayList because the extra needs that type; entries travel as
        // Parcelables.
        intent.putParcelableArrayListExtra(EXTRA_ITEMS, new ArrayList<>(selected));
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.matisse_preview_activity);
        mItems = getIntent().getParcelableArrayListExtra(EXTRA_ITEMS);
        // A missing extra becomes an empty list, so the flag array and adapter below still have a
        // size.
        if (mItems == null) {
            mItems = new ArrayList<>();
        }
        mChecked = new boolean[mItems.size()];
        // Everything passed in counts as picked until the user unticks it.
        Arrays.fill(mChecked, true);
        mIndexView = findViewById(R.id.preview_index);
        mCheckView = findViewById(R.id.preview_check);
        mPager = findViewById(R.id.preview_pager);
        mPager.setAdapter(new PreviewAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showState(position);
            }
        });
        mCheckView.setOnClickListener(v -> {
            int current = mPager.getCurrentItem();
            // The guard keeps the index inside the flag array, e.g. when the list is empty and
            // current is 0.
            if (current < mChecked.length) {
                mChecked[current] = !mChecked[current];
                showState(current);
            }
        });
        findViewById(R.id.preview_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.preview_done).setOnClickListener(v -> onBackPressed());
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // Clamps the start into 0..size-1: with 3 items a requested 7 becomes 2, and an empty list
        // gives max(0, -1) = 0.
        mPager.setCurrentItem(Math.max(0, Math.min(position, mItems.size() - 1)), false);
        // Called directly because selecting the page the pager is already on raises no
        // page-selected event.
        showState(mPager.getCurrentItem());
    }

    private void showState(int position) {
        // The counter is 1-based: position 0 of 5 items reads as 1 and 5.
        mIndexView.setText(getString(R.string.matisse_preview_index, position + 1, mItems.size()));
        mCheckView.setChecked(position < mChecked.length && mChecked[position]);
    }

    @Override
    public void onBackPressed() {
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<Point> points = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            if (!mChecked[i]) {
                continue;
            }
            PhotoPreviewEntity e = mItems.get(i);
            paths.add(e.getPhotoPath());
            // Entries without a Uri fall back to a file Uri from the path, and entries without a
            // size get it from the image bounds, so all three lists stay the same length and
            // order.
            uris.add(e.getUri() != null ? e.getUri() : Uri.fromFile(new File(e.getPhotoPath())));
            points.add(e.getPoint() != null ? e.getPoint() : PhotoMetadataUtils.getBitmapBound(e.getPhotoPath()));
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra("extra_result_selection", uris);
        data.putExtra("extra_result_selection_path", paths.toArray(new String[0]));
        data.putParcelableArrayListExtra("extra_result_selection_point", points);
        // RESULT_OK is set even when every entry was unticked; the lists are then empty.
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    private class PreviewAdapter extends PagerAdapter {
        private final Glide4Engine mEngine = new Glide4Engine();

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView per page; destroyItem removes it and isViewFromObject matches it by
            // identity.
            ImageView view = new ImageView(container.getContext());
            PhotoPreviewEntity e = mItems.get(position);
            Uri uri = e.getUri() != null ? e.getUri() : Uri.fromFile(new File(e.getPhotoPath()));
            String path = e.getPhotoPath();
            // GIF is judged by a path ending in .gif, in lower case; a null path counts as a still
            // image.
            mEngine.loadImage(container.getContext(), view, uri, path != null && path.toLowerCase().endsWith(".gif"));
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
