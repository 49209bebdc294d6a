package com.renvozo.library.application;

import android.app.Application;
import android.content.Context;

import app.core.context.AppContext;

/**
 * Base class of the app's Application. It keeps the application object for static code: set as
 * soon as the base context is attached, so that subclasses can use it from there on, and set by the
 * first activity if the process runs another Application class.
 */
public class BaseApplication extends Application {

    private static Application application;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This is set right after super, so a subclass's attachBaseContext can read it once it
        // calls super.
        application = this;
        AppContext.setApplication(this);
    }

    /** The application, typed as the caller needs it (an Application or a BaseApplication). */
    @SuppressWarnings("unchecked")
    public static <T extends Application> T getApplication() {
        // The cast is unchecked. Asking for a subclass the process doesn't run fails with
        // ClassCastException at the caller.
        return (T) application;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getBaseApplication() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }
}
