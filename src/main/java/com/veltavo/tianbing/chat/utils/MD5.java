/*
 * Computes MD5 digests of a string, a byte array or a file and returns them as hex text through
 * HexDump. String and byte input go through getMD5; files are read in chunks into the digest.
 */
package com.veltavo.tianbing.chat.utils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class MD5 {
    /**
     * Get string MD5
     *
     * @param str string
     * @return MD5 string
     */
    public static String getStringMD5(String str) {
        // Null, empty or whitespace-only input returns null; any other string is hashed as its
        // UTF-8 bytes.
        if (str == null || str.trim().length() < 1) {
            return null;
        }
        try {
            return getMD5(str.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Get byte array MD5
     *
     * @param source byte array
     * @return MD5 string
     */
    public static String getMD5(byte[] source) {
        // Any failure, such as a missing MD5 provider, is rethrown unchecked, so callers get
        // either a result or an exception and never null.
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] tmp = digest.digest(source);
            return HexDump.toHex(tmp);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Get stream MD5
     */
    public static String getStreamMD5(String filepath) {
        // Stays null unless the whole file is read, so an open or read failure returns null after
        // its stack trace is printed.
        String ret = null;
        BufferedInputStream in = null;

        try {
            MessageDigest alg = MessageDigest.getInstance("MD5");

            in = new BufferedInputStream(new FileInputStream(filepath));
            byte[] buffer = new byte[4096];
            int bytesRead = 0;
            // Feeds the digest chunks of up to 4096 bytes until read returns -1 at end of file.
            while ((bytesRead = in.read(buffer)) > 0) {
                alg.update(buffer, 0, bytesRead);
            }
            in.close();
            ret = HexDump.toHex(alg.digest());
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // This close covers the paths that fail before the explicit close above.
            try {
                if (in != null) in.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return ret;
    }
}
