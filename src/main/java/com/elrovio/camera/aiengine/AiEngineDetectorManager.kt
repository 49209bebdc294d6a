/*
 * Runs two AI engine instances for a camera pipeline: a detection engine over each frame's byte
 * image, and a render engine over the frame texture for body, hair and skin segmentation. Before
 * frames are processed, isDataRequired and isRequiredProcessTexture scan the node server's
 * lifecycle nodes, push enable parameters into their engine and report whether any receiver wants
 * work. produceData then fills the shared detectFrame and runs the detection engine, consumeData
 * hands that result to face, hand and DL3D receivers, and process runs the render engine and
 * delivers segments itself. recycle frees native masks, and camera or aspect changes set
 * firstFrame on both frames. Until setNodesServer runs, no receivers are found.
 */
package com.elrovio.camera.aiengine

import app.ai.module.MtAiEngineManager
import com.elrovio.util.AppTools
import com.renvozo.library.camera.MTCamera
import com.elrovio.camera.aiengine.FrameConverterKt.fillColorImage
import com.elrovio.camera.aiengine.FrameConverterKt.fillFrameWithTexture
import com.renvozo.library.camera.node.AbsDetectionProvider
import com.renvozo.library.camera.node.NodeServer
import com.renvozo.library.camera.node.UpdateNode
import com.renvozo.library.camera.node.impl.ParamsListener
import com.renvozo.library.renderarch.arch.data.snapshot.FrameState
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState
import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineFrame
import com.res.ANRTrace

class AiEngineDetectorManager : AbsDetectionProvider(), ParamsListener, UpdateNode {
    companion object {
        /**
         * Both getName and getProviderTag return this constant, so the provider's name and tag are
         * always equal.
         */
        const val ENGINE_NAME = "MTAiEngineDetectorManager_mtai"
    }

    /**
     * Nothing in this class creates the detection engine; it comes only from setDetectEngine.
     * While it is null, isDataRequired returns false, produceData returns null and every
     * setDetectFlag call does nothing.
     */
    private var detectEngine: MtAiEngineManager? = null
    /**
     * Reused across frames: it is handed to runFrame as the object to fill, and replaced only when
     * runFrame returns a non-null result.
     */
    private var detectResult: MTAiEngineResult = MTAiEngineResult()
    /**
     * One frame object serves every detection call; its images are refilled before each run and
     * released after it.
     */
    private val detectFrame: MTAiEngineFrame = MTAiEngineFrame()
    private var nodesServer: NodeServer? = null


    /**
     * 获取ai引擎
     */
    fun getDetectEngine(): MtAiEngineManager? {
        ANRTrace.anrTracerE(13052)
        var return_MtAiEngineManager = detectEngine
        ANRTrace.anrTracerA(13052)
        return return_MtAiEngineManager
    }

    /**
     * 设置ai引擎
     */
    fun setDetectEngine(engine: MtAiEngineManager?) {
        ANRTrace.anrTracerE(13053)
        this.detectEngine = engine
        ANRTrace.anrTracerA(13053)
    }

    /**
     * Returns null early only when a frame exists but has no byte data; a null frameData is still
     * passed on to fillColorImage. With an engine present, the result is the engine output, or the
     * previous detectResult when runFrame returns null. For example, if call one yields R1 and
     * call two yields null, both calls return R1.
     */
    override fun produceData(
        frameData: FrameState?,
        detectDataMap: Map<String, Any>
    ): Any?/*MTAiEngineResult*/ {
        ANRTrace.anrTracerE(13054)
        if (frameData != null && frameData.byteState.data == null) {
            ANRTrace.anrTracerA(13054)
            return null
        }
        detectEngine?.let {
            fillColorImage(frameData, detectFrame)
            detectResult = it.runFrame(detectFrame, detectResult) ?: detectResult
            // Cleared after the run, so only the first frame after a reset carries true.
            detectFrame.firstFrame = false
            // The images that fillColorImage put into detectFrame are released once the engine has
            // run.
            releaseDetectImages()
            ANRTrace.anrTracerA(13054)
            return detectResult
        }
        ANRTrace.anrTracerA(13054)
        return null
    }

    /**
     * A node may implement several receiver interfaces and is served once for each of them. The
     * face result is passed only when it is non-null, while the hand and DL3D results are passed
     * even when null. Nodes that implement none of these interfaces are skipped.
     */
    override fun consumeData(result: Any?, textureInfo: SessionState) {
        ANRTrace.anrTracerE(13057)
        if (result is MTAiEngineResult) {
            val lifecycleNodes = getNodesServer()?.getLifecycleNodes()
            lifecycleNodes?.forEach { node ->
                if (node is MTAiFaceReceiver) {
                    if (node.isFaceEnabled) {
                        result.faceResult?.let {
                            node.onFaceResult(it)
                        }
                    }
                }

                if (node is MTAiHandNodesReceiver) {
                    if (node.isHandGestureEnabled || node.isHandPoseEnabled) {
                        node.onHandResult(result.handResult)
                    }
                }
                if (node is MTAiDL3DNodesReceiver) {
                    if (node.isDl3dEnabled || node.isDl3dNetEnabled) {
                        node.onDl3dResult(result.dl3dResult)
                    }
                }
            }
        }
        ANRTrace.anrTracerA(13057)

    }

    /**
     * Each flag is an OR over all lifecycle nodes, and the return value is true if any of them is
     * set. The face flag only affects the return value and is never sent as a parameter. For
     * example, a single hand node with gesture on and pose off sets handGestureEnable true and
     * handPoseEnable false, and the call returns true.
     */
    override fun isDataRequired(): Boolean {
        ANRTrace.anrTracerE(13058)
        detectEngine ?: run {
            ANRTrace.anrTracerA(13058)
            return false
        }


        val lifecycleNodes = getNodesServer()?.getLifecycleNodes()
        var face = false
        var motion = false
        var handMotion = false
        var handGesture = false
        var dl3d = false
        var dl3dNet = false
        var needCreateEngine = false
        lifecycleNodes?.forEach { node ->
            if (node is AiNodesReceiver) {
                if (node is MTAiFaceReceiver) {
                    face = face || node.isFaceEnabled
                    needCreateEngine = needCreateEngine || face
                }

                if (node is MTAiNecklaceNodesReceiver) {
                    motion = motion || node.isNeckEnabled
                    needCreateEngine = needCreateEngine || motion
                }
                if (node is MTAiHandNodesReceiver) {
                    handGesture = handGesture || node.isHandGestureEnabled
                    needCreateEngine = needCreateEngine || handGesture
                    handMotion = handMotion || node.isHandPoseEnabled
                    needCreateEngine = needCreateEngine || handMotion
                }
                if (node is MTAiDL3DNodesReceiver) {
                    dl3d = dl3d || node.isDl3dEnabled
                    needCreateEngine = needCreateEngine || dl3d
                    dl3dNet = dl3dNet || node.isDl3dNetEnabled
                    needCreateEngine = needCreateEngine || dl3dNet
                }
            }
        }
        // All five parameters are rewritten with their final values on every call, so a receiver
        // that turns off clears its flag on the next call.
        detectEngine?.setParameter("face_neckEnable", motion)
        detectEngine?.setParameter("handGestureEnable", handGesture)
        detectEngine?.setParameter("handPoseEnable", handMotion)
        detectEngine?.setParameter("DL3DEnable", dl3d)
        detectEngine?.setParameter("DL3DNetEnable", dl3dNet)
        ANRTrace.anrTracerA(13058)
        return needCreateEngine
    }


    override fun onPreviewStarted() {
        ANRTrace.anrTracerE(13079)
        detectFrame.firstFrame = true
        // Both frames are marked, so the next run of each engine is flagged as a first frame.
        renderFrame.firstFrame = true
        ANRTrace.anrTracerA(13079)
    }

    override fun onCameraStopped() {
        ANRTrace.anrTracerE(13084)
        ANRTrace.anrTracerA(13084)
    }

    /**
     * A fixed order of 1.
     */
    override fun getRenderOrder(): Int {
        ANRTrace.anrTracerE(13056)
        ANRTrace.anrTracerA(13056)
        return 1
    }

    /**
     * 为渲染引擎设置分割参数，返回是否需要分割
     */
    override fun isRequiredProcessTexture(): Boolean {
        // Creates the render engine with argument 1 on the first call, with timing tied to
        // AppTools.isTestFeatureDisabled. Each segment parameter is written inside the loop with
        // the running OR. It is therefore only written when a node of that kind exists, and
        // otherwise keeps its earlier value. For example, nodes [body off, body on] set
        // SEGMENT_BODY to false and then to true. Returns true if any segment is wanted.
        ANRTrace.anrTracerE(13059)
        if (renderEngine == null) {
            renderEngine = MtAiEngineManager(1)
            renderEngine?.setTimingEnabled(AppTools.isTestFeatureDisabled())
        }
        var bodyEnable = false
        var hairEnable = false
        var skinEnable = false
        val lifecycleNodes = getNodesServer()?.getLifecycleNodes()
        lifecycleNodes?.forEach { node ->
            if (node is AiNodesReceiver) {
                if (node is MTAiBodyMaskReceiver) {
                    bodyEnable = bodyEnable || node.isBodyMaskEnabled
                    // The running value is set again for every matching node, so the last write
                    // holds the OR of all nodes seen so far.
                    renderEngine!!.setParameter("SEGMENT_BODY", bodyEnable)
                }
                if (node is MTAiHairMaskReceiver) {
                    hairEnable = hairEnable || node.isHairMaskEnabled
                    renderEngine!!.setParameter("SEGMENT_HAIR", hairEnable)
                }
                if (node is MTAiSkinMaskReceiver) {
                    skinEnable = skinEnable || node.isSkinMaskEnabled
                    renderEngine!!.setParameter("SEGMENT_SKIN", skinEnable)
                }
            }

        }
        val needCreate = bodyEnable || hairEnable || skinEnable
        ANRTrace.anrTracerA(13059)
        return needCreate
    }

    /**
     * The setDetectFlag methods forward the name and switch to setModuleEnabled with a fixed third
     * argument. They do nothing while detectEngine is null.
     */
    fun setDetectFlag9(moduleName: String?, switch: Boolean) {
        ANRTrace.anrTracerE(13060)
        detectEngine?.setModuleEnabled(moduleName, switch, 9)
        ANRTrace.anrTracerA(13060)
    }

    fun setDetectFlag0(moduleName: String?, switch: Boolean) {
        ANRTrace.anrTracerE(13061)
        detectEngine?.setModuleEnabled(moduleName, switch, 0)
        ANRTrace.anrTracerA(13061)
    }

    fun setDetectFlag1(moduleName: String?, switch: Boolean) {
        ANRTrace.anrTracerE(13062)
        detectEngine?.setModuleEnabled(moduleName, switch, 1)
        ANRTrace.anrTracerA(13062)
    }

    fun setDetectFlag2(moduleName: String?, switch: Boolean) {
        ANRTrace.anrTracerE(13063)
        detectEngine?.setModuleEnabled(moduleName, switch, 2)
        ANRTrace.anrTracerA(13063)
    }

    /** The hand pose model's folder (the engine's module 2). */
    fun setHandModelPath(modelDir: String?, setDefault: Boolean) = setDetectFlag2(modelDir, setDefault)

    /** The hand gesture model's folder (the engine's module 1). */
    fun setGestureModelPath(modelDir: String?, setDefault: Boolean) = setDetectFlag1(modelDir, setDefault)

    /** The body segment models' folder (the engine's module 4). */
    fun setSegmentModelPath(modelDir: String?, setDefault: Boolean) {
        // Forwards directly with 4, without the trace calls the other forwarders make.
        detectEngine?.setModuleEnabled(modelDir, setDefault, 4)
    }

    fun setDetectFlag11(moduleName: String?, switch: Boolean) {
        ANRTrace.anrTracerE(13064)
        detectEngine?.setModuleEnabled(moduleName, switch, 11)
        ANRTrace.anrTracerA(13064)
    }

    /**
     * Only MTAiEngineResult values are handled; any other value is ignored.
     */
    override fun recycle(result: Any?) {
        ANRTrace.anrTracerE(13065)
        if (result is MTAiEngineResult) {
            releaseResultMasks(result)
        }
        ANRTrace.anrTracerA(13065)

    }

    override fun getName(): String {
        ANRTrace.anrTracerE(13066)
        var return_String = ENGINE_NAME
        ANRTrace.anrTracerA(13066)
        return return_String
    }

    override fun getProviderTag(): String {
        ANRTrace.anrTracerE(13067)
        var return_String = ENGINE_NAME
        ANRTrace.anrTracerA(13067)
        return return_String
    }

    /**
     * Null until setNodesServer has run.
     */
    override fun getNodesServer(): NodeServer? {
        ANRTrace.anrTracerE(13068)
        var return_NodeServer = nodesServer
        ANRTrace.anrTracerA(13068)
        return return_NodeServer
    }

    /**
     * getNodesServer returns null until this has run.
     */
    override fun setNodesServer(server: NodeServer) {
        ANRTrace.anrTracerE(13069)
        this.nodesServer = server
        ANRTrace.anrTracerA(13069)
    }

    override fun onCameraOpened(camera: MTCamera, info: MTCamera.CameraInfo) {
        ANRTrace.anrTracerE(13070)
        ANRTrace.anrTracerA(13070)
    }

    override fun onCameraOpenFailed(openError: String) {
        ANRTrace.anrTracerE(13071)
        ANRTrace.anrTracerA(13071)
    }

    /**
     * Releases the modules of both engines each time the camera starts. The render engine is still
     * null here if isRequiredProcessTexture has not yet run.
     */
    override fun onCameraStarted() {
        ANRTrace.anrTracerE(13072)
        detectEngine?.releaseModules()
        renderEngine?.releaseModules()
        ANRTrace.anrTracerA(13072)

    }

    override fun onCameraError(cameraError: String) {
        ANRTrace.anrTracerE(13073)
        ANRTrace.anrTracerA(13073)
    }

    override fun onCameraClosed() {
        ANRTrace.anrTracerE(13074)
        ANRTrace.anrTracerA(13074)
    }

    /**
     * A change in camera info flags the next frame of both engines as a first frame.
     */
    override fun onCameraInfoChanged(cameraInfo: MTCamera.CameraInfo) {
        ANRTrace.anrTracerE(13075)
        detectFrame.firstFrame = true
        renderFrame.firstFrame = true
        ANRTrace.anrTracerA(13075)
    }

    override fun afterCameraStartPreview() {
        ANRTrace.anrTracerE(13076)
        ANRTrace.anrTracerA(13076)
    }

    override fun onFirstFrame() {
        ANRTrace.anrTracerE(13077)
        ANRTrace.anrTracerA(13077)
    }

    override fun onPreviewPaused() {
        ANRTrace.anrTracerE(13078)
        ANRTrace.anrTracerA(13078)
    }

    override fun onAspectRatioChanged(
        newRatio: MTCamera.AspectRatio,
        oldRatio: MTCamera.AspectRatio
    ) {
        ANRTrace.anrTracerE(13081)
        // An aspect ratio change resets the first-frame flag in the same way.
        detectFrame.firstFrame = true
        renderFrame.firstFrame = true
        ANRTrace.anrTracerA(13081)
    }


    override fun onPreviewResumed() {
        ANRTrace.anrTracerE(13080)
        ANRTrace.anrTracerA(13080)
    }

    override fun onCameraReleased() {
        ANRTrace.anrTracerE(13083)
        ANRTrace.anrTracerA(13083)
    }

    // The texture node and the params listener both declare these two; the detector needs neither.
    override fun onAspectRatioChanging(from: MTCamera.AspectRatio?, to: MTCamera.AspectRatio?) {
    }

    /**
     * Left empty, so the node server is kept only through setNodesServer.
     */
    override fun bindServer(server: NodeServer?) {
    }

    override fun onAspectRatioSet(currentRatio: MTCamera.AspectRatio) {
        ANRTrace.anrTracerE(13082)
        ANRTrace.anrTracerA(13082)

    }


    /**
     * Releases every segment mask present in the result, the left and right mask of each brow
     * segment, and each face's lip mask. Every step is null-safe, so a partly filled result is
     * fine.
     */
    private fun releaseResultMasks(result: MTAiEngineResult) {
        ANRTrace.anrTracerE(13085)
        result.segmentResult?.let {
            it.halfBodySegment?.mask?.release()
            it.wholeBodySegment?.mask?.release()
            it.cwSegment?.mask?.release()
            it.hairSegment?.mask?.release()
            it.faceContourBackgroudSegment?.mask?.release()
            it.faceContourSkinSegment?.mask?.release()
            it.facialBeardSegment?.mask?.release()
            it.facialBrowSegment?.mask?.release()
            it.skySegment?.mask?.release()
            it.skinSegment?.mask?.release()
            it.headSegment?.mask?.release()
            it.facialBackgroundSegment?.mask?.release()
            it.facialEyeSegment?.mask?.release()
            it.facialLipSegment?.mask?.release()
            it.facialNoseSegment?.mask?.release()
            it.facialGlassesSegment?.mask?.release()
            it.facialTeethSegment?.mask?.release()
            it.facialPupillaSegment?.mask?.release()
            it.facialFaceSkinSegment?.mask?.release()

            // The inner it is each brow segment and shadows the outer segmentResult.
            it.browSegments?.forEach {

                it.leftMask?.release()
                it.rightMask?.release()
            }
        }
        result.faceResult?.faces?.forEach {
            it.lipMask?.release()
        }
        ANRTrace.anrTracerA(13085)
    }

    /**
     * Releases the colour, PL, UV, gray and p2pAlpha images held by detectFrame. It runs after
     * each detection call, so detectFrame holds no image between frames.
     */
    private fun releaseDetectImages() {
        ANRTrace.anrTracerE(13086)
        detectFrame.colorImage?.release()
        detectFrame.colorImagePL?.release()
        detectFrame.colorImageUV?.release()
        detectFrame.grayImage?.release()
        detectFrame.p2pAlpha?.release()
        ANRTrace.anrTracerA(13086)
    }

    /* =====渲染引擎==== */
    private var renderEngine: MtAiEngineManager? = null
    /**
     * The texture frame used by the render engine, kept apart from detectFrame so the two engines'
     * firstFrame flags and images are separate.
     */
    private val renderFrame: MTAiEngineFrame = MTAiEngineFrame()
    /**
     * Reused the same way as detectResult: passed into runFrame and kept when runFrame returns
     * null.
     */
    private var renderResult: MTAiEngineResult = MTAiEngineResult()

    /**
     * Follows the same run pattern as produceData but on the texture, and delivers segments
     * directly instead of through consumeData. Returns null while renderEngine is null, which
     * holds until isRequiredProcessTexture first runs.
     */
    override fun process(renderFrameData: SessionState): Any?/*MTAiEngineResult*/ {
        ANRTrace.anrTracerE(13055)
        renderEngine?.let {
            fillFrameWithTexture(renderFrameData, renderFrame)

            renderResult = it.runFrame(renderFrame, renderResult) ?: renderResult

            renderFrame.firstFrame = false
            // Receivers are called only when a segment result exists. The segment passed to each
            // receiver may itself be null.
            if (renderResult.segmentResult != null) {
                val lifecycleNodes = getNodesServer()?.getLifecycleNodes()
                lifecycleNodes?.let {
                    // A node that implements several mask interfaces gets each enabled segment.
                    // Body receivers get the half-body segment.
                    for (i in 0 until it.size) {
                        if (it[i] is MTAiBodyMaskReceiver) {
                            if ((it[i] as MTAiBodyMaskReceiver).isBodyMaskEnabled) {
                                (it[i] as MTAiBodyMaskReceiver).onBodySegment(renderResult.segmentResult.halfBodySegment)
                            }
                        }
                        if (it[i] is MTAiHairMaskReceiver) {
                            if ((it[i] as MTAiHairMaskReceiver).isHairMaskEnabled) {
                                (it[i] as MTAiHairMaskReceiver).onHairSegment(renderResult.segmentResult.hairSegment)
                            }
                        }
                        if (it[i] is MTAiSkinMaskReceiver) {
                            if ((it[i] as MTAiSkinMaskReceiver).isSkinMaskEnabled) {
                                (it[i] as MTAiSkinMaskReceiver).onSkinSegment(renderResult.segmentResult.skinSegment)
                            }
                        }
                    }
                }
            }
            ANRTrace.anrTracerA(13055)
            return renderResult
        }
        ANRTrace.anrTracerA(13055)
        return null
    }


}
