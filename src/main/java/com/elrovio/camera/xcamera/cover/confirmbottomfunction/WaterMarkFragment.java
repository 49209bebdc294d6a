/*
 * Shows a bottom panel that lists watermarks, keeps its selection in step with view models shared
 * across the activity, and slides itself in and out. The adapter, layout manager, binding and five
 * view models are each built lazily on their getter's first call. The view models come from a
 * ViewModelProvider keyed on the owner activity, so other screens of that activity see the same
 * instances. onCreateView calls bindEvents, which wires the click handlers and the LiveData
 * observers, and then returns the root of the single cached binding. A tap flows into
 * WaterMarkViewModel and comes back through its selectedWater LiveData into the adapter, while
 * runWhenActive and runWhenVisible animate the root's vertical offset after cancelling any earlier
 * run.
 */
package com.elrovio.camera.xcamera.cover.confirmbottomfunction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.databinding.WaterMarkFragmentBinding;
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.EaseInterpolator;
import com.elrovio.camera.xcamera.cover.bottomFunction.ExitInterpolator;
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.context.AppContext;
import app.settings.CameraConfig2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class WaterMarkFragment extends ViewCacheFragment {
    /**
     * The Lazy holders are read only through the matching getters. Each initializer runs once, at
     * the first getValue, and its result is then reused for as long as this fragment instance
     * lives.
     */
    @NonNull
    private final Lazy adapter$delegate;
    @NonNull
    private final Lazy layoutManager$delegate;
    @NonNull
    private final Lazy viewBinding$delegate;
    @NonNull
    private final Lazy waterMarkViewModel$delegate;
    @NonNull
    private final Lazy bottomFunctionViewModel$delegate;
    @NonNull
    private final Lazy cameraCaptureViewModel$delegate;
    @NonNull
    private final Lazy cameraConfigViewModel$delegate;
    @NonNull
    private final Lazy confirmBottomFunctionViewModel$delegate;
    /**
     * Maps view ids to looked-up views. It is created on the first lookup and emptied in
     * onDestroyView, and it may hold null for ids that were not found.
     */
    private HashMap _$_findViewCache;

    /**
     * The constructor only builds the Lazy holders. The calls to getContext, hostActivity and
     * getOwnerActivity inside them are deferred until the matching getter first runs.
     */
    public WaterMarkFragment() {
        final class AdapterInitializer extends Lambda implements Function0 {
            AdapterInitializer() {
                super(0);
            }

            @NonNull
            public final MultiTypeAdapter create() {
                ANRTrace.e(3933);
                MultiTypeAdapter adapter = new MultiTypeAdapter(WaterMarkFragment.this.getContext());
                ANRTrace.a(3933);
                return adapter;
            }

            @Override
            public Object invoke() {
                ANRTrace.e(3932);
                MultiTypeAdapter adapter = create();
                ANRTrace.a(3932);
                return adapter;
            }
        }
        adapter$delegate = LazyKt.lazy(new AdapterInitializer());
        final class LayoutManagerInitializer extends Lambda implements Function0 {
            LayoutManagerInitializer() {
                super(0);
            }

            @NonNull
            public final FastCenterScrollLayoutManager create() {
                ANRTrace.e(30811);
                FastCenterScrollLayoutManager manager = new FastCenterScrollLayoutManager(WaterMarkFragment.this
                        .getContext(), 0, false);
                ANRTrace.a(30811);
                return manager;
            }

            @Override
            public Object invoke() {
                ANRTrace.e(30810);
                FastCenterScrollLayoutManager manager = create();
                ANRTrace.a(30810);
                return manager;
            }
        }
        layoutManager$delegate = LazyKt.lazy(new LayoutManagerInitializer());
        final class ViewBindingInitializer extends Lambda implements Function0 {
            ViewBindingInitializer() {
                super(0);
            }

            @NonNull
            public final WaterMarkFragmentBinding create() {
                ANRTrace.e(16912);
                // The layout is inflated with no parent and left unattached, so the root gets no
                // layout params from a container. Because the binding is lazy, every later
                // getViewBinding call, including the one in onCreateView, returns this same view
                // tree.
                WaterMarkFragmentBinding binding = WaterMarkFragmentBinding.inflate(
                        LayoutInflater.from(WaterMarkFragment.this.hostActivity), null, false);
                ANRTrace.a(16912);
                return binding;
            }

            @Override
            public Object invoke() {
                ANRTrace.e(16911);
                WaterMarkFragmentBinding binding = create();
                ANRTrace.a(16911);
                return binding;
            }
        }
        viewBinding$delegate = LazyKt.lazy(new ViewBindingInitializer());
        final class WaterMarkViewModelInitializer extends Lambda implements Function0 {
            WaterMarkViewModelInitializer() {
                super(0);
            }

            @NonNull
            public final WaterMarkViewModel create() {
                ANRTrace.e(10356);
                // The provider is keyed on the owner activity, so every fragment of that activity
                // gets the same WaterMarkViewModel and observes the same LiveData. The other view
                // model initializers below follow the same pattern.
                WaterMarkViewModel model = new ViewModelProvider(WaterMarkFragment.this.getOwnerActivity())
                        .get(WaterMarkViewModel.class);
                ANRTrace.a(10356);
                return model;
            }

            @Override
            public Object invoke() {
                ANRTrace.e(10355);
                WaterMarkViewModel model = create();
                ANRTrace.a(10355);
                return model;
            }
        }
        waterMarkViewModel$delegate = LazyKt.lazy(new WaterMarkViewModelInitializer());
        final class BottomFunctionViewModelInitializer extends Lambda implements Function0 {
            BottomFunctionViewModelInitializer() {
                super(0);
            }

            @NonNull
            public final BottomFunctionViewModel create() {
                ANRTrace.e(35096);
                BottomFunctionViewModel model = new ViewModelProvider(WaterMarkFragment.this.getOwnerActivity())
                        .get(BottomFunctionViewModel.class);
                ANRTrace.a(35096);
                return model;
            }

            @Override
            public Object invoke() {
                ANRTrace.e(35096);
                BottomFunctionViewModel model = create();
                ANRTrace.a(35096);
                return model;
            }
        }
        bottomFunctionViewModel$delegate = LazyKt.lazy(new BottomFunctionViewModelInitializer());
        final class CameraCaptureViewModelInitializer extends Lambda implements Function0 {
            CameraCaptureViewModelInitializer() {
                super(0);
            }

            @NonNull
            public final CameraCaptureViewModel create() {
                ANRTrace.e(14594);
                CameraCaptureViewModel model = new ViewModelProvider(WaterMarkFragment.this.getOwnerActivity())
                        .get(CameraCaptureViewModel.class);
                ANRTrace.a(14594);
                return model;
            }

            @Override
            public Object invoke() {
                ANRTrace.e(14594);
                CameraCaptureViewModel model = create();
                ANRTrace.a(14594);
                return model;
            }
        }
        cameraCaptureViewModel$delegate = LazyKt.lazy(new CameraCaptureViewModelInitializer());
        final class CameraConfigViewModelInitializer extends Lambda implements Function0 {
            CameraConfigViewModelInitializer() {
                super(0);
            }

            @NonNull
            public final CameraConfigViewModel create() {
                ANRTrace.e(13546);
                CameraConfigViewModel model = new ViewModelProvider(WaterMarkFragment.this.getOwnerActivity())
                        .get(CameraConfigViewModel.class);
                ANRTrace.a(13546);
                return model;
            }

            @Override
            public Object invoke() {
                ANRTrace.e(13545);
                CameraConfigViewModel model = create();
                ANRTrace.a(13545);
                return model;
            }
        }
        cameraConfigViewModel$delegate = LazyKt.lazy(new CameraConfigViewModelInitializer());
        final class ConfirmBottomFunctionViewModelInitializer extends Lambda implements Function0 {
            ConfirmBottomFunctionViewModelInitializer() {
                super(0);
            }

            @NonNull
            public final ConfirmBottomFunctionViewModel create() {
                ANRTrace.e(20053);
                // The close controls in bindEvents only write null into this shared view model.
                // What happens next is decided by whoever observes it.
                ConfirmBottomFunctionViewModel model = new ViewModelProvider(WaterMarkFragment.this.getOwnerActivity())
                        .get(ConfirmBottomFunctionViewModel.class);
                ANRTrace.a(20053);
                return model;
            }

            @Override
            public Object invoke() {
                ANRTrace.e(20053);
                ConfirmBottomFunctionViewModel model = create();
                ANRTrace.a(20053);
                return model;
            }
        }
        confirmBottomFunctionViewModel$delegate = LazyKt.lazy(new ConfirmBottomFunctionViewModelInitializer());
    }

    @NonNull
    public final MultiTypeAdapter getAdapter() {
        ANRTrace.e(7279);
        // The first getValue runs the initializer; every later call returns the stored adapter.
        // The other getters work the same way.
        Lazy delegate = this.adapter$delegate;
        MultiTypeAdapter value = (MultiTypeAdapter) delegate.getValue();
        ANRTrace.a(7279);
        return value;
    }

    @NonNull
    public final FastCenterScrollLayoutManager getLayoutManager() {
        ANRTrace.e(7280);
        Lazy delegate = this.layoutManager$delegate;
        FastCenterScrollLayoutManager value = (FastCenterScrollLayoutManager) delegate.getValue();
        ANRTrace.a(7280);
        return value;
    }

    @NonNull
    public final WaterMarkFragmentBinding getViewBinding() {
        ANRTrace.e(7281);
        Lazy delegate = this.viewBinding$delegate;
        WaterMarkFragmentBinding value = (WaterMarkFragmentBinding) delegate.getValue();
        ANRTrace.a(7281);
        return value;
    }

    @NonNull
    public final WaterMarkViewModel getWaterMarkViewModel() {
        ANRTrace.e(7282);
        Lazy delegate = this.waterMarkViewModel$delegate;
        WaterMarkViewModel value = (WaterMarkViewModel) delegate.getValue();
        ANRTrace.a(7282);
        return value;
    }

    @NonNull
    public final BottomFunctionViewModel getBottomFunctionViewModel() {
        ANRTrace.e(7283);
        Lazy delegate = this.bottomFunctionViewModel$delegate;
        BottomFunctionViewModel value = (BottomFunctionViewModel) delegate.getValue();
        ANRTrace.a(7283);
        return value;
    }

    @NonNull
    public final CameraCaptureViewModel getCameraCaptureViewModel() {
        ANRTrace.e(7284);
        Lazy delegate = this.cameraCaptureViewModel$delegate;
        CameraCaptureViewModel value = (CameraCaptureViewModel) delegate.getValue();
        ANRTrace.a(7284);
        return value;
    }

    @NonNull
    public final CameraConfigViewModel getCameraConfigViewModel() {
        ANRTrace.e(7285);
        Lazy delegate = this.cameraConfigViewModel$delegate;
        CameraConfigViewModel value = (CameraConfigViewModel) delegate.getValue();
        ANRTrace.a(7285);
        return value;
    }

    @NonNull
    public final ConfirmBottomFunctionViewModel getConfirmBottomFunctionViewModel() {
        ANRTrace.e(7286);
        Lazy delegate = this.confirmBottomFunctionViewModel$delegate;
        ConfirmBottomFunctionViewModel value = (ConfirmBottomFunctionViewModel) delegate.getValue();
        ANRTrace.a(7286);
        return value;
    }

    /**
     * Wires the click handlers, the list and three observers against the lazily built binding. The
     * observers are registered with the view lifecycle owner, so they stop receiving updates once
     * the fragment's view is destroyed.
     */
    public final void bindEvents() {
        ANRTrace.e(7288);
        // The close area and the close text do the same thing: they clear the confirm bottom
        // function in the shared view model. Neither changes this fragment's own state or
        // animation.
        this.getViewBinding().closeArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ANRTrace.e(33894);
                WaterMarkFragment.this.getConfirmBottomFunctionViewModel().setConfirmBottomFunction(null);
                ANRTrace.a(33894);
            }
        });
        ((TextView) this.getViewBinding().closeText).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ANRTrace.e(18740);
                WaterMarkFragment.this.getConfirmBottomFunctionViewModel().setConfirmBottomFunction(null);
                ANRTrace.a(18740);
            }
        });

        RecyclerView recyclerView = this.getViewBinding().markList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rv");
        // The layout manager is attached before the adapter. Both are lazy singletons, so each
        // binding reuses the same instances.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) this.getLayoutManager());
        recyclerView = this.getViewBinding().markList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rv");
        recyclerView.setAdapter((RecyclerView.Adapter) this.getAdapter());
        // Registered for WaterEntity rows. When the adapter calls intercept, the row data is cast
        // to WaterEntity and handled as a selection at that position.
        this.getAdapter().registerInterceptor(WaterEntity.class, (new MultiTypeAdapter.TypeInterceptor() {
            @Override
            public boolean intercept(int position, Object data) {
                ANRTrace.e(8261);
                boolean result = this.selectEntity(position, (WaterEntity) data);
                ANRTrace.a(8261);
                return result;
            }

            public final boolean selectEntity(int position, WaterEntity entity) {
                ANRTrace.e(8262);
                WaterMarkViewModel viewModel = WaterMarkFragment.this.getWaterMarkViewModel();
                Intrinsics.checkNotNullExpressionValue(entity, "entity");
                // The selection is written to the view model instead of straight into the adapter.
                // The adapter is updated by the selectedWater observer below, so taps and any
                // other writer of that LiveData reach the adapter by the same path.
                viewModel.selectWater(entity);
                // Scrolls the list toward the tapped item using the layout manager set above.
                WaterMarkFragment.this.getViewBinding().markList.smoothScrollToPosition(position);
                ANRTrace.a(8262);
                return false;
            }
        }));
        BottomFunctionViewModel bottomFunctionViewModel = this.getBottomFunctionViewModel();
        Intrinsics.checkNotNullExpressionValue(bottomFunctionViewModel, "bottomFunctionViewModel");
        // Each new BottomLayout resizes roundLayout to that layout's fragmentHeight, so the
        // panel's height follows the value published by the bottom-function view model.
        LiveData layoutLiveData = bottomFunctionViewModel.getLayoutLiveData();
        layoutLiveData.observe(this.getViewLifecycleOwner(), new Observer() {
            public final void handleLayout(BottomFunctionViewModel.BottomLayout layout) {
                ANRTrace.e(3213);
                ViewUtils2.setViewHeight(WaterMarkFragment.this.getViewBinding().roundLayout, layout.fragmentHeight);
                ANRTrace.a(3213);
            }

            public void onChanged(Object value) {
                ANRTrace.e(3212);
                this.handleLayout((BottomFunctionViewModel.BottomLayout) value);
                ANRTrace.a(3212);
            }
        });
        LiveData waterList = this.getWaterMarkViewModel().getWaterList();
        waterList.observe(this.getViewLifecycleOwner(), new Observer() {
            public final void handleWaterList(List<? extends WaterEntity> list) {
                ANRTrace.e(8689);
                // A null list is ignored, so the previous items and selection stay as they were.
                if (list != null) {
                    MultiTypeAdapter adapter = WaterMarkFragment.this.getAdapter();
                    // Each entity is wrapped as an item tied to WaterMarkViewHolder, and setItems
                    // replaces the adapter's whole list.
                    List items = ItemListBuilder.create().addTyped(list, WaterMarkViewHolder.class).getItems();
                    adapter.setItems(items);
                    // pre-select the watermark stored in the camera config
                    int savedId = CameraConfig2.getWaterMarkId(AppContext.getContext());
                    Iterator iterator = list.iterator();

                    Object found;
                    // A linear search for the first entity whose id equals savedId; found stays
                    // null when nothing matches. For example, with ids 3, 7 and 9 and a saved id
                    // of 7, the loop stops at the second entity, while a saved id of 4 leaves
                    // found null. When ids repeat, only the first match is picked.
                    while (true) {
                        if (iterator.hasNext()) {
                            found = iterator.next();
                            WaterEntity it = (WaterEntity) found;
                            if (it.getId() != savedId) {
                                continue;
                            }
                            break;
                        }

                        found = null;
                        break;
                    }

                    WaterEntity entity = (WaterEntity) found;
                    // When there is no match, selectByData is skipped. This pre-selection sets the
                    // adapter directly and bypasses WaterMarkViewModel, so it does not change
                    // selectedWater.
                    if (entity != null) {
                        WaterMarkFragment.this.getAdapter().selectByData(entity);
                    }
                }

                ANRTrace.a(8689);
            }

            public void onChanged(Object value) {
                ANRTrace.e(8688);
                this.handleWaterList((List) value);
                ANRTrace.a(8688);
            }
        });
        LiveData selectedWater = this.getWaterMarkViewModel().getSelectedWater();
        // Mirrors the view model's current selection into the adapter, whether the selection came
        // from a tap routed through selectWater or from another writer.
        selectedWater.observe(this.getViewLifecycleOwner(), new Observer() {
            public final void handleSelectedWater(WaterEntity it) {
                ANRTrace.e(12845);
                WaterMarkFragment.this.getAdapter().selectByData(it);
                ANRTrace.a(12845);
            }

            public void onChanged(Object value) {
                ANRTrace.e(12844);
                this.handleSelectedWater((WaterEntity) value);
                ANRTrace.a(12844);
            }
        });
        ANRTrace.a(7288);
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ANRTrace.e(7287);
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The first getViewBinding call, which runs inside bindEvents, inflates the layout, so the
        // views are wired before the root is returned.
        this.bindEvents();
        ViewDataBinding binding = this.getViewBinding();
        Intrinsics.checkNotNullExpressionValue(binding, "mViewBinding");
        View root = binding.getRoot();
        ANRTrace.a(7287);
        return root;
    }

    @Override
    public void onDestroyView() {
        ANRTrace.e(7295);
        // The base class runs first, and then the view cache is cleared so that ids never resolve
        // to views of the destroyed tree.
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
        ANRTrace.a(7295);
    }

    @Override
    public View _$_findCachedViewById(int id) {
        ANRTrace.e(7293);
        // The map is created only when it is first needed.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = (new HashMap());
        }

        View cached = (View) this._$_findViewCache.get(id);
        View view = cached;
        // A null entry counts as a miss, so an id that found nothing is looked up again on the
        // next call.
        if (cached == null) {
            View root = this.getView();
            // Before the view exists, or after it is gone, this returns null and caches nothing.
            if (root == null) {
                ANRTrace.a(7293);
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        ANRTrace.a(7293);
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        ANRTrace.e(7294);
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

        ANRTrace.a(7294);
    }

    // slides the panel up from half the screen height
    @Override
    public void runWhenActive(@NonNull final Function0<Unit> action) {
        ANRTrace.e(7289);
        Intrinsics.checkNotNullParameter(action, "action");
        // The action goes to the base class only; this override never invokes it itself and only
        // adds the entry animation.
        super.runWhenActive(action);
        ViewDataBinding binding = this.getViewBinding();
        Intrinsics.checkNotNullExpressionValue(binding, "mViewBinding");
        // The listener is cleared before cancel so that a pending exit animation's
        // AnimationEndListener cannot run its action when cancel reports an end. Without this,
        // reopening the panel during an exit would still fire the exit action.
        binding.getRoot().animate().setListener(null).cancel();
        binding = this.getViewBinding();
        Intrinsics.checkNotNullExpressionValue(binding, "mViewBinding");
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mViewBinding.root");
        // The panel starts half the longer screen side below its resting place; for example, a
        // longer side of 2400 px gives 1200 px. It then animates to 0 over BOTTOM_DURATION, using
        // a hardware layer while the animation runs.
        root.setTranslationY(DeviceUtils.getMaxScreenSide() / 2.0F);
        binding = this.getViewBinding();
        Intrinsics.checkNotNullExpressionValue(binding, "mViewBinding");
        binding.getRoot().animate().translationY(0.0F).withLayer().setInterpolator(new EaseInterpolator())
                .setDuration(BottomFunction.BOTTOM_DURATION).start();
        ANRTrace.a(7289);
    }

    // slides the panel down, then runs the action
    @Override
    public void runWhenVisible(@NonNull final Function0<Unit> action) {
        ANRTrace.e(7290);
        Intrinsics.checkNotNullParameter(action, "action");
        ViewDataBinding binding = this.getViewBinding();
        Intrinsics.checkNotNullExpressionValue(binding, "mViewBinding");
        // This is the same cancel as in runWhenActive, so the action from an earlier, unfinished
        // exit is dropped and only this call's action can run.
        binding.getRoot().animate().setListener(null).cancel();
        binding = this.getViewBinding();
        Intrinsics.checkNotNullExpressionValue(binding, "mViewBinding");
        // The animation starts from the current offset, so an interrupted entry exits from
        // wherever it stopped. The action runs only from AnimationEndListener when the slide ends
        // or is cancelled, and the base class's runWhenVisible is not called.
        binding.getRoot().animate().setDuration(BottomFunction.BOTTOM_DURATION).withLayer()
                .setInterpolator(new ExitInterpolator())
                .translationY(DeviceUtils.getMaxScreenSide() / 2.0F).setListener(new AnimationEndListener(action)).start();
        ANRTrace.a(7290);
    }
}
