/*
 * Exercises the home search box. A keyword sent with the keyboard's search action opens results
 * that must hold a matching post and its author. Reopening the box then shows the keyword in the
 * history, a tag, and the author among the users to visit. A second test deletes the only post of
 * the second results page before it loads and checks that the first page stays. A third test
 * checks that the history table keeps ten keywords, newest first.
 */
package com.veltavo.tianbing.mvp.ui.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.veltavo.tianbing.PeopleAppTest;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.mvp.entity.SearchHistoryEntity;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.fragment.BriefSearchFragment;
import com.veltavo.tianbing.widget.searchView.SearchView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.State;

/** Job 19: the home search box, a keyword search with its results, the history it leaves, and a most-visited user's row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp") // a tall screen shows the whole list
public class SearchTest extends PeopleAppTest {
    @Test
    public void searchFindsPostsAndUsersAndKeepsTheKeyword() throws Exception {
        State.User alice = account("蛋糕师爱丽丝");
        // The keyword appears in this post's title and in its author's name; the tag 甜品 is what
        // the reopened box later shows as a hot tag.
        backend.state.addPost(alice, 201, "草莓蛋糕的做法", "先打发奶油", null, Arrays.asList("甜品"));
        savedLogin("13800000001", "鲍勃");
        MainActivity main = openMain();
        tap(main.findViewById(R.id.tv_search));
        SearchActivity search = started(SearchActivity.class);

        EditText box = ((SearchView) search.findViewById(R.id.search_view)).getEditText();
        box.setText("蛋糕");
        // IME_ACTION_SEARCH stands for the keyboard's search key, which submits the text set just
        // before.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GlobalSearchActivity results = started(GlobalSearchActivity.class);
        waitForText(results, "先打发奶油");
        waitForText(results, "蛋糕师爱丽丝");

        Thread.sleep(800); // a person's second tap on the box comes after its 800 ms tap throttle (RxClick, wall time)
        tap(main.findViewById(R.id.tv_search));
        SearchActivity again = started(SearchActivity.class);
        waitForText(again, "蛋糕"); // the history
        waitForText(again, "甜品"); // a hot tag

        RecyclerView visit = again.findViewById(R.id.rv_visit); // 最常访问: a user whose posts one may like
        waitUntil("a user to visit", () -> withText(visit, "蛋糕师爱丽丝") != null);
        tap(withText(visit, "蛋糕师爱丽丝"));
        // Only the start request is checked, by its class name.
        assertEquals(UserPageContentActivity.class.getName(), nextStarted());
    }

    @Test
    public void anEmptyNextPageKeepsTheResults() throws Exception {
        State.User baker = account("马卡龙店主");
        // Posts 0 to 20 make 21 in all. Newest first, page one holds 第20盒 down to 第1盒, and this
        // oldest one is left alone for page two.
        State.Post last = backend.state.addPost(baker, 201, "", "马卡龙第0盒", null, null);
        for (int i = 1; i <= 20; i++) backend.state.addPost(baker, 201, "", "马卡龙第" + i + "盒", null, null);
        savedLogin("13800000002", "查理");
        MainActivity main = openMain();
        tap(main.findViewById(R.id.tv_search));
        EditText box = ((SearchView) started(SearchActivity.class).findViewById(R.id.search_view)).getEditText();
        box.setText("马卡龙");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GlobalSearchActivity results = started(GlobalSearchActivity.class);
        // Selects the short-post tab by its label, then finds its fragment by the key_type 201
        // argument.
        tap(results.findViewById(R.id.magic_indicator), results.getString(R.string.space_shred));
        View page = fragment(results, BriefSearchFragment.class, f -> f.getArguments().getInt("key_type") == 201).getView();
        waitUntil("the first page", () -> shows(page, "马卡龙第20盒"));

        call(baker, "feed/profile/delete", "{\"feedid\":\"" + last.feedid + "\"}"); // its owner deletes the one post of page two
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Scrolling to the last row asks for page two, which now comes back empty because its one
        // post is gone.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil("the end of the results", () -> shows(page, "没有更多数据了"));
        list.scrollToPosition(0);
        idle();
        // The first page must still be listed after the empty answer.
        assertTrue(shows(page, "马卡龙第20盒"));
    }

    @Test
    public void historyKeepsTheLastTen() {
        GreenDaoManager history = GreenDaoManager.getInstance();
        // Eleven keywords go in; ten stay, and the newest, 关键词11, heads the list.
        for (int i = 1; i <= 11; i++) history.insertHistory("关键词" + i);
        List<SearchHistoryEntity> kept = history.getSearchHistoryList();
        assertEquals(10, kept.size());
        assertEquals("关键词11", kept.get(0).getHistorycontent());
    }
}
