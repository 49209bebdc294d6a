/*
 * Fans camera, AR session, sensor, animal-detection and face-detection callbacks out to registered
 * listeners, acting as a single listener that the camera library can hold. Each callback family
 * has its own copy-on-write list, and each overridden callback iterates only the list for its
 * family. Iteration works on a snapshot, so a listener that adds or removes itself during a
 * callback does not disturb the loop, and the change applies from the next event on. Registration
 * is deduplicated by equals, so a node added twice still gets each event once. The node-server
 * hooks are not kept, and both enabled and required report false.
 */
package com.elrovio.camera.xcamera

import com.google.ar.core.Session
import com.google.ar.core.TrackingState
import com.elrovio.camera.aiengine.CameraFeature
import com.elrovio.camera.xcamera.listener.NoOpCameraListener
import com.elrovio.camera.xcamera.listener.NoOpCameraObserver
import com.renvozo.library.arcore.ArCoreCamera
import com.renvozo.library.ar.core.component.ArComponent
import com.renvozo.library.camera.MTCamera
import com.renvozo.library.camera.node.NodeServer
import com.renvozo.library.camera.node.impl.CameraLifecycleListener
import com.renvozo.library.camera.node.impl.ParamsListener
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult
import com.renvozo.mtobjdetect.MTAnimalData
import f.k.animal.AnimalDataListener
import java.util.concurrent.CopyOnWriteArrayList

class CameraNodeDispatcher : ParamsListener, ArComponent, AnimalDataListener, CameraLifecycleListener,
        CameraFeature {

    /**
     * Receives camera open, close, failure, preview, first-frame and aspect-ratio events.
     */
    var cameraNodes = CopyOnWriteArrayList<NoOpCameraObserver>()
    /**
     * Receives AR session lifecycle, tracking-state and AR frame events.
     */
    var arNodes = CopyOnWriteArrayList<NoOpCameraListener>()
    /**
     * Gets animal detection data and also decides, through needAnimalData, whether that data is
     * wanted at all.
     */
    var animalListeners = CopyOnWriteArrayList<AnimalDataListener>()
    /**
     * Receives device orientation, display rotation and zoom changes.
     */
    var sensorListeners = CopyOnWriteArrayList<CameraLifecycleListener>()
    /**
     * Receives face detection results; onFaceResult is the only callback that reads this list.
     */
    var faceListeners = CopyOnWriteArrayList<CameraFeature>()

    override fun onCameraOpened(mtCamera: MTCamera?, cameraInfo: MTCamera.CameraInfo?) {
        cameraNodes.forEach {
            it.onCameraOpened(mtCamera, cameraInfo)
        }
    }

    override fun onCameraInfoChanged(p0: MTCamera.CameraInfo?) {
        cameraNodes.forEach {
            it.onCameraInfoChanged(p0)
        }
    }

    override fun onTrackingStateChanged(p0: TrackingState?, p1: TrackingState?) {
        arNodes.forEach {
            it.onTrackingStateChanged(p0, p1)
        }
    }

    override fun onCameraClosed() {
        cameraNodes.forEach {
            it.onCameraClosed()
        }
    }

    /**
     * The contains check keeps one entry per node, so duplicate registration does not cause double
     * dispatch.
     */
    fun addCameraNode(node: NoOpCameraObserver) {
        if (!cameraNodes.contains(node)) {
            cameraNodes.add(node)
        }
    }

    /**
     * Always reports disabled, whatever nodes are registered.
     */
    override fun isEnabled(): Boolean {
        return false
    }

    override fun onCameraOpenFailed(p0: String?) {
        cameraNodes.forEach {
            it.onCameraOpenFailed(p0)
        }
    }

    override fun onArSessionPaused() {
        arNodes.forEach {
            it.onArSessionPaused()
        }
    }

    /**
     * Always reports not required, regardless of the registered listeners.
     */
    override fun isRequired(): Boolean {
        return false
    }

    /**
     * True as soon as one registered listener wants animal data; with no listeners the answer is
     * false, so an empty list asks for no detection.
     */
    override fun needAnimalData(): Boolean = animalListeners.any { it.needAnimalData() }

    /**
     * The data object and both integers are passed through unchanged to every registered animal
     * listener, including a null data object.
     */
    override fun onAnimalData(p0: MTAnimalData?, p1: Int, p2: Int) {
        animalListeners.forEach {
            it.onAnimalData(p0, p1, p2)
        }
    }

    /**
     * The server passed in is dropped, so getNodesServer stays null even after binding.
     */
    override fun bindNodesServer(p0: NodeServer?) {
    }

    override fun onArSessionResumed() {
        arNodes.forEach {
            it.onArSessionResumed()
        }
    }

    override fun onArSessionCreated() {
        arNodes.forEach {
            it.onArSessionCreated()
        }
    }

    override fun onArSessionDestroyed() {
        arNodes.forEach {
            it.onArSessionDestroyed()
        }
    }

    override fun onArSessionError(p0: String?) {
        arNodes.forEach {
            it.onArSessionError(p0)
        }
    }

    fun addSensorListener(node: CameraLifecycleListener) {
        if (!sensorListeners.contains(node)) {
            sensorListeners.add(node)
        }
    }

    fun addAnimalListener(node: AnimalDataListener) {
        if (!animalListeners.contains(node)) {
            animalListeners.add(node)
        }
    }

    override fun onDeviceOrientationChanged(p0: Int) {
        sensorListeners.forEach {
            it.onDeviceOrientationChanged(p0)
        }
    }

    override fun onOrientationChanged(i: Int) {
        sensorListeners.forEach {
            it.onOrientationChanged(i)
        }
    }

    override fun onZoomChanged(zoom: Int) {
        sensorListeners.forEach {
            it.onZoomChanged(zoom)
        }
    }

    /**
     * Ignored like bindNodesServer; the dispatcher keeps no reference to a node server.
     */
    override fun setNodesServer(nodeServer: NodeServer?) {
    }

    override fun onPreviewStarted() {
        cameraNodes.forEach {
            it.onPreviewStarted()
        }
    }

    override fun onAspectRatioSet(currentRatio: MTCamera.AspectRatio) {
        cameraNodes.forEach {
            it.onAspectRatioSet(currentRatio)
        }
    }

    fun addFaceListener(node: CameraFeature) {
        if (!faceListeners.contains(node)) {
            faceListeners.add(node)
        }
    }

    override fun onCameraError(p0: String?) {
        cameraNodes.forEach {
            it.onCameraError(p0)
        }
    }

    override fun onPreviewStopped() {
        cameraNodes.forEach {
            it.onPreviewStopped()
        }
    }

    /**
     * Always null, because neither setter stores the server.
     */
    override fun getNodesServer(): NodeServer? {
        return null
    }

    override fun onFirstFrame() {
        cameraNodes.forEach {
            it.onFirstFrame()
        }
    }

    override fun onArSessionReady(p0: ArCoreCamera?, p1: Session?, p2: ArCoreCamera.CameraProvider?) {
        arNodes.forEach {
            it.onArSessionReady(p0, p1, p2)
        }
    }

    override fun onCameraReleased() {
        cameraNodes.forEach {
            it.onCameraReleased()
        }
    }

    override fun onArCameraOpened() {
        arNodes.forEach {
            it.onArCameraOpened()
        }
    }

    /**
     * Removal matches by equals; removing a node that was never added leaves the list unchanged.
     */
    fun removeAnimalListener(node: AnimalDataListener) {
        if(animalListeners.contains(node)){
            animalListeners.remove(node)
        }
    }

    override fun onAspectRatioChanged(newRatio: MTCamera.AspectRatio, oldRatio: MTCamera.AspectRatio) {
        cameraNodes.forEach {
            it.onAspectRatioChanged(newRatio, oldRatio)
        }
    }

    fun removeArNode(node: NoOpCameraListener){
        if(arNodes.contains(node)){
            arNodes.remove(node)
        }
    }

    /**
     * Takes the broader ParamsListener type and removes whichever camera node equals the argument.
     */
    fun removeCameraNode(node: ParamsListener){
        if(cameraNodes.contains(node)){
            cameraNodes.remove(node)
        }
    }

    fun removeSensorListener(node: CameraLifecycleListener){
        if(sensorListeners.contains(node)){
            sensorListeners.remove(node)
        }
    }

    fun removeFaceListener(node: CameraFeature){
        if(faceListeners.contains(node)){
            faceListeners.remove(node)
        }
    }

    override fun onPreviewPaused() {
        cameraNodes.forEach {
            it.onPreviewPaused()
        }
    }

    override fun onPreviewResumed() {
        cameraNodes.forEach {
            it.onPreviewResumed()
        }
    }

    override fun onDisplayRotationChanged(p0: Int) {
        sensorListeners.forEach {
            it.onDisplayRotationChanged(p0)
        }
    }

    override fun onArCameraClosed() {
        arNodes.forEach {
            it.onArCameraClosed()
        }
    }

    /**
     * Face results bypass cameraNodes and go only to the listeners added through addFaceListener.
     */
    override fun onFaceResult(p0: MTFaceResult?) {
        faceListeners.forEach {
            it.onFaceResult(p0)
        }
    }

    override fun onCameraStarted() {
        cameraNodes.forEach {
            it.onCameraStarted()
        }
    }

    override fun onArFrameAvailable() {
        arNodes.forEach {
            it.onArFrameAvailable()
        }
    }

    override fun onArSessionStopped() {
        arNodes.forEach {
            it.onArSessionStopped()
        }
    }

    override fun onCameraStopped() {
        cameraNodes.forEach {
            it.onCameraStopped()
        }
    }

    /**
     * Mirrors the other add methods: the node is only appended if no equal node is already
     * registered.
     */
    fun addArNode(node: NoOpCameraListener) {
        if (!arNodes.contains(node)) {
            arNodes.add(node)
        }
    }
}
