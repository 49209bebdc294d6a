/*
 * Shows an onboarding title and body in a centered panel. For each new page it swaps in a freshly
 * inflated panel, cross-fading the panels and springing the new one upward. showView always holds
 * the panel on screen. showTextPage moves that panel into previousView, adds a replacement and
 * starts a 200 ms animator: its updates fade the old panel out and the new one in, and its end
 * removes the old panel and clears previousView. setTitleContent rewrites the current panel's text
 * in place, and the static access methods let the animator's listener reach the view's private
 * fields.
 */
package com.elrovio.beautyplus.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.elrovio.beautyplus.databinding.OnboardingTextPannelLayoutBinding;
import com.elrovio.camera.animation.AnimatorCallbacks;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class NewTextPageView extends FrameLayout {

    /**
     * The panel being faded out. It is non-null only from a showTextPage call until the animator's
     * onEnd, or until the next showTextPage removes it.
     */
    private OnboardingTextPannelLayoutBinding previousView;
    /**
     * 显示的布局
     */
    private OnboardingTextPannelLayoutBinding showView;

    /**
     * 褪出动画
     */
    private final FloatValuer fadeOut = new FloatValuer(1.0f, 0.0f);
    /**
     * 褪入动画
     */
    private final FloatValuer fadeIn = new FloatValuer(0.0f, 1.0f);
    /**
     * 动画
     */
    private final FloatAnimator animator = FloatAnimator.ofFloat(0.0f, 1.0f).setDuration(200L).setListener(new FloatAnimator.Listener() {
        // Start and cancel do nothing beyond tracing. A cancelled fade therefore leaves
        // previousView attached until the next showTextPage removes it.
        @Override
        public void onStart(@Nullable FloatAnimator floatAnimator) {
            ANRTrace.begin(39928);
            ANRTrace.end(39928);
        }

        @Override
        public void onCancel(@Nullable FloatAnimator floatAnimator) {
            ANRTrace.begin(39926);
            ANRTrace.end(39926);
        }

        @Override
        public void onRepeat(FloatAnimator floatAnimator) {
            AnimatorCallbacks.onAnimationRepeat(this, floatAnimator);
        }

        @Override
        public void onEnd(@Nullable FloatAnimator floatAnimator) {
            ANRTrace.begin(39927);
            // Detaches the faded-out panel once the fade completes, so only the current panel
            // stays in the layout. The null check covers an end that arrives after previousView
            // was already cleared.
            ViewDataBinding binding = NewTextPageView.access$getPreviousView$p(NewTextPageView.this);
            if (binding != null) {
                NewTextPageView.this.removeView(binding.getRoot());
            }
            // Clearing the field records that no transition is pending, so the next showTextPage
            // has no old panel to remove first.
            NewTextPageView.access$setPreviousView$p(NewTextPageView.this, null);
            ANRTrace.end(39927);
        }

        @Override
        public void onUpdate(float fraction, float value) {
            ANRTrace.begin(39925);
            // Both panels are evaluated at the same fraction against opposite ranges (fadeOut 1 to
            // 0, fadeIn 0 to 1), so they cross-fade. The outgoing panel is skipped when
            // previousView is null.
            ViewDataBinding previous = NewTextPageView.access$getPreviousView$p(NewTextPageView.this);
            if (previous != null) {
                View previousRoot = previous.getRoot();
                if (previousRoot != null) {
                    previousRoot.setAlpha(NewTextPageView.access$getFadeOut$p(NewTextPageView.this).getValue(fraction));
                }
            }
            // showView is read through the checked accessor, which throws if the field was never
            // set.
            View root = NewTextPageView.access$getShowView$p(NewTextPageView.this).getRoot();
            root.setAlpha(NewTextPageView.access$getFadeIn$p(NewTextPageView.this).getValue(fraction));
            ANRTrace.end(39925);
        }
    });
    /**
     * A lazily created map from view id to a findViewById result, touched only by findCachedView
     * and clearCache.
     */
    private HashMap viewCache;

    @JvmOverloads
    public NewTextPageView(@NonNull Context context, @NonNull AttributeSet attributeSet) {
        // Passes mask 4 so that the default-argument constructor substitutes a defStyleAttr of 0.
        this(context, attributeSet, 0, 4, null);
    }

    @JvmOverloads
    public NewTextPageView(@NonNull Context context, @NonNull AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        // Inflates the first panel with no parent and attaches it using createLayoutParams. This
        // guarantees a showView exists before any page call.
        OnboardingTextPannelLayoutBinding inflate = OnboardingTextPannelLayoutBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "OnboardingTextPannelLayo\u2026Binding.inflate(inflater)");
        this.showView = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("showView");
        }
        addView(inflate.getRoot(), createLayoutParams());
    }

    /**
     * Default-argument constructor in which bit 4 of the mask selects the default. For example,
     * (ctx, attrs, 7, 4, null) passes defStyleAttr 0, while a mask of 0 passes the 7 through.
     */
    public NewTextPageView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * Static accessors used by the animator listener. Each one only reads or writes its field,
     * except the showView getter, which throws when the field is null.
     */
    public static final FloatValuer access$getFadeOut$p(NewTextPageView newTextPageView) {
        ANRTrace.begin(10573);
        FloatValuer floatValuer = newTextPageView.fadeOut;
        ANRTrace.end(10573);
        return floatValuer;
    }

    public static final OnboardingTextPannelLayoutBinding access$getPreviousView$p(NewTextPageView newTextPageView) {
        ANRTrace.begin(10571);
        OnboardingTextPannelLayoutBinding binding = newTextPageView.previousView;
        ANRTrace.end(10571);
        return binding;
    }

    public static final FloatValuer access$getFadeIn$p(NewTextPageView newTextPageView) {
        ANRTrace.begin(10576);
        FloatValuer floatValuer = newTextPageView.fadeIn;
        ANRTrace.end(10576);
        return floatValuer;
    }

    public static final OnboardingTextPannelLayoutBinding access$getShowView$p(NewTextPageView newTextPageView) {
        ANRTrace.begin(10574);
        OnboardingTextPannelLayoutBinding binding = newTextPageView.showView;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("showView");
        }
        ANRTrace.end(10574);
        return binding;
    }

    public static final void access$setPreviousView$p(NewTextPageView newTextPageView, OnboardingTextPannelLayoutBinding binding) {
        ANRTrace.begin(10572);
        newTextPageView.previousView = binding;
        ANRTrace.end(10572);
    }

    public static final void access$setShowView$p(NewTextPageView newTextPageView, OnboardingTextPannelLayoutBinding binding) {
        ANRTrace.begin(10575);
        newTextPageView.showView = binding;
        ANRTrace.end(10575);
    }

    /**
     * 创建布局参数
     */
    private final LayoutParams createLayoutParams() {
        ANRTrace.begin(10568);
        // Match-parent width (-1), wrap-content height (-2), 30 dp side margins and gravity 17
        // (center). Every panel, including both panels during a transition, therefore sits at the
        // same centered spot and they overlap exactly.
        LayoutParams layoutParams = new LayoutParams(-1, -2);
        layoutParams.leftMargin = ViewUtils.dpToPx(30);
        layoutParams.rightMargin = ViewUtils.dpToPx(30);
        layoutParams.gravity = 17;
        ANRTrace.end(10568);
        return layoutParams;
    }

    public void clearCache() {
        ANRTrace.begin(10578);
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.end(10578);
    }

    /**
     * Memoizes findViewById by id. A miss stores the lookup result even when it is null, and
     * because a stored null reads as a miss, that id is searched again on the next call.
     */
    public View findCachedView(int i) {
        ANRTrace.begin(10577);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view2 = (View) this.viewCache.get(i);
        View view = view2;
        if (view2 == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(i, findViewById);
            view = findViewById;
        }
        ANRTrace.end(10577);
        return view;
    }

    /**
     * Replaces the text of the panel already on screen, with no new panel and no animation, unlike
     * showTextPage.
     */
    public final void setTitleContent(@NonNull String str, @NonNull String str2) {
        ANRTrace.begin(10569);
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "content");
        OnboardingTextPannelLayoutBinding binding = this.showView;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("showView");
        }
        TextView textView = binding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "showView.tvTitle");
        textView.setText(str);
        OnboardingTextPannelLayoutBinding binding2 = this.showView;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("showView");
        }
        TextView textView2 = binding2.tvContent;
        Intrinsics.checkNotNullExpressionValue(textView2, "showView.tvContent");
        textView2.setText(str2);
        ANRTrace.end(10569);
    }

    /**
     * 显示文本页
     * @param title 标题
     * @param content 内容
     */
    public final void showTextPage(@NonNull String title, @NonNull String content) {
        ANRTrace.begin(10570);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        OnboardingTextPannelLayoutBinding binding = this.showView;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("showView");
        }
        // Whatever layout was on screen becomes the outgoing one. A call made mid-transition
        // first removes the earlier outgoing layout before previousView is overwritten.
        if (this.previousView != null) {
            removeView(this.previousView.getRoot());
        }
        // The on-screen panel becomes the outgoing one, which the animator fades out and its onEnd
        // later removes.
        this.previousView = binding;
        // The new panel is added after the old one, so it draws on top while both are attached.
        OnboardingTextPannelLayoutBinding inflate = OnboardingTextPannelLayoutBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "OnboardingTextPannelLayo\u2026Binding.inflate(inflater)");
        this.showView = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("showView");
        }
        addView(inflate.getRoot(), createLayoutParams());
        OnboardingTextPannelLayoutBinding binding2 = this.showView;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("showView");
        }
        TextView textView = binding2.tvTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "showView.tvTitle");
        textView.setText(title);
        OnboardingTextPannelLayoutBinding binding3 = this.showView;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("showView");
        }
        TextView textView2 = binding3.tvContent;
        Intrinsics.checkNotNullExpressionValue(textView2, "showView.tvContent");
        textView2.setText(content);
        OnboardingTextPannelLayoutBinding binding4 = this.showView;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("showView");
        }
        // Springs the new panel's translationY from 30 dp down to a rest position of 0, with
        // stiffness 140 and damping ratio 0.85. Because that ratio is below 1, the panel slides up
        // with a slight overshoot while it fades in.
        SpringAnimation springAnimation = new SpringAnimation(binding4.getRoot(), DynamicAnimation.TRANSLATION_Y, 0.0f);
        springAnimation.getSpring().setStiffness(140.0f).setDampingRatio(0.85f);
        springAnimation.setStartVelocity(0.0f);
        springAnimation.setStartValue(ViewUtils.dpToPxF(30));
        springAnimation.start();
        // Starts the 200 ms alpha animator. Its onUpdate drives the alpha of both panels, and its
        // onEnd drops the outgoing one.
        this.animator.start();
        ANRTrace.end(10570);
    }
}
