/*
 * Holds the camera screen's shared UI state. It keeps the preview rectangle for each picture ratio
 * and observable values for flash, fill light, count-down, touch capture, fast capture, settings
 * visibility and ratio. The nested calculator works out vertical offsets and preview heights from
 * the screen sides, the notch status bar height and a fixed 54dp bar, and calculateRect turns them
 * into a Rect. A ratio change runs updateLayout, which keeps the old rect, computes the new one,
 * tells every registered listener at once and then animates top and bottom between the two. Toggle
 * methods read an observable's current value and write the next one, and onCleared writes
 * count-down, touch capture and fast capture back to CameraConfig2.
 */
package com.elrovio.camera.xcamera.cover;

import android.app.Application;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.camera.animation.AnimatorCallbacks;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.NotchUtils;
import com.renvozo.library.device2.DeviceUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.settings.CameraConfig2;
import app.core.context.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class CameraConfigViewModel extends AndroidViewModel {

    /**
     * One shared instance; the calculator has no fields of its own and asks DeviceUtils and
     * NotchUtils on each call, so results follow the current device values.
     */
    public static final LayoutCalculator layoutCalculator = new LayoutCalculator();

    /** The layout calculator under the name the Java callers use (CameraConfigViewModel.Companion). */
    public static final LayoutCalculator Companion = layoutCalculator;

    /**
     * Converted from dp to pixels once, when the class loads; every bar offset in the calculator
     * uses this height.
     */
    private static final int bottomBarHeight = ViewUtils.dpToPx(54);

    public final static class LayoutCalculator {

        /**
         * Status bar height when NotchUtils reports a notch, else 0; getNotchOffset returns the
         * same value.
         */
        public final int getStatusBarOffset() {
            return NotchUtils.hasNotch() ? DeviceUtils.getStatusBarHeight() : 0;
        }

        public final int getNotchOffset() {
            return NotchUtils.hasNotch() ? DeviceUtils.getStatusBarHeight() : 0;
        }

        public final int getBottomBarOffset() {
            return bottomBarHeight;
        }

        /**
         * Gives the y where the preview starts for ratio 1 or 2; any other value, including null
         * and 3, starts at 0. The worked numbers below assume a 162px bar, a 90px notch status bar
         * and a short side of 1080.
         */
        public final int getRatioTopOffset(@Nullable Integer ratio) {
            if (ratio != null && ratio.intValue() == 2) {
                if (DeviceUtils.isVeryLongScreen()) {
                    // The ratio 2 preview is centred in the space the taller ratio 1 preview would
                    // take: 162 + (1440 - 1080) / 2 + 90 = 432.
                    return getBottomBarOffset() + (getRatioWidth(Integer.valueOf(1)) - getRatioWidth(2)) / 2 + getStatusBarOffset();
                } else if (DeviceUtils.isLongScreen()) {
                    // Recurses once with ratio 1, which ends there. On a long but not very long
                    // screen that call gives 90, so 162 + max(0, (1440 + (90 - 162) - 1080) / 2) +
                    // 90 = 162 + 144 + 90 = 396. The max keeps a negative centring gap at 0.
                    return getBottomBarOffset()  + Math.max(0, (getRatioWidth(Integer.valueOf(1)) + (getRatioTopOffset(Integer.valueOf(1)) - getBottomBarOffset()) - getRatioWidth(Integer.valueOf(2))) / 2) + getStatusBarOffset();
                } else {
                    // On other screens the ratio 2 preview sits right under the bar: 162 + 90 =
                    // 252.
                    return getBottomBarOffset() + getStatusBarOffset();
                }
            } else if (ratio != null && ratio.intValue() == 1) {
                // Ratio 1 clears the bar only on very long screens, so on other screens it starts
                // just below the notch status bar, or at 0 without a notch.
                return (DeviceUtils.isVeryLongScreen() ? getBottomBarOffset() : 0) + getStatusBarOffset();
            } else {
                return 0;
            }
        }

        /**
         * Returns the preview height used by calculateRect, which is also its length along the
         * long side.
         */
        public final int getRatioWidth(@Nullable Integer ratio) {
            if (ratio != null && ratio.intValue() == 2) {
                //高与宽相等，取屏幕较短边
                return DeviceUtils.getMinScreenSide();
            } else if (ratio != null && ratio.intValue() == 1) {
                //高为屏幕较短边的4/3
                return DeviceUtils.getMinScreenSide() / 3 * 4;
            } else {
                //取屏幕较长边
                return DeviceUtils.getCachedScreenMaxSide();
            }
        }

        /**
         * The larger of the top bar's bottom edge and the ratio's top offset. For ratio 3 the
         * offset is 0, so the result is 162 + 90 = 252; for ratio 2 on a very long screen it is
         * 432.
         */
        public final int getMaxLayoutHeight(@Nullable Integer ratio) {
            return Math.max(getBottomBarOffset() + getStatusBarOffset(), getRatioTopOffset(ratio));
        }

        /** Height of the top bar (CompatShadowToolBar): the bar itself plus the notch offset above it. */
        public final int getTopBarHeight() {
            return getBottomBarOffset() + getNotchOffset();
        }

        /** Space a full-screen page keeps above its content for the status bar (0 without a notch). */
        public final int getTopPadding() {
            return getStatusBarOffset();
        }

        /**
         * Bottom edge of the top bar (its height below the notch's status bar): a preview starting
         * above it lies under the bar, so the bar's icons turn light.
         */
        public final int getTopBarBottom() {
            return getBottomBarOffset() + getStatusBarOffset();
        }

        private LayoutCalculator() {

        }

    }

    /**
     * Each observable is built by its initializer on first getter access, and the getters below
     * cast the Lazy value to its type.
     */
    private final Lazy flashModeEvent = LazyKt.lazy(CameraConfigViewModelFlashModeEventInitializer.INSTANCE);
    private final Lazy fillLightModeEvent = LazyKt.lazy(CameraConfigViewModelFillLightModeEventInitializer.INSTANCE);
    private final Lazy settingVisibleEvent = LazyKt.lazy(CameraConfigViewModelSettingVisibleEventInitializer.INSTANCE);
    private final Lazy screenRatioChangeEvent = LazyKt.lazy(CameraConfigViewModelScreenRatioChangeEventInitializer.INSTANCE);
    private final Lazy fastCaptureEvent = LazyKt.lazy(CameraConfigViewModelFastCaptureEventInitializer.INSTANCE);
    private final Lazy countDownModeEvent = LazyKt.lazy(CameraConfigViewModelCountDownModeEventInitializer.INSTANCE);
    private final Lazy touchCaptureEvent = LazyKt.lazy(CameraConfigViewModelTouchCaptureEventInitializer.INSTANCE);

    /**
     * Last ratio passed to applyScreenRatio, or the saved picture ratio type; getLayoutHeight and
     * setScreenSize use it.
     */
    private int screenRatio;

    /**
     * Duplicates are kept out by addListener; both the layout pass and each animation frame
     * iterate this list in order.
     */
    private final ArrayList<OnCameraPreviewChangeListener> listeners = new ArrayList<>();
    private final Rect screenRect = new Rect();
    private final Rect previewRect = new Rect();
    /**
     * currentRect holds the preview rect from before the last layout pass and is the animation's
     * start; animRect is one reused frame rect handed to listeners.
     */
    private final Rect currentRect = new Rect();
    private final Rect animRect = new Rect();
    /**
     * Three times the saved take-photo type, the same rule setCountDownMode applies; setModeOffset
     * can set any other value.
     */
    private int modeOffset = CameraConfig2.getCameraTakePhotoType(AppContext.getContext()) * 3;

    /**
     * Runs over 250 ms with deceleration. It only drives onAnimationUpdate; start and end do
     * nothing.
     */
    private final FloatAnimator previewAnimator = FloatAnimator.ofFloat(0f, 1.0f).setDuration(250).setInterpolator(new DecelerateInterpolator()).setAnimationListener(new FloatAnimator.AnimationListener() {
        @Override
        public void onAnimationStart(@Nullable FloatAnimator animator) {
        }

        @Override
        public void onAnimationEnd(@Nullable FloatAnimator animator) {
        }

        @Override
        public void onAnimationCancel(FloatAnimator animator) {
            AnimatorCallbacks.onAnimationCancel(this, animator);
        }

        @Override
        public void onAnimationRepeat(@Nullable FloatAnimator animator) {
        }

        @Override
        public void onAnimationUpdate(float time, float fraction) {
            // 从旧预览区域向新预览区域插值上下边界
            float fromTop = currentRect.top;
            // Interpolates with the first argument, time. For a top moving from 252 to 396 at time
            // 0.5 the frame top is (int)(252 + 144 * 0.5) = 324.
            float addTop = previewRect.top - currentRect.top;
            float fromBottom = currentRect.bottom;
            float addBottom = previewRect.bottom - currentRect.bottom;
            // Left and right come from currentRect unchanged, since only top and bottom move
            // between ratios.
            animRect.set(currentRect);
            animRect.top = (int)(fromTop + addTop * time);
            animRect.bottom = (int)(fromBottom + addBottom * time);
            for (OnCameraPreviewChangeListener listener : listeners) {
                listener.onAnimationUpdate(animRect, time);
            }
        }
    });

    public CameraConfigViewModel(@NonNull Application application) {
        super(application);

        // Portrait frame, short side as width and long side as height; setScreenSize can replace
        // it later.
        screenRect.set(0, 0, DeviceUtils.getMinScreenSide(), DeviceUtils.getMaxScreenSide());

        screenRatio = CameraConfig2.getPictureRatioType(AppContext.getContext());
        // The listener list is still empty here, so this pass only sets the ratio value and
        // previewRect, with no animation.
        updateLayout(screenRatio, false, false);
    }

    private final void updateLayout(int ratio, boolean useFlag, boolean useAnim) {
        // The flag is set before the value, so it is already in place when the new ratio is set.
        getScreenRatioChangeEvent().setFlag(useFlag);
        getScreenRatioChangeEvent().setValue(ratio);
        // Copy the old rect before calculateRect overwrites previewRect; without this the
        // animation would have no start point.
        currentRect.set(previewRect);
        calculateRect(ratio, previewRect);
        for (OnCameraPreviewChangeListener listener : listeners) {
            listener.onLayoutChanged(screenRect, previewRect);
        }
        // Listeners have already received the final rect; the animation only runs when top or
        // bottom actually moved.
        if (useAnim && (currentRect.top != previewRect.top || currentRect.bottom != previewRect.bottom)) {
            // Cancel first so a running transition restarts from the new currentRect at time 0.
            previewAnimator.cancel();
            previewAnimator.start();
        }
    }

    public void addListener(@NonNull OnCameraPreviewChangeListener onCameraPreviewChangeListener) {
        // An already registered listener is ignored, so it gets each callback only once.
        if (!listeners.contains(onCameraPreviewChangeListener)) {
            listeners.add(onCameraPreviewChangeListener);
        }
    }

    public void calculateRect(int ratio, @NonNull Rect rect) {
        int topOffset = layoutCalculator.getRatioTopOffset(ratio);
        int width = layoutCalculator.getRatioWidth(ratio);
        // Ratios 1 and 2 share one formula: full short-side width, height equal to the ratio width
        // from the offset down. For ratio 1 with a short side of 1080 and offset 90 that is (0,
        // 90, 1080, 1530).
        switch (ratio) {
            case 1:
                rect.set(0, topOffset, DeviceUtils.getMinScreenSide(), topOffset + width);
                break;
            case 2:
                rect.set(0, topOffset, DeviceUtils.getMinScreenSide(), topOffset + width);
                break;
            case 3:
                // Ratio 3 has offset 0 and fills the whole current screenRect down to its bottom.
                rect.set(0, topOffset, screenRect.width(), screenRect.height());
                break;
            // For any other ratio the passed rect is left as it was.
            default:
                break;
        }
    }

    public int getLayoutHeight() {
        // Uses the stored ratio, so it changes only after applyScreenRatio or in the constructor.
        return layoutCalculator.getMaxLayoutHeight(screenRatio);
    }

    public void switchFlashMode(boolean useAnim) {
        // Cycles the count-down mode rather than a flash value: 0 becomes 1, 1 becomes 2, and 2,
        // null or anything else become 0.
        Integer countDownMode = getCountDownModeEvent().getValue();
        if (countDownMode == null || countDownMode.intValue() != 0) {
            if (countDownMode == null || countDownMode.intValue() != 1) {
                setCountDownMode(0, useAnim);
            } else {
                setCountDownMode(2, useAnim);
            }
        } else {
            setCountDownMode(1, useAnim);
        }
    }

    public void toggleLightMode(boolean fillOrFlash, boolean useAnim) {
        if (fillOrFlash) {
            getFillLightModeEvent().setFlag(useAnim);
            // Anything but TRUE, including null, becomes true, so the first toggle switches fill
            // light on.
            getFillLightModeEvent().setValue(!Intrinsics.areEqual(getFillLightModeEvent().getValue(), Boolean.TRUE));
        } else {
            getFlashModeEvent().setFlag(useAnim);
            String value = getFlashModeEvent().getValue();
            // Only a current value of "off" turns into "torch"; any other value, null included,
            // turns into "off".
            if (value == null || value.hashCode() != 109935 || !value.equals("off")) {
                getFlashModeEvent().setValue("off");
            } else {
                getFlashModeEvent().setValue("torch");
            }
        }
    }

    public void toggleTouchCapture(boolean useAnim) {
        Boolean value = getTouchCaptureEvent().getValue();
        getTouchCaptureEvent().setFlag(useAnim);
        FlagLiveData<Boolean> touchCaptureEvent = getTouchCaptureEvent();
        // Writes the inverse of the value read before the flag was set.
        touchCaptureEvent.setValue(Boolean.valueOf(!value.booleanValue()));
    }

    @NonNull
    public final Rect getPreviewRect() {
        // Returns the live rect, not a copy; it changes in place on every layout pass.
        return previewRect;
    }

    @NonNull
    public final FlagLiveData<Integer> getCountDownModeEvent() {
        return (FlagLiveData) countDownModeEvent.getValue();
    }

    public final int getModeOffset() {
        return modeOffset;
    }

    @NonNull
    public final FlagLiveData<Boolean> getFastCaptureEvent() {
        return (FlagLiveData) fastCaptureEvent.getValue();
    }

    @NonNull
    public final FlagLiveData<Boolean> getFillLightModeEvent() {
        return (FlagLiveData) fillLightModeEvent.getValue();
    }

    @NonNull
    public final FlagLiveData<String> getFlashModeEvent() {
        return (FlagLiveData) flashModeEvent.getValue();
    }

    @NonNull
    public final Rect getScreenRect() {
        return screenRect;
    }

    @NonNull
    public final FlagLiveData<Integer> getScreenRatioChangeEvent() {
        return (FlagLiveData) screenRatioChangeEvent.getValue();
    }

    @NonNull
    public final MutableLiveData<Boolean> getSettingVisibleEvent() {
        return (MutableLiveData) settingVisibleEvent.getValue();
    }

    @NonNull
    public final FlagLiveData<Boolean> getTouchCaptureEvent() {
        return (FlagLiveData) touchCaptureEvent.getValue();
    }

    /**
     * Replaces the screen frame and recomputes the layout for the current ratio with no animation;
     * only ratio 3 uses the screen height.
     */
    public void setScreenSize(int width, int height) {
        screenRect.set(0, 0, width, height);
        updateLayout(screenRatio, false, false);
    }

    public final boolean isFullScreenRatio() {
        Integer ratio = getScreenRatioChangeEvent().getValue();
        return ratio != null && ratio.intValue() == 2;
    }

    public final boolean isSquareRatio() {
        Integer ratio = getScreenRatioChangeEvent().getValue();
        return ratio != null && ratio.intValue() == 1;
    }

    public final boolean isFillLightOn() {
        return Intrinsics.areEqual(getFillLightModeEvent().getValue(), Boolean.TRUE);
    }

    public final boolean isThreeToFourRatio() {
        Integer ratio = getScreenRatioChangeEvent().getValue();
        return ratio != null && ratio.intValue() == 3;
    }

    public final boolean isSettingVisible() {
        // A null value counts as hidden.
        return getSettingVisibleEvent().getValue() != null && ((Boolean) getSettingVisibleEvent().getValue()).booleanValue();
    }

    public final boolean isTouchCaptureOn() {
        Boolean value = getTouchCaptureEvent().getValue();
        return value != null ? value.booleanValue() : false;
    }

    public final void logSettingClick(int mode, @NonNull String iconName, @Nullable String state) {
        Map<String, String> map = new HashMap<>(8);
        // Mode 0 and mode 3 get their own labels; every other value is logged as video.
        if (mode == 0) {
            map.put("mode_a", "shoot");
        } else if (mode == 3) {
            map.put("mode_a", "movie");
        } else {
            map.put("mode_a", "video");
        }
        map.put("icon", iconName);
        // The state goes under its own key only when it is neither null nor empty.
        if (!TextUtils.isEmpty(state)) {
            map.put("\u70b9\u51fb\u540e\u72b6\u6001", state);
        }
        AnalyticsAgent2.logEvent("selfie_set_clk", map);
    }

    /** Same as {@link #logSettingClick}. */
    public final void reportSelfieSetClick(int mode, @NonNull String iconName, @Nullable String state) {
        logSettingClick(mode, iconName, state);
    }

    public final void removeListener(@NonNull OnCameraPreviewChangeListener onCameraPreviewChangeListener) {
        if (listeners.contains(onCameraPreviewChangeListener)) {
            listeners.remove(onCameraPreviewChangeListener);
        }
    }

    public final void setModeOffset(int offset) {
        modeOffset = offset;
    }

    public final void setSettingVisible(final boolean visible) {
        // Skips writing a value equal to the current one.
        if (Intrinsics.areEqual(getSettingVisibleEvent().getValue(), visible)) {
            return;
        }
        // An unset value already counts as hidden, so hiding before the first show writes nothing.
        if (getSettingVisibleEvent().getValue() == null && !visible) {
            return;
        }
        // LiveData accepts setValue only on the main thread; postValue from another thread
        // delivers the value later on the main thread.
        if (MainThread2.isMainThread()) {
            getSettingVisibleEvent().setValue(visible);
        } else {
            getSettingVisibleEvent().postValue(visible);
        }
    }

    public final void setCountDownMode(int mode, boolean useAnim) {
        // Keeps modeOffset at three times the mode, e.g. mode 2 gives 6.
        modeOffset = mode * 3;
        getCountDownModeEvent().setFlag(useAnim);
        getCountDownModeEvent().setValue(mode);
        // Saved at once as well as in onCleared.
        CameraConfig2.setCameraTakePhotoType(AppContext.getContext(), mode);
    }

    /** The count-down icon steps through the three modes (0, 1, 2) and back to 0. */
    public final void switchCountDownMode(boolean useAnim) {
        Integer mode = getCountDownModeEvent().getValue();
        // Null counts as 0, so the sequence is 0 to 1, 1 to 2, 2 to 0.
        setCountDownMode(((mode == null ? 0 : mode.intValue()) + 1) % 3, useAnim);
    }

    public final void setScreenRatio(int ratio) {
        // Always animated; applyScreenRatio lets callers skip the flag.
        applyScreenRatio(ratio, true);
    }

    public final void applyScreenRatio(int ratio, boolean useAnim) {
        screenRatio = ratio;
        // useAnim only sets the ratio observable's flag; the rect animation always runs when top
        // or bottom changes.
        updateLayout(screenRatio, useAnim, true);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // 退出时保存当前相机设置
        Integer countDownModeValue = getCountDownModeEvent().getValue();
        if (countDownModeValue != null) {
            CameraConfig2.setCameraTakePhotoType(AppContext.getContext(), countDownModeValue);
        }
        Boolean touchCaptureValue = getTouchCaptureEvent().getValue();
        if (touchCaptureValue != null) {
            CameraConfig2.setTouchTakePicture(AppContext.getContext(), touchCaptureValue);
        }
        Boolean fastCaptureValue = getFastCaptureEvent().getValue();
        if (fastCaptureValue != null) {
            CameraConfig2.setFastCapture(AppContext.getContext(), fastCaptureValue);
        }
    }

    /**
     * Both callbacks arrive on whatever thread changes the layout or drives the animator.
     */
    public interface OnCameraPreviewChangeListener {

        /**
         * animRect is one shared instance, so copy it before keeping it past the callback.
         */
        void onAnimationUpdate(@NonNull Rect animRect, float fraction);

        void onLayoutChanged(@NonNull Rect screenRect, @NonNull Rect previewRect);
    }

    /** Top padding of full-screen pages (store, search prompt, puzzle), for Kotlin callers. */
    public static int getTopPadding() {
        return layoutCalculator.getTopPadding();
    }

    /** The user's setting to keep front-camera photos mirrored (stored as the auto-mirror flag). */
    public final boolean isFrontMirrorEnabled() {
        return com.renvozo.library.camera.util.CameraUtils2.hasCameraFeature(getApplication());
    }
}
