package valnovia;

import android.app.Application;
import android.content.Context;

import app.util2.AppContextHolder;

/**
 * The subscription library's entry: the application it works in, the one Billing.init gave to
 * AppContextHolder.
 */
public final class ValnoVia {

    private static final ValnoVia INSTANCE = new ValnoVia();

    private ValnoVia() {
    }

    public static ValnoVia getInstance() {
        return INSTANCE;
    }

    /** Null until the billing library has been initialised. */
    public Application getApplication() {
        Context context = AppContextHolder.getAppContext();
        // A null context, or one that is not an Application, gives null, so callers must check the
        // result.
        return context instanceof Application ? (Application) context : null;
    }
}
