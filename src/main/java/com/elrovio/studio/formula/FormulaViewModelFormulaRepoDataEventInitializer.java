/*
 * Builds a MediatorLiveData that forwards FormulaRepo's loaded LiveData through a
 * RepoDataObserver. The observer is tied to this initializer, which holds the owning
 * FormulaViewModel.
 */
package com.elrovio.studio.formula;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FormulaViewModelFormulaRepoDataEventInitializer extends Lambda implements Function0 {
    final FormulaViewModel viewModel;

    /**
     * Wires the repository's loaded LiveData into a new mediator. Updates arrive only while the
     * mediator itself has active observers.
     */
    @NonNull
    public final MediatorLiveData createRepoDataEvent() {
        ANRTrace.begin(7551);
        MediatorLiveData data = new MediatorLiveData();
        LiveData source = FormulaRepo.INSTANCE.getLoadedLiveData();
        // The observer receives both the new mediator and this initializer.
        Observer observer = new RepoDataObserver(data, this);
        // Every call builds a fresh mediator, so this source is never already registered on it
        // with another observer, a case addSource rejects.
        data.addSource(source, observer);
        ANRTrace.end(7551);
        return data;
    }

    FormulaViewModelFormulaRepoDataEventInitializer(FormulaViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(7550);
        MediatorLiveData data = this.createRepoDataEvent();
        ANRTrace.end(7550);
        return data;
    }
}
