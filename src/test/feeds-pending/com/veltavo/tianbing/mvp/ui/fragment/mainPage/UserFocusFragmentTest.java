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

import server.State;

/** Job 9: the follow tab shows posts of followed tags and users, and a recommended user is followed from the list. */
@RunWith(RobolectricTestRunner.class)
public class UserFocusFragmentTest extends AppTestBase {

    @Test
    public void followedTagsAndUsersFillTheFollowFeed() throws Exception {
        State.User cat = backend.state.addUser("+86", "13800000201", "secret1", "猫奴");
        State.User dog = backend.state.addUser("+86", "13800000202", "secret1", "狗奴");
        backend.state.addPost(cat, 201, "", "今天的猫", null, Collections.singletonList("猫"));
        backend.state.addPost(dog, 201, "", "今天的狗", null, null);
        State.User me = Feeds.savedLogin(backend, "13800000203", "读者乙");
        backend.state.tagFollows.add(me.sweetid + ">" + backend.state.tagId("猫"));
        MainActivity main = Feeds.openMain();

        Feeds.tap(main.getWindow().getDecorView(), main.getString(R.string.focus));
        UserFocusFragment shreds = Feeds.fragment(main, UserFocusFragment.class, f -> f.getArguments().getInt("type") == 201);
        UserFocusTabFragment tabs = Feeds.fragment(main, UserFocusTabFragment.class, f -> true);
        ((android.support.v4.view.ViewPager) tabs.getView().findViewById(R.id.view_pager)).setCurrentItem(2);
        waitUntil("the followed tag's post", () -> Feeds.shows(shreds.getView(), "今天的猫"));

        waitUntil("the recommended user", () -> Feeds.shows(shreds.getView(), "狗奴"));
        Feeds.tap(shreds.getView(), "关注");
        waitUntil("the follow", () -> backend.state.follows.contains(me.sweetid + ">" + dog.sweetid));
        shreds.getView().post(() -> ((com.scwang.smartrefresh.layout.api.RefreshLayout) shreds.getView().findViewById(R.id.refreshLayout)).autoRefresh());
        waitUntil("the followed user's post", () -> Feeds.shows(shreds.getView(), "今天的狗"));
        assertTrue(Feeds.shows(shreds.getView(), "今天的猫"));
    }
}
