package com.veltavo.tianbing.app.utils.other;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.veltavo.tianbing.mvp.presenter.VideoEditPresenter;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Video helpers of the publish screen.
 */
public class VideoUtils {
    private VideoUtils() {
    }

    /**
     * Writes the kept time parts (ms, {@code [start, end]}) of {@code info.path} into a new MP4 beside
     * it, without re-encoding (cuts fall on sync frames), on a worker thread. The listener hears the
     * progress and the result; a message with {@code what == -1} to the returned handler cancels.
     */
    public static Handler generateVideoByTimeParts(VideoEditPresenter.VideoPartInfo info, SimplePLVideoSaveListener listener) {
        HandlerThread thread = new HandlerThread("video-cut");
        thread.start();
        final boolean[] cancelled = {false};
        Handler handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == -1) {
                    cancelled[0] = true;
                }
            }
        };
        new Thread(() -> {
            File out = new File(new File(info.path).getParentFile(), "tb_cut_" + System.currentTimeMillis() + ".mp4");
            try {
                long total = cut(info.path, out.getPath(), info.videoTimeParts, info.rotation, cancelled, listener);
                if (cancelled[0]) {
                    out.delete();
                    listener.onSaveVideoCanceled();
                } else {
                    PLMediaFile media = new PLMediaFile(out.getPath());
                    int w = media.getVideoWidth();
                    int h = media.getVideoHeight();
                    media.release();
                    long size = out.length();
                    int bitrate = total > 0 ? (int) (size * 8000 / total) : 0;
                    listener.onSaveVideoSuccess(out.getPath(), w, h, size, bitrate);
                }
            } catch (Exception e) {
                out.delete();
                listener.onSaveVideoFailed(-1);
            } finally {
                thread.quitSafely();
            }
        }, "video-cut-worker").start();
        return handler;
    }

    /** Copies the samples inside the parts; returns the written duration in ms. */
    private static long cut(String src, String dst, ArrayList<long[]> parts, int rotation, boolean[] cancelled,
                            SimplePLVideoSaveListener listener) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(src);
        MediaMuxer muxer = new MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        muxer.setOrientationHint(rotation);
        int tracks = extractor.getTrackCount();
        int[] map = new int[tracks];
        long duration = 0;
        for (int i = 0; i < tracks; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            extractor.selectTrack(i);
            map[i] = muxer.addTrack(format);
            if (format.containsKey(MediaFormat.KEY_DURATION)) {
                duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION) / 1000);
            }
        }
        if (parts == null || parts.isEmpty()) {
            parts = new ArrayList<>();
            parts.add(new long[]{0, duration});
        }
        long total = 0;
        for (long[] p : parts) total += p[1] - p[0];
        muxer.start();
        ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
        MediaCodec.BufferInfo bi = new MediaCodec.BufferInfo();
        long written = 0;
        for (long[] p : parts) {
            extractor.seekTo(p[0] * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long base = -1;
            while (!cancelled[0]) {
                bi.size = extractor.readSampleData(buffer, 0);
                long t = extractor.getSampleTime();
                if (bi.size < 0 || t > p[1] * 1000) break;
                if (base < 0) base = t;
                bi.offset = 0;
                bi.presentationTimeUs = written * 1000 + (t - base);
                bi.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(map[extractor.getSampleTrackIndex()], buffer, bi);
                if (total > 0) listener.onProgressUpdate(Math.min(1f, (written + (t - base) / 1000f) / total));
                extractor.advance();
            }
            written += p[1] - p[0];
        }
        muxer.stop();
        muxer.release();
        extractor.release();
        return total;
    }
}
