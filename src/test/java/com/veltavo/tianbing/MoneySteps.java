package com.veltavo.tianbing;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.UserPageFragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.robolectric.shadows.ShadowToast;

import server.State;

/** Steps the money jobs share: the own page in the main screen's tab 3, and the last toast's text. */
public abstract class MoneySteps extends AppTestBase {

    /** Opens tab 3 (我的) of the main screen and waits for the own page's menu. */
    protected static View openMyPage(MainActivity main) {
        tap(main.findViewById(R.id.nav_area), main.getString(R.string.mine));
        UserPageFragment page = fragment(main, UserPageFragment.class, f -> f.getView() != null);
        assertNotNull("no own page", page);
        waitUntil("the own page's menu", () -> withText(page.getView(), "我的糖袋") != null);
        return page.getView();
    }

    /** The text the app toasted last ("" when none). */
    protected static String lastToast() {
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) {
            return String.valueOf(ShadowToast.getTextOfLatestToast());
        }
        return String.join(" ", texts(ShadowToast.getLatestToast().getView()));
    }

    /** Calls the stand-in as {@code u}'s own app would (their comment, reward or dessert); returns the answer. */
    protected static String call(State.User u, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Cookie", "SESSIONID=" + backend.state.signIn(u));
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
