/*
 * Launches the app and follows each activity it starts on its own, for at most ten hops. Between
 * hops it runs the main looper and, if asked, confirms a showing dialog. At the end it prints the
 * final activity's class, its visible texts and any showing dialog's texts. It then draws the
 * screen, with the dialog centred over it, into a PNG. settle must run before each read of the
 * next started intent, so that whatever the previous screen queued has been started by then.
 */
package com.veltavo.tianbing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): boots the app from its manifest under Robolectric against the
 * backend stand-in, follows the screens it opens by itself, prints where it landed with the texts
 * on screen and writes a PNG of it to target/start.png. {@code -Dstart.agree=true} taps "agree" on
 * the first-start terms. Not a test of its own: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity current = launch();
        // Ten hops bound the walk, so an app that keeps starting activities still ends. The loop
        // stops early once no further activity was started.
        for (int hop = 0; hop < 10; hop++) {
            settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Boolean.getBoolean reads the start.agree system property. The dialog's button is
            // tapped only when the dialog exists and is showing, and settle runs again so that
            // whatever the tap starts is queued before the next intent is read.
            if (Boolean.getBoolean("start.agree") && dialog != null && dialog.isShowing()) {
                View agree = dialog.findViewById(R.id.confirm_btn);
                if (agree != null) {
                    tap(agree);
                    settle();
                }
            }
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // followed exactly once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            current = start(next);
        }
        View screen = current.getWindow().getDecorView();
        System.out.println("Landed on: " + current.getClass().getName());
        System.out.println("Texts: " + texts(screen));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog has its own window, so its decor view is drawn separately on top of the screen
        // below.
        View dialogView = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogView != null) {
            System.out.println("Dialog: " + texts(dialogView));
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialogView != null) {
            // This shift centres the dialog. For example, a 1080×1920 screen and an 800×600 dialog
            // give an offset of (140, 660).
            canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // The path is relative, so the file lands under target in the working directory, and that
        // directory must already exist for the stream to open.
        File png = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    /** Lets the screen's timers and requests run their course. */
    private static void settle() throws InterruptedException {
        // Forty rounds of 100 ms give 4 s of looper time. The 20 ms sleeps, about 0.8 s of wall
        // time, let background threads such as network calls post their results back onto the main
        // looper between rounds.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
