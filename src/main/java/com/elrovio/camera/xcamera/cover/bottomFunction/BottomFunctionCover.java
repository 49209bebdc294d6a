/*
 * Bottom-panel cover of the camera screen. It watches the selected BottomFunction in a shared view
 * model and shows the matching fragment through an XFunctionFragmentHelper, and it also unwinds
 * panel state on back presses. Its view models and the helper are Kotlin lazies, so none of them
 * is resolved until a getter or an observer first needs it. In onAttach, each change of the
 * selection inflates the cover's layout and gives its root the container id ResID.fl_full that the
 * helper was built with, and only after that is the function's fragment shown. initData hides the
 * root while the giphy view model reports loading, and a capture-mode event clears the selection.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.armaterial.ArGiphyMaterialViewModel;
import com.elrovio.beautyplus.databinding.CoverBottomFunctionBinding;
import com.elrovio.camera.xcamera.cover.AbsLazyCover;
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BeautyFilterViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel;
import com.elrovio.util.FunctionConfig;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.XFunctionFragmentHelper;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * description：底部功能模块
 */

public final class BottomFunctionCover extends AbsLazyCover<CoverBottomFunctionBinding> {
    @NonNull
    private final Lazy bottomFunctionViewModel = LazyKt.lazy(new Function0<BottomFunctionViewModel>() {
        @Override
        public BottomFunctionViewModel invoke() {
            ANRTrace.e(22735);
            try {
                ANRTrace.e(22736);
                BottomFunctionViewModel model = getViewModel(BottomFunctionViewModel.class);
                ANRTrace.a(22736);
                return model;
            } finally {
                ANRTrace.a(22735);
            }
        }
    });

    @NonNull
    private final Lazy cameraCaptureViewModel = LazyKt.lazy(new Function0<CameraCaptureViewModel>() {
        @Override
        public CameraCaptureViewModel invoke() {
            ANRTrace.e(20771);
            try {
                ANRTrace.e(20772);
                CameraCaptureViewModel model = getViewModel(CameraCaptureViewModel.class);
                ANRTrace.a(20772);
                return model;
            } finally {
                ANRTrace.a(20771);
            }
        }
    });
    @NonNull
    private final Lazy arGiphyViewModel = LazyKt.lazy(new Function0<ArGiphyMaterialViewModel>() {
        @Override
        public ArGiphyMaterialViewModel invoke() {
            ANRTrace.e(2111);
            try {
                ANRTrace.e(2112);
                ArGiphyMaterialViewModel model = getViewModel(ArGiphyMaterialViewModel.class);
                ANRTrace.a(2112);
                return model;
            } finally {
                ANRTrace.a(2111);
            }
        }
    });
    @NonNull
    private final Lazy cameraFilterViewModel = LazyKt.lazy(new Function0<BeautyFilterViewModel>() {
        @Override
        public BeautyFilterViewModel invoke() {
            ANRTrace.e(9436);
            try {
                ANRTrace.e(9437);
                BeautyFilterViewModel model = getViewModel(BeautyFilterViewModel.class);
                ANRTrace.a(9437);
                return model;
            } finally {
                ANRTrace.a(9436);
            }
        }
    });

    @NonNull
    private final Lazy makeupViewModel = LazyKt.lazy(new Function0<MakeupViewModel>() {
        @Override
        public MakeupViewModel invoke() {
            ANRTrace.e(27897);
            try {
                ANRTrace.e(27898);
                MakeupViewModel model = getViewModel(MakeupViewModel.class);
                ANRTrace.a(27898);
                return model;
            } finally {
                ANRTrace.a(27897);
            }
        }
    });

    /**
     * Built on first use with the activity's support fragment manager and the container id
     * ResID.fl_full, which is the same id the onAttach observer gives the inflated root before any
     * fragment is shown.
     */
    private final Lazy bottomFunctionHelper = LazyKt.lazy(new Function0<XFunctionFragmentHelper>() {
        @Override
        public XFunctionFragmentHelper invoke() {
            ANRTrace.e(3881);
            try {
                ANRTrace.e(3882);
                // The activity is read from the cover group at first access, not when the cover is
                // constructed.
                FragmentManager fm = getCoverGroup().getMActivity().getSupportFragmentManager();
                // Throws at once, naming the expression, if the activity gives back no fragment
                // manager.
                Intrinsics.checkNotNullExpressionValue(fm, "coverGroup.mActivity.supportFragmentManager");
                XFunctionFragmentHelper helper = new XFunctionFragmentHelper(fm, ResID.fl_full);
                ANRTrace.a(3882);
                return helper;
            } finally {
                ANRTrace.a(3881);
            }
        }
    });

    @NonNull
    public final BottomFunctionViewModel getBottomFunctionViewModel() {
        ANRTrace.e(17101);
        try {
            // The raw Lazy returns Object, so the value is cast; the first call runs the
            // initializer above.
            return (BottomFunctionViewModel) this.bottomFunctionViewModel.getValue();
        } finally {
            ANRTrace.a(17101);
        }
    }

    @NonNull
    public final CameraCaptureViewModel getCameraCaptureViewModel() {
        ANRTrace.e(17102);
        try {
            return (CameraCaptureViewModel) this.cameraCaptureViewModel.getValue();
        } finally {
            ANRTrace.a(17102);
        }
    }


    @NonNull
    public final ArGiphyMaterialViewModel getArGiphyViewModel() {
        ANRTrace.e(17103);
        try {
            return (ArGiphyMaterialViewModel) this.arGiphyViewModel.getValue();
        } finally {
            ANRTrace.a(17103);
        }
    }

    @NonNull
    public final BeautyFilterViewModel getCameraFilterViewModel() {
        ANRTrace.e(17104);
        try {
            return (BeautyFilterViewModel) this.cameraFilterViewModel.getValue();
        } finally {
            ANRTrace.a(17104);
        }
    }

    @NonNull
    public final MakeupViewModel getMakeupViewModel() {
        ANRTrace.e(17105);
        try {
            return (MakeupViewModel) this.makeupViewModel.getValue();
        } finally {
            ANRTrace.a(17105);
        }
    }

    private XFunctionFragmentHelper getFunctionHelper() {
        ANRTrace.e(17106);
        try {
            return (XFunctionFragmentHelper) this.bottomFunctionHelper.getValue();
        } finally {
            ANRTrace.a(17106);
        }
    }

    /**
     * A null selection is passed to the helper as a null config rather than skipped, so clearing
     * the selection also reaches the helper; otherwise the function's tag and fragment class
     * become a FunctionConfig.
     */
    private void showFunction(BottomFunction function) {
        ANRTrace.e(17110);
        try {
            if (function == null) {
                XFunctionFragmentHelper.showFunction$default(this.getFunctionHelper(), (FunctionConfig) null, null, 2, (Object) null);
            } else {
                XFunctionFragmentHelper.showFunction$default(this.getFunctionHelper(), new FunctionConfig(function.getTag(), function.getFgClass()), null, 2, (Object) null);
            }
        } finally {
            ANRTrace.a(17110);
        }
    }

    @Override
    public int getLayoutId() {
        ANRTrace.e(17107);
        try {
            // This layout is inflated by inflateLazily; until then getLazyBinding can return null,
            // which is why every use below null-checks it.
            return ResLAYOUT.cover_bottom_function;
        } finally {
            ANRTrace.a(17107);
        }
    }

    @Override
    public void initView() {
        // Empty; the root is set up in the onAttach observer once it has been inflated.
        ANRTrace.e(17108);
        try {
        } finally {
            ANRTrace.a(17108);
        }
    }

    @Override
    public void initData() {
        ANRTrace.e(17109);
        try {
            // Observed with the activity as lifecycle owner, so the observer stays registered for
            // as long as the activity lives.
            getArGiphyViewModel().getLoading().observe(this.getCoverGroup().getMActivity(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isLoading) {
                    ANRTrace.e(23830);
                    try {
                        ANRTrace.e(23831);
                        try {
                            // A null value changes nothing.
                            if (isLoading == null) {
                                return;
                            }
                            // While loading, the whole cover root is gone, and when loading ends
                            // it is visible again. If the layout has not been inflated yet,
                            // neither branch has a view to change.
                            if (isLoading) {
                                ViewDataBinding lazyBinding = BottomFunctionCover.this.getLazyBinding();
                                if (lazyBinding != null) {
                                    View root = lazyBinding.getRoot();
                                    if (root != null) {
                                        ViewUtils.gone(root);
                                    }
                                }
                            } else {
                                ViewDataBinding lazyBinding2 = BottomFunctionCover.this.getLazyBinding();
                                if (lazyBinding2 != null) {
                                    View root = lazyBinding2.getRoot();
                                    if (root != null) {
                                        ViewUtils.visible(root);
                                    }
                                }
                            }
                        } finally {
                            ANRTrace.a(23831);
                        }
                    } finally {
                        ANRTrace.a(23830);
                    }
                }
            });
        } finally {
            ANRTrace.a(17109);
        }
    }

    @Override
    public void onAttach() {
        ANRTrace.e(17112);
        // The selection observer uses the activity as owner, so it lives with the activity and, as
        // LiveData does, also receives the current value, if one is set, when it becomes active.
        try {
            ((LiveData) this.getBottomFunctionViewModel().getFunctionLiveData()).observe(this.getCoverGroup().getMActivity(), new Observer<BottomFunction>() {
                @Override
                public void onChanged(BottomFunction function) {
                    ANRTrace.e(19432);
                    try {
                        ANRTrace.e(19433);
                        try {
                            // Runs on every selection change, a null one included, so the layout
                            // exists before its id is set and before the first fragment is shown.
                            inflateLazily();
                            ViewDataBinding lazyBinding = BottomFunctionCover.this.getLazyBinding();
                            if (lazyBinding != null) {
                                View root = lazyBinding.getRoot();
                                if (root != null) {
                                    // Gives the root the container id the helper was built with,
                                    // so that id names this cover's root.
                                    root.setId(ResID.fl_full);
                                }
                            }
                            // Showing comes after the id is set; in the other order the helper
                            // would get an id that does not yet name this root.
                            BottomFunctionCover.applyFunction(BottomFunctionCover.this, function);
                        } finally {
                            ANRTrace.a(19433);
                        }
                    } finally {
                        ANRTrace.a(19432);
                    }
                }
            });
            ((LiveData) this.getCameraCaptureViewModel().getCameraCaptureModeEvent()).observe(this.getCoverGroup().getMActivity(), new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    ANRTrace.e(10506);
                    try {
                        ANRTrace.e(10507);
                        try {
                            // Only a mode value of 5 has an effect. It clears the selected
                            // function, which fires the selection observer above with null. Null
                            // and all other values are ignored.
                            if (integer != null && integer.intValue() == 5) {
                                BottomFunctionCover.this.getBottomFunctionViewModel().setFunction((BottomFunction) null);
                            }
                        } finally {
                            ANRTrace.a(10507);
                        }
                    } finally {
                        ANRTrace.a(10506);
                    }
                }
            });
        } finally {
            ANRTrace.a(17112);
        }
    }

    @Override
    public boolean consumeBackPressed() {
        ANRTrace.e(17111);
        try {
            // Runs on every press, even one that falls through to the base cover.
            this.getMakeupViewModel().clearPendingWrapper();
            if (this.getMakeupViewModel().hasSelectedGroup()) {
                this.getMakeupViewModel().setSelectedGroup(null);
                return true;
            } else {
                // While a montage function is selected the press is consumed here;
                // MontageMaterialTopBarCover, asked first, leaves montage.
                if (this.getBottomFunctionViewModel().isMontageSelected()) {
                    return true;
                } else {
                    // Comparing with true through areEqual treats a null or false value as not
                    // refreshing.
                    if (Intrinsics.areEqual(((LiveData) this.getCameraFilterViewModel().getFilterRefreshing()).getValue(), true)) {
                        this.getCameraFilterViewModel().getFilterRefreshing().setValue(false);
                        return true;
                    } else if (Intrinsics.areEqual(((LiveData) this.getCameraFilterViewModel().getListShown()).getValue(), true)) {
                        BeautyFilterViewModel.setListShownDefault(this.getCameraFilterViewModel(), false, false, 2, (Object) null);
                        return true;
                    } else {
                        // Clearing the selection fires the onAttach observer with null, which
                        // hands a null config to the helper.
                        if (this.getBottomFunctionViewModel().hasFunctionSelected()) {
                            this.getBottomFunctionViewModel().setFunction((BottomFunction) null);
                            return true;
                        }
                        return super.consumeBackPressed();
                    }
                }
            }
        } finally {
            ANRTrace.a(17111);
        }
    }

    /**
     * Static entry point used by the selection observer; it forwards to the private showFunction.
     */
    public static final void applyFunction(BottomFunctionCover $this, BottomFunction function) {
        ANRTrace.e(17113);
        try {
            $this.showFunction(function);
        } finally {
            ANRTrace.a(17113);
        }
    }
}
