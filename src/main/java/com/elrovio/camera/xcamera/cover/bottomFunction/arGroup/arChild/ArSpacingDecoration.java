/*
 * Gives every RecyclerView item the same inset on all four sides, sized from the shorter screen
 * side once when the class loads. Neighbouring items therefore sit two insets apart, while the
 * list edges get one.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ArSpacingDecoration extends RecyclerView.ItemDecoration {
    public static final Companion Companion;

    /**
     * 5/375 of the shorter screen side in pixels, truncated; e.g. 1080 px gives 14.4, so 14.
     */
    public static final int spacing;

    static {
        ANRTrace.e(16637);
        Companion = new Companion(null);
        spacing = (int) (DeviceUtils.getMinScreenSide() * 5.0F / 375.0F);
        ANRTrace.a(16637);
    }

    /**
     * Static accessor that Companion.getSpacing uses to read the private-to-class field value.
     */
    public static final int access$getSpacing$cp() {
        ANRTrace.e(16638);
        int spacing = ArSpacingDecoration.spacing;
        ANRTrace.a(16638);
        return spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ANRTrace.e(16636);
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever the superclass set with the uniform inset on every side.
        outRect.set(spacing, spacing, spacing, spacing);
        ANRTrace.a(16636);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Returns the same value as the spacing field.
         */
        public final int getSpacing() {
            ANRTrace.e(11951);
            int spacing = ArSpacingDecoration.access$getSpacing$cp();
            ANRTrace.a(11951);
            return spacing;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
