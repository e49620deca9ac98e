/*
 * A media picker screen that lists the device's items in a grid, keeps the picked ones in
 * mSelected and ends in one of three ways. The grid adapter calls back through the Host methods:
 * selectedIndexOf reports an item's 1-based place in the selection, and onItemClick toggles a pick
 * after isAcceptable has run the type, count and filter checks. onDone then sends a single video
 * to the video editor, sends the selection to the photo editor when the spec type is not 0, or
 * returns the selection as the result. Results from those editors and from the camera come back
 * through onActivityResult, which finishes, reorders the selection, or adds and picks the new
 * photo.
 */
package com.veltavo.tianbing.widget.matisse.ui;

import android.content.Intent;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.i.EventBusTags;
import com.veltavo.tianbing.mvp.presenter.VideoEditPresenter;
import com.veltavo.tianbing.mvp.ui.activity.image.PhotoPreviewActivity;
import com.veltavo.tianbing.mvp.ui.activity.video.VideoEditActivity;
import com.veltavo.tianbing.widget.matisse.filter.Filter;
import com.veltavo.tianbing.widget.matisse.internal.entity.IncapableCause;
import com.veltavo.tianbing.widget.matisse.internal.entity.Item;
import com.veltavo.tianbing.widget.matisse.internal.entity.SelectionSpec;
import com.veltavo.tianbing.widget.matisse.internal.model.MediaLoader;
import com.veltavo.tianbing.widget.matisse.internal.ui.MediaGridAdapter;
import com.veltavo.tianbing.widget.matisse.internal.ui.widget.MediaGridInset;
import com.veltavo.tianbing.widget.matisse.internal.utils.PhotoMetadataUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The picker: the device's images (and videos, when asked for) in a grid, picked up to the
 * allowed count. Done returns the picked items in the extras "extra_result_selection" (Uris),
 * "extra_result_selection_path" (paths) and "extra_result_selection_point" (sizes), with
 * "album_unique". A picked video goes through the video editor first; a comic selection goes on
 * to the photo editor.
 */
public class MatisseActivity extends AppCompatActivity implements MediaGridAdapter.Host {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_SELECTION_POINT = "extra_result_selection_point";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";
    public static final String EXTRA_ALBUM_UNIQUE = "album_unique";

    /**
     * Request codes for the three screens this one starts; onActivityResult tells their results
     * apart by these values.
     */
    private static final int REQUEST_CAPTURE = 24;
    private static final int REQUEST_VIDEO_EDIT = 12309;
    private static final int REQUEST_COMIC_EDIT = 25;
    /**
     * FileProvider authority for the camera's output file when the capture strategy gives none; it
     * must match a declared provider, or getUriForFile throws.
     */
    private static final String DEFAULT_AUTHORITY = "com.veltavo.tianbing.FileProvider";

    /**
     * Shared picker settings, read from the SelectionSpec singleton in onCreate.
     */
    private SelectionSpec mSpec;
    private final List<Item> mItems = new ArrayList<>();
    /**
     * Picked items in pick order; every result list and every number from selectedIndexOf follow
     * this order.
     */
    private final ArrayList<Item> mSelected = new ArrayList<>();
    private MediaGridAdapter mAdapter;
    private TextView mDoneView;
    /**
     * File handed to the camera; onCaptureClick sets it and the capture result clears it once the
     * photo is in the grid.
     */
    private File mCaptureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mSpec = SelectionSpec.getInstance();
        super.onCreate(savedInstanceState);
        if (mSpec.mimeTypeSet == null) {
            // Opened without a SelectionCreator (e.g. restored after the process died).
            finish();
            return;
        }
        setRequestedOrientation(mSpec.orientation);
        setContentView(R.layout.matisse_activity);
        EventBus.getDefault().register(this);
        // Items picked before the screen opened start out selected; they are matched to grid items
        // with isSame, so they need not be the same objects.
        mSelected.addAll(mSpec.preselected);
        // The whole media list is loaded here, on the calling thread, before the adapter is made.
        mItems.addAll(MediaLoader.load(this, mSpec.mimeTypeSet));

        findViewById(R.id.matisse_back).setOnClickListener(v -> onBackPressed());
        mDoneView = findViewById(R.id.matisse_done);
        mDoneView.setOnClickListener(v -> onDone());
        // With single-tap finishing and one allowed pick, choosing the item already returns, so
        // the button is hidden unless the spec asks to show it.
        if (!mSpec.showFinishBtn && mSpec.singleJustFinish && mSpec.maxSelectable == 1) {
            mDoneView.setVisibility(View.GONE);
        }
        RecyclerView grid = findViewById(R.id.matisse_grid);
        grid.setLayoutManager(new GridLayoutManager(this, mSpec.spanCount));
        grid.addItemDecoration(new MediaGridInset(mSpec.spanCount, getResources().getDimensionPixelSize(R.dimen.media_grid_spacing), false));
        mAdapter = new MediaGridAdapter(mItems, this, mSpec.imageEngine, mSpec.capture, true, mSpec.countable,
                mSpec.spanCount, mSpec.thumbnailScale);
        grid.setAdapter(mAdapter);
        // The empty notice shows only when nothing was loaded and capture is off.
        findViewById(R.id.matisse_empty).setVisibility(mItems.isEmpty() && !mSpec.capture ? View.VISIBLE : View.GONE);
        // Sets the done button's state and label for any preselected items.
        updateDone();
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate, so the bus stops calling into a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The comic was published: the picker is no longer needed. */
    @Subscriber(tag = EventBusTags.FINISH_ALBUM_EDIT)
    void onAlbumEditFinished(int index) {
        finish();
    }

    /**
     * Returns the item's 1-based place in the selection, or 0 when it is not picked; with A and B
     * picked, B gives 2. The first isSame match wins.
     */
    @Override
    public int selectedIndexOf(Item item) {
        for (int i = 0; i < mSelected.size(); i++) {
            if (mSelected.get(i).isSame(item)) {
                return i + 1;
            }
        }
        return 0;
    }

    /** Picks the item, or puts it back when it was picked. */
    @Override
    public void onItemClick(Item item) {
        // A positive index means the item is already picked, so the tap removes it at index - 1,
        // and every later pick moves down one place.
        int index = selectedIndexOf(item);
        if (index > 0) {
            mSelected.remove(index - 1);
        } else {
            // Only additions are checked; a removal is always allowed.
            IncapableCause cause = isAcceptable(item);
            if (cause != null) {
                IncapableCause.handleCause(this, cause);
                return;
            }
            mSelected.add(item);
            // With one pick allowed and single-tap finishing, this pick completes the screen at
            // once, and the grid is not refreshed.
            if (mSpec.singleJustFinish && mSpec.maxSelectable == 1) {
                onDone();
                return;
            }
        }
        // The whole grid is refreshed because a removal changes the place selectedIndexOf reports
        // for every later pick.
        mAdapter.notifyDataSetChanged();
        updateDone();
    }

    /** Why the item cannot be added to the selection, or null. */
    private IncapableCause isAcceptable(Item item) {
        // Scans the current picks for each kind; the flags feed the type rules below.
        boolean hasVideo = false;
        boolean hasImage = false;
        for (Item s : mSelected) {
            hasVideo |= s.isVideo();
            hasImage |= !s.isVideo();
        }
        // When kinds may not be mixed, a video is refused once an image is picked, and an image
        // once a video is picked.
        if (mSpec.mediaTypeExclusive || mSpec.showSingleMediaType) {
            if ((item.isVideo() && hasImage) || (!item.isVideo() && hasVideo)) {
                return new IncapableCause(getString(R.string.matisse_type_conflict));
            }
        }
        // At most one video can be picked, whatever the other settings.
        if (item.isVideo() && hasVideo) {
            return new IncapableCause(getString(R.string.matisse_video_single));
        }
        // Checked after the type rules, so a conflicting item reports the conflict first; with
        // maxSelectable 9 and nine picked, a tenth image gets the count message.
        if (mSelected.size() >= mSpec.maxSelectable) {
            return new IncapableCause(getString(R.string.matisse_max_selectable, mSpec.maxSelectable));
        }
        // Filters run last and in list order; the first non-null cause is returned.
        for (Filter filter : mSpec.filters) {
            IncapableCause cause = filter.filter(this, item);
            if (cause != null) {
                return cause;
            }
        }
        return null;
    }

    private void updateDone() {
        // Done is disabled while nothing is picked; otherwise its label carries the count, for
        // example 3 for three picks.
        mDoneView.setEnabled(!mSelected.isEmpty());
        mDoneView.setText(mSelected.isEmpty() ? getString(R.string.matisse_done)
                : getString(R.string.matisse_done_count, mSelected.size()));
    }

    private void onDone() {
        if (mSelected.isEmpty()) {
            return;
        }
        // Only a selection of exactly one video goes to the video editor; a video picked together
        // with images falls through to the rules below.
        if (mSelected.size() == 1 && mSelected.get(0).isVideo()) {
            editVideo(mSelected.get(0));
            return;
        }
        // A spec type other than 0 sends the selection to the photo editor instead of back to the
        // caller.
        if (mSpec.type != 0) {
            editComic();
            return;
        }
        setResult(RESULT_OK, buildResult());
        finish();
    }

    /**
     * Builds three parallel lists in pick order, so index i in each describes the same item, and
     * adds the original flag and the unique value from the spec.
     */
    private Intent buildResult() {
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<Point> points = new ArrayList<>();
        String[] paths = new String[mSelected.size()];
        for (int i = 0; i < mSelected.size(); i++) {
            Item item = mSelected.get(i);
            // Items without a content Uri fall back to a file Uri built from their path.
            uris.add(item.uri != null ? item.uri : Uri.fromFile(new File(item.path)));
            paths[i] = item.path;
            // Items without a stored size have it read from the file header; a file that cannot be
            // decoded as an image, such as a video, gives (0, 0).
            points.add(item.point != null ? item.point : PhotoMetadataUtils.getBitmapBound(item.path));
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris);
        data.putExtra(EXTRA_RESULT_SELECTION_PATH, paths);
        data.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION_POINT, points);
        data.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, mSpec.originalable);
        data.putExtra(EXTRA_ALBUM_UNIQUE, mSpec.unique);
        return data;
    }

    /**
     * Opens the video editor on the picked video; its result (with "VIDEO_PART_INFO") is handed
     * back to the caller.
     */
    private void editVideo(Item video) {
        Intent intent = new Intent(this, VideoEditActivity.class);
        // The editor receives only the video's path, wrapped in the presenter's part-info object.
        intent.putExtra("VIDEO_PART_INFO", new VideoEditPresenter.VideoPartInfo(video.path));
        // The edited result comes back through onActivityResult under REQUEST_VIDEO_EDIT.
        startActivityForResult(intent, REQUEST_VIDEO_EDIT);
    }

    /**
     * Comic: the picked images go to the photo editor, which hands back their new order (or goes
     * on to publishing).
     */
    private void editComic() {
        // The editor gets the same extras as a final result, with the intent pointed at the editor
        // instead.
        Intent intent = buildResult().setClass(this, PhotoPreviewActivity.class);
        intent.putExtra("extra_result_edit_type", mSpec.type);
        // The picker stays open: the new order returns through onActivityResult, and the
        // FINISH_ALBUM_EDIT event later closes this screen.
        startActivityForResult(intent, REQUEST_COMIC_EDIT);
    }

    /** Takes a photo into the Pictures folder the capture strategy names. */
    @Override
    public void onCaptureClick() {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No app can take the capture intent, so a notice is shown instead of starting it.
        if (capture.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, R.string.matisse_no_camera, Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a strategy, the photo goes to the shared Pictures folder under the default
        // authority.
        boolean isPublic = mSpec.captureStrategy == null || mSpec.captureStrategy.isPublic;
        String authority = mSpec.captureStrategy != null && !TextUtils.isEmpty(mSpec.captureStrategy.authority)
                ? mSpec.captureStrategy.authority : DEFAULT_AUTHORITY;
        // Public photos go to the device's shared Pictures folder and private ones to the app's
        // own, which is null when external storage is not available.
        File dir = isPublic ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // An optional subfolder name from the strategy is added to the path.
        if (mSpec.captureStrategy != null && !TextUtils.isEmpty(mSpec.captureStrategy.directory)) {
            dir = new File(dir, mSpec.captureStrategy.directory);
        }
        try {
            // A missing folder is created; if that fails, the catch below shows the same notice as
            // when there is no camera.
            if (dir == null || (!dir.exists() && !dir.mkdirs())) {
                throw new IOException("no folder for photos");
            }
            // Locale.US keeps the time stamp in ASCII digits in every device language; names
            // differ only from one second to the next.
            String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
            mCaptureFile = new File(dir, name);
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths, and the catch below handles it.
            Uri output = FileProvider.getUriForFile(this, authority, mCaptureFile);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, output);
            // Lets the camera app write through the content Uri.
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (IOException | IllegalArgumentException e) {
            Toast.makeText(this, R.string.matisse_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The video editor's result is passed on as this screen's result, with album_unique added
        // as buildResult does.
        if (requestCode == REQUEST_VIDEO_EDIT && resultCode == RESULT_OK && data != null) {
            data.putExtra(EXTRA_ALBUM_UNIQUE, mSpec.unique);
            setResult(RESULT_OK, data);
            finish();
        } else if (requestCode == REQUEST_COMIC_EDIT && resultCode == RESULT_OK && data != null) {
            // The photo editor returns the kept positions in their new order; the selection is
            // rewritten and the picker stays open.
            applyOrder(data.getIntegerArrayListExtra("extra_result_indexs"));
        } else if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && mCaptureFile != null) {
            String path = mCaptureFile.getAbsolutePath();
            // Asks the media scanner to index the new file, with no callback.
            MediaScannerConnection.scanFile(this, new String[]{path}, null, null);
            Item item = new Item(Uri.fromFile(mCaptureFile), path, "image/jpeg", mCaptureFile.length(), 0,
                    PhotoMetadataUtils.getBitmapBound(path));
            // The new photo goes first in the list and the grid.
            mItems.add(0, item);
            mAdapter.notifyDataSetChanged();
            // Cleared before picking, so a repeated capture result cannot add the photo twice.
            mCaptureFile = null;
            // The pick runs the normal checks, so a full selection shows its message, and
            // single-tap mode finishes the screen at once.
            onItemClick(item);
        }
    }

    /** Keeps the selection as the photo editor left it: these old positions, in this order. */
    private void applyOrder(ArrayList<Integer> order) {
        // A result without the index list leaves the selection as it was.
        if (order == null) {
            return;
        }
        ArrayList<Item> kept = new ArrayList<>();
        // Null or out-of-range positions are skipped, and positions left out drop their items;
        // with A, B and C picked, [2, 0] keeps C and then A.
        for (Integer i : order) {
            if (i != null && i >= 0 && i < mSelected.size()) {
                kept.add(mSelected.get(i));
            }
        }
        // Updated in place, because the adapter and selectedIndexOf read this same list.
        mSelected.clear();
        mSelected.addAll(kept);
        mAdapter.notifyDataSetChanged();
        updateDone();
    }
}
