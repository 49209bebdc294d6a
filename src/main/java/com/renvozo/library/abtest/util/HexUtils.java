/*
 * Converts between byte arrays and uppercase hexadecimal strings, two digits per byte with the
 * high nibble first.
 */
package com.renvozo.library.abtest.util;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class HexUtils {
    private static final String HEX_DIGITS = "0123456789ABCDEF";
    private static final char[] HEX_DIGIT_CHARS = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F',
    };

    /**
     * Gives the digit's value from 0 to 15 for characters in HEX_DIGITS. hexToBytes upper-cases
     * its input first, so lowercase digits match.
     */
    private static byte hexValue(char c) {
        return (byte) HEX_DIGITS.indexOf(c);

    }

    /**
     * An odd-length string drops its last character, because len is the length divided by two.
     * Example: "1aF" becomes "1AF", len is 1, and the result is {0x1A}.
     */
    public static byte[] hexToBytes(String hex) {
        String d = hex.toUpperCase();
        int len = d.length() / 2;
        char[] chars = d.toCharArray();
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            // The first digit fills the high nibble: "7F" gives 7<<4 | 15 = 0x7F.
            result[i] = (byte) ((hexValue(chars[i * 2]) << 4) | hexValue(chars[i * 2 + 1]));
        }
        return result;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte aByte : bytes) {
            // Masking with 0xf0 before the unsigned shift gives 0 to 15 even for negative bytes:
            // -1 (0xFF) becomes 15 and 15, which is "FF".
            sb.append(HEX_DIGIT_CHARS[(aByte & 0xf0) >>> 4])
                    .append(HEX_DIGIT_CHARS[aByte & 0xf]);
        }
        return sb.toString().toUpperCase();
    }
}
