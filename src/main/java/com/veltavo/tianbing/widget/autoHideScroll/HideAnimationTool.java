/*
 * Keeps one flag, mHidden, as the target state. hideViewAnim and showViewAnim check their guards,
 * flip the flag and call slide, which starts translation animations from each view's current
 * height and sets the window's low-profile flag. Because the flag flips before the animation runs,
 * a repeated call during a slide is ignored. The lock blocks both directions, an open keyboard
 * blocks hiding and the callback blocks showing; a blocked change is dropped, not queued.
 */
package com.veltavo.tianbing.widget.autoHideScroll;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.widget.xhsEmotico.widget.XhsEmoticonsKeyBoard;

/**
 * Hides the details' bars while reading and shows them again: the top bar and header slide up,
 * the comment bar and the bottom ad slide down. {@link #isShowing()} is true while the reading
 * view (bars hidden) is showing. A lock stops every change (while loading or while the
 * like/comment panel is open).
 */
public class HideAnimationTool {

    /** Asked before the bars are shown again. */
    public interface CheckCallback {
        boolean canShow();
    }

    private static final long DURATION = 200;
    private final View mTop;
    private final LinearLayout mBottom;
    private final FrameLayout mMiddle;
    private final View mHeader;
    private final XhsEmoticonsKeyBoard mKeyBoard;
    private final CheckCallback mCallback;
    private boolean mLock;
    private boolean mHidden;
    private boolean mAllowToHideMiddle;
    private boolean mRemoveHeaderAnim;
    private boolean mAllowShow = true;
    private FeedStoryActivity mActivity;

    public HideAnimationTool(View top, LinearLayout bottom, FrameLayout middle, View header,
                             XhsEmoticonsKeyBoard keyBoard, CheckCallback callback) {
        mTop = top;
        mBottom = bottom;
        mMiddle = middle;
        mHeader = header;
        mKeyBoard = keyBoard;
        mCallback = callback;
    }

    public void setLock(boolean lock) {
        mLock = lock;
    }

    public boolean isShowing() {
        return mHidden;
    }

    /** Whether the middle (bottom ad) slides away with the bars. */
    public void setAllowToHideMiddle(boolean allow) {
        mAllowToHideMiddle = allow;
    }

    /** For strip comics the header is gone: it takes no part in the animation. */
    public void setRemoveHeaderAnim(boolean remove) {
        mRemoveHeaderAnim = remove;
    }

    /** The host screen (strip comics read inside it). */
    public void setActivity(FeedStoryActivity activity) {
        mActivity = activity;
    }

    /** Called when the list is back at its top: the bars come back. */
    public void allowShowView() {
        mAllowShow = true;
        if (mHidden) showViewAnim();
    }

    /** Keeps the bars hidden if they were hidden while the list moved. */
    public void checkHideView() {
        // Re-runs the hide slide with the current heights, so bars whose size changed since hiding
        // move fully out of view again. It does nothing if the bars are shown or the tool is
        // locked.
        if (mHidden && !mLock) slide(true);
    }

    public void hideViewAnim() {
        // An open emoji keyboard blocks hiding only; showing is not affected by it.
        if (mLock || mHidden || (mKeyBoard != null && mKeyBoard.getIsKeyBoardVisible())) return;
        mHidden = true;
        slide(true);
    }

    public void showViewAnim() {
        if (mLock || !mHidden || !mAllowShow || (mCallback != null && !mCallback.canShow())) return;
        mHidden = false;
        slide(false);
    }

    private void slide(boolean hide) {
        // Heights are read when the slide starts, so a view not yet laid out has height 0 and does
        // not move.
        if (mTop != null) mTop.animate().translationY(hide ? -mTop.getHeight() : 0).setDuration(DURATION).start();
        // The header is skipped when it is the same view as the top bar, so that view is not
        // animated twice.
        if (mHeader != null && !mRemoveHeaderAnim && mHeader != mTop) {
            mHeader.animate().translationY(hide ? -mHeader.getHeight() : 0).setDuration(DURATION).start();
        }
        if (mBottom != null) mBottom.animate().translationY(hide ? mBottom.getHeight() : 0).setDuration(DURATION).start();
        // The middle view slides away only when allowed but always slides back on show, so a view
        // hidden under an earlier setting still returns.
        if (mMiddle != null && (mAllowToHideMiddle || !hide)) {
            mMiddle.animate().translationY(hide ? mMiddle.getHeight() : 0).setDuration(DURATION).start();
        }
        if (mActivity != null && mActivity.getWindow() != null) {
            // Passing 0 clears the low-profile flag, along with any other system UI flags set on
            // the decor view.
            mActivity.getWindow().getDecorView().setSystemUiVisibility(hide ? View.SYSTEM_UI_FLAG_LOW_PROFILE : 0);
        }
    }
}
