package com.renvozo.library.render.trace;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GlBufferUtils {

    /**
     * A direct, native-order buffer holding the values, positioned at its start, as GL vertex arrays need.
     */
    public static FloatBuffer createFloatBuffer(float[] values) {
        // Four bytes per float, so 6 values take 24 bytes; direct memory is what GL reads vertex
        // arrays from.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        // put leaves the position at the end; GL reads from the position, so it is rewound to 0.
        buffer.position(0);
        return buffer;
    }
}
