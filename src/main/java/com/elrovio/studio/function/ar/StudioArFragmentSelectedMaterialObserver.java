/*
 * Drives the AR editor from the selected ArMaterial; onChanged hands every value to
 * onMaterialChanged. A null value cancels toasts, empties the seek component, cancels the material
 * on the AR processor, stops and hides the play control, hides the text button and resets both pro
 * marks. A material is logged, bound to the seek component and applied with a
 * StudioArFragmentMaterialAppliedCallback that later starts and shows the play control. The text
 * button and both pro marks are then set from its flags and the view model's subscribe check. The
 * fragment field is shared with that callback, which reads it through this observer.
 */
package com.elrovio.studio.function.ar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.studio.component.PlayComponent;
import com.elrovio.studio.function.BaseSubFragment;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.PressTextView;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.toast.ToastUtils;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to the selected AR material: null clears all AR state, non-null applies the material and
 * syncs the UI.
 */
final class StudioArFragmentSelectedMaterialObserver<T> implements Observer<ArMaterial> {
    final StudioArFragment fragment;

    StudioArFragmentSelectedMaterialObserver(StudioArFragment studioArFragment) {
        this.fragment = studioArFragment;
    }

    public final void onMaterialChanged(ArMaterial arMaterial) {
        ANRTrace.begin(8728);
        // Null means deselection. Every piece of UI the non-null branch may have shown is hidden
        // or reset here.
        if (arMaterial == null) {
            // ToastUtils is asked to cancel, the same helper that shows the no-face tip below.
            ToastUtils.cancel();
            fragment.getViewBinding().seekComponent.setItems(null);
            fragment.getArProcessor().cancelArMaterial();
            PressTextView pressTextView = fragment.getViewBinding().tvEditText;
            // checkNotNullExpressionValue throws with the expression text if the binding view is
            // null.
            Intrinsics.checkNotNullExpressionValue(pressTextView, "mViewBinding.tvEditText");
            ViewUtils.gone(pressTextView);
            // Stopped before hiding, the reverse of the applied callback, which starts playback
            // before showing.
            fragment.getViewBinding().play.stopPlayback();
            PlayComponent playComponent = fragment.getViewBinding().play;
            Intrinsics.checkNotNullExpressionValue(playComponent, "mViewBinding.play");
            ViewUtils.gone(playComponent);
            // Same normal pro state the non-null branch sets for a material needing no
            // subscription.
            fragment.showPro(0, false);
            // A first value of FALSE marks the pro state as not needing a subscription once
            // nothing is selected.
            fragment.getStudioViewModel().getProSymbolEvent().setValue(new Pair(Boolean.FALSE, Boolean.TRUE));
        } else {
            // The statistic id is logged under ar_id each time a non-null value arrives, before
            // the material is applied.
            AnalyticsAgent2.logSingleParamEvent("beauty_ar_material_clk", "ar_id", arMaterial.getStatisticId());
            // updateSeekComponent runs before applying, so the seek bar is bound to this material
            // when the processor calls back.
            fragment.getArProcessor().applyArMaterial(arMaterial, fragment.updateSeekComponent(arMaterial),
                    new StudioArFragmentMaterialAppliedCallback(this));
            // The no-face tip appears only when the material asks for it and the studio reports no
            // face.
            if (!fragment.getStudioViewModel().hasFace() && arMaterial.isNeedShowNoFaceTips()) {
                ToastUtils.showShortRes(ResSTRING.selfie_unface_tips);
            }
            PressTextView pressTextView2;
            // The date check comes first, so a material that is both date-select and text-edit
            // shows the date label.
            if (arMaterial.isDateSelectAr()) {
                pressTextView2 = fragment.getViewBinding().tvEditText;
                Intrinsics.checkNotNullExpressionValue(pressTextView2, "mViewBinding.tvEditText");
                ViewUtils.visible(pressTextView2);
                fragment.getViewBinding().tvEditText.setText(ResSTRING.date_enter);
            } else if (arMaterial.isTextEdit()) {
                pressTextView2 = fragment.getViewBinding().tvEditText;
                Intrinsics.checkNotNullExpressionValue(pressTextView2, "mViewBinding.tvEditText");
                ViewUtils.visible(pressTextView2);
                pressTextView2 = fragment.getViewBinding().tvEditText;
                Intrinsics.checkNotNullExpressionValue(pressTextView2, "mViewBinding.tvEditText");
                // Text-edit materials show the literal label Aa rather than a string resource.
                pressTextView2.setText("Aa");
            } else {
                pressTextView2 = fragment.getViewBinding().tvEditText;
                Intrinsics.checkNotNullExpressionValue(pressTextView2, "mViewBinding.tvEditText");
                // Any other material hides the button, as the null branch does.
                ViewUtils.gone(pressTextView2);
            }
            ArGroupViewModel arViewModel = fragment.getArViewModel();
            // checkNotNullExpressionValue throws if getArViewModel returns null.
            Intrinsics.checkNotNullExpressionValue(arViewModel, "arViewModel");
            // State 3 marks the apply button as needing a subscription; 0 is the normal state.
            if (arViewModel.isSelectedNeedSubscribe()) {
                fragment.showPro(3, false);
            } else {
                fragment.showPro(0, false);
            }
            MutableLiveData proStateEvent = fragment.getStudioViewModel().getProSymbolEvent();
            ArGroupViewModel arViewModel2 = fragment.getArViewModel();
            Intrinsics.checkNotNullExpressionValue(arViewModel2, "arViewModel");
            // This mirrors the same subscribe check so the pro state matches the apply state set
            // just above.
            proStateEvent.setValue(new Pair(Boolean.valueOf(arViewModel2.isSelectedNeedSubscribe()), Boolean.TRUE));
        }
        ANRTrace.end(8728);
    }

    @Override
    public void onChanged(ArMaterial arMaterial) {
        ANRTrace.begin(8727);
        // onChanged only wraps onMaterialChanged in ANRTrace calls.
        onMaterialChanged(arMaterial);
        ANRTrace.end(8727);
    }
}
