/*
 * Keeps one process-wide PreviewController in a static field. initEngine builds and configures it
 * on the first call and returns early on later calls; getEngine returns it, or null if initEngine
 * has not run yet. The listener added to the primary engine only records trace calls.
 */
package com.elrovio.camera;

import com.res.ANRTrace;

public class SharedEngineHelper
{
    private static com.renvozo.library.render.controller.PreviewController sharedEngine;
    private static final String TAG;

    static
    {
        ANRTrace.e(15799);
        TAG = SharedEngineHelper.class.getSimpleName();
        ANRTrace.a(15799);
    }

    public static com.renvozo.library.render.controller.PreviewController getEngine()
    {
        ANRTrace.e(15798);
        com.renvozo.library.render.controller.PreviewController engine = sharedEngine;
        ANRTrace.a(15798);
        return engine;
    }

    public static void initEngine()
    {
        ANRTrace.e(15797);
        // Repeated calls keep the first controller and the setup applied to it.
        if (sharedEngine != null)
        {
            ANRTrace.a(15797);
            return;
        }

        // The controller is stored before it is configured, so getEngine on another thread could
        // see it before the working flag and listener are set.
        sharedEngine = new com.renvozo.library.render.controller.PreviewController();
        sharedEngine.setWorkingFlag(true);
        sharedEngine.clearPrepareCallback();
        // Each of the listener's three callbacks does nothing beyond its trace pair.
        sharedEngine.getPrimaryEngine().addEngineListener(new com.renvozo.library.egl.queue.GpuInfoListener() {
            @Override
            public void onPrepare() {
                ANRTrace.e(41668);
                ANRTrace.a(41668);
            }

            @Override
            public void onRelease() {
                ANRTrace.e(41670);
                ANRTrace.a(41670);
            }

            @Override
            public void onEglContextReady(com.renvozo.library.render.egl.EngineFrame engineFrame) {
                ANRTrace.e(41669);
                ANRTrace.a(41669);
            }
        });
        ANRTrace.a(15797);
    }
}
