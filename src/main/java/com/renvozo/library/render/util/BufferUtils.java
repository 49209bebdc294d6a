package com.renvozo.library.render.util;

public class BufferUtils {

    /**
     * A direct, native-order buffer of {@code size} floats, filled from {@code values} when they are given.
     */
    public static java.nio.FloatBuffer createFloatBuffer(int size, float[] values) {
        java.nio.FloatBuffer buffer = java.nio.ByteBuffer.allocateDirect(size * 4)
                .order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer();
        if (values != null) {
            // At most size values are copied: 3 values into size 5 leave the last 2 at zero, and
            // extra values are ignored.
            buffer.put(values, 0, Math.min(size, values.length));
        }
        // Rewound so readers start at the first float; with null values the buffer stays all
        // zeros.
        buffer.position(0);
        return buffer;
    }
}
