/*
 * Cuts a video down to its kept time ranges by copying compressed samples from a MediaExtractor
 * straight into a MediaMuxer. generateVideoByTimeParts starts a handler thread that only receives
 * the cancel message and a worker thread that runs cut. Both share a one-element cancel flag, and
 * the worker reports progress, then success, cancel or failure, to the listener before it quits
 * the handler thread.
 */
package com.veltavo.tianbing.app.utils.other;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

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
        // A one-element array lets the handler and the worker lambda share a flag they can both
        // change.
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
            // The output goes into the source's directory under a name holding the current time,
            // so repeated cuts do not overwrite each other.
            File out = new File(new File(info.path).getParentFile(), "tb_cut_" + System.currentTimeMillis() + ".mp4");
            try {
                // the rotation of the editor counts 0, -90, -180, -270 (counter-clockwise); the hint is clockwise
                int rotation = ((info.rotation % 360) + 360) % 360;
                int[] size = new int[2];
                // Example: an editor rotation of -90 becomes ((-90 % 360) + 360) % 360 = 270,
                // which cut receives as the orientation hint.
                long total = cut(info.path, out.getPath(), info.videoTimeParts, rotation, size, cancelled, listener);
                // After a cancel, cut stops copying early but still closes the file; the file is
                // deleted here and only onSaveVideoCanceled is sent.
                if (cancelled[0]) {
                    out.delete();
                    listener.onSaveVideoCanceled();
                } else {
                    // For 90 or 270 degrees the stored width and height are swapped, so the
                    // reported size is the upright one.
                    boolean turned = rotation == 90 || rotation == 270;
                    // Bits per second are bytes × 8 × 1000 / ms; for example, 1,000,000 bytes over
                    // 4000 ms gives 2,000,000.
                    int bitrate = total > 0 ? (int) (out.length() * 8000 / total) : 0;
                    // the fourth value goes to the server as "ltime": the written length in ms
                    listener.onSaveVideoSuccess(out.getPath(), turned ? size[1] : size[0], turned ? size[0] : size[1], total, bitrate);
                }
            } catch (Exception e) {
                // Any exception inside the try removes the output and reports failure with -1.
                out.delete();
                listener.onSaveVideoFailed(-1);
            } finally {
                // Runs on every outcome, so a cancel message sent afterwards is no longer handled.
                thread.quitSafely();
            }
        }, "video-cut-worker").start();
        return handler;
    }

    /**
     * Copies the samples inside the parts; returns the written duration in ms. The streams are
     * copied, not encoded again, so the video track's size (into {@code size}) is the output's.
     */
    private static long cut(String src, String dst, ArrayList<long[]> parts, int rotation, int[] size, boolean[] cancelled,
                            SimplePLVideoSaveListener listener) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(src);
            muxer = new MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // The hint must be set before start; it only tags the file and does not rotate the
            // frames.
            muxer.setOrientationHint(rotation);
            int tracks = extractor.getTrackCount();
            int[] map = new int[tracks];
            long duration = 0;
            // Every track is selected and copied, so audio and video come out together; when
            // several tracks have a size, the last one's is kept, and the duration is that of the
            // longest track in ms.
            for (int i = 0; i < tracks; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                map[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_WIDTH) && format.containsKey(MediaFormat.KEY_HEIGHT)) {
                    size[0] = format.getInteger(MediaFormat.KEY_WIDTH);
                    size[1] = format.getInteger(MediaFormat.KEY_HEIGHT);
                }
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION) / 1000);
                }
            }
            // With no parts the whole file is kept, from 0 to the longest track's duration.
            if (parts == null || parts.isEmpty()) {
                parts = new ArrayList<>();
                parts.add(new long[]{0, duration});
            }
            long total = 0;
            // The planned length in ms is used only for progress; the returned length is measured
            // while writing.
            for (long[] p : parts) total += p[1] - p[0];
            muxer.start();
            // Each sample is read into this 1 MiB buffer.
            ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
            MediaCodec.BufferInfo bi = new MediaCodec.BufferInfo();
            long written = 0;
            for (long[] p : parts) {
                // Seeking goes back to the previous sync frame, so a part may start a little
                // before p[0], and that lead-in is copied too.
                extractor.seekTo(p[0] * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                long base = -1;
                while (!cancelled[0]) {
                    bi.size = extractor.readSampleData(buffer, 0);
                    long t = extractor.getSampleTime();
                    // Samples of all selected tracks arrive in time order; a part ends at the
                    // first sample at or past its end, or at the end of the file.
                    if (bi.size < 0 || t >= p[1] * 1000) break;
                    if (base < 0) base = t;
                    bi.offset = 0;
                    // Presentation times restart at written, the output length so far, so the
                    // parts follow each other without gaps.
                    bi.presentationTimeUs = written + (t - base);
                    bi.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(map[extractor.getSampleTrackIndex()], buffer, bi);
                    // Written microseconds are turned into ms and divided by the planned ms; the
                    // result is capped at 1 because lead-ins can push it past the plan.
                    if (total > 0) listener.onProgressUpdate(Math.min(1f, (written + t - base) / 1000f / total));
                    extractor.advance();
                }
                // Example: the part [2000, 5000] ms with a sync frame at 1.5 s gives base
                // 1,500,000 µs and adds 3,500,000 µs to written; a part that read no sample adds
                // nothing.
                if (base >= 0) written += p[1] * 1000 - base;
            }
            muxer.stop();
            // written counts microseconds, and the result is in ms.
            return written / 1000;
        } finally {
            if (muxer != null) muxer.release();
            extractor.release();
        }
    }
}
