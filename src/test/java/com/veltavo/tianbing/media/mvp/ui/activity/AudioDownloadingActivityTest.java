/*
 * Drives one download from the audio player through a failure and a retry. The post is created
 * without its file, so the first attempt stops. The downloads screen then leads to the queue
 * screen, where the paused item waits. Once the backend holds the file, a retry completes the
 * download and the bytes land in the download folder. Setup comes from the player and download
 * test helpers, so their call order applies here too.
 */
package com.veltavo.tianbing.media.mvp.ui.activity;

import static org.junit.Assert.assertArrayEquals;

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

/**
 * Job 29's error path: a download whose file the stand-in cannot serve yet stops; the downloads
 * screen shows it paused in the queue, and a retry once the file is there finishes it.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioDownloadingActivityTest extends AppTestBase {

    @Test
    public void aFailedDownloadWaitsPausedAndFinishesOnRetry() throws Exception {
        // Null data registers the post's media URL but adds no file to the backend, which is what
        // makes the first download attempt stop.
        AudioPlayActivityTest.audioPost("晚安故事", "story.mp3", null);
        savedLogin("13800002903", "听众");
        MainActivity main = openMain();
        AudioPlayActivity player = AudioPlayActivityTest.playFromHomeList(main, "晚安故事");
        AudioDownloadActivityTest.roomOnPhone();
        tap(player.findViewById(R.id.iv_download));
        ListView qualities = shown(dialogShowing("选择下载音质").getWindow().getDecorView(), ListView.class, l -> true);
        // Position 0 picks the first quality row, which is all the test needs.
        qualities.performItemClick(qualities.getChildAt(0), 0, 0);
        // The progress bar hiding only marks that the attempt ended; whether it failed is checked
        // on the queue screen.
        waitUntil("the download to stop", () -> player.findViewById(R.id.pb_download).getVisibility() != View.VISIBLE);
        // The player is finished and the looper drained so that the downloads screen is opened
        // from the main screen alone.
        player.finish();
        idle();

        AudioDownloadActivity downloads = AudioDownloadActivityTest.openDownloads(main);
        waitUntil("the paused queue", () -> shows(downloads.getWindow().getDecorView(), "已暂停 点击查看详情"));
        tap(downloads.getWindow().getDecorView(), "已暂停 点击查看详情");
        AudioDownloadingActivity queue = started(AudioDownloadingActivity.class);
        View screen = queue.getWindow().getDecorView();
        waitUntil("the paused download", () -> shows(screen, "晚安故事") && shows(screen, "已暂停 请点击重试或删除"));

        // The file is added only after the pause has been seen, so the retry is the first attempt
        // that can succeed.
        byte[] data = "ID3 晚安故事".getBytes("UTF-8");
        backend.state.addFile("story.mp3", data, "audio/mpeg");
        tap(queue.findViewById(R.id.iv_retry_icon));
        // The item leaving the queue screen marks the finished download.
        waitUntil("the download to finish", () -> !shows(screen, "晚安故事"));
        // The folder is expected to hold only this download, so its first entry is compared byte
        // for byte with what the backend served.
        File[] files = new File(DownloaderManager.I.getCacheOrDownloadPath(false)).listFiles();
        assertArrayEquals(data, Files.readAllBytes(files[0].toPath()));
    }
}
