/*
 * Binds the subscription-store header row of a list. On each bind it reads the shared
 * SubscribeInfo singleton and, in order, shows a poster picture when a product name exists, fills
 * the price row, loads an optional title banner that switches rows, starts a countdown to the
 * offer's expiry, and shows a free-trial label. Two stacked rows, the no-off row rlSubsNoOff and
 * the off row llSubsOff, are toggled or slid vertically by the item's height with FloatAnimator,
 * through inline listeners or SubsAnimListener. The hasPicture flag set by showPicture or
 * hideDiamond picks the countdown background, so a picture must be settled before the countdown
 * starts. The single CountDownTimer is cancelled on recycle, on the host's ON_DESTROY, and before
 * any restart.
 */
package com.elrovio.store;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.request.RequestOptions;
import com.elrovio.beautymain.widget.RoundCornerFrameLayout;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.databinding.AdsorbentLayoutBinding;
import com.elrovio.billing.pro.SubsConfigManager;
import com.elrovio.camera.animation.AnimatorCallbacks;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.SubscribeInfo;
import com.elrovio.home.HomeConfig;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.TimeFormatUtils;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.GradientTextView;
import com.elrovio.widget.NotchUtils;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import app.core.context.AppContext;
import app.toast.ViewBindingAdapters;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

public final class ProStoreViewHolder extends BaseViewHolder<String> implements LifecycleObserver {
    /**
     * Binding for the inflated row; view accesses in this class are guarded by a null check on it,
     * or pass null on to Glide.
     */
    private AdsorbentLayoutBinding binding;
    /**
     * At most one running timer: startCountDown cancels the previous one before replacing it, and
     * onRecycled and onActivityStop cancel it so ticks stop writing into a reused row or a
     * destroyed screen.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set by showPicture and cleared by hideDiamond; updateCountDownBackground reads it to choose
     * a dark or translucent-white overlay behind the clock.
     */
    private boolean hasPicture;//是否显示了海报图片
    /**
     * True from onAttached until onRecycled.
     */
    private boolean visible;

    @NonNull
    private final Context context;

    public final boolean getHasPicture() {
        ANRTrace.begin(19305);
        try {
            return hasPicture;
        } finally {
            ANRTrace.end(19305);
        }
    }

    public final void setHasPicture(boolean hasPicture) {
        ANRTrace.begin(19306);
        try {
            this.hasPicture = hasPicture;
        } finally {
            ANRTrace.end(19306);
        }
    }

    /**
     * Inflates ResLAYOUT.adsorbent_layout through the base holder and binds it. When the context
     * is a BaseActivity, it registers this holder as a lifecycle observer so onActivityStop runs
     * on ON_DESTROY. Other contexts get no such hook and rely on onRecycled to stop the timer.
     */
    public ProStoreViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.adsorbent_layout);
        this.context = context;
        binding = AdsorbentLayoutBinding.fromView(itemView);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).getLifecycle().addObserver(this);
        }
        if (binding != null) {
            // Applies pending data-binding expressions at once, so the views hold their bound
            // state before onBind changes them.
            binding.executePendingBindings();
        }
        // Forces a fixed 52dp row height whatever the layout says; once laid out, this is the root
        // height that the slide animations use as their distance.
        itemView.getLayoutParams().height = DeviceUtils.dpToPxInt(52.0F);
    }

    @Override
    public void onBind(int index, @Nullable ItemWrapper<String> wrapper, @Nullable List<Object> payloads) {
        try {
            ANRTrace.begin(19307);
            super.onBind(index, wrapper, payloads);
            // The product name alone decides the poster: a null or empty name skips showPicture
            // and leaves the picture state from an earlier bind unchanged.
            SubscribeInfo info = SubscribeInfo.Companion.getInstance();
            if (info != null) {
                String prefix = info.getProductName();
                if (prefix != null) {


                    // An empty name is turned into null so it takes the same no-picture path as a
                    // missing one.
                    if(prefix.length() == 0){
                        prefix = null;
                    }

                    if(prefix != null){
                        showPicture(prefix);
                    }
                }
            }

            // A non-null product id is passed as the price text; with null, showNoOffPrice shows
            // the no-off row instead. Both calls switch without animation.
            if (SubscribeInfo.Companion.getInstance().getProductId() != null) {
                showNoOffPrice(SubscribeInfo.Companion.getInstance().getProductId(), false);
            } else {
                showNoOffPrice(null, false);
            }
            // load And then switch
            loadBanner();

            // Expiry is an absolute millisecond time, and the countdown gets expireTime minus now.
            // For example, 3,600,000 ms ahead gives a one-hour countdown, while an expiry already
            // past gives a value of 0 or less, which startCountDown treats as ended.
            if (SubscribeInfo.Companion.getInstance().getExpireTime() > 0) {
                if (binding != null ) ViewUtils.visible(binding.overlayFrame);
                startCountDown(SubscribeInfo.Companion.getInstance().getExpireTime() - System.currentTimeMillis());
            }

            // A period of 0 or less skips this step and leaves the free-trial views as an earlier
            // bind set them.
            if (SubscribeInfo.Companion.getInstance().getPeriod() > 0) {
                int period = SubscribeInfo.Companion.getInstance().getPeriod();
                String format = ResourceUtil.getString(ResSTRING.t_days_free_trial);
                // Throws NullPointerException if the resource lookup returned null, before
                // String.format could fail on it.
                Intrinsics.checkNotNullExpressionValue(format, "ResourcesUtils.getString\u2026string.t_days_free_trial)");
                // Puts the period as a string into the localized template's single argument; for
                // example, period 7 is passed as "7".
                String stringFormat = String.format(format, Arrays.copyOf(new Object[]{String.valueOf(period)}, 1));
                Intrinsics.checkExpressionValueIsNotNull(stringFormat, "java.lang.String.format(format, *args)");
                showFreeTrial(stringFormat);
            }
        } finally {
            ANRTrace.end(19307);
        }

    }

    @Override
    public void onAttached() {
        try {
            ANRTrace.begin(19311);
            super.onAttached();
            visible = true;
        } finally {
            ANRTrace.end(19311);
        }

    }

    @Override
    public void onRecycled() {
        try {
            ANRTrace.begin(19312);
            super.onRecycled();
            visible = false;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } finally {
            ANRTrace.end(19312);
        }

    }

    /**
     * Runs on the host's ON_DESTROY, and only if the constructor registered the observer;
     * cancelling stops ticks after the activity is gone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onActivityStop() {
        try {
            ANRTrace.begin(19313);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } finally {
            ANRTrace.end(19313);
        }
    }

    /**
     * show subs off price
     */
    private final void showSubsOffPrice(String off, boolean animate) {
        try {
            ANRTrace.begin(19308);
            boolean full;
            // A non-empty discount selects full mode and is written with "OFF" appended, so "30%"
            // becomes "30%OFF". Null or empty leaves the text as it was and selects the no-off
            // row.
            if(!TextUtils.isEmpty(off)){
                full = true;
                if (binding != null) {
                    binding.tvSubsOff.setText(Intrinsics.stringPlus(off, "OFF"));
                }
            } else{
                full = false;
            }


            // The row's current height is the slide distance; before layout it is 0, so an
            // animation would move nothing.
            Integer height = binding == null ? null : binding.getRoot().getHeight();
            int bottomOffset = ViewUtils.orDefault(height, 0);

            // llSubsOff is made visible first and the branch below settles its final state; in the
            // no-off branch it is hidden again.
            if (binding != null) {
                ViewUtils.visible(binding.llSubsOff);
            }
            if (full) {
                if (binding != null) {
                    ViewUtils.gone(binding.rlSubsNoOff);
                }
                if (binding != null) {
                    ViewUtils.visible(binding.llSubsOff);
                }
            } else {
                if (binding != null) {
                    ViewUtils.visible(binding.rlSubsNoOff);
                }
                if (binding != null) {
                    ViewUtils.gone(binding.llSubsOff);
                }
            }
            // With animate, the rows also slide over 300 ms. In full mode the no-off row moves up
            // by the height while the off row rises from one height below to 0; otherwise the
            // movement is reversed. onAnimationEnd repeats the no-off row's final visibility.
            if (animate) {
                FloatAnimator.ofFloat(0.0F, 1.0F).setDuration(300).setAnimationListener(new FloatAnimator.AnimationListener() {
                    @Override
                    public void onAnimationStart(@Nullable FloatAnimator animator) {
                        try {
                            ANRTrace.begin(15898);
                        } finally {
                            ANRTrace.end(15898);
                        }
                    }

                    @Override
                    public void onAnimationCancel(@Nullable FloatAnimator animator) {
                        try {
                            ANRTrace.begin(15899);
                        } finally {
                            ANRTrace.end(15899);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(FloatAnimator animator) {
                        AnimatorCallbacks.onAnimationRepeat(this, animator);
                    }

                    @Override
                    public void onAnimationEnd(@Nullable FloatAnimator animator) {
                        try {
                            ANRTrace.begin(15897);
                            if (full) {
                                if (binding != null) {
                                    ViewUtils.gone(binding.rlSubsNoOff);
                                }
                            } else {
                                if (binding != null) {
                                    ViewUtils.visible(binding.rlSubsNoOff);
                                }
                            }
                        } finally {
                            ANRTrace.end(15897);
                        }
                    }

                    @Override
                    public void onAnimationUpdate(float start, float value) {
                        try {
                            ANRTrace.begin(15900);
                            // Example: height 150 and value 0.4 give 60, so in full mode
                            // rlSubsNoOff sits at -60 and llSubsOff at 90; at value 1 they reach
                            // -150 and 0.
                            float percent = value * bottomOffset;
                            if (full) {
                                if (binding != null) {
                                    binding.rlSubsNoOff.setTranslationY(-percent);
                                }
                                if (binding != null) {
                                    binding.llSubsOff.setTranslationY(bottomOffset - percent);
                                }
                            } else {
                                if (binding != null) {
                                    binding.rlSubsNoOff.setTranslationY((bottomOffset - percent));
                                }
                                if (binding != null) {
                                    binding.llSubsOff.setTranslationY(-percent);
                                }
                            }
                        } finally {
                            ANRTrace.end(15900);
                        }
                    }
                }).start();
            }
        } finally {
            ANRTrace.end(19308);
        }
    }

    /**
     * show subs no off price
     */
    private final void showNoOffPrice(String price, boolean animate) {
        try {
            ANRTrace.begin(19309);
            boolean full;
            // Unlike showSubsOffPrice, the price is written to tvSubsOff as given, with no suffix;
            // the visibility and slide logic below is the same.
            if(!TextUtils.isEmpty(price)){
                full = true;
                if (binding != null) {
                    binding.tvSubsOff.setText(price);
                }
            } else{
                full = false;
            }


            // Read at call time, so a call made before layout slides by 0.
            Integer height = binding == null ? null : binding.getRoot().getHeight();
            int bottomOffset = ViewUtils.orDefault(height, 0);

            if (binding != null) {
                ViewUtils.visible(binding.llSubsOff);
            }
            if (full) {
                if (binding != null) {
                    ViewUtils.gone(binding.rlSubsNoOff);
                }
                if (binding != null) {
                    ViewUtils.visible(binding.llSubsOff);
                }
            } else {
                if (binding != null) {
                    ViewUtils.visible(binding.rlSubsNoOff);
                }
                if (binding != null) {
                    ViewUtils.gone(binding.llSubsOff);
                }
            }
            if (animate) {
                FloatAnimator.ofFloat(0.0F, 1.0F).setDuration(300).setAnimationListener(new FloatAnimator.AnimationListener() {
                    @Override
                    public void onAnimationStart(@Nullable FloatAnimator animator) {
                        try {
                            ANRTrace.begin(4029);
                        } finally {
                            ANRTrace.end(4029);
                        }
                    }

                    @Override
                    public void onAnimationCancel(@Nullable FloatAnimator animator) {
                        try {
                            ANRTrace.begin(4030);
                        } finally {
                            ANRTrace.end(4030);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(FloatAnimator animator) {
                        AnimatorCallbacks.onAnimationRepeat(this, animator);
                    }

                    @Override
                    public void onAnimationEnd(@Nullable FloatAnimator animator) {
                        try {
                            ANRTrace.begin(4028);
                            if (full) {
                                if (binding != null) {
                                    ViewUtils.gone(binding.rlSubsNoOff);
                                }
                            } else {
                                if (binding != null) {
                                    ViewUtils.visible(binding.rlSubsNoOff);
                                }
                            }
                        } finally {
                            ANRTrace.end(4028);
                        }
                    }

                    @Override
                    public void onAnimationUpdate(float start, float value) {
                        try {
                            ANRTrace.begin(4031);
                            // Same mapping as showSubsOffPrice: the incoming row is at the height
                            // minus the distance travelled so far, and the outgoing row is at
                            // minus that distance.
                            float percent = value * bottomOffset;
                            if (full) {
                                if (binding != null) {
                                    binding.rlSubsNoOff.setTranslationY(-percent);
                                }
                                if (binding != null) {
                                    binding.llSubsOff.setTranslationY(bottomOffset - percent);
                                }
                            } else {
                                if (binding != null) {
                                    binding.rlSubsNoOff.setTranslationY((bottomOffset - percent));
                                }
                                if (binding != null) {
                                    binding.llSubsOff.setTranslationY(-percent);
                                }
                            }
                        }finally {
                            ANRTrace.end(4031);
                        }
                    }
                }).start();
            }
        } finally {
            ANRTrace.end(19309);
        }
    }

    /**
     * start the countdown
     */
    private final void startCountDown(long time) {
        try {
            ANRTrace.begin(19310);
            // A remaining time of 0 or less means the offer has ended. The clock is reset and
            // hidden, the no-off row is shown through showSubsOffPrice(null, false), and no timer
            // is started.
            if (time <= 0) {
                if (binding != null) {
                    binding.tvCountDown.setText("00:00:00");
                }
                if (binding != null) {
                    ViewUtils.gone(binding.tvCountDown);
                }
                this.showSubsOffPrice(null, false);
                return;
            }
            if (binding != null) {
                ViewUtils.visible(binding.tvCountDown);
            }
            if (binding != null) {
                binding.tvCountDown.setText(TimeFormatUtils.formatDuration(time));
            }
            // Without this cancel, a second bind would leave the old timer running, and both
            // timers would write to tvCountDown.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Counts down from the remaining time with one-second ticks. onTick receives the
            // milliseconds left, and TimeFormatUtils formats them for display.
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long time) {
                    try {
                        ANRTrace.begin(719);
                        if (binding != null) {
                            binding.tvCountDown.setText(TimeFormatUtils.formatDuration(time));
                        }
                    } finally {
                        ANRTrace.end(719);
                    }

                }

                @Override
                public void onFinish() {
                    try {
                        ANRTrace.begin(720);
                        if (binding != null) {
                            ViewUtils.gone(binding.tvCountDown);
                        }
                    } finally {
                        ANRTrace.end(720);
                    }

                }
            };

            countDownTimer.start();

            // Runs after the text is set, so the overlay can be sized from the new text even
            // before layout.
            updateCountDownBackground();
        } finally {
            ANRTrace.end(19310);
        }
    }

    private final void updateCountDownBackground() {
        try {
            ANRTrace.begin(19319);
            if (binding != null) {
                // The overlay width is the clock's width plus 9dp of padding. For example, a 120px
                // clock at density 3 gives 120 + 27 = 147px. Before layout, the width of the text
                // as drawn by its Paint is used instead.
                if (binding.tvCountDown.getWidth() > 0) {
                    ViewUtils2.setViewWidth(binding.overlayFrame, binding.tvCountDown.getWidth() + DeviceUtils.dpToPxInt(9.0F));
                } else if(!TextUtils.isEmpty(binding.tvCountDown.getText())){
                    // not laid out yet, so measure the text instead
                    ViewUtils2.setViewWidth(binding.overlayFrame, (int) (binding.tvCountDown.getPaint().measureText(binding.tvCountDown.getText().toString()) + DeviceUtils.dpToPxInt(9.0F)));
                }
                // When hasPicture is set, a poster sits behind the clock and the darker black80
                // fill is used; otherwise a translucent white fill is used. showPicture must run
                // before this for the choice to match the current bind.
                if (hasPicture) {
                    ViewBindingAdapters.setShapeBackground(binding.overlayFrame, 0, ResourceUtil.getColor(ResCOLOR.black80), 0F, ResourceUtil.getColor(ResCOLOR.transparent), 6f, 6f, 6f, 6f, 6f);
                } else {
                    ViewBindingAdapters.setShapeBackground(binding.overlayFrame, 0, ResourceUtil.getColor(ResCOLOR.color_33ffffff), 0F, ResourceUtil.getColor(ResCOLOR.transparent), 6f, 6f, 6f, 6f, 6f);
                }

            }
        } finally {
            ANRTrace.end(19319);
        }
    }

    /**
     * Switches the header to poster mode. It sets hasPicture, shows the rounded container, and
     * hides the diamond while keeping its space. It then loads path into leftIcon, sized to the
     * full screen width and to a height covering bar plus status bar, plus the notch on notched or
     * full-screen devices. The image is bottom-cropped, and a null path throws
     * NullPointerException through the Kotlin check.
     */
    public final void showPicture(@NonNull String path) {

        try {
            ANRTrace.begin(19315);
            Intrinsics.checkNotNullParameter(path, "path");
            hasPicture = true;
            if (binding != null) {
                ViewUtils.visible(binding.vRoundCornerContainer);
            }
            if (binding != null) {
                ViewUtils.invisible(binding.ivDiamond);
            }
            if (binding != null) {
                ViewUtils2.setViewWidth(binding.leftIcon, DeviceUtils.getScreenWidth());
            }
            float height;
            // Example: bar 150, status bar 80 and notch 90 give 320 on a notched or full-screen
            // device and 230 otherwise. The float sum is truncated to int for the view height.
            if (NotchUtils.hasNotch() || DeviceUtils.isFullScreen()) {
                height = HomeConfig.Companion.getBarHeight() + HomeConfig.Companion.getStatusBarHeight() + HomeConfig.Companion.getNotchHeight();
            } else {
                height = HomeConfig.Companion.getBarHeight() + HomeConfig.Companion.getStatusBarHeight();
            }
            if (binding != null) {
                ViewUtils2.setViewHeight(binding.leftIcon, (int) height);
            }
            // Glide loads the URL into leftIcon asynchronously, using the holder's context; with a
            // null binding the target passed is null.
            GlideProxy.createBuilder(context)
                    .setUrl(path)
                    .setOptions(new RequestOptions().optionalTransform(new GlideProxy.BottomCropTransform()))
                    .into(binding == null ? null : binding.leftIcon);
        } finally {
            ANRTrace.end(19315);
        }
    }

    /**
     * Reverses showPicture: it clears hasPicture, hides the poster container and shows the diamond
     * icon, so a later countdown background uses the translucent white fill.
     */
    public final void hideDiamond() {
        try {
            ANRTrace.begin(19316);
            hasPicture = false;
            if (binding != null) {
                ViewUtils.gone(binding.vRoundCornerContainer);
            }
            if (binding != null) {
                ViewUtils.visible(binding.ivDiamond);
            }
        } finally {
            ANRTrace.end(19316);
        }
    }

    /**
     * onBind passes the formatted trial text as productId. Null or empty text shows the plain
     * title and the premium label at the bottom. Otherwise the text goes to both tvNoOffFreeTry
     * and tvSubsOffBottom, and the trial subtitle appears.
     */
    public final void showFreeTrial(@Nullable String productId) {

        try {
            ANRTrace.begin(19314);
            if (TextUtils.isEmpty(productId)) {
                if (binding != null) {
                    ViewUtils.visible(binding.tvNoOffTitle);
                }
                if (binding != null) {
                    ViewUtils.gone(binding.tvNoOffFreeTry);
                }
                if (binding != null) {
                    ViewUtils.gone(binding.tvNoOffFreeTrySubtitle);
                }
                if (binding != null) {
                    binding.tvSubsOffBottom.setText(ResourceUtil.getString(ResSTRING.beauty_plus_premium));
                }

            } else {
                if (binding != null) {
                    ViewUtils.gone(binding.tvNoOffTitle);
                }
                if (binding != null) {
                    ViewUtils.visible(binding.tvNoOffFreeTry);
                }
                if (binding != null) {
                    binding.tvNoOffFreeTry.setText(productId);
                }
                if (binding != null) {
                    ViewUtils.visible(binding.tvNoOffFreeTrySubtitle);
                }
                if (binding != null) {
                    binding.tvSubsOffBottom.setText(productId);
                }
            }
        } finally {
            ANRTrace.end(19314);
        }
    }

    /**
     * Shows the configured title picture in place of the price texts, then switches to the off row
     * with animation. With no picture configured, it returns before touching any view, so the rows
     * chosen earlier in onBind stay.
     */
    public final void loadBanner() {
        try {
            ANRTrace.begin(19317);
            String mainTitlePic = SubsConfigManager.INSTANCE.getMainTitlePic();
            if (TextUtils.isEmpty(mainTitlePic)) {
                return;
            }

            if (binding != null) {
                RoundCornerFrameLayout leftCard = binding.vRcPicTitleContainer;
                if (leftCard != null) {
                    ViewUtils.visible(leftCard);
                    // Passes the HomeConfig radius as the first and fourth radius and 0 for the
                    // two between.
                    leftCard.setCornerRadii(HomeConfig.Companion.getCornerRadiusPx(), 0f, 0f, HomeConfig.Companion.getCornerRadiusPx());
                }
            }

            // INVISIBLE, unlike gone, keeps the price texts' space in the layout while the banner
            // is shown.
            if (binding != null) {
                GradientTextView gradientText = binding.tvSubsOff;
                if (gradientText != null) {
                    ViewUtils.invisible(gradientText);
                }
            }

            if (binding != null) {
                AutoFitTextView autoFitText = binding.tvSubsOffBottom;
                if (autoFitText != null) {
                    ViewUtils.invisible(autoFitText);
                }
            }

            // Loads with the application context, unlike showPicture, into bannerImage.
            GlideProxy.createBuilder(AppContext.getContext())
                    .setUrl(mainTitlePic)
                    .into(binding == null ? null : binding.bannerImage);

            // Because animate is true, a laid-out row slides to the off row; a row not yet laid
            // out shows the off row at once.
            switchSubsLayout(true);
        } finally {
            ANRTrace.end(19317);
        }

    }

    /**
     * switch between the no-off and off layouts, animated once the item has a height
     */
    private final void switchSubsLayout(boolean animate) {

        try {
            ANRTrace.begin(19318);
            if (binding != null) {
                // A local copy of the field, handed to SubsAnimListener so the listener keeps the
                // binding that was current when the animation began.
                AdsorbentLayoutBinding binding = this.binding;
                if (binding != null) {
                    View root = binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "root");
                    int height = root.getHeight();
                    LinearLayout linearLayout = binding.llSubsOff;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "llSubsOff");
                    ViewUtils.visible(linearLayout);

                    // A row not yet laid out has height 0, and sliding by 0 would move nothing, so
                    // the final state is set directly: animate true shows the off row, false shows
                    // the no-off row.
                    if (height <= 0) {
                        if (animate) {
                            RelativeLayout relativeLayout = binding.rlSubsNoOff;
                            Intrinsics.checkNotNullExpressionValue(relativeLayout, "rlSubsNoOff");
                            ViewUtils.gone(relativeLayout);

                            LinearLayout linearLayout2 = binding.llSubsOff;
                            Intrinsics.checkNotNullExpressionValue(linearLayout2, "llSubsOff");
                            ViewUtils.visible(linearLayout2);

                        } else {
                            RelativeLayout relativeLayout = binding.rlSubsNoOff;
                            Intrinsics.checkNotNullExpressionValue(relativeLayout, "rlSubsNoOff");
                            ViewUtils.visible(relativeLayout);

                            LinearLayout linearLayout2 = binding.llSubsOff;
                            Intrinsics.checkNotNullExpressionValue(linearLayout2, "llSubsOff");
                            ViewUtils.gone(linearLayout2);
                        }
                        return;
                    }

                    // animate is forwarded as SubsAnimListener's subsOff flag, so true slides
                    // toward the off row over 300 ms by the measured height.
                    FloatAnimator.ofFloat(0.0F, 1.0F).setDuration(300).setAnimationListener(new SubsAnimListener(binding, height, animate))
                            .start();
                }
            }
        } finally {
            ANRTrace.end(19318);
        }
    }

    /**
     * Returns the context given at construction, the one showPicture hands to Glide.
     */
    @NonNull
    public final Context getContext() {
        try {
            ANRTrace.begin(19320);
            return context;
        } finally {
            ANRTrace.end(19320);
        }
    }

    /**
     * Static getter for the private binding of the given holder; pairs with the setter below.
     */
    public static final /* synthetic */ AdsorbentLayoutBinding access$getBinding$p(ProStoreViewHolder $this) {
        try {
            ANRTrace.begin(19321);
            return $this.binding;
        } finally {
            ANRTrace.end(19321);
        }
    }

    /**
     * Static setter that replaces the binding of the given holder; the null guards in this class
     * cover a null set here.
     */
    public static final /* synthetic */ void access$setBinding$p(ProStoreViewHolder $this, AdsorbentLayoutBinding binding) {
        try {
            ANRTrace.begin(19322);
            $this.binding = binding;
        } finally {
            ANRTrace.end(19322);
        }
    }

}
