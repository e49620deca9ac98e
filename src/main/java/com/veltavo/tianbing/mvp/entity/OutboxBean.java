/*
 * Reports one step of outbox publishing. The progress constructors build a message from a tip, a
 * percent and a title, while the boolean constructor builds the end-of-queue signal. Outcome, type
 * and error are filled in afterwards through setters.
 */
package com.veltavo.tianbing.mvp.entity;

/**
 * State of one publishing task in the outbox, posted on the event bus while it uploads: the tip
 * text, the progress in percent (negative: no progress to show), the title, the task's tag, the
 * feed type, whether it went well (with the error otherwise) and whether the queue is finished.
 */
public class OutboxBean {

    private String tip;
    /**
     * Holds the percent; the finish constructor stores -1 here.
     */
    private int radio;
    private String title;
    /**
     * Stays 0 when the three-argument constructor is used.
     */
    private int tag;
    private String type;
    /**
     * False by default, so an event counts as not well until setWell(true) is called.
     */
    private boolean well;
    private Throwable t;
    private boolean finish;

    public OutboxBean(String tip, int radio, String title) {
        this.tip = tip;
        this.radio = radio;
        this.title = title;
    }

    public OutboxBean(String tip, int radio, String title, int tag) {
        this(tip, radio, title);
        this.tag = tag;
    }

    /**
     * The signal that the whole queue is done; it carries no progress and an empty tip.
     */
    public OutboxBean(boolean finish) {
        // For example, new OutboxBean(true) gives tip "", radio -1, a null title, tag 0 and finish
        // true; the other constructors leave finish false.
        this.finish = finish;
        this.tip = "";
        this.radio = -1;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getRadio() {
        return radio;
    }

    public void setRadio(int radio) {
        this.radio = radio;
    }

    public String getTitle() {
        return title;
    }

    public int getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isWell() {
        return well;
    }

    public void setWell(boolean well) {
        this.well = well;
    }

    public Throwable getT() {
        return t;
    }

    public void setT(Throwable t) {
        this.t = t;
    }

    public boolean isFinish() {
        return finish;
    }
}
