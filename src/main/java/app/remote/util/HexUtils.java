/*
 * Converts between byte arrays and hexadecimal text: the encoders emit two digits per byte in
 * lower or upper case, and the decoder reverses that.
 */
package app.remote.util;

import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;

@RestrictTo(Scope.LIBRARY_GROUP)
public class HexUtils {
    /**
     * Lookup table for upper-case hexadecimal digits.
     */
    private static final char[] UPPER_DIGITS = new char[]{
            '0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F'
    };

    private static final char[] LOWER_DIGITS = new char[]{
            '0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'
    };

    public static String toLowerHex(byte[] value) {
        char hex[] = new char[value.length << 1];
        for (int i = 0, j = 0; i < value.length; ++i) {
            // Masking with 0xff turns a negative byte into 0..255, so (byte) 0xAB gives indices 10
            // and 11 and the text "ab".
            int v = value[i] & 0xff;
            hex[j++] = LOWER_DIGITS[v >>> 4];
            hex[j++] = LOWER_DIGITS[v & 0x0f];
        }
        return new String(hex);
    }

    public static String toHex(byte[] value) {
        return toHexDroppingTrailingZero(value, false);
    }

    public static String toHexDroppingTrailingZero(byte[] value, boolean drop) {
        final int length = value.length;
        StringBuilder hex = new StringBuilder(length << 1);
        // When drop is true, the loop stops before a final byte equal to zero: {0x1A, 0x00} gives
        // "1A" with drop and "1A00" without, and zero bytes elsewhere are kept.
        for (int i = 0; i < length && !(drop && i == (length - 1) && ((value[i] & 0xff) == 0x00)); i++) {
            //  计算高四位对应的16进制的字符编号
            hex.append(UPPER_DIGITS[(value[i] & 0xf0) >>> 4]);
            //  计算低四位对应的16进制的字符编号
            hex.append(UPPER_DIGITS[value[i] & 0x0f]);
        }
        return hex.toString();
    }

    public static byte[] fromHex(String hex) throws IllegalArgumentException {
        int len = hex.length();
        if (len % 2 != 0) {
            throw new IllegalArgumentException("Hex string has odd number of characters");
        } else {
            byte[] data = new byte[len / 2];

            for (int i = 0; i < len; i += 2) {
                // Each pair of characters is parsed as base 16 in either case, so "0aFF" becomes
                // {0x0A, (byte) 0xFF}.
                data[i / 2] = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
            }

            return data;
        }
    }
}
