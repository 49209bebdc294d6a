/*
 * Bitmap effect wrapping an optional skin-colour item; it is enabled exactly when an item is set,
 * and it replaces the trial-count rule of canUse.
 */
package com.elrovio.studio.effect;

import androidx.annotation.Nullable;

import com.elrovio.studio.function.skincolor.SkinColorItem;
import com.res.ANRTrace;

import app.settings.SubscribeManager;

public final class FunctionEffect extends BitmapEffect {
    @Nullable
    private SkinColorItem function;

    @Override // com.elrovio.studio.effect.BaseEffect
    public boolean canUse() {
        ANRTrace.enter(2057);
        if (SubscribeManager.isSubscribed()) {
            ANRTrace.exit(2057);
            return true;
        }
        SkinColorItem skinColorItem = this.function;
        if (skinColorItem != null) {
            boolean z = !skinColorItem.isEnabled();
            ANRTrace.exit(2057);
            return z;
        }
        ANRTrace.exit(2057);
        return true;
    }

    @Override
    public boolean isEnabled() {
        ANRTrace.enter(2056);
        boolean z = this.function != null;
        ANRTrace.exit(2056);
        return z;
    }

    @Nullable
    public final SkinColorItem getFunction() {
        ANRTrace.enter(2054);
        SkinColorItem skinColorItem = this.function;
        ANRTrace.exit(2054);
        return skinColorItem;
    }

    public final void setFunction(@Nullable SkinColorItem skinColorItem) {
        ANRTrace.enter(2055);
        this.function = skinColorItem;
        ANRTrace.exit(2055);
    }
}
