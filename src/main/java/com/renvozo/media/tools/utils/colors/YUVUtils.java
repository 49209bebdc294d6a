package com.renvozo.media.tools.utils.colors;

import java.nio.ByteBuffer;

public class YUVUtils {

    public static boolean I4202NV21(ByteBuffer byteBuffer, ByteBuffer byteBuffer2, int value, int value2) {
        return false;
    }

    public static boolean I4202NV12(ByteBuffer byteBuffer, ByteBuffer byteBuffer2, int value, int value2) {
        return false;
    }
}
