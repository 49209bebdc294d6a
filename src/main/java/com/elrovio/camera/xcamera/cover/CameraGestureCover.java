/*
 * Sits over the camera preview and sorts its touches into actions. Each view model is fetched
 * lazily through getViewModel, and the shared state they hold decides which action, if any, a
 * touch gets. A GestureWidget turns touches into flings, which step through filters, and single
 * taps, which close one open panel or show the focus view. The exposure seek bar sets the zoom in
 * video mode and is placed relative to the preview centre. initView wires the listeners, and
 * initData labels the camera layout with the picture ratio.
 */
package com.elrovio.camera.xcamera.cover;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elrovio.beautymain.widget.gesturewidget.GestureWidget;
import com.elrovio.beautyplus.armaterial.ArGiphyMaterialViewModel;
import com.elrovio.beautyplus.databinding.CoverCameraLayoutBinding;
import com.elrovio.camera.mvp.SimpleFocusView;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BeautyFilterViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.VibratorUtil;
import com.elrovio.widget.ExposureSeekBar;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * @Description 相机手势蒙层
 */
public final class CameraGestureCover extends AbsCover<CoverCameraLayoutBinding> {

    /**
     * Each view model field here is resolved through getViewModel on the first call to its getter,
     * not when the cover is built.
     */
    private final Lazy bottomFunctionViewModel = LazyKt.lazy(new Function0<BottomFunctionViewModel>() {
        @NonNull
        @Override
        public BottomFunctionViewModel invoke() {
            return CameraGestureCover.this.getViewModel(BottomFunctionViewModel.class);
        }
    });

    private final Lazy bpCameraViewModel = LazyKt.lazy(new Function0<BpCameraViewModel>() {
        @NonNull
        @Override
        public BpCameraViewModel invoke() {
            return CameraGestureCover.this.getViewModel(BpCameraViewModel.class);
        }
    });


    private final Lazy cameraConfigViewModel = LazyKt.lazy(new Function0<CameraConfigViewModel>() {
        @NonNull
        @Override
        public CameraConfigViewModel invoke() {
            return CameraGestureCover.this.getViewModel(CameraConfigViewModel.class);
        }
    });

    private final Lazy arViewModel = LazyKt.lazy(new Function0<ArGroupViewModel>() {
        @NonNull
        @Override
        public ArGroupViewModel invoke() {
            return CameraGestureCover.this.getViewModel(ArGroupViewModel.class);
        }
    });

    private final Lazy arGiphyMaterialViewModel = LazyKt.lazy(new Function0<ArGiphyMaterialViewModel>() {
        @NonNull
        @Override
        public ArGiphyMaterialViewModel invoke() {
            return CameraGestureCover.this.getViewModel(ArGiphyMaterialViewModel.class);
        }
    });

    private final Lazy cameraFilterViewModel = LazyKt.lazy(new Function0<BeautyFilterViewModel>() {
        @NonNull
        @Override
        public BeautyFilterViewModel invoke() {
            return CameraGestureCover.this.getViewModel(BeautyFilterViewModel.class);
        }
    });

    private final Lazy cameraCaptureViewModel = LazyKt.lazy(new Function0<CameraCaptureViewModel>() {
        @NonNull
        @Override
        public CameraCaptureViewModel invoke() {
            return CameraGestureCover.this.getViewModel(CameraCaptureViewModel.class);
        }
    });

    private final Lazy makeupViewModel = LazyKt.lazy(new Function0<MakeupViewModel>() {
        @NonNull
        @Override
        public MakeupViewModel invoke() {
            return CameraGestureCover.this.getViewModel(MakeupViewModel.class);
        }
    });


    /**
     * Built on first use with the cover group's activity, which is at the first touch passed to
     * dispatchTouch in the container listener.
     */
    private final Lazy gestureDetector = LazyKt.lazy(new Function0<GestureWidget>() {
        @NonNull
        @Override
        public GestureWidget invoke() {
            return new GestureWidget(getCoverGroup().getMActivity(), new GestureWidget.GestureListener() {
                // A right-to-left fling selects the next filter only when none of five states is
                // active: running material, touch AR, mode 5, touch capture, or an H5 AR event.
                // Every path returns false.
                @Override
                public boolean onFlingFromRightToLeft(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY) {

                    if (getBpCameraViewModelField().isMaterialRunning()) {
                        return false;
                    }

                    if (getArViewModelField().isSelectedTouchAr()) {
                        return false;
                    }

                    if (getCameraCaptureViewModelField().isMode5()) {
                        return false;
                    }

                    if (getCameraConfigViewModelField().isTouchCaptureOn()) {
                        return false;
                    }

                    // areEqual counts a null LiveData value as not true, so an unset H5 AR event
                    // does not block the filter change.
                    if (Intrinsics.areEqual(getCameraCaptureViewModelField().getH5ArEvent().getValue(), true)) {
                        return false;
                    }

                    getCameraFilterViewModelField().selectNextFilter();
                    return false;
                }

                // Mirrors the right-to-left handler with the same five checks, but steps to the
                // previous filter.
                @Override
                public boolean onFlingFromLeftToRight(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY) {

                    if (getBpCameraViewModelField().isMaterialRunning()) {
                        return false;
                    }

                    if (getArViewModelField().isSelectedTouchAr()) {
                        return false;
                    }

                    if (getCameraCaptureViewModelField().isMode5()) {
                        return false;
                    }

                    if (getCameraConfigViewModelField().isTouchCaptureOn()) {
                        return false;
                    }

                    if (Intrinsics.areEqual(getCameraCaptureViewModelField().getH5ArEvent().getValue(), true)) {
                        return false;
                    }

                    getCameraFilterViewModelField().selectPreviousFilter();
                    return false;
                }

                // Finger-down and finger-up do nothing and return false.
                @Override
                public boolean onMajorFingerDown(@Nullable MotionEvent e) {
                    return false;
                }

                @Override
                public boolean onMajorFingerUp(@Nullable MotionEvent e) {
                    return false;
                }

                // The tap runs through a priority chain in which each matching state is undone and
                // the method returns, so one tap closes at most one layer. For example, with
                // settings open and a makeup group selected, the first tap hides settings and the
                // second clears the group. The loading-flag reset runs on every tap before any
                // check.
                @Override
                public void onSingleTap(@Nullable MotionEvent e1, @Nullable MotionEvent e2) {
                    //重置加载ing标志
                    getMakeupViewModelField().resetLoadingFlag();
                    if (getCameraConfigViewModelField().isSettingVisible()) {
                        getCameraConfigViewModelField().setSettingVisible(false);
                        return;
                    }

                    if (getMakeupViewModelField().hasSelectedGroup()) {
                        getMakeupViewModelField().clearPendingWrapper();
                        getMakeupViewModelField().setSelectedGroup(null);
                        return;
                    }

                    if (getBottomFunctionViewModelField().isMontageSelected()) {
                        return;
                    }

                    // With AR search selected and no overlay shown, the tap only sets the visible
                    // LiveData to true. setValue must be called on the main thread, where touch
                    // callbacks run.
                    if (getBottomFunctionViewModelField().isArSearchSelected() && !getBottomFunctionViewModelField().isOverlayShown()) {
                        MutableLiveData<Boolean> liveData = getBottomFunctionViewModelField().getVisibleLiveData();
                        liveData.setValue(true);
                        return;
                    }

                    if (getCameraCaptureViewModelField().isMode5()) {
                        return;
                    }

                    if (getBottomFunctionViewModelField().hasFunctionSelected()) {
                        getBottomFunctionViewModelField().setFunction(null);
                        return;
                    }

                    if (getArViewModelField().isSelectedTouchAr()) {
                        return;
                    }

                    // The focus indicator is requested only when touch capture is off.
                    if (!getCameraConfigViewModelField().isTouchCaptureOn()) {
                        getMViewBinding().focusView.showFocusView();
                    }
                }
            });
        }
    });

    @Override
    public int getLayoutId() {
        return ResLAYOUT.cover_camera_layout;
    }

    /**
     * The Lazy fields are raw, so each getter casts the value to the type its factory returns.
     */
    private BottomFunctionViewModel getBottomFunctionViewModelField() {
        return (BottomFunctionViewModel) bottomFunctionViewModel.getValue();
    }

    private BpCameraViewModel getBpCameraViewModelField() {
        return (BpCameraViewModel) bpCameraViewModel.getValue();
    }

    private CameraConfigViewModel getCameraConfigViewModelField() {
        return (CameraConfigViewModel) cameraConfigViewModel.getValue();
    }

    private ArGroupViewModel getArViewModelField() {
        return (ArGroupViewModel) arViewModel.getValue();
    }

    private ArGiphyMaterialViewModel getArGiphyMaterialViewModelField() {
        return (ArGiphyMaterialViewModel) arGiphyMaterialViewModel.getValue();
    }

    private BeautyFilterViewModel getCameraFilterViewModelField() {
        return (BeautyFilterViewModel) cameraFilterViewModel.getValue();
    }

    private CameraCaptureViewModel getCameraCaptureViewModelField() {
        return (CameraCaptureViewModel) cameraCaptureViewModel.getValue();
    }

    private MakeupViewModel getMakeupViewModelField() {
        return (MakeupViewModel) makeupViewModel.getValue();
    }

    private GestureWidget getGestureWidgetField() {
        return (GestureWidget) gestureDetector.getValue();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        getMViewBinding().esb.setOnProgressChangeListener(new ExposureSeekBar.OnProgressChangeListener() {

            // Holds the last zoom value sent, starting at 0, so a drag that maps to the same value
            // does not call setZoom again.
            private int lastProgress;

            @Override
            public void onProgressChanged(int progress, boolean fromUserTouch) {
                if (getBpCameraViewModelField().isVideoModeActive()) {
                    // Treats progress as a percentage between preview height and width. With width
                    // 1920, height 1080 and progress 50, the product is 840 × 0.5 = 420, truncated
                    // to an int before the height is added, giving a zoom of 1500. Progress 0
                    // gives the height and 100 gives the width. Outside video mode the bar changes
                    // nothing.
                    int finalProgress = (int) ((getBpCameraViewModelField().getPreviewWidth() - getBpCameraViewModelField().getPreviewHeight()) * (progress / 100f))
                            + getBpCameraViewModelField().getPreviewHeight();
                    if (lastProgress != finalProgress) {
                        getBpCameraViewModelField().setZoom(finalProgress);
                        lastProgress = finalProgress;
                    }
                }
            }

            @Override
            public void onDefaultProgress(int progress) {
                // Gives haptic feedback when the bar reports its default position.
                VibratorUtil.vibrate(30);
            }
        });
        // A successful focus fades in the exposure bar only if the focus view wants to be shown.
        // The analytics event is logged whether focus succeeded or not.
        getMViewBinding().focusView.setOnFocusListener(new SimpleFocusView.FocusCallback() {
            @Override
            public void onFocusResult(boolean success) {
                if (success) {
                    if (getMViewBinding().focusView.isShouldShowFocusView()) {
                        getMViewBinding().esb.startShowAnimation();
                    }
                }
                HashMap<String, String> map = new HashMap<>(4);
                map.put("is_success", success ? "yes" : "no");
                // Only capture modes 0, 2 and 3 add a mode_a entry. Any other mode is logged with
                // is_success alone.
                switch (getCameraCaptureViewModelField().getCaptureMode()) {
                    case 0:
                        map.put("mode_a", "shoot");
                        break;
                    case 2:
                        map.put("mode_a", "video");
                        break;
                    case 3:
                        map.put("mode_a", "movie");
                        break;
                }
                AnalyticsAgent2.logEventInternal("selfie_focus_clk", map);
            }
        });
        // Touch routing runs in this order: a vertical bounds filter, material and GIF handling,
        // the gesture widget, the cover container, and finally the camera layout.
        getMViewBinding().cameraContainer.setOnTouchListener((v, event) -> {

            // Touches whose first pointer lies outside the band [minTop, maxBottom] are swallowed
            // so they reach nothing else. Full-screen ratio trims navOffset from the bottom and
            // navBarHeight from the top. Square ratio trims maxBottom from the bottom, and 62dp
            // from the top on very long screens. For example, with screenHeight 2400 and navOffset
            // 120 in full screen, a touch at y 2300 is dropped. If there is no layout config,
            // nothing is filtered.
            BottomFunctionViewModel.BottomLayout bottomLayout = getBottomFunctionViewModelField().getLayoutConfig();
            if (bottomLayout != null) {
                int maxBottom = bottomLayout.screenHeight;
                int minTop = 0;
                if (getCameraConfigViewModelField().isFullScreenRatio()) {
                    maxBottom = (bottomLayout.screenHeight - bottomLayout.navOffset);
                    minTop = bottomLayout.navBarHeight;
                } else if (getCameraConfigViewModelField().isSquareRatio()) {
                    maxBottom = bottomLayout.screenHeight - bottomLayout.maxBottom;
                    if (DeviceUtils.isVeryLongScreen()) {
                        minTop = DeviceUtils.dpToPxInt(62f);
                    }
                }

                if (event.getY(0) < minTop || event.getY(0) > maxBottom) {
                    return true;
                }
            }

            // On ACTION_UP during playback, the delete-area check runs before handleTouch, so a
            // release over the area removes the last material before the touch is handled.
            if (getBpCameraViewModelField().isMaterialRunning()) {
                if (getBpCameraViewModelField().isPlaybackActive()) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        getArGiphyMaterialViewModelField().isTouchingArGiphyEvent().setValue(false);
                        if (getBpCameraViewModelField().isInTouchArea(event)) {
                            getBpCameraViewModelField().removeLastMaterial();
                            getArGiphyMaterialViewModelField().isInDeleteAreaEvent().setValue(true);
                        }
                    }
                }
                getBpCameraViewModelField().handleTouch(event);
                //在播放GIF动画的时候要监听删除按钮的事件
                if (getBpCameraViewModelField().isPlaybackActive()) {
                    // While playback is active, down and move keep the touching and delete-area
                    // flags current. Every playback event, up included, is then consumed here, so
                    // the gesture widget and the camera layout never receive it.
                    if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                        getArGiphyMaterialViewModelField().isTouchingArGiphyEvent().setValue(true);
                        boolean inArea = getBpCameraViewModelField().isInTouchArea(event);
                        getArGiphyMaterialViewModelField().isInDeleteAreaEvent().setValue(inArea);
                        //单独处理gif的手势
                        getBpCameraViewModelField().animateFocus(inArea, event);
                    }
                    return true;
                }
            }

            // The gesture widget gets every event that reaches this point. Without touch AR, the
            // event also goes to the cover container unless mode 5, a selected function or running
            // material consumes it first.
            getGestureWidgetField().dispatchTouch(event);
            if (!getArViewModelField().isSelectedTouchAr()) {

                if (getCameraCaptureViewModelField().isMode5()) {
                    return true;
                }

                if (getBottomFunctionViewModelField().hasFunctionSelected()) {
                    return true;
                }

                // Material that reaches this check is running without playback, because active
                // playback returned earlier.
                if (getBpCameraViewModelField().isMaterialRunning()) {
                    return true;
                }

                CoverContainer container = getCoverGroup().getContainer();
                if (container != null) {
                    container.dispatchTouchEvent(event);
                }
            }

            //不使用拍照按钮 并且没选中AR,则return true，不传递touch事件
            if (getCameraConfigViewModelField().isTouchCaptureOn() && !getArViewModelField().isSelectedTouchAr()) {
                return true;
            }

            // Whatever is left goes to the camera layout, and its result becomes the listener's
            // result.
            return getMViewBinding().mMTCameraLayout.onTouchEvent(event);
        });
    }

    @Override
    public void onPreviewRectChanged(@NonNull Rect cameraViewPort, float uiX) {
        super.onPreviewRectChanged(cameraViewPort, uiX);
        // Places the exposure bar 115dp above the preview centre. For example, centerY 1200 at
        // density 3 gives 1200 − 345 = 855.
        int previewRect = cameraViewPort.centerY();
        View esbView = getMViewBinding().esb;
        esbView.setTranslationY((float) previewRect - DeviceUtils.dpToPxInt(115f));
    }

    @Override
    public void onFocusAreaChanged(@NonNull Rect fullRect, @NonNull Rect cameraViewPort) {
        // Repeats the preview-rect placement, so whichever of the two callbacks fires last sets
        // the bar's position.
        super.onFocusAreaChanged(fullRect, cameraViewPort);
        int previewRect = cameraViewPort.centerY();
        View esbView = getMViewBinding().esb;
        esbView.setTranslationY((float) previewRect - DeviceUtils.dpToPxInt(115f));
    }

    @Override
    public void initData() {

        // Observed with the activity as lifecycle owner. Ratio codes 1, 2 and 3 set the layout's
        // content description, and null or any other value leaves it unchanged.
        getBpCameraViewModelField().getPictureRatioLiveData().observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                if (state != null && state == 1) {
                    getMViewBinding().mMTCameraLayout.setContentDescription("4:3");
                } else if (state != null && state == 2) {
                    getMViewBinding().mMTCameraLayout.setContentDescription("1:1");
                } else if (state != null && state == 3) {
                    getMViewBinding().mMTCameraLayout.setContentDescription("16:9");
                }
            }
        });
    }
}
