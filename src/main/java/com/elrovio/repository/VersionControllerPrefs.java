/*
 * Function0 singleton that opens the "version_controller" preference store with the application
 * context. Each VersionController has its own lazy delegate using this instance, so each
 * controller creates its own store object, on the same name, the first time it reads or writes.
 */
package com.elrovio.repository;

import androidx.annotation.NonNull;

import com.elrovio.util.common.SharedPrefStore;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.core.context.AppContext;

final class VersionControllerPrefs extends Lambda<SharedPrefStore> implements Function0<SharedPrefStore> {
    public static final VersionControllerPrefs INSTANCE;

    static {
        ANRTrace.start(12750);
        INSTANCE = new VersionControllerPrefs();
        ANRTrace.end(12750);
    }

    VersionControllerPrefs() {
        // An arity of zero matches Function0.
        super(0);
    }

    @NonNull
    public final SharedPrefStore createPrefs() {
        ANRTrace.start(12749);
        SharedPrefStore prefs = new SharedPrefStore(AppContext.getContext(), "version_controller");
        ANRTrace.end(12749);
        return prefs;
    }

    @Override
    @NonNull
    public final SharedPrefStore invoke() {
        ANRTrace.start(12748);
        SharedPrefStore prefs = createPrefs();
        ANRTrace.end(12748);
        return prefs;
    }
}
