/*
 * Supplies one store page per category to the formula pager, using the list that
 * CategoriesObserver passes in.
 */
package com.elrovio.studio.formula;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.res.ANRTrace;

import java.util.List;

public final class CategoryPagerAdapter extends FragmentStateAdapter {
    final List categories;
    final CategoriesObserver owner;

    CategoryPagerAdapter(List categories, FragmentActivity activity, CategoriesObserver owner) {
        super(activity);
        this.categories = categories;
        this.owner = owner;
    }

    @Override
    @NonNull
    public Fragment createFragment(int position) {
        ANRTrace.begin(15942);
        // Each page is a new FormulaChildStoreFragment whose arguments hold only its index under
        // "position"; the category object itself is not put in the bundle.
        Fragment frg = new FormulaChildStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        frg.setArguments(bundle);
        ANRTrace.end(15942);
        return frg;
    }

    @Override
    public int getItemCount() {
        ANRTrace.begin(15941);
        // Counts the list held since construction; a newer category list arrives with a new
        // adapter rather than changing this one.
        int count = categories.size();
        ANRTrace.end(15941);
        return count;
    }
}
