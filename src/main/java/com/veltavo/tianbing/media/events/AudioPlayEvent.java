/*
 * Carries a playback status as a mutable value, with an optional duration, stop time and error
 * code. Its setters return the same object, so fields can be chained after construction.
 */
package com.veltavo.tianbing.media.events;

public class AudioPlayEvent {
    public enum Status {PREPARED, PLAY_RESUME, PLAY_PAUSE,COMPLETION,DINGSHI_PAUSE,DINGSHI_DOING, ERROR}
    private Status status;
    /**
     * Zero unless it is passed to the two-argument constructor or set through setDuration.
     */
    private int duration;
    /**
     * Stays 0 unless setStopTime is called; none of the constructors assign it.
     */
    private long stopTime = 0;
    private int error;

    public AudioPlayEvent() {
    }

    public AudioPlayEvent(Status status) {
        this.status = status;
    }

    public AudioPlayEvent(Status status,int duration){
        this.status = status;
        this.duration = duration;
    }

    public Status getStatus() {
        return status;
    }

    public AudioPlayEvent setStatus(Status status) {
        this.status = status;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    public AudioPlayEvent setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public long getStopTime() {
        return stopTime;
    }

    public AudioPlayEvent setStopTime(long stopTime) {
        this.stopTime = stopTime;
        return this;
    }

    public int getError() {
        return error;
    }

    public AudioPlayEvent setError(int error) {
        // Returning this lets a caller write new AudioPlayEvent(Status.ERROR).setError(code) in
        // one expression.
        this.error = error;
        return this;
    }
}
