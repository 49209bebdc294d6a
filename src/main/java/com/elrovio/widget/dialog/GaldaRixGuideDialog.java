/*
 * Shows a guide dialog, which the user cannot cancel, that alternates two effects: an animated
 * WebP in guideImage and a bling effect built from a dark and a bright bitmap. onViewCreated
 * starts a Glide load; GuideImageTarget then stores the WebP through the static accessors and
 * starts it. Starting posts hideRunnable 5600 ms later, which stops and hides the WebP and starts
 * the bling view. When the bling ends, a restart of the WebP is posted 5000 ms later, and it runs
 * only while the fragment is added, so the cycle repeats. onDestroyView detaches the bling
 * listener, stops the drawable and drops all pending handler work.
 */
package com.elrovio.widget.dialog;

import com.elrovio.widget.dialog.common.CommonDialog;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.elrovio.beautyplus.GlideHelper;
import com.elrovio.beautyplus.databinding.GaldaRixGuideDialogBinding;
import com.elrovio.util.ShapeDrawables;
import com.elrovio.widget.BeautyBlingView;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTYLE;

import app.core.context.AppContext;

public class GaldaRixGuideDialog extends CommonDialog {

    private GaldaRixGuideDialogBinding binding;
    private View.OnClickListener laterClickListener;
    private View.OnClickListener turnOnClickListener;
    private WebpDrawable guideDrawable = null;
    private boolean isAnimating = false;
    /**
     * Carries both the hide delay and the restart delay; once onDestroyView nulls it, each poster
     * checks for null and posts nothing more.
     */
    private Handler handler = new Handler();

    /**
     * These static accessors let GuideImageTarget, in the same package, read the binding and set
     * and start the drawable without these members becoming public.
     */
    static GaldaRixGuideDialogBinding getBinding(GaldaRixGuideDialog dialog) {
        ANRTrace.enter(14215);
        GaldaRixGuideDialogBinding binding = dialog.binding;
        ANRTrace.exit(14215);
        return binding;
    }

    static WebpDrawable setGuideDrawable(GaldaRixGuideDialog dialog, WebpDrawable drawable) {
        ANRTrace.enter(14216);
        dialog.guideDrawable = drawable;
        ANRTrace.exit(14216);
        return drawable;
    }

    static void startAnimationOf(GaldaRixGuideDialog dialog) {
        ANRTrace.enter(14217);
        dialog.startAnimation();
        ANRTrace.exit(14217);
    }

    private void restartAnimation() {
        ANRTrace.enter(14214);
        startAnimation();
        ANRTrace.exit(14214);
    }

    /**
     * Returns early until Glide has delivered a WebP. Otherwise it stops a running animation,
     * shows the image view, marks the drawable visible with restart requested, starts it and
     * queues the hide for 5600 ms later.
     */
    private void startAnimation() {
        ANRTrace.enter(14209);
        if (guideDrawable == null) {
            ANRTrace.exit(14209);
            return;
        }
        if (guideDrawable.isRunning()){
            guideDrawable.stop();
        }
        binding.guideImage.setVisibility(View.VISIBLE);
        guideDrawable.setVisible(true, true);
        guideDrawable.start();
        if (handler != null) {
            handler.postDelayed(hideRunnable, 5600L);
        }
        ANRTrace.exit(14209);
    }

    /**
     * Stops the WebP and marks it invisible; does nothing before a drawable is stored.
     */
    private void stopAnimation() {
        ANRTrace.enter(14210);
        if (guideDrawable == null) {
            ANRTrace.exit(14210);
            return;
        }
        guideDrawable.stop();
        guideDrawable.setVisible(false, false);
        ANRTrace.exit(14210);
    }

    /**
     * Stores the listener for onCreateView and, if the binding already exists, attaches it to
     * tvLater at once.
     */
    public void setLaterClickListener(View.OnClickListener laterClickListener) {
        ANRTrace.enter(14212);
        this.laterClickListener = laterClickListener;
        if (binding != null) {
            binding.tvLater.setOnClickListener(laterClickListener);
        }
        ANRTrace.exit(14212);
    }

    /**
     * Same pattern as the later listener, for tvTurnOn.
     */
    public void setTurnOnClickListener(View.OnClickListener turnOnClickListener) {
        ANRTrace.enter(14211);
        this.turnOnClickListener = turnOnClickListener;
        if (binding != null) {
            binding.tvTurnOn.setOnClickListener(turnOnClickListener);
        }
        ANRTrace.exit(14211);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ANRTrace.enter(14205);
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, ResSTYLE.baseDialog);
        ANRTrace.exit(14205);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ANRTrace.enter(14207);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setWindowAnimations(ResSTYLE.center_zoom_in_animation);
        ANRTrace.exit(14207);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ANRTrace.enter(14206);
        setCancelable(false);
        binding = DataBindingUtil.inflate(inflater, ResLAYOUT.dialog_ai_beauty_guide, null, false);
        if (turnOnClickListener != null) {
            binding.tvTurnOn.setOnClickListener(turnOnClickListener);
        }
        if (laterClickListener != null) {
            binding.tvLater.setOnClickListener(laterClickListener);
        }

        View root = binding.getRoot();
        ANRTrace.exit(14206);
        return root;
    }

    @Override
    public void onDestroyView() {
        ANRTrace.enter(14213);
        super.onDestroyView();
        // Detaching the listener keeps a bling animation that ends after destruction from posting
        // a restart.
        binding.blingView.setOnAnimatorEndListener(null);
        if (guideDrawable != null) {
            guideDrawable.stop();
            guideDrawable = null;
        }
        if (handler != null) {
            // Drops any pending hideRunnable or restart; with the handler null, startAnimation and
            // the end listener no longer post.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        ANRTrace.exit(14213);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ANRTrace.enter(14208);
        super.onViewCreated(view, savedInstanceState);

        // Gives the turn-on button a pink gradient background made from a 22 dp value converted to
        // pixels.
        binding.tvTurnOn.setBackground(ShapeDrawables.INSTANCE.createPinkGradient(DeviceUtils.dpToPx(22f)));

        binding.blingView.setVisibility(View.VISIBLE);
        // Decodes the dark and bright guide images through the application context's resources to
        // feed the bling effect.
        binding.blingView.setBitmaps(
                BitmapFactory.decodeResource(AppContext.getContext().getResources(), ResDRAWABLE.edit_galdarix_img_guide_dark),
                BitmapFactory.decodeResource(AppContext.getContext().getResources(), ResDRAWABLE.edit_galdarix_img_guide_bright)
        );

        // Renders guideImage in software before the animated drawable arrives.
        binding.guideImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // One CenterInside instance serves the static bitmap transform and, wrapped in
        // WebpDrawableTransformation, the animated frames, so both kinds of result scale alike.
        CenterInside bitmapTransformation =
                new CenterInside();
        // The custom target receives the result, and only a WebP result is stored and started.
        GlideHelper.getRequestManagerForContext(view.getContext())
                .load(ResDRAWABLE.ic_ai_beauty_loading)
                .transform(bitmapTransformation)
                .optionalTransform(WebpDrawable.class,
                        new WebpDrawableTransformation(bitmapTransformation))
                .into(new GuideImageTarget(this, binding.guideImage));

        ANRTrace.exit(14208);
    }

    /**
     * Ends the WebP phase and starts the bling. The end listener is attached before startDelayed
     * so the end of this bling run posts the next restart.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            ANRTrace.enter(37556);
            stopAnimation();
            binding.guideImage.setVisibility(View.INVISIBLE);
            binding.blingView.setOnAnimatorEndListener(animatorEndListener);
            binding.blingView.startDelayed();
            ANRTrace.exit(37556);
        }
    };


    private BeautyBlingView.AnimationEndListener animatorEndListener = new BeautyBlingView.AnimationEndListener() {
        @Override
        public void onAnimationEnd() {
            ANRTrace.enter(14204);
            if (handler != null){
                // After a 5000 ms pause, the WebP is shown and restarted; that restart queues the
                // next hide, so the cycle continues.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ANRTrace.enter(32447);
                        // Skips the restart once the fragment is no longer added to its activity.
                        if (isAdded()) {
                            if (binding != null) {
                                binding.guideImage.setVisibility(View.VISIBLE);
                            }
                            startAnimation();
                        }
                        ANRTrace.exit(32447);
                    }
                }, 5000);
            }
            ANRTrace.exit(14204);
        }
    };

    /**
     * Public way to restart the WebP phase; it does nothing until the drawable has loaded.
     */
    public void startGuide(){
        restartAnimation();
    }
}
