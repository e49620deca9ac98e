/*
 * Base class for Robolectric tests that drive the whole app through its real screens. One shared
 * Backend is started while the static field is empty, and the address it returns is published as
 * the tianbing.api system property. The static helpers build on each other. View search (shown,
 * withText, texts) underlies both the checks and tap. waitUntil pumps the main looper while
 * background requests finish in real time. started and start turn the app's queued intents into
 * live activities, so flows such as openMain chain launching, waiting and picking up each
 * activity. Fixture helpers write straight into backend.state to set up users, follows and saved
 * logins.
 */
package com.veltavo.tianbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.UserPageFragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.Backend;
import server.State;

/**
 * Runs the real app from its manifest against the backend stand-in on 127.0.0.1: the stand-in is
 * started once and the app reaches it through the {@code tianbing.api} setting.
 */
public abstract class AppTestBase {

    /**
     * Shared by every subclass; the fixture helpers below change its state field directly.
     */
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        // The null check means the first @BeforeClass starts the server and every later test class
        // reuses it.
        if (backend == null) {
            backend = new Backend();
            System.setProperty("tianbing.api", backend.start());
        }
    }

    /** A device has an Android id; Robolectric's has none until it is set. */
    @Before
    public void setAndroidId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /** The user has already agreed to the first-start terms. */
    protected static void agreeToTerms() {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putBoolean("first_agreement", true);
    }

    /** Starts the launcher activity the way the launcher does. */
    protected static Activity launch() throws ClassNotFoundException {
        // The intent comes from the manifest's launcher entry, so the test follows whatever
        // activity is declared there. The assertion fails when none is.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity", intent);
        return start(intent);
    }

    /**
     * The activity that the app started next (waited for when the app starts it after a request),
     * created and resumed, checked to be {@code type}.
     */
    protected static <T extends Activity> T started(Class<T> type) throws ClassNotFoundException {
        // Peeking first takes an activity that is already queued at once. Only an empty queue
        // makes it pump the looper, so that a pending answer can trigger the start.
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
            waitUntil("an activity to start", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        }
        // getNextStartedActivity removes the intent from the queue, so each started activity is
        // consumed once. The class check fails the test if the app went somewhere else.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return type.cast(start(intent));
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        // The activity class is loaded by the component name in the intent. setup drives it to
        // resumed, and idle then drains what its creation posted before the caller looks at it.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The phone is on Wi-Fi (media plays without the mobile-data prompt). */
    protected static void onWifi() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Runs the main looper until it has nothing more to do now. */
    protected static void idle() {
        // Runs only tasks due at the looper's current time and does not move its clock; delayed
        // tasks need idleFor or waitUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, moving its clock on, until {@code done} holds, while the app's
     * background work (requests) goes on in real time.
     */
    protected static void waitUntil(String what, BooleanSupplier done) {
        // The deadline is 20 seconds of wall time, measured with nanoTime so that changes to the
        // system clock do not affect it.
        long end = System.nanoTime() + 20_000_000_000L;
        while (true) {
            // Each round moves the looper clock on by 50 ms, so delayed UI tasks progress, and
            // then tests the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that holds in the last
            // round still passes.
            if (System.nanoTime() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // The short real sleep gives background threads time to deliver before the next
                // round. An interrupt becomes a test failure.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screens above {@code under} have closed: it pauses and resumes as the system does, a few seconds later. */
    protected static void backTo(Activity under, Activity... above) {
        // The upper screens are finished first. Four seconds of looper time then let their
        // teardown and delayed tasks run before the lower screen pauses and resumes.
        for (Activity a : above) {
            a.finish();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // These lifecycle methods are reached by reflection on an activity that is already
        // resumed, so its pause and resume callbacks run again. The parameter classes passed must
        // match the method's declared signature exactly, or the lookup fails.
        ReflectionHelpers.callInstanceMethod(Activity.class, under, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, under, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
        idle();
    }

    /** Waits until a shown dialog, the latest first, shows {@code text} (the loading HUD is a dialog too) and returns it. */
    protected static Dialog dialogShowing(String text) {
        // The one-element array lets the lambda pass the found dialog out, because a lambda can
        // only capture effectively final locals.
        Dialog[] found = new Dialog[1];
        waitUntil("a dialog showing " + text, () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Walking from the end prefers the most recently shown dialog, and the loop stops at
            // the first match.
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                Dialog d = shown.get(i);
                // The isShowing check leaves out any listed dialog that is no longer showing.
                if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The text the app toasted last ("" when none). */
    protected static String lastToast() {
        // A toast with no custom view is read from the text the shadow recorded. One with a view
        // is read by joining all the shown texts under it with spaces.
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) {
            return String.valueOf(ShadowToast.getTextOfLatestToast());
        }
        return String.join(" ", texts(ShadowToast.getLatestToast().getView()));
    }

    /** Two users who follow each other. */
    protected static void friends(State.User a, State.User b) {
        // Each direction of the follow is stored as its own "a>b" entry of sweetids, so both
        // entries are added.
        backend.state.follows.add(a.sweetid + ">" + b.sweetid);
        backend.state.follows.add(b.sweetid + ">" + a.sweetid);
    }

    /** A registered user whose saved login the app finds at start (as after an earlier sign-in). */
    protected static State.User savedLogin(String phone, String name) throws Exception {
        // The user is registered and signed in on the server first, so the session id written into
        // the local account record is one the server accepts.
        State.User u = backend.state.addUser("+86", phone, "secret1", name);
        LoginInfoEntity entity = new LoginInfoEntity();
        entity.setSweetid(u.sweetid);
        entity.setSessionid(backend.state.signIn(u));
        entity.setLogintype("phone");
        entity.setActivate(true);
        entity.setName(name);
        entity.setArea("86");
        entity.setTimestamp(System.currentTimeMillis());
        entity.setPhone(phone);
        // Writing the account into the app's local database is what lets the app start as already
        // signed in.
        GreenDaoManager.getInstance().insertAccount(entity);
        return u;
    }

    /** Calls the stand-in as {@code u}'s own app would (another user's like, comment or reward); returns the answer. */
    protected static String call(State.User u, String path, String json) throws Exception {
        // The cookie carries a session from signing u in again on backend.state, so the call acts
        // as u no matter who is signed in to the app. Writing a body makes HttpURLConnection send
        // a POST.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Cookie", "SESSIONID=" + backend.state.signIn(u));
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes Scanner return the whole body as one token. A status of 400
            // or above makes getInputStream throw IOException, and an empty body makes next()
            // throw.
            return s.useDelimiter("\\A").next();
        }
    }

    /**
     * Starts the app from its launcher and waits for the main screen it lands on, and for the own user that
     * its page asks the server for (the app's requests for the user's own lists carry that user's id).
     */
    protected static MainActivity openMain() throws Exception {
        agreeToTerms();
        launch();
        // The wait only peeks, so the MainActivity intent stays in the queue for started to take
        // and start.
        waitUntil("the main screen", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        MainActivity main = started(MainActivity.class);
        // The condition treats an empty sweet id from UserManager as the own user not being known
        // yet.
        waitUntil("the own user", () -> !UserManager.getInstance().provideSweetId().isEmpty());
        return main;
    }

    /** The class name of the next activity the app started, taken off the queue without starting it. */
    protected static String nextStarted() {
        // Unlike started, this consumes the intent without creating the activity, for checks on
        // where a tap leads.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        return next.getComponent().getClassName();
    }

    /** Opens tab 3 (我的) of the main screen and waits for the own page's menu. */
    protected static View openMyPage(MainActivity main) {
        // The tab is found by its label text inside the navigation area. The own page is then the
        // UserPageFragment whose view already exists.
        tap(main.findViewById(R.id.nav_area), main.getString(R.string.mine));
        UserPageFragment page = fragment(main, UserPageFragment.class, f -> f.getView() != null);
        assertNotNull("no own page", page);
        waitUntil("the own page's menu", () -> withText(page.getView(), "我的糖袋") != null);
        return page.getView();
    }

    /** The first fragment of {@code type} under the activity (nested ones too) that {@code which} accepts. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, Predicate<T> which) {
        // A breadth-first walk: the copied list grows as the child fragments of added fragments
        // are appended, and the index loop reaches them in turn. Fragments that are not added are
        // not descended into.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (type.isInstance(f) && which.test(type.cast(f))) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                all.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        return null;
    }

    /** The first shown view of {@code type} under {@code root} (itself too) that {@code match} accepts, or null. */
    protected static <T extends View> T shown(View root, Class<T> type, Predicate<T> match) {
        // A view that is not VISIBLE hides its whole subtree, so the search stops there. Only the
        // view's own visibility is checked, not its size.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root) && match.test(type.cast(root))) {
            return type.cast(root);
        }
        // Depth-first in child order, so the first match in layout order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T v = shown(((ViewGroup) root).getChildAt(i), type, match);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The shown view under {@code root} whose text is {@code text}, or null. */
    protected static TextView withText(View root, String text) {
        // contentEquals compares against the CharSequence directly, so styled text matches by its
        // characters. The match is exact, not partial.
        return shown(root, TextView.class, t -> text.contentEquals(t.getText()));
    }

    /** The first shown text view under {@code root} whose text contains {@code part}, or null. */
    protected static TextView containing(View root, String part) {
        return shown(root, TextView.class, t -> t.getText().toString().contains(part));
    }

    /** Whether any shown text under {@code root} contains {@code part}. */
    protected static boolean shows(View root, String part) {
        for (String t : texts(root)) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Taps {@code view} the way a finger does: the nearest clickable view or list row holding it. Fails when
     * the view is not shown, has no size, or shows nothing a finger could find.
     */
    protected static void tap(View view) {
        assertNotNull("no view to tap", view);
        idle();
        // Used in the failure message: the resource entry name when the view has an id, otherwise
        // its class name.
        String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
        // A finger needs a view that is shown up the whole tree, has been laid out to a non-zero
        // size and draws something. Any missing condition fails with all three values.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !showsSomething(view)) {
            fail("can't tap " + name + ": shown " + view.isShown() + ", " + view.getWidth() + "x" + view.getHeight()
                    + ", shows something " + showsSomething(view));
        }
        View v = view;
        // Climbs to the nearest ancestor that handles clicks, as a touch would reach it. The climb
        // stops at a direct child of a RecyclerView, so a tap inside a row clicks the row rather
        // than the list.
        while (!v.isClickable() && !v.hasOnClickListeners() && v.getParent() instanceof View
                && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        // When no clicking ancestor is found, the topmost view reached is clicked. The idle
        // afterwards drains whatever the click posted.
        v.performClick();
        idle();
    }

    /**
     * Whether {@code view} draws something: a text, hint, image, background or compound drawable, a view that
     * paints itself, or a shown child of some size that draws something.
     */
    static boolean showsSomething(View view) {
        Drawable background = view.getBackground();
        // A ColorDrawable with alpha 0 paints nothing and is not counted; any other background is.
        if (background != null && !(background instanceof ColorDrawable && ((ColorDrawable) background).getAlpha() == 0)) {
            return true;
        }
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            for (Drawable d : t.getCompoundDrawables()) {
                if (d != null) return true;
            }
            // Either non-empty text or a non-empty hint counts, since an empty field shows its
            // hint.
            if (t.getText().length() > 0 || t.getHint() != null && t.getHint().length() > 0) return true;
            if (view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null) return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        // Walks the class chain up to the first class named android.*. Support-library classes are
        // named so too, so only app and third-party classes that declare onDraw or dispatchDraw
        // count as painting themselves.
        for (Class<?> c = view.getClass(); !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals("onDraw") || m.getName().equals("dispatchDraw")) return true;
            }
        }
        // A child counts only when it is visible and laid out to a non-zero size, the same test
        // that tap applies to the view it taps.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child.getWidth() > 0 && child.getHeight() > 0 && showsSomething(child)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the shown view with this text under {@code root}; fails when there is none. */
    protected static void tap(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            // The failure lists the shown texts under root, so the message shows what was there
            // instead.
            throw new AssertionError("nothing shows \"" + text + "\" in " + texts(root));
        }
        tap(v);
    }

    /** The texts of the shown text views under {@code view}, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Pre-order, so a view's own text comes before its children's. A hidden view skips its whole
     * subtree.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
