/*
 * Drives the delete, finish and breathing-timer controls laid over the camera preview while video
 * segments are recorded, and turns the recorded segments into a saved video. State comes from
 * several view models, each resolved lazily on first use, and from a binding that is only inflated
 * on demand, so every view access is null-checked. Observers registered in onAttach and initData
 * react to camera mode, capture mode, screen ratio, visibility and delete-confirm events by
 * toggling the three controls and their icons. A tap on finish runs handleVideoSession, which
 * either passes several segments to a background concat task or hands the single segment straight
 * to a callback; that callback calls saveVideoSession, which logs analytics and dispatches the
 * save through a DelegateHolder. The recording field is shared by updateRecordIcons, the record
 * callback and the screen-ratio observer.
 */
package com.elrovio.camera.xcamera.cover;

import android.graphics.Rect;
import android.media.MediaRecorder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.databinding.VideoCaptureCoverBinding;
import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.VideoSegmentManager;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.camera.beauty.ArAnalyAgent;
import com.elrovio.camera.mvp.annotation.CameraModeDef;
import com.elrovio.camera.xcamera.BaseBpCameraViewModel;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArClassifyStats;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.MainThread2;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.VibratorUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.delegate.DelegateHolder;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cover bound to VideoCaptureCoverBinding; it listens for clicks itself, and onClick tells the
 * finish and delete buttons apart by view identity.
 */
public final class CameraVideoCaptureCover extends AbsLazyCover<VideoCaptureCoverBinding> implements View.OnClickListener {

    /**
     * Each view model below is looked up through getViewModel only when its Lazy is first read,
     * and later reads return that same instance; the typed getters further down cast the untyped
     * Lazy value back.
     */
    @NonNull
    private final Lazy bottomFunctionViewModel = LazyKt.lazy(new Function0<BottomFunctionViewModel>() {
        @NonNull
        @Override
        public BottomFunctionViewModel invoke() {
            return getViewModel(BottomFunctionViewModel.class);
        }
    });

    @NonNull
    private final Lazy cameraVideoViewModel = LazyKt.lazy(new Function0<CoverStateViewModel>() {
        @NonNull
        @Override
        public CoverStateViewModel invoke() {
            return getViewModel(CoverStateViewModel.class);
        }
    });

    @NonNull
    private final Lazy arViewModel = LazyKt.lazy(new Function0<ArGroupViewModel>() {
        @NonNull
        @Override
        public ArGroupViewModel invoke() {
            return getViewModel(ArGroupViewModel.class);
        }
    });

    @NonNull
    private final Lazy cameraCaptureViewModel = LazyKt.lazy(new Function0<CameraCaptureViewModel>() {
        @NonNull
        @Override
        public CameraCaptureViewModel invoke() {
            return getViewModel(CameraCaptureViewModel.class);
        }
    });

    @NonNull
    private final Lazy bpCameraViewModel = LazyKt.lazy(new Function0<BpCameraViewModel>() {
        @NonNull
        @Override
        public BpCameraViewModel invoke() {
            return getViewModel(BpCameraViewModel.class);
        }
    });

    @NonNull
    private final Lazy cameraConfigViewModel = LazyKt.lazy(new Function0<CameraConfigViewModel>() {
        @NonNull
        @Override
        public CameraConfigViewModel invoke() {
            return getViewModel(CameraConfigViewModel.class);
        }
    });

    @NonNull
    private final Lazy makeupViewModel = LazyKt.lazy(new Function0<MakeupViewModel>() {
        @NonNull
        @Override
        public MakeupViewModel invoke() {
            return getViewModel(MakeupViewModel.class);
        }
    });

    /**
     * The getters force the matching Lazy, so the first call to any of them performs the
     * getViewModel lookup.
     */
    @NonNull
    public final BottomFunctionViewModel getBottomFunctionViewModel() {
        return (BottomFunctionViewModel) bottomFunctionViewModel.getValue();
    }

    @NonNull
    public final CoverStateViewModel getCameraVideoViewModel() {
        return (CoverStateViewModel) cameraVideoViewModel.getValue();
    }

    @NonNull
    public final ArGroupViewModel getArViewModel() {
        return (ArGroupViewModel) arViewModel.getValue();
    }

    @NonNull
    public final CameraCaptureViewModel getCameraCaptureViewModel() {
        return (CameraCaptureViewModel) cameraCaptureViewModel.getValue();
    }

    @NonNull
    public final BpCameraViewModel getBpCameraViewModel() {
        return (BpCameraViewModel) bpCameraViewModel.getValue();
    }

    @NonNull
    public final CameraConfigViewModel getCameraConfigViewModel() {
        return (CameraConfigViewModel) cameraConfigViewModel.getValue();
    }

    @NonNull
    public final MakeupViewModel getMakeupViewModel() {
        return (MakeupViewModel) makeupViewModel.getValue();
    }

    /**
     * Built from 0 and -10 dp converted to pixels; onPreviewScaleChanged passes it the preview
     * scale factor to get the breathe view's Y offset.
     */
    @NonNull
    private final FloatValuer translator = new FloatValuer(0.0F, DeviceUtils.dpToPx(-10.0F));

    @NonNull
    public final FloatValuer getTranslator() {
        return this.translator;
    }

    /**
     * Shared flag read by updateRecordIcons to detect a change; setRecording writes it without
     * touching any icon, so a later updateRecordIcons call with the same value does nothing.
     */
    private boolean recording;

    public final boolean isRecording() {
        return this.recording;
    }

    public final void setRecording(boolean recording) {
        this.recording = recording;
    }

    /**
     * Works only on a change of the flag: two calls with true in a row update the icons once. True
     * selects the white delete icon and the full finish icon, false selects the plain ones. The
     * flag is stored before the views are checked, so it still changes when the binding is not
     * inflated.
     */
    private void updateRecordIcons(final boolean recording) {
        if (this.recording != recording) {
            this.recording = recording;
            VideoCaptureCoverBinding binding = getLazyBinding();
            if (binding != null && binding.deleteView != null) {
                binding.deleteView.setImageResource(recording ? ResDRAWABLE.selfie_camera_delete_video_icon_white : ResDRAWABLE.selfie_camera_delete_video_icon);
            }
            binding = getLazyBinding();
            if (binding != null && binding.finishView != null) {
                binding.finishView.setImageResource(recording ? ResDRAWABLE.selfie_video_finish_full_icon : ResDRAWABLE.selfie_video_finish_icon);
            }
        }
    }

    /**
     * Returns at once while the binding is not inflated. Otherwise visibility follows
     * isTimeLapsePaused alone: all three controls are shown while it is true and hidden while it
     * is false.
     */
    private void updateModeViews(@CameraModeDef int mode) {
        if (getLazyBinding() == null) {
            return;
        }
        if (getBpCameraViewModel().isTimeLapsePaused()) {
            VideoCaptureCoverBinding binding = getLazyBinding();
            if (binding != null && binding.deleteView != null) {
                ViewUtils.visible(binding.deleteView);
            }
            binding = getLazyBinding();
            if (binding != null && binding.finishView != null) {
                ViewUtils.visible(binding.finishView);
            }
            binding = getLazyBinding();
            if (binding != null && binding.breatheView != null) {
                ViewUtils.visible(binding.breatheView);
            }
        } else {
            VideoCaptureCoverBinding binding = getLazyBinding();
            if (binding != null && binding.breatheView != null) {
                ViewUtils.gone(binding.breatheView);
            }
            binding = getLazyBinding();
            if (binding != null && binding.deleteView != null) {
                ViewUtils.gone(binding.deleteView);
            }
            binding = getLazyBinding();
            if (binding != null && binding.finishView != null) {
                ViewUtils.gone(binding.finishView);
            }
        }
    }

    /**
     * Keeps the three controls upright by copying the preview rotation onto each. For the breathe
     * view's Y offset the factor is inverted when the cover group is vertical, so a factor of 0.2
     * there becomes valueAt(0.8).
     */
    @Override
    public void onPreviewScaleChanged(float rotation, float factor) {
        super.onPreviewScaleChanged(rotation, factor);
        VideoCaptureCoverBinding binding = getLazyBinding();
        if (binding != null && binding.finishView != null) {
            binding.finishView.setRotation(rotation);
        }
        binding = getLazyBinding();
        if (binding != null && binding.deleteView != null) {
            binding.deleteView.setRotation(rotation);
        }
        binding = getLazyBinding();
        if (binding != null && binding.breatheView != null) {
            binding.breatheView.setRotation(rotation);
        }
        binding = getLazyBinding();
        if (binding != null && binding.breatheView != null) {
            binding.breatheView.setTranslationY(this.translator.valueAt(getCoverGroup().isVertical() ? 1 - factor : factor));
        }
    }

    /**
     * With isVisibleInShort true the white style is used only at the 3:4 ratio, and the bottom
     * margin is half the bottom panel's content height plus 62 dp; for a 400 px panel at 3x
     * density that is 200 + 186 = 386 px. With false the style is white and the margin sits 10 dp
     * above the preview's bottom edge: a 2400 px screen with the preview ending at 2000 gives 400
     * + 30 = 430 px at 3x.
     */
    private void updateBreatheLayout(final boolean isVisibleInShort) {
        if (isVisibleInShort) {
            if (getCameraConfigViewModel().isThreeToFourRatio()) {
                VideoCaptureCoverBinding binding = getLazyBinding();
                if (binding != null && binding.breatheView != null) {
                    binding.breatheView.setWhiteStyle(true);
                }
            } else {
                VideoCaptureCoverBinding binding = getLazyBinding();
                if (binding != null && binding.breatheView != null) {
                    binding.breatheView.setWhiteStyle(false);
                }
            }
            VideoCaptureCoverBinding binding = getLazyBinding();
            ViewUtils2.setBottomMargin(binding != null ? binding.breatheView : null, getBottomFunctionViewModel().getContentHeight() / 2 + DeviceUtils.dpToPxInt(62.0f));
        } else {
            VideoCaptureCoverBinding binding = getLazyBinding();
            if (binding != null && binding.breatheView != null) {
                binding.breatheView.setWhiteStyle(true);
            }
            VideoCaptureCoverBinding binding1 = getLazyBinding();
            ViewUtils2.setBottomMargin(binding1 != null ? binding1.breatheView : null, getCameraConfigViewModel().getScreenRect().height() - getCameraConfigViewModel().getPreviewRect().bottom + DeviceUtils.dpToPxInt(10.0f));
        }
    }

    /**
     * A square ratio places the breathe view from the preview's bottom edge; any other ratio
     * places it from the bottom panel's height.
     */
    @Override
    public void onFocusAreaChanged(@NonNull Rect fullRect, @NonNull Rect cameraViewPort) {
        super.onFocusAreaChanged(fullRect, cameraViewPort);
        // Runs on every focus-area change, so the breathe view's margin follows ratio switches.
        if (getCameraConfigViewModel().isSquareRatio()) {
            updateBreatheLayout(false);
        } else {
            updateBreatheLayout(true);
        }
    }

    /**
     * Gathers the analytics record from three sources: the current material state, the
     * multi-segment record helper and the given segment. The filter alpha and group fall back to 0
     * when no filter is set. The AR-filter flag is true only when an AR material is set and no AR
     * group is.
     */
    private ArAnalyAgent.ArVideoInfo buildArVideoInfo(VideoSegmentManager.Segment videoSession) {
        ArAnalyAgent.ArVideoInfo mAnalyticsArInfo = new ArAnalyAgent.ArVideoInfo();
        mAnalyticsArInfo.setFront(getBpCameraViewModel().isFrontFacing());
        mAnalyticsArInfo.setArMaterialId(getBpCameraViewModel().getMaterialState().getNumber());
        mAnalyticsArInfo.setFilterId(getBpCameraViewModel().getMaterialState().getFilterId());
        mAnalyticsArInfo.setProgress(ViewUtils.orDefault(getBpCameraViewModel().getMaterialState().getFilter() != null ? getBpCameraViewModel().getMaterialState().getFilter().getUserAlpha() : null, 0));
        mAnalyticsArInfo.setDuration(getBpCameraViewModel().getMultiVideoRecordHelper().getElapsedSeconds());
        mAnalyticsArInfo.setFilterGroup(ViewUtils.orDefault(getBpCameraViewModel().getMaterialState().getFilter() != null ? getBpCameraViewModel().getMaterialState().getFilter().getGroupId() : null, 0));
        mAnalyticsArInfo.setUseFilters(getBpCameraViewModel().getMultiVideoRecordHelper().getFilters());
        mAnalyticsArInfo.setUseAr(getBpCameraViewModel().getMultiVideoRecordHelper().hasPositiveDuration());
        mAnalyticsArInfo.setHasTravelAr(getBpCameraViewModel().getMultiVideoRecordHelper().hasMagicDuration());
        mAnalyticsArInfo.setArFilter(getBpCameraViewModel().getMaterialState().getArMaterial() != null && getBpCameraViewModel().getMaterialState().getArGroup() == null);
        mAnalyticsArInfo.setVideoMode(getCameraCaptureViewModel().isVideoMode());
        // 设置analytics埋点需要的参数
        mAnalyticsArInfo.setmArMaterialIds(getBpCameraViewModel().getMultiVideoRecordHelper().getSegmentDurations());
        mAnalyticsArInfo.setIpAr(videoSession.isMuted());
        mAnalyticsArInfo.setArClickGroupNumber(videoSession.getSpeed());
        mAnalyticsArInfo.setArGiphy(getBpCameraViewModel().getMaterialState().isArGiphy());
        mAnalyticsArInfo.setArMaterialLongId(getBpCameraViewModel().getMaterialState().getNumber());
        mAnalyticsArInfo.setArEntityGroupNumber(getBpCameraViewModel().getMaterialState().getGroupNumber());
        mAnalyticsArInfo.setBeautyFaceBodyEntities(videoSession.getFaces());
        mAnalyticsArInfo.setArCore(ArMaterialUtils.hasArCore(getBpCameraViewModel().getMaterialState().getArMaterial()));
        mAnalyticsArInfo.setFaceCount(videoSession.getDurationMs());
        mAnalyticsArInfo.setLookId(videoSession.getRotation());
        mAnalyticsArInfo.setMakeupNeedPay(videoSession.isFlipped());
        mAnalyticsArInfo.setMakeupPayIds(videoSession.getSourcePaths());
        mAnalyticsArInfo.setScreenOrientation(videoSession.getFrameCount());
        return mAnalyticsArInfo;
    }

    /**
     * A segment with no path is treated as no result: the capture mode is switched back to photo,
     * the filter items are cleared and the helper's cache is dropped, with nothing reported or
     * saved. Otherwise the analytics record is built once and shared by the per-segment events,
     * the take-video report and the save callback.
     */
    private void saveVideoSession(VideoSegmentManager.Segment videoSession, boolean isSuccess, String nickName) {
        if (videoSession.getPath() == null) {
            getCameraCaptureViewModel().getCameraVideoChangeEvent().setValue(CameraCaptureViewModel.Companion.getModePhoto());
            getCameraVideoViewModel().getFilterItemsLiveData().setValue(null);
            getBpCameraViewModel().getMultiVideoRecordHelper().clearCache();
        } else {
            ArAnalyAgent.ArVideoInfo mAnalyticsArInfo = buildArVideoInfo(videoSession);
            List<VideoSegmentManager.Segment> videoSessions = getBpCameraViewModel().getMultiVideoRecordHelper().getSegments();
            if (videoSessions != null) {
                // Each segment with a trim start other than -1 logs one use event, labelled from
                // that trim start and categorised from its speed. A segment at -1 that is
                // stabilized logs the default label with an empty category, and any other segment
                // logs nothing.
                for (VideoSegmentManager.Segment session : videoSessions) {
                    if (session.getTrimStart() != -1) {
                        Map<String, String> params = new HashMap<>();
                        params.put("AR\u7d20\u6750ID", ArClassifyStats.Companion.getMaterialLabel(session.getTrimStart()));
                        params.put("AR\u5206\u7c7b", ArClassifyStats.Companion.getCategoryName(session.getSpeed()));
                        AnalyticsAgent2.logEventInternal("takevideo_use_ar", params);
                    } else if (session.isStabilized()) {
                        Map<String, String> params = new HashMap<>();
                        params.put("AR\u7d20\u6750ID", ArClassifyStats.Companion.getDefaultMaterialLabel());
                        params.put("AR\u5206\u7c7b", "");
                        AnalyticsAgent2.logEventInternal("takevideo_use_ar", params);
                    }
                }
            }

            // Reported before the save is dispatched, so the report is sent whatever the save
            // step's outcome.
            ArAnalyAgent.reportTakeVideo(getCoverGroup().getMActivity(), mAnalyticsArInfo, getCameraCaptureViewModel().isVideoMode());

            DelegateHolder delegate = new DelegateHolder(getCoverGroup().getMActivity());
            String videoPath = videoSession.getPath();
            final int height = videoSession.getHeight();
            final int width = videoSession.getWidth();
            // The ratio event may never have been set, in which case 3 is used; the value is
            // passed on with the segment's width, height and path.
            Integer ratio = getCameraConfigViewModel().getScreenRatioChangeEvent().getValue();
            if (ratio == null) {
                ratio = 3;
            }
            delegate.dispatch(new ArVideoSaveCallback(this, videoSession,
                    isSuccess,
                    mAnalyticsArInfo, nickName, videoPath, height, width, isSuccess, mAnalyticsArInfo, nickName, ratio));
        }
    }

    /** The save step, for the record listener of this package. */
    static void exportSession(CameraVideoCaptureCover cover, VideoSegmentManager.Segment videoSession, boolean isSuccess, String nickName) {
        // Forwards unchanged, so listeners in this package get the same null-path handling and
        // analytics as a finish tap.
        cover.saveVideoSession(videoSession, isSuccess, nickName);
    }

    /** The video session step, for the view model observers of this package. */
    static void runWithVideoSession(CameraVideoCaptureCover cover, Function1<? super VideoSegmentManager.Segment, Unit> callback) {
        // Forwards unchanged to the private segment step, including its photo-mode delay and
        // background concat.
        cover.handleVideoSession(callback);
    }

    /**
     * Several segments go to a CaptureCompleteTask on TaskExecutor, which receives the callback.
     * Exactly one segment is passed directly: in photo mode the call is deferred 200 ms on the
     * main thread with the busy flag raised around it, and in other modes it runs at once. When
     * the helper reports neither several segments nor exactly one, the callback is not called
     * here.
     */
    private void handleVideoSession(final Function1<? super VideoSegmentManager.Segment, Unit> callback) {
        if (getBpCameraViewModel().getMultiVideoRecordHelper().hasMultipleSegments()) {
            // 多段视频合并
            TaskExecutor.execute(new CaptureCompleteTask(this, callback, "ConcatVideoTask"));
        } else if (getBpCameraViewModel().getMultiVideoRecordHelper().getSegments().size() == 1) {
            if (getCameraCaptureViewModel().isPhotoMode()) {
                ((BaseBpCameraViewModel) getBpCameraViewModel()).getBusyLiveData().postValue(Boolean.TRUE);
                // postValue is used for the busy flag on both sides of the delay because it may be
                // called from any thread; the segment is re-read from the helper when the runnable
                // fires, not captured now.
                MainThread2.postToMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callback.invoke(getBpCameraViewModel().getMultiVideoRecordHelper().getSegments().get(0));
                        ((BaseBpCameraViewModel) getBpCameraViewModel()).getBusyLiveData().postValue(Boolean.FALSE);
                    }
                }, 200L);
            } else {
                callback.invoke(getBpCameraViewModel().getMultiVideoRecordHelper().getSegments().get(0));
            }
        }
    }

    @Override
    public void onAttach() {
        // Each camera-mode change first inflates the lazy binding, so the views exist before they
        // are toggled. A null mode, or one matching none of the branches below, leaves the views
        // unchanged.
        getCameraCaptureViewModel().getCameraVideoChangeEvent().observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer cameraMode) {
                inflateLazily();
                CameraCaptureViewModel.Companion companion = CameraCaptureViewModel.Companion;
                // In photo mode delete and finish are hidden only when no bottom function is
                // selected, while the breathe view is hidden either way.
                if (cameraMode != null && cameraMode == companion.getModePhoto()) {
                    if (!getBottomFunctionViewModel().hasFunctionSelected()) {
                        VideoCaptureCoverBinding binding = getLazyBinding();
                        if (binding != null && binding.deleteView != null) {
                            ViewUtils.gone(binding.deleteView);
                        }
                        binding = getLazyBinding();
                        if (binding != null && binding.finishView != null) {
                            ViewUtils.gone(binding.finishView);
                        }
                    }
                    VideoCaptureCoverBinding binding = getLazyBinding();
                    if (binding != null && binding.breatheView != null) {
                        ViewUtils.gone(binding.breatheView);
                    }
                } else if (cameraMode != null && (cameraMode == companion.getModeBurst() || cameraMode == companion.getModeVideo())) {
                    VideoCaptureCoverBinding binding = getLazyBinding();
                    if (binding != null && binding.deleteView != null) {
                        ViewUtils.gone(binding.deleteView);
                    }
                    binding = getLazyBinding();
                    if (binding != null && binding.finishView != null) {
                        ViewUtils.gone(binding.finishView);
                    }
                    binding = getLazyBinding();
                    if (binding != null && binding.breatheView != null) {
                        binding.breatheView.startBreathing();
                    }
                    binding = getLazyBinding();
                    if (binding != null && binding.breatheView != null) {
                        binding.breatheView.updateTime(VideoSegmentManager.computeDuration(getBpCameraViewModel().getMultiVideoRecordHelper().getSegments(), getCameraCaptureViewModel().getCaptureMode()));
                    }
                    binding = getLazyBinding();
                    if (binding != null && binding.breatheView != null) {
                        ViewUtils.visible(binding.breatheView);
                    }
                } else if (cameraMode != null && cameraMode == companion.getModeMovie()) {
                    if (getBpCameraViewModel().isTimeLapsePaused()) {
                        VideoCaptureCoverBinding binding = getLazyBinding();
                        if (binding != null && binding.deleteView != null) {
                            binding.deleteView.setImageResource(getCameraConfigViewModel().isThreeToFourRatio() ? ResDRAWABLE.selfie_camera_delete_video_icon_white : ResDRAWABLE.selfie_camera_delete_video_icon);
                        }
                        binding = getLazyBinding();
                        if (binding != null && binding.deleteView != null) {
                            ViewUtils.visible(binding.deleteView);
                        }
                        binding = getLazyBinding();
                        if (binding != null && binding.finishView != null) {
                            ViewUtils.visible(binding.finishView);
                        }
                        binding = getLazyBinding();
                        if (binding != null && binding.breatheView != null) {
                            ViewUtils.visible(binding.breatheView);
                        }
                        binding = getLazyBinding();
                        if (binding != null && binding.breatheView != null) {
                            binding.breatheView.stopBreathing();
                        }
                    } else {
                        VideoCaptureCoverBinding binding = getLazyBinding();
                        if (binding != null && binding.deleteView != null) {
                            ViewUtils.gone(binding.deleteView);
                        }
                        binding = getLazyBinding();
                        if (binding != null && binding.finishView != null) {
                            ViewUtils.gone(binding.finishView);
                        }
                        binding = getLazyBinding();
                        if (binding != null && binding.breatheView != null) {
                            ViewUtils.gone(binding.breatheView);
                        }
                        binding = getLazyBinding();
                        if (binding != null && binding.breatheView != null) {
                            binding.breatheView.startBreathing();
                        }
                    }
                }

            }
        });
    }

    /**
     * When the binding is null both comparisons are against null, so a non-null view matches
     * neither button.
     */
    @Override
    public void onClick(@Nullable View v) {
        VideoCaptureCoverBinding binding = getLazyBinding();
        if (Intrinsics.areEqual(v, binding != null ? binding.finishView : null)) {
            VibratorUtil.vibrateLong();
            // Finishing needs photo or video mode and at least one recorded segment. The busy flag
            // set here is cleared inside the callback, and the success flag handed to the save
            // step is whether the helper holds several segments when the callback runs.
            if ((getCameraCaptureViewModel().isPhotoMode() || getCameraCaptureViewModel().isVideoMode()) && getBpCameraViewModel().getMultiVideoRecordHelper().hasSegments()) {
                ((BaseBpCameraViewModel) getBpCameraViewModel()).getBusyLiveData().setValue(Boolean.TRUE);
                handleVideoSession(new Function1<VideoSegmentManager.Segment, Unit>() {
                    @Override
                    public Unit invoke(@NonNull VideoSegmentManager.Segment videoSession) {
                        saveVideoSession(videoSession, getBpCameraViewModel().getMultiVideoRecordHelper().hasMultipleSegments(), "");
                        ((BaseBpCameraViewModel) getBpCameraViewModel()).getBusyLiveData().setValue(Boolean.FALSE);
                        return Unit.INSTANCE;
                    }
                });
            }
        } else {
            binding = getLazyBinding();
            // The delete tap only vibrates and raises the loading flag; within this code the
            // segment is removed in the selected-state observer in initData.
            if (Intrinsics.areEqual(v, binding != null ? binding.deleteView : null)) {
                VibratorUtil.vibrateLong();
                getCameraVideoViewModel().getLoadingLiveData().setValue(Boolean.TRUE);
            }
        }
    }

    /**
     * Layout resource used by the lazy inflation that fills the binding.
     */
    @Override
    public int getLayoutId() {
        return ResLAYOUT.cover_camera_video_capture;
    }

    /**
     * Both buttons share this cover as their click listener.
     */
    @Override
    public void initView() {
        VideoCaptureCoverBinding binding = getLazyBinding();
        if (binding != null && binding.deleteView != null) {
            binding.deleteView.setOnClickListener(this);
        }
        binding = getLazyBinding();
        if (binding != null && binding.finishView != null) {
            binding.finishView.setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        // Copies each bottom layout's height onto the cover's bottom spacer; null layouts are
        // skipped.
        getBottomFunctionViewModel().getLayoutLiveData().observe(getCoverGroup().getMActivity(), new Observer<BottomFunctionViewModel.BottomLayout>() {
            @Override
            public void onChanged(BottomFunctionViewModel.BottomLayout bottomLayout) {
                if (bottomLayout != null) {
                    VideoCaptureCoverBinding binding = getLazyBinding();
                    ViewUtils2.setViewHeight(binding != null ? binding.bottomLayout : null, bottomLayout.bottomHeight);
                }

            }
        });

        // The recorder's start, progress, stop and finished file go to the segment helper.
        ((BaseBpCameraViewModel) getBpCameraViewModel()).setRecordCallback(new CameraVideoCaptureCoverVideoRecordListener(this));
        ((BaseBpCameraViewModel) getBpCameraViewModel()).setRecordCallback(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean recording) {
                if (recording) {
                    updateRecordIcons(false);
                    VideoCaptureCoverBinding binding = getLazyBinding();
                    if (binding != null && binding.breatheView != null) {
                        binding.breatheView.startBreathing();
                    }
                    binding = getLazyBinding();
                    if (binding != null && binding.breatheView != null) {
                        ViewUtils.visible(binding.breatheView);
                    }
                } else {
                    updateRecordIcons(true);
                    VideoCaptureCoverBinding binding = getLazyBinding();
                    if (binding != null && binding.breatheView != null) {
                        binding.breatheView.stopBreathing();
                    }
                }
                return Unit.INSTANCE;
            }
        });
        // Mode 6 is ignored. A null mode falls back to the current capture mode before the
        // controls are updated.
        getCameraCaptureViewModel().getCameraCaptureModeEvent().observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer mode) {
                if (mode == null || mode != 6) {
                    updateModeViews(mode != null ? mode : getCameraCaptureViewModel().getCaptureMode());
                }
            }
        });
        // Ratio values 1 and 2 select the plain record icons and 3 selects the white/full ones;
        // null or any other value changes nothing. The icons still change only when the recording
        // flag differs.
        getCameraConfigViewModel().getScreenRatioChangeEvent().observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == null || integer != 2) {
                    if (integer != null && integer == 1) {
                        updateRecordIcons(false);
                    } else if (integer != null && integer == 3) {
                        updateRecordIcons(true);
                    }
                } else {
                    updateRecordIcons(false);
                }
            }
        });

        // Only true refreshes the controls: false is mapped to null and skipped, as is null
        // itself.
        getCameraVideoViewModel().getVisibleLiveData().observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean it) {
                if (it == null) {
                    return;
                }
                Boolean nonNullIt = it ? it : null;
                if (nonNullIt != null) {
                    updateModeViews(getCameraCaptureViewModel().getCaptureMode());
                }
            }
        });

        // This acts as a two-step delete. A false value sets the delete button's confirm icon. A
        // true value removes the last segment, restores the normal icon and recomputes the timer
        // from the remaining segments. Both icons follow the 3:4 ratio choice.
        getCameraVideoViewModel().getSelectedLiveData().observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean it) {
                if (it == null) {
                    return;
                }

                Boolean nonNullIt = it ? it : null;
                if (nonNullIt == null) {
                    // 确定删除
                    VideoCaptureCoverBinding binding = getLazyBinding();
                    if (binding != null && binding.deleteView != null) {
                        binding.deleteView.setImageResource(getCameraConfigViewModel().isThreeToFourRatio() ? ResDRAWABLE.selfie_camera_delete_video_confirm_icon_white : ResDRAWABLE.selfie_camera_delete_video_confirm_icon);
                    }
                } else {
                    // 删除上一个视频
                    getBpCameraViewModel().getMultiVideoRecordHelper().deleteLastSegment();
                    VideoCaptureCoverBinding binding = getLazyBinding();
                    if (binding != null && binding.deleteView != null) {
                        binding.deleteView.setImageResource(getCameraConfigViewModel().isThreeToFourRatio() ? ResDRAWABLE.selfie_camera_delete_video_icon_white : ResDRAWABLE.selfie_camera_delete_video_icon);
                    }
                    binding = getLazyBinding();
                    if (binding != null && binding.breatheView != null) {
                        binding.breatheView.updateTime(VideoSegmentManager.computeDuration(getBpCameraViewModel().getMultiVideoRecordHelper().getSegments(), getCameraCaptureViewModel().getCaptureMode()));
                    }
                }
            }
        });
        // Only true hides all three controls; false or null leave them as they are.
        getCameraVideoViewModel().getEnabledLiveData().observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean it) {
                if (it == null) {
                    return;
                }

                Boolean nonNullIt = it ? it : null;
                if (nonNullIt == null) {
                    return;
                }
                nonNullIt.booleanValue();
                VideoCaptureCoverBinding binding = getLazyBinding();
                if (binding != null && binding.breatheView != null) {
                    ViewUtils.gone(binding.breatheView);
                }
                binding = getLazyBinding();
                if (binding != null && binding.deleteView != null) {
                    ViewUtils.gone(binding.deleteView);
                }
                binding = getLazyBinding();
                if (binding != null && binding.finishView != null) {
                    ViewUtils.gone(binding.finishView);
                }
            }
        });
    }
}
