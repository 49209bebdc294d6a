/*
 * Runs animal detection on camera frames through a native detector and hands each result to the
 * lifecycle nodes that ask for it. The detector is created lazily. The first frame that finds none
 * schedules loading on a background executor and returns null, and later frames use the detector
 * once the loader publishes it. Each frame takes a result object from a pool, runs detection into
 * it, and maps the detection region to frame size, mirroring for some rotations. The result then
 * goes to listeners when it is applied and back to the pool when it is released.
 */
package f.k.animal;

import android.graphics.RectF;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.node.BaseDetectionManager;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.FocusEventListener;
import com.renvozo.library.camera.node.impl.RotationListener;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.ObjectPool;
import com.renvozo.library.camera.util.executor.CameraExecutor;
import com.elrovio.util.NamedTask;
import com.renvozo.library.renderarch.arch.data.snapshot.FrameState;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;
import com.renvozo.mtobjdetect.MTAnimalData;
import com.renvozo.mtobjdetect.MTThingsDetectorNative;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 动物识别manager（ manager_name : MTAnimalDetectionManager  ）
 * 实现功能 ：
 *    动物识别处理。
 */
public class AnimalDetectionManager extends BaseDetectionManager implements FocusEventListener, RotationListener, com.renvozo.library.camera.node.Node {

    private static final String TAG = "MTAnimalDetectionManage";

    /**
     * Set by attachNodesServer. hasActiveDetector and dispatchToChildren read the lifecycle nodes
     * from it, so a server must be attached before either runs.
     */
    private NodeServer nodesServer;

    /**
     * Volatile so the frame thread sees the detector written by the loader thread without taking
     * the lock. detectFromFrame reads it once per frame.
     */
    private volatile MTThingsDetectorNative detector;
    /**
     * Passed to the native create call. Null or empty makes loadModel return early, so no detector
     * is ever built and every frame yields null.
     */
    private List<String> modelPaths;
    //对象池为了重复利用结果对象
    private ObjectPool<MTAnimalData> frameDataPool = new ObjectPool<>(4);
    /**
     * Set only after a load is scheduled and never reset, so at most one load is scheduled per
     * instance. While it stays false, for example because the paths were empty, a later frame can
     * still trigger loading.
     */
    private boolean initStarted = false;
    /**
     * Guards the destroyed flag and the handoff of the detector between the loader task and
     * destroyDetector.
     */
    private final Object lock = new Object();
    /**
     * Once true it is never cleared. A load that finishes afterwards frees its new detector
     * instead of publishing it.
     */
    private boolean destroyed = false;
    //方向
    private int orientation = 1;
    //识别区域，按方向交换坐标后的矩形
    private final RectF mappedRect = new RectF();

    /**
     * Copies only the model paths; the pool, orientation and region rectangle come from the field
     * initializers.
     */
    public AnimalDetectionManager(Builder builder) {
        modelPaths = builder.modelPaths;
    }

    /**
     * Hands a finished result back to the pool. A null result is ignored.
     */
    @Override
    public void releaseDetectResult(Object data) {
        ANRTrace.enter(44499);
        releaseData(data);
        ANRTrace.exit(44499);
    }

    @Override
    public void onCameraOpened(CameraContainer container) {
        ANRTrace.enter(44511);
        ANRTrace.exit(44511);
    }

    /**
     * Also returned by getTagName.
     */
    public static String getManagerName() {
        ANRTrace.enter(44504);
        ANRTrace.exit(44504);
        return "MTAnimalDetectionManager";
    }

    //子线程加载模型
    private void loadModel() {
        ANRTrace.enter(44487);
        if (modelPaths == null || modelPaths.isEmpty()) {
            ANRTrace.exit(44487);
            return;
        }
        if (initStarted) {
            ANRTrace.exit(44487);
            return;
        }
        // Creating the native detector happens on an executor thread so the frame thread is not
        // held up. Frames that arrive before it finishes get null.
        CameraExecutor.execute4(new NamedTask("InitAnimalDetect") {
            @Override
            public void execute() {
                ANRTrace.enter(44519);
                // Created outside the lock, so destroyDetector never waits on model loading; the
                // destroyed flag is checked only after creation.
                MTThingsDetectorNative newDetector = MTThingsDetectorNative.create(modelPaths);
                synchronized (lock) {
                    if (destroyed) {
                        if (ThrottledCameraLog.isEnabled()) {
                            ThrottledCameraLog.debug(TAG, "Animal Detector destroyed in LoadModel thread.");
                        }
                        // Destruction already ran while this detector was being built, so this
                        // task frees it itself.
                        newDetector.destroy();
                        ANRTrace.exit(44519);
                        return;
                    }
                    detector = newDetector;
                }
                ANRTrace.exit(44519);
            }
        });
        // Set on the calling thread right after scheduling, not when loading ends, so frames
        // arriving during the load do not schedule a second one.
        initStarted = true;
        ANRTrace.exit(44487);
    }

    //从对象池中获取结果
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public MTAnimalData acquireAnimalData() {
        // The pool may come back empty; acquire then returns null and a fresh MTAnimalData is
        // made, so a frame always gets a result object.
        ANRTrace.enter(44488);
        MTAnimalData data = frameDataPool.acquire();
        if (data == null) {
            data = new MTAnimalData();
        }
        ANRTrace.exit(44488);
        return data;
    }

    @Override
    public void onCameraClosed(CameraContainer container) {
        ANRTrace.enter(44510);
        ANRTrace.exit(44510);
    }

    @Override
    public void destroyDetector(CameraContainer container) {
        ANRTrace.enter(44513);
        // Sets the flag under the same lock as the loader, so a detector is destroyed exactly
        // once, by whichever side finishes second. The field is cleared, so frames no longer reach
        // the destroyed detector.
        synchronized (lock) {
            //设置销毁标记，已加载的检测器在此释放
            destroyed = true;
            if (detector != null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "Animal Detector destroyed in main thread.");
                }
                detector.destroy();
                detector = null;
            }
        }
        ANRTrace.exit(44513);
    }

    @Override
    public Object processFrame(FrameState frame, Map<String, Object> params) {
        ANRTrace.enter(44505);
        // The params map is not used. The result is null when the frame has no byte data or the
        // detector is not loaded yet.
        MTAnimalData data = detectFromFrame(frame);
        ANRTrace.exit(44505);
        return data;
    }

    //识别，判断模型是否加载好，加载线程需要耗时。
    private MTAnimalData detectFromFrame(FrameState frame) {
        ANRTrace.enter(44490);
        // A frame with null byte data returns no result and does not trigger model loading.
        if (frame.byteState.data == null) {
            ANRTrace.exit(44490);
            return null;
        }
        // The local copy keeps the null check and the detect calls below on one reference, even if
        // the field is cleared meanwhile.
        MTThingsDetectorNative newDetector = detector;
        if (newDetector == null) {
            loadModel();
            ANRTrace.exit(44490);
            return null;
        }
        MTAnimalData data = acquireAnimalData();
        // A ready frame is detected from its RGBA buffer; otherwise the NV21 byte data is used.
        if (frame.ready) {
            // A direct buffer is passed as it is; a heap buffer is passed through its backing
            // array.
            if (frame.bufferState.buffer.isDirect()) {
                newDetector.detectRGBA(data.nativeHandle, frame.bufferState.buffer,
                    frame.bufferState.rotation, frame.bufferState.width, frame.bufferState.height, frame.bufferState.stride);
            } else {
                newDetector.detectRGBAByteArray(data.nativeHandle, frame.bufferState.buffer.array(),
                    frame.bufferState.rotation, frame.bufferState.width, frame.bufferState.height, frame.bufferState.stride);
            }
        } else {
            newDetector.detectNV21(data.nativeHandle, frame.byteState.data,
                frame.byteState.rotation, frame.byteState.offset, frame.byteState.length, frame.byteState.offset);
        }
        // Uses the same source branch as detection, so the region is scaled with the dimensions of
        // the input that was detected.
        if (frame.ready) {
            fillResult(data,
                frame.bufferState.width, frame.bufferState.height,
                frame.bufferState.rotation, frame.bounds);
        } else {
            fillResult(data,
                frame.byteState.offset, frame.byteState.length,
                frame.byteState.rotation, frame.bounds);
        }
        ANRTrace.exit(44490);
        return data;
    }

    //解析结果的回调。
    @Override
    public void onResultApplied(Object detectData, SessionState session) {
        ANRTrace.enter(44506);
        // The session's byte offset and length are passed on as the width and height arguments of
        // dispatchResult.
        dispatchResult(detectData, session.bytes.offset, session.bytes.length);
        ANRTrace.exit(44506);
    }

    @Override
    public void onPreviewStarted(CameraContainer containerf, Bundle extras) {
        ANRTrace.enter(44508);
        ANRTrace.exit(44508);
    }

    @Override
    public void onPreviewStopped(CameraContainer container) {
        ANRTrace.enter(44512);
        ANRTrace.exit(44512);
    }

    @Override
    public void onFrameStart(CameraContainer container) {
        ANRTrace.enter(44509);
        ANRTrace.exit(44509);
    }

    @Override
    public String getName() {
        ANRTrace.enter(44502);
        ANRTrace.exit(44502);
        return "AnimalDetect";
    }

    @Override
    public int getPriority() {
        ANRTrace.enter(44500);
        ANRTrace.exit(44500);
        return 1;
    }

    @Override
    public void onSessionStarted(CameraContainer container, Bundle extras) {
        ANRTrace.enter(44507);
        ANRTrace.exit(44507);
    }

    @Override
    public void onSessionReady(CameraContainer container, Bundle extras) {
        ANRTrace.enter(44514);
        ANRTrace.exit(44514);
    }

    @Override
    public void setRotation(int orientation) {
        ANRTrace.enter(44496);
        // Read by fillResult on later frames. Value 2 makes it swap x and y of the detection
        // bounds.
        this.orientation = orientation;
        ANRTrace.exit(44496);
    }

    @Override
    public String getTagName() {
        ANRTrace.enter(44503);
        String managerName = getManagerName();
        ANRTrace.exit(44503);
        return managerName;
    }

    /** As a camera node: the camera hands its node server in here. */
    @Override
    public void setNodeServer(NodeServer nodeServer) {
        // Delegates so the base class and the local field both receive the server.
        attachNodesServer(nodeServer);
    }

    @Override
    public void attachNodesServer(NodeServer nodesServer) {
        ANRTrace.enter(44498);
        // The base class gets the server first, then the local field that getNodesServer returns.
        super.attachNodesServer(nodesServer);
        this.nodesServer = nodesServer;
        ANRTrace.exit(44498);
    }

    @Override
    public NodeServer getNodesServer() {
        ANRTrace.enter(44497);
        NodeServer nodeServer = nodesServer;
        ANRTrace.exit(44497);
        return nodeServer;
    }

    @Override
    public boolean hasDetection() {
        ANRTrace.enter(44501);
        boolean hasActiveDetector = hasActiveDetector();
        ANRTrace.exit(44501);
        return hasActiveDetector;
    }

    private boolean hasActiveDetector() {
        ANRTrace.enter(44489);
        // Returns true at the first lifecycle node that is an AnimalDataListener requiring
        // detection, and false when none is found, including an empty list.
        ArrayList nodes = getNodesServer().getLifecycleNodes();
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i) instanceof AnimalDataListener && ((AnimalDataListener) nodes.get(i)).isAnimalDetectionRequired()) {
                ANRTrace.exit(44489);
                return true;
            }
        }
        ANRTrace.exit(44489);
        return false;
    }

    /**
     * Takes effect only while no load has been scheduled; once initStarted is true, new paths are
     * not loaded.
     */
    public void setModelPaths(List<String> modelPaths) {
        ANRTrace.enter(44486);
        this.modelPaths = modelPaths;
        ANRTrace.exit(44486);
    }

    /**
     * Carries only model paths. Building without setting them leaves null, which disables loading.
     */
    public static class Builder {
        private List<String> modelPaths;

        public AnimalDetectionManager build() {
            ANRTrace.enter(44521);
            AnimalDetectionManager animalDetectionManager = new AnimalDetectionManager(this);
            ANRTrace.exit(44521);
            return animalDetectionManager;
        }

        public Builder setModelPaths(List<String> modelPaths) {
            ANRTrace.enter(44520);
            this.modelPaths = modelPaths;
            ANRTrace.exit(44520);
            return this;
        }
    }

    //解析结果通知子node
    private void dispatchResult(@Nullable Object animalData, int width, int height) {
        ANRTrace.enter(44492);
        // A null result from a skipped frame is not dispatched.
        if (animalData != null) {
            dispatchToChildren((MTAnimalData) animalData, width, height);
        }
        ANRTrace.exit(44492);
    }

    //释放结果
    private void releaseData(Object animalData) {
        ANRTrace.enter(44493);
        if (animalData != null) {
            // Null is ignored. Any other object must be an MTAnimalData or the cast throws
            // ClassCastException.
            frameDataPool.release((MTAnimalData) animalData);
        }
        ANRTrace.exit(44493);
    }

    //做个旋转，mirror，缩放到真实数据尺寸
    private void fillResult(MTAnimalData animalData, int w, int h, int rotation, RectF bounds) {
        // Worked case with orientation 1, bounds (0.1, 0.2, 0.5, 0.6), w 640, h 480. The bounds
        // scale to (64, 96, 320, 288), which passes width 256, height 192, top 96 and left 64.
        ANRTrace.enter(44491);
        RectF b;
        // In orientation 2 the bounds are transposed by swapping x and y. Null bounds cover the
        // whole frame.
        if (bounds != null && orientation == 2) {
            mappedRect.set(bounds.top, bounds.left, bounds.bottom, bounds.right);
            b = mappedRect;
        } else if (bounds != null) {
            mappedRect.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
            b = mappedRect;
        } else {
            // With null bounds the region is the whole frame; for 640 by 480 that gives width 640,
            // height 480, top 0, left 0.
            mappedRect.set(0f, 0f, 1f, 1f);
            b = mappedRect;
        }
        // scaleRect returns a new RectF, so the reused mappedRect is not changed by scaling.
        b = scaleRect(b, w, h);
        // Rotations 2, 4, 5 and 7 mirror the features across width w; every other rotation leaves
        // them unmirrored.
        if (rotation == 2 || rotation == 7) {
            animalData.mirrorAnimalFeature(w);
        } else if (rotation == 4 || rotation == 5) {
            animalData.mirrorAnimalFeature(w);
        }
        // Width and height are truncated to int while top and left stay float. Top comes before
        // left in the argument order.
        animalData.setNormalizeParams((int) b.width(), (int) b.height(), b.top, b.left, rotation);
        ANRTrace.exit(44491);
    }

    //这个就是将对应数据分发给需要的子node
    private void dispatchToChildren(MTAnimalData animalData, int width, int height) {
        ANRTrace.enter(44494);
        if (animalData != null) {
            // Every lifecycle node that is an AnimalDataListener and requires detection receives
            // the same pooled instance.
            ArrayList nodes = getNodesServer().getLifecycleNodes();
            for (int i = 0; i < nodes.size(); i++) {
                if (nodes.get(i) instanceof AnimalDataListener) {
                    AnimalDataListener listener = ((AnimalDataListener) nodes.get(i));
                    if (listener.isAnimalDetectionRequired()) {
                        listener.onAnimalDataAvailable(animalData, width, height);
                    }
                }
            }
        }
        ANRTrace.exit(44494);
    }

    //对结果做一个缩放
    private RectF scaleRect(RectF matrixBounds, int width, int height) {
        ANRTrace.enter(44495);
        // Scales x by width and y by height, treating the bounds as fractions of the frame.
        float left = matrixBounds.left * width;
        float top = matrixBounds.top * height;
        float right = matrixBounds.right * width;
        float bottom = matrixBounds.bottom * height;
        RectF copy = new RectF(left, top, right, bottom);
        ANRTrace.exit(44495);
        return copy;
    }

}
