/*
 * Compound view for the outbox sending state. It inflates out_box_layout into itself and exposes
 * setters for a count label, a status label, a circular progress value and an arrow. showArrow
 * shows one of the arrow and the progress bar and hides the other.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltavo.tianbing.R;

/**
 * 发件箱视图
 */
public class OutboxView extends FrameLayout {

    /**
     * 总条数
     */
    private TextView mCountTv;

    /**
     * 发送状态
     */
    private TextView mSendTv;

    /**
     * 进度条
     */
    private OutboxCircleProgressBar mProgressBar;

    /**
     * 箭头
     */
    private View mArrowIv;

    public OutboxView(Context context, AttributeSet attrs) {
        // Delegates to the three-argument constructor, which performs init().
        this(context, attrs, -1);
    }

    public OutboxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as root without attaching lets the layout's own layout_ attributes produce
        // FrameLayout parameters; addView then makes it a child of this frame.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.out_box_layout, this, false);
        mCountTv = view.findViewById(R.id.count_tv);
        mSendTv = view.findViewById(R.id.send_tv);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mArrowIv = view.findViewById(R.id.arrow_iv);
        addView(view);
    }

    public void setCountTitle(String str) {
        mCountTv.setText(str);
    }

    public void setSendStatus(String str) {
        // A null or empty status is ignored, so the last text shown stays.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        mSendTv.setText(str);
    }

    public void setProgress(int progressStart) {
        mProgressBar.setProgress(progressStart);
    }

    public void showArrow(boolean show) {
        // INVISIBLE rather than GONE keeps each view's space, so toggling does not shift the
        // layout.
        mArrowIv.setVisibility(show ? VISIBLE : INVISIBLE);
        mProgressBar.setVisibility(show ? INVISIBLE : VISIBLE);
    }
}
