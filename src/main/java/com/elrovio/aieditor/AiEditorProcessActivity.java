/*
 * Shows the result of an image-processing step for one picture, taking a file path and an integer
 * mode from the launching Intent and handing both to AiEditorViewModel, which works in the
 * background. onCreate runs readIntentExtras, initViews and observeViewModel in that order,
 * because the views read editMode and the observers write into the binding. LiveData from the view
 * model drive the screen: the preview and result bitmaps fill the image views, while progress,
 * processing, face and network signals open an error dialog. Only one error dialog is shown at a
 * time, and one later code waits in pendingErrorCode. Mode 6 uses effectContactView for its
 * before-and-after comparison. The complete signal sends the user back to AiEditorActivity.
 */
package com.elrovio.aieditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import framework.dialog.BaseDialog;
import app.toast.ToastUtils;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.abtest.ABTestManager;
import com.elrovio.beautyplus.databinding.ActivityAiEditorProcessBinding;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.home.HomeDeepLinkAnalyze;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.TransitionUtils;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.ScoreDialog;
import com.elrovio.widget.dialog.common.DialogActionListener;
import com.elrovio.widget.dialog.common.DialogClickListener;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import java.util.HashMap;
import java.util.Map;

public class AiEditorProcessActivity extends BaseActivity {

    /**
     * The launching caller puts a file path String under the first key and an int mode under the
     * second; readIntentExtras reads both.
     */
    public static final String IMAGE_PATH_EXTRA_KEY = "EXTRA_AI_EDIT_IMAGE_PATH";
    // 处理模式，消除，美化，修复等
    public static final String MODE_EXTRA_KEY = "EXTRA_AI_EDIT_MODE";

    /**
     * Values compared against editMode. This class also compares editMode with the bare literals 4
     * and 6, which have no named constant here.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_RESTORE = 1;
    public static final int MODE_NIGHT = 2;
    public static final int MODE_REMOVE_PEOPLE = 3;
    public static final int MODE_UNKNOWN_ERROR = 7;

    private ActivityAiEditorProcessBinding binding;

    /**
     * Set once in readIntentExtras and reused whenever a dialog restarts processing. editMode
     * falls back to MODE_NONE when the extra is absent.
     */
    private String imagePath;
    private int editMode;
    /**
     * Assigned in observeViewModel, so it is null until onCreate reaches that step; onBackPressed
     * checks for null, and the other handlers assume it is set.
     */
    private AiEditorViewModel viewModel;
    /**
     * Holds at most one code that arrived while a dialog was open. -1 means empty, and a newer
     * code overwrites an older one.
     */
    private int pendingErrorCode = -1;
    /**
     * Time in milliseconds of the last call that shouldAcceptClick let through. Starting at 0
     * means the first call always passes.
     */
    private long lastClickTime = 0L;

    /**
     * True from the moment showErrorDialog opens a dialog until its dismiss callback runs, which
     * keeps error dialogs to one at a time.
     */
    private boolean errorDialogShowing;

    /**
     * Inflates the layout through data binding, which must come before any binding field is
     * touched, then wires the listeners. The loading views are shown at once and hidden only in
     * onResultBitmap. The lint suppression covers the backButton touch listener, which consumes
     * events without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        binding = DataBindingUtil.setContentView(this, ResLAYOUT.activity_ai_editor_process);
        // Offsets the content by the top padding held in the camera layout calculator's shared
        // static instance.
        binding.getRoot().setPadding(0, CameraConfigViewModel.layoutCalculator.getTopPadding(), 0, 0);

        setLoadingVisible(true);
        // mode 6 shows its comparison through the effect contact view
        if (editMode == 6) {
            binding.realtimeFilterImageView.setBackgroundColor(0xFFF2F6F9);
        }
        // While processing, this goes through onBackPressed, so the user gets the wait dialog
        // (code 1) instead of leaving; otherwise it finishes directly.
        binding.pressImageView.setOnClickListener(v -> {
            if (viewModel.isProcessing()) {
                onBackPressed();
            } else {
                finish();
            }
        });
        binding.hintText.setOnClickListener(this::onBackClicked);
        // Only status 3 starts a save, so taps during saving (2) or after success (1) do nothing.
        // The outcome comes back through getDismiss into handleSaveResult.
        binding.aiEditorSaveView.setOnClickListener(v -> {
            // 3: not saved yet, 2: saving
            if (binding.aiEditorSaveView.getSaveStatus() == 3) {
                // The divider stays visible only while saving; the animation-end listener and the
                // failure branch of handleSaveResult both hide it again.
                binding.divider.setVisibility(View.VISIBLE);
                AnalyticsAgent2.logSingleParamEvent("ai_editor_save_clk", "miniapp_feature",
                        AiEditorConfig.getFunctionKey(editMode));
                binding.aiEditorSaveView.setSaveStatus(2);
                viewModel.clearDismiss();
            }
        });
        binding.aiEditorSaveView.setOnSaveAniEndListener(() -> {
            ToastUtils.showShortResCentered(ResSTRING.ai_editor_saved);
            viewModel.markComplete(editMode);
            binding.divider.setVisibility(View.GONE);
        });

        // Press and hold to compare: ACTION_DOWN shows the original and hides the icon, and
        // ACTION_UP brings the result back. Returning true claims the gesture, so this listener
        // also receives the ACTION_UP.
        binding.backButton.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    AnalyticsAgent2.logSingleParamEvent("ai_editor_save_compare", "miniapp_feature",
                            AiEditorConfig.getFunctionKey(editMode));
                    binding.backButton.setAlpha(0.5f);
                    binding.realtimeFilterImageView.setShowOriginalBitmap(true);
                    binding.iconView.setVisibility(View.GONE);
                    break;
                case MotionEvent.ACTION_UP:
                    // Shows the icon again only for MODE_REMOVE_PEOPLE, matching onResultBitmap,
                    // which shows it only in that mode.
                    if (editMode == MODE_REMOVE_PEOPLE) {
                        binding.iconView.setVisibility(View.VISIBLE);
                    }
                    binding.backButton.setAlpha(1f);
                    binding.realtimeFilterImageView.setShowOriginalBitmap(false);
                    break;
                default:
                    break;
            }
            return true;
        });

        // In mode 6 the realtime view is INVISIBLE, so it keeps its layout space, and the back
        // button is GONE, so the hold gesture above cannot be reached. The compare event is logged
        // from the contact view's touch listener instead.
        if (editMode == 6) {
            binding.realtimeFilterImageView.setVisibility(View.INVISIBLE);
            binding.backButton.setVisibility(View.GONE);
            binding.effectContactView.setVisibility(View.VISIBLE);
            binding.effectContactView.setOnTouchHotListener(() -> {
                AnalyticsAgent2.logSingleParamEvent("ai_editor_save_compare", "miniapp_feature",
                        AiEditorConfig.getFunctionKey(editMode));
            });
        }
    }

    /**
     * Starts decoding before the observers are registered. An observer on an active owner still
     * gets the latest LiveData value when it registers, so a value posted early reaches its
     * handler.
     */
    private void observeViewModel() {
        // ViewModelProviders scopes the instance to this activity, so the same view model comes
        // back after a configuration change.
        viewModel = ViewModelProviders.of(this).get(AiEditorViewModel.class);
        viewModel.decodeInBackground(imagePath, editMode);

        viewModel.getPreview().observe(this, this::onPreviewResult);

        viewModel.getResult().observe(this, this::onResultBitmap);

        viewModel.getProgress().observe(this, this::onProcessChanged);

        // Every emission opens the wait dialog (code 1), whatever its value.
        viewModel.getProcessing().observe(this, result -> {
            showErrorDialog(1);
        });

        // Null or false values are ignored; only true opens dialog 2.
        viewModel.getFaceMissing().observe(this, result -> {
            if (result != null && result) {
                showErrorDialog(2);
            }
        });

        viewModel.getNetworkError().observe(this, error -> {
            if (error != null && error) {
                showErrorDialog(3);
            }
        });

        // CLEAR_TOP together with SINGLE_TOP reuses an existing AiEditorActivity in the task and
        // finishes the activities above it, including this one. The transition is applied after
        // startActivity.
        viewModel.getComplete().observe(this, res -> {
           startActivity(new Intent(this,AiEditorActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP));
           TransitionUtils.pushDownTransition(this);
        });

        viewModel.getDismiss().observe(this, this::handleSaveResult);

        viewModel.getProgressType().observe(this, this::showScoreDialog);

     }

    /**
     * Shows the decoded source before processing ends. Invalid bitmaps are dropped here without a
     * message, whereas onResultBitmap turns them into error 0.
     */
    private void onPreviewResult(Bitmap bitmap) {
        if (!BitmapUtil.isValid(bitmap)) {
            return;
        }
        if (editMode == 6) {
            // 0: original image only
            binding.effectContactView.setShowMode(0);
            binding.effectContactView.setOriBitmap(bitmap);
        } else {
            binding.realtimeFilterImageView.setShowOriginalBitmap(true);
            binding.realtimeFilterImageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Switches from the loading state to the result state. An invalid bitmap goes to
     * showErrorDialog(0), which falls to the default "sever_error" case, where retry runs
     * decodeInBackground again.
     */
    private void onResultBitmap(Bitmap bitmap) {
        if (!BitmapUtil.isValid(bitmap)) {
            showErrorDialog(0);
            return;
        }
        if (editMode == MODE_REMOVE_PEOPLE) {
            binding.iconView.setVisibility(View.VISIBLE);
        }

        binding.realtimeFilterImageView.setShowOriginalBitmap(false);
        // The result goes to setBlurDarkBitmap, and the preceding setShowOriginalBitmap(false)
        // selects it for display. The view keeps the source for the hold-to-compare gesture.
        binding.realtimeFilterImageView.setBlurDarkBitmap(bitmap);
        setLoadingVisible(false);
        binding.aiEditorSaveView.setBackground(ResourceUtil.getDrawable(ResDRAWABLE.radius_25_fb5986));
        binding.overlayView.setVisibility(View.GONE);
        binding.pressImageView.setVisibility(View.VISIBLE);
        binding.shadowView.setVisibility(View.VISIBLE);
        if (editMode == 6) {
            // 1: original and result merged
            binding.effectContactView.setShowMode(1);
            // When the view model has no source bitmap, the contrast pair is not set, but the
            // animation still plays.
            if (viewModel.getSourceBitmap() != null) {
                binding.effectContactView.setContrastBitmaps(viewModel.getSourceBitmap(), bitmap);
            }
            binding.effectContactView.playContrastAnimation();
        }else{
            binding.backButton.setVisibility(View.VISIBLE);
        }

        // Throttles the save impression, so this log and the one in onResume do not both fire
        // within 100 ms.
        if (shouldAcceptClick()) {
            AnalyticsAgent2.logSingleParamEvent("ai_editor_save_imp", "miniapp_feature",
                    AiEditorConfig.getFunctionKey(editMode));
        }
    }

    /**
     * Toggles the five loading views together: initViews passes true and onResultBitmap passes
     * false.
     */
    private void setLoadingVisible(boolean visible) {
        binding.maskView.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.hintText.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.nameText.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.titleText.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps a progress value to an error code: 4 gives 2, 3 gives 0 and falls to the server-failure
     * case, and any other value except 2 gives 3. For example, 5 gives showErrorDialog(3). The
     * comparisons unbox the Integer.
     */
    private void onProcessChanged(Integer process) {
        // 2 means still in progress
        if (process != 2) {
            if (process == 4) {
                showErrorDialog(2);
            } else if (process == 3) {
                showErrorDialog(0);
            } else {
                showErrorDialog(3);
            }
        }
    }

    /**
     * Error codes: 1 still processing, 2 no person in photo, 3 network, 7 unknown, anything else server failure.
     */
    private void showErrorDialog(int errorCode) {
        // Returns early so no dialog is attached to an activity that is closing.
        if (isFinishing()) {
            return;
        }
        // errorDialogShowing is cleared by the dismiss callback passed to CommonDialog.showDialog,
        // and again by retryAndSave just before it replays a queued code.
        if (errorDialogShowing) {
            // Queues the code instead of stacking a second dialog; only the most recent queued
            // code survives.
            pendingErrorCode = errorCode;
            return;
        }
        // Defaults are retry and cancel, and some cases below overwrite them.
        int positiveStringId = ResSTRING.ai_editor_retry;
        int negativeStringId = ResSTRING.ai_editor_cancel;
        int contentStringId;
        String messageText;
        String positiveText;
        String negativeText;
        DialogClickListener clickListener;
        DialogActionListener actionListener;
        String errorKey;
        switch (errorCode) {
            case 1:
                errorKey = "wait_error";
                contentStringId = ResSTRING.ai_editor_remain_prompt;
                positiveStringId = ResSTRING.ai_editor_remain_confirm;
                // Code 1: the positive button keeps waiting and replays any queued code, and the
                // negative button leaves the screen.
                clickListener = dialog -> retryAndSave("wait_error", dialog);

                actionListener = dialog -> exitWithoutSaving("wait_error", dialog);
                break;
            case 2:
                errorKey = "photo_error";
                contentStringId = ResSTRING.ai_editor_need_people;
                negativeStringId = 0;
                clickListener = dialog -> exitAfterSaveTrue("photo_error", dialog);
                actionListener = null;
                positiveStringId = ResSTRING.ai_editor_i_know;
                break;
            case 3:
                errorKey = "network_error";
                contentStringId = ResSTRING.ai_editor_need_network;
                // Codes 3 and the default case restart decodeInBackground on the positive button
                // and exit on the negative one.
                clickListener = dialog -> reloadAfterSave("network_error", dialog);
                actionListener = dialog -> exitAfterSaveFalse("network_error", dialog);
                break;
            case 7:
                errorKey = "unknown_error";
                contentStringId = ResSTRING.ai_editor_unkown_error;
                clickListener = dialog -> exitAfterSaveTrueAlt("unknown_error", dialog);
                actionListener = null;
                positiveStringId = ResSTRING.ai_editor_i_know;
                break;
            default:
                errorKey = "sever_error";
                contentStringId = ResSTRING.ai_editor_process_fail;
                clickListener = dialog -> reloadAfterSaveAlt("sever_error", dialog);
                actionListener = dialog -> exitAfterSaveFalseAlt("sever_error", dialog);
                break;
        }
        // Set before the dialog is shown, so any code that arrives while it is on screen is
        // queued.
        errorDialogShowing = true;
        messageText = getString(contentStringId);
        positiveText = getString(positiveStringId);
        negativeText = negativeStringId == 0 ? null : getString(negativeStringId);
        CommonDialog.showDialog(messageText, positiveText, clickListener, negativeText, actionListener,
                this::onErrorDialogDismissed);
        AnalyticsAgent2.logSingleParamEvent("ai_editor_popup_imp",
                "type", errorKey);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * True shows status 1. Null or false returns the button to status 3, so it accepts a tap
     * again, and shows a failure toast.
     */
    private void handleSaveResult(Boolean saved) {
        if (saved != null && saved) {
            AnalyticsAgent2.logSingleParamEvent("ai_editor_save_suc", "miniapp_feature",
                    AiEditorConfig.getFunctionKey(editMode));
            HomeDeepLinkAnalyze.Companion.getInstance().reportMiniAppSave();
            // 1: saved
            binding.aiEditorSaveView.setSaveStatus(1);
        } else {
            binding.aiEditorSaveView.setSaveStatus(3);
            binding.divider.setVisibility(View.GONE);
            ToastUtils.showShortText(ResourceUtil.getString(ResSTRING.save_share_save_fail));
        }
    }

    /**
     * abCode is the progressType value. Mode 6 with a non-null code goes to the A/B test dialog;
     * every other case builds a local ScoreDialog. Its icon defaults to the remove-background
     * drawable for MODE_NONE and any unlisted mode, including 3. Each listener callback sets
     * complete to true, whose observer navigates back.
     */
    private void showScoreDialog(Integer abCode) {
        if (editMode == 6 && abCode != null) {
            showRemoteScoreDialog(abCode);
        }else {
            int imageRes = ResDRAWABLE.miniapp_remove_bg_icon;
            switch (editMode) {
                case MODE_RESTORE:
                    imageRes = ResDRAWABLE.miniapp_restore_icon;
                    break;
                case MODE_NIGHT:
                    imageRes = ResDRAWABLE.miniapp_nightphoto_icon;
                    break;
                case 4:
                    imageRes = ResDRAWABLE.miniapp_removepeople_icon;
                    break;
                case MODE_NONE:
                default:
                    break;
            }
            new ScoreDialog.ScoreDialogBuilder()
                    .setTitle(AiEditorConfig.getFunctionTitle(editMode))
                    .setMessage(AiEditorConfig.getFunctionContent(editMode))
                    .setImageRes(imageRes)
                    .setListener(new ScoreDialog.ScoreDialogListener() {
                        @Override
                        public void onRated(Context context, int score) {
                            Map<String, String> event = new HashMap<>(8);
                            // A null abCode is logged as the string "null" by String.valueOf.
                            event.put("实验abcode", String.valueOf(abCode));
                            // The score is logged plus one, so index 0 is logged as "1".
                            event.put("分数", (score + 1) + "");
                            event.put("功能", AiEditorConfig.getFunctionKey(editMode));
                            AnalyticsAgent2.logEventInternal("Sscore_Submit", event);
                            viewModel.getComplete().setValue(true);
                        }

                        @Override
                        public void onOtherAction() {
                            viewModel.getComplete().setValue(true);
                        }

                        @Override
                        public void onClose() {
                            Map<String, String> event = new HashMap<>(8);
                            event.put("实验abcode", String.valueOf(abCode));
                            event.put("功能", AiEditorConfig.getFunctionKey(editMode));
                            AnalyticsAgent2.logEventInternal("Sscore_NotNow", event);
                            viewModel.getComplete().setValue(true);
                        }
                    })
                    .build(this)
                    .show();

            // The impression is logged right after show, with the same keys as the close event.
            Map<String, String> event = new HashMap<>(8);
            event.put("实验abcode", String.valueOf(abCode));
            event.put("功能", AiEditorConfig.getFunctionKey(editMode));

            AnalyticsAgent2.logEventInternal("Sscore_imp", event);

        }
    }

    /**
     * Reports a negative click, dismisses the dialog and finishes; any queued code is dropped with
     * the activity.
     */
    private void exitWithoutSaving(String errorKey, BaseDialog dialog) {
        viewModel.reportPopupClick(errorKey, false);
        ((CommonDialog) dialog).dismiss();
        finish();
    }

    private void onErrorDialogDismissed(BaseDialog baseDialog) {
        errorDialogShowing = false;
    }

    private void retryAndSave(String errorKey, BaseDialog dialog) {
        // This is the only place the queued code is replayed. The replay happens after this
        // dialog is dismissed, and the pending slot is reset to -1 first.
        viewModel.reportPopupClick(errorKey, true);
        ((CommonDialog) dialog).dismiss();
        if (pendingErrorCode != -1) {
            int code = pendingErrorCode;
            pendingErrorCode = -1;
            // Cleared here, not left to the dismiss callback, so the replayed code opens a dialog
            // instead of being queued again.
            errorDialogShowing = false;
            showErrorDialog(code);
        }
    }

    /**
     * The exit handlers below differ only in the boolean reported to reportPopupClick; each one
     * dismisses and finishes.
     */
    private void exitAfterSaveFalse(String errorKey, BaseDialog dialog) {
        viewModel.reportPopupClick(errorKey, false);
        ((CommonDialog) dialog).dismiss();
        finish();
    }

    void exitAfterSaveTrue(String errorKey, BaseDialog dialog) {
        viewModel.reportPopupClick(errorKey, true);
        ((CommonDialog) dialog).dismiss();
        finish();
    }

    /**
     * Restarts processing with the same path and mode, then closes the dialog.
     */
    private void reloadAfterSave(String errorKey, BaseDialog dialog) {
        viewModel.reportPopupClick(errorKey, true);
        viewModel.decodeInBackground(imagePath, editMode);
        ((CommonDialog) dialog).dismiss();
    }

    private void exitAfterSaveFalseAlt(String errorKey, BaseDialog dialog) {
        viewModel.reportPopupClick(errorKey, false);
        ((CommonDialog) dialog).dismiss();
        finish();
    }

    private void exitAfterSaveTrueAlt(String errorKey, BaseDialog dialog) {
        viewModel.reportPopupClick(errorKey, true);
        ((CommonDialog) dialog).dismiss();
        finish();
    }

    /**
     * Same as reloadAfterSave, used by the default server-failure case.
     */
    private void reloadAfterSaveAlt(String errorKey, BaseDialog dialog) {
        viewModel.reportPopupClick(errorKey, true);
        viewModel.decodeInBackground(imagePath, editMode);
        ((CommonDialog) dialog).dismiss();
    }

    /**
     * Must run before initViews and observeViewModel, which both read these fields.
     */
    private void readIntentExtras() {
        imagePath = getIntent().getStringExtra(IMAGE_PATH_EXTRA_KEY);
        editMode = getIntent().getIntExtra(MODE_EXTRA_KEY, MODE_NONE);
    }

    /**
     * A call within 100 ms of the last accepted one is rejected and leaves lastClickTime
     * unchanged. For example, calls at 1000 and 1050 give true then false, and a call at exactly
     * 1100 passes.
     */
    private boolean shouldAcceptClick() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime < 100) {
            return false;
        }
        lastClickTime = currentTimeMillis;
        return true;
    }

    /**
     * All three callbacks only set complete to true; unlike the local dialog, no score events are
     * logged here.
     */
    private void showRemoteScoreDialog(int abCode) {
        ABTestManager.getInstance().showTest(this, abCode, new ScoreDialog.ScoreDialogListener() {
            @Override
            public void onRated(Context context, int score) {
                viewModel.getComplete().setValue(true);
            }

            @Override
            public void onOtherAction() {
                viewModel.getComplete().setValue(true);
            }

            @Override
            public void onClose() {
                viewModel.getComplete().setValue(true);
            }
        }, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        initViews();
        observeViewModel();
    }

    @Override
    public void onBackPressed() {
        // While processing, back opens the wait dialog. A second back while that dialog is up
        // queues code 1 in pendingErrorCode.
        if (viewModel != null && viewModel.isProcessing()) {
            AnalyticsAgent2.logSingleParamEvent("ai_editor_processing_back", 
                    "miniapp_feature",
                    AiEditorConfig.getFunctionKey(editMode));
            showErrorDialog(1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pressImageView becomes VISIBLE only in onResultBitmap, so visibility tells a shown
        // result (throttled save impression) from ongoing processing.
        if (binding.pressImageView.getVisibility() == View.VISIBLE) {
            if (shouldAcceptClick()) {
                AnalyticsAgent2.logSingleParamEvent("ai_editor_save_imp", "miniapp_feature",
                        AiEditorConfig.getFunctionKey(editMode));
            }
        } else {
            AnalyticsAgent2.logSingleParamEvent("ai_editor_processing_imp",
                    "miniapp_feature",
                    AiEditorConfig.getFunctionKey(editMode));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the processor's static state on every destroy, including recreation after a
        // configuration change.
        AiEditorProcessor.reset();
    }

}
