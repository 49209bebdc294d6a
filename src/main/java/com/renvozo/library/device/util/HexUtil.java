/*
 * Converts between byte arrays and hexadecimal strings with no separators, two characters per
 * byte, high nibble first.
 */
package com.renvozo.library.device.util;

import com.res.ANRTrace;

/**
 * 十六进制转化工具类。实现了字符串和字节数组的相互转换。
 */
public class HexUtil {

    /**
     * Used for parsing: indexOf gives each digit's value, and gives -1 for any character outside
     * 0-9 and A-F.
     */
    private static final String HEX_CHARS = "0123456789ABCDEF";
    private static final char[] HEX_DIGITS;

    static {
        ANRTrace.e(49541);
        HEX_DIGITS = new char[]{
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        ANRTrace.a(49541);
    }

    /**
     * [hexChar] 转换成 [Byte] 字节类型。
     *
     * @param hexChar [Char] 类型数据，只允许 0-9 及 A-F。
     * @return 返回一个 [Byte] 字节类型。
     */
    private static byte hexCharToByte(char hexChar) {
        ANRTrace.e(49540);
        byte value = (byte) HEX_CHARS.indexOf(hexChar);
        ANRTrace.a(49540);
        return value;
    }

    /**
     * 将十六进制字符串转化为字节数组。
     *
     * @param hexString [HexString] 表示没有分隔符的十六进制字符串。
     * @return [ByteArray] 实际的字节数组。
     */
    public static byte[] hexStringToBytes(String hexString) {
        ANRTrace.e(49539);
        //转换为大写
        hexString = hexString.toUpperCase();
        //两个十六进制字符为一个字节
        final int count = hexString.length() / 2;
        // Odd-length input drops its last character; for example "ABC" gives the single byte 0xAB.
        byte[] bytes = new byte[count];
        char[] chars = hexString.toCharArray();
        for (int i = 0; i < count; ++i) {
            byte high = hexCharToByte(chars[i * 2]);
            byte low = hexCharToByte(chars[i * 2 + 1]);
            // The high nibble is shifted left by 4 and ORed with the low one; for example "1F"
            // gives (1<<4)|15 = 31.
            bytes[i] = (byte) (high << 4 | low);
        }
        ANRTrace.a(49539);
        return bytes;
    }

    /**
     * 将字节数组转化为十六进制字符串。
     *
     * @param bytes [ByteArray] 实际的字节数组。
     * @return 将以十六进制字符串形式呈现。
     */
    public static String bytesToHexString(byte[] bytes) {
        ANRTrace.e(49538);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking before the unsigned shift keeps a negative byte's sign bits out; for example
            // -1 (0xFF) gives "FF".
            sb.append(HEX_DIGITS[(b & 0xf0) >>> 4]).append(HEX_DIGITS[b & 0x0f]);
        }
        // HEX_DIGITS already holds uppercase letters, so this leaves the text unchanged.
        String hex = sb.toString().toUpperCase();
        ANRTrace.a(49538);
        return hex;
    }
}
