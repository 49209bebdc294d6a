/*
 * Holds the editing state of one text layer and turns panel input into changes on its
 * TextGroupParam. Slider levels and colours go through applyAttrWithMode and applyAttrColor into
 * textLayerInfo's group param, while applyTemplate and selectFont either edit the current layer
 * or, when no layer is set, publish a fresh TextGroupParam through groupParamLiveData.
 * pendingFontId is shared state: selectFont sets it while a font downloads, and it is cleared by a
 * direct font selection, by a template applied to new content and by switching textLayerInfo. The
 * two material maps record which templates and fonts have been seen, and the companion reports a
 * saved text's settings to analytics.
 */
package com.elrovio.studio.text

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.core.context.AppContext
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.repository.child.TextFontRepository
import com.elrovio.repository.child.TextTemplateRepository
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.bean.TextLayerInfo
import com.elrovio.util.ResourceUtil
import com.elrovio.util.common.GeometryUtils
import com.elrovio.util.toArgbColor
import com.renvozo.core.processor.BlurProcessor
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.library.util.net.NetworkUtils

class TextViewModel(application: Application) : AndroidViewModel(application) {

    var fontMaterialLiveData = MutableLiveData<TextFontMaterial>()

    var networkErrorEvent = NoStickLiveData<Boolean>()

    val titleBarStateEvent: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val dismissEvent = NoStickLiveData<Boolean>()

    val groupParamLiveData = MutableLiveData<TextGroupParam>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val defaultColor = floatArrayOf(0f, 0f, 0f)
    val colorLiveData = MutableLiveData<FloatArray>()
    val visibleLiveData = MutableLiveData<Boolean>()
    val busyLiveData = MutableLiveData<Boolean>()

    /** True while the colour picker takes its colour from the picture. */
    val styleToggleEvent = MutableLiveData<Boolean>()

    //  已经加载过的素材
    val templateMaterials = HashMap<String, TextTemplateMaterial>(32)
    /**
     * Keyed by font id; together with the template map it backs the isTemplateNew and isFontNew
     * checks, and clearCache empties both.
     */
    val fontMaterials = HashMap<String, TextFontMaterial>(32)

    //  当前状态
    var textLayerInfo: TextLayerInfo? = null
        set(value) {
            // Compared with equals, so assigning the same layer again keeps a pending font id;
            // only a change of value clears it.
            if (field != value) {
                pendingFontId = null
            }
            field = value
        }

    var paidStateLiveData: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * Id of the font whose download selectFont last started; it is set only on that download path.
     */
    var pendingFontId: String? = null


    /**
     * A template counts as new until cacheTemplate stores its id, and counts as new again after
     * clearCache.
     */
    fun isTemplateNew(template: TextTemplateMaterial): Boolean {
        return templateMaterials[template.id] == null
    }

    fun cacheTemplate(template: TextTemplateMaterial) {
        templateMaterials[template.id] = template
    }

    fun isFontNew(textFont: TextFontMaterial): Boolean {
        return fontMaterials[textFont.id] == null
    }

    fun cacheFont(textFont: TextFontMaterial) {
        // The id is force-unwrapped, so a font with a null id throws here instead of being cached.
        fontMaterials[textFont.id!!] = textFont
    }


    fun clearCache() {
        fontMaterials.clear()
        templateMaterials.clear()
    }


    /**
     * Spreads the space left after all attribute names across the row, with 20 dp as the fallback,
     * and then subtracts 16 dp. For example, at 1 px per dp, a 360 px side with 200 px of names
     * leaves 160, which is above 130, so (160 − 30) / 5 = 26, and 26 − 16 gives 10.
     */
    fun calcAttrSpacing(): Int {
        val attrTestPainter = TextPaint()
        attrTestPainter.textSize =
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        13F,
                        ResourceUtil.getDisplayMetrics2()
                )
        var attNameLength = 0F
        // Sums the width of every attribute's localized name, measured at 13 dp text size.
        TextConfig.TemplateAttrEnum.values().forEach {
            attNameLength += attrTestPainter.measureText(
                    ResourceUtil.getString3(
                            it.attName
                    )
            )
        }
        val leftSpace = DeviceUtils.getMinScreenSide() - attNameLength
        return (if (leftSpace > DeviceUtils.dpToPx(130F)) {
            val spacing = ((leftSpace - DeviceUtils.dpToPx(30F)) / 5).toInt()
            spacing
        } else {
            DeviceUtils.dpToPxInt(20F)
        }) - DeviceUtils.dpToPxInt(16F)
    }

    fun applyAttrColor(curEntity: TextConfig.TemplateAttrEnum, attrOpacity: Boolean, color: Int) {
        // Int.MIN_VALUE and Int.MAX_VALUE act as markers, so those two packed values can never be
        // applied as colours; nothing happens when there is no layer or group param.
        when (color) {
            Int.MIN_VALUE -> {
                //  禁用属性
                textLayerInfo?.textGroupParam?.disableAttrs(curEntity)
            }
            Int.MAX_VALUE -> {
                //  恢复默认值
                textLayerInfo?.textGroupParam?.resetValueToDefault(curEntity)
            }
            else -> {
                textLayerInfo?.textGroupParam?.setColor(color, curEntity, attrOpacity)
            }
        }
    }

    /**
     * @param curEntity:key
     * @param level:属性值
     * @param mode:属性分量
     */
    fun applyAttrWithMode(curEntity: TextConfig.TemplateAttrEnum, level: Int, mode: Int) {
        // Does nothing when there is no current layer or group param; each attribute converts the
        // slider level into its own value range.
        textLayerInfo?.textGroupParam?.let {

            // Matched by the enum's id, so an attribute with no branch here is ignored.
            when (curEntity.id) {
                TextConfig.TemplateAttrEnum.Text.id -> {
                    it.textOpacity = TextConfig.progressToValue(
                            TextConfig.progressRange(),
                            TextConfig.opacityRange(),
                            level
                    )
                    //  透明级随动
                    if (it.appendStroke && !it.strokeEditable) {
                        // Only runs when the stroke is appended but not editable. The stroke then
                        // copies the text colour and the new opacity, so it changes together with
                        // the text.
                        it.strokeColorR = it.textColorR
                        it.strokeColorG = it.textColorG
                        it.strokeColorB = it.textColorB
                        it.strokeOpacity = it.textOpacity
                    }
                }
                TextConfig.TemplateAttrEnum.Stroke.id -> {
                    it.strokeWidth =
                            TextConfig.progressToValue(
                                    TextConfig.progressRange(),
                                    TextConfig.strokeWidthRange(),
                                    level
                            )
                }
                TextConfig.TemplateAttrEnum.Background.id -> {
                    // Modes 1 and 2 convert the level through a range, while any other mode stores
                    // the raw level as the margin with no conversion.
                    when (mode) {
                        1 -> {
                            //  只修改透明度
                            it.backgroundOpacity = TextConfig.progressToValue(
                                    TextConfig.progressRange(),
                                    TextConfig.opacityRange(),
                                    level
                            )
                        }
                        2 -> {
                            //  只修改圆角
                            it.backgroundRadius = TextConfig.progressToValue(
                                    TextConfig.progressRange(),
                                    TextConfig.backgroundRadiusRange(),
                                    level
                            )
                        }
                        else -> {
                            //  只修改边距
                            it.backgroundMargin = level
                        }
                    }
                }
                TextConfig.TemplateAttrEnum.Shadow.id -> {
                    // Opacity and blur use the one-way progress range, but distance uses the
                    // bidirectional range, so its level can sit on either side of the midpoint.
                    when (mode) {
                        1 -> {
                            //  透明度
                            it.shadowOpacity = TextConfig.progressToValue(
                                    TextConfig.progressRange(),
                                    TextConfig.opacityRange(),
                                    level
                            )
                        }
                        2 -> {
                            //  模糊
                            it.shadowBlur = TextConfig.progressToValue(
                                    TextConfig.progressRange(),
                                    TextConfig.shadowBlurRange(),
                                    level
                            )
                        }
                        else -> {
                            //  距离
                            it.shadowDistance = TextConfig.progressToValue(
                                    TextConfig.bidirectionalProgressRange(),
                                    TextConfig.shadowDistanceRange(),
                                    level
                            )
                        }
                    }
                }
                TextConfig.TemplateAttrEnum.Space.id -> {
                    // Both spacings go through progressToSpacing over the bidirectional range; a
                    // mode other than 1 or 2 changes nothing.
                    when (mode) {
                        1 -> {
                            //  行距
                            it.spaceLineHeight = TextConfig.progressToSpacing(
                                    TextConfig.bidirectionalProgressRange(),
                                    TextConfig.lineHeightRange(),
                                    level
                            )
                        }
                        2 -> {
                            //  字间距
                            it.spaceLineLetterSpace = TextConfig.progressToSpacing(
                                    TextConfig.bidirectionalProgressRange(),
                                    TextConfig.letterSpacingRange(),
                                    level
                            )

                        }
                    }
                }
            }
        }

    }


    fun applyTemplate(template: TextTemplate) {
        // With a layer being edited, the template replaces the one in its group param and the
        // layer stops counting as from a formula. Without a layer, a new group param is published
        // instead and any pending font is dropped.
        if (textLayerInfo != null) {
            //  替换模版
            textLayerInfo?.textGroupParam?.replaceTemplate(template)
            textLayerInfo?.isFromFormula = false
            dismissEvent.value = false
        } else {
            //  新建内容,使用指定模版
            groupParamLiveData.value = TextGroupParam(template)
            pendingFontId = null
        }
        // Set on both paths; a template counts as paid only when paidState is exactly 1.
        paidStateLiveData.value = template.paidState == 1
    }

    fun selectFont(font: TextFontMaterial) {
        // Takes one of three paths. An available font is applied right away. With no network, only
        // an error event is raised. Otherwise a download is started and its id is kept as pending.
        if (!font.needDownload()) {
            //  无需下载
            if (textLayerInfo != null) {
                textLayerInfo?.textGroupParam?.fontId = font.id
                fontMaterialLiveData.value = font
                dismissEvent.value = false
            } else {
                // Without a layer, an empty template carries the chosen font so that observers of
                // groupParamLiveData get a usable param.
                val param = TextGroupParam(TextTemplateRepository.createEmptyTemplate())
                param.fontId = font.id
                groupParamLiveData.value = param
            }
            pendingFontId = null
        } else if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            // pendingFontId is left as it was, so an earlier pending download is not lost.
            networkErrorEvent.value = true
        } else {
            // Avoids starting a second download for a font that is already downloading, but still
            // marks it as the pending one.
            if (!font.isDownloading) {
                TextFontRepository.downloadFont(font)
            }
            pendingFontId = font.id
        }
    }


    fun createBlurredBackground(origin: Bitmap?): Bitmap? {
        // Returns null for a missing source; otherwise it always returns a new bitmap 540 px wide.
        origin ?: return null
        // The height follows the screen's aspect ratio with integer division: on a 1080 × 2340
        // screen, 540 × 2340 / 1080 = 1170.
        val blurredBitmap = Bitmap.createBitmap(
                540,
                540 * DeviceUtils.getMaxScreenSide() / DeviceUtils.getMinScreenSide(),
                Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(blurredBitmap)
        canvas.drawColor(0xF4F4F4.toArgbColor())
        // The target height leaves out the panel height. With a 600 px panel on the same screen,
        // 540 × (2340 − 600) / 1080 gives about 870, and GeometryUtils.mapRectFit places the
        // source within that width and height.
        canvas.drawBitmap(
                origin, null, GeometryUtils.mapRectFit(
                canvas.width,
                (canvas.width * ((DeviceUtils.getMaxScreenSide().toFloat() - StudioLayoutSizes.INSTANCE.getPanelHeight()) / DeviceUtils.getMinScreenSide())).toInt(),
                origin.width,
                origin.height
        ), null
        )
        // The blur's result is not used; the same bitmap is returned after
        // BlurProcessor.stackBlur_bitmap runs on it with 40.
        BlurProcessor.stackBlur_bitmap(blurredBitmap, 40)
        return blurredBitmap
    }

    companion object {
        /**
         * Builds one analytics event from a saved group param. It converts stored values back into
         * slider progress so that they match what applyAttrWithMode took in.
         */
        fun reportTextSave(textGroupParam: TextGroupParam) {
            val params = HashMap<String, String>(32)
            //  模板
            params["font_id"] = textGroupParam.fontId ?: ""
            params["text_id"] = textGroupParam.template.templateId ?: ""
            // The progress value is truncated toward zero by toInt before being sent as text.
            params["text_transparency"] = TextConfig.valueToProgress(
                    TextConfig.progressRange(),
                    TextConfig.opacityRange(),
                    textGroupParam.textOpacity
            ).toInt().toString()

            // Stroke, background and shadow keys are only added when that effect is enabled, so a
            // disabled effect leaves its keys out entirely.
            if (textGroupParam.strokeEnable) {
                params["stroke_thickness"] = TextConfig.valueToProgress(
                        TextConfig.progressRange(),
                        TextConfig.strokeWidthRange(),
                        textGroupParam.strokeWidth
                ).toInt().toString()
            }
            if (textGroupParam.backgroundEnable) {
                params["background_transparency"] = TextConfig.valueToProgress(
                        TextConfig.progressRange(),
                        TextConfig.opacityRange(),
                        textGroupParam.backgroundOpacity
                ).toInt().toString()
            }
            if (textGroupParam.shadowEnable) {
                params["shadow_transparency"] = TextConfig.valueToProgress(
                        TextConfig.progressRange(),
                        TextConfig.opacityRange(),
                        textGroupParam.shadowOpacity
                ).toInt().toString()
                params["shadow_blur"] = TextConfig.valueToProgress(
                        TextConfig.progressRange(),
                        TextConfig.shadowBlurRange(),
                        textGroupParam.shadowBlur
                ).toInt().toString()
                params["shadow_distance"] = TextConfig.valueToProgress(
                        TextConfig.bidirectionalProgressRange(),
                        TextConfig.shadowDistanceRange(),
                        textGroupParam.shadowDistance
                ).toInt().toString()
            }
            // Line and word spacing are always reported, using the same bidirectional mapping as
            // the Space branch above.
            params["line_spacing"] = TextConfig.spacingToProgress(
                    TextConfig.bidirectionalProgressRange(),
                    TextConfig.lineHeightRange(),
                    textGroupParam.spaceLineHeight
            ).toInt().toString()
            params["word_spacing"] = TextConfig.spacingToProgress(
                    TextConfig.bidirectionalProgressRange(),
                    TextConfig.letterSpacingRange(),
                    textGroupParam.spaceLineLetterSpace
            ).toInt().toString()

            // Labels for the enabled style flags are joined with "/" in a fixed order: bold,
            // italic, underline, strikethrough. Bold with underline, for example, gives two labels
            // with one slash between them.
            val builder = StringBuilder()
            if (textGroupParam.isBold) {
                builder.append("加粗")
            }
            if (textGroupParam.isItalic) {
                if (builder.length > 0) {
                    builder.append("/")
                }
                builder.append("斜体")
            }
            if (textGroupParam.isUnderline) {
                if (builder.length > 0) {
                    builder.append("/")
                }
                builder.append("下划线")
            }
            if (textGroupParam.isStrikeThrough) {
                if (builder.length > 0) {
                    builder.append("/")
                }
                builder.append("删除")
            }
            // With no style flag set, the builder stays empty and the text_attributes key is left
            // out.
            val textAttributes = if (TextUtils.isEmpty(builder)) null else builder.toString()
            textAttributes?.let {
                params["text_attributes"] = it
            }
            // Sent as the beau_text_save event, carrying every key gathered above.
            AnalyticsAgent2.logEventInternal("beau_text_save", params)
        }
    }
}
