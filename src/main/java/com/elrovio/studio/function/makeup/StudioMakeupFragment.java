/*
 * Runs the makeup editor screen of the studio: a horizontal strip of makeup groups is paired with
 * a ViewPager2 page per group, and a style panel, a strength seek bar, floating tip text and a
 * scroll hint sit around them. A tap on a group moves the pager. The page-change callback then
 * syncs the strip, the view model and the tip. LiveData from MakeupViewModel (selected group,
 * selected material, tips, group list) in turn drive the style panel in fl_right, the seek bar and
 * the options area. Rendering goes through a lazily built MultiFaceEffectProcessor, which reads
 * per-face material sets from the view model's makeup result and is registered once GL is ready.
 * The fields selectedGroup, selectedGroupIndex, fromItemClick, optionsVisible and tipsVisible are
 * shared by these callbacks and keep repeated events from redoing work.
 */
package com.elrovio.studio.function.makeup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.beautyplus.databinding.FragmentStudioMakeupBinding;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.beautyplus.router.RouterEntityKt;
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum;
import com.elrovio.camera.animation.ListUtils;
import com.elrovio.camera.data.FaceYuvFrame;
import com.elrovio.camera.data.Model3DHolder;
import com.elrovio.camera.makeup.MakeupRepository;
import com.elrovio.camera.makeup.MakeupSuitHelper;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.elrovio.camera.newrender.renderproxy.ar.ColorGradeRenderNode;
import com.elrovio.camera.newrender.renderproxy.ar.Face3DRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ar.MakeupRenderNode;
import com.elrovio.camera.newrender.renderproxy.ar.MakeupRenderProxy;
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupAdapter;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupConfig;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupGroupSpacingDecoration;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupGroupTitleViewHolder;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterialHelper;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel;
import com.elrovio.camera.xcamera.cover.rightFunction.makupStyle.MakeupVerticalFragment;
import com.elrovio.camera.xcamera.cover.tips.TipsViewModel;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.repository.child.makeup.MakeupGroup;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.elrovio.repository.child.makeup.MakeupMaterialRepository;
import com.elrovio.statistics.AbTestManager;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.studio.StudioCanvasContainer;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.studio.component.StudioProViewModel;
import com.elrovio.studio.effect.BaseEffect;
import com.elrovio.studio.effect.MakeupEffect;
import com.elrovio.studio.function.BaseSubFragment;
import com.elrovio.studio.layer.BaseLayer;
import com.elrovio.studio.layer.MultiFaceSelectLayer;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.elrovio.studio.processor.MultiFaceEffectProcessor;
import com.elrovio.util.AppTools;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.elrovio.widget.round.RoundDelegate;
import com.elrovio.widget.round.RoundFrameLayout;
import com.renvozo.library.hwanalytics.spm.SpmCache;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResANIM;
import com.res.provider.ResID;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.settings.SubscribeManager;
import app.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Almost every collaborator is held in a kotlin Lazy and built on first use through its getter.
 * Nothing is created at construction time, so the first getter call fixes the instance for the
 * rest of the fragment's life. Each method brackets its body with ANRTrace.e and ANRTrace.a using
 * the same number, and the early returns call ANRTrace.a before leaving so every pair is closed.
 */
public final class StudioMakeupFragment extends BaseSubFragment {

    /**
     * ViewModelProvider(this) scopes the view model to this fragment's own ViewModelStore, not the
     * activity's. The makeup state therefore lives as long as this fragment. The tips and pro view
     * models below are scoped the same way.
     */
    private final Lazy makeupViewModel = LazyKt.lazy(new Function0<MakeupViewModel>() {
        @NonNull
        @Override
        public MakeupViewModel invoke() {
            ANRTrace.e(7783);
            MakeupViewModel viewModel = new ViewModelProvider(StudioMakeupFragment.this).get(MakeupViewModel.class);
            ANRTrace.a(7783);
            return viewModel;
        }
    });

    private final Lazy tipsViewModel = LazyKt.lazy(new Function0<TipsViewModel>() {

        @NonNull
        @Override
        public TipsViewModel invoke() {
            ANRTrace.e(2981);
            TipsViewModel viewModel = new ViewModelProvider(StudioMakeupFragment.this).get(TipsViewModel.class);
            ANRTrace.a(2981);
            return viewModel;
        }
    });

    /**
     * The binding is inflated with no parent and attachToParent false, and the Lazy caches it.
     * Every getViewBinding call, including one after the view is recreated, returns this same
     * binding object.
     */
    private final Lazy viewBinding = LazyKt.lazy(new Function0<FragmentStudioMakeupBinding>() {

        @NonNull
        @Override
        public FragmentStudioMakeupBinding invoke() {
            ANRTrace.e(28841);
            FragmentStudioMakeupBinding binding = FragmentStudioMakeupBinding.inflateViewWithParent(getLayoutInflater(), null, false);
            // Kotlin's throwNpe turns a null binding into an immediate NullPointerException
            // instead of letting a null escape the non-null getter.
            if (binding == null) {
                Intrinsics.throwNpe();
            }
            ANRTrace.a(28841);
            return binding;
        }

    });

    /**
     * The adapter is built from the host activity and the makeup view model. The first access must
     * happen while a host activity exists, because checkNotNullExpressionValue throws a
     * NullPointerException when it is null.
     */
    private final Lazy groupAdapter = LazyKt.lazy(new Function0<MakeupAdapter>() {

        @NonNull
        @Override
        public MakeupAdapter invoke() {
            ANRTrace.e(21805);
            FragmentActivity ownerActivity = getFragmentActivity();
            Intrinsics.checkNotNullExpressionValue(ownerActivity, "ownerActivity");
            MakeupViewModel makeupViewModel = getMakeupViewModel();
            Intrinsics.checkNotNullExpressionValue(makeupViewModel, "makeupViewModel");
            MakeupAdapter makeupAdapter = new MakeupAdapter(ownerActivity, makeupViewModel);
            ANRTrace.a(21805);
            return makeupAdapter;
        }

    });

    /**
     * Orientation 0 is RecyclerView.HORIZONTAL and false means not reversed, so groups lay out
     * left to right in list order.
     */
    private final Lazy groupLayoutManager = LazyKt.lazy(new Function0<FastCenterScrollLayoutManager>() {

        @NonNull
        @Override
        public FastCenterScrollLayoutManager invoke() {
            ANRTrace.e(7727);
            FastCenterScrollLayoutManager layoutManager = new FastCenterScrollLayoutManager(getContext(), 0, false);
            ANRTrace.a(7727);
            return layoutManager;
        }

    });

    /**
     * The adapter is built with this fragment, so ViewPager2 pages are child fragments tied to
     * this fragment's lifecycle and child FragmentManager.
     */
    private final Lazy pagerAdapter = LazyKt.lazy(new Function0<MakeupPagerAdapter>() {

        @Override
        @NonNull
        public MakeupPagerAdapter invoke() {
            ANRTrace.e(5924);
            MakeupPagerAdapter makeupPagerAdapter = new MakeupPagerAdapter(StudioMakeupFragment.this);
            ANRTrace.a(5924);
            return makeupPagerAdapter;
        }
    });

    private final Lazy studioProViewModel = LazyKt.lazy(new Function0<StudioProViewModel>() {
        @NonNull
        @Override
        public StudioProViewModel invoke() {
            ANRTrace.e(22259);
            StudioProViewModel viewModel = new ViewModelProvider(StudioMakeupFragment.this).get(StudioProViewModel.class);
            ANRTrace.a(22259);
            return viewModel;
        }
    });

    /**
     * Set by the group-list observer and null until the first list arrives. The pager adapter
     * reads it for its page count, so the pager shows zero pages before then. onPageSelected reads
     * it to map a page index back to a group.
     */
    @Nullable
    private List<MakeupGroup> makeupGroups;

    @Nullable
    private MultiFaceSelectLayer faceSelectLayer;

    /**
     * Index of the last page handled by onPageSelected. A new page with a higher index makes its
     * tip come from the right side, and an equal or lower one makes it come from the left.
     */
    private int selectedGroupIndex;

    /**
     * The decoration gets the current group list in the group-list observer each time a new list
     * arrives.
     */
    @NonNull
    private final Lazy itemDecoration = LazyKt.lazy(StudioMakeupFragmentItemDecorationInitializer.INSTANCE);

    /**
     * The style panel currently shown in fl_right, or null when none is shown. hideStyleFragment
     * hides it and clears this field, and showStyleFragment sets it.
     */
    @Nullable
    private ViewCacheFragment styleFragment;

    /**
     * The group whose style panel was last requested through selectGroup. selectGroup returns
     * early when it is given the same group again, so repeated LiveData emissions do not replay
     * fragment transactions.
     */
    @Nullable
    private MakeupGroup selectedGroup;

    /**
     * Caches getChildFragmentManager so style panels are always looked up and added through the
     * same child manager.
     */
    @NonNull
    private final Lazy childFragmentManager = LazyKt.lazy(new Function0<FragmentManager>() {
        @NonNull
        @Override
        public FragmentManager invoke() {
            ANRTrace.e(22843);
            FragmentManager childFragmentManager = getChildFragmentManager();
            ANRTrace.a(22843);
            return childFragmentManager;
        }
    });

    /**
     * Maps a view id to a found View for findViewCached. onDestroyView empties it so views from a
     * destroyed hierarchy are not returned.
     */
    @Nullable
    private HashMap viewCache;

    /**
     * The proxy has filters and masks enabled, and four render modules are added in this order
     * before it is wrapped in a processor. The anonymous processor subclass supplies the per-face
     * step that copies the view model's materials into the proxy.
     */
    @NonNull
    private final Lazy makeupProcessor = LazyKt.lazy(new Function0<MultiFaceEffectProcessor>() {

        @NonNull
        @Override
        public MultiFaceEffectProcessor invoke() {
            ANRTrace.e(35831);
            ARKernelRenderProxy proxy = new ARKernelRenderProxy();
            proxy.setFilterEnabled(true)
                    .setMaskEnabled(true);

            proxy.addModule(new MakeupRenderProxy())
                    .addModule(new ColorGradeRenderNode())
                    .addModule(new MakeupRenderNode(null))
                    .addModule(new Face3DRenderProxy());

            MultiFaceEffectProcessor<ARKernelRenderProxy> multiFaceEffectProcessor = new MultiFaceEffectProcessor<ARKernelRenderProxy>(proxy) {
                @Override
                public void applyFaceToRender(ARKernelRenderProxy renderProxy, int faceIndex, FboEntity lastEffectFBOEntity) {
                    ANRTrace.e(9860);
                    applyMakeupParams((ARKernelRenderProxy) renderProxy, faceIndex, lastEffectFBOEntity);
                    ANRTrace.a(9860);
                }

                public void applyMakeupParams(@NonNull ARKernelRenderProxy renderProxy, int faceIndex, @NonNull FboEntity lastEffectFBOEntity) {
                    ANRTrace.e(9860);
                    Intrinsics.checkNotNullParameter(renderProxy, "renderProxy");
                    Intrinsics.checkNotNullParameter(lastEffectFBOEntity, "lastEffectFBOEntity");
                    // Both sets come from the view model's current makeup result for this face. A
                    // null makeup set means nothing to apply, so a fresh apply request is created
                    // and cancelled at once instead of submitted.
                    SparseArray<MakeupMaterial> makeupMaterialSet = getMakeupViewModel().getMakeupResult().getMakeupMaterialSet(faceIndex);

                    SparseArray<MakeupMaterial> colorMaterialSet = getMakeupViewModel().getMakeupResult().getColorMaterialSet(faceIndex);
                    if (makeupMaterialSet == null) {
                        renderProxy.newApplyRequest().cancel();
                    } else {
                        // Existing makeup effects are cleared first so keys missing from the new
                        // color set do not keep an older color. If the color set holds keys k1 and
                        // k2, exactly two putMakeupEffect calls follow. Each one parses that
                        // material's color, or its default color, through MakeupMaterialHelper.
                        renderProxy.clearMakeupEffects();
                        if (colorMaterialSet != null) {
                            int countSize = colorMaterialSet.size();
                            for (int i = 0; i < countSize; i++) {
                                int key = colorMaterialSet.keyAt(i);
                                MakeupMaterial makeupMaterial = colorMaterialSet.valueAt(i);
                                renderProxy.putMakeupEffect(key, MakeupMaterialHelper.Companion.parseColor(makeupMaterial.getColorOrDefault()));
                            }
                        }
                        // The parameter map is built from the face index and both sets, so colors
                        // put above and the map submitted here describe the same selection.
                        // Submitting with TRUE sends the request to the proxy.
                        renderProxy.newApplyRequest()
                                .setParams(MakeupSuitHelper.createParamMapForType(faceIndex, makeupMaterialSet, colorMaterialSet)).submit(Boolean.TRUE);
                    }
                    ANRTrace.a(9860);
                }

            };
            ANRTrace.a(35831);
            return multiFaceEffectProcessor;
        }
    });
    /**
     * Passed to selectMakeupGroup from onPageSelected. The group tap handler sets it to true
     * before moving the pager. Only the group-list observer, on a load without a deep link, sets
     * it back to false.
     */
    private boolean fromItemClick;
    /**
     * Whether the seek bar options area is shown. updateOptionsVisibility changes it, and
     * getTopOffset reads it to size the canvas padding.
     */
    private boolean optionsVisible;
    /**
     * Whether the scroll hint is meant to be visible. updateTipsVisibility compares against it so
     * repeated calls with the same value do nothing.
     */
    private boolean tipsVisible;

    /**
     * These static helpers let the anonymous listeners in this class read and write private state.
     * Each one only forwards: applyGroup calls selectGroup, applyOptionsVisible calls
     * updateOptionsVisibility, clearRenderCache calls the private method, and the host activity
     * pair reads or writes mActivity.
     */
    public static final boolean access$isFromItemClick$p(StudioMakeupFragment $this) {
        ANRTrace.e(41204);
        boolean fromItemClick = $this.fromItemClick;
        ANRTrace.a(41204);
        return fromItemClick;
    }

    public static final Activity access$getHostActivity$p(StudioMakeupFragment $this) {
        ANRTrace.e(41206);
        Activity activity = $this.mActivity;
        ANRTrace.a(41206);
        return activity;
    }

    public static final void access$setFromItemClick$p(StudioMakeupFragment $this, boolean fromItemClick) {
        ANRTrace.e(41205);
        $this.fromItemClick = fromItemClick;
        ANRTrace.a(41205);
    }

    public static final void access$setHostActivity$p(StudioMakeupFragment $this, Activity activity) {
        ANRTrace.e(41207);
        $this.mActivity = activity;
        ANRTrace.a(41207);
    }

    public static final void access$applyGroup(StudioMakeupFragment $this, MakeupGroup makeupGroup) {
        ANRTrace.e(41203);
        $this.selectGroup(makeupGroup);
        ANRTrace.a(41203);
    }

    public static final void access$applyOptionsVisible(StudioMakeupFragment $this, boolean z) {
        ANRTrace.e(41208);
        $this.updateOptionsVisibility(z);
        ANRTrace.a(41208);
    }

    public static final void access$clearRenderCache(StudioMakeupFragment $this) {
        ANRTrace.e(41209);
        $this.clearRenderCache();
        ANRTrace.a(41209);
    }


    /**
     * A fragment already registered in the child manager under this tag is reused, which is how a
     * panel hidden earlier comes back. Otherwise a new instance is made through the class's
     * no-argument constructor. If reflection fails, the stack trace is printed and the null lookup
     * result is returned, so callers must check for null.
     */
    private final ViewCacheFragment findOrCreateStyleFragment(Class<? extends ViewCacheFragment> clazz, String name) {
        ANRTrace.e(41197);
        Fragment findFragmentByTag = getChildManager().findFragmentByTag(name);
        Fragment fragment = findFragmentByTag;
        if (findFragmentByTag == null) {
            try {
                fragment = clazz.newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                fragment = findFragmentByTag;
            } catch (java.lang.InstantiationException e2) {
                e2.printStackTrace();
                fragment = findFragmentByTag;
            }
        }
        ViewCacheFragment styleFragment = (ViewCacheFragment) fragment;
        ANRTrace.a(41197);
        return styleFragment;
    }

    /**
     * Drops cached detection data held by the processor. The shape mask is cleared when the
     * FaceYuvFrame component is enabled. Depth data is cleared when either Model3DHolder component
     * is enabled. Data for components that are off is left as it is.
     */
    private final void clearRenderCache() {
        ANRTrace.e(41184);
        if (getMakeupProcessor().getRenderProxy().isComponentEnabled(FaceYuvFrame.class)) {
            getMakeupProcessor().getDetectData().setShapeMask(null);
        }
        if (getMakeupProcessor().getRenderProxy().isComponentEnabled(Model3DHolder.class) || getMakeupProcessor().getRenderProxy().isComponentEnabled(Model3DHolder.OwnerRef.class)) {
            getMakeupProcessor().getDetectData().setDepthData(null);
        }
        ANRTrace.a(41184);
    }

    /**
     * The panel is hidden rather than removed, so it stays in the child manager under its tag and
     * findOrCreateStyleFragment can find it again. Clearing the field afterwards makes a second
     * call a no-op. commitAllowingStateLoss lets this run even after the host state has been
     * saved.
     */
    private final void hideStyleFragment() {
        ANRTrace.e(41196);
        if (this.styleFragment != null) {
            FragmentManager childManager = getChildManager();
            if (childManager == null) {
                Intrinsics.throwNpe();
            }
            childManager.beginTransaction().setCustomAnimations(ResANIM.beauty_right_menu_up, ResANIM.beauty_right_menu_down).hide(this.styleFragment).commitAllowingStateLoss();
            this.styleFragment = null;
        }
        ANRTrace.a(41196);
    }

    /**
     * The current panel is always hidden before a new one is shown, so at most one style panel is
     * visible at a time. The group is stored before the empty-items check, so an empty group is
     * remembered and a repeat call with it returns early without a panel. Each type gets its own
     * tag, for example type 3 gives "Makeup_style3", so panels for different types are cached
     * separately.
     */
    private final void selectGroup(MakeupGroup makeupGroup) {
        ANRTrace.e(41194);
        if (Intrinsics.areEqual(this.selectedGroup, makeupGroup)) {
            ANRTrace.a(41194);
            return;
        }
        this.selectedGroup = makeupGroup;
        hideStyleFragment();
        if (makeupGroup != null) {
            if (makeupGroup.getItems().isEmpty()) {
                makeupGroup = null;
            }
            if (makeupGroup != null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Makeup_style");
                sb.append(makeupGroup.getType());
                String sb2 = sb.toString();
                ViewCacheFragment findOrCreateStyleFragment = findOrCreateStyleFragment(MakeupVerticalFragment.class, sb2);
                if (findOrCreateStyleFragment != null) {
                    showStyleFragment(findOrCreateStyleFragment, sb2, makeupGroup.getType());
                }
            }
        }
        ANRTrace.a(41194);
    }

    /**
     * A null text does nothing. A null or empty color hides the color swatch, and any other color
     * string is parsed with Color.parseColor, which throws on a format it cannot read. The text
     * panel starts invisible and 30 dp to one side, slides to 0 while fading in over 1000 ms, and
     * then fades out over another 1000 ms. That makes about two seconds in total.
     */
    private final void showFloatingText(String str, boolean z, String str2) {
        ANRTrace.e(41198);
        if (str != null) {
            if (TextUtils.isEmpty(str2)) {
                RoundFrameLayout roundFrameLayout = getViewBinding().roundFrameLayout;
                Intrinsics.checkNotNullExpressionValue(roundFrameLayout, "mViewBinding.flColor");
                ViewUtils.gone(roundFrameLayout);
            } else {
                RoundFrameLayout roundFrameLayout2 = getViewBinding().roundFrameLayout;
                Intrinsics.checkNotNullExpressionValue(roundFrameLayout2, "mViewBinding.flColor");
                ViewUtils.visible(roundFrameLayout2);
                RoundDelegate delegate = getViewBinding().roundFrameLayout.getDelegate();
                Intrinsics.checkNotNullExpressionValue(delegate, "mViewBinding.flColor.delegate");
                delegate.setSolidColor(Color.parseColor(str2));
            }
            // The listener is cleared before cancelling so ending the previous tip's animation
            // cannot start that tip's fade-out on this new text. The start delay is also reset to
            // zero.
            getViewBinding().contentLayout.animate().setStartDelay(0).setListener(null).cancel();
            RelativeLayout relativeLayout = getViewBinding().contentLayout;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "mViewBinding.rlFloating");
            View view = relativeLayout;
            ViewUtils.visible(view);
            view.setAlpha(0.0f);
            TextView textView = getViewBinding().strokeTextView;
            Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.tvFloating");
            textView.setText(str);
            RelativeLayout relativeLayout2 = getViewBinding().contentLayout;
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "mViewBinding.rlFloating");
            // When z is true the panel starts at minus 30 dp, left of its rest position. When z is
            // false it starts at plus 30 dp.
            relativeLayout2.setTranslationX((float) (z ? -DeviceUtils.dpToPxInt(30.0f) : DeviceUtils.dpToPxInt(30.0f)));
            getViewBinding().contentLayout.animate().alpha(1.0f).setStartDelay(0).translationX(0.0f).setInterpolator(new DecelerateInterpolator()).setDuration(1000L).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(@Nullable Animator animation) {
                    ANRTrace.e(21426);
                    super.onAnimationEnd(animation);
                    // ViewPropertyAnimator keeps its listener between animations, so it is set to
                    // null here. Otherwise the end of the fade-out would call this same listener
                    // again and start another fade-out.
                    ViewPropertyAnimator fadeOut = getViewBinding().contentLayout.animate().setListener(null).alpha(0.0f);
                    // Slides out on the side opposite to the one it came in from
                    int offset = z ? DeviceUtils.dpToPxInt(30.0f) : -DeviceUtils.dpToPxInt(30.0f);
                    fadeOut.translationX(offset).setInterpolator(new AccelerateInterpolator()).setDuration(1000L).start();
                    ANRTrace.a(21426);
                }
            }).start();
        }
        ANRTrace.a(41198);
    }

    /**
     * Follows the Kotlin default-argument convention, where a set bit in i means use the default.
     * Bit 2 makes z true and bit 4 makes str2 null. The tips observer passes 4, so it keeps its
     * own direction and the swatch is hidden.
     */
    static void showFloatingText$default(StudioMakeupFragment studioMakeupFragment, String str, boolean z, String str2, int i, Object obj) {
        ANRTrace.e(41199);
        if ((i & 2) != 0) {
            z = true;
        }
        if ((i & 4) != 0) {
            str2 = null;
        }
        studioMakeupFragment.showFloatingText(str, z, str2);
        ANRTrace.a(41199);
    }

    /**
     * Arguments are set before the transaction, with the makeup type and isCamera false. A
     * fragment that is already added, meaning one hidden earlier, is shown again. A new one is
     * added into fl_right under the tag so the next lookup finds it. Both paths use the same enter
     * and exit animations and allow state loss.
     */
    private final void showStyleFragment(ViewCacheFragment viewCacheFragment, String str, int i) {
        ANRTrace.e(41195);
        if (viewCacheFragment != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("MakeupType", i);
            bundle.putBoolean("isCamera", false);
            viewCacheFragment.setArguments(bundle);
            this.styleFragment = viewCacheFragment;
            if (viewCacheFragment == null) {
                Intrinsics.throwNpe();
            }
            int i2 = ResANIM.beauty_right_menu_up;
            int i3 = ResANIM.beauty_right_menu_down;
            if (viewCacheFragment.isAdded()) {
                FragmentTransaction customAnimations = getChildManager().beginTransaction().setCustomAnimations(i2, i3);
                ViewCacheFragment viewCacheFragment2 = this.styleFragment;
                if (viewCacheFragment2 == null) {
                    Intrinsics.throwNpe();
                }
                customAnimations.show(viewCacheFragment2).commitAllowingStateLoss();
            } else {
                FragmentTransaction customAnimations2 = getChildManager().beginTransaction().setCustomAnimations(i2, i3);
                int fl_right = ResID.fl_right;
                ViewCacheFragment viewCacheFragment3 = this.styleFragment;
                if (viewCacheFragment3 == null) {
                    Intrinsics.throwNpe();
                }
                customAnimations2.add(fl_right, viewCacheFragment3, str).commitAllowingStateLoss();
            }
        }
        ANRTrace.a(41195);
    }

    /**
     * Nothing happens when the state is unchanged. The flag is set before the padding call at the
     * end because getTopOffset reads it. Showing moves frameContainer to 20 dp and alpha 1 and
     * lifts the toolbar by 50 dp. Hiding moves frameContainer to 70 dp and alpha 0 and returns the
     * toolbar to 0. Each change runs over 250 ms after any running frame animation is cancelled.
     */
    private final void updateOptionsVisibility(boolean z) {
        ANRTrace.e(41187);
        if (this.optionsVisible == z) {
            ANRTrace.a(41187);
            return;
        }
        this.optionsVisible = z;
        getViewBinding().frameContainer.animate().cancel();
        if (this.optionsVisible) {
            getViewBinding().frameContainer.animate().translationY(ViewUtils.dpToPx(20)).alpha(1.0f).setDuration(250).start();
            getViewBinding().toolbarLayout.animate().translationY(ViewUtils.dpToPx(-50)).setDuration(250).start();
        } else {
            getViewBinding().frameContainer.animate().translationY(ViewUtils.dpToPx(70)).alpha(0.0f).setDuration(250).start();
            getViewBinding().toolbarLayout.animate().translationY(0.0f).setDuration(250).start();
        }
        // The canvas keeps its current right padding. The second argument is the top offset minus
        // the bottom bar height, so showing the options adds 50 dp to this value compared with
        // hiding them.
        getStudioBinding().canvasContainer.applyContainerPaddingDefaults(getStudioBinding().canvasContainer.getCurrentPaddingRight(), getTopOffset() - StudioLayoutSizes.INSTANCE.getBottomBarHeight(), true, null);
        ANRTrace.a(41187);
    }

    /**
     * The pro badge is updated only when the view model has any material wrapper: showPro gets 3
     * when makeup is selected and 0 otherwise. The symbol event then carries whether makeup is
     * selected, paired with TRUE. The face-select layer, which onCreateView adds at alpha 0, is
     * made fully opaque here.
     */
    @Override
    public void showViews() {
        ANRTrace.e(41192);
        super.showViews();
        if (getMakeupViewModel().hasAnyWrapper()) {
            showPro(getMakeupViewModel().hasSelectedMakeup() ? 3 : 0, false);
            getStudioViewModel().getProSymbolEvent().setValue(new Pair<>(getMakeupViewModel().hasSelectedMakeup(), Boolean.TRUE));
        }
        MultiFaceSelectLayer multiFaceSelectLayer = this.faceSelectLayer;
        if (multiFaceSelectLayer != null) {
            View layerView = multiFaceSelectLayer.getLayerView();
            if (layerView != null) {
                layerView.setAlpha(1.0f);
            }
        }
        ANRTrace.a(41192);
    }


    @Override
    public void onClickConfirm() {
        ANRTrace.e(41193);
        // The effect is confirmed directly when no makeup is selected or the user is subscribed.
        // The analytics event is logged only when the effect's material map has entries. In every
        // other case the result goes through checkProWithResult, with a click-source value stored
        // in SpmCache first.
        if (!getMakeupViewModel().hasSelectedMakeup() || SubscribeManager.isSubscribed()) {
            Map<String, String> materialMap = MakeupEffect.HELPER.toMap(getMakeupEffect());
            if (!materialMap.isEmpty()) {
                AnalyticsAgent2.logEventInternal("beauty_makeup_material_yes", materialMap);
            }
            confirmEffect(getMakeupViewModel().getMakeupResult(), null, false);
        } else {
            SpmCache.INSTANCE.put("source_click_position", "打勾确认");
            StudioProViewModel proViewModel = getStudioProViewModel();
            FragmentActivity fragmentActivity = getFragmentActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, "ownerActivity");
            proViewModel.checkProWithResult(fragmentActivity, getSubModuleEnum(), getMakeupViewModel().getMakeupResult(), StudioMakeupFragment$onClickConfirm$1.INSTANCE);
        }
        ANRTrace.a(41193);
    }

    public final int getSelectedGroupIndex() {
        ANRTrace.e(41178);
        int i = this.selectedGroupIndex;
        ANRTrace.a(41178);
        return i;
    }

    /**
     * Returns the view model's makeup result object itself. The render processor, confirm and
     * getEffectResult all read this same object.
     */
    @NonNull
    public MakeupEffect getMakeupEffect() {
        ANRTrace.e(41188);
        MakeupEffect makeupResult = getMakeupViewModel().getMakeupResult();
        ANRTrace.a(41188);
        return makeupResult;
    }

    /**
     * The processor is registered only once GL is ready, then its proxy's render thread is set to
     * null.
     */
    @Override
    public void onGlReady() {
        ANRTrace.e(41185);
        addEffectProcessor(getMakeupProcessor());
        getMakeupProcessor().getRenderProxy().setRenderThread(null);
        ANRTrace.a(41185);
    }

    /**
     * Null when the image has one face or fewer, because onCreateView creates the layer only when
     * the face count is above one.
     */
    @Nullable
    public final MultiFaceSelectLayer getFaceSelectLayer() {
        ANRTrace.e(41171);
        MultiFaceSelectLayer multiFaceSelectLayer = this.faceSelectLayer;
        ANRTrace.a(41171);
        return multiFaceSelectLayer;
    }

    @Override
    public void releaseGlResources() {
        ANRTrace.e(41186);
        super.releaseGlResources();
        ANRTrace.a(41186);
    }

    /**
     * Returns the cached child manager; every style panel transaction in this class goes through
     * it.
     */
    @NonNull
    public final FragmentManager getChildManager() {
        ANRTrace.e(41180);
        FragmentManager fragmentManager = (FragmentManager) this.childFragmentManager.getValue();
        ANRTrace.a(41180);
        return fragmentManager;
    }

    @Nullable
    public final MakeupGroup getSelectedGroup() {
        ANRTrace.e(41176);
        MakeupGroup makeupGroup = this.selectedGroup;
        ANRTrace.a(41176);
        return makeupGroup;
    }

    @Nullable
    public final List<MakeupGroup> getMakeupGroups() {
        ANRTrace.e(41169);
        List<MakeupGroup> list = this.makeupGroups;
        ANRTrace.a(41169);
        return list;
    }

    @NonNull
    public final MakeupGroupSpacingDecoration getItemDecoration() {
        ANRTrace.e(41173);
        MakeupGroupSpacingDecoration decoration = (MakeupGroupSpacingDecoration) this.itemDecoration.getValue();
        ANRTrace.a(41173);
        return decoration;
    }

    @Nullable
    public final ViewCacheFragment getStyleFragment() {
        ANRTrace.e(41174);
        ViewCacheFragment viewCacheFragment = this.styleFragment;
        ANRTrace.a(41174);
        return viewCacheFragment;
    }

    @NonNull
    public final MakeupAdapter getGroupAdapter() {
        ANRTrace.e(41165);
        MakeupAdapter adapter = (MakeupAdapter) this.groupAdapter.getValue();
        ANRTrace.a(41165);
        return adapter;
    }

    @NonNull
    public final FastCenterScrollLayoutManager getGroupLayoutManager() {
        ANRTrace.e(41166);
        FastCenterScrollLayoutManager layoutManager = (FastCenterScrollLayoutManager) this.groupLayoutManager.getValue();
        ANRTrace.a(41166);
        return layoutManager;
    }

    @NonNull
    public final FragmentStudioMakeupBinding getViewBinding() {
        ANRTrace.e(41164);
        FragmentStudioMakeupBinding binding = (FragmentStudioMakeupBinding) this.viewBinding.getValue();
        ANRTrace.a(41164);
        return binding;
    }

    @NonNull
    public final MakeupPagerAdapter getPagerAdapter() {
        ANRTrace.e(41167);
        MakeupPagerAdapter pagerAdapter = (MakeupPagerAdapter) this.pagerAdapter.getValue();
        ANRTrace.a(41167);
        return pagerAdapter;
    }

    /**
     * The first call builds the proxy and processor described at the field; later calls return the
     * same processor.
     */
    @NonNull
    public final MultiFaceEffectProcessor<ARKernelRenderProxy> getMakeupProcessor() {
        ANRTrace.e(41181);
        MultiFaceEffectProcessor multiFaceEffectProcessor = (MultiFaceEffectProcessor) this.makeupProcessor.getValue();
        ANRTrace.a(41181);
        return multiFaceEffectProcessor;
    }

    @NonNull
    public final MakeupViewModel getMakeupViewModel() {
        ANRTrace.e(41162);
        MakeupViewModel makeupViewModel = (MakeupViewModel) this.makeupViewModel.getValue();
        ANRTrace.a(41162);
        return makeupViewModel;
    }

    @NonNull
    public final StudioProViewModel getStudioProViewModel() {
        ANRTrace.e(41168);
        StudioProViewModel viewModel = (StudioProViewModel) this.studioProViewModel.getValue();
        ANRTrace.a(41168);
        return viewModel;
    }

    @NonNull
    public final TipsViewModel getTipsViewModel() {
        ANRTrace.e(41163);
        TipsViewModel tipsViewModel = (TipsViewModel) this.tipsViewModel.getValue();
        ANRTrace.a(41163);
        return tipsViewModel;
    }

    public final boolean isTipsVisible() {
        ANRTrace.e(41200);
        boolean z = this.tipsVisible;
        ANRTrace.a(41200);
        return z;
    }

    /**
     * Set only after onPageSelected has compared the new page with the old value, so the tip
     * direction is based on the previous page.
     */
    public final void setSelectedGroupIndex(int i) {
        ANRTrace.e(41179);
        this.selectedGroupIndex = i;
        ANRTrace.a(41179);
    }

    public void applyMakeupEffect(@NonNull MakeupEffect makeupEffect) {
        ANRTrace.e(41190);
        Intrinsics.checkNotNullParameter(makeupEffect, "value");
        ANRTrace.a(41190);
    }

    public final void setFaceSelectLayer(@Nullable MultiFaceSelectLayer multiFaceSelectLayer) {
        ANRTrace.e(41172);
        this.faceSelectLayer = multiFaceSelectLayer;
        ANRTrace.a(41172);
    }

    @Override
    public BaseEffect getEffectResult() {
        ANRTrace.e(41189);
        MakeupEffect makeupEffect = getMakeupEffect();
        ANRTrace.a(41189);
        return makeupEffect;
    }

    /**
     * Writes the field directly and does not hide or show any panel, unlike selectGroup. A later
     * selectGroup with the same group will return early.
     */
    public final void setSelectedGroup(@Nullable MakeupGroup makeupGroup) {
        ANRTrace.e(41177);
        this.selectedGroup = makeupGroup;
        ANRTrace.a(41177);
    }

    public final void setMakeupGroups(@Nullable List<MakeupGroup> list) {
        ANRTrace.e(41170);
        this.makeupGroups = list;
        ANRTrace.a(41170);
    }

    @Override
    public void restoreEffect(BaseEffect baseEffect) {
        ANRTrace.e(41191);
        applyMakeupEffect((MakeupEffect) baseEffect);
        ANRTrace.a(41191);
    }

    public final void setStyleFragment(@Nullable ViewCacheFragment viewCacheFragment) {
        ANRTrace.e(41175);
        this.styleFragment = viewCacheFragment;
        ANRTrace.a(41175);
    }

    public final void setTipsVisible(boolean z) {
        ANRTrace.e(41201);
        this.tipsVisible = z;
        ANRTrace.a(41201);
    }

    /**
     * The top offset grows by 50 dp while the options area is shown. For example, a panel height
     * of 200 px and 50 dp equal to 150 px gives 350 px when shown and 200 px when hidden.
     */
    @Override
    public float getTopOffset() {
        float h;
        ANRTrace.e(41160);
        if (this.optionsVisible) {
            h = StudioLayoutSizes.INSTANCE.getPanelHeight() + ViewUtils.dpToPx(50);
        } else {
            h = StudioLayoutSizes.INSTANCE.getPanelHeight();
        }
        ANRTrace.a(41160);
        return h;
    }

    @Override
    public void setTopOffset(float topOffset) {
        ANRTrace.e(41161);
        ANRTrace.a(41161);
    }

    /**
     * With more than one detected face, a face selector layer is added at index -1 and starts at
     * alpha 0; showViews later makes it visible. The binding receives this fragment for its data
     * binding. Because the binding is cached, the same root view is returned every time.
     */
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        ANRTrace.e(41182);
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        if (getStudioViewModel().getFaceData().getFaceInfo().getFaceCount() > 1) {
            MultiFaceSelectLayer multiFaceSelectLayer = new MultiFaceSelectLayer(this.mActivity);
            addSubLayer(multiFaceSelectLayer, -1);
            multiFaceSelectLayer.getLayerView().setAlpha(0.0f);
            this.faceSelectLayer = multiFaceSelectLayer;
        }
        FragmentStudioMakeupBinding binding = getViewBinding();
        Intrinsics.checkNotNullExpressionValue(binding, "mViewBinding");
        binding.setFragment(this);
        FragmentStudioMakeupBinding binding2 = getViewBinding();
        Intrinsics.checkNotNullExpressionValue(binding2, "mViewBinding");
        View root = binding2.getRoot();
        ANRTrace.a(41182);
        return root;
    }

    /**
     * The cache is emptied after the superclass has torn down the view.
     */
    @Override
    public void onDestroyView() {
        ANRTrace.e(41212);
        super.onDestroyView();
        clearViewCache();
        ANRTrace.a(41212);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        ANRTrace.e(41183);
        Intrinsics.checkNotNullParameter(view, "view");
        // The contrast and preview components are registered as animated views. AB test values for
        // the makeup group are prefetched before any group is shown.
        super.onViewCreated(view, bundle);
        ContrastComponent contrastComponent = getViewBinding().contrast;
        Intrinsics.checkNotNullExpressionValue(contrastComponent, "mViewBinding.contrast");
        addAnimatedView(contrastComponent);
        PreviewComponent previewComponent = getViewBinding().preview;
        Intrinsics.checkNotNullExpressionValue(previewComponent, "mViewBinding.preview");
        addAnimatedView(previewComponent);
        AbTestManager.INSTANCE.prefetch(ABTestDataEnum.BEAUTY_MAKEUP_GID_REF, ABTestDataEnum.BEAUTY_MAKEUP_GID_TEST_A, ABTestDataEnum.BEAUTY_MAKEUP_GID_TEST_B);
        setPreviewCallback(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean previewing) {
                ANRTrace.e(34650);
                onPreviewChanged(previewing.booleanValue());
                Unit unit = Unit.INSTANCE;
                ANRTrace.a(34650);
                return unit;
            }

            // Hides the side panel and face selector while the original image is previewed
            private void onPreviewChanged(boolean previewing) {
                ANRTrace.e(34651);
                if (previewing) {
                    FrameLayout flRight = getViewBinding().flRight;
                    Intrinsics.checkNotNullExpressionValue(flRight, "mViewBinding.flRight");
                    ViewUtils.gone(flRight);
                    BaseLayer layer = getFaceSelectLayer();
                    if (layer != null) {
                        View layerView = layer.getLayerView();
                        if (layerView != null) {
                            ViewUtils.gone(layerView);
                        }
                    }
                } else {
                    FrameLayout flRight = getViewBinding().flRight;
                    Intrinsics.checkNotNullExpressionValue(flRight, "mViewBinding.flRight");
                    ViewUtils.visible(flRight);
                    BaseLayer layer = getFaceSelectLayer();
                    if (layer != null) {
                        View layerView = layer.getLayerView();
                        if (layerView != null) {
                            ViewUtils.visible(layerView);
                        }
                    }
                }
                ANRTrace.a(34651);
            }
        });
        // Resets the pro symbol to FALSE, FALSE when the view is created. showViews sets it again
        // once any makeup wrapper exists.
        getStudioViewModel().getProSymbolEvent().setValue(new Pair<>(Boolean.FALSE, Boolean.FALSE));
        RecyclerView recyclerView = getViewBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rvGroup");
        // The strip gets its layout manager, spacing decoration and group adapter before any
        // observer can push a group list into them.
        recyclerView.setLayoutManager(getGroupLayoutManager());
        getViewBinding().recyclerView.addItemDecoration(getItemDecoration());
        RecyclerView recyclerView2 = getViewBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "mViewBinding.rvGroup");
        recyclerView2.setAdapter(getGroupAdapter());
        ViewPager2 viewPager2 = getViewBinding().viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "mViewBinding.vp");
        // User swipes are disabled, so pages change only through setCurrentItem from the group tap
        // handler, the group-list observer or the deep-link runnable.
        viewPager2.setUserInputEnabled(false);
        ViewPager2 viewPager22 = getViewBinding().viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager22, "mViewBinding.vp");
        viewPager22.setAdapter(getPagerAdapter());
        ((LiveData) getMakeupViewModel().getSelectedGroupLive()).observe(getViewLifecycleOwner(), new Observer<MakeupGroup>() {
            @Override
            public void onChanged(MakeupGroup group) {
                ANRTrace.e(8232);
                onSelectedGroupChanged(group);
                ANRTrace.a(8232);
            }

            // A style panel is opened only when the group has a beauty wrapper for its type and
            // the view model allows styles. Otherwise any panel is closed and the scroll hint is
            // hidden.
            private void onSelectedGroupChanged(MakeupGroup group) {
                ANRTrace.e(8233);
                if (group != null && getMakeupViewModel().getBeautyWrapper(group.getType()) != null
                        && getMakeupViewModel().canShowStyle()) {
                    selectGroup(group);
                    updateTipsVisibility(true);
                } else {
                    selectGroup(null);
                    updateTipsVisibility(false);
                }
                ANRTrace.a(8233);
            }
        });
        ((LiveData) getMakeupViewModel().getSelectedWrapperLive()).observe(getViewLifecycleOwner(), new Observer<MakeupMaterial>() {
            @Override
            public void onChanged(MakeupMaterial material) {
                ANRTrace.e(3347);
                onSelectedMaterialChanged(material);
                ANRTrace.a(3347);
            }

            // A null material or a none material closes the panel. Any other material reopens the
            // panel for the selected group, which is a no-op in selectGroup when that group is
            // already current.
            private void onSelectedMaterialChanged(MakeupMaterial material) {
                ANRTrace.e(3348);
                if (material == null) {
                    selectGroup(null);
                    updateTipsVisibility(false);
                } else if (!material.isNone() && getMakeupViewModel().canShowStyle()) {
                    selectGroup((MakeupGroup) ((LiveData) getMakeupViewModel().getSelectedGroupLive()).getValue());
                    updateTipsVisibility(true);
                } else {
                    selectGroup(null);
                    updateTipsVisibility(false);
                }
                ANRTrace.a(3348);
            }
        });
        ((LiveData) getMakeupViewModel().getTipsVisibleLive()).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                ANRTrace.e(3289);
                onTipsVisibleChanged(visible);
                ANRTrace.a(3289);
            }

            // A false value also turns scroll tips off in MakeupConfig. updateTipsVisibility then
            // returns early on every later request to show them.
            private void onTipsVisibleChanged(Boolean visible) {
                ANRTrace.e(3290);
                if (visible != null) {
                    boolean booleanValue = visible;
                    if (!booleanValue) {
                        MakeupConfig.INSTANCE.setScrollTipsEnabled(false);
                    }
                    updateTipsVisibility(booleanValue);
                }
                ANRTrace.a(3290);
            }
        });
        ((LiveData) getMakeupViewModel().getOverlayWrappersLive()).observe(getViewLifecycleOwner(), new StudioMakeupFragmentOverlayMaterialsObserver<>(this));
        // Invalid indexes are ignored through ListUtils.isValidIndex. A valid page selects the
        // matching strip item, tells the view model about the group along with fromItemClick, and
        // scrolls the strip to that position.
        getViewBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int i) {
                ANRTrace.e(11660);
                super.onPageSelected(i);
                List<MakeupGroup> makeupGroups = StudioMakeupFragment.this.getMakeupGroups();
                if (makeupGroups != null) {
                    if (!ListUtils.isValidIndex(StudioMakeupFragment.this.getMakeupGroups(), i)) {
                        makeupGroups = null;
                    }
                    if (makeupGroups != null) {
                        boolean z = true;
                        // Moving from index 2 to 4 gives true, and moving to 2 or 1 gives false.
                        // That value becomes the side the tip slides in from.
                        if (i <= StudioMakeupFragment.this.getSelectedGroupIndex()) {
                            z = false;
                        }
                        MakeupGroup makeupGroup = makeupGroups.get(i);
                        ((MultiTypeAdapter) StudioMakeupFragment.this.getGroupAdapter()).selectByData(makeupGroup);
                        StudioMakeupFragment.this.getMakeupViewModel().selectMakeupGroup(makeupGroup, StudioMakeupFragment.access$isFromItemClick$p(StudioMakeupFragment.this));
                        StudioMakeupFragment.this.getViewBinding().recyclerView.smoothScrollToPosition(i);
                        // The wrapper name is shown as a tip only for groups that hold a beauty
                        // wrapper that is not a preset. Slider types read the overlay wrapper
                        // instead of the beauty wrapper, and a null wrapper shows no tip.
                        if (StudioMakeupFragment.this.getMakeupViewModel().containsBeautyWrapper(makeupGroup.getType()) && !StudioMakeupFragment.this.getMakeupViewModel().isPresetBeautyWrapper(makeupGroup.getType())) {
                            MakeupMaterial overlayWrapper;
                            if (MakeupMaterialHelper.Companion.isSliderType(makeupGroup.getType())) {
                                overlayWrapper = StudioMakeupFragment.this.getMakeupViewModel().getOverlayWrapper(makeupGroup.getType());
                            } else {
                                overlayWrapper = StudioMakeupFragment.this.getMakeupViewModel().getBeautyWrapper(makeupGroup.getType());
                            }
                            if (overlayWrapper != null) {
                                StudioMakeupFragment.this.getTipsViewModel().showTipData(overlayWrapper.getDisplayName(), z);
                            }
                        }
                        // Stored last so the comparison above always uses the previously selected
                        // page.
                        StudioMakeupFragment.this.setSelectedGroupIndex(i);
                    }
                }
                ANRTrace.a(11660);
            }
        });
        getViewBinding().seekBar.addListener(new XSeekBar.ProgressListener() {

            @Override
            public void onTouchDown(int i, float f) {
                ANRTrace.e(18695);
                XSeekBar.ProgressListener.DefaultImpls.onTouchDown(this, i, f);
                ANRTrace.a(18695);
            }

            @Override
            public void onTouchRelease(int i, float f, boolean z) {
                ANRTrace.e(18696);
                XSeekBar.ProgressListener.DefaultImpls.onTouchRelease(this, i, f, z);
                ANRTrace.a(18696);
            }

            @Override
            public void onProgressChanging(int i, float f, boolean z) {
                MakeupMaterial makeupMaterial;
                ANRTrace.e(18694);
                XSeekBar.ProgressListener.DefaultImpls.onProgressChanging(this, i, f, z);
                // Only changes for which the listener's boolean is true are applied, and only when
                // a material is selected. Type 14 stores its alpha under face 0. Other types store
                // it under the processor's current face, the same indexes updateSeekBar reads
                // back.
                if (z && (makeupMaterial = (MakeupMaterial) ((LiveData) StudioMakeupFragment.this.getMakeupViewModel().getSelectedWrapperLive()).getValue()) != null) {
                    if (makeupMaterial.getMakeupType() == 14) {
                        makeupMaterial.putAlpha(0, i);
                    } else {
                        makeupMaterial.putAlpha(StudioMakeupFragment.this.getMakeupProcessor().getFaceIndex(), i);
                    }
                    MakeupRenderProxy sceneModule = StudioMakeupFragment.this.getMakeupProcessor().getRenderProxy().getSceneModule();
                    if (sceneModule != null) {
                        // The proxy takes a fraction, so progress 60 becomes 0.6.
                        sceneModule.postPartAlpha(makeupMaterial.getMakeupType(), ((float) i) / 100.0f);
                    }
                    // Mask 3 follows the Kotlin default-argument convention, so both optional
                    // arguments use their defaults and the false and null passed here are ignored.
                    BaseEffectProcessor.requestRender$default(StudioMakeupFragment.this.getMakeupProcessor(), false, null, 3, null);
                }
                ANRTrace.a(18694);
            }

            @Override
            public void onProgressChanged(int i, float f, boolean z) {
                ANRTrace.e(18697);
                XSeekBar.ProgressListener.DefaultImpls.onProgressChanged(this, i, f, z);
                ANRTrace.a(18697);
            }
        });
        ((MultiTypeAdapter) getGroupAdapter()).registerInterceptor(MakeupGroup.class, new MultiTypeAdapter.TypeInterceptor() {
            @Override
            public boolean intercept(int i, Object obj) {
                ANRTrace.e(23376);
                boolean intercepted = handleGroupClick(i, (MakeupGroup) obj);
                ANRTrace.a(23376);
                return intercepted;
            }

            // Tapping the already selected group does nothing. For any other group, fromItemClick
            // is set before setCurrentItem so the onPageSelected call that follows reads true. The
            // hair check only shows a toast and does not stop the page change. Both paths return
            // false.
            private boolean handleGroupClick(int i, @Nullable MakeupGroup makeupGroup) {
                MakeupGroup group;
                ANRTrace.e(23377);
                if (StudioMakeupFragment.this.getMakeupViewModel().isSelectedGroup(makeupGroup)) {
                    ANRTrace.a(23377);
                    return false;
                }
                if (makeupGroup != null) {
                    // Hair makeup is not supported when several faces are present
                    boolean unsupported = true;
                    if (!(makeupGroup.getType() == 14 && StudioMakeupFragment.this.getStudioViewModel().getFaceData().getFaceInfo().getFaceCount() > 1)) {
                        unsupported = false;
                    }
                    if (unsupported) {
                        group = makeupGroup;
                    } else {
                        group = null;
                    }
                    if (group != null) {
                        ToastUtils.postShortFormatted(StudioMakeupFragment.access$getHostActivity$p(StudioMakeupFragment.this).getString(ResSTRING.hair_no_support));
                    }
                }
                StudioMakeupFragment.access$setFromItemClick$p(StudioMakeupFragment.this, true);
                StudioMakeupFragment.this.getViewBinding().viewPager.setCurrentItem(i, true);
                ANRTrace.a(23377);
                return false;
            }
        });
        MakeupRepository instance = MakeupRepository.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "MakeupRepository.get()");
        ((LiveData) instance.getErrorLiveData()).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean error) {
                ANRTrace.e(40144);
                onErrorChanged(error);
                ANRTrace.a(40144);
            }

            private void onErrorChanged(Boolean error) {
                ANRTrace.e(40145);
                // Only a non-null true value opens the error dialog; false and null are ignored.
                if (error != null && error) {
                    CommonDialog.showErrorDialog(getFragmentActivity());
                }
                ANRTrace.a(40145);
            }
        });
        // The selected-face event is observed with version tracking through a dedicated observer
        // class.
        NoStickLiveData restoreEvent = getStudioViewModel().getSelectedFaceEvent();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        restoreEvent.observeWithVersion(viewLifecycleOwner2, new StudioMakeupFragmentSelectedFaceObserver(this));
        ((LiveData) getMakeupViewModel().getGroupListLive()).observe(getViewLifecycleOwner(), new Observer<List<MakeupGroup>>() {
            @Override
            public void onChanged(List<MakeupGroup> list) {
                ANRTrace.e(41672);
                onGroupListChanged(list);
                ANRTrace.a(41672);
            }

            // The list is stored first because the pager adapter and onPageSelected read it. Then
            // the strip items, the decoration and the pager are refreshed. With no deep link,
            // fromItemClick is reset and the pager goes to page 0. With a deep link, selection is
            // posted to a later main-thread turn and skipped if the activity has been destroyed by
            // then.
            private void onGroupListChanged(List<MakeupGroup> list) {
                ANRTrace.e(41673);
                if (list != null) {
                    setMakeupGroups(list);
                    ((MultiTypeAdapter) getGroupAdapter()).updateItems(ItemListBuilder.create().addItems(list, MakeupGroupTitleViewHolder.class).build());
                    getItemDecoration().setGroups(list);
                    getPagerAdapter().notifyDataSetChanged();
                    if (getDeepLinkEntity() == null) {
                        StudioMakeupFragment.access$setFromItemClick$p(StudioMakeupFragment.this, false);
                        getViewBinding().viewPager.setCurrentItem(0, true);
                    } else {
                        MainThread2.post(new Runnable() {
                            @Override
                            public void run() {
                                ANRTrace.e(31517);
                                if (AppTools.isActivityDestroyed(getFragmentActivity())) {
                                    ANRTrace.a(31517);
                                    return;
                                }
                                RouterEntity entity = getDeepLinkEntity();
                                if (entity != null) {
                                    // A makeup id takes precedence over a material id. Its
                                    // material is found across all groups, its group is found by
                                    // makeup type, and the pager moves to that group's index
                                    // before the group is selected as user input. The material is
                                    // selected next. When a material id is also present, it is
                                    // looked up within the same makeup type and selected after.
                                    if (!TextUtils.isEmpty(RouterEntityKt.getMakeupId(entity))) {
                                        String makeupId = RouterEntityKt.getMakeupId(entity);
                                        if (makeupId != null) {
                                            MakeupMaterialRepository repository = MakeupMaterialRepository.INSTANCE;
                                            MakeupMaterial material = repository.findMaterialByOnlineIdIgnoreGroup(makeupId);
                                            if (material != null) {
                                                MakeupGroup group = repository.findGroupByType(material.getMakeupType());
                                                if (group != null) {
                                                    List<MakeupGroup> groups = getMakeupGroups();
                                                    if (groups != null) {
                                                        int indexOf = groups.indexOf(group);
                                                        getViewBinding().viewPager.setCurrentItem(indexOf, true);
                                                    }
                                                    getMakeupViewModel().selectMakeupGroup(group, true);
                                                }
                                                // Mask 8 leaves the fourth argument after the view
                                                // model, the second false, at its default. The mask
                                                // of 12 below also defaults the third argument.
                                                MakeupViewModel.selectWrapperWithDefaults(getMakeupViewModel(), -1, material, false, false, true, 8, null);
                                                String materialId = RouterEntityKt.getMaterialId(entity);
                                                if (materialId != null) {
                                                    MakeupMaterial subMaterial = repository.findMaterialByOnlineId(material.getMakeupType(), materialId);
                                                    if (subMaterial != null) {
                                                        MakeupViewModel.selectWrapperWithDefaults(getMakeupViewModel(), -1, subMaterial, false, false, true, 12, null);
                                                    }
                                                }
                                            }
                                        }
                                    } else if (!TextUtils.isEmpty(RouterEntityKt.getMaterialId(entity))) {
                                        String materialId = RouterEntityKt.getMaterialId(entity);
                                        if (materialId != null) {
                                            MakeupMaterialRepository repository = MakeupMaterialRepository.INSTANCE;
                                            MakeupMaterial material = repository.findMaterialByOnlineIdIgnoreGroup(materialId);
                                            if (material != null) {
                                                MakeupGroup group = repository.findGroupByType(material.getMakeupType());
                                                if (group != null) {
                                                    List<MakeupGroup> groups = getMakeupGroups();
                                                    if (groups != null) {
                                                        int indexOf = groups.indexOf(group);
                                                        getViewBinding().viewPager.setCurrentItem(indexOf, true);
                                                    }
                                                    getMakeupViewModel().selectMakeupGroup(group, true);
                                                }
                                                MakeupViewModel.selectWrapperWithDefaults(getMakeupViewModel(), -1, material, false, false, true, 8, null);
                                            }
                                        }
                                    }
                                }
                                ANRTrace.a(31517);
                            }
                        });
                    }
                }
                ANRTrace.a(41673);
            }
        });
        ((LiveData) getMakeupViewModel().getSelectedGroupLive()).observe(getViewLifecycleOwner(), new Observer<MakeupGroup>() {
            @Override
            public void onChanged(MakeupGroup group) {
                ANRTrace.e(26725);
                logGroupClick(group);
                ANRTrace.a(26725);
            }

            private void logGroupClick(MakeupGroup group) {
                ANRTrace.e(26726);
                // The category click is logged only for a non-null group selected by the user,
                // with the group type name as the single parameter value.
                if (group != null && getMakeupViewModel().getSelectedGroupLive().isFromUser()) {
                    AnalyticsAgent2.logSingleParamEvent("beauty_clk_makeup_category", "\u5206\u7c7b\u540d\u79f0",
                            MakeupMaterialHelper.Companion.getTypeName(group.getType()));
                }
                ANRTrace.a(26726);
            }
        });
        ((LiveData) getMakeupViewModel().getSelectedWrapperLive()).observe(getViewLifecycleOwner(), new Observer<MakeupMaterial>() {
            @Override
            public void onChanged(MakeupMaterial material) {
                ANRTrace.e(20714);
                updateSeekBar(material);
                ANRTrace.a(20714);
            }

            // No material hides the options area. Otherwise progress is read from the same face
            // slot the seek bar writes: 0 for type 14 and the current face for others. The default
            // marker is the default alpha as a fraction, so 80 gives 0.8. The options area is then
            // shown.
            private void updateSeekBar(MakeupMaterial material) {
                ANRTrace.e(20715);
                if (material == null) {
                    updateOptionsVisibility(false);
                } else {
                    if (material.getMakeupType() == 14) {
                        getViewBinding().seekBar.setProgress(material.getAlphaFor(0));
                    } else {
                        getViewBinding().seekBar.setProgress(material.getAlphaFor(getMakeupProcessor().getFaceIndex()));
                    }
                    getViewBinding().seekBar.setDefaultPosition(material.getDefaultAlpha() / 100.0f);
                    updateOptionsVisibility(true);
                }
                ANRTrace.a(20715);
            }
        });
        ((LiveData) getTipsViewModel().getTipsData()).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String tips) {
                ANRTrace.e(9099);
                onTipsChanged(tips);
                ANRTrace.a(9099);
            }

            private void onTipsChanged(String tips) {
                ANRTrace.e(9100);
                // A null tip is ignored. Otherwise the text is shown with the direction from
                // tipsData and no color swatch.
                if (tips != null) {
                    showFloatingText$default(StudioMakeupFragment.this, tips, getTipsViewModel().getTipsData().isFromLeft(), null, 4, null);
                }
                ANRTrace.a(9100);
            }
        });
        NoStickLiveData downloadEvent = MakeupMaterialRepository.INSTANCE.getDownloadObserver().successEvent();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "viewLifecycleOwner");
        downloadEvent.observeFunction(viewLifecycleOwner3, new Function1<MakeupMaterial, Unit>() {
            @Override
            public Unit invoke(MakeupMaterial material) {
                ANRTrace.e(41889);
                onMaterialDownloaded(material);
                Unit unit = Unit.INSTANCE;
                ANRTrace.a(41889);
                return unit;
            }

            // Applies a material once the download the user is waiting for finishes
            private void onMaterialDownloaded(@Nullable MakeupMaterial material) {
                ANRTrace.e(41890);
                // Only the download the view model is waiting for is applied, matched by equality
                // with the pending wrapper, which is then cleared. Mask 16 leaves the fifth
                // argument at its default. The tip shows the material name only when the selection
                // call returns true.
                if (material != null && Intrinsics.areEqual(material, getMakeupViewModel().getPendingWrapper())) {
                    getMakeupViewModel().clearPendingWrapper();
                    getMakeupViewModel().setPendingWrapper(null);
                    if (MakeupViewModel.selectWrapperWithDefaults(getMakeupViewModel(), 0, material, false, true, false, 16, null)) {
                        getTipsViewModel().showTipData(material.getDisplayName(), true);
                    }
                }
                ANRTrace.a(41890);
            }
        });
        ((LiveData) getMakeupViewModel().getBeautyWrappersLive()).observe(getViewLifecycleOwner(), new StudioMakeupFragmentBeautyMaterialsObserver<>(this));
        // The makeup list is read from the repository's local data, which only the camera loads otherwise.
        MakeupMaterialRepository.INSTANCE.loadLocalData();
        // Runs after every observer is registered, with false, so the emissions it causes reach
        // the handlers above.
        getMakeupViewModel().switchBeautyMode(false);
        ANRTrace.a(41183);
    }

    /**
     * The flag is stored before the MakeupConfig check, so a show request is recorded even when
     * scroll tips are off and nothing animates. Showing starts from alpha 0 and scale 0 around a
     * pivot at the right edge and vertical center, for example (300, 40) for a 300 by 80 view, and
     * grows over 200 ms. Hiding reverses this over 200 ms.
     */
    public final void updateTipsVisibility(boolean visible) {
        ANRTrace.e(41202);
        if (tipsVisible == visible) {
            ANRTrace.a(41202);
            return;
        }
        tipsVisible = visible;
        if (tipsVisible && !MakeupConfig.INSTANCE.isScrollTipsEnabled()) {
            ANRTrace.a(41202);
            return;
        }
        getViewBinding().bottomLayout.animate().cancel();
        if (tipsVisible) {
            getViewBinding().bottomLayout.setAlpha(0.0f);
            RelativeLayout relativeLayout = getViewBinding().bottomLayout;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "mViewBinding.llMakeupScrollTips");
            relativeLayout.setPivotY(getViewBinding().bottomLayout.getHeight() * 0.5f);
            RelativeLayout relativeLayout2 = getViewBinding().bottomLayout;
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "mViewBinding.llMakeupScrollTips");
            relativeLayout2.setPivotX(getViewBinding().bottomLayout.getWidth());
            getViewBinding().bottomLayout.setScaleX(0.0f);
            getViewBinding().bottomLayout.setScaleY(0.0f);
            getViewBinding().bottomLayout.animate().alpha(1.0f).setDuration(200).scaleX(1.0f).scaleY(1.0f).start();
            // After 3000 ms the hint hides itself and scroll tips are turned off in MakeupConfig,
            // so it appears at most once per enabled period.
            getViewBinding().bottomLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.e(20629);
                    updateTipsVisibility(false);
                    MakeupConfig.INSTANCE.setScrollTipsEnabled(false);
                    ANRTrace.a(20629);
                }
            }, 3000L);
        } else {
            getViewBinding().bottomLayout.animate().alpha(0.0f).setDuration(200).scaleX(0.0f).scaleY(0.0f).start();
        }
        ANRTrace.a(41202);
    }

    @Override
    public void clearViewCache() {
        ANRTrace.e(41211);
        if (this.viewCache != null) {
            Map<Integer, View> map = this.viewCache;
            if (map == null) {
                Intrinsics.throwNpe();
            }
            map.clear();
        }
        ANRTrace.a(41211);
    }

    /**
     * The map is created on first use. If the fragment has no view, null is returned and nothing
     * is cached. A lookup result is cached even when findViewById returns null, but a null value
     * reads as a miss, so that id is searched again next time.
     */
    @Override
    public View findViewCached(int i) {
        ANRTrace.e(41210);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                ANRTrace.a(41210);
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        ANRTrace.a(41210);
        return view;
    }

    /**
     * Inner class that reads the outer fragment's makeupGroups for its page count, so the count is
     * 0 until a list arrives. Pages are made from their position only, through
     * StudioMakeupChildFragment.Factory, and the child receives no group object.
     */
    public final class MakeupPagerAdapter extends FragmentStateAdapter {

        public MakeupPagerAdapter(Fragment fragment) {
            super(fragment);
            Intrinsics.checkNotNullParameter(fragment, "fragment");
        }

        @Override
        public int getItemCount() {
            int i;
            ANRTrace.e(22710);
            List<MakeupGroup> makeupGroups = StudioMakeupFragment.this.getMakeupGroups();
            if (makeupGroups != null) {
                i = makeupGroups.size();
            } else {
                i = 0;
            }
            ANRTrace.a(22710);
            return i;
        }

        @NonNull
        @Override
        public Fragment createFragment(int i) {
            ANRTrace.e(22711);
            StudioMakeupChildFragment create = StudioMakeupChildFragment.Factory.newInstance(i);
            ANRTrace.a(22711);
            return create;
        }
    }
}
