/*
 * Writes each encoded frame to a FileChannel as a raw stream, placing a 7-byte header from
 * AdtsHeader in front of every payload. A frame is written only when it is non-empty and its time
 * is later than the last frame written, so the output keeps increasing presentation times.
 */
package com.renvozo.library.camera.media.record.encode.queue;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.os.Build;

import com.renvozo.library.camera.media.adts.AdtsHeader;
import com.renvozo.library.camera.util.CameraLog;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * 将编码帧写入文件通道
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class IOStreamEncodedFrameQueue extends SampleWriter {
    /**
     * One header array is reused for every frame; headerBuffer wraps it, so filling header changes
     * what gets written.
     */
    private final byte[] header = new byte[7];
    private final ByteBuffer headerBuffer = ByteBuffer.wrap(header);
    private long lastPresentationTimeUs;

    public IOStreamEncodedFrameQueue(int index) {
        super(index);
    }

    @Override
    protected void onEncodedFrame(Object output, ByteBuffer data, MediaCodec.BufferInfo info) {
        writeToChannel((FileChannel) output, data, info);
    }

    protected void writeToChannel(FileChannel mOutputChannel, ByteBuffer encodedData, MediaCodec.BufferInfo bufferInfo) {
        writeFrame(mOutputChannel, encodedData, bufferInfo);
    }

    private void writeFrame(FileChannel mOutputChannel, ByteBuffer data, MediaCodec.BufferInfo bufferInfo) {
        int length = bufferInfo.size;
        // Empty buffers are skipped, and so are frames whose time is not strictly greater than the
        // last one written; because the field starts at 0, a first frame stamped 0 is also
        // skipped.
        if (length != 0 && lastPresentationTimeUs < bufferInfo.presentationTimeUs) {
            // The buffer is reset to cover all 7 bytes because the previous write consumed it; the
            // header is then refilled with a length that counts header plus payload, so 300
            // payload bytes give 307.
            headerBuffer.rewind();
            headerBuffer.position(0);
            headerBuffer.limit(header.length);
            // 每帧数据前先写入7字节的头
            AdtsHeader.writeHeader(header, length + header.length, 2, 4, 1);
            try {
                mOutputChannel.write(headerBuffer);
                // Limits the payload to offset through offset + size from the codec info; clear
                // afterwards resets the position to 0 and the limit to the capacity.
                data.position(bufferInfo.offset);
                data.limit(bufferInfo.offset + bufferInfo.size);
                mOutputChannel.write(data);
                data.clear();
                lastPresentationTimeUs = bufferInfo.presentationTimeUs;
            } catch (IOException e) {
                CameraLog.error("IOStreamEncodedFrameQueue", e.getMessage(), e);
                e.printStackTrace();
            }
        }
    }
}
