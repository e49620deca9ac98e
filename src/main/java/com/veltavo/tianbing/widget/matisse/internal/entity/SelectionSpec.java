/*
 * Process-wide, mutable settings shared by every picker screen: one static instance, read through
 * getInstance and returned to defaults by getCleanInstance, which a new picker run must call
 * before setting its options. Fields are public and written directly, so whatever one screen
 * changes, every later reader sees until the next reset. Besides the picker options it holds the
 * comic editing state handed on to publishing.
 */
package com.veltavo.tianbing.widget.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.widget.matisse.MimeType;
import com.veltavo.tianbing.widget.matisse.engine.impl.Glide4Engine;
import com.veltavo.tianbing.widget.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Settings of the picker run in progress, set by SelectionCreator. The comic fields (title,
 * brief, tag, coverPath, settingBean, unique, feedId) also carry the comic being edited on to the
 * publish screen, which reads and writes them.
 */
public final class SelectionSpec {

    /**
     * Built when the class loads, so getInstance never returns null.
     */
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    public boolean countable;
    public int maxSelectable;
    public int orientation;
    public float thumbnailScale;
    public int spanCount;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public List<Filter> filters;
    public boolean originalable;
    public int originalMaxSize;
    public boolean previewEnable;
    public boolean autoHideToobar;
    public boolean singleJustFinish;
    public boolean showFinishBtn;
    public Set<MimeType> posterTypes;
    public Glide4Engine imageEngine;
    /** Items picked before the picker opens. */
    public List<Item> preselected;

    /** Comic editing source (0: not a comic); a comic selection goes on to the photo editor. */
    public int type;
    public String title;
    public String brief;
    public String coverPath;
    public ArrayList<TagRecommendEntity.ListsBean> tag;
    public FeedContentEntity.SettingBean settingBean;
    public int unique;
    public String feedId;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    /** Back to the defaults, at the start of each picker run. */
    public static SelectionSpec getCleanInstance() {
        SelectionSpec spec = getInstance();
        // Resets the shared object in place rather than making a new one, so references kept from
        // an earlier getInstance call see the defaults too.
        spec.reset();
        return spec;
    }

    private void reset() {
        mimeTypeSet = null;
        mediaTypeExclusive = true;
        showSingleMediaType = false;
        countable = false;
        // Defaults: one item at a time, three columns, thumbnails at half the cell size, no camera
        // cell, and the largest int as the cap for originals.
        maxSelectable = 1;
        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        thumbnailScale = 0.5f;
        spanCount = 3;
        capture = false;
        captureStrategy = null;
        // Fresh lists on every reset, so filters or preselected items from the last run do not
        // carry over.
        filters = new ArrayList<>();
        originalable = false;
        originalMaxSize = Integer.MAX_VALUE;
        previewEnable = true;
        autoHideToobar = false;
        singleJustFinish = false;
        showFinishBtn = true;
        posterTypes = null;
        imageEngine = new Glide4Engine();
        preselected = new ArrayList<>();
        type = 0;
        title = null;
        brief = null;
        coverPath = null;
        tag = null;
        settingBean = null;
        // unique starts at -1, while type starts at 0.
        unique = -1;
        feedId = null;
    }
}
