/*
 * Builds a save button that can animate between a compact state and a wider, pro-styled state. The
 * constructor measures two label strings to fix both widths, inflates the layout and applies the
 * compact sizes. initOwners subscribes a ProStateObserver, which calls setProState and
 * transToProMode. transToProMode starts a 300 ms transition whose first callback lays out the
 * target state and whose progress callback animates the background corner radius through
 * cornerValuer. An expansion schedules shrinkRunnable, which collapses the button again 2300 ms
 * later.
 */
package com.elrovio.studio.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrovio.beautyplus.databinding.ComponentSaveBtnBinding;
import com.elrovio.camera.animation.AnimationTransitionKt;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.studio.ImageStudioViewModel;
import com.elrovio.util.ShapeDrawables;
import com.elrovio.util.ViewUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResSTRING;

import app.settings.SubscribeManager;
import kotlin.Unit;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class SaveBtnComponent extends ComponentView {

    @NonNull
    private final FloatValuer cornerValuer;

    /**
     * Shorter screen side minus 32dp; used as the second size argument for flBackground in the
     * expanded layout.
     */
    private final float expandedWidth = DeviceUtils.getMinScreenSide() - ViewUtils.dpToPx(32);

    /**
     * 46dp; used as the first size argument for flBackground, flRoot and the component itself
     * while expanded, in place of the 30dp used while collapsed.
     */
    private final float collapsedWidth = ViewUtils.dpToPx(46);

    /**
     * 12dp corner radius that the background reaches when expanded; 15dp is the collapsed radius.
     */
    private final float edgeMargin = ViewUtils.dpToPx(12);

    /**
     * Background of flBackground; its corner radius is the only value changed on every animation
     * frame.
     */
    private final GradientDrawable backgroundDrawable;

    private final GradientDrawable normalBtnDrawable;

    private final GradientDrawable proBtnDrawable;

    /**
     * Width of the confirm_save string measured by a separate 14dp TextPaint, not by the layout's
     * own TextView, so it only estimates the rendered width.
     */
    private float confirmTextWidth;

    private float trialTextWidth;
    /**
     * Label width plus 36dp, capped at 120dp. At density 3 (36dp = 108px, 120dp = 360px), a 60px
     * label gives 168px, while a 400px label would give 508px and is capped to 360px.
     */
    private float normalWidth;
    /**
     * Trial label width plus 20dp, with the same 120dp cap; applied to vBackground while expanded.
     */
    private float proWidth;

    private final ComponentSaveBtnBinding viewBinding;

    /**
     * Written by setPro and setProState and read here only through isPro.
     */
    private boolean pro;
    /**
     * The state most recently requested from transToProMode. It is compared first so that a
     * repeated request starts no new animation.
     */
    private boolean expandState;

    /**
     * Negative translationX applied to llBtn, tvPro and vBackground while expanded, which moves
     * them 12dp to the left.
     */
    private float shrinkOffset = -ViewUtils.dpToPx(12);

    @NonNull
    private final Runnable shrinkRunnable = new Runnable() {
        @Override
        public final void run() {
            ANRTrace.begin(20757);
            transToProMode(false);
            ANRTrace.end(20757);
        }
    };

    public SaveBtnComponent(@NonNull Context ctx) {
        this(ctx, null);
    }

    public SaveBtnComponent(@NonNull Context ctx, @Nullable AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public SaveBtnComponent(@NonNull Context ctx, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        // Dark background with a 15dp radius, the collapsed end of the corner animation.
        this.backgroundDrawable = ShapeDrawables.INSTANCE.createSolid(ViewUtils.getColor(ResCOLOR.color_80000000), ViewUtils.dpToPxF(15));
        final GradientDrawable pinkDrawable = ShapeDrawables.INSTANCE.createPinkGradient(ViewUtils.dpToPx(15));
        normalBtnDrawable = pinkDrawable;
        this.proBtnDrawable = ShapeDrawables.INSTANCE.createRadialGradient(15f, 40f);
        TextPaint confirmPaint = new TextPaint();
        confirmPaint.setTextSize(ViewUtils.dpToPx(14));
        this.confirmTextWidth = confirmPaint.measureText(ViewUtils.getString(ResSTRING.confirm_save));

        TextPaint trialPaint = new TextPaint();
        trialPaint.setTextSize(ViewUtils.dpToPx(14));
        this.trialTextWidth = trialPaint.measureText(ViewUtils.getString(ResSTRING.t_start_trial));

        // Inflated without a parent and then added with full width, wrapped height and right
        // gravity, so the button sits at the right edge.
        ComponentSaveBtnBinding binding = ComponentSaveBtnBinding.inflate(LayoutInflater.from(getContext()));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT;
        addView(binding.getRoot(), params);

        binding.flBackground.setBackgroundDrawable(backgroundDrawable);
        binding.vBackground.setBackgroundDrawable(normalBtnDrawable);
        this.viewBinding = binding;

        // Both widths are fixed here once; transToProMode only reads them.
        this.normalWidth = RangesKt.coerceAtMost(
                confirmTextWidth + ViewUtils.dpToPx(36),
                ViewUtils.dpToPx(120));

        this.proWidth = RangesKt.coerceAtMost(
                trialTextWidth + ViewUtils.dpToPx(20),
                ViewUtils.dpToPx(120));
        FrameLayout flBackground = binding.flBackground;
        Intrinsics.checkNotNullExpressionValue(flBackground, "viewBinding.flBackground");
        // These sizes match those restored by the collapse branch of transToProMode, so the first
        // layout already looks like the collapsed state.
        ViewUtils.setSize(flBackground, ViewUtils.dpToPx(30), (int) normalWidth);
        View vBackground = binding.vBackground;
        Intrinsics.checkNotNullExpressionValue(vBackground, "viewBinding.vBackground");
        ViewUtils.setSize(vBackground, ViewUtils.dpToPx(30), (int) normalWidth);

        // Its range stays unset until transToProMode sets it before each transition.
        this.cornerValuer = new FloatValuer();
    }

    @Override
    public void initOwners(@NonNull ViewModelStoreOwner storeOwner, @NonNull LifecycleOwner lifecycleOwner) {
        ANRTrace.begin(23521);
        Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        viewBinding.executePendingBindings();

        final ImageStudioViewModel viewModel = obtainViewModel(ImageStudioViewModel.class);
        final LiveData<Boolean> proLiveData = viewModel.getLoadingLiveData();
        proLiveData.observe(lifecycleOwner, new ProStateObserver<>(viewModel, this, lifecycleOwner));
        ANRTrace.end(23521);
    }

    public final boolean isExpandState() {
        ANRTrace.begin(23519);
        boolean state = expandState;
        ANRTrace.end(23519);
        return state;
    }

    public final void setExpandState(boolean expandState) {
        ANRTrace.begin(23520);
        this.expandState = expandState;
        ANRTrace.end(23520);
    }

    /**
     * Only stores the flag; unlike setProState, it leaves the icon and background unchanged.
     */
    public final void setPro(boolean pro) {
        ANRTrace.begin(23527);
        this.pro = pro;
        ANRTrace.end(23527);
    }

    public final void setProState(boolean pro) {
        ANRTrace.begin(23522);
        this.pro = pro;
        // The premium icon and radial gradient appear only when pro is true and SubscribeManager
        // reports no subscription; a subscribed user always gets the save icon and pink gradient.
        if (pro && !SubscribeManager.isSubscribed()) {
            viewBinding.iconImage.setImageResource(ResDRAWABLE.common_corner_premium_black_shadow);
            viewBinding.vBackground.setBackgroundDrawable(proBtnDrawable);
        } else {
            viewBinding.iconImage.setImageResource(ResDRAWABLE.selfie_save_icon);
            viewBinding.vBackground.setBackgroundDrawable(normalBtnDrawable);
        }
        ANRTrace.end(23522);
    }

    public final boolean isPro() {
        ANRTrace.begin(23526);
        boolean state = pro;
        ANRTrace.end(23526);
        return state;
    }

    /**
     * Animates between the normal save button and the expanded pro layout.
     */
    public final void transToProMode(boolean assign) {
        // Every exit point ends the trace started here, including the early return below, so begin
        // and end calls stay paired.
        ANRTrace.begin(23524);
        if (expandState == assign) {
            ANRTrace.end(23524);
            return;
        }
        // Set before the transition starts because the layout callback reads the new state through
        // isExpandState rather than through the argument.
        this.expandState = assign;
        // 300 ms with an accelerate-decelerate curve; the block below sets the end state of every
        // view, and setOnProgress receives the per-frame progress.
        AnimationTransitionKt.animationTransition(this, 300L, new AccelerateDecelerateInterpolator(), new Function1() {
            @Override
            public Object invoke(Object object) {
                ANRTrace.begin(26617);
                invoke((View)object);
                Unit unit = Unit.INSTANCE;
                ANRTrace.end(26617);
                return unit;
            }

            public final void invoke(@NonNull View view) {
                ANRTrace.begin(26618);
                Intrinsics.checkNotNullParameter(view, "$receiver");
                // Expanded: hide the button row, show tvPro, lift flRoot 8dp and shift the row,
                // text and background left by shrinkOffset.
                if (isExpandState()) {
                    LinearLayout ll_btn = viewBinding.llBtn;
                    Intrinsics.checkNotNullExpressionValue(ll_btn, "viewBinding.llBtn");
                    ll_btn.setAlpha(0f);
                    TextView tvPro = viewBinding.tvPro;
                    Intrinsics.checkNotNullExpressionValue(tvPro, "viewBinding.tvPro");
                    tvPro.setAlpha(1f);
                    FrameLayout flRoot = viewBinding.flRoot;
                    Intrinsics.checkNotNullExpressionValue(flRoot, "viewBinding.flRoot");
                    flRoot.setTranslationY(ViewUtils.dpToPx(-8));

                    LinearLayout ll_btn_translation = viewBinding.llBtn;
                    Intrinsics.checkNotNullExpressionValue(ll_btn_translation, "viewBinding.llBtn");
                    ll_btn_translation.setTranslationX(shrinkOffset);
                    TextView tvPro_translation = viewBinding.tvPro;
                    Intrinsics.checkNotNullExpressionValue(tvPro_translation, "viewBinding.tvPro");
                    tvPro_translation.setTranslationX(shrinkOffset);
                    View vBackground = viewBinding.vBackground;
                    Intrinsics.checkNotNullExpressionValue(vBackground, "viewBinding.vBackground");
                    vBackground.setTranslationX(shrinkOffset);

                    // the last two arguments are the default-argument mask and marker
                    View vBackground_padding = viewBinding.vBackground;
                    Intrinsics.checkNotNullExpressionValue(vBackground_padding, "viewBinding.vBackground");
                    // vBackground takes proWidth here and normalWidth on collapse; the -1 first
                    // argument is the same in both branches.
                    ViewUtils.setSize(vBackground_padding, -1, (int) proWidth);
                    FrameLayout flBackground = viewBinding.flBackground;
                    Intrinsics.checkNotNullExpressionValue(flBackground, "viewBinding.flBackground");
                    ViewUtils.setSize(flBackground, (int) collapsedWidth, (int) expandedWidth);
                    FrameLayout flRoot_padding = viewBinding.flRoot;
                    Intrinsics.checkNotNullExpressionValue(flRoot_padding, "viewBinding.flRoot");
                    ViewUtils.setSize(flRoot_padding, (int) collapsedWidth, -1);
                    ViewUtils.setSize(view, (int) collapsedWidth, -1);

                    // Corner radius runs from 15dp to 12dp while expanding; the collapse branch
                    // sets the reverse range.
                    cornerValuer.setRange(ViewUtils.dpToPx(15), edgeMargin);
                    // Removing before posting restarts the 2300 ms timer when the button expands
                    // again, instead of queueing a second collapse.
                    view.removeCallbacks(shrinkRunnable);
                    view.postDelayed(shrinkRunnable, 2300);
                } else {
                    // Collapsed: restore alphas, translations and the 30dp compact sizes. A
                    // shrinkRunnable still pending from an earlier expansion is not removed; if it
                    // fires, transToProMode(false) returns early because expandState is already
                    // false.
                    LinearLayout ll_btn = viewBinding.llBtn;
                    Intrinsics.checkNotNullExpressionValue(ll_btn, "viewBinding.llBtn");
                    ll_btn.setAlpha(1f);
                    TextView tvPro = viewBinding.tvPro;
                    Intrinsics.checkNotNullExpressionValue(tvPro, "viewBinding.tvPro");
                    tvPro.setAlpha(0f);
                    FrameLayout flRoot = viewBinding.flRoot;
                    Intrinsics.checkNotNullExpressionValue(flRoot, "viewBinding.flRoot");
                    flRoot.setTranslationY(0f);


                    LinearLayout ll_btn_translation = viewBinding.llBtn;
                    Intrinsics.checkNotNullExpressionValue(ll_btn_translation, "viewBinding.llBtn");
                    ll_btn_translation.setTranslationX(0f);
                    TextView tvPro_translation = viewBinding.tvPro;
                    Intrinsics.checkNotNullExpressionValue(tvPro_translation, "viewBinding.tvPro");
                    tvPro_translation.setTranslationX(0f);
                    View vBackground = viewBinding.vBackground;
                    Intrinsics.checkNotNullExpressionValue(vBackground, "viewBinding.vBackground");
                    vBackground.setTranslationX(0f);

                    View vBackground_padding = viewBinding.vBackground;
                    Intrinsics.checkNotNullExpressionValue(vBackground_padding, "viewBinding.vBackground");
                    ViewUtils.setSize(vBackground_padding, -1, (int) normalWidth);
                    FrameLayout flBackground = viewBinding.flBackground;
                    Intrinsics.checkNotNullExpressionValue(flBackground, "viewBinding.flBackground");
                    ViewUtils.setSize(flBackground, ViewUtils.dpToPx(30), (int) normalWidth);
                    FrameLayout flRoot_padding = viewBinding.flRoot;
                    Intrinsics.checkNotNullExpressionValue(flRoot_padding, "viewBinding.flRoot");
                    ViewUtils.setSize(flRoot_padding, ViewUtils.dpToPx(30), -1);
                    ViewUtils.setSize(view, ViewUtils.dpToPx(30), -1);

                    cornerValuer.setRange(edgeMargin, ViewUtils.dpToPx(15));
                }
                ANRTrace.end(26618);
            }
        }).setOnProgress(new Function1() {
            @Override
            public Object invoke(Object object) {
                ANRTrace.begin(41625);
                // The transition passes progress as a Number; it is unwrapped to float for the
                // typed overload.
                this.invoke(((Number)object).floatValue());
                Unit unit = Unit.INSTANCE;
                ANRTrace.end(41625);
                return unit;
            }

            public final void invoke(float it) {
                ANRTrace.begin(41626);
                // cornerValuer maps progress within the range set above to a radius, e.g. for the
                // 15dp to 12dp range, progress 0 should be near 15dp and 1 near 12dp.
                backgroundDrawable.setCornerRadius(cornerValuer.getValue(it));
                ANRTrace.end(41626);
            }
        });
        ANRTrace.end(23524);
    }

    @NonNull
    public final FloatValuer getCornerValuer() {
        ANRTrace.begin(23523);
        FloatValuer valuer = cornerValuer;
        ANRTrace.end(23523);
        return valuer;
    }

    @NonNull
    public final Runnable getShrink() {
        ANRTrace.begin(23525);
        Runnable runnable = shrinkRunnable;
        ANRTrace.end(23525);
        return runnable;
    }

}
