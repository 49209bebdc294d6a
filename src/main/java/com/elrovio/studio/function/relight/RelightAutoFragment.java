/*
 * Hosts the automatic relight panel: a list of AutoRelightMaterial items and a strength seek bar,
 * both tied to a LightViewModel shared through the parent fragment. The binding, view model and
 * adapter are created lazily on first use, and onViewCreated connects them. A new materials list
 * fills the adapter and selects the "light1001" material if present. A tap or that default
 * selection publishes the selected material, the selected material sets the seek bar, and finished
 * seek-bar changes write the strength back into the material and the view model. runWhenActive
 * slides the panel in from below; runWhenVisible slides it out and then runs its action.
 */
package com.elrovio.studio.function.relight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.databinding.FragmentRelightAutoBinding;
import com.elrovio.camera.xcamera.cover.bottomFunction.EaseInterpolator;
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class RelightAutoFragment extends ViewCacheFragment {

   public static final Companion Companion;

   @NonNull
   public static final String TAG = "RelightAuto";
   /**
    * Inflated once, on first access, from the fragment's layout inflater; onCreateView returns
    * this binding's root, so every later getViewBinding call in the listeners reaches the views of
    * that one inflation.
    */
   private final Lazy viewBinding;
   /**
    * Scoped to the parent fragment rather than this one, so the same LightViewModel instance is
    * seen by the parent and anything else that asks the parent's provider.
    */
   private final Lazy relightViewModel;
   private final Lazy adapter;
   /**
    * Id-to-view map behind getCachedView, created on the first lookup and emptied in
    * onDestroyView.
    */
   private HashMap viewCache;

   public RelightAutoFragment() {
      final class ViewBindingInitializer extends Lambda implements Function0 {
         ViewBindingInitializer() {
            super(0);
         }

         @NonNull
         public final FragmentRelightAutoBinding create() {
            ANRTrace.e(8195);
            FragmentRelightAutoBinding binding = FragmentRelightAutoBinding.inflate(RelightAutoFragment.this.getLayoutInflater());
            ANRTrace.a(8195);
            return binding;
         }

         @Override
         public Object invoke() {
            ANRTrace.e(8194);
            FragmentRelightAutoBinding binding = create();
            ANRTrace.a(8194);
            return binding;
         }
      }
      viewBinding = LazyKt.lazy(new ViewBindingInitializer());
      final class ViewModelInitializer extends Lambda implements Function0 {
         ViewModelInitializer() {
            super(0);
         }

         @NonNull
         public final LightViewModel create() {
            ANRTrace.e(20427);
            Fragment parentFragment = RelightAutoFragment.this.getParentFragment();
            // Precondition: this fragment must be attached as a child fragment, otherwise the
            // first view-model access fails here with a NullPointerException.
            if (parentFragment == null) {
               Intrinsics.throwNpe();
            }
            LightViewModel viewModel = new ViewModelProvider(parentFragment).get(LightViewModel.class);
            ANRTrace.a(20427);
            return viewModel;
         }

         @Override
         public Object invoke() {
            ANRTrace.e(20426);
            LightViewModel viewModel = create();
            ANRTrace.a(20426);
            return viewModel;
         }
      }
      relightViewModel = LazyKt.lazy(new ViewModelInitializer());
      final class AdapterInitializer extends Lambda implements Function0 {
         AdapterInitializer() {
            super(0);
         }

         @NonNull
         public final MultiTypeAdapter create() {
            ANRTrace.e(36549);
            // Takes the context current at first access; in this class the first access is in
            // onViewCreated, while the fragment is attached.
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(RelightAutoFragment.this.getContext());
            ANRTrace.a(36549);
            return multiTypeAdapter;
         }

         @Override
         public Object invoke() {
            ANRTrace.e(36548);
            MultiTypeAdapter multiTypeAdapter = create();
            ANRTrace.a(36548);
            return multiTypeAdapter;
         }
      }
      adapter = LazyKt.lazy(new AdapterInitializer());
   }

   // Accessors used by the inner and helper classes
   public static final MultiTypeAdapter adapterOf(RelightAutoFragment fragment) {
      ANRTrace.e(2954);
      MultiTypeAdapter value = fragment.getAdapter();
      ANRTrace.a(2954);
      return value;
   }

   public static final FragmentRelightAutoBinding viewBindingOf(RelightAutoFragment fragment) {
      ANRTrace.e(2955);
      FragmentRelightAutoBinding value = fragment.getViewBinding();
      ANRTrace.a(2955);
      return value;
   }

   public static final LightViewModel viewModelOf(RelightAutoFragment fragment) {
      ANRTrace.e(2956);
      LightViewModel value = fragment.getRelightViewModel();
      ANRTrace.a(2956);
      return value;
   }

   /**
    * Each getter forces its Lazy: the first call runs the matching initializer above and every
    * later call returns that same object.
    */
   private final FragmentRelightAutoBinding getViewBinding() {
      ANRTrace.e(2946);
      FragmentRelightAutoBinding value = (FragmentRelightAutoBinding) viewBinding.getValue();
      ANRTrace.a(2946);
      return value;
   }

   private final LightViewModel getRelightViewModel() {
      ANRTrace.e(2947);
      LightViewModel value = (LightViewModel) relightViewModel.getValue();
      ANRTrace.a(2947);
      return value;
   }

   private final MultiTypeAdapter getAdapter() {
      ANRTrace.e(2948);
      MultiTypeAdapter value = (MultiTypeAdapter) adapter.getValue();
      ANRTrace.a(2948);
      return value;
   }

   @Nullable
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {
      ANRTrace.e(2949);
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Nothing is inflated into container here and savedInstanceState is unused; the first call
      // creates the binding through the Lazy and later calls reuse it.
      ViewDataBinding binding = this.getViewBinding();
      Intrinsics.checkNotNullExpressionValue(binding, "mViewBinding");
      View root = binding.getRoot();
      ANRTrace.a(2949);
      return root;
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      ANRTrace.e(2950);
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Adds the 14 dp item gaps defined in SpacingDecoration.
      this.getViewBinding().recyclerView.addItemDecoration(new SpacingDecoration());
      RecyclerView recyclerView = this.getViewBinding().recyclerView;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rv");
      recyclerView.setLayoutManager(new FastCenterScrollLayoutManager(this.getContext(), 0, false));
      RecyclerView adapterView = this.getViewBinding().recyclerView;
      Intrinsics.checkNotNullExpressionValue(adapterView, "mViewBinding.rv");
      adapterView.setAdapter(this.getAdapter());
      // A tap on an AutoRelightMaterial item marks it selected in the adapter, scrolls the list
      // toward it and publishes it as the selected material, which then moves the seek bar through
      // the selected-material observer below.
      this.getAdapter()
              .registerInterceptor(AutoRelightMaterial.class, new MultiTypeAdapter.TypeInterceptor() {
                 @Override
                 public boolean intercept(int position, Object data) {
                    ANRTrace.e(4084);
                    boolean result = this.onMaterialSelected(position, (AutoRelightMaterial) data);
                    ANRTrace.a(4084);
                    return result;
                 }

                 public final boolean onMaterialSelected(int position, @NonNull AutoRelightMaterial data) {
                    ANRTrace.e(4085);
                    RelightAutoFragment.adapterOf(RelightAutoFragment.this).selectByData(data);
                    RelightAutoFragment.viewBindingOf(RelightAutoFragment.this).recyclerView.smoothScrollToPosition(position);
                    RelightAutoFragment.viewModelOf(RelightAutoFragment.this).getSelectedMaterial().setValue(data);
                    ANRTrace.a(4085);
                    return false;
                 }
              });
      // Runs for each materials update while the view lifecycle is active; a null list leaves both
      // the adapter and the selection untouched.
      this.getRelightViewModel().getMaterials().observe(this.getViewLifecycleOwner(), new Observer() {

         public final void onMaterialsChanged(List materials) {
            ANRTrace.e(15397);
            if (materials != null) {
               // Replaces the whole item list, binding every material with
               // AutoRelightMaterialViewHolder.
               RelightAutoFragment.adapterOf(RelightAutoFragment.this).setItems(ItemListBuilder.create()
                                                                                               .addTyped(materials, AutoRelightMaterialViewHolder.class)
                                                                                               .getItems());
               // Select the default material once the list arrives
               Iterator iterator = materials.iterator();
               Object found;

               // Linear search for the first material whose id equals "light1001"; found stays
               // null when none matches. Example: for ids [light1002, light1001, light1001] it
               // stops at index 1.
               while (true) {
                  if (iterator.hasNext()) {
                     Object element = iterator.next();
                     if (!Intrinsics.areEqual(((AutoRelightMaterial) element).getId(), "light1001")) {
                        continue;
                     }

                     found = element;
                     break;
                  }

                  found = null;
                  break;
               }

               AutoRelightMaterial material = (AutoRelightMaterial) found;
               // When no item has that id, neither the adapter selection nor the view model's
               // selected material is changed here.
               if (material != null) {
                  RelightAutoFragment.adapterOf(RelightAutoFragment.this).selectByData(material);
                  // Publishing also triggers the selected-material observer, so the seek bar jumps
                  // to this material's stored strength.
                  RelightAutoFragment.viewModelOf(RelightAutoFragment.this).getSelectedMaterial().setValue(material);
               }
            }

            ANRTrace.a(15397);
         }

         public void onChanged(Object o) {
            ANRTrace.e(15396);
            onMaterialsChanged((List) o);
            ANRTrace.a(15396);
         }
      });
      // Keeps the seek bar in step with the selection: each non-null material sets the bar's
      // progress to its stored strength, and null is ignored.
      this.getRelightViewModel().getSelectedMaterial().observe(this.getViewLifecycleOwner(), new Observer() {

         public final void onSelectedChanged(AutoRelightMaterial it) {
            ANRTrace.e(12567);
            if (it != null) {
               RelightAutoFragment.viewBindingOf(RelightAutoFragment.this).seekBar.setProgress(it.getStrength());
            }

            ANRTrace.a(12567);
         }

         public void onChanged(Object o) {
            ANRTrace.e(12566);
            onSelectedChanged((AutoRelightMaterial) o);
            ANRTrace.a(12566);
         }
      });
      // onTouchDown and onProgressChanged only delegate to the listener defaults; the view model
      // is written only when a change finishes and when the touch is released.
      this.getViewBinding().seekBar.addListener(new XSeekBar.ProgressListener() {

         @Override
         public void onTouchDown(int strength, float progress) {
            ANRTrace.e(37771);
            XSeekBar.ProgressListener.ListenerDefaults.onTouchDownDefault(this, strength, progress);
            ANRTrace.a(37771);
         }

         @Override
         public void onProgressChanged(int strength, float progress, boolean isFinished) {
            ANRTrace.e(37772);
            XSeekBar.ProgressListener.ListenerDefaults.onProgressChangedDefault(this, strength, progress, isFinished);
            ANRTrace.a(37772);
         }

         @Override
         public void onProgressChanging(int strength, float progress, boolean isFinished) {
            ANRTrace.e(37769);
            XSeekBar.ProgressListener.ListenerDefaults.onProgressChangedDefault(this, strength, progress, isFinished);
            // Only a finished value is committed. The strength is stored in the selected material
            // object itself, so reselecting it later restores the value through the observer
            // above, and it is also pushed to valueLive. Example: finishing a drag at 60 sets
            // selected.strength to 60 and valueLive to 60; with no selection only valueLive
            // changes.
            if (isFinished) {
               AutoRelightMaterial selected = (AutoRelightMaterial) RelightAutoFragment.viewModelOf(RelightAutoFragment.this)
                                                                                       .getSelectedMaterial().getValue();
               if (selected != null) {
                  selected.setStrength(strength);
               }

               RelightAutoFragment.viewModelOf(RelightAutoFragment.this).getValueLive().setValue(strength);
            }

            ANRTrace.a(37769);
         }

         @Override
         public void onTouchRelease(int strength, float progress, boolean isFinished) {
            ANRTrace.e(37770);
            XSeekBar.ProgressListener.ListenerDefaults.onTouchReleaseDefault(this, strength, progress, isFinished);
            // Posts true on every release, whether or not the progress changed.
            RelightAutoFragment.viewModelOf(RelightAutoFragment.this).getAdjustEndEvent().setValue(true);
            ANRTrace.a(37770);
         }
      });
      ANRTrace.a(2950);
   }

   @Override
   public void onDestroyView() {
      ANRTrace.e(2959);
      super.onDestroyView();
      // The cached views belong to the view hierarchy being destroyed, so the map is emptied
      // before a new view can be created.
      this.clearViewCache();
      ANRTrace.a(2959);
   }

   @Override
   public void clearViewCache() {
      ANRTrace.e(2958);
      if (this.viewCache != null) {
         this.viewCache.clear();
      }
      ANRTrace.a(2958);
   }

   @Override
   public View getCachedView(int id) {
      ANRTrace.e(2957);
      // Looks up by boxed id; on a miss it searches the current view root and stores the result.
      // With no view it returns null and caches nothing. A null findViewById result is stored too,
      // but get then yields null again, so the next call searches once more.
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            ANRTrace.a(2957);
            return null;
         }
         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      ANRTrace.a(2957);
      return view;
   }

   @Override
   public void runWhenActive(@NonNull Function0<Unit> action) {
      ANRTrace.e(2951);
      Intrinsics.checkNotNullParameter(action, "action");
      super.runWhenActive(action);
      // The listener is cleared before cancel because cancelling an animator also delivers
      // onAnimationEnd; otherwise a pending slide-out's AnimatorEndListener would run its action
      // while the panel is being shown.
      this.getViewBinding().frameLayout.animate().setListener(null).cancel();
      FrameLayout content = this.getViewBinding().frameLayout;
      Intrinsics.checkNotNullExpressionValue(content, "mViewBinding.flContent");
      // Starts the panel one panel height below its resting position; the posted animation then
      // slides it up to 0 over 250 ms, starting on a later pass of the message loop after the
      // current layout work.
      content.setTranslationY(StudioLayoutSizes.INSTANCE.getPanelHeight());
      ViewDataBinding binding = this.getViewBinding();
      Intrinsics.checkNotNullExpressionValue(binding, "mViewBinding");
      binding.getRoot().post(new Runnable() {

         @Override
         public final void run() {
            ANRTrace.e(693);
            RelightAutoFragment.viewBindingOf(RelightAutoFragment.this).frameLayout.animate().translationY(0.0F)
                               .withLayer().setInterpolator(new EaseInterpolator())
                               .setDuration(250L).start();
            ANRTrace.a(693);
         }
      });
      ANRTrace.a(2951);
   }

   @Override
   public void runWhenVisible(@NonNull Function0<Unit> action) {
      ANRTrace.e(2952);
      Intrinsics.checkNotNullParameter(action, "action");
      // Unlike runWhenActive, this does not call super, and action is not run now. A running
      // animation is first cancelled with its listener removed, so an earlier slide-out's action
      // cannot fire, and SlideOutRunnable then runs action only once its slide-down ends.
      this.getViewBinding().frameLayout.animate().setListener(null).cancel();
      this.getViewBinding().frameLayout.post(new SlideOutRunnable(this, action));
      ANRTrace.a(2952);
   }

   static {
      ANRTrace.e(2953);
      Companion = new Companion(null);
      ANRTrace.a(2953);
   }

   /**
    * Empty holder with no state; the public constructor ignores its marker argument and only
    * forwards to the private one.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
