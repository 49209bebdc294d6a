package com.renvozo.library.camera.media.record.encode.queue;

import android.media.MediaCodec;
import android.media.MediaMuxer;
import android.os.Handler;

import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;

/**
 * A queue of encoded frames: each frame the encoder hands over is copied (the codec reuses its
 * buffer), and writeSampleData writes the queued frames in order to the muxer or file channel on
 * the given handler's thread. Up to poolSize copy buffers are kept for reuse.
 */
public abstract class SampleWriter {
    private final int poolSize;
    private final ArrayDeque<Sample> pending = new ArrayDeque<>();
    private final ArrayDeque<Sample> pool = new ArrayDeque<>();

    private static final class Sample {
        ByteBuffer data;
        final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    }

    protected SampleWriter(int poolSize) {
        this.poolSize = poolSize;
    }

    /** Queues a copy of the frame's valid bytes; info is the frame's MediaCodec.BufferInfo. */
    public void onEncodedFrame(ByteBuffer byteBuffer, Object info) {
        // Throws ClassCastException unless info is a MediaCodec.BufferInfo.
        MediaCodec.BufferInfo bufferInfo = (MediaCodec.BufferInfo) info;
        Sample sample;
        // Only the queues are locked, so the copy below runs outside the lock and does not hold up
        // the writing thread.
        synchronized (this) {
            sample = pool.poll();
        }
        if (sample == null) {
            sample = new Sample();
        }
        int size = bufferInfo.size;
        if (sample.data == null || sample.data.capacity() < size) {
            // A reused buffer is kept whenever it is big enough and never shrinks. A 0-byte frame
            // still gets a 1-byte buffer.
            sample.data = ByteBuffer.allocateDirect(Math.max(size, 1));
        }
        sample.data.clear();
        // A duplicate leaves the codec buffer's position and limit untouched; for example, offset
        // 16 and size 100 copies bytes 16 to 115.
        ByteBuffer source = byteBuffer.duplicate();
        source.position(bufferInfo.offset);
        source.limit(bufferInfo.offset + size);
        sample.data.put(source);
        sample.data.flip();
        // The offset is 0 because the copy starts at the frame's first valid byte.
        sample.info.set(0, size, bufferInfo.presentationTimeUs, bufferInfo.flags);
        synchronized (this) {
            pending.add(sample);
        }
    }

    public void writeSampleData(FileChannel fileChannel, Handler handler) {
        drain(fileChannel, handler);
    }

    public void writeSampleData(MediaMuxer mediaMuxer, Handler handler) {
        drain(mediaMuxer, handler);
    }

    private void drain(final Object output, Handler handler) {
        Runnable write = new Runnable() {
            @Override
            public void run() {
                Sample sample;
                // Polls until the queue is empty, so frames queued after the post are written too,
                // in arrival order.
                while ((sample = next()) != null) {
                    onEncodedFrame(output, sample.data, sample.info);
                    // Returned to the pool only after the write, so its buffer is not refilled
                    // while still being written.
                    recycle(sample);
                }
            }
        };
        // With no handler, the frames are written on the calling thread.
        if (handler != null) {
            handler.post(write);
        } else {
            write.run();
        }
    }

    private synchronized Sample next() {
        return pending.poll();
    }

    private synchronized void recycle(Sample sample) {
        // Beyond poolSize a sample is left to the garbage collector; a poolSize of 0 or less keeps
        // none.
        if (pool.size() < poolSize) {
            pool.add(sample);
        }
    }

    /** Writes one frame to the output (a MediaMuxer or a FileChannel). */
    protected abstract void onEncodedFrame(Object output, ByteBuffer data, MediaCodec.BufferInfo info);
}
