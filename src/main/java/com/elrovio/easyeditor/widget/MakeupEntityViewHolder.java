/*
 * Draws one makeup entry as a thumbnail and label, with markers from MakeupSuitHelper for ordinary
 * and locked entries. Selection is read from a FaceEffectsAdapter. A bind with a null payload sets
 * the label colour at once, while a payload holding "start" or "stop" fades it with a reused 200
 * ms animator. Its frames reach updateColors via MakeupAnimatorListener, and the selected field
 * records the last drawn state and sets the fade's direction.
 */
package com.elrovio.easyeditor.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.databinding.ItemMakeupEntityBinding;
import com.elrovio.camera.makeup.MakeupEntity;
import com.elrovio.camera.makeup.MakeupSuitHelper;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.common.GeometryUtils;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import java.util.List;

public class MakeupEntityViewHolder extends BaseViewHolder<MakeupEntity> {

    private ItemMakeupEntityBinding binding;
    private ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(200);
    private boolean selected;

    public MakeupEntityViewHolder(Context context, ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_makeup_entity);
        binding = DataBindingUtil.bind(itemView);
    }

    private void animateSelection(int position, boolean selected) {
        // The adapter is cast to FaceEffectsAdapter, so this holder must be bound by that adapter
        // or the cast throws ClassCastException.
        FaceEffectsRecyclerView.FaceEffectsAdapter adapter = (FaceEffectsRecyclerView.FaceEffectsAdapter) getAdapter();

        // On "start" a highlighted entry fades out; on "stop" only the adapter's selected position
        // fades in; an unchanged state starts no animation.
        boolean select = selected && adapter.getSelectedPosition() == position;
        if (select != this.selected){
            this.selected = select;

            // Clearing listeners and cancelling before the start keeps a single listener and
            // restarts the fade from 0.
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator.addUpdateListener(new MakeupAnimatorListener(this));
            animator.start();
        }
    }

    private void updateColors(ValueAnimator animation){

        // A fade-out reverses the animated value, so 0.2 becomes 0.8 and the label moves away from
        // the selected end.
        float value = selected ? (float) animation.getAnimatedValue() : (1.0f - (float) animation.getAnimatedValue());
        int color = GeometryUtils.interpolateColor(Color.WHITE, Color.BLACK, value);

        binding.label.setTextColor(color);

    }

    private void updateSelection(int position) {

        // A running fade is cancelled so its later frames cannot overwrite the colour set below.
        animator.removeAllUpdateListeners();
        animator.cancel();

        selected = ((FaceEffectsRecyclerView.FaceEffectsAdapter) getAdapter()).getSelectedPosition() == position;

        if (selected) {
            binding.label.setTextColor(Color.BLACK);
        } else {
            binding.label.setTextColor(Color.WHITE);
        }

    }

    @Override
    public void bindItem(int position, ItemWrapper<MakeupEntity> item, List<Object> payload) {
        super.bindItem(position, item, payload);

        // Only a null payload triggers a full bind here; any non-null list, empty or not, goes to
        // the partial branch.
        if (payload == null ) {
            // An id of 0 gets the fixed none icon and string; any other id loads its thumbnail
            // path, with a placeholder until it arrives.
            if (item.getData().getMakeupId() != 0){
                GlideProxy.createBuilder(itemView.getContext())
                        .load(MakeupSuitHelper.getThumbnailPath(item.getData()))
                        .placeholder(ResDRAWABLE.edit_makeup_icon_placeholder)
                        .into(binding.avatar);
                binding.label.setText(item.getData().getName());
            } else {
                binding.avatar.setImageResource(ResDRAWABLE.edit_makeup_none_icon);
                binding.label.setText(ResSTRING.none_effect);
            }

            updateSelection(position);

        } else{
            // Partial update: fade the highlight out when scrolling starts, back in when it stops
            if (payload.contains("start")) {
                animateSelection(position, false);
            }

            if (payload.contains("stop")) {
                animateSelection(position, true);
            }
        }

        // The ordinary and locked markers are recomputed on every bind, full or partial.
        binding.icon.setVisibility(MakeupSuitHelper.isOrdinary(item.getData()) ? View.VISIBLE : View.GONE);
        binding.loadingView.setVisibility(MakeupSuitHelper.isLocked(item.getData()) ? View.VISIBLE : View.GONE);
    }

    public void onColorAnimationUpdate(ValueAnimator animation) {

        updateColors(animation);

    }

    /** Fades the item's colours with the selection animation. */
    private static final class MakeupAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
        private final MakeupEntityViewHolder owner;

        MakeupAnimatorListener(MakeupEntityViewHolder owner) {
            this.owner = owner;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            owner.onColorAnimationUpdate(animation);
        }
    }
}
