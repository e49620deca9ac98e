/*
 * Checks that the search inside one user's page is scoped to that user. Two users each own a long
 * text, type 101, and both titles contain the same keyword. The signed-in third user opens the
 * first author's page, picks the search entry from the more-menu dialog, and searches that
 * keyword. Only the first author's post may appear.
 */
package com.veltavo.tianbing.mvp.ui.activity.search;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.veltavo.tianbing.PeopleAppTest;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.searchView.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** Job 20: searching one user's posts finds theirs only. */
@RunWith(RobolectricTestRunner.class)
public class UserPageSearchTest extends PeopleAppTest {
    @Test
    public void findsOnlyThatUsersPosts() throws Exception {
        State.User alice = account("爱丽丝");
        State.User carol = account("卡罗尔");
        backend.state.addPost(alice, 101, "奶油蛋糕", "爱丽丝的蛋糕", null, null);
        backend.state.addPost(carol, 101, "芝士蛋糕", "卡罗尔的蛋糕", null, null);
        savedLogin("13800000001", "鲍勃");
        // The user page is opened by display name from the main screen; the wait below confirms
        // that the author's own post has loaded.
        Activity page = openUserPage(openMain(), "爱丽丝");
        waitForText(page, "奶油蛋糕");
        tap(page.findViewById(R.id.action_more));
        // The more button opens a dialog, and the search entry is tapped inside that latest
        // dialog's window.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "搜索内容");
        UserPageSearchActivity search = started(UserPageSearchActivity.class);
        EditText box = ((SearchView) search.findViewById(R.id.search_view)).getEditText();
        box.setText("蛋糕");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForText(search, "奶油蛋糕");
        // Both titles contain the searched keyword, so this absence proves the search is limited
        // to the page owner, not merely to matching text.
        assertFalse(shows(search.getWindow().getDecorView(), "芝士蛋糕"));
    }
}
