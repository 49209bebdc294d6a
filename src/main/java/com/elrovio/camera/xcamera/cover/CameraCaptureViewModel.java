/*
 * Holds the camera screen's shared capture state as lazily created LiveData: the current capture
 * mode, the segment-recording state, and reset and H5 flags. Mode queries read the capture-mode
 * value, and a missing value matches no mode. Recording queries read the video-change value and
 * compare it with the states 1, 2 and 3 listed on the companion. setMode stores the outgoing mode
 * in previousMode before posting the new one, so restorePreviousMode can switch back. Helpers
 * report analytics by the current mode, and trackEvent reports a page entry for a given object.
 */
package com.elrovio.camera.xcamera.cover;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.camera.mvp.annotation.CameraModeDef;
import com.elrovio.statistics.AnalyticsAgent2;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CameraCaptureViewModel extends AndroidViewModel {

    /**
     * Mode numbers stored in the capture-mode LiveData. isMode also tests 5 and 6, which have no
     * constant here, and 6 is set only by setSelfieMode.
     */
    private static final int MODE_PHOTO = 0;
    private static final int MODE_BURST = 1;
    private static final int MODE_VIDEO = 2;
    private static final int MODE_MOVIE = 3;

    public static final Companion Companion;

    static {
        // Every ANRTrace.enter in this class is matched by an exit with the same number before
        // each return, early returns included, so keep the pairs matched when adding return paths.
        ANRTrace.enter(21683);
        // The marker argument is null, and the public marker constructor only forwards to the
        // private one.
        Companion = new Companion(null);
        ANRTrace.exit(21683);
    }

    /**
     * Each Lazy builds its LiveData on the first getValue through the named initializer, so an
     * event that is never read is never created. The getters below cast the result to
     * MutableLiveData.
     */
    @NonNull
    private final Lazy cameraCaptureModeEvent = LazyKt.lazy(CameraCaptureViewModelCameraCaptureModeEventInitializer.INSTANCE);
    @NonNull
    private final Lazy cameraVideoChangeEvent = LazyKt.lazy(CameraCaptureViewModelCameraVideoChangeEventInitializer.INSTANCE);

    /**
     * Mode that was current before the last setMode call. It is null if setMode ran while the
     * capture mode had no value, or if setPreviousMode was given null.
     */
    @Nullable
    private Integer previousMode;

    @NonNull
    private final Lazy cameraResetEvent = LazyKt.lazy(CameraCaptureViewModelCameraResetEventInitializer.INSTANCE);

    @NonNull
    private final Lazy h5ArEvent = LazyKt.lazy(CameraCaptureViewModelH5ArEventInitializer.INSTANCE);

    @NonNull
    private final Lazy h5LookEvent = LazyKt.lazy(CameraCaptureViewModelH5LookEventInitializer.INSTANCE);

    public CameraCaptureViewModel(@NonNull Application application) {
        super(application);
        // setValue is used directly rather than setMode, so previousMode keeps this 0.
        // LiveData.setValue must run on the main thread, so this view model has to be created
        // there.
        this.previousMode = 0;

        // 默认为拍照
        getCameraCaptureModeEvent().setValue(MODE_PHOTO);
    }

    /**
     * Expose the mode constants outside the class. The Companion getters forward to these.
     */
    public static final int modePhoto() {
        ANRTrace.enter(21684);
        int mode = CameraCaptureViewModel.MODE_PHOTO;
        ANRTrace.exit(21684);
        return mode;
    }

    public static final int modeBurst() {
        ANRTrace.enter(21685);
        int mode = CameraCaptureViewModel.MODE_BURST;
        ANRTrace.exit(21685);
        return mode;
    }

    public static final int modeVideo() {
        ANRTrace.enter(21686);
        int mode = CameraCaptureViewModel.MODE_VIDEO;
        ANRTrace.exit(21686);
        return mode;
    }

    public static final int modeMovie() {
        ANRTrace.enter(21687);
        int mode = CameraCaptureViewModel.MODE_MOVIE;
        ANRTrace.exit(21687);
        return mode;
    }

    /**
     * Several getters return the same number, for example getStateProgress, getRecordingEvent,
     * getModeCapturing and getCaptureVideo all return 2, so a state compared through one name also
     * equals all its aliases.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getModePhoto() {
            ANRTrace.enter(27947);
            int mode = CameraCaptureViewModel.modePhoto();
            ANRTrace.exit(27947);
            return mode;
        }

        public final int getModeBurst() {
            ANRTrace.enter(27948);
            int mode = CameraCaptureViewModel.modeBurst();
            ANRTrace.exit(27948);
            return mode;
        }

        public final int getModeVideo() {
            ANRTrace.enter(27949);
            int mode = CameraCaptureViewModel.modeVideo();
            ANRTrace.exit(27949);
            return mode;
        }

        public final int getModeMovie() {
            ANRTrace.enter(27950);
            int mode = CameraCaptureViewModel.modeMovie();
            ANRTrace.exit(27950);
            return mode;
        }

        // States posted on cameraVideoChangeEvent while a video is recorded in segments. They share
        // the mode values the observers compare with: 0 idle, 1 record started, 2 recording in
        // progress, 3 paused with recorded segments kept (see isMultiShotMode).

        public final int getStateIdle() {
            return MODE_PHOTO;
        }

        public final int getNoSegmentEvent() {
            return MODE_PHOTO;
        }

        public final int getStateRecording() {
            return MODE_BURST;
        }

        public final int getRecordStartEvent() {
            return MODE_BURST;
        }

        public final int getCaptureBurst() {
            return MODE_BURST;
        }

        public final int getStateProgress() {
            return MODE_VIDEO;
        }

        public final int getRecordingEvent() {
            return MODE_VIDEO;
        }

        public final int getModeCapturing() {
            return MODE_VIDEO;
        }

        public final int getCaptureVideo() {
            return MODE_VIDEO;
        }

        public final int getMultiSegmentEvent() {
            return MODE_MOVIE;
        }

        public final int getRecordPauseEvent() {
            return MODE_MOVIE;
        }

        public final int getCaptureMovie() {
            return MODE_MOVIE;
        }
    }

    /**
     * Reports a page entry named after the simple class name of obj, with this view model as the
     * page object. z selects position id 1002_01 over 1002_02, and a null obj sends nothing.
     */
    public final void trackEvent(@Nullable Object obj, boolean z) {
        ANRTrace.enter(21681);
        if (obj != null) {
            PositionModel positionModel = new PositionModel();
            positionModel.setPageName(obj.getClass().getSimpleName());
            positionModel.setPageObject(this);
            positionModel.setPositionId(z ? "1002_01" : "1002_02");
            SPMManager.Companion.getInstance().onPageEnter(positionModel);
        }
        ANRTrace.exit(21681);
    }

    @NonNull
    public final MutableLiveData<Integer> getCameraCaptureModeEvent() {
        ANRTrace.enter(21661);
        MutableLiveData value = (MutableLiveData) this.cameraCaptureModeEvent.getValue();
        ANRTrace.exit(21661);
        return value;
    }

    @NonNull
    public final MutableLiveData<Boolean> getCameraResetEvent() {
        ANRTrace.enter(21665);
        MutableLiveData value = (MutableLiveData) this.cameraResetEvent.getValue();
        ANRTrace.exit(21665);
        return value;
    }

    @NonNull
    public final MutableLiveData<Integer> getCameraVideoChangeEvent() {
        ANRTrace.enter(21662);
        MutableLiveData value = (MutableLiveData) this.cameraVideoChangeEvent.getValue();
        ANRTrace.exit(21662);
        return value;
    }

    @NonNull
    public final MutableLiveData<Boolean> getH5ArEvent() {
        ANRTrace.enter(21666);
        MutableLiveData value = (MutableLiveData) this.h5ArEvent.getValue();
        ANRTrace.exit(21666);
        return value;
    }

    @NonNull
    public final MutableLiveData<Boolean> getH5LookEvent() {
        ANRTrace.enter(21667);
        MutableLiveData value = (MutableLiveData) this.h5LookEvent.getValue();
        ANRTrace.exit(21667);
        return value;
    }

    @Nullable
    public final Integer getPreviousMode() {
        ANRTrace.enter(21663);
        Integer mode = this.previousMode;
        ANRTrace.exit(21663);
        return mode;
    }

    /**
     * Falls back to 0, photo, when the capture mode has no value, so this method always returns a
     * number.
     */
    public final int getCaptureMode() {
        ANRTrace.enter(21678);
        Integer value = getCameraCaptureModeEvent().getValue();
        if (value != null) {
            int intValue = value.intValue();
            ANRTrace.exit(21678);
            return intValue;
        }
        ANRTrace.exit(21678);
        return MODE_PHOTO;
    }

    @NonNull
    public final String getModeLabel() {
        String label;
        ANRTrace.enter(21679);
        switch (getCaptureMode()) {
            case MODE_VIDEO:
                label = "视频";
                break;
            case MODE_MOVIE:
                label = "电影";
                break;
            default:
                label = "拍摄";
                break;
        }

        ANRTrace.exit(21679);
        return label;
    }

    public final boolean isPhotoMode() {
        ANRTrace.enter(21671);
        boolean isMode = isMode(0);
        ANRTrace.exit(21671);
        return isMode;
    }

    /**
     * Tests capture mode 5, which has no named constant here.
     */
    public final boolean isMode5() {
        ANRTrace.enter(21673);
        boolean isMode = isMode(5);
        ANRTrace.exit(21673);
        return isMode;
    }

    /**
     * Mode 6 is posted only through setSelfieMode(true).
     */
    public final boolean isSelfieMode() {
        ANRTrace.enter(21674);
        boolean isMode = isMode(6);
        ANRTrace.exit(21674);
        return isMode;
    }

    public final boolean isMultiShotMode() {
        ANRTrace.enter(21677);
        Integer value = getCameraVideoChangeEvent().getValue();
        // The whole condition is false only for values 1, 2 or 3. For example, with 3 the third
        // clause is false, so the method returns true, while null or 0 returns false.
        if ((value == null || value.intValue() != 1) && ((value == null || value.intValue() != 2) && (value == null || value.intValue() != 3))) {
            ANRTrace.exit(21677);
            return false;
        }
        ANRTrace.exit(21677);
        return true;
    }

    /**
     * True only for states 1 and 2, so a paused recording with kept segments, state 3, reads as
     * not recording here, unlike in isMultiShotMode.
     */
    public final boolean isBurstOrVideoMode() {
        ANRTrace.enter(21676);
        Integer value = getCameraVideoChangeEvent().getValue();
        if ((value == null || value.intValue() != 1) && (value == null || value.intValue() != 2)) {
            ANRTrace.exit(21676);
            return false;
        }
        ANRTrace.exit(21676);
        return true;
    }

    public final boolean isMovieMode() {
        ANRTrace.enter(21672);
        boolean isMode = isMode(3);
        ANRTrace.exit(21672);
        return isMode;
    }

    /**
     * A null capture mode matches no mode, so every is*Mode check returns false until a value is
     * posted.
     */
    private final boolean isMode(@CameraModeDef int i) {
        ANRTrace.enter(21675);
        Integer value = getCameraCaptureModeEvent().getValue();
        if (value == null) {
            ANRTrace.exit(21675);
            return false;
        }
        if (value != null) {
            if (value.intValue() == i) {
                ANRTrace.exit(21675);
                return true;
            }
        }
        ANRTrace.exit(21675);
        return false;
    }

    public final boolean isVideoMode() {
        ANRTrace.enter(21670);
        boolean isMode = isMode(2);
        ANRTrace.exit(21670);
        return isMode;
    }

    /**
     * Logs one event by the current mode: 2 logs selfie_video, 0 or 6 logs selfie_appr, and 3 logs
     * movie_appr. Values 1, 5, any other value, or null log nothing.
     */
    public final void reportModeStatistics() {
        ANRTrace.enter(21682);
        Integer value = getCameraCaptureModeEvent().getValue();
        if (value != null && value.intValue() == 2) {
            AnalyticsAgent2.logSimpleEvent("selfie_video");
        } else if ((value != null && value.intValue() == 0) || (value != null && value.intValue() == 6)) {
            AnalyticsAgent2.logSimpleEvent("selfie_appr");
        } else if (value != null && value.intValue() == 3) {
            AnalyticsAgent2.logSimpleEvent("movie_appr");
        }
        ANRTrace.exit(21682);
    }

    /**
     * 恢复到之前的模式
     */
    public final void restorePreviousMode() {
        ANRTrace.enter(21669);
        Number number = this.previousMode;
        if (number != null) {
            // Goes through setMode, so the mode being left becomes the new previousMode, and two
            // calls toggle between two modes. For example, previous 2 and current 0 become current
            // 2 and previous 0.
            setMode(number.intValue());
        }
        ANRTrace.exit(21669);
    }

    /**
     * Only true has an effect. It posts 6 directly without updating previousMode, so a later
     * restorePreviousMode returns to the mode saved by the last setMode, not to the mode before
     * selfie.
     */
    public final void setSelfieMode(boolean z) {
        ANRTrace.enter(21680);
        if (z) {
            getCameraCaptureModeEvent().setValue(6);
        }
        ANRTrace.exit(21680);
    }

    public final void setPreviousMode(@Nullable Integer num) {
        ANRTrace.enter(21664);
        this.previousMode = num;
        ANRTrace.exit(21664);
    }

    /**
     * Saves the current value, possibly null, as previousMode before posting i. Setting the same
     * mode again still overwrites previousMode, so setMode(2) twice leaves previous 2 and loses
     * the earlier mode.
     */
    public final void setMode(@CameraModeDef int i) {
        ANRTrace.enter(21668);

        this.previousMode = getCameraCaptureModeEvent().getValue();
        getCameraCaptureModeEvent().setValue(Integer.valueOf(i));
        ANRTrace.exit(21668);
    }

    /** A video-mode segment is being recorded. */
    public final boolean isVideoRecording() {
        // Needs both capture mode 2 and state 1 or 2. The paused state 3 or any other capture mode
        // gives false.
        return isVideoMode() && isBurstOrVideoMode();
    }

    /** A movie-mode segment is being recorded. */
    public final boolean isMovieCapturing() {
        // The same test as isVideoRecording, with capture mode 3 in place of 2.
        return isMovieMode() && isBurstOrVideoMode();
    }

    /** Recording has just started and the first progress has not come yet. */
    public final boolean isBurstCapturing() {
        Integer value = getCameraVideoChangeEvent().getValue();
        // Matches only 1, so once state 2 is posted this reads false even though recording
        // continues.
        return value != null && value.intValue() == Companion.getRecordStartEvent();
    }

    /**
     * Recorded segments are kept and wait for finish or delete, so a photo capture must not start.
     */
    public final boolean isCaptureLocked() {
        Integer value = getCameraVideoChangeEvent().getValue();
        // Only state 3 locks capture. isMultiShotMode is also true in this state, but
        // isBurstOrVideoMode is not.
        return value != null && value.intValue() == Companion.getRecordPauseEvent();
    }
}
