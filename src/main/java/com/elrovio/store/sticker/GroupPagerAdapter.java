/*
 * Supplies the ViewPager2 pages of the sticker store, one StickerChildStoreFragment per category,
 * with the page index passed as its "position" argument. The page count is read from the owning
 * activity's current category list through the provider on every call, so the activity must call
 * notifyDataSetChanged after it replaces that list.
 */
package com.elrovio.store.sticker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renvozo.template.bean.StickerCategory;
import com.res.ANRTrace;

import java.util.List;

public final class GroupPagerAdapter extends FragmentStateAdapter {
    final VpAdapterProvider owner;

    GroupPagerAdapter(VpAdapterProvider vpAdapterProvider, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.owner = vpAdapterProvider;
    }

    @Override
    @NonNull
    public Fragment createFragment(int i2) {
        ANRTrace.enter(2729);
        StickerChildStoreFragment stickerChildStoreFragment = new StickerChildStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", i2);
        stickerChildStoreFragment.setArguments(bundle);
        ANRTrace.exit(2729);
        return stickerChildStoreFragment;
    }

    @Override
    public int getItemCount() {
        ANRTrace.enter(2728);
        List<StickerCategory> groupListOf = StickerStoreActivity.getGroupListOf(this.owner.activity);
        // Before the first tag data arrives the list is null, which gives zero pages.
        int size = groupListOf != null ? groupListOf.size() : 0;
        ANRTrace.exit(2728);
        return size;
    }
}
