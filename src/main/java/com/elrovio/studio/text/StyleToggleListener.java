/*
 * Handles a boolean style toggle for the TextStylePage held in this$0. When the toggle is on, it
 * requests a render from the host fragment's studio view model, and the render callback puts a
 * captured canvas bitmap into the page's color picker. In both cases it then publishes the flag to
 * the page view model's style toggle event.
 */
package com.elrovio.studio.text;

import com.elrovio.studio.ImageStudioViewModel;
import com.elrovio.studio.sub.BaseSubTabFragment;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StyleToggleListener extends Lambda implements Function1 {
    final TextStylePage this$0;

    StyleToggleListener(TextStylePage textStylePage) {
        super(1);
        this.this$0 = textStylePage;
    }

    @Override
    public Object invoke(Object obj) {
        ANRTrace.e(31295);
        // A null argument would throw here during unboxing.
        invoke(((Boolean) obj).booleanValue());
        obj = Unit.INSTANCE;
        ANRTrace.a(31295);
        return obj;
    }

    public final void invoke(boolean enabled) {
        ANRTrace.e(31296);
        if (enabled) {
            // Once rendered, show the current canvas bitmap in the page's image view
            ImageStudioViewModel.requestRender$default(((BaseSubTabFragment) this.this$0.getHostFragment()).getStudioViewModel(), false, 0L, new Function0() {
                @Override
                public Object invoke() {
                    ANRTrace.e(20603);
                    invoke_2();
                    Object obj = Unit.INSTANCE;
                    ANRTrace.a(20603);
                    return obj;
                }

                public final void invoke_2() {
                    ANRTrace.e(20604);
                    // Capturing inside the callback gives the picker the canvas as this render
                    // left it.
                    TextStylePage.bindingOf(StyleToggleListener.this.this$0).colorPicker.setImage(((BaseSubTabFragment) StyleToggleListener.this.this$0.getHostFragment()).getStudioViewModel().captureCanvasBitmap());
                    ANRTrace.a(20604);
                }
            }, 3, null);
        }
        // Set on both branches, right after the render request and without waiting for its
        // callback.
        TextStylePage.viewModelOf(this.this$0).getStyleToggleEvent().setValue(enabled);
        ANRTrace.a(31296);
    }
}
