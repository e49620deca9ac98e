package com.veltavo.tianbing;

import android.app.Activity;
import android.view.View;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import server.State;

/** The people jobs' steps that AppTestBase lacks: other users acting on the stand-in, and the bottom tabs. */
public abstract class PeopleAppTest extends AppTestBase {
    private static int nextPhone = 1;

    /** Another registered user. */
    protected static State.User account(String name) throws Exception {
        return backend.state.addUser("86", String.format("1390000%04d", nextPhone++), "pw123456", name);
    }

    /** Calls the stand-in as {@code u}'s own app would (their like, comment or follow); returns the answer. */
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

    /** Taps the bottom tab titled {@code title}. */
    protected static void tab(Activity main, String title) {
        tap(main.findViewById(R.id.nav_area), title);
    }

    /** Waits until the screen shows a text containing {@code text}. */
    protected static void waitForText(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        try {
            waitUntil("\"" + text + "\" on " + a.getClass().getSimpleName(), () -> shows(root, text));
        } catch (AssertionError e) {
            dump(root, "");
            throw new AssertionError(e.getMessage() + "; it shows " + texts(root));
        }
    }

    static void dump(View v, String ind) { // DEBUG
        String id = ""; try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + id + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility()
            + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "")
            + (v instanceof android.support.v7.widget.RecyclerView && ((android.support.v7.widget.RecyclerView) v).getAdapter() != null ? " items=" + ((android.support.v7.widget.RecyclerView) v).getAdapter().getItemCount() : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
