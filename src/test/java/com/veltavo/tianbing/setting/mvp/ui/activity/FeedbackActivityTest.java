/*
 * Uses the settings screen as a hub for three flows. For feedback, an empty submit only toasts,
 * while a filled one closes the screen and leaves a record with the user's sweetid and text in
 * backend state. In About, the user agreement opens in WebActivity and its WebView loads that same
 * URL. A first update check reports no update; after a newer release is set, a second check shows
 * a dialog with the version in the title and the notes as the message. Finally the guide entry on
 * the main window opens the guide page.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.EditText;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.SettingSteps;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.widget.webview.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** Job 45: feedback reaches the server; About opens the agreements and checks for an update; the guide page opens. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends AppTestBase {

    @Test
    public void feedbackIsSentAboutChecksForUpdatesAndTheGuideOpens() throws Exception {
        State.User me = savedLogin("13800004501", "反馈者");
        MainActivity main = openMain();
        SettingActivity settings = SettingSteps.openSettings(main);

        tap(settings.findViewById(R.id.feedback));
        FeedbackActivity feedback = started(FeedbackActivity.class);
        tap(feedback.findViewById(R.id.btn_submit));
        // The empty-input check answers at once, so no wait is needed.
        assertEquals("输入内容为空", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("夜间模式的字太暗了");
        tap(feedback.findViewById(R.id.btn_submit));
        // The screen closing marks success; the toast is read only after that.
        waitUntil("the screen closes", feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.state.feedback.stream().anyMatch(f -> me.sweetid.equals(f.get("sweetid"))
                && "夜间模式的字太暗了".equals(f.get("content"))));

        tap(settings.findViewById(R.id.about));
        AboutActivity about = started(AboutActivity.class);
        tap(about.findViewById(R.id.user_protocol));
        WebActivity web = started(WebActivity.class);
        assertTrue(web.getUrl().endsWith("/html/agreement/yhfwxy.html"));
        assertEquals(web.getUrl(), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // No release has been set yet, so the server has nothing newer to offer.
        tap(about.findViewById(R.id.check_update));
        waitUntil("the answer", () -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        backend.state.setRelease("9.9.9", "1.0.0", "files/tianbing-9.9.9.apk", "新的主题");
        tap(about.findViewById(R.id.check_update));
        // Waits both for the server to record a manual check and for a dialog to be showing.
        waitUntil("the update dialog", () -> backend.state.updateChecks.contains("manual")
                && ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否升级到9.9.9版本？", shadowOf(offer).getTitle().toString());
        assertEquals("新的主题", shadowOf(offer).getMessage().toString());
        assertTrue(backend.state.updateChecks.contains("manual"));

        // The guide link is tapped by its text on the main activity's window, not on the About
        // screen.
        tap(main.getWindow().getDecorView(), "制糖攻略");
        WebActivity guide = started(WebActivity.class);
        assertEquals(backend.host() + "/html/guide.html", guide.getUrl());
    }
}
