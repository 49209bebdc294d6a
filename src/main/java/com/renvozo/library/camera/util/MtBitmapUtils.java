package com.renvozo.library.camera.util;

import java.nio.ByteBuffer;

public class MtBitmapUtils {

    /**
     * create a new ByteBuffer, data is copy from original Data
     *
     * @param orinalData source buffer
     * @return copy data
     */
    public static ByteBuffer copyRgba(ByteBuffer orinalData) {
        if (orinalData != null) {
            if (ThrottledCameraLog.isLoggable()) {
                ThrottledCameraLog.info(TAG, "copyRgba orinalData this:" + orinalData);
            }
        }
        ByteBuffer cloneData = ByteBuffer.allocateDirect(orinalData.capacity());
        orinalData.rewind();//copy from the beginning
        cloneData.put(orinalData);
        // Rewinds again so the caller's buffer ends at position 0 rather than at its end.
        orinalData.rewind();
        // Flip sets limit to the bytes copied and position to 0, ready to read.
        cloneData.flip();//set limit
        if (ThrottledCameraLog.isLoggable()) {
            ThrottledCameraLog.info(TAG, "copyRgba clone this:" + cloneData);
        }
        return cloneData;
    }

    private static final String TAG = "MtBitmapUtils";
}
