/*
 * Follows and then unfollows a user from her page while another account already follows her, so
 * the fans count goes from 1 to 2 and back. The fans list must show both followers but not the
 * followed user. The backend stores each follow as the follower id, a '>' sign and the followed
 * id.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.veltavo.tianbing.PeopleAppTest;
import com.veltavo.tianbing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 22: following from a user's page raises their fans count, their fans list shows the new fan; unfollowing lowers it. */
@RunWith(RobolectricTestRunner.class)
public class FocusFansTest extends PeopleAppTest {
    @Test
    public void followAndUnfollowMoveTheCountAndTheFansList() throws Exception {
        State.User alice = account("爱丽丝");
        State.User carol = account("卡罗尔");
        // Carol follows through the API before Bob logs in, which gives the starting count of 1.
        call(carol, "user/relation/follow", "{\"remoteid\":\"" + alice.sweetid + "\"}");
        State.User bob = savedLogin("13800000001", "鲍勃");
        Activity page = openUserPage(openMain(), "爱丽丝");
        waitForText(page, "粉丝 1");
        // The same button follows here and unfollows later.
        tap(page.findViewById(R.id.right_text));
        waitForText(page, "粉丝 2");

        tap(page.findViewById(R.id.fans_num));
        FocusFansActivity fans = started(FocusFansActivity.class);
        waitForText(fans, "鲍勃");
        waitForText(fans, "卡罗尔");
        assertFalse(shows(fans.getWindow().getDecorView(), "爱丽丝"));

        // Closing the fans list returns to the user page for the unfollow.
        fans.finish();
        Thread.sleep(1100); // the button takes one tap a second
        tap(page.findViewById(R.id.right_text)); // unfollow
        waitForText(page, "粉丝 1");
        assertFalse(backend.state.follows.contains(bob.sweetid + ">" + alice.sweetid));
    }
}
