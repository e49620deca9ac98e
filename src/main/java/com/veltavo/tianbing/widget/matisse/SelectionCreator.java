/*
 * The constructor takes its spec from SelectionSpec.getCleanInstance, and every setter writes into
 * that spec and returns this for chaining. The setters may be called in any order before
 * forResult. The Intent that forResult starts carries no extras, so the settings travel only
 * through the spec object. A new picker run therefore begins with Matisse.choose rather than by
 * reusing an old creator.
 */
package com.veltavo.tianbing.widget.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.widget.matisse.engine.impl.Glide4Engine;
import com.veltavo.tianbing.widget.matisse.filter.Filter;
import com.veltavo.tianbing.widget.matisse.internal.entity.CaptureStrategy;
import com.veltavo.tianbing.widget.matisse.internal.entity.Item;
import com.veltavo.tianbing.widget.matisse.internal.entity.SelectionSpec;
import com.veltavo.tianbing.widget.matisse.internal.utils.PhotoMetadataUtils;
import com.veltavo.tianbing.widget.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Builder of one picker run; each call sets the shared SelectionSpec and forResult opens the
 * picker.
 */
public final class SelectionCreator {

    private final Matisse mMatisse;
    private final SelectionSpec mSpec;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        mMatisse = matisse;
        // Every later setter writes into this same spec object.
        mSpec = SelectionSpec.getCleanInstance();
        mSpec.mimeTypeSet = mimeTypes;
        mSpec.mediaTypeExclusive = mediaTypeExclusive;
    }

    /** Only one kind of media (the images, or the videos) is listed at a time. */
    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        mSpec.showSingleMediaType = showSingleMediaType;
        return this;
    }

    /** Selected items show their order number instead of a tick. */
    public SelectionCreator countable(boolean countable) {
        mSpec.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        // Values below 1 become 1.
        mSpec.maxSelectable = Math.max(1, maxSelectable);
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        if (filter != null) {
            // Null filters are skipped, and filters add up across calls.
            mSpec.filters.add(filter);
        }
        return this;
    }

    /** Offers taking a photo as the first grid cell. */
    public SelectionCreator capture(boolean enable) {
        mSpec.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        mSpec.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        mSpec.originalable = enable;
        return this;
    }

    /** Largest original size offered, in MB. */
    public SelectionCreator maxOriginalSize(int size) {
        mSpec.originalMaxSize = size;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        mSpec.orientation = orientation;
        return this;
    }

    /** Grid columns. */
    public SelectionCreator spanCount(int spanCount) {
        // At least one column; 0 or a negative value becomes 1.
        mSpec.spanCount = Math.max(1, spanCount);
        return this;
    }

    /** Thumbnail size as a part of the cell size (0..1). */
    public SelectionCreator thumbnailScale(float scale) {
        mSpec.thumbnailScale = scale;
        return this;
    }

    /** Tapping an item opens it large before it is picked. */
    public SelectionCreator previewEnable(boolean enable) {
        mSpec.previewEnable = enable;
        return this;
    }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) {
        mSpec.autoHideToobar = enable;
        return this;
    }

    /** With one item allowed, picking it closes the picker at once. */
    public SelectionCreator singleJustFinish(boolean singleJustFinish) {
        mSpec.singleJustFinish = singleJustFinish;
        return this;
    }

    public SelectionCreator showFinishBtn(boolean show) {
        mSpec.showFinishBtn = show;
        return this;
    }

    /** Types that may serve as a poster (cover) image. */
    public SelectionCreator choosePoster(Set<MimeType> posterTypes) {
        mSpec.posterTypes = posterTypes;
        return this;
    }

    public SelectionCreator imageEngine(Glide4Engine engine) {
        mSpec.imageEngine = engine;
        return this;
    }

    /** Items shown as already picked. */
    public SelectionCreator addSelected(List<PhotoPreviewEntity> selected) {
        if (selected != null) {
            for (PhotoPreviewEntity e : selected) {
                // The mime type is taken from the file path, the two numeric arguments are 0, and
                // the entry's point is passed as it is.
                mSpec.preselected.add(new Item(e.getUri(), e.getPhotoPath(), PhotoMetadataUtils.getMimeType(e.getPhotoPath()),
                        0, 0, e.getPoint()));
            }
        }
        return this;
    }

    /** Items (Uri with its file path, by index) shown as already picked. */
    public SelectionCreator addSelectedUris(List<Uri> uris, List<String> paths) {
        // Runs to the longer list, so a missing Uri or path at an index is passed as null; with 3
        // Uris and 2 paths, the third item has a Uri but a null path.
        int n = Math.max(uris == null ? 0 : uris.size(), paths == null ? 0 : paths.size());
        for (int i = 0; i < n; i++) {
            String path = paths != null && i < paths.size() ? paths.get(i) : null;
            Uri uri = uris != null && i < uris.size() ? uris.get(i) : null;
            // Unlike addSelected, the last argument here is computed from the path by
            // getBitmapBound rather than taken from an entry.
            mSpec.preselected.add(new Item(uri, path, PhotoMetadataUtils.getMimeType(path), 0, 0,
                    PhotoMetadataUtils.getBitmapBound(path)));
        }
        return this;
    }

    /** Comic editing source; a comic selection goes on to the photo editor. */
    public SelectionCreator type(int type) {
        mSpec.type = type;
        return this;
    }

    public SelectionCreator tag(ArrayList<TagRecommendEntity.ListsBean> tag) {
        mSpec.tag = tag;
        return this;
    }

    public SelectionCreator logoSetting(FeedContentEntity.SettingBean settingBean) {
        mSpec.settingBean = settingBean;
        return this;
    }

    public SelectionCreator title(String title) {
        mSpec.title = title;
        return this;
    }

    public SelectionCreator brief(String brief) {
        mSpec.brief = brief;
        return this;
    }

    public SelectionCreator coverPath(String coverPath) {
        mSpec.coverPath = coverPath;
        return this;
    }

    /** Album id of the post being edited, handed back as "album_unique". */
    public SelectionCreator unique(int unique) {
        mSpec.unique = unique;
        return this;
    }

    public SelectionCreator feedid(String feedId) {
        mSpec.feedId = feedId;
        return this;
    }

    /** Opens the picker; the result comes to the activity's onActivityResult with this code. */
    public void forResult(int requestCode) {
        Activity activity = mMatisse.getActivity();
        // If the activity is gone, the picker does not open and no result arrives.
        if (activity == null) {
            return;
        }
        // The intent has no extras; the settings reach the picker only through the spec.
        activity.startActivityForResult(new Intent(activity, MatisseActivity.class), requestCode);
    }
}
