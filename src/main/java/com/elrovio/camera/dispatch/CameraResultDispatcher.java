/*
 * Collects per-frame results from the camera, face, hand, segmentation, 3D, animal and ARCore
 * pipelines and hands them to a list of render proxies. Most result types have a need query, which
 * returns true once any registered proxy has that component class enabled, and a matching callback
 * that fills one reusable holder and sets it as a component on the proxies. The dispatcher also
 * serves as the proxies' RenderThread, posting their tasks to the preview engine's queues. It
 * forwards render init, release and per-frame data from the texture callbacks. Proxies must be
 * added with addRenderProxy before they receive anything, and onReset clears their results and
 * enables all of them.
 */
package com.elrovio.camera.dispatch;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.CrashInfoCollector;
import com.elrovio.camera.aiengine.BodyMaskReceiver;
import com.elrovio.camera.aiengine.CameraFeature;
import com.elrovio.camera.aiengine.CameraStateListener;
import com.elrovio.camera.aiengine.DL3DNodesReceiver;
import com.elrovio.camera.aiengine.DetectionListener;
import com.elrovio.camera.aiengine.HairMaskReceiver;
import com.elrovio.camera.aiengine.RenderEventListener;
import com.elrovio.camera.data.AnimalInfo;
import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.camera.data.FaceDetectData;
import com.elrovio.camera.data.FaceInfo;
import com.elrovio.camera.data.FaceMeshData;
import com.elrovio.camera.data.FaceYuvFrame;
import com.elrovio.camera.data.FloatArrayPair;
import com.elrovio.camera.data.FrameProcessor;
import com.elrovio.camera.data.GestureData;
import com.elrovio.camera.data.GlTextureHolder;
import com.elrovio.camera.data.InnerHolder;
import com.elrovio.camera.data.Model3DHolder;
import com.elrovio.camera.data.ValueHolder;
import com.elrovio.camera.neck.NeckResult;
import com.elrovio.camera.newrender.renderproxy.BlurRenderProxy;
import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.google.ar.core.AugmentedFace;
import com.renvozo.library.ar.core.ArCoreCameraListener;
import com.renvozo.library.ar.core.ArCoreHitTestListener;
import com.renvozo.library.arcore2.ArCoreHitTestProvider;
import com.renvozo.library.arcore2.ArCoreInfoListener;
import com.renvozo.library.arcore2.AugmentedFaceNode;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.CameraEventListener;
import com.renvozo.library.camera.node.impl.CameraLifecycleListener;
import com.renvozo.library.camera.node.impl.FrameListener;
import com.renvozo.library.camera.node.impl.ParamsListener;
import com.renvozo.library.camera.node.impl.PreviewListener;
import com.renvozo.library.render.core.annotation.CallbackTarget;
import com.renvozo.library.egl.queue.PreviewEngine;
import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.MTAiInterface.MTDL3DModule.MTDL3DResult;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.renvozo.mtlab.MTAiInterface.MTHandModule.MTHand;
import com.renvozo.mtlab.MTAiInterface.MTHandModule.MTHandResult;
import com.renvozo.mtlab.MTAiInterface.MTSegmentModule.MTSegment;
import com.renvozo.mtobjdetect.MTAnimalData;
import com.res.ANRTrace;

import f.k.animal.AnimalDataListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CameraResultDispatcher implements AnimalDataListener, ArCoreCameraListener, AugmentedFaceNode,
        CameraLifecycleListener, FrameListener, PreviewListener, DetectionListener, ParamsListener, RenderThread,
        CameraEventListener, HairMaskReceiver, ArCoreInfoListener, ArCoreHitTestListener, BodyMaskReceiver,
        DL3DNodesReceiver, RenderEventListener, CameraFeature, CameraStateListener,
        com.renvozo.library.camera.node.Node {

    public static final String NEED_HAND_POSE = "NeedHandPose";
    public static final String NEED_HAND_GESTURE = "NeedHandGesture";
    /**
     * Set once in the static block below to the simple class name.
     */
    public static final String TAG;
    /**
     * Supplies the primary and render engines that queued tasks are posted to; when it is null,
     * queued tasks are dropped silently.
     */
    private PreviewEngine renderHost;
    /**
     * Holder for the generic segment mask, created on the first onSegment call and reused
     * afterwards, so every proxy keeps the same instance from frame to frame.
     */
    private FrameProcessor segmentTexture;
    /**
     * Hair mask holder, created lazily by onHairMask and refreshed in place from each non-null
     * result.
     */
    private FaceYuvFrame primarySegment;
    /**
     * Guards onRenderInit and onRenderRelease so each proxy's initRender and releaseRender
     * alternate instead of repeating; volatile because the texture callbacks and release() may run
     * on different threads.
     */
    private volatile boolean started;
    /**
     * A copy-on-write list, so each loop below walks a snapshot: a proxy added during a dispatch
     * is not visited by that dispatch and causes no ConcurrentModificationException.
     */
    private List<RenderProxyBase> renderProxies = new CopyOnWriteArrayList<>();
    /**
     * Body mask holder, filled the same way as the hair mask holder but by onBodyMask.
     */
    private GlTextureHolder secondarySegment;
    /**
     * ARCore frame state holder; like the holders below it, it is created on first use and then
     * mutated and handed out again on later frames rather than replaced.
     */
    private ValueHolder frameResult;
    private FloatArrayPair cameraMatrices;
    /**
     * Shared by onValidRectChange, updateWidth, updateHeight and the aspect-ratio callbacks, which
     * each change part of it and push the whole object again.
     */
    private FaceInfo cameraParams;
    private FaceMeshData augmentedFaces;
    private FaceDataHolder faceResult;
    private FaceDetectData handResult;
    private Model3DHolder dl3dResult;
    private AnimalInfo animalResult;
    private InnerHolder detectResult;

    static {
        // Every method here brackets its body with a matching ANRTrace enter and exit pair under
        // its own number, and each early return calls exit before returning so the pairs stay
        // balanced.
        ANRTrace.enter(13640);
        TAG = CameraResultDispatcher.class.getSimpleName();
        ANRTrace.exit(13640);
    }

    /**
     * The engine may be null; queueEvent and queueRenderEvent check it before each use.
     */
    public CameraResultDispatcher(PreviewEngine engine) {
        renderHost = engine;
    }

    /**
     * Sets ten per-frame result component types to null on every proxy, so nothing from earlier
     * frames stays attached; onReset calls this before it enables the proxies again.
     */
    private void clearRenderProxyResults() {
        ANRTrace.enter(13566);
        if (renderProxies == null) {
            ANRTrace.exit(13566);
            return;
        }
        for (RenderProxyBase proxy : renderProxies) {
            proxy.setComponent(null, FaceDataHolder.class);
            proxy.setComponent(null, AnimalInfo.class);
            proxy.setComponent(null, FloatArrayPair.class);
            proxy.setComponent(null, FaceMeshData.class);
            proxy.setComponent(null, ValueHolder.class);
            proxy.setComponent(null, FaceDetectData.class);
            proxy.setComponent(null, FaceYuvFrame.class);
            proxy.setComponent(null, GlTextureHolder.class);
            proxy.setComponent(null, NeckResult.class);
            proxy.setComponent(null, InnerHolder.class);
        }
        ANRTrace.exit(13566);
    }

    /**
     * glFlush submits the GL commands the task issued without waiting for them to finish; it acts
     * on the GL context current on the calling thread, so this must run on the render engine's
     * thread.
     */
    public static void runAndFlushGl(Runnable run) {
        ANRTrace.enter(13639);
        run.run();
        GLES20.glFlush();
        ANRTrace.exit(13639);
    }

    @Override
    public boolean needAugmentedFaces() {
        // Always requests augmented faces, whatever the proxies have enabled.
        ANRTrace.enter(13569);
        ANRTrace.exit(13569);
        return true;
    }

    @Override
    public boolean needCameraMatrices() {
        // Returns true at the first proxy with FloatArrayPair enabled, and false when no proxy is
        // registered; the other need queries below follow the same scan with a different component
        // class.
        ANRTrace.enter(13567);
        for (RenderProxyBase proxy : renderProxies) {
            if (proxy.isComponentEnabled(FloatArrayPair.class)) {
                ANRTrace.exit(13567);
                return true;
            }
        }
        ANRTrace.exit(13567);
        return false;
    }

    @Override
    public void onCameraMatrices(float[] first, float[] second) {
        // The first array is stored through setScores and the second through setPoints, and only
        // proxies with FloatArrayPair enabled get the holder.
        ANRTrace.enter(13568);
        if (cameraMatrices == null) {
            cameraMatrices = new FloatArrayPair();
        }
        cameraMatrices.setScores(first);
        cameraMatrices.setPoints(second);
        for (RenderProxyBase proxy : renderProxies) {
            if (proxy.isComponentEnabled(FloatArrayPair.class)) {
                proxy.setComponent(cameraMatrices, FloatArrayPair.class);
            }
        }
        ANRTrace.exit(13568);
    }

    @Override
    public boolean wantsInfo() {
        // Asks for ARCore info once any proxy has ValueHolder enabled.
        ANRTrace.enter(13571);
        for (RenderProxyBase proxy : renderProxies) {
            if (proxy.isComponentEnabled(ValueHolder.class)) {
                ANRTrace.exit(13571);
                return true;
            }
        }
        ANRTrace.exit(13571);
        return false;
    }

    @Override
    public void onArCoreInfo(ArCoreInfoListener.FrameData frameState, ArCoreInfoListener.CameraState cameraState) {
        // Only frameState is kept in the holder. The holder is then set on every proxy without
        // checking isComponentEnabled, unlike onCameraMatrices.
        ANRTrace.enter(13572);
        if (frameResult == null) {
            frameResult = new ValueHolder();
        }
        frameResult.setValue(frameState);
        for (RenderProxyBase proxy : renderProxies) {
            proxy.setComponent(frameResult, ValueHolder.class);
        }
        ANRTrace.exit(13572);
    }

    @Override
    public void onAugmentedFaces(List<AugmentedFace> faces) {
        // The face list is stored in the reused holder and pushed to every proxy unconditionally.
        ANRTrace.enter(13570);
        if (augmentedFaces == null) {
            augmentedFaces = new FaceMeshData();
        }
        augmentedFaces.setFaces(faces);
        for (RenderProxyBase proxy : renderProxies) {
            proxy.setComponent(augmentedFaces, FaceMeshData.class);
        }
        ANRTrace.exit(13570);
    }

    /** As a detection listener and as a camera feature, it takes faces while its proxies need them. */
    @Override
    public boolean isFaceEnabled() {
        return needFaceResult();
    }

    @Override
    public boolean needFaceResult() {
        // Both isFaceEnabled and the detection pipeline go through this scan.
        ANRTrace.enter(13573);
        for (RenderProxyBase proxy : renderProxies) {
            if (proxy.isComponentEnabled(FaceDataHolder.class)) {
                ANRTrace.exit(13573);
                return true;
            }
        }
        ANRTrace.exit(13573);
        return false;
    }

    @Override
    public void onFaceResult(@Nullable MTFaceResult result) {
        // A null result is stored as is, and the holder is still handed to the enabled proxies, so
        // they see the null face result.
        ANRTrace.enter(13574);
        if (faceResult == null) {
            faceResult = new FaceDataHolder();
        }
        faceResult.setFaceResult(result);
        for (RenderProxyBase proxy : renderProxies) {
            if (proxy.isComponentEnabled(FaceDataHolder.class)) {
                proxy.setComponent(faceResult, FaceDataHolder.class);
            }
        }
        ANRTrace.exit(13574);
    }

    @Override
    public boolean needBodyMask() {
        // Besides answering, each call overwrites the openBodyMaskDetect flag on the
        // CrashInfoCollector singleton, so the flag follows the most recent query.
        ANRTrace.enter(13575);
        for (RenderProxyBase proxy : renderProxies) {
            if (proxy.isComponentEnabled(GlTextureHolder.class)) {
                CrashInfoCollector.getInstance().openBodyMaskDetect = true;
                ANRTrace.exit(13575);
                return true;
            }
        }
        CrashInfoCollector.getInstance().openBodyMaskDetect = false;
        ANRTrace.exit(13575);
        return false;
    }

    @Override
    public void onBodyMask(@Nullable MTSegment result) {
        // When result is null the holder's size and texture are left as they were, and the same
        // holder is still passed to the proxies with GlTextureHolder enabled.
        ANRTrace.enter(13576);
        if (secondarySegment == null) {
            secondarySegment = new GlTextureHolder();
        }
        if (result != null) {
            secondarySegment.setWidth(result.textureWidth);
            secondarySegment.setHeight(result.textureHeight);
            secondarySegment.createTexture(result.textureID);
        }
        for (RenderProxyBase proxy : renderProxies) {
            if (proxy.isComponentEnabled(GlTextureHolder.class)) {
                proxy.setComponent(secondarySegment, GlTextureHolder.class);
            }
        }
        ANRTrace.exit(13576);
    }

    @Override
    public boolean needHairMask() {
        // Hair masks are tied to the FaceYuvFrame component class; each call also records the
        // answer in openHairMaskDetect.
        ANRTrace.enter(13577);
        for (RenderProxyBase proxy : renderProxies) {
            if (proxy.isComponentEnabled(FaceYuvFrame.class)) {
                CrashInfoCollector.getInstance().openHairMaskDetect = true;
                ANRTrace.exit(13577);
                return true;
            }
        }
        CrashInfoCollector.getInstance().openHairMaskDetect = false;
        ANRTrace.exit(13577);
        return false;
    }

    @Override
    public void onHairMask(@Nullable MTSegment result) {
        // Same flow as onBodyMask, but the hair mask fills the FaceYuvFrame holder.
        ANRTrace.enter(13578);
        if (primarySegment == null) {
            primarySegment = new FaceYuvFrame();
        }
        if (result != null) {
            primarySegment.setWidth(result.textureWidth);
            primarySegment.setHeight(result.textureHeight);
            primarySegment.createTexture(result.textureID);
        }
        for (RenderProxyBase proxy : renderProxies) {
            if (proxy.isComponentEnabled(FaceYuvFrame.class)) {
                proxy.setComponent(primarySegment, FaceYuvFrame.class);
            }
        }
        ANRTrace.exit(13578);
    }

    @Override
    public boolean needSegment() {
        // Asks for a segment while any proxy has FrameProcessor enabled.
        ANRTrace.enter(13579);
        for (RenderProxyBase proxy : renderProxies) {
            if (proxy.isComponentEnabled(FrameProcessor.class)) {
                ANRTrace.exit(13579);
                return true;
            }
        }
        ANRTrace.exit(13579);
        return false;
    }

    @Override
    @CallbackTarget
    public void onSegment(@Nullable MTSegment segment) {
        // Width and height are set before createTexture runs on the new texture id; a null segment
        // leaves the holder unchanged, and it is still delivered.
        ANRTrace.enter(13580);
        if (segmentTexture == null) {
            segmentTexture = new FrameProcessor();
        }
        if (segment != null) {
            segmentTexture.setWidth(segment.textureWidth);
            segmentTexture.setHeight(segment.textureHeight);
            segmentTexture.createTexture(segment.textureID);
        }
        for (RenderProxyBase proxy : renderProxies) {
            if (proxy.isComponentEnabled(FrameProcessor.class)) {
                proxy.setComponent(segmentTexture, FrameProcessor.class);
            }
        }
        ANRTrace.exit(13580);
    }


    @Override
    public boolean needDL3D() {
        // Each call also records the answer in openDL3DDetect.
        ANRTrace.enter(13581);
        for (RenderProxyBase proxy : renderProxies) {
            if (proxy.isComponentEnabled(Model3DHolder.class)) {
                CrashInfoCollector.getInstance().openDL3DDetect = true;
                ANRTrace.exit(13581);
                return true;
            }
        }
        CrashInfoCollector.getInstance().openDL3DDetect = false;
        ANRTrace.exit(13581);
        return false;
    }

    @Override
    public boolean needDL3DOwner() {
        // Scans for the nested OwnerRef class rather than Model3DHolder itself.
        ANRTrace.enter(13582);
        for (RenderProxyBase proxy : renderProxies) {
            if (proxy.isComponentEnabled(Model3DHolder.OwnerRef.class)) {
                ANRTrace.exit(13582);
                return true;
            }
        }
        ANRTrace.exit(13582);
        return false;
    }

    @Override
    @CallbackTarget
    public void onDL3DResult(@Nullable MTDL3DResult result) {
        // A proxy counts as interested when it has either Model3DHolder or Model3DHolder.OwnerRef
        // enabled, and both kinds receive the component under the Model3DHolder key.
        ANRTrace.enter(13583);
        // Only a result that is non-null and carries a non-null dl3ds array fills the holder;
        // anything else clears the component on the interested proxies.
        if (result != null && result.dl3ds != null) {
            if (dl3dResult == null) {
                dl3dResult = new Model3DHolder();
            }
            // The holder is created only on this path, so a run of empty results never allocates
            // one.
            dl3dResult.width = result.size.width;
            dl3dResult.height = result.size.height;
            dl3dResult.models = result.dl3ds;
            for (RenderProxyBase proxy : renderProxies) {
                if (!proxy.isComponentEnabled(Model3DHolder.class)
                        && !proxy.isComponentEnabled(Model3DHolder.OwnerRef.class)) {
                    continue;
                }
                proxy.setComponent(dl3dResult, Model3DHolder.class);
            }
        } else {
            // With no usable result, the interested proxies get null instead of the last model
            // set.
            for (RenderProxyBase proxy : renderProxies) {
                if (!proxy.isComponentEnabled(Model3DHolder.class)
                        && !proxy.isComponentEnabled(Model3DHolder.OwnerRef.class)) {
                    continue;
                }
                proxy.setComponent(null, Model3DHolder.class);
            }
        }
        ANRTrace.exit(13583);
    }

    @Override
    public boolean needNeckResult() {
        // No callback in this class delivers NeckResult; the component is only cleared, in
        // clearRenderProxyResults.
        ANRTrace.enter(13584);
        for (RenderProxyBase proxy : renderProxies) {
            if (proxy.isComponentEnabled(NeckResult.class)) {
                ANRTrace.exit(13584);
                return true;
            }
        }
        ANRTrace.exit(13584);
        return false;
    }

    @Override
    public boolean needGestureData() {
        // Tested for GestureData, which no callback here fills.
        ANRTrace.enter(13586);
        for (RenderProxyBase proxy : renderProxies) {
            if (proxy.isComponentEnabled(GestureData.class)) {
                ANRTrace.exit(13586);
                return true;
            }
        }
        ANRTrace.exit(13586);
        return false;
    }

    @Override
    public boolean needHandResult() {
        // Hand results use the FaceDetectData component class.
        ANRTrace.enter(13585);
        for (RenderProxyBase proxy : renderProxies) {
            if (proxy.isComponentEnabled(FaceDetectData.class)) {
                ANRTrace.exit(13585);
                return true;
            }
        }
        ANRTrace.exit(13585);
        return false;
    }

    @Override
    @CallbackTarget
    public void onHandResult(@Nullable MTHandResult result) {
        // Each hand's bounds, gesture, score and point go into parallel arrays indexed by hand,
        // and pose points from all hands are packed into one flat array.
        ANRTrace.enter(13587);
        PointF[] combKeyPoints = null;
        if (result != null && result.hands != null) {
            if (handResult == null) {
                handResult = new FaceDetectData();
            }
            // Named faceCount, this is the number of hands in the result; a zero-length array
            // yields empty arrays and no pose-point buffer.
            int faceCount = result.hands.length;
            handResult.setCount(faceCount);
            RectF[] bounds = new RectF[faceCount];
            int[] indices = new int[faceCount];
            float[] scores = new float[faceCount];
            PointF[] points = new PointF[faceCount];
            for (int i = 0; i < faceCount; i++) {
                MTHand hand = result.hands[i];
                bounds[i] = hand.handBounds;
                indices[i] = hand.gesture;
                scores[i] = hand.score;
                points[i] = hand.handPoint;
                if (hand.handPosePoints != null && hand.handPosePoints.length > 0) {
                    int length = hand.handPosePoints.length;
                    // The buffer is sized from the first hand that has pose points, as hand count
                    // times that hand's point count. With 2 hands of 21 points it has 42 slots,
                    // and hand 1's points start at slot 21.
                    if (combKeyPoints == null) {
                        combKeyPoints = new PointF[faceCount * length];
                    }
                    System.arraycopy(hand.handPosePoints, 0, combKeyPoints, i * length, length);
                }
            }
            handResult.setBounds(bounds);
            handResult.setIndices(indices);
            handResult.setScores(scores);
            handResult.setPoints(points);
            // setExtraPoints is called only when at least one hand carried pose points.
            if (combKeyPoints != null) {
                handResult.setExtraPoints(combKeyPoints);
            }
            for (RenderProxyBase proxy : renderProxies) {
                if (proxy.isComponentEnabled(FaceDetectData.class)) {
                    proxy.setComponent(handResult, FaceDetectData.class);
                }
            }
        } else {
            // A null result or null hands array sets null on the enabled proxies instead of
            // sending the previous hands.
            for (RenderProxyBase proxy : renderProxies) {
                if (proxy.isComponentEnabled(FaceDetectData.class)) {
                    proxy.setComponent(null, FaceDetectData.class);
                }
            }
        }
        ANRTrace.exit(13587);
    }

    @Override
    public void onValidRectChange(RectF rect, boolean mirror, Rect crop, boolean oritation, Rect display) {
        // The crop, face and display rects go into the shared FaceInfo, which is pushed to every
        // proxy without checking isComponentEnabled; the mirror and oritation arguments are not
        // stored.
        ANRTrace.enter(13588);
        if (cameraParams == null) {
            cameraParams = new FaceInfo();
        }
        cameraParams.setCropRect(crop);
        cameraParams.setFaceRect(rect);
        cameraParams.setDisplayRect(display);
        for (RenderProxyBase proxy : renderProxies) {
            proxy.setComponent(cameraParams, FaceInfo.class);
        }
        ANRTrace.exit(13588);
    }

    @Override
    public void updateWidth(int numFaces) {
        // The argument is stored as the shared FaceInfo's width, and the holder is pushed to every
        // proxy.
        ANRTrace.enter(13590);
        if (cameraParams == null) {
            cameraParams = new FaceInfo();
        }
        cameraParams.setWidth(numFaces);
        for (RenderProxyBase proxy : renderProxies) {
            proxy.setComponent(cameraParams, FaceInfo.class);
        }
        ANRTrace.exit(13590);
    }

    @Override
    public void updateHeight(int numFaces) {
        // Counterpart of updateWidth: the argument is stored as the FaceInfo height.
        ANRTrace.enter(13589);
        if (cameraParams == null) {
            cameraParams = new FaceInfo();
        }
        cameraParams.setHeight(numFaces);
        for (RenderProxyBase proxy : renderProxies) {
            proxy.setComponent(cameraParams, FaceInfo.class);
        }
        ANRTrace.exit(13589);
    }

    @Override
    public void onCameraOpened(MTCamera camera, MTCamera.CameraInfo info) {
        ANRTrace.enter(13592);
        ANRTrace.exit(13592);
    }

    @Override
    public void onCameraClosed() {
        // Only marks an existing holder not ready; nothing is created or pushed when no camera
        // params have arrived yet.
        ANRTrace.enter(13628);
        if (cameraParams != null) {
            cameraParams.setReady(false);
        }
        ANRTrace.exit(13628);
    }

    @Override
    public void afterAspectRatioChanged(@NonNull MTCamera.AspectRatio aspectRatio) {
        // Marks the params not ready and picks the anchor ratio from the aspect ratio's string
        // form.
        ANRTrace.enter(13591);
        if (cameraParams == null) {
            cameraParams = new FaceInfo();
        }
        Debug.warn("tester", "afterAspectRatioChanged");
        cameraParams.setReady(false);
        // Matching uses toString text. "[AspectRatio 4:3]" gives Point(4, 3) and "[AspectRatio
        // 1:1]" gives Point(1, 1); full screen and any other string give Point(16, 9).
        switch (aspectRatio.toString()) {
            case "[Full Screen]":
                cameraParams.setAnchor(new Point(16, 9));
                break;
            case "[AspectRatio 4:3]":
                cameraParams.setAnchor(new Point(4, 3));
                break;
            case "[AspectRatio 1:1]":
                cameraParams.setAnchor(new Point(1, 1));
                break;
            default:
                cameraParams.setAnchor(new Point(16, 9));
                break;
        }
        ANRTrace.exit(13591);
    }

    @Override
    public void setNodesServer(NodeServer nodeServer) {
        ANRTrace.enter(13599);
        ANRTrace.exit(13599);
    }

    @Override
    public NodeServer getNodesServer() {
        ANRTrace.enter(13598);
        ANRTrace.exit(13598);
        return null;
    }

    /**
     * Every proxy sees the event because the non-short-circuit |= keeps the loop going. If the
     * proxies return false then true, the result is true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ANRTrace.enter(13600);
        boolean consume = false;
        for (RenderProxyBase proxy : renderProxies) {
            consume |= proxy.onTouchEvent(event);
        }
        ANRTrace.exit(13600);
        return consume;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // This and the gesture callbacks after it do nothing beyond the trace bracket, and those
        // returning a boolean return false, so they never consume the gesture; only onTouchEvent
        // reaches the proxies.
        ANRTrace.enter(13601);
        ANRTrace.exit(13601);
        return false;
    }

    @Override
    public boolean onTap(MotionEvent e, MotionEvent e2) {
        ANRTrace.enter(13602);
        ANRTrace.exit(13602);
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        ANRTrace.enter(13603);
        ANRTrace.exit(13603);
    }

    @Override
    public boolean onMajorFingerDown(MotionEvent e) {
        ANRTrace.enter(13604);
        ANRTrace.exit(13604);
        return false;
    }

    @Override
    public boolean onMajorFingerUp(MotionEvent e) {
        ANRTrace.enter(13605);
        ANRTrace.exit(13605);
        return false;
    }

    @Override
    public boolean onMinorFingerDown(MotionEvent e) {
        ANRTrace.enter(13606);
        ANRTrace.exit(13606);
        return false;
    }

    @Override
    public boolean onMinorFingerUp(MotionEvent e) {
        ANRTrace.enter(13607);
        ANRTrace.exit(13607);
        return false;
    }

    @Override
    public void onZoom(MotionEvent e_1, MotionEvent e_2, boolean isZoomIn) {
        ANRTrace.enter(13608);
        ANRTrace.exit(13608);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e_1, MotionEvent e_2, MotionEvent e) {
        ANRTrace.enter(13609);
        ANRTrace.exit(13609);
        return false;
    }


    @Override
    public boolean onLongPress(MotionEvent e_1) {
        ANRTrace.enter(13610);
        ANRTrace.exit(13610);
        return false;
    }

    @Override
    public boolean onLongPressUp(MotionEvent e_1) {
        ANRTrace.enter(13611);
        ANRTrace.exit(13611);
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e_1, MotionEvent e_2, float distanceX, float distanceY) {
        ANRTrace.enter(13612);
        ANRTrace.exit(13612);
        return false;
    }

    @Override
    public boolean onMajorScroll(MotionEvent e_1, MotionEvent e_2, float distanceX, float distanceY) {
        ANRTrace.enter(13613);
        ANRTrace.exit(13613);
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e_1, MotionEvent e_2, float velocityX, float velocityY) {
        ANRTrace.enter(13614);
        ANRTrace.exit(13614);
        return false;
    }

    @Override
    public boolean onFlingFromTopToBottom(MotionEvent e_1, MotionEvent e_2, float velocityX, float velocityY) {
        ANRTrace.enter(13615);
        ANRTrace.exit(13615);
        return false;
    }

    @Override
    public boolean onFlingFromBottomToTop(MotionEvent e_1, MotionEvent e_2, float velocityX, float velocityY) {
        ANRTrace.enter(13616);
        ANRTrace.exit(13616);
        return false;
    }

    @Override
    public boolean onFlingFromLeftToRight(MotionEvent e_1, MotionEvent e_2, float velocityX, float velocityY) {
        ANRTrace.enter(13617);
        ANRTrace.exit(13617);
        return false;
    }

    @Override
    public boolean onFlingFromRightToLeft(MotionEvent e_1, MotionEvent e_2, float velocityX, float velocityY) {
        ANRTrace.enter(13618);
        ANRTrace.exit(13618);
        return false;
    }

    @Override
    public void onTranslationChanged(float translation) {
        ANRTrace.enter(13620);
        ANRTrace.exit(13620);
    }

    @Override
    public boolean isInterceptTouch() {
        ANRTrace.enter(13619);
        ANRTrace.exit(13619);
        return false;
    }

    @Override
    public void onGestureReset() {
        ANRTrace.enter(13621);
        ANRTrace.exit(13621);
    }

    @Override
    public void onCancel(PointF result, MotionEvent e_2) {
        ANRTrace.enter(13622);
        ANRTrace.exit(13622);
    }

    @Override
    public void onActionCancel() {
        ANRTrace.enter(13624);
        ANRTrace.exit(13624);
    }

    @Override
    public void onActionStart(String message) {
        ANRTrace.enter(13623);
        ANRTrace.exit(13623);
    }

    @Override
    public void onActionEnd(String message) {
        ANRTrace.enter(13625);
        ANRTrace.exit(13625);
    }

    @Override
    public void onReset() {
        ANRTrace.enter(13626);
        // Results are cleared before the proxies are enabled, so newly enabled proxies do not
        // start from old frame data; this also enables proxies that addRenderProxy left disabled.
        clearRenderProxyResults();
        for (RenderProxyBase proxy : renderProxies) {
            proxy.setEnabledFlag(true);
        }
        ANRTrace.exit(13626);
    }

    @Override
    public void onCameraInfo(MTCamera.CameraInfo info) {
        ANRTrace.enter(13627);
        ANRTrace.exit(13627);
    }

    @Override
    public void onPreviewStarted() {
        ANRTrace.enter(13630);
        ANRTrace.exit(13630);
    }

    @Override
    public void onFirstFrameAvailable() {
        ANRTrace.enter(13629);
        ANRTrace.exit(13629);
    }

    @Override
    public void onCameraResume() {
        ANRTrace.enter(13632);
        ANRTrace.exit(13632);
    }

    /**
     * Drives each proxy's started state, which is separate from the enabled flag set by
     * addRenderProxy and onReset.
     */
    public void setProxiesActive(boolean active) {
        ANRTrace.enter(13633);
        for (RenderProxyBase proxy : renderProxies) {
            proxy.setStarted(active);
        }
        ANRTrace.exit(13633);
    }

    @Override
    public void onAspectRatioChanging(@NonNull MTCamera.AspectRatio oldAspectRatio, @NonNull MTCamera.AspectRatio newAspectRatio) {
        ANRTrace.enter(13634);
        // While the ratio is changing, an existing params holder is marked ready;
        // afterAspectRatioChanged then sets it not ready.
        if (cameraParams != null) {
            cameraParams.setReady(true);
        }
        ANRTrace.exit(13634);
    }

    @Override
    public void onCameraStart() {
        ANRTrace.enter(13631);
        ANRTrace.exit(13631);
    }

    @Override
    public void onCameraPause() {
        ANRTrace.enter(13635);
        ANRTrace.exit(13635);
    }

    @Override
    public void onCameraDestroy() {
        ANRTrace.enter(13636);
        ANRTrace.exit(13636);
    }

    @Override
    public boolean needHitTestResult() {
        // Asks for hit tests once any proxy has InnerHolder enabled.
        ANRTrace.enter(13637);
        for (RenderProxyBase proxy : renderProxies) {
            if (proxy.isComponentEnabled(InnerHolder.class)) {
                ANRTrace.exit(13637);
                return true;
            }
        }
        ANRTrace.exit(13637);
        return false;
    }

    @Override
    public void onHitTestResult(ArCoreHitTestProvider.HitTestResult hitResult) {
        // The hit-test result is wrapped in the reused holder and pushed to every proxy
        // unconditionally.
        ANRTrace.enter(13638);
        if (detectResult == null) {
            detectResult = new InnerHolder();
        }
        detectResult.setInner(hitResult);
        for (RenderProxyBase proxy : renderProxies) {
            proxy.setComponent(detectResult, InnerHolder.class);
        }
        ANRTrace.exit(13638);
    }

    /**
     * The proxy gets this dispatcher as its RenderThread, whose queueEvent and queueRenderEvent
     * are defined below. Only a BlurRenderProxy starts enabled; any other proxy stays disabled
     * until onReset enables every proxy.
     */
    public void addRenderProxy(RenderProxyBase proxy) {
        ANRTrace.enter(13563);
        renderProxies.add(proxy);
        proxy.setRenderThread(this);
        if (proxy instanceof BlurRenderProxy) {
            proxy.setEnabledFlag(true);
        } else {
            proxy.setEnabledFlag(false);
        }
        ANRTrace.exit(13563);
    }

    @Override
    public void queueEvent(final Runnable r) {
        ANRTrace.enter(13564);
        // The task is posted only when the host exists and its primary engine has a handler;
        // otherwise it is dropped, not run inline.
        if (renderHost != null && renderHost.getPrimaryEngine().getHandler() != null) {
            renderHost.getPrimaryEngine().post(r);
        }
        ANRTrace.exit(13564);
    }

    @Override
    public void queueRenderEvent(Runnable r) {
        ANRTrace.enter(13565);
        if (renderHost != null && renderHost.getPrimaryEngine().getHandler() != null) {
            // The primary engine's handler is checked even when the task then goes to the render
            // engine.
            if (renderHost.getRenderEngine().isRunning()) {
                // flush GL commands right after the task when it runs on the frame queue
                Runnable runnable = () -> runAndFlushGl(r);
                renderHost.getRenderEngine().post(runnable);
            } else {
                // When the render engine is not running, the task falls back to the primary engine
                // and is not followed by glFlush.
                renderHost.getPrimaryEngine().post(r);
            }
        }
        ANRTrace.exit(13565);
    }

    @Override
    public void onRenderInit() {
        ANRTrace.enter(13595);
        // A second init before release is ignored, so initRender runs once per proxy per
        // init/release cycle.
        if (started) {
            ANRTrace.exit(13595);
            return;
        }
        started = true;
        for (RenderProxyBase proxy : renderProxies) {
            proxy.initRender();
        }
        ANRTrace.exit(13595);
    }

    @Override
    public void onRenderRelease() {
        ANRTrace.enter(13596);
        // Release without a prior init does nothing; after a release, the next init runs
        // initRender again.
        if (!started) {
            ANRTrace.exit(13596);
            return;
        }
        started = false;
        for (RenderProxyBase proxy : renderProxies) {
            proxy.releaseRender();
        }
        ANRTrace.exit(13596);
    }

    @Override
    public void onRenderData(RenderDataResult data) {
        ANRTrace.enter(13597);
        // Each frame's data goes to every proxy, whatever components it has enabled.
        for (RenderProxyBase proxy : renderProxies) {
            proxy.updateFromData(data);
        }
        ANRTrace.exit(13597);
    }

    @Override
    public void onAnimalData(MTAnimalData dataResult, int catCount, int dogCount) {
        // The animal holder is refreshed and set on every proxy without checking
        // isComponentEnabled; catCount is stored through setPersonCount and dogCount through
        // setFaceCount.
        ANRTrace.enter(13594);
        if (animalResult == null) {
            animalResult = new AnimalInfo();
        }
        animalResult.setPersonCount(catCount);
        animalResult.setFaceCount(dogCount);
        animalResult.setAnimalData(dataResult);

        for (RenderProxyBase proxy : renderProxies) {
            proxy.setComponent(animalResult, AnimalInfo.class);
        }
        ANRTrace.exit(13594);
    }

    @Override
    public boolean needAnimalData() {
        // Animal detection is requested while any proxy has AnimalInfo enabled.
        ANRTrace.enter(13593);
        for (RenderProxyBase proxy : renderProxies) {
            if (proxy.isComponentEnabled(AnimalInfo.class)) {
                ANRTrace.exit(13593);
                return true;
            }
        }
        ANRTrace.exit(13593);
        return false;
    }

    /**
     * The device orientation goes to the proxies in the shared FaceInfo's width, where the beauty
     * proxy reads it.
     */
    @Override
    public void onOrientationChanged(int orientation) {
        updateWidth(orientation);
    }

    /** The open failure reaches the dispatcher as a params listener. */
    @Override
    public void onCameraOpenFailed(String error) {
        // Calls ParamsListener's default implementation by name, so the failure is handled as that
        // interface defines it.
        ParamsListener.super.onCameraOpenFailed(error);
    }

    /** The zoom is not used by the render proxies. */
    @Override
    public void onZoomChanged(int zoom) {
    }

    /** Releases every proxy's render resources (on the GL thread). */
    public void release() {
        // Goes through onRenderRelease, so it does nothing unless the proxies were initialised.
        onRenderRelease();
    }

    // The preview pipeline's texture calls on the GL thread are the renderer's start, stop and
    // frames: the render proxies are set up, released and handed each frame's data.
    @Override
    public void prepareTextureCallback() {
        onRenderInit();
    }

    @Override
    public void releaseTextureCallback() {
        // Pairs with prepareTextureCallback through the same started guard.
        onRenderRelease();
    }

    @Override
    public void onTextureCallback(RenderDataResult renderDataResult) {
        // Each frame's render data reaches the proxies through onRenderData.
        onRenderData(renderDataResult);
    }
}
