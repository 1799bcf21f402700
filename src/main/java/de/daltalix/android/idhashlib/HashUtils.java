/*
 * Turns a string into a lowercase hex digest through MessageDigest with a named algorithm such as
 * MD5, returning an empty string instead of throwing on null input or an unavailable algorithm.
 */
package de.daltalix.android.idhashlib;

import java.security.MessageDigest;

final class HashUtils {
    static String hash(String in, String algorithm) {
        if (in == null)
            return "";
        // getBytes() uses the platform default charset; for MD5 the 16 digest bytes give 32 hex
        // characters.
        byte[] inByte = digest(in.getBytes(), algorithm);
        if (inByte == null)
            return "";
        try {
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < inByte.length; i++) {
                // Masking with 0xFF maps negative bytes to 0..255, so byte -1 becomes "ff"; each
                // byte gives two digits, so byte 10 becomes "0a".
                hexString.append(String.format("%02x", 0xFF & inByte[i]));
            }
            return hexString.toString();
        } catch (Exception e) {
            return "";
        }
    }

    static byte[] digest(byte[] in, String algorithm) {
        try {
            MessageDigest algorithmInstance = MessageDigest.getInstance(algorithm);

            algorithmInstance.update(in);
            return algorithmInstance.digest();

        } catch (Exception ex) {
            return null;
        }
    }
}
