/*
 * Shows the captured selfie with its detected anchors so the user can confirm before going on. The
 * image, rotation and points come from the SelfieCaptureResult given to setListener, and actions
 * go out by setting LiveData on the activity-scoped HelpSelfieViewModel. After layout,
 * updateLayout turns the hint, title, subtitle and icon to the capture rotation and draws the
 * anchors at the radius from HelpSelfieConfig.
 */
package com.elrovio.helpcapture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.elrovio.beautyplus.base.BaseFragment;
import com.elrovio.beautyplus.databinding.FragmentHelpSelfieConfirmBinding;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.common.ClickDebouncer;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

public class HelpSelfieConfirmFragment extends BaseFragment implements View.OnClickListener {

    private FragmentHelpSelfieConfirmBinding binding;

    private HelpSelfieViewModel viewModel;
    private HelpSelfieViewModel.SelfieCaptureResult listener;

    @Override
    public void onClick(View v) {
        // Clicks the debouncer reports as within its interval are ignored.
        if (ClickDebouncer.isWithinInterval(100L)) {
            return;
        }

        // The back view asks to switch away; every other registered view (title, subtitle, and the
        // icon unless it carries the back id) logs the continue event and marks the capture ready.
        if (v.getId() == ResID.mIvBack) {
            viewModel.getSwitchLiveData().setValue(true);
        } else {
            AnalyticsAgent2.logSimpleEvent("handover_pre_confirm_cont");
            viewModel.getReadyLiveData().setValue(true);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        binding =
                DataBindingUtil.inflate(inflater, ResLAYOUT.fragment_help_selfie_confirm, container, false);
        if (getActivity() != null) {
            // Scoped to the activity, so this ViewModel and its LiveData are shared with the
            // activity; it stays null when no activity is attached.
            viewModel = ViewModelProviders.of(getActivity()).get(HelpSelfieViewModel.class);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsAgent2.logSimpleEvent("handover_pre_confirm_appr");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // setListener must be called before the view is created; after a system recreation
        // listener is null and the view is left unpopulated.
        if (listener == null) {
            return;
        }
        binding.imageView.setImageBitmap(listener.getBitmap());

        // Posted so it runs after layout; before that, imageView's width and height would be zero
        // and the hint would be centred at the corner.
        binding.hintText.post(() -> updateLayout());

        binding.iconView.setOnClickListener(this);
    }

    private void updateLayout() {
        int rotationType = listener.getRotation();
        binding.hintText.setVisibility(View.VISIBLE);
        // The hint is aligned about the image centre with angle 360 minus the rotation. For
        // rotation 90 that angle is 270, the subtitle is hidden and the title shown; for 0 or 180
        // the subtitle shows and the title is hidden.
        viewModel.alignViewToRotation(binding.hintText, binding.imageView.getWidth() / 2f,
                binding.imageView.getHeight() / 2f, 360 - rotationType, rotationType, true);
        //旋转角度后，更改文字显示：
        binding.subtitleText.setVisibility(rotationType == 90 || rotationType == 270 ? View.GONE : View.VISIBLE);
        binding.titleText.setVisibility(rotationType == 90 ? View.VISIBLE : (rotationType == 270 ? View.VISIBLE : View
                .GONE));

        binding.subtitleText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);

        viewModel.rotateView(binding.titleText, rotationType);
        viewModel.rotateView(binding.subtitleText, rotationType);
        viewModel.rotateView(binding.iconView, rotationType);

        binding.anchorView.setAnchorRadius(HelpSelfieConfig.getAnchorRadius());
        binding.anchorView.setAnchorPoints(listener.getPoints());
    }

    public void setListener(HelpSelfieViewModel.SelfieCaptureResult listener) {
        this.listener = listener;
    }


}
