/*
 * Ties a view model to the fragment or activity it serves, keeping that component as both its
 * view-model store owner and its lifecycle owner. bindFragment and bindActivity store the owners,
 * mark the model attached and then call initOwners, which is empty here and can be filled by
 * subclasses. obtainViewModel passes this model and the requested class to
 * ViewModelBinding.ViewModelHelper to get another view model.
 */
package com.elrovio.studio;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrovio.studio.component.ViewModelBinding;

public class StudioViewModel extends AndroidViewModel implements ViewModelBinding {
    /**
     * Despite the annotation, this stays null until a bind method runs, so getStoreOwner and
     * getLifeOwner can't be relied on before binding.
     */
    @NonNull
    public ViewModelStoreOwner storeOwner;

    @NonNull
    public LifecycleOwner lifeOwner;

    /**
     * Both bind methods set this to true; nothing here resets it.
     */
    private boolean attached;

    public StudioViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void bindFragment(@NonNull Fragment fragment) {
        setStoreOwner(fragment);
        setLifeOwner(fragment);
        setAttached(true);
        // initOwners is called last, so the hook sees owners that are already stored.
        initOwners(getStoreOwner(), getLifeOwner());
    }

    @Override
    public void bindActivity(@NonNull FragmentActivity activity) {
        setStoreOwner(activity);
        setLifeOwner(activity);
        setAttached(true);
        initOwners(getStoreOwner(), getLifeOwner());
    }

    @NonNull
    @Override
    public <T extends ViewModel> T obtainViewModel(@NonNull Class<T> clazz) {
        return ViewModelBinding.ViewModelHelper.obtain(this, clazz);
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
    public void setLifeOwner(@NonNull LifecycleOwner lifeOwner) {
        this.lifeOwner = lifeOwner;
    }

    @Override
    public void setStoreOwner(@NonNull ViewModelStoreOwner storeOwner) {
        this.storeOwner = storeOwner;
    }

    public final boolean isAttached() {
        return attached;
    }

    public final void setAttached(boolean attached) {
        this.attached = attached;
    }
}
