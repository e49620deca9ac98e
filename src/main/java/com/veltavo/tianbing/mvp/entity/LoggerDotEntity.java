/*
 * Collects one usage record field by field through setters; it offers no getters.
 */
package com.veltavo.tianbing.mvp.entity;

/**
 * One usage record kept for upload: its position code ({@code spm}), its type ({@code tp}) and
 * its time in seconds ({@code t}).
 */
public class LoggerDotEntity {

    private String spm;
    private String tp;
    /**
     * A long, so a count of seconds beyond the int range still fits.
     */
    private long t;

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public void setT(long t) {
        this.t = t;
    }
}
