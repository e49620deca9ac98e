/*
 * Opens the Matisse image picker for still images only (JPEG, PNG, BMP, WEBP), with up to 30
 * selections and portrait orientation. Previously chosen images and the post's details go along
 * with it: tags, title, brief, cover path, original flag, feed id and setting. The result comes
 * back through forResult with the caller's request code. Two shorter overloads fill defaults and
 * delegate to the full one. switchTags converts feed tag beans into the recommend-tag beans that
 * the picker's tag call takes.
 */
package com.veltavo.tianbing.app.utils.other;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.widget.matisse.Matisse;
import com.veltavo.tianbing.widget.matisse.MimeType;
import com.veltavo.tianbing.widget.matisse.engine.impl.Glide4Engine;
import com.veltavo.tianbing.widget.matisse.filter.ImageSizeFilter;
import com.veltavo.tianbing.widget.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public class MatisseManager {
    public static String NO_PERMISSIONS = "";

    /**
     * Null Uri or path lists are replaced with empty lists before they are passed to
     * addSelectedUris.
     */
    public static void startCartoonMatisse(Activity context, int requstCode, List<Uri> propagatedUris, List<String> propagatedPaths, int source, ArrayList<TagRecommendEntity.ListsBean> tag, String title, String contentHref, String feedContent, int isOriginal, String feedId, FeedContentEntity.SettingBean setting) {
        if (propagatedUris == null) {
            propagatedUris = Collections.emptyList();
        }
        if (propagatedPaths == null) {
            propagatedPaths = Collections.emptyList();
        }
        Matisse.from(context)
                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP), false)
                .showSingleMediaType(true)
                .countable(true)
                .capture(true)
                .addFilter(new ImageSizeFilter())
                .captureStrategy(new CaptureStrategy(true, "com.veltavo.tianbing.FileProvider", "image"))
                .maxSelectable(30)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.65f)
                .originalEnable(true)
                .previewEnable(false)
                .imageEngine(new Glide4Engine())
                .originalEnable(true)
                .maxOriginalSize(10)
                .spanCount(4)
                .capture(false)
                .addSelectedUris(propagatedUris, propagatedPaths)
                .type(source)
                .tag(tag)
                .logoSetting(setting)
                .title(title)
                .brief(feedContent)
                .coverPath(contentHref)
                .unique(isOriginal)
                .feedid(feedId)
                .forResult(requstCode);
    }

    /**
     * Same as the full version with isOriginal fixed at 0.
     */
    public static void startCartoonMatisse(Activity context, int requstCode, List<Uri> propagatedUris, List<String> propagatedPaths, int source, ArrayList<TagRecommendEntity.ListsBean> tag, String title, String contentHref, String feedContent, String feedId, FeedContentEntity.SettingBean setting) {
        startCartoonMatisse(context, requstCode, propagatedUris, propagatedPaths, source, tag, title, contentHref, feedContent, 0, feedId, setting);
    }

    public static void startCartoonMatisse(Activity context, int requstCode) {
        // Starts a picker with no preselection, no tags, brief or setting, empty title, cover and
        // feed id, source 100 and isOriginal 0.
        startCartoonMatisse(context, requstCode, null, null, 100, null, "", "", null, 0, "", null);
    }


    /**
     * Copies each tag's tagid and name in order; a null input gives an empty list, never null.
     */
    public static ArrayList<TagRecommendEntity.ListsBean> switchTags(ArrayList<FeedContentEntity.TagBean.ListsBeanX> tags) {
        ArrayList<TagRecommendEntity.ListsBean> switchTags = new ArrayList<>();
        if (tags == null) {
            return switchTags;
        }
        for (FeedContentEntity.TagBean.ListsBeanX tag : tags) {
            switchTags.add(new TagRecommendEntity.ListsBean(tag.getTagid(), tag.getName()));
        }
        return switchTags;
    }
}
