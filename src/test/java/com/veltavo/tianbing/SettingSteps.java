/*
 * Takes the main screen to the settings screen. It taps the tab labelled with the mine string and
 * finds the user page fragment. It then waits for that fragment's title-bar button to be visible,
 * taps it and returns the settings activity the tap started.
 */
package com.veltavo.tianbing;

import android.view.View;

import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.UserPageFragment;
import com.veltavo.tianbing.setting.mvp.ui.activity.SettingActivity;

/** The step the settings tests share beyond AppTestBase: the settings screen from the "mine" tab. */
public final class SettingSteps {
    private SettingSteps() {
    }

    /** From the main screen: the "mine" tab, then its settings button. */
    public static SettingActivity openSettings(MainActivity main) throws Exception {
        AppTestBase.tap(main.getWindow().getDecorView(), main.getString(R.string.mine));
        UserPageFragment mine = AppTestBase.fragment(main, UserPageFragment.class, f -> true);
        // Right after the tab switch the fragment's view can still be null, so the wait checks it
        // before looking up the button. Without that check the lookup would throw instead of
        // retrying.
        AppTestBase.waitUntil("the settings button", () -> mine.getView() != null
                && mine.getView().findViewById(R.id.right_btn).getVisibility() == View.VISIBLE);
        AppTestBase.tap(mine.getView().findViewById(R.id.right_btn));
        return AppTestBase.started(SettingActivity.class);
    }
}
