/*
 * Runs a single-image editor screen that opens with an image path and a source in its intent. It
 * builds a GL preview renderer on the surface view's GL thread and subscribes to the view model's
 * live data: the loaded bitmap, detected faces, history records, edit state, crop state, the
 * loading flag and the saved path. Surface touches go through the gesture controller, whose matrix
 * callbacks feed the renderer, the face transformer and the guide view, so all three share one
 * display transform. The mode held by the view model (0 or 1) decides whether the face-cycling
 * button is usable and which labels show. onCreate must run renderer creation, initViews, initData
 * and bindObservers in that order, because each step uses fields set by the earlier ones.
 */
package com.elrovio.easyeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.transition.TransitionManager;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.abtest.ABTestManager;
import com.elrovio.beautyplus.databinding.EasyEditorActivityBinding;
import com.elrovio.easyeditor.entity.CropState;
import com.elrovio.easyeditor.entity.EditEffectEnum;
import com.elrovio.easyeditor.entity.EditRecord;
import com.elrovio.easyeditor.entity.EditState;
import com.elrovio.easyeditor.faceedit.EditHistory;
import com.elrovio.easyeditor.blur.PreviewGLRenderer;
import com.elrovio.easyeditor.widget.EasyEditorGestureController;
import com.elrovio.home.HomeDeepLinkAnalyze;
import com.elrovio.mypage.album.BpAlbumJumpRouter;
import com.elrovio.sharelink.ShareDialog;
import com.elrovio.sharelink.ShareDialogBuilder;
import com.elrovio.sharelink.ShareOption;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.MainThread2;
import com.elrovio.util.Stopwatch;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.common.ClickDebouncer;
import com.elrovio.widget.NotchUtils;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.ScoreDialog;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.app.util.ResUtils;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;
import framework.dialog.BaseDialog;
import app.settings.AppSettings;
import app.toast.ToastUtils;

import java.util.List;

/**
 * 简易编辑入口
 */
public class EasyEditorActivity extends BaseActivity {

    /**
     * Intent extra that start() fills with the image path. The whole intent is later handed to
     * viewModel.loadImage.
     */
    public static final String KEY_IMAGE_PATH = "IMAGE_PATH";
    /**
     * Intent extra for the launch source. isFromShortcut compares it, and onStart reports the view
     * model's source.
     */
    public static final String KEY_EXTRA_SOURCE = "EXTRA_SOURCE";
    /**
     * Static, so the value outlives a single activity instance within the process. onApplyClick
     * adds one per save click and stops adding once it reaches 3.
     */
    public static int modeSwitchCount = 0;

    private EasyEditorActivityBinding binding;
    private EditViewModel viewModel;
    private PreviewGLRenderer renderer;
    private EasyEditorGestureController gestureController;
    private FaceTransformer faceTransformer;
    private EffectPanelController editController;
    private ShareDialog shareDialog;

    /**
     * Created in initData and started on every onResume. Its elapsed value is reported on every
     * onPause.
     */
    private Stopwatch usageTimer;

    /**
     * Non-null only while the crop fragment is attached. onBackPressed forwards back presses to
     * it, and closeCrop removes it and clears this field.
     */
    private CropRotateFragment compareFragment;
    /**
     * Lets initMatrix zoom to face 0 only on the first face-ready callback. It is cleared even
     * when no matrix is found.
     */
    private boolean firstRun = true;

    /**
     * Observer of the view model's path live data, so it runs once a save started by onApplyClick
     * completes. It resets the edit flag to 0 because the image is now stored.
     */
    private void onImageSaved(String path) {
        // 已经保存过图片
        AppSettings.setHasImageEdit(this, 0);
        binding.editorPanel.hideAll();
        // The save's rating test (the editor has no experiment code of its own), then the share dialog.
        saveAfterProCheck(0, path);
    }

    /**
     * Launcher that packs the path and source under the two keys above. isFromShortcut and the
     * view model read them back from getIntent().
     */
    public static void start(Activity activity, String imagePath, String source) {
        Intent intent = new Intent(activity, EasyEditorActivity.class);
        intent.putExtra(KEY_IMAGE_PATH, imagePath);
        intent.putExtra(KEY_EXTRA_SOURCE, source);
        activity.startActivity(intent);
    }

    /**
     * Observer of crop live data. The display refresh is queued on the edit pipeline rather than
     * run directly, so showCurrentBitmap reads the output bitmap on the GL thread after the new
     * transform is set.
     */
    private void applyEffect(CropState cropState) {
        faceTransformer.setEditTransform(cropState);
        renderer.getEditPipeline().queueGlTask(this::showCurrentBitmap);
    }

    /**
     * Touch listeners here consume events without calling performClick, hence the lint
     * suppression.
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void initViews() {
        binding.surfaceView.setRenderer(renderer);
        gestureController = new EasyEditorGestureController();
        gestureController.setMatrixListener(this::onApplyAdjustments);
        gestureController.setGestureListener(new GestureListener());

        binding.surfaceView.setOnTouchListener(gestureController);

        binding.iconFrontViewD.setOnClickListener(this::onUndoClick);
        binding.redoView.setOnClickListener(this::onRedoClick);

        // Undo, redo and compare start disabled. updateButtonVisibility and updateIconVisibility
        // enable them once history and edit state arrive.
        ViewUtils2.setViewEnabled(binding.iconFrontViewD, false);
        ViewUtils2.setViewEnabled(binding.redoView, false);

        binding.pressImageViewA.setOnClickListener(this::onBackClick);
        binding.iconFrontViewB.setOnTouchListener(this::onCompareTouch);

        ViewUtils2.setViewEnabled(binding.iconFrontViewB, false);
        int maxSide = DeviceUtils.getMaxScreenSide();
        int bottomHeight = DeviceUtils.dpToPxInt(208f);
        // The anchor is centred on the short screen side, 208dp above the bottom of the long side.
        // For example, on a 1080x2340 screen at density 3, 208dp is 624px, giving the anchor (540,
        // 1716).
        binding.connectLineView.setAnchorPoint(DeviceUtils.getMinScreenSide() / 2f, maxSide - bottomHeight);

        binding.imageButton.setOnClickListener(this::onApplyClick);

        binding.linearLayoutB.setOnClickListener(this::onModeSwitchClick);
    }

    private void onUndoClick(View v) {
        // Ignores a tap that the debouncer reports within the 150 interval, so rapid double taps
        // do not step history twice.
        if (ClickDebouncer.isWithinInterval(150)) {
            return;
        }
        binding.editorPanel.hideFaceTags();
        viewModel.undo();
    }

    private void onRedoClick(View v) {
        if (ClickDebouncer.isWithinInterval(150)) {
            return;
        }
        binding.editorPanel.hideFaceTags();
        viewModel.redo();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * While pressed, the renderer shows its alternate output for comparison; release or cancel
     * switches back. Returning true for every action is what makes Android deliver the later UP or
     * CANCEL events to this listener. The compare event is logged only on release.
     */
    private boolean onCompareTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setAlpha(0.5f);
            renderer.setUseAltOutput(true);
            binding.editorPanel.hideFaceTags();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setAlpha(1.0f);
            renderer.setUseAltOutput(false);
            binding.editorPanel.hideFaceTags();
            AnalyticsAgent2.trackEvent("easyeditor_compare");
        }
        return true;
    }

    /**
     * Saving is asynchronous: the view model later posts the saved path, which reaches
     * onImageSaved.
     */
    private void onApplyClick(View v) {
        binding.editorPanel.hideFaceTags();
        viewModel.save(faceTransformer);
        if (modeSwitchCount < 3) {
            modeSwitchCount++;
        }
    }

    private void showShareDialog(String path) {
        ShareDialogBuilder builder = new ShareDialogBuilder(this);
        builder.setShareLink(path);
        builder.setEnabled(true);
        builder.setTitle(ResUtils.getString(ResSTRING.t_image_saved));
        builder.setType(1);
        builder.setListener(this::handleShareAction);
        // The dialog is kept in a field so onBackPressed can dismiss it while it is visible.
        shareDialog = builder.createDialog();

        // The dismiss callback is a Kotlin function type, so the lambda must return Unit.INSTANCE.
        shareDialog.setDismissCallback(() -> { onShareDialogDismissed(); return kotlin.Unit.INSTANCE; });
        shareDialog.show();
        HomeDeepLinkAnalyze.Companion.getInstance().reportMiniAppSave();
    }

    /**
     * Any exception from the action is caught and printed, so the dialog is still dismissed. The
     * dialog must be a CommonDialog, or the cast throws.
     */
    private static void runAndDismiss(Runnable action, BaseDialog dialog) {
        try {
            action.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((CommonDialog) dialog).dismiss();
    }

    /**
     * With no visible face the mode stays as it is and a toast is shown. Otherwise the mode is
     * toggled and the returned new mode picks the branch.
     */
    private void onModeSwitchClick(View v) {
        if (faceTransformer.countVisibleFaces() < 1) {
            ToastUtils.showShortRes(ResSTRING.need_face);
            return;
        }
        if (toggleBeautyMode() == 0) {
            // After a switch to mode 0, zoom to the next visible face from the current face index
            // and select it with -1 as the second argument.
            int face = faceTransformer.getNextVisibleFace(viewModel.getFaceIndex());
            Matrix matrix = faceTransformer.computeFaceMatrix(face);
            gestureController.animateTo(matrix, null);
            editController.selectEffect(face, -1);
            binding.editorPanel.showFaceTags();
            AnalyticsAgent2.trackEventWithParam("easyeditor_switch_mode", "模块", "美颜");
        } else {
            binding.editorPanel.hideFaceTags();
            // After a switch to mode 1, the view resets to the full image and the effect panel is
            // shown with no selection.
            gestureController.resetMatrix(null);
            editController.showEffectPanel(null);
            AnalyticsAgent2.trackEventWithParam("easyeditor_switch_mode", "模块", "编辑");
        }
    }

    // 0: 美颜模式, 1: 编辑模式
    @EditViewModel.EditMode
    private int toggleBeautyMode() {
        // Flips the view model's mode and returns the new value, for example 0 becomes 1 and 1 is
        // returned. Mode 1 hides the face-cycling button and makes it unclickable. Mode 0 restores
        // that button and hides bottomFrame.
        if (viewModel.getMode() == 0) {
            binding.linearLayoutC.setAlpha(0.0f);
            binding.linearLayoutC.setClickable(false);
            binding.pressTextView.setText(ResSTRING.beauty_main_tab_beauty);
            binding.iconFrontViewA.setText(ResSTRING.if_beauty);
            viewModel.setMode(1);
        } else {
            binding.linearLayoutC.setAlpha(1.0f);
            binding.linearLayoutC.setClickable(true);
            binding.pressTextView.setText(ResSTRING.beauty_main_tab_edit);
            binding.iconFrontViewA.setText(ResSTRING.if_adjust);
            binding.bottomFrame.setVisibility(View.GONE);
            viewModel.setMode(0);
        }
        return viewModel.getMode();
    }

    /**
     * Must run after initViews and initData, since it uses gestureController and faceTransformer.
     * Gesture touches are forwarded to faceTransformer.handleTouch, and the transformer reports
     * hits back through onGestureTransformStart.
     */
    private void bindObservers() {
        faceTransformer.setReadyCallback(this::initMatrix);

        faceTransformer.setTouchListener(this::onGestureTransformStart);
        gestureController.setListener(faceTransformer::handleTouch);

        binding.linearLayoutC.setOnClickListener(this::onNextFaceClick);
        // History records drive applyEffectEntity. Snapshots drive the undo and redo enabled
        // states.
        viewModel.getHistoryLiveData().observe(this, this::applyEffectEntity);
        viewModel.getSnapshotLiveData().observe(this, this::updateButtonVisibility);
    }

    protected void initData() {
        editController = new EffectPanelController(this);

        faceTransformer = new FaceTransformer();
        // The renderer's edit pipeline is passed in, so the renderer must already exist, which
        // onCreate ensures.
        viewModel.loadImage(getIntent(), renderer.getEditPipeline());
        viewModel.getBitmapLiveData().observe(this, this::onBitmapLoaded);
        // The renderer reports canvas size and coordinates here. applyFaceAdjust posts its view
        // work to the main thread.
        renderer.setCropCoordsListener(this::applyFaceAdjust);
        binding.editorPanel.setFaceController(faceTransformer);
        viewModel.getFaceDataLiveData().observe(this, this::onFaceDetected);
        viewModel.getLandmarksLiveData().observe(this, this::setFaceList);
        viewModel.getCachedBitmap().observe(this, this::setRenderBitmap);
        viewModel.getLoadingLiveData().observe(this, this::setLoading);
        viewModel.getPathLiveData().observe(this, this::onImageSaved);

        viewModel.getEditStateLiveData().observe(this, this::updateIconVisibility);
        viewModel.getCropLiveData().observe(this, this::applyEffect);
        usageTimer = Stopwatch.create();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, ResLAYOUT.activity_easy_editor);
        // On notched screens the top layout is pushed below the status bar.
        if (NotchUtils.hasNotch()) {
            ViewUtils2.setTopMargin(binding.relativeLayout, DeviceUtils.getStatusBarHeight());
        }
        viewModel = ViewModelProviders.of(this).get(EditViewModel.class);
        // If renderer creation throws anything, the activity finishes and returns before
        // initViews, initData and bindObservers run.
        try {
            renderer = new PreviewGLRenderer(binding.surfaceView.getGLThreadExecutor());
        } catch (Throwable t) {
            finish();
            return;
        }
        initViews();
        initData();
        bindObservers();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsAgent2.trackEventWithParam("easyeditor_appr", "source", viewModel.getSource());
    }

    @Override
    protected void onResume() {
        super.onResume();
        usageTimer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsAgent2.trackEventWithParam("easyeditor_time", "time", "" + usageTimer.getElapsed());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the editor panel once the activity is destroyed.
        binding.editorPanel.release();
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit that goes through finish clears the edit flag to 0.
        AppSettings.setHasImageEdit(this, 0);
    }

    @Override
    protected boolean isFromShortcut() {
        // The literal is compared against the extra, so a missing source extra yields false
        // instead of throwing.
        return "桌面快捷方式".equals(getIntent().getStringExtra(KEY_EXTRA_SOURCE));
    }

    /**
     * Calls super.onBackPressed directly, skipping this class's override, so the overlay checks
     * and the confirm dialog are not entered again.
     */
    private void exitWithStats() {
        super.onBackPressed();
        AnalyticsAgent2.trackEvent("easyeditor_back");
        AppSettings.setHasImageEdit(this, 0);
    }

    /**
     * Back is handled by the top-most layer first. A showing processor swallows it, the share
     * dialog is dismissed, and the crop fragment handles it itself. Only then does the activity
     * exit, asking for confirmation when the view model reports unsaved modifications.
     */
    @Override
    public void onBackPressed() {
        if (viewModel.getImageProcessor() != null && viewModel.getImageProcessor().isShowing()) {
            return;
        }
        if (shareDialog != null && shareDialog.isVisible()) {
            shareDialog.dismissAllowingStateLoss();
            return;
        }
        if (compareFragment != null) {
            compareFragment.handleBack();
            return;
        }
        binding.editorPanel.hideFaceTags();
        Runnable exitAction = this::exitWithStats;
        if (viewModel.isModified()) {
            CommonDialog.showTwoButtonDialog(getString(ResSTRING.alert_dialog_img_edit_back_title), getString(ResSTRING.exit),
                    dialog -> runAndDismiss(exitAction, dialog), getString(ResSTRING.cancel));
        } else {
            exitAction.run();
        }
    }

    private void updateButtonVisibility(EditHistory history) {
        // A null history disables both buttons.
        boolean teamUndoEnabled = history != null && history.hasRedo();
        boolean undoEnabled = history != null && history.hasUndo();
        ViewUtils2.setViewEnabled(binding.iconFrontViewD, undoEnabled);
        ViewUtils2.setViewEnabled(binding.redoView, teamUndoEnabled);
    }

    /**
     * matrix[7] is scaled by the view height to get the content height. Example: viewHeight 2000,
     * matrix[7] 0.5 and a topOffset of, say, 200 give textHeight 1000 and textTop
     * (2000-200-1000)/2 = 400. At density 3 that yields max(225, 445) = 445px.
     */
    private void layoutBottomBar(int viewHeight, float[] matrix) {
        float textHeight = matrix[7] * viewHeight;
        float textTop = (viewHeight - EasyEditorGestureController.topOffset - textHeight) / 2;
        int topOffset = (int) Math.max(DeviceUtils.dpToPxInt(75f), textTop + DeviceUtils.dpToPx(15f));
        ViewUtils2.setTopMargin(binding.bottomFrame, topOffset);
    }

    /**
     * Stores flag 2 when the view model reports modifications and 0 otherwise. Compare is enabled
     * only for a non-null state that reports edits with the false argument.
     */
    private void updateIconVisibility(EditState state) {
        AppSettings.setHasImageEdit(this, viewModel.isModified() ? 2 : 0);
        ViewUtils2.setViewEnabled(binding.iconFrontViewB, state != null && state.hasEditsIncludingCrop(false));
    }

    /**
     * All three listener callbacks open the share dialog for the same path, so dismissing, rating
     * and the other action end in the same place.
     */
    private void saveAfterProCheck(int flags, String path) {
        ABTestManager.getInstance().showTest(this, flags, new ScoreDialog.ScoreDialogListener() {
            @Override
            public void onClose() {
                showShareDialog(path);
            }

            @Override
            public void onRated(Context context, int which) {
                showShareDialog(path);
            }

            @Override
            public void onOtherAction() {
                showShareDialog(path);
            }
        }, false);
    }

    /**
     * Runs as a GL task queued by openCrop, so the result bitmap is read on the GL thread. The
     * crop fragment is then built on the main thread.
     */
    private void loadOriginalBitmap() {
        Bitmap source = renderer.getEditPipeline().getResultBitmap();
        MainThread2.runOnMainThread(() -> showCompareFragment(source));
    }

    /**
     * A null bitmap means loading failed and the screen closes. Otherwise the same bitmap sizes
     * the face transformer's canvas and feeds the renderer and the guide view.
     */
    private void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            finish();
            return;
        }
        renderer.setSourceBitmap(bitmap);
        faceTransformer.setCanvasSize(bitmap.getWidth(), bitmap.getHeight());
        binding.guideView.setSrcBitmap(bitmap);
    }

    /** Hands detected faces from {@link FaceDataObserver} on to {@link #onFaceDetected}. */
    public void onFaceDetectedPublic(FaceData faceData) {
        onFaceDetected(faceData);
    }

    /**
     * A null face result is ignored. With zero faces the mode is toggled rather than set, so the
     * resulting mode depends on the current one. With more than one face the title hides after
     * 5000 ms.
     */
    private void onFaceDetected(FaceData faceData) {
        if (faceData == null) {
            return;
        }
        faceTransformer.setFaceData(faceData);
        if (faceData.getFaceCount() == 0) {
            toggleBeautyMode();
            editController.showEffectPanel(null);
        }
        if (faceData.getFaceCount() > 1) {
            MainThread2.postToMainDelayed(this::hideTitle, 5000);
        }
    }

    /**
     * Replays one history record. A face-effect record first returns to mode 0 if needed, then
     * animates to the record's face when the face or the mode changed and a matrix exists,
     * applying the effect after the animation. Otherwise it applies the effect at once.
     */
    private void applyEffectEntity(EditRecord record) {
        if (record == null) {
            return;
        }
        if (record.getFaceEffect() != null) {
            boolean switchMode = viewModel.getMode() == 1;
            boolean switchFace = false;
            if (switchMode) {
                toggleBeautyMode();
                binding.editorPanel.restore();
            }
            switchFace = record.getFaceIndex() != viewModel.getFaceIndex() || switchMode;
            Matrix matrix = faceTransformer.computeFaceMatrix(record.getFaceIndex());
            if (switchFace && matrix != null) {
                gestureController.animateTo(matrix, () -> applyEntityDirect(record));
            } else {
                editController.onEffectSelected(record);
            }
        } else if (record.getEffect() != null || record.getCropState() != null) {
            // Effect and crop records need mode 1. The matrix is reset before the record is
            // applied, and a filter effect hides every panel, while other records restore them.
            if (viewModel.getMode() == 0) {
                toggleBeautyMode();
            }

            gestureController.resetMatrix(() -> applyEntitySilently(record));

            if (record.getEffect() != null && record.getEffect().getType() == EditEffectEnum.Filter) {
                binding.editorPanel.hideAll();
            } else {
                binding.editorPanel.restore();
            }
        }
    }

    private void setRenderBitmap(Bitmap bitmap) {
        renderer.setOverlayBitmap(bitmap);
    }

    private void setSourceBitmap(Bitmap bitmap) {
        binding.guideView.setSrcBitmap(bitmap);
    }

    /**
     * The mode button dims to 0.3 alpha with no visible face. The next-face button shows only with
     * two or more visible faces.
     */
    private void updateFaceTabs() {
        binding.linearLayoutB.setAlpha(faceTransformer.countVisibleFaces() > 0 ? 1 : 0.3f);
        binding.linearLayoutB.setVisibility(View.VISIBLE);
        binding.linearLayoutC.setVisibility(faceTransformer.countVisibleFaces() > 1 ? View.VISIBLE : View.GONE);
    }

    private void applyEntityDirect(EditRecord record) {
        editController.onEffectSelected(record);
    }

    private void handleShareAction(ShareOption option) {
        // Both recognised platforms set ignore-next-leave before opening another screen. The
        // editor branch also finishes this one, and other platforms are not handled here.
        if ("PUZZLE_IMAGE".equals(option.getPlatform())) {
            SPMManager.Companion.getInstance().setIgnoreNextLeave(true);
            BpAlbumJumpRouter.INSTANCE.openPuzzleAlbum(this, null);
        } else if ("EASY_EDITOR".equals(option.getPlatform())) {
            SPMManager.Companion.getInstance().setIgnoreNextLeave(true);
            BpAlbumJumpRouter.INSTANCE.openEasyEditor(this, true);
            finish();
        }
    }

    /**
     * Restores the editor panel after sharing unless the current view is the default panel.
     */
    private void onShareDialogDismissed() {
        View view = editController.getCurrentView();
        if (view != binding.defaultPanelView) {
            binding.editorPanel.restore();
        }
    }

    private void applyEntitySilently(EditRecord entity) {
        editController.onEffectSelected(entity);
    }

    private void setFaceList(List faceList) {
        faceTransformer.setFaceList(faceList);
    }

    /**
     * The value is unboxed, so this live data must never carry null.
     */
    private void setLoading(Boolean loading) {
        if (loading) {
            showLoading();
        } else {
            runUiAction();
        }
    }

    /**
     * Stops rendering, hides the controls and panels, and attaches the crop fragment. closeCrop
     * undoes each of these steps. commitAllowingStateLoss lets the add go through even after the
     * state is saved.
     */
    private void showCompareFragment(Bitmap bitmap) {
        runUiAction();
        hideControls();
        getRenderer().setRenderEnabled(false);
        binding.editorPanel.hideAll();
        compareFragment = new CropRotateFragment();
        compareFragment.setTargetBitmap2(bitmap);
        getSupportFragmentManager().beginTransaction().add(binding.frameLayoutMain.getId(), compareFragment, CropRotateFragment.TAG).commitAllowingStateLoss();
    }

    /**
     * Runs after onNextFaceClick's animation and passes the face it receives as the first argument
     * of selectEffect, with -1 as the second.
     */
    private void setMode(int mode) {
        binding.editorPanel.showFaceTags();
        editController.selectEffect(mode, -1);
    }

    /**
     * Applies each gesture matrix to the renderer, the face transformer and the guide view
     * together, so the image, the face positions and the highlight stay aligned.
     */
    private void onApplyAdjustments(float[] matrix) {
        renderer.setTransformMatrix(matrix);
        faceTransformer.updateFaceMatrix(matrix);
        binding.guideView.updateHighlight(matrix);
    }

    /**
     * The viewport is set first, so the following getCurrentMatrix calls already reflect the new
     * canvas size. View layout that depends on it is posted to the main thread.
     */
    private void applyFaceAdjust(int canvasW, int canvasH, float[] matrix) {
        gestureController.setViewport(canvasW, canvasH, matrix);
        renderer.setTransformMatrix(gestureController.getCurrentMatrix());
        faceTransformer.setViewSize(canvasW, canvasH);
        faceTransformer.updateFaceMatrix(gestureController.getCurrentMatrix());
        binding.guideView.setAdjustCube(matrix);
        MainThread2.runOnMainThread(() -> applyAdjustCubeAndRender(canvasH, matrix));
    }

    private void applyAdjustCubeAndRender(int viewHeight, float[] cube) {
        layoutBottomBar(viewHeight, cube);
        binding.guideView.updateHighlightRect(gestureController.getCurrentMatrix(), true);
        editController.refreshLayout();
    }

    /**
     * Called 5000 ms after more than one face is detected.
     */
    private void hideTitle() {
        ((TextView) binding.singleLineTextView).setVisibility(View.GONE);
        TransitionManager.beginDelayedTransition(binding.linearLayoutC);
    }

    /**
     * The point array is mapped in place into view coordinates before it becomes the connecting
     * line's start.
     */
    private void applyStartPoint(float[] point, int mode, int faceIndex) {
        faceTransformer.mapPointsToView(point);
        binding.connectLineView.setStartPointF(point);
        editController.selectEffect(mode, faceIndex);
    }

    /**
     * Face-ready callback. Only the first call zooms to face 0 and shows tags after the animation,
     * and only when face 0 has a matrix. Every call refreshes the face buttons on the main thread.
     */
    private void initMatrix() {
        if (firstRun) {
            Matrix matrix = faceTransformer.computeFaceMatrix(0);
            if (matrix != null) {
                binding.editorPanel.selectFace(0, -1);
                gestureController.animateTo(matrix, this::resetGesture);
            }
            firstRun = false;
        }

        MainThread2.runOnMainThread(this::updateFaceTabs);
    }

    private void resetGesture() {
        binding.editorPanel.showFaceTags();
    }

    /**
     * Runs on the GL thread after applyEffect. A null output is skipped, and a non-null bitmap is
     * handed to the guide view on the main thread.
     */
    private void showCurrentBitmap() {
        Bitmap current = renderer.getEditPipeline().getOutputBitmap();
        if (current != null) {
            MainThread2.runOnMainThread(() -> setSourceBitmap(current));
        }
    }

    private void onNextFaceClick(View v) {
        // The search starts one past the current face index. The face is selected at once, but the
        // effect is selected only after the zoom animation, and only when that face has a matrix.
        int face = faceTransformer.getNextVisibleFace(viewModel.getFaceIndex() + 1);
        binding.editorPanel.selectFace(face, -1);
        Matrix matrix = faceTransformer.computeFaceMatrix(face);
        if (matrix != null) {
            gestureController.animateTo(matrix, () -> setMode(face));
        }
        AnalyticsAgent2.trackEvent("easyeditor_switch_face");
    }

    /**
     * Here mode is used as a face index: it is compared with the face index and passed to
     * computeFaceMatrix. With edit -1 the tags show and, outside mode 1, the line hides and the
     * face is selected.
     */
    private boolean onGestureTransformStart(int mode, int edit, float[] matrix, float[] points) {
        if (edit == -1) {
            binding.editorPanel.showFaceTags();
            if (viewModel.getMode() != 1) {
                binding.connectLineView.hide();
                editController.selectEffect(mode, edit);
            }
        } else {
            binding.editorPanel.hideFaceTags();
            Runnable runnable = () -> applyStartPoint(matrix, mode, edit);
            boolean modeChanged = viewModel.getMode() == 1;
            if (modeChanged) {
                toggleBeautyMode();
            }
            // The zoom is needed when the mode changed, the face differs, or no type is selected.
            // Otherwise the line and selection are applied without animating. If no matrix exists
            // for the face, the runnable does not run.
            if (modeChanged || mode != viewModel.getFaceIndex() || viewModel.getSelectedType() == -1) {
                Matrix genoType = faceTransformer.computeFaceMatrix(mode);
                if (genoType != null) {
                    gestureController.animateTo(genoType, runnable);
                }
            } else {
                runnable.run();
            }
        }
        binding.editorPanel.selectFace(mode, edit);

        return true;
    }

    public void showControls() {
        binding.topBarLayout.setAlpha(1.0f);
        binding.titleTextView.setAlpha(1.0f);
        binding.pressImageViewA.setVisibility(View.VISIBLE);
        // The face-cycling button is restored only in mode 0, because mode 1 keeps it hidden.
        if (viewModel.getMode() == 0) {
            binding.linearLayoutC.setAlpha(1.0f);
            binding.linearLayoutC.setClickable(true);
        }
        binding.iconFrontViewB.setVisibility(View.VISIBLE);
        binding.toolsLayout.setVisibility(View.VISIBLE);
        binding.linearLayoutB.setVisibility(View.VISIBLE);
        binding.imageButton.setVisibility(View.VISIBLE);
    }

    public void hideControls() {
        binding.topBarLayout.setAlpha(0.0f);
        binding.titleTextView.setAlpha(0.0f);
        binding.pressImageViewA.setVisibility(View.GONE);
        binding.linearLayoutC.setAlpha(0.0f);
        binding.linearLayoutC.setClickable(false);
        binding.iconFrontViewB.setVisibility(View.GONE);
        binding.toolsLayout.setVisibility(View.GONE);
        binding.linearLayoutB.setVisibility(View.GONE);
        binding.imageButton.setVisibility(View.GONE);
    }

    /**
     * commitNowAllowingStateLoss removes the fragment synchronously before the panel and renderer
     * are restored. The field is cleared last, so back presses stop going to the fragment.
     */
    public void closeCrop() {
        showControls();
        if (compareFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(compareFragment).commitNowAllowingStateLoss();
        }
        binding.editorPanel.restore();
        getRenderer().setRenderEnabled(true);
        editController.showEffectPanel(null);
        compareFragment = null;
    }

    /**
     * Starts the crop chain: the loading state shows, loadOriginalBitmap runs on the GL thread,
     * and showCompareFragment runs on the main thread.
     */
    public void openCrop() {
        showLoading();
        renderer.getEditPipeline().queueGlTask(this::loadOriginalBitmap);
    }

    public FaceTransformer getFaceTransformer() {
        return faceTransformer;
    }

    public PreviewGLRenderer getRenderer() {
        return renderer;
    }

    public EasyEditorGestureController getGestureController() {
        return gestureController;
    }

    public EasyEditorActivityBinding getBinding() {
        return binding;
    }

    public EditViewModel getViewModel() {
        return viewModel;
    }

    /**
     * zoomTracked is reset at each touch start and set on any zoom. It is reported once when the
     * gesture ends; a cancelled gesture does not report it.
     */
    private class GestureListener implements EasyEditorGestureController.GestureCallback {
        boolean zoomTracked;

        @Override
        public void onTouchStart() {
            zoomTracked = false;
        }

        @Override
        public void onPressStart() {
            binding.editorPanel.hideFaceTags();
            binding.connectLineView.hide();
            hideControls();
        }

        @Override
        public void onMatrixChanged(float[] matrix) {
            faceTransformer.setDisplayMatrix(matrix);
        }

        @Override
        public void onGestureEnd() {
            // The guide view reappears only when an effect view is current.
            if (editController.getCurrentView() != null) {
                binding.guideView.show();
            }
            showControls();
            if (zoomTracked) {
                AnalyticsAgent2.trackEvent("easyeditor_clk_zoom");
            }
        }

        @Override
        public void onGestureCancel() {
            showControls();
        }

        @Override
        public void onDragStart() {
            binding.guideView.hideImmediately();
            binding.editorPanel.hideFaceTags();
            binding.connectLineView.hide();
            hideControls();
        }

        @Override
        public void onZoomStart() {
            zoomTracked = true;
            binding.guideView.hideImmediately();
            binding.editorPanel.hideFaceTags();
            binding.connectLineView.hide();
            hideControls();
        }
    }
}
