/*
 * A floating view for a window added through WindowManager, showing a spinning music image, a
 * circular progress ring and a close icon. The caller must pass the window's layout params to
 * setParams before any touch, because dragging reads and writes them. Dragging moves the window by
 * the finger's offset from where it went down. A release with no drag counts as a click and goes
 * to the listener from setMyOnClickListener, while the close icon goes to the listener from
 * setOnCloseListener. playAnimation and stopAnimation share the playing flag, so the rotation
 * starts once until stopped.
 */
package com.veltavo.tianbing.media.floatview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.media.widget.CircularProgressView;
import com.facebook.drawee.view.SimpleDraweeView;

public class FloatLayout extends FrameLayout {

    private final WindowManager mWindowManager;
    private WindowManager.LayoutParams mWmParams;
    private SimpleDraweeView ivMusicBg;
    private ImageView ivCloseIcon;
    private boolean playing = false;
    private boolean isMove = false;
    int startX = 0;
    int startY = 0;
    private Context mContext;
    private CircularProgressView circularProgressView;

    /**
     * Rotates around the view's own centre; the constructor makes it a 10 second linear turn that
     * repeats without end.
     */
    private RotateAnimation animation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF,
            0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);

    public FloatLayout(Context context) {
        this(context, null);
        // Only this constructor sets mContext; a call straight to the two-argument constructor
        // leaves it null.
        mContext = context;
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(10 * 1000);
        // A repeat count of -1 is Animation.INFINITE, so the spin lasts until stopAnimation
        // cancels it.
        animation.setRepeatCount(-1);
        animation.setRepeatMode(RotateAnimation.RESTART);
        animation.setFillAfter(true);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.float_littlemonk_layout, this);
        ivMusicBg = (SimpleDraweeView) findViewById(R.id.iv_music_bg);
        ivCloseIcon = (ImageView) findViewById(R.id.iv_close_icon);
        circularProgressView = (CircularProgressView) findViewById(R.id.circularProgressView);
        ivCloseIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps on the close icon do nothing until setOnCloseListener has been called.
                if (onCloseListener != null) {
                    onCloseListener.onClick(v);
                }
            }
        });
    }

    /**
     * 点击事件
     */
    private long startTime;
    private long endTime;
    private float mTouchStartX;
    private float mTouchStartY;
    private boolean isclick;

    public void setMyOnClickListener(OnClickListener l) {
        this.myOnClickListener = l;
    }

    private OnClickListener myOnClickListener;

    @Override

    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                endTime = System.currentTimeMillis();

                // A press of 100 ms or less sets isclick to true; for example, 80 ms between DOWN
                // and UP gives true and 150 ms gives false.
                if ((endTime - startTime) > 100) {
                    isclick = false;
                } else {
                    isclick = true;
                }
                // The click fires only if no MOVE event since the last DOWN passed the threshold
                // and moved the window.
                if (!isMove) {
                    performClick();
                    if (myOnClickListener != null) {
                        myOnClickListener.onClick(this);
                    }
                }

                break;
            case MotionEvent.ACTION_DOWN:
                startTime = System.currentTimeMillis();
                mTouchStartX = event.getRawX();
                mTouchStartY = event.getRawY();
                // Takes the window position at touch-down as the base for the drag; a null
                // mWmParams here would throw.
                startX = mWmParams.x;
                startY = mWmParams.y;
                isMove = false;
                break;
            case MotionEvent.ACTION_MOVE:

                float moveX = event.getRawX();
                float moveY = event.getRawY();
                // Both axes must change by more than 1 px. A drag of 50 px right with 1 px of
                // vertical change leaves the window in place and isMove false.
                if (Math.abs(mTouchStartX - moveX) > 1 && Math.abs(mTouchStartY - moveY) > 1) {
                    // New position is the start position plus the finger offset. For example, a
                    // window at x=100 with the finger going from 300 to 340 moves to x=140.
                    int intMoveX = (int) (x - mTouchStartX);
                    mWmParams.x = startX + intMoveX;
                    int intMoveY = (int) (y - mTouchStartY);
                    mWmParams.y = startY + intMoveY;
                    mWindowManager.updateViewLayout(this, mWmParams);
                    isMove = true;
                    // DOWN returns true, which keeps this view as the target for the rest of the
                    // gesture.
                    return false;
                }
                break;
        }

        return true;
    }
    /**
     * 主要功能设置位置，大小等
     */
    public void setParams(WindowManager.LayoutParams params) {
        // Stores the caller's params object itself, so each drag changes that same object before
        // updateViewLayout.
        mWmParams = params;
    }

    public void playAnimation() {
        // The playing flag stops a second call from restarting the spin at 0 degrees.
        if (ivMusicBg != null && !playing) {
            ivMusicBg.startAnimation(animation);
            playing = true;
        }
    }

    public void stopAnimation() {
        // Clearing playing lets the next playAnimation start the spin again.
        animation.cancel();
        playing = false;
    }

    public void setProgress(int progress) {
        if (circularProgressView != null) {
            circularProgressView.setProgress(progress);
        }
    }

    public void setOnCloseListener(OnClickListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    private OnClickListener onCloseListener;

    public SimpleDraweeView getIvMusicBg() {
        return ivMusicBg;
    }

    /**
     * Resets the progress ring to 0.
     */
    public void start() {
        if (circularProgressView != null) {
            circularProgressView.setProgress(0);
        }
    }
}
