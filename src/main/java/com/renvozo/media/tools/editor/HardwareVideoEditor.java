/*
 * Cuts a time range out of a video file with the platform codecs and falls back to a software
 * editor when that fails. doOpen only probes metadata through a short-lived VideoFilterEdit.
 * doCutVideo copies the request into fields and static state, then CodecTestTask runs
 * transcodeRange on its own thread and joins it. transcodeRange first builds transformMatrix via
 * computeOutputSize, and feedEncoder then decodes video onto a FrameWriter surface, draws each
 * frame through that matrix with watermarks, and muxes it with audio samples copied unchanged from
 * the extractor. currentParams and skipListener are static, so every instance shares them.
 */
package com.renvozo.media.tools.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodec.BufferInfo;
import android.opengl.Matrix;
import android.os.Environment;

import com.renvozo.media.tools.editor.codec.FileDataSource;
import com.renvozo.media.tools.editor.codec.SampleExtractor;
import com.renvozo.media.tools.utils.KeyFramePtsExtractor;
import com.renvozo.media.tools.utils.debug.Logger;
import com.renvozo.media.tools.utils.system.SystemUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

@androidx.annotation.RequiresApi(16)
class HardwareVideoEditor extends VideoEditor {
    private static final String TAG = "VideoEditorHardware";
    private static final File externalStorageDir = Environment.getExternalStorageDirectory();
    private Context context;

    /**
     * Rotation in degrees read in doOpen; 90 and 270 swap width and height in the show size and
     * pick the rotated branches of computeTransform.
     */
    private int videoRotation = 0;

    private int videoWidth;
    private int videoHeight;
    private double videoDuration; // second
    /**
     * The two stream durations are compared with sample presentation times in feedEncoder's 10%
     * and 90% completeness checks.
     */
    private long videoStreamDuration;
    private long audioStreamDuration;
    private long videoBitrate = 0; // bit/s
    private float averageFrameRate = 0;
    /**
     * Bit 1 is set when the audio read hits end of stream and bit 2 when the video read does; the
     * result is compared with trackMask.
     */
    private int endFlags = 0;

    /**
     * These values equal the video and audio bits used in trackMask and endFlags.
     */
    final private int defaultVideoTrack = 2;
    final private int defaultAudioTrack = 1;

    /**
     * Set to true after a software fallback cut, whose own callbacks already reached the listener
     * through CodecTestTask, so doCutVideo then skips its onEnded or onCanceled call; set back to
     * false after a hardware run succeeds.
     */
    private static boolean skipListener = false;

    //hardware video edit params
    private int targetSize;
    /**
     * Requested encoder size; doCutVideo falls back to the show size when the request is not
     * positive.
     */
    private int outWidth;
    private int outHeight;
    /**
     * Crop offset and crop size, all in displayed (rotated) coordinates; sourceWidth and
     * sourceHeight default to the full show size.
     */
    private int cropX;
    private int cropY;
    private int sourceWidth;
    private int sourceHeight;
    private String sourcePath;
    private String outputPath;
    /**
     * aborted is raised by doAbort only while running is true; feedEncoder's loop and the fallback
     * monitor thread both poll it.
     */
    private boolean aborted = false;
    private boolean running = false;
    /**
     * Column-major 4x4 OpenGL matrix filled once per cut by computeTransform and passed to every
     * drawFrame call.
     */
    private float[] transformMatrix = new float[16];

    private static final boolean DEBUG_TRACE = false;
    private static final boolean DEBUG_LOG = false;

    /**
     * Kept static so the fallback path in CodecTestTask can rerun the same request through
     * getCurrentParams.
     */
    private static VideoSetParams currentParams = null;

    private static final int MODE_DEFAULT = 0;// 默认

    private static final int MODE_CUSTOM = 1;// 自定义
    /**
     * Initial capacity given to each audio SampleBuffer before the extractor fills it.
     */
    private static final int BUFFER_SIZE = 2048;
    private static final int DEFAULT_BITRATE = 4000 * 1000;  // Default: 4000 Kbps
    /**
     * Rebuilt on each doCutVideo; feedEncoder copies it to an array for drawing and releases every
     * element when the loop ends, so the list then holds released objects.
     */
    ArrayList<Watermark> watermarks = new ArrayList<Watermark>(2);

    /**
     * Created anew by each transcodeRange; CodecTestTask drains and releases it after a hardware
     * run.
     */
    VideoMuxer muxer;
    int pendingCount;
    int watermarkRotation;
    int watermarkOffsetY;
    int watermarkOffsetX;
    /**
     * Bit 2 is added when a video track is selected and bit 1 for an audio track; once endFlags
     * equals it, every selected track has reached end of stream.
     */
    private int trackMask = 0;

    /**
     * Seeds the output bitrate with 4,000,000 bit/s; a caller may change it before cutting.
     */
    HardwareVideoEditor(Context context) {
        this.context = context;
        setVideoOutputBitrate(DEFAULT_BITRATE);
    }

    /**
     * doOpen closes and releases its probing editor itself, so nothing stays open to close here.
     */
    @Override
    protected void doClose() {

    }

    /**
     * Probes the file with a temporary VideoFilterEdit, copies rotation, size, durations, bitrate
     * and frame rate into fields, then closes and releases it. The open counts as failed if width,
     * height or duration came back zero, and sourcePath is set only on success, so a failed open
     * keeps the previous source.
     */
    @Override
    protected boolean doOpen(String filePath) {
        VideoFilterEdit ffFileVideoEditor = new VideoFilterEdit(context);
        boolean openState = ffFileVideoEditor.open(filePath);
        if (openState == false) {
            Logger.i("[" + TAG + "]Open file error!:" + filePath);
            return openState;
        } else {
            videoRotation = ffFileVideoEditor.getVideoRotation();
            videoWidth = ffFileVideoEditor.getVideoWidth();
            videoHeight = ffFileVideoEditor.getVideoHeight();
            videoDuration = ffFileVideoEditor.getVideoDuration();
            videoStreamDuration = ffFileVideoEditor.getVideoStreamDuration();
            audioStreamDuration = ffFileVideoEditor.getAudioStreamDuration();
            videoBitrate = ffFileVideoEditor.getVideoBitrate();
            averageFrameRate = ffFileVideoEditor.getAverFrameRate();
            ffFileVideoEditor.close();
            ffFileVideoEditor.release();
            Logger.debug("[" + TAG + "]Message : " + videoHeight + " : "  + videoWidth + " : " + videoDuration + " " + videoRotation);
            if (videoHeight == 0 || videoWidth == 0 || videoDuration == 0) {
                openState = false;
            } else {
                openState = true;
                this.sourcePath = filePath;
            }
            return openState;
        }
    }

    private void logIfEqual(String tag, String aPath, String bPath) {
        if (aPath.equals(bPath)) {
            Logger.i("[" + TAG + "]" + tag);
        }
    }

    /**
     * Logs at debug level, unlike the two comparing helpers that use Logger.i.
     */
    private static void logError(String tag) {
        Logger.debug("[" + TAG + "]" + tag);
    }

    private void logSizeMismatch(String tag, int a, int b) {
        if (a != b) {
            Logger.i("[" + TAG + "]" + tag);
        }
    }

    private void logTimestamp(String tag, long ts, long checkMin) {
    }

    private void onAbortState(boolean abort) {
    }

    @Override
    protected long doGetVideoStreamDuration() {
        return videoStreamDuration;
    }

    @Override
    protected long doGetAudioStreamDuration() {
        return audioStreamDuration;
    }

    /**
     * No stream count is tracked; -1 is returned in every case.
     */
    @Override
    protected int doGetStreamNum() {
        return -1;
    }

    @Override
    protected double doGetVideoDuration() {
        return videoDuration;
    }

    @Override
    protected int doGetVideoRotation() {
        return videoRotation;
    }

    @Override
    protected int doGetVideoWidth() {
        return videoWidth;
    }

    @Override
    protected int doGetVideoHeight() {
        return videoHeight;
    }

    /**
     * Width as displayed: for a 1920x1080 frame stored with rotation 90 this returns 1080, and
     * doGetShowHeight returns 1920.
     */
    @Override
    protected int doGetShowWidth() {
        if (videoRotation == 90 || videoRotation == 270) {
            return videoHeight;
        } else {
            return videoWidth;
        }
    }

    @Override
    protected int doGetShowHeight() {
        if (videoRotation == 90 || videoRotation == 270) {
            return videoWidth;
        } else {
            return videoHeight;
        }
    }

    /**
     * Post-multiplies a rotation about the Z axis, so it acts before any transform already in the
     * matrix when a vector is multiplied.
     */
    private void rotateMatrix(float[] matrix, int degrees) {
        Matrix.rotateM(matrix, 0, degrees, 0.f, 0.f, 1.f);
    }

    /**
     * Builds the frame transform in place. With a crop, it maps the crop rectangle into normalized
     * device coordinates and returns scale(1/halfWidth, 1/halfHeight) times translate(-center),
     * which enlarges the crop to fill the viewport. Without a crop, it starts from identity and
     * applies the mode's scale, bracketed by rotations for 90 and 270 degrees.
     */
    private void computeTransform(int destWidth, int destHeight, float[] matrix, int rotation) {
        // A crop is taken to exist when the offset is nonzero or the clip size differs from the
        // show size; a clip at 0,0 covering the whole show frame takes the plain scaling branch.
        if (cropX != 0 || cropY != 0 || !(sourceWidth == getShowWidth() && sourceHeight == getShowHeight())) {

            // Zero destination sizes would divide by zero in the aspect ratio, so the matrix is
            // left as identity, if there is one, and no further work is done.
            if (destWidth == 0 || destHeight == 0 || matrix == null) {
                if (matrix != null) {
                    Matrix.setIdentityM(matrix, 0);
                }

                return;
            }


            // calculate cliping
            float destAspect = 1.0f * destWidth / destHeight;

            float aspect = 1.0f * sourceWidth / sourceHeight;

            float clipLeft;
            float clipTop;
            float clipWidth;
            float clipHeight;

            float scaleX;
            float scaleY;

            if (destAspect > aspect) {
                scaleX = 1.f * destHeight / sourceHeight;
                scaleY = scaleX;
            } else {
                float scaleHeight = sourceHeight * destWidth / sourceWidth;
                scaleX = 1.f * destWidth / sourceWidth * (getShowWidth() / sourceWidth);
                scaleY = scaleHeight / sourceHeight * (getShowHeight() / sourceHeight);
            }

            float showWidth;
            float showHeight;

            // With ignoreRotation the crop is used as given in display coordinates, and no
            // rotation mapping is applied.
            if (SystemUtils.ignoreRotation) {
                clipLeft = cropX;
                clipTop = cropY;
                clipWidth = sourceWidth;
                clipHeight = sourceHeight;
                showWidth = getShowWidth();
                showHeight = getShowHeight();
            } else {
                // Maps the display-space crop back onto the stored frame, swapping axes. For a
                // 1080x1920 show size (stored 1920x1080 at 90) and a 540x960 crop at 0,0, this
                // gives clipWidth 960, clipHeight 540, clipLeft 0, clipTop 1080 - 540 - 0 = 540,
                // on a 1920x1080 frame.
                if (rotation == 90) {
                    clipWidth = sourceHeight;
                    clipHeight = sourceWidth;
                    clipLeft = cropY;
                    clipTop = getShowWidth() - sourceWidth - cropX;
                    showWidth = getShowHeight();
                    showHeight = getShowWidth();
                } else if (rotation == 180) {
                    clipWidth = sourceWidth;
                    clipHeight = sourceHeight;
                    clipLeft = getShowWidth() - cropX - sourceWidth;
                    clipTop = getShowHeight() - cropY - sourceHeight;
                    showWidth = getShowWidth();
                    showHeight = getShowHeight();
                } else if (rotation == 270) {
                    clipWidth = sourceHeight;
                    clipHeight = sourceWidth;
                    clipLeft = getShowHeight() - sourceHeight - cropY;
                    clipTop = cropX;
                    showWidth = getShowHeight();
                    showHeight = getShowWidth();
                } else {
                    clipLeft = cropX;
                    clipTop = cropY;
                    clipWidth = sourceWidth;
                    clipHeight = sourceHeight;
                    showWidth = getShowWidth();
                    showHeight = getShowHeight();
                }
            }

            if (mode == 1) {
                int hwCorrectRotation = SystemUtils.ignoreRotation ? 0 : rotation;

                if (hwCorrectRotation == 90 || hwCorrectRotation == 270) {
                    Matrix.scaleM(matrix, 0, scaleY / outHeight, scaleX / outWidth, 1.f);
                } else {
                    Matrix.scaleM(matrix, 0, scaleX / outWidth, scaleY / outHeight, 1.f);
                }
            } else if (mode == 2) { // perfect fill

                int hwCorrectRotation = SystemUtils.ignoreRotation ? 0 : rotation;

                if (hwCorrectRotation == 90 || hwCorrectRotation == 270) {
                    if (destHeight == targetSize) {
                        Matrix.scaleM(matrix, 0, scaleY / targetSize, scaleY / targetSize, 1.f);
                    } else {
                        Matrix.scaleM(matrix, 0, scaleX / targetSize, scaleX / targetSize, 1.f);
                    }
                } else {
                    if (destHeight == targetSize) {
                        Matrix.scaleM(matrix, 0, scaleX / targetSize, scaleX / targetSize, 1.f);
                    } else {
                        Matrix.scaleM(matrix, 0, scaleY / targetSize, scaleY / targetSize, 1.f);
                    }
                }
            } else {
                Logger.verbose("[" + TAG + "]normal model");
            }

            // Converts the clip edges to 0..1 fractions, then to -1..1 with Y flipped so the top
            // edge maps to +1. For a 960x540 crop at 0,0 of an unrotated 1920x1080 frame: left -1,
            // right 0, top 1, bottom 0, center (-0.5, 0.5), half-extents 0.5 and 0.5.
            float left = clipLeft / showWidth;
            float right = (clipLeft + clipWidth) / showWidth;
            float bottom = (clipHeight + clipTop) / showHeight;
            float top = clipTop / showHeight;
            left = left * 2 - 1;
            right = right * 2 - 1;
            top = -(top * 2 - 1);
            bottom = -(bottom * 2 - 1);

            float x = (left + right) / 2;
            float y = (top + bottom) / 2;
            float scalex = (right - left) / 2;
            float scaley = (top - bottom) / 2;

            float translatex = -x;
            float translatey = -y;
            // The result is rebuilt from identity, so only the clip rectangle shapes the final
            // crop matrix.
            Matrix.setIdentityM(matrix, 0);
            float[] mTranslate = new float[16];
            float[] mScale = new float[16];
            Matrix.setIdentityM(mTranslate, 0);
            Matrix.setIdentityM(mScale, 0);
            Matrix.translateM(mTranslate, 0, translatex, translatey, 0);
            Matrix.scaleM(mScale, 0, 1.f / scalex, 1.f / scaley, 1.f);
            // scale times translate: a vertex is translated first, then scaled. In the 960x540
            // example the corner (-1,1) goes to (-0.5,0.5), then to (-1,1), and the center (0,0)
            // goes to (0.5,-0.5), then to (1,-1), so the crop fills the viewport.
            Matrix.multiplyMM(matrix, 0, mScale, 0, mTranslate, 0);
        } else {
            // no clipping: scale to the output size only
            int hwCorrectRotation = rotation;
            if (matrix != null) {
                Matrix.setIdentityM(matrix, 0);

                if (mode == 1) {
                    hwCorrectRotation = SystemUtils.ignoreRotation ? 0 : rotation;

                    // The -rotation here and the +rotation at the end bracket the scale, so the X
                    // and Y factors, swapped to match, act along the rotated frame's axes.
                    if (hwCorrectRotation == 90 || hwCorrectRotation == 270) {
                        rotateMatrix(matrix, -hwCorrectRotation);
                        Matrix.scaleM(matrix, 0, (float) destHeight / outHeight, (float) destWidth / outWidth, 1.f);
                    } else {
                        Matrix.scaleM(matrix, 0, (float) destWidth / outWidth, (float) destHeight / outHeight, 1.f);
                    }
                } else if (mode == 2) { // perfect fill
                    hwCorrectRotation = SystemUtils.ignoreRotation ? 0 : rotation;

                    if (hwCorrectRotation == 90 || hwCorrectRotation == 270) {
                        rotateMatrix(matrix, -hwCorrectRotation);
                    }

                    // Uniform scale relative to targetSize along the side that was set to it. With
                    // destWidth 720, destHeight 1280 and targetSize 720, the width side is used,
                    // giving a factor of 1.
                    if (destHeight == targetSize) {
                        Matrix.scaleM(matrix, 0, (float) destHeight / targetSize, (float) destHeight / targetSize, 1.f);
                    } else {
                        Matrix.scaleM(matrix, 0, (float) destWidth / targetSize, (float) destWidth / targetSize, 1.f);
                    }
                }
            }

            if (hwCorrectRotation == 90 || hwCorrectRotation == 270) {
                Matrix.rotateM(matrix, 0, rotation, 0.f, 0.f, 1.f);
            }
        }
    }

    /**
     * Fills outputSize with the encoder width, height and rotation, and builds transformMatrix
     * along the way, so it must run before decoding. Mode 1 fits the crop aspect inside the output
     * box. Mode 2 sets the crop's short side to targetSize. Any other mode uses the output size
     * directly.
     */
    private void computeOutputSize(int[] outputSize) {
        float videoRadio;
        // A 90 or 270 degree output rotation compares against the inverted output ratio.
        if (mOutVideoRotate == 90 || mOutVideoRotate == 270) {
            videoRadio = 1.0f * outHeight / outWidth;
        } else {
            videoRadio = 1.0f * outWidth / outHeight;
        }
        float mediaRadio = 1.f * sourceWidth / sourceHeight;

        int dstWidth;
        int dstHeight;

        if (mode == 1) {
            // Example for mode 1: output 1280x720 (ratio 1.778) and crop 1080x1920 (ratio 0.5625).
            // The output is wider, so the height is 720 and the width is (int)(0.5625 * 720 + 0.5)
            // = 405.
            if (videoRadio > mediaRadio) {
                dstHeight = (int) (outHeight);
                dstWidth = (int) (mediaRadio * dstHeight + 0.5f);
            } else {
                dstWidth = (int) (outWidth);
                dstHeight = (int) (dstWidth / mediaRadio + 0.5f);
            }
        } else if (mode == 2) { // perfect fill
            // Example for mode 2: a 1920x1080 crop with targetSize 720 gives height 720 and width
            // (int)(720 / 1080 * 1920 + 0.5) = 1280.
            if (sourceWidth > sourceHeight) {
                dstHeight = targetSize;
                dstWidth = (int) (targetSize * 1.0f / sourceHeight * sourceWidth + 0.5f);
            } else {
                dstWidth = targetSize;
                dstHeight = (int) (targetSize * 1.0f / sourceWidth * sourceHeight + 0.5f);
            }
        } else {
            dstWidth = outWidth;
            dstHeight = outHeight;
        }

        Logger.verbose("[" + TAG + "]mVideoRotation " + videoRotation);
        computeTransform(dstWidth, dstHeight, transformMatrix, videoRotation);

        // In mode 1 the fitted size only shaped the transform; the encoder still gets the full
        // output box.
        if (1 == mode) {
            dstWidth = outWidth;
            dstHeight = outHeight;
        }

        // Rounds each side up to a multiple of 16: 1080 becomes (1095 / 16) * 16 = 1088, and 405
        // becomes 416.
        int padHeight = (dstHeight + 15) / 16;
        int padWidth = (dstWidth + 15) / 16;
        outputSize[0] = padWidth * 16;
        outputSize[1] = padHeight * 16;
        // The rotation slot is always 0 here; transcodeRange passes it to the muxer.
        outputSize[2] = 0;
    }

    /**
     * Seeks to the key frame at or before begin, picks the video and audio tracks, reads their
     * formats, builds the muxer, decoder and FrameWriter, and hands the loop to feedEncoder. begin
     * and end are in seconds. Any failure leaves as IllegalStateException after the codec, writer
     * and extractor are released.
     */
    private void transcodeRange(String path, double begin, double end) throws IOException {
        // Seconds to microseconds: begin 2.5 gives 2,500,000.
        long startMs = begin == 0 ? 0 : (long) (begin * 1000000);
        int dstWidth = 0;
        int dstHeight = 0;
        int outRotate = 0;
        SampleExtractor fileSampleSource = null;
        FrameWriter frameWriterExtractor = null;
        MediaCodec decoder = null;
        int sourceTrackIndex;
        TrackFormat videoTrackInfo = null;
        TrackFormat audioTrackInfo = null;

        int[] trackIndices = new int[2];
        trackIndices[0] = -1;
        trackIndices[1] = -1;

        int[] size = new int[3];
        SampleBuffer buffer = new SampleBuffer(0);
        SampleHolder sampleHolder = new SampleHolder();

        // Runs first so transformMatrix is ready before any frame is drawn.
        computeOutputSize(size);

        // Decoding must start on a key frame. With keys at 0, 2,000,000 and 4,000,000 and a start
        // of 2,500,000, the seek goes to 2,000,000. A start at or past the last key uses that key,
        // and a single key frame is used whatever the start. A start before the first key matches
        // no interval and stays unchanged.
        long[] keyFramePts = KeyFramePtsExtractor.getKeyFramePtsTimeList(sourcePath);
        long realStartMs = startMs;
        // start from the key frame at or before the requested start
        if (keyFramePts != null) {
            if (keyFramePts.length == 1) {
                realStartMs = keyFramePts[0];
            } else if (startMs >= keyFramePts[keyFramePts.length - 1]) {
                realStartMs = keyFramePts[keyFramePts.length - 1];
            } else {
                for (int i = 1; i < keyFramePts.length; i++) {
                    if (startMs >= keyFramePts[i - 1] && startMs < keyFramePts[i]) {
                        realStartMs = keyFramePts[i - 1];
                        break;
                    }
                }
            }
        }

        // Only both sizes being zero stops the cut; padding keeps a side above zero whenever its
        // computed size is.
        if (size[0] != 0 || size[1] != 0) {
            dstWidth = size[0];
            dstHeight = size[1];
            outRotate = size[2];
        } else {
            throw new IllegalStateException("Output video size is zero.! please check input !!");
        }

        // Every exception in this block, an unreadable file included, is turned into
        // IllegalStateException below; CodecTestTask treats that as the signal to fall back.
        try {
            File sourceFile = new File(sourcePath);
            if (sourceFile.canRead()) {
                fileSampleSource = new SampleExtractor(new FileDataSource(sourcePath, null), 2);
            } else {
                throw new FileNotFoundException("Unable to read " + sourceFile);
            }

            if (!fileSampleSource.prepare()) {
                throw new IllegalStateException("Input file sample source prepare fail!");
            }

            // Stops once two tracks are selected, whatever their kinds. Each selected track is
            // seeked to realStartMs and sets its bit in trackMask, and a later track of the same
            // kind replaces the stored index.
            int trackCount = fileSampleSource.getTrackCount();
            int count = 2;
            for (sourceTrackIndex = 0; sourceTrackIndex < trackCount
                    && count != 0; ++sourceTrackIndex) {
                TrackInfo trackInfo = fileSampleSource.getTrackInfo(sourceTrackIndex);
                if (trackInfo.mimeType.startsWith("video/")) {
                    fileSampleSource.selectTrack(sourceTrackIndex, realStartMs);
                    trackIndices[0] = sourceTrackIndex;
                    --count;
                    trackMask |= 2;
                } else if (trackInfo.mimeType.startsWith("audio/")) {
                    fileSampleSource.selectTrack(sourceTrackIndex, realStartMs);
                    trackIndices[1] = sourceTrackIndex;
                    --count;
                    trackMask |= 1;
                    // These audio types end the hardware run here, which sends the cut to the
                    // software fallback.
                    if (trackInfo.mimeType.compareToIgnoreCase("audio/mpeg") == 0
                            || trackInfo.mimeType.compareToIgnoreCase("audio/3gpp") == 0
                            || trackInfo.mimeType.compareToIgnoreCase("audio/amr-wb") == 0) {
                        throw new IllegalStateException(
                                "Unknown mime type 'audio/mpeg, 3gpp ,amr-wb Software encode replace Mediacodec!");
                    }
                }
            }

            // read until the video track delivers its format
            if (trackIndices[0] >= 0) {
                // Keeps reading until a -4 result hands over the track format in sampleHolder, or
                // -1 reports that the track has ended.
                while (true) {
                    int result = fileSampleSource.readData(trackIndices[0], realStartMs,
                            sampleHolder, buffer, false);

                    if (result == -4) {
                        videoTrackInfo = sampleHolder.format;
                    } else if (result == -1) {
                        Logger.debug("[" + TAG + "]video track cannot found");
                        break;
                    }

                    if (videoTrackInfo != null) {
                        break;
                    }
                }
            }

            // read until the audio track delivers its format
            if (trackIndices[1] >= 0) {
                while (true) {
                    int result = fileSampleSource.readData(trackIndices[1], realStartMs,
                            sampleHolder, buffer, false);

                    if (result == -4) {
                        audioTrackInfo = sampleHolder.format;
                    } else if (result == -1) {
                        Logger.debug("[" + TAG + "]Audio track cannot found");
                        break;
                    }

                    if (audioTrackInfo != null) {
                        break;
                    }
                }
            }

            // The old output is removed so that doCutVideo's existence check reflects only this
            // run.
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }

            // A positive requested frame rate overrides the source's average rate.
            float frameRate = this.mOutFrameRate > 0.0 ? this.mOutFrameRate : averageFrameRate;

            muxer = new VideoMuxer(context, dstWidth, dstHeight,
                    (int) getVideoOutputBitrate(), file, outRotate,
                    (int) frameRate, audioTrackInfo);

            Logger.i("[" + TAG + "]saveWidth " + dstWidth + " saveHeight " + dstHeight + " outbitrate " + getVideoOutputBitrate() + " audioFormat " + audioTrackInfo);

            // Audio is copied rather than re-encoded, so the muxer gets the source audio format
            // unchanged.
            if (audioTrackInfo != null) {
                muxer.addAudioTrack(audioTrackInfo.getMediaFormat());
            }

            // The decoder renders into the FrameWriter's surface, and drawFrame draws that image
            // into the encoder.
            frameWriterExtractor = new FrameWriter(dstWidth, dstHeight, this);
            decoder = MediaCodec
                    .createDecoderByType((videoTrackInfo.mimeType));

            decoder.configure(videoTrackInfo.getMediaFormat(),
                    frameWriterExtractor.getSurface(), null, 0);
            decoder.start();

            feedEncoder(fileSampleSource, trackIndices, decoder, frameWriterExtractor, begin, end);

        } catch (Exception fe) {
            // The original exception is only printed; callers see just the generic message.
            fe.printStackTrace();
            throw new IllegalStateException("ffCodec start fail!");
        } finally {
            if (decoder != null) {
                decoder.stop();
                decoder.release();
            }

            if (frameWriterExtractor != null) {
                frameWriterExtractor.release();
            }

            if (fileSampleSource != null) {
                fileSampleSource.release();
                fileSampleSource.release();
            }
        }
    }

    /**
     * Single-threaded loop. Each pass reads one audio sample and muxes it, feeds at most one video
     * sample to the decoder, and takes at most one decoded frame, which is drawn through
     * transformMatrix with watermarks and then drained from the encoder. It ends on decoder end of
     * stream, on the first frame past end, or on abort.
     */
    void feedEncoder(SampleExtractor extractor, int[] trackIndices, MediaCodec decoder, FrameWriter frameWriterExtractor, double begin, double end) throws IOException {
        boolean decodeDone = false;
        boolean slowDecodeDone = false;
        boolean audioDone = false;
        int index = -1;
        int extractorResult = 0;
        double currentVideoPosition = 0;
        double currentAudioPosition = 0;
        int encodedFramesTotal = 0;
        long encodeTotalNanos = 0;

        long startMs = begin == 0 ? 0 : (long) (begin * 1000000);
        long videoPresentationTimeUs = 0;
        ByteBuffer[] decoderInputBuffers = decoder.getInputBuffers();

        BufferInfo audioBufInfo = new BufferInfo();
        BufferInfo videoBufInfo = new BufferInfo();

        // Audio read while the muxer is not yet started is held here, then written in order before
        // the next in-range sample once it is.
        ArrayList<SampleBuffer> audioSamples = new ArrayList<>(10);
        SampleBuffer audioSample = new SampleBuffer(2);
        audioSample.ensureCapacity(BUFFER_SIZE);

        SampleBuffer videoSample = new SampleBuffer(0);

        int size = watermarks.size();

        Watermark nativeList[] = new Watermark[size];
        watermarks.toArray(nativeList);

        // Seeds frame dropping: on that path the first kept frame must have a timestamp above the
        // start.
        mLastVideoPts = startMs;

        while (!decodeDone && !aborted) {
            // mux audio; -3: sample read, -1: end of stream
            extractorResult = extractor.readData(trackIndices[1], startMs, null, audioSample, false);
            if (-3 == extractorResult) {
                double currentAudioLocalPos = audioSample.timeUs / 1000000.0;// second
                // Position as a fraction of end, e.g. 5 s into a 10 s end gives 0.5; it is only
                // logged.
                currentAudioPosition = currentAudioLocalPos / end;// percent
                // Samples outside [begin, end] are dropped by clearing the buffer; kept samples
                // keep their source timestamps.
                if (currentAudioLocalPos >= begin && currentAudioLocalPos <= end) {
                    if (muxer.isStarted()) {
                        for (SampleBuffer temp : audioSamples) {
                            audioBufInfo.offset = 0;
                            audioBufInfo.size = temp.size;
                            audioBufInfo.flags = temp.flags;
                            audioBufInfo.presentationTimeUs = temp.timeUs;
                            muxer.writeSampleData(temp.data, audioBufInfo);
                        }

                        if (audioSamples.size() > 0) {
                            audioSamples.clear();
                        }

                        audioBufInfo.offset = 0;
                        audioBufInfo.size = audioSample.size;
                        audioBufInfo.flags = audioSample.flags;
                        audioBufInfo.presentationTimeUs = audioSample.timeUs;
                        muxer.writeSampleData(audioSample.data, audioBufInfo);
                        audioSample.data.clear();

                        audioDone = true;
                    } else {
                        // The list keeps a reference to this buffer, so a fresh one is allocated
                        // for the next read.
                        audioSamples.add(audioSample);
                        audioSample = new SampleBuffer(2);
                        audioSample.ensureCapacity(BUFFER_SIZE);
                    }
                } else {
                    audioSample.data.clear();
                }
            } else if (-1 == extractorResult) {
                for (SampleBuffer temp : audioSamples) {
                    audioBufInfo.offset = 0;
                    audioBufInfo.size = temp.size;
                    audioBufInfo.flags = temp.flags;
                    audioBufInfo.presentationTimeUs = temp.timeUs;

                    muxer.writeSampleData(temp.data, audioBufInfo);

                    audioDone = true;
                }

                if (audioSamples.size() > 0) {
                    audioSamples.clear();
                }

                endFlags |= 1;

                Logger.i("[" + TAG + "]Read Audio end");

                if (endFlags == trackMask) {
                    if (audioStreamDuration * 0.1 > audioBufInfo.presentationTimeUs) {
                        Logger.i("[" + TAG + "]audio  IllegalStateException, progress v: " + currentVideoPosition + " a:" + currentAudioPosition);
                        throw new IllegalStateException("Illegal file!");
                    }

                    slowDecodeDone = true;
                }
            }

            // An input buffer is taken only when none is held; a held index carries over to later
            // passes until it is filled.
            if (index < 0 && !slowDecodeDone) {
                index = decoder.dequeueInputBuffer(0);

                if (index >= 0) {
                    ByteBuffer inputBuffer = decoderInputBuffers[index];
                    // The extractor writes straight into the codec's input buffer, and the buffer
                    // position after the read is the byte count queued below.
                    videoSample.data = inputBuffer;
                    inputBuffer.clear();
                }
            }

            if (index >= 0) {  // mux video
                extractorResult = extractor.readData(trackIndices[0], startMs, null, videoSample,
                        false);

                if (-3 == extractorResult && !slowDecodeDone) {
                    int position = videoSample.data.position();
                    videoPresentationTimeUs = videoSample.timeUs;
                    currentVideoPosition = videoPresentationTimeUs / (end * 1000000.0);

                    decoder.queueInputBuffer(index, 0, position,
                            videoPresentationTimeUs, 0);

                    index = -1;

                } else if (-1 == extractorResult) {
                    endFlags |= 2;

                    boolean isComplate = endFlags == trackMask ? true : false;

                    // both streams close to their end also count as complete
                    if (!isComplate) {
                        if (videoPresentationTimeUs > (videoStreamDuration * 0.9)
                                && audioBufInfo.presentationTimeUs > (audioStreamDuration * 0.9)) {
                            isComplate = true;
                        }
                    }

                    if (isComplate == true) {
                        Logger.i("[" + TAG + "]video  stopContral " + (endFlags == trackMask));

                        decoder.queueInputBuffer(index, 0, 0, 0,
                                MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        slowDecodeDone = true;

                        index = -1;
                    }
                }
            }

            if (!decodeDone) {
                // A timeout of 0 makes the drain non-blocking, so audio and video input keep
                // interleaving.
                int result = decoder.dequeueOutputBuffer(videoBufInfo, 0 /* timeoutUs */);

                if (result != MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // Output goes to a surface, so changed output buffers need no handling.
                    if (result == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    } else if (result == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        decoder.getOutputFormat();
                    } else if (result < 0) {
                        logError("unexpected result from decoder.dequeueOutputBuffer: " + result);
                    } else { // decoderStatus >= 0
                        if ((videoBufInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            decodeDone = true;
                            break;
                        }

                        // An empty buffer with a non-negative timestamp is still rendered.
                        boolean doRender = (videoBufInfo.size != 0);
                        if (!doRender && videoBufInfo.size == 0
                                && videoBufInfo.presentationTimeUs >= 0) {
                            doRender = true;
                        }

                        long encodeStartNanos = System.nanoTime();
                        // Rendering releases the frame to the FrameWriter surface, and
                        // awaitNewImage blocks until it arrives; drawing before that would use a
                        // stale image.
                        decoder.releaseOutputBuffer(result/*decoderStatus*/, doRender);

                        if (doRender) {
                            frameWriterExtractor.awaitNewImage();

                            long presentationTimeUs = videoBufInfo.presentationTimeUs;
                            double framePosition = presentationTimeUs / (1000000.0);
                            // Frames decoded from the earlier key frame up to begin are skipped,
                            // and the first frame past end stops decoding.
                            if (framePosition < begin || framePosition > end) {
                                if (framePosition > end) {
                                    decodeDone = true;
                                }
                                continue;
                            }

                            // Drop frame
                            if (mOutFrameRate > 0.0f && mOutFrameRate < averageFrameRate) {
                                if (presentationTimeUs <= mLastVideoPts) {
                                    Logger.verbose("[" + TAG + "]Drop frame");

                                    muxer.drainEncoder(false);
                                    continue;
                                }

                                mLastVideoPts = mLastVideoPts + mHlfFrameDelta * 2;
                                videoBufInfo.presentationTimeUs = mLastVideoPts;
                            }


                            frameWriterExtractor.drawFrame(muxer.getStatus() == 1, videoBufInfo.presentationTimeUs, transformMatrix, nativeList);
                            muxer.drainEncoder(false);

                            long encodeEndNanos = System.nanoTime();
                            encodeTotalNanos += encodeEndNanos - encodeStartNanos;
                            encodedFramesTotal++;

                            // Reports time elapsed since begin against the range length.
                            if (getListener() != null) {
                                getListener().onProgress(this, framePosition - begin, end - begin);
                            }
                        }
                    } // decoderStatus >= 0
                }
            }

        }

        // When an audio track was selected but no sample reached the muxer, one sync-flagged
        // sample stamped at startMs is written from the audio buffer.
        if (!audioDone && trackIndices[1] >= 0) {
            audioBufInfo.offset = 0;
            audioSample.size = 0x00000145;
            audioBufInfo.size = 0x00000145;
            audioSample.flags = 1;
            audioBufInfo.flags = MediaCodec.BUFFER_FLAG_SYNC_FRAME;
            audioBufInfo.presentationTimeUs = startMs;

            muxer.writeSampleData(audioSample.data, audioBufInfo);
            audioSample.data.clear();
        }

        for (int i = 0; i < size; ++i) {
            Watermark watermark = nativeList[i];
            if (watermark != null) {
                watermark.release();
            }
        }

        // Average time per kept frame in microseconds, e.g. 2,000,000,000 ns over 100 frames gives
        // 20,000 us.
        if (encodedFramesTotal > 0) {
            Logger.i("[" + TAG + "]" + ("Saving " + encodedFramesTotal + " frames took "
                    + (encodeTotalNanos / encodedFramesTotal / 1000) + " us per frame"));
        }
    }

    /**
     * Turns params into crop, output, watermark, mode and frame-rate fields, runs the cut through
     * CodecTestTask and blocks until it finishes, then judges success by whether the output file
     * exists. A failure that was not an abort ends in an exception; an aborted run returns false.
     */
    @Override
    protected boolean doCutVideo(VideoSetParams params) throws Exception {
        if (params == null) {
            return false;
        }

        // Stored statically so the software fallback can replay the same request.
        currentParams = params;
        boolean result = false;

        watermarks.clear();

        try {
            if (params.outHeight > 0 && params.outWidth > 0) {
                outWidth = params.outWidth;
                outHeight = params.outHeight;
            } else {
                outWidth = getShowWidth();
                outHeight = getShowHeight();
            }

            // A clip size with both sides zero means the whole show frame.
            if (params.clipWidth != 0 || params.clipHeight != 0) {
                sourceWidth = params.clipWidth;
                sourceHeight = params.clipHeight;
            } else {
                sourceWidth = getShowWidth();
                sourceHeight = getShowHeight();
            }

            cropX = params.clipX;
            cropY = params.clipY;
            outputPath = params.outFile;

            if (getListener() != null) {
                getListener().onBegan(this);
            }

            running = true;
            aborted = false;

            Logger.debug("[" + TAG + "]ready to add watermark");

            for (VideoSetParams.WatermarkEntry entry : params.watermarks) {
                Logger.i("[" + TAG + "]originWatermarks x " + entry.x + "y" + entry.y);
                Watermark watermark = Watermark.create(entry.bitmap, entry.x, entry.y, entry.width, entry.height, entry.startTime, entry.duration);

                // These are static on Watermark, so each cut overwrites the values every watermark
                // reads.
                Watermark.clipStart = params.clipStart;
                Watermark.clipEnd = params.clipEnd;

                watermarks.add(watermark);
            }
            double end = params.clipEnd;
            // An end of 0, or one past the file, means the end of the file.
            if (end > videoDuration || end == 0) {
                end = videoDuration;
            }
            mode = params.getCropType();
            watermarkOffsetX = params.fillR;
            watermarkOffsetY = params.fillG;
            watermarkRotation = params.fillB;
            targetSize = params.getCropParam();

            // A value from getVolume above 1 is used as the output frame rate, and half its frame
            // interval in microseconds is kept, e.g. 24 gives 1,000,000 / 24 / 2 = 20,833.
            if (params.getVolume() > 1.0f) {
                mOutFrameRate = params.getVolume();
                mHlfFrameDelta = (long) (1000000 / mOutFrameRate / 2);
            }

            if (params.getRotation() > 0) {
                mOutVideoRotate = params.getRotation();
            }

            // Blocks until the worker thread finishes, and rethrows any error it kept.
            CodecTestTask.start(this, context, outputPath, params.clipStart, end);

            result = new File(outputPath).exists();

            // After a software fallback, its own callbacks have already been forwarded, so the end
            // or cancel report is skipped here.
            if (!skipListener) {
                if (getListener() != null) {
                    if (aborted)
                        getListener().onCanceled(this);
                    else
                        getListener().onEnded(this);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            result = false;
        }

        if (!result && !aborted) {
            throw new Exception("Do cut video fail!");
        }
        running = false;
        return result;
    }

    /**
     * Runs the hardware path on a separate thread and keeps any final Throwable in error for start
     * to rethrow. It also listens to the fallback VideoFilterEdit and forwards each callback to
     * the owner's listener with the owner as the source.
     */
    private static class CodecTestTask implements Runnable, VideoEditor.Listener {
        private double startTime;
        private double endTime;
        private String path;
        private Context appContext;
        private HardwareVideoEditor owner;
        VideoFilterEdit editor = null;
        private Throwable error;

        private CodecTestTask(HardwareVideoEditor owner, Context appContext) {
            this.owner = owner;
            this.appContext = appContext;
        }

        /**
         * start and join run back to back, so the caller blocks for the whole cut while the work
         * runs on the named thread.
         */
        public static void start(HardwareVideoEditor owner, Context context, String path, double startTime, double endTime) throws Throwable {
            CodecTestTask codecTestTask = new CodecTestTask(owner, context);

            codecTestTask.path = path;
            codecTestTask.startTime = startTime;
            codecTestTask.endTime = endTime;

            Thread thread = new Thread(codecTestTask, "codec test");

            thread.start();
            thread.join();

            if (codecTestTask.error != null) {
                throw codecTestTask.error;
            }
        }

        @Override
        public void onBegan(VideoEditor videoEditor) {
            if (owner.getListener() != null) {
                owner.getListener().onBegan(owner);
            }
            if (editor != null)
                editor.release();
        }

        @Override
        public void onEnded(VideoEditor videoEditor) {
            if (owner.getListener() != null) {
                owner.getListener().onEnded(owner);
            }
        }

        @Override
        public void onProgress(VideoEditor videoEditor, double duration, double durationTotal) {
            if (owner.getListener() != null) {
                // Clamps progress to the total, e.g. 10.2 of 10 is reported as 10.
                duration = (duration > durationTotal ? durationTotal : duration);
                owner.getListener().onProgress(owner, duration, durationTotal);
            }
        }

        @Override
        public void onCanceled(VideoEditor videoEditor) {
            if (owner.getListener() != null) {
                owner.getListener().onCanceled(owner);
            }
            if (editor != null)
                editor.release();
        }

        /**
         * On success the encoder is drained with end of stream, unless aborted, and the muxer is
         * released. On any Throwable, if not aborted, the same source and params are cut with
         * VideoFilterEdit while a monitor thread forwards an abort. If that does not complete, the
         * partial output is deleted and the error kept for start.
         */
        @Override
        public void run() {
            boolean isComplete = false;
            // A one-element array so the anonymous monitor can see the stop signal change.
            boolean[] condition = new boolean[1];
            condition[0] = true;

            try {
                // When set, this forces the software fallback path.
                if (owner.hardwareExceptionFlag) {
                    throw new Throwable("TEST: Hardware to software");
                }

                HardwareVideoEditor.encodeRange(owner, path, startTime, endTime);

                if (!HardwareVideoEditor.isAborted2(owner)) {
                    owner.muxer.drainEncoder(true);
                }

                owner.muxer.release();

                HardwareVideoEditor.setSkipListener(false);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                Logger.i("[" + TAG + "]Hardware encoder fail! Try to encode with FFmpeg!");

                if (!HardwareVideoEditor.isAborted2(owner)) {
                    editor = new VideoFilterEdit(appContext);
                    editor.setListener(this);
                    boolean isReady = editor.open((HardwareVideoEditor.getSourcePath(owner)));

                    // aborts the software editor once the hardware editor is aborted
                    Thread monitor = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            while (!HardwareVideoEditor.isAborted2(owner) && !Thread.interrupted()
                                    && condition[0]) {
                                try {
                                    Thread.sleep(30);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (HardwareVideoEditor.isAborted2(owner)) {
                                try {
                                    editor.abort();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

                    if (isReady) {
                        monitor.start();
                        isComplete = editor.cutVideo(HardwareVideoEditor.getCurrentParams());

                        if (isComplete == false)
                            Logger.i("[" + TAG + "]VideoEditorAny cut fail! Please check media file format!");

                        HardwareVideoEditor.setSkipListener(true);

                    }

                    // Clearing the flag and interrupting end the monitor's loop whether it is
                    // polling or asleep.
                    condition[0] = false;

                    monitor.interrupt();

                    if (isReady)
                        editor.close();
                }

                // An aborted run never completes, so its output is also deleted and the error
                // kept.
                if (!isComplete) {
                    File deleteFile = new File(path);

                    if (deleteFile.exists())
                        deleteFile.delete();

                    error = throwable;
                }
            }
        }
    }

    /**
     * Static bridges let the nested task reach the owner's private state and methods.
     */
    private static void encodeRange(HardwareVideoEditor editor, String path, double begin, double end) throws IOException {
        editor.transcodeRange(path, begin, end);
    }

    private static boolean isAborted2(HardwareVideoEditor editor) {
        return editor.aborted;
    }

    private static boolean setSkipListener(boolean skip) {
        skipListener = skip;
        return skip;
    }

    private static String getSourcePath(HardwareVideoEditor editor) {
        return editor.sourcePath;
    }

    private static VideoSetParams getCurrentParams() {
        return currentParams;
    }

    /**
     * True whenever no cut is in progress, not just after an abort.
     */
    @Override
    protected boolean doIsAborted() {
        return !running;
    }

    @Override
    protected void doAbort() {
        // An abort outside a running cut is ignored; during a cut the flag is picked up by
        // feedEncoder's loop and the fallback monitor.
        if (running)
            aborted = true;
    }

    @Override
    protected String doGetCodecName(int i) {
        return null;
    }

    /**
     * Frame grabbing, combining, concatenating, stripping, resampling, reversing and audio
     * conversion all throw RuntimeException on this hardware editor.
     */
    @Override
    protected Bitmap doGetVideoFrame(float second, int destWidth, int destHeight) {
        throw new RuntimeException("Hardware video get video frame not support, Try software FFmpeg get video frame version");
    }

    @Override
    public int getVideoRGBAFrameSize() {
        throw new RuntimeException("Hardware video get video rgba frame size not support, Try software FFmpeg get video frame version");
    }

    @Override
    public void abortCombineMedia() {
        throw new RuntimeException("Hardware video Combine not support, Try software FFmpeg concat version");
    }

    @Override
    protected void addCombineAudioSrcFile(String strSrcFile, boolean bVideo, float scaleFactor) {
        throw new RuntimeException("Hardware video Combine not support, Try software FFmpeg concat version");
    }

    @Override
    public int stripVideo(String strSrcFile, String outFile, float startMs, float endMs) {
        throw new RuntimeException("Hardware video strip video not support, Try software FFmpeg concat version");
    }

    @Override
    protected int doconcatVideo(VideoSetParams params) {
        throw new RuntimeException("Hardware video Concat not support, Try software FFmpeg concat version");
    }

    @Override
    protected int addConcatVideo(String strSrcFile) {
        throw new RuntimeException("Hardware video Concat not support, Try software FFmpeg concat version");
    }

    @Override
    protected int doCombineMedia(String strSrcFile, String outFile) {
        throw new RuntimeException("Hardware video combine media not support, Try software FFmpeg concat version");
    }

    @Override
    public void initResample(int i, int i1, int i2, int i3, int i4, int i5) {
        throw new RuntimeException("Hardware video resample not support, Try software FFmpeg concat version");
    }

    @Override
    public int getNextResampleOutBufferSizeWithNextInputSamples(int nInputSize) {
        throw new RuntimeException("Hardware video resample not support, Try software FFmpeg concat version");
    }

    @Override
    public int getNextResampleOutBufferSizeWithNextInputSize(int i) {
        throw new RuntimeException("Hardware video resample not support, Try software FFmpeg concat version");
    }

    @Override
    public int resample(byte[] src, int srcSize, byte[] dst, int[] dstSize) {
        throw new RuntimeException("Hardware video resample not support, Try software FFmpeg concat version");
    }

    @Override
    public byte[] resample(byte[] src, int srcSize, int[] outSize) {
        throw new RuntimeException("Hardware video resample not support, Try software FFmpeg concat version");
    }

    /**
     * Audio bitrate is not tracked; 0 is returned.
     */
    @Override
    protected long _getAudioBitrate() {
        return 0;
    }

    @Override
    protected long _getVideoBitrate() {
        return videoBitrate;
    }

    @Override
    protected int doReverseVideo(String strSrcFile, int lFlag) {
        throw new RuntimeException("Hardware video reverse has not been done yet! Try software FFmpeg reverse version");
    }

    @Override
    protected int doReverseVideo(VideoSetParams params) {
        throw new RuntimeException("Hardware video reverse has not been done yet! Try software FFmpeg reverse version");

    }

    /**
     * Opens the source, then cuts with crop type 1 over the whole show frame at the show size.
     * Returns 0 on success and -1 on failure.
     */
    @Override
    public int cutVideo(String strSrcFile, String outFile, float startMs, float endMs) {
        int failResult = -1;
        boolean opened = this.open(strSrcFile);
        if (!opened) {
            return failResult;
        } else {
            VideoSetParams params = new VideoSetParams();
            params.setCropType(1);
            params.setClipRegion(0, 0, this.getShowWidth(), this.getShowHeight(), startMs, endMs);
            params.setOutputSize(outFile, this.getShowWidth(), this.getShowHeight());
            opened = this.cutVideo(params);
            return opened ? 0 : failResult;
        }
    }

    @Override
    protected float[] doGetConcatSegmentDuration() {
        return null;
    }

    @Override
    protected int doremuxStripMedia(String strSrcFile, String outFile, int flag) {
        throw new RuntimeException("Hardware video strip not support, Try software FFmpeg Strip version");
    }

    @Override
    protected float doGetAverFramerate() {
        return averageFrameRate;
    }

    @Override
    public int convertAudio(String strSrcFile, String outFile, int nSamplerate, int nChannels,
                            int nSamplePerChannel) {
        throw new RuntimeException("Hardware video convertAudio not support, Try software FFmpeg concat version");
    }


    /**
     * Only filePath and timeStamps reach the generator; any exception is printed, and 0 is
     * returned in every case.
     */
    @Override
    protected int doGenerateThumb(String filePath, String outputDir, double[] timeStamps, int size) {
        ThumbnailGenerator thumbnailGenerator = new ThumbnailGenerator();
        try {
            thumbnailGenerator.generate(filePath, timeStamps);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Releases the muxer from the latest cut, if one was created.
     */
    @Override
    public void release() {
        if (muxer != null)
            muxer.release();
    }
}
