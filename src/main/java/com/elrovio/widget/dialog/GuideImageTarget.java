/*
 * Receives the result of the guide image load for GaldaRixGuideDialog and puts it into that
 * dialog's guideImage view. A finished load goes to showAnimatedDrawable. setResource, which
 * ImageViewTarget uses for placeholders and clears, sets any drawable, including null. Because
 * onResourceReady does not call the superclass, the transition is ignored and setResource never
 * handles the final result.
 */
package com.elrovio.widget.dialog;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.res.ANRTrace;

/**
 * This Glide target passes animated WebP results to its GaldaRixGuideDialog, which stores and
 * starts them.
 */
class GuideImageTarget extends ImageViewTarget {

    /**
     * The dialog whose binding and drawable field this target writes through its static accessors.
     */
    final GaldaRixGuideDialog dialog;

    GuideImageTarget(GaldaRixGuideDialog dialog, ImageView image) {
        super(image);
        this.dialog = dialog;
    }

    @Override
    protected void setResource(@Nullable Object resource) {
        ANRTrace.enter(32668);
        // The raw ImageViewTarget type passes an Object, hence the cast; a null resource clears
        // the image.
        showDrawable((Drawable) resource);
        ANRTrace.exit(32668);
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        ANRTrace.enter(32668);
        showAnimatedDrawable((Drawable) resource, transition);
        ANRTrace.exit(32668);
    }

    public void showAnimatedDrawable(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
        ANRTrace.enter(32667);
        // Only an animated WebP drawable is shown and started
        if (drawable instanceof WebpDrawable) {
            GaldaRixGuideDialog.getBinding(dialog).guideImage.setImageDrawable(drawable);
            // Stored before the start call so that startAnimation finds a non-null drawable.
            GaldaRixGuideDialog.setGuideDrawable(dialog, (WebpDrawable) drawable);
            GaldaRixGuideDialog.startAnimationOf(dialog);
        }
        ANRTrace.exit(32667);
    }

    protected void showDrawable(@Nullable Drawable drawable) {
        ANRTrace.enter(32666);
        GaldaRixGuideDialog.getBinding(dialog).guideImage.setImageDrawable(drawable);
        ANRTrace.exit(32666);
    }
}
