/*
 * Creates the store's pager adapter on demand. The activity wraps this Function0 in LazyKt.lazy,
 * so invoke runs once, on the first getVpAdapter call. The GroupPagerAdapter it builds keeps this
 * provider so it can reach the activity's category list.
 */
package com.elrovio.store.sticker;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VpAdapterProvider extends Lambda implements Function0 {
    final StickerStoreActivity activity;

    VpAdapterProvider(StickerStoreActivity stickerStoreActivity) {
        super(0);
        this.activity = stickerStoreActivity;
    }

    @NonNull
    public final GroupPagerAdapter createAdapter() {
        ANRTrace.enter(21363);
        GroupPagerAdapter groupPagerAdapter = new GroupPagerAdapter(this, this.activity);
        ANRTrace.exit(21363);
        return groupPagerAdapter;
    }

    @Override
    public Object invoke() {
        ANRTrace.enter(21362);
        GroupPagerAdapter groupPagerAdapter = createAdapter();
        ANRTrace.exit(21362);
        return groupPagerAdapter;
    }
}
