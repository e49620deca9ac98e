/*
 * Binds a list of Items to grid cells of a RecyclerView and reports taps back to a Host, which
 * owns the selection; the adapter keeps no selection of its own and asks the host for each cell's
 * order number on every bind. With capture on, adapter position 0 is the camera cell and every
 * item sits one place later. Cells are sized from the screen width, not from the RecyclerView's
 * width.
 */
package com.veltavo.tianbing.widget.matisse.internal.ui;

import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.matisse.engine.impl.Glide4Engine;
import com.veltavo.tianbing.widget.matisse.internal.entity.Item;
import com.veltavo.tianbing.widget.matisse.internal.ui.widget.CheckView;

import java.util.List;

/**
 * Square cells of the media grid: thumbnail, check mark (when the host keeps a selection), video
 * length or GIF mark; with capture on, the first cell takes a photo.
 */
public class MediaGridAdapter extends RecyclerView.Adapter<MediaGridAdapter.Holder> {

    /** Host of the grid: what is selected, and what a tap does. */
    public interface Host {
        /** Order number (1-based) of the item in the selection, 0 when not selected. */
        int selectedIndexOf(Item item);

        void onItemClick(Item item);

        void onCaptureClick();
    }

    /**
     * Kept by reference, not copied, so changes to the caller's list show up after a notify call.
     */
    private final List<Item> mItems;
    private final Host mHost;
    private final Glide4Engine mEngine;
    private final boolean mCapture;
    private final boolean mShowCheck;
    private final boolean mCountable;
    private final int mSpanCount;
    private final float mThumbnailScale;

    public MediaGridAdapter(List<Item> items, Host host, Glide4Engine engine, boolean capture, boolean showCheck,
                            boolean countable, int spanCount, float thumbnailScale) {
        mItems = items;
        mHost = host;
        // The constructor fills in defaults so binding never sees a null engine, a zero span count
        // (which would divide by zero below) or a non-positive scale.
        mEngine = engine != null ? engine : new Glide4Engine();
        mCapture = capture;
        mShowCheck = showCheck;
        mCountable = countable;
        mSpanCount = Math.max(1, spanCount);
        mThumbnailScale = thumbnailScale > 0 ? thumbnailScale : 0.5f;
    }

    @Override
    public int getItemCount() {
        return mItems.size() + (mCapture ? 1 : 0);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.matisse_grid_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Square cell edge is screen width over span count, e.g. 1080 / 3 = 360 px; gaps added by
        // an item decoration are not subtracted.
        int size = holder.itemView.getResources().getDisplayMetrics().widthPixels / mSpanCount;
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        lp.height = size;
        holder.itemView.setLayoutParams(lp);
        // The camera cell clears the views a recycled item cell may have left showing, and returns
        // before any item lookup.
        if (mCapture && position == 0) {
            holder.capture.setVisibility(View.VISIBLE);
            holder.thumbnail.setImageDrawable(null);
            holder.check.setVisibility(View.GONE);
            holder.label.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> mHost.onCaptureClick());
            return;
        }
        // Shift back by one when the camera cell takes position 0.
        Item item = mItems.get(mCapture ? position - 1 : position);
        holder.capture.setVisibility(View.GONE);
        // Decode size is the cell edge times the scale, e.g. 360 × 0.5 = 180 px, cut to an int.
        mEngine.loadThumbnail(holder.itemView.getContext(), (int) (size * mThumbnailScale), holder.thumbnail, item.uri);
        if (item.isVideo()) {
            holder.label.setVisibility(View.VISIBLE);
            // duration is in milliseconds; whole seconds are formatted, e.g. 95000 → 95 → 01:35.
            holder.label.setText(DateUtils.formatElapsedTime(item.duration / 1000));
        } else if (item.isGif()) {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(R.string.matisse_gif);
        } else {
            holder.label.setVisibility(View.GONE);
        }
        holder.check.setVisibility(mShowCheck ? View.VISIBLE : View.GONE);
        // The host's index is 1-based with 0 for not selected, so any positive value both ticks
        // the mark and becomes its number; CheckView reads the number in countable mode and the
        // flag otherwise.
        int index = mHost.selectedIndexOf(item);
        holder.check.setCountable(mCountable);
        holder.check.setChecked(index > 0);
        holder.check.setCheckedNum(index > 0 ? index : CheckView.UNCHECKED);
        // The lambda captures this bind's item, so a recycled holder always reports the item it
        // was last bound to.
        holder.itemView.setOnClickListener(v -> mHost.onItemClick(item));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView capture;
        final CheckView check;
        final TextView label;

        Holder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.media_thumbnail);
            capture = itemView.findViewById(R.id.media_capture);
            check = itemView.findViewById(R.id.media_check);
            label = itemView.findViewById(R.id.media_label);
        }
    }
}
