/*
 * Static helpers for byte arrays: hex encoding and decoding, packing and unpacking ints in either
 * byte order, concatenation, and whole-file read and write. The methods share no state. readFile
 * and writeFile catch their own errors and report failure as null or false instead of throwing.
 */
package com.renvozo.library.abtest.util;

import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 字节操作的工具类。
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ByteUtils {
    /**
     * 转换为16进制字符串
     *
     * @param bytes     字节
     * @param hasPrefix 是否给每个字节加上0x前缀并以空格分隔
     * @return 16进制，字节为空时返回null
     */
    public static String toHex(byte[] bytes, boolean hasPrefix) {
        ANRTrace.e(50201);
        if (bytes != null && bytes.length > 0) {
            String hex;
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xFF stops sign extension, so byte -1 becomes "ff" rather than
                // "ffffffff".
                hex = Integer.toHexString(b & 0xFF);
                if (hasPrefix) {
                    sb.append("0x");
                }

                // Pads single-digit values. For example, {0x0A, 0xFF} yields "0aff", or "0x0a 0xff
                // " (with a trailing space) when hasPrefix is true.
                if (hex.length() < 2) {
                    sb.append(0);
                }
                sb.append(hex);
                if (hasPrefix) {
                    sb.append(" ");
                }
            }

            String result = sb.toString();
            ANRTrace.a(50201);
            return result;
        }

        ANRTrace.a(50201);
        return null;
    }


    /**
     * 将字节数组转换为int
     *
     * @param bytes     待转换字节
     * @param bigEndian 是否为大端，否则为小端
     * @return 字节对应的int数值
     */
    public static int toInt(byte[] bytes, boolean bigEndian) {
        ANRTrace.e(50200);
        int i = 0;
        if (bigEndian) {
            //大端：左边是高位，每次左移8位再加上下一个字节
            for (int b : bytes) {
                // For example, {0x01, 0x02} gives (1 << 8) + 2 = 258. With four bytes, the first
                // one lands in the top byte of the int.
                i = (i << 8) + (b & 0xff);
            }
        } else {
            //小端：右边是高位，第j个字节左移j*8位
            for (int j = 0; j < bytes.length; j++) {
                // The same input {0x01, 0x02} read little-endian gives 1 + (2 << 8) = 513.
                i += (bytes[j] & 0xFF) << (j * 8);
            }
        }
        ANRTrace.a(50200);
        return i;
    }

    /**
     * 16进制字符串转换为字节数组
     *
     * @return 字节数组
     */
    public static byte[] hexToBytes(String hex) {
        ANRTrace.e(50202);
        int length = hex.length();
        if (TextUtils.isEmpty(hex) || length % 2 != 0) {
            //当长度为空或者为奇数的时候返回null
            ANRTrace.a(50202);
            return null;
        }
        byte[] data = new byte[length / 2];
        //一个16进制字符代表一个字节内的4个位,两个字符组成一个字节
        for (int i = 0; i < length; i += 2) {
            // Character.digit accepts upper and lower case, so "0AFF" and "0aff" both decode to
            // {0x0A, (byte) 0xFF}.
            int a = Character.digit(hex.charAt(i), 0x10);
            int b = Character.digit(hex.charAt(i + 1), 0x10);
            data[i / 2] = (byte) ((a << 4) + b);
        }
        ANRTrace.a(50202);
        return data;
    }

    /**
     * int转换为长度4的byte数组
     *
     * @param i         int
     * @param bigEndian 是否大端
     * @return byte data
     */
    public static byte[] intToBytes(int i, boolean bigEndian) {
        ANRTrace.e(50199);
        byte[] bytes = new byte[4];
        int index;
        for (int j = 0; j < 4; j++) {
            if (bigEndian) {
                //大端，高位在低地址
                index = 3 - j;
            } else {
                index = j;
            }
            // The byte taken is always the j-th lowest; only its slot changes. For example,
            // 0x01020304 becomes {01,02,03,04} big-endian and {04,03,02,01} little-endian. toInt
            // with the same flag reverses this.
            bytes[index] = (byte) ((i >> (j * 8)) & 0xFF);
        }
        ANRTrace.a(50199);
        return bytes;
    }

    /**
     * 链接多个二进制数组,不是null则叠加length
     *
     * @param bytes byte data
     * @return byte data
     */
    public static byte[] concat(byte[]... bytes) {
        ANRTrace.e(50203);
        int length = 0;
        // The first pass sizes the result so a single allocation suffices. Null entries are
        // skipped in both passes, and calling with no arguments gives an empty array.
        for (byte[] b : bytes) {
            if (b != null) {
                length += b.length;
            }
        }

        byte[] result = new byte[length];
        int destPosition = 0;
        for (byte[] b : bytes) {
            if (b != null) {
                System.arraycopy(b, 0, result, destPosition, b.length);
                destPosition += b.length;
            }
        }

        ANRTrace.a(50203);
        return result;
    }

    /**
     * 读取文件
     *
     * @param file file
     * @return byte data，读取失败时返回null
     */
    public static byte[] readFile(File file) {
        ANRTrace.e(50204);
        FileInputStream fileIn = null;
        try {
            fileIn = new FileInputStream(file);
            byte[] buffer = new byte[4096];
            int len;
            //将文件内容读到内存
            ByteArrayOutputStream out = new ByteArrayOutputStream(4096);
            // read returns -1 at end of file, which ends the loop. ByteArrayOutputStream grows as
            // needed, so the file size needs no prior check.
            while ((len = fileIn.read(buffer, 0, buffer.length)) > 0) {
                out.write(buffer, 0, len);
            }
            // The finally block still closes the stream before this value is returned.
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileIn != null) {
                try {
                    fileIn.close();
                } catch (IOException e) {
                    //do nothing.
                }
            }
            ANRTrace.a(50204);
        }

        return null;
    }

    /**
     * 写文件
     *
     * @param data file data
     * @param file file
     * @return 是否写成功
     */
    public static boolean writeFile(byte[] data, File file) {
        ANRTrace.e(50205);
        FileOutputStream out = null;
        try {
            // Opening the stream creates or truncates the file. A null data argument therefore
            // leaves an empty file and still returns true.
            out = new FileOutputStream(file);
            if (data != null) {
                out.write(data, 0, data.length);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    //do nothing.
                }
            }
            ANRTrace.a(50205);
        }
        return false;
    }
}
