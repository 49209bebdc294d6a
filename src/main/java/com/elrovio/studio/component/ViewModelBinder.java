/*
 * Stores the store and lifecycle owners of a bound fragment or activity, and obtains view models
 * scoped to that store owner through ViewModelHelper. bindFragment or bindActivity must run before
 * obtainViewModel or either getter, since both fields start unset. Each bind sets both owners to
 * the same object, then calls initOwners, which does nothing here.
 */
package com.elrovio.studio.component;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelBinder implements ViewModelBinding {

    @NonNull
    public ViewModelStoreOwner storeOwner;
    @NonNull
    public LifecycleOwner lifeOwner;

    @Override
    public void bindFragment(@NonNull Fragment fragment) {
        setStoreOwner(fragment);
        setLifeOwner(fragment);
        initOwners(getStoreOwner(), getLifeOwner());
    }

    @Override
    public void bindActivity(@NonNull FragmentActivity activity) {
        setStoreOwner(activity);
        setLifeOwner(activity);
        initOwners(getStoreOwner(), getLifeOwner());
    }

    @NonNull
    @Override
    public <T extends ViewModel> T obtainViewModel(@NonNull Class<T> clazz) {
        // ViewModelProvider keeps one instance per class in the owner's store, so repeat calls
        // after the same bind return that instance, while a fragment and its activity each get
        // their own.
        return ViewModelHelper.obtain(this, clazz);
    }

    @NonNull
    @Override
    public LifecycleOwner getLifeOwner() {
        return lifeOwner;
    }

    @NonNull
    @Override
    public ViewModelStoreOwner getStoreOwner() {
        return storeOwner;
    }

    @Override
    public void initOwners(@NonNull ViewModelStoreOwner storeOwner, @NonNull LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void setLifeOwner(@NonNull LifecycleOwner lifecycleOwner) {
        this.lifeOwner = lifecycleOwner;
    }

    @Override
    public void setStoreOwner(@NonNull ViewModelStoreOwner storeOwner) {
        this.storeOwner = storeOwner;
    }

}
