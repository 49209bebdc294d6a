package com.renvozo.library.camera.media.record.encode.queue;

import android.media.MediaCodec;

import android.media.MediaMuxer;
import android.os.Handler;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public abstract class SampleWriter {

    public void onEncodedFrame(ByteBuffer byteBuffer, Object value) {
    }

    public void writeSampleData(FileChannel fileChannel, Handler handler) {
    }

    public void writeSampleData(MediaMuxer mediaMuxer, Handler handler) {
    }

    public abstract void onEncodedFrame(Object output, ByteBuffer data, MediaCodec.BufferInfo info);
}
