/*
 * Title-bar back item for the sticker detail screen: a tap that the shared debouncer does not flag
 * as a repeat removes StickerStoreDetailFragment with slide-left-in and slide-right-out
 * animations.
 */
package com.elrovio.store.sticker;

import android.view.View;

import androidx.annotation.Nullable;

import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.FragmentBuilder;
import com.elrovio.util.common.ClickDebouncer;
import com.elrovio.widget.title.BackTitleItem;
import com.res.ANRTrace;
import com.res.provider.ResANIM;

public final class BackClickListener extends BackTitleItem {
    BackClickListener() {}

    @Override
    public void onItemClick(@Nullable View view) {
        ANRTrace.e(2393);
        // A quick second tap is dropped, so the removal is not requested twice.
        if (!ClickDebouncer.isRepeatClick()) {
            FragmentBuilder.Companion.getInstance().removeFragment(StickerStoreDetailFragment.class, ResANIM.slide_left_in, ResANIM.slide_right_out);
        }

        ANRTrace.a(2393);
    }
}
