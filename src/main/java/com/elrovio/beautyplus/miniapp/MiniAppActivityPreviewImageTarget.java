/*
 * Glide target for the mini app activity's preview image. Still results and placeholders go to
 * showStaticDrawable, which writes them into the preview view. Loaded results go to drawWebp,
 * which acts only on animated WebP. It shows the drawable, gives it to the activity as the
 * animation, and then starts the handover for the URL this target was built with. Both paths reach
 * the view through the activity's binding.
 */
package com.elrovio.beautyplus.miniapp;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.res.ANRTrace;

/**
 * Glide target that shows a mini app image in the activity's animation view; the URL is kept so
 * the handover step can be started for the image that loaded.
 */
class MiniAppActivityPreviewImageTarget extends ImageViewTarget {

    /**
     * The activity whose binding holds the preview view and which receives the animation and the
     * handover call.
     */
    final MiniAppActivity activity;
    /**
     * Passed unchanged to startHandover, so the handover matches the image this target loaded.
     */
    final String imageUrl;

    MiniAppActivityPreviewImageTarget(MiniAppActivity activity, ImageView target, String imageUrl) {
        super(target);
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    /**
     * Called with a placeholder or cleared resource, which may be null; it is shown as a still
     * image and no animation or handover is started.
     */
    @Override
    protected void setResource(@Nullable Object resource) {
        ANRTrace.e(12471);
        // The cast assumes Glide passes a Drawable or null. A null is shown as an empty image.
        showStaticDrawable((Drawable) resource);
        ANRTrace.a(12471);
    }

    /**
     * A loaded resource that is not a WebpDrawable is dropped here and the view keeps whatever it
     * showed before.
     */
    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        ANRTrace.e(12471);
        // The transition is passed through but is not used by drawWebp.
        drawWebp((Drawable) resource, transition);
        ANRTrace.a(12471);
    }

    /**
     * webp动画
     */
    public void drawWebp(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        ANRTrace.e(12470);
        try {
            // The activity is told about the animation and the handover only for animated WebP, so
            // a static image never triggers them.
            if (resource instanceof WebpDrawable) {
                MiniAppActivity.getBinding(activity).previewImage.setImageDrawable(resource);
                MiniAppActivity.setAnimationDrawable(activity, (WebpDrawable) resource);
                // Runs after the drawable is set so the handover starts with the animation already
                // bound to the view.
                MiniAppActivity.startHandover(activity, imageUrl);
            }
        } catch (Exception e) {
            // Any exception from the activity calls is printed and swallowed, so the ANRTrace exit
            // below still runs.
            e.printStackTrace();
        }
        ANRTrace.a(12470);
    }

    /**
     * 静态图
     */
    protected void showStaticDrawable(@Nullable Drawable resource) {
        ANRTrace.e(12469);
        // Writes straight into the view, replacing any animated drawable shown before.
        MiniAppActivity.getBinding(activity).previewImage.setImageDrawable(resource);
        ANRTrace.a(12469);
    }

}
