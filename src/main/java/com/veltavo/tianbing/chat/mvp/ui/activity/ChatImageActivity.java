/*
 * Shows one chat message's picture full screen and offers adding it to the user's emoji. start
 * parks the message in static fields and launches the screen; initData takes the message, clears
 * the statics and finishes at once if none was parked. Adding goes through the presenter, which
 * reports back through the view methods: loading shows a HUD, success hides the add button.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.chat.di.component.DaggerChatImageComponent;
import com.veltavo.tianbing.chat.di.module.ChatImageModule;
import com.veltavo.tianbing.chat.mvp.contract.ChatImageContract;
import com.veltavo.tianbing.chat.mvp.model.entity.MyMessage;
import com.veltavo.tianbing.chat.mvp.presenter.ChatImagePresenter;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.io.File;

import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.model.Conversation;

/**
 * A chat picture (a GIF or an added emoji) shown alone, with "add to emoji". The message and its
 * conversation are handed over in memory: they are not parcelable.
 */
public class ChatImageActivity extends BaseMvpActivity<ChatImagePresenter> implements ChatImageContract.View {

    /**
     * Static hand-off slots: a second start before the first screen reads them overwrites the
     * message, so only the latest one is shown.
     */
    private static MyMessage sMessage;
    private static Conversation sConversation;

    private MyMessage mMessage;
    private HUDTool mAnimHUD;

    public static void start(Activity activity, MyMessage message, Conversation conversation) {
        sMessage = message;
        // The statics must be set before startActivity, since initData reads them when the new
        // screen starts.
        sConversation = conversation;
        activity.startActivity(new Intent(activity, ChatImageActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerChatImageComponent
                .builder()
                .appComponent(appComponent)
                .chatImageModule(new ChatImageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_chat_image;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mMessage = sMessage;
        // Cleared right after being read so the statics no longer hold the message; a screen
        // recreated later, for instance after the process restarts, finds null and closes.
        sMessage = null;
        sConversation = null;
        if (mMessage == null) {
            finish();
            return;
        }
        ImageView image = findViewById(R.id.chat_image_iv);
        image.setOnClickListener(v -> finish());
        if (mMessage.getMessage().getContent() instanceof ImageContent) {
            ImageContent content = (ImageContent) mMessage.getMessage().getContent();
            // Prefers the full local file and falls back to the thumbnail; with neither on disk
            // nothing is loaded and the view stays empty.
            String path = content.getLocalPath() != null ? content.getLocalPath() : content.getLocalThumbnailPath();
            if (path != null) {
                Glide.with(this).load(new File(path)).into(image);
            }
        }
        findViewById(R.id.chat_image_add_emoji).setOnClickListener(v -> {
            // Guards against a presenter that injection did not supply; the button then does
            // nothing.
            if (mPresenter != null) {
                mPresenter.emojiAdd(mMessage);
            }
        });
    }

    @Override
    public void showLoadingRightNow() {
        // Created on first use and reused, so hideLoading before any load finds null and does
        // nothing.
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(this, 0, false);
    }

    @Override
    public void emojiAddSuccess() {
        findViewById(R.id.chat_image_add_emoji).setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        showLoadingRightNow();
    }

    @Override
    public void hideLoading() {
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
