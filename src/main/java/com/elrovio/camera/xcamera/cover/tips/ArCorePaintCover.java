/*
 * Shows a tappable overlay on the camera screen while the TipsViewModel visibility LiveData emits
 * true, and removes it when that LiveData emits false or when the ArGroupViewModel selected
 * material changes. Four view models are fetched through getViewModel only on first use and then
 * reused, each through a kotlin Lazy field that a private getter reads. onAttach ties both
 * observers to the activity's lifecycle. On show, the visibility observer inflates the layout,
 * sets its bottom margin from BottomFunctionViewModel's layout config and installs a click
 * listener that calls resetArTracking on BpCameraViewModel. Until the layout has been inflated,
 * the binding checks in the hide paths leave nothing to do.
 */
package com.elrovio.camera.xcamera.cover.tips;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.databinding.LayoutArCorePaintBinding;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.cover.AbsLazyCover;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ArCorePaintCover extends AbsLazyCover<LayoutArCorePaintBinding> {

    /**
     * Each delegate runs its initializer once, on the first getValue, and returns the same view
     * model after that. LazyKt.lazy without a mode argument synchronizes that first call.
     */
    private final Lazy tipsViewModel$delegate;
    private final Lazy arViewModel$delegate;
    private final Lazy bpCameraViewModel$delegate;
    private final Lazy bottomViewModel$delegate;

    /**
     * Only builds the four Lazy wrappers, so constructing the cover never calls getViewModel. The
     * AR and tips models are first looked up in onAttach, the bottom model when the overlay first
     * becomes visible, and the camera model on the first tap.
     */
    public ArCorePaintCover() {
        Lazy tipsLazy;
        Lazy arLazy;
        Lazy bpCameraLazy;
        Lazy bottomLazy;

        tipsLazy = LazyKt.lazy(new Function0<TipsViewModel>() {
            @Override
            public TipsViewModel invoke() {
                ANRTrace.begin(38011);
                TipsViewModel viewModel = (TipsViewModel) ArCorePaintCover.this.getViewModel(TipsViewModel.class);
                ANRTrace.end(38011);
                return viewModel;
            }
        });
        this.tipsViewModel$delegate = tipsLazy;
        arLazy = LazyKt.lazy(new Function0<ArGroupViewModel>() {
            @Override
            public ArGroupViewModel invoke() {
                ANRTrace.begin(19203);
                ArGroupViewModel viewModel = (ArGroupViewModel) ArCorePaintCover.this.getViewModel(ArGroupViewModel.class);
                ANRTrace.end(19203);
                return viewModel;
            }
        });
        this.arViewModel$delegate = arLazy;
        bpCameraLazy = LazyKt.lazy(new Function0<BpCameraViewModel>() {
            @Override
            public BpCameraViewModel invoke() {
                ANRTrace.begin(16202);
                BpCameraViewModel viewModel = (BpCameraViewModel) ArCorePaintCover.this.getViewModel(BpCameraViewModel.class);
                ANRTrace.end(16202);
                return viewModel;
            }
        });
        this.bpCameraViewModel$delegate = bpCameraLazy;
        bottomLazy = LazyKt.lazy(new Function0<BottomFunctionViewModel>() {
            @Override
            public BottomFunctionViewModel invoke() {
                ANRTrace.begin(21864);
                BottomFunctionViewModel viewModel = (BottomFunctionViewModel) ArCorePaintCover.this.getViewModel(BottomFunctionViewModel.class);
                ANRTrace.end(21864);
                return viewModel;
            }
        });
        this.bottomViewModel$delegate = bottomLazy;
    }

    /**
     * All four getters have this shape: read the delegate, cast the value to the expected type and
     * return it. After the first call each one costs only the Lazy read.
     */
    private final TipsViewModel getTipsViewModel() {
        ANRTrace.begin(1654);
        Lazy lazy = this.tipsViewModel$delegate;
        TipsViewModel viewModel = (TipsViewModel) lazy.getValue();
        ANRTrace.end(1654);
        return viewModel;
    }

    private final ArGroupViewModel getArViewModel() {
        ANRTrace.begin(1655);
        Lazy lazy = this.arViewModel$delegate;
        ArGroupViewModel viewModel = (ArGroupViewModel) lazy.getValue();
        ANRTrace.end(1655);
        return viewModel;
    }

    private final BpCameraViewModel getBpCameraViewModel() {
        ANRTrace.begin(1656);
        Lazy lazy = this.bpCameraViewModel$delegate;
        BpCameraViewModel viewModel = (BpCameraViewModel) lazy.getValue();
        ANRTrace.end(1656);
        return viewModel;
    }

    private final BottomFunctionViewModel getBottomViewModel() {
        ANRTrace.begin(1657);
        Lazy lazy = this.bottomViewModel$delegate;
        BottomFunctionViewModel viewModel = (BottomFunctionViewModel) lazy.getValue();
        ANRTrace.end(1657);
        return viewModel;
    }

    /**
     * Left empty; view setup for this cover happens in the visibility observer, right after
     * inflateLazily.
     */
    @Override
    public void initData() {
        ANRTrace.begin(1660);
        ANRTrace.end(1660);
    }

    @Override
    public void initView() {
        ANRTrace.begin(1661);
        ANRTrace.end(1661);
    }

    @Override
    public int getLayoutId() {
        ANRTrace.begin(1659);
        ANRTrace.end(1659);
        return ResLAYOUT.layout_ar_core_paint;
    }

    /**
     * Both observers use the activity from getCoverGroup() as LifecycleOwner, so LiveData delivers
     * to them only while that activity is started and removes them when it is destroyed. Each call
     * to onAttach registers a new pair of observers.
     */
    @Override
    public void onAttach() {
        ANRTrace.begin(1658);
        ((LiveData) getArViewModel().getSelectedMaterialLiveData())
                .observe(getCoverGroup().getMActivity(), new Observer() {

                    // The material itself is ignored. Any emission, null included, only hides the
                    // overlay, and it stays hidden until the visibility LiveData emits true again.
                    public final void onMaterial(ArMaterial arMaterial) {
                        ANRTrace.begin(30059);
                        View root;
                        LayoutArCorePaintBinding layoutArCorePaintBinding = (LayoutArCorePaintBinding) ArCorePaintCover.this.getLazyBinding();
                        // If getLazyBinding gives null or the root is null, nothing happens;
                        // otherwise the root is passed to ViewUtils.gone.
                        if (layoutArCorePaintBinding != null && (root = layoutArCorePaintBinding.getRoot()) != null) {
                            ViewUtils.gone(root);
                        }
                        ANRTrace.end(30059);
                    }

                    @Override
                    public void onChanged(Object arMaterial) {
                        ANRTrace.begin(30058);
                        onMaterial((ArMaterial) arMaterial);
                        ANRTrace.end(30058);
                    }
                });
        ((LiveData) getTipsViewModel().getVisibleState())
                .observe(getCoverGroup().getMActivity(), new Observer() {

                    // Intrinsics.checkNotNullExpressionValue throws on a null value, so a null posted to the visibility
                    // LiveData crashes here rather than being read as "hide".
                    public final void onVisibleChanged(Boolean isShow) {
                        ANRTrace.begin(38733);
                        View view;
                        Intrinsics.checkNotNullExpressionValue(isShow, "isShow");
                        if (isShow.booleanValue()) {
                            // Inflation comes before any binding read on the show path, so the
                            // margin, visibility and listener steps below can find the view.
                            ArCorePaintCover.this.inflateLazily();
                            LayoutArCorePaintBinding layoutArCorePaintBinding = (LayoutArCorePaintBinding) ArCorePaintCover.this.getLazyBinding();
                            view = layoutArCorePaintBinding != null ? layoutArCorePaintBinding.getRoot() : null;
                            // The margin is the bottom panel height plus 62 dp converted by
                            // dpToPxInt. For example, a bottomHeight of 300 and a converted value
                            // of 186 give 486. It is recomputed on every true emission, so a
                            // changed layout config applies the next time the overlay is shown.
                            ViewUtils2.setBottomMargin(view, ArCorePaintCover.this.getBottomViewModel().getLayoutConfig().bottomHeight + DeviceUtils.dpToPxInt(62.0f));
                            LayoutArCorePaintBinding layoutArCorePaintBinding2 = (LayoutArCorePaintBinding) ArCorePaintCover.this.getLazyBinding();
                            if (layoutArCorePaintBinding2 != null) {
                                View root = layoutArCorePaintBinding2.getRoot();
                                if (root != null) {
                                    root.setVisibility(View.VISIBLE);
                                    // setOnClickListener replaces any earlier listener, so
                                    // repeated shows leave one listener on the root.
                                    root.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public final void onClick(View view) {
                                            ANRTrace.begin(37515);
                                            ArCorePaintCover.this.getBpCameraViewModel().resetArTracking();
                                            ANRTrace.end(37515);
                                        }
                                    });
                                }
                            }
                        } else {
                            // The hide path does not inflate, so a false emission before any show
                            // changes nothing.
                            View root;
                            LayoutArCorePaintBinding layoutArCorePaintBinding3 = (LayoutArCorePaintBinding) ArCorePaintCover.this.getLazyBinding();
                            if (layoutArCorePaintBinding3 != null && (root = layoutArCorePaintBinding3.getRoot()) != null) {
                                ViewUtils.gone(root);
                            }

                        }
                        ANRTrace.end(38733);
                    }

                    @Override
                    public void onChanged(Object isShow) {
                        ANRTrace.begin(38732);
                        onVisibleChanged((Boolean) isShow);
                        ANRTrace.end(38732);
                    }
                });
        ANRTrace.end(1658);
    }
}
