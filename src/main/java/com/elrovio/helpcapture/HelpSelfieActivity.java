/*
 * Runs a two-phase help-me-shoot camera screen: in setup the user captures a reference frame, and
 * in handover another person shoots while anchor targets and hints guide them. View-model LiveData
 * observers registered in bindEvents drive most state changes, and clicks and volume or camera
 * keys feed back into the view model through capture and save calls. A setup frame
 * (isWaitingShoot) releases the camera and goes to processCapturedFrame. A non-null result shows
 * the confirm fragment, and a true ready value switches to handover, where each valid frame is
 * saved. isHandover gates most layout, hint and back-key choices, and three Handlers time the
 * hint, countdown and retake resets.
 */
package com.elrovio.helpcapture;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elrovio.autocamera.SimpleCameraActivity;
import com.elrovio.autocamera.SimpleCameraViewModel;
import com.elrovio.beautyplus.databinding.HelpSelfieActivityBinding;
import com.elrovio.beautyplus.databinding.HelpSelfieGiveOthersBinding;
import com.elrovio.camera.mvp.helper.ViewStubUtils;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.home.HomeDeepLinkAnalyze;
import com.elrovio.mypage.album.BpAlbumJumpRouter;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.VibratorUtil;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.common.ClickDebouncer;
import com.elrovio.widget.dialog.delegate.XDialogKt;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.util.locale.TextStyles;
import com.res.provider.ResCOLOR;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import android.annotation.SuppressLint;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 帮我拍主页
 */
public class HelpSelfieActivity extends SimpleCameraActivity<HelpSelfieActivityBinding, HelpSelfieViewModel> {

    /**
     * Used both to look up an existing confirm fragment and to add a new one, so a fragment
     * already held by the fragment manager is reused instead of being created again.
     */
    private static final String CONFIRM_FRAGMENT_TAG = "HelpSelfieConfirmFragment";

    /**
     * Cap for retryCount in onPhotoChange: the counter goes 0, 1, 2 and then stays at 2.
     */
    private static final int MAX_RETRY_COUNT = 2;
    /**
     * One span instance is reused on every hint rebuild; hintText is cleared before each append,
     * so the span is always set on freshly appended text.
     */
    private ForegroundColorSpan highlightSpan = new ForegroundColorSpan(ResourceUtil.getColor(ResCOLOR.color_fb5986));
    private SpannableStringBuilder hintText = new SpannableStringBuilder();

    private HelpSelfieAnchorView anchorView;
    private HelpSelfieConfirmFragment confirmFragment;

    //存放锚点是否正确的重要字段
    private boolean[] checkedResult;
    //是否需要重拍
    private boolean isRetaking;
    //是否在自动拍照
    private boolean isAutoShooting;
    //提示文案是否显示
    private boolean isHintShowing;
    //是否在交接状态 就意味着正在拍摄或者已经拍摄完成等待重拍
    private boolean isHandover;
    //是否已经获取图片
    private boolean hasPendingPhoto;
    //当前方向
    private int currentRotation;
    //当前方向
    private int currentOrientation;
    //记录待完成的bitmap
    private Bitmap pendingBitmap;

    //是否等待拍照结果
    private boolean isWaitingShoot;

    /**
     * Static, so the count is shared by every instance of this activity within the process and
     * outlives a recreated activity.
     */
    private static int retryCount;

    /**
     * Each of the three handlers is cleared with removeCallbacksAndMessages(null) before it
     * reposts, so at most one task of each kind is pending: countdown hide after 3 s, hint hide
     * after 3 s, retake reset after 5 s.
     */
    private Handler countdownHandler = new Handler();
    private Handler handoverHandler = new Handler();
    private Handler shootHandler = new Handler();
    //是否从快捷方式进来
    private boolean isShortcut;
    //用于判断是否是第一次resume
    private boolean isFirstResume;

    /**
     * Anchor count from the previous handover hint update; updateHintText vibrates only when the
     * new count is higher, e.g. 0 to 1 vibrates, but 2 to 1 or 1 to 1 does not.
     */
    private int lastMatchedCount = 0;

    @Override
    public int getLayoutId() {
        return ResLAYOUT.activity_help_selfie;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Shifts all content down by the top padding from the shared layout calculator, so the
        // camera layout starts below it.
        dataBinding.getRoot().setPadding(0, CameraConfigViewModel.layoutCalculator.getTopPadding(), 0, 0);
        // Read here and again in onNewIntent; every resume after the first clears it, so only the
        // first entry counts as a shortcut for analytics and ad skipping.
        isShortcut = getIntent().getBooleanExtra("IS_SHORTCUT", false);
        isFirstResume = true;
    }


    @Override
    public int getCameraViewId() {
        return ResID.mMTCameraLayout;
    }

    @Override
    public int getFocusViewId() {
        return ResID.mFocusView;
    }

    @Override
    public void bindEvents() {
        // Click wiring: the album thumbnail, the setup shutter, the handover shutter
        // (helpActionText), the close icon, the handover icon, the intro preview bar and the guide
        // backdrop each route to one handler below.
        dataBinding.avatarImage.setOnClickListener(v -> onAlbumClick(v));
        dataBinding.helpImage.setOnClickListener(v-> onShootClick(v));
        dataBinding.helpActionText.setOnClickListener(v-> onSwitchClick(v));
        dataBinding.iconFront.setOnClickListener(v-> onBackPressed());
        dataBinding.helpIcon.setOnClickListener(v-> onHandoverClick(v));
        dataBinding.helpPreviewBottom.setOnClickListener(v-> onCloseClick(v));
        dataBinding.helpBackground.setOnClickListener(v-> onGuideClick(v));
        // Observer wiring: processed frames go to shot handling, getZoomData delivers the rotation
        // angle, getReadyLiveData enters handover, getResultLiveData shows or drops the confirm
        // step, and getSwitchLiveData returns from confirm to setup.
        viewModel.getFrameData().observe(this, replay-> onShootStateChanged(replay));
        viewModel.getZoomData().observe(this, replay-> onRotationChanged(replay));
        viewModel.getReadyData().observe(this, replay-> onAnchorVisibilityChanged(replay));
        viewModel.getReadyLiveData().observe(this, replay-> onHandoverChanged(replay));
        viewModel.getResultLiveData().observe(this, replay-> onResultChanged(replay));
        viewModel.getSaveResultLiveData().observe(this, replay-> onSavedPhotoChange(replay));
        viewModel.getCountLiveData().observe(this, replay-> onCountdownChanged(replay));
        viewModel.getLatestPhotoLiveData().observe(this, replay-> onPhotoChange(replay));
        viewModel.getFlagsLiveData().observe(this, replay-> onCheckedResultChanged(replay));
        viewModel.getSwitchLiveData().observe(this, replay-> onBackConfirm(replay));
        // When the guide flag is already set, the hint-then-controls flow runs at once; otherwise
        // the intro bar and toolbar are shown and the flag is set. isHintShowing is set on both
        // paths, so a later startGuideFlow call can still show the hint.
        if (HelpSelfieConfig.isGuideShown()) {
            isHintShowing = true;
            startGuideFlow();
        } else {
            dataBinding.helpPreviewBottom.setVisibility(View.VISIBLE);
            dataBinding.toolbar.toolbarContent.setVisibility(View.VISIBLE);
            isHintShowing = true;
            HelpSelfieConfig.markGuideShown();
        }
    }

    @Override
    public void onPreviewSizeChanged(int width, int height) {
        ViewUtils2.setViewHeight(dataBinding.helpDividerTop, height);
    }

    @Override
    public boolean isPreviewFullScreen() {
        return false;
    }

    @Override
    public boolean isBackEnabled() {
        // False only while the confirm fragment is on screen; onBackPressed handles that case
        // through getSwitchLiveData.
        return !(confirmFragment != null && confirmFragment.isVisible());
    }

    /**
     * Stores the device angle as currentOrientation, which is separate from currentRotation, the
     * rotation of the captured frame. In handover only the hint view follows the device; the tip
     * and controls stay at the captured frame's angle.
     */
    private void onRotationChanged(Integer rotation) {
        if (rotation != null) {
            currentOrientation = rotation;
            if (dataBinding.hintView.getVisibility() == View.VISIBLE) {
                viewModel.rotateView(dataBinding.hintView, rotation);
            }
            if (!isHandover) {
                updateHintText(rotation);
                rotateControls(rotation);
                showResultPreview(rotation);
            }
        }
    }

    /**
     * Any value first drops the confirm fragment, resumes the camera and hides the overlay; only
     * true switches to handover. The layout then uses currentRotation, so hints and controls match
     * how the reference frame was held.
     */
    private void onHandoverChanged(Boolean handover) {
        removeConfirmFragment();
        viewModel.resumeCamera();
        dataBinding.helpOverlay.setVisibility(View.GONE);
        if (handover != null && handover) {
            isHandover = true;
            AnalyticsAgent2.logSimpleEvent("handover_appr");
            dataBinding.iconFront.setText(ResSTRING.if_left_camera);
            dataBinding.helpIcon.setVisibility(View.GONE);
            dataBinding.helpSelfieGrid.stopAnimation();
            dataBinding.helpSelfieGrid.setVisibility(View.GONE);
            dataBinding.helpImage.setVisibility(View.INVISIBLE);
            dataBinding.helpActionText.setVisibility(View.VISIBLE);
            viewModel.setCameraEnabled(true);
            updateHintText(currentRotation);
            rotateControls(currentRotation);
            // The give-others guide is shown only until onGuideClick marks it as seen.
            if (!HelpSelfieConfig.isGiveOthersShown()) {
                showResultPreview(currentRotation);
            }
            // Runs last, so the anchor view draws over the layout that has just been switched to
            // handover.
            showAnchorView();
        }
    }

    /**
     * Flags are expected to have length 2, one per anchor; readers here treat null or any other
     * length as zero matched anchors.
     */
    private void onCheckedResultChanged(boolean[] checked) {
        if (checked != null) {
            checkedResult = checked;
            if (anchorView != null) {
                anchorView.setCheckedResult(checkedResult);
            }
            if (isHandover) {
                updateHintText(currentRotation);
            }
        }
    }

    /**
     * Non-null: the confirm fragment shows the result, and its bitmap is kept so onPhotoChange can
     * tell whether the saved photo came from this result. Null: the tips dialog shows and the
     * camera resumes.
     */
    private void onResultChanged(HelpSelfieViewModel.SelfieCaptureResult result) {
        if (result != null) {
            showConfirmFragment(result);
            pendingBitmap = result.getBitmap();
        } else {
            showExitDialog();
            removeConfirmFragment();
            viewModel.resumeCamera();
        }
    }

    private void onSavedPhotoChange(String path) {
        // The thumbnail is refreshed only while the count frame is visible and the saved file
        // exists on disk.
        if (dataBinding.helpFrame.getVisibility() == View.VISIBLE && new File(path).exists()) {
            GlideProxy.createBuilder(this).load(path).into(dataBinding.avatarImage);
        }
    }

    /**
     * Runs when a new photo path arrives; an empty or null path is ignored.
     */
    private void onPhotoChange(String path) {
        if (!TextUtils.isEmpty(path)) {
            //成功后开启retry，只开启两遍
            HelpSelfieViewModel.SelfieCaptureResult value = viewModel.getResultLiveData().getValue();
            // Reference comparison: the counter moves only when the current result still holds the
            // same bitmap object that onResultChanged stored.
            if (value != null && (value.getBitmap() == pendingBitmap)) {
                if (retryCount < MAX_RETRY_COUNT) {
                    retryCount++;
                }
            }
            // Lets the next countdown value be shown; hideCountdown and hideCountdownAndHint clear
            // it again.
            hasPendingPhoto = true;
            dataBinding.avatarImage.setVisibility(View.VISIBLE);
            // Moves the score display state from 1 to 2 only; any other value is left as it is.
            if (HelpSelfieConfig.getScoreShowState() == 1) {
                HelpSelfieConfig.setScoreShowState(2);
            }
            GlideProxy.createBuilder(this).load(path).into(dataBinding.avatarImage);
            viewModel.queryPicCount(viewModel.getSavedPath(), false);
            // Cleared after use, so a later photo cannot match the same result a second time.
            pendingBitmap = null;
            HomeDeepLinkAnalyze.Companion.getInstance().reportMiniAppSave();
        }
    }

    /**
     * The value is ignored: each emission restarts the grid animation and redraws the anchors, but
     * only for views that are visible.
     */
    private void onAnchorVisibilityChanged(Boolean visible) {
        if (dataBinding.helpSelfieGrid.getVisibility() == View.VISIBLE) {
            dataBinding.helpSelfieGrid.startAfterLayout();
        }
        if (anchorView != null && anchorView.getVisibility() == View.VISIBLE) {
            anchorView.invalidateLater();
        }
    }

    /**
     * Three cases: a null or invalid frame only hides the overlay. In handover every valid frame
     * is saved, and the first one opens a 5 s retake window. In setup a frame is used only if
     * onShootClick is waiting for it.
     */
    private void onShootStateChanged(SimpleCameraViewModel.FrameResult frame) {
        if (frame == null || !BitmapUtil.isValid(frame.getProcessedBitmap())) {
            dataBinding.helpOverlay.setVisibility(View.GONE);
        } else if (isHandover) {
            // Frames arriving while the window is open still get saved but do not restart the 5 s
            // timer; resetRetake reopens it.
            if (!isAutoShooting) {
                isAutoShooting = true;
                isRetaking = true;
                updateHintText(currentRotation);
                dataBinding.helpFrame.setVisibility(View.VISIBLE);
                shootHandler.removeCallbacksAndMessages(null);
                shootHandler.postDelayed(this::resetRetake, 5000);
            }
            // Same counting rule as updateHintText: 2 when both flags are true, 1 when only one
            // is, 0 otherwise.
            int checkCount = 0;
            if (checkedResult != null && checkedResult.length == 2) {
                if (checkedResult[0] && checkedResult[1]) {
                    checkCount = 2;
                } else if (checkedResult[0] || checkedResult[1]) {
                    checkCount = 1;
                }
            }
            Map<String, String> map = new HashMap<>(2);
            map.put("对准瞄点", String.valueOf(checkCount));
            map.put("is_shotcut", isShortcut ? "yes" : "no");
            AnalyticsAgent2.logEventInternal("handover_appr_shoot_clk", map);
            viewModel.saveHelpSelfie(frame.getProcessedBitmap());
        } else if (isWaitingShoot) {
            // The flag is consumed, so exactly one frame per shutter press goes to processing.
            isWaitingShoot = false;
            // Kept for the handover layout, which is drawn at the angle the reference frame was
            // taken at.
            currentRotation = frame.getRotation();
            // The camera is released before processing; onHandoverChanged, onBackConfirm and a
            // null result each call resumeCamera again.
            viewModel.releaseCamera();
            viewModel.processCapturedFrame(frame);
        }
    }

    /**
     * Posted 3 s after the last countdown value; clearing hasPendingPhoto keeps later values
     * hidden until another photo arrives.
     */
    private void hideCountdownAndHint() {
        hasPendingPhoto = false;
        dataBinding.helpSubtitleText.setVisibility(View.GONE);
    }

    /**
     * The count frame is shown first, then hidden again for counts of zero or less, with a
     * placeholder image. A positive count is shown only after a photo has arrived. Each value
     * reposts the 3 s hide, so values 3 and 2 arriving within 3 s stay visible until 3 s after the
     * 2.
     */
    void onCountdownChanged(Integer count) {
        dataBinding.helpFrame.setVisibility(View.VISIBLE);
        if (count != null && count <= 0) {
            dataBinding.avatarImage.setImageResource(ResDRAWABLE.gray_bg_radius_30);
            dataBinding.helpFrame.setVisibility(View.GONE);
        } else if (hasPendingPhoto) {
            dataBinding.helpSubtitleText.setVisibility(View.VISIBLE);
            dataBinding.helpSubtitleText.setText(String.valueOf(count));
            countdownHandler.removeCallbacksAndMessages(null);
            countdownHandler.postDelayed(this::hideCountdownAndHint, 3000);
        }
    }

    /**
     * False only hides the overlay; true returns to setup by resuming the camera, showing the grid
     * and removing the confirm fragment.
     */
    private void onBackConfirm(Boolean confirmed) {
        dataBinding.helpOverlay.setVisibility(View.GONE);
        if (confirmed != null && confirmed) {
            AnalyticsAgent2.logSimpleEvent("handover_pre_confirm_back");
            AnalyticsAgent2.logSingleParamEvent("handover_pre_appr", "is_shotcut", isShortcut ? "yes" : "no");
            viewModel.resumeCamera();
            dataBinding.helpSelfieGrid.setVisibility(View.VISIBLE);
            removeConfirmFragment();
        }
    }

    private void onAlbumClick(View v) {
        if (!ClickDebouncer.isRepeatClick()) {
            // The event label depends on the phase: one label for setup and another for handover.
            String modeText = "拍摄取景页";
            if (isHandover) {
                modeText = "帮拍页";
            }
            AnalyticsAgent2.logSingleParamEvent("handover_inputpic", "mode", modeText);
            // The countdown is cancelled before leaving; the album opens only when a saved path is
            // known.
            hideCountdown();
            String savedPath = viewModel.getSavedPath();
            if (savedPath != null) {
                BpAlbumJumpRouter.INSTANCE.openHelpSelfieAlbum(this, savedPath);
            }
        }
    }

    /**
     * Requires an open camera. In setup the overlay is shown until a result arrives, and
     * dispatchKeyEvent ignores keys while it is visible. isWaitingShoot is set before capture so
     * onShootStateChanged sends the frame to processing.
     */
    private void onShootClick(View view) {
        if (!ClickDebouncer.isRepeatClick() && viewModel.isCameraOpen()) {
            if (!isHandover) {
                dataBinding.helpOverlay.setVisibility(View.VISIBLE);
            }
            isWaitingShoot = true;
            viewModel.capture(true);
        }
    }

    /**
     * Handover shutter: uses a 100 ms window instead of the default repeat check and leaves
     * isWaitingShoot alone, so its frames take the save path.
     */
    private void onSwitchClick(View view) {
        if (!ClickDebouncer.isWithinInterval(100)) {
            viewModel.capture(true);
        }
    }

    /**
     * The handover icon plays the reveal (false) branch; the intro bar's close plays the collapse
     * (true) branch after hiding itself.
     */
    private void onHandoverClick(View view) {
        if (!ClickDebouncer.isRepeatClick()) {
            playHandoverAnimation(false);
        }
    }

    private void onCloseClick(View view) {
        if (!ClickDebouncer.isRepeatClick()) {
            dataBinding.helpPreviewBottom.setVisibility(View.GONE);
            playHandoverAnimation(true);
        }
    }

    /**
     * Marks the guide as seen so showResultPreview never shows it again, then hides the guide stub
     * and brings the tip text back.
     */
    private void onGuideClick(View view) {
        dataBinding.helpBackground.setVisibility(View.GONE);
        HelpSelfieConfig.markGiveOthersShown();
        ViewStubUtils.hide(dataBinding.helpStubSecond);
        dataBinding.helpTipText.setVisibility(View.VISIBLE);
    }

    /**
     * Both guide texts are turned about the camera layout's centre by 360 - rotation and rotation,
     * e.g. 90 gives 270 and 90. Sizes come from getWidth/getHeight, which is why PathState posts
     * this call.
     */
    private void rotateResultViews(HelpSelfieGiveOthersBinding binding, int rotation) {
        viewModel.alignViewToRotation(binding.guideTitleText, dataBinding.cameraLayout.getWidth() / 2f,
            dataBinding.cameraLayout.getHeight() / 2f, 360 - rotation, rotation, true);
        viewModel.alignViewToRotation(binding.guideDescText, dataBinding.cameraLayout.getWidth() / 2f,
            dataBinding.cameraLayout.getHeight() / 2f, 360 - rotation, rotation, true);
    }

    /**
     * Reverses onHandoverChanged: disables the camera, restores the setup controls and grid, and
     * stops the anchor view and drops its bitmap. Hints and controls then use currentOrientation,
     * the live device angle, not the captured frame's angle.
     */
    private void cancelHandover() {
        isHandover = false;
        viewModel.setCameraEnabled(false);
        dataBinding.iconFront.setText(ResSTRING.if_close_camera);
        dataBinding.iconFront.setVisibility(View.VISIBLE);
        dataBinding.helpIcon.setVisibility(View.VISIBLE);
        dataBinding.helpImage.setVisibility(View.VISIBLE);
        dataBinding.helpActionText.setVisibility(View.GONE);
        dataBinding.helpSelfieGrid.setVisibility(View.VISIBLE);
        dataBinding.helpSelfieGrid.startAfterLayout();
        AnalyticsAgent2.logSingleParamEvent("handover_pre_appr", "is_shotcut", isShortcut ? "yes" : "no");
        if (anchorView != null) {
            anchorView.stopAnimation();
            anchorView.setBaseBitmap(null);
            anchorView.setVisibility(View.GONE);
        }
        updateHintText(currentOrientation);
        rotateControls(currentOrientation);
        dataBinding.previewContainer.setVisibility(View.GONE);
        pendingBitmap = null;
    }

    private void showExitDialog() {
        // No dialog is shown once the activity is finishing; the action callback hides the overlay
        // and returns null as the Kotlin callback type expects.
        if (!isFinishing()) {
            XDialogKt.buildTips(ResourceUtil.getString3(ResSTRING.to_simple_bg),
                null,
                ResourceUtil.getString3(ResSTRING.bec_wallet_text19),
                null, false,
                2,
                null,
                dialog -> {
                    dataBinding.helpOverlay.setVisibility(View.GONE);
                    dialog.dismiss();
                    return null;
                }).show();
        }
    }

    /**
     * Acts only in handover and only until the give-others guide is marked as seen. The stub is
     * inflated once and bound each time; a null binding stops here before any view changes.
     */
    private void showResultPreview(int rotation) {
        if (isHandover && !HelpSelfieConfig.isGiveOthersShown()) {
            if (!dataBinding.helpStubSecond.isInflated()) {
                ViewStubUtils.show(dataBinding.helpStubSecond);
            }
            HelpSelfieGiveOthersBinding giveOthersBinding = DataBindingUtil.bind(dataBinding.helpStubSecond.getRoot());
            if (giveOthersBinding == null) {
                return;
            }
            dataBinding.helpTipText.setVisibility(View.GONE);
            dataBinding.helpBackground.setVisibility(View.VISIBLE);
            // 90 and 270 count as landscape: the landscape image is shown for them, and the
            // portrait image for any other angle.
            giveOthersBinding.portraitGuideImage.setVisibility(rotation == 90 || rotation == 270 ? View.GONE : View.VISIBLE);
            giveOthersBinding.landscapeGuideImage.setVisibility(rotation == 90 || rotation == 270 ? View.VISIBLE : View.GONE);
            viewModel.rotateView(giveOthersBinding.portraitGuideImage, rotation);
            // Only at 90 is the landscape image turned 180 degrees; at 270 it stays at 0.
            giveOthersBinding.landscapeGuideImage.setRotation(rotation == 90 ? 180f : 0f);
            // Posted so the text rotation runs after layout, when the camera layout has its
            // measured size.
            giveOthersBinding.guideTitleText.post(new PathState(this, giveOthersBinding, rotation));
        }
    }

    /**
     * helpActionText is rotated only while visible, and the count frame only while the album
     * thumbnail is visible.
     */
    private void rotateControls(int rotation) {
        viewModel.rotateView(dataBinding.helpIcon, rotation);
        viewModel.rotateView(dataBinding.iconFront, rotation);
        if (dataBinding.helpActionText.getVisibility() == View.VISIBLE) {
            viewModel.rotateView(dataBinding.helpActionText, rotation);
        }
        if (dataBinding.avatarImage.getVisibility() == View.VISIBLE) {
            viewModel.rotateView(dataBinding.helpFrame, rotation);
        }
    }

    /**
     * Chooses the tip: setup always uses help_to_take_bg; handover uses pls_take_again inside the
     * retake window, otherwise the text for 0, 1 or 2 matched anchors.
     */
    private void updateHintText(int rotation) {
        int textResId = ResSTRING.help_to_take_bg;
        int matchedCount = 0;
        if (isHandover) {
            if (isRetaking) {
                textResId = ResSTRING.pls_take_again;
            } else {
                textResId = ResSTRING.pls_check_bg_0;
                if (checkedResult != null && checkedResult.length == 2) {
                    if (checkedResult[0] && checkedResult[1]) {
                        textResId = ResSTRING.pls_check_bg_2;
                        matchedCount = 2;
                    } else if (checkedResult[0] || checkedResult[1]) {
                        textResId = ResSTRING.pls_check_bg_1;
                        matchedCount = 1;
                    }
                }
                // 对准的锚点变多时震动提示
                if (dataBinding.helpTipText.getVisibility() == View.VISIBLE) {
                    if (lastMatchedCount < matchedCount) {
                        VibratorUtil.vibrateTick();
                    }
                }
                lastMatchedCount = matchedCount;
            }
        }
        // The text is rebuilt only while the activity is not finishing.
        if (!isFinishing()) {
            hintText.clear();
            String normalText = ResourceUtil.getString3(textResId);
            hintText.append(normalText);
            if (normalText.contains("「") && normalText.contains("」")) {
                // The highlight covers both corner brackets, e.g. in "a「b」c" indexes 1 and 3 give
                // span 1 to 4. Each replace swaps one character for one, so indexes taken from
                // normalText stay valid in hintText.
                hintText.setSpan(highlightSpan, normalText.indexOf("「"), normalText.indexOf("」") + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                if (!TextStyles.isZhLocale() && !TextStyles.isJaLocale()) {
                    hintText.replace(normalText.indexOf("「"), normalText.indexOf("「") + 1, "\"");
                    hintText.replace(normalText.indexOf("」"), normalText.indexOf("」") + 1, "\"");
                }
            }
            dataBinding.helpTipText.setText(hintText);
            // In handover the tip keeps its current position; only setup re-centres it on the
            // camera layout.
            if (!isHandover) {
                viewModel.alignViewToRotation(dataBinding.helpTipText, dataBinding.cameraLayout.getWidth() / 2f,
                    dataBinding.cameraLayout.getHeight() / 2f, 360 - rotation, rotation, true);
            }
        }
    }

    /**
     * The stub is inflated once and the view looked up once and cached; radius, face points and
     * preview bitmap are set on every call.
     */
    private void showAnchorView() {
        if (!dataBinding.helpStubFirst.isInflated()) {
            ViewStubUtils.show(dataBinding.helpStubFirst);
        }
        if (anchorView == null) {
            anchorView = dataBinding.helpStubFirst.getRoot().findViewById(ResID.selfie_anchor_view);
        }
        anchorView.setVisibility(View.VISIBLE);
        anchorView.setAnchorRadius(HelpSelfieConfig.getAnchorRadius());
        anchorView.setAnchorPoints(viewModel.getFacePoints());
        anchorView.setBaseBitmap(viewModel.getPreviewBitmap());
        anchorView.invalidateLater();
        dataBinding.previewContainer.setVisibility(View.GONE);
    }

    /**
     * Returns false when the hint has already run, and startGuideFlow then shows the controls at
     * once; otherwise hideHint brings them back 3 s later.
     */
    private boolean showHintDelayed() {
        if (!isHintShowing) {
            return false;
        }
        dataBinding.hintView.setVisibility(View.VISIBLE);
        handoverHandler.removeCallbacksAndMessages(null);
        handoverHandler.postDelayed(this::hideHint, 3000);
        return true;
    }

    /**
     * isHintShowing is set true only in bindEvents, so clearing it here means the hint shows at
     * most once per activity instance.
     */
    private void hideHint() {
        isHintShowing = false;
        dataBinding.hintView.setVisibility(View.GONE);
        setControlsVisible(true);
    }

    /**
     * Also resets the tip to the setup text. The grid animation restarts only when isResumed2
     * returns true; otherwise it is stopped.
     */
    private void setControlsVisible(boolean visible) {
        dataBinding.helpTipText.setVisibility(visible ? View.VISIBLE : View.GONE);
        dataBinding.helpTipText.setText(ResSTRING.help_to_take_bg);
        dataBinding.helpIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        dataBinding.iconFront.setVisibility(visible ? View.VISIBLE : View.GONE);
        dataBinding.helpSelfieGrid.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            if (isResumed2()) {
                dataBinding.helpSelfieGrid.startAfterLayout();
            }
        } else {
            dataBinding.helpSelfieGrid.stopAnimation();
        }
    }

    /**
     * Does nothing during handover.
     */
    private void startGuideFlow() {
        if (!isHandover) {
            if (!showHintDelayed()) {
                setControlsVisible(true);
            }
        }
    }

    /**
     * Reuses a fragment found by tag, and passes it the new result on every call. Not yet added:
     * add and show. Added but hidden: show. Already visible: only the overlay is hidden. commitNow
     * applies each transaction before the method returns.
     */
    private void showConfirmFragment(HelpSelfieViewModel.SelfieCaptureResult result) {
        confirmFragment = (HelpSelfieConfirmFragment) getSupportFragmentManager().findFragmentByTag(CONFIRM_FRAGMENT_TAG);
        if (confirmFragment == null) {
            confirmFragment = new HelpSelfieConfirmFragment();
        }
        confirmFragment.setListener(result);
        if (anchorView != null) {
            anchorView.clearBitmap();
        }
        if (!confirmFragment.isAdded()) {
            getSupportFragmentManager()
                .beginTransaction()
                .add(ResID.selfie_result_container, confirmFragment, CONFIRM_FRAGMENT_TAG)
                .show(confirmFragment)
                .commitNowAllowingStateLoss();
        } else if (!confirmFragment.isVisible()) {
            getSupportFragmentManager()
                .beginTransaction()
                .show(confirmFragment)
                .commitNowAllowingStateLoss();
        } else {
            dataBinding.helpOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the fragment only if it is visible; the field is then nulled so the next show looks
     * it up by tag again. The preview container is hidden in every case.
     */
    private void removeConfirmFragment() {
        if (confirmFragment != null && confirmFragment.isVisible()) {
            getSupportFragmentManager()
                .beginTransaction()
                .remove(confirmFragment)
                .commitNowAllowingStateLoss();
            confirmFragment = null;
        }
        dataBinding.previewContainer.setVisibility(View.GONE);
    }

    /**
     * Unlike hideCountdownAndHint, this also cancels the pending hide task.
     */
    private void hideCountdown() {
        countdownHandler.removeCallbacksAndMessages(null);
        hasPendingPhoto = false;
        dataBinding.helpSubtitleText.setVisibility(View.GONE);
    }

    /**
     * true: the preview top shrinks from 40x to 1x while the toolbar shrinks from 1x to 0.025x,
     * all in 300 ms. The translate and alpha animators go only to IntroAnimatorListener. Their end
     * offset is the helpIcon centre minus the layout centre, e.g. an icon spanning 900 to 1000 on
     * a 1080-wide layout gives 950 - 540 = 410.
     */
    private void playHandoverAnimation(boolean show) {
        if (show) {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator openScaleX = ObjectAnimator.ofFloat(dataBinding.helpPreviewTop, "scaleX", 40f, 1f).setDuration(300);
            ObjectAnimator openScaleY = ObjectAnimator.ofFloat(dataBinding.helpPreviewTop, "scaleY", 40f, 1f).setDuration(300);
            ObjectAnimator closeScaleX = ObjectAnimator.ofFloat(dataBinding.toolbar.toolbarContent, "scaleX", 1f, 0.025f).setDuration(300);
            ObjectAnimator closeScaleY = ObjectAnimator.ofFloat(dataBinding.toolbar.toolbarContent, "scaleY", 1f, 0.025f).setDuration(300);
            ObjectAnimator openTranslateX = ObjectAnimator.ofFloat(dataBinding.helpPreviewTop, "translationX",
                0f, (dataBinding.helpIcon.getLeft() + dataBinding.helpIcon.getRight()) / 2f - dataBinding.cameraLayout.getWidth() / 2f).setDuration(300);
            ObjectAnimator openTranslateY = ObjectAnimator.ofFloat(dataBinding.helpPreviewTop, "translationY",
                0f, (dataBinding.helpIcon.getTop() + dataBinding.helpIcon.getBottom()) / 2f - dataBinding.cameraLayout.getHeight() / 2f).setDuration(300);
            ObjectAnimator closeTranslateX = ObjectAnimator.ofFloat(dataBinding.toolbar.toolbarContent, "translationX",
                0f, (dataBinding.helpIcon.getLeft() + dataBinding.helpIcon.getRight()) / 2f - dataBinding.cameraLayout.getWidth() / 2f).setDuration(300);
            ObjectAnimator closeTranslateY = ObjectAnimator.ofFloat(dataBinding.toolbar.toolbarContent, "translationY",
                0f, (dataBinding.helpIcon.getTop() + dataBinding.helpIcon.getBottom()) / 2f - dataBinding.cameraLayout.getHeight() / 2f).setDuration(300);
            ObjectAnimator openAlpha = ObjectAnimator.ofFloat(dataBinding.helpPreviewTop, "alpha", 1f, 0f).setDuration(300);
            ObjectAnimator closeAlpha = ObjectAnimator.ofFloat(dataBinding.toolbar.toolbarContent, "alpha", 1f, 0f).setDuration(300);
            animatorSet.addListener(new IntroAnimatorListener(this, openTranslateX, openTranslateY, closeTranslateX, closeTranslateY, openAlpha, closeAlpha));
            animatorSet.playTogether(openScaleX, openScaleY, closeScaleX, closeScaleY);
            animatorSet.start();
        } else {
            // false: the controls are hidden and the toolbar grows from 0 to full size in 300 ms
            // at its home position.
            setControlsVisible(false);
            dataBinding.toolbar.toolbarContent.setVisibility(View.VISIBLE);
            dataBinding.helpPreviewBottom.setVisibility(View.VISIBLE);
            dataBinding.toolbar.toolbarContent.setAlpha(1f);
            dataBinding.toolbar.toolbarContent.setScaleX(0f);
            dataBinding.toolbar.toolbarContent.setScaleY(0f);
            dataBinding.toolbar.toolbarContent.setTranslationX(0);
            dataBinding.toolbar.toolbarContent.setTranslationY(0);
            dataBinding.toolbar.toolbarContent.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
                .start();
        }
    }

    /**
     * Called 5 s after the first handover frame. The hint is rebuilt after isRetaking is cleared
     * so it shows the anchor count again; clearing isAutoShooting lets the next frame open a new
     * window.
     */
    private void resetRetake() {
        isRetaking = false;
        updateHintText(currentRotation);
        isAutoShooting = false;
    }


    // 音量键和拍照键抬起时当作快门或当前页面的主操作
    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both down and up events of these keys are consumed, so the base dispatch never receives
        // them, but only ACTION_UP acts.
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_CAMERA) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // While confirming, the key sets the ready value to true, which enters handover
                // through onHandoverChanged.
                if (confirmFragment != null && confirmFragment.isVisible()) {
                    AnalyticsAgent2.logSimpleEvent("handover_pre_confirm_cont");
                    viewModel.getReadyLiveData().setValue(true);
                } else {
                    // While the overlay is up after a setup shot, the key is ignored until a
                    // result arrives.
                    if (dataBinding.helpOverlay.getVisibility() == View.VISIBLE) {
                        return true;
                    }
                    // The remaining checks run in priority order: intro bar, give-others guide,
                    // handover shutter, setup shutter.
                    if (dataBinding.helpPreviewBottom.getVisibility() == View.VISIBLE) {
                        dataBinding.helpPreviewBottom.performClick();
                    } else if (dataBinding.helpStubSecond.getRoot() != null && dataBinding.helpStubSecond.getRoot().getVisibility() == View.VISIBLE) {
                        dataBinding.helpBackground.performClick();
                    } else if (confirmFragment != null && confirmFragment.isVisible()) {

                    } else if (isHandover) {
                        dataBinding.helpActionText.performClick();
                    } else {
                        dataBinding.helpImage.performClick();
                    }
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back runs through the same priority order: intro bar, confirm (which returns to setup
        // through onBackConfirm), guide, handover cancel, and only then the default back.
        if (dataBinding.helpPreviewBottom.getVisibility() == View.VISIBLE) {
            dataBinding.helpPreviewBottom.performClick();
        } else if (confirmFragment != null && confirmFragment.isVisible()) {
            viewModel.getSwitchLiveData().setValue(true);
        } else if (dataBinding.helpStubSecond.getRoot() != null && dataBinding.helpStubSecond.getRoot().getVisibility() == View.VISIBLE) {
            dataBinding.helpBackground.performClick();
        } else if (isHandover) {
            AnalyticsAgent2.logSimpleEvent("handover_appr_back");
            cancelHandover();
        } else {
            AnalyticsAgent2.logSimpleEvent("handover_pre_clk_home");
            super.onBackPressed();
        }
    }

    @Override
    protected boolean shouldSkipAd() {
        // Ads are skipped for shortcut entry; onResume clears the flag after the first resume.
        return isShortcut;
    }

    @Override
    protected void onDestroy() {
        // The countdown handler is not cleared here because onStop already cancels it through
        // hideCountdown.
        super.onDestroy();
        if (handoverHandler != null) {
            handoverHandler.removeCallbacksAndMessages(null);
        }
        if (shootHandler != null) {
            shootHandler.removeCallbacksAndMessages(null);
        }
        if (anchorView != null) {
            anchorView.stopAnimation();
        }
        dataBinding.helpSelfieGrid.stopAnimation();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the shortcut flag from the new intent.
        isShortcut = intent.getBooleanExtra("IS_SHORTCUT", false);
    }

    @Override
    protected void onPause() {
        // Animations stop while paused; setControlsVisible and onAnchorVisibilityChanged start
        // them again.
        super.onPause();
        if (anchorView != null) {
            anchorView.stopAnimation();
        }
        dataBinding.helpSelfieGrid.stopAnimation();
    }

    @Override
    protected void onResume() {
        // The flag is cleared before the base onResume runs, so every resume after the first logs
        // and checks as a normal entry.
        if (!isFirstResume) {
            isShortcut = false;
        }
        isFirstResume = false;
        super.onResume();
        // Refreshes the saved-picture count on each resume, passing true where onPhotoChange
        // passes false.
        viewModel.queryPicCount(viewModel.getSavedPath(), true);
        // The page-view event is logged only when the confirm fragment is not on screen, with a
        // different event for each phase.
        if (confirmFragment == null || !confirmFragment.isVisible()) {
            if (isHandover) {
                AnalyticsAgent2.logSimpleEvent("handover_appr");
            } else {
                AnalyticsAgent2.logSingleParamEvent("handover_pre_appr", "is_shotcut", isShortcut ? "yes" : "no");
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels any pending countdown hide and clears the shown count before the screen goes off
        // view.
        hideCountdown();
    }

    @Override
    protected void reportPageView() {
        // The page id is the class's simple name.
        PositionModel model = new PositionModel();
        model.setPageObject(this);
        model.setPageId(HelpSelfieActivity.class.getSimpleName());
        SPMManager.Companion.getInstance().onPageEnter(model);
    }

    /**
     * Carries the activity, guide binding and angle into a Runnable, so showResultPreview can post
     * rotateResultViews to run after layout.
     */
    private static class PathState implements Runnable {
        private final HelpSelfieGiveOthersBinding binding;
        private final int rotation;
        private final HelpSelfieActivity activity;

        private PathState(HelpSelfieActivity activity, HelpSelfieGiveOthersBinding giveOthersBinding, int rotation) {
            this.activity = activity;
            this.binding = giveOthersBinding;
            this.rotation = rotation;
        }

        @Override
        public void run() {
            activity.rotateResultViews(binding, rotation);
        }
    }

    /**
     * After the intro animation: the guide flow (hint, then controls) goes on. The anchor view gets its face points on
     * the handover, once the shot's anchors are found (onHandoverChanged).
     */
    void showFacePoint() {
        startGuideFlow();
    }

    /** The count-down shown before the shot, as the state observer hands it on. */
    void onCountdownChange(Integer count) {
        onCountdownChanged(count);
    }
}
