/*
 * Drives the photo editor's bottom panels: the base edit-effect bar, the filter strip, and the
 * per-face list that shows either face effects or makeup entries. A ToolbarAnimator switches
 * between these panels. Selections from the recycler listeners, the seekbar and the two intensity
 * buttons go to EditViewModel, which holds the edit state. Two sparse maps, keyed by face index
 * and then by area type, remember the last face effect picked and whether makeup mode was on, so
 * reopening an area restores both. currentEffects and currentMontageEffects record which list
 * fills the face recycler, and at most one of them is non-null.
 */
package com.elrovio.easyeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrovio.beautymain.widget.gesturewidget.GestureWidget;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.databinding.EasyEditorActivityBinding;
import com.elrovio.camera.makeup.MakeupEntity;
import com.elrovio.camera.makeup.MakeupRepository;
import com.elrovio.camera.makeup.MakeupSuitHelper;
import com.elrovio.camera.montage.CustomSeekbar;
import com.elrovio.easyeditor.entity.EditEffect;
import com.elrovio.easyeditor.entity.EditEffectEnum;
import com.elrovio.easyeditor.entity.EditRecord;
import com.elrovio.easyeditor.entity.EffectAreaType;
import com.elrovio.easyeditor.entity.FaceEffect;
import com.elrovio.easyeditor.entity.FaceEffectEnum;
import com.elrovio.easyeditor.faceedit.EditorConfig;
import com.elrovio.easyeditor.faceedit.FaceEffectUtils;
import com.elrovio.easyeditor.faceedit.ToolbarAnimator;
import com.elrovio.easyeditor.widget.CenterScrollLayoutManager;
import com.elrovio.easyeditor.widget.EasyEditorGestureController;
import com.elrovio.easyeditor.widget.FilterViewHolder;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.VibratorUtil;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

import app.galdarix.GaldaRixController;

import java.util.LinkedList;
import java.util.List;

/**
 * 底部面板控制器，负责管理所有 editor 底部面板 View 的展示以及部分面板管理逻辑的模块。
 */
public class EffectPanelController {

    private EasyEditorActivity activity;
    private EasyEditorActivityBinding binding;
    private EditViewModel viewModel;
    /**
     * Makeup lists keyed by area type. The whole map is replaced each time the view model's
     * filter-group LiveData emits. It starts empty, so until then every lookup returns null and
     * areas show only face effects.
     */
    private SparseArray<List<MakeupEntity>> montageEffectsByType = new SparseArray<>();
    /**
     * Non-null only while the face recycler shows makeup entries. refreshEffectList and
     * onFaceEffectSelected use it to tell which list a position indexes.
     */
    private List<MakeupEntity> currentMontageEffects;
    /**
     * Non-null only while the face recycler shows face effects. Each item comes from the edit
     * state's per-face map, so adjusting an item changes the edit state directly.
     */
    private List<FaceEffect> currentEffects;
    /**
     * Face effect types grouped by area type. Area type 6 has no group of its own here and reads
     * group 4 in refreshEffectList.
     */
    private SparseArray<List<FaceEffectEnum>> faceEffectsByType;
    private EasyEditorGestureController gestureController;
    /**
     * True when the area shows its makeup list instead of its face-effect list. Reset on every
     * refreshEffectList from stored state or from the chosen effect.
     */
    private boolean editingMode;

    /**
     * Its getCurrentView result decides whether a panel must be animated in or is already showing
     * and only needs a scroll.
     */
    private ToolbarAnimator transitionManager = new ToolbarAnimator();

    /**
     * Set by the filters LiveData. It is null until the first emission, and switchFilter does
     * nothing while it is null.
     */
    private List<Filter> filters;
    private MultiTypeAdapter filterAdapter;

    /**
     * Last face effect chosen, keyed by face index and then area type. Only putFaceEffect writes
     * it and only getFaceEffect reads it.
     */
    private SparseArray<SparseArray<FaceEffect>> effectsByTypeAndId = new SparseArray<>();
    /**
     * Makeup-mode flag keyed by face index and then area type. A missing entry reads as false, so
     * every area opens in face-effect mode until toggled.
     */
    private SparseArray<SparseBooleanArray> enabledByType = new SparseArray<>();

    /**
     * Reads the binding, view model and gesture controller from the activity, so these must
     * already exist on the activity when the controller is built.
     */
    public EffectPanelController(EasyEditorActivity activity) {
        this.activity = activity;
        this.binding = activity.getBinding();
        this.viewModel = activity.getViewModel();
        gestureController = activity.getGestureController();
        faceEffectsByType = FaceEffectUtils.createGroupedEffects();
        binding.seekbar.setOnProgressChangeListener(new SeekbarListener());
        bindEffectViews();
        bindFilterViews();
    }

    /**
     * Installed on separatorView, which is visible only while the filter panel is open. A
     * horizontal fling there steps to the neighbouring filter without touching the strip.
     */
    class FilterFlingListener extends GestureWidget.GestureListener implements View.OnTouchListener {

        private GestureWidget gestureDetector;

        private FilterFlingListener(Context context) {
            gestureDetector = new GestureWidget(context, this);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            ANRTrace.e(1931);
            gestureDetector.onTouchEvent(event);
            ANRTrace.a(1931);
            // Returning true for every event, including the first down, keeps the view receiving
            // the rest of the gesture so the detector can see a complete fling.
            return true;
        }

        @Override
        public boolean onFlingFromRightToLeft(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            ANRTrace.e(1933);
            // A right-to-left fling moves to the next filter and a left-to-right fling to the
            // previous one.
            switchFilter(1);
            ANRTrace.a(1933);
            return true;
        }

        @Override
        public boolean onFlingFromLeftToRight(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            ANRTrace.e(1932);
            switchFilter(-1);
            ANRTrace.a(1932);
            return true;
        }

        /**
         * Steps through filters by step positions with wrap-around, then selects, scrolls and
         * applies the filter as if it had been tapped, so the tap is tracked.
         */
        private void switchFilter(int step) {
            ANRTrace.e(1934);
            if (filters == null) {
                ANRTrace.a(1934);
                return;
            }
            // indexOf compares with equals. If the current filter is not in the list, the fling is
            // ignored rather than jumping to an arbitrary filter.
            int currentIndex = filters.indexOf(viewModel.getEditState().getFilter());
            if (currentIndex == -1) {
                ANRTrace.a(1934);
                return;
            }
            // Adding the size keeps the left operand non-negative, because Java's % keeps the
            // dividend's sign. For example, with 10 filters at index 0 and step -1, (0 - 1 + 10) %
            // 10 = 9, which wraps to the last filter.
            int index = (currentIndex + step + filters.size()) % filters.size();
            Filter newFilter = filters.get(index);
            filterAdapter.selectByData(newFilter);
            binding.recyclerView.smoothScrollToPosition(index);
            applyFilter(newFilter, true);
            ANRTrace.a(1934);
        }
    }

    /**
     * Maps seekbar drags to the current effect's alpha. Intermediate moves call applyAlpha with
     * false, and the committed value calls applyAlpha with true and refreshes the preview.
     */
    class SeekbarListener implements CustomSeekbar.OnProgressChangeListener {

        @Override
        public void onProgressChanged(int progress, boolean impact) {
            ANRTrace.e(10474);
            // Only when impact is set does a move change the alpha and show the floating value
            // label; the adapter refresh below runs for every progress change.
            if (impact) {
                viewModel.applyAlpha(progress, false);
                binding.facePointTipsView.dismissTip();
                updateSeekbarLabel(progress);
                binding.textViewF.setVisibility(View.VISIBLE);
            }
            // Refreshes the row of whichever list is showing so its displayed value follows the
            // bar. The face list takes precedence, and the edit-effect bar is refreshed only when
            // a base effect is selected.
            if (currentEffects != null) {
                binding.faceEffectsRecyclerView.getEffectAdapter().refreshByData(viewModel.getFaceEffect());
            } else if (viewModel.getEffect() != null) {
                binding.editEffectsRecyclerView.getEffectAdapter().refreshByData(viewModel.getEffect());
            }
            ANRTrace.a(10474);
        }

        @SuppressLint("SetTextI18n")
        private void updateSeekbarLabel(int progress) {
            ANRTrace.e(10475);
            // A leading plus appears only on the -100..100 range that setSeekbarRange(true)
            // installs. On the 0..100 range the raw number is shown.
            if (binding.seekbar.getProgressStart() < 0 && progress > 0) {
                binding.textViewF.setText("+" + progress);
            } else {
                binding.textViewF.setText(progress + "");
            }

            Point progressRange = binding.seekbar.getProgressRange();
            // Moves the label to the thumb's position in pixels. For example, with range
            // -100..100, progress 50 and a bar size of 400, the result is (50 + 100) * 400 / 200 =
            // 300. Multiplying before the integer division avoids truncating to 0. This reads the
            // seekbar's own progress, not the argument.
            int translateX = (binding.seekbar.getProgress() - progressRange.x) * binding.seekbar.getProgressBarSize() / (progressRange.y - progressRange.x);
            binding.textViewF.setTranslationX(translateX);
            ANRTrace.a(10475);
        }

        @Override
        public void onProgressCommitted(int progress, boolean impact) {
            // Ending a drag commits the value, rebuilds the preview and hides the floating label
            // that onProgressChanged showed.
            ANRTrace.e(10473);
            VibratorUtil.vibrate(10);
            viewModel.applyAlpha(progress, true);
            viewModel.refreshPreview(true);
            binding.textViewF.setVisibility(View.GONE);
            ANRTrace.a(10473);
        }

        @Override
        public void onDragStarted(int progress) {
            ANRTrace.e(10472);
            VibratorUtil.vibrate(10);
            binding.facePointTipsView.dismissTip();
            ANRTrace.a(10472);
        }
    }


    /**
     * Click interceptor for face-effect rows. It only scrolls the tapped row to the centre, and
     * does nothing if that row is already selected. It returns false on both paths.
     */
    private boolean scrollToFaceEffectPos(int position, FaceEffect effect) {
        ANRTrace.e(3441);
        if (binding.faceEffectsRecyclerView.getEffectLayoutManager().getSelectedPosition() == position) {
            ANRTrace.a(3441);
            return false;
        }
        binding.faceEffectsRecyclerView.getEffectLayoutManager().animateToPosition(position, true);
        ANRTrace.a(3441);
        return false;
    }

    /**
     * Click interceptor for makeup rows, with checks in this order: already selected, then
     * MakeupSuitHelper.canApply, then isOrdinary. An ordinary entry starts a download, or shows
     * the network dialog when offline, and is not scrolled to.
     */
    private boolean applyMontageEffect(int position, MakeupEntity makeup) {
        ANRTrace.e(3440);
        if (binding.faceEffectsRecyclerView.getEffectLayoutManager().getSelectedPosition() == position) {
            ANRTrace.a(3440);
            return false;
        }
        Activity activity = (Activity) binding.getRoot().getContext();
        if (!MakeupSuitHelper.canApply(activity, makeup)) {
            ANRTrace.a(3440);
            return false;
        }
        if (MakeupSuitHelper.isOrdinary(makeup)) {
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                CommonDialog.showNetworkErrorDialog(activity);
            } else {
                MakeupRepository.getInstance().startDownload(makeup);
            }
            ANRTrace.a(3440);
            return false;
        }
        binding.faceEffectsRecyclerView.getEffectLayoutManager().animateToPosition(position, true);
        ANRTrace.a(3440);
        return false;
    }

    /**
     * Replaces the whole map. A makeup list already on screen stays until the next
     * refreshEffectList looks the area up again.
     */
    private void setMontageEffects(SparseArray<List<MakeupEntity>> effects) {
        ANRTrace.e(3439);
        this.montageEffectsByType = effects;
        ANRTrace.a(3439);
    }

    /**
     * Runs for each emission of the view model's effect LiveData. While a makeup list is showing,
     * it removes the emitted entry from the face recycler; a null emission is ignored.
     */
    private void showMontageEffect(MakeupEntity makeup) {
        ANRTrace.e(3438);
        if (currentMontageEffects != null && makeup != null) {
            binding.faceEffectsRecyclerView.removeEffect(makeup);
        }
        ANRTrace.a(3438);
    }

    /**
     * Commits an alpha of 0 for the selected face effect and restyles the two buttons. It does
     * nothing when no face effect is selected.
     */
    private void onMinIntensityClicked(View v) {
        ANRTrace.e(3437);
        if (viewModel.getFaceEffect() == null) {
            ANRTrace.a(3437);
            return;
        }
        VibratorUtil.vibrate(15);
        viewModel.applyAlpha(0, true);
        updateIntensityUi(viewModel.getFaceEffect());
        binding.facePointTipsView.dismissTip();
        ANRTrace.a(3437);
    }

    private void onFullIntensityClicked(View v) {
        ANRTrace.e(3436);
        if (viewModel.getFaceEffect() == null) {
            ANRTrace.a(3436);
            return;
        }
        VibratorUtil.vibrate(15);
        // While the GaldaRix processor is not ready, the tap only starts preparing it. Full
        // strength is applied later by onResourceStateChanged once the controller reports status
        // 0.
        if (viewModel.getFaceEffect().getType() == FaceEffectEnum.GaldaRix && !viewModel.isProcessorReady()) {
            //如果是 ai 磨皮效果，在没有准备完全之前会进行资源初始化准备
            viewModel.refreshProcessorRender();
        } else {
            viewModel.applyAlpha(100, true);
            updateIntensityUi(viewModel.getFaceEffect());
        }
        binding.facePointTipsView.dismissTip();
        ANRTrace.a(3436);
    }

    private void onResourceStateChanged(GaldaRixController.BeautyResult resource) {
        ANRTrace.e(3434);
        if (resource == null) {
            ANRTrace.a(3434);
            return;
        }
        // Status 0 schedules applyFullIntensity 150 ms later on the main thread. Other statuses
        // and null results change nothing.
        if (resource.getStatus() == 0) {
            binding.facePointTipsView.dismissTip();
            MainThread2.postToMainDelayed(this::applyFullIntensity, 150L);
        }
        ANRTrace.a(3434);
    }

    /**
     * Reads viewModel.getFaceEffect() when it runs, so it acts on whatever face effect is selected
     * after the delay, not necessarily the one that was tapped.
     */
    private void applyFullIntensity() {
        ANRTrace.e(3435);
        viewModel.applyAlpha(100, true);
        updateIntensityUi(viewModel.getFaceEffect());
        ANRTrace.a(3435);
    }

    /**
     * End callback of the hide animation started for a user tap on crop/rotate. The crop page
     * opens only after the bar is hidden.
     */
    private void onHideEffectViews() {
        ANRTrace.e(3428);
        binding.strokeTextView.setVisibility(View.GONE);
        binding.seekbar.setVisibility(View.GONE);
        activity.openCrop();
        ANRTrace.a(3428);
    }

    /**
     * End callback of the hide animation when setEffect leaves the face panel with type -1.
     */
    private void onHideCropLayout() {
        ANRTrace.e(3429);
        binding.ratioLayout.setVisibility(View.GONE);
        ANRTrace.a(3429);
    }

    /**
     * 底部基础效果栏选中某一项
     *
     * @param position 选中的位置
     * @param fromUser 是否由用户操作触发
     */
    private void onEditEffectSelected(int position, boolean fromUser) {
        ANRTrace.e(3419);
        // Hides the two intensity buttons, which only Acne and GaldaRix face effects use.
        binding.linearLayoutA.setVisibility(View.GONE);
        // The position indexes the same list that bindFilterViews gave to editEffectsRecyclerView.
        EditEffect effect = viewModel.getEditState().getEffects().get(position);
        if (effect.getType() == EditEffectEnum.CropRotate) {
            // A user tap on crop/rotate hides the effect bar and then opens the crop page. A
            // programmatic restore only updates the label.
            if (fromUser) {
                transitionManager.setViewVisible(false, null, this::onHideEffectViews);
            } else {
                binding.strokeTextView.setText(effect.getType().getNameRes());
                binding.seekbar.setVisibility(View.GONE);
            }
        } else if (effect.getType() == EditEffectEnum.Filter) {
            showFilterPanel(false);
        } else {
            binding.strokeTextView.setText(effect.getType().getNameRes());
            binding.seekbar.setVisibility(View.VISIBLE);
            // Converts the stored effect value into seekbar units for this effect type.
            int progress = FaceEffectUtils.toEditPercent(effect.getValue(), effect.getType());
            binding.seekbar.setProgress(progress);
            // A floor of -1 marks a two-sided effect, which gets the -100..100 range.
            setSeekbarRange(effect.getType().getFloor() == -1);
        }
        if (fromUser) {
            EditStatistics.trackEditFeatureClick(effect);
        }
        // Records the selection for every effect type, including crop/rotate and filter, so the
        // view model always knows the last base effect.
        viewModel.setEffect(effect);
        ANRTrace.a(3419);
    }

    /**
     * 底部面部效果栏选中某一项
     *
     * @param position 选中的位置
     * @param fromUser 是否由用户操作触发
     */
    @SuppressLint("SetTextI18n")
    private void onFaceEffectSelected(int position, boolean fromUser) {
        ANRTrace.e(3418);
        List<FaceEffect> effects = currentEffects;
        // Nothing is showing in the face recycler, so the position has no meaning.
        if (effects == null && currentMontageEffects == null) {
            ANRTrace.a(3418);
            return;
        }
        if (effects != null) {
            FaceEffect effect = effects.get(position);
            viewModel.selectFaceEffect(effect, binding.previewView.getPreviewState());
            // Remembers this effect for the current face and area, so getFaceEffect can restore it
            // when the area reopens with no explicit effect.
            putFaceEffect(viewModel.getFaceIndex(), viewModel.getSelectedType(), effect);
        } else {
            MakeupEntity makeup = currentMontageEffects.get(position);
            viewModel.selectFaceFilter(makeup);
        }
        // The label and the controls below read viewModel.getFaceEffect() after the selection
        // call, not the local item, for both face effects and makeup.
        binding.strokeTextView.setText(FaceEffectUtils.getAreaName(viewModel.getSelectedType()) + "-"
                + ResourceUtil.getString(viewModel.getFaceEffect().getType().getNameRes()));
        binding.facePointTipsView.dismissTip();
        updateEffectControls(viewModel.getFaceEffect());
        if (fromUser) {
            EditStatistics.trackFaceFeatureClick(viewModel.getSelectedType(), viewModel.getFaceEffect());
        }
        ANRTrace.a(3418);
    }

    /**
     * 按编辑记录恢复面板
     *
     * @param record 编辑记录
     */
    public void onEffectSelected(@NonNull EditRecord record) {
        // Restores the panel matching an undo or redo record, checked in priority order: face
        // effect, then base effect, then crop state. A record with none of these changes nothing.
        ANRTrace.e(3405);

        if (record.getFaceEffect() != null) {
            // force is true so that restoring a record does not log a feature click.
            setEffect(record.getIndex(), record.getFaceIndex(), record.getFaceEffect(), true);
        } else if (record.getEffect() != null) {
            if (record.getEffect().getType() == EditEffectEnum.Filter) {
                Filter filter = viewModel.getEditState().getFilter();
                if (filter != null) {
                    // Restores the filter's shown strength from the stored effect value. For
                    // example, a value of 0.65 gives Math.round(65.0) = 65 on the seekbar when
                    // applyFilter runs.
                    filter.setFilterDefaultAlpha(Math.round(viewModel.getEditState().getFilterEffect().getValue() * 100));

                }
                // touched is true here, and applyFilter is then called with false, so restoring a
                // filter record logs no click.
                showFilterPanel(true);
            } else {
                showEffectPanel(record.getEffect());
            }

        } else if (record.getCropState() != null) {

            EditEffect effect = viewModel.getEditState().getEditEffect(EditEffectEnum.CropRotate);
            showEffectPanel(effect);

            // Refreshes the crop row so its item reflects the restored crop state.
            binding.editEffectsRecyclerView.getEffectAdapter().refreshByData(effect);

        }
        ANRTrace.a(3405);
    }

    /**
     * Wires the base effect bar and the filter strip. The root view's context must be a
     * BaseActivity because it is cast and used as the LiveData lifecycle owner.
     */
    private void bindFilterViews() {
        ANRTrace.e(3404);
        //底部效果栏的选中监听
        binding.editEffectsRecyclerView.getEffectLayoutManager().setOnSelectListener(this::onEditEffectSelected);
        //底部效果数据
        binding.editEffectsRecyclerView.setEffectItems(viewModel.getEditState().getEffects());
        //底部效果栏的点击监听
        binding.editEffectsRecyclerView.getEffectAdapter().registerInterceptorLegacy(this::scrollToCropEffect, EditEffect.class);
        //滤镜的数据绑定
        BaseActivity context = (BaseActivity) binding.getRoot().getContext();
        filterAdapter = new MultiTypeAdapter(context);

        // Filters arrive asynchronously. Until then the strip is empty and filters is null.
        viewModel.getFiltersLiveData().observe(context, this::setFilterList);
        binding.recyclerView.setLayoutManager(new CenterScrollLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(filterAdapter);
        //底部滤镜栏的选中监听
        filterAdapter.registerInterceptorLegacy(this::selectFilterAt, Filter.class);

        //返回按钮
        binding.pressImageViewB.setOnClickListener(this::onCloseClicked);

        //滤镜的手势监听
        binding.separatorView.setOnTouchListener(new FilterFlingListener(context));
        ANRTrace.a(3404);
    }

    /**
     * Removes Smile from group 4, which type 6 also reads, so both areas lose it. It changes only
     * future list builds, not a list already on screen.
     */
    public void removeSmileIfDisabled() {
        ANRTrace.e(3403);
        if (!EditorConfig.isSmileEffectSupported()) {
            List<FaceEffectEnum> faceEffects = faceEffectsByType.get(4);
            if (faceEffects != null) {
                faceEffects.remove(FaceEffectEnum.Smile);
            }
        }
        ANRTrace.a(3403);
    }

    /**
     * 面部效果调整相关的view初始化
     */
    private void bindEffectViews() {
        // Wires the face recycler's selection and click handlers, the mode and intensity buttons,
        // the makeup LiveData and the GaldaRix controller, which is created here and handed to the
        // view model.
        ANRTrace.e(3402);

        binding.faceEffectsRecyclerView.getEffectLayoutManager().setOnSelectListener(this::onFaceEffectSelected);
        binding.textViewB.setOnClickListener(this::onEditingOnClicked);
        binding.textViewA.setOnClickListener(this::onEditingOffClicked);
        // Besides setting the button alphas, this stores makeup mode as off for whatever face and
        // area the view model currently has selected.
        setUndoRedoEnabled(false);
        //绑定底部label的选中事件
        binding.faceEffectsRecyclerView.getEffectAdapter().registerInterceptorLegacy(this::scrollToFaceEffectPos, FaceEffect.class);
        // Both interceptors sit on the same adapter and are told apart by item class, because the
        // recycler holds either FaceEffect or MakeupEntity items.
        binding.faceEffectsRecyclerView.getEffectAdapter().registerInterceptorLegacy(this::applyMontageEffect, MakeupEntity.class);

        BaseActivity context = (BaseActivity) binding.getRoot().getContext();

        viewModel.getFilterGroups().observe(context, this::setMontageEffects);

        viewModel.getEffectLiveData().observe(context, this::showMontageEffect);

        //最小强度按钮
        binding.textViewC.setOnClickListener(this::onMinIntensityClicked);
        //最大强度按钮
        binding.textViewD.setOnClickListener(this::onFullIntensityClicked);

        GaldaRixController galdaRixHelper = new GaldaRixController(context, context, (ViewGroup) binding.getRoot(), 2);
        viewModel.setImageProcessor(galdaRixHelper);
        //AI磨皮的数据观察
        galdaRixHelper.getResultData().observe(context, this::onResourceStateChanged);

        ANRTrace.a(3402);
    }

    /**
     * 切换两个模式按钮的透明度，并记录当前部位的模式
     *
     * @param mode 当前模式
     */
    private void setUndoRedoEnabled(boolean mode) {
        // The button for the active mode is drawn opaque and the other at half alpha: textViewB
        // for makeup mode (true) and textViewA for face effects (false). The mode is stored for
        // the view model's current face and area, which isEnabled reads when the area is reopened.
        ANRTrace.e(3406);
        if (mode) {
            binding.textViewA.setAlpha(0.5f);
            binding.textViewB.setAlpha(1.0f);
        } else {
            binding.textViewA.setAlpha(1.0f);
            binding.textViewB.setAlpha(0.5f);
        }
        putEnabledState(viewModel.getFaceIndex(), viewModel.getSelectedType(), mode);
        ANRTrace.a(3406);
    }

    /**
     * 底部效果栏滑到指定位置及设置
     *
     * @param position 位置
     * @param effect   效果
     */
    private boolean scrollToCropEffect(int position, EditEffect effect) {
        // Crop/rotate animates even when it is already selected, so tapping it again still
        // triggers the layout manager's scroll. Other rows animate only when the position changes.
        // It always returns false.
        ANRTrace.e(3433);
        if (binding.editEffectsRecyclerView.getEffectLayoutManager().getSelectedPosition() != position || effect.getType() == EditEffectEnum.CropRotate) {
            binding.editEffectsRecyclerView.getEffectLayoutManager().animateToPosition(position, true);
        }
        ANRTrace.a(3433);
        return false;
    }

    /**
     * 设置滤镜列表
     *
     * @param filterList 所有滤镜
     */
    private void setFilterList(List filterList) {
        // Keeps the same list object that the adapter receives, so switchFilter and the strip
        // index the same filters.
        ANRTrace.e(3432);
        this.filters = filterList;
        filterAdapter.addItemsWithType(filterList, FilterViewHolder.class, true);
        ANRTrace.a(3432);
    }

    /**
     * 当底部滤镜变化
     *
     * @param position 滤镜的位置
     * @param filter   滤镜
     * @return boolean
     */
    private boolean selectFilterAt(int position, Filter filter) {
        // Compares by identity. Tapping the already-selected filter does not reapply or track it.
        ANRTrace.e(3431);
        if (filterAdapter.getSelectedItem() == filter) {
            ANRTrace.a(3431);
            return false;
        }
        binding.recyclerView.smoothScrollToPosition(position);
        applyFilter(filter, true);
        ANRTrace.a(3431);
        return false;
    }

    /**
     * 重置底部效果栏
     *
     * @param v 关闭按钮
     */
    private void onCloseClicked(View v) {
        // Returning from the filter panel shows the base effect bar at its default position.
        ANRTrace.e(3430);
        showEffectPanel(null);
        ANRTrace.a(3430);
    }

    private void onEditingOffClicked(View v) {
        ANRTrace.e(3442);
        setEditingMode(false);
        ANRTrace.a(3442);
    }

    private void onEditingOnClicked(View v) {
        ANRTrace.e(3443);
        setEditingMode(true);
        ANRTrace.a(3443);
    }

    /**
     * 应用滤镜
     *
     * @param filter  滤镜
     * @param touched 是否由用户操作触发
     */
    private void applyFilter(Filter filter, boolean touched) {
        ANRTrace.e(3420);
        // The intensity buttons never apply to filters.
        binding.linearLayoutA.setVisibility(View.GONE);

        // Filters always use the one-sided 0..100 range with no adsorb.
        setSeekbarRange(false);

        if (filter == null) {
            ANRTrace.a(3420);
            return;
        }

        // A filter with id 0 gets no seekbar and an empty name in textViewE, but the filter is
        // still applied below.
        if (filter.getFilterId() == 0) {
            binding.seekbar.setVisibility(View.GONE);
            binding.textViewE.setText("");
        } else {
            binding.seekbar.setVisibility(View.VISIBLE);
            binding.seekbar.setProgress(filter.getFilterDefaultAlpha());
            binding.textViewE.setText(filter.getFilterName(true));
        }

        binding.strokeTextView.setText(filter.getFilterName(true));
        // Plays even when the same panel stays open, as feedback that the filter changed.
        transitionManager.playShakeAnimation(binding.bottomFrame);

        viewModel.applyFilter(filter);
        if (touched) {
            EditStatistics.trackFilterClick(filter);
        }
        ANRTrace.a(3420);
    }

    /**
     * 设置编辑模式
     *
     * @param mode 模式
     */
    private void setEditingMode(boolean mode) {
        // Stores the mode first and then rebuilds the area with selectEffect. refreshEffectList
        // reads the mode back through isEnabled, so this order makes the rebuild show the list for
        // the new mode.
        ANRTrace.e(3421);
        VibratorUtil.vibrate(15);
        editingMode = mode;
        setUndoRedoEnabled(mode);
        selectEffect(viewModel.getFaceIndex(), viewModel.getSelectedType());
        ANRTrace.a(3421);
    }

    /**
     * 显示基础调节面板
     *
     * @param effect 当前效果
     */
    public void showEffectPanel(EditEffect effect) {
        // If the base bar is not already current, it is animated in and jumped to the target
        // position after notifyDataSetChanged. Otherwise the bar smooth-scrolls to it. A null
        // effect means position 2, which is tracked only when switching panels.
        ANRTrace.e(3409);
        binding.ratioLayout.setVisibility(View.VISIBLE);
        binding.strokeTextView.setVisibility(View.VISIBLE);
        binding.separatorView.setVisibility(View.GONE);
        binding.facePointTipsView.dismiss();
        boolean toEffects = transitionManager.getCurrentView() != binding.editEffectsRecyclerView;

        int position;
        if (toEffects) {
            transitionManager.setViewVisible(true, binding.editEffectsRecyclerView, null);
        }
        binding.guideView.hideImmediately();
        if (effect != null) {
            position = viewModel.getEditState().getEffects().indexOf(effect);
        } else if (toEffects) {
            position = 2;
            EditStatistics.trackEditFeatureClick(viewModel.getEditState().getEffects().get(position));
        } else {
            position = 2;
        }

        if (toEffects) {
            binding.editEffectsRecyclerView.getEffectAdapter().notifyDataSetChanged();
            binding.editEffectsRecyclerView.getEffectLayoutManager().scrollToPosition(position);
        } else {
            binding.editEffectsRecyclerView.getEffectLayoutManager().smoothScrollToPosition(position);
        }
        // Clears both face lists so the next setEffect rebuilds the face recycler from scratch.
        clearSelectedLists();
        ANRTrace.a(3409);
    }

    /**
     * 显示滤镜选择面板
     */
    public void showFilterPanel(boolean touched) {
        // Opens the filter panel and applies the current filter. The face lists are cleared and
        // the gesture listener is detached while the panel is open.
        ANRTrace.e(3410);
        clearSelectedLists();
        gestureController.setListener(null);
        binding.facePointTipsView.dismiss();
        binding.ratioLayout.setVisibility(View.VISIBLE);
        binding.strokeTextView.setVisibility(View.VISIBLE);
        binding.separatorView.setVisibility(View.VISIBLE);
        boolean toFilter = transitionManager.getCurrentView() != binding.rightFrame;

        if (toFilter) {
            transitionManager.setViewVisible(true, binding.rightFrame, null);
        }

        binding.guideView.hideImmediately();
        Filter filter = viewModel.getEditState().getFilter();
        EditEffect filterEffect = viewModel.getEditState().getFilterEffect();


        // If the filter effect was turned off, opening the panel turns it back on and takes the
        // filter from the last saved id instead of the current one.
        if (!filterEffect.isEnabled()) {
            filterEffect.setEnabled(true);
            filter = viewModel.getEditState().findFilter(EditorConfig.getLastSaveFilterId());
        }
        // Without a filter, the panel stays open but nothing is selected or applied.
        if (filter == null) {
            ANRTrace.a(3410);
            return;
        }

        // Because applyFilter below is called with false, a panel opened from the bar (touched
        // false) is tracked exactly once here, and a restored one (touched true) is not tracked.
        if (!touched) {
            EditStatistics.trackFilterClick(filter);
        }
        filterAdapter.selectByData(filter);

        int index = filterAdapter.indexOfData(filter);
        binding.recyclerView.smoothScrollToPosition(index);
        applyFilter(filter, false);
        ANRTrace.a(3410);
    }

    /**
     * 重置调节面板
     *
     * @param faceIndex 面部位置
     * @param type      编辑框类型
     */
    public void selectEffect(int faceIndex, int type) {
        // Rebuilds the area from stored state with no explicit effect and tracks the feature
        // click.
        ANRTrace.e(3407);
        setEffect(faceIndex, type, null, false);
        ANRTrace.a(3407);
    }

    /**
     * 重新设置调节面板
     *
     * @param index  将要选择的位置
     * @param type   编辑框类型
     * @param effect 当前效果
     * @param force  是否强制更新数据
     */
    public void setEffect(int index, int type, FaceEffect effect, boolean force) {
        // Type -1 leaves the face panel. Any other type selects the face and area, rebuilds the
        // list, and animates middleFrame in when needed.
        ANRTrace.e(3408);
        binding.separatorView.setVisibility(View.GONE);
        if (type == -1) {
            //退出
            clearSelectedLists();
            viewModel.setFaceSelection(index, -1);
            binding.strokeTextView.setVisibility(View.GONE);
            transitionManager.setViewVisible(false, null, this::onHideCropLayout);
            ANRTrace.a(3408);
            return;
        }

        // setFaceSelection sits on the left of the ||, so it runs on every call. It must update
        // the selection before refreshEffectList, because setUndoRedoEnabled there stores the mode
        // under the view model's current face and area.
        boolean toFaceEffect = viewModel.setFaceSelection(index, type) || transitionManager.getCurrentView() != binding.middleFrame;
        refreshEffectList(toFaceEffect, index, type, effect, force);
        binding.ratioLayout.setVisibility(View.VISIBLE);
        binding.strokeTextView.setVisibility(View.VISIBLE);
        binding.guideView.hideImmediately();
        if (toFaceEffect) {
            transitionManager.setViewVisible(true, binding.middleFrame, null);
        }

        ANRTrace.a(3408);
    }

    /**
     * 更新各个 view
     *
     * @param toFaceEffect 是否刷新列表
     * @param faceIndex    面部位置
     * @param type         编辑框类型
     * @param effect       当前效果
     * @param force        是否强制更新数据
     */
    private void refreshEffectList(boolean toFaceEffect, int faceIndex, @EffectAreaType int type, FaceEffect effect, boolean force) {
        ANRTrace.e(3411);
        List<FaceEffectEnum> faceEffects = faceEffectsByType.get(type);
        // Area type 6 reuses group 4's effect types, the same substitution mapEffectType performs.
        if (type == 6) {
            faceEffects = faceEffectsByType.get(4);
        }
        List<MakeupEntity> montageEffects = montageEffectsByType.get(type);
        // With no explicit effect, the stored mode decides the list. An explicit effect decides by
        // its own kind, with makeup effects opening makeup mode.
        if (effect == null) {
            editingMode = isEnabled(faceIndex, type);
        } else {
            editingMode = FaceEffectUtils.isFaceMakeupEffect(effect.getType());
        }

        setUndoRedoEnabled(editingMode);
        // The face-effect list is shown when the area has no makeup list or makeup mode is off. If
        // the area has neither list, nothing is rebuilt.
        if ((montageEffects == null || !editingMode) && faceEffects != null) {
            SparseArray<FaceEffect> currentEffectsById = viewModel.getEditState().getFaceEffects(faceIndex);
            // The list is rebuilt when switching panels or faces, when makeup was showing, or when
            // nothing was showing. Otherwise the existing items are only scrolled.
            boolean needRefreshEffectList = toFaceEffect || (currentMontageEffects != null || currentEffects == null);
            if (needRefreshEffectList) {
                currentEffects = new LinkedList<>();
                for (FaceEffectEnum effectType : faceEffects) {
                    // Teeth whitening is left out when the view model reports the face item
                    // disabled for this face.
                    if (effectType == FaceEffectEnum.TeethWhiten && !viewModel.isFaceItemEnabled(faceIndex)) {
                        continue;
                    }
                    // Only types that exist in this face's edit state appear, so list positions
                    // may differ from the positions in faceEffects.
                    FaceEffect itemEffect = currentEffectsById.get(effectType.getId());
                    if (itemEffect != null) {
                        currentEffects.add(itemEffect);
                    }
                }
            }

            int effectIndex;
            if (effect != null) {
                effectIndex = FaceEffectUtils.indexOfEffect(effect, faceEffects);
                putFaceEffect(faceIndex, type, effect);
            } else {
                effect = getFaceEffect(faceIndex, type);
                effectIndex = FaceEffectUtils.indexOfEffect(effect, faceEffects);
            }

            // A missing or unmatched effect gives -1, which is clamped to the first row.
            effectIndex = Math.max(0, effectIndex);
            currentMontageEffects = null;
            scrollFaceEffectList(effectIndex, needRefreshEffectList, currentEffects);
            if (!force) {
                // Only calls with force false are tracked; record restores pass true.
                EditStatistics.trackFaceFeatureClick(type, currentEffects.get(effectIndex));
            }
        } else {
            int montageIndex;
            boolean needRefreshMontageList = toFaceEffect || currentEffects != null || currentMontageEffects == null;
            if (montageEffects != null) {
                FaceEffect faceEffect = viewModel.getEditState().getFaceEffect(faceIndex, FaceEffectUtils.toFaceEffect(type));
                // A disabled makeup effect is turned on and starts at index 1. Otherwise the
                // stored index is looked up through MakeupEntity equality and clamped to 0 when
                // absent.
                if (!faceEffect.isEnabled()) {
                    faceEffect.setEnabled(true);
                    montageIndex = 1;
                } else {
                    montageIndex = montageEffects.indexOf(new MakeupEntity(faceEffect.getIndex()));
                    montageIndex = Math.max(0, montageIndex);
                }
                currentMontageEffects = montageEffects;
                currentEffects = null;
                scrollMontageEffectList(montageIndex, needRefreshMontageList, montageEffects);
                if (!force) {
                    EditStatistics.trackFaceFeatureClick(type, faceEffect);
                }
            }
        }
        // linearLayoutD is shown only when the area has both a non-empty face-effect list and a
        // non-empty makeup list.
        if (!CollectionUtils.isEmpty(faceEffects) && !CollectionUtils.isEmpty(montageEffects)) {
            binding.linearLayoutD.setVisibility(View.VISIBLE);
        } else {
            binding.linearLayoutD.setVisibility(View.GONE);
        }
        ANRTrace.a(3411);
    }

    private void putEnabledState(int faceIndex, @EffectAreaType int type, boolean enabled) {
        ANRTrace.e(3414);
        SparseBooleanArray states = enabledByType.get(faceIndex);
        if (states == null) {
            states = new SparseBooleanArray();
            enabledByType.put(faceIndex, states);
        }
        states.put(type, enabled);
        ANRTrace.a(3414);
    }

    private boolean isEnabled(int faceIndex, @EffectAreaType int type) {
        ANRTrace.e(3415);
        SparseBooleanArray states = enabledByType.get(faceIndex);
        // SparseBooleanArray.get also returns false for a missing key, so any area that was never
        // stored reads as face-effect mode.
        if (states == null) {
            ANRTrace.a(3415);
            return false;
        }
        boolean enabled = states.get(type);
        ANRTrace.a(3415);
        return enabled;
    }

    private void putFaceEffect(int index, @EffectAreaType int type, FaceEffect effect) {
        ANRTrace.e(3412);
        SparseArray<FaceEffect> effects = effectsByTypeAndId.get(index);
        if (effects == null) {
            effects = new SparseArray<>();
            effectsByTypeAndId.put(index, effects);
        }
        effects.put(type, effect);
        ANRTrace.a(3412);
    }

    private FaceEffect getFaceEffect(int index, @EffectAreaType int type) {
        ANRTrace.e(3413);
        SparseArray<FaceEffect> effects = effectsByTypeAndId.get(index);
        // Returns null when nothing was stored for this face or area.
        if (effects == null) {
            ANRTrace.a(3413);
            return null;
        }
        FaceEffect faceEffect = effects.get(type);
        ANRTrace.a(3413);
        return faceEffect;
    }

    /**
     * anim true replaces the items and jumps straight to the position, and false smooth-scrolls
     * within the current items. stopScroll first keeps a running fling from overriding the target.
     */
    private void scrollFaceEffectList(int position, boolean anim, @NonNull List<FaceEffect> dataSet) {
        ANRTrace.e(3417);
        binding.faceEffectsRecyclerView.stopScroll();
        if (anim) {
            binding.faceEffectsRecyclerView.setEffectItems(dataSet);
            binding.faceEffectsRecyclerView.getEffectLayoutManager().scrollToPosition(position);
        } else {
            binding.faceEffectsRecyclerView.getEffectLayoutManager().smoothScrollToPosition(position);
        }
        ANRTrace.a(3417);
    }

    private void scrollMontageEffectList(int montageIndex, boolean anim, @NonNull List<MakeupEntity> montageEffects) {
        ANRTrace.e(3416);
        binding.faceEffectsRecyclerView.stopScroll();
        if (anim) {
            // Replaces the items with makeup entries before jumping. The prefetch below runs for
            // both paths.
            binding.faceEffectsRecyclerView.setCameraEffects(montageEffects);
            binding.faceEffectsRecyclerView.getEffectLayoutManager().scrollToPosition(montageIndex);
        } else {
            binding.faceEffectsRecyclerView.getEffectLayoutManager().smoothScrollToPosition(montageIndex);
        }
        viewModel.prefetchEffects(montageEffects);
        ANRTrace.a(3416);
    }

    /**
     * Shows the controls for a face effect. Acne and GaldaRix use the two buttons. Makeup uses
     * 0..100 and hides the bar for the empty suit. Other effects get a one- or two-sided bar based
     * on their floor.
     */
    private void updateEffectControls(FaceEffect effect) {
        ANRTrace.e(3422);
        // Acne and GaldaRix are on/off effects that use the two intensity buttons instead of the
        // seekbar.
        if (effect.getType() == FaceEffectEnum.Acne || effect.getType() == FaceEffectEnum.GaldaRix) {
            updateIntensityUi(effect);
            binding.linearLayoutA.setVisibility(View.VISIBLE);
            binding.seekbar.setVisibility(View.GONE);
        } else {
            boolean isMontage = FaceEffectUtils.isFaceMakeupEffect(effect.getType());
            if (isMontage) {
                setSeekbarRange(false);
                if (effect.getIndex() == MakeupSuitHelper.getEmptySuit().getId()) {
                    binding.seekbar.setVisibility(View.GONE);
                } else {
                    binding.seekbar.setVisibility(View.VISIBLE);
                }
            } else {
                setSeekbarRange(effect.getType().getFloor() == -1);
                binding.seekbar.setVisibility(View.VISIBLE);

                binding.faceEffectsRecyclerView.getEffectAdapter().refreshByData(effect);
            }
            binding.linearLayoutA.setVisibility(View.GONE);
            // The seekbar value is set even when the bar is hidden for the empty suit, so it is
            // correct if the bar reappears.
            binding.seekbar.setProgress(FaceEffectUtils.toFacePercent(effect.getValue(), effect.getType()));
        }
        ANRTrace.a(3422);
    }

    /**
     * With value 0, the min button (textViewC) is highlighted white with black text and the max
     * button black. Any non-zero value turns the max button (textViewD) pink and the min button
     * black with white text.
     */
    private void updateIntensityUi(FaceEffect effect) {
        ANRTrace.e(3424);
        float value = effect.getValue();
        int blackBg = ResDRAWABLE.easy_editor_black_circle_bg;
        if (value == 0) {
            binding.textViewD.setBackgroundResource(blackBg);

            binding.textViewC.setBackgroundResource(ResDRAWABLE.easy_editor_white_circle_bg);
            binding.textViewC.setTextColor(0xff000000);
        } else {
            binding.textViewD.setBackgroundResource(ResDRAWABLE.easy_editor_pink_circle_bg);
            binding.textViewC.setBackgroundResource(blackBg);
            binding.textViewC.setTextColor(0xffffffff);
        }
        // Refreshes the row for the view model's current face effect, not the argument, so callers
        // should pass that same effect.
        binding.faceEffectsRecyclerView.getEffectAdapter().refreshByData(viewModel.getFaceEffect());
        ANRTrace.a(3424);
    }

    private void setSeekbarRange(boolean adsorb) {
        ANRTrace.e(3423);
        if (adsorb) {
            // The two-sided range sets an adsorb value of 5, and the one-sided range sets 0.
            binding.seekbar.setProgressRange(-100, 100);
            binding.seekbar.setAdsorbProgress(5);
        } else {
            binding.seekbar.setProgressRange(0, 100);
            binding.seekbar.setAdsorbProgress(0);
        }
        ANRTrace.a(3423);
    }

    public View getCurrentView() {
        ANRTrace.e(3425);
        View currentView = transitionManager.getCurrentView();
        ANRTrace.a(3425);
        return currentView;
    }

    /**
     * refreshEffectList makes the same 6-to-4 substitution when it picks an effect group. Every
     * other type is returned unchanged.
     */
    public int mapEffectType(int type) {
        ANRTrace.e(3426);
        if (type == 6) {
            //类型 6 与类型 4 共用同一组效果
            ANRTrace.a(3426);
            return 4;
        }
        ANRTrace.a(3426);
        return type;
    }

    /**
     * With both lists null, the next refreshEffectList always rebuilds whichever list it chooses.
     */
    private void clearSelectedLists() {
        ANRTrace.e(3427);
        currentMontageEffects = null;
        currentEffects = null;
        ANRTrace.a(3427);
    }

    /**
     * The picture's place on screen changed (a new surface size): the open panel is laid out
     * again against the moved bottom bar.
     */
    public void refreshLayout() {
        View current = getCurrentView();
        // When the animator reports no current panel, there is nothing to lay out.
        if (current != null) {
            current.requestLayout();
        }
    }
}
