/*
 * Model for one skin-color choice. The id, display name, enabled flag and config path are fixed at
 * construction, while position and sort key can be reassigned later through their setters.
 * SkinColorViewHolder reads the id to build an asset image path and reads the enabled flag to
 * toggle its side image.
 */
package com.elrovio.studio.function.skincolor;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class SkinColorItem {
    @NonNull
    private final String id;
    @NonNull
    private final String name;
    /**
     * position and sortKey are the only mutable fields; nothing bounds them or ties them together,
     * so any int, negative included, is stored as given.
     */
    private int position;
    private int sortKey;
    private final boolean enabled;
    @NonNull
    private final String configPath;

    public SkinColorItem(@NonNull String id, @NonNull String name, int position, int sortKey, boolean enabled, @NonNull String configPath) {
        super();
        // Each string argument is checked before any assignment, so a null id, name or configPath
        // throws and no half-built item exists.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(configPath, "configPath");
        this.id = id;
        this.name = name;
        this.position = position;
        this.sortKey = sortKey;
        this.enabled = enabled;
        this.configPath = configPath;
    }

    @NonNull
    public final String getConfigPath() {
        ANRTrace.e(4027);
        String str = this.configPath;
        ANRTrace.a(4027);
        return str;
    }

    @NonNull
    public final String getId() {
        ANRTrace.e(4020);
        String str = this.id;
        ANRTrace.a(4020);
        return str;
    }
    public final int getPosition() {
        ANRTrace.e(4022);
        int i = this.position;
        ANRTrace.a(4022);
        return i;
    }

    @NonNull
    public final String getName() {
        ANRTrace.e(4021);
        String str = this.name;
        ANRTrace.a(4021);
        return str;
    }

    public final boolean isEnabled() {
        ANRTrace.e(4026);
        boolean z = this.enabled;
        ANRTrace.a(4026);
        return z;
    }

    public final int getSortKey() {
        ANRTrace.e(4024);
        int i = this.sortKey;
        ANRTrace.a(4024);
        return i;
    }

    public final void setPosition(int i) {
        ANRTrace.e(4023);
        this.position = i;
        ANRTrace.a(4023);
    }

    public final void setSortKey(int i) {
        ANRTrace.e(4025);
        this.sortKey = i;
        ANRTrace.a(4025);
    }

}
