/*
 * Records a fragment or activity as both the ViewModel store owner and the lifecycle owner of a
 * layer, then calls initOwners so that a subclass can look up and observe view models.
 * bindFragment and bindActivity are the entry points. obtainViewModel goes through ViewModelHelper
 * with this layer as the binding, so it needs one of them to have run first. The owners live in
 * public fields. The setters write those fields and the getters return them unchanged.
 */
package com.elrovio.studio.layer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrovio.studio.component.ViewModelBinding;

/**
 * Layer base that binds to a fragment or activity and keeps it as both the ViewModel store owner
 * and the lifecycle owner.
 */
public abstract class OwnerBoundLayer extends BaseLayer implements ViewModelBinding {
    @NonNull
    public ViewModelStoreOwner storeOwner;
    @NonNull
    public LifecycleOwner lifeOwner;

    /**
     * @param context 用于创建 View 的 Context
     */
    public OwnerBoundLayer(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bindFragment(@NonNull Fragment fragment) {
        // Both owners are set before initOwners runs, so an override can read them through the
        // getters.
        setStoreOwner(fragment);
        setLifeOwner(fragment);
        initOwners(getStoreOwner(), getLifeOwner());
    }

    @Override
    public void bindActivity(@NonNull FragmentActivity activity) {
        // Same order as bindFragment: both owners are stored before initOwners reads them back
        // through the getters.
        setStoreOwner(activity);
        setLifeOwner(activity);
        initOwners(getStoreOwner(), getLifeOwner());
    }

    @NonNull
    @Override
    public <T extends ViewModel> T obtainViewModel(@NonNull Class<T> clazz) {
        // ViewModels are resolved through the stored owner, so bindFragment or bindActivity must
        // run first or the owner is still unset.
        return ViewModelBinding.ViewModelHelper.obtain(this, clazz);
    }

    @NonNull
    @Override
    public LifecycleOwner getLifeOwner() {
        // Returns whichever owner was last stored, with no check that a bind call has run.
        return lifeOwner;
    }

    @NonNull
    @Override
    public ViewModelStoreOwner getStoreOwner() {
        return storeOwner;
    }

    /**
     * Empty hook; subclasses override it to observe ViewModels once the owners exist.
     */
    @Override
    public void initOwners(@NonNull ViewModelStoreOwner storeOwner, @NonNull LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void setLifeOwner(@NonNull LifecycleOwner o) {
        lifeOwner = o;
    }

    @Override
    public void setStoreOwner(@NonNull ViewModelStoreOwner o) {
        storeOwner = o;
    }

    /**
     * Empty hook, and nothing in this class calls it.
     */
    public void onCreateHook() {

    }
}
