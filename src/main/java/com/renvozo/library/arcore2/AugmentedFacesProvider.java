/*
 * Feeds ARCore AugmentedFace lists to face render nodes through the detection-provider pipeline.
 * updateFaces copies faces into a pooled holder stored as the current data, and produceData hands
 * that holder out once and clears it. consumeData passes the holder's faces to the
 * AugmentedFaceNode instances from the node server, and recycle empties the holder and returns it
 * to the pool. setNodesServer must run before consumeData gets non-null data, because the node
 * server is dereferenced without a null check.
 */
package com.renvozo.library.arcore2;

import androidx.annotation.Nullable;

import com.google.ar.core.AugmentedFace;
import com.renvozo.library.camera.node.AbsDetectionProvider;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.ObjectPool;
import com.renvozo.library.renderarch.arch.data.snapshot.FrameState;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用于将 按需调用 ARCor Face SDK 返回的人脸进行渲染输出
 */
public class AugmentedFacesProvider extends AbsDetectionProvider {

    private static final String TAG = "AugmentedFacesProvider";


    private NodeServer nodesServer;

    private AugmentedFaceData currentFaceData;
    /**
     * The pool is created with 4 and only reuses holders given back through recycle.
     */
    private ObjectPool<AugmentedFaceData> facePool = new ObjectPool<>(4);

    @Override
    public String getProviderTag() {
        return TAG;
    }


    public void updateFaces(List<AugmentedFace> faces) {
        currentFaceData = acquireFaceData();
        // Clearing first removes any faces a reused holder still has, so only the faces from this
        // call remain.
        currentFaceData.faces.clear();
        // Only references are copied, so the caller may change or reuse its own list afterwards
        // without affecting the holder.
        currentFaceData.faces.addAll(faces);
    }

    @Override
    public void setNodesServer(NodeServer nodesServer) {
        this.nodesServer = nodesServer;
    }

    /**
     * 将有效人脸数据传递给渲染节点
     *
     * @param data        按需调用检测产生的有效人脸数据
     * @param sessionSnap session snap catch data
     */
    @Override
    public void consumeData(@Nullable Object data, SessionState sessionSnap) {
        // A null frame means no new faces were produced; it is logged and no node is called.
        if (data == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logError(TAG, "detect data is null");
            }
            return;
        }

        // The cast expects the holder returned by produceData; any other type throws
        // ClassCastException.
        AugmentedFaceData faceData = (AugmentedFaceData) data;
        // Once any face node is active, every AugmentedFaceNode gets the faces, including inactive
        // ones. For example, with nodes [A inactive, B active], both A and B get the list.
        if (hasActiveFaceNode()) {
            ArrayList nodes = getNodesServer().getLifecycleNodes();
            for (int i = 0; i < nodes.size(); i++) {
                if (nodes.get(i) instanceof AugmentedFaceNode) {
                    ((AugmentedFaceNode) nodes.get(i)).onFacesDetected(faceData.faces);
                }
            }
        }
    }

    @Override
    public void recycle(Object o) {
        // Null is ignored, so a frame where produceData returned null can be recycled without
        // harm.
        recycleFaceData(o);
    }

    private AugmentedFaceData acquireFaceData() {
        AugmentedFaceData data = facePool.acquire();
        // An empty pool gives null, so a new holder is allocated instead.
        if (data == null) {
            data = new AugmentedFaceData();
        }
        return data;
    }

    private void recycleFaceData(Object o) {
        if (o != null) {
            AugmentedFaceData faceData = (AugmentedFaceData) o;
            // Emptying the list before release drops the face references while the holder sits in
            // the pool.
            faceData.faces.clear();
            facePool.release(faceData);
        }
    }

    /**
     * Returns the latest holder from updateFaces, or null when there is none; each holder is handed
     * out only once, so null is returned until updateFaces runs again.
     */
    @Override
    public Object produceData(FrameState frameState, Map<String, Object> map) {
        AugmentedFaceData data = currentFaceData;
        // Clearing the field makes the next produceData return null until updateFaces runs again.
        currentFaceData = null;
        return data;
    }

    @Override
    public boolean isDataRequired() {
        // Always true, so the provider is asked for data on every frame, even when it has nothing
        // new.
        return true;
    }

    @Override
    public int getRenderOrder() {
        return 0;
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public NodeServer getNodesServer() {
        return nodesServer;
    }

    /**
     * 判断当前是否有有效的人脸渲染
     *
     * @return True if active Node
     */
    private boolean hasActiveFaceNode() {
        // Scans the lifecycle nodes in order and stops at the first active AugmentedFaceNode; with
        // no such node it returns false.
        ArrayList lifecycleNodes = getNodesServer().getLifecycleNodes();
        for (int i = 0; i < lifecycleNodes.size(); i++) {
            if (lifecycleNodes.get(i) instanceof AugmentedFaceNode) {
                if (((AugmentedFaceNode) lifecycleNodes.get(i)).isActive()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Pooled holder for one frame's faces; its list is cleared both when it is filled and when it
     * is recycled.
     */
    public static class AugmentedFaceData {
        //检测到的有效人脸列表
        private List<AugmentedFace> faces = new ArrayList<>();
    }


}
