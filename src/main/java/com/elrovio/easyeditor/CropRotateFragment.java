/*
 * Lets the user crop, rotate and flip a bitmap in the easy editor by mirroring every gesture on
 * the crop view into a shared CropState held by the activity's EditViewModel. The host must hand
 * over the bitmap with setTargetBitmap2 before the view is created. Each interaction (ratio list,
 * drag, rotate button, slider, flip) updates the view first and then copies the view's values back
 * into the state. After each update the reset button is re-evaluated, and an analytics event is
 * logged. Confirming passes the crop view to the view model and closes the screen, while back
 * closes it without applying.
 */
package com.elrovio.easyeditor;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.base.BaseFragment;
import com.elrovio.beautyplus.databinding.FragmentEeCropRotateBinding;
import com.elrovio.camera.montage.CustomSeekbar;
import com.elrovio.easyeditor.entity.CropEnum;
import com.elrovio.easyeditor.entity.CropState;
import com.elrovio.easyeditor.widget.CenterScrollLayoutManager;
import com.elrovio.easyeditor.widget.CropViewHolder;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.VibratorUtil;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResLAYOUT;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 裁切旋转编辑 Fragment
 */
public class CropRotateFragment extends BaseFragment {
    // TAG
    public static String TAG = "EasyEditorCropRotateFragment";

    /**
     * Data binding for the layout; null until onCreateView runs, which saveAndExit checks for.
     */
    private FragmentEeCropRotateBinding binding;
    private MultiTypeAdapter cropAdapter;
    private EditViewModel viewModel;
    /**
     * Moves the underline under whichever tab text is active; created in onViewCreated before the
     * first switchTab call that uses it.
     */
    private TabIndicatorAnimator indicatorAnimator;
    // 裁切旋转编辑 Bitmap
    private Bitmap targetBitmap;

    // 裁切旋转状态
    private CropState cropEntity;

    /**
     * Must be called before onViewCreated, otherwise setup stops early and no listeners are
     * attached.
     */
    public void setTargetBitmap2(Bitmap targetBitmap) {
        this.targetBitmap = targetBitmap;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResLAYOUT.fragment_ee_crop_rotate, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the host activity, so the fragment edits the same CropState object the
        // activity holds rather than a copy.
        viewModel = ViewModelProviders.of((BaseActivity) hostActivity).get(EditViewModel.class);
        cropEntity = viewModel.getEditState().getCropState();
        // 不做任何裁切旋转数据参数设置和清除操作，直接引用
        if (cropEntity == null || targetBitmap == null) {
            // Leaves the view without a bitmap, adapter or listeners; cropAdapter and
            // indicatorAnimator stay null in this case.
            return;
        }
        binding.cropRotateView.setTargetBitmap(targetBitmap);
        //初始化数据
        setupCropList();
        setupSeekbarAndClicks();
        // Must exist before switchTab runs at the end of this method.
        indicatorAnimator = new TabIndicatorAnimator();
        // Tapping textRotate selects the first branch of switchTab (ratio list shown).
        binding.textRotate.setOnClickListener(
                (View v) -> onCropTabClick(v)
        );
        // Tapping textCrop selects the second branch of switchTab (rotation controls shown).
        binding.textCrop.setOnClickListener(
                (View v) -> onRotateTabClick(v)
        );
        binding.buttonConfirm.setOnClickListener(
                (v) -> onConfirmClick(v)
        );
        // The tools layout acts as the reset button; its visibility is driven by
        // updateResetVisibility.
        binding.layoutTools.setOnClickListener(
                (View v) -> onResetClick(v)
        );

        // 初始化裁切旋转数据和状态
        refreshCropState();
        // Runs after setupCropList because refreshCropState needs cropAdapter.
        reportCropStat(CropEnum.transToSelectCropEnum(cropEntity.getRotation(), cropEntity.getCropMode()));
        switchTab(true);
    }

    private void setupCropList() {
        // 初始化列表及其数据
        cropAdapter = new MultiTypeAdapter(hostActivity);
        binding.recyclerList.setAdapter(cropAdapter);
        binding.recyclerList.setLayoutManager(new CenterScrollLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false));
        // One list item per CropEnum constant, in declaration order, so an enum's index in the
        // adapter equals its list position.
        cropAdapter.addItemsWithType(Arrays.asList(CropEnum.values()), CropViewHolder.class, true);
        cropAdapter.registerInterceptorLegacy((position, item) -> onCropItemSelected(position, item), CropEnum.class);

        // 裁切旋转区域交互监听
        binding.cropRotateView.setDragListener(() -> onCropRatioChanged());
    }

    /**
     * The slider stores one decimal of the value, so progress is the state's scale times 10, e.g.
     * 12.5 becomes 125.
     */
    private void setupSeekbarAndClicks() {
        // 拖动条 旋转
        binding.seekBarCrop.setOnProgressChangeListener(new RotateSeekbarListener());
        binding.frameBottom.setOnClickListener(
                (v) -> onRotateClick(v)
        );
        binding.frameTop.setOnClickListener(
                (v) -> onFlipClick(v)
        );

        binding.seekBarCrop.setProgress((int) (cropEntity.getScale() * 10));
    }


    /**
     * 裁切列表点击回调
     */
    private boolean onCropItemSelected(int position, CropEnum item) {
        // The stored mode is adjusted for the current rotation, while the crop view and the
        // analytics event use the tapped item as is.
        final CropEnum cropEnum = CropEnum.transToSelectCropEnum(cropEntity.getRotation(), item);
        binding.cropRotateView.setCutMode(item.getCutMode());

        binding.recyclerList.smoothScrollToPosition(position);

        // 裁切上报 + 存储
        cropEntity.setCropMode(cropEnum);
        // Read after setCutMode so the saved rectangle matches the newly applied ratio.
        cropEntity.setCropRect(binding.cropRotateView.getCropSelectedRectFRatio());
        reportCropStat(item);
        updateResetVisibility();
        return false;
    }

    /**
     * 裁切区域手势交互监听
     */
    public void onCropRatioChanged() {
        // 更新裁切旋转状态
        cropEntity.setCropRect(binding.cropRotateView.getCropSelectedRectFRatio());
        updateResetVisibility();
    }

    /**
     * 点击「旋转」按钮回调.
     */
    public void onRotateClick(View v) {
        // The view's angle is read only after rotate90 so the state holds the post-rotation value.
        binding.cropRotateView.rotate90();
        cropEntity.setRotation(binding.cropRotateView.getCurrentAngle());
        updateResetVisibility();
        // Recomputed from the new rotation so the highlighted ratio in the list follows the
        // rotated image.
        CropEnum crop = CropEnum.transToSelectCropEnum(cropEntity.getRotation(), cropEntity.getCropMode());
        //高亮选中旋转后图标
        cropAdapter.selectByData(crop);
        //旋转后滑动至对应的item
        binding.recyclerList.smoothScrollToPosition(cropAdapter.indexOfData(crop));
        trackFeature("旋转", "右转90");
    }

    /**
     * Scrolls to the adapter index of the given mode; used via post so it runs after the list has
     * been laid out.
     */
    private void scrollToCrop(CropEnum mode) {
        binding.recyclerList.smoothScrollToPosition(cropAdapter.indexOfData(mode));
    }

    /**
     * Maps a crop mode to its analytics label; a constant with no case here is logged with an
     * empty label.
     */
    private void reportCropStat(CropEnum crop) {
        String cropInfo = "";
        switch (crop) {
            case Free:
                cropInfo = "自由";
                break;
            case Origin:
                cropInfo = "原图";
                break;
            case CROP_11:
                cropInfo = "1:1";
                break;
            case CROP_916:
                cropInfo = "9:16";
                break;
            case CROP_169:
                cropInfo = "16:9";
                break;
            case CROP_23:
                cropInfo = "2:3";
                break;
            case CROP_32:
                cropInfo = "3:2";
                break;
            case CROP_34:
                cropInfo = "3:4";
                break;
            case CROP_43:
                cropInfo = "4:3";
                break;
            default:
                break;
        }
        trackFeature("裁剪", cropInfo);
    }

    private void trackFeature(String tab, String feature) {
        // Each event carries the tab name and the sub-feature under the keys shown.
        Map<String, String> params = new HashMap<>(4);

        params.put("tab", tab);
        params.put("子功能", feature);

        AnalyticsAgent2.logEventInternal("easyeditor_edit_crop_feature_clk", params);
    }

    /**
     * 旋转监听器.
     */
    class RotateSeekbarListener implements CustomSeekbar.OnProgressChangeListener {

        @Override
        public void onDragStarted(int progress) {
            // A short haptic tick when the user starts dragging the slider.
            VibratorUtil.vibrate(10);
        }

        @Override
        public void onProgressChanged(int progress, boolean switchIcon) {
            // The crop view's free rotation and the angle label change only when switchIcon is
            // true; the state's scale below is written on every change.
            if (switchIcon) {
                // Float division keeps the tenth: progress 125 rotates by 12.5.
                binding.cropRotateView.setFreeRotate(progress / 10f);
                // Integer division truncates toward zero, so 125 shows 12 and -35 shows -3.
                updateRotateLabel(progress / 10);
                binding.textFlip.setVisibility(View.VISIBLE);
            }
            // 更新裁切旋转状态
            cropEntity.setScale(progress / 10f);
            updateResetVisibility();
        }

        @SuppressLint("SetTextI18n")
        private void updateRotateLabel(int rotate) {
            // Only positive angles get an explicit plus sign; zero shows as 0°.
            if (rotate > 0) {
                binding.textFlip.setText("+" + rotate + "°");
            } else {
                binding.textFlip.setText(rotate + "°");
            }
            // 计算移动的距离
            Point progressLimit = binding.seekBarCrop.getProgressRange();
            // 此时seekbar移动的距离
            int translationX = ((binding.seekBarCrop.getProgress() - progressLimit.x) * binding.seekBarCrop.getProgressBarSize()) /
                    (progressLimit.y - progressLimit.x);
            // Places the label over the thumb by scaling progress linearly into the bar width;
            // multiplying before dividing keeps integer precision. With a range of -450 to 450 and
            // a 900 px bar, progress 0 gives 450 * 900 / 900 = 450.
            binding.textFlip.setTranslationX(translationX);
        }

        @Override
        public void onProgressCommitted(int progress, boolean switchIcon) {
            // The angle label is visible only while dragging and hides when the value is
            // committed.
            binding.textFlip.setVisibility(View.GONE);
            trackFeature("旋转", "滑杆旋转");
            VibratorUtil.vibrate(10);
        }
    }

    /**
     * 点击「翻转」按钮回调.
     */
    public void onFlipClick(View v) {
        // Both flip vectors are read back after flipping, so the state holds whichever axis the
        // view changed.
        binding.cropRotateView.flip();
        cropEntity.setRatioX(binding.cropRotateView.getFlipHorizonVector());
        cropEntity.setRatioY(binding.cropRotateView.getFlipVerticalVector());
        updateResetVisibility();
        trackFeature("旋转", "翻转");
    }

    /**
     * 点击「裁切」tab回调.
     *
     */
    public void onCropTabClick(View v) {
        // 更新裁切用UI
        switchTab(true);
    }

    /**
     * 点击「旋转」tab回调.
     *
     */
    public void onRotateTabClick(View v) {
        //更新旋转UI
        switchTab(false);
    }

    /**
     * 确认编辑回调.
     *
     */
    public void onConfirmClick(View v) {
        saveAndExit();
    }

    /**
     * 点击「重置」回调.
     *
     */
    public void onResetClick(View v) {
        // Clears the shared state, and refreshCropState then pushes the cleared values back into
        // the view, slider and list.
        cropEntity.reset();
        refreshCropState();
        AnalyticsAgent2.logSimpleEvent("easyeditor_edit_crop_reset");
    }

    /**
     * 应用裁切旋转结果并关闭当前页面
     */
    public void saveAndExit() {
        // Guards calls that arrive before the view exists, since the crop view is read from the
        // binding.
        if(binding == null)return;

        // The view model reads the final crop and rotation from the view itself before the screen
        // is closed.
        viewModel.applyCropRotate(binding.cropRotateView);
        ((EasyEditorActivity)hostActivity).closeCrop();
    }

    /**
     * Back on the crop screen leaves it without applying the crop or rotation.
     */
    public void handleBack() {
        ((EasyEditorActivity) hostActivity).closeCrop();
    }

    /***************************    功能函数     ***************************/

    /**
     * 根据 cropState 设置裁切旋转界面
     */
    private void refreshCropState() {
        // 更新显示区域
        binding.cropRotateView.setCrfEntity(cropEntity);
        // 更新拖动条
        binding.seekBarCrop.setProgress((int) (cropEntity.getScale() * 10));
        // 更新底部「裁切」列表
        CropEnum crop = CropEnum.transToSelectCropEnum(cropEntity.getRotation(), cropEntity.getCropMode());
        cropAdapter.selectByData(crop);
        // Posted so the scroll runs after the RecyclerView has laid out its items; scrolling
        // immediately may not move it.
        binding.recyclerList.post(() -> scrollToCrop(crop));
        // 更新恢复按钮的可见性
        updateResetVisibility();
    }

    private void updateResetVisibility() {
        boolean visible = cropEntity.isCropped() || cropEntity.isTransformed();
        // INVISIBLE rather than GONE keeps the button's space, so the surrounding layout does not
        // shift.
        binding.layoutTools.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 切换裁切tab
     *
     * @param check true-裁切，false-旋转
     */
    private void switchTab(boolean check) {
        // Swaps bold font and pink or white text between the two tab labels, shows either the
        // ratio list or the rotation layout, and logs which tab is shown.
        if (check) {
            binding.textRotate.setTypeface(Typeface.DEFAULT_BOLD);
            binding.textRotate.setTextColor(0xFFFB5986);
            binding.textCrop.setTypeface(Typeface.DEFAULT);
            binding.textCrop.setTextColor(0xFFFFFFFF);
            binding.recyclerList.setVisibility(View.VISIBLE);
            binding.layoutRatio.setVisibility(View.GONE);
            indicatorAnimator.startIndicatorAnimation(binding.textRotate);
            AnalyticsAgent2.logSingleParamEvent("easyeditor_edit_crop_tab", "tab", "裁剪");
        } else {
            binding.textRotate.setTypeface(Typeface.DEFAULT);
            binding.textRotate.setTextColor(0xFFFFFFFF);
            binding.textCrop.setTypeface(Typeface.DEFAULT_BOLD);
            binding.textCrop.setTextColor(0xFFFB5986);
            binding.recyclerList.setVisibility(View.GONE);
            binding.layoutRatio.setVisibility(View.VISIBLE);
            indicatorAnimator.startIndicatorAnimation(binding.textCrop);
            AnalyticsAgent2.logSingleParamEvent("easyeditor_edit_crop_tab", "tab", "旋转");
        }
    }

    public class TabIndicatorAnimator {

        /**
         * 开始指示器动画
         */
        void startIndicatorAnimation(View view) {
            // A zero width means the tab has not been laid out yet, so its position cannot be
            // read.
            if (view.getWidth() == 0) {
                view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // 尚未完成布局时，在预绘制回调中直接定位，不做动画
                        moveIndicator(view, false);
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Removes itself so it runs once; returning false cancels this frame's
                        // draw so the indicator is placed before anything is shown.
                        return false;
                    }
                });
            } else {
                moveIndicator(view, true);
            }
        }

        /**
         * 移动指示器
         *
         * @param view
         */
        private void moveIndicator(View view, boolean animate) {
            // The center is in the parent's coordinates, and the indicator's scaleX is set to the
            // text width plus 10 dp in pixels.
            float centerX = (view.getLeft() + view.getRight()) / 2f;
            float width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight() + DeviceUtils.dpToPx(10.0F);
            // Stops any running slide so a quick second tap starts from the current position
            // instead of competing with the old animation.
            binding.dividerView.animate().cancel();
            // Snaps on first layout and slides over 220 ms on later tab changes.
            if (!animate) {
                binding.dividerView.setTranslationX(centerX);
                binding.dividerView.setScaleX(width);
            } else {
                binding.dividerView.animate().scaleX(width).translationX(centerX).setDuration(220).start();
            }
        }
    }
}
