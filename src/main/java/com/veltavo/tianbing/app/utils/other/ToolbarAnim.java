/*
 * Builds two 300 ms animations once, in the constructor, for one toolbar view. One fades the
 * toolbar out while sliding it up by 64 dp; the other fades it in while sliding it back down from
 * 64 dp above. The out animation sets the view GONE when it ends, and startInAnimation makes it
 * VISIBLE before starting, so visibility ends up matching what is on screen.
 */
package com.veltavo.tianbing.app.utils.other;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.jess.arms.utils.ArmsUtils;

/**
 * 标题栏的显示/隐藏动画
 */
public class ToolbarAnim {
    private View toolbar;
    private Animation mOutAnimation;
    private Animation mInAnimation;

    public ToolbarAnim(View toolbar) {
        this.toolbar = toolbar;
        initToolbarAnim();
    }

    /**
     * Visibility is left as it is while the toolbar slides out; the end listener hides it
     * afterwards.
     */
    public void startOutAnimation() {
        toolbar.startAnimation(mOutAnimation);
    }

    public void startInAnimation() {
        toolbar.setVisibility(View.VISIBLE);
        toolbar.startAnimation(mInAnimation);
    }

    private void initToolbarAnim() {
        // true makes the child animations share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(300);
        // The dp distance is converted with the toolbar's own context, so the view passed to the
        // constructor must not be null.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -ArmsUtils.dip2px(toolbar.getContext(), 64));
        translateAnimation.setDuration(300);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        mOutAnimation = animationSet;
        // A view animation does not move the view's layout, so without this listener the toolbar
        // would snap back into place once the slide ends.
        animationSet.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                toolbar.setVisibility(View.GONE);
            }
        });

        AnimationSet animationSet2 = new AnimationSet(true);
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(0, 1);
        alphaAnimation2.setDuration(300);
        TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0, -ArmsUtils.dip2px(toolbar.getContext(), 64), 0);
        translateAnimation2.setDuration(300);
        animationSet2.addAnimation(alphaAnimation2);
        animationSet2.addAnimation(translateAnimation2);
        mInAnimation = animationSet2;
        animationSet2.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility is also set at the end. startInAnimation makes the toolbar VISIBLE
                // before the slide starts, so it is drawn during the slide.
                toolbar.setVisibility(View.VISIBLE);
            }
        });
    }
}
