/*
 * Runs when applyArMaterial calls back for a material the observer applied, and reaches the
 * fragment through that observer's field. invoke returns Unit after showPlayIfActive, which starts
 * playback on the play component and then shows it, but only while the fragment's activity is not
 * destroyed.
 */
package com.elrovio.studio.function.ar;

import com.elrovio.studio.component.PlayComponent;
import com.elrovio.util.AppTools;
import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Completion callback passed to applyArMaterial that reveals and starts the play control once the
 * material is applied.
 */
final class StudioArFragmentMaterialAppliedCallback extends Lambda implements Function0 {
    final StudioArFragmentSelectedMaterialObserver observer;

    StudioArFragmentMaterialAppliedCallback(StudioArFragmentSelectedMaterialObserver observer) {
        super(0);
        this.observer = observer;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(5281);
        showPlayIfActive();
        Unit unit = Unit.INSTANCE;
        ANRTrace.end(5281);
        return unit;
    }

    /**
     * The check guards against the callback arriving after the activity is gone, where touching
     * the view binding would be invalid.
     */
    public final void showPlayIfActive() {
        ANRTrace.begin(5282);
        if (!AppTools.isActivityDestroyed(observer.fragment.getFragmentActivity())) {
            // Playback starts before the control is made visible.
            observer.fragment.getViewBinding().play.startPlayback();
            // This undoes the observer's null branch, which stops playback and hides the same
            // view.
            PlayComponent playComponent = observer.fragment.getViewBinding().play;
            // checkNotNullExpressionValue throws, naming the expression, if the play view is null.
            Intrinsics.checkNotNullExpressionValue(playComponent, "mViewBinding.play");
            ViewUtils.visible(playComponent);
        }
        ANRTrace.end(5282);
    }
}
