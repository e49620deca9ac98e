/*
 * Checks sharing a post's image to WeChat from the share sheet. The backend serves a small byte
 * array as the post's image. Choosing the WeChat friends entry downloads it into the app's share
 * directory and hands it to JShare, which does not deliver, and the app shows the failure toast.
 * The test then checks that the share directory holds exactly one file with the image's bytes.
 */
package com.veltavo.tianbing.mvp.ui.dialog.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.Feeds;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.fragment.DetailsItemFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.veltavo.tianbing.app.TextToastShadow;

import server.State;

/**
 * Job 12: sharing a post with an image to WeChat downloads the image and hands it to the JShare stand-in,
 * which does not deliver; the app says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp", shadows = TextToastShadow.class)
public class ShareDialogFragmentTest extends AppTestBase {

    @Test
    public void sharingAnImageToWeChatReportsTheFailure() throws Exception {
        State.User author = backend.state.addUser("+86", "13800000501", "secret1", "作者戊");
        // A short byte array served as the image; the last assertion compares the downloaded copy
        // with it byte for byte.
        byte[] image = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3, 4, 5};
        backend.state.addFile("share-post.jpeg", image, "image/jpeg");
        // The post's only image is the backend's own /files/ URL, so the download is served by the
        // test backend.
        backend.state.addPost(author, 201, "", "想分享的碎饼", Collections.singletonList(backend.host() + "/files/share-post.jpeg"), null);
        savedLogin("13800000502", "读者戊");
        MainActivity main = openMain();
        DetailsItemFragment details = Feeds.openFirstShortPost(main, "想分享的碎饼");

        tap(details.getView().findViewById(R.id.right_btn));
        idle();
        View sheet = Feeds.dialog(details.getActivity(), ShareDialogFragment.class);
        // The WeChat entry sits toward the end of the first row, so the list is scrolled to its
        // end before the entry is tapped by text.
        Feeds.scrollToEnd(sheet.findViewById(R.id.recycler_view1));
        tap(sheet, "微信好友");
        // The toast is read through TextToastShadow, set in the class config, and must equal the
        // failure text exactly.
        waitUntil("the share result", () -> "分享失败".equals(lastToast()));
        File[] shared = Kits.File.getFilePath(RuntimeEnvironment.getApplication(), "share").listFiles();
        // Exactly one file in the share directory shows that the image was downloaded once and not
        // copied twice.
        assertEquals(1, shared.length);
        assertArrayEquals(image, Files.readAllBytes(shared[0].toPath()));
    }
}
