/*
 * Sub-tab fragment that lists recipes in a RecyclerView. onCreateView inflates the binding.
 * onViewCreated builds the adapter with the RecipeEntity interceptor, attaches it and a layout
 * manager, observes the repository's shared recipe LiveData for the view's lifetime and calls
 * reload. Found views are cached by id, and the cache is emptied when the view is destroyed, so a
 * recreated view gets no stale references.
 */
package com.elrovio.studio.recipe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.databinding.FragmentSubTabEditBinding;
import com.elrovio.easyeditor.widget.CenterScrollLayoutManager;
import com.elrovio.studio.sub.BaseSubTabFragment;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class RecipeFragment extends BaseSubTabFragment {

    /**
     * Lazily created map from view id to found View, filled by getCachedView.
     */
    private HashMap viewCache;
    @NonNull
    public FragmentSubTabEditBinding viewBinding;

    /**
     * Set in onViewCreated. The static accessors let the observer's inner class reach it, and the
     * getter throws if it is read before then.
     */
    private MultiTypeAdapter functionAdapter;

    public static final MultiTypeAdapter getFunctionAdapter(RecipeFragment fragment) {
        ANRTrace.enter(30053);
        MultiTypeAdapter multiTypeAdapter = fragment.functionAdapter;
        if (multiTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("functionAdapter");
        }
        ANRTrace.exit(30053);
        return multiTypeAdapter;
    }

    public static final void setFunctionAdapter(RecipeFragment fragment, MultiTypeAdapter adapter) {
        ANRTrace.enter(30054);
        fragment.functionAdapter = adapter;
        ANRTrace.exit(30054);
    }

    @NonNull
    public final FragmentSubTabEditBinding getViewBinding() {
        ANRTrace.enter(30049);
        FragmentSubTabEditBinding fragmentSubTabEditBinding = this.viewBinding;
        if (fragmentSubTabEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        ANRTrace.exit(30049);
        return fragmentSubTabEditBinding;
    }

    public final void setViewBinding(@NonNull FragmentSubTabEditBinding binding) {
        ANRTrace.enter(30050);
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.viewBinding = binding;
        ANRTrace.exit(30050);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ANRTrace.enter(30051);
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentSubTabEditBinding inflate = FragmentSubTabEditBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentSubTabEditBinding.inflate(inflater)");
        // Stored before returning the root, so onViewCreated, which runs afterwards, can read the
        // binding.
        this.viewBinding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        View root = inflate.getRoot();
        ANRTrace.exit(30051);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ANRTrace.enter(30052);
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A fresh adapter is made for each view, replacing any adapter from an earlier view.
        this.functionAdapter = new MultiTypeAdapter(this.hostActivity);
        FragmentSubTabEditBinding viewBinding = this.viewBinding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        RecyclerView recyclerView = viewBinding.rvFunction;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "viewBinding.rvFunction");
        RecyclerView rvFunction = recyclerView;
        MultiTypeAdapter multiTypeAdapter = this.functionAdapter;
        if (multiTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("functionAdapter");
        }
        MultiTypeAdapter multiTypeAdapter2 = multiTypeAdapter;
        // The interceptor is registered before the adapter is attached, so it is in place before
        // any item is bound.
        multiTypeAdapter2.registerInterceptor(RecipeEntity.class, AddRecipeFilter.INSTANCE);
        rvFunction.setAdapter(multiTypeAdapter2);
        FragmentSubTabEditBinding viewBinding2 = this.viewBinding;
        if (viewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        RecyclerView recyclerView2 = viewBinding2.rvFunction;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "viewBinding.rvFunction");
        recyclerView2.setLayoutManager(new CenterScrollLayoutManager(this.hostActivity, 0, false));
        RecipeRepository recipeRepository = RecipeRepository.INSTANCE;
        MutableLiveData<List<RecipeEntity>> recipes = recipeRepository.getRecipes();
        Fragment this_ = this;
        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so a dead view's adapter is not fed. LiveData also delivers its current
        // value, if one was set, to the new observer.
        recipes.observe(this_.getViewLifecycleOwner(), new Observer<List<? extends RecipeEntity>>() {
            public final void bindRecipes(List<? extends RecipeEntity> list) {
                ANRTrace.enter(19704);
                // Each emitted list is handed to the current adapter as RecipeViewHolder rows; the
                // accessor throws if the adapter was never set.
                RecipeFragment.getFunctionAdapter(RecipeFragment.this).addItems(list, RecipeViewHolder.class);
                ANRTrace.exit(19704);
            }

            @Override
            public void onChanged(List<? extends RecipeEntity> list) {
                ANRTrace.enter(19703);
                bindRecipes(list);
                ANRTrace.exit(19703);
            }
        });
        // Called after the observer is attached, so any value it sets reaches that observer.
        recipeRepository.reload();
        ANRTrace.exit(30052);
    }

    @Override
    public void onDestroyView() {
        ANRTrace.enter(30057);
        super.onDestroyView();
        // Drops cached views along with the old hierarchy, since they belong to the destroyed
        // view.
        clearViewCache();
        ANRTrace.exit(30057);
    }

    @Override
    public void clearViewCache() {
        ANRTrace.enter(30056);
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.exit(30056);
    }

    @Override
    public View getCachedView(int i) {
        ANRTrace.enter(30055);
        // On a miss, the view is looked up in the current root and cached. If there is no root
        // yet, null is returned and nothing is cached, so a later call retries. A lookup that
        // finds nothing stores null, so that id is searched again on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        View view2 = view;
        if (view == null) {
            View view3 = getView();
            if (view3 == null) {
                ANRTrace.exit(30055);
                return null;
            }
            view2 = view3.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view2);
        }
        ANRTrace.exit(30055);
        return view2;
    }
}
