/*
 * Declares the callbacks a cover receives from its host: attach, activity and permission results,
 * key, back and touch input, page changes and router entities, plus two weight getters.
 * CoverEventHandlerDefaults holds the fallback weights, and the default helpers of
 * CoverGroupListener and CoverLifecycleListener chain down to them.
 */
package com.elrovio.camera.xcamera.cover;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.util.permission.PermissionResult;
import com.res.ANRTrace;

import java.util.List;

public interface CoverEventHandler {

    int getPhysicKeyEventWeight();

    int getBackPressedWeight();

    void onAttach();

    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    void onListChanged(@Nullable List<? extends PermissionResult> results, boolean isFinish);

    boolean onKeyEvent(@Nullable KeyEvent event);

    boolean consumeBackPressed();

    boolean onTouchEvent2(@Nullable MotionEvent event);

    void onPageChanged(int index);

    void handleRouterEntity(@NonNull RouterEntity routerEntity);

    void onRouterEntity(@NonNull RouterEntity routerEntity);

    /**
     * Static helpers an implementation can return from its weight getters. Each ignores the
     * instance it is given and returns 0, so back-press and key weights start equal unless
     * overridden.
     */
    public final class CoverEventHandlerDefaults {

        public final static int defaultBackPressedWeight(CoverEventHandler instance) {
            ANRTrace.begin(40653);
            ANRTrace.end(40653);
            return 0;
        }

        public final static int defaultPhysicKeyEventWeight(CoverEventHandler instance) {
            ANRTrace.begin(40654);
            ANRTrace.end(40654);
            return 0;
        }
    }
}
