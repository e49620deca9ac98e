/*
 * Flattens header sections and indexed entries into one row list, shown in a RecyclerView with an
 * IndexBar over its right edge. Every setter, and every notify from the adapter, runs rebuild,
 * which recomputes mRows and the bar's letters from scratch. RowAdapter serves mRows, asking the
 * IndexableAdapter for title and entry holders and each header adapter for its own rows. Touching
 * a letter shows the optional overlay and scrolls to the first title row with that letter.
 */
package com.veltavo.tianbing.widget.indexablerv;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A list sorted and grouped by the first Latin letter of each entry's index text (Chinese is
 * spelled in pinyin), with a title row per letter and an {@link IndexBar} at the right edge that
 * jumps to a letter. Entries not starting with a letter go to "#", after Z. In search mode
 * ({@link #setMode(boolean)}) the entries are shown in their given order under one title.
 */
public class IndexableLayout extends FrameLayout {
    /** Within a letter keep the given order. */
    public static final int MODE_KEEP_ORDER = 0;
    /** Within a letter sort by the whole spelling. */
    public static final int MODE_ALL_LETTERS = 1;
    /**
     * The letter for entries whose spelling does not start with A–Z; it sorts after Z.
     */
    private static final String OTHER = "#";
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;
    /**
     * Header rows use this base plus the header's index, so the second header's rows have view
     * type 101 and onCreateViewHolder can find their adapter.
     */
    private static final int TYPE_HEADER_BASE = 100;

    private final RecyclerView mRecyclerView;
    private final IndexBar mIndexBar;
    private TextView mOverlay;
    private IndexableAdapter<Object> mAdapter;
    private final List<IndexableHeaderAdapter<?>> mHeaderAdapters = new ArrayList<>();
    /**
     * The flattened rows that RowAdapter serves; each rebuild replaces them in full.
     */
    private final List<Row> mRows = new ArrayList<>();
    private final RowAdapter mRowAdapter = new RowAdapter();
    private int mCompareMode = MODE_KEEP_ORDER;
    private boolean mShowAllLetter = true;
    private boolean mSearchMode;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mRowAdapter);
        // The bar is added after the list, so it is drawn above the list at the right edge.
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndexBar = new IndexBar(context);
        addView(mIndexBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        // Each touch event both updates the overlay and scrolls, so the list follows a drag along
        // the bar. The lift event scrolls once more to the same letter.
        mIndexBar.setOnLetterTouchListener((letter, touching) -> {
            if (mOverlay != null) {
                mOverlay.setText(letter);
                mOverlay.setVisibility(touching ? VISIBLE : GONE);
            }
            scrollToLetter(letter);
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public IndexBar getIndexBar() {
        return mIndexBar;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @SuppressWarnings("unchecked")
    public <T> void setAdapter(IndexableAdapter<T> adapter) {
        // Detaches the old adapter, so its notifyDataSetChanged no longer rebuilds this layout.
        if (mAdapter != null) mAdapter.setObserver(null);
        // The cast lets the row code treat entries as Object; the adapter's real type is not
        // checked at run time.
        mAdapter = (IndexableAdapter<Object>) adapter;
        adapter.setObserver(this::rebuild);
        rebuild();
    }

    /** Adds a fixed section above the entries; sections show in the order added. */
    public void addHeaderAdapter(IndexableHeaderAdapter<?> headerAdapter) {
        mHeaderAdapters.add(headerAdapter);
        rebuild();
    }

    /** {@link #MODE_KEEP_ORDER} or {@link #MODE_ALL_LETTERS}. */
    public void setCompareMode(int mode) {
        mCompareMode = mode;
        rebuild();
    }

    /** true: the index bar lists A-Z and #; false: only the letters that have entries. */
    public void showAllLetter(boolean showAll) {
        mShowAllLetter = showAll;
        rebuild();
    }

    /** Shows the touched letter large in the middle of the list while the index bar is touched. */
    public void setOverlayStyle_Center() {
        // The overlay is created once; later calls keep the first one.
        if (mOverlay != null) return;
        float density = getResources().getDisplayMetrics().density;
        mOverlay = new TextView(getContext());
        mOverlay.setTextColor(0xFFFFFFFF);
        mOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        mOverlay.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99000000);
        bg.setCornerRadius(8 * density);
        mOverlay.setBackground(bg);
        mOverlay.setVisibility(GONE);
        int size = Math.round(72 * density);
        // Added last, so it is drawn over both the list and the bar.
        addView(mOverlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    /** true: search results, in the given order under a single title; false: grouped by letter. */
    public void setMode(boolean searchMode) {
        mSearchMode = searchMode;
        rebuild();
    }

    private void scrollToLetter(String letter) {
        for (int i = 0; i < mRows.size(); i++) {
            Row row = mRows.get(i);
            // Letters with no title row, such as ones listed only because showAllLetter is on, do
            // nothing. In search mode the only entry title has an empty letter, so no entry letter
            // matches.
            if (row.type == TYPE_TITLE && letter.equals(row.letter)) {
                // With a LinearLayoutManager the title row is put at the top of the list; other
                // managers only scroll it into view.
                RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(i, 0);
                } else {
                    mRecyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }

    private void rebuild() {
        // Rows and letters are rebuilt from scratch with headers first, so headers always lead
        // both the list and the bar.
        mRows.clear();
        List<String> letters = new ArrayList<>();
        for (int h = 0; h < mHeaderAdapters.size(); h++) {
            IndexableHeaderAdapter<?> header = mHeaderAdapters.get(h);
            // An empty header adds neither a title row nor a letter.
            if (header.getDatas().isEmpty()) continue;
            // The header's index also serves as the title row's letter, which is what lets the bar
            // jump to the section.
            mRows.add(Row.title(header.getIndex(), header.getIndexTitle()));
            for (Object data : header.getDatas()) {
                Row row = new Row(TYPE_HEADER_BASE + h);
                row.data = data;
                mRows.add(row);
            }
            letters.add(header.getIndex());
        }
        List<Object> items = mAdapter == null ? null : mAdapter.getItems();
        if (items != null && !items.isEmpty()) {
            if (mSearchMode) {
                // Search mode adds one title with an empty letter and empty text and keeps the
                // given order. No spellings are worked out, and no entry letters reach the bar.
                mRows.add(Row.title("", ""));
                for (int i = 0; i < items.size(); i++) {
                    mRows.add(Row.content(items.get(i), i));
                }
            } else {
                addGrouped(items, letters);
            }
        }
        // With showAllLetter on, the bar gets the full A–Z and # list whatever letters the entries
        // use.
        mIndexBar.setLetters(mShowAllLetter ? allLetters(letters) : letters);
        mRowAdapter.notifyDataSetChanged();
    }

    private void addGrouped(List<Object> items, List<String> letters) {
        List<Row> contents = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            // Entries that are not IndexableEntity are indexed by String.valueOf, so a null entry
            // is indexed as "null" and files under N.
            String text = item instanceof IndexableEntity ? ((IndexableEntity) item).getFieldIndexBy() : String.valueOf(item);
            String spelling = spell(text == null ? "" : text);
            // The spelling is written back into the entity on every grouped rebuild.
            if (item instanceof IndexableEntity) ((IndexableEntity) item).setFieldPinyinIndexBy(spelling);
            Row row = Row.content(item, i);
            row.spelling = spelling;
            // Only an upper-case A–Z first character picks a letter. With the transliterator, "张三"
            // spells "ZHANG SAN" and goes under Z. "3号", and any Chinese text when there is no
            // transliterator, go under #.
            row.letter = !spelling.isEmpty() && spelling.charAt(0) >= 'A' && spelling.charAt(0) <= 'Z'
                    ? spelling.substring(0, 1) : OTHER;
            contents.add(row);
        }
        // Collections.sort is stable, so in MODE_KEEP_ORDER entries keep their given order within
        // a letter. MODE_ALL_LETTERS orders them by full spelling, which puts "LI" before "LIU".
        Collections.sort(contents, (a, b) -> {
            int byLetter = letterOrder(a.letter) - letterOrder(b.letter);
            if (byLetter != 0 || mCompareMode != MODE_ALL_LETTERS) return byLetter;
            return a.spelling.compareTo(b.spelling);
        });
        // A LinkedHashMap keeps the groups in the sorted order in which their letters first
        // appear.
        Map<String, List<Row>> groups = new LinkedHashMap<>();
        for (Row row : contents) {
            List<Row> group = groups.get(row.letter);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(row.letter, group);
            }
            group.add(row);
        }
        for (Map.Entry<String, List<Row>> group : groups.entrySet()) {
            mRows.add(Row.title(group.getKey(), group.getKey()));
            mRows.addAll(group.getValue());
            // A letter already used by a header is not listed twice on the bar.
            if (!letters.contains(group.getKey())) letters.add(group.getKey());
        }
    }

    private static int letterOrder(String letter) {
        // A–Z give 0–25 and # gives 26, which places # last.
        return OTHER.equals(letter) ? 26 : letter.charAt(0) - 'A';
    }

    /**
     * Header letters other than a single A–Z or # stay in front of the fixed A–Z and # list, so
     * headers "★" and "B" give ★, A … Z, #. The length test runs first, so an empty header letter
     * is kept without reaching letterOrder.
     */
    private static List<String> allLetters(List<String> used) {
        List<String> all = new ArrayList<>();
        for (String l : used) {
            if (l.length() != 1 || (letterOrder(l) < 0 || letterOrder(l) > 26)) all.add(l);
        }
        for (char c = 'A'; c <= 'Z'; c++) all.add(String.valueOf(c));
        all.add(OTHER);
        return all;
    }

    /** Upper-case Latin spelling of {@code text}; Chinese characters become pinyin where the platform can. */
    static String spell(String text) {
        String latin = text;
        Object transliterator = transliterator();
        if (transliterator != null) {
            try {
                // The cast runs only when transliterator() returned an instance, which happens
                // only on API 29 and later.
                latin = ((android.icu.text.Transliterator) transliterator).transliterate(text);
            } catch (RuntimeException e) {
                // On a failure the raw text is used instead, so Latin names still get their
                // letter.
                latin = text;
            }
        }
        // Locale.ROOT keeps upper-casing independent of the device language, for example of the
        // Turkish dotted i.
        return latin.trim().toUpperCase(Locale.ROOT);
    }

    private static Object sTransliterator;
    private static boolean sTransliteratorLoaded;

    /** The platform's Han-to-Latin transliterator (API 29+), or null where it is not available. */
    private static synchronized Object transliterator() {
        // Loading is tried only once. A failure is remembered as null, so it is not retried on
        // every spell call.
        if (!sTransliteratorLoaded) {
            sTransliteratorLoaded = true;
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    // An ICU compound ID: Han characters become pinyin with tone marks, then
                    // Latin-ASCII strips the marks, so 张 becomes zhang.
                    sTransliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
                } catch (RuntimeException | LinkageError e) {
                    sTransliterator = null;
                }
            }
        }
        return sTransliterator;
    }

    /**
     * One list row: a title (letter and title), an entry (data, original index, spelling and
     * letter) or a header item (data only).
     */
    private static final class Row {
        final int type;
        String letter;
        String title;
        Object data;
        /**
         * The entry's index in the adapter's getItems() list, passed as originalPosition to the
         * click listener.
         */
        int originalPosition;
        String spelling = "";

        Row(int type) {
            this.type = type;
        }

        static Row title(String letter, String title) {
            Row row = new Row(TYPE_TITLE);
            row.letter = letter;
            row.title = title;
            return row;
        }

        static Row content(Object data, int originalPosition) {
            Row row = new Row(TYPE_CONTENT);
            row.data = data;
            row.originalPosition = originalPosition;
            return row;
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position).type;
        }

        @Override
        public int getItemCount() {
            // Nothing is shown without an IndexableAdapter, even when headers have rows, because
            // the title holders come from it.
            return mAdapter == null ? 0 : mRows.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) return mAdapter.onCreateTitleViewHolder(parent);
            if (viewType == TYPE_CONTENT) return mAdapter.onCreateContentViewHolder(parent);
            // Any other view type is a header row; subtracting the base gives that header's
            // position in mHeaderAdapters.
            return mHeaderAdapters.get(viewType - TYPE_HEADER_BASE).onCreateContentViewHolder(parent);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = mRows.get(position);
            if (row.type == TYPE_TITLE) {
                mAdapter.onBindTitleViewHolder(holder, row.title);
                holder.itemView.setOnClickListener(null);
            } else if (row.type == TYPE_CONTENT) {
                mAdapter.onBindContentViewHolder(holder, row.data);
                holder.itemView.setOnClickListener(v -> {
                    IndexableAdapter.OnItemContentClickListener<Object> listener = mAdapter.getOnItemContentClickListener();
                    // The position is read at tap time, so a holder bound before a rebuild reports
                    // the row it shows now. A holder being removed reports NO_POSITION and is
                    // ignored.
                    int current = holder.getAdapterPosition();
                    if (listener != null && current != RecyclerView.NO_POSITION) {
                        Row clicked = mRows.get(current);
                        listener.onItemClick(v, clicked.originalPosition, current, clicked.data);
                    }
                });
            } else {
                ((IndexableHeaderAdapter<Object>) mHeaderAdapters.get(row.type - TYPE_HEADER_BASE))
                        .onBindContentViewHolder(holder, row.data);
            }
        }
    }
}
