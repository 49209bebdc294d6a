/*
 * Base listener for layer events whose bodies are empty, so a subclass overrides only the events
 * it needs. Each method with non-null parameters first runs Kotlin's null check, so passing null
 * throws even though the body does nothing. onLayerSelected accepts null, and onReset takes no
 * arguments.
 */
package com.elrovio.studio.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class LayerCallback {

    /**
     * An override that does not call super skips these null checks on its arguments.
     */
    public void onFocusLayerGrouped(@NonNull FocusLayerInfo layerInfo, @NonNull GroupLayerInfo groupLayerInfo) {
        Intrinsics.checkNotNullParameter(layerInfo, "layerInfo");
        Intrinsics.checkNotNullParameter(groupLayerInfo, "groupLayerInfo");
    }

    public void onFocusLayerUngrouped(@NonNull FocusLayerInfo layerInfo, @NonNull GroupLayerInfo groupLayerInfo) {
        Intrinsics.checkNotNullParameter(layerInfo, "layerInfo");
        Intrinsics.checkNotNullParameter(groupLayerInfo, "groupLayerInfo");
    }

    public void onGroupChanged(@NonNull GroupLayerInfo groupLayerInfo) {
        Intrinsics.checkNotNullParameter(groupLayerInfo, "groupLayerInfo");
    }

    public void onLayerAdded(@NonNull BaseLayerInfo layerInfo) {
        Intrinsics.checkNotNullParameter(layerInfo, "layerInfo");
    }

    public void onLayerSelected(@Nullable BaseLayerInfo baseLayerInfo) {
    }

    public void onLayerUpdated(@NonNull BaseLayerInfo layerInfo) {
        Intrinsics.checkNotNullParameter(layerInfo, "layerInfo");
    }

    public void onReset() {
    }
}
