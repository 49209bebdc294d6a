/*
 * Publishes the current ARCore session, camera and frame each frame to ArCoreInfoListener nodes
 * and to the hit-test providers attached to it. updateInfo fills one shared CameraState and
 * FrameData, links them into a pooled InfoData, and produceData returns that holder; consumeData
 * forwards its two parts to every listener when at least one wants them, and recycle clears the
 * holder and returns it to the pool. Hit-test providers given to addProvider are put into the node
 * server, where they look up the InfoData under getInfoKey.
 */
package com.renvozo.library.arcore2;

import androidx.annotation.Nullable;

import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.renvozo.library.camera.node.DataProvider;
import com.renvozo.library.camera.node.NodeProvider;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.ObjectPool;
import com.renvozo.library.renderarch.arch.data.snapshot.FrameState;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.Map;

public class ArCoreInfoProvider extends DataProvider implements NodeProvider {
    private static final String TAG = "ArCoreInfoProvider";

    /**
     * The key equals the provider tag and name; ArCoreHitTestProvider looks up this provider's
     * data on the info bus with it.
     */
    private static final String INFOKEY = TAG;

    /**
     * These two holders are shared by every InfoData this provider hands out, so each updateInfo
     * changes what earlier, not yet recycled InfoData objects point to.
     */
    private ArCoreInfoListener.CameraState cameraInfo = new ArCoreInfoListener.CameraState();
    private ArCoreInfoListener.FrameData frameInfo = new ArCoreInfoListener.FrameData();

    /**
     * Only links to the shared holders; the static setters are used by this class, the instance
     * getters by readers on the info bus.
     */
    public static class InfoData {
        private ArCoreInfoListener.CameraState cameraInfo;
        private ArCoreInfoListener.FrameData frameInfo;

        static ArCoreInfoListener.CameraState setCameraInfo(InfoData data, ArCoreInfoListener.CameraState info) {
            ANRTrace.e(42917);
            data.cameraInfo = info;
            ANRTrace.a(42917);
            return info;
        }

        static ArCoreInfoListener.FrameData setFrameInfo(InfoData data, ArCoreInfoListener.FrameData info) {
            ANRTrace.e(42918);
            data.frameInfo = info;
            ANRTrace.a(42918);
            return info;
        }

        public ArCoreInfoListener.CameraState getCameraInfo() {
            ANRTrace.e(42915);
            ArCoreInfoListener.CameraState cameraState = this.cameraInfo;
            ANRTrace.a(42915);
            return cameraState;
        }

        public ArCoreInfoListener.FrameData getFrameInfo() {
            ANRTrace.e(42916);
            ArCoreInfoListener.FrameData frameState = this.frameInfo;
            ANRTrace.a(42916);
            return frameState;
        }

        static ArCoreInfoListener.FrameData getFrameInfo(InfoData data) {
            ANRTrace.e(42919);
            ArCoreInfoListener.FrameData frameState = data.frameInfo;
            ANRTrace.a(42919);
            return frameState;
        }

        static ArCoreInfoListener.CameraState getCameraInfo(InfoData data) {
            ANRTrace.e(42920);
            ArCoreInfoListener.CameraState cameraState = data.cameraInfo;
            ANRTrace.a(42920);
            return cameraState;
        }
    }

    private ObjectPool<InfoData> dataPool = new ObjectPool<InfoData>(4);

    /**
     * Set by updateInfo; while it is still null, produceData returns null and consumeData only
     * logs.
     */
    private InfoData currentData;

    private NodeServer nodesServer;

    public static String getInfoKey() {
        ANRTrace.e(42923);
        ANRTrace.a(42923);
        return INFOKEY;
    }

    @Override
    public int getRenderOrder() {
        ANRTrace.e(42924);
        ANRTrace.a(42924);
        return 0;
    }

    @Override
    public Object produceData(FrameState state, Map<String, Object> infoBus) {
        ANRTrace.e(42925);
        InfoData infoData = this.currentData;
        ANRTrace.a(42925);
        return infoData;
    }

    @Override
    public void consumeData(@Nullable Object data, SessionState session) {
        ANRTrace.e(42926);
        if (data == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "detect data is null");
            }
            ANRTrace.a(42926);
            return;
        }
        InfoData infoData = (InfoData) data;
        int i;
        // Once some listener wants the info, every ArCoreInfoListener is called, including ones
        // whose wantsInfo is false, with the frame data first and the camera state second.
        if (hasInfoConsumers()) {
            ArrayList nodes = getNodesServer().getLifecycleNodes();
            for (i = 0; i < nodes.size(); i++) {
                if (nodes.get(i) instanceof ArCoreInfoListener) {
                    ((ArCoreInfoListener) nodes.get(i)).onArCoreInfo(InfoData.getFrameInfo(infoData), InfoData.getCameraInfo(infoData));
                }
            }
        }
        ANRTrace.a(42926);
    }

    @Override
    public boolean isDataRequired() {
        ANRTrace.e(42927);
        ANRTrace.a(42927);
        return true;
    }

    @Override
    public void recycle(Object data) {
        ANRTrace.e(42928);
        releaseData(data);
        ANRTrace.a(42928);
    }

    @Override
    public String getName() {
        ANRTrace.e(42929);
        ANRTrace.a(42929);
        return TAG;
    }

    @Override
    public String getProviderTag() {
        ANRTrace.e(42930);
        ANRTrace.a(42930);
        return TAG;
    }

    private InfoData acquireData() {
        ANRTrace.e(42931);
        InfoData infoData = this.dataPool.acquire();
        if (infoData == null) {
            infoData = new InfoData();
        }
        ANRTrace.a(42931);
        return infoData;
    }

    private void releaseData(Object data) {
        ANRTrace.e(42932);
        if (data != null) {
            InfoData d = (InfoData) data;
            // Only the references are cleared before pooling; the shared CameraState and FrameData
            // themselves are left intact.
            InfoData.setFrameInfo(d, null);
            InfoData.setCameraInfo(d, null);
            this.dataPool.release(d);
        }
        ANRTrace.a(42932);
    }

    private boolean hasInfoConsumers() {
        ANRTrace.e(42933);
        // Returns true at the first listener whose wantsInfo is true; an empty node list gives
        // false.
        ArrayList nodes = getNodesServer().getLifecycleNodes();
        int i = 0;
        while (i < nodes.size()) {
            if ((nodes.get(i) instanceof ArCoreInfoListener) && ((ArCoreInfoListener) nodes.get(i)).wantsInfo()) {
                ANRTrace.a(42933);
                return true;
            } else {
                i++;
            }
        }
        ANRTrace.a(42933);
        return false;
    }

    @Override
    public void setNodesServer(NodeServer nodesServer) {
        ANRTrace.e(42935);
        // Stored both in the superclass and in this field; getNodesServer and addProvider read the
        // field.
        super.setNodesServer(nodesServer);
        this.nodesServer = nodesServer;
        ANRTrace.a(42935);
    }

    @Override
    public NodeServer getNodesServer() {
        ANRTrace.e(42934);
        NodeServer nodeServer = this.nodesServer;
        ANRTrace.a(42934);
        return nodeServer;
    }

    /**
     * Each call takes a holder from the pool, or a new one, and points it at the shared camera and
     * frame holders; the point cloud is swapped inside FrameData.update.
     */
    public void updateInfo(Session session, Camera camera, Frame frame) {
        ANRTrace.e(42922);
        this.currentData = acquireData();
        this.cameraInfo.setCamera(camera);
        this.frameInfo.update(session, frame);
        InfoData.setCameraInfo(this.currentData, this.cameraInfo);
        InfoData.setFrameInfo(this.currentData, this.frameInfo);
        ANRTrace.a(42922);
    }

    /**
     * Whether the frame info is worth updating: some attached node wants it.
     */
    public boolean isEnabled() {
        // The null check comes first because hasInfoConsumers reads the node server's list.
        return getNodesServer() != null && hasInfoConsumers();
    }

    /**
     * Kept so providers added before a node server exists can be put into one later by
     * setNodeServer.
     */
    private final ArrayList<ArCoreHitTestProvider> hitTestProviders = new ArrayList<>();

    /**
     * The hit-test provider reads this provider's InfoData from the info bus; it joins the node
     * server this provider is in (now, or when this provider is added to one).
     */
    @Override
    public void addProvider(ArCoreHitTestProvider arCoreHitTestProvider) {
        // Null and already-added providers are ignored, so each provider is held once.
        if (arCoreHitTestProvider == null || hitTestProviders.contains(arCoreHitTestProvider)) {
            return;
        }
        hitTestProviders.add(arCoreHitTestProvider);
        // Uses the server from setNodesServer; with none set yet, the provider waits here until
        // setNodeServer adds it.
        if (nodesServer != null) {
            nodesServer.addNode(arCoreHitTestProvider);
        }
    }

    @Override
    public void setNodeServer(NodeServer nodeServer) {
        super.setNodeServer(nodeServer);
        // Adds each held provider not already among the server's nodes, so repeated calls add no
        // duplicates; a null server skips the loop.
        for (int i = 0; nodeServer != null && i < hitTestProviders.size(); i++) {
            if (!nodeServer.getNodes().contains(hitTestProviders.get(i))) {
                nodeServer.addNode(hitTestProviders.get(i));
            }
        }
    }
}
