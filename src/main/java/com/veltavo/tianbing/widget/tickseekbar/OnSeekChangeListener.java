/*
 * Receives TickSeekBar events. onSeeking fires only when the tick index changes, and the bar has
 * already snapped to a tick before onStopTrackingTouch.
 */
package com.veltavo.tianbing.widget.tickseekbar;

/**
 * Listens to a {@link TickSeekBar}: the tick under the thumb, and the start and end of a drag.
 */
public interface OnSeekChangeListener {
    /** The thumb moved onto another tick. */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(TickSeekBar seekBar);

    void onStopTrackingTouch(TickSeekBar seekBar);
}
