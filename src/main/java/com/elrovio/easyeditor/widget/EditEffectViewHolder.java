/*
 * Draws one edit effect as either a text icon or a two-drawable image, with a title, a coloured
 * background and a badge that shows when the effect is active. A full bind sets the highlight at
 * once from the adapter's selected position. Partial binds with "start" or "stop" payloads fade it
 * out or in through a reused animator, whose frames pass through EditAnimatorListener and
 * onColorAnimationUpdate to updateColors. Both selection paths clear listeners and cancel the
 * animator first, so one fade at most drives the views.
 */
package com.elrovio.easyeditor.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.databinding.ItemEditFunctionBinding;
import com.elrovio.easyeditor.entity.EditEffect;
import com.elrovio.easyeditor.entity.EditEffectEnum;
import com.elrovio.easyeditor.faceedit.FaceEffectUtils;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.common.GeometryUtils;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.provider.ResCOLOR;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;

import java.util.List;

public class EditEffectViewHolder extends BaseViewHolder<EditEffect> {

    /**
     * Resolved once when the class loads and shared by every holder; the background blends from
     * this colour toward white.
     */
    private static final int unselectedColor = ResourceUtil.getColor(ResCOLOR.color_b3202020);
    private static final int selectedColor = Color.WHITE;

    private ItemEditFunctionBinding binding;
    private GradientDrawable background;

    /**
     * One animator per holder, reused for every fade; it always runs from 0 to 1, and updateColors
     * reverses the value when deselecting.
     */
    private ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(200);
    /**
     * Last state this holder drew; animateSelection compares against it to skip fades that would
     * change nothing, and updateColors reads it for direction.
     */
    private boolean selected;

    public EditEffectViewHolder(Context context, ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_edit_function);
        binding = DataBindingUtil.bind(itemView);
    }

    @SuppressLint("SetTextI18n")
    private void updateBadge(EditEffect effect) {

        if (!FaceEffectUtils.isEditEffectActive(effect)) {
            binding.overlay.setVisibility(View.GONE);
        } else {
            binding.overlay.setVisibility(View.VISIBLE);
        }
    }

    private void updateSelection(int position) {

        // Stopping a running fade first keeps its later frames from overwriting the static colours
        // set below.
        animator.removeAllUpdateListeners();
        animator.cancel();

        selected = ((EditEffectsRecyclerView.EditEffectsAdapter) getAdapter()).getSelectedPosition() == position;

        if (selected) {
            binding.image.setProgress(1.0f);
            binding.icon.setTextColor(Color.BLACK);
            binding.titleText.setTextColor(Color.BLACK);
            setBackgroundColor(selectedColor);
        } else {
            binding.image.setProgress(0.0f);
            binding.icon.setTextColor(Color.WHITE);
            binding.titleText.setTextColor(Color.WHITE);
            setBackgroundColor(unselectedColor);
        }
    }

    private void animateSelection(int position, boolean selected) {

        EditEffectsRecyclerView.EditEffectsAdapter adapter = (EditEffectsRecyclerView.EditEffectsAdapter) getAdapter();

        // A "start" payload passes false, so a highlighted item fades out; "stop" passes true, but
        // only the adapter's selected position fades back in.
        boolean select = selected && adapter.getSelectedPosition() == position;

        if (select != this.selected) {
            this.selected = select;
            // Listeners are cleared before one is added, or each restart would stack another
            // listener and updateColors would run several times per frame.
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator.addUpdateListener(new EditAnimatorListener(this));
            animator.start();
        }
    }

    private void updateColors(ValueAnimator animation) {

        // Example: at animated value 0.25 a fade-in uses 0.25 and a fade-out uses 0.75, so image
        // progress moves from the current state toward 1 (selected) or 0 (unselected).
        float value = selected ? (float) animation.getAnimatedValue() : (1.0f - (float) animation.getAnimatedValue());
        int color = GeometryUtils.interpolateColor(Color.WHITE, Color.BLACK, value);

        binding.titleText.setTextColor(color);
        binding.icon.setTextColor(color);
        binding.image.setProgress(value);
        setBackgroundColor(GeometryUtils.interpolateColor(unselectedColor, Color.WHITE, value));
    }

    private void setBackgroundColor(int color) {

        if (background == null) {
            // Loaded and mutated only on first use, so recolouring this holder leaves the drawable
            // state of other items alone; later calls only set the colour.
            background = (GradientDrawable) ResourceUtil.getDrawable(ResDRAWABLE.easy_editor_edit_item_bg).mutate();
            binding.background.setBackground(background);
        }

        background.setColor(color);
    }

    @Override
    public void bindItem(int position, ItemWrapper<EditEffect> item, List<Object> payload) {
        super.bindItem(position, item, payload);

        EditEffectEnum effect = item.getData().getType();

        if (payload == null || payload.isEmpty()) {

            // An icon of 0 means there is no text icon, so the image shows instead, switching by
            // progress between the normal and selected drawables.
            if (effect.getIcon() == 0) {
                binding.image.setVisibility(View.VISIBLE);
                binding.icon.setVisibility(View.GONE);

                binding.image.setFirstDrawable(ResourceUtil.getDrawable(effect.getNormalDrawableRes()));
                binding.image.setNextDrawable(ResourceUtil.getDrawable(effect.getSelectDrawableRes()));
            } else {
                binding.image.setVisibility(View.GONE);
                binding.icon.setVisibility(View.VISIBLE);
                binding.icon.setText(effect.getIcon());
            }

            updateSelection(position);
        } else {
            // Partial update: fade the highlight out when scrolling starts, back in when it stops
            if (payload.contains("start")) {
                animateSelection(position, false);
            }

            if (payload.contains("stop")) {
                animateSelection(position, true);
            }
        }

        // Title and badge are refreshed on both full and partial binds.
        binding.titleText.setText(effect.getNameRes());
        updateBadge(item.getData());
    }

    public void onColorAnimationUpdate(ValueAnimator animation) {
        updateColors(animation);
    }

    /** Fades the item's colours with the selection animation. */
    private static final class EditAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
        private final EditEffectViewHolder owner;

        EditAnimatorListener(EditEffectViewHolder owner) {
            this.owner = owner;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            owner.onColorAnimationUpdate(animation);
        }
    }
}
