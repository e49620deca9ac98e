/*
 * Sets up one blocked user on each of two lists, then walks the settings. A notice switch and a
 * privacy switch must start on, turn off when tapped and be saved as 0 in the user's settings. The
 * notice switch must also show off again on a fresh screen. In the privacy lists, relieving the
 * one user on the feed_user list empties it on the server and in the view, while the interact list
 * keeps its entry. Block lists are keyed by sweetid plus "|" plus the list name.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.SettingSteps;
import com.veltavo.tianbing.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 42: a notice switch and the privacy switch are saved on the server and shown again; a user leaves a block list. */
@RunWith(RobolectricTestRunner.class)
public class NotifySettingActivityTest extends AppTestBase {

    @Test
    public void switchesAreKeptAndUsersLeaveBlockLists() throws Exception {
        State.User me = savedLogin("13800004201", "隐私者");
        State.User loud = backend.state.addUser("+86", "13800004202", "secret1", "吵闹的人");
        State.User rude = backend.state.addUser("+86", "13800004203", "secret1", "无礼的人");
        // feed_user backs the hidden-content list and interact the banned-interaction list, as the
        // screens below show.
        backend.state.block(me, loud, "feed_user");
        backend.state.block(me, rude, "interact");
        SettingActivity settings = SettingSteps.openSettings(openMain());

        tap(settings.findViewById(R.id.newly_message));
        NotifySettingActivity notify = started(NotifySettingActivity.class);
        SwitchButton likes = notify.findViewById(R.id.message_like_switch);
        // Waiting for the switch to be on means the saved settings are shown before the tap.
        waitUntil("the switches", likes::isChecked);
        tap(likes);
        waitUntil("the saved switch", () -> Integer.valueOf(0).equals(me.settings.get("notice.favorited")));
        notify.finish();
        Thread.sleep(1100); // the row ignores a second tap within a second
        tap(settings.findViewById(R.id.newly_message));
        NotifySettingActivity again = started(NotifySettingActivity.class);
        SwitchButton likesAgain = again.findViewById(R.id.message_like_switch);
        // The comment switch turning on marks the load on the new screen; only then is the like
        // switch read as off.
        waitUntil("the switches", () -> ((SwitchButton) again.findViewById(R.id.message_comment_switch)).isChecked());
        assertFalse(likesAgain.isChecked());

        tap(settings.findViewById(R.id.privacy_strategy));
        PrivacySettingActivity privacy = started(PrivacySettingActivity.class);
        SwitchButton showLikes = privacy.findViewById(R.id.like_content_switch);
        waitUntil("the privacy switch", showLikes::isChecked);
        tap(showLikes);
        waitUntil("the saved privacy switch", () -> Integer.valueOf(0).equals(me.settings.get("show_favorite")));

        tap(privacy.findViewById(R.id.privacy_strategy));
        PrivacyListActivity lists = started(PrivacyListActivity.class);
        tap(lists.findViewById(R.id.not_look_content_rl));
        NotLookContentActivity hidden = started(NotLookContentActivity.class);
        waitUntil("the hidden user", () -> shows(hidden.getWindow().getDecorView(), "吵闹的人"));
        RecyclerView rows = hidden.findViewById(R.id.recycler_view);
        // Row 0 is the only hidden user, so its relieve button is the one tapped.
        View relieve = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relieve);
        tap(relieve);
        waitUntil("the user off the list", () -> backend.state.blockLists.get(me.sweetid + "|feed_user").isEmpty()
                && !shows(hidden.getWindow().getDecorView(), "吵闹的人"));

        tap(lists.findViewById(R.id.prohibit_interact_rl));
        BanInteractActivity banned = started(BanInteractActivity.class);
        waitUntil("the banned user", () -> shows(banned.getWindow().getDecorView(), "无礼的人"));
        assertFalse(shows(banned.getWindow().getDecorView(), "吵闹的人"));
        // Relieving from one list must leave the other list's single entry in place.
        assertEquals(1, backend.state.blockLists.get(me.sweetid + "|interact").size());
        assertTrue(me.settings.containsKey("notice.favorited"));
    }
}
