package com.veltavo.tianbing;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import server.State;

/** The people jobs' start: a user signed in on the backend stand-in, and the main screen with its tabs. */
public abstract class PeopleAppTest extends AppTestBase {
    private static int nextPhone = 1;

    /** A new account on the stand-in (password "pw123456"). */
    protected static State.User account(String name) throws Exception {
        return backend.state.addUser("86", String.format("1390000%04d", nextPhone++), "pw123456", name);
    }

    /** Calls the stand-in as {@code u}'s app would (e.g. another user's like or comment); returns the answer. */
    protected static String call(State.User u, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        if (u != null) c.setRequestProperty("Cookie", "SESSIONID=" + session(u));
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    private static String session(State.User u) throws Exception {
        String body = call(null, "user/account/login", "{\"area_code\":\"86\",\"phone\":\"" + u.phone
                + "\",\"type\":\"login_password\",\"password\":\"" + State.md5("pw123456") + "\"}");
        return body.replaceAll(".*\"sessionid\":\"([^\"]+)\".*", "$1");
    }

    /** Signs {@code u} in as the sign-in screen would leave the app: its session kept on the device. */
    protected static void signIn(State.User u) throws Exception {
        UserManager.getInstance().saveLoginResult(u.sweetid, session(u), "phone");
    }

    /** From the launcher to the main screen. */
    protected static MainActivity openMain() throws Exception {
        agreeToTerms();
        launch();
        waitUntil("the main screen", () -> {
            android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
        });
        return started(MainActivity.class);
    }

    /** Taps the bottom tab titled {@code title}. */
    protected static void tab(Activity main, String title) {
        View item = find(main.findViewById(R.id.nav_area), title);
        assertTrue("no tab " + title, item != null);
        ((View) item.getParent()).performClick();
        idle();
    }

    /** The first shown text view under {@code root} whose text contains {@code text}, or null. */
    protected static TextView find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    protected static void waitForText(Activity a, String text) {
        waitUntil("\"" + text + "\" on " + a.getClass().getSimpleName(), () -> find(a.getWindow().getDecorView(), text) != null);
    }
}
