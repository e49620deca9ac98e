/*
 * Publishes a comic, post type 301, from the plus menu's picture entry. A 100×1000 picture is put
 * in place, picked and confirmed in the preview. It then gets a title, a cover cut in
 * PhotoCoverActivity and the BG tag. The backend must hold one type 301 post by the user with two
 * images, and the title must show on the Me tab.
 */
package com.veltavo.tianbing.mvp.ui.activity.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.PublishSteps;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.image.PhotoCoverActivity;
import com.veltavo.tianbing.mvp.ui.activity.image.PhotoPreviewActivity;
import com.veltavo.tianbing.mvp.ui.fragment.LongScreenShotFragment;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.UserPageFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.State;

/** Job 14, comic: a tall picture from "+" → 发条漫 goes through the photo editor, gets a title, a cut cover and a tag, and is published with its cover; it is listed under the own page's 短文. */
@RunWith(RobolectricTestRunner.class)
public class PublishComicTest extends AppTestBase {

    @Test
    public void comicIsPublishedWithItsCover() throws Exception {
        State.User old = backend.state.addUser("+86", "13700000214", "secret1", "老画手");
        // An older BG comic by another user puts the tag in use before the test user signs in.
        backend.state.addPost(old, 301, "旧漫", "", Arrays.asList(backend.host() + "/files/none"), Arrays.asList("BG"));
        State.User me = savedLogin("13700000114", "漫画家");
        MainActivity main = openMain();
        // Storage read and write are granted before the picture is put in place and picked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picture is 100 wide and 1000 tall, ten times taller than wide.
        PublishSteps.putPicture(100, 1000);
        tap(PublishSteps.openPlusMenu(main).findViewById(R.id.editor_menu_picture));
        PublishSteps.pickInPicker();
        tap(started(PhotoPreviewActivity.class).findViewById(R.id.complete_tv));
        PublishActivity publish = started(PublishActivity.class);

        ((EditText) publish.findViewById(R.id.title_et)).setText("第一话");
        tap(publish.findViewById(R.id.cover_iv));
        PhotoCoverActivity cover = started(PhotoCoverActivity.class);
        // Tapping complete in LongScreenShotFragment ends the cover screen; the wait holds until
        // it is finishing.
        tap(fragment(cover, LongScreenShotFragment.class, f -> true).getView().findViewById(R.id.complete_iv));
        waitUntil("the cover cut", cover::isFinishing);
        // The finished cover screen and the publish screen are both handed to PublishSteps.answer
        // before the tag is set.
        PublishSteps.answer(cover, publish);
        PublishSteps.tagWith(publish, "BG");
        tap(publish.findViewById(R.id.right_btn));

        // Upload and publishing take longer than a plain screen change, hence waitLonger.
        PublishSteps.waitLonger("the comic on the stand-in", () -> backend.state.posts.values().stream().anyMatch(p -> p.owner == me));
        State.Post post = backend.state.posts.values().stream().filter(p -> p.owner == me).findFirst().get();
        assertEquals(301, post.type);
        // Two images: the cut cover and the picture itself.
        assertEquals("cover and picture", 2, post.images.size());

        tap(main.getWindow().getDecorView(), main.getString(R.string.mine));
        UserPageFragment mine = fragment(main, UserPageFragment.class, f -> true);
        waitUntil("the comic under 短文", () -> mine.getView() != null && shows(mine.getView(), "第一话"));
    }
}
