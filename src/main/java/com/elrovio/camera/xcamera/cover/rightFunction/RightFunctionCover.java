/*
 * Shows a right-side column that hosts a vertical makeup-style fragment for the selected makeup
 * group, plus a scroll tip that scales in and out beside it. Observers registered in onAttach
 * react to the selected group and material in MakeupViewModel and route the result through
 * applyGroup and showGroup, which inflate the layout lazily and swap the fragment in the fl_right
 * container. Observers registered in initData hide the whole cover while the AR material view
 * model loads and reposition both views when the bottom layout or the screen ratio changes. On a
 * ratio change the observers store start and end offsets in two FloatValuer objects, and
 * onPreviewRectChanged then samples them with its fraction to move the views. selectedGroup and
 * tipsShown hold the last applied state, so repeated identical requests do nothing.
 */
package com.elrovio.camera.xcamera.cover.rightFunction;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.armaterial.ArGiphyMaterialViewModel;
import com.elrovio.beautyplus.databinding.CoverRightFunctionBinding;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.camera.animation.ListUtils;
import com.elrovio.camera.xcamera.cover.AbsLazyCover;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupConfig;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel;
import com.elrovio.camera.xcamera.cover.rightFunction.makupStyle.MakeupVerticalFragment;
import com.elrovio.repository.child.makeup.MakeupGroup;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.elrovio.util.FunctionConfig;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.XFunctionFragmentHelper;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each method wraps its body in ANRTrace.begin/end with its own id, and every early return also
 * calls end so the pairs stay balanced.
 */
public final class RightFunctionCover extends AbsLazyCover<CoverRightFunctionBinding> {
    /**
     * Prefix of the key given to the fragment helper; the group type is appended, so type 5 gives
     * the key "Makeup_style5" and each type gets its own key.
     */
    @NonNull
    public static final String MAKEUP_STYLE_PREFIX = "Makeup_style";

    /**
     * Holds no members; it exists only as a singleton created in the static initializer.
     */
    public static final Companion Companion;

    /**
     * Built on first access in the constructor's lazy block, so the cover group and its activity
     * must be available before anything calls getRightHelper.
     */
    @NonNull
    private final Lazy rightHelper;

    /**
     * Each view model is fetched through getViewModel on first use and then cached by the Lazy, so
     * later getters return the same instance.
     */
    @NonNull
    private final Lazy bottomFunctionViewModel = LazyKt.lazy(new Function0<BottomFunctionViewModel>() {
        @NonNull
        @Override
        public final BottomFunctionViewModel invoke() {
            ANRTrace.begin(15015);
            ANRTrace.begin(15016);
            BottomFunctionViewModel bottomFunctionViewModel = getViewModel(BottomFunctionViewModel.class);
            ANRTrace.end(15016);
            ANRTrace.end(15015);
            return bottomFunctionViewModel;
        }
    });

    @NonNull
    private final Lazy cameraConfigViewModel = LazyKt.lazy(new Function0<CameraConfigViewModel>() {
        @NonNull
        @Override
        public final CameraConfigViewModel invoke() {
            ANRTrace.begin(6590);
            ANRTrace.begin(6591);
            CameraConfigViewModel cameraConfigViewModel = getViewModel(CameraConfigViewModel.class);
            ANRTrace.end(6591);
            ANRTrace.end(6590);
            return cameraConfigViewModel;
        }
    });

    @NonNull
    private final Lazy makeupViewModel = LazyKt.lazy(new Function0<MakeupViewModel>() {
        @NonNull
        @Override
        public final MakeupViewModel invoke() {
            ANRTrace.begin(18062);
            ANRTrace.begin(18063);
            MakeupViewModel makeupViewModel = getViewModel(MakeupViewModel.class);
            ANRTrace.end(18063);
            ANRTrace.end(18062);
            return makeupViewModel;
        }
    });

    @NonNull
    private final Lazy arGiphyMaterialViewModel = LazyKt.lazy(new Function0<ArGiphyMaterialViewModel>() {
        @NonNull
        @Override
        public final ArGiphyMaterialViewModel invoke() {
            ANRTrace.begin(3284);
            ANRTrace.begin(3285);
            ArGiphyMaterialViewModel arGiphyMaterialViewModel = getViewModel(ArGiphyMaterialViewModel.class);
            ANRTrace.end(3285);
            ANRTrace.end(3284);
            return arGiphyMaterialViewModel;
        }
    });

    /**
     * Last group passed to showGroup (or set through setSelectedGroup); showGroup compares against
     * it to skip redundant fragment switches.
     */
    @Nullable
    private MakeupGroup selectedGroup;

    /**
     * Holds the start and end translationY of fl_right for a ratio change; filled by
     * onRatioChanged and sampled by onPreviewRectChanged.
     */
    @NonNull
    private final FloatValuer flRightAnimator = new FloatValuer();

    /**
     * Same role as flRightAnimator, but for the scroll tip view llMakeupScrollTips.
     */
    @NonNull
    private final FloatValuer tipsAnimator = new FloatValuer();

    /**
     * Last visibility requested through setTipsVisible; it can be true even when no show animation
     * ran, because the vertical guide flag also gates the animation.
     */
    private boolean tipsShown;

    public RightFunctionCover() {
        // The helper manages fragments inside the fl_right container of the activity's support
        // FragmentManager.
        rightHelper = LazyKt.lazy(new Function0<XFunctionFragmentHelper>() {
            @NonNull
            @Override
            public final XFunctionFragmentHelper invoke() {
                ANRTrace.begin(7832);
                ANRTrace.begin(7833);
                FragmentManager fragmentManager = getCoverGroup().getMActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "coverGroup.mActivity.supportFragmentManager");
                XFunctionFragmentHelper xFunctionFragmentHelper = new XFunctionFragmentHelper(fragmentManager, ResID.fl_right);
                ANRTrace.end(7833);
                ANRTrace.end(7832);
                return xFunctionFragmentHelper;
            }
        });
    }

    @Override
    public int getLayoutId() {
        ANRTrace.begin(4709);
        // Layout resource inflated for this cover when inflateLazily runs.
        int i = ResLAYOUT.cover_right_function;
        ANRTrace.end(4709);
        return i;
    }

    private final XFunctionFragmentHelper getRightHelper() {
        ANRTrace.begin(4708);
        XFunctionFragmentHelper xFunctionFragmentHelper = (XFunctionFragmentHelper) rightHelper.getValue();
        ANRTrace.end(4708);
        return xFunctionFragmentHelper;
    }

    @NonNull
    public final BottomFunctionViewModel getBottomFunctionViewModel() {
        ANRTrace.begin(4702);
        BottomFunctionViewModel bottomFunctionViewModel = (BottomFunctionViewModel) this.bottomFunctionViewModel.getValue();
        ANRTrace.end(4702);
        return bottomFunctionViewModel;
    }

    @NonNull
    public final CameraConfigViewModel getCameraConfigViewModel() {
        ANRTrace.begin(4703);
        CameraConfigViewModel cameraConfigViewModel = (CameraConfigViewModel) this.cameraConfigViewModel.getValue();
        ANRTrace.end(4703);
        return cameraConfigViewModel;
    }

    /**
     * Views are not touched here; the layout is inflated only when showGroup first calls
     * inflateLazily.
     */
    @Override
    public void initView() {
        ANRTrace.begin(4710);
        ANRTrace.end(4710);
    }

    @NonNull
    public final MakeupViewModel getMakeupViewModel() {
        ANRTrace.begin(4704);
        MakeupViewModel makeupViewModel = (MakeupViewModel) this.makeupViewModel.getValue();
        ANRTrace.end(4704);
        return makeupViewModel;
    }

    @Nullable
    public final MakeupGroup getSelectedGroup() {
        ANRTrace.begin(4706);
        MakeupGroup makeupGroup = selectedGroup;
        ANRTrace.end(4706);
        return makeupGroup;
    }

    /**
     * Changing the value from outside also changes what showGroup treats as already shown, so a
     * later showGroup with that same group returns without switching the fragment.
     */
    public final void setSelectedGroup(@Nullable MakeupGroup makeupGroup) {
        ANRTrace.begin(4707);
        selectedGroup = makeupGroup;
        ANRTrace.end(4707);
    }

    public final boolean isTipsShown() {
        ANRTrace.begin(4719);
        boolean z = tipsShown;
        ANRTrace.end(4719);
        return z;
    }

    public final void setTipsShown(boolean z) {
        ANRTrace.begin(4720);
        tipsShown = z;
        ANRTrace.end(4720);
    }

    @NonNull
    public final FloatValuer getFlRightAnimator() {
        ANRTrace.begin(4714);
        FloatValuer floatValuer = flRightAnimator;
        ANRTrace.end(4714);
        return floatValuer;
    }

    @NonNull
    public final ArGiphyMaterialViewModel getArGiphyMaterialViewModel() {
        ANRTrace.begin(4705);
        ArGiphyMaterialViewModel arGiphyMaterialViewModel = (ArGiphyMaterialViewModel) this.arGiphyMaterialViewModel.getValue();
        ANRTrace.end(4705);
        return arGiphyMaterialViewModel;
    }

    @NonNull
    public final FloatValuer getTipsAnimator() {
        ANRTrace.begin(4715);
        FloatValuer floatValuer = tipsAnimator;
        ANRTrace.end(4715);
        return floatValuer;
    }

    @Override
    public void onAttach() {
        // Both observers are bound to the activity's lifecycle, and each one ends by calling
        // applyGroup and setTipsVisible to decide what the right column shows.
        ANRTrace.begin(4711);
        ((LiveData) getMakeupViewModel().getSelectedGroupLive()).observe(getCoverGroup().getMActivity(), new Observer<MakeupGroup>() {
            public final void onGroupChanged(MakeupGroup makeupGroup) {
                ANRTrace.begin(10130);
                // No group, or a group whose type has no beauty wrapper, clears the column and
                // hides the tip.
                if (makeupGroup == null || getMakeupViewModel().getBeautyWrapper(makeupGroup.getType()) == null) {
                    setTipsVisible(false);
                    RightFunctionCover.applyGroup(RightFunctionCover.this, null);
                } else {
                    MakeupMaterial beautyWrapper = getMakeupViewModel().getBeautyWrapper(makeupGroup.getType());
                    if (beautyWrapper == null) {
                        Intrinsics.throwNpe();
                    }
                    // An enabled wrapper, or a view model with no group makeup, also clears the
                    // column; the style fragment and tip appear only when the wrapper is disabled
                    // and group makeup exists.
                    if (beautyWrapper.isEnabledState() || !getMakeupViewModel().hasGroupMakeup()) {
                        setTipsVisible(false);
                        RightFunctionCover.applyGroup(RightFunctionCover.this, null);
                    } else {
                        setTipsVisible(true);
                        RightFunctionCover.applyGroup(RightFunctionCover.this, makeupGroup);
                    }
                }
                ANRTrace.end(10130);
            }

            @Override
            public void onChanged(MakeupGroup obj) {
                ANRTrace.begin(10129);
                onGroupChanged(obj);
                ANRTrace.end(10129);
            }
        });
        ((LiveData) getMakeupViewModel().getSelectedWrapperLive()).observe(getCoverGroup().getMActivity(), new Observer<MakeupMaterial>() {
            // A material with no recommendations clears the column; otherwise the column shows
            // whatever group is currently stored in selectedGroupLive, which may itself be null.
            public final void onMaterialChanged(MakeupMaterial makeupMaterial) {
                ANRTrace.begin(39986);
                if (makeupMaterial == null) {
                    RightFunctionCover.applyGroup(RightFunctionCover.this, null);
                    RightFunctionCover.this.setTipsVisible(false);
                } else if (ListUtils.isEmpty(makeupMaterial.getRecommends())) {
                    RightFunctionCover.applyGroup(RightFunctionCover.this, null);
                    RightFunctionCover.this.setTipsVisible(false);
                } else {
                    RightFunctionCover.this.setTipsVisible(true);
                    // The group is read from the LiveData at the time of the call rather than
                    // passed in, so the fragment follows the latest selected group.
                    RightFunctionCover.applyGroup(RightFunctionCover.this, (MakeupGroup) ((LiveData) getMakeupViewModel().getSelectedGroupLive()).getValue());
                }
                ANRTrace.end(39986);
            }

            @Override
            public void onChanged(MakeupMaterial obj) {
                ANRTrace.begin(39985);
                onMaterialChanged(obj);
                ANRTrace.end(39985);
            }
        });
        ANRTrace.end(4711);
    }

    /**
     * Static entry point used by the observers to reach the private showGroup.
     */
    public static final void applyGroup(RightFunctionCover rightFunctionCover, MakeupGroup makeupGroup) {
        ANRTrace.begin(4723);
        rightFunctionCover.showGroup(makeupGroup);
        ANRTrace.end(4723);
    }

    private final void showGroup(MakeupGroup makeupGroup) {
        ANRTrace.begin(4713);
        // Inflation comes first so the binding exists for the layout and tip code even when the
        // group is unchanged.
        inflateLazily();
        // areEqual is null-safe, so two nulls in a row or the same group twice return here without
        // touching fragments.
        if (Intrinsics.areEqual((Object) selectedGroup, (Object) makeupGroup)) {
            ANRTrace.end(4713);
            return;
        }
        selectedGroup = makeupGroup;
        if (makeupGroup == null) {
            // Passes a null config through the helper's default-argument variant to clear what
            // fl_right shows.
            XFunctionFragmentHelper.showFunction$default(getRightHelper(), null, null, 2, null);
        } else {
            // The key combines the prefix and the group type, and the callback fills the
            // fragment's arguments before it is shown.
            getRightHelper().showFunction(new FunctionConfig(MAKEUP_STYLE_PREFIX + makeupGroup.getType(), MakeupVerticalFragment.class), new Function1() {
                @Override
                public Object invoke(Object obj) {
                    ANRTrace.begin(20140);
                    invoke((ViewCacheFragment) obj);
                    Unit unit = Unit.INSTANCE;
                    ANRTrace.end(20140);
                    return unit;
                }

                // Passes the makeup type of the shown group to the fragment.
                public final void invoke(@NonNull ViewCacheFragment fg) {
                    ANRTrace.begin(20141);
                    Intrinsics.checkNotNullParameter(fg, "fg");
                    Bundle bundle = new Bundle();
                    // The fragment receives the group type under the "MakeupType" key.
                    bundle.putInt("MakeupType", makeupGroup.getType());
                    ((Fragment) fg).setArguments(bundle);
                    ANRTrace.end(20141);
                }
            });
        }
        ANRTrace.end(4713);
    }

    /**
     * Returns the tip's translationY: it centres a 35dp box in the space below the top layout and
     * adds the layout height. With ratio value 3 it uses the bottom layout's screen and fragment
     * heights, for example (2000 − 600 − 100 − 105) / 2 = 597, plus 100, giving 697 at a density
     * of 3.
     */
    public final float computeTipsTranslationY(@Nullable Integer num) {
        int cachedScreenLongSide;
        ANRTrace.begin(4717);
        int layoutHeight = getCameraConfigViewModel().getLayoutHeight();
        if (num != null && num.intValue() == 3) {
            BottomFunctionViewModel.BottomLayout layoutConfig = getBottomFunctionViewModel().getLayoutConfig();
            cachedScreenLongSide = (((layoutConfig.screenHeight - layoutConfig.fragmentHeight) - layoutHeight) - DeviceUtils.dpToPxInt(35.0f)) / 2;
        } else {
            // For other ratio values, including null, the available height is the smaller of the
            // ratio width and the long screen side minus the bottom panel's minimum height and the
            // top layout; integer division drops any odd pixel.
            cachedScreenLongSide = (Math.min(CameraConfigViewModel.layoutCalculator.getRatioWidth(num), (DeviceUtils.getCachedScreenLongSide() - BottomFunctionViewModel.BottomLayout.fullScreenMinHeight) - layoutHeight) - DeviceUtils.dpToPxInt(35.0f)) / 2;
        }
        // Adding layoutHeight converts the offset within the free area into an offset from the top
        // of the cover.
        float f = (float) (cachedScreenLongSide + layoutHeight);
        ANRTrace.end(4717);
        return f;
    }

    /**
     * Same formula as computeTipsTranslationY but centring a 211dp box. With the same numbers
     * (2000 − 600 − 100 − 633) / 2 = 333, plus 100, gives 433, so the column sits higher than the
     * tip.
     */
    public final float computeRightTranslationY(@Nullable Integer num) {
        int cachedScreenLongSide;
        ANRTrace.begin(4716);
        int layoutHeight = getCameraConfigViewModel().getLayoutHeight();
        if (num != null && num.intValue() == 3) {
            BottomFunctionViewModel.BottomLayout layoutConfig = getBottomFunctionViewModel().getLayoutConfig();
            cachedScreenLongSide = (((layoutConfig.screenHeight - layoutConfig.fragmentHeight) - layoutHeight) - DeviceUtils.dpToPxInt(211.0f)) / 2;
        } else {
            cachedScreenLongSide = (Math.min(CameraConfigViewModel.layoutCalculator.getRatioWidth(num), (DeviceUtils.getCachedScreenLongSide() - BottomFunctionViewModel.BottomLayout.fullScreenMinHeight) - layoutHeight) - DeviceUtils.dpToPxInt(211.0f)) / 2;
        }
        float f = (float) (cachedScreenLongSide + layoutHeight);
        ANRTrace.end(4716);
        return f;
    }

    @Override
    public void initData() {
        ANRTrace.begin(4712);
        ((LiveData) getArGiphyMaterialViewModel().getLoading()).observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {
            public final void onLoadingChanged(Boolean bool) {
                View root;
                View root2;
                ANRTrace.begin(36024);
                // A null loading value is ignored; true hides the whole cover root and false shows
                // it again, and nothing happens before the layout is inflated.
                if (bool != null) {
                    if (bool.booleanValue()) {
                        CoverRightFunctionBinding lazyBinding = (CoverRightFunctionBinding) getLazyBinding();
                        if (!(lazyBinding == null || (root = lazyBinding.getRoot()) == null)) {
                            ViewUtils.gone(root);
                        }
                    } else {
                        CoverRightFunctionBinding lazyBinding2 = (CoverRightFunctionBinding) getLazyBinding();
                        if (!(lazyBinding2 == null || (root2 = lazyBinding2.getRoot()) == null)) {
                            ViewUtils.visible(root2);
                        }
                    }
                }
                ANRTrace.end(36024);
            }

            @Override
            public void onChanged(Boolean obj) {
                ANRTrace.begin(36023);
                onLoadingChanged(obj);
                ANRTrace.end(36023);
            }
        });
        ((LiveData) getBottomFunctionViewModel().getLayoutLiveData()).observe(getCoverGroup().getMActivity(), new Observer<BottomFunctionViewModel.BottomLayout>() {
            public final void onLayoutChanged(BottomFunctionViewModel.BottomLayout bottomLayout) {
                ANRTrace.begin(24026);
                // This observer and the ratio observer read the binding with a non-null assertion,
                // so they rely on inflateLazily having run before the first value arrives.
                CoverRightFunctionBinding access$getMViewBinding$p = (CoverRightFunctionBinding) getLazyBinding();
                if (access$getMViewBinding$p == null) {
                    Intrinsics.throwNpe();
                }
                FrameLayout frameLayout = access$getMViewBinding$p.flRight;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "mViewBinding!!.flRight");
                // Both views snap directly to their computed offsets for the current ratio value,
                // with no animation.
                frameLayout.setTranslationY(computeRightTranslationY((Integer) ((LiveData) getCameraConfigViewModel().getScreenRatioChangeEvent()).getValue()));
                CoverRightFunctionBinding access$getMViewBinding$p2 = (CoverRightFunctionBinding) getLazyBinding();
                if (access$getMViewBinding$p2 == null) {
                    Intrinsics.throwNpe();
                }
                RelativeLayout relativeLayout = access$getMViewBinding$p2.llMakeupScrollTips;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "mViewBinding!!.llMakeupScrollTips");
                relativeLayout.setTranslationY(computeTipsTranslationY((Integer) ((LiveData) getCameraConfigViewModel().getScreenRatioChangeEvent()).getValue()));
                ANRTrace.end(24026);
            }

            @Override
            public void onChanged(BottomFunctionViewModel.BottomLayout obj) {
                ANRTrace.begin(24025);
                onLayoutChanged(obj);
                ANRTrace.end(24025);
            }
        });
        ((LiveData) getCameraConfigViewModel().getScreenRatioChangeEvent()).observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            public final void onRatioChanged(Integer num) {
                ANRTrace.begin(25408);
                FloatValuer flRightAnimator = getFlRightAnimator();
                CoverRightFunctionBinding access$getMViewBinding$p = (CoverRightFunctionBinding) getLazyBinding();
                if (access$getMViewBinding$p == null) {
                    Intrinsics.throwNpe();
                }
                FrameLayout frameLayout = access$getMViewBinding$p.flRight;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "mViewBinding!!.flRight");
                // Stores the current position as the start and the new target as the end, so later
                // preview updates can move smoothly between them.
                flRightAnimator.setRange(frameLayout.getTranslationY(), computeRightTranslationY(num));
                FloatValuer tipsAnimator = getTipsAnimator();
                CoverRightFunctionBinding access$getMViewBinding$p2 = (CoverRightFunctionBinding) getLazyBinding();
                if (access$getMViewBinding$p2 == null) {
                    Intrinsics.throwNpe();
                }
                RelativeLayout relativeLayout = access$getMViewBinding$p2.llMakeupScrollTips;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "mViewBinding!!.llMakeupScrollTips");
                // The tip gets its own range from its own current translationY to its target.
                tipsAnimator.setRange(relativeLayout.getTranslationY(), computeTipsTranslationY(num));
                ANRTrace.end(25408);
            }

            @Override
            public void onChanged(Integer obj) {
                ANRTrace.begin(25407);
                onRatioChanged(obj);
                ANRTrace.end(25407);
            }
        });
        ((LiveData) getMakeupViewModel().getLoadingLive()).observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {
            public final void onGroupStateChanged(Boolean bool) {
                ANRTrace.begin(38311);
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    // When makeup loading reports false, the vertical guide flag is cleared before
                    // the tip is hidden, so a later show request will skip its animation until the
                    // flag is set again.
                    if (!booleanValue) {
                        MakeupConfig.INSTANCE.setShowVerticalGuide(false);
                    }
                    setTipsVisible(booleanValue);
                }
                ANRTrace.end(38311);
            }

            @Override
            public void onChanged(Boolean obj) {
                ANRTrace.begin(38310);
                onGroupStateChanged(obj);
                ANRTrace.end(38310);
            }
        });
        ANRTrace.end(4712);
    }

    /**
     * Shows or hides the scroll tip with a 200 ms scale and fade. Nothing happens before inflation
     * or when the requested state already matches tipsShown.
     */
    public final void setTipsVisible(boolean z) {
        RelativeLayout relativeLayout;
        RelativeLayout relativeLayout2;
        RelativeLayout relativeLayout3;
        RelativeLayout relativeLayout4;
        RelativeLayout relativeLayout5;
        RelativeLayout relativeLayout6;
        RelativeLayout relativeLayout9;
        RelativeLayout relativeLayout10;
        ViewPropertyAnimator animate;
        ViewPropertyAnimator duration;
        ViewPropertyAnimator scaleX;
        ViewPropertyAnimator scaleY;
        ANRTrace.begin(4721);
        if (getLazyBinding() == null) {
            ANRTrace.end(4721);
            return;
        }
        if (tipsShown == z) {
            ANRTrace.end(4721);
            return;
        }
        // The new state is recorded before the guide-flag check, so a blocked show still leaves
        // tipsShown true and a repeated true call returns early.
        tipsShown = z;
        // Animations run when hiding, or when showing with the vertical guide flag set; showing
        // without the flag only updates tipsShown.
        if (!(z && !MakeupConfig.INSTANCE.isShowVerticalGuide())) {
            CoverRightFunctionBinding access$getMViewBinding$p = (CoverRightFunctionBinding) getLazyBinding();
            // Cancelling first stops a running show or hide animation from overriding the new one.
            if (!(access$getMViewBinding$p == null || (relativeLayout2 = access$getMViewBinding$p.llMakeupScrollTips) == null || (animate = relativeLayout2.animate()) == null)) {
                animate.cancel();
            }
            // The show path resets alpha and scale to 0 before animating them back to 1.
            if (tipsShown) {
                CoverRightFunctionBinding access$getMViewBinding$p2 = (CoverRightFunctionBinding) getLazyBinding();
                if (!(access$getMViewBinding$p2 == null || (relativeLayout6 = access$getMViewBinding$p2.llMakeupScrollTips) == null)) {
                    relativeLayout6.setAlpha(0.0f);
                }
                CoverRightFunctionBinding access$getMViewBinding$p3 = (CoverRightFunctionBinding) getLazyBinding();
                if (!(access$getMViewBinding$p3 == null || (relativeLayout5 = access$getMViewBinding$p3.llMakeupScrollTips) == null)) {
                    CoverRightFunctionBinding access$getMViewBinding$p4 = (CoverRightFunctionBinding) getLazyBinding();
                    if (access$getMViewBinding$p4 == null) {
                        Intrinsics.throwNpe();
                    }
                    RelativeLayout relativeLayout7 = access$getMViewBinding$p4.llMakeupScrollTips;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout7, "mViewBinding!!.llMakeupScrollTips");
                    // The pivot is placed at half the view's height and at its right edge, so the
                    // tip grows out from the middle of its right side.
                    relativeLayout5.setPivotY(((float) relativeLayout7.getHeight()) * 0.5f);
                }
                CoverRightFunctionBinding access$getMViewBinding$p5 = (CoverRightFunctionBinding) getLazyBinding();
                if (!(access$getMViewBinding$p5 == null || (relativeLayout4 = access$getMViewBinding$p5.llMakeupScrollTips) == null)) {
                    CoverRightFunctionBinding access$getMViewBinding$p6 = (CoverRightFunctionBinding) getLazyBinding();
                    if (access$getMViewBinding$p6 == null) {
                        Intrinsics.throwNpe();
                    }
                    RelativeLayout relativeLayout8 = access$getMViewBinding$p6.llMakeupScrollTips;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout8, "mViewBinding!!.llMakeupScrollTips");
                    // getWidth and getHeight return 0 before the view is laid out, which leaves
                    // the pivot at the left or top edge.
                    relativeLayout4.setPivotX((float) relativeLayout8.getWidth());
                }
                CoverRightFunctionBinding access$getMViewBinding$p7 = (CoverRightFunctionBinding) getLazyBinding();
                if (!(access$getMViewBinding$p7 == null || (relativeLayout3 = access$getMViewBinding$p7.llMakeupScrollTips) == null)) {
                    relativeLayout3.setScaleX(0.0f);
                }
                CoverRightFunctionBinding access$getMViewBinding$p8 = (CoverRightFunctionBinding) getLazyBinding();
                if (!(access$getMViewBinding$p8 == null || (relativeLayout2 = access$getMViewBinding$p8.llMakeupScrollTips) == null)) {
                    relativeLayout2.setScaleY(0.0f);
                }
                CoverRightFunctionBinding access$getMViewBinding$p9 = (CoverRightFunctionBinding) getLazyBinding();
                // Fades to full alpha and scales to full size over 200 ms.
                if (!(access$getMViewBinding$p9 == null || (relativeLayout = access$getMViewBinding$p9.llMakeupScrollTips) == null || (animate = relativeLayout.animate()) == null || (duration = animate.alpha(1.0f).setDuration(200)) == null || (scaleX = duration.scaleX(1.0f)) == null || (scaleY = scaleX.scaleY(1.0f)) == null)) {
                    scaleY.start();
                }
                CoverRightFunctionBinding access$getMViewBinding$p10 = (CoverRightFunctionBinding) getLazyBinding();
                if (!(access$getMViewBinding$p10 == null || (relativeLayout10 = access$getMViewBinding$p10.llMakeupScrollTips) == null)) {
                    // After 3000 ms the tip hides itself and clears the guide flag, so the tip
                    // appears once until the flag is set again.
                    relativeLayout10.postDelayed(new Runnable() {
                        public final void run() {
                            ANRTrace.begin(31515);
                            RightFunctionCover.this.setTipsVisible(false);
                            MakeupConfig.INSTANCE.setShowVerticalGuide(false);
                            ANRTrace.end(31515);
                        }
                    }, 3000);
                }
            } else {
                // The hide path fades and shrinks toward the pivot set by the last show over 200
                // ms.
                CoverRightFunctionBinding access$getMViewBinding$p11 = (CoverRightFunctionBinding) getLazyBinding();
                if (!(access$getMViewBinding$p11 == null || (relativeLayout9 = access$getMViewBinding$p11.llMakeupScrollTips) == null || (animate = relativeLayout9.animate()) == null || (duration = animate.alpha(0.0f).setDuration(200)) == null || (scaleX = duration.scaleX(0.0f)) == null || (scaleY = scaleX.scaleY(0.0f)) == null)) {
                    scaleY.start();
                }
            }
            ANRTrace.end(4721);
            return;
        }
        ANRTrace.end(4721);
    }

    /**
     * Moves both views to the value each FloatValuer returns for fraction f, using the ranges set
     * by the ratio observer; a missing binding skips the move.
     */
    @Override
    public void onPreviewRectChanged(@NonNull Rect rect, float f) {
        FrameLayout frameLayout;
        RelativeLayout relativeLayout;
        ANRTrace.begin(4718);
        Intrinsics.checkNotNullParameter(rect, "cameraViewPort");
        // The base class handles the preview change first, before this cover's own view offsets
        // are applied.
        super.onPreviewRectChanged(rect, f);
        CoverRightFunctionBinding access$getMViewBinding$p = (CoverRightFunctionBinding) getLazyBinding();
        if (!(access$getMViewBinding$p == null || (frameLayout = access$getMViewBinding$p.flRight) == null)) {
            frameLayout.setTranslationY(flRightAnimator.valueAt(f));
        }
        CoverRightFunctionBinding access$getMViewBinding$p2 = (CoverRightFunctionBinding) getLazyBinding();
        if (!(access$getMViewBinding$p2 == null || (relativeLayout = access$getMViewBinding$p2.llMakeupScrollTips) == null)) {
            relativeLayout.setTranslationY(tipsAnimator.valueAt(f));
        }
        ANRTrace.end(4718);
    }

    /**
     * Its private constructor is reached only through the overload that takes a
     * DefaultConstructorMarker, which the static initializer calls with null.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        // Creates the single Companion instance when the class loads.
        ANRTrace.begin(4722);
        Companion = new Companion(null);
        ANRTrace.end(4722);
    }
}
