/*
 * Builds Tiny file-compression options that decode to RGB_565 and write into the app's default
 * compress directory, obtained from Kits.
 */
package com.veltavo.tianbing.app.utils.compress;

import android.content.Context;
import android.graphics.Bitmap;

import com.veltavo.core.utils.Kits;
import com.zxy.tiny.Tiny;

public class CompressOption {

    public static Tiny.FileCompressOptions provideTinyOption(Context context) {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.config = Bitmap.Config.RGB_565;
        options.compressDirectory = Kits.File.getDefaultFileCompressDirectory(context).getAbsolutePath();
        return options;
    }

    /**
     * Same as the plain option, but width and max_compress_size are both set to 2048 to bound the
     * output.
     */
    public static Tiny.FileCompressOptions provideBriefTinyOption(Context context) {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.config = Bitmap.Config.RGB_565;
        options.width = 2048;
        options.max_compress_size = 2048;
        options.compressDirectory = Kits.File.getDefaultFileCompressDirectory(context).getAbsolutePath();
        return options;
    }

    /**
     * Same limits as the brief option, plus a fixed outfile, so the caller decides where the
     * compressed file is written.
     */
    public static Tiny.FileCompressOptions provideBriefLogoTinyOption(Context context, String compressPath) {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.config = Bitmap.Config.RGB_565;
        options.width = 2048;
        options.max_compress_size = 2048;
        options.outfile = compressPath;
        options.compressDirectory = Kits.File.getDefaultFileCompressDirectory(context).getAbsolutePath();
        return options;
    }
}
