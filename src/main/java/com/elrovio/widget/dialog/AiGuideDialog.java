/*
 * Shows a guide image with a "turn on" and a "later" button in a dialog that the user cannot
 * cancel. Click listeners can be set at any time. Each setter stores its listener and attaches it
 * at once if the layout is already inflated. onCreateView attaches any listener stored earlier.
 * The style is set in onCreate, ahead of onCreateDialog, which adds the window animation;
 * onViewCreated then fills the texts and loads the image, and onDestroyView releases the drawable
 * and pending handler work.
 */
package com.elrovio.widget.dialog;

import com.elrovio.widget.dialog.common.CommonDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.elrovio.beautyplus.databinding.DialogAiGuideBinding;
import com.elrovio.util.GlideProxy;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;
import com.res.provider.ResSTYLE;

public class AiGuideDialog extends CommonDialog {

    /**
     * Null until onCreateView inflates the layout; the setters test it to decide between attaching
     * now or leaving the listener for onCreateView.
     */
    private DialogAiGuideBinding binding;
    /**
     * Attached to titleView, which onViewCreated labels with the "later" text.
     */
    private View.OnClickListener laterClickListener;
    /**
     * Attached to actionView, which onViewCreated labels with the "turn on" text.
     */
    private View.OnClickListener turnOnClickListener;
    private WebpDrawable guideDrawable = null;
    /**
     * Bound to the looper of the thread that builds the dialog; onDestroyView clears its queue and
     * nulls it, so any use must check for null.
     */
    private Handler handler = new Handler();

    /**
     * Stops the drawable and marks it invisible; returns early while no drawable is stored.
     */
    private void stopAnimation() {
        ANRTrace.enter(28183);
        if (guideDrawable == null) {
            ANRTrace.exit(28183);
            return;
        }
        guideDrawable.stop();
        guideDrawable.setVisible(false, false);
        ANRTrace.exit(28183);
    }

    /**
     * Stores the listener for a later onCreateView and, if the view already exists, replaces the
     * current handler; passing null removes it.
     */
    public void setLaterClickListener(View.OnClickListener laterClickListener) {
        ANRTrace.enter(28185);
        this.laterClickListener = laterClickListener;
        if (binding != null) {
            binding.titleView.setOnClickListener(laterClickListener);
        }
        ANRTrace.exit(28185);
    }

    public void setTurnOnClickListener(View.OnClickListener turnOnClickListener) {
        ANRTrace.enter(28184);
        this.turnOnClickListener = turnOnClickListener;
        if (binding != null) {
            binding.actionView.setOnClickListener(turnOnClickListener);
        }
        ANRTrace.exit(28184);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ANRTrace.enter(28179);
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, or the base dialog theme is not applied.
        setStyle(STYLE_NORMAL, ResSTYLE.baseDialog);
        ANRTrace.exit(28179);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ANRTrace.enter(28181);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Gives the dialog window a zoom-in animation for showing and hiding.
        dialog.getWindow().setWindowAnimations(ResSTYLE.center_zoom_in_animation);
        ANRTrace.exit(28181);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ANRTrace.enter(28180);
        // Back presses and outside touches do not dismiss the dialog, so it stays until code
        // dismisses it.
        setCancelable(false);
        // Inflated without a parent because the dialog window attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, ResLAYOUT.dialog_ai_guide, null, false);
        if (turnOnClickListener != null) {
            binding.actionView.setOnClickListener(turnOnClickListener);
        }
        if (laterClickListener != null) {
            binding.titleView.setOnClickListener(laterClickListener);
        }
        View root = binding.getRoot();
        ANRTrace.exit(28180);
        return root;
    }

    @Override
    public void onDestroyView() {
        ANRTrace.enter(28186);
        super.onDestroyView();
        if (guideDrawable != null) {
            guideDrawable.stop();
            guideDrawable = null;
        }
        if (handler != null) {
            // A null token removes every pending callback and message, so nothing posted earlier
            // runs after the view is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        ANRTrace.exit(28186);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ANRTrace.enter(28182);
        super.onViewCreated(view, savedInstanceState);
        // Renders the icon view in software before Glide draws into it.
        binding.iconView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        binding.actionView.setText(ResSTRING.t_portrait_turn_on);
        binding.titleView.setText(ResSTRING.t_later);

        GlideProxy.createBuilder(view.getContext())
                .load(ResDRAWABLE.edit_cutout_img_guide)
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .into(binding.iconView);
        ANRTrace.exit(28182);
    }
}
