/*
 * Shows the detail screen for one AI editing feature, picked by an integer code taken from a deep
 * link. onCreate must run parseDeepLink before initViews and observeViewModel, because both read
 * feature to choose the icon, texts and demo images. The view model's loading and availability
 * LiveData decide which of the effect container, message, try layout and before/after comparison
 * view are visible. The try button opens the album for the feature, or first shows a consent
 * dialog whose answer is reported through the view model. Back navigation opens home instead of
 * the default back behaviour.
 */
package com.elrovio.aieditor;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import framework.dialog.BaseDialog;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.databinding.ActivityAiEditorBinding;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.camera.ui2.RoundRectOutline;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.mypage.album.BpAlbumJumpRouter;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.common.ClickDebouncer;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

/**
 * AI Editor首页详情
 */
public class AiEditorActivity extends BaseActivity {

    private ActivityAiEditorBinding binding;
    /**
     * Stays 0 when the intent has no deep link, so no case in updateFeatureUi loads an icon; a
     * deep link with an unrecognised path sets it to 2.
     */
    private int feature;
    private DemoImageViewModel viewModel;

    private void initViews() {
        binding = DataBindingUtil.setContentView(this, ResLAYOUT.activity_ai_editor);
        // Pads the root by the status bar offset so the content starts below the status bar.
        int statusHeight = CameraConfigViewModel.layoutCalculator.getStatusBarOffset();
        binding.getRoot().setPadding(0, statusHeight, 0, 0);

        setRoundCorner(15);

        binding.tryBtn.setOnClickListener(this::onTryClick);
        // Posted so it runs after layout, when tryBtn has a real width; read earlier, getWidth
        // would return 0.
        binding.tryBtn.post(new Runnable() {
            public void run() {
                binding.tryBottomDivider.getLayoutParams().width = binding.tryBtn.getWidth();
            }
        });
        binding.effectView.setOnTouchHotListener(this::onCompareClick);

        binding.back.setOnClickListener(this::onBackClick);

        // Depends on feature having already been set by parseDeepLink.
        updateFeatureUi(feature);
    }

    private void observeViewModel() {
        viewModel = ViewModelProviders.of(this).get(DemoImageViewModel.class);
        // While a demo request is in progress, the container replaces the try layout and the
        // message shows only while loading is true.
        viewModel.getDemoLoading().observe(this, new Observer<Boolean>() {
            public void onChanged(Boolean loading) {
                binding.effectContainer.setVisibility(View.VISIBLE);
                binding.tryLayout.setVisibility(View.GONE);
                binding.effectMessage.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        });
        viewModel.getDemoAvailable().observe(this, new Observer<Boolean>() {
            public void onChanged(Boolean available) {
                // A null value counts as unavailable and takes the fallback branch.
                if (available != null && available) {
                    binding.effectContainer.setVisibility(View.GONE);
                    // Gives the comparison view the two image paths for this feature, one
                    // requested with true and one with false.
                    binding.effectView.setImagePaths(AiEditorConfig.getImagePath(feature, true), AiEditorConfig.getImagePath(feature, false));

                    // Auto-play runs only the first time a feature's demo is shown; marking it
                    // used makes later visits start without auto-play.
                    if (!AiEditorConfig.isFunctionUsed(feature)) {
                        AiEditorConfig.markFunctionUsed(feature);
                        binding.effectView.setAutoPlay(true);
                    } else {
                        binding.effectView.setAutoPlay(false);
                    }
                } else {
                    binding.effectContainer.setVisibility(View.VISIBLE);
                    binding.effectMessage.setVisibility(View.GONE);

                    // Feature 6 shows a static placeholder on a transparent background instead of
                    // the try layout.
                    if (feature == 6) {
                        //彩色plus功能，特殊处理：显示一张图片
                        binding.effectImage.setVisibility(View.VISIBLE);
                        binding.effectContainer.setBackgroundColor(Color.TRANSPARENT);
                        GlideProxy.createBuilder(AiEditorActivity.this)
                                .load(ResDRAWABLE.home_banner_loading_bg)
                                .into(binding.effectImage);
                    } else {
                        binding.tryLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Requested after both observers are attached, so the results reach them.
        viewModel.requestDemonstration(feature);
    }

    private void openAlbum() {
        BpAlbumJumpRouter.INSTANCE.openAiEditor(this, feature);
    }

    /**
     * 更新各功能UI
     */

    private void updateFeatureUi(int feature) {
        // Only codes 1, 2, 3, 4 and 6 load an icon; any other value leaves the icon as it is,
        // while the title and label are still set.
        switch (feature) {
            case 1:
                GlideProxy.createBuilder(this)
                        .load(ResDRAWABLE.miniapp_restore_icon)
                        .into(binding.icon);
                break;
            case 2:
                GlideProxy.createBuilder(this)
                        .load(ResDRAWABLE.miniapp_nightphoto_icon)
                        .into(binding.icon);
                break;
            case 3:
                GlideProxy.createBuilder(this)
                        .load(ResDRAWABLE.miniapp_remove_bg_icon)
                        .into(binding.icon);
                break;
            case 4:
                GlideProxy.createBuilder(this)
                        .load(ResDRAWABLE.miniapp_removepeople_icon)
                        .into(binding.icon);
                break;
            case 6:
                GlideProxy.createBuilder(this)
                        .load(ResDRAWABLE.miniapp_color_plus_icon)
                        .into(binding.icon);
                break;
        }
        ((TextView) binding.title).setText(AiEditorConfig.getFunctionTitle(feature));
        binding.label.setText(AiEditorConfig.getFunctionContent(feature));
    }

    /**
     * 解析深度链接
     */

    private void parseDeepLink() {
        RouterEntity deepLink = (RouterEntity) getIntent().getSerializableExtra("DEEP_LINK");
        if (deepLink != null) {
            String path = deepLink.getLastPathSegment();
            // Matching ignores case, so "F_Color_Plus" gives 6; any other segment, including null,
            // falls through to 2.
            if ("f_person_remove".equalsIgnoreCase(path)) {
                this.feature = 4;
            } else if ("f_remove_background".equalsIgnoreCase(path)) {
                this.feature = 3;
            } else if ("f_photo_repair".equalsIgnoreCase(path)) {
                this.feature = 1;
            } else if ("f_color_plus".equalsIgnoreCase(path)) {
                this.feature = 6;
            } else {
                this.feature = 2;
            }
        }
    }


    private void setRoundCorner(int radiusDp) {
        // Rounded clipping uses outline APIs from API 21; on older devices neither the container
        // nor effectView is rounded.
        if (Build.VERSION.SDK_INT >= 21) {
            binding.effectView.setRadius(radiusDp);
            binding.effectContainer.setClipToOutline(true);
            binding.effectContainer.setOutlineProvider(new RoundRectOutline(radiusDp));
        }
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parseDeepLink();
        initViews();
        observeViewModel();
    }

    private void onTryClick(View v) {
        // Ignores taps that come too quickly after the previous one.
        if (ClickDebouncer.isRepeatClick()) {
            return;
        }
        AnalyticsAgent2.logSingleParamEvent("ai_editor_try_clk", "miniapp_feature", AiEditorConfig.getFunctionKey(this.feature));
        // Stops the comparison animation before the dialog or album takes over.
        binding.effectView.stopAnimation();

        //彩色plus功能不需要弹框
        if (feature != 6 && AiEditorConfig.isFirstUse()) {
            // Buttons lead to onAcceptFirstUse and onRejectFirstUse, which each dismiss the dialog
            // themselves.
            CommonDialog.showMessageWithButtonAndListener(getString(ResSTRING.ai_editor_first_use),
                    getString(ResSTRING.ai_editor_start_process),
                    this::onAcceptFirstUse,
                    getString(ResSTRING.ai_editor_cancel),
                    this::onRejectFirstUse);
        } else {
            openAlbum();
        }

    }

    private void onCompareClick() {
        AnalyticsAgent2.logSingleParamEvent("ai_editor_compare_clk", "miniapp_feature", AiEditorConfig.getFunctionKey(this.feature));
    }

    private void onBackClick(View v) {
        onBackPressed();
    }


    protected void onDestroy() {
        super.onDestroy();
        // Guards the stop call when the binding holds no effect view.
        if (binding.effectView != null) {
            binding.effectView.stopAnimation();
        }
    }

    protected void onResume() {
        super.onResume();
        // Logged on every resume, so coming back from the album counts as another impression.
        AnalyticsAgent2.logSingleParamEvent("ai_editor_imp", "miniapp_feature", AiEditorConfig.getFunctionKey(this.feature));
    }

    public void onBackPressed() {
        // Opens home rather than calling super, then logs the back click with the feature key.
        GoFunctionUtils.openHome(this);
        AnalyticsAgent2.logSingleParamEvent("ai_editor_back_clk", "miniapp_feature", AiEditorConfig.getFunctionKey(this.feature));
    }

    private void onAcceptFirstUse(BaseDialog dialog) {
        // The first-use flag is cleared only on accept, so rejecting brings the dialog back on the
        // next try tap.
        AiEditorConfig.setFirstUse(false);
        viewModel.reportAgreementClick(true);
        openAlbum();
        ((CommonDialog) dialog).dismiss();
    }

    private void onRejectFirstUse(BaseDialog dialog) {
        // Rejecting only reports the choice and closes the dialog; the album is not opened.
        viewModel.reportAgreementClick(false);
        ((CommonDialog) dialog).dismiss();
    }

}
