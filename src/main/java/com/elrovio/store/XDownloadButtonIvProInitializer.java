/*
 * Creates a new ImageView that shows a premium-corner drawable, using the context given at
 * construction, on every invoke. invoke and createView each run inside their own ANRTrace
 * begin/end pair.
 */
package com.elrovio.store;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

import kotlin.jvm.internal.Lambda;

/**
 * Factory for the pro badge view; invoke creates a new ImageView each call, so any caching is up
 * to the caller.
 */
final class XDownloadButtonIvProInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Context fixed at construction and used to build each ImageView.
     */
    final Context $context;

    XDownloadButtonIvProInitializer(Context context) {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        $context = context;
    }

    @NonNull
    public final ImageView createView() {
        ANRTrace.begin(31206);
        ImageView view = new ImageView($context);
        // Only the drawable is set here. No size or scale type is set, so the parent's layout
        // params decide how the image is sized.
        view.setImageResource(ResDRAWABLE.common_corner_premium_black_shadow);
        ANRTrace.end(31206);
        return view;
    }

    @Override
    public Object invoke() {
        // The outer trace id differs from the one in createView, so nested timing stays separable.
        ANRTrace.begin(31205);
        ImageView view = createView();
        ANRTrace.end(31205);
        return view;
    }
}
