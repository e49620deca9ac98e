/*
 * Each constant carries one or more MIME names, compared without case, so BMP matches both of its
 * spellings. The static helpers work on plain MIME strings. isImage and isVideo check only the
 * prefix, while contains and isGif need an exact name from a constant.
 */
package com.veltavo.tianbing.widget.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Media types the picker can offer.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp", "image/bmp"),
    WEBP("image/webp"),
    MP4("video/mp4");

    private final String[] mMimeTypeNames;

    MimeType(String... mimeTypeNames) {
        mMimeTypeNames = mimeTypeNames;
    }

    /** True when the MediaStore mime type names this type. */
    public boolean matches(String mimeType) {
        for (String name : mMimeTypeNames) {
            if (name.equalsIgnoreCase(mimeType)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isImage(String mimeType) {
        // A null value gives false; any image subtype counts, even one with no constant here.
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    public static boolean isGif(String mimeType) {
        return GIF.matches(mimeType);
    }

    /** True when one of the types names this mime type. */
    public static boolean contains(Set<MimeType> types, String mimeType) {
        for (MimeType type : types) {
            if (type.matches(mimeType)) {
                return true;
            }
        }
        return false;
    }

    public static Set<MimeType> ofImage() {
        // A new set on each call, so callers may change it freely.
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }
}
