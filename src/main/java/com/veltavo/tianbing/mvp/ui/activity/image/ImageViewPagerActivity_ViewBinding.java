/*
 * Binds leftTv and rightBtn from the activity's view tree and routes debounced clicks on the right
 * button to onViewClicked. unbind reverses every step and can run only once.
 */
package com.veltavo.tianbing.mvp.ui.activity.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;

public class ImageViewPagerActivity_ViewBinding implements Unbinder {
    private ImageViewPagerActivity target;

    private View rightBtnView;

    public ImageViewPagerActivity_ViewBinding(ImageViewPagerActivity target) {
        // Uses the window's decor view as the root, so both ids must exist in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public ImageViewPagerActivity_ViewBinding(final ImageViewPagerActivity target, View source) {
        this.target = target;

        target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageView.class);
        rightBtnView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
        rightBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ImageViewPagerActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftTv = null;
        target.rightBtn = null;

        // Removing the listener releases the reference it holds to the activity.
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
    }
}
