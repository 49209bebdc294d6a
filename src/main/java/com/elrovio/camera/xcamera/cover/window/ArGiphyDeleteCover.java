/*
 * Shows, hides and positions a trash button over the camera preview on the Giphy sticker screen.
 * View models are looked up lazily and supply the screen ratio, the screen and preview rects, the
 * bottom bar layout, and the sticker loading and empty state. A loading value of true inflates the
 * cover and shows the button, and false hides it. The button's upward shift and a matching touch
 * rectangle on the camera view model both come from computeBottomOffset. They are recomputed when
 * the bottom layout or the focus area changes. The empty state switches the button between the
 * pressed and the normal trash icon.
 */
package com.elrovio.camera.xcamera.cover.window;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.armaterial.ArGiphyMaterialViewModel;
import com.elrovio.beautyplus.databinding.CoverArGiphyDeleteBinding;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.cover.AbsLazyCover;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.util.ViewUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 垃圾桶的显示逻辑 GiphySticker页面
 *
 */
public final class ArGiphyDeleteCover extends AbsLazyCover<CoverArGiphyDeleteBinding> {

    /**
     * Each view model is resolved by getViewModel only on the first getValue, so nothing is looked
     * up until the cover first needs it. ANRTrace brackets only that first lookup.
     */
    @NonNull
    private final Lazy<BottomFunctionViewModel> bottomFunctionViewModel = LazyKt.lazy(() -> {
        ANRTrace.begin(11132);
        BottomFunctionViewModel viewModel = getViewModel(BottomFunctionViewModel.class);
        ANRTrace.end(11132);
        return viewModel;
    });
    @NonNull
    private final Lazy<CameraConfigViewModel> cameraConfigViewModel = LazyKt.lazy(() -> {
        ANRTrace.begin(33026);
        CameraConfigViewModel viewModel = getViewModel(CameraConfigViewModel.class);
        ANRTrace.end(33026);
        return viewModel;
    });
    @NonNull
    private final Lazy<ArGiphyMaterialViewModel> giphyMaterialViewModel = LazyKt.lazy(() -> {
        ANRTrace.begin(18811);
        ArGiphyMaterialViewModel viewModel = getViewModel(ArGiphyMaterialViewModel.class);
        ANRTrace.end(18811);
        return viewModel;
    });

    @NonNull
    private final Lazy<BpCameraViewModel> bpCameraViewModel = LazyKt.lazy(() -> {
        ANRTrace.begin(18996);
        BpCameraViewModel viewModel = getViewModel(BpCameraViewModel.class);
        ANRTrace.end(18996);
        return viewModel;
    });

    /**
     * Reading the value here resolves the lazy view model on first use. Later calls return the
     * same instance.
     */
    @NonNull
    public ArGiphyMaterialViewModel getGiphyMaterialViewModel() {
        ANRTrace.begin(4192);
        ArGiphyMaterialViewModel giphyMaterialViewModel1 = this.giphyMaterialViewModel.getValue();
        ANRTrace.end(4192);
        return giphyMaterialViewModel1;
    }

    @NonNull
    public BottomFunctionViewModel getBottomFunctionViewModel() {
        ANRTrace.begin(4190);
        BottomFunctionViewModel bottomFunctionViewModel1 = this.bottomFunctionViewModel.getValue();
        ANRTrace.end(4190);
        return bottomFunctionViewModel1;
    }

    @NonNull
    public BpCameraViewModel getBpCameraViewModel() {
        ANRTrace.begin(4193);
        BpCameraViewModel bpCameraViewModel1 = this.bpCameraViewModel.getValue();
        ANRTrace.end(4193);
        return bpCameraViewModel1;
    }

    @NonNull
    public CameraConfigViewModel getCameraConfigViewModel() {
        ANRTrace.begin(4191);
        CameraConfigViewModel cameraConfigViewModel1 = this.cameraConfigViewModel.getValue();
        ANRTrace.end(4191);
        return cameraConfigViewModel1;
    }

    @Override
    public void onAttach() {
        ANRTrace.begin(4194);
        // On each ratio change, the rect for that ratio is computed. Its width and height are
        // passed as a point, together with the rect itself, to setFocusPoint.
        getCameraConfigViewModel().getScreenRatioChangeEvent().observe(getCoverGroup().getMActivity(), (it) -> {
            ANRTrace.begin(39896);
            Rect rect = new Rect();
            getCameraConfigViewModel().calculateRect(it, rect);
            getBpCameraViewModel().setFocusPoint(new Point(rect.width(), rect.height()), rect);
            ANRTrace.end(39896);
        });
        // A null value is ignored. The binding is null until inflateLazily runs, so a true value
        // must inflate first. A false value never inflates, so hiding before the first show does
        // nothing.
        getGiphyMaterialViewModel().getLoading().observe(getCoverGroup().getMActivity(), (Boolean visible) -> {
            ANRTrace.begin(23810);
            if (visible != null) {
                if (visible) {
                    ArGiphyDeleteCover.this.inflateLazily();
                    CoverArGiphyDeleteBinding delete = getLazyBinding();
                    if (delete != null && delete.deleteButton != null) {
                        ViewUtils.visible(delete.deleteButton);
                    }
                } else {
                    CoverArGiphyDeleteBinding delete = getLazyBinding();
                    if (delete != null && delete.deleteButton != null) {
                        ViewUtils.gone(delete.deleteButton);
                    }
                }
            }
            ANRTrace.end(23810);
        });
        ANRTrace.end(4194);
    }

    @Override
    public int getLayoutId() {
        ANRTrace.begin(4195);
        ANRTrace.end(4195);
        return ResLAYOUT.cover_ar_giphy_delete;
    }

    @Override
    public void initView() {
        ANRTrace.begin(4196);
        ANRTrace.end(4196);
    }

    @Override
    public void initData() {
        ANRTrace.begin(4197);
        // The emitted layout value itself is not read. Only the current screen ratio drives the
        // offset, and it is negated so the button moves up from the bottom.
        getBottomFunctionViewModel().getLayoutLiveData().observe(getCoverGroup().getMActivity(), (BottomFunctionViewModel.BottomLayout it) -> {
            ANRTrace.begin(7353);
            CoverArGiphyDeleteBinding giphyDeleteBinding = getLazyBinding();
            if (giphyDeleteBinding != null && giphyDeleteBinding.deleteButton != null) {
                float translationOffset = computeTranslationOffset(ArGiphyDeleteCover.this, getCameraConfigViewModel().getScreenRatioChangeEvent().getValue());
                giphyDeleteBinding.deleteButton.setTranslationY(-translationOffset);
            }
            ANRTrace.end(7353);
        });
        // An isEmpty value of true selects the pressed trash icon, and false selects the normal
        // one. The call is skipped while the cover is not inflated.
        getGiphyMaterialViewModel().getEmpty().observe(getCoverGroup().getMActivity(), (Boolean isEmpty) -> {
            ANRTrace.begin(1523);
            if (isEmpty != null) {
                CoverArGiphyDeleteBinding giphyDeleteBinding = getLazyBinding();
                if (giphyDeleteBinding != null && giphyDeleteBinding.deleteButton != null) {
                    giphyDeleteBinding.deleteButton.setImageResource(isEmpty ? ResDRAWABLE.selfie_giphy_icon_trash_pressed : ResDRAWABLE.selfie_giphy_icon_trash);
                }
            }
            ANRTrace.end(1523);
        });
        ANRTrace.end(4197);
    }

    @Override
    public void onFocusAreaChanged(@NonNull Rect fullRect, @NonNull Rect cameraViewPort) {
        ANRTrace.begin(4199);
        super.onFocusAreaChanged(fullRect, cameraViewPort);
        // The touch area is only updated once the cover has been inflated.
        if (this.getLazyBinding() != null) {
            int width = DeviceUtils.getMinScreenSide();
            Rect rect = new Rect();
            float translationOffset = computeBottomOffset(this.getCameraConfigViewModel().getScreenRatioChangeEvent().getValue());
            // The rect is a square of 55dp centered on the shorter screen side, with its bottom at
            // fullRect.height() minus the offset. Example: width 1080, 55dp = 165px, height 2000,
            // offset 100. That gives left 540-82=458, right 622, top 1735 and bottom 1900. The
            // integer halving makes the square 164px wide.
            rect.set(width / 2 - DeviceUtils.dpToPxInt(55.0F) / 2, (int) (fullRect.height() - translationOffset - (float) DeviceUtils.dpToPxInt(55.0F)), width / 2 + DeviceUtils.dpToPxInt(55.0F) / 2, (int) (fullRect.height() - translationOffset));
            CoverArGiphyDeleteBinding giphyDeleteBinding = getLazyBinding();
            if (giphyDeleteBinding != null && giphyDeleteBinding.deleteButton != null) {
                giphyDeleteBinding.deleteButton.setTranslationY(-translationOffset);
            }
            // Puts the touch area in the same place as the translated button, so touches there
            // line up with what is drawn.
            this.getBpCameraViewModel().getTouchArea().set(rect);
        }
        ANRTrace.end(4199);
    }

    /**
     * 计算当前的位移量
     *
     * @param ratio 比例
     */
    public static float computeTranslationOffset(@NonNull ArGiphyDeleteCover arGiphyDeleteCover,
                                                 Integer ratio) {
        ANRTrace.begin(4200);
        float translationOffset = arGiphyDeleteCover.computeBottomOffset(ratio);
        ANRTrace.end(4200);
        return translationOffset;
    }

    /**
     * 计算底部滑动的距离
     */
    private float computeBottomOffset(Integer ratio) {
        ANRTrace.begin(4198);
        float offset = 0.0F;
        // Since && binds tighter than ||, this branch is taken only for a ratio of 1 or 2. A null
        // ratio or any other value leaves the offset at 0, unless it is 3.
        if (ratio != null && ratio == 2 || ratio != null && ratio == 1) {
            CameraConfigViewModel cameraConfigViewModel1 = getCameraConfigViewModel();
            // The offset is the gap between the screen bottom and the preview bottom, plus a 14dp
            // margin. Example: screen bottom 2200, preview bottom 1800 and 14dp = 42px give 442.
            offset = (float) (cameraConfigViewModel1.getScreenRect().bottom - cameraConfigViewModel1.getPreviewRect().bottom + DeviceUtils.dpToPxInt(14.0F));
        } else if (ratio != null && ratio == 3) {
            BottomFunctionViewModel bottomFunctionViewModel1 = getBottomFunctionViewModel();
            // The offset is half of the space left when the 55dp button is taken from the bottom
            // bar height, which centers the button in the bar. Example: bottomHeight 400 and 55dp
            // = 165px give 117.5.
            offset = (float) (bottomFunctionViewModel1.getLayoutConfig().bottomHeight - DeviceUtils.dpToPxInt(55.0F)) / 2.0F;
        }
        ANRTrace.end(4198);
        return offset;
    }
}
