/*
 * Reduces AppBarLayout offset callbacks to three states and calls onStateChanged only when the
 * state differs from the previous one. Each listener instance keeps its own last state, starting
 * as IDLE, so a first callback at a partial offset reports nothing.
 */
package com.veltavo.tianbing.widget;

import android.support.design.widget.AppBarLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 继AppBarLayout监听的状态分为三种：展开、收缩、中间状态
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int EXPANDED = 0;

        int COLLAPSED = 1;

        int IDLE = 2;
    }

    private int mCurrentState = State.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Offset 0 is checked first, so a bar whose total scroll range is 0 is reported as
        // expanded, not collapsed.
        if (offset == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, offset);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, offset);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, offset);
            }
            mCurrentState = State.IDLE;
        }
    }

    /**
     * Receives the new state together with the offset that triggered it.
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, int state, int verticalOffset);
}
