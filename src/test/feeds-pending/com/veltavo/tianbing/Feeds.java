package com.veltavo.tianbing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;

import server.Backend;
import server.State;

/** Steps the feeds tests share: a reader signed in on the device, the main screen, fragments and views. */
public final class Feeds {
    private Feeds() {
    }

    /** A registered user whose saved login the app finds at start (as after an earlier sign-in). */
    public static State.User savedLogin(Backend backend, String phone, String name) throws Exception {
        State.User u = backend.state.addUser("+86", phone, "secret1", name);
        String session = backend.state.signIn(u);
        GreenDaoManager.getInstance().insertAccount(new LoginInfoEntity(null, true, u.sweetid, session, "phone",
                System.currentTimeMillis(), "", name, "", "86", phone, "", ""));
        return u;
    }

    /** Starts the app from its launcher and waits for the main screen it lands on. */
    public static MainActivity openMain() throws Exception {
        AppTestBase.agreeToTerms();
        AppTestBase.launch();
        AppTestBase.waitUntil("the main screen", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        return AppTestBase.started(MainActivity.class);
    }

    /** The first fragment of {@code type} under the activity (nested ones too) that {@code which} accepts. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, Predicate<T> which) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (type.isInstance(f) && which.test(type.cast(f))) return type.cast(f);
            if (f.isAdded()) all.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** The shown view under {@code root} whose text is {@code text}. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Whether any shown text under {@code root} contains {@code part}. */
    public static boolean shows(View root, String part) {
        for (String t : AppTestBase.texts(root)) if (t.contains(part)) return true;
        return false;
    }

    /** Taps {@code view} the way a finger does: the nearest clickable view or list row holding it. */
    public static void tap(View view) {
        View v = view;
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppTestBase.idle();
    }

    /** Taps the shown view with this text under {@code root}; fails when there is none. */
    public static void tap(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("nothing shows \"" + text + "\" in " + AppTestBase.texts(root));
        tap(v);
    }

    /**
     * Opens the first post of the short-post home list, as a tap on it does, and returns the
     * details page it lands on (in FeedStoryActivity) once the post has loaded.
     */
    public static com.veltavo.tianbing.mvp.ui.fragment.DetailsItemFragment openFirstShortPost(MainActivity main, String shown) throws Exception {
        com.veltavo.tianbing.mvp.ui.fragment.mainPage.HomePageFragment shreds = fragment(main,
                com.veltavo.tianbing.mvp.ui.fragment.mainPage.HomePageFragment.class, f -> f.getArguments().getInt("tab_type") == 201);
        AppTestBase.waitUntil("the post in the list", () -> shows(shreds.getView(), shown));
        tap(shreds.getView(), shown);
        com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity story =
                AppTestBase.started(com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity.class);
        com.veltavo.tianbing.mvp.ui.fragment.DetailsItemFragment details = fragment(story,
                com.veltavo.tianbing.mvp.ui.fragment.DetailsItemFragment.class, f -> f.getUserVisibleHint());
        AppTestBase.waitUntil("the details", () -> shows(details.getView(), shown));
        return details;
    }

    /** Writes {@code text} into the app's input keyboard under {@code root} and sends it. */
    public static void send(View root, String text) {
        ((TextView) root.findViewById(com.veltavo.tianbing.R.id.input_edittext)).setText(text);
        root.findViewById(com.veltavo.tianbing.R.id.keyboard_img_send).performClick();
        AppTestBase.idle();
    }

    /** The window content of the shown dialog fragment of {@code type} under the activity. */
    public static View dialog(FragmentActivity activity, Class<? extends android.support.v4.app.DialogFragment> type) {
        android.support.v4.app.DialogFragment f = fragment(activity, android.support.v4.app.DialogFragment.class, type::isInstance);
        if (f == null || f.getDialog() == null) throw new AssertionError("no " + type.getSimpleName() + " is shown");
        return f.getDialog().getWindow().getDecorView();
    }

    /** The first shown view of {@code type} under {@code root}, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = first(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Scrolls a list to its end, as a reader does to get the next page. */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppTestBase.idle();
    }
}
