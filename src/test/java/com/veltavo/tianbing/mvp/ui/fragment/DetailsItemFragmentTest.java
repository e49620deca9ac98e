/*
 * Checks the owner's actions on their own posts. The first test opens a short post with a picture
 * from the home list and uses the share sheet: pinning is refused without VIP, edit hands the
 * picture and text to the publish screen, and delete removes the post. It then opens a long text
 * and uses the series search to add the owner's other long text to its series. The second test
 * checks that comments paged into the comment sheet also join the comment entries of the details
 * page's adapter; comments() pulls those entries out.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.Feeds;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.DetailsContentEntity;
import com.veltavo.tianbing.mvp.ui.activity.CombinedSugarSearchActivity;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.PublishActivity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedContentAdapter;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.HomePageFragment;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.HomePageTabFragment;
import com.veltavo.tianbing.mvp.ui.dialog.share.ShareDialogFragment;
import com.veltavo.tianbing.widget.searchView.SearchView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.veltavo.tianbing.app.MediaScannerShadow;
import com.veltavo.tianbing.app.TextToastShadow;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/**
 * Job 17: the owner's sheet gates pinning behind VIP, edits a short post with its pictures and deletes it; a long
 * text takes another into its series.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp", shadows = {TextToastShadow.class, MediaScannerShadow.class})
public class DetailsItemFragmentTest extends AppTestBase {

    @Test
    public void ownerPinsDeletesAndAddsToSeries() throws Exception {
        State.User me = savedLogin("13800000701", "作者庚");
        // Two long texts and one short post are created; the short post is opened first, and the
        // long texts are used at the end for the series.
        State.Post second = backend.state.addPost(me, 101, "我的第二篇长文", "正文二", null, null);
        State.Post essay = backend.state.addPost(me, 101, "我的长文", "正文一", null, null);
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 9, 8, 7};
        backend.state.addFile("own-shred.jpg", picture, "image/jpeg");
        State.Post shred = backend.state.addPost(me, 201, "", "我的置顶候选", Collections.singletonList(backend.host() + "/files/own-shred.jpg"), null);
        MainActivity main = openMain();
        DetailsItemFragment details = Feeds.openFirstShortPost(main, "我的置顶候选");

        tap(details.getView().findViewById(R.id.right_btn));
        idle();
        tap(Feeds.dialog(details.getActivity(), ShareDialogFragment.class), "置顶碎饼");
        // Without VIP, choosing the pin entry only shows a dialog telling the user to become VIP
        // first.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "成为超甜品后即可使用置顶碎饼功能"));
        ShadowDialog.getLatestDialog().dismiss();
        // The pin flag on the backend post stays false because the action was refused.
        assertTrue(!shred.topStick);

        // Storage permissions are granted before edit, so the picture can be written to a local
        // file for the publish screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(details.getView().findViewById(R.id.right_btn));
        idle();
        tap(Feeds.dialog(details.getActivity(), ShareDialogFragment.class), "编辑");
        PublishActivity edit = started(PublishActivity.class);
        // The publish screen receives local file paths for the pictures, not the server URL; the
        // single picture must be copied byte for byte.
        String[] pictures = edit.getIntent().getStringArrayExtra("extra_result_selection_path");
        assertEquals(1, pictures.length);
        assertArrayEquals(picture, Files.readAllBytes(new File(pictures[0]).toPath()));
        // The short post's text is passed to the publish screen under the BRIEF extra.
        assertEquals("我的置顶候选", edit.getIntent().getStringExtra("BRIEF"));
        // The publish screen is closed without publishing, so the post is unchanged before the
        // delete step.
        edit.finish();
        idle();

        tap(details.getView().findViewById(R.id.right_btn));
        idle();
        tap(Feeds.dialog(details.getActivity(), ShareDialogFragment.class), "删除");
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除此碎饼？"));
        // The first tap picks delete in the sheet, and this one confirms it in the dialog, which
        // has the same label.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        waitUntil("the deletion", () -> shred.deleted);
        // The details activity is closed so the main screen's home tabs can be driven next.
        details.getActivity().finish();
        idle();

        ((ViewPager) fragment(main, HomePageTabFragment.class, f -> true).getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        // After the pager moves to the second page, the long-text list is the HomePageFragment
        // with tab_type 0.
        HomePageFragment essays = fragment(main, HomePageFragment.class, f -> f.getArguments().getInt("tab_type") == 0);
        waitUntil("my long text", () -> shows(essays.getView(), "我的长文"));
        tap(containing(essays.getView(), "我的长文"));
        FeedStoryActivity story = started(FeedStoryActivity.class);
        // FeedStoryActivity can hold several details pages, and only the one visible to the user
        // is used.
        DetailsItemFragment page = fragment(story, DetailsItemFragment.class, f -> f.getUserVisibleHint());
        waitUntil("the long text", () -> shows(page.getView(), "正文一"));
        tap(page.getView().findViewById(R.id.tv_add));
        CombinedSugarSearchActivity series = started(CombinedSugarSearchActivity.class);
        View root = series.getWindow().getDecorView();
        EditText search = ((SearchView) root.findViewById(R.id.search_view)).getEditText();
        search.setText("第二篇");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("my other long text", () -> shows(root, "我的第二篇长文"));
        // The add button is taken from inside the search results list, so it is not confused with
        // the tv_add on the details page.
        tap(root.findViewById(R.id.rv_search).findViewById(R.id.tv_add));
        // Adding to the series sets the other long text's unionId to the opened long text's feed
        // id.
        waitUntil("the series", () -> essay.feedid.equals(second.unionId));
        // Taking a post into the series must not delete the long text it belongs to.
        assertEquals(false, essay.deleted);
    }

    /** Comments the comment sheet pages in show on the details page's comment tab too. */
    @Test
    public void commentsLoadedInTheSheetJoinTheCommentTab() throws Exception {
        State.User author = backend.state.addUser("+86", "13800000702", "secret1", "作者辛");
        State.User me = savedLogin("13800000703", "读者辛");
        State.Post post = backend.state.addPost(author, 201, "", "评论很多的碎饼", null, null);
        // 25 comments are published as the reader, numbered 1 to 25 in the order they were sent.
        for (int i = 1; i <= 25; i++) {
            call(me, "feed/comment/comment/publish", "{\"feedid\":\"" + post.feedid + "\",\"content\":\"第" + i + "条评论\"}");
        }
        MainActivity main = openMain();
        DetailsItemFragment details = Feeds.openFirstShortPost(main, "评论很多的碎饼");
        FeedContentAdapter page = (FeedContentAdapter) details.getRecyclerView().getAdapter();
        // The first page loaded into the details includes comment 6 but not comment 1, so the
        // oldest comments come only with a later page.
        waitUntil("the first page of comments", () -> comments(page).contains("第6条评论"));
        assertFalse(comments(page).contains("第1条评论"));

        tap(details.getView().findViewById(R.id.article_comment));
        idle();
        DetailsLikeFragment sheet = fragment(details.getActivity(), DetailsLikeFragment.class,
                f -> f.getArguments().getInt("key_type") == 1);
        // Scrolling the sheet's list to its end makes it load the next page of comments.
        Feeds.scrollToEnd(sheet.getView().findViewById(R.id.recycler_view));
        waitUntil("the next page in the sheet", () -> comments(sheet.getAdapter()).contains("第1条评论"));
        // idle lets the new page reach the details page before its adapter is checked.
        idle();
        // The page loaded in the sheet now also shows in the details adapter, which did no paging
        // of its own.
        assertTrue(comments(page).contains("第1条评论"));
    }

    // Collects the text of every adapter entry that carries a comment reply, in adapter order;
    // entries without one are skipped.
    private static List<String> comments(FeedContentAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (DetailsContentEntity e : adapter.getData()) {
            if (e.getCommentReply() != null) out.add(e.getCommentReply().getContent());
        }
        return out;
    }
}
