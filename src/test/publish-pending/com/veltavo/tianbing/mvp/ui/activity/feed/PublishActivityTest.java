package com.veltavo.tianbing.mvp.ui.activity.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.PublishSteps;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 14: a picture post made from "+" goes through the upload queue and is then a post of its author. */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest extends AppTestBase {

    @Test
    public void pickedPictureIsUploadedAndPublished() throws Exception {
        State.User me = PublishSteps.author(backend, "13700000014", "画手");
        MainActivity main = PublishSteps.openMain();
        PublishActivity publish = PublishSteps.pickPictureAndOpenPublish(main);
        ((EditText) publish.findViewById(R.id.edit_desc)).setText("第一话");
        publish.findViewById(R.id.right_btn).performClick();

        waitUntil("the post on the stand-in", () -> backend.state.posts.values().stream().anyMatch(p -> p.owner == me));
        State.Post post = backend.state.posts.values().stream().filter(p -> p.owner == me).findFirst().get();
        assertEquals(301, post.type);
        assertTrue("poster and picture uploaded", post.images.size() == 2 && post.images.get(1).contains("/files/"));
        waitUntil("the outbox emptied", () -> com.veltavo.tianbing.app.utils.outbox.OutboxManager.getInstance().getAllData().isEmpty());
    }
}
