/*
 * Base for edit effects: each carries an optional label and a trial count, where -2 means
 * unlimited use, 0 means none left and a positive value counts remaining uses. updateTrialCount
 * recomputes the count from subscription and purchase state, choosing by the effect's runtime
 * subtype, while canUse reads it and consumeTrial lowers it. The nested StatusTextFormatter maps
 * subscription and trial state to one of five fixed strings. A separate reset flag is set and
 * cleared by callers around a confirm step.
 */
package com.elrovio.studio.effect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.elrovio.studio.effect.bodyshape.BodyShapeEffect;
import com.elrovio.studio.effect.remold.RemoldEffect;
import com.elrovio.studio.sub.SubModuleEnum;
import com.res.ANRTrace;

import app.core.context.AppContext;
import app.settings.BeautySettings;
import app.settings.CameraConfig2;
import app.settings.SubscribeManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseEffect {
    /**
     * Same value as the literal -2 used throughout this class for an unlimited trial count.
     */
    public static final int NO_LIMIT = -2;
    /**
     * Shared formatter; the null argument only selects the Kotlin default-constructor overload.
     */
    public static final StatusTextFormatter statusText = new StatusTextFormatter(null);
    @Nullable
    private String label;
    /**
     * Starts unlimited, so a new effect passes canUse until setTrialCount or updateTrialCount says
     * otherwise.
     */
    private int trialCount = -2;

    public static final class StatusTextFormatter {
        private StatusTextFormatter() {
        }

        public StatusTextFormatter(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Kotlin default-argument bridge: when bit value 2 of the mask is set, the caller omitted
         * z and it becomes true, so a mask of 2 with z false still gives the detailed answer.
         */
        public static String describeDefault(StatusTextFormatter statusTextFormatter, BaseEffect baseEffect, boolean z, int i2, Object obj) {
            ANRTrace.enter(13999);
            if ((i2 & 2) != 0) {
                z = true;
            }
            String describe = statusTextFormatter.describe(baseEffect, z);
            ANRTrace.exit(13999);
            return describe;
        }

        /**
         * Subscribed gives one of two strings, chosen by z; unsubscribed with z false gives a
         * third; unsubscribed with z true gives one of two more, chosen by canUse.
         */
        @NonNull
        public final String describe(@NonNull BaseEffect baseEffect, boolean z) {
            String str;
            ANRTrace.enter(13998);
            Intrinsics.checkParameterIsNotNull(baseEffect, "effectResult");
            if (!SubscribeManager.isSubscribed()) {
                if (!z) {
                    str = "否";
                } else if (baseEffect.canUse()) {
                    str = "未购买可试用";
                } else {
                    str = "未购买不可试用";
                }
            } else if (z) {
                str = "已购买";
            } else {
                str = "是";
            }
            ANRTrace.exit(13998);
            return str;
        }
    }

    /**
     * True for -2 or any positive count; 0 and any other negative value mean not usable.
     */
    public boolean canUse() {
        return this.trialCount == -2 || this.trialCount > 0;
    }

    @WorkerThread
    public void release() {
    }

    /**
     * Unlimited counts are left alone; otherwise the count drops by one and is clamped at 0.
     * Without the clamp, two calls from 0 would reach -2 and canUse would read it as unlimited.
     */
    public final void consumeTrial() {
        if (this.trialCount != -2) {
            int i2 = this.trialCount - 1;
            this.trialCount = i2;
            if (i2 < 0) {
                this.trialCount = 0;
            }
        }
    }

    public final int getTrialCount() {
        return this.trialCount;
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    public abstract boolean isEnabled();

    public final void setTrialCount(int i2) {
        this.trialCount = i2;
    }

    public final void setLabel(@Nullable String str) {
        this.label = str;
    }

    /**
     * Subscription wins and sets -2 at once; otherwise the new count starts at -2 and each subtype
     * branch may lower it to 0, so any case that sets nothing ends unlimited.
     */
    public final void updateTrialCount() {
        int i2 = -2;
        if (SubscribeManager.isSubscribed()) {
            this.trialCount = -2;
            return;
        }
        if (this instanceof AutoManualEffect) {
            // Sub-functions not listed keep -2; Evenly is always 0, and the others are 0 unless
            // their purchase check passes.
            switch (((AutoManualEffect) this).getSubFunctionEnum()) {
                case Evenly:
                    i2 = 0;
                    break;
                case AiEnhance:
                    i2 = 0;
                    if (CameraConfig2.isPurchased("com.elrovio.beautyplus.unlock_enhance")) {
                        i2 = -2;
                        break;
                    }
                    break;
                case Relight:
                    i2 = 0;
                    if (CameraConfig2.isPurchased("com.elrovio.beautyplus.relight")) {
                        i2 = -2;
                        break;
                    }
                    break;
                case RemoveWrinkle:
                    i2 = !BeautySettings.isRemoveWrinklePurchased(AppContext.getContext()) ? 0 : -2;
                    break;
                case GaldaRix:
                    i2 = 0;
                    if (CameraConfig2.isPurchased("com.elrovio.beautyplus.unlock_ai_portrait")) {
                        i2 = -2;
                        break;
                    }
                    break;
                case EliminationPen:
                    i2 = 0;
                    if (CameraConfig2.isPurchased("com.elrovio.beautyplus.unlock_remover")) {
                        i2 = -2;
                        break;
                    }
                    break;
            }
        } else if (this instanceof LockedEffect) {
            i2 = 0;
        } else if (this instanceof RemoldEffect) {
            if (!BeautySettings.isRemoldUnlocked(AppContext.getContext())) {
                i2 = 0;
            }
        } else if (this instanceof CenterStrengthEffect) {
            if (!CameraConfig2.isPurchased("com.elrovio.beautyplus.unlock_disperse")) {
                i2 = 0;
            }
        } else if (!(this instanceof BodyShapeEffect)) {
            i2 = this.trialCount;
        } else {
            i2 = 0;
        }
        // The one write of the new count, shared by every non-subscribed branch.
        this.trialCount = i2;
    }

    /** Set when the panel was reset: the effect is then confirmed at once, with no picture to render. */
    private boolean reset;

    public boolean isReset() {
        return reset;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    /** After a confirm: the effect is no longer in its reset state. */
    public void resetState() {
        reset = false;
    }
}
