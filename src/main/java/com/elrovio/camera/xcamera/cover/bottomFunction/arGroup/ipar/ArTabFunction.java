package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ipar;

import com.res.provider.ResSTRING;

/**
 * The tabs above the AR panel: the ordinary AR materials and, when IP groups exist, the IP AR ones.
 * Each tab shows an icon-font glyph and a name, both string resources.
 */
public enum ArTabFunction {
    BAr(ResSTRING.selfie_ar_icon_hot, ResSTRING.ar_panel_title),
    IPAr(ResSTRING.selfie_ar_icon_montage, ResSTRING.group_ip_store);

    private final int drawableResId;
    private final int funcName;

    /**
     * Icon comes before name here, the reverse of EffectFunction's constructor. Both are string
     * resource ids, and the icon is a glyph, not a drawable.
     */
    ArTabFunction(int drawableResId, int funcName) {
        this.drawableResId = drawableResId;
        this.funcName = funcName;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public int getFuncName() {
        return funcName;
    }
}
