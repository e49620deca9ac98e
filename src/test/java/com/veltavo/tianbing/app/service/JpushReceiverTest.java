/*
 * Tests push handling end to end. A logged-in user with a future fan and a followed author opens
 * the main screen, and the test waits for the device's registration id to reach the backend. Three
 * pushes are then fed straight to JpushService: one must show the follow tab's dot, one the
 * message badge, and one a notification that opens the fan's page. Before each push the backend
 * state is changed, so the refresh the push triggers finds something new. The test ends with
 * twenty filter taps, which must produce a full analytics batch.
 */
package com.veltavo.tianbing.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.UserFocusTabFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JCommonService;
import server.State;

/** Job 46: the device's push id reaches the server; pushes through the JPush stand-in: a badge refresh, a tapped notification's action; analytics batches. */
@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest extends AppTestBase {

    @Test
    public void pushesRefreshBadgesAndOpenTheirTargetAndDotsAreReported() throws Exception {
        State.User me = savedLogin("13800004601", "推送者");
        State.User fan = backend.state.addUser("+86", "13800004602", "secret1", "新粉丝");
        State.User author = backend.state.addUser("+86", "13800004603", "secret1", "关注的作者");
        // Follows are stored as "follower>followed" strings. This entry makes the user follow the
        // author, so the author's new post counts as follow news.
        backend.state.follows.add(me.sweetid + ">" + author.sweetid);
        MainActivity main = openMain();
        String pushId = JPushInterface.getRegistrationID(main);
        assertFalse("the device's JPush gave it an id", pushId.isEmpty());
        waitUntil("the push id on the server", () -> pushId.equals(backend.state.pushIds.get(me.sweetid)));

        Thread.sleep(1100);
        backend.state.addPost(author, 201, "", "刚写的碎饼", null, null);
        // A push of kind message shows no notification. Its content string selects which refresh
        // the app runs, here the follow feed's check for new posts.
        push(new Intent().putExtra(JCommonService.EXTRA_KIND_PUSH, "message")
                .putExtra(JCommonService.EXTRA_CONTENT, "feed.recommend.follownew"));
        waitUntil("the follow tab's dot", () -> shown(main.getWindow().getDecorView(), View.class, v -> v.getId() == R.id.dot) != null);

        // The fan now follows the user, which gives the notice count something to report when the
        // next push asks for it.
        backend.state.follows.add(fan.sweetid + ">" + me.sweetid);
        push(new Intent().putExtra(JCommonService.EXTRA_KIND_PUSH, "message")
                .putExtra(JCommonService.EXTRA_CONTENT, "message.notice.newcount"));
        // The badge keeps its count in the view's tag, so the check needs an Integer tag above
        // zero.
        waitUntil("the message badge", () -> shown(main.getWindow().getDecorView(), View.class,
                v -> v.getId() == R.id.point && v.getTag() instanceof Integer && (Integer) v.getTag() > 0) != null);

        // A push of kind notification. Its extras carry a goto of goto_user_profile and a url
        // holding the fan's remoteid, and that target is checked after the notification is tapped.
        push(new Intent().putExtra(JCommonService.EXTRA_KIND_PUSH, "notification")
                .putExtra(JCommonService.EXTRA_TITLE, "新粉丝关注了你")
                .putExtra(JCommonService.EXTRA_CONTENT, "去看看TA")
                .putExtra(JCommonService.EXTRA_EXTRAS, "{\"goto\":\"goto_user_profile\",\"url\":\"remoteid=" + fan.sweetid + "\"}"));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // The notification just posted is the last one in the list.
        Notification tapped = shown.get(shown.size() - 1);
        assertEquals("新粉丝关注了你", shadowOf(tapped).getContentTitle().toString());
        // Sending the content intent runs its target, and idle lets the resulting activity start
        // be recorded.
        tapped.contentIntent.send();
        idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserPageContentActivity.class.getName(), opened.getComponent().getClassName());
        // The opened page must carry, as its SWEET_ID extra, the fan id that came in through the
        // url in the push's extras.
        assertEquals(fan.sweetid, opened.getStringExtra("SWEET_ID"));

        tap(main.getWindow().getDecorView(), main.getString(R.string.focus));
        View follow = fragment(main, UserFocusTabFragment.class, f -> true).getView();
        // Ten rounds of two taps give twenty click events, the count the batch wait below
        // requires.
        for (int i = 0; i < 10; i++) {
            tap(follow, main.getString(R.string.trivial_cookie));
            tap(follow, main.getString(R.string.sweet_cookie));
        }
        waitUntil("the full batch", () -> backend.state.dots.stream().filter(d -> "full".equals(d.get("trigger"))).count() >= 20);
        // Among the reported events, at least one must carry the user's id, the click type and the
        // spm value these filter taps use.
        assertTrue(backend.state.dots.stream().anyMatch(d -> me.sweetid.equals(d.get("sweetid"))
                && "behav.click".equals(d.get("tp")) && "2.201.0".equals(d.get("spm"))));
    }

    /** What Jiguang's connection would hand the push service. */
    private static void push(Intent push) {
        // Each push gets a fresh service instance, started with flags 0 and start id 1. idle then
        // runs whatever the service posted to the main looper.
        Robolectric.buildService(JpushService.class, push).create().startCommand(0, 1);
        idle();
    }
}
