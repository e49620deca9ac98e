// Stand-in for Tiny (com.zxy.tiny): the members this app calls.
package com.zxy.tiny;

import android.graphics.Bitmap;

import com.zxy.tiny.common.FileResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Image compressor: scales a bitmap down to the option's size limits and writes it as JPEG,
 * lowering the quality until the file fits {@link FileCompressOptions#max_compress_size} (KB).
 */
public final class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public BitmapSource source(Bitmap bitmap) {
        return new BitmapSource(bitmap);
    }

    /** Options for compressing to a file. */
    public static class FileCompressOptions {
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
        /** Largest width in pixels; 0 means no limit. */
        public int width;
        /** Largest file size in KB; 0 keeps the starting quality. */
        public float max_compress_size;
        public int quality = 76;
        /** Target file; when null a new file is created in {@link #compressDirectory}. */
        public String outfile;
        public String compressDirectory;
    }

    public static final class BitmapSource {
        private final Bitmap bitmap;

        BitmapSource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public FileTask asFile() {
            return new FileTask(bitmap);
        }
    }

    public static final class FileTask {
        private final Bitmap source;
        private FileCompressOptions options = new FileCompressOptions();

        FileTask(Bitmap source) {
            this.source = source;
        }

        public FileTask withOptions(FileCompressOptions options) {
            if (options != null) this.options = options;
            return this;
        }

        /** Compresses on the calling thread. */
        public FileResult compressSync() {
            FileResult result = new FileResult();
            try {
                if (source == null || source.isRecycled()) throw new IllegalArgumentException("no bitmap to compress");
                Bitmap scaled = scale(source, options.width);
                if (options.config != null && scaled.getConfig() != options.config) {
                    Bitmap converted = scaled.copy(options.config, false);
                    if (converted != null) {
                        if (scaled != source) scaled.recycle();
                        scaled = converted;
                    }
                }
                byte[] data = encode(scaled, options.quality, options.max_compress_size);
                if (scaled != source) scaled.recycle();
                File out = outFile(options);
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    fos.write(data);
                }
                result.success = true;
                result.outfile = out.getAbsolutePath();
            } catch (Exception | OutOfMemoryError e) {
                result.success = false;
                result.throwable = e;
            }
            return result;
        }

        private static Bitmap scale(Bitmap src, int maxW) {
            if (maxW <= 0 || src.getWidth() <= maxW) return src;
            float ratio = maxW / (float) src.getWidth();
            int w = Math.max(1, Math.round(src.getWidth() * ratio));
            int h = Math.max(1, Math.round(src.getHeight() * ratio));
            return Bitmap.createScaledBitmap(src, w, h, true);
        }

        private static byte[] encode(Bitmap bitmap, int quality, float maxKb) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int q = quality > 0 && quality <= 100 ? quality : 76;
            bitmap.compress(Bitmap.CompressFormat.JPEG, q, bos);
            while (maxKb > 0 && bos.size() > maxKb * 1024 && q > 10) {
                q -= 6;
                bos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, q, bos);
            }
            return bos.toByteArray();
        }

        private static File outFile(FileCompressOptions o) {
            if (o.outfile != null && o.outfile.length() > 0) {
                File f = new File(o.outfile);
                File parent = f.getParentFile();
                if (parent != null) parent.mkdirs();
                return f;
            }
            File dir = new File(o.compressDirectory != null ? o.compressDirectory : System.getProperty("java.io.tmpdir"));
            dir.mkdirs();
            return new File(dir, "tiny-" + System.currentTimeMillis() + "-" + System.nanoTime() % 100000 + ".jpg");
        }
    }
}
