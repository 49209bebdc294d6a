package com.elrovio.util;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a file as 32 lower-case hex digits, the form the download configs give for checking a
 * downloaded file.
 */
public final class FileDigestUtil {

    private FileDigestUtil() {
    }

    /** @return the digest, or null when the file can't be read */
    @Nullable
    public static String computeDigest(@Nullable File file) {
        // A directory or a missing path gives null rather than an exception; an empty file still
        // gets the digest of empty input.
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            // Reads in 8 KB chunks so large files are never held in memory at once.
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest.digest()) {
                // The & 0xF mask undoes sign extension: (byte) 0xAB is -85, -85 >> 4 is -6, and -6
                // & 0xF is 0xA, giving "ab". Character.forDigit gives lower-case letters, and 16
                // MD5 bytes make 32 digits.
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** Same as {@link #computeDigest(File)}: the file's MD5 in hex, or null when unreadable. */
    @Nullable
    public static String getFileMd5(@Nullable File file) {
        return computeDigest(file);
    }

    /**
     * The MD5 of what is left in the stream, in hex (upper case when asked), or null when it can't
     * be read. The stream stays open.
     */
    @Nullable
    public static String getStreamMd5(@Nullable InputStream in, boolean upperCase) {
        // Reads the stream to its end and never closes it; the caller owns it, and afterwards it
        // is at end of stream.
        if (in == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest.digest()) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            // A fixed locale keeps the case mapping independent of the device locale.
            return upperCase ? hex.toString().toUpperCase(java.util.Locale.US) : hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
