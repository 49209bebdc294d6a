/*
 * Shows the Look effect guide once and, when the guide is dismissed, switches the camera bottom
 * bar to the Look effect. canShow reads the first-guide flag from LookConfig. show3 clears that
 * flag before creating the dialog, so the guide is not offered again even if showing does not
 * complete. The dismiss listener drops the dialog reference and updates the two view models passed
 * to the constructor. isShowing2 is true only while a reference is held and that dialog reports
 * showing.
 */
package com.elrovio.home.homepagedialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookConfig;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookGuideDialog;
import com.res.ANRTrace;

/**
 * Look 引导弹窗。
 *
 */

public final class LookGuideController extends HomeDialogController {

    @NonNull
    private final BaseActivity activity;

    /**
     * Set to BottomFunction.EFFECT when the guide is dismissed.
     */
    @NonNull
    private final BottomFunctionViewModel bottomFunction;

    /**
     * Set to EffectFunction.Look on dismiss, right after the bottom function is switched.
     */
    @NonNull
    private final EffectFunctionViewModel effectViewModel;

    /**
     * Null until show3 runs, and null again after the guide is dismissed.
     */
    @Nullable
    private LookGuideDialog guideDialog;

    public LookGuideController(@NonNull BaseActivity activity,
                               @NonNull BottomFunctionViewModel bottomFunction,
                               @NonNull EffectFunctionViewModel effectViewModel) {
        super();
        this.activity = activity;
        this.bottomFunction = bottomFunction;
        this.effectViewModel = effectViewModel;
    }

    @Override
    public int getPriority() {
        ANRTrace.enter(3888);
        int b = ControllerType.TYPE_1;
        ANRTrace.exit(3888);
        return b;
    }

    @Override
    public boolean canShow() {
        ANRTrace.enter(3885);
        boolean b = LookConfig.Companion.getInstance().isFirstLookGuide();
        ANRTrace.exit(3885);
        return b;

    }

    @Override
    public boolean isShowing2() {
        ANRTrace.enter(3887);
        boolean b = guideDialog != null && guideDialog.isShowing();
        ANRTrace.exit(3887);
        return b;
    }

    @Override
    public void show3() {
        ANRTrace.enter(3886);
        // The flag is cleared first, so any later canShow returns false no matter what happens to
        // this dialog.
        LookConfig.Companion.getInstance().setFirstLookGuide(false);
        // A new dialog is created on each call and replaces any earlier reference.
        guideDialog = new LookGuideDialog();
        if (guideDialog != null) {
            guideDialog.setDismissListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ANRTrace.enter(34040);
                    // Clearing the reference makes isShowing2 false; the bottom function is then
                    // set to EFFECT before the effect is set to Look.
                    setGuideDialog(null);
                    getBottomFunction().setFunction(BottomFunction.EFFECT);
                    getEffectViewModel().setEffectFunction(EffectFunction.Look);
                    ANRTrace.exit(34040);
                }
            });
        }
        if (guideDialog != null) {

            guideDialog.show();

        }
        ANRTrace.exit(3886);
    }

    @NonNull
    public final BottomFunctionViewModel getBottomFunction() {
        ANRTrace.enter(3890);
        BottomFunctionViewModel bottomFunctionViewModel = this.bottomFunction;
        ANRTrace.exit(3890);
        return bottomFunctionViewModel;
    }

    @NonNull
    public final BaseActivity getActivity() {
        ANRTrace.enter(3889);
        BaseActivity baseActivity = this.activity;
        ANRTrace.exit(3889);
        return baseActivity;
    }

    @Nullable
    public final LookGuideDialog getGuideDialog() {
        ANRTrace.enter(3883);
        LookGuideDialog lookGuideDialog = this.guideDialog;
        ANRTrace.exit(3883);
        return lookGuideDialog;
    }

    @NonNull
    public final EffectFunctionViewModel getEffectViewModel() {
        ANRTrace.enter(3891);
        EffectFunctionViewModel effectFunctionViewModel = this.effectViewModel;
        ANRTrace.exit(3891);
        return effectFunctionViewModel;
    }

    public final void setGuideDialog(@Nullable LookGuideDialog lookGuideDialog) {
        ANRTrace.enter(3884);
        this.guideDialog = lookGuideDialog;
        ANRTrace.exit(3884);
    }
}
