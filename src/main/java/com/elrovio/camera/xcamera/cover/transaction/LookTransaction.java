/*
 * Connects the look-material feature of the camera cover to its view models and download
 * repository. On attach it checks local data, schedules auto download, and routes the current
 * material to a LookMaterialObserver. It also listens for download errors and successes. A
 * successful download is applied only if it is still the selected material, after a tip with its
 * title. A router entity of type look switches the bottom panel to the Look effect and may load a
 * material by index. View models are fetched lazily on first use, and static access$ methods hand
 * the private ones to the observers.
 */
package com.elrovio.camera.xcamera.cover.transaction;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.beautyplus.router.RouterEntityKt;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.cover.AbsTransaction;
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookMaterialRepository;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel;
import com.elrovio.camera.xcamera.cover.tips.TipsViewModel;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.common.GeometryUtils;
import com.renvozo.template.bean.LookMaterial;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class LookTransaction extends AbsTransaction {
    /**
     * Each Lazy calls getViewModel only on the first getValue and returns that same instance
     * afterwards, so building the transaction looks nothing up.
     */
    private final Lazy arViewModel = LazyKt.lazy(() -> {
        ANRTrace.e(34443);
        ArGroupViewModel viewModel = getViewModel(ArGroupViewModel.class);
        ANRTrace.a(34443);
        return viewModel;
    });
    private final Lazy cameraCaptureViewModel = LazyKt.lazy(() -> {
        ANRTrace.e(27177);
        CameraCaptureViewModel viewModel = getViewModel(CameraCaptureViewModel.class);
        ANRTrace.a(27177);
        return viewModel;
    });
    @NonNull
    private final Lazy bottomFunctionViewModel = LazyKt.lazy(() -> {
        ANRTrace.e(8465);
        BottomFunctionViewModel viewModel = getViewModel(BottomFunctionViewModel.class);
        ANRTrace.a(8465);
        return viewModel;
    });
    @NonNull
    private final Lazy bpCameraViewModel = LazyKt.lazy(() -> {
        ANRTrace.e(18568);
        BpCameraViewModel viewModel = getViewModel(BpCameraViewModel.class);
        ANRTrace.a(18568);
        return viewModel;
    });
    @NonNull
    private final Lazy effectFunctionViewModel = LazyKt.lazy(() -> {
        ANRTrace.e(14713);
        EffectFunctionViewModel viewModel = getViewModel(EffectFunctionViewModel.class);
        ANRTrace.a(14713);
        return viewModel;
    });
    private final Lazy lookViewModel = LazyKt.lazy(() -> {
        ANRTrace.e(16519);
        LookViewModel viewModel = getViewModel(LookViewModel.class);
        ANRTrace.a(16519);
        return viewModel;
    });
    @NonNull
    private final Lazy makeupViewModel = LazyKt.lazy(() -> {
        ANRTrace.e(28061);
        MakeupViewModel viewModel = getViewModel(MakeupViewModel.class);
        ANRTrace.a(28061);
        return viewModel;
    });
    private final Lazy tipsViewModel = LazyKt.lazy(() -> {
        ANRTrace.e(24285);
        TipsViewModel viewModel = getViewModel(TipsViewModel.class);
        ANRTrace.a(24285);
        return viewModel;
    });

    /**
     * Public getters cast the Lazy value to its type; LookMaterialObserver calls the BpCamera and
     * Makeup ones directly, while the private getters below are reached through the access$
     * methods.
     */
    @NonNull
    public final BpCameraViewModel getBpCameraViewModel() {
        ANRTrace.e(30508);
        BpCameraViewModel bpCameraViewModel = (BpCameraViewModel) this.bpCameraViewModel.getValue();
        ANRTrace.a(30508);
        return bpCameraViewModel;
    }

    @NonNull
    public final BottomFunctionViewModel getBottomFunctionViewModel() {
        ANRTrace.e(30509);
        BottomFunctionViewModel bottomFunctionViewModel = (BottomFunctionViewModel) this.bottomFunctionViewModel.getValue();
        ANRTrace.a(30509);
        return bottomFunctionViewModel;
    }

    @NonNull
    public final EffectFunctionViewModel getEffectFunctionViewModel() {
        ANRTrace.e(30510);
        EffectFunctionViewModel effectFunctionViewModel = (EffectFunctionViewModel) this.effectFunctionViewModel.getValue();
        ANRTrace.a(30510);
        return effectFunctionViewModel;
    }

    @NonNull
    public final MakeupViewModel getMakeupViewModel() {
        ANRTrace.e(30511);
        MakeupViewModel makeupViewModel = (MakeupViewModel) this.makeupViewModel.getValue();
        ANRTrace.a(30511);
        return makeupViewModel;
    }

    private final ArGroupViewModel getArViewModel() {
        ANRTrace.e(30512);
        ArGroupViewModel arGroupViewModel = (ArGroupViewModel) this.arViewModel.getValue();
        ANRTrace.a(30512);
        return arGroupViewModel;
    }

    private final LookViewModel getLookViewModel() {
        ANRTrace.e(30513);
        LookViewModel lookViewModel = (LookViewModel) this.lookViewModel.getValue();
        ANRTrace.a(30513);
        return lookViewModel;
    }

    private final CameraCaptureViewModel getCameraCaptureViewModel() {
        ANRTrace.e(30514);
        CameraCaptureViewModel cameraCaptureViewModel = (CameraCaptureViewModel) this.cameraCaptureViewModel.getValue();
        ANRTrace.a(30514);
        return cameraCaptureViewModel;
    }

    private final TipsViewModel getTipsViewModel() {
        ANRTrace.e(30515);
        TipsViewModel tipsViewModel = (TipsViewModel) this.tipsViewModel.getValue();
        ANRTrace.a(30515);
        return tipsViewModel;
    }

    @Override
    public void onAttachTransaction() {
        ANRTrace.e(30516);
        // Local data is checked and auto download scheduled before any observer is attached, and
        // both run again on every attach.
        LookMaterialRepository lookMaterialRepository = LookMaterialRepository.INSTANCE;
        lookMaterialRepository.checkLocalData();
        lookMaterialRepository.scheduleAutoDownload();
        // Bound to the activity as lifecycle owner, so LiveData delivers only while it is started
        // and drops the observer when it is destroyed; each attach adds a new observer.
        getLookViewModel().getCurrentMaterial().observe(getCoverGroup().getMActivity(), new LookMaterialObserver(this));
        lookMaterialRepository.getDownloadCache().observeErrors(getCoverGroup().getMActivity(), getCoverGroup().getMActivity());
        // Success events carry the downloaded material; the anonymous observer below decides
        // whether to show a tip and apply it.
        lookMaterialRepository.getDownloadCache().successEvent().observe(getCoverGroup().getMActivity(), new Observer<LookMaterial>() {
            public void onChanged(LookMaterial lookMaterial) {
                ANRTrace.e(20592);
                handleMaterial(lookMaterial);
                ANRTrace.a(20592);
            }

            public final void handleMaterial(LookMaterial lookMaterial) {
                ANRTrace.e(20593);
                if (lookMaterial != null) {
                    // Only react to the download of the material that is still selected.
                    if (!Intrinsics.areEqual(LookTransaction.access$getLookViewModel(LookTransaction.this).getSelectedMaterial(), lookMaterial)) {
                        // Nulling the local makes a download of any other material fall through to
                        // the trace exit with no tip and no apply.
                        lookMaterial = null;
                    }
                    if (lookMaterial != null) {
                        // Time-limited looks get a two-line tip, the title over the time_limit
                        // text wrapped as "- text -"; others get a single-line title tip, both for
                        // 800 ms.
                        if (lookMaterial.isNeedShowTime()) {
                            TipsViewModel tipsViewModelOf = LookTransaction.access$getTipsViewModel(LookTransaction.this);
                            String title = lookMaterial.getTitle();
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("- ");
                            stringBuilder.append(ResourceUtil.getString(ResSTRING.time_limit));
                            stringBuilder.append(" -");
                            tipsViewModelOf.showMultiTip(title, stringBuilder.toString(), 800L, true);
                        } else {
                            LookTransaction.access$getTipsViewModel(LookTransaction.this).showTipData(lookMaterial.getTitle(), 800L, true);
                        }
                        // Apply, then clear the selection: with nothing selected, a later success
                        // event for the same material fails the equality check above and is
                        // ignored.
                        LookTransaction.access$getLookViewModel(LookTransaction.this).applyLook(lookMaterial);
                        LookTransaction.access$getLookViewModel(LookTransaction.this).setSelectedMaterial(null);
                    }
                }
                ANRTrace.a(20593);
            }
        });
        ANRTrace.a(30516);
    }

    @Override
    public void onEnter() {
        ANRTrace.e(30517);
        ANRTrace.a(30517);
    }

    @Override
    public void handleRouterEntity(@NonNull RouterEntity routerEntity) {
        ANRTrace.e(30518);
        // Entities whose type is not exactly "look" are ignored; the early return closes the trace
        // the same way as the normal exit.
        if (!Intrinsics.areEqual(RouterEntityKt.getType(routerEntity), "look")) {
            ANRTrace.a(30518);
            return;
        }
        // The panel switch happens even without content, so a look entity with no content still
        // opens the Look tab; content, when present, is parsed as an int index for loadMaterialAt.
        getBottomFunctionViewModel().setFunction(BottomFunction.EFFECT);
        getEffectFunctionViewModel().setEffectFunction(EffectFunction.Look);
        String content = RouterEntityKt.getContent(routerEntity);
        if (content != null) {
            getLookViewModel().loadMaterialAt(GeometryUtils.parseInt(content));
        }
        ANRTrace.a(30518);
    }

    /**
     * Static accessors let LookMaterialObserver and the anonymous success observer reach the
     * private getters; each one only forwards to its getter.
     */
    public static final ArGroupViewModel access$getArViewModel(LookTransaction lookTransaction) {
        ANRTrace.e(30520);
        ArGroupViewModel arGroupViewModel = lookTransaction.getArViewModel();
        ANRTrace.a(30520);
        return arGroupViewModel;
    }

    public static final CameraCaptureViewModel access$getCameraCaptureViewModel(LookTransaction lookTransaction) {
        ANRTrace.e(30519);
        CameraCaptureViewModel cameraCaptureViewModel = lookTransaction.getCameraCaptureViewModel();
        ANRTrace.a(30519);
        return cameraCaptureViewModel;
    }

    public static final LookViewModel access$getLookViewModel(LookTransaction lookTransaction) {
        ANRTrace.e(30521);
        LookViewModel lookViewModel = lookTransaction.getLookViewModel();
        ANRTrace.a(30521);
        return lookViewModel;
    }

    public static final TipsViewModel access$getTipsViewModel(LookTransaction lookTransaction) {
        ANRTrace.e(30522);
        TipsViewModel tipsViewModel = lookTransaction.getTipsViewModel();
        ANRTrace.a(30522);
        return tipsViewModel;
    }
}
