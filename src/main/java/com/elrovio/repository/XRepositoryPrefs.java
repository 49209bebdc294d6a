/*
 * Function0 singleton that creates the "XRepository" preference store from the application
 * context. XRepository passes it to Kotlin lazy, so the store is opened on the first getPrefs call
 * and reused afterwards.
 */
package com.elrovio.repository;

import androidx.annotation.NonNull;

import com.elrovio.util.common.SharedPrefStore;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.core.context.AppContext;

final class XRepositoryPrefs extends Lambda<SharedPrefStore> implements Function0<SharedPrefStore> {
    public static final XRepositoryPrefs INSTANCE;

    static {
        ANRTrace.start(10840);
        INSTANCE = new XRepositoryPrefs();
        ANRTrace.end(10840);
    }

    XRepositoryPrefs() {
        // An arity of zero matches Function0.
        super(0);
    }

    @NonNull
    public final SharedPrefStore createPrefs() {
        ANRTrace.start(10839);
        SharedPrefStore prefs = new SharedPrefStore(AppContext.getContext(), "XRepository");
        ANRTrace.end(10839);
        return prefs;
    }

    @Override
    @NonNull
    public final SharedPrefStore invoke() {
        ANRTrace.start(10838);
        SharedPrefStore prefs = createPrefs();
        ANRTrace.end(10838);
        return prefs;
    }
}
