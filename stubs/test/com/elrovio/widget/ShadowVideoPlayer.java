package com.elrovio.widget;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test stand-in for the device's video decoder behind MediaPlayer (Robolectric's player plays only a source a test
 * describes, and draws nothing): a video given by its file descriptor (an asset's) plays for the duration its movie
 * header ({@code mvhd}) gives, and while the player plays on the surface of a TextureView it puts a frame into the
 * view's texture every 33 ms (30 frames a second), which the texture's frame listener hears of, as the decoder's
 * output on a device.
 */
@Implements(MediaPlayer.class)
public class ShadowVideoPlayer extends ShadowMediaPlayer {

    private static final int FRAME_MS = 33;

    private SurfaceTexture texture;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (texture != null && isReallyPlaying()) {
                ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative",
                        ClassParameter.from(WeakReference.class, new WeakReference<>(texture)));
                // A frame every 33 ms whatever the video's own frame rate, where a device's
                // decoder follows the stream's timestamps.
                getHandler().postDelayed(this, FRAME_MS);
            }
        }
    };

    @Implementation
    protected void setSurface(Surface surface) {
        texture = surface == null ? null : ShadowVideoTextureView.textureOf(surface);
    }

    @Implementation
    @Override
    protected void setDataSource(FileDescriptor fd, long offset, long length) throws IOException {
        DataSource source = DataSource.toDataSource(fd, offset, length);
        if (getMediaInfo(source) == null) {
            FileChannel file = new FileInputStream(fd).getChannel(); // not closed: the fd stays the caller's
            ByteBuffer video = ByteBuffer.allocate((int) Math.min(length, file.size() - offset));
            file.read(video, offset);
            int duration = duration(video.array());
            if (duration > 0) {
                addMediaInfo(source, new MediaInfo(duration, 0));
            }
        }
        super.setDataSource(fd, offset, length);
    }

    @Override
    public void doStart() {
        super.doStart();
        getHandler().removeCallbacks(frame);
        getHandler().post(frame);
    }

    @Override
    public void doStop() {
        super.doStop();
        getHandler().removeCallbacks(frame);
    }

    /** The video's duration in ms from its movie header (version 0 or 1), 0 if it has none. */
    private static int duration(byte[] video) {
        for (int i = 4; i + 4 <= video.length; i++) {
            if (video[i] == 'm' && video[i + 1] == 'v' && video[i + 2] == 'h' && video[i + 3] == 'd') {
                ByteBuffer header = ByteBuffer.wrap(video, i + 4, video.length - i - 4);
                boolean wide = header.get() == 1;
                header.position(header.position() + 3 + (wide ? 16 : 8));
                long timescale = header.getInt() & 0xffffffffL;
                long units = wide ? header.getLong() : header.getInt() & 0xffffffffL;
                return timescale == 0 ? 0 : (int) (units * 1000 / timescale);
            }
        }
        return 0;
    }
}
