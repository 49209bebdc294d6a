package com.elrovio.camera.xcamera.cover.confirm;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.databinding.CoverSelfieConfirmBinding;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.xcamera.cover.AbsLazyCover;
import com.elrovio.camera.xcamera.cover.confirmbottomfunction.GaldaRixViewModel;
import com.elrovio.util.common.ClickDebouncer;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The selfie confirm page: shown over the camera while a taken photo waits for a decision, with
 * back and retake (the photo is dropped), save and share. Its labels are shown only while the
 * device is held the way the photo was taken; held sideways, only the icons stay.
 */
public final class ConfirmCover extends AbsLazyCover<CoverSelfieConfirmBinding> implements View.OnClickListener {
    /** Save modes of SelfiePhotoViewModel.saveWithMode: 0 saves to the album page, 5 shares. */
    private static final int SAVE_MODE_SAVE = 0;
    private static final int SAVE_MODE_SHARE = 5;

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
        binding.shareContainer.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onAttach() {
        getConfirmViewModel().getPhotoLiveData().observe(getCoverGroup().getMActivity(), new Observer<SelfiePhotoData>() {
            @Override
            public void onChanged(SelfiePhotoData data) {
                if (data != null) {
                    inflateLazily();
                }
                CoverSelfieConfirmBinding binding = getLazyBinding();
                if (binding != null) {
                    binding.getRoot().setVisibility(data != null ? View.VISIBLE : View.GONE);
                    if (data != null) {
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
                    binding.savingView.setVisibility(Boolean.TRUE.equals(saving) ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        CoverSelfieConfirmBinding binding = getLazyBinding();
        if (binding == null || ClickDebouncer.isRepeatClick()) {
            return;
        }
        SelfiePhotoViewModel viewModel = getConfirmViewModel();
        if (v == binding.backIcon || v == binding.closeIcon || v == binding.retakeText) {
            viewModel.reportBackPress(false, viewModel.isCapturePhoto());
            viewModel.resetState(false);
        } else if (v == binding.shareContainer) {
            viewModel.reportApprovalTime(true);
            viewModel.saveWithMode(SAVE_MODE_SHARE);
        } else {
            viewModel.reportApprovalTime(true);
            viewModel.saveWithMode(SAVE_MODE_SAVE);
        }
    }

    /**
     * Whether the device is held the way the photo was taken: the sensor angle lies within 45
     * degrees of the capture orientation (0, 90, 180 or 270), either way round.
     */
    public boolean isOrientationAllowed(int screenOrientation, float angle) {
        float diff = Math.abs(((angle - screenOrientation) % 360 + 360) % 360);
        return diff <= 45 || diff >= 315;
    }

    /** Shows the labels beside the icons, or hides them while the device is held sideways. */
    public void setCoverTextStyle(boolean allowed) {
        CoverSelfieConfirmBinding binding = getLazyBinding();
        if (binding == null) {
            return;
        }
        int visibility = allowed ? View.VISIBLE : View.INVISIBLE;
        binding.retakeText.setVisibility(visibility);
        binding.saveText.setVisibility(visibility);
        binding.shareText.setVisibility(visibility);
        binding.doneText.setVisibility(visibility);
    }
}
