/*
 * Toggles an eye-protection overlay on one BaseActivity. A layout view with id eye_shield_view is
 * used when the layout has one; otherwise a full-screen view in the eye_color colour is built
 * once, kept in mView and added over the content. GlobalEyeTool creates one instance per activity.
 */
package com.veltavo.tianbing.app.utils.skin;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.veltavo.tianbing.R;
import com.jess.arms.base.BaseActivity;

import java.io.Serializable;

public class EyeshieldTool implements Serializable {

    private View mView;

    public void setEyeView(BaseActivity activity) {
        View view = activity.findViewById(R.id.eye_shield_view);
        // When the layout supplies the shield view, only its visibility changes, and the method
        // returns before showEyeShield is reached.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            return;
        } else {
            if (mView == null) {
                // Built only on the first call; later calls just make the cached overlay visible
                // again rather than adding another view.
                mView = new View(activity);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mView.setBackgroundColor(ContextCompat.getColor(activity, R.color.eye_color));
                activity.addContentView(mView, lp);
            } else mView.setVisibility(View.VISIBLE);
        }
        if (activity != null) {
            activity.showEyeShield();
        }
    }

    public void removeEyeView(BaseActivity activity) {
        View view = activity.findViewById(R.id.eye_shield_view);
        if (view != null) {
            view.setVisibility(View.GONE);
            return;
        }
        else if (mView != null) mView.setVisibility(View.GONE);
        if (activity != null) {
            activity.hideEyeShield();
        }
    }

}
