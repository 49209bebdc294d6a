/*
 * Shows the materials of one makeup group as a horizontal list in the camera's bottom effect
 * panel, with a "none" entry first, and keeps that list in step with view models scoped to the
 * host activity. Companion.newInstance stores a group index that onViewCreated resolves against
 * the view model's group list to build the first items. After that, LiveData observers for looks,
 * beauty and overlay materials, screen ratio and downloads rebuild the list, reselect items or
 * redraw rows. Taps go through adapter interceptors into MakeupViewModel, and a scroll listener
 * logs impressions of the first materials while the fragment is visible to the user.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.beautyplus.databinding.FragmentStudioMakeupChildBinding;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel;
import com.elrovio.camera.xcamera.cover.tips.TipsViewModel;
import com.elrovio.repository.child.makeup.MakeupGroup;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.elrovio.repository.child.makeup.MakeupMaterialRepository;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.MainThread2;
import com.elrovio.util.VisibleItemScrollListener;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.template.bean.LookMaterial;
import com.renvozo.template.bean.MakeupFilterState;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MakeupChildFragment extends ViewCacheFragment {

    /**
     * Holds the newInstance factory; the constructor that takes the marker only forwards to the
     * private one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Created on first use by a shared initializer. onViewCreated removes this one instance and
     * adds it again, and the look and screen-ratio observers change its highlight flag and paint
     * colour.
     */
    @NonNull
    private final Lazy presetItemDecoration = LazyKt.lazy(MakeupChildFragmentPresetItemDecorationInitializer.INSTANCE);

    /**
     * Needs an attached fragment: if getContext returns null here, the Kotlin intrinsic throws a
     * NullPointerException before the adapter is built.
     */
    @NonNull
    private final Lazy mAdapter = LazyKt.lazy(new Function0<MakeupChildAdapter>() {
        @NonNull
        @Override
        public MakeupChildAdapter invoke() {
            Context context = MakeupChildFragment.this.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkNotNullExpressionValue(context, "context!!");

            return new MakeupChildAdapter(context);
        }
    });

    /**
     * Horizontal and not reversed; every smoothScrollToPosition call in this class goes through
     * this manager.
     */
    @NonNull
    private final Lazy mLayoutManager = LazyKt.lazy(new Function0<FastCenterScrollLayoutManager>() {
        @NonNull
        @Override
        public FastCenterScrollLayoutManager invoke() {
            return new FastCenterScrollLayoutManager(MakeupChildFragment.this.getContext(), RecyclerView.HORIZONTAL, false);
        }
    });

    /**
     * Each view model comes from a ViewModelProvider keyed on the host activity. The fragment
     * therefore shares one instance with anything else using that activity as owner. Reading it
     * before the fragment is attached throws a NullPointerException.
     */
    @NonNull
    private final Lazy makeupViewModel = LazyKt.lazy(new Function0<MakeupViewModel>() {
        @NonNull
        @Override
        public MakeupViewModel invoke() {
            FragmentActivity activity = MakeupChildFragment.this.getFragmentActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            return new ViewModelProvider(activity).get(MakeupViewModel.class);
        }
    });

    /**
     * Supplies the screen-ratio change event that switches the list between dark and light
     * styling.
     */
    @NonNull
    private final Lazy cameraConfigViewModel = LazyKt.lazy(new Function0<CameraConfigViewModel>() {
        @NonNull
        @Override
        public CameraConfigViewModel invoke() {
            FragmentActivity activity = MakeupChildFragment.this.getFragmentActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            return new ViewModelProvider(activity).get(CameraConfigViewModel.class);
        }
    });

    @NonNull
    private final Lazy lookViewModel = LazyKt.lazy(new Function0<LookViewModel>() {
        @NonNull
        @Override
        public LookViewModel invoke() {
            FragmentActivity activity = MakeupChildFragment.this.getFragmentActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            return new ViewModelProvider(activity).get(LookViewModel.class);
        }
    });

    /**
     * Supplies the tip signal. Its duration is reused whenever a selection shows a material's
     * display name.
     */
    @NonNull
    private final Lazy tipsViewModel = LazyKt.lazy(new Function0<TipsViewModel>() {
        @NonNull
        @Override
        public TipsViewModel invoke() {
            FragmentActivity activity = MakeupChildFragment.this.getFragmentActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            return new ViewModelProvider(activity).get(TipsViewModel.class);
        }
    });

    /**
     * Inflated without a parent so that onCreateView can hand the root to the framework. Because
     * the Lazy keeps the binding, every view this fragment instance creates reuses the same root
     * and the same rvChild.
     */
    @NonNull
    private final Lazy mViewBinding = LazyKt.lazy(new Function0<FragmentStudioMakeupChildBinding>() {
        @NonNull
        @Override
        public FragmentStudioMakeupChildBinding invoke() {
            return FragmentStudioMakeupChildBinding.inflate(getLayoutInflater(), null, false);
        }
    });

    /**
     * Null until onViewCreated resolves the "position" argument. onShow, every observer and the
     * none interceptor do nothing while it is null.
     */
    @Nullable
    private MakeupGroup selectedGroup;

    /**
     * The single String item always placed at adapter position 0. Selecting it by data marks
     * "none", and tapping it runs the String interceptor.
     */
    @NonNull
    private final String noneKey = "none";

    /**
     * Logs impressions only while isUserVisible is true. The HashMap passed in starts with a
     * capacity of 32.
     */
    @NonNull
    private VisibleItemScrollListener<String> selectionHelper = new VisibleItemScrollListener<String>(new HashMap<>(32), true) {

        @Override
        public boolean canReport() {
            return MakeupChildFragment.this.isUserVisible();
        }

        @Override
        public void accept(@Nullable Integer position, @Nullable RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof MakeupMaterialHorizontalViewHolder) {
                // Position 0 is always the none entry, so positions 1 and 2 are the first two rows
                // after it. These are either the first two materials, or the look material and the
                // first group material when a look adds one.
                if ((Intrinsics.areEqual(position, 1) || Intrinsics.areEqual(position, 2))) {
                    ItemWrapper wrapper = ((MakeupMaterialHorizontalViewHolder) viewHolder).getItem();
                    if (wrapper == null) return;
                    MakeupMaterial entity = (MakeupMaterial) wrapper.getEntity();
                    if (entity == null) return;
                    //上报
                    if (markVisible(entity.getSafeOnlineId())) {
                        // Logged only when markVisible accepts the material's online id. The map
                        // holds the module label plus the material's statistic key mapped to that
                        // same id.
                        Map<String, String> map = new HashMap<>();
                        map.put("模块", "自拍");
                        map.put(entity.getStatisticKey(), entity.getSafeOnlineId());
                        AnalyticsAgent2.logEventInternal("makeup_material_imp", map);
                    }
                }
            }
        }
    };

    public MakeupChildFragment() {
    }

    @NonNull
    public final CameraConfigViewModel getCameraConfigViewModel() {
        return ((CameraConfigViewModel) this.cameraConfigViewModel.getValue());
    }

    @Nullable
    public final MakeupGroup getSelectedGroup() {
        return this.selectedGroup;
    }

    @NonNull
    public final LookViewModel getLookViewModel() {
        return ((LookViewModel) this.lookViewModel.getValue());
    }

    @NonNull
    public final MakeupChildAdapter getAdapter() {
        return ((MakeupChildAdapter) this.mAdapter.getValue());
    }

    @NonNull
    public final FastCenterScrollLayoutManager getLayoutManager() {
        return ((FastCenterScrollLayoutManager) this.mLayoutManager.getValue());
    }

    @NonNull
    public final FragmentStudioMakeupChildBinding getViewBinding() {
        return ((FragmentStudioMakeupChildBinding) this.mViewBinding.getValue());
    }

    @NonNull
    public final MakeupViewModel getMakeupViewModel() {
        return ((MakeupViewModel) this.makeupViewModel.getValue());
    }

    @NonNull
    public final String getNoneKey() {
        return this.noneKey;
    }

    @NonNull
    public final MakeupPresetItemDecoration getPresetItemDecoration() {
        return ((MakeupPresetItemDecoration) this.presetItemDecoration.getValue());
    }

    @NonNull
    public final TipsViewModel getTipsViewModel() {
        return ((TipsViewModel) this.tipsViewModel.getValue());
    }

    @NonNull
    public final VisibleItemScrollListener<String> getSelectionHelper() {
        return this.selectionHelper;
    }

    /**
     * Null events are ignored. Otherwise refreshByData redraws the row holding this material; each
     * of the four download observers ends up here.
     */
    public final void refreshMaterial(@Nullable MakeupMaterial entity) {
        if (entity != null) {
            ((MultiTypeAdapter) getAdapter()).refreshByData(entity);
        }
    }

    public final void setSelectedGroup(@Nullable MakeupGroup group) {
        this.selectedGroup = group;
    }

    /**
     * checkNotNullParameter throws on null. The new listener is attached to rvChild only the next
     * time onViewCreated runs.
     */
    public final void setSelectionHelper(@NonNull VisibleItemScrollListener<String> helper) {
        Intrinsics.checkNotNullParameter(helper, "<set-?>");
        this.selectionHelper = helper;
    }

    /**
     * Scrolls to the chosen group's position through a runnable posted with
     * MainThread2.runOnMainSafely. Nothing is posted before a group has been resolved.
     */
    @Override
    public void onShow() {
        super.onShow();
        MakeupGroup group = this.selectedGroup;
        if (group != null) {
            MainThread2.runOnMainSafely(this.getFragmentActivity(), new ScrollToPositionRunnable(group, this));
        }

    }

    /**
     * Returns the root of the cached binding, so a recreated view reuses the same hierarchy
     * instead of inflating a new one.
     */
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding binding = this.getViewBinding();
        Intrinsics.checkNotNullExpressionValue(binding, "mViewBinding");
        return binding.getRoot();
    }

    /**
     * Empties the id-to-view cache so that getCachedView does not return views from the hierarchy
     * that was just destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // rvChild is reused across view creations, so removing the decoration before adding it
        // keeps exactly one copy attached.
        this.getViewBinding().rvChild.removeItemDecoration((RecyclerView.ItemDecoration) this.getPresetItemDecoration());
        this.getViewBinding().rvChild.addItemDecoration((RecyclerView.ItemDecoration) this.getPresetItemDecoration());
        RecyclerView recyclerView = this.getViewBinding().rvChild;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rvChild");
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) this.getLayoutManager());
        recyclerView = this.getViewBinding().rvChild;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rvChild");
        recyclerView.setAdapter((RecyclerView.Adapter) this.getAdapter());
        // Removing the listener first stops a repeated onViewCreated from leaving an extra
        // registration of the same listener on the reused RecyclerView.
        VisibleItemScrollListener<String> helper = this.selectionHelper;
        recyclerView = this.getViewBinding().rvChild;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rvChild");
        recyclerView.removeOnScrollListener(helper);
        helper.attachTo(recyclerView);
        // Progress, failure and start events only redraw the affected row. They are bound to the
        // view lifecycle, so they stop arriving after onDestroyView.
        NoStickLiveData liveData = MakeupMaterialRepository.INSTANCE.getDownloadObserver().progressEvent();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        liveData.observe(owner, new Observer<MakeupMaterial>() {
            public void onChanged(@Nullable MakeupMaterial it) {
                MakeupChildFragment.this.refreshMaterial(it);
            }
        });
        liveData = MakeupMaterialRepository.INSTANCE.getDownloadObserver().failedEvent();
        owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        liveData.observe(owner, new Observer<MakeupMaterial>() {
            public void onChanged(@Nullable MakeupMaterial it) {
                MakeupChildFragment.this.refreshMaterial(it);
            }
        });
        liveData = MakeupMaterialRepository.INSTANCE.getDownloadObserver().startEvent();
        owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        liveData.observe(owner, new Observer<MakeupMaterial>() {
            public void onChanged(@Nullable MakeupMaterial it) {
                MakeupChildFragment.this.refreshMaterial(it);
            }
        });
        liveData = MakeupMaterialRepository.INSTANCE.getDownloadObserver().successEvent();
        owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        liveData.observe(owner, new Observer<MakeupMaterial>() {
            public void onChanged(@Nullable MakeupMaterial it) {
                if (it != null) {
                    MakeupGroup group = MakeupChildFragment.this.getSelectedGroup();
                    // A selection is tried only when the material has this fragment's group type
                    // and equals the wrapper currently held in the view model's selected-wrapper
                    // LiveData. Otherwise the finished download only redraws its row.
                    if (group != null && group.getType() == it.getType() && Intrinsics.areEqual(it,
                            MakeupChildFragment.this.getMakeupViewModel().getSelectedWrapperLive().getValue())) {
                        // Read before the selection call, so the tip compares against the position
                        // that was selected before this download finished.
                        int previewPosition = ((MultiTypeAdapter) MakeupChildFragment.this.getAdapter()).getSelectPosition();
                        // 需要检测是否要选中
                        if (MakeupViewModel.selectWrapperWithDefaults(MakeupChildFragment.this.getMakeupViewModel(),
                                0, it, false, true, false, 16, null)) {
                            MakeupGroup currentGroup = MakeupChildFragment.this.getSelectedGroup();
                            List items;
                            int index;
                            // indexOf gives -1 when the material is missing from the selected
                            // items, and a null group falls back to 0. For example, with the
                            // previous selection at position 3 and the material at index 1, the
                            // tip receives true.
                            if (currentGroup != null && (items = currentGroup.getSelectedItems()) != null) {
                                index = items.indexOf(it);
                            } else {
                                index = 0;
                            }
                            MakeupChildFragment.this.getTipsViewModel().showTipSignal(it.getDisplayName(), MakeupChildFragment.this.getTipsViewModel().getTipsSignal().getDuration(), index < previewPosition);
                        }
                    }
                }
                // Runs after any selection attempt, so the row is redrawn with its post-download
                // state even when no selection was made.
                MakeupChildFragment.this.refreshMaterial(it);
            }
        });
        ((LiveData) this.getCameraConfigViewModel().getScreenRatioChangeEvent()).observe(this.getViewLifecycleOwner(), new Observer<Integer>() {
            public void onChanged(@Nullable Integer it) {
                // A value of 3 switches the adapter to the dark theme and gives the highlight
                // paint one colour. Any other value, including null, restores the light theme and
                // the other colour. Both branches refresh every row with the GROUP payload.
                if (it != null && it == 3) {
                    MakeupChildFragment.this.getAdapter().setDarkTheme(true);
                    MakeupChildFragment.this.getPresetItemDecoration().getHighlightPaint().setColor(1308622847);
                    ((MultiTypeAdapter) MakeupChildFragment.this.getAdapter()).refreshAllWithPayload(
                            MakeupAdapter.GROUP);
                } else {
                    MakeupChildFragment.this.getAdapter().setDarkTheme(false);
                    MakeupChildFragment.this.getPresetItemDecoration().getHighlightPaint().setColor(855638016);
                    ((MultiTypeAdapter) MakeupChildFragment.this.getAdapter()).refreshAllWithPayload(
                            MakeupAdapter.GROUP);
                }
            }
        });
        // "position" comes from newInstance and defaults to -1. If the group list has not been
        // loaded yet, selectedGroup stays null and every observer below skips its work.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            int position = arguments.getInt("position", -1);
            List groups = (List) ((LiveData) this.getMakeupViewModel().getGroupListLive()).getValue();
            if (groups != null) {
                this.selectedGroup = (MakeupGroup) groups.get(position);
                MultiTypeAdapter adapter = this.getAdapter();
                // The none entry is added first, which is the reason position 0 and the noneKey
                // selections elsewhere refer to it.
                ItemListBuilder builder = ItemListBuilder.create().addTyped(CollectionsKt.mutableListOf(new String[]{this.noneKey}),
                        MakeupNoneViewHolder.class);
                MakeupMaterialHelper.Companion helperCompanion = MakeupMaterialHelper.Companion;
                MakeupGroup group = this.selectedGroup;
                if (group == null) {
                    Intrinsics.throwNpe();
                }
                // Slider-type groups list all of their items; other types list only their selected
                // items. A non-slider group with two selected items therefore yields none, item,
                // item.
                if (helperCompanion.isSliderType(group.getType())) {
                    group = this.selectedGroup;
                    if (group == null) {
                        Intrinsics.throwNpe();
                    }
                    builder.addTyped(group.getItems(), MakeupMaterialHorizontalViewHolder.class);
                } else {
                    group = this.selectedGroup;
                    if (group == null) {
                        Intrinsics.throwNpe();
                    }
                    builder.addTyped(group.getSelectedItems(), MakeupMaterialHorizontalViewHolder.class);
                }

                // This fills the initial list. The look observer below replaces it with applyItems
                // once the look LiveData delivers a value.
                adapter.setItems(builder.getItems());
            }
        }

        // Rebuilds the list whenever the look changes. Any material the look contributes for this
        // group is placed at position 1, between the none entry and the group's own items.
        liveData = this.getMakeupViewModel().getLookMaterialLive();
        owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        liveData.observe(owner, new Observer<LookMaterial>() {
            public void onChanged(@Nullable LookMaterial material) {
                MakeupGroup groupData = MakeupChildFragment.this.getSelectedGroup();
                if (groupData != null) {
                    MakeupMaterial lookMaterial = null;
                    // A null look or the default look contributes nothing. Otherwise the look's
                    // makeup SparseArray is read by this group's type, so a group of type 2 takes
                    // entry 2, which gives at most one material.
                    if (material != null && !material.isDefaultLook()) {
                        MakeupFilterState effectBean = material.getEffectBean();
                        if (effectBean != null) {
                            SparseArray materials = effectBean.getMakeupItems();
                            if (materials != null) {
                                lookMaterial = (MakeupMaterial) materials.get(groupData.getType());
                            }
                        }
                    }

                    // The decoration is highlighted exactly when the look supplied a material for
                    // this group.
                    MakeupPresetItemDecoration decoration = MakeupChildFragment.this.getPresetItemDecoration();
                    boolean highlighted;
                    if (lookMaterial != null) {
                        highlighted = true;
                    } else {
                        highlighted = false;
                    }

                    decoration.setHighlighted(highlighted);
                    MultiTypeAdapter adapter = MakeupChildFragment.this.getAdapter();
                    ItemListBuilder builder = ItemListBuilder.create();
                    ArrayList<String> noneItems = new ArrayList<>();
                    noneItems.add(MakeupChildFragment.this.getNoneKey());
                    builder = builder.addTyped(noneItems, MakeupNoneViewHolder.class);
                    if (lookMaterial != null) {
                        ArrayList<MakeupMaterial> lookItems = new ArrayList<>();
                        lookItems.add(lookMaterial);
                        builder.addTyped(lookItems, MakeupMaterialHorizontalViewHolder.class);
                    }

                    if (MakeupMaterialHelper.Companion.isSliderType(groupData.getType())) {
                        builder.addTyped(groupData.getItems(), MakeupMaterialHorizontalViewHolder.class);
                    } else {
                        builder.addTyped(groupData.getSelectedItems(), MakeupMaterialHorizontalViewHolder.class);
                    }

                    // Unlike the initial setItems, this goes through applyItems with false as its
                    // flag.
                    adapter.applyItems(builder.getItems(), false);
                }

            }
        });
        ((LiveData) this.getMakeupViewModel().getBeautyWrappersLive()).observe(this.getViewLifecycleOwner(), new Observer<SparseArray<MakeupMaterial>>() {
            // The stored beauty material for this group's type decides the selection. Non-slider
            // groups always reselect: the stored material and a scroll to its index, or the none
            // entry and a scroll to 0 when nothing is stored. Slider groups act only when a stored
            // material exists and is enabled; missing or disabled slider entries are left to the
            // overlay observer.
            public void onChanged(@Nullable SparseArray<MakeupMaterial> it) {
                MakeupGroup groupData = MakeupChildFragment.this.getSelectedGroup();
                if (groupData != null) {
                    MakeupMaterial entity = (MakeupMaterial) it.get(groupData.getType());
                    if (!MakeupMaterialHelper.Companion.isSliderType(groupData.getType()) || entity != null && entity.isEnabledState()) {
                        if (entity == null) {
                            ((MultiTypeAdapter) MakeupChildFragment.this.getAdapter()).selectByData(MakeupChildFragment.this.getNoneKey());
                            MakeupChildFragment.this.getViewBinding().rvChild.smoothScrollToPosition(0);
                        } else {
                            ((MultiTypeAdapter) MakeupChildFragment.this.getAdapter()).selectByData(entity);
                            MakeupChildFragment.this.getViewBinding().rvChild.smoothScrollToPosition(((MultiTypeAdapter) MakeupChildFragment.this.getAdapter()).indexOfData(entity));
                        }
                    }
                }

            }
        });
        ((LiveData) this.getMakeupViewModel().getOverlayWrappersLive()).observe(this.getViewLifecycleOwner(), new Observer<SparseArray<MakeupMaterial>>() {
            public void onChanged(@Nullable SparseArray<MakeupMaterial> it) {
                MakeupGroup groupData = MakeupChildFragment.this.getSelectedGroup();
                // Acts only for slider groups, and an overlay material for the type wins. Without
                // one, the list falls back to the none entry only when the beauty wrapper for that
                // type is absent or disabled, so an enabled beauty selection stays selected.
                if (groupData != null && MakeupMaterialHelper.Companion.isSliderType(groupData.getType())) {
                    MakeupMaterial entity = (MakeupMaterial) it.get(groupData.getType());
                    if (entity == null) {
                        MakeupMaterial beautyWrapper = MakeupChildFragment.this.getMakeupViewModel().getBeautyWrapper(groupData.getType());
                        boolean enabled;
                        if (beautyWrapper != null && beautyWrapper.isEnabledState()) {
                            enabled = true;
                        } else {
                            enabled = false;
                        }

                        if (!enabled) {
                            ((MultiTypeAdapter) MakeupChildFragment.this.getAdapter()).selectByData(MakeupChildFragment.this.getNoneKey());
                            MakeupChildFragment.this.getViewBinding().rvChild.smoothScrollToPosition(0);
                        }
                    } else {
                        ((MultiTypeAdapter) MakeupChildFragment.this.getAdapter()).selectByData(entity);
                        MakeupChildFragment.this.getViewBinding().rvChild.smoothScrollToPosition(((MultiTypeAdapter) MakeupChildFragment.this.getAdapter()).indexOfData(entity));
                    }
                }

            }
        });
        // 上报选中曝光
        ((LiveData) this.getMakeupViewModel().getSelectedGroupLive()).observe(this.getViewLifecycleOwner(), new Observer<MakeupGroup>() {
            // A null group clears the impression marks, so the same ids can be logged again later.
            // A group equal to this fragment's group re-reports the rows visible now; any other
            // group is ignored.
            public void onChanged(@Nullable MakeupGroup group) {
                if (group == null) {
                    MakeupChildFragment.this.getSelectionHelper().clearVisible();
                } else if (Intrinsics.areEqual(group, MakeupChildFragment.this.getSelectedGroup())) {
                    VisibleItemScrollListener listener = MakeupChildFragment.this.getSelectionHelper();
                    RecyclerView childList = MakeupChildFragment.this.getViewBinding().rvChild;
                    Intrinsics.checkNotNullExpressionValue(childList, "mViewBinding.rvChild");
                    listener.reportVisible(childList);
                }

            }
        });
        // TIPS: Adapter Callbacks
        this.getAdapter().registerInterceptor(MakeupMaterial.class, new MultiTypeAdapter.TypeInterceptor<MakeupMaterial>() {
            @Override
            public boolean intercept(int position, MakeupMaterial material) {
                // The old selection is read first, so the tip direction compares the tapped
                // position with the previous one. Only when the view model accepts the selection
                // is the name tip shown and the list scrolled to the tapped row. The interceptor
                // always returns false to the adapter.
                int previewPosition = ((MultiTypeAdapter) MakeupChildFragment.this.getAdapter()).getSelectPosition();
                // 需要检测是否要选中
                if (MakeupViewModel.selectWrapperWithDefaults(MakeupChildFragment.this.getMakeupViewModel(),
                        position, material, false, false, false, 28, null)) {
                    MakeupChildFragment.this.getTipsViewModel().showTipSignal(material.getDisplayName(), MakeupChildFragment.this.getTipsViewModel().getTipsSignal().getDuration(), position < previewPosition);
                    MakeupChildFragment.this.getViewBinding().rvChild.smoothScrollToPosition(position);
                }

                return false;
            }
        });
        // A tap on the none entry always reports a makeup cancel. The group selection is cleared
        // only once this fragment has resolved its group, and the interceptor always returns
        // false.
        this.getAdapter().registerInterceptor(String.class, new MultiTypeAdapter.TypeInterceptor<String>() {
            @Override
            public boolean intercept(int position, String it) {
                MakeupChildFragment.this.getMakeupViewModel().reportMakeupCancel();
                if (MakeupChildFragment.this.getSelectedGroup() != null) {
                    MakeupChildFragment.this.getMakeupViewModel().clearSelectedGroup();
                }

                return false;
            }
        });
    }

    /**
     * Maps view ids to the views found for them. It is created on first lookup and emptied when
     * the view is destroyed.
     */
    private HashMap viewCache7;


    @Override
    public void clearViewCache() {
        if (this.viewCache7 != null) {
          this.viewCache7.clear();
        }
    }

    /**
     * Returns null while no view exists. A lookup that finds no view stores null, and because get
     * returns null either way, the next call searches the hierarchy again.
     */
    @Override
    public View getCachedView(int variable) {
        if (this.viewCache7 == null) {
            this.viewCache7 = new HashMap();
        }
        View view = (View) viewCache7.get(variable);
        if (view == null) {
            View view1 = this.getView();
            if (view1 == null) {
                return null;
            }
            view = view1.findViewById(variable);
            this.viewCache7.put(variable, view);
        }
        return view;
    }

    /**
     * newInstance stores the group index under "position", which onViewCreated later uses as an
     * index into the view model's group list.
     */
    public static final class Companion {
        @NonNull
        public final MakeupChildFragment newInstance(int position) {
            MakeupChildFragment fragment = new MakeupChildFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
