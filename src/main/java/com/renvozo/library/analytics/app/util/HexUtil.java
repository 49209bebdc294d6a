/*
 * Converts between byte arrays and uppercase hex text. Encoding splits each byte into its high and
 * low nibble and looks each up in HEX_DIGITS; decoding maps each character to its index in
 * HEX_CHARS and joins characters two at a time into one byte.
 */
package com.renvozo.library.analytics.app.util;

import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

/**
 * HEX utility
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class HexUtil {

    private static final String HEX_CHARS = "0123456789ABCDEF";

    private static final char[] HEX_DIGITS;

    static {
        ANRTrace.enter(55016);
        HEX_DIGITS = new char[]{
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        ANRTrace.exit(55016);
    }

    private static byte hexCharToByte(char c) {
        ANRTrace.enter(55015);
        byte b = (byte) HEX_CHARS.indexOf(c);
        ANRTrace.exit(55015);
        return b;
    }

    /**
     * Converts a hex string to bytes.
     *
     * @param hexString The hex string.
     * @return The bytes.
     */
    public static byte[] hexToBytes(String hexString) {
        ANRTrace.enter(55014);
        // Null or empty input gives an empty array instead of throwing.
        if (TextUtils.isEmpty(hexString)) {
            ANRTrace.exit(55014);
            return new byte[0];
        }

        // Uppercasing lets lowercase input such as "ab" match the uppercase HEX_CHARS.
        hexString = hexString.toUpperCase();
        // Integer division means a trailing odd character is not read, e.g. "ABC" produces one
        // byte, 0xAB.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; ++i) {
            int posChar = i << 1;
            byte high = hexCharToByte(hexChars[posChar]);
            byte low = hexCharToByte(hexChars[posChar + 1]);

            // The high character fills the top four bits: "7F" gives high 7 and low 15, so (7 <<
            // 4) | 15 = 0x7F.
            bytes[i] = (byte) ((high << 4) | low);
        }
        ANRTrace.exit(55014);
        return bytes;
    }

    /**
     * Encodes bytes as a hex string.
     *
     * @param value The bytes to encode.
     * @return The hex string.
     */
    public static String bytesToHex(byte[] value) {
        ANRTrace.enter(55013);
        // Two hex characters are produced per byte, so the capacity is set to exactly that.
        StringBuilder builder = new StringBuilder(value.length << 1);
        for (byte v : value) {
            // Masking with 240 before the unsigned shift keeps the index in 0..15 for negative
            // bytes; -1 (0xFF) gives indices 15 and 15, i.e. "FF".
            builder.append(HEX_DIGITS[(v & 240) >>> 4]);
            builder.append(HEX_DIGITS[v & 15]);
        }

        String str = builder.toString().toUpperCase();
        ANRTrace.exit(55013);
        return str;
    }
}
