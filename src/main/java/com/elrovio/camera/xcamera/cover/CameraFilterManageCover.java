/*
 * Shows or hides the filter manager page in response to the filter view model's refreshing flag.
 * onAttach observes that LiveData with the activity as lifecycle owner. A true value inflates the
 * lazy layout and adds a FilterManagerFragment into its container, and a false value removes the
 * fragment. The fragment's back action writes false to the same flag, so closing from the page
 * also goes through the observer's hide path. The view model is fetched lazily on first use, and
 * the static access$ methods let the nested classes reach the private members.
 */
package com.elrovio.camera.xcamera.cover;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.databinding.CoverCameraFilterManageBinding;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BeautyFilterViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.FilterManagerFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.FragmentBuilder;
import com.res.ANRTrace;
import com.res.provider.ResANIM;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraFilterManageCover extends AbsLazyCover<CoverCameraFilterManageBinding> {

    /**
     * Created on the first getValue through CameraFilterViewModelInitializer, so getViewModel is
     * not called while the cover is being constructed.
     */
    private final Lazy cameraFilterViewModel;

    /**
     * Acts as the shown marker. showFilterManage only adds a fragment when this is null, and
     * hideFilterManage only removes one when it is set, so a repeated true or false value is
     * ignored.
     */
    private FilterManagerFragment filterManagerFragment;

    private final BeautyFilterViewModel getFilterViewModel() {
        ANRTrace.e(9074);
        BeautyFilterViewModel r0 = (BeautyFilterViewModel) this.cameraFilterViewModel.getValue();
        ANRTrace.a(9074);
        return r0;
    }

    private final void hideFilterManage() {
        ANRTrace.e(9079);
        if (this.filterManagerFragment != null) {
            // The fragment is removed by its class, with the same animation pair used to add it.
            // The field is then cleared so the next show adds a new fragment.
            FragmentBuilder.Companion.getInstance().removeFragment(FilterManagerFragment.class, ResANIM.beauty_bottom_menu_up, ResANIM.beauty_bottom_menu_down);
            this.filterManagerFragment = null;
        }
        ANRTrace.a(9079);
    }

    private final void showFilterManage() {
        ANRTrace.e(9078);
        if (this.filterManagerFragment == null) {
            FragmentBuilder instance = FragmentBuilder.Companion.getInstance();
            ViewDataBinding lazyBinding = getLazyBinding();
            // The binding must exist here, and a null binding throws NullPointerException. The
            // observer calls inflateLazily just before this method for that reason.
            if (lazyBinding == null) {
                Intrinsics.throwNpe();
            }
            FrameLayout frameLayout = ((CoverCameraFilterManageBinding) lazyBinding).filterContainer;
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "mViewBinding!!.flFilterManage");
            this.filterManagerFragment = (FilterManagerFragment) instance.addFragment(frameLayout, FilterManagerFragment.class, ResANIM.beauty_bottom_menu_up, ResANIM.beauty_bottom_menu_down);
            FilterManagerFragment filterManagerFragment2 = this.filterManagerFragment;
            // If addFragment gives back null, no back action is set and the field stays null.
            if (filterManagerFragment2 != null) {
                // closing the manager page resets the show flag in the view model
                final class BackAction extends Lambda implements Function0 {
                    final CameraFilterManageCover cover;

                    BackAction(CameraFilterManageCover cover) {
                        super(0);
                        this.cover = cover;
                    }

                    @Override
                    public Object invoke() {
                        ANRTrace.e(32013);
                        closeFilterManage();
                        Unit unit = Unit.INSTANCE;
                        ANRTrace.a(32013);
                        return unit;
                    }

                    public final void closeFilterManage() {
                        ANRTrace.e(32014);
                        // Writing false makes the observer from onAttach call hideFilterManage,
                        // which removes the fragment and clears the field.
                        CameraFilterManageCover.access$getFilterViewModel(cover).getFilterRefreshing().setValue(Boolean.FALSE);
                        ANRTrace.a(32014);
                    }
                }
                filterManagerFragment2.setBackAction(new BackAction(this));
            }
        }
        ANRTrace.a(9078);
    }

    public CameraFilterManageCover() {
        final class CameraFilterViewModelInitializer extends Lambda implements Function0 {
            final CameraFilterManageCover cover;

            CameraFilterViewModelInitializer(CameraFilterManageCover cover) {
                super(0);
                this.cover = cover;
            }

            @NonNull
            public final BeautyFilterViewModel createViewModel() {
                ANRTrace.e(34126);
                BeautyFilterViewModel viewModel = cover.getViewModel(BeautyFilterViewModel.class);
                ANRTrace.a(34126);
                return viewModel;
            }

            @Override
            public Object invoke() {
                ANRTrace.e(34125);
                BeautyFilterViewModel viewModel = createViewModel();
                ANRTrace.a(34125);
                return viewModel;
            }
        }
        // Kotlin's lazy uses its synchronized mode by default, so the initializer runs at most
        // once.
        this.cameraFilterViewModel = LazyKt.lazy(new CameraFilterViewModelInitializer(this));
    }

    @Override
    public int getLayoutId() {
        ANRTrace.e(9075);
        ANRTrace.a(9075);
        return ResLAYOUT.cover_camera_filter_manage;
    }

    @Override
    public void onAttach() {
        ANRTrace.e(9080);
        ((LiveData) getFilterViewModel().getFilterRefreshing()).observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {
            public final void onFilterManageChanged(Boolean show) {
                ANRTrace.e(41880);
                // A null value fails this check with an exception instead of being treated as
                // false.
                Intrinsics.checkExpressionValueIsNotNull(show, "it");
                if (show) {
                    // Inflation must come before showing, because showFilterManage reads the lazy
                    // binding and fails when it is null.
                    CameraFilterManageCover.this.inflateLazily();
                    CameraFilterManageCover.access$showFilterManage(CameraFilterManageCover.this);
                } else {
                    CameraFilterManageCover.access$hideFilterManage(CameraFilterManageCover.this);
                }
                ANRTrace.a(41880);
            }

            @Override
            public void onChanged(Boolean value) {
                ANRTrace.e(41879);
                onFilterManageChanged(value);
                ANRTrace.a(41879);
            }
        });
        ANRTrace.a(9080);
    }

    @Override
    public void initView() {
        ANRTrace.e(9076);
        ANRTrace.a(9076);
    }

    @Override
    public void initData() {
        ANRTrace.e(9077);
        ANRTrace.a(9077);
    }

    /**
     * Static bridges used by BackAction and the observer; each one only forwards to the private
     * member.
     */
    public static final BeautyFilterViewModel access$getFilterViewModel(CameraFilterManageCover $this) {
        ANRTrace.e(9081);
        BeautyFilterViewModel r1 = $this.getFilterViewModel();
        ANRTrace.a(9081);
        return r1;
    }

    public static final void access$hideFilterManage(CameraFilterManageCover $this) {
        ANRTrace.e(9083);
        $this.hideFilterManage();
        ANRTrace.a(9083);
    }

    public static final void access$showFilterManage(CameraFilterManageCover $this) {
        ANRTrace.e(9082);
        $this.showFilterManage();
        ANRTrace.a(9082);
    }
}
