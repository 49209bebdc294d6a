/*
 * Runs an anchor-generation engine on camera frames and on still bitmaps. The constructor loads
 * the two models on a background task and publishes the engine only after Init succeeds. While
 * enabled, produceData repacks each frame into dense 4-byte pixels and passes the engine's match
 * flags to MatchResultCallback. It also records the first frame's size, which detectAnchors uses
 * to resize a bitmap before finding anchors and scaling them back.
 */
package com.elrovio.helpcapture;

import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import app.core.context.AppContext;

import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.renvozo.core.mtanchorgeneration.MTAnchorGeneration;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.renderarch.arch.data.snapshot.FrameState;
import com.renvozo.library.renderarch.arch.data.snapshot.BufferState;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;
import com.renvozo.library.util.Debug.Debug;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 锚点管理类
 */
public class AnchorManager extends com.renvozo.library.camera.extension.ExtraFeature {

    private static final String TAG = "AnchorManager";

    /**
     * The init task writes this once, and frame and detection threads read it; volatile means a
     * reader sees either null or a generator whose Init has returned.
     */
    private volatile MTAnchorGeneration anchorGenerator;
    private MatchResultCallback matchCallback;
    private boolean enabled;

    private static final String PROVIDER_KEY = "ProviderKey_AnchorManager";

    private Bitmap scaledBitmap;
    /**
     * Width and height of the first camera frame; both are zero until a frame arrives, and later
     * frames never change them.
     */
    private int[] targetSize = new int[2];


    public AnchorManager() {
        TaskExecutor.submit(new NamedTask("Help-Selfie-init-Model") {
            @Override
            public void execute() {
                try {
                    MTAnchorGeneration generator = new MTAnchorGeneration();
                    generator.SetParameters(MTAnchorGeneration.Parameters.anchorMatchThreshold,
                            HelpSelfieConfig.getMatchThreshold());
                    generator.Init(HelpSelfieConfig.MODEL_A_PATH, HelpSelfieConfig.MODEL_B_PATH,
                            HelpSelfieConfig.getMatchCount(), HelpSelfieConfig.getDefaultRadius(), AppContext.getApplication()
                                    .getAssets());
                    // Assigned only after Init returns, so a half-built engine is never seen;
                    // after an exception it stays null and both matching and detection do nothing.
                    anchorGenerator = generator;
                } catch (Exception e) {
                    e.printStackTrace();
                    Debug.e("yyp", "-------锚点SDK初始化失败了-------");
                    anchorGenerator = null;
                }
            }
        });
    }

    /**
     * 是否检测锚点，设置为检测中后 {@link #X} 才会执行
     */
    public void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * 锚点检测回调接口
     */
    public interface AnchorPointsCallback {
        void onAnchorsDetected(List<PointF> anchors);
    }

    @Override
    public String getProviderTag() {
        return PROVIDER_KEY;
    }

    @Override
    public void recycle(Object processedData) {

    }

    /**
     * 处理相机返回的帧数据
     */
    @Override
    public Object produceData(FrameState frameState, Map<String, Object> outEvents) {

        //当存储的尺寸为0 时，就把相机的尺寸存进去
        if (targetSize[0] == 0 || targetSize[1] == 0) {
            targetSize[0] = frameState.bufferState.width;
            targetSize[1] = frameState.bufferState.height;
        }

        if (frameState == null || frameState.bufferState == null || frameState.bufferState.buffer == null
                || !enabled) {
            return null;
        }
        BufferState bufferState = frameState.bufferState;
        final int cameraWidth = bufferState.width;
        final int cameraHeight = bufferState.height;

        ByteBuffer input = bufferState.buffer;
        ByteBuffer copy = ByteBuffer.allocate(input.capacity());

        // rewind first so the copy takes every byte from position zero; rewinding again leaves the
        // shared frame buffer at zero for whoever reads it next.
        frameState.bufferState.buffer.rewind();
        copy.put(frameState.bufferState.buffer);

        frameState.bufferState.buffer.rewind();
        copy.flip();
        byte[] source = new byte[copy.remaining()];
        copy.get(source);
        // 转换相机返回的format 成anchorGenerator sdk 可以使用的格式
        byte[] results = new byte[cameraWidth * cameraHeight * 4];
        int indexResults = 0;

        // Output rows are packed at width*4 bytes with no padding, matching the row stride passed
        // to DetectMatch. Writing starts at index 4 while row 0 drops its first four pixels; for a
        // 640x480 frame, row 0 fills bytes 4 to 2547, row 1 begins at 2548, and the last 12 bytes
        // stay zero.
        results[0] = 0;
        results[1] = 0;
        results[2] = 0;
        results[3] = 0;

        indexResults = 4;

        for (int i = 0; i < cameraHeight; i++) {
            // stride is bytes per source row, so any padding past width*4 is skipped and pixel j
            // sits at stride*i + j*4.
            int indexSource = frameState.bufferState.stride * i;
            for (int j = 0; j < cameraWidth; j++) {

                // 跳过首行前4个像素，结果整体偏移4个字节
                if (i == 0 && j <= 3) {
                    continue;
                }
                // The first three bytes of each source pixel are copied in order, and the fourth
                // output byte is set to 0xff whatever the source held.
                results[indexResults] = source[indexSource + j * 4 + 0];
                indexResults++;
                results[indexResults] = source[indexSource + j * 4 + 1];
                indexResults++;
                results[indexResults] = source[indexSource + j * 4 + 2];
                indexResults++;
                results[indexResults] = (byte) (0xff);
                indexResults++;
            }
        }

        //转成byte数组传给DetectMatch 检测是否匹配成功
        MTAnchorGeneration generator = anchorGenerator;
        if (generator == null) {
            return null;
        }
        MTAnchorGeneration.MTAnchorMatchingResult matchingResult =
                generator.DetectMatch(results, cameraWidth, cameraHeight, cameraWidth * 4, 1);
        // The callback fires only when the engine returns exactly getMatchCount() flags, two with
        // the current config; a null result or any other length is dropped silently.
        if (matchingResult != null && matchingResult.match_array != null
                && matchingResult.match_array.length == HelpSelfieConfig.getMatchCount()) {
            MatchResultCallback callback = matchCallback;
            if (callback != null) {
                callback.onMatchResult(matchingResult.match_array);
            }
        }

        return null;
    }

    /**
     * 匹配结果的回调
     */
    public interface MatchResultCallback {
        void onMatchResult(boolean[] matchData);
    }

    @Override
    public void consumeData(@Nullable Object data, SessionState sessionState) {

    }

    @Override
    public boolean isDataRequired() {
        return true;
    }

    @Override
    public int getRenderOrder() {
        return 2;
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public NodeServer getNodesServer() {
        return null;
    }

    /**
     * 检测锚点
     */
    public void detectAnchors(final Bitmap source, final AnchorPointsCallback callback) {

        // Runs on the task executor, so the callback is called on that worker thread, with null
        // when the bitmap is not valid, the engine is not ready or no frame size has been recorded
        // yet.
        TaskExecutor.submit(new NamedTask("detectAnchor") {
            @Override
            public void execute() {
                if (com.renvozo.library.image.bitmap.BitmapUtil.isValid(source) && anchorGenerator != null
                        && targetSize[0] > 0 && targetSize[1] > 0) {
                    //把图片缩放到目标尺寸
                    scaledBitmap = Bitmap.createScaledBitmap(source.copy(Bitmap.Config.ARGB_8888, true),
                            targetSize[0], targetSize[1], false);
                    int width = scaledBitmap.getWidth();
                    int height = scaledBitmap.getHeight();

                    // A heap buffer: its array is the pixels handed to the engine (only Android's direct buffers
                    // have one).
                    ByteBuffer buffer = ByteBuffer.allocate(width * height * 4);
                    scaledBitmap.copyPixelsToBuffer(buffer);


                    MTAnchorGeneration.MTAnchorArray originAnchors =
                            anchorGenerator.DetectAnchor(buffer.array(), width, height, width * 4, 1);

                    //计算目标尺寸和，原始尺寸的比例，用于缩放点的位置
                    float scale =
                            source.getWidth() * 1.0f / targetSize[0];

                    List<PointF> pointsToReturn = toScaledPoints(originAnchors, scale);
                    if (callback != null) {
                        callback.onAnchorsDetected(pointsToReturn);
                    }
                } else {
                    if (callback != null) {
                        callback.onAnchorsDetected(null);
                    }
                }
            }
        });

    }

    /**
     * Returns null when the engine gave no array; otherwise one point per reported anchor, with x
     * and y multiplied by scale and the radius only logged. A size of zero gives an empty list,
     * not null.
     */
    private List<PointF> toScaledPoints(MTAnchorGeneration.MTAnchorArray originAnchors, float scale) {
        if (originAnchors == null || originAnchors.size < 0) {
            return null;
        }

        Debug.e("yyp", "=======================锚点信息 start========================");
        List<PointF> pointsToReturn = new ArrayList<>();
        for (int i = 0; i < originAnchors.size; i++) {
            Debug.e("yyp", "calculate: x[" + i + "]: " + originAnchors.anchor_point[i].x);
            Debug.e("yyp", "calculate: y[" + i + "]: " + originAnchors.anchor_point[i].y);

            Debug.e("yyp", "calculate: raius[" + i + "]: " + originAnchors.anchor_point[i].radius);
            PointF pointF = new PointF();
            pointF.set(originAnchors.anchor_point[i].x * scale, originAnchors.anchor_point[i].y * scale);
            pointsToReturn.add(pointF);
            Debug.e("yyp", "---xxxx---->" + pointF.x + "--yyyy---> " + pointF.y);
        }
        Debug.e("yyp", "=======================锚点信息end========================");
        return pointsToReturn;
    }


    /**
     * Read once per frame in produceData and called on the frame thread; setting null stops match
     * reports.
     */
    public void setMatchCallback(MatchResultCallback listener) {
        this.matchCallback = listener;
    }
}
