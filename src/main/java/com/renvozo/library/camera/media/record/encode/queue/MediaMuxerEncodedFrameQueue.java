/*
 * Forwards encoded frames to a MediaMuxer track, casting the output object it receives in
 * onEncodedFrame to MediaMuxer. Writes go to track 0 until setTrackIndex sets another index, so
 * the index must be set before the first frame if a different track is meant.
 */
package com.renvozo.library.camera.media.record.encode.queue;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaMuxer;
import android.os.Build;

import com.renvozo.library.camera.util.CameraLog;

import java.nio.ByteBuffer;

/**
 * 通过MediaMuxer写入编码帧
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class MediaMuxerEncodedFrameQueue extends SampleWriter {
    private int trackIndex;

    public MediaMuxerEncodedFrameQueue(int index) {
        super(index);
    }

    @Override
    protected void onEncodedFrame(Object output, ByteBuffer data, MediaCodec.BufferInfo info) {
        writeSampleData((MediaMuxer) output, data, info);
    }

    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }

    protected void writeSampleData(MediaMuxer mediaMuxer, ByteBuffer encodedData, MediaCodec.BufferInfo bufferInfo) {
        try {
            // Any exception from the muxer drops only this packet and is logged; writing continues
            // with the packets that follow.
            mediaMuxer.writeSampleData(trackIndex, encodedData, bufferInfo);
        } catch (Exception e) {
            if (CameraLog.isEnabled()) {
                CameraLog.warn("MediaMuxerEncodedFrameQueue", "discard some encoded packet");
            }
            e.printStackTrace();
        }
    }

}
