/*
 * Creates a new circular download progress view from the context captured at construction, each
 * time it is invoked. invoke delegates to invokeTyped, which sets stroke width and radius in
 * pixels converted from dp, and applies three colours resolved from resource ids. Each method runs
 * inside its own ANRTrace enter/exit pair, and the two pairs use different ids.
 */
package com.elrovio.store;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.CircleDownloadProgressView;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Builds the progress ring with the colours used for style 1; execute() recolours it when the
 * style changes.
 */
final class XDownloadButtonCvDownloadInitializer extends Lambda implements Function0 {
    /**
     * Context fixed at construction and used for every view this lambda builds.
     */
    final Context context;

    @NonNull
    public final CircleDownloadProgressView invokeTyped() {
        ANRTrace.enter(15440);
        CircleDownloadProgressView value = new CircleDownloadProgressView(this.context, (AttributeSet) null);
        // The 2dp stroke width is converted to pixels for the current display density.
        value.setmStrokeWidth(ViewUtils.dpToPx(2));
        value.setmCircleColor(ResourceUtil.getColor(ResCOLOR.Primary_A));
        // The radius is 12dp, but the button adds this view at only 15dp square.
        value.setmCircleRadius(ViewUtils.dpToPx(12));
        value.setmMaskCircleColor(ResourceUtil.getColor(ResCOLOR.Primary_C));
        value.setmMaskColor(ResourceUtil.getColor(ResCOLOR.transparent));
        ANRTrace.exit(15440);
        return value;
    }

    @Override
    public Object invoke() {
        ANRTrace.enter(15439);
        CircleDownloadProgressView view = this.invokeTyped();
        ANRTrace.exit(15439);
        return view;
    }

    XDownloadButtonCvDownloadInitializer(final Context $context) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.context = $context;
    }

}
