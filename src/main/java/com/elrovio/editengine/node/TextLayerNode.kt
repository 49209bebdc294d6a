/*
 * Renders one text layer through the ARKernel native engine as a step in the edit engine's
 * framebuffer chain. onInit sets global kernel state and binds the kernel interface to the
 * interaction service. onUpdateParameter parses the layer's plist configuration when its path
 * changes or template values must be re-read, then pushes the TextGroupParam styling into that
 * configuration's text interaction. onRender syncs the canvas size and the layer's transform,
 * alpha and blend mode, and applyEffect draws the frame from one framebuffer into the other. The
 * parsed plist data and its path are the state these calls share, and onDestroy unloads and
 * deletes the configuration before releasing the kernel.
 */
package com.elrovio.editengine.node

import android.os.Build
import android.text.TextUtils
import com.elrovio.easyeditor.utils.opengl.FboEntity
import com.elrovio.editengine.BaseRenderer
import com.elrovio.editengine.EditEngine
import com.elrovio.editengine.RenderInfoMap
import com.elrovio.repository.child.TextFontRepository
import com.elrovio.studio.PictureSelectView
import com.elrovio.studio.bean.TextLayerInfo
import com.elrovio.studio.text.TextGroupParam
import com.elrovio.util.ViewUtils
import com.renvozo.library.application.BaseApplication
import com.renvozo.mtlab.arkernelinterface.core.ARKernelGlobalInterfaceJNI
import com.renvozo.mtlab.arkernelinterface.core.ARKernelInterfaceJNI
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI
import com.renvozo.mtlab.arkernelinterface.interaction.ARKernelCanvasPropertyJNI
import com.renvozo.mtlab.arkernelinterface.interaction.ARKernelLayerInteraction
import com.renvozo.mtlab.arkernelinterface.interaction.ARKernelPublicInteractionService
import com.renvozo.mtlab.arkernelinterface.interaction.ARKernelTextInteraction
import com.renvozo.mtlab.arkernelinterface.utils.ARKernelUnicodeConvertJNI
import com.renvozo.mtpasterrender.MTPasterRenderFilter
import kotlin.math.roundToInt

/**
 * Every update and render reads info afresh, so callers may replace it between calls.
 */
class TextLayerNode(context: EditEngine, var info: TextLayerInfo) : BaseRenderer(context) {

    /**
     * Created on first use; onInit initializes the kernel with this same interaction service,
     * which every layer lookup below goes through.
     */
    private val arKernelInterface by lazy { ARKernelInterfaceJNI() }
    private val interactionService by lazy { ARKernelPublicInteractionService() }
    /**
     * Reused across frames; its size is pushed only when the canvas size changes.
     */
    private val canvasProperty = ARKernelCanvasPropertyJNI()

    /**
     * Configuration parsed from configPath; null before the first parse, and every lookup then
     * returns null.
     */
    private var plistData: ARKernelPlistDataInterfaceJNI? = null
    /**
     * Path of the currently parsed configuration, compared with the param's path to decide whether
     * to re-parse.
     */
    private var configPath: String? = null
    /**
     * Last size given to canvasProperty; starting at 0 makes the first render with a real size
     * push it.
     */
    private var canvasWidth = 0
    private var canvasHeight = 0

    // Maps the paster blend types onto the ARKernel blend mode values.
    private val blendModeMap by lazy { HashMap<MTPasterRenderFilter.MtPsBlendType, Int>().apply {
        // Blend types absent from this map fall back to 1 in onRender, the same value as Normal.
        put(MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Normal, 1)
        put(MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Overlay, 13)
        put(MTPasterRenderFilter.MtPsBlendType.MTPSBlend_ColorDeep, 5)
        put(MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Multiply, 4)
        put(MTPasterRenderFilter.MtPsBlendType.MTPSBlend_SoftLight, 14)
        put(MTPasterRenderFilter.MtPsBlendType.MTPSBlend_HardLight, 15)
        put(MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Different, 20)
        put(MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Screen, 9)
        put(MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Divide, 23)
    } }

    override fun onRender(width: Int, height: Int, renderInfo: RenderInfoMap) {
        // Size and the layer-limit flag are set only on a change, but resizeCanvas still runs
        // every frame with the stored property.
        if (width != canvasWidth || height != canvasHeight) {
            canvasWidth = width
            canvasHeight = height
            canvasProperty.setCanvasSize(width, height)
            canvasProperty.setLayerLimitArea(false)
        }
        interactionService.resizeCanvas(canvasProperty)
        // Skipped while no configuration is parsed or its tag finds no layer.
        findLayerInteraction(plistData)?.run {
            setAlpha(info.alpha)
            setScale(info.drawMatrixBox.scale)
            // Rotation is kept in degrees and converted to radians, so 90 becomes about 1.5708.
            setRotate((info.position.rotate / 180 * Math.PI).toFloat())
            setBlendMode(blendModeMap[info.mixMode] ?: 1)
            // Translation is the text center's offset from the canvas center in pixels: a center
            // of (600, 400) on a 1000x1000 canvas gives (100, -100).
            setTrans((info.textCenterX - (canvasWidth / 2)).roundToInt(), (info.textCenterY - (canvasHeight / 2)).roundToInt())
        }
        interactionService.dispatch()
    }

    override fun onInit() {
        super.onInit()
        // Global context, log level and builtin directory are set before initialize binds the
        // kernel to the interaction service.
        ARKernelGlobalInterfaceJNI.setContext(BaseApplication.getApplication())
        ARKernelGlobalInterfaceJNI.setInternalLogLevel(0)
        ARKernelGlobalInterfaceJNI.setDirectory("ARKernelBuiltin", 0)
        arKernelInterface.initialize(interactionService)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown order is callbacks cleared, part unloaded, parsed configuration deleted if
        // present, then the kernel released.
        arKernelInterface.clearCallbackObject()
        arKernelInterface.unloadPart()
        plistData?.run {
            arKernelInterface.deleteConfiguration(this)
        }
        arKernelInterface.release()
    }

    override fun applyEffect(fboA: FboEntity, fboB: FboEntity): FboEntity {
        // While a picture is being selected the layer is skipped and the input framebuffer passes
        // through untouched.
        if (PictureSelectView.isPictureSelecting()) {
            return fboA
        }
        // The kernel gets both textures and framebuffers at fboA's size; true means fboB holds the
        // output, otherwise fboA is returned so the chain keeps a valid image.
        return if (arKernelInterface.onDrawFrame(fboA.textureId, fboB.textureId, fboA.width, fboA.height, fboA.fboId, fboB.fboId)) {
            fboB
        } else {
            fboA
        }

    }

    override fun onUpdateParameter(forceUpdate: Boolean) {
        // Nothing happens when info has no text group param.
        info.textGroupParam?.apply {
            val needReCreate = this@TextLayerNode.configPath != configPath || needReadTemplateParams
            if (needReCreate) {
                // The old configuration is disabled, its part unloaded and the configuration
                // deleted before the new one is parsed.
                plistData?.run {
                    setApply(false)
                    arKernelInterface.unloadPart()
                    arKernelInterface.deleteConfiguration(this)
                }
                // The new configuration is prepared and enabled before reloadPartControl, and the
                // path is recorded last, so the next call with the same path skips this block.
                plistData = arKernelInterface.parserConfiguration(configPath)
                plistData?.run {
                    prepare()
                    setApply(true)
                }
                arKernelInterface.reloadPartControl()
                this@TextLayerNode.configPath = configPath
            }
            // Styling goes to the first text function of the configuration's layer; when none is
            // found nothing below runs, dispatch included.
            findTextInteraction(plistData)?.run {
                // syncTemplateAttr runs once per flag, before the param values are written, and
                // clearing the flag keeps it from running again until set.
                if (needReadTemplateParams) {
                    syncTemplateAttr(this)
                    needReadTemplateParams = false
                }

                // An unknown font id leaves the current font library unchanged.
                TextFontRepository.getFontById(fontId)?.run {
                    setFontLibrary(this.textFontPath)
                }
                // Each config object is read from the interaction, changed field by field and set
                // back, so fields not named here keep their current values.
                var colorORGBA = colorORGBA
                colorORGBA.r = this@apply.textColorR
                colorORGBA.g = this@apply.textColorG
                colorORGBA.b = this@apply.textColorB
                colorORGBA.a = this@apply.textOpacity
                setColorORGBA(colorORGBA)
                setIsBold(this@apply.isBold)
                setIsItalic(this@apply.isItalic)
                setIsUnderline(this@apply.isUnderline)
                setIsStrikeThrough(this@apply.isStrikeThrough)
                setJustify(this@apply.justify)
                // Empty or null text is replaced by TextGroupParam.defaultText.
                val text = if (TextUtils.isEmpty(this@apply.text)) {
                    TextGroupParam.defaultText
                } else {
                    this@apply.text
                }
                // API 22 and below pass the text's UTF-8 bytes to the byte-array conversion; newer
                // versions pass the string directly.
                if (Build.VERSION.SDK_INT <= 22) {
                    setText(ARKernelUnicodeConvertJNI.UTF8ToUTF32Byte(text?.toByteArray()))
                } else {
                    setText(ARKernelUnicodeConvertJNI.UTF8ToUTF32(text))
                }
                val strokeConfig = strokeConfig
                // Stroke shows when the user enabled it, or when a stroke is appended that is not
                // user-editable: strokeEnable false, appendStroke true and strokeEditable false
                // give enabled.
                strokeConfig.enable = this@apply.strokeEnable || (appendStroke && !this@apply.strokeEditable)
                // Stroke, background and shadow are all marked editable regardless of the param.
                strokeConfig.editable = true
                strokeConfig.a = this@apply.strokeOpacity
                strokeConfig.r = this@apply.strokeColorR
                strokeConfig.g = this@apply.strokeColorG
                strokeConfig.b = this@apply.strokeColorB
                strokeConfig.size = this@apply.strokeWidth
                setStrokeConfig(strokeConfig)
                val backgroundColorConfig = backgroundColorConfig
                backgroundColorConfig.enable = this@apply.backgroundEnable
                backgroundColorConfig.editable = true
                backgroundColorConfig.a = this@apply.backgroundOpacity
                backgroundColorConfig.r = this@apply.backgroundColorR
                backgroundColorConfig.g = this@apply.backgroundColorG
                backgroundColorConfig.b = this@apply.backgroundColorB
                backgroundColorConfig.roundWeight = this@apply.backgroundRadius
                // The margin is turned into extension coefficients by the template styles,
                // computeStartX feeding bottom and computeEndX feeding top; without styles both
                // are 0.
                backgroundColorConfig.marginExtendCoefBottom = template.styles?.computeStartX(this@apply.backgroundMargin) ?: 0f
                backgroundColorConfig.marginExtendCoefTop = template.styles?.computeEndX(this@apply.backgroundMargin) ?: 0f
                setBackgroundColorConfig(backgroundColorConfig)
                val shadowConfig = shadowConfig
                shadowConfig.enable = this@apply.shadowEnable
                shadowConfig.editable = true
                shadowConfig.a = this@apply.shadowOpacity
                shadowConfig.r = this@apply.shadowColorR
                shadowConfig.g = this@apply.shadowColorG
                shadowConfig.b = this@apply.shadowColorB
                shadowConfig.blur = this@apply.shadowBlur
                // One distance value sets both offsets, so the shadow shifts equally on x and y.
                shadowConfig.offset_x = this@apply.shadowDistance
                shadowConfig.offset_y = this@apply.shadowDistance
                setShadowConfig(shadowConfig)
                val glowConfig = glowConfig
                // Glow is written only when appendGlow is set; otherwise the existing glow config
                // stays. Its opacity and color are scaled by the text's, so glow red 1.0 with text
                // red 0.5 gives 0.5.
                if (appendGlow) {
                    // The glow values are logged before and after the change under the textlayer
                    // tag.
                    ViewUtils.log("外发光配置设置前:[a:${glowConfig.a},r:${glowConfig.r},g:${glowConfig.g},b:${glowConfig.b},blur:${glowConfig.blur},stroke:${glowConfig.strokeWidth}]", "textlayer")
                    glowConfig.enable = true
                    glowConfig.editable = true
                    glowConfig.bColorWork = true
                    glowConfig.a = this@apply.glowOpacity * this@apply.textOpacity
                    glowConfig.r = this@apply.glowColorR * this@apply.textColorR
                    glowConfig.g = this@apply.glowColorG * this@apply.textColorG
                    glowConfig.b = this@apply.glowColorB * this@apply.textColorB
                    ViewUtils.log("外发光配置设置后:[a:${glowConfig.a},r:${glowConfig.r},g:${glowConfig.g},b:${glowConfig.b},blur:${glowConfig.blur},stroke:${glowConfig.strokeWidth}]", "textlayer")
                    setGlowConfig(glowConfig)
                }
                setLineSpacing(this@apply.spaceLineHeight)
                setSpacing(this@apply.spaceLineLetterSpace)
                // Dispatch runs here only when a text interaction was found.
                interactionService.dispatch()
            }
        }
    }

    private fun findLayerInteraction(plistData: ARKernelPlistDataInterfaceJNI?): ARKernelLayerInteraction? {
        plistData ?: return null
        return interactionService.findLayer(plistData.plistTag)
    }

    /**
     * Null when the configuration, its layer or the text function vector is missing or empty.
     */
    private fun findTextInteraction(plistData: ARKernelPlistDataInterfaceJNI?): ARKernelTextInteraction? {
        plistData ?: return null
        return interactionService.findLayer(plistData.plistTag)?.run {
            if (textFuncStructVector != null && textFuncStructVector.isNotEmpty()) {
                textFuncStructVector[0]
            } else {
                null
            }}
    }

    fun getCanvasWidth(): Int {
        return canvasWidth
    }

    /**
     * Changing the stored size affects onRender's change check and its center for translation, but
     * canvasProperty only updates once a render sees a different size.
     */
    fun setCanvasWidth(canvasWidth: Int) {
        this.canvasWidth = canvasWidth
    }

    fun getCanvasHeight(): Int {
        return canvasHeight
    }

    fun setCanvasHeight(canvasHeight: Int) {
        this.canvasHeight = canvasHeight
    }

    /**
     * Returns width, height, then the left, top, right and bottom border paddings read at indices
     * 0 to 3; null when no configuration or layer exists.
     */
    fun getLayerBounds(): FloatArray? {
        plistData?.run {
            findLayerInteraction(this)?.apply {
                val w = finalSize[0]
                val h = finalSize[1]
                val left = GetBorderPadding(0)
                val top = GetBorderPadding(1)
                val right = GetBorderPadding(2)
                val bottom = GetBorderPadding(3)
                return floatArrayOf(w.toFloat(), h.toFloat(), left, top, right, bottom)
            }
        }
        return null
    }

    fun getPlistData(): ARKernelPlistDataInterfaceJNI? {
        return plistData
    }

    /**
     * Replacing plistData here bypasses the rebuild in onUpdateParameter and neither unloads nor
     * deletes the previous configuration.
     */
    fun setPlistData(plistData: ARKernelPlistDataInterfaceJNI?) {
        this.plistData = plistData
    }

    fun getConfigPath(): String? {
        return configPath
    }

    /**
     * Setting this to the param's path makes the next update skip re-parsing unless template
     * values are flagged.
     */
    fun setConfigPath(configPath: String?) {
        this.configPath = configPath
    }
}
