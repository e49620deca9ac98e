/*
 * Goes through the settings screen one control at a time. After each sub-screen it calls onResume
 * by hand so the settings rows re-read the saved values. The text-size seek bar must turn the size
 * label from standard to the largest, and picking the unselected theme must change the theme
 * label. The eye shield switch must store its flag and a timestamp at the next 08:00, and a cache
 * file must change the size and be deleted by cleaning. The permission screen must show one of two
 * states, and signing out must end the session on the server and clear the local sweetid.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.TimeTool;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.ui.activity.TextSizeSettingActivity;
import com.veltavo.tianbing.mvp.ui.activity.ThemeModeActivity;
import com.veltavo.tianbing.mvp.ui.activity.account.AccountHistoryActivity;
import com.veltavo.tianbing.mvp.ui.adapter.ThemeModeAdapter;
import com.veltavo.tianbing.SettingSteps;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.State;

/** Job 41: settings from the "mine" tab: text size, theme, eye shield, cache, permissions, and signing out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppTestBase {

    @Test
    public void settingsChangeTheAppAndSignOutEndsTheSession() throws Exception {
        State.User me = savedLogin("13800004101", "设置者");
        SettingActivity settings = SettingSteps.openSettings(openMain());
        TextView textSize = settings.findViewById(R.id.text_size_switch);
        assertEquals("标准", textSize.getText().toString());

        tap(settings.findViewById(R.id.text_size_container));
        TextSizeSettingActivity sizes = started(TextSizeSettingActivity.class);
        ((SeekBar) sizes.findViewById(R.id.tick_seek_bar)).setProgress(300);
        sizes.finish();
        // onResume is called directly so the label refreshes without a real lifecycle pass.
        settings.onResume();
        assertEquals("最大", textSize.getText().toString());

        String themeBefore = ((TextView) settings.findViewById(R.id.theme_switch)).getText().toString();
        tap(settings.findViewById(R.id.theme_container));
        ThemeModeActivity themes = started(ThemeModeActivity.class);
        RecyclerView list = themes.findViewById(R.id.recycler_view);
        // Picks whichever of the first two entries is not selected (1 if entry 0 is selected, else
        // 0), so the tap always changes the theme.
        int other = ((ThemeModeAdapter) list.getAdapter()).getData().get(0).isSelect() ? 1 : 0;
        tap(list.findViewHolderForAdapterPosition(other).itemView);
        // Lets the theme change settle before the screen is closed.
        idle();
        themes.finish();
        settings.onResume();
        assertFalse(themeBefore.equals(((TextView) settings.findViewById(R.id.theme_switch)).getText().toString()));

        tap(settings.findViewById(R.id.eye_switch));
        assertTrue(SharedPref.getInstance(settings).getBoolean(Constants.EYESHIELD_MODE));
        assertFalse("the eye shield stays on until 08:00", TimeTool.checkEyeTime());
        Calendar due = Calendar.getInstance();
        // The stored end time must fall on hour 8 and within the next 24 hours, so it is the
        // coming 08:00, today or tomorrow.
        due.setTimeInMillis(SharedPref.getInstance(settings).getLong(Constants.EYESHIELD_TIMESTAMP, 0L));
        assertEquals(8, due.get(Calendar.HOUR_OF_DAY));
        assertTrue(due.getTimeInMillis() > System.currentTimeMillis()
                && due.getTimeInMillis() <= System.currentTimeMillis() + 24 * 3600 * 1000L);

        TextView cache = settings.findViewById(R.id.tv_cache_size);
        String cacheBefore = cache.getText().toString();
        File junk = new File(settings.getCacheDir(), "junk.bin");
        // 4096 bytes written to the cache directory make the shown size differ from the size read
        // before.
        Files.write(junk.toPath(), new byte[4096]);
        settings.onResume();
        assertFalse(cacheBefore.equals(cache.getText().toString()));
        tap(settings.findViewById(R.id.cache_clean));
        waitUntil("the cache cleared", () -> "0B".equals(cache.getText().toString()));
        assertFalse(junk.exists());

        tap(settings.findViewById(R.id.authority));
        AuthorityListActivity authority = started(AuthorityListActivity.class);
        String mic = ((TextView) authority.findViewById(R.id.tv_mic)).getText().toString();
        // The microphone row reads either way depending on the grant, so both texts are accepted.
        assertTrue(mic, "去设置".equals(mic) || "已开启".equals(mic));

        tap(settings.findViewById(R.id.logout));
        // The confirm button is found by its text inside the dialog's own window.
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "退出登录");
        waitUntil("the account screen", () -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .peekNextStartedActivity() != null);
        started(AccountHistoryActivity.class);
        assertFalse("the session is over on the server", backend.state.signedIn(me));
        // Both the login result and provideSweetId must be empty after sign-out.
        assertTrue("no account is signed in any more", TextUtils.isEmpty(UserManager.getInstance().getLoginResult().getSweetid()));
        assertTrue(TextUtils.isEmpty(UserManager.getInstance().provideSweetId()));
    }
}
