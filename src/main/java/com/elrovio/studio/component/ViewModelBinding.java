/*
 * Declares how a fragment or activity is bound as the owner of view models, with setters and
 * getters for its store and lifecycle owners and an initOwners step. A nested helper builds view
 * models from the bound store owner.
 */
package com.elrovio.studio.component;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public interface ViewModelBinding{

    void bindFragment(@NonNull Fragment fragment);

    void bindActivity(@NonNull FragmentActivity activity);

    @NonNull
    <T extends ViewModel> T obtainViewModel(@NonNull Class<T> clazz);

    @NonNull
    LifecycleOwner getLifeOwner();

    @NonNull
    ViewModelStoreOwner getStoreOwner();

    void initOwners(@NonNull ViewModelStoreOwner storeOwner, @NonNull LifecycleOwner lifecycleOwner);

    void setLifeOwner(@NonNull LifecycleOwner lifeOwner2);

    void setStoreOwner(@NonNull ViewModelStoreOwner aViewModelStoreOwner);

    final class ViewModelHelper {

        @NonNull
        public static <T extends ViewModel> T obtain(ViewModelBinding viewModelBinder, @NonNull Class<T> clazz) {
            // The provider returns the instance already in the store for clazz, creating one with
            // the default factory on first request, so getStoreOwner must return a bound owner by
            // then.
            ViewModel viewModel = new ViewModelProvider(viewModelBinder.getStoreOwner()).get(clazz);
            return (T) viewModel;
        }
    }
}
