/*
 * Shows manual relight controls as three pages (face, background, atmosphere) in a ViewPager2 with
 * swiping turned off, steered by a horizontal tab list built from three string resources. Tab taps
 * go through ItemClickListener, which reaches the private binding and view model via bindingOf and
 * viewModelOf. Each page change is pushed into the shared LightViewModel's manualTabEvent, and the
 * saved selectTabIndex restores page and tab when the view is created. runWhenActive slides the
 * container up into place, and runWhenVisible hands the slide-out and the caller's callback to
 * SlideOutRunnable. Both first cancel any running container animation.
 */
package com.elrovio.studio.function.relight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovio.beautyplus.base.BaseFragment;
import com.elrovio.beautyplus.databinding.FragmentRelightManualBinding;
import com.elrovio.camera.xcamera.cover.bottomFunction.EaseInterpolator;
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.function.background.TextTabHolder;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.List;

public final class RelightManualFragment extends ViewCacheFragment {


    /**
     * Both lazies are created once per fragment instance and resolved on first access. The binding
     * is inflated with this fragment's layout inflater and then reused by every later call.
     */
    private final Lazy viewBindingLazy;
    private final Lazy viewModelLazy;
    /**
     * Map from view id to View for getCachedView, created on first lookup and emptied in
     * onDestroyView.
     */
    private HashMap viewCache62;

    public static final Companion Companion;
    @NonNull
    public static final String TAG = "RelightManual";

    static {
        ANRTrace.e(20681);
        Companion = new Companion(null);
        ANRTrace.a(20681);
    }

    public RelightManualFragment() {
        viewBindingLazy = LazyKt.lazy(new Function0<FragmentRelightManualBinding>() {
            @NonNull
            @Override
            public FragmentRelightManualBinding invoke() {
                ANRTrace.e(21797);
                ANRTrace.e(21798);
                FragmentRelightManualBinding binding = FragmentRelightManualBinding.inflate(
                        getLayoutInflater());
                ANRTrace.a(21798);
                ANRTrace.a(21797);
                return binding;
            }
        });

        viewModelLazy = LazyKt.lazy(new Function0<LightViewModel>() {
            @NonNull
            @Override
            public LightViewModel invoke() {
                ANRTrace.e(16606);
                ANRTrace.e(16607);
                LightViewModel viewModel = getParentViewModel();
                ANRTrace.a(16607);
                ANRTrace.a(16606);
                return viewModel;
            }
        });
    }

    /**
     * bindingOf and viewModelOf forward to the private lazy getters so ItemClickListener and
     * posted runnables can read them; the first call triggers inflation or the view model lookup.
     */
    public static final FragmentRelightManualBinding bindingOf(RelightManualFragment fragment) {
        ANRTrace.e(20683);
        FragmentRelightManualBinding binding = fragment.getViewBinding();
        ANRTrace.a(20683);
        return binding;
    }

    public static final LightViewModel viewModelOf(RelightManualFragment fragment) {
        ANRTrace.e(20682);
        LightViewModel viewModel = fragment.getViewModel();
        ANRTrace.a(20682);
        return viewModel;
    }

    private FragmentRelightManualBinding getViewBinding() {
        ANRTrace.e(20674);
        FragmentRelightManualBinding binding = (FragmentRelightManualBinding) viewBindingLazy.getValue();
        ANRTrace.a(20674);
        return binding;
    }

    private LightViewModel getViewModel() {
        ANRTrace.e(20675);
        LightViewModel viewModel = (LightViewModel) viewModelLazy.getValue();
        ANRTrace.a(20675);
        return viewModel;
    }

    /**
     * Scopes the view model to the parent fragment, so this fragment uses the same LightViewModel
     * instance as anything else asking that parent's provider. A parent fragment must exist when
     * this is first called.
     */
    @NonNull
    public final LightViewModel getParentViewModel() {
        ANRTrace.e(20680);
        LightViewModel viewModel = new ViewModelProvider(getParentFragment()).get(
                LightViewModel.class);
        ANRTrace.a(20680);
        return viewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        ANRTrace.e(20676);
        // Returns the root of the lazily inflated binding; inflater and container are not used.
        View root = getViewBinding().getRoot();
        ANRTrace.a(20676);
        return root;
    }


    @Override
    public void onDestroyView() {
        ANRTrace.e(20686);
        super.onDestroyView();
        // Drops cached views so getCachedView does not hand out views from the destroyed
        // hierarchy.
        clearViewCache();
        ANRTrace.a(20686);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ANRTrace.e(20677);
        super.onViewCreated(view, savedInstanceState);
        getViewBinding().lineSelect.setItemMargin(ViewUtils.dpToPx(11));
        // With swiping off, pages change only through tab taps or setCurrentItem. The offscreen
        // limit of 1 keeps a neighbouring page built on each side.
        getViewBinding().viewPager.setUserInputEnabled(false);
        getViewBinding().viewPager.setOffscreenPageLimit(1);
        getViewBinding().viewPager.setAdapter(
                new FragmentStateAdapter(this) {
                    @Override
                    public int getItemCount() {
                        ANRTrace.e(23243);
                        ANRTrace.a(23243);
                        // The count of 3 and the position-to-page mapping must follow the tab list
                        // order below. Position 0 must stay the face page for ItemClickListener's
                        // face check, and any position above 1 yields the atmosphere page.
                        return 3;
                    }

                    @NonNull
                    @Override
                    public Fragment createFragment(int position) {
                        ANRTrace.e(23244);
                        BaseFragment fragment;
                        if (position == 0) {
                            fragment = new FaceRelightFragment();
                        } else if (position == 1) {
                            fragment = new BackgroundRelightFragment();
                        } else {
                            fragment = new AtmosphereRelightFragment();
                        }
                        ANRTrace.a(23244);
                        return fragment;
                    }
                });
        getViewBinding().viewPager.registerOnPageChangeCallback(
                new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        ANRTrace.e(37748);
                        super.onPageSelected(position);
                        // Publishes each selected page index, so observers of the shared view
                        // model learn the active tab.
                        getViewModel().getManualTabEvent().setValue(position);
                        ANRTrace.a(37748);
                    }
                });
        // Restores the saved tab without animation. The adapter selection and lineSelect below are
        // set to the same index so all three agree.
        getViewBinding().viewPager.setCurrentItem(getViewModel().getSelectTabIndex(), false);
        RecyclerView recyclerView = getViewBinding().recyclerView;
        MultiTypeAdapter adapter = new MultiTypeAdapter(recyclerView.getContext());
        // Registered for Integer because the items below are string resource ids, so each tap on
        // such an item is passed to ItemClickListener.
        adapter.registerInterceptor(Integer.class, new ItemClickListener<>(adapter, this));
        // The tab order face, background, atmosphere matches the pager's page order, so a tab's
        // position is also its page index.
        List data = CollectionsKt.mutableListOf(
                ResSTRING.t_highlight_face,
                ResSTRING.t_highlight_background,
                ResSTRING.t_highlight_atmosphere);
        adapter.setItems(ItemListBuilder.create()
                .addItems(data, TextTabHolder.class)
                .build());
        adapter.selectPosition(getViewModel().getSelectTabIndex());
        getViewBinding().lineSelect.scrollToItem(getViewModel().getSelectTabIndex(), false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        ANRTrace.a(20677);
    }

    @Override
    public void clearViewCache() {
        ANRTrace.e(20685);
        HashMap hashMap = viewCache62;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.a(20685);
    }

    @Override
    public View getCachedView(int i) {
        ANRTrace.e(20684);
        HashMap hashMap = viewCache62;
        // The map is made on demand. If the fragment has no view at the moment, null is returned
        // and nothing is cached.
        if (hashMap == null) {
            viewCache62 = new HashMap<>();
        }
        View view = (View) viewCache62.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                ANRTrace.a(20684);
                return null;
            }
            view = view2.findViewById(i);
            viewCache62.put(Integer.valueOf(i), view);
        }
        ANRTrace.a(20684);
        return view;
    }


    @Override
    public void runWhenActive(@NonNull Function0<Unit> function0) {
        ANRTrace.e(20678);
        super.runWhenActive(function0);
        // The listener is cleared before cancel because Animator listeners also get onAnimationEnd
        // on cancel. Without this, a cancelled slide-out would still run its end callback.
        getViewBinding().container.animate().setListener(null).cancel();
        FrameLayout frameLayout = getViewBinding().container;
        // The container starts pushed down by the small frame height. The posted animation then
        // moves it back to 0 over 250 ms with EaseInterpolator, drawing through a hardware layer
        // during the move.
        frameLayout.setTranslationY(StudioLayoutSizes.INSTANCE.getFrameHeightSmall());
        getViewBinding().getRoot().post(new Runnable() {
            @Override
            public final void run() {
                ANRTrace.e(9341);
                bindingOf(RelightManualFragment.this).container.animate().translationY(0.0f).withLayer().setInterpolator(
                        new EaseInterpolator()).setDuration(250).start();
                ANRTrace.a(9341);
            }
        });
        ANRTrace.a(20678);
    }

    @Override
    public void runWhenVisible(@NonNull Function0<Unit> function0) {
        ANRTrace.e(20679);
        // Unlike runWhenActive, this does not call super; function0 goes to SlideOutRunnable
        // instead, and SlideOutEndListener runs a SlideOutRunnable's callback when its animation
        // ends.
        getViewBinding().container.animate().setListener(null).cancel();
        getViewBinding().getRoot().post(new SlideOutRunnable(this, function0));
        ANRTrace.a(20679);
    }

    /**
     * Empty holder created once in the static initializer; the public constructor taking a
     * DefaultConstructorMarker only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
