package com.elrovio.studio.sub;

import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;

/**
 * The colour adjustments of the adjust screen, in list order. Each names the editor function it
 * belongs to (for icon, title, statistics and deep links), whether its slider runs both ways
 * (-100..100 around 0) or one way (0..100), and the parameter key its on/off state is reported
 * under when the picture is saved.
 */
public enum AdjustEffectEnum {
    /**
     * The declaration order is the adjust screen's list order, so moving a constant moves its
     * item. Every function here opens AdjustFragment.
     */
    ADJUST_EFFECT_ENUM_BRIGHTNESS(SubModuleEnum.Brightness, true, "brightness", com.elrovio.studio.effectrender.BrightnessFilter.class),
    ADJUST_EFFECT_ENUM_CONTRAST(SubModuleEnum.Contrast, true, "contrast", com.elrovio.studio.effectrender.ComparisonFilter.class),
    ADJUST_EFFECT_ENUM_SATURATION(SubModuleEnum.Saturation, true, "saturation", com.elrovio.studio.effectrender.SaturationFilter.class),
    ADJUST_EFFECT_ENUM_SHARPEN(SubModuleEnum.Sharpen, false, "sharpen", com.elrovio.studio.effectrender.SharpnessEffect.class),
    ADJUST_EFFECT_ENUM_TEMPERATURE(SubModuleEnum.Temperature, true, "colortemp", com.elrovio.studio.effectrender.TemperatureFilter.class),
    ADJUST_EFFECT_ENUM_LIGHT_FILL(SubModuleEnum.FillLight, false, "filllight", com.elrovio.studio.effectrender.HighlightEffect.class),
    ADJUST_EFFECT_ENUM_LIGHT_DIFFUSION(SubModuleEnum.LightDiffusion, true, "dodgelight", com.elrovio.studio.effectrender.VignetteEffect.class),
    ADJUST_EFFECT_ENUM_SHADOW(SubModuleEnum.Shadows, true, "shadows", com.elrovio.studio.effectrender.ShadowFilter.class),
    ADJUST_EFFECT_ENUM_FADE(SubModuleEnum.Fade, false, "fade", com.elrovio.studio.effectrender.FadeEffect.class),
    ADJUST_EFFECT_ENUM_VIGNETTING(SubModuleEnum.Vignetting, true, "vignetting", com.elrovio.studio.effectrender.VignetteFilter.class),
    ADJUST_EFFECT_ENUM_GRAIN(SubModuleEnum.Grain, false, "granule", com.elrovio.studio.effectrender.ParticleEffect.class);

    private final SubModuleEnum functionEnum;
    /**
     * True gives a slider from -100 to 100 with 0 at the centre. False gives 0 to 100, starting at
     * 0.
     */
    private final boolean bothWay;
    /**
     * These keys are the parameter names reported on save. Some differ from the module names
     * ("colortemp", "granule", "dodgelight"), so changing one renames the reported parameter.
     */
    private final String functionKey;
    /** The render proxy that draws this adjustment; it is built with the adjustment's ColourResult. */
    private final Class<? extends RenderProxyBase> fgClass;

    AdjustEffectEnum(SubModuleEnum functionEnum, boolean bothWay, String functionKey, Class<? extends RenderProxyBase> fgClass) {
        this.functionEnum = functionEnum;
        this.bothWay = bothWay;
        this.functionKey = functionKey;
        this.fgClass = fgClass;
    }

    /** The editor function behind this adjustment. */
    public SubModuleEnum getFunctionEnum() {
        return functionEnum;
    }

    /** True for sliders centred on 0 that go negative as well. */
    public boolean getBothWay() {
        return bothWay;
    }

    /** Key of the save statistics parameter ("1" when used, "0" otherwise). */
    public String getFunctionKey() {
        return functionKey;
    }

    public Class<? extends RenderProxyBase> getFgClass() {
        return fgClass;
    }
}
