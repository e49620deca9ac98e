/*
 * Dialog fragment that drops the title in onCreate. Each time it starts, it makes its window
 * transparent, padding-free and match-parent in both directions, then applies the animation style
 * set through setAnim. setAnim stores the choice and applies it at once if the dialog window
 * already exists; otherwise onStart applies it.
 */
package com.veltavo.tianbing.mvp.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Base of the app's dialog fragments that draw their own full-screen layout: an untitled,
 * transparent window as large as the screen, with an optional enter/exit animation style.
 */
public class FullScreenDialogFragment extends DialogFragment {

    private boolean mAnim;
    private int mAnimStyle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default theme with the no-title style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        // Without a dialog or window there is nothing to size, so the method returns early.
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Removing the decor padding lets the content reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        applyAnim(window);
    }

    /**
     * Sets the window animation (a style with windowEnterAnimation/windowExitAnimation) used
     * when {@code anim} is true.
     */
    protected void setAnim(boolean anim, int animStyle) {
        mAnim = anim;
        mAnimStyle = animStyle;
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            applyAnim(dialog.getWindow());
        }
    }

    private void applyAnim(Window window) {
        // Both a true flag and a non-zero style are needed. Passing false later does not undo
        // animations already set on the window.
        if (mAnim && mAnimStyle != 0) {
            window.setWindowAnimations(mAnimStyle);
        }
    }
}
