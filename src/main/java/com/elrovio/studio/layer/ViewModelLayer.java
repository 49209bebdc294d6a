/*
 * Keeps the fragment or activity that a layer is bound to as its ViewModel store owner and
 * lifecycle owner, and resolves view models through ViewModelHelper. bindFragment and bindActivity
 * store both owners and then call initOwners, which subclasses extend. The getters throw
 * IllegalStateException until an owner has been stored, so a too-early lookup fails at once
 * instead of working with a null owner.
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
 * A canvas layer that works with the editor's view models: once its owners are set (by the
 * fragment or activity it is added to) it looks up view models in the owner's store and observes
 * them with the owner's lifecycle. Subclasses set themselves up in {@link #initOwners}.
 */
public abstract class ViewModelLayer extends BaseLayer implements ViewModelBinding {

    /**
     * Null until a setter, initOwners or a bind call stores it; getLifeOwner refuses to return it
     * while it is null.
     */
    private LifecycleOwner lifeOwner;
    private ViewModelStoreOwner storeOwner;

    public ViewModelLayer(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T obtainViewModel(@NonNull Class<T> clazz) {
        return ViewModelBinding.ViewModelHelper.obtain(this, clazz);
    }

    @NonNull
    @Override
    public LifecycleOwner getLifeOwner() {
        if (lifeOwner == null) {
            throw new IllegalStateException("lifeOwner is not set");
        }
        return lifeOwner;
    }

    @NonNull
    @Override
    public ViewModelStoreOwner getStoreOwner() {
        if (storeOwner == null) {
            throw new IllegalStateException("storeOwner is not set");
        }
        return storeOwner;
    }

    @Override
    public void setLifeOwner(@NonNull LifecycleOwner lifeOwner) {
        this.lifeOwner = lifeOwner;
    }

    @Override
    public void setStoreOwner(@NonNull ViewModelStoreOwner storeOwner) {
        this.storeOwner = storeOwner;
    }

    /**
     * Called once the owners are set (bindFragment and bindActivity set them first); a direct call
     * sets them too.
     */
    @Override
    public void initOwners(@NonNull ViewModelStoreOwner storeOwner, @NonNull LifecycleOwner lifecycleOwner) {
        // Stores the owners again, so an override that uses obtainViewModel must call super first
        // when initOwners is called directly.
        this.storeOwner = storeOwner;
        this.lifeOwner = lifecycleOwner;
    }

    @Override
    public void bindFragment(@NonNull Fragment fragment) {
        setStoreOwner(fragment);
        setLifeOwner(fragment);
        // Passes the fragment itself rather than reading it back through the getters; the setters
        // have already stored the same object.
        initOwners(fragment, fragment);
    }

    @Override
    public void bindActivity(@NonNull FragmentActivity activity) {
        setStoreOwner(activity);
        setLifeOwner(activity);
        // Same order as bindFragment, with the activity acting as both owners.
        initOwners(activity, activity);
    }

    /** Hook for subclasses, as in OwnerBoundLayer. */
    public void onCreateHook() {
    }
}
