/*
 * Puts a camera preview SurfaceView into the camera layout and hands its surface to the camera.
 * The view is built in onLayerViewCreated, which also registers this object as the holder's
 * callback, and onCameraLayoutCreated then inserts that same view to fill the layout, so
 * layer-view creation has to come first. Surface lifecycle events go to the camera stored by
 * onCameraOpenSuccess.
 */
package com.renvozo.library.camera.listeners;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.MTCameraLayout;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.FocusEventListener;
import com.renvozo.library.camera.node.impl.OutputNode;
import com.renvozo.library.camera.node.impl.ParamsListener;

@SuppressWarnings({"unused", "WeakerAccess"})
public class PreviewSurfaceHandler implements SurfaceHolder.Callback, OutputNode, ParamsListener, FocusEventListener {

    // Set only by onCameraOpenSuccess; the three surface callbacks use it with no null check, so
    // the camera must be open before the surface is first created.
    private MTCamera camera;
    // Built by onLayerViewCreated; it is null until then, and onCameraLayoutCreated passes it on
    // as it is.
    private SurfaceView surfaceView;
    // Only stored here and returned by getNodesServer; nothing else in this class reads it.
    private NodeServer nodesServer;

    @Override
    public void onCameraOpenSuccess(MTCamera mtCamera, MTCamera.CameraInfo cameraInfo) {
        this.camera = mtCamera;
    }

    @Override
    public void onCameraLayoutCreated(MTCameraLayout layout) {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT on both axes makes the preview fill the whole layout, and the layout
        // decides where the frame falls.
        layout.setPreviewView(surfaceView, lp);
    }

    @Override
    public void onCameraStartPreview(MTCamera.CameraInfo cameraInfo) {

    }

    @Override
    public void onCameraClosed() {

    }

    @Override
    public void onCameraOpenFailed(String action) {

    }

    @Override
    public void onCameraError(String action) {

    }

    @Override
    public void beforeCameraStartPreview() {

    }

    @Override
    public void beforeCameraStopPreview() {

    }

    @Override
    public void afterCameraStopPreview() {

    }

    @Override
    public void onFirstFrameAvailable() {

    }

    @Override
    public void beforeAspectRatioChange() {

    }

    @Override
    public void beforeCameraSwitch() {

    }

    @Override
    public void afterAspectRatioChanged(@NonNull MTCamera.AspectRatio aspectRatio) {

    }

    @Override
    public void onAspectRatioChanging(@NonNull MTCamera.AspectRatio from,
                                      @NonNull MTCamera.AspectRatio to) {

    }

    @Override
    public void afterCameraSwitch() {

    }

    @Override
    public void bindServer(NodeServer nodeServer) {
        // Kept only so getNodesServer can return it.
        this.nodesServer = nodeServer;

    }

    @Override
    public NodeServer getNodesServer() {
        return nodesServer;
    }

    @Override
    public void afterCameraStartPreview() {

    }

    @Override
    public void onLayerCreate(CameraContainer layer, Bundle args) {

    }

    @Override
    public void onLayerViewCreated(CameraContainer layer, Bundle args) {
        surfaceView = new SurfaceView(layer.getContext());
        // Registering here means the surface callbacks below start once the view is attached and
        // its surface exists.
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void onLayerStart(CameraContainer layer) {

    }

    @Override
    public void onCameraLayoutChanged(MTCameraLayout layout, Rect frame, Rect previewFrame) {

    }

    @Override
    public void onLayerPause(CameraContainer layer) {

    }

    @Override
    public void onLayerResume(CameraContainer layer) {

    }

    @Override
    public void onLayerDestroy(CameraContainer layer) {

    }

    @Override
    public void onLayerSaveInstanceState(CameraContainer layer, Bundle args) {

    }

    @Override
    public void onLayerStop(CameraContainer layer) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Gives the holder to the camera as soon as the surface exists, so preview can draw into
        // it.
        camera.setPreviewSurface(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Passes the same holder again on every format or size change, so the camera picks up the
        // new surface state.
        camera.setPreviewSurface(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the holder before the surface goes away, so the camera stops writing to it.
        camera.clearPreviewSurface(holder);
    }

}
