package com.renvozo.library.channel;

import android.util.TypedValue;

import java.util.Locale;

/**
 * Parses dimension ("12dp", "3.5sp", "10px") and fraction ("50%", "25%p") texts of resource files
 * into TypedValue's complex ints, as aapt does when it compiles resources.
 */
final class ValueParser {
    /**
     * 8388607, the largest signed 24-bit mantissa.
     */
    private static final int MANTISSA_MAX = (1 << 23) - 1;

    private ValueParser() {
    }

    /**
     * The packed value, or null when the text is not a number with a unit the type allows (with
     * requireUnit false a bare number counts as pixels, or as a plain fraction).
     */
    static ParsedValue parseValue(String type, String text, boolean requireUnit) {
        if (text == null) {
            return null;
        }
        // Lowercased with Locale.US, so "12DP" parses like "12dp" whatever the device locale.
        String s = text.trim().toLowerCase(Locale.US);
        boolean fraction = ResourcesParser.TYPE_FRACTION.equals(type);
        String[][] units = fraction
                ? new String[][]{{"%p", String.valueOf(TypedValue.COMPLEX_UNIT_FRACTION_PARENT)},
                {"%", String.valueOf(TypedValue.COMPLEX_UNIT_FRACTION)}}
                : new String[][]{{"dip", String.valueOf(TypedValue.COMPLEX_UNIT_DIP)},
                {"dp", String.valueOf(TypedValue.COMPLEX_UNIT_DIP)},
                {"sp", String.valueOf(TypedValue.COMPLEX_UNIT_SP)},
                {"px", String.valueOf(TypedValue.COMPLEX_UNIT_PX)},
                {"pt", String.valueOf(TypedValue.COMPLEX_UNIT_PT)},
                {"in", String.valueOf(TypedValue.COMPLEX_UNIT_IN)},
                {"mm", String.valueOf(TypedValue.COMPLEX_UNIT_MM)}};
        int unit = -1;
        String number = s;
        // The first suffix that matches wins; "12 dp" leaves "12" after the trim.
        for (String[] u : units) {
            if (s.endsWith(u[0])) {
                unit = Integer.parseInt(u[1]);
                number = s.substring(0, s.length() - u[0].length()).trim();
                break;
            }
        }
        if (unit < 0) {
            if (requireUnit) {
                return null;
            }
            // A bare "10" is 10 px, or for a fraction a plain 10, not 10%.
            unit = fraction ? TypedValue.COMPLEX_UNIT_FRACTION : TypedValue.COMPLEX_UNIT_PX;
        }
        float value;
        try {
            value = Float.parseFloat(number);
        } catch (NumberFormatException e) {
            return null;
        }
        // Only the percent units scale: "50%" stores 0.5 and "25%p" 0.25.
        if (fraction && s.contains("%")) {
            value /= 100f;
        }
        Integer complex = floatToComplex(value);
        return complex == null ? null : new ParsedValue(complex | (unit << TypedValue.COMPLEX_UNIT_SHIFT));
    }

    /** The value as mantissa and radix, with the radix giving the most precision that fits. */
    private static Integer floatToComplex(float value) {
        if (value < -MANTISSA_MAX - .5f || value >= MANTISSA_MAX + .5f) {
            return null;
        }
        // Whole numbers use radix 23p0, so 12 packs as mantissa 12.
        if (value == (float) (int) value) {
            return complex((int) value, TypedValue.COMPLEX_RADIX_23p0);
        }
        float abs = Math.abs(value);
        if (abs >= 1f) {
            if (abs < (1 << 8)) {
                // Example: 3.5 gives mantissa 3.5 * 32768 = 114688 with radix 8p15.
                return complex(Math.round(value * (1 << 15)), TypedValue.COMPLEX_RADIX_8p15);
            }
            // From 256 up only 7 fraction bits fit: 300.25 gives 38432.
            return complex(Math.round(value * (1 << 7)), TypedValue.COMPLEX_RADIX_16p7);
        }
        // Below 1 all 23 bits are fraction: 0.5 gives 4194304.
        return complex(Math.round(value * (1 << 23)), TypedValue.COMPLEX_RADIX_0p23);
    }

    private static int complex(int mantissa, int radix) {
        // The mask keeps a negative mantissa's 24-bit two's complement, so -1 packs as 0xffffff.
        return ((mantissa & TypedValue.COMPLEX_MANTISSA_MASK) << TypedValue.COMPLEX_MANTISSA_SHIFT)
                | (radix << TypedValue.COMPLEX_RADIX_SHIFT);
    }
}
