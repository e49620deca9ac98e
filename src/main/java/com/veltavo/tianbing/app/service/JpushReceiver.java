/*
 * Receives JPush callbacks and passes them into the app. onNotifyMessageOpened parses the tapped
 * notification's extras and drops actions that GlobalUtils does not accept. It then hands the
 * action to GlobalUtils, starting from the top activity when one exists or from the application
 * context otherwise. onMessage forwards the custom message's text unchanged on the event bus.
 */
package com.veltavo.tianbing.app.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.integration.AppManager;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.widget.webview.WebActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import timber.log.Timber;

/**
 * Pushes from JPush. A tapped notification carries its action in the extras
 * ({@code {"goto": "goto_feed_profile", "url": "feedid=...", "uid": "..."}}) and is routed like a
 * notice through {@link GlobalUtils#indexAnalysisedMessage}; a custom message names what changed
 * ("message.notice.newcount", "feed.recommend.follownew") and is posted as "push_action" so the
 * main screen refreshes its badges.
 */
public class JpushReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        String type;
        String url;
        String uid;
        try {
            // Empty extras parse as an empty object, so each field reads as an empty string
            // instead of failing.
            JSONObject extras = new JSONObject(TextUtils.isEmpty(message.notificationExtras) ? "{}" : message.notificationExtras);
            type = extras.optString("goto");
            url = extras.optString("url");
            uid = extras.optString("uid");
        } catch (JSONException e) {
            Timber.e(e, "push extras");
            return;
        }
        // A false from judgeAnalysisMessage ends handling without opening anything.
        if (!GlobalUtils.judgeAnalysisMessage(type)) return;
        // A missing AppManager and an empty activity stack both give null here.
        Activity top = AppManager.getAppManager() == null ? null : AppManager.getAppManager().getTopActivity();
        if (top == null && "url".equals(type)) {
            // Without a screen to open it from, the page opens in a new task.
            WebActivity.start(context.getApplicationContext(), url, "");
            return;
        }
        // Actions other than url still run without a screen, starting from the application
        // context.
        Context from = top != null ? top : context.getApplicationContext();
        GlobalUtils.indexAnalysisedMessage(type, from, url, uid, true, null, -1);
    }

    @Override
    public void onMessage(Context context, CustomMessage message) {
        if (!TextUtils.isEmpty(message.message)) {
            // Posted with the "push_action" tag, so only subscribers for that tag taking a String
            // receive it.
            EventBus.getDefault().post(message.message, "push_action");
        }
    }
}
