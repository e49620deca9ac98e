/*
 * Untitled dialog inflated from dialog_video_loading over a translucent black backdrop. Touches
 * outside do not close it; only outside-touch cancelling is turned off.
 */
package com.veltavo.tianbing.widget.video.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.veltavo.tianbing.R;

/**
 * 切换清晰度时盖在播放器上的加载框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView adds content, or the window
        // rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_video_loading);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
            // Dim is set to zero so the window's tinted background is the only darkening, not
            // stacked with the default dim.
            getWindow().setDimAmount(0f);
        }
        setCanceledOnTouchOutside(false);
    }
}
