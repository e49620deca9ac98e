/*
 * Checks the follow feed. A tag follow is written into backend state before the app opens, so the
 * tagged post must show once the tab loads. A recommended user is then followed from the list, and
 * a manual refresh must bring in that user's post while keeping the tag post. The type-201 follow
 * fragment is found by its argument and brought forward by moving the tab pager.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import static org.junit.Assert.assertTrue;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.Feeds;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.State;

/** Job 9: the follow tab shows posts of followed tags and users, and a recommended user is followed from the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class UserFocusFragmentTest extends AppTestBase {

    @Test
    public void followedTagsAndUsersFillTheFollowFeed() throws Exception {
        State.User cat = backend.state.addUser("+86", "13800000201", "secret1", "猫奴");
        State.User dog = backend.state.addUser("+86", "13800000202", "secret1", "狗奴");
        backend.state.addPost(cat, 201, "", "今天的猫", null, Collections.singletonList("猫"));
        backend.state.addPost(dog, 201, "", "今天的狗", null, null);
        State.User me = savedLogin("13800000203", "读者乙");
        // Written straight into state as sweetid joined to the tag id, so no tag-follow screen is
        // involved.
        backend.state.tagFollows.add(me.sweetid + ">" + backend.state.tagId("猫"));
        MainActivity main = openMain();

        tap(main.findViewById(R.id.nav_area), main.getString(R.string.focus));
        UserFocusFragment shreds = fragment(main, UserFocusFragment.class, f -> f.getArguments().getInt("type") == 201);
        UserFocusTabFragment tabs = fragment(main, UserFocusTabFragment.class, f -> true);
        ((android.support.v4.view.ViewPager) tabs.getView().findViewById(R.id.view_pager)).setCurrentItem(2);
        waitUntil("the followed tag's post", () -> shows(shreds.getView(), "今天的猫"));

        waitUntil("the recommended user", () -> shows(shreds.getView(), "狗奴"));
        // The follow button is looked up in the same row as the name, so the tap hits dog's row
        // and not another recommendation.
        Feeds.tapInRow(shreds.getView(), "狗奴", "关注");
        waitUntil("the follow", () -> backend.state.follows.contains(me.sweetid + ">" + dog.sweetid));
        // The refresh is posted to the view so it runs on the UI thread; the newly followed user's
        // post appears only after a reload.
        shreds.getView().post(() -> ((com.scwang.smartrefresh.layout.api.RefreshLayout) shreds.getView().findViewById(R.id.refreshLayout)).autoRefresh());
        waitUntil("the followed user's post", () -> shows(shreds.getView(), "今天的狗"));
        // The tag post must still be there after the reload.
        assertTrue(shows(shreds.getView(), "今天的猫"));
    }
}
