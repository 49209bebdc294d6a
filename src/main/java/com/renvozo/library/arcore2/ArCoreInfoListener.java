/*
 * Defines the node callback for per-frame ARCore state and the two holders passed to it.
 * CameraState wraps one Camera and FrameData wraps a session, a frame and that frame's point
 * cloud; both are filled through package-private setters and read by listeners through accessors
 * that return null, or leave the caller's array untouched, when nothing has been set. wantsInfo
 * lets a node ask for onArCoreInfo calls.
 */
package com.renvozo.library.arcore2;

import androidx.annotation.Nullable;

import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.PointCloud;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;
import com.renvozo.library.camera.node.LifecycleNode;
import com.res.ANRTrace;

import java.util.Collection;

public interface ArCoreInfoListener extends LifecycleNode {
    boolean wantsInfo();

    void onArCoreInfo(FrameData frameState, CameraState cameraState);

    /**
     * ArCoreInfoProvider reuses one instance for every frame, so a listener sees the camera from
     * the latest update, not a snapshot.
     */
    class CameraState {
        private Camera camera;

         void setCamera(Camera camera) {
            ANRTrace.e(43064);
            this.camera = camera;
            ANRTrace.a(43064);
        }

        public TrackingState getTrackingState() {
            ANRTrace.e(43065);
            Camera current = this.camera;
            TrackingState trackingState = current != null ? current.getTrackingState() : null;
            ANRTrace.a(43065);
            return trackingState;
        }

        public Pose getPose() {
            ANRTrace.e(43066);
            Camera current = this.camera;
            Pose pose = current != null ? current.getPose() : null;
            ANRTrace.a(43066);
            return pose;
        }

        public Pose getDisplayPose() {
            ANRTrace.e(43067);
            Camera current = this.camera;
            Pose pose = current != null ? current.getDisplayOrientedPose() : null;
            ANRTrace.a(43067);
            return pose;
        }

        /**
         * Writes the view matrix into data starting at offset; with no camera set, the array keeps
         * its previous contents.
         */
        public void getViewMatrix(float[] data, int offset) {
            ANRTrace.e(43068);
            Camera current = this.camera;
            if (current != null) {
                current.getViewMatrix(data, offset);
            }
            ANRTrace.a(43068);
        }

        /**
         * near and far go straight to Camera.getProjectionMatrix; with no camera set, nothing is
         * written.
         */
        public void getProjectionMatrix(float[] data, int offset, float near, float far) {
            ANRTrace.e(43069);
            Camera current = this.camera;
            if (current != null) {
                current.getProjectionMatrix(data, offset, near, far);
            }
            ANRTrace.a(43069);
        }
    }

    class FrameData {
        private Session session;
        private Frame frame;
        private PointCloud pointCloud;

        /**
         * Acquires the frame's point cloud on every update. The previous cloud is released here
         * before the new one is acquired.
         */
        void update(Session session, Frame frame) {
            ANRTrace.e(43261);
            this.session = session;
            this.frame = frame;
            if (this.pointCloud != null) {
                this.pointCloud.release();
            }
            this.pointCloud = frame.acquirePointCloud();
            ANRTrace.a(43261);
        }

        /**
         * After this, getFrame, getPointCloud and getAllTrackables return null until the next
         * update.
         */
        public void reset() {
            ANRTrace.e(43265);
            this.session = null;
            this.frame = null;
            this.pointCloud = null;
            ANRTrace.a(43265);
        }

        /**
         * Asks the stored session for all trackables of the given type; returns null before the
         * first update or after reset.
         */
        public <T extends Trackable> Collection<T> getAllTrackables(Class<T> filterType) {
            ANRTrace.e(43262);
            Session current = this.session;
            Collection<T> collection = current != null ? current.getAllTrackables(filterType) : null;
            ANRTrace.a(43262);
            return collection;
        }

        public Frame getFrame() {
            ANRTrace.e(43263);
            Frame frame = this.frame;
            ANRTrace.a(43263);
            return frame;
        }

        /**
         * The cloud from the last update; the following update call releases it, so it should not
         * be kept past one frame.
         */
        @Nullable
        public PointCloud getPointCloud() {
            ANRTrace.e(43264);
            PointCloud pointCloud = this.pointCloud;
            ANRTrace.a(43264);
            return pointCloud;
        }
    }
}
