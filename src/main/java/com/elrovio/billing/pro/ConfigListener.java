/*
 * Callback for subscription configs. Each listener carries an optional router entity, which
 * SubsConfigManager.resolveConfig uses to pick the Config passed to onConfigLoaded.
 */
package com.elrovio.billing.pro;

import androidx.annotation.Nullable;

import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.billing.bean.subsconfig.Config;

public abstract class ConfigListener {

    @Nullable
    private final RouterEntity entity;

    public ConfigListener(@Nullable RouterEntity entity) {
        this.entity = entity;
    }

    public abstract void onConfigLoaded(@Nullable Config config);

    @Nullable
    public final RouterEntity getEntity() {
        return entity;
    }

}
