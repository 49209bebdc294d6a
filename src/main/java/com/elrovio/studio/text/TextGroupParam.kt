/*
 * Holds the full editable state of one text layer built from a TextTemplate: colors as packed ints
 * with sentinel values, the same colors split into 0..1 RGB floats plus opacity, enable and
 * editability flags, typography and spacing. A template is attached through the secondary
 * constructor or replaceTemplate, which copy the template's editability switches and derive the
 * plist path. syncTemplateAttr then reads the AR engine's current values into these fields,
 * records them in a new TextStyles on the template, and finally overlays any pending FormulaText.
 * setColor, disableAttrs and resetValueToDefault each change one attribute group, and the reset
 * reads back the TextStyles slots written by the sync, so the two must stay in agreement.
 */
package com.elrovio.studio.text

import android.annotation.SuppressLint
import android.graphics.Color
import com.elrovio.studio.formula.convert.FormulaText
import com.elrovio.studio.text.TextConfig.TemplateAttrEnum
import com.elrovio.util.ResourceUtil
import com.elrovio.util.ViewUtils
import com.renvozo.mtlab.arkernelinterface.interaction.ARKernelTextInteraction
import com.res.provider.ResSTRING
import java.io.Serializable

/**
 * 文字模板参数配置
 *
 * @param needReadTemplateParams 加载模板时，是否需要读取模板的参数
 * @param fontEditable 是否可以编辑字体
 * @param backgroundEditable 是否编辑背景
 * @param backgroundColor Int.MIN_VALUE未使用
 * Int.MAX_VALUE         使用预设颜色
 * @param backgroundMargin 背景边距
 * @param backgroundCustomColor 自定义的背景颜色
 * @param textColor Int.MIN_VALUE未使用
 * Int.MAX_VALUE         使用预设颜色
 * @param textCustomColor 自定义的文字颜色
 * @param strokeEditable 是否编辑描边
 * @param strokeColor Int.MIN_VALUE描边未使用
 * Int.MAX_VALUE         使用预设颜色
 * @param strokeCustomColor 自定义的描边颜色
 * @param shadowEditable 是否编辑阴影
 * @param shadowColor Int.MIN_VALUE未使用
 * Int.MAX_VALUE         使用预设颜色
 * @param shadowCustomColor 自定义阴影的颜色
 * @param spaceEditable 是否编辑排版
 */
class TextGroupParam : Serializable, Cloneable {

    /**
     * PRESET_COLOR and CANCEL_COLOR are reserved sentinels stored in the packed color fields in
     * place of a real ARGB value, so code reading those fields must test for them before treating
     * the value as a color. defaultText is resolved once, when the companion is first initialized,
     * and reused afterwards.
     */
    companion object {
        //文字颜色、背景颜色等颜色参数不应该出现的值，用来标识使用预设颜色
        const val PRESET_COLOR = Int.MAX_VALUE

        //文字颜色、背景颜色等颜色参数不应该出现的值，用来标识颜色被取消选择，既不使用预设颜色，也不使用我的颜色
        const val CANCEL_COLOR = Int.MIN_VALUE

        // 默认文字
        val defaultText: String = ResourceUtil.getString(ResSTRING.t_enter_characters)
    }

    /**
     * Shown text content. syncTemplateAttr replaces it with the FormulaText text when one is
     * pending, and replaceTemplate leaves it unchanged.
     */
    var text: String? = null

    /**
     * Must be assigned before equals, resetValueToDefault or syncTemplateAttr run. The no-argument
     * constructor leaves it unset, and reading it then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var template: TextTemplate

    /**
     * Pending overrides that are applied once at the end of syncTemplateAttr and then set to null.
     * Because the field is transient, Java serialization drops it, so a deserialized copy never
     * applies them.
     */
    @Transient
    var formulaText: FormulaText? = null

    /**
     * Leaves template uninitialized; every other field keeps its declared default.
     */
    constructor()

    /**
     * Property initializers below run before this body, so the values copied here override
     * declared defaults such as backgroundEditable = true. Unlike replaceTemplate, this always
     * takes fontId from the template.
     */
    constructor(template: TextTemplate) {
        this.template = template
        fontId = template.fontId
        // The path is built by plain concatenation, so templatePath must already end with a
        // separator; a templatePath of "t/" gives "t/ar/configuration.plist".
        configPath = template.templatePath + "ar/configuration.plist"
        backgroundEditable = template.canEditBg
        strokeEditable = template.canEditStroke
        shadowEditable = template.canEditShadow
        spaceEditable = template.canEditSpacing
        textEditable = template.canEditText
        fontEditable = template.canEditFont
        appendGlow = template.appendGlow
        appendStroke = template.appendStoke
    }

    // 是否需要读取模板内部的字段（如背景色、描边色等）
    var needReadTemplateParams = true //默认为true，第一次加载时选择的模板和替换模板都需要读取

// 配置文件plist 文件路径
    var configPath: String? = null

    // 字体id
    var fontId: String? = null

// 是否可以编辑文字字体
    var fontEditable = true

    // 是否显示背景我的颜色
    var showBgMyColor = false
    /**
     * A select flag marks that the group's current color is the user's own color. A show flag,
     * once set by setColor, stays true until replaceTemplate clears it, whereas disableAttrs and
     * resetValueToDefault clear only the select flag. The R, G and B floats hold channels scaled
     * to 0..1.
     */
    var selectBgMyColor = false
    var backgroundEnable = false
    var backgroundColorR = 0f
    var backgroundColorG = 0f
    var backgroundColorB = 0f

    // 是否编辑文字背景
    var backgroundEditable: Boolean = true

    // 背景颜色
    var backgroundColor: Int = PRESET_COLOR

    /**
     * Opacity and radius come from the AR engine or from FormulaText. Both resetValueToDefault and
     * syncTemplateAttr reset the margin to 50, and a FormulaText edge fraction replaces it after
     * being scaled by 100.
     */
    var backgroundOpacity = 0f
    var backgroundMargin = 50
    var backgroundRadius = 0f

    // 背景自定义颜色
    var backgroundCustomColor = PRESET_COLOR

    // 是否追加外发光
    var appendGlow = false


    // 文字描边显示我的颜色
    var showStrokeMyColor = false
    var selectStrokeMyColor = false
    var strokeEnable = false
    var strokeColorR = 0f
    var strokeColorG = 0f
    var strokeColorB = 0f

    var strokeEditable = true
    var strokeOpacity = 0f
    var strokeColor: Int = PRESET_COLOR
    var strokeCustomColor: Int = PRESET_COLOR
    var strokeWidth = 0f
    var appendStroke = false  //是否追加stroke字段

    // 文字阴影显示我的颜色
    var selectShadowMyColor = false
    var showShadowMyColor = false
    var shadowEnable = false
    var shadowColorR = 0f
    var shadowColorG = 0f
    var shadowColorB = 0f

    var shadowEditable = true
    var shadowOpacity = 0f
    var shadowBlur = 0f
    var shadowDistance = 0f
    var shadowColor: Int = PRESET_COLOR
    var shadowCustomColor: Int = PRESET_COLOR

    var textColor: Int = PRESET_COLOR
    /**
     * Defaults to false, unlike the other editability flags, and becomes true only when the
     * attached template allows text editing. The text group has no enable flag, so disabling it
     * only sets textColor to CANCEL_COLOR.
     */
    var textEditable: Boolean = false
    var selectTextMyColor = false
    var showTextMyColor = false
    var textCustomColor: Int = PRESET_COLOR

    var textColorR = 0f
    var textColorG = 0f
    var textColorB = 0f
    var textOpacity = 0f

    var isBold = false
    var isStrikeThrough = false
    var isUnderline = false
    var isItalic = false
    /**
     * Holds the engine's alignment code. syncTemplateAttr fills it from the engine only while it
     * is still 0, and a FormulaText always overwrites it.
     */
    var justify = 0

    var spaceEditable = true
    var spaceLineHeight = 0f
    var spaceLineLetterSpace = 0f

    /**
     * syncTemplateAttr reads the glow channels from the engine, and resetValueToDefault restores
     * them only when appendGlow is true. No setter in this class changes them.
     */
    var glowColorR = 0f
    var glowColorG = 0f
    var glowColorB = 0f
    var glowOpacity = 0f

    /**
     * Object.clone makes a shallow copy. The template and formulaText references are shared, so
     * when syncTemplateAttr replaces template.styles through the copy, the original sees the
     * change too.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Typed wrapper over clone, with the same sharing of references.
     */
    fun copy(): TextGroupParam {
        return this.clone() as TextGroupParam
    }

    @SuppressLint("MissingBraces")
    override fun equals(other: Any?): Boolean {
        // Compares every stored field except needReadTemplateParams and formulaText, so two
        // objects that differ only in those are equal. Float fields use IEEE comparison, so a NaN
        // in any of them makes an object unequal even to its own clone. Reading template throws if
        // either side never had one assigned.
        if (this === other) return true
        if (other !is TextGroupParam) return false
        if (template != other.template) return false
        if (text != other.text) return false
        if (configPath != other.configPath) return false
        if (fontId != other.fontId) return false
        if (fontEditable != other.fontEditable) return false
        if (showBgMyColor != other.showBgMyColor) return false
        if (selectBgMyColor != other.selectBgMyColor) return false
        if (backgroundEnable != other.backgroundEnable) return false
        if (backgroundColorR != other.backgroundColorR) return false
        if (backgroundColorG != other.backgroundColorG) return false
        if (backgroundColorB != other.backgroundColorB) return false
        if (backgroundEditable != other.backgroundEditable) return false
        if (backgroundColor != other.backgroundColor) return false
        if (backgroundOpacity != other.backgroundOpacity) return false
        if (backgroundRadius != other.backgroundRadius) return false
        if (backgroundMargin != other.backgroundMargin) return false
        if (backgroundCustomColor != other.backgroundCustomColor) return false
        if (appendGlow != other.appendGlow) return false
        if (appendStroke != other.appendStroke) return false
        if (textColor != other.textColor) return false
        if (textColorR != other.textColorR) return false
        if (textColorG != other.textColorG) return false
        if (textColorB != other.textColorB) return false
        if (textOpacity != other.textOpacity) return false
        if (isBold != other.isBold) return false
        if (isStrikeThrough != other.isStrikeThrough) return false
        if (isUnderline != other.isUnderline) return false
        if (isItalic != other.isItalic) return false
        if (justify != other.justify) return false
        if (textEditable != other.textEditable) return false
        if (selectTextMyColor != other.selectTextMyColor) return false
        if (showTextMyColor != other.showTextMyColor) return false
        if (textCustomColor != other.textCustomColor) return false
        if (strokeColorR != other.strokeColorR) return false
        if (strokeColorG != other.strokeColorG) return false
        if (strokeColorB != other.strokeColorB) return false
        if (strokeEditable != other.strokeEditable) return false
        if (strokeOpacity != other.strokeOpacity) return false
        if (strokeColor != other.strokeColor) return false
        if (strokeWidth != other.strokeWidth) return false
        if (strokeEnable != other.strokeEnable) return false
        if (selectStrokeMyColor != other.selectStrokeMyColor) return false
        if (showStrokeMyColor != other.showStrokeMyColor) return false
        if (strokeCustomColor != other.strokeCustomColor) return false
        if (shadowColorR != other.shadowColorR) return false
        if (shadowColorG != other.shadowColorG) return false
        if (shadowColorB != other.shadowColorB) return false
        if (shadowEditable != other.shadowEditable) return false
        if (shadowColor != other.shadowColor) return false
        if (shadowOpacity != other.shadowOpacity) return false
        if (shadowBlur != other.shadowBlur) return false
        if (shadowDistance != other.shadowDistance) return false
        if (shadowEnable != other.shadowEnable) return false
        if (selectShadowMyColor != other.selectShadowMyColor) return false
        if (showShadowMyColor != other.showShadowMyColor) return false
        if (shadowCustomColor != other.shadowCustomColor) return false
        if (spaceEditable != other.spaceEditable) return false
        if (spaceLineHeight != other.spaceLineHeight) return false
        if (spaceLineLetterSpace != other.spaceLineLetterSpace) return false
        if (glowColorR != other.glowColorR) return false
        if (glowColorG != other.glowColorG) return false
        if (glowColorB != other.glowColorB) return false
        if (glowOpacity != other.glowOpacity) return false
        return true
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * 替换模板
     */
    fun replaceTemplate(template: TextTemplate, resetFont: Boolean = false) {
        // Switches the template but keeps the user's color values, opacity, text and styling
        // fields. Only the editability switches, append flags, path and show/select flags are
        // derived again. needReadTemplateParams is raised so the loader reads the new template's
        // own parameters again.
        this.template = template
        needReadTemplateParams = true
        // With resetFont false the current font survives the switch; with true the template's font
        // replaces it.
        fontId = if (resetFont) template.fontId else fontId//修改模板的字体,需要先设置新的字体
        configPath = template.templatePath + "ar/configuration.plist"
        backgroundEditable = template.canEditBg
        strokeEditable = template.canEditStroke
        shadowEditable = template.canEditShadow
        spaceEditable = template.canEditSpacing
        textEditable = template.canEditText
        fontEditable = template.canEditFont
        appendGlow = template.appendGlow
        appendStroke = template.appendStoke
        // Every show and select flag is cleared, so no group counts as using the user's own color
        // after the switch, even though the custom color ints are kept.
        showBgMyColor = false
        showTextMyColor = false
        showStrokeMyColor = false
        showShadowMyColor = false
        selectShadowMyColor = false
        selectBgMyColor = false
        selectStrokeMyColor = false
        selectTextMyColor = false
    }

    /**
     * 设置颜色
     */
    fun setColor(color: Int, type: TemplateAttrEnum, selectMyColor: Boolean) {
        // Each branch stores the packed color, marks the group enabled where it has a flag, and
        // splits the color into channels divided by 255. For 0xFF3366CC that gives red 51 → 0.2,
        // green 102 → 0.4 and blue 204 → 0.8. Alpha is ignored, so the opacity fields are left
        // untouched. Reading a channel from the field just assigned gives the same result as
        // reading color.
        when (type.id) {
            TemplateAttrEnum.Background.id -> {
                backgroundColor = color
                backgroundEnable = true
                selectBgMyColor = selectMyColor
                backgroundColorR = Color.red(color) / 255f
                backgroundColorG = Color.green(backgroundColor) / 255f
                backgroundColorB = Color.blue(backgroundColor) / 255f
                // Only a user-color choice updates the custom slot and raises the show flag. A
                // preset pick leaves the previous custom color in place, so it can be offered
                // again.
                if (selectMyColor) {
                    showBgMyColor = true
                    backgroundCustomColor = color
                }
            }

            TemplateAttrEnum.Shadow.id -> {
                shadowColor = color
                shadowEnable = true
                selectShadowMyColor = selectMyColor
                shadowColorR = Color.red(color) / 255f
                shadowColorG = Color.green(shadowColor) / 255f
                shadowColorB = Color.blue(shadowColor) / 255f
                if (selectMyColor) {
                    showShadowMyColor = true
                    shadowCustomColor = color
                }
            }

            TemplateAttrEnum.Stroke.id -> {
                strokeColor = color
                strokeEnable = true
                selectStrokeMyColor = selectMyColor
                strokeColorR = Color.red(color) / 255f
                strokeColorG = Color.green(strokeColor) / 255f
                strokeColorB = Color.blue(strokeColor) / 255f
                if (selectMyColor) {
                    showStrokeMyColor = true
                    strokeCustomColor = color
                }
            }

            else -> {
                // Every type other than Background, Shadow and Stroke lands here, so Text and any
                // other enum value set the text color.
                textColor = color
                selectTextMyColor = selectMyColor
                textColorR = Color.red(color) / 255f
                textColorG = Color.green(textColor) / 255f
                textColorB = Color.blue(textColor) / 255f
                if (appendStroke && !strokeEditable) { //文字需要用到描边，但描边不可编辑，所以需要同步文字颜色到strokeColor
                    // The copy uses textOpacity as it currently stands, so textOpacity must be set
                    // before this call for the stroke to get the intended opacity;
                    // syncTemplateAttr orders its calls that way.
                    strokeColorR = textColorR
                    strokeColorG = textColorG
                    strokeColorB = textColorB
                    strokeOpacity = textOpacity
                }
                if (selectMyColor) {
                    showTextMyColor = true
                    textCustomColor = color
                }
            }
        }
    }

    /**
     * 取消对应属性颜色的选择状态
     */
    fun disableAttrs(type: TemplateAttrEnum) {
        // Sets the group's color to CANCEL_COLOR and clears its enable and select flags. Channel
        // floats, opacity and custom colors stay as they were, so a later setColor or reset can
        // restore the group. Any type other than the three tested falls to the text branch.
        if (type.id == TemplateAttrEnum.Background.id) {
            backgroundColor = CANCEL_COLOR
            backgroundEnable = false
            selectBgMyColor = false
        } else if (type.id == TemplateAttrEnum.Shadow.id) {
            shadowColor = CANCEL_COLOR
            shadowEnable = false
            selectShadowMyColor = false
        } else if (type.id == TemplateAttrEnum.Stroke.id) {
            strokeColor = CANCEL_COLOR
            strokeEnable = false
            selectStrokeMyColor = false
        } else {
            textColor = CANCEL_COLOR
            selectTextMyColor = false
        }
    }


    /**
     * 重置参数，恢复模板里的默认值
     */
    fun resetValueToDefault(type: TemplateAttrEnum) {
        // Restores one group from template.styles, whose fields act as slots filled by
        // syncTemplateAttr; for example, marginLeft, marginTop and marginRight hold the background
        // red, green and blue. If styles is null, every value falls back to 0 or false. Types
        // other than the four tested leave everything unchanged.
        if (type.id == TemplateAttrEnum.Background.id) {
            backgroundColor = PRESET_COLOR
            selectBgMyColor = false
            backgroundEnable = template.styles?.isVisible ?: false
            backgroundColorR = template.styles?.marginLeft ?: 0f
            backgroundColorG = template.styles?.marginTop ?: 0f
            backgroundColorB = template.styles?.marginRight ?: 0f
            backgroundOpacity = template.styles?.marginBottom ?: 0f//底部用来标识透明度
            // The margin is not stored in styles, so it returns to the fixed 50.
            backgroundMargin = 50
            backgroundRadius = template.styles?.paddingBottom ?: 0f //底部padding用来标识圆角
        } else if (type.id == TemplateAttrEnum.Shadow.id) {
            shadowColor = PRESET_COLOR
            selectShadowMyColor = false
            shadowEnable = template.styles?.isLocked ?: false
            shadowColorR = template.styles?.offsetX ?: 0f
            shadowColorG = template.styles?.offsetY ?: 0f
            shadowColorB = template.styles?.scale ?: 0f
            shadowOpacity = template.styles?.rotation ?: 0f//用来标识透明度
            shadowBlur = template.styles?.skewX ?: 0f
            shadowDistance = template.styles?.skewY ?: 0f
        } else if (type.id == TemplateAttrEnum.Text.id) {
            textColor = PRESET_COLOR
            selectTextMyColor = false
            textColorR = template.styles?.edgeLeft ?: 0f
            textColorG = template.styles?.edgeTop ?: 0f
            textColorB = template.styles?.edgeRight ?: 0f
            // Glow channels come back only when the template appends a glow, and glowOpacity is
            // left as it is.
            if (appendGlow) {
                glowColorR = template.styles?.strokeWidth ?: 0f
                glowColorG = template.styles?.shadowRadius ?: 0f
                glowColorB = template.styles?.shadowOpacity ?: 0f
            }
            // Uses the same condition as the text branch of setColor, so stroke channels that
            // follow the text color are restored together with it.
            if (appendStroke && !strokeEditable) {
                strokeColorR = template.styles?.glowRadius ?: 0f
                strokeColorG = template.styles?.glowX ?: 0f
                strokeColorB = template.styles?.glowY ?: 0f
            }
            textOpacity = template.styles?.edgeBottom ?: 0f
            isUnderline = template.styles?.isUnderline ?: false
            // The italic and strikethrough slots are crossed. syncTemplateAttr writes the engine's
            // strikethrough into isItalic and its italic into isStrikethrough, and these lines
            // read them back the same way.
            isStrikeThrough = template.styles?.isItalic ?: false
            isBold = template.styles?.isBold ?: false
            isItalic = template.styles?.isStrikethrough ?: false
        } else if (type.id == TemplateAttrEnum.Stroke.id) {
            strokeColor = PRESET_COLOR
            selectStrokeMyColor = false
            // Stroke uses isFlipped as its enable slot and gradientAngle for its width;
            // strokeOpacity is not restored.
            strokeEnable = template.styles?.isFlipped ?: false
            strokeColorR = template.styles?.glowRadius ?: 0f
            strokeColorG = template.styles?.glowX ?: 0f
            strokeColorB = template.styles?.glowY ?: 0f
            strokeWidth = template.styles?.gradientAngle ?: 0f
        }
    }

    /**
     * 同步AR上面的默认值
     */
    fun syncTemplateAttr(interaction: ARKernelTextInteraction) {
        // Order matters here. The engine's current values are first copied into these fields and
        // into a fresh TextStyles, which replaces template.styles so that resetValueToDefault
        // later returns to them. FormulaText overrides are applied only afterwards, and they never
        // reach the stored styles.
        val newStyles = TextStyles()
        // Each group's packed color is set back to PRESET_COLOR while its channels come from the
        // engine, so the sync undoes any CANCEL_COLOR or user color set earlier.
        textColor = PRESET_COLOR
        // fontId and justify keep values the user already chose; only a null font or a 0 justify
        // is filled from the template or the engine. newStyles records the template's font and the
        // engine's alignment in every case.
        fontId = if (fontId == null) template.fontId else fontId
        justify = if (justify == 0) interaction.justify else justify
        newStyles.text = template.fontId
        newStyles.alignment = interaction.justify
        textColorR = interaction.colorORGBA.r
        textColorG = interaction.colorORGBA.g
        textColorB = interaction.colorORGBA.b
        textOpacity = interaction.colorORGBA.a
        newStyles.edgeLeft = interaction.colorORGBA.r
        newStyles.edgeTop = interaction.colorORGBA.g
        newStyles.edgeRight = interaction.colorORGBA.b
        newStyles.edgeBottom = interaction.colorORGBA.a
        newStyles.edgeBottom = textOpacity
        isBold = interaction.isBold
        newStyles.isBold = interaction.isBold
        isItalic = interaction.isItalic
        // Italic and strikethrough are written into each other's slots, and resetValueToDefault
        // relies on this crossing.
        newStyles.isStrikethrough = interaction.isItalic
        isStrikeThrough = interaction.isStrikeThrough
        newStyles.isItalic = interaction.isStrikeThrough
        isUnderline = interaction.isUnderline
        newStyles.isUnderline = interaction.isUnderline
        backgroundColor = PRESET_COLOR
        backgroundColorR = interaction.backgroundColorConfig.r
        backgroundColorG = interaction.backgroundColorConfig.g
        backgroundColorB = interaction.backgroundColorConfig.b
        newStyles.marginLeft = interaction.backgroundColorConfig.r
        newStyles.marginTop = interaction.backgroundColorConfig.g
        newStyles.marginRight = interaction.backgroundColorConfig.b
        backgroundOpacity = interaction.backgroundColorConfig.a
        newStyles.marginBottom = interaction.backgroundColorConfig.a
        // The radius is clamped into backgroundRadiusRange by coerceAtLeast and then coerceAtMost;
        // with a range of 0 to 20, a roundWeight of 25 gives 20 and -3 gives 0. The same clamp is
        // applied below to stroke width, line spacing, shadow blur and shadow offset.
        backgroundRadius =
            interaction.backgroundColorConfig.roundWeight.coerceAtLeast(TextConfig.DEFAULT.backgroundRadiusRange[0])
                .coerceAtMost(TextConfig.DEFAULT.backgroundRadiusRange[1])
        newStyles.paddingBottom =
            interaction.backgroundColorConfig.roundWeight.coerceAtLeast(TextConfig.DEFAULT.backgroundRadiusRange[0])
                .coerceAtMost(TextConfig.DEFAULT.backgroundRadiusRange[1])
        // The margin extend coefficients are stored in angle and paddingTop, which
        // resetValueToDefault does not read back.
        newStyles.angle = interaction.backgroundColorConfig.marginExtendCoefTop
        newStyles.paddingTop = interaction.backgroundColorConfig.marginExtendCoefBottom
        backgroundMargin = 50
        backgroundEnable = interaction.backgroundColorConfig.enable
        newStyles.isVisible = interaction.backgroundColorConfig.enable
        strokeColor = PRESET_COLOR
        var strokeConfig: ARKernelTextInteraction.ARKernelTextStrokeConfig = interaction.strokeConfig
        strokeColorR = strokeConfig.r
        strokeColorG = strokeConfig.g
        strokeColorB = strokeConfig.b
        strokeOpacity = strokeConfig.a
        newStyles.glowRadius = strokeConfig.r
        newStyles.glowX = strokeConfig.g
        newStyles.glowY = strokeConfig.b
        newStyles.curvature = strokeConfig.a
        strokeWidth = strokeConfig.size.coerceAtLeast(TextConfig.DEFAULT.strokeWidthRange[0])
            .coerceAtMost(TextConfig.DEFAULT.strokeWidthRange[1])
        newStyles.gradientAngle = strokeConfig.size.coerceAtLeast(TextConfig.DEFAULT.strokeWidthRange[0])
            .coerceAtMost(TextConfig.DEFAULT.strokeWidthRange[1])
        strokeEnable = strokeConfig.enable
        newStyles.isFlipped = strokeConfig.enable
        spaceLineHeight = interaction.lineSpacing.coerceAtLeast(TextConfig.DEFAULT.lineHeightRange[0])
            .coerceAtMost(TextConfig.DEFAULT.lineHeightRange[1])
        // letterSpacing receives the clamped line spacing and lineHeight receives the letter
        // spacing; resetValueToDefault reads neither slot.
        newStyles.letterSpacing = spaceLineHeight
        spaceLineLetterSpace = interaction.spacing
        newStyles.lineHeight = interaction.spacing
        var glowConfig: ARKernelTextInteraction.ARKernelTextGlowConfig = interaction.glowConfig
        glowColorR = glowConfig.r
        glowColorG = glowConfig.g
        glowColorB = glowConfig.b
        glowOpacity = glowConfig.a
        newStyles.strokeWidth = glowConfig.r
        newStyles.shadowRadius = glowConfig.g
        newStyles.shadowOpacity = glowConfig.b
        newStyles.outlineWidth = glowConfig.a

        ViewUtils.log("第一次获取外发光时:[a:${glowConfig.a},r:${glowConfig.r},g:${glowConfig.g},b:${glowConfig.b},blur:${glowConfig.blur},stroke:${glowConfig.strokeWidth}]","zkq")
        shadowColor = PRESET_COLOR
        shadowColorR = interaction.shadowConfig.r
        shadowColorG = interaction.shadowConfig.g
        shadowColorB = interaction.shadowConfig.b
        newStyles.offsetX = interaction.shadowConfig.r
        newStyles.offsetY = interaction.shadowConfig.g
        newStyles.scale = interaction.shadowConfig.b
        shadowOpacity = interaction.shadowConfig.a
        newStyles.rotation = interaction.shadowConfig.a
        shadowBlur = interaction.shadowConfig.blur.coerceAtLeast(TextConfig.DEFAULT.shadowBlurRange[0])
            .coerceAtMost(TextConfig.DEFAULT.shadowBlurRange[1])
        newStyles.skewX = shadowBlur
        // Shadow distance is taken from the engine's horizontal offset only.
        shadowDistance = interaction.shadowConfig.offset_x.coerceAtLeast(TextConfig.DEFAULT.shadowOffsetRange[0])
            .coerceAtMost(TextConfig.DEFAULT.shadowOffsetRange[1])
        newStyles.skewY = shadowDistance
        shadowEnable = interaction.shadowConfig.enable
        newStyles.isLocked = interaction.shadowConfig.enable
        // Replaces the template's styles object, and any clone that shares this template sees the
        // change as well.
        template.styles = newStyles

        // FormulaText overrides run last, so they win over the engine values. The object is
        // cleared at the end, so a repeated sync does not apply them twice.
        formulaText?.let {
            text = it.text
            textOpacity = it.alpha
            isBold = it.isBold
            isItalic = it.isItalic
            isStrikeThrough = it.isStrikeThrough
            isUnderline = it.isUnderline

            // 转换为AR使用的对齐值
            justify = when (it.justify) {
                // Formula value 1 maps to 33, 2 maps to 34, and any other value, including 0, maps
                // to 36.
                1 -> 33
                2 -> 34
                else -> 36
            }

            // Formula spacing values are taken unclamped, unlike the engine values above.
            spaceLineHeight = it.lineSpacing
            spaceLineLetterSpace = it.wordSpacing
            it.color?.let {
                // Colors arrive as "0x"-prefixed hex, and swapping that prefix for "#" lets
                // Color.parseColor read them, so "0xFF8800" becomes "#FF8800". parseColor throws
                // IllegalArgumentException on text it cannot parse, which stops the sync after
                // template.styles has been replaced but before formulaText is cleared.
                val textColor = Color.parseColor(it.replace("0x", "#"))
                // textOpacity was already set from the formula alpha above, so when setColor
                // copies the text color into the stroke, it also copies that opacity.
                setColor(textColor, TemplateAttrEnum.Text, true)
                selectTextMyColor = true
                showTextMyColor = true
                textCustomColor = textColor
            }
            // A missing formula color only disables the group, and its channels keep the engine
            // values read above.
            if (it.shadowColor == null) {
                shadowEnable = false
            } else {
                val textColor = Color.parseColor(it.shadowColor?.replace("0x", "#"))
                setColor(textColor, TemplateAttrEnum.Shadow, true)
                selectShadowMyColor = true
                showShadowMyColor = true
                shadowCustomColor = textColor
                // The formula blur radius is scaled by 2.5 and not clamped, so a radius of 4 gives
                // a blur of 10. setColor has already enabled the shadow.
                shadowBlur = it.shadowBlurRadius * 2.5f
                shadowDistance = it.shadowOffset
            }

            if (it.backgroundColor == null) {
                backgroundEnable = false
            } else {
                val textColor = Color.parseColor(it.backgroundColor?.replace("0x", "#"))
                setColor(textColor, TemplateAttrEnum.Background, true)
                selectBgMyColor = true
                showBgMyColor = true
                backgroundCustomColor = textColor
                backgroundOpacity = it.backgroundAlpha
                // The edge fraction becomes a whole percentage, truncated toward zero, so 0.357
                // gives 35.
                backgroundMargin = (it.backgroundColorEdge * 100f).toInt()
                backgroundRadius = it.backgroundLayerCornerRadius
            }

            if (it.strokeColor == null) {
                strokeEnable = false
            } else {
                val textColor = Color.parseColor(it.strokeColor?.replace("0x", "#"))
                setColor(textColor, TemplateAttrEnum.Stroke, true)
                selectStrokeMyColor = true
                showStrokeMyColor = true
                strokeCustomColor = textColor
                // The width is taken as given, without the strokeWidthRange clamp applied to
                // engine values.
                strokeWidth = it.strokeSize
            }
            formulaText = null
        }
    }
}
