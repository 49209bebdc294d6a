/*
 * Kotlin Function0 singleton that yields a new NewFilterRepository each time it is invoked. invoke
 * returns createRepository's result typed as Object, so callers must cast it.
 */
package com.elrovio.beautyfilter;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class FilterRepositoryFactory extends Lambda implements Function0 {
    public static final FilterRepositoryFactory INSTANCE;

    static {
        ANRTrace.e(3216);
        INSTANCE = new FilterRepositoryFactory();
        ANRTrace.a(3216);
    }

    FilterRepositoryFactory() {
        // Arity 0 is passed to Lambda, matching Function0's no-argument invoke.
        super(0);
    }

    @NonNull
    public final NewFilterRepository createRepository() {
        ANRTrace.e(3215);
        NewFilterRepository repository = new NewFilterRepository();
        ANRTrace.a(3215);
        return repository;
    }

    @Override
    public Object invoke() {
        ANRTrace.e(3214);
        // Each call constructs a fresh repository; no instance is cached here.
        Object result = createRepository();
        ANRTrace.a(3214);
        return result;
    }
}
