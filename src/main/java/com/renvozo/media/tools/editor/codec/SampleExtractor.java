/*
 * Wraps one MediaExtractor over a FileDataSource path. prepare opens the file and sizes the
 * per-track format flags, and selectTrack picks tracks and seeks. readData is then polled once per
 * track. The extractor interleaves all selected tracks, so a caller reading one track gets
 * NOTHING_READ until the other tracks consume their samples.
 */
package com.renvozo.media.tools.editor.codec;

import android.media.MediaExtractor;

import com.renvozo.media.tools.editor.SampleBuffer;
import com.renvozo.media.tools.editor.SampleHolder;
import com.renvozo.media.tools.editor.TrackFormat;
import com.renvozo.media.tools.editor.TrackInfo;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Reads a file's tracks through Android's extractor. {@link #readData} gives a selected track's
 * format first (-4), then its samples in file order (-3), -2 while the next sample belongs to
 * another track, and -1 at the end.
 */
public class SampleExtractor {
    public static final int FORMAT_READ = -4;
    public static final int SAMPLE_READ = -3;
    public static final int NOTHING_READ = -2;
    public static final int END_OF_STREAM = -1;

    private final FileDataSource source;
    private final MediaExtractor extractor = new MediaExtractor();
    /**
     * Holds one flag per track, set once that track's format has gone out. The array is empty
     * until prepare succeeds, so calling readData before that fails on the array index.
     */
    private boolean[] formatSent = new boolean[0];
    private int trackCount;

    public SampleExtractor(FileDataSource source, int downstreamRendererCount) {
        this.source = source;
    }

    public boolean prepare() {
        try {
            extractor.setDataSource(source.getPath());
        } catch (IOException | RuntimeException e) {
            return false;
        }
        trackCount = extractor.getTrackCount();
        formatSent = new boolean[trackCount];
        return true;
    }

    public int getTrackCount() {
        return trackCount;
    }

    public TrackInfo getTrackInfo(int track) {
        TrackInfo info = new TrackInfo();
        // Builds a full TrackFormat only to copy its mime type. The index must be below
        // getTrackCount.
        info.mimeType = new TrackFormat(extractor.getTrackFormat(track)).mimeType;
        return info;
    }

    /** Selects the track and seeks to the sync sample at or before the position, in microseconds. */
    public void selectTrack(int track, long positionUs) {
        extractor.selectTrack(track);
        // Seeking moves the extractor for every selected track, so selecting tracks one by one at
        // different positions leaves the last seek in force.
        extractor.seekTo(positionUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
    }

    public int readData(int track, long positionUs, SampleHolder holder, SampleBuffer buffer, boolean enabled) {
        // A null holder skips the format step for that call and leaves the flag unset, so the
        // format still comes first on a later call that passes a holder.
        if (holder != null && !formatSent[track]) {
            holder.format = new TrackFormat(extractor.getTrackFormat(track));
            formatSent[track] = true;
            return FORMAT_READ;
        }
        int sampleTrack = extractor.getSampleTrackIndex();
        // A negative index means no selected track has samples left.
        if (sampleTrack < 0) {
            return END_OF_STREAM;
        }
        if (sampleTrack != track) {
            return NOTHING_READ;
        }
        long sampleSize = extractor.getSampleSize();
        // Grows the buffer to its current position plus the sample size.
        // SampleBuffer.ensureCapacity copies the bytes before the position, so earlier samples
        // stay in front. For example, position 100, remaining 50 and a 200-byte sample ask for 300
        // bytes. getSampleSize can return -1, which Math.max turns into 0.
        if (buffer.data == null || buffer.data.remaining() < sampleSize) {
            buffer.ensureCapacity((buffer.data == null ? 0 : buffer.data.position()) + (int) Math.max(sampleSize, 0));
        }
        ByteBuffer data = buffer.data;
        int position = data.position();
        // Writes the sample at the current position. The next lines move the position past the
        // sample, so a following read appends after it.
        int size = extractor.readSampleData(data, position);
        // A negative size is treated as the end of the stream as well.
        if (size < 0) {
            return END_OF_STREAM;
        }
        data.position(position + size);
        buffer.size = size;
        buffer.timeUs = extractor.getSampleTime();
        buffer.flags = extractor.getSampleFlags();
        // Advancing only after a successful read moves the next call to the following sample in
        // file order, whatever track it belongs to.
        extractor.advance();
        return SAMPLE_READ;
    }

    public void release() {
        extractor.release();
    }
}
