/*
 * Recycler view holder for one palette entry. It fills a swatch with the entry's hex color and
 * sizes it 24 dp when unpinned or 32 dp when pinned. A bind that carries payloads for a pinned
 * item grows the swatch through a 200 ms animator instead of snapping to the final size.
 */
package com.elrovio.studio.doodle;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemDoodleColorBinding;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResLAYOUT;

import java.util.List;

public final class DoodleColorViewHolder extends BaseViewHolder<String> {

    public DoodleColorViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_doodle_color);
        viewBinding = ItemDoodleColorBinding.bind(itemView);
        // Holds the two swatch sizes: the small end is used for unpinned items and the large end
        // for pinned ones. Both bind and the animator read them from here.
        sizes.setRange(DeviceUtils.dpToPx(24), DeviceUtils.dpToPx(32));
        // Only the update callback does any work. It sets width and height from sizes.getValue of
        // the same value, so the swatch stays square while it grows.
        animator = FloatAnimator.ofFloat(0, 1).setDuration(200)
                .setListener(new FloatAnimator.AnimationListener() {
                    @Override
                    public void onAnimationStart(@Nullable FloatAnimator floatAnimatable) {

                    }

                    @Override
                    public void onAnimationEnd(@Nullable FloatAnimator floatAnimatable) {

                    }


                    @Override
                    public void onAnimationCancel(@Nullable FloatAnimator floatAnimatable) {

                    }

                    @Override
                    public void onAnimationUpdate(float value, float v2) {
                        ViewUtils2.setViewWidth(viewBinding.colorItemView, (int) sizes.getValue(value));
                        ViewUtils2.setViewHeight(viewBinding.colorItemView, (int) sizes.getValue(value));
                    }
                });
    }

    private final FloatValuer sizes = new FloatValuer();
    private ItemDoodleColorBinding viewBinding;
    private final FloatAnimator animator;


    @Override
    public void bind(int position, @NonNull ItemWrapper<String> item, @Nullable List<Object> payloads) {
        super.bind(position, item, payloads);
        // "end" marks the trailing placeholder item, which shows no color
        if ("end".equals(item.getData())) {
            ViewUtils.gone(viewBinding.colorItemView);
        } else {
            ViewUtils.visible(viewBinding.colorItemView);
            // Color.parseColor throws IllegalArgumentException on any string that is not a color,
            // so only the "end" entry may skip this branch.
            viewBinding.colorItemView.setFillColor(Color.parseColor(item.getData()));
            viewBinding.colorItemView.setSelected(item.isPinned());
        }
        // Only a bind with payloads animates. A full bind (null payloads) snaps a pinned item to
        // the large size, and any unpinned item snaps to the small size whether or not payloads
        // are present.
        if (payloads != null && item.isPinned()) {
            animateSize();
        } else if (item.isPinned()) {
            ViewUtils2.setViewWidth(viewBinding.colorItemView, (int) sizes.endValue);
            ViewUtils2.setViewHeight(viewBinding.colorItemView, (int) sizes.endValue);
        } else {
            ViewUtils2.setViewWidth(viewBinding.colorItemView, (int) sizes.startValue);
            ViewUtils2.setViewHeight(viewBinding.colorItemView, (int) sizes.startValue);
        }
    }

    private final void animateSize() {
        // If the view already measures the large size, repeated payload binds do not replay the
        // growth.
        if (viewBinding.colorItemView.getWidth() == (int) sizes.endValue) {
            return;
        }
        // A running animation is cancelled before start is called again.
        if (animator.isRunning()) {
            animator.cancel();
        }
        animator.start();
    }
}
