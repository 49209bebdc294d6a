/*
 * Connects the camera cover's view models to the host activity and reacts to their events. Five
 * view models are created lazily through getViewModel. onAttachTransaction registers LiveData
 * observers for photo/movie mode switches, capture results, fast-capture status and capture-mode
 * changes. A switch to photo or movie re-checks the currently applied AR material. Each
 * fast-capture status value is handed to the A/B test manager as a dialog request, and every
 * capture-mode change is reported to analytics. Router entities whose last path segment names
 * video or movie set the capture mode. The static ...Of helpers let the anonymous observers reach
 * this class's private members.
 */
package com.elrovio.camera.xcamera.cover.transaction;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.abtest.ABTestManager;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.camera.ArMaterialHelper;
import com.elrovio.camera.arads.ArAdManager;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.FastCaptureViewModel;
import com.elrovio.camera.xcamera.cover.AbsTransaction;
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel;
import com.elrovio.material.BeautyMaterialManager;
import com.elrovio.repository.XRepository;
import com.elrovio.statistics.AnalyticsAgent2;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CameraTransaction extends AbsTransaction {
    /**
     * Each Lazy runs its factory only on the first getValue, so the constructor performs no
     * view-model lookups. LazyKt.lazy uses its default synchronized mode, so each factory runs at
     * most once.
     */
    @NonNull
    private final Lazy cameraCaptureViewModel;
    @NonNull
    private final Lazy bpCameraViewModel;
    private final Lazy fastCaptureViewModel;
    private final Lazy arViewModel;
    private final Lazy lookViewModel;

    public CameraTransaction() {
        // Each factory has the same shape: invoke delegates to createViewModel, which casts the
        // result of getViewModel to the requested class. The other four factories follow this
        // pattern.
        this.cameraCaptureViewModel = LazyKt.lazy(new Function0<CameraCaptureViewModel>() {
            @NonNull
            public final CameraCaptureViewModel createViewModel() {
                ANRTrace.e(36019);
                CameraCaptureViewModel cameraCaptureViewModel = (CameraCaptureViewModel) getViewModel(CameraCaptureViewModel.class);
                ANRTrace.a(36019);
                return cameraCaptureViewModel;
            }

            @Override
            public CameraCaptureViewModel invoke() {
                ANRTrace.e(36018);
                CameraCaptureViewModel cameraCaptureViewModel = createViewModel();
                ANRTrace.a(36018);
                return cameraCaptureViewModel;
            }
        });
        this.bpCameraViewModel = LazyKt.lazy(new Function0<BpCameraViewModel>() {
            @NonNull
            public final BpCameraViewModel createViewModel() {
                ANRTrace.e(9131);
                BpCameraViewModel bpCameraViewModel = (BpCameraViewModel) getViewModel(BpCameraViewModel.class);
                ANRTrace.a(9131);
                return bpCameraViewModel;
            }

            @Override
            public BpCameraViewModel invoke() {
                ANRTrace.e(9130);
                BpCameraViewModel bpCameraViewModel = createViewModel();
                ANRTrace.a(9130);
                return bpCameraViewModel;
            }
        });
        this.fastCaptureViewModel = LazyKt.lazy(new Function0<FastCaptureViewModel>() {
            @NonNull
            public final FastCaptureViewModel createViewModel() {
                ANRTrace.e(17683);
                FastCaptureViewModel fastCaptureViewModel = (FastCaptureViewModel) getViewModel(FastCaptureViewModel.class);
                ANRTrace.a(17683);
                return fastCaptureViewModel;
            }

            @Override
            public FastCaptureViewModel invoke() {
                ANRTrace.e(17682);
                FastCaptureViewModel fastCaptureViewModel = createViewModel();
                ANRTrace.a(17682);
                return fastCaptureViewModel;
            }
        });
        this.arViewModel = LazyKt.lazy(new Function0<ArGroupViewModel>() {
            @NonNull
            public final ArGroupViewModel createViewModel() {
                ANRTrace.e(20734);
                ArGroupViewModel arGroupViewModel = (ArGroupViewModel) getViewModel(ArGroupViewModel.class);
                ANRTrace.a(20734);
                return arGroupViewModel;
            }

            @Override
            public ArGroupViewModel invoke() {
                ANRTrace.e(20733);
                ArGroupViewModel arGroupViewModel = createViewModel();
                ANRTrace.a(20733);
                return arGroupViewModel;
            }
        });
        this.lookViewModel = LazyKt.lazy(new Function0<LookViewModel>() {
            @NonNull
            public final LookViewModel createViewModel() {
                ANRTrace.e(26480);
                LookViewModel lookViewModel = (LookViewModel) getViewModel(LookViewModel.class);
                ANRTrace.a(26480);
                return lookViewModel;
            }

            @Override
            public LookViewModel invoke() {
                ANRTrace.e(26479);
                LookViewModel lookViewModel = createViewModel();
                ANRTrace.a(26479);
                return lookViewModel;
            }
        });
    }

    /**
     * The first call to this getter creates the view model; later calls return the same cached
     * instance.
     */
    @NonNull
    public final CameraCaptureViewModel getCameraCaptureViewModel() {
        ANRTrace.e(39353);
        CameraCaptureViewModel value = (CameraCaptureViewModel) this.cameraCaptureViewModel.getValue();
        ANRTrace.a(39353);
        return value;
    }

    @NonNull
    public final BpCameraViewModel getBpCameraViewModel() {
        ANRTrace.e(39354);
        BpCameraViewModel value = (BpCameraViewModel) this.bpCameraViewModel.getValue();
        ANRTrace.a(39354);
        return value;
    }

    /**
     * This getter is private, but the observers in onAttachTransaction reach it through
     * fastCaptureViewModelOf.
     */
    private final FastCaptureViewModel getFastCaptureViewModel() {
        ANRTrace.e(39355);
        FastCaptureViewModel value = (FastCaptureViewModel) this.fastCaptureViewModel.getValue();
        ANRTrace.a(39355);
        return value;
    }

    private final ArGroupViewModel getArViewModel() {
        ANRTrace.e(39356);
        ArGroupViewModel value = (ArGroupViewModel) this.arViewModel.getValue();
        ANRTrace.a(39356);
        return value;
    }

    private final LookViewModel getLookViewModel() {
        ANRTrace.e(39357);
        LookViewModel value = (LookViewModel) this.lookViewModel.getValue();
        ANRTrace.a(39357);
        return value;
    }

    /**
     * Every observer is bound to the activity from the cover group, so it stops receiving events
     * when that lifecycle ends. Each call registers new observer instances, so calling this twice
     * would deliver every event twice.
     */
    @Override
    public void onAttachTransaction() {
        ANRTrace.e(39358);
        getCameraCaptureViewModel().getCameraVideoChangeEvent().observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                ANRTrace.e(14043);
                handleValue(integer);
                ANRTrace.a(14043);
            }

            public final void handleValue(Integer num) {
                ANRTrace.e(14044);
                // Only movie or photo mode re-checks the AR material. A null value or any other
                // mode skips the block.
                if ((num != null && num.intValue() == CameraCaptureViewModel.Companion.getModeMovie()) || (num != null && num.intValue() == CameraCaptureViewModel.Companion.getModePhoto())) {
                    // getValue reads the latest applied material without subscribing. If no
                    // material has been applied yet, it is null and nothing happens.
                    ArMaterial value = (ArMaterial) CameraTransaction.arViewModelOf(CameraTransaction.this).getApplyArEvent().getValue();
                    if (value != null) {
                        Intrinsics.checkNotNullExpressionValue(value, "it");
                        CameraTransaction.applyArMaterialOf(CameraTransaction.this, value);
                    }
                }
                ANRTrace.a(14044);
            }
        });
        BpCameraViewModel bpCameraViewModel = getBpCameraViewModel();
        // Capture results are handled by a separate observer class that receives this transaction.
        bpCameraViewModel.getCaptureResultLiveData().observe(getCoverGroup().getMActivity(), new CameraTransactionCaptureResultObserver(this));
        getFastCaptureViewModel().getStatusLiveData().observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                ANRTrace.e(23734);
                handleValue(integer);
                ANRTrace.a(23734);
            }

            public final void handleValue(Integer num) {
                ANRTrace.e(23735);
                CameraTransaction cameraTransaction = CameraTransaction.this;
                // This throws if the status LiveData ever emits null, so the status value must
                // always be set to a real integer.
                Intrinsics.checkNotNullExpressionValue(num, "it");
                CameraTransaction.showDialogOf(cameraTransaction, num.intValue());
                ANRTrace.a(23735);
            }
        });
        getCameraCaptureViewModel().getCameraCaptureModeEvent().observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                ANRTrace.e(39461);
                handleValue(integer);
                ANRTrace.a(39461);
            }

            public final void handleValue(Integer num) {
                ANRTrace.e(39462);
                // Mode statistics are reported for every emission, including null. Mode 3
                // additionally logs the "selfie_movie" event.
                CameraTransaction.this.getCameraCaptureViewModel().reportModeStatistics();
                if (num != null && num.intValue() == 3) {
                    AnalyticsAgent2.logSimpleEvent("selfie_movie");
                }
                ANRTrace.a(39462);
            }
        });
        // This runs after all observers are registered, so any values the repositories publish in
        // response can reach them.
        XRepository.INSTANCE.notifyRepositories(3);
        ANRTrace.a(39358);
    }

    @Override
    public void onEnter() {
        ANRTrace.e(39359);
        ANRTrace.a(39359);
    }

    @Override
    public void onRouterEntity(@NonNull RouterEntity routerEntity) {
        ANRTrace.e(39360);
        Intrinsics.checkNotNullParameter(routerEntity, "routerEntity");
        // A missing last path segment leaves the mode unchanged.
        String lastPathSegment = routerEntity.getLastPathSegment();
        if (lastPathSegment != null) {
            // The hash code is compared first, and equals then confirms the match. Only the exact
            // segments "m_video" (mode 2) and "m_movie" (mode 3) change the mode; any other
            // segment is ignored.
            int hashCode = lastPathSegment.hashCode();
            if (hashCode != 777510110) {
                if (hashCode == 785625641 && lastPathSegment.equals("m_video")) {
                    getCameraCaptureViewModel().setMode(2);
                }
            } else if (lastPathSegment.equals("m_movie")) {
                getCameraCaptureViewModel().setMode(3);
            }
        }
        ANRTrace.a(39360);
    }

    @Override
    public void handleRouterEntity(@NonNull RouterEntity routerEntity) {
        ANRTrace.e(39361);
        // Beyond the null check on the parameter, router entities need no handling here; mode
        // routing happens in onRouterEntity.
        Intrinsics.checkNotNullParameter(routerEntity, "routerEntity");
        ANRTrace.a(39361);
    }

    /**
     * Only group materials are processed, and non-group materials are left as they are. For a
     * group material, it is unregistered by number and marked as used for ads. If it is also
     * flagged isNoRealPay and its paid-info number has not been purchased, the applied AR material
     * is cleared by passing null.
     */
    private final void applyArMaterial(ArMaterial arMaterial) {
        ANRTrace.e(39362);
        if (ArMaterialHelper.isGroupMaterial(arMaterial)) {
            BeautyMaterialManager.getInstance().unregisterMaterial(arMaterial.getNumber());
            ArAdManager.getInstance().markMaterialUsed(arMaterial);
            if (arMaterial.isNoRealPay() && !BeautyMaterialManager.getInstance().isPurchased(arMaterial.getArMaterialPaidInfoNumber())) {
                getArViewModel().applyMaterial(null);
            }
        }
        ANRTrace.a(39362);
    }

    private final void showDialog(int i) {
        ANRTrace.e(39363);
        // The raw fast-capture status value is passed straight through as the test argument.
        // Because the dialog listener is an empty implementation, closing the dialog triggers
        // nothing back in this class.
        ABTestManager.getInstance().showTest(getCoverGroup().getMActivity(), i, new CameraTransactionEmptyDialogListener(), false);
        ANRTrace.a(39363);
    }

    /**
     * The static ...Of helpers forward to private members so the anonymous observer classes can
     * call them. Only applyArMaterialOf, arViewModelOf and showDialogOf are used in the code shown
     * here.
     */
    public static final void applyArMaterialOf(CameraTransaction cameraTransaction, ArMaterial arMaterial) {
        ANRTrace.e(39365);
        cameraTransaction.applyArMaterial(arMaterial);
        ANRTrace.a(39365);
    }

    public static final ArGroupViewModel arViewModelOf(CameraTransaction cameraTransaction) {
        ANRTrace.e(39364);
        ArGroupViewModel arViewModel = cameraTransaction.getArViewModel();
        ANRTrace.a(39364);
        return arViewModel;
    }

    public static final FastCaptureViewModel fastCaptureViewModelOf(CameraTransaction cameraTransaction) {
        ANRTrace.e(39366);
        FastCaptureViewModel fastCaptureViewModel = cameraTransaction.getFastCaptureViewModel();
        ANRTrace.a(39366);
        return fastCaptureViewModel;
    }

    public static final LookViewModel lookViewModelOf(CameraTransaction cameraTransaction) {
        ANRTrace.e(39367);
        LookViewModel lookViewModel = cameraTransaction.getLookViewModel();
        ANRTrace.a(39367);
        return lookViewModel;
    }

    /**
     * The status value reaches showDialog unchanged; the helper adds no checks or mapping.
     */
    public static final void showDialogOf(CameraTransaction cameraTransaction, int i) {
        ANRTrace.e(39368);
        cameraTransaction.showDialog(i);
        ANRTrace.a(39368);
    }
}
