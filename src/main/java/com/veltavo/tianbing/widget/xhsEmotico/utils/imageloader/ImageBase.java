package com.veltavo.tianbing.widget.xhsEmotico.utils.imageloader;

import android.content.Context;

/**
 * Image addresses used by the emoticon keyboard, e.g. "drawable://emoticon_sweet" for a tab icon.
 */
public class ImageBase {

    public enum Scheme {
        HTTP("http"), HTTPS("https"), FILE("file"), DRAWABLE("drawable"), UNKNOWN("");

        private final String prefix;

        Scheme(String scheme) {
            this.prefix = scheme + "://";
        }

        public static Scheme ofUri(String uri) {
            if (uri != null) {
                for (Scheme s : values()) {
                    if (s != UNKNOWN && uri.startsWith(s.prefix)) {
                        return s;
                    }
                }
            }
            return UNKNOWN;
        }

        public String toUri(String path) {
            return prefix + path;
        }

        /** The address without its scheme part. */
        public String crop(String uri) {
            return uri != null && uri.startsWith(prefix) ? uri.substring(prefix.length()) : uri;
        }
    }

    /**
     * Resource id of a "drawable://name" address, 0 when it is not one or there is no such
     * drawable.
     */
    public static int getDrawableId(Context context, String uri) {
        if (Scheme.ofUri(uri) != Scheme.DRAWABLE) {
            return 0;
        }
        // getIdentifier returns 0 when no drawable has that name, so 0 is the only failure signal
        // callers see.
        return context.getResources().getIdentifier(Scheme.DRAWABLE.crop(uri), "drawable", context.getPackageName());
    }
}
