/*
 * Wraps MessageDigest to hash a byte array with MD5 and render the hash as lower-case hex; the
 * nested class only groups the static method.
 */
package com.veltavo.core.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Digests. */
public final class Codec {

    private Codec() {
    }

    /** MD5 digests. */
    public static final class MD5 {

        private MD5() {
        }

        /** The MD5 of the bytes as 32 lower-case hex digits. */
        public static String getMessageDigest(byte[] input) {
            try {
                byte[] hash = MessageDigest.getInstance("MD5").digest(input);
                StringBuilder hex = new StringBuilder(hash.length * 2);
                for (byte b : hash) {
                    // Each byte gives two digits, high nibble first. Masking with 0xF drops the
                    // sign extension, so byte -1 becomes ff.
                    hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
                }
                return hex.toString();
            } catch (NoSuchAlgorithmException e) {
                // Rethrown unchecked, so callers need no catch.
                throw new IllegalStateException(e);
            }
        }
    }
}
