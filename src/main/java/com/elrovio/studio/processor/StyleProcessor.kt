/*
 * Renders a chosen photo style onto the edit pipeline's frames. It picks one of six inner
 * renderers by the style's numeric type and blends the result over the source. processStyle
 * records the requested style and, when no pass is running, runs onRenderFinished on the GL
 * thread. That method writes the styled image into outputFbo, then mixes the source and the styled
 * image into the display FBO at blendAlpha, which each renderer sets. The renderers share
 * srcFBOEntity, the public slider fields, the one-time segmentation data from prepareBlurredMask
 * and an in-memory map of cached PNG results keyed by style id.
 */
package com.elrovio.studio.processor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.RectF
import android.opengl.GLES20
import android.os.Handler
import android.os.Looper
import com.elrovio.beautyplus.face.FaceDetector
import com.elrovio.beautyplus.util.StoragePaths
import com.elrovio.camera.data.GlTextureHolder
import com.elrovio.camera.data.TextureHolder
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy
import com.elrovio.camera.newrender.renderproxy.ARKernelUtils
import com.elrovio.camera.newrender.renderproxy.FilterRenderProxy
import com.elrovio.camera.newrender.renderproxy.ar.ColorGradeRenderNode
import com.elrovio.camera.param.MakeupParam
import com.elrovio.easyeditor.utils.opengl.EglThread
import com.elrovio.easyeditor.utils.opengl.FboEntity
import com.elrovio.easyeditor.utils.opengl.TextureHelper
import com.elrovio.material.ImageSegmentNames
import com.elrovio.studio.bean.StylizeItem
import com.elrovio.studio.shader.ProgressBlendProgram
import com.elrovio.util.DeviceLevel
import com.elrovio.util.TaskExecutor
import com.elrovio.util.common.BitmapUtils
import com.renvozo.core.processor.BlurProcessor
import com.renvozo.core.processor.MteBaseEffectUtil
import com.renvozo.core.types.NativeBitmap
import com.renvozo.mtobjdetect.MTAnimalData
import com.renvozo.mtobjdetect.MTThingsDetectorNative
import com.renvozo.mtoilpainting.MeituOilPainting
import com.renvozo.template.bean.Filter
import app.ai.image.SegmentUtils
import app.core.context.AppContext
import java.io.File

/**
 * 照片风格处理器
 */
class StyleProcessor : BaseEffectProcessor() {

    /**
     * Never assigned in this class. While it is null, onRenderFinished draws nothing. onEditEnd
     * releases it.
     */
    var outputFbo: FboEntity? = null // 临时的风格渲染FBO

    /**
     * Linked in onEditStart and released in onEditEnd. blendWithShader uses it to mix two textures
     * with a weight of alpha / 100.
     */
    private val shader2 = ProgressBlendProgram() // 渐变着色器

    // 风格种类
    private var currentStyle: StylizeItem? = null
    /**
     * Written by every processStyle call, even while a pass is running, and read by
     * onRenderFinished and applyPendingStyle, so the latest request is the one a later pass
     * renders.
     */
    private var pendingStyle: StylizeItem? = null // 待应用风格

    // 渲染模块
    private var makeupProcessor = MakeupProcessor()
    private var drawArrayProcessor = DrawArrayProcessor()
    private var oilPaintProcessor = OilPaintProcessor()
    private var faceOilPaintProcessor = FaceOilPaintProcessor()
    private var subCloudProcessor = SubCloudProcessor()
    private var subCloudArProcessor = SubCloudArProcessor()

    // 渲染状态控制
    @Volatile var isProcessing = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * isProcessing is cleared only by this runnable, posted to the main looper. It is set in
     * processStyle.
     */
    private val resetRunnable = Runnable { isProcessing = false }

    // 缓存资源
    private var firstFrame = true
    /**
     * Both flags start true and are never set back to true in this class, so the first-frame copy
     * and prepareBlurredMask run at most once per instance.
     */
    private var needsCacheInit = true
    /**
     * Stays 1 until prepareBlurredMask computes it from the blurred sky mask. MakeupProcessor
     * passes it to the AR kernel on every frame.
     */
    var maskDownBorder = 1f

    // 磁盘缓存：styleId -> path
    private var bitmapPaths = HashMap<String, String>()

    // 回调
    var onProcessingChanged: ((Boolean) -> Unit)? = null
    /**
     * onStyleSelected is not invoked anywhere in this class. onStyleApplied fires from
     * applyPendingStyle.
     */
    var onStyleSelected: ((StylizeItem?) -> Unit)? = null
    var onStyleApplied: ((StylizeItem?) -> Unit)? = null

    /**
     * Slider values read by the inner renderers on each frame. Some are divided by 100 before use;
     * others go to the render proxies unchanged.
     */
    var filterStrength: Int = 0

    var makeupStrength: Int = 0
    var blushStrength: Int = 0

    var opacity: Int = 0//透明度
    var density: Int = 0//密度
    var brightness: Int = 0//亮度
    var lightStrength: Int = 0

    var sharpenAmount: Int = 0
    var toneValue: Int = 0
    var grainAmount: Int = 0
    var edgeAmount: Int = 0
    /**
     * Used only for style id 1STY00000021 in DrawArrayProcessor, together with toneValue,
     * grainAmount, edgeAmount, shadowStrength and touchPoint.
     */
    var textureScale: Float = 1f
    var shadowStrength: Int = 0
    var touchPoint: FloatArray = floatArrayOf(0f, 0f)

    /**
     * OilPaintProcessor uses spotSize as the percent weight when mixing the source with the
     * painted result. grainSize sets that renderer's filter intensity.
     */
    var spotSize: Int = 0
    var grainSize: Int = 0
    /**
     * vignetteStrength and saturation become blendAlpha for the face oil renderer and both cloud
     * renderers, so they set the weight of the final blend.
     */
    var vignetteStrength: Int = 0
    var saturation: Int = 0
    /**
     * Percent weight for the final blend, set by whichever renderer ran last and divided by 100 in
     * blendWithShader. A null style leaves the previous value unchanged.
     */
    private var blendAlpha = 100

    /**
     * Always stores the style first. A render is queued only when no pass is marked running or
     * force is true. Otherwise the stored style waits for the next pass that reads pendingStyle.
     */
    fun processStyle(style: StylizeItem?, force: Boolean = false, onFinished: (() -> Unit)? = null) {
        pendingStyle = style
        if (!isProcessing || force) {
            isProcessing = true
            (glThread as? EglThread)?.runWithCallback(
                {
                    onRenderFinished(disFBOEntity)
                    // glFinish blocks until every queued GL command has completed, so disFBOEntity
                    // holds the finished frame when this block returns.
                    GLES20.glFinish()
                },
                {
                    onFinished?.invoke()
                    // Clearing isProcessing is delayed by POST_DELAY_MS (60 ms). Calls inside that
                    // window only update pendingStyle, unless they pass force.
                    mainHandler.postDelayed(resetRunnable, POST_DELAY_MS)
                }
            )
        }
    }

    /**
     * Reads the source once and derives two textures from it: body segmentation into
     * detectData.segmentData and a blurred sky mask into detectData.maskSegment. It also computes
     * maskDownBorder. On low-end devices the bitmap is read scaled by readScaledBitmap(300).
     */
    fun prepareBlurredMask() {
        // 获取人体分割
        val bitmap = if (DeviceLevel.isLowEnd()) srcFBOEntity.readScaledBitmap(300) else srcFBOEntity.readBitmap()

        detectData.segmentData = GlTextureHolder().apply {
            val segmentTexId = SegmentUtils.countSegmentPixels(SegmentUtils.getBodySegment(NativeBitmap.createBitmap(bitmap)))
            createTexture(segmentTexId)
            // The texture records the full source size even when the segmentation came from the
            // scaled low-end bitmap.
            width = srcFBOEntity.width
            height = srcFBOEntity.height
        }

        detectData.maskSegment = TextureHolder().apply {
            val skyMask = SegmentUtils.segmentToBitmap(SegmentUtils.getSkySegment(
                NativeBitmap.createBitmap(bitmap)))
            // The blur radius scales with the longer side. For example, a 1440x1080 source gives
            // 1440 / 720 * 25 = 50, and a 720-wide one gives 25.
            BlurProcessor.stackBlur_bitmap(skyMask, (Math.max(srcFBOEntity.width, srcFBOEntity.height) / 720.0 * 25.0).toInt())
            // Computed from the already blurred mask, so the blur radius above affects this value.
            maskDownBorder = MteBaseEffectUtil.findMaskDownBorderNorm(skyMask, 20, false)
            val skyTextureID = TextureHelper.uploadBitmapTexture(skyMask, false)
            createTexture(skyTextureID)
            width = srcFBOEntity.width
            height = srcFBOEntity.height
        }

        // Creates style_cache_dir if it does not exist. cacheStyleBitmap writes its PNG files
        // there.
        ensureCacheDir()
    }

    /**
     * Each file is only scheduled with deleteOnExit, so it stays on disk until the virtual machine
     * terminates. bitmapPaths keeps its entries.
     */
    fun clearCacheDir() {
        File(StoragePaths.getSubDir(AppContext.context(), "style_cache_dir")).listFiles()?.let { files ->
            for (f in files) {
                f.deleteOnExit()
            }
        }
    }

    override fun onEditStart() {
        super.onEditStart()
        shader2.link()
    }

    override fun onEditEnd() {
        super.onEditEnd()
        shader2.release()
        outputFbo?.release()
        makeupProcessor.release()
        drawArrayProcessor.release()
        oilPaintProcessor.release()
        faceOilPaintProcessor.release()
        subCloudProcessor.release()
        // The AR cloud renderer is torn down through reset, which also clears its isApplied flag.
        subCloudArProcessor.reset()
    }

    override fun onRenderFinished(disFBO: FboEntity) {
        if (firstFrame) {
            // Runs once per instance. It seeds outputFbo with the source so that the blend below
            // has real content even if no renderer draws into it.
            outputFbo?.let { shader.copyFbo(srcFBOEntity, it) }
            firstFrame = false
        }

        // pendingStyle为null时，等同于“恢复到待应用状态”（还原）
        outputFbo?.let { targetFbo ->
            val style = pendingStyle
            // A null style reports the reset through applyPendingStyle and fills the target with
            // the source. The blend then mixes the source with itself.
            if (style == null) {
                applyPendingStyle()
                shader.copyFbo(srcFBOEntity, targetFbo)
            } else {
                // Type selects the renderer: 1 makeup, 2 oil paint, 3 face-aware oil paint, 4
                // filter array, 5 cloud image, 6 cloud image through AR. Any other type leaves
                // targetFbo unchanged, and the blend still runs.
                when (style.type) {
                    4 -> drawArrayProcessor.render(style, targetFbo)
                    2 -> oilPaintProcessor.render(style, targetFbo)
                    3 -> faceOilPaintProcessor.render(style, targetFbo)
                    1 -> makeupProcessor.render(style, targetFbo)
                    5 -> subCloudProcessor.render(style, targetFbo)
                    6 -> subCloudArProcessor.render(style, targetFbo)
                }
            }
            // 最终混合到主FBO
            blendWithShader(srcFBOEntity, targetFbo, disFBO, blendAlpha)
        }
    }

    /**
     * Saves the bitmap as <mId>.png in the cache directory and records the path. A style without
     * mId is neither saved nor recorded, so its result is recomputed whenever that style is
     * selected again.
     */
    private fun cacheStyleBitmap(bitmap: Bitmap, style: StylizeItem) {
        style.mId?.let { id ->
            val path = getCacheDir() + File.separator + style.mId + ".png"
            BitmapUtils.savePngToFile(bitmap, path)
            bitmapPaths.put(id, path)
        }
    }

    /**
     * Called lazily by the renderers so that segmentation runs only when a style first needs it,
     * on the GL thread that owns srcFBOEntity.
     */
    private fun initCacheOnce() {
        if (needsCacheInit) {
            prepareBlurredMask()
            needsCacheInit = false
        }
    }

    /**
     * Fires onStyleApplied only when pendingStyle differs from currentStyle by equals. Renderers
     * call it after drawing, so repeated frames of one style report it once.
     */
    private fun applyPendingStyle() {
        if (currentStyle != pendingStyle) {
            currentStyle = pendingStyle
            onStyleApplied?.invoke(currentStyle)
        }
    }

    private fun ensureCacheDir() {
        val path = StoragePaths.getSubDir(AppContext.context(), "style_cache_dir")
        // Checks existence first, so an existing directory is left untouched.
        if (!com.renvozo.library.storage.FileUtils.fileExists(path)) com.renvozo.library.storage.FileUtils.ensureDirectory(path)
    }

    private fun getCacheDir(): String =
        StoragePaths.getSubDir(AppContext.context(), "style_cache_dir")

    /**
     * Draws into dst at its full size with src1 and src2 mixed by alpha / 100 (100 gives 1.0, 60
     * gives 0.6). It then rebinds framebuffer 0, so later draws do not land in dst by accident.
     */
    private fun blendWithShader(src1: FboEntity, src2: FboEntity, dst: FboEntity, alpha: Int) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, dst.framebufferId)
        GLES20.glViewport(0, 0, dst.width, dst.height)
        shader2.draw(src1.textureId, src2.textureId,alpha / 100f)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
    }

    // === 内部处理器实现 ===

    private inner class MakeupProcessor {
        private var arRenderProxy = ARKernelRenderProxy()
            .addModule(ColorGradeRenderNode())
            .setFilterEnabled(true)
            .setMaskEnabled(true)
        /**
         * Holds a single entry, keyed 144, replaced whenever the style changes.
         */
        private var makeupParams = HashMap<Int, MakeupParam>(4)
        private var lastStyle: StylizeItem? = null
        private var initialized = false

        /**
         * Must run before render updates lastStyle. Otherwise the comparison would always match
         * and a new style's plist would never be submitted.
         */
        private fun applyMakeupParams(style: StylizeItem) {
            if (style == lastStyle) return
            makeupParams[144] = MakeupParam().apply {
                setPlistPath(style.path + File.separator + "configuration.plist")
                setResourcePath(style.path + File.separator + "res")
                setMakeupType(144)
            }
            arRenderProxy.newApplyRequest()
                .setParams(makeupParams)
                .submit(false)
        }

        fun render(style: StylizeItem, dstFbo: FboEntity) {
            // Ensures the segmentation data and maskDownBorder exist before the parameters below
            // use them.
            initCacheOnce()
            if (!initialized) {
                initialized = true
                arRenderProxy.initRender()
            }
            applyMakeupParams(style)
            lastStyle = style
            // Style id 1STY00000012 forces full blush. Every other style uses the slider, for
            // example blushStrength 40 gives 0.4.
            val newBlush = if (style.mId == "1STY00000012") 1f else blushStrength / 100f

            // These values are set on every frame, unlike the plist, so slider changes show
            // without resubmitting the style. For example, filterStrength 80 is sent as 0.8.
            ARKernelUtils.setParam(arRenderProxy.resetPlist, 1, 4106,
                null, filterStrength / 100f)
            ARKernelUtils.setParam(arRenderProxy.resetPlist, 92,
                4135, null, makeupStrength / 100f)
            //腮红
            ARKernelUtils.setParam(arRenderProxy.resetPlist, 3,
                4136, null, newBlush)

            //透明度
            ARKernelUtils.setParam(arRenderProxy.resetPlist, 92,
                4150, "opacity",
                opacity / 100f)
            //密度
            ARKernelUtils.setParam(arRenderProxy.resetPlist, 92,
                4150, "density",
                density / 100f)
            //亮度
            ARKernelUtils.setParam(arRenderProxy.resetPlist, 92,
                4150, "bright",
                brightness / 100f)
            ARKernelUtils.setParam(arRenderProxy.resetPlist, 92,
                4150, "maskDownBorder",
                maskDownBorder)

            renderWithProxy(srcFBOEntity, dstFbo, arRenderProxy)
            // The AR output is used as it is, so the final blend uses full weight.
            blendAlpha = 100
            applyPendingStyle()
        }

        fun release() = arRenderProxy.releaseRender()
    }

    private inner class DrawArrayProcessor {
        private var filterRenderProxy = FilterRenderProxy(null)
            .setSecondPassEnabled(true)
        private val filter = Filter()
        private var lastStyle: StylizeItem? = null
        private var initialized = false

        /**
         * Runs only on a style change. sharpenAmount is passed at that moment, while
         * setIntensityMode below receives its current value every frame.
         */
        private fun applyFilterConfig(style: StylizeItem) {
            if (style == lastStyle) return
            filter.apply {
                filterId = 1
                materialPath = style.path
                configPath = style.path + File.separator + "drawArray.plist"
                needNewMode = 1
            }
            filterRenderProxy.applyFilter(filter, sharpenAmount)
        }

        fun render(style: StylizeItem, dstFbo: FboEntity) {
            initCacheOnce()
            if (!initialized) {
                initialized = true
                filterRenderProxy.initRender()
            }
            applyFilterConfig(style)
            lastStyle = style

            // lightStrength is passed unchanged, not divided by 100.
            filterRenderProxy.setBackgroundAlpha(lightStrength)

            // After applyFilterConfig, configPath here always ends with drawArray.plist, so
            // isDrawArray is true.
            val isDrawArray = filter.configPath?.contains("drawArray.plist") == true
            filterRenderProxy.setIntensityMode(isDrawArray, sharpenAmount)

            if (style.mId == "1STY00000021") {
                filterRenderProxy.setDisplace(toneValue)
                filterRenderProxy.setBlur(grainAmount)
                filterRenderProxy.setAberration(edgeAmount)
                filterRenderProxy.setTextureScale(textureScale)
                // shadowStrength maps linearly, for example 120 gives 120 / 360 * 3 = 1.0, and 360
                // gives 3.0.
                filterRenderProxy.setRotation(shadowStrength / 360f * 3f)
                filterRenderProxy.setTouchPoint(touchPoint)
            }

            renderWithProxy(srcFBOEntity, dstFbo, filterRenderProxy)
            blendAlpha = 100
            applyPendingStyle()
        }

        fun release() = filterRenderProxy.releaseRender()
    }

    private inner class OilPaintProcessor {
        private var filterRenderProxy = FilterRenderProxy(null)
            .setSecondPassEnabled(true)
        private val filter = Filter()
        private val oilPainting = MeituOilPainting()
        private var baseFbo: FboEntity? = null
        private var resultFbo: FboEntity? = null
        private var lastStyle: StylizeItem? = null
        private var initialized = false

        /**
         * Ids not listed here fall back to CRAYON.
         */
        private fun toOilPaintType(style: StylizeItem) = when (style.mId) {
            "1STY00000007" -> MeituOilPainting.OilPaintType.WATER_COLOR
            "1STY00000008" -> MeituOilPainting.OilPaintType.PEN_DRAWING
            else -> MeituOilPainting.OilPaintType.CRAYON
        }

        private fun applyFilterConfig(style: StylizeItem) {
            if (style == lastStyle) return
            filter.apply {
                filterId = 1
                materialPath = style.path
                configPath = style.path + File.separator + "filterConfig.plist"
            }
            filterRenderProxy.applyFilter(filter, grainSize)
        }

        /**
         * Runs once per style change. On first use it creates two FBOs of the source size. A
         * decodable cached PNG is uploaded directly; otherwise the source is painted on the CPU,
         * uploaded and cached. onProcessingChanged brackets the work, including the early cache
         * return.
         */
        private fun computeStyle(style: StylizeItem) {
            if (style == lastStyle) return
            onProcessingChanged?.invoke(true)

            if (baseFbo == null) baseFbo = TextureHelper.createTexture(srcFBOEntity.width, srcFBOEntity.height)
            if (resultFbo == null) resultFbo = TextureHelper.createTexture(srcFBOEntity.width, srcFBOEntity.height)

            initCacheOnce()
            val cachePath = bitmapPaths[style.mId]
            // A recorded path whose file fails to decode falls through to painting afresh.
            val cachedBitmap = if (cachePath != null) BitmapFactory.decodeFile(cachePath) else null

            if (cachedBitmap != null) {
                TextureHelper.uploadBitmap(cachedBitmap, resultFbo)
                cachedBitmap.recycle()
                onProcessingChanged?.invoke(false)
                return
            }

            val bitmap = srcFBOEntity.readBitmap()
            // If the read fails, resultFbo keeps whatever it held before, and processing is still
            // reported as finished.
            if (bitmap != null) {
                oilPainting.type = toOilPaintType(style)
                oilPainting.prepare(bitmap.width, bitmap.height)
                oilPainting.process(bitmap)
                oilPainting.finish()

                TextureHelper.uploadBitmap(bitmap, resultFbo)
                cacheStyleBitmap(bitmap, style)
                bitmap.recycle()
            }
            onProcessingChanged?.invoke(false)
        }

        fun render(style: StylizeItem, dstFbo: FboEntity) {
            if (!initialized) {
                initialized = true
                filterRenderProxy.initRender()
            }
            applyFilterConfig(style)
            computeStyle(style)
            lastStyle = style

            // The source and painted result are mixed into baseFbo with spotSize as the percent
            // weight. The filter proxy then draws baseFbo into the target. Nothing is drawn until
            // both FBOs exist.
            resultFbo?.let { result ->
                baseFbo?.let { base ->
                    blendWithShader(srcFBOEntity, result, base, spotSize)

                    // configPath ends with filterConfig.plist in this renderer, so isDrawArray is
                    // false here.
                    val isDrawArray = filter.configPath?.contains("drawArray.plist") == true
                    filterRenderProxy.setIntensityMode(isDrawArray, grainSize)

                    renderWithProxy(base, dstFbo, filterRenderProxy)
                    blendAlpha = 100
                }
            }
            applyPendingStyle()
        }

        fun release() {
            resultFbo?.release()
            baseFbo?.release()
            oilPainting.release()
            filterRenderProxy.releaseRender()
        }
    }

    private inner class FaceOilPaintProcessor {
        private val oilPainting = MeituOilPainting()
        private var lastStyle: StylizeItem? = null
        private var resultFbo: FboEntity? = null
        /**
         * Never reset, not even by release, so face and animal detection runs at most once per
         * instance.
         */
        private var facesDetected = false
        private var faceCount = 0
        private var maskBitmapA: Bitmap? = null
        private var maskBitmapB: Bitmap? = null
        private var maskBitmapC: Bitmap? = null
        private var faceMasks: Array<Bitmap>? = null
        private var faceBounds: Array<RectF>? = null
        private var facePoints = ArrayList<Array<PointF>>()
        private var animalPoints = ArrayList<Array<PointF>>()

        /**
         * The FECHIN id switches to its portrait variant only when a face was found. Unlisted ids
         * fall back to CRAYON.
         */
        private fun toOilPaintType(style: StylizeItem, hasFace: Boolean = false) = when (style.mId) {
            "1STY00000001" -> MeituOilPainting.OilPaintType.REALISM
            "1STY00000002" -> MeituOilPainting.OilPaintType.POINTILLISM
            "1STY00000004" -> MeituOilPainting.OilPaintType.REALISM_SOFT_GLOW_1
            "1STY00000005" -> MeituOilPainting.OilPaintType.REALISM_SHADED_ROCOCO
            "1STY00000017" -> MeituOilPainting.OilPaintType.VAN
            "1STY00000003" -> if (hasFace) MeituOilPainting.OilPaintType.FECHIN_PORTRAIT else MeituOilPainting.OilPaintType.FECHIN
            else -> MeituOilPainting.OilPaintType.CRAYON
        }

        private fun detectFaces() {
            if (facesDetected) return
            facesDetected = true

            // Detection uses the bitmap returned by readScaledBitmap(480), so masks and points
            // come from that bitmap's size, not the full source.
            val bitmap: Bitmap? = srcFBOEntity.readScaledBitmap(480)
            if (bitmap != null) {
                val nativeBitmap = NativeBitmap.createBitmap(bitmap)
                val faceResult = FaceDetector.getInstance().detectFaceResult(bitmap)
                val faces = faceResult?.faces
                faceCount = faces?.size ?: 0

                // With no faces, the mask fields stay null and applyOilPaint skips setting them.
                if (faceCount > 0) {
                    maskBitmapA = SegmentUtils.segmentToBitmap(SegmentUtils.getBodySegment(nativeBitmap))
                    maskBitmapB = SegmentUtils.segmentToBitmap(SegmentUtils.getHairSegment(nativeBitmap))
                    maskBitmapC = SegmentUtils.segmentToBitmap(SegmentUtils.getSkinSegment(nativeBitmap))
                    faceBounds = faces!!.map { it.faceBounds }.toTypedArray()
                    facePoints = ArrayList(faces.map { it.facePoints })

                    val faceMask = MteBaseEffectUtil.createFaceMask(facePoints, nativeBitmap.width, nativeBitmap.height)
                    // Every entry refers to the same mask built from all faces' points together.
                    faceMasks = Array(faceCount) { faceMask }
                }

                // The detector is created for this call and destroyed right after, so no native
                // detector outlives detection.
                val detector = MTThingsDetectorNative.create(ImageSegmentNames.getModelNames())
                val animalData = MTAnimalData()
                detector.detectBitmap(animalData.nativeHandle, bitmap)
                animalPoints.clear()
                for (i in 0 until animalData.animalCount) {
                    val landmarks = animalData.getAnimalLandmarks(i)
                    // Landmarks arrive as flat x, y pairs, so n values give n / 2 points. Each
                    // point is normalised by the bitmap size, for example x 240 on a 480-wide
                    // bitmap becomes 0.5.
                    val converted = Array(landmarks.size / 2) { idx ->
                        PointF(landmarks[idx * 2] / bitmap.width, landmarks[idx * 2 + 1] / bitmap.height)
                    }
                    animalPoints.add(converted)
                }
                detector.destroy()

                nativeBitmap.recycle()
            }
        }

        private fun applyOilPaint(style: StylizeItem) {
            if (style == lastStyle) return
            onProcessingChanged?.invoke(true)

            if (resultFbo == null) {
                resultFbo = TextureHelper.createTexture(srcFBOEntity.width, srcFBOEntity.height)
            }

            val cachePath = bitmapPaths[style.mId]
            // On a decodable cache hit the method returns before detectFaces, so detection is
            // skipped entirely for that style.
            if (cachePath != null) {
                cachePath.let { path ->
                    BitmapFactory.decodeFile(path)?.let { bitmap ->
                        TextureHelper.uploadBitmap(bitmap, resultFbo)
                        bitmap.recycle()
                        onProcessingChanged?.invoke(false)
                        return
                    }
                }
            }

            detectFaces()
            val hasFace = faceCount > 0

            oilPainting.apply {
                type = toOilPaintType(style, hasFace)
                // The painter is prepared at the full result size, while the masks and points come
                // from the scaled detection bitmap.
                resultFbo?.let { prepare(it.width, it.height) }
                if (faceCount > 0) {
                    maskBitmapB?.let { setHairMask(it) }
                    maskBitmapA?.let { setBodyMask(it) }
                    maskBitmapC?.let { setSkinMask(it) }
                    faceMasks?.let { masks ->
                        setFaceMasks(masks, faceBounds, facePoints)
                    }
                }
                if (animalPoints.isNotEmpty()) {
                    setAnimalPoints(animalPoints)
                }
            }

            srcFBOEntity.readBitmap()?.let { bitmap ->
                oilPainting.process(bitmap)
                TextureHelper.uploadBitmap(bitmap, resultFbo)
                cacheStyleBitmap(bitmap, style)
                bitmap.recycle()
            }
            // finish runs even when readBitmap returns null, so every prepare is matched by a
            // finish.
            oilPainting.finish()
            onProcessingChanged?.invoke(false)
        }

        fun render(style: StylizeItem, dstFbo: FboEntity) {
            applyOilPaint(style)
            lastStyle = style

            resultFbo?.let { result ->
                shader.copyFbo(result, dstFbo)
                // blendAlpha is taken from vignetteStrength, but only when resultFbo exists.
                // Otherwise the previous weight remains.
                blendAlpha = vignetteStrength
            }
            applyPendingStyle()
        }

        fun release() {
            oilPainting.release()
            resultFbo?.release()
        }
    }

    inner class SubCloudProcessor {
        private var outputFbo: FboEntity? = null
        private var lastStyle: StylizeItem? = null
        /**
         * Set true only on a cache hit. release clears it.
         */
        private var isApplied = false

        fun preProcessCloudEffect(style: StylizeItem) {
            if (style == lastStyle) return
            onProcessingChanged?.invoke(true)

            if (outputFbo == null) {
                outputFbo = TextureHelper.createTexture(srcFBOEntity.width, srcFBOEntity.height)
            }

            val cachePath = bitmapPaths[style.mId]
            if (cachePath != null) {
                cachePath.let { path ->
                    BitmapFactory.decodeFile(path)?.let { bitmap ->
                        TextureHelper.uploadBitmap(bitmap, outputFbo)
                        bitmap.recycle()
                        onProcessingChanged?.invoke(false)
                        isApplied = true
                        return
                    }
                }
            }
            // 缓存未命中时交给后台任务处理
            val sourceBitmap = srcFBOEntity.readBitmap()
            // On a cache miss the background task recycles the read bitmap and reports the end of
            // processing. isApplied and lastStyle stay unchanged, so the next frame repeats the
            // lookup.
            TaskExecutor.execute("getBitmapFromCloud") {
                sourceBitmap?.recycle()
                onProcessingChanged?.invoke(false)
            }
        }

        /**
         * Draws, updates lastStyle and calls applyPendingStyle only once isApplied is true. Until
         * then the target FBO keeps its previous contents.
         */
        fun render(style: StylizeItem, dstFbo: FboEntity) {
            preProcessCloudEffect(style)
            if (isApplied) {
                lastStyle = style
                outputFbo?.let {
                    shader.copyFbo(it, dstFbo)
                    blendAlpha = saturation
                }
                applyPendingStyle()
            }
        }

        fun release() {
            isApplied = false
            outputFbo?.release()
        }
    }

    inner class SubCloudArProcessor {
        private var outputFbo: FboEntity? = null
        private var lastStyle: StylizeItem? = null
        private var isApplied = false
        private var initialized = false

        private var arRenderProxy = ARKernelRenderProxy()
            .setFilterEnabled(true)
            .setMaskEnabled(true)
        private var makeupParams = HashMap<Int, MakeupParam>(4)

        /**
         * Same cache lookup as SubCloudProcessor, but it first runs initCacheOnce, so the
         * segmentation data exists before the AR pass.
         */
        fun preProcessCloudEffect(style: StylizeItem) {
            if (style == lastStyle) return

            onProcessingChanged?.invoke(true)
            if (outputFbo == null) {
                outputFbo = TextureHelper.createTexture(srcFBOEntity.width, srcFBOEntity.height)
            }
            initCacheOnce()
            bitmapPaths[style.mId]?.let { path ->
                BitmapFactory.decodeFile(path)?.let { bitmap ->
                    TextureHelper.uploadBitmap(bitmap, outputFbo) // 尝试使用预加载的 Bitmap
                    bitmap.recycle()
                    onProcessingChanged?.invoke(false)
                    isApplied = true
                    return
                }
            }

            // 缓存未命中时交给后台任务处理
            val sourceBitmap = srcFBOEntity.readBitmap()
            TaskExecutor.execute("getBitmapFromCloud") {
                sourceBitmap?.recycle()
                onProcessingChanged?.invoke(false)
            }
        }

        /**
         * Same plist submission as MakeupProcessor. It must run before lastStyle is updated in
         * render.
         */
        private fun applyMakeupParams(style: StylizeItem) {
            if (style == lastStyle) return
            makeupParams[144] = MakeupParam().apply {
                setPlistPath(style.path + File.separator + "configuration.plist")
                setResourcePath(style.path + File.separator + "res")
                setMakeupType(144)
            }
            arRenderProxy.newApplyRequest().setParams(makeupParams).submit(false)
        }

        fun render(style: StylizeItem, dstFbo: FboEntity) {
            if (!initialized) {
                initialized = true
                arRenderProxy.initRender()
            }
            preProcessCloudEffect(style)
            if (isApplied) {
                applyMakeupParams(style)
                lastStyle = style
                // Density is the only slider forwarded to the AR kernel in this renderer, for
                // example 50 is sent as 0.5.
                ARKernelUtils.setParam(arRenderProxy.resetPlist, 92,
                    4150, "density",
                    density/100f)

                // The AR pass starts from the cached cloud image, not from the source.
                outputFbo?.let { renderWithProxy(it, dstFbo, arRenderProxy) }
                blendAlpha = saturation
                applyPendingStyle()
            }
        }

        /**
         * Also releases the AR proxy's render resources. Because initialized stays true,
         * initRender is not called again if rendering resumes.
         */
        fun reset() {
            isApplied = false
            outputFbo?.release()
            arRenderProxy.releaseRender()
        }
    }

    companion object {
        /**
         * Delay in milliseconds before isProcessing is cleared after a pass.
         */
        const val POST_DELAY_MS = 60L
    }

}
