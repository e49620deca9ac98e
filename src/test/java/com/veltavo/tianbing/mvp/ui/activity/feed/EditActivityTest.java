/*
 * Follows a long text, post type 101, from the plus menu's essay entry through the editor. Leaving
 * with the back button saves a draft, and the Me tab's draft list reopens it with its text.
 * Publishing with the BG tag must create exactly one post and clear the device's drafts.
 */
package com.veltavo.tianbing.mvp.ui.activity.feed;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.PublishSteps;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.dao.DraftDbManager;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.UserPageFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 15: a long text is written from "+", kept as a draft, reopened from the Me tab's draft list (短文草稿) and published with a tag. */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest extends AppTestBase {

    @Test
    public void draftIsKeptReopenedAndPublished() throws Exception {
        State.User old = backend.state.addUser("+86", "13700000115", "secret1", "老作者");
        backend.state.addPost(old, 101, "旧文", "正文", null, Arrays.asList("BG")); // a tag in use, so it is recommended
        State.User me = savedLogin("13700000015", "写手");
        MainActivity main = openMain();

        tap(PublishSteps.openPlusMenu(main).findViewById(R.id.editor_menu_essay));
        EditActivity edit = started(EditActivity.class);
        ((EditText) edit.findViewById(R.id.publish_title)).setText("雨夜");
        ((EditText) edit.findViewById(R.id.publish_content)).setText("那天的雨下了很久。");
        // The back button is what saves the draft; there is no separate save step.
        tap(edit.findViewById(R.id.left_btn));
        // The draft counts as saved only when the editor is finishing, the device holds one draft,
        // and its id no longer starts with "local".
        waitUntil("the draft saved on the stand-in", () -> edit.isFinishing()
                && DraftDbManager.getInstance().allDraft().size() == 1
                && !DraftDbManager.getInstance().allDraft().get(0).getDraftid().startsWith("local"));

        tap(main.getWindow().getDecorView(), main.getString(R.string.mine));
        // Any UserPageFragment is accepted, since the filter always returns true.
        UserPageFragment mine = fragment(main, UserPageFragment.class, f -> true);
        waitUntil("the Me tab's menu", () -> mine.getView() != null && shows(mine.getView(), "短文草稿"));
        tap(mine.getView(), "短文草稿");
        DraftActivity drafts = started(DraftActivity.class);
        waitUntil("the draft in the list", () -> shows(drafts.getWindow().getDecorView(), "雨夜"));

        tap(drafts.getWindow().getDecorView(), "雨夜");
        EditActivity again = started(EditActivity.class);
        waitUntil("the draft's text back", () -> "那天的雨下了很久。".equals(
                ((EditText) again.findViewById(R.id.publish_content)).getText().toString()));
        // The editor's right button moves on to PublishActivity instead of publishing directly.
        tap(again.findViewById(R.id.right_btn));
        PublishActivity publish = started(PublishActivity.class);
        PublishSteps.tagWith(publish, "BG"); // one of BG/BL/GL/同人 is needed
        tap(publish.findViewById(R.id.right_btn));
        // The match needs the owner, type 101, the title and the BG tag id, so a post without the
        // tag keeps the wait going.
        waitUntil("the essay published", () -> backend.state.posts.values().stream()
                .anyMatch(p -> p.owner == me && p.type == 101 && "雨夜".equals(p.title) && p.tags.contains(backend.state.tagId("BG"))));
        // Exactly one post by this user shows the draft was not published twice.
        assertEquals(1, backend.state.posts.values().stream().filter(p -> p.owner == me).count());
        // Publishing also removes the draft from the device.
        waitUntil("the draft gone", () -> DraftDbManager.getInstance().allDraft().isEmpty());
    }
}
