/*
 * Shows a lazily inflated overlay of diagnostic text on the camera screen: screen metrics, CPU
 * details, camera info and API, frame rates, and the ids of the selected AR material, look, makeup
 * items and filter. Seven view models come from Lazy holders that are resolved on the first getter
 * call. initData subscribes to their LiveData with the activity as lifecycle owner and writes each
 * value into a text view. The container's vertical offset comes from offsetCalculator:
 * onFocusAreaChanged sets its range and onPreviewRectChanged samples it by scale. Any
 * bottom-layout change moves the container straight to the layout height.
 */
package com.elrovio.camera.xcamera.cover.tips;

import android.graphics.Rect;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.databinding.CoverTestTipsBinding;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.cover.AbsLazyCover;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BeautyFilterViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.NotchUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.LookMaterial;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The binding type is CoverTestTipsBinding, which getLazyBinding returns and which may be null, so
 * every direct view access below checks it first.
 */
public final class TestTipsCover extends AbsLazyCover<CoverTestTipsBinding> {
    /**
     * Each of the seven Lazy fields wraps an initializer from the constructor that calls
     * getViewModel once, on the first getter call, and caches the result for later calls.
     */
    @NonNull
    private final Lazy bpCameraViewModel;
    @NonNull
    private final Lazy bottomFunctionViewModel;
    @NonNull
    private final Lazy cameraConfigViewModel;
    @NonNull
    private final Lazy arViewModel;
    @NonNull
    private final Lazy lookViewModel;
    @NonNull
    private final Lazy makeupViewModel;
    @NonNull
    private final Lazy cameraFilterViewModel;
    /**
     * Maps a preview scale to the container's vertical translation; onFocusAreaChanged sets its
     * start and end, and onPreviewRectChanged reads it.
     */
    @NonNull
    private final FloatValuer offsetCalculator;

    /**
     * Only the initializers are built here; no getViewModel call runs during construction, and
     * each one runs on the first access to its getter.
     */
    public TestTipsCover() {
        this.bpCameraViewModel = LazyKt.lazy(new Function0<BpCameraViewModel>() {
            @NonNull
            @Override
            public BpCameraViewModel invoke() {
                ANRTrace.e(6207);
                // The lookup goes through the enclosing cover's getViewModel, so the instance
                // returned is whatever that cover resolves for the class.
                BpCameraViewModel model = TestTipsCover.this.getViewModel(BpCameraViewModel.class);
                ANRTrace.a(6207);
                return model;
            }
        });
        this.bottomFunctionViewModel = LazyKt.lazy(new Function0<BottomFunctionViewModel>() {
            @NonNull
            @Override
            public BottomFunctionViewModel invoke() {
                ANRTrace.e(26638);
                BottomFunctionViewModel model = TestTipsCover.this.getViewModel(BottomFunctionViewModel.class);
                ANRTrace.a(26638);
                return model;
            }
        });
        this.cameraConfigViewModel = LazyKt.lazy(new Function0<CameraConfigViewModel>() {
            @NonNull
            @Override
            public CameraConfigViewModel invoke() {
                ANRTrace.e(33571);
                CameraConfigViewModel model = TestTipsCover.this.getViewModel(CameraConfigViewModel.class);
                ANRTrace.a(33571);
                return model;
            }
        });
        this.arViewModel = LazyKt.lazy(new Function0<ArGroupViewModel>() {
            @NonNull
            @Override
            public ArGroupViewModel invoke() {
                ANRTrace.e(15925);
                ArGroupViewModel model = TestTipsCover.this.getViewModel(ArGroupViewModel.class);
                ANRTrace.a(15925);
                return model;
            }
        });
        this.lookViewModel = LazyKt.lazy(new Function0<LookViewModel>() {
            @NonNull
            @Override
            public LookViewModel invoke() {
                ANRTrace.e(8554);
                LookViewModel model = TestTipsCover.this.getViewModel(LookViewModel.class);
                ANRTrace.a(8554);
                return model;
            }
        });
        this.makeupViewModel = LazyKt.lazy(new Function0<MakeupViewModel>() {
            @NonNull
            @Override
            public MakeupViewModel invoke() {
                ANRTrace.e(7713);
                MakeupViewModel model = TestTipsCover.this.getViewModel(MakeupViewModel.class);
                ANRTrace.a(7713);
                return model;
            }
        });
        this.cameraFilterViewModel = LazyKt.lazy(new Function0<BeautyFilterViewModel>() {
            @NonNull
            @Override
            public BeautyFilterViewModel invoke() {
                ANRTrace.e(35732);
                BeautyFilterViewModel model = TestTipsCover.this.getViewModel(BeautyFilterViewModel.class);
                ANRTrace.a(35732);
                return model;
            }
        });
        // No range is set here; onFocusAreaChanged supplies one from the container's translation
        // and the layout height.
        this.offsetCalculator = new FloatValuer();
    }

    /**
     * Returns the display label of a makeup type, or null for types without one.
     */
    private String labelOf(int makeupType) {
        ANRTrace.e(20319);
        String label;
        // Only the eight listed type codes (3, 4, 5, 7, 9, 10, 11 and 14) have a fixed label; the
        // makeup observers use the result as the prefix of each line.
        switch (makeupType) {
            case 3:
                label = "\u53e3\u7ea2";
                break;
            case 4:
                label = "\u7709\u6bdb";
                break;
            case 5:
                label = "\u7f8e\u77b3";
                break;
            case 7:
                label = "\u773c\u5f71";
                break;
            case 9:
                label = "\u776b\u6bdb";
                break;
            case 10:
                label = "\u816e\u7ea2";
                break;
            case 11:
                label = "\u4fee\u5bb9";
                break;
            case 14:
                label = "\u67d3\u53d1";
                break;
            default:
                // Any other code yields null, which string concatenation in the makeup observers
                // prints as the text null; for example, type 6 produces a line starting with "null
                // : ".
                label = null;
                break;
        }
        ANRTrace.a(20319);
        return label;
    }

    @NonNull
    public final BpCameraViewModel getBpCameraViewModel() {
        ANRTrace.e(20306);
        // getValue runs the initializer only on the first call and returns the same instance
        // afterwards, so the cast always matches what that initializer returned.
        BpCameraViewModel value = (BpCameraViewModel) bpCameraViewModel.getValue();
        ANRTrace.a(20306);
        return value;
    }

    @NonNull
    public final BottomFunctionViewModel getBottomFunctionViewModel() {
        ANRTrace.e(20307);
        BottomFunctionViewModel value = (BottomFunctionViewModel) bottomFunctionViewModel.getValue();
        ANRTrace.a(20307);
        return value;
    }

    @NonNull
    public final CameraConfigViewModel getCameraConfigViewModel() {
        ANRTrace.e(20308);
        CameraConfigViewModel value = (CameraConfigViewModel) cameraConfigViewModel.getValue();
        ANRTrace.a(20308);
        return value;
    }

    @NonNull
    public final ArGroupViewModel getArViewModel() {
        ANRTrace.e(20309);
        ArGroupViewModel value = (ArGroupViewModel) arViewModel.getValue();
        ANRTrace.a(20309);
        return value;
    }

    @NonNull
    public final LookViewModel getLookViewModel() {
        ANRTrace.e(20310);
        LookViewModel value = (LookViewModel) lookViewModel.getValue();
        ANRTrace.a(20310);
        return value;
    }

    @NonNull
    public final MakeupViewModel getMakeupViewModel() {
        ANRTrace.e(20311);
        MakeupViewModel value = (MakeupViewModel) makeupViewModel.getValue();
        ANRTrace.a(20311);
        return value;
    }

    @NonNull
    public final BeautyFilterViewModel getCameraFilterViewModel() {
        ANRTrace.e(20312);
        BeautyFilterViewModel value = (BeautyFilterViewModel) cameraFilterViewModel.getValue();
        ANRTrace.a(20312);
        return value;
    }

    @NonNull
    public final FloatValuer getOffsetCalculator() {
        ANRTrace.e(20313);
        FloatValuer value = offsetCalculator;
        ANRTrace.a(20313);
        return value;
    }

    @Override
    public void onAttach() {
        ANRTrace.e(20320);
        // Inflation is left to the base class's lazy mechanism; the code below treats a null
        // binding as not available and skips its writes.
        inflateLazily();
        ANRTrace.a(20320);
    }

    @Override
    public int getLayoutId() {
        ANRTrace.e(20314);
        ANRTrace.a(20314);
        // This is the layout resource the base class inflates for this cover's binding.
        return ResLAYOUT.cover_test_tips;
    }

    @Override
    public void onFocusAreaChanged(@NonNull Rect fullRectF, @NonNull Rect cameraViewPort) {
        ANRTrace.e(20317);
        // The base class handles the change first, before the offset range is recomputed.
        super.onFocusAreaChanged(fullRectF, cameraViewPort);
        // The range starts at the container's current translation, or 0 if the container is
        // absent; for example, a translation of 120 with a layout height of 300 gives a range from
        // 120 to 300.
        float bottomY = getLazyBinding() != null && getLazyBinding().llContainer != null
                ? getLazyBinding().llContainer.getTranslationY() : 0F;
        // The end of the range is the camera config layout height, the same value the
        // bottom-layout observer moves the container to.
        offsetCalculator.setStartAndEnd(bottomY, getCameraConfigViewModel().getLayoutHeight());
        ANRTrace.a(20317);
    }

    @Override
    public void onPreviewRectChanged(@NonNull Rect cameraViewPort, float scale) {
        ANRTrace.e(20318);
        super.onPreviewRectChanged(cameraViewPort, scale);
        if (getLazyBinding() != null && getLazyBinding().llContainer != null) {
            // The translation follows the preview scale through offsetCalculator, so each scale
            // change places the container within the range set in onFocusAreaChanged.
            getLazyBinding().llContainer.setTranslationY(offsetCalculator.valueAt(scale));
        }
        ANRTrace.a(20318);
    }

    @Override
    public void initView() {
        ANRTrace.e(20315);
        // 12dp is converted to pixels for the container's left margin; when the binding is null,
        // null is passed as the view.
        ViewUtils2.setLeftMargin(getLazyBinding() != null ? getLazyBinding().llContainer : null, DeviceUtils.dpToPxInt(12F));
        ANRTrace.a(20315);
    }

    @Override
    public void initData() {
        ANRTrace.e(20316);
        if (getLazyBinding() != null && getLazyBinding().tvScreenInfo != null) {
            // Cached screen long side, notch presence and status bar height are set only here,
            // once, and are never refreshed by any observer.
            getLazyBinding().tvScreenInfo.setText("homeHeight:" + DeviceUtils.getCachedScreenLongSide() +
                    ",isCutout:" + NotchUtils.hasNotch() +
                    "," + "状态栏高度:" + DeviceUtils.getStatusBarHeight());
        }

        // The CPU reads run on the executor under the name readCpu, and the text returns to the
        // views via CpuInfoRunnable posting CpuInfoTextRunnable to the main thread.
        TaskExecutor.execute("readCpu", new CpuInfoRunnable(this));

        // Every observer below uses the cover group's activity as lifecycle owner, so callbacks
        // arrive only while it is started or resumed. A new observer also receives the LiveData's
        // current value if one is set.
        getBottomFunctionViewModel().getLayoutLiveData().observe(getCoverGroup().getMActivity(), new Observer<BottomFunctionViewModel.BottomLayout>() {
            @Override
            public void onChanged(BottomFunctionViewModel.BottomLayout bottomLayout) {
                ANRTrace.e(16565);
                if (getLazyBinding() != null && getLazyBinding().llContainer != null) {
                    // The emitted layout is not read; any change moves the container to the full
                    // layout height, which is the end of the offset range.
                    getLazyBinding().llContainer.setTranslationY(getCameraConfigViewModel().getLayoutHeight());
                }
                ANRTrace.a(16565);
            }
        });

        getBpCameraViewModel().getCameraInfoLiveData().observe(getCoverGroup().getMActivity(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ANRTrace.e(16650);
                // A null camera info string leaves the previously shown text in place.
                if (s != null) {
                    if (getLazyBinding() != null && getLazyBinding().tvCameraInfo != null) {
                        getLazyBinding().tvCameraInfo.setText(s);
                    }
                }
                ANRTrace.a(16650);
            }
        });

        getBpCameraViewModel().getFpsLiveData().observe(getCoverGroup().getMActivity(), new Observer<Long>() {
            @Override
            public void onChanged(Long value) {
                ANRTrace.e(5988);
                if (getLazyBinding() != null && getLazyBinding().tvInputFps != null) {
                    // A null value is concatenated as the text null rather than skipped.
                    getLazyBinding().tvInputFps.setText("Input Fps\t:\t" + value);
                }
                ANRTrace.a(5988);
            }
        });
        getBpCameraViewModel().getFrameTimeLiveData().observe(getCoverGroup().getMActivity(), new Observer<Long>() {
            @Override
            public void onChanged(Long value) {
                ANRTrace.e(5596);
                final CoverTestTipsBinding binding = getLazyBinding();
                if (binding != null && binding.tvOutputFps != null) {
                    binding.tvOutputFps.setText("Output Fps\t:\t" + value);
                }
                ANRTrace.a(5596);
            }
        });

        getArViewModel().getSelectedMaterialLiveData().observe(getCoverGroup().getMActivity(), new Observer<ArMaterial>() {
            @Override
            public void onChanged(ArMaterial value) {
                ANRTrace.e(4822);
                // With no selected material, the field shows an id of 0, so it is reset rather
                // than left showing an earlier selection.
                if (value != null) {
                    if (getLazyBinding() != null && getLazyBinding().tvArId != null) {
                        getLazyBinding().tvArId.setText("AR ID\t:\t" + value.getId());
                    }

                } else {
                    if (getLazyBinding() != null && getLazyBinding().tvArId != null) {
                        getLazyBinding().tvArId.setText("AR ID\t:\t0");
                    }
                }
                ANRTrace.a(4822);
            }
        });

        getBpCameraViewModel().getTimestampLiveData().observe(getCoverGroup().getMActivity(), new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                ANRTrace.e(14232);
                if (getLazyBinding() != null && getLazyBinding().tvArMemory != null) {
                    getLazyBinding().tvArMemory.setText("AR Memory: " + aLong + "KB");
                }
                ANRTrace.a(14232);
            }
        });
        getBpCameraViewModel().getCameraApiLiveData().observe(getCoverGroup().getMActivity(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ANRTrace.e(36881);
                // As with camera info, a null API string keeps the last shown text.
                if (s != null) {
                    if (getLazyBinding() != null && getLazyBinding().tvCameraApi != null) {
                        getLazyBinding().tvCameraApi.setText(s);
                    }
                }
                ANRTrace.a(36881);
            }
        });

        getLookViewModel().getCurrentMaterial().observe(getCoverGroup().getMActivity(), new Observer<LookMaterial>() {
            @Override
            public void onChanged(LookMaterial lookMaterial) {
                ANRTrace.e(25864);
                // A null look leaves the last id on screen; unlike the AR and filter observers,
                // there is no reset branch.
                if (lookMaterial != null) {

                    if (getLazyBinding() != null && getLazyBinding().tvLookId != null) {
                        getLazyBinding().tvLookId.setText("LOOK ID : " + lookMaterial.getOnlineId());
                    }
                }
                ANRTrace.a(25864);
            }
        });

        getMakeupViewModel().getBeautyWrappersLive().observe(getCoverGroup().getMActivity(), new Observer<SparseArray<MakeupMaterial>>() {
            @Override
            public void onChanged(SparseArray<MakeupMaterial> sparseArray) {
                ANRTrace.e(29667);
                if (sparseArray != null) {
                    // The text is rebuilt from scratch on each emission, starting with a header
                    // line; an empty array shows only the header.
                    StringBuilder builder = new StringBuilder("Makeup List : \n");
                    int size = sparseArray.size();
                    // valueAt walks entries by index, which in a SparseArray follows ascending key
                    // order, so the lines appear sorted by key.
                    for (int i = 0; i < size; i++) {
                        MakeupMaterial material = sparseArray.valueAt(i);
                        // Each line is the type label, then " : ", then the material's safe online
                        // id; a type with no label starts with null.
                        builder.append(labelOf(material.getMakeupType()) + " : " + material.getSafeOnlineId());
                        builder.append("\n");
                    }
                    // Nothing is written if the view is absent, and the built text is then
                    // discarded.
                    if (getLazyBinding() != null && getLazyBinding().tvMakeup != null) {
                        getLazyBinding().tvMakeup.setText(builder.toString()); ;
                    }
                }
                ANRTrace.a(29667);
            }
        });


        getMakeupViewModel().getOverlayWrappersLive().observe(getCoverGroup().getMActivity(), new Observer<SparseArray<MakeupMaterial>>() {
            @Override
            public void onChanged(SparseArray<MakeupMaterial> sparseArray) {
                ANRTrace.e(38939);
                if (sparseArray != null) {
                    // This uses the same layout as the makeup list, but each line shows the
                    // material's color value instead of its id and goes to tvMakeupColor.
                    StringBuilder builder = new StringBuilder("MakeupColor List : \n");
                    int size = sparseArray.size();
                    for (int i = 0; i < size; i++) {
                        MakeupMaterial material = sparseArray.valueAt(i);
                        builder.append(labelOf(material.getMakeupType()) + " : " + material.getColorOrDefault());
                        builder.append("\n");
                    }
                    if (getLazyBinding() != null && getLazyBinding().tvMakeupColor != null) {
                        getLazyBinding().tvMakeupColor.setText(builder.toString()); ;
                    }
                }
                ANRTrace.a(38939);
            }
        });

        getCameraFilterViewModel().getSelectedFilter().observe(getCoverGroup().getMActivity(), new Observer<Filter>() {
            @Override
            public void onChanged(Filter filter) {
                ANRTrace.e(22602);
                // A non-null filter shows its filter id after the label.
                if (filter != null) {
                    if (getLazyBinding() != null && getLazyBinding().tvFilterId != null) {
                        getLazyBinding().tvFilterId.setText("Filter ID : " + filter.getFilterId());
                    }
                }else {
                    // A null filter clears the id but keeps the label prefix, so a previous id
                    // does not linger.
                    if (getLazyBinding() != null && getLazyBinding().tvFilterId != null) {
                        getLazyBinding().tvFilterId.setText("Filter ID :");
                    }
                }
                ANRTrace.a(22602);
            }
        });
        ANRTrace.a(20316);
    }
}
