/*
 * A grid of the device's still images inside a cover screen: it loads JPEG, PNG, BMP and WebP
 * files and shows them with Glide, four to a row. The fragment is the adapter's host itself. It
 * reports nothing as picked, and a tap sets the cover result on the hosting activity and then
 * leaves through the activity's back handling.
 */
package com.veltavo.tianbing.widget.matisse.ui;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.widget.matisse.MimeType;
import com.veltavo.tianbing.widget.matisse.engine.impl.Glide4Engine;
import com.veltavo.tianbing.widget.matisse.internal.entity.Item;
import com.veltavo.tianbing.widget.matisse.internal.model.MediaLoader;
import com.veltavo.tianbing.widget.matisse.internal.ui.MediaGridAdapter;
import com.veltavo.tianbing.widget.matisse.internal.ui.widget.MediaGridInset;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * "Album" page of the cover screens: the device's still images; tapping one makes it the cover,
 * handed back to the screen's caller as result 10011 with "extra_result_cover_path".
 */
public class MatisseFragment extends Fragment implements MediaGridAdapter.Host {

    public static final int RESULT_COVER = 10011;
    private static final int SPAN_COUNT = 4;

    /**
     * The post's images and their sizes are not needed here: the page lists every image on the
     * device.
     */
    public static Fragment newInstance(ArrayList<PhotoPreviewEntity> images, ArrayList<Point> points, int type) {
        return new MatisseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The grid is built in code, not from a layout, and uses the same spacing resource as the
        // picker screen.
        RecyclerView grid = new RecyclerView(inflater.getContext());
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), SPAN_COUNT));
        grid.addItemDecoration(new MediaGridInset(SPAN_COUNT, getResources().getDimensionPixelSize(R.dimen.media_grid_spacing), false));
        // Only still image types are requested, so videos are never listed.
        List<Item> items = MediaLoader.load(inflater.getContext(), EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP));
        // No capture cell, no counting, and thumbnails at scale 0.5.
        grid.setAdapter(new MediaGridAdapter(items, this, new Glide4Engine(), false, false, false, SPAN_COUNT, 0.5f));
        return grid;
    }

    /**
     * Nothing ever shows as picked, since a tap ends the page at once.
     */
    @Override
    public int selectedIndexOf(Item item) {
        return 0;
    }

    @Override
    public void onItemClick(Item item) {
        // The fragment may already be detached when the tap arrives; the tap is then ignored.
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("extra_result_cover_path", item.path);
        getActivity().setResult(RESULT_COVER, intent);
        // The result is set before back handling, so it is in place when the activity finishes.
        getActivity().onBackPressed();
    }

    /**
     * Empty because the grid is created without a capture cell.
     */
    @Override
    public void onCaptureClick() {
    }
}
