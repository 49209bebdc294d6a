package com.elrovio.studio.sub;

/**
 * The colour adjustments of the adjust screen, in list order. Each names the editor function it
 * belongs to (for icon, title, statistics and deep links), whether its slider runs both ways
 * (-100..100 around 0) or one way (0..100), and the parameter key its on/off state is reported
 * under when the picture is saved.
 */
public enum AdjustEffectEnum {
    ADJUST_EFFECT_ENUM_BRIGHTNESS(SubModuleEnum.Brightness, true, "brightness"),
    ADJUST_EFFECT_ENUM_CONTRAST(SubModuleEnum.Contrast, true, "contrast"),
    ADJUST_EFFECT_ENUM_SATURATION(SubModuleEnum.Saturation, true, "saturation"),
    ADJUST_EFFECT_ENUM_SHARPEN(SubModuleEnum.Sharpen, false, "sharpen"),
    ADJUST_EFFECT_ENUM_TEMPERATURE(SubModuleEnum.Temperature, true, "colortemp"),
    ADJUST_EFFECT_ENUM_LIGHT_FILL(SubModuleEnum.FillLight, false, "filllight"),
    ADJUST_EFFECT_ENUM_LIGHT_DIFFUSION(SubModuleEnum.LightDiffusion, true, "dodgelight"),
    ADJUST_EFFECT_ENUM_SHADOW(SubModuleEnum.Shadows, true, "shadows"),
    ADJUST_EFFECT_ENUM_FADE(SubModuleEnum.Fade, false, "fade"),
    ADJUST_EFFECT_ENUM_VIGNETTING(SubModuleEnum.Vignetting, true, "vignetting"),
    ADJUST_EFFECT_ENUM_GRAIN(SubModuleEnum.Grain, false, "granule");

    private final SubModuleEnum functionEnum;
    private final boolean bothWay;
    private final String functionKey;

    AdjustEffectEnum(SubModuleEnum functionEnum, boolean bothWay, String functionKey) {
        this.functionEnum = functionEnum;
        this.bothWay = bothWay;
        this.functionKey = functionKey;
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
}
