/*
 * Drives the montage adjust page, where up to three XSeekBars change the size and position of one
 * facial part chosen by getFunctionType: 2 is the face, 4 the eyes, 5 the eyebrows, 6 the mouth
 * and 909 the nose. onCreateView inflates the binding and fetches the activity-scoped view models.
 * onViewCreated then sets ranges and midpoints, attaches listeners and restores saved values, in
 * that order. A drag writes the shared params and personal data held by MontageStateManager, marks
 * the state dirty and posts transform commands on tagsLiveData. The done icon posts true on
 * loadingLiveData.
 */
package com.elrovio.camera.montage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.elrovio.beautyplus.databinding.ItemMontageAdjustPageBinding;
import com.elrovio.camera.montage.bean.MontageAdjustParamsBean;
import com.elrovio.camera.montage.bean.MontagePersonalDataBean;
import com.elrovio.camera.montage.bean.MontageStateManager;
import com.elrovio.widget.XSeekBar;
import com.res.provider.ResLAYOUT;

import java.util.List;

/**
 * @Description: 拼图调节页面（五官变换）
 */
public class MontageAdjustPageFragment extends MontageBaseFragment {

    /**
     * Target of every post this page makes: transform tags while dragging, and the loading flag on
     * done.
     */
    private MontageDressUpViewModel adjustViewModel;
    /**
     * Receives absolute model values from every apply* method: the original size times the scale,
     * or the original position minus or plus an offset.
     */
    private MontagePersonalDataBean personalData;
    private ItemMontageAdjustPageBinding binding;
    /**
     * Null until restoreSeekBars assigns it. Holds each part's original sizes and positions, plus
     * its current and last factors and offsets.
     */
    private MontageAdjustParamsBean adjustParams;
    private MontageViewModel sessionViewModel;
    /**
     * Bounds, labels and steps for the current function type; each range is a two-element array of
     * minimum then maximum.
     */
    private MontageConfigManager.AdjustParams paramRange;
    private boolean listenersBound;

    public void onDoneClick(View view) {
        // Called by DoneClickListener when the done icon is tapped, and forwards the tapped view
        // to postDoneEvent.
        postDoneEvent(view);
    }

    /** The done icon's click, handed to the page. */
    static class DoneClickListener implements View.OnClickListener {
        /**
         * Held for the listener's lifetime, which lasts as long as the icon view that owns it.
         */
        private final MontageAdjustPageFragment fragment;

        DoneClickListener(MontageAdjustPageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // Forwards the tapped view, but postDoneEvent ignores it and only posts the loading
            // flag.
            fragment.onDoneClick(view);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the fragment system attaches the root returned below to the
        // container.
        binding = DataBindingUtil.inflate(inflater, ResLAYOUT.item_montage_adjust_page, container, false);
        // Both view models are scoped to the activity. This page shares them, and their LiveData,
        // with the other montage pages and the host.
        adjustViewModel = ViewModelProviders.of((FragmentActivity) mActivity).get(MontageDressUpViewModel.class);
        sessionViewModel = ViewModelProviders.of((FragmentActivity) mActivity).get(MontageViewModel.class);
        // This root becomes the fragment's view, and onViewCreated receives it next.
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding and its listeners belong to the destroyed view. The flag is cleared so that
        // a new view is treated as unbound until bindSeekBarListeners runs again.
        listenersBound = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first, because it sets paramRange and personalData, which restoreSeekBars and
        // every apply* method read.
        initProgressBars();
        // Comes after initProgressBars, so the midpoint setProgress calls there run before any
        // listener exists.
        bindSeekBarListeners();
    }

    @Override
    public void onPageReset() {

    }

    /**
     * 绑定 SeekBar 变化监听
     */
    private void bindSeekBarListeners() {
        // First slider sets the scale for every type. Each slider applies live only on
        // touch-flagged changes and applies again on release.
        binding.firstSeekBar.addListener(new XSeekBar.ProgressListener() {
            @Override
            public void onTouchDown(int i, float v) {
            }

            @Override
            public void onProgressChanged(int i, float v, boolean b) {
            }

            @Override
            public void onProgressChanging(int progress, float v, boolean isTouch) {
                // Only drags made by the user count. Progress set from code, such as the midpoints
                // or restored values, must not push a transform or mark the state dirty.
                if (isTouch) {
                    applyScale(progress);
                }
            }

            @Override
            public void onTouchRelease(int progress, float v, boolean b) {
                // Release applies the final value even when it is not a touch-flagged change, so
                // the last position is always committed.
                applyScale(progress);
            }
        });

        // Second slider sets the vertical offset, except for the face, where applyYOffset treats
        // it as a width percentage.
        binding.secondSeekBar.addListener(new XSeekBar.ProgressListener() {
            @Override
            public void onTouchDown(int i, float v) {
            }

            @Override
            public void onProgressChanged(int i, float v, boolean b) {
            }

            @Override
            public void onProgressChanging(int progress, float v, boolean isTouch) {
                if (isTouch) {
                    // Same touch rule as the first slider, routed to applyYOffset.
                    applyYOffset(progress);
                }
            }

            @Override
            public void onTouchRelease(int progress, float v, boolean b) {
                // Applies the final position on release, like the first slider.
                applyYOffset(progress);
            }
        });

        // Third slider sets the horizontal offset. Only eyes and eyebrows act on it, because
        // applyXOffset has no other case and the row is hidden for other types.
        binding.thirdSeekBar.addListener(new XSeekBar.ProgressListener() {
            @Override
            public void onTouchDown(int i, float v) {
            }

            @Override
            public void onProgressChanged(int i, float v, boolean b) {

            }

            @Override
            public void onProgressChanging(int progress, float v, boolean isTouch) {
                if (isTouch) {
                    applyXOffset(progress);
                }
            }

            @Override
            public void onTouchRelease(int progress, float v, boolean b) {
                applyXOffset(progress);
            }
        });

        // A new listener is set each time a view is built, because each view has its own binding.
        binding.iconImage.setOnClickListener(new DoneClickListener(this));

        listenersBound = true;
        // Restoring runs after the listeners are attached. The setProgress calls it makes are not
        // touches, and onProgressChanged is empty, so restoring the sliders posts no transform
        // commands.
        restoreSeekBars();
    }

    /**
     * 初始化 SeekBar 边界
     */
    private void initProgressBars() {
        // The personal data is fetched once per view. Every apply* call writes its computed scale
        // and move values into it.
        personalData = MontageStateManager.getInstance().getPersonalData();
        // Rebuilt for every new view from the current function type.
        paramRange = MontageConfigManager.buildAdjustParams(getFunctionType());
        // The first two rows are always visible; only the third depends on the type.
        binding.firstRow.setVisibility(View.VISIBLE);
        binding.secondRow.setVisibility(View.VISIBLE);
        binding.middleLabel.setText(paramRange.primaryLabel);
        binding.leftValueText.setText(paramRange.secondaryLabel);
        // Bounds are set before the midpoint progress that is set further down.
        binding.firstSeekBar.setMinProgress(paramRange.primaryRange[0]);
        binding.firstSeekBar.setMaxProgress(paramRange.primaryRange[1]);
        binding.secondSeekBar.setMinProgress(paramRange.secondaryRange[0]);
        binding.secondSeekBar.setMaxProgress(paramRange.secondaryRange[1]);
        // Both sliders mark a center point at half their width, which is where the midpoint
        // progress set below sits.
        binding.firstSeekBar.setEnableCenterPoint(true);
        binding.firstSeekBar.setCenterPointPercent(.5f);
        binding.secondSeekBar.setEnableCenterPoint(true);
        binding.secondSeekBar.setCenterPointPercent(.5f);
        // The slider starts at the midpoint of its range, using integer division. A range of
        // 50..150 gives 100, and -10..9 gives 0. This matches the 0.5 center point marked above.
        binding.firstSeekBar.setProgress((paramRange.primaryRange[0] + paramRange.primaryRange[1]) / 2);
        // Same midpoint rule for the second range: 80..120 gives 100.
        binding.secondSeekBar.setProgress((paramRange.secondaryRange[0] + paramRange.secondaryRange[1]) / 2);

        // 5: eyebrows, 4: eyes
        if (getFunctionType() == 5 ||
                getFunctionType() == 4) {
            // tertiaryRange and tertiaryLabel are read only in this branch.
            binding.thirdRow.setVisibility(View.VISIBLE);
            binding.rightValueText.setText(paramRange.tertiaryLabel);
            binding.thirdSeekBar.setMinProgress(paramRange.tertiaryRange[0]);
            binding.thirdSeekBar.setMaxProgress(paramRange.tertiaryRange[1]);
            binding.thirdSeekBar.setEnableCenterPoint(true);
            binding.thirdSeekBar.setCenterPointPercent(.5f);
            // The third slider also starts at its midpoint, using the same integer division as the
            // others.
            binding.thirdSeekBar.setProgress((paramRange.tertiaryRange[0] + paramRange.tertiaryRange[1]) / 2);
        } else {
            // GONE keeps the view in the layout but gives it no space.
            binding.thirdRow.setVisibility(View.GONE);
        }
    }

    /**
     * 提交是否使用确认
     */
    private void postDoneEvent(View view) {
        // Confirming only posts a loading flag. The host observing loadingLiveData decides what
        // happens next.
        adjustViewModel.getLoadingLiveData().postValue(true);
    }

    /**
     * 放缩处理
     */
    private void applyScale(int progress) {
        // The state is marked dirty before the switch, so even a type with no matching case counts
        // as changed.
        MontageStateManager.getInstance().setDirty(true);
        // The raw progress is shown as a percentage before any type check, so 120 displays as
        // 120%.
        binding.topLabel.setText(progress + "%");
        double scale, oriSizeX, oriMouthSizeY, oriMoustacheSizeX;
        // Cases are function types; for a type with no case, only the label and the dirty flag
        // change.
        switch (getFunctionType()) {
            case 5: { // eyebrows
                MontageAdjustParamsBean.EyeBrowsParams eyeBrowsParams = adjustParams.eyeBrowsParams;
                // Progress is a percentage: 120 becomes 1.2 and 85 becomes 0.85.
                scale = progress / 100.0;
                // The factor is stored back into the shared params so restoreSeekBars can rebuild
                // the slider after the view is recreated.
                eyeBrowsParams.scaleFactor = scale;
                oriSizeX = eyeBrowsParams.oriSizeX;
                // Both axes use one factor, which keeps proportions: oriSizeX 40 and oriSizeY 20
                // at scale 1.2 give 48 by 24.
                oriSizeX *= scale;
                oriMouthSizeY = eyeBrowsParams.oriSizeY;
                oriMouthSizeY *= scale;
                personalData.getEyebrow().setScalex(oriSizeX);
                personalData.getEyebrow().setScaley(oriMouthSizeY);
                // Posts the change relative to the previous factor, not the absolute scale. For
                // example, a lastScaleFactor of 1.0 and progress 120 post 1.2, while a
                // lastScaleFactor of 1.2 and progress 120 post 1.0. The stored model sizes, by
                // contrast, are absolute: oriSize times scale.
                postAdjustEvent(4, eyeBrowsParams.scaleFactor / eyeBrowsParams.lastScaleFactor);
                break;
            }
            case 4: { // eyes
                // Same steps as the eyebrow case, applied to the eye params and the eye model.
                MontageAdjustParamsBean.EyeParams eyeParams = adjustParams.eyeParams;
                scale = progress / 100.0;
                eyeParams.scaleFactor = scale;
                oriSizeX = eyeParams.oriSizeX;
                oriSizeX *= scale;
                oriMouthSizeY = eyeParams.oriSizeY;
                oriMouthSizeY *= scale;
                personalData.getEye().setScalex(oriSizeX);
                personalData.getEye().setScaley(oriMouthSizeY);
                // Eyes share transform type 4 with eyebrows, mouth and nose; the function type
                // sent along with it tells them apart.
                postAdjustEvent(4, eyeParams.scaleFactor / eyeParams.lastScaleFactor);
                break;
            }
            case 6: { // mouth
                MontageAdjustParamsBean.MouthParams mouthParams = adjustParams.mouthParams;
                scale = progress / 100.0;
                // Stored before the post, so the ratio below uses the new factor.
                mouthParams.scaleFactor = scale;
                oriSizeX = mouthParams.oriSizeX;
                oriSizeX *= scale;
                oriMouthSizeY = mouthParams.oriSizeY;
                oriMouthSizeY *= scale;
                // Scaling the mouth also scales the mustache's width, but not its height.
                oriMoustacheSizeX = adjustParams.moustacheParams.oriSizeX;
                oriMoustacheSizeX *= scale;
                personalData.getMouth().setScalex(oriSizeX);
                personalData.getMouth().setScaley(oriMouthSizeY);
                personalData.getMustache().setScalex(oriMoustacheSizeX);
                // Reads the same mouthParams again; the ratio is scaleFactor over lastScaleFactor,
                // as for eyes and eyebrows.
                MontageAdjustParamsBean.MouthParams mouthParams1 = adjustParams.mouthParams;
                postAdjustEvent(4, mouthParams1.scaleFactor / mouthParams1.lastScaleFactor);
                break;
            }
            case 2: { // face
                MontageAdjustParamsBean.FaceParams params = adjustParams.faceParams;
                scale = progress / 100.0;
                // Progress 110 stores a scaleFactorY of 1.1, which is written to the model and
                // posted unchanged.
                params.scaleFactorY = scale;
                // Only the height is set here; the width comes from the second slider through
                // applyYOffset.
                personalData.getFace().setScaley(scale);
                // Face height is the one scale posted as an absolute factor with transform type 3,
                // not as a ratio to a last value.
                postAdjustEvent(3, params.scaleFactorY);
                break;
            }
            case 909: { // nose
                MontageAdjustParamsBean.NoseParams noseParams = adjustParams.noseParams;
                scale = progress / 100.0;
                noseParams.scaleFactor = scale;
                oriSizeX = noseParams.oriSizeX;
                oriMouthSizeY = noseParams.oriSizeY;
                // The ratio is taken against lastScaleFactor: a last factor of 1.1 with progress
                // 110 gives 1.0.
                double factor = scale / noseParams.lastScaleFactor;
                personalData.getNose().setScalex(oriSizeX * scale);
                personalData.getNose().setScaley(oriMouthSizeY * scale);
                // This is the last case, so leaving the switch needs no break.
                postAdjustEvent(4, factor);
            }
        }
    }

    /**
     * y 轴偏移处理
     */
    private void applyYOffset(int progress) {
        // As in applyScale, dirty is set on every call, whatever the type.
        MontageStateManager.getInstance().setDirty(true);
        double offset;
        String label;
        // A type without a case only marks the state dirty; no label changes and nothing is
        // posted.
        switch (getFunctionType()) {
            case 5: { // eyebrows
                // Positive values get a plus sign: 15 shows +15, -15 stays -15, and 0 shows 0.
                label = progress > 0 ? "+" + progress : progress + "";
                binding.bottomLabel.setText(label);
                MontageAdjustParamsBean.EyeBrowsParams eyeBrowsParams = adjustParams.eyeBrowsParams;
                // The slider value becomes a model offset by dividing by secondaryStep. A progress
                // of 20 with a step of 10 gives 2.0, and a progress of -20 gives -2.0.
                offset = progress / paramRange.secondaryStep;
                // Stored so restoreSeekBars can multiply it back by secondaryStep.
                eyeBrowsParams.yOffset = offset;
                double y = eyeBrowsParams.oriMoveY;
                // The offset is subtracted from the original Y. Moving the slider up therefore
                // lowers movey. The X offset further down is added instead.
                y -= offset;
                personalData.getEyebrow().setMovey(y);
                // Posts the change from the last offset, not the offset itself: yOffset 2.0 after
                // a lastYOffset of 1.5 posts 0.5.
                postAdjustEvent(5,
                        eyeBrowsParams.yOffset - eyeBrowsParams.lastYOffset);
                break;
            }
            case 4: { // eyes
                label = progress > 0 ? "+" + progress : progress + "";
                binding.bottomLabel.setText(label);
                MontageAdjustParamsBean.EyeParams eyeParams = adjustParams.eyeParams;
                // Same mapping and sign handling as the eyebrow case.
                offset = progress / paramRange.secondaryStep;
                eyeParams.yOffset = offset;
                double y = eyeParams.oriMoveY;
                y -= offset;
                personalData.getEye().setMovey(y);
                postAdjustEvent(5,
                        eyeParams.yOffset - eyeParams.lastYOffset);
                break;
            }
            case 6: { // mouth
                label = progress > 0 ? "+" + progress : progress + "";
                binding.bottomLabel.setText(label);
                MontageAdjustParamsBean.MouthParams mouthParams = adjustParams.mouthParams;
                offset = progress / paramRange.secondaryStep;
                mouthParams.yOffset = offset;
                // The mouth and mustache move by the same offset, each measured from its own
                // original Y.
                double y = mouthParams.oriMoveY;
                double moustacheMoveY = adjustParams.moustacheParams.oriMoveY;
                y -= offset;
                moustacheMoveY -= offset;
                // Mustache and mouth are both written before the single post, which carries only
                // the mouth's change.
                personalData.getMustache().setMovey(moustacheMoveY);
                personalData.getMouth().setMovey(y);
                MontageAdjustParamsBean.MouthParams mouthParams1 = adjustParams.mouthParams;
                postAdjustEvent(5,
                        mouthParams1.yOffset - mouthParams1.lastYOffset);
                break;
            }
            case 2: { // face
                // For the face, the second slider is a width percentage, not an offset. Its label
                // shows "%" and no sign.
                adjustParams.faceParams.scaleFactorX = progress / 100D;
                binding.bottomLabel.setText(progress + "%");
                MontageAdjustParamsBean.FaceParams faceParams = adjustParams.faceParams;
                // With oriSizeX 300 and progress 90, scaleFactorX is 0.9 and the face width
                // becomes 270.
                double oriSizeX = faceParams.oriSizeX;
                // Read back from the field just set, so it equals progress / 100.
                double factor = faceParams.scaleFactorX;
                oriSizeX *= factor;

                // Face width also scales mustache2's width by the same factor, so the two stay
                // matched.
                double moustache2OriSizeX = adjustParams.moustache2Params.oriSizeX;
                moustache2OriSizeX *= factor;
                personalData.getMustache2().setScalex(moustache2OriSizeX);
                personalData.getFace().setScalex(oriSizeX);
                MontageAdjustParamsBean.FaceParams faceParams1 = adjustParams.faceParams;
                // Width is posted as a ratio to lastScaleFactorX, with transform type 2.
                postAdjustEvent(2,
                        faceParams1.scaleFactorX / faceParams1.lastScaleFactorX);
                break;
            }

            case 909: { // nose
                label = progress > 0 ? "+" + progress : progress + "";
                binding.bottomLabel.setText(label);
                MontageAdjustParamsBean.NoseParams noseParams = adjustParams.noseParams;
                // The nose follows the eyebrow mapping. Its third row is hidden, so only the Y
                // change is posted.
                offset = progress / paramRange.secondaryStep;
                noseParams.yOffset = offset;
                double y = noseParams.oriMoveY;
                y -= offset;
                personalData.getNose().setMovey(y);
                MontageAdjustParamsBean.NoseParams noseParams1 = adjustParams.noseParams;
                postAdjustEvent(5,
                        noseParams1.yOffset - noseParams1.lastYOffset);
                break;
            }
        }
    }

    /**
     * x 轴移动处理
     */
    private void applyXOffset(int progress) {
        // This plain text is overwritten with a signed label for eyes and eyebrows. Any other type
        // keeps the unsigned number.
        binding.centerValueText.setText(progress + "");
        // Dirty is set even for types that have no X case here, although their third row is
        // hidden.
        MontageStateManager.getInstance().setDirty(true);
        double x;
        String label;
        switch (getFunctionType()) {
            case 4: { // eyes
                // Eyes use the same sign rule as the Y labels, so 30 shows +30.
                label = progress > 0 ? "+" + progress : progress + "";
                binding.centerValueText.setText(label);
                MontageAdjustParamsBean.EyeParams eyeParams = adjustParams.eyeParams;
                // Same mapping as the Y offset, but using tertiaryStep and adding the offset to
                // oriMoveX.
                x = progress / paramRange.tertiaryStep;
                eyeParams.xOffset = x;
                // Added to the original X: progress 30 with a tertiaryStep of 10 and an oriMoveX
                // of 100 gives a movex of 103.
                x += eyeParams.oriMoveX;
                personalData.getEye().setMovex(x);
                MontageAdjustParamsBean.EyeParams eyeParams1 = adjustParams.eyeParams;
                // Type 6 carries the X change: an xOffset of 3.0 after a lastXOffset of 2.0 posts
                // 1.0.
                postAdjustEvent(6,
                        eyeParams1.xOffset - eyeParams1.lastXOffset);
                break;
            }
            case 5: { // eyebrows
                label = progress > 0 ? "+" + progress : progress + "";
                binding.centerValueText.setText(label);
                MontageAdjustParamsBean.EyeBrowsParams eyeBrowsParams = adjustParams.eyeBrowsParams;
                // Same mapping as the eye case, applied to the eyebrow params and model.
                x = progress / paramRange.tertiaryStep;
                eyeBrowsParams.xOffset = x;
                x += eyeBrowsParams.oriMoveX;
                personalData.getEyebrow().setMovex(x);
                MontageAdjustParamsBean.EyeBrowsParams eyeBrowsParams1 = adjustParams.eyeBrowsParams;
                postAdjustEvent(6,
                        eyeBrowsParams1.xOffset - eyeBrowsParams1.lastXOffset);
                break;
            }
        }
    }


    /**
     * 通知View更新数据
     */
    private void postAdjustEvent(int transType, double value) {
        // Converts a transform type, the current function type and a value into the tag list that
        // the view observes through tagsLiveData. postValue lets this run off the main thread.
        List tags = MontageStateManager.buildTransformCommands(transType, getFunctionType(), value);
        // The raw List goes straight to postValue, so its element type is not checked here.
        adjustViewModel.getTagsLiveData().postValue(tags);
    }

    /**
     * 恢复上一次的值
     */
    private void restoreSeekBars() {
        // Loads the saved parameters that every apply* method writes into. Those methods
        // dereference adjustParams without a null check, so they depend on this running first.
        // When it returns early here, the sliders keep the midpoints set in initProgressBars.
        adjustParams = MontageStateManager.getInstance().getAdjustParams();
        if (adjustParams == null) {
            return;
        }
        // Each case moves sliders and rewrites labels from stored values; nothing here marks the
        // state dirty or posts to adjustViewModel.
        switch (getFunctionType()) {
            case 5: // eyebrows
                MontageAdjustParamsBean.EyeBrowsParams eyeBrowsParams = adjustParams.eyeBrowsParams;
                int scaleProgress = (int) (eyeBrowsParams.scaleFactor * 100);
                // This reverses the apply* mappings, with truncation toward zero. For example, a
                // scaleFactor of 1.15 stored as 1.1499… restores as 114, not 115.
                int yOffset = (int) (eyeBrowsParams.yOffset * paramRange.secondaryStep);
                // The X value is rebuilt with tertiaryStep, reversing the division in
                // applyXOffset.
                int xOffset = (int) (eyeBrowsParams.xOffset * paramRange.tertiaryStep);
                binding.firstSeekBar.setProgress(scaleProgress);
                binding.secondSeekBar.setProgress(yOffset);
                // Eyes and eyebrows also restore the third slider. The mouth and nose cases leave
                // it at its midpoint, and its row is hidden for them.
                binding.thirdSeekBar.setProgress(xOffset);
                // Labels are rewritten here because progress set from code does not reach the
                // apply* methods that would set them.
                binding.topLabel.setText(scaleProgress + "%");
                String label = yOffset > 0 ? "+" + yOffset : yOffset + "";
                binding.bottomLabel.setText(label);
                label = xOffset > 0 ? "+" + xOffset : xOffset + "";
                binding.centerValueText.setText(label);
                break;
            case 4: // eyes
                MontageAdjustParamsBean.EyeParams eyeParams = adjustParams.eyeParams;
                // Same reconstruction as the eyebrow case, from the eye params.
                scaleProgress = (int) (eyeParams.scaleFactor * 100);
                yOffset = (int) (eyeParams.yOffset * paramRange.secondaryStep);
                xOffset = (int) (eyeParams.xOffset * paramRange.tertiaryStep);
                binding.firstSeekBar.setProgress(scaleProgress);
                binding.secondSeekBar.setProgress(yOffset);
                binding.thirdSeekBar.setProgress(xOffset);
                binding.topLabel.setText(scaleProgress + "%");
                label = yOffset > 0 ? "+" + yOffset : yOffset + "";
                binding.bottomLabel.setText(label);
                label = xOffset > 0 ? "+" + xOffset : xOffset + "";
                binding.centerValueText.setText(label);
                break;
            case 6: // mouth
                MontageAdjustParamsBean.MouthParams mouthParams = adjustParams.mouthParams;
                // Like the eye case but without an X value, matching applyXOffset, which has no
                // mouth case.
                scaleProgress = (int) (mouthParams.scaleFactor * 100);
                yOffset = (int) (mouthParams.yOffset * paramRange.secondaryStep);
                binding.firstSeekBar.setProgress(scaleProgress);
                binding.secondSeekBar.setProgress(yOffset);
                binding.topLabel.setText(scaleProgress + "%");
                label = yOffset > 0 ? "+" + yOffset : yOffset + "";
                binding.bottomLabel.setText(label);
                break;
            case 2: // face
                MontageAdjustParamsBean.FaceParams faceParams = adjustParams.faceParams;
                scaleProgress = (int) (faceParams.scaleFactorX * 100);
                // Here yOffset holds the face height percentage, not an offset, and scaleProgress
                // holds the width.
                yOffset = (int) (faceParams.scaleFactorY * 100);
                // The face axes are swapped on purpose. The first slider drives scaleFactorY and
                // the second drives scaleFactorX, matching the face cases in applyScale and
                // applyYOffset.
                binding.firstSeekBar.setProgress(yOffset);
                binding.secondSeekBar.setProgress(scaleProgress);
                binding.topLabel.setText(yOffset + "%");
                binding.bottomLabel.setText(scaleProgress + "%");
                break;
            case 909: // nose
                MontageAdjustParamsBean.NoseParams noseParams = adjustParams.noseParams;
                // Same pattern as the mouth case, applied to the nose params.
                scaleProgress = (int) (noseParams.scaleFactor * 100);
                // The nose Y offset is rebuilt with secondaryStep and truncated toward zero, like
                // the others.
                yOffset = (int) (noseParams.yOffset * paramRange.secondaryStep);
                binding.firstSeekBar.setProgress(scaleProgress);
                binding.secondSeekBar.setProgress(yOffset);
                binding.topLabel.setText(scaleProgress + "%");
                label = yOffset > 0 ? "+" + yOffset : yOffset + "";
                binding.bottomLabel.setText(label);
                break;
        }
    }

}
