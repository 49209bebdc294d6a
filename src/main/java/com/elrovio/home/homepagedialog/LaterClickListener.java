/*
 * Click handler for the grace-period dialog's later button, shared through the single INSTANCE.
 * Its only action is to log billing_grace_period_popup_clk with type home_page_later; it does not
 * dismiss anything itself.
 */
package com.elrovio.home.homepagedialog;

import androidx.annotation.NonNull;

import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class LaterClickListener extends Lambda implements Function1 {

    public static final LaterClickListener INSTANCE;

    /**
     * Untyped entry point: it casts to DelegateDialogFragment, delegates to the typed invoke and
     * returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object p1) {
        ANRTrace.enter(2433);
        this.invoke((DelegateDialogFragment)p1);
        Unit unit = Unit.INSTANCE;
        ANRTrace.exit(2433);
        return unit;
    }

    public final void invoke(@NonNull DelegateDialogFragment it) {
        ANRTrace.enter(2434);
        Intrinsics.checkNotNullParameter(it, "it");
        AnalyticsAgent2.logSingleParamEvent("billing_grace_period_popup_clk", "type", "home_page_later");
        ANRTrace.exit(2434);
    }

    LaterClickListener() {
        // Arity 1 matches Function1's single argument.
        super(1);
    }

    static {
        ANRTrace.enter(2435);
        INSTANCE = new LaterClickListener();
        ANRTrace.exit(2435);
    }
}
