/*
 * Carries the pieces of one parsed message link: a parser fills it through setters, and display
 * code reads message, action and target back through getters.
 */
package com.veltavo.tianbing.mvp.entity;

/**
 * One link parsed out of a message text written as {@code [message|action|target|button]}: the
 * text shown, the action (e.g. "goto_mention_user", "image"), its target, and an optional
 * button text.
 */
public class MessageSplitEntity {

    private String message;
    private String action;
    private String target;
    /**
     * Optional, so it stays null unless setButtonView is called.
     */
    private String buttonView;
    /**
     * Set on its own, apart from whether action holds a value; it is false until
     * setHaveAction(true) is called.
     */
    private boolean haveAction;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setButtonView(String buttonView) {
        this.buttonView = buttonView;
    }

    public void setHaveAction(boolean haveAction) {
        this.haveAction = haveAction;
    }
}
