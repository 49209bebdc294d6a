package com.elrovio.camera;

import com.res.ANRTrace;

public class SharedEngineHelper
{
    /**
     * A single engine for the whole process, created on the first initEngine call and kept
     * afterwards.
     */
    private static com.renvozo.library.n.a.n.a sharedEngine;
    private static final String TAG;

    static
    {
        ANRTrace.e(15799);
        TAG = SharedEngineHelper.class.getSimpleName();
        ANRTrace.a(15799);
    }

    /**
     * Returns null until initEngine has run.
     */
    public static com.renvozo.library.n.a.n.a getEngine()
    {
        ANRTrace.e(15798);
        com.renvozo.library.n.a.n.a engine = sharedEngine;
        ANRTrace.a(15798);
        return engine;
    }

    public static void initEngine()
    {
        ANRTrace.e(15797);
        // Repeat calls return early, so the engine is only configured once; this check is not
        // synchronized.
        if (sharedEngine != null)
        {
            ANRTrace.a(15797);
            return;
        }

        sharedEngine = new com.renvozo.library.n.a.n.a();
        sharedEngine.L(true);
        sharedEngine.K();
        // The listener's callbacks are empty.
        sharedEngine.e().b(new com.renvozo.library.n.a.o.b() {
            @Override
            public void n() {
                ANRTrace.e(41668);
                ANRTrace.a(41668);
            }

            @Override
            public void g() {
                ANRTrace.e(41670);
                ANRTrace.a(41670);
            }

            @Override
            public void f(com.renvozo.library.n.b.e_2 engineFrame) {
                ANRTrace.e(41669);
                ANRTrace.a(41669);
            }
        });
        ANRTrace.a(15797);
    }
}
