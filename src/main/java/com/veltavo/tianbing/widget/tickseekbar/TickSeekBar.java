/*
 * Wraps SeekBar with an internal change listener that turns raw progress into tick indexes. It
 * reports only changes of index and snaps the thumb to the nearest tick when a drag ends.
 */
package com.veltavo.tianbing.widget.tickseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar with {@link #TICKS} ticks, 100 progress apart (progress 0 to 300). The thumb settles on
 * the nearest tick when let go, and the listener hears each change of tick.
 */
public class TickSeekBar extends SeekBar {
    public static final int TICKS = 4;
    private static final int STEP = 100;

    private OnSeekChangeListener mListener;
    /**
     * -1 matches no tick, so the first progress change always reports.
     */
    private int mThumbPosition = -1;

    public TickSeekBar(Context context) {
        this(context, null);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax((TICKS - 1) * STEP);
        // Snapping and tick reports both live in this listener, so callers register through
        // setOnSeekChangeListener; replacing the SeekBar listener would turn both off.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Rounds to the nearest tick: progress 149 gives tick 1, and 150 gives tick 2.
                int position = Math.round(progress / (float) STEP);
                if (position == mThumbPosition) return;
                mThumbPosition = position;
                if (mListener != null) {
                    SeekParams params = new SeekParams(TickSeekBar.this);
                    params.progress = progress;
                    params.thumbPosition = position;
                    params.fromUser = fromUser;
                    mListener.onSeeking(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mListener != null) mListener.onStartTrackingTouch(TickSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Snapping calls onProgressChanged again with fromUser false. A drag released at
                // 240 is already on tick 2, so moving to 200 sends no second onSeeking.
                setProgress(Math.round(getProgress() / (float) STEP) * STEP);
                if (mListener != null) mListener.onStopTrackingTouch(TickSeekBar.this);
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }
}
