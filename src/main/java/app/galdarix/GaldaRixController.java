/*
 * Drives a full-screen loading overlay that sends a photo to a remote beautify service and hands
 * back a rendered result. A caller starts with requestBeauty or restartBeauty; after a network
 * check it either shows a guide dialog the first time or shows the overlay and runs a
 * RequestBeautyTask on a serial executor. The task renders a local preview while its HTTP callback
 * downloads, resizes and renders the remote image, and every outcome is posted to resultData, with
 * retrySignal and finishSignal opening error dialogs. The overlay, cancel and reset paths share
 * resultShown, the message index and the handlers, and release detaches observers when the owner
 * is done.
 */
package app.galdarix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.elrovio.backend.bean.GaldaRixResponse;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.GaldaRixContainerLayoutBinding;
import com.elrovio.camera.dispatch.RenderChainFactory;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.FirebaseAgent;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.util.GaldaRixUtils;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ShapeDrawables;
import com.elrovio.util.Stopwatch;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.common.ClickDebouncer;
import com.elrovio.util.NamedTask;
import com.elrovio.widget.dialog.GaldaRixGuideDialog;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.core.types.FaceData;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.listener.OnAdListener;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.storage.IoUtils;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.renvozo.mtlab.net.http.HttpListener;
import com.renvozo.webview.utils.GsonUtils;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import framework.dialog.BaseDialog;
import app.settings.CameraConfig2;
import app.settings.SubscribeManager;
import app.toast.ViewBindingAdapters;

import java.io.InputStream;
import java.net.URL;

public class GaldaRixController implements View.OnClickListener {

    /**
     * Mode constants passed to the constructor; they decide which purchase prompt, ad container
     * and close control are shown and which analytics label is logged.
     */
    public @interface BeautyMode {
        int SELFIE = 0;
        int BEAUTY = 1;
        int PORTRAIT = 2;
    }

    /**
     * Status values carried by BeautyResult; a successful result uses IDLE (0) together with both
     * bitmaps.
     */
    public @interface StatusCode {
        int NONE = -1;
        int IDLE = 0;
        int NETWORK_ERROR = 2;
        int CANCELLED = 3;
        int FAILED = 5;
        int TIMEOUT = 6;
    }

    /**
     * Subtitles cycled while the overlay waits; the first entry is shown at once and each later
     * one after the matching delay.
     */
    private static final int[] messageResIds = new int[]{
            R.string.ai_beauty_recognize_gender_and_age,
            R.string.ai_beauty_optimize_all_five_senses,
            R.string.ai_beauty_eyes_angle,
            R.string.ai_beauty_matching_brightness,
            R.string.ai_beauty_gender_balance,
            R.string.ai_beauty_recognize_gender_and_age
    };
    /**
     * messageDelays[i] is the wait after message i is shown, so five delays cover six messages and
     * the last one stays up: 2000, 4000, 5250, 7200 and 8200 ms from the start.
     */
    private int[] messageDelays = new int[]{2000, 2000, 1250, 1950, 1000};

    private ViewGroup parentView;

    /**
     * Inflated without a parent; showOverlay attaches the root to parentView only when it has no
     * parent yet.
     */
    private GaldaRixContainerLayoutBinding binding;

    private Activity activity;

    /**
     * Holds whatever setLoading last stored; the request callbacks store false on failure and on
     * cancellation.
     */
    private boolean resultReady;
    private boolean forceShow;
    /**
     * Outcome channel for callers; values are posted with postValue, so background callbacks can
     * report and observers run on the main thread.
     */
    private MutableLiveData<BeautyResult> resultData = new MutableLiveData<>();
    private MutableLiveData<Boolean> retrySignal = new MutableLiveData<>();
    private MutableLiveData<Boolean> finishSignal = new MutableLiveData<>();

    private LifecycleOwner lifecycleOwner;

    /**
     * resultBitmap and previewBitmap act as a cache: requestBeautyWithSource starts a new request
     * only when either is null.
     */
    private Bitmap resultBitmap;
    private Bitmap previewBitmap;

    private GaldaRixGuideDialog aiDialog;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True between showOverlay and resetState; resumeAd reloads the ad only while it is true.
     */
    private boolean resultShown = false;
    /**
     * Impression logging for the ad, posted one second after the ad is shown; resetLoading removes
     * it, so an overlay closed within that second logs nothing.
     */
    private Runnable adImpressionTask = new Runnable() {
        @Override
        public void run() {
            if (isSelfieMode()) {
                AnalyticsAgent2.logSingleParamEvent("ad_ai_beauty_imp", "source", "自拍");
                FirebaseAgent.logEventWithParam(activity, "ad_ai_beauty_imp","source", "自拍");
            } else if (isBeautyMode()) {
                AnalyticsAgent2.logSingleParamEvent("ad_ai_beauty_imp", "source", "人像美颜");
                FirebaseAgent.logEventWithParam(activity, "ad_ai_beauty_imp","source", "人像美颜");
            }
        }
    };

    /**
     * The task still available for retry from the failure dialog; onCancelClick clears it after
     * cancelling.
     */
    private RequestBeautyTask requestTask;
    private GaldaRixUtils.GaldaRixReport aiSession;

    private int messageIndex = 0;

    private LottieResult<LottieComposition> compositionResult;
    private CommonDialog waitDialog;
    private BannerAdController adLoader;

    private Handler messageHandler;

    private Runnable onActionClick;

    @BeautyMode
    private int mode;

    private Handler delayHandler;

    /**
     * Builds the overlay views, preloads the Lottie loading animation off the main thread, and
     * observes both error signals for the owner's lifetime. The purchase button takes clicks only
     * in beauty mode with the subscription feature on, no subscription and no unlock purchase;
     * otherwise it is hidden with its four labels. The ad container is hidden for subscribers and
     * portrait mode, which leaves adLoader null, and every ad call below checks for that null.
     */
    public GaldaRixController(LifecycleOwner lifecycleOwner, Activity activity, ViewGroup container, @BeautyMode int mode) {
        this.parentView = container;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        bindView(LayoutInflater.from(container.getContext()).inflate(ResLAYOUT.ai_beauty_container_layout, null, false));
        this.mode = mode;
        ViewBindingAdapters.setElevation(binding.getRoot(), StudioLayoutSizes.INSTANCE.getPageMargin());
        ViewUtils2.setTopMargin(binding.closeImage, CameraConfigViewModel.layoutCalculator.getStatusBarOffset() + DeviceUtils.dpToPxInt(13.0f));

        TaskExecutor.execute(new NamedTask("LottieCompositionFactory") {
            @Override
            public void execute() {
                // Stored for showOverlay; if this has not finished when the overlay appears, the
                // asset is loaded again asynchronously there.
                compositionResult = LottieCompositionFactory.fromAssetSync(container.getContext().getApplicationContext(), "lottie/ai_beauty_loading.json");
            }
        });
        retrySignal.observe(lifecycleOwner, this::onRetryFailed);
        finishSignal.observe(lifecycleOwner, this::onErrorSignal);

        final boolean isSubscribe = SubscribeManager.isSubscribed();
        final boolean isSubscribeOpen = SubscribeManager.isSubFeatureEnabled();

        binding.actionText.setBackgroundDrawable(ShapeDrawables
                .INSTANCE.createWarmGradient(DeviceUtils.dpToPx(22f)));
        if (!isSubscribe && !CameraConfig2.isPurchased("com.elrovio.beautyplus.unlock_ai_portrait")
                && !isSelfieMode() && !isPortraitMode() && isSubscribeOpen) {
            binding.actionText.setOnClickListener(this);
        } else {
            binding.labelFour.setVisibility(View.GONE);
            binding.labelOne.setVisibility(View.GONE);
            binding.labelTwo.setVisibility(View.GONE);
            binding.labelThree.setVisibility(View.GONE);
            binding.actionText.setVisibility(View.GONE);
        }
        if (isSubscribe || isPortraitMode()) {
            binding.containerLayout.setVisibility(View.GONE);
        } else {
            adLoader = new BannerAdController(activity, binding.containerLayout,
                    binding.adView, new BeautyAdListener());
        }
    }

    /**
     * Reloads the banner only while the overlay is on screen, so a resume with the overlay hidden
     * or never shown does nothing.
     */
    public void resumeAd() {
        if (adLoader != null && resultShown) {
            adLoader.loadAd(true);
        }
    }

    /**
     * Stores the given value into resultReady, which isResultReady returns.
     */
    public void setLoading(boolean loading) {
        this.resultReady = loading;
    }

    public void bindView(View view) {
        binding = DataBindingUtil.bind(view);
    }

    public boolean isResultReady() {
        return resultReady;
    }

    public void setActionClick(Runnable action) {
        this.onActionClick = action;
    }

    public boolean isForceShow() {
        return forceShow;
    }

    public void setForceShow(boolean forceShow) {
        this.forceShow = forceShow;
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within the debounce window are ignored, so a double tap cannot open two
        // wait dialogs.
        if (ClickDebouncer.isRepeatClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.close_image:
            case R.id.title_view:
                // The close image and the title both ask for confirmation; the actual cancel
                // happens in onCancelClick when the dialog's negative button is pressed.
                waitDialog = createWaitDialog(ResSTRING.please_wait, ResSTRING.wait, ResSTRING.cancel);
                break;
            case R.id.action_text:
                if (onActionClick != null) {
                    onActionClick.run();
                } else {
                    // Without a custom action set through setActionClick, the button opens billing
                    // with a fixed page label.
                    GoFunctionUtils.openBilling(activity, 1, "AI美颜等待页");
                }
                break;
            default:
                break;
        }
    }

    private RequestBeautyTask createTask(String source, Bitmap bitmap, FaceData faceData,
                                         SelfiePhotoData selfiePhotoData) {
        RequestBeautyTask task = new RequestBeautyTask();
        task.setInputs(source, bitmap, faceData, selfiePhotoData);
        return task;
    }

    /**
     * Offers retry or dismissal after a processing failure; retry reruns the held task and
     * dismissal posts CANCELLED to resultData.
     */
    public void showFailDialog(int contentRes, int negativeRes, int positiveRes) {
        AnalyticsAgent2.logSimpleEvent("galdarix_fail_imp");
        Context context = binding.getRoot().getContext();
        CommonDialog.showMessageWithButtonAndListener(
                context.getString(contentRes),
                context.getString(positiveRes), this::onTryAgainClick,
                context.getString(negativeRes), this::onIKnowClick);
    }

    /**
     * Builds and shows a confirmation dialog; its positive button only closes the dialog, while
     * its negative button cancels the running request through onCancelClick.
     */
    public CommonDialog createWaitDialog(int contentRes, int confirmRes, int cancelRes) {
        Context context = binding.getRoot().getContext();
        CommonDialog dialog = new CommonDialog.Builder()
                .setMessage(context.getString(contentRes))
                .setCancelable(true)
                .setTitle(context.getString(confirmRes))
                .setPositiveListener(DismissListener.INSTANCE)
                .setNegativeText(context.getString(cancelRes))
                .setNegativeListener(this::onCancelClick).build();
        dialog.showDialog();
        return dialog;
    }

    /**
     * Same as requestBeautyWithSource with a null source.
     */
    public void requestBeauty(Bitmap bmp, FaceData faceData, SelfiePhotoData selfiePhotoData, boolean onImageViewLoad) {
        requestBeautyWithSource(null, bmp, faceData, selfiePhotoData, onImageViewLoad);
    }

    /**
     * Does nothing while both bitmaps are cached; call restartBeauty to force a new request.
     * Without a network it shows an error dialog and creates no task. When the guide dialog has
     * not yet been accepted (count below 1) and onImageViewLoad is true, the task waits for the
     * dialog's button; otherwise the overlay appears and the task starts immediately.
     */
    public void requestBeautyWithSource(String source, Bitmap bmp, FaceData faceData, SelfiePhotoData selfiePhotoData,
                                        boolean onImageViewLoad) {
        if (resultBitmap == null || previewBitmap == null) {
            if (!NetworkUtils.isNetworkAvailable(parentView.getContext())) {
                CommonDialog.showNetworkErrorDialog(parentView.getContext());
                return;
            }
            requestTask = createTask(source, bmp, faceData, selfiePhotoData);
            if (GaldaRixConfig.getCount() < 1 && onImageViewLoad) {
                showAiDialog(requestTask);
            } else {
                showOverlay();
                TaskExecutor.executeSerial(requestTask);
            }
        }
    }

    /**
     * Stops the subtitle ticker and the delayed close-control reveal, then detaches the overlay
     * root so the next showOverlay adds it again.
     */
    public void clearHandlers() {
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
        ViewUtils2.removeFromParent(binding.getRoot());
    }

    /**
     * Clearing both cached bitmaps makes the guard in requestBeautyWithSource pass, so a new
     * request always starts unless the network check fails.
     */
    public void restartBeauty(Bitmap bmp, FaceData faceData, SelfiePhotoData selfiePhotoData,
                              boolean onImageViewLoad, boolean forceShow) {
        this.forceShow = forceShow;
        resultBitmap = null;
        previewBitmap = null;
        requestBeautyWithSource(null, bmp, faceData, selfiePhotoData, onImageViewLoad);
    }

    /**
     * Hides the ad container, purchase button and labels for subscribers or portrait mode, for use
     * when subscription state changes after construction.
     */
    public void hideControls() {
        final boolean isSubscribe = SubscribeManager.isSubscribed();
        if (isSubscribe || isPortraitMode()) {
            binding.containerLayout.setVisibility(View.GONE);
            binding.labelFour.setVisibility(View.GONE);
            binding.labelOne.setVisibility(View.GONE);
            binding.labelTwo.setVisibility(View.GONE);
            binding.labelThree.setVisibility(View.GONE);
            binding.actionText.setVisibility(View.GONE);
        }
    }

    public GaldaRixUtils.GaldaRixReport getAiSession() {
        return aiSession;
    }

    public Bitmap getResultBitmap() {
        return resultBitmap;
    }

    public Bitmap getPreviewBitmap() {
        return previewBitmap;
    }

    public boolean hasResultBitmap() {
        return resultBitmap != null;
    }

    public MutableLiveData<BeautyResult> getResultData() {
        return resultData;
    }

    /**
     * Creates the ticker once and reuses that instance, so removeCallbacks on messageHandler can
     * find the posted runnable.
     */
    private Runnable getMessageTicker() {
        if (messageTicker == null) {
            messageTicker = this::advanceMessage;
        }
        return messageTicker;
    }

    /**
     * The view work runs on the main thread because this is also called from the HTTP callbacks.
     */
    private void resetState() {
        resultShown = false;
        MainThread2.runOnMainThread(this::resetLoading);
    }

    private boolean isBeautyMode() {
        return mode == BeautyMode.BEAUTY;
    }

    private boolean isPortraitMode() {
        return mode == BeautyMode.PORTRAIT;
    }

    private boolean isSelfieMode() {
        return mode == BeautyMode.SELFIE;
    }

    /**
     * A value posted to resultData: either a status alone, or IDLE with the result and preview
     * bitmaps.
     */
    public class BeautyResult {

        @StatusCode
        private int status;
        private Bitmap previewBitmap;
        private Bitmap resultBitmap;


        public BeautyResult(int status) {
            this.status = status;
        }

        /**
         * Status 0 is StatusCode.IDLE, which marks a successful result.
         */
        public BeautyResult(@NonNull Bitmap resultBitmap, Bitmap previewBitmap) {
            this.status = 0;
            this.previewBitmap = previewBitmap;
            this.resultBitmap = resultBitmap;
        }

        public Bitmap getPreviewBitmap() {
            return previewBitmap;
        }

        public Bitmap getResultBitmap() {
            return resultBitmap;
        }

        public int getStatus() {
            return status;
        }

        public void setPreviewBitmap(Bitmap previewBitmap) {
            this.previewBitmap = previewBitmap;
        }

        public void setResultBitmap(Bitmap resultBitmap) {
            this.resultBitmap = resultBitmap;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    private Runnable messageTicker;

    /**
     * Shows the next subtitle and schedules another step only while a later message remains; at
     * index 5 (the last of six) nothing more is posted, so the index never reaches a delay slot
     * past the end of messageDelays.
     */
    private void advanceMessage() {
        messageIndex++;
        if (messageIndex < messageResIds.length) {
            binding.subtitleView.setText(binding.getRoot().getContext().getString(messageResIds[messageIndex]));
            if (messageIndex < messageResIds.length - 1) {
                messageHandler.postDelayed(getMessageTicker(), messageDelays[messageIndex]);
            }
        } else {
            messageHandler.removeCallbacksAndMessages(messageTicker);
        }
    }

    /**
     * Hides the overlay without detaching it and drops the ad and any pending impression log;
     * messageIndex restarts at 0 for the next cycle.
     */
    private void resetLoading() {
        messageIndex = 0;
        binding.getRoot().setVisibility(View.GONE);
        if (adLoader != null) {
            adLoader.destroy();
        }
        mainHandler.removeCallbacks(adImpressionTask);
    }

    /**
     * Counts as showing when the overlay is attached and visible, or when the guide dialog is
     * visible.
     */
    public boolean isShowing() {
        if (binding.getRoot().getParent() != null && binding.getRoot().getVisibility() == View.VISIBLE) {
            return true;
        }
        return aiDialog != null && aiDialog.isVisible();
    }

    /**
     * Lets a back press route through the same confirmation as tapping the visible close control;
     * returns true whenever the overlay is attached and visible, even if neither control is
     * clickable yet.
     */
    public boolean performCancel() {
        if (binding.getRoot().getParent() != null && binding.getRoot().getVisibility() == View.VISIBLE) {
            if (binding.closeImage.getVisibility() == View.VISIBLE) {
                binding.closeImage.performClick();
            } else if (binding.titleView.getVisibility() == View.VISIBLE) {
                binding.titleView.performClick();
            }
            return true;
        }
        return false;
    }

    /**
     * Stops the animation, drops the preloaded composition and ad, and removes every observer this
     * owner registered on the three LiveData fields.
     */
    public void release() {
        if (binding != null) {
            binding.loadingAnimation.cancelAnimation();
            binding.loadingAnimation.clearAnimation();
            compositionResult = null;
            if (adLoader != null) {
                adLoader.destroy();
            }
        }
        retrySignal.removeObservers(lifecycleOwner);
        finishSignal.removeObservers(lifecycleOwner);
        resultData.removeObservers(lifecycleOwner);
    }

    /**
     * Only acts on the request while the overlay is visible: it hides it, posts CANCELLED, cancels
     * the pending HTTP call and flags the task so callbacks that still arrive return early. The
     * dialog is dismissed in every case.
     */
    private void onCancelClick(BaseDialog baseDialog) {
        messageHandler.removeCallbacks(messageTicker);
        if (binding.getRoot().getVisibility() == View.VISIBLE) {
            resetState();
            resultData.postValue(new BeautyResult(StatusCode.CANCELLED));
            GaldaRixUtils.cancelRequest();
            if (requestTask != null) {
                requestTask.cancel();
                requestTask = null;
            }
            if (isSelfieMode()) {
                AnalyticsAgent2.logSimpleEvent("galdarix_selfie_cancel");
            } else if (isBeautyMode()) {
                AnalyticsAgent2.logSimpleEvent("galdarix_beauty_cancel");
            }
        }
        baseDialog.dismiss();
    }

    private void playComposition(LottieComposition composition) {
        binding.loadingAnimation.setComposition(composition);
        binding.loadingAnimation.playAnimation();
    }

    private void onIKnowClick(BaseDialog dialog) {
        AnalyticsAgent2.logSimpleEvent("galdarix_fail_iknow");
        resultData.postValue(new BeautyResult(StatusCode.CANCELLED));
        dialog.dismiss();
    }

    /**
     * Shows the overlay again and reruns the same task with its original inputs, if one is still
     * held.
     */
    private void onTryAgainClick(BaseDialog dialog) {
        AnalyticsAgent2.logSimpleEvent("galdarix_fail_try");
        if (requestTask != null) {
            showOverlay();
            TaskExecutor.execute(requestTask);
        }
        dialog.dismiss();
    }

    /**
     * Runs 4 seconds after the overlay appears and reveals the control that startHideTimer hid; it
     * does nothing if the overlay was hidden in the meantime. Called as
     * refreshResultView(isSubscribeOpen, isSubscribe), its condition matches the one in
     * startHideTimer.
     */
    private void refreshResultView(boolean isMayBeauty, boolean isEnableShow) {
        if (binding.getRoot().getVisibility() != View.VISIBLE) {
            return;
        }
        if (!isMayBeauty || isEnableShow || isSelfieMode() || isPortraitMode()) {
            binding.titleView.setVisibility(View.VISIBLE);
            binding.titleView.setOnClickListener(this);
        } else {
            binding.closeImage.setVisibility(View.VISIBLE);
            binding.closeImage.setOnClickListener(this);
        }
    }

    /**
     * The guide dialog's later button: no request was started, so callers just receive CANCELLED
     * if the overlay is visible.
     */
    private void onDismissClick(View v) {
        aiDialog.dismissAllowingStateLoss();
        aiDialog = null;
        if (binding.getRoot().getVisibility() == View.VISIBLE) {
            resetState();
            resultData.postValue(new BeautyResult(StatusCode.CANCELLED));
        }
    }

    /**
     * Raising the count means later requests skip the guide dialog and start at once.
     */
    private void onRetryClick(NamedTask task, View v) {
        GaldaRixConfig.incrementCount();
        aiDialog.dismissAllowingStateLoss();
        aiDialog = null;
        TaskExecutor.executeSerial(task);
        showOverlay();
    }

    /**
     * finishSignal observer: offers a retry after a processing failure.
     */
    private void onErrorSignal(Boolean msg) {
        showFailDialog(ResSTRING.so_beautful, ResSTRING.go_it, ResSTRING.retry);
    }

    /**
     * retrySignal observer: reports a network error with a plain dialog.
     */
    private void onRetryFailed(Boolean msg) {
        CommonDialog.showNetworkErrorDialog(binding.getRoot().getContext());
    }

    /**
     * One beautify request. setInputs must be called before execute, and cancel only sets a flag
     * that the HTTP callbacks check.
     */
    class RequestBeautyTask extends NamedTask {

        RequestBeautyTask() {
            super("RequestGaldaRixTask");
        }

        @Override
        public void execute() {
            // The copy keeps the config but is immutable, and it is what gets uploaded, leaving
            // the caller's bitmap for the local preview and resizing.
            Bitmap tmpBmp = bitmap.copy(bitmap.getConfig(), false);
            // 0 when there is no selfie data; otherwise 1 for a front-camera photo and 2 for any
            // other.
            int aiPhotoType = 0;
            if (selfiePhotoData != null) {
                aiPhotoType = selfiePhotoData.isFront() ? 1 : 2;
            }
            HttpListener httpListener = new HttpListener() {
                private void dismissWaitDialog() {
                    if (waitDialog != null && waitDialog.isAdded()) {
                        waitDialog.dismiss();
                        waitDialog = null;
                    }
                }

                @Override
                public void onFailure(int i, String s) {
                    setLoading(false);
                    if (cancelled) {
                        cancelled = false;
                        return;
                    }
                    resetState();

                    // These codes are reported as network errors; anything else is a processing failure.
                    if (i == -1001
                            || i == 107
                            || i == -1200
                            || i == -99) {
                        retrySignal.postValue(true);
                        resultData.postValue(new BeautyResult(StatusCode.NETWORK_ERROR));
                    } else {
                        finishSignal.postValue(true);
                        resultData.postValue(new BeautyResult(StatusCode.FAILED));
                    }
                }

                @Override
                public void onResponse(String s) {
                    if (cancelled) {
                        setLoading(false);
                        cancelled = false;
                        return;
                    }
                    aiSession = GaldaRixUtils.createReport();
                    Stopwatch stopwatch = Stopwatch.createStarted();
                    InputStream is = null;
                    try {
                        GaldaRixResponse resp = GsonUtils.getGson().fromJson(s, GaldaRixResponse.class);
                        URL url = new URL(resp.results.get(0).url);
                        is = url.openStream();
                        Bitmap result = BitmapFactory.decodeStream(is);
                        if (aiSession != null) {
                            // Measured from the stopwatch start just above, so this is the
                            // download and decode time.
                            aiSession.downloadCost = stopwatch.elapsed();
                            aiSession.resultSize = new Point(result.getWidth(), result.getHeight());
                        }
                        if (result == null || bitmap == null) {
                            return;
                        }
                        MTFaceResult mtFaceResult = selfiePhotoData != null ? selfiePhotoData.getAiFaceData() : null;
                        // Scaled to the input photo's size, e.g. 1080x1440 for a 1080x1440 input,
                        // before the capture render chain runs.
                        result = BitmapUtil.resizeNative(result, bitmap.getWidth(), bitmap.getHeight());
                        resultBitmap = RenderChainFactory.buildCaptureChain(result, selfiePhotoData).setFaceData(faceData).setFaceResult(mtFaceResult).render(false, true);
                        if (aiSession != null) {
                            // Taken from the same stopwatch, so this total also includes the
                            // download time.
                            aiSession.processCost = stopwatch.elapsed();
                        }
                        if (cancelled) {
                            resultBitmap = null;
                            cancelled = false;
                            return;
                        }
                        if (resultBitmap != null && previewBitmap != null) {
                            resultData.postValue(new BeautyResult(resultBitmap, previewBitmap));
                            // The wait dialog may have been opened from the close control; it is
                            // closed once a result exists.
                            MainThread2.runOnMainThread(this::dismissWaitDialog);
                        } else {
                            finishSignal.postValue(true);
                            resultData.postValue(new BeautyResult(StatusCode.FAILED));
                        }
                    } catch (Exception e) {
                        // Any parse, network or decode error, including a response with no
                        // results, is reported as FAILED.
                        setLoading(false);
                        finishSignal.postValue(true);
                        resultData.postValue(new BeautyResult(StatusCode.FAILED));
                    } finally {
                        IoUtils.closeQuietly(is);
                    }
                    // Runs after the try block on the paths that do not return early, hiding the
                    // overlay once an outcome has been posted.
                    resetState();
                }
            };
            // The fourth argument is 3 when selfie data is present and 1 otherwise.
            GaldaRixUtils.requestGaldaRix(source, tmpBmp, httpListener,
                    selfiePhotoData != null ? 3 : 1,
                    aiPhotoType);

            // The preview is rendered only once per cached session; restartBeauty clears it so the
            // next task renders it again.
            if (previewBitmap == null) {
                MTFaceResult mtFaceResult = selfiePhotoData != null ? selfiePhotoData.getAiFaceData() : null;
                previewBitmap = RenderChainFactory.buildFilterChain(bitmap, selfiePhotoData).setFaceData(faceData).setFaceResult(mtFaceResult).render(false, true);
            }
        }

        void setInputs(String source, Bitmap bmp, FaceData data, SelfiePhotoData selfiePhotoData) {
            this.source = source;
            this.bitmap = bmp;
            this.faceData = data;
            this.selfiePhotoData = selfiePhotoData;
        }

        private String source;
        private Bitmap bitmap;

        private FaceData faceData;

        private SelfiePhotoData selfiePhotoData;
        private boolean cancelled;

        public void cancel() {
            cancelled = true;
        }

    }

    /**
     * The context must be a FragmentActivity. A dialog already registered under the tag is reused,
     * and showNow is skipped once the state has been saved, since the fragment manager does not
     * allow that transaction then. The click listeners are set again on every call so they always
     * point at the newest task.
     */
    private void showAiDialog(NamedTask task) {
        FragmentActivity act = (FragmentActivity) binding.getRoot().getContext();
        FragmentManager fragmentManager = act.getSupportFragmentManager();
        if (aiDialog == null) {
            aiDialog = (GaldaRixGuideDialog) fragmentManager.findFragmentByTag("AI_BEAUTY_DIALOG");
            if (aiDialog == null) {
                aiDialog = new GaldaRixGuideDialog();
            }
        }

        if (!aiDialog.isAdded() && !aiDialog.isVisible()
                && !fragmentManager.isStateSaved()) {
            aiDialog.showNow(fragmentManager, "AI_BEAUTY_DIALOG");
        }
        aiDialog.setTurnOnClickListener(view -> onRetryClick(task, view));
        aiDialog.setLaterClickListener(this::onDismissClick);
    }

    /**
     * Hides either the title or the close image for 4 seconds, using the same subscription and
     * mode rule as refreshResultView, so the overlay cannot be dismissed right away.
     */
    private void startHideTimer() {
        if (delayHandler == null) {
            delayHandler = new Handler();
        }
        final boolean isSubscribe = SubscribeManager.isSubscribed();
        final boolean isSubscribeOpen = SubscribeManager.isSubFeatureEnabled();
        if (!isSubscribeOpen || isSubscribe || isSelfieMode() || isPortraitMode()) {
            binding.titleView.setVisibility(View.INVISIBLE);
        } else {
            binding.closeImage.setVisibility(View.INVISIBLE);
        }
        delayHandler.postDelayed(() -> refreshResultView(isSubscribeOpen, isSubscribe), 4000);
    }

    /**
     * Attaches the root on first use at full size, raising it 100 dp in beauty mode, then fades it
     * in over 400 ms and starts the animation, subtitle cycle, close-control timer and ad. It is
     * called before every run of a task, including retries.
     */
    private void showOverlay() {
        if (binding.getRoot().getParent() == null) {
            if (isBeautyMode()) {
                binding.getRoot().setElevation(DeviceUtils.dpToPx(100));
            }
            parentView.addView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.getRoot().setAlpha(0f);
        binding.getRoot().animate().alpha(1f).setDuration(400).start();

        // Uses the composition preloaded in the constructor if it is ready; otherwise it loads the
        // asset asynchronously and plays it in the listener.
        if (compositionResult != null && compositionResult.getValue() != null) {
            binding.loadingAnimation.setComposition(compositionResult.getValue());
            binding.loadingAnimation.playAnimation();
        } else {
            LottieCompositionFactory.fromAsset(binding.getRoot().getContext().getApplicationContext(), "lottie/ai_beauty_loading.json")
                    .addListener(this::playComposition);
        }
        startMessageCycle();
        startHideTimer();
        resultShown = true;
        if (adLoader != null) {
            adLoader.loadAd(true);
        }
    }

    /**
     * Shows the first subtitle at once and schedules the next one after messageDelays[0], 2000 ms;
     * the handler is created on first use and reused.
     */
    private void startMessageCycle() {
        messageIndex = 0;
        binding.subtitleView.setText(binding.getRoot().getContext().getString(messageResIds[messageIndex]));
        if (messageHandler == null) {
            messageHandler = new Handler();
        }
        messageHandler.postDelayed(getMessageTicker(), messageDelays[messageIndex]);
    }


    /**
     * Forwards ad events to adLoader and logs clicks and impressions with a per-mode source label;
     * selfie and beauty modes log, portrait never has an ad loader.
     */
    class BeautyAdListener extends OnAdListener {

        @Override
        public void onAddThirdPartyNativeAdView(AdData adData, View adView) {
            if (adLoader != null) {
                adLoader.addAdView(adData, adView);
            }
        }

        @Override
        public void onClick(AdData adData) {
            if (adLoader != null) {
                adLoader.onAdLoaded(adData);
            }
            if (isSelfieMode()) {
                AnalyticsAgent2.logSingleParamEvent("ad_ai_beauty_clk", "source", "自拍");
                FirebaseAgent.logEventWithParam(activity, "ad_ai_beauty_clk","source", "自拍");
            } else if (isBeautyMode()) {
                AnalyticsAgent2.logSingleParamEvent("ad_ai_beauty_clk", "source", "人像美颜");
                FirebaseAgent.logEventWithParam(activity, "ad_ai_beauty_clk","source", "人像美颜");
            }
        }

        @Override
        public void onShowed(AdData adData) {
            // The container is made visible only once an ad actually shows, and the impression is
            // logged after a one-second delay.
            binding.containerLayout.setVisibility(View.VISIBLE);
            mainHandler.postDelayed(adImpressionTask, 1000);
        }
    }

}
