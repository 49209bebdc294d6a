/*
 * Base for material repositories that pairs version migration from VersionController with a part
 * in the shared sync. The constructor passes the version and key up and keeps its own copies.
 * cancel and complete forward to the single SyncManager held by XRepository, so cancelling through
 * any repository ends the whole current sync task. isComplete reports false unless a subclass
 * overrides it.
 */
package com.elrovio.repository;

import androidx.annotation.NonNull;

import com.renvozo.room.database.MTBeautyplusDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class MaterialRepository extends VersionController implements VersionListener, SyncPoint {

    private final int version;
    @NonNull
    private final String versionKey;

    @NonNull
    private final Lazy database$delegate = LazyKt.lazy(MaterialDatabaseProvider.INSTANCE);

    public MaterialRepository(int version, @NonNull String versionKey) {
        super(version, versionKey);
        Intrinsics.checkNotNullParameter(versionKey, "versionKey");
        this.version = version;
        this.versionKey = versionKey;
    }

    @Override
    public void cancel() {
        XRepository.INSTANCE.getSyncManager().cancel();
    }

    @Override
    public boolean isComplete() {
        // The default is always false, so a sync task that includes this repository cannot finish
        // through tryComplete unless a subclass overrides this.
        return SyncPoint.Defaults.isComplete(this);
    }

    @Override
    public void complete() {
        XRepository.INSTANCE.getSyncManager().tryComplete();
    }

    @NonNull
    public final MTBeautyplusDatabase getDatabase() {
        return (MTBeautyplusDatabase) database$delegate.getValue();
    }

    public final int getVersion() {
        return this.version;
    }

    @NonNull
    public final String getVersionKey() {
        return this.versionKey;
    }
}
