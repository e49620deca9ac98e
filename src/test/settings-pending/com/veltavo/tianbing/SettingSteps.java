package com.veltavo.tianbing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.UserPageFragment;
import com.veltavo.tianbing.setting.mvp.ui.activity.SettingActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import server.Backend;
import server.State;

/** Steps the settings tests share: a user signed in on the device, the main screen, the settings screen, taps. */
public final class SettingSteps {
    private SettingSteps() {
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

    /** From the main screen: the "mine" tab, then its settings button. */
    public static SettingActivity openSettings(MainActivity main) throws Exception {
        tap(main.getWindow().getDecorView(), main.getString(R.string.mine));
        UserPageFragment mine = fragment(main, UserPageFragment.class);
        AppTestBase.waitUntil("the settings button", () -> mine.getView() != null
                && mine.getView().findViewById(R.id.right_btn).getVisibility() == View.VISIBLE);
        mine.getView().findViewById(R.id.right_btn).performClick();
        AppTestBase.idle();
        return AppTestBase.started(SettingActivity.class);
    }

    /** The first fragment of {@code type} under the activity, nested ones too. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) all.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the shown view with this text under {@code root} (or the clickable row holding it). */
    public static void tap(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("nothing shows \"" + text + "\" in " + AppTestBase.texts(root));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppTestBase.idle();
    }

    /** Taps the view with this id under the activity. */
    public static void tap(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppTestBase.idle();
    }

    private static View withText(View root, String text) {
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

    /** Whether any shown text of the activity contains {@code part}. */
    public static boolean shows(android.app.Activity activity, String part) {
        for (String t : AppTestBase.texts(activity.getWindow().getDecorView())) if (t.contains(part)) return true;
        return false;
    }
}
