package com.veltavo.tianbing.mvp.ui.activity.feed;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.PublishSteps;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.dao.DraftDbManager;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 15: a long text is written from "+", kept as a draft, reopened from the draft list and published. */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest extends AppTestBase {

    @Test
    public void draftIsKeptReopenedAndPublished() throws Exception {
        State.User me = savedLogin("13700000015", "写手");
        MainActivity main = openMain();

        PublishSteps.openPlusMenu(main).findViewById(R.id.editor_menu_essay).performClick();
        EditActivity edit = started(EditActivity.class);
        ((EditText) edit.findViewById(R.id.publish_title)).setText("雨夜");
        ((EditText) edit.findViewById(R.id.publish_content)).setText("那天的雨下了很久。");
        edit.findViewById(R.id.left_btn).performClick();
        waitUntil("the draft saved on the stand-in", () -> edit.isFinishing()
                && DraftDbManager.getInstance().allDraft().size() == 1
                && DraftDbManager.getInstance().allDraft().get(0).getDraftid() != null);

        DraftActivity.start(main); // the Me tab's first menu entry
        DraftActivity drafts = started(DraftActivity.class);
        waitUntil("the draft in the list", () -> texts(drafts.getWindow().getDecorView()).contains("雨夜"));

        withText(drafts.getWindow().getDecorView(), "雨夜").performClick();
        EditActivity again = started(EditActivity.class);
        waitUntil("the draft's text back", () -> "那天的雨下了很久。".equals(
                ((EditText) again.findViewById(R.id.publish_content)).getText().toString()));
        again.findViewById(R.id.right_btn).performClick();
        PublishActivity publish = started(PublishActivity.class);
        publish.findViewById(R.id.right_btn).performClick();
        waitUntil("the essay published", () -> backend.state.posts.values().stream()
                .anyMatch(p -> p.owner == me && p.type == 101 && "雨夜".equals(p.title)));
        assertEquals(1, backend.state.posts.values().stream().filter(p -> p.owner == me).count());
    }
}
