/*
 * Supplies HairRenderProxy objects through Kotlin's Function0, so whoever holds INSTANCE decides
 * when a proxy is built by calling invoke.
 */
package com.elrovio.camera.xcamera;

import androidx.annotation.NonNull;

import com.elrovio.camera.newrender.renderproxy.HairRenderProxy;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory for the soft-hair render proxy; each invoke builds a new HairRenderProxy, and the
 * singleton INSTANCE is the factory, not the proxy.
 */
final class CameraEffectManagerSoftHairRenderProxyInitializer extends Lambda<HairRenderProxy> implements Function0<HairRenderProxy> {

    public static final CameraEffectManagerSoftHairRenderProxyInitializer INSTANCE;

    static {
        ANRTrace.e(19427);
        // The static block runs once when the class loads, so INSTANCE is set before any caller
        // can read it.
        INSTANCE = new CameraEffectManagerSoftHairRenderProxyInitializer();
        ANRTrace.a(19427);
    }

    CameraEffectManagerSoftHairRenderProxyInitializer() {
        // Arity zero matches Function0's invoke, which takes no arguments.
        super(0);
    }

    @NonNull
    public final HairRenderProxy invoke() {
        ANRTrace.e(19426);
        HairRenderProxy hairRenderProxy = new HairRenderProxy();
        ANRTrace.a(19426);
        return hairRenderProxy;
    }
}
