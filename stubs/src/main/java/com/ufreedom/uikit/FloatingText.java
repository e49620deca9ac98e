// Stand-in for FloatingText (com.ufreedom.uikit): the members this app calls.
package com.ufreedom.uikit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A text that floats up from a view and fades out, drawn in a layer over the activity's content.
 * Call {@link #attach2Window()} once, then {@link #startFloating(View)} for each float.
 */
public class FloatingText {
    private final Activity mActivity;
    private final int mTextColor;
    private final int mTextSize;
    private final String mText;
    private FrameLayout mLayer;

    private FloatingText(FloatingTextBuilder builder) {
        mActivity = builder.activity;
        mTextColor = builder.textColor;
        mTextSize = builder.textSize;
        mText = builder.textContent;
    }

    /** Adds the transparent layer the text floats in to the activity's content frame. */
    public void attach2Window() {
        if (mLayer != null) return;
        ViewGroup content = (ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        mLayer = new FrameLayout(mActivity);
        mLayer.setClickable(false);
        content.addView(mLayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the text centred above {@code anchor}, moves it up and fades it out, then removes it. */
    public void startFloating(View anchor) {
        if (mLayer == null || anchor == null) return;
        final TextView tv = new TextView(mActivity);
        tv.setText(mText);
        tv.setTextColor(mTextColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        tv.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] anchorPos = new int[2];
        int[] layerPos = new int[2];
        anchor.getLocationInWindow(anchorPos);
        mLayer.getLocationInWindow(layerPos);
        float x = anchorPos[0] - layerPos[0] + (anchor.getWidth() - tv.getMeasuredWidth()) / 2f;
        float y = anchorPos[1] - layerPos[1] - tv.getMeasuredHeight();
        mLayer.addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setTranslationX(x);
        tv.setTranslationY(y);
        // The rise and fade are fixed here; FloatingText's builder lets the app choose the
        // floating effect and offsets.
        float rise = 60 * mActivity.getResources().getDisplayMetrics().density;
        tv.animate().translationY(y - rise).alpha(0f).setDuration(800).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLayer.removeView(tv);
            }
        }).start();
    }

    public static class FloatingTextBuilder {
        private final Activity activity;
        private int textColor = 0xFFFF0000;
        private int textSize;
        private String textContent = "";

        public FloatingTextBuilder(Activity activity) {
            this.activity = activity;
            this.textSize = (int) (14 * activity.getResources().getDisplayMetrics().scaledDensity);
        }

        /** Text colour as an ARGB value. */
        public FloatingTextBuilder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /** Text size in pixels. */
        public FloatingTextBuilder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public FloatingTextBuilder textContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        public FloatingText build() {
            return new FloatingText(this);
        }
    }
}
