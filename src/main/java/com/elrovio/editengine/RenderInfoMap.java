/*
 * Holds at most one info object per runtime class, looked up by its Kotlin class reference; this
 * is the map that BaseRenderer.onRender receives.
 */
package com.elrovio.editengine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.HashMap;

public class RenderInfoMap {
    @NonNull
    private HashMap<KClass<?>, Object> infos;

    public RenderInfoMap() {
        this.infos = new HashMap<>();
    }

    @NonNull
    public final HashMap<KClass<?>, Object> getInfos() {
        ANRTrace.e(531);
        HashMap<KClass<?>, Object> currentInfos = this.infos;
        ANRTrace.a(531);
        return currentInfos;
    }

    /**
     * Swaps in the caller's map instance as a whole. getInfos returns this same live map, so edits
     * made through either reference change this object.
     */
    public final void setInfos(@NonNull HashMap<KClass<?>, Object> infos) {
        ANRTrace.e(532);
        Intrinsics.checkNotNullParameter(infos, "<set-?>");
        this.infos = infos;
        ANRTrace.a(532);
    }

    public final void putInfo(@NonNull Object info) {
        ANRTrace.e(533);
        Intrinsics.checkNotNullParameter(info, "info");
        // Keyed by the runtime class of info, so a second object of the same class replaces the
        // first. A subclass instance is found only under its own class, never under its supertype.
        this.infos.put(Reflection.getOrCreateKotlinClass(info.getClass()), info);
        ANRTrace.a(533);
    }

    @Nullable
    public final <T> T getInfo(@NonNull KClass<?> infoClass) {
        ANRTrace.e(534);
        Intrinsics.checkNotNullParameter(infoClass, "infoClass");
        Object stored = this.infos.get(infoClass);
        Object info;
        // The instanceof test only filters out null, which is the missing-entry case. The cast to
        // T is unchecked, so a type mismatch surfaces only where the caller uses the value.
        if (stored instanceof Object) {
            info = stored;
        } else {
            info = null;
        }

        ANRTrace.a(534);
        return (T)info;
    }

    public final void removeInfo(@NonNull KClass<?> infoClass) {
        ANRTrace.e(535);
        Intrinsics.checkNotNullParameter(infoClass, "infoClass");
        this.infos.remove(infoClass);
        ANRTrace.a(535);
    }
}
