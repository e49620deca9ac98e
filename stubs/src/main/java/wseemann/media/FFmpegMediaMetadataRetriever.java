// Stand-in for FFmpegMediaMetadataRetriever 1.0.14 (wseemann.media): its FFmpeg libraries are native ARM code that cannot load here, so the platform's MediaMetadataRetriever reads the file.
package wseemann.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/** Frames and facts of a local media file, as far as the platform retriever can tell (null otherwise). */
public class FFmpegMediaMetadataRetriever {
    public static final int OPTION_PREVIOUS_SYNC = 0;
    public static final int OPTION_NEXT_SYNC = 1;
    public static final int OPTION_CLOSEST_SYNC = 2;
    public static final int OPTION_CLOSEST = 3;

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public void setDataSource(String path) throws IllegalArgumentException {
        retriever.setDataSource(path);
    }

    /** The frame at {@code timeUs}, scaled to width x height when both are positive (else its own size). */
    public Bitmap getScaledFrameAtTime(long timeUs, int option, int width, int height) {
        Bitmap frame;
        try {
            // The platform retriever does the decoding, so a format it cannot read gives null here
            // where the FFmpeg-backed class may still return a frame.
            frame = retriever.getFrameAtTime(timeUs, option);
        } catch (RuntimeException e) {
            return null;
        }
        if (frame == null || width <= 0 || height <= 0) {
            return frame;
        }
        return Bitmap.createScaledBitmap(frame, width, height, true);
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception ignored) {
            // already released
        }
    }
}
