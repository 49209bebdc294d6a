/*
 * Picks which relight screen the Relight sub-module opens, based on GPU capability. run reads two
 * capability flags from AppSettings, logs both under the GLES30Util tag, and then sets the module
 * name and fragment class on SubModuleEnum.Relight. A single shared INSTANCE is built in the
 * static initializer, so callers pass that object rather than constructing new ones.
 */
package com.elrovio.studio.function.relight;

import app.settings.AppSettings;
import app.core.context.AppContext;
import com.elrovio.studio.function.RelightFragment;
import com.elrovio.studio.sub.SubModuleEnum;
import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

final class RelightModuleRunnable implements Runnable {
    public static final RelightModuleRunnable INSTANCE;

    static {
        ANRTrace.e(37247);
        INSTANCE = new RelightModuleRunnable();
        ANRTrace.a(37247);
    }

    RelightModuleRunnable() {
    }

    public final void run() {
        ANRTrace.e(37246);
        boolean isFloatTextureSupported = AppSettings.isFloatTextureSupported(true);
        boolean isGl3Supported = AppSettings.isGl3Supported(AppContext.getContext(), true);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GLES30Util:是否支持浮点纹理:");
        stringBuilder.append(isFloatTextureSupported);
        stringBuilder.append(" : 是否支持gl3.0:");
        stringBuilder.append(isGl3Supported);
        ViewUtils.log(stringBuilder.toString(), "GLES30Util");
        // The new fragment needs both float textures and GLES 3.0; a device with GLES 3.0 but no
        // float textures still gets RelightFragment and its module name.
        if (isFloatTextureSupported && isGl3Supported) {
            SubModuleEnum.Relight.setModuleName(ResSTRING.t_highlight);
            SubModuleEnum.Relight.setFragmentClass(NewRelightFragment.class);
        } else {
            SubModuleEnum.Relight.setModuleName(ResSTRING.beauty_main_relight);
            SubModuleEnum.Relight.setFragmentClass(RelightFragment.class);
        }
        ANRTrace.a(37246);
    }
}
