/*
 * Holds the latest view and projection matrices in a pooled DetectData holder and hands them to
 * FilterItem nodes once per frame. A caller stores matrices with updateMatrices, produceData
 * returns that holder, consumeData forwards its two arrays to every FilterItem in the node server
 * when at least one of them wants detect data, and recycle clears the arrays and returns the
 * holder to the pool. The arrays are kept by reference and are not copied at any step.
 */
package com.renvozo.library.arcore2;

import androidx.annotation.Nullable;

import com.renvozo.library.camera.node.DataProvider;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.ObjectPool;
import com.renvozo.library.renderarch.arch.data.snapshot.FrameState;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.Map;

public class ArCoreDetectProvider extends DataProvider {
    private static final String TAG = "ArCoreDetectProvider";

    /**
     * Holders come back here through recycle; acquireData creates a new one whenever acquire
     * yields null.
     */
    private ObjectPool<DetectData> dataPool = new ObjectPool<DetectData>(4);

    /**
     * The holder filled by the last updateMatrices call; produceData returns this same object
     * until the next update replaces it.
     */
    private DetectData detectData;

    private NodeServer nodesServer;

    /**
     * Carries the two matrix arrays from produceData to consumeData; the outer class reads and
     * writes them only through these static accessors.
     */
    public static class DetectData {
        private float[] viewMatrix;
        private float[] projectionMatrix;

        static float[] setViewMatrix(DetectData data, float[] viewMatrix) {
            ANRTrace.e(43171);
            data.viewMatrix = viewMatrix;
            ANRTrace.a(43171);
            return viewMatrix;
        }

        static float[] getViewMatrix(DetectData data) {
            ANRTrace.e(43173);
            float[] fArr = data.viewMatrix;
            ANRTrace.a(43173);
            return fArr;
        }

        static float[] setProjectionMatrix(DetectData data, float[] proj) {
            ANRTrace.e(43172);
            data.projectionMatrix = proj;
            ANRTrace.a(43172);
            return proj;
        }

        static float[] getProjectionMatrix(DetectData data) {
            ANRTrace.e(43174);
            float[] fArr = data.projectionMatrix;
            ANRTrace.a(43174);
            return fArr;
        }
    }

    /**
     * Takes a holder from the pool and stores both arrays by reference, so later writes into the
     * caller's arrays show up in what FilterItem nodes receive.
     */
    public void updateMatrices(float[] viewMatrix, float[] projectionMatrix) {
        ANRTrace.e(43113);
        this.detectData = acquireData();
        DetectData.setViewMatrix(this.detectData, viewMatrix);
        DetectData.setProjectionMatrix(this.detectData, projectionMatrix);
        ANRTrace.a(43113);
    }

    @Override
    public int getRenderOrder() {
        ANRTrace.e(43114);
        ANRTrace.a(43114);
        return 0;
    }

    @Override
    public Object produceData(FrameState state, Map<String, Object> infoBus) {
        ANRTrace.e(43115);
        DetectData detectData = this.detectData;
        ANRTrace.a(43115);
        return detectData;
    }

    @Override
    public void consumeData(@Nullable Object data, SessionState session) {
        ANRTrace.e(43116);
        // A null holder, as before the first updateMatrices call, is only logged and no node is
        // notified.
        if (data == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "detect data is null");
            }
            ANRTrace.a(43116);
            return;
        }
        DetectData detectData = (DetectData) data;
        int i;
        // The check only proves that some FilterItem wants the data; once it passes, every
        // FilterItem node receives the matrices, including ones whose wantsDetectData is false.
        if (hasDetectListeners()) {
            ArrayList nodes = getNodesServer().getLifecycleNodes();
            for (i = 0; i < nodes.size(); i++) {
                if (nodes.get(i) instanceof FilterItem) {
                    ((FilterItem) nodes.get(i)).onDetectData(DetectData.getViewMatrix(detectData), DetectData.getProjectionMatrix(detectData));
                }
            }
        }
        ANRTrace.a(43116);
    }

    @Override
    public boolean isDataRequired() {
        ANRTrace.e(43117);
        ANRTrace.a(43117);
        return true;
    }

    @Override
    public void recycle(Object data) {
        ANRTrace.e(43118);
        releaseData(data);
        ANRTrace.a(43118);
    }

    @Override
    public String getName() {
        ANRTrace.e(43119);
        ANRTrace.a(43119);
        return TAG;
    }

    @Override
    public String getProviderTag() {
        ANRTrace.e(43120);
        ANRTrace.a(43120);
        return TAG;
    }

    private DetectData acquireData() {
        ANRTrace.e(43121);
        DetectData data = this.dataPool.acquire();
        if (data == null) {
            data = new DetectData();
        }
        ANRTrace.a(43121);
        return data;
    }

    private void releaseData(Object data) {
        ANRTrace.e(43122);
        if (data != null) {
            DetectData d = (DetectData) data;
            // Both arrays are dropped before pooling, so a holder waiting in the pool keeps no
            // reference to an old frame's matrices.
            DetectData.setViewMatrix(d, null);
            DetectData.setProjectionMatrix(d, null);
            this.dataPool.release(d);
        }
        ANRTrace.a(43122);
    }

    /**
     * Returns true at the first FilterItem whose wantsDetectData is true, and false when there is
     * none or the node list is empty.
     */
    private boolean hasDetectListeners() {
        ANRTrace.e(43123);
        ArrayList nodes = getNodesServer().getLifecycleNodes();
        int i = 0;
        while (i < nodes.size()) {
            if ((nodes.get(i) instanceof FilterItem) && ((FilterItem) nodes.get(i)).wantsDetectData()) {
                ANRTrace.a(43123);
                return true;
            } else {
                i++;
            }
        }
        ANRTrace.a(43123);
        return false;
    }

    @Override
    public void setNodesServer(NodeServer nodesServer) {
        ANRTrace.e(43125);
        this.nodesServer = nodesServer;
        ANRTrace.a(43125);
    }

    @Override
    public NodeServer getNodesServer() {
        ANRTrace.e(43124);
        NodeServer nodeServer = this.nodesServer;
        ANRTrace.a(43124);
        return nodeServer;
    }
}
