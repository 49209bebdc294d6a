/*
 * Wraps an optional ArMaterial as a bitmap effect. It is enabled whenever a material is set and
 * usable unless that material needs a subscription, and the constructor sets the trial count to 0.
 */
package com.elrovio.studio.effect;

import androidx.annotation.Nullable;

import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;

public final class ArEffect extends BitmapEffect {
    @Nullable
    private ArMaterial material;


    @Override
    public boolean canUse() {
        ANRTrace.e(25925);
        ArMaterial arMaterial = material;
        // With no material, needSubscribe is false, so canUse returns true even while isEnabled
        // returns false.
        boolean needSubscribe = arMaterial != null && arMaterial.isNeedSubscribe();

        boolean result;
        // 不需要订阅时可用
        result = !needSubscribe;
        ANRTrace.a(25925);
        return result;
    }

    @Override
    public boolean isEnabled() {
        ANRTrace.e(25924);
        boolean result = material != null;
        ANRTrace.a(25924);
        return result;
    }

    @Nullable
    public final ArMaterial getMaterial() {
        ANRTrace.e(25922);
        ArMaterial material = this.material;
        ANRTrace.a(25922);
        return material;
    }

    public final void setMaterial(@Nullable ArMaterial material) {
        ANRTrace.e(25923);
        this.material = material;
        ANRTrace.a(25923);
    }

    public ArEffect() {
        this.setTrialCount(0);
    }
}
