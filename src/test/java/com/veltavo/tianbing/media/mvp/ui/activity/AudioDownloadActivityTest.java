/*
 * Tests downloading an audio post and deleting it. The test plays the post, gives the phone free
 * storage with roomOnPhone, then downloads the first quality from the dialog. It checks that the
 * only file in DownloaderManager's download folder matches the backend's bytes. It then opens the
 * Me tab's 下载音频, deletes through the confirm dialog, and checks that the list is empty.
 * openDownloads and roomOnPhone are shared helpers.
 */
package com.veltavo.tianbing.media.mvp.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.media.service.DownloaderManager;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import server.State;

/**
 * Job 29: the player downloads the audio from the stand-in's file; the Me tab's 下载音频 lists it
 * and deleting takes it off the list.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioDownloadActivityTest extends AppTestBase {

    @Test
    public void downloadsAnAudioPostAndDeletesIt() throws Exception {
        State.Post story = AudioPlayActivityTest.audioPost("晚安故事", "story.mp3", new byte[2048]);
        savedLogin("13800002902", "听众");
        MainActivity main = openMain();
        AudioPlayActivity player = AudioPlayActivityTest.playFromHomeList(main, "晚安故事");

        // Storage stats must be registered before the download tap, because the player checks free
        // space before it starts.
        roomOnPhone();
        tap(player.findViewById(R.id.iv_download));
        ListView qualities = shown(dialogShowing("选择下载音质").getWindow().getDecorView(), ListView.class, l -> true);
        // Picks the first quality row in the dialog's list.
        qualities.performItemClick(qualities.getChildAt(0), 0, 0);
        waitUntil("the download", () -> player.findViewById(R.id.iv_success).getVisibility() == View.VISIBLE);
        // Exactly one file in the download folder means only this audio was written there.
        File[] files = new File(DownloaderManager.I.getCacheOrDownloadPath(false)).listFiles();
        assertEquals(1, files.length);
        // The downloaded bytes must equal, byte for byte, the file the backend holds under
        // "story.mp3".
        assertArrayEquals(backend.state.file("story.mp3"), Files.readAllBytes(files[0].toPath()));
        player.finish();
        // Lets the player finish before the test returns to the main screen.
        idle();

        AudioDownloadActivity downloads = openDownloads(main);
        View screen = downloads.getWindow().getDecorView();
        waitUntil("the downloaded audio", () -> shows(screen, "晚安故事"));
        tap(downloads.findViewById(R.id.ll_delete_layout));
        tap(dialogShowing("确认删除此音频的下载文件？").getWindow().getDecorView(), "删除");
        waitUntil("the download to leave the list", () -> !shows(screen, "晚安故事"));
        // Deleting must also remove the entry from DownloaderManager's download list, not only
        // from the screen.
        assertTrue(DownloaderManager.I.getAudioEntityDownloadList().isEmpty());
    }

    /** The Me tab → 下载音频: the downloaded audio. */
    static AudioDownloadActivity openDownloads(MainActivity main) throws Exception {
        tap(openMyPage(main), "下载音频");
        return started(AudioDownloadActivity.class);
    }

    /** The phone has free storage (the player asks for 1 GiB before downloading). */
    static void roomOnPhone() {
        // Registers 1,000,000 blocks for the data directory, of which 900,000 are free and 900,000
        // available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 900_000, 900_000);
    }
}
