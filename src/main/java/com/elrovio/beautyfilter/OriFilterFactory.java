/*
 * Kotlin Function0 singleton that builds the fixed "None" Filter: id 0, clone type 0 and download
 * state 1. invoke returns it typed as Object.
 */
package com.elrovio.beautyfilter;

import androidx.annotation.NonNull;

import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class OriFilterFactory extends Lambda implements Function0 {
    public static final OriFilterFactory INSTANCE;

    static {
        ANRTrace.e(17897);
        INSTANCE = new OriFilterFactory();
        ANRTrace.a(17897);
    }

    OriFilterFactory() {
        super(0);
    }

    @NonNull
    public final Filter createOriFilter() {
        ANRTrace.e(17896);
        // A new Filter is created on each call, so callers can change the result without affecting
        // later ones.
        Filter filter = new Filter();
        filter.setDownloadState(1);
        filter.setFilterId(0);
        filter.setCloneType(0);
        // The display name is set to the literal "None" rather than a localized string.
        filter.setFilterNewName("None");
        ANRTrace.a(17896);
        return filter;
    }

    @Override
    public Object invoke() {
        ANRTrace.e(17895);
        Object result = createOriFilter();
        ANRTrace.a(17895);
        return result;
    }
}
