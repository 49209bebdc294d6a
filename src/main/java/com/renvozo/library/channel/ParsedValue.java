package com.renvozo.library.channel;

/**
 * A dimension or fraction from a resource file, packed as TypedValue's complex int (what
 * TypedValue.complexToDimension and complexToFraction read).
 */
final class ParsedValue {
    /**
     * Unit in bits 0-3, radix in bits 4-5, mantissa in bits 8-31.
     */
    final int value;

    ParsedValue(int value) {
        this.value = value;
    }
}
