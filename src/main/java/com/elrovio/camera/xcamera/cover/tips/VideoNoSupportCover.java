/*
 * Shows a text view over the camera preview only while the capture mode event reports mode 2, and
 * hides it in any other mode. The layout is inflated only when the text first needs to be shown;
 * hiding never inflates. Focus-area changes resize the text view to the camera viewport's top and
 * height, and the capture view model is fetched lazily through CaptureViewModelProvider.
 */
package com.elrovio.camera.xcamera.cover.tips;

import android.graphics.Rect;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.databinding.SingleTextBindingBase;
import com.elrovio.camera.xcamera.cover.AbsLazyCover;
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoNoSupportCover extends AbsLazyCover<SingleTextBindingBase> {

    private final Lazy captureViewModel = LazyKt.lazy(new CaptureViewModelProvider(this));

    private CameraCaptureViewModel getCaptureViewModel() {
        return (CameraCaptureViewModel) captureViewModel.getValue();
    }

    @Override
    public int getLayoutId() {
        return ResLAYOUT.cover_no_support_video;
    }

    @Override
    public void onFocusAreaChanged(@NonNull Rect fullRect, @NonNull Rect cameraViewPort) {
        super.onFocusAreaChanged(fullRect, cameraViewPort);
        SingleTextBindingBase binding = getLazyBinding();
        // Top margin and height both come from the viewport, so the text view covers exactly the
        // preview's vertical span, e.g. top 200 and height 1000 place it from 200 to 1200. Before
        // inflation, the binding is null and null is passed to the helpers.
        ViewUtils2.setTopMargin(binding != null ? binding.textView : null, cameraViewPort.top);

        binding = getLazyBinding();
        ViewUtils2.setHeight(binding != null ? binding.textView : null, cameraViewPort.height());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onAttach() {
        getCaptureViewModel().getCameraCaptureModeEvent().observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer mode) {
                // Only mode 2 inflates the layout; a null mode takes the hide branch, so unboxing
                // never sees null.
                if (mode != null && mode.intValue() == 2) {
                    inflateLazily();
                    SingleTextBindingBase binding = getLazyBinding();
                    if (binding != null) {
                        TextView textView = binding.textView;
                        if (textView != null) {
                            ViewUtils.visible(textView);
                        }
                    }
                } else {
                    // No inflateLazily here, so switching to another mode before mode 2 was ever
                    // seen leaves the layout uninflated and the binding null.
                    SingleTextBindingBase binding = getLazyBinding();
                    if (binding != null) {
                        TextView textView = binding.textView;
                        if (textView != null) {
                            ViewUtils.gone(textView);
                        }
                    }
                }
            }
        });
    }

    static final class CaptureViewModelProvider extends Lambda<CameraCaptureViewModel> implements Function0<CameraCaptureViewModel> {

        final VideoNoSupportCover owner;

        public CaptureViewModelProvider(VideoNoSupportCover cover) {
            super(0);
            this.owner = cover;
        }

        @NonNull
        @Override
        public final CameraCaptureViewModel invoke() {
            // The matching ANRTrace.a sits in finally, so it runs even when getViewModel throws.
            ANRTrace.e(40018);
            try {
                CameraCaptureViewModel cameraCaptureViewModel = owner.getViewModel(CameraCaptureViewModel.class);
                return cameraCaptureViewModel;
            }finally {
                ANRTrace.a(40018);
            }
        }
    }
}
