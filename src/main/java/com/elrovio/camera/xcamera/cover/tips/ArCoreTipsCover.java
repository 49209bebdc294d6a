/*
 * Drives a lazily inflated AR guidance panel that shows a Lottie animation and an instruction text
 * chosen by an integer tip type. TipsViewModel's index LiveData feeds each new type to showTips
 * after inflating the layout, while any change of the selected AR material in ArGroupViewModel
 * calls showTips(0) to hide the panel. showTips first cancels any fade running on the root, makes
 * the root visible for content types and restarts a 200 ms fade to full opacity. It then loads the
 * animation view, text and container for the requested type. Both view models come from
 * getViewModel on first use through Lazy fields, and neither observer exists until onAttach runs.
 */
package com.elrovio.camera.xcamera.cover.tips;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.elrovio.beautyplus.databinding.LayoutArCoreTipsBinding;
import com.elrovio.camera.newrender.renderproxy.ARKernelUtils;
import com.elrovio.camera.xcamera.cover.AbsLazyCover;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ArCoreTipsCover extends AbsLazyCover<LayoutArCoreTipsBinding> {

    /**
     * Once-only lazy lookups: the tips model supplies the tip index and the AR model supplies the
     * material selection.
     */
    private final Lazy tipsViewModel$delegate;
    private final Lazy arViewModel$delegate;

    /**
     * Only the Lazy wrappers are created here; getViewModel first runs when onAttach calls the
     * getters.
     */
    public ArCoreTipsCover() {
        Lazy tipsLazy;
        Lazy arLazy;

        tipsLazy = LazyKt.lazy(new Function0<TipsViewModel>() {
            @Override
            public TipsViewModel invoke() {
                ANRTrace.begin(33024);
                TipsViewModel viewModel = (TipsViewModel) ArCoreTipsCover.this.getViewModel(TipsViewModel.class);
                ANRTrace.end(33024);
                return viewModel;
            }
        });
        this.tipsViewModel$delegate = tipsLazy;
        arLazy = LazyKt.lazy(new Function0<ArGroupViewModel>() {
            @Override
            public ArGroupViewModel invoke() {
                ANRTrace.begin(30611);
                ArGroupViewModel viewModel = (ArGroupViewModel) ArCoreTipsCover.this.getViewModel(ArGroupViewModel.class);
                ANRTrace.end(30611);
                return viewModel;
            }
        });
        this.arViewModel$delegate = arLazy;
    }

    /**
     * Reads the delegate and casts it; every call after the first returns the same instance.
     */
    private final TipsViewModel getTipsViewModel() {
        ANRTrace.begin(36338);
        Lazy lazy = this.tipsViewModel$delegate;
        TipsViewModel viewModel = (TipsViewModel) lazy.getValue();
        ANRTrace.end(36338);
        return viewModel;
    }

    private final ArGroupViewModel getArViewModel() {
        ANRTrace.begin(36339);
        Lazy lazy = this.arViewModel$delegate;
        ArGroupViewModel viewModel = (ArGroupViewModel) lazy.getValue();
        ANRTrace.end(36339);
        return viewModel;
    }

    /**
     * Takes a value marked with ARKernelUtils.TipsType and handles types 0, 1, 3, 4, 5 and 6
     * below. Every step reads the binding again through getLazyBinding and checks it for null, so
     * a call before inflation changes nothing on screen. No previous type is remembered, so
     * calling again with type 1, 3, 4 or 6 reloads and replays that type's asset.
     */
    public final void showTips(@ARKernelUtils.TipsType int tipsType) {
        ANRTrace.begin(36344);
        View root;
        View root2;
        ImageView imageView;
        LayoutArCoreTipsBinding layoutArCoreTipsBinding = (LayoutArCoreTipsBinding) getLazyBinding();
        // The animator exists only when the binding and its root are present. Before inflation it
        // stays null, which skips the cancel, visibility and fade steps.
        ViewPropertyAnimator viewPropertyAnimatorAnimate = (layoutArCoreTipsBinding != null && (root = layoutArCoreTipsBinding.getRoot()) != null)
                ? root.animate() : null;
        if (viewPropertyAnimatorAnimate != null) {
            // Stops any fade still running on the root, so the fade below begins from the root's
            // current alpha.
            viewPropertyAnimatorAnimate.cancel();
            // Content types set the root to VISIBLE (0) before the fade starts, which lets a root
            // left GONE by type 0 be seen again. For type 0 and unlisted values the root's
            // visibility is left unchanged at this point.
            if (tipsType == 1 || tipsType == 3 || tipsType == 4 || tipsType == 5 || tipsType == 6) {
                layoutArCoreTipsBinding.getRoot().setVisibility(0);
            }
        }
        if (viewPropertyAnimatorAnimate != null) {
            // Fades the root to alpha 1 over 200 ms. alpha and setDuration return the same
            // ViewPropertyAnimator for chaining, and start begins it at once.
            ViewPropertyAnimator viewPropertyAnimatorAlpha = viewPropertyAnimatorAnimate.alpha(1.0f);
            if (viewPropertyAnimatorAlpha != null) {
                ViewPropertyAnimator viewPropertyAnimatorDuration = viewPropertyAnimatorAlpha.setDuration(200L);
                if (viewPropertyAnimatorDuration != null) {
                    viewPropertyAnimatorDuration.start();
                }
            }
        }
        // Type 0 hides the whole root with GONE (8) and leaves the container and animation state
        // as they were. A later type then needs only the root back at alpha 1. Its visibility is
        // restored above for the types that show content.
        if (tipsType == 0) {
            LayoutArCoreTipsBinding layoutArCoreTipsBinding2 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (layoutArCoreTipsBinding2 != null && (root2 = layoutArCoreTipsBinding2.getRoot()) != null) {
                root2.setVisibility(8);
            }
        } else if (tipsType == 1) {
            LayoutArCoreTipsBinding layoutArCoreTipsBinding3 = (LayoutArCoreTipsBinding) getLazyBinding();
            // clearAnimation acts on the View-level animation of the Lottie view, read here
            // through its ImageView type. It is separate from the Lottie composition that
            // setAnimation loads next.
            if (!(layoutArCoreTipsBinding3 == null || (imageView = layoutArCoreTipsBinding3.animationView) == null)) {
                imageView.clearAnimation();
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding4 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (layoutArCoreTipsBinding4 != null) {
                LottieAnimationView lottieView = layoutArCoreTipsBinding4.animationView;
                if (lottieView != null) {
                    // Lottie's setAnimation(String) loads this path from the app's assets and
                    // replaces the composition the view held before.
                    lottieView.setAnimation("lottie/ar_core_looking_space.json");
                }
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding5 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (layoutArCoreTipsBinding5 != null) {
                LottieAnimationView lottieView2 = layoutArCoreTipsBinding5.animationView;
                if (lottieView2 != null) {
                    lottieView2.playAnimation();
                }
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding6 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (!(layoutArCoreTipsBinding6 == null || (imageView = layoutArCoreTipsBinding6.animationView) == null)) {
                // The animation view is set back to VISIBLE (0) because type 5 hides it. Without
                // this step, a content type shown after type 5 would play into a hidden view.
                imageView.setVisibility(0);
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding7 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (layoutArCoreTipsBinding7 != null) {
                TextView textView = layoutArCoreTipsBinding7.tipsText;
                if (textView != null) {
                    textView.setText(ResSTRING.move_your_phone_left_and_right_to_enter_facial_recognition_mode);
                }
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding8 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (layoutArCoreTipsBinding8 != null) {
                RelativeLayout relativeLayout = layoutArCoreTipsBinding8.tipsContainer;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(0);
                }
            }
        } else if (tipsType == 4) {

            LayoutArCoreTipsBinding layoutArCoreTipsBinding9 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (!(layoutArCoreTipsBinding9 == null || (imageView = layoutArCoreTipsBinding9.animationView) == null)) {
                imageView.clearAnimation();
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding10 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (layoutArCoreTipsBinding10 != null) {
                LottieAnimationView lottieView3 = layoutArCoreTipsBinding10.animationView;
                if (lottieView3 != null) {
                    lottieView3.setAnimation("lottie/ar_core_tap_screen.json");
                }
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding11 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (layoutArCoreTipsBinding11 != null) {
                LottieAnimationView lottieView4 = layoutArCoreTipsBinding11.animationView;
                if (lottieView4 != null) {
                    lottieView4.playAnimation();
                }
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding12 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (!(layoutArCoreTipsBinding12 == null || (imageView = layoutArCoreTipsBinding12.animationView) == null)) {
                imageView.setVisibility(0);
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding13 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (layoutArCoreTipsBinding13 != null) {
                TextView textView2 = layoutArCoreTipsBinding13.tipsText;
                if (textView2 != null) {
                    textView2.setText(ResSTRING.press_and_hold_your_finger_on_the_screen_to_freeze);
                }
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding14 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (layoutArCoreTipsBinding14 != null) {
                RelativeLayout relativeLayout2 = layoutArCoreTipsBinding14.tipsContainer;
                if (relativeLayout2 != null) {
                    relativeLayout2.setVisibility(0);
                }
            }
        } else if (tipsType == 6) {

            LayoutArCoreTipsBinding layoutArCoreTipsBinding15 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (!(layoutArCoreTipsBinding15 == null || (imageView = layoutArCoreTipsBinding15.animationView) == null)) {
                imageView.clearAnimation();
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding16 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (layoutArCoreTipsBinding16 != null) {
                LottieAnimationView lottieView5 = layoutArCoreTipsBinding16.animationView;
                if (lottieView5 != null) {
                    lottieView5.setAnimation("lottie/ar_core_display_model.json");
                }
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding17 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (layoutArCoreTipsBinding17 != null) {
                LottieAnimationView lottieView6 = layoutArCoreTipsBinding17.animationView;
                if (lottieView6 != null) {
                    lottieView6.playAnimation();
                }
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding18 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (!(layoutArCoreTipsBinding18 == null || (imageView = layoutArCoreTipsBinding18.animationView) == null)) {
                imageView.setVisibility(0);
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding19 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (layoutArCoreTipsBinding19 != null) {
                TextView textView3 = layoutArCoreTipsBinding19.tipsText;
                if (textView3 != null) {
                    textView3.setText(ResSTRING.press_and_hold_the_device);
                }
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding20 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (layoutArCoreTipsBinding20 != null) {
                RelativeLayout relativeLayout3 = layoutArCoreTipsBinding20.tipsContainer;
                if (relativeLayout3 != null) {
                    relativeLayout3.setVisibility(0);
                }
            }
        } else if (tipsType == 3) {

            LayoutArCoreTipsBinding layoutArCoreTipsBinding21 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (!(layoutArCoreTipsBinding21 == null || (imageView = layoutArCoreTipsBinding21.animationView) == null)) {
                imageView.clearAnimation();
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding22 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (layoutArCoreTipsBinding22 != null) {
                LottieAnimationView lottieView7 = layoutArCoreTipsBinding22.animationView;
                if (lottieView7 != null) {
                    lottieView7.setAnimation("lottie/ar_core_tap_screen_and_move.json");
                }
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding23 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (layoutArCoreTipsBinding23 != null) {
                LottieAnimationView lottieView8 = layoutArCoreTipsBinding23.animationView;
                if (lottieView8 != null) {
                    lottieView8.playAnimation();
                }
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding24 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (!(layoutArCoreTipsBinding24 == null || (imageView = layoutArCoreTipsBinding24.animationView) == null)) {
                imageView.setVisibility(0);
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding25 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (layoutArCoreTipsBinding25 != null) {
                TextView textView4 = layoutArCoreTipsBinding25.tipsText;
                if (textView4 != null) {
                    textView4.setText(ResSTRING.hold_the_screen_while_moving_the_phone);
                }
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding26 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (layoutArCoreTipsBinding26 != null) {
                RelativeLayout relativeLayout4 = layoutArCoreTipsBinding26.tipsContainer;
                if (relativeLayout4 != null) {
                    relativeLayout4.setVisibility(0);
                }
            }
        } else if (tipsType == 5) {

            LayoutArCoreTipsBinding layoutArCoreTipsBinding27 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (!(layoutArCoreTipsBinding27 == null || (imageView = layoutArCoreTipsBinding27.animationView) == null)) {
                imageView.clearAnimation();
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding28 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (!(layoutArCoreTipsBinding28 == null || (imageView = layoutArCoreTipsBinding28.animationView) == null)) {
                // The next content type brings this view back through its own setVisibility(0)
                // call.
                imageView.setVisibility(8);
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding29 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (layoutArCoreTipsBinding29 != null) {
                TextView textView5 = layoutArCoreTipsBinding29.tipsText;
                if (textView5 != null) {
                    textView5.setText(ResSTRING.move_your_phone_around_to_view_your_surroundings);
                }
            }
            LayoutArCoreTipsBinding layoutArCoreTipsBinding30 = (LayoutArCoreTipsBinding) getLazyBinding();
            if (layoutArCoreTipsBinding30 != null) {
                RelativeLayout relativeLayout5 = layoutArCoreTipsBinding30.tipsContainer;
                if (relativeLayout5 != null) {
                    relativeLayout5.setVisibility(0);
                }
            }
        }
        // Any other value, 2 included, matches none of the branches. Only the cancel and the fade
        // above run, and the text, animation view and container keep their previous state.
        ANRTrace.end(36344);
    }

    @Override
    public int getLayoutId() {
        ANRTrace.begin(36341);
        ANRTrace.end(36341);
        return ResLAYOUT.layout_ar_core_tips;
    }

    /**
     * Left empty; the content for each tip is set in showTips.
     */
    @Override
    public void initData() {
        ANRTrace.begin(36342);
        ANRTrace.end(36342);
    }

    @Override
    public void initView() {
        ANRTrace.begin(36343);
        ANRTrace.end(36343);
    }

    /**
     * Both observers use the activity from getCoverGroup() as LifecycleOwner, so they receive
     * values only while that activity is started and are removed when it is destroyed. The
     * material observer never inflates the layout; the index observer does.
     */
    @Override
    public void onAttach() {
        ANRTrace.begin(36340);
        ((LiveData) getArViewModel().getSelectedMaterialLiveData())
                .observe(getCoverGroup().getMActivity(), new Observer() {

                    // The material value is ignored, null included. Any selection change routes to
                    // type 0, which hides the root if the layout is inflated and changes nothing
                    // otherwise.
                    public final void onMaterial(ArMaterial arMaterial) {
                        ANRTrace.begin(34540);
                        ArCoreTipsCover.this.showTips(0);
                        ANRTrace.end(34540);
                    }

                    @Override
                    public void onChanged(Object arMaterial) {
                        ANRTrace.begin(34539);
                        onMaterial((ArMaterial) arMaterial);
                        ANRTrace.end(34539);
                    }
                });
        ((LiveData) getTipsViewModel().getIndexState())
                .observe(getCoverGroup().getMActivity(), new Observer() {

                    public final void onTipsType(Integer it) {
                        ANRTrace.begin(34553);
                        // The layout is inflated before showTips so the binding reads there can
                        // find the views. The first index emission is what creates the panel.
                        ArCoreTipsCover.this.inflateLazily();
                        ArCoreTipsCover cover = ArCoreTipsCover.this;
                        // A null index throws here via Intrinsics.checkNotNullExpressionValue instead of being treated as a
                        // type.
                        Intrinsics.checkNotNullExpressionValue(it, "tipsType");
                        cover.showTips(it.intValue());
                        ANRTrace.end(34553);
                    }

                    @Override
                    public void onChanged(Object it) {
                        ANRTrace.begin(34552);
                        onTipsType((Integer) it);
                        ANRTrace.end(34552);
                    }
                });
        ANRTrace.end(36340);
    }
}
