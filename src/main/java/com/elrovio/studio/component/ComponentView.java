/*
 * Gives components a store owner and a lifecycle owner before they fetch models. bindFragment or
 * bindActivity stores the fragment or activity as both owners, then calls initOwners, where
 * subclasses call obtainViewModel and register observers. The owner getters throw until one of the
 * bind methods has run. findViewByIdCached keeps a lazily built id-to-view map that clearViewCache
 * empties.
 */
package com.elrovio.studio.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Base FrameLayout that holds a store owner and a lifecycle owner. Subclasses obtain view models
 * and observers in initOwners.
 */
public class ComponentView extends FrameLayout implements ViewModelBinding {

   /**
    * Null until setLifeOwner despite the annotation. Read it through getLifeOwner, which throws
    * instead of returning null.
    */
   @NonNull
   public LifecycleOwner lifeOwner;

   @NonNull
   public ViewModelStoreOwner storeOwner;

   private HashMap viewCache;

   @Override
   @NonNull
   public LifecycleOwner getLifeOwner() {
      ANRTrace.enter(8285);
      LifecycleOwner owner = this.lifeOwner;
      if (owner == null) {
         Intrinsics.throwUninitializedPropertyAccessException("lifeOwner");
      }

      ANRTrace.exit(8285);
      return owner;
   }

   @Override
   @NonNull
   public ViewModelStoreOwner getStoreOwner() {
      ANRTrace.enter(8283);
      ViewModelStoreOwner owner = this.storeOwner;
      if (owner == null) {
         Intrinsics.throwUninitializedPropertyAccessException("storeOwner");
      }

      ANRTrace.exit(8283);
      return owner;
   }


   @Override
   public void initOwners(@NonNull ViewModelStoreOwner storeOwner, @NonNull LifecycleOwner lifecycleOwner) {
      ANRTrace.enter(8282);
      // Only validates the arguments. AutoManualComponent and AutoManualPanelComponent override
      // without calling super, so these checks do not run for them.
      Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
      Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
      ANRTrace.exit(8282);
   }

   /**
    * The only constructor, so every subclass must chain to this three-argument form.
    */
   public ComponentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   public View findViewByIdCached(int id) {
      ANRTrace.enter(8289);
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View view;
      // A null result is cached as well, yet get returns null for it again, so a missing id is
      // searched on every call. Entries stay until clearViewCache runs, even after child views
      // change.
      if (cached == null) {
         cached = this.findViewById(id);
         this.viewCache.put(id, cached);
         view = cached;
      } else {
         view = cached;
      }
      ANRTrace.exit(8289);
      return view;
   }

   public void clearViewCache() {
      ANRTrace.enter(8290);
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

      ANRTrace.exit(8290);
   }

   @Override
   @NonNull
   public <T extends ViewModel> T obtainViewModel(@NonNull Class<T> clazz) {
      ANRTrace.enter(8288);
      Intrinsics.checkNotNullParameter(clazz, "clazz");
      // The cast to T is unchecked, so a result of another class fails with ClassCastException
      // where the caller assigns it.
      ViewModel model = ViewModelBinding.ViewModelHelper.obtain((ViewModelBinding)this, clazz);
      ANRTrace.exit(8288);
      return (T) model;
   }

   @Override
   public void bindFragment(@NonNull Fragment fragment) {
      ANRTrace.enter(8287);
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      // Both owners must be set before initOwners, because it reads them through the getters,
      // which throw when a field is unset.
      this.setStoreOwner(fragment);
      this.setLifeOwner(fragment);
      this.initOwners(this.getStoreOwner(), this.getLifeOwner());
      ANRTrace.exit(8287);
   }

   @Override
   public void bindActivity(@NonNull FragmentActivity activity) {
      ANRTrace.enter(8281);
      Intrinsics.checkNotNullParameter(activity, "activity");
      // Same order as bindFragment: both owners are set before initOwners reads them back.
      this.setStoreOwner(activity);
      this.setLifeOwner(activity);
      this.initOwners(this.getStoreOwner(), this.getLifeOwner());
      ANRTrace.exit(8281);
   }


   @Override
   public void setLifeOwner(@NonNull LifecycleOwner lifeOwner) {
      ANRTrace.enter(8286);
      Intrinsics.checkNotNullParameter(lifeOwner, "<set-?>");
      this.lifeOwner = lifeOwner;
      ANRTrace.exit(8286);
   }

   @Override
   public void setStoreOwner(@NonNull ViewModelStoreOwner storeOwner) {
      ANRTrace.enter(8284);
      Intrinsics.checkNotNullParameter(storeOwner, "<set-?>");
      this.storeOwner = storeOwner;
      ANRTrace.exit(8284);
   }
}
