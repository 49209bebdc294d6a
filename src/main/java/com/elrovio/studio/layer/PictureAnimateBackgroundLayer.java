/*
 * Provides a layer whose view fills itself with one flat colour and, when drawn, runs a one-shot
 * callback that callers set through setPendingCallback. The callback fires after the fill, so the
 * background is already painted by then.
 */
package com.elrovio.studio.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PictureAnimateBackgroundLayer extends OwnerBoundLayer {

    @Nullable
    private Function0<Unit> pendingCallback;

    public PictureAnimateBackgroundLayer(@NonNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    @NonNull
    public View createLayerView() {
        ANRTrace.begin(23836);
        View view = new View(getContext()) {
            {
                ViewUtils.initView(this);
            }

            @Override
            protected void onDraw(@NonNull Canvas canvas) {
                ANRTrace.begin(23926);
                Intrinsics.checkNotNullParameter(canvas, "canvas");
                // withAlpha with 1f gives a fully opaque fill, so nothing beneath the view shows
                // through.
                canvas.drawColor(ViewUtils.withAlpha(0xF4F4F4, 1f));
                // Run the pending callback once, after the first draw.
                Function0<Unit> callback = PictureAnimateBackgroundLayer.this.getPendingCallback();
                if (callback != null) {
                    callback.invoke();
                    // The callback is cleared after it runs, so one set from inside the running
                    // callback is dropped as well; one set later runs on the next draw.
                    PictureAnimateBackgroundLayer.this.setPendingCallback(null);
                }
                ANRTrace.end(23926);
            }
        };
        ANRTrace.end(23836);
        return view;
    }

    @Nullable
    public final Function0<Unit> getPendingCallback() {
        ANRTrace.begin(23834);
        Function0<Unit> callback = this.pendingCallback;
        ANRTrace.end(23834);
        return callback;
    }

    public final void setPendingCallback(@Nullable Function0<Unit> callback) {
        ANRTrace.begin(23835);
        this.pendingCallback = callback;
        ANRTrace.end(23835);
    }
}
