package com.elrovio.camera.xcamera.cover.confirm;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.databinding.CoverSelfieConfirmBinding;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.FastCaptureViewModel;
import com.elrovio.camera.xcamera.cover.AbsLazyCover;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel;
import com.elrovio.camera.xcamera.cover.confirmbottomfunction.GaldaRixViewModel;
import com.elrovio.util.common.ClickDebouncer;
import com.elrovio.util.delegate.DelegateHolder;
import com.elrovio.util.delegate.process.SelfieSaveDelegate;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * The selfie confirm page: shown over the camera while a taken photo waits for a decision, with
 * back and retake (the photo is dropped), save and edit. Its labels are shown only while the
 * device is held the way the photo was taken; held sideways, only the icons stay.
 */
public final class ConfirmCover extends AbsLazyCover<CoverSelfieConfirmBinding> implements View.OnClickListener {
    /** Save modes of SelfiePhotoViewModel.saveWithMode: 0 saves to the album page, 5 saves and opens it in the photo editor. */
    private static final int SAVE_MODE_SAVE = 0;
    private static final int SAVE_MODE_EDIT = 5;

    /**
     * Resolved on first use, not when the cover is constructed.
     */
    private final Lazy<SelfiePhotoViewModel> confirmViewModel =
            LazyKt.lazy(() -> getViewModel(SelfiePhotoViewModel.class));
    private final Lazy<GaldaRixViewModel> galdaRixViewModel =
            LazyKt.lazy(() -> getViewModel(GaldaRixViewModel.class));

    @NonNull
    public SelfiePhotoViewModel getConfirmViewModel() {
        return confirmViewModel.getValue();
    }

    @NonNull
    public GaldaRixViewModel getGaldaRixViewModel() {
        return galdaRixViewModel.getValue();
    }

    @Override
    public int getLayoutId() {
        return ResLAYOUT.cover_selfie_confirm;
    }

    @Override
    public void initView() {
        CoverSelfieConfirmBinding binding = getLazyBinding();
        if (binding == null) {
            return;
        }
        binding.backIcon.setOnClickListener(this);
        binding.closeIcon.setOnClickListener(this);
        binding.retakeText.setOnClickListener(this);
        binding.saveText.setOnClickListener(this);
        binding.doneIcon.setOnClickListener(this);
        binding.doneText.setOnClickListener(this);
        // The share area falls into onClick's edit branch, like done.
        binding.shareContainer.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    /** Whether the capture is observed: the groups attach again whenever the preview restarts. */
    private boolean captureObserved;

    @Override
    public void onAttach() {
        if (!captureObserved) {
            captureObserved = true;
            observeCapture();
        }
        getConfirmViewModel().getPhotoLiveData().observe(getCoverGroup().getMActivity(), new Observer<SelfiePhotoData>() {
            @Override
            public void onChanged(SelfiePhotoData data) {
                // Only a photo inflates the page; a null photo just hides a page that already
                // exists.
                if (data != null) {
                    inflateLazily();
                }
                CoverSelfieConfirmBinding binding = getLazyBinding();
                if (binding != null) {
                    binding.getRoot().setVisibility(data != null ? View.VISIBLE : View.GONE);
                    if (data != null) {
                        // Each new photo starts with the labels shown.
                        setCoverTextStyle(true);
                    }
                }
            }
        });
        getConfirmViewModel().getSavingLiveData().observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean saving) {
                CoverSelfieConfirmBinding binding = getLazyBinding();
                if (binding != null) {
                    // A null value counts as not saving.
                    binding.savingView.setVisibility(Boolean.TRUE.equals(saving) ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * The shutter's photo: made at the press, filled by the capture result, then confirmed here.
     * Observed once, as the capture's live data would give its last value again to a later observer.
     */
    private void observeCapture() {
        BpCameraViewModel camera = getViewModel(BpCameraViewModel.class);
        FastCaptureViewModel fastCapture = getViewModel(FastCaptureViewModel.class);
        // The shutter's press: the photo to come takes the effects the camera has on, and waits in
        // the fast-capture view model for its frames (CameraTransaction fills them in).
        camera.getTakeScreenShotLiveData().observe(getCoverGroup().getMActivity(), state -> {
            // Null states are ignored. The photo data is a snapshot of the camera and makeup state
            // at the press.
            if (state != null) {
                MakeupViewModel makeup = getViewModel(MakeupViewModel.class);
                fastCapture.setCurrentPhotoData(new SelfiePhotoData(camera.isFrontFacing(), camera.getMaterialState(),
                        makeup.getBeautyWrappersLive().getValue(), makeup.getOverlayWrappersLive().getValue()));
            }
        });
        // Its frames: without fast capture the filled photo comes to this page to be processed and
        // confirmed.
        camera.getCaptureResultLiveData().observe(getCoverGroup().getMActivity(), result -> {
            SelfiePhotoData data = fastCapture.getCurrentPhotoData();
            // With fast capture on, the photo stays in the fast-capture view model and is not
            // posted here.
            if (result != null && data != null && !fastCapture.isFastCaptureEnabled()) {
                // The photo is cleared first, so a repeated capture result finds no data and the
                // same photo is not posted twice.
                fastCapture.setCurrentPhotoData(null);
                // The page shows first: an AR photo's processed picture comes at once, while loading.
                getConfirmViewModel().getPhotoLiveData().setValue(data);
                getConfirmViewModel().loadPhotoData(data);
            }
        });
        // The processed picture is shown; the photo may then be saved.
        getConfirmViewModel().getScreenShotLiveData().observe(getCoverGroup().getMActivity(), bitmap -> {
            SelfiePhotoData data = getConfirmViewModel().getSelfiePhotoData();
            CoverSelfieConfirmBinding binding = getLazyBinding();
            // A picture that arrives before the page is inflated is not applied, and the photo
            // stays unmarked as processed.
            if (bitmap != null && data != null && binding != null) {
                // The view draws the picture as its filter layer, where the image places it.
                binding.watermarkImage.setImageBitmap(bitmap);
                binding.watermarkImage.setFilterBitmap(bitmap);
                data.setProcessSuccess(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        CoverSelfieConfirmBinding binding = getLazyBinding();
        // Repeated taps are dropped before any state changes or reports.
        if (binding == null || ClickDebouncer.isRepeatClick()) {
            return;
        }
        SelfiePhotoViewModel viewModel = getConfirmViewModel();
        if (v == binding.backIcon || v == binding.retakeText) {
            viewModel.reportBackPress(false, viewModel.isCapturePhoto());
            viewModel.resetState(false);
        } else {
            viewModel.reportApprovalTime(true);
            // Close and save only save (mode 0). Done, its label and the share area all open the
            // editor (mode 5).
            int mode = v == binding.closeIcon || v == binding.saveText ? SAVE_MODE_SAVE : SAVE_MODE_EDIT;
            SelfiePhotoData data = viewModel.getSelfiePhotoData();
            // Paid effects in the photo: the save waits for the pro check.
            if (data != null && SelfieSaveDelegate.Companion.needsPayment(data)) {
                // The save runs only from this callback. If the check never calls it, the photo
                // stays on this page.
                new DelegateHolder(getCoverGroup().getMActivity()).dispatch(new ConfirmResultCallback(data, data, this, () -> {
                    viewModel.saveWithMode(mode);
                    return Unit.INSTANCE;
                }));
            } else {
                viewModel.saveWithMode(mode);
            }
        }
    }

    /**
     * Whether the device is held the way the photo was taken: the sensor angle lies within 45
     * degrees of the capture orientation (0, 90, 180 or 270), either way round.
     */
    public boolean isOrientationAllowed(int screenOrientation, float angle) {
        // Java's % keeps the sign, so the +360 and a second % bring any difference into 0 to 359.
        // Examples: screen 0 and angle 330 give 330, allowed; screen 0 and angle -20 give 340,
        // allowed; screen 90 and angle 350 give 260, not allowed.
        float diff = Math.abs(((angle - screenOrientation) % 360 + 360) % 360);
        return diff <= 45 || diff >= 315;
    }

    /** Shows the labels beside the icons, or hides them while the device is held sideways. */
    public void setCoverTextStyle(boolean allowed) {
        CoverSelfieConfirmBinding binding = getLazyBinding();
        if (binding == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps the labels' space, so the icons do not move when the
        // labels hide.
        int visibility = allowed ? View.VISIBLE : View.INVISIBLE;
        binding.retakeText.setVisibility(visibility);
        binding.saveText.setVisibility(visibility);
        binding.shareText.setVisibility(visibility);
        binding.doneText.setVisibility(visibility);
    }
}
