/*
 * Data holder the TickSeekBar fills after construction for each tick change; the package-private
 * constructor keeps creation inside this package.
 */
package com.veltavo.tianbing.widget.tickseekbar;

/**
 * Where the thumb of a {@link TickSeekBar} stands.
 */
public class SeekParams {
    /** The bar that moved. */
    public TickSeekBar seekBar;
    /** Progress, 100 per tick. */
    public int progress;
    /** Index of the tick under the thumb, from 0. */
    public int thumbPosition;
    /** Whether a touch moved it. */
    public boolean fromUser;

    SeekParams(TickSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
