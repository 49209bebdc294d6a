/*
 * Rebuilds the formula store's category UI each time the view model publishes a category list. The
 * tag strip is refilled, the pager gets a new adapter sized to the list, and both are reset to the
 * first category.
 */
package com.elrovio.studio.formula;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovio.store.ShopTagViewHolder;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.res.ANRTrace;

import java.util.List;

final class CategoriesObserver<T> implements Observer<List<? extends FormulaCategory>> {

    final FormulaStoreActivity activity;

    CategoriesObserver(FormulaStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<? extends FormulaCategory> categories) {
        ANRTrace.begin(33426);
        // A null list leaves the current tags and pages as they are.
        if (categories != null) {
            activity.getTagAdapter().selectByData(null);

            final ItemListBuilder builder = ItemListBuilder.create().addTyped(categories, ShopTagViewHolder.class);
            activity.getTagAdapter().applyItems(builder.getItems(), false);

            ViewPager2 viewPager = activity.viewBinding.viewPager;

            // The pager adapter is replaced, not updated, so every page is rebuilt for the new
            // list. The adapter is set before the two resets below so that index 0 refers to the
            // new data.
            viewPager.setAdapter(new CategoryPagerAdapter(categories, activity, this));

            activity.getTagAdapter().selectByPosition(0);
            activity.viewBinding.viewPager.setCurrentItem(0, false);
        }

        ANRTrace.end(33426);
    }
}
