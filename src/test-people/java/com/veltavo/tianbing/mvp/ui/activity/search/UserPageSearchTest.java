package com.veltavo.tianbing.mvp.ui.activity.search;

import static org.junit.Assert.assertNull;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.veltavo.tianbing.PeopleAppTest;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.searchView.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        signIn(account("鲍勃"));
        openMain();
        // What the user page's menu item "search_content" does.
        UserPageSearchActivity.start(RuntimeEnvironment.getApplication(), alice.sweetid);
        UserPageSearchActivity search = started(UserPageSearchActivity.class);
        EditText box = ((SearchView) search.findViewById(R.id.search_view)).getEditText();
        box.setText("蛋糕");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForText(search, "奶油蛋糕");
        assertNull(find(search.getWindow().getDecorView(), "芝士蛋糕"));
    }
}
