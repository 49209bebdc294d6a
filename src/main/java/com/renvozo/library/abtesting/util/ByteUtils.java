/*
 * Static byte helpers for hex encoding and decoding, 4-byte int conversion in either byte order,
 * array concatenation, and whole-file read and write. No state is shared between methods; the file
 * methods catch their own errors and report them as a null or false result instead of throwing.
 */
package com.renvozo.library.abtesting.util;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ByteUtils {

    public static String toHexString(byte[] data, boolean spaceSeparated) {
        // Empty or null input gives null, not an empty string.
        if (data == null || data.length <= 0) {
            return null;
        }

        final StringBuilder stringBuilder = new StringBuilder();
        for (byte byteChar : data) {
            char[] hex = Integer.toHexString(byteChar & 0xFF).toCharArray();

            if (spaceSeparated) {
                stringBuilder.append("0x");
            }

            // Integer.toHexString drops the leading zero, so byte 0x0A gives "a" and is padded to
            // "0a"; with spaceSeparated it becomes "0x0a " including a trailing space.
            if (hex.length < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hex);

            if (spaceSeparated) {
                stringBuilder.append(" ");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Big-endian {0x01, 0x02} gives 0x0102 = 258; little-endian reads the same bytes as 0x0201 =
     * 513. An empty array gives 0.
     */
    public static int bytesToInt(byte[] bytes, boolean isBigEnd) {
        int vint = 0;
        if (isBigEnd) { // 传输字节的大端模式
            for (byte mByte : bytes) {
                vint <<= 8; // 每字节8位
                vint += (mByte & 0xFF); // 最低8位附加上去作为结果值
            }
        } else {
            for (int i = 0; i < bytes.length; i++) {
                int shift = i * 8;
                vint += (bytes[i] & 0xFF) << shift;
            }
        }
        return vint;
    }


    public static byte[] hexToBytes(String hexStr) {
        int len = hexStr.length();
        // Odd length returns null because every byte needs two digits; "0aff" becomes {0x0A,
        // (byte) 0xFF}.
        if (TextUtils.isEmpty(hexStr) || len % 2 != 0) {
            return null;
        }

        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int d1 = Character.digit(hexStr.charAt(i), 16);
            int d2 = Character.digit(hexStr.charAt(i + 1), 16);
            data[i / 2] = (byte) ((d1 << 4) + d2);
        }
        return data;
    }

    public static byte[] intToBytes(int byteValue, boolean isBigEnd) {
        int numBytes = 4;
        byte[] result = new byte[numBytes];
        for (int i = 0; i < numBytes; ++i) {
            int offset = i * 8;
            // Each pass takes the byte at bit offset i*8 from the low end; big-endian stores it
            // from the last slot backwards, so 258 gives {0, 0, 1, 2}, little-endian {2, 1, 0, 0}.
            int index = isBigEnd ? numBytes - 1 - i : i;
            result[index] = (byte) ((byteValue >> offset) & 0xFF);
        }
        return result;
    }

    public static byte[] concatBytes(byte[]... byteValues) {
        int maxlen = 0;
        for (byte[] byteValue : byteValues) {
            // Null arguments are skipped in both passes, adding no length and no bytes.
            if (byteValue != null) {
                maxlen += byteValue.length;
            }
        }
        byte[] result = new byte[maxlen];
        int start = 0;
        for (byte[] byteValue : byteValues) {
            if (byteValue != null) {
                System.arraycopy(byteValue, 0, result, start, byteValue.length);
                start += byteValue.length;
            }
        }
        return result;
    }

    public static byte[] readFile(File file) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] buffer = new byte[4096];
            int readCount = 0;
            ByteArrayOutputStream os = new ByteArrayOutputStream(4096);
            while ((readCount = fis.read(buffer, 0, buffer.length)) > 0) {
                os.write(buffer, 0, readCount);
            }
            byte[] data = os.toByteArray();
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    // nothing need to do
                }

            }
        }
    }

    public static boolean writeFile(byte[] buffer, File file) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // A null buffer still creates or truncates the file and returns true.
            if (buffer != null) {
                fos.write(buffer, 0, buffer.length);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
        return false;
    }
}
