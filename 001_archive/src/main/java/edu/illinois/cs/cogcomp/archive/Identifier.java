package edu.illinois.cs.cogcomp.archive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Record identifiers.
 */
public class Identifier {

    /**
     * The hex SHA-1 of the whitespace flag and the text, so the same text and flag always give the
     * same id, and the same text with the other flag gets another.
     */
    public static String getId(String text, boolean whitespaced) {
        try {
            // The flag is always one character, so the flag and the text cannot run into each
            // other.
            byte[] hash = MessageDigest.getInstance("SHA-1")
                    .digest(((whitespaced ? "1" : "0") + text).getBytes(StandardCharsets.UTF_8));
            // %040x pads with leading zeros, so every id is exactly 40 hex digits.
            return String.format("%040x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
