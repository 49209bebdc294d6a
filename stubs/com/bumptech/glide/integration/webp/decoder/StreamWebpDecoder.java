/*
 * Stand-in for Glide's WebP integration (com.bumptech.glide.integration.webp), which no registry
 * serves: its decoder of animated WebP streams, written from the WebP container's layout (RIFF
 * chunks VP8X, ANIM, ANMF). The frame's pixels come from Android's own decoder, which reads the
 * first frame; a still WebP and every other picture are left to Glide's other decoders.
 */
package com.bumptech.glide.integration.webp.decoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class StreamWebpDecoder implements ResourceDecoder<InputStream, WebpDrawable> {

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
        // Options go unread; the real decoder declines when its DISABLE_ANIMATION option is set.
        byte[] header = new byte[21];
        int read = 0;
        for (int n; read < header.length && (n = source.read(header, read, header.length - read)) > 0; ) {
            read += n;
        }
        // "RIFF", size, "WEBP", then the extended header "VP8X" whose flags (byte 20) have the animation bit
        return read == header.length && tag(header, 0).equals("RIFF") && tag(header, 8).equals("WEBP")
                && tag(header, 12).equals("VP8X") && (header[20] & 0x02) != 0;
    }

    @Override
    public Resource<WebpDrawable> decode(@NonNull InputStream source, int width, int height, @NonNull Options options)
            throws IOException {
        byte[] data = ByteBufferUtil.toBytes(ByteBufferUtil.fromStream(source));
        ByteBuffer chunks = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int loopCount = 0;
        List<Integer> durations = new ArrayList<>();
        for (int at = 12; at + 8 <= data.length; at += 8 + ((chunks.getInt(at + 4) + 1) & ~1)) {
            String tag = tag(data, at);
            if (tag.equals("ANIM")) {
                loopCount = chunks.getShort(at + 12) & 0xffff;
            } else if (tag.equals("ANMF")) {
                durations.add(uint24(data, at + 20));
            }
        }
        Bitmap frame = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (frame == null || durations.isEmpty()) {
            return null;
        }
        int[] frameDurations = new int[durations.size()];
        for (int i = 0; i < frameDurations.length; i++) {
            frameDurations[i] = durations.get(i);
        }
        WebpDrawable drawable = new WebpDrawable(frame, frameDurations, loopCount);
        return new Resource<WebpDrawable>() {
            @NonNull
            @Override
            public Class<WebpDrawable> getResourceClass() {
                return WebpDrawable.class;
            }

            @NonNull
            @Override
            public WebpDrawable get() {
                return drawable;
            }

            @Override
            public int getSize() {
                return frame.getByteCount();
            }

            @Override
            public void recycle() {
                // Only stops play; the real resource also recycles the drawable's frames.
                drawable.stop();
            }
        };
    }

    private static String tag(byte[] data, int at) {
        return new String(data, at, 4, StandardCharsets.US_ASCII);
    }

    private static int uint24(byte[] data, int at) {
        return (data[at] & 0xff) | (data[at + 1] & 0xff) << 8 | (data[at + 2] & 0xff) << 16;
    }
}
