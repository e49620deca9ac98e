/*
 * Base for the people tests, adding fixtures and navigation on top of AppTestBase. account
 * registers distinct users on backend.state. openUserPage reaches a profile through the search
 * screens. startedSlowly holds the lock on backend.state while a screen starts and first lays out.
 */
package com.veltavo.tianbing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.activity.search.GlobalSearchActivity;
import com.veltavo.tianbing.mvp.ui.activity.search.SearchActivity;
import com.veltavo.tianbing.widget.searchView.SearchView;
import android.view.View;


import java.time.Duration;

import server.State;

/** The people jobs' steps that AppTestBase lacks: other users acting on the stand-in, and the bottom tabs. */
public abstract class PeopleAppTest extends AppTestBase {
    /**
     * Static, so each call in the test run gets the next value. Formatted as four zero-padded
     * digits, it gives each account a distinct phone number.
     */
    private static int nextPhone = 1;

    /** Another registered user. */
    protected static State.User account(String name) throws Exception {
        return backend.state.addUser("86", String.format("1390000%04d", nextPhone++), "pw123456", name);
    }

    /**
     * Like {@code started}, but the stand-in answers only after the screen's first layout, as a
     * real network does (a page that fills its pager on the answer needs the pager laid out).
     */
    protected static <T extends Activity> T startedSlowly(Class<T> type) throws Exception {
        // Holding this monitor while the activity starts, plus 100 ms of looper time, holds back
        // any server code that synchronizes on the same object until the method returns.
        synchronized (backend.state) {
            T a = started(type);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return a;
        }
    }

    /** From the main screen to a user's page the way one finds it: the search box, their name, their row. */
    protected static UserPageContentActivity openUserPage(MainActivity main, String name) throws Exception {
        tap(main.findViewById(R.id.tv_search));
        SearchActivity search = started(SearchActivity.class);
        EditText box = ((SearchView) search.findViewById(R.id.search_view)).getEditText();
        box.setText(name);
        // Triggering the search action on the box runs the app's editor-action handling, as the
        // keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = started(GlobalSearchActivity.class).findViewById(R.id.view_pager); // below the box that shows the name
        waitUntil(name + " in the results", () -> withText(results, name) != null);
        tap(withText(results, name));
        // The user page fills its pager from the server's answer, so it is picked up with
        // startedSlowly.
        return startedSlowly(UserPageContentActivity.class);
    }

    /** Taps the bottom tab titled {@code title}. */
    protected static void tab(Activity main, String title) {
        tap(main.findViewById(R.id.nav_area), title);
    }

    /** Waits until the screen shows a text containing {@code text}. */
    protected static void waitForText(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        try {
            // The timeout failure is rethrown with the screen's current texts appended.
            waitUntil("\"" + text + "\" on " + a.getClass().getSimpleName(), () -> shows(root, text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; it shows " + texts(root));
        }
    }
}
