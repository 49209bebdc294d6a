package app.core.context;

import android.app.Application;
import android.content.Context;

/**
 * The process's application object, reachable from code that has no context of its own. The
 * application sets it when its base context is attached (BaseApplication), and the first activity
 * sets it if it is still empty.
 */
public final class AppContext {

    /**
     * Null until setApplication runs, so all the getters return null before then.
     */
    private static Application application;

    private AppContext() {
    }

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    /**
     * getContext, get, getAppContext and context return the same field as getApplication, typed as
     * Context.
     */
    public static Context getContext() {
        return application;
    }

    public static Context get() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static Context context() {
        return application;
    }
}
