/*
 * Shared state for the camera's bottom panel: the selected BottomFunction, LiveData for
 * visibility, overlay, key events and action codes, and the panel geometry computed into a
 * BottomLayout. The constructor stores a top offset from the camera layout calculator and then
 * runs updateLayout with the longer screen side, so the geometry is published as soon as the model
 * exists. Because that step uses LiveData.setValue, construction and updateLayout must happen on
 * the main thread. setFunction records the previous selection and remembers the last AR-family
 * choice, which restoreDefaultFunction selects again.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction;

import android.app.Application;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.camera.mvp.CameraConstants;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.util.MainThread2;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.app.util.ResUtils;
import com.res.ANRTrace;
import com.res.provider.ResDIMEN;

public class BottomFunctionViewModel extends AndroidViewModel {

    /**
     * Mutable set of pixel sizes for the panel. updateLayout writes one instance in place and
     * publishes that same object again, so any observer that holds it also sees later changes.
     */
    public static class BottomLayout {
        /**
         * 底部高度
         */
        public int bottomHeight;
        /**
         * The constructor sets minScreenSide*188/375 plus 84dp (a 1080 px side gives 541.44 plus
         * 84dp); for the view model's own instance, updateLayout replaces this value.
         */
        public int collapsedHeight;
        /**
         * 最大bottomHeight
         */
        public int maxBottom;
        /**
         * 屏幕高度
         */
        public int screenHeight;
        /**
         * 功能fragment高度
         */
        public int fragmentHeight;
        /**
         * Distance from the fragment's top to the button row: fragmentHeight minus the icon
         * height, the text height and a screen-dependent adjustment.
         */
        public int fragmentOffset;
        /**
         * 按钮距离顶部位置
         */
        public int buttonTop;
        /**
         * navigation bar 高度
         */
        public int navBarHeight;
        /**
         * Screen height minus the shorter screen side minus navBarHeight.
         */
        public int navOffset;
        /**
         * Half the gap between the text height and a 40dp margin, plus the same adjustment used
         * for fragmentOffset.
         */
        public int buttonOffset;
        /**
         * Computed from the same base as buttonTop, with a smaller downward shift.
         */
        public int buttonY;

        /**
         * Floor for maxBottom, read from resources once when the class loads.
         */
        public final static int minHeight;
        
        /**
         * Floor for fragmentHeight, chosen in the static block by screen shape: the full-screen
         * dimension on long screens without a navigation bar, and the regular one otherwise.
         */
        public static int fullScreenMinHeight;
        
        /**
         * Lower bound for collapsedHeight: minScreenSide*176/375 plus 84dp. On a 1080 px side
         * where 84dp is 252 px, that is (int)(506.88 + 252) = 758.
         */
        public static int defaultHeight;

        /**
         * Static, so the latest updateLayout call of any instance sets it for every reader.
         */
        public static boolean isCompact;

        static {
            ANRTrace.e(34973);
            isCompact = false;
            minHeight = (int) ResUtils.getDimension(ResDIMEN.camera_bottom_min_height);
            fullScreenMinHeight = (int) ResUtils.getDimension(ResDIMEN.camera_bottom_fragment_min_height_full_screen);
            defaultHeight = (int) ((DeviceUtils.getMinScreenSide() * 176f / 375f) + DeviceUtils.dpToPxInt(48 + 36));
            if (!DeviceUtils.hasNavigationBarEnabled() && DeviceUtils.isLongScreen()) {
                fullScreenMinHeight = (int) ResUtils.getDimension(ResDIMEN.camera_bottom_fragment_min_height_full_screen);
            } else {
                fullScreenMinHeight = (int) ResUtils.getDimension(ResDIMEN.camera_bottom_fragment_min_height);
            }
            ANRTrace.a(34973);
        }

        public BottomLayout(){
            collapsedHeight = (int) ((DeviceUtils.getMinScreenSide() * 188f / 375f) + DeviceUtils.dpToPxInt(48 + 36));
        }
    }

    private MutableLiveData<Integer> actionCode = new MutableLiveData<>();

    public MutableLiveData<Integer> getActionCode() {
        ANRTrace.e(2926);
        try {
            return actionCode;
        } finally {
            ANRTrace.a(2926);
        }
    }

    /**
     * Current selection, where null means no function; BottomFunctionCover reacts to each change.
     */
    private MutableLiveData<BottomFunction> functionLiveData = new MutableLiveData<>();

    public MutableLiveData<BottomFunction> getFunctionLiveData() {
        ANRTrace.e(2922);
        try {
            return functionLiveData;
        } finally {
            ANRTrace.a(2922);
        }
    }

    private MutableLiveData<Boolean> visibleLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getVisibleLiveData() {
        ANRTrace.e(2923);
        try {
            return visibleLiveData;
        } finally {
            ANRTrace.a(2923);
        }
    }

    private MutableLiveData<KeyEvent> keyEventLiveData = new MutableLiveData<>();

    public MutableLiveData<KeyEvent> getKeyEventLiveData() {
        ANRTrace.e(2924);
        try {
            return keyEventLiveData;
        } finally {
            ANRTrace.a(2924);
        }
    }

    private MutableLiveData<Boolean> overlayLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getOverlayLiveData() {
        ANRTrace.e(2925);
        try {
            return overlayLiveData;
        } finally {
            ANRTrace.a(2925);
        }
    }

    /**
     * updateLayout publishes the same layoutConfig object here each time.
     */
    private MutableLiveData<BottomLayout> layoutLiveData = new MutableLiveData<>();

    public MutableLiveData<BottomLayout> getLayoutLiveData() {
        ANRTrace.e(2927);
        try {
            return layoutLiveData;
        } finally {
            ANRTrace.a(2927);
        }
    }

    /**
     * Last AR-family function passed to setFunction; restoreDefaultFunction selects it again.
     */
    private BottomFunction defaultFunction = BottomFunction.AR;
    /**
     * Selection as it was just before the latest setFunction call, read before the new value is
     * set.
     */
    public BottomFunction previousFunction = null;
    /**
     * Kept in step with overlayLiveData by setOverlayShown.
     */
    private boolean overlayShown = false;

    private BottomLayout layoutConfig = new BottomLayout();

    public BottomLayout getLayoutConfig() {
        ANRTrace.e(2920);
        try {
            return layoutConfig;
        } finally {
            ANRTrace.a(2920);
        }
    }

    /**
     * Replaces the instance that updateLayout writes into; getContentHeight treats a null config
     * as 0.
     */
    public void setLayoutConfig(BottomLayout config) {
        ANRTrace.e(2921);
        try {
            this.layoutConfig = config;
        } finally {
            ANRTrace.a(2921);
        }
    }

    /**
     * initCameraConfig must run before updateLayout, because navOffset subtracts the navBarHeight
     * it stores.
     */
    public BottomFunctionViewModel(@NonNull Application application) {
        super(application);
        this.initCameraConfig();
        this.updateLayout(DeviceUtils.getMaxScreenSide());
    }

    private void initCameraConfig() {
        ANRTrace.e(2907);
        try {
            // The stored navBarHeight comes from getRatioTopOffset(2), while the local value of
            // the same name in updateLayout uses getRatioTopOffset(1).
            layoutConfig.navBarHeight = CameraConfigViewModel.layoutCalculator.getRatioTopOffset(2);
        } finally {
            ANRTrace.a(2907);
        }
    }

    /**
     * h is the screen height in pixels. Example: h 2340, a local top offset of 200 and a preview
     * height of 1440 give maxBottom = max(700, minHeight); btnTop is then 700 plus 16dp, and
     * fragmentHeight is the larger of btnTop and fullScreenMinHeight.
     */
    public void updateLayout(int h) {
        ANRTrace.e(2908);
        try {
            // The height, and maxBottom below, are also shared through static state in
            // CameraConstants.
            CameraConstants.setStoredValue(h);
            layoutConfig.screenHeight = h;
            int navBarHeight = CameraConfigViewModel.layoutCalculator.getRatioTopOffset(1);
            int previewHeight = CameraConfigViewModel.layoutCalculator.getRatioWidth(1);
            // The space left under the top offset and the preview, never below minHeight.
            int maxBottom = Math.max(h - navBarHeight - previewHeight, BottomLayout.minHeight);
            // Compact when maxBottom is within 12dp of the floor, which includes the clamped case.
            BottomLayout.isCompact = maxBottom <= BottomLayout.minHeight + DeviceUtils.dpToPxInt(12f);
            layoutConfig.bottomHeight = maxBottom;
            // At least 44dp above maxBottom and never below the static defaultHeight.
            layoutConfig.collapsedHeight = Math.max(DeviceUtils.dpToPxInt(44) + maxBottom, BottomLayout.defaultHeight);
            CameraConstants.defaultHeight = maxBottom;
            layoutConfig.fragmentOffset = DeviceUtils.dpToPxInt(181 - 36 - 48);
            int margin = (int) ResUtils.getDimension(ResDIMEN.camera_button_margin_bottom);
            int backHeight = DeviceUtils.dpToPxInt(48 + 24 + 12 + 1);
            int iconHeight = DeviceUtils.dpToPxInt(48 + 2);
            int horizontalMargin = DeviceUtils.dpToPxInt(36 + 4);
            DeviceUtils.dpToPxInt(78);
            int textHeight = DeviceUtils.isLongScreen() ? DeviceUtils.dpToPxInt(54) : DeviceUtils.dpToPxInt(50);
            int topBottomMargin = (textHeight - horizontalMargin) / 2;
            int btnTop = DeviceUtils.dpToPxInt(16) + maxBottom;
            int adjustOffset;
            // Equal values go to the else branch, which gives the same height, so fragmentHeight
            // is in effect max(btnTop, fullScreenMinHeight).
            if (btnTop > BottomLayout.fullScreenMinHeight) {
                layoutConfig.fragmentHeight = btnTop;

                // 22dp on long screens without a navigation bar and 10dp otherwise; both branches
                // use this rule, and the value is reused for buttonTop and buttonOffset.
                adjustOffset = (DeviceUtils.isLongScreen() && !DeviceUtils.hasNavigationBarEnabled()) ?
                        DeviceUtils.dpToPxInt(16 + 6) : DeviceUtils.dpToPxInt(12 - 2);
                layoutConfig.fragmentOffset = btnTop - iconHeight - textHeight - adjustOffset;
            } else {
                layoutConfig.fragmentHeight = BottomLayout.fullScreenMinHeight;

                adjustOffset = (DeviceUtils.isLongScreen() && !DeviceUtils.hasNavigationBarEnabled()) ?
                        DeviceUtils.dpToPxInt(16 + 6) : DeviceUtils.dpToPxInt(12 - 2);
                layoutConfig.fragmentOffset = BottomLayout.fullScreenMinHeight - iconHeight - textHeight - adjustOffset;
            }
            // Centres an 85dp back area within maxBottom, then adds the bottom-margin dimension.
            int buttonBase = (maxBottom - backHeight) / 2 + margin;
            layoutConfig.buttonTop = buttonBase;
            int textOffset = (backHeight - textHeight) / 2;
            // Shifts buttonBase by half the difference between the back-area height and the text
            // height, minus the adjustment.
            layoutConfig.buttonTop = textOffset - adjustOffset + buttonBase;
            int adjustBottom = DeviceUtils.isLongScreen() ? DeviceUtils.dpToPxInt(28 - 14) : DeviceUtils.dpToPxInt(26 - 16);
            // Same base and text offset as buttonTop, but lowered by 14dp on long screens or 10dp
            // otherwise, instead of by adjustOffset.
            layoutConfig.buttonY = buttonBase + textOffset - adjustBottom;
            int minScreenSide = DeviceUtils.getMinScreenSide();
            layoutConfig.navOffset = h - minScreenSide - layoutConfig.navBarHeight;
            layoutConfig.maxBottom = maxBottom;
            layoutConfig.buttonOffset = topBottomMargin + adjustOffset;
            // setValue requires the main thread and hands the same object to active observers at
            // once.
            getLayoutLiveData().setValue(layoutConfig);
        } finally {
            ANRTrace.a(2908);
        }
    }

    public boolean hasFunctionSelected() {
        ANRTrace.e(2916);
        try {
            return getFunctionLiveData().getValue() != null;
        } finally {
            ANRTrace.a(2916);
        }
    }

    public boolean isArMode() {
        ANRTrace.e(2909);
        try {
            return isArSelected() || isArSearchSelected() || isArGiphySelected();
        } finally {
            ANRTrace.a(2909);
        }
    }

    public boolean isArSelected() {
        ANRTrace.e(2910);
        try {
            return isFunctionSelected(BottomFunction.AR);
        } finally {
            ANRTrace.a(2910);
        }
    }

    public boolean isArSearchSelected() {
        ANRTrace.e(2911);
        try {
            return isFunctionSelected(BottomFunction.AR_SEARCH);
        } finally {
            ANRTrace.a(2911);
        }
    }

    public boolean isArGiphySelected() {
        ANRTrace.e(2914);
        try {
            return isFunctionSelected(BottomFunction.AR_GIPHY);
        } finally {
            ANRTrace.a(2914);
        }
    }

    public boolean isMontageSelected() {
        ANRTrace.e(2912);
        try {
            return (isFunctionSelected(BottomFunction.MONTAGE_ADJUST) || isFunctionSelected(BottomFunction.MONTAGE_DRESS));
        } finally {
            ANRTrace.a(2912);
        }
    }

    public boolean isFunctionSelected(BottomFunction function) {
        ANRTrace.e(2913);
        try {
            // Compares enum constants by identity; passing null returns true when nothing is
            // selected.
            return getFunctionLiveData().getValue() == function;
        } finally {
            ANRTrace.a(2913);
        }
    }

    public boolean isOverlayShown() {
        ANRTrace.e(2915);
        try {
            return overlayShown;
        } finally {
            ANRTrace.a(2915);
        }
    }

    public void setOverlayShown(boolean shown) {
        ANRTrace.e(2917);
        try {
            this.overlayShown = shown;
            // Keeps the field and the LiveData in step; this setValue also needs the main thread.
            getOverlayLiveData().setValue(shown);
        } finally {
            ANRTrace.a(2917);
        }
    }

    public void setFunction(BottomFunction function) {
        ANRTrace.e(2918);
        try {
            if (function != null) {
                // Only AR, AR_SEARCH and AR_GIPHY become the default; any other function, or null,
                // leaves it unchanged.
                switch (function) {
                    case AR_GIPHY:
                    case AR_SEARCH:
                    case AR:
                        this.defaultFunction = function;
                        break;
                }
            }
            previousFunction = getFunctionLiveData().getValue();
            // On the main thread setValue updates at once. From other threads postValue defers the
            // update, so getValue and the selection checks keep the old value until the main
            // thread runs the post.
            if (MainThread2.isMainThread()) {
                getFunctionLiveData().setValue(function);
            } else {
                getFunctionLiveData().postValue(function);
            }
        } finally {
            ANRTrace.a(2918);
        }
    }

    public void restoreDefaultFunction() {
        ANRTrace.e(2919);
        try {
            if (defaultFunction == null) defaultFunction = BottomFunction.AR;
            setFunction(defaultFunction);
        } finally {
            ANRTrace.a(2919);
        }
    }

    public int getContentHeight() {
        ANRTrace.e(2928);
        try {
            return layoutConfig != null ? layoutConfig.bottomHeight : 0;
        } finally {
            ANRTrace.a(2928);
        }
    }

    /** The gif picked from a giphy search, until it has been applied to the camera. */
    private com.giphy.sdk.core.models.Media giphySearchResult;

    /**
     * Null clears the result, which makes isGiphySearching false.
     */
    public void setGiphySearchResult(@androidx.annotation.Nullable com.giphy.sdk.core.models.Media media) {
        this.giphySearchResult = media;
    }

    public boolean isGiphySearching() {
        return giphySearchResult != null;
    }
}
