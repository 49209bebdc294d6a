/*
 * Draws one face effect as a text icon and title, plus a marker shown when the effect's value is
 * non-zero. A full bind sets the highlight directly from the FaceEffectsAdapter's selected
 * position. Partial binds with "start" or "stop" payloads fade it out or in with a 200 ms
 * animator, whose frames reach updateColors through FaceAnimatorListener and
 * onColorAnimationUpdate. The selected field links the two paths: it records what was last drawn
 * and sets which way the fade runs.
 */
package com.elrovio.easyeditor.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.databinding.ItemEasyFunctionBinding;
import com.elrovio.easyeditor.entity.FaceEffect;
import com.elrovio.util.common.GeometryUtils;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.provider.ResLAYOUT;

import java.util.List;

public class FaceEffectViewHolder extends BaseViewHolder<FaceEffect> {

    private ItemEasyFunctionBinding binding;

    private ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(200);
    private boolean selected;

    public FaceEffectViewHolder(Context context, ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_easy_function);
        binding = DataBindingUtil.bind(itemView);
    }

    private void updateSelection(int position) {

        // Cancelling a running fade first stops its later frames from overwriting the colours set
        // here.
        animator.removeAllUpdateListeners();
        animator.cancel();

        selected = ((FaceEffectsRecyclerView.FaceEffectsAdapter) getAdapter()).getSelectedPosition() == position;

        if (selected) {
            binding.iconView.setTextColor(Color.BLACK);
            binding.titleText.setTextColor(Color.BLACK);
        } else {
            binding.iconView.setTextColor(Color.WHITE);
            binding.titleText.setTextColor(Color.WHITE);
        }

    }

    private void animateSelection(int position, boolean selected) {

        FaceEffectsRecyclerView.FaceEffectsAdapter adapter = (FaceEffectsRecyclerView.FaceEffectsAdapter) getAdapter();

        // On "start" every highlighted item fades out; on "stop" only the adapter's selected
        // position fades in; an unchanged state starts nothing.
        boolean select = selected && adapter.getSelectedPosition() == position;
        if (select != this.selected){
            this.selected = select;

            // Clearing listeners before adding one keeps exactly one listener on the reused
            // animator.
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator.addUpdateListener(new FaceAnimatorListener(this));
            animator.start();
        }
    }

    private void updateColors(ValueAnimator animation){

        // The animator always runs from 0 to 1; a fade-out reverses it, so at animated value 0.3
        // the colour uses 0.7 and starts from the selected end.
        float value = selected ? (float) animation.getAnimatedValue() : (1.0f - (float) animation.getAnimatedValue());
        int color = GeometryUtils.interpolateColor(Color.WHITE, Color.BLACK, value);

        binding.titleText.setTextColor(color);
        binding.iconView.setTextColor(color);
    }

    @SuppressLint("SetTextI18n")
    private void updateVisibility(FaceEffect data) {

        // The marker is hidden only for a value of exactly 0; any other value, negative included,
        // shows it.
        if (data.getValue() == 0) {
            binding.selectedView.setVisibility(View.GONE);
        } else {
            binding.selectedView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindItem(int position, ItemWrapper<FaceEffect> item, List<Object> payload) {
        super.bindItem(position, item, payload);

        if (payload == null || payload.isEmpty()){
            // The icon text changes only on full binds; the title and marker are refreshed on
            // every bind.
            binding.iconView.setText(item.getData().getType().getIcon());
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

        binding.titleText.setText(item.getData().getType().getNameRes());
        updateVisibility(item.getData());
    }

    public void onColorAnimationUpdate(ValueAnimator animation) {
        updateColors(animation);
    }

    /** Fades the item's colours with the selection animation. */
    private static final class FaceAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
        private final FaceEffectViewHolder owner;

        FaceAnimatorListener(FaceEffectViewHolder owner) {
            this.owner = owner;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            owner.onColorAnimationUpdate(animation);
        }
    }
}
