/*
 * Shared frame-metrics tracking, plus a reflective switch of view animations onto the render
 * thread. The single FrameMetricsAggregator lives in a static field, so the initial one, or a
 * replacement set through the setter, is seen by every caller. An activity is added to it to start
 * collecting and removed to stop. applyRenderThreadAnimator builds the hidden
 * ViewPropertyAnimatorRT for a view and writes it into the private mRTBackend field of that view's
 * animator.
 */
package com.elrovio.camera.animation;

import android.app.Activity;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.FrameMetricsAggregator;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public final class FrameMetricsHelper {
    public static final FrameMetricsHelper INSTANCE = new FrameMetricsHelper();
    @NonNull private static FrameMetricsAggregator aggregator = new FrameMetricsAggregator();

    private FrameMetricsHelper() {

    }



    @NonNull
    public final FrameMetricsAggregator getFrameMetricsAggregator() {
        return aggregator;
    }

    public final void setFrameMetricsAggregator(@NonNull FrameMetricsAggregator aggregator) {
        FrameMetricsHelper.aggregator = aggregator;
    }

    /**
     * start tracking frame render metrics
     */
    public final void startTracking(@NonNull Activity activity) {
        aggregator.add(activity);
    }

    public final void stopTracking(@NonNull Activity activity) {
        aggregator.remove(activity);
    }

    /**
     * apply ViewPropertyAnimator into RenderThread
     */
    public final void applyRenderThreadAnimator(@Nullable View view) {
        if (view != null) {
            // When the backend cannot be created, setRtBackend still writes null into mRTBackend.
            INSTANCE.setRtBackend(view.animate(), INSTANCE.createRtBackend(view));
        }
    }

    private final Object createRtBackend(View view) {
        try {
            Class animRtCalzz = Class.forName("android.view.ViewPropertyAnimatorRT");
            Constructor constructor = animRtCalzz.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            Object o = constructor.newInstance(view);
            return o;

        } catch (Exception e){
            // Any reflection failure, such as the hidden class or its constructor not being
            // accessible, is printed and yields null instead of propagating.
            e.printStackTrace();
            return null;
        }
    }

    private final void setRtBackend(ViewPropertyAnimator animator, Object backend) {
        try {
            Class animClazz = Class.forName("android.view.ViewPropertyAnimator");
            Field field= animClazz.getDeclaredField("mRTBackend");
            field.setAccessible(true);
            field.set(animator, backend);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
