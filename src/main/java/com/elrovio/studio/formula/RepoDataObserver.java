/*
 * Rebuilds the view model's lists each time the observed Boolean changes, whatever its value.
 * Categories come fresh from FormulaRepo, the display formulas of all except "-9" are concatenated
 * into the flat list, and the "-9" category's formulas fill the recent list. The results are
 * published on the mediator, on the recent event and, when a router formula id is set, on the
 * current formula event. It reaches private state only through FormulaViewModel's static accessors
 * and the initializer's viewModel field.
 */
package com.elrovio.studio.formula;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.res.ANRTrace;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class RepoDataObserver implements Observer<Boolean> {
    final MediatorLiveData data;
    final FormulaViewModelFormulaRepoDataEventInitializer outer;

    public void onChanged(Boolean loaded) {
        ANRTrace.begin(26609);
        this.onRepoDataChanged(loaded);
        ANRTrace.end(26609);
    }

    public final void onRepoDataChanged(Boolean loaded) {
        ANRTrace.begin(26609);
        // The three lists are cleared in place rather than replaced, so lists already posted on
        // the LiveData show the new contents.
        this.outer.viewModel.getCategories().clear();
        FormulaViewModel.getFormulas(this.outer.viewModel).clear();
        FormulaViewModel.getRecentFormulas(this.outer.viewModel).clear();
        this.outer.viewModel.getCategories().addAll((Collection)FormulaRepo.INSTANCE.getCategoriesWithPreview());
        ArrayList formulas = FormulaViewModel.getFormulas(this.outer.viewModel);
        Iterable categories = this.outer.viewModel.getCategories();
        Collection filtered = new ArrayList();
        Iterator iterator = categories.iterator();

        // Every category except the recent one ("-9") feeds the full formula list
        while(iterator.hasNext()) {
            Object item = iterator.next();
            FormulaCategory category = (FormulaCategory)item;
            if(!Intrinsics.areEqual(category.getCategoryId(), "-9")) {
                filtered.add(item);
            }
        }

        Collection allFormulas = new ArrayList();
        Iterator filteredIterator = filtered.iterator();

        while(filteredIterator.hasNext()) {
            FormulaCategory category = (FormulaCategory)filteredIterator.next();
            List displayFormulaList = category.getDisplayFormulaList();
            if(displayFormulaList == null) {
                // A category other than "-9" with a null display list throws a
                // NullPointerException here, ending the rebuild after the lists were cleared.
                Intrinsics.throwNpe();
            }

            CollectionsKt.addAll(allFormulas, (Iterable)displayFormulaList);
        }

        formulas.addAll(allFormulas);
        Iterator categoryIterator = this.outer.viewModel.getCategories().iterator();

        Object item;
        do {
            if(!categoryIterator.hasNext()) {
                item = null;
                break;
            }

            item = categoryIterator.next();
        } while(!Intrinsics.areEqual(((FormulaCategory)item).getCategoryId(), "-9"));

        FormulaCategory recentCategory = (FormulaCategory)item;
        if(recentCategory != null) {
            List displayFormulaList = recentCategory.getDisplayFormulaList();
            if(displayFormulaList != null) {
                List recent = displayFormulaList;
                // An empty recent list adds nothing, just like a missing one.
                if(recent.isEmpty()) {
                    recent = null;
                }

                if(recent != null) {
                    FormulaViewModel.getRecentFormulas(this.outer.viewModel).addAll(recent);
                }
            }
        }

        // The pair holds the view model's own list objects rather than copies.
        this.data.setValue(new Pair(this.outer.viewModel.getCategories(), FormulaViewModel.getFormulas(this.outer.viewModel)));
        this.outer.viewModel.getRecentFormulasEvent().setValue(FormulaViewModel.getRecentFormulas(this.outer.viewModel));
        String formulaId = FormulaViewModel.getFormulaId(this.outer.viewModel);
        if(formulaId != null) {
            // Runs on every rebuild while formulaId is set, posting whatever getFormulaById
            // returns for it.
            this.outer.viewModel.getCurrentFormulaEvent().setValue(FormulaRepo.INSTANCE.getFormulaById(formulaId));
        }

        ANRTrace.end(26609);
    }

    RepoDataObserver(MediatorLiveData data, FormulaViewModelFormulaRepoDataEventInitializer outer) {
        this.data = data;
        this.outer = outer;
    }
}
