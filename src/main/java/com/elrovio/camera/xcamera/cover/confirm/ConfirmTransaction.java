/*
 * Drives the photo confirmation cover. When attached, it observes the host activity's lifecycle
 * and subscribes to many LiveData streams of the selfie photo view model. It reacts to each by
 * showing an ad container, a rating or score dialog, a loading dialog or a toast, by saving or
 * sharing, or by clearing state when the flow finishes. Most reactions end with resetState on the
 * view model, which is the shared way back to the idle state. currentDialog holds the ad container
 * so that the ad and feedback callbacks can show or dismiss it, and pendingSkip is a one-shot flag
 * set by PendingSkipTask and consumed by the finish observer.
 */
package com.elrovio.camera.xcamera.cover.confirm;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.elrovio.advertisiting.tracking.AdTracker;
import com.elrovio.beautymain.utils.RatingDialogHelper;
import com.elrovio.beautyplus.abtest.ABTestManager;
import com.elrovio.beautyplus.adfilter.AdCapture;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.beautyplus.util.AdClickHandler;
import com.elrovio.camera.AdActionListener;
import com.elrovio.camera.AdDialog;
import com.elrovio.camera.AdPopWindow;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.mvp.ImageResultSaver;
import com.elrovio.camera.xcamera.cover.AbsTransaction;
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.AdFeedbackDialogs;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.delegate.DelegateHolder;
import com.elrovio.widget.LoadingDialog;
import com.elrovio.widget.dialog.ScoreDialog;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.ad.NativeAd;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.listener.OnAdListener;
import com.renvozo.library.application.BaseApplication;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import app.settings.AppSettings;
import app.core.context.AppContext;
import app.toast.ToastUtils;

import java.util.HashMap;

public final class ConfirmTransaction extends AbsTransaction implements AdActionListener, LifecycleObserver {
    /**
     * Both view models are resolved through getViewModel only on first access, so getCoverGroup
     * must already be usable by the time any getter or observer touches them.
     */
    private final Lazy<CameraCaptureViewModel> cameraCaptureViewModel = LazyKt.lazy(new CameraViewModelInitializer(this));
    private final Lazy<SelfiePhotoViewModel> confirmViewModel = LazyKt.lazy(new ConfirmViewModelInitializer(this));
    /**
     * Built with its no-argument constructor on first use. onFeedbackClick uses it to capture the
     * ad view, and ShareActionListener uses it to reload a cached ad after feedback is sent.
     */
    private @NonNull
    final Lazy<AdCapture> feedbackManager = LazyKt.lazy(AdCapture::new);
    /**
     * Set by showAd to the freshly created pop window or ad dialog, replacing any earlier one. The
     * finish observer clears it without dismissing it, so it is null before the first ad and after
     * each finish.
     */
    private @Nullable
    Dialog currentDialog;
    /**
     * Created from the cover group's activity the first time getProcessLoadingDialog is called,
     * which is from the flare-changing observer.
     */
    private @NonNull
    final Lazy<LoadingDialog> processLoadingDialog = LazyKt.lazy(new LoadingDialogInitializer(this));
    /**
     * Set to true by PendingSkipTask when the studio returns. The next finish event sees it, skips
     * approval-time and mode statistics once, and resets it to false.
     */
    private boolean pendingSkip;
    /**
     * Only written and read through accessSetSelectedIndex and accessSelectedIndex, so package
     * helpers share it across calls.
     */
    private int selectedIndex;

    /**
     * Function0 handed to LazyKt.lazy. The lazy calls invoke, which forwards to invoke_2, and the
     * dialog is built at most once per transaction.
     */
    private static final class LoadingDialogInitializer extends Lambda implements Function0 {
        final ConfirmTransaction transaction;

        LoadingDialogInitializer(ConfirmTransaction confirmTransaction) {
            super(0);
            this.transaction = confirmTransaction;
        }

        @NonNull
        public final LoadingDialog invoke_2() {
            ANRTrace.e(39093);
            LoadingDialog mLoadingDialog = new LoadingDialog.LoadingDialogBuilder(this.transaction.getCoverGroup().getMActivity()).create();
            ANRTrace.a(39093);
            return mLoadingDialog;
        }

        @Override
        public Object invoke() {
            ANRTrace.e(39092);
            LoadingDialog invoke_ = invoke_2();
            ANRTrace.a(39092);
            return invoke_;
        }
    }

    /**
     * Lazy initializer that fetches CameraCaptureViewModel through the transaction's getViewModel
     * on first access.
     */
    private static final class CameraViewModelInitializer extends Lambda implements Function0 {
        final ConfirmTransaction transaction;

        CameraViewModelInitializer(ConfirmTransaction confirmTransaction) {
            super(0);
            this.transaction = confirmTransaction;
        }

        @NonNull
        public final CameraCaptureViewModel invoke_2() {
            ANRTrace.e(19245);
            CameraCaptureViewModel view = ((AbsTransaction) this.transaction).getViewModel(CameraCaptureViewModel.class);
            ANRTrace.a(19245);
            return view;
        }

        @Override
        public Object invoke() {
            ANRTrace.e(19244);
            CameraCaptureViewModel invoke_ = invoke_2();
            ANRTrace.a(19244);
            return invoke_;
        }
    }

    /**
     * Lazy initializer that fetches SelfiePhotoViewModel through the transaction's getViewModel on
     * first access.
     */
    private static final class ConfirmViewModelInitializer extends Lambda implements Function0 {
        final ConfirmTransaction transaction;

        ConfirmViewModelInitializer(ConfirmTransaction confirmTransaction) {
            super(0);
            this.transaction = confirmTransaction;
        }

        @NonNull
        public final SelfiePhotoViewModel invoke_2() {
            ANRTrace.e(4824);
            SelfiePhotoViewModel view = ((AbsTransaction) this.transaction).getViewModel(SelfiePhotoViewModel.class);
            ANRTrace.a(4824);
            return view;
        }

        @Override
        public Object invoke() {
            ANRTrace.e(4823);
            SelfiePhotoViewModel invoke_ = invoke_2();
            ANRTrace.a(4823);
            return invoke_;
        }
    }

    // Static accessors for the helper classes of this package.
    public static final SelfiePhotoViewModel accessConfirmViewModel(ConfirmTransaction transaction) {
        ANRTrace.e(35971);
        SelfiePhotoViewModel selfiePhotoViewModel = transaction.getConfirmViewModel();
        ANRTrace.a(35971);
        return selfiePhotoViewModel;
    }

    public static final void accessSetSelectedIndex(ConfirmTransaction transaction, int index) {
        ANRTrace.e(35973);
        transaction.selectedIndex = index;
        ANRTrace.a(35973);
    }

    /**
     * Gives package helpers a way into the private showAd, with the same replacement of
     * currentDialog.
     */
    public static final void accessShowAd(ConfirmTransaction transaction, NativeAd ad) {
        ANRTrace.e(35969);
        transaction.showAd(ad);
        ANRTrace.a(35969);
    }

    public static final int accessSelectedIndex(ConfirmTransaction transaction) {
        ANRTrace.e(35972);
        int index = transaction.selectedIndex;
        ANRTrace.a(35972);
        return index;
    }

    public static final CameraCaptureViewModel accessCameraCaptureViewModel(ConfirmTransaction transaction) {
        ANRTrace.e(35970);
        CameraCaptureViewModel cameraCaptureViewModel = transaction.getCameraCaptureViewModel();
        ANRTrace.a(35970);
        return cameraCaptureViewModel;
    }

    /**
     * The first call runs CameraViewModelInitializer, and later calls return the same cached
     * instance.
     */
    private final CameraCaptureViewModel getCameraCaptureViewModel() {
        ANRTrace.e(35954);
        CameraCaptureViewModel cameraCaptureViewModel = (CameraCaptureViewModel) this.cameraCaptureViewModel.getValue();
        ANRTrace.a(35954);
        return cameraCaptureViewModel;
    }

    private final SelfiePhotoViewModel getConfirmViewModel() {
        ANRTrace.e(35955);
        SelfiePhotoViewModel selfiePhotoViewModel = (SelfiePhotoViewModel) this.confirmViewModel.getValue();
        ANRTrace.a(35955);
        return selfiePhotoViewModel;
    }

    /**
     * Only a "pop_window" style builds an AdPopWindow, and any other style builds an AdDialog,
     * including null, because Intrinsics.areEqual is null-safe. Both containers get this class as
     * action listener and a dismiss listener that resets view model state. The container is stored
     * in currentDialog but is made visible later, from onShowed.
     */
    private final void showAd(NativeAd ad) {
        ANRTrace.e(35966);
        AdDialog.AdDialogBuilder adDialogBuilder = null;
        AdPopWindow.AdPopWindowBuilder adPopWindowBuilder = null;
        if (Intrinsics.areEqual(ad.getAdStyle(), "pop_window")) {
            AdPopWindow.AdPopWindowBuilder adPopWindowBuilder2 = new AdPopWindow.AdPopWindowBuilder(getCoverGroup().getMActivity());
            adPopWindowBuilder2.setListener(this);
            this.currentDialog = adPopWindowBuilder2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(@Nullable DialogInterface dialogInterface) {
                    ANRTrace.e(41250);
                    // Mask 1: the default value of resetState's argument is used.
                    SelfiePhotoViewModel.resetState$default(ConfirmTransaction.this.getConfirmViewModel(), false, 1, null);
                    ANRTrace.a(41250);
                }
            }).create();
            adPopWindowBuilder = adPopWindowBuilder2;
        } else {
            AdDialog.AdDialogBuilder adDialogBuilder2 = new AdDialog.AdDialogBuilder(getCoverGroup().getMActivity());
            adDialogBuilder2.setListener(this);
            this.currentDialog = adDialogBuilder2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(@Nullable DialogInterface dialogInterface) {
                    ANRTrace.e(29584);
                    SelfiePhotoViewModel.resetState$default(ConfirmTransaction.this.getConfirmViewModel(), false, 1, null);
                    ANRTrace.a(29584);
                }
            }).create();
            adDialogBuilder = adDialogBuilder2;
        }
        // A Ref holder is used because the anonymous listener can capture only effectively final
        // locals. It is assigned below, before the builder's showAd, so the callbacks read the
        // value for the chosen container: false for the pop window, true for the dialog.
        Ref.BooleanRef booleanRef = new Ref.BooleanRef();
        booleanRef.element = false;
        ad.setOnAdListener(new OnAdListener() {
            @Override
            public void onClick(@NonNull AdData adData) {
                ANRTrace.e(20049);
                Intrinsics.checkNotNullParameter(adData, "adData");
                AdClickHandler.handleAdClick(ConfirmTransaction.this.getCoverGroup().getMActivity(), adData);
                // The event name follows the container kind, so a pop window logs the popup click
                // and an ad dialog logs the banner click.
                AdTracker.logClick(booleanRef.element ? "ad_selfie_save_banner_click" : "ad_selfie_save_popup_click", adData);
                ANRTrace.a(20049);
            }

            @Override
            public void onShowed(@NonNull AdData adData) {
                ANRTrace.e(20047);
                Intrinsics.checkNotNullParameter(adData, "adData");
                // Records the show time for the selfie-save ad slot before the show event is
                // logged.
                HWBusinessSDK.countIntervalTime(BaseApplication.getApplication().getString(ResSTRING.ad_slot_selfiesave));
                AdTracker.logShow(booleanRef.element ? "ad_selfie_save_banner_show" : "ad_selfie_save_popup_show", adData, null, null);
                Dialog currentDialog = ConfirmTransaction.this.getCurrentDialog();
                if (currentDialog != null) {
                    boolean z = true;
                    // The container is shown only when it is not already visible and the activity
                    // is still alive; otherwise the show event is logged and nothing is displayed.
                    if (currentDialog.isShowing() || !ViewUtils2.isActivityAlive(ConfirmTransaction.this.getCoverGroup().getMActivity())) {
                        z = false;
                    }
                    Dialog dialog = z ? currentDialog : null;
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                ANRTrace.a(20047);
            }

            // On failure the container is dismissed only if it is showing, the ad is destroyed and
            // the state is reset. currentDialog keeps its reference until the finish observer
            // clears it.
            @Override
            public void onFailed(int i) {
                ANRTrace.e(20048);
                Dialog currentDialog = ConfirmTransaction.this.getCurrentDialog();
                if (currentDialog != null) {
                    if (!currentDialog.isShowing()) {
                        currentDialog = null;
                    }
                    if (currentDialog != null) {
                        currentDialog.dismiss();
                    }
                }
                ad.destroy();
                SelfiePhotoViewModel.resetState$default(ConfirmTransaction.this.getConfirmViewModel(), false, 1, null);
                ANRTrace.a(20048);
            }
        });
        // The style check repeats the earlier one, so the non-null builder here is the one created
        // above. setNativeAd returns the builder, and the null checks guard both the builder and
        // the chained result before showAd runs.
        if (Intrinsics.areEqual(ad.getAdStyle(), "pop_window")) {
            booleanRef.element = false;
            if (adPopWindowBuilder != null && (adPopWindowBuilder = adPopWindowBuilder.setNativeAd(ad)) != null) {
                adPopWindowBuilder.showAd();
            }
        } else {
            booleanRef.element = true;
            if (adDialogBuilder != null && (adDialogBuilder = adDialogBuilder.setNativeAd(ad)) != null) {
                adDialogBuilder.showAd();
            }
        }
        ANRTrace.a(35966);
    }

    /**
     * The first call creates the AdCapture, and later calls return the same one.
     */
    @NonNull
    public final AdCapture getFeedbackManager() {
        ANRTrace.e(35956);
        AdCapture adCapture = this.feedbackManager.getValue();
        ANRTrace.a(35956);
        return adCapture;
    }

    /**
     * Read by the ad listener in showAd and by ShareActionListener to show or dismiss the current
     * ad container.
     */
    public final @Nullable
    Dialog getCurrentDialog() {
        ANRTrace.e(35957);
        Dialog dialog = this.currentDialog;
        ANRTrace.a(35957);
        return dialog;
    }

    public final @NonNull
    LoadingDialog getProcessLoadingDialog() {
        ANRTrace.e(35961);
        LoadingDialog loadingDialog = this.processLoadingDialog.getValue();
        ANRTrace.a(35961);
        return loadingDialog;
    }

    public final boolean isPendingSkip() {
        ANRTrace.e(35959);
        boolean z = this.pendingSkip;
        ANRTrace.a(35959);
        return z;
    }

    /**
     * Called with true by PendingSkipTask and with false by the finish observer once the skip is
     * consumed.
     */
    public final void setPendingSkip(boolean z) {
        ANRTrace.e(35960);
        this.pendingSkip = z;
        ANRTrace.a(35960);
    }

    public final void setCurrentDialog(@Nullable Dialog dialog) {
        ANRTrace.e(35958);
        this.currentDialog = dialog;
        ANRTrace.a(35958);
    }

    /**
     * Captures the tapped view first and then asks for a feedback dialog whose results go to
     * ShareActionListener. The dialog is shown only when it was returned non-null and the activity
     * is alive.
     */
    @Override
    public void onFeedbackClick(@Nullable View view) {
        ANRTrace.e(35967);
        getFeedbackManager().captureAd(view);
        Dialog showFeedbackDialog = AdFeedbackDialogs.showFeedbackDialog(getCoverGroup().getMActivity(), new ShareActionListener(this));
        if (showFeedbackDialog != null) {
            Dialog dialog = ViewUtils2.isActivityAlive(getCoverGroup().getMActivity()) ? showFeedbackDialog : null;
            if (dialog != null) {
                dialog.show();
            }
        }
        ANRTrace.a(35967);
    }

    @Override
    public void onWebEntityClick(@NonNull RouterEntity webEntity) {
        ANRTrace.e(35965);
        // checkNotNullParameter throws if a null entity reaches this override; otherwise the click
        // has no effect here.
        Intrinsics.checkNotNullParameter(webEntity, "webEntity");
        ANRTrace.a(35965);
    }

    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        ANRTrace.e(35968);
        ANRTrace.a(35968);
    }

    @Override
    public void onEnter() {
        ANRTrace.e(35964);
        ANRTrace.a(35964);
    }

    /**
     * Runs on each ON_RESUME of the host activity, because onAttachTransaction registered this
     * class as an observer. Nothing is logged without photo data. Movie mode is checked first, so
     * if both modes report true only the movie event is logged, and if neither does nothing is
     * logged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        ANRTrace.e(35962);
        if (getConfirmViewModel().hasPhotoData()) {
            if (getCameraCaptureViewModel().isMovieMode()) {
                AnalyticsAgent2.logSimpleEvent("movecheck_appr");
            } else if (getCameraCaptureViewModel().isPhotoMode()) {
                AnalyticsAgent2.logSimpleEvent("selfieconfirm_appr");
            }
        }
        ANRTrace.a(35962);
    }

    /**
     * The host activity is cast to ComponentActivity, so a different activity type throws
     * ClassCastException here. Every observer below uses that activity as lifecycle owner, so the
     * callbacks follow its lifecycle.
     */
    @Override
    public void onAttachTransaction() {
        ANRTrace.e(35963);
        ((ComponentActivity) getCoverGroup().getMActivity()).getLifecycle().addObserver(this);
        // Null values are ignored. Each non-null ad goes to showAd and builds a new container.
        getConfirmViewModel().getNativeAdLiveData().observe(getCoverGroup().getMActivity(), new Observer<NativeAd>() {
            public final void handleNativeAd(@Nullable NativeAd ad) {
                ANRTrace.e(32733);
                if (ad != null) {
                    ConfirmTransaction.this.showAd(ad);
                }
                ANRTrace.a(32733);
            }

            @Override
            public void onChanged(NativeAd nativeAd) {
                ANRTrace.e(32732);
                handleNativeAd(nativeAd);
                ANRTrace.a(32732);
            }
        });
        // SharePathObserver keeps this transaction, and PendingSkipTask later reaches it through
        // the observer's transaction field.
        getConfirmViewModel().getShareLiveData().observe(getCoverGroup().getMActivity(), new SharePathObserver<>(this));
        // Only null is filtered out, and true and false are handled alike. The callback is
        // installed on the shared RatingDialogHelper before tryShow, so a result from the shown
        // dialog is delivered.
        getConfirmViewModel().getAdRequiredLiveData().observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {
            public final void handleAdRequired(Boolean it2) {
                ANRTrace.e(10468);
                if (it2 != null) {
                    it2.booleanValue();
                    RatingDialogHelper.getInstance().setCallback(new RatingDialogHelper.ResultCallback() {
                        @Override
                        public final void onResult(boolean z) {
                            ANRTrace.e(12011);
                            // A true result resets the state and a false one does not, but the
                            // callback is cleared either way so the shared helper does not keep
                            // this transaction.
                            if (z) {
                                SelfiePhotoViewModel.resetState$default(ConfirmTransaction.this.getConfirmViewModel(), false, 1, null);
                            }
                            RatingDialogHelper.getInstance().clearCallback();
                            ANRTrace.a(12011);
                        }
                    });
                    // When tryShow returns false no result will arrive, so the state is reset and
                    // the callback is cleared right away.
                    if (!RatingDialogHelper.getInstance().tryShow(ConfirmTransaction.this.getCoverGroup().getMActivity())) {
                        SelfiePhotoViewModel.resetState$default(ConfirmTransaction.this.getConfirmViewModel(), false, 1, null);
                        RatingDialogHelper.getInstance().clearCallback();
                    }
                }
                ANRTrace.a(10468);
            }

            @Override
            public void onChanged(Boolean bool) {
                ANRTrace.e(10467);
                handleAdRequired(bool);
                ANRTrace.a(10467);
            }
        });
        getConfirmViewModel().getProgressLiveData().observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            public final void handleProgress(Integer num) {
                ANRTrace.e(40107);
                if (num != null) {
                    // The progress integer is passed to showTest with false as the last argument.
                    // Rating or closing the score dialog resets the state, and the other action
                    // does nothing.
                    ABTestManager.getInstance().showTest(ConfirmTransaction.this.getCoverGroup().getMActivity(), num.intValue(), new ScoreDialog.ScoreDialogListener() {
                        @Override
                        public void onOtherAction() {
                            ANRTrace.e(20579);
                            ANRTrace.a(20579);
                        }

                        @Override
                        public void onRated(@NonNull Context context, int i) {
                            ANRTrace.e(20577);
                            Intrinsics.checkNotNullParameter(context, "context");
                            SelfiePhotoViewModel.resetState$default(ConfirmTransaction.this.getConfirmViewModel(), false, 1, null);
                            ANRTrace.a(20577);
                        }

                        @Override
                        public void onClose() {
                            ANRTrace.e(20578);
                            SelfiePhotoViewModel.resetState$default(ConfirmTransaction.this.getConfirmViewModel(), false, 1, null);
                            ANRTrace.a(20578);
                        }
                    }, false);
                }
                ANRTrace.a(40107);
            }

            @Override
            public void onChanged(Integer num) {
                ANRTrace.e(40106);
                handleProgress(num);
                ANRTrace.a(40106);
            }
        });
        // Only an explicit false shows the save-failure toast and resets the state; true and null
        // are ignored.
        getConfirmViewModel().getCleanLiveData().observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {
            public final void handleCleanResult(Boolean bool) {
                ANRTrace.e(10149);
                if (bool != null && !bool.booleanValue()) {
                    ToastUtils.showShortRes(ResSTRING.save_fail_on_exception);
                    SelfiePhotoViewModel.resetState$default(ConfirmTransaction.this.getConfirmViewModel(), false, 1, null);
                }
                ANRTrace.a(10149);
            }

            @Override
            public void onChanged(Boolean bool) {
                ANRTrace.e(10148);
                handleCleanResult(bool);
                ANRTrace.a(10148);
            }
        });
        getConfirmViewModel().getArMaterialLiveData().observe(getCoverGroup().getMActivity(), new ArShareObserver<>(this));
        // The share event carries mode_a as "movie" or "shoot" from isMovieSelected. ProcessTask
        // then gets the same path for both of its arguments.
        getConfirmViewModel().getAlbumLiveData().observe(getCoverGroup().getMActivity(), new Observer<String>() {
            public final void handleShare(String str) {
                ANRTrace.e(27663);
                if (str != null) {
                    if (ConfirmTransaction.this.getConfirmViewModel().isMovieSelected()) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("mode_a", "movie");
                        AnalyticsAgent2.logEventInternal("selfieconfirm_share", hashMap);
                    } else {
                        HashMap hashMap2 = new HashMap();
                        hashMap2.put("mode_a", "shoot");
                        AnalyticsAgent2.logEventInternal("selfieconfirm_share", hashMap2);
                    }
                    new DelegateHolder(ConfirmTransaction.this.getCoverGroup().getMActivity()).dispatch(new ProcessTask(str, str));
                }
                ANRTrace.a(27663);
            }

            @Override
            public void onChanged(String str) {
                ANRTrace.e(27662);
                handleShare(str);
                ANRTrace.a(27662);
            }
        });
        // True shows the loading dialog and false hides it, and the isShowing checks stop a
        // repeated value from showing or dismissing twice. If false comes first, the lazy dialog
        // is created only to check isShowing.
        getConfirmViewModel().getFlareChangingLiveData().observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {
            public final void handleFlareChanging(Boolean bool) {
                ANRTrace.e(40842);
                if (bool != null) {
                    if (bool.booleanValue()) {
                        if (!ConfirmTransaction.this.getProcessLoadingDialog().isShowing()) {
                            ConfirmTransaction.this.getProcessLoadingDialog().show();
                        }
                    } else if (ConfirmTransaction.this.getProcessLoadingDialog().isShowing()) {
                        ConfirmTransaction.this.getProcessLoadingDialog().dismiss();
                    }
                }
                ANRTrace.a(40842);
            }

            @Override
            public void onChanged(Boolean bool) {
                ANRTrace.e(40841);
                handleFlareChanging(bool);
                ANRTrace.a(40841);
            }
        });
        getConfirmViewModel().getArGroupLiveData().observe(getCoverGroup().getMActivity(), new BeautyResultObserver<>(this));
        // A null path is ignored. Otherwise the face-count check below may block saving, and the
        // save runs only when the photo data is non-null at that point.
        getConfirmViewModel().getObtainedPathLiveData().observe(getCoverGroup().getMActivity(), new Observer<String>() {
            public final void handleObtainedPath(String str) {
                ANRTrace.e(37270);
                if (str != null) {
                    SelfiePhotoData selfiePhotoData = ConfirmTransaction.this.getConfirmViewModel().getSelfiePhotoData();
                    if (selfiePhotoData != null) {
                        RouterEntity webEntity = selfiePhotoData.getWebEntity();
                        if (webEntity != null) {
                            // The "fd" extra must be exactly Boolean true for the face check to
                            // run. With zero faces a toast is shown and the photo is not
                            // saved.
                            Object obj = webEntity.getExtraInfo().get("fd");
                            if (obj instanceof Boolean && ((Boolean) obj).booleanValue()) {
                                // The photo data is read again, and throwNpe raises
                                // NullPointerException if it is null by now.
                                SelfiePhotoData selfiePhotoData3 = ConfirmTransaction.this.getConfirmViewModel().getSelfiePhotoData();
                                if (selfiePhotoData3 == null) {
                                    Intrinsics.throwNpe();
                                }
                                // A face count of 0 shows the toast and returns before saving,
                                // while a count of 1 or more falls through to the save.
                                if (selfiePhotoData3.getFaceCount() < 1) {
                                    ToastUtils.showShortFormatted("无面部数据 无法保存");
                                    ANRTrace.a(37270);
                                    return;
                                }
                            }
                        }
                    }
                    // Reached when there is no photo data or web entity, when "fd" is missing or
                    // not true, or when at least one face was found.
                    SelfiePhotoData selfiePhotoData4 = ConfirmTransaction.this.getConfirmViewModel().getSelfiePhotoData();
                    if (selfiePhotoData4 != null) {
                        // saveOrCrop gets the activity, the photo's save URI and crop value, and
                        // the path from this LiveData value.
                        ImageResultSaver.saveOrCrop(ConfirmTransaction.this.getCoverGroup().getMActivity(), selfiePhotoData4.getSaveUri(), selfiePhotoData4.getCropValue(), str);
                    }
                }
                ANRTrace.a(37270);
            }

            @Override
            public void onChanged(String str) {
                ANRTrace.e(37269);
                handleObtainedPath(str);
                ANRTrace.a(37269);
            }
        });
        getConfirmViewModel().getFinishLiveData().observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {
            // Null is ignored, and true and false are handled alike.
            public final void handleFinish(Boolean bool) {
                ANRTrace.e(24123);
                if (bool != null) {
                    bool.booleanValue();
                    // The reference is dropped without dismissing the container. The edit and
                    // crash-feedback settings go back to 0, and the data helper is reset before
                    // statistics run.
                    ConfirmTransaction.this.setCurrentDialog(null);
                    AppSettings.setHasImageEdit(AppContext.getContext(), 0);
                    AppSettings.setCrashFeedbackType(0);
                    ConfirmTransaction.this.getConfirmViewModel().getDataHelper().reset();
                    // With pendingSkip false, approval time is reported for photo or non-photo
                    // mode and mode statistics follow. With pendingSkip true, both are skipped and
                    // the flag is cleared, so only one finish is skipped per studio return.
                    if (!ConfirmTransaction.this.isPendingSkip()) {
                        ConfirmTransaction.this.getConfirmViewModel().reportApprovalTime(ConfirmTransaction.this.getCameraCaptureViewModel().isPhotoMode());
                        ConfirmTransaction.this.getCameraCaptureViewModel().reportModeStatistics();
                    } else {
                        ConfirmTransaction.this.setPendingSkip(false);
                    }
                }
                ANRTrace.a(24123);
            }

            @Override
            public void onChanged(Boolean bool) {
                ANRTrace.e(24122);
                handleFinish(bool);
                ANRTrace.a(24122);
            }
        });
        ANRTrace.a(35963);
    }
}
