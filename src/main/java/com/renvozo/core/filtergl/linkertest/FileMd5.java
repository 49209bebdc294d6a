/*
 * Computes MD5 digests as lowercase hexadecimal strings from three sources: a file on disk, an
 * asset opened through a Context's AssetManager, or an InputStream the caller supplies. Each entry
 * point feeds the source to a MessageDigest in 1024-byte chunks until read returns -1. It then
 * passes the 16-byte digest to toHexString, which builds 32 characters from HEX_DIGITS. Invalid
 * arguments and any exception while reading return null instead of throwing. The file and asset
 * readers close what they opened on both the success and the error path, while the stream reader
 * closes only when closeStream is true.
 */
package com.renvozo.core.filtergl.linkertest;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.res.ANRTrace;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class FileMd5 {
    /**
     * Maps each value from 0 to 15 to one lowercase hex digit; toHexString indexes it with each
     * 4-bit half of a byte.
     */
    private static final char[] HEX_DIGITS;

    static {
        ANRTrace.e(49033);
        HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        ANRTrace.a(49033);
    }

    public static String getFileMD5(File file) {
        try {
            ANRTrace.e(49029);
            // Null, missing files and directories all return null before any stream is opened.
            if (file == null || !file.exists() || !file.isFile()) {
                return null;
            }
            byte[] buffer = new byte[1024];
            FileInputStream fileInputStream = null;
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                fileInputStream = new FileInputStream(file);
                while (true) {
                    int read = fileInputStream.read(buffer, 0, 1024);
                    if (read != -1) {
                        // Only the count that read returned is fed to the digest, so a short final
                        // chunk, such as the last 300 bytes of a 1324-byte file, does not hash
                        // leftover buffer contents from the previous read.
                        instance.update(buffer, 0, read);
                    } else {
                        fileInputStream.close();
                        return toHexString(instance.digest());
                    }
                }
            } catch (Exception e) {
                Log.e("zxb", "getFileMD5, fail");
                // Reached for a missing algorithm or any I/O error; the stream is closed here
                // because the error may have come before the success path's close.
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e4) {
                        Log.e("zxb", "getFileMD5, file close fail");
                        e4.printStackTrace();
                    }
                }
                return null;
            }
        } finally {
            ANRTrace.a(49029);
        }
    }

    public static String getAssetsFileMD5(Context context, String str) {
        try {
            ANRTrace.e(49030);
            // A null context or an empty or null asset name returns null at once; a missing asset
            // makes open throw, and the catch below turns that into null.
            if (context == null || TextUtils.isEmpty(str)) {
                return null;
            }
            byte[] buffer = new byte[1024];
            InputStream inputStream = null;
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                inputStream = context.getAssets().open(str);
                while (true) {
                    int read = inputStream.read(buffer, 0, 1024);
                    if (read != -1) {
                        instance.update(buffer, 0, read);
                    } else {
                        inputStream.close();
                        return toHexString(instance.digest());
                    }
                }
            } catch (Exception e) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                return null;
            }
        } finally {
            ANRTrace.a(49030);
        }
    }

    public static String getInputStreamMD5(InputStream inputStream, boolean closeStream) {
        try {
            ANRTrace.e(49031);
            if (inputStream == null) {
                return null;
            }
            byte[] buffer = new byte[1024];
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                while (true) {
                    int read = inputStream.read(buffer, 0, 1024);
                    if (read != -1) {
                        instance.update(buffer, 0, read);
                    } else {
                        // With closeStream false the stream is left open at its end, so the caller
                        // still owns it and must close or reset it.
                        if (closeStream && inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                Log.e("zxb", "getInputStreamMD5, e, file close fail");
                                e.printStackTrace();
                            }
                        }
                        return toHexString(instance.digest());
                    }
                }
            } catch (Exception e2) {
                // On failure the stream is closed only when the caller handed over ownership;
                // either way the result is null.
                if (closeStream) {
                    Log.e("zxb", "getInputStreamMD5 fail");
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e3) {
                            Log.e("zxb", "getInputStreamMD5, exception, file close fail");
                            e3.printStackTrace();
                        }
                    }
                }
                return null;
            }
        } finally {
            ANRTrace.a(49031);
        }
    }

    private static String toHexString(byte[] bytes) {
        try {
            ANRTrace.e(49032);
            // Capacity is two characters per byte, which is 32 for an MD5 digest.
            StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);
            for (int i = 0; i < bytes.length; i++) {
                // Masking before shifting discards the sign extension of negative bytes. For byte
                // -89 (0xA7), the high index is (0xFFFFFFA7 & 240) >>> 4 = 10, giving 'a', and the
                // low index is 0xA7 & 15 = 7, giving '7'.
                stringBuilder.append(HEX_DIGITS[(bytes[i] & 240) >>> 4]);
                stringBuilder.append(HEX_DIGITS[bytes[i] & 15]);
            }
            String hex = stringBuilder.toString();
            return hex;
        } finally {
            ANRTrace.a(49032);
        }
    }
}
