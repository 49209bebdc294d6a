/*
 * Builds a new ArGroupPagerAdapter on each invoke, through createAdapter, passing the initializer
 * itself rather than the fragment as the first argument. Matching ANRTrace begin and end calls
 * wrap both bodies.
 */
package com.elrovio.studio.function.ar;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory for the fragment's pager adapter, bound to that fragment's child fragment manager.
 */
final class StudioArFragmentPagerAdapterInitializer extends Lambda implements Function0 {
    final StudioArFragment fragment;

    StudioArFragmentPagerAdapterInitializer(StudioArFragment studioArFragment) {
        // Arity 0 matches Function0.
        super(0);
        // Kept so createAdapter reads the child fragment manager when it runs, not at
        // construction.
        this.fragment = studioArFragment;
    }

    @NonNull
    public final ArGroupPagerAdapter createAdapter() {
        ANRTrace.begin(34694);
        // The child manager ties the pager pages to this fragment's lifecycle.
        ArGroupPagerAdapter adapter = new ArGroupPagerAdapter(this, this.fragment.getChildFragmentManager());
        ANRTrace.end(34694);
        return adapter;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(34693);
        ArGroupPagerAdapter adapter = createAdapter();
        ANRTrace.end(34693);
        return adapter;
    }
}
